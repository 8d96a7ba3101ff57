/*
 * Fragment base that launches services through ServiceLoadUtil using its host activity and
 * activity starter; getBaseActivity casts mActivity to GABaseActivity, so the fragment must be
 * hosted by one or that cast throws.
 */
package com.symetor.fintech.app.commons.ga.ui;

import com.symetor.fintech.app.commons.base.ui.BaseFragment;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ServiceLoadUtil;

public abstract class GABaseFragment extends BaseFragment {

    private Boolean isSpecial = false;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

    }

    public void loadService(ServiceInfoResponseBean bean) {
        ServiceLoadUtil.of(getBaseActivity(),getActivityStarter()).loadService(bean, getBaseActivity());
    }

    @Override
    public GABaseActivity getBaseActivity() {
        return (GABaseActivity) mActivity;
    }
}
