package com.symetor.hce.PBOCHCE.trade;

public class KeyDispersion {
}
