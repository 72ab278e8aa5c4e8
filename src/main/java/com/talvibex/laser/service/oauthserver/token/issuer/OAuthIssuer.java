package com.talvibex.laser.service.oauthserver.token.issuer;

/**
 * Source of the three raw token strings; callers may reformat the returned value before storing
 * it.
 */
public interface OAuthIssuer {

    /**
     * 生成访问Token
     *
     * @return accessToken值
     * @throws OAuthSystemException 执行错误
     */
    public String accessToken() throws OAuthSystemException;

    /**
     * 生成刷新Token
     *
     * @return refreshToken值
     * @throws OAuthSystemException 执行错误
     */
    public String refreshToken() throws OAuthSystemException;

    /**
     * 生成授权码
     *
     * @return 授权码
     * @throws OAuthSystemException 执行错误
     */
    public String authorizationCode() throws OAuthSystemException;

}
