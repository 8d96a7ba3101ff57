package com.sensetime.bankcard;

import com.sensetime.card.CardActivity;

/**
 * Plain stand-in for the SenseTime bank card scanning screen (a native engine, not here).
 */
public abstract class BankCardActivity extends CardActivity {
}
