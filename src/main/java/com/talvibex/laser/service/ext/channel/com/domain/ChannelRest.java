/*
 * Carries the result of a channel call back to its caller, as returned by the inbound payment
 * methods. It records whether the call happened, success and error text, bank codes, messages and
 * reference numbers, clearing identifiers, tenant, data state and debit outcome. It is a plain
 * mutable bean with no validation: each setter stores its argument as given and each getter
 * returns it.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Date;

/**
 * 通道结果返回
 *
 */
public class ChannelRest {
	
	/**
	 * Primitive, so it is false until setCall(true) and cannot tell "never set" apart from an
	 * explicit false.
	 */
	private boolean call;
	
	private String reError;//异常
	
	private String reSuccess;//结果success
	
	private String bankRescode; //通道返回辅助代码

	private String bankResmsg; //通道返回辅助消息
	private String bankSeqno;  //银行流水号

	private String bankOrdno;  //银行订单号

	private String channelClearSeqno;//渠道清分号
	
	private String clearOrderSeqno;//渠道清分订单号
	
	private String channelClearFchannel;//外接渠道号
	
	private String restMemo;//备注
	
	private String tenantCode;
	
	/**
	 * A wrapper Integer, so it stays null until set; unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	
	private String channelSubStr;//通道订单响应码
	
	/**
	 * Stored by reference: the setter keeps the caller's Date object, so later changes to that
	 * object show through the getter.
	 */
	private Date channelAcceptDate;//通道订单响应日期
	

	/**
	 * Primitive like call, so false by default; debitResult is a separate string that can stay
	 * null whatever this flag holds.
	 */
	private boolean debitFlag;
	
	private String debitResult;
	
	/**
	 * Boolean getters use the is prefix that JavaBeans expects for primitive boolean, so bean
	 * tools see properties named call and debitFlag.
	 */
	public boolean isCall() {
		return call;
	}

	public void setCall(boolean call) {
		this.call = call;
	}

	public String getReError() {
		return reError;
	}

	public void setReError(String reError) {
		this.reError = reError;
	}

	public String getReSuccess() {
		return reSuccess;
	}

	public void setReSuccess(String reSuccess) {
		this.reSuccess = reSuccess;
	}

	public String getBankOrdno() {
		return bankOrdno;
	}

	public void setBankOrdno(String bankOrdno) {
		this.bankOrdno = bankOrdno;
	}

	public String getDebitResult() {
		return debitResult;
	}

	public void setDebitResult(String debitResult) {
		this.debitResult = debitResult;
	}

	public boolean isDebitFlag() {
		return debitFlag;
	}

	public void setDebitFlag(boolean debitFlag) {
		this.debitFlag = debitFlag;
	}

	public Date getChannelAcceptDate() {
		return channelAcceptDate;
	}

	public void setChannelAcceptDate(Date channelAcceptDate) {
		this.channelAcceptDate = channelAcceptDate;
	}

	public String getBankRescode() {
		return bankRescode;
	}

	public void setBankRescode(String bankRescode) {
		this.bankRescode = bankRescode;
	}

	public String getBankResmsg() {
		return bankResmsg;
	}

	public void setBankResmsg(String bankResmsg) {
		this.bankResmsg = bankResmsg;
	}

	public String getChannelSubStr() {
		return channelSubStr;
	}

	public void setChannelSubStr(String channelSubStr) {
		this.channelSubStr = channelSubStr;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public String getChannelClearFchannel() {
		return channelClearFchannel;
	}

	public void setChannelClearFchannel(String channelClearFchannel) {
		this.channelClearFchannel = channelClearFchannel;
	}

	public String getRestMemo() {
		return restMemo;
	}

	public void setRestMemo(String restMemo) {
		this.restMemo = restMemo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getBankSeqno() {
		return bankSeqno;
	}

	public void setBankSeqno(String bankSeqno) {
		this.bankSeqno = bankSeqno;
	}

}
