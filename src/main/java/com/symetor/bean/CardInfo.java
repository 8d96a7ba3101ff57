package com.symetor.bean;

public class CardInfo {
}
