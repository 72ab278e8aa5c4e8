/*
 * Tracks a resend of a delivery and its processing state, held as the string codes 1, 2 and 3.
 * isSuccess, isError and isProcess each compare sendGoodsState with one constant. A null state, or
 * any other code, makes all three return false.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SgResendgoodsDomain extends BaseDomain implements Serializable{

	/**
	 * Accessors for cflowPprocessCode and contractCtrlSeqno appear before the field declarations.
	 * Java allows members in any order.
	 */
	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}
	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}
	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}
	private static final long serialVersionUID = 1175709789010779144L;
    /**
     * sendGoodsCode and sendgoodsCode differ only in letter case. They are separate fields with
     * separate accessors, so setting one leaves the other unchanged.
     */
    private String resendGoodsCode;
    /*发货单代码*/
    private String sendGoodsCode;
    private String cflowPprocessCode;
    private String contractCtrlSeqno;
    /*配送单编号*/
    private String sendgoodsCode;
    /*发货状态处理中1，处理失败 3，处理完成 2*/
    private String sendGoodsState;
    /*租户代码*/
    private String tenantCode;
    /**
     * State codes: 2 done, 3 failed, 1 in progress, matching the field comment above. Matching is
     * exact string equality, so a state of "02" or " 2" matches none of them.
     */
    public static final String SNEDGOODS_STATE_S="2";
    public static final String SNEDGOODS_STATE_E="3";
    public static final String SNEDGOODS_STATE_P="1";
    /**
     * equals is called on the constant rather than the field, so a null state returns false
     * instead of throwing NullPointerException.
     */
    public boolean isSuccess(){
    	return SNEDGOODS_STATE_S.equals(sendGoodsState);
    }
    public boolean isError(){
    	return SNEDGOODS_STATE_E.equals(sendGoodsState);
    }
    public boolean isProcess(){
    	return SNEDGOODS_STATE_P.equals(sendGoodsState);
    }
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getResendGoodsCode() {
		return resendGoodsCode;
	}
	public void setResendGoodsCode(String resendGoodsCode) {
		this.resendGoodsCode = resendGoodsCode;
	}
	public String getSendGoodsCode() {
		return sendGoodsCode;
	}
	public void setSendGoodsCode(String sendGoodsCode) {
		this.sendGoodsCode = sendGoodsCode;
	}
	public String getSendgoodsCode() {
		return sendgoodsCode;
	}
	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
	public String getSendGoodsState() {
		return sendGoodsState;
	}
	public void setSendGoodsState(String sendGoodsState) {
		this.sendGoodsState = sendGoodsState;
	}

}
