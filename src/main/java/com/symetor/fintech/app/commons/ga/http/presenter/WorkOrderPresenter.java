/*
 * Loads pages of work orders for one of three lists, chosen by the type given to the constructor.
 * Each load builds an OrderReq for the logged-in staff member taken from MemoryData and sets the
 * category code and a per-list business id. It then asks for PAGE_SIZE items at the given page
 * index. Replies are not told apart by request code: an OrderRsp goes to the view as a model list,
 * and anything else yields a null list. The last loaded list is kept in a field.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.OrderReq;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IWorkOrderView;
import com.symetor.fintech.app.commons.ga.utils.Utils;

import java.util.List;

public class WorkOrderPresenter extends GAHttpPresenter<IWorkOrderView>{

	public static final String SOLVED_ORDERS = "413";

	public static final String UNSOLVED_ORDERS = "47";

	public static final String UNACCEPT_ORDERS = "46";

	public static final int PAGE_SIZE = 10;
	/**
	 * Type values are 4096 for unaccepted, 4097 for unsolved and 4098 for solved orders. The two
	 * offset values also serve as request codes.
	 */
	public static final int UNSOLVED = 4096 + 1;
	public static final int SOLVED = 4096 + 2;
	/**
	 * Holds the list from the most recent OrderRsp and is overwritten on every successful load.
	 */
	private List<OrderEntityModel> models;
	private int mType;

	public WorkOrderPresenter(IWorkOrderView view, int type) {
		super(view);
		mType = type;
		if(mView != null) {
			mView.setPresenter(this);
		}
	}

	/**
	 * Always starts at page 1, using the type fixed at construction.
	 */
	public void start(String code) {
		loadData(1, code, mType);
	}

	public void loadData(int index, String code, int type) {
		// Staff info must already be held in MemoryData, since the chain of getters is followed
		// without null checks.
		OrderReq orderReq = new OrderReq("02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo());
		orderReq.getData().typeCode = code;

		// Any type outside the three cases sends no request, so no callback follows.
		switch (type) {
			// This list goes out under the UNSOLVED request code, which has no effect because
			// onHttpSuccess ignores the code.
			case 4096:
				// 未受理工单
				orderReq.setBusinessId(UNACCEPT_ORDERS);
				HomeApiHelper.getInstance().orders(orderReq, index, PAGE_SIZE, UNSOLVED, this);
				break;
			case UNSOLVED:
				// 未办结工单
				orderReq.setBusinessId(UNSOLVED_ORDERS);
				HomeApiHelper.getInstance().orders(orderReq, index, PAGE_SIZE, UNSOLVED, this);
				break;
			case SOLVED:
				// 已办结工单
				orderReq.getData().taskStatusCode = "YWC";
				orderReq.setBusinessId(SOLVED_ORDERS);
				HomeApiHelper.getInstance().orders(orderReq, index, PAGE_SIZE, SOLVED, this);
				break;
		}
	}

	@Override
	public void onHttpSuccess(int requestCode, Object result) {
		if(result instanceof OrderRsp) {
			OrderRsp rsp = (OrderRsp) result;
			models = rsp.getMsgEntity();
			if(mView != null) {
				mView.onLoadSuccess(models);
			}
		} else {
			LogUtils.e("result is not a instance of OrderRsp!");
			if(mView != null) {
				// The view receives null rather than an empty list, so it must handle both.
				mView.onLoadSuccess(null);
			}
		}
	}

	@Override
	public void onHttpFailure(int requestCode, String type) {
		super.onHttpFailure(requestCode, type);
		LogUtils.e(type);
		if(mView != null) {
			mView.onLoadFail(type);
		}
	}

	public void displayDetail(OrderEntityModel model) {
		// The two parts are joined with 的. For example, customer name X and type name Y give the
		// title X的Y.
		String title = Utils.notNull(model.getCustName()) + "的" + Utils.notNull(model.getTypeName());
		if(mView != null) {
			mView.displayOrderDetail(title, model.getId(), model.getTaskId());
		}
	}
}
