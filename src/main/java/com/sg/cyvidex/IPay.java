/*
 * Connects the game's purchase requests to the Purchase SDK and passes each result back to
 * GMessage. init must run first: it builds the single listener, sets the app info and starts the
 * SDK, and onStart reuses that listener for every order. onStart turns a game item id into a pay
 * code and places an order. The SDK later calls onBillingFinish, which signals GMessage.success or
 * GMessage.fail; on success it also reports the item's price through onMta and IMta.
 */
package com.sg.cyvidex;

import com.sg.cyvidex.core.util.GMessage;

import java.util.HashMap;
import java.util.Properties;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IPay {

	/**
	 * Created on the first getInstance call and then shared by every caller.
	 */
	private static IPay _instance;
	/**
	 * Set only by init and used for every order, so it is null until init has run.
	 */
	private OnPurchaseListener paylistener;

	public static IPay getInstance() {
		if (_instance == null) {
			_instance = new IPay();
		}
		return _instance;
	}

	public void init() {

		paylistener = new OnPurchaseListener() {

			@Override
			public void onAfterDownload() {

			}

			@Override
			public void onAfterApply() {

			}

			@Override
			public void onBillingFinish(int code, HashMap info) {
				String result = "订购结果：订购成功";
				// Only codes 102 and 104 count as success; any other code is a failure, and its
				// reason text comes from Purchase.getReason.
				if (code == 102 || code == 104) {
					// When a success code arrives with null info, neither GMessage.success nor
					// GMessage.fail is called, so the game receives no result.
					if (null != info) {
						// 订购成功时返回的订单信息
						String leftday = (String) info.get("LeftDay");
						if (null != leftday && leftday.trim().length() != 0) {
							result = result + ",剩余时间 ： " + leftday;
						}

						String orderID = (String) info.get("OrderId");
						if (null != orderID && orderID.trim().length() != 0) {
							result = result + ",OrderID ： " + orderID;
						}

						String paycode = (String) info.get("Paycode");
						if (null != paycode && paycode.trim().length() != 0) {
							result = result + ",Paycode:" + paycode;
						}

						String tradeID = (String) info.get("TradeID");
						if (null != tradeID && tradeID.trim().length() != 0) {
							result = result + ",tradeID:" + tradeID;
						}

						String ordertype = (String) info.get("OrderType");
						if (null != tradeID && tradeID.trim().length() != 0) {
							result = result + ",ORDERTYPE:" + ordertype;
						}

						// This only sets GMessage's pending flag; the reward itself is granted
						// later by GMessage's update service.
						GMessage.success();
						
						// The price is looked up from the Paycode the SDK returned; for example,
						// 30000836879802 gives the amount "29".
						onMta(paycode);
					}

				} else {
					result = "订购结果：" + Purchase.getReason(code);
					GMessage.fail();
				}

			}

			@Override
			public void onBeforeDownload() {

			}

			@Override
			public void onBeforeApply() {

			}

			@Override
			public void onInitFinish(int code) {
			}

			@Override
			public void onQueryFinish(int code, HashMap info) {

			}

			@Override
			public void onUnsubscribeFinish(int code) {
			}
		};

		String appId = "YOUR_APP_ID";
		String appKey = "YOUR_APP_KEY";

		Purchase purchase = Purchase.getInstance();
		purchase.setAppInfo(appId, appKey);

		// Results of initialisation arrive at onInitFinish, which ignores them.
		purchase.init(MainActivity.me, paylistener);
	}
	
	public void onStart(String itemid){
		String paycode=getPaycode(itemid);
		// An unknown item id maps to "", so no order is placed and GMessage is not told of any
		// result.
		if (!paycode.equals("")){
			Purchase.getInstance().order(MainActivity.me, paycode, paylistener);
		}
	}
	
	public void onMta(String paycode){
		IMta.onStart(getPrice(paycode));
	}
	
	// 获取计费点编号
	private String getPaycode(String itemid) {
		// The table is rebuilt on every call, and the keys item_01 through item_14 each map to one
		// pay code.
		Properties id2code = new Properties();
		id2code.setProperty("item_01", "30000836879801");
		id2code.setProperty("item_02", "30000836879802");
		id2code.setProperty("item_03", "30000836879803");
		id2code.setProperty("item_04", "30000836879804");

		id2code.setProperty("item_05", "30000836879805");
		id2code.setProperty("item_06", "30000836879806");
		id2code.setProperty("item_07", "30000836879807");
		id2code.setProperty("item_08", "30000836879808");

		id2code.setProperty("item_09", "30000836879809");
		id2code.setProperty("item_10", "30000836879810");
		id2code.setProperty("item_11", "30000836879811");
		id2code.setProperty("item_12", "30000836879812");

		id2code.setProperty("item_13", "30000836879813");
		id2code.setProperty("item_14", "30000836879814");
		
		return (id2code.getProperty(itemid) == null) ? "" : id2code.getProperty(itemid);
	}
	
	//根据计费点获取价格
	private String getPrice(String paycode){
		// This holds the same fourteen pay codes as getPaycode; for example, item_01 maps to
		// 30000836879801, which prices at "4".
		Properties id2price = new Properties();
		id2price.setProperty("30000836879801", "4");
		id2price.setProperty("30000836879802", "29");
		id2price.setProperty("30000836879803", "15");
		id2price.setProperty("30000836879804", "2");
		
		id2price.setProperty("30000836879805", "2");
		id2price.setProperty("30000836879806", "4");
		id2price.setProperty("30000836879807", "2");
		id2price.setProperty("30000836879808", "2");
		
		id2price.setProperty("30000836879809", "2");
		id2price.setProperty("30000836879810", "2");
		id2price.setProperty("30000836879811", "2");
		id2price.setProperty("30000836879812", "2");
		
		id2price.setProperty("30000836879813", "2");
		id2price.setProperty("30000836879814", "2");
		
		// Returns null for a pay code that is not in the table.
		return id2price.getProperty(paycode);
	}
	
}
