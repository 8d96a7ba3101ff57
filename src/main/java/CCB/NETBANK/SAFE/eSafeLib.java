package CCB.NETBANK.SAFE;

import android.content.Context;

/**
 * 卡模块使用的安全库名称；与com.symetor.crypto.tp.tool.eSafeLib是同一个库。
 */
public class eSafeLib extends com.symetor.crypto.tp.tool.eSafeLib {

    public eSafeLib(Context context) {
        super(context);
    }

    /**
     * esafeKey goes unchanged to the library's two-argument constructor.
     */
    public eSafeLib(Context context, String esafeKey) {
        super(context, esafeKey);
    }
}
