package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.dao.CrpRechargeMapper;
import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.OcContract;
import com.talvibex.laser.service.crp.model.OcContractSettl;
import com.talvibex.laser.service.crp.model.VdFaccountOuter;
import com.talvibex.laser.service.crp.model.VdFaccountOuterDt;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

    private CrpRechargeMapper crpRechargeMapper;

    private CrpUrechargeService crpUrechargeService;


    @Override
    public String updateBmoneyToRepayment(CpRechargeDomain cpRechargeDomain) {
        logger.error("cpRechargeDomain====",JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        if (null == cpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateBmoneyToRepayment.cpRecharge");
            return null;
        }
        try {
            // Waits two seconds before looking up recharges to refund, and an interrupt only
            // prints the trace and carries on.
            Thread.sleep(2000L);
        } catch (InterruptedException e1) {
            //打印错误异常
            e1.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode",cpRechargeDomain.getUserinfoCode());
        map.put("tenantCode", cpRechargeDomain.getTenantCode());
        // Selects type-0 recharges in state 3 and handles them in RECHARGE_END order, then id
        // order, using automatic refund.
        map.put("rechargeType","0");
        map.put("rechargeName10","3");
        map.put("rechargeState",3);
        map.put("rechargeSort","3");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        map.put("refundType","vdAutomatic");
        updateBmoneyCrpTobeReturn(map);
        return "success";
    }

    @Override
    public QueryResult<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> map) {
        List<CrpRechargeReDomain> crpRechargeList = queryCrpModelPageList(map);
        QueryResult<CrpRechargeReDomain> queryResult = new QueryResult<CrpRechargeReDomain>();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCrpRechargeRe(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpRechargeList);
        return queryResult;
    }


    @Override
    public CrpRecharge getCrpByCode(String tenantCode, String rechargeCode) throws ApiException {
        if (StringUtils.isBlank(rechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeCode", rechargeCode);
        return getCrpModelByCode(map);
    }

    @Override
    public List<CrpChannelsend> deleteCrpByCode(String tenantCode, String rechargeCode) throws ApiException {
        CrpRecharge orgDepartemp = getCrpByCode(tenantCode, rechargeCode);
        List<CrpRecharge> list = new ArrayList<>();
        list.add(orgDepartemp);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeCode", rechargeCode);
        delCrpModelByCode(map);
        // The deleted record is read before deletion so the channel-send list can be built from
        // its contents.
        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeDeail(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        //查询充值表中状态为正常的数据

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        map.put("rechargeType", "0");
        map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeName7", "1");
        map.put("rechargeName3Str", "date");
        Integer m = 0;
        Boolean isThree = true;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        SgSendgoodsReDomain sendgoodsReDomain = null;
        List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = null;
        QueryResult<CrpRecharge> queryResult = null;
        queryResult = queryCrpPage(map);
        if (null ==queryResult||ListUtil.isEmpty(queryResult.getList())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.queryResult1", map);
            // When no type-0 recharge is in normal state, the search falls back to type-1
            // recharges with the same filters.
            map.put("rechargeType", "1");
            queryResult = queryCrpPage(map);
        }
        if (null == queryResult||ListUtil.isEmpty(queryResult.getList())) {
            updateCrpVd(crpRechargeDomain);
        }
        // 拆分金额 进行判断充值是供货金额还是 保证金额
        BigDecimal availableCredit = BigDecimal.ZERO;
        // Execution still reaches here when both queries returned nothing, and then this get fails
        // on the empty list.
        CrpRecharge crpRecharge = queryResult.getList().get(0);
        // rechargeName5 "0" makes the whole recharge money usable for goods, and "1" makes only
        // half usable, the other half being deposit. Any other value leaves the credit at zero.
        if ("0".equals(crpRecharge.getRechargeName5())) {
            availableCredit = crpRecharge.getRechargeMoney();
        } else if ("1".equals(crpRecharge.getRechargeName5())) {
            availableCredit = crpRecharge.getRechargeMoney().divide(new BigDecimal(2));
        }
        if (null == crpRechargeDomain.getRechargeName10() || "".equals(crpRechargeDomain.getRechargeName10())) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeName10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
        }
        //供货金额
        money = new BigDecimal(crpRechargeDomain.getRechargeName10());
        //合同上传的扣款比例
        if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
            // Contract-upload deductions refund 30% of the given amount, rounded to 2 decimals.
            // Example: 1000 gives 300.00.
            money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //按合同号查询合同
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantCode", crpRechargeDomain.getTenantCode());
        map1.put("contractBillcode", crpRechargeDomain.getRechargeOpcode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
        String json = (String) getInternalRouter().inInvoke("oc.contract.getContractModelByCodes", sendMap);
        OcContract ocContract = JsonUtil.buildNonDefaultBinder().getJsonToObject(json, OcContract.class);
        if (null == ocContract) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.contrac", "订单数据错误", JsonUtil.buildNonNullBinder().toJson(sendMap));
        }
        sendgoodsReDomain = new SgSendgoodsReDomain();
        sendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
        //发货单退款：按发货单占合同金额的比例计算退款金额
        if ("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark()) &&
                ("9".equals(crpRechargeDomain.getRechargeType()) || "8".equals(crpRechargeDomain.getRechargeType()))) {
            // Delivery-note refunds of type 8 or 9 replace the requested amount with the note's
            // share of the refundable contract balance.
            isThree = false;
            if (null == ocContract.getContractPaymoney() || "".equals(ocContract.getContractPaymoney())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.contractPaymoney", ocContract.getContractBillcode());
                ocContract.setContractPaymoney(BigDecimal.ZERO);
            }
            //可退余额
            BigDecimal remainAmount = ocContract.getDataBmoney().subtract(ocContract.getContractPaymoney());
            //查询合同结算冲销单返利 合同结算表冲销单类型为返利
            map1.put("contractSettlBlance", "REB");
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
            String jsonList = (String) getInternalRouter().inInvoke("oc.contract.queryContractSettlPage", sendMap);
            SupQueryResult<OcContractSettl> querynulListQuery = JsonUtil.buildNormalBinder().getJsonToObject(jsonList, SupQueryResult.class);
            if (null != querynulListQuery && ListUtil.isNotEmpty(querynulListQuery.getList())) {
                OcContractSettl ocContractSettl = querynulListQuery.getList().get(0);
                if (null == ocContractSettl.getContractSettlGmoney() || "".equals(ocContractSettl.getContractSettlGmoney())) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(ocContractSettl));
                    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "返利结算数据错误");
                }
                // A rebate settlement lowers the refundable balance further; a balance of zero or
                // below stops the refund.
                remainAmount = remainAmount.subtract(ocContractSettl.getContractSettlGmoney());
                //可退余额
                if (remainAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", remainAmount);
                    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "金额错误");
                }
            }
            //票扣金额除以该发货单的金额 得到准确比例的金额
            map1.remove("contractSettlBlance");
            map1.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
            // colValue9 -1 is sent with the delivery-note lookup alongside the note code.
            map1.put("colValue9", -1);
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
            String sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoods.getSgSendGoods", sendMap);
            SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendGoodsJson, SgSendgoodsReDomain.class);
            if (null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.sgSendgoodsReDomain", remainAmount);
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "发货单数据错误");
            }
            BigDecimal sendGoodsBmoney = sgSendgoodsReDomain.getDataBmoney();
            // Share of the contract carried by this delivery note, kept at 8 decimals before use.
            // Example: 3000 delivered on a 10000 contract gives 0.30000000; with 5000 refundable
            // the refund is 1500.00. A contract dataBmoney of zero makes this divide throw.
            BigDecimal proportiMoney = sendGoodsBmoney.divide(ocContract.getDataBmoney(), 8, BigDecimal.ROUND_HALF_UP);
            logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.sendGoodsBmoney", proportiMoney);
            //合同结算金额/合同比例得出的金额=退票金额
            BigDecimal sendAmount = (proportiMoney.multiply(remainAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
            money = sendAmount;
            try {
                BeanUtils.copyAllPropertys(sendgoodsReDomain, sgSendgoodsReDomain);
                // The goods list is cleared after copying and later replaced with the recomputed
                // lines, so the copied list is never passed on.
                sendgoodsReDomain.setSgSendgoodsGoodsDomainList(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //未回款且没有返利结算时 发货单货品金额按原金额计算
            if (ocContract.getContractPaymoney().compareTo(BigDecimal.ZERO) == 0 &&
                    (null == querynulListQuery || ListUtil.isEmpty(querynulListQuery.getList()))) {
                makeSendGoodsMoney(null, sendgoodsGoodsDomainList, sgSendgoodsReDomain);
            } else {
                sendgoodsReDomain.setContractPaymoney(sendAmount);
                makeSendGoodsMoney(sendAmount, sendgoodsGoodsDomainList, sgSendgoodsReDomain);
            }
            sendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList);
        }
        // The recharge row's remaining available amount caps the credit, so a refund never draws
        // more from this row than it still holds, even when the rechargeName5 split would allow
        // more.
        if (availableCredit.compareTo(crpRecharge.getRechargeAmoney()) >= 0) {
            availableCredit = crpRecharge.getRechargeAmoney();
        }
        Map<String, Object> crpMap = new HashMap<>();
        //退款金额与可用余额相当 对充值表进行更新
        if (availableCredit.compareTo(money) >= 0) {
            //退款后可用余额
            upMoney = availableCredit.subtract(money);

            crpRecharge.setRechargeAmoney(upMoney);
        } else {//列表可用余额与实际退款金额不想等 从保证金 进行退款
            //保证金余额
            upMoney = availableCredit;
            // The part of the refund that this recharge row cannot cover is taken from the deposit
            // account (faccountType 101). Example: credit 100 and refund 150 leaves 50 to draw
            // from the deposit.
            BigDecimal availableCr = money.subtract(availableCredit);
            sendMap.clear();
            map.clear();
            //获取保证金信息并进行更新
            sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
            sendMap.put("faccountType", "101");
            sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
            map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
            QueryResult<VdFaccountOuter> queryResutl = getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew", map, VdFaccountOuter.class);
            if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpRechargeDeail.null", map.toString());
            }
            VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);



            BigDecimal faccountAmount = vdFaccountOuter.getFaccountAmount();
            // The deposit must cover the whole shortfall; otherwise nothing is written and the
            // call fails before the account is updated.
            if (faccountAmount.compareTo(availableCr) < 0) {
                throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpRechargeDeail.null", faccountAmount + "," + availableCr);
            }
            //退款后的保证金
            vdFaccountOuter.setFaccountAmount(faccountAmount.subtract(availableCr));
            map = new HashMap<>();
            map.put("vdFaccountOuterDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            // The account balance is written first and the detail record second, so the detail's
            // after-amount equals the balance that was just saved.
            getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuter", map);
            VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
            try {
                BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
                vdFaccountOuterDt.setOrderAmount(availableCr);
                vdFaccountOuterDt.setFaccountAfamount(vdFaccountOuter.getFaccountAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            map = new HashMap<>();
            map.put("vdFaccountOuterDtDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
            getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
        }
        //更新数据
        if (StringUtils.isBlank(crpRecharge.getRechargeUrl4())) {
            crpMap.put("rechargeUrl4Str", "1");
        } else {

            Integer integer = Integer.valueOf(crpRecharge.getRechargeUrl4());
            crpMap.put("rechargeUrl4Str", integer.toString());
        }
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeUrl4", crpRecharge.getRechargeUrl4());
        crpMap.put("rechargeAmoney", crpRecharge.getRechargeAmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
        // gmtModified goes into the update, so the row is only changed if it has not been modified
        // since it was read. A zero row count is raised as an error.
        crpMap.put("gmtModified", crpRecharge.getGmtModified());
        updateStateByCodeAndModified(crpMap);
        // These filters are removed before the map is reused for the per-user refund, while the
        // tenant and user codes stay. In the deposit branch the map has already been replaced, so
        // the removals have no effect there.
        map.remove("rechargeType");
        map.remove("rechargeState");
        map.remove("rechargeName7");
        map.remove("rechargeName3Str");
        //冲销单 发货单 退款金额 订单类型
        map.put("rechargeOpcode", crpRechargeDomain.getRechargeOpcode());
        map.put("money", money);
        map.put("rechargeRemark", crpRechargeDomain.getRechargeRemark());
        //非票扣和物权代销转实销不进行拆分货品 只有金额
        map.put("sendGoods", sendgoodsReDomain);
        return crpUrechargeService.updateCrpUrecharges(map, upMoney);
    }

    /**
     * Fills goodsSpec on every goods line of the delivery note and appends each line to
     * goodsDomainList when that list is not null. A null sendGoodsBmoney keeps each line's
     * contract goods money as it is.
     */
    public void makeSendGoodsMoney(BigDecimal sendGoodsBmoney, List<SgSendgoodsGoodsDomain> goodsDomainList, SgSendgoodsReDomain sgSendgoodsReDomain) {
        int i =0;
        BigDecimal goodspecMoney = BigDecimal.ZERO;
        BigDecimal allMoney = BigDecimal.ZERO;
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
            i++;
            if(null!=sendGoodsBmoney&&!"".equals(sendGoodsBmoney)) {
                // Every goods line but the last takes its rounded share, and the last takes what
                // is left, so the lines always sum exactly to sendGoodsBmoney despite rounding.
                if (i != sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList().size()) {
                    //发货单货品金额/发货单金额=当前货品金额比例
                    goodspecMoney = sendgoodsGoodsDomain.getContractGoodsMoney().divide(sendGoodsBmoney, 8, BigDecimal.ROUND_HALF_UP).multiply(sendGoodsBmoney);
                    //发货单货品回款比例金额
                    sendgoodsGoodsDomain.setGoodsSpec(goodspecMoney.toString());
                    //计算所有发货单类型的区分货款金额
                    allMoney = allMoney.add(goodspecMoney);
                } else {
                    //最后一个发货单货品取剩下的金额
                    allMoney = sendGoodsBmoney.subtract(allMoney);
                    sendgoodsGoodsDomain.setGoodsSpec(allMoney.toString());
                }
            }else {
                sendgoodsGoodsDomain.setGoodsSpec(sendgoodsGoodsDomain.getContractGoodsMoney().toString());
            }
            if (null != goodsDomainList) {
                goodsDomainList.add(sendgoodsGoodsDomain);
            }
        }
    }

    private void updateStateByCodeAndModified(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateStateByCodeAndModified.map", map);
            return;
        }
        int i = 0;
        try {
            i = crpRechargeMapper.updateStateByCodeAndModified(map);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.ex", e);
        }
        // No matching row with the expected modified time counts as a failure, not a silent no-op.
        if (i <= 0) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.null", JsonUtil.buildNonNullBinder().toJson(map));
        }
    }



}
