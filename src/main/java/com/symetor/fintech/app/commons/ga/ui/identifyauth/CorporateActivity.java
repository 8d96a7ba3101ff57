/*
 * Drives the corporate and lawyer real-name authentication screen, whose form and flow are chosen
 * by the "type" intent extra. onClick validates the form and then takes one of three paths:
 * "province" submits a GspUc70011 request at once, "laywer" submits a GspMng90051 request and then
 * runs face authentication, and any other type asks for camera and storage permissions, runs an
 * AuthenController identity check unless the tenancy id matches a fixed value, and then runs face
 * authentication. Face authentication goes through authorizationSuccessful with request code 2,
 * AuthenController and AppsFaceVerificationPresenter. A verified result calls sendAuthInfo, and
 * its success updates the cached user info in MemoryData, posts an event and closes the screen.
 * Picker dialogs store the chosen codes in fields, and form values are copied into fields on
 * confirm, because the later asynchronous steps read them from there.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.auth.MySignContractSJPX03Model;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90051RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsFaceVerificationPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthLaywerPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthNationalityCompanyPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.CompanyUpdateAuthenPreSenter;
import com.symetor.fintech.app.commons.ga.http.presenter.IssueTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthLaywer;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthNationalityCompany;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyUpdateAuthenView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CorporateActivity extends GABaseActivity implements ICompanyUpdateAuthenView,IAuthNationalityCompany,IAuthLaywer,IIssueTypeListView,
        IFaceVerificationView{

    private CommonToolBar titleBar;
    private EditText ed_corporate_name;
    private EditText ed_corporate_id;
    private EditText ed_corporate_corporation_name;
    private EditText ed_corporate_business_num;
    private Button btn_corporate_authen;
    private TextView txt_corporate_type;
    private RelativeLayout ll_corporate_type;
    private RelativeLayout ll_corporate_type_person;
    private RelativeLayout rl_sex;
    private TextView tv_sex;
    private TextView txt_corporate_type_person,question_prompt_tv;
    private TextView txt_corporate_type_person_title;
    private CompanyUpdateAuthenPreSenter companyUpdateAuthenPreSenter;
    /**
     * These four values are copied from the inputs each time confirm passes validation. The
     * asynchronous callbacks that follow (identity check, face verification, final submit, cache
     * update) read the copies, so they use what the form held at that moment.
     */
    String corporate_name;
    String corporate_id;
    String corporate_corporation_name;
    String corporate_business_num;
    /**
     * Both stay null until the user picks from the matching dialog. In the "laywer" flow the
     * picker rows are hidden, so both are still null when sendAuthInfo builds its request.
     */
    private String typeCode,typePersonCode;
    private DataPickerDialog typesDialog,sexDialog,typePersonsDialog;
    /**
     * types/typesCodes and sexs/sexcode are parallel lists: a picker position indexes the label
     * list and the code list at the same time, so an item must always be added to both at once.
     */
    private List<String> types = new ArrayList<>();
    private List<String> sexs = new ArrayList<>();
    private List<String> sexcode = new ArrayList<>();
    private List<String> typesCodes = new ArrayList<>();
    /**
     * Filled from the CERT_TYPE service response; position i matches entry i of that response's
     * getSelectVenue list.
     */
    private List<String> typeDocList = new ArrayList<>();
    private String checkedsex;
    private String type,tv_sex_str;
    private AuthNationalityCompanyPresenter authNationalityCompanyPresenter;
    private AuthLaywerPresenter authLaywerPresenter;
    private View line_type,line_type_person;
    /**
     * Holds the model returned by face authentication so that onFaceVerificationSuccess can
     * compare its id and random code with the server's reply.
     */
    private MySignContractSJPX03Model mySignContractSJPX03Model1;
    private RelativeLayout ts_rl;
    @Override
    protected int getLayout() {
        return R.layout.activity_corporate;
    }

    /**
     * Reads the screen type and creates the presenters, with this activity as the callback view of
     * each. The CERT_TYPE list request is sent here and returns through
     * onGetServiceTypeListHttpSuccess, which builds the identity-type picker. Until that response
     * arrives, typePersonsDialog is null and tapping its row does nothing.
     */
    @Override
    protected void initVariables() {
        type = getIntent().getExtras().getString("type");
        companyUpdateAuthenPreSenter = new CompanyUpdateAuthenPreSenter(this);
        authNationalityCompanyPresenter = new AuthNationalityCompanyPresenter(this);
        authLaywerPresenter = new AuthLaywerPresenter(this);
        IssueTypeListPresenter typeListPresenter = new IssueTypeListPresenter(this);
        typeListPresenter.getServiceTypeList("CERT_TYPE");
    }


    /**
     * Binds the views and routes the four clickable rows and the button to onClick. It then adapts
     * the form to the screen type and builds the type and sex pickers from the lists filled here.
     */
    @Override
    protected void initView() {
        titleBar = (CommonToolBar) findViewById(R.id.corp_title);
        ts_rl= (RelativeLayout) findViewById(R.id.ts_rl);
        question_prompt_tv= (TextView) findViewById(R.id.question_prompt_tv);
        ed_corporate_name = (EditText) findViewById(R.id.et_corp_represent_name);
        ed_corporate_id = (EditText) findViewById(R.id.et_corp_identify);
        ed_corporate_corporation_name = (EditText) findViewById(R.id.et_corp_name);
        ed_corporate_business_num = (EditText) findViewById(R.id.et_corp_code);
        btn_corporate_authen = (Button) findViewById(R.id.btn_confirm);
        txt_corporate_type =  (TextView)findViewById(R.id.tv_corp_type);
        rl_sex = (RelativeLayout)findViewById(R.id.rl_sex);
        tv_sex = (TextView)findViewById(R.id.tv_sex);
        txt_corporate_type_person =  (TextView)findViewById(R.id.tv_corp_identify_type);
        ll_corporate_type = (RelativeLayout) findViewById(R.id.rl_corp_type);
        ll_corporate_type_person =  (RelativeLayout)findViewById(R.id.rl_corp_identify_type);
        txt_corporate_type_person_title =  (TextView)findViewById(R.id.txt_artificial_company_person_type_title);

        ll_corporate_type_person.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        ll_corporate_type.setOnClickListener(this);
        btn_corporate_authen.setOnClickListener(this);

        // "laywer" hides both type rows, so onClick skips their checks and the lists stay empty.
        // "country" offers five organisation types and "province" offers two, each label paired
        // with its code by index. Any other value keeps the layout's defaults and leaves the type
        // list empty.
        if("laywer".equals(type)){//律师认证
            ed_corporate_name.setHint("律所负责人姓名");
            ed_corporate_id.setHint("律所负责人身份证号");
            ed_corporate_corporation_name.setHint("律所名称");
            ed_corporate_business_num.setHint("统一社会信用代码");
            ll_corporate_type.setVisibility(View.GONE);
            ll_corporate_type_person.setVisibility(View.GONE);
            titleBar.setTitleText("律师信息认证");
        }else if("country".equals(type)){//工商信息认证
            titleBar.setTitleText("工商信息认证");
            types.add("企业法人");
            typesCodes.add("C01");
            types.add("社团法人");
            typesCodes.add("C02");
            types.add("机关事业单位法人");
            typesCodes.add("C03");
            types.add("个体工商户");
            typesCodes.add("C04");
            types.add("其他法人");
            typesCodes.add("C09");
            btn_corporate_authen.setText("下一步");
        }else if("province".equals(type)){//工商信息认证
            titleBar.setTitleText("工商信息认证");
            types.add("企业法人");
            typesCodes.add("C01");
            types.add("个体工商户");
            typesCodes.add("C04");
            btn_corporate_authen.setText("认证");
        }
        // Opens on index 1. With the "province" list this is 个体工商户, whose code is C04.
        typesDialog = new DataPickerDialog.Builder(CorporateActivity.this)
                .setData(types)
                .setSelection(1)
                .setTitle("取消")//提示字符
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        txt_corporate_type.setText(itemValue);
                        // The position indexes typesCodes directly. For example, picking 个体工商户 in
                        // the "province" list gives position 1, so typeCode becomes "C04".
                        typeCode = typesCodes.get(position);
                        ts_rl.setVisibility(View.VISIBLE);
                        // Each code rewrites the input hints, the identity-type title and the
                        // explanatory prompt shown in ts_rl. Every code added in initView has a
                        // case, so the default branch only covers codes outside those lists.
                        switch (typeCode){
                            case "C04":
                                ed_corporate_name.setHint("经营者姓名");
                                ed_corporate_id.setHint("经营者证件号码");
                                ed_corporate_corporation_name.setHint("企业名称");
                                ed_corporate_business_num.setHint("社会组织法人登记证编号");

                                txt_corporate_type_person_title.setText("经营者证件类型");

                                question_prompt_tv.setText("个体工商户：有经营能力并依照《个体工商户条例》的规定经工商行政管理部门登记，从事工商业经营的公民。");
                                break;
                            case "C01":
                                txt_corporate_type_person_title.setText("法人代表人证件类型");
                                ed_corporate_name.setHint("法人代表人姓名");
                                ed_corporate_id.setHint("法人代表人证件号码");
                                ed_corporate_corporation_name.setHint("企业名称");
                                ed_corporate_business_num.setHint("统一社会信用代码");
                                question_prompt_tv.setText("企业法人：取得法人资格的企业经济组织，如国有企业、集体企业、私企、外企等。");
                                break;
                            case "C02":
                                txt_corporate_type_person_title.setText("法人代表人证件类型");
                                ed_corporate_name.setHint("法人代表人姓名");
                                ed_corporate_id.setHint("法人代表人证件号码");
                                ed_corporate_corporation_name.setHint("企业名称");
                                ed_corporate_business_num.setHint("社会组织法人登记证编号");
                                question_prompt_tv.setText("社团组织：营利和非营利的社会团体。如合作社、公司等、政治、宗教、科技、文化、艺术、慈善事业等社会群众团体。");
                                break;
                            case "C03":
                                txt_corporate_type_person_title.setText("法人代表人证件类型");
                                ed_corporate_name.setHint("法人代表人姓名");
                                ed_corporate_id.setHint("法人代表人证件号码");
                                ed_corporate_corporation_name.setHint("企业名称");
                                ed_corporate_business_num.setHint("机关事业单位法人证编号");
                                question_prompt_tv.setText("机关事业单位：具有法人资格的国家机关社团组织、被赋予民事主体资格的从事公益事业的社会组织、如各级政府机关、人民法院等。");
                                break;
                            case "C09":
                                ed_corporate_name.setHint("经营者姓名");
                                ed_corporate_id.setHint("经营者证件号码");
                                ed_corporate_corporation_name.setHint("企业名称");
                                ed_corporate_business_num.setHint("其他法人或其他组织有效证件号码");
                                txt_corporate_type_person_title.setText("经营者证件类型");
                                question_prompt_tv.setText("其他法人：如村民委员会和居民委员会、基金会、民办非企业单位。");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

        // 男 maps to "0" and 女 maps to "1". sendAuthInfo uses the same two codes when it derives
        // sex from the ID number.
        sexs.add("男");
        sexs.add("女");
        sexcode.add("0");
        sexcode.add("1");
        sexDialog = new DataPickerDialog.Builder(CorporateActivity.this)
                .setData(sexs)
                .setSelection(0)
                .setTitle("取消")//提示字符
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        tv_sex.setText(itemValue);
                        // checkedsex stays null until the user picks a value. sendAuthInfo uses
                        // it unless the type is "111" with an ID of at least 17 characters.
                        checkedsex = sexcode.get(position);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();

    }


    /**
     * Builds the identity-type picker from the server list. Names are appended in response order,
     * so a picked position also indexes bean.getSelectVenue(), and the listener reads the code
     * from there. A null or empty response gives a picker with no items.
     */
    private void initVerifyTypeDialog(final GspFsx01113ResponseBean bean) {
        if (bean != null && bean.getSelectVenue() != null && bean.getSelectVenue().size() > 0) {
            for (int i = 0; i < bean.getSelectVenue().size(); i++) {
                typeDocList.add(bean.getSelectVenue().get(i).getName());
            }
        }
        // Opens on the second entry when there are at least two entries, otherwise on the first,
        // so that the selection index stays inside the list.
        typePersonsDialog = new DataPickerDialog.Builder(CorporateActivity.this)
                .setData(typeDocList)
                .setSelection(typeDocList.size() > 1 ? 1 : 0)
                .setTitle("取消")//提示字符
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        txt_corporate_type_person.setText(itemValue);
                        typePersonCode= bean.getSelectVenue().get(position).getValue();
                    }
                    @Override
                    public void onCancel() {

                    }
                }).create();
    }

    /**
     * Callback for the CERT_TYPE request sent in initVariables.
     */
    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {
        initVerifyTypeDialog(data);
    }

    /**
     * Handles confirm and the three picker rows. Confirm checks that a type and an identity type
     * were picked, but only for rows that are visible. It then checks the five text values,
     * ignoring whitespace where StringUtil's flag allows, and shows the same toast for any gap.
     * Only after that does it take the path for the screen type.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            corporate_name = ed_corporate_name.getText().toString();
            // The ID and business number are upper-cased before they are stored. Values that
            // contain letters are therefore sent and cached in upper case, for example "x" becomes
            // "X".
            corporate_id = ed_corporate_id.getText().toString().toUpperCase();
            corporate_corporation_name = ed_corporate_corporation_name.getText().toString();
            tv_sex_str = tv_sex.getText().toString();
            corporate_business_num = ed_corporate_business_num.getText().toString().toUpperCase();
            if (View.GONE!=ll_corporate_type.getVisibility()&&StringUtil.isEmpty(txt_corporate_type.getText().toString(), true)){
                ToastUtils.show(this, "请输入完整信息", Toast.LENGTH_LONG);
            }else if (View.GONE!=ll_corporate_type_person.getVisibility()&&StringUtil.isEmpty(txt_corporate_type_person.getText().toString(), true)){
                ToastUtils.show(this, "请输入完整信息", Toast.LENGTH_LONG);
            }else if(StringUtil.isEmpty(corporate_corporation_name,true)||
                    StringUtil.isEmpty(corporate_name,true)||StringUtil.isEmpty(corporate_business_num,true)||
                    StringUtil.isEmpty(tv_sex_str,true)||StringUtil.isEmpty(corporate_id,true)){
                ToastUtils.show(this, "请输入完整信息", Toast.LENGTH_LONG);
            }else {
                // "province" stops after the GspUc70011 request: its success callback only shows a
                // toast, without face authentication, a cache update or finish.
                if("province".equals(type)){
                    GspUc70011RequestBean requestBean = new GspUc70011RequestBean("00",
                            "08",corporate_name,typePersonCode,corporate_id,
                            corporate_corporation_name,corporate_business_num,typeCode);
                    authNationalityCompanyPresenter.authNationalityCompany(requestBean);
                }else if("laywer".equals(type)){
                   sendLaywerInfo();
                }else {
                    // Request code 1 brings control back to authorizationSuccessful once the
                    // permissions are granted, and that method starts the corporate identity
                    // check.
                    accessPermissions("",1,new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });
                }
            }
        } else if (id == R.id.rl_corp_type) {
            typesDialog.show();
        } else if (id == R.id.rl_corp_identify_type) {
            // The null checks cover the time before the CERT_TYPE response arrives. sexDialog is
            // created in initView, so it exists once the view is set up.
            if(null!=typePersonsDialog)typePersonsDialog.show();
        } else if (id == R.id.rl_sex) {
            if(null!=sexDialog)sexDialog.show();
        }
    }

    /**
     * Sends the lawyer details with two fixed flags. Its success continues in onAuthLaywerSuccess,
     * which starts face authentication.
     */
    private void sendLaywerInfo() {
        GspMng90051RequestBean requestBean = new GspMng90051RequestBean(
                corporate_corporation_name,corporate_business_num,corporate_id,corporate_name,
                "1","1");
        authLaywerPresenter.authLaywer(requestBean);
    }

    /**
     * Request code 2 brings control back to authorizationSuccessful, which starts the face
     * authentication step.
     */
    private void authenByFace() {
        accessPermissions("",2,new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }

    /**
     * Final submit. It is reached only from onFaceVerificationSuccess after the reply has been
     * checked. There nation, start and end are passed as empty strings, so the nation field is
     * sent as "族".
     */
    private void sendAuthInfo(String corporate_id, String corporate_name,
                              String nation, String start, String end, String corporate_corporation_name,
                              String corporate_business_num) {
        GspUc20004RequestBean requestBean = new GspUc20004RequestBean("01",
                corporate_name,
                nation+"族",
                typePersonCode,
                corporate_id,
                start,
                end,
                corporate_corporation_name,
                corporate_business_num,
                typeCode
        );
        // 证件类型 111 时按证件号第 17 位奇偶确定性别
        if("111".equals(typePersonCode) && corporate_id.length() > 16){
            // Index 16 is the 17th character, so it is read only when corporate_id has at least
            // 17 characters; otherwise the picked sex is used. The check uses the
            // character's code value: for digits '0' to '9' this has the same parity as the digit,
            // so '4' (code 52) gives "1" and '7' (code 55) gives "0".
            char charAt = corporate_id.charAt(16);
            if(charAt%2==0){
                requestBean.setSex("1");
            }else {
                requestBean.setSex("0");
            }
        }else {
            // For "laywer" screens typePersonCode is null, so this branch always runs and the sex
            // comes from the picker.
            requestBean.setSex(checkedsex);
        }
        // The result returns through onCompanyUpdateAuthenSuccess or onCompanyUpdateAuthenFailure.
        companyUpdateAuthenPreSenter.updateAuthen(requestBean);
    }

    /**
     * Continues the flow after the base class reports that permissions were granted, keyed by the
     * request code passed to accessPermissions.
     */
    @Override
    protected void authorizationSuccessful(int requestCode) {
        super.authorizationSuccessful(requestCode);
        switch (requestCode) {
            case 1://企业法人调SDK身份校验
                // When the cached tenancy id equals this fixed value, the AuthenController type-3
                // identity check is skipped and face authentication starts directly. A null
                // MemoryData or tenancy id takes the identity-check branch.
                if(null!= MemoryData.getInstance() && null != MemoryData.getInstance().getTenancyId()
                        &&"410500000000".equals(MemoryData.getInstance().getTenancyId())) {
                    authenByFace();
                }else {
                    // Type 3 checks the representative's name and ID against the organisation name
                    // and business number. Only success moves on to face authentication; a cancel
                    // does nothing.
                    AuthenController.getController().authenFromTypes(3, getApplication(), this, "",
                            corporate_name,
                            corporate_id,
                            corporate_corporation_name,
                            corporate_business_num,
                            "",
                            "", new AuthenCallBack() {
                                @Override
                                public void identifySuccess(Object... t) {
                                    authenByFace();
                                }

                                @Override
                                public void identifyFail(String... errMsg) {
                                    showToast("法人认证失败");
                                }

                                @Override
                                public void identifyCancle() {
                                }
                            });
                }
                break;
            case 2:
                // The user's phone comes from the cached user info, so this step expects
                // MemoryData to already hold a user.
                String mobile = MemoryData.getInstance().getUserInfo().getPhone();
                AuthenController.getController().authenFromTypes(4, getApplication(), this, "",
                        corporate_name,
                        corporate_id,
                        "",
                        "",
                        mobile,
                        "", new AuthenCallBack<SignContractSJPX03Model>() {
                            @Override
                            public void identifySuccess(SignContractSJPX03Model... t) {
                                //开始上送
                                MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) t[1];
                                // The model from t[1] is stored for the later check. The encrypted
                                // result comes from t[0], so this code expects success to deliver
                                // at least two models.
                                mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                                AppsFaceVertificationRequestBean appsFaceVertificationRequestBean =
                                        new AppsFaceVertificationRequestBean(mySignContractSJPX03Model.getId(),
                                                mySignContractSJPX03Model.getRandomCode(),
                                                t[0].getEnc_Rslt_Info(),
                                                "0");
                                // The presenter call uses request code 1, which is the code that
                                // onFaceVerificationSuccess and onFaceVerificationFail handle.
                                AppsFaceVerificationPresenter appsFaceVerificationPresenter = new AppsFaceVerificationPresenter(CorporateActivity.this);
                                appsFaceVerificationPresenter.faceVerification(1, appsFaceVertificationRequestBean);
                            }

                            @Override
                            public void identifyFail(String... errMsg) {
                                showToast("人脸认证失败");
                            }

                            @Override
                            public void identifyCancle() {
                            }

                });
                break;
        }
    }

    /**
     * Ends the "province" path. The screen stays open and the cached user info is not changed.
     */
    @Override
    public void onAuthNationalityCompanySuccess() {
        showToast("认证成功");
    }

    /**
     * After the lawyer details are accepted, the lawyer path joins the same face-authentication
     * step as the corporate path.
     */
    @Override
    public void onAuthLaywerSuccess() {
        authenByFace();
    }

    /**
     * Accepts the face result only if the code is "0", the reply's Comm_Auth_Fields equals the
     * stored random code and its Card_no equals the stored id. Any mismatch or missing code shows
     * the failure toast.
     */
    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean responseBean) {
        switch (requestCode){
            case 1:
                if(null!=responseBean&&!TextUtils.isEmpty(responseBean.getCode())
                        &&responseBean.getCode().equals("0")&&mySignContractSJPX03Model1.getRandomCode().equals(responseBean.getComm_Auth_Fields())&&mySignContractSJPX03Model1.getId().equals(responseBean.getCard_no())){
                    sendAuthInfo(corporate_id,corporate_name,"","","",corporate_corporation_name,corporate_business_num);
                }else {
                    showToast("人脸认证失败");
                }
                break;
        }
    }

    /**
     * Only request code 1 is used by this screen, so other codes are ignored.
     */
    @Override
    public void onFaceVerificationFail(int requestCode) {
        switch (requestCode){
            case 1:
                showToast("人脸认证失败");
                break;
        }
    }

    /**
     * Marks the user as authenticated on every side. It posts the event to EventBus subscribers,
     * writes the submitted values and level "RC03" into the cached user info, stores that info
     * again, and then closes the screen.
     */
    @Override
    public void onCompanyUpdateAuthenSuccess(int requestCode, Object data) {
        showToast("您好，实名认证已经完成");
        EventBus.getDefault().post(new AuthenBean("已认证"));
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        userInfo.setUserName(corporate_name);
        userInfo.setCertNo(corporate_id);
        userInfo.setUserRealLvl("RC03");
        userInfo.setCorpName(corporate_corporation_name);
        userInfo.setLegalCertno(corporate_business_num);
        MemoryData.getInstance().setUserInfo(userInfo);
        finish();
    }

    /**
     * Shows the server's code string when there is one, otherwise a default failure message.
     */
    @Override
    public void onCompanyUpdateAuthenFailure(int requestCode, String code) {
        showToast(StringUtil.isEmpty(code, true)?"法人认证失败":code);
    }

    /**
     * Reverses the level in the cached user info to "RC02" and posts the 未认证 event, then closes
     * the screen.
     */
    @Override
    public void onCompanyCancleAuthenSuccess(int requestCode, Object data) {
        showToast("您好，实名认证已经取消");
        EventBus.getDefault().post(new AuthenBean("未认证"));
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        userInfo.setUserRealLvl("RC02");
        MemoryData.getInstance().setUserInfo(userInfo);
        finish();
    }

    /**
     * Same fallback rule as onCompanyUpdateAuthenFailure, with the cancel-specific default
     * message.
     */
    @Override
    public void onCompanyCancleAuthenFailure(int requestCode, String code) {
        showToast(StringUtil.isEmpty(code, true)?"取消实名认证失败":code);
    }
}
