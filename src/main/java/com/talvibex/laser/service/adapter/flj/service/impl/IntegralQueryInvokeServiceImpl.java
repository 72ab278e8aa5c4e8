/*
 * Answers a point-balance query. It verifies and decrypts the signed request, parses the user and
 * request ids, and asks the internal router for that user's point account. The first account's
 * balance is returned as a string in a success reply with code 00. Every handled failure instead
 * returns a JSON error from getIntegralRes with code 10000.
 */
package com.talvibex.laser.service.adapter.flj.service.impl;

import com.talvibex.laser.service.adapter.flj.fyyentity.Integral;
import com.talvibex.laser.service.adapter.resource.fyyentity.IntegralRes;
import com.talvibex.laser.service.adapter.flj.fyyentity.VdFaccountInfo;
import com.talvibex.laser.service.adapter.flj.service.IntegralQueryInvokeService;
import com.talvibex.laser.service.adapter.flj.util.SignRsaUtil;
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
 * Class Description: 积分查询
 */
public class IntegralQueryInvokeServiceImpl extends BaseServiceImpl implements IntegralQueryInvokeService {


    private String SYS_CODE = "IntegralQueryInvokeServiceImpl" + ".";


    @Override
    public String getIntegral(String json, String tenantCode) throws ApiException {
        logger.debug(SYS_CODE + "paramStr", json);

        // Created before the empty check, but filled only after the request has passed the
        // signature check and parsing.
        Map<String, Object>  map = new HashMap<String, Object>();
        // An empty request or tenant code skips straight to the 参数不能为空 reply.
        if (!(StringUtils.isEmpty(json) || StringUtils.isEmpty(tenantCode))){
            // Signature verification runs on the raw string before it is decrypted.
            boolean flag = SignRsaUtil.verification(json);
            if (!flag){
                return getIntegralRes("验签失败");
            }
            String param = SignRsaUtil.deciphering(json);
            Integral integral = null;
            try {
                integral =	(Integral) JsonUtil.buildNonDefaultBinder().getJsonToObject(param, Integral.class);
            } catch (Exception e) {
                logger.error("integralConsumption",integral);
                return getIntegralRes("参数异常");
            }
            // Uses the same lookup key as point consumption: user_id as merchant code, account
            // type 101, and the caller's tenant.
            map.put("merchantCode",integral.getUser_id());
            map.put("faccountType","101");
            map.put("tenantCode",tenantCode);
            String vdFaccountInfoStr = null;
            try {
             // A router exception becomes 系统异常, a blank reply becomes 没有此用户积分, and an unparsable
             // reply becomes 参数异常.
             vdFaccountInfoStr = (String) getInternalRouter().inInvoke("vd.faccount.queryOuterFaccount", map);
            }catch (Exception e){
                logger.error( SYS_CODE+"vd.faccount.queryOuterFaccount", vdFaccountInfoStr);
                return getIntegralRes("系统异常");
            }
            if (StringUtils.isBlank(vdFaccountInfoStr)) {
                return getIntegralRes("没有此用户积分");
            }

            List<VdFaccountInfo> list = null;
            try {
                list = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(vdFaccountInfoStr, VdFaccountInfo.class);
            } catch (Exception e) {
               logger.error("integralConsumption",list);
               return getIntegralRes("参数异常");
            }

            // An empty parsed list gets a different message from a blank reply.
            if (ListUtil.isEmpty(list)) {
                return getIntegralRes("没有此用户积分信息");
            }

            IntegralRes integralRes = new IntegralRes();
            // Only the first account is reported. A missing balance is sent as "0"; otherwise
            // BigDecimal.toString keeps the scale, so 12.50 stays "12.50".
            if(null ==list.get(0).getFaccountAmount()){
                integralRes.setAmount("0");
            }else {
                integralRes.setAmount(list.get(0).getFaccountAmount().toString());
            }
            // The caller's request_id is echoed back in the reply.
            integralRes.setRequest_id(integral.getRequest_id());//流水号
            integralRes.setReturn_code("00");
            integralRes.setTrans_date(new Date());                         //交易时间
            integralRes.setReturn_desc("SUCCESS");

            String rest = JsonUtil.buildNormalBinder().toJson(integralRes);
            return rest;
        }
        return getIntegralRes("参数不能为空");
    }

    /**
     * Same error shape as the consumption service: current time, code 10000 and the given
     * description, as JSON.
     */
    public String getIntegralRes(String return_desc) {
        IntegralRes integralRes = new IntegralRes();
        integralRes.setTrans_date(new Date());                       //交易时间
        integralRes.setReturn_code("10000");
        integralRes.setReturn_desc(return_desc);

        String rest = JsonUtil.buildNormalBinder().toJson(integralRes);
        return rest;
    }
}
