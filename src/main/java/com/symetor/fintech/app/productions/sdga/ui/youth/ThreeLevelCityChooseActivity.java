/*
 * Lets the user pick a region across up to three levels, shown as side-by-side lists, and returns
 * the chosen entry to the caller with result code 1 under the extra key "cityInfo". initView wires
 * the lists and requests level 1. Each tap issues a request whose request code (2 or 3) names the
 * next level, and onHttpSuccess routes the reply back by that code. Picked entries and their names
 * are kept in fields so that a later reply can build the returned name by joining the levels. When
 * a lower level comes back empty, the deepest entry picked so far is returned at once.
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
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.List;

public class ThreeLevelCityChooseActivity extends YnBaseActivity implements View.OnClickListener, HttpCallback {
    private ListView level1List;
    private ListView level2List;
    private ListView level3List;
    private RelativeLayout noDataView;
    private ImageView hint;
    private TextView noDataHint;

    private CityChooseAdapter mLevel3ChooseAdapter;
    private CityChooseAdapter mLevel2ChooseAdapter;
    private CityChooseAdapter mLevel1ChooseAdapter;

    /**
     * Names of the picked entries, set by the item click listeners and joined without a separator
     * when the result is built.
     */
    private String level1Address;
    private String level2Address;
    private String level3Address;

    /**
     * Picked entry per level; the one for the deepest level reached is the object put into the
     * result bundle.
     */
    private GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfoResult1;
    private GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfoResult2;
    private GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfoResult3;

    @Override
    protected int getLayout() {
        // 直接使用listview加载。
        // 支持三级城市选择，下级无数据时只返回一或两级城市信息。
        return R.layout.activity_three_level_city_choose;
    }

    /**
     * Request code 1 marks the reply as level 1 in onHttpSuccess and onHttpFailure. This runs from
     * initView and again when the no-data view is tapped to retry.
     */
    private void loadLevel1Data() {
        GspFsxApiHelper.getInstance().gspFsx03001(1, this, 10, 2, "430000000000");
    }

    @Override
    public void onHttpSuccess(int resultCode, Object result) {
        // resultCode echoes the first argument passed to gspFsx03001, so 1, 2 and 3 name the list
        // level the reply belongs to; any other code is ignored.
        switch (resultCode) {
            case 1 :
                LogUtils.e("location result:::" + result);
                GspFsx03001ResponseBean response1 = (GspFsx03001ResponseBean) result;
                List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityList1 = response1.getList();
                // A null list at level 1 shows the full-screen no-data view, which also works as a
                // retry button through onClick. An empty but non-null list just leaves the first
                // column blank.
                if(null == cityList1){
                    noDataView.setVisibility(View.VISIBLE);
                    hint.setImageResource(R.mipmap.no_data);
                    noDataHint.setText(getString(R.string.no_data));
                } else {
                    LogUtils.e("location list:::" + cityList1);
                    mLevel1ChooseAdapter = new CityChooseAdapter(this, cityList1);
                    level1List.setAdapter(mLevel1ChooseAdapter);
                }
                break;

            case 2 :
                LogUtils.e("location result:::" + result);
                GspFsx03001ResponseBean response2 = (GspFsx03001ResponseBean) result;
                List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityList2 = response2.getList();
                // At levels 2 and 3 a null list only shows a toast, so the columns already on
                // screen stay as they are.
                if(null == cityList2){
                    showToast("没有数据");
                } else {
                    LogUtils.e("location list:::" + cityList2);
                    // An empty level 2 means the picked level 1 entry has no children, so that
                    // entry is returned unchanged and the screen closes.
                    if(cityList2.size() == 0){
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("cityInfo",cityInfoResult1);
                        resultIntent.putExtras(bundle);
                        setResult(1,resultIntent);
                        finish();
                    } else {
                        mLevel2ChooseAdapter = new CityChooseAdapter(this, cityList2);
                        level2List.setAdapter(mLevel2ChooseAdapter);
                    }
                }
                break;

            case 3 :
                LogUtils.e("location result:::" + result);
                GspFsx03001ResponseBean response3 = (GspFsx03001ResponseBean) result;
                List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityList3 = response3.getList();
                if(null == cityList3){
                    showToast("没有数据");
                } else {
                    LogUtils.e("location list:::" + cityList3);
                    // When there is no third level, the level 2 entry is returned with its name
                    // replaced by level 1 plus level 2; names "A" and "B" give "AB".
                    // cityInfoResult2 and level1Address are set by the taps that sent the code 2
                    // and code 3 requests, so they are already filled when this runs.
                    if(cityList3.size() == 0){
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        cityInfoResult2.setREGNNM(level1Address.concat(level2Address));
                        bundle.putSerializable("cityInfo",cityInfoResult2);
                        resultIntent.putExtras(bundle);
                        setResult(1,resultIntent);
                        finish();
                    } else {
                        mLevel3ChooseAdapter = new CityChooseAdapter(this, cityList3);
                        level3List.setAdapter(mLevel3ChooseAdapter);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int resultCode, String errMsg) {
        // A failure at level 1 reuses the no-data view with the network image and the error
        // message. Failures at deeper levels only show a toast, so earlier choices stay visible.
        switch (resultCode) {
            case 1 :
                noDataView.setVisibility(View.VISIBLE);
                hint.setImageResource(R.mipmap.no_net);
                noDataHint.setText(errMsg);
                break;

            case 2 :
            case 3 :
                showToast(errMsg);
                LogUtils.e("city choose:::" + errMsg);
                break;

            default:
                break;
        }
    }

    /**
     * No loading indicator is shown, because both the start and finish callbacks do nothing.
     */
    @Override
    public void onHttpStart() {

    }

    @Override
    public void onHttpFinished(int resultCode) {

    }

    @Override
    public void initView() {
        level1List = (ListView) findViewById(R.id.level1_list);
        level1List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking at level 1 records the entry, empties the third column so it cannot show
                // children of an earlier pick, and asks for this entry's children with request
                // code 2. The second column is not cleared here; it keeps its old rows until the
                // code 2 reply replaces its adapter.
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = mLevel1ChooseAdapter.getItem(position);
                cityInfoResult1 = cityInfo;
                level1Address = cityInfo.getREGNNM();
                // mLevel3ChooseAdapter exists only after a level 3 reply has been shown, hence the
                // null check.
                if (null != mLevel3ChooseAdapter) {
                    mLevel3ChooseAdapter.clearData();
                }
                GspFsxApiHelper.getInstance().gspFsx03001(2, ThreeLevelCityChooseActivity.this, 10, 2, cityInfo.getREGNCODE());
            }
        });

        level2List = (ListView) findViewById(R.id.level2_list);
        level2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking at level 2 records the entry and requests its children with request code
                // 3.
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = mLevel2ChooseAdapter.getItem(position);
                cityInfoResult2 = cityInfo;
                level2Address = cityInfo.getREGNNM();
                GspFsxApiHelper.getInstance().gspFsx03001(3, ThreeLevelCityChooseActivity.this, 10, 2, cityInfo.getREGNCODE());
            }
        });

        level3List = (ListView) findViewById(R.id.level3_list);
        level3List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = mLevel3ChooseAdapter.getItem(position);
                cityInfoResult3 = cityInfo;
                level3Address = cityInfo.getREGNNM();

                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // cityInfo and cityInfoResult3 are the same object, so renaming it here changes
                // what goes into the bundle; names "A", "B" and "C" give "ABC". The rename also
                // changes the entry held in the level 3 adapter's list.
                cityInfo.setREGNNM(level1Address.concat(level2Address).concat(level3Address));
                bundle.putSerializable("cityInfo",cityInfoResult3);
                resultIntent.putExtras(bundle);
                setResult(1,resultIntent);
                finish();
            }
        });

        noDataView = (RelativeLayout) findViewById(R.id.no_data_view);
        noDataView.setOnClickListener(this);
        hint = (ImageView) findViewById(R.id.hint);
        noDataHint = (TextView) findViewById(R.id.no_data_hint);

        // Level 1 is requested only after noDataView, hint and noDataHint have been looked up,
        // because the level 1 reply handlers use those views.
        loadLevel1Data();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            // Tapping the no-data view hides it and sends the level 1 request again.
            case R.id.no_data_view:
                noDataView.setVisibility(View.GONE);
                loadLevel1Data();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for one column. It keeps the list reference from the response itself, so clearData
     * empties that list and then redraws the column.
     */
    private class CityChooseAdapter extends BaseAdapter {
        private Context mContext;
        private List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityInfos;

        public CityChooseAdapter(Context context, List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> cityInfos) {
            mContext = context;
            this.cityInfos = cityInfos;
        }

        public void clearData() {
            cityInfos.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cityInfos.size();
        }

        @Override
        public GspFsx03001ResponseBean.GspFsx03001ResponseChildBean getItem(int position) {
            return cityInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when the ListView has none to recycle. The inflated root is
            // cast straight to TextView, so item_city_choose must have a TextView as its root. The
            // holder is stored in the tag so that recycled rows skip the lookup.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_choose, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(getItem(position).getREGNNM());
            return convertView;
        }

        private class ViewHolder {
            public TextView textView;
        }
    }
}
