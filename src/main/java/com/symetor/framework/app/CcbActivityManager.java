/*
 * Keeps an app-wide stack of CcbActivity pages and routes function ids or classes to the page,
 * fragment host or jump controller that should open them. One lazily created manager holds three
 * things: the stack list (bottom at index 0, top at the end), a separate temporary list, and a map
 * of fragments keyed by long ids that startFragment fills before launching TitledActivity.
 * Back-navigation methods turn a tag, page type or home request into a count of pages to keep and
 * pass it to backTo, which finishes everything above that count and can hand a result to the new
 * top. The startCcbActivity family first sends fixed home-tab ids back to the bottom page with a
 * tab index. Other ids are resolved to a class name through FunConfigController, and the call
 * dispatches on whether that class is a CcbActivity, CcbFragment or BaseJumpController.
 */
package com.symetor.framework.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.pageConfig.Bean.FunParam;
import com.symetor.framework.pageConfig.controller.BaseJumpController;
import com.symetor.framework.pageConfig.controller.FunConfigController;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbNotOpenedActivity;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.app.CcbFunParamUtils;
import com.symetor.framework.util.app.CcbHashMapTransUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 基于栈机制的activity管理 */
public class CcbActivityManager {
    /**
     * Log tag for the CcbLogger calls in this class; the map-based methods near the end log mostly
     * through MbsLogManager with their own method-name prefix instead.
     */
    private static final String TAG = CcbActivityManager.class.getSimpleName();

    /** fragment容器key */
    public static final String FRAGMENT_KEY = "fragment";
    /** 管理器对象 */
    private static CcbActivityManager instance = null;

    /** 用于LifeTime集合 */
    private List<WeakReference<CcbActivity>> activityCache;

    /** 页面页签map */
    private Map<Long, CcbFragment> fragments;

    /** activity集合 */
    private List<CcbActivity> activities;

    /** 临时消除堆栈需要的另外的tempActivities */
    private List<CcbActivity> tmpActivities;

    /** 私有构造 */
    private CcbActivityManager() {
        // LifeTime集合
        activityCache = new ArrayList<WeakReference<CcbActivity>>();
        // 页签的fragment集合
        fragments = new ConcurrentHashMap<Long, CcbFragment>();
        // 栈
        activities = new ArrayList<CcbActivity>();
        // Filled by addTempActivty and drained by removeAllTemp; it is a list separate from the
        // stack, so one activity can be held in both at once.
        tmpActivities = new ArrayList<CcbActivity>();
    }

    /**
     * 获取此管理器
     * @return 管理器
     */
    public synchronized static CcbActivityManager getInstance() {
        // Creation happens under the class lock, so concurrent first calls still share one
        // manager; later calls take the same lock and return the stored instance.
        if (instance == null) {
            instance = new CcbActivityManager();
        }
        return instance;
    }

    /**
     * 添加Activity
     * @param activity activity
     */
    public void addActivity(CcbActivity activity) {
        // A null activity is logged and ignored, so this method never puts a null entry on the
        // stack.
        if (activity == null) {
            CcbLogger.warn(TAG, String.format("Failed to addActivity(%s)", activity));
            return;
        }
        synchronized (activityCache){};
             // Appending makes the activity the top that getTopActivity and the back methods read;
             // adding the same activity twice lists it twice, and removeActivity later deletes
             // only the first occurrence.
             activities.add(activity);

    }

    /**
     * 获取前一个Activity
     * @param act 当前Activity
     * @return 前一个Activity
     */
    public CcbActivity getPreActivity(Activity act){
        // indexOf matches by equals and uses the first occurrence; an absent activity (-1) or the
        // bottom page (0) has nothing below it, so both give null.
        int index=activities.indexOf(act);
        if(-1==index || index<1){
            return null;
        }
        return activities.get(index-1);
    }

    /**拿到当前堆栈**/
    public List<CcbActivity> getAllActivities(){
        // Returns the live list itself, not a copy, so any change a caller makes alters the stack
        // that the back methods work on.
        return activities;
    }

    /**
     * 删除Activity
     * @param activity activity
     */
    public void removeActivity(CcbActivity activity) {
        if (activities == null || activity == null) {
            CcbLogger.warn(TAG, String.format("Failed to removeActivity(%s)", activity));
        } else {
            // List.remove drops only the first matching entry; the activity is not finished here,
            // only forgotten by the stack.
            activities.remove(activity);
        }
    }

    /**
     * 获取顶端（最后一个）Activity
     * @return 顶端Activity
     */
    public CcbActivity getTopActivity() {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        // Example: for stack [A, B, C] with C finishing, C is removed and the recursion returns B
        // if B is still live; if every entry is finishing, the recursion empties the list and
        // returns null.
        CcbActivity topAct = activities.get(activities.size() - 1);
        if (topAct.isFinishing()) {
            // 移除正在结束的Activity
            removeActivity(topAct);
            // 继续找
            topAct = getTopActivity();
        }
        return topAct;
    }

    /**
     * 启动fragment
     *
     * @param context  上下文，可以是Activity
     * @param fragment fragment
     */
    public void startFragment(Context context, CcbFragment fragment) {
        this.startFragment(context, fragment, null);
    }

    /**
     * 启动fragment
     *
     * @param context  上下文，可以是Activity
     * @param fragment fragment
     * @param bundle   参数信息集合，可为null
     */
    public void startFragment(Context context, CcbFragment fragment, Bundle bundle) {
        // TitledActivity is started even when fragment is null, but then the intent carries
        // neither FRAGMENT_KEY nor the extra bundle.
        Intent intent = new Intent(context, TitledActivity.class);
        if (fragment != null) {
            // The current time in milliseconds becomes the map key, and the intent carries only
            // this long, so the hosting page can fetch the fragment with getFragment(id). Two
            // fragments started in the same millisecond get one key, and the later put replaces
            // the earlier entry.
            long id = System.currentTimeMillis();
            // 放入容器
            fragments.put(id, fragment);
            // intent放入对应的key和容器id
            intent.putExtra(FRAGMENT_KEY, id);
            // 放入参数信息，带有参数信息
            if (bundle != null) {
                // putExtras copies the bundle's entries flat into the intent next to FRAGMENT_KEY;
                // a bundle key named "fragment" would replace the id written just before.
                intent.putExtras(bundle);
            }
        }
        context.startActivity(intent);
    }

    /**
     * 填入页面/功能的Fragment对象
     *
     * @param id           页面标识，不能为空。这个页面标识是自己定的，可以根据你对每个Fragment的标识，写入一个能唯一标识这个Fragment的Long或String类型，比如你可以把Fragment的类名hashcode()写入进去。
     * @param ccbFragment 你要填入的Fragment
     */
    public void putFragment(long id, CcbFragment ccbFragment) {
        // Shares the map that startFragment fills with timestamp keys; an existing entry under the
        // same id is replaced.
        fragments.put(id, ccbFragment);
    }

    /**
     * 获取对应的fragment
     *
     * @param id 标识
     * @return fragment页面
     */
    public CcbFragment getFragment(long id) {
        // Returns null for an id never stored or already removed; entries stay until
        // removeFragment is called, because startFragment never deletes them.
        return fragments.get(id);
    }

    /**
     * 移除对应的fragment
     * @param id id
     */
    public void removeFragment(long id) {
        // Removing an id that is not present leaves the ConcurrentHashMap unchanged.
        fragments.remove(id);
    }

    /**
     * 返回首页
     */
    public void backToHome() {
        // backTo(1) keeps only the bottom entry at index 0 and finishes everything above it; a
        // stack of zero or one entries finishes nothing.
        backTo(1);
    }

    /**
     * 返回首页，并传参到首页
     *
     * @param bundle 参数值
     */
    public void backToHome(Bundle bundle) {
        // After popping, the remaining top is the bottom page, which receives the bundle through
        // onResult; the tab-routing dispatchers below put "tab_home_index" into this bundle.
        backTo(1);
        activities.get(activities.size() - 1).onResult(bundle);
    }

    /**
     * 返回到对应标签页
     * @param tag 标记
     */
    public void backToTag(Object tag) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to backToTag()"));
            return;
        }
        // step counts entries from the bottom up to and including the first page whose tag equals
        // tag. Example: [A, B(tag), C] gives step 2, so backTo keeps A and B and finishes C. With
        // no match or a null tag, step ends at the stack size and backTo finishes nothing.
        int step = 0;
        synchronized (activities) {
            for (CcbActivity a : activities) {
                step++;
                if (tag != null && tag.equals(a.getPageTag())) {
                    break;
                }
            }
        }
        backTo(step);
    }

    /**
     * 返回到对应标签页，并传参到对应页面
     * @param tag 标记
     * @param bundle 参数
     */
    public void backToTag(Object tag, Bundle bundle) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to backToTag()"));
            return;
        }
        // Same count as the one-argument form; the matched page becomes the top and receives
        // bundle through onResult. With no match nothing is popped, but the current top still
        // receives the bundle.
        int step = 0;
        synchronized (activities) {
            for (CcbActivity a : activities) {
                step++;
                if (tag != null && tag.equals(a.getPageTag())) {
                    break;
                }
            }
        }
        backTo(step, bundle);
    }

    /**
     * 判断是否存在某个tag
     * @param tag tag
     * @return 结果
     */
    public boolean hasTag(Object tag) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to hasTag()"));
            return false;
        }
        // Linear scan from the bottom; a null tag never matches, so hasTag(null) returns false.
        synchronized (activities) {
            for (CcbActivity a : activities) {
                if (tag != null && tag.equals(a.getPageTag())) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 返回到对应标签页的前一页
     * @param tag 标记
     */
    public void backToTagFront(Object tag) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to backToTagFront()"));
            return;
        }
        int step = 0;
        synchronized (activities) {
            for (CcbActivity a : activities) {
                step++;
                if (tag != null && tag.equals(a.getPageTag())) {
                    break;
                }
            }
        }
        // Subtracting one keeps only the pages below the match, so the tagged page itself is
        // finished too. Example: [A, B(tag), C] gives step 2, then 1, leaving [A]. With no match
        // step becomes size - 1, so the current top page is finished; an empty stack stays at 0.
        if (step > 0) {
            step -= 1;
        }
        backTo(step);
    }

    /**
     * 返回到对应标签页的前一页，并传参到对应页面
     * @param tag 标记
     * @param bundle 参数
     */
    public void backToTagFront(Object tag, Object bundle) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to backToTagFront()"));
            return;
        }
        int step = 0;
        synchronized (activities) {
            for (CcbActivity a : activities) {
                step++;
                if (tag != null && tag.equals(a.getPageTag())) {
                    break;
                }
            }
        }
        // Same arithmetic as the one-argument form; the page just below the match becomes the top
        // and receives bundle through onResult.
        if (step > 0) {
            step -= 1;
        }
        backTo(step, bundle);
    }

    /**
     * 返回到第几个
     * @param step 第几个
     */
    private void backTo(int step) {
        if (activities == null) {
            CcbLogger.warn(TAG, String.format("Failed to backTo(%s)", step));
            return;
        }
        synchronized (activities) {
            // step is the number of entries kept from the bottom. A value outside 0..size leaves
            // the stack untouched, and step equal to size yields an empty tail, so nothing is
            // finished.
            if (step < 0 || step > activities.size()) {
                return;
            }
            // The tail is copied because subList is a view backed by activities, and removing from
            // activities while reading that view would invalidate it.
            List<CcbActivity> sub = new ArrayList<CcbActivity>(activities.subList(step, activities.size()));
            // Pages are removed and finished from the lowest popped one upward. Every page except
            // the last in sub, the old top, gets setFinishAnimation(0), so only the visible page
            // plays its exit animation. Example: [A, B, C, D] with step 1 finishes B and C without
            // animation, then D normally, leaving [A].
            while (!sub.isEmpty()) {
                CcbActivity a = sub.remove(0);
                activities.remove(a);
                // Pages that are already finishing are still taken off the stack but not finished
                // a second time.
                if (a != null && !a.isFinishing()) {
                    if (sub.size() != 0) {
                        a.setFinishAnimation(0);
                    }
                    a.finish();
                }
            }
        }
    }

    /**
     * 返回到第几个，并传参到对应页面
     * @param step 第几个
     * @param bundle 参数
     */
    private void backTo(int step, Object bundle) {
        backTo(step);
        // This runs after backTo. Nothing is delivered if the stack is empty after popping, for
        // example when step was 0.
        if (activities.isEmpty()) {
            return;
        }
        // The page left on top receives the bundle; when step equalled the stack size nothing was
        // popped, and the existing top receives it.
        activities.get(activities.size() - 1).onResult(bundle);
    }

    /**
     * 返回到聚合页
     */
    public void backToPolyPage() {
        // Scans from the top down so the nearest poly page wins, and backTo(i + 1) keeps that page
        // as the new top. Example: [Home, Poly, X, Y] finds Poly at i = 1 and keeps [Home, Poly].
        // If no entry qualifies, the method falls back to backToHome.
        for (int i = activities.size() - 1; i >= 0; i--) {
            CcbActivity act = activities.get(i);
            CcbPageTypeEnum pageType = act.getPageType();
            // pageType为聚合页时返回到该页
            if (pageType != null && pageType == CcbPageTypeEnum.POLY_PAGE) {
                backTo(i + 1);
                return;
            }
            // HomeTurnPlateMenuListAct 也按聚合页处理
            if (act.getClass().getSimpleName().equals("HomeTurnPlateMenuListAct")) {
                // The match uses the simple class name only, so a class of that name in any
                // package counts as a poly page.
                backTo(i + 1);
                return;
            }
        }
        // 如果没有聚合页，则跳转到首页
        backToHome();
    }

    /**
     * 添加Temp Activty
     *
     * @param ccbActivity activity
     */
    public void addTempActivty(CcbActivity ccbActivity) {
        // A null activity is logged with the addActivity message and skipped; duplicates are kept.
        if (ccbActivity == null) {
            CcbLogger.warn(TAG, String.format("Failed to addActivity(%s)", ccbActivity));
            return;
        }
        // The activity goes only into the temp list; it is not pushed onto the activities stack
        // here.
        this.tmpActivities.add(ccbActivity);
    }

    /**
     * 删除临时栈中的内容
     */
    public void removeAllTemp() {
        // The activities lock is held while draining, so the synchronized back methods cannot run
        // at the same time. Temp pages are finished in insertion order, and every one except the
        // last gets setFinishAnimation(0), as in backTo.
        synchronized (activities) {
            while (!tmpActivities.isEmpty()) {
                CcbActivity a = tmpActivities.remove(0);
                if (a != null && !a.isFinishing()) {
                    if (tmpActivities.size() != 0) {
                        a.setFinishAnimation(0);
                    }
                    a.finish();
                }
            }

            if(tmpActivities.size()<=activities.size()){
                activities.removeAll(tmpActivities);
            }

        }
    }

    /**
     * 功能跳转
     * @param context 上下文
     * @param funId   功能id
     * @param bundle  参数
     */
    public void startCcbActivity(Context context, String funId, Bundle bundle) {
        try {
            // Dispatch order: an empty id only logs; the big-font id under the big-size theme
            // opens the assistant; five home ids return to the bottom page with a tab index;
            // anything else is resolved to a class name through FunConfigController.
            if (TextUtils.isEmpty(funId)) {
                CcbLogger.debug(TAG, "funId为空");
            } else {
                CcbLogger.debug(TAG, "=funId=" + funId);
                // Without the big-size theme this id skips the branch and goes on to the
                // configured lookup like any other id.
                if ("09001001".equals(funId) && CcbSkinColorTool.getInstance().isBigSizeTheme()) {
                    // 大字版主题下跳转大字版助手页面
                    Intent intent = new Intent();
                    // The target is named only by string, so a class missing from the build
                    // surfaces when startActivity runs, as an exception that the generic catch
                    // below logs.
                    intent.setClassName(context, "com.symetor.assistant.bigfont.BigFontAssistantActivity");
                    context.startActivity(intent);

                }
                // 02 代表首页业务
                else if ("02000000".equals(funId)) {
                    // Tab index values: 0 for 02000000, 1 for 05000000, 2 for 07000000, 3 for
                    // 08000000, 4 for 06000000. The caller's bundle is not forwarded on these
                    // home-tab paths.
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                }
                // 05 代表信用卡业务
                else if ("05000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                // 06 代表建行生活业务
                else if ("06000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                }
                // 07 代表投资理财业务
                else if ("07000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                }
                // 08 代表贷款业务
                else if ("08000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else {
                    // An id with no configured class opens the not-opened page; ids starting with
                    // "99" go to dealStartWith99byFunId and never reach the reflection below.
                    String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
                    if (TextUtils.isEmpty(funClassName)) {
                        CcbNotOpenedActivity.start(context);
                        CcbLogger.debug(TAG, "funClassName为空");
                    } else if (funId.startsWith("99")) {
                        dealStartWith99byFunId(context, funClassName);
                    } else {
                        // Class.forName throws ClassNotFoundException when the configured name is
                        // absent from this build; the first catch then shows the not-opened page.
                        Class<?> cls = Class.forName(funClassName);
                        String clsName = cls.getSimpleName();
                        CcbLogger.debug(TAG, "=clsName=" + clsName);
                        // The three base types are tested in this order; a class matching none of
                        // them is only logged, and nothing opens.
                        if (CcbActivity.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是CcbActivity");
                            Intent intent = new Intent(context, cls);
                            // 启动activity传入参数
                            intent.putExtra("bundle", bundle);
                            intent.putExtra(FunParam.FUND_ID, funId);
                            context.startActivity(intent);

                        } else if (CcbFragment.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是CcbFragment");
                            // newInstance needs an accessible no-argument constructor; a failure
                            // lands in the generic catch and is only logged.
                            CcbFragment cInstance = (CcbFragment) cls.newInstance();
                            // When a bundle is passed, FUND_ID is written into the caller's own
                            // Bundle object before it becomes the fragment arguments.
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putString(FunParam.FUND_ID, funId);
                            cInstance.setArguments(bundle);
                            // The two-argument startFragment is used, so the arguments live only
                            // on the fragment, not in the TitledActivity intent.
                            startFragment(context, cInstance);
                        } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是BaseJumpController");
                            HashMap<String, Object> param = new HashMap<String, Object>();
                            param.put(FunParam.FUND_ID, funId);
                            // The controller receives the Bundle itself as an Object value under
                            // BUSINESS_PARAM, which may be null.
                            param.put(FunParam.BUSINESS_PARAM, bundle);
                            ((BaseJumpController) cls.newInstance()).start(context, param);
                        } else {
                            CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // Of the caught exceptions, only a missing class shows the not-opened page; other
            // failures, such as instantiation errors, are logged and nothing is shown.
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }


    /**
     * 功能跳转
     *
     * @param context	 上下文
     * @param funId	   功能id
     * @param businessParam  参数
     */
    public void startCcbActivityByParam(Context	context, String	funId, String	businessParam)	{
        try {
            // Same routing as the Bundle form but with no big-font branch; businessParam travels
            // as a plain string under BUSINESS_PARAM to every target type.
            if (TextUtils.isEmpty(funId)) {
                CcbLogger.debug(TAG, "funId为空");
            } else {
                CcbLogger.debug(TAG, "=funId=" + funId);
                CcbLogger.debug(TAG, "=businessParam=" + businessParam);
                // 02 代表首页业务
                if ("02000000".equals(funId)) {
                    // The home-tab ids ignore businessParam entirely.
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                }
                // 05 代表信用卡业务
                else if ("05000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                // 06 代表建行生活业务
                else if ("06000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                }
                // 07 代表投资理财业务
                else if ("07000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                }
                // 08 代表贷款业务
                else if ("08000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                }
                else {
                    String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
                    if (TextUtils.isEmpty(funClassName)) {
                        CcbLogger.debug(TAG, "funClassName为空");
                        CcbNotOpenedActivity.start(context);
                    } else if (funId.startsWith("99")) {
                        dealStartWith99byFunId(context, funClassName);
                    } else {
                        Class<?> cls = Class.forName(funClassName);
                        String clsName = cls.getSimpleName();
                        CcbLogger.debug(TAG, "=clsName=" + clsName);
                        if (CcbActivity.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG,	"基类是CcbActivity");
                            Intent intent = new Intent(context, cls);
                            // Activity targets read FUND_ID and BUSINESS_PARAM as string extras on
                            // the intent, not inside a nested bundle.
                            intent.putExtra(FunParam.FUND_ID,	funId);
                            intent.putExtra(FunParam.BUSINESS_PARAM,	businessParam);
                            context.startActivity(intent);

                        } else if (CcbFragment.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG,	"基类是CcbFragment");
                            CcbFragment	cInstance =	(CcbFragment)	cls.newInstance();
                            // A fresh Bundle is built for each fragment, so nothing is shared with
                            // or written back to the caller.
                            Bundle	bundle	=	new	Bundle();
                            bundle.putString(FunParam.FUND_ID,	funId);
                            bundle.putString(FunParam.BUSINESS_PARAM,	businessParam);
                            cInstance.setArguments(bundle);
                            startFragment(context,	cInstance);
                        } else if (BaseJumpController.class.isAssignableFrom(cls))	{
                            CcbLogger.debug(TAG,	"基类是BaseJumpController");
                            HashMap<String,	Object> param = new	HashMap<String,	Object>();
                            param.put(FunParam.FUND_ID,	funId);
                            param.put(FunParam.BUSINESS_PARAM,	businessParam);
                            ((BaseJumpController) cls.newInstance()).start(context,	param);
                        } else {
                            CcbLogger.error(TAG,	"当前类未继承CcbActivity或CcbFragment");
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }







    /**
     * 功能跳转
     * @param context 上下文环境
     * @param funId   功能id
     */
    public void startCcbActivity(Context context, String funId) {
        try {
            // Routing matches the other id-based forms but adds 03012002 and has no big-font
            // branch; targets receive only FUND_ID.
            if (TextUtils.isEmpty(funId)) {
                CcbLogger.debug(TAG, "funId为空");
            } else {
                CcbLogger.debug(TAG, "=funId=" + funId);
                // 02 代表首页业务
                if ("02000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                }
                // 05 代表信用卡业务
                else if ("05000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                // 06 代表建行生活业务
                else if ("06000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                }
                // 07 代表投资理财业务
                else if ("07000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                }
                // 08 代表贷款业务
                else if ("08000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else if ("03012002".equals(funId)) {
                    // 03012002 shares tab index 1 with 05000000.
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                else {
                    String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
                    if (TextUtils.isEmpty(funClassName)) {
                        CcbNotOpenedActivity.start(context);
                        CcbLogger.debug(TAG, "funClassName为空");
                    } else if (funId.startsWith("99")) {
                        dealStartWith99byFunId(context, funClassName);
                    } else {
                        Class<?> cls = Class.forName(funClassName);
                        String clsName = cls.getSimpleName();
                        CcbLogger.debug(TAG, "=clsName=" + clsName);
                        if (CcbActivity.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是CcbActivity");
                            Intent intent = new Intent(context, cls);
                            intent.putExtra(FunParam.FUND_ID, funId);
                            context.startActivity(intent);

                        } else if (CcbFragment.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是CcbFragment");
                            CcbFragment cInstance = (CcbFragment) cls.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putString(FunParam.FUND_ID, funId);
                            cInstance.setArguments(bundle);
                            startFragment(context, cInstance);
                        } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                            CcbLogger.debug(TAG, "基类是BaseJumpController");
                            // The controller map carries only FUND_ID.
                            HashMap<String, Object> param = new HashMap<String, Object>();
                            param.put(FunParam.FUND_ID, funId);
                            ((BaseJumpController) cls.newInstance()).start(context, param);
                        } else {
                            CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }

    /**
     * 根据Class类型跳转
     * @param context 上下文环境
     * @param cls     类对象
     */
    public void startCcbActivity(Context context, Class cls) {
        try {
            // A null class opens the not-opened page.
            if (cls == null) {
                CcbNotOpenedActivity.start(context);
            } else {
                String clsName = cls.getSimpleName();
                CcbLogger.debug(TAG, "=clsName=" + clsName);
                // Home tabs are recognised by simple class name only, so a class with one of these
                // five names, in any package, returns to the bottom page with the matching tab
                // index.
                if ("MainHomeActivity".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                } else if ("CreditFloorHomeFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                } else if ("FinanceFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                } else if ("LoanMainFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else if ("LifeServicesFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                } else if (CcbActivity.class.isAssignableFrom(cls)) {
                    // Targets on this path get no function id, and a controller receives an empty
                    // map.
                    CcbLogger.debug(TAG, "基类是CcbActivity");
                    Intent intent = new Intent(context, cls);
                    context.startActivity(intent);

                } else if (CcbFragment.class.isAssignableFrom(cls)) {
                    CcbLogger.debug(TAG, "基类是CcbFragment");
                    CcbFragment cInstance = (CcbFragment) cls.newInstance();
                    startFragment(context, cInstance);
                } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                    CcbLogger.debug(TAG, "基类是BaseJumpController");
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    ((BaseJumpController) cls.newInstance()).start(context, param);
                } else {
                    CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                }
            }

        } catch (Exception e) {
            // The class is already loaded, so there is no separate missing-class case here; every
            // failure, including instantiation, is only logged.
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }

    /**
     * 根据Class类型跳转
     *
     * @param context 上下文环境
     * @param cls     类对象
     * @param bundle  参数值
     */
    public void startCcbActivity(Context context, Class cls, Bundle bundle) {
        try {
            // Same name-based routing as the single-class form; bundle is used only by activity
            // and fragment targets and is ignored for home tabs and controllers.
            if (cls == null) {
                CcbNotOpenedActivity.start(context);
            } else {
                String clsName = cls.getSimpleName();
                CcbLogger.debug(TAG, "=clsName=" + clsName);
                if ("MainHomeActivity".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                } else if ("CreditFloorHomeFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                } else if ("FinanceFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                } else if ("LoanMainFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else if ("LifeServicesFragment".equals(clsName)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                } else if (CcbActivity.class.isAssignableFrom(cls)) {
                    CcbLogger.debug(TAG, "基类是CcbActivity");
                    // The activity reads the caller's bundle nested under the extra "bundle"; no
                    // function id is added.
                    Intent intent = new Intent(context, cls);
                    // 启动activity传入参数
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);

                } else if (CcbFragment.class.isAssignableFrom(cls)) {
                    CcbLogger.debug(TAG, "基类是CcbFragment");
                    CcbFragment cInstance = (CcbFragment) cls.newInstance();
                    // The caller's bundle becomes the fragment arguments as given, possibly null,
                    // without a function id.
                    cInstance.setArguments(bundle);
                    startFragment(context, cInstance);
                } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                    CcbLogger.debug(TAG, "基类是BaseJumpController");
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    ((BaseJumpController) cls.newInstance()).start(context, param);
                } else {
                    CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                }
            }

        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }


    /**
     * 功能跳转，使用传入的Intent启动Activity
     * @param context 上下文环境
     * @param funId   功能id
     * @param intent  要使用的Intent，可为null
     */
    public void startCcbActivityByIntent(Context context, String funId, Intent intent) {
        try {
            // Same home-tab routing as the other id-based forms; the supplied intent is used only
            // for activity targets.
            if (TextUtils.isEmpty(funId)) {
                CcbLogger.debug(TAG, "funId为空");
            } else {
                CcbLogger.debug(TAG, "=funId=" + funId);
                // 02 代表首页业务
                if ("02000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                }
                // 05 代表信用卡业务
                else if ("05000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                // 06 代表建行生活业务
                else if ("06000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                }
                // 07 代表投资理财业务
                else if ("07000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                }
                // 08 代表贷款业务
                else if ("08000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else {
                    String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
                    if (TextUtils.isEmpty(funClassName)) {
                        CcbLogger.debug(TAG, "funClassName为空");
                        CcbNotOpenedActivity.start(context);
                    } else if (funId.startsWith("99")) {
                        dealStartWith99byFunId(context, funClassName);
                    } else {
                        Class<?> cls = Class.forName(funClassName);
                        String clsName = cls.getSimpleName();
                        CcbLogger.debug(TAG, "=clsName=" + clsName);
                        if (CcbActivity.class.isAssignableFrom(cls)) {
                            // A caller intent keeps its extras and flags, and setClass replaces
                            // only its target component with the configured class; with null a
                            // plain intent is built. FUND_ID is not added on this path.
                            if(intent==null){
                                intent = new Intent(context, cls);
                            }else{
                                // intent中设置class
                                intent.setClass(context, cls);
                            }
                            context.startActivity(intent);
                        } else if (CcbFragment.class.isAssignableFrom(cls)) {
                            // Fragment targets get neither the intent's extras nor a function id
                            // as arguments.
                            startFragment(context, (CcbFragment) cls.newInstance());
                        } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                            HashMap<String, Object> param = new HashMap<String, Object>();
                            // The controller map carries only FUND_ID.
                            param.put(FunParam.FUND_ID, funId);
                            ((BaseJumpController) cls.newInstance()).start(context, param);
                        } else {
                            CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }

    /**
     * 功能跳转，参数为HashMap
     * @param context 上下文环境
     * @param funId   功能id
     * @param maps  参数
     */
    public void startCcbActivityByMap(Context context, String funId, HashMap<String, Object> maps) {
        try {
            // The map is used only for BaseJumpController targets; activities and fragments start
            // with no parameters.
            if (TextUtils.isEmpty(funId)) {
                CcbLogger.debug(TAG, "funId为空");
            } else {
                CcbLogger.debug(TAG, "=funId=" + funId);
                // 02 代表首页业务
                if ("02000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 0);
                    backToHome(indexBundle);

                }
                // 05 代表信用卡业务
                else if ("05000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 1);
                    backToHome(indexBundle);
                }
                // 06 代表建行生活业务
                else if ("06000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 4);
                    backToHome(indexBundle);
                }
                // 07 代表投资理财业务
                else if ("07000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 2);
                    backToHome(indexBundle);
                }
                // 08 代表贷款业务
                else if ("08000000".equals(funId)) {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putInt("tab_home_index", 3);
                    backToHome(indexBundle);
                } else {
                    String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
                    if (TextUtils.isEmpty(funClassName)) {
                        CcbLogger.debug(TAG, "funClassName为空");
                        CcbNotOpenedActivity.start(context);
                    } else if (funId.startsWith("99")) {
                        dealStartWith99byFunId(context, funClassName);
                    } else {
                        Class<?> cls = Class.forName(funClassName);
                        String clsName = cls.getSimpleName();
                        CcbLogger.debug(TAG, "=clsName=" + clsName);
                        if (CcbActivity.class.isAssignableFrom(cls)) {
                            Intent intent = new Intent(context, cls);
                            context.startActivity(intent);
                        } else if (CcbFragment.class.isAssignableFrom(cls)) {
                            startFragment(context, (CcbFragment) cls.newInstance());
                        } else if (BaseJumpController.class.isAssignableFrom(cls)) {
                            // A null map is replaced by a new one; otherwise FUND_ID is written
                            // into the caller's own HashMap, replacing any value it held under
                            // that key.
                            if (maps == null) {
                                maps = new HashMap<String, Object>();
                            }
                            maps.put(FunParam.FUND_ID, funId);
                            ((BaseJumpController) cls.newInstance()).start(context, maps);
                        } else {
                            CcbLogger.error(TAG, "当前类未继承CcbActivity或CcbFragment");
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            CcbLogger.error(TAG, "startCcbActivity:" + e.toString());
        }
    }


    /**
     * 删除所有的Activty栈中的内容
     */
    public void removeAllActivities() {
        // Empties the stack from the bottom up and finishes each live page; all but the last
        // removed page, the old top, get setFinishAnimation(0), so only the visible page animates.
        // Entries already finishing are just dropped.
        synchronized (activities) {
            while (!activities.isEmpty()) {
                CcbActivity a = activities.remove(0);
                if (a != null && !a.isFinishing()) {
                    if (activities.size() != 0) {
                        a.setFinishAnimation(0);
                    }
                    a.finish();
                }
            }
        }
    }

    /**
     * 处理跳转99webView
     * @param context 上下文环境
     * @param funClassName 类对象
     */
    private void dealStartWith99byFunId(Context context, String funClassName) {
        if (TextUtils.isEmpty(funClassName)) {
            CcbLogger.debug(TAG, "跳webview url为空");
        } 
    }

    /**
     * 功能跳转（从微信过来）
     * @param context 上下文环境
     * @param funId   功能id
     * @param maps  参数
     */
    public boolean startCcbActivityByMapFromWeChatJump(Context context, String funId, HashMap<String, String> maps) {
        // Returns true once a jump has started, and false when funId is empty, no class is
        // configured, the class fits none of the three base types, or an exception is caught.
        String methodName = "startCcbActivityByMapFromWeChatJump() ";
        // Unlike the other dispatchers, this one has no branch for ids starting with "99", the
        // big-font id or 03012002.
        MbsLogManager.logI(methodName + "context = " + context + ", funId = " + funId + ", maps = " + maps + ",");

        try {

            // funId不能为空
            if (TextUtils.isEmpty(funId)) {
                MbsLogManager.logW("funId is empty. return.");
                return false;
            }

            // 尝试启动首页fragment
            boolean startHomeActFrag = startHomeActFramentByMapFromWeChatJump(context, funId, maps);
            if (startHomeActFrag) {
                return true;
            }

            // 启动其他fragment或Activity
            String funClassName = FunConfigController.getInstance().getFunClassNameByFuncId(funId);
            if (TextUtils.isEmpty(funClassName)) {
                MbsLogManager.logW("funClassName为空");
                CcbNotOpenedActivity.start(context);
                return false;
            } else {
                Class<?> cls = Class.forName(funClassName);
                String clsName = cls.getSimpleName();
                MbsLogManager.logI(" clsName = " + clsName + ",");

                // CcbFunParamUtils builds the parameter map from the id and the incoming map; a
                // null or empty result leaves funParamBundle null, so nothing extra is attached to
                // any target.
                HashMap<String, String> funParamHashMap = CcbFunParamUtils.getFunParamHashMap(funId, maps);
                Bundle funParamBundle = null;
                if (funParamHashMap != null && funParamHashMap.size() > 0) {
                    funParamBundle = CcbHashMapTransUtils.hashMap2bundle(funParamHashMap);
                }

                if (CcbActivity.class.isAssignableFrom(cls)) {

                    Intent intent = new Intent(context, cls);
                    if (funParamBundle != null) {
                        // Parameters go flat into the intent extras, not nested under "bundle" as
                        // in startCcbActivity.
                        intent.putExtras(funParamBundle);
                    }
                    MbsLogManager.logI(methodName + ": start ccbActivity : " + clsName);
                    context.startActivity(intent);
                    return true;

                } else if (CcbFragment.class.isAssignableFrom(cls)) {

                    MbsLogManager.logI(methodName + ": start fragment : " + clsName);
                    CcbFragment fragment = (CcbFragment)cls.newInstance();
                    // The same Bundle becomes both the fragment's arguments and the extras of the
                    // TitledActivity intent; when it is null, neither receives parameters.
                    fragment.setArguments(funParamBundle);
                    startFragment(context, fragment, funParamBundle);
                    return true;

                } else if (BaseJumpController.class.isAssignableFrom(cls)) {

                    // The String values are copied into an Object-valued map because start takes
                    // HashMap<String, Object>; no FUND_ID is added here.
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    if (funParamHashMap != null) {
                        stringObjectHashMap.putAll(funParamHashMap);
                    }
                    MbsLogManager.logI(methodName + ": start baseJumpController : " + clsName);
                    ((BaseJumpController) cls.newInstance()).start(context, stringObjectHashMap);
                    return true;

                } else {

                    // An unsupported class type is logged and falls through to the final false.
                    MbsLogManager.logW(methodName + ": 当前类未继承CcbActivity或CcbFragment");
                }
            }
        } catch (ClassNotFoundException e) {
            // A configured class missing from the build opens the not-opened page but still
            // returns false.
            CcbLogger.error(TAG, "当前版本没有这个类：" + e.toString());
            CcbNotOpenedActivity.start(context);
        } catch (Exception e) {
            MbsLogManager.logE(methodName + ": " + e.getMessage());
        }

        return false;
    }

    /**
     * 启动首页的fragment（包括首页、信用卡、投资理财、贷款、建行生活）
     * （特殊对待）
     * @param context 上下文环境
     * @param funId   功能id
     * @param maps    参数
     * @return 是否已跳转
     */
    private boolean startHomeActFramentByMapFromWeChatJump(Context context, String funId, HashMap<String, String> maps) {
        String methodName = "startHomeActFramentByMapFromWeChatJump(): ";
        boolean jumpResult = false;
        MbsLogManager.logI(methodName + " context = " + context + ", funId = " + funId + ", maps = " + maps + ",");

        if (TextUtils.isEmpty(funId)) {
            MbsLogManager.logW(methodName + "funId is null, return false.");
            return jumpResult;
        }

        // The incoming map becomes the bundle handed to the home page; a null conversion result is
        // replaced by an empty Bundle so the tab index can always be written.
        Bundle paramBundle = CcbHashMapTransUtils.hashMap2bundle(maps);
        if (paramBundle == null) {
            paramBundle = new Bundle();
        }

        // 02 代表首页业务
        if ("02000000".equals(funId)) {
            MbsLogManager.logI(methodName + "jump to mainHome.");
            // The tab index goes into that same bundle and overrides any "tab_home_index" the map
            // carried; values follow the same 0 to 4 mapping as the other dispatchers.
            paramBundle.putInt("tab_home_index", 0);
            backToHome(paramBundle);
            jumpResult = true;

            // 05 代表信用卡业务
        }
        else if ("05000000".equals(funId)){
            MbsLogManager.logI(methodName + "jump to creditCard.");
            paramBundle.putInt("tab_home_index", 1);
            backToHome(paramBundle);
            jumpResult = true;

            // 07 代表投资理财业务
        }
        else if ("07000000".equals(funId)){
            MbsLogManager.logI(methodName + "jump to investment.");
            paramBundle.putInt("tab_home_index", 2);
            backToHome(paramBundle);
            jumpResult = true;


            // 08 代表贷款业务
        }
        else if ("08000000".equals(funId)){
            MbsLogManager.logI(methodName + "jump to loan.");
            paramBundle.putInt("tab_home_index", 3);
            backToHome(paramBundle);
            jumpResult = true;

            // 06 代表建行生活业务
        }
        else if ("06000000".equals(funId)){
            MbsLogManager.logI(methodName + "jump to life.");
            paramBundle.putInt("tab_home_index", 4);
            backToHome(paramBundle);
            jumpResult = true;

        } else {
            // Any other id, including 03012002 and the big-font id, returns false so the caller
            // resolves it through the configuration.
            MbsLogManager.logI(methodName + "not homeActivity fragment, return false.");
        }
        return jumpResult;
    }
}
