/*
 * Runs a card-side secure channel, with RSA and digest helpers, over javax.crypto DES and 3DES
 * ciphers. initcipher binds a known Cipher to a key, records its two-byte transformation code in
 * getformation and allocates a fresh storage_buffer. update, sign, doFinal and doFinalECB then
 * push data through that buffer eight bytes at a time via loopDesEngine, chaining blocks by hand
 * through the value at ICV_OFFSET. verifyExternalAuthenticate checks the cryptogram in an
 * authenticate command and sets sSecureLevel, which unwrap_check and unwrap_final then use to
 * decrypt and MAC-check commands in place. Static fields such as oCipher, keyvalue and bSCP are
 * shared by every instance.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.symetor.hce.PBOCHCE.trade.ALG;
import com.symetor.hce.PBOCHCE.trade.CardException;
import com.symetor.hce.PBOCHCE.util.HandleData;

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

public class Session {
    /**
     * Length in bytes of the key last loaded by setKey or setKeyAsTriple, shared by all instances.
     * The block engines read it to pick a cipher path, and the first loopDesEngine overwrites it
     * with 16 on every call.
     */
    protected static short keyinfo;
    /**
     * Raw bytes of the key last built by setKey, setKeyAsTriple or setcipherKey, shared by all
     * instances. loopDesEngine copies its first 24 bytes into keyBufsCBC to build a 3DES key for a
     * single-DES cipher.
     */
    protected static byte[] keyvalue;
    private final byte ALG_DES_CBC_NOPAD = 1;
    private final short OFFSET_CPLC_DATA = 3;
    private final short SECURE_MESSAGING = 4;
    private final short OFFSET_RANDOM_SESSION_KEY = 33;
    private final short OFFSET_KEK = 240;
    private final short OFFSET_RANDOM_ICV = 224;
    private final short SIZE_RANDOM = 8;
    private final short CRYPTOGRAM_LENGTH = 8;
    private final short MAC_LENGTH = 8;
    private final short EXTERNAL_DONE = 32;
    private final short ENC = 2;
    private final short MAC = 1;
    private final short INIT_UPDATE_DONE = 16;
    private final byte CHANNEL_ERROR = 8;
    /**
     * Mask 0xFC applied to P1 of the authenticate command: any bit outside 0x01 and 0x02 makes P1
     * invalid.
     */
    private final short VALID_EXTERNAL_AUTH = 252;
    private final short INVALID_SECURITY = 2;
    private final byte CLEAR_SECURE_MESSAGING = -5;
    /**
     * Largest command data length, in bytes, that unwrap_final accepts once the 8-byte MAC has
     * been subtracted from Lc.
     */
    private final short MAX_DATA_SECURE_CHANNEL = 248;
    private final byte PADDING = (byte) 8;
    /**
     * Working state of the block engines, reallocated by each initcipher call. Index 0 counts
     * bytes pending in the working block at 1..8, index 9 (MODE_OFFSET) holds the mode code, and
     * 11..18 (ICV_OFFSET) hold the chaining value. The oDerivation path allocates only 11 bytes,
     * so only the other ciphers have a chaining region.
     */
    protected byte[] storage_buffer;
    private CardException mCardException;
    private final byte SCP_VALUE_02 = 2;
    /**
     * Source bytes for getCPLCData; reads start three bytes past the requested offset.
     */
    public byte[] SebaCPLC;
    public Cipher SignatureDES;
    /**
     * When true, unwrap(byte[], short, short) skips every security check and returns 0 without
     * touching the buffer.
     */
    private boolean isComeFromCloud;

    public boolean isComeFromCloud() {
        return isComeFromCloud;
    }

    public void setComeFromCloud(boolean comeFromCloud) {
        isComeFromCloud = comeFromCloud;
    }

    public static final byte ALGO_NOPAD = 1;
    public static final byte ALGO_M1 = 2;
    public static final byte ALGO_M2 = 3;
    /**
     * Copy of storage_buffer saved by setICV after an update on oMac or ALG.MACcalculate; getICV
     * restores it. Both ciphers share this one slot, and because it starts null, getICV on them
     * needs a prior setICV.
     */
    private byte[] oMacstorage_buffer = null;
    /**
     * Copy of storage_buffer saved by setICV after an update on oCipher and restored by getICV;
     * null until that first save.
     */
    public byte[] oCipherstorage_buffer = null;
    public static final byte MODE_ENCRYPT = 2;
    public static final byte MODE_DECRYPT = 1;
    public static final byte ALG_RSA_ISO9796 = 11;
    public static final byte ALG_RSA_PKCS1 = 10;
    public static final byte ALG_RSA_NOPAD = 12;
    public static final byte DES_2KEY = 2;
    public static final byte DES_1KEY = 1;
    private static final byte CIPHER = 2;
    private static final short KEY_LENGTH = 16;
    public Key oKeyVerify = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    public Key oKeyMac = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    public Key oKeyAuthEnc = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    /**
     * Key-encryption key used by decryptVerifyKey, decryptData and encryptData when the SCP value
     * is not 2; nothing here assigns it, so it must be set before those calls.
     */
    public Key oKEK;
    public Key oKeyKek = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    /**
     * Public and private RSA specs filled by setCRTparam; ComputeRSA turns them into keys and
     * reinitializes the cipher when they are present.
     */
    private RSAPublicKeySpec initPubKeySpec;
    private RSAPrivateKeySpec initPriKeySpec;
    /**
     * RSA input gathered by rsaupdate: bytes 0..1 hold the length so far, read by GetShort and
     * written by SetShort, and the data follows from byte 2.
     */
    private byte[] message;
    public static final byte ALG_DES_CBC_ISO9797_M2 = 3;
    public static final byte ALG_DES_ECB_NOPAD = 5;
    public static final byte STILL_CALL = 0;
    public static final byte LAST_CALL = 1;
    public static final byte OP_FREE = (byte) 128;
    public static final byte OP_SECURED = (byte) 132;
    public static final byte ALG_DES_MAC8_ISO9797_M2 = 6;
    public static final byte C_DECRYPTION = 2;
    public static final byte C_MAC = 1;
    public static final short ICV_OFFSET = 11;
    public static final short DES_BLOCK_SIZE = 8;
    public static final byte ALG_DES_MAC4_NOPAD = 1;
    public static final byte ALG_DES_MAC8_ISO9797_1_M2_ALG3 = 20;
    public static final short PATTERN_LENGTH = 8;
    public static final short ILLEGAL_USE = 5;
    public static final byte NO_SECURITY_LEVEL = 0x00;
    public static byte des_8bytekey = 0;
    /**
     * Secure channel protocol value returned by getSCP. verifyExternalAuthenticate sets it to 2,
     * which switches decryptVerifyKey, unwrap_final, decryptData and encryptData to their SCP 2
     * branches. Being static, it holds across instances.
     */
    public static byte bSCP;
    /**
     * Bit mask of the channel state: 0x01 MAC, 0x02 ENC, 0x10 INIT_UPDATE_DONE and 0x20
     * EXTERNAL_DONE. Both closeSecureChannel methods clear it to 0.
     */
    public short sSecureLevel;
    /**
     * Shared Cipher objects created by the no-argument constructor; each new Session built that
     * way replaces them for every instance. Methods here identify a cipher by reference against
     * these fields.
     */
    public static Cipher oDerivation;
    public static Cipher oCipher;
    public static Cipher oMac_scp2;
    /**
     * Per-instance CBC MAC cipher; only the no-argument constructor creates it, so it stays null
     * after Session(int).
     */
    private Cipher oMac;
    /**
     * Codes for the cipher last set up. Index 0 is an algorithm and padding code whose bit 16 and
     * low two bits steer the block engines. Index 1 is a code whose parity getLength turns into an
     * output length. initcipher writes both, and getLength or getICV restore them from
     * getformation.
     */
    public byte transformation[] = new byte[2];
    /**
     * Index 1 gives single-DES CBC and index 3 DESede CBC; all four use no padding, so each
     * doFinal call on them needs a multiple of 8 bytes.
     */
    public static String[] ALGORITHMARRAY = {"DES/ECB/NoPadding",
            "DES/CBC/NoPadding",
            "DESede/ECB/NoPadding",
            "DESede/CBC/NoPadding"};
    /**
     * Holds the transformation codes each known cipher got at its last initcipher, keyed by the
     * cipher field's name. getLength and getICV reload them after another cipher has overwritten
     * transformation.
     */
    public HashMap<String, byte[]> getformation = new HashMap<String, byte[]>();
    public static final short SW_MORE_DATA = (short) 0x6310;
    public static final short SW_CRYPTOGRAM_NOT_VERIFIED = (short) 0x6300;
    public static final short SW_DATA_NOT_FOUND = (short) 0x6A88;
    public static final short SW_REF_DATA_NOT_FOUND = (short) 0x6A88;
    public static final short SW_WRONG_CHECK_VALUE = (short) 0x9485;
    public static final short SW_ALGO_NOT_SUPPORTED = (short) 0x9484;
    public static final short SW_OP_CM_LOCKED = (short) 0x6283;
    private static final String ALGORITHM_3DES = "DESede";
    private static final String ALGORITHM_DES = "DES";
    private static byte[] iv = new byte[8];
    /**
     * CBC IV of eight zero bytes; each Cipher.doFinal restarts from it, so the block engines chain
     * by XOR with the value kept in storage_buffer.
     */
    static IvParameterSpec zeroIv = new IvParameterSpec(iv);
    /**
     * 24-byte 3DES key rebuilt from keyvalue for each block in the two six-argument loopDesEngine
     * methods.
     */
    static byte[] keyBufsCBC;
    private static final short MASK_LOGICAL_CHANNEL = (short) 0xFFFC;
    /**
     * Key length in bits; divided by 8 it gives the 16-byte session key size used by setSessionKey
     * and setSessionKey_SCP2.
     */
    private static final short LENGTH_DES3_2KEY = 16 * 8;
    /**
     * Set to 1 by closeSecureChannel(byte); with no session active, unwrap_check reads it to
     * decide whether a command with the secure messaging bit still goes on to unwrap.
     */
    public byte bSessionReset;
    /**
     * The only logical channel number that isOpen accepts.
     */
    private static byte CHANNEL_NB = 1;
    private static final short MAC8_LENGTH = 8;
    public static final short MODE_OFFSET = 9;
    public byte[] baTag00CF;
    public static final short STATE_OFFSET = 10;
    public static final byte MODE_SIGN = 1;
    public static final byte MODE_VERIFY = 2;
    public static byte ALG_DES_CBC_ISO9797_M2_ALGO3 = 19;
    public static final byte AUTHENTICATED = (byte) 0x80;

    /**
     * Creates the four CBC ciphers without padding: oMac, oDerivation and oCipher as DESede, and
     * oMac_scp2 as single DES. A missing algorithm is swallowed and leaves the field null.
     */
    public Session() {
        try {
            oMac = Cipher.getInstance(ALGORITHMARRAY[3]);
            oDerivation = Cipher.getInstance(ALGORITHMARRAY[3]);
            oCipher = Cipher.getInstance(ALGORITHMARRAY[3]);
            oMac_scp2 = Cipher.getInstance(ALGORITHMARRAY[1]);
        } catch (NoSuchAlgorithmException ns) {
        } catch (NoSuchPaddingException np) {
        }
    }

    /**
     * Resets only the four secret keys to fresh 24-byte DESede specs; no ciphers are created, so
     * the static ones keep whatever an earlier instance set.
     */
    public Session(int i) {
        oKeyVerify = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
        oKeyMac = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
        oKeyAuthEnc = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
        oKeyKek = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    }

    /**
     * Always returns the shared oDerivation, initialized in Cipher.DECRYPT_MODE (2) with the zero
     * IV; theMode only becomes the mode byte at storage_buffer[9]. A later initcipher on
     * oDerivation reinitializes the same object.
     */
    public Cipher getCipher(Key theKey, int theMode) throws CardException {
        Cipher oDecipher = oDerivation;
        initcipher(oDecipher, 2, theMode, theKey, zeroIv);
        return oDecipher;
    }


    /**
     * Throws SW_CONDITIONS_NOT_SATISFIED unless the channel is 1 and sSecureLevel shares at least
     * one bit with the mask. With mask 0x30, either INIT_UPDATE_DONE or EXTERNAL_DONE is enough.
     */
    public synchronized void isOpen(short theChannelNb, short theExternalAuthDone) throws CardException {

        if ((theChannelNb != CHANNEL_NB) || (((sSecureLevel & theExternalAuthDone)) == 0)) {
            CardException mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
            throw mCardException;
        }
    }

    /**
     * isOpen throws first if neither INIT_UPDATE_DONE nor EXTERNAL_DONE is set, so callers closing
     * from a catch block may get that exception instead of their own.
     */
    public synchronized void closeSecureChannel(byte theChannelNb) throws RuntimeException, CardException {

        isOpen(theChannelNb, (short) 0x30);
        oKeyMac = null;
        oKeyAuthEnc = null;
        sSecureLevel = 0;
        // Records the reset so that unwrap_check, when no session is active, returns 1 for a
        // command with the secure messaging bit.
        bSessionReset = 0x01;
    }

    /**
     * Never throws for a closed channel: it acts only when bit 0x10 or 0x20 is set, also drops the
     * KEK and verify keys, and leaves bSessionReset alone.
     */
    public synchronized void closeSecureChannel() throws RuntimeException {
        if (((sSecureLevel) & (short) 0x30) != 0) {
            oKeyMac = null;
            oKeyAuthEnc = null;
            oKeyKek = null;
            oKeyVerify = null;
            sSecureLevel = 0;
        }
    }

    /**
     * Expects at theLenDataIN a key type byte, a length byte, that many encrypted key bytes, a
     * byte equal to 3 and three check bytes. The key is decrypted in place. Otherwise it becomes
     * oKeyVerify, and the result says whether the check bytes match the first three bytes of its
     * check value.
     */
    public boolean decryptVerifyKey(byte theChannelNb, byte[] theBufIN, short theLenDataIN)
            throws RuntimeException, InvalidKeyException, CardException {
        isOpen(theChannelNb, EXTERNAL_DONE);

        // Starts from oDerivation keyed with oKEK; with SCP 2 the same object is reinitialized
        // with oKeyKek and mode byte 0.
        Cipher oDecipher = getCipher(oKEK, DES_1KEY);
        if (getSCP() == SCP_VALUE_02) {

            initcipher(oDecipher, Cipher.DECRYPT_MODE, 0, oKeyKek, zeroIv);
        }
        byte kLen;
        try {
            // theLenDataIN advances past the two header bytes and now points at the encrypted key.
            // kLen is a signed byte, so a length above 127 is negative and ends in the catch
            // below.
            byte kType = theBufIN[theLenDataIN++];
            kLen = theBufIN[theLenDataIN++];

            // Decrypts kLen bytes in place, the output overwriting the input at the same offset.
            oDecipher.doFinal(theBufIN, theLenDataIN, kLen, theBufIN, theLenDataIN);
            // Type 0x80 returns true right after decryption, without loading the key or checking
            // the check value.
            if (kType == (byte) 0x80) { // 128
                return true;
            }
            // A DES2 key is expected
            setKeyAsTriple(oKeyVerify, theBufIN, theLenDataIN, kLen);
            oKeyVerify = new SecretKeySpec(keyvalue, oKeyVerify.getAlgorithm());
        } catch (Throwable oThrow) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        // Skips the key bytes; the next byte must be 3, the length of the check value.
        theLenDataIN += kLen;
        if (theBufIN[theLenDataIN] != 3) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        // Sets up oCipher in Cipher.ENCRYPT_MODE (1) with oKeyVerify and no IV argument, giving a
        // 19-byte storage_buffer whose chaining value starts at zero.
        initcipher(oCipher, 1, 2, oKeyVerify, null);
        // The pre-increment skips the length byte so the three check bytes are compared; a result
        // of 0 is treated as a match.
        if (doFinalICV(oCipher, theBufIN, ++theLenDataIN, (short) 3) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Enciphers the eight bytes in the chaining region as one padded final call, then compares
     * theDataValueexeceptICV bytes at theOffset with the resulting chaining value. Because update
     * zeroes that region before copying its input, the enciphered data is eight zero bytes
     * followed by one padding block.
     */
    public short doFinalICV(Cipher theICVCipher, byte[] theBuffer, short theOffset, short theDataValueexeceptICV) throws CardException {
        update(theICVCipher, storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE, LAST_CALL);

        return Util.arrayCompare(theBuffer, theOffset, storage_buffer, ICV_OFFSET, theDataValueexeceptICV);
    }


    /**
     * Runs a padded CBC pass over inLength bytes. It appends 0x80 and zeros up to a multiple of 8,
     * XORs each block with the chaining value, enciphers it through loopDesEngine and keeps the
     * result as the next chaining value. It starts a new chain each call and returns the byte
     * count loopDesEngine reports. storage_buffer must be 19 bytes long; with oDerivation's
     * 11-byte buffer the second fill throws.
     */
    public short update(Cipher ciphercbc, byte[] inBuff, short inOffset, short inLength, byte lastCall) throws CardException {
        short nb = 0;
        // Clears the working block (indexes 1..8) and the chaining value (11..18); toIndex is
        // exclusive.
        Arrays.fill(storage_buffer, (byte) 1, (byte) 9, (byte) 0);
        Arrays.fill(storage_buffer, (byte) 11, (byte) 19, (byte) 0);
        if (ciphercbc == null) {
            CardException mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        // Scratch copy that receives the padding without touching the caller's buffer; an inBuff
        // longer than 256 bytes, or data plus padding past index 255, throws.
        byte[] tempinBuff = new byte[256];
        Util.arrayCopyNonAtomic(inBuff, (short) 0, tempinBuff, (short) 0, (short) inBuff.length);

        // Padding marker byte. Example: inLength 13 becomes 14 with the 0x80, and remainder 6 adds
        // 2 zeros, giving 16 bytes or two blocks. inLength 8 becomes 9 and grows to 16, so a full
        // block always gains a whole padding block.
        tempinBuff[(short) (inOffset + inLength)] = (byte) 0x80;
        inLength += 1;

        int remanLen = inLength % 8;
        int paddingLen = 8 - remanLen;
        if (remanLen != 0) {

            for (int i = 0; i < paddingLen; i++) {
                tempinBuff[(short) (inOffset + inLength + i)] = 0;
            }
            inLength += paddingLen;
        }


        // Each pass fills the working block up to 8 bytes, XORing every byte with the chaining
        // value, and enciphers it only when more input remains; the last block is left pending for
        // the final step below.
        while (inLength > 0) {

            short stored_data = storage_buffer[0];

            if (stored_data != DES_BLOCK_SIZE) {

                short length_to_copy = (short) (DES_BLOCK_SIZE - stored_data);

                if (inLength <= length_to_copy) {
                    length_to_copy = inLength;
                }

                // Copies after the bytes already pending; storage_buffer[0] is 0 here, so each
                // block starts at index 1.
                Util.arrayCopyNonAtomic(tempinBuff, inOffset, storage_buffer, (short) (stored_data + 1), length_to_copy);


                for (int cnt = 0; cnt < DES_BLOCK_SIZE; cnt++) {
                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + ICV_OFFSET];
                }

                inLength -= length_to_copy;
                inOffset += length_to_copy;
                // Tracks how many bytes of the working block are filled; 8 means a complete block.
                storage_buffer[0] += length_to_copy;
            }


            if (inLength != 0) {

                // Reset to 0 before enciphering so loopDesEngine merges no pending bytes and takes
                // the 8-byte block from index 1 alone.
                storage_buffer[0] = 0;
                nb += loopDesEngine(ciphercbc, storage_buffer, (short) 1, DES_BLOCK_SIZE, (byte) 0);

                // The enciphered block becomes the chaining value for the next XOR.
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE);

            } else {

                // A STILL_CALL caller still gets the final block enciphered: lastCall is promoted,
                // and transformation[0] is set to 0, clearing bit 16 so loopDesEngine sends that
                // block down its des_lib_parameter 0 path. The cleared code stays until
                // initcipher, getLength or getICV reload it.
                if (lastCall == STILL_CALL) {

                    transformation[0] = STILL_CALL;
                    lastCall = LAST_CALL;
                }
                break;
            }
        }


        // Enciphers the pending block; after the padding above tmp is 8, so loopDesEngine makes
        // exactly one pass.
        if (lastCall == LAST_CALL) {

            byte tmp = storage_buffer[0];
            storage_buffer[0] = 0;
            nb += loopDesEngine(ciphercbc, storage_buffer, (short) 1, tmp, (byte) 1);
        }

        // Stores the final block as the chaining value and, for oMac, oCipher and
        // ALG.MACcalculate, saves a snapshot that sign and getICV later restore.
        setICV(ciphercbc, storage_buffer, (short) 1);

        return nb;
    }

    /**
     * Update steered by flag. Flags 0 and 2 start a new chain, 1 continues from the last block
     * left at indexes 1..8, and 3 keeps the chaining value as it is. Flag 0 adds no padding, so
     * its input must already be a multiple of 8 to be fully enciphered. flag also goes to
     * loopDesEngine, where 0 selects the plain ciphercbc path.
     */
    public short update(Cipher ciphercbc, int flag, byte[] inBuff, short inOffset, short inLength, byte lastCall) throws CardException {
        short nb = 0;
        if (flag == 0 || flag == 2) {
            Arrays.fill(storage_buffer, (byte) 1, (byte) 9, (byte) 0);
            Arrays.fill(storage_buffer, (byte) 11, (byte) 19, (byte) 0);
        } else if (flag == 1) {
            // Continues the chain: the last block left in the working area becomes the chaining
            // value before new data is XORed in.
            System.arraycopy(storage_buffer, 1, storage_buffer, 11, 8);
        }
        if (ciphercbc == null) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        // 400-byte scratch area; the same bounds as in the other update apply, with 400 in place
        // of 256.
        byte[] tempinBuff = new byte[400];
        Util.arrayCopyNonAtomic(inBuff, (short) 0, tempinBuff, (short) 0, (short) inBuff.length);
        // Flags 1, 2 and 3 pad with 0x80 and zeros exactly as the other update does.
        if (flag == 1 || flag == 2 || flag == 3) {
            tempinBuff[(short) (inOffset + inLength)] = (byte) 0x80;
            inLength += 1;

            int remanLen = inLength % 8;
            int paddingLen = 8 - remanLen;
            if (remanLen != 0) {
                for (int i = 0; i < paddingLen; i++) {
                    tempinBuff[(short) (inOffset + inLength + i)] = 0;
                }
                inLength += paddingLen;
            }
        }
        while (inLength > 0) {
            short stored_data = storage_buffer[0];
            if (stored_data != DES_BLOCK_SIZE) {
                short length_to_copy = (short) (DES_BLOCK_SIZE - stored_data);
                if (inLength <= length_to_copy) {
                    length_to_copy = inLength;
                }

                Util.arrayCopyNonAtomic(tempinBuff, inOffset, storage_buffer, (short) (stored_data + 1), length_to_copy);
                for (int cnt = 0; cnt < DES_BLOCK_SIZE; cnt++) {
                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + ICV_OFFSET];
                }

                inLength -= length_to_copy;
                inOffset += length_to_copy;
                storage_buffer[0] += length_to_copy;
            }
            if (inLength != 0) {

                storage_buffer[0] = 0;
                nb += loopDesEngine(ciphercbc, flag, storage_buffer, (short) 1, DES_BLOCK_SIZE, (byte) 0);

                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE);

            } else {

                // Only flag 0 promotes a STILL_CALL to a final encipherment. For other flags the
                // padded last block stays XORed but not enciphered, with storage_buffer[0] at 8,
                // so the next update call enciphers it first; until then setICV stores that block
                // as the chaining value.
                if (lastCall == STILL_CALL) {

                    transformation[0] = STILL_CALL;
                    if (flag == 0) {
                        lastCall = LAST_CALL;
                    }
                }
                break;
            }
        }

        // Same final step as the other update, run for LAST_CALL callers and for promoted flag-0
        // calls.
        if (lastCall == LAST_CALL) {
            byte tmp = storage_buffer[0];
            storage_buffer[0] = 0;
            nb += loopDesEngine(ciphercbc, flag, storage_buffer, (short) 1, tmp, (byte) 1);
        }
        setICV(ciphercbc, storage_buffer, (short) 1);
        return nb;
    }

    //主要加解密，运算
    @SuppressLint("TrulyRandom")
    private short loopDesEngine(Cipher ciphercbc, byte[] input_buff,
                                short imputOffset, short length, byte last_call) throws CardException {
        // Enciphers length bytes of input_buff at imputOffset, writes the result back over them
        // and returns the byte count. Callers set storage_buffer[0] to 0 first, so no pending
        // bytes are merged in; the cipher path depends on des_lib_parameter and keyinfo.
        byte[] input_data = new byte[256 + 8];

        // Forces a 16-byte key size, so the 8-byte branch below is not reached from this method;
        // the static value also changes for every other reader of keyinfo.
        keyinfo = 16;
        // create tabletemp[] composed of remaining data and data
        System.arraycopy(storage_buffer, 1, input_data, 1, storage_buffer[0]);
        System.arraycopy(input_buff, imputOffset, input_data, storage_buffer[0], length);

        // padding of input_data[]
        byte padding_length = 0;
        length += (short) storage_buffer[0];
        // Number of 8-byte passes. The update callers pass 8, giving one pass; a count below 8
        // gives none and leaves input_buff unchanged.
        byte nbturn = (byte) ((length + padding_length) >> 3);
        while (nbturn != 0) {
            nbturn -= 1;
            byte des_lib_parameter = 0;

            // Among the codes initcipher writes to transformation[0], only
            // ALG_DES_CBC_ISO9797_M2_ALGO3 (19), used by oMac_scp2 and ALG.MACcalculate, has bit
            // 16. For those, blocks get des_lib_parameter 1 except the last block of a final call,
            // which gets 2; every other code leaves 0.
            if ((transformation[0] & 16) != 0) {
                des_lib_parameter = 0;
                if ((nbturn == 0) && (last_call == 1)) {
                    des_lib_parameter = (byte) (des_lib_parameter | 2);
                } else {
                    des_lib_parameter = (byte) (des_lib_parameter | 1);
                }
            }


            // Rebuilds a 24-byte key from the start of keyvalue; a shorter keyvalue leaves the
            // tail bytes at 0, and a longer one is cut to 24.
            keyBufsCBC = new byte[24];
            byte keyTO24log = (byte) keyinfo;
            if (keyvalue != null) {
                if (keyvalue.length <= 24) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
                }
            }


            byte[] indata = new byte[length];

            // Paths 0 and 2 choose by key size. Size 8 uses ciphercbc as initialized. Size 16 uses
            // ciphercbc if it is DESede, or else a new DESede CBC cipher keyed with keyBufsCBC,
            // always encrypting. So with oMac_scp2, a single-DES cipher, intermediate blocks use
            // single DES and the last block 3DES.
            if ((des_lib_parameter == 0) || (des_lib_parameter == 2)) {
                indata = new byte[length];
                System.arraycopy(input_data, 0, indata, 0, length);
                if (keyTO24log == 8) {
                    try {
                        indata = ciphercbc.doFinal(indata);
                    } catch (Exception ex) {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                        throw mCardException;
                    }

                } else if (keyTO24log == KEY_LENGTH) {

                    // a single-DES cipher gets a fresh 3DES CBC cipher for a 16-byte key
                    if (!ciphercbc.getAlgorithm().contains("DESede")) {
                        // keyBufsCBC comes from keyvalue, so the key last stored there is used,
                        // for example the full key setcipherKey saved when initcipher adapted a
                        // DESede key to oMac_scp2.
                        SecretKeySpec keyede = new SecretKeySpec(keyBufsCBC, "DESede");
                        try {
                            Cipher androidCipher = Cipher.getInstance(ALGORITHMARRAY[3]);
                            androidCipher.init(Cipher.ENCRYPT_MODE, keyede, zeroIv);
                            indata = androidCipher.doFinal(indata);
                        } catch (NoSuchAlgorithmException ex) {
                            // Every failure here, including a key the provider rejects, is
                            // reported as SW_WRONG_DATA.
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        } catch (NoSuchPaddingException ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        } catch (Exception ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        }
                    } else {
                        try {
                            indata = ciphercbc.doFinal(indata);
                        } catch (Exception ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        }
                    }
                }
            } else if (des_lib_parameter == 1) {
                // Path 1 always uses ciphercbc with its own key, whatever keyinfo holds.
                indata = new byte[length];
                System.arraycopy(input_data, 0, indata, 0, length);
                try {
                    indata = ciphercbc.doFinal(indata);
                } catch (Exception ex) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                    throw mCardException;
                }
            }

            // The result overwrites the working block; update then copies it into the chaining
            // region.
            System.arraycopy(indata, 0, input_buff, imputOffset, length);
        }
        // Returns length after adding the pending count; update sums it into nb.
        return length;
    }

    /**
     * Same engine for the flag variant of update, with two differences. keyinfo is read as the
     * last key setup left it, not forced to 16. flag 0 ORs 1 into des_lib_parameter, which turns a
     * 0 into 1 so those blocks go straight to ciphercbc.
     */
    private short loopDesEngine(Cipher ciphercbc, int flag, byte[] input_buff,
                                short imputOffset, short length, byte last_call) throws CardException {
        byte[] input_data = new byte[256 + 8];

        // create tabletemp[] composed of remaining data and data
        System.arraycopy(storage_buffer, 1, input_data, 1, storage_buffer[0]);
        System.arraycopy(input_buff, imputOffset, input_data, storage_buffer[0], length);

        // padding of input_data[]
        byte padding_length = 0;
        length += (short) storage_buffer[0];
        byte nbturn = (byte) ((length + padding_length) >> 3);
        while (nbturn != 0) {
            nbturn -= 1;
            byte des_lib_parameter = 0;

            if ((transformation[0] & 16) != 0) {
                des_lib_parameter = 0;
                if ((nbturn == 0) && (last_call == 1)) {
                    des_lib_parameter = (byte) (des_lib_parameter | 2);
                } else {
                    des_lib_parameter = (byte) (des_lib_parameter | 1);
                }
            }


            if (flag == 0) {
                des_lib_parameter |= 1;
            }

            keyBufsCBC = new byte[24];
            // keyinfo is read as setKey, setKeyAsTriple or the other loopDesEngine left it; paths
            // 0 and 2 below act only on sizes 8 and 16.
            byte KeyTO24log = (byte) keyinfo;
            if (keyvalue != null) {
                if (keyvalue.length <= 24) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
                }
            }
            byte[] indata = new byte[length];

            if ((des_lib_parameter == 0) || (des_lib_parameter == 2)) {
                indata = new byte[length];
                System.arraycopy(input_data, 0, indata, 0, length);
                if (KeyTO24log == 8) {
                    try {
                        indata = ciphercbc.doFinal(indata);
                    } catch (Exception ex) {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                        throw mCardException;
                    }

                } else if (KeyTO24log == KEY_LENGTH) {
                    // a single-DES cipher gets a fresh 3DES CBC cipher for a 16-byte key
                    if (!ciphercbc.getAlgorithm().contains("DESede")) {
                        SecretKeySpec keyede = new SecretKeySpec(keyBufsCBC, "DESede");
                        try {
                            Cipher androidCipher = Cipher.getInstance(ALGORITHMARRAY[3]);
                            androidCipher.init(Cipher.ENCRYPT_MODE, keyede, zeroIv);
                            indata = androidCipher.doFinal(indata);
                        } catch (NoSuchAlgorithmException ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        } catch (NoSuchPaddingException ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        } catch (Exception ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        }
                    } else {
                        try {
                            indata = ciphercbc.doFinal(indata);
                        } catch (Exception ex) {
                            mCardException = new CardException();
                            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                            throw mCardException;
                        }
                    }
                }
            } else if (des_lib_parameter == 1) {
                indata = new byte[length];
                System.arraycopy(input_data, 0, indata, 0, length);
                try {
                    indata = ciphercbc.doFinal(indata);
                } catch (Exception ex) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                    throw mCardException;
                }
            }
            // Writes the result over the working block at imputOffset.
            System.arraycopy(indata, 0, input_buff, imputOffset, length);
        }

        return length;
    }

    /**
     * Widens a DES key to the form setKey turns into a DESede key and leaves it in keyvalue and
     * keyinfo. Lengths 8 and 16 end with a 16-byte key handed to setKey; 24 goes to setKey
     * unchanged; any other length throws SW_WRONG_DATA. The Key setKey returns is not passed back,
     * so callers read keyvalue.
     */
    public void setKeyAsTriple(Key theKeyDes, byte[] theDesKey, short theOffset, short theLength)
            throws Exception {
        Key keyinit = theKeyDes;
        switch (theLength) {
            // The 8-byte case writes keyvalue and then falls through to the 16-byte case, which
            // replaces it.
            case DES_BLOCK_SIZE:
                keyinfo = DES_BLOCK_SIZE;
                keyvalue = new byte[KEY_LENGTH];
                Util.arrayCopyNonAtomic(theDesKey, theOffset, keyvalue, (short) 8, (short) 8);
                // falls through
            case KEY_LENGTH:
                keyinfo = KEY_LENGTH;
                keyvalue = new byte[keyinfo];
                // Example for an 8-byte key K: the first copy puts K at 0..7 and the second copies
                // 16 - 8 = 8 bytes of K to 8..15, giving K||K. For a 16-byte key the second copy
                // has length 0.
                Util.arrayCopyNonAtomic(theDesKey, theOffset, keyvalue, (short) 0, theLength);
                Util.arrayCopyNonAtomic(theDesKey, theOffset, keyvalue, DES_BLOCK_SIZE, (short) (KEY_LENGTH - theLength));
                // With a DESede key, setKey then widens the 16 bytes to 24 by repeating the first
                // 8, so an 8-byte K ends as K||K||K.
                setKey(keyinit, keyvalue, (short) 0, keyinfo);
                break;
            case 24:
                keyinfo = 24;
                keyvalue = new byte[keyinfo];
                // The 24 bytes are read straight from theDesKey at theOffset; setKey replaces the
                // array made on the line above.
                setKey(keyinit, theDesKey, theOffset, keyinfo);
                break;
            default:
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
        }
    }

    /**
     * Builds a SecretKeySpec with keyinit's algorithm from theLength bytes at theOffset and
     * returns it; the Key passed in is not changed. For DESede, 24 bytes are used as they are, 16
     * bytes K1||K2 become K1||K2||K1, and any other length returns keyinit with keyvalue
     * untouched. Copy errors become SW_WRONG_DATA.
     */
    @SuppressLint("TrulyRandom")
    public Key setKey(Key keyinit, byte[] theDesKey, short theOffset, short theLength) throws CardException {
        try {
            keyinfo = (byte) theLength;
            if (keyinit.getAlgorithm().equalsIgnoreCase(ALGORITHM_3DES)) {

                if (theLength == 24) {
                    keyvalue = new byte[theLength];
                    System.arraycopy(theDesKey, theOffset, keyvalue, 0, theLength);
                    keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                } else if (theLength == 16) {

                    // Example: 16 bytes K1||K2 are copied to 0..15 and the first 8 again to
                    // 16..23, giving K1||K2||K1.
                    keyvalue = new byte[theLength + 8];
                    System.arraycopy(theDesKey, theOffset, keyvalue, 0, theLength);
                    System.arraycopy(theDesKey, theOffset, keyvalue, theLength, (byte) 8);
                    keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                }
            } else {
                keyvalue = new byte[(theLength)];
                System.arraycopy(theDesKey, theOffset, keyvalue, 0, theLength);
                keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
            }
        } catch (Exception ex) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        return keyinit;
    }

    /**
     * Reshapes keyinit to fit the algorithm of ci; initcipher calls it when the cipher name does
     * not start with the key's algorithm. keyvalue is replaced by a new 24-byte array on every
     * call and, in the branches that fill it, holds the widened key bytes loopDesEngine later
     * reads.
     */
    public Key setcipherKey(Cipher ci, Key keyinit) throws CardException {
        try {
            int kOff = 0;
            byte[] keyData = keyinit.getEncoded();
            int kLen = keyData.length;

            String ciALG = ci.getAlgorithm();
            String keyALG = keyinit.getAlgorithm();

            keyvalue = new byte[24];
            if (ciALG.contains("DESede")) {
                if (keyALG.equalsIgnoreCase(ALGORITHM_3DES)) {
                    // A 24-byte DESede key already fits and is returned unchanged; keyvalue is
                    // then the fresh array from above, not the key.
                    if (kLen == 24) {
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
                } else if (keyALG.equalsIgnoreCase("DES")) {
                    // An 8-byte DES key becomes K||K||K under the name DES, since keyinit's
                    // algorithm is reused.
                    if (kLen == 8) {
                        System.arraycopy(keyData, kOff, keyvalue, 0, 8);
                        System.arraycopy(keyData, kOff, keyvalue, 8, 8);
                        System.arraycopy(keyData, kOff, keyvalue, 16, 8);
                        keyinit = new SecretKeySpec(keyvalue, keyinit.getAlgorithm());
                        return keyinit;
                    }
                }
            } else if (ci.getAlgorithm().contains("DES")) {
                if (kLen == keyvalue.length) {
                    System.arraycopy(keyData, kOff, keyvalue, 0, kLen);
                } else if (kLen == 16) {
                    System.arraycopy(keyData, kOff, keyvalue, 0, 16);
                    System.arraycopy(keyData, kOff, keyvalue, 16, 8);
                }
                byte[] keyva = new byte[8];
                if (ciALG.contains("DESede")) {
                    System.arraycopy(keyData, kOff, keyva, 0, 8);
                    keyinit = new SecretKeySpec(keyva, "DESede");
                } else if (ciALG.contains("DES")) {
                    System.arraycopy(keyData, kOff, keyva, 0, 8);
                    keyinit = new SecretKeySpec(keyva, "DES");

                }
            }
        } catch (Exception ex) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        return keyinit;
    }

    /**
     * Decrypts the 16 bytes at OFFSET_RANDOM_SESSION_KEY (33) of theBufTemp with theKEK via
     * oDerivation, writes them to OFFSET_KEK (240), and returns a key that setKey builds from
     * them. theBufTemp must therefore hold at least 256 bytes.
     */
    public Key setSessionKey(Key theKEK, Key theKeySession, byte[] theBufTemp)
            throws CardException {
        Cipher oDecipher = getCipher(theKEK, Session.DES_1KEY);
        try {
            oDecipher.doFinal(theBufTemp, OFFSET_RANDOM_SESSION_KEY, LENGTH_DES3_2KEY / 8, theBufTemp, OFFSET_KEK);
        } catch (ShortBufferException se) {
        } catch (IllegalBlockSizeException ibse) {
        } catch (BadPaddingException bpe) {
        }
        return setKey(theKeySession, theBufTemp, (short) 240, (short) (LENGTH_DES3_2KEY / 8));
    }


    /**
     * Moves bytes inside one buffer; System.arraycopy copies as if through a temporary array, so
     * overlapping ranges, such as the leftward MAC move in unwrap_final, come out intact.
     */
    public static void copyAPDUToAPDU(short theSRC, short theDST, short theLength, byte[] oBuffer) {
        System.arraycopy(oBuffer, theSRC, oBuffer, theDST, theLength);
    }

    /**
     * Copies theDataSizeCPLCData bytes, starting three past theOffsetCPLCData in SebaCPLC, into
     * theBuffer at theBufferOffset.
     */
    public void getCPLCData(byte[] theBuffer, short theBufferOffset, short theOffsetCPLCData, short theDataSizeCPLCData) {
        // get CPLC data
        Util.arrayCopy(SebaCPLC, (short) (theOffsetCPLCData + OFFSET_CPLC_DATA), theBuffer, theBufferOffset, theDataSizeCPLCData);
    }

    /**
     * Fills theLength bytes of theBuffer at offset from a new SecureRandom; a theLength of 0
     * writes nothing.
     */
    public static void processRandom(byte[] theBuffer, short offset, short theLength) {
        byte[] rnd = new byte[theLength];
        new SecureRandom().nextBytes(rnd);
        for (short i = 0; i < theLength; i++) {
            theBuffer[(short) (offset + i)] = rnd[i];
        }
    }

    /**
     * Computes a MAC as one padded final update, reads its length from the cipher's transformation
     * code and copies that many chaining-value bytes out. getICV restores the snapshot setICV
     * saved, copies, then zeroes the chaining value. Example: oMac has code 6, so 8 bytes are
     * written; oCipher has code 1, giving 4.
     */
    public short sign(Cipher theCipher, byte[] theInputBuffer, short theInputOffset, short theInputLength, byte[] theOutputBuffer, short theOutputOffset) throws CardException {

        update(theCipher, theInputBuffer, theInputOffset, theInputLength, LAST_CALL);
        short lMACDataLength = getLength(theCipher);
        getICV(theCipher, theOutputBuffer, theOutputOffset, lMACDataLength);
        return lMACDataLength;
    }

    public short sign(Cipher theCipher, int flag, byte[] theInputBuffer, short theInputOffset, short theInputLength, byte[] theOutputBuffer, short theOutputOffset) throws CardException {
        // For ALGO_NOPAD, a zero-length getICV first restores the cipher's saved snapshot and
        // zeroes its chaining value, so the flag-1 update below continues from the block left in
        // that snapshot.
        if (flag == ALGO_NOPAD) {
            byte[] arg = new byte[100];
            getICV(theCipher, arg, (short) 0, (short) 0);
        }

        update(theCipher, flag, theInputBuffer, theInputOffset, theInputLength, LAST_CALL);
        // Always copies 4 bytes, whatever getLength would give, and returns the input length
        // rather than the MAC length.
        getICV(theCipher, theOutputBuffer, theOutputOffset, (short) 4);
        return theInputLength;
    }

    /**
     * Finds a known cipher by reference, reloads its saved codes into transformation and returns 8
     * >> (transformation[1] % 2): 8 for an even code, 4 for an odd one. An unknown cipher keeps
     * the current codes. A known cipher that has not yet been through initcipher has no map entry,
     * so the copy throws NullPointerException.
     */
    public short getLength(Cipher theCipher) throws MediaCodec.CryptoException {
        byte[] tran = null;

        if (theCipher == oDerivation) {
            tran = getformation.get("oDerivation");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (theCipher == oCipher) {
            tran = getformation.get("oCipher");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (theCipher == oMac) {
            tran = getformation.get("oMac");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (theCipher == oMac_scp2) {
            tran = getformation.get("oMac_scp2");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (theCipher == ALG.MACcalculate) {
            tran = getformation.get("MACcalculate");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        }
        return (short) (8 >> (transformation[1] % 2));
    }

    /**
     * Strips secure messaging from a command in place once the channel is authenticated. It checks
     * Lc, decrypts the data when ENC is set, checks the 8-byte MAC, then clears bit 0x04 of the
     * class byte and sets Lc to the clear length. A level of exactly EXTERNAL_DONE, with no MAC or
     * ENC bit, leaves the command untouched.
     */
    public void unwrap_final(byte byChannelNb, byte[] oApduCommand) throws Exception {
        try {
            isOpen(byChannelNb, (short) EXTERNAL_DONE);
            if (sSecureLevel != 32) {
                base:
                {
                    byte[] baBuffer = oApduCommand;

                    // Lc read as unsigned, 0..255.
                    short sLength = (short) (0xFF & baBuffer[4]);
                    byte state_SSC_before = 0;

                    // Length errors are gathered into one flag so a single
                    // SW_SECURITY_STATUS_NOT_SATISFIED is thrown. Lc below 8 leaves no room for
                    // the MAC, more than 248 data bytes is too long, and encrypted data must fill
                    // whole 8-byte blocks.
                    if (sLength < MAC_LENGTH) {
                        state_SSC_before |= CHANNEL_ERROR;
                    }
                    sLength -= MAC_LENGTH;
                    if (sLength > MAX_DATA_SECURE_CHANNEL) {
                        state_SSC_before |= CHANNEL_ERROR;
                    }

                    if (((sSecureLevel & ENC) != 0) && ((sLength % DES_BLOCK_SIZE) != 0)) {
                        state_SSC_before |= CHANNEL_ERROR;
                    }
                    if ((state_SSC_before & CHANNEL_ERROR) != 0) {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                        throw mCardException;
                    }

                    // Empty data skips decryption even when ENC is set.
                    if ((sLength != 0) && ((sSecureLevel & ENC) != 0)) {
                        // The static oCipher is reset to CBC decryption with oKeyAuthEnc and the
                        // zero IV, then read through the local alias.
                        initcipher(oCipher, Cipher.DECRYPT_MODE, 1, oKeyAuthEnc, zeroIv);
                        Cipher oCipher = Session.oCipher;
                        byte lb = 0;
                        short sLengthClear = sLength;
                        // With SCP 2 the clear text overwrites the cipher text at offset 5.
                        // Otherwise it is written one byte earlier, so its first byte lands in Lc
                        // and is read back as the clear length.
                        lb = (SCP_VALUE_02 == getSCP()) ? (byte) 0x05 : (byte) 0x04;
                        oCipher.doFinal(baBuffer, (short) 5, sLength, baBuffer, (short) (0 + lb));


                        if (SCP_VALUE_02 == getSCP()) {
                            // Strips the padding by stepping back from the last decrypted byte
                            // until a 0x80 is found, at most 7 steps. Example: Lc 24 gives sLength
                            // 16; if the data is 9 bytes plus 0x80 and 6 zeros, the 0x80 is at
                            // index 14, reached when sLength is 10, and Lc becomes 9.
                            for (short i = 0; ((byte) 0x80 != baBuffer[(short) (sLength + 4)]) && (i != 7); i++) {
                                sLength--;
                            }
                            baBuffer[4] = (byte) (sLength - 1);
                        }
                        sLength = (short) (0xFF & baBuffer[4]);
                        // Moves the received MAC from just after the cipher text to just after the
                        // clear data, and sets Lc to the clear length plus 8 so the MAC check
                        // covers header and clear data. In the example the MAC moves from 21..28
                        // to 14..21 and Lc becomes 17.
                        copyAPDUToAPDU((short) (sLengthClear + 5), (short) (sLength + 5), DES_BLOCK_SIZE, oApduCommand);
                        baBuffer[4] = (byte) (sLength + PATTERN_LENGTH);
                    }

                    // SCP 2 verifies with oMac_scp2 over header and data, sLength + 5 bytes. It
                    // then re-keys that cipher and feeds the received MAC through Cipher.update,
                    // whose returned bytes are not kept.
                    if (SCP_VALUE_02 == getSCP()) {
                        verifyAndKeepICV(oMac_scp2, baBuffer, (short) (sLength + 5));
                        initcipher(oMac_scp2, 1, 2, oKeyMac, zeroIv);
                        oMac_scp2.update(baBuffer, (short) (sLength + 5), DES_BLOCK_SIZE);
                    } else {
                        // Other SCP values verify with oMac in its current state.
                        verifyAndKeepICV(oMac, baBuffer, (short) (sLength + 5));
                    }

                    // Clears the secure messaging bit 0x04 in CLA and restores Lc to the clear
                    // length, so later parsing sees a plain command.
                    baBuffer[0] = (byte) (baBuffer[0] & 0XFB);
                    baBuffer[4] = (byte) sLength;
                }
            }
        } catch (RuntimeException oThrow) {
            closeSecureChannel(CHANNEL_NB);
            throw oThrow;
        }
    }

    /**
     * Checks a received MAC. It runs update over the first theData bytes with the logical channel
     * bits (the low two) of CLA cleared, then compares the resulting chaining value with the 8
     * bytes at theData. The chaining value stays in storage_buffer, and a mismatch throws
     * SW_SECURITY_STATUS_NOT_SATISFIED.
     */
    public void verifyAndKeepICV(Cipher theICVCipher, byte[] theBuffer, short theData) throws RuntimeException, CardException {
        byte ilCLA = theBuffer[0];
        theBuffer[0] = (byte) (ilCLA & 0XFC);
        update(theICVCipher, theBuffer, (short) 0, theData, STILL_CALL);
        // CLA is restored before the comparison so the caller's command keeps its channel bits.
        theBuffer[0] = ilCLA;
        if (compareToICV(theBuffer, theData, DES_BLOCK_SIZE) != 0) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw mCardException;
        }

    }

    /**
     * Runs unwrap_final only when unwrap_check reports secure messaging and the channel is 1 and
     * authenticated; exceptions from unwrap_final other than CardException become
     * SW_SECURITY_STATUS_NOT_SATISFIED.
     */
    public void unwrap(byte byChannelNb, byte[] oApduCommand) throws RuntimeException, CardException {
        byte[] baBuffer = oApduCommand;
        if (unwrap_check(baBuffer, byChannelNb) != 0) {
            if ((byChannelNb == CHANNEL_NB) && ((sSecureLevel & EXTERNAL_DONE) != 0)) {
                try {
                    unwrap_final(byChannelNb, oApduCommand);

                } catch (CardException e) {
                    throw e;
                } catch (Exception e) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                }
            }
        }

    }

    /**
     * Handles the authenticate command once INIT_UPDATE_DONE is set, accepting P1 0, 1 or 3 with
     * P2 0 and Lc 16. It rebuilds the expected cryptogram from the chaining values saved for
     * oCipher and oMac and compares it with bytes 5..12. It then verifies the MAC at 13..20 and
     * sets sSecureLevel to P1 | 0x20; P1 3 gives 0x23, turning on both MAC and ENC in
     * unwrap_final.
     */
    public void verifyExternalAuthenticate(byte byChannelNb, byte[] oAPDUCommand)
            throws RuntimeException, InvalidKeyException, InvalidAlgorithmParameterException, CardException {
        des_8bytekey = 0;
        try {
            isOpen(byChannelNb, (short) INIT_UPDATE_DONE);
            base:
            {
                byte[] baBuffer = oAPDUCommand;
                byte p1Value = baBuffer[2];
                // 0xFC catches bits other than 0x01 and 0x02, and P1 2 is refused on its own,
                // which leaves 0, 1 and 3.
                if (((short) (p1Value & VALID_EXTERNAL_AUTH) != 0)
                        || ((byte) p1Value == 0x02) || baBuffer[3] != 0x00) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_INCORRECT_P1P2);
                    throw mCardException;
                }
                // Lc must be 16: an 8-byte cryptogram followed by an 8-byte MAC.
                if (baBuffer[4] != PATTERN_LENGTH * 2) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
                    throw mCardException;
                }
                // clear the 2 LSB of the class byte
                baBuffer[0] = (byte) (baBuffer[0] & 0xFC);

                // Restores the oCipher snapshot and copies its 8-byte chaining value to 232..239,
                // then zeroes that value.
                getICV(oCipher, baBuffer, (short) 232, DES_BLOCK_SIZE);
                Cipher oSign = oMac;
                // Does the same for oMac into 224..231, so 224..239 hold the two saved chaining
                // values; the restore also makes oMac's storage_buffer current for the sign call.
                getICV(oSign, baBuffer, OFFSET_RANDOM_ICV, DES_BLOCK_SIZE);
                // MACs those 16 bytes with oMac and writes the 8-byte result back at 224 as the
                // expected cryptogram.
                sign(oSign, baBuffer, (short) OFFSET_RANDOM_ICV, (short) (SIZE_RANDOM * 2), baBuffer, (short) OFFSET_RANDOM_ICV);
                // From here getSCP returns 2, so the SCP 2 branches below and in later calls are
                // taken.
                bSCP = 2;
                if (SCP_VALUE_02 == getSCP()) {
                    oSign = oMac_scp2;
                }
                // oSign is now oMac_scp2, reinitialized in encrypt mode with oKeyMac and a new
                // storage_buffer, ready for the MAC check.
                initcipher(oSign, 1, 2, oKeyMac, zeroIv);/* Comput the cryptogram*/
                if (Util.arrayCompare(baBuffer, OFFSET_RANDOM_ICV, baBuffer, (short) 5, CRYPTOGRAM_LENGTH) != 0) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_CRYPTOGRAM_NOT_VERIFIED);
                    throw mCardException;
                }
                // Checks the MAC at 13..20 over the first 13 bytes, header and cryptogram.
                verifyAndKeepICV(oSign, baBuffer, (short) 13);/* keep the calculation...*/
                if (SCP_VALUE_02 == getSCP()) {
                    // Reinitializes oMac_scp2 and passes header and cryptogram through
                    // Cipher.update; the returned bytes are not kept.
                    initcipher(oSign, 1, 2, oKeyMac, zeroIv);/* Comput the cryptogram*/
                    oSign.update(baBuffer, 0, (short) 13);
                }
                // set the level authorization...
                sSecureLevel = (short) (p1Value | EXTERNAL_DONE);
            }
        } catch (RuntimeException oThrow) {
            // Any RuntimeException closes the channel; INIT_UPDATE_DONE was required on entry, so
            // the close passes its own isOpen check.
            closeSecureChannel(CHANNEL_NB);
            throw oThrow;
        }
    }

    /**
     * Responses pass through unchanged: the given length is returned and oBuffer is not modified.
     */
    public short wrap(byte[] oBuffer, short offset, short length) throws ArrayIndexOutOfBoundsException {
        return length;
    }

    /**
     * Decides whether a command carries secure messaging: it returns 0 to treat it as plain,
     * returns 1 when unwrap_final must run, or throws when bit 0x04 of the class byte does not fit
     * the session state. Any exception first closes channel 1, and if that close fails, its own
     * CardException replaces the original.
     */
    public short unwrap_check(byte[] baBuffer, byte byChannelNb) throws RuntimeException, CardException {
        try {
            int byState = 0;
            // Level bits from getSecurityLevel: 0x80 for authenticated, plus ENC 0x02 and MAC
            // 0x01.
            byte byRes = (byte) getSecurityLevel();
            // No authenticated, ENC or MAC bit, and not exactly INIT_UPDATE_DONE. A plain command
            // passes; a secure one is refused if any level bit is set, passes as plain if no reset
            // was recorded, and otherwise returns 1.
            if (((byRes == (byte) NO_SECURITY_LEVEL)) && (sSecureLevel != INIT_UPDATE_DONE)) {
                if ((baBuffer[0] & SECURE_MESSAGING) == 0) {
                    return (short) byState;
                }
                if (sSecureLevel != 0) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                } else if (bSessionReset == 0) {
                    return (short) byState;
                }
            } else {
                // Authenticated, or exactly INIT_UPDATE_DONE: a plain command is allowed only at
                // level 0x80, authenticated without ENC or MAC.
                if ((baBuffer[0] & SECURE_MESSAGING) == 0) {
                    if (byRes != (byte) OP_FREE) {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                        throw mCardException;
                    } else {
                        return (short) byState;
                    }
                } else if (byRes == (byte) OP_FREE) {
                    // A secure command is refused at level 0x80 with neither ENC nor MAC set, and
                    // on any channel other than 1.
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                    throw mCardException;
                } else if (byChannelNb != CHANNEL_NB) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                }

            }
            return ((short) 1);
        } catch (Exception e) {
            closeSecureChannel(CHANNEL_NB);
            throw e;
        }
    }

    /**
     * Entry point for raw commands. A cloud command returns 0 at once; otherwise the method runs
     * unwrap_check, unwraps when authenticated and returns the command length after unwrapping, Lc
     * + 5. Example: clear Lc 9 gives 14.
     */
    public short unwrap(byte[] baBuffer, short offset, short length) throws RuntimeException, CardException {
        short command_length_needed = 0;
        short byState = 0;
        if (isComeFromCloud) {                /*---unwrap是云端过来的命令，走这个流程*/
            byState = 0;
            command_length_needed = 0;
        } else {


            // unwrap_check may throw for a class byte that does not match the level; its return
            // value does not change the length computed below.
            byState = unwrap_check(baBuffer, CHANNEL_NB);

            if (byState == 0) {
                command_length_needed = 0;
            }
            // unwrap_final runs whenever EXTERNAL_DONE is set; when sSecureLevel is exactly
            // EXTERNAL_DONE it makes no change.
            if ((sSecureLevel & EXTERNAL_DONE) != 0) {
                try {

                    unwrap_final(CHANNEL_NB, baBuffer);

                } catch (CardException e) {
                    throw e;
                } catch (Exception e) {
                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                }
            }/* Command ready for parse*/
            // Lc is read after unwrapping, as unsigned.
            command_length_needed = (short) ((baBuffer[4] & 0xff) + 5);
        }

        return command_length_needed;
    }

    /**
     * Decrypts theLengthIN bytes in place in 8-byte blocks with oDerivation keyed by oKEK, or by
     * oKeyKek for SCP 2. Requires an authenticated channel and a length that is a multiple of 8;
     * returns 0.
     */
    public synchronized short decryptData(byte[] theBufferIN, short theOffsetIN, short theLengthIN) throws CardException {


        if ((sSecureLevel & EXTERNAL_DONE) == 0) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
            throw mCardException;
        }
        if ((theLengthIN % DES_BLOCK_SIZE) != 0) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
            throw mCardException;
        }
        // oDerivation's fresh 11-byte storage_buffer gives doFinalECB a pending count of 0.
        Cipher oDecipher = getCipher(oKEK, DES_1KEY);
        if (getSCP() == SCP_VALUE_02) {
            oDecipher = getCipher(oKeyKek, DES_1KEY);
        }
        // Each block is deciphered on its own by loopDesEngineECB, with no chaining XOR.
        doFinalECB(oDecipher, theBufferIN, theOffsetIN, theLengthIN, theBufferIN, theOffsetIN);
        return 0;
    }

    /**
     * Encrypts in place with the static oCipher in encrypt mode, keyed by oKEK or, for SCP 2,
     * oKeyKek, through one direct Cipher.doFinal call, and returns the bytes written. Without
     * padding the length must be a multiple of 8, or IllegalBlockSizeException propagates.
     */
    public synchronized short encryptData(byte[] theBufferIN, short theOffsetIN, short theLengthIN)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException, CardException {
        if ((sSecureLevel & EXTERNAL_DONE) == 0) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);

            throw mCardException;
        }
        Cipher oDecipher = getCipher_SCP2(oKEK, DES_1KEY);
        if (getSCP() == SCP_VALUE_02) {
            oDecipher = getCipher_SCP2(oKeyKek, DES_1KEY);
        }

        return (short) oDecipher.doFinal(theBufferIN, theOffsetIN, theLengthIN, theBufferIN, theOffsetIN);
    }

    /**
     * Ends the session through the variant that acts only with INIT_UPDATE_DONE or EXTERNAL_DONE
     * set; any exception is ignored.
     */
    public void resetSecurity() {
        try {
            closeSecureChannel();
        } catch (Exception e) {
        }
    }

    /**
     * Maps EXTERNAL_DONE to 0x80 and keeps ENC (0x02) and MAC (0x01). Example: sSecureLevel 0x23
     * gives 0x83, while 0x10 alone gives 0.
     */
    public byte getSecurityLevel() {
        byte byLevel = NO_SECURITY_LEVEL;
        if ((sSecureLevel & EXTERNAL_DONE) != 0) {
            byLevel |= AUTHENTICATED;
        }
        if ((sSecureLevel & ENC/*--2--*/) != 0) {
            byLevel |= ENC;
        }
        if ((sSecureLevel & MAC/*--1--*/) != 0) {
            byLevel |= MAC;
        }

        return byLevel;
    }

    /**
     * 0 until verifyExternalAuthenticate sets the static bSCP to 2.
     */
    public byte getSCP() {
        return bSCP;
    }

    /**
     * Returns the shared oCipher initialized in Cipher.ENCRYPT_MODE (1) with the zero IV;
     * bSCPLevel is stored only as the mode byte.
     */
    public Cipher getCipher_SCP2(Key theKEK, byte bSCPLevel) throws CardException {
        Cipher oDecipher = oCipher;
        initcipher(oDecipher, 1, bSCPLevel, theKEK, zeroIv);
        return oDecipher;
    }

    /**
     * Encrypts the 16 bytes at 33 of theBufTemp with theKEK through the hand-chained doFinal,
     * writes them to 240 and returns a key setKey builds from them. Any exception in that step
     * becomes SW_REF_DATA_NOT_FOUND, and theBufTemp needs at least 256 bytes.
     */
    public Key setSessionKey_SCP2(Key theKEK, Key theKeySession, byte[] theBufTemp)
            throws CardException {/* Compute session key*/
        try {
            doFinal(getCipher_SCP2(theKEK, SCP_VALUE_02), theBufTemp, OFFSET_RANDOM_SESSION_KEY, (short) (LENGTH_DES3_2KEY / 8), theBufTemp, OFFSET_KEK);
        } catch (Exception oThrow) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_REF_DATA_NOT_FOUND);
            throw mCardException;
        }
        return setKey(theKeySession, theBufTemp, OFFSET_KEK, (short) (LENGTH_DES3_2KEY / 8));
    }

    /**
     * Binds a known cipher to a key, recording codes [1] and [0] in getformation: oDerivation and
     * ALG.cipherDES 5 and 5, oCipher 1 and 1, oMac 6 and 3, oMac_scp2 and ALG.MACcalculate 20 and
     * 19. It allocates a new storage_buffer holding calltype as its mode byte, always 2 for the
     * MAC ciphers. Earlier pending data and chaining values are dropped except what setICV saved.
     * An unknown cipher keeps the current buffer and codes.
     */
    public void initcipher(Cipher ciphercbc, int startmode, int calltype,
                           Key key, AlgorithmParameterSpec p) throws CardException {

        byte[] getfor = null;

        // ALG.cipherDES shares oDerivation's codes and map entry.
        if (ciphercbc == oDerivation || ciphercbc == ALG.cipherDES) {//oDerivation
            transformation[1] = 5;
            transformation[0] = ALG_DES_ECB_NOPAD;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("oDerivation", getfor);
            // Only 11 bytes and no chaining region: update, setICV and init need a 19-byte buffer,
            // so this buffer serves doFinalECB.
            storage_buffer = new byte[11];
            initstorage_buffer(key, calltype);

        } else if (ciphercbc == oCipher) {//oCipher
            transformation[1] = 1;
            transformation[0] = ALG_DES_CBC_NOPAD;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("oCipher", getfor);
            storage_buffer = new byte[19];
            Util.arrayFillNonAtomic(storage_buffer, (short) ICV_OFFSET, DES_BLOCK_SIZE, (byte) 0);
            initstorage_buffer(key, calltype);

        } else if (ciphercbc == oMac) {//oMac

            transformation[1] = 6;
            transformation[0] = ALG_DES_CBC_ISO9797_M2;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("oMac", getfor);
            storage_buffer = new byte[19];
            Util.arrayFillNonAtomic(storage_buffer, (short) ICV_OFFSET, DES_BLOCK_SIZE, (byte) 0);
            initstorage_buffer(key, 2);

        } else if (ciphercbc == oMac_scp2) {//oMac_scp2

            transformation[1] = 20;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("oMac_scp2", getfor);
            storage_buffer = new byte[19];
            initstorage_buffer(key, 2);

        } else if (ciphercbc == ALG.MACcalculate) {//MACcalculate

            transformation[1] = 20;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            getfor = new byte[2];
            System.arraycopy(transformation, 0, getfor, 0, transformation.length);
            getformation.put("MACcalculate", getfor);
            storage_buffer = new byte[19];
            initstorage_buffer(key, 2);
        }
        // Adapts the key when the cipher name does not start with its algorithm: a DESede key on
        // DES/CBC/NoPadding goes through setcipherKey, while a DES key on DESede/CBC/NoPadding
        // passes unchanged because that name starts with DES.
        if (!ciphercbc.getAlgorithm().startsWith(key.getAlgorithm())) {
            key = setcipherKey(ciphercbc, key);
        }
        // A null p calls init without parameters, as decryptVerifyKey does for oCipher.
        if (p == null) {
            try {
                ciphercbc.init(startmode, key);
            } catch (InvalidKeyException ivek) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
            }

        } else {

            try {
                ciphercbc.init(startmode, key, p);
            } catch (InvalidKeyException ivek) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
            } catch (InvalidAlgorithmParameterException ivalp) {

            }
        }
    }

    /**
     * Initializes theCipher as initcipher does, with theAlg as the Cipher mode and theMode as the
     * stored mode byte. It then copies bLen bytes of bArray at bOff into the chaining region at 11
     * as the starting value; oDerivation's 11-byte buffer has no room for them.
     */
    public void init(Cipher theCipher, Key theKey, int theAlg, int theMode, byte[] bArray, short bOff, short bLen) throws CardException {
        initcipher(theCipher, theAlg, theMode, theKey, zeroIv);
        /* Set ICV*/

        Util.arrayCopyNonAtomic(bArray, bOff, storage_buffer, ICV_OFFSET, bLen);
    }

    /**
     * Resets the pending count and stores the mode code at index 9.
     */
    public void initstorage_buffer(Key secKey, int TDESCBC) {
        storage_buffer[0] = 0;
        storage_buffer[MODE_OFFSET] = (byte) TDESCBC;
    }

    /**
     * Non-final call with STILL_CALL, which this update still ends by enciphering the last block.
     */
    public void update(Cipher ciphercbc,
                       byte[] inBuff, short inOffset, short inLength) throws CardException {
        update(ciphercbc, inBuff, inOffset, inLength, (byte) 0);
    }

    /**
     * Flag variant with STILL_CALL; only flag 0 gets its last block enciphered within this call.
     */
    public void update(Cipher ciphercbc,
                       int flag, byte[] inBuff, short inOffset, short inLength) throws CardException {
        update(ciphercbc, flag, inBuff, inOffset, inLength, (byte) 0);
    }

    /**
     * Hashes length bytes of inBuff with mes and copies the digest, followed by zeros up to
     * max(length, digest size), into outBuff at outOffset, cut to the space left. Names containing
     * SHA go to sha1Engine and others to md5Engine. Returns the input length, not the digest size.
     * Example: 100 bytes with SHA-1 write a 20-byte digest and 80 zeros.
     */
    public short doFinal(MessageDigest mes,
                         byte[] inBuff, short inOffset, short length,
                         byte[] outBuff, short outOffset) {

        byte[] Buff = new byte[Math.max(length, mes.getDigestLength())];


        if (mes.getAlgorithm().contains("SHA")) {
            sha1Engine(mes, Buff, (short) 0, inBuff, inOffset, length, (short) 1);
        } else {
            md5Engine(mes, Buff, (short) 0, inBuff, inOffset, length, (short) 1);
        }
        if (Buff.length + outOffset < outBuff.length) {
            System.arraycopy(Buff, 0, outBuff, outOffset, Buff.length);
        } else {
            System.arraycopy(Buff, 0, outBuff, outOffset, outBuff.length - outOffset);
        }
        return length;
    }

    /**
     * Hashes a copy of the length bytes at offset and writes the digest at index 0 of state; the
     * digest call needs state to be at least the digest length.
     */
    public void sha1Engine(MessageDigest sha, byte[] state, short stOfs, byte[]
            data, short offset, short length, short lastBlock) {
        try {

            byte[] temp = new byte[length];
            System.arraycopy(data, offset, temp, 0, length);
            sha.update(temp);
            sha.digest(state, 0, state.length);
        } catch (Exception ex) {
        }
    }

    /**
     * Hashes length bytes at offset and writes the digest at stOfs of state.
     */
    void md5Engine(MessageDigest md, byte[] state, short stOfs, byte[]
            data, short offset, short length, short lastBlock) {
        try {
            md.update(data, offset, length);
            md.digest(state, stOfs, state.length - stOfs);
        } catch (DigestException de) {
        }
    }


    /**
     * Appends inLength bytes to message, growing it with Arrays.copyOf, and updates the 2-byte
     * running length at its start; returns 0. Example: 10 bytes make a 12-byte message with length
     * 10, then 6 more grow it to 18 with length 16. A zero inLength changes nothing.
     */
    public short rsaupdate(byte[] inBuff,
                           short inOffset, short inLength, byte[] outBuff, short outOffset) throws MediaCodec.CryptoException {
        short rsaLenth = 0;
        if (inLength != 0) {
            // The first call leaves the running length at 0, so data starts right after the length
            // field.
            if (message == null) {
                message = new byte[2];

            } else {
                rsaLenth = GetShort(message, (short) 0);
            }
            if (message.length < 2 + rsaLenth + inLength) {
                message = Arrays.copyOf(message, 2 + rsaLenth + inLength);
            }
            Util.arrayCopy(inBuff, inOffset, message, (short) (2 + rsaLenth), inLength);
            SetShort(message, (short) 0, (short) (rsaLenth + inLength));
        }
        return 0;
    }

    public static short GetShort(byte[] key, short KeyOffset) {

        return Util.getShort(key, KeyOffset);
    }

    public static void SetShort(byte[] key, short KeyOffset, short value) {
        byte[] shortvalue = HandleData.shortToByteArray(value);
        if (key.length - KeyOffset >= shortvalue.length) {
            System.arraycopy(shortvalue, 0, key, KeyOffset, shortvalue.length);
        }
    }

    /**
     * Runs one RSA operation on the input, or on everything rsaupdate gathered plus this input,
     * and returns the block size from ComputeRSA. Input length is checked against the block size
     * first, and afterwards the gathered length is reset to 0.
     */
    public short RSAdoFinal(Cipher oCiper, byte[] inBuff,
                            short inOffset, short inLength, byte[] outBuff, short outOffset) throws CardException {
        short length = (short) oCiper.getBlockSize();

        // With data pending, this input is appended and the whole gathered buffer, from offset 2,
        // becomes the input.
        if ((this.message != null)
                && (GetShort(this.message, (short) 0) != 0)) {
            rsaupdate(inBuff, inOffset, inLength, outBuff, outOffset);

            inBuff = this.message;
            inLength = GetShort(this.message, (short) 0);
            inOffset = 2;

        } else if ((transformation[0] == 12) && (inLength == 0)) {
            // Code 12 (ALG_RSA_NOPAD) with nothing gathered and no input is refused.
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }


        // With no storage_buffer yet, a default 19-byte buffer marks mode 2 (MODE_ENCRYPT).
        if (storage_buffer == null) {
            storage_buffer = new byte[19];
            storage_buffer[9] = 2;
        }

        // Code 10 (ALG_RSA_PKCS1) in mode 2 accepts short input: empty input returns 0, and at
        // least 8 bytes must remain after inLength plus 3, so a 128-byte block allows up to 117
        // bytes. Any other combination needs exactly one block.
        if ((transformation[0] == 10) && (storage_buffer[9] == 2)) {

            if (inLength == 0) {
                return 0;
            }
            if ((short) (length - inLength - 3) < 8) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.otherError);
                throw mCardException;
            }
        } else if (inLength != length) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        try {
            // ComputeRSA picks private-key encryption or public-key decryption from the mode byte
            // at index 9.
            length = ComputeRSA(oCiper, inBuff, inOffset, inLength, outBuff, outOffset, C_DECRYPTION, Util.makeShort((byte) storage_buffer[9], (byte) transformation[0]));
        } catch (MediaCodec.CryptoException ex) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        // Clears the gathered length so later rsaupdate calls start a new message; the array
        // itself is kept and reused.
        if (this.message != null) {
            SetShort(this.message, (short) 0, (short) 0);
        }
        return length;
    }

    /**
     * Mode byte 2 encrypts with the private key from initPriKeySpec; other modes decrypt with the
     * public key from initPubKeySpec. With no spec set, the cipher keeps its earlier
     * initialization. doFinal errors become a CardException with a fixed two-byte code, and the
     * return is the block size, not the count written.
     */
    short ComputeRSA(Cipher ciRSA, byte[] input, short inOff, short p3, byte[] output, short outoff, byte caller, short modeAndAlgo) throws CardException {

        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException nsae) {
        }

        if (this.storage_buffer[9] == 2) {//--------MODE_ENCRYPT == 2-----
            if (initPriKeySpec != null) {
                PrivateKey pri = null;
                try {
                    pri = keyFactory.generatePrivate(initPriKeySpec);
                    ciRSA.init(Cipher.ENCRYPT_MODE, pri);

                } catch (InvalidKeySpecException ike) {
                } catch (InvalidKeyException ike) {
                }
            }

            try {
                ciRSA.doFinal(input, inOff, p3, output, outoff);
            } catch (Exception ex) {
                mCardException = new CardException();
                mCardException.setErrorCode(new byte[]{0x69, 0x77});
                throw mCardException;
            }

        } else {
            if (initPubKeySpec != null) {
                PublicKey crtkey = null;
                try {
                    crtkey = keyFactory.generatePublic(initPubKeySpec);
                } catch (InvalidKeySpecException ie) {
                }
                try {
                    ciRSA.init(Cipher.DECRYPT_MODE, crtkey);
                } catch (InvalidKeyException ive) {
                }

            }

            try {
                ciRSA.doFinal(input, inOff, p3, output, outoff);
            } catch (Exception ex) {
                mCardException = new CardException();
                mCardException.setErrorCode(new byte[]{0x69, 0x77});
                throw mCardException;
            }
        }
        return (short) ciRSA.getBlockSize();
    }

    /**
     * Initializes ciRSA with the given key and mode; a rejected key is ignored and leaves the
     * cipher as it was.
     */
    public void RSAinit(Cipher ciRSA, int mode, Key PriKeyCRT) {
        try {
            ciRSA.init(mode, PriKeyCRT);
        } catch (InvalidKeyException ive) {

        }
    }


    /**
     * Builds an RSA CRT private key from prime bytes p and q, each plen bytes at off, and the
     * inverse bytes in qinv. The public exponent comes from pubExpBytes or defaults to 65537, and
     * d, dp and dq are derived from it. Also stores the public and private specs ComputeRSA uses.
     */
    public RSAPrivateCrtKey setCRTparam(RSAPrivateCrtKey privateKey, byte[] pp, byte[] qq, byte[] dpp, byte[] dqq, byte[] qinv, short off, short plen, byte[] pubExpBytes) {
        byte[] P = new byte[plen];
        System.arraycopy(pp, off, P, 0, plen);
        byte[] Q = new byte[plen];
        System.arraycopy(qq, off, Q, 0, plen);
        byte[] DP = new byte[plen];
        System.arraycopy(dpp, off, DP, 0, plen);
        byte[] DQ = new byte[plen];
        System.arraycopy(dqq, off, DQ, 0, plen);
        byte[] QINV = new byte[plen];
        System.arraycopy(qinv, off, QINV, 0, plen);

        // Byte arrays become hex text and are parsed in base 16 into non-negative BigIntegers.
        String bigP = HandleData.bytesToHexString1(P);
        String bigQ = HandleData.bytesToHexString1(Q);

        BigInteger p = new BigInteger(bigP, 16);
        BigInteger q = new BigInteger(bigQ, 16);
        BigInteger pubExp;
        if (pubExpBytes != null) {
            pubExp = new BigInteger(HandleData.bytesToHexString1(pubExpBytes), 16);
        } else {
            pubExp = new BigInteger("010001", 16);
        }
        BigInteger modulus = p.multiply(q);

        // Raises the exponent by 2 until it is coprime with both p - 1 and q - 1, so modInverse
        // below succeeds. Example: p 7, q 11, start 3: gcd(6, 3) is 3, giving 5; gcd(10, 5) is 5,
        // giving 7; 7 is coprime with 6 and 10.
        while (true) {
            if (!(p.subtract(BigInteger.ONE).gcd(pubExp).equals(BigInteger.ONE) && q.subtract(BigInteger.ONE).gcd(pubExp).equals(BigInteger.ONE))) {
                pubExp = pubExp.add(BigInteger.ONE).add(BigInteger.ONE);
            } else {
                break;
            }
        }

        // d is the inverse of the exponent modulo (p - 1)(q - 1); dp and dq reduce it modulo p - 1
        // and q - 1. Example: p 7, q 11, exponent 7 give a totient of 60, d 43, dp 1 and dq 3.
        BigInteger d = pubExp.modInverse((p.subtract(BigInteger.ONE)).multiply(q.subtract(BigInteger.ONE)));
        BigInteger dp = d.mod(p.subtract(BigInteger.ONE));
        BigInteger dq = d.mod(q.subtract(BigInteger.ONE));

        String bigQINV = HandleData.bytesToHexString1(QINV);

        // qInverse is taken from the caller's bytes as given, not computed from p and q.
        BigInteger qInverse = new BigInteger(bigQINV, 16);

        // Saved for ComputeRSA, which builds its keys from these specs on each call.
        initPubKeySpec = new RSAPublicKeySpec(modulus, pubExp);

        initPriKeySpec = new RSAPrivateKeySpec(modulus, d);

        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (Exception nsae) {
        }
        try {
            // If the factory rejects the spec, the privateKey argument is returned unchanged.
            privateKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(new RSAPrivateCrtKeySpec(modulus, pubExp, d, p, q, dp, dq, qInverse));
        } catch (InvalidKeySpecException ie) {

        }

        return privateKey;
    }


    /**
     * Initializes the cipher with the CRT key; a rejected key leaves the cipher as it was.
     */
    public void initCRTParam(Cipher oCipher, int mode, RSAPrivateCrtKey privateKey) {

        try {

            oCipher.init(mode, privateKey);

        } catch (InvalidKeyException ive) {
        }
    }


    /**
     * Builds an RSA private key from mlen bytes of modulus at off in pp and qlen bytes of exponent
     * at qoff in qq, returning RSAKey unchanged if the factory rejects it. The local spec named
     * initPubKeySpec hides the field, so the field keeps its value.
     */
    public RSAPrivateKey setCRTPublicKey(RSAPrivateKey RSAKey, byte[] pp, int off, int mlen, byte[] qq, int qoff, int qlen) {
        byte[] N = new byte[mlen];
        byte[] D = new byte[qlen];
        System.arraycopy(pp, off, N, 0, mlen);
        System.arraycopy(qq, qoff, D, 0, qlen);
        String bigm = HandleData.bytesToHexString1(N);
        String bige = HandleData.bytesToHexString1(D);
        BigInteger modulus = new BigInteger(bigm, 16);
        BigInteger exponent = new BigInteger(bige, 16);

        RSAPrivateKeySpec initPubKeySpec = new RSAPrivateKeySpec(modulus, exponent);

        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (Exception nsae) {
        }
        try {
            RSAKey = (RSAPrivateKey) keyFactory.generatePrivate(initPubKeySpec);
        } catch (InvalidKeySpecException ie) {
        }
        return RSAKey;
    }

    /**
     * Same as initCRTParam, for any Key type.
     */
    public void initCRTPubKey(Cipher oCipher, int mode, Key privateKey) {

        try {

            oCipher.init(mode, privateKey);

        } catch (InvalidKeyException ive) {
        }
    }


    /**
     * Hand-chained CBC over inLength bytes. Each 8-byte chunk is XORed with the chaining value at
     * 10..17, enciphered by the seven-argument loopDesEngine into outBuff, and that output becomes
     * the next chaining value; the last chunk is the final call. Example with oCipher's code 1: 16
     * bytes give one block in the loop and one in the final step, nb 16.
     */
    public short doFinal(Cipher ciphercbc,
                         byte[] inBuff, short inOffset, short inLength,
                         byte[] outBuff, short outOffset) {
        short nb = 0;
        byte lb = 0;

        // Zeroes the whole buffer, mode byte included, so each call starts with no pending bytes
        // and a zero chaining value; storage_buffer needs at least 18 bytes for the region at
        // 10..17.
        Arrays.fill(storage_buffer, (byte) lb);
        while (inLength > 0) {
            short stored_data = storage_buffer[0];

            if (stored_data != DES_BLOCK_SIZE) {


                short length_to_copy = (short) (DES_BLOCK_SIZE - stored_data);


                if (inLength <= length_to_copy) {
                    length_to_copy = inLength;
                }


                Util.arrayCopyNonAtomic(inBuff, inOffset, storage_buffer, (short) (stored_data + 1), length_to_copy);


                for (byte cnt = 0; cnt < DES_BLOCK_SIZE; cnt++) {

                    storage_buffer[cnt + 1] ^= storage_buffer[cnt + 10];
                }

                inLength -= length_to_copy;
                inOffset += length_to_copy;
                storage_buffer[0] += length_to_copy;
            }

            if (inLength == 0) {
                break;
            }


            storage_buffer[0] = 0;

            // Writes the enciphered block straight to outBuff; the working block itself is not
            // overwritten.
            nb += loopDesEngine(ciphercbc, storage_buffer, (short) 1, DES_BLOCK_SIZE, (byte) 0, outBuff, outOffset);


            // Copies the block just written back as the chaining value, then moves outOffset to
            // the next block.
            Util.arrayCopyNonAtomic(outBuff, outOffset, storage_buffer, (short) 10, (short) 8);

            outOffset += 8;
        }


        // Enciphers the remaining pending bytes as the final call; with padding code 1, a count
        // below 8 gives no pass, so a tail shorter than a block writes nothing.
        byte tmp = storage_buffer[0];

        storage_buffer[0] = 0;


        nb += loopDesEngine(ciphercbc, storage_buffer, (short) 1, tmp, (byte) 1, outBuff, outOffset);

        return nb;
    }

    /**
     * Like doFinal but without any XOR, so each 8-byte block is enciphered on its own. It needs
     * storage_buffer[0] to be 0 on entry, as initcipher leaves it, and returns the bytes written.
     */
    public short doFinalECB(Cipher cipher, byte[] inBuff, short inOffset, short inLength, byte[] outBuff, short outOffset) {
        short nb = 0;

        while (inLength > 0) {
            short stored_data = storage_buffer[0];

            if (stored_data != 8) {

                short length_to_copy = (short) (8 - stored_data);


                if (inLength <= length_to_copy) {
                    length_to_copy = inLength;
                }


                Util.arrayCopyNonAtomic(inBuff, inOffset, storage_buffer, (short) (stored_data + 1), length_to_copy);

                inLength -= length_to_copy;
                inOffset += length_to_copy;
                storage_buffer[0] += length_to_copy;
            }

            if (inLength == 0) {
                break;
            }


            storage_buffer[0] = 0;

            // Each full block is written to outBuff at outOffset, which then advances by 8.
            nb += loopDesEngineECB(cipher, storage_buffer, (short) 1, (short) 8, (byte) 0, outBuff, outOffset);


            outOffset += 8;
        }


        // Handles the last pending bytes; for a length that is a multiple of 8 this is one full
        // block.
        byte tmp = storage_buffer[0];

        storage_buffer[0] = 0;


        nb += loopDesEngineECB(cipher, storage_buffer, (short) 1, tmp, (byte) 1, outBuff, outOffset);

        return nb;
    }


    /**
     * Enciphers the pending bytes plus inLength bytes of inBuff, pads them on a final call by the
     * low two bits of transformation[0], and copies s bytes of the result to outBuff. The key size
     * tested comes from the static keyinfo: 8, 16 or 24 run anOICWatch.doFinal. Returns s, the
     * count including any padding marker.
     */
    protected short loopDesEngineECB(Cipher anOICWatch,
                                     byte[] inBuff, short inOffset, short inLength, byte lastCall,
                                     byte[] outBuff, short outOffset) {
        byte[] keyBufs = new byte[24];

        // Padding code: 1 means none; 2 and 3 pad on a final call.
        byte paddingType = (byte) (transformation[0] & 3);

        byte[] tempRam = new byte[264];


        // As in the other engines, callers zero storage_buffer[0] first, so the input lands at
        // index 0.
        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);

        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0], inLength);


        short s = (short) (storage_buffer[0] + inLength);


        byte padding_length = 0;

        // Example for code 3 with s 5: padding_length is 8 - 5 = 3, 0x80 goes to index 5, s
        // becomes 6 and nbturn is (6 + 3) >> 3 = 1. Code 2 writes a 0x00 marker instead and uses 7
        // - ((s - 1) & 7), or 8 when s is 0.
        if ((paddingType != 1) && ((lastCall & 0x1) == 1)) {

            if (paddingType == 2) {
                if (s == 0) {
                    padding_length = DES_BLOCK_SIZE;
                } else {
                    padding_length = (byte) (7 - ((byte) s - 1 & 0x7));
                }
            } else {
                padding_length = (byte) (8 - ((byte) s & 0x7));
            }

            tempRam[s] = (paddingType == 2) ? (byte) 0 : (byte) -128;
            s = (short) (s + 1);


            // Clears everything after the marker so no earlier bytes remain in tempRam.
            for (short i = s; i < tempRam.length; i = (short) (i + 1)) {
                tempRam[i] = 0;
            }

        } else {
            padding_length = 0;
        }


        // Number of passes over tempBuf.
        byte nbturn = (byte) ((s + padding_length) >> 3);


        while (nbturn != 0) {

            nbturn = (byte) (nbturn - 1);
            byte keyLen = (byte) keyinfo;

            byte[] tempBuf = new byte[s];

            System.arraycopy(tempRam, 0, tempBuf, 0, s);

            if (keyLen == 8) {
                byte[] keydes = new byte[8];
                System.arraycopy(keyBufs, 1, keydes, 0, 8);


                try {
                    tempBuf = anOICWatch.doFinal(tempBuf);
                } catch (Exception ex) {
                }

            } else if (keyLen == 16 || keyLen == 24) {
                try {
                    tempBuf = anOICWatch.doFinal(tempBuf);
                } catch (IllegalBlockSizeException ex) {
                } catch (BadPaddingException ex) {
                }
            }

            System.arraycopy(tempBuf, 0, outBuff, outOffset, s);
        }
        return s;
    }

    /**
     * Same as loopDesEngineECB except that the key size comes from the cipher's algorithm name, 24
     * for DESede and 8 otherwise; both sizes run anOICWatch.doFinal on the s bytes.
     */
    protected short loopDesEngine(Cipher anOICWatch,
                                  byte[] inBuff, short inOffset, short inLength, byte lastCall,
                                  byte[] outBuff, short outOffset) {

        byte paddingType = (byte) (transformation[0] & 3);

        byte[] tempRam = new byte[256 + 8];


        System.arraycopy(storage_buffer, 1, tempRam, 1, storage_buffer[0]);

        System.arraycopy(inBuff, inOffset, tempRam, storage_buffer[0], inLength);


        short s = (short) (storage_buffer[0] + inLength);


        byte padding_length = 0;

        if ((paddingType != 1) && ((lastCall & 0x1) == 1)) {

            if (paddingType == 2) {
                if (s == 0) {
                    padding_length = DES_BLOCK_SIZE;
                } else {
                    padding_length = (byte) (7 - ((byte) s - 1 & 0x7));
                }
            } else {

                padding_length = (byte) (8 - ((byte) s & 0x7));
            }

            tempRam[s] = (paddingType == 2) ? (byte) 0 : (byte) -128;
            s = (short) (s + 1);


            for (short i = s; i < tempRam.length; i = (short) (i + 1)) {
                tempRam[i] = 0;
            }

        } else {
            padding_length = 0;
        }


        byte nbturn = (byte) ((s + padding_length) >> 3);


        while (nbturn != 0) {

            nbturn = (byte) (nbturn - 1);
            byte keyLen = 0;
            if (anOICWatch.getAlgorithm().contains("DESede")) {
                keyLen = 24;
            } else {
                keyLen = 8;
            }

            byte[] tempBuf = new byte[s];

            System.arraycopy(tempRam, 0, tempBuf, 0, s);

            if (keyLen == 8) {
                try {
                    tempBuf = anOICWatch.doFinal(tempBuf);
                } catch (Exception ex) {
                }

            } else if (keyLen == 24) {
                try {
                    tempBuf = anOICWatch.doFinal(tempBuf);
                } catch (IllegalBlockSizeException ex) {
                } catch (BadPaddingException ex) {
                }
            }
            System.arraycopy(tempBuf, 0, outBuff, outOffset, s);
        }
        return s;
    }

    /**
     * Compares dataSize bytes at offset with the chaining value; callers treat 0 as a match.
     */
    public short compareToICV(byte[] theBuffer, short offset, short dataSize) {
        return Util.arrayCompare(theBuffer, offset, storage_buffer, (short) ICV_OFFSET, dataSize);
    }

    /**
     * Loads the chaining value from the 8 bytes at index dataSize of value.
     */
    public void setICV(byte[] value, short dataSize) {
        Util.arrayCopyNonAtomic(value, (short) (dataSize), storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE);
    }

    /**
     * Loads the chaining value from the working block after update. For oMac, oCipher or
     * ALG.MACcalculate it also copies the whole storage_buffer, so getICV can restore it after
     * other ciphers replace the buffer. oMac and ALG.MACcalculate share one slot, so the later
     * save wins; other ciphers get no copy.
     */
    public void setICV(Cipher c, byte[] value, short dataSize) {
        Util.arrayCopyNonAtomic(value, (short) (dataSize), storage_buffer, ICV_OFFSET, MAC8_LENGTH);
        if (c == oMac) {
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        } else if (c == oCipher) {
            oCipherstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oCipherstorage_buffer, 0, storage_buffer.length);
        } else if (c == ALG.MACcalculate) {
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        }
    }

    /**
     * For oMac, oCipher or ALG.MACcalculate, first restores the saved buffer and transformation
     * codes, then copies dataSize bytes of the chaining value to theBuffer and zeroes it. The
     * restore needs a prior setICV for that cipher and a current storage_buffer at least as long
     * as the saved copy.
     */
    public void getICV(Cipher c, byte[] theBuffer, short theOffset, short dataSize) {
        if (c == oMac) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            byte[] tran = getformation.get("oMac");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (c == oCipher) {
            System.arraycopy(oCipherstorage_buffer, 0, storage_buffer, 0, oCipherstorage_buffer.length);
            byte[] tran = getformation.get("oCipher");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        } else if (c == ALG.MACcalculate) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            byte[] tran = getformation.get("MACcalculate");
            System.arraycopy(tran, 0, transformation, 0, tran.length);
        }
        Util.arrayCopyNonAtomic(storage_buffer, ICV_OFFSET, theBuffer, theOffset, dataSize);
        resetICV();
    }

    /**
     * Copies dataSize bytes of the current chaining value and zeroes it, without restoring any
     * snapshot.
     */
    public void getICV(byte[] theBuffer, short offset, short dataSize) {
        Util.arrayCopyNonAtomic(storage_buffer, ICV_OFFSET, theBuffer, offset, dataSize);
        resetICV();
    }

    /**
     * Same, with a fixed length of 8 bytes.
     */
    public void getICV(byte[] theBuffer, short offset) {
        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, theBuffer, offset, MAC8_LENGTH);
        resetICV();
    }

    /**
     * Zeroes the 8-byte chaining value at 11..18, so the next MAC starts from a zero value.
     */
    public void resetICV() {
        Util.arrayFillNonAtomic(storage_buffer, (short) ICV_OFFSET, MAC8_LENGTH, (byte) 0);
    }
}
