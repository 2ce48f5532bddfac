/*
 * Starts the game: create loads saved record 0, builds the shared stage and opens a new menu
 * screen, and every frame then goes to GStage.render. Dialog lets platform code take payment and
 * event calls from the game.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.GEvaluation;
import com.sg.cyvidex.gameLogic.scene.GMenu;

public class GMain extends Game {
	public interface Dialog {
		public void sendMessage(int id);

		public void getEventCount(String eventID);
	}

	public static Dialog dialog;
	public static int screenId;

	@Override
	public void create() {
		GRecord.readRecord(0);
		GStage.init();
		setScreen(menuScreen());
	}

	/**
	 * Overrides Game.render without calling it, so a screen's own render is never called from here
	 * and all drawing comes from the stage.
	 */
	@Override
	public void render() {
		GStage.render(Gdx.graphics.getDeltaTime());
	}

	public static Screen evaluationScreen() {
		return new GEvaluation();
	}

	public static Screen menuScreen() {
		return new GMenu();
	}
}
