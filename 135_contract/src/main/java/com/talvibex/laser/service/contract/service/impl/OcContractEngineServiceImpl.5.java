package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.PtePtfchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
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

/**
 * Books contract settlement lines (VD, CRP, FEE) for a contract, reading amounts from the contract
 * record and outside account data. Both public methods return "error" or "success" rather than
 * throwing.
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

    OcContractService ocContractService;

    @Override
    public String sendUpdateContractSettle(String contractBillcode, String fundType, String payType, String tenantCode, Map<String, Object> map) {

        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContractReDomain) {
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
        // The pay rate is a percentage read from the cache per tenant, and it falls back to 30
        // when unset. For example, a 1000 total at rate 30 gives 1000 × 0.30 = 300 owed here.
        String payrate = DisUtil.getMap("DdFalgSetting-key", ocContractReDomain.getTenantCode() + "-contrctpayrate-contrctpayrate");
        if (StringUtils.isBlank(payrate)) {
            payrate = "30";
        }
        // The rate is divided by 100 before multiplying, so a rate with no exact decimal form such
        // as "33.333…" is impossible here, but a rate like "1/3" cannot be given either. Only
        // decimal strings parse.
        dataBmoney = dataBmoney.multiply(new BigDecimal(payrate).divide(new BigDecimal("100")));
        // CRP is worked out against the reduced amount, not the full contract total, so both sides
        // of the balance check use the same base.
        BigDecimal crpAllMoney = getCrp(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode(), dataBmoney, ocContractReDomain);
        BigDecimal faccountAmount = getVd(fundType, ocContractReDomain.getMemberBcode(), tenantCode);
        if (null == faccountAmount) {
            faccountAmount = BigDecimal.ZERO;
        }
        // The null checks run before the sum below, which would otherwise throw on a null operand.
        if (EmptyUtil.isEmpty(crpAllMoney)) {
            crpAllMoney = BigDecimal.ZERO;
        }
        Boolean blanceFlag = false;
        // The contract-balance flag row is always sent to updateContractPayAndSgContract, whether
        // or not the balance check passes. So the contract pay state is updated even on the error
        // path.
        SgGoodsNumDomain sgSendgoodsReDomain = new SgGoodsNumDomain();
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<>();
        sgSendgoodsReDomain.setContractBlance("1");
        sgSendgoodsReDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        sgSendgoodsReDomain.setContractFlag(true);
        sgGoodsNumDomains.add(sgSendgoodsReDomain);
        // A negative result means CRP plus VD funds fall short of the amount owed. Example: CRP
        // 100, VD 150, owed 300 gives −50. That shortfall text is put in the mschannel code field
        // of the row being sent.
        if (crpAllMoney.add(faccountAmount).subtract(dataBmoney).compareTo(BigDecimal.ZERO) < 0) {
            //未支付完全 为负数
            blanceFlag = true;
            sgSendgoodsReDomain.setMschannelCode(crpAllMoney.add(faccountAmount).subtract(dataBmoney).toString());
        }
        ocContractService.updateContractPayAndSgContract(sgGoodsNumDomains);

        // The early return comes after the update call, so a shortfall still records its state but
        // writes no settlement lines.
        if (blanceFlag) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSendgoodsSettle.faccountAmount", "===crpAllMoney==" + crpAllMoney + "====faccountAmount===" + faccountAmount + "====contractBillcode===" + contractBillcode);
            return "error";
        }
        QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
            for (OcContractSettl sgSendgoodsSettl : qSettlList.getList()) {
                // Only lines for the same pay type are removed, and only if their data state is
                // not 2. Lines in state 2 are kept, and lines of other pay types are left alone.
                // This lets the call be repeated for one pay type without piling up duplicates.
                if (payType.equals(sgSendgoodsSettl.getContractSettlOpno()) && 2 != sgSendgoodsSettl.getDataState()) {
                    ocContractService.deleteContractSettl(sgSendgoodsSettl.getContractSettlId());
                }
            }
        }

        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();

        BigDecimal vdMoney = BigDecimal.ZERO;

        BigDecimal crpMoney = crpAllMoney;
        // VD covers whatever CRP does not. Example: owed 300 and CRP 100 give a VD line of 200.
        // When CRP covers it all, no VD line is made.
        vdMoney = dataBmoney.subtract(crpMoney);

        if (vdMoney.compareTo(BigDecimal.ZERO) > 0) {
            // vd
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
            // The fund type defaults to "01" here. It is stored in the memo so the VD account type
            // charged can be traced.
            sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);//VD支付类型


            sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
            sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
            sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());

            ocContractSettlDomainList.add(sgSendgoodsSettlDomain);
        }


        // A CRP line is written only for a positive CRP amount. An empty list still goes to the
        // batch save below.
        if (crpMoney.compareTo(BigDecimal.ZERO) > 0) {

            // crp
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

            ocContractSettlDomainList.add(sgSendgoodsSettlDomainCrp);
        }
        return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
    }

    @Override
    public String sendUpdateContracfee(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String, Object> map) {

        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));

        if (null == ocContractReDomain) {
            return "error";
        }
        String fchannelPmodeCode = "web";
        String fchannelDr = "pay";
        String tginfoCode = "";
        String channelCode = ocContractReDomain.getChannelCode();
        String proappCode = ocContractReDomain.getAppmanageIcode();
        if (StringUtils.isBlank(fundType)) {
            // The fee fund type defaults to "02", which differs from the "01" default used for
            // settlement.
            fundType = "02";
        }

        // tginfoCode is blank, so the supplier level of the fee lookup is always skipped from
        // here.
        List<PtePtfchannel> list = getPtfchannel(ocContractReDomain.getMemberCode(), fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
        Map<String, PtePtfmemchannellist> remap = getPtmemfchannel(ocContractReDomain.getMemberBcode(), tenantCode, fchannelDr);

        PtePtfchannel payptePtfchannel = null;
        BigDecimal fchannelPay = null;
        if (null != list) {
            for (PtePtfchannel ptePtfchannel : list) {
                if (fundType.equals(ptePtfchannel.getFundType())) {
                    payptePtfchannel = ptePtfchannel;
                    fchannelPay = ptePtfchannel.getFchannelPay();
                    break;
                }
            }
        }

        // A member-specific rate for the same fund type overrides the channel rate. This happens
        // only when a channel entry for that fund type was matched first.
        if (MapUtil.isNotEmpty(remap) && null != payptePtfchannel) {
            PtePtfmemchannellist ptePtfmemchannellist = remap.get(payptePtfchannel.getFundType());
            if (null != ptePtfmemchannellist && null != ptePtfmemchannellist.getFchannelPay()) {
                fchannelPay = ptePtfmemchannellist.getFchannelPay();
            }
        }

        // A zero rate still goes through. It gives a zero fee, so only the goods line is written.
        if (null != fchannelPay && !(fchannelPay.compareTo(BigDecimal.ZERO) < 0)) {

            // Example: total 1000 at rate 1.5 gives 15.00, rounded to 2 places half-down.
            // getDataBmoney is not null-checked here, unlike in the settlement method.
            BigDecimal orderAmount = ocContractReDomain.getDataBmoney().multiply(fchannelPay).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_DOWN);//订单费金额
            // The account type is the first character of the member code followed by the fund
            // type. An empty member code would throw here.
            String type = ocContractReDomain.getMemberBcode().substring(0, 1);
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocContractReDomain.getMemberBcode(), type + fundType, tenantCode);

            if (null == vdFaccountInfo) {
                // 没有对应的VD账户，返回错误
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.ocContractReDomain.", "===memberBcode==" + ocContractReDomain.getMemberBcode() + "====faccountType===" + type + fundType);
                return "error";
            }
            // When the balance is below the fee, the fee is cut to the balance. Example: fee 15,
            // balance 10 gives a fee of 10 and a goods amount of 990. A null balance would throw
            // here.
            if (vdFaccountInfo.getFaccountAmount().subtract(orderAmount).compareTo(BigDecimal.ZERO) == -1) {
                orderAmount = vdFaccountInfo.getFaccountAmount();//剩余金额不够合同支付费用。
            }

            List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();

            BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();//总金额
            // The goods amount plus the fee always equals the contract total.
            BigDecimal goodsMoeny = dataBmoney.subtract(orderAmount);//商品实际金额
            OcContractSettlDomain ocContractSettlDomainStr = new OcContractSettlDomain();
            // 保存结算信息。
            //A VD支付  商品金额
            ocContractSettlDomainStr.setContractBillcode(ocContractReDomain.getContractBillcode());
            ocContractSettlDomainStr.setMemberBcode(ocContractReDomain.getMemberBcode());
            ocContractSettlDomainStr.setMemberBname(ocContractReDomain.getMemberBname());
            ocContractSettlDomainStr.setMemberCode(ocContractReDomain.getMemberCode());
            ocContractSettlDomainStr.setMemberName(ocContractReDomain.getMemberName());
            ocContractSettlDomainStr.setMemberCcode(ocContractReDomain.getMemberCcode());
            ocContractSettlDomainStr.setMemberCname(ocContractReDomain.getMemberCname());
            ocContractSettlDomainStr.setContractSettlType("0");
            ocContractSettlDomainStr.setContractSettlBlance("VD");
            ocContractSettlDomainStr.setContractPmode("0");
            ocContractSettlDomainStr.setContractSettlOpno("01");//商品金额
            ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
            ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);
            ocContractSettlDomainStr.setTenantCode(ocContractReDomain.getTenantCode());
            ocContractSettlDomainStr.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
            ocContractSettlDomainList.add(ocContractSettlDomainStr);

            if (orderAmount.compareTo(BigDecimal.ZERO) > 0) {
                //B 费用VD支付
                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
                ocContractSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContractReDomain.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("FEE");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlPmoney(orderAmount);
                ocContractSettlDomain.setContractSettlGmoney(orderAmount);
                ocContractSettlDomain.setContractSettlOpno(fundType);
                ocContractSettlDomain.setContractSettlOpemo(fchannelPay.toString());
                ocContractSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
                ocContractSettlDomainList.add(ocContractSettlDomain);
            }

            // The contract is updated before the lines are saved, with no rollback visible here.
            // If the save fails after the update, the two can disagree.
            ocContractReDomain.setContractAmoney(goodsMoeny);
            ocContractReDomain.setContractPayamoney(orderAmount);
            ocContractService.updateContract(ocContractReDomain);
            ocContractService.saveContractSettlBatch(ocContractSettlDomainList);
            return "success";
        } else {
            return "success";
        }

    }

    /**
     * Only the first returned account is used. It returns null when none match.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        logger.info("vd.faccount.queryOuterFaccount.接口参数", com.alibaba.fastjson.JSONObject.toJSONString(pmap));
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Returns null when the pay mode, tenant or direction is blank, or when every source comes
     * back empty.
     */
    public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
        if (StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        // If the channel belongs to a member, a "-memberCode" suffix is tried first at each level.
        // Without the suffix, each level falls back to its plain key.
        if (StringUtils.isNotBlank(channelCode)) {
            // 判断是否对特定会员为主体负费用。
            DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
            if (null != disChannel) {//如果该店铺编码属于某个会员主体，则优先取该会员主体费率。否则，走默认流程
                mpmemberCode = "-" + disChannel.getMemberCode();
            }
        }

        // 获取会员费用
        if (StringUtils.isNotBlank(memberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // ，获取供应商费用
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        //  ，获取店铺费用
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        //  ，获取应用费用
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        //  ，获取平台默认费用
        if (ListUtil.isEmpty(qlist)) {
            // The platform key leaves out the owner segment: pay mode, tenant, optional suffix,
            // then direction.
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // When every cache key misses, the remote query uses only the pay mode, tenant and
        // direction. So the member or channel scope is lost at this last step.
        if (ListUtil.isEmpty(qlist)) {
            Map<String, Object> map = new HashMap();
            map.put("fchannelPmodeCode", fchannelPmodeCode);
            map.put("tenantCode", tenantCode);
            map.put("fchannelDr", fchannelDr);

            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list", new Object[]{PtePtfchannel.class});
            if (null == qlist || qlist.isEmpty()) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayChannel.null", map.toString());
                return null;
            }
        }
        return qlist;
    }

}
