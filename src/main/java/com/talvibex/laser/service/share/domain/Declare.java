/*
 * Holds six string values about a declaration's review state and its customs customer, each read
 * and written through a plain getter and setter.
 */
package com.talvibex.laser.service.share.domain;

public class Declare {
    private String auditOpinion;            //审核意见
    /**
     * Kept as a String, like currentStep, so flag and step values arrive as text and nothing here
     * parses or checks them.
     */
    private String canUpdate;               //可修改状态
    private String currentStep;             //当前审核步骤
    private String customerNum;             //海关注册编码
    private String customerShortName;       //海关客户简称
    private String declareStatus;           //报关单状态

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(String canUpdate) {
        this.canUpdate = canUpdate;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerShortName() {
        return customerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        this.customerShortName = customerShortName;
    }

    public String getDeclareStatus() {
        return declareStatus;
    }

    public void setDeclareStatus(String declareStatus) {
        this.declareStatus = declareStatus;
    }
}
