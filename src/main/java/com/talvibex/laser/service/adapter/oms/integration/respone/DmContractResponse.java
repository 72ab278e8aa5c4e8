/*
 * Turns the raw HTTP body returned for a sales order into this response object. makeDomain parses
 * the JSON into a map, copies its errorCode and msg entries into the code and msg fields, and sets
 * the inherited error code when a non-blank errorCode is present. An empty body is marked as an
 * error with the message "body is null" and is not parsed.
 */
package com.talvibex.laser.service.adapter.oms.integration.respone;

import com.talvibex.laser.service.adapter.oms.common.ResultEnums;
import com.talvibex.laser.service.adapter.oms.common.respone.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * <P>Description: 销售单返回</P>
 */
public class DmContractResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(DmContractResponse.class);
    /**
     * 编码
     */
    private String code;
    /**
     * 消息
     */
    private String msg;



    /**
     * Holds the errorCode text from the last parsed body; when that key is absent it reads "null",
     * because String.valueOf turns a missing value into that word.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Overridden so callers read this class's own msg field, which makeDomain fills.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }



    @Override
    public void makeDomain(String body) {
        // Logs the raw body before any check, so empty replies are logged as well.
        logger.error("==http==",body);
        Map<String,Object> map = null ;
        if(StringUtils.isEmpty(body)){
            this.setErrorCode(ResultEnums.error.getErrCode());
            this.setMsg("body is null");
            return  ;
        }
        map = (Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        String success = String.valueOf(map.get("errorCode"));
        this.setCode(success);
        this.setMsg(String.valueOf(map.get("msg")));
        // Only a present, non-blank errorCode counts as failure. For {"errorCode":"E1","msg":"x"},
        // code becomes E1 and the error code is set. For {"msg":"ok"}, code reads "null" and the
        // error code is left as it was.
        if(map.get("errorCode") != null && StringUtils.isNotBlank(success)){
            this.setErrorCode(ResultEnums.error.getErrCode());
        }

    }

}
