/*
 * Builds the login-authorization link for the welfare partner's shop from three caller values,
 * without sending any request itself. A blank value in any of the three returns a JSON error with
 * errorCode 10000 instead of a link.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.service.UserAuthorizationInvokeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 福利金用户登录授权
 */
public class UserAuthorizationInvokeServiceImpl extends BaseServiceImpl implements UserAuthorizationInvokeService {
    @Override
    public String saveUserAuthorization(String channelId, String channelToken, String thirdUserId) throws ApiException {
        if (StringUtils.isBlank(channelId) || StringUtils.isBlank(channelToken) || StringUtils.isBlank(thirdUserId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("errorCode", 10000);
            map.put("msg", "参数不能为空");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        // Each value is URL-encoded as UTF-8, so characters such as & or = in a token cannot split
        // the query string; for example, a&b is sent as a%26b.
        String str = "http://welfare-partner.example/api/shop/member/authorlogin.do" + "?channelId="
                + encode(channelId) + "&channelToken=" + encode(channelToken) + "&thirdUserId=" + encode(thirdUserId) + "";
        return str;
    }

    /**
     * The checked UnsupportedEncodingException is rethrown as ApiException, so callers see the
     * same exception type the service method declares.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ApiException(e);
        }
    }
}
