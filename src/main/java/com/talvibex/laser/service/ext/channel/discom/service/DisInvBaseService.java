/*
 * Abstract base for invoice operations on a channel. Each of the five public invoice methods
 * rejects a blank member or tenant code, packs its arguments into a map under a fixed
 * channelApiCode, and passes that map to the inherited sendCall, casting the result to String.
 * buildComParam and sendComParam reject a blank channelApiCode, then hand off to the abstract
 * hooks buildComInvParam and sendComInv, which subclasses supply.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisInvService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class DisInvBaseService extends DisBaseServiceImpl implements DisInvService {
    /**
     * Prefix for every log message in this class, so entries can be traced to the method that
     * wrote them.
     */
    private String SYS_CODE = "cmc.DisInvBaseService";

    /**
     * Returns null without calling the hook when channelApiCode is null, empty or whitespace.
     * Otherwise it returns whatever buildComInvParam returns.
     */
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (StringUtils.isBlank(channelApiCode)) {
            this.logger.error(SYS_CODE + ".buildComParam.channelApiCode");
            return null;
        }
        return buildComInvParam(channelApiCode, disChannel, sendParam, configMap, param);
    }

    public abstract Map<String, Object> buildComInvParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    public abstract Object sendComInv(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Unlike buildComParam, this signals failure with the literal string "error" instead of null.
     * It does so for a blank channelApiCode and when sendComInv returns null, so a caller cannot
     * tell that failure apart from a real "error" result.
     */
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (StringUtils.isBlank(channelApiCode)) {
            this.logger.error(SYS_CODE + ".sendComParam.channelApiCode");
            return "error";
        }
        Object object = sendComInv(channelApiCode, disChannel, sendhttpParam, configMap, param);
        if (null == object) {
            this.logger.error(SYS_CODE + ".sendComParam.channelApiCode is null");
            return "error";
        }
        return object;
    }

    @Override
    public String submitInvoice(InvInvlistDomain invInvlistDomain, String memberCode, String tenantCode) {
        // Only memberCode and tenantCode are checked. invInvlistDomain may be null and is stored
        // in the map as-is, since HashMap accepts null values.
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }

        // The same code goes into the map and is passed to sendCall as its own argument.
        String channelApiCode = "cmc.disInv.submitInvoice";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode",       channelApiCode);
        paramMap.put("invInvlistDomain",    invInvlistDomain);
        paramMap.put("memberCode",          memberCode);
        paramMap.put("tenantCode",          tenantCode);
        // The cast throws ClassCastException if sendCall returns an object that is not a String.
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String invoiceQuery(String invoiceCode, String invoiceId, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Both invoiceCode and invoiceId are forwarded unchecked, so either or both may be null or
        // blank.
        String channelApiCode = "cmc.disInv.invoiceQuery";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode",   channelApiCode);
        paramMap.put("invoiceId",       invoiceId);
        paramMap.put("invoiceCode",    invoiceCode);
        paramMap.put("memberCode",      memberCode);
        paramMap.put("tenantCode",      tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String getInvoiceInfo(String invlistCode, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Forwards invlistCode with the same map layout as queryInvoiceLogistics. Only
        // channelApiCode tells the two calls apart.
        String channelApiCode = "cmc.disInv.getInvoiceInfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode",   channelApiCode);
        paramMap.put("invlistCode",     invlistCode);
        paramMap.put("memberCode",      memberCode);
        paramMap.put("tenantCode",      tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String queryInvoiceLogistics(String invlistCode, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disInv.queryInvoiceLogistics";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode",   channelApiCode);
        paramMap.put("invlistCode",     invlistCode);
        paramMap.put("memberCode",      memberCode);
        paramMap.put("tenantCode",      tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String invoiceReceipt(String invlistCode, Integer status, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The status is stored as a boxed Integer and may be null. Its meaning is left to whatever
        // handles this channelApiCode.
        String channelApiCode = "cmc.disInv.invoiceReceipt";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode",   channelApiCode);
        paramMap.put("invlistCode",     invlistCode);
        paramMap.put("status",          status);
        paramMap.put("memberCode",      memberCode);
        paramMap.put("tenantCode",      tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

}
