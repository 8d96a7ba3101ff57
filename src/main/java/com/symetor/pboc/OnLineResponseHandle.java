package com.symetor.pboc;

public class OnLineResponseHandle {
}
