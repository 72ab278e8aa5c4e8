/*
 * Bridges shipment records between this platform and a remote HTTP service, and answers app
 * lookups. The two outbound methods read per-tenant settings through ZsUtil.getUrl, fill a form
 * request and return the plain strings "success" or "error" based on the response's isSuccess
 * flag. The cancel, address and log methods work through the inherited getQueryResutl and
 * internalInvoke calls. They answer with a ZsUtil.getMap result whose code is "-1" for bad
 * parameters, "-2" for a conflicting or missing record, and "-3" when the internal call throws.
 * The three get helpers share one pattern: serialize the criteria map to JSON under the key "map",
 * then return the first row or null.
 */
package com.talvibex.laser.service.adapter.zs.service.impl;

import com.talvibex.laser.service.adapter.zs.domain.SgSendgoods;
import com.talvibex.laser.service.adapter.zs.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.adapter.zs.domain.SgSendgoodsLog;
import com.talvibex.laser.service.adapter.zs.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.adapter.zs.integration.enums.ApiCodeEnums;
import com.talvibex.laser.service.adapter.zs.integration.enums.UrlEnums;
import com.talvibex.laser.service.adapter.zs.integration.facade.http.HttpFormfacade;
import com.talvibex.laser.service.adapter.zs.integration.request.ZsCancelSendgoodsRequest;
import com.talvibex.laser.service.adapter.zs.integration.request.ZsSendgoodsRequest;
import com.talvibex.laser.service.adapter.zs.integration.respone.ZsCancelSendgoodsResponse;
import com.talvibex.laser.service.adapter.zs.integration.respone.ZsSendgoodsResponse;
import com.talvibex.laser.service.adapter.zs.model.UmAddress;
import com.talvibex.laser.service.adapter.zs.service.ZsSendgoodsService;
import com.talvibex.laser.service.adapter.zs.utils.ZsUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ZsSendgoodsServicelmpl extends BaseServiceImpl implements ZsSendgoodsService {
    /**
     * Prefix for the log keys written by this class, for example
     * "zs.ZsSendgoodsServicelmpl.saveSendgoods".
     */
    private static final String SYS_CODE = "zs.ZsSendgoodsServicelmpl";
    /**
     * 同步发货信息
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        logger.error("sendSaveSendgoods:sgSendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        if(null == sgSendgoodsDomain){
            logger.error(SYS_CODE+".saveSendgoods","is null");
            return "error";
        };
        {
            String goodsReceiptMem = sgSendgoodsDomain.getGoodsReceiptMem();
            // A null goodsReceiptMem is reported as an error result.
            if(null == goodsReceiptMem){
                logger.error(SYS_CODE+".saveSendgoods","goodsReceiptMem is null");
                return "error";
            }
            // A comma means the value is read as "name,code". For example, "Li,ab12" gives member
            // "Li" and code "ab12". For "a,b,c", only "a" and "b" are used and "c" is discarded.
            boolean status = goodsReceiptMem.contains(",");
            if(status){
                String[] split = sgSendgoodsDomain.getGoodsReceiptMem().split(",", -1);
                if(null == split || split.length==0){

                }else{
                    sgSendgoodsDomain.setGoodsReceiptMem(split[0]);
                }
                // This runs outside the length check. The limit of -1 keeps trailing empty
                // strings, so for "name," index 1 holds an empty code.
                sgSendgoodsDomain.setGoodsReceiptCode(split[1]);
            }else{
                // Without a comma, the member text stays as it is and the receipt code gets the
                // fixed value below.
                sgSendgoodsDomain.setGoodsReceiptMem(sgSendgoodsDomain.getGoodsReceiptMem());
                sgSendgoodsDomain.setGoodsReceiptCode("0a82b731db8542029c88adb51088d779");
            }

        }
        String url = "";
        // All five settings are looked up by the domain's tenant code, so each tenant can point at
        // its own endpoint and credentials.
        url = ZsUtil.getUrl(sgSendgoodsDomain.getTenantCode(), "zsSendgoodsUrl", "url");
        String app_id = ZsUtil.getUrl(sgSendgoodsDomain.getTenantCode(), "app_id", "app_id");
        String version = ZsUtil.getUrl(sgSendgoodsDomain.getTenantCode(), "version", "version");
        String sign_type = ZsUtil.getUrl(sgSendgoodsDomain.getTenantCode(), "sign_type", "sign_type");
        String secretkey = ZsUtil.getUrl(sgSendgoodsDomain.getTenantCode(), "secretkey", "secretkey");
        // The facade is built from the URL alone; its other three constructor arguments are passed
        // as null.
        HttpFormfacade ssOfacade = new HttpFormfacade(url, null, null, null);
        ZsSendgoodsRequest zsSendgoodsRequest = new ZsSendgoodsRequest();
        // The whole domain goes out as one JSON string field. The receipt split above must run
        // first so that the serialized JSON carries the separated member and code.
        zsSendgoodsRequest.setSgSendgoodsReDomain(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        zsSendgoodsRequest.setApp_id(app_id);
        zsSendgoodsRequest.setSecretkey(secretkey);
        // A fresh timestamp is taken for each request, not once per service instance.
        zsSendgoodsRequest.setTimestamps(ZsUtil.requestTimestamp());
        zsSendgoodsRequest.setSign_type(sign_type);
        zsSendgoodsRequest.setVersion(version);
        // The UrlEnums entry supplies the method name, which picks the remote operation for this
        // form post.
        zsSendgoodsRequest.setMethod(UrlEnums.getSendgoods.geturlMethod());
        ZsSendgoodsResponse execute = ssOfacade.execute(zsSendgoodsRequest);
        // A failed response is only logged with its message. The caller sees nothing but "error",
        // and the response details are not returned.
        if (!execute.isSuccess()) {
            logger.error(SYS_CODE + ".sendSaveSendgoods.errorCode", execute.getMsg());
            return "error";
        }
        return "success";
    }
    /**
     * 同步取消订单
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     * @throws ApiException
     */
    @Override
    public String sendUpdateSendgoodsStateByCode(String tenantCode,String sendgoodsCode,String userCode,String userName,String sendgoodsRemark) throws ApiException {
        // Only the tenant and shipment codes are required here. userCode, userName and
        // sendgoodsRemark may be blank and are forwarded unchanged, whereas
        // sendGoodsCancelSendgoods demands all five.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(sendgoodsCode)){
            logger.error("sendUpdateSendgoodsStateByCode:tenantCode" + tenantCode+"sendgoodsCode"+sendgoodsCode+"userCode"+userCode+"userName"+userName+"sendgoodsRemark"+sendgoodsRemark);
            return "error";
        }
        String url = "";
        // This reads a separate config key from the save path, so cancel requests can go to a
        // different URL than shipment sync.
        url = ZsUtil.getUrl(tenantCode, "zsSendgoodsCancelUrl", "zsSendgoodsCancelUrl");
        String app_id = ZsUtil.getUrl(tenantCode, "app_id", "app_id");
        String version = ZsUtil.getUrl(tenantCode, "version", "version");
        String sign_type = ZsUtil.getUrl(tenantCode, "sign_type", "sign_type");
        String secretkey = ZsUtil.getUrl(tenantCode, "secretkey", "secretkey");
        HttpFormfacade ssOfacade = new HttpFormfacade(url, null, null, null);
        ZsCancelSendgoodsRequest zsCancelSendgoodsRequest = new ZsCancelSendgoodsRequest();
        // Unlike the save path, the cancel request carries each field separately rather than one
        // JSON-serialized domain.
        zsCancelSendgoodsRequest.setSendgoodsCode(sendgoodsCode);
        zsCancelSendgoodsRequest.setTenantCode(tenantCode);
        zsCancelSendgoodsRequest.setSendgoodsRemark(sendgoodsRemark);
        zsCancelSendgoodsRequest.setUserCode(userCode);
        zsCancelSendgoodsRequest.setUserName(userName);
        zsCancelSendgoodsRequest.setApp_id(app_id);
        zsCancelSendgoodsRequest.setTimestamps(ZsUtil.requestTimestamp());
        zsCancelSendgoodsRequest.setSign_type(sign_type);
        zsCancelSendgoodsRequest.setVersion(version);
        zsCancelSendgoodsRequest.setMethod(UrlEnums.getCancelSendgoods.geturlMethod());
        logger.error(SYS_CODE + ".sendUpdateSendgoodsStateByCodeStr", JsonUtil.buildNormalBinder().toJson(zsCancelSendgoodsRequest));
        // 密钥在记录日志之后再设置，避免写入日志
        zsCancelSendgoodsRequest.setSecretkey(secretkey);
        ZsCancelSendgoodsResponse execute = ssOfacade.execute(zsCancelSendgoodsRequest);
        if (!execute.isSuccess()) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsStateByCode.errorCode", execute.getMsg());
            return "error";
        }
        return "success";
    }
    /**
     * 取消订单
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     * @throws ApiException
     */
    @Override
    public String sendGoodsCancelSendgoods(String tenantCode, String sendgoodsCode,String userCode,String userName,String sendgoodsRemark) throws ApiException {
        logger.error("updateSendgoodsStateByCode:tenantCode" + tenantCode+"sendgoodsCode"+sendgoodsCode+"userCode"+userCode+"userName"+userName+"sendgoodsRemark"+sendgoodsRemark);
        // All five arguments must be non-blank; any blank one returns code "-1" before any query
        // runs.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(userCode)||StringUtils.isBlank(userName) || StringUtils.isBlank(sendgoodsRemark) ){
            logger.error("sendGoodsCancelSendgoodStr:tenantCode" + tenantCode+"sendgoodsCode"+sendgoodsCode+"userCode"+userCode+"userName"+userName+"sendgoodsRemark"+sendgoodsRemark);
            return  ZsUtil.getMap("error", "-1", "参数有误",null,false);
        }
        // Looks for the shipment with dataState -1. If such a row exists, the method stops with
        // code "-2" and does not invoke the cancel.
        Map<String, Object> mapStr=new HashMap<String, Object>();
        mapStr.put("sendgoodsCode", sendgoodsCode);
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("dataState",-1);
        SgSendgoods sgSendgoods = getSgSendgoods(mapStr);
        if(null != sgSendgoods){
            return  ZsUtil.getMap("error", "-2", "单号已取消",null,false);
        }
        // The tenant and shipment codes sit at the top level of the parameters, while the user
        // fields are nested under the key "map". This two-level shape is what internalInvoke
        // receives.
        Map<String, Object> pmap=new HashMap<String, Object>();
        Map<String, Object> pmapStr=new HashMap<String, Object>();
        pmap.put("tenantCode", tenantCode);
        pmap.put("sendgoodsCode", sendgoodsCode);
        pmapStr.put("userCode", userCode);
        pmapStr.put("userName", userName);
        pmapStr.put("sendgoodsRemark", sendgoodsRemark);
        pmap.put("map", pmapStr);
        // Any exception from the internal call is caught, logged together with the parameters, and
        // turned into code "-3", so it never reaches the caller.
        try{
            internalInvoke(ApiCodeEnums.sendGoodsCancelSendgoods.getApiCode(), pmap);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendGoodsCancelSendgoodsStr1", pmap.toString(),e);
            return ZsUtil.getMap("error", "-3", "单号取消失败",null,false);
        }
        return ZsUtil.getMap("success", null, "成功", null,true);
    }
    /**
     * APP获取地址信息
     * @param
     * @return
     * @throws ApiException
     */
    @Override
    public String sendGoodsGetadressInfo(String tenantCode, String memberBcode, String goodsReceiptArrdess) throws ApiException {
        // All three arguments are required; a blank one gives code "-1".
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(goodsReceiptArrdess)){
            logger.error("sendGoodsGetadressInfo:tenantCode" + tenantCode+"sendgoodsCode"+memberBcode+"userCode"+memberBcode+"goodsReceiptArrdess"+goodsReceiptArrdess);
            return  ZsUtil.getMap("error", "-1", "参数有误",null,false);
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberBcode", memberBcode);
        // The third argument is used as the addressCode criterion, and the member code narrows the
        // match to that member.
        map.put("addressCode", goodsReceiptArrdess);
        UmAddress umAddress = getUmAddress(map);
        if(null == umAddress){
            return  ZsUtil.getMap("error", "-2", "不存在",null,false);
        }
        // When found, the address is serialized to JSON and passed as the data argument of getMap
        // alongside the "success" status.
        return  ZsUtil.getMap("success", null, "成功", JsonUtil.buildNormalBinder().toJson(umAddress),true);
    }
    /**
     * APP通知日志接口
     * @param
     * @return
     * @throws ApiException
     */
    @Override
    public String sendSaveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException {
        // The save payload carries the whole log domain as one JSON string under the key
        // "sgSendgoodsLogDomain".
        Map<String, Object> sgSendgoodsLogMap=new HashMap<String, Object>();
        sgSendgoodsLogMap.put("sgSendgoodsLogDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
        // The duplicate check matches on tenant, shipment code, package bill number and log name.
        // A match returns "-2" with the log name prepended to the message, and nothing is saved.
        Map map=new HashMap();
        map.put("tenantCode",sgSendgoodsLogDomain.getTenantCode());
        map.put("sendgoodsCode",sgSendgoodsLogDomain.getSendgoodsCode());
        map.put("packageBillno",sgSendgoodsLogDomain.getPackageBillno());
        map.put("sendgoodsLogName",sgSendgoodsLogDomain.getSendgoodsLogName());
        SgSendgoodsLog sendgoodsLog = getSendgoodsLog(map);
        if(null != sendgoodsLog){
            return ZsUtil.getMap("error", "-2",sgSendgoodsLogDomain.getSendgoodsLogName()+"存在",null,false);
        }
        try{
            // The save runs only after the duplicate lookup finds nothing; a thrown exception
            // becomes code "-3".
            internalInvoke(ApiCodeEnums.sendSaveSendgoodsLog.getApiCode(), sgSendgoodsLogMap);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", sgSendgoodsLogMap.toString(),e);
            return ZsUtil.getMap("error", "-3", "失败",null,false);
        }
        return ZsUtil.getMap("success", null, "成功", null,true);
    }

    /**
     * Looks up one shipment by the given criteria. An empty or null criteria map returns null
     * without making a query.
     */
    public SgSendgoods getSgSendgoods(Map map){
        if(MapUtil.isEmpty(map) ){
            return null;
        }
        Map invokeMap=new HashMap();
        // The criteria travel as a single JSON string under "map" rather than as separate
        // parameters.
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<SgSendgoods> queryResutl = this.getQueryResutl(ApiCodeEnums.getSgSendgoods.getApiCode(), invokeMap, SgSendgoods.class);
        // Only the first row is used. If two shipments match, the second is ignored; an empty list
        // gives null.
        if(ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }else{
            return queryResutl.getList().get(0);
        }
    }

    /**
     * Same lookup pattern as getSgSendgoods, but against the send-goods log query.
     */
    public SgSendgoodsLog getSendgoodsLog(Map map){
        if(MapUtil.isEmpty(map) ){
            return null;
        }
        Map invokeMap=new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<SgSendgoodsLog> queryResutl = this.getQueryResutl(ApiCodeEnums.getSendgoodsLog.getApiCode(), invokeMap, SgSendgoodsLog.class);
        if(ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }else{
            return queryResutl.getList().get(0);
        }
    }

    /**
     * Same lookup pattern, returning the first matching address or null.
     */
    public UmAddress getUmAddress(Map map){
        if(MapUtil.isEmpty(map) ){
            return null;
        }
        Map invokeMap=new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<UmAddress> queryResutl = this.getQueryResutl(ApiCodeEnums.getUmAddress.getApiCode(), invokeMap, UmAddress.class);
        if(ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }else{
            return queryResutl.getList().get(0);
        }
    }

    /**
     * Runs the comma-split logic on a sample "name,code" value and prints the number of parts,
     * which is 2 for this sample.
     */
    public static void main(String[] args) {
        SgSendgoodsDomain sgSendgoodsDomain=new SgSendgoodsDomain();
        sgSendgoodsDomain.setGoodsReceiptMem("测试,e65067a4-76a0-4622-8f61-5233d632a909");
        String goodsReceiptMem = sgSendgoodsDomain.getGoodsReceiptMem();
        boolean status = goodsReceiptMem.contains(",");
        // T有，F没有
        if(status){
            // This split has no limit argument, so trailing empty parts are dropped, unlike the -1
            // limit used in sendSaveSendgoods.
            String[] split = sgSendgoodsDomain.getGoodsReceiptMem().split(",");
            System.out.println(split.length);
            sgSendgoodsDomain.setGoodsReceiptMem(split[0]);
            sgSendgoodsDomain.setGoodsReceiptCode(split[1]);
        }else{
            // In this branch no receipt code is set, unlike the fixed code assigned in
            // sendSaveSendgoods.
            sgSendgoodsDomain.setGoodsReceiptMem(sgSendgoodsDomain.getGoodsReceiptMem());
        }
        System.out.println("22222");
    }
    
}
