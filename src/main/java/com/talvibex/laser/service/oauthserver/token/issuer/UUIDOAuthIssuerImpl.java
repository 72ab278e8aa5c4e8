/*
 * Issues access tokens, refresh tokens and authorization codes by delegating each one to a single
 * UUIDValueGenerator held in a field. The producers strip the hyphens from these values.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

public class UUIDOAuthIssuerImpl implements OAuthIssuer {

    /**
     * 生成UUID Token
     */
    private ValueGenerator vg = new UUIDValueGenerator();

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
