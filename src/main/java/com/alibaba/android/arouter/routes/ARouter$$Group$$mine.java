/*
 * Puts the mine group's two routes, a fragment and an activity, into the map given to loadInto,
 * keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hengjiang.mine.MineFragment;
import com.ixvera.hengjiang.mine.PersonalActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/mine", "mine", null, -1, -2147483648));
    // Same null, -1 and Integer.MIN_VALUE trailing values as the fragment entry above.
    atlas.put("/mine/person_detail", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/mine/person_detail", "mine", null, -1, -2147483648));
  }
}
