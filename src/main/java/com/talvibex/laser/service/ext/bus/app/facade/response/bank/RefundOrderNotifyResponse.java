/*
 * Holds a refund-result notification's status, code, message, receive time and initiator
 * timestamp. makeDomain fills these fields from the body's nested dataObj JSON rather than from
 * the top-level body. It first binds the body to a separate instance to get dataObj, then parses
 * that string to a map and copies same-named entries onto this instance. Apart from the empty-body
 * case, failures are only logged; success and msg stay unchanged.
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
 * 退款结果通知接口返回报文
 */
public class RefundOrderNotifyResponse extends SupperResponse {

	/**
	 * Class-wide log prefix, not final: setSysCode changes it for every instance.
	 */
	private static String SYS_CODE = "RefundOrderNotifyResponse";
	private static final SupperLogUtil logger = new SupperLogUtil(RefundOrderNotifyResponse.class);

	/**
	 * 交易状态
	 */
	private String Svc_Rsp_St;

	/**
	 * 交易返回码
	 */
	private String Svc_Rsp_Cd;

	/**
	 * 交易信息
	 */
	private String Rsp_Inf;

	/**
	 * 接收时间
	 */
	private String Rcv_Tm;

	/**
	 * 发起方时间戳
	 */
	private String Ittparty_Tms;


	/**
	 * The fields stay null unless the nested map has a matching entry or a setter assigns them.
	 */
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)){
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The fields are filled from the parsed copy's dataObj.
		RefundOrderNotifyResponse ocContractResponse= (RefundOrderNotifyResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, RefundOrderNotifyResponse.class);
		// The parsed copy is used only to read dataObj. A null copy or a blank dataObj goes to the
		// else branch, which just logs.
		if (null != ocContractResponse && !StringUtils.isBlank(ocContractResponse.getDataObj())){
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class,
					Object.class);
			// An empty inner map, for example dataObj "{}", returns with all five fields
			// untouched.
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			// Any exception from the copy is logged with the body and swallowed.
			try {
				// 同名属性 将 dataObjMap出来的 结果 赋值 给 this
				BeanUtils.copyAllPropertys(this, dataObjMap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body,e);
			}
		}else {
			logger.error(SYS_CODE + ".RefundOrderNotifyResponse", body);
		}


	}

	public static String getSysCode() {
		return SYS_CODE;
	}

	/**
	 * Rewrites the shared static prefix, so later log keys of all instances change.
	 */
	public static void setSysCode(String sysCode) {
		SYS_CODE = sysCode;
	}

	/**
	 * Plain accessors with no checks; underscore names are kept as they stand.
	 */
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

	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}

	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}

}
