package com.symetor.pboc;

public class NFCTSP {
}
