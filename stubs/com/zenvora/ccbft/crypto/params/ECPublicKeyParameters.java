package com.zenvora.ccbft.crypto.params;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Stand-in for the DCS SDK's relocated copy of the BouncyCastle EC public key parameters:
 * the served BouncyCastle class under the package name the SDK imports.
 */
public class ECPublicKeyParameters extends org.bouncycastle.crypto.params.ECPublicKeyParameters {

    public ECPublicKeyParameters(ECPoint q, ECDomainParameters parameters) {
        super(q, parameters);
    }
}
