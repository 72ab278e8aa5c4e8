/*
 * Reads a reply into a set of text fields plus two lists. makeDomain works in two parse steps.
 * First the body is read into a temporary object of this class only to reach its dataObj text.
 * Then that text is read as a JSON map whose entries are copied onto this object, and the fields
 * of the temporary object are dropped. An empty body is the only case that marks the reply
 * unsuccessful.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.bank;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBAdditionalItemsDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBVouchersDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class OrderHSBResponse extends SupperResponse {
	private static String SYS_CODE = "OrderHSBResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(OrderHSBResponse.class);

	/**
	 * Set only if the dataObj map holds a matching entry; makeDomain never assigns it directly.
	 */
	private String callDataState; // 返回结果
	private String Ittparty_Tms;    //   时间
	private String Ittparty_Jrnl_No; //  流水
	private String Main_Ordr_No; //  主单号
	private String Py_Trn_No; //  凭证号
	private String Prim_Ordr_No; //初始交易订单
	private String Ordr_Gen_Tm; // 初始交易时间
	private String Ordr_Ovtm_Tm; //交易超时时间
	/**
	 * Like every field of this class, these six get values only from the property copy in
	 * makeDomain or from their setters.
	 */
	private String Cshdk_Url;
	private String Pay_Url;
	private String Pay_Qr_Code;
	private String Rtn_Par_Data;
	private String Wait_Time;
	private String Ordr_Stcd;

	/**
	 * Filled only when copyAllPropertys can turn the matching dataObj entry into this list type;
	 * when it throws, the error is logged with the body and the list may stay null.
	 */
	private List<OrderHSBAdditionalItemsDomain> Orderlist;// 订单详情
	
	private List<OrderHSBVouchersDomain> Cpnlist; //红包数组
	
	@Override
	public void makeDomain(String body) {
		// Returns at once with success false and a fixed message saying the reply is empty; the
		// log line keeps the empty body.
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The copy below reads the parsed object's dataObj.
		OrderHSBResponse ocContractResponse = (OrderHSBResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body,
				OrderHSBResponse.class);
		// Example: if the temporary object's dataObj is the text {"Ordr_Stcd":"A"}, the map below
		// holds one entry, Ordr_Stcd to A, and that is all the copy has to work with. A null or
		// blank dataObj goes to the error log at the end instead.
		if (null != ocContractResponse && !StringUtils.isBlank(ocContractResponse.getDataObj())) {
			
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class, Object.class);
			// An empty map is logged with the whole body and leaves the success flag and message
			// untouched.
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			try {
				BeanUtils.copyAllPropertys(this, dataObjMap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body, e);
			}
			return;
		}

		// Reached when parsing gave null or dataObj was blank; every field of this object stays as
		// it was.
		logger.error(SYS_CODE + ".OrderHSBResponse", body);
		return;
	}

	public String getCallDataState() {
		return callDataState;
	}
 

	public void setCallDataState(String callDataState) {
		this.callDataState = callDataState;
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

	public List<OrderHSBAdditionalItemsDomain> getOrderlist() {
		return Orderlist;
	}

	public void setOrderlist(List<OrderHSBAdditionalItemsDomain> orderlist) {
		Orderlist = orderlist;
	}

	public List<OrderHSBVouchersDomain> getCpnlist() {
		return Cpnlist;
	}

	public void setCpnlist(List<OrderHSBVouchersDomain> cpnlist) {
		Cpnlist = cpnlist;
	}

	
}
