package com.symetor.crypto.tp.tool;

/**
 * 可信平台工具-空接口标识
 * 
 * @ClassName: TpToolMarker
 */
public interface TpToolMarker {
}
