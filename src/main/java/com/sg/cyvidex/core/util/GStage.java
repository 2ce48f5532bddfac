/*
 * Holds the one scene2d Stage that screens draw on and that takes input, plus named update
 * services run each frame. init must run before getStage or render. render runs the services in
 * registration order, drops any that return true, then clears the screen and acts and draws the
 * stage.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GStage {
	public interface GUpdateService {
		public boolean update(float delta);
	}

	private static final Map<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();
	private static Stage stage;

	public static void init() {
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static void registerUpdateService(String name, GUpdateService service) {
		// A name that is already registered is replaced in place and keeps its original run
		// position.
		services.put(name, service);
	}

	public static void render(float delta) {
		Iterator<GUpdateService> it = services.values().iterator();
		while (it.hasNext()) {
			if (it.next().update(delta)) {
				it.remove();
			}
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}
}
