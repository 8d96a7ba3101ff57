/*
 * Adds, removes and checks home-screen shortcuts. On Android O and later, createShortcut uses
 * ShortcutManager pin requests. On older versions it, like removeShortcut, first checks the legacy
 * launcher permission, requesting it through the permission helper if missing, and then sends the
 * launcher's install or uninstall broadcast. hasShortcut queries the launcher's favorites content
 * provider; its authority is found by scanning installed providers for a READ_SETTINGS permission,
 * falling back to the current home app's package or a default chosen by SDK level. Permission
 * requests are asynchronous, so the follow-up action runs from the listener callback, not on
 * return.
 */
package com.symetor.framework.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;

import java.util.List;

public class ShortCutUtils {
	public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";  
	public static final String ACTION_REMOVE_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";

	/**
	 * 创建快捷方式
	 * @param context
	 * @param name
	 * @param launcherIntent
	 * @param resourceId
	 * @param mPinShortcutId AndroidO使用到的快捷方式ID
	 */
	public static void createShortcut(final Context context, final String name,
			final Intent launcherIntent, final int resourceId,final String mPinShortcutId) {
		// On O and later, the permission and broadcast path below is skipped entirely.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class);
			List<ShortcutInfo> infos = mShortcutManager.getPinnedShortcuts();
			String id = "";
			// Looks for an already pinned shortcut with the same id: a disabled match ends the
			// call silently, and an enabled match leads to the "already exists" toast below.
			for (int i = 0; i < infos.size(); i++) {
				ShortcutInfo info = infos.get(i);
				if (info.getId().equals(mPinShortcutId)) {
					id = info.getId();
					if (!info.isEnabled()) {
						return;
					} else {
						id = info.getId();
					}
					break;
				}
			}
			if (mPinShortcutId.equals(id)) {
				Toast.makeText(context, name+"快捷方式已存在", Toast.LENGTH_SHORT).show();
				return;
		    }
		    // When the launcher cannot pin, nothing happens and no message is shown.
		    if (mShortcutManager.isRequestPinShortcutSupported()) {
		        ShortcutInfo pinShortcutInfo =
		            new ShortcutInfo.Builder(context, mPinShortcutId)
		                .setIcon(Icon.createWithResource(context, resourceId))
		                .setShortLabel(name)
		                .setIntent(launcherIntent)
		                .build();
		        // The confirmation broadcast is addressed to shortcutReceiver; request code 0 with
		        // FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent.
		        Intent reIn = new Intent(context, shortcutReceiver.class);
		        PendingIntent shortcutCallbackIntent =
		        		PendingIntent.getBroadcast(context, 0, reIn,PendingIntent.FLAG_UPDATE_CURRENT);
		        mShortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackIntent.getIntentSender());
		    }
		    return;
		}
		if (!CcbUtils.hasAppPermission("com.android.launcher.permission.INSTALL_SHORTCUT")) {
			CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
				@Override
				public void onPermissionRequestSuccess(String... permissionNames) {

				}

				@Override
				public void onPermissionRequestFailed(String... permissionNames) {
					// Only the failure callback acts. With an empty name list it creates the
					// shortcut; otherwise it shows the denial dialog for the listed names. The
					// success callback does nothing.
					if(permissionNames.length==0){
						Toast.makeText(context, "开始创建快捷方式", Toast.LENGTH_SHORT).show();
						addShortcut(context, name, launcherIntent, resourceId);
					}else{
						CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, null, permissionNames);
					}
				}
			}, "com.android.launcher.permission.INSTALL_SHORTCUT");
		} else {
			Toast.makeText(context, "开始创建快捷方式", Toast.LENGTH_SHORT).show();
			addShortcut(context, name, launcherIntent, resourceId);
		}
	}

	/**
	 * Only logs that the pin callback arrived.
	 */
	public class shortcutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			CcbLogger.info("onReceive: ", "开始创建快捷方式");
		}
	}

	/**
	 * 移除快捷方式
	 * @param context
	 * @param name
	 * @param launcherIntent
	 */
	public static void removeShortcut(final Context context, final String name,
			final Intent launcherIntent) {
		if (!CcbUtils.hasAppPermission("com.android.launcher.permission.UNINSTALL_SHORTCUT")) {
			CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
				@Override
				public void onPermissionRequestSuccess(String... permissionNames) {

				}

				@Override
				public void onPermissionRequestFailed(String... permissionNames) {
					// Same rule as in createShortcut: an empty list proceeds to removal, and a
					// non-empty one shows the denial dialog.
					if(permissionNames.length==0){
						deleteShortcut(context, name, launcherIntent);
					}else{
						CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, null, permissionNames);
					}
				}
			}, "com.android.launcher.permission.UNINSTALL_SHORTCUT");
		} else {
			deleteShortcut(context, name, launcherIntent);
		}
	}
	
	/**
	 * 判断是否有指定shortcut快捷方式
	 * @param context
	 * @param title
	 * @return
	 * '1' 表示存在；<br>'0' 表示不存在；<br>'-1' 表示需要开启权限
	 */
	public static int hasShortcut(final Context context, final String title) {
		// Returns 1 or 0 when the read permission is held. Otherwise it returns -1 right after
		// starting the request; the request's outcome is not reported back, so the caller must
		// check again later.
		int result;
		String editAuthority ="com.android.launcher.permission.READ_SETTINGS";
		String authority = getAuthorityFromPermission(context, editAuthority);
		// If no provider declares the generic launcher permission, the current home app's own
		// permission name is used; a home package p gives p.permission.READ_SETTINGS, and with no
		// resolvable home app this becomes ".permission.READ_SETTINGS".
		if (authority == null || authority.trim().equals("")) {
			String mLauncherName = getCurrentLauncherPackageName(context);
			editAuthority ="" + mLauncherName + ".permission.READ_SETTINGS";
		}
		if (CcbUtils.hasAppPermission(editAuthority)){
				boolean hasSc = checkShortcut(context, title);
				result = hasSc ? 1 : 0;
		} else {
			CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
				@Override
				public void onPermissionRequestSuccess(String... permissionNames) {

				}

				@Override
				public void onPermissionRequestFailed(String... permissionNames) {
					if (permissionNames.length != 0) {
						CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, null, permissionNames);
					}
				}
			}, editAuthority);

			result = -1;
		}
		return result;
	}


	private static boolean checkShortcut(Context context, String title) {
		// 判断安装过的应用程序是否存过该快捷方式
		boolean isInstallShortcut = false;
		ContentResolver cr = context.getContentResolver();
		Uri CONTENT_URI = getUriFromLauncher(context);

		// Matches rows by exact title; the projected columns are never read, only the row count.
		Cursor c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?",
				new String[] {title}, null);
		if (c != null && c.getCount() > 0) {
			isInstallShortcut = true;
		}
		if (c != null) {
			c.close();
		}
		return isInstallShortcut;
	}

	/**
	 * Scans the providers of every installed package and returns the authority of the first one
	 * whose read or write permission equals the given name. Returns null for null or empty input
	 * or when nothing matches.
	 */
	public static String getAuthorityFromPermission(Context context, String permission) {
		if (permission == null || permission.length() == 0) {
			return null;
		}

		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
		if (packs != null) {
			for (PackageInfo pack : packs) {
				ProviderInfo[] providers = pack.providers;
				if (providers != null) {
					for (ProviderInfo provider : providers) {
						if (permission.equals(provider.readPermission))
							return provider.authority;
						if (permission.equals(provider.writePermission))
							return provider.authority;
					}
				}
			}
		}
		return null;
	}

	private static void addShortcut(Context context, String name, Intent launcherIntent,
			int resourceId) {
		Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
		addShortcutIntent.putExtra("duplicate", false); // 不允许重复创建
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(context, resourceId);
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);

		context.sendBroadcast(addShortcutIntent);
	}

	private static void deleteShortcut(Context context, String name, Intent launcherIntent) {
		Intent intent = new Intent(
				ACTION_REMOVE_SHORTCUT);
		intent.putExtra("duplicate", false); // 不允许重复创建
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        Parcelable shortcutIntent = launcherIntent;
        // This key is the string value of Intent.EXTRA_SHORTCUT_INTENT, the extra used when
        // adding, so removal carries the same name and intent pair.
        intent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        context.sendBroadcast(intent);
	}
	
	private static Uri getUriFromLauncher(Context context){
		StringBuilder uriStr = new StringBuilder();
		String editAuthority = "com.android.launcher.permission.READ_SETTINGS";
		String authority = getAuthorityFromPermission(context, editAuthority);
		if (authority == null || authority.trim().equals("")) {
			String mLauncherName = getCurrentLauncherPackageName(context);
			editAuthority = mLauncherName + ".permission.READ_SETTINGS";
			authority = getAuthorityFromPermission(context, editAuthority);
		}
		uriStr.append("content://");
		if (TextUtils.isEmpty(authority)) {
			int sdkInt = Build.VERSION.SDK_INT;
			if (sdkInt < Build.VERSION_CODES.FROYO) {
				uriStr.append("com.android.launcher.settings");
			} else if (sdkInt < Build.VERSION_CODES.KITKAT) {
				uriStr.append("com.android.launcher2.settings");
			} else {
				uriStr.append("com.android.launcher3.settings");
			}
		} else {
			uriStr.append(authority);
		}
		uriStr.append("/favorites?notify=true");
		MbsLogManager.logD("uriStr =" + uriStr.toString());
		return Uri.parse(uriStr.toString());
	}
	
	public static String getCurrentLauncherPackageName(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
		if (res != null && res.activityInfo != null) {
			String currentHomePackage = res.activityInfo.packageName;
			// The system package name "android" is treated the same as no result.
			return currentHomePackage.equals("android") ? "" : currentHomePackage;
		}
		return "";
	}
}
