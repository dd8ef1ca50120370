/*
 * A process-wide static; TabsActivity reads it, so sign-in must set it first.
 */
package com.norvezo.account.util;

import com.norvezo.account.model.UserInfo;

// The user signed in now.
public class UserSession {
    public static UserInfo currentUser;
}
