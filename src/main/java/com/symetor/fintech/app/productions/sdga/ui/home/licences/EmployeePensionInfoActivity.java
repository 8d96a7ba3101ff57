/*
 * Shows one bound social-insurance account chosen by the intent's type value, fetching its details
 * through presenters and masking personal fields before display. initView reads the type, binds
 * the views, then starts a request chain. Type 6 calls the 30063 query directly. Types 1 and 5
 * call 30053, type 3 calls 30050, and type 4 calls 19036 or 19040; these callbacks store the area
 * and staff number in fields, then getDetails sends a follow-up query whose callback fills the
 * right-hand text views. onClick reuses those fields and the MemoryData card list to build a
 * payment-detail page URL for a web view. The toolbar's right text opens a confirm dialog that
 * sends an unbinding request, and success posts a refresh event and closes the screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.CityCodeForAccount;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng17004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19040RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30049RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30052RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30053RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30063RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng17004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19040ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30049ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30050ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30052ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30053ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30063ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng90056ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PensionBindPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SocialInsurancePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPensionBindView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IsocialInsuranceView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.router_annotation.JXRouter;
import com.symetor.fintech.router_annotation.JXRouterParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements each presenter's view interface so the presenters created in initView call their
 * results back into this activity; it also handles the toolbar's right text and clicks on the
 * layout04 row.
 */
@JXRouter(path = "/APP/EmployeePensionInfoActivity")
public class EmployeePensionInfoActivity extends YnBaseActivity implements View.OnClickListener, IsocialInsuranceView,
        IPensionBindView, IUnbundlingView, CommonToolBar.OnRightTextClickListener, IQueryServiceDataForIdView {
    private CommonToolBar titleBar;
    /**
     * prov_staff_id is overwritten by the 30053, 30050, 19036 and 19040 callbacks and read by
     * onClick for the URL; token comes from the router and is replaced by an empty string when
     * absent.
     */
    private String prov_staff_id, token;
    private SocialInsurancePresenter socialInsurancePresenter;
    /**
     * Area number taken from query responses; it is null until one arrives, and onClick puts it
     * into the URL for types 1 and 5.
     */
    private String areano;
    private Context mContext;
    /**
     * Label column; get30063Data and get17004Data rewrite these labels, and only get17004Data
     * makes the 066, 0666 and 06666 labels visible.
     */
    private TextView tv_left00, tv_left01, tv_left02, tv_left03, tv_left04, tv_left05, tv_left06, tv_left07, tv_left08, tv_left066, tv_left0666,
            tv_left06666;
    /**
     * Value column shared by several callbacks, so what each view shows depends on which response
     * filled it last.
     */
    private TextView tv_right00, tv_right01, tv_right02, tv_right03, tv_right1, tv_right2, tv_right3, tv_right4, tv_right8, tv_right88, tv_right888, tv_right8888;
    /**
     * Written only by get30049Data for the unemployment section.
     */
    private TextView tv_right11, tv_right12, tv_right13, tv_right14, tv_right15, tv_right16;
    /**
     * Written only by get19036Data for the medical section.
     */
    private TextView tv_right41, tv_right42, tv_right43, tv_right44, tv_right45, tv_right46, tv_right47, tv_right48, tv_right49, tv_right50, tv_right51,
            tv_right52;
    /**
     * initDat toggles the three section containers by type; get17004Data shows layout08.
     */
    private LinearLayout yanglao_ll, shiye_ll, yiliao_ll, layout02, layout03, layout08;
    private LinearLayout layout04;
    private View view08;
    private UnbundlingPresenter unbundlingPresenter;//解绑接口
    private PensionBindPresenter pensionBindPresenter;//查询绑定详情接口
    private UserInfoResponseBean bean;
    private CityCodeForAccount cityCodeForAccount;
    @JXRouterParam
    protected String type;
    /**
     * Card number from the latest 19036 response; onClick uses it when the type-4 bound card has a
     * null number.
     */
    String kahao;
    private String idCard;
    /**
     * Created in initView only when the user's ID card number is present.
     */
    public QueryServiceDataForIdPresenter bTyepLicensesPrsenter;
    /**
     * Area and type taken from the last type-4 card in initData; ginsengType picks both the query
     * sent there and the page opened in onClick.
     */
    private String ginsengArea = "";
    private String ginsengType = "";
    /**
     * Read from the intent only when type is non-empty, otherwise stays false; it decides whether
     * the layout04 row is visible.
     */
    private boolean isShow = false;
    /**
     * Empty until the first click; onClick sets it, and getUrl falls back to it when given an
     * empty URL.
     */
    private String baseUrl = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_account_pension;
    }

    @Override
    protected void initView() {
        // Cached user info; its ID card number gates every request below.
        bean = MemoryData.getInstance().getUserInfo();
        mContext = this;
        titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText(R.string.s_employee_persion_title);
        titleBar.setRightMenuText("解绑");
        titleBar.setOnRightTextClickListener(this);
        socialInsurancePresenter = new SocialInsurancePresenter(this);
        unbundlingPresenter = new UnbundlingPresenter(this);
        pensionBindPresenter = new PensionBindPresenter(this);
        // Type and isShow come from intent extras first, and router injection then runs for the
        // annotated type field, before any code below reads type.
        loadExtra(this);
        CCBRouter.getInstance().inject(this);
        layout04 = (LinearLayout) findViewById(R.id.layout04);
        // Only visibility depends on isShow; the click listener is attached either way.
        if (isShow) {
            layout04.setVisibility(View.VISIBLE);
        } else {
            layout04.setVisibility(View.GONE);
        }
        findViewById(R.id.layout04).setOnClickListener(this);
        // Views must be bound before requests go out, because every callback writes into them.
        initDat();
        idCard = bean.getIdcard();
        // The token is read once here and later embedded in the URL built by onClick.
        token = CCBRouter.getInstance().build("/GASPD/getToken").value();
        if (token == null) {
            token = "";
        }

        // No query is sent without an ID card number; type 6 uses its own query, while every other
        // type goes through initData.
        if (idCard != null && !TextUtils.isEmpty(idCard)) {
            if (type.equals("6")) {
                initData6();
            } else {
                initData();
            }
            bTyepLicensesPrsenter = new QueryServiceDataForIdPresenter(this);
        } else {
            showToast("身份证信息有误");
        }
    }

    /**
     * Sets the type field from the intent; isShow is read only for a non-empty type, so an empty
     * type keeps the row hidden.
     */
    public void loadExtra(Object target) {
        type = getIntent().getStringExtra("type");
        if (type != null && !type.equals("")) {
            isShow = getIntent().getBooleanExtra("isShow", false);
        }
    }

    /**
     * Finds the first type-6 bound card with a non-empty number and uses its area; with no such
     * card the area sent is an empty string. The request carries the ID card number and the user's
     * name, and the answer arrives in get30063Data.
     */
    private void initData6() {
        // Local variable, so the ginsengArea field keeps its value.
        String ginsengArea = "";
        List<CardBean> cardBeanList = MemoryData.getInstance().getUserInfo().getUcBindCardList();
        for (int i = 0; i < cardBeanList.size(); i++) {
            CardBean cardBean = cardBeanList.get(i);
            if ("6".equals(cardBean.getCardType())) {
                if (cardBean.getCardNo() != null && !"".equals(cardBean.getCardNo())) {
                    ginsengArea = cardBean.getGinsengArea();
                    break;
                }
            }
        }
        GspMng30063RequestBean requestBean = new GspMng30063RequestBean();
        requestBean.setChann_id("1");
        requestBean.setCitizen_idnt_no(idCard);
        requestBean.setMatter_id("1");
        requestBean.setOvrl_zon(ginsengArea);
        requestBean.setNm(MemoryData.getInstance().getUserInfo().getName());
        pensionBindPresenter.getGspMng30063(requestBean);
    }

    /**
     * Binds all views, then shows one section for types 1, 3 and 4; other types leave the sections
     * as the layout defines them.
     */
    private void initDat() {
        tv_left00 = (TextView) findViewById(R.id.tv_left00);
        tv_left01 = (TextView) findViewById(R.id.tv_left01);
        tv_left02 = (TextView) findViewById(R.id.tv_left02);
        tv_left03 = (TextView) findViewById(R.id.tv_left03);
        tv_left04 = (TextView) findViewById(R.id.tv_left04);
        tv_left05 = (TextView) findViewById(R.id.tv_left05);
        tv_left06 = (TextView) findViewById(R.id.tv_left06);
        tv_left07 = (TextView) findViewById(R.id.tv_left07);
        tv_left08 = (TextView) findViewById(R.id.tv_left08);
        tv_left066 = (TextView) findViewById(R.id.tv_left066);
        tv_left0666 = (TextView) findViewById(R.id.tv_left0666);
        tv_left06666 = (TextView) findViewById(R.id.tv_left06666);

        tv_right00 = (TextView) findViewById(R.id.tv_right00);
        tv_right01 = (TextView) findViewById(R.id.tv_right01);
        tv_right02 = (TextView) findViewById(R.id.tv_right02);
        tv_right03 = (TextView) findViewById(R.id.tv_right03);
        tv_right1 = (TextView) findViewById(R.id.tv_right1);
        tv_right2 = (TextView) findViewById(R.id.tv_right2);
        tv_right3 = (TextView) findViewById(R.id.tv_right3);
        tv_right4 = (TextView) findViewById(R.id.tv_right4);
        tv_right8 = (TextView) findViewById(R.id.tv_right8);
        tv_right88 = (TextView) findViewById(R.id.tv_right88);
        tv_right888 = (TextView) findViewById(R.id.tv_right888);
        tv_right8888 = (TextView) findViewById(R.id.tv_right8888);

        tv_right11 = (TextView) findViewById(R.id.tv_right11);
        tv_right12 = (TextView) findViewById(R.id.tv_right12);
        tv_right13 = (TextView) findViewById(R.id.tv_right13);
        tv_right14 = (TextView) findViewById(R.id.tv_right14);
        tv_right15 = (TextView) findViewById(R.id.tv_right15);
        tv_right16 = (TextView) findViewById(R.id.tv_right16);

        tv_right41 = (TextView) findViewById(R.id.tv_right41);
        tv_right42 = (TextView) findViewById(R.id.tv_right42);
        tv_right43 = (TextView) findViewById(R.id.tv_right43);
        tv_right44 = (TextView) findViewById(R.id.tv_right44);
        tv_right45 = (TextView) findViewById(R.id.tv_right45);
        tv_right46 = (TextView) findViewById(R.id.tv_right46);
        tv_right47 = (TextView) findViewById(R.id.tv_right47);
        tv_right48 = (TextView) findViewById(R.id.tv_right48);
        tv_right49 = (TextView) findViewById(R.id.tv_right49);
        tv_right51 = (TextView) findViewById(R.id.tv_right51);
        tv_right52 = (TextView) findViewById(R.id.tv_right52);

        shiye_ll = (LinearLayout) findViewById(R.id.shiye_ll);
        yanglao_ll = (LinearLayout) findViewById(R.id.yanglao_ll);
        yiliao_ll = (LinearLayout) findViewById(R.id.yiliao_ll);

        layout02 = (LinearLayout) findViewById(R.id.layout02);
        layout03 = (LinearLayout) findViewById(R.id.layout03);
        layout08 = (LinearLayout) findViewById(R.id.layout08);
        view08 = findViewById(R.id.view08);

        if ("1".equals(type)) {
            shiye_ll.setVisibility(View.GONE);
            yiliao_ll.setVisibility(View.GONE);
            yanglao_ll.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            shiye_ll.setVisibility(View.VISIBLE);
            yanglao_ll.setVisibility(View.GONE);
            yiliao_ll.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            shiye_ll.setVisibility(View.GONE);
            yanglao_ll.setVisibility(View.GONE);
            yiliao_ll.setVisibility(View.VISIBLE);
            // The medical section also hides the layout03 row.
            layout03.setVisibility(View.GONE);
        }
    }

    /**
     * First step of the query chain, chosen by type; each branch's callback (get30053Data,
     * get30050Data, get19036Data or get19040Data) continues from there.
     */
    private void initData() {
        cityCodeForAccount = new CityCodeForAccount();
        GspMng30053RequestBean responseBean = new GspMng30053RequestBean();
        if (type.equals("1")) {//职工养老保险
            responseBean.setInsurance_type("110");
            responseBean.setMatter_id("111");
            responseBean.setChann_id("111");
            responseBean.setName("");
            responseBean.setSocial_sec_num(idCard);
            socialInsurancePresenter.getGspMng30053(responseBean, type);
        }
        // A separate if rather than else-if, so type 1 also runs the chain below, where no branch
        // matches it.
        if (type.equals("5")) {
            responseBean.setInsurance_type("120");
            responseBean.setMatter_id("111");
            responseBean.setChann_id("111");
            responseBean.setName("");
            responseBean.setSocial_sec_num(idCard);
            socialInsurancePresenter.getGspMng30053(responseBean, type);
        } else if (type.equals("3")) {//失业保险
            GspMng30050RequestBean bean = new GspMng30050RequestBean();
            bean.setName("");
            bean.setChann_id("1");
            bean.setIdno(idCard);
            bean.setMatter_id("12434765");
            socialInsurancePresenter.getGspMng30050(bean);
        } else if (type.equals("2")) {

        } else if (type.equals("4")) {//医疗保险
            // The loop has no break, so when several type-4 cards exist the last one sets area,
            // type and staff id.
            List<CardBean> cardBeans = MemoryData.getInstance().getUserInfo().getUcBindCardList();
            for (int i = 0; i < cardBeans.size(); i++) {
                if ("4".equals(cardBeans.get(i).getCardType())) {
                    ginsengArea = cardBeans.get(i).getGinsengArea();
                    ginsengType = cardBeans.get(i).getGinsengType();
                    prov_staff_id = cardBeans.get(i).getCardNo();
                }
            }
            GspMng19040RequestBean requestBean = new GspMng19040RequestBean();
            requestBean.setCrdt_no(idCard);
            requestBean.setCrdt_Tp("1010");//1010 身份证
            requestBean.setMatter_id("12434765");
            requestBean.setIdv_ID(prov_staff_id);//个人编号
            requestBean.setInsrd_City(ginsengArea);//地区
            requestBean.setMblph_no(MemoryData.getInstance().getUserInfo().getPhone());
            // Type 310 calls 19036, whose callback fills the screen directly; 390 and 391 call
            // 19040; any other ginsengType sends nothing.
            if ("310".equals(ginsengType)) {//310是市级，390是县级
                socialInsurancePresenter.getGspMng19036(requestBean);
            } else if ("390".equals(ginsengType) || "391".equals(ginsengType)) {
                socialInsurancePresenter.getGspMng19040(requestBean);
            }
        }

    }

    /**
     * Second step of the chain, reached from the first-step callbacks with the area and staff
     * number they stored. Type 1 sends 30052 (answer in get30052Data), type 5 sends 17004
     * (get17004Data), type 3 sends 30049 (get30049Data); any other type sends nothing.
     */
    private void getDetails(String areano, String prov_staff_id) {
        // Repeats the token guard from initView.
        if (token == null) {
            token = "";
        }
        if (type.equals("1")) {//职工养老保险
            GspMng30052RequestBean requestBean = new GspMng30052RequestBean();
            requestBean.setSocial_sec_num(idCard);
            requestBean.setProv_staff_id(prov_staff_id);
            requestBean.setMatter_id("111");
            requestBean.setInsurance_type("110");
            requestBean.setChann_id("111");
            requestBean.setAreano(areano);
            requestBean.setMember_id("11");

            socialInsurancePresenter.getGspMng30052(requestBean);
        } else if (type.equals("5")) {
            GspMng17004RequestBean requestBean = new GspMng17004RequestBean();
            requestBean.setAhr_crerun_pnsn_ins_idv_id(prov_staff_id);
            requestBean.setIdno(idCard);
            requestBean.setLnd_adiv_cd(areano);
            requestBean.setMatter_id("111");
            requestBean.setMember_id("11");
            requestBean.setPnsn_ins_cvr_tp("120");

            socialInsurancePresenter.getGspMng17004(requestBean);
        } else if (type.equals("3")) {//失业保险
            GspMng30049RequestBean requestBean = new GspMng30049RequestBean();
            requestBean.setChann_id("1");
            requestBean.setIdno(idCard);
            requestBean.setMatter_id("12434765");
            requestBean.setIns_number(prov_staff_id);

            socialInsurancePresenter.getGspMng30049(requestBean);
        }
    }

    /**
     * Only the layout04 row is handled. baseUrl is set again on every click, and the branch for
     * the current type puts a url into the bundle before the web view opens.
     */
    @Override
    public void onClick(View view) {
        baseUrl = "https://portal.example/h5/index.html#/";
        switch (view.getId()) {
            case R.id.layout04:
                Bundle bundle = new Bundle();
                // Starts with the user name because each branch appends it right after
                // "username="; card number, phone, user id and token follow as further parameters.
                String end = MemoryData.getInstance().getUserInfo().getUserName() + "&cardNo=" + MemoryData.getInstance().getUserInfo().getIdcard() + "&phone=" + MemoryData.getInstance().getUserInfo().getPhone() + "&userid=" + MemoryData.getInstance().getUserInfo().getLoginAccountId()
                        + "&token=" + token;
                if ("3".equals(type)) {
                    // Unemployment page, keyed by the staff number stored from the 30050 response.
                    bundle.putString("url", baseUrl + "sybxjfmx??EmployeeNumbers=" + prov_staff_id + "&matterid=rs-yn-cx-008&username=" + end);
                } else if ("1".equals(type)) {
                    // Types 1 and 5 use areano and prov_staff_id stored by get30053Data; before
                    // that response arrives both are null and appear as "null" in the URL.
                    bundle.putString("url", baseUrl + "rensheting?AreaNumber=" + areano + "&EmployeeNumbers=" + prov_staff_id + "&matterid=rs-yn-cx-010&username=" + end);
                } else if ("5".equals(type)) {
                    bundle.putString("url", baseUrl + "organEndowmentPaymentQuery?AreaNumber=" + areano + "&EmployeeNumbers=" + prov_staff_id + "&matterid=rs-yn-cx-010&username=" + end);
                } else if ("6".equals(type)) {
                    String ginsengArea = "";
                    String prov_staff_id = "";
                    // Locals shadow the fields. The loop rewrites the url for each type-6 card, so
                    // the last one wins; with no type-6 card the bundle gets no url.
                    List<CardBean> cardBeans = MemoryData.getInstance().getUserInfo().getUcBindCardList();
                    for (int i = 0; i < cardBeans.size(); i++) {
                        if ("6".equals(cardBeans.get(i).getCardType())) {
                            ginsengArea = cardBeans.get(i).getGinsengArea();
                            prov_staff_id = cardBeans.get(i).getCardNo();
                            bundle.putString("url", baseUrl + "countyEndowmentPaymentQuery?AreaNumber=" + ginsengArea + "&EmployeeNumbers=" + prov_staff_id + "&matterid=rs-yn-cx-010&username=" + end);
                        }
                    }
                } else if ("4".equals(type)) {//医疗保险
                    // Takes the number of the last type-4 card, again without a break.
                    String prov_staff_id = "";
                    List<CardBean> cardBeans = MemoryData.getInstance().getUserInfo().getUcBindCardList();
                    for (int i = 0; i < cardBeans.size(); i++) {
                        if ("4".equals(cardBeans.get(i).getCardType())) {
                            prov_staff_id = cardBeans.get(i).getCardNo();
                        }
                    }
                    // A null card number falls back to kahao from the 19036 response.
                    if (prov_staff_id == null) {
                        prov_staff_id = kahao;
                    }
                    // ginsengType picks the page, and getUrl adds the user's identity parameters
                    // first; any other ginsengType leaves the bundle without a url.
                    if ("390".equals(ginsengType)) {
                        String url = getUrl(EmployeePensionInfoActivity.this, baseUrl + "countryInsuranceInquire?");
                        bundle.putString("url", url + "&healthInsuranceArea=" + ginsengArea + "&healthInsuranceNumber=" + prov_staff_id + "&matterid=7FC7C8226BFC69C9E05311ECC480C539");
                    } else if ("310".equals(ginsengType) || "391".equals(ginsengType)) {
                        String url = getUrl(this, baseUrl + "cityInsuranceInquire?");
                        bundle.putString("url", url + "&healthInsuranceArea=" + ginsengArea + "&healthInsuranceNumber=" + prov_staff_id + "&matterid=7FC7C8226BFE69C9E05311ECC480C539");
                    }
                }
                // Starts the web view for every type, including cases where no url was put in the
                // bundle.
                startActivity(YnBaseWebViewActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a query string of user identity fields and joins it to url. The join depends on the
     * url's ending: "a" becomes "a?params", "a?" becomes "a?params", "a?x=1" becomes
     * "a?x=1&params", and "a?x=1&" becomes "a?x=1&params".
     */
    public String getUrl(Context context, String url) {
        UserInfoResponseBean bean = MemoryData.getInstance().getUserInfo();
        String token = CCBRouter.getInstance().build("/GASPD/getToken").value();
        String trueName = MemoryData.getInstance().getUserInfo().getName();
        // The name is URL-encoded as UTF-8 when present; if encoding throws, the error is logged
        // and the raw name is kept.
        if (trueName != null && trueName != "") {
            try {
                trueName = URLEncoder.encode(trueName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e("COMM", e.getMessage());
            }
        }
        String corpName = MemoryData.getInstance().getUserInfo().getCorpName();
        // Spaces are stripped from the company name before encoding, so the name in the URL has
        // none.
        if (!StringUtil.isEmpty(corpName, true)) {
            try {
                corpName = corpName.replace(" ", "");
                corpName = URLEncoder.encode(corpName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e("COMM", e.getMessage());
            }
        }
        String usco = MemoryData.getInstance().getUserInfo().getCertificateSno();
        String params =
                "userid=" + bean.getLoginAccountId()
                        + "&token=" + token
                        + "&username=" + trueName
                        + "&phone=" + bean.getPhone()
                        + "&cardNo=" + bean.getIdcard()
                        + "&companyName=" + corpName
                        + "&socialNumber=" + usco
                        + "&applyerType=" + (bean.getUser_Type() == 0 ? "1" : "2")
                        + "&certificateType=" + (bean.getUser_Type() == 0 ? "111" : "001")
                        + "&legalCertType=" + bean.getLegalCertType();
        // The token is read again here; if it is empty, every parameter is replaced by the literal
        // text null.
        if (TextUtils.isEmpty(CCBRouter.getInstance().build("/GASPD/getToken").value())) {
            params = "userid=null&token=null&username=null&phone=null&cardNo=null&companyName=null&socialNumber=null&applyerType=null&certificateType=null&legalCertType=null";
        }
        String urlEnd;
        // With no usable url, the parameters go after baseUrl, which onClick has already set.
        if (url == null || url == "" || "null".equals(url)) {
            urlEnd = baseUrl + "?" + params;
        } else {
            boolean isContains = url.contains("?");
            boolean isEnd = url.endsWith("?");
            boolean isAndEnd = url.endsWith("&");
            if (!isContains)
                urlEnd = url + "?" + params;
            else if (isEnd)
                urlEnd = url + params;
            else if (!isEnd && !isAndEnd)
                urlEnd = url + "&" + params;
            else
                urlEnd = url + params;
        }
        return urlEnd;
    }

    /**
     * Finds the first bound card whose type equals the screen type; with none, the card ID and
     * number stay empty strings. The request code 1 comes back in unBindingHttpSuccess.
     */
    private void untied() {
        List<CardBean> cardBeanList = MemoryData.getInstance().getUserInfo().getUcBindCardList();
        String ID = "";
        String carno = "";
        for (int i = 0; i < cardBeanList.size(); i++) {
            CardBean cardBean = cardBeanList.get(i);
            if (type.equals(cardBean.getCardType())) {
                ID = cardBean.getiD();
                carno = cardBean.getCardNo();
                break;
            }
        }
        GspUc10103RequestBean bean = new GspUc10103RequestBean();
        bean.setCardType(type);
        bean.setID(ID);
        bean.setCardNo(carno);
        bean.setAcctType(MemoryData.getInstance().getUserInfo().getAcctType());
        bean.setOperateType("unBinding");
        unbundlingPresenter.unbundling(bean, 1);
    }

    /**
     * Only types 1 and 5 go on: area and staff number are kept for onClick, and getDetails sends
     * the matching second query.
     */
    @Override
    public void get30053Data(GspMng30053ResponseBean bean, String type) {
        if (type.equals("1") || type.equals("5")) {
            areano = bean.getAreano();
            prov_staff_id = bean.getProv_staff_id();
            getDetails(areano, prov_staff_id);
        }
    }

    /**
     * Fills the pension section. A name keeps only its last character, so a three-character name
     * shows as two stars and that character; the insurance number keeps its last four, so ten
     * characters show as six stars and four digits.
     */
    @Override
    public void get30052Data(GspMng30052ResponseBean bean) {
        String name = bean.getName();
        if (name != null) {
            String xing = "";
            for (int i = 0; i < name.length() - 1; i++) {
                xing += "*";
            }
            tv_right00.setText(xing + name.substring(name.length() - 1, name.length()));
        }

        String gender = bean.getGender();
        if (gender != null) {
            tv_right01.setText(gender);
        }

        String ins_number = bean.getIns_number();
        if (ins_number != null) {
            String xing = "";
            for (int i = 0; i < ins_number.length() - 4; i++) {
                xing += "*";
            }
            tv_right1.setText(xing + ins_number.substring(ins_number.length() - 4, ins_number.length()));
        }
        // hideCardNo keeps the first and last four characters. The text set on the next line is
        // then replaced, so the final display is the first four characters, ten stars and
        // everything from index 14, which for an 18-character ID is the last four.
        String cardNum = hideCardNo(idCard);
        tv_right02.setText("**************" + cardNum.substring(cardNum.length() - 4, cardNum.length()));
        tv_right02.setText(cardNum.substring(0, 4) + "**********" + cardNum.substring(14));

        String insured_unit = bean.getInsured_unit();
        if (insured_unit != null) {
            tv_right03.setText(insured_unit);
        }
        // Amounts are shown as received, followed by the 元 currency unit.
        String year_personal_account = bean.getYear_personal_account();
        if (year_personal_account != null) {
            tv_right2.setText(year_personal_account + "元");
        }

        String current_total_account = bean.getCurrent_total_account();
        if (current_total_account != null) {
            tv_right3.setText(current_total_account + "元");
        }

        String last_year_amount = bean.getLast_year_amount();
        if (last_year_amount != null) {
            tv_right4.setText(last_year_amount + "元");
        }
    }

    /**
     * Stores the area, but getDetails gets an empty area because the type-3 query does not use it.
     */
    @Override
    public void get30050Data(GspMng30050ResponseBean bean) {
        areano = bean.getAreano();
        prov_staff_id = bean.getProv_staff_id();
        getDetails("", prov_staff_id);
    }

    @Override
    public void get60019Data(GspMng60019ResponseBean bean) {

    }

    @Override
    public void get90056Data(GspMng90056ResponseBean bean) {

    }

    /**
     * Fills the medical section for city-level insurance, which needs no second query; area and
     * staff id are stored for onClick.
     */
    @Override
    public void get19036Data(GspMng19036ResponseBean bean) {
        areano = bean.getAreano();
        prov_staff_id = bean.getProv_staff_id();
        String name = bean.getNm();
        if (name != null) {
            String xing = "";
            for (int i = 0; i < name.length() - 1; i++) {
                xing += "*";
            }
            tv_right00.setText(xing + name.substring(name.length() - 1, name.length()));
        }

        String gnd = bean.getGnd();
        // Gender is set without a null check, so a null value gives an empty view.
        tv_right01.setText(gnd);
        tv_right01.setText(gnd);

        String IPEM_RgsCtf_Pts_No = bean.getIPEM_RgsCtf_Pts_No();
        // Only the last four characters of the certificate number show, behind fourteen stars.
        if (IPEM_RgsCtf_Pts_No != null) {
            tv_right02.setText("**************" + IPEM_RgsCtf_Pts_No.substring(IPEM_RgsCtf_Pts_No.length() - 4, IPEM_RgsCtf_Pts_No.length()));
        }
        String Age = bean.getAge();
        if (Age != null) {
            tv_right41.setText(Age + "岁");
        }
        String IPEM_Rgs_Lnd = bean.getIPEM_Rgs_Lnd();
        if (IPEM_Rgs_Lnd != null) {
            tv_right42.setText(IPEM_Rgs_Lnd);
        }
        String IPEM_Rgs_Ctc_Tel = bean.getIPEM_Rgs_Ctc_Tel();
        if (IPEM_Rgs_Ctc_Tel != null) {
            tv_right43.setText(IPEM_Rgs_Ctc_Tel);
        }
        String Insrd_City = bean.getInsrd_City();
        if (Insrd_City != null) {
            tv_right44.setText(Insrd_City);
        }
        String Stff_Cgy = bean.getStff_Cgy();
        if (Stff_Cgy != null) {
            tv_right45.setText(Stff_Cgy);
        }
        String Insrd_St = bean.getInsrd_St();
        if (Insrd_St != null) {
            tv_right46.setText(Insrd_St);
        }
        String Idv_ID = bean.getIdv_ID();
        // The individual id keeps its last four characters; a null id clears the view.
        if (Idv_ID != null) {
            String xing = "";
            for (int i = 0; i < Idv_ID.length() - 4; i++) {
                xing += "*";
            }
            tv_right47.setText(xing + Idv_ID.substring(Idv_ID.length() - 4, Idv_ID.length()));
        } else {
            tv_right47.setText("");
        }

        String CardNo = bean.getCardNo();
        if (CardNo != null) {
            String xing = "";
            // Kept unmasked in kahao for the URL that onClick builds.
            this.kahao = CardNo;
            for (int i = 0; i < CardNo.length() - 4; i++) {
                xing += "*";
            }
            tv_right48.setText(xing + CardNo.substring(CardNo.length() - 4, CardNo.length()));
        } else {
            tv_right48.setText("");
        }

        String IPEM_RgsCtf_Pts_Tp = bean.getIPEM_RgsCtf_Pts_Tp();
        if (IPEM_RgsCtf_Pts_Tp != null) {
            // The code is turned into display text through the CityCodeForAccount table that
            // initData created before sending the request.
            tv_right49.setText(cityCodeForAccount.getCardType().get(IPEM_RgsCtf_Pts_Tp));
        }

        String IPEM_Rgs_MblPh_No = bean.getIPEM_Rgs_MblPh_No();
        if (IPEM_Rgs_MblPh_No != null) {
            tv_right51.setText(IPEM_Rgs_MblPh_No);
        }

        String AcBa = bean.getAcBa();
        if (AcBa != null) {
            tv_right52.setText(AcBa + "元");
        }
    }

    /**
     * Stores area and staff id, then calls getDetails with an empty area; getDetails has no branch
     * for type 4, so no further query follows.
     */
    @Override
    public void get19040Data(GspMng19040ResponseBean bean) {
        areano = bean.getAreano();
        prov_staff_id = bean.getProv_staff_id();
        getDetails("", prov_staff_id);
    }

    /**
     * A null response is ignored. Otherwise a refresh event is posted so subscribers can reload
     * the bound-card list, and the screen closes.
     */
    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean responseBean) {
        if (responseBean == null) {
            return;
        } else {
            showToast("解绑成功");
            BindTypeRefreshBean refresh = new BindTypeRefreshBean();
            refresh.setRefresh(true);
            EventBus.getDefault().post(refresh);
            finish();
        }
    }

    /**
     * Uses only the first entry of the fee detail list; a null response or an empty list leaves
     * the unemployment views untouched.
     */
    @Override
    public void get30049Data(GspMng30049ResponseBean bean) {
        if (bean != null && bean.getFeedetail() != null) {
            if (bean.getFeedetail().size() > 0) {
                String name = bean.getFeedetail().get(0).getName();
                if (name != null) {
                    String xing = "";
                    for (int i = 0; i < name.length() - 1; i++) {
                        xing += "*";
                    }
                    tv_right00.setText(name == null ? "" : xing + name.substring(name.length() - 1, name.length()));
                }

                String gender = bean.getFeedetail().get(0).getGender();
                if (gender != null) {
                    tv_right01.setText(gender);
                }

                // The ID shown is this screen's own idCard, masked to its last four characters,
                // and only when the response carries a staff id.
                String str00 = idCard;
                String ins_number = bean.getFeedetail().get(0).getProv_staff_id();
                if (ins_number != null) {
                    tv_right02.setText("**************" + str00.substring(str00.length() - 4, str00.length()));
                }

                String insured_unit = bean.getFeedetail().get(0).getCompany_name();
                if (insured_unit != null) {
                    tv_right03.setText(insured_unit);
                }
                // Expects at least eight characters split at 4 and 6, so "12345678" shows as
                // "1234-56-78".
                String insured_date = bean.getFeedetail().get(0).getInsured_date();
                if (insured_date != null) {
                    String nian = insured_date.substring(0, 4);
                    String yue = insured_date.substring(4, 6);
                    String ri = insured_date.substring(6, 8);
                    tv_right11.setText(nian + "-" + yue + "-" + ri);
                }

                String payment_months = bean.getFeedetail().get(0).getPayment_months();
                if (payment_months != null) {
                    tv_right12.setText(payment_months + "月");
                }

                String cumulative_months = bean.getFeedetail().get(0).getCumulative_months();
                if (cumulative_months != null) {
                    tv_right13.setText(cumulative_months + "月");
                }

                String total_payment_months = bean.getFeedetail().get(0).getTotal_payment_months();
                if (total_payment_months != null) {
                    tv_right14.setText(total_payment_months + "月");
                }

                String is_getting_unemp_ins = bean.getFeedetail().get(0).getIs_getting_unemp_ins();
                if (is_getting_unemp_ins != null) {
                    tv_right15.setText(is_getting_unemp_ins);
                }

                String remain_month = bean.getFeedetail().get(0).getRemain_month();
                if (remain_month != null) {
                    tv_right16.setText(remain_month + "月");
                }
            }
        }

    }

    /**
     * Reuses the pension rows for the type-6 query, rewriting the eight left labels before filling
     * the values.
     */
    @Override
    public void get30063Data(GspMng30063ResponseBean bean) {
        tv_left00.setText("公民身份号码");
        tv_left01.setText("姓名");
        tv_left02.setText("性别");
        tv_left03.setText("出生日期");
        tv_left04.setText("村委会");
        tv_left05.setText("城乡居民养老保险个人账户总额");
        tv_left06.setText("老农保个人账户总额");
        tv_left07.setText("特殊人群类别");
        String str00 = bean.getCitizen_idnt_no();
        // The ID is shown only when it is longer than four characters, as fourteen stars followed
        // by its last four.
        if (str00 != null && str00.length() > 4) {
            tv_right00.setText( "**************" + str00.substring(str00.length() - 4, str00.length()));
        }

        String str01 = bean.getNm();
        // A null name becomes "**", which the masking below turns into "**".
        if (str01 == null) {
            str01 = "**";
        }
        String xing = "";
        for (int i = 0; i < str01.length() - 1; i++) { xing += "*";}
        str01 = str01 == null ? "" : xing + str01.substring(str01.length() - 1, str01.length());
        tv_right01.setText(str01);
        String str02 = bean.getGnd();
        if (str02 == null) {
            str02 = "";
        }
        tv_right02.setText(str02);
        String str03 = bean.getBrth_dt();
        if (str03 == null) {
            str03 = "";
        }
        tv_right03.setText(str03);
        String str04 = bean.getVillage_committee();
        if (str04 == null) {
            str04 = "";
        }
        tv_right1.setText(str04);
        String str05 = bean.getUrban_and_rural_rsdnt_pnsn_ins_idac_tamt();
        tv_right2.setText(str05 + "元");
        String str06 = bean.getOld_farmer_insurance_idac_tamt();
        tv_right3.setText(str06 + "元");
        String str07 = bean.getSpcl_crd_cgy();
        tv_right4.setText(str07);
    }

    /**
     * Reuses the pension rows for the type-5 query: it rewrites the labels, shows the four extra
     * amount rows, then fills the values.
     */
    @Override
    public void get17004Data(GspMng17004ResponseBean bean) {
        tv_left00.setText("个人编号");
        tv_left01.setText("姓名");
        tv_left02.setText("性别");
        tv_left03.setText("出生日期");
        tv_left04.setText("单位名称");
        tv_left05.setText("身份证号");
        tv_left06.setText("截至上年末个人账户部分本息");
        tv_left07.setText("截至当前个人账户总额");

        layout08.setVisibility(View.VISIBLE);
        view08.setVisibility(View.VISIBLE);
        tv_left066.setVisibility(View.VISIBLE);
        tv_left0666.setVisibility(View.VISIBLE);
        tv_left06666.setVisibility(View.VISIBLE);

        String str00 = bean.getIdv_id();
        // The individual id keeps its last four characters, so a twelve-character id shows eight
        // stars and four digits; a null id clears the view.
        if (str00 != null) {
            String xing = "";
            for (int i = 0; i < str00.length() - 4; i++) {
                xing += "*";
            }
            tv_right00.setText(str00 == null ? "" : xing + str00.substring(str00.length() - 4, str00.length()));
        } else {
            tv_right00.setText("");
        }

        String str01 = bean.getNm();
        String xing = "";
        if (str01 != null) {
            for (int i = 0; i < str01.length() - 1; i++) { xing += "*";}
        }
        str01 = str01 == null ? "" : xing + str01.substring(str01.length() - 1, str01.length());
        tv_right01.setText(str01);
        String str02 = bean.getGnd();
        if (str02 == null) {
            str02 = "";
        }
        tv_right02.setText(str02);
        String str03 = bean.getBrth_dt();
        if (str03 == null) {
            str03 = "";
        }
        tv_right03.setText(str03);
        String str04 = bean.getUnit_nm();
        if (str04 == null) {
            str04 = "";
        }
        tv_right1.setText(str04);
        String str05 = bean.getIdno();
        // The response's ID number is reduced to its last four characters behind fourteen stars.
        tv_right2.setText("**************" + str05.substring(str05.length() - 4, str05.length()));
        String str06 = bean.getEndto_lstyrend_idac_part_pnint();
        tv_right3.setText(str06 + "元");
        String str07 = bean.getEndto_cur_idac_tamt();
        tv_right4.setText(str07 + "元");

        // The four extra amounts go into the rows made visible above, each followed by 元.
        String str08 = bean.getEndto_lstyrend_idac_acm_store_amt();
        tv_right8.setText(str08 + "元");
        String str088 = bean.getEndto_lstyrend_idac_bookentr_part_amt();
        tv_right88.setText(str088 + "元");
        String str0888 = bean.getEndto_cur_idac_acm_store_amt();
        tv_right888.setText(str0888 + "元");
        String str08888 = bean.getEndto_cur_idac_bookentr_acm_store_amt();
        tv_right8888.setText(str08888 + "元");
    }

    @Override
    public void get19021Data(List<GspMng19021ResponseBean> bean) {

    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean bean) {

    }

    @Override
    public void onIsLocationDataFail() {

    }

    /**
     * No request code triggers any handling.
     */
    @Override
    public void fail(int requestCode) {
        switch (requestCode){
            default:
                break;
        }
    }

    /**
     * Keeps the first four and last four characters and replaces the rest with stars: an
     * 18-character number becomes four characters, ten stars and four characters. Strings of eight
     * characters or fewer come back unchanged, and nine characters get a single star.
     */
    public static String hideCardNo(String cardNo) {
        // 隐藏的卡号长度，前四位和后四位不要隐藏，其它显示为*
        int length = cardNo.length();
        int beforeLength = 4;
        int afterLength = 4;
        String replaceSymbol = "*";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i < beforeLength || i >= (length - afterLength)) {
                sb.append(cardNo.charAt(i));
                continue;
            } else {
                sb.append(replaceSymbol);
            }
        }
        return sb.toString();
    }

    /**
     * The toolbar's right text asks for confirmation; unbinding starts only on a positive answer
     * with request code 0.
     */
    @Override
    public void onItemClick(View view) {
        new YesOrNoDialog(mContext, "温馨提示", "确定要解除绑定吗？",
                (requestCode, isPositive) -> {
                    if (isPositive) {
                        switch (requestCode) {
                            case 0:
                                untied();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }
}
