/*
 * Takes a settlement bill from the POS as a JSON string and checks each detail line against the
 * SKU store. It reads the header totals and then, for each entry of daPayableList, queries the SKU
 * by skuCode and storeCode under a fixed tenant code. A blank query reply stops processing with a
 * POS error naming that line. An exception from reading fields or from the lookup becomes a
 * conversion error map; otherwise a success map is returned.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.service.JbsPosFinanceService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description POS回调结算单
 */
public class JbsPosFinanceServiceImpl extends BaseServiceImpl implements JbsPosFinanceService {

    public final static String SYS_CODE = "jbsPos.JbsPosFinanceServiceImpl";
    /**
     * 保存结算单接口，对接POS
     */
    @Override
    public String receivePayableBill(String dataStr) throws ApiException {
        // The raw input is logged before validation, so blank input is logged too.
        logger.error(SYS_CODE + ".receivePayableBill", dataStr);
        if (StringUtils.isBlank(dataStr)){
            return JbsUtils.getPosErrorMap("param is null", "", dataStr);
        }

        JSONObject jsonObject = JSONObject.json2object(dataStr);
        try {
            //结算单主体
            jsonObject.getString("daPayableCode");
            jsonObject.getDate("startTime");
            jsonObject.getDate("endTime");

            //实际计算
            jsonObject.getBigDecimal("totalPrice");
            jsonObject.getBigDecimal("totalWeight");
            jsonObject.getBigDecimal("totalNum");
            //修改后的
            jsonObject.getBigDecimal("totalPriceR");
            jsonObject.getBigDecimal("totalWeightR");
            jsonObject.getBigDecimal("totalNumR");

            //结算单明细
            com.alibaba.fastjson.JSONArray jsonArray = jsonObject.getJSONArray("daPayableList");
            // Both maps are reused for each line; every pass overwrites the same three keys, so no
            // value from an earlier line reaches the next query.
            Map<String, Object> paramsMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < jsonArray.size(); i++){
                com.alibaba.fastjson.JSONObject object = jsonArray.getJSONObject(i);
                String skuCode =  object.getString("skuCode");
                String storeCode =  object.getString("storeCode");
                paramsMap.put("skuNo", skuCode);
                paramsMap.put("tenantCode", "2019071800001392");
                paramsMap.put("memberCode", storeCode);
                map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
                // 查询商品信息
                String rsSkuStr = internalInvoke("rs.sku.querySkuOnePage", map);
                if (StringUtils.isBlank(rsSkuStr)){
                    return JbsUtils.getPosErrorMap("未查询到门店对应的商品", "", JsonUtil.buildNonDefaultBinder().toJson(object));
                }

                object.getString("daPayableCode");
                object.getString("skuBarcode");
                object.getString("batch");
                object.getBigDecimal("goodsNum");
                object.getString("partsnameNumunit");
                object.getBigDecimal("goodsWeight");
                object.getString("partsnameWeightunit");
                object.getBigDecimal("contractGoodsInmoney");
                object.getBigDecimal("contractGoodsMoney");
                object.getBigDecimal("contractGoodsPrice");
                object.getString("goodsSpec");

            }
        }catch (Exception e){
            // An exception from any field read or lookup, such as a value that cannot convert to a
            // date or number, returns a POS error with the exception message.
            return JbsUtils.getPosErrorMap("参数转换错误", "", e.getMessage());
        }

        return JbsUtils.getPosSuccessMap("存储成功");
    }
}
