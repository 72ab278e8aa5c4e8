/*
 * Pulls outbound-order and logistics-sync data from a remote order system through WdtClient and
 * turns it into shipment records in the internal contract services. Connection settings and the
 * query window come per tenant from DmUtil.getUrl. Each public entry sends a parameter map, parses
 * the JSON reply into maps, looks up each referenced contract through
 * oc.contract.getContractByCode and skips contracts whose data state is 3 or 4. sendSaveSendgoods
 * pages through stockout orders and posts one log call per contract. queryLogistics builds
 * SgSendgoodsBean objects, hands them to makeSgOrder to create shipment documents, and
 * acknowledges handled records back to the remote side. expressName turns a numeric logistics type
 * into an express code and name, and callers replace its "default" code with a tenant setting.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service.impl;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsBean;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsGoodsBean;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.bus.ext.data.wangdian.integration.enums.ApiCodeEnums;
import com.talvibex.laser.bus.ext.data.wangdian.service.SendgoodsService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.TranslationTest;
import com.talvibex.laser.bus.ext.data.wangdian.utils.WdtClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货相关接口
 *
 */
public class SendgoodsServicelmpl extends BaseServiceImpl implements SendgoodsService {

    /**
     * Prefix for the log keys and ApiException messages raised in this class, so every failure
     * surfaces as SYS_CODE followed by the same error text.
     */
    private static final String SYS_CODE = "wd.ZsSendgoodsServicelmpl";

    private static final String QUERY_CONTRACT_CODE = "oc.contract.queryContractPageReDomain";

    /**
     * Reads stockout orders for the tenant's time window page by page and, for each record in
     * trade status 95 or 105, posts the express code, express name, package code and tracking
     * number of every referenced contract to the sendSaveSendgoodsLog API. Returns "success", or
     * "error" when the first reply parses to an empty map. Any other failure is rethrown as an
     * ApiException.
     */
    @Override
    public String sendSaveSendgoods(String tenantCode) throws ApiException {
        String url = "";
        // Each setting is read with DmUtil.getUrl(tenantCode, key, field). A blank start or end
        // time falls back to a time computed by DateUtils below.
        url=DmUtil.getUrl(tenantCode,"wdUrl","url");
        String sid =DmUtil.getUrl(tenantCode,"wdSid","app_id");
        String appkey = DmUtil.getUrl(tenantCode,"wdAppkey","appkey");
        String appsecret = DmUtil.getUrl(tenantCode,"wdAppsecret","appsecret");
        String start_time = DmUtil.getUrl(tenantCode,"start_time","start_time");
        String end_time = DmUtil.getUrl(tenantCode,"end_time","end_time");
        String shop_no = DmUtil.getUrl(tenantCode,"zsSendgoodsShop_no","shop_no");
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        Map<String, String> params = new HashMap<>();
        if(StringUtils.isNotBlank(start_time)){
            params.put("start_time", start_time);
        }else{
            params.put("start_time", DateUtils.getYesterHourse());
        }
        if(StringUtils.isNotBlank(end_time)){
            params.put("end_time", end_time);
        }else {
            params.put("end_time", DateUtils.getCurrentTime());
        }
        // The page size must stay in step with the size check of the paging loop below: the loop
        // asks for another page only while the last page held at least 100 rows.
        params.put("page_size", "100");
        params.put("page_no", "0");
        if(StringUtils.isNotBlank(shop_no)) {
            params.put("shop_no", shop_no);
        }
        try {
            // Fetches page 0. A blank reply, a non-"0" code, a missing code or a missing
            // stockout_list all end in the outer catch, which logs params and throws a new
            // ApiException.
            String response = client.execute("stockout_order_query_trade.php", params, tenantCode);
            logger.error(SYS_CODE + ".sendSaveSendgoods.response", "response" + response);
            if (!StringUtils.isNotBlank(response)) {
                logger.error(SYS_CODE+ "sendSaveSendgoods.saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
                throw new ApiException(SYS_CODE+"请求报错");
            }
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            // Unlike the other failures, an empty parsed reply returns "error" without throwing,
            // so callers must check the returned string as well as catch exceptions.
            if(MapUtil.isEmpty(jsonToMap)){
                logger.error(SYS_CODE + ".sendSaveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                return "error";
            }
            if(!"0".equals(jsonToMap.get("code").toString())){
                logger.error(SYS_CODE+ "sendSaveSendgoods.saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                throw new ApiException(SYS_CODE+"请求报错");
            }
            List<Map<String, Object>> pageList =(List<Map<String, Object>>)jsonToMap.get("stockout_list");
            // The first page is copied into a new list so that later pages can be appended to it.
            // A null stockout_list makes this copy throw, which the outer catch turns into
            // ApiException.
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(pageList);
            // Further pages are fetched until a page returns fewer than 100 rows.
            for (int pageNo = 1; pageList != null && pageList.size() >= 100; pageNo++) {
                // page_no is changed in the shared params map, so the catch block at the end logs
                // the last page asked for. Example: 230 rows arrive as pages 0 (100 rows), 1 (100
                // rows) and 2 (30 rows), and the loop stops after page 2. With exactly 200 rows,
                // page 2 comes back empty and ends the loop.
                params.put("page_no", String.valueOf(pageNo));
                String pageResponse = client.execute("stockout_order_query_trade.php", params, tenantCode);
                Map<String, Object> pageMap = StringUtils.isNotBlank(pageResponse) ? JsonUtil.buildNonDefaultBinder().getJsonToMap(pageResponse, String.class, Object.class) : null;
                // String.valueOf lets a missing code compare as "null" and fail the check, instead
                // of throwing as toString does on the first page.
                if (MapUtil.isEmpty(pageMap) || !"0".equals(String.valueOf(pageMap.get("code")))) {
                    logger.error(SYS_CODE+ "sendSaveSendgoods.saveSendgoods.pageResponse", "params" + JsonUtil.buildNonDefaultBinder().toJson(params) + "response" + pageResponse);
                    throw new ApiException(SYS_CODE+"请求报错");
                }
                pageList = (List<Map<String, Object>>)pageMap.get("stockout_list");
                if (pageList != null) {
                    list.addAll(pageList);
                }
            }
            // parammap, map1 and contractMap are reused for every record, and each is overwritten
            // before use. contractMapStr collects the contract codes already handled in this run,
            // so a contract named by several stockout records is posted at most once.
            Map<String, Object> parammap = new HashMap<String, Object>();
            Map<String, Object> map1 = new HashMap<String, Object>();
            Map<String, Object> contractMap = new HashMap<String, Object>();
            Map<String, Object> contractMapStr = new HashMap<String, Object>();
            for (Map<String, Object> map : list) {
                // Only records with trade_status 95 or 105 are handled. Every other record is
                // logged and skipped.
                if(!map.get("trade_status").toString().equals("95") && !map.get("trade_status").toString().equals("105")){
                    logger.error(SYS_CODE+ "sendSaveSendgoods.saveSendgoods.continue", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(parammap));
                    continue;
                }
                // src_tids can list several contract codes joined by commas. "A,B" gives index 1
                // and takes the split branch for A and B. "A" gives -1 and takes the single-code
                // branch. A leading comma (",A") gives 0, so the whole string is looked up as one
                // code.
                int src_tids = map.get("src_tids").toString().indexOf(",");
                if(src_tids>0){
                    String[] src_tids1 = map.get("src_tids").toString().split(",");
                    for(String tid :src_tids1){
                        // This continue moves on to the next code of the same record, not to the
                        // next record.
                        if(contractMapStr.containsKey(tid)){
                            logger.error(SYS_CODE + ".contractMapStr", "该订单已处理" + map1);
                            continue;
                        }
                        contractMap.put("contractBillcode", tid);
                        contractMap.put("tenantCode", tenantCode);
                        map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
                        // Fetches the contract by its bill code. A null result is logged and only
                        // this code is skipped.
                        String ocContractReDomainStr =(String)getInternalRouter().inInvoke("oc.contract.getContractByCode",map1);
                        OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
                        if(contractReDomain==null){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.getContractByCode", "获取订单对象为空" + map1);
                            continue;
                        }
                        //记录已处理的订单
                        contractMapStr.put(tid, tid);
                        // In this branch the code was recorded in contractMapStr before this
                        // check, so a contract in state 3 or 4 is not looked up again for later
                        // records. The single-code branch records it only after the same check.
                        if( (3 == (contractReDomain.getDataState())) ||  ((4 == contractReDomain.getDataState())) ){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.getContractByCodeStr", "已发货" + map1);
                            continue;
                        }
                        parammap.put("contractBillcode", contractReDomain.getContractBillcode());
                        parammap.put("tenantCode", tenantCode);
                        // A missing logistics_type skips the code. A missing logistics_name or
                        // logistics_no makes toString throw instead, and the outer catch then
                        // aborts the whole run with ApiException.
                        if(null == map.get("logistics_type")){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.logistics_type", "物流为空" + map);
                            continue;
                        }
                        String name = TranslationTest.convertUnicode(map.get("logistics_name").toString());
                        Map<String, Object> mapStr=expressName(Integer.parseInt(map.get("logistics_type").toString()));
                        // expressName always fills both keys, including in its default case, so
                        // an unknown type is recognised by the code "default".
                        if(MapUtil.isEmpty(mapStr) || "default".equals(mapStr.get("expressCode"))){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.logistics_typeStr", "物流为空" + map);
                            mapStr.put("expressName", TranslationTest.convertUnicode(name));
                            // The fallback express code is the tenant setting "expressCode" whose
                            // field is the numeric logistics type, for example field "77" for type
                            // 77. When that setting is blank, "yibangwuliu" is used.
                            String expressCodeStr =DmUtil.getUrl(tenantCode,"expressCode",map.get("logistics_type").toString());
                            if(StringUtils.isNotBlank(expressCodeStr)){
                                mapStr.put("expressCode", expressCodeStr);
                            }else{
                                mapStr.put("expressCode","yibangwuliu");
                            }
                        }
                        //获取包裹对象
                        mapStr.put("packageCode", ((OcPackageDomain)contractReDomain.getPackageList().get(0)).getPackageCode());
                        mapStr.put("packageBillno", map.get("logistics_no").toString());
                        // parammap's "map" entry carries the JSON of expressCode, expressName,
                        // packageCode and packageBillno for the log call.
                        parammap.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr));
                        try {
                            // A failed log call is only logged, and the loop goes on with the
                            // remaining codes and records.
                            internalInvoke(ApiCodeEnums.sendSaveSendgoodsLog.getApiCode(), parammap);
                        } catch (Exception e) {
                            logger.error(SYS_CODE + "sendSaveSendgoods.sendSaveSendgoodsLogStr", parammap.toString(), e);
                            continue;
                        }
                    }
                }else{
                    //跳过已处理的订单
                    if(contractMapStr.containsKey(map.get("src_tids").toString())){
                           logger.error(SYS_CODE + "sendSaveSendgoods.contractMapStr", "该订单已处理" + map1);
                            continue;
                        }
                        // Same lookup, state check and posting as the multi-code branch, but for a
                        // single contract code taken from the whole src_tids value.
                        contractMap.put("contractBillcode", map.get("src_tids").toString());
                        contractMap.put("tenantCode", tenantCode);
                        map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
                        String ocContractReDomainStr =(String)getInternalRouter().inInvoke("oc.contract.getContractByCode",map1);
                        OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
                        if(contractReDomain==null){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.getContractByCode", "获取订单对象为空" + map1);
                            continue;
                        }
                        if( (3 == (contractReDomain.getDataState())) ||  ((4 == contractReDomain.getDataState())) ){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.getContractByCodeStr", "已发货" + map1);
                            continue;
                        }
                        // The code is recorded only after the state check passes, so a contract in
                        // state 3 or 4 is fetched again if another record names it.
                        contractMapStr.put(map.get("src_tids").toString(), map.get("src_tids").toString());
                        parammap.put("contractBillcode", contractReDomain.getContractBillcode());
                        parammap.put("tenantCode", tenantCode);
                        String expressCode = null;
                        Map<String, Object> mapStr = new HashMap<String, Object>();
                        Map<String, Object> map2 = new HashMap<String, Object>();
                        if(null == map.get("logistics_type")){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.logistics_type", "物流为空" + map);
                            continue;
                        }
                        String name = TranslationTest.convertUnicode(map.get("logistics_name").toString());
                        mapStr=expressName(Integer.parseInt(map.get("logistics_type").toString()));
                        // For a type that expressName does not know, the code and name are
                        // replaced as in the multi-code branch.
                        if(MapUtil.isEmpty(mapStr) || "default".equals(mapStr.get("expressCode"))){
                            logger.error(SYS_CODE + "sendSaveSendgoods.oc.contract.logistics_typeStr", "物流为空" + map);
                            mapStr.put("expressName", TranslationTest.convertUnicode(name));
                            String expressCodeStr =DmUtil.getUrl(tenantCode,"expressCode",map.get("logistics_type").toString());
                            if(StringUtils.isNotBlank(expressCodeStr)){
                                mapStr.put("expressCode", expressCodeStr);
                            }else{
                                mapStr.put("expressCode","yibangwuliu");
                            }
                        }
                        mapStr.put("packageCode", ((OcPackageDomain)contractReDomain.getPackageList().get(0)).getPackageCode());
                        mapStr.put("packageBillno", map.get("logistics_no").toString());
                        parammap.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr));
                        try {
                            internalInvoke(ApiCodeEnums.sendSaveSendgoodsLog.getApiCode(), parammap);
                        } catch (Exception e) {
                            logger.error(SYS_CODE + "sendSaveSendgoods.sendSaveSendgoodsLogStr", parammap.toString(), e);
                            continue;
                        }
                }
            }
            // Every page is read, page_size 100 each, starting at page_no 0.
            return "success";
        }catch (Exception e){
            // Every exception raised inside the try, including the ApiExceptions thrown above,
            // ends here. It is logged with the request params and replaced by a new ApiException
            // with the same message. Log calls made before the failure have already been sent and
            // are not undone.
            logger.error(SYS_CODE+ "sendSaveSendgoods.saveSendgoods.jsonToMapStr1", "jsonToMap1" + JsonUtil.buildNonDefaultBinder().toJson(params) + "e"
                    + e);
            throw new ApiException(SYS_CODE+"请求报错");
        }
    }

    /**
     * Sends one logistics_sync_query.php request with fixed parameters and no tenant code outside
     * the service, and prints both the request parameters and the reply. An IOException is
     * ignored.
     */
    public static void main(String[] args) {
        String sid = "YOUR_SID";
        String appkey = "YOUR_APPKEY";
        String appsecret = "YOUR_APPSECRET";
        String url = "https://sandbox.wangdian.cn/openapi2/";
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        Map<String, String> params = new HashMap<String, String>();
        params.put("start_time", "2023-09-26 00:00:18");
        params.put("end_time", "2023-09-26 18:22:18");
        params.put("page_size", "100");
        params.put("page_no", "0");
        params.put("shop_no", "demo-shop-test");
        System.out.println(JsonUtil.buildNonEmptyBinder().toJson(params));
        try {
            String response = client.execute("logistics_sync_query.php", params,null);
            System.out.println(JsonUtil.buildNonEmptyBinder().toJson(response));
        } catch (IOException e) {
        }
    }

    /**
     * 推送物流信息
     * @param tenantCode
     * @param time
     * @return
     * @throws ApiException
     */
    @Override
    public String queryLogistics(String tenantCode,String time) throws ApiException {
        // Uses the same tenant settings as sendSaveSendgoods, but queries logistics_sync_query.php
        // and acknowledges the records it handles through logistics_sync_ack.php.
        String url=DmUtil.getUrl(tenantCode,"wdUrl","url");
        String sid =DmUtil.getUrl(tenantCode,"wdSid","app_id");
        String appkey = DmUtil.getUrl(tenantCode,"wdAppkey","appkey");
        String appsecret = DmUtil.getUrl(tenantCode,"wdAppsecret","appsecret");
        String start_time = DmUtil.getUrl(tenantCode,"start_time","start_time");
        String end_time = DmUtil.getUrl(tenantCode,"end_time","end_time");
        String shop_no = DmUtil.getUrl(tenantCode,"zsSendgoodsShop_no","shop_no");
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        Map<String, String> params = new HashMap<String, String>();
        // The start time is chosen in this order: the tenant setting, then the time argument
        // parsed as an int for DateUtils.getYesterMinute, then getYesterMinute(500000). A
        // non-numeric time throws NumberFormatException here, before the try, so it reaches the
        // caller without being wrapped in ApiException.
        if(StringUtils.isNotBlank(start_time)){
            params.put("start_time", start_time);
        }else if(StringUtils.isNotBlank(time)){
            params.put("start_time", DateUtils.getYesterMinute(Integer.parseInt(time)));
        }else {
            params.put("start_time", DateUtils.getYesterMinute(500000));
        }
        if(StringUtils.isNotBlank(end_time)){
            params.put("end_time", end_time);
        }else {
            params.put("end_time", DateUtils.getCurrentTime());
        }
        params.put("page_size", "100");
        // Only page_no 0 is requested and no paging loop follows, so each call handles one page of
        // trades.
        params.put("page_no", "0");
        if(StringUtils.isNotBlank(shop_no)) {
            params.put("shop_no", shop_no);
        }
        try {
            String response = client.execute("logistics_sync_query.php", params, tenantCode);
            logger.error(SYS_CODE + ".saveSendgoods.response", "response" + response);
            if (!StringUtils.isNotBlank(response)) {
                logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
                throw new ApiException(SYS_CODE + "请求报错");
            }
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            if(MapUtil.isEmpty(jsonToMap)){
                logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                return "error";
            }
            // A missing code, or a null trades list at the loop below, throws inside the try and
            // is rethrown by the catch as ApiException.
            if(!"0".equals(jsonToMap.get("code").toString())){
                logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                throw new ApiException(SYS_CODE + "请求报错");
            }
            List<Map<String, Object>> list =(List<Map<String, Object>>)jsonToMap.get("trades");
            Map<String, Object> map1 = new HashMap<String, Object>();
            Map<String, Object> contractMap = new HashMap<String, Object>();
            List<Map<String, Object>> logistics_list = new ArrayList<Map<String, Object>>();
            SgSendgoodsBean sgSendgoodsBean;
            SgSendgoodsGoodsBean sgSendgoodsGoodsBean;
            List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
            for (Map<String, Object> map : list) {
                // Records whose sync_status is "3" are skipped and get no acknowledgement entry.
                if (!map.get("sync_status").toString().equals("3")) {
                    contractMap.put("contractBillcode", map.get("tid").toString());
                    contractMap.put("tenantCode", tenantCode);
                    map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
                    String ocContractReDomainStr =(String)getInternalRouter().inInvoke("oc.contract.getContractByCode",map1);
                    OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
                    if (contractReDomain == null) {
                        logger.error(SYS_CODE + ".oc.contract.getContractByCode", "获取订单对象为空" + map1);
                        continue;
                    }
                    // A contract in state 3 or 4 creates no shipment but is still acknowledged
                    // with status 0, so the remote side records it as synced.
                    if( (3 == (contractReDomain.getDataState())) ||  ((4 == contractReDomain.getDataState())) ){
                        logger.error(SYS_CODE + ".oc.contract.getContractByCodeStr", "已发货" + map1);
                        Map<String, Object> logistics_1 = new HashMap<String, Object>();
                        logistics_1.put("rec_id", map.get("rec_id"));
                        logistics_1.put("status", 0);
                        logistics_1.put("message", "同步成功");
                        logistics_list.add(logistics_1);
                        continue;
                    }
                    sgSendgoodsBean= new SgSendgoodsBean();
                    sgSendgoodsBean.setPackageBillno(map.get("logistics_no").toString());
                    sgSendgoodsGoodsBeanList=new ArrayList<>();
                    // expressName never returns null values, so the two get calls below do not
                    // fail. An unknown type gives the code "default", which is replaced by the tenant's
                    // expressCode setting (or "yibangwuliu") and the record's logistics name.
                    Map<String, Object> logisticsmapStr=expressName(Integer.parseInt(map.get("logistics_type").toString()));
                    if("default".equals(logisticsmapStr.get("expressCode"))){
                        logisticsmapStr.put("expressName", TranslationTest.convertUnicode(map.get("logistics_name").toString()));
                        String expressCodeStr =DmUtil.getUrl(tenantCode,"expressCode",map.get("logistics_type").toString());
                        logisticsmapStr.put("expressCode", StringUtils.isNotBlank(expressCodeStr) ? expressCodeStr : "yibangwuliu");
                    }
                    sgSendgoodsBean.setPackageMode(logisticsmapStr.get("expressCode").toString());
                    sgSendgoodsBean.setPackageName(logisticsmapStr.get("expressName").toString());
                    sgSendgoodsBean.setContractBillcode(contractReDomain.getContractBillcode());

                    // oids lists the contract goods codes to ship, separated by commas. For
                    // example "G1,G2" gives two goods beans. A blank value ships every goods line
                    // of the contract. A missing oids key makes toString throw and aborts the run.
                    if(StringUtils.isNotBlank(map.get("oids").toString())){
                        String[] oids = map.get("oids").toString().split(",");
                        for (String oid:oids) {
                            sgSendgoodsGoodsBean=new SgSendgoodsGoodsBean();
                            sgSendgoodsGoodsBean.setContractGoodsCode(oid);
                            sgSendgoodsGoodsBean.setContractBillcode(contractReDomain.getContractBillcode());
                            sgSendgoodsGoodsBeanList.add(sgSendgoodsGoodsBean);
                        }
                    }else{
                        for (OcContractGoodsDomain goodsDomain:contractReDomain.getGoodsList()) {
                            sgSendgoodsGoodsBean=new SgSendgoodsGoodsBean();
                            sgSendgoodsGoodsBean.setContractGoodsCode(goodsDomain.getContractGoodsCode());
                            sgSendgoodsGoodsBean.setContractBillcode(contractReDomain.getContractBillcode());
                            sgSendgoodsGoodsBeanList.add(sgSendgoodsGoodsBean);
                        }
                    }
                    sgSendgoodsBean.setSgSendgoodsGoodsBeanList(sgSendgoodsGoodsBeanList);
                    // Only a true result adds an acknowledgement. When makeSgOrder fails, the
                    // record is left unacknowledged and the loop continues.
                    Boolean aBoolean = makeSgOrder(sgSendgoodsBean, contractReDomain);
                    if(aBoolean){
                        Map<String, Object> logistics_1 = new HashMap<String, Object>();
                        logistics_1.put("rec_id", map.get("rec_id"));
                        logistics_1.put("status", 0);
                        logistics_1.put("message", "同步成功");
                        logistics_list.add(logistics_1);
                    }
                }
            }
            // All entries are sent in one acknowledgement call as a JSON array of rec_id, status
            // and message. The reply is only logged and not checked.
            if(ListUtil.isNotEmpty(logistics_list)){
                String logistics_list_json = JsonUtil.buildNonDefaultBinder().toJson(logistics_list);
                Map<String, String> ackparams = new HashMap<String, String>();
                ackparams.put("logistics_list", logistics_list_json);
                String acklogistics = client.execute("logistics_sync_ack.php",ackparams,tenantCode);
                logger.error("wd.ZsSendgoodsServicelmpl.queryLogistics.acklogistics", acklogistics);
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE+ ".saveSendgoods.jsonToMapStr1", "jsonToMap1" + JsonUtil.buildNonDefaultBinder().toJson(params) + "e"
                    + e);
            throw new ApiException(SYS_CODE+"请求报错");
        }


    }


    /**
     * toMap
     *
     * @param goodsList
     * @return
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        // An empty goods list gives null rather than an empty map, and makeSgOrder treats that as
        // failure. Goods that share a contract goods code keep only the last one, because each put
        // overwrites the earlier entry.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeMap", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }
    /**
     * makeSgOrder
     *
     * @param sgSendgoodsBean
     * @param contractReDomain
     */
    private Boolean makeSgOrder(SgSendgoodsBean sgSendgoodsBean, OcContractReDomain contractReDomain){
        // The shipment header is first copied from the contract and then overlaid with the bean's
        // non-null properties, so values from the bean win. A copy failure returns false before
        // anything is sent.
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSgOrder.e", e);
            return false;
        }
        if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        // The goods weight comes from the bean's getGoodsCweight, and may be null when the bean
        // never set it.
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        // With no goods lines on the contract there is nothing to match the requested codes
        // against, so the order fails.
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".makeSgOrder.contractReDomain.getGoodsList() is null");
            return false;
        }
        // 转换map
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(SYS_CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
            return false;
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist =new ArrayList<SgSendgoodsGoodsDomain>();
        BigDecimal sum = BigDecimal.ZERO;
        // Each requested goods code must exist on the contract. A single unknown code returns
        // false and abandons the whole shipment, including the lines already built.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap
                    .get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(SYS_CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
                return false;
            }
            // Null sent and refunded amounts are written back as zero on the contract goods object
            // itself, so the subtraction below cannot fail on them.
            if (ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Surplus is the ordered amount minus the amount sent and the amount refunded.
            // Example: ordered 5, sent 2, refunded 1 gives a surplus of 2.
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount()
                    .subtract(ocContractGoodsDomain.getContractGoodsSendnum())
                    .subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            // A line with nothing left is skipped, and the remaining lines are still shipped.
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO)<=0) {
                logger.error(SYS_CODE + ".makeSgSendgoodsDomain.goodsNum", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                continue;
            }
            // When the bean carries no amount, the whole surplus is shipped, so 2 in the example
            // above.
            if (null == sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) {
                sgSendgoodsGoodsBean.setSendgoodsGoodsCamount(goodsSurplusNum);
            }
            // Asking for more than the surplus, for example 3 when only 2 remain, fails the whole
            // shipment rather than shipping the 2 that are left.
            if (goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(SYS_CODE + ".makeSgSendgoodsDomain.goodsNum", goodsSurplusNum+"--"+sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return false;
            }
            // The goods line is filled from the contract, then from the contract goods line, then
            // from the bean, and each later non-null value overwrites an earlier one.
            try {
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
                return false;
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            // The shipment value adds price × shipped amount for each line. Example: 10.50 × 2
            // adds 21.00. A null price throws out of this method uncaught, so the caller's catch
            // aborts the run.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        // When every requested line had nothing left to ship, the method reports success without
        // creating a shipment, so queryLogistics still acknowledges the record.
        if (sendgoodslist.isEmpty()) {
            return true;
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        sgSendgoodsDomain.setTenantCode(contractReDomain.getTenantCode());
        // Every shipment built here gets contract type "03" and goods class "welfare", whatever
        // the source contract holds.
        sgSendgoodsDomain.setContractType("03");
        sgSendgoodsDomain.setGoodsClass("welfare");//福利
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("sgSendgoodsDomain", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsDomain));
        String json = null;
        try {
            // The reply is only logged. Success depends only on the call not throwing.
            json = internalInvoke(ApiCodeEnums.sendsaveSgSendgoods.getApiCode(), parammap);
            logger.error(SYS_CODE + ".makeSgOrder.json", json);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
            return false;
        }
        return true;
    }

    /**
     * expressName
     *
     * @param expressName
     */
    public static Map<String,Object> expressName(int expressName){
        // Maps 13 numeric logistics types to a fixed express code and display name. Each call
        // returns a new mutable map, so callers can overwrite its entries without affecting later
        // calls.
        Map<String,Object> map = new HashMap<String,Object>();
        switch (expressName) {
            case 3: //EMS
                map.put("expressCode", "ems");
                map.put("expressName", "EMS");
                break;
            case 4: //圆通快递
                map.put("expressCode", "yuantong");
                map.put("expressName", "圆通速递");
                break;
            case 6: //申通快递
                map.put("expressCode", "shentong");
                map.put("expressName", "申通");
                break;
            case 8: //顺丰快递
                map.put("expressCode", "shunfeng");
                map.put("expressName", "顺丰");
                break;
            case 9: //韵达快递
                map.put("expressCode", "yunda");
                map.put("expressName", "韵达快递");
                break;
            case 19: //宅急送
                map.put("expressCode", "zhaijisong");
                map.put("expressName", "宅急送");
                break;
            case 50: //汇强快递
                map.put("expressCode", "huiqiangkuaidi");
                map.put("expressName", "汇强快递");
                break;
            case 52: //国通快递
                map.put("expressCode", "guotongkuaidi");
                map.put("expressName", "国通快递");
                break;
            case 88: //德邦快递
                map.put("expressCode", "debangkuaidi");
                map.put("expressName", "德邦快递");
                break;
            case 108: // 极兔速递
                map.put("expressCode", "jtexpress");
                map.put("expressName", "极兔速递");
                break;
            case 2110: //中通快递
                map.put("expressCode", "zhongtong");
                map.put("expressName", "中通快递");
                break;
            case 2131: //丰网速运
                map.put("expressCode", "fengwang");
                map.put("expressName", "丰网速运");
                break;
            case 2146: // 京东物流
                map.put("expressCode", "jd");
                map.put("expressName", "京东快递");
                break;
            // Every unlisted type, including negative numbers and 0, gets the marker code
            // "default" and the name "未知物流". Callers test for this marker code rather than for an
            // empty map.
            default:
                map.put("expressCode", "default");
                map.put("expressName", "未知物流");
                break;
        }
        return map;
    }
}
