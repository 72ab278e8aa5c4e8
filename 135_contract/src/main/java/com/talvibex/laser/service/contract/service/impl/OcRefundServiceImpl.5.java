package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.engine.RefundPollThread;
import com.talvibex.laser.service.contract.engine.RefundService;
import com.talvibex.laser.service.contract.enumc.RefundState;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PtradeBackBean;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {

    private static RefundService refundService;
    private static Object lock = new Object();
    private OcRefundSettlService ocRefundSettlService;
    private OcSendcontractApiService ocSendcontractApiService;


    /**
     * 根据退款单中的CRP结算记录，发起退款转账
     *
     * @param ocRefundDomain
     * @param back
     * @return
     */
    public String updateSendRefundByCrp(OcRefundDomain ocRefundDomain, boolean back) {
        if (null == ocRefundDomain) {
            return null;
        }
        // An empty settlement list counts as nothing to refund, so it returns "success", not
        // "error".
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundByCrp.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        // 需要判断 里面是否有CRP的金额
        OcRefundSettlDomain vdOcRefundSettlDomain = null;
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
            // Only the first CRP record is used. Any later CRP records in the list are ignored.
            if ("CRP".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                vdOcRefundSettlDomain = ocRefundSettlDomain;
                break;
            }
        }
        if (null == vdOcRefundSettlDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundByCrp.vdOcRefundSettlDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        boolean flag =true;
        String payType = vdOcRefundSettlDomain.getContractSettlOpno();
        // 计算是否已退款过
        if(StringUtils.isNotBlank(vdOcRefundSettlDomain.getContractSettlOpemo())){
            // Opemo holds the amount already refunded for this record, so what is left to send is
            // Pmoney minus Opemo. For example, Pmoney 100 and Opemo 30 leave 70. The domain object
            // itself is changed, so a caller that reuses it sees the reduced amount.
            BigDecimal opMoney = new BigDecimal(vdOcRefundSettlDomain.getContractSettlOpemo());
            // Opemo must parse as a decimal here, or the BigDecimal constructor throws
            // NumberFormatException.
            vdOcRefundSettlDomain.setContractSettlPmoney(vdOcRefundSettlDomain.getContractSettlPmoney().subtract(opMoney));
        }
        // A remaining amount of zero or less means this record is already fully refunded. It
        // returns "success" so the caller treats it as done rather than retrying.
        if(vdOcRefundSettlDomain.getContractSettlPmoney().compareTo(BigDecimal.ZERO)<=0){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.contractSettlPmoney", JsonUtil.buildNormalBinder().toJson(vdOcRefundSettlDomain));
            return "success";
        }
        // 发起CRP转账
        TaTransferaBean taTransferaBean = new TaTransferaBean();
        taTransferaBean.setTenantCode(ocRefundDomain.getTenantCode());
        taTransferaBean.setTransferaMoney(vdOcRefundSettlDomain.getContractSettlPmoney());
        taTransferaBean.setTransferaName(payType +"="+ ocRefundDomain.getContractBillcode());
        taTransferaBean.setTransferaRemark("[" + ocRefundDomain.getContractBillcode() + "]"+payType);
        // Every refund transfer built here uses type "25", and its line uses Ftype "01". The VD
        // path below uses the same values.
        taTransferaBean.setTransferaType("25");
        taTransferaBean.setTransferaOpcode(vdOcRefundSettlDomain.getContractSettlBillcode());
        // flag is fixed to true, so the transfer header always carries memberCode and the single
        // line always carries memberBcode.
        if(flag){
            taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberCode());
        }else{
            taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberBcode());
        }
        List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
        taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
        TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
        if(flag){
            taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberBcode());
        }else{
            taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberCode());
        }
        taTransferaListBean.setTransferaListMoney(vdOcRefundSettlDomain.getContractSettlPmoney());
        taTransferaListBean.setTransferaListRemark("[" + ocRefundDomain.getContractBillcode() + "]20");
        taTransferaListBean.setTransferaListFtype("01");
        taTransferaListBeanList.add(taTransferaListBean);
        if(saveTaTransfera(taTransferaBean)){
            return "success";
        }
        return "error";
    }

    /**
     * 根据退款单中的VD结算记录，逐条发起退款转账
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String updateSendRefundPayByVd(OcRefundDomain ocRefundDomain) {
        logger.info("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.action", "退款开始");
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            return "error";
        }
        logger.info("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.action开始", "退款开始"+ JSONObject.toJSONString(ocRefundDomain));
        // 需要判断 里面是否有VD的金额
        List<OcRefundSettlDomain> settlList = ocRefundDomain.getOcRefundSettlDomainList();
        // The fund type is read from the Opemo of the first settlement record, whatever its Blance
        // is.
        String fundType = settlList.get(0).getContractSettlOpemo();
        // Refund types F89 and FO89 ignore that value and always fall back to the default fund
        // type "01".
        if("F89".equals(ocRefundDomain.getRefundType())||"FO89".equals(ocRefundDomain.getRefundType()) ){
            fundType = null;
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }

        // 支付到外币账户
        String type = ocRefundDomain.getMemberBcode().substring(0, 1);
        // The VD payout needs an outer account of this type. If the lookup finds none, the whole
        // refund is rejected before any transfer is sent.
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocRefundDomain.getMemberBcode(),type + fundType, ocRefundDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.vdFaccountInfo", "===memberGcode==" + ocRefundDomain.getMemberBcode()
                    + "====faccountType===" + type + fundType);
            return "error";
        }

        boolean flag =true;
        String payType = "";
        for(OcRefundSettlDomain ocContractSettl : settlList){
            if (!"VD".equals(ocContractSettl.getContractSettlBlance())) {
                continue;
            }
            // 更新退单金额按照退的金额  考虑多次退单，不能直接判断是否有值
            payType = ocContractSettl.getContractSettlOpno();
            // Opemo is subtracted first because a refund may be sent more than once. Only the part
            // not yet refunded is transferred.
            if(StringUtils.isNotBlank(ocContractSettl.getContractSettlOpemo())){
                BigDecimal opMoney = new BigDecimal(ocContractSettl.getContractSettlOpemo());
                ocContractSettl.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney().subtract(opMoney));
            }
            // Returning here ends the loop. Any VD records after the first exhausted one are not
            // sent in this call.
            if(ocContractSettl.getContractSettlPmoney().compareTo(BigDecimal.ZERO)<=0){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.contractSettlPmoney", JsonUtil.buildNormalBinder().toJson(ocContractSettl));
                return "success";
            }
            // payType was just read from this same record, so this check always passes.
            if(payType.equals(ocContractSettl.getContractSettlOpno())){
                // 发起转账
                TaTransferaBean taTransferaBean = new TaTransferaBean();
                taTransferaBean.setTenantCode(ocRefundDomain.getTenantCode());
                taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
                taTransferaBean.setTransferaName(payType +"="+ ocRefundDomain.getContractBillcode());
                taTransferaBean.setTransferaRemark("[" + ocRefundDomain.getContractBillcode() + "]"+payType);
                taTransferaBean.setTransferaType("25");
                taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
                if(flag){
                    taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberCode());
                }else{
                    taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberBcode());
                }
                List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
                taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
                TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
                if(flag){
                    taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberBcode());
                }else{
                    taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberCode());
                }
                taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
                taTransferaListBean.setTransferaListRemark("[" + ocRefundDomain.getContractBillcode() + "]20");
                taTransferaListBean.setTransferaListFtype("01");
                taTransferaListBeanList.add(taTransferaListBean);
                // Each VD record becomes its own transfer. The first failure returns "error", but
                // transfers already saved for earlier records stay saved.
                if(saveTaTransfera(taTransferaBean)){
                    continue;
                }else{
                    return "error";
                }
            }



        }

        return "success";

    }

    /** 将退款单中VD与CRP的结算金额退回CRP，并按返回的剩余金额更新结算记录
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String updateSendRefundRepaymentByCrp(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.ocRefundSettlDomainList", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        // 需要判断 里面是否有VD的金额
        List<OcRefundSettlDomain> settlList = ocRefundDomain.getOcRefundSettlDomainList();
        String fundType = settlList.get(0).getContractSettlOpemo();
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        // 支付到外币账户
        String type = ocRefundDomain.getMemberBcode().substring(0, 1);
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocRefundDomain.getMemberBcode(), type + fundType, ocRefundDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.vdFaccountInfo", "===memberGcode==" + ocRefundDomain.getMemberBcode()
                    + "====faccountType===" + type + fundType);
            return "error";
        }
        // decimal is the combined Pmoney of all VD and CRP records. This whole sum is asked back
        // from CRP in one call.
        BigDecimal decimal = BigDecimal.ZERO;
        List<OcRefundSettlDomain> settlDomains = new ArrayList<>();
        for(OcRefundSettlDomain ocContractSettl : settlList){
            if ("VD".equals(ocContractSettl.getContractSettlBlance())) {
                decimal = decimal.add(ocContractSettl.getContractSettlPmoney());
                settlDomains.add(ocContractSettl);
            }
            if ("CRP".equals(ocContractSettl.getContractSettlBlance())) {
                decimal = decimal.add(ocContractSettl.getContractSettlPmoney());
                settlDomains.add(ocContractSettl);
            }
        }
        // A zero total or no VD/CRP records means nothing to return, and that is treated as
        // success.
        if (decimal.compareTo(BigDecimal.ZERO) <= 0 || ListUtil.isEmpty(settlDomains)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.crpMap", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
            return "success";
        }
        // makeCrp can give three kinds of result. Blank means the call failed. The literal
        // "success" means there is nothing to apply. Anything else is the remaining amount that
        // was not returned, as a decimal string.
        String remaMoneyStr = makeCrp(ocRefundDomain,decimal);
        if(StringUtils.isBlank(remaMoneyStr)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr.error", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
            return "error";
        }
        if("success".equals(remaMoneyStr)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr.success", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode()+"remaMoneyStr"+remaMoneyStr);
            return "success";
        }
        logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr",remaMoneyStr);
        BigDecimal remaMoney = new BigDecimal(remaMoneyStr);
        // Zero remaining means the full total was returned, so every record is marked fully
        // processed by setting Opemo to its Pmoney.
        if(remaMoney.compareTo(BigDecimal.ZERO)==0){
            for(OcRefundSettlDomain settlDomain:settlDomains){
                settlDomain.setContractSettlOpemo(settlDomain.getContractSettlPmoney().toString());
                ocRefundSettlService.updateRefundSettl(settlDomain);
            }
        }else{
            // Remaining equal to the total means nothing was returned, so no record changes.
            if(remaMoney.compareTo(decimal)==0){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.decimal", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
                return "success";
            }else if(remaMoney.compareTo(decimal)<0){
                // 按剩余金额依次更新各结算记录的已处理金额
                BigDecimal pMony = remaMoney;
                for(OcRefundSettlDomain settlDomain:settlDomains){
                    if(settlDomain.getContractSettlPmoney().compareTo(pMony)>0){
                        settlDomain.setContractSettlOpemo(settlDomain.getContractSettlPmoney().subtract(pMony).toString());
                        pMony= BigDecimal.ZERO;
                        ocRefundSettlService.updateRefundSettl(settlDomain);
                    }else if(settlDomain.getContractSettlPmoney().compareTo(pMony)==0){
                        pMony= BigDecimal.ZERO;
                    }
                    else{
                        pMony = pMony.subtract(settlDomain.getContractSettlPmoney());
                    }
                    logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.settlDomains", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode()+"pMony"+pMony);
                    if(pMony.compareTo(BigDecimal.ZERO)<=0){
                    }
                }
            }
        }
        return "success";
    }


    /**
     * This asks CRP to take back the given amount from the member's recharges. The sort order uses
     * recharges with the earliest end first, with RECHARGE_ID breaking ties. A null domain or an
     * empty amount returns null, which the caller treats as an error.
     */
    private String makeCrp(OcRefundDomain ocRefundDomain,BigDecimal decimal){
        if (null == ocRefundDomain||EmptyUtil.isEmpty(decimal)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeCrp");
            return null;
        }
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
        crpMap.put("refundType", "dms");
        crpMap.put("VdCrpMoney", decimal);
        crpMap.put("refundCode", ocRefundDomain.getRefundCode());
        crpMap.put("tenantCode", ocRefundDomain.getTenantCode());
        crpMap.put("rechargeType", "0");
        crpMap.put("rechargeName10", "3");
        crpMap.put("rechargeState", 3);
        crpMap.put("rechargeSort", "3");
        crpMap.put("order", true);
        crpMap.put("orderStr", "RECHARGE_END  asc, RECHARGE_ID asc");
        Map<String, Object> sendMap = new HashMap<>();
        // The CRP service receives the map as one JSON string under the key "map", not as separate
        // parameters.
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpMap));
        String reMoney = internalInvoke("crp.crpRecharge.updateBmoneyCrpTobeReturn", sendMap);
        return reMoney;
    }

    /**
     * Only the first matching outer account is used, and null means none was found.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list",
                new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBase";
    private String crpApiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";



    /**
     * 保存转账信息1条
     *
     * @param taTransferaBean
     * @return
     */
    private boolean saveTaTransfera(TaTransferaBean taTransferaBean) {
        if (null == taTransferaBean) {
            return false;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
        String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
        // The transfer service reply is read as an OcReorderDomain. Only a parsed, non-error reply
        // counts as saved.
        OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
        if (null == ocReorderDomain || ocReorderDomain.isError()) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.saveTaTransfera.str",str);
            return false;
        }
        return true;
    }


    //---------------------------------------------退款业务 多线程处理 开始--------------------------------------------------------------//

    @Override
    public OcSendcontractData updateRefundPay(OcRefund ocRefund) {
        if (null == ocRefund)
            return null;

        PtradeBackBean ptradeBackBean = new PtradeBackBean();
        //支付单号 ocRefund-refundCode
        ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
        ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
        ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
        ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
        ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
        //ten  --tenantcode
        ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
        ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());
        ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
        // The payment service reports the outcome back through this internal API code.
        ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
        // The refund is moved to PAY before the payment-back call. If that call returns blank, an
        // ApiException is thrown after the state has already changed.
        updateStateRefundModel(ocRefund.getRefundId(), RefundState.PAY.getCode(), ocRefund.getDataState());
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", ocRefund.getRefundCode());
        map.put("tenantCode", ocRefund.getTenantCode());
        String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
        if (StringUtils.isBlank(ptePtradeInfoCode)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundPay.null", "");
        }
        // 更新订单状态
        ocRefund.setDataState(RefundState.PAY.getCode());
        // 更新数据
        return saveSendcontractDataRe(ocRefund, "update");
    }


    /**
     * The engine is created once, lazily, under a shared lock. Its polling thread is registered
     * only on that first creation, so later calls reuse the same engine.
     */
    public static RefundService getRefundService() {
        synchronized (lock) {
            if (null == refundService) {
                refundService = new RefundService((OcRefundService) SpringApplicationContextUtil
                        .getBean("ocRefundService"));
                refundService.addPollPool(new RefundPollThread(refundService));
            }
        }
        return refundService;
    }


    @Override
    public void loadRefundProcess() {
        // This loads pending refunds from the database into the processing engine.
        loadDb();
    }


    @Override
    public boolean sendApiOcRefund(OcRefund ocRefund) throws ApiException {
        // A refund without memberBcode or tenantCode is never sent.
        if (null == ocRefund || StringUtils.isBlank(ocRefund.getMemberBcode()) || StringUtils.isBlank(ocRefund.getTenantCode())) {
            return false;
        }
        Map<String, Object> apiMap = new HashMap<>();
        apiMap.put("tenantCode", ocRefund.getTenantCode());
        QueryResult<OcSendcontractApi> userApi = ocSendcontractApiService.querySendcontractApiPage(apiMap);
        // Only APIs configured for the refund's tenant are considered. structureApi then narrows
        // that list for this refund.
        if (null != userApi && userApi.getList().size() > 0) {
            List<OcSendcontractApi> userApiList = userApi.getList();
            List<OcSendcontractApi> uApiList = structureApi(userApiList, ocRefund);
            if (null != uApiList && !uApiList.isEmpty()) {
                for (OcSendcontractApi rsRessendApi : uApiList) {
                    Map<String, Object> paramMap1 = new HashMap<>();
                    paramMap1.put("ocRefund", ocRefund);
                    // Each API is invoked in list order with the refund under the key "ocRefund".
                    // The first one that returns empty or "false" stops the loop.
                    String result = (String) getInternalRouter().inInvoke(rsRessendApi.getSendcontractApiapicode(),
                            "1.0", "0", paramMap1);
                    if (StringUtils.isEmpty(result) || "false".equals(result)) {
                        logger.error("未成功处理的api *****" + rsRessendApi.getSendcontractApiCode() + "*****" + ocRefund.getMemberBcode());
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return false;
    }


}
