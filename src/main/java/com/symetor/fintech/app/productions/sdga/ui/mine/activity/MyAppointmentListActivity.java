/*
 * Lists the user's appointment records of one type between a start date and an end date, in pages,
 * inside a pull-to-refresh layout. The type and the toolbar title come from the starting intent.
 * Each request goes through the list presenter with the current page, the type and both dates. The
 * answer comes back in getAppointmentListResult, which replaces or appends rows and settles the
 * refresh, load-more and empty views. The date fields open a picker whose allowed range depends on
 * what is already chosen, and a pick only changes the stored date, so a new query needs the search
 * button or a pull. Tapping a row fetches its detail through the second presenter, and that result
 * opens the details screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.AppointmentDetailPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AppointmentListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentDetailView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentListView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.MyAppointmentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的预约记录
 */

public class MyAppointmentListActivity extends YnBaseActivity implements MyAppointmentListAdapter.MyAppointmentListAdapterCallBack, AppointmentListView, AppointmentDetailView {
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built, and afterwards only cleared and appended to, never
     * reassigned; each change is followed by notifyDataSetChanged.
     */
    private List<GspMng60033ResponseBean.ListBean> listBeans = new LinkedList<>();
    private MyAppointmentListAdapter adapter;
    private AppointmentListPresenter appointmentListPresenter;
    private AppointmentDetailPresenter appointmentDetailPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Used only as a threshold: a load-more page with fewer rows than this marks the end of the
     * data.
     */
    public static final int PAGE_SIZE = 10;
    private int tCurrTotalPage = 1;
    private int totalPage;
    private boolean isLoad = false;
    /**
     * 1-based page of the last request. refreshData sets it to 1, loadData raises it, and a failed
     * load-more lowers it again, so the result handler can tell a refresh (page 1) from a
     * load-more.
     */
    private int page = 1;

    private Button search_button;
    private View empty;
    private TextView start_tv, end_tv;
    /**
     * Sent with every request as yyyy-MM-dd text. start_time defaults to six months back and
     * end_time to today; they change only when a date is picked or the "all" button clears the
     * start.
     */
    private String start_time;
    private String end_time;
    private Dialog dateDialog;
    private String rsrvtn_type;
    private TextView all;
    private String title;
    private CommonToolBar titleBar;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_appointment_list;
    }

    @Override
    protected void initView() {
        // Without extras, rsrvtn_type and title stay null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            rsrvtn_type = b.getString("rsrvtn_type");
            title = b.getString("title");
            LogUtils.i("rsrvtn_type:" + rsrvtn_type + ", title=" + title);
        }
        titleBar = (CommonToolBar) findViewById(R.id.tb_activity_my_appion_list);
        titleBar.setTitleText(title);
        // Both presenters are built before the refreshData call below, which uses the list
        // presenter.
        appointmentListPresenter = new AppointmentListPresenter(this);
        appointmentDetailPresenter = new AppointmentDetailPresenter(this);
        recyclerView = findViewById(R.id.rcy_my_appointment_list);
        LinearLayoutManager layoutAManager = new LinearLayoutManager(MyAppointmentListActivity.this);
        layoutAManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutAManager);
        adapter = new MyAppointmentListAdapter(MyAppointmentListActivity.this, listBeans, this);
        recyclerView.setAdapter(adapter);

        // The defaults appear only as hints, so the fields' text stays empty until a date is
        // picked; onClick and showDateDialog test that text, not these strings.
        start_time = getTime();
        end_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        search_button = (Button) findViewById(R.id.search_button);
        search_button.setOnClickListener(this);
        empty = findViewById(R.id.empty);
        start_tv = (TextView) findViewById(R.id.start_tv);
        start_tv.setHint(getTime());
        start_tv.setOnClickListener(this);
        end_tv = (TextView) findViewById(R.id.end_tv);
        end_tv.setHint(end_time);
        end_tv.setOnClickListener(this);
        all = (TextView) findViewById(R.id.all);
        all.setOnClickListener(this);
        refreshData();

        smartRefreshLayout = findViewById(R.id.srl_my_appoin_list);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Starts over from page 1, so the result handler replaces the whole list instead of appending.
     */
    private void refreshData() {
        page = 1;
        appointmentListPresenter.getAppointmentList(page, rsrvtn_type, start_time, end_time);
    }

    /**
     * Asks for the next page; if the call fails, getAppointmentListResult steps page back, so the
     * next pull asks for the same page again.
     */
    private void loadData() {
        page++;
        appointmentListPresenter.getAppointmentList(page, rsrvtn_type, start_time, end_time);
    }

    /**
     * 获取当前日期
     */
    private String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    @Override
    public void onClick(View v) {
        // Today's date is the picker's initial selection for both fields.
        String currentTime = getCurrentTime();
        switch (v.getId()) {
            case R.id.start_tv:
                showDateDialog(DateUtil.getDateForString(currentTime), start_tv);
                break;
            case R.id.end_tv:
                // The end date can be picked only after a start date has been picked, because the
                // end picker takes its minimum from the start field.
                String starTime = start_tv.getText().toString().trim();
                if (starTime.equals("")) {
                    showToast("请先选择开始时间");
                } else {
                    showDateDialog(DateUtil.getDateForString(currentTime), end_tv);
                }
                break;
            case R.id.search_button:
                refreshData();
                break;
            // Drops the start date, keeps the end date and reloads page 1; start_time stays null
            // until a start date is picked again.
            case R.id.all:
                start_time = null;
                refreshData();
                break;
            default:
                break;
        }
    }

    private void showDateDialog(List<Integer> date, final TextView textView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        // The chained calls below set the initial selection from the list, read by index as year,
        // month and day, each passed less one.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Zero-pads month and day below 10, so month 3 and day 9 become 03 and 09 while 12
                // stays 12. The matching stored date is then updated, and the next search uses it.
                textView.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]));
                if (textView == end_tv) {
                    end_time = end_tv.getText().toString().trim();
                } else if (textView == start_tv) {
                    start_time = start_tv.getText().toString().trim();
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);

        String starTime = start_tv.getText().toString().trim();
        String overTime = end_tv.getText().toString().trim();

        // With no start picked yet, the year is capped at this year and the lower month and day
        // come from today and tomorrow; once a start is picked, that start becomes the lowest date
        // allowed.
        if (starTime.equals("")) {
            builder.setMaxYear(DateUtil.getYear());
            builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
            builder.setMinDay(DateUtil.getDateForString(DateUtil.getTomorrow()).get(2));
        } else {
            builder.setMinYear(DateUtil.getDateForString(starTime).get(0));
            builder.setMinMonth(DateUtil.getDateForString(starTime).get(1));
            builder.setMinDay(DateUtil.getDateForString(starTime).get(2));
        }

        // When an end date exists and the start is being picked, the limits are set again: the
        // lower year goes back three years and the upper bound becomes the picked end date, so the
        // start cannot pass the end.
        if (overTime.equals("")) {
        } else {
            if (textView == start_tv) {
                builder.setMinYear(DateUtil.getYear() - 3);
                builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
                builder.setMinDay(DateUtil.getDateForString(DateUtil.getTomorrow()).get(2));
                builder.setMaxYear(DateUtil.getDateForString(overTime).get(0));
                builder.setMaxMonth(DateUtil.getDateForString(overTime).get(1));
                builder.setMaxDay(DateUtil.getDateForString(overTime).get(2));
            }
        }
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * 获取6个月前的时间
     */
    private static String getTime() {
        // Calendar.add rolls the year back when needed and clamps the day, so a day 31 lands on
        // the last day of a shorter month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        Date date = calendar.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void getAppointmentListResult(boolean succeed, Object o) {
        // Page 1 means the answer belongs to a refresh, any other page to a load-more; the
        // matching animation is stopped first, on success and on failure alike.
        boolean isRefresh = (page == 1);
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (succeed) {
            if (o instanceof GspMng60033ResponseBean) {
                GspMng60033ResponseBean bean = (GspMng60033ResponseBean) o;
                List<GspMng60033ResponseBean.ListBean> lists = bean.getList();
                // A non-empty refresh replaces all rows. A non-empty load-more appends, and a page
                // shorter than PAGE_SIZE marks the end: 10 rows on page 2 leave loading open, 4
                // rows close it.
                if (lists != null && lists.size() > 0) {
                    if (isRefresh) {
                        listBeans.clear();
                        listBeans.addAll(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        listBeans.addAll(lists);
                        adapter.notifyDataSetChanged();
                        if (lists.size() < PAGE_SIZE) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                    empty.setVisibility(View.GONE);
                } else {
                    // An empty load-more after rows are shown keeps those rows and marks the end.
                    // An empty refresh, or an empty answer with no rows at all, clears the list
                    // and shows the empty view.
                    if (!isRefresh && listBeans.size() > 0) {
                        empty.setVisibility(View.GONE);
                        smartRefreshLayout.setNoMoreData(true);
                    } else {
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A success carrying another type is only logged, and the list stays as it was.
                LogUtils.e("Illegal Arguments Exception! The response object is not a instance of GspMng60033ResponseBean.");
            }
        } else {
            // On failure the payload is the message text for the toast. Only load-mores step page
            // back, so page never drops below 1.
            showToast((String) o);
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * 点击查看预约记录
     * @param o
     */
    @Override
    public void myAppointmentListAdapterCallBack(Object o) {
        // The adapter hands back the tapped row as an Object, and a null row is ignored; the
        // detail request also carries the current list page.
        GspMng60033ResponseBean.ListBean bean = (GspMng60033ResponseBean.ListBean) o;
        if (bean != null) {
            appointmentDetailPresenter.getAppointmentDetail(page, bean.getID());
        }
    }

    /**
     * 预约详情回调结果
     * @param o
     */
    @Override
    public void getAppointmentDetailResult(Object o) {
        // Opens the details screen only for a non-null result, passing the whole response and the
        // record type.
        GspMng60036ResponseBean bean = (GspMng60036ResponseBean) o;
        if (bean != null) {
            Intent intent = new Intent(this, MyAppointmentDetailsActivity.class);
            intent.putExtra("result", bean);
            intent.putExtra("rsrvtn_type", rsrvtn_type);
            startActivity(intent);
        }
    }
}
