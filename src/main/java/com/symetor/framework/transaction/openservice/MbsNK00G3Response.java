/*
 * Adds nothing to MbsNK00L3Response; it only gives NK00G3 replies their own type.
 */
package com.symetor.framework.transaction.openservice;

public class MbsNK00G3Response extends MbsNK00L3Response{}
