/*
 * Looks up a group in the DisUtil map osconfig_key under proappCode-tenantCode, retrying with
 * tenant part 00000000 when the first result is blank.
 */
package com.talvibex.laser.service.oauthserver.token.cache;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public   class GroupUtil {
	
	public static String   getGroupByCache(String proappCode,String tenantCode){
		String group=null;
		//给cache传【proapp-tenant】的key，取得group
		group=DisUtil.getMap("osconfig_key", proappCode+"-"+tenantCode);
		if (StringUtils.isBlank(group)){
			group=DisUtil.getMap("osconfig_key",proappCode+"-"+"00000000");
		}
		return group;
	}
}
