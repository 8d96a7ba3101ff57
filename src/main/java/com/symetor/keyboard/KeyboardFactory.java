/*
 * Builds a Keyboard from an Android context and a marker, and returns it typed only as
 * KeyboardContract.
 */
package com.symetor.keyboard;

import android.content.Context;
import com.symetor.crypto.tp.tool.TpToolMarker;

public class KeyboardFactory {
    public static KeyboardContract create(Context context, TpToolMarker mMarker){
        KeyboardContract keyboard  = new Keyboard(context,mMarker);
        return keyboard;
    }
}
