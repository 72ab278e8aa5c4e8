/*
 * Maps a snake_case JSON token response onto a Lombok-generated bean through fastjson field names.
 */
package com.talvibex.laser.service.ext.channel.fnps.config.oauth.response;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class Token {
    @JSONField(name = "app_id")
    private String appId;

    @JSONField(name = "merchant_id")
    private String merchantId;

    @JSONField(name = "access_token")
    private String accessToken;

    /**
     * Being a primitive long, a missing value reads as 0.
     */
    @JSONField(name = "expire_in")
    private long expireIn;

    @JSONField(name = "refresh_token")
    private String refreshToken;

    @JSONField(name = "re_expire_in")
    private long reExpireIn;

}
