/*
 * Checks whether an incoming value, parsed as an integer, lies inside an inclusive range. The
 * range comes from the context's per-app model value list when that list has entries, and
 * otherwise from the context's raw model values. When a list entry matches, its app code and both
 * bounds are copied onto the context's model value, so the caller can see which entry won.
 * getParamValue resolves a dotted parameter name by walking JSON strings nested inside the
 * incoming map.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 值在区间内   true
 */
public class BetweenValueCheck extends AbstractValueCheck {

	private static final long serialVersionUID = 1289284838798173554L;
	private static final String sys_code = "ecore.ESB.CORE.BetweenValueCheck";

	@Override
	public boolean checkValue(Object inValue, AppModelContext appModelContext) throws ApiException {
		if (null == appModelContext) {
			throw new ApiException(sys_code, "objects length error");
		}
		// The list path takes precedence. Entries missing either bound are skipped, and the first
		// entry whose range contains the value wins, so list order decides overlaps.
		if(null != appModelContext.getAppModelValue().getAppvalueList() && !appModelContext.getAppModelValue().getAppvalueList().isEmpty()){
			for(AppModelAppValue appModelAppValue : appModelContext.getAppModelValue().getAppvalueList()){
				if(null != appModelAppValue  && null!=appModelAppValue .getParamValue() && null != appModelAppValue.getParamValue2()){
					if(compareValue(inValue,appModelAppValue.getParamValue(),appModelAppValue.getParamValue2())){
						appModelContext.getAppModelValue().setAppmanageIcode(appModelAppValue.getAppmanageIcode());
						appModelContext.getAppModelValue().setParamValue(appModelAppValue.getParamValue());
						appModelContext.getAppModelValue().setParamValue2(appModelAppValue.getParamValue2());
						return true;
					}
				}
			}
		}else{
			// The fallback needs at least two model values, lower bound first and upper bound
			// second; any further elements are ignored.
			if (null == appModelContext.getModelValue() || appModelContext.getModelValue().length < 2) {
				throw new ApiException(sys_code, "objects length error");
			}
			return compareValue(inValue, appModelContext.getModelValue());
		}
		return false;
	}

	private boolean compareValue(Object inValue, Object... objects) {
		if (null == objects) {
			throw new ApiException(sys_code, "objects null");
		}
		try {
			// Both bounds are inclusive: a value of 5 with bounds 5 and 10 returns true, and 11
			// returns false. Text such as "5.0" fails integer parsing and is reported as an
			// ApiException.
			Integer value = Integer.valueOf(inValue.toString());
			Integer checkValue1 = Integer.valueOf(objects[0].toString());
			Integer checkValue2 = Integer.valueOf(objects[1].toString());

			if (value < checkValue1 || value > checkValue2) {
				return false;
			} else {
				return true;
			}

		} catch (NumberFormatException e) {
			throw new ApiException(sys_code, "value type is not number");
		}
	}

	@Override
	public String getParamValue(Map<String, String> incomingMap, String paramName) {
		if (null == incomingMap || incomingMap.isEmpty() || StringUtils.isBlank(paramName)) {
			return null;
		}

		// Example: for "a.b" the walk reads incomingMap["a"], parses that JSON string into a map,
		// and returns that map's "b" entry.
		String ketStr[] = paramName.split("\\.");

		String vstr = "";
		Map<String, String> valueMap = incomingMap;
		for (int i = 0; i < ketStr.length; i++) {

			// A blank intermediate value ends the walk with null, so a later key is never read
			// from the wrong map.
			if (StringUtils.isNotBlank(vstr)) {
				valueMap = JsonUtil.buildNormalBinder().getJsonToMap(vstr, String.class, String.class);
			}

			if (null == valueMap) {
				return null;
			}

			// For the last key, the value is returned even if it is blank or absent.
			vstr = valueMap.get(ketStr[i]);
			if (i < ketStr.length - 1 && StringUtils.isBlank(vstr)) {
				return null;
			}

		}

		return vstr;
	}

}
