/*
 * Keeps the signed-in user's profile and token in one lazily created shared instance, with most
 * values saved in SPUtils preferences under fixed keys. The constructor reloads the saved
 * UserInfo; setUserInfo fills in missing fields before updateUserInfo stores it. logout clears
 * storage first and only then blanks the in-memory token and user. Search history is one
 * underscore-joined string per user, newest first. The current city and app config live only in
 * memory, and getAppStatus fills the config from an async request.
 */
package com.ixvera.hengjiang.base.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.app.BaseApplication;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.bean.AppStatusData;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

import java.util.ArrayList;
import java.util.List;

public class AccountManger {
    /**
     * Created on first use by getInstance.
     */
    private static AccountManger instance;
    /**
     * Preference keys under which the user object and token are saved and removed.
     */
    private static String SP_USER_INFO = "gst_user_info";
    private static String SP_USER_TOKEN = "gst_user_token";
    private static String SP_USER_PHONE = "gst_phone";
    private static String SP_FIRST_LOAD_VIDEO = "gst_FirstLoadVideo";
    /**
     * Null after logout or when nothing was saved; isLogin and checkLogin treat null as logged
     * out.
     */
    private UserInfo mUserInfo;
    /**
     * In-memory copy of the token; getUserToken reloads it from storage whenever it is empty.
     */
    private String mToken;
    private String mCurrentCity;//当前选中的城市
    //定位相关
    private double mLat;
    private double mLng;
    private boolean isOpen;

    /**
     * Stays null until getAppStatus gets a reply with a non-null payload.
     */
    private AppStatusData mConfig;//app的配置资料

    public AccountManger() {
        // Reads the stored user so the login state carries over from earlier sessions.
        getSpUserInfo();
    }

    public static AccountManger getInstance() {
        // Double-checked locking makes sure only one instance is built, even if the first calls
        // race.
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    /**
     * 设置用户信息
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // userInfo must not be null, because its fields are read here before updateUserInfo's null
        // check. A reply that has only nickname filled gets it copied into nickName.
        if (StringUtils.isEmpty(userInfo.nickName)) {
            userInfo.nickName = userInfo.nickname;
        }
        //如果请求回来的数据没有usersig 和userid为空,就从内存中取出赋值给他
        if (StringUtils.isEmpty(userInfo.userSig)) {
            // If nothing is stored, getUserInfo returns an empty UserInfo, so this copies whatever
            // sig that empty object holds.
            userInfo.userSig = getUserInfo().userSig;
        }
        if (StringUtils.isEmpty(userInfo.userId)) {
            userInfo.userId = userInfo.id;
        }
        if (StringUtils.isEmpty(userInfo.mobile)) {
            // getPhone falls back to the logged-in user's mobile when no phone is stored.
            userInfo.mobile = getPhone();
        }
        updateUserInfo(userInfo);
    }

    public void getSpUserInfo() {
        // May set mUserInfo to whatever readObject returns when nothing is saved, which the null
        // checks elsewhere handle.
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, SP_USER_INFO, UserInfo.class);
    }

    // 保存搜索历史记录
    public void saveHistoryData(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String historyData = getInstance().getHistoryData();
        // Trace: stored "b_a" and keyword "a" give [b, a], then [b], then [a, b], which is saved
        // as "a_b". An empty stored string splits into one empty piece, which the loop skips. A
        // keyword containing "_" comes back as separate entries.
        String[] split = historyData.split("_");
        List<String> data = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                data.add(split[i]);
            }
        }

        //如果存在去除
        if (data.size() > 0 && data.contains(keyword)) {
            data.remove(keyword);
        }
        //该元素添加到第0个位置
        data.add(0, keyword);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i != 0) {
                stringBuilder.append("_");
            }
            stringBuilder.append(data.get(i));
        }
        SPUtils.getInstance().put(BaseApplication.mContext, getHistoryKey(), stringBuilder.toString());
    }

    /**
     * Scopes history by user. With userId 42 the key is "42_history_data"; with no id it is
     * "history_data".
     */
    private String getHistoryKey() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(getUserId())) {
            stringBuilder.append(getUserId());
            stringBuilder.append("_");
        }
        stringBuilder.append("history_data");
        return stringBuilder.toString();
    }

    /**
     * Removes only the current user's history, since the key depends on getUserId.
     */
    public void clearHistoryData() {
        SPUtils.getInstance().remove(BaseApplication.mContext, getHistoryKey());
    }

    // 获取搜索历史记录
    public String getHistoryData() {
        String data = SPUtils.getInstance().readObject(BaseApplication.mContext, getHistoryKey(), String.class);
        if (TextUtils.isEmpty(data)) {
            data = "";
        }
        return data;
    }

    /**
     * 获取已经登录的 userinfo
     *
     * @return not null
     */
    public UserInfo getUserInfo() {
        // Never returns null, because an empty UserInfo replaces a missing one.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }


        return mUserInfo;
    }

    public String getUserToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = (String) SPUtils.getInstance().get(BaseApplication.mContext, SP_USER_TOKEN, "");
        }
        return mToken;
    }

    public void setUserToken(String userToken) {
        mToken = userToken;
        SPUtils.getInstance().put(BaseApplication.mContext, SP_USER_TOKEN, userToken);
    }

    public String getlat() {
        // The value is stored as a string. A missing or empty value reads as "0.0".
        String lat = (String) SPUtils.getInstance().get(BaseApplication.mContext, "latitude", "0.0");
        if (StringUtils.isEmpty(lat)) {
            lat = "0.0";
        }
        return lat;
    }

    public void setLat(String lat) {
        SPUtils.getInstance().put(BaseApplication.mContext, "latitude", lat);
    }

    public String getLon() {
        String lon = (String) SPUtils.getInstance().get(BaseApplication.mContext, "longitude", "0.0");
        if (StringUtils.isEmpty(lon)) {
            lon = "0.0";
        }
        return lon;
    }

    public void setLon(String lon) {
        SPUtils.getInstance().put(BaseApplication.mContext, "longitude", lon);
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put(BaseApplication.mContext, SP_USER_PHONE, phone);
    }

    public String getPhone() {
        // The stored phone wins. Otherwise the logged-in user's mobile is used, and when logged
        // out the stored value is returned as it is.
        String phone = (String) SPUtils.getInstance().get(BaseApplication.mContext, SP_USER_PHONE, "");
        if (TextUtils.isEmpty(phone)) {
            if (isLogin()) {
                phone = getUserInfo().mobile;
            }
        }
        return phone;
    }

    public String getUserId() {
        // Only creates an empty user; unlike getUserName, it does not reload from storage.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.userId;
    }

    public void setUserId(String userId) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        // Changes memory only; the value is not saved until a later updateUserInfo.
        mUserInfo.userId = userId;
    }

    public String getUserName() {
        if (mUserInfo == null) {
            // Reloads from storage before falling back to an empty user.
            getSpUserInfo();
        }

        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.nickName;
    }

    public void setUserName(String userName) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        // Changes memory only, like setUserId.
        mUserInfo.nickName = userName;
    }

    /**
     * 更新用户信息
     *
     * @param newUserInfo 用户信息
     */
    private void updateUserInfo(UserInfo newUserInfo) {

        if (newUserInfo == null) {
            return;
        }

        // Saved to storage before memory is updated, so a restart reloads this same object.
        SPUtils.getInstance().saveObject(BaseApplication.mContext, SP_USER_INFO, newUserInfo);
        mUserInfo = newUserInfo;
    }

    /**
     * 检查登录状态，未登录时跳转到登录
     *
     * @return
     */
    public boolean checkLogin() {
        // Needs both a user object and a token; otherwise it opens the login route and returns
        // false.
        if (mUserInfo == null || TextUtils.isEmpty(getUserToken())) {
            ARouter.getInstance().build(RoutePathCommon.ACTIVITY_LOGIN).navigation();
            return false;
        }

        return true;
    }

    public boolean checkLogin(Context context) {
        // This call makes mUserInfo non-null, so only the token decides the result here.
        getUserInfo();
        if (mUserInfo == null || TextUtils.isEmpty(getUserToken())) {
            ARouter.getInstance().build(RoutePathCommon.ACTIVITY_LOGIN).navigation();
            return false;
        }

        return true;
    }

    /**
     * 当前是否登录成功
     *
     * @return
     */
    public boolean isLogin() {
        if (mUserInfo == null) {
            return false;
        }
        // Uses userId, not the token, so isLogin can be true while checkLogin fails on an empty
        // token.
        return !TextUtils.isEmpty(mUserInfo.userId);
    }

    public void clearUserInfo() {
        // Clears storage only; the in-memory user and token are reset by logout.
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_INFO);
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_TOKEN);
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_TOKEN);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Storage is cleared before mToken is blanked. Otherwise getUserToken would reload the old
        // token from storage.
        clearUserInfo();
        logoutTim();
        mToken = "";
        mUserInfo = null;
    }

    public void setCurrentCity(String currentCity) {
        // Kept in memory only, so it is null again in a new process until set.
        mCurrentCity = currentCity;
    }

    public String getCurrentCity() {
        return mCurrentCity;
    }

    public AppStatusData getSettingConfig() {
        return mConfig;
    }

    /**
     * 获取app基本配置
     *
     * @param activity
     */
    public void getAppStatus(final Activity activity) {
        // Asynchronous: mConfig changes only when the success callback gets a non-null payload.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/m3868/638dae0e417e1"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<AppStatusData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AppStatusData> data) {
                        if (data != null) {
                            if (data != null && data.data != null) {
                                mConfig = data.data;
                            }
                        }
                    }

                    // Failures are ignored, so mConfig keeps its previous value, possibly null.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    public void logoutTim() {

    }

    public void loginTim() {

    }
}
