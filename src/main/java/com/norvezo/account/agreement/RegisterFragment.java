/*
 * Runs the registration screen: it collects a user name and a password typed twice, validates
 * them, and inserts a new UserInfo through AccountStore. A submit click runs validateInput, which
 * calls submitRegistration only when every check passes. Success shows a dialog whose OK button
 * sends code 2440 to actionListener, the same code the back button and the system back press send;
 * failures are reported through showMessage.
 */
package com.norvezo.account.agreement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.stonestock.ylstock.lygqa.R;
import com.norvezo.account.base.BaseFragment;
import com.norvezo.account.model.UserInfo;
import com.norvezo.account.db.AccountStore;

public class RegisterFragment extends BaseFragment implements View.OnClickListener{
    private Button submitButton;
    protected EditText userNameInput;
    protected EditText passwordInput;
    private EditText confirmPasswordInput;
    private TextView backButton;
    /**
     * Set by submitRegistration to the last submitted name.
     */
    private String userName;
    private ToggleButton passwordToggle;
    private ToggleButton confirmPasswordToggle;

    /**
     * When the passwords differ, a short password is reported first, then an empty confirmation,
     * then the mismatch. Example: "abcdef" with an empty confirmation gives the empty-confirmation
     * message, while "abc"/"abc" match and reach the length check. When both are empty they match,
     * so the empty-password message comes before the length check.
     */
    private void validateInput() {
        if (userNameInput.getText().toString().isEmpty()) {
            showMessage(this.activity.getString(R.string.error_register_user_name_null));
        } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            if(passwordInput.getText().toString().length() < 6) {
                showMessage(this.activity.getString(R.string.error_password_length_short));
            } else if(confirmPasswordInput.getText().toString().isEmpty()) {
                showMessage(this.activity.getString(R.string.error_registerRe_password_null));
            } else {
                showMessage(this.activity.getString(R.string.error_register_password_not_equals));
            }
        } else if (passwordInput.getText().toString().isEmpty()) {
            showMessage(this.activity.getString(R.string.error_register_password_null));
        } else if (passwordInput.getText().toString().length() < 6) {
            showMessage(this.activity.getString(R.string.error_password_length_short));
        } else {
            submitRegistration();
        }
    }

    /**
     * Only the OK button forwards code 2440. A dialog closed another way skips that call.
     */
    protected void showDialog(int messageId) {
        new AlertDialog
        .Builder(activity)
        .setTitle(activity.getResources().getString(R.string.dialog_message_title))
        .setMessage(activity.getResources().getString(messageId))
        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismisses first, then hands the code to actionListener.
                actionListener.onAction(2440,null);
            }
        }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);

        submitButton = rootView.findViewById(R.id.button_i_need_register);
        userNameInput = rootView.findViewById(R.id.editText_register_username);
        passwordInput = rootView.findViewById(R.id.editText_register_userPassword);
        confirmPasswordInput = rootView.findViewById(R.id.editText_register_userPassword_again);
        backButton = rootView.findViewById(R.id.rl_top_btn_back);

        passwordToggle = rootView.findViewById(R.id.register_toggle_one);
        confirmPasswordToggle = rootView.findViewById(R.id.register_toggle_two);

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        passwordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the caret to the end after the mask changes.
                passwordInput.setSelection(passwordInput.length());
            }
        });

        confirmPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Does the same for the confirmation field, which has its own toggle.
                confirmPasswordInput.setSelection(confirmPasswordInput.length());
            }
        });


        return rootView;
    }

    @Override
    public void onBackPressed() {
        // Sends the same code as the on-screen back button.
        actionListener.onAction(2440,null);
    }

    public void submitRegistration() {
        String password = passwordInput.getText().toString();
        // Reads the password and name as typed, without trimming; validateInput has already
        // checked them.
        userName = userNameInput.getText().toString();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(userName);
        userInfo.setPassword(password);

        // On a false result a literal failure message is shown. The input fields are left
        // unchanged on both paths.
        boolean pass = AccountStore.getInstance(activity).insertUser(userInfo);
        if(pass) {
            showDialog(R.string.success_register_success);
        } else {
            showMessage("注册失败,请重试");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_i_need_register:
                // Registration runs only through validateInput, never directly from the click.
                validateInput();
                break;
            case R.id.rl_top_btn_back:
                actionListener.onAction(2440,null);
                break;
        }
    }

}
