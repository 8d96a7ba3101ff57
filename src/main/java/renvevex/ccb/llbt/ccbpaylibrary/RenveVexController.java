/*
 * Checks a caller's parameter map and opens SDKWebViewActivity with the matching extras. toGovPay
 * first stores the result listener in the ListenerUtil singleton, then picks extras by the
 * "versionflag" entry: "3" needs three order fields plus MAC, "2" needs the Tprt_Mode, Tprt_Parm
 * and Bsn_Data fields, and any other non-empty flag passes only url, versionflag and showBtn.
 */
package renvevex.ccb.llbt.ccbpaylibrary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import renvevex.ccb.llbt.ccbpaylibrary.linstener.GovPayResultLinstener;

import java.util.HashMap;

public class RenveVexController {



    private static RenveVexController renveVexController;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static RenveVexController getInstance() {
        if (renveVexController == null) {
            synchronized (RenveVexController.class) {
                renveVexController = new RenveVexController();
            }
        }
        return renveVexController;
    }


    /**
     * 跳转财政界面的方法
     *
     * @param context      跳转财政sdk的上下文
     * @param pramHashMap  数据集合
     * @param linstener    结果信息接口回调
     */
    public void toGovPay(Context context, HashMap<String, Object> pramHashMap, GovPayResultLinstener linstener) {
        // The listener is registered before any check, so it is replaced even when the call stops
        // early with a toast.
        ListenerUtil.getInstance().setListener(linstener);
        Intent intent = new Intent();
        // These casts throw ClassCastException if the map holds a value of another type under
        // these keys.
        String versionflag = (String) pramHashMap.get("versionflag");
        String url = (String) pramHashMap.get("url");
        Boolean showBtn = (Boolean) pramHashMap.get("showBtn");
        // A missing or empty versionflag ends the call with a toast and starts no activity.
        if (TextUtils.isEmpty(versionflag)) {

            Toast.makeText(context, "参数url不能为空", Toast.LENGTH_LONG).show();
        } else {
            if (TextUtils.isEmpty(versionflag) && "1".equals(versionflag)) {
                versionflag = "";
            } else if ("3".equals(versionflag)) {
                String cmdtyOrdrNo = (String) pramHashMap.get("cmdtyOrdrNo");
                String pyOrdrNo = (String) pramHashMap.get("pyOrdrNo");
                String ordrEnqrFcnCd = (String) pramHashMap.get("ordrEnqrFcnCd");
                // All three order fields must be non-empty; MAC is copied without any check.
                if (TextUtils.isEmpty(cmdtyOrdrNo) || TextUtils.isEmpty(pyOrdrNo) || TextUtils.isEmpty(ordrEnqrFcnCd)) {
                    Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("MAC", (String) pramHashMap.get("MAC"));
                intent.putExtra("cmdtyOrdrNo", cmdtyOrdrNo);
                intent.putExtra("pyOrdrNo", pyOrdrNo);
                intent.putExtra("ordrEnqrFcnCd", ordrEnqrFcnCd);
            } else if ("2".equals(versionflag)) {
                String Tprt_Mode = (String) pramHashMap.get("Tprt_Mode");
                String Tprt_Parm = (String) pramHashMap.get("Tprt_Parm");
                String Bsn_Data = (String) pramHashMap.get("Bsn_Data");
                if (TextUtils.isEmpty(Tprt_Mode) || TextUtils.isEmpty(Tprt_Parm) || TextUtils.isEmpty(Bsn_Data)) {
                    Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("Tprt_Mode", Tprt_Mode);
                intent.putExtra("Tprt_Parm", Tprt_Parm);
                intent.putExtra("Bsn_Data", Bsn_Data);
            }
            // Any other flag, for example "1", skips both branches and reaches here with only
            // these three extras.
            intent.putExtra("url", url);
            intent.putExtra("versionflag", versionflag);
            // A missing showBtn entry is sent as false.
            intent.putExtra("showBtn", showBtn!=null?showBtn.booleanValue():false);
            intent.setClass(context, SDKWebViewActivity.class);
            context.startActivity(intent);
        }
    }
}
