/*
 * Base for value-type check strategies. checkIncoming validates its inputs, reads the incoming
 * value with the subclass's getParamValue and hands it to the subclass's checkValue, turning every
 * failure into false.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.CheckStrategy;
import com.talvibex.laser.service.esb.core.support.ObjectSupport;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public abstract class AbstractValueCheck extends ObjectSupport implements CheckStrategy {

    private static final long serialVersionUID = -5498150275753905299L;

    public abstract String getParamValue(Map<String, String> incomingMap, String paramValueKey);

    public boolean checkIncoming(Map<String, String> incomingMap, String valueKey, AppModelContext appModelContext) {

        // An empty map, a blank key, a missing context or an empty extracted value each give false
        // without checkValue being called.
        if (MapUtil.isEmpty(incomingMap))
            return false;
        if (StringUtils.isBlank(valueKey))
            return false;
        if (appModelContext == null)
            return false;

        // 根据key获取入参值
        String inValue = getParamValue(incomingMap, valueKey);
        if (StringUtils.isEmpty(inValue)) {
            return false;
        }
        // Exceptions from checkValue, such as non-numeric input in BetweenValueCheck, are logged
        // and become false. An ApiException is logged at info with its code and message, and any
        // other exception as an error.
        try {
            return checkValue(inValue, appModelContext);
        } catch (ApiException e) {
            logger.info(e.getErrCode(), e.getErrMsg());
        } catch (Exception e) {
            logger.error(e);
        }
        return false;
    }

    /**
     * Returns a new DefaultValueCheck on every call.
     */
    public static AbstractValueCheck getDefaultValueCheckStrategy() {
        return new DefaultValueCheck();
    }

    public abstract boolean checkValue(Object incomingValue, AppModelContext appModelContext) throws ApiException;
}
