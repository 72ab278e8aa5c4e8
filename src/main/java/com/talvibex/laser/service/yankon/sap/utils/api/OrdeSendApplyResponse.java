/*
 * Interprets the reply to the create call. makeDomain first marks the result as failed, with the
 * blank-reply message and the raw body as return data, and every early exit leaves those defaults
 * in place. It then parses the body into a map and requires both ET_RETURN and ZTYPE. It rejects a
 * ZTYPE of "E", and finally reads ET_RETURN.item as a list of OrdeSendQueryResponse. Only a
 * non-empty item list switches the result to success. On failure paths where a ZMESG value is
 * present, that message is cut to at most 240 characters and stored in ZMESG; the other annotated
 * fields are not filled here.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.List;
import java.util.Map;

/**
 * 创建发货单返回
 */
public class OrdeSendApplyResponse extends SupperResponse{

    private static final SupperLogUtil logger = new SupperLogUtil(OrdeSendApplyResponse.class);

    @JsonProperty("VBELN")
    private String VBELN ;

    @JsonProperty("POSNR")
    private String POSNR ;

    @JsonProperty("ZDMSDN")
    private String ZDMSDN ;

    @JsonProperty("ZDMSDNH")
    private String ZDMSDNH ;

    @JsonProperty("ZDMSSO")
    private String ZDMSSO ;

    @JsonProperty("ZDMSSOH")
    private String ZDMSSOH ;

    @JsonProperty("VGBEL")
    private String VGBEL ;

    @JsonProperty("VGPOS")
    private String VGPOS ;

    @JsonProperty("ZTYPE")
    private String ZTYPE;

    @JsonProperty("ZMESG")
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

    @Override
    public void makeDomain(String body) {
        // The defaults are set before any check. As a result, the failure paths below report the
        // blank-reply message and the full body even when the body was not blank.
        this.setSuccess(false);
        this.setMsg("返回信息为空");
        this.setReturnData(body);
        if(StringUtils.isBlank(body)) {
            return;
        }
        Map<String, Object> orderSendApplyMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Both keys must be present. A reply with ZTYPE but no ET_RETURN fails here, even when
        // ZTYPE is not "E".
        if(MapUtil.isEmpty(orderSendApplyMap) || !orderSendApplyMap.containsKey("ET_RETURN") || !orderSendApplyMap.containsKey("ZTYPE")){
            // A null map (unreadable body) keeps no ZMESG.
            if(orderSendApplyMap != null && !EmptyUtil.isEmpty(orderSendApplyMap.get("ZMESG"))) {
                String message = orderSendApplyMap.get("ZMESG").toString();
                // Example: a 300-character message is cut to its first 240 characters; a message
                // of exactly 240 characters is kept whole.
                if (message.length() > 240) {
                    message = message.substring(0, 240);
                }
                this.setZMESG(message);
            }
            logger.error("yankonSap.OrdeSendApplyResponse.orderSendApplyMap",body);
            return;
        }
        // The same 240-character cut is applied here, when the reply reports ZTYPE "E" and carries
        // a ZMESG.
        if(StringUtils.equals("E",StringConvertUtil.valueOf(orderSendApplyMap.get("ZTYPE")))){
            if(!EmptyUtil.isEmpty(orderSendApplyMap.get("ZMESG"))) {
                String message = orderSendApplyMap.get("ZMESG").toString();
                if (message.length() > 240) {
                    message = message.substring(0, 240);
                }
                this.setZMESG(message);
            }
            logger.error("yankonSap.OrdeSendApplyResponse.orderSendApplyMap",body);
            return;
        }
        // The cast requires ET_RETURN to have been parsed as a JSON object, that is, a Map.
        Map<String, Object> returnMap = (Map<String, Object>) orderSendApplyMap.get("ET_RETURN");

        // item is written back to JSON and re-read as OrdeSendQueryResponse objects. The resulting
        // list only decides success; the return data below uses the raw item value instead.
        List<OrdeSendQueryResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrdeSendQueryResponse.class);
        if(ListUtil.isEmpty(itemList)){
            logger.error("yankonSap.OrdeSendApplyResponse.itemList","itemList null");
            return;
        }

        this.setSuccess(true);
        this.setMsg("操作成功");
        // On success, the return data is the item value taken from ET_RETURN, replacing the whole
        // body stored by the defaults.
        this.setReturnData(StringConvertUtil.valueOf(returnMap.get("item")));
    }
}
