/*
 * Presenter for changing a staff password. modifyPwd validates the request bean and sends a GspGld
 * 01029 request only when every check passes; otherwise it shows a toast and returns at the first
 * failed check. On failure, it pulls a readable message out of the error text before showing it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01029RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IStaffPasswordUpdateView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p/>
 * description:工作人员修改密码
 */
public class StaffPasswordUpdatePresenter extends GAHttpPresenter<IStaffPasswordUpdateView> implements IUris {


    public StaffPasswordUpdatePresenter(IStaffPasswordUpdateView iView) {
        super(iView);
    }

    private static final int REQUEST_CODE_MODIFYPWD = 1000;//修改密码

    /***
     * 工作人员修改密码
     */
    public void modifyPwd(GspGld01029RequestBean gspGld01029RequestBean) {
        // Checks run in a fixed order: old password, new password, repeated password, format of
        // both, then equality. The user sees only the first problem found.
        if (TextUtils.isEmpty(gspGld01029RequestBean.getOldPassword())) {
            mView.showToast("原密码不能为空！");
            return;
        }

        if (TextUtils.isEmpty(gspGld01029RequestBean.getNewPassword())) {
            mView.showToast("新密码不能为空！");
            return;
        }

        if (TextUtils.isEmpty(gspGld01029RequestBean.getNewPasswordSec())) {
            mView.showToast("新密码不能为空！");
            return;
        }

        //检查两次输入的新密码格式
        if (!RegularStrings.checkPassword(gspGld01029RequestBean.getNewPassword()) ||
                !RegularStrings.checkPassword(gspGld01029RequestBean.getNewPasswordSec())) {
            mView.showToast("新密码必须包含大小写字母数字和特殊字符 8-20个字符");
            return;
        }

        // Equality is tested last, after both entries have passed the format check.
        if (!gspGld01029RequestBean.getNewPassword().equals(gspGld01029RequestBean.getNewPasswordSec())) {
            mView.showToast("两次输入密码不一致！");
            return;
        }
        //修改密码
        GspGldApiHelper.getInstance().gspGld01029(REQUEST_CODE_MODIFYPWD, gspGld01029RequestBean, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_MODIFYPWD:
                 mView.onModifyPwdSuccess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // A null type falls through to the base presenter; otherwise only the modify-password code
        // is handled.
        if (type != null) {
            switch (requestCode) {
                case REQUEST_CODE_MODIFYPWD:  //修改密码返回错误
                    // Lookbehind and lookahead take the text between each pair of square brackets
                    // without the brackets themselves, and the non-greedy match makes each pair a
                    // separate match. For example, "[E01][Old password wrong]" yields two matches,
                    // and the second, "Old password wrong", is shown.
                    Pattern pattern = Pattern.compile("(?<=\\[).*?(?=\\])");
                    // 定义一个matcher用来做匹配
                    Matcher matcher = pattern.matcher(type);
                    List<String> list = new ArrayList<>();
                    while (matcher.find()) {
                        list.add(matcher.group());
                    }
                    String s;
                    // Only when there are exactly two bracketed parts is the second one used; with
                    // zero, one, or three or more, the whole error text is shown.
                    if (list.size() == 2){
                        s = list.get(1);
                    }else{
                        s = type;
                    }
                    mView.showToast(s);
                    break;
            }
        } else{
            super.onHttpFailure(requestCode, type);
        }
    }

}
