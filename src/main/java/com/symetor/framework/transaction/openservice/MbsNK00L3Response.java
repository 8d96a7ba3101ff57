/*
 * Adds nothing to MbsNK0003Response, so NK00L3 replies carry the same twelve fields and parcel
 * methods.
 */
package com.symetor.framework.transaction.openservice;

public class MbsNK00L3Response extends MbsNK0003Response {}
