/*
 * Builds and sends store requests for one delivery channel. The build methods move the fields
 * named in the channel's API parameter list out of the flat request map into a body map, add a
 * timestamp in seconds, and store the body as a JSON string under "body". The send methods POST
 * that map to the configured service URL and read the nested "body" of the reply. The update build
 * also fills in the store name, phones, logo and business hours from the user record. It leaves a
 * "timeError" entry in the map until two non-blank hour values are found, and the shared sender
 * returns that entry instead of posting.
 */
package com.talvibex.laser.service.ext.channel.be.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.be.service.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisStoreServiceImpl extends DisStoreBaseService{
	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE="be.DisStoreServiceImpl";
	 /** http报文提交请求类型 **/
	String ctype = "application/json;charset=utf-8";
	 
	@Override
	protected String getChannelCode() {
		 
		return BeConstants.channelCode;
	}
	private List<Map<String, Object>> buildDeliveryRegion() {
		return null;
	}
	/**
	 * Returns null when sendParam, configMap or param is empty, or when disChannel or the user
	 * record is null. When there is no API parameter list it returns sendParam unchanged, with no
	 * timestamp, body or timeError added.
	 */
	@Override
	public Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		 
		if(MapUtil.isEmpty(sendParam)|| MapUtil.isEmpty(configMap)||null == disChannel){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		UmUserinfo umUserinfo = (UmUserinfo)param.get("umUserinfo");
		if (null == umUserinfo) {
			return null;
		}  
		List<DisChannelApiparam> apiparamList=(List<DisChannelApiparam>)param.get("apiparamList");
		if(ListUtil.isEmpty(apiparamList)){
			return sendParam;
		}
		Map<String, Object> body=new HashMap<String, Object>();
		for(DisChannelApiparam disChannelApiparam:apiparamList){
			// remove both moves the value and takes it out of the outer map. A listed key that is
			// absent from sendParam is put into body with a null value.
			body.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		// Converts milliseconds to whole seconds by integer division, so 12,345 ms becomes 12.
		sendParam.put("timestamp", new Date().getTime()/1000);
		Map<String, Object> businessime = new HashMap<String, Object>();
		Map<String, Object> deliveryRegion = new HashMap<String, Object>();
		
		List<UmUserinfoChannelDomain> umUserinfoChannelDomains = umUserinfo.getUmUserinfoChannelDomainList();
		int i = 0;
		// Set before any hours are read. It stays in the map, and so blocks the later send, unless
		// at least two hour values are counted below.
		sendParam.put("timeError", "营业时间设置有误！");

		if (ListUtil.isNotEmpty(umUserinfoChannelDomains)) {
			String openTime = "";
			for (UmUserinfoChannelDomain ucd : umUserinfoChannelDomains) {
				// Only rows whose channel code matches this channel contribute fees or hours.
				if (!disChannel.getChannelCode().equals(ucd.getChannelCode())){
					continue;
				}
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("transportFree")){
					deliveryRegion.put("delivery_fee", ucd.getUserinfoChannelVaule());

				}
				// This value overwrites any package_box_price copied from the API parameter list.
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("packingFee")){
					
					body.put("package_box_price", ucd.getUserinfoChannelVaule());

				}
				if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())
						&& ucd.getUserinfoChannelKey().equals(
								"channelOpenTime")) {
					// A blank value skips the row without counting it. Because this row did not
					// change the count, it also skips the check below without loss.
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule()))
					continue;
					businessime.put("start", ucd.getUserinfoChannelVaule());
					// The counter counts non-blank hour rows, not distinct keys, so two open-time
					// rows also reach 2.
					i++;
				}
				if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())
						&& ucd.getUserinfoChannelKey().equals(
								"channelCloseTime")) {
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule()))
					continue;
					businessime.put("end", ucd.getUserinfoChannelVaule());
					i++;
				}
				// For example, an open row followed by a close row brings the count to 2 on the
				// close row, which clears the error.
				if(i>=2){
					sendParam.remove("timeError");
				}
					
			}
			
		}
		// The qualification list is read only when no channel hour was found. If exactly one was
		// found (count 1), this fallback is skipped and timeError remains.
		if(i==0){
			List<UmUserinfoQua> userinfoQuas = umUserinfo
					.getUmUserinfoQuaList();
			String time ="";
			if(ListUtil.isNotEmpty(userinfoQuas)){
				for (UmUserinfoQua userinfoQua : userinfoQuas) {
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeOpenTime")){
						if(StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule()))
						continue;				
						businessime.put("start", userinfoQua.getUserinfoQuaVaule());
						i++;
					}
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeCloseTime")){
						if(StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule()))
						continue;
						businessime.put("end", userinfoQua.getUserinfoQuaVaule());
						i++;
					}
				}	
			}
			// Uses the same rule as the channel loop: a start and an end value, counted together
			// as 2, clear the error.
			if(i>=2){
				sendParam.remove("timeError");
			}
			
		}
		
		

		
		// These fixed fields are written after the API parameter copy, so they overwrite
		// same-named values taken from sendParam.
		body.put("shop_logo", umUserinfo.getUserinfoCertUrl());
		body.put("name", umUserinfo.getUserinfoCompname());
		// The single user phone fills all three phone fields.
		body.put("phone", umUserinfo.getUserinfoPhone());
		body.put("ivr_phone", umUserinfo.getUserinfoPhone());
		body.put("service_phone", umUserinfo.getUserinfoPhone());
		// The channel expects a list. Here it holds one start/end map, which is empty when no
		// hours were found.
		List<Map<String, Object>> timeList = new ArrayList<Map<String, Object>>();
		timeList.add(businessime);
		body.put("business_time", timeList);
		sendParam.put("body", JsonUtil.buildNormalBinder().toJson(body));
		return sendParam;
	}
	/**
	 * Start, end and get-store builds all share the generic builder.
	 */
	@Override
	public Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}
	@Override
	public Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}
	
	/**
	 * Uses the same guards as the update build, but needs no user record. The timestamp is added
	 * before the keys are moved, so a listed key named timestamp would carry the new value into
	 * body. The update build moves the keys first.
	 */
	private Map<String, Object> buildStoreComParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if(MapUtil.isEmpty(sendParam)|| MapUtil.isEmpty(configMap)||null == disChannel){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		Map<String, Object> body=new HashMap<String, Object>();
		List<DisChannelApiparam> apiparamList=(List<DisChannelApiparam>)param.get("apiparamList");
		if(ListUtil.isEmpty(apiparamList)){
			return sendParam;
		}
		sendParam.put("timestamp", new Date().getTime()/1000);
		for(DisChannelApiparam disChannelApiparam:apiparamList){
			body.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		sendParam.put("body", JsonUtil.buildNormalBinder().toJson(body));
		return sendParam;
	}
	/**
	 * Start, end and update sends share one sender. An update whose build left timeError therefore
	 * gets that text back.
	 */
	@Override
	public String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {
		return	 sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}
	@Override
	public String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {
		return sendStoreComParam(disChannel, sendhttpParam, configMap, param);

	}
	@Override
	public String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {
		return	sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}
	/**
	 * Returns "ERROR" for bad input, a missing URL or an empty reply. It returns the timeError
	 * text before any HTTP call, and the raw reply when that reply has no map body. It returns the
	 * error value when that value is not "success", and "SUCCESS" otherwise.
	 */
	private String sendStoreComParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {

		if(null == disChannel || null == sendhttpParam ||  null == configMap){
			return "ERROR";
		}
		String timeError = (String)sendhttpParam.get("timeError");
		if(StringUtils.isNotBlank(timeError)){
			return timeError;
		}
		String url = configMap.get(BeConstants.serviceUrl);
		if(StringUtils.isBlank(url)) {
			logger.error(this.SYS_CODE+".sendStoreEndParam.url", url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return "ERROR";
		}
		String json=HttpRequestUtil.sendPost(url, sendhttpParam);
		if(StringUtils.isBlank(json)) {
			logger.error(this.SYS_CODE+".sendStoreEndParam.json", url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return "ERROR";
		}
		Map<String, Object>  beResult=this.make(json);
		if(null == beResult){
			logger.error(this.SYS_CODE+".sendStoreEndParam.beResult.null", json+"="+url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return json;
		}
		// A reply body without an error entry counts as success.
		if(null != beResult.get("error") && !beResult.get("error").equals("success")) {
			logger.error(this.SYS_CODE+".sendStoreEndParam.Error", json+"="+url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return (String)beResult.get("error");
		}
		return "SUCCESS";
	}
	/**
	 * Unlike the shared sender, this does not check timeError. It returns null on any failure or
	 * when the reply carries no data.
	 */
	@Override
	public UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {

		if(null == disChannel || null == sendhttpParam ||  null == configMap){
			return null;
		}
		String url = configMap.get(BeConstants.serviceUrl);
		if(StringUtils.isBlank(url)) {
			logger.error(this.SYS_CODE+".sendGetStore.url", url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return null;
		}
		String json=HttpRequestUtil.sendPost(url, sendhttpParam);
		if(StringUtils.isBlank(json)) {
			logger.error(this.SYS_CODE+".sendGetStore.json", url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return null;
		}
		Map<String, Object>  beResult=this.make(json);
		if(null == beResult){
			logger.error(this.SYS_CODE+".sendStoreEndParam.beResult.null", json+"="+url+":"+sendhttpParam.toString()+":"+configMap.toString());
			return null;
		}
		// A data entry that is missing or an empty map both yield null.
		if(null == beResult.get("data") || MapUtil.isEmpty((Map<String, Object>)beResult.get("data"))) {
			return null;
		}
		Map<String, Object>  data=(Map<String, Object>)beResult.get("data");
		UmUserinfo umUserinfo = new UmUserinfo();
		umUserinfo.setCompanyAddress((String)data.get("address"));
		// The reply's longitude value is stored in the user map field.
		umUserinfo.setUserinfoMap((String)data.get("longitude"));
		umUserinfo.setUserinfoCompname((String)data.get("name"));
		umUserinfo.setUserinfoPhone((String)data.get("phone"));
		// The returned record is given data state 0.
		umUserinfo.setDataState(0);
		return umUserinfo;
	}
	/**
	 * Unwraps the outer reply envelope and returns its nested "body" map, which the callers read
	 * for "error" or "data".
	 */
	private Map<String, Object> make(String json) {
		if(StringUtils.isBlank(json)) {
			logger.error(this.SYS_CODE+".make.json");
			return null;
		}
		// A JSON reply that does not parse to a map, or whose "body" is not a map, yields null.
		Map<String, Object> data = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if(null == data || !(data.get("body") instanceof Map)){
			return null;
		}
		Map<String, Object> beResult=(Map<String, Object>)data.get("body");
		return beResult;
	}
	@Override
	public Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}

  
}
