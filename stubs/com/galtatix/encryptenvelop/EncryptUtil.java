package com.galtatix.encryptenvelop;

import android.content.Context;
import android.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.math.ec.ECPoint;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Replacement for the SM2 envelope library: encrypts with an SM2 public key and checks SM2
 * signatures, handing the work on to BouncyCastle. A key is either a raw public point (04|X|Y) or
 * an X.509 certificate holding one. An empty or unusable key makes encryption give null and
 * verification fail.
 */
public class EncryptUtil {
    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(SM2.getCurve(), SM2.getG(), SM2.getN(), SM2.getH());
    /** Length of the random number at the front of a signed block; the signature follows it. */
    private static final int RANDOM_LENGTH = 18;

    public EncryptUtil(Context context) {
    }

    public String getSM2EncryptBase64(byte[] data, byte[] publicKey) {
        if (data == null) {
            return null;
        }
        ECPublicKeyParameters key = publicKey(publicKey);
        if (key == null) {
            return null;
        }
        try {
            SM2Engine engine = new SM2Engine();
            engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
            return Base64.encodeToString(engine.processBlock(data, 0, data.length), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks the signature after the random number against the key in cert; 0 when it verifies.
     */
    public int signVerify(byte[] block, int length, byte[] cert) {
        ECPublicKeyParameters key = publicKey(cert);
        if (key == null || block == null || length <= RANDOM_LENGTH || length > block.length) {
            return -1;
        }
        try {
            SM2Signer signer = new SM2Signer();
            signer.init(false, key);
            signer.update(block, 0, RANDOM_LENGTH);
            return signer.verifySignature(Arrays.copyOfRange(block, RANDOM_LENGTH, length)) ? 0 : 1;
        } catch (Exception e) {
            return -1;
        }
    }

    private static ECPublicKeyParameters publicKey(byte[] key) {
        if (key == null || key.length == 0) {
            return null;
        }
        try {
            byte[] point = key;
            if (key[0] == 0x30) {
                point = Certificate.getInstance(key).getSubjectPublicKeyInfo().getPublicKeyData().getBytes();
            }
            ECPoint q = SM2.getCurve().decodePoint(point);
            return new ECPublicKeyParameters(q, DOMAIN);
        } catch (Exception e) {
            return null;
        }
    }
}
