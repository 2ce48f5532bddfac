// Stand-in for the analytics SDK's reporting (not available here): events go to the log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {

	public static void trackCustomKVEvent(Context context, String event, Properties prop) {
		Log.i("StatService", event + " " + prop);
	}
}
