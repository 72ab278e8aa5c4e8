/*
 * Abstract base for a channel adapter that turns each public request into a parameter map and
 * hands it to the inherited sendCall. Each public entry method fixes its own channel API code
 * string, checks the arguments it needs (returning null when one is blank), fills a HashMap with
 * the code, member, tenant and any payload, and casts sendCall's result to String. The
 * buildComParam and sendComParam pair rejects a blank API code and otherwise delegates to the
 * abstract methods subclasses supply. sendComParam turns a null send result into the string
 * "error".
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisJdOmsMessageService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class DisJdOmsMessageBaseService extends DisBaseServiceImpl implements DisJdOmsMessageService {

	/**
	 * Prefix of every log key written by this class, followed by the method name and a short tag.
	 */
	private String SYS_CODE = "cmc.DisJdOmsMessageBaseService";

	@Override
	protected String getChannelCode() {
		return null;
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// A blank API code stops here with null and the subclass builder is never called;
		// otherwise the subclass result is returned as is, null included.
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
		}
		return buildComJdVopMessageParam(channelApiCode, disChannel, sendParam, configMap, param);
	}
	public abstract Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	/**
	 * 发送订单信息(京配)
	 */
	public abstract Object sendSendgoodsJdOms(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Both failure paths return the string "error" rather than null, so a caller cannot tell a
		// blank code from an empty send result by the return value alone.
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".sendComParam.channelApiCode");
			return "error";
		}
		// Both maps are serialized to JSON with the non-default binder on every call before
		// delegating, so this cost is paid even when the send later fails.
		logger.error(SYS_CODE + ".111111111111","channelApiCode:"+channelApiCode+"disChannel:"+disChannel+"sendhttpParam:"+JsonUtil.buildNonDefaultBinder().toJson(sendhttpParam)+"param:"+JsonUtil.buildNonDefaultBinder().toJson(param));
		Object object = sendSendgoodsJdOms(channelApiCode, disChannel, sendhttpParam, configMap, param);
		// Example: if sendSendgoodsJdOms yields null, the method logs and returns "error"; any
		// non-null object, an empty string included, is returned unchanged.
		if (null == object) {
			logger.error(SYS_CODE + ".sendComParam.channelApiCode is null");
			return "error";
		}
		return object;
	}

	@Override
	public String jdVopMessageProcess(String type, String memberCode, String tenantCode) {
		// memberCode is not checked; a null or blank value is still put into the map, which
		// HashMap allows.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(type)) {
			return null;
		}
		String channelApiCode = "cmc.disVop.jdVopMessageProcess";
		Map<String, Object> param = new HashMap<>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("type",type);
		// The cast assumes sendCall returns a String or null; any other type fails with
		// ClassCastException.
		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);
	}

	//京东京配平台--发货信息(保存)
	@Override
	public String saveSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain, String memberCode, String tenantCode) {
		// Unlike the sibling methods, no argument is checked here, so a null domain or blank codes
		// go straight to sendCall.
		String channelApiCode = "cmc.disOrder.saveSendGoods";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("sgSendgoodsReDomain", sgSendgoodsReDomain);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	//京东京配平台--返回订单号请求处理状态(查询和修改)
	@Override
	public String saveOmsTofundCode(String contractBillcode, String memberCode, String tenantCode) {
		// All three arguments are required; any blank one returns null without a call.
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		logger.error(SYS_CODE + ".saveOmsTofundCode"+"======1");
		String channelApiCode = "cmc.disOrder.saveOmsTofundCode";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	//同步京东送货状态
	@Override
	public String synchronizationJDSendGoodState(String memberCode, String tenantCode) {
		// Only tenantCode is required here; memberCode may be blank or null.
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disOrder.saveSendDeliverGoodsState";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		// memberCode travels only inside the map, and the separate member argument to sendCall is
		// null, unlike in the other methods.
		return (String) sendCall(paramMap, channelApiCode,null, tenantCode);
	}


	//退款状态同步
	@Override
	public String queryOcRefundUpdateState(String memberCode, String tenantCode) {

		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(memberCode)) {
			return null;
		}
		String channelApiCode = "cmc.disOms.queryOcRefundUpdateState";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode,memberCode, tenantCode);
	}

	@Override
	public String saveRefundOmsOrder(OcRefundDomain ocRefundDomain, String memberCode, String tenantCode) {
		// Tenant and member codes are required, but the refund domain is not checked and may be
		// stored as null.
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(memberCode)) {
			return null;
		}
		String channelApiCode = "cmc.disOms.saveRefundOmsOrder";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("ocRefundDomain", ocRefundDomain);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode,memberCode, tenantCode);
	}



}
