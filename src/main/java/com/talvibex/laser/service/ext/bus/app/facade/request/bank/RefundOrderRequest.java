/*
 * Carries the fields of a refund call to an outside service and turns them into a flat parameter
 * map. Callers fill the header fields, the refund fields and the three detail lists through the
 * setters. getTextParams then copies every property of the object into a new map. intOutsideApiUrl
 * fixes the URL value, and getResponseClass names OcContractResponse as the type that replies are
 * read into.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.bank;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBAdditionalItemsDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBChildDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBFashionableDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBVouchersDomain;
import com.talvibex.laser.service.ext.bus.app.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOrderRequest extends com.talvibex.laser.service.ext.bus.app.common.SupperRequest<OcContractResponse> {

	/**
	 * Prefix for the log key that is written when the property copy fails.
	 */
	private static String SYS_CODE = "RefundOrderRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(RefundOrderRequest.class);
	/**
	 * Writes a fixed value into the URL field kept by the parent class; nothing else in this class
	 * sets it.
	 */
	@Override
	public void intOutsideApiUrl() {
		super.setOutsideApiUrl("sendOcContract");
	}
	

	/**
	 * Must agree with the generic type given to the parent, OcContractResponse, so that a reply
	 * parsed into this class can be returned as that type.
	 */
	@Override
	public Class<OcContractResponse> getResponseClass() {
		return OcContractResponse.class;
	}

	/**
	 * Empty, so no field is required: a request with a null amount, signature or list passes this
	 * check unchanged.
	 */
	@Override
	public void check() throws ApiException {
	}
	
	/**
	 * Builds a fresh map on each call, so adding or removing entries in a returned map never
	 * reaches this object or later calls.
	 */
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams =new HashMap<String, Object>();
		// A failing copy is logged at info level and the map is returned as far as it was filled,
		// possibly empty, so the caller sees no exception.
		try {
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
	}
	
	private String Ittparty_Stm_Id; //接入方机构编号	
	private String Py_Chnl_Cd;		//渠道编号	
	private String Ittparty_Tms;	//接入方时间	
	private String Ittparty_Jrnl_No;	//接入方流水	
	private String Mkt_Id; //市场机构编号
	private String Vno; //注册用户编号
	private String Sign_Inf; //签名
	private String Rfnd_Type; //退款方式
	private String Cust_Rfnd_Trcno; //客户退款流水号
	private String Py_Trn_No; //消费凭证号
	/**
	 * Held as text; nothing here parses or rounds it, so the caller must pass it in the form the
	 * receiving side expects.
	 */
	private String Rfnd_Amt; //退款总金额
	private String Is_Sus_Rfnd; //是否原路退款（Y/N）
	/**
	 * The list getters hand back the held list itself, so changing its contents changes what the
	 * next getTextParams call copies.
	 */
	private List<OrderHSBChildDomain> Sub_Ordr_List;  //子订单列表
	
	private List<OrderHSBVouchersDomain> Cpnlist;  //红包数组
	private List<OrderHSBAdditionalItemsDomain>  Prj_List;  //贴纸明细数组
	private List<OrderHSBFashionableDomain> Parlist;  //贴纸方案明细数组
	
	
	
	public String getIttparty_Stm_Id() {
		return Ittparty_Stm_Id;
	}
	public void setIttparty_Stm_Id(String ittparty_Stm_Id) {
		Ittparty_Stm_Id = ittparty_Stm_Id;
	}
	public String getPy_Chnl_Cd() {
		return Py_Chnl_Cd;
	}
	public void setPy_Chnl_Cd(String py_Chnl_Cd) {
		Py_Chnl_Cd = py_Chnl_Cd;
	}
	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}
	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}
	public String getIttparty_Jrnl_No() {
		return Ittparty_Jrnl_No;
	}
	public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
		Ittparty_Jrnl_No = ittparty_Jrnl_No;
	}
	public String getMkt_Id() {
		return Mkt_Id;
	}
	public void setMkt_Id(String mkt_Id) {
		Mkt_Id = mkt_Id;
	}
	public String getVno() {
		return Vno;
	}
	public void setVno(String vno) {
		Vno = vno;
	}
	public String getSign_Inf() {
		return Sign_Inf;
	}
	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}
	public String getRfnd_Type() {
		return Rfnd_Type;
	}
	public void setRfnd_Type(String rfnd_Type) {
		Rfnd_Type = rfnd_Type;
	}
	public String getCust_Rfnd_Trcno() {
		return Cust_Rfnd_Trcno;
	}
	public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
		Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
	}
	public String getPy_Trn_No() {
		return Py_Trn_No;
	}
	public void setPy_Trn_No(String py_Trn_No) {
		Py_Trn_No = py_Trn_No;
	}
	public String getRfnd_Amt() {
		return Rfnd_Amt;
	}
	public void setRfnd_Amt(String rfnd_Amt) {
		Rfnd_Amt = rfnd_Amt;
	}
	public String getIs_Sus_Rfnd() {
		return Is_Sus_Rfnd;
	}
	public void setIs_Sus_Rfnd(String is_Sus_Rfnd) {
		Is_Sus_Rfnd = is_Sus_Rfnd;
	}
	public List<OrderHSBChildDomain> getSub_Ordr_List() {
		return Sub_Ordr_List;
	}
	public void setSub_Ordr_List(List<OrderHSBChildDomain> sub_Ordr_List) {
		Sub_Ordr_List = sub_Ordr_List;
	}
	public List<OrderHSBVouchersDomain> getCpnlist() {
		return Cpnlist;
	}
	public void setCpnlist(List<OrderHSBVouchersDomain> cpnlist) {
		Cpnlist = cpnlist;
	}
	public List<OrderHSBAdditionalItemsDomain> getPrj_List() {
		return Prj_List;
	}
	public void setPrj_List(List<OrderHSBAdditionalItemsDomain> prj_List) {
		Prj_List = prj_List;
	}
	public List<OrderHSBFashionableDomain> getParlist() {
		return Parlist;
	}
	public void setParlist(List<OrderHSBFashionableDomain> parlist) {
		Parlist = parlist;
	}

	
}
