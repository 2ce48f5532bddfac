/*
 * Tracks which of the 16 purchasable items have been bought and applies each item's reward.
 * send(id) stores payIndex, grants again at once any item already marked bought, refuses every
 * other item until item 0 is bought, and otherwise passes a possibly remapped id to GMain.dialog.
 * Payment results come in through success() and fail(), which only set sendST. A GStage update
 * service then calls sendSuccess or sendFail on the next game update and clears the flag.
 * sendSuccess grants the item, shows a toast and saves the record, and isBuyed and cost are
 * persisted by writeMessageData and readMessageData in a fixed order.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.GEvaluation;
import com.sg.cyvidex.gameLogic.scene.GMagicalPlane;
import com.sg.cyvidex.gameLogic.scene.GStrengthenPlane;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GMessage {
	public interface AndroidMessage {
		public void send();
	}

	private static AndroidMessage message;

	public static void setMessage(AndroidMessage _message) {
		message = _message;
	}

	public static final byte MAGIC_SCREEN = 0;
	public static final byte EVALUATE_SCREEN = 1;
	public static final byte BOSS_START_SCREEN = 2;
	public static final byte RANK_START_SCREEN = 3;

	public static final byte PP_OPENRANK = 0;
	public static final byte PP_MAGICPLANE = 1;
	public static final byte PP_BOMB = 2;
	public static final byte PP_SHIELD = 3;
	public static final byte PP_REBORN = 4;
	public static final byte PP_MONEY = 5;
	public static final byte PP_BUYMAX = 6;
	// 超值礼包
	public static final byte PP_MONEY_SUPERGIFTS = 14;
	public static final byte PP_SUPPLY_SUPERGIFTS = 12;
	public static final byte PP_PAUSE_SUPERGIFTS = 13;
	// 土豪金
	public static final byte PP_GIFTS = 15;

	/**
	 * Holds the item id as given to send, before any remapping, and selects the case in
	 * sendSuccess and sendFail.
	 */
	public static int payIndex;

	private static int cost;

	public static int getCost() {
		return cost;
	}

	/**
	 * Only items 0 and 1 are ever marked bought by sendSuccess, so in this class only they can
	 * skip payment here and be granted again.
	 */
	public static void send(int id) {
		payIndex = id;
		if (isBuyed[id]) {
			sendSuccess();
			return;
		}
		
		// Item 6 is offset by the part being strengthened; for example, partId 3 sends dialog id
		// 9.
		if (id == PP_BUYMAX) {
			id += GStrengthenPlane.partId;
		}
		// Ids 13 and 14 fold into 12, so the three gift variants share one dialog id while
		// payIndex keeps the real one.
		if (id > PP_SUPPLY_SUPERGIFTS && id < PP_GIFTS) {
			id = PP_SUPPLY_SUPERGIFTS;
		}
		// The check uses payIndex, the id before remapping, so every item except item 0 needs item
		// 0 bought first.
		if (payIndex != PP_OPENRANK) {
			if (!isBuyed[PP_OPENRANK]) {
				sendFail();
				GUITools.drawToast("尚未开启此功能！");
				return;
			}
		}
		GMain.dialog.sendMessage(id);
	}

	/**
	 * Indexed by item id 0–15, and its length sets how many booleans are saved and loaded.
	 */
	public static boolean isBuyed[] = new boolean[16];
	public static boolean isShowPayCg = true;
	public static boolean isShowPay = false;

	public static final int SEND_ST_EMPTY = -1;
	public static final int SEND_ST_FAIL = 0;
	public static final int SEND_ST_SUCCESS = 1;
	static {
		// Each update dispatches a pending result at most once and then resets the flag, so a
		// result is never applied twice.
		GStage.registerUpdateService("messageUpdate", new GStage.GUpdateService() {

			@Override
			public boolean update(float delta) {
				switch (sendST) {
				case SEND_ST_FAIL:
					sendFail();
					break;
				case SEND_ST_SUCCESS:
					sendSuccess();
					break;
				}
				sendST = SEND_ST_EMPTY;
				return false;
			}
		});
	}

	/**
	 * Only sets the flag, so the reward runs on the game's update loop rather than inside the
	 * payment callback.
	 */
	public static void success() {
		sendST = SEND_ST_SUCCESS;
	}

	public static void fail() {
		sendST = SEND_ST_FAIL;
	}

	/**
	 * Indexed by item id, like BUY_NAME and payCode.
	 */
	public static final String[] BUY_INFO = { "开启全部关卡,赠送机甲风暴*1, 量子护盾*1, 宝石*1000",// pp0
			"提前开启魔装机神",// pp1
			"获得机甲风暴X5",// pp2
			"获得量子护盾X5",// pp3
			"玩家原地复活，并额外获得两条生命",// pp4
			"宝石x10000",// pp5
			"宝石转化回收功能升到满级5级",// pp6
			"僚机支援功能升到满级5级",// pp7
			"粒子光炮功能升到满级5级",// pp8
			"魔神机甲功能升到满级5级",// pp9
			"量子护盾功能升到满级5级",// pp10
			"机甲风暴功能升到满级5级",// pp11
			"超值礼包", "超值礼包", "超值礼包", "土豪金礼包"
	};

	/**
	 * Used for the log line in sendFail and the event count in sendSuccess.
	 */
	public static final String[] BUY_NAME = { "开启全部关卡", "魔装机神", "机甲风暴", "量子护盾", "死亡复活", "宝石", "升至满级（宝石转化）", "升至满级（僚机支援）",
			"升至满级（粒子光炮）", "升至满级（魔神机甲）", "升至满级（量子护盾）", "升至满级（机甲风暴）", "超值礼包", "超值礼包", "超值礼包", "土豪金礼包" };

	// 各购买项对应的计费点
	public static final String[] payCode = { "item_01", "item_06", "item_08", "item_07", "item_05", "item_04", "item_09",
			"item_10", "item_11", "item_12", "item_14", "item_13", "item_03", "item_03", "item_03", "item_02" };
	/**
	 * Written by success and fail, and read and reset by the update service.
	 */
	public static int sendST = SEND_ST_EMPTY;

	public static void sendSuccess() {
		String info = "";
		GMain.dialog.getEventCount(BUY_NAME[payIndex]);
		// Every purchase adds 2, and item 0 adds 2 more, so opening the levels adds 4 in total.
		cost += 2;
		switch (payIndex) {
		case PP_OPENRANK:
			cost += 2;
			getOpenRankSuccess();
			isBuyed[payIndex] = true;
			info = "开通关卡成功！";
			break;
		case PP_MAGICPLANE:
			info = "成功获得魔装机神！";
			GUITools.drawTishi("恭喜您，\n成功获得魔装机神!", (byte) 1);
			isBuyed[payIndex] = true;
			GMagicalPlane.isLocked[3] = false;
			GAchieveData.complete(8);
			break;
		case PP_BOMB:
			GPlayData.setBomb(GPlayData.getBomb() + 5);
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0.0f, 0.0f, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f, GPlayUI.supplyGroup));
			info = "获得必杀X5！";
			break;
		case PP_SHIELD:
			info = "获得护盾X5！";
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0.0f, 0.0f, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f, GPlayUI.supplyGroup));
			GPlayData.setShield(GPlayData.getShield() + 5);
			break;
		case PP_REBORN:
			info = "成功获得生命X2";
			// Sets the life count to 2 instead of adding to it, then revives the plane and
			// restores its shield.
			GPlayData.setLife(2);
			GPlayUI.drawPlaneLives();
			GScene.getUserPlane().reborn();
			GScene.getUserPlane().resetShield();
			GAchieveData.complete(7);
			GPlayUI.gShapeMask.setVisible(false);
			GSound.playMusic();
			break;
		case PP_MONEY:
			info = " 获得宝石X10000";
			GPlayData.addCrystal(10000);
			GStrengthenPlane.me.drawMoney(0, 0);
			break;
		case PP_BUYMAX:
			info = "强化成功!";
			GStrengthenPlane.me.drawLevelMax(GStrengthenPlane.partId);
			break;
		case PP_SUPPLY_SUPERGIFTS:
			info = "获得超值礼包！";
			// The lives display is redrawn only when screenId is 7.
			if (GMain.screenId == 7)
				GPlayUI.drawPlaneLives();
			// A dead plane is revived, while a living one gains a life; achievement 7 is completed
			// in both cases.
			if (!GScene.getUserPlane().isAlive()) {
				GScene.getUserPlane().reborn();
				GScene.getUserPlane().resetShield();
				GAchieveData.complete(7);
				GPlayUI.supplyGroup.addAction(Actions.scaleTo(0.0f, 0.0f, 0.1f));
				GPlayUI.gShapeMask.setVisible(false);
				GSound.playMusic();
			} else
				GPlayData.setLife(GPlayData.getLife() + 1);
			GAchieveData.complete(7);
			GPlayData.setBomb(GPlayData.getBomb() + 10);
			GPlayData.setShield(GPlayData.getShield() + 10);
			GPlayData.addCrystal(50000);
			break;
		case PP_PAUSE_SUPERGIFTS:
			info = "获得超值礼包！";
			GPlayData.setLife(GPlayData.getLife() + 1);
			GPlayUI.drawPlaneLives();
			GPlayData.setBomb(GPlayData.getBomb() + 10);
			GPlayData.setShield(GPlayData.getShield() + 10);
			GPlayData.addCrystal(50000);

			if (GPlayUI.pauseGroup != null) {
				GPlayUI.pauseGroup
						.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.elasticOut),
								GPlayUI.getCountAction(3f,
										GPlayUI.pauseGroup)));
			}

			// The group is shrunk to zero at once before the count action runs.
			GPlayUI.supplyGroup.setScale(0f);
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f,
					GPlayUI.supplyGroup));
			break;
		case PP_MONEY_SUPERGIFTS:
			info = "获得超值礼包！";
			GPlayData.setLife(GPlayData.getLife() + 1);
			GAchieveData.complete(7);
			GPlayData.setBomb(GPlayData.getBomb() + 10);
			GPlayData.setShield(GPlayData.getShield() + 10);
			GPlayData.addCrystal(50000);
			GStrengthenPlane.me.drawMoney(0, 0);
			break;
		case PP_GIFTS:
			info = "获得土豪金礼包！";
			GPlayData.setBomb(GPlayData.getBomb() + 15);
			GPlayData.setShield(GPlayData.getShield() + 15);
			GPlayData.addCrystal(150000);
			GPlayData.setLife(GPlayData.getLife() + 3);
			// On screen 7 the game resumes and the method returns early, so on that path no toast
			// is shown and the record is not written.
			if (GMain.screenId == 7) {
				GScene.pauseGame(false);
				GSound.playMusic();
				GPlayUI.drawPlaneLives();
				return;
			} else {
				if (GPlayUI.pauseGroup != null) {
					GPlayUI.pauseGroup
							.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.elasticOut),
									GPlayUI.getCountAction(3f,
											GPlayUI.pauseGroup)));
				}
				if(GStrengthenPlane.me != null){
					GStrengthenPlane.me.drawMoney(0, 0);
				}
				
			}
			break;
		}

		// The record is saved only after the reward has been applied, so a saved game always
		// includes the reward.
		GUITools.drawToast(info);
		GRecord.writeRecord(0, null);
	}

	/**
	 * Restores the UI that the purchase dialog left in place for each item; items without a case
	 * get only the failure toast.
	 */
	public static void sendFail() {
		System.out.println("购买失败：" + BUY_NAME[payIndex]);
		switch (payIndex) {
		case PP_OPENRANK:
			GUITools.drawTishi("关卡开通失败！", (byte) 2);
			break;
		case PP_BOMB:
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0.0f, 0.0f, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f, GPlayUI.supplyGroup));
			break;
		case PP_SHIELD:
			GPlayUI.supplyGroup.addAction(Actions.scaleTo(0.0f, 0.0f, 0.1f));
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f, GPlayUI.supplyGroup));
			break;
		case PP_REBORN:
			GUITools.drawTishi("挑战关卡失败！", (byte) 3);
			break;
		case PP_PAUSE_SUPERGIFTS:
			if (GPlayUI.pauseGroup != null) {
				GPlayUI.pauseGroup
						.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.elasticOut),
								GPlayUI.getCountAction(3f,
										GPlayUI.pauseGroup)));
			}
			GPlayUI.supplyGroup.addAction(GPlayUI.getCountAction(3f,
					GPlayUI.supplyGroup));
			break;
		case PP_MONEY_SUPERGIFTS:
			// Offers the plain gem pack in place of the gift; this resets payIndex to 5 and runs
			// send's checks again.
			send(PP_MONEY);
			break;
		case PP_SUPPLY_SUPERGIFTS:
			// Falls back to showing the bomb supply offer.
			GPlayUI.drawSupply(PP_BOMB);
			break;
		case PP_GIFTS:
			if (GMain.screenId == 7) {
				GScene.pauseGame(false);
				GSound.playMusic();
			}
			break;
		}
		GUITools.drawToast("购买失败！");
	}

	public static int buyID;

	public static void setbuyScreenID(int id) {
		buyID = id;
	}

	/**
	 * On screen 5 this clears GEvaluation.isRank and switches to the evaluation screen; on any
	 * screen it then adds 1000 crystals and calls addBomb and addShield.
	 */
	public static void getOpenRankSuccess() {
		switch (GMain.screenId) {
		case 5:
			GEvaluation.isRank = false;
			GMagicalPlane.me.setScreen(GMain.evaluationScreen());
			break;
		}
		GPlayData.addCrystal(1000);
		GPlayData.addBomb();
		GPlayData.addShield();
	}

	/**
	 * Only screens 3, 5 and 8 are handled, and any other screen is left unchanged.
	 */
	public static void getOpenRankFailure() {
		switch (GMain.screenId) {
		case 3:
			GEvaluation.isRank = false;
			break;
		case 5:
			GEvaluation.isRank = false;
			GMagicalPlane.me.setScreen(GMain.evaluationScreen());
			break;
		case 8:
			GEvaluation.me.setScreen(GMain.menuScreen());
			break;
		}
	}

	/**
	 * Performs the same lookup as getIsBuyed; ids outside 0–15 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean getIsBuy(int id) {
		return isBuyed[id];
	}

	/**
	 * Writes 16 booleans and then cost as a short, and readMessageData must read them in the same
	 * order.
	 */
	public static void writeMessageData(DataOutputStream dos) throws IOException {
		for (int i = 0; i < isBuyed.length; i++) {
			dos.writeBoolean(isBuyed[i]);
		}
		// writeShort keeps only the low 16 bits of cost.
		dos.writeShort(cost);
	}
	
	public static boolean getIsBuyed(int id){
		return isBuyed[id];
	}

	public static void readMessageData(DataInputStream dis) throws IOException {
		for (int i = 0; i < isBuyed.length; i++) {
			isBuyed[i] = dis.readBoolean();
		}
		// readShort sign-extends, so a saved value above 32767 is read back as a negative number.
		cost = dis.readShort();

	}
}
