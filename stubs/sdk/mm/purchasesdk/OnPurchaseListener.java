// Stand-in for the phone operator's billing SDK (not available here): the callbacks it answers on.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterDownload();

	void onAfterApply();

	void onBillingFinish(int code, HashMap info);

	void onBeforeDownload();

	void onBeforeApply();

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap info);

	void onUnsubscribeFinish(int code);
}
