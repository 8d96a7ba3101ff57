/*
 * Compresses and decompresses byte arrays in memory with GZIP, and XORs a key over the head of an
 * array. gzip and ungzip each copy data through stream wrappers, log IOException and return null
 * rather than throwing, and close the streams they opened in finally. xor changes the caller's
 * array in place.
 */
package com.iflytek.crashcollect.compress;

import android.os.Build;

import com.iflytek.crashcollect.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * <li>类说明： 数据工具类</li>
 * 
 */
public class DataUtil {

	/**
	 * 提供基于GZip的数据压缩功能。
	 * 
	 * @param data
	 * @return 压缩后的数据
	 */
	public static byte[] gzip(byte[] data) {
		
		byte[] out = null;
		
		GZIPOutputStream gzipOut = null;
		ByteArrayOutputStream outputStream = null;
		ByteArrayInputStream inputStream = null;
		try {
			inputStream = new ByteArrayInputStream(data);
			outputStream = new ByteArrayOutputStream();
			gzipOut = new GZIPOutputStream(outputStream);

			byte[] tmpBuf = new byte[8192];
			int c = -1;
			while ((c = inputStream.read(tmpBuf)) != -1) {
				gzipOut.write(tmpBuf, 0, c);
			}
			// finish writes the GZIP trailer, so the bytes taken below form a complete stream.
			gzipOut.finish();

			if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
				gzipOut.flush();
			}
            out = outputStream.toByteArray();
		} catch (IOException e) {
			Logger.error("DataUtil", "gZip() error!", e);
		} catch (NumberFormatException e) {
			Logger.error("DataUtil", "gZip() error!", e);
        } finally {
			if (gzipOut != null) {
				try {
					gzipOut.close();
				} catch (IOException e) {
				}
			}
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
				}
			}
			if (inputStream != null) {
				try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
		}
        return out;
	}

	/**
	 * 提供基于GZip的数据解压缩功能。
	 * 
	 * @param data
	 * @return 解压缩后的数据
	 */
	public static byte[] ungzip(byte[] data) {
		byte[] b = null;
        // Output is capped at 100 times the input size, e.g. 200 compressed bytes allow 20000.
        // Empty input gets a zero-size buffer, and the header read in the GZIPInputStream
        // constructor fails, so null is returned. Null input throws NullPointerException here.
        byte[] out  = new byte[data.length*100];

		GZIPInputStream fd = null;
		ByteArrayInputStream bis = null;
		DataInputStream dos = null;
		try {
			bis = new ByteArrayInputStream(data);
			fd = new GZIPInputStream(bis);
			dos = new DataInputStream(fd);
			int length = 0;
			int readBufferSize = 1024;
            while (true) {
                int needReadLength = Math.min(readBufferSize, out.length - length);
                // The third argument is a length, capped at the room left in out so the request
                // stays inside it.
                if (needReadLength == 0) {
                    // With the buffer full, a one-byte probe tells output that exactly fits apart
                    // from output that would overflow. Overflow ends as an IOException and a null
                    // result.
                    if (dos.read() == -1) {
                        break;
                    }
                    throw new IOException("decompressed data exceeds output buffer");
                }
                int read = dos.read(out, length, needReadLength);
                if (read == -1) {
                    break;
                }
                length = read + length;
            }
			// Trims to the bytes read, e.g. 37 decompressed bytes in a 20000-byte buffer give a
			// 37-byte array.
			b = new byte[length];
			System.arraycopy(out, 0, b, 0, length);
		} catch (IOException e) {
			Logger.error("DataUtil", "unGZip() error!", e);
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
			if (fd != null) {
				try {
                    fd.close();
                } catch (IOException e) {

                }
            }
		}

		return b;
	}

	/**
	 * 使用指定的key对数据进行异或操作。 <br>
	 * NOTE: the key must not larger than data
	 * 
	 * @param data
	 * @param key
	 * @return 异或后的数据
	 */
	public static final byte[] xor(byte[] data, byte[] key) {
		// Only the first key.length bytes change and the key is not repeated: data {5,6,7} with
		// key {1} becomes {4,6,7}. A null, empty or longer key yields null.
		if (key == null || key.length == 0 || key.length > data.length) {
			data = null;
		} else {
			for (int i = 0; i < key.length; i++) {
				data[i] = (byte) (data[i] ^ key[i]);
			}
		}

		return data;
	}
}
