/*
 * Describes one transaction routing row as a serializable bean: cardBin, bussType, txnNum,
 * channel, areaNo and merchId sit alongside the destInstId captioned as the destination
 * institution, plus an Integer id and an Integer state. Each field carries a ColumnName caption.
 * The accessors do no trimming or checks, so callers comparing these values must normalize them
 * first.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosTxnRouteInfDomain extends BaseDomain implements Serializable {
    /**
     * Set explicitly so that a recompile alone does not change the serialization identity.
     */
    private static final long serialVersionUID = 1L;
    @ColumnName("自增列")
    private Integer txnRouteInfId;
    /**
     * Held as a String, so leading zeros and the exact length survive as given.
     */
    @ColumnName("卡BIN")
    private String cardBin;
    @ColumnName("业务类型")
    private String bussType;
    @ColumnName("交易码")
    private String txnNum;
    @ColumnName("渠道")
    private String channel;
    /**
     * Shares the area code caption with cityCode in PosCityCodeDomain, but no code here links the
     * two.
     */
    @ColumnName("地区码")
    private String areaNo;
    @ColumnName("商户号")
    private String merchId;
    @ColumnName("目的机构")
    private String destInstId;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getTxnRouteInfId() {
        return txnRouteInfId;
    }

    public void setTxnRouteInfId(Integer txnRouteInfId) {
        this.txnRouteInfId = txnRouteInfId;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public String getTxnNum() {
        return txnNum;
    }

    public void setTxnNum(String txnNum) {
        this.txnNum = txnNum;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        this.destInstId = destInstId;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
