/*
 * Lets the user pick a region from a list loaded through AreaListPresenter and returns the choice
 * to the calling screen. initView creates the presenter before asking for data. The
 * onAreaListSuccess and onAreaListFailure callbacks then either fill the list or show the no-data
 * panel. On success a made-up first entry is put ahead of the returned items, and the list backs
 * the inner BaseAdapter. Tapping a row packs that item into the result Intent and closes the
 * activity, while tapping the no-data panel hides it and repeats the request.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.AreaListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAreaListView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.List;

public class CityChooseActivity extends YnBaseActivity implements View.OnClickListener,IAreaListView {
    private ListView cityList;
    private CityChooseAdapter mCityChooseAdapter;
    private AreaListPresenter areaListPresenter;
    private RelativeLayout noDataView;
    private ImageView hint;
    private TextView noDataHint;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_choose;
    }

    @Override
    public void initView() {
        // The presenter must exist before loadCityData runs, since that call goes straight to it.
        areaListPresenter=new AreaListPresenter(this);
        init1();
        loadCityData();

    }

    private void init1() {
        cityList=findViewById(R.id.city_list);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly onto the adapter's list, so position 0 is the made-up
                // entry added in onAreaListSuccess. With 16 returned cities, a tap on row 5 yields
                // the fifth returned city. The adapter is only set on success, so no rows can be
                // tapped before then.
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = mCityChooseAdapter.getItem(position);
                Intent resultIntent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("cityInfo",cityInfo);
                resultIntent.putExtras(bundle);
                // The result code is 1 rather than RESULT_OK, so the caller must test for 1 before
                // reading the cityInfo extra.
                setResult(1,resultIntent);
                finish();
            }
        });

        noDataView = findViewById(R.id.no_data_view);
        // The panel doubles as a retry button, handled in onClick.
        noDataView.setOnClickListener(this);
        hint = (ImageView) findViewById(R.id.hint);
        noDataHint = (TextView) findViewById(R.id.no_data_hint);
    }

    @Override
    public void onAreaListSuccess(GspFsx03001ResponseBean gspFsx03001ResponseBean) {
        List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> list = gspFsx03001ResponseBean.getList();
        // A null list shows the empty state. An empty but non-null list still gets the made-up
        // entry, leaving a one-row list.
        if(list==null) {
            noDataView.setVisibility(View.VISIBLE);
            hint.setImageResource(R.mipmap.no_data);
            noDataHint.setText(getString(R.string.no_data));
        }else {
            LogUtils.e("location list:::"+list);
            // Prepend a province-wide entry ahead of the individual cities
            GspFsx03001ResponseBean.GspFsx03001ResponseChildBean  cityInfo=new GspFsx03001ResponseBean.GspFsx03001ResponseChildBean();
            cityInfo.setREGNNM("云南省-全部");
            // The same fixed code is used as both the region code and its parent region code.
            cityInfo.setREGNCODE("430000000000");
            cityInfo.setSUPR_REGN_CODE("430000000000");
            list.add(0,cityInfo);
            mCityChooseAdapter = new CityChooseAdapter(this, list);
            cityList.setAdapter(mCityChooseAdapter);
        }
    }

    @Override
    public void onAreaListFailure(String type) {
        // The failure text from the presenter is shown as is, next to the network-error image.
        noDataView.setVisibility(View.VISIBLE);
        hint.setImageResource(R.mipmap.no_net);
        noDataHint.setText(type);
    }
    private void loadCityData(){
        areaListPresenter.getAreaList(10,2,"");
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch(id){
            case R.id.no_data_view:
                // Hiding the panel first means a later failure shows it again, so the user can
                // retry as often as needed.
                noDataView.setVisibility(View.GONE);
                loadCityData();
                break;
            default:
                break;
        }
    }

    private  class CityChooseAdapter extends BaseAdapter{
        private Context mContext;
        private List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityInfos;

        public CityChooseAdapter(Context mContext, List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityInfos) {
            this.mContext = mContext;
            this.cityInfos = cityInfos;
        }

        @Override
        public int getCount() {
            return this.cityInfos.size();
        }

        @Override
        public GspFsx03001ResponseBean.GspFsx03001ResponseChildBean getItem(int position) {
            return this.cityInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if(convertView==null){
                // The inflated root is cast to TextView, so item_city_choose must have a TextView
                // as its root element. Recycled rows reuse the holder stored in the view's tag
                // instead of casting again.
                convertView= LayoutInflater.from(mContext).inflate(R.layout.item_city_choose,null);
                holder=new ViewHolder();
                holder.textView=(TextView)convertView;
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            holder.textView.setText(getItem(position).getREGNNM());
            return convertView;
        }

        private class ViewHolder{
            public TextView textView;
        }
    }
}
