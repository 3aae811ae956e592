/*
 * Stand-in for Tencent IM's SDK settings (com.tencent.imsdk.v2.V2TIMSDKConfig); the app keeps the
 * defaults.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
