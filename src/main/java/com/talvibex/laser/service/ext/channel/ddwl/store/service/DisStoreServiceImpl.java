/*
 * Builds the parameter maps one channel needs to update a store or query one, filling the caller's
 * sendParam map and returning that same map. buildStoreUpdateParam copies the app id, a timestamp
 * in seconds, the address, coordinates, shipping fee, open state, business hours and store details
 * from a UmUserinfo record. Business hours come from this channel's records first, and from the
 * store's qualification records only when no channel time was found. buildGetStoreParam adds the
 * same app id and timestamp, then reinserts the keys listed in apiparamList. The start, end and
 * get-store builders and senders return null, and the update sender returns a fixed success
 * string.
 */
package com.talvibex.laser.service.ext.channel.ddwl.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.ddwl.MtpsConstants;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * disc相关接口（服务）实现类
 * 
 */
public class DisStoreServiceImpl extends DisStoreBaseService{

	private String SYS_CODE = "mtps.StoreServiceImpl";


	/**
	 * Returns null with nothing written when sendParam, configMap or param is empty, or when
	 * disChannel is null.
	 */
	@Override
	public Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}
		if (MapUtil.isEmpty(param)) {
			return null;
		}
		//App key
		sendParam.put("app_id",configMap.get("app_id"));
		// 时间戳 精确到秒
		sendParam.put("timestamp",new Date().getTime()/1000);
		// The cast throws ClassCastException if the entry holds another type. When the entry is
		// missing the method returns null, but app_id and timestamp are already in sendParam by
		// then. The timestamp is epoch milliseconds divided by 1000, so 12345678 ms becomes 12345.
		UmUserinfo umUserinfo =(UmUserinfo) param.get("umUserinfo");
		if(null == umUserinfo){
			return null;
		}
		sendParam.put("address", umUserinfo.getCompanyAddress());
		/**
		 * 该门店所在地的经度
		 */
		sendParam.put("longitude", coordinate(umUserinfo.getUserinfoMap(), 0));
		/**
		 * 该门店所在地的纬度
		 */
		sendParam.put("latitude", coordinate(umUserinfo.getUserinfoMap(), 1));
		List<UmUserinfoChannelDomain> umUserinfoChannelDomains = umUserinfo.getUmUserinfoChannelDomainList();
		// flg counts the non-blank open and close times found. Two or more means a range was
		// built, zero lets the store fallback below run, and exactly one leaves timeError in place
		// with no shipping_time.
		int flg = 0;
		// The error text is removed only where shipping_time is set, so its presence in the
		// returned map marks that no hours range was built.
		sendParam.put("timeError","营业时间设置有误！");
		if(ListUtil.isNotEmpty(umUserinfoChannelDomains)){
			String time = "";
			for (UmUserinfoChannelDomain ucd:umUserinfoChannelDomains) {
				// Only entries whose channel code equals this channel's code are read, and entries
				// for other channels are skipped before any key is checked.
				if(!disChannel.getChannelCode().equals(ucd.getChannelCode())){
					continue;
				}
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("transportFree")){
					//运费
					sendParam.put("shipping_fee", ucd.getUserinfoChannelVaule());
				}
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("checkBusiness")){
					//营业状态：值为0时营业等级为1且在线，否则为3且不在线
					String str = "3";
					// A value of "0" gives open_level "1" and is_online "1". Any other value, null
					// included, gives "3" and "0".
					if("0".equals(ucd.getUserinfoChannelVaule())){
						str = "1";
					}
					sendParam.put("open_level", str);
					sendParam.put("is_online", str.equals("1") ? "1" : "0");

				}
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelOpenTime")){
					//渠道开始时间
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
						// A blank time skips the rest of this entry, including the flg check
						// below, and is not counted.
						continue;
					}
					// The open time is put in front and the close time appended. Open 09:00 after
					// close 21:00 gives "09:00-21:00", and open first gives "09:00-" then
					// "09:00-21:00", so the order of one pair does not matter.
					time = ucd.getUserinfoChannelVaule() + "-" + time;
					flg ++;
				}
				if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelCloseTime")) {
					//渠道结束时间
					if(StringUtils.isBlank(ucd.getUserinfoChannelVaule())){
						continue;
					}
					time += ucd.getUserinfoChannelVaule();
					flg ++;
				}

				// Checked after each matching entry, so a later entry can overwrite shipping_time.
				// The value is a one-element list holding the range string.
				if(flg >= 2){
					List<String> timeStr = Arrays.asList(time);
					sendParam.put("shipping_time",timeStr);
					sendParam.remove("timeError");
				}

			}
		}
		//处理时间
		if(flg == 0){

			// Runs only when no non-blank channel time was found. Store open and close times are
			// joined the same way as channel times.
			List<UmUserinfoQua> umUserinfoQuas = umUserinfo.getUmUserinfoQuaList();
			String time = "";
			if(ListUtil.isNotEmpty(umUserinfoQuas)){
				for (UmUserinfoQua umUserinfoQua:umUserinfoQuas) {
					if(StringUtil.isNotEmpty(umUserinfoQua.getUserinfoQuaKey()) && umUserinfoQua.getUserinfoQuaKey().equals("storeOpenTime")){
						//门店开门时间
						if(StringUtils.isBlank(umUserinfoQua.getUserinfoQuaVaule())){
							continue;
						}
						time = umUserinfoQua.getUserinfoQuaVaule() + "-" + time;
						flg ++;
					}
					if(StringUtil.isNotEmpty(umUserinfoQua.getUserinfoQuaKey()) && umUserinfoQua.getUserinfoQuaKey().equals("storeCloseTime")) {
						if(StringUtils.isBlank(umUserinfoQua.getUserinfoQuaVaule())){
							continue;
						}
						//关门时间
						time += umUserinfoQua.getUserinfoQuaVaule();
						flg ++;
					}
				}
			}
			// Checked once after the loop, whereas the channel loop checks after each entry.
			if(flg >= 2){
				List<String> result = Arrays.asList(time);
				sendParam.put("shipping_time",result);
				sendParam.remove("timeError");
			}

		}

		//商户描述
		sendParam.put("description",umUserinfo.getUserinfoRemark());
		//门店名
		sendParam.put("name", umUserinfo.getUserinfoCompname());
		//联系电话
		sendParam.put("phone", umUserinfo.getUserinfoPhone());
		//商铺标签
		sendParam.put("third_tag_name", "超市");

		// Returns the caller's own map with the new keys added, not a copy.
		return sendParam;
	}

	@Override
	public Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	@Override
	public Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	@Override
	public Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}
		if (MapUtil.isEmpty(param)) {
			return null;
		}
		//App key
		sendParam.put("app_id",configMap.get("app_id"));
		// 时间戳 精确到秒
		sendParam.put("timestamp",new Date().getTime()/1000);
		// 重组sendParam
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>)param.get("apiparamList");
		// With no api parameters, the map comes back with only app_id and timestamp added.
		if(ListUtil.isEmpty(apiparamList)){
			return sendParam;
		}else{
			for (DisChannelApiparam disChannelApiparam:apiparamList) {
				// Removes each listed key and puts it back with its old value, so a key that was
				// absent ends up mapped to null. With an insertion-ordered map, the listed keys
				// move to the end in list order.
				sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
			}
		}
		return sendParam;
	}

	@Override
	public String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	@Override
	public UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	@Override
	public String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	@Override
	public String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return sendStoreComParam(disChannel,sendhttpParam,configMap,param);
	}

	private String sendStoreComParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

		// Returns SUCCESS without reading any argument, so the update send always reports success.
		return "SUCCESS";
	}



	/**
	 * Turns each value into text with String.valueOf, so a null value becomes the string "null".
	 * The map itself must not be null.
	 */
	public Map<String,String> convert(Map<String,Object> map) {
		Map<String,String> strMap = new HashMap<>();
		for (String key:map.keySet()) {
			Object value = map.get(key);
			strMap.put(key,String.valueOf(value));
		}
		return strMap;
	}

	@Override
	protected String getChannelCode() {
		return MtpsConstants.channelCode;
	}

	/**
	 * Splits on "/" and returns the trimmed part at index, so "120.5 / 30.2" gives "120.5" for 0
	 * and "30.2" for 1. A blank input is returned unchanged, and a missing part gives null.
	 */
	private String coordinate(String userinfoMap, int index){
		if(StringUtils.isBlank(userinfoMap)){
			return userinfoMap;
		}
		String[] parts = userinfoMap.split("/");
		return parts.length > index ? parts[index].trim() : null;
	}

}
