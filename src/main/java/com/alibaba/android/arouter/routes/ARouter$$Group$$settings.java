/*
 * Fills the map passed to loadInto with eleven activity routes in group settings. Each call keys
 * the map by path and stores a RouteMeta with the target class, a path and the group, so a later
 * put with an equal key would replace the earlier entry; the keys here are all distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hengjiang.settings.AboutUsActivity;
import com.ixvera.hengjiang.settings.AccountSafeActivity;
import com.ixvera.hengjiang.settings.ChangePasswordActivity;
import com.ixvera.hengjiang.settings.FeedBackActivity;
import com.ixvera.hengjiang.settings.FeedbackRecordActicity;
import com.ixvera.hengjiang.settings.ModifyPasswordActivity;
import com.ixvera.hengjiang.settings.ModifyPayPwdActivity;
import com.ixvera.hengjiang.settings.ModifyPhoneActivity;
import com.ixvera.hengjiang.settings.ModifyPwdActivity;
import com.ixvera.hengjiang.settings.OldPasswordActivity;
import com.ixvera.hengjiang.settings.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Trailing arguments are null for the parameter-type map, -1 for priority and
    // Integer.MIN_VALUE (-2147483648) for extras, repeated unchanged on every line below.
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, -2147483648));
    atlas.put("/settings/activity_modify_pwd_pay", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/settings/activity_modify_pwd_pay", "settings", null, -1, -2147483648));
    atlas.put("/settings/change_password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/change_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feed_back", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, -2147483648));
    // The key keeps the capital P of modifyPhone while the path stored inside the RouteMeta is all
    // lower case, so the two strings differ.
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, -2147483648));
    // Same case split as above: key modifyPwd, stored path modifypwd.
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, -2147483648));
    // A separate class from ChangePasswordActivity and ModifyPwdActivity, each with its own path.
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, -2147483648));
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, -2147483648));
  }
}
