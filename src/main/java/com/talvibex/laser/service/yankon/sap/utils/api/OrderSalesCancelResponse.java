/*
 * Parses the cancellation reply, which reports its status under E_TYPE and its text under
 * E_MESSAGE rather than the ZTYPE/ZMESG keys used by the other responses here.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.Map;

public class OrderSalesCancelResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrderSalesCancelResponse.class);

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isBlank(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> returnMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Success needs E_TYPE to be exactly "S". A missing key, an empty map, or any other type
        // such as "E" falls into the failure branch.
        if (MapUtil.isEmpty(returnMap) || !returnMap.containsKey("E_TYPE") || !StringUtils.equals("S", StringConvertUtil.valueOf(returnMap.get("E_TYPE")))) {
            setSuccess(false);
            setMsg("操作失败");
            // The null check keeps a null parse result from throwing, so returnData is then built
            // from null.
            setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));
            return;
        }

        setSuccess(true);
        setMsg("操作成功");
        // On success the whole raw body is kept as returnData, not just the message.
        setReturnData(body);
    }
}
