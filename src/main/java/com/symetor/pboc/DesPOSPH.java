package com.symetor.pboc;

public class DesPOSPH {
}
