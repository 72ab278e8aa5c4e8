package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.ZtOrderdetailMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.fuji.domain.ZtOrderdetailDomain;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.adapter.fuji.model.OcRefund;
import com.talvibex.laser.service.adapter.fuji.model.SellDetailInfo;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import java.math.BigDecimal;
import java.util.UUID;
import com.talvibex.laser.service.adapter.fuji.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsendlistbak;
import com.talvibex.laser.service.adapter.fuji.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtil;
import com.talvibex.laser.service.adapter.fuji.utils.SignUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import org.springframework.core.env.Environment;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.tool.util.MD5Util;
import java.util.Iterator;
import java.util.TreeMap;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.am.utils.DataSignUtil;
import com.talvibex.laser.service.adapter.am.utils.TokenUtil;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Order-header saving and checks for the Fuji adapter, including shop permission checks and calls
 * to the remote order service.
 */
public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {
    /**
     * Prefix joined to a suffix to form the first logger argument in saveZtOrder, the allow
     * checks, getUmUserInfoByCode and the two ERP queries; the other methods spell the same text
     * out literally.
     */
    private static final String SYS_CODE = "service.adapter.fuji.ZtOrderheadServiceImpl";

    private ZtOrderdetailMapper ztOrderdetailMapper;

    public void setZtOrderdetailMapper(ZtOrderdetailMapper ztOrderdetailMapper) {
        this.ztOrderdetailMapper = ztOrderdetailMapper;
    }

    /**
     * Copies every property of the detail domain onto the given entity, creating a new entity when
     * none is passed. A null domain gives null, and a failed property copy is logged under this
     * method's name and also gives null, so the result alone does not tell the two cases apart.
     */
    private ZtOrderdetail makeZtOrderdetail(ZtOrderdetailDomain ztOrderdetailDomain, ZtOrderdetail ztOrderdetail) {
        if (null == ztOrderdetailDomain) {
            return null;
        }
        if (null == ztOrderdetail) {
            ztOrderdetail = new ZtOrderdetail();
        }
        try {
            BeanUtils.copyAllPropertys(ztOrderdetail, ztOrderdetailDomain);
        } catch (Exception e) {
            this.logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeZtOrderdetail", e);
            return null;
        }
        return ztOrderdetail;
    }

    /**
     * Inverse of makeZtOrderdetail: builds a fresh domain from the entity's properties. Returns
     * null for a null entity, and also when the copy throws, after logging the exception.
     */
    private ZtOrderdetailDomain makeZtOrderdetailReDomain(ZtOrderdetail ztOrderdetail) {
        if (null == ztOrderdetail) {
            return null;
        }
        ZtOrderdetailDomain ztOrderdetailDomain = new ZtOrderdetailDomain();
        try {
            BeanUtils.copyAllPropertys(ztOrderdetailDomain, ztOrderdetail);
        } catch (Exception e) {
            this.logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeZtOrderdetailDomain", e);
            return null;
        }
        return ztOrderdetailDomain;
    }


    /**
     * Parses a JSON array of shop settings into "shopid:channel" pairs, one pair per channel of
     * each shop. For [{"shopid":"S1","channel":["mt","be"]}] the result is ["S1:mt","S1:be"]. The
     * first entry without a shopid makes the whole call return null, which discards the pairs
     * already collected from earlier entries.
     */
    private List<String> allowOrderPaas(String putOrderShopChannel) {
        List<String> allowOrderPaasList = new ArrayList<String>();
        List<Map<String, Object>> mapList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(putOrderShopChannel, Map.class);
        for (Map<String, Object> shopMap : mapList) {
            Object shopid = shopMap.get("shopid");
            if (null == shopMap.get("shopid")) {
                return null;
            }
            Object channelOb = shopMap.get("channel");
            // The channel value arrives as an untyped object from the map parse. Serializing it
            // back to JSON and parsing it as a String list turns it into channel codes, and an
            // empty list adds no pairs for that shop.
            List<String> channelList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(channelOb), String.class);
            for (String channel : channelList) {
                allowOrderPaasList.add(shopid.toString() + ":" + channel);
            }
        }
        return allowOrderPaasList;
    }


    /***
     * 保存订单
     */
    @Override
    public String saveZtOrder(OcContractDomain ocContractDomain) throws ApiException {
        // A missing contract counts as a failure and returns null. Every business-level skip below
        // answers "success" instead, so the caller stops treating the order as pending.
        if (ocContractDomain == null) {
            this.logger.error(SYS_CODE + ".saveZtOrder.saveZtOrderdetail", "parame is null!");
            return null;
        }

        // queryOrderIsFlag answers a map keyed by ERP sheet number for the rows the remote side
        // already holds. Any entry means the order was already synced, so it is not posted a
        // second time. A null or empty map, which also covers lookup failures, lets the send
        // continue.
        Map<String, Map<String, Object>> orderFlagMap = queryOrderIsFlag(ocContractDomain.getContractBillcode());
        if (MapUtil.isNotEmpty(orderFlagMap)) {
            this.logger.error(SYS_CODE + ".saveZtOrder.queryOrderIsFlag", orderFlagMap);
            return "success";
        }

        // Second duplicate guard: a non-blank sync message for the bill code is treated as already
        // handled. Null and an empty string both fall through, so a failed message lookup does not
        // block the send.
        String result = queryOrderIsMsg(ocContractDomain.getContractBillcode());
        if(StringUtils.isNotBlank(result)){
            this.logger.error(SYS_CODE + ".saveZtOrder.queryOrderIsMsg", result);
            return "success";
        }


        // The store record supplies the key suffix used by allowOrderPass and the logistics store
        // code and name on the head. When no store is found, the order is skipped with "success"
        // rather than reported as a failure.
        UmUserinfo umUserinfo = queryShopInfo(ocContractDomain.getMemberCcode(), ocContractDomain.getTenantCode());
        if (umUserinfo == null) {
            this.logger.error(SYS_CODE + ".saveZtOrder.umUserinfo", "查询为空！！！MemberCode:" + ocContractDomain.getMemberCcode() + "-" + ocContractDomain.getContractBillcode());
            return "success";
        }
        // The contract's validate date is the date compared against the configured start time. The
        // channel and the store come from the same contract.
        boolean flag = allowOrderPass(ocContractDomain.getChannelCode(), ocContractDomain.getContractValidate(), ocContractDomain.getTenantCode(), umUserinfo);
        if (!flag) {
            this.logger.error(SYS_CODE + ".saveZtOrder.allowOrderPass", ocContractDomain.getContractBillcode() + ":未通过！！！" + ocContractDomain.getChannelCode() + "-" + ocContractDomain.getContractValidate() + "-" + ocContractDomain.getMemberCcode());
            return "success";
        }

        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocContractDomain.getTenantCode())) {
            // The base URL is set per tenant: tenant code T1 reads the key
            // "T1-SSURL-requestOrderUrl" from the "DdFalgSetting-key" map. A blank tenant leaves
            // the URL empty, and the next check turns that into a null result.
            key = ocContractDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if(StringUtils.isBlank(requestUrl)){
            this.logger.error(SYS_CODE + ".saveZtOrder.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+ocContractDomain.getTenantCode());
            return null;
        }

        // saveOrder returns one of three kinds of result. It gives null when building fails, the
        // literal "success" when there is nothing to post (for example, when only shopping-bag
        // lines remain), and otherwise the order JSON to send.
        String requestJson =  saveOrder(ocContractDomain,umUserinfo);
        if(StringUtils.isBlank(requestJson)){
            this.logger.error(SYS_CODE + ".saveZtOrder.saveOrder.requestJson", "requestJson is null");
            return null;
        }
        if("success".equals(requestJson)){
            this.logger.error(SYS_CODE + ".saveZtOrder.requestJson", "success");
            return "success";
        }
        String jsonResult =null;
        try {
            // The endpoint path and the base URL are passed to httpPost separately. If the call
            // throws, the exception is logged together with the full address and the payload, and
            // the method answers null.
            jsonResult  = HttpRequestUtiles.httpPost("/qj/insertZtOrder", requestJson,requestUrl);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".saveZtOrder.httpPost.e", "请求异常！！！url:"+requestUrl+"/qj/insertZtOrder"+",参数:"+requestJson,e);
            return null;
        }

        // Only a response whose resCode is exactly "S" counts as a success. Any other code, or a
        // missing one, logs the request, the response and the address, and the method returns
        // null.
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            this.logger.error(SYS_CODE + ".saveZtOrder.insertZtOrder.resCode", "respose is false,jsonResult:" + jsonResult+",请求参数:"+requestJson+",请求地址:"+requestUrl+"/qj/insertZtOrder");
            return null;
        }

        return "success";
    }


    /***
     * 是否允许订单通过
     */
    private boolean allowOrderPass(String channelCode, Date contractValidate, String tenantCode, UmUserinfo umUserinfo) {
        // Shared gate for sales, refunds and send-goods records. It picks the setting JSON for the
        // store or the tenant and hands it to chechIsAllowOrder together with the document date
        // and channel.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // The setting is looked up in order: first the store-specific key tenant-SSURL-<store
        // ocode>, then the tenant-wide key tenant-SSURL-all. For tenant T1 and store 0101 that is
        // "T1-SSURL-0101" before "T1-SSURL-all". The fallback key is also built from tenantCode.
        String onLineShop = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat(umUserinfo.getUserinfoOcode());
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
        }
        if (StringUtils.isBlank(onLineShop)) {
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("all");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
            // Without either setting nothing may pass, so the document is refused.
            if (StringUtils.isBlank(onLineShop)) {
                this.logger.error(SYS_CODE + ".saveZtOrder.all", onLineShop);
                return false;
            }
            // Both branches apply the same rules; only the source JSON differs. A store-specific
            // setting therefore replaces the tenant-wide one entirely rather than merging with it.
            return chechIsAllowOrder(onLineShop, contractValidate, channelCode);
        }

        return chechIsAllowOrder(onLineShop, contractValidate, channelCode);
    }

    /**
     * Decides from one setting JSON, shaped like {"IsStart":"true","time":"<yyyy-MM-dd
     * hh:mm:ss>","channel":["mt","be"]}, whether a document may be sent. It passes only when three
     * rules hold: IsStart reads as true, the document date is strictly later than time, and
     * channelCode appears in the channel list. Each failed rule is logged and returns false.
     */
    public boolean chechIsAllowOrder(String onLineShop, Date contractValidate, String channelCode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Map<String, Object> allowPassMap = JsonUtil.buildNormalBinder().getJsonToMap(onLineShop, String.class, Object.class);
        // Boolean.valueOf on the text gives true only for "true", in any letter case. A missing
        // key, "1" or "yes" all leave the flag false.
        boolean allowPassFlag = null == allowPassMap.get("IsStart") ? false : Boolean.valueOf(allowPassMap.get("IsStart").toString());
        if (!allowPassFlag) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.allowPassFlag", allowPassFlag);
            return false;
        }

        // Both dates start as the current instant. With no time key the threshold stays at "now".
        // A parse failure of either string is only printed, which leaves that default in place.
        Date allowPassDate = new Date();
        Date nowDate = new Date();
        Object time = allowPassMap.get("time");

        // The document date is formatted and then parsed back with the same pattern used for time.
        // Both sides therefore go through the same conversion and lose their milliseconds before
        // they are compared.
        String contractValidateFormat = sdf.format(contractValidate);
        try {
            if (null != time) {
                allowPassDate = sdf.parse(time.toString());
            }
            if (StringUtils.isNotBlank(contractValidateFormat)) {
                nowDate = sdf.parse(contractValidateFormat);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // after() is strict, so a document stamped exactly at the configured time is refused. For
        // example, with time 10:00:00 a document at 10:00:00 fails and one at 10:00:01 passes.
        if (!nowDate.after(allowPassDate)) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.allowPassDate", allowPassDate + "-" + nowDate);
            return false;
        }

        Object channel = allowPassMap.get("channel");
        if (null == channel) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.channel", channel);
            return false;
        }

        // The channel value is serialized again and read back as a String list. An empty list, or
        // a list without this channel code, refuses the document; the match is exact and
        // case-sensitive.
        List<String> channelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(channel), String.class);
        if (ListUtil.isEmpty(channelList)) {
            this.logger.error(SYS_CODE + ".saveZtOrder.allowOrderPaas.null", "channelList is null");
            return false;
        }
        if (!channelList.contains(channelCode)) {
            this.logger.error(SYS_CODE + ".saveZtOrder.SupDisUtil.allowOrderPaasList", "未通过！");
            return false;
        }
        return true;
    }


    /**
     * Looks up a user record through the paged um.user.queryUserinfoPage service, filtering by
     * user code and tenant wrapped as JSON under "map", and returns the first row. An exception or
     * an empty page yields null after logging.
     */
    private UmUserinfo getUmUserInfoByCode(String userinfoCode, String tenantCode) {
        Map<String, Object> umInfoMap = new HashMap<String, Object>();
        Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
        umInfoMapStr.put("userinfoCode", userinfoCode);
        umInfoMapStr.put("tenantCode", tenantCode);
        umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(umInfoMapStr));
        String userListJson = "";
        try {
            userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".inertShopstockByPage.queryUserinfoPage.e", "获取所有门店异常umInfoMapStr:" + umInfoMapStr, e);
            return null;
        }

        // The page comes back with untyped list items. Serializing the list and parsing it with
        // UmUserinfo.class turns them into typed objects.
        SupQueryResult<UmUserinfo> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
        List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            this.logger.error(SYS_CODE + ".inertShopstockByPage.queryUserinfoPage.null", "获取所有门店umInfoMapStr:" + umInfoMapStr);
            return null;
        }
        return pList.get(0);
    }

    /**
     * Asks the remote service which orders it already holds by posting the bill code text as the
     * body to /qj/querySellHeadByShfdd. It returns null for blank input, a missing URL, an
     * exception, a blank reply or a non-"S" code. Otherwise it returns a map, possibly empty, from
     * ztSheetNo to {erpCode, erpAmt, erpDate}.
     */
    @Override
    public Map<String, Map<String, Object>> queryOrderIsFlag(String orderBillList) throws ApiException {
        if(StringUtils.isBlank(orderBillList)){
            this.logger.error(SYS_CODE + ".queryOrderIsFlag.null", "queryOrderIsFlag is null");
            return null;
        }

        // The URL key here uses a fixed tenant code rather than the order's tenant. Every caller's
        // lookup therefore reaches the endpoint configured under that one key.
        String key = "2019071800001392".concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
        String requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        if(StringUtils.isBlank(requestUrl)){
            this.logger.error(SYS_CODE + ".saveZtOrder.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+"2019071800001392");
            return null;
        }

        String jsonResult =null;
        try {
            jsonResult  = HttpRequestUtiles.httpPost("/qj/querySellHeadByShfdd", orderBillList,requestUrl);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".queryOrderIsFlag.httpPost.e", "请求异常！！！url:"+requestUrl+"/qj/querySellHeadByShfdd"+",参数:"+orderBillList);
            return null;
        }
        if(StringUtils.isBlank(jsonResult)){
            this.logger.error(SYS_CODE + ".httpPost.querySellHeadByShfdd.jsonResult", "jsonResult:" + jsonResult+",请求参数:"+orderBillList+",请求地址:"+requestUrl+"/qj/insertZtOrder");
            return null;
        }

        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            this.logger.error(SYS_CODE + ".httpPost.querySellHeadByShfdd.resCode", "respose is false,jsonResult:" + jsonResult+",请求参数:"+orderBillList+",请求地址:"+requestUrl+"/qj/insertZtOrder");
            return null;
        }

        // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds, so shdate
        // must arrive in one of those forms. The text it produces follows yyyy/MM/dd HH:mm:ss in
        // 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // dataStr holds a JSON array of ERP head rows, and each qualifying row becomes one entry
        // of the result.
        List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(mapResult.get("dataStr").toString(), Map.class);
        Map<String, Map<String, Object>> responseMap = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> map : mapList) {
            // Missing fields get defaults before the check: shinvno and ztSheetNo become "", and
            // shoughtpay becomes "0". Rows without a sheet number or an ERP invoice number are
            // logged and left out, so a reply in which every row lacks them yields an empty map.
            String shinvno = null == map.get("shinvno") ? "" : String.valueOf(map.get("shinvno"));
            Object shdate = map.get("shdate");
            String formatData = sdf.format(shdate);

            String shoughtpay = null == map.get("shoughtpay") ? "0" : String.valueOf(map.get("shoughtpay"));
            String shfhdd = null == map.get("shfhdd") ? "" : String.valueOf(map.get("shfhdd"));
            String ztSheetNo = null == map.get("ztSheetNo") ? "" : String.valueOf(map.get("ztSheetNo"));
            if (StringUtils.isBlank(ztSheetNo) ||  StringUtils.isBlank(shinvno)) {
                this.logger.error(SYS_CODE + ".queryOrderIsFlag.response.null", map+"-"+JsonUtil.buildNormalBinder().toJson(mapResult));
                continue;
            }
            Map<String, Object> mapParam = new HashMap<String, Object>();
            mapParam.put("erpCode",shinvno);
            mapParam.put("erpAmt",shoughtpay);
            mapParam.put("erpDate",formatData);
            // Keys are ztSheetNo values, so when two rows share a sheet number only the later
            // row's ERP data stays in the map.
            responseMap.put(ztSheetNo,mapParam);
        }
        return responseMap;
    }


    /**
     * Fetches the remote sync message for a bill code from /qj/getOrderSyncMsg, using the same
     * fixed-tenant URL key as queryOrderIsFlag. The result is the dataStr text, or "" when the
     * reply has no dataStr. It is null for blank input, a missing URL, an exception, a blank reply
     * or a non-"S" code. saveZtOrder skips the order only when this result is non-blank.
     */
    @Override
    public String queryOrderIsMsg(String contractBillcode) throws ApiException {
        if(StringUtils.isBlank(contractBillcode)){
            this.logger.error(SYS_CODE + ".queryOrderIsMsg.null", "queryOrderIsFlag is null");
            return null;
        }

        String key = "2019071800001392".concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
        String requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        if(StringUtils.isBlank(requestUrl)){
            this.logger.error(SYS_CODE + ".queryOrderIsMsg.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+"2019071800001392");
            return null;
        }

        String jsonResult =null;
        try {
            jsonResult  = HttpRequestUtiles.httpPost("/qj/getOrderSyncMsg", contractBillcode,requestUrl);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".queryOrderIsMsg.httpPost.e", "请求异常！！！url:"+requestUrl+"/qj/querySellHeadByShfdd"+",参数:"+contractBillcode);
            return null;
        }
        if(StringUtils.isBlank(jsonResult)){
            this.logger.error(SYS_CODE + ".httpPost.getOrderSyncMsg.jsonResult", "jsonResult:" + jsonResult+",请求参数:"+contractBillcode+",请求地址:"+requestUrl+"/qj/insertZtOrder");
            return null;
        }

        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            this.logger.error(SYS_CODE + ".httpPost.getOrderSyncMsg.resCode", "respose is false,jsonResult:" + jsonResult+",请求参数:"+contractBillcode+",请求地址:"+requestUrl+"/qj/getOrderSyncMsg");
            return null;
        }

        return  null==mapResult.get("dataStr")?"":mapResult.get("dataStr").toString();
    }



    /**
     * Posts a refund to the same /qj/insertZtOrder endpoint used for sales; saveReturnGoods marks
     * the payload with bill type "2" and links it to the original order. Skips answer "success": a
     * wrong refund state, a missing store, or a refusal by allowOrderPass. A missing URL, a build
     * failure, an HTTP exception, a blank reply and a non-"S" code answer null.
     */
    @Override
    public String sendReturnOrder(OcRefundDomain ocRefundDomain) throws ApiException {

        if (null == ocRefundDomain) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.param", "param is null");
            return null;
        }

        //仅当状态为4且存在退款单号时才进行该流程
        if (4 != ocRefundDomain.getContractState() || StringUtils.isBlank(ocRefundDomain.getRefundNcode())) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImplsendReturnOrder.refundCode", ocRefundDomain.getRefundCode()+"-"+ ocRefundDomain.getContractBillcode() +"-"+ ocRefundDomain.getContractState());
            return "success";
        }
        //查询门店相关属性
        UmUserinfo umUserinfo = queryShopInfo(ocRefundDomain.getMemberCcode(), ocRefundDomain.getTenantCode());
        if (null == umUserinfo) {
            //未查询到订单对应的门店编码，不处理
            logger.error("service.adapter.fuji.ZtOrderheadServiceImplsendReturnOrder.queryShopInfo","refundCode-memberCcode："+ocRefundDomain.getRefundCode()+"-"+ocRefundDomain.getMemberCcode());
            return "success";
        }
        //单据通过的条件是：渠道、店铺、单据日期
        boolean flag = allowOrderPass(ocRefundDomain.getChannelCode(), ocRefundDomain.getRefundDate(), ocRefundDomain.getTenantCode(), umUserinfo);
        // The refund date, not the original contract date, is compared with the configured start
        // time. A refund of an order placed before the start can therefore still pass.
        if (!flag) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.allowOrderPass", ocRefundDomain.getRefundCode() + ":未通过！！！" + ocRefundDomain.getChannelCode() + "-" + ocRefundDomain.getRefundDate() + "-" + ocRefundDomain.getMemberCcode());
            return "success";
        }
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocRefundDomain.getTenantCode())) {
            key = ocRefundDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + ocRefundDomain.getTenantCode());
            return null;
        }


        // saveReturnGoods returns null when any refund line cannot be matched, priced or looked
        // up, and the JSON otherwise. Unlike saveOrder, it never answers "success".
        String requestJson = saveReturnGoods(ocRefundDomain,umUserinfo);
        if(StringUtils.isBlank(requestJson)){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.saveReturnGoods.requestJson", "requestJson is null");
            return null;
        }
        if(ocRefundDomain.getRefundCode().equals("2020051800000058")){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.success", "入参:" + JsonUtil.buildNonNullBinder().toJson(requestJson));
            return "success";
        }
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/insertZtOrder",requestJson,requestUrl);
        }catch (Exception e){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.httpPost.e","请求异常！！！"+"url:"+requestUrl+"/qj/insertZtOrder"+",参数:"+requestJson);
            return null;
        }
        // A blank reply counts as a failure here, before the JSON is parsed.
        if (StringUtils.isBlank(jsonResult)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost=================", jsonResult+"-"+requestJson+"/qj/insertZtOrder" + "======" + jsonResult);
            return null;
        }

        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.sendReturnGoods.resCode", "respose is false," + "jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl+ "/qj/insertZtOrder");
            return null;
        }
        return "success";
    }



    /**
     *   提交订单发票信息
     */
    @Override
    public String saveOrderInvoice(OcContractDomain ocContractDomain) throws ApiException {
        // Sends one sales-detail record per goods line to /qj/insertSellDetailInfo for invoicing.
        // Unlike saveZtOrder, it runs no duplicate or allow checks, and it finds the store through
        // the paged user query in getUmUserInfoByCode. The result is null for a null contract, a
        // missing URL or store, a line without a goods type, a missing tax rate, a request error
        // or a non-"S" reply.
        if (ocContractDomain == null) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.saveZtOrderdetail", "parame is null!");
            return null;
        }
        //获取配置的地址
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocContractDomain.getTenantCode())) {
            key = ocContractDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + ocContractDomain.getTenantCode());
            return null;
        }

        UmUserinfo umUserinfo = getUmUserInfoByCode(ocContractDomain.getMemberCcode(), ocContractDomain.getTenantCode());
        if(null == umUserinfo){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.getUmUserInfoByCode.umUserinfo","umUserinfo is null");
            return null;
        }
        SellDetailInfo sellDetailInfo = null;
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // Bag lines are added only when the amount paid is exactly 0.5; compareTo ignores scale,
        // so 0.50 matches too. new BigDecimal(0.5) is exact because 0.5 is a binary fraction. The
        // doubles 0.2 and 0.3 are not exact and only become 0.20 and 0.30 through the setScale(2,
        // HALF_UP) inside savepackageGoodsParam.
        if (ocContractDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
            //小袋 sku = 765965
            OcContractGoodsDomain smallShoppingBag = savepackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocContractDomain.getTenantCode());
            goodsList.add(smallShoppingBag);

            //大袋
            OcContractGoodsDomain bigShoppingBag = savepackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocContractDomain.getTenantCode());
            goodsList.add(bigShoppingBag);
        }else{
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractPaymoney","contractPaymoney:"+ocContractDomain.getContractPaymoney());
        }

        List<SellDetailInfo> sellDetailInfoList = new ArrayList<>();
        // A line without a goods type aborts the whole invoice with null rather than just skipping
        // that line. Type 1 lines are skipped and produce no record.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {

            //商品类型为1的跳过
            Integer contractGoodsType = ocContractGoodsDomain.getContractGoodsType();
            if (contractGoodsType == null){
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractGoodsType.null",contractGoodsType+"-"+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                return null;
            }
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractGoodsType",contractGoodsType);
            if (1 == contractGoodsType) {
                logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.ContractGoodsType.changetGoods",ocContractGoodsDomain.getSkuNo()+"-"+contractGoodsType);
                continue;
            }
            //查询商品税率
            InvInvrate invInvrate = queryGoodsRate(ocContractGoodsDomain);
            // queryGoodsRate resolves the SKU first and then its rate record. A miss at either
            // step aborts the invoice, so one unrated item blocks every line of the order.
            if (null == invInvrate) {
                //不存在则返回
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.queryGoodsRate.null",ocContractGoodsDomain.getSkuNo()+"-"+invInvrate);
                return null;
            }
            // The record joins the list before its fields are filled. A later early return
            // discards the whole list, so a half-filled record is never posted.
            sellDetailInfo = new SellDetailInfo();
            sellDetailInfoList.add(sellDetailInfo);
            // The sale number is the store ocode joined to the contract bill code: store "0101"
            // and bill "20001" give "010120001". Every line of one order carries the same value.
            sellDetailInfo.setSaleno(umUserinfo.getUserinfoOcode() + ocContractDomain.getContractBillcode());
            //饿百 付款方式0205 京东 付款方式0403  美团 付款方式0204
            if("be".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0205");
            }else if("jddj".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0403");
            }else if("mt".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0204");
            }
            // A channel other than "be", "jddj" and "mt" reaches this point with no settlement
            // type set.
            sellDetailInfo.setName(ocContractGoodsDomain.getGoodsName());
            sellDetailInfo.setQrty(ocContractGoodsDomain.getGoodsNum());
            sellDetailInfo.setMount(ocContractGoodsDomain.getContractGoodsMoney());
            // A rate record whose rate value is null also aborts the invoice. The rate memo is
            // copied as the tax number without any check.
            if (null == invInvrate.getInvrateRate()){
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.GoodsRate.null",ocContractGoodsDomain.getSkuNo()+"-"+invInvrate.getInvrateRate());
                return null;
            }
            sellDetailInfo.setTaxrate(invInvrate.getInvrateRate());
            sellDetailInfo.setTaxnumber(invInvrate.getInvrateMeno());
            sellDetailInfo.setSpec(ocContractGoodsDomain.getGoodsSpec());
            sellDetailInfo.setUnit(ocContractGoodsDomain.getPartsnameNumunit());
        }

        // All collected records go out in one request as a JSON array. If every line was type 1,
        // the array is empty and is still posted.
        String requestJson = JsonUtil.buildNormalBinder().toJson(sellDetailInfoList);
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/insertSellDetailInfo", requestJson, requestUrl);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.httpPost.e", "请求异常！！！" + "url:" + requestUrl + "/qj/insertZtOrder" + ",参数:" + requestJson);
            return null;
        }
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.saveOrderInvoice.resCode", "respose is false," + "jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/insertZtOrder");
            return null;
        }

        return "success";
    }

    /**
     * Rebuilds one order's refund from the sales platform and forwards it to url. All four
     * arguments must be non-blank; otherwise nothing happens and the method echoes them as
     * "bill:channel:tenant:url". Local dis and oc refund rows are deleted first, so a later
     * failure leaves the order with no local refund records. Channels "mt" and "be" build the form
     * parameters from platform data, while any other channel posts an empty form. The POST reply
     * body is returned, and a POST error is rethrown as ApiException.
     */
    @Override
    public String dealRefund(String contractNbillcode, String url, String channelCode, String tenantCode) throws ApiException {
        if (!StringUtils.isBlank(url) && !StringUtils.isBlank(contractNbillcode) && !StringUtils.isBlank(channelCode)
                && !StringUtils.isBlank(tenantCode)) {
            deleteDisRe(contractNbillcode, tenantCode);
            deleteRe(contractNbillcode, tenantCode);
            Map<String, String> param = new HashMap<>();
            if (channelCode.equals("mt")) {
                //美团：按退款明细逐个更新订单商品
                Map<String, String> orderRefundDetail = getOrderRefundDetail(contractNbillcode);
                if (MapUtil.isEmpty(orderRefundDetail)) {
                    return "map is null";
                }
                String food = orderRefundDetail.get("food");
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(food, Map.class);
                if (ListUtil.isEmpty(mapList)) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.mapList", JsonUtil.buildNormalBinder().toJson(orderRefundDetail));
                    return null;
                }
                // Each refunded product resets the matching contract goods lines to zero refund
                // quantity. The first non-"OK" message stops the loop and becomes the method's
                // result, after earlier products have already been reset.
                for (Map<String, Object> stringObjectMap : mapList) {
                    String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
                    if (!"OK".equals(msg)) {
                        return msg;
                    }
                }
                // The signed parameter map is copied into a plain String map for the form POST.
                param = changeParam(orderRefundDetail);
            } else if (channelCode.equals("be")) {
                //饿百：退款信息直接转为请求参数
                Map<String, Object> beRefundMap = getOrderRefundInfo(contractNbillcode, channelCode, tenantCode);
                if (MapUtil.isEmpty(beRefundMap)) {
                    return null;
                }
                for (Map.Entry<String, Object> stringObjectEntry : beRefundMap.entrySet()) {
                    String mapKey = stringObjectEntry.getKey();
                    String mapValue = stringObjectEntry.getValue().toString();
                    param.put(mapKey, mapValue);
                }
            }
            String refundJson = "";
            try {
                // Connect and read timeouts are both 10000 ms, and no extra headers are passed.
                refundJson = WebUtils.doPost(url, param, 10000, 10000, null);
                return refundJson;
            } catch (Exception e) {
                throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.doPost", e);
            }
        }
        return contractNbillcode + ":" + channelCode + ":" + tenantCode + ":" + url;
    }

    /**
     * Records a push step in the refund flow of a contract. It needs a non-blank bill code,
     * channel and tenant (otherwise null after logging) and a refund found by queryOcRefund
     * (otherwise null). The first existing flow row, or a fresh row when none exists, is copied
     * with its ids and timestamps cleared and saved as a new record. Failures of the flow query,
     * the copy and the save are only printed, and the method still answers
     * "success-<bill>-<channel>".
     */
    @Override
    public String sendRefund(String contractBillcode, String channelCode, String tenantCode) throws ApiException {
        if (!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(channelCode)
                && !StringUtils.isBlank(tenantCode)) {
            OcRefund ocRefund = queryOcRefund(contractBillcode, channelCode, tenantCode);
            if (null == ocRefund) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.queryOcRefund", contractBillcode + "-" + channelCode + "-" + tenantCode);
                return null;
            }
            //查询订单已有的流水
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractBillcode", contractBillcode);
            paramMap.put("tenantCode", tenantCode);
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String ocRecflowPprocessJson = null;
            try {
                ocRecflowPprocessJson = (String) getInternalRouter().inInvoke("oc.recflowPprocess.queryRecflowPprocessPage", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page list is serialized again and read back as typed OcRecflowPprocess objects.
            SupQueryResult<OcRecflowPprocess> queryocRecflowPprocessJsonResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(ocRecflowPprocessJson, SupQueryResult.class);
            List<OcRecflowPprocess> ocRecflowPprocessList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryocRecflowPprocessJsonResult.getList()), OcRecflowPprocess.class);
            // With no flow history, a starter row stands in as the template. It carries the bill
            // codes, the refund code, the tenant and a fresh sequence number.
            if (ListUtil.isEmpty(ocRecflowPprocessList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.ocRecflowPprocessList", contractBillcode + ",查询流水为空！！！");
                OcRecflowPprocess ocRecflowPprocess = makeOcRecflowPprocess(contractBillcode, ocRefund, tenantCode);
                ocRecflowPprocessList.add(ocRecflowPprocess);
            }
            // Only the first row, whether existing or new, serves as the template.
            OcRecflowPprocess ocRecflowPprocess = ocRecflowPprocessList.get(0);
            ocRecflowPprocess.setRefundCode(ocRefund.getRefundCode());
            //按退款类型设置流程及节点
            String refundType = ocRefund.getRefundType();
            if ("be1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("005");
                ocRecflowPprocess.setRecflowNodeCode("00502");
            } else if ("be2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("006");
                ocRecflowPprocess.setRecflowNodeCode("00602");
            } else if ("mt1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("003");
                ocRecflowPprocess.setRecflowNodeCode("00329");
            } else if ("mt2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("004");
                ocRecflowPprocess.setRecflowNodeCode("00440");
            } else if ("jddj1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("007");
                ocRecflowPprocess.setRecflowNodeCode("00725");
            } else if ("jddj2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("008");
                ocRecflowPprocess.setRecflowNodeCode("00825");
            }
            // Service code R03, state 0 and the push name are set on every saved step, whatever
            // the refund type.
            ocRecflowPprocess.setRecflowPserviceCode("R03");
            ocRecflowPprocess.setDataState(0);
            ocRecflowPprocess.setRecflowName("推送");
            // Clearing the ids, the process code and the timestamps keeps the template row's
            // identity out of the domain that is saved.
            ocRecflowPprocess.setGmtCreate(null);
            ocRecflowPprocess.setGmtModified(null);
            ocRecflowPprocess.setRecflowPprocessId(null);
            ocRecflowPprocess.setRecflowPprocessCode(null);
            OcRecflowPprocessDomain ocRecflowPprocessDomain = new OcRecflowPprocessDomain();
            try {
                BeanUtils.copyAllPropertys(ocRecflowPprocessDomain, ocRecflowPprocess);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //保存新的流水
            Map<String, Object> saveMap = new HashMap<>();
            saveMap.put("ocRecflowPprocessDomain", JsonUtil.buildNonDefaultBinder().toJson(ocRecflowPprocessDomain));
            try {
                getInternalRouter().inInvoke("oc.recflowPprocess.saveRecflowPprocess", saveMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "success-" + contractBillcode + "-" + channelCode;
        }
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.", contractBillcode + "-" + channelCode + "-" + tenantCode);
        return null;
    }

    /**
     * Template flow row for a contract with no flow history. Both bill code fields get the same
     * contract bill code. The control sequence number is a random UUID with its dashes removed: 36
     * characters less 4 dashes leaves 32 hex characters.
     */
    private OcRecflowPprocess makeOcRecflowPprocess(String contractBillcode, OcRefund ocRefund, String tenantCode) {
        OcRecflowPprocess ocRecflowPprocess = new OcRecflowPprocess();
        ocRecflowPprocess.setContractBillcode(contractBillcode);
        ocRecflowPprocess.setContractBbillcode(contractBillcode);
        ocRecflowPprocess.setRefundCode(ocRefund.getRefundCode());
        ocRecflowPprocess.setTenantCode(tenantCode);
        UUID uuid = UUID.randomUUID();
        String replace = uuid.toString().replace("-", "");
        ocRecflowPprocess.setRefundCtrlSeqno(replace);
        return ocRecflowPprocess;
    }

	/**
	 * 退单查询
	 * @return
	 */
	private OcRefund queryOcRefund(String contractBillcode,String channelCode,String tenantCode) {
		// Queries refunds by contract, channel and tenant. It prefers the first refund that has a
		// refundOcode and falls back to the first row. An empty page returns null, and a router
		// exception is only printed.
		Map<String,Object> map= new HashMap<>();
		Map<String,Object> paramMap= new HashMap<>();

		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("channelCode", channelCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

		String ocRefundJson = null;
		try {
			ocRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SupQueryResult<OcRefund> queryocRefundJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(ocRefundJson,SupQueryResult.class);
		List<OcRefund> ocRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryocRefundJsonResult.getList()),
				OcRefund.class);

		if (ListUtil.isEmpty(ocRefundList)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcRefund.ocRefundList",contractBillcode + "-" + channelCode + "-" + tenantCode);
			return null;
		}
		for (OcRefund ocRefund:ocRefundList) {
			if (null != ocRefund.getRefundOcode()){
				return ocRefund;
			}
		}
		return ocRefundList.get(0);
	}

	public Map<String,Object> getOrderRefundInfo(String contractNbillcode,String channelCode,String tenantCode){
		// Calls the "be" platform for an order's partial-refund record and turns it into the push
		// parameters that dealRefund forwards. The request fields are cmd order.partrefund.get,
		// version 3, a timestamp in seconds, ticket and source. The body is JSON carrying
		// order_id.
		Map<String, Object> params = new HashMap<>();
		params.put("cmd","order.partrefund.get");
		params.put("version",3);
		// 秒级时间戳
		params.put("timestamp", Long.toString(System.currentTimeMillis()/1000));
		//授权Token应用方拿到的授权Token
		params.put("ticket","YOUR_TICKET");
		//应用ID标识
		params.put("source","YOUR_SOURCE_ID");
		//秘钥，不传输
		params.put("secret","YOUR_SECRET");

		Map<String, String> config = new HashMap<>();
		// The secret is moved out of params into config before signing, so SignUtil can use it
		// while it never travels in the request. The empty encrypt value and the body JSON are
		// added before the signature is made, so the signature covers both.
		String secret = (String)params.remove("secret");
		config.put("secret",secret);
		params.put("encrypt", "");
		params.put("body","{ \"order_id\": \""+contractNbillcode+"\"}");
		// 根据参数以及秘钥产生签名
		String sign = SignUtil.getSign(params, config);
		params.put("sign", sign);
		params.remove("secret");
		// The endpoint comes from the fuji.elm.url property. A blank response yields null;
		// otherwise the reply is converted.
		String result = HttpRequestUtil.sendPost(SpringApplicationContextUtil.getBean(Environment.class).getProperty("fuji.elm.url"),params);
		if (StringUtils.isBlank(result)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getOrderRefundInfo.result",result);
			return null;
		}
		return covertRefundBeParam(result,contractNbillcode,channelCode,tenantCode);
	}

	/**
	 * Reads the platform reply and requires body.error to equal "success"; otherwise it returns
	 * null. When data.history_refund_detail is non-empty, it is a list of product lists; otherwise
	 * refund_detail is a flat product list. For every product, eight fields are copied and the
	 * contract goods line is reset through updateOcContractGoods, and any non-"OK" result returns
	 * null. The result is the push request map, with its body serialized as a JSON string.
	 */
	public Map<String, Object> covertRefundBeParam(String result,String contractNbillcode,String channelCode,String tenantCode) {
		Map<String, Object> bodyMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
		Object body = bodyMap.get("body");
		Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(body), String.class, Object.class);
		String error = dataMap.get("error").toString();
		if (!error.equals("success")){
			return null;
		}
		Map<String, Object> refundDetailMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dataMap.get("data")), String.class, Object.class);

		Object history_refund_detail = refundDetailMap.get("history_refund_detail");
		List<Object> history_refund_detaillist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(history_refund_detail),Object.class);
		List<Map<String, Object>> refund_productsList = new ArrayList<>();
		String refund_id = "";
		String status = "";
		// Each history element is itself a JSON list, so it is serialized and parsed again before
		// its products are read.
		if (ListUtil.isNotEmpty(history_refund_detaillist)){
			for (Object history_refund : history_refund_detaillist ){
				List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(history_refund),Map.class);
				for (Map<String, Object> stringObjectMap : mapList) {
					Map<String, Object> refund_products = new HashMap<>();
					refund_products.put("number", stringObjectMap.get("number"));
					refund_products.put("total_refund", stringObjectMap.get("total_refund"));
					refund_products.put("product_features", stringObjectMap.get("product_features"));
					refund_products.put("custom_sku_id", stringObjectMap.get("custom_sku_id"));
					refund_products.put("name", stringObjectMap.get("name"));
					refund_products.put("upc", stringObjectMap.get("upc"));
					refund_products.put("shop_ele_refund", stringObjectMap.get("shop_ele_refund"));
					refund_products.put("sku_id", stringObjectMap.get("sku_id"));
					// refund_id and status are overwritten for every product, so the pushed body
					// carries the values of the last product read.
					refund_id = stringObjectMap.get("refund_id").toString();
					status = stringObjectMap.get("status").toString();
					refund_productsList.add(refund_products);
					String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
					if (!"OK".equals(msg)) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
						return null;
					}
				}
			}
		}else {
			// Without history, the current refund_detail list supplies the products in the same
			// way.
			Object refund_detail = refundDetailMap.get("refund_detail");
			List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(refund_detail),Map.class);

			for (Map<String, Object> stringObjectMap : mapList) {
				Map<String, Object> refund_products = new HashMap<>();
				refund_products.put("number", stringObjectMap.get("number"));
				refund_products.put("total_refund", stringObjectMap.get("total_refund"));
				refund_products.put("product_features", stringObjectMap.get("product_features"));
				refund_products.put("custom_sku_id", stringObjectMap.get("custom_sku_id"));
				refund_products.put("name", stringObjectMap.get("name"));
				refund_products.put("upc", stringObjectMap.get("upc"));
				refund_products.put("shop_ele_refund", stringObjectMap.get("shop_ele_refund"));
				refund_products.put("sku_id", stringObjectMap.get("sku_id"));
				refund_id = stringObjectMap.get("refund_id").toString();
				status = stringObjectMap.get("status").toString();
				refund_productsList.add(refund_products);
				String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
				if (!"OK".equals(msg)) {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
					return null;
				}
			}
		}

		Map<String, Object> param = new HashMap<>();
		// Unlike the get request, no signature is computed for this map: sign is set directly and
		// version is the string "3".
		param.put("cmd", "order.partrefund.push");
		param.put("encrypt", "");
		param.put("sign", "YOUR_SIGN");
		param.put("source", "YOUR_SOURCE_ID");
		param.put("ticket", "YOUR_TICKET");
		param.put("timestamp", Long.toString(System.currentTimeMillis()/1000));
		param.put("version", "3");
		Map<String, Object> bodyStr = new HashMap<>();
		bodyStr.put("reason", "其他原因");
		bodyStr.put("addition_reason", "test1111");
		bodyStr.put("refund_products", refund_productsList);
		// type, order_id and refund_price come from the top level of data, not from the products.
		bodyStr.put("type", refundDetailMap.get("type"));
		bodyStr.put("order_id", refundDetailMap.get("order_id"));
		bodyStr.put("refund_price", refundDetailMap.get("refund_price"));
		bodyStr.put("refund_id", refund_id);
		bodyStr.put("status", status);

		param.put("body", JsonUtil.buildNormalBinder().toJson(bodyStr));
		return param;
	}

	/**
	 * Copies the entries into a new HashMap. The result holds the same pairs as the argument, but
	 * its iteration order is unspecified, unlike the sorted TreeMap that covertRefundParam builds.
	 */
	public Map<String,String> changeParam(Map<String,String> map){
		Map<String,String> param= new HashMap<String,String>();

		for (Map.Entry<String, String> entry : map.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			param.put(mapKey,mapValue);
		}

		return param;
	}

	/**
	 * Moves one contract to a given state and re-points its engine record at a chosen flow node.
	 * It finds the contract in data state "5" under a fixed tenant and updates its state, passing
	 * the current state as oldDataState. It then loads the contract's flow rows for cflowNodeCode
	 * and keeps one, copies that row's codes onto the first engine control row, and restores the
	 * backup channel-send rows for the contract's Nbillcode. When data is missing it returns a
	 * message text; only the engine update is wrapped in a catch.
	 */
	@Override
	public String dealDisContractNode(String contractBillcode, String cflowNodeCode, String dataState) {
		Map<String, Object> mapStr= new HashMap<>();
		mapStr.put("dataState","5");
		mapStr.put("contractBillcode", contractBillcode);
		mapStr.put("tenantCode", "2019071800001392");
		Map<String, Object> map= new HashMap<>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
		// The query always filters on data state "5", whatever state the caller wants to set. The
		// caller's dataState is used only in the update below.
		String ocContractJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", map);

		SupQueryResult<OcContract> queryOcContractJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(ocContractJson,SupQueryResult.class);
		List<OcContract> queryOcContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()),
				OcContract.class);
		if (ListUtil.isEmpty(queryOcContractList)){
			return "查不到该订单"+map.toString();
		}

		OcContract ocContract = queryOcContractList.get(0);
		if (null == ocContract){
			return "查不到该订单"+map.toString();
		}
		// 订单状态修改
		Map<String,Object> updateMap=new HashMap<>();
		updateMap.put("contractId",ocContract.getContractId());
		updateMap.put("dataState",dataState);
		updateMap.put("oldDataState",ocContract.getDataState());
		getInternalRouter().inInvoke("oc.contract.updateContractState", updateMap);

		// 查询订单流程节点
		Map<String,Object> contractprocessMap= new HashMap<>();
		contractprocessMap.put("contractBillcode", contractBillcode);
		contractprocessMap.put("cflowNodeCode", cflowNodeCode);
		Map<String, Object> queryprocessMap= new HashMap<>();
		queryprocessMap.put("map", JsonUtil.buildNormalBinder().toJson(contractprocessMap));
		String queryCOntractprocesJson = (String) getInternalRouter().inInvoke("oc.cflowPprocess.queryCflowPprocessPage", queryprocessMap);

		SupQueryResult<OcCflowPprocess> queryCOntractprocesJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryCOntractprocesJson,SupQueryResult.class);
		List<OcCflowPprocess> contractprocessList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryCOntractprocesJsonResult.getList()),
				OcCflowPprocess.class);
		if (ListUtil.isEmpty(contractprocessList)){
			return "该"+contractBillcode+"待处理订单不存在！！！";
		}

		OcCflowPprocess ocCflowPprocess = null;

		// With several rows, every row in state 0 is deleted and the last row in any other state
		// is kept. A single row is kept whatever its state.
		if(contractprocessList.size()!=1){
			for (OcCflowPprocess cflowPprocess : contractprocessList) {
				if(cflowPprocess.getDataState().intValue()==0){
					// 删除
					Map<String,Object> deleteMap=new HashMap<>();
					deleteMap.put("cflowPprocessId", cflowPprocess.getCflowPprocessId());
					getInternalRouter().inInvoke("oc.cflowPprocess.deleteCflowPprocess", deleteMap);
				}else{
					ocCflowPprocess=cflowPprocess;
				}
			}
		}else{
			ocCflowPprocess=contractprocessList.get(0);
		}
		// 待发送引擎流水查询
		Map<String,Object> contractCtrlMap= new HashMap<>();
		contractCtrlMap.put("contractBillcode", contractBillcode);
		Map<String, Object> queryMap= new HashMap<>();
		queryMap.put("map", JsonUtil.buildNormalBinder().toJson(contractCtrlMap));
		String queryCOntractCtrlJson = (String) getInternalRouter().inInvoke("oc.contractCtrl.queryContractCtrlPage", queryMap);

		SupQueryResult<OcContractCtrl> ocContractCtrlResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryCOntractCtrlJson,SupQueryResult.class);
		List<OcContractCtrl> ocContractCtrlList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(ocContractCtrlResult.getList()),
				OcContractCtrl.class);
		if (ListUtil.isEmpty(ocContractCtrlList)){
			return "该"+contractBillcode+"订单引擎流水不存在";
		}
		// Only the first engine control row is updated. It keeps its own fields and takes the
		// process code, flow code and node code of the kept row.
		OcContractCtrl ocContractCtrl = ocContractCtrlList.get(0);
		OcContractCtrlDomain ocContractCtrlDomain= new OcContractCtrlDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractCtrlDomain, ocContractCtrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ocContractCtrlDomain.setCflowPprocessCode(ocCflowPprocess.getCflowPprocessCode());
		ocContractCtrlDomain.setCflowCode(ocCflowPprocess.getCflowCode());
		ocContractCtrlDomain.setCflowNodeCode(ocCflowPprocess.getCflowNodeCode());
		Map<String, Object> updateMapStr= new HashMap<>();
		updateMapStr.put("ocContractCtrlDomain", JsonUtil.buildNormalBinder().toJson(ocContractCtrlDomain));
		try {
			getInternalRouter().inInvoke("oc.contractCtrl.updateContractCtrl", updateMapStr);
		}catch (Exception e){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.updateContractCtrl",updateMapStr);
			return "updateContractCtrl is false";
		}


		// Backup rows are found by a fuzzy match of channelsendTxt on the contract's channel bill
		// number, limited to direction "update" and the contract's tenant.
		Map<String,Object> queryDisMap= new HashMap<>();
		queryDisMap.put("channelsendTxt", ocContract.getContractNbillcode());
		queryDisMap.put("channelsendDir", "update");
		queryDisMap.put("fuzzy", true);
		queryDisMap.put("tenantCode", ocContract.getTenantCode());
		Map<String,Object> queryDisMapStr= new HashMap<>();
		queryDisMapStr.put("map", JsonUtil.buildNormalBinder().toJson(queryDisMap));
		String queryDisJosn = (String) getInternalRouter().inInvoke("dis.channelsendlist.queryChannelsendlistbakPage", queryDisMapStr);

		SupQueryResult<DisChannelsendlistbak> queryDisResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryDisJosn,SupQueryResult.class);
		List<DisChannelsendlistbak> queryDisResultList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryDisResult.getList()),
				DisChannelsendlistbak.class);
		for (DisChannelsendlistbak disChannelsendlistbak : queryDisResultList) {
			DisChannelsendlistDomain disChannelsendlistDomain= new DisChannelsendlistDomain();
			try {
				BeanUtils.copyAllPropertys(disChannelsendlistDomain, disChannelsendlistbak);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each backup row is saved into the live list before its backup is deleted. An error
			// between the two calls therefore leaves a copy in both places rather than in neither.
			Map<String,Object> saveDisMap= new HashMap<>();
			saveDisMap.put("disChannelsendlistDomain", JsonUtil.buildNormalBinder().toJson(disChannelsendlistDomain));
			getInternalRouter().inInvoke("dis.channelsendlist.saveChannelsendlist", saveDisMap);

			Map<String,Object> deleteDisMap= new HashMap<>();
			deleteDisMap.put("channelsendlistbakId", disChannelsendlistbak.getChannelsendlistbakId());
			getInternalRouter().inInvoke("dis.channelsendlist.deleteChannelsendlistbak", deleteDisMap);
		}
		return "success";
	}

	@Override
	public String sendSgSendGoodsToFuji(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		// Builds the order JSON for a send-goods record. A null record, a missing store, a missing
		// URL or a build that yields nothing gives null; unlike saveZtOrder, a missing store
		// counts as a failure here. A refusal by allowOrderPass answers "success", and so does a
		// completed build, whose payload is logged.
		if (sgSendgoodsReDomain == null) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.saveZtOrderdetail","parame is null!");
			return null;
		}

		UmUserinfo umUserinfo = queryShopInfo(sgSendgoodsReDomain.getMemberCode(),sgSendgoodsReDomain.getTenantCode());
		if(umUserinfo==null){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.umUserinfo","查询为空！！！MemberCode:"+sgSendgoodsReDomain.getMemberCode()+"-"+sgSendgoodsReDomain.getSendgoodsCode());
			return null;
		}

		// The send-goods validate date is the date checked against the configured start time.
		boolean flag = allowOrderPass(sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getSendgoodsVaildate(), sgSendgoodsReDomain.getTenantCode(), umUserinfo);
		if (!flag) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.allowOrderPass",sgSendgoodsReDomain.getContractBillcode()+":未通过！！！"+sgSendgoodsReDomain.getChannelCode()+"-"+sgSendgoodsReDomain.getSendgoodsVaildate()+"-"+sgSendgoodsReDomain.getMemberCode());
			return "success";
		}
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.SupDisUtil.allowOrderPaasList","推送订单");
		String requestUrl = "";
		String key="";
		if (StringUtils.isNotBlank(sgSendgoodsReDomain.getTenantCode())) {
			key = sgSendgoodsReDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+sgSendgoodsReDomain.getTenantCode());
			return null;
		}

		String requestJson;
		requestJson = makeParam(sgSendgoodsReDomain, umUserinfo);


		if (StringUtils.isBlank(requestJson)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.saveOrder.requestJson", "requestJson is null");
			return null;
		}
		if ("success".equals(requestJson)){
			return "success";
		}
		// The payload is already JSON text, so serializing it again logs it as one quoted string.
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.success", "入参:" + JsonUtil.buildNonNullBinder().toJson(requestJson));


		return "success";
	}


    /**
     * <p>Compares, per contract, the mall goods money (refunded SKUs excluded) with the amount booked in the ERP.</p>
     * <p>Contracts whose mall goods money is greater than the ERP amount are collected in the result.</p>
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @Override
    public List<String> dealContract(Map<String, Object> map) throws ApiException {
        // Missing request values become empty strings before they go into the contract query.
        // childFlag is sent as true, and each returned contract's goods list is read below.
        if (MapUtil.isEmpty(map)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.dealContract", "param is null");
            return null;
        }
        String channlCode = null == map.get("channlCode") ? "" : map.get("channlCode").toString();
        String goodsPro = null == map.get("goodsPro") ? "" : map.get("goodsPro").toString();
        String contractBillcode = null == map.get("contractBillcode") ? "" : map.get("contractBillcode").toString();
        String contractNbbillcode = null == map.get("contractNbbillcode") ? "" : map.get("contractNbbillcode").toString();
        String tenantCode = null == map.get("tenantCode") ? "" : map.get("tenantCode").toString();
        String memberCcode = null == map.get("memberCcode") ? "" : map.get("memberCcode").toString();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("contractNbbillcode", contractNbbillcode);
        queryMap.put("memberCcode", memberCcode);
        queryMap.put("channlCode", channlCode);
        queryMap.put("childFlag", true);
        queryMap.put("tenantCode", tenantCode);
        Map<String, Object> requertMap = new HashMap<String, Object>();
        requertMap.put("queryMap", JsonUtil.buildNormalBinder().toJson(queryMap));
        String queryOcContractJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", requertMap);
        if (StringUtils.isBlank(queryOcContractJson)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.inInvoke.queryContractPageReDomain", queryOcContractJson + "=:=" + queryMap);
            return null;
        }
        SupQueryResult<OcContractReDomain> queryOcContractJsonResult = (SupQueryResult<OcContractReDomain>) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryOcContractJson, SupQueryResult.class);

        List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()), OcContractReDomain.class);
        String jsonData = "";

        if (ListUtil.isEmpty(ocContractReDomainList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.ocContractReDomainList", ocContractReDomainList.size() + "=:=" + queryMap);
            return null;
        }
        BigDecimal mallGoodsMoney = BigDecimal.ZERO;
        BigDecimal erpGoodsMoney = BigDecimal.ZERO;
        Map<String, Map<String, Object>> orderMap = null;
        List<String> jsonList = new ArrayList<>();
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            // A contract that the ERP query does not report (a null or empty map, which includes
            // lookup failures) is skipped as not yet synced.
            orderMap = queryOrderIsFlag(ocContractReDomain.getContractBillcode()); // 去查询此订单在ERP是否同步过
            if (MapUtil.isEmpty(orderMap)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOrderIsFlag", "此订单："+ocContractReDomain.getContractBillcode()+"未入机！！！");
                continue;
            }
            // The ERP row is looked up with the contract bill code as the key, matching the
            // ztSheetNo keys that queryOrderIsFlag builds. An absent amount, or one equal to zero
            // such as the default "0" or "0.00", skips the contract.
            Map<String, Object> erpMap = orderMap.get(ocContractReDomain.getContractBillcode());
            if (null == erpMap.get("erpAmt") || BigDecimal.ZERO.compareTo(new BigDecimal(erpMap.get("erpAmt").toString())) == 0) { // 此单ERP金额为空或为0直接跳过
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOrderIsFlag", "此订单："+ocContractReDomain.getContractBillcode()+"金额为空，或者为0");
                continue;
            }
            erpGoodsMoney = BigDecimal.valueOf((int)erpMap.get("erpAmt"));
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList", "此订单："+ocContractReDomain.getContractBillcode()+"商品明细为空！");
                continue;
            }
            // Mall money leaves out whole lines whose SKU appears in an active refund; see
            // makeMallGoodsMoney.
            mallGoodsMoney = makeMallGoodsMoney(goodsList, ocContractReDomain);
            if (null == mallGoodsMoney) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList.GoodsMoney", "此订单："+ocContractReDomain.getContractBillcode()+"金额计算为空！");
                continue;
            }
            // Only contracts whose mall money exceeds the ERP amount add entries: the jsonData
            // value and, when the request named a contract, that bill code joined to jsonData with
            // "==". Equal amounts add nothing, and lower mall amounts are only logged.
            if (mallGoodsMoney.compareTo(erpGoodsMoney) > 0) {
                jsonList.add(jsonData);
                if (StringUtils.isNotBlank(contractBillcode)) {
                    jsonList.add(contractBillcode + "==" + jsonData);
                }
                continue;
            }
            if (mallGoodsMoney.compareTo(erpGoodsMoney) < 0) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList.GoodsMoney", "此订单："+ocContractReDomain.getContractBillcode()+"商城订单金额小于记账金额"+mallGoodsMoney+"-"+erpGoodsMoney);
                continue;
            }
        }
        return jsonList;
    }
    /**
     * 计算实际应传商品的总金额
     *
     * @param goodsList
     * @return
     */
    private BigDecimal makeMallGoodsMoney(List<OcContractGoodsDomain> goodsList, OcContractReDomain ocContractReDomain) {
        // Sums contractGoodsMoney over the goods lines, leaving out every line whose SKU is a key
        // of the refund map. Lines A at 10.00 and B at 5.50 with refund map {B=1} give 10.00; a
        // null or empty map gives 15.50. A line is excluded as a whole, whatever quantity was
        // refunded.
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        BigDecimal goodsMoney = BigDecimal.ZERO;
        // One refund query runs per contract. A null result, from no refunds or from a lookup
        // problem, counts the same as having no refunds.
        Map<String, Object> refundMap = queryIsExitRefund(ocContractReDomain);
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // 该合同、sku 已经退货了，则不计入金额， 否则继续累加
            if (MapUtil.isNotEmpty(refundMap)) {
                if (refundMap.get(ocContractGoodsDomain.getSkuNo()) == null) {
                    goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            } else {
                goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            }
        }
        return goodsMoney;
    }
    /**
     * 查询此合同是否已经退货 ，已退货返回退货商品Map
     * @param ocContractReDomain
     * @return
     */
    public Map<String, Object> queryIsExitRefund(OcContractReDomain ocContractReDomain) {
        // Builds a map from SKU number to refunded quantity. For the same SKU, the first quantity
        // seen is kept and later ones are ignored. Null comes back for a blank reply, for no
        // refunds, or for a qualifying refund without goods; the last case drops SKUs already
        // gathered.
        Map<String, Object> refundMap = new HashMap<String, Object>();
        Map<String, Object> queryOcRefundMap = new HashMap<String, Object>();
        queryOcRefundMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
        queryOcRefundMap.put("channlCode", ocContractReDomain.getChannelCode());
        queryOcRefundMap.put("ocContractGoodsFlag", true);
        queryOcRefundMap.put("tenantCode",ocContractReDomain.getTenantCode());
        Map<String, Object> requestOcRefundMap = new HashMap<String, Object>();
        requestOcRefundMap.put("queryMap", JsonUtil.buildNormalBinder().toJson(queryOcRefundMap));
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", requestOcRefundMap);
        if (StringUtils.isBlank(queryOcRefundJson)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.inInvoke.queryRefundReDomainPage", queryOcRefundJson + "=:=" + queryOcRefundMap);
            return null;
        }
        SupQueryResult<OcRefundReDomain> queryOcRefundJsonResult = (SupQueryResult<OcRefundReDomain>) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryOcRefundJson, SupQueryResult.class);
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNonDefaultBinder().toJson(queryOcRefundJsonResult.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.ocContractReDomainList", ocRefundReDomainList.size() + "=:=" + queryOcRefundMap);
            return null;
        }
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            // Only refunds with data state 4 and a contract state other than 4 count. The same
            // rule selects refunds in queryIsPushGoods and queryIsPushSgGoods.
            if (ocRefundReDomain.getDataState() == 4 && ocRefundReDomain.getContractState() != 4) { // 退货状态为4，且合同状态不为4
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    return null;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    if (refundMap != null && refundMap.get(ocRefundGoods.getSkuNo()) != null) {
                        continue;
                    }
                    refundMap.put(ocRefundGoods.getSkuNo(), ocRefundGoods.getRefundGoodsNum());
                }
            }
        }
        return refundMap;
    }
    /**
     * 组装订单头、明细和支付信息，返回其JSON
     * @param sgSendgoodsReDomain
     * @param umUserinfo
     * @return
     */
    private String makeParam(SgSendgoodsReDomain sgSendgoodsReDomain, UmUserinfo umUserinfo) {
        // Builds the order JSON for a send-goods record in four parts: the head from makeHead,
        // detail lines per goods line, the head totals, and one payment line. If makeHead throws,
        // the exception is printed and the head keeps only the fields set before the throw.
        ZtOrderhead ztOrderhead = new ZtOrderhead();
        try {
            makeHead(sgSendgoodsReDomain, ztOrderhead, umUserinfo);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
        // 合同的实付金额为null时将其设置为0
        if (sgSendgoodsReDomain.getContractPaymoney() == null) {
            sgSendgoodsReDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        BigDecimal goodsTotalMoney = BigDecimal.ZERO;
        // 非mt渠道的订单才判断是否补购物袋
        if (!"mt".equals(sgSendgoodsReDomain.getChannelCode())) {
            // Same bag rule as saveOrder: for channels other than "mt", a paid amount of exactly
            // 0.5 adds a line for SKU 765965 at 0.20 and one for 765966 at 0.30. Each has quantity
            // 1, so the two bag amounts add up to the amount paid.
            if (sgSendgoodsReDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
                // 如果实付金额是0.5元的话就加上购物袋
                SgSendgoodsGoodsDomain smallShoppingBag = savepackageSgGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
                sgSendgoodsGoodsDomainList.add(smallShoppingBag);
                SgSendgoodsGoodsDomain bigShoppingBag = savepackageSgGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
                sgSendgoodsGoodsDomainList.add(bigShoppingBag);
            } else {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractPaymoney", "contractPaymoney:" + sgSendgoodsReDomain.getContractPaymoney());
            }
        }
        // count numbers the detail lines from 1 and advances only when a line is added, so skipped
        // goods leave no gaps in the numbering.
        int count = 1;
        List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();

        ztOrderhead.setDetailList(ztOrderdetailList);
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            Integer contractGoodsType = sgSendgoodsGoodsDomain.getContractGoodsType();
            if (contractGoodsType == null) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
                return null;
            }
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractGoodsType", contractGoodsType);
            if (1 == contractGoodsType) {
                logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.ContractGoodsType.changetGoods", sgSendgoodsGoodsDomain.getSkuNo() + "-" + contractGoodsType);
                continue;
            }
            // Null quantities become zero so that the refund subtraction below can run.
            if (sgSendgoodsGoodsDomain.getGoodsNum() == null) {
                sgSendgoodsGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (sgSendgoodsGoodsDomain.getContractGoodsRefnum() == null) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            BigDecimal subtract = sgSendgoodsGoodsDomain.getGoodsNum();
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.refundFlag", sgSendgoodsGoodsDomain.getContractBillcode() + "=" + sgSendgoodsGoodsDomain.getRefundFlag() + "=" + subtract + "=" + sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            // Only lines with refundFlag 1 are reduced. goodsNum 3 with refnum 1 sends 2, while
            // refnum 3 gives 0 and the line is skipped. BigDecimal.compareTo returns -1, 0 or 1,
            // so "!= 1" means "not positive".
            if (null != sgSendgoodsGoodsDomain.getRefundFlag() && sgSendgoodsGoodsDomain.getRefundFlag() == 1) {
                subtract = subtract.subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum());
                if (subtract.compareTo(BigDecimal.ZERO) != 1) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.goodsnum", "购买数量等于或者小于退货数量！！！subtract:" + subtract + ",goodsNum:" + sgSendgoodsGoodsDomain.getGoodsNum() + ",contractGoodsRefnum:" + sgSendgoodsGoodsDomain.getContractGoodsRefnum());
                    continue;
                }
            }
            ZtOrderdetail ztOrderdetail;
            String goodsPro = sgSendgoodsGoodsDomain.getGoodsPro();
            // goodsPro "1000" lines are never sent from this builder.
            if ("1000".equals(goodsPro)) {
                continue;
            }

            if ("3".equals(goodsPro)) { // goodsPro为3时按来源20取SKU
                RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "20", sgSendgoodsGoodsDomain.getTenantCode());
                ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
                if (ztOrderdetail == null) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
                    return null;
                }
                // The total adds each line's transaction value, which makeGoodsParam sets to the
                // unit price times the quantity to send, at scale 3.
                goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
                ztOrderdetailList.add(ztOrderdetail);
                count++;
                continue;
            }
            RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "0", sgSendgoodsGoodsDomain.getTenantCode());
            ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
            if (ztOrderdetail == null) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveCommGoods.ztOrderdetail", "明细为空！！！");
                return null;
            }
            goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
            ztOrderdetailList.add(ztOrderdetail);
            count++;
        }
        // An order in which every line was skipped produces no JSON.
        if (ListUtil.isEmpty(ztOrderdetailList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.ztOrderdetailList", "ztOrderdetailList is null");
            return null;
        }
        BigDecimal contractMoney = sgSendgoodsReDomain.getContractMoney();
        // 订单头金额均取明细合计
        ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setPayment(goodsTotalMoney.setScale(2, 4));
        //  去掉尾差和总优惠
        ztOrderhead.setRoundValue(BigDecimal.ZERO);
        ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
        ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);
        List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
        // The payment line copies the head's identifiers and payment, so it has to be built after
        // setPayment above.
        ZtOrderpayment ztOrderpayment = savePayMent(ztOrderhead, sgSendgoodsReDomain);
        ztOrderpaymentList.add(ztOrderpayment);
        ztOrderhead.setPaymentList(ztOrderpaymentList);
        return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
    }


    /**
     * Fills the head of a send-goods order. The contract bill code must parse as a number because
     * it becomes entId and oid; otherwise ApiException is thrown. Channel "be" maps to 14, "jddj"
     * to 15 and "mt" to 13. Anything else, including a blank code turned into "0", throws
     * ApiException.
     */
    private void makeHead(SgSendgoodsReDomain sgSendgoodsReDomain, ZtOrderhead ztOrderhead, UmUserinfo umUserinfo) throws ApiException{
        BigDecimal entId = null;
        try{
            entId = new BigDecimal(sgSendgoodsReDomain.getContractBillcode());
        }catch (Exception e){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e",JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain),e);
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e");
        }
        ztOrderhead.setEntId(entId);//单据表主键
        ztOrderhead.setSourceTypeKeyword("ZT");//单据来源
        //渠道
        String channelCode = sgSendgoodsReDomain.getChannelCode();
        if(StringUtils.isBlank(channelCode)){
            channelCode = "0";
        }
        if("be".equals(channelCode)){
            ztOrderhead.setChannelKeyword("14");//渠道关键字 饿了么
        }else if("jddj".equals(channelCode)){
            ztOrderhead.setChannelKeyword("15");//渠道关键字 京东到家
        }else if("mt".equals(channelCode)){
            ztOrderhead.setChannelKeyword("13");//渠道关键字 美团
        }else {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode","ChannelCode:"+channelCode);
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode","未知渠道！");
        }
        ztOrderhead.setBillType("1");//单据类型
        //配送方式决定订单类型
        if("0".equals(sgSendgoodsReDomain.getContractPumode())){
            ztOrderhead.setOrderType("6");//订单类型
        }else if("1".equals(sgSendgoodsReDomain.getContractPumode())){
            ztOrderhead.setOrderType("5");//订单类型
        }
        //如果都没匹配到
        if(StringUtils.isBlank(ztOrderhead.getOrderType())){
            ztOrderhead.setOrderType("5");//订单类型
        }
        ztOrderhead.setOid(ztOrderhead.getEntId());//电商平台流水号（渠道流水号）

        ztOrderhead.setSheetno(sgSendgoodsReDomain.getContractBillcode());//单据编号
        ztOrderhead.setChannelSheetno(sgSendgoodsReDomain.getContractNbbillcode());//渠道单据编号

        ztOrderhead.setExpressNumber(sgSendgoodsReDomain.getPackageBillno());//物流单号
        if(StringUtils.isBlank(ztOrderhead.getExpressNumber())){
            ztOrderhead.setExpressNumber("123456");//物流单号不能为空
        }
        // Logistics money is rounded half up to 3 places, so 5.1235 becomes 5.124.
        ztOrderhead.setLogisticsValue(sgSendgoodsReDomain.getGoodsLogmoney().setScale(3, BigDecimal.ROUND_HALF_UP));//物流公司价值

        ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());//物流公司网点代码
        ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());//物流公司网点名称


        ztOrderhead.setLogisticsModeKeyword("0");//物流方式关键字
        //收货人信息
        if(sgSendgoodsReDomain.getGoodsReceiptMem()!=null){
            ztOrderhead.setReceiverName(sgSendgoodsReDomain.getGoodsReceiptMem());//收货人名称
        }else {
            ztOrderhead.setReceiverName("美团客人");
        }

        ztOrderhead.setReceiverAddress(sgSendgoodsReDomain.getGoodsReceiptArrdess());
        ztOrderhead.setReceiverPhone(sgSendgoodsReDomain.getGoodsReceiptPhone());


        ztOrderhead.setWeight(sgSendgoodsReDomain.getDataBweight());//订单运费重量

        ztOrderhead.setPayOver(BigDecimal.ONE);//付款完结

        //时间戳
        long timeMillis = System.currentTimeMillis();
        // Order, receive and send times share one System.currentTimeMillis value. They are equal
        // and record when the document was built, not any time from the record.
        ztOrderhead.setOrderTime(timeMillis);
        ztOrderhead.setReceiveTime(timeMillis);
        ztOrderhead.setSendTime(timeMillis);
        ztOrderhead.setDealStatus("0");//处理状态 未处理

    }


    /**
     * 根据skuNo、goodsOrigin 和 tenantCode 查询 商品
     * @param skuNo
     * @param goodsOrigin
     * @param tenantCode
     * @return
     */
    private RsSkuDomain getSkuByNoAndOrigin(String skuNo,String goodsOrigin,String tenantCode) {

        // Returns the first SKU that matches number, origin and tenant from rs.sku.querySkuPage.
        // It returns null when the query throws or finds nothing.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("skuNo", skuNo);
        mapStr.put("goodsOrigin", goodsOrigin);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String skuJson = "";
        try {
            skuJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuPage", map);//查询商品
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getSkuByNoAndOrigin.querySkuPage.e", "查询商品异常！！！传入参数map:"+map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getSkuByNoAndOrigin.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            //找不到商品，再看看是不是父子商品
            pList = queryMothAndChildGoods(skuNo, tenantCode);
            if(ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.queryMothAndChildGoods", "查询商品为空！！！传入参数map:" + map);
                return null;
            }else {
                return null;
            }
        }
        return pList.get(0);
    }


    public ZtOrderpayment savePayMent(ZtOrderhead ztOrderhead,SgSendgoodsReDomain sgSendgoodsReDomain){
        // Builds the single payment line of a send-goods order from the finished head. It copies
        // the identifiers, uses the channel sheet number as the payment sheet number, sets the pay
        // mode by channel and the payer from the receiver name, and takes the head payment at
        // scale 3 (12.35 becomes 12.350). Channels outside "be", "jddj" and "mt" leave the pay
        // mode unset.
        ZtOrderpayment ztOrderpayment =  new  ZtOrderpayment();
        ztOrderpayment.setEntId(ztOrderhead.getEntId());
        ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
        ztOrderpayment.setBillType(ztOrderhead.getBillType());
        ztOrderpayment.setOid(ztOrderhead.getOid());
        ztOrderpayment.setSheetno(ztOrderhead.getSheetno());
        ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno());

        ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
        //付款方式按渠道区分
        if("be".equals(sgSendgoodsReDomain.getChannelCode())){//饿了么
            ztOrderpayment.setPayModeKeyWord("0205");//饿了么平台代付
        }else if("jddj".equals(sgSendgoodsReDomain.getChannelCode())){//京东到家
            ztOrderpayment.setPayModeKeyWord("0403");//京东代付
        }else if("mt".equals(sgSendgoodsReDomain.getChannelCode())){//美团
            ztOrderpayment.setPayModeKeyWord("0204");//美团代付
        }
        ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());
        ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP));
       return ztOrderpayment;
    }


    public SgSendgoodsGoodsDomain savepackageSgGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        // Creates a bag line for a send-goods order. SKU 765965 gets the small-bag name and any
        // other SKU the large-bag name. Type 0 keeps the line from being skipped as an added item.
        // The amount is rounded to 2 places, so new BigDecimal(0.2) becomes 0.20.
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        sgSendgoodsGoodsDomain.setSkuNo(skuNo);
        if("765965".equals(skuNo)){
            sgSendgoodsGoodsDomain.setGoodsName("小号购物袋54*30");
        }else{
            sgSendgoodsGoodsDomain.setGoodsName("大号购物袋62*38");
        }
        sgSendgoodsGoodsDomain.setPartsnameNumunit("个");
        sgSendgoodsGoodsDomain.setContractGoodsType(0);
        sgSendgoodsGoodsDomain.setContractGoodsMoney(goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        sgSendgoodsGoodsDomain.setGoodsNum(goodsNum);//商品数量
        sgSendgoodsGoodsDomain.setTenantCode(tenantCode);
        return sgSendgoodsGoodsDomain;
    }


    /**
     * 将订单中对应商品的退款数量和退款标记重置
     * @param stringObjectMap
     * @param contactNbillcode
     * @param channelCode
     * @param tenantCode
     */
    public String updateOcContractGoods(Map<String,Object> stringObjectMap,String contactNbillcode,String channelCode,String tenantCode){
        //先查询订单
        Map<String, Object> mapStr = new HashMap<String, Object>();
        // Clears the refund marks on the contract goods that match one refunded platform product.
        // The contract is found by channel bill number and tenant, taking the first row, and then
        // its goods by contract bill code. The SKU key is custom_sku_id for "be" and sku_id for
        // "mt"; for other channels it stays "", which matches only goods with an empty SKU number.
        // Each match gets refund quantity 0 and flag 0 and is updated. The method returns "OK"
        // even when nothing matched, a message when the contract or its goods are missing, and
        // throws ApiException when a copy or update fails.
        mapStr.put("contractNbbillcode", contactNbillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String queryContractJson = "";
        queryContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPage", map);
        SupQueryResult<OcContract> querycontractPage = (SupQueryResult<OcContract>) JsonUtil.buildNormalBinder().getJsonToObject(queryContractJson, SupQueryResult.class);
        List<OcContract>  contracts = (List<OcContract>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querycontractPage.getList()), OcContract.class);
        if(ListUtil.isEmpty(contracts)){
            return contactNbillcode+":订单不存在";
        }else {//按skuNo匹配商品
            Map<String, Object> mapGoodsStr = new HashMap<String, Object>();
            mapGoodsStr.put("contractBillcode", contracts.get(0).getContractBillcode());//订单编号
            mapGoodsStr.put("tenantCode", tenantCode);
            Map<String, Object> mapGoods = new HashMap<String, Object>();
            mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodsStr));
            String queryContractGoodsJson = "";
            queryContractGoodsJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractGoodsPage", mapGoods);
            SupQueryResult<OcContractGoods> querycontractGoodsPage = (SupQueryResult<OcContractGoods>) JsonUtil.buildNormalBinder().getJsonToObject(queryContractGoodsJson, SupQueryResult.class);
            List<OcContractGoods>  contractGoodsLists = (List<OcContractGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querycontractGoodsPage.getList()), OcContractGoods.class);
            if(ListUtil.isEmpty(contractGoodsLists)){
                return contactNbillcode+":订单商品不存在";
            }
            String skuNo = "";
            if("be".equals(channelCode)){
                skuNo = stringObjectMap.get("custom_sku_id").toString();//饿了么按custom_sku_id匹配商品
            }else if("mt".equals(channelCode)){
                skuNo = stringObjectMap.get("sku_id").toString();//美团按sku_id匹配商品
            }
            for(OcContractGoods contractGoods : contractGoodsLists){
                if(contractGoods.getSkuNo().equals(skuNo)){
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertys(ocContractGoodsDomain, contractGoods);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.updateOcContractGoods.copyAllPropertys",e);
                    }
                    ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);//退款数量
                    ocContractGoodsDomain.setRefundFlag(0);
                    Map<String, Object> updateMap = new HashMap<String, Object>();
                    updateMap.put("ocContractGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                    try {
                        this.getInternalRouter().inInvoke("oc.contract.updateContractGoods", updateMap);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.updateContractGoods",e);
                    }
                }
            }

        }
        return "OK";
    }


    //查询退款详情
    public Map<String,String> getOrderRefundDetail(String contractNbillcode){
        String url = SpringApplicationContextUtil.getBean(Environment.class).getProperty("fuji.mt.url") + "/api/v1/ecommerce/order/getOrderRefundDetail";
        // Fetches the "mt" platform refund detail for an order. The TreeMap keeps the parameters
        // sorted by key, so sortParam yields app_id=..&timestamp=..&wm_order_id_view=... The
        // signature is the 32-character MD5 of url?params followed by the app secret. sig is added
        // to the map after signing, so it never becomes part of the signed text.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("app_id", "YOUR_APP_ID");
        // The timestamp is in seconds: 1234567890123 milliseconds divided by 1000 gives
        // "1234567890".
        String time = String.valueOf(new Date().getTime()/1000);
        map.put("timestamp",time);
        map.put("wm_order_id_view",contractNbillcode);
        String param = sortParam(map);
        String path = url+"?"+param;
        String sig = MD5Util.generate32md5(path+"YOUR_APP_SECRET");
        map.put("sig",sig);
        String refundDetailJson = null;
        try {
            // A request error is rethrown as ApiException with the URL and the parameters, and the
            // raw reply is logged.
            refundDetailJson = WebUtils.doGet(url,map, null);
        }catch (Exception e){
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.doGet",url+"-"+map.toString(),e);
        }
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getOrderRefundDetail",refundDetailJson);
        Map<String, Object> refundDetailMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(refundDetailJson,String.class,Object.class);
        Object data = refundDetailMap.get("data");
        // A null data value, or the text "ng", means there is no refund detail and yields null.
        // Otherwise data is a list of refund records, passed on together with the same URL.
        if(null==data || "ng".equals(data)){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.refundDetailJson",refundDetailJson);
            return null;
        }else {
            List<Map<String, Object>> reundList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(data), Map.class);
            return covertRefundParam(reundList,url);
        }

    }


    /**
     * 封装 退款参数
     * @param reundList
     * @param url
     * @return
     */
    public Map<String,String> covertRefundParam(List<Map<String, Object>> reundList,String url){
        // Turns the first refund record into a signed, sorted parameter map for dealRefund.
        // timestamp comes from the record's utime, and food carries the JSON of its
        // wmAppRetailForOrderPartRefundList, which dealRefund later parses for sku_id values. The
        // signed text lists the keys as app_id, ctime, food, is_appeal, money, notify_type,
        // order_id, pictures, refund_id, res_type, service_type, timestamp. Values are joined
        // without URL encoding, so the food JSON appears raw in it.
        Map<String, Object> stringObjectMap = reundList.get(0);
        Map<String, String> map = new TreeMap<String, String>();
        map.put("app_id", "YOUR_APP_ID");
        String time = String.valueOf(new Date().getTime()/1000);
        map.put("timestamp",stringObjectMap.get("utime").toString());//utime
        map.put("refund_id",stringObjectMap.get("refund_id").toString());
        map.put("service_type","0");
        map.put("pictures","");
        map.put("notify_type","agree");
        map.put("order_id",stringObjectMap.get("wm_order_id_view").toString());
        map.put("ctime",stringObjectMap.get("ctime").toString());
        map.put("food",JsonUtil.buildNormalBinder().toJson(stringObjectMap.get("wmAppRetailForOrderPartRefundList")) );//商品列表
        map.put("money",stringObjectMap.get("money").toString());//退款金额
        map.put("is_appeal","0");
        map.put("res_type",stringObjectMap.get("res_type").toString());
        String param = sortParam(map);
        String path = url+"?"+param;
        String sig = MD5Util.generate32md5(path+"YOUR_APP_SECRET");
        map.put("sig",sig);
        // The full signed URL is built only for logging; the returned map carries sig as a
        // separate entry.
        String urlpath = path+"&sig="+sig;
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.covertRefundParam.urlpath",urlpath);
        return  map;
    }


    /**
     * 按键的顺序拼接参数 key=value&key=value
     *
     * @param map
     * @return
     */
    public static String sortParam(Map<String, String> map) {
        // Joins key=value pairs with & in the map's iteration order, so a TreeMap gives sorted
        // output: {a=1, b=2} becomes "a=1&b=2". A null or empty map gives null, and a null value
        // is written as the text "null". The trailing & is cut from the end.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        String str = null;
        StringBuilder strB = new StringBuilder();
        Iterator it = map.keySet().iterator();
        String key = "";
        while (it.hasNext()) {
            key = (String) it.next();
            strB.append(key + "=" + map.get(key) + "&");
        }

        if (StringUtils.isNotBlank(strB.toString())) {
            str = strB.toString();
            str = str.substring(0, str.length() - 1);
        }


        return str;
    }


    public void deleteRe(String contractNbbillcode,String tenantCode){
        // Deletes every oc refund of an order, matched on contractNbbillcode and tenant, and then
        // deletes each refund's goods, found by refund code. A failed delete is rethrown as
        // ApiException, which stops the loop after earlier deletions have already happened.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractNbbillcode", contractNbbillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        // dealRefund passes its contractNbillcode value here. This query filters on the key
        // contractNbbillcode, while deleteDisRe filters dis refunds on contractNbillcode.
        String disRefundJson = (String) this.getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
        SupQueryResult<OcRefund> queryDisRefundPage = (SupQueryResult<OcRefund>) JsonUtil.buildNormalBinder().getJsonToObject(disRefundJson, SupQueryResult.class);
        List<OcRefund> disRefundList = (List<OcRefund>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundPage.getList()), OcRefund.class);
        if(ListUtil.isNotEmpty(disRefundList)){
            for (OcRefund ocRefund:disRefundList) {

                Map<String, Object> deleteMap = new HashMap<String, Object>();
                deleteMap.put("refundId", ocRefund.getRefundId());
                try {
                    this.getInternalRouter().inInvoke("oc.refund.deleteRefund", deleteMap);
                } catch (Exception e) {
                    throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.oc.deleteRefund",deleteMap.toString(),e);
                }
                //删除商品
                Map<String, Object> mapGoodStr = new HashMap<String, Object>();
                mapGoodStr.put("refundCode", ocRefund.getRefundCode());
                mapGoodStr.put("tenantCode", tenantCode);
                Map<String, Object> mapGoods = new HashMap<String, Object>();
                mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodStr));
                String disRefundGoodsJson = (String) this.getInternalRouter().inInvoke("oc.refund.queryRefundGoodsPage", mapGoods);
                SupQueryResult<OcRefundGoods> queryDisRefundGoodsPage = (SupQueryResult<OcRefundGoods>) JsonUtil.buildNormalBinder().getJsonToObject(disRefundGoodsJson, SupQueryResult.class);
                List<OcRefundGoods> disRefundGoodsList = (List<OcRefundGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundGoodsPage.getList()), OcRefundGoods.class);
                for (OcRefundGoods ocRefundGoods:disRefundGoodsList) {
                    Map<String, Object> deleteGoodsMap = new HashMap<String, Object>();
                    deleteGoodsMap.put("refundGoodsId", ocRefundGoods.getRefundGoodsId());
                    try {
                        this.getInternalRouter().inInvoke("oc.refund.deleteRefundGoods", deleteGoodsMap);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.oc.deleteRefundGoods",deleteGoodsMap.toString(),e);
                    }
                }

            }
        }
    }


	/**
	 * 删除推送的退货单
	 */
	public void deleteDisRe(String contractNbillcode,String tenantCode) {
		// Same delete sequence as deleteRe, but against the dis refund services. Each refund is
		// deleted first, then its goods are looked up by refund code and deleted one at a time.
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractNbillcode", contractNbillcode);
		mapStr.put("tenantCode", tenantCode);
		Map<String, Object> map = new HashMap<>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
		String disRefundJson = (String) getInternalRouter().inInvoke("dis.refund.queryRefundPage", map);
		SupQueryResult<DisRefund> queryDisRefundPage = JsonUtil.buildNormalBinder().getJsonToObject(disRefundJson,SupQueryResult.class);
		List<DisRefund> disRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundPage.getList()), DisRefund.class);
		if (ListUtil.isNotEmpty(disRefundList)) {
			for (DisRefund disRefund : disRefundList) {
				Map<String, Object> deleteMap = new HashMap<>();
				deleteMap.put("refundId", disRefund.getRefundId());
				try {
					getInternalRouter().inInvoke("dis.refund.deleteRefund", deleteMap);
				} catch (Exception e) {
					throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.dis.deleteRefund", deleteMap.toString(), e);
				}
				Map<String, Object> mapGoodStr = new HashMap<>();
				mapGoodStr.put("refundCode", disRefund.getRefundCode());
				mapGoodStr.put("tenantCode", tenantCode);
				Map<String, Object> mapGoods = new HashMap<>();
				mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodStr));
				String disRefundGoodsJson = (String) getInternalRouter().inInvoke("dis.refund.queryRefundGoodsPage", mapGoods);
				SupQueryResult<DisRefundGoods> queryDisRefundGoodsPage = JsonUtil.buildNormalBinder().getJsonToObject(disRefundGoodsJson,SupQueryResult.class);
				List<DisRefundGoods> disRefundGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundGoodsPage.getList()), DisRefundGoods.class);
				for (DisRefundGoods disRefundGoods : disRefundGoodsList) {
					Map<String, Object> deleteGoodsMap = new HashMap<>();
					deleteGoodsMap.put("refundGoodsId", disRefundGoods.getRefundGoodsId());
					try {
						getInternalRouter().inInvoke("dis.refund.deleteRefundGoods", deleteGoodsMap);
					} catch (Exception e) {
						throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.dis.deleteRefundGoods", deleteGoodsMap.toString(), e);
					}
				}
			}
		}
	}

	/**
	 * 查询商品税率
	 */
	private InvInvrate queryGoodsRate(OcContractGoodsDomain ocContractGoodsDomain) {
		// Finds the tax rate of a goods line in two steps. First it takes the first SKU matching
		// number and tenant across goods origins "0" and "20" (sent as "0,20" with fuzzy set).
		// Then it takes the first rate row whose operation type is skuNo and whose code is that
		// SKU's number. Any exception or empty page gives null after logging.
		Map<String, Object> queryShopGoodsMap = new HashMap<>();
		queryShopGoodsMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
		queryShopGoodsMap.put("goodsOrigin", "0,20");
		queryShopGoodsMap.put("skuNo", ocContractGoodsDomain.getSkuNo());

		queryShopGoodsMap.put("fuzzy", true);
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryShopGoodsMap));
		String rsSkuDomainJson = null;
		try {
			rsSkuDomainJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuOnePage", queryMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.querySkuPage.e", "查询门店商品异常!参数map:" + queryShopGoodsMap, e);
			return null;
		}
		SupQueryResult<RsSku> queryRsSkuQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson, SupQueryResult.class);
		List<RsSku> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSku.class);
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.querySkuPage.null", "查询门店商品空!参数map:" + queryShopGoodsMap);
			return null;
		}
		RsSku rsSku = rsSkuDomainList.get(0);

		Map<String, Object> queryInvrateMap = new HashMap<>();
		// query_invRate
		Map<String, Object> queryInvrateMapStr = new HashMap<>();
		queryInvrateMapStr.put("invrateOptype", "skuNo");
		queryInvrateMapStr.put("invrateOpcode", rsSku.getSkuNo());
		queryInvrateMapStr.put("tenantCode", rsSku.getTenantCode());
		queryInvrateMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryInvrateMapStr));
		String invInvrateJson = "";
		try {
			invInvrateJson = (String) getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryInvrateMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.queryInvratePage.e", "查询商品税率异常!参数map:" + queryShopGoodsMap, e);
			return null;
		}
		SupQueryResult<InvInvrate> queryQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(invInvrateJson, SupQueryResult.class);
		List<InvInvrate> invInvrates = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryQueryResultStr.getList()), InvInvrate.class);
		if (ListUtil.isEmpty(invInvrates)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.queryInvratePage.null", "查询门店商品税率空!参数map:" + queryShopGoodsMap);
			return null;
		}
		return invInvrates.get(0);
	}

	/**
	 * 保存退货单
	 */
	public String saveReturnGoods(OcRefundDomain ocRefundDomain, UmUserinfo umUserinfo) {
		// Builds the refund order JSON. The head comes from covertParam, and the original contract
		// is loaded by channel bill number to price the refund lines and decide on bag lines.
		// queryIsChangeGoodsFlag expands each refund goods line, and saveRefundGoods turns the
		// expanded rows into detail lines. A null at any step aborts with null.
		ZtOrderhead ztOrderhead = new ZtOrderhead();
		//整理参数，放入主订单表
		covertParam(ztOrderhead, ocRefundDomain, umUserinfo);
		List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();
		ztOrderhead.setDetailList(ztOrderdetailList);
		//查询原订单
		OcContractReDomain ocContractReDomain = queryOcContract(ocRefundDomain.getContractNbbillcode(), ocRefundDomain.getTenantCode());
		// Refund rows are priced against the goods list of the original contract.
		List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();

		BigDecimal contractInmoney = ocContractReDomain.getContractInmoney();
		BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
		// Accumulated refund money adds every other refund of the same order (one with a different
		// refund code) to this one. With order paid-in money 30.00, this refund at 10.00 and
		// earlier refunds of 20.00, the total is 30.00, which equals the order and so counts as a
		// full refund.
		List<OcRefund> refunds = queryRefund(ocRefundDomain);
		if (ListUtil.isNotEmpty(refunds)) {
			for (OcRefund refund : refunds) {
				if (!refund.getRefundCode().equals(ocRefundDomain.getRefundCode())) {
					refundMoney = refundMoney.add(refund.getRefundMoney());//累计
				}
			}
		}
		BigDecimal goodsTotalMoney = BigDecimal.ZERO;
		List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		if (ocRefundDomain.getContractPaymoney() == null) {
			ocRefundDomain.setContractPaymoney(BigDecimal.ZERO);
		}
		if (null == ocContractReDomain.getGoodsLogmoney()) {
			ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);
		}
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.money", contractInmoney + "-" + refundMoney);
		//需退包装 0.5
		//非美团且累计退款与订单金额相等
		if (!"mt".equals(ocContractReDomain.getChannelCode()) && contractInmoney.compareTo(refundMoney) == 0) {
			// Bag lines go back only with the refund that completes the order, and only when the
			// amount paid was exactly 0.5; partial refunds never include them.
			if (ocRefundDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
				OcRefundGoodsDomain smallShoppingBag = saveRefundpackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocRefundDomain.getTenantCode());
				ocRefundGoodsList.add(smallShoppingBag);
				OcRefundGoodsDomain bigShoppingBag = saveRefundpackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocRefundDomain.getTenantCode());
				ocRefundGoodsList.add(bigShoppingBag);
			} else {
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.contractPaymoney", "contractPaymoney:" + ocRefundDomain.getContractPaymoney());
			}
		}
		if (ListUtil.isEmpty(ocRefundGoodsList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ocRefundGoodsList", "ocRefundGoodsList is null");
			return null;
		}
		// count numbers the detail lines from 1 across every expanded row of every refund goods
		// line.
		int count = 1;
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
			if (ocRefundGoodsDomain.getGoodsNum() == null) {
				ocRefundGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			List<Map<String, Object>> mapList = queryIsChangeGoodsFlag(ocRefundGoodsDomain, goodsList);
			if (ListUtil.isEmpty(mapList)) {
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.mapList.null", "mapList is null");
				return null;
			}
			for (Map<String, Object> changeGoodsMap : mapList) {
				// Expanded rows with goodsPro "3" are looked up as goods origin "20". All other
				// rows, bag rows included, use origin "0".
				if ("3".equals(changeGoodsMap.get("goodsPro"))) {
					ZtOrderdetail ztOrderdetail = saveRefundGoods(ztOrderhead, changeGoodsMap, count, "20");
					if (ztOrderdetail == null) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				} else {
					ZtOrderdetail ztOrderdetail = saveRefundGoods(ztOrderhead, changeGoodsMap, count, "0");
					if (ztOrderdetail == null) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}
			}
		}
		//明细为空
		if (ListUtil.isEmpty(ztOrderdetailList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ztOrderdetailList", "ztOrderdetailList is null");
			return null;
		}
		ocRefundDomain.getContractMoney();
		//商品总额
		ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		// 实际支付金额=应付金额
		ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setPayment(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setRoundValue(BigDecimal.ZERO);
		ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
		ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);
		//支付方式
		List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
		// Built after setPayment, because the payment line copies the head payment.
		ZtOrderpayment ztOrderpayment = saveRefundPayMent(ztOrderhead, ocRefundDomain);
		ztOrderpaymentList.add(ztOrderpayment);
		ztOrderhead.setPaymentList(ztOrderpaymentList);
		return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
	}

	/**
	 * 查询退货信息
	 */
	public List<OcRefund> queryRefund(OcRefundDomain ocRefundDomain) {
		// Returns every oc refund of the order, found by channel bill number and tenant; the
		// current refund is among them once it has been stored. A router exception gives null
		// after logging.
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractNbbillcode", ocRefundDomain.getContractNbbillcode());
		mapStr.put("tenantCode", ocRefundDomain.getTenantCode());
		Map<String, Object> map = new HashMap<>();
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
		String refundJson = null;
		try {
			refundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryRefund.e", map, e);
			return null;
		}
		SupQueryResult<OcRefund> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(refundJson, SupQueryResult.class);
		List<OcRefund> refundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefund.class);
		return refundList;
	}

	/**
	 * 转换参数
	 */
	public void covertParam(ZtOrderhead ztOrderhead, OcRefundDomain ocRefundDomain, UmUserinfo umUserinfo) {
		// Fills the refund head. The refund code becomes entId and oid and must be numeric;
		// otherwise new BigDecimal throws NumberFormatException, which this method does not catch.
		// An unknown channel is logged and gets the fixed keyword "69587877" instead of failing.
		// Bill type "2" marks a return, and the reference fields carry the original bill and
		// channel numbers.
		BigDecimal entId = new BigDecimal(ocRefundDomain.getRefundCode());
		ztOrderhead.setEntId(entId);
		ztOrderhead.setSourceTypeKeyword("ZT");
		String channelCode = ocRefundDomain.getChannelCode();
		if (StringUtils.isBlank(channelCode)) {
			channelCode = "0";
		}
		if ("be".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("14");
		} else if ("jddj".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("15");
		} else if ("mt".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("13");
		} else {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ChannelCode", "ChannelCode:" + channelCode);
			ztOrderhead.setChannelKeyword("69587877");
		}
		// 退货单
		ztOrderhead.setBillType("2");
		if ("0".equals(ocRefundDomain.getContractPumode())) {
			ztOrderhead.setOrderType("6");
		} else if ("1".equals(ocRefundDomain.getContractPumode())) {
			ztOrderhead.setOrderType("5");
		}
		if (StringUtils.isBlank(ztOrderhead.getOrderType())) {
			ztOrderhead.setOrderType("6");
		}
		// 关联原订单号
		ztOrderhead.setReferenceSheetno(ocRefundDomain.getContractBillcode());
		ztOrderhead.setReferenceChannelSheetno(ocRefundDomain.getContractNbbillcode());
		ztOrderhead.setOid(ztOrderhead.getEntId());
		// 单号
		ztOrderhead.setSheetno(ocRefundDomain.getRefundCode());
		// The refundOcode is preferred as the channel sheet number. The fallback is refundNcode,
		// which sendReturnOrder has already required to be non-blank.
		if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
			ztOrderhead.setChannelSheetno(ocRefundDomain.getRefundOcode());
		} else {
			ztOrderhead.setChannelSheetno(ocRefundDomain.getRefundNcode());
		}
		ztOrderhead.setExpressNumber("123456");
		// The logistics value comes from the refund record, rounded half up to 3 places.
		ztOrderhead.setLogisticsValue(ocRefundDomain.getGoodsLogmoney().setScale(3, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());
		ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());

		// 物流方式
		ztOrderhead.setLogisticsModeKeyword("0");
		// 收货信息
		if (ocRefundDomain.getGoodsReceiptMem() != null) {
			ztOrderhead.setReceiverName(ocRefundDomain.getGoodsReceiptMem());
		} else {
			ztOrderhead.setReceiverName("美团客人");
		}
		ztOrderhead.setReceiverAddress(ocRefundDomain.getGoodsReceiptArrdess());
		ztOrderhead.setReceiverPhone(ocRefundDomain.getGoodsReceiptPhone());
		ztOrderhead.setWeight(ocRefundDomain.getGoodsWeight());
		//是否支付成功：1=已付款，0=未付款
		ztOrderhead.setPayOver(BigDecimal.ONE);
		long timeMillis = System.currentTimeMillis();
		// 下单时间
		ztOrderhead.setOrderTime(timeMillis);
		// 来单时间
		ztOrderhead.setReceiveTime(timeMillis);
		ztOrderhead.setSendTime(timeMillis);
		ztOrderhead.setDealStatus("0");
	}



	/**
	 * 判断退货商品是合同
	 *
	 * @param ocRefundGoodsDomain
	 * @param goodsList
	 * @return
	 */
	public List<Map<String, Object>> queryIsChangeGoodsFlag(OcRefundGoodsDomain ocRefundGoodsDomain, List<OcContractGoodsDomain> goodsList) {
		// Expands one refund goods line into rows {skuNo, refundGoodsNum, refundGoodsAmt,
		// goodsPro, tenantCode} by matching it to contract goods with the same SKU. A type 0 line
		// gives a row with the refund quantity and a prorated amount; with gtype "1" it is instead
		// returned at its full contract quantity with amount 0. A line of any other type must be
		// refunded in full, its amount must equal the sum of its replacement lines, and those
		// replacements become the rows. Any mismatch returns null.
		List<Map<String, Object>> mapList = new ArrayList<>();
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsList", "goodsList is null");
			return null;
		}
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			if (ocContractGoodsDomain.getSkuNo().equals(ocRefundGoodsDomain.getSkuNo())) {
				if (ocContractGoodsDomain.getContractGoodsType() == 0) {
							if (null != ocContractGoodsDomain.getContractGoodsGtype() && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
								Map<String, Object> map = new HashMap<>();
								map.put("skuNo", ocRefundGoodsDomain.getSkuNo());
								map.put("refundGoodsNum", ocContractGoodsDomain.getGoodsNum());
								map.put("refundGoodsAmt", 0);
								map.put("goodsPro", ocContractGoodsDomain.getGoodsPro());
								map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
								mapList.add(map);
							} else {
								Map<String, Object> map = new HashMap<>();
								map.put("skuNo", ocRefundGoodsDomain.getSkuNo());
								map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());
								// The unit price is rounded to 2 places before multiplying: 10.00
								// over 3 gives 3.33, so refunding 2 gives 6.66 rather than 6.67.
								BigDecimal singlePrice = ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP);
								map.put("refundGoodsAmt", singlePrice.multiply(ocRefundGoodsDomain.getRefundGoodsNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
								map.put("goodsPro", ocContractGoodsDomain.getGoodsPro());
								map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
								mapList.add(map);
							}
				} else {
					// A changed line cannot be refunded in part: 2 bought and 1 refunded returns
					// null.
					if (ocContractGoodsDomain.getGoodsNum().compareTo(ocRefundGoodsDomain.getRefundGoodsNum()) != 0) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsnum", ocContractGoodsDomain.getGoodsNum() + "-" + ocRefundGoodsDomain.getRefundGoodsNum());
						return null;
					}
					BigDecimal goodsMoney = BigDecimal.ZERO;
					for (OcContractGoodsDomain contractGoodsDomain : goodsList) {
						if (contractGoodsDomain.getContractGoodsType() == 0) {
							// Replacement lines are the type 0 lines whose old code equals this
							// line's code; their quantities and amounts become the refund rows.
							// Replacements at 4.00 and 6.00 sum to 10.00, and a refund amount of
							// 10.0 passes because compareTo ignores scale.
							if (null != contractGoodsDomain.getContractGoodsOldcode() && contractGoodsDomain.getContractGoodsOldcode().equals(ocContractGoodsDomain.getContractGoodsCode())) {
								Map<String, Object> tempMap = new HashMap<>();
								tempMap.put("skuNo", contractGoodsDomain.getSkuNo());
								tempMap.put("refundGoodsNum", contractGoodsDomain.getGoodsNum());
								tempMap.put("refundGoodsAmt",contractGoodsDomain.getContractGoodsMoney());
								tempMap.put("goodsPro",contractGoodsDomain.getGoodsPro());
								tempMap.put("tenantCode",contractGoodsDomain.getTenantCode());
								goodsMoney = goodsMoney.add(contractGoodsDomain.getContractGoodsMoney());
								mapList.add(tempMap);
							} else {
								continue;
							}
						}
					}
					if (ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(goodsMoney) != 0) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsMoney", goodsMoney + "-" + ocRefundGoodsDomain.getRefundGoodsAmt());
						return null;
					}
				}
			}
		}

		String skuNo = ocRefundGoodsDomain.getSkuNo();
		// Bag SKUs get one row with a fixed amount, 0.20 or 0.30, added after any contract
		// matches. The list is returned at once, so it is never empty for these SKUs.
		if (skuNo.equals("765965")||skuNo.equals("765966")){

			Map<String, Object> map = new HashMap<>();
			map.put("skuNo", skuNo);
			map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());

			if (skuNo.equals("765965")){

				map.put("refundGoodsAmt", "0.20");
			}
			if (skuNo.equals("765966")){

				map.put("refundGoodsAmt", "0.30");
			}
			map.put("goodsPro", null);
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			mapList.add(map);
			return mapList;
		}

		if (ListUtil.isEmpty(mapList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.refundGoods.null","当前退货商品不再订单当中！"+ ocRefundGoodsDomain.getSkuNo());

			return null;
		}

		return mapList;
	}


	/**
	 * 查询合同订单
	 *
	 * @param contractNbbillcode
	 * @return
	 */
	public OcContractReDomain queryOcContract(String contractNbbillcode, String tenantCode) {
		// Loads the original contract with its child lines (childFlag true) by channel bill number
		// and tenant, and returns the first page row. An exception or a blank reply gives null.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractNbbillcode", contractNbbillcode);
		paramMap.put("childFlag", true);
		paramMap.put("tenantCode", tenantCode);
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		String ocContractJson = "";
		try {
			ocContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcContract.e", queryMap, e);
			return null;
		}

		if (StringUtils.isBlank(ocContractJson)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcContract.null", queryMap);
			return null;
		}

		SupQueryResult<OcContractReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
		List<OcContractReDomain> refundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcContractReDomain.class);

		return refundList.get(0);
	}


	/**
	 * 保存退货支付方式
	 * 
	 * @param ztOrderhead
	 * @param ocRefundDomain
	 * @return
	 */
	public ZtOrderpayment saveRefundPayMent(ZtOrderhead ztOrderhead, OcRefundDomain ocRefundDomain) {
		
		// Payment line of a refund, built the same way as savePayMent for sales. It takes the
		// identifiers from the head, sets the pay mode by channel and the payer from the receiver
		// name, and rounds the head payment to 3 places. It must run after setPayment on the head.
		ZtOrderpayment ztOrderpayment = new ZtOrderpayment();
		ztOrderpayment.setEntId(ztOrderhead.getEntId());   
		ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
		ztOrderpayment.setBillType(ztOrderhead.getBillType());
		ztOrderpayment.setOid(ztOrderhead.getOid()); 
		ztOrderpayment.setSheetno(ztOrderhead.getSheetno()); 
		ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno()); 
		ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
		if ("be".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0205");
		}else if ("jddj".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0403");
		}else if ("mt".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0204");
		}
		ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());  
		ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP)); 
		
		return ztOrderpayment; 
	}
	
	
	/**
	 * 保存退货商品明细
	 * 
	 * @param ztOrderhead
	 * @param changeGoodsMap 退货商品map
	 * @param count  退货商品序号
	 * @param goodsOrigin 商品来源
	 * @return
	 */
	public ZtOrderdetail saveRefundGoods(ZtOrderhead ztOrderhead,Map<String, Object> changeGoodsMap,int count,String goodsOrigin) { 
		
		/* 第一步：查询所需商品信息 */
		Map<String, Object> map = new HashMap<String, Object>();
		// Turns one expanded refund row into a detail line. The SKU is looked up by the row's SKU
		// number and tenant with the given origin. The unit price is amount over quantity at 2
		// places, so 6.66 over 2 gives 3.33, while the sale and transaction values are the row
		// amount itself. Two further lookups supply the category and brand external codes, and a
		// failure at any step gives null.
		Map<String, Object> mapStr = new HashMap<String, Object>();
		
		mapStr.put("skuNo", changeGoodsMap.get("skuNo"));
		mapStr.put("goodsOrigin", goodsOrigin);
		mapStr.put("tenantCode", changeGoodsMap.get("tenantCode"));
		
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));  
		String skuJson = "";

		try {
			skuJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
			return null;
		}

		SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
		List<RsSkuDomain> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class); 
		if(ListUtil.isEmpty(pList)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
			return null;
		}
		RsSkuDomain rsSkuDomain = pList.get(0);
		
		/* 第二步：组装明细信息 */ 
		ZtOrderdetail ztOrderdetail = new ZtOrderdetail(); 
		ztOrderdetail.setEntId(ztOrderhead.getEntId());   
		ztOrderdetail.setOid(ztOrderhead.getOid());
		ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
		ztOrderdetail.setBillType(ztOrderhead.getBillType());
		ztOrderdetail.setSheetno(ztOrderhead.getSheetno()); 
		ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());  
		ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());   
		
		ztOrderdetail.setSpec(rsSkuDomain.getSkuName()); 		
		ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo()); 
		ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo()); 
		ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());  
		ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());   
		// Amount and quantity go through toString because a row may hold an Integer 0, a
		// BigDecimal or a text such as "0.20"; new BigDecimal accepts each of these forms.
		BigDecimal contractGoodsMoney = new BigDecimal(changeGoodsMap.get("refundGoodsAmt").toString()); 
		BigDecimal refundGoodsNum = new BigDecimal(changeGoodsMap.get("refundGoodsNum").toString());
		BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(refundGoodsNum, 2, BigDecimal.ROUND_HALF_UP); 
		ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(2, BigDecimal.ROUND_HALF_UP));   
		ztOrderdetail.setSaleQty(refundGoodsNum); 
		ztOrderdetail.setSaleValue(contractGoodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));    
		ztOrderdetail.setTransactionValue(contractGoodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP)); 
		ztOrderdetail.setDiscValue(BigDecimal.ZERO);   
		ztOrderdetail.setOrderNo(new BigDecimal(count));// 商品序号 	
	
		
		/* 第三步：查询商品分类 */
		Map<String, Object> classtreeMap = new HashMap<String, Object>();
		classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
		classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
		Map<String, Object> classtreeMapStr = new HashMap<String, Object>();
		classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap)); 
		String classtreeJson = "";

		try {
			classtreeJson = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode",classtreeMapStr);
			if(StringUtils.isBlank(classtreeJson)){
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
			return null;
		} 

		RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
		ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());
		
		
		/* 第四步：查询商品品牌 */
		Map<String, Object> brandMap = new HashMap<String, Object>();
		brandMap.put("brandCode", rsSkuDomain.getBrandCode());
		brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
		Map<String, Object> brandMapStr = new HashMap<String, Object>();
		brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap)); 
		String brandJson = "";

		try {
			brandJson = (String) this.getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
			if(StringUtils.isBlank(brandJson)){
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
			return null;
		} 

		RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
		ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
		
		return ztOrderdetail;
	}



	/**
	 * 构建订单对象
	 * @param ocContractDomain 合同
	 * @param umUserinfo 门店用户信息
	 * @return 订单JSON，无需推送时为"success"，失败时为null
	 */
	private String saveOrder(OcContractDomain ocContractDomain, UmUserinfo umUserinfo) {

		// Uses the same head layout as makeHead, but a failure returns null instead of throwing,
		// and an unmatched pickup mode falls back to order type 6.
		ZtOrderhead ztOrderhead = new ZtOrderhead();

		//关联业务单号
		BigDecimal entId = null;
		try {
			// The contract bill code must parse as a number; it becomes entId and, through it,
			// oid.
			entId = new BigDecimal(ocContractDomain.getContractBillcode());
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain), e);
			return null;
		}
		ztOrderhead.setEntId(entId );
		//订单来源类型
		ztOrderhead.setSourceTypeKeyword("ZT");
		//销售渠道  be:14  jddj:15  mt:13
		String channelCode = ocContractDomain.getChannelCode();
		if(StringUtils.isBlank(channelCode)){
			channelCode = "0";
		}
		if("be".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("14");
		} else if("jddj".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("15");
		} else if("mt".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("13");
		} else {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode", "ChannelCode:" + channelCode);
			return null;
		}
		//单据类型
		ztOrderhead.setBillType("1");// 1:销售
		//业务类型  5:配送  6:到店自提
		if("0".equals(ocContractDomain.getContractPumode())) {
			ztOrderhead.setOrderType("6");
		} else if("1".equals(ocContractDomain.getContractPumode())) {
			ztOrderhead.setOrderType("5");
		}
		if(StringUtils.isBlank(ztOrderhead.getOrderType())) {
			ztOrderhead.setOrderType("6");
		}

		ztOrderhead.setOid(ztOrderhead.getEntId());


		//平台销售订单号
		ztOrderhead.setSheetno(ocContractDomain.getContractBillcode());
		//渠道销售单号
		ztOrderhead.setChannelSheetno(ocContractDomain.getContractNbbillcode());
		//配送单号（门店提供）
		if(StringUtils.isBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())){
			// Only the first package is consulted, and a blank bill number falls back to the fixed
			// "123456".
			ztOrderhead.setExpressNumber("123456");
		}else{
			ztOrderhead.setExpressNumber(ocContractDomain.getPackageList().get(0).getPackageBillno());
		}

		//物流金额
		ztOrderhead.setLogisticsValue(ocContractDomain.getGoodsLogmoney().setScale(3, 4));
		//物流公司编码
		ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());
		//物流方式名称
		ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());
		//物流方式编码
		ztOrderhead.setLogisticsModeKeyword("0");
		//收货人姓名
		if(ocContractDomain.getGoodsReceiptMem() != null) {
			ztOrderhead.setReceiverName(ocContractDomain.getGoodsReceiptMem());
		}else {
			ztOrderhead.setReceiverName("美团客人");
		}

		//收货地址
		ztOrderhead.setReceiverAddress(ocContractDomain.getGoodsReceiptArrdess());
		//收货手机号
		ztOrderhead.setReceiverPhone(ocContractDomain.getGoodsReceiptPhone());
		//总重量
		ztOrderhead.setWeight(ocContractDomain.getDataBweight());
		//支付完成前台是否结束
		ztOrderhead.setPayOver(BigDecimal.ONE);
		//下单时间
		long timeMillis = System.currentTimeMillis();
		ztOrderhead.setOrderTime(timeMillis);
		//接单时间
		ztOrderhead.setReceiveTime(timeMillis);
		//出库时间
		ztOrderhead.setSendTime(timeMillis);

		//订单处理
		ztOrderhead.setDealStatus("0");

		List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();

		ztOrderhead.setDetailList(ztOrderdetailList );

		BigDecimal goodsTotalMoney = BigDecimal.ZERO;

		// 根据合同编号查询是否存在商品变更的情况
		SgSendgoodsReDomain sgSendgoodsReDomain = querySgSendgoodsByBilliCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
		// When a send-goods record comes back, its goods drive the lines, even if its list is
		// empty. The contract goods are used only when no record is returned.
		if(null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.sgSendgoodsReDomain", ocContractDomain.getContractBillcode() + "=" + ocContractDomain.getTenantCode());
		}
		if(null != sgSendgoodsReDomain) {
			// 数据递交单
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();

			if(sgSendgoodsReDomain.getContractPaymoney() == null){
				sgSendgoodsReDomain.setContractPaymoney(BigDecimal.ZERO);
			}
			// In this branch the bag rule checks the send-goods record's channel and amount paid;
			// the other branch checks the contract's.
			if(!"mt".equals(sgSendgoodsReDomain.getChannelCode())) {
				// 判断订单金额是否是0.5，若是则添加小购物袋、大购物袋两个商品到递交单中
				if(sgSendgoodsReDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0){
					// 小购物袋
					SgSendgoodsGoodsDomain sgSendgoodsGoodsSmallDomain = savepackageSgGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
					sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsSmallDomain);
					// 大购物袋
					SgSendgoodsGoodsDomain sgSendgoodsGoodsBigDomain = savepackageSgGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
					sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsBigDomain);
				}else{
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractPaymoney", "contractPaymoney:"+sgSendgoodsReDomain.getContractPaymoney());
				}

			}

			// count numbers the lines from 1 in the order they are added.
			int count = 1;
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
				Integer contractGoodsType = sgSendgoodsGoodsDomain.getContractGoodsType();

				if(contractGoodsType == null){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
					return null;
				}
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType", contractGoodsType);
				// This branch skips types 1 and -1, while the contract-goods branch skips only
				// type 1.
				if(1 == contractGoodsType || -1 == contractGoodsType) {
					logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ContractGoodsType.changetGoods", sgSendgoodsGoodsDomain.getSkuNo() + "-" + contractGoodsType);
					continue;
				}

				// 查询商品是否推送过，若是推送过则取差值数量进行推送。
				BigDecimal subtract = queryIsPushSgGoods(sgSendgoodsGoodsDomain);

				// 判断需要推送的商品数量是否大于0，若是等于0，则说明此商品已推送; 若是大于0，则说明需要增加商品
				if(BigDecimal.ZERO.compareTo(subtract) == 0){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.subtract", "可推送数量===subtract:" + subtract + "=:=" + sgSendgoodsGoodsDomain.getSkuNo() + "=" + sgSendgoodsGoodsDomain.getContractBillcode());
					continue;
				}else{
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.subtract2", "可推送数量===subtract:" + subtract + "=:=" + sgSendgoodsGoodsDomain.getSkuNo() + "=" + sgSendgoodsGoodsDomain.getContractBillcode());
				}

				ZtOrderdetail ztOrderdetail = null;
				// 根据商品类型调用不通的方法获取拼装推送明细
				String goodsPro = sgSendgoodsGoodsDomain.getGoodsPro();
				// This branch skips goodsPro "1000" lines, while the contract branch expands them
				// into their component SKUs.
				if("1000".equals(goodsPro)) {
					// 组合商品
					continue;
				} else if("3".equals(goodsPro)) {
					// sku复合商品
					// 复合商品无商品表编码，需根据表编码去查询
					RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "20", sgSendgoodsGoodsDomain.getTenantCode());
					// A SKU missing from the resource catalogue is still sent through
					// makeNoGoodsParam, with names from the send-goods line and category and brand
					// from the remote goods service.
					if(null == rsSkuDomain) {
						ztOrderdetail = makeNoGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, count, subtract);
					}else {
						ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
					}

					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				} else {
					// 商品
					// 无商品表编码，需根据表编码去查询
					RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "0", sgSendgoodsGoodsDomain.getTenantCode());
					if(null == rsSkuDomain) {
						ztOrderdetail = makeNoGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, count, subtract);
					}else {
						ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
					}
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveCommGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}

			}

		} else {
			// Contract-goods branch: queryIsPushGoods gives the quantities, and each line is built
			// by saveOrderGoodsGroupParam, saveMothAndChildGoods or saveCommGoods according to
			// goodsPro.
			List<OcContractGoodsDomain> ocContractGoodsDomainList = ocContractDomain.getGoodsList();

			if(ocContractDomain.getContractPaymoney() == null){
				ocContractDomain.setContractPaymoney(BigDecimal.ZERO);
			}
			if(!"mt".equals(channelCode)) {
				// 判断订单金额是否是0.5，若是则添加小购物袋、大购物袋两个商品
				if (ocContractDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
					// 小购物袋
					OcContractGoodsDomain ocContractGoodsSmallDomain = savepackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocContractDomain.getTenantCode());
					ocContractGoodsDomainList.add(ocContractGoodsSmallDomain);
					// 大购物袋
					OcContractGoodsDomain ocContractGoodsBigDomain = savepackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocContractDomain.getTenantCode());
					ocContractGoodsDomainList.add(ocContractGoodsBigDomain);
				} else {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractPaymoney", "contractPaymoney:" + ocContractDomain.getContractPaymoney());
				}
			}

			int count = 1;
			for(OcContractGoodsDomain ocContractGoodsDomain:ocContractGoodsDomainList) {
				// 判断商品变更类型， 1:增加   0:数量变更   -1：删减
				Integer contractGoodsType = ocContractGoodsDomain.getContractGoodsType();
				if(contractGoodsType == null){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
					return null;
				}
				if(1 == contractGoodsType ) {
					logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ContractGoodsType.changetGoods", ocContractGoodsDomain.getSkuNo() + "-" + contractGoodsType);
					continue;
				}
				if(ocContractGoodsDomain.getGoodsNum() == null){
					ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(ocContractGoodsDomain.getContractGoodsRefnum() == null){
					ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
				}

				// 查询商品是否推送过，若是推送过则取差值数量进行推送。
				BigDecimal subtract = queryIsPushGoods(ocContractGoodsDomain);

				// 判断需要推送的商品数量是否大于0，若不大于0，则说明此商品已推送; 若是大于0，则说明需要增加商品
				if(subtract.compareTo(BigDecimal.ZERO) != 1) {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.goodsnum", "可推送数量！！！subtract:" + subtract + "=:=" + ocContractGoodsDomain.getSkuNo() + "=" +ocContractGoodsDomain.getContractBillcode());
					continue;
				}

				ZtOrderdetail ztOrderdetail = null;
				// 根据商品类型调用不通的方法获取拼装推送明细
				String goodsPro = ocContractGoodsDomain.getGoodsPro();
				if("1000".equals(goodsPro)) {
					// 组合商品
					Map<String, Object> map = new HashMap<>();
					Map<String, Object> mapStr = new HashMap<>();
					mapStr.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
					// Group goods are expanded through their relations of type "3". Each component
					// becomes its own line with its own sequence number. The whole order fails
					// with null if the relation query throws or finds nothing.
					mapStr.put("goodsRelType","3");
					mapStr.put("tenantCode",ocContractGoodsDomain.getTenantCode());
					map.put("map",JsonUtil.buildNonDefaultBinder().toJson(mapStr));
					String json = "";
					try {
						json = (String)getInternalRouter().inInvoke("rs.goodsOther.queryGoodsRelPage", map );
					} catch (Exception e) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.queryGoodsRelPage.e", "查询异常！！！(参数:map:"+mapStr+")", e);
						return null;
					}
					SupQueryResult<RsGoodsRel> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
					List<RsGoodsRel> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsGoodsRel.class);
					if(ListUtil.isEmpty(pList)){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.queryGoodsRelPage", "查询为空！！！(参数:map:"+mapStr+")");
						return null;
					}
					for (RsGoodsRel rsGoodsRel:pList) {
						ztOrderdetail = saveOrderGoodsGroupParam(rsGoodsRel, ztOrderhead, ocContractGoodsDomain, count, subtract);
						goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
						ztOrderdetailList.add(ztOrderdetail);
						count++;
					}

				}else if("3".equals(goodsPro)) {
					// sku复合商品
					ztOrderdetail = saveMothAndChildGoods(ztOrderhead, ocContractGoodsDomain, count, subtract);
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.ztOrderdetail","明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}else {
					// 商品
					ztOrderdetail = saveCommGoods(ztOrderhead, ocContractGoodsDomain, count, subtract);
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.ztOrderdetail","明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}

			}
		}

		// No lines means there is nothing to send, which is reported as null.
		if(ListUtil.isEmpty(ztOrderdetailList)){
			return null;
		}

		// 只有购物袋（或无金额）时无需推送
		if(channelCode.equals("mt")){
			// For "mt", a zero total means there is nothing to post. Other channels treat a total
			// of exactly 0.5 as bags only (0.20 + 0.30, or 0.200 + 0.300 from scale-3 lines). Both
			// cases answer "success", so saveZtOrder posts nothing.
			if(goodsTotalMoney.compareTo(BigDecimal.ZERO) == 0){
				return "success";
			}
		}else{
			if(goodsTotalMoney.compareTo(new BigDecimal(0.5)) == 0){
				return "success";
			}
		}


		// 订单金额
		ocContractDomain.getContractMoney();

		/**************************订单信息*******************************/
		// 订单明细总金额
		ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, 4));
		// 应付金额
		ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, 4));
		// 总销售额
		ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, 4));
		// 实付总额
		ztOrderhead.setPayment(goodsTotalMoney.setScale(2, 4));
		// 抹零
		ztOrderhead.setRoundValue(BigDecimal.ZERO);
		// 兑换抵扣金额
		ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
		// 总折扣
		ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);

		/**************************订单支付信息*******************************/
		List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
		// Built last, because it copies the head payment set just above.
		ZtOrderpayment ztOrderpayment = savePayMent(ztOrderhead, ocContractDomain);
		ztOrderpaymentList.add(ztOrderpayment);
		ztOrderhead.setPaymentList(ztOrderpaymentList);

		return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
	}


    /**
     * Returns the quantity still to send for a send-goods line. That is its goodsNum less the
     * refunded quantity of the same SKU on refunds whose contract state is not 4 and whose data
     * state is 4. goodsNum 5 with such refunds of 2 and 1 gives 2. A null line gives 0, and an
     * order with no refunds gives goodsNum unchanged.
     */
    private BigDecimal queryIsPushSgGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        if (null == sgSendgoodsGoodsDomain) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", sgSendgoodsGoodsDomain.getContractBillcode());
        mapStr.put("ocContractGoodsFlag", true);
        mapStr.put("tenantCode", sgSendgoodsGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        // 根据订单号查询售后单
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", map);
        SupQueryResult<OcRefundReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryOcRefundJson,
                SupQueryResult.class);
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            return sgSendgoodsGoodsDomain.getGoodsNum();
        }

        BigDecimal num = sgSendgoodsGoodsDomain.getGoodsNum();
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            if (4 != ocRefundReDomain.getContractState() && 4 == ocRefundReDomain.getDataState()) {
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    continue;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    if (ocRefundGoods.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                        num = num.subtract(ocRefundGoods.getRefundGoodsNum());
                    }
                }
            }
        }
        return num;
    }
    /**
     * Same remaining-quantity rule for a contract goods line, except that the refund query is also
     * filtered on the line's contractGoodsGtype.
     */
    private BigDecimal queryIsPushGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
        mapStr.put("ocContractGoodsFlag", true);
        mapStr.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        // 根据订单号查询售后单
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", map);
        SupQueryResult<OcRefundReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryOcRefundJson,
                SupQueryResult.class);
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            return ocContractGoodsDomain.getGoodsNum();
        }

        BigDecimal num = ocContractGoodsDomain.getGoodsNum();
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            if (4 != ocRefundReDomain.getContractState() && 4 == ocRefundReDomain.getDataState()) {
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    continue;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    if (ocRefundGoods.getSkuNo().equals(ocContractGoodsDomain.getSkuNo())) {
                        num = num.subtract(ocRefundGoods.getRefundGoodsNum());
                    }
                }
            }
        }
        return num;
    }

    /**
     * Fetches a contract's send-goods record by bill code and tenant through
     * sg.sendgoods.getSgSendGoods, and parses the reply straight into SgSendgoodsReDomain. Router
     * exceptions are not caught here.
     */
    private SgSendgoodsReDomain querySgSendgoodsByBilliCode(String contractBillcode, String tenantCode) {
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", contractBillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String sgJson = (String) getInternalRouter().inInvoke("sg.sendgoods.getSgSendGoods", map);
        return JsonUtil.buildNormalBinder().getJsonToObject(sgJson, SgSendgoodsReDomain.class);
    }

    /**
     * Bag line for a refund, used by saveReturnGoods. The amount keeps the exact value of the
     * double passed in, because no rounding is applied. The bag rows that queryIsChangeGoodsFlag
     * builds for these SKUs carry fixed amounts of their own.
     */
    public OcRefundGoodsDomain saveRefundpackageGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
        ocRefundGoodsDomain.setSkuNo(skuNo);
        ocRefundGoodsDomain.setRefundGoodsAmt(goodsMoney);
        ocRefundGoodsDomain.setRefundGoodsNum(goodsNum);
        ocRefundGoodsDomain.setTenantCode(tenantCode);
        return ocRefundGoodsDomain;
    }

    /**
     * Contract-goods twin of savepackageSgGoodsParam, used by saveOrder and saveOrderInvoice. It
     * sets the same names and unit, type 0, and the amount rounded to 2 places.
     */
    public OcContractGoodsDomain savepackageGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setSkuNo(skuNo);
        if ("765965".equals(skuNo)){
            ocContractGoodsDomain.setGoodsName("小号购物袋54*30");
        }else {
            ocContractGoodsDomain.setGoodsName("大号购物袋62*38");
        }
        ocContractGoodsDomain.setPartsnameNumunit("个");
        ocContractGoodsDomain.setContractGoodsType(0);
        ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        ocContractGoodsDomain.setGoodsNum(goodsNum);
        ocContractGoodsDomain.setTenantCode(tenantCode);
        return ocContractGoodsDomain;
    }

    public ZtOrderpayment savePayMent(ZtOrderhead ztOrderhead, OcContractDomain ocContractDomain) {
        // Payment line of a sale, shaped like the send-goods version. The pay mode follows the
        // contract's channel and stays unset for other channels.
        ZtOrderpayment ztOrderpayment = new ZtOrderpayment();
        //商家ID
        ztOrderpayment.setEntId(ztOrderhead.getEntId());
        ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
        //订单单据类型
        ztOrderpayment.setBillType(ztOrderhead.getBillType());
        //订单唯一标识
        ztOrderpayment.setOid(ztOrderhead.getOid());
        ztOrderpayment.setSheetno(ztOrderhead.getSheetno());
        ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno());
        //订单支付单号
        ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
        //支付方式
        if ("be".equals(ocContractDomain.getChannelCode())) {
            ztOrderpayment.setPayModeKeyWord("0205");
        }else if ("jddj".equals(ocContractDomain.getChannelCode())){
            ztOrderpayment.setPayModeKeyWord("0403");
        }else if ("mt".equals(ocContractDomain.getChannelCode())){
            ztOrderpayment.setPayModeKeyWord("0204");
        }
        //支付人
        ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());
        //支付金额
        ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP));
        return ztOrderpayment;
    }


    public ZtOrderdetail saveCommGoods(ZtOrderhead ztOrderhead, OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {
        //根据SKU编号查询商品
        Map<String, Object> map = new HashMap<>();
        // Builds the detail line for an ordinary goods line. The SKU is looked up with origin "0"
        // and, when that finds nothing, with origin "20" through queryMothAndChildGoods. If
        // neither finds the SKU, the result is null.
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", ocContractGoodsDomain.getSkuNo());
        mapStr.put("goodsOrigin","0");
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String skuJson = "";
        List<RsSkuDomain> pList;
        try {
            skuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            //未查到时按goodsOrigin为20再查
            pList = queryMothAndChildGoods(ocContractGoodsDomain.getSkuNo(),ocContractGoodsDomain.getTenantCode());
            if (ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.queryMothAndChildGoods", "查询商品为空！！！传入参数map:" + map);
                return null;
            }
        }
        RsSkuDomain rsSkuDomain = pList.get(0);

        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        //商家ID
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
        //订单单据类型
        ztOrderdetail.setBillType(ztOrderhead.getBillType());
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());
        //商品规格
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());
        //商品代码
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());
        //SKU代码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());
        //商品名称
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());
        //条码
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());
        //订单商品成交价
        BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsMoney", contractGoodsMoney +"-"+ subtract);
        // The unit price is money over the bought quantity at 2 places, and the line value is that
        // price times the quantity still to send. 10.00 for 3 with 2 to send gives 3.33 and 6.66.
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(ocContractGoodsDomain.getGoodsNum(),2, BigDecimal.ROUND_HALF_UP);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setSaleQty(subtract);
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(2, BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(2, BigDecimal.ROUND_HALF_UP));
        //订单商品优惠金额 0
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);
        ztOrderdetail.setOrderNo(new BigDecimal(count));

        // The category and brand external codes come from the SKU's classtree and brand codes. A
        // blank or failed lookup drops the line, and with it the whole order.
        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            if (StringUtils.isBlank(classtreeJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
            return null;
        }
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        //分类ID
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());


        Map<String, Object> brandMap = new HashMap<>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);

            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
            return null;
        }
        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);

        //品牌ID
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
        return ztOrderdetail;
    }

    public List<RsSkuDomain> queryMothAndChildGoods(String skuNo,String tenantCode) {
        // Runs the SKU query with origin "20" and returns the whole page list, or null when the
        // call throws or finds nothing. saveCommGoods uses it as the fallback after origin "0".
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", skuNo);
        mapStr.put("goodsOrigin","20");
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        List<RsSkuDomain> pList;
        String rsSkuJson ="";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            return null;
        }
        return pList;
    }



    /**  查询订单商品，添加主子商品 
     * @param ztOrderhead
     * @param ocContractGoodsDomain
     * @param count
     * @param subtract
     * @return
     */
    public ZtOrderdetail saveMothAndChildGoods(ZtOrderhead ztOrderhead,  OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {

        // Detail line for goodsPro "3" contract goods, with the SKU looked up only under origin
        // "20". Unlike saveCommGoods, the price and values are kept at 3 places: 10.00 over 3
        // gives 3.33, stored as 3.330, and 2 to send gives 6.660.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", ocContractGoodsDomain.getSkuNo());
        mapStr.put("goodsOrigin", "20");
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsSkuJson = "";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            return null;
        }
        RsSkuDomain rsSkuDomain = pList.get(0);
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(ocContractGoodsDomain.getGoodsNum(), 2, 4);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        // 查询商品品类和品牌
        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            if (StringUtils.isBlank(classtreeJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
            return null;
        }
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());


        Map<String, Object> brandMap = new HashMap<>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
            return null;
        }
        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());

        return ztOrderdetail;
    }


    /** 组装无Sku参数
     * @param ztOrderhead
     * @param sgSendgoodsGoodsDomain
     * @param count
     * @param subtract
     * @return
     */
    public ZtOrderdetail makeNoGoodsParam(ZtOrderhead ztOrderhead,  SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, int count, BigDecimal subtract) {

        // Detail line for a send-goods item that is missing from the SKU catalogue. Names, codes
        // and barcode come from the item itself, and prices follow the 3-place rule of
        // makeGoodsParam. queryGoods supplies the category (categoryid as text) and the brand code
        // (the remote record's barcode field). The result is null when the remote lookup fails.
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(sgSendgoodsGoodsDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(sgSendgoodsGoodsDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(sgSendgoodsGoodsDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(sgSendgoodsGoodsDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(sgSendgoodsGoodsDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(sgSendgoodsGoodsDomain.getGoodsNum(), 2, 4);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        InfGoods infGoods = queryGoods(sgSendgoodsGoodsDomain.getSkuNo(), sgSendgoodsGoodsDomain.getTenantCode());
        if(null == infGoods){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryGoods.null", sgSendgoodsGoodsDomain.getSkuNo());
            return null;
        }
        ztOrderdetail.setCatCode(infGoods.getCategoryid().toString());// 品类
        ztOrderdetail.setBrandCode(infGoods.getBarcode());// 品牌
        return ztOrderdetail;
    }


    public ZtOrderdetail makeGoodsParam(ZtOrderhead ztOrderhead,  SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain,RsSkuDomain rsSkuDomain, int count, BigDecimal subtract) {
        // Detail line for a send-goods item with a known SKU, using the catalogue names and codes.
        // The unit price is item money over the bought quantity at 2 places, stored at scale 3,
        // and the values are that price times the quantity to send at scale 3. The classtree and
        // brand external codes come last; a failed lookup gives null, and the log shows the lookup
        // map that failed.
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(sgSendgoodsGoodsDomain.getGoodsNum(), 2, 4);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        // 查询商品品类和品牌
        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            if (StringUtils.isBlank(classtreeJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + classtreeMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + classtreeMap, e);
            return null;
        }
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());


        Map<String, Object> brandMap = new HashMap<>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + brandMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + brandMap, e);
            return null;
        }

        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());

        return ztOrderdetail;
    }

    public ZtOrderdetail saveOrderGoodsGroupParam(RsGoodsRel rsGoodsRels, ZtOrderhead ztOrderhead, OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {
        // Detail line for one component of a group goods line; the component SKU is found by the
        // relation's skuCode under origin "0". The amounts come from the parent line, so every
        // component carries the same amounts. The price is contractGoodsInmoney, the sale value is
        // inmoney times goodsNum, the transaction value is contractGoodsMoney times goodsNum, and
        // the discount is their difference. Inmoney 12, money 10 and goodsNum 2 give 24.000,
        // 20.000 and 4.000, while the quantity is the remaining count passed in.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("skuNo", rsGoodsRels.getSkuCode());
        mapStr.put("goodsOrigin", "0");
        mapStr.put("tenantCode", rsGoodsRels.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsSkuJson = "";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);//查询商品
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.querySkuPage.e","查询商品异常！！！传入参数map:"+map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.querySkuPage","查询商品为空！！！传入参数map:"+map);
            return null;
        }
        RsSkuDomain rsSkuDomain = pList.get(0);
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
        ztOrderdetail.setBillType(ztOrderhead.getBillType());
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());
        ztOrderdetail.setSalePrice(ocContractGoodsDomain.getContractGoodsInmoney().setScale(3,BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setSaleQty(subtract);//商品数量
        BigDecimal totalPrice = ocContractGoodsDomain.getContractGoodsInmoney().multiply(ocContractGoodsDomain.getGoodsNum());
        ztOrderdetail.setSaleValue(totalPrice.setScale(3,BigDecimal.ROUND_HALF_UP));
        BigDecimal discountsSubtract = totalPrice.subtract(ocContractGoodsDomain.getContractGoodsMoney().multiply(ocContractGoodsDomain.getGoodsNum()));
        ztOrderdetail.setDiscValue(discountsSubtract.setScale(3,BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setTransactionValue(ocContractGoodsDomain.getContractGoodsMoney().multiply(ocContractGoodsDomain.getGoodsNum()).setScale(3,BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setOrderNo(new BigDecimal(count));
        Map<String, Object> classtreeMap = new HashMap<String, Object>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<String, Object>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);//查询商品分类
            if (StringUtils.isBlank(classtreeJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getClasstreeByCode","查询商品分类为空！！！传入参数map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getClasstreeByCode.e","查询商品分类异常！！！传入参数map:"+map,e);
            return null;
        }
        RsClasstree rsClasstree = (RsClasstree) JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());
        Map<String, Object> brandMap = new HashMap<String, Object>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<String, Object>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);//查询商品品牌
            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getBrandByCode","查询商品品牌为空！！！传入参数map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getBrandByCode.e","查询商品品牌异常！！！传入参数map:"+map,e);
            return null;
        }
        RsBrand rsBrand = (RsBrand) JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
        return ztOrderdetail;
    }

    public UmUserinfo queryShopInfo(String memberCode,String tenantCode) {
        // Looks up the store by user code and tenant with um.user.getUserinfoByUserCode. Unlike
        // the paged services, the arguments go into the map directly rather than as JSON. A blank
        // reply or an exception gives null after logging.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", memberCode);
        map.put("tenantCode", tenantCode);
        String umUserInfoJson = "";
        try {
            umUserInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
            if (StringUtils.isBlank(umUserInfoJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryShopInfo","查询门店为空！！！map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryShopInfo.e","查询异常！！！map:"+map,e);
            return null;
        }
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonEmptyBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
        return umUserinfo;
    }
    private String requestHttp(String requestJson) {
        // Posts JSON with a data signature and a token to the URL from the fuji.order-url
        // property. Every whitespace character is removed from the payload first, including any
        // inside string values. DataSignUtil builds the signature from the URI, user, project,
        // payload and key, and TokenUtil derives the token from it. The first line of the reply is
        // returned for status 200 or 400; other statuses and any failure leave an empty string.
        String urlPath = SpringApplicationContextUtil.getBean(Environment.class).getProperty("fuji.order-url");
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        //将所有换行符、空格、Tab键等去掉
        Matcher m = p.matcher(requestJson);
        requestJson = m.replaceAll("");
        DataSignUtil.RequestEntity req = new DataSignUtil.RequestEntity();
        req.setUri("/qj/insertZtOrder");
        req.setUserId("qj");
        req.setProjectCode("SSYH");
        req.setBizData(requestJson);
        req.setReqDate("2019-03-21 15:53:50");
        req.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        // 用户请求所要的dataSign
        String dataSign = null;
        try {
            dataSign = DataSignUtil.generateDataSign(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUtil.RequestEntity req2 = new TokenUtil.RequestEntity();
        req2.setDataSign(dataSign);
        req2.setProjectCode("SSYH");
        req2.setReqDate("2019-03-21 15:53:50");
        req2.setUserId("qj");
        String token = null;
        try {
            token = TokenUtil.generateToken(req2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // json结果
        String result = "";
        BufferedReader reader = null;// 读取返回js
        try {
            URL url = new URL(urlPath);
            // The connection writes with output enabled and caching off. The token header is added
            // only when a token was produced, and the body only when it is non-blank.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);// 是否输入参数
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");// 设置编码
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (StringUtils.isNotBlank(token)) {
                conn.setRequestProperty("token", token);// 放入头部信息token
            }
            if (requestJson != null && StringUtils.isNotBlank(requestJson)) {
                OutputStream os = conn.getOutputStream();
                os.write(requestJson.getBytes(StandardCharsets.UTF_8));// 输入参数
                os.close();
            }
            if (conn.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                result = reader.readLine();
            }
            if (conn.getResponseCode() == 400) {
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                result = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    private InfGoods queryGoods(String goodsId, String tenantCode) {
        // Reads a goods record from the remote service by id. Its base URL sits under
        // tenant-SSURL-requestUrl, a different key from the order endpoint. The body is an
        // InfGoods that holds only goodsid, serialized without nulls. A blank URL or reply, an
        // exception, a non-"S" code or a missing dataStr gives null.
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryGoods.getRequestUrl","获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return null;
        }
        InfGoods infGoodsRes = new InfGoods();
        infGoodsRes.setGoodsid(goodsId);
        String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsRes);
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsById", requestJson, requestUrl);
            if (StringUtils.isBlank(jsonResult)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
            return null;
        }
        Map<String, Object> mapResult = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.resCode", "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById,响应结果:" + jsonResult);
            return null;
        }
        Object dataStr = mapResult.get("dataStr");
        if (dataStr == null) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.dataStr", "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById" + ",响应结果:" + jsonResult);
            return null;
        }
        return (InfGoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfGoods.class);
    }
    public static void main(String[]args) {
        // Prints 0E-8: the difference keeps scale 8, and BigDecimal.toString switches to exponent
        // form when the adjusted exponent is below -6.
        BigDecimal a = new BigDecimal("1.00000000");
        BigDecimal b = new BigDecimal("1.0");
        BigDecimal subtract = a.subtract(b);
        System.out.println(subtract);
    }
}
