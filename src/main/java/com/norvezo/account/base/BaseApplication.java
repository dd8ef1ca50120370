/*
 * Application subclass holding one UserInfo; it can be set, but this class offers no getter.
 */
package com.norvezo.account.base;

import android.app.Application;

import com.norvezo.account.model.UserInfo;

public class BaseApplication extends Application {
    private UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
