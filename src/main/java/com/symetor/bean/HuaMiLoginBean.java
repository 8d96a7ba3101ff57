package com.symetor.bean;

public class HuaMiLoginBean {
}
