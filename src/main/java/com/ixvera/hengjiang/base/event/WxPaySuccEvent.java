package com.ixvera.hengjiang.base.event;

/**
 * 微信支付成功
 */
public class WxPaySuccEvent {
}
