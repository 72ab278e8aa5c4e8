/*
 * Carries wallet voucher request and registration fields on top of the trade way code and field
 * string inherited from BaseParam, as plain get and set properties with no checks.
 * ChannelInServiceImpl imports a class of the same name from the exdate domain package rather than
 * this one.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.domain;

/**
 * 
 * <pre>
 * 凭证申请/接入方注册实体
 * </pre>
 * 
 * 
 */
public class VoucherApplyTicketParam extends BaseParam {

	/** 子账号唯一标识 */
	private String extUserId;

	/** 用户绑定电子账户钱包号 */
	private String walletId;

	/** 开发者透传参数 */
	private String extData;

	/** 请求人外网ip */
	private String clientIp;

	/** 银联电子账户平台使用server回调通知地址 */
	
	private String notifyUrl;
	/** 页面跳转地址参数,二维码留空 */
	private String callbackUrl;

	/** 录入一行是mct类型一次性即时交易，返回url、码串、pageKey；录入多行是pcwfMct类型一次性即时交易，返回pageKey */
	private String jumpType;

	/** 产品类型参见持牌机构产品编码（通过cfca注册才是持牌机构） */
	private String registerNo;

	/** 商户订单号 */
	private String mctOrderNo;

	/** 代理商户用户注册时文件类型为Reg (CFCA) */
	private String regInfoFileId;

	
	/**
	 * The ticket is stored and returned exactly as given; nothing here checks its format.
	 */
	private String ticket;
	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	/**
	 * jumpType is a plain string; the single-row versus multi-row behaviour described on the field
	 * is not enforced by this class.
	 */
	public String getJumpType() {
		return jumpType;
	}

	public void setJumpType(String jumpType) {
		this.jumpType = jumpType;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getExtUserId() {
		return extUserId;
	}

	public void setExtUserId(String extUserId) {
		this.extUserId = extUserId;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getMctOrderNo() {
		return mctOrderNo;
	}

	public void setMctOrderNo(String mctOrderNo) {
		this.mctOrderNo = mctOrderNo;
	}

	public String getRegInfoFileId() {
		return regInfoFileId;
	}

	public void setRegInfoFileId(String regInfoFileId) {
		this.regInfoFileId = regInfoFileId;
	}

	
}
