/*
 * Channel service that turns a send-goods record into an outbound delivery request, posts it, and
 * processes status callbacks. buildComOrderParam moves the configured parameter keys out of
 * sendParam into a body map, adds a seconds timestamp, fills delivery fields through convert for
 * the save-delivery API, and stores the body as JSON under "body". sendComOrder posts the prepared
 * map to serviceUrl plus action and reads a DdwlResult. After a successful save or cancel call, it
 * pushes a notice state record for the stored send-goods entry. saveOrderParam handles inbound
 * "status" callbacks: it finds the send-goods entry, maps the channel status to a local one, and
 * pushes both a state record and a notice record.
 */
package com.talvibex.laser.service.ext.channel.ddwl.del.service;

import com.talvibex.laser.service.ext.channel.ddwl.DdwlConstants;
import com.talvibex.laser.service.ext.channel.ddwl.domain.DdwlResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDelServiceImpl extends DisDelBaseService {
	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "ddwl.DisDelServiceImpl";

	@Override
	protected String getChannelCode() {
		return DdwlConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Any missing input ends the build with null instead of a partial parameter map.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel
				|| MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".buildComOrderParam param is null", sendParam + " == " + configMap + " == " + param);
			return null;
		}

		// Unchecked cast. An empty or missing list returns sendParam unchanged, with no timestamp
		// and no body added.
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
		if (ListUtil.isEmpty(apiparamList)) {
			return sendParam;
		}
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			// remove moves each configured key out of the top-level map into the body. A key that
			// sendParam lacks is still put into the HashMap, with a null value.
			bodyMap.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		
		
		// Whole seconds, so a clock reading of 1234567890123 ms is sent as "1234567890".
		long timestamp = new Date().getTime() / 1000;
		sendParam.put("timestamp", String.valueOf(timestamp));
		String body = "";
		// Only this API code adds the delivery fields, and other codes send just the moved
		// parameters.
		if("cmc.disDel.saveSendDelivery".equals(channelApiCode)){//保存发货单信息	
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) param.get("sgSendgoodsDomain");
			if (null == sgSendgoodsDomain) {
				logger.error(SYS_CODE + ".buildComOrderParam.saveSendDelivery." + param);
				return null;
			}
			this.convert(sgSendgoodsDomain, bodyMap);
		} 
		// The body stays an empty string when no entries were collected.
		if (MapUtil.isNotEmpty(bodyMap)) {
			body = JsonUtil.buildNormalBinder().toJson(bodyMap);
		}
		
		
		sendParam.put("body", body);
		return sendParam;
	}

	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Logged at error level on every call, together with the full parameter map.
		logger.error(SYS_CODE + ".sendComOrder.sendparm", JsonUtil.buildNormalBinder().toJson(sendhttpParam)+"=:="+configMap);
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			logger.error(SYS_CODE + ".sendComOrder param is null",
					sendhttpParam + " == " + configMap + " == " + param);
			return "ERROR";
		}


		// The URL is joined before the check, so a missing part appears only as "null" in the log
		// line, never in a request.
		String url = configMap.get(DdwlConstants.serviceUrl)+configMap.get("action");
		if (StringUtils.isBlank(configMap.get(DdwlConstants.serviceUrl)) || null == configMap.get("action")) {
			logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}

		String json = null;
		try {
			// The two 1000 values are passed as the timeouts, and any exception, including a
			// timeout, yields "ERROR".
			json = WebUtils.doPostJson(url, sendhttpParam, 1000, 1000, null);
			logger.error(SYS_CODE + ".sendComOrder.result.json", json);
			
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
			return "ERROR";
		}
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		DdwlResult ddwlResult = (DdwlResult) JsonUtil.buildNormalBinder().getJsonToObject(json, DdwlResult.class);
		// Only a blank status or exactly "fail" counts as failure, and any other status value
		// falls through as success.
		if (null == ddwlResult || StringUtils.isBlank(ddwlResult.getStatus())
				|| ddwlResult.getStatus().equals("fail")) {
			logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			// When the response parsed, its msg is returned even if that msg is null, and "ERROR"
			// is returned only when parsing gave no object.
			return null == ddwlResult ? "ERROR" : ddwlResult.getMsg();
		}

		
		
		// Save and cancel both refresh the stored state, and other API codes return "SUCCESS"
		// straight after the status check.
		if ("cmc.disDel.saveSendDelivery".equals(channelApiCode) || "cmc.disDel.updateSendCannelDelivery".equals(channelApiCode)) {//保存发货单信息
			
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) param.get("sgSendgoodsDomain");
			SgSendgoodsReDomain sgSendgoods=null;
			if(null != sgSendgoodsDomain) {
				sgSendgoods = this.getSgSendGoodsByCode(sgSendgoodsDomain.getTenantCode(), sgSendgoodsDomain.getSendgoodsCode());
			}
			logger.error(SYS_CODE + "....ddwl."+ channelApiCode, JsonUtil.buildNormalBinder().toJson(sgSendgoods));
			// With no domain in param or no stored entry, the call still reports success, because
			// the remote request already succeeded.
			if (null == sgSendgoods) {
				logger.error(SYS_CODE + ".return success ", channelApiCode + "=:=" + sendhttpParam + "=:=" + configMap+ "=:=" + param);

				return "SUCCESS";
			}
			
			// "10" is recorded after a save, and "-1" replaces it after a cancel.
			String sendgoodsDataDir="10";
			if ("cmc.disDel.updateSendCannelDelivery".equals(channelApiCode)) {//取消发货单
				sendgoodsDataDir="-1";
			}			
			
			// Only a notice record is pushed here, with no log list.
			SgSendgoodsDataDomain sgDataDomainNotice = this.makeSgSendgoodsData(sgSendgoods, null, sendgoodsDataDir, "DisSendGoodsNotice");
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
			sgSendgoodsDataDomainList.add(sgDataDomainNotice);
			this.sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
		} 

		return "SUCCESS";
	}
	
	/**
	 * Fills the delivery fields of map from sg. goodsMoney must be non-null, because setScale is
	 * called on it directly.
	 */
	public void convert( SgSendgoodsDomain sg,Map<String, Object> map){
		String origin_id=sg.getContractNbbillcode();
		// Falls back to the send-goods code when there is no internal bill code.
		if(StringUtils.isBlank(sg.getContractNbbillcode())) {//没有内部单号时用发货单号
			origin_id=sg.getSendgoodsCode();
		}
		
		map.put("origin_id", origin_id);
		map.put("city_code", "021");
		map.put("is_prepay", 0);
		map.put("receiver_name", sg.getGoodsReceiptMem());
		map.put("receiver_address", sg.getGoodsReceiptArrdess());
		map.put("receiver_phone", sg.getGoodsReceiptPhone());
		// Rounded half-up to two places, so 12.345 becomes 12.35.
		map.put("cargo_price", sg.getGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
		
		
		List<SgContractproDomain> ocContractproDomainList = (List<SgContractproDomain>) sg.getOcContractproDomainList();

		// Returning here on an empty list means cargo_weight, and any coordinates, are put only
		// when at least one contract property exists.
		if (ListUtil.isEmpty(ocContractproDomainList)) {
			return;
		}
		for (SgContractproDomain sgContractproDomain : ocContractproDomainList) {
			// Every contract property needs a non-null key, because equals is called on the key.
			// When a key repeats, the last value wins.
			if (sgContractproDomain.getContractproKey().equals("longitude")) {//收货人经度
				map.put("receiver_lng", sgContractproDomain.getContractproValue());

			} else if (sgContractproDomain.getContractproKey().equals("latitude")) {//收货人纬度
				map.put("receiver_lat", sgContractproDomain.getContractproValue());

			}
		}
		BigDecimal weight = BigDecimal.ZERO;
		if (null != sg.getGoodsWeight()) {
			// Division by 1000 always terminates, so no MathContext is needed, and 2500 becomes
			// 2.50 after scaling.
			weight = sg.getGoodsWeight().divide(new BigDecimal(1000))
					.setScale(2, BigDecimal.ROUND_HALF_UP);
		    logger.error(SYS_CODE + ".convert.weigh", weight+"=:="+ sg.getContractSendweight());

		}
		// Sent as zero when goodsWeight is null.
		map.put("cargo_weight", weight);
	}

	/**
	 * Logs the map and returns it unchanged, as the same instance.
	 */
	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		logger.error(SYS_CODE + ".buildOrderParam.xia ", JsonUtil.buildNormalBinder().toJson(map));
		
		return map;
	}

	/**
	 * Returns the string {"code":"0"} when input or the order is missing, and "success" otherwise,
	 * including for any methodType other than "status". disChannel must be non-null, because it is
	 * dereferenced without a check.
	 */
	public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + ".saveOrderParam.in ", ":" + sendhttpParam+"=:="+configMap+"=:="+param+"=:="+channelApiCode);
		if (null == sendhttpParam) {
			logger.error(SYS_CODE + ".saveOrderParam.param is null ", ":" + sendhttpParam);
			return "{\"code\":\"0\"}";
		}
		String tenantCode=disChannel.getTenantCode();
		String channelCode=disChannel.getChannelCode();
		
		logger.error(SYS_CODE + ".saveOrderParam", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
		// String.valueOf turns a missing methodType into "null", so the comparison never throws.
		if(String.valueOf(sendhttpParam.get("methodType")).equals("status")) {
			String order_id=(String) sendhttpParam.get("order_id");
			if(StringUtils.isBlank(order_id)) {				
				logger.error(SYS_CODE + ".saveOrderParam.order_id", sendhttpParam);
				return "{\"code\":\"0\"}";
			}
			
			// Looks up by internal bill code first, then treats order_id as a send-goods code.
			SgSendgoodsReDomain sgSendgoodsReDomain =this.getSendgoodsReDomainByNbbillcode(disChannel.getTenantCode(),order_id );
			if(null==sgSendgoodsReDomain) {
				sgSendgoodsReDomain=this.getSgSendGoodsByCode(disChannel.getTenantCode(),order_id);
				if(null==sgSendgoodsReDomain) {
					logger.error(SYS_CODE + ".saveOrderParam.status.sgSendgoodsReDomain . ", disChannel.getTenantCode()+" : "+order_id);
					return "{\"code\":\"0\"}";
				}
			}
			// A missing order_status becomes the text "null" before the status mapping.
			String thStatus  =String.valueOf(sendhttpParam.get("order_status"));
			String localStatus =this.getSgSendgoodsState(tenantCode, channelCode, thStatus);
			
			
			SgSendgoodsLogDomain sgLog=new SgSendgoodsLogDomain();
			List<SgSendgoodsLogDomain> sgLogList=new ArrayList<SgSendgoodsLogDomain>();

			sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
			sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
			sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
			sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
			sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
			sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
			// Courier phone, name and cancel reason are copied only when the callback carries
			// them.
			if(null != sendhttpParam.get("dm_mobile")) {
				sgLog.setSendgoodsLogPhone(sendhttpParam.get("dm_mobile").toString());
			}
			if(null != sendhttpParam.get("dm_name")) {
				sgLog.setSendgoodsLogMem(sendhttpParam.get("dm_name").toString());
			}
			if(null != sendhttpParam.get("cancel_reason")) {
				sgLog.setSendgoodsLogMsg(sendhttpParam.get("cancel_reason").toString());
			}
			sgLogList.add(sgLog);
			
			// A status with no local mapping still returns "success", but records no state change.
			if(StringUtils.isNotBlank(localStatus)){				
				//接收到回调之后,更新订单并推送订单
				SgSendgoodsDataDomain sgDataDomain =this.makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList,localStatus,"DisSgSendgoods");
				// Both records share the same log list and local status, and differ only in the
				// record type.
				SgSendgoodsDataDomain sgDataDomainNotice = this.makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus, "DisSendGoodsNotice");
				List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
				sgSendgoodsDataDomainList.add(sgDataDomain);
				sgSendgoodsDataDomainList.add(sgDataDomainNotice);
				this.sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
			}
			
		}
		
		return "success";

	}
	/**
	 * Sample run that prints a separator when methodType is "status", using the same
	 * String.valueOf comparison as saveOrderParam.
	 */
	public static void main(String[] args) {
		Map<String, Object> sendhttpParam=new HashMap<String, Object>();
		sendhttpParam.put("methodType", "status");
		

		if(String.valueOf(sendhttpParam.get("methodType")).equals("status")) {			
			System.out.println("===========");
		}
		
	}
	

	/**
	 * Re-reads the text's ISO-8859-1 bytes as UTF-8, then URL-decodes it. An exception is
	 * swallowed and the value converted so far is returned.
	 */
	private static String decodeParam(String detail) {
		if (StringUtils.isBlank(detail)) {
			return null;
		}
		try {
			detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
			detail = URLDecoder.decode(detail, "UTF-8");
		} catch (Exception e) {
		}
		return detail;
	}


	/**
	 * Maps 1 to "2", 2 to "6", 3 to "21", 4 to "4" and 5 to "-1", and any other number to null. A
	 * null argument throws NullPointerException on unboxing.
	 */
	public static String getOrderStatus(Integer order_status) {
		if (order_status == 1) {//接单
			return "2";
		} else if (order_status == 2) {//配送
			return "6";
		} else if (order_status == 3) {//回单
			return "21";
		} else if (order_status == 4) {//取消
			return "4";
		} else if (order_status == 5) {//异常
			return "-1";
		}
		return null;
	}

}
