package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.ZtOrderdetailMapper;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.fuji.domain.ZtOrderdetailDomain;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtiles;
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

/**
 * Order-header saving and checks for the Fuji adapter, including shop permission checks and calls
 * to the remote order service.
 */
public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {
    private static final String SYS_CODE = "service.adapter.fuji.ZtOrderheadServiceImpl";

    private ZtOrderdetailMapper ztOrderdetailMapper;

    public void setZtOrderdetailMapper(ZtOrderdetailMapper ztOrderdetailMapper) {
        this.ztOrderdetailMapper = ztOrderdetailMapper;
    }

    /**
     * Copies the domain's properties onto the target, creating a new target when none is given.
     * Returns null for a null domain or when the copy fails.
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
     * The reverse copy into a new domain object. Returns null for a null input or when the copy
     * fails.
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
     * Builds "shopid:channel" entries from a JSON array of {shopid, channel[]}. For example,
     * [{"shopid":"S1","channel":["A","B"]}] gives ["S1:A","S1:B"]. The whole result is null as
     * soon as any entry lacks a shopid.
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
        if (ocContractDomain == null) {
            this.logger.error(SYS_CODE + ".saveZtOrder.saveZtOrderdetail", "parame is null!");
            return null;
        }

        // The earlier of the two duplicate checks. If the remote side already has a sales head for
        // this bill code, the order is treated as done and "success" is returned without posting
        // it again.
        Map<String, Map<String, Object>> orderFlagMap = queryOrderIsFlag(ocContractDomain.getContractBillcode());
        if (MapUtil.isNotEmpty(orderFlagMap)) {
            this.logger.error(SYS_CODE + ".saveZtOrder.queryOrderIsFlag", orderFlagMap);
            return "success";
        }

        // The second duplicate check. Any non-blank sync message for the bill code also ends the
        // call with "success".
        String result = queryOrderIsMsg(ocContractDomain.getContractBillcode());
        if(StringUtils.isNotBlank(result)){
            this.logger.error(SYS_CODE + ".saveZtOrder.queryOrderIsMsg", result);
            return "success";
        }


        // A missing shop, a failed permission check, or an already-synced order all return
        // "success", so callers never retry those cases. Only a missing URL, a blank request body,
        // a transport error or a non-"S" resCode return null.
        UmUserinfo umUserinfo = queryShopInfo(ocContractDomain.getMemberCcode(), ocContractDomain.getTenantCode());
        if (umUserinfo == null) {
            this.logger.error(SYS_CODE + ".saveZtOrder.umUserinfo", "查询为空！！！MemberCode:" + ocContractDomain.getMemberCcode() + "-" + ocContractDomain.getContractBillcode());
            return "success";
        }
        boolean flag = allowOrderPass(ocContractDomain.getChannelCode(), ocContractDomain.getContractValidate(), ocContractDomain.getTenantCode(), umUserinfo);
        if (!flag) {
            this.logger.error(SYS_CODE + ".saveZtOrder.allowOrderPass", ocContractDomain.getContractBillcode() + ":未通过！！！" + ocContractDomain.getChannelCode() + "-" + ocContractDomain.getContractValidate() + "-" + ocContractDomain.getMemberCcode());
            return "success";
        }

        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocContractDomain.getTenantCode())) {
            key = ocContractDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if(StringUtils.isBlank(requestUrl)){
            this.logger.error(SYS_CODE + ".saveZtOrder.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+ocContractDomain.getTenantCode());
            return null;
        }

        String requestJson =  saveOrder(ocContractDomain,umUserinfo);
        if(StringUtils.isBlank(requestJson)){
            this.logger.error(SYS_CODE + ".saveZtOrder.saveOrder.requestJson", "requestJson is null");
            return null;
        }
        // saveOrder can itself return the literal "success" to signal that there is nothing to
        // send. That value is passed straight through and no HTTP call is made.
        if("success".equals(requestJson)){
            this.logger.error(SYS_CODE + ".saveZtOrder.requestJson", "success");
            return "success";
        }
        String jsonResult =null;
        try {
            jsonResult  = HttpRequestUtiles.httpPost("/qj/insertZtOrder", requestJson,requestUrl);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".saveZtOrder.httpPost.e", "请求异常！！！url:"+requestUrl+"/qj/insertZtOrder"+",参数:"+requestJson,e);
            return null;
        }

        // Only resCode "S" counts as accepted. Any other value, or a missing one, is logged
        // together with the full request and returns null.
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
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // First looks for the shop-specific setting "<tenant>-SSURL-<userinfoOcode>", then falls
        // back to "<tenant>-SSURL-all". With a blank tenantCode, the tenantCode.concat call in the
        // fallback throws NullPointerException if tenantCode is null.
        String onLineShop = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat(umUserinfo.getUserinfoOcode());
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
        }
        if (StringUtils.isBlank(onLineShop)) {
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("all");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
            if (StringUtils.isBlank(onLineShop)) {
                this.logger.error(SYS_CODE + ".saveZtOrder.all", onLineShop);
                return false;
            }
            return chechIsAllowOrder(onLineShop, contractValidate, channelCode);
        }

        return chechIsAllowOrder(onLineShop, contractValidate, channelCode);
    }

    /**
     * Returns true only when the config JSON has "IsStart" true, the contract date is strictly
     * after the configured "time", and channelCode is listed in the config's "channel" array. A
     * missing or unparsable IsStart counts as false.
     */
    public boolean chechIsAllowOrder(String onLineShop, Date contractValidate, String channelCode) {
        // The "hh" in this pattern is the 12-hour field with no AM/PM marker, so a round trip
        // through format and parse turns any afternoon time into its morning twin, e.g. 15:30
        // becomes 03:30.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Map<String, Object> allowPassMap = JsonUtil.buildNormalBinder().getJsonToMap(onLineShop, String.class, Object.class);
        boolean allowPassFlag = null == allowPassMap.get("IsStart") ? false : Boolean.valueOf(allowPassMap.get("IsStart").toString());
        if (!allowPassFlag) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.allowPassFlag", allowPassFlag);
            return false;
        }

        Date allowPassDate = new Date();
        Date nowDate = new Date();
        Object time = allowPassMap.get("time");

        // contractValidate must not be null, since format throws on null before the try block is
        // reached.
        String contractValidateFormat = sdf.format(contractValidate);
        // On a ParseException the dates keep their "now" defaults. A bad "time" therefore compares
        // the contract date against the current moment, and a missing "time" does the same.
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

        // The comparison is strict, so a contract dated exactly at the configured time is
        // rejected.
        if (!nowDate.after(allowPassDate)) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.allowPassDate", allowPassDate + "-" + nowDate);
            return false;
        }

        Object channel = allowPassMap.get("channel");
        if (null == channel) {
            this.logger.error(SYS_CODE + ".chechIsAllowOrder.channel", channel);
            return false;
        }

        // The channel value is serialized back to JSON and parsed again so that whatever the
        // binder produced, a list or otherwise, ends up as a List<String>.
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

        // Only the first matching user is used. The result is null when the router call fails or
        // the page is empty.
        SupQueryResult<UmUserinfo> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
        List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            this.logger.error(SYS_CODE + ".inertShopstockByPage.queryUserinfoPage.null", "获取所有门店umInfoMapStr:" + umInfoMapStr);
            return null;
        }
        return pList.get(0);
    }

    @Override
    public Map<String, Map<String, Object>> queryOrderIsFlag(String orderBillList) throws ApiException {
        if(StringUtils.isBlank(orderBillList)){
            this.logger.error(SYS_CODE + ".queryOrderIsFlag.null", "queryOrderIsFlag is null");
            return null;
        }

        // These lookups always use the fixed tenant "2019071800001392" for the URL key, whatever
        // tenant the order belongs to.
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

        // A blank response, a transport error or a non-"S" resCode all yield null. A successful
        // response is parsed from its "dataStr" array.
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            this.logger.error(SYS_CODE + ".httpPost.querySellHeadByShfdd.resCode", "respose is false,jsonResult:" + jsonResult+",请求参数:"+orderBillList+",请求地址:"+requestUrl+"/qj/insertZtOrder");
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The result is keyed by ztSheetNo, and rows missing ztSheetNo or shinvno are skipped. If
        // two rows share a ztSheetNo, the later one wins. A missing shoughtpay becomes "0".
        List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(mapResult.get("dataStr").toString(), Map.class);
        Map<String, Map<String, Object>> responseMap = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> map : mapList) {
            String shinvno = null == map.get("shinvno") ? "" : String.valueOf(map.get("shinvno"));
            Object shdate = map.get("shdate");
            // shdate must be a value SimpleDateFormat can format, such as a Date or a Number of
            // epoch millis. A null or string shdate throws IllegalArgumentException.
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
            responseMap.put(ztSheetNo,mapParam);
        }
        return responseMap;
    }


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

        // An "S" response with no dataStr yields "", which saveZtOrder treats as "no message" and
        // lets the order continue.
        return  null==mapResult.get("dataStr")?"":mapResult.get("dataStr").toString();
    }

}
