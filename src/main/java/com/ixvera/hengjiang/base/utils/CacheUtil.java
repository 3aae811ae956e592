/*
 * Reads and writes a saved user status in a private SharedPreferences file, returning -1 when none
 * has been saved.
 */
package com.ixvera.hengjiang.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.hengjiang.base.app.BaseApplication;

public class CacheUtil {

    private static final String PRENAME = "WillSpend_Merchants";

    /**
     * Field initializers run at construction, so creating an instance before
     * BaseApplication.mContext is set fails on a null context.
     */
    private Context mContext = BaseApplication.mContext;

    private SharedPreferences userInfoPref = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);

    private SharedPreferences.Editor editor = userInfoPref.edit();

    public int getUserStatus() {
        int userStaus = userInfoPref.getInt("UserStatus", -1);

        if (userStaus == -1) {
            return -1;
        } else {
            return userStaus;
        }
    }

    public void saveUserStatus(int status) {
        editor.putInt("UserStatus", status);
        editor.commit();
    }


}
