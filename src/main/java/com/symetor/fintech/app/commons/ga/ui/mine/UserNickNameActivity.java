/*
 * Lets the user change their nickname. The trimmed input is checked for emptiness and against a
 * pattern, then passed to the presenter's modify call. On success, modifyNicknameSuccess stores
 * the same value in MemoryData and posts an AuthenBean. It also returns the value to the caller as
 * a RESULT_OK extra named "nickName".
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.UserNicknamePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserNicknameView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.fintech.app.commons.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户昵称修改
 */
public class UserNickNameActivity extends BaseGaViewActivity<UserNicknamePresenter> implements IUserNicknameView {

    private CommonButton submit;
    private EditText user_nick_name;
    /**
     * Kept in a field so the success callback stores and returns exactly the value that was sent.
     */
    private String nickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_nick_name;
    }

    @Override
    public void initView() {
        super.initView();
        user_nick_name = (EditText) findViewById(R.id.user_nick_name);
        submit = (CommonButton) findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        new UserNicknamePresenter(this);
    }

    @Override
    public void onClick(View v) {
        nickname = user_nick_name.getText().toString().trim();
        if (v.getId() == R.id.submit) {
            if (StringUtil.isEmpty(nickname,true)){
                showToast("昵称不能为空");
            }else{
                if(checkInput(nickname)){
                    mPresenter.modify(nickname);
                }
            }
        }
    }

    /************************
     * 校验用户名
     ************************/
    private boolean checkInput(String userNickName){
        // isLegalNickName returns true when the name does not match the pattern, so true here
        // means the name is rejected.
        if (isLegalNickName(userNickName)){
            showToast("昵称不合法，支持中英文、数字、“_”或减号 由4-30个字符。");
            return false;
        }
        return true;
    }

    /****************************************
     * 中英文、数字、下划线或减号，最多15个汉字；不符合规则时返回true
     ****************************************/
    private boolean isLegalNickName(String name) {
        // String.matches needs the whole name to fit one alternative. For example, "abcd" passes
        // through the 4–30 character letter, digit, underscore and minus alternative, while "ab"
        // fits none and is rejected.
        String usernameRegex = "^([\\u2E80-\\uFE4F]{2,15})|([A-Za-z0-9_-]{4,30})|([a-zA-Z0-9_-\\u2E80-\\uFE4F]{3,20})|([\\u2E80-\\uFE4Fa-zA-Z0-9_-]{3,20})$";
        return !name.matches(usernameRegex);
    }

    @Override
    public void modifyNicknameSuccess() {
        showToast("昵称修改成功");
        MemoryData.getInstance().getUserInfo().setNickname(nickname);
        EventBus.getDefault().post(new AuthenBean("修改昵称"));
        Intent intent = new Intent();
        // A caller that started this screen for a result reads the new name from this extra.
        intent.putExtra("nickName", nickname);
        UserNickNameActivity.this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
