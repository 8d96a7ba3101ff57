package com.misarel.everisk.loaderUtils;


import java.io.File;
import java.io.IOException;

public class Elf {
  /**
   * Field widths in bytes: 64-bit ELF offsets and addresses take 8 bytes, 32-bit ones take 4.
   */
  public static final int ELF64_OFF_SIZE  = 8;
  public static final int ELF64_ADDR_SIZE = 8;
  public static final int ELF32_OFF_SIZE = 4;
  public static final int ELF32_ADDR_SIZE = 4;

  private ERandomAccessFile efile;
  private ElfHeader ehdr;
  private String file;

  /**
   * Opens the file read-only and parses its header at once, so a built Elf always has a header.
   */
  public Elf(File aFile) throws IOException {
    try {
      this.efile = new ERandomAccessFile(aFile, "r");
      this.ehdr = new ElfHeader(this.efile);
      this.file = aFile.getName();
    } finally {
      // If opening or header parsing throws, ehdr is still null, so the file is released here
      // before the exception propagates.
      if (ehdr == null) dispose();
    }
  }

  public static String getABI() {
    String[] abis = android.os.Build.SUPPORTED_ABIS;
    return abis != null && abis.length > 0 ? abis[0] : android.os.Build.CPU_ABI;
  }

  static long readUnsignedLong(ERandomAccessFile raf) throws IOException {
    return raf.readLongE();
  }
  static long createAddr32(byte[] b) {
    long v = 0;
    for (int i = 3; i >= 0; i--) {
      v = (v << 8) | (b[i] & 0xff);
    }
    return v;
  }
  static long createAddr64(byte[] b) {
    long v = 0;
    for (int i = 7; i >= 0; i--) {
      v = (v << 8) | (b[i] & 0xff);
    }
    return v;
  }

  public String getFilename() {
    return this.file;
  }

  public ElfHeader getHeader() throws IOException {
    return this.ehdr;
  }




  public void dispose() {
    if (efile != null) {
      try {
        efile.close();
      } catch (IOException e) {
        LogS.e(e);
      }
      efile = null;
    }
  }

  @Override
  protected void finalize() throws Throwable {
    dispose();
    super.finalize();
  }

}
