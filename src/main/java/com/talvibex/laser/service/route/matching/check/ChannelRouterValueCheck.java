/*
 * Checks that an incoming value equals a configured value by string comparison. It takes the first
 * matching entry of the per-application value list or, without a list, the first element of the
 * model value array. getParamValue resolves dotted keys through nested JSON, the same way as
 * BetweenValueCheck.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 渠道路由规则配置校验（请求报文校验）
 */
public class ChannelRouterValueCheck extends AbstractValueCheck {

	private static final String sys_code = "ecore.ESB.CORE.ChannelRouterValueCheck";
	
	private static final long serialVersionUID = -4461497797487053182L;

	@Override
	public boolean checkValue(Object incomingValue, AppModelContext appModelContext) throws ApiException {
		if (null == appModelContext)
			throw new ApiException(sys_code, "objects length error");
		if (null!=appModelContext.getAppModelValue().getAppvalueList() && !appModelContext.getAppModelValue().getAppvalueList().isEmpty()) {
			for (AppModelAppValue appModelValue : appModelContext.getAppModelValue().getAppvalueList()) {
				// Entries with no first value are skipped. The second value is passed along, but
				// compareValue reads only the first element.
				if (null == appModelValue || null == appModelValue.getParamValue() )
					continue;
				if (compareValue(incomingValue, appModelValue.getParamValue(),appModelValue.getParamValue2())) {
					// The matched entry's application code and values are copied into the
					// context's AppModelValue for the caller.
					appModelContext.getAppModelValue().setAppmanageIcode(appModelValue.getAppmanageIcode());
					appModelContext.getAppModelValue().setParamValue(appModelValue.getParamValue());
					appModelContext.getAppModelValue().setParamValue2(appModelValue.getParamValue2());
					return true;
				}
			}
			// When a value list is present, no match means false and the model value array is not
			// consulted.
			return false;
		}else{
			if (null==appModelContext.getModelValue())
				throw new ApiException(sys_code, "objects length error");
			return compareValue(incomingValue, appModelContext.getModelValue());
		}
		
	}

	//比较入参值与配置值是否一致
	private boolean compareValue(Object incomingValue, Object... objects) {
		if (null == objects) {
			throw new ApiException(sys_code, "objects null");
		}
		if (null == objects || null == incomingValue)
			return false;
		// The comparison is exact and case-sensitive on toString forms, so an input of 01 does not
		// equal a configured 1.
		String value = incomingValue.toString();
		String checkValue = objects[0].toString();
		return value.equals(checkValue);
	}

	@Override
	public String getParamValue(Map<String, String> incomingMap, String valueKey) {
        if(null==incomingMap || incomingMap.isEmpty() || StringUtils.isBlank(valueKey)){
            return null;
        }
        // Key a.b reads a from the map, parses it as a JSON object of strings and returns its b; a
        // blank intermediate value returns null.
        String[] ketStr = valueKey.split("\\.");
        String vstr = "";
        Map<String, String> valueMap = incomingMap;
        for(int i=0;i < ketStr.length;i++){
            if(i > 0 && StringUtils.isBlank(vstr)){
                return null;
            }
            if(StringUtils.isNotBlank(vstr)){
                valueMap = JsonUtil.buildNormalBinder().getJsonToMap(vstr, String.class, String.class);
            }
            if(null ==valueMap){
                return null;
            }
            vstr = valueMap.get(ketStr[i]);
        }
        return vstr;
    }

}
