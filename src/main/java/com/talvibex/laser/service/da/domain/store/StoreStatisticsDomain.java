/*
 * Carries store statistics as ten independent values: counts as Integer and money as BigDecimal,
 * for contracts and refunds, both overall and for the current month, plus two customer counts.
 * Nothing here computes or checks the figures. Whoever fills the object sets each total, and an
 * unset field stays null rather than zero.
 */
package com.talvibex.laser.service.da.domain.store;

import java.math.BigDecimal;

public class StoreStatisticsDomain {

    private Integer contractTotalNum;    //合同总数量
    private BigDecimal contractTotalMoney;  //合同总金额
    private Integer refundTotalNum;   //退单总数量
    private BigDecimal refundTotalMoney;  //退单总金额
    private Integer contractNowTotalNum;  //当月合同数量
    private BigDecimal contractNowTotalMoney; //当月合同金额
    private Integer refundNowTotalNum;  //当月退货数量
    private BigDecimal refundNowTotalMoney; //当月退货金额
    private Integer userTotal;  //新增客户数
    private Integer userNowTotal; //老客户新增数

    public Integer getContractTotalNum() {
        return contractTotalNum;
    }

    /**
     * Integer counts may be null when unset, and adding them as int unboxes them and throws
     * NullPointerException, so callers must default null to 0 first.
     */
    public void setContractTotalNum(Integer contractTotalNum) {
        this.contractTotalNum = contractTotalNum;
    }

    /**
     * Sum BigDecimal amounts with add() and compare them with compareTo(), because equals() also
     * compares scale, so 10.0 and 10.00 are not equal.
     */
    public BigDecimal getContractTotalMoney() {
        return contractTotalMoney;
    }

    public void setContractTotalMoney(BigDecimal contractTotalMoney) {
        this.contractTotalMoney = contractTotalMoney;
    }

    public Integer getRefundTotalNum() {
        return refundTotalNum;
    }

    public void setRefundTotalNum(Integer refundTotalNum) {
        this.refundTotalNum = refundTotalNum;
    }

    public BigDecimal getRefundTotalMoney() {
        return refundTotalMoney;
    }

    public void setRefundTotalMoney(BigDecimal refundTotalMoney) {
        this.refundTotalMoney = refundTotalMoney;
    }

    /**
     * Current-month figures are kept apart from the overall totals and are never derived from them
     * here.
     */
    public Integer getContractNowTotalNum() {
        return contractNowTotalNum;
    }

    public void setContractNowTotalNum(Integer contractNowTotalNum) {
        this.contractNowTotalNum = contractNowTotalNum;
    }

    public BigDecimal getContractNowTotalMoney() {
        return contractNowTotalMoney;
    }

    public void setContractNowTotalMoney(BigDecimal contractNowTotalMoney) {
        this.contractNowTotalMoney = contractNowTotalMoney;
    }

    public Integer getRefundNowTotalNum() {
        return refundNowTotalNum;
    }

    public void setRefundNowTotalNum(Integer refundNowTotalNum) {
        this.refundNowTotalNum = refundNowTotalNum;
    }

    public BigDecimal getRefundNowTotalMoney() {
        return refundNowTotalMoney;
    }

    public void setRefundNowTotalMoney(BigDecimal refundNowTotalMoney) {
        this.refundNowTotalMoney = refundNowTotalMoney;
    }

    public Integer getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(Integer userTotal) {
        this.userTotal = userTotal;
    }

    public Integer getUserNowTotal() {
        return userNowTotal;
    }

    public void setUserNowTotal(Integer userNowTotal) {
        this.userNowTotal = userNowTotal;
    }
}
