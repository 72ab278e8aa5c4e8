/*
 * Reads the reply of the update call into the base response fields, using the same logic as the
 * cancel response. Blank text fails at once; otherwise the body is parsed to a map and only the
 * top-level E_TYPE is checked.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperResponse;

import java.util.Map;

public class OrderSalesUpdateResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrderSalesUpdateResponse.class);

    public OrderSalesUpdateResponse(){
    }

    @Override
    public void makeDomain(String body) {
        // Null or blank text never reaches the parser: the message is set and the method returns.
        if( StringUtils.isBlank( body ) ){
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String,Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body , String.class , Object.class);
        //先判断返回的最外层信息是否成功
        if( !MapUtil.isEmpty(returnMap) && returnMap.containsKey("E_TYPE") && StringUtils.equals("S" , StringConvertUtil.valueOf(returnMap.get("E_TYPE")))){
            setSuccess(true);
            setMsg("操作成功");
            setReturnData(body);
        }else{
            setSuccess(false);
            setMsg("操作失败");
            // On failure the return data is E_MESSAGE. For example, a body of {"E_TYPE":"E"} with
            // no E_MESSAGE passes null to valueOf.
            setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));
        }
    }
}
