/*
 * Keeps the raw JSON reply body and marks the response with the error code unless the reply
 * carries an errNo of zero. makeDomain first flags an empty body, then parses the body into a map
 * and checks errNo. It stores the body last, so getBody returns the reply text.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 分销管理-修改商品商家编码
 *
 */
public class GoodsCodeEditResponse extends SupperResponse {
    private String body;

    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
            this.setErrorCode(ReturnEnums.error.getErrCode());
            this.setMsg("body is null");
        }
        // The errNo check runs only on a non-null map. errNo is compared as text, so {"errNo":0}
        // and {"errNo":"0"} both leave the code unset, while {"errNo":1} sets it.
        Map<String,Object> map =  JsonUtil.buildNonEmptyBinder().getJsonToMap(body,String.class,Object.class);
        // A reply without an errNo key, or with a non-zero errNo, is marked with the error code.
        if(null != map && (null == map.get("errNo") || !"0".equals(String.valueOf(map.get("errNo"))))){
            this.setErrorCode(ReturnEnums.error.getErrCode());
        }
        // Stored whatever the outcome, so the raw text stays readable for error replies too.
        this.body = body;
    }
}
