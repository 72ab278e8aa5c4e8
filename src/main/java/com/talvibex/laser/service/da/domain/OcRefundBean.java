/*
 * Carries one refund request between callers through plain accessors with no logic: order and
 * refund codes, a type, a BigDecimal amount, two free-text fields, an address code, and lists of
 * files and goods lines. Each getter returns exactly what was set, and null by default. The lists
 * are the caller's own objects, not copies, so later edits to them show through the getters.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * A refund request: the order, the money, the reason and the goods lines to refund.
 */
public class OcRefundBean {

    private String contractBillcode;
    /**
     * refundCode and addressCode have no same-named fields in SaveRefundDomian, so filling this
     * bean from one of those by property name leaves both null.
     */
    private String refundCode;
    private String refundType;
    /**
     * BigDecimal equality depends on scale: new BigDecimal("10.0").equals(new BigDecimal("10.00"))
     * is false, while compareTo returns 0. Amounts should therefore be compared with compareTo.
     */
    private BigDecimal refundMoney;
    private String refundEx;
    private String refundMeo;
    private String addressCode;
    private List<OcRefundFileDomain> ocRefundFileDomainList;
    /**
     * The element type is OcRefundGoodsBean, whereas the same-named list in SaveRefundDomian has
     * elements of type OcRefundGoodsBeanList. The two lists are not interchangeable unless each
     * element is converted.
     */
    private List<OcRefundGoodsBean> ocRefundGoodsBeanList;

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

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
        return ocRefundGoodsBeanList;
    }

    public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
        this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
    }
}
