/*
 * Serializable holder for one after-sale return request: the after-sale id, a reason code, a
 * free-text remark, lists of evidence and logistics entries, and an update time kept as text. Each
 * field has a plain getter and setter that do no checks or defaulting, so every field stays null
 * until it is set.
 */
package com.talvibex.laser.service.ext.channel.fxg.po;

import java.io.Serializable;
import java.util.List;

public class ReturnAfterSalePo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 售后id
     */
    private String aftersaleId;
    /**
     * 申请退货原因,根据实际业务情况填写对应的原因码
     */
    private String reason;
    /**
     * 申请退货原因说明
     */
    private String remark;
    /**
     * 证据照片
     */
    private List<ReturnAfterSaleEvidencePo> evidence;

    /**
     * 售后物 流信息
     */
    private List<ReturnAfterSaleLogisticsPo> logistics;
    /**
     * 更新时间
     */
    private String updateTime;

    public String getAftersaleId() {
        return aftersaleId;
    }

    public void setAftersaleId(String aftersaleId) {
        this.aftersaleId = aftersaleId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ReturnAfterSaleEvidencePo> getEvidence() {
        return evidence;
    }

    /**
     * setEvidence and setLogistics store the caller's list reference as it is, and the getters
     * return that same reference, so later changes to the list show up in this object.
     */
    public void setEvidence(List<ReturnAfterSaleEvidencePo> evidence) {
        this.evidence = evidence;
    }

    public List<ReturnAfterSaleLogisticsPo> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<ReturnAfterSaleLogisticsPo> logistics) {
        this.logistics = logistics;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
