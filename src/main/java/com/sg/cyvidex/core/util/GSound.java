/*
 * Plays looping background music, loading music.wav on the first call and reusing that Music
 * afterwards.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class GSound {
	private static Music music;

	public static void playMusic() {
		if (music == null) {
			music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
			music.setLooping(true);
		}
		music.play();
	}
}
