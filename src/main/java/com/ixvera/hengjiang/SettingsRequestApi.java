/*
 * Holds relative endpoint paths for the settings, account, feedback, help and update screens as
 * static string constants with no logic. Each value is only a path, the same form as the literal
 * that WelComeGuidActivity passes to BaseRequestApi.getUrl to build a full URL. Paths come in two
 * shapes: readable "/app-api/..." routes and opaque "/api/m3868/..." codes.
 */
package com.ixvera.hengjiang;

import com.ixvera.hengjiang.base.app.BaseRequestApi;

/**
 * Several constants share one value: URL_MODIFY_PWD and URL_MODIFY_PWD_PAY, URL_CONTACT_US and
 * URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS, and URL_FILE_UPLOAD with MineRequestApi.URL_UP_FILE. Each is
 * its own constant, so changing one path leaves its twin pointing at the old route. Check every
 * sharer before editing. Nothing here is instance state, so the class is only read through its
 * static fields.
 */
public class SettingsRequestApi extends BaseRequestApi {

    //封禁管理列表
    public static final String URL_BLACK_USER_LIST = "/api/m3868/644104445599e";

    //取消店铺黑名单
    public static final String URL_BLACK_USER_REMOVE = "/api/m3868/643e3c209d344";


    //菜品/店铺排序
    public static final String URL_SORT_GOODS = "/api/m3868/5db113922d297";

    //联系我们
    public static final String URL_CONTACT_US = "/api/m3868/60e02e247b18e";
    //按配置分组和名称查询配置
    public static final String URL_AGREEMENT_REGISTER  = "/app-api/config/config/queryByConfigGroupAndConfigName";
    //检索短信配置接口是否开启，然后是否发送短信
    public static final String URL_CHECK  = "/app-api/check-note";
    //发送短信接口
    public static final String URL_CODE  = "/app-api/send-zr-note";
    //意见反馈
    public static final String URL_FEEDBACK_TO  = "/app-api/user/user-feedback/add";
    //意见反馈类型
    public static final String URL_FEEDBACK_TYPE  = "/app-api/config/config/queryByConfigGroup";
    //意见反馈记录
    public static final String URL_FEEDBACK_RECORD  = "/app-api/user/user-feedback/page";

    //文件上传
    public static final String URL_FILE_UPLOAD = "/api/m3868/62ddf0e4eadde";

    //更换绑定
    public static final String URL_MODIFY_PHONE = "/app-api/mobile-change-bind";

    //修改密码
    public static final String URL_MODIFY_PWD = "/api/m3868/5f69dfd20a8c5";

    //修改支付密码
    public static final String URL_MODIFY_PWD_PAY = "/api/m3868/5f69dfd20a8c5";

    //设置支付密码
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/m3868/5f69e0271835d";
    //检查更新
    public static final String URL_CHECK_UPDATE = "/app-api/biz/app-version/queryLastVersion";

    //OSS上传文件
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/m3868/60e02e247b18e";


    //注销账号提交认证图片等
    public static final String URL_ACCOUNT_SUBMIT = "/api/m3868/60fa2181a3e84";
    //注销账号提交
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/app-api/user/user-cancel/add";

    // 举报类型
    public static final String URL_REPORT_TYPE = "/api/m3868/5f69f1f763654";

    // 举报提交
    public static final String URL_REPOTR_TO = "/api/m3868/6177ca8142d1c";

    // 协议
    public static final String URL_AGREEMENT = "/api/m3868/61035c65a39a3";

    // 忘记密码
    public static final String URL_FORGET_PWD = "/api/m3868/5caeeba9866aa";

    // 修改密码
    public static final String URL_CHANGE_PASSWORD = "/api/m3868/5da9ab4c4c7af";

    // 关于我们
    public static final String URL_ABOUT_US = "/api/m3868/60d9aaf19f356";

    //帮助列表
    public static final String URL_HELPER_LIST = "/app-api/help/help/page";

    //帮助详情
    public static final String URL_HELPER_DETAIL = "/api/m3868/62b91a70a697e";

    //注销原因
    public static final String URL_AGREEMENT_REASON = "/api/m3868/62c3aab0de472";

    //配置
    public static final String URL_SETTING_CONFIG= "/api/m3868/644a44ac7e26d";
}
