/*
 * Routes on exact string equality between the incoming value and a configured value. The value
 * comes from the context's per-app model value list when that list has entries, and otherwise from
 * the context's raw model values. On a list match, the entry's app code and both parameter values
 * are copied onto the context's model value. getParamValue resolves dotted names through JSON
 * nested in the incoming map.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 通道路由匹配
 * 如果一致   true
 */
public class ChannelRouterValueCheck extends AbstractValueCheck {
	
	private static final String sys_code = "ecore.ESB.CORE.ChannelRouterValueCheck";

	private static final long serialVersionUID = -4461497797487053182L;

	@Override
	public boolean checkValue(Object inValue, AppModelContext appModelContext) throws ApiException {
		if (null == appModelContext) {
			throw new ApiException(sys_code, "objects length error");
		}
		boolean flag = false;
		// The first list entry whose first parameter value equals the input wins. paramValue2 is
		// passed along and copied on a match, but it is never compared.
		if(null != appModelContext.getAppModelValue().getAppvalueList() && !appModelContext.getAppModelValue().getAppvalueList().isEmpty()){
			for(AppModelAppValue appModelAppValue : appModelContext.getAppModelValue().getAppvalueList()){
				if(null != appModelAppValue  && null!=appModelAppValue .getParamValue()){
					if(compareValue(inValue,appModelAppValue.getParamValue(),appModelAppValue.getParamValue2())){
						appModelContext.getAppModelValue().setAppmanageIcode(appModelAppValue.getAppmanageIcode());
						appModelContext.getAppModelValue().setParamValue(appModelAppValue.getParamValue());
						appModelContext.getAppModelValue().setParamValue2(appModelAppValue.getParamValue2());

						flag = true;
						break;
					}
				}
			}
		}else{
			// Only the first model value is compared here, so extra elements have no effect.
			if (null == appModelContext.getModelValue()) {
				throw new ApiException(sys_code, "objects length error");
			}
			flag = compareValue(inValue, appModelContext.getModelValue());
		}
		return flag;
	}

	private boolean compareValue(Object inValue, Object... objects) {
		if (null == objects) {
			throw new ApiException(sys_code, "objects null");
		}

		// A null incoming value gives false rather than an exception.
		if (null == objects || null == inValue) {
			return false;
		}

		String value = inValue.toString();
		String checkValue = objects[0].toString();

		// The comparison is case-sensitive and ignores surrounding whitespace only when the values
		// themselves have none: "A" against "a" is false.
		return value.equals(checkValue);

	}

	@Override
	public String getParamValue(Map<String, String> incomingMap, String paramName) {
		if (null == incomingMap || incomingMap.isEmpty() || StringUtils.isBlank(paramName)) {
			return null;
		}

		String ketStr[] = paramName.split("\\.");

		String vstr = "";
		Map<String, String> valueMap = incomingMap;
		for (int i = 0; i < ketStr.length; i++) {

			// A blank intermediate value stops the walk before the next key is looked up. Example:
			// for "a.b", a blank incomingMap["a"] returns null instead of reading "b" from the
			// top-level map.
			if (i > 0 && StringUtils.isBlank(vstr)) {
				return null;
			}

			if (StringUtils.isNotBlank(vstr)) {
				valueMap = JsonUtil.buildNormalBinder().getJsonToMap(vstr, String.class, String.class);
			}

			if (null == valueMap) {
				return null;
			}

			// The last key's value is returned as is, even if blank.
			vstr = valueMap.get(ketStr[i]);

		}

		return vstr;
	}
}
