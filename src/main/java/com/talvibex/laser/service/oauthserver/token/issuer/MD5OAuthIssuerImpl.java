/*
 * Issues access tokens, refresh tokens and authorization codes by delegating each one to a single
 * MD5Generator held in a field. All three kinds come from the same no-argument generateValue()
 * call, so they differ only in when they are requested.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

public class MD5OAuthIssuerImpl implements OAuthIssuer {

    /**
     * 生成MD5 Token
     */
    private ValueGenerator vg = new MD5Generator();

    /**
     * {@inheritDoc}
     */
    public String accessToken() throws OAuthSystemException {
        return vg.generateValue();
    }

    /**
     * {@inheritDoc}
     */
    public String refreshToken() throws OAuthSystemException {
        return vg.generateValue();
    }

    /**
     * {@inheritDoc}
     */
    public String authorizationCode() throws OAuthSystemException {
        return vg.generateValue();
    }

}
