/*
 * Declares an empty abstract base fragment that adds nothing to YnBaseFragment.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

public abstract class AffairInnerBaseFragment extends YnBaseFragment {

}
