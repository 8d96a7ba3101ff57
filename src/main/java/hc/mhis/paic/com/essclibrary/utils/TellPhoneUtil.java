package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer: type "1" gives a whole "tel:" address, type "2" a bare number.
 */
public class TellPhoneUtil {

    public static void toTell(Context context, String number, String type) {
        if (number == null) {
            return;
        }
        // Type "1" expects a whole "tel:..." address; any other type, null included, gets the
        // prefix added.
        Uri uri = "1".equals(type) ? Uri.parse(number) : Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
