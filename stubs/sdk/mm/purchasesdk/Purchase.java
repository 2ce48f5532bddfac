// Stand-in for the phone operator's billing SDK (not available here): it charges nobody, so an
// order answers unpaid. Only tests set paid, to reach what a paid order grants.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	public static boolean paid = false;

	private static Purchase instance;
	private String appId;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i("Purchase", "init " + appId);
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		Log.i("Purchase", "order " + paycode);
		if (!paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		info.put("OrderId", UUID.randomUUID().toString());
		listener.onBillingFinish(ORDER_OK, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "未付费";
		default:
			return "未知错误：" + code;
		}
	}
}
