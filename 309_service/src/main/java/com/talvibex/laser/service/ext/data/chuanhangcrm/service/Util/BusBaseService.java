/*
 * Gives service subclasses shared tenant-keyed helpers. One reads a setting string from the
 * "DdFalgSetting-key" cache map and can parse it from JSON into a map. One reads a tenant's member
 * code from "tmtenant-user-code", one cuts the tenant code out of a URL path, and one rejects
 * blank arguments. getDdMap builds on getDdFlag; the other methods stand alone.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public abstract class BusBaseService extends BaseServiceImpl{
	protected String getDdFlag(String tenantCode, String flagSettingType,String flagSettingCode){
		// A tenant code wrapped in quotes, such as "\"T01\"", is cut down to the text between the
		// first and last quote (T01) before the key is built.
		if(tenantCode != null && tenantCode.lastIndexOf("\"")>0) {
			tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1, tenantCode.lastIndexOf("\"")) ;
		}
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		// The field key has the shape tenant-type-code, so T01, pay and wx give T01-pay-wx.
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
	/**
	 * The blank check here uses the raw tenantCode; quote stripping happens only inside getDdFlag.
	 */
	protected Map<String,Object> getDdMap(String tenantCode, String flagSettingType,String flagSettingCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String json= getDdFlag(tenantCode, flagSettingType, flagSettingCode);
		
		return JsonUtil.buildNormalBinder().getJsonToMap(json,String.class, Object.class);
	}
	protected String getTenantCodeBuUrl(String url) {
		if(StringUtils.isBlank(url)) {
			return null;
		}
		String s=url.replace("http://", "").replace("https://", "");
		String[] str=s.split("/");
		if(str.length<=6) {
			return null;
		}
		return str[6];
		
	}
	protected String getTeananMemberCode(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String memberCode=SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		return memberCode;
	}
	
	/**
     * 检查params中是否有空，有空则抛出异常
     * 
     * @param params
     */
    protected void checkParams(String... params){
    	// Only a null varargs array reaches this branch. An empty array passes, and any null,
    	// empty or whitespace-only element throws in the loop.
    	if(null == params){
    		throw new RuntimeException("checkParams params is null");
    	}
    	for (String param : params) {
			if(org.apache.commons.lang3.StringUtils.isBlank(param)){
				throw new RuntimeException("request params is null");
			}
		}
    }
}
