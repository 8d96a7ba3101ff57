package com.symetor.pboc;

public class SmartSDLib {
}
