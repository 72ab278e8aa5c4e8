package com.talvibex.laser.service.oauthserver.token.issuer;

/**
 * Produces token strings; both forms may throw OAuthSystemException.
 */
public interface ValueGenerator {

    /**
     * @throws OAuthSystemException 执行错误
     */
    String generateValue() throws OAuthSystemException;

    /**
     * 根据提供的基础字符串生成一个值
     *
     * @param param 基础字符串
     */
    String generateValue(String param) throws OAuthSystemException;

}
