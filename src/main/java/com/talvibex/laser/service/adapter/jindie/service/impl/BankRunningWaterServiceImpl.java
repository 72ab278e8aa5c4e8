/*
 * Fetches bank receipt records for a time window from an ERP gateway over HTTP and turns each into
 * a DisStatementBankDomain stamped with the caller's tenant. queryCollectionFlow checks the input
 * map and posts a JSON body. It then unwraps a dataStr field that holds a JSON array, maps each
 * CollectionFlow, and returns the rows in a QueryResult. Every failure path logs and returns null.
 * getRandom supplies each row's statement code, and main drives one sample call.
 */
package com.talvibex.laser.service.adapter.jindie.service.impl;

import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.adapter.jindie.model.CollectionFlow;
import com.talvibex.laser.service.adapter.jindie.service.BankRunningWaterService;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BankRunningWaterServiceImpl extends BaseServiceImpl implements BankRunningWaterService {

    /**
     * Prefix for every log key in this class, followed by the method and step names.
     */
    private static final String SYS_CODE = "service.adpter.jindie.BankRunningWaterServiceImpl";

    @Override
    public Object queryCollectionFlow(Map<String, Object> map) {
        // MapUtil.isEmpty rejects the map before any key is read, and the caller gets null.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryCollectionFlow.map", "null");
            return null;
        }
        // All three values are cast to String, so a non-String value under these keys throws
        // ClassCastException instead of reaching the blank check.
        String start_time = (String) map.get("start_time");
        String end_time = (String) map.get("end_time");
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(start_time) || StringUtils.isBlank(end_time) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryCollectionFlow.map", map.toString());
            return null;
        }
        String jsonResult = "";
        // The gateway base URL is read from the DisUtil map under a fixed key, and the endpoint
        // path is passed to httpPost separately.
        String requestUrl = DisUtil.getMap("DdFalgSetting-key", "00000000-jindie-erpGatewayUrl");
        // The gateway receives beginTime and endTime, so the caller's start_time and end_time are
        // renamed. tenantCode is not sent and is only stamped on the results.
        Map<String, Object> parsMap = new HashMap<>();
        parsMap.put("beginTime", start_time);
        parsMap.put("endTime", end_time);
        String requestJson = JsonUtil.buildNonDefaultBinder().toJson(parsMap);
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryVreceiveInfoView", requestJson, requestUrl);
        } catch (Exception e) {
            // The log line joins the base URL, the endpoint path and the request body.
            logger.error(SYS_CODE + ".queryCollectionFlow.httpPost", "请求地址" + requestUrl + "/qj/queryVreceiveInfoView===请求参数" + requestJson);
            return null;
        }
        if (StringUtils.isBlank(jsonResult)) {
            logger.error(SYS_CODE + ".queryCollectionFlow", "请求获取的信息为null" + "参数" + requestJson);
            return null;
        }
        // The response is read as a flat string-to-string map. The records arrive as a JSON array
        // serialized inside the dataStr value, which is parsed a second time below.
        Map<String, String> resultMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, String.class);
        String dataStr = resultMap.get("dataStr");
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE + ".queryCollectionFlow.dataStr", "dataStr null");
            return null;
        }
        // An empty array means no receipts in the window; it is logged as an error and also
        // returns null, the same result a failed call gives.
        List<CollectionFlow> collectionFlowList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), CollectionFlow.class);
        if (ListUtil.isEmpty(collectionFlowList)) {
            logger.error(SYS_CODE + ".queryCollectionFlow.collectionFlowList", "当前时间段没有数据===请求参数==" + requestJson);
            return null;
        }
        List<DisStatementBankDomain> disStatementBankDomainList = new ArrayList<>();
        for (CollectionFlow collectionFlow : collectionFlowList) {
            DisStatementBankDomain disStatementBankDomain = new DisStatementBankDomain();
            disStatementBankDomain.setStatementBankDate(collectionFlow.getBizDate()); //收款账单时间
            disStatementBankDomain.setStatementBankMoney(collectionFlow.getCreditAmount());//收款金额
            // A row with no counterparty is treated like any other non-matching row; rows
            // from other counterparties keep no channel code or name.
            if ("北京钱袋宝支付技术有限公司".equals(collectionFlow.getOppUnit())) {
                disStatementBankDomain.setChannelCode("mt"); //渠道编码
                disStatementBankDomain.setChannelName("美团");//渠道名称
            }
            //生成十位随机数作为账单编号
            disStatementBankDomain.setStatementCode(getRandom());
            disStatementBankDomain.setTenantCode(tenantCode);//租户编码
            disStatementBankDomainList.add(disStatementBankDomain);
        }
        // Only the list is set on the QueryResult, and no count or paging fields are filled here.
        QueryResult queryResult = new QueryResult();
        queryResult.setList(disStatementBankDomainList);
        return queryResult;
    }

    @Override
    public Object queryPaymentFlow(Map<String, Object> map) {
        System.out.println(map.toString());
        return null;
    }

    /**
     * 生成十位随机数字字符串
     */
    public static String getRandom() {
        // Each of the ten digits is drawn independently from 0 to 9 and appended as text, so a
        // value such as 0039184725 keeps its leading zeros.
        String val = "";
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

    /**
     * Runs queryCollectionFlow once against a one-day window for a sample tenant, and the returned
     * QueryResult is discarded.
     */
    public static void main(String[] args) {
        BankRunningWaterServiceImpl bankRunningWaterService = new BankRunningWaterServiceImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("start_time", "2019-09-01 00:00:00");
        map.put("end_time", "2019-09-02 00:00:00");
        map.put("tenantCode", "00000001");
        bankRunningWaterService.queryCollectionFlow(map);
    }
}
