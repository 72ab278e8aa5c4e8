/*
 * Parses a token reply into token and uid. makeDomain marks the response as an error when the body
 * is empty, when code is not "0", or when data is missing or empty. Code and msg are copied from
 * any non-empty body before that check, so the server's message is still readable on failure.
 * Token and uid are filled only on success.
 */
package com.talvibex.laser.service.adapter.sso.integration.respone;

import com.talvibex.laser.service.adapter.sso.common.ResultEnums;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 有色网
 */
public class OauthSmmLoginResponse extends SupperResponse {

	private static final SupperLogUtil logger = new SupperLogUtil(OauthSmmLoginResponse.class);
    private String token;
    private String uid;
    private String code;
    private String msg;

    
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void makeDomain(String body) {
        // the body carries the access token, so only its length is logged
        logger.error("==http==", String.valueOf(null == body ? 0 : body.length()));
        if (StringUtils.isEmpty(body)) {
            this.setErrorCode(ResultEnums.error.getErrCode());
            this.setMsg("body is null");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // String.valueOf turns a missing code into the text "null", which fails the "0" check,
        // while a numeric 0 becomes "0" and passes.
        String code=String.valueOf(jsonToMap.get("code"));
        this.setCode(code);		
		this.setMsg(String.valueOf(jsonToMap.get("msg")));
		if(!"0".equals(code)){
			this.setErrorCode(ResultEnums.error.getErrCode());
			return;
		}
		// data is cast to a map, so a non-object data value throws ClassCastException here.
		Map<String, Object> dataMap = (Map<String, Object>) jsonToMap.get("data");
        if (MapUtil.isEmpty(dataMap)) {
            this.setErrorCode(ResultEnums.error.getErrCode());
            this.setMsg(String.valueOf(jsonToMap.get("msg")));
            return;
        }
        // A missing key becomes the text "null" here, not a null reference.
        this.setToken(String.valueOf(dataMap.get("access_token")));
        this.setUid(String.valueOf(dataMap.get("uid")));
    }
}
