/*
 * Pushes refund records for a tenant to an external order API and polls that API to move local
 * refunds forward. Each public method reads the API address, credentials and shop number through
 * DmUtil.getUrl keyed by tenant, then builds a WdtClient from four of these values. saveSendrefund
 * first loads the refund's contract through the internal router: a contract in data state 2 gets a
 * trade push, and any other contract, or none, gets an after-sales refund push. returnSendrefund
 * sends a fixed return-and-refund record with no contract lookup. querySendrefund lists remote
 * refunds in a time window and, for matching local refunds not yet in states 14, 4 or 8, calls an
 * update route once the remote process status reaches 30.
 */
package com.talvibex.laser.service.wdp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wdp.domain.OcContractReDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.wdp.service.SendrefundService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.WdtClient;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款单推送与查询 服务实现类
 */
public class SendrefundServicelmpl extends BaseServiceImpl implements SendrefundService {

    /**
     * Prefix for every log tag written by this class.
     */
    private static final String SYS_CODE = "mid.ZqSendrefundService";

    /**
     * Internal route that querySendrefund calls to move a local refund to a new state.
     */
    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";


    /**
     * Returns "success" only when the remote reply parses to a map whose "code" is the string "0".
     * It returns "error" for a null domain, an empty goods list, a blank or empty reply, any other
     * code, or an IOException. Which endpoint gets called depends on the contract lookup below.
     */
    @Override
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
        this.logger.error(SYS_CODE+".saveSendrefund:ocRefundDomain"+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain) {
            this.logger.error(SYS_CODE + ".saveSendrefund", "is null");
            return "error";
        }
        String url = "";
        // Each setting is looked up by tenant, key and field name. url, sid, appkey and appsecret
        // build the client, and shop_no goes into the request body.
        url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpUrl", "url");
        String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpSid", "app_id");
        String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpAppkey", "appkey");
        String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpAppsecret", "appsecret");
        String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpSendgoodsShop_no", "shop_no");
        logger.error(SYS_CODE+".saveSendrefund:url" + url + "sid" + sid + "appkey" + appkey + "shop_no"+shop_no);
        WdtClient client = new WdtClient(sid,appkey,appsecret,url);
        /** api_refund_list（售后单信息，请把此参数值转换成json字符串） */
        List<Map<String, Object>> api_refund_list = new ArrayList<Map<String, Object>>();
        /** order_list（子订单列表，支持多个子订单.多个售后单时参数值转换成json字符串） */
        List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>();
        // map1 is the request for the contract lookup. contractMap is serialized to a JSON string
        // and stored under the single key "map".
        Map<String, Object> map1 = new HashMap<String, Object>();
        Map<String, Object> contractMap = new HashMap<String, Object>();
        Map<String, Object> order_1 = new HashMap<String, Object>();

        /** trade_list 中的子订单列表 */
        List<Map<String, Object>> order_listStr = new ArrayList<Map<String, Object>>();
        Map<String, Object> order_1Str = new HashMap<String, Object>();

        // With no goods lines, the method stops before the contract lookup and before any remote
        // call.
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            logger.error(SYS_CODE + ".saveSendrefund:OcRefundGoodsDomainisnull");
            return "error";
        }

        // Every goods line feeds two lists, because the branch is not known yet. order_list holds
        // only oid and num for the refund push. order_listStr holds the fuller line that the trade
        // push expects.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            order_1 = new HashMap<String, Object>();
            order_1.put("oid", ocRefundGoodsDomain.getContractGoodsCode());
            order_1.put("num", ocRefundGoodsDomain.getRefundGoodsNum());
            order_list.add(order_1);

            order_1Str = new HashMap<String, Object>();
            order_1Str.put("oid", ocRefundGoodsDomain.getContractGoodsCode());
            order_1Str.put("num", ocRefundGoodsDomain.getRefundGoodsNum());
            // price is the refund's contract money, so every line carries the same value whatever
            // its own goods are.
            order_1Str.put("price", ocRefundDomain.getContractMoney());
            // Fixed codes for each line. status 80 matches the trade_status sent with the trade
            // below.
            order_1Str.put("status", 80);
            order_1Str.put("refund_status", 2);
            order_1Str.put("goods_id", ocRefundGoodsDomain.getGoodsNo());
            order_1Str.put("spec_id", ocRefundGoodsDomain.getSkuNo());
            order_1Str.put("spec_no", ocRefundGoodsDomain.getSkuName());
            order_1Str.put("goods_name", ocRefundGoodsDomain.getGoodsName());
            // Discounts and adjustments are sent as zero, so the line amount rests on price and
            // num alone.
            order_1Str.put("discount", 0);
            order_1Str.put("adjust_amount", 0);
            order_1Str.put("share_discount", 0);
            order_listStr.add(order_1Str);
        }



        // The contract is looked up by bill code within the tenant.
        contractMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
        contractMap.put("tenantCode", ocRefundDomain.getTenantCode());
        map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));



        // The router returns the contract as a JSON string, which is then parsed into
        // OcContractReDomain. A null result falls through to the refund push.
        String ocContractReDomainStr =(String) this.getInternalRouter().inInvoke(
                "oc.contract.getContractByCode", map1);

        OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);

        logger.error(SYS_CODE+".saveSendrefund.ocContractGoodsQueryResult====================>",
                contractReDomain == null ? null : contractReDomain.getDataState());
        // 订单状态为2时只推送订单，不推送售后单
        if (contractReDomain != null && contractReDomain.getDataState()==2) {
            /** trade_list（订单信息，请把此参数值转换成json字符串） */
            List<Map<String, Object>> trade_list = new ArrayList<Map<String, Object>>();
            logger.error(SYS_CODE+".saveSendrefund.ocContractGoodsQueryResult", "============>");
            // One trade is built from the contract, not from the refund domain, except for the
            // goods lines it carries.
            Map<String, Object> trade_1 = new HashMap<String, Object>();
            trade_1.put("tid", contractReDomain.getContractBillcode());
            trade_1.put("trade_status", 80);//订单状态
            trade_1.put("pay_status", "2");//付款状态
            trade_1.put("delivery_term", 1);//发货条件
            trade_1.put("trade_time", contractReDomain.getGmtCreate());//订单生成时间
            trade_1.put("buyer_nick", contractReDomain.getMemberBname());//买家昵称
            // The address is cut at fixed character positions, not at delimiters. For example,
            // "ABCDEFGHIJ" gives province "AB", city "CDE", district "FGH" and address "IJ". A
            // non-blank address under 8 characters goes whole into receiver_address, and a blank
            // one leaves all four fields empty.
            String arrdress = contractReDomain.getGoodsReceiptArrdess();
            String receiver_province = "";
            String receiver_city = "";
            String receiver_district = "";
            String receiver_address = "";
            if(StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8){
                receiver_province = arrdress.substring(0, 2);//收件人省

                receiver_city = arrdress.substring(2, 5);//收件人市

                receiver_district = arrdress.substring(5, 8);//收件人区

                receiver_address = arrdress.substring(8);//收件人详细地址
            }else if(StringUtils.isNotBlank(arrdress)){
                receiver_address = arrdress;
            }
            trade_1.put("receiver_province", receiver_province);
            trade_1.put("receiver_city", receiver_city);
            trade_1.put("receiver_district", receiver_district);
            trade_1.put("receiver_address", receiver_address);
            trade_1.put("post_amount", 0);//邮费
            trade_1.put("cod_amount", BigDecimal.ZERO);//货到付款服务费
            trade_1.put("ext_cod_fee", BigDecimal.ZERO);//COD手续费
            trade_1.put("other_amount", BigDecimal.ZERO);//其他费用
            // The paid amount comes from the contract's getDataBmoney, while the line prices come
            // from the refund's contract money.
            trade_1.put("paid", contractReDomain.getDataBmoney());//已付金额
            trade_1.put("order_list", order_listStr);//子订单列表

            trade_list.add(trade_1);

            String trade_list_json = JsonUtil.buildNonDefaultBinder().toJson(trade_list);
            Map<String, String> params = new HashMap<String, String>();
            params.put("shop_no", shop_no);
            params.put("trade_list", trade_list_json);
            // Success needs code "0" in the parsed reply. A null map or any other code falls
            // through to "error". An IOException is printed and also ends in "error".
            try {
                String response = client.execute("trade_push.php", params);
                logger.error(SYS_CODE+".saveSendrefund.trade_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
                Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
                if (null != jsonToMap && "0".equals(jsonToMap.get("code"))) {
                    return "success";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A trade push that fails or is refused reports "error".
            return "error";
        }


        // Refund push branch. platform_id is always "127", and tid ties the refund to its contract
        // bill code.
        Map<String, Object> api_refund_1 = new HashMap<String, Object>();
        api_refund_1.put("tid", ocRefundDomain.getContractBillcode());
        api_refund_1.put("platform_id", "127");
        api_refund_1.put("shop_no", shop_no);
        api_refund_1.put("refund_no", ocRefundDomain.getRefundCode());
        // B02 maps to type 3 with status "goods_returning" and adds the package number and name as
        // logistics. B01 maps to type 1 with status "success". Any other value keeps the raw type
        // and an empty status.
        String type = ocRefundDomain.getRefundType();
        String status ="";
        if(StringUtils.isNotBlank(ocRefundDomain.getRefundType())){
            if(type.equals("B02")){//退货退款
                type = "3";
                status = "goods_returning";
                api_refund_1.put("logistics_no", ocRefundDomain.getPackageBillno());
                api_refund_1.put("logistics_name", ocRefundDomain.getPackageName());
            }else if(type.equals("B01")){//仅退款
                type ="1";
                status = "success";
            }
        }

        // The mapped code is parsed with new BigDecimal, so B02 is sent as the number 3, not the
        // string.
        api_refund_1.put("type", new BigDecimal(type));//售后类型
        api_refund_1.put("status", status);//售后单状态
        api_refund_1.put("buyer_nick", ocRefundDomain.getMemberBname());//买家昵称
        api_refund_1.put("refund_fee", ocRefundDomain.getRefundMoney());//退款金额
        // The refund time is the current time at the moment of the push, not a time stored on the
        // refund.
        api_refund_1.put("refund_time", DateUtils.getCurrentTime());//退款时间
        api_refund_1.put("reason", ocRefundDomain.getRefundEx());//退款原因
        api_refund_1.put("desc", ocRefundDomain.getRefundMeo());//售后描述
        // Only oid and num per line go with the refund push. The priced lines are used by the
        // trade push alone.
        api_refund_1.put("order_list", order_list);

        api_refund_list.add(api_refund_1);

        // Unlike the trade push, no shop_no parameter is sent here. The shop number travels inside
        // each refund entry instead.
        String api_refund_list_json = JsonUtil.buildNonNullBinder().toJson(api_refund_list);
        Map<String, String> params = new HashMap<String, String>();
        params.put("api_refund_list", api_refund_list_json);
        try {
            String response = client.execute("sales_refund_push.php", params);
            logger.error(SYS_CODE+".sales_refund_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));

            // Results map as follows: a blank reply logs the sent params, an empty parsed map logs
            // the reply, and any code but "0" logs the map. All of these return "error", while
            // code "0" returns "success". The log tags here reuse "saveSendgoods" names.
            if (StringUtils.isNotBlank(response)) {
                Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
                        String.class);
                if (MapUtil.isEmpty(jsonToMap)) {
                    this.logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                    return "error";
                }
                if ("0".equals(jsonToMap.get("code"))) {
                    return "success";
                } else {
                    this.logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap"
                            + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                    return "error";
                }
            }else{
                logger.error(SYS_CODE+".saveSendgoods.responseStr","params"+JsonUtil.buildNonDefaultBinder().toJson(params));
                return "error";
            }


        } catch (IOException e) {
            logger.error(SYS_CODE+".saveSendgoods.responseStr1","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
            return "error";
        }
    }






    /**
     * Returns "error" when the reply parses to an empty map or the call throws IOException. It
     * returns null when "refunds" is missing and after a normal pass over the list. Its effects
     * are the update-route calls made inside the loop.
     */
    @Override
    public String querySendrefund(String tenantCode) throws ApiException {
        String url = "";
        url = DmUtil.getUrl(tenantCode, "wdpUrl", "url");
        String sid = DmUtil.getUrl(tenantCode, "wdpSid", "app_id");
        String appkey = DmUtil.getUrl(tenantCode, "wdpAppkey", "appkey");
        String appsecret = DmUtil.getUrl(tenantCode, "wdpAppsecret", "appsecret");
        // shop_no is added only when non-blank, so a tenant without one queries without a shop
        // filter.
        String shop_no = DmUtil.getUrl(tenantCode, "wdpSendgoodsShop_no", "shop_no");
        WdtClient client = new WdtClient(sid,appkey,appsecret,url);
        /** 参数 */
        Map<String, String> params = new HashMap<String, String>();
        /**start_time（开始时间）
         end_time（结束时间，与上一个参数配合使用）
         */
        String start_time =  DmUtil.getUrl(tenantCode, "start_time", "start_time");
        if(StringUtils.isNotBlank(start_time)) {
            params.put("start_time", start_time);
        }else{
            params.put("start_time", DateUtils.getYesterMinute());
        }
        params.put("end_time", DateUtils.getCurrentTime());
        if(StringUtils.isNotBlank(shop_no)) {
            params.put("shop_no", shop_no);
        }
        try {
            String response = client.execute("refund_query.php", params);
            logger.error(SYS_CODE+".saveSendgoods.querySendrefund","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
            // parmra and map are shared across loop iterations. Every qualifying refund overwrites
            // all three of their keys before the route call, so values from an earlier entry are
            // replaced.
            Map<String, Object> parmra = new HashMap<String, Object>();
            Map<String, Object> map = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(response)) {
                // The reply is parsed with Object values, so "refunds" can come back as a list of
                // maps.
                Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
                        Object.class);
                if (MapUtil.isEmpty(jsonToMap)) {
                    this.logger.error(SYS_CODE + ".saveSendrefund.response:".concat("response"+"isnull"));
                    return "error";
                }
                // Unchecked cast: each element is treated as a map carrying at least "src_no" and
                // "process_status".
                List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("refunds");
                if (null == list) {
                    return null;
                }
                // These two maps are also reused. refundCode and tenantCode are reset on every
                // pass before the lookup.
                Map<String, Object> mapStr1 = new HashMap<String, Object>();
                Map<String, Object> mapStr2 = new HashMap<String, Object>();
                for(Map<String, Object> mapStr:list){
                    //查询平台退款单
                    if (null == mapStr.get("src_no") || null == mapStr.get("process_status")) {
                        continue;
                    }
                    String refund_no = mapStr.get("src_no").toString();
                    String process_status = mapStr.get("process_status").toString();
                    // process_status is parsed as a number so it can be compared with 30 below.
                    BigDecimal data = new BigDecimal(process_status);
                    mapStr2.put("refundCode", refund_no);
                    mapStr2.put("tenantCode", tenantCode);
                    mapStr1.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr2));
                    // The local refund is fetched by the remote src_no, so src_no must equal the
                    // local refund code pushed earlier as refund_no. A missing local refund is
                    // logged at info and skipped.
                    OcRefundReDomain ocContractReDomain = (OcRefundReDomain) this.getForObject("oc.refund.getRefundByCode",OcRefundReDomain.class,mapStr1);
                    if(ocContractReDomain==null){
                        logger.info(SYS_CODE + ".querySendrefund", JsonUtil.buildNormalBinder().toJson(mapStr1));
                        continue;
                    }
                    //判断退款单是不是还未处理过的
                    if((14 != ocContractReDomain.getDataState()) && (4 != ocContractReDomain.getDataState()) && (8 != ocContractReDomain.getDataState())){
                        logger.error(SYS_CODE + ".saveSendgoods.querySendrefund.refund_no", "refund_no"
                                +JsonUtil.buildNonDefaultBinder().toJson(refund_no)
                        );
                        // 处理状态不小于30时推进退款流程
                        if(data.compareTo(new BigDecimal("30"))==1||data.compareTo(new BigDecimal("30"))==0){
                            parmra.put("refundCode", refund_no);
                            parmra.put("tenantCode", tenantCode);
                            map.put("newDataStatestr", process_status);
                            parmra.put("map", JsonUtil.buildNonNullBinder().toJson(map));
                            this.getInternalRouter().inInvoke(
                                    OC_REFUND_UPDATE_DATE, parmra);
                        }
                        // Skips the "already handled" log for refunds that were still open,
                        // whether or not they were updated.
                        continue;
                    }
                    logger.error(SYS_CODE + ".querySendrefundStr", "已处理"+mapStr1);
                }
            }
        } catch (IOException e) {
            logger.error(SYS_CODE+".querySendrefund.refund_query.php","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
            return "error";
        }

        // Normal completion returns null rather than "success".
        return null;
    }






    /**
     * Pushes one refund as type 3 with status "success" and always includes its logistics data. It
     * makes no contract lookup and no goods check, and sends an empty order_list. The reply maps
     * to "success" or "error" by the same rules as saveSendrefund.
     */
    @Override
    public String returnSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
        this.logger.error(SYS_CODE+".returnSendrefund:ocRefundDomain"+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain) {

            this.logger.error(SYS_CODE + ".returnSendrefund", "is null");
            return "error";
        }
        String url = "";
        url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpUrl", "url");
        String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpSendgoodsShop_no", "shop_no");
        /** api_refund_list（售后单信息，请把此参数值转换成json字符串） */
        List<Map<String, Object>> api_refund_list = new ArrayList<Map<String, Object>>();
        /** order_list（子订单列表，支持多个子订单.多个售后单时参数值转换成json字符串） */
        List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>();


        /** 参数 */
        String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpSid", "app_id");
        String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpAppkey", "appkey");
        String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdpAppsecret", "appsecret");
        WdtClient client = new WdtClient(sid,appkey,appsecret,url);
        Map<String, Object> api_refund_1 = new HashMap<String, Object>();
        api_refund_1.put("tid", ocRefundDomain.getContractBillcode());
        api_refund_1.put("platform_id", "127");
        api_refund_1.put("shop_no", shop_no);
        api_refund_1.put("refund_no", ocRefundDomain.getRefundCode());
        // The value read here is replaced right after by the fixed type 3, so the domain's refund
        // type does not affect what is sent.
        String type = ocRefundDomain.getRefundType();
        String status ="";
        type = "3";//退货退款
        status = "success";


        api_refund_1.put("logistics_no", ocRefundDomain.getPackageBillno());
        api_refund_1.put("logistics_name", ocRefundDomain.getPackageName());
        api_refund_1.put("type", new BigDecimal(type));//售后类型
        api_refund_1.put("status", status);//售后单状态
        api_refund_1.put("buyer_nick", ocRefundDomain.getMemberBname());//买家昵称
        api_refund_1.put("refund_fee", ocRefundDomain.getRefundMoney());//退款金额
        api_refund_1.put("refund_time", DateUtils.getCurrentTime());//退款时间
        api_refund_1.put("reason", ocRefundDomain.getRefundEx());//退款原因
        api_refund_1.put("desc", ocRefundDomain.getRefundMeo());//售后描述
        // order_list is never filled, so no goods lines go with this push.
        api_refund_1.put("order_list", order_list);

        api_refund_list.add(api_refund_1);

        // Serialized with the NonNull binder, as in saveSendrefund's refund branch.
        String api_refund_list_json = JsonUtil.buildNonNullBinder().toJson(api_refund_list);
        Map<String, String> params = new HashMap<String, String>();
        params.put("api_refund_list", api_refund_list_json);
        try {
            String response = client.execute("sales_refund_push.php", params);
            logger.error(SYS_CODE+".returnSendrefund.sales_refund_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));

            // A blank reply, an empty parsed map or any code but "0" returns "error", each logging
            // either the params or the reply. Code "0" returns "success".
            if (StringUtils.isNotBlank(response)) {
                Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
                        String.class);
                if (MapUtil.isEmpty(jsonToMap)) {
                    this.logger.error(SYS_CODE + ".returnSendrefund.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                    return "error";
                }
                if ("0".equals(jsonToMap.get("code"))) {
                    return "success";
                } else {
                    this.logger.error(SYS_CODE + ".returnSendrefund.jsonToMapStr", "jsonToMap"
                            + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                    return "error";
                }
            }else{
                logger.error(SYS_CODE+".returnSendrefund.responseStr","params"+JsonUtil.buildNonDefaultBinder().toJson(params));
                return "error";
            }


        } catch (IOException e) {
            logger.error(SYS_CODE+".returnSendrefund.responseStr1","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
            return "error";
        }
    }


    /**
     * Builds a contract domain in data state 2 and prints which side of the ==2 comparison it
     * takes. It calls no service method.
     */
    public static void main(String[] args) {
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        ocContractReDomain.setDataState(2);

        if (ocContractReDomain.getDataState()==2) {
            System.out.println(1111);
        }else{
            System.out.println(222222);
        }

    }

}
