/*
 * Receives an invoicing result from an outside system, checks that the invoice list exists, and
 * forwards the new state to the invoice service. Every outcome fills one router trace log created
 * at the start and sends it before returning or throwing. A failure records return state
 * "-1"/"error", and success records "200"/"OK".
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExInvoiceService;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.ext.bus.data.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 外部系统发票开票结果反查接口
 *
 */
public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {
    private String SYS_CODE = "busdata.ExEsbServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);
    /**
     * Returns the makeSuccessReturn JSON wrapping the invoice code and a receipt message; each
     * failed check sends the trace log and then throws ApiException.
     */
    @Override
    public String reviewInvInvlistResults(String invlistCode, String invlistNo, String state) throws ApiException {
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain("invlistCode="+invlistCode+"invlistNo="+invlistNo+"status="+state,"busdata.exInvoice.reviewInvInvlistResults",invlistCode,"开票结果同步");
        if(StringUtils.isBlank(invlistCode)){
            logRouterlogDomain.setRouterlogReturn("发票代码不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException("发票代码不能为空");
        }
        // Only the states "-1" and "5" are accepted; null, blank or any other value is rejected
        // with the same message.
        if (!"-1".equals(state) && !"5".equals(state)) {
            logRouterlogDomain.setRouterlogReturn("开票状态不能为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException("开票状态不能为空");
        }
        // querypmap first serves as the lookup filter and is then extended for the update, so the
        // update call also carries tenantCode and invlistCode.
        Map<String,Object> querypmap=new HashMap<>();
        querypmap.put("tenantCode",ComConstants.tenantCode);
        querypmap.put("invlistCode",invlistCode);//发票单号
        String queryInvlistPage = "inv.invlist.queryInvlistPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(querypmap));
        // The lookup only proves the invoice list exists; the returned rows are not read further.
        QueryResult<InvInvlist> queryResult = sendReSupObject(queryInvlistPage, paramMap, InvInvlist.class);
        if(queryResult == null || CollectionUtils.isEmpty(queryResult.getList())){
            logRouterlogDomain.setRouterlogReturn("开票流水号OMS系统暂未查到");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException("开票流水号OMS系统暂未查到");
        }
        querypmap.put("dataState",state);
        Map<String, Object> map = new HashMap<>();
        map.put("invlistOcode",invlistNo);
        // invlistNo travels as invlistOcode inside a nested JSON string under "map", built with a
        // different binder from the lookup filter.
        querypmap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String sendUpdatePromotionState = "inv.channelsendBase.sendUpdateInvlistStateByCode";
        try{
            // A failure in the update call is caught here; its exception message goes into the
            // trace log and the caller gets the generic sync-failure ApiException.
            getInternalRouter().inInvoke(sendUpdatePromotionState, querypmap);
        }catch (Exception e){
            e.printStackTrace();
            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(".reviewInvInvlistResults.pmap",JsonUtil.buildNormalBinder().toJson(querypmap)+": 更新数据失败");
            throw new ApiException("开票结果同步失败");
        }
        logRouterlogDomain.setRouterlogReturn("开票申请结果接收成功");
        logRouterlogDomain.setRouterlogReturnstate("200");
        logRouterlogDomain.setRouterlogReturnstates("OK");
        sendLog(logRouterlogDomain);
        return makeSuccessReturn(invlistCode+"开票申请结果接收成功");
    }
}
