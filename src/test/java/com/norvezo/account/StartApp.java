/*
 * Walks the content view tree depth-first and prints one line per view: class name, id entry name
 * and text. Each level of children is indented two more spaces.
 */
package com.norvezo.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.account.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: Robolectric, the device here, launches the launcher activity; this prints its screen.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views without an id print "-".
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text is quoted when present or when there is no hint; an empty field with a hint
            // prints the hint instead. For example, an empty editText_userName with hint "Name"
            // prints EditText editText_userName hint "Name".
            text = textView.length() > 0 || textView.getHint() == null ? "\"" + textView.getText() + "\""
                    : "hint \"" + textView.getHint() + "\"";
        }
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
