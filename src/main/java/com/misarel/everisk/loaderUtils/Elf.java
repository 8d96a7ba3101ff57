package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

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

  public native static String getABI();

  static long readUnsignedLong(ERandomAccessFile raf) throws IOException {
    return (JniLib1512723589.cJ(new Object[]{raf, 87}));
  }
  static long createAddr32(byte[] b) {
    return (JniLib1512723589.cJ(new Object[]{b, 85}));
  }
  static long createAddr64(byte[] b) {
    return (JniLib1512723589.cJ(new Object[]{b, 86}));
  }

  public String getFilename() {
    return this.file;
  }

  public ElfHeader getHeader() throws IOException {
    return this.ehdr;
  }




  public void dispose() {
    JniLib1512723589.cV(new Object[]{this, 83});
  }

  @Override
  protected void finalize() throws Throwable {
    JniLib1512723589.cV(new Object[]{this, 84}); return;
  }

}
