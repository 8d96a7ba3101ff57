package com.symetor.pboc;

public class HandleRestriction {
}
