/*
 * Builds white text labels on the shared stage: toasts that fade away on their own, and
 * full-screen prompts that close on a tap. All labels share one BitmapFont, created on first use.
 */
package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GStage;

public class GUITools {
	private static BitmapFont font;

	public static Label getLabel(String text) {
		if (font == null) {
			font = new BitmapFont();
		}
		return new Label(text, new Label.LabelStyle(font, Color.WHITE));
	}

	public static void drawToast(String text) {
		Stage stage = GStage.getStage();
		Label toast = getLabel(text);
		// Centered horizontally using the label's own width, and placed a quarter of the stage
		// height up from the bottom.
		toast.setPosition((stage.getWidth() - toast.getWidth()) / 2, stage.getHeight() / 4);
		// Shown for 1.5 s, faded over 0.5 s, then removed, so the toast is gone 2 s after the
		// call.
		toast.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.5f), Actions.removeActor()));
		stage.addActor(toast);
	}

	// 提示框，点击关闭；type 2：关卡开通失败
	public static void drawTishi(String text, final byte type) {
		Stage stage = GStage.getStage();
		final Label tishi = getLabel(text);
		// Sized to the whole stage, so a tap anywhere hits the prompt and closes it.
		tishi.setSize(stage.getWidth(), stage.getHeight());
		tishi.setAlignment(Align.center);
		tishi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				tishi.remove();
				if (type == 2) {
					GMessage.getOpenRankFailure();
				}
			}
		});
		stage.addActor(tishi);
	}
}
