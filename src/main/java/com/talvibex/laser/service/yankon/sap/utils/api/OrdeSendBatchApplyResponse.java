/*
 * Interprets the reply to the batch outbound call. makeDomain parses the JSON body into a map and
 * copies its ZMESG and ZTYPE values into the inherited returnData and into this class's fields. It
 * marks success unless the body is blank, parses to null, lacks ZTYPE, or has ZTYPE "E".
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.Map;

/***
 * 简述: 批量生成出库通知单接口
 */
public class OrdeSendBatchApplyResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrdeSendBatchApplyResponse.class);

    /**
     * 消息类型
     */
    @JsonProperty("ZTYPE")
    private String ZTYPE;
    /**
     * 错误描述
     */
    @JsonProperty("ZMESG")
    private String ZMESG;

    public String getZTYPE() {
        return ZTYPE;
    }

    public void setZTYPE(String ZTYPE) {
        this.ZTYPE = ZTYPE;
    }

    public String getZMESG() {
        return ZMESG;
    }

    public void setZMESG(String ZMESG) {
        this.ZMESG = ZMESG;
    }


    @Override
    public void makeDomain(String body) {
        if (StringUtils.isBlank(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        Map<String, Object> orderSendApplyMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Failure is set before any check, so each early return below leaves success false with
        // the message 操作失败.
        setSuccess(false);
        setMsg("操作失败");
        if (orderSendApplyMap == null) {
            return;
        }
        // These copies run before the type check, so a failed reply still exposes its message
        // through returnData and getZMESG.
        setReturnData(StringConvertUtil.valueOf(orderSendApplyMap.get("ZMESG")));
        setZMESG(StringConvertUtil.valueOf(orderSendApplyMap.get("ZMESG")));
        setZTYPE(StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")));
        // Only "E" counts as failure. For example, {"ZTYPE":"S"}, {"ZTYPE":"W"} or an empty-string
        // ZTYPE all pass, while {"ZMESG":"x"} without a ZTYPE key fails.
        if (MapUtil.isEmpty(orderSendApplyMap) || !orderSendApplyMap.containsKey("ZTYPE") || StringUtils.equals("E", StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")))) {
           return;
        }

        // Logging happens only on the success path, after every failure case has returned.
        logger.info("yankonSap.OrdeSendApplyResponse.orderSendApplyMap", JsonUtil.buildNormalBinder().toJson(orderSendApplyMap));
        Map<String, Object> returnMap = (Map<String, Object>) orderSendApplyMap.get("ET_RETURN");



        setSuccess(true);
        setMsg("操作成功");

    }
}
