/*
 * Handles a points-spending request: it parses the JSON body into an IntegralConsumption, looks up
 * the user's outer fund account through the internal router, checks that the requested amount is
 * positive and not above the account balance, then asks the router to save a one-line transfer and
 * turns the saved reorder record into an IntegralConsumptionRes JSON reply. Each rejection it
 * checks for returns a JSON map with errorCode 10000 and a message, not an exception. The two
 * router calls must run in that order, because the balance check decides whether the transfer is
 * sent at all. The tenant code passed in is copied onto the account query, the transfer and its
 * single line.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.fyyentity.IntegralConsumption;
import com.talvibex.laser.service.adapter.resource.fyyentity.IntegralConsumptionRes;
import com.talvibex.laser.service.adapter.resource.fyyentity.OcReorderDomain;
import com.talvibex.laser.service.adapter.resource.fyyentity.TaTransferaBean;
import com.talvibex.laser.service.adapter.resource.fyyentity.TaTransferaListBean;
import com.talvibex.laser.service.adapter.resource.fyyentity.VdFaccountInfo;
import com.talvibex.laser.service.adapter.resource.service.IntegralConsumptionInvokeService;
import com.talvibex.laser.service.adapter.resource.service.IntegralQueryInvokeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 福利金积分消费接口请求
 */
public class IntegralConsumptionInvokeServiceImpl extends BaseServiceImpl implements IntegralConsumptionInvokeService {
    /**
     * Points-query service supplied through the setter below.
     */
    private IntegralQueryInvokeService integralQueryInvokeService;

    public void setIntegralQueryInvokeService(IntegralQueryInvokeService integralQueryInvokeService) {
        this.integralQueryInvokeService = integralQueryInvokeService;
    }

    /**
     * Returns a JSON string in both outcomes: on success an IntegralConsumptionRes with
     * return_code 00, otherwise a map holding errorCode and msg. The xml argument is parsed as
     * JSON.
     */
    @Override
    public String saveIntegralConsumption(String xml, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(xml)) {
            map.put("errorCode", 10000);
            map.put("msg", "参数不对");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        // A body that parses to null is rejected the same way as an empty one.
        IntegralConsumption integralConsumption = (IntegralConsumption) JsonUtil.buildNonDefaultBinder().getJsonToObject(xml, IntegralConsumption.class);
        if (null == integralConsumption) {
            map.put("errorCode", 10000);
            map.put("msg", "参数不对");
            return JsonUtil.buildNormalBinder().toJson(map);
        }
        Map<String, Object> vdFaccountInfoMap = new HashMap<>();
        // The account is looked up by the request's user_id sent as merchantCode, limited to
        // faccountType 101 and the caller's tenant.
        vdFaccountInfoMap.put("merchantCode", integralConsumption.getUser_id());
        vdFaccountInfoMap.put("faccountType", "101");
        vdFaccountInfoMap.put("tenantCode", tenantCode);
        // The router answers with a JSON array string; a blank answer is treated as no account
        // found.
        String vdFaccountInfoStr = (String) getInternalRouter().inInvoke("vd.faccount.queryOuterFaccount", vdFaccountInfoMap);
        if (StringUtils.isBlank(vdFaccountInfoStr)) {
            // This reply is built on the query map, so the serialized JSON also carries
            // merchantCode, faccountType and tenantCode beside errorCode and msg.
            vdFaccountInfoMap.put("errorCode", 10000);
            vdFaccountInfoMap.put("msg", "没有此用户信息");
            String rest = JsonUtil.buildNormalBinder().toJson(vdFaccountInfoMap);
            return rest;
        }
        List<VdFaccountInfo> faccountInfoList = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(vdFaccountInfoStr, VdFaccountInfo.class);
        if (ListUtil.isEmpty(faccountInfoList)) {
            vdFaccountInfoMap.put("errorCode", 10000);
            vdFaccountInfoMap.put("msg", "没有此用户积分信息");
            String rest = JsonUtil.buildNormalBinder().toJson(vdFaccountInfoMap);
            return rest;
        }
        // Only the first account in the list supplies the balance; it is converted through its
        // string form, so a balance of 150.5 becomes the BigDecimal 150.5.
        BigDecimal leaveAmount = new BigDecimal(faccountInfoList.get(0).getFaccountAmount().toString());
        BigDecimal amount = new BigDecimal(integralConsumption.getAmount());
        // signum is used so that zero written with any scale, such as 0.00, is rejected along with
        // negative amounts, before the balance is consulted.
        if (amount.signum() <= 0) {
            map.put("errorCode", 10000);
            map.put("msg", "参数不对");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        // compareTo ignores scale, so a balance of 100.00 against a request of 100 passes; only a
        // balance strictly below the amount is refused, for example 99.99 against 100 returns the
        // insufficient-points message.
        if (leaveAmount.compareTo(amount) < 0) {
            map.put("errorCode", 10000);
            map.put("msg", "积分不足");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        // Builds a transfer holding exactly one line, both carrying the requested amount; the
        // line's type, remark and ucode are fixed literals, and the request_id becomes the
        // transfer opcode.
        TaTransferaBean taTransferaBean = new TaTransferaBean();
        List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
        TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
        taTransferaListBean.setTransferaListMoney(new BigDecimal(integralConsumption.getAmount()));
        taTransferaListBean.setTenantCode(tenantCode);
        taTransferaListBean.setTransferaListFtype("10");
        taTransferaListBean.setTransferaListRemark("福员外积分转换");
        taTransferaListBean.setTransferaListUcode("20021000004047");
        taTransferaListBeanList.add(taTransferaListBean);
        taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
        taTransferaBean.setTransferaType("10");
        taTransferaBean.setUserinfoCode(integralConsumption.getUser_id());
        taTransferaBean.setTenantCode(tenantCode);
        taTransferaBean.setTransferaOpcode(integralConsumption.getRequest_id());
        taTransferaBean.setTransferaMoney(new BigDecimal(integralConsumption.getAmount()));
        // map is still empty here, because every earlier put happened only on a return path; the
        // transfer travels as a JSON string under the key taTransferaBean.
        map.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
        // The router answers with the saved reorder record as JSON; a blank answer is treated as
        // failure.
        String ocReorderDomainStr = (String) getInternalRouter().inInvoke("ta.taTransfera.saveTransferaBeanOne", map);
        if (StringUtils.isBlank(ocReorderDomainStr)) {
            // Error replies from here on also carry the taTransferaBean entry already placed in
            // map.
            map.put("errorCode", 10000);
            map.put("msg", "操作失败");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }
        OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(ocReorderDomainStr, OcReorderDomain.class);
        // An order state of 3 counts as failure just like an unparseable reply; the null test runs
        // first so getOrderState is only called on a parsed record.
        if (null == ocReorderDomain || ocReorderDomain.getOrderState().equals("3")) {
            map.put("errorCode", 10000);
            map.put("msg", "操作失败");
            String rest = JsonUtil.buildNormalBinder().toJson(map);
            return rest;
        }


        // The success reply echoes request_id, uses the reorder code as trade_id and stamps the
        // current time as trans_date.
        IntegralConsumptionRes integralConsumptionRes = new IntegralConsumptionRes();
        integralConsumptionRes.setRequest_id(integralConsumption.getRequest_id());
        integralConsumptionRes.setTrade_id(ocReorderDomain.getReorderCode());
        integralConsumptionRes.setTrans_date(new Date());
        integralConsumptionRes.setReturn_code("00");
        integralConsumptionRes.setReturn_desc("SUCCESS");

        String rest = JsonUtil.buildNormalBinder().toJson(integralConsumptionRes);
        return rest;
    }
}
