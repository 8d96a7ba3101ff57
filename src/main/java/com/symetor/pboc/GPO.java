package com.symetor.pboc;

public class GPO {
}
