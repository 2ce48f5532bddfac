// Stand-in for the analytics SDK's settings (not available here): the install's id and channel.
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public class StatConfig {

	public static String getMid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
		String mid = prefs.getString("mid", null);
		if (mid == null) {
			mid = UUID.randomUUID().toString();
			prefs.edit().putString("mid", mid).apply();
		}
		return mid;
	}

	public static String getInstallChannel(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("InstallChannel");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
