package com.misarel.everisk.loaderUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Random access file that reads numbers in the file's byte order (ELF files may be little endian).
 */
public class ERandomAccessFile extends RandomAccessFile {

    /**
     * False (big endian) until setLittleEndian is called.
     */
    private boolean littleEndian;

    public ERandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    /**
     * Unsigned 16-bit value, 0 to 65535.
     */
    public int readShortE() throws IOException {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        // Example: bytes 0x34 0x12 give 0x1234 in little endian and 0x3412 in big endian.
        return littleEndian ? (b2 << 8) | b1 : (b1 << 8) | b2;
    }

    /**
     * Returned as long so unsigned values above 2^31-1 stay positive.
     */
    public long readIntE() throws IOException {
        byte[] b = new byte[4];
        readFully(b);
        long v = 0;
        for (int i = 0; i < 4; i++) {
            int index = littleEndian ? 3 - i : i;
            v = (v << 8) | (b[index] & 0xff);
        }
        return v;
    }

    /**
     * All 64 bits are kept; a value with the top bit set comes out negative.
     */
    public long readLongE() throws IOException {
        byte[] b = new byte[8];
        readFully(b);
        long v = 0;
        for (int i = 0; i < 8; i++) {
            int index = littleEndian ? 7 - i : i;
            v = (v << 8) | (b[index] & 0xff);
        }
        return v;
    }
}
