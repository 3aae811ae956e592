/*
 * Fills the route map with the login group's three activity screens, keyed by path, each tagged
 * with group login.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hengjiang.login.ForgetPasswordActivity;
import com.ixvera.hengjiang.login.LoginActivity;
import com.ixvera.hengjiang.login.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each value pairs the path with its target class, passes null for the parameter-type map, -1
    // as priority and Integer.MIN_VALUE as the extra flags.
    atlas.put("/login/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forget", "login", null, -1, -2147483648));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, -2147483648));
    atlas.put("/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/register", "login", null, -1, -2147483648));
  }
}
