/*
 * Writes a mono 16-bit WAV file. A 44-byte placeholder is written on open and bytes written
 * afterwards land after it. updateHeader fills the header from the file length, so it must run
 * after the last data and before close.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavWriter {

	private RandomAccessFile file;

	private short channels;

	private int sampleRate;

	private short bitsPerSample;

	public WavWriter(File file, int sampleRate) throws IOException {
		openFile(file, (short) 1, sampleRate, (short) 16);
	}

	private boolean openFile(File file, short channels, int sampleRate,
			short bitsPerSample) throws IOException {
      
		boolean ret = false;
		if (file != null) {
			this.file = new RandomAccessFile(file, "rw");
			if (this.file != null) {
				this.channels = channels;
				this.sampleRate = sampleRate;
				this.bitsPerSample = bitsPerSample;
				// 预留44字节的文件头
				byte[] nil = new byte[44];
				this.file.write(nil);

				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Writes the low byte of each char, so only ASCII text such as the chunk tags comes out
	 * intact.
	 */
	public void writeString(String str) throws IOException {
		for (int i = 0; i < str.length(); i++) {
			this.file.write(str.charAt(i));
		}
	}

	/**
	 * Little-endian, as WAV requires: 36 is written as the bytes 0x24, 0, 0, 0.
	 */
	public void writeInt(int v) throws IOException {
		this.file.write((v >> 0) & 0x000000ff);
		this.file.write((v >> 8) & 0x000000ff);
		this.file.write((v >> 16) & 0x000000ff);
		this.file.write((v >> 24) & 0x000000ff);
	}

	public void writeShort(short v) throws IOException {
		this.file.write((v >> 0) & 0x000000ff);
		this.file.write((v >> 8) & 0x000000ff);
	}

	/**
	 * For a file of 32044 bytes this gives 32000.
	 */
	public int getDataSize() throws IOException {
		// subtract the size of header.
		return (int) (this.file.length() - 44);
	}

	public void updateHeader() throws IOException {
		// fill the 44 bytes header data
		this.file.seek(0);
		writeString("RIFF");//4
		// The RIFF size counts everything after its first 8 bytes: 32000 data bytes give 32036.
		writeInt(getDataSize() + 36);//4
		writeString("WAVE");//4
		writeString("fmt ");//4
		writeInt(16);// subchunkSize //4
		writeShort((short) 1);// audio format: PCM //2
		writeShort(this.channels);//2
		writeInt(this.sampleRate);// sample rate//4
		// At 16000 Hz this gives 32000, and the next line gives a block alignment of 2.
		writeInt(this.channels * this.sampleRate * this.bitsPerSample / 8);// byte rate = channels * sampleRate * bitsPerSample / 8 //4
		writeShort((short) (this.channels * this.bitsPerSample / 8));// block alignment = channels * bitsPerSample / 8 //2
		writeShort(this.bitsPerSample);//2
		writeString("data");//4
		writeInt(getDataSize());
		
	}

	/**
	 * Releases the file once the writing and the last updateHeader are done.
	 */
	public void close() throws IOException {
		this.file.close();
	}
	
	
}
