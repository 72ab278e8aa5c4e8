/*
 * Base for the wangdian services that reads per-tenant values through SupDisUtil.getMap. getDdFlag
 * builds a field key and reads the raw setting from the DdFalgSetting-key map, and getDdMap reuses
 * it and parses that value as JSON into a map. getTenantCodeBuUrl takes a tenant code from a URL
 * path, and getTeananMemberCode looks up a member code by tenant.
 */
package com.talvibex.laser.bus.ext.data.wangdian.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * service基类
 */
public abstract class BusBaseService extends BaseServiceImpl{
	
	public static final String SYS_CODE = "wd.BusBaseService";
    
    /**
	 * 获取配置信息
	 */
	protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		
    	// The field key joins the three parts with dashes; for example, tenant T1, type wd and
    	// code url give T1-wd-url.
    	String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value = SupDisUtil.getMap("DdFalgSetting-key", field);
	  	return value;
	}
	/**
	 * 获取配置信息并转为Map
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> getDdMap(String tenantCode,String flagSettingType,String flagSettingCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		
    	String jString = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
		Map<String, Object> paramMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(jString, String.class,Object.class);
		return paramMap;
	}
	
	/**
	 * 从url中获取tenantCode
	 */
	protected String getTenantCodeBuUrl(String url) {
		if(StringUtils.isBlank(url))
			return null;
		String address = url.replace("http://", "").replace("https://", "");
		String[] split = address.split("/");
        if (split.length <= 6)
            return null; 
        String tenantCode = split[6];
        return tenantCode;
	}
	
	/**
	 * 获取用户编码
	 */
	protected String getTeananMemberCode(String tenantCode) {
		if(StringUtils.isBlank(tenantCode))
			return null;
		//从dis获取客户编码
		String key = "tmtenant-user-code";
		String memberCode = SupDisUtil.getMap(key, tenantCode);
		return memberCode;
	}
}
