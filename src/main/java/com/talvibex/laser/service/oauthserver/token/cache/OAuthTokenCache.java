package com.talvibex.laser.service.oauthserver.token.cache;

import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;

/**
 * Token cache keyed by string; addToken returns false when it stores nothing.
 */
public interface OAuthTokenCache<T extends OsOAuthToken> extends BaseService  {
    /**
     * 初始化缓存
     */
    void initialize();

    /**
     * 获取token
     * @param key
     * @return
     */
    T getToken(String key);

    /**
     * 添加token
     * @param key
     * @return
     */
    boolean addToken(String key , T t);

    /**
     * 删除token
     * @param key
     */
    void removeToken(String key);

}
