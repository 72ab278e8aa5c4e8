/*
 * Decides the outcome of an update call from the reply JSON. A blank body means failure, E_TYPE
 * equal to "S" means success, and anything else means failure, with E_MESSAGE kept as the return
 * data.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.Map;

public class OrderSalesUpdateResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrderSalesUpdateResponse.class);

    @Override
    public void makeDomain(String body) {
        // A blank body sets no return data at all.
        if (StringUtils.isBlank(body)){
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // The body is read into a map with string keys. Only its top-level E_TYPE and E_MESSAGE
        // entries are looked at.
        Map<String, Object> returnMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // All three checks must hold. Example: {"E_TYPE":"S"} gives success with the whole body as
        // return data, while {"E_TYPE":"E","E_MESSAGE":"x"} gives failure with "x" as return data.
        if (!MapUtil.isEmpty(returnMap) && returnMap.containsKey("E_TYPE")&&StringUtils.equals("S", StringConvertUtil.valueOf(returnMap.get("E_TYPE")))) {
            setSuccess(true);
            setMsg("操作成功");
            setReturnData(body);
            return;
        }
        setSuccess(false);
        setMsg("操作失败");
        // On failure the return data is only the E_MESSAGE text, not the body. The null check
        // stops a null map from throwing here.
        setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));

    }
}
