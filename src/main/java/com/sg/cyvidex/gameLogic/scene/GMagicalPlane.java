/*
 * Plane screen; show records me and sets screenId to 5. isLocked is static, so changes to it
 * outlast each visit.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GScreen;

public class GMagicalPlane extends GScreen {
	public static GMagicalPlane me;
	// 第4架（魔装机神）购买后解锁
	public static boolean[] isLocked = { false, false, false, true };

	@Override
	public void show() {
		me = this;
		GMain.screenId = 5;
	}
}
