/*
 * Collects ARouter route paths as string constants so that navigation calls and route declarations
 * share one spelling. Fragment routes come first, then activity routes. Each value has the form
 * /group/name, and ARouter takes the first segment as the group by default. A path is matched by
 * exact string, so a constant and the route it targets must stay equal character for character.
 * Several entries share a Chinese label yet point to different paths, such as the fragment and
 * activity forms of the cart and the message center, so the constant name, not the label, selects
 * the screen.
 */
package com.ixvera.hengjiang.base;

/**
 * Holds only public static final Strings, which callers pass to ARouter.build, as routeActivity in
 * BaseStateFragment does. As compile-time constants they are inlined into calling code, so
 * changing a value needs a rebuild of every module that uses it. Groups used here include home,
 * mall, message, live, class, shop, mine, main, login, settings, member, course, address, order,
 * map, search, integral and wallet.
 */
public class RoutePathCommon {


    //--------------------------------Fragment----------------------------------------------------
    /**
     * 首页
     */
    public static final String FRAGMENT_HOME = "/home/home";
    /**
     * 商城
     */
    public static final String FRAGMENT_MALL = "/mall/mall";

    /**
     * 购物车
     */
    public static final String FRAGMENT_CAR = "/mall/fragment_car";

    /**
     * 消息中心
     */
    public static final String FRAGMENT_MESSAGE_CENTER = "/message/fragment_message_center";

    /**
     * 消息
     */
    public static final String FRAGMENT_MESSAGE = "/message/message";
    /**
     * 直播
     */
    public static final String FRAGMENT_LIVE = "/live/live";
    /**
     * 课程
     */
    public static final String FRAGMENT_CLASS = "/class/fragment_class";
    /**
     * 店铺
     */
    public static final String FRAGMENT_SHOP = "/shop/shop";
    /**
     * 我的
     */
    public static final String FRAGMENT_MINE = "/mine/mine";

    /**
     * Unlabelled route in the main group; like the others, it resolves only if a fragment is
     * registered under exactly /main/demo.
     */
    public static final String FRAGMENT_DEMO = "/main/demo";



    //---------------------------常规Activity----------------------------------------------------
    /**
     * 首页
     */
    public static final String ACTIVITY_MAIN = "/main/main";
    /**
     * 登录
     */
    public static final String ACTIVITY_LOGIN = "/login/login";
    /**
     * 注册
     */
    public static final String ACTIVITY_REGISTER = "/login/register";

    /**
     * 设置
     */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    /**
     * 忘记密码
     */
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";
    /**
     * 安全
     */
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    /**
     * 会员选择
     */
    public static final String ACTIVITY_MEMBER = "/member/select";

    /**
     * 验证原密码
     */
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";
    /**
     * 修改新手机号
     */
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    /**
     * 修改密码
     */
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";

    /**
     * Unlabelled settings route. It is distinct from ACTIVITY_MODIFY_PWD and ACTIVITY_MODIFY,
     * which both carry the change-password label but use the paths modifyPwd and change_password.
     */
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    /**
     * 修改密码
     */
    public static final String ACTIVITY_MODIFY = "/settings/change_password";

    /**
     * 关于我们
     */
    public static final String ACTIVITY_ABOUT_US = "/settings/about";

    /**
     * 申请直播
     */
    public static final String ACTIVITY_LIVE_CERTIFICATION = "/live/live_certification";

    /**
     * 直播间
     */
    public static final String ACTIVITY_LIVE = "/live/live_room";
    /**
     * 直播间
     */
    public static final String ACTIVITY_LIVE_TELECAST = "/live/telecast";

    /**
     * 创建课程表
     */
    public static final String ACTIVITY_COURSE_SCHEDULE = "/course/course_schedule";
    /**
     * 地址列表
     */
    public static final String ACTIVITY_ADDRESS = "/address/list";

    /**
     * 订单列表
     */
    public static final String ACTIVITY_ORDER= "/order/order_list";

    /**
     * 添加地址
     */
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";


    /**
     * 选择城市
     */
    public static final String ACTIVITY_SELECT_CITY = "/map/city";
    /**
     * 选择地址
     */
    public static final String ACTIVITY_SELECT_LOCATION = "/map/select";


    /**
     * 搜索
     */
    public static final String ACTIVITY_SEARCH = "/search/search";
    /**
     * 搜索结果
     */
    public static final String ACTIVITY_SEARCH_RESULT = "/search/result";

    /**
     * 直播
     */
    public static final String ACTIVITY_ONLINE_LIVE = "/course/online_live";



    /**
     * 消息中心
     */
    public static final String ACTIVITY_MESSAGE_CENTER = "/message/activity_message_center";

    /**
     * 公告列表
     */
    public static final String ACTIVITY_NOTICE_LIST = "/message/NoticeListActivity";

    /**
     * 购物车
     */
    public static final String ACTIVITY_CAR = "/mall/goods_car";

    /**
     * 积分商品详情
     */
    public static final String ACTIVITY_INTEGRAL_GOODS_DETAIL = "/integral/integral_goods_detail";
    /**
     * 积分详情
     */
    public static final String ACTIVITY_INTEGRAL_DETAIL = "/integral/integral_detail";
    /**
     * 积分兑换订单
     */
    public static final String ACTIVITY_INTEGRAL_ORDER = "/integral/integral_order";


    /**
     * 课程详情
     */
    public static final String ACTIVITY_TRAIN_DETAIL = "/home/train";

    /**
     * 公告详情
     */
    public static final String ACTIVITY_NOTICE_DETAIL = "/message/NoticeDetailActivity";

    /**
     * 客服
     */
    public static final String ACTIVITY_MALL_KEFU = "/mall/activity_service";
    /**
     * 积分商城
     */
    public static final String ACTIVITY_MALL_INTEGRAL = "/integral/mall";

    /**
     * 店铺详情
     */
    public static final String ACTIVITY_SHOP_DETAIL = "/shop/shop_detail";

    /**
     * 我的店铺订单
     */
    public static final String ACTIVITY_SHOP_ORDER = "/shop/mine_order";

    /**
     * 商品详情
     */
    public static final String ACTIVITY_GOODS_DETAIL = "/mall/goods_detail";

    /**
     * 商品列表
     */
    public static final String ACTIVITY_GOODS_LIST = "/mall/goods_list";
    /**
     * 订单
     */
    public static final String ACTIVITY_GOODS_ORDER_DETAILS = "/order/order_detail";

    /**
     * 退款订单
     */
    public static final String ACTIVITY_REFUND_ORDER_DETAIL = "/order/order_refund_detail";

    /**
     * 订单提交
     */
    public static final String ACTIVITY_MALL_ORDER_SUBMIT = "/mall/order_submit";

    /**
     * 售后订单
     */
    public static final String ACTIVITY_MINE_AFTER_SALES = "/order/order_after_sale";
    /**
     * 订单评论
     */
    public static final String ACTIVITY_COMMODITY_EVALUATION = "/order/CommodityEvaluationActivity";

    /**
     * 意见反馈
     */
    public static final String ACTIVITY_FEEDBACK = "/settings/feed_back";
    /**
     * 我的评论
     */
    public static final String ACTIVITY_MINE_EVALUATION = "/order/order_mine_evaluation";
    /**
     * 我的售后
     */
    public static final String ACTIVITY_ORDER_POST_SALE = "/order/order_post_sale";
    /**
     * 我的物流
     */
    public static final String ACTIVITY_VIEW_LOGISTICS = "/order/order_view_logistics";
    /**
     * 个人信息
     */
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/person_detail";
    /**
     * 修改支付密码
     */
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/activity_modify_pwd_pay";
    /**
     * 绑定支付宝
     */
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";
    /**
     * 绑定微信
     */
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";
    /**
     * 绑定银行卡
     */
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";
    /**
     * 绑定账户
     */
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";
    /**
     * 反馈记录
     */
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";
    /**
     * 我的钱包
     */
    public static final String ACTIVITY_USER_WALLET = "/wallet/activity_user_wallet";
    /**
     * 钱包账本
     */
    public static final String ACTIVITY_WALLET_PLAT = "/wallet/activity_wallet_plat";
    /**
     * 积分明细
     */
    public static final String ACTIVITY_WALLET_COIN_DETAIL = "/wallet/activity_user_coin_detail";
    /**
     * 钱包账本详情
     */
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/activity_user_wallet_detail";
    /**
     * 钱包提现
     */
    public static final String ACTIVITY_WITHDRAW = "/wallet/activity_withdraw";
    /**
     * 钱包提现详情
     */
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/activity_withdraw_detail";
    /**
     * 提交审核
     */
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/activity_submit_review";
    /**
     * 充值钻石
     */
    public static final String ACTIVITY_RECHARGE_COIN = "/wallet/activity_recharge_coin";
    /**
     * 充值会费
     */
    public static final String ACTIVITY_RECHARGE = "/wallet/activity_recharge";


    /**
     * 支付方式
     */
    public static final String ACTIVITY_PAY_TYPE = "/wallet/PayTypeActivity";
    /**
     * 支付结果
     */
    public static final String ACTIVITY_PAY_RESULT = "/wallet/PayResultActivity";
}
