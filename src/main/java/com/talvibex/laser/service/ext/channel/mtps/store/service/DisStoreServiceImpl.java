/*
 * Fills and sends store requests for one delivery channel. buildStoreUpdateParam writes into the
 * caller's map: app id, timestamp, address, coordinates, channel settings and an opening-time
 * range taken from a UmUserinfo. sendStoreUpdateParam then posts that map as form fields and
 * reduces the reply to "SUCCESS", "ERROR", a message or the raw body. The "timeError" key links
 * these two steps: it stays in the map unless a full time range was found, and the sender returns
 * it without posting. buildGetStoreParam and sendGetStore form the query path, which GETs the
 * store and maps the first returned record into a new UmUserinfo.
 */
package com.talvibex.laser.service.ext.channel.mtps.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.ext.channel.mtps.MtpsConstants;
import com.talvibex.laser.service.ext.channel.mtps.domain.MtpsResult;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisStoreServiceImpl extends DisStoreBaseService{

	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "mtps.StoreServiceImpl";
	@Override
	public  Map<String,Object> buildStoreUpdateParam(DisChannel disChannel, Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> param){
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel ){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		sendParam.put("app_id", configMap.get("app_id"));
		// Epoch seconds: the millisecond clock divided by 1000 with integer truncation, so
		// 1,700,000,123,456 ms gives 1,700,000,123.
		sendParam.put("timestamp",new Date().getTime()/1000);
		UmUserinfo umUserinfo  = (UmUserinfo) param.get("umUserinfo");
		if(null == umUserinfo){
			return null;
		}
		sendParam.put("address", umUserinfo.getCompanyAddress());
		// userinfoMap is read as "longitude / latitude", the same layout sendGetStore writes. For
		// example, "116.4 / 39.9" gives "116.4" here and "39.9" below.
		sendParam.put("longitude", coordinate(umUserinfo.getUserinfoMap(), 0));
		sendParam.put("latitude", coordinate(umUserinfo.getUserinfoMap(), 1));
		List<UmUserinfoChannelDomain> umUserinfoChannelDomains = umUserinfo.getUmUserinfoChannelDomainList();
		// Counts the non-blank open and close times found. The qualification fallback below is
		// reached only while it is still 0.
		int i = 0;
		// Placeholder error set first and removed only once both an open and a close time are
		// found; sendStoreComParam returns it instead of posting.
		sendParam.put("timeError", "营业时间设置有误！");
		if(ListUtil.isNotEmpty(umUserinfoChannelDomains)){
			String servingTime = "";
			for(UmUserinfoChannelDomain ucd : umUserinfoChannelDomains){
				if(disChannel.getChannelCode().equals(ucd.getChannelCode())){
					if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("transportFree")) {
						// The value is sent as stored. A later matching entry with the same key
						// overwrites it.
						sendParam.put("shipping_fee", ucd.getUserinfoChannelVaule());
					}
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("checkBusiness")){
						String status = "3";
						// A checkBusiness value of "0" maps to open_level 1 and online; anything
						// else to 3 and offline.
						if("0".equals(ucd.getUserinfoChannelVaule())){
							status = "1";
						}
						sendParam.put("open_level", status);
						sendParam.put("is_online", status.equals("1") ? "1" : "0");
					}
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelOpenTime")){
						if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
							// continue also skips the i >= 2 check for this entry. A blank time
							// therefore neither counts nor publishes a range.
							continue;
						}
						// Open time then close time form one "open-close" string, whichever of the
						// two entries comes first.
						servingTime = ucd.getUserinfoChannelVaule() + "-" + servingTime;
						i++;
					}
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelCloseTime")){
						if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
							continue;
						}
						// If the close time "22:00" comes first, servingTime becomes "22:00", and
						// a later open time "08:00" is prefixed to give "08:00-22:00".
						servingTime += ucd.getUserinfoChannelVaule();
						i++;
					}
					// i counts both times across all entries, so two open times also reach 2.
					if(i >= 2 ){
						// shipping_time is a single-element list holding the whole range string.
						List<String> timeStr =Arrays.asList( servingTime);
						// After i reaches 2, this also runs for each later matching entry and
						// rewrites shipping_time with the current string.
						sendParam.put("shipping_time", timeStr);
						sendParam.remove("timeError");
					}
				}
			}
		}
		// Falls back to store qualification times only when no channel time was found at all.
		if(i == 0){
			// Same assembly as the channel loop, using storeOpenTime and storeCloseTime. i enters
			// as 0, so both values must be found here.
			List<UmUserinfoQua> userinfoQuas = umUserinfo.getUmUserinfoQuaList();
			String time = "";
			if(ListUtil.isNotEmpty(userinfoQuas)){
				for(UmUserinfoQua userinfoQua : userinfoQuas){
					if (StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeOpenTime")) {
						if(StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())){
							continue;
						}
						time = userinfoQua.getUserinfoQuaVaule() + "-" + time;
						i++;
					}
					if (StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeCloseTime")) {
						if (!StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())) {
							time += userinfoQua.getUserinfoQuaVaule();
							i++;
						}
					}
				}
			}
			if(i >= 2 ){
				List<String> result =Arrays.asList( time);
				sendParam.put("shipping_time", result);
				sendParam.remove("timeError");
			}
		}
		// These fields are put whether or not a range was found. The map can therefore come back
		// complete and still carry timeError.
		sendParam.put("description", umUserinfo.getUserinfoRemark());
		sendParam.put("name", umUserinfo.getUserinfoCompname());
		sendParam.put("phone", umUserinfo.getUserinfoPhone());
		// The same fixed category label is sent for every store.
		sendParam.put("third_tag_name", "超市");
		return sendParam;
	}
	@Override
	public  Map<String,Object> buildStoreStartParam(DisChannel disChannel, Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> param){
		return null;
	}
	@Override
	public  Map<String,Object> buildStoreEndParam(DisChannel disChannel, Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> param){
		return null;
	}
	@Override
	public  Map<String,Object> buildGetStoreParam(DisChannel disChannel, Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> param){
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel ){
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		sendParam.put("app_id", configMap.get("app_id"));
		sendParam.put("timestamp",new Date().getTime()/1000);
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
		if(ListUtil.isEmpty(apiparamList)){
			return sendParam;
		}
		// 按接口参数配置重新放入各参数
		for(DisChannelApiparam disChannelApiparam : apiparamList){
			// Removing then re-putting a key moves it to the end in insertion-ordered maps; in a
			// HashMap it has no ordering effect, and a missing key becomes a null entry.
			sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		return sendParam;
	}
	@Override
	public  String sendStoreStartParam(DisChannel disChannel, Map<String,Object> sendhttpParam, Map<String,String> configMap, Map<String,Object> param){
		return null;
	}
	@Override
	public  UmUserinfo sendGetStore(DisChannel disChannel, Map<String,Object> sendhttpParam, Map<String,String> configMap, Map<String,Object> param){
		if(null == disChannel || null == sendhttpParam || null == configMap ){
			return null;
		}
		// Queries the store with GET and maps the first data entry back into a UmUserinfo.
		String url = configMap.get(MtpsConstants.serviceUrl);
		if(StringUtils.isBlank(url)){
			logger.error(SYS_CODE + ".sendGetStore.url",url + ":" + sendhttpParam.toString());
			return null;
		}
		// Values go through String.valueOf, so a null value is sent as the text "null".
		Map<String,String> httpParam = new HashMap<>();
		if(MapUtil.isNotEmpty(sendhttpParam)){
			for(String key : sendhttpParam.keySet()){
				httpParam.put(key, String.valueOf(sendhttpParam.get(key)));
			}
		}
		String json = "";
		try{
			json = WebUtils.doGet(url, httpParam, null);
		}catch(Exception e){
			logger.error(SYS_CODE + ".sendGetStore.e",url + ":" + sendhttpParam.toString(),e);
			return null;
		}
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE + ".sendGetStore.json",url + ":" + sendhttpParam.toString());
			return null;
		}
		MtpsResult mtResult = make(json);
		if(null == mtResult){
			return null;
		}
		 // Any non-blank message in the result is treated as failure.
		 if(null != mtResult && StringUtils.isNotBlank(mtResult.getMessage())){
			 logger.error(SYS_CODE + ".sendGetStore.e ======  "+mtResult.getMessage(),url + ":" + sendhttpParam.toString());
				return null;
		}
		 // Only the first record is read, and any further records are ignored.
		 List<Map<String,Object>> dataList = (List<Map<String, Object>>) mtResult.getData();
		 if(ListUtil.isEmpty(dataList)){
			 return null;
		 }
		 Map<String,Object> dataMap =  dataList.get(0);
		 UmUserinfo umUserinfo = new UmUserinfo();
		 // These casts throw ClassCastException if the reply holds a non-string value under these
		 // keys.
		 umUserinfo.setCompanyAddress((String)dataMap.get("address"));
		 // Uses the "longitude / latitude" layout that coordinate splits. A missing part appears
		 // as "null".
		 umUserinfo.setUserinfoMap(String.valueOf(dataMap.get("longitude")) + " / " + String.valueOf(dataMap.get("latitude")));
		 umUserinfo.setUserinfoRemark((String)dataMap.get("promotion_info"));
		 umUserinfo.setUserinfoCompname((String)dataMap.get("name"));
		 umUserinfo.setUserinfoPhone((String) dataMap.get("phone"));
		 // -1 unless is_online is 1; a missing is_online throws on unboxing.
		 umUserinfo.setDataState(-1);
		 if((Integer)dataMap.get("is_online") == 1){
			 umUserinfo.setDataState(0);
		 }
		 return umUserinfo;
	}
	@Override
	public  String sendStoreEndParam(DisChannel disChannel, Map<String,Object> sendhttpParam, Map<String,String> configMap, Map<String,Object> param){
		return null;
	}

	@Override
	public  String sendStoreUpdateParam(DisChannel disChannel, final Map<String,Object> sendhttpParam, Map<String,String> configMap, Map<String,Object> param){
		// The update goes through the shared form-post sender.
		return  sendStoreComParam(disChannel, sendhttpParam, configMap, param);
	}
	
	/**
	 * Returns "ERROR" on a null argument, a blank URL, an HTTP exception or a blank body.
	 * Otherwise it returns the timeError text, the raw reply, the channel message or "SUCCESS".
	 */
	private String sendStoreComParam(DisChannel disChannel, Map<String,Object> sendhttpParam, Map<String,String> configMap, Map<String,Object> param){
		if(null == disChannel || null == sendhttpParam || null == configMap ){
			return "ERROR";
		}
		// Returns the time error text built by buildStoreUpdateParam without calling the channel.
		if(StringUtils.isNotBlank((String)sendhttpParam.get("timeError"))){
			return (String)sendhttpParam.get("timeError");
		}
		String url = configMap.get(MtpsConstants.serviceUrl);
		if(StringUtils.isBlank(url)){
			logger.error(SYS_CODE + ".sendStoreEndParam.url",url + ":" + sendhttpParam.toString());
			return "ERROR";
		}
		// The list in shipping_time is flattened by String.valueOf into its toString form, so the
		// range is posted as "[08:00-22:00]".
		Map<String,String> mapStr = convert(sendhttpParam);
		String json = "";
		try{

			// Connect and read timeouts are passed as 1000 each.
			json = WebUtils.doPost(url, mapStr,1000,1000,null);
		}catch(Exception e){
			logger.error(SYS_CODE + ".sendStoreEndParam.e",url + ":" + sendhttpParam.toString(),e);
			return "ERROR";
		}
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE + ".sendStoreEndParam.json",url + ":" + sendhttpParam.toString());
			return "ERROR";
		}
		MtpsResult mtResult = make(json);
		if(null == mtResult){
			// A reply that cannot be bound to MtpsResult is returned raw to the caller.
			return json;
		}
		 // The channel's own message is returned as the result, so the caller sees its text rather
		 // than "ERROR".
		 if(null != mtResult && StringUtils.isNotBlank(mtResult.getMessage())){
			 logger.error(SYS_CODE + ".sendGetStore.e ======  "+mtResult.getMessage(),url + ":" + sendhttpParam.toString());
				return mtResult.getMessage();
		}
		 return "SUCCESS";
	}

	/**
	 * Copies each entry into a new HashMap of strings and leaves the input map unchanged.
	 */
	public Map<String,String> convert(Map<String,Object> map){
		 Map<String,String> strMap= new HashMap<String, String>();
		for(String key : map.keySet() ){
			// Null values become the string "null".
			strMap.put(key, String.valueOf(map.get(key)));
		}
		return strMap;
	}
	@Override
	protected String getChannelCode() {
		return MtpsConstants.channelCode;
	}
	
	/**
	 * Blank input is returned as it is, so null stays null. The string is split on "/" and the
	 * part at index is trimmed; "116.4" alone gives "116.4" for index 0 and null for index 1.
	 */
	private String coordinate(String userinfoMap, int index){
		if(StringUtils.isBlank(userinfoMap)){
			return userinfoMap;
		}
		String[] parts = userinfoMap.split("/");
		return parts.length > index ? parts[index].trim() : null;
	}

	/**
	 * Binds the reply text to MtpsResult with the normal JSON binder. Both senders return early
	 * when this gives null: sendGetStore returns null and sendStoreComParam returns the raw text.
	 */
	private MtpsResult make(String json){
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".make.json");
			return null;
		}
		MtpsResult mtResult = (MtpsResult) JsonUtil.buildNormalBinder().getJsonToObject(json, MtpsResult.class);
		if (null == mtResult) {
			return null;
		}
		return mtResult;
	}

}
