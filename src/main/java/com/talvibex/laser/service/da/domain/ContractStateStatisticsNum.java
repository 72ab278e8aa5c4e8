/*
 * Bean of seven boxed Integer counters for all, waiting-to-pay, paid, shipped, success, cancelled
 * and refund, each read and written through a plain accessor pair.
 */
package com.talvibex.laser.service.da.domain;

/**
 * The orders of a buyer (or store) counted by state: all, unpaid (1), paid (2), shipped (3), done (4), cancelled (-1), and the refunds.
 */
public class ContractStateStatisticsNum {

    /**
     * Nothing here keeps allNum equal to the sum of the other counts, and refundNum is a separate
     * tally. Every counter starts null, so adding or comparing them needs a null guard before
     * unboxing.
     */
    private Integer allNum;
    private Integer waitPayNum;
    private Integer payNum;
    private Integer shippedNum;
    private Integer successNum;
    private Integer cancelNum;
    private Integer refundNum;

    public Integer getAllNum() {
        return allNum;
    }

    public void setAllNum(Integer allNum) {
        this.allNum = allNum;
    }

    public Integer getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(Integer waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }

    public Integer getShippedNum() {
        return shippedNum;
    }

    public void setShippedNum(Integer shippedNum) {
        this.shippedNum = shippedNum;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public Integer getCancelNum() {
        return cancelNum;
    }

    public void setCancelNum(Integer cancelNum) {
        this.cancelNum = cancelNum;
    }

    public Integer getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(Integer refundNum) {
        this.refundNum = refundNum;
    }
}
