/*
 * Turns a JSON reply into an access token and its expiry time, as a response type whose makeDomain
 * fills the two fields. An empty body sets the error code and the message "body is null", and
 * leaves both fields null.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class AccessTokenResponse extends SupperResponse {
    private String accessToken;
    /**
     * Kept as text because String.valueOf converts whatever expires_at holds. A numeric 7200
     * becomes "7200", and a missing key becomes the four-letter string "null" rather than a null
     * reference.
     */
    private String expiredAt;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
            this.setErrorCode(ReturnEnums.error.getErrCode());
            this.setMsg("body is null");
            // Returning here keeps JSON parsing away from an empty body.
            return;
        }
        // The body is parsed only when it is not empty.
        Map<String,Object> map =  JsonUtil.buildNonEmptyBinder().getJsonToMap(body,String.class,Object.class);
        // The cast means a non-string access_token value throws ClassCastException instead of
        // being converted.
        String accessToken = (String) map.get("access_token");
        String expiredAt= String.valueOf(map.get("expires_at"));
        this.setAccessToken(accessToken);
        this.setExpiredAt(expiredAt);
    }
}
