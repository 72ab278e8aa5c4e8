package com.talvibex.laser.service.oauthserver.token.issuer;

import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;

/**
 * oauth 信息 生成
 */
public interface OAuthTokenProducer<T extends OsOAuthToken> {


    /**
     * 获取 accessToken
     */
    T accessToken(String appkey,String uid,String expireTime,String browtype,String tenantCode);

}
