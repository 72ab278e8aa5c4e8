/*
 * Mutable bean of eight String fields, each passed through unchanged by its getter and setter,
 * with no defaults, validation or toString, so unset fields read as null. The fields contractId,
 * serial1Id, checkCode and remark have the same names as fields in TradeContraceTitleInfo.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class TradeContraceDetailInfo {
    private String serial1Id;

    private String serial2Id;

    private String contractId;

    private String itemCode;

    private String productDesc;

    private String segment1;

    /**
     * A String here, while TradeCheckListInfo keeps checkCode as an Integer, so matching values
     * across the two needs a conversion.
     */
    private String checkCode;

    private String remark;

    /**
     * Every accessor pair below only copies the reference in or out.
     */
    public String getSerial1Id() {
        return serial1Id;
    }

    public void setSerial1Id(String serial1Id) {
        this.serial1Id = serial1Id;
    }

    public String getSerial2Id() {
        return serial2Id;
    }

    public void setSerial2Id(String serial2Id) {
        this.serial2Id = serial2Id;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getSegment1() {
        return segment1;
    }

    public void setSegment1(String segment1) {
        this.segment1 = segment1;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
