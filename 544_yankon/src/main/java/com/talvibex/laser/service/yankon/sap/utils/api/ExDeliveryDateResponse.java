/*
 * Reads the expected delivery date reply into the success flag, message and return data inherited
 * from SupperResponse. Success depends only on the E_METYPE value. The VBELN, ZDAT2, WERKS and
 * MATNR fields are not filled by makeDomain and stay null unless set elsewhere. On success the
 * whole body is kept; on failure only the E_MESSAGE text is kept.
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

public class ExDeliveryDateResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(ExDeliveryDateResponse.class);

    /**
     * 销售订单编号
     */
    @JSONField(name = "VBELN")
    private String VBELN;

    /**
     * 预计交期
     */
    @JSONField(name = "ZDAT2")
    private String ZDAT2;

    /**
     * 工厂
     */
    @JSONField(name = "WERKS")
    private String WERKS;

    /**
     * 物料
     */
    @JSONField(name = "MATNR")
    private String MATNR;

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getZDAT2() {
        return ZDAT2;
    }

    public void setZDAT2(String ZDAT2) {
        this.ZDAT2 = ZDAT2;
    }

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    @Override
    public void makeDomain(String body) {
        // A blank body fails at once, before any JSON parsing.
        if (StringUtils.isBlank(body)){
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }
        Map<String,Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Success needs a non-empty map, an E_METYPE key, and a value other than "E". For example,
        // "S" or "W" counts as success, "E" fails, and a reply without E_METYPE also fails.
        if (!MapUtil.isEmpty(returnMap)&&returnMap.containsKey("E_METYPE")
                &&!StringUtils.equals("E", StringConvertUtil.valueOf(returnMap.get("E_METYPE")))){
            this.setSuccess(true);
            this.setMsg("操作成功");
            // The raw body, not the parsed map, is stored, so readers of the return data must
            // parse it again.
            this.setReturnData(body);
            return;
        }
        this.setSuccess(false);
        this.setMsg("操作失败");
        // On failure only E_MESSAGE is kept as return data, not the whole body. If returnMap is
        // null here, it is treated like a reply without E_MESSAGE.
        this.setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));
    }

}
