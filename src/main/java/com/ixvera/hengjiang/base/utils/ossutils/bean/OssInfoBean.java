/*
 * Serializable holder for region, bucket name, access key id and secret, and security token
 * strings, with no logic.
 */
package com.ixvera.hengjiang.base.utils.ossutils.bean;

import java.io.Serializable;

public class OssInfoBean implements Serializable
{
    public String region;
    public String bucketName;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
