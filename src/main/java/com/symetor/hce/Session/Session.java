/*
 * Keeps the secure channel state of a card-style session on top of JCE ciphers: a security level
 * bitmask, DES and 3DES keys expanded to 24 bytes, and a shared storage_buffer holding a data
 * block, a mode byte and a chaining value. initcipher must set a cipher up first. update, sign,
 * doFinal and doFinalECB then chain blocks by hand, XORing each block with the stored value before
 * a single-block Cipher call, while setICV and getICV save and restore that state per cipher,
 * together with its tags in getformation. verifyExternalAuthenticate checks the host cryptogram
 * and MAC and sets the level. unwrap_check uses that level and the class byte to decide whether a
 * command needs unwrap_final, which deciphers the data, strips the padding and verifies the
 * trailing MAC; the RSA helpers buffer input, build key specs from byte arrays and run a JCE RSA
 * cipher in the direction given by the stored mode byte, and the ciphers, keyvalue, keyinfo and
 * bSCP are static and shared by every instance.
 */
package com.symetor.hce.Session;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.symetor.hce.PBOCHCE.trade.ALG;
import com.symetor.hce.PBOCHCE.trade.CardException;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.Util;

import java.math.BigInteger;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Secure channel session: MAC computation, key handling, ciphering and
 * deciphering of APDUs, and RSA helpers.
 */
public class Session {

    /**
     * MODE_ENCRYPT and MODE_DECRYPT are the block modes loopDesEngine ORs together. MODE_SIGN and
     * MODE_VERIFY reuse the numbers 1 and 2, and where they reach initcipher's first argument they
     * go straight to Cipher.init, in which 1 is Cipher.ENCRYPT_MODE.
     */
    public static final byte MODE_ENCRYPT = (byte) 2;
    public static final byte MODE_DECRYPT = (byte) 1;
    public static final byte MODE_SIGN = (byte) 1;
    public static final byte MODE_VERIFY = (byte) 2;
    /**
     * Compared with transformation[0] in RSAdoFinal: PKCS#1 with the stored mode MODE_ENCRYPT gets
     * a length check against the block size, and every other case must supply exactly one block.
     */
    public static final byte ALG_RSA_PKCS1 = (byte) 10;
    public static final byte ALG_RSA_ISO9796 = (byte) 11;
    public static final byte ALG_RSA_NOPAD = (byte) 12;
    public static final byte DES_1KEY = (byte) 1;
    public static final byte DES_2KEY = (byte) 2;
    /**
     * Number of derivation bytes read from the buffer, and the length of the session key installed
     * by setSessionKey and setSessionKey_SCP2.
     */
    private static final short KEY_LENGTH = (short) 16;
    /**
     * Not final; initcipher writes it into transformation[0] for oMac_scp2 and ALG.MACcalculate.
     * Its value 0x13 carries bit 0x10, which switches loopDesEngine to choosing a mode per block,
     * and its low two bits equal ALGO_M2.
     */
    public static byte ALG_DES_CBC_ISO9797_M2_ALGO3 = (byte) 19;
    /**
     * Static, so it is shared by all sessions. verifyExternalAuthenticate sets it to SCP_VALUE_02,
     * after which decryptVerifyKey, unwrap_final, decryptData and encryptData take their oKeyKek
     * and oMac_scp2 paths.
     */
    public static byte bSCP;

    /**
     * Static bytes of the most recent key loaded by setKey, setKeyAsTriple or setcipherKey.
     * loopDesEngine copies up to 24 of them as the 3DES key for a final block, and
     * decryptVerifyKey rebuilds oKeyVerify from them, so any key load in between changes what
     * those read.
     */
    static protected byte[] keyvalue;

    /**
     * Per-cipher snapshot of the two transformation bytes, keyed by cipher name and filled by
     * initcipher. getLength and getICV copy it back; for a name never stored, HashMap.get returns
     * null, so those methods need initcipher to have run for that cipher.
     */
    public HashMap<String, byte[]> getformation;
    /**
     * Two tag bytes of the cipher set up last. [0] is the algorithm tag, whose bit 0x10 and low
     * two bits steer the DES engines; [1] is the tag whose parity getLength turns into an 8- or
     * 4-byte signature length.
     */
    public byte[] transformation;
    /**
     * Plain (non-CRT) specs built by setCRTparam. ComputeRSA turns the private one into the key
     * for the MODE_ENCRYPT direction and the public one into the key for the other direction,
     * re-initialising the RSA cipher on every call while they are set.
     */
    private RSAPrivateKeySpec initPriKeySpec;
    private RSAPublicKeySpec initPubKeySpec;

    // Buffered RSA input: stored length followed by the data
    private byte[] message;
    // Whether the APDU came from the cloud; such APDUs are not unwrapped
    private boolean isComeFromCloud;


    public boolean isComeFromCloud() {
        return isComeFromCloud;
    }

    /**
     * When set, unwrap(byte[], short, short) returns 0 and leaves the APDU untouched; unwrap(byte,
     * byte[]) does not look at the flag.
     */
    public void setComeFromCloud(boolean comeFromCloud) {
        isComeFromCloud = comeFromCloud;
    }

    /**
     * JCE algorithm names. ALGORITHM_3DES is matched against Cipher.getAlgorithm() in the five-
     * and six-argument loopDesEngine and against Key.getAlgorithm() in setKey.
     */
    private static final String ALGORITHM_DES = (("DES"));
    private static final String ALGORITHM_3DES = (("DESede"));

    /**
     * Static and replaced by every call of the no-argument constructor, so all sessions share one
     * instance of each. initcipher, getLength, setICV and getICV recognise these ciphers by
     * reference (==), so another Cipher object with the same transformation gets none of their tag
     * and state handling.
     */
    public static Cipher oCipher = null;
    public static Cipher oDerivation = null;
    public static Cipher oMac_scp2 = null;

    /**
     * Per-instance 3DES CBC cipher used for the card cryptogram and for the MAC outside SCP 02;
     * only the no-argument constructor creates it.
     */
    private Cipher oMac = null;
    /*
     * Mask for extracting the logical channel number from the class byte.
     */
    private static final short MASK_LOGICAL_CHANNEL = ((short) 0xFFFC);
    /*
     * The channel number which is currently open.
     */
    private static byte CHANNEL_NB = (byte) 0x01;

    /*
     * Secure Response bytes
     */
    public static final short SW_DATA_NOT_FOUND = (short) 0x6A88;
    public static final short SW_CRYPTOGRAM_NOT_VERIFIED = (short) 0x6300;
    public static final short SW_REF_DATA_NOT_FOUND = (short) 0x6A88;
    public static final short SW_MORE_DATA = (short) 0x6310;
    public static final short SW_OP_CM_LOCKED = (short) 0x6283;
    public static final short SW_WRONG_CHECK_VALUE = (short) 0x9485;
    public static final short SW_ALGO_NOT_SUPPORTED = (short) 0x9484;

    // ///////////////////////////////////////
    // Constants and variables for subclasses
    // ///////////////////////////////////////
    public static final byte STILL_CALL = 0x00;
    /**
     * Final-call flag for update and the DES engines. With LAST_CALL the buffered block is flushed
     * through the engine; with STILL_CALL, update itself promotes the call to final once the input
     * runs out.
     */
    public static final byte LAST_CALL = 0x01;
    /**
     * Index in storage_buffer of the mode byte written by initstorage_buffer; ComputeRSA and
     * RSAdoFinal read it to choose the RSA direction.
     */
    public static final short MODE_OFFSET = 0x09;
    public static final short STATE_OFFSET = 0x0a;
    /**
     * storage_buffer layout: byte 0 counts the bytes buffered in the block at 1..8, byte 9 is the
     * mode, and 11..18 hold the 8-byte chaining value. This is why the MAC-capable buffers are 19
     * bytes long.
     */
    public static final short ICV_OFFSET = 0x0b;
    /**
     * Bits reported by getSecurityLevel: C_MAC mirrors the session bit MAC (0x01) and C_DECRYPTION
     * mirrors ENC (0x02).
     */
    public static final byte NO_SECURITY_LEVEL = (byte) 0x00;
    public static final byte C_MAC = (byte) 0x01;
    public static final byte C_DECRYPTION = (byte) 0x02;

    /**
     * Added by getSecurityLevel when EXTERNAL_DONE is set. unwrap_check compares the level with it
     * for equality, so only an authenticated session without MAC or encryption bits equals it.
     */
    public static final byte AUTHENTICATED = (byte) 0x80;
    public static final byte ALG_DES_MAC8_ISO9797_M2 = (byte) 6;
    public static final byte ALG_DES_ECB_NOPAD = (byte) 5;
    public static final byte ALG_DES_MAC4_NOPAD = (byte) 1;

    /**
     * Padding types matched against transformation[0] & 0x03 in the seven-argument engines: tag 5
     * or 1 gives ALGO_NOPAD, and tag 3 or 0x13 gives ALGO_M2.
     */
    public static final byte ALGO_NOPAD = (byte) 1;
    public static final byte ALGO_M1 = (byte) 2;
    public static final byte ALGO_M2 = (byte) 3;

    /**
     * Class bytes without and with bit 0x04, the secure messaging bit that unwrap_check tests and
     * unwrap_final clears.
     */
    public static final byte OP_FREE = (byte) 0x80;
    public static final byte OP_SECURED = (byte) 0x84;
    /**
     * Index 2 cut to six characters gives the name DESede, and index 0 cut to three gives DES;
     * these are the names setcipherKey and the engines compare against. Index 3 is the
     * transformation loopDesEngine instantiates for a 3DES final block.
     */
    public static String[] ALGORITHMARRAY = {"DES/ECB/NoPadding", "DES/CBC/NoPadding",
            "DESede/ECB/NoPadding", "DESede/CBC/NoPadding"};
    /**
     * Replaced in decryptVerifyKey by the deciphered key, then used to compute that key's check
     * value.
     */
    public Key oKeyVerify;
    /**
     * Key given to getCipher and getCipher_SCP2 in decryptVerifyKey, decryptData and encryptData;
     * under SCP 02 each of those switches to oKeyKek.
     */
    public Key oKEK;
    /**
     * Key for the MAC checks in verifyExternalAuthenticate and unwrap_final; both
     * closeSecureChannel variants set it to null.
     */
    public Key oKeyMac;
    /**
     * Key that oCipher uses in unwrap_final to decipher the command data.
     */
    public Key oKeyAuthEnc;
    public Key oKeyKek;

    /**
     * Working state of the cipher set up last. initcipher replaces it with a new zeroed array,
     * setICV snapshots it per cipher and getICV restores it, so interleaving two ciphers depends
     * on that save and restore.
     */
    protected byte[] storage_buffer;
    /**
     * Static 24-byte copy of keyvalue that loopDesEngine rebuilds for each block. It is the DESede
     * key used when the given cipher is single DES.
     */
    static byte[] keyBufsCBC = null;

    public static final byte ALG_DES_CBC_ISO9797_M2 = (byte) 3; // ALGO_M2
    public static final byte ALG_DES_MAC8_ISO9797_1_M2_ALG3 = (byte) 0x14; // 20
    /**
     * Reset to 0 at the start of verifyExternalAuthenticate.
     */
    public static byte des_8bytekey = 0;
    /**
     * Length in bytes of the last key loaded (8, 16 or 24), written by setKey and setKeyAsTriple.
     * The five-argument loopDesEngine forces it to 16, and loopDesEngineECB branches on it.
     */
    protected static short keyinfo;

    private static final byte CIPHER = (byte) 2;
    private static final short LENGTH_DES3_2KEY = (short) 128;
    private static final short MAC8_LENGTH = (short) 8;
    public static final short PATTERN_LENGTH = (short) 8;

    /*
     * Empty vector to initialize the des or des3 cipher
     */
    private static byte[] iv = new byte[8];

    /**
     * Zero IV shared by every CBC init here. In the hand-chained engines each doFinal covers one
     * block, so chaining comes from the XOR with the stored ICV rather than from this IV.
     */
    static IvParameterSpec zeroIv = new IvParameterSpec(iv);

    /*
     * CPLC data
     */
    public byte[] SebaCPLC;

    /*
     * Security Level of the session.
     */
    public short sSecureLevel;

    /**
     * Set to 1 by closeSecureChannel(byte). While it is 0, unwrap_check lets a command with the
     * secure messaging bit through unchecked on a session with no level; afterwards it sends such
     * a command on to unwrap_final.
     */
    public byte bSessionReset;

    public byte[] baTag00CF;

    // Signature Crypto Object
    public Cipher SignatureDES;

    /* 定义DES 算法可用变量 */
    private final byte ALG_DES_CBC_NOPAD = 1; // Cipher_ALG_DES_CBC_NOPAD

    /**
     * Added to the caller's offset in getCPLCData when reading SebaCPLC.
     */
    private final short OFFSET_CPLC_DATA = 3;
    private final short SECURE_MESSAGING = 4;
    /**
     * Offset in the APDU buffer of the 16 derivation bytes read by both setSessionKey variants.
     */
    private final short OFFSET_RANDOM_SESSION_KEY = 0x21; // 33
    /**
     * Where the derived 16 bytes are written and read back as the session key, so the buffer
     * passed must hold at least 0xF0 + 16 = 256 bytes.
     */
    private final short OFFSET_KEK = 0xF0; // 240
    /**
     * Scratch area 0xE0..0xEF used by verifyExternalAuthenticate for the 16 bytes it signs and for
     * the resulting cryptogram.
     */
    private final short OFFSET_RANDOM_ICV = 0xE0; // 224
    private final short SIZE_RANDOM = 8;
    private final short CRYPTOGRAM_LENGTH = 8;
    private final short MAC_LENGTH = 8;
    /**
     * Session level bits: EXTERNAL_DONE (0x20) after a successful external authenticate,
     * INIT_UPDATE_DONE (0x10) required before it, and ENC (0x02) and MAC (0x01) taken from its P1.
     */
    private final short EXTERNAL_DONE = 0x20; // 32
    private final short ENC = 0x02; // 2
    private final short MAC = 0x01; // 1
    private final short INIT_UPDATE_DONE = 0x10; // 16
    /**
     * Marker that unwrap_final stores in its status byte when a length check fails; channel 1
     * never equals it.
     */
    private final byte CHANNEL_ERROR = 0x08; // 8
    /**
     * P1 bits that must be clear, which leaves 0 to 3. INVALID_SECURITY then rules out 2, so
     * external authenticate accepts P1 0, 1 or 3.
     */
    private final short VALID_EXTERNAL_AUTH = 0xfc;
    private final short INVALID_SECURITY = 0x02;
    /**
     * ~0x04 as a byte is 0xFB, which clears only the secure messaging bit of the class byte.
     */
    private final byte CLEAR_SECURE_MESSAGING = (byte) ~0x04;
    /**
     * Largest data length unwrap_final accepts once the 8-byte MAC is subtracted: 248 bytes.
     */
    private final short MAX_DATA_SECURE_CHANNEL = 0xf8;
    private final byte PADDING = 0x08;

    public static final short DES_BLOCK_SIZE = 8;
    public static final short ILLEGAL_USE = 5;

    /**
     * Value of bSCP that selects the single-DES MAC cipher oMac_scp2 and the oKeyKek paths.
     */
    private final byte SCP_VALUE_02 = 0x02;

    /**
     * Snapshots of storage_buffer saved by setICV and restored by getICV. oMacstorage_buffer is
     * shared by oMac and ALG.MACcalculate, so saving one replaces the other.
     */
    private byte[] oMacstorage_buffer = null;
    public byte[] oCipherstorage_buffer = null;

    public Session() {
        // Each key starts as a 24-byte DESede SecretKeySpec, so initcipher and setcipherKey can
        // read an algorithm name before a key load replaces it. Assigning the three static ciphers
        // below replaces the instances every other session uses.
        oKeyVerify = new SecretKeySpec(new byte[24], "DESede");
        oKeyMac = new SecretKeySpec(new byte[24], "DESede");
        oKeyAuthEnc = new SecretKeySpec(new byte[24], "DESede");
        oKeyKek = new SecretKeySpec(new byte[24], "DESede");
        transformation = new byte[2];
        getformation = new HashMap<String, byte[]>();
        try {
            this.oMac = Cipher.getInstance("DESede/CBC/NoPadding");
            oDerivation = Cipher.getInstance("DESede/CBC/NoPadding");
            oCipher = Cipher.getInstance("DESede/CBC/NoPadding");
            oMac_scp2 = Cipher.getInstance("DES/CBC/NoPadding");

        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
    }

    /**
     * Builds the same keys and tables but creates no cipher. It relies on the static ciphers from
     * an earlier no-argument construction and leaves oMac null; bChannel is not read.
     */
    public Session(int bChannel) {
        oKeyVerify = new SecretKeySpec(new byte[24], "DESede");
        oKeyMac = new SecretKeySpec(new byte[24], "DESede");
        oKeyAuthEnc = new SecretKeySpec(new byte[24], "DESede");
        oKeyKek = new SecretKeySpec(new byte[24], "DESede");
        transformation = new byte[2];
        getformation = new HashMap<String, byte[]>();
    }

    /**
     * Returns the derivation cipher initialized in decrypt mode with the
     * given key.
     *
     * @param androidcipher the mode stored in the storage buffer
     * @return the initialized cipher
     */
    public Cipher getCipher(Key algokey, int androidcipher) throws CardException {
        Cipher cipher;

        // Always hands back the shared oDerivation, whatever the key. initcipher resets its tag to
        // 5/5 and storage_buffer to a fresh 11-byte array, initialises it in Cipher.DECRYPT_MODE
        // with the zero IV, and stores androidcipher as the mode byte.
        cipher = oDerivation;

        initcipher(cipher, Cipher.DECRYPT_MODE, androidcipher, algokey, zeroIv);
        return cipher;
    }


    /**
     * Checks that the channel is open and that we have enough security level
     * set for this object.
     *
     * @param bChannel The channel to be verified.
     * @param sLevel   The required security level.
     */
    public synchronized void isOpen(short bChannel, short sLevel)
            throws CardException {
        // The channel cannot be verified, reset the security
        if (bChannel != CHANNEL_NB
                || (sSecureLevel & sLevel) == (short) 0x0000) {
            // Reached when bChannel is not channel 1, or when sSecureLevel shares no bit with
            // sLevel. For example, sLevel 0x30 accepts a session with either 0x10 or 0x20 set.
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_CONDITIONS_NOT_SATISFIED);
            throw exc;
        }
    }

    /**
     * Closes the previously opened channel, dropping the MAC and encryption
     * session keys.
     */
    public synchronized void closeSecureChannel(byte bChannel)
            throws RuntimeException, CardException {
		/* Verify if the channel is open or not */
        isOpen(bChannel, (short) 0x30);

        // Only the MAC and encryption keys are dropped here; oKeyKek and oKeyVerify stay, unlike
        // in closeSecureChannel().
        this.oKeyMac = null;
        this.oKeyAuthEnc = null;
        this.sSecureLevel = NO_SECURITY_LEVEL;

        bSessionReset = (byte) 0x01; // Verify next time

    }

    /**
     * Closes the channel if it was initialized or authenticated, dropping all
     * session keys and resetting the security level.
     */
    public synchronized void closeSecureChannel() throws RuntimeException {

        // Acts only when INIT_UPDATE_DONE or EXTERNAL_DONE is set; otherwise keys and level are
        // left as they are, and nothing is thrown.
        if ((sSecureLevel & (EXTERNAL_DONE | INIT_UPDATE_DONE)) != 0x00) {

            oKeyMac = null;
            oKeyAuthEnc = null;
            oKeyKek = null;
            oKeyVerify = null;

            this.sSecureLevel = NO_SECURITY_LEVEL;

        }

    }

    /**
     * Deciphers the key contained in the APDU with the KEK and verifies its
     * check value.
     *
     * @param ApduCommand The APDU containing the key type, the key length, the
     *                    enciphered key and its check value.
     * @param offset      The offset of the key type in the APDU.
     * @return <code>true</code> if the key type is 0x80 or the check value
     *         matches, <code>false</code> otherwise.
     */
    public boolean decryptVerifyKey(byte bChannel, byte ApduCommand[],
                                    short offset) throws RuntimeException, InvalidKeyException,
            CardException {

        // Expected layout from offset: key type, key length, the enciphered key, the byte 0x03,
        // then three check value bytes. The key is deciphered in place.
        byte[] baBuffer = ApduCommand;
        byte bKeyLength = 0x00;
        byte bKeyType = 0x00;

        /* The channel cannot be verified, reset the security */
        isOpen(bChannel, (short) 0x0020);

        // Decipher the key
        Cipher oDecipher = getCipher(oKEK, MODE_DECRYPT);

        // Under SCP 02 the same oDerivation cipher is initialised again with oKeyKek, replacing
        // the oKEK set-up from the line above.
        if (getSCP() == SCP_VALUE_02)
            initcipher(oDecipher, Cipher.DECRYPT_MODE, 0,
                    this.oKeyKek, zeroIv);

        // We first decipher the key
        try {
            // The length byte is signed, so a value above 0x7F becomes negative; doFinal then
            // throws, and the catch below turns that into SW_WRONG_DATA.
            bKeyLength = baBuffer[(short) (offset + 1)];
            bKeyType = baBuffer[offset];
            oDecipher.doFinal(baBuffer, (short) (offset + 2), bKeyLength,
                    baBuffer, (short) (offset + 2));
            // Type 0x80 ends here with true: no key is installed and no check value is compared.
            if (bKeyType == (byte) 0x80) {
                // Nothing more to verify for this key type
                return true;
            }
            // setKeyAsTriple expands an 8- or 16-byte key to 24 bytes in the static keyvalue and
            // rejects other lengths. oKeyVerify is then rebuilt from keyvalue, because the Key
            // that setKey returns is not kept.
            setKeyAsTriple(this.oKeyVerify, baBuffer,
                    (short) (offset + 2), bKeyLength);
            this.oKeyVerify = new SecretKeySpec(keyvalue,
                    this.oKeyVerify.getAlgorithm());
        } catch (Throwable e) {
            // Any failure in deciphering or key expansion, including an unsupported key length, is
            // reported as SW_WRONG_DATA.
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_WRONG_DATA);
            throw exc;
        }

        // Index just past the key; for example, offset 5 and length 16 give 23. That byte must be
        // 0x03, the length of the check value that follows it.
        short pTemp = (short) (offset + 2 + bKeyLength);
        if (baBuffer[pTemp] != (byte) 0x03) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.otherError);
            throw exc;

        }

        // Restarts oCipher with a fresh 19-byte storage_buffer, so the ICV is zero. With null
        // params, Cipher.init receives mode 1 (Cipher.ENCRYPT_MODE) and no parameter spec.
        initcipher(oCipher, MODE_DECRYPT,
                Cipher.DECRYPT_MODE, this.oKeyVerify, null);

        // Verification passed if the check value matches
        return doFinalICV(oCipher, baBuffer, (short) (pTemp + 1),
                (short) 3) == (short) 0;

    }

    /**
     * update zeroes storage bytes 11 to 18 before copying its input, so the eight bytes taken from
     * ICV_OFFSET here are all zero. The result is the padded MAC of eight zero bytes under the
     * cipher's key, and its first inLength bytes are compared with inBuff; 0 means they match.
     */
    public short doFinalICV(Cipher ciphercbc, byte[] inBuff, short inOffset,
                            short inLength) throws CardException {
        update(ciphercbc, this.storage_buffer, (short) ICV_OFFSET, (short) 8,
                (byte) LAST_CALL);
        return Util.arrayCompare(inBuff, inOffset, this.storage_buffer,
                (short) ICV_OFFSET, inLength);
    }

    public short update(Cipher ciphertdes, byte[] inBuff, short inOffset,
                        short inLength, byte lastCall) throws CardException {
        // Starts a fresh computation: the block (1..8) and the ICV (11..18) are zeroed, while the
        // stored count at byte 0 is kept.
        Arrays.fill(storage_buffer, 1, 9, (byte) 0);
        Arrays.fill(storage_buffer, 11, 19, (byte) 0);
        // Works on a 256-byte copy of the whole inBuff, so padding can be appended without
        // touching the caller's array. inBuff must be at most 256 bytes, and the padded data must
        // end inside the copy.
        byte[] tempinBuff = new byte[256];
        short nb = 0;

        if (ciphertdes == null) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.otherError);
            throw exc;
        }

        Util.arrayCopyNonAtomic(inBuff, (short) 0, tempinBuff, (short) 0,
                (short) inBuff.length);
		/*
		 * ISO9797 M2 padding
		 */

        tempinBuff[(short) (inOffset + inLength)] = (byte) 0x80;

        // Method 2 padding: a 0x80 byte, then zeros up to a multiple of 8, always adding at least
        // one byte. For example, 13 bytes become 16, 8 become 16, and 7 become 8.
        inLength++;
        int padlen = inLength % 8;
        int padinglen = 8 - padlen;
        if (padlen != 0) {

            for (int i = 0; i < padinglen; i++)
                tempinBuff[(short) (inOffset + inLength + i)] = 0;
            inLength += padinglen;

        }
        // Copy the whole data to be encrypted
        while (inLength > 0) {

            // Fills the block up to eight bytes and XORs it with the previous result at
            // ICV_OFFSET. This hand-made CBC chaining is why each cipher call below can start from
            // the zero IV.
            short stored_data = storage_buffer[0];
            if (stored_data != 8) {
                short length_to_copy = (short) (8 - stored_data);
                if (inLength <= length_to_copy)
                    length_to_copy = inLength;

                Util.arrayCopyNonAtomic(tempinBuff, inOffset, storage_buffer,
                        (short) (stored_data + 1), length_to_copy);
                for (int cnt = 0; cnt < 8; cnt++) {
                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + 11];
                }
                inLength -= length_to_copy;
                inOffset += length_to_copy;
                storage_buffer[0] += length_to_copy;
            }
            // More input follows, so this block is enciphered now as a non-final block, and its
            // result becomes the chaining value.
            if (inLength != 0) {
                this.storage_buffer[0] = 0;

                nb += loopDesEngine(ciphertdes, storage_buffer, (short) 1,
                        (short) 8, (byte) 0);
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1,
                        storage_buffer, (short) ICV_OFFSET, (short) 8);
            } else {
                // Input is exhausted. A STILL_CALL is promoted to final after clearing
                // transformation[0], which removes bit 0x10, so the flush below runs in mode 0;
                // that takes the same branch as MODE_ENCRYPT. The last full block waits for that
                // flush.
                if (lastCall == (byte) STILL_CALL) {
                    transformation[0] = (byte) 0;
                    lastCall = (byte) LAST_CALL;
                }
                break;

            }
        }

        // Flushes the last block: with eight bytes stored, tmp is 8 and one block is enciphered in
        // final mode. For oMac_scp2 with 13 data bytes and LAST_CALL, the padded 16 bytes give a
        // first block through the single-DES cipher and a last block through 3DES keyed from
        // keyvalue.
        if (lastCall == (byte) LAST_CALL) {
            byte tmp = this.storage_buffer[0];
            this.storage_buffer[0] = (byte) 0;
            nb += loopDesEngine(ciphertdes, storage_buffer, (short) 1, tmp,
                    (byte) LAST_CALL);
        }

        // Moves the final block result into the ICV. For oMac, oCipher and ALG.MACcalculate it
        // also snapshots storage_buffer, so sign and getICV can read the result after another
        // cipher has been set up.
        setICV(ciphertdes, storage_buffer, (short) (1));
        // Number of bytes enciphered, 8 per block.
        return nb;

    }

    /**
     * Padding is added only for flags 1, 2 and 3. Flag 0 takes the data as given, so a tail
     * shorter than eight bytes is flushed with nbturn 0 and is not enciphered.
     */
    public short update(Cipher ciphercbc, int flag, byte[] inBuff,
                        short inOffset, short inLength, byte lastCall)
            throws CardException {
        // Flags 0 and 2 start a new computation, flag 1 chains on the
        // previous result
        short nb = 0;

        if (flag == 0 || flag == 2) {

            Arrays.fill(storage_buffer, 1, 9, (byte) 0);
            Arrays.fill(storage_buffer, 11, 19, (byte) 0);

        } else if (flag == 1) {

            // Chains by copying the last block result at 1..8 into the ICV slot. getICV, which
            // sign calls before this, zeroes the ICV but leaves the block bytes in place.
            System.arraycopy(storage_buffer, 1, storage_buffer, 11, 8);
        }

        if (ciphercbc == null) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_WRONG_DATA);
            throw exc;
        }

        // 400-byte copy of inBuff, so inBuff must be no longer than that.
        byte[] tempinBuff = new byte[400];
        Util.arrayCopyNonAtomic(inBuff, (short) 0, tempinBuff, (short) 0,
                (short) inBuff.length);

		/*
		 * ISO9797 M2 padding
		 */
        if (flag == 1 || flag == 2 || flag == 3) {
            tempinBuff[(short) (inOffset + inLength)] = (byte) 0x80;

            inLength++;
            int padlen = inLength % 8;
            int padinglen = 8 - padlen;
            if (padlen != 0) {

                for (int i = 0; i < padinglen; i++)
                    tempinBuff[(short) (inOffset + inLength + i)] = 0;
                inLength += padinglen;

            }

        }

		/*
		 * Copy the whole data to be encrypted
		 */
        while (inLength > 0) {

            short stored_data = this.storage_buffer[0];

            if (stored_data != 8) {
                short length_to_copy = (short) (8 - stored_data);
                if (inLength <= length_to_copy)
                    length_to_copy = inLength;
                Util.arrayCopyNonAtomic(tempinBuff, inOffset, storage_buffer,
                        (short) (stored_data + 1), length_to_copy);
                for (int cnt = 0; cnt < 8; cnt++) {
                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + 11];
                }
                inLength -= length_to_copy;
                inOffset += length_to_copy;

                this.storage_buffer[0] += length_to_copy;
            }

            if (inLength != 0) {
                this.storage_buffer[0] = 0;

                nb += loopDesEngine(ciphercbc, flag, storage_buffer, (short) 1,
                        (short) 8, (byte) 0);
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1,
                        storage_buffer, (short) ICV_OFFSET, (short) 8);
            } else {
                // As in the five-argument update, except that only flag 0 turns a STILL_CALL into
                // a final flush. For other flags the last buffered block stays unenciphered unless
                // LAST_CALL was passed.
                if (lastCall == (byte) STILL_CALL) {
                    transformation[0] = (byte) 0;
                    if (flag == 0)
                        lastCall = (byte) LAST_CALL;
                }
                break;

            }
        }

        if (lastCall == (byte) LAST_CALL) {
            byte tmp = this.storage_buffer[0];
            this.storage_buffer[0] = (byte) 0;
            nb += loopDesEngine(ciphercbc, flag, storage_buffer, (short) 1,
                    tmp, (byte) LAST_CALL);
        }

        // ICV is always returned
        setICV(ciphercbc, storage_buffer, (short) (1));
        return nb;

    }

    /**
     * Enciphers inLength bytes of inBuff in place and returns the byte count. Callers set
     * storage_buffer[0] to 0 first, so no previously buffered bytes are mixed in.
     */
    @SuppressLint("TrulyRandom")
    private short loopDesEngine(Cipher ciphercbc, byte[] inBuff,
                                short inOffset, short inLength, byte lastCall) {

        byte padding_length = 0;
        byte nbturn;
        byte mode;
        // Of the tags initcipher stores, only 0x13 (oMac_scp2 and ALG.MACcalculate) has bit 0x10.
        // Only those ciphers choose a mode per block; for the others the mode stays 0.
        short mode_encrypt = (short) (transformation[0] & 0x10);
        // Common variables
        byte[] tempRam = new byte[264];

        // Forced to 16, so the 8-byte branch below is never taken here; this also changes the
        // static keyinfo seen by later callers.
        keyinfo = 16;

        // Gather the buffered and the new data
        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);
        // Buffered bytes go to tempRam from index 1, but new data goes from index
        // storage_buffer[0]. With the count at 0, the new data starts at 0.
        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0],
                inLength);

        short s = (short) (storage_buffer[0] + inLength);
        // padding_length is always 0 here, so s = 8 gives one pass. Each pass enciphers all s
        // bytes with a single doFinal.
        nbturn = (byte) ((s + padding_length) >> 3);
        while (nbturn != 0) {
            nbturn--;
            mode = 0;
            if (mode_encrypt != 0) {
                mode = 0;
                // Only the last pass of a final call uses MODE_ENCRYPT, and all other passes use
                // MODE_DECRYPT. These values pick the branches below; they do not set the
                // direction the Cipher was initialised with.
                if ((nbturn == 0) && (lastCall == LAST_CALL)) {
                    mode |= MODE_ENCRYPT;
                } else {
                    mode |= MODE_DECRYPT;
                }
            }

            // 24-byte buffer holding the current key value
            keyBufsCBC = new byte[24];
            byte keyLen = (byte) keyinfo;
            if (keyvalue != null) {
                // keyvalue is cut or zero-extended to exactly 24 bytes, the size a DESede key
                // takes.
                if (keyvalue.length <= keyBufsCBC.length) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0,
                            keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0,
                            keyBufsCBC.length);
                }
            }
            byte[] tempBuf = new byte[s];
            switch (mode) {
                case 0:
                case MODE_ENCRYPT: {
                    tempBuf = new byte[s];
                    System.arraycopy(tempRam, 0, tempBuf, 0, s);
                    if (keyLen == 8) {
                        try {
                            tempBuf = ciphercbc.doFinal(tempBuf);
                        } catch (Exception e) {
                        }
                    } else if (keyLen == 16) {

                        // When the given cipher is not 3DES, as with single-DES oMac_scp2, a block
                        // in mode 0 or MODE_ENCRYPT goes through a new DESede/CBC cipher in
                        // encrypt mode, keyed by keyBufsCBC. A 3DES cipher is used as already
                        // initialised.
                        if (!ciphercbc.getAlgorithm().contains(
                                ALGORITHM_3DES)) {
                            SecretKeySpec keyede = new SecretKeySpec(keyBufsCBC,
                                    ALGORITHMARRAY[2].substring(0, 6));
                            try {
                                Cipher androidCipher = Cipher
                                        .getInstance(ALGORITHMARRAY[3]);
                                androidCipher.init(Cipher.ENCRYPT_MODE, keyede,
                                        zeroIv);
                                tempBuf = androidCipher.doFinal(tempBuf);
                            } catch (NoSuchAlgorithmException
                                    | NoSuchPaddingException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                tempBuf = ciphercbc.doFinal(tempBuf);
                            } catch (Exception e) {
                            }
                        }

                    }
                }
                break;

                // Non-final blocks go through the given cipher as initialised; for oMac_scp2 that
                // is its single-DES key.
                case MODE_DECRYPT: {

                    tempBuf = new byte[s];
                    System.arraycopy(tempRam, 0, tempBuf, 0, s);
                    try {
                        tempBuf = ciphercbc.doFinal(tempBuf);
                    } catch (Exception e) {
                    }

                    break;

                }

                default:
                    break;
            }

            // Writes the result back over the input block, where update picks it up as the next
            // chaining value.
            System.arraycopy(tempBuf, 0, inBuff, inOffset, s);

        }
        return s;
    }

    /**
     * Same as the five-argument engine, except that keyinfo is read as the last key load left it
     * instead of being forced to 16, and flag 0 also ORs MODE_DECRYPT into each pass's mode.
     */
    private short loopDesEngine(Cipher ciphercbc, int flag, byte[] inBuff,
                                short inOffset, short inLength, byte lastCall) {

        byte padding_length = 0;
        byte nbturn;
        byte mode;
        short mode_encrypt = (short) (transformation[0] & 0x10);
        // Common variables
        byte[] tempRam = new byte[264];

        // Gather the buffered and the new data
        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);
        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0],
                inLength);

        short s = (short) (storage_buffer[0] + inLength);
        nbturn = (byte) ((s + padding_length) >> 3);
        while (nbturn != 0) {
            nbturn--;
            mode = 0;
            if (mode_encrypt != 0) {
                mode = 0;
                if ((nbturn == 0) && (lastCall == LAST_CALL)) {
                    mode |= MODE_ENCRYPT;
                } else {
                    mode |= MODE_DECRYPT;
                }
            }
            // When bit 0x10 is clear, this makes mode 1, so each block goes straight to
            // ciphercbc.doFinal.
            if (flag == 0) {
                mode |= MODE_DECRYPT;
            }

            // 24-byte buffer holding the current key value
            keyBufsCBC = new byte[24];
            byte keyLen = (byte) keyinfo;
            if (keyvalue != null) {
                if (keyvalue.length <= keyBufsCBC.length) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0,
                            keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0,
                            keyBufsCBC.length);
                }
            }
            byte[] tempBuf = new byte[s];
            switch (mode) {
                case 0:
                case MODE_ENCRYPT: {
                    tempBuf = new byte[s];
                    System.arraycopy(tempRam, 0, tempBuf, 0, s);
                    // keyLen 8 uses the given cipher as initialised; keyLen 16 behaves as in the
                    // five-argument engine.
                    if (keyLen == 8) {
                        try {
                            tempBuf = ciphercbc.doFinal(tempBuf);
                        } catch (Exception e) {
                        }
                    } else if (keyLen == 16) {

                        if (!ciphercbc.getAlgorithm().contains(
                                ALGORITHM_3DES)) {
                            SecretKeySpec keyede = new SecretKeySpec(keyBufsCBC,
                                    ALGORITHMARRAY[2].substring(0, 6));
                            try {
                                Cipher androidCipher = Cipher
                                        .getInstance(ALGORITHMARRAY[3]);
                                androidCipher.init(Cipher.ENCRYPT_MODE, keyede,
                                        zeroIv);
                                tempBuf = androidCipher.doFinal(tempBuf);
                            } catch (NoSuchAlgorithmException
                                    | NoSuchPaddingException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                tempBuf = ciphercbc.doFinal(tempBuf);
                            } catch (Exception e) {
                            }
                        }

                    }
                }
                break;

                case MODE_DECRYPT: {

                    tempBuf = new byte[s];
                    System.arraycopy(tempRam, 0, tempBuf, 0, s);
                    try {
                        tempBuf = ciphercbc.doFinal(tempBuf);
                    } catch (Exception e) {
                    }

                    break;

                }

                default:
                    break;
            }

            System.arraycopy(tempBuf, 0, inBuff, inOffset, s);

        }
        return s;
    }

    /**
     * Expands a DES or two-key 3DES value to 24 bytes in the static keyvalue: 8 bytes K give
     * K|K|K, 16 bytes K1|K2 give K1|K2|K1, and 24 bytes are taken as they are. Any other length
     * throws SW_WRONG_DATA. The Key that setKey returns is discarded, so callers read keyvalue.
     */
    public void setKeyAsTriple(Key keyinit, byte[] keyData, short kOff,
                               short sKeyLength) throws Exception {

        switch (sKeyLength) {
            case (short) 0x08:
            /*
             * We get only a DES key. We transform it in a triple DES key
             */
                keyinfo = 8;
                // The DES key lands in the middle third first. After the fall-through, the next
                // copy fills the first third and the last copy fills the final third.
                keyvalue = new byte[24];
                Util.arrayCopyNonAtomic(keyData, kOff, keyvalue, (short) 8,
                        (short) 8);
                // falls through

            case (short) 0x10:
            /* Case KEY_LENGTH=0x10 goes directly here */
                keyinfo = 16;
                // Allocated only for a 16-byte key, so the 8-byte path keeps the array it has just
                // started filling.
                if (sKeyLength == (short) 0x10)
                    keyvalue = new byte[24];
                Util.arrayCopyNonAtomic(keyData, kOff, keyvalue, (short) 0,
                        sKeyLength);
                Util.arrayCopyNonAtomic(keyData, kOff, keyvalue, (short) 16,
                        (short) 8);
                // Called with length 16 for both 8- and 16-byte input, so keyinfo ends as 16. For
                // a DESede keyinit, setKey rebuilds keyvalue as its first 16 bytes plus its first
                // 8, which gives the same 24-byte value.
                setKey(keyinit, keyvalue, (short) 0, keyinfo);
                break;
            case (short) 0x18:
            /* We already have a TDES key */
                keyinfo = 24;
                keyvalue = new byte[keyinfo];
                setKey(keyinit, keyData, kOff, keyinfo);
                break;

            default:
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_WRONG_DATA);
                throw exc;
        }
    }

    /**
     * Copies the key bytes into a fresh static keyvalue and returns a new SecretKeySpec with
     * keyinit's algorithm. For DESede, 24 bytes are kept as they are, 16 bytes K1|K2 become
     * K1|K2|K1, and any other length leaves keyvalue alone and returns keyinit unchanged. Other
     * algorithms take kLen bytes as they are. keyinfo is set to kLen in every case, and copy
     * errors raise SW_WRONG_DATA.
     */
    @SuppressLint("TrulyRandom")
    public Key setKey(Key keyinit, byte[] keyData, short kOff, short kLen)
            throws CardException {
        keyinfo = (byte) kLen;

        try {
            if (keyinit.getAlgorithm().equalsIgnoreCase(ALGORITHM_3DES)) {
                if (kLen == 24) {
                    // 如果是24位密钥
                    keyvalue = new byte[kLen];
                    System.arraycopy(keyData, kOff, keyvalue, 0, kLen);
                    keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                } else if (kLen == 16) {

                    // 如果是16位密钥
                    keyvalue = new byte[kLen + 8];
                    System.arraycopy(keyData, kOff, keyvalue, 0, kLen);
                    System.arraycopy(keyData, kOff, keyvalue, kLen, 8);

                    keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                }
            }
            else {
                keyvalue = new byte[kLen];
                System.arraycopy(keyData, kOff, keyvalue, 0, kLen);
                keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
            }

            return keyinit;
        } catch (Exception e) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_WRONG_DATA);
            throw exc;
        }
    }

    /**
     * Fits keyinit to ci's algorithm; initcipher calls it when the names differ. A DESede cipher
     * keeps a 24-byte DESede key, turns a 16-byte one into K1|K2|K1, and turns an 8-byte DES key
     * into K|K|K under the name DES. A DES cipher gets a DES key made of the first eight bytes,
     * while keyvalue keeps up to 24 bytes for the 3DES final block in loopDesEngine.
     */
    public Key setcipherKey(Cipher ci, Key keyinit) throws CardException {

        try {

            byte[] keyData = keyinit.getEncoded();
            int kLen = keyData.length;
            String ciALG = ci.getAlgorithm();
            String keyALG = keyinit.getAlgorithm();
            int kOff = 0;

            keyvalue = new byte[24];
            if (ciALG.contains(ALGORITHMARRAY[2].substring(0, 6))) {
                if (keyALG.equalsIgnoreCase(ALGORITHMARRAY[2].substring(0, 6))) {
                    if (kLen == 24) {
                        // 如果是24位密钥
                        return keyinit;
                    } else if (kLen == 16) {

                        System.arraycopy(keyData, 0, keyvalue, 0, 8);
                        System.arraycopy(keyData, 8, keyvalue, 8, 8);
                        System.arraycopy(keyData, 0, keyvalue, 16, 8);
                        keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                        return keyinit;
                    } else if (kLen == 8) {
                        System.arraycopy(keyData, 0, keyvalue, 0, 8);
                        System.arraycopy(keyData, 0, keyvalue, 8, 8);
                        System.arraycopy(keyData, 0, keyvalue, 16, 8);
                    }

                } else if (keyALG.equalsIgnoreCase(ALGORITHMARRAY[0].substring(
                        0, 3)) && kLen == 8) {
                    System.arraycopy(keyData, kOff, keyvalue, 0, 8);
                    System.arraycopy(keyData, kOff, keyvalue, 8, 8);
                    System.arraycopy(keyData, kOff, keyvalue, 16, 8);
                    keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                    return keyinit;
                }

            } else if (ci.getAlgorithm().contains(
                    ALGORITHMARRAY[0].substring(0, 3))) {
                // keyvalue is filled for the five-argument loopDesEngine: 24 bytes as they are,
                // and 16 bytes as K1|K2|K1.
                if (kLen == keyvalue.length) {
                    System.arraycopy(keyData, kOff, keyvalue, 0, kLen);
                } else if (kLen == 16) {
                    System.arraycopy(keyData, kOff, keyvalue, 0, 16);
                    System.arraycopy(keyData, kOff, keyvalue, 16, 8);
                }
                byte[] keyva = new byte[8];
                // In this branch ci's name does not contain DESede, so the DES case builds the key
                // from the first eight key bytes.
                if (ciALG.contains(ALGORITHMARRAY[2].substring(0, 6))) {
                    System.arraycopy(keyData, kOff, keyva, 0, 8);
                    keyinit = new SecretKeySpec(keyva, ALGORITHMARRAY[2].substring(0, 6));
                } else if (ciALG.contains(ALGORITHMARRAY[0].substring(0, 3))) {
                    System.arraycopy(keyData, kOff, keyva, 0, 8);
                    keyinit = new SecretKeySpec(keyva, ALGORITHMARRAY[0].substring(0, 3));
                }
            }

            return keyinit;

        } catch (Exception e) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_WRONG_DATA);
            throw exc;
        }
    }

    /**
     * Deciphers the derivation data of the buffer into the KEK area and sets
     * it as session key.
     *
     * @return the session key
     */
    public Key setSessionKey(Key oKey, Key oSession, byte[] baBuffer)
            throws CardException {
        // Deciphers the 16 derivation bytes at 0x21 with oDerivation under oKey and the zero IV,
        // writes them at 0xF0, and loads them as a K1|K2|K1 key with oSession's algorithm. The
        // caller must store the returned Key.
        Cipher cipher = getCipher(oKey, MODE_DECRYPT);
        try {
            cipher.doFinal(baBuffer, OFFSET_RANDOM_SESSION_KEY, KEY_LENGTH,
                    baBuffer, OFFSET_KEK);
        } catch (ShortBufferException | IllegalBlockSizeException
                | BadPaddingException e) {
        }
        return setKey(oSession, baBuffer, (short) OFFSET_KEK, (short) KEY_LENGTH);
    }

    public static void copyAPDUToAPDU(short sSRC, short sDST, short sLength,
                                      byte[] buffer) {
        // System.arraycopy behaves as if it copied through a temporary array, so overlapping
        // ranges are moved correctly, as when unwrap_final slides the MAC left within the APDU.
        System.arraycopy(buffer, sSRC, buffer, sDST, sLength);
    }

    public void getCPLCData(byte[] oApdu, short sOffset, short sCPLCOffset,
                            short sLength) {
        // Reads sLength bytes of SebaCPLC, starting three bytes past sCPLCOffset.
        Util.arrayCopy(SebaCPLC, (short) (sCPLCOffset + OFFSET_CPLC_DATA),
                oApdu, sOffset, sLength);
    }

    /**
     * Fills the buffer area with random bytes.
     */
    public static void processRandom(byte[] baBuffer, short sOffset,
                                     short sLength) {
        // Uses a new SecureRandom on each call; a negative sLength throws
        // NegativeArraySizeException when the array is created.
        byte[] rnd = new byte[sLength];
        new SecureRandom().nextBytes(rnd);
        for (short i = 0; i < sLength; i++) {
            baBuffer[(short) (sOffset + i)] = rnd[i];
        }
    }

    public short sign(Cipher ciphercbc, byte[] inBuff, short inOffset,
                      short inLength, byte[] sigBuff, short sigOffset)
            throws CardException {
        // MACs the data with padding and a final flush. getLength then restores the cipher's tag
        // and gives 8 or 4; for example, oMac with tag [1] = 6 yields 8 bytes. getICV restores the
        // snapshot that update saved, copies that many result bytes and zeroes the ICV.
        update(ciphercbc, inBuff, inOffset, inLength, LAST_CALL);
        short length = getLength(ciphercbc);
        getICV(ciphercbc, sigBuff, sigOffset, length);
        return length;
    }

    public short sign(Cipher ciphercbc, int flag, byte[] inBuff,
                      short inOffset, short inLength, byte[] sigBuff,
                      short sigOffset) throws CardException {
        // With flag 1, a zero-length getICV restores the saved state and tags without copying
        // anything. The ICV it zeroes is refilled by update from the saved block bytes.
        if (flag == 1) {
            // Restore the stored state of this cipher
            getICV(ciphercbc, new byte[100], (short) 0, (short) 0);
        }
        update(ciphercbc, flag, inBuff, inOffset, inLength, LAST_CALL);
        // This variant always copies four result bytes and returns inLength, the data length, not
        // the signature length.
        getICV(ciphercbc, sigBuff, sigOffset, (short) 4);
        return inLength;
    }

    /**
     * Restores the transformation of the given cipher and returns the
     * signature length it produces (8 or 4 bytes).
     */
    public short getLength(Cipher ci) throws MediaCodec.CryptoException {
        // For a cipher not listed here, transformation keeps its current value.
        if (ci == oDerivation) {
            byte[] tran = getformation.get("oDerivation");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (ci == oCipher) {
            byte[] tran = getformation.get("oCipher");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (ci == oMac) {
            byte[] tran = getformation.get("oMac");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (ci == oMac_scp2) {
            byte[] tran = getformation.get("oMac_scp2");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (ci == ALG.MACcalculate) {
            byte[] tran = getformation.get("MACcalculate");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        }
        // % binds tighter than >>, so this is 8 >> (tag % 2). Even tags (oMac 6, oMac_scp2 and
        // ALG.MACcalculate 20) give 8, and odd tags (oDerivation 5, oCipher 1) give 4.
        return (short) (8 >> transformation[1] % 2);
    }

    /**
     * Deciphers the data of a secured APDU if needed, verifies its MAC and
     * clears the secure messaging bit of the class byte.
     */
    public void unwrap_final(byte bChannel, byte[] oApduCommand)
            throws Exception {
        // Layout: class byte at 0, Lc at 4 counting the trailing 8-byte MAC, data from 5. The MAC
        // is checked over the header and clear data, and the command is left as a plain one whose
        // Lc counts only the clear data.
        try {
            isOpen(bChannel, (short) 0x0020);
            // A level of exactly EXTERNAL_DONE (P1 0 at external authenticate) leaves the command
            // untouched.
            if (sSecureLevel != EXTERNAL_DONE) {
                byte[] baBuffer = oApduCommand;
                short sLength = (short) (baBuffer[4] & 0xff);
                byte bStatus = bChannel;
                // For example, Lc 0x18 gives 16 data bytes, which is accepted with encryption
                // because 16 is a multiple of 8. Lc below 8, more than 248 data bytes, or
                // enciphered data that is not in whole blocks raises
                // SW_SECURITY_STATUS_NOT_SATISFIED.
                if (sLength < MAC_LENGTH)
                    bStatus = CHANNEL_ERROR;
                sLength -= MAC_LENGTH;
                if (sLength > MAX_DATA_SECURE_CHANNEL)
                    bStatus = CHANNEL_ERROR;
                if ((sSecureLevel & ENC) != 0 && sLength % 8 != 0)
                    bStatus = CHANNEL_ERROR;
                if (bStatus == CHANNEL_ERROR) {
                    CardException exc = new CardException();
                    exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw exc;
                }

                if (sLength != 0 && (sSecureLevel & ENC) != 0) {
                    // oCipher deciphers the data in place with oKeyAuthEnc and the zero IV in one
                    // JCE doFinal, so here the JCE cipher does the CBC chaining.
                    initcipher(oCipher, Cipher.DECRYPT_MODE, 1, oKeyAuthEnc, zeroIv);
                    short sLengthClear = sLength;
                    // Under SCP 02 the plaintext stays at offset 5. Otherwise it starts at 4, so
                    // its first byte takes the Lc position and is read as the clear length a few
                    // lines below.
                    oCipher.doFinal(baBuffer, 5, sLength, baBuffer,
                            SCP_VALUE_02 == getSCP() ? 5 : 4);
                    if (SCP_VALUE_02 == getSCP()) {
                        // Strip the padding up to the 0x80 marker
                        for (short i = 0; baBuffer[(short) (sLength + 4)] != (byte) 0x80
                                && i != 7; i++, sLength--) {
                        }
                        // Walks back from the last deciphered byte, at most seven positions, to
                        // the 0x80 marker. With 11 data bytes at 5..15 and the marker at 16,
                        // sLength drops from 16 to 12, and Lc becomes 11.
                        baBuffer[4] = (byte) (short) (sLength - 1);
                    }
                    sLength = (short) (baBuffer[4] & 0xff);
                    // Move the MAC right behind the clear data
                    copyAPDUToAPDU((short) (sLengthClear + 5),
                            (short) (sLength + 5), MAC_LENGTH, oApduCommand);
                    // For now Lc counts the clear data plus the MAC, e.g. 11 + 8 = 19, and the MAC
                    // check covers the header with that value.
                    baBuffer[4] = (byte) (sLength + MAC_LENGTH);
                }

                // Checks the MAC over the header and clear data (sLength + 5 bytes) with the
                // cipher the SCP selects. Under SCP 02, oMac_scp2 is then restarted and fed the
                // received MAC.
                if (SCP_VALUE_02 == getSCP()) {
                    verifyAndKeepICV(oMac_scp2, baBuffer, (short) (sLength + 5));
                    initcipher(oMac_scp2, Cipher.ENCRYPT_MODE, 2, oKeyMac, zeroIv);
                    oMac_scp2.update(baBuffer, (short) (sLength + 5), 8);
                } else {
                    verifyAndKeepICV(oMac, baBuffer, (short) (sLength + 5));
                }
                // Clearing bit 0x04 and setting Lc to the clear length hand the command on as a
                // plain APDU whose MAC is no longer counted.
                baBuffer[0] &= CLEAR_SECURE_MESSAGING;
                baBuffer[4] = (byte) sLength;
            }
        } catch (RuntimeException runt) {
            // Runtime failures close channel 1, dropping the MAC and encryption keys, before the
            // exception propagates.
            closeSecureChannel(CHANNEL_NB);
            throw runt;
        }
    }

    /**
     * Verifies the external authenticate command: checks P1/P2 and Lc,
     * computes and compares the host cryptogram, verifies the MAC and sets
     * the security level from P1.
     */
    public void verifyExternalAuthenticate(byte bChannel, byte[] oAPDUCommand)
            throws RuntimeException, InvalidKeyException,
            InvalidAlgorithmParameterException, CardException {

        // sSecurityLevel takes P1, the requested level that is ORed with EXTERNAL_DONE on success.
        byte sSecurityLevel = 0;
        des_8bytekey = 0;
        try {

            /* The channel cannot be verified, reset the security */
            isOpen(bChannel, (short) (INIT_UPDATE_DONE));

            byte[] baBuffer = oAPDUCommand;
            sSecurityLevel = baBuffer[2];

            /*
			 * Check that the P1 is correctly set, then check P2 which must be
			 * 0x00.
			 */

            if (((short) (sSecurityLevel & VALID_EXTERNAL_AUTH) != 0)
                    || (sSecurityLevel == INVALID_SECURITY)
                    || (baBuffer[3] != 0x00)) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_INCORRECT_P1P2);
                throw exc;
            }

            /*
			 * If the Lc is different from 16 bytes, system error
			 */

            if (baBuffer[4] != 0x10) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_WRONG_LENGTH);
                throw exc;
            }

            // Clear the logical channel bits of the class byte
            baBuffer[0] &= (byte) ~0x03;

            // Assembles the 16 bytes to sign at 0xE0: getICV restores oCipher's saved state and
            // puts its ICV at 0xE8, then oMac's saved ICV goes to 0xE0. Both need an earlier
            // setICV for those ciphers, and each read zeroes that ICV.
            getICV(oCipher, baBuffer, (short) (OFFSET_RANDOM_ICV + SIZE_RANDOM),
                    (short) (SIZE_RANDOM));
            Cipher resigal = oMac;
            getICV(resigal, baBuffer, (short) OFFSET_RANDOM_ICV,
                    (short) (SIZE_RANDOM));
            // MACs those 16 bytes with oMac and writes the 8-byte result back at 0xE0 as the
            // expected host cryptogram.
            sign(resigal, baBuffer, (short) OFFSET_RANDOM_ICV,
                    (short) (CRYPTOGRAM_LENGTH * 2), baBuffer,
                    (short) OFFSET_RANDOM_ICV);
            // bSCP is set to 2 here for every session, so the test below always selects oMac_scp2
            // for the MAC check.
            bSCP = SCP_VALUE_02;
            if (SCP_VALUE_02 == getSCP()) {
                resigal = oMac_scp2;
            }

            // Resets oMac_scp2's storage to 19 zero bytes, so the MAC starts from a zero ICV. The
            // first argument, 1, reaches Cipher.init as ENCRYPT_MODE.
            initcipher(resigal, MODE_SIGN, MODE_ENCRYPT, oKeyMac, zeroIv);
            // The host cryptogram is the 8 bytes at offset 5 and must equal the computed value.
            if (Util.arrayCompare(baBuffer, (short) (OFFSET_RANDOM_ICV),
                    baBuffer, (short) 5,
                    CRYPTOGRAM_LENGTH) != (short) 0x0000) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_CRYPTOGRAM_NOT_VERIFIED);
                throw exc;
            }

            // Checks the C-MAC over the 5-byte header plus the cryptogram (13 bytes) against bytes
            // 13..20, with the channel bits of the class byte already cleared.
            verifyAndKeepICV(resigal, baBuffer, (short) (5 + CRYPTOGRAM_LENGTH));
            if (SCP_VALUE_02 == getSCP()) {

                // oMac_scp2 is restarted and fed the same 13 bytes through the JCE update.
                initcipher(resigal, MODE_SIGN, MODE_ENCRYPT, oKeyMac, zeroIv);

                resigal.update(baBuffer, 0,
                        (short) (5 + CRYPTOGRAM_LENGTH));

            }

            // Replaces the level and drops INIT_UPDATE_DONE. P1 3 gives 0x23, which
            // getSecurityLevel reports as 0x83; P1 0 gives 0x20, which makes unwrap_final pass
            // commands through.
            sSecureLevel = (short) (sSecurityLevel | EXTERNAL_DONE);

        } catch (RuntimeException runt) {

            closeSecureChannel(CHANNEL_NB);
            throw runt;
        }

    }

    /**
     * Wrapping is not performed; the length is returned unchanged.
     *
     * @param sLength The length of the original data.
     * @return The given length.
     */
    public short wrap(byte[] baBuffer, short sOffset, short sLength)
            throws ArrayIndexOutOfBoundsException {
        // Responses get no MAC or encryption; the caller's length is the response length.
        return sLength;
    }

    public short unwrap_check(byte[] oApdubuffer, byte channel)
            throws RuntimeException, CardException {

        try {

            // For example, a session level of 0x21 maps to C_MAC | AUTHENTICATED = 0x81.
            byte bAppLevel = getSecurityLevel();
            // bAppLevel 0 means none of the MAC, ENC or EXTERNAL_DONE bits are set. Here plain
            // commands pass. A secure messaging command passes unchecked only on a session with no
            // level before closeSecureChannel(byte) has run; with some other level it is refused.
            if (bAppLevel == 0x00 && this.sSecureLevel != INIT_UPDATE_DONE) {

                if ((oApdubuffer[0] & 0x04) != 0) {

                    if (this.sSecureLevel == NO_SECURITY_LEVEL) {

                        if (bSessionReset == (byte) 0x00) {
                            return 0;
                        }

                    } else {
                        CardException exc = new CardException();
                        exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
                        throw exc;
                    }
                } else {
                    return 0;
                }

            } else {
                // Covers sessions with a level bit, and a session at exactly INIT_UPDATE_DONE. A
                // plain command is allowed only at level 0x80, which means authenticated with P1
                // 0.
                if ((oApdubuffer[0] & 0x04) == 0) {

                    if (bAppLevel != AUTHENTICATED) {
                        CardException exc = new CardException();
                        exc.setErrorCode(exc.SW_CONDITIONS_NOT_SATISFIED);
                        throw exc;
                    }

                    return 0;
                }
                // A secure messaging command on a session authenticated without MAC is refused.
                // Otherwise it must arrive on channel 1, and 1 is returned so it gets unwrapped.
                if (bAppLevel == AUTHENTICATED) {
                    CardException exc = new CardException();
                    exc.setErrorCode(exc.SW_CONDITIONS_NOT_SATISFIED);
                    throw exc;
                } else {

                    if (channel != this.CHANNEL_NB) {
                        CardException exc = new CardException();
                        exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
                        throw exc;
                    }

                }

            }

        } catch (Exception e) {
            // closeSecureChannel(byte) itself calls isOpen with 0x30, and when neither
            // INIT_UPDATE_DONE nor EXTERNAL_DONE is set it throws its own exception in place of e.
            closeSecureChannel(this.CHANNEL_NB);
            throw e;
        }

        return 1;
    }

    /**
     * Unwraps the APDU if the check allows it; errors during unwrapping are
     * reported as a {@link CardException}.
     */
    public void unwrap(byte bChannel, byte[] oApduCommand)
            throws RuntimeException, CardException {
        byte[] baBuffer = oApduCommand;
        // Failures other than CardException inside unwrap_final, such as JCE or index errors, are
        // reported as SW_SECURITY_STATUS_NOT_SATISFIED.
        if (unwrap_check(baBuffer, bChannel) != 0) {
            try {
                unwrap_final(bChannel, oApduCommand);
            } catch (CardException e) {
                throw e;
            } catch (Exception e) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
                throw exc;
            }
        }
    }

    /**
     * Unwraps the APDU on the current channel if the check requires it; errors
     * during unwrapping are reported as a {@link CardException}.
     *
     * @return <code>0</code> for APDUs from the cloud, otherwise the APDU
     *         length after unwrapping.
     */
    public short unwrap(byte[] oApdu, short offset, short length)
            throws RuntimeException, CardException {

        // offset and the incoming length are not read. The APDU is taken from index 0 on channel
        // 1, and the result is the header plus the new Lc, e.g. 5 + 11 = 16.
        if (this.isComeFromCloud == false) {
            byte[] oDataIn = oApdu;
            byte bChannel = this.CHANNEL_NB;

            if (unwrap_check(oDataIn, bChannel) != 0) {
                try {
                    unwrap_final(bChannel, oDataIn);
                } catch (CardException e) {
                    throw e;
                } catch (Exception e) {
                    CardException exc = new CardException();
                    exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw exc;
                }
            }
            length = (short) ((oApdu[4] & 0xff) + 5);
        } else {
            length = 0;
        }
        return length;

    }

    /**
     * Verifies the MAC following the data in the APDU; the logical channel
     * bits of the class byte are ignored for the computation.
     */
    public void verifyAndKeepICV(Cipher ciphercbc, byte[] baBuffer, short length)
            throws RuntimeException, CardException {

        // The MAC is computed with the class byte's channel bits cleared, and the byte is restored
        // afterwards.
        byte bSaved = baBuffer[0];
        baBuffer[0] &= (byte) ~0x03;

        // STILL_CALL makes update pad the data, flush the last block and save the result as the
        // ICV. That value remains in storage_buffer after the comparison.
        update(ciphercbc, baBuffer, (short) 0, length, STILL_CALL);
        baBuffer[0] = bSaved;

        // The 8 bytes right after the MACed data must equal the computed value; in unwrap_final,
        // length is 5 plus the clear length.
        if (compareToICV(baBuffer, (short) (length), (short) 8) != 0) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw exc;
        }

    }

    /**
     * Deciphers the data in place with the KEK once the channel is
     * authenticated.
     *
     * @param oApdu   The buffer containing the data to be deciphered.
     * @param sOff    The offset of the data within the buffer.
     * @param sLength The length of the data, a multiple of 8.
     * @return <code>0</code>
     */
    public synchronized short decryptData(byte[] oApdu, short sOff,
                                          short sLength) throws CardException {

        Cipher oDecipher;
        /* Verify the authenticated state */
        if ((this.sSecureLevel & EXTERNAL_DONE) == (short) 0x00) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_CONDITIONS_NOT_SATISFIED);
            throw exc;
        }

        if ((sLength % 8) != 0) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_WRONG_LENGTH);
            throw exc;
        }

        // getCipher resets storage_buffer to an empty 11-byte array and the tag to 5, whose low
        // bits mean no padding, so doFinalECB starts with no buffered bytes. Under SCP 02 the
        // cipher is set up again with oKeyKek.
        oDecipher = getCipher(oKEK, MODE_DECRYPT);
        if (getSCP() == SCP_VALUE_02)
            oDecipher = getCipher(oKeyKek, MODE_DECRYPT);
        // Deciphers in place block by block. sLength has already been checked to be a multiple of
        // 8; for example, 16 bytes give two blocks.
        doFinalECB(oDecipher, oApdu, sOff, sLength, oApdu, sOff);

        return 0;
    }

    public synchronized short encryptData(byte[] oApdu, short sOff,
                                          short sLength) throws ShortBufferException,
            IllegalBlockSizeException, BadPaddingException, CardException {

        Cipher oDecipher;

        /* Verify the authenticated state */
        if ((this.sSecureLevel & EXTERNAL_DONE) == (short) 0x00) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw exc;
        }

        // Unlike decryptData, this uses oCipher in Cipher.ENCRYPT_MODE and a single JCE doFinal
        // over the whole range, so the JCE CBC mode chains the blocks from the zero IV. NoPadding
        // needs sLength in whole blocks, and the count of bytes written is returned.
        oDecipher = getCipher_SCP2(oKEK, MODE_ENCRYPT);
        if (getSCP() == SCP_VALUE_02)
            oDecipher = getCipher_SCP2(oKeyKek, MODE_ENCRYPT);
        short sDecipheredLength = (short) oDecipher.doFinal(oApdu, sOff,
                sLength, oApdu, sOff);

        return sDecipheredLength;
    }

    public void resetSecurity() {
        try {
            // closeSecureChannel() acts only when INIT_UPDATE_DONE or EXTERNAL_DONE is set.
            this.closeSecureChannel();
        } catch (Exception oExc) {
        }
    }

    /**
     * This method returns the current application secure level. In this case,
     * it's the same level as the session's one.
     *
     * @return The current application session level.
     */
    public byte getSecurityLevel() {
        // For example, session level 0x23 gives C_MAC | C_DECRYPTION | AUTHENTICATED = 0x83, and
        // level 0x10 alone gives 0.
        byte bLevel = NO_SECURITY_LEVEL;

        if ((this.sSecureLevel & MAC) != (short) 0x0000) {
            bLevel |= (byte) C_MAC;
        }
        if ((this.sSecureLevel & ENC) != (short) 0x00) {
            bLevel |= (byte) C_DECRYPTION;
        }

        if ((this.sSecureLevel & EXTERNAL_DONE) != (short) 0x0000) {
            bLevel |= AUTHENTICATED;
        }

        return bLevel;
    }

    public byte getSCP() {

        // bSCP is static, so every session sees the same value.
        return bSCP;
    }

    /**
     * Returns {@link #oCipher} initialized with the given key.
     *
     * @param algokey
     * @param androidcipher the mode stored in the storage buffer
     * @return the initialized cipher
     */
    public Cipher getCipher_SCP2(Key algokey, byte androidcipher)
            throws CardException {
        Cipher cipher;

        // Always the shared oCipher, set to Cipher.ENCRYPT_MODE with the zero IV; androidcipher is
        // stored as the mode byte.
        cipher = oCipher;
        initcipher(cipher, Cipher.ENCRYPT_MODE, androidcipher,
                algokey, zeroIv);

        return cipher;
    }

    /**
     * Computes the session key from the derivation data of the buffer into
     * the KEK area and sets it.
     *
     * @param oKey     The key used for the derivation.
     * @param oSession The session key template.
     * @param baBuffer The buffer holding the derivation data.
     * @return The derived session key.
     */
    public Key setSessionKey_SCP2(Key oKey, Key oSession, byte[] baBuffer)
            throws CardException {

        try {
            // 得到加密对象
            Cipher oDecipher = getCipher_SCP2(oKey, MODE_ENCRYPT);
            // Enciphers the 16 derivation bytes at 0x21 into 0xF0 with the hand-chained doFinal:
            // two blocks, the first XORed with zero and the second with the first result. Any
            // failure is reported as SW_REF_DATA_NOT_FOUND.
            doFinal(oDecipher, baBuffer, (short) OFFSET_RANDOM_SESSION_KEY,
                    (short) KEY_LENGTH, baBuffer, (short) OFFSET_KEK);
        } catch (Exception e) {
            CardException exc = new CardException();
            exc.setErrorCode(exc.SW_REF_DATA_NOT_FOUND);
            throw exc;
        }

        // Loads those bytes as a K1|K2|K1 key with oSession's algorithm; the caller must store the
        // returned Key.
        return setKey(oSession, baBuffer, (short) OFFSET_KEK,
                (short) KEY_LENGTH);
    }


    /**
     * Sets up one of the shared ciphers, picked by reference. It records the cipher's two tag
     * bytes in transformation and getformation, replaces storage_buffer with a new zeroed array so
     * the stored count and ICV start at 0, writes the mode byte, then adapts the key and calls
     * Cipher.init with mod. A cipher not listed keeps the current tags and storage_buffer.
     */
    public void initcipher(Cipher ci, int mod, int m, Key key,
                           AlgorithmParameterSpec params) throws CardException {
        byte[] getfor;
        if (ci == oDerivation
                || ci == (ALG.cipherDES)) {
            transformation[1] = 5;
            transformation[0] = 5;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0,
                    transformation.length);
            getformation.put("oDerivation", getfor);
            // 11 bytes cover the count, one block and the mode byte but leave no ICV slot; that is
            // enough for doFinalECB.
            storage_buffer = new byte[11];
            initstorage_buffer(key, m);

        } else if (ci == oCipher) {
            transformation[1] = 1;
            transformation[0] = 1;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("oCipher", getfor);
            storage_buffer = new byte[19];
            Util.arrayFillNonAtomic(storage_buffer, (short) 11, (short) 8,
                    (byte) 0);
            initstorage_buffer(key, m);

        } else if (ci == oMac) {
            transformation[1] = 6;
            transformation[0] = 3;

            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0,
                    transformation.length);
            getformation.put("oMac", getfor);
            storage_buffer = new byte[19];
            Util.arrayFillNonAtomic(storage_buffer, (short) 11, (short) 8,
                    (byte) 0);
            // The MAC ciphers always store Cipher.DECRYPT_MODE as their mode byte, whatever m is.
            initstorage_buffer(key, Cipher.DECRYPT_MODE);


        } else if (ci == oMac_scp2) {
            transformation[1] = 20;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0,
                    transformation.length);
            getformation.put("oMac_scp2", getfor);
            storage_buffer = new byte[19];
            initstorage_buffer(key, Cipher.DECRYPT_MODE);

        } else if (ci == ALG.MACcalculate) {
            transformation[1] = 20;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;

            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0,
                    transformation.length);
            getformation.put("MACcalculate", getfor);
            storage_buffer = new byte[19];
            initstorage_buffer(key, Cipher.DECRYPT_MODE);


        }

        // This is a prefix test. A DESede key on the DES cipher oMac_scp2 is converted, but a key
        // named DES also matches a DESede transformation and is passed on unchanged. When no
        // conversion happens, keyvalue keeps what an earlier key load left.
        if (!ci.getAlgorithm().startsWith(key.getAlgorithm())) {
            key = setcipherKey(ci, key);
        }
        // Without params the cipher is initialised without a parameter spec. An invalid key in
        // either branch becomes SW_WRONG_DATA.
        if (params == null) {
            try {
                ci.init(mod, key);
            } catch (InvalidKeyException e) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_WRONG_DATA);
                throw exc;
            }
        } else {
            try {
                ci.init(mod, key, params);
            } catch (InvalidKeyException e) {
                CardException exc = new CardException();
                exc.setErrorCode(exc.SW_WRONG_DATA);
                throw exc;
            } catch (InvalidAlgorithmParameterException e) {
            }
        }
    }


    /**
     * Sets up the cipher as initcipher does, with androidcipher as the Cipher.init mode and
     * encrytMode as the stored mode byte. It then overwrites the ICV with bLen bytes from bArray,
     * so a MAC starts from that value.
     */
    public void init(Cipher ci, Key theKey, int androidcipher, int encrytMode,
                     byte[] bArray, short bOff, short bLen) throws CardException {
        initcipher(ci, androidcipher, encrytMode, theKey, zeroIv);
        Util.arrayCopyNonAtomic(bArray, bOff, storage_buffer, (short) 11, bLen);
    }

    /**
     * theKey is not read. Clearing the count makes the next update start with an empty block.
     */
    public void initstorage_buffer(Key theKey, int theMode) {
        storage_buffer[0] = (byte) 0;
        storage_buffer[MODE_OFFSET] = (byte) theMode;
    }

    /**
     * Shorthand that passes STILL_CALL, so update pads and flushes the data as one complete MAC.
     */
    public void update(Cipher ci, byte[] inBuff, short inOffset, short inLength)
            throws CardException {
        update(ci, inBuff, inOffset, inLength, (byte) 0);
    }

    public void update(Cipher ci, int x, byte[] inBuff, short inOffset,
                       short inLength) throws CardException {
        update(ci, x, inBuff, inOffset, inLength, (byte) 0);
    }


    /**
     * Hashes length bytes into a buffer of max(length, digest size) bytes and copies it to
     * outBuff, cut to fit. For example, SHA-1 over 64 bytes fills 20 digest bytes followed by 44
     * zeros. Returns the input length, not the digest size.
     */
    public short doFinal(MessageDigest mes, byte[] inBuff, short inOffset,
                         short length, byte[] outBuff, short outOffset) {
        byte[] Buff = new byte[Math.max(length, mes.getDigestLength())];
        // Any algorithm name containing SHA goes to sha1Engine; every other name goes to
        // md5Engine.
        if (mes.getAlgorithm().contains("SHA")) {
            sha1Engine(mes, Buff, (short) 0, inBuff, inOffset, length,
                    (short) 1);
        } else {
            md5Engine(mes, Buff, (short) 0, inBuff, inOffset, length, (short) 1);
        }
        // When the buffer would reach or pass the end of outBuff, only outBuff.length - outOffset
        // bytes are copied.
        if (Buff.length + outOffset < outBuff.length) {

            System.arraycopy(Buff, 0, outBuff, outOffset, Buff.length);
        } else {
            System.arraycopy(Buff, 0, outBuff, outOffset, outBuff.length
                    - outOffset);

        }
        return length;
    }

    /**
     * Feeds the data slice and writes the digest at offset 0 of state, regardless of stOfs; digest
     * also resets sha for its next use.
     */
    public void sha1Engine(MessageDigest sha, byte[] state, short stOfs,
                           byte[] data, short offset, short length, short lastBlock) {

        try {
            byte[] temp = new byte[length];
            System.arraycopy(data, offset, temp, 0, length);
            sha.update(temp);
            sha.digest(state, 0, state.length);

        } catch (Exception e) {
        }
    }

    /**
     * Unlike sha1Engine, writes the digest starting at stOfs.
     */
    void md5Engine(MessageDigest md, byte[] state, short stOfs, byte[] data,
                   short offset, short length, short lastBlock) {
        try {
            md.update(data, offset, length);
            md.digest(state, stOfs, state.length - stOfs);
        } catch (DigestException e) {
        }
    }

    /**
     * Appends the input to message behind a two-byte length. For example, 10 bytes followed by 5
     * bytes leave message 17 bytes long with a stored length of 15. Nothing is computed, 0 is
     * returned, and outBuff is not written.
     */
    public short rsaupdate(byte[] inBuff, short inOffset, short inLength,
                           byte[] outBuff, short outOffset)
            throws MediaCodec.CryptoException {
        short messageSize = 0;
        if (inLength != 0) {
            if (message == null) {
				/*
				 * the stored message length is a short (encoded over 2 bytes in
				 * the message buffer)
				 */
                message = new byte[(short) 2];
            } else {
                messageSize = Session.GetShort(message, (short) 0);
            }
            message = Arrays.copyOf(message, messageSize + 2 + inLength);
			/*
			 * Copy the extra text at the end of the message after the stored
			 * length.
			 */
            Util.arrayCopy(inBuff, inOffset, message, (short) (messageSize + 2),
                    inLength);
			/* Store the new message length. */
            Session.SetShort(message, (short) 0, (short) (messageSize + inLength));
        }
        return (short) 0;
    }

    public static short GetShort(byte[] key, short KeyOffset) {
        short value = Util.getShort(key, KeyOffset);
        return value;
    }

    public static void SetShort(byte[] key, short KeyOffset, short value) {
        byte[] shortvalue = HandleData.shortToByteArray(value);
        // Writes only when the bytes from shortToByteArray fit after KeyOffset; otherwise key is
        // left unchanged.
        if (key.length - KeyOffset >= shortvalue.length) {
            System.arraycopy(shortvalue, 0, key, KeyOffset, shortvalue.length);
        }
    }

    /**
     * Runs one RSA operation, either on the buffered message plus this input or on this input
     * alone. It checks the length against ciphrsa.getBlockSize() and clears the buffered length
     * after success.
     */
    public short RSAdoFinal(Cipher ciphrsa, byte[] input, short inOffset,
                            short inLength, byte[] output, short outOffset)
            throws CardException {
        short keySize = (short) ciphrsa.getBlockSize();
        // A non-empty buffer takes the final part, then becomes the input, read from offset 2.
        if (message != null && GetShort(message, (short) 0) != 0) {
			/* Process the last part */
            rsaupdate(input, inOffset, inLength, output, outOffset);
            input = message;
            inLength = (short) Session.GetShort(message, (short) 0);
            inOffset = 2;
        } else if (transformation[0] == ALG_RSA_NOPAD && inLength == 0) {
            CardException error = new CardException();
            error.setErrorCode(error.otherError);
            throw error;
        }
        // Without an earlier initcipher, the mode byte defaults to MODE_ENCRYPT, the private-key
        // direction in ComputeRSA.
        if (storage_buffer == null) {
            storage_buffer = new byte[19];
            storage_buffer[MODE_OFFSET] = (byte) MODE_ENCRYPT;
        }
        if ((transformation[0] == ALG_RSA_PKCS1)
                && (storage_buffer[MODE_OFFSET] == (byte) MODE_ENCRYPT)) {
            // Message must leave room for the PKCS#1 padding
            if (inLength == (byte) 0x00) { // OK, see spec : Empty message must
				/* be signed */
                return 0;
            }
            // keySize - inLength - 3 must be at least 8, so with a 128-byte block inLength may be
            // at most 117 (128 - 117 - 3 = 8).
            if ((short) (keySize - inLength - 3) < (byte) 8) { // Impossible in
				/* PKCS#1 */
                CardException error = new CardException();
                error.setErrorCode(error.otherError);
                throw error;
            }
        } else { // Actual message =inLength bytes
            // Every other case must supply exactly one block.
            if (inLength != keySize) {
                CardException error = new CardException();
                error.setErrorCode(error.otherError);
                throw error;
            }
        }
        try {
            keySize = ComputeRSA(
                    ciphrsa,
                    input,
                    inOffset,
                    inLength,
                    output,
                    outOffset,
                    (byte) 2,
                    Util.makeShort(storage_buffer[MODE_OFFSET],
                            transformation[0]));
        } catch (MediaCodec.CryptoException e) {
            CardException error = new CardException();
            error.setErrorCode(error.otherError);
            throw error;
        }
        // Only the stored length is zeroed; the array stays allocated, and rsaupdate grows it
        // again from that length.
        if (message != null) {
            Session.SetShort(message, (short) 0, (short) 0);
        }
        return keySize;
    }

    /**
     * A mode byte of MODE_ENCRYPT re-initialises ciphrsa with the private key from initPriKeySpec;
     * any other value uses the public key from initPubKeySpec. Without a spec the cipher keeps its
     * current init. A failing doFinal raises the status bytes 0x69 0x77, and the block size is
     * returned.
     */
    short ComputeRSA(Cipher ciphrsa, byte[] input, short inOff, short inLength,
                     byte[] output, short outoff, byte caller, short modeAndAlgo)
            throws CardException {
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }
        if (storage_buffer[MODE_OFFSET] == (byte) MODE_ENCRYPT) {
            if (initPriKeySpec != null) {
                try {
                    PrivateKey pri = keyFactory.generatePrivate(initPriKeySpec);
                    ciphrsa.init(Cipher.ENCRYPT_MODE, pri);
                } catch (InvalidKeySpecException | InvalidKeyException e) {
                    // 私钥设置存在异常
                }

            }
            try {
                ciphrsa.doFinal(input, inOff, inLength, output, outoff);
            } catch (Exception e) {
                CardException error = new CardException();
                error.setErrorCode(new byte[]{(byte) 0x69, (byte) 0x77});
                throw error;
            }

        } else {
            if (initPubKeySpec != null) {
                PublicKey crtkey = null;
                try {
                    crtkey = keyFactory.generatePublic(initPubKeySpec);
                } catch (InvalidKeySpecException e) {
                    // 获取公钥对象出现异常
                }
                try {
                    ciphrsa.init(Cipher.DECRYPT_MODE, crtkey);
                } catch (InvalidKeyException e) {
                }
            }
            try {
                ciphrsa.doFinal(input, inOff, inLength, output, outoff);
            } catch (Exception e) {
                CardException error = new CardException();
                error.setErrorCode(new byte[]{(byte) 0x69, (byte) 0x77});
                throw error;
            }

        }
        return (short) ciphrsa.getBlockSize();
    }

    public void RSAinit(Cipher ciphrsa, int mod, Key theKey) {
        try {
            ciphrsa.init(mod, theKey);
        } catch (InvalidKeyException e) {
        }
    }

    /**
     * Reads length bytes at off from each of the five arrays and parses P, Q and QINV through hex
     * strings as non-negative numbers. The exponent comes from ee, or 0x010001 when ee is null.
     */
    public RSAPrivateCrtKey setCRTparam(RSAPrivateCrtKey pct, byte[] pp,
                                        byte[] qq, byte[] dpp, byte[] dqq, byte[] qinv, short off,
                                        short length, byte[] ee) {

        byte[] P = new byte[length];
        System.arraycopy(pp, off, P, 0, length);
        byte[] Q = new byte[length];
        System.arraycopy(qq, off, Q, 0, length);


        byte[] DP = new byte[length];
        System.arraycopy(dpp, off, DP, 0, length);


        byte[] DQ = new byte[length];
        System.arraycopy(dqq, off, DQ, 0, length);

        byte[] QINV = new byte[length];
        System.arraycopy(qinv, off, QINV, 0, length);

        String bigP = HandleData.bytesToHexString1(P);
        String bigQ = HandleData.bytesToHexString1(Q);
        BigInteger p = new BigInteger(bigP, 16); // 素数P
        BigInteger q = new BigInteger(bigQ, 16); // 素数Q
        BigInteger e;
        if (ee != null) {
            e = new BigInteger(HandleData.bytesToHexString1(ee), 16);
        } else {
            e = new BigInteger("010001", 16);
        }

        BigInteger n = p.multiply(q); // n=pq
        // Raise e by 2 until it is coprime with p-1 and q-1
        while(true) {
        	if(((p.subtract(BigInteger.ONE)).gcd(e)).equals(BigInteger.ONE)) {
        		if(((q.subtract(BigInteger.ONE)).gcd(e)).equals(BigInteger.ONE)) {
        			break;
        		}
        	}
        	// For example, e = 3 with p - 1 = 6 and q - 1 = 10 moves on to 5 (5 divides 10), then
        	// to 7, whose gcd with both is 1. This keeps modInverse below from failing.
        	e = e.add(BigInteger.ONE).add(BigInteger.ONE);
        }
        // dp and dq are reduced from d, while the coefficient u is taken from QINV as supplied.
        BigInteger d = e.modInverse(((p.subtract(BigInteger.ONE))
                .multiply(q.subtract(BigInteger.ONE))));
        BigInteger dp = d.mod(p.subtract(BigInteger.ONE));

        BigInteger dq = d.mod(q.subtract(BigInteger.ONE));
        String bigQINV = HandleData.bytesToHexString1(QINV);
		BigInteger u = new BigInteger(bigQINV,16);

        // Non-CRT specs kept for ComputeRSA; an e raised by the loop goes into both.
        this.initPubKeySpec = new RSAPublicKeySpec(n, e);
        this.initPriKeySpec = new RSAPrivateKeySpec(n, d);
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (Exception e1) {
        }

        try {
            // If the spec is rejected, the pct argument is returned as passed.
            pct = (RSAPrivateCrtKey) keyFactory
                    .generatePrivate(new RSAPrivateCrtKeySpec(n, e, d, p, q, dp,
                            dq, u));
        } catch (InvalidKeySpecException e1) {
            // 试图构建RSACRT私钥抛出异常
        }

        return pct;
    }

    public void initCRTParam(Cipher ciphrsa, int mod, RSAPrivateCrtKey pct) {
        try {

            ciphrsa.init(mod, pct);
        } catch (InvalidKeyException e) {
        }
    }


    /**
     * Parses the modulus and exponent bytes as hex numbers and returns an RSAPrivateKey built from
     * them. The local initPubKeySpec shadows the field, which stays as it was, and a rejected spec
     * returns RSAKey as passed.
     */
    public RSAPrivateKey setCRTPublicKey(RSAPrivateKey RSAKey, byte[] m, int off, int mlen, byte[] e, int eoff, int elen) {

        byte[] N = new byte[mlen];
        byte[] D = new byte[elen];
        System.arraycopy(m, off, N, 0, mlen);
        System.arraycopy(e, eoff, D, 0, elen);

        String bigm = HandleData.bytesToHexString1(N);
        String bige = HandleData.bytesToHexString1(D);
        BigInteger mm = new BigInteger(bigm, 16);
        BigInteger ee = new BigInteger(bige, 16);

        RSAPrivateKeySpec initPubKeySpec = new RSAPrivateKeySpec(mm, ee);
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (Exception e1) {
        }
        try {
            RSAKey = (RSAPrivateKey) keyFactory.generatePrivate(initPubKeySpec);
        } catch (InvalidKeySpecException e1) {
        }

        return RSAKey;

    }


    public void initCRTPubKey(Cipher ciphrsa, int mod, Key pubKey) {
        try {

            ciphrsa.init(mod, pubKey);
        } catch (InvalidKeyException e) {
        }
    }

    /**
     * Hand-chained CBC over inLength bytes, written to outBuff. Each block is XORed with the
     * chaining value at 10..17, enciphered by loopDesEngine into outBuff, and the output is copied
     * back as the next chaining value. storage_buffer is zeroed first, so chaining starts from
     * zero and the mode byte is cleared.
     */
    public short doFinal(Cipher ciphercbc, byte[] inBuff, short inOffset,
                         short inLength, byte[] outBuff, short outOffset) {
        short nb = 0;
        Arrays.fill(storage_buffer, (byte) 0);
        while (inLength > 0) {
            short stored_data = this.storage_buffer[0];

            if (stored_data != 8) {
                short length_to_copy = (short) (8 - stored_data);
                if (inLength <= length_to_copy)
                    length_to_copy = inLength;
                Util.arrayCopyNonAtomic(inBuff, inOffset, storage_buffer,
                        (short) (stored_data + 1), length_to_copy);
                for (byte cnt = 0; cnt < 8; cnt++) {
                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + 10];
                }
                inLength -= length_to_copy;
                inOffset += length_to_copy;
                this.storage_buffer[0] += length_to_copy;
            }

            // A full block with more input after it is enciphered now and the output offset
            // advances by 8; the last block waits for the flush.
            if (inLength != 0) {
                this.storage_buffer[0] = 0;
                nb = (short) (nb + loopDesEngine(ciphercbc, this.storage_buffer,
                        (short) 1, (short) 8, (byte) 0, outBuff, outOffset));
                Util.arrayCopyNonAtomic(outBuff, outOffset, this.storage_buffer,
                        (short) 10, (short) 8);
                outOffset += 8;
            } else
                break;
        }

        // The final flush applies the padding chosen by transformation[0]. With oCipher's tag 1
        // (no padding) and 16 input bytes, it enciphers the second block, giving nb = 16.
        byte tmp = this.storage_buffer[0];
        this.storage_buffer[0] = 0;
        nb = (short) (nb + loopDesEngine(ciphercbc, storage_buffer, (short) 1,
                tmp, (byte) LAST_CALL, outBuff, outOffset));

        return nb;
    }

    /**
     * Like doFinal, but without the XOR: each 8-byte block is enciphered on its own. It relies on
     * storage_buffer[0] being 0 on entry, as initcipher leaves it.
     */
    public short doFinalECB(Cipher cipher, byte[] inBuff, short inOffset,
                            short inLength, byte[] outBuff, short outOffset) {
        short nb = 0;
        while (inLength > 0) {
            // check if we didn't store all the block data
            short stored_data = this.storage_buffer[0];

            if (stored_data != 8) {
                short length_to_copy = (short) (8 - stored_data);
                if (inLength <= length_to_copy)
                    length_to_copy = inLength;
                Util.arrayCopyNonAtomic(inBuff, inOffset, storage_buffer,
                        (short) (stored_data + 1), length_to_copy);
                inLength -= length_to_copy;
                inOffset += length_to_copy;
                this.storage_buffer[0] += length_to_copy;
            }

            // We haven't processed all bytes yet. So we need to continue the
            // DES operation
            if (inLength != 0) {
                this.storage_buffer[0] = 0;
                nb = (short) (nb + loopDesEngineECB(cipher, this.storage_buffer,
                        (short) 1, (short) 8, (byte) 0, outBuff, outOffset));
                outOffset += 8;
            } else
                break;
        }

        byte tmp = this.storage_buffer[0];
        this.storage_buffer[0] = 0;
        nb = (short) (nb + loopDesEngineECB(cipher, storage_buffer, (short) 1,
                tmp, (byte) LAST_CALL, outBuff, outOffset));


        return nb;
    }

    protected short loopDesEngineECB(Cipher cipher, byte[] inBuff,
                                     short inOffset, short inLength, byte lastCall, byte[] outBuff,
                                     short outOffset) {

        // Common variables
        byte[] keyBufs = new byte[24];
        // The padding type comes from the low two bits of the tag; tag 5 from getCipher gives
        // ALGO_NOPAD, so decryptData never pads.
        byte paddingType = (byte) (transformation[0] & 0x03);
        byte[] tempRam = new byte[264];

        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);
        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0],
                inLength);

        short s = (short) (storage_buffer[0] + inLength);
        byte padding_length;
        // Padding is added only on the final call: M1 appends 0x00 and M2 appends 0x80, then zeros
        // follow, and padding_length counts the rest of the block. For example, M1 with s = 5
        // gives 7 - (4 & 7) = 3, and M2 with s = 5 gives 8 - 5 = 3.
        if (paddingType != ALGO_NOPAD && (lastCall & LAST_CALL) == LAST_CALL) {
            if (paddingType == ALGO_M1) {
                if (s == 0) {
                    padding_length = 8; // No Doubt
                } else {
                    padding_length = (byte) (7 - ((byte) ((byte) s - 1) & 0x07));
                }
            } else {
                padding_length = (byte) (8 - ((byte) s & 0x07));
            }

            if (paddingType == ALGO_M1) {
                tempRam[s] = (byte) 0x00;
            } else {
                tempRam[s] = (byte) 0x80;
            }
            s += 1;
            for (short i = s; i < tempRam.length; i++) {
                tempRam[i] = (byte) 0x00;
            }
        } else {
            padding_length = 0;
        }

        // Number of passes; for example, s = 8 without padding gives one. Each pass enciphers all
        // s bytes in a single doFinal.
        byte nbturn = (byte) ((s + padding_length) >> 3);

        while (nbturn != 0) {
            nbturn--;
            // A keyinfo of 8, 16 or 24 runs the cipher as initialised.
            byte keyLen = (byte) keyinfo;
            byte[] tempBuf = new byte[s];
            System.arraycopy(tempRam, 0, tempBuf, 0, s);
            if (keyLen == 8) {
                byte[] keydes = new byte[8];
                System.arraycopy(keyBufs, 1, keydes, 0, 8);

                try {
                    tempBuf = cipher.doFinal(tempBuf);

                } catch (Exception e) {
                }

            } else if (keyLen == 16 || keyLen == 24) {

                try {
                    tempBuf = cipher.doFinal(tempBuf);
                } catch (IllegalBlockSizeException
                        | BadPaddingException e) {
                }

            }
            System.arraycopy(tempBuf, 0, outBuff, outOffset, s);

        }
        return s;
    }

    /**
     * Same padding as loopDesEngineECB, but the key size comes from the cipher name (DESede means
     * 24, otherwise 8) rather than from keyinfo, and both branches run the cipher as initialised.
     */
    protected short loopDesEngine(Cipher ciphercbc, byte[] inBuff,
                                  short inOffset, short inLength, byte lastCall, byte[] outBuff,
                                  short outOffset) {

        byte paddingType = (byte) (transformation[0] & 0x03);
        byte nbturn;
        // Common variables
        byte[] tempRam = new byte[264];

        byte padding_length;
        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);
        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0],
                inLength);

        short s = (short) (storage_buffer[0] + inLength);
        if (paddingType != ALGO_NOPAD && (lastCall & LAST_CALL) == LAST_CALL) {
            if (paddingType == ALGO_M1) {
                if (s == 0) {
                    padding_length = 8; // No Doubt
                } else {
                    padding_length = (byte) (7 - ((byte) ((byte) s - 1) & 0x07));
                }
            } else {
                padding_length = (byte) (8 - ((byte) s & 0x07));
            }

            if (paddingType == ALGO_M1) {
                tempRam[s] = (byte) 0x00;
            } else {
                tempRam[s] = (byte) 0x80;
            }
            s += 1;
            for (short i = s; i < tempRam.length; i++) {
                tempRam[i] = (byte) 0x00;
            }
        } else {
            padding_length = 0;
        }

        nbturn = (byte) ((s + padding_length) >> 3);
        while (nbturn != 0) {
            nbturn--;
            byte keyLen;
            if (ciphercbc.getAlgorithm().contains(ALGORITHMARRAY[2].substring(0, 6)))
                keyLen = 24;
            else
                keyLen = 8;

            byte[] tempBuf = new byte[s];
            System.arraycopy(tempRam, 0, tempBuf, 0, s);
            if (keyLen == 8) {

                try {
                    tempBuf = ciphercbc.doFinal(tempBuf);
                } catch (Exception e) {
                }

            } else if (keyLen == 24) {
                try {
                    tempBuf = ciphercbc.doFinal(tempBuf);
                } catch (IllegalBlockSizeException
                        | BadPaddingException e) {
                }
            }

            // The enciphered bytes go to outBuff at outOffset, where doFinal reads them back as
            // the next chaining value.
            System.arraycopy(tempBuf, 0, outBuff, outOffset, s);
        }

        return s;
    }

    /**
     * This method compares return the result of the comparaison of the specifed
     * amount of data from the given buffer at the given offset and the ICV
     * value in {@link #storage_buffer} at {@link #ICV_OFFSET}. This means that
     * if the result of this method is equal to zero, the ICV equals to the one
     * specified in the given bufer.
     *
     * @param baBuffer The buffer to be compared with the ICV.
     * @param offset   The offset in the buffer to the compared data.
     * @param length   The length of data to be compared.
     * @return <code>0</code> if everything is equal, otherwise, it the
     *         difference of the first byte that is unequal.
     */
    public short compareToICV(byte[] baBuffer, short offset, short length) {
        return Util.arrayCompare(baBuffer, offset, this.storage_buffer,
                (short) ICV_OFFSET, length);
    }

    /**
     * This method changes the value of the ICV to the new given value. The new
     * value is taken at the specified offset within the buffer and will feet
     * the exact ICV length.
     * <p>
     * The stored_data is not changed.
     *
     * @param baBuffer The buffer that contains the new ICV bytes.
     * @param offset   The offset of the new ICV into baBuffer.
     */
    public void setICV(byte[] baBuffer, short offset) {
        Util.arrayCopyNonAtomic(baBuffer, offset, this.storage_buffer,
                (short) ICV_OFFSET, (short) 8);
    }


    /**
     * This method changes the value of the ICV to the new given value and
     * saves the storage buffer of the given cipher.
     * <p>
     * The stored_data is not changed.
     *
     * @param ciphercbc
     * @param baBuffer The buffer that contains the new ICV bytes.
     * @param offset   The offset of the new ICV into baBuffer.
     */
    public void setICV(Cipher ciphercbc, byte[] baBuffer, short offset) {
        Util.arrayCopyNonAtomic(baBuffer, offset, this.storage_buffer,
                (short) ICV_OFFSET, (short) 8);
        // Snapshots are kept only for oMac, oCipher and ALG.MACcalculate; the state of oMac_scp2
        // and oDerivation lives only in the current storage_buffer.
        if (ciphercbc == oMac) {
            oMacstorage_buffer = new byte[this.storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0,
                    storage_buffer.length);
        } else if (ciphercbc == oCipher) {
            oCipherstorage_buffer = new byte[this.storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oCipherstorage_buffer, 0,
                    storage_buffer.length);

        } else if (ciphercbc == ALG.MACcalculate) {
            oMacstorage_buffer = new byte[this.storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0,
                    storage_buffer.length);
        }

    }


    /**
     * Restores the saved state of the given cipher, copies the ICV and
     * resets it.
     *
     * @param ciphercbc
     * @param baBuffer  The buffer that will receive the ICV value
     * @param offset    The offset in the buffer that will receive the ICV bytes.
     * @param length    The length of the ICV that will be saved.
     */
    public void getICV(Cipher ciphercbc, byte[] baBuffer, short offset,
                       short length) {
        // Restoring needs a snapshot from an earlier setICV for that cipher and the tags stored by
        // initcipher; for any other cipher the current storage_buffer is read. A length of 0 only
        // restores state, which is how sign uses it with flag 1.
        if (ciphercbc == oMac) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0,
                    oMacstorage_buffer.length);
            byte[] tran = getformation.get("oMac");
            System.arraycopy(tran, 0, transformation, 0, tran.length);

        } else if (ciphercbc == oCipher) {
            System.arraycopy(oCipherstorage_buffer, 0, storage_buffer, 0,
                    oCipherstorage_buffer.length);
            byte[] tran = getformation.get("oCipher");
            System.arraycopy(tran, 0, transformation, 0, tran.length);


        } else if (ciphercbc == ALG.MACcalculate) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0,
                    oMacstorage_buffer.length);
            byte[] tran = getformation.get("MACcalculate");
            System.arraycopy(tran, 0, transformation, 0, tran.length);


        }
        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, baBuffer,
                offset, length);
        // Only the current copy is zeroed; the snapshot keeps its ICV, so a later restore brings
        // it back.
        resetICV();
    }


    /**
     * Copies the ICV and resets it.
     *
     * @param baBuffer The buffer that will receive the ICV value
     * @param offset   The offset in the buffer that will receive the ICV bytes.
     * @param length   The length of the ICV that will be saved.
     */
    public void getICV(byte[] baBuffer, short offset, short length) {
        // Reads whichever storage_buffer is current, without restoring a snapshot.
        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, baBuffer,
                offset, length);
        resetICV();
    }

    /**
     * Copies the eight ICV bytes and resets the ICV.
     *
     * @param baBuffer The buffer that will receive the ICV value
     * @param offset   The offset in the buffer that will receive the ICV bytes.
     */
    public void getICV(byte[] baBuffer, short offset) {
        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, baBuffer,
                offset, (short) 8);
        resetICV();
    }

    /**
     * Sets the eight ICV bytes of {@link #storage_buffer} to zero.
     *
     * @see #ICV_OFFSET
     */
    public void resetICV() {
        Util.arrayFillNonAtomic(storage_buffer, (short) ICV_OFFSET, (short) 8,
                (byte) 0);
    }

}
