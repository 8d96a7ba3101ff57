package com.zenvora.ccbft.crypto.params;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECDomainParameters;

/**
 * Stand-in for the DCS SDK's relocated copy of the BouncyCastle EC private key parameters:
 * the served BouncyCastle class under the package name the SDK imports.
 */
public class ECPrivateKeyParameters extends org.bouncycastle.crypto.params.ECPrivateKeyParameters {

    public ECPrivateKeyParameters(BigInteger d, ECDomainParameters parameters) {
        super(d, parameters);
    }
}
