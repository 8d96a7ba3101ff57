package com.symetor.hce.PBOCHCE.bean;

public class Response1001 {
}
