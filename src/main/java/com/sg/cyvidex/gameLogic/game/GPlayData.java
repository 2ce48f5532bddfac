/*
 * Player inventory and upgrade levels, held in static fields shared by every screen. writeData and
 * readData serialize crystal, bomb, shield and the six part levels in that fixed order, for 18
 * bytes in all. life is not part of the saved data.
 */
package com.sg.cyvidex.gameLogic.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GPlayData {
	/**
	 * Top upgrade level; drawLevelMax sets a part to this value.
	 */
	public static final int PART_LEVEL_MAX = 5;

	private static int bomb;
	private static int shield;
	private static int life;
	private static int crystal;
	// 六个强化项的等级（0-5）
	private static final int[] partLevel = new int[6];

	public static int getBomb() {
		return bomb;
	}

	public static void setBomb(int bomb) {
		GPlayData.bomb = bomb;
	}

	public static void addBomb() {
		bomb++;
	}

	public static int getShield() {
		return shield;
	}

	public static void setShield(int shield) {
		GPlayData.shield = shield;
	}

	public static void addShield() {
		shield++;
	}

	public static int getLife() {
		return life;
	}

	public static void setLife(int life) {
		GPlayData.life = life;
	}

	public static int getCrystal() {
		return crystal;
	}

	public static void addCrystal(int n) {
		crystal += n;
	}

	public static int getPartLevel(int part) {
		return partLevel[part];
	}

	/**
	 * There is no range check: a part outside 0 to 5 throws, and level is stored as given.
	 */
	public static void setPartLevel(int part, int level) {
		partLevel[part] = level;
	}

	public static void writeData(DataOutputStream dos) throws IOException {
		dos.writeInt(crystal);
		dos.writeInt(bomb);
		dos.writeInt(shield);
		for (int level : partLevel) {
			// One byte each, so levels 0 to 127 survive the round trip, and the 0 to 5 range fits.
			dos.writeByte(level);
		}
	}

	public static void readData(DataInputStream dis) throws IOException {
		crystal = dis.readInt();
		bomb = dis.readInt();
		shield = dis.readInt();
		for (int i = 0; i < partLevel.length; i++) {
			partLevel[i] = dis.readByte();
		}
	}
}
