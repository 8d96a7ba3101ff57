/*
 * Collects a reason for closing the account and forwards it to WriteOffForCodeActivity, which
 * performs the closure after SMS verification. Four rows act as a single-choice list: tapping one
 * stores its number in reason_type, highlights that row and whitens the others. Users whose
 * real-name level is RC03, RC04 or RC05 get a dialog instead of going on. The activity registers
 * with EventBus in initView and unregisters in onDestroy. It closes itself when an AuthenBean with
 * the message "关闭" arrives, which WriteOffForCodeActivity posts after a successful closure.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteOffActivity extends BaseActivity {


    private CommonToolBar bar;
    /**
     * Read once in initView from MemoryData; onClick checks its real-name level.
     */
    private UserInfoResponseBean info;//用户信息
    private Button btn_write_off;
    private RelativeLayout rl_reason_a, rl_reason_b, rl_reason_c, rl_reason_d;
    private TextView write_off_reason_a, write_off_reason_b, write_off_reason_c, write_off_reason_d;//注销原因列表
    private EditText ed_reason;
    /**
     * Holds the label text of the chosen row for options 1 to 3. For option 4 it is replaced with
     * the typed text only when the closure button is pressed.
     */
    private String reason;
    /**
     * Extra key for a boolean that switches the closure button to the green background.
     */
    public static final String bundle_ui = "specialui";
    /**
     * Extra key for a string that replaces the label of the third reason.
     */
    public static final String bundle_reason_c = "reasonc";
    /**
     * -1 means nothing is selected; rows a, b, c and d set 1, 2, 3 and 4.
     */
    private int reason_type = -1;
    @Override
    protected int getLayout() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initView() {
        bar = findViewById(R.id.write_off_title);
        info = MemoryData.getInstance().getUserInfo();
        /*
        * 注销账号按钮
        * */
        btn_write_off = findViewById(R.id.btn_write_off);
        btn_write_off.setOnClickListener(this);
        /*
        * 注销理由和注销理由选项
        * */
        ed_reason = findViewById(R.id.ed_write_of_reason);
        rl_reason_a = findViewById(R.id.rl_reason_a);
        rl_reason_b = findViewById(R.id.rl_reason_b);
        rl_reason_c = findViewById(R.id.rl_reason_c);
        rl_reason_d = findViewById(R.id.rl_reason_d);
        rl_reason_a.setOnClickListener(this);
        rl_reason_b.setOnClickListener(this);
        rl_reason_c.setOnClickListener(this);
        rl_reason_d.setOnClickListener(this);
        write_off_reason_a = findViewById(R.id.write_off_reason_a);
        write_off_reason_b = findViewById(R.id.write_off_reason_b);
        write_off_reason_c = findViewById(R.id.write_off_reason_c);
        write_off_reason_d = findViewById(R.id.write_off_reason_d);
        // Runs after the labels and the button are found, since it may change the third label and
        // the button background.
        dealBundle();
        //注册事件
        EventBus.getDefault().register(this);
    }
    /*两种特殊的情况需要处理
    * 1，传入注销原因C时替换本地预制的注销原因C
    * 2，指定特殊UI时修改注销按钮背景
    * */
    private void dealBundle(){

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String reasonc = bundle.getString(bundle_reason_c);
            if(reasonc!=null){
                // Because the label is replaced here, choosing row c later copies this passed text
                // into reason.
                write_off_reason_c.setText(reasonc);
            }
            boolean aBoolean = bundle.getBoolean(bundle_ui, false);
            if(aBoolean){
                btn_write_off.setBackgroundResource(R.drawable.shape_green);
            }
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_write_off) {
            // The level is compared without regard to case, so "rc03" is caught as well.
            if ("RC03".equalsIgnoreCase(info.getUserRealLvl()) || "RC04".equalsIgnoreCase(info.getUserRealLvl()) || "RC05".equalsIgnoreCase(info.getUserRealLvl())) {
                // The custom layout is applied to the dialog's window after show(). If the window
                // or any of the three views is missing, the method just returns.
                AlertDialog builder = new AlertDialog.Builder(this).create();
                builder.show();
                if(builder.getWindow()==null){
                    return;
                }
                builder.getWindow().setContentView(R.layout.component_dialog_yes_or_no);
                TextView msg = builder.findViewById(R.id.tv_message1);
                // The view found as btn_yes only dismisses the dialog, while btn_no closes this
                // whole screen.
                Button cancle = builder.findViewById(R.id.btn_yes);
                Button sure = builder.findViewById(R.id.btn_no);
                if (msg == null || cancle == null || sure == null) {
                    return;
                }
                msg.setText("请先取消实名认证");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }else {
                // Option 4 also needs non-blank free text. For example, choosing row d with only
                // spaces typed gives the "请输入注销原因" prompt, because the text is trimmed before the
                // check.
                if (reason_type == -1) {
                    showToast("请选择注销原因");
                } else if (reason_type == 4 && TextUtils.isEmpty(ed_reason.getText().toString().trim())) {
                    showToast("请输入注销原因");
                } else {
                    if (reason_type == 4) {
                        reason = ed_reason.getText().toString().trim();
                    }
                    //调转至验证码界面  再通过验证码接口进行注销
                    Bundle bundle = new Bundle();
                    // reason_type travels as a string, so row b sends "2". The reason text goes
                    // along under "cancelReason".
                    bundle.putString("cancelType", String.valueOf(reason_type));
                    bundle.putString("cancelReason", reason);
                    startActivity(WriteOffForCodeActivity.class, bundle);
                }
            }
        } else if (id == R.id.rl_reason_a) {
            reason_type = 1;
            rl_reason_a.setBackgroundColor(getResources().getColor(R.color.app_blue));
            rl_reason_b.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_c.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_d.setBackgroundColor(getResources().getColor(R.color.white));
            reason = write_off_reason_a.getText().toString();
        } else if (id == R.id.rl_reason_b) {
            reason_type = 2;
            rl_reason_b.setBackgroundColor(getResources().getColor(R.color.app_blue));
            rl_reason_a.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_c.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_d.setBackgroundColor(getResources().getColor(R.color.white));
            reason = write_off_reason_b.getText().toString();
        } else if (id == R.id.rl_reason_c) {
            reason_type = 3;
            rl_reason_c.setBackgroundColor(getResources().getColor(R.color.app_blue));
            rl_reason_b.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_a.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_d.setBackgroundColor(getResources().getColor(R.color.white));
            reason = write_off_reason_c.getText().toString();
        } else if (id == R.id.rl_reason_d) {
            reason_type = 4;
            // Unlike the other rows, row d leaves reason unchanged. It may still hold an earlier
            // choice until the button press overwrites it with the typed text.
            rl_reason_d.setBackgroundColor(getResources().getColor(R.color.app_blue));
            rl_reason_b.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_c.setBackgroundColor(getResources().getColor(R.color.white));
            rl_reason_a.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(AuthenBean bean){
        String str = bean.getMessage();
        // Only the exact message "关闭" closes this screen; any other AuthenBean message is ignored.
        if("关闭".equals(str)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
