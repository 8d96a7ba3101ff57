package com.symetor.hce.PBOCHCE.sign;

public class PKCS7SignedDataGenerater {
}
