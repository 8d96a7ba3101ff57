package com.sensetime.idcard;

import com.sensetime.card.CardActivity;

/**
 * Plain stand-in for the SenseTime ID card scanning screen (a native engine, not here).
 */
public abstract class IDCardActivity extends CardActivity {
}
