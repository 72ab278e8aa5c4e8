/*
 * Binds a JSON object of order numbers, timestamps, cashier and payment URLs, QR data, status
 * codes and an Orderlist of OrderHSBChildDomain sub-orders onto fields named exactly as the keys.
 * Every scalar, including times and statuses, is kept as a String, so this class parses no dates
 * or codes and callers must interpret them. The Ittparty_Tms and Ittparty_Jrnl_No accessors
 * override supertype declarations, so code holding the supertype sees these fields.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Shares OrderHSBChildDomain with OrderHSBDomain, so sub-orders read here use the same keys and
 * types as the sub-orders in that class.
 */
public class OrderHSBReDomain extends OrderHSBBaseDomain implements Serializable{
    private static final long serialVersionUID = 1L;



	//请求时间
    @JsonProperty("Ittparty_Tms")
	private String Ittparty_Tms;

    //请求流水号
    @JsonProperty("Ittparty_Jrnl_No")
	private String Ittparty_Jrnl_No;

	//商户订单号

    @JsonProperty("Main_Ordr_No")
	private String Main_Ordr_No;

	//交易流水号
    @JsonProperty("Py_Trn_No")
	private String Py_Trn_No;

	//订单号
    @JsonProperty("Prim_Ordr_No")
	private String Prim_Ordr_No;

	//订单产生时间
    @JsonProperty("Ordr_Gen_Tm")
	private String Ordr_Gen_Tm;

	//订单超时时间
    @JsonProperty("Ordr_Ovtm_Tm")
	private String Ordr_Ovtm_Tm;

	//收银台URL
    @JsonProperty("Cshdk_Url")
	private String Cshdk_Url;

	//支付URL
    @JsonProperty("Pay_Url")
	private String Pay_Url;

	//二维码信息
    @JsonProperty("Pay_Qr_Code")
	private String Pay_Qr_Code;

	//数字中信返回信息
    @JsonProperty("Rtn_Par_Data")
	private String Rtn_Par_Data;

	//等待时间
    @JsonProperty("Wait_Time")
	private String Wait_Time;

	//服务返回状态
    @JsonProperty("Svc_Rsp_St")
	private String Svc_Rsp_St;

	//订单状态
    @JsonProperty("Ordr_Stcd")
	private String Ordr_Stcd;

	/**
	 * Left null when the JSON has no Orderlist key, and the getter returns the stored list itself.
	 */
	@JsonProperty("Orderlist")
	private List<OrderHSBChildDomain> Orderlist;

	/**
	 * Svc_Rsp_St is a raw String that this class never compares to any value, so the caller must
	 * decide success or failure.
	 */
	public String getSvc_Rsp_St() {
		return Svc_Rsp_St;
	}

	public void setSvc_Rsp_St(String svc_Rsp_St) {
		Svc_Rsp_St = svc_Rsp_St;
	}

	public String getMain_Ordr_No() {
		return Main_Ordr_No;
	}

	public void setMain_Ordr_No(String main_Ordr_No) {
		Main_Ordr_No = main_Ordr_No;
	}

	public String getPy_Trn_No() {
		return Py_Trn_No;
	}

	public void setPy_Trn_No(String py_Trn_No) {
		Py_Trn_No = py_Trn_No;
	}

	public String getPrim_Ordr_No() {
		return Prim_Ordr_No;
	}

	public void setPrim_Ordr_No(String prim_Ordr_No) {
		Prim_Ordr_No = prim_Ordr_No;
	}

	public String getOrdr_Gen_Tm() {
		return Ordr_Gen_Tm;
	}

	public void setOrdr_Gen_Tm(String ordr_Gen_Tm) {
		Ordr_Gen_Tm = ordr_Gen_Tm;
	}

	public String getOrdr_Ovtm_Tm() {
		return Ordr_Ovtm_Tm;
	}

	public void setOrdr_Ovtm_Tm(String ordr_Ovtm_Tm) {
		Ordr_Ovtm_Tm = ordr_Ovtm_Tm;
	}

	public String getCshdk_Url() {
		return Cshdk_Url;
	}

	public void setCshdk_Url(String cshdk_Url) {
		Cshdk_Url = cshdk_Url;
	}

	public String getPay_Url() {
		return Pay_Url;
	}

	public void setPay_Url(String pay_Url) {
		Pay_Url = pay_Url;
	}

	public String getPay_Qr_Code() {
		return Pay_Qr_Code;
	}

	public void setPay_Qr_Code(String pay_Qr_Code) {
		Pay_Qr_Code = pay_Qr_Code;
	}

	public String getRtn_Par_Data() {
		return Rtn_Par_Data;
	}

	public void setRtn_Par_Data(String rtn_Par_Data) {
		Rtn_Par_Data = rtn_Par_Data;
	}

	public String getWait_Time() {
		return Wait_Time;
	}

	public void setWait_Time(String wait_Time) {
		Wait_Time = wait_Time;
	}

	public String getOrdr_Stcd() {
		return Ordr_Stcd;
	}

	public void setOrdr_Stcd(String ordr_Stcd) {
		Ordr_Stcd = ordr_Stcd;
	}

	/**
	 * Overrides the supertype accessor, so reads through that supertype return this class's
	 * Ittparty_Tms field.
	 */
	@Override
	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}

	@Override
	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}

	/**
	 * The same override applies to Ittparty_Jrnl_No, so both values of the pair come from this
	 * class.
	 */
	@Override
	public String getIttparty_Jrnl_No() {
		return Ittparty_Jrnl_No;
	}

	@Override
	public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
		Ittparty_Jrnl_No = ittparty_Jrnl_No;
	}

	public List<OrderHSBChildDomain> getOrderlist() {
		return Orderlist;
	}

	public void setOrderlist(List<OrderHSBChildDomain> orderlist) {
		Orderlist = orderlist;
	}
}
