/*
 * Bean for one listed row. A footmarkType string sits beside both a contractBillcode and a
 * refundCode, followed by a state, an amount, a member code and name, and a creation time held as
 * text. The class sets no rule about which codes are filled for a given type.
 */
package com.talvibex.laser.service.da.domain;

import java.math.BigDecimal;

/**
 * An order or an after-sale of a customer (footmarkType order / refund), newest first.
 */
public class ContractFootmarkPageDomain {

    private String footmarkType;
    private String contractBillcode;
    private String refundCode;
    /**
     * dataState is a boxed Integer that starts null, so unboxing it unset throws.
     */
    private Integer dataState;
    /**
     * money is a BigDecimal, so compare amounts with compareTo. equals also compares scale, which
     * makes 1.0 and 1.00 unequal.
     */
    private BigDecimal money;
    private String memberBcode;
    private String memberBname;
    /**
     * gmtCreate is a String here, not a Date. Sorting or parsing it therefore depends entirely on
     * the text format the caller stores.
     */
    private String gmtCreate;

    public String getFootmarkType() {
        return footmarkType;
    }

    public void setFootmarkType(String footmarkType) {
        this.footmarkType = footmarkType;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
