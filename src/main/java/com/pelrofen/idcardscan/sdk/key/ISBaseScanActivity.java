package com.pelrofen.idcardscan.sdk.key;

/**
 * The ID card scanning screen's base: the card scanning screen of the engine's key package.
 */
public abstract class ISBaseScanActivity extends com.pelrofen.ccrengine.key.ISBaseScanActivity {
}
