package com.misarel.everisk.loaderUtils;

import java.io.IOException;

/**
 * ELF file header: class (32/64 bit), byte order, type and machine.
 */
public class ElfHeader {

    private final boolean is64bit;
    private final int type;
    private final int machine;

    public ElfHeader(ERandomAccessFile file) throws IOException {
        byte[] ident = new byte[16];
        // Always reads from the file start, whatever the current position.
        file.seek(0);
        file.readFully(ident);
        if (ident[0] != 0x7f || ident[1] != 'E' || ident[2] != 'L' || ident[3] != 'F') {
            throw new IOException("not an ELF file");
        }
        // Class byte 2 means 64-bit; any other value is treated as 32-bit.
        is64bit = ident[4] == 2;
        // Must be set before the multi-byte reads below; data byte 1 means little endian.
        file.setLittleEndian(ident[5] == 1);
        // Type and machine directly follow the 16 ident bytes.
        type = file.readShortE();
        machine = file.readShortE();
    }

    public int getMachineType() {
        return machine;
    }

    public boolean is64bit() {
        return is64bit;
    }
}
