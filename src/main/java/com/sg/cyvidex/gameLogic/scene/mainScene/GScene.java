/*
 * Battle screen: show clears the pause flag, makes a fresh UserPlane (alive, with no shield) and
 * builds the overlay through GPlayUI.init. Pausing only sets the static isPause flag.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GScreen;

public class GScene extends GScreen {
	public static GScene me;
	public static boolean isPause;
	private static UserPlane userPlane;

	public static class UserPlane {
		private boolean alive = true;
		private boolean shield;

		public boolean isAlive() {
			return alive;
		}

		public void reborn() {
			alive = true;
		}

		public void resetShield() {
			shield = true;
		}
	}

	@Override
	public void show() {
		me = this;
		GMain.screenId = 7;
		isPause = false;
		userPlane = new UserPlane();
		GPlayUI.init();
	}

	public static UserPlane getUserPlane() {
		return userPlane;
	}

	public static void pauseGame(boolean paused) {
		isPause = paused;
	}
}
