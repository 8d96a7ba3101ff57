package com.zenvora.ccbft.crypto.engines;

/**
 * Stand-in for the DCS SDK's relocated copy of the BouncyCastle SM2 engine: it is the served
 * BouncyCastle engine under the package name the SDK imports ({@code SM2Engine.Mode} is inherited).
 */
public class SM2Engine extends org.bouncycastle.crypto.engines.SM2Engine {

    public SM2Engine() {
        super();
    }

    public SM2Engine(Mode mode) {
        super(mode);
    }
}
