/*
 * Sends requests to the Ping An bank channel and turns its fixed-width replies into JSON results,
 * as the channel-specific part of ChannelTransactionBaseService. send looks up the member's bank
 * settings when a memberCode is given, builds an ordered field map for the channelApiCode, wraps
 * it with PingBankUtils into one message string and stores it under "requestData". retrunParam
 * reads that string back, posts it to the configured url, checks the header slice and response
 * code, and parses the body for the same channelApiCode. makeContent and makeResponse branch on
 * the same channelApiCode values, and any other code gives an empty map in each.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTransactionService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserDomain;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.com.service.ChannelTransactionBaseService;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.CallBackBean;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PingBankUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelTransactionServiceImpl extends ChannelTransactionBaseService implements ChannelTransactionService {
	/**
	 * Prefix for every log key in this class; the method and step name are appended to it.
	 */
	private static final String SYS_CODE = "ChannelTransactionServiceImpl.";
	
	/**
	 * Static and shared by every instance and thread. retrunParam does not use it; it reads the url
	 * into a local variable of the same name.
	 */
	private static String requestUrl = "";
	
	/**
	 * Static and shared, like requestUrl. Local variables of the same name in send and retrunParam
	 * shadow it.
	 */
	private static String requestParam = "";
	
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		// A null request fails at once, and makeMsg is given the null request together with the
		// failure message.
		if(null == channelRequest){
			logger.error(SYS_CODE +  "send.channelRequest",channelRequest);
			return ChannelRlRequest.makeMsg(channelRequest,CallBackBean.returnMsg(CallBackBean.FALSE, "channelRequest is null", ""));
		}
		
		String  channelApiCode = channelRequest.getChannelApiCode();
		
		MemberDomain member =null;
		
		// The member is looked up only when memberCode is present; sign-in, sign-out and file
		// notice work without one.
		if(null!=map.get("memberCode")){
			member = getMemberDomain(map);
		}
		// These three codes put member.getSupAcctId() into the content, so they fail here rather
		// than reach makeContent with no member.
		if(null == member && ("cmc.channelTransaction.channelQueryTraReconciliationPlan".equals(channelApiCode)
				|| "cmc.channelTransaction.channelQueryTraDataMatching".equals(channelApiCode)
				|| "cmc.channelTransaction.channelTriggerTraDataMatching".equals(channelApiCode))){
			logger.error(SYS_CODE +  "send.member",channelApiCode+" =:= "+ map);
			return ChannelRlRequest.makeMsg(channelRequest,CallBackBean.returnMsg(CallBackBean.FALSE, "member is null! "+channelApiCode, ""));
		}
		//组装packageKey,packageValue
		Map<String, Object> requestData = channelRequest.getRequestData();
		
			//组装packageValue
			String content = PingBankUtils.toFormatString(makeContent(member, map,requestData, channelApiCode));
			
			// The message is built from func and serverType in requestData, the current time in
			// milliseconds as a string, and the formatted content.
			String requestParam = PingBankUtils.buildMessage((String) requestData.get("func"), (String) requestData.get("serverType"), System.currentTimeMillis()+"", content);
		
			if(StringUtils.isBlank(requestParam)){
				logger.error(SYS_CODE +  "send.channelRequest",channelApiCode+" =:= "+ channelRequest);
				return ChannelRlRequest.makeMsg(channelRequest,CallBackBean.returnMsg(CallBackBean.FALSE, "requestParam is null! "+content+"=:="+requestData, ""));
			}

		// The request data is replaced by a map holding only the built message under
		// "requestData"; retrunParam reads it back from that key, and fields such as func are no
		// longer in the request after this.
		Map<String, Object> reMap = new HashMap<String,Object>();
		reMap.put("requestData", requestParam);
		
		channelRequest.setRequestData(reMap);
		return channelRequest;
	}

	/**
	 * 返回数据处理
	 */
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		if(null == channelRequest){
			logger.error(SYS_CODE +  "retrunParam.channelRequest",channelRequest);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "channelRequest is null! ", "");
		}
		
		String requestUrl = "";
		String requestParam = "";
		// The url comes only from the channel config map under "url"; a missing config map or a
		// blank url leaves it empty, and the request then fails below.
		if(null != channelRequest.getConfigMap() && StringUtils.isNotBlank((String) channelRequest.getConfigMap().get("url"))){
			requestUrl = (String) channelRequest.getConfigMap().get("url");
		}
		
		if(null!=channelRequest.getRequestData() && null!=channelRequest.getRequestData().get("requestData")){
			requestParam =channelRequest.getRequestData().get("requestData").toString();
		}
		
		if(StringUtils.isBlank(requestUrl) || StringUtils.isBlank(requestParam)){
			logger.error(SYS_CODE +  "retrunParam.request", requestParam+" =:= "+requestUrl);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "requestUrl or requestParam is null! ", "");
		}
		
		String response = null;
		
		// A blank body and an exception from httpPost both become a FALSE result carrying the
		// request and url, so a failed post is reported as a result instead of being thrown.
		try{
			response = PingBankUtils.httpPost(requestUrl, requestParam);
			if(StringUtils.isBlank(response)){
				logger.error(SYS_CODE +  "retrunParam.response", response);
				return CallBackBean.returnMsg(CallBackBean.FALSE, "responseis null!  " + requestParam+" =:= "+requestUrl, "");
		   	}
		}catch(Exception e){
			logger.error(SYS_CODE +  "retrunParam.request.e", requestParam+" =:= "+requestUrl, e);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "request is Exception!  " + requestParam+" =:= "+requestUrl, "");
		}
		//手动截取返回的error信息
		if(response.length() < 344){
			logger.error(SYS_CODE +  "retrunParam.response", response);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "", response);
		}
		// Characters 222 to 343, 122 in all, form the header that is split into the named fields;
		// this map is used for the empty check and the error text, not for the success result.
		String str = response.substring(222, 344);
		
		Map<String,Object> responseMap = PingBankUtils.makeResponseParamToMap(str,
				"tranFunc", "servType", "macCode", "tranTime", "rspCode", "rspMsg", "conFlag", "length", "counterId", "thirdLogNo", "qydm");
		
		
		if(MapUtil.isEmpty(responseMap)){
			logger.error(SYS_CODE +  ".retrunParam.responseMap", response);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "", response);
	   	}
		
		// The header is fixed-width, not "&"-separated, so the response code is read at its
		// offset in the communication header; any code other than "000000" fails here.
		if(!"000000".equals(CommunicationDomain.format(response).getResponseCode())){
			logger.error(SYS_CODE +  ".retrunParam.error", responseMap);
			return CallBackBean.returnMsg(CallBackBean.FALSE, "", JsonUtil.buildNormalBinder().toJson(responseMap)+" =:= "+response);
		}
		
		String channelApiCode = channelRequest.getChannelApiCode();
		// The body is parsed from the full response, not from str, because makeResponse applies
		// its own offsets.
		Map<String,Object> newMap = makeResponse(response, channelApiCode);
		
	   	return CallBackBean.returnMsg(CallBackBean.SUCCESS, "", JsonUtil.buildNormalBinder().toJson(newMap));
	}
	
	/**
	 * 组装content
	 * @param member
	 * @param map
	 * @param requestData
	 * @return
	 */
	public Map<String,Object> makeContent(MemberDomain member,Map<String, Object> map,Map<String, Object> requestData, String channelApiCode){
		// A LinkedHashMap iterates in put order, so the order of the puts below is the order in
		// which toFormatString receives the fields.
		Map<String,Object> makeParamMap = new LinkedHashMap<String,Object>();
		if("cmc.channelTransaction.channelTransactionSignIn".equals(channelApiCode)
				|| "cmc.channelTransaction.channelTransactionSignOut".equals(channelApiCode)){
			makeParamMap.put("funcFlag", requestData.get("funcFlag"));//交易类型
			makeParamMap.put("txDate", PingBankUtils.getDate());//交易日期
			makeParamMap.put("reserve", "");//保留字段

		} else if("cmc.channelTransaction.channelQueryTraReconciliationPlan".equals(channelApiCode)){
			
			makeParamMap.put("funcFlag", requestData.get("funcFlag"));//交易类型
			makeParamMap.put("beginDate", map.get("beginDate"));//交易日期
			makeParamMap.put("endDate", map.get("endDate"));//交易日期
			// This relies on send having rejected a null member for this channelApiCode.
			makeParamMap.put("supAcctId", member.getSupAcctId());//上级帐户号(企业会员账号)
			makeParamMap.put("reserve", "");//保留字段
			
		} else if("cmc.channelTransaction.channelTraFileNotice".equals(channelApiCode)){
			
		} else if("cmc.channelTransaction.channelQueryTraDataMatching".equals(channelApiCode)){
			// Unlike the other branches, funcFlag here comes from map, not from requestData.
			makeParamMap.put("funcFlag", map.get("funcFlag"));//交易类型
			makeParamMap.put("supAcctId", member.getSupAcctId());//上级帐户号(企业会员账号)
			makeParamMap.put("beginDate", map.get("beginDate"));//交易日期
			makeParamMap.put("endDate", map.get("endDate"));//交易日期
			makeParamMap.put("reserve", "");//保留字段
			
		} else if("cmc.channelTransaction.channelTriggerTraDataMatching".equals(channelApiCode)){
			
			makeParamMap.put("funcFlag", requestData.get("funcFlag"));//交易类型
			makeParamMap.put("fileName", map.get("fileName"));//文件名
			makeParamMap.put("fileSize", map.get("fileSize"));//文件大小
			makeParamMap.put("supAcctId", member.getSupAcctId());//上级帐户号(企业会员账号)
			makeParamMap.put("qsZcAmount", map.get("qsZcAmount"));//清算支出金额合计
			makeParamMap.put("freezeAmount", map.get("freezeAmount"));//冻结总金额
			makeParamMap.put("unfreezeAmount", map.get("unfreezeAmount"));//解冻总金额
			makeParamMap.put("syZcAmount", map.get("syZcAmount"));//试验支出总金额
			makeParamMap.put("reserve", map.get("reserve"));//保留字段
		}
		// The file notice code and any unknown code return an empty map.
		return makeParamMap;
	}
	
	/**
	 * 请求返回数组转换
	 * @param string
	 * @param channelApiCode
	 * @return
	 */
	public Map<String,Object> makeResponse(String string, String channelApiCode){
		// The file notice code and any unknown code return this empty map.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		if("cmc.channelTransaction.channelTransactionSignIn".equals(channelApiCode)
				|| "cmc.channelTransaction.channelTransactionSignOut".equals(channelApiCode)){
			// For these codes the body starts right after the 344-character prefix whose header
			// retrunParam already checked.
			string = string.substring(344);
			map = PingBankUtils.makeResponseParamToMap(string, "frontLogNo");
		} else if("cmc.channelTransaction.channelQueryTraReconciliationPlan".equals(channelApiCode)){
			// This slice starts at offset 323, inside the header region; recordCount and
			// resultFlag are read from it, and the records start 21 characters later, at offset
			// 344 of the full response.
			string = string.substring(323);
			map = PingBankUtils.makeResponseParamToMap(string, "recordCount", "resultFlag");
			Object recordNum = map.get("recordCount");
			String dataBodyMapList = string.substring(21);
		    // recordCount sets how many records are split from the body; with "3" the body is
		    // parsed into three maps with the listed keys.
		    List<Map<String,Object>> mapList = PingBankUtils.makeResponseParamToMapList(dataBodyMapList, 
					Integer.valueOf(recordNum.toString()), "failFilesName", "tranDate", "tranTime", "batFileName", "failMsg",
					"totalCount", "sucTotal", "failTotal", "failFilesName");
		    // The list is stored as a JSON string, so the final toJson in retrunParam nests it as
		    // a string value.
		    map.put("arrayData", JsonUtil.buildNormalBinder().toJson(mapList));
		} else if("cmc.channelTransaction.channelTraFileNotice".equals(channelApiCode)){
			
		} else if("cmc.channelTransaction.channelQueryTraDataMatching".equals(channelApiCode)){
			string = string.substring(344);
			map = PingBankUtils.makeResponseParamToMap(string, "fileName");
			
		} else if("cmc.channelTransaction.channelTriggerTraDataMatching".equals(channelApiCode)){
			string = string.substring(344);
			map = PingBankUtils.makeResponseParamToMap(string, "frontLogNo");
		}
		
		return map;
	}
	/**
	 * 获取pingan用户配置信息
	 * @param map
	 * @return
	 */
	public MemberDomain getMemberDomain(Map<String, Object> map){
		// Both tenantCode and memberCode must be present, since toString is called on each; send
		// checks only memberCode before calling this.
		UmUserDomain umUser = getUmUserByPcode(map.get("tenantCode").toString(), map.get("memberCode").toString());
		if(null == umUser){
			logger.error(SYS_CODE +  "send.getUmUserByPcode",umUser+" =:= "+ map);
			return null;
		}
		// The qualification record is looked up by the user's own tenant code and ocode, not by
		// the codes in map.
		UmUserinfoQuaDomain umUserinfoQuaDomain = getUmUserInfoQuaByOcode(umUser.getTenantCode(), umUser.getUserOcode());
		if(null == umUserinfoQuaDomain){
			logger.error(SYS_CODE +  "send.getUmUserByPcode",umUser+" =:= "+ umUser.getUserOcode() +"-"+umUser.getTenantCode());
			return null;
		}
		// The member's bank settings come from the qualification record's userinfoQuaUrl through
		// PingBankUtils.getMember.
		return PingBankUtils.getMember(umUserinfoQuaDomain.getUserinfoQuaUrl());
	}
	
	@Override
	public String getFchannelCode() {
		// Channel code for this implementation.
		return "pingan";
	}

}
