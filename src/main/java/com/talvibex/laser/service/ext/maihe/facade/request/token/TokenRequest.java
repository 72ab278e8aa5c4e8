/*
 * Builds a token-update request. Five OAuth and shop values go into the body under fixed
 * snake_case keys, the endpoint is named "sendUpdateToken", and replies are typed as
 * TokenResponse.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.token;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.token.TokenResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends SupperRequest<TokenResponse> {
	private static String SYS_CODE = "TokenRequest";
   
	private static final SupperLogUtil logger = new SupperLogUtil(TokenRequest.class);
	
	//OAUTH grant_type
    private String grant_type;
    
    //OAUTH client_id
    public String client_id;
    
    //OAUTH secret
    public String client_secret;
    
    //店铺id
    public String shop_id;
    
    //店铺type
    public String shop_type;
	
	 
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendUpdateToken");
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		 // The keys are fixed strings, not derived from field names, so renaming a field changes
		 // nothing that is sent. A value that is not set goes in as null, which HashMap accepts.
		 bodyParams.put("grant_type", this.getGrantType());
		 bodyParams.put("client_id", this.getClientid());
		 bodyParams.put("client_secret", this.getClientsecret());
		 bodyParams.put("shop_id", this.getShopid());
		 bodyParams.put("shop_type", this.getShoptype());
		return bodyParams;
	}

	@Override
	public Class<TokenResponse> getResponseClass() {
		return TokenResponse.class;
	}
	 
	
	@Override
	public void check() throws ApiException {
		
	}

	 
}
