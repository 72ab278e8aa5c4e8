/*
 * Mutable carrier of a refund's order code, type, BigDecimal amount, two free-text fields, and
 * lists of files and goods lines, with no logic. Every field starts null and the setters store
 * values as given. The caller's list objects are shared rather than copied, so later edits to a
 * list show through its getter.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * The refund made of a video channel after-sale, in the shape OcRefundBean is read from.
 */
public class SaveRefundDomian {

    private String contractBillcode;
    private String refundType;
    /**
     * Nothing here rounds or fixes the scale, so 12.5 and 12.50 both pass through unchanged, and
     * the scale stays whatever the setter received.
     */
    private BigDecimal refundMoney;
    private String refundEx;
    private String refundMeo;
    private List<OcRefundFileDomain> ocRefundFileDomainList;
    /**
     * The element type is OcRefundGoodsBeanList, not the OcRefundGoodsBean that OcRefundBean uses.
     * Moving goods lines between the two classes therefore needs a conversion for each element,
     * not a plain assignment of the list.
     */
    private List<OcRefundGoodsBeanList> ocRefundGoodsBeanList;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    public List<OcRefundGoodsBeanList> getOcRefundGoodsBeanList() {
        return ocRefundGoodsBeanList;
    }

    public void setOcRefundGoodsBeanList(List<OcRefundGoodsBeanList> ocRefundGoodsBeanList) {
        this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
    }
}
