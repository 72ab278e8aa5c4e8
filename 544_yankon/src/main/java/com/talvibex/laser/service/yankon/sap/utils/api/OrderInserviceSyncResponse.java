/*
 * Interprets a JSON reply whose ZTYPE decides the outcome. makeDomain succeeds only when ZTYPE is
 * exactly S, and keeps the raw body as return data whenever ZTYPE is present. It never fills
 * ZAUFNR or ZGCXM.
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
 * 内部订单申请反馈
 */
public class OrderInserviceSyncResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrderInserviceSyncResponse.class);
    @JSONField(name = "ZAUFNR")
    private String ZAUFNR;

    @JSONField(name = "ZGCXM")
    private String ZGCXM;

    public String getZAUFNR() {
        return ZAUFNR;
    }

    public void setZAUFNR(String ZAUFNR) {
        this.ZAUFNR = ZAUFNR;
    }

    public String getZGCXM() {
        return ZGCXM;
    }

    public void setZGCXM(String ZGCXM) {
        this.ZGCXM = ZGCXM;
    }

    @Override
    public void makeDomain(String body) {
        // Failure is the default; only the blank-body and missing-ZTYPE paths replace the generic
        // failure message.
        setSuccess(false);
        setMsg("操作失败");
        if (StringUtils.isBlank(body)){
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> jsonMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);

        if(!MapUtil.isEmpty(jsonMap) && jsonMap.containsKey("ZTYPE")){
            // This is stricter than the send-apply replies: ZTYPE "W" fails here, though there
            // only "E" fails.
            if (StringUtils.equals("S", StringConvertUtil.valueOf(jsonMap.get("ZTYPE")))){
                setSuccess(true);
                setMsg("操作成功");
            }
            setReturnData(body);
            return;
        }
        // Reached when the body parses to an empty map or lacks ZTYPE; return data is not set on
        // this path.
        setMsg("返回数据为空");
    }
}
