// Stand-in for the card-payment SDK's payment screen (com.obremex.acceptsdk.PayActivity), which no
// registry serves. A billing stand-in: it takes no card and charges nothing.
package com.obremex.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Answers at once, without a screen. The answer is unpaid: result code 1 (the user cancelled),
 * or 2 (missing argument) when the caller sent no "payment_key". Only a test's own call to
 * setNextResult makes the next start answer otherwise; the start after that is unpaid again.
 * The result data always carries extras (the caller reads its details from them).
 */
public class PayActivity extends Activity {
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_MISSING_ARGUMENT = 2;

    private static Integer nextResultCode;
    private static Bundle nextResultExtras;

    /** For tests only: the result code and extras that the next PayActivity answers with. */
    public static synchronized void setNextResult(Integer resultCode, Bundle extras) {
        nextResultCode = resultCode;
        nextResultExtras = extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("payment_key", getIntent().getStringExtra("payment_key"));
        int resultCode = getIntent().getStringExtra("payment_key") == null ? RESULT_MISSING_ARGUMENT : RESULT_USER_CANCELED;
        synchronized (PayActivity.class) {
            if (nextResultCode != null) {
                resultCode = nextResultCode;
                if (nextResultExtras != null) {
                    data.putExtras(nextResultExtras);
                }
                nextResultCode = null;
                nextResultExtras = null;
            }
        }
        setResult(resultCode, data);
        finish();
    }
}
