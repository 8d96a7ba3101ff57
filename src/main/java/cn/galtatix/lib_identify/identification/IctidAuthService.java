/*
 * Groups immutable request holders for CTID authentication: by raw CTID, by QR code, by ID card
 * with an NFC Tag, and by apply type. It also defines a callback that receives a Result<String>.
 * Each holder only stores its constructor arguments in public final fields. The String-CTID
 * constructors Base64-decode the text once, so every holder keeps the CTID as bytes.
 */
package cn.galtatix.lib_identify.identification;

import android.nfc.Tag;
import android.util.Base64;

import cn.galtatix.lib_identify.third.Result;

public interface IctidAuthService {

    class ReqCodeData {

        public final byte[] ctid;

        public final String organizeId;

        public final String appId;

        public ReqCodeData(String ctid, String organizeId, String appId) {
            // Base64.DEFAULT decoding turns text such as "QUJD" into the three bytes of "ABC".
            // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
            // so construction fails instead.
            this.ctid = Base64.decode(ctid, Base64.DEFAULT);
            this.organizeId = organizeId;
            this.appId = appId;
        }

        public ReqCodeData(byte[] ctid, String organizeId, String appId) {
            this.ctid = ctid;
            this.organizeId = organizeId;
            this.appId = appId;
        }
    }

    class QRCodeData {

        public final String qrCode;

        public final String organizeId;

        public final String appId;

        public QRCodeData(String qrCode, String organizeId, String appId) {
            super();
            this.qrCode = qrCode;
            this.organizeId = organizeId;
            this.appId = appId;
        }
    }

    class IdCardData {

        public final int type;

        public final byte[] ctid;

        public final Tag tag;

        public final String organizeId;

        public final String appId;

        public IdCardData(int type, Tag tag, String ctid, String organizeId, String appId) {
            this.type = type;
            this.tag = tag;
            // Uses the same decoding as ReqCodeData, so both IdCardData constructors leave ctid in
            // byte form.
            this.ctid = Base64.decode(ctid, Base64.DEFAULT);
            this.organizeId = organizeId;
            this.appId = appId;
        }

        public IdCardData(int type, Tag tag, byte[] ctid, String organizeId, String appId) {
            this.type = type;
            this.tag = tag;
            this.ctid = ctid;
            this.organizeId = organizeId;
            this.appId = appId;
        }
    }

    class ApplyData {

        public final int type;

        public final String organizeId;

        public final String appId;

        public ApplyData(int type, String organizeId, String appId) {
            this.type = type;
            this.organizeId = organizeId;
            this.appId = appId;
        }
    }

    interface OnCallBack {

        void callBack(Result<String> result);
    }
}
