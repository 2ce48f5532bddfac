/*
 * Records a completed recharge as the custom statistics event "onGameRecharge": uid comes from
 * StatConfig.getMid and scene from the install channel for MainActivity.me, amount is the caller's
 * price string, and the other fields are fixed values.
 */
package com.sg.cyvidex;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class IMta {
	
	public static void onStart(String amount){
		Properties prop = new Properties();
		prop.setProperty("uid", StatConfig.getMid(MainActivity.me));
		prop.setProperty("wid", "0");
		prop.setProperty("ulv", "1");
		prop.setProperty("amount", amount);
		prop.setProperty("scene", StatConfig.getInstallChannel(MainActivity.me));
		prop.setProperty("getgold", "0");
		prop.setProperty("holdgold", "0");
		StatService.trackCustomKVEvent(MainActivity.me, "onGameRecharge", prop);
	}

}
