/*
 * Robolectric tests that drive the sign-in, registration and reset screens through their views.
 * They check the database, preferences, toasts, dialogs and started activities. Helpers find views
 * by id, type text and click, then idle the main looper so that posted work has run before
 * asserting. Each test starts LoginActivity afresh; because each test gets a new application,
 * AccountStore.getInstance builds a new helper, and the demo account is expected to exist right
 * after start.
 */
package com.norvezo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvezo.account.activity.LoginActivity;
import com.norvezo.account.activity.TabsActivity;
import com.norvezo.account.activity.UserAgreementActivity;
import com.norvezo.account.agreement.LoginFragment;
import com.norvezo.account.agreement.RegisterFragment;
import com.norvezo.account.agreement.ResetPasswordFragment;
import com.norvezo.account.db.AccountStore;
import com.norvezo.account.model.BillRecord;
import com.stonestock.ylstock.lygqa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() runs create, start and resume, so the first fragment is attached and its views can
     * be found by id.
     */
    private static Activity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Fragment commits and dialogs are posted, so the main looper is idled to run them before
        // the caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Ticks the agreement box but leaves the remember-password box as it is.
     */
    private static void signIn(Activity activity, String userName, String password) {
        type(activity, R.id.editText_userName, userName);
        type(activity, R.id.editText_userPassword, password);
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        click(activity, R.id.button_login);
    }

    private static String dialogMessage() {
        // Reads the newest dialog. Earlier dialogs are never dismissed, so each assertion depends
        // on a new dialog having been shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void pressDialogOk() {
        // These dialogs confirm with their negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object shownFragment(Activity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * A successful sign-in starts TabsActivity and finishes the sign-in activity.
     */
    private static void assertOpensTabs(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The first start seeds user 123 with password 123 and 32 records; 16 of them are dated today
     * in yyyy-MM-dd form.
     */
    @Test
    public void startShowsSignInAndMakesTheDemoAccount() {
        Activity activity = start();
        assertTrue(shownFragment(activity) instanceof LoginFragment);
        AccountStore store = AccountStore.getInstance(activity);
        assertTrue(store.checkUser("123", "123"));
        List<BillRecord> records = store.getRecords("123");
        assertEquals(32, records.size());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(16, records.stream().filter(record -> today.equals(record.getDate())).count());
    }

    @Test
    public void signInWithKnownAccountOpensTabs() {
        Activity activity = start();
        signIn(activity, "123", "123");
        assertOpensTabs(activity);
    }

    /**
     * The failures surface in this order: empty name, empty password, unticked agreement, then
     * wrong password. None of them starts another screen or finishes the activity.
     */
    @Test
    public void signInChecksEachGiveTheirDialog() {
        Activity activity = start();
        signIn(activity, "", "123");
        assertEquals(activity.getString(R.string.error_register_user_name_null), dialogMessage());
        signIn(activity, "123", "");
        assertEquals(activity.getString(R.string.error_register_password_null), dialogMessage());
        // Only the password is refilled; the name is still 123 from the previous call.
        type(activity, R.id.editText_userPassword, "123");
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(false);
        click(activity, R.id.button_login);
        // This message is compared as a literal rather than a resource string.
        assertEquals("请勾选用户协议", dialogMessage());
        signIn(activity, "123", "124");
        assertEquals(activity.getString(R.string.error_login_error), dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rememberedPasswordFillsTheNextStartUnlessTurnedOff() {
        // With the remember box left as the screen sets it, a successful sign-in makes the next
        // start prefill both fields.
        signIn(start(), "123", "123");
        Activity second = start();
        assertEquals("123", text(second, R.id.editText_userName));
        assertEquals("123", text(second, R.id.editText_userPassword));
        ((CheckBox) second.findViewById(R.id.cb_rememberpwd)).setChecked(false);
        // Signing in with the box cleared leaves both fields empty on the next start and keeps the
        // box cleared.
        signIn(second, "123", "123");
        Activity third = start();
        assertFalse(((CheckBox) third.findViewById(R.id.cb_rememberpwd)).isChecked());
        assertEquals("", text(third, R.id.editText_userName));
        assertEquals("", text(third, R.id.editText_userPassword));
    }

    @Test
    public void togglesShowAndHideThePasswords() {
        Activity activity = start();
        assertToggles(activity, R.id.loginToggle, R.id.editText_userPassword);
        // The registration screen has two toggles, one for each password field.
        click(activity, R.id.button_register);
        assertToggles(activity, R.id.register_toggle_one, R.id.editText_register_userPassword);
        assertToggles(activity, R.id.register_toggle_two, R.id.editText_register_userPassword_again);
    }

    /**
     * The first click reveals the password and the second masks it again, so each field must start
     * masked.
     */
    private static void assertToggles(Activity activity, int toggle, int field) {
        EditText password = activity.findViewById(field);
        click(activity, toggle);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Clicking the agreement text must start UserAgreementActivity. That activity is then built
     * from the same intent, and its only content child is read.
     */
    @Test
    public void agreementTextOpensTheAgreement() {
        Activity activity = start();
        click(activity, R.id.tv_agree);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        TextView shown = (TextView) ((android.view.ViewGroup) agreement.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(agreement.getString(R.string.user_agreement), shown.getText().toString());
    }

    /**
     * Both the top back button and the back key leave registration for sign-in; the back key goes
     * through LoginActivity.onBackPressed to the fragment on screen.
     */
    @Test
    public void registrationOpensAndReturnsByBackTextAndBackKey() {
        Activity activity = start();
        click(activity, R.id.button_register);
        assertTrue(shownFragment(activity) instanceof RegisterFragment);
        click(activity, R.id.rl_top_btn_back);
        assertTrue(shownFragment(activity) instanceof LoginFragment);
        click(activity, R.id.button_register);
        activity.onBackPressed();
        // Idled here because onBackPressed is called directly rather than through the click
        // helper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof LoginFragment);
    }

    /**
     * A new account works at once: the success dialog's button returns to sign-in, and the same
     * credentials open TabsActivity.
     */
    @Test
    public void registeredAccountCanSignIn() {
        Activity activity = start();
        click(activity, R.id.button_register);
        submitForm(activity, "alice", "secret1", "secret1");
        assertEquals(activity.getString(R.string.success_register_success), dialogMessage());
        pressDialogOk();
        assertTrue(shownFragment(activity) instanceof LoginFragment);
        signIn(activity, "alice", "secret1");
        assertOpensTabs(activity);
    }

    /**
     * From the messages, the checks run in this order: empty name, empty password, length, empty
     * repeat, then mismatch. For example, 12345 with an empty repeat fails on length first. Five
     * characters are rejected and seven are accepted.
     */
    @Test
    public void registrationChecksEachGiveTheirMessage() {
        Activity activity = start();
        click(activity, R.id.button_register);
        assertRegisterMessage(activity, "", "secret1", "secret1", R.string.error_register_user_name_null);
        assertRegisterMessage(activity, "bob", "12345", "", R.string.error_password_length_short);
        assertRegisterMessage(activity, "bob", "secret1", "", R.string.error_registerRe_password_null);
        assertRegisterMessage(activity, "bob", "secret1", "secret2", R.string.error_register_password_not_equals);
        assertRegisterMessage(activity, "bob", "", "", R.string.error_register_password_null);
        assertRegisterMessage(activity, "bob", "12345", "12345", R.string.error_password_length_short);
        // A taken name fails with a literal toast and leaves registration on screen.
        submitForm(activity, "123", "secret1", "secret1");
        assertEquals("注册失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(activity) instanceof RegisterFragment);
    }

    private static void submitForm(Activity activity, String name, String password, String again) {
        type(activity, R.id.editText_register_username, name);
        type(activity, R.id.editText_register_userPassword, password);
        type(activity, R.id.editText_register_userPassword_again, again);
        click(activity, R.id.button_i_need_register);
    }

    /**
     * Registration errors are read from the latest toast, not from a dialog.
     */
    private static void assertRegisterMessage(Activity activity, String name, String password, String again, int message) {
        submitForm(activity, name, password, again);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first back press shows exit_again. After the three-second idle, a press only shows it
     * again, and a press right after that finishes the activity and kills the process.
     */
    @Test
    public void secondBackPressWithinThreeSecondsLeaves() {
        Activity activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_again), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * TabsActivity is built from the intent that sign-in started, and it relies on sign-in having
     * set UserSession. Row 0 is the earliest-stored of today's records, because same-date ties
     * keep insertion order; it shows the date, the income label, 94, the account and the category.
     */
    @Test
    public void mainScreenListsTheSignedInUsersRecords() {
        Activity activity = start();
        signIn(activity, "123", "123");
        Activity tabs = Robolectric.buildActivity(TabsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView records = (ListView) ((android.view.ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(32, records.getAdapter().getCount());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + "  收入  94  支付宝  股票收入", records.getAdapter().getItem(0));
    }

    /**
     * An unknown name gives a toast and stays on screen. Changing only the name to 123, with
     * 654321 still typed twice, resets that account's password. Afterwards only the new password
     * signs in, and another start still leaves 32 records.
     */
    @Test
    public void resetPasswordLetsOnlyTheNewPasswordSignIn() {
        Activity activity = start();
        click(activity, R.id.login_button_reset_password);
        assertTrue(shownFragment(activity) instanceof ResetPasswordFragment);
        submitForm(activity, "nobody", "654321", "654321");
        assertEquals(activity.getString(R.string.error_reset_user_not_found), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editText_register_username, "123");
        click(activity, R.id.button_i_need_register);
        assertEquals(activity.getString(R.string.success_reset_password), dialogMessage());
        pressDialogOk();
        assertTrue(shownFragment(activity) instanceof LoginFragment);
        signIn(activity, "123", "123");
        assertEquals(activity.getString(R.string.error_login_error), dialogMessage());
        signIn(activity, "123", "654321");
        assertOpensTabs(activity);
        start();
        assertEquals(32, AccountStore.getInstance(activity).getRecords("123").size());
    }
}
