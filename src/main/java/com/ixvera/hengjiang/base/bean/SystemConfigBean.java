/*
 * Serializable holder of configuration values, each kept as a public string: image addresses, a
 * video duration limit, a website and default words for search and comments. Numbers such as the
 * duration stay text, so callers must parse them.
 */
package com.ixvera.hengjiang.base.bean;

import java.io.Serializable;

public class SystemConfigBean implements Serializable {

    /**
     * 视频限制
     */
    public String limit_video_duration;
    /**
     * 公司官网
     */
    public String official_word;
    /**
     * 经营许可图片
     */
    public String operation_letter_img;
    /**
     * 营业执照
     */
    public String business_license_img;
    /**
     * 身份证正面
     */
    public String id_card_font_img;
    /**
     * 身份证背面
     */
    public String id_card_black_img;
    /**
     * 首页默认搜索词
     */
    public String index_default_word;
    /**
     * 评论默认内容
     */
    public String comment_default_word;
    /**
     * 订单渠道搜索词
     */
    public String source_default_word;
}
