package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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
import java.util.TreeMap;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

    private CrpUrechargeService crpUrechargeService;
    private CrpUrechargelistService crpUrechargelistService;

    @Override
    public List<CrpChannelsend> updateCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpUrechargelistDomain", "crpUrechargelistDomain is null");
            return null;
        }
        // Types 1 and 2 go through backMoney; otherwise direction 1 adds money to the current
        // recharge; either way the list row and the user summary are saved afterwards.
        if ("1".equals(crpUrechargelistDomain.getRechargeType()) || "2".equals(crpUrechargelistDomain.getRechargeType())) {
            //返款操作
            backMoney(crpUrechargelistDomain);
        }else if("1".equals(crpUrechargelistDomain.getUrechargelistDir())){
            //充值操作
            CrpRecharge crpRecharge = getCrpRechargeNowStarAll(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode());
            // No current recharge for the user means nothing is saved at all.
            if (null == crpRecharge){
                this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                return null;
            }
            Map<String, Object> crpMap = new HashMap<>();
            crpMap.put("tenantCode", crpRecharge.getTenantCode());
            crpMap.put("rechargeUrl4", crpUrechargelistDomain.getRechargeUrl4());
            crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
            crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
            crpMap.put("type", "1");
            updateStateByCodeAndModified(crpMap);
        }
        // Detail rows are saved before the per-user summary is recalculated from them.
        List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return channelsends;
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeListToMake(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            return null;
        }
        CrpUrechargelistDomain copyRechargelistDomain = new CrpUrechargelistDomain();
            this.logger.error("service.crp.CrpRechargeServiceImplupdateCrpRechargeListToMake.crpUrechargelistDomain===", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
        //先扣可扣款列表的钱，更新可扣款列表
            CrpRecharge crpRecharge = getCrpRechargeNowStarAll(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode());

            Map<String, Object> crpMap = new HashMap<>();
            crpMap.put("type", "1");
        //类型6、9：按已有的扣款明细(rechargeType=8)中记录的可扣款id取可扣款
         if ("6".equals(crpUrechargelistDomain.getRechargeType()) || "9".equals(crpUrechargelistDomain.getRechargeType())){
            Map<String, Object> crptoMap = new HashMap<>();
            crptoMap.put("tenantCode",crpUrechargelistDomain.getTenantCode());
            // Type 6 looks the detail up by contract number in url3; type 9 by send-goods number
            // in name9.
            if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
                crptoMap.put("rechargeUrl3", crpUrechargelistDomain.getRechargeOpno1());
                crptoMap.put("rechargeUrl1", "ocContract");
            }else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
                crptoMap.put("rechargeUrl1","sgSendgoods");
                crptoMap.put("rechargeName9", crpUrechargelistDomain.getRechargeOpno1());
            }
            crptoMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
            crptoMap.put("rechargeType", "8");
             QueryResult<CrpUrechargelist> urechargelistQuery = crpUrechargelistService.queryCrpUrechargelistPage(crptoMap);
             if (null == urechargelistQuery || ListUtil.isEmpty(urechargelistQuery.getList())){
                 this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crptoMap));
                 return null;
             }
             CrpUrechargelist crpUrechargelist=urechargelistQuery.getList().get(0);
             // name8 must hold the recharge id; Integer.valueOf would throw on a non-numeric
             // value.
             if(StringUtils.isBlank(crpUrechargelist.getRechargeName8())){
                 this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.rechargeName8", JsonUtil.buildNonNullBinder().toJson(crpUrechargelist));
                 return null;
             }
             crptoMap.clear();
             crpMap.put("type", "52");
              // Replaces the current recharge found above, which is only used by the other types.
              crpRecharge = getCrpRecharge(Integer.valueOf(crpUrechargelist.getRechargeName8()));
        }
        if (null == crpRecharge){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
            this.logger.error("crpMap===", JsonUtil.buildNormalBinder().toJson(crpMap));
        updateStateByCodeAndModified(crpMap);

         // Copy failures are only printed; the detail row then gets just the fields set below.
         try { BeanUtils.copyAllPropertys(copyRechargelistDomain, crpUrechargelistDomain); } catch (Exception e) { e.printStackTrace(); };
        // The copy becomes a type 8 deduction detail; types 6 and 9 keep their own type instead.
        copyRechargelistDomain.setRechargeType("8");
        if ("7".equals(crpUrechargelistDomain.getRechargeType())) {
            //字典(DdFalgSetting-key) 内容，key= tenantCode-3-transaction_type_thre
            String field = crpRecharge.getTenantCode().concat("-").concat("3-transaction_type_thre");
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        }else if ("3".equals(crpUrechargelistDomain.getRechargeType())) {
            String field = crpRecharge.getTenantCode().concat("-").concat("1-transaction_type_one");
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpcode());
            // Opcode is moved onto the detail row's url3 and cleared from the main row.
            crpUrechargelistDomain.setRechargeOpcode(null);
        }else if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
            String field = crpRecharge.getTenantCode().concat("-").concat("2-transaction_type_two");
            //字典(DdFalgSetting-key) 内容，key= tenantCode-2-transaction_type_two
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno1());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
            crpUrechargelistDomain.setRechargeOpcode(null);
        } else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            String field = crpRecharge.getTenantCode().concat("-").concat("4-transaction_type_four");
            //字典（DdFalgSetting-key） 内容,key=tenantCode-4-transaction_type_four
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno2());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
        }
        // Re-read after the deduction so smoney is the balance left; url2 below uses the balance
        // before it.
        CrpRecharge recharge = getCrpRecharge(crpRecharge.getRechargeId());
        copyRechargelistDomain.setRechargeName8(recharge.getRechargeId().toString());
        copyRechargelistDomain.setRechargeUrl4(crpUrechargelistDomain.getRechargeSmoney().toString());
        copyRechargelistDomain.setRechargeSmoney(recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));
        // A null used amount is treated as zero so the subtraction below does not fail.
        if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        copyRechargelistDomain.setRechargeUrl2(crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()).toString());
        copyRechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeAmoney());
        // Overrides the name9 set in the 7 branch with the same value; type 9 uses opno1 instead.
        copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpno1());
        }
        copyRechargelistDomain.setRechargeMode(crpRecharge.getRechargeMode());
        copyRechargelistDomain.setRechargeEnd(crpRecharge.getRechargeEnd());
        copyRechargelistDomain.setRechargeStart(crpRecharge.getRechargeStart());
        copyRechargelistDomain.setRechargeName2(crpRecharge.getRechargeName2());
        copyRechargelistDomain.setRechargeName5(crpRecharge.getRechargeName5());
        copyRechargelistDomain.setRechargeName10(copyRechargelistDomain.getRechargeName10());
        // name10 stays only on the detail row.
        crpUrechargelistDomain.setRechargeName10(null);
        List<CrpChannelsend> crpChannelsends = null;
        crpChannelsends = crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
        //计算可扣款
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return crpChannelsends;
    }

    @Override
    public List<CrpChannelsend> updateAllCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            return null;
        }
            this.logger.error("service.crp.CrpRechargeServiceImplupdateAllCrpRechargeList.crpUrechargelistDomain===", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
        //先扣可扣款列表的钱，更新可扣款列表
        List<CrpRecharge> crpRecharges = new ArrayList<>();
        List<CrpRecharge> crpRechar = getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode(),null);
        if (ListUtil.isNotEmpty(crpRechar)){
            crpRecharges.addAll(crpRechar);
        }
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("type", "1");
        // With a partner code, recharges that are not tied to any partner are also collected after
        // the partner's own, so the partner's own are drawn first.
        if (StringUtils.isNotBlank(crpUrechargelistDomain.getPartnerCode())){
            //同时取不限合作方的可扣款
            List<CrpRecharge> orCrpRechar = getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(), null, null, crpUrechargelistDomain.getTenantCode(),null);
            if (ListUtil.isNotEmpty(orCrpRechar)){
                crpRecharges.addAll(orCrpRechar);
            }
        }
        if (ListUtil.isEmpty(crpRecharges)){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        BigDecimal nameMoney = BigDecimal.ZERO;
        List<CrpChannelsend> crpChannelsends = new ArrayList<>();
        if ("7".equals(crpUrechargelistDomain.getRechargeType()) || "3".equals(crpUrechargelistDomain.getRechargeType())) {
            if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeName3())){
                this.logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.rechargeName3", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                return null;
            }
            // rechargeName3 carries the total to split; it must be a numeric string or BigDecimal
            // parsing throws.
            nameMoney = new BigDecimal(crpUrechargelistDomain.getRechargeName3());
            BigDecimal rMoney = nameMoney;
            BigDecimal tMoney = nameMoney;
            BigDecimal smoney = crpUrechargelistDomain.getRechargeSmoney();
            BigDecimal decimalMoney = BigDecimal.ZERO;
            new ArrayList<>();
            Map<BigDecimal,CrpRecharge> sendMap = null;
            // Keyed by draw order so the TreeMap replays deductions in the same order the amounts
            // were computed; each inner map holds one amount and the recharge it is taken from.
            Map<Integer,Map<BigDecimal,CrpRecharge>> treeMap = new TreeMap<>();
            //顺序
            int i = 0;
            for (CrpRecharge recharge : crpRecharges){
                BigDecimal userMoney = BigDecimal.ZERO;
                if (EmptyUtil.isEmpty(recharge.getRechargeMoney())){
                    recharge.setRechargeMoney(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(recharge.getRechargeUmoney())) {
                    recharge.setRechargeUmoney(BigDecimal.ZERO);
                }
                // Recharges with no remaining balance (money minus used money at or below zero)
                // are skipped and do not take an order number.
                if ((recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney())).compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge)
                            + "crpUrechargelistDomain:" + JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelistDomain));
                    continue;
                }
                // Stops once the requested amount is fully covered, so later recharges are left
                // untouched.
                if (tMoney.compareTo(BigDecimal.ZERO) == 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.tMoney", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) + "tMoney:" + tMoney);
                    break;
                }
                sendMap = new HashMap<>();
                //顺序
                i++;
                BigDecimal  crpAllMoney = (recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));
                // Recharges with name5 "0" or mode "1" are drawn in full up to the remaining
                // amount; the remaining amount then drops by what was taken.
                if ("0".equals(recharge.getRechargeName5()) || "1".equals(recharge.getRechargeMode())) {
                    if (crpAllMoney.compareTo(tMoney) >= 0) {
                        userMoney = tMoney;
                        decimalMoney = decimalMoney.add(tMoney);
                        tMoney = tMoney.subtract(tMoney);
                    } else {
                        userMoney = crpAllMoney;
                        decimalMoney = decimalMoney.add(crpAllMoney);
                        tMoney = tMoney.subtract(crpAllMoney);
                    }
                }else {
                    // For a recharge that is neither name5 "0" nor mode "1", only half of the
                    // remaining amount is offered to it; example: tMoney 100 becomes 50, so a
                    // recharge holding 80 covers 50 and the loop continues with tMoney still 50
                    // for the next recharge.
                    tMoney = tMoney.multiply(new BigDecimal("0.5"));
                    if (crpAllMoney.compareTo(tMoney) >= 0) {
                        userMoney = tMoney;
                        decimalMoney = decimalMoney.add(tMoney);
                    } else {
                        userMoney = crpAllMoney;
                        decimalMoney = decimalMoney.add(crpAllMoney);
                        // When the halved share exceeds this recharge's balance, the shortfall is
                        // added back so the next recharge is asked for more; example: tMoney 100
                        // halves to 50, balance 30 covers 30, tMoney becomes 50 + 20 = 70.
                        tMoney = tMoney.add(tMoney.subtract(crpAllMoney));
                    }
                }
                sendMap.put(userMoney,recharge);
                treeMap.put(i,sendMap);
            }
            // The split must add up exactly to the requested smoney; if the recharges cannot cover
            // it, or none was used, nothing is deducted and null is returned, so no partial
            // deduction is written.
            if (decimalMoney.compareTo(smoney) != 0 || MapUtil.isEmpty(treeMap)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.treeMap", "decimalMoney:" + decimalMoney + "nameMoney:"
                        + nameMoney + "treeMap:" + JsonUtil.buildNonDefaultBinder().toJson(treeMap));
                return null;
            }
            String opCode = crpUrechargelistDomain.getRechargeOpcode();
            String name10 = crpUrechargelistDomain.getRechargeName10();
            //treeMap,Integer:顺序,<BigDecimal:此可扣款处理的金额/CrpRecharge:可扣款对象>
            treeMap.forEach((k, v) -> v.forEach((key, rec) -> {
                crpMap.put("tenantCode", rec.getTenantCode());
                crpMap.put("rechargeMoney", key);
                crpMap.put("rechargeCode", rec.getRechargeCode());
                    logger.error("crpMap===", JsonUtil.buildNormalBinder().toJson(crpMap));
                updateStateByCodeAndModified(crpMap);

                CrpUrechargelistDomain copyRechargelistDomain = new CrpUrechargelistDomain();
                // Mode is set on the shared domain before copying so the detail row carries this
                // recharge's mode.
                crpUrechargelistDomain.setRechargeMode(rec.getRechargeMode());
                try { BeanUtils.copyAllPropertys(copyRechargelistDomain, crpUrechargelistDomain); copyRechargelistDomain.setRechargeRemark(rec.getRechargeRemark());} catch (Exception e) { e.printStackTrace(); }
                copyRechargelistDomain.setRechargeType("8");
                if ("7".equals(crpUrechargelistDomain.getRechargeType())) {
                    String field = rec.getTenantCode().concat("-").concat("3-transaction_type_thre");
                    String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
                    copyRechargelistDomain.setBankcodeName(cds);
                    copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
                    copyRechargelistDomain.setRechargeName9(opCode);
                } else if ("3".equals(crpUrechargelistDomain.getRechargeType())) {
                    String field = rec.getTenantCode().concat("-").concat("1-transaction_type_one");
                    String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
                    copyRechargelistDomain.setBankcodeName(cds);
                    copyRechargelistDomain.setRechargeUrl1("ocContract");
                    copyRechargelistDomain.setRechargeUrl3(opCode);
                    crpUrechargelistDomain.setRechargeOpcode(null);
                }
                // Re-read after the deduction so smoney on the detail row reflects the balance
                // left after this draw, while url2 uses the pre-deduction balance held in rec.
                CrpRecharge rechargeStr = getCrpRecharge(rec.getRechargeId());
                copyRechargelistDomain.setRechargeName8(rechargeStr.getRechargeId().toString());
                copyRechargelistDomain.setRechargeUrl4(key.toString());
                copyRechargelistDomain.setRechargeSmoney(rechargeStr.getRechargeMoney().subtract(rechargeStr.getRechargeUmoney()));
                if (EmptyUtil.isEmpty(rec.getRechargeUmoney())) {
                    rec.setRechargeUmoney(BigDecimal.ZERO);
                }
                copyRechargelistDomain.setRechargeUrl2(rec.getRechargeMoney().subtract(rec.getRechargeUmoney()).toString());
                copyRechargelistDomain.setRechargeAllmoney(rec.getRechargeAmoney());
                copyRechargelistDomain.setRechargeName9(opCode);
                copyRechargelistDomain.setRechargeMode(rec.getRechargeMode());
                copyRechargelistDomain.setRechargeEnd(rec.getRechargeEnd());
                copyRechargelistDomain.setRechargeStart(rec.getRechargeStart());
                copyRechargelistDomain.setRechargeName2(rec.getRechargeName2());
                copyRechargelistDomain.setRechargeName5(rec.getRechargeName5());
                copyRechargelistDomain.setRechargeName10(name10);
                crpUrechargelistDomain.setRechargeName10(null);
                // The domain is reused across iterations, so smoney is reset to this recharge's
                // share before each save; opCode and name10 were captured before the loop because
                // the 3 branch and this step clear them on the shared domain.
                crpUrechargelistDomain.setRechargeSmoney(key);
                //存钱数据插入
                List<CrpChannelsend> list = crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
                //计算可扣款
                crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
                crpChannelsends.addAll(list);
            }));
        }
        return crpChannelsends;
    }
}
