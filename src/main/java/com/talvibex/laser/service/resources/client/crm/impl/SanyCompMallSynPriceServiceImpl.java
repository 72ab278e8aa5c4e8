/*
 * Splits the "requestNo/shopSaleOrg" input into a parameter map and sends it as JSON to the
 * "sany.crm.part.price" method through internalInvoke. It then parses the text response as a
 * BigDecimal price, falling back to zero.
 */
package com.talvibex.laser.service.resources.client.crm.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.client.crm.SanyCompMallSynPriceService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 同步crm价格到三一配件商城的实现
 */
public class SanyCompMallSynPriceServiceImpl extends BaseServiceImpl implements SanyCompMallSynPriceService {

    /**
     * 同步商品在crm中的价格到三一配件商城
     * @param requestNo 请求编号+"/"+店铺销售组织（可选）
     */
    @Override
    public BigDecimal synCrmPriceToSanyMall(String requestNo) {
        logger.info("sync crm price start","synCrmPriceToSanyMall.requestNo:"+requestNo);
        Map<String,Object>paramStr=new  HashMap<>();
        // For "R100/S01" this gives ["R100","S01"]. For "R100", or "R100/" (split drops trailing
        // empty strings), it gives one element, so shopSaleOrg is left out.
        String [] paramStrArray = requestNo.split("/");
        paramStr.put("requestNo",paramStrArray[0]);
        if(paramStrArray.length > 1 && !StringUtils.isBlank(paramStrArray[1])){
            paramStr.put("shopSaleOrg",paramStrArray[1]);
        }
        Map<String,Object>param=new HashMap<>();
        // Both parameters travel as one JSON string under the key "map".
        param.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramStr));
        try {
            String response = internalInvoke("sany.crm.part.price", param);
            logger.info("sync crm price response","synCrmPriceToSanyMall.requestNo:"+requestNo+",response:"+response);
            BigDecimal crmPrice = BigDecimal.ZERO;
            // A blank response means zero. Text that is not a decimal throws
            // NumberFormatException, which the catch below turns into zero.
            if(StringUtils.isNotBlank(response)){
                crmPrice = new BigDecimal(response);
            }
            return crmPrice;
        }catch (RuntimeException e){
            // Runtime failures from the call or the parse are logged and returned as zero instead
            // of propagating.
            logger.error("sync crm price failed","request param:"+requestNo+"异常:"+e);
            return BigDecimal.ZERO;
        }
    }

}
