package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app's route groups: maps each group name to its ARouter$$Group class.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("settings", ARouter$$Group$$settings.class);
  }
}
