package com.symetor.hce.PBOCHCE.bean;

public class TLVObject {
}
