/*
 * Menu screen; show records the live instance in me and sets GMain.screenId to 1.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GScreen;

public class GMenu extends GScreen {
	public static GMenu me;

	@Override
	public void show() {
		me = this;
		GMain.screenId = 1;
	}
}
