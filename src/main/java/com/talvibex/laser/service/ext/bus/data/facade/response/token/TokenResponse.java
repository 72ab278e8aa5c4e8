package com.talvibex.laser.service.ext.bus.data.facade.response.token;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Answer of 221_data's TokenRequest (sendUpdateToken), written from its caller: the access token it
 * keeps; read as the goods answers beside it are (a code map whose errcode "0" is success, else its
 * errmsg and errcode), the token under data.access_token.
 */
public class TokenResponse extends SupperResponse {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        Map<String, Object> code = null == map ? null : (Map<String, Object>) map.get("code");
        if (null == code) {
            setSuccess(false);
            return;
        }
        if ("0".equals(String.valueOf(code.get("errcode")))) {
            setSuccess(true);
            Map<String, Object> data = (Map<String, Object>) map.get("data");
            if (null != data && null != data.get("access_token"))
                setAccess_token(String.valueOf(data.get("access_token")));
        } else {
            setSuccess(false);
            setMsg(String.valueOf(code.get("errmsg")));
            setErrorCode(String.valueOf(code.get("errcode")));
        }
    }
}
