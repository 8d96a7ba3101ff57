/*
 * Form for checking corporate customer details. It collects the company name, code, representative
 * name and representative ID in text fields, shows the company type and ID type in labels beside
 * tappable rows, and routes the two rows and the confirm button to onClick.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.R;

//核验对公客户信息
public class CheckCorporationInfoActivity extends BaseGaViewActivity {

    /**
     * The two type fields are labels, set through their clickable rows rather than typed; the
     * other four are typed.
     */
    private TextView mCorporType;
    private EditText mCorporName;
    private EditText mCorporCode;
    private EditText mCorporRepresentName;
    private TextView mCorporIdType;
    private EditText mCorporId;


    /**
     * No presenter is created, so mPresenter stays null for this screen.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_corporation_info;
    }

    @Override
    protected void initView() {
        // The base initView runs initPresenter before the views are found.
        super.initView();
        findView();

    }

    private void findView() {
        // Registers this activity as the click listener for both selector rows and the confirm
        // button, which onClick tells apart by view id.
        findViewById(R.id.rl_corporation_type).setOnClickListener(this);
        mCorporType = findViewById(R.id.tv_corporation_type);
        mCorporName = findViewById(R.id.et_corporation_name);
        mCorporCode = findViewById(R.id.et_corporation_code);
        mCorporRepresentName = findViewById(R.id.et_corporation_represent_name);
        findViewById(R.id.rl_corporation_identify_type).setOnClickListener(this);
        mCorporIdType = findViewById(R.id.tv_corporation_identify_type);
        mCorporId = findViewById(R.id.et_corporation_identify);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_corporation_type) {

        } else if (id == R.id.rl_corporation_identify_type) {

        } else if (id == R.id.btn_confirm) {

        }
    }
}
