/*
 * Describes one shipment record: project and contract codes, the send date as a string, customer
 * and organisation codes, the goods number and a BigDecimal sent quantity. The accessors only set
 * and return the fields.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;

public class ResProSendgoodsDomain {
    //项目编码
    private String projectOCode;

    private String contractScode;

    private String sendGoodsDate;

    private String custCode;

    private String orgCode;

    private String goodsNo;

    private BigDecimal sendGoodsNum;

    /**
     * The bean property is projectOCode with an upper-case C. Copying by property name from a
     * class that spells it projectOcode will therefore not fill this field.
     */
    public String getProjectOCode() {
        return projectOCode;
    }

    public void setProjectOCode(String projectOCode) {
        this.projectOCode = projectOCode;
    }

    public String getContractScode() {
        return contractScode;
    }

    public void setContractScode(String contractScode) {
        this.contractScode = contractScode;
    }

    public String getSendGoodsDate() {
        return sendGoodsDate;
    }

    /**
     * The send date is kept as a String, and no format is enforced here.
     */
    public void setSendGoodsDate(String sendGoodsDate) {
        this.sendGoodsDate = sendGoodsDate;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * The sent quantity is a BigDecimal, so fractional amounts are kept exactly and equal values
     * of different scale compare equal only under compareTo.
     */
    public BigDecimal getSendGoodsNum() {
        return sendGoodsNum;
    }

    public void setSendGoodsNum(BigDecimal sendGoodsNum) {
        this.sendGoodsNum = sendGoodsNum;
    }
}
