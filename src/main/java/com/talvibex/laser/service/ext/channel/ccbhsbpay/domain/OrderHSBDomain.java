/*
 * Carries a top-level order as one main order number, payment method, currency and wallet fields,
 * two BigDecimal totals and an Orderlist of OrderHSBChildDomain sub-orders, each bound to a JSON
 * key spelled as the field name. Apnt_Cnsmp_Amt stays a String, so unlike Ordr_Tamt and Txn_Tamt
 * it gets no numeric parsing when read from JSON. tenantCode sits beside the wire fields without a
 * JsonProperty name. The Vno and Sign_Inf accessors override supertype declarations, so code
 * holding the supertype reads the values stored here. toString prints every field, including the
 * nested list.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization of this object also walks Orderlist, so each OrderHSBChildDomain and the
 * lists it holds must stay serializable.
 */
public class OrderHSBDomain extends OrderHSBBaseDomain implements Serializable{
    private static final long serialVersionUID = 1L;
	/**
	 * 租户
	 */
	private String tenantCode;

	//交易请求参数
	//商城订单号
	@JsonProperty("Main_Ordr_No")
	private String Main_Ordr_No;

	//支付方式
//    具体字段值请查询字典表
    @JsonProperty("Pymd_Cd")
	private String Pymd_Cd;

	//二维码信息
	@JsonProperty("QRCODE")
	private String QRCODE;

//	微信标记  W001
    @JsonProperty("SVCID")
	private String SVCID;

	//净价专用APPID
	@JsonProperty("APPID")
	private String APPID;

	//钱包名称 固定字段
	@JsonProperty("WALLETNAME")
	private String WALLETNAME;

	//支付订单类型码 	02-注册
    @JsonProperty("Py_Ordr_Tpcd")
	private String  Py_Ordr_Tpcd;

	//支付结果通知流水号
    @JsonProperty("Py_Rslt_Ntc_Sn")
	private String Py_Rslt_Ntc_Sn;

	//银行代码
    @JsonProperty("Bnk_Cd")
	private String Bnk_Cd;

	//操作号
    @JsonProperty("Opr_No")
	private String Opr_No;

	//用户 ID
    @JsonProperty("Usr_Id")
	private String Usr_Id;

	//币种  人民币
    @JsonProperty("Ccy")
	private String Ccy;
    /**
     * The JSON key comes from the annotation string, so renaming the Java field leaves the key
     * unchanged, while editing the string changes the key every reader of this JSON expects.
     */
    @JsonProperty("Pgfc_Ret_Url_Adr")
	private String Pgfc_Ret_Url_Adr;

	//订单总金额
    @JsonProperty("Ordr_Tamt")
	private BigDecimal Ordr_Tamt;

	//交易总金额
    @JsonProperty("Txn_Tamt")
	private BigDecimal Txn_Tamt;

	//微信子商户APPID
    @JsonProperty("Sub_Appid")
	private String Sub_Appid;

	//微信子商户标识
    @JsonProperty("Sub_Openid")
	private String Sub_Openid;

	//分期期数
    @JsonProperty("Install_Num")
	private String Install_Num;

	//网点号
    @JsonProperty("Hdcg_Brs_Id")
	private String Hdcg_Brs_Id;

	//清算日期
    @JsonProperty("Clrg_Dt")
	private String Clrg_Dt;

	//支付描述
    @JsonProperty("Pay_Dsc")
	private String Pay_Dsc;

	//订单超时设置
    @JsonProperty("Order_Time_Out")
	private String Order_Time_Out;

	//平台编号
    @JsonProperty("Plt_No")
	private String Plt_No;

	//应扣消费金额
    @JsonProperty("Apnt_Cnsmp_Amt")
	private String Apnt_Cnsmp_Amt;

	//招行客户标识
    @JsonProperty("Customer_Idr")
	private String Customer_Idr;

	/**
	 * Each entry is a full OrderHSBChildDomain with its own amounts and item lists, and no code
	 * here checks that their amounts add up to Ordr_Tamt or Txn_Tamt.
	 */
	@JsonProperty("Orderlist")
	private List<OrderHSBChildDomain> Orderlist;

	//应用号
    @JsonProperty("Vno")
	private String Vno;

	//签名信息
    @JsonProperty("Sign_Inf")
	private String Sign_Inf;

	/**
	 * tenantCode has no JsonProperty, so Jackson's default naming takes its key from these
	 * accessors as tenantCode, unlike the capitalised wire keys around it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMain_Ordr_No() {
		return Main_Ordr_No;
	}

	public void setMain_Ordr_No(String main_Ordr_No) {
		Main_Ordr_No = main_Ordr_No;
	}

	public String getPymd_Cd() {
		return Pymd_Cd;
	}

	public void setPymd_Cd(String pymd_Cd) {
		Pymd_Cd = pymd_Cd;
	}

	public String getQRCODE() {
		return QRCODE;
	}

	public void setQRCODE(String QRCODE) {
		this.QRCODE = QRCODE;
	}

	public String getSVCID() {
		return SVCID;
	}

	public void setSVCID(String SVCID) {
		this.SVCID = SVCID;
	}

	public String getAPPID() {
		return APPID;
	}

	public void setAPPID(String APPID) {
		this.APPID = APPID;
	}

	public String getWALLETNAME() {
		return WALLETNAME;
	}

	public void setWALLETNAME(String WALLETNAME) {
		this.WALLETNAME = WALLETNAME;
	}

	public String getPy_Ordr_Tpcd() {
		return Py_Ordr_Tpcd;
	}

	public void setPy_Ordr_Tpcd(String py_Ordr_Tpcd) {
		Py_Ordr_Tpcd = py_Ordr_Tpcd;
	}

	public String getPy_Rslt_Ntc_Sn() {
		return Py_Rslt_Ntc_Sn;
	}

	public void setPy_Rslt_Ntc_Sn(String py_Rslt_Ntc_Sn) {
		Py_Rslt_Ntc_Sn = py_Rslt_Ntc_Sn;
	}

	public String getBnk_Cd() {
		return Bnk_Cd;
	}

	public void setBnk_Cd(String bnk_Cd) {
		Bnk_Cd = bnk_Cd;
	}

	public String getOpr_No() {
		return Opr_No;
	}

	public void setOpr_No(String opr_No) {
		Opr_No = opr_No;
	}

	public String getUsr_Id() {
		return Usr_Id;
	}

	public void setUsr_Id(String usr_Id) {
		Usr_Id = usr_Id;
	}

	public String getCcy() {
		return Ccy;
	}

	public void setCcy(String ccy) {
		Ccy = ccy;
	}

	public String getPgfc_Ret_Url_Adr() {
		return Pgfc_Ret_Url_Adr;
	}

	public void setPgfc_Ret_Url_Adr(String pgfc_Ret_Url_Adr) {
		Pgfc_Ret_Url_Adr = pgfc_Ret_Url_Adr;
	}

	/**
	 * Returns the BigDecimal as stored. Compare totals with compareTo rather than equals, because
	 * equals also compares scale, so 10.0 and 10.00 are not equal.
	 */
	public BigDecimal getOrdr_Tamt() {
		return Ordr_Tamt;
	}

	public void setOrdr_Tamt(BigDecimal ordr_Tamt) {
		Ordr_Tamt = ordr_Tamt;
	}

	public BigDecimal getTxn_Tamt() {
		return Txn_Tamt;
	}

	public void setTxn_Tamt(BigDecimal txn_Tamt) {
		Txn_Tamt = txn_Tamt;
	}

	public String getSub_Appid() {
		return Sub_Appid;
	}

	public void setSub_Appid(String sub_Appid) {
		Sub_Appid = sub_Appid;
	}

	public String getSub_Openid() {
		return Sub_Openid;
	}

	public void setSub_Openid(String sub_Openid) {
		Sub_Openid = sub_Openid;
	}

	public String getInstall_Num() {
		return Install_Num;
	}

	public void setInstall_Num(String install_Num) {
		Install_Num = install_Num;
	}

	public String getHdcg_Brs_Id() {
		return Hdcg_Brs_Id;
	}

	public void setHdcg_Brs_Id(String hdcg_Brs_Id) {
		Hdcg_Brs_Id = hdcg_Brs_Id;
	}

	public String getClrg_Dt() {
		return Clrg_Dt;
	}

	public void setClrg_Dt(String clrg_Dt) {
		Clrg_Dt = clrg_Dt;
	}

	public String getPay_Dsc() {
		return Pay_Dsc;
	}

	public void setPay_Dsc(String pay_Dsc) {
		Pay_Dsc = pay_Dsc;
	}

	public String getOrder_Time_Out() {
		return Order_Time_Out;
	}

	public void setOrder_Time_Out(String order_Time_Out) {
		Order_Time_Out = order_Time_Out;
	}

	public String getPlt_No() {
		return Plt_No;
	}

	public void setPlt_No(String plt_No) {
		Plt_No = plt_No;
	}

	/**
	 * Returned as raw text, so a caller that needs arithmetic must parse it and handle blank or
	 * non-numeric values, which this class does not reject.
	 */
	public String getApnt_Cnsmp_Amt() {
		return Apnt_Cnsmp_Amt;
	}

	public void setApnt_Cnsmp_Amt(String apnt_Cnsmp_Amt) {
		Apnt_Cnsmp_Amt = apnt_Cnsmp_Amt;
	}

	public String getCustomer_Idr() {
		return Customer_Idr;
	}

	public void setCustomer_Idr(String customer_Idr) {
		Customer_Idr = customer_Idr;
	}

	/**
	 * Returns the live list reference, or null if it was never set. setOrderlist likewise keeps
	 * the caller's list instead of copying it.
	 */
	public List<OrderHSBChildDomain> getOrderlist() {
		return Orderlist;
	}

	public void setOrderlist(List<OrderHSBChildDomain> orderlist) {
		Orderlist = orderlist;
	}

	/**
	 * Overrides an accessor declared in a supertype, so callers holding this object through that
	 * supertype read and write this class's Vno field.
	 */
	@Override
	public String getVno() {
		return Vno;
	}

	@Override
	public void setVno(String vno) {
		Vno = vno;
	}

	/**
	 * Follows the same override rule as Vno, so Sign_Inf read through the supertype comes from
	 * this field, and toString prints its value in full.
	 */
	@Override
	public String getSign_Inf() {
		return Sign_Inf;
	}

	@Override
	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}

	/**
	 * Builds the text by plain concatenation. A null string prints as 'null' inside quotes,
	 * amounts print unquoted through BigDecimal.toString, and Orderlist prints through the list's
	 * toString, which calls toString on each child.
	 */
	@Override
	public String toString() {
		return "OrderHSBDomain{" +
				"tenantCode='" + tenantCode + '\'' +
				", Main_Ordr_No='" + Main_Ordr_No + '\'' +
				", Pymd_Cd='" + Pymd_Cd + '\'' +
				", QRCODE='" + QRCODE + '\'' +
				", SVCID='" + SVCID + '\'' +
				", APPID='" + APPID + '\'' +
				", WALLETNAME='" + WALLETNAME + '\'' +
				", Py_Ordr_Tpcd='" + Py_Ordr_Tpcd + '\'' +
				", Py_Rslt_Ntc_Sn='" + Py_Rslt_Ntc_Sn + '\'' +
				", Bnk_Cd='" + Bnk_Cd + '\'' +
				", Opr_No='" + Opr_No + '\'' +
				", Usr_Id='" + Usr_Id + '\'' +
				", Ccy='" + Ccy + '\'' +
				", Pgfc_Ret_Url_Adr='" + Pgfc_Ret_Url_Adr + '\'' +
				", Ordr_Tamt=" + Ordr_Tamt +
				", Txn_Tamt=" + Txn_Tamt +
				", Sub_Appid='" + Sub_Appid + '\'' +
				", Sub_Openid='" + Sub_Openid + '\'' +
				", Install_Num='" + Install_Num + '\'' +
				", Hdcg_Brs_Id='" + Hdcg_Brs_Id + '\'' +
				", Clrg_Dt='" + Clrg_Dt + '\'' +
				", Pay_Dsc='" + Pay_Dsc + '\'' +
				", Order_Time_Out='" + Order_Time_Out + '\'' +
				", Plt_No='" + Plt_No + '\'' +
				", Apnt_Cnsmp_Amt='" + Apnt_Cnsmp_Amt + '\'' +
				", Customer_Idr='" + Customer_Idr + '\'' +
				", Orderlist=" + Orderlist +
				", Vno='" + Vno + '\'' +
				", Sign_Inf='" + Sign_Inf + '\'' +
				'}';
	}
}
