/*
 * Default value strategy, returned by AbstractValueCheck.getDefaultValueCheckStrategy. Like
 * ChannelRouterValueCheck it tests exact string equality against the first configured value, but
 * it reads the incoming value by a plain key with no nested lookup.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.route.matching.util.AppModelContext;

import java.util.Map;

public class DefaultValueCheck extends AbstractValueCheck {

	private static final String sys_code = "ecore.ESB.CORE.DefaultValueCheck";
	
	private static final long serialVersionUID = -4461497797487053182L;

	@Override
	public boolean checkValue(Object incomingValue, AppModelContext appModelContext) throws ApiException {
		if (null == appModelContext)
			throw new ApiException(sys_code, "objects length error");
		// The first matching list entry wins and is copied into the context's AppModelValue; if
		// none matches, control falls through to return false.
		if (null!=appModelContext.getAppModelValue().getAppvalueList() && !appModelContext.getAppModelValue().getAppvalueList().isEmpty()) {
			for (AppModelAppValue appModelValue : appModelContext.getAppModelValue().getAppvalueList()) {
				if (null == appModelValue || null == appModelValue.getParamValue() )
					continue;
				if (compareValue(incomingValue, appModelValue.getParamValue(),appModelValue.getParamValue2())) {
					appModelContext.getAppModelValue().setAppmanageIcode(appModelValue.getAppmanageIcode());
					appModelContext.getAppModelValue().setParamValue(appModelValue.getParamValue());
					appModelContext.getAppModelValue().setParamValue2(appModelValue.getParamValue2());
					return true;
				}
			}
		}else{
			// Without a list, the first element of the model value array is the value to match.
			if (null==appModelContext.getModelValue())
				throw new ApiException(sys_code, "objects length error");
			return compareValue(incomingValue, appModelContext.getModelValue());
		}
		
		return false;
	}

	//比较入参值与配置值是否一致
	private boolean compareValue(Object incomingValue, Object... objects) {
		if (null == objects) {
			throw new ApiException(sys_code, "objects null");
		}
		if (null == objects || null == incomingValue)
			return false;
		String value = incomingValue.toString();
		String checkValue = objects[0].toString();
		return value.equals(checkValue);
	}

	@Override
	public String getParamValue(Map<String, String> incomingMap, String valueKey) {
        if(null==incomingMap || incomingMap.isEmpty()){
            return null;
        }
        // The key is used as given, so a dotted key like a.b must exist literally in the map.
        return incomingMap.get(valueKey);
    }

}
