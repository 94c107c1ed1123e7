/*
 * Shows the policy text, with the company email filled in, only when the static ShowProtocol was
 * set before launch; the flag is cleared on use, so any launch without setting it again finishes
 * at once.
 */
package com.unity3d.player.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.unity3d.player.R;

/** Shows the privacy policy when AdsActivity.Policy() asked for it; 关闭 returns to the game. */
public class ProtocolActivity extends Activity {
    public static boolean ShowProtocol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ShowProtocol) {
            finish();
            return;
        }
        ShowProtocol = false;
        setContentView(R.layout.activity_protocol);
        ((TextView) findViewById(R.id.policy_text)).setText(getString(R.string.privacy_policy, getString(R.string.Company_Email)));
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }
}
