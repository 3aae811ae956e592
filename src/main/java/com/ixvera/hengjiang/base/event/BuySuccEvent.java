package com.ixvera.hengjiang.base.event;

//购买成功事件
public class BuySuccEvent {
}
