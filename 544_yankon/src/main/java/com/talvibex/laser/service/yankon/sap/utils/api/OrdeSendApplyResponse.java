/*
 * Interprets a JSON reply body. makeDomain starts from a failed result that holds the raw body. It
 * switches to success only when the reply has an ET_RETURN object whose item value binds to at
 * least one OrdeSendQueryResponse row and a ZTYPE other than E. Otherwise it keeps the failure,
 * copies at most 240 characters of ZMESG and logs the body. Of the ten bound fields, makeDomain
 * itself sets only ZMESG.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperResponse;

import java.util.List;
import java.util.Map;

/**
 *
 * 出库申请反馈
 */
public class OrdeSendApplyResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrdeSendApplyResponse.class);

    @JSONField(name = "VBELN")
    private String VBELN;

    @JSONField(name = "POSNR")
    private String POSNR;

    @JSONField(name = "ZDMSDN")
    private String ZDMSDN;

    @JSONField(name = "ZDMSDNH")
    private String ZDMSDNH;

    @JSONField(name = "ZDMSSO")
    private String ZDMSSO;

    @JSONField(name = "ZDMSSOH")
    private String ZDMSSOH;

    @JSONField(name = "VGBEL")
    private String VGBEL;

    @JSONField(name = "VGPOS")
    private String VGPOS;

    @JSONField(name = "ZTYPE")
    private String ZTYPE;

    @JSONField(name = "ZMESG")
    private String ZMESG;


    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getPOSNR() {
        return POSNR;
    }

    public void setPOSNR(String POSNR) {
        this.POSNR = POSNR;
    }

    public String getZDMSDN() {
        return ZDMSDN;
    }

    public void setZDMSDN(String ZDMSDN) {
        this.ZDMSDN = ZDMSDN;
    }

    public String getZDMSDNH() {
        return ZDMSDNH;
    }

    public void setZDMSDNH(String ZDMSDNH) {
        this.ZDMSDNH = ZDMSDNH;
    }

    public String getZDMSSO() {
        return ZDMSSO;
    }

    public void setZDMSSO(String ZDMSSO) {
        this.ZDMSSO = ZDMSSO;
    }

    public String getZDMSSOH() {
        return ZDMSSOH;
    }

    public void setZDMSSOH(String ZDMSSOH) {
        this.ZDMSSOH = ZDMSSOH;
    }

    public String getVGBEL() {
        return VGBEL;
    }

    public void setVGBEL(String VGBEL) {
        this.VGBEL = VGBEL;
    }

    public String getVGPOS() {
        return VGPOS;
    }

    public void setVGPOS(String VGPOS) {
        this.VGPOS = VGPOS;
    }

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

    /**
     * The outcome is left in the inherited success, message and return-data state rather than
     * returned.
     */
    @Override
    public void makeDomain(String body) {
        // Failure defaults are set first, so every early return below, including the blank-body
        // and no-rows cases, reports failure with the empty-reply message and the raw body as
        // return data.
        setSuccess(false);
        setMsg("返回信息为空");
        setReturnData(body);
        if (StringUtils.isBlank(body)){
            return;
        }
        Map<String, Object> orderSendApplyMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);

        // All four tests must hold. For example, {"ZTYPE":"S","ET_RETURN":{...}} passes, while
        // ZTYPE "E", a missing ZTYPE or a missing ET_RETURN falls through to the failure handling
        // below.
        if (!MapUtil.isEmpty(orderSendApplyMap) && orderSendApplyMap.containsKey("ET_RETURN") && orderSendApplyMap.containsKey("ZTYPE") && !StringUtils.equals("E", StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")))) {
            // The cast assumes ET_RETURN holds a JSON object; its item value is what gets checked
            // and returned.
            Map<String, Object> returnMap = (Map<String, Object>) orderSendApplyMap.get("ET_RETURN");

            // item is serialized back to JSON and rebound as a list so that the parsed rows can be
            // counted.
            List<OrdeSendQueryResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrdeSendQueryResponse.class);
            // With no rows the result stays failed with the defaults set above, and ZMESG is not
            // copied.
            if (ListUtil.isEmpty(itemList)) {
                logger.error("yankonSap.OrdeSendApplyResponse.itemList", "itemList null");
                return;
            }
            setSuccess(true);
            setMsg("操作成功");
            // On success the return data is replaced by the item value alone, not the whole body.
            setReturnData(StringConvertUtil.valueOf(returnMap.get("item")));
            return;
        }

        // Reached for every parsed reply that failed the success test; the message is kept only
        // when present and non-empty.
        if (orderSendApplyMap != null && !EmptyUtil.isEmpty(orderSendApplyMap.get("ZMESG"))) {
            String o = orderSendApplyMap.get("ZMESG").toString();
            // Longer messages are cut: a 300-character ZMESG keeps characters 0 to 239.
            if (o.length() > 240) {
                o = o.substring(0, 240);
            }
            setZMESG(o);
        }

        logger.error("yankonSap.OrdeSendApplyResponse.orderSendApplyMap", body);
    }

}
