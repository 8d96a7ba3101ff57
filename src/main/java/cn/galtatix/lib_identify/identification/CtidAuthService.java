package cn.galtatix.lib_identify.identification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import cn.bribedex.ByteArrayCaptureTask;
import cn.bribedex.CertApplyService;
import cn.bribedex.CertRequest;
import cn.bribedex.CtidAuthLauncher;
import cn.bribedex.CtidParser;
import cn.bribedex.CtidSession;
import cn.bribedex.DefaultKeyProvider;
import cn.bribedex.IdCardService;
import cn.bribedex.KeyProvider;
import cn.bribedex.RandomSignBlock;
import cn.bribedex.ResultHelper;
import cn.bribedex.Sm2Encryptor;
import cn.galtatix.lib_identify.third.CtidNum;
import cn.galtatix.lib_identify.third.Result;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The CTID identity service the app calls: builds the encrypted request data for applying, QR code
 * requests, QR code and code checks and the NFC ID-card check. Every request checks the random
 * number's signature against the keys of the {@link KeyProvider}; without the licensed keys these
 * checks fail.
 */
public class CtidAuthService implements IctidAuthService {
    private final Activity activity;
    private final KeyProvider keyProvider;
    private final Sm2Encryptor encryptor;

    public CtidAuthService(Activity activity) {
        this.activity = activity;
        CtidSession session = CtidSession.getInstance();
        // The key provider lives in the shared session. The default is made only when none is set,
        // and later instances reuse it.
        if (session.config == null) {
            session.config = new DefaultKeyProvider(activity);
        }
        this.keyProvider = session.config;
        this.encryptor = new Sm2Encryptor(activity, keyProvider);
    }

    /**
     * 申请数据：type 0 carries the phone's brand, model and app version, type 1 only the device.
     */
    public Result<String> getApplyData(IctidAuthService.ApplyData data) {
        cn.galtatix.lib_identify.third.ApplyData applyData = null;
        if (data != null) {
            applyData = new cn.galtatix.lib_identify.third.ApplyData();
            applyData.organizeId = data.organizeId;
            applyData.appId = data.appId;
        }
        // Null data is passed as null with type -1.
        return CertApplyService.applyCertificate(activity, encryptor, applyData, data == null ? -1 : data.type);
    }

    /**
     * 二维码请求数据，由网证副本和随机数生成
     */
    public Result<String> getReqQRCodeData(String randomNumber, IctidAuthService.ReqCodeData data) {
        CertRequest request = null;
        if (data != null) {
            request = new CertRequest();
            request.randomNumber = randomNumber;
            request.ctidcData = data.ctid;
            request.organizeId = data.organizeId;
            request.appId = data.appId;
        }
        return CertApplyService.applyByCertRequest(activity, encryptor, request);
    }

    /**
     * 扫码认证数据
     */
    public Result<String> getAuthQRCodeData(String randomNumber, IctidAuthService.QRCodeData data) {
        cn.galtatix.lib_identify.third.QRCodeData qrCodeData = null;
        if (data != null) {
            qrCodeData = new cn.galtatix.lib_identify.third.QRCodeData();
            qrCodeData.qrCode = data.qrCode;
            qrCodeData.randomNum = randomNumber;
            qrCodeData.organizeId = data.organizeId;
            qrCodeData.appId = data.appId;
        }
        return CertApplyService.applyByQrCode(activity, encryptor, qrCodeData);
    }

    /**
     * 网证口令认证数据: asks for the 8-digit CTID code and returns it encrypted. Waits for the entry,
     * so call it off the main thread.
     */
    public Result<String> getAuthCodeData(String randomNumber, int type) {
        Result<String> result = new Result<>();
        // A missing random number is a parameter error, and nothing is asked from the user.
        if (!ResultHelper.isNotEmptyString(randomNumber)) {
            ResultHelper.setParamError(result);
            return result;
        }
        RandomSignBlock signBlock;
        try {
            // A random number that cannot be parsed returns its exception text as msg.
            signBlock = new RandomSignBlock(randomNumber);
        } catch (Exception e) {
            result.msg = e.toString();
            return result;
        }
        if (!signBlock.verifySignature(activity, keyProvider)) {
            // Code 3 with an empty message means the random number's signature did not verify.
            result.msg = "";
            result.code = 3;
            return result;
        }
        ByteArrayCaptureTask task = new ByteArrayCaptureTask(activity);
        // Blocks until the user finishes the entry.
        task.begin();
        cn.galtatix.beans.Result<byte[]> codeResult = task.getResult();
        result.msg = codeResult.msg;
        // Only "0000" with a value counts as entered. Code is set to 0 only if the encryption
        // gives non-empty text; otherwise it keeps its default.
        if ("0000".equals(codeResult.code) && codeResult.value != null) {
            // The code bytes are Base64-encoded before SM2 encryption.
            result.value = encryptor.encrypt(Base64.encodeToString(codeResult.value, Base64.NO_WRAP));
            if (ResultHelper.isNotEmptyString(result.value)) {
                result.code = 0;
            }
        }
        return result;
    }

    /**
     * 身份证NFC核验数据
     */
    public Result<String> getAuthIDCardData(String randomNumber, IctidAuthService.IdCardData data) {
        cn.galtatix.lib_identify.third.IdCardData idCardData = null;
        if (data != null) {
            idCardData = new cn.galtatix.lib_identify.third.IdCardData();
            idCardData.type = data.type;
            idCardData.organizeId = data.organizeId;
            idCardData.appId = data.appId;
            idCardData.randomNumber = randomNumber;
        }
        // With null data, the tag, ctid and request data are all passed as null.
        return IdCardService.identifyIdCard(activity, keyProvider, data == null ? null : data.tag,
                data == null ? null : data.ctid, idCardData);
    }

    /**
     * 网证信息, read from the CTID app; the answer comes through the callback.
     */
    public void getCtidInfo(IctidAuthService.OnCallBack callBack) {
        CtidAuthLauncher.startAuth(activity, callBack);
    }

    /**
     * 网证编号和有效期, parsed from the Base64 CTID data.
     */
    public static Result<CtidNum> getCtidNum(String ctid) {
        byte[] data = null;
        try {
            // DEFAULT also accepts line breaks. Malformed Base64 returns the exception text as
            // msg.
            data = ctid == null ? null : Base64.decode(ctid, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Result<CtidNum> result = new Result<>();
            result.msg = e.toString();
            return result;
        }
        return CtidParser.parseCtid(data);
    }

    /**
     * 网证二维码图片: the encrypted data the platform returned, drawn as a square QR code of the given
     * size in pixels. random is the authentication channel id the data was issued under; the code
     * carries the data as it is.
     */
    public Result<Bitmap> createQRCodeImage(String data, float size, int random) {
        Result<Bitmap> result = new Result<>();
        // The size is truncated, so 199.9 gives a 199-pixel side.
        int side = (int) size;
        if (!ResultHelper.isNotEmptyString(data) || side <= 0) {
            ResultHelper.setParamError(result);
            return result;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix has the requested side, so each of its cells maps to exactly one pixel.
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, side, side, hints);
            int[] pixels = new int[side * side];
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // BitMatrix.get takes the column first, then the row.
                    pixels[y * side + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 uses four bytes per pixel: a 400-pixel side takes 640,000 bytes.
            result.value = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
            result.code = 0;
        } catch (WriterException | IllegalArgumentException e) {
            result.msg = e.toString();
        }
        return result;
    }
}
