package com.symetor.fintech.app.productions.sdga.storage.constant;

/**
 * The app's constants, taken by the classes that implement it.
 */
public interface IConstants {
}
