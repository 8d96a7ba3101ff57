/*
 * File-upload request for SJPX00 that sends File_Nm and File_Date and needs no EBS login. send
 * stores cardId through SpUtil against the top activity before handing off.
 * send_with_ebslogin_checking appends the _UploadFile suffix to the URL only once.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.common.net.httpconnection.SpUtil;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3FileRequest;

import java.io.File;

/**
 * 融e联信息上传请求类
 */
public class EbsSJPX00Request extends EbsP3FileRequest<EbsSJPX00Response>
{

    @TransactionRequest.Parameter
    public File File_Nm;
    @TransactionRequest.Parameter
    public String File_Date;
    @TransactionRequest.Parameter
    public String TXCODE = "SJPX00";

    /**
     * cardId is not a request parameter; its only use here is being saved locally in send.
     */
    public String cardId;

    public EbsSJPX00Request()
    {
        super(EbsSJPX00Response.class);
        needLoginEbs = false;
    }

    @Override
    public void send(ResultListener<EbsSJPX00Response> listener)
    {
        // 记录卡号
        SpUtil.saveOnlineSignCardID(ActivityManager.getInstance().getTopActivity(), cardId);
        super.send(listener);
    }

    @Override
    protected void send_with_ebslogin_checking(ResultListener<EbsSJPX00Response> listener)
    {
        // The endsWith check stops the suffix from being added twice when the same object comes
        // through here again; for example, a URL X becomes X_UploadFile and then stays that way.
        if (!getUrl().endsWith("_UploadFile"))
        {
            setUrl(getUrl() + "_UploadFile");
        }
        super.send_with_ebslogin_checking(listener);
    }

}
