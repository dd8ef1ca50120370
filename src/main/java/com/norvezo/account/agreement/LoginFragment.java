/*
 * Runs the login screen. On creation it fills in the saved user name and password when the
 * remember box is ticked, and it seeds a demo account with sample bill records whenever
 * AccountStore does not accept the demo pair. The login button checks the name, then the password,
 * then the agreement box, and only then asks AccountStore to verify the pair. On success it stores
 * the user on context and UserSession, saves or clears the remembered credentials, opens
 * TabsActivity and finishes the host activity. Register and reset-password clicks are forwarded to
 * actionListener as numeric codes, and a second back press ends the process.
 */
package com.norvezo.account.agreement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.stonestock.ylstock.lygqa.R;
import com.norvezo.account.activity.TabsActivity;
import com.norvezo.account.activity.UserAgreementActivity;
import com.norvezo.account.base.BaseFragment;
import com.norvezo.account.model.BillRecord;
import com.norvezo.account.model.UserInfo;
import com.norvezo.account.db.AccountStore;
import com.norvezo.account.util.PreferenceUtil;
import com.norvezo.account.util.UserSession;
import com.norvezo.account.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    private Button loginButton;
    private TextView registerButton;
    private TextView resetPasswordButton;
    private TextView agreeTextView;
    private EditText userNameInput;
    private EditText passwordInput;
    private ToggleButton passwordToggle;
    private CheckBox rememberCheckBox;
    private CheckBox agreeCheckBox;
    /**
     * Holds the most recently shown progress dialog, and stays null until showProgressDialog first
     * runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Counts back presses in the current window. It is set back to 0 either by the delayed
     * runnable or by the second press itself.
     */
    private int backPressCount = 0;
    /**
     * The null guard makes this a no-op before any dialog was shown. The field is not cleared, so
     * calling it again dismisses the same dialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    private void showProgressDialog() {
        // The dialog is indeterminate (true) and not cancelable (false), so the user cannot close
        // it; only dismissProgressDialog does.
        progressDialog = ProgressDialog.show(activity, activity.getResources().getText(R.string.dialog_message_title), activity.getResources().getText(R.string.dialog_text_wait), true, false);
    }

    /**
     * Shown when the agreement box is unticked. Its message is a literal string rather than a
     * string resource.
     */
    private void showDialog() {
        new AlertDialog.Builder(activity).setTitle(
                activity.getResources().getString(R.string.dialog_error_title))
                .setMessage("请勾选用户协议")
                .setNegativeButton(
                        android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Shown when AccountStore.checkUser rejects the typed name and password pair.
     */
    private void showDialogPwError() {
        new AlertDialog.Builder(activity).setTitle(
                activity.getResources().getString(R.string.dialog_error_title))
                .setMessage(activity.getResources().getString(R.string.error_login_error))
                .setNegativeButton(
                        android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Shown when the name field is empty, which is the first of the three login checks.
     */
    private void showDialogNameEmpty() {
        new AlertDialog.Builder(activity).setTitle(
            activity.getResources().getString(R.string.dialog_error_title))
            .setMessage(activity.getResources().getString(R.string.error_register_user_name_null))
            .setNegativeButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shown when the password field is empty, which is the second login check.
     */
    private void showDialogPwEmpty() {
        new AlertDialog.Builder(activity).setTitle(
            activity.getResources().getString(R.string.dialog_error_title))
            .setMessage(activity.getResources().getString(R.string.error_register_password_null))
            .setNegativeButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);

        loginButton = rootView.findViewById(R.id.button_login);
        registerButton = rootView.findViewById(R.id.button_register);
        resetPasswordButton = rootView.findViewById(R.id.login_button_reset_password);
        userNameInput = rootView.findViewById(R.id.editText_userName);
        passwordInput = rootView.findViewById(R.id.editText_userPassword);
        rememberCheckBox = rootView.findViewById(R.id.cb_rememberpwd);
        agreeTextView = rootView.findViewById(R.id.tv_agree);
        agreeCheckBox = rootView.findViewById(R.id.agree);

        passwordToggle = rootView.findViewById(R.id.loginToggle);
        CheckBox autoLoginCheckBox = rootView.findViewById(R.id.auto_login);


        passwordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the caret to the end so it stays after the last character once the display
                // mode switches.
                passwordInput.setSelection(passwordInput.length());
            }
        });

        rememberCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Persists the box state as soon as it changes, even if no login follows.
                        // onBackPressed can later overwrite it with false.
                        PreferenceUtil.put(activity, "shared_remember_login", isChecked);
                    }
                });

        // The default is true, so with no stored value the box starts ticked. Because the listener
        // above is already attached, setChecked writes the value back whenever it differs from the
        // layout's initial state.
        Boolean isRememberPwd = (Boolean)PreferenceUtil.get(activity, "shared_remember_login", true);
        rememberCheckBox.setChecked(isRememberPwd);
        if (isRememberPwd) {
            String userName = (String) PreferenceUtil.get(activity, "shared_key_accout", "");
            String password = (String) PreferenceUtil.get(activity, "shared_key_pwd", "");

            // Both stored values must be non-empty before the fields are filled. A login without
            // remember stores empty strings, so the fields then stay blank.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                userNameInput.setText(userName);
                passwordInput.setText(password);
            }
        }

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);

        // Keeps the soft keyboard hidden when the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Probes for the demo pair 123/123 through checkUser. If checkUser returns false,
        // insertDemoData runs, and its early return on a failed insertUser stops the sample
        // records from being added again.
        boolean exists = AccountStore.getInstance(activity).checkUser("123", "123");
        if (!exists) {
            insertDemoData();
        }
        agreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens UserAgreementActivity on top; this fragment stays underneath.
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
            }
        });
        return rootView;

    }

    /**
     * Every record belongs to user "123" and gets an empty remark. The money is turned into a
     * string by concatenation, so 94 becomes "94".
     */
    public void addRecord (int money,String date,String account,String category,String type) {
        BillRecord billRecord = new BillRecord();
        billRecord.setUserName("123");
        billRecord.setMoney(""+money);
        billRecord.setDate(date);
        billRecord.setAccount(account);
        billRecord.setCategory(category);
        billRecord.setRemark("");
        billRecord.setType(type);
        AccountStore.getInstance(activity).insertRecord(billRecord);

    }

    // A second back press within 3 seconds exits the app.
    @Override
    public void onBackPressed() {
        // Trace: the first press sets the count to 1, shows a 3000 ms toast and schedules a reset
        // after 3000 ms. A second press before the reset makes the count 2 and exits. If the reset
        // fires first, the next press counts as a first press again.
        backPressCount++;
        if (backPressCount == 1) {
            ToastUtil.show(activity, R.string.exit_again, 3000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            }, 3 * 1000);

        } else if(backPressCount == 2)  {
            backPressCount = 0;
            // If either field is empty at exit, the remember flag is turned off, so the next
            // launch starts with the box unticked.
            if(TextUtils.isEmpty(userNameInput.getText()) || TextUtils.isEmpty(passwordInput.getText())) {
                PreferenceUtil.put(context, "shared_remember_login", false);
            }
            activity.finish();
            // Finishes the activity first, then kills this app's own process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // Creates the demo account 123/123 with sample records for today and yesterday.
    public void insertDemoData() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName("123");
        userInfo.setPassword("123");
        if (!AccountStore.getInstance(activity).insertUser(userInfo)) {
            return;
        }

        // Produces zero-padded year-month-day strings, used as the record date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());
        // Today's sixteen records total 262 income (94+136+16+16) and 228 outcome. The type is the
        // literal "income" or "outcome".
        addRecord(94, today, "支付宝", "股票收入", "income");
        addRecord(10, today, "微信", "交通出行","outcome");
        addRecord(60, today, "微信", "水电煤气", "outcome");
        addRecord(13, today, "支付宝", "其他花费", "outcome");
        addRecord(136, today, "支付宝", "股票收入", "income");
        addRecord(32, today, "微信", "交通出行", "outcome");
        addRecord(6, today, "微信", "水电煤气", "outcome");
        addRecord(1, today, "支付宝", "其他花费", "outcome");
        addRecord(16, today, "支付宝", "股票收入", "income");
        addRecord(12, today, "微信", "交通出行", "outcome");
        addRecord(60, today, "微信", "水电煤气", "outcome");
        addRecord(13, today, "支付宝", "其他花费", "outcome");
        addRecord(16, today, "支付宝", "股票收入", "income");
        addRecord(12, today, "微信", "交通出行", "outcome");
        addRecord(6, today, "微信", "水电煤气", "outcome");
        addRecord(3, today, "支付宝", "其他花费", "outcome");


        // Yesterday is now minus 24*60*60*1000 = 86,400,000 ms, which still fits in an int. Its
        // sixteen records total 2264 income and 400 outcome.
        String yesterday = sdf.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
        addRecord(1223, yesterday, "支付宝", "工资收入", "income");
        addRecord(45, yesterday, "微信", "餐饮开销","outcome");
        addRecord(28, yesterday, "微信", "股票收入", "income");
        addRecord(60, yesterday, "支付宝", "购置衣物", "outcome");
        addRecord(23, yesterday, "支付宝", "工资收入", "income");
        addRecord(45, yesterday, "微信", "餐饮开销", "outcome");
        addRecord(318, yesterday, "微信", "股票收入", "income");
        addRecord(10, yesterday, "支付宝", "购置衣物", "outcome");
        addRecord(13, yesterday, "支付宝", "工资收入", "income");
        addRecord(45, yesterday, "微信", "餐饮开销", "outcome");
        addRecord(318, yesterday, "微信", "股票收入", "income");
        addRecord(140, yesterday, "支付宝", "购置衣物", "outcome");
        addRecord(123, yesterday, "支付宝", "工资收入", "income");
        addRecord(45, yesterday, "微信", "餐饮开销", "outcome");
        addRecord(218, yesterday, "微信", "股票收入", "income");
        addRecord(10, yesterday, "支付宝", "购置衣物", "outcome");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                // The checks run in a fixed order (name, password, agreement box). The first one
                // that fails shows its dialog and returns, so only one error appears per click.
                String userName = userNameInput.getText().toString();
                if (userName.isEmpty()) {
                    showDialogNameEmpty();
                    return;
                }
                String pwd = passwordInput.getText().toString();
                if (pwd.isEmpty()) {
                    showDialogPwEmpty();
                    return;
                }
                if (!agreeCheckBox.isChecked()) {
                    showDialog();
                    return;
                }
                // Shown before the synchronous checkUser call; both result branches dismiss it.
                showProgressDialog();
                boolean pass = AccountStore.getInstance(activity).checkUser(userName, pwd);
                if(pass) {
                    // Loads the stored user with the same pair and hands it to
                    // context.setUserInfo.
                    UserInfo userInfo = AccountStore.getInstance(activity).getUser(userName, pwd);
                    context.setUserInfo(userInfo);

                    // A ticked box saves the current field text. Otherwise empty strings overwrite
                    // any saved values, which makes the prefill in onCreateView skip next time.
                    if (rememberCheckBox.isChecked()) {
                        PreferenceUtil.put(activity, "shared_key_accout", userNameInput.getText().toString());
                        PreferenceUtil.put(activity, "shared_key_pwd", passwordInput.getText().toString());
                    } else {
                        PreferenceUtil.put(activity, "shared_key_accout", "");
                        PreferenceUtil.put(activity, "shared_key_pwd", "");
                    }
                    dismissProgressDialog();
                    // UserSession.currentUser gets a new UserInfo that holds only the typed name
                    // and password. It is a separate object from the one loaded from AccountStore.
                    UserInfo sessionUser = new UserInfo();
                    sessionUser.setUserName(userName);
                    sessionUser.setPassword(pwd);
                    UserSession.currentUser = sessionUser;
                    startActivity(new Intent(activity, TabsActivity.class));
                    // Finishing the host activity takes the login screen off the back stack once
                    // the tabs open.
                    activity.finish();
                } else {
                    dismissProgressDialog();
                    showDialogPwError();
                }
                break;
            case R.id.button_register:
                // Both clicks only pass a numeric code with null data; actionListener decides what
                // happens next.
                actionListener.onAction(2441,null);
                break;
            case R.id.login_button_reset_password:
                actionListener.onAction(2442,null);
                break;
        }
    }


}
