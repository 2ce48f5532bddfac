/*
 * Battle overlay built by GScene.show through init: a hidden full-stage mask, the lives label and
 * an empty supply group. drawSupply pauses the game and puts a tappable offer in that group.
 * getCountAction builds the delayed action that removes a group and resumes play.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;

public class GPlayUI {
	public static Group supplyGroup;
	public static Group pauseGroup;
	// 玩家死亡时盖住战场的遮罩
	public static Actor gShapeMask;
	private static Label lives;

	/**
	 * Called from GScene.show. supplyGroup stays off the stage until drawSupply adds it.
	 */
	static void init() {
		Stage stage = GStage.getStage();
		gShapeMask = new Actor();
		gShapeMask.setSize(stage.getWidth(), stage.getHeight());
		gShapeMask.setVisible(false);
		stage.addActor(gShapeMask);
		lives = GUITools.getLabel("");
		stage.addActor(lives);
		drawPlaneLives();
		supplyGroup = new Group();
		pauseGroup = null;
	}

	public static void drawPlaneLives() {
		lives.setText("x" + GPlayData.getLife());
	}

	// 补给：暂停游戏，点击购买第id项
	public static void drawSupply(final int id) {
		GScene.pauseGame(true);
		supplyGroup.clearChildren();
		// Undoes any scale left on the reused group, so the offer shows at full size.
		supplyGroup.setScale(1);
		Label offer = GUITools.getLabel(GMessage.BUY_NAME[id] + "\n" + GMessage.BUY_INFO[id]);
		offer.setSize(GStage.getStage().getWidth(), GStage.getStage().getHeight());
		// The offer covers the stage, so a tap anywhere sends purchase id through GMessage.
		offer.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GMessage.send(id);
			}
		});
		supplyGroup.addActor(offer);
		// If the group is already on the stage, adding it again moves it to the top.
		GStage.getStage().addActor(supplyGroup);
	}

	// 倒计时结束后移除group，继续游戏
	public static Action getCountAction(float seconds, final Group group) {
		return Actions.sequence(Actions.delay(seconds), Actions.run(new Runnable() {
			@Override
			public void run() {
				group.remove();
				GScene.pauseGame(false);
			}
		}));
	}
}
