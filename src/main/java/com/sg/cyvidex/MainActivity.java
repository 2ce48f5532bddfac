/*
 * Android host that registers itself as GMain's Dialog, starts IPay and then starts the game.
 * Payment requests from the game go to IPay on the UI thread, and events go to the analytics
 * service with no properties.
 */
package com.sg.cyvidex;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.cyvidex.core.util.GMessage;
import com.tencent.stat.StatService;

public class MainActivity extends AndroidApplication implements GMain.Dialog {
	public static MainActivity me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initialize so both are in place before the game is started.
		me = this;
		GMain.dialog = this;
		IPay.getInstance().init();
		initialize(new GMain(), new AndroidApplicationConfiguration());
	}

	@Override
	public void sendMessage(final int id) {
		// 计费SDK的对话框在UI线程上显示
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IPay.getInstance().onStart(GMessage.payCode[id]);
			}
		});
	}

	@Override
	public void getEventCount(String eventID) {
		StatService.trackCustomKVEvent(this, eventID, null);
	}
}
