/*
 * Shows one account or insurance number for the user to bind, with the labels, inputs and request
 * fields picked by the "type" intent extra. initView reads the extras and fills the screen. Type 6
 * needs an area pick, which sends a 30063 query whose callback enables the bind button. Type 4
 * uses a city popup and may parse a JSON list of accounts in psid. The bind button builds a
 * GspUc10103 "binding" request from fields shared across these steps (city, areaCode, ginsengType
 * and the text of tv_right00), and a successful reply posts a refresh event and closes the screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.CityCodeForAccount;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30063RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80110RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30063ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng80110ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.MedicalInsurancePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.PensionBindPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMedicalInsuranceView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPensionBindView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindingInfoActivity extends YnBaseActivity implements View.OnClickListener, IMedicalInsuranceView, IPensionBindView, IUnbundlingView {
    private CommonToolBar titleBar;
    private LinearLayout layout00;
    private RelativeLayout layout01;

    /**
     * ginsengType starts empty and is only filled by psid or its popup, so a type 4 bind without a
     * parsed JSON list sends an empty value.
     */
    private String type, prov_staff_id, ginsengType = "", idCard, city, token;
    private TextView desc_tv, comment_tv, tv_right00, tv_right01;
    private Button banding;
    private MedicalInsurancePresenter medicalPresenter;
    private PensionBindPresenter pensionBindPresenter;
    /**
     * listPopupWindow exists only after psid has parsed a JSON account list; listPopupWindow1
     * exists only for type 4. Their click handlers check for null for this reason.
     */
    private ListPopupWindow listPopupWindow, listPopupWindow1;
    /**
     * list and list1 run in parallel: index i of list holds an entry's aac001 and index i of list1
     * holds the same entry's aae140.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    /**
     * Parallel lists filled from the "result" extra for type 6, so a picker position gives both
     * the area name and its code.
     */
    private List<String> areaNameList = new ArrayList<>();
    private List<String> areaCodeList = new ArrayList<>();
    private Context mContext;
    /**
     * Stays empty until an area is picked in the type 6 picker, and is sent as the ginseng area at
     * bind time.
     */
    private String areaCode = "";
    private CityCodeForAccount cityCodeForAccount;
    private UnbundlingPresenter unbundlingPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_binding;
    }

    @Override
    protected void initView() {
        titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);
        titleBar.setTitleText(getString(R.string.s_bindinfo_title));
        medicalPresenter = new MedicalInsurancePresenter(this);
        pensionBindPresenter = new PensionBindPresenter(this);
        unbundlingPresenter = new UnbundlingPresenter(this);
        mContext = BindingInfoActivity.this;
        // The user's ID card number is used both as request data and, for type 6, as the number
        // shown for binding.
        idCard = MemoryData.getInstance().getUserInfo().getIdcard();
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();

        cityCodeForAccount = new CityCodeForAccount();
        prov_staff_id = getIntent().getStringExtra("prov_staff_id");
        type = getIntent().getStringExtra("type");
        city = getIntent().getStringExtra("city");
        layout00 = (LinearLayout) findViewById(R.id.layout00);
        layout01 = (RelativeLayout) findViewById(R.id.layout01);
        tv_right00 = (TextView) findViewById(R.id.tv_right00);
        // For type 4 the shown account number can be tapped to switch between parsed accounts.
        // Other types get no listener, so the text is fixed.
        if ("4".equals(type)) {
            tv_right00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listPopupWindow != null)
                        listPopupWindow.show();
                }
            });
        }
        tv_right01 = (TextView) findViewById(R.id.tv_right01);
        desc_tv = (TextView) findViewById(R.id.desc_tv);
        comment_tv = (TextView) findViewById(R.id.comment_tv);
        banding = (Button) findViewById(R.id.btn_banding);
        banding.setOnClickListener(this);
        // A missing or unknown type leaves the default layout text and sets up no pickers.
        if (type != null && !type.equals("")) {
            if (type.equals("1")) {
                desc_tv.setText("职工养老编号");
                tv_right00.setText(prov_staff_id);
                comment_tv.setText("当前职工养老编号通过您的身份证号码查询获取，\n 如有疑问请咨询贵单位人力资源部门");
            } else if (type.equals("3")) {
                desc_tv.setText("失业保险编号");
                tv_right00.setText(prov_staff_id);
                comment_tv.setText("当前失业保险编号通过您的身份证号码查询获取，\n 如有疑问请咨询贵单位人力资源部门");
            } else if (type.equals("5")) {
                desc_tv.setText("机关事业单位养老保险编号");
                tv_right00.setText(prov_staff_id);
                comment_tv.setText("当前机关事业单位养老保险编号通过您的身份证号码查询获取，\n 如有疑问请咨询贵单位人力资源部门");
            } else if (type.equals("111000000000131433001")) {
                desc_tv.setText("结婚证编号");
                tv_right00.setText(prov_staff_id);
                comment_tv.setText("当前结婚证编号通过您的身份证号码查询获取，\n 如有疑问请咨询贵单位人力资源部门");
            } else if (type.equals("6")) {
                desc_tv.setText("城乡居民养老保险编号");
                // binding stays disabled until an area has been chosen and queried
                banding.setBackgroundResource(R.drawable.shape1_false);
                banding.setEnabled(false);
                layout01.setVisibility(View.VISIBLE);
                layout01.setOnClickListener(this);
                tv_right00.setText(prov_staff_id);
                comment_tv.setText("当前城乡居民养老保险编号通过您的身份证号码查询获取，\n 如有疑问请咨询贵单位人力资源部门");
                tv_right00.setText(idCard);
                tv_right01.setText("请选择地区");
                // The "result" extra is read as a serialized list of GspMng19021ResponseBean. Each
                // entry adds its name and code at the same index of the two area lists.
                List<GspMng19021ResponseBean> data = (List<GspMng19021ResponseBean>) getIntent().getSerializableExtra("result");
                getIntent().getStringExtra("result");
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        areaNameList.add(data.get(i).getRegnNm());
                        areaCodeList.add(data.get(i).getRegnCode());
                    }
                } else {
                    showToast("暂无地区可选");
                }
            } else if (type.equals("4")) {
                layout01.setVisibility(View.VISIBLE);
                // With no city, or the literal "NULL", the user must pick one. Otherwise the city
                // code is mapped through getCitycode1 to a display name, and psid fills the
                // account number.
                if (city == null || city.equals("NULL")) {
                    tv_right01.setText("请点击选择");
                } else {
                    tv_right01.setText((CharSequence) cityCodeForAccount.getCitycode1().get(city));
                    psid();
                }
                tv_right01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listPopupWindow1 != null)
                            listPopupWindow1.show();
                    }
                });
                // Lists the names from getCity. On a pick, getCitycode2 maps the name back to a
                // code, which is stored in city for binding and sent in a GspMng80110 request with
                // the user's ID, name and phone.
                listPopupWindow1 = new ListPopupWindow(this);
                listPopupWindow1.setAdapter(new ArrayAdapter<>(this,
                        android.R.layout.simple_expandable_list_item_1, cityCodeForAccount.getCity()));
                listPopupWindow1.setAnchorView(layout01);
                listPopupWindow1.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (cityCodeForAccount.getCity() != null && cityCodeForAccount.getCity().get(position) != null) {
                            tv_right01.setText((CharSequence) cityCodeForAccount.getCity().get(position));
                            city = cityCodeForAccount.getCitycode2().get(cityCodeForAccount.getCity().get(position));
                            listPopupWindow1.dismiss();
                            GspMng80110RequestBean bean = new GspMng80110RequestBean();
                            bean.setChann_id("1");
                            bean.setAac002(idCard);
                            bean.setAac003(MemoryData.getInstance().getUserInfo().getName());
                            bean.setAac005(MemoryData.getInstance().getUserInfo().getPhone());
                            bean.setAac058("1010");
                            bean.setMatter_id("1");
                            bean.setAaf017(city);
                            medicalPresenter.getGspMng80110(bean);
                        }
                    }
                });
                desc_tv.setText("医保个人编号");
                comment_tv.setText("当前医疗保险编号通过您的身份证号码查询获取，\n 如有疑问请咨询参保地医疗保险经办机构");
            }
        }
    }

    /**
     * Fills the account number from prov_staff_id. Text containing "{" is parsed as a JSON array
     * of objects: aac001 is shown and aae140 is kept as ginsengType. The first entry is
     * preselected, and a popup lets the user switch. For example,
     * [{"aac001":"A1","aae140":"31"},{"aac001":"A2","aae140":"39"}] first shows A1 with
     * ginsengType 31, and picking the second row shows A2 with 39. Empty or null input only shows
     * a toast.
     */
    public void psid() {
        if (prov_staff_id != null && !prov_staff_id.equals("")) {
            // A value without "{" is taken as a single plain number and shown as it is.
            if (prov_staff_id.contains("{")) {
                try {
                    JSONArray ja = new JSONArray(prov_staff_id);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject itemList = ja.getJSONObject(i);
                        list.add(itemList.getString("aac001"));
                        list1.add(itemList.getString("aae140"));
                    }
                    tv_right00.setText(list.get(0));
                    ginsengType = list1.get(0);
                    listPopupWindow = new ListPopupWindow(this);
                    listPopupWindow.setAdapter(new ArrayAdapter<>(this,
                            android.R.layout.simple_expandable_list_item_1, list));
                    listPopupWindow.setAnchorView(layout00);
                    listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (list != null && list.get(position) != null) {
                                tv_right00.setText(list.get(position));
                                // Reading list1 at the same position keeps ginsengType matched to
                                // the account number shown.
                                ginsengType = list1.get(position);
                                listPopupWindow.dismiss();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tv_right00.setText(prov_staff_id);
            }
        } else {
            showToast("未检索到人员信息，请核对证件号！");
        }
    }

    @Override
    public void onClick(View view) {
        // Only two views route here. layout01 is registered only for type 6, because type 4 puts
        // its own listener on tv_right01.
        switch (view.getId()) {
            case R.id.btn_banding:
                binding();
                break;
            case R.id.layout01:
                DataPickerDialog.Builder builder = new DataPickerDialog.Builder(mContext);
                if (areaNameList != null && areaNameList.size() > 0) {
                    // The picker offers the area names. The chosen position indexes both parallel
                    // lists, so areaCode always matches the name shown before getDetails runs.
                    Dialog orgDialog = builder.setData(areaNameList)
                            .setSelection(1)
                            .setTitle("取消")
                            .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                                @Override
                                public void onDataSelected(String itemValue, int position) {
                                    if (areaNameList != null && areaNameList.size() > 0) {
                                        tv_right01.setText(areaNameList.get(position));
                                        areaCode = areaCodeList.get(position);
                                        getDetails(areaCode);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .create();
                    orgDialog.show();
                } else {
                    showToast("暂无地区可选");
                }
                break;
        }
    }

    /**
     * Queries the resident pension record for the chosen area.
     */
    private void getDetails(String areaCode) {
        GspMng30063RequestBean requestBean = new GspMng30063RequestBean();
        requestBean.setNm(MemoryData.getInstance().getUserInfo().getName());
        requestBean.setMatter_id("533400000000");
        requestBean.setChann_id("1");
        requestBean.setCitizen_idnt_no(idCard);
        requestBean.setOvrl_zon(areaCode);
        pensionBindPresenter.getGspMng30063(requestBean);
    }

    /**
     * Sends the bind request. It is blocked when no number is shown. The card number sent is the
     * text of tv_right00, set after the per-type branch, so whatever the user last selected or saw
     * is what gets bound.
     */
    private void binding() {
        if (TextUtils.isEmpty(tv_right00.getText().toString())) {
            showToast("没有相关账号 不可绑定");
            return;
        }
        if (token == null) {
            token = "";
        }
        GspUc10103RequestBean requestBean = new GspUc10103RequestBean();
        requestBean.setOperateType("binding");
        // Area source per type: types 1 and 5 use the "areano" extra, type 4 uses the chosen city
        // code plus ginsengType, type 6 uses the picked areaCode, and the long type uses the
        // router's region code. Type 3 sends no area.
        if (type.equals("1")) {
            requestBean.setCardType(type);
            requestBean.setGinsengArea(getIntent().getStringExtra("areano"));
        } else if (type.equals("3")) {
            requestBean.setCardType(type);
        } else if (type.equals("4")) {
            requestBean.setCardType(type);
            requestBean.setGinsengArea(city);
            requestBean.setGinsengType(ginsengType);
        } else if (type.equals("5")) {
            requestBean.setCardType(type);
            requestBean.setGinsengArea(getIntent().getStringExtra("areano"));
        } else if (type.equals("6")) {
            requestBean.setCardType(type);
            requestBean.setGinsengArea(areaCode);
        } else if (type.equals("111000000000131433001")) {
            requestBean.setCardType(type);
            requestBean.setCardNo(prov_staff_id);
            requestBean.setGinsengArea((String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value());
        }
        requestBean.setAcctType(MemoryData.getInstance().getUserInfo().getAcctType());
        requestBean.setCardNo(tv_right00.getText().toString());
        // Request code 1 is handed back in unBindingHttpSuccess, which does not check it.
        unbundlingPresenter.unbundling(requestBean, 1);
    }

    /**
     * The 80110 reply sent after a type 4 city pick changes nothing on this screen.
     */
    @Override
    public void get80110Data(GspMng80110ResponseBean bean) {
    }

    /**
     * Presenter failures are not handled here, so a failed 30063 query leaves the type 6 button
     * disabled.
     */
    @Override
    public void fail(int requestCode) {
    }

    /**
     * Any 30063 reply enables binding. The response content is not inspected.
     */
    @Override
    public void get30063Data(GspMng30063ResponseBean bean) {
        banding.setEnabled(true);
        banding.setBackgroundResource(R.drawable.shape1);
    }

    /**
     * The success toast appears even for a null response. Only a non-null response posts
     * BindTypeRefreshBean, so subscribers can reload bound accounts, and then closes the activity.
     */
    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean responseBean) {
        showToast("绑定成功");
        if (responseBean != null) {
            BindTypeRefreshBean refresh = new BindTypeRefreshBean();
            refresh.setRefresh(true);
            EventBus.getDefault().post(refresh);
            finish();
        }
    }
}
