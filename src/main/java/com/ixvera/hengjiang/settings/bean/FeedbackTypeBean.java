package com.ixvera.hengjiang.settings.bean;

import com.ixvera.hengjiang.base.bean.SelectBean;

/**
 * One feedback type. The list shows name, or title when name is empty; the selection state comes
 * from SelectBean.
 */
public class FeedbackTypeBean extends SelectBean {
    public String id;
    public String name;
    public String title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
