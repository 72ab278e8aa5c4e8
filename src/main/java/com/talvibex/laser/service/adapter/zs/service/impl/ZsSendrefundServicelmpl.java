/*
 * Pushes refund records to the remote HTTP service and confirms refunds through an internal call.
 * saveSendrefund follows the same pattern as the shipment sync: per-tenant settings from
 * ZsUtil.getUrl, a form request carrying the refund as JSON, and a result of "success" or "error".
 * sendConfirmOcRefund first checks through getOcRefund that the refund exists, then invokes the
 * state update. It answers with ZsUtil.getMap codes: "-1" for blank input, "-2" when no refund is
 * found, and "-3" when the update throws.
 */
package com.talvibex.laser.service.adapter.zs.service.impl;

import com.talvibex.laser.service.adapter.zs.domain.OcRefund;
import com.talvibex.laser.service.adapter.zs.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.zs.integration.enums.ApiCodeEnums;
import com.talvibex.laser.service.adapter.zs.integration.enums.UrlEnums;
import com.talvibex.laser.service.adapter.zs.integration.facade.http.HttpFormfacade;
import com.talvibex.laser.service.adapter.zs.integration.request.ZsRefundRequest;
import com.talvibex.laser.service.adapter.zs.integration.respone.ZsRefundResponse;
import com.talvibex.laser.service.adapter.zs.service.ZsSendrefundService;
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

public class ZsSendrefundServicelmpl extends BaseServiceImpl implements ZsSendrefundService {
    /**
     * Prefix for this class's log keys, for example "zs.ZsSendrefundService.saveSendrefund".
     */
    private static final String SYS_CODE = "zs.ZsSendrefundService";
    /**
     * 同步退货信息
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.error("saveSendrefund:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null == ocRefundDomain){
            logger.error(SYS_CODE+".saveSendrefund","is null");
            return "error";
        };
        String url = "";
        // The endpoint comes from its own config key, so refunds can target a different URL than
        // shipments for the same tenant.
        url = ZsUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendrefundUrl", "zsSendrefundUrl");
        String app_id = ZsUtil.getUrl(ocRefundDomain.getTenantCode(), "app_id", "app_id");
        String version = ZsUtil.getUrl(ocRefundDomain.getTenantCode(), "version", "version");
        String sign_type = ZsUtil.getUrl(ocRefundDomain.getTenantCode(), "sign_type", "sign_type");
        String secretkey = ZsUtil.getUrl(ocRefundDomain.getTenantCode(), "secretkey", "secretkey");
        HttpFormfacade ssOfacade = new HttpFormfacade(url, null, null, null);
        ZsRefundRequest zsRefundRequest = new ZsRefundRequest();
        // The whole refund domain is sent as one JSON string field of the request.
        zsRefundRequest.setOcRefundReDomain(JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        zsRefundRequest.setApp_id(app_id);
        zsRefundRequest.setTimestamps(ZsUtil.requestTimestamp());
        zsRefundRequest.setSign_type(sign_type);
        zsRefundRequest.setVersion(version);
        // In this method the secret key is set together with the other fields, and the request
        // itself is not logged.
        zsRefundRequest.setSecretkey(secretkey);
        zsRefundRequest.setMethod(UrlEnums.getRefund.geturlMethod());
        ZsRefundResponse execute = ssOfacade.execute(zsRefundRequest);
        // A failed response is logged with its message, and only the string "error" is returned.
        if (!execute.isSuccess()) {
            logger.error(SYS_CODE + ".saveSendrefund.errorCode", execute.getMsg());
            return "error";
        }
        return "success";
    }
    /**
     * 通知确认退货
     * @param refundCode
     * @return
     * @throws ApiException
     */
    @Override
    public String sendConfirmOcRefund(String tenantCode, String refundCode) throws ApiException {
        logger.error("sendConfirmOcRefund:tenantCode" + tenantCode+"refundCode"+refundCode);

        // Both codes must be non-blank; otherwise code "-1" is returned without any lookup.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(refundCode)){
            return  ZsUtil.getMap("error", "-1", "参数有误",null,false);
        }
        Map<String, Object> mapStr=new HashMap<String, Object>();
        mapStr.put("refundCode", refundCode);
        mapStr.put("tenantCode", tenantCode);
        // The refund must already exist for this tenant. A missing record gives code "-2" and
        // skips the update.
        OcRefund ocRefund = getOcRefund(mapStr);
        if(null == ocRefund){
            return ZsUtil.getMap("error", "-2", "单号不存在",null,false);
        }
        // Unlike the shipment cancel, these parameters are flat, with no nested "map" entry.
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("refundCode", refundCode);
        pmap.put("tenantCode", tenantCode);
        // An exception from the update is caught and logged, then reported as code "-3"; it is not
        // rethrown.
        try{
            internalInvoke(ApiCodeEnums.updateRefundState.getApiCode(), pmap);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendConfirmOcRefund", pmap.toString(),e);
            return ZsUtil.getMap("error", "-3", "操作失败",null,false);
        }
        return  ZsUtil.getMap("success", null, "成功", null,true);
    }

    /**
     * Returns the first refund matching the criteria, or null when the map is empty or no row
     * matches. The query goes through the sendConfirmOcRefund API code, with the criteria
     * serialized as JSON under "map".
     */
    public OcRefund getOcRefund(Map map){
        if(MapUtil.isEmpty(map) ){
            return null;
        }
        Map invokeMap=new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<OcRefund> queryResutl = this.getQueryResutl(ApiCodeEnums.sendConfirmOcRefund.getApiCode(), invokeMap, OcRefund.class);
        if(ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }else{
            return queryResutl.getList().get(0);
        }
    }
    
}
