/*
 * Builds a shared city list grouped by the first letter of each city's spelling, and stores the
 * selected city, the located city and a tip flag in preferences. init registers a listener and
 * starts run on a new thread unless a load is already under way. run fetches all city models
 * through CcbTipManager, groups and sorts them, and then posts one message to a main-thread
 * Handler whether or not it failed. The Handler clears the running flag, calls each registered
 * listener with the exception or null, and empties the listener list.
 */
package com.symetor.framework.tip.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.util.ChineseUtils;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.tip.database.CcbTipManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市数据缓存，在后台线程中加载全部城市并按拼音首字母分组排序
 */
public class CityDataCache implements Runnable {
    public static final String CITY_CACHE_SP = "city_cache";
    public static final String CITY_CACHE_SELECT = "city_cache_select";
    public static final String CITY_CACHE_LOCATION = "city_cache_location";
    public static final String CITY_CACHE_NOT_SHOW_TIP = "city_cache_not_show_tip";
    /**
     * All city models from CcbTipManager. They are fetched again only when null or empty, and
     * getCityModel searches them, so they must be loaded first.
     */
    private List<CityModel> mCityModels;
    /**
     * mCityLists, mCityTitleList and mCityContentLists are parallel lists: index i of each belongs
     * to the group whose first letter is mCityTitleList.get(i).
     */
    private List<List<CityModel>> mCityLists;
    private List<String> mCityTitleList;
    private List<List<String>> mCityContentLists;
    private static CityDataCache mInstance;
    /**
     * Orders "name_spell" strings by the part after the first underscore. When that part is
     * missing or empty, it falls back to the pinyin head of the whole string, and to "" if that
     * also throws. Example: "上海_shanghai" against "北京_beijing" compares "shanghai" with "beijing",
     * so 北京 sorts first.
     */
    private Comparator contentComparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            String o1Py = "";
            try {
                o1Py = o1.split("_")[1];
            } catch (Exception e) {

            }
            if (TextUtils.isEmpty(o1Py)) {
                o1Py = "";
                try {
                    o1Py = ChineseUtils.getPinYinHead(o1);
                } catch (Exception e) {

                }
            }

            String o2Py = "";
            try {
                o2Py = o2.split("_")[1];
            } catch (Exception e) {

            }
            if (TextUtils.isEmpty(o2Py)) {
                o2Py = "";
                try {
                    o2Py = ChineseUtils.getPinYinHead(o2);
                } catch (Exception e) {

                }
            }

            return o1Py.compareTo(o2Py);
        }
    };

    /**
     * Orders models by NAME_SPELL, or by the pinyin head of the name when the spelling is null or
     * empty. If either step throws, the key becomes "", which sorts ahead of any non-empty key.
     */
    private Comparator modelComparator = new Comparator<CityModel>() {
        @Override
        public int compare(CityModel o1, CityModel o2) {
            //获取拼音，依据拼音进行排序
            String o1Py = "";
            try {
                o1Py = o1.getNAME_SPELL();
                if (TextUtils.isEmpty(o1Py)) {
                    o1Py = ChineseUtils.getPinYinHead(o1.getName());
                }
            } catch (Exception e) {
                o1Py = "";
            }


            String o2Py = "";
            try {
                o2Py = o2.getNAME_SPELL();
                if (TextUtils.isEmpty(o2Py)) {
                    o2Py = ChineseUtils.getPinYinHead(o2.getName());
                }
            } catch (Exception e) {
                o2Py = "";
            }

            return o1Py.compareTo(o2Py);
        }
    };

    private CityDataCache() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static CityDataCache getInstance() {
        if (mInstance == null) {
            mInstance = new CityDataCache();
        }
        return mInstance;
    }

    /**
     * Listeners waiting for the current load. init adds to it from caller threads, and the
     * main-thread Handler reads and clears it.
     */
    private List<OnCacheInitListener> mListeners = Collections.synchronizedList(new LinkedList<OnCacheInitListener>());

    public abstract static class OnCacheInitListener {
        /**
         * exception is null when the load succeeded; otherwise it is whatever run caught, and the
         * lists may be only partly built.
         */
        public abstract void onInitFinish(CityDataCache ins, Exception exception);
    }

    @Override
    public void run() {
        isThreadStart = true;
        Exception exception = null;
        try {
            if (mCityModels == null || mCityModels.isEmpty()) {
                mCityModels = CcbTipManager.getInstance().getAllCityModels();
            }

            // Grouping runs only while no titles exist; a later run keeps the existing groups and
            // only sorts inside them again.
            if (mCityTitleList == null || mCityTitleList.isEmpty()) {
                mCityTitleList = Collections.synchronizedList(new LinkedList<String>());
                mCityContentLists = Collections.synchronizedList(new LinkedList<List<String>>());
                mCityLists = Collections.synchronizedList(new LinkedList<List<CityModel>>());
                for (CityModel model : mCityModels) {
                    String field = null;
                    try {
                        // The group key is the first character of NAME_SPELL. A null or empty
                        // spelling throws here; the exception is ignored and the key falls back to
                        // the head character of the name, and a model with no key at all is
                        // skipped.
                        field = String.valueOf(model.getNAME_SPELL().charAt(0));
                    } catch (Exception e) {

                    }

                    if (TextUtils.isEmpty(field)) {
                        field = ChineseUtils.getHeadChar(model.getName());
                    }
                    if (TextUtils.isEmpty(field)) {
                        continue;
                    }
                    // A known key adds the model to the group at that key's index. A new key
                    // appends a new group at the end of all three lists, which keeps the indexes
                    // aligned.
                    if (mCityTitleList.contains(field)) {
                        mCityLists.get(mCityTitleList.indexOf(field)).add(model);
                        mCityContentLists.get(mCityTitleList.indexOf(field)).add(String.format("%s_%s", model.getName(), model.getNAME_SPELL()));
                    } else {
                        mCityTitleList.add(field);
                        List<CityModel> itemModelList = Collections.synchronizedList(new LinkedList<CityModel>());
                        itemModelList.add(model);
                        List<String> contentList = Collections.synchronizedList(new LinkedList<String>());
                        contentList.add(String.format("%s_%s", model.getName(), model.getNAME_SPELL()));
                        mCityLists.add(itemModelList);
                        mCityContentLists.add(contentList);
                    }
                }
                //排序
                final List<String> groupTitles = new ArrayList<String>(mCityTitleList);
                // These copies, taken before sorting, keep each group's original position, so each
                // group can still be matched to its title after the lists are reordered.
                final List<List<String>> groupContents = new ArrayList<List<String>>(mCityContentLists);
                final List<List<CityModel>> groupModels = new ArrayList<List<CityModel>>(mCityLists);
                // Example: keys met in the order S, B give titles [S, B] and groups [Sg, Bg]. The
                // titles sort to [B, S]. Bg sits at snapshot index 1, which holds title B, so Bg
                // moves first.
                Collections.sort(mCityTitleList);
                // The three lists are sorted separately, each group by its own title, so their
                // indexes stay aligned.
                Collections.sort(mCityContentLists, new Comparator<List<String>>() {
                    @Override
                    public int compare(List<String> o1, List<String> o2) {
                        return groupTitles.get(groupContents.indexOf(o1)).compareTo(groupTitles.get(groupContents.indexOf(o2)));
                    }
                });

                Collections.sort(mCityLists, new Comparator<List<CityModel>>() {
                    @Override
                    public int compare(List<CityModel> o1, List<CityModel> o2) {
                        return groupTitles.get(groupModels.indexOf(o1)).compareTo(groupTitles.get(groupModels.indexOf(o2)));
                    }
                });
            }

            //内部排序
            for(List<String> strlist : mCityContentLists){
                // This sorting inside each group runs on every call of run, including calls that
                // reused existing groups.
                Collections.sort(strlist,contentComparator);
            }

            //cityLists排序
            for(List<CityModel> citylist : mCityLists){
                Collections.sort(citylist,modelComparator);
            }

        } catch (Exception e) {
            exception = e;
        } finally {
            // Posting from finally sends the message on both success and failure, so the flag is
            // cleared and the waiting listeners are called either way.
            Message msgObj = mHandler.obtainMessage(0, exception);
            mHandler.sendMessage(msgObj);
        }
        MbsLogManager.logD("===========================CityDataCache init 完成=======================");
    }

    /**
     * True from init until the Handler processes the result; it is volatile because the worker
     * thread and the main thread both write it.
     */
    private volatile boolean isThreadStart = false;

    /**
     * Adds the listener once, compared by equals, and starts a thread only if no load is running;
     * otherwise the listener waits for the current load's message. Calling init after a load has
     * finished starts a new run, which reuses the cached models and groups.
     */
    public synchronized void init(OnCacheInitListener mListener) {
        if (!mListeners.contains(mListener)) {
            mListeners.add(mListener);
        }
        if (!isThreadStart) {
            isThreadStart = true;
            new Thread(this).start();
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MbsLogManager.logD("===========================CityDataCache 收到完成，准备回调=======================");
            isThreadStart = false;
            if (mListeners != null && !mListeners.isEmpty()) {
                for (OnCacheInitListener mListener : mListeners) {
                    if (mListener != null) {
                        MbsLogManager.logD(String.format("当前回调%sonInitFinish", mListener));
                        mListener.onInitFinish(CityDataCache.this, (Exception) msg.obj);
                    }
                }
                // Listeners are removed after one callback, so each registration is notified once.
                mListeners.clear();
            } else {
                MbsLogManager.logD("===========================mListeners 回调列表为空，不处理=======================");
            }
        }
    };

    /**
     * The getters return the live lists, not copies, and they are null until the first run builds
     * them.
     */
    public List<List<CityModel>> getCityLists() {
        return mCityLists;
    }

    public List<String> getCityTitleList() {
        return mCityTitleList;
    }

    public List<List<String>> getCityContentLists() {
        return mCityContentLists;
    }

    public CityModel getCityModel(String provinceName, String cityName) {
        //省名或市名为空时兜底返回北京市
        CityModel cityModel = null;
        // Walks mCityModels in order and keeps the first hit; with no hit the result is null.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            for (CityModel model : mCityModels) {
                if (model == null) {
                    continue;
                }
                //特殊情况处理台湾数据问题
                if (provinceName.contains("台湾") && model.getName().contains("台湾")) {
                    cityModel = model;
                    break;
                }
                //级别为4、5、1时只按省名匹配
                String level = model.getC_LEVEL();
                // For levels 4, 5 and 1 the province name alone is enough, and the city name is
                // not compared.
                if ("4".equals(level) || "5".equals(level) || "1".equals(level)) {
                    if (provinceName.equals(model.getP_NAME())) {
                        cityModel = model;
                        break;
                    }
                }
                //一般情况
                if (provinceName.equals(model.getP_NAME()) && cityName.equals(model.getName())) {
                    cityModel = model;
                    break;
                }
            }
            MbsLogManager.logD("==================================model=================================" + new Gson().toJson(cityModel));
            return cityModel;

        } else {
            try {
                MbsLogManager.logD("==================provinceName or cityName is null return default===================");
                // The default is a level 4 model for 北京市; a parse failure would leave the result
                // null.
                cityModel = new CityModel(new JSONObject("{\"ID\":\"15611000000000000\",\"C_NAME\": \"\",\"C_CODE\": \"\",\"P_NAME\": \"北京市\",\"P_CODE\": \"110000\",\"XIAN_NAME\": \"\",\"XIAN_CODE\": \"\",\"COUNTRY_NAME\": \"中国\",\"COUNTRY_CODE\": \"156\",\"C_STATUS\": \"1\",\"C_LEVEL\": \"4\",\"CFG\": \"\",\"UPD_TIMESTAMP\": \"20171228112749\",\"NAME_SPELL\": \"\"}"));
            } catch (JSONException e) {

            }
            return cityModel;
        }
    }

    public String getSelectCityCache(){
        // Each accessor opens the city_cache preferences in private mode, and the getters return
        // "" for a key that was never saved.
        MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
        return mbssp.getString(CITY_CACHE_SELECT, "");
    }

    public void saveSelectCityCache(String jsonCity){
        // Null or empty input is ignored, so the earlier value stays; the same rule holds for the
        // other two save methods.
        if(!TextUtils.isEmpty(jsonCity)){
            MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
            mbssp.edit().putString(CITY_CACHE_SELECT,jsonCity).commit();
        }
    }

    public String getLocationCityCache(){
        MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
        return mbssp.getString(CITY_CACHE_LOCATION, "");
    }

    public void saveLocationCityCache(String jsonCity){
        if(!TextUtils.isEmpty(jsonCity)){
            MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
            mbssp.edit().putString(CITY_CACHE_LOCATION,jsonCity).commit();
        }
    }

    public void saveLocationCityNotShowTip(String notShowTip){
        if(!TextUtils.isEmpty(notShowTip)){
            MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
            mbssp.edit().putString(CITY_CACHE_NOT_SHOW_TIP,notShowTip).commit();
        }
    }

    public String getLocationCityNotShowTip(){
        MbsSharedPreferences mbssp = new MbsSharedPreferences(CcbApplication.getInstance(), CITY_CACHE_SP, Context.MODE_PRIVATE);
        return mbssp.getString(CITY_CACHE_NOT_SHOW_TIP, "");
    }

}
