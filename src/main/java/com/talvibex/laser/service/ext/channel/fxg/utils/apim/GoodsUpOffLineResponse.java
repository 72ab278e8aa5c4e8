/*
 * Handles the reply of a goods up/down line call, marking it as failed through the inherited error
 * code when the body is empty or its errNo differs from zero, and storing the body either way.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 商品上下线接口
 *
 */
public class GoodsUpOffLineResponse extends SupperResponse {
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
        Map<String,Object> map =  JsonUtil.buildNonEmptyBinder().getJsonToMap(body,String.class,Object.class);
        // A reply with no errNo key or a nonzero errNo marks an error.
        if(null != map && !"0".equals(String.valueOf(map.get("errNo")))){
            // A missing errNo gives String.valueOf the text "null", which is not "0", so that case
            // reaches here too.
            this.setErrorCode(ReturnEnums.error.getErrCode());
        }
        this.body = body;
    }
}
