package com.ixvera.hengjiang;

import com.ixvera.hengjiang.base.app.BaseRequestApi;

/**
 * Relative endpoint paths, turned into full URLs with getUrl. URL_UP_FILE
 * has the same value as SettingsRequestApi.URL_FILE_UPLOAD. The two are separate constants, so
 * editing one does not move the other.
 */
public class MineRequestApi extends BaseRequestApi {

    //用户信息
    public final static String URL_USER_INFO = "/app-api/biz/user/index/me";

    //用户修改
    public final static String URL_EDIT_USER_INFO = "/app-api/biz/user/update";

    //订单数量
    public final static String URL_MINE_ORDER_NUM = "/api/m3868/62d20e195cb40";

    //申请代理
    public final static String URL_MINE_REQUEST_DAILI = "/api/m3868/64c75ff473bbc";
    //我的团队 团队收益明细
    public final static String URL_MINE_TEAM_EARNING = "/api/m3868/625a716d9855b";

    //店铺经营信息
    public final static String URL_MINE_SHOP_EARNING = "/api/m3868/64f6fe2f04323";

    //最新消息数量
    public final static String URL_MINE_MESSAGE_NUM = "/api/m3868/62d1071033336";


    //收藏列表
    public final static String URL_MINE_COLLECT_LIST = "/api/m3868/64c0cd3a8ed46";

    //取消收藏
    public final static String URL_CANCEL_COLLECT = "/api/m3868/64c0c99e48da5";

    //邀请码及二维码
    public final static String URL_MINE_INVITE_QR = "/api/m3868/63b7d32aeaaea";

    //规则配置
    public final static String URL_RULE_CONFIG = "/api/m3868/5d63befcb25d9";

    //文件上传
    public final static String URL_UP_FILE = "/api/m3868/62ddf0e4eadde";

    // 平台联系方式
    public final static String URL_MINE_PLATFORM_CONTACT = "/api/m3868/638dae0e417e1";

    //提交信息
    public final static String URL_MINE_JOIN_US_SUBMIT = "/api/m3868/64eee1944fa26";
    //更新信息
    public final static String URL_MINE_JOIN_US_UPDATE = "/api/m3868/64eee23de2c11";
    //详情
    public final static String URL_MINE_JOIN_US_DETAIL = "/api/m3868/64eee293bc836";


    //商户银行卡所在的省市区
    public final static String URL_MERCHANT_BANK_AREA = "/api/m3868/5c78c4772da97";

    //OSS签名
    public final static String URL_OSS  = "/app-api/common/queryOssAutograph";
}
