package com.symetor.pboc;

public class NFCPbocBsp {
}
