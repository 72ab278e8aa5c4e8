/*
 * Takes records pushed in from an outside system and stores them, and forwards invoice maintenance
 * requests to an HTTP endpoint looked up per tenant. The two sync methods take the same path. They
 * log the incoming map and reject an empty map or a blank tenant code. They then bind the map to a
 * domain object through a JSON round trip, check the domain's own tenant code and swap an external
 * member code for the internal user code. Last, they look up an existing record by its code. The
 * issuer sync inserts or updates, while the shipment invoice sync only inserts and returns an
 * error when the code already exists. Each outcome is returned as a string built by the inherited
 * success and error helpers.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.api.ExInvoiceService;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.chint.supbase.InvoiceBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Persistence, the user query, URL lookup and return-string building are all inherited from
 * InvoiceBaseService; this class only orders the calls.
 */
public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {
    /**
     * Prefix for every log key and error code written here, e.g.
     * "chint.ExInvoiceServiceImpl.sendSaveUserinv.msg", so entries can be traced to a method.
     */
    private String SYS_CODE = "chint.ExInvoiceServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);


   //同步-发票发放开票人
    @Override
    public String sendSaveUserinv(Map<String, Object> resStream, String tenantCode) {
        // Logs the raw payload on every call; every log call in this class uses error level,
        // whatever the outcome.
        logger.error(SYS_CODE+".sendSaveUserinv.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        // The map is written to JSON and parsed back to bind its keys onto InvUserinvDomain
        // fields; a null result is reported as bad data.
        InvUserinvDomain invUserinvDomain=  (InvUserinvDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),InvUserinvDomain.class);
        if (null==invUserinvDomain){
            logger.error(SYS_CODE+".sendSaveUserinv.null");
            return makeErrorReturn(null,"数据异常");
        }
        // checkMap returns an empty string when valid. It checks the tenant code inside the
        // payload, which is separate from the tenantCode parameter checked above.
        String msg = checkMap(invUserinvDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE+".sendSaveUserinv.msg");
            return makeErrorReturn(invUserinvDomain.getUserinvCode(),msg);
        }
       //商家ID编码转用户ID
        if(StringUtils.isNotBlank(invUserinvDomain.getMemberCode())){
            // Queries users whose userinfoOcode equals the incoming member code within the
            // payload's tenant. Only the first hit is used, and with no hit the external code is
            // kept unchanged.
            QueryResult<UmUserinfoReDomain> qlist=queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",new Object[]{invUserinvDomain.getMemberCode(),invUserinvDomain.getTenantCode()}));
            if (null!=qlist&& ListUtil.isNotEmpty(qlist.getList())){
                logger.error(SYS_CODE+".sendSaveInvlist.qlist.getList()"+invUserinvDomain.getMemberCode());
                invUserinvDomain.setMemberCode(qlist.getList().get(0).getUserinfoCode());
            }
        }
        try {
            //查询数据
            InvUserinv invUserinv= getUserinvByCode(tenantCode,invUserinvDomain.getUserinvCode());
            if (null==invUserinv){
                sendSaveInvUserInvinfo(invUserinvDomain);
            }else {
                // Copying the stored id onto the domain object makes the update act on the record
                // already held under this userinvCode.
                invUserinvDomain.setUserinvId(invUserinv.getUserinvId());
                sendUpdateInvUserInvinfo(invUserinvDomain);
            }
            return makeSuccessReturn(invUserinvDomain.getUserinvCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE+".sendSaveUserinv.e"+JsonUtil.buildNormalBinder().toJson(invUserinvDomain), e);
            return makeErrorReturn(invUserinvDomain.getUserinvCode(),e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveUserinv.e1"+JsonUtil.buildNormalBinder().toJson(invUserinvDomain), e);
            return makeErrorReturn(invUserinvDomain.getUserinvCode(),e.getMessage());
        }
    }
    //同步-发货单开票  只存在创建  不存在修改
    @Override
    @ApiMethod(code = "zt.exInvoice.sendSaveInvlist", name = "同步发货开票信息", paramStr = "resStream,tenantCode", description = "")
    public String sendSaveInvlist(Map<String, Object> resStream, String tenantCode) {
        logger.error(SYS_CODE+".sendSaveInvlist.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        InvInvlistDomain invInvlistDomain=  (InvInvlistDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),InvInvlistDomain.class);
        if (null==invInvlistDomain){
            logger.error(SYS_CODE+".sendSaveInvlist.null");
            return makeErrorReturn(null,"数据异常");
        }
        // A failed check still returns the invlist code, so the caller can tell which record was
        // rejected.
        String msg = checkMapInv(invInvlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE+".sendSaveInvlist.msg");
            return makeErrorReturn(invInvlistDomain.getInvlistCode(),msg);
        }
        //商家ID编码转用户ID
        if(StringUtils.isNotBlank(invInvlistDomain.getMemberCode())){
            QueryResult<UmUserinfoReDomain> qlist=queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode",new Object[]{invInvlistDomain.getMemberCode(),invInvlistDomain.getTenantCode()}));
            if (null!=qlist&& ListUtil.isNotEmpty(qlist.getList())){
                logger.error(SYS_CODE+".sendSaveInvlist.qlist.getList()"+invInvlistDomain.getMemberCode());
                invInvlistDomain.setMemberCode(qlist.getList().get(0).getUserinfoCode());
            }
        }
        try {
            //查询数据
            InvInvlist invlistByCode= getInvlistByCode(invInvlistDomain.getInvlistCode(),tenantCode);
            if (null==invlistByCode){
                // Calls the inherited overload that takes an InvInvlistDomain, not this Map-based
                // method, so there is no recursion.
                sendSaveInvlist(invInvlistDomain);
                return makeSuccessReturn(invInvlistDomain.getInvlistCode());
            }else {
                logger.error(SYS_CODE+".sendSaveInvlist.invInvlistDomain");
                return makeErrorReturn(invInvlistDomain.getInvlistCode(),"以开发票");
            }

        } catch (ApiException e) {
            logger.error(SYS_CODE+".sendSaveInvlist.e"+JsonUtil.buildNormalBinder().toJson(invInvlistDomain), e);
            return makeErrorReturn(invInvlistDomain.getInvlistCode(),e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveInvlist.e1"+JsonUtil.buildNormalBinder().toJson(invInvlistDomain), e);
            return makeErrorReturn(invInvlistDomain.getInvlistCode(),e.getMessage());
        }
    }

    /**
     * The checker appends each message to one string; its null branch is not reached from
     * sendSaveUserinv, which already rejects a null domain.
     */
    private String checkMap(InvUserinvDomain invUserinv) {
        if (null == invUserinv) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(invUserinv.getTenantCode())) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * Same rule as checkMap, applied to the shipment invoice domain.
     */
    private String checkMapInv(InvInvlistDomain invInvlistDomain) {
        if (null == invInvlistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(invInvlistDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }

    @Override
    public String sendMaintainInvoices(Map<String, Object> map) {

        logger.error(SYS_CODE + ".MaintainInvoices", JsonUtil.buildNormalBinder().toJson(map));

        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".MaintainInvoices", "isnull");
            return makeErrorReturnStr(SYS_CODE + ".MaintainInvoices", "参数为空");
        }

        // The endpoint is looked up with the map's tenantCode and the key "sendMaintainInvoices".
        // A blank result stops the call before any network request.
        String url = getUrl((String) map.get("tenantCode"), "sendMaintainInvoices", "sendMaintainInvoices");

        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".MaintainInvoices.url", (String) map.get("tenantCode") + "地址为空");
            return makeErrorReturnStr(SYS_CODE + ".MaintainInvoices.url", "地址为空");
        }
        String data = null;
        try {
            // The whole input map, tenantCode included, is posted as the JSON body; transport
            // failures are returned as an error string, not thrown.
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".MaintainInvoices.isnull" + url, map, e);
            return makeErrorReturnStr(SYS_CODE + ".MaintainInvoices.e", e.getMessage());
        }
        // The response body is parsed into a map; an empty result is reported with the raw body as
        // the message.
        Map<String, Object> returnResultsMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);

        if (MapUtil.isEmpty(returnResultsMap)) {
            logger.error(SYS_CODE + ".MaintainInvoices.returnResultsMap" + url + "map" + map, data);
            return makeErrorReturnStr(SYS_CODE + ".MaintainInvoices.returnResultsMap" + url + "map" + map, data);
        }
        Object code = returnResultsMap.get("code");
        // Success requires the response's "code" value to equal the String "200", e.g.
        // {"code":"200","data":{...}} returns "成功". The parsed data is not passed back to the
        // caller.
        if (null!=code && code.equals("200")) {
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return makeSuccessReturnStr("成功");
        }
        logger.error(SYS_CODE + ".MaintainInvoices.code" + url + "map" + map, data);
        // Any other code returns an error whose code string embeds the URL and the request map,
        // with the raw response as the message.
        return makeErrorReturnStr(SYS_CODE + ".MaintainInvoices.code" + url + "map" + map, data);
    }
}
