package com.symetor.hce.PBOCHCE.download;

public class DebitModel {
}
