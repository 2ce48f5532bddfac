/*
 * Robolectric tests that boot MainActivity on a GL with no screen, then drive purchases through
 * GMessage and check granted items, on-stage labels, log lines and the save file. Purchase.paid
 * decides whether a billing order succeeds. startGame resets paid and the bought flags, but not
 * GPlayData, so tests compare values before and after.
 */
package com.sg.cyvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GStrengthenPlane;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import headless.Frames;
import mm.purchasesdk.Purchase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void startGame() {
		Arrays.fill(GMessage.isBuyed, false);
		Purchase.paid = false;
		// setup runs onCreate. Frames.start then delivers a 480x800 surface, which creates the
		// game, and one frame is drawn.
		Robolectric.buildActivity(MainActivity.class).setup();
		Frames.start(480, 800);
		Frames.draw(1);
	}

	private static Game game() {
		return (Game) Gdx.app.getApplicationListener();
	}

	private static void show(Screen screen) {
		game().setScreen(screen);
	}

	private static boolean shows(String text) {
		// Checks only the stage's top-level actors, so labels inside groups such as supplyGroup
		// are not found.
		for (Actor actor : GStage.getStage().getActors()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
				return true;
			}
		}
		return false;
	}

	private static String logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Returns the first logged message that contains text, or null if none does.
			if (item.msg.contains(text)) {
				return item.msg;
			}
		}
		return null;
	}

	private static void tap() {
		// The center of the surface, 240 by 400 here; a down and an up at the same point count as
		// a click.
		int x = Gdx.graphics.getWidth() / 2, y = Gdx.graphics.getHeight() / 2;
		GStage.getStage().touchDown(x, y, 0, 0);
		GStage.getStage().touchUp(x, y, 0, 0);
	}

	private static void openRanksPaid() {
		Purchase.paid = true;
		GMessage.send(GMessage.PP_OPENRANK);
		Frames.draw(1);
	}

	@Test
	public void startShowsMenuWithBillingInitialised() {
		assertSame(GMenu.me, game().getScreen());
		assertTrue(logged("init YOUR_APP_ID") != null);
	}

	@Test
	public void openRanksUnpaidFailsWithPromptThatLeavesEvaluation() {
		show(GMain.evaluationScreen());
		// With paid false, Purchase.order answers ORDER_UNPAID, and two failure prompts are
		// expected.
		GMessage.send(GMessage.PP_OPENRANK);
		Frames.draw(1);
		assertFalse(GMessage.isBuyed[GMessage.PP_OPENRANK]);
		assertTrue(shows("关卡开通失败！") && shows("购买失败！"));
		tap();
		assertTrue(game().getScreen() instanceof GMenu);
	}

	@Test
	public void itemsAreRefusedBeforeRanksOpen() {
		show(new GScene());
		int bombs = GPlayData.getBomb();
		GMessage.send(GMessage.PP_BOMB);
		assertTrue(shows("尚未开启此功能！"));
		assertEquals(bombs, GPlayData.getBomb());
		// Purchase.order logs "order " plus the paycode, so no such line means no order was
		// placed.
		assertNull(logged("order "));
	}

	@Test
	public void openRanksPaidGrantsLogsAndKeepsRecord() {
		int crystal = GPlayData.getCrystal(), bombs = GPlayData.getBomb(), shields = GPlayData.getShield();
		openRanksPaid();
		assertTrue(GMessage.isBuyed[GMessage.PP_OPENRANK]);
		assertEquals(crystal + 1000, GPlayData.getCrystal());
		assertEquals(bombs + 1, GPlayData.getBomb());
		assertEquals(shields + 1, GPlayData.getShield());
		assertTrue(logged("onGameRecharge").contains("amount=4"));
		assertTrue(shows("开通关卡成功！"));
		// startGame fills isBuyed with false again, so a true flag afterwards is expected to come
		// from record 0, which GMain.create reads.
		GMessage.isBuyed[GMessage.PP_OPENRANK] = false;
		startGame();
		assertTrue(GMessage.isBuyed[GMessage.PP_OPENRANK]);
	}

	@Test
	public void bombsBoughtInPlayThenPlayGoesOn() {
		openRanksPaid();
		show(new GScene());
		GPlayUI.drawSupply(GMessage.PP_BOMB);
		assertTrue(GScene.isPause);
		int bombs = GPlayData.getBomb();
		tap();
		Frames.draw(1);
		assertEquals(bombs + 5, GPlayData.getBomb());
		// Waits 3.2 s and draws frames so the delayed count action can remove the group and resume
		// play before the checks.
		SystemClock.sleep(3200);
		Frames.draw(3);
		assertNull(GPlayUI.supplyGroup.getStage());
		assertFalse(GScene.isPause);
	}

	@Test
	public void partBoughtToMaxLevelIsKept() {
		openRanksPaid();
		show(new GStrengthenPlane());
		GStrengthenPlane.partId = 2;
		GPlayData.setPartLevel(2, 0);
		// PP_BUYMAX is expected to max the part named by GStrengthenPlane.partId, which is 2 here.
		GMessage.send(GMessage.PP_BUYMAX);
		Frames.draw(1);
		assertEquals(5, GPlayData.getPartLevel(2));
		GPlayData.setPartLevel(2, 0);
		// The level is cleared in memory and then record 0 is read back, which shows the purchase
		// was saved.
		GRecord.readRecord(0);
		assertEquals(5, GPlayData.getPartLevel(2));
	}

	@Test
	public void boughtItemIsGrantedAgainWithoutOrder() {
		openRanksPaid();
		Purchase.paid = false;
		ShadowLog.clear();
		int crystal = GPlayData.getCrystal();
		// paid is now false, so this grant cannot come from a new paid order, and the test expects
		// no order to be logged.
		GMessage.send(GMessage.PP_OPENRANK);
		assertEquals(crystal + 1000, GPlayData.getCrystal());
		assertNull(logged("order "));
	}

	@Test
	public void finishedUpdateServiceIsDropped() {
		final int[] calls = { 0 };
		// ++calls[0] > 0 is true on the first call, so render drops the service after one frame
		// and the second frame does not call it.
		GStage.registerUpdateService("once", delta -> ++calls[0] > 0);
		Frames.draw(2);
		assertEquals(1, calls[0]);
	}

	@Test
	public void readingUnwrittenRecordChangesNothing() {
		openRanksPaid();
		int crystal = GPlayData.getCrystal();
		// Nothing in these tests writes record 1, so readRecord finds no file and returns without
		// changing state.
		GRecord.readRecord(1);
		assertTrue(GMessage.isBuyed[GMessage.PP_OPENRANK]);
		assertEquals(crystal, GPlayData.getCrystal());
	}
}
