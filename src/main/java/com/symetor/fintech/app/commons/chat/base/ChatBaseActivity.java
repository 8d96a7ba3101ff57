/*
 * Abstract activity base that adds no members to GABaseActivity, so subclasses get only that
 * class's behavior.
 */
package com.symetor.fintech.app.commons.chat.base;

import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;

public abstract class ChatBaseActivity extends GABaseActivity {

}
