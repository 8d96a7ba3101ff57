/*
 * Process-wide singleton that tracks the requests a screen has sent and their async tasks, so they
 * can be cancelled together by detaching their listeners through reflection. It also reads
 * per-transaction loading and timeout settings from the asset loading_group_list.json.
 * Transactions are grouped by listing their codes, and any value missing from a group falls back
 * to the "default" object. The first getInstance call creates the lists and loads both asset
 * files. The other methods rely on that setup, which makes getInstance a required first call.
 */
package com.symetor.framework.transaction;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.AsyncTask;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.ebank.EbsP3Request;
import com.symetor.framework.transaction.website.WebsiteRequestV2;
import com.symetor.framework.util.CcbUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 
 * Title: CcbRequestController.java Description:请求控制器,用于统一取消请求而封装. 
 * 本类主要用于简单取消生命周期小于屏幕的请求和请求结果回调的简单处理，因此对于生命周期大于屏幕的request 请自主进行消息,或者做成单例防止
 * 多次创建. 
 * 
 */
public class CcbRequestController {
	/**
	 * 是否允许取消请求
	 */
	public static final boolean SHUT_DOWN_REQUEST = true;

	private static CcbRequestController mInstance = null;// 请求控制器
	/**
	 * mTasks and mRequests are parallel lists: index i of one belongs to index i of the other,
	 * which is why entries are only ever added or removed in pairs.
	 */
	private static List<AsyncTask> mTasks = null;// 缓存当前页面的task,
													// 与mRequests按下标一一对应
	private static List<TransactionRequest> mRequests = null;// 缓存当前页面的request,
																// 注意request对象可能是动态传入的
																// 要做好处理

	private static JSONObject mLoading_Group_List = null;// 保存在loading_group_list.json文件中的数据

	/**
	 * These defaults come from the "default" object of the JSON; until that loads they keep Java's
	 * zero, false and null values.
	 */
	static int DELAY_SHOW_COUNTDOWN ;// 显示loading100%时 多久弹出倒计时
	static boolean SHOW_COUNTDOWN ;// 请求是否显示倒计时选项
	static int REQUEST_TIMEOUT ;// 请求超时时间
	static int LOADING_DISMISS_TIME ;// 100%后等待多久关闭loading框
	static String SHUTDOWN_ERROR_CODE ;// 100%后要关闭loading框时 对应的错误码
	static String CONN_ERROR_CODE ;// 连接超时要提示网络超时  对应的错误码
	static String CONN_ERROR_CODE_OLD;// 连接超时要提示网络超时  对应的错误码


	/**
	 *  允许取消的交易码，配置在asset/shutdown_request.txt中
	 */
	private static String shutDownTxCodes;

	private CcbRequestController() {
	}

	/**
	 * 获得请求控制器的实例
	 * 
	 * @return
	 */
	public static synchronized CcbRequestController getInstance() {
		// Only the first call loads shutdown_request.txt; if reading it fails, the error is logged
		// and shutDownTxCodes stays null.
		if (mInstance == null) {
			mInstance = new CcbRequestController();
			mTasks = new ArrayList<AsyncTask>();
			mRequests = new ArrayList<TransactionRequest>();
			try {
				InputStream io = CcbUtils.asset_getFile("shutdown_request.txt");
				shutDownTxCodes = CcbUtils.stream_2String(io, null);
			} catch (Exception e) {
				MbsLogManager.logE("shutdown_request load failed");
			}
			loadGroupList();
		}
		return mInstance;
	}

	public void addRequestAndTask(TransactionRequest request, AsyncTask task) {
		// Only requests that show UI and carry a non-empty transaction code are tracked; all
		// others are never cancelled by shutDownAllRequest.
		if(request.isShowUi()){
			String txCode = this.getTxCode(request);
			if(TextUtils.isEmpty(txCode)){
				MbsLogManager.logD("=============txCode is null================");
				return;
			}
			this.mTasks.add(task);
			this.mRequests.add(request);

			MbsLogManager.logI("==================after add task===================="+this.mTasks.toString());
			MbsLogManager.logI("==================after add request===================="+this.mRequests.toString());
		}
	}

	public static List<TransactionRequest> getRequests(){
		return mRequests;
	}

	public void removeRequestAndTask(AsyncTask task) {
		// The task's index also locates its request, which keeps the two lists aligned; a task
		// that is not tracked is ignored.
		int removeIndex = this.mTasks.indexOf(task);
		if (-1 != removeIndex) {
			this.mTasks.remove(removeIndex);
			this.mRequests.remove(removeIndex);
			MbsLogManager.logI("==================after remove task===================="+this.mTasks.toString());
			MbsLogManager.logI("==================after remove request===================="+this.mRequests.toString());
		}
	}

	/**
	 * 判断所有的请求都能执行取消动作
	 * @return
	 */
	public boolean canShutDownRequest(){
		boolean canShutDown = true ;
		Iterator<TransactionRequest> iter = this.mRequests.iterator();
		while (iter.hasNext()){
			TransactionRequest r = iter.next();
			String txCode = this.getTxCode(r);
			// Matching is a substring test on the whole file text, so code A1 passes if the file
			// contains A1 anywhere, including inside A10. Every tracked request must pass, and an
			// empty list returns true.
			if(!this.shutDownTxCodes.contains(txCode)||!r.canShutDown()){
				canShutDown = false;
				break;
			}
		}
		return canShutDown;
	}

	/**
	 *	回调所有任务的UI监听对象的onShutDown方法
	 *  并且移除mRequests mTasks中的数据
	 *  退出页面时可调用此方法
	 * @param callBackConnException 是否需要触发connexception 回调
	 * 
	 */
	public void  shutDownAllRequest(boolean callBackConnException){

		// Every request is paired with every task, not only the one at its index, so 2 requests
		// and 2 tasks make 4 calls. Once a request's listener field has been nulled, later
		// pairings find no listener and do not call onShutDown again for it. Both lists are
		// cleared afterwards whatever the outcome.
		Iterator<TransactionRequest> iter1 = this.mRequests.iterator();
		while (iter1.hasNext()){
			TransactionRequest r = iter1.next();
			String txCode = this.getTxCode(r);
			Iterator<AsyncTask> iter2 = this.mTasks.iterator();
			while (iter2.hasNext()){
				AsyncTask task = iter2.next();
				removeTaskListener(txCode, task, r, callBackConnException);
			}
		}
		this.mTasks.clear();
		this.mRequests.clear();
		MbsLogManager.logD("shutDownAllRequest finish");
	}

	/**
	 * 移除task和request上的回调监听，并回调监听对象的onShutDown方法
	 */
	private void removeTaskListener(String txCode,AsyncTask asyncTask,TransactionRequest request,boolean callBackConnException){
		// The task's listener is cleared and its isShutDown flag is set through reflection, so a
		// result arriving later is not delivered. When requested, the listener's
		// callBackConnException flag is set before onShutDown so the listener sees it, then reset
		// to false. The request's listener is nulled last. Any reflection failure is logged and
		// the remaining steps are skipped.
		if (asyncTask != null) {
			try {
				//把mListener设为null 使该AsyncTask的结果不予回调
				Field mListener = AsyncTask.class.getDeclaredField("listener");
				mListener.setAccessible(true);
				mListener.set(asyncTask, null);
				//把AsyncTask的isShutDown置true 标记该AsyncTask已被取消
				Field isShutDown = AsyncTask.class.getDeclaredField("isShutDown");
				isShutDown.setAccessible(true);
				isShutDown.set(asyncTask, true);
				//把request的mResultListener属性置为null
				Field mResultListener = this.getSuperClass(request).getDeclaredField("mResultListener");
				mResultListener.setAccessible(true);
				ResultListener resultListener = (ResultListener)mResultListener.get(request);
				Field callBackConnException_field = ResultListener.class.getDeclaredField("callBackConnException");
				if(callBackConnException){
					callBackConnException_field.setAccessible(true);
					callBackConnException_field.set(resultListener, true);
				}
				if(resultListener != null){
					resultListener.onShutDown(request,asyncTask);
				}

				callBackConnException_field.setAccessible(true);
				callBackConnException_field.set(resultListener, false);
				mResultListener.set(request, null);
			} catch (Exception e) {
				MbsLogManager.logE(String.format("%s remove listener failed task is %s", txCode,asyncTask.toString()));
				e.printStackTrace();
			}
			MbsLogManager.logD(String.format("%s remove listener success task is %s", txCode,asyncTask.toString()));
		}
	}

	public List<TransactionRequest> getAllRequestsByTxcode(String txCode){
		// An empty code returns null, while a code with no match returns an empty list.
		if(TextUtils.isEmpty(txCode)){
			return null;
		}
		List<TransactionRequest> requestList = new ArrayList<TransactionRequest>();
		Iterator<TransactionRequest> iter = this.mRequests.iterator();
		while (iter.hasNext()){
			TransactionRequest r = iter.next();
			String txCode2 = this.getTxCode(r);
			if(txCode.equals(txCode2)){
				requestList.add(r);
			}
		}
		return requestList;
	}

	public TransactionRequest getLastRequestByTxcode(String txCode){
		List<TransactionRequest> requestList = this.getAllRequestsByTxcode(txCode);
		if(requestList == null || requestList.size()==0){
			return null;
		}
		TransactionRequest lastRequest = null;
		Iterator<TransactionRequest> iter = requestList.iterator();
		while (iter.hasNext()){
			TransactionRequest r = iter.next();
			// Picks the greatest send time; on a tie the request found first is kept because the
			// comparison is strict.
			if(lastRequest == null||r.getSendTime()>lastRequest.getSendTime()){
				lastRequest = r;
			}
		}
		return lastRequest ;
	}

	/**
	 * 获取该request的继承root的class
	 * @param request
	 * @return
	 */
	private Class getSuperClass(TransactionRequest request){
		Class ret = null;
		// The checks run in order and the last match wins. With no match, the runtime class is
		// used, and getDeclaredField only finds fields declared directly on that class.
		if(request instanceof MbsRequest){
			ret = MbsRequest.class;
		}
		if(request instanceof EbsP3Request){
			ret = EbsP3Request.class;
		}
		if(request instanceof WebsiteRequestV2){
			ret = WebsiteRequestV2.class;
		}
		if(ret == null){
			ret = request.getClass();
		}
		return ret;
	}
	public String getTxCode(TransactionRequest request) {
		// Reads any public field named TXCODE, ignoring case; the last such field wins. It returns
		// null when the class has no public fields or reading fails, including a null value, and
		// "" when no such field exists.
		Field[] requestFields = request.getClass().getFields(); // 成员变量
		if (requestFields == null || requestFields.length == 0) {
			return null;
		}
		String txCode = "";
		for (Field field : requestFields) {
			String fieldName = field.getName();
			if ("TXCODE".equalsIgnoreCase(fieldName)) {
				field.setAccessible(true);
				try {
					txCode = field.get(request).toString();
				} catch (Exception e) {
					txCode = null;
				}
			}
		}
		return txCode;
	}

	/**
	 * 处理mActivityList 中不是在显示状态的activity，使其finish掉
	 */
	public void finishNotShownAct(){
		// Only the top activity is checked; other activities in the stack are left alone.
		CcbActivity topCcbActivity=CcbActivityManager.getInstance().getTopActivity();
		if(null!=topCcbActivity){
			if(!topCcbActivity.isShown()){
				if(topCcbActivity.canFinish()){
					topCcbActivity.finish();
				}
			}
		}
	}

	private static void loadGroupList() {
		// Loading runs only while nothing is stored, so a failed read or parse is retried on the
		// next call. If the JSON parses but lacks "default", the JSON is still kept and the
		// defaults stay unset.
		if (mLoading_Group_List == null
				|| TextUtils.isEmpty(mLoading_Group_List.toString())) {
			try {
				InputStream io = CcbUtils.asset_getFile("loading_group_list.json");
				mLoading_Group_List = new JSONObject(CcbUtils.stream_2String(io, null));
				JSONObject defaultList = mLoading_Group_List.optJSONObject("default");
				SHOW_COUNTDOWN = defaultList.optBoolean("show_count_down");
				DELAY_SHOW_COUNTDOWN = defaultList.optInt("delay_show_count_down");
				REQUEST_TIMEOUT = defaultList.optInt("request_timeout");
				LOADING_DISMISS_TIME = defaultList.optInt("loading_dismiss_time");
				CONN_ERROR_CODE = defaultList.optString("request_timeout_errCode");
				SHUTDOWN_ERROR_CODE = defaultList.optString("loading_dismiss_errCode");
				CONN_ERROR_CODE_OLD = defaultList.optString("request_timeout_errCode_old");
			} catch (Exception e) {
				MbsLogManager.logE("mLoading_Group_List load failed");
			}
		}
	}

	public JSONObject getLodingGroupList() {
		loadGroupList();
		return mLoading_Group_List;
	}

	/**
	 * 是否显示loading倒计时
	 * 
	 * @param transactionCode
	 * @return
	 */
	public boolean isShowCountdown(String transactionCode) {
		loadGroupList();
		String showCountdownStr = getContainValue(transactionCode,
				"show_count_down");
		// There is no empty-code check here: every string contains "", so an empty code takes its
		// value from the first group that lists any codes.
		return TextUtils.isEmpty(showCountdownStr)?SHOW_COUNTDOWN:Boolean.valueOf(showCountdownStr) ;
	}

	/**
	 * 显示loading100%时 多久才弹出倒计时
	 * @param transactionCode
	 * @return
	 */
	public int getDelayShowCountdown(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return DELAY_SHOW_COUNTDOWN;
		} else {
			String delayShowCountdownStr = getContainValue(transactionCode,
					"delay_show_count_down");
			return TextUtils.isEmpty(delayShowCountdownStr)?DELAY_SHOW_COUNTDOWN:Integer.valueOf(delayShowCountdownStr);
		}
	}

	/**
	 * 获取请求超时时间
	 * 
	 * @param transactionCode
	 * @return
	 */
	public int getRequestTimeout(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return REQUEST_TIMEOUT;
		} else {
			String requestTimeoutStr = getContainValue(transactionCode,
					"request_timeout");
			// For a group with txcodes "A1,B2" and request_timeout 30, and a default of 60, code
			// B2 gives 30 and code C3 gives 60.
			return TextUtils.isEmpty(requestTimeoutStr)?REQUEST_TIMEOUT:Integer.valueOf(requestTimeoutStr);
		}
	}

	/**
	 * 获取100%后等待关闭loading框的时间
	 * 
	 * @param transactionCode
	 * @return
	 */
	public int getLoadingDismissTime(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return LOADING_DISMISS_TIME;
		} else {
			String loadingDismisimeStr = getContainValue(transactionCode,
					"loading_dismiss_time");
			return TextUtils.isEmpty(loadingDismisimeStr)?LOADING_DISMISS_TIME:Integer.valueOf(loadingDismisimeStr);
		}
	}

	/**
	 * 获取超时 的error code
	 * 
	 * @param transactionCode
	 * @return
	 */
	public String getConnErrorCode(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return CONN_ERROR_CODE;
		} else {
			String errCodeStr = getContainValue(transactionCode,
					"request_timeout_errCode");
			return TextUtils.isEmpty(errCodeStr)?CONN_ERROR_CODE:errCodeStr;
		}
	}

	/**
	 * 获取关闭loading框时 的error code
	 * 
	 * @param transactionCode
	 * @return
	 */
	public String getShutDownErrorCode(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return SHUTDOWN_ERROR_CODE;
		} else {
			String errCodeStr = getContainValue(transactionCode,
					"loading_dismiss_errCode");
			return TextUtils.isEmpty(errCodeStr)?SHUTDOWN_ERROR_CODE:errCodeStr;
		}
	}

	/**
	 * 获取超时 的旧error code
	 * 
	 * @param transactionCode
	 * @return
	 */
	public String getConnErrorCodeOld(String transactionCode) {
		loadGroupList();
		if (TextUtils.isEmpty(transactionCode)) {
			return CONN_ERROR_CODE_OLD;
		} else {
			String errCodeStr = getContainValue(transactionCode,
					"request_timeout_errCode_old");
			return TextUtils.isEmpty(errCodeStr)?CONN_ERROR_CODE_OLD:errCodeStr;
		}
	}

	/**
	 * Groups are scanned by key, skipping "default". The search stops for good at the first group
	 * with no txcodes. The match is a substring test, so A1 also matches a group listing A10. An
	 * empty result means the caller uses the default.
	 */
	private String getContainValue(String transactionCode, String keyStr) {
		String containValue = "";
		Iterator<String> keyIter = mLoading_Group_List.keys();
		while (keyIter.hasNext()) {
			// 找到包含transactionCode所属的分类对象
			String groupKey = keyIter.next();
			if(groupKey.equals("default")){
				continue;
			}
			JSONObject containObj = mLoading_Group_List
					.optJSONObject(groupKey);
			String txCodeArray = containObj.optString("txcodes");
			if (TextUtils.isEmpty(txCodeArray)) {
				break;
			}
			if (txCodeArray.contains(transactionCode)) {
				containValue = containObj.optString(keyStr);
				break;
			}
		}
		return containValue;
	}
}
