/*
 * Sends up to six fixed ISO-DEP commands to a card in order and joins their payloads into the
 * caller's buffer. It returns 0 with the byte count in values[0], or 2, 3 or 4 on failure.
 */
package cn.galtatix.nfcidentify;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import java.io.IOException;


/**
 * NFC证件读取
 */
public class NfcTagReader {


    static final byte[] bytesA = new byte[]{};
    static final byte[] bytesB = new byte[]{};
    static final byte[] bytesC = new byte[]{};
    static final byte[] bytesD = new byte[]{};
    static final byte[] bytesE = new byte[]{};
    static final byte[] bytesF = new byte[]{};

    public static int readCard(Tag tag, short[] values, byte[] data) {
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return 2;
        }
        int length = 0;
        try {
            isoDep.connect();
            for (byte[] command : new byte[][]{bytesA, bytesB, bytesC, bytesD, bytesE, bytesF}) {
                // Empty commands are skipped, so they add no bytes and need no reply.
                if (command.length == 0) {
                    continue;
                }
                byte[] response = isoDep.transceive(command);
                // every answer ends with the status word, 90 00 when the card accepted the command
                if (response == null || response.length < 2 || response[response.length - 2] != (byte) 0x90
                        || response[response.length - 1] != 0) {
                    return 3;
                }
                // The status word is dropped and the copy is clipped to the buffer's free space,
                // so a 10-byte reply at offset 0 of a 4096-byte buffer adds 8 bytes.
                int n = Math.min(response.length - 2, data.length - length);
                System.arraycopy(response, 0, data, length, n);
                length += n;
            }
        } catch (IOException e) {
            return 4;
        } finally {
            try {
                // Closing runs on every exit once the tag is found, including the early return of
                // 3; close errors are ignored.
                isoDep.close();
            } catch (IOException ignored) {
            }
        }
        values[0] = (short) length;
        return 0;
    }
    
}
