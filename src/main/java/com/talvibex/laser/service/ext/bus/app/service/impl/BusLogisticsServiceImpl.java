/*
 * Queries logistics data from two remote HTTP endpoints and maps the JSON replies onto response
 * types. queryLogistics serializes the whole request with the project's JsonUtil binder, posts it
 * through the authenticated doPostJsonAuth call and parses the reply with the same binder.
 * queryLogisticsInfo wraps a single contract bill code in a one-key map and uses fastjson in both
 * directions. A null request, a blank bill code or a blank reply to queryLogistics gives null
 * rather than an empty response. The first method wraps transport errors in ApiException, while
 * the second lets them propagate unchanged.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.client.SapClient;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.facade.request.logistics.LogisticsReq;
import com.talvibex.laser.service.ext.bus.app.facade.response.logistics.LogisticsInfoResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.logistics.LogisticsResp;
import com.talvibex.laser.service.ext.bus.app.service.BusLogisticsService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusLogisticsServiceImpl implements BusLogisticsService {

    private String SANY_CODE="sany.BusLogisticsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusLogisticsServiceImpl.class);

    private String ddcode = "sany.logistics";

    public static String KD100URL="http://esb-test.partner.example";
    private static final String LDWLTESTURL="http://crm.partner.example:90/crm-gw/pov/api/order/sap/order/view/viewOrder";
    public static String LDWLPRODURL="https://crm.partner.example:8443/crm-gw/pov/api/order/sap/order/view/viewOrder";


    @Autowired
    RestTempfacade restTempfacade;

    @Override
    public LogisticsResp queryLogistics(LogisticsReq logisticsReq) throws Exception {

        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();

        String paramJson = jsonUtil.toJson(logisticsReq);
        logger.error(SANY_CODE+".queryLogistics.logisticsReq",paramJson);
        if (logisticsReq == null) {
            return null;
        }
        String result = null;
        try {

            result = SapClient.doPostJsonAuth(KD100URL,paramJson);

        } catch (Exception e) {
            logger.error(SANY_CODE + ".queryLogistics", e);
            throw new ApiException(e);
        }

        // An empty or whitespace-only reply is treated as no data and returns null instead of
        // being handed to the parser.
        if(StringUtils.isBlank(result)){
            return null;
        }

        LogisticsResp resp = jsonUtil.getJsonToObject(result, LogisticsResp.class);
        logger.error(SANY_CODE+".queryLogistics.resp",jsonUtil.toJson(resp));

        return resp;
    }

    @Override
    public LogisticsInfoResp queryLogisticsInfo(String contractBillcode) throws Exception {
        logger.error(SANY_CODE+".queryLogisticsInfo.contractBillcode",contractBillcode);
        if(StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        // The remote side is sent the bill code under the key zzcloudOrdid, so the body is exactly
        // {"zzcloudOrdid": code}.
        param.put("zzcloudOrdid",contractBillcode);
        String result = SapClient.doPostJsonAuth(LDWLPRODURL, JSON.toJSONString(param));
        logger.error(SANY_CODE+".queryLogisticsInfo.result",result);

        return JSON.parseObject(result, LogisticsInfoResp.class);
    }


}
