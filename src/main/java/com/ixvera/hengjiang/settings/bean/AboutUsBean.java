package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

/**
 * Reply of the about-us request; data holds the logo URL and the description.
 */
public class AboutUsBean implements Serializable {
    public AboutUsData data;

    public static class AboutUsData implements Serializable {
        public String logo;
        public String content;

        public String getLogo() {
            return logo;
        }

        public String getContent() {
            return content;
        }
    }
}
