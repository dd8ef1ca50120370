/*
 * Shows the user_agreement string resource as the whole screen, in one TextView created in code
 * with no layout file.
 */
package com.norvezo.account.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.stonestock.ylstock.lygqa.R;

public class UserAgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView agreementText = new TextView(this);
        agreementText.setText(R.string.user_agreement);
        setContentView(agreementText);
    }
}
