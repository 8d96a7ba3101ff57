/*
 * Resolves the institution (branch) code for a card and then sends the DPAN request through
 * TSMRequest. The caller's handler and msgwhat travel with that request. A branchId passed in is
 * used directly. An empty one is looked up from the local card record: CARDKIND "01" first queries
 * account info, and the handler below parses the branch id, stores it and then sends DPAN; "02"
 * uses a fixed code. The fields set in getFpan are read later by the handler, so one instance
 * serves one lookup at a time.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

/**
 * 查询账户信息(查询账户信息-查询机构号)
 */
@SuppressLint("HandlerLeak")
public class CardFpanImpl {
    private String branchId;
    private final int QUERY_BRANCH_ID = 1001;

    private Handler mHandler;
    private Context mContext;
    private Handler handler;
    private int msgwhat;
    private String dpan;
    private XmlProcessor xmlProcessor;

    public void getFpan(Context cxt, Handler handler, int msgwhat, String dpan, String branchId) {
        this.handler = handler;
        mContext = cxt;
        this.msgwhat = msgwhat;
        this.dpan = dpan;
        this.branchId = branchId;
        xmlProcessor = new XmlProcessor();

        // mHandler must exist before QueryCardInfo runs, because that call reports back to it.
        initHandler();

        if (TextUtils.isEmpty(branchId)) {
            HCECardModel hcm = HCECardModel.getHCECardByCardNo(cxt, dpan);
            // For a CARDKIND other than "01" or "02", no request is sent and the caller's handler
            // never receives a reply.
            if ("01".equals(hcm.CARDKIND)) {
                MineCard mineCard = new MineCard();
                mineCard.setdPan(dpan);
                mineCard.setValidDate(hcm.EXPRDATE_5F24);
                TSMRequest.QueryCardInfo(mineCard, mContext, mHandler, QUERY_BRANCH_ID);
            } else if ("02".equals(hcm.CARDKIND)) {
                // The fixed code is written to the card record before DPAN is sent.
                String s = "310210000";
                HCECardModel.updatePanInstCode(mContext, dpan, s);
                TSMRequest.DPAN(cxt, handler, msgwhat, dpan, s);
            }
        } else {
            TSMRequest.DPAN(cxt, handler, msgwhat, dpan, branchId);
        }

    }

    private void initHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(android.os.Message msg) {
                try {
                    switch (msg.what) {
                        case QUERY_BRANCH_ID://查询机构号
                            String infoResult = (String) msg.obj;
                            MyLog.i("\u67e5\u8be2\u8d26\u6237\u4fe1\u606f(\u673a\u6784\u53f7)\u8fd4\u56de\u62a5\u6587\n" + infoResult);
                            // The parsed branch id is saved to the card record and then chained
                            // straight into DPAN with the caller's handler and msgwhat.
                            branchId = xmlProcessor.processBranchId(infoResult);
                            HCECardModel.updatePanInstCode(mContext, dpan, branchId);
                            TSMRequest.DPAN(mContext, handler, msgwhat, dpan, branchId);
                            break;
                        // A 1005 reply is passed on to the caller as an error message under the
                        // caller's own msgwhat; other codes are ignored.
                        case 1005://网络异常
                            Message errorMsg = new Message();
                            errorMsg.what = msgwhat;
                            errorMsg.obj="\u7f51\u7edc\u5f02\u5e38";
                            handler.sendMessage(errorMsg);
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    // A failed cast, parse or update is reported to the caller under the same
                    // msgwhat, so the caller still gets one reply.
                    e.printStackTrace();
                    Message errorMsg = new Message();
                    errorMsg.what = msgwhat;
                    errorMsg.obj="\u67e5\u8be2\u5931\u8d25";
                    handler.sendMessage(errorMsg);
                }
            }
        };
    }
}
