/*
 * Fetches a list of selectable options for a user name through the GspGld 11022 call and hands the
 * result to its view as a raw List.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOptionSelectionView;

import java.util.List;

public class IssueNameListPresenter extends GAHttpPresenter<IOptionSelectionView> implements IUris {

    public IssueNameListPresenter(IOptionSelectionView iView) {
        super(iView);
    }

    public void getOptionList(String userName) {
        GspGldApiHelper.getInstance().gspGld11022(userName, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        // The base handler runs first, then the payload is cast to List without a type check. A
        // payload that is not a List would throw ClassCastException.
        super.onHttpSuccess(requestCode, string);
        mView.onOptionSelectionSuccess((List) string);
    }
}
