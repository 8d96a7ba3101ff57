package cn.com.xm;

public class HMCCBWristBand {
}
