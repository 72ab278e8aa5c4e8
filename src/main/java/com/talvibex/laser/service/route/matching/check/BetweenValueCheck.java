/*
 * Checks that an incoming integer lies between two configured bounds, both inclusive. When a
 * per-application value list exists, the first entry whose range contains the input wins, and its
 * application code and bounds are copied into the context's model value. Without a list, the
 * context's model value array supplies the bounds. getParamValue can follow a dotted key into
 * JSON-encoded nested parameters.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 区间值校验（入参值是否在配置的上下限之间）
 */
public class BetweenValueCheck extends AbstractValueCheck{


    private static final long serialVersionUID = 1289284838798173554L;

    private static final String sys_code = "ecore.ESB.CORE.BetweenValueCheck";

    @Override
    public boolean checkValue(Object inValue,AppModelContext appModelContext) throws ApiException {

        if (null == appModelContext){
            throw new ApiException(sys_code, "objects length error");
        }
        // Entries missing either bound are skipped. If no entry matches, the result is false and
        // the model value array is not used.
        if(null!=appModelContext.getAppModelValue().getAppvalueList() && ! appModelContext.getAppModelValue().getAppvalueList().isEmpty()){
            for(AppModelAppValue appModelAppValue:appModelContext.getAppModelValue().getAppvalueList()){
                if(null==appModelAppValue || null==appModelAppValue.getParamValue() || null==appModelAppValue.getParamValue2()){
                    continue;
                }
                if(compareValue(inValue, appModelAppValue.getParamValue(),appModelAppValue.getParamValue2())){
                    // Copying the matched entry into the context's AppModelValue is how the caller
                    // learns which application and range matched.
                    appModelContext.getAppModelValue().setAppmanageIcode(appModelAppValue.getAppmanageIcode());
                    appModelContext.getAppModelValue().setParamValue(appModelAppValue.getParamValue());
                    appModelContext.getAppModelValue().setParamValue2(appModelAppValue.getParamValue2());
                    return true;
                }
            }
            return false;
        }else{
            // The array needs at least a lower and an upper bound; a shorter one throws.
            if(null== appModelContext.getModelValue() || appModelContext.getModelValue().length<2){
                throw new ApiException(sys_code, "objects length error");
            }
            return compareValue(inValue, appModelContext.getModelValue());
        }
    }

    //判断入参值是否在配置的区间内
    private boolean compareValue(Object inValue, Object... objects) {
        if (null == objects) {
            throw new ApiException(sys_code, "objects null");
        }
        //判断是否是数字
        try {
            // Bounds are inclusive and all three values must parse as Integer. Input 5 with bounds
            // 1 and 10 passes and 11 fails, while "5.0" or a number beyond int range throws an
            // ApiException.
            Integer value = Integer.valueOf(inValue.toString());
            Integer checkValue1 = Integer.valueOf(objects[0].toString());
            Integer checkValue2 = Integer.valueOf(objects[1].toString());
            if(value<checkValue1 || value>checkValue2){
                return false;
            }
        }catch (NumberFormatException e){
            throw new ApiException(sys_code, "value type is not number");
        }

        return true;
    }

    @Override
    public String getParamValue(Map<String, String> incomingMap, String valueKey) {
        if(null==incomingMap || incomingMap.isEmpty() || StringUtils.isBlank(valueKey)){
            return null;
        }
        // A dotted key walks nested JSON: for a.b, the value of a is parsed as a JSON object of
        // strings and b is read from it. A blank or missing intermediate value yields null.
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
