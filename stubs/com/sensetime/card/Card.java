package com.sensetime.card;

import android.os.Parcelable;

/**
 * Plain stand-in for a card recognized by the SenseTime engine (a native engine, not here).
 */
public abstract class Card implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
