/*
 * Static helpers shared by the wangdian code. getMap wraps a return code, error code, message,
 * data and success flag into one JSON string. getUrl reads a tenant setting with the same
 * dash-joined key and DdFalgSetting-key map as BusBaseService.getDdFlag. requestTimestamp formats
 * the current time.
 */
package com.talvibex.laser.bus.ext.data.wangdian.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DmUtil {
	private static final String SYS_CODE = "wd.ZsUtil";
	
    //日志
    private static final SupperLogUtil logger = new SupperLogUtil(DmUtil.class);

	/**
	 * 组装数据
	 */
	public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean flag) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sysRecode", sysRecode);
		map.put("errorCode", errorCode);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		map.put("success", flag);
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}
	
	/**
	 * 获取配置信息
	 */
	public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
		// Any blank part returns null instead of looking up a partial key.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		
    	String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value = SupDisUtil.getMap("DdFalgSetting-key", field);
	  	return value;
	}
	/**
	 * 当前时间字符串
	 */
	public static String requestTimestamp() {
      // A new SimpleDateFormat is made on each call because that class is not thread-safe, so a
      // shared instance could corrupt concurrent results.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String date = sdf.format(new Date());
      return date;
   }
}
