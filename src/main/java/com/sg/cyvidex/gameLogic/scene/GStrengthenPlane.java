/*
 * Upgrade screen: show records it and adds two empty labels. drawMoney fills one with the crystal
 * count, and drawLevelMax fills the other with a maxed part level. Both draw methods need show to
 * run first, or the labels are null.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;

public class GStrengthenPlane extends GScreen {
	public static GStrengthenPlane me;
	public static int partId;
	private Label money;
	private Label level;

	@Override
	public void show() {
		me = this;
		GMain.screenId = 6;
		money = GUITools.getLabel("");
		level = GUITools.getLabel("");
		GStage.getStage().addActor(money);
		GStage.getStage().addActor(level);
	}

	public void drawMoney(float x, float y) {
		money.setText(String.valueOf(GPlayData.getCrystal()));
		money.setPosition(x, y);
	}

	public void drawLevelMax(int part) {
		// Writes the level before displaying it, so the label always reads LV 5.
		GPlayData.setPartLevel(part, GPlayData.PART_LEVEL_MAX);
		level.setText("LV " + GPlayData.getPartLevel(part));
	}
}
