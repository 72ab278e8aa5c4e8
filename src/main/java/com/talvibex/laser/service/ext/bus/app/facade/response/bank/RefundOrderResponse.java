/*
 * Holds a refund-order reply: initiator timestamp and serial, refund serial numbers, refund result
 * and message, and signature. makeDomain fills them in two steps. It binds the body to a separate
 * RefundOrderResponse only to read its dataObj string, then parses that string to a map and copies
 * same-named entries onto this instance. success and msg are set only when the body is empty.
 * Every other failure is logged and returns without rethrowing.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.bank;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 订单退款接口返回报文
 */
public class RefundOrderResponse extends SupperResponse {

	/**
	 * Log-key prefix, e.g. RefundOrderResponse.dataObjMap; not final and shared by all instances.
	 */
	private static String SYS_CODE = "RefundOrderResponse";
	private static final SupperLogUtil logger = new SupperLogUtil(RefundOrderResponse.class);

	/**
	 *发起方时间戳
	 */
	private String Ittparty_Tms;

	/**
	 *发起方流水号
	 */
	private String Ittparty_Jrnl_No;

	/**
	 *退款流水号
	 */
	private String  Rfnd_Trcno;

	/**
	 *传入退款流水号
	 */
	private String Cust_Rfnd_Trcno;

	/**
	 * 退款结果
	 */
	private String Refund_Rsp_St;

	/**
	 * 退款返回信息
	 */
	private String Refund_Rsp_Inf;

	/**
	 * 签名信息
	 */
	private String Sign_Inf;

	/**
	 * Values come from the nested dataObj JSON, not from the top-level body keys.
	 */
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)){
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The fields below come from the parsed object's dataObj.
		RefundOrderResponse ocContractResponse= (RefundOrderResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, RefundOrderResponse.class);
		// A null parse result or a blank dataObj means nothing is copied; the else branch logs the
		// body under .RefundOrderResponse.
		if (null != ocContractResponse && !StringUtils.isBlank(ocContractResponse.getDataObj())){
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class,
					Object.class);
			// An empty inner map, e.g. dataObj "{}", returns early and leaves every field null
			// unless set before.
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			// A copy failure is logged with the body and the exception, and is not passed on to
			// the caller.
			try {
				// 同名属性 将 dataObjMap出来的 结果 赋值 给 this
				BeanUtils.copyAllPropertys(this, dataObjMap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body,e);
			}
		}else {
			logger.error(SYS_CODE + ".RefundOrderResponse", body);
		}
	}

	/**
	 * Plain accessor pairs with no checks. Each value stays null until makeDomain copies a
	 * matching entry or a setter assigns it.
	 */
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

	public String getRfnd_Trcno() {
		return Rfnd_Trcno;
	}

	public void setRfnd_Trcno(String rfnd_Trcno) {
		Rfnd_Trcno = rfnd_Trcno;
	}

	public String getCust_Rfnd_Trcno() {
		return Cust_Rfnd_Trcno;
	}

	public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
		Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
	}

	public String getRefund_Rsp_St() {
		return Refund_Rsp_St;
	}

	public void setRefund_Rsp_St(String refund_Rsp_St) {
		Refund_Rsp_St = refund_Rsp_St;
	}

	public String getRefund_Rsp_Inf() {
		return Refund_Rsp_Inf;
	}

	public void setRefund_Rsp_Inf(String refund_Rsp_Inf) {
		Refund_Rsp_Inf = refund_Rsp_Inf;
	}

	public String getSign_Inf() {
		return Sign_Inf;
	}

	/**
	 * Stores the signature text as received; nothing in this class checks it.
	 */
	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}
}
