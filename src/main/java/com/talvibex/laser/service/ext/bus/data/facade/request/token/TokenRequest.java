/*
 * Builds the token-refresh call: intOutsideApiUrl fixes the target key, getTextParams copies the
 * five credential and shop fields into a body map under their own names, and getResponseClass ties
 * the reply to TokenResponse.
 */
package com.talvibex.laser.service.ext.bus.data.facade.request.token;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.token.TokenResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends SupperRequest<TokenResponse> {

    private static String SYS_CODE = "TokenRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(TokenRequest.class);


    private String grant_type;
    public String client_id;
    public String client_secret;
    public String shop_id;
    public String shop_type;

    @Override
    public void intOutsideApiUrl () {
        setOutsideApiUrl("sendUpdateToken");
    }

    @Override
    public void check () throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams () {
        // Keys match the field names exactly, underscores included. HashMap keeps null values, so
        // any unset field still appears as a key with a null value.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.put("grant_type", grant_type);
        bodyParams.put("client_id", client_id);
        bodyParams.put("client_secret", client_secret);
        bodyParams.put("shop_id", shop_id);
        bodyParams.put("shop_type", shop_type);

        return bodyParams;
    }

    @Override
    public Class<TokenResponse> getResponseClass () {
        return TokenResponse.class;
    }
}
