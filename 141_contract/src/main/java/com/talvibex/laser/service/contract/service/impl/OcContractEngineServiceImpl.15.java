package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.contract.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsReDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
    OcContractService ocContractService;
    private String GroupCrpApiCode = "crp.crpRecharge.updateGroupCrpRechargeListByContract";

    private static String NUMORDERCACHE = "numordercache";
    private static String NUMGOODSCACHE = "numgoodscache";

    @Override
    public String sendRefundCache(OcRefundDomain ocRefundDomain) throws ApiException {
        // A null refund or an empty goods list returns "error" without touching the cache.
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundCache.null");
            return "error";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // The goods cache holds the version that is part of the order-count key. With no
            // version for this tenant, member and SKU, there is no count to reduce, so the item is
            // skipped.
            String ver = DisUtil.getRemot(NUMGOODSCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode() + "-" + ocRefundGoodsDomain.getSkuNo());
            if (StringUtils.isBlank(ver)) {
                continue;
            }
            String num = DisUtil.getRemot(NUMORDERCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode()
                    + "-" + ocRefundGoodsDomain.getMemberBcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ver);
            if (StringUtils.isBlank(num)) {
                num = "0";
            }
            // The refunded quantity is subtracted from the cached count, and nothing stops the
            // result from going below zero. A missing count is treated as "0", so refunding 2
            // leaves "-2".
            num = new BigDecimal(num).subtract(ocRefundGoodsDomain.getGoodsCamount()).toString();
            DisUtil.set(NUMORDERCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode() + "-" + ocRefundGoodsDomain.getMemberBcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ver, num);
        }
        return "success";
    }

    @Override
    public String sendUpdateContractSettleReb(String contractBillcode, String fundType, String payType, String tenantCode, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractSettleReb", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.ocContractReDomain", contractBillcode + "+" + tenantCode);
            return "error";
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
        if (dataBmoney == null) {
            dataBmoney = BigDecimal.ZERO;
        }
        BigDecimal rebBlanceMoney = BigDecimal.ZERO;
        BigDecimal crpBlanceMoney = BigDecimal.ZERO;
        BigDecimal vdBlanceMoney = BigDecimal.ZERO;
        BigDecimal rebSurpMoney = BigDecimal.ZERO;
        BigDecimal surDataBMoney = dataBmoney;
        //比较积分池UPOINTS 和contractBillcode
        QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode,contractSettlBlance", new Object[]{contractBillcode, tenantCode, "REB"}));
        if (null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
            OcContractSettl settl = qSettlList.getList().get(0);
            BigDecimal rebNum = BigDecimal.ZERO;
            RebUpointsReDomain upoint = getRebUpoint(ocContractReDomain);
            if (null != upoint && !EmptyUtil.isEmpty(upoint.getUpointsNum())) {
                rebNum = upoint.getUpointsNum();
            }
            BigDecimal seetGmoney = settl.getContractSettlGmoney();
            if (EmptyUtil.isEmpty(seetGmoney)) {
                seetGmoney = BigDecimal.ZERO;
            }
            //判断积分是否足够
            if (rebNum.compareTo(seetGmoney) == -1) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.seetPmoney", "contractBillcode:" + contractBillcode + "+rebNum:" + rebNum + "seetPmoney:" + seetGmoney);
                return "error";
            }
            // rebSurpMoney is the amount taken from points, and it is subtracted from the
            // remainder that CRP or VD must cover.
            rebSurpMoney = seetGmoney;
            // Opno2 on the REB settlement stores the points balance left after this charge, not
            // the amount charged. For example, with 500 points and a settlement of 120, it stores
            // "380".
            rebBlanceMoney = rebNum.subtract(seetGmoney);
            //更新积分订单
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(ocContractSettlDomain, settl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocContractSettlDomain.setContractSettlOpno2(rebBlanceMoney.toString());
            //更改剩余金额
            ocContractService.updateContractSettl(ocContractSettlDomain);
            surDataBMoney = surDataBMoney.subtract(rebSurpMoney);
        }
        UmUserinfo umUserinfo = getUserinfoByUserCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        // umUserinfo is dereferenced with no null check.
        String uCode = umUserinfo.getUserinfoUcode();
        BigDecimal crpMoney = BigDecimal.ZERO;
        // When uCode is present, the CRP lookup uses it in place of the member's Bcode as
        // userinfoCode.
        CrpUrechargeReDomain crpURecharge = getCrpURecharge(ocContractReDomain, uCode);
        if (null != crpURecharge) {
            if (EmptyUtil.isEmpty(crpURecharge.getRechargeSmoney())) {
                crpURecharge.setRechargeSmoney(BigDecimal.ZERO);
            }
            BigDecimal sMoney = crpURecharge.getRechargeSmoney();
            // CRP is used only when its balance covers the whole remainder left after REB, never
            // for part of it. For example, with dataBmoney 100, REB 30 and a CRP balance of 70,
            // crpMoney becomes 70 and crpBlanceMoney 0; with a CRP balance of 60, crpMoney stays 0
            // and the VD branch below must cover all 70.
            if (sMoney.compareTo(surDataBMoney) != -1) {
                crpMoney = surDataBMoney;
                crpBlanceMoney = sMoney.subtract(surDataBMoney);
            }
        }
        BigDecimal vdMoney = BigDecimal.ZERO;
        // VD is checked only when CRP took nothing, so a contract is never split between CRP and
        // VD. The VD account type is "2" followed by fundType, which defaults to "01" above.
        if (crpMoney.compareTo(BigDecimal.ZERO) == 0) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("tenantCode", ocContractReDomain.getTenantCode());
            objectMap.put("memberCode", ocContractReDomain.getMemberGcode());
            objectMap.put("merchantCode", ocContractReDomain.getMemberBcode());
            objectMap.put("faccountType", "2" + fundType);
            BigDecimal faccountAmount = queryVd(objectMap);

            logger.error("faccountAmount====", faccountAmount);
            if (null == faccountAmount) {
                faccountAmount = BigDecimal.ZERO;
            }
            if (faccountAmount.compareTo(surDataBMoney) == -1) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleReb.faccountAmount", "contractBillcode" + contractBillcode + "faccountAmount:" + faccountAmount + "surDataBMoney:" + surDataBMoney);
                return "error";
            }
            vdMoney = surDataBMoney;
            vdBlanceMoney = faccountAmount.subtract(surDataBMoney);
        }

        // The three sources must add up exactly to the contract's dataBmoney. When both REB and
        // CRP contribute nothing and dataBmoney is zero, vdMoney stays zero and the check still
        // passes, so no settlement rows are written.
        if (dataBmoney.compareTo(vdMoney.add(crpMoney.add(rebSurpMoney))) != 0) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleReb.dataBmoney", "contractBillcode" + contractBillcode + "vdMoney:" + vdMoney + "crpMoney:" + crpMoney + "rebSurpMoney:" + rebSurpMoney);
            return "error";
        }
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
        if (crpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcContractSettlDomain sgSendgoodsSettlDomainCrp = new OcContractSettlDomain();
            sgSendgoodsSettlDomainCrp.setContractBillcode(ocContractReDomain.getContractBillcode());
            sgSendgoodsSettlDomainCrp.setMemberBcode(ocContractReDomain.getMemberBcode());
            sgSendgoodsSettlDomainCrp.setMemberBname(ocContractReDomain.getMemberBname());
            sgSendgoodsSettlDomainCrp.setMemberCode(ocContractReDomain.getMemberCode());
            sgSendgoodsSettlDomainCrp.setMemberName(ocContractReDomain.getMemberName());
            sgSendgoodsSettlDomainCrp.setMemberCcode(ocContractReDomain.getMemberCcode());
            sgSendgoodsSettlDomainCrp.setMemberCname(ocContractReDomain.getMemberCname());
            sgSendgoodsSettlDomainCrp.setContractSettlType("0");
            sgSendgoodsSettlDomainCrp.setContractSettlBlance("CRP");
            sgSendgoodsSettlDomainCrp.setContractPmode("0");
            sgSendgoodsSettlDomainCrp.setContractSettlPmoney(crpMoney);
            sgSendgoodsSettlDomainCrp.setContractSettlGmoney(crpMoney);
            sgSendgoodsSettlDomainCrp.setContractSettlOpno(payType);
            sgSendgoodsSettlDomainCrp.setContractSettlOpemo("CRP");
            sgSendgoodsSettlDomainCrp.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomainCrp.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
            sgSendgoodsSettlDomainCrp.setContractSettlOpno2(crpBlanceMoney.toString());
            if (StringUtils.isNotBlank(uCode)) {
                sgSendgoodsSettlDomainCrp.setContractSettlOpno1(uCode);
            }
            ocContractSettlDomainList.add(sgSendgoodsSettlDomainCrp);
            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            Map<String, Object> ocMap = new HashMap<String, Object>();
            ocMap.put("tenantCode", ocContractReDomain.getTenantCode());
            ocMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            ocMap.put("contractPmode", "3");
            mapList.add(ocMap);
            // The contract's contractPmode is set to "3" (CRP) before the settlement rows are
            // saved at the end.
            ocContractService.updateContractBatch(mapList);
        }
        if (vdMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcContractSettlDomain sgSendgoodsSettlDomain = new OcContractSettlDomain();
            sgSendgoodsSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
            sgSendgoodsSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
            sgSendgoodsSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
            sgSendgoodsSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
            sgSendgoodsSettlDomain.setMemberName(ocContractReDomain.getMemberName());
            sgSendgoodsSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
            sgSendgoodsSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
            sgSendgoodsSettlDomain.setContractSettlType("0");
            sgSendgoodsSettlDomain.setContractSettlBlance("VD");
            sgSendgoodsSettlDomain.setContractPmode("0");
            sgSendgoodsSettlDomain.setContractSettlOpno(payType);
            sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);
            sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
            sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
            sgSendgoodsSettlDomain.setContractSettlOpno1(uCode);
            sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
            sgSendgoodsSettlDomain.setContractSettlOpno2(vdBlanceMoney.toString());
            ocContractSettlDomainList.add(sgSendgoodsSettlDomain);

            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            Map<String, Object> ocMap = new HashMap<String, Object>();
            ocMap.put("tenantCode", ocContractReDomain.getTenantCode());
            ocMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            ocMap.put("contractPmode", "4");
            mapList.add(ocMap);
            ocContractService.updateContractBatch(mapList);
        }
        // Only the new CRP or VD settlements are saved here. The REB settlement was already
        // updated earlier.
        return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
    }

    //查询积分池
    public RebUpointsReDomain getRebUpoint(OcContractReDomain ocContractReDomain) {
        // Builds the query filter as JSON and sends it under the single "map" parameter. Only the
        // first page result is used.
        Map<String, Object> rebMap = new HashMap<String, Object>() {
            {
                put("tenantCode", ocContractReDomain.getTenantCode());
                put("userinfoCode", ocContractReDomain.getMemberBcode());
                put("memberCode", ocContractReDomain.getMemberGcode());
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(rebMap));
        QueryResult<RebUpointsReDomain> queryResult = sendReSupObject("reb.upoints.queryUpointsPage", map, RebUpointsReDomain.class);
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    //查询crp信息
    public CrpUrechargeReDomain getCrpURecharge(OcContractReDomain ocContractReDomain, String uCode) {
        Map<String, Object> crpMap = new HashMap<String, Object>() {
            {
                put("tenantCode", ocContractReDomain.getTenantCode());
                put("userinfoCode", ocContractReDomain.getMemberBcode());
                put("memberCode", ocContractReDomain.getMemberGcode());
            }
        };
        if (StringUtils.isNotBlank(uCode)) {
            crpMap.put("userinfoCode", uCode);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpMap));
        QueryResult<CrpUrechargeReDomain> queryResult = sendReSupObject("crp.send.queryCrpUrechargePage", map, CrpUrechargeReDomain.class);
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    @Override
    public String sendUpdateContractCrpBlance(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType + "====dir===" + dir);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        String rechargeType = "3";//默认充值
        for (OcContractSettl ocContractSettl : settlList) {
            if (1 == dir) {//充值
                if (0 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    continue;
                }
                rechargeType = "3";
            } else if (0 == dir) {//充值撤销
                if (2 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    continue;
                }
                rechargeType = "4";
            }
            // payType is dereferenced here, so a null payType throws as soon as a settlement
            // reaches this check.
            if (!payType.equals(ocContractSettl.getContractSettlOpno())) {
                continue;
            }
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
            // ocContract.getDataBmoney() is used with no null check.
            crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
            if (StringUtils.isNotBlank(ocContractSettl.getContractSettlOpno1())) {
                // The literal "uCode" is a tag telling the receiver that Url4 holds the user code.
                crpUrechargelistDomain.setRechargeUrl3("uCode");
                crpUrechargelistDomain.setRechargeUrl4(ocContractSettl.getContractSettlOpno1());
            }
            if (EmptyUtil.isEmpty(ocContract.getRefundMoney())) {
                ocContract.setRefundMoney(BigDecimal.ZERO);
            }
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
            String str = internalInvoke(GroupCrpApiCode, pmap);
            // On failure the settlement is set to state 3 and the loop stops. Settlements already
            // sent keep state 2, so a retry with dir 1 skips them, since it only picks up state 0.
            if (StringUtils.isBlank(str) || !"success".equals(str)) {
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
                return "error";
            }
            // State 2 marks the settlement as sent, and it is the state that a later dir 0
            // reversal looks for.
            ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());

        }


        return "success";
    }
}
