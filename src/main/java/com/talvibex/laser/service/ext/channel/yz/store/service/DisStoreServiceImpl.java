/*
 * Builds the request parameter maps for store update, start, stop and lookup calls on the yz
 * channel, sends them over HTTP, and turns the reply into a status string or a UmUserinfo. Each
 * build method fills the caller's sendParam with app_id and a timestamp in seconds. The update
 * builder also copies store data from the UmUserinfo stored under param key "umUserinfo". The
 * update builder leaves a "timeError" entry in the map unless it finds both an open and a close
 * time. If that entry is still there, sendStoreComParam returns its message without sending
 * anything, so each build call must come before its matching send.
 */
package com.talvibex.laser.service.ext.channel.yz.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.ext.channel.yz.domain.MtResult;
import com.talvibex.laser.service.ext.channel.yz.sevice.HttpUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisStoreServiceImpl extends DisStoreBaseService {

	/**
	 * Prefix for the log keys written by the send and parse methods.
	 */
	private String SYS_CODE="yz.StoreServiceImpl";
	
	/**
	 * 创建修改门店的参数
	 */
	@Override
	public Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Empty or null inputs give null instead of a partly filled map, so the caller has nothing
		// to send.
		if(MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||null==disChannel){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		sendParam.put("app_id", configMap.get("app_id"));
		// Milliseconds divided by 1000 give whole seconds, e.g. 12345 ms becomes 12.
		sendParam.put("timestamp", new Date().getTime()/1000);
		UmUserinfo umUserinfo = (UmUserinfo)param.get("umUserinfo");
		if(null==umUserinfo){
			return null;
		}
		sendParam.put("address", umUserinfo.getCompanyAddress());
		// Coordinates are added only when userinfoMap has text, parsed from the "longitude /
		// latitude" form, e.g. "120.1 / 30.2" gives longitude "120.1" and latitude "30.2".
		if(StringUtils.isNotBlank(umUserinfo.getUserinfoMap())||StringUtils.isNotBlank(umUserinfo.getUserinfoMap())){
			sendParam.put("longitude", coordinate(umUserinfo.getUserinfoMap(), 0));
			sendParam.put("latitude", coordinate(umUserinfo.getUserinfoMap(), 1));
		}
		
		List<UmUserinfoChannelDomain> umUserinfoChannelDomains = umUserinfo.getUmUserinfoChannelDomainList();
		// Counts the non-blank channel open and close time values found; zero switches to the
		// store-level times further down.
		int i=0;
		// Works as a sentinel: it is removed only when a full open-close pair is found, otherwise
		// sendStoreComParam returns this message instead of posting.
		sendParam.put("timeError", "营业时间设置有误！");
		// 对应修改 sendParam shipping_fee shipping_time  open_level is_online
		// 配送费 以及 配送时间，开启策略，是否在线营业
		if(ListUtil.isNotEmpty(umUserinfoChannelDomains)){
			String servingTime = "", openTime = "", closeTime = "";
			for (UmUserinfoChannelDomain ucd : umUserinfoChannelDomains) {
				// 渠道编号是否相等
				if(!disChannel.getChannelCode().equals(ucd.getChannelCode())) continue;
				
				//判断配送费
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&&ucd.getUserinfoChannelKey().equals("transportFree")){
					// If several matching entries carry this key, the last one wins.
					sendParam.put("shipping_fee", ucd.getUserinfoChannelVaule());
				}
				//营业状态
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&&ucd.getUserinfoChannelKey().equals("checkBusiness")){
					// 开启关闭策略
					String status = "3";
					//营业状态
					if("0".equals(ucd.getUserinfoChannelVaule()))
						status="1";
					// Open level "1" only for channel value "0"; any other value, null included,
					// gives "3" and is_online "0".
					sendParam.put("open_level", status);
					//是否在线营业
					sendParam.put("is_online", status.equals("1")?"1":"0");
				}
				
				//运营时间开始时间
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&&ucd.getUserinfoChannelKey().equals("channelOpenTime")){
					// A blank time is skipped along with the rest of this entry's checks,
					// including the pairing check below; the pair is checked again on the next
					// entry.
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
						continue;
					}
					openTime=ucd.getUserinfoChannelVaule();
					// The count goes up even if the other half never appears, e.g. only an open
					// time gives i=1, so no fallback runs and timeError stays.
					i++;
				}
				
				//运营时间结束时间
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&&ucd.getUserinfoChannelKey().equals("channelCloseTime")){
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
						continue;
					}
					closeTime=ucd.getUserinfoChannelVaule();
					i++;
				}
				// Checked on every matching entry; set once both an open and a close time are
				// known, always in open-close order.
				if(StringUtils.isNotBlank(openTime)&&StringUtils.isNotBlank(closeTime)){
					servingTime=openTime+"-"+closeTime;
					sendParam.put("shipping_time", servingTime);
					sendParam.remove("timeError");
				}	
			}
		}
		
		// Runs only when no channel-level time was found, and reads storeOpenTime and
		// storeCloseTime from the qualification list instead; later entries overwrite earlier
		// ones.
		if(i==0){
			List<UmUserinfoQua> userinfoQuas = umUserinfo.getUmUserinfoQuaList();
			String time = "", openTime = "", closeTime = "";
			if(ListUtil.isNotEmpty(userinfoQuas)){
				for (UmUserinfoQua userinfoQua : userinfoQuas) {
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey())&&userinfoQua.getUserinfoQuaKey().equals("storeOpenTime")){
						if(StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())){
							continue;
						}
						openTime=userinfoQua.getUserinfoQuaVaule();
						i++;
					}
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey())&&userinfoQua.getUserinfoQuaKey().equals("storeCloseTime")){
						if(StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())){
							continue;
						}
						closeTime=userinfoQua.getUserinfoQuaVaule();
						i++;
					}
				}
			}
			// Both halves are needed, e.g. "08:00" and "22:00" give shipping_time "08:00-22:00";
			// with only one half, timeError stays in the map.
			if(StringUtils.isNotBlank(openTime)&&StringUtils.isNotBlank(closeTime)){
				time=openTime+"-"+closeTime;
				sendParam.put("shipping_time", time);
				sendParam.remove("timeError");
			}
		}
		
		// These fields are copied even when null, and third_tag_name is always the fixed category.
		sendParam.put("description", umUserinfo.getUserinfoRemark());
		sendParam.put("name", umUserinfo.getUserinfoCompname());
		sendParam.put("phone", umUserinfo.getUserinfoPhone());
		sendParam.put("third_tag_name", "超市");
		
		return sendParam;
	}

	/**
	 * 创建门店开始的参数
	 */
	@Override
	public Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Start and stop requests carry only the common app_id and timestamp, on top of whatever
		// the caller already put in sendParam.
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}

	/**
	 * 创建门店停止的参数
	 */
	@Override
	public Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}
	
	/**
	 * 创建获取门店的参数
	 */
	@Override
	public Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Moves the value from app_poi_code to app_poi_codes. This runs before the common null
		// checks, so sendParam must not be null here.
		sendParam.put("app_poi_codes", sendParam.remove("app_poi_code"));
		return buildStoreComParam(disChannel, sendParam, configMap, param);
	}

	@Override
	public String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}

	@Override
	public UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,
			Map<String, Object> param) {
		// Returns null on every failure path: missing inputs or URL, a request exception, a blank
		// reply, an error in the reply, or no data.
		if(null==disChannel||null== sendhttpParam || null==configMap){
			return null;
		}
		String url = configMap.get(YzConstants.serviceUrl);
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendGetStore.url" , url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return null;
		}
		Map<String,String> httpParam = new HashMap<String,String>();
		if(MapUtil.isNotEmpty(sendhttpParam)){
			for(String key:sendhttpParam.keySet()){
				// String.valueOf turns a null value into the text "null", which is then sent as a
				// query parameter.
				httpParam.put(key,String.valueOf(sendhttpParam.get(key)));
			}
		}
		String json = null;
		try {
			json = WebUtils.doGet(url, httpParam,null);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendGetStore.e",  url + ":" + sendhttpParam.toString() + ":" + configMap.toString(),e);
			return null;
		}
		if(StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendGetStore.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return null;
		}
		MtResult mtResult = make(json);
		// A reply that binds to MtResult with a non-empty error map is logged with its msg and
		// treated as no store.
		if(null != mtResult && MapUtil.isNotEmpty(mtResult.getError())){
			logger.error(SYS_CODE + ".sendGetStore.e ======  "+ mtResult.getError().get("msg"), url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return null;
		}
		Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		
		if(null == mtResult && MapUtil.isEmpty(map)){
			return null;
		}
		
		// The reply must carry a "data" list of store maps.
		List<Map<String,Object>> dataList = (List<Map<String, Object>>) map.get("data");
		if(ListUtil.isEmpty(dataList)){
			return null;
		}
		// 获取一个
		Map<String, Object> dataMap = dataList.get(0);
		UmUserinfo umUserinfo = new UmUserinfo();
		umUserinfo.setCompanyAddress((String) dataMap.get("address"));
		// Written in the same "longitude / latitude" form that coordinate() parses when building
		// an update.
		umUserinfo.setUserinfoMap(String.valueOf(dataMap.get("longitude")) + " / " + String.valueOf(dataMap.get("latitude")));
		umUserinfo.setUserinfoRemark((String) dataMap.get("promotion_info"));
		umUserinfo.setUserinfoCompname((String) dataMap.get("name"));
		umUserinfo.setUserinfoPhone((String) dataMap.get("phone"));
		// Data state is -1 unless is_online is the integer 1, in which case it is 0. is_online
		// must be present and bound as an Integer.
		umUserinfo.setDataState(-1);
		if(((Integer) dataMap.get("is_online")).intValue() == 1) {
			umUserinfo.setDataState(0);
		}
		return umUserinfo;
	}

	@Override
	public String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}

	/**
	 * 发送修改门店的请求
	 */
	@Override
	public String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}
	
	/**
	 * 填充公共必填参数
	 */
	private Map<String, Object> buildStoreComParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if(MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||null==disChannel){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		sendParam.put("app_id", configMap.get("app_id"));
		sendParam.put("timestamp", new Date().getTime()/1000);
		return sendParam;
	}
	
	/**
	 * 返回值 请求服务
	 */
	private String sendStoreComParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if(null==disChannel||null== sendhttpParam || null==configMap){
			return "ERROR";
		}
		// Checked before the URL, so an incomplete time pair from the update builder is returned
		// as the result and no request is made.
		if(StringUtils.isNotBlank((String)sendhttpParam.get("timeError"))){
			return (String)sendhttpParam.get("timeError");
		}
		// Result contract: "ERROR" for missing inputs, a missing URL, an exception or a blank
		// reply; the raw reply if it cannot be bound to MtResult; the error msg if there is one;
		// otherwise "SUCCESS".
		String url = configMap.get(YzConstants.serviceUrl);
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendStoreEndParam.url" , url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return "ERROR";
		}
		String json = null;
		try {
			json = HttpUtil.requestOfPost(url, sendhttpParam);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendStoreEndParam.e",  url + ":" + sendhttpParam.toString() + ":" + configMap.toString(),e);
			return "ERROR";
		}
		if(StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendStoreEndParam.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return "ERROR";
		}
		MtResult mtResult = make(json);
		// A reply that does not bind to MtResult is passed back unchanged for the caller to read.
		if(null == mtResult){
			return json;
		}
		if(null != mtResult && MapUtil.isNotEmpty(mtResult.getError())){
			logger.error(SYS_CODE + ".sendGetStore.e ======  "+ mtResult.getError().get("msg"), url + ":" + sendhttpParam.toString() + ":" + configMap.toString());	
			return (String) mtResult.getError().get("msg");
		}
		return "SUCCESS";
	}
	
	protected String getChannelCode() {
		return YzConstants.channelCode;
	}

	/**
	 * A blank input is returned as is. The input is split on "/" and the part at index is trimmed;
	 * a missing part gives null, e.g. "120.1" at index 1.
	 */
	private String coordinate(String userinfoMap, int index){
		if(StringUtils.isBlank(userinfoMap)){
			return userinfoMap;
		}
		String[] parts = userinfoMap.split("/");
		return parts.length > index ? parts[index].trim() : null;
	}

	/**
	 * 将json报文封装为MtResult对象
	 * 
	 * @param json
	 * @return
	 */
	private MtResult make(String json) {
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+".make.json" );
			return null;
		}
		
		// Returns null for a blank reply or one the binder cannot map to MtResult; callers read
		// the result's error map.
		MtResult mtResult = JsonUtil.buildNormalBinder().getJsonToObject(json, MtResult.class);
		if (null == mtResult) {
			return null;
		}
		return mtResult;
	}
	

}
