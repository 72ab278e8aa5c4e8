package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterSubset;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Moves contract settlement money between a contract and external balances: VD base-account
 * balances for payment and refund, and CRP balances through recharge or deduction calls. Each
 * settlement is marked 2 when handled and 3 when its remote update fails.
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {


    private OcContractFlowEngineService ocContractFlowEngineService;

    OcContractService ocContractService;
    private String crpApiCode = "crp.crpRecharge.updateCrpRechargeListByContract";

    @Override
    public String sendRefundContractPay(OcContractReDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.settlList", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====tenantCode===" + ocContractDomain.getTenantCode());
            return "error";
        }
        //循环所有结算信息，处理制造资源的回退
        for (OcContractSettl ocContractSettl : settlList) {
            // Unlike the payment path, a refund does not filter on data state, so every VD
            // settlement is credited each time this runs, whatever state it is in.
            if (!"VD".equals(ocContractSettl.getContractSettlBlance())) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.settlList1");
                continue;
            }
            //查询当前用户是否有商品余额类型的基本户
            Map<String, Object> vdMap = new HashMap<>();
            vdMap.put("merchantCode", ocContractDomain.getMemberBcode());
            vdMap.put("memberCode", ocContractDomain.getMemberGcode());
            // Account type "201" selects the base account of goods-balance type for this merchant
            // and member.
            vdMap.put("faccountType", "201");
            QueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = queryFaccountOuterPage(vdMap);
            // With no base account or no balance subset the settlement is silently left as is, and
            // the method still returns "success".
            if (vdFaccountInfoQueryResult == null || CollectionUtils.isEmpty(vdFaccountInfoQueryResult.getList())) {
                //如果基本户不存在

            } else {
                logger.info("oc.CONTRACT.OcContractEngineServiceImpl.queryFaccountOuterPage", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
                // Only the first matching base account and, below, the first balance subset are
                // used; any further matches are ignored.
                VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
                Map<String, Object> vdSubMap = new HashMap<>();
                vdSubMap.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
                vdSubMap.put("fundType", vdFaccountOuterDomain.getFundType());
                QueryResult<VdFaccountOuterSubset> vdFaccountOuterSubsetQueryResult = queryFaccountOuterSubsetPage(vdSubMap);
                if (vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
                    //如果余额子账户不存在
                } else {
                    //余额子账户存在,获取明细
                    VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
                    BigDecimal oldAmount = vdFaccountOuterSubset.getFaccountAmount();

                    // Balance arithmetic here is local only: the update below sends the settlement
                    // gmoney with type "0" (add), so newAmount is just the after-value written to
                    // the journal, e.g. 100.00 + 30.00 = 130.00.
                    BigDecimal newAmount = vdFaccountOuterSubset.getFaccountAmount().add(ocContractSettl.getContractSettlGmoney());
                    Map<String, Object> subMap = new HashMap<String, Object>() {
                        {
                            put("faccountOuterSubsetId", vdFaccountOuterSubset.getFaccountOuterSubsetId());
                            put("type", "0");//0 加钱，1减钱
                            put("faccountAmount", ocContractSettl.getContractSettlGmoney());
                        }
                    };
                    String code = updateFaccountOuterSubsetByMap(subMap);
                    if (!"success".equals(code)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.code", "code:" + code + "subMap:" + subMap);
                        // A failed balance update marks this settlement 3 (failed) and ends the
                        // run, so later settlements are not processed and earlier credits remain
                        // applied.
                        ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                        return "error";
                    }

                    // State 2 is written before the journal is built; the journal itself is sent
                    // asynchronously, so its outcome does not affect the returned "success".
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
                    VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                    try {
                        // If date formatting fails, the journal is still saved, with no accounting
                        // date.
                        vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
                    vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
                    vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
                    vdFaccountOuterDtDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
                    vdFaccountOuterDtDomain.setCurrencyCode("01");
                    vdFaccountOuterDtDomain.setFundType("01");
                    // Direction "2" marks a credit to the account, matching the refund; the
                    // payment path uses "1".
                    vdFaccountOuterDtDomain.setOrderDc("2");
                    // The journal amount is the settlement pmoney, while the balance changed by
                    // gmoney; before and after values differ by gmoney, not by this amount.
                    vdFaccountOuterDtDomain.setOrderAmount(ocContractSettl.getContractSettlPmoney());
                    vdFaccountOuterDtDomain.setFaccountBfamount(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountBfportion(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountAfamount(newAmount);
                    vdFaccountOuterDtDomain.setFaccountAfportion(newAmount);
                    vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
                    vdFaccountOuterDtDomain.setBusinessType("5");//5合同退货
                    vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
                    vdFaccountOuterDtDomain.setMemberCode(ocContractDomain.getMemberGcode());
                    vdFaccountOuterDtDomain.setMemberName(ocContractDomain.getMemberGname());
                    saveFaccountOuterDt(vdFaccountOuterDtDomain);
                }
            }
        }
        return "success";
    }

    /**
     * 根据map拼接条件查询
     *
     * @param map
     * @return
     */
    private QueryResult<VdFaccountOuterDomain> queryFaccountOuterPage(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("vd.faccountOuter.queryFaccountOuterPage", paramMap, VdFaccountOuterDomain.class);
    }

    /**
     * 更新代垫户基本户信息
     *
     * @param vdFaccountOuterDomain
     */
    private void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuter", paramMap);
    }

    /**
     * 更新代垫户余额信息
     *
     * @param vdFaccountOuterSubsetDomain
     */
    private void updateFaccountOuterSubset(VdFaccountOuterSubset vdFaccountOuterSubsetDomain) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubsetDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", paramMap);
    }

    /**
     * 按map更新代垫户余额信息
     *
     * @param map
     */
    private String updateFaccountOuterSubsetByMap(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke("vd.faccountOuter.updateFaccountOuterSubsetByMap", paramMap);
    }

    /**
     * 根据map拼接条件查询代垫户余额信息
     *
     * @param map
     * @return
     */
    private QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("vd.faccountOuter.queryFaccountOuterSubsetPage", paramMap, VdFaccountOuterSubset.class);
    }

    /**
     * 保存资金账户流水
     *
     * @param vdFaccountOuterDtDomain
     */
    private void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
        if (null == vdFaccountOuterDtDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
        inAsyncInvoke("vd.faccountOuter.saveFaccountOuterDt", paramMap);
    }

    @Override
    public String sendContractPayVd(OcContractReDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd.settlList", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====tenantCode===" + ocContractDomain.getTenantCode());
            return "error";
        }
        //循环所有结算信息，处理制造资源的扣减
        for (OcContractSettl ocContractSettl : settlList) {
            // Only settlements still in data state 0 and of balance type VD are deducted, so a
            // settlement already marked 2 (done) or 3 (failed) is not charged again on a repeat
            // call.
            if (0 != ocContractSettl.getDataState() || !"VD".equals(ocContractSettl.getContractSettlBlance())) {
                continue;
            }

            //查询当前用户是否有商品余额类型的基本户
            Map<String, Object> vdMap = new HashMap<>();
            vdMap.put("merchantCode", ocContractDomain.getMemberBcode());
            vdMap.put("memberCode", ocContractDomain.getMemberGcode());
            vdMap.put("faccountType", "201");
            QueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = queryFaccountOuterPage(vdMap);
            if (vdFaccountInfoQueryResult == null || CollectionUtils.isEmpty(vdFaccountInfoQueryResult.getList())) {
                //如果基本户不存在
                continue;
            } else {
                logger.info("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
                VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
                Map<String, Object> vdSubMap = new HashMap<>();
                vdSubMap.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
                vdSubMap.put("fundType", vdFaccountOuterDomain.getFundType());
                QueryResult<VdFaccountOuterSubset> vdFaccountOuterSubsetQueryResult = queryFaccountOuterSubsetPage(vdSubMap);
                if (vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
                    //如果余额子账户不存在
                    continue;
                } else {
                    //余额子账户存在,获取明细
                    VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
                    BigDecimal oldAmount = vdFaccountOuterSubset.getFaccountAmount();

                    BigDecimal newAmount = oldAmount.subtract(ocContractSettl.getContractSettlGmoney());
                    // A deduction that would drive the balance below zero stops the whole run with
                    // "error"; earlier settlements in the loop already deducted stay deducted and
                    // marked state 2.
                    if (newAmount.compareTo(BigDecimal.ZERO) == -1) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd.oldAmount", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====oldAmount===" + oldAmount + "contractSettlGmoney:"
                                + ocContractSettl.getContractSettlGmoney());
                        return "error";
                    }

                    Map<String, Object> subMap = new HashMap<String, Object>() {
                        {
                            put("faccountOuterSubsetId", vdFaccountOuterSubset.getFaccountOuterSubsetId());
                            put("type", "1");//0 加钱，1减钱
                            put("faccountAmount", ocContractSettl.getContractSettlGmoney());
                        }
                    };
                    String code = updateFaccountOuterSubsetByMap(subMap);
                    if (!"success".equals(code)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.code", "code:" + code + "subMap:" + subMap);
                        ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                        return "error";
                    }

                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
                    VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                    try {
                        vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
                    vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
                    vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
                    vdFaccountOuterDtDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
                    vdFaccountOuterDtDomain.setCurrencyCode("01");
                    vdFaccountOuterDtDomain.setFundType("01");
                    vdFaccountOuterDtDomain.setOrderDc("1");
                    vdFaccountOuterDtDomain.setOrderAmount(ocContractSettl.getContractSettlPmoney());
                    vdFaccountOuterDtDomain.setFaccountBfamount(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountBfportion(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountAfamount(newAmount);
                    vdFaccountOuterDtDomain.setFaccountAfportion(newAmount);
                    vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
                    vdFaccountOuterDtDomain.setBusinessType("3");//3合同付款
                    vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
                    vdFaccountOuterDtDomain.setMemberCode(ocContractDomain.getMemberGcode());
                    vdFaccountOuterDtDomain.setMemberName(ocContractDomain.getMemberGname());
                    saveFaccountOuterDt(vdFaccountOuterDtDomain);
                }
            }
        }
        return "success";
    }

    @Override
    public String sendUpdateContractCrpBlanceZY(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType + "====dir===" + dir);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }

        String rechargeType = "3";// 补充充值  扣款4

        //循环所有结算信息，处理CRP余额的充值或扣款
        for (OcContractSettl ocContractSettl : settlList) {
            // dir 1 recharges (type 3) settlements still in state 0; dir 0 deducts (type 4)
            // settlements already in state 2. Any other dir value skips both checks and keeps the
            // last rechargeType, starting from "3".
            if (1 == dir) {
                if (0 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    rechargeType = "3";// 3补充充值  4扣款
                } else {
                    continue;
                }
            } else if (0 == dir) {
                if (2 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    rechargeType = "4";
                } else {
                    continue;
                }
            }


            // Only settlements whose opno equals payType are sent; payType must be non-null or
            // this throws.
            if (payType.equals(ocContractSettl.getContractSettlOpno())) {
                CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
                crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
                crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getContractBillcode());
                crpUrechargelistDomain.setRechargeOpno(ocContract.getMemberGcode());
                crpUrechargelistDomain.setRechargeRemark("");
                crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
                crpUrechargelistDomain.setRechargeType(rechargeType);
                crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
                crpUrechargelistDomain.setTenantCode(tenantCode);
                crpUrechargelistDomain.setUserinfoCode(ocContract.getMemberBcode());
                crpUrechargelistDomain.setUserinfoName(ocContract.getMemberBname());
                crpUrechargelistDomain.setUserCode(ocContract.getUserCode());
                crpUrechargelistDomain.setUserName(ocContract.getUserName());
                // Throws if the contract has no data bmoney, since toString is called without a
                // null check.
                crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
                // refundMoney is defaulted to zero on the loaded contract only; it is not part of
                // the request built above.
                if (EmptyUtil.isEmpty(ocContract.getRefundMoney())) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
                String str = internalInvoke(crpApiCode, pmap);
                // A failed call marks this settlement 3 and returns at once; settlements already
                // sent earlier in the loop keep state 2.
                if (StringUtils.isBlank(str) || !"success".equals(str)) {
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                    logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
                    return "error";
                } else {
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
                }
            }

        }
        return "success";
    }

    @Override
    public void sendUpdateContractEdit(OcContractEditDomain ocContractEditDomain, Map<String, Object> map) throws ApiException {
        if (null == ocContractEditDomain) {
            return;
        }
        ProcessBean processBean = ocContractFlowEngineService.updateContractEdit(ocContractEditDomain, map);
        // The process list is read but not used further here.
        List<OcCflowPprocessDomain> pprocessList = null;
        if (null != processBean) {
            pprocessList = processBean.getOcCflowPprocessDomainList();
        }
        if (null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())) {
            for (OcContractReDomain ocContractReDomain1 : processBean.getOcContractDomainList()) {
                if (StringUtils.isNotBlank(ocContractReDomain1.getOrderDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode() + "-" + ocContractReDomain1.getTenantCode(), ocContractReDomain1.getOrderDataState());
                }
                // Both states may be pushed under the same key; when both are set, the call state
                // is sent second.
                if (StringUtils.isNotBlank(ocContractReDomain1.getCallDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode() + "-" + ocContractReDomain1.getTenantCode(), String.valueOf(ocContractReDomain1.getCallDataState()));
                }
            }
        }

    }


}
