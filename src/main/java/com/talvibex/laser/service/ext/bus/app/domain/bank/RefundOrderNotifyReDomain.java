/*
 * Carries the reply to a refund notification: it adds service status, response code, response
 * message, receive time and transaction time to the fields inherited from OrderHSBBaseDomain, each
 * bound to a fixed JSON key. The class only stores values; per the field comments, status 0000
 * means success, and the code and message matter only when the status is anything else.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 退款通知（响应）
 */
public class RefundOrderNotifyReDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 服务处理状态：0000-成功（对账以第三方状态为准）
     */
	@JsonProperty(value = "Svc_Rsp_St")
	private String Svc_Rsp_St;
    /**
     * 服务响应码	如果Svc_Rsp_St不是成功，则Svc_Rsp_Cd 必填
     */
	@JsonProperty(value = "Svc_Rsp_Cd")
	private String Svc_Rsp_Cd;
    /**
     * 服务响应信息	如果Svc_Rsp_St不是成功，则Rsp_Inf 必填
     */
	@JsonProperty(value = "Rsp_Inf")
	private String Rsp_Inf;
    /**
     * 请求接收时间 格式yyyyMMddHHmmss 例如：20180102122234
     */
	@JsonProperty(value = "Rcv_Tm")
	private String Rcv_Tm;

	/**
	 * 交易发生日期时间 格式yyyyMMddHHmmss 例如：20180102122234
	 */
	@JsonProperty(value = "Ittparty_Tms")
	private String Ittparty_Tms;

	public String getSvc_Rsp_St() {
		return Svc_Rsp_St;
	}

	public void setSvc_Rsp_St(String svc_Rsp_St) {
		Svc_Rsp_St = svc_Rsp_St;
	}

	public String getSvc_Rsp_Cd() {
		return Svc_Rsp_Cd;
	}

	public void setSvc_Rsp_Cd(String svc_Rsp_Cd) {
		Svc_Rsp_Cd = svc_Rsp_Cd;
	}

	public String getRsp_Inf() {
		return Rsp_Inf;
	}

	public void setRsp_Inf(String rsp_Inf) {
		Rsp_Inf = rsp_Inf;
	}

	public String getRcv_Tm() {
		return Rcv_Tm;
	}

	public void setRcv_Tm(String rcv_Tm) {
		Rcv_Tm = rcv_Tm;
	}

	/**
	 * Overrides the inherited accessor so reads and writes go to this class's own field, the one
	 * Jackson binds to the key Ittparty_Tms.
	 */
	@Override
	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}

	@Override
	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}
}
