/*
 * Builds a new OsOAuthToken record for an app key, user, tenant and browser type, filling its
 * code, access token and refresh token from the injected OAuthIssuer. The issuer must be set
 * through setuUUIDOAuthIssuer before accessToken is called. If the issuer throws
 * OAuthSystemException, the error is logged and null is returned, so callers must handle a null
 * token. Records are stamped with the current time and the remark OPEN.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

/**
 * Token 生成
 */
public class OpenOAuthTokenProducerImpl implements OAuthTokenProducer<OsOAuthToken> {

	private OpenLogUtil logger = new OpenLogUtil(this.getClass());
	/**
	 * Tag passed to the logger with every error entry.
	 */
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
             // Unlike the code and access token, the refresh token keeps its original case; only
             // the hyphens are removed.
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
             // A non-blank expireTime must be a decimal integer; otherwise Integer.parseInt throws
             // NumberFormatException, which leaves this method because only OAuthSystemException
             // is caught.
             if(StringUtils.isNotBlank(expireTime)){
            	  osOAuthToken.setOauthTokenExpireIn(Integer.parseInt(expireTime));
             }else{
            	  // A null or blank expireTime falls back to 30000.
            	  osOAuthToken.setOauthTokenExpireIn(30000);
             }
             osOAuthToken.setOauthTokenState(2);
             osOAuthToken.setOauthTokenRemark("OPEN");
             osOAuthToken.setDataState(1);
             return  osOAuthToken;
         }catch (OAuthSystemException e) {
        	 logger.error(SYSCODE, ".accessToken.error", e);
             return  null;
         }
    }
    
}
