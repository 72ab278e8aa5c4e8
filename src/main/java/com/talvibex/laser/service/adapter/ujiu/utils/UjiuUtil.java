/*
 * Helpers for calling an external interface over HTTP. An endpoint is looked up in a cached
 * setting map keyed by tenant, setting type and setting code. The parameter map is serialized to
 * JSON, sent as a single form field named json, and posted or fetched. queryData returns the raw
 * reply text, while sendData and sendDataGet parse it into UjiuJson. getMap builds a JSON result
 * envelope, and assJsonContext adds an organisation and user context to an outgoing parameter map.
 */
package com.talvibex.laser.service.adapter.ujiu.utils;

import com.talvibex.laser.service.adapter.ujiu.model.UjiuJson;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class UjiuUtil {
	 /**
	  * Packs the five arguments into one map and returns it as a JSON string; dataObj is stored as
	  * a string, so any JSON inside it is nested as quoted text rather than as an object.
	  */
	 public static String getMap(String sysRecode,String errorCode,String msg,String dataObj,boolean flag){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sysRecode", sysRecode);
		map.put("errorCode", errorCode);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		map.put("success", flag);
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}

	 public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode) {
		 // Returns null when any part is blank, before the cache is read.
		 if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode))return null;
			// The field is the three parts joined by hyphens, e.g. tenant T, type U9InterFace and
			// code U-JIU give T-U9InterFace-U-JIU, read from the hash named DdFalgSetting-key.
			String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
	 
	 public static String requestTimestamp(){
		 // A new formatter is made per call because SimpleDateFormat is not thread-safe; the time
		 // is rendered in the JVM default time zone.
		 SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	 }
	 public static String queryData(Map<String, Object> sendHttpParam) throws IOException{
		
		  String httpUrl=getUrl("2019103100000001","U9InterFace","U-JIU");
		// A missing or blank setting falls back to a fixed endpoint.
		if(StringUtils.isBlank(httpUrl)){
			  httpUrl="http://203.0.113.10:7777/Interface/InterFace/FlyriseWebService.asmx/U9InterFace";
		  }
		 Map<String,String> map1 = new HashMap<String, String>();
		 // The whole parameter map travels as one form field named json.
		 map1.put("json", JsonUtil.buildNormalBinder().toJson(sendHttpParam));
		 String json = WebUtils.doPost(httpUrl, map1, 500000, 500000);
		 return json;
	 }
	 /*拼接自定义上下文*/
	 public static void  assJsonContext(Map<String, Object> paramMap,String OrgID ,String  OrgCode ,String  OrgName ) {
		// The organisation fields come from the caller and the user fields are fixed; paramMap is
		// changed in place, replacing any existing JsonContext entry.
		Map<String, Object> JsonContext=new HashMap<String, Object>();
			JsonContext.put("OrgID", OrgID);
			JsonContext.put("OrgCode", OrgCode);
			JsonContext.put("OrgName", OrgName);
			
			JsonContext.put("UserID", "1001411190000128");
			JsonContext.put("UserCode", "admin");
			JsonContext.put("UserName", "admin");
			paramMap.put("JsonContext", JsonContext);
	}
	 public static   boolean isENChar(String string) { 
		boolean flag = false;
	    // find searches anywhere in the string, so one ASCII letter is enough for true; letters
	    // outside a-z and A-Z do not count, and a null string throws.
	    Pattern p = Pattern.compile("[a-zA-Z]");
        if (p.matcher(string).find()) {
	flag= true;
        }
		
	return flag;
   }
	 public static void main(String[] args) {  
		 String oldString="30-200-400-14-0019-0-0000g";
		 String newString=oldString.substring(0, oldString.length()-6);
		 System.out.println(newString);
	 }
	 public static UjiuJson sendData(Map<String, Object> sendHttpParam) throws IOException{
		 Map<String,String> map1 = new HashMap<String, String>();
			 map1.put("json", JsonUtil.buildNormalBinder().toJson(sendHttpParam));
			 // The endpoint comes only from the ujiuUrl/url setting, with no fixed fallback as in
			 // queryData.
			 String httpUrl=getUrl("2019103100000001","ujiuUrl","url");
			 String result = WebUtils.doPost(httpUrl, map1, 500000, 500000);
			 return (UjiuJson) JsonUtil.buildNonDefaultBinder().getJsonToObject(result, UjiuJson.class);
	 }
	 public static UjiuJson sendDataGet(Map<String, Object> sendHttpParam) throws IOException{
		 Map<String,String> map1 = new HashMap<String, String>();
			 map1.put("json", JsonUtil.buildNormalBinder().toJson(sendHttpParam));
			 String httpUrl=getUrl("2019103100000001","ujiuUrl","url");
			 // Same request as sendData, but the json field is sent through doGet.
			 String result = WebUtils.doGet(httpUrl, map1);
			 return (UjiuJson) JsonUtil.buildNonDefaultBinder().getJsonToObject(result, UjiuJson.class);
	 }
	 
	 
}
