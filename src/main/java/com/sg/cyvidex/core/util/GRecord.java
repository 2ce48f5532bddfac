/*
 * Saves and loads the binary save file record<id> in local storage. GMessage's purchase state
 * comes first, then GPlayData's, and reading must follow that same order. I/O errors are logged,
 * not thrown.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.sg.cyvidex.gameLogic.game.GPlayData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GRecord {

	private static FileHandle file(int id) {
		return Gdx.files.local("record" + id);
	}

	// 标准存档：购买记录与游戏数据（GMessage传入的data为null）
	public static void writeRecord(int id, Object data) {
		// write(false) overwrites the whole file rather than appending to it.
		try (DataOutputStream dos = new DataOutputStream(file(id).write(false))) {
			GMessage.writeMessageData(dos);
			GPlayData.writeData(dos);
		} catch (IOException e) {
			Gdx.app.error("GRecord", "write record " + id, e);
		}
	}

	public static void readRecord(int id) {
		// With no file, the state in memory is left as it is.
		if (!file(id).exists()) {
			return;
		}
		try (DataInputStream dis = new DataInputStream(file(id).read())) {
			GMessage.readMessageData(dis);
			GPlayData.readData(dis);
		} catch (IOException e) {
			Gdx.app.error("GRecord", "read record " + id, e);
		}
	}
}
