/*
 * Computes a chained MAC: the padded input is split into 8-byte blocks, and each block is XORed
 * with the previous cipher output before encryption. The last output is returned.
 */
package com.symetor.hce.PBOCHCE.util;

public class Mac {
    public static byte[] MacText(byte[] buf, byte[] key) throws Exception {
        // Padding always appends 0x80 and then zeros up to a multiple of 8, so 13 bytes become 16,
        // 7 become 8, and empty input becomes one block.
        int datasize = buf.length + 1;
        if (datasize % 8 != 0)
            datasize = datasize + (8 - datasize % 8);

        byte[] nbuf = new byte[datasize];
        System.arraycopy(buf, 0, nbuf, 0, buf.length);
        nbuf[buf.length] = (byte) 0x80;

        byte[] data = new byte[8];

        byte[] edata = null;
        byte[] temp;

        int add = 0, group = 0;

        int i = 0;

        group = (nbuf.length - nbuf.length % 8) / 8;

        while (i < group && add != nbuf.length) {
            temp = new byte[8];

            if (i != group - 1) {
                System.arraycopy(nbuf, add, temp, 0, 8);
                add += 8;
            } else {
                System.arraycopy(nbuf, add, temp, 0, nbuf.length - add);
            }

            // The first block is XORed with zeros, so it enters unchanged.
            if (i == 0)
                temp = XOR(data, temp);
            else
                temp = XOR(edata, temp);

            if (key.length == 8) {
                edata = Des.encryptDES(temp, key);
                System.out.println("edata-->"
                        + HandleData.bytesToHexString1(edata) + "\n");

            } else {
                // Keys longer than 8 bytes encrypt every block but the last with their first 8
                // bytes; the last block uses encryptDESede with the whole key.
                byte[] deskey = new byte[8];
                System.arraycopy(key, 0, deskey, 0, 8);
                if (i == group - 1)
                    edata = Des.encryptDESede(temp, key);
                else
                    edata = Des.encryptDES(temp, deskey);
            }
            i++;
        }
        return edata;
    }

    /**
     * Both arrays need at least 8 bytes, and only the first 8 are combined.
     */
    public static byte[] XOR(byte[] edata, byte[] temp) {
        byte[] result = new byte[8];
        for (int i = 0, j = result.length; i < j; i++) {
            result[i] = (byte) (edata[i] ^ temp[i]);
        }
        return result;
    }
}
