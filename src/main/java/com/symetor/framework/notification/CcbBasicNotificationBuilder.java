/*
 * Builds a Notification from a title and text; tapping it fires a PendingIntent. That
 * PendingIntent is either passed in directly or created in the constructor for an Activity,
 * broadcast or service. The icon resource id serves as the small icon and, decoded to a bitmap, as
 * the large icon. Below Honeycomb nothing is built and buildNotification returns null.
 */
package com.symetor.framework.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.symetor.framework.util.CcbLogger;

/**
 * 标准通知显示逻辑抽象
 */
public class CcbBasicNotificationBuilder implements ICcbNotificationBuilder {
    private final String TAG = CcbBasicNotificationBuilder.class.getSimpleName();
    
    private Context mContext;
    
    /**
     * 跳转类型：Activity、广播、服务
     */
    public static final int NOTIFICATION_TYPE_ACTIVITY = -1;
    public static final int NOTIFICATION_TYPE_BROADCAST = -2;
    public static final int NOTIFICATION_TYPE_SERVICCE = -3;
    
    /**
     * 跳转类型与请求码
     */
    private int mIntentType;
    private int mRequestCode;
    
    /**
     * 图标
     */
    public int mIconDrawableId;
    
    /**
     * 跳转标记＋信息
     */
    private PendingIntent mPendingIntent;

    /**
     * 目标显示与跳转绑定
     * 
     * @param context
     * @param intentType
     * @param requestCode
     * @param iconDrawableId
     * @param intent
     */
    public CcbBasicNotificationBuilder(Context context, int intentType, int requestCode, int iconDrawableId, Intent intent) {
        this.mContext = context;
        this.mIntentType = intentType;
        this.mRequestCode = requestCode;
        this.mIconDrawableId = iconDrawableId;
        // Must run after mContext, mIntentType and mRequestCode are set, because getIntentType
        // reads all three.
        this.mPendingIntent = getIntentType(intent);
    }
    
    /**
     * 跳转标记进行单独传入
     * 
     * @param context
     * @param mIntent
     * @param iconDrawableId
     */
    public CcbBasicNotificationBuilder(Context context, PendingIntent mIntent,int iconDrawableId) {
        // This constructor leaves mIntentType and mRequestCode at 0. They are used only when the
        // PendingIntent is built from an Intent.
        this.mContext = context;
        this.mPendingIntent = mIntent;
        this.mIconDrawableId = iconDrawableId;
    }

    /**
     * 通知根据标题信息显示相应内容
     * 
     * @param title
     * @param content
     * @return
     */
    @SuppressLint("NewApi")
    @Override
    public Notification buildNotification(String title, String content) {
    	Notification notification = null;

    	// decodeResource returns null when the resource cannot be decoded as a bitmap, and that
    	// null is then passed as the large icon.
    	Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), mIconDrawableId);
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Notification.Builder builder = new Notification.Builder(mContext);
			builder.setContentTitle(title);
			builder.setTicker(content);
			builder.setContentText(content);
			builder.setSmallIcon(mIconDrawableId);
			builder.setLargeIcon(bm);
			builder.setLights(Color.GREEN, 300, 500); 
			builder.setAutoCancel(true);
			builder.setWhen(System.currentTimeMillis());
			builder.setContentIntent(mPendingIntent);
			builder.setFullScreenIntent(null,false);
			// The chronometer counts from the time passed to setWhen, which is the moment of
			// building.
			builder.setUsesChronometer(true);
			builder.setDefaults(23);
			
			try {
				// build() does not exist before Jelly Bean and throws NoSuchMethodError there, so
				// the older getNotification is used instead.
				notification = builder.build();
			} catch (NoSuchMethodError e) {
				CcbLogger.debug(TAG, "-----通知API不支持-----");
				notification = builder.getNotification();
			}
		}

        return notification;
    }

    /**
     * 利用不同的标记获取不同的跳转提示
     * @param intent
     * @return
     */
    private PendingIntent getIntentType(Intent intent) {
    	PendingIntent pendingIntent = null;
        switch (mIntentType) {
        case NOTIFICATION_TYPE_ACTIVITY:
            // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras
            // with this intent's. Notifications that must keep their own extras therefore need
            // different request codes.
            pendingIntent = PendingIntent.getActivity(mContext, mRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            break;
        case NOTIFICATION_TYPE_SERVICCE:
            pendingIntent = PendingIntent.getService(mContext, mRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            break;
        case NOTIFICATION_TYPE_BROADCAST:
            pendingIntent = PendingIntent.getBroadcast(mContext, mRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            break;
        default:
        	// Any other type leaves the PendingIntent null, so the built notification has no tap
        	// action.
        	CcbLogger.debug(TAG, "-未知跳转类型-");
            break;
        }
        return pendingIntent;
    }
}
