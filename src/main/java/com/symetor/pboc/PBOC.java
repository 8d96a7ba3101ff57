package com.symetor.pboc;

public class PBOC {
}
