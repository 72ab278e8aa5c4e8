/*
 * Abstract base for bus services that reads flag settings from the distributed cache map
 * "DdFalgSetting-key" and wraps replies as RetuenBean JSON strings, so subclasses share one lookup
 * key format and one reply shape.
 */
package com.talvibex.laser.bus.ext.data.gst.supbase;

import com.talvibex.laser.bus.ext.data.gst.domain.RetuenBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public abstract class BusBaseService extends BaseServiceImpl {
	public static final String SYS_CODE = "data.BusBaseService";
	
	
	/**  
	 * @param tenantCode
	 * @param flagSettingType
	 * @param flagSettingCode
	 * @return 获得标识
	 */
	protected  String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode) {
		// All three parts are required; unlike the static getDdFalgSetting in the subclasses, a
		// blank tenant gives null here instead of a default tenant.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		// Key format is tenant-type-code, e.g. tenant T1, type A, code B gives "T1-A-B".
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", key);
	}
	
	
	/**
	 * The error reply carries a code and message; the success reply carries only the data object.
	 */
	protected  String makeErrorReturn(String errorCode, String msg) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }

    protected  String makeSuccessReturn(Object dataObj) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }
	
}
