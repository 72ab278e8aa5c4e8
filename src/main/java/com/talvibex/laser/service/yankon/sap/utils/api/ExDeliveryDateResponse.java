/*
 * Turns the raw text returned by the delivery-date query into a success flag, a message and return
 * data. makeDomain treats each of these as failure: a blank body, an empty or unreadable JSON
 * object, a missing E_METYPE key, or an E_METYPE of "E". Any other E_METYPE value counts as
 * success, and the whole body is kept as return data. makeDomain does not fill the four annotated
 * fields; it reports only through the inherited setters.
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

/**
 * 因公送货日期查询返回
 */
public class ExDeliveryDateResponse extends SupperResponse{

    private static final SupperLogUtil logger = new SupperLogUtil(ExDeliveryDateResponse.class);

    @JsonProperty("VBELN")
    private String VBELN ;

    @JsonProperty("ZDAT2")
    private String ZDAT2 ;

    @JsonProperty("WERKS")
    private String WERKS ;

    @JsonProperty("MATNR")
    private String MATNR ;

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
        // A blank body stops here with failure, before any JSON parsing is tried.
        if(StringUtils.isBlank(body)){
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }
        Map<String, Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Example: {"E_METYPE":"S"} succeeds. {"E_METYPE":"E","E_MESSAGE":"x"} fails because of
        // the E value, and {"E_MESSAGE":"x"} fails because the key is missing.
        if(MapUtil.isEmpty(returnMap) || !returnMap.containsKey("E_METYPE")
                || StringUtils.equals("E", StringConvertUtil.valueOf(returnMap.get("E_METYPE")))){
            this.setSuccess(false);
            this.setMsg("操作失败");
            // On failure the return data is only the E_MESSAGE text, not the whole body; when
            // E_MESSAGE (or the whole map) is missing this is valueOf(null).
            this.setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));
            return;
        }
        // Success stores the original body text unchanged, not the parsed map.
        this.setSuccess(true);
        this.setMsg("操作成功");
        this.setReturnData(body);
    }
}
