/*
 * Issues access tokens, refresh tokens and authorization codes from whichever ValueGenerator is
 * passed to the constructor, calling its no-argument generateValue() for each. main builds one
 * issuer over MD5Generator and one over UUIDValueGenerator and prints sample values.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

public class OAuthIssuerImpl implements OAuthIssuer {

	/**
	 * 生成器，支持UUID和MD5
	 */
	private ValueGenerator vg ;
	
	

    /**
     * The generator is stored as given; a null argument causes a NullPointerException on the first
     * token call.
     */
    public OAuthIssuerImpl(ValueGenerator vg) {
		this.vg = vg;
	}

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

    /*
     * test
     */
    public static void main(String[] args){
    	OAuthIssuerImpl tt1 = new OAuthIssuerImpl(new MD5Generator());
    	OAuthIssuerImpl tt2 = new OAuthIssuerImpl(new UUIDValueGenerator());
    	try {
			System.out.println(tt1.accessToken());
			// Strips hyphens and upper-cases the UUID-based value, the same normalisation the
			// token producers apply to codes and access tokens.
			System.out.println(tt2.accessToken().replace("-", "").toUpperCase());
			System.out.println(tt2.authorizationCode().replace("-", "").toUpperCase());
		} catch (OAuthSystemException e) {
			e.printStackTrace();
		}
    }

}
