package com.symetor.pboc;

public class GetData {
}
