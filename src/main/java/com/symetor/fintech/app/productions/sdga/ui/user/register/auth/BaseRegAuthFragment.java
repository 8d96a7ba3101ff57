/*
 * Shared base for the registration identity screens. It builds and shows three picker dialogs, one
 * for the document type and two for start and end dates, and passes each choice or cancellation to
 * abstract callbacks that subclasses implement. Each dialog is built the first time it is shown
 * and kept in a field, so later shows reuse the same instance and listener. It also offers an
 * all-values-filled check and a lookup from a document-type label to the code string that
 * subclasses store.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register.auth;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

/**
 * @ClassName: BaseRegAuthFragment
 * @Description: 基本注册认证抽象类（公用dialog）
 */
public abstract class BaseRegAuthFragment extends YnBaseFragment {

    /**
     * Labels offered in the document-type picker, in display order. Each one has a matching case
     * in getCertType, so any label picked here maps to a code.
     */
    private String[] certifications = new String[]{"身份证", "普通护照", "港澳通行证", "往来台湾通行证", "港澳居民往来内地通行证", "台湾居民往来内地通行证", "外国人永久居留证"};

    /**
     * Created lazily by showCertPickDialog and reused after that; it is null until the first show.
     */
    private DataPickerDialog certificationDataPickerDialog;

    private DatePickerDialog startDatePickerDialog;

    private DatePickerDialog expDatePickerDialog;

    /**
     * Marks int parameters that must be one of the constants below, and CLASS retention keeps it
     * out of runtime reflection. Members declared in an annotation body are implicitly public
     * static final, so cert, start and expire are plain int constants 1, 2 and 3.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    public @interface PickType {
        int cert = 1;//证件
        int start = 2;//开始时间
        int expire = 3;//到期时间
    }

    /**
     * 判断必要参数是否完整
     */
    public boolean isParamsComplete(String... param) {
        // Returns true only when at least one value is given and none is null or empty. No
        // arguments or a null array give false. For example, ("a", "b") gives true, and ("a", "")
        // returns false at the second value.
        boolean isAllDone = false;
        if (param != null && param.length > 0) {
            for (String tmp : param) {
                if (TextUtils.isEmpty(tmp)) {
                    return false;
                }
            }
            return true;
        }
        return isAllDone;
    }

    /**
     * 显示验证类型对话框
     */
    protected void showCertPickDialog() {
        // The listener is bound only when the dialog is first created. A picked label goes to
        // onDataPicked, and a cancel reports PickType.cert to onCanceled.
        if (certificationDataPickerDialog == null) {
            certificationDataPickerDialog = new DataPickerDialog.Builder(mActivity)
                    .setTitle("选择证件类型")
                    .setData(Arrays.asList(certifications))
                    .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                        @Override
                        public void onDataSelected(String itemValue, int position) {
                            onDataPicked(itemValue);
                        }

                        @Override
                        public void onCancel() {
                            onCanceled(PickType.cert);
                        }
                    })
                    .create();
        }
        certificationDataPickerDialog.show();
    }

    protected abstract void onDataPicked(String itemValue);

    /**
     * 显示生效日期对话框
     */
    protected void showStartDatePickDialog() {
        if (startDatePickerDialog == null) {
            // Start and end dates use separate dialog instances, so each keeps its own selection
            // and routes to its own callback. A cancel here reports PickType.start.
            startDatePickerDialog = createDatePickDialog(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int[] pick_year_month_day) {
                    onStartDatePicked(pick_year_month_day);
                }

                @Override
                public void onCancel() {
                    onCanceled(PickType.start);
                }
            });
        }
        startDatePickerDialog.show();
    }

    protected abstract void onStartDatePicked(int[] pick_year_month_day);

    /**
     * 显示失效日期对话框
     */
    protected void showExpireDatePickDialog() {
        if (expDatePickerDialog == null) {
            // Same pattern for the end date: a pick goes to onExpireDatePicked and a cancel
            // reports PickType.expire.
            expDatePickerDialog = createDatePickDialog(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int[] pick_year_month_day) {
                    onExpireDatePicked(pick_year_month_day);
                }

                @Override
                public void onCancel() {
                    onCanceled(PickType.expire);
                }
            });
        }
        expDatePickerDialog.show();
    }

    protected abstract void onExpireDatePicked(int[] pick_year_month_day);

    protected abstract void onCanceled(@PickType int pickType);

    private DatePickerDialog createDatePickDialog(DatePickerDialog.OnDateSelectedListener onDateSelectedListener) {
        // Each date dialog takes its initial year, month and day from today's date. DateUtil
        // parses that date into a list, the code reads indices 0, 1 and 2, and one is subtracted
        // from each before it is handed to the builder.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        /*设置日期*/
        builder.setSelectYear(DateUtil.getDateForString(DateUtil.getToday()).get(0) - 1);
        builder.setSelectMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1) - 1);
        builder.setSelectDay(DateUtil.getDateForString(DateUtil.getToday()).get(2) - 1);
        builder.setOnDateSelectedListener(onDateSelectedListener);
        return builder.create();
    }

    /**
     * 获取证件类型
     */
    protected String getCertType(String type) {
        // Labels outside the seven cases fall through and return this initial value. The type
        // argument must not be null, since a switch on a null String throws NullPointerException.
        String numb = "";
        switch (type) {
            case "身份证":
                numb = "111";
                break;
            case "普通护照":
                numb = "414";
                break;
            case "港澳通行证":
                numb = "513";
                break;
            case "往来台湾通行证":
                numb = "517";
                break;
            case "港澳居民往来内地通行证"://港澳居民通行证
                numb = "516";
                break;
            case "台湾居民往来内地通行证"://台湾居民通行证
                numb = "511";
                break;
            case "外国人永久居留证":
                numb = "553";
                break;
        }
        return numb;
    }

}
