package com.symetor.pboc;

/**
 * PBOC 设备类型
 *
 */
public interface PubPbocTypes {
	
	/**外置-SE芯片*/
	public final static int PBOC_SDDEVID = 0;
	
	/**外置-CPU卡*/
	public final static int PBOC_SIMDEVID = 16;
	
	/**内置-Hce*/
	public final static int PBOC_HCEDEVID = 256;
	
	/**内置-Nfc*/
	public final static int PBOC_NFCDEVID = 4096;
	
	/**OTG外接读卡器*/
	public final static int PBOC_OTGDEVID = 65536;
	
	/**外置蓝牙读卡器*/
	public final static int PBOC_BLEDEVID = 1048576;
	
	/**外置三信读卡器*/
	public final static int PBOC_SANXINDEVID = 16777216;

}
