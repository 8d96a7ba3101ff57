/*
 * Runs a multi-step password reset inside one container, picking the fragment sequence by the
 * "from" extra and moving through it as steps call back through FindPwdListener. mFragments acts
 * as a stack of the steps opened so far, and step indexes its top. next hides the current fragment
 * and adds the following one with the shared FindPwdTransData. before pops the top and shows or
 * re-attaches the previous fragment. The system back key goes through the same pop, so going back
 * from the first step finishes the activity.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.util.FromType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重置密码
 * 个人
 * 个人人脸
 * 法人
 */
public class ForgetPwdActivity extends YnBaseActivity implements FindPwdListener {

    /**
     * from must be one of the FragmentHolder keys ("personal", "personal_face", "legal") for any
     * step to be found.
     */
    public static void actionStart(Context context, @FromType String from, String param) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    private String from;
    private int step = 0;
    private List<YnBaseFragment> mFragments = new ArrayList<>();//记录入栈的fragment，后退的时候需要remove掉，
    private Map<String, List<YnBaseFragment>> FragmentHolder = new HashMap<>();//用于存储所有 Fragment

    {
        List<YnBaseFragment> personal = new ArrayList<>();
        personal.add(new FindPersonalPwdStep1Fragment());
        personal.add(new FindPersonalPwdStep2Fragment());
        FragmentHolder.put("personal", personal);

        List<YnBaseFragment> person_face = new ArrayList<>();
        person_face.add(new FindPersonalFacePwdStep1Fragment());
        person_face.add(new FindPersonalPwdStep2Fragment());
        FragmentHolder.put("personal_face", person_face);

        List<YnBaseFragment> legal = new ArrayList<>();
        legal.add(new FindLegalPwdStep1Fragment());
        legal.add(new FindLegalPwdStep2Fragment());
        legal.add(new FindLegalPwdStep3Fragment());
        FragmentHolder.put("legal", legal);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd_new;
    }

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            showToast("参数异常");
            finish();
        } else {
            mFragments.add(createFragment(from, step));
            getSupportFragmentManager().beginTransaction().add(R.id.find_pwd_fragment,mFragments.get(0)).commit();
        }
    }

    /*********************** FindPwdListener ***********************/
    @Override
    public void onBackPressed() {
        before();
    }

    @Override
    public void before() {
        // The current fragment is popped before step drops, so the stack size stays step + 1
        // afterwards.
        YnBaseFragment rm = mFragments.get(step);
        mFragments.remove(step);

        step--;//先跳转
        // Popping step 0 leaves step at -1, so pressing back on the first screen ends the flow.
        if(step < 0){
            finish();
        }else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // switchContent only hides earlier steps, so the previous fragment is normally still
            // added and just needs showing. Otherwise replace attaches it to the container again.
            if (mFragments.get(step).isAdded()) {
                transaction.remove(rm).show(mFragments.get(step)).commit();
            } else {
                transaction.replace(R.id.find_pwd_fragment, mFragments.get(step)).commit();
            }
        }
    }

    @Override
    public void next(FindPwdTransData transData) {
        YnBaseFragment from = mFragments.get(step);
        // step advances before the lookup, so createFragment is asked for the following index.
        // Going forward from step 0 of "personal" yields FindPersonalPwdStep2Fragment.
        step++;//先跳转

        YnBaseFragment to = createFragment(this.from, step);
        if (to == null) {
            LogUtils.e("参数（from和step）需要和 FragmentHolder 配套");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("transData", transData);//传递数据
            to.setArguments(bundle);
            mFragments.add(to);
            switchContent(from, to);
        }
    }

    /**
     * 切换Fragment
     *
     * @param from 从哪个Fragment切换
     * @param to   切换到哪个Fragment
     */
    private void switchContent(YnBaseFragment from, YnBaseFragment to) {
        if (from != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hiding rather than removing keeps the earlier step's view and typed input available
            // when before shows it again.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.find_pwd_fragment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * 通过标识获取需要跳转到的下一个Fragment
     */
    private YnBaseFragment createFragment(@FromType String from, int step) {
        List<YnBaseFragment> fs = FragmentHolder.get(from);
        return fs != null && fs.size() > step ? fs.get(step) : null;
    }
}
