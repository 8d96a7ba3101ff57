package com.symetor.pboc;

public class HCEBsp {
}
