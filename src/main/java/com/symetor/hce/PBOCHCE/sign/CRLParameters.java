package com.symetor.hce.PBOCHCE.sign;

public class CRLParameters {
}
