package com.symetor.pboc;

public class OnLineTransactionHandle {
}
