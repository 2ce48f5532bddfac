/*
 * Keeps sixteen achievement flags in memory; any id outside 0 to 15 throws.
 */
package com.sg.cyvidex.gameLogic.game;

public class GAchieveData {
	private static final boolean[] completed = new boolean[16];

	public static void complete(int id) {
		completed[id] = true;
	}
}
