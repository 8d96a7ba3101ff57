package cn.com.infosec.netsign.crypto.util;

public class RadomNumber {
}
