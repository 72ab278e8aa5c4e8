/*
 * Turns the raw reply text of the cancel call into the success flag, message and return data of
 * the base response. Only the top-level E_TYPE decides the outcome, and the body is parsed into a
 * map once.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperResponse;

import java.util.Map;

public class OrderSalesCancelResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OrderSalesCancelResponse.class);

    public OrderSalesCancelResponse(){
    }

    @Override
    public void makeDomain(String body) {
        // A null or blank body ends here as a failure without being parsed.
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
            // If parsing yields no map, null is passed to valueOf instead of reading E_MESSAGE.
            setReturnData(StringConvertUtil.valueOf(returnMap == null ? null : returnMap.get("E_MESSAGE")));
        }
    }
}
