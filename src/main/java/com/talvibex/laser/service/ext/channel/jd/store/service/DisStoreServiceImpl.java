/*
 * Builds and sends this channel's store requests: updating a store's details, opening or closing
 * it for business, and reading a store back. Each build method checks its inputs, puts a token
 * from getToken into sendParam, strips the request-envelope keys and returns the same map. The
 * update build also copies profile, status and hour fields from the UmUserinfo passed in param.
 * Each send method then reads that token back from the map, turns the remaining non-null fields
 * into the jd_param_json text, signs it with MD5 and posts it. The build step must therefore run
 * before the matching send.
 */
package com.talvibex.laser.service.ext.channel.jd.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.domain.JdResult;
import com.talvibex.laser.service.ext.channel.jd.domain.WebRequestDTO;
import com.talvibex.laser.service.ext.channel.jd.utils.HttpUtil;
import com.talvibex.laser.service.ext.channel.jd.utils.SignUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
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
     * Prefix for every log message from this class, so log lines can be traced to the method that
     * wrote them.
     */
    private String SYS_CODE = "jddj.DisStoreServiceImpl";
    String ctype = "application/json;charset=utf-8";

    @Override
    protected String getChannelCode() {
	return JdConstants.channelCode;
    }

    // 日志输出前隐藏密钥和令牌
    private String maskSecrets(Map<String, ?> map) {
	if (null == map) {
	    return "null";
	}
	// The values are masked in a new map, so the caller's map keeps its real secret and token. A
	// key that is absent is not added as "***", so the logged text shows only the keys the map
	// really had.
	Map<String, Object> masked = new HashMap<String, Object>(map);
	if (masked.containsKey("secret")) {
	    masked.put("secret", "***");
	}
	if (masked.containsKey("token")) {
	    masked.put("token", "***");
	}
	return masked.toString();
    }
   
    /***
     * 更新门店 经营状态更新营业时间 电话 经营开始 经营结束 门店名称, 地址，station_address ， mobile
     */
    @Override
    public Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap,
	    Map<String, Object> param) {
	// Null result means nothing to send; callers get no error detail beyond the log.
	if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {

	    return null;
	}
	// param must carry the api code, the member code and the UmUserinfo, so without it there is
	// nothing to build. Both maps are masked before they are written to the log.
	if (MapUtil.isEmpty(param)) {

	    
		logger.error(SYS_CODE + ".buildStoreUpdateParam.param is null!", "==="+maskSecrets(sendParam)+ "==="+maskSecrets(configMap)+ "=="+ param);
	    return null;
	}
	// Store fields are filled only when this code is "cmc.disStore.updateSendStore". Any other
	// code sends just the token and the operator.
	String channelApiCode = (String) param.get("channelApiCode");
	String memberCode = (String) param.get("memberCode");
	if (StringUtils.isBlank(memberCode)) {
	    memberCode = disChannel.getMemberCode();
	}
	// param must hold a UmUserinfo under this key. A value of another type makes the cast throw.
	UmUserinfo umUserinfo = (UmUserinfo) param.get("umUserinfo");
	if (null == umUserinfo) {

	    
		logger.error(SYS_CODE + ".buildStoreUpdateParam.umUserinfo is null!", "==="+maskSecrets(sendParam)+ "==="+maskSecrets(configMap)+ "=="+ param.toString());
	    return null;
	}
	// The token is fetched with the channel's own member code, whatever memberCode param carries.
	sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()));
	if("cmc.disStore.updateSendStore".equals(channelApiCode)) {
		List<UmUserinfoChannelDomain> umUserinfoChannelDomains= umUserinfo.getUmUserinfoChannelDomainList();
		// Stays true until the channel list gives a valid close-time slot. While it is true, the
		// qualification list below supplies the hours.
		boolean flag=true;
		if(ListUtil.isNotEmpty(umUserinfoChannelDomains)) {
			for (UmUserinfoChannelDomain ucd : umUserinfoChannelDomains) {
				// Only entries whose channel code matches this channel are read; when a key
				// repeats, the last matching entry wins.
				if(disChannel.getChannelCode().equals(ucd.getChannelCode())) {
					// The checkBusiness channel value sets closeStatus. Keys are compared
					// case-sensitively, and a blank key skips all three checks.
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&& ucd.getUserinfoChannelKey().equals("checkBusiness")) {
						String status= "1";
						// Any channel value other than "0", including null, sends closeStatus
						// "1".
						if("0".equals(ucd.getUserinfoChannelVaule())) {
							status= "0";
						}sendParam.put("closeStatus", status);
					}
					String servingTime="";
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&& ucd.getUserinfoChannelKey().equals("channelOpenTime")) {
						String userinfoChannelVaule = ucd.getUserinfoChannelVaule();
						if(null!=userinfoChannelVaule) {
							// An hour with no minute part, such as "9", leaves one element, so b
							// stays 0 and the slot is 18. Surrounding spaces are not trimmed and
							// make parseInt throw.
							String[] split = userinfoChannelVaule.split(":");
							int a=0;
							int b= 0;
							for (int i = 0; i < split.length;i ++) {
								if(0==i) {
									// A time string "HH:mm" becomes a half-hour slot index: hour
									// times two, plus 0 for minute 0, 1 for 1..30, 2 for 31..60.
									// Example: "9:15" gives 18+1 = 19, "9:45" gives 18+2 = 20. A
									// non-numeric part throws NumberFormatException out of this
									// method.
									a= Integer.parseInt(split[0])*2;
								}
								if(1==i) {
									// The minute is parsed again in each branch. A negative minute
									// matches none of them, so b stays 0.
									if(0==Integer.parseInt(split[1])) {
										b= 0;
									}else if(30>=Integer.parseInt(split[1])) {
										b= 1;
									}else if(60>=Integer.parseInt(split[1])) {
										b= 2;
									}
								}
							}
							// Example: "23:30" gives 46+1 = 47, which is accepted. "23:45" gives
							// 46+2 = 48, which is rejected by the range check.
							int c=a+b;
							// The slot must fall in 0..47; a larger hour or a minute above 60
							// leaves serviceTimeStart1 unset rather than sending an out-of-range
							// value.
							if(c<48&&c>=0) {
								sendParam.put("serviceTimeStart1", c);
							}
						}
					}
					if(StringUtil.isNotEmpty(ucd.getUserinfoChannelKey())&& ucd.getUserinfoChannelKey().equals("channelCloseTime")) {
						servingTime=  servingTime+ucd.getUserinfoChannelVaule();
						String userinfoChannelVaule = ucd.getUserinfoChannelVaule();
						if(null!=userinfoChannelVaule) {
							String[] split = userinfoChannelVaule.split(":");
							int a=0;
							int b= 0;
							for (int i = 0; i < split.length;i ++) {
								if(0==i) {
									// This is the same slot conversion as the open time. For
									// example, "22:00" gives 44+0 = 44, sent as serviceTimeEnd1.
									a= Integer.parseInt(split[0])*2;
								}
								if(1==i) {
									if(0==Integer.parseInt(split[1])) {
										b= 0;
									}else if(30>=Integer.parseInt(split[1])) {
										b= 1;
									}else if(60>=Integer.parseInt(split[1])) {
										b= 2;
									}
								}
							}
							int c=a+b;
							if(c<48&&c>=0) {
								sendParam.put("serviceTimeEnd1", c);
								// Only a valid channel close time clears the flag, so the
								// user-level qualification times below are used unless the channel
								// supplied a closing slot; a channel open time alone does not
								// block that fallback.
								flag=false;
							}
						}
						
					}
					
				}	
			}
		}
		// Fallback source: storeOpenTime and storeCloseTime from the qualification list, using the
		// same half-hour slot conversion and 0..47 range.
		if(flag) {
			// This list is read only when the channel list gave no valid close slot. Values found
			// here overwrite any serviceTimeStart1 already set from the channel open time.
			List<UmUserinfoQua> userinfoQuas = umUserinfo.getUmUserinfoQuaList();
			String time="";
			if(ListUtil.isNotEmpty(userinfoQuas)) {
				for (UmUserinfoQua userinfoQua : userinfoQuas) {
					// When storeOpenTime appears more than once, each valid entry overwrites the
					// previous one, so the last one wins.
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey())&& userinfoQua.getUserinfoQuaKey().equals("storeOpenTime")) {
						String userinfoQuaVaule = userinfoQua.getUserinfoQuaVaule();
						if(null!=userinfoQuaVaule) {
							String[] split = userinfoQuaVaule.split(":");
							int a=0;
							int b= 0;
							for (int i = 0; i < split.length;i ++) {
								if(0==i) {
									a= Integer.parseInt(split[0])*2;
								}
								if(1==i) {
									if(0==Integer.parseInt(split[1])) {
										b= 0;
									}else if(30>=Integer.parseInt(split[1])) {
										b= 1;
									}else if(60>=Integer.parseInt(split[1])) {
										b= 2;
									}
								}
							}
							int c=a+b;
							if(c<48&&c>=0) {
								sendParam.put("serviceTimeStart1", c);
							}
						}
						
					}
					// storeCloseTime fills serviceTimeEnd1 with the same conversion. An
					// out-of-range slot leaves the key as it was.
					if(StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey())&& userinfoQua.getUserinfoQuaKey().equals("storeCloseTime")) {
						String userinfoQuaVaule = userinfoQua.getUserinfoQuaVaule();
						if(null!=userinfoQuaVaule) {
							String[] split = userinfoQuaVaule.split(":");
							int a=0;
							int b= 0;
							for (int i = 0; i < split.length;i ++) {
								if(0==i) {
									a= Integer.parseInt(split[0])*2;
								}
								if(1==i) {
									if(0==Integer.parseInt(split[1])) {
										b= 0;
									}else if(30>=Integer.parseInt(split[1])) {
										b= 1;
									}else if(60>=Integer.parseInt(split[1])) {
										b= 2;
									}
								}
							}
							int c=a+b;
							if(c<48&&c>=0) {
								sendParam.put("serviceTimeEnd1", c);
							}
						}
					}
					
				}
			}

		}
		
		// Each profile field is copied only when it is non-null, so a null value leaves any
		// existing entry in sendParam untouched.
		if(null!=umUserinfo.getCompanyAddress()) {
			sendParam.put("stationAddress", umUserinfo.getCompanyAddress());
		}
		if(null!=umUserinfo.getUserinfoRemark()) {
			sendParam.put("storeNotice", umUserinfo.getUserinfoRemark());
		}
		if(null!=umUserinfo.getUserinfoPhone()) {
			sendParam.put("mobile", umUserinfo.getUserinfoPhone());
		}
		if(null!=umUserinfo.getUserinfoCompname()) {
			sendParam.put("stationName", umUserinfo.getUserinfoCompname());
		}
		if(null != umUserinfo.getUserinfoCode()){
			// The user's code is sent as the store's identifier in the outside system.
			sendParam.put("outSystemId", umUserinfo.getUserinfoCode());
		}
	}
	// Uses memberCode from param, falling back to the disChannel member code computed above.
	sendParam.put("operator", memberCode);

	// These request-envelope keys are rebuilt and signed in the send step, so they must not remain
	// inside the business parameters that become jd_param_json.
	sendParam.remove("sign");
	sendParam.remove("v");
	sendParam.remove("format");
	sendParam.remove("timestamp");
	sendParam.remove("app_key");

	
		// The finished request is logged with the secret and token masked.
		logger.error(SYS_CODE + ".buildStoreUpdateParam.sendParam", "===="+maskSecrets(sendParam)+ "===="+maskSecrets(configMap)+ "============="+ param.toString()+ "======"+channelApiCode);
	return sendParam;
    }

    /***
     * 门店开始营业
     */
    @Override
    public Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam,
	    Map<String, String> configMap, Map<String, Object> param) {
		// Opening a store needs no store fields, only the token and the operator from the shared
		// builder.
		return buildStoreComParam(disChannel,sendParam, configMap,param);
    }
    
    /***
     * 门店结束营业
     */
    @Override
    public Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	// Closing a store uses the same shared builder as opening. Which remote action is hit is set
	// by configMap's action in the send step.
	return buildStoreComParam(disChannel,sendParam,configMap, param);
    }

	/**
	 * Shared builder for store start, end and get: adds the token and operator and strips envelope
	 * keys, with no store fields added.
	 */
	private Map<String, Object> buildStoreComParam(DisChannel disChannel, Map<String, Object> sendParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
	    return null;
	}
	if (MapUtil.isEmpty(param)) {
	    return null;
	}
	String memberCode = (String) param.get("memberCode");
	String channelApiCode = (String) param.get("channelApiCode");
	if (StringUtils.isBlank(memberCode)) {
	    memberCode = disChannel.getMemberCode();
	}
	// The token is fetched with the channel's own member code, as in the update build.
	sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()));
	sendParam.remove("sign");
	sendParam.remove("v");
	sendParam.remove("format");
	sendParam.remove("timestamp");
	sendParam.remove("app_key");
	// The operator is read straight from param here, so it is null when param has no memberCode.
	sendParam.put("operator", (String) param.get("memberCode"));
	return sendParam;
    }

    @Override
    public String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	// Start, end and update all share one send path. Only configMap's action decides the endpoint.
	return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }
    @Override
    public String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }

    @Override
    public String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }
    

    
    
  //签名并发送门店请求，返回 SUCCESS 或 ERROR
    private String sendStoreComParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
		    Map<String, String> configMap, Map<String, Object> param) {
	    // The outcome is reported as the strings "SUCCESS" or "ERROR" rather than by throwing.
	    if (null == disChannel || null == sendhttpParam || null == configMap) {
		    return "ERROR";
		}
	    String json;
	    // The application key comes from the config entry "key". It is sent as app_key both in the
	    // signed object and in the posted form.
	    String appKey = configMap.get("key");
	    String appSecret = configMap.get("secret");
	    String token = (String) sendhttpParam.get("token");
	    String format = configMap.get("format");
	    String v = configMap.get("v");
	    // One timestamp is taken, and the same text goes into the signed object and the posted
	    // form. A different value in either place would no longer match the sign.
	    String timestamp = DateUtil.parseDateTime(new Date());

	    Map<String, String> mapSend = new HashMap<String, String>();
	    // The token travels in the outer envelope, so it is left out of the JSON body; null values
	    // are dropped and the rest are sent as strings.
	    for (String key : sendhttpParam.keySet()) {
		if ("token".equals(key)) {
		    continue;
		}
		Object o = sendhttpParam.get(key);
		if (o != null) {
		    String a = o.toString();
		    mapSend.put(key, a);
		}
	    }
	    // Since every value was turned into a string, numeric fields such as the hour slots appear
	    // as JSON strings in jd_param_json.
	    String jd_param_json = (String) JsonUtil.buildNormalBinder().toJson(mapSend);
	    // The target URL is serviceUrl and action joined with no separator.
	    String urlSend = configMap.get("serviceUrl") + configMap.get("action");

	    // The object holds exactly the six envelope fields that the sign covers. The sign itself
	    // is added to the posted form afterwards.
	    WebRequestDTO webReqeustDTO = new WebRequestDTO();
	    webReqeustDTO.setApp_key(appKey);
	    webReqeustDTO.setFormat(format);
	    webReqeustDTO.setJd_param_json(jd_param_json);
	    webReqeustDTO.setTimestamp(timestamp);
	    webReqeustDTO.setToken(token);
	    webReqeustDTO.setV(v);
	    // 计算签名
	    String sign = null;
	    try {
		// A signing failure is logged and the request is not sent.
		sign = SignUtils.getSignByMD5(webReqeustDTO, appSecret);
	    }catch (Exception e) {
		logger.error(SYS_CODE + ".sendStoreComParam.sign", urlSend + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap), e);
		return "ERROR";
	    }
	    
	    // 发送post请求读取调用结果
	    Map<String, Object> paramSend = new HashMap<String, Object>();
	    // The posted form repeats the signed fields unchanged, plus the sign. Changing any of them
	    // after signing would break the match.
	    paramSend.put("token", token);
	    paramSend.put("app_key", appKey);
	    paramSend.put("timestamp", timestamp);
	    paramSend.put("sign", sign);
	    paramSend.put("format", format);
	    paramSend.put("v", v);
	    paramSend.put("jd_param_json", jd_param_json);

	    try {
		    // A network or HTTP failure surfaces as an exception here. It is logged with masked
		    // maps and reported as "ERROR".
		    json = HttpUtil.sendSimplePostRequest(urlSend, paramSend);
	    } catch (Exception e) {
	    
			logger.error(SYS_CODE + ".sendStoreEndParam.e", urlSend + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap), e);
		    return "ERROR";
	    }
	    if (StringUtils.isBlank(json)) {
	    	
				logger.error(SYS_CODE + ".sendStoreEndParam.json is blank", urlSend + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap));
		return "ERROR";
	    }
	    
	    // The response body must be a JSON object. Its code value is compared as text below.
	    Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json,String.class, Object.class);
		// Only a response whose code is the string "0" counts as success; a numeric 0 does not
		// match.
		if (!"0".equals(jsonToMap.get("code")) || 0 == jsonToMap.size()) {
			
			logger.error(SYS_CODE + ".sendStoreEndParam.jsonToMap", json + "=" + urlSend + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap));

			return "ERROR";
		}
		// Success is logged at error level with the raw response body.
		logger.error(SYS_CODE + ".sendStoreComParam.End =====", "====" + json + "====" + urlSend + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap));
		return "SUCCESS";

	}

    /**
     * 获取门店信息，信息内容，经度，维度，坐标
     */
    @Override
	public UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
	    // This mirrors sendStoreComParam up to the response check, but returns null instead of
	    // "ERROR" on any failure.
	    if (null == disChannel || null == sendhttpParam || null == configMap) {
		    return null;
    	}
		// Only the service URL is checked for blank; a missing action is concatenated as is.
		String url = configMap.get(JdConstants.serviceUrl);
		if (StringUtils.isBlank(url)) {
			
			logger.error(SYS_CODE + ".sendGetStore.url", url + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap));
			return null;
		}
	    String json;
	    String appKey = configMap.get("key");
	    String appSecret = configMap.get("secret");
	    String token = (String) sendhttpParam.get("token");
	    String format = configMap.get("format");
	    String v = configMap.get("v");
	    // The same single timestamp is shared by the signed object and the form, as in the common
	    // send.
	    String timestamp = DateUtil.parseDateTime(new Date());

	    Map<String, String> mapSend = new HashMap<String, String>();
	    for (String key : sendhttpParam.keySet()) {
		if ("token".equals(key)) {
		    continue;
		}
		Object o = sendhttpParam.get(key);
		if (o != null) {
		    String a = o.toString();
		    mapSend.put(key, a);
		}
	    }
	    // The token is again left out of the JSON body and sent only in the envelope.
	    String jd_param_json = (String) JsonUtil.buildNormalBinder().toJson(mapSend);
	    String urlSend = configMap.get("serviceUrl") + configMap.get("action");

	    WebRequestDTO webReqeustDTO = new WebRequestDTO();
	    webReqeustDTO.setApp_key(appKey);
	    webReqeustDTO.setFormat(format);
	    webReqeustDTO.setJd_param_json(jd_param_json);
	    webReqeustDTO.setTimestamp(timestamp);
	    webReqeustDTO.setToken(token);
	    webReqeustDTO.setV(v);
	    // 计算签名
	    String sign = null;
	    try {
		sign = SignUtils.getSignByMD5(webReqeustDTO, appSecret);
	    }catch (Exception e) {
		logger.error(SYS_CODE + ".sendGetStore.sign", url + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap), e);
		return null;
	    }
	    
	    // 发送post请求读取调用结果
	    Map<String, Object> paramSend = new HashMap<String, Object>();
	    paramSend.put("token", token);
	    paramSend.put("app_key", appKey);
	    paramSend.put("timestamp", timestamp);
	    paramSend.put("sign", sign);
	    paramSend.put("format", format);
	    paramSend.put("v", v);
	    paramSend.put("jd_param_json", jd_param_json);

	    try {
		    // Any exception from the post is logged and reported as a null store.
		    json = HttpUtil.sendSimplePostRequest(urlSend, paramSend);
	    } catch (Exception e) {
			logger.error(SYS_CODE + ".sendGetStore.e", url + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap), e);
		    return null;
	    }
	    if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendGetStore.json", url + ":" + maskSecrets(sendhttpParam) + ":" + maskSecrets(configMap));
		return null;
	    }
	    // A code other than the string "0" is logged without the response body.
	    Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json,String.class, Object.class);
		if (!"0".equals(jsonToMap.get("code")) || 0 == jsonToMap.size()) {
			logger.error(SYS_CODE, ".sendGetStore is error!");
			return null;
		}
	    // data is itself a JSON string inside the response, so it is parsed a second time to reach
	    // result.
	    String data=(String)jsonToMap.get("data");
	    if (StringUtils.isBlank(data)) {
		return null;
	    }
	    // The nested data text is parsed as a JSON object. A null result ends with a null store.
	    Map<String, Object> dataMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(data,String.class, Object.class);
	    if (null == dataMap) {
		return null;
	    }
		// result must be a JSON object inside data, so the cast expects a map.
		Map<String, Object> resultaMap = (Map<String, Object>) dataMap.get("result");
		if (null == resultaMap) {
			return null;
		}
	    
		// Only the address, coordinate, name, phone and a data state are filled. Other UmUserinfo
		// fields keep their defaults.
		UmUserinfo umUserinfo= new UmUserinfo();
		umUserinfo.setCompanyAddress((String)resultaMap.get("coordinateAddress"));
		umUserinfo.setCompanyAddress((String)resultaMap.get("coordinateAddress"));
		umUserinfo.setUserinfoMap((String)resultaMap.get("coordinate"));
		umUserinfo.setUserinfoCompname((String)resultaMap.get("stationName"));
		umUserinfo.setUserinfoPhone((String)resultaMap.get("phone"));
		// dataState stays -1 unless the channel reports yn as the string "0".
		umUserinfo.setDataState(-1);
		// yn is compared as text, so a numeric 0 in the response also leaves the state at -1.
		if("0".equals(resultaMap.get("yn"))) {
			umUserinfo.setDataState(0);
		}
		return umUserinfo ;
	    

	}
	
	

   
	/**
	 * Returns null for a blank or unparseable response.
	 */
	private JdResult make(String json) {
		// A blank response is logged and yields null without any parsing.
		if (StringUtils.isBlank(json)) {
		    logger.error(SYS_CODE + ".make.json");
		return null;
	    }
	    // The response is converted directly into JdResult. A null conversion result is returned
	    // as null.
	    JdResult jdResult = (JdResult) JsonUtil.buildNormalBinder().getJsonToObject(json, JdResult.class);
		if (null == jdResult) {
			return null;
		}
	    return jdResult;
	}



	@Override
	public Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Reading a store needs only the token and the operator. The store to read must already be
		// in sendParam, because this builder adds no store fields.
		return buildStoreComParam(disChannel,sendParam,configMap, param);
	}

}
