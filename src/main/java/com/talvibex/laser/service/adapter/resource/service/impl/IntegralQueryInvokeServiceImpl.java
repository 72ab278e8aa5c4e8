/*
 * Answers a point-balance query. It parses the JSON request in xml, looks up the user's account of
 * faccount type 101 through the internal router, and returns a JSON reply carrying the first
 * account's amount. Empty input, a blank lookup result or an empty account list each return a JSON
 * error with errorCode 10000 and a message instead.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.fyyentity.Integral;
import com.talvibex.laser.service.adapter.resource.fyyentity.IntegralRes;
import com.talvibex.laser.service.adapter.resource.fyyentity.VdFaccountInfo;
import com.talvibex.laser.service.adapter.resource.service.IntegralQueryInvokeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分查询
 */
public class IntegralQueryInvokeServiceImpl extends BaseServiceImpl implements IntegralQueryInvokeService {
    @Override
    public String integralQuery(String xml, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(xml)) {
            map.put("errorCode", 10000);
            map.put("msg", "参数不能为空");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        // The request is bound with the non-default binder. Its user_id becomes the merchantCode
        // key of the lookup, and its request_id is echoed back in the reply.
        Integral integral = (Integral) JsonUtil.buildNonDefaultBinder().getJsonToObject(xml, Integral.class);
        map.put("merchantCode", integral.getUser_id());
        map.put("faccountType", "101");
        map.put("tenantCode", tenantCode);
        // The lookup result is treated as a JSON string holding a list of accounts; a blank string
        // means the user was not found.
        String vdFaccountInfoStr = (String) getInternalRouter().inInvoke("vd.faccount.queryOuterFaccount", map);
        if (StringUtils.isBlank(vdFaccountInfoStr)) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("errorCode", 10000);
            map1.put("msg", "没有此用户");
            String rest = JsonUtil.buildNormalBinder().toJson(map1);
            return rest;
        }
        // A lookup that returns text but no accounts is reported separately, as a user without
        // points.
        List<VdFaccountInfo> faccountInfoList = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(vdFaccountInfoStr, VdFaccountInfo.class);
        if (ListUtil.isEmpty(faccountInfoList)) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("errorCode", 10000);
            map2.put("msg", "没有此用户积分");
            String rest = JsonUtil.buildNormalBinder().toJson(map2);
            return rest;
        }
        IntegralRes integralRes = new IntegralRes();
        integralRes.setRequest_id(integral.getRequest_id());
        integralRes.setReturn_code("00");
        // trans_date is the time this reply is built, not a time taken from the request or the
        // account.
        integralRes.setTrans_date(new Date());
        // Only the first account in the list is reported; when several come back, their amounts
        // are not summed and the rest are ignored.
        integralRes.setAmount(faccountInfoList.get(0).getFaccountAmount().toString());
        integralRes.setReturn_desc("SUCCESS");
        String rest = JsonUtil.buildNormalBinder().toJson(integralRes);
        return rest;
    }

}
