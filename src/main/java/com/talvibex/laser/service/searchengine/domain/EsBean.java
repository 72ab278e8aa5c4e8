/*
 * Carries one record bound for the search-engine queue: the row as a field map, a business type, a
 * delete flag and the sales or promotion object it came from. In the put threads below, one
 * instance is built per row, filled through its setters and handed to EsEngineService.putQueue.
 * The setters store references, not copies, so a change made to the row map after setRsData is
 * still visible through getRsData.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class EsBean extends BaseDomain implements Serializable{
    private static final long serialVersionUID = -9200582447840470275L;
    /**
     * Starts as false. Both put threads overwrite it on every bean with the flag they were
     * constructed with.
     */
    private boolean delflag =false;

    String bizType;


    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public boolean isDelflag() {
        return delflag;
    }

    public void setDelflag(boolean delflag) {
        this.delflag = delflag;
    }

    private Map<String, Object> rsData;
    private PmPromotionDomain pmPromotionDomain;

    private SksGoodsSalesDomain sksGoodsSalesDomain;
    private SksSkuSalesDomain sksSkuSalesDomain;
    public SksGoodsSalesDomain getSksGoodsSalesDomain() {
        return sksGoodsSalesDomain;
    }
    public void setSksGoodsSalesDomain(SksGoodsSalesDomain sksGoodsSalesDomain) {
        this.sksGoodsSalesDomain = sksGoodsSalesDomain;
    }

    public SksSkuSalesDomain getSksSkuSalesDomain() {
        return sksSkuSalesDomain;
    }

    public void setSksSkuSalesDomain(SksSkuSalesDomain sksSkuSalesDomain) {
        this.sksSkuSalesDomain = sksSkuSalesDomain;
    }

    public Map<String, Object> getRsData() {
        return rsData;
    }

    public void setRsData(Map<String, Object> rsData) {
        this.rsData = rsData;
    }

    public PmPromotionDomain getPmPromotionDomain() {
        return pmPromotionDomain;
    }

    public void setPmPromotionDomain(PmPromotionDomain pmPromotionDomain) {
        this.pmPromotionDomain = pmPromotionDomain;
    }

}
