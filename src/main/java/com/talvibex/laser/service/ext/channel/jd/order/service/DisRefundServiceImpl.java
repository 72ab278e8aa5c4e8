/*
 * Connects the shared refund workflow of DisRefundBaseService to one external sales channel.
 * Outgoing calls first pass through buildComRefundParam, which packs the API fields into one JSON
 * parameter and adds token, key, format, version and timestamp. sendComRefund then posts that map
 * and handles the reply according to the API code. Inbound channel notifications arrive at
 * saveRefundParam, which decodes them, makes sure the refund exists locally and pushes status
 * changes. Fetched after-sale data becomes a DisRefundDomain through makeRefund and
 * createRefundGoods, which match the channel's lines against the order's contract goods and
 * convert cent amounts to two-decimal amounts.
 */
package com.talvibex.laser.service.ext.channel.jd.order.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.utils.HttpUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 京东秒送 退货单数据处理
 *
 */
public class DisRefundServiceImpl extends DisRefundBaseService {
	
	/**
	 * Prefix for every log entry written in this class; all of them go through logger.error,
	 * including the ordinary trace lines.
	 */
	private String SYS_CODE="jddj.DisRefundrServiceImpl";
    
	/**
	 * Identifies the channel this implementation serves, using the constant from JdConstants.
	 */
	@Override
    protected String getChannelCode() {
       return JdConstants.channelCode;
    }
	
	/**
	 * Turns the generic outgoing map into the channel's request. Every key listed in apiparamList
	 * is moved out of sendParam into params, which becomes the JSON string jd_param_json, while
	 * sendParam keeps only system-level fields. Returns null when sendParam, configMap or the
	 * channel is missing, or when the refund-approval checks below fail.
	 */
	@Override
	public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (MapUtil.isEmpty(sendParam)|| MapUtil.isEmpty(configMap) || null == disChannel) {
			logger.error(SYS_CODE + ".buildComRefundParam", "=:="+channelApiCode+"=:="+sendParam + "=:=" + configMap + "=:="+param);
			return null;
		}
		Map<String,Object> params = new HashMap<>();
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
		if(ListUtil.isEmpty(apiparamList)){
			// Without a parameter list the map goes back untouched, so no token, timestamp or
			// jd_param_json is added.
			return sendParam;
		}
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			// remove moves the value, so a business field never appears both at top level and
			// inside jd_param_json; a listed key that is absent from sendParam is stored with a
			// null value.
			params.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		
		// The token comes from the base service, looked up by this channel record's tenant,
		// channel and member.
		sendParam.put("token",getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),disChannel.getMemberCode()));
		// Old system fields are dropped before being set again from configMap; sign is removed and
		// is not added back anywhere in this method.
		sendParam.remove("sign");
		sendParam.remove("v");
		sendParam.remove("format");
		sendParam.remove("timestamp");
		sendParam.remove("app_key");
		String appKey = configMap.get("key");
    	String format = configMap.get("format");
    	String v = configMap.get("v");
    	sendParam.put("app_key", appKey);
    	// The timestamp is taken fresh on every build, in DateUtil.parseDateTime's format.
    	String timestamp = DateUtil.parseDateTime(new Date());
    	sendParam.put("timestamp", timestamp);
    	sendParam.put("format", format);
    	sendParam.put("v", v);
		
	  	// Both the approve and the cancel-approve calls need approveType. serviceOrder falls back
	  	// to the local refund's refundOcode, which makeRefund fills from the channel's
	  	// afsServiceOrder. approveType "3" additionally needs a non-blank rejectReason.
	  	if("cmc.disRefund.updateSendRefund".equals(channelApiCode)||"cmc.disRefund.updateSendRefundCannel".equals(channelApiCode)){
	  		if(null==params.get("approveType")){
	  			logger.error(SYS_CODE + ".refund:",params + "=:=" + sendParam.toString() + "=:=" + param);
				return null;
	  		}
	  		if(null==params.get("serviceOrder")||StringUtils.isBlank(params.get("serviceOrder").toString())){
	  			Map<String, Object> ocRefundDomain =(Map<String, Object>) param.get("ocRefundDomain");
				if(MapUtil.isEmpty(ocRefundDomain)){
					logger.error(SYS_CODE + ".buildComOrderParam.updateSendRefund." + param);
					return null;
				}
				params.put("serviceOrder",ocRefundDomain.get("refundOcode"));
	  		}
	  		if("3".equals(params.get("approveType"))){
	  			if(null==params.get("rejectReason")||StringUtils.isBlank(params.get("rejectReason").toString())){
	  				logger.error(SYS_CODE + ".approveType=3", params+"=:="+sendParam.toString() + "=:="+param);
					return null;
	  			}
	  		}
	  	}
	  	// Example: an apiparamList with the keys serviceOrder and approveType yields jd_param_json
	  	// such as {"serviceOrder":"…","approveType":"…"}; the key order follows the HashMap.
	  	sendParam.put("jd_param_json",JsonUtil.buildNormalBinder().toJson(params));
	  	logger.error(SYS_CODE + "."+channelApiCode, params+"=:= "+configMap+"=:= "+param+"=:= "+sendParam);
        return sendParam;
	}

	// the framework's call for a refund's own answer (DisRefundBaseService); the channel sends none: null, as jdoms' does
	@Override
	public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	/**
	 * Posts sendhttpParam to serviceUrl+action and reads the reply as a map with code, msg and
	 * data. Missing inputs and transport or parse failures return the string "ERROR". A code other
	 * than "0" returns the channel's msg, except for cmc.disOrder.getSendOrder, which goes on to
	 * the data check. Only getSendRefund can return a domain object; the approval calls and any
	 * other code return null.
	 */
	@Override
	public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			return "ERROR";
		}
        String urlSend = configMap.get("serviceUrl") + configMap.get("action");
        String json;
        try {
        	json =  HttpUtil.sendSimplePostRequest(urlSend, sendhttpParam);
        	logger.error(SYS_CODE + "."+channelApiCode, "=:= "+ json);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", urlSend + ":"+sendhttpParam.toString() + ":" + configMap.toString(),e);
			return "ERROR";
		}
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.json", urlSend + ":"+sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        Map<String, Object> jdOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json,
                String.class, Object.class);
        if (MapUtil.isEmpty(jdOrderMap)) {
            logger.error(SYS_CODE + ".sendComOrder.jdOrderMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        logger.error(SYS_CODE + " code : ", channelApiCode + " ; " + jdOrderMap.get("code"));
        if (!"0".equals(jdOrderMap.get("code")) && !channelApiCode.equals("cmc.disOrder.getSendOrder")) {
            logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.code", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return (String) jdOrderMap.get("msg");
        }
        if (null == jdOrderMap.get("data")) {
        	logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.data", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return (String) jdOrderMap.get("msg");
        }
        if ("cmc.disRefund.getSendRefund".equals(channelApiCode)) {
        	// For getSendRefund, data is itself a JSON text, so it is parsed a second time, and
        	// its result object holds the after-sale order.
        	String data = (String) jdOrderMap.get("data");
        	Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data,String.class, Object.class);
        	if (MapUtil.isEmpty(dataMap) || null == dataMap.get("result") || StringUtils.isBlank(dataMap.get("result").toString())) {
                logger.error(SYS_CODE + ".getSendRefundByOcode.json.dataMap", "=:="+json  +"=:="+sendhttpParam.toString() +"=:="+channelApiCode+"=:="+urlSend);
                return null;
            }
            Map<String, Object> dataResult = (Map<String, Object>)dataMap.get("result");
            if (MapUtil.isEmpty(dataResult)) {
                logger.error(SYS_CODE + ".getSendRefundByOcode.json.dataResult", "=:="+json  +"=:="+sendhttpParam +"=:="+channelApiCode+"=:="+urlSend);
                return null;
            }
        	DisRefundDomain disRefundDomain = this.createRefund(dataResult, disChannel);
			
        	logger.error(SYS_CODE + ". disRefundDomain",JsonUtil.buildNormalBinder().toJson(disRefundDomain));
		    // The single refund is wrapped in a list because saveRefund takes a batch.
		    List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
			disRefundDomainList.add(disRefundDomain);
	        logger.error(SYS_CODE + " disRefundDomainList : ", disRefundDomainList.size()+ " ==== " + disRefundDomainList);
			this.saveRefund(disRefundDomainList, disChannel);
			return disRefundDomain;
        }else if("cmc.disRefund.updateSendRefund".equals(channelApiCode)){
			Map<String, Object> ocRefundDomain =(Map<String, Object>) param.get("ocRefundDomain");
			if(MapUtil.isEmpty(ocRefundDomain)){
				logger.error(SYS_CODE + ".cmc.disOrder.partrefundApply.ocRefundDomain1 " ,param);
				return null;
			}
			// Once the channel accepts the approval, the local refund's extrinsic state is set to
			// "32"; the cancel call below sets "33". Both need an ocRefundDomain that carries a
			// refundCode.
			this.updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(), "32", disChannel.getTenantCode());
			
        }else if("cmc.disRefund.updateSendRefundCannel".equals(channelApiCode)){
        	Map<String, Object> ocRefundDomain =(Map<String, Object>)param.get("ocRefundDomain");
			if(MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".cmc.disOrder.partrefundApply.ocRefundDomain1 " ,param);
				return null;
			}
			this.updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(), "33", disChannel.getTenantCode());
        }
		return null;
	}

	/**
	 * No channel-specific reshaping is done here: the incoming map is returned as is.
	 */
	@Override
	public Map<String, Object> buildRefundParam(Map<String, Object> map) {
		return map;
	}
	
	/**
	 * Re-encodes the text to ISO-8859-1 bytes and reads them back as UTF-8, then URL-decodes the
	 * result, so %7B%22billId%22 becomes {"billId" and + becomes a space. On failure the error is
	 * logged and the value is returned as far as it got. Blank input gives null.
	 */
	private String decodeParam(String detail){
		if(StringUtils.isBlank(detail)) {
			return null;
		}
		try {
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        }catch (Exception e){
        	logger.error(SYS_CODE + ".decodeParam","=======" +e);
        }
		return detail;
	}
	
	/**
	 * Builds the reply body by hand: resultReturn("0","SUCCESS","x") gives
	 * {"code":"0","msg":"SUCCESS","data":"x"}. The arguments are inserted as given.
	 */
	private String resultReturn(String code,String msg,String data){
		String result = new StringBuilder().append("{").append("\"code\":\"").append(code).append('"')
		.append(",\"msg\":").append('"').append(msg).append('"')
		.append(",\"data\":\"").append(data).append("\"}").toString();
		return result;
	}

	/**
	 * Handles a notification pushed by the channel. methodType comes from the outer request, while
	 * billId and statusId come from the decoded jd_param_json. Missing or blank fields are still
	 * answered with code "0". Code "-1" is returned only when the payload cannot be decoded or
	 * parsed, or when a status update names a refund that can be neither found nor fetched.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + "......",sendhttpParam + "=:=" +configMap +"=:=" +param);
		if(null == sendhttpParam || null == sendhttpParam.get("jd_param_json")){
			logger.error(SYS_CODE + "saveRefundParam.jd_param_json is null!",String.valueOf(sendhttpParam));
			return resultReturn("0", "SUCCESS", "操作成功");
		}
		String jdParamList = decodeParam((String)sendhttpParam.get("jd_param_json"));
		if(StringUtils.isBlank(jdParamList)){
			logger.error(SYS_CODE + "saveRefundParam.jd_param_json",sendhttpParam.toString());
			  return resultReturn("-1", "ERROR", "jd_param_json");
		}
		Map<String,Object> jsonToMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdParamList,String.class, Object.class);
		if(MapUtil.isEmpty(jsonToMap)){
			logger.error(SYS_CODE + "saveRefundParam.jsonToMap",sendhttpParam.toString());
			return resultReturn("-1", "ERROR", "jsonToMap");
		}
		String methodType = (String) sendhttpParam.get("methodType");
		String billId = (String) jsonToMap.get("billId");
		String statusId = (String)jsonToMap.get("statusId");
		// New after-sale bills only make sure the refund exists locally. The refund is looked up
		// by the channel bill id; if that fails, getSendRefund fetches it with the request's
		// memberCode. No state is changed on this path.
		if("newApplyAfterSaleBill".equals(methodType)||"newAfterSaleBill".equals(methodType)){
			if(StringUtils.isBlank(billId)||StringUtils.isBlank(statusId)){
				 logger.error(SYS_CODE + ".newApplyAfterSaleBill:","billId:" + billId+";statusId:"+ statusId);
				 return resultReturn("0", "SUCCESS", "操作成功");
			}
			DisRefundDomain disRefundDomain = this.getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
			if(null == disRefundDomain){
				disRefundDomain = this.getSendRefund(null, billId, (String) sendhttpParam.get("memberCode"), disChannel.getTenantCode());
				if(null == disRefundDomain){
					logger.error(SYS_CODE + ".disRefundDomain.", billId + "=:=" + sendhttpParam + "=:=" + disChannel.getTenantCode());
					return resultReturn("0", "SUCCESS", "操作成功");
				}
			}
		}
		if("afterSaleBillStatus".equals(methodType)){
			if(StringUtils.isBlank(billId)||StringUtils.isBlank(statusId)){
				logger.error(SYS_CODE + ".afterSaleBillStatus:","billId:" + billId+";statusId:"+ statusId);
				return resultReturn("0", "SUCCESS", "操作成功");
			}
			// These status ids are acknowledged without touching the local refund.
			if("11".equals(statusId)||"12".equals(statusId)||"30".equals(statusId)||"1112".equals(statusId)
					||"1111".equals(statusId)||"1101".equals(statusId)||"111".equals(statusId)||"110".equals(statusId)
					||"93".equals(statusId)
					||"92".equals(statusId)
					||"90".equals(statusId)|| "112".equals(statusId))  return resultReturn("0", "SUCCESS", "操作成功");
			DisRefundDomain disRefundDomain = this.getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
			if(null == disRefundDomain){
				disRefundDomain= this.getSendRefund(null, billId, (String)sendhttpParam.get("memberCode"), disChannel.getTenantCode());
				if(null == disRefundDomain){
					logger.error(SYS_CODE + ".afterSaleBillStatus.","disRefundDomain is null"+ billId + "=:="+ sendhttpParam.get("memberCode"));
					return resultReturn("-1", "ERROR", "jd_param_json");
				}
			}
			// Status 50 is stored as 51; all other ids pass through unchanged.
			if("50".equals(statusId)){
				statusId = "51";
			}
			Map<String, Object> mapP = new HashMap<>();
			mapP.put("dataStatestr",statusId);
			// statusId must be numeric here, or parseInt throws NumberFormatException. The current
			// dataState is passed along with the new state, and mapP also carries the status as
			// text in dataStatestr.
			this.sendUpdateRefundStateByCode(disChannel.getTenantCode(), disRefundDomain.getRefundCode(), disChannel.getChannelCode(),Integer.parseInt(statusId), disRefundDomain.getDataState(), mapP);
		}
		return resultReturn("0", "SUCCESS", "操作成功");
	}

	/**
	 * Returns null for an empty result map; otherwise it builds the refund from that map.
	 */
	private DisRefundDomain createRefund(Map<String, Object> param,DisChannel disChannel){
		if(MapUtil.isEmpty(param)){
			return null;
		}
		return makeRefund(param, disChannel);
	}
	
	/**
	 * Builds an unsaved DisRefundDomain from the channel's after-sale result. The order is first
	 * found by its channel order number, then reloaded by contract bill code. Properties are
	 * copied between the two domains with BeanUtils.copyAllPropertys before the refund's own
	 * fields are set. orderId, afsServiceOrder, afsServiceState, questionDesc and cashMoney must
	 * be present, or toString or new BigDecimal throws. Returns null when either contract lookup
	 * fails or afsDetailList is empty.
	 */
	@SuppressWarnings("unchecked")
	private DisRefundDomain makeRefund(Map<String, Object> map,DisChannel disChannel){
		// Host prefix for the relative picture paths in questionPic.
		String PICURL = "http://img10.360buyimg.com/o2o/";
		logger.error(SYS_CODE + ".makeRefund1: ",map);
		DisRefundDomain disRefundDomain = new DisRefundDomain();
		disRefundDomain.setChannelCode(disChannel.getChannelCode());
		disRefundDomain.setChannelName(disChannel.getChannelName());
		disRefundDomain.setTenantCode(disChannel.getTenantCode());
		String orderId = map.get("orderId").toString();
		DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(),orderId,disChannel);//根据渠道订单号查找对应的合同
		if(null == disContractDomain){
			logger.error(SYS_CODE + ".makeRefund.disContractDomain1", orderId);
			return null;
		}
		// The second lookup by contract bill code gives the contract that is used below for goods
		// matching and refundCreate; the first lookup only resolves the bill code.
		disContractDomain = getContractDomainByCode(disChannel.getTenantCode(),disContractDomain.getContractBillcode());
		if(null == disContractDomain){
			logger.error(SYS_CODE + ".makeRefund.disContractDomain", orderId);
			return null;
		}
		try {
			BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
		} catch (Exception e) {
			// A copy failure is only logged, and the refund continues with the fields set so far.
			logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
		}
		disRefundDomain.setContractNbillcode(orderId);
		disRefundDomain.setRefundOcode(map.get("afsServiceOrder").toString());
		disRefundDomain.setDataStatestr(map.get("afsServiceState").toString());//售后单状态
		Object time = map.get("createTime");
		// createTime is in epoch milliseconds. A value of 0 or less leaves refundDate null, and
		// text that is not a whole number throws NumberFormatException.
		String createTime = (null == time) ? null : String.valueOf(time);
		Date refundTime = null;
		if(null != createTime && Long.valueOf(createTime) > 0){
			refundTime = StringUtils.isNotBlank(createTime)?(new Date(Long.valueOf(createTime))):null;
		}
		disRefundDomain.setRefundDate(refundTime);
		Object questionType = map.get("questionTypeCid");
		String questionTypeCid = (null == questionType) ? null :String.valueOf(questionType);
		// fetchRefundType turns the reason code into its label; an unknown or missing code gives
		// null.
		disRefundDomain.setRefundEx(this.fetchRefundType(questionTypeCid));
		disRefundDomain.setRefundMeo(map.get("questionDesc").toString());
		disRefundDomain.setRefundUsertype("0");//退单来源
		if(null != map.get("questionPic")){
			String pic = String.valueOf(map.get("questionPic"));
			if(StringUtils.isNotBlank(pic)){
				// Each comma-separated path gets the prefix: "a.jpg,b.jpg" becomes
				// PICURL+"a.jpg,"+PICURL+"b.jpg", which the split turns into two full URLs for
				// createFile.
				pic = PICURL+pic;
				pic = pic.replace(",", "," + PICURL);
				String[]str=pic.split("\\,");  
				List<String> listStr = Arrays.asList(str);
				disRefundDomain.setOcRefundFileDomainList(createFile(listStr, disRefundDomain));
			}
		}
		Object o = map.get("cashMoney");// 申请退款总金额，单位为分
		String refundPrice = (null == o) ? null : String.valueOf(o);
		List<Map<String, Object>> goodlist = (List<Map<String, Object>>) map.get("afsDetailList");// 售后商品明细
		if (ListUtil.isEmpty(goodlist)) {
			logger.error(SYS_CODE + ".goodsList jddj1", map);
			return null;
		}
		// This is a tenant and channel setting; when present it must parse as an int and is stored
		// in refundInvstate.
		String refundAuditTime = this.getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());
		if(null != refundAuditTime && StringUtils.isNotBlank(refundAuditTime)) {
			disRefundDomain.setRefundInvstate(Integer.parseInt(refundAuditTime));
		}
		disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
		// cashMoney is in cents, so "1299" becomes 12.99. Dividing by 100 always terminates, so
		// divide without a scale cannot throw, and setScale pads the result to two places.
		BigDecimal refundMoney = (new BigDecimal(refundPrice)).divide(new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
		if(null != refundMoney){
			disRefundDomain.setRefundMoney(refundMoney);
		}
		// createRefundGoods can return null when a SKU is unknown or repeated, or when an earlier
		// refund has no goods. In that case the goods list is left null.
		disRefundDomain.setOcRefundGoodsDomainList(this.createRefundGoods(goodlist, disContractDomain, disRefundDomain));
		logger.error(SYS_CODE + ".makeRefund2: ",JsonUtil.buildNormalBinder().toJson(disRefundDomain));
		return disRefundDomain;
	}
	
	/**
	 * Matches the channel's detail lines to contract goods and sets the refund type. The type is
	 * jddj2 when this refund and earlier ones together reach the order's goods count, and jddj1
	 * otherwise. getMap supplies the contract goods under keys that skuIdIsv values look up.
	 * Returns null when the contract or refund is missing, the contract has no goods, or any line
	 * fails to match.
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist,DisContractDomain disContractDomain,DisRefundDomain disRefundDomain){
		if (null == disRefundDomain || null == disContractDomain) {
			logger.error(SYS_CODE + ".createRefundGoods.", goodlist + "=:=" + disContractDomain + "=:=" + disRefundDomain);
			return null;
		}
		
		BigDecimal refundMoney = BigDecimal.ZERO;
		Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
		if(MapUtil.isEmpty(map)){
			return null;
		}
		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<DisRefundGoodsDomain>();
		// With no detail lines the whole order is treated as returned, and the type is jddj2 from
		// the start.
		if (ListUtil.isEmpty(goodlist)) { // 整个退单
			for (String key : map.keySet()) {
				disRefundDomain.setRefundType("jddj2");
				DisContractGoodsDomain disContractGoodsDomain = map.remove(key);
			    if(null == disContractGoodsDomain){
			    	 return null;
			    }
			    
			    BigDecimal refnum = (null == disContractGoodsDomain.getContractGoodsRefnum())?BigDecimal.ZERO :disContractGoodsDomain.getContractGoodsRefnum();
			    if(disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0){
			    	refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
			    	continue;
			    }
			    disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				refundGoodsList.add(disRefundGoodsDomain);
				refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
			}
			if(null == disRefundDomain.getRefundMoney()){
				disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMoney));
			}
		} else {
			BigDecimal addRefundNum = BigDecimal.ZERO;
			for (Map<String, Object> gmap : goodlist) {
				
				// Removing the match means that a second line with the same skuIdIsv, or a line
				// not on the contract, makes the whole list null.
				DisContractGoodsDomain disContractGoodsDomain = map.remove(gmap.get("skuIdIsv"));
				if (null == disContractGoodsDomain) {
					return null;
				}
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				// skuCount must be an Integer in the parsed map; a missing count is taken as zero.
				Integer skuCount = (null == gmap.get("skuCount")) ? null :(Integer) gmap.get("skuCount");//售后服务的商品数量
				BigDecimal number = (null == skuCount) ? BigDecimal.ZERO: BigDecimal.valueOf(skuCount);
				Object o = gmap.get("cashMoney");
				String cashMoney = (null == o) ? null : String.valueOf(o);
				BigDecimal totalRefund = (null == cashMoney) ? BigDecimal.ZERO :(new BigDecimal(cashMoney)).divide(new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
				disRefundGoodsDomain.setRefundGoodsNum(number);
				// The unit price is the line total divided by the count, rounded half-up to two
				// places. For example, cashMoney 1000 with skuCount 3 gives amount 10.00 and price
				// 3.33, and a zero count gives price 0. Weight is filled with the same count.
				disRefundGoodsDomain.setRefundGoodsPrice(number.signum() == 0 ? BigDecimal.ZERO : totalRefund.divide(number, 2, BigDecimal.ROUND_HALF_UP));
				disRefundGoodsDomain.setRefundGoodsAmt(totalRefund);
				disRefundGoodsDomain.setRefundGoodsWeight(number);
				addRefundNum = addRefundNum.add(number);
				refundGoodsList.add(disRefundGoodsDomain);
			}
			
			BigDecimal refundNum = BigDecimal.ZERO ;
			refundNum = refundNum.add(addRefundNum);
			// Earlier refunds on the same channel order add their goods counts, so several partial
			// refunds can add up to the whole order.
			List<DisRefundReDomain> disRefundList = queryDisRefundByNbbillcode(disContractDomain.getChannelCode(),disContractDomain.getContractNbillcode(),disContractDomain.getTenantCode());
			if(ListUtil.isEmpty(disRefundList)){
				disRefundDomain.setRefundType("jddj1");
			}else{
				disRefundDomain.setRefundType("jddj1");
				for(DisRefundReDomain disRefundReDomain:disRefundList){
					List<DisRefundGoodsDomain> ocRefundGoodsDomainList = disRefundReDomain.getOcRefundGoodsDomainList();
					if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
						return null;
					}
					for(DisRefundGoodsDomain disRefundGoods:ocRefundGoodsDomainList){
						refundNum = refundNum.add(disRefundGoods.getRefundGoodsNum());
					}
				}
			}
			// compareTo ignores scale, so 5 and 5.00 match. For example, contract goodsNum 5,
			// earlier refunds totalling 2 and this one at 3 make jddj2.
			if(refundNum.compareTo(disContractDomain.getGoodsNum()) == 0){
				disRefundDomain.setRefundType("jddj2");
			}
			
		}
		return refundGoodsList;
	}
	
	
	/**
	 * Looks up the label for a question type code in a table built on every call. Blank or
	 * unlisted codes give null.
	 */
	private String fetchRefundType(String id){
		if(StringUtils.isBlank(id)){
			return null;
		}
		Map<String,String> map = new HashMap<String, String>();
		   map.put("201", "商品质量问题");
		   map.put("202", "送错货");
		   map.put("203", "缺件少件");
		   map.put("501", "全部商品未收到");
		   map.put("208", "包装脏污有破损");
		   map.put("207", "缺斤少两");
		   map.put("210", "商家通知我缺货");
		   map.put("303", "实物与原图不符");
		   map.put("402", "不想要了");
		   map.put("502", "未在时效内送达");
		return map.get(id);
	}
	
}
