/*
 * Common base for the screens LoginActivity hosts. onAttach caches the host activity, the
 * application, and the host as OnActionListener, so subclasses can show toasts, reach the
 * application and request screen switches.
 */
package com.norvezo.account.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected BaseApplication context;
    protected OnActionListener actionListener;

    // Implemented by the hosting activity, which switches screens on the action ids.
    public interface OnActionListener {
        void onAction(int action, Object data);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // These casts require a host that implements OnActionListener inside a BaseApplication;
        // otherwise attaching throws ClassCastException.
        activity = (Activity) ctx;
        context = (BaseApplication) activity.getApplication();
        actionListener = (OnActionListener) activity;
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // Called by the hosting activity on the back key.
    public abstract void onBackPressed();
}
