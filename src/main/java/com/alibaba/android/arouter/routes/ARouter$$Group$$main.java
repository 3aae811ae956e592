/*
 * Adds the main group's two routes to the map passed to loadInto: one fragment and one activity,
 * both keyed by their own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hengjiang.MainActivity;
import com.ixvera.hengjiang.fragment.DemoFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Typed FRAGMENT, unlike the activity route below it.
    atlas.put("/main/demo", RouteMeta.build(RouteType.FRAGMENT, DemoFragment.class, "/main/demo", "main", null, -1, -2147483648));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, -2147483648));
  }
}
