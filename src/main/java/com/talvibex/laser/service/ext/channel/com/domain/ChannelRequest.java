/*
 * Holds one channel API call from building to the channel's first answer. Success and bmsg tell
 * whether building worked, and the API, clear order, config and parameters say what to send.
 * DebitFlag, debitResult, the bank codes and channelAcceptDate keep what came back. Its setters
 * store the given maps, objects and Date themselves, not copies, so a later change by the caller
 * shows here.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Date;
import java.util.Map;

/**
 * A request to a channel API as ChannelBaseService builds it: the API, its config, the mapped parameters, and what the channel answered at once (debit, bank codes).
 */
public class ChannelRequest {

	/**
	 * False until set, so a new request reads as not built.
	 */
	private boolean success; //构建成功
	private String bmsg; //构建失败信息
	private String channelApiCode;
	/**
	 * Kept as a String to compare with the ChannelApiRetype codes ("2" HTTP, "4" HTML).
	 */
	private String apiRetype;
	private CmFchannelApi cmFchannelApi;
	private CmChannelClear cmChannelClear; //清分单
	private Map<String, String> configMap; //配置
	/**
	 * String values, unlike the Object maps of ChannelRlRequest.
	 */
	private Map<String, String> requestData; //请求参数
	private String htmlStr;
	/**
	 * False until set, so a new request counts as not debited.
	 */
	private boolean debitFlag; //已扣款
	private String debitResult;
	private String bankRescode;
	private String bankResmsg;
	private String bankSeqno;
	/**
	 * The getter hands out the stored Date itself, so changing it changes this request.
	 */
	private Date channelAcceptDate;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getBmsg() {
		return bmsg;
	}

	public void setBmsg(String bmsg) {
		this.bmsg = bmsg;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getApiRetype() {
		return apiRetype;
	}

	public void setApiRetype(String apiRetype) {
		this.apiRetype = apiRetype;
	}

	public CmFchannelApi getCmFchannelApi() {
		return cmFchannelApi;
	}

	public void setCmFchannelApi(CmFchannelApi cmFchannelApi) {
		this.cmFchannelApi = cmFchannelApi;
	}

	public CmChannelClear getCmChannelClear() {
		return cmChannelClear;
	}

	public void setCmChannelClear(CmChannelClear cmChannelClear) {
		this.cmChannelClear = cmChannelClear;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public Map<String, String> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, String> requestData) {
		this.requestData = requestData;
	}

	public String getHtmlStr() {
		return htmlStr;
	}

	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}

	public boolean isDebitFlag() {
		return debitFlag;
	}

	public void setDebitFlag(boolean debitFlag) {
		this.debitFlag = debitFlag;
	}

	public String getDebitResult() {
		return debitResult;
	}

	public void setDebitResult(String debitResult) {
		this.debitResult = debitResult;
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

	public String getBankSeqno() {
		return bankSeqno;
	}

	public void setBankSeqno(String bankSeqno) {
		this.bankSeqno = bankSeqno;
	}

	public Date getChannelAcceptDate() {
		return channelAcceptDate;
	}

	public void setChannelAcceptDate(Date channelAcceptDate) {
		this.channelAcceptDate = channelAcceptDate;
	}

}
