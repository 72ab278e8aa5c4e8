/*
 * Queries channel clearing records through the cm.channelClear.querychannelClearPage service. The
 * query is filtered by tenant, business order number and payment product code, and limited to the
 * data state code from ChannelClearDataStateEnum.PAID. The filters are serialized to JSON and sent
 * under a single key. The service result is logged and returned as is, while any exception is
 * logged and turned into null.
 */
package com.talvibex.laser.service.paytradeengine.Integration;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.enumc.ChannelClearDataStateEnum;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CmChannelClearIntegration extends BaseServiceImpl {


    /**
     * contractBillCode is sent as businessOrderno and code as dicPaypdCode. A null return means
     * the call threw, so callers must check for null before reading the list.
     */
    public QueryResult<CmChannelClear> getYZFTradeInfo(String tenantCode, String contractBillCode, String code) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramMap.put("dataState",ChannelClearDataStateEnum.PAID.getCode());
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("businessOrderno",contractBillCode);
        paramMap.put("dicPaypdCode",code);

        // The filters travel as one JSON string under the key "map" rather than as separate
        // parameters, and the service call gets only this wrapper.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        try {
            logger.info("调用cm.channelClear.querychannelClearPage，入参："+map.toString());
            QueryResult<CmChannelClear> queryResult = sendReSupObject(
                    "cm.channelClear.querychannelClearPage", map, CmChannelClear.class);
            logger.info("调用cm.channelClear.querychannelClearPage，返参："+JSONObject.toJSONString(queryResult));
            return queryResult;
        } catch (Exception e) {
            logger.error("调用cm.channelClear.querychannelClearPage 失败,原因：", e);
            // Swallowing the exception here means a failed call and a missing result look the same
            // to the caller.
            return null;
        }
    }
}
