/*
 * Interprets a JSON reply to the batch request. makeDomain marks the result failed, copies ZMESG
 * and ZTYPE from the parsed body into the fields and return data, and marks success when ZTYPE is
 * present and not E. Unlike OrdeSendApplyResponse, it does not require ET_RETURN.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperResponse;

import java.util.Map;

/**
 *
 * 出库申请反馈
 */
public class OrdeSendBatchApplyResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(OrdeSendBatchApplyResponse.class);

    @JSONField(name = "ZTYPE")
    private String ZTYPE;

    @JSONField(name = "ZMESG")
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
        // A blank body ends here with the empty-reply message and leaves return data untouched.
        if (StringUtils.isBlank(body)){
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> orderSendApplyMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);

        setSuccess(false);
        setMsg("操作失败");
        // When parsing yields null, the generic failure message set just above stays.
        if (orderSendApplyMap == null) {
            return;
        }
        // This is set before the success test, so ZMESG and ZTYPE are filled on both outcomes.
        setReturnData(StringConvertUtil.valueOf(orderSendApplyMap.get("ZMESG")));

        setZMESG(StringConvertUtil.valueOf(orderSendApplyMap.get("ZMESG")));
        setZTYPE(StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")));

        // For example, ZTYPE "S" or "W" gives success, while ZTYPE "E" or no ZTYPE key leaves the
        // failure set above.
        if (!MapUtil.isEmpty(orderSendApplyMap) && orderSendApplyMap.containsKey("ZTYPE") && !StringUtils.equals("E", StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")))) {

            logger.info("yankonSap.OrdeSendApplyResponse.orderSendApplyMap", JsonUtil.buildNormalBinder().toJson(orderSendApplyMap));
            Map<String, Object> returnMap = (Map<String, Object>) orderSendApplyMap.get("ET_RETURN");
            setSuccess(true);
            setMsg("操作成功");
            return ;
        }

    }
}
