/*
 * Builds on RegisterFragment by reusing its view with the submit button relabelled. Its
 * submitRegistration overwrites the stored password for the typed name instead of creating an
 * account.
 */
package com.norvezo.account.agreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.stonestock.ylstock.lygqa.R;
import com.norvezo.account.db.AccountStore;

// Reset password: the registration screen and its checks, then a new password for an existing name.
public class ResetPasswordFragment extends RegisterFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ((Button) rootView.findViewById(R.id.button_i_need_register)).setText(R.string.reset_password_submit);
        return rootView;
    }

    @Override
    public void submitRegistration() {
        // Matches on the name alone, so no old password is needed; false means no row had that
        // name.
        boolean pass = AccountStore.getInstance(activity).updatePassword(userNameInput.getText().toString(),
                passwordInput.getText().toString());
        if (pass) {
            showDialog(R.string.success_reset_password);
        } else {
            // A toast leaves this screen up, so the name can be corrected and submitted again.
            showMessage(activity.getString(R.string.error_reset_user_not_found));
        }
    }
}
