/*
 * Evaluation screen; show records the live instance in me and sets GMain.screenId to 8.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GScreen;

public class GEvaluation extends GScreen {
	public static GEvaluation me;
	public static boolean isRank;

	@Override
	public void show() {
		me = this;
		GMain.screenId = 8;
	}
}
