/*
 * Collects a user's name, document number, document type and nationality, then runs identity
 * verification. Document types come from IssueTypeListPresenter into a picker, and nationalities
 * come from two parallel arrays. For an ID card, submitting forwards a GspUc70010RequestBean to
 * AuthIDExampleActivity. For other types, it requests permissions and opens
 * SilentLivenessActivity. When the user returns, onResume encrypts and signs the entered fields,
 * attaches the captured face image and sends an immigration query. A success code then leads
 * either to cancelling the verification (when the "type" extra asks for it) or to updating the
 * user's info; a posted AuthenBean("已认证") event closes every subscribed screen.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.auth.immigrate.SilentLivenessActivity;
import com.symetor.fintech.app.commons.auth.immigrate.SilentLivenessImageHolder;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc70002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ImmigrationQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.IssueTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImmigrationQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.IDInputEdit;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.commons.utils.BitmapToBase64Util;
import com.symetor.fintech.app.commons.ga.utils.RSAUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthIDActivity extends GABaseActivity implements IImmigrationQueryView, IAuthUpdateUserInfoView, IIssueTypeListView {

    private Button btn_next;
    private EditText ed_name;
    private IDInputEdit ed_id;
    private TextView txt_type;
    private TextView txt_nationality;
    private LinearLayout ll_nationality;
    private DataPickerDialog nationalityDataPickerDialog;
    private DataPickerDialog certificationDataPickerDialog;
    private String nationalityType;
    private String enType;
    private ImmigrationQueryPresenter immigrationQueryPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    private String authType;
    private String idType;
    /**
     * Set only when the non-ID-card path starts the liveness flow, so that onResume sends a query
     * only after the user has been through that flow, not on the first resume.
     */
    private boolean isFrist = false;
    private LinearLayout ll_type;

    /**
     * Display names of the server's document types, kept index-aligned with the list in
     * initVerifyTypeDialog so a picker position selects the matching type value.
     */
    private List<String> typeDocList = new ArrayList<>();
    private boolean isCtidScan = false;

    /**
     * Single-entry replacement for nationalities in CTID scan mode; it pairs with
     * nationalityCodesCtid at index 0.
     */
    private String[] nationalitiesCtid = {"中国 CHINA"};


    /**
     * Picker labels; the entry at position i maps to nationalityCodes[i], so both arrays must keep
     * the same length and order. Repeated labels such as the two BELIZE spellings map to repeated
     * codes.
     */
    private String[] nationalities = {"中国 CHINA", "美国 UNITEDSTATES", "阿富汗 AFGHANISTANA", "阿尔巴尼亚 ALBANIA", "阿尔及利亚 ALGERIA", "安道尔 ANDORRA", "安哥拉 ANGOLA", "安提瓜和巴布达 ANTIGUABARBUDA", "阿拉伯联合酋长国 ARAB", "阿根廷 ARGENTINA", "亚美尼亚 ARMENIA", "阿鲁巴 ARUBA", "澳大利亚 AUSTRALIA", "奥地利 AUSTRIA", "阿塞拜疆共和国 AZERBAIJAN", "巴哈马 BAHAMAS", "巴林 BAHRAIN", "孟加拉国 BANGLADESH", "巴巴多斯 BARBADOS", "白俄罗斯 BELARUS", "比利时 BELGIUM", "伯里兹 BELIZE", "伯利兹 BELIZE", "贝宁 BENIN", "不丹 BHUTAN", "玻利维亚 BOLIVIA", "波斯尼亚和黑塞哥维那 BOSNIA", "博茨瓦纳 BOTSWANA", "巴西 BRAZIL", "保加利亚 BULGARIA", "布基纳法索 BURKINAFASO", "布隆迪 BURUNDI", "文莱 BruneiDarussalam", "柬埔寨 CAMBODIA", "喀麦隆 CAMEROON", "加拿大 CANADA", "佛得角 CAPEVERDE", "乍得 CHAD", "智利 CHILE", "哥伦比亚 COLOMBIA", "科摩罗 COMOROS", "刚果（布） CONGO", "库克群岛 COOKISLANDS", "科特迪瓦 COTEDLVOIRE", "克罗地亚 CROATIA", "古巴共和国 CUBA", "塞浦路斯 CYPRUS", "捷克共和国 CZECHREPUBLIC", "中非共和国 Central Africa Republic", "哥斯达黎加 CostaRica", "刚果（金） DEMOCRATIC REPUBLIC OF CONGO", "也门共和国 DEMOCRATICYEMEN", "丹麦 DENMARK", "吉布提 DJIBOUTI", "多米尼克 DOMINICA", "多米尼加 DOMINICAN REPUBLIC", "厄瓜多尔 ECUADOR", "埃及 EGYPT", "萨尔瓦多 EL SALVADOR", "赤道几内亚 EQUATORIALGUINEA", "厄立特里亚 ERITREA", "爱沙尼亚 ESTONIA", "埃塞俄比亚 ETHIOPIA", "斐济 FIJI", "芬兰 FINLAND", "法国 FRANCE", "加蓬 GABON", "冈比亚 GAMBIA", "格鲁吉亚 GEORGIA", "德国 GERMANY", "加纳 GHANA", "希腊 GREECE", "格林纳达 GRENADA", "几内亚 GUINEA", "几内亚比绍 GUINEA-BISSAU", "几内亚比绍 GUINEABISSAU", "圭亚那 GUYANA", "危地马拉 Guatemala", "海地 HAITI", "荷兰 HOLLAND", "洪都拉斯 HONDURAS", "匈牙利 HUNGARY", "冰岛 ICELAND", "印度 INDIA", "印度尼西亚 INDONESIA", "伊朗 IRAN", "伊拉克 IRAQ", "爱尔兰 IRELAND", "以色列 ISRAEL", "意大利 ITALY", "牙买加 JAMAICA", "日本 JAPAN", "约旦 JORDAN", "哈萨克斯坦 KAZAKHSTAN", "肯尼亚 KENYA", "吉尔吉斯共和国 KIRGIZSTAN", "基里巴斯 KIRIBATI", "韩国 SouthKorea", "科威特 KUWAIT", "朝鲜 NorthKorea", "老挝 LAOS", "拉脱维亚 LATVIA", "黎巴嫩 LEBANON", "莱索托 LESOTHO", "利比里亚 LIBERIA", "利比亚 LIBYA", "列支敦士登 LIECHTENSTEIN", "立陶宛 LITHUANIA", "卢森堡 LUXEMBOURG", "马其顿 MACEDONIA", "马达加斯加 MADAGASCAR", "马拉维 MALAWI", "马来西亚 MALAYSIA", "马尔代夫 MALDIVES", "马里 MALI", "马耳他 MALTA", "马绍尔群岛 MARSHALL ISLANDS", "毛里塔尼亚 MAURITANIA", "毛里求斯 MAURITIUS", "墨西哥 MEXICO", "密克罗尼西亚联邦 MICRONESIA", "摩尔多瓦 MOLDOVA", "摩纳哥 MONACO", "蒙古 MONGOLIA", "黑山 MONTENEGRO", "摩洛哥 MOROCCO", "莫桑比克 MOZAMBIQUE", "缅甸 MYANMAR", "纳米比亚 NAMIBIAv", "瑙鲁 NAURU", "尼泊尔 NEPAL", "新西兰 NEWZEALAND", "尼加拉瓜 NICARAGUA", "尼日尔 NIGER", "尼日利亚 NIGERIA", "挪威 NORWAY", "阿曼 OMAN", "巴基斯坦 PAKISTAN", "帕劳 PALAU", "巴勒斯坦 PALESTINE", "巴拿马 PANAMA", "巴布亚新几内亚 PAPUANEWGUINEA", "巴拉圭 PARAGUAY", "秘鲁 PERU", "菲律宾 PHILIPPINES", "波兰 POLAND", "葡萄牙 PORTUGAL", "波多黎各 PUERTO RICO", "卡塔尔 QATAR", "罗马尼亚 ROMANIA", "俄罗斯 RUSSIA", "卢旺达 RWANDA", "圣基茨和尼维斯 SAINT KITTS", "圣文森特和格林纳丁斯 SAINT VINCENT AND THE GRENADIN", "圣卢西亚 SAINTLUCIA", "美属萨摩亚 SAMOA", "圣马力诺 SANMARINO", "圣多美和普林西比 SAOTOMEPRINCIPE", "沙特阿拉伯 SAUDIARABIA", "塞内加尔 SENEGAL", "塞尔维亚 SERBIA", "塞舌尔 SEYCHELLES", "塞拉利昂 SIERRALEONE", "新加坡 SINGAPORE", "斯洛伐克 SLOVAKIA", "斯洛伐克共和国 SLOVAKREPUBLIC", "斯洛文尼亚 SLOVENIA", "所罗门群岛 SOLOMON ISLANDS", "索马里 SOMALI", "索马里 SOMALIA", "南非 SOUTHAFRICA", "西班牙 SPAIN", "斯里兰卡 SRILANKA", "苏丹 SUDAN", "苏里南 SURINAM", "斯威士兰 SWAZILAND", "瑞典 SWEDEN", "瑞士 SWITZERLAND", "叙利亚 SYRIA", "塔吉克斯坦 TAJIKISTAN", "坦桑尼亚 TANZANIA", "泰国 THAILAND", "南苏丹共和国 THE REPBLIC OF SOUTH SUDAN", "乌干达 THE REPUBLIC OF UGANDA", "东帝汶 TIMOR", "多哥 TOGO", "汤加 TONGA", "特立尼达和多巴哥 TRINIDADANDTOBAGO", "突尼斯 TUNISIA", "土耳其 TURKEY", "土库曼斯坦 TURKMENISTAN", "乌克兰 UKRAINE", "英国 UNITED KINGDOM", "乌兹别克斯坦 UZBEKISTAN", "乌拉圭 Uruguay", "瓦努阿图 VANUATU", "梵蒂冈 VATICAN", "越南 VIETNAM", "委内瑞拉 VENEZUELA", "赞比亚 ZAMBIA", "津巴布韦 ZIMBABWE"
    };

    private String[] nationalityCodesCtid = {"CHN"};

    /**
     * Codes sent as the nation field, looked up by the picker position from nationalities.
     */
    private String[] nationalityCodes = {"CHN", "USA", "AFG", "ALB", "DZA", "AND", "AGO", "ATG", "ARE", "ARG", "ARM", "ABW", "AUS", "AUT", "AZE", "BHS", "BHR", "BGD", "BRB", "BLR", "BEL", "BLZ", "BLZ", "BEN", "BTN", "BOL", "BIH", "BWA", "BRA", "BGR", "BFA", "BDI", "BRN", "KHM", "CMR", "CAN", "CPV", "TCD", "CHL", "COL", "COM", "COG", "COK", "CIV", "HRV", "CUB", "CYP", "CZE", "CAF", "CRI", "COD", "YEM", "DNK", "DJI", "DMA", "DOM", "ECU", "EGY", "SLV", "GNQ", "ERI", "EST", "ETH", "FJI", "FIN", "FRA", "GAB", "GMB", "GEO", "DEU", "GHA", "GRC", "GRD", "GIN", "GNB", "GNB", "GUY", "GTM", "HTI", "NLD", "HND", "HUN", "ISL", "IND", "IDN", "IRN", "IRQ", "IRL", "ISR", "ITA", "JAM", "JPN", "JOR", "KAZ", "KEN", "KGZ", "KIR", "KOR", "KWT", "PRK", "LAO", "LVA", "LBN", "LSO", "LBR", "LBY", "LIE", "LTU", "LUX", "MKD", "MDG", "MWI", "MYS", "MDV", "MLI", "MLT", "MHL", "MRT", "MUS", "MEX", "FSM", "MDA", "MCO", "MNG", "MNE", "MAR", "MOZ", "MMR", "NAM", "NRU", "NPL", "NZL", "NIC", "NER", "NGA", "NOR", "OMN", "PAK", "PLW", "PSE", "PAN", "PNG", "PRY", "PER", "PHL", "POL", "PRT", "PRI", "QAT", "ROU", "RUS", "RWA", "KNA", "VCT", "LCA", "WSM", "SMR", "STP", "SAU", "SEN", "SRB", "SYC", "SLE", "SGP", "SVK", "SVK", "SVN", "SLB", "SOM", "SOM", "ZAF", "ESP", "LKA", "SDN", "SUR", "SWZ", "SWE", "CHE", "SYR", "TJK", "TZA", "THA", "SSD", "UGA", "TLS", "TGO", "TON", "TTO", "TUN", "TUR", "TKM", "UKR", "GBR", "UZB", "URY", "VUT", "VAT", "VNM", "VEN", "ZMB", "ZWE"};


    @Override
    protected void initVariables() {
        super.initVariables();
        // The check keeps a repeated initVariables call from registering twice; onDestroy undoes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
		}
    }

    @Override
    protected void init() {
        super.init();
        immigrationQueryPresenter = new ImmigrationQueryPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
        // The list key depends on whether a "type" extra was passed: "CERT_TYPE" by default,
        // "idType" in cancel mode. The result arrives in onGetServiceTypeListHttpSuccess.
        String type = "CERT_TYPE";
        if (getIntent() != null) {
            enType = getIntent().getStringExtra("type");
            if (enType != null) {
                // btn_next is assigned in initView, so initView must already have run for this
                // call.
                btn_next.setText("取消认证");
                type = "idType";
            }
        }

        IssueTypeListPresenter typeListPresenter = new IssueTypeListPresenter(this);
        typeListPresenter.getServiceTypeList(type);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_id_input;
    }

    @Override
    protected void initView() {
        CommonToolBar toolbar = findViewById(R.id.ynga_title_bar_auth_id);
        ed_name = findViewById(R.id.ed_name);
        ed_id = findViewById(R.id.ed_num);
        txt_type = findViewById(R.id.txt_type);
        btn_next = findViewById(R.id.auth_id_next);
        btn_next.setOnClickListener(this);
        ll_nationality = findViewById(R.id.ll_nationality);
        ll_nationality.setOnClickListener(this);
        ll_type = findViewById(R.id.ll_type);
        ll_type.setOnClickListener(this);
        txt_nationality = findViewById(R.id.txt_nationality);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // A missing extra leaves isCtidScan false, which keeps the full nationality list and
            // the server-provided document types.
            isCtidScan = bundle.getBoolean("isCtidScan");
        }
        if (isCtidScan) {
            TextView textView = (TextView) findViewById(R.id.title_tv);
            textView.setText("人脸认证");
            txt_type.setText("身份证");
            // "111" is the type value that getIDPosition treats as the ID card, and it is what the
            // type picker also forces in this mode.
            idType = "111";
            // Both arrays are swapped before the picker is built, so the dialog below only ever
            // offers the CTID entry and its code.
            nationalities = nationalitiesCtid;
            nationalityCodes = nationalityCodesCtid;
            txt_nationality.setText(nationalities[0]);
            nationalityType = nationalityCodes[0];
        }
        nationalityDataPickerDialog = new DataPickerDialog.Builder(this)
                .setTitle("选择国籍")
                .setData(Arrays.asList(nationalities))
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        txt_nationality.setText(itemValue);
                        // The position indexes the code array, relying on the two arrays staying
                        // parallel; for example, position 1 gives the label "美国 UNITEDSTATES" and
                        // the code "USA".
                        nationalityType = nationalityCodes[position];
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            byte[] imageData = SilentLivenessImageHolder.getImageData();
            // All three conditions must hold: image bytes exist, they are not empty, and the
            // liveness flow was started from this screen.
            if (imageData != null && imageData.length > 0 && isFrist) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

                String name = ed_name.getText().toString();
                String idCard = ed_id.getText().toString();

                //身份证号  $idNumber
                //证件类型  $idType
                //姓名 $name
                //国籍类型  $nation

                String str = "idNumber=" + idCard + "&idType=" + idType + "&name=" + name + "&nation=" + nationalityType;
                // The timestamp is sent as a decimal string in the request, so the receiver can
                // rebuild str plus timestamp and check the signature.
                Long timestamp = System.currentTimeMillis();
                // the plain content is encrypted, its MD5 with the timestamp is signed
                String md5 = MD5Encoder.getMD5Str(str + timestamp);
                // The RSA public-key ciphertext is Base64-encoded on the next line so that it can
                // travel as text in the request bean.
                byte[] encryptByPublicKey = RSAUtils.encryptByPublicKey(str,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpoXN8YZ8Z9iL2gYuMj8L48ghkswx+EbjUooKHVAA6DzLNjAD0oFdwnpJECamGx1RpkcC+RkqftJdC3IcvlIEg0Eu0KJVCOwmr6xUvJ/yEuR9ahXfkc3fChrf2hdZ6WPS3d7yx4N9kuEMpRek3iJH3lQoko2QEUH2pfb8M1H+FqQIDAQAB");
                String ENCRYP_INF = RSAUtils.encryptBASE64(encryptByPublicKey);
                String SIGN_INF = RSAUtils.sign(md5, "SIGN_PRIVATE_KEY_PLACEHOLDER");
                // The decoded bitmap is re-encoded as Base64 for the PICTURE field.
                String PICTURE = BitmapToBase64Util.bitmapToBase64(bitmap);
                GspUc70002RequestBean bean = new GspUc70002RequestBean(timestamp + "", ENCRYP_INF, SIGN_INF, PICTURE);
                immigrationQueryPresenter.queryImmigration(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Three clickable views are handled: the nationality row, the document type row and the
        // next button.
        if (viewId == R.id.ll_nationality) {
            nationalityDataPickerDialog.show();
        } else if (viewId == R.id.ll_type) {
            // The type dialog exists only after the type list has loaded, so taps made before then
            // do nothing.
            if (certificationDataPickerDialog != null) {
                certificationDataPickerDialog.show();
            }
        } else if (viewId == R.id.auth_id_next) {
            String name = ed_name.getText().toString();
            String type = txt_type.getText().toString();
            String id_number = ed_id.getText().toString();

            // The checks run in order and the first failing one shows its toast. The document type
            // check compares the label with its prompt text to detect that nothing was chosen.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入您的真实姓名");
            } else if (!RegularStrings.isLegalContactName(name)) {
                showToast("请输入正确的姓名");
            } else if (type.equals("请选择您的证件种类")) {
                showToast("请选择您的证件类型");
            } else if (TextUtils.isEmpty(id_number)) {
                showToast("请输入您的证件号码");
            } else if (type.equals("身份证")) {
                authType = "07";
                GspUc70010RequestBean bean = new GspUc70010RequestBean(authType, "00", id_number, idType, name, nationalityType, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putBoolean("isCtidScan", isCtidScan);
                startActivity(AuthIDExampleActivity.class, bundle);

            } else {
                isFrist = true;
                authType = "06";

                // Request code 1 is passed on; once every permission is granted,
                // authorizationSuccessful opens the liveness screen.
                accessPermissions("", 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA});

            }
        }
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // The liveness result is read back from SilentLivenessImageHolder in onResume when this
        // activity resumes.
        startActivity(SilentLivenessActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAuthen(AuthenBean bean) {
        // This activity is subscribed too, so its own post from onUpdateSuceess also reaches here.
        // Any other message is ignored.
        if (bean.getMessage().equals("已认证")) {
            finish();
        }
    }

    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {

        initVerifyTypeDialog(data);
    }

    private void initVerifyTypeDialog(GspFsx01113ResponseBean data) {

        // Names are appended in server order; with a null or empty list nothing is added.
        if (data != null && data.getSelectVenue() != null && data.getSelectVenue().size() > 0) {
            for (int i = 0; i < data.getSelectVenue().size(); i++) {
                typeDocList.add(data.getSelectVenue().get(i).getName());
            }
        }

        final List<GspFsx01113ResponseBean.SelectVenueBean> list = data.getSelectVenue();

        int id_index = getIDPosition(list);
        if (id_index != -1) {
            // The ID card entry moves to the front of both lists with the same swap, so they stay
            // aligned. For example, values ["112","111"] become ["111","112"].
            Collections.swap(list, 0, id_index);
            Collections.swap(typeDocList, 0, id_index);
        }
        if (isCtidScan) {
            // In CTID mode the picker shows only the ID card label, so positions no longer match
            // list; the listener therefore fixes idType at "111" instead of indexing it.
            typeDocList.clear();
            typeDocList.add("身份证");
        }

        certificationDataPickerDialog = new DataPickerDialog.Builder(this)
                .setTitle("选择证件类型")
                .setData(typeDocList)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        txt_type.setText(itemValue);
                        if (isCtidScan) {
                            idType = "111";
                        } else {
                            // The list captured here is the swapped one, so the position chosen in
                            // the picker matches its value.
                            idType = list.get(position).getValue();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    /**
     * Returns the index of the first entry whose value is "111", or -1 for a null or empty list or
     * when no entry matches.
     */
    private int getIDPosition(List<GspFsx01113ResponseBean.SelectVenueBean> list) {

        if (list == null || list.size() == 0) {
            return -1;
        } else {
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).getValue().equals("111")) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void immigrationQuerySuccess(GspUc70002ResponseBean result) {
        String codeStr = result.getCode();
        String msg = result.getMsg();
        // "70000" is the only code that continues the flow; any other code shows the server
        // message.
        if ("70000".equals(codeStr)) {
            // Only the exact extra value "cancle" selects cancellation; any other non-null value
            // still updates the user info.
            if (enType != null && enType.equals("cancle")) {
                cancelAuthen();
            } else {
                sendAuthInfo();
            }
        } else {
            showToast(msg);
        }
    }

    private void cancelAuthen() {
        String type = "";
        // User type 0 sends "1" and type 1 sends "2"; any other type sends an empty string.
        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
            type = "1";
        } else if (1 == MemoryData.getInstance().getUserInfo().getUser_Type()) {
            type = "2";
        }
        String user_id = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        authUpdateUserInfoPresenter.cancelAuth(user_id, type);
    }

    private void sendAuthInfo() {
        // The name, document type and number are taken from the form again, so edits made after
        // the liveness capture are what gets saved.
        GspUc10004RequestBean bean = new GspUc10004RequestBean("01", ed_name.getText().toString(),
                "", idType,
                ed_id.getText().toString(), "", "");
        authUpdateUserInfoPresenter.updateUserInfo(bean);
    }

    @Override
    public void onUpdateSuceess() {
        showToast("认证成功");
        // The event reaches every subscribed screen, and isAuthen finishes each of them, including
        // this one.
        EventBus.getDefault().post(new AuthenBean("已认证"));
        UserInfoResponseBean beans = MemoryData.getInstance().getUserInfo();
        beans.setUserName(ed_name.getText().toString());
        // The cached user info is updated in place, so other screens reading MemoryData see the
        // verified name and level "RC03" without a reload.
        beans.setUserRealLvl("RC03");
        finish();
    }

    @Override
    public void onCancelSuccess() {
        showToast("取消认证成功！");
        finish();
    }
}
