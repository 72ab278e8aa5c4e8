package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A material's sales view from SAP (544's yankonResourceService.goodsView), which no part holds: the material, its
 * sales organization and distribution channel, named as the other SAP beans of this package name SAP's fields.
 */
public class ResGoodsViewDomain {

    @JsonProperty("MATNR")
    private String MATNR;    //物料号

    @JsonProperty("VKORG")
    private String VKORG;    //销售组织

    @JsonProperty("VTWEG")
    private String VTWEG;    //分销渠道

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getVKORG() {
        return VKORG;
    }

    public void setVKORG(String VKORG) {
        this.VKORG = VKORG;
    }

    public String getVTWEG() {
        return VTWEG;
    }

    public void setVTWEG(String VTWEG) {
        this.VTWEG = VTWEG;
    }
}
