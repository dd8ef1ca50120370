/*
 * Hosts one screen fragment at a time in the content area and swaps it when a fragment reports an
 * action id through OnActionListener. Action 2440 picks the first screen.
 */
package com.norvezo.account.activity;

import android.app.Activity;
import android.os.Bundle;

import com.norvezo.account.agreement.LoginFragment;
import com.norvezo.account.agreement.RegisterFragment;
import com.norvezo.account.agreement.ResetPasswordFragment;
import com.norvezo.account.base.BaseFragment;

// The launcher: hosts the sign-in, registration and reset-password screens.
public class LoginActivity extends Activity implements BaseFragment.OnActionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the screen that was showing, so the first
        // screen is added only on a fresh start.
        if (savedInstanceState == null) {
            onAction(2440, null);
        }
    }

    @Override
    public void onAction(int action, Object data) {
        BaseFragment fragment;
        switch (action) {
            case 2440:
                fragment = new LoginFragment();
                break;
            case 2441:
                fragment = new RegisterFragment();
                break;
            case 2442:
                fragment = new ResetPasswordFragment();
                break;
            default:
                return;
        }
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /**
     * Does not call super, so the activity closes only if the fragment on screen closes it.
     */
    @Override
    public void onBackPressed() {
        ((BaseFragment) getFragmentManager().findFragmentById(android.R.id.content)).onBackPressed();
    }
}
