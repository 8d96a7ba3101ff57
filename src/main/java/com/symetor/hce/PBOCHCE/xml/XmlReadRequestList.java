package com.symetor.hce.PBOCHCE.xml;

public class XmlReadRequestList {
}
