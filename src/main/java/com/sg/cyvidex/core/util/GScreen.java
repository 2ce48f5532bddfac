/*
 * Base class for the game's screens: setScreen switches the running Game, and hide empties the
 * shared stage so the next screen's show starts with no actors.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;

public class GScreen extends ScreenAdapter {

	public void setScreen(Screen screen) {
		((Game) Gdx.app.getApplicationListener()).setScreen(screen);
	}

	@Override
	public void hide() {
		GStage.getStage().clear();
	}
}
