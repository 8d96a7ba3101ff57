package com.symetor.tsm.crypts;

public class TSMCrypts {
}
