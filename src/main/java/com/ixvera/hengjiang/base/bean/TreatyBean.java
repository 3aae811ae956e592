package com.ixvera.hengjiang.base.bean;

/**
 * A page title (name) and its content, which is a link or HTML. The fields are those of the
 * settings TreatyBean; this one adds the accessors its callers use.
 */
public class TreatyBean extends com.ixvera.hengjiang.settings.bean.TreatyBean {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
