/*
 * Builds a new OsOAuthToken record for an app key, user, tenant and browser type, filling its
 * code, access token and refresh token from the injected OAuthIssuer and stamping it with the
 * current time and the remark SAAS. The catch block takes any Exception, so an unset issuer, a
 * failing generator or a non-numeric expireTime all end the same way: the error is logged and null
 * is returned. main is a standalone check of the seconds-to-milliseconds arithmetic.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

/**
 * Token 生成
 */
public class SaasOAuthTokenProducerImpl implements OAuthTokenProducer<OsOAuthToken> {

	private OpenLogUtil logger = new OpenLogUtil(this.getClass());
	private String SYSCODE = "com.talvibex.laser.service.oauthserver.token.issuer.OAuthTokenProducerImpl";
	
    private OAuthIssuer uUUIDOAuthIssuer;
    

    public OAuthIssuer getuUUIDOAuthIssuer() {
		return uUUIDOAuthIssuer;
	}

	public void setuUUIDOAuthIssuer(OAuthIssuer uUUIDOAuthIssuer) {
		this.uUUIDOAuthIssuer = uUUIDOAuthIssuer;
	}

	public OsOAuthToken accessToken(String appkey,String uid,String expireTime,String browType,String tenantCode) {
    	 String code = null;
         String token = null;
         String refreshToken = null;
         try {
             code = uUUIDOAuthIssuer.authorizationCode().replace("-", "").toUpperCase();
             token = uUUIDOAuthIssuer.accessToken().replace("-", "").toUpperCase();
             // The refresh token keeps its original case; only the code and access token are
             // upper-cased.
             refreshToken =  uUUIDOAuthIssuer.refreshToken().replace("-", "");
             OsOAuthToken osOAuthToken=new OsOAuthToken();
             osOAuthToken.setOauthTokenCode(code);
             osOAuthToken.setOauthTokenToken(token);
             osOAuthToken.setOauthTokenRefreshToken(refreshToken);
             osOAuthToken.setOauthTokenAppKey(appkey);
             osOAuthToken.setOauthTokenUserAccount(uid);
             osOAuthToken.setOauthTokenUpdateTime(new Date());
             osOAuthToken.setTenantCode(tenantCode);
             osOAuthToken.setOauthTokenBrowtype(browType);
             // A null or blank expireTime falls back to 30000; a non-numeric one makes parseInt
             // throw, which the broad catch turns into a null result.
             if(StringUtils.isNotBlank(expireTime)){
            	  osOAuthToken.setOauthTokenExpireIn(Integer.parseInt(expireTime));
             }else{
            	  osOAuthToken.setOauthTokenExpireIn(30000);
             }
             osOAuthToken.setOauthTokenState(2);
             osOAuthToken.setOauthTokenRemark("SAAS");
             osOAuthToken.setDataState(1);
             return  osOAuthToken;
         }catch (Exception e) {
        	 logger.error(SYSCODE, ".accessToken.error", e);
             return  null;
         }
    }
    
    public static void main(String[] args) {
    	Date t=new Date();
    	// Converts a seconds count to milliseconds and subtracts the current epoch time. Widening
    	// to long before multiplying keeps the product from overflowing int, e.g. 26265600 * 1000
    	// = 26265600000, which is above Integer.MAX_VALUE.
    	long timeout=Long.valueOf(Integer.parseInt("26265600")).longValue()*1000-t.getTime();
    	System.out.println(Long.valueOf(Integer.parseInt("262656566")).longValue()*1000);
    	System.out.println(t.getTime());
    	System.out.println(timeout);
	}

}
