package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.engine.SendPutThread;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the credit batch lifecycle: batch start and end, time-based batches, and refunds that put
 * money back into a batch. Each step writes a detail record and the user's summary, and returns
 * the channel messages that must be sent.
 */
public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

    private CrpUrechargeService crpUrechargeService;
    private CrpUrechargelistService crpUrechargelistService;

    @Override
    public String updateCrpRechargeListToMakeRefund(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain) {
            return null;
        }
        //获取可以退款的余额批次
        CrpUrechargelistDomain copyRechargelistDomain=new CrpUrechargelistDomain();

        logger.error("service.crp.CrpRechargeServiceImplupdateCrpRechargeListToMake.crpUrechargelistDomain==="
                ,JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));

        List<CrpRecharge> crpRechargeList=getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(),null,
                crpUrechargelistDomain.getPartnerCode(),crpUrechargelistDomain.getTenantCode(),"refund");
        if (ListUtil.isEmpty(crpRechargeList)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            // "addVd" tells the caller that no refundable batch was found for this user.
            return "addVd";
        }
        CrpRecharge recha = crpRechargeList.get(0);
        Map<String, Object> crpMap=new HashMap<>();
        crpMap.put("type", "1");
        // For contract (6) and shipment (9) refunds an earlier type-8 detail record tied to the
        // same document must exist; without one the method returns null before any balance
        // changes.
        if ("6".equals(crpUrechargelistDomain.getRechargeType())||"9".equals(crpUrechargelistDomain.getRechargeType())){
            Map<String, Object> crptoMap=new HashMap<>();
            crptoMap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
            if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
                crptoMap.put("rechargeUrl3", crpUrechargelistDomain.getRechargeOpno1());
                crptoMap.put("rechargeUrl1", "ocContract");
            }else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
                crptoMap.put("rechargeUrl1", "sgSendgoods");
                crptoMap.put("rechargeName9", crpUrechargelistDomain.getRechargeOpno1());
            }
            crptoMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
            crptoMap.put("rechargeType", "8");
            QueryResult<CrpUrechargelist> urechargelistQuery = crpUrechargelistService.queryCrpUrechargelistPage(crptoMap);
            if (null == urechargelistQuery || ListUtil.isEmpty(urechargelistQuery.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crptoMap));
                return null;
            }
        }
        if (null == recha) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        crpMap.put("tenantCode", recha.getTenantCode());
        crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
        crpMap.put("rechargeCode", recha.getRechargeCode());//退款code
        logger.error("crpMap===",JsonUtil.buildNormalBinder().toJson(crpMap));
        // The balance update runs before the detail records are built, so every amount read from a
        // fresh getCrpRecharge afterwards already reflects this refund.
        updateStateByCodeAndModified(crpMap);
        try {
            BeanUtils.copyAllPropertys(copyRechargelistDomain,crpUrechargelistDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        copyRechargelistDomain.setRechargeType("8");
        if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
            //获得多租户配置的值
            String field = recha.getTenantCode().concat("-").concat("2") + "-transaction_type_two";
            String cds= SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno1());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
            // Only the contract case clears the caller's opcode, so rechargeName9 below is set to
            // null for type 6 and to the opcode for the other types.
            crpUrechargelistDomain.setRechargeOpcode(null);
        }else if("9".equals(crpUrechargelistDomain.getRechargeType())){
            //获得多租户配置的值
            String field = recha.getTenantCode().concat("-").concat("4") + "-transaction_type_four";
            String cds= SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno2());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
        }
        CrpRecharge recharge = getCrpRecharge(recha.getRechargeId());
        copyRechargelistDomain.setRechargeName8(recharge.getRechargeId().toString());
        copyRechargelistDomain.setRechargeUrl4(crpUrechargelistDomain.getRechargeSmoney().toString());
        // The copy's send amount is the batch balance re-read after the "type 1" update, not the
        // refund amount; the refund amount is kept as text in rechargeUrl4 one line above.
        copyRechargelistDomain.setRechargeSmoney(recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));

        // Used money may be unset on a batch that was never drawn on; zeroing it keeps the
        // subtraction below from failing on null.
        if (EmptyUtil.isEmpty(recha.getRechargeUmoney())){
            recha.setRechargeUmoney(BigDecimal.ZERO);
        }
        // rechargeUrl2 uses the batch fetched before the update, so it holds the balance before
        // this refund was applied; e.g. money 500 and used 200 give "300" here even if the fresh
        // read now differs.
        copyRechargelistDomain.setRechargeUrl2(recha.getRechargeMoney().subtract(recha.getRechargeUmoney()).toString());  //充值余额

        copyRechargelistDomain.setRechargeAllmoney(recha.getRechargeAmoney());
        copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        // Shipment refunds take rechargeName9 from the document number instead of the opcode.
        if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpno1());
        }
        copyRechargelistDomain.setRechargeMode(recha.getRechargeMode());
        copyRechargelistDomain.setRechargeEnd(recha.getRechargeEnd());
        copyRechargelistDomain.setRechargeStart(recha.getRechargeStart());
        copyRechargelistDomain.setRechargeName2(recha.getRechargeName2());
        copyRechargelistDomain.setRechargeName5(recha.getRechargeName5());
        // Sets rechargeName10 to the value it already holds, so the copy keeps whatever came over
        // from the caller, while the caller's own record loses it on the next line.
        copyRechargelistDomain.setRechargeName10(copyRechargelistDomain.getRechargeName10());
        crpUrechargelistDomain.setRechargeName10(null);
        List<CrpChannelsend> crpChannelsends=crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        if (ListUtil.isNotEmpty(crpChannelsends)){
            // Channel messages are queued on the shared send pool and sent asynchronously; the
            // first message's opcode is returned to the caller.
            CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
            return crpChannelsends.get(0).getChannelsendOpcode();
        }
        return null;
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeStar(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The state is written both to storage and to the passed object, so handlerCrpRecharge
        // sees the batch as started.
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_0);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        return handlerCrpRecharge(crpRecharge);
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeEnd(CrpRecharge crpRecharge) {//充值批次结束
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_END);
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);

        BigDecimal money = BigDecimal.ZERO;
        //多租户配置判断是否按授信充值-授信失效
        String getddflag= FlagSettingUtils.getUrl(crpRecharge.getTenantCode(), "CrpBalance", "CrpBalance");
        if (StringUtils.isNotBlank(getddflag)){
            money=crpRecharge.getRechargeMoney();
        }else {

            if (null == crpRecharge.getRechargeUmoney()) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if (null == crpRecharge.getRechargeBmoney()) {
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            money = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
        }

        List<CrpChannelsend> relist = new ArrayList<>();
        // A zero or negative amount writes no detail record and returns an empty list.
        if (money.compareTo(BigDecimal.ZERO) > 0) {
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            try {
                BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
                crpUrechargelistDomain.setRechargeAllmoney(money);
                crpUrechargelistDomain.setRechargeSmoney(money);
                if (StringUtils.isNotBlank(getddflag)){
                    crpUrechargelistDomain.setRechargeName10("授信失效");
                }

                crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
                crpUrechargelistDomain.setRechargeType("10");
                crpUrechargelistDomain.setUrechargelistDir("1");

            } catch (Exception e) {
                logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
            }
            List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
            crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
            if (null != relist1)
                relist.addAll(relist1);
        }
        return relist;
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeStarToTime(CrpRecharge crpRecharge) {//按时间-充值批次开始
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeSort", "3");
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_0);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        if (null == crpRecharge.getRechargeUmoney()) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        if (null == crpRecharge.getRechargeBmoney()) {
            crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
        }
        // The start amount is the unused part of the batch; repaid money is defaulted but not used
        // in this sum.
        BigDecimal money = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
        List<CrpChannelsend> relist = new ArrayList<>();
        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(money);
            crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
            crpUrechargelistDomain.setRechargeType("24");
            crpUrechargelistDomain.setUrechargelistDir("0");

        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }
        List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelistToTime(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrechargeToTime(crpUrechargelistDomain);
        if (null != relist1)
            relist.addAll(relist1);
        return relist;
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeEndToTime(CrpRecharge crpRecharge) {//按时间-充值批次结束
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_END);
        map.put("rechargeName10", "3");
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        // The end state has already been stored at this point, so batches that are not time-based
        // end with no detail record and a null return.
        if (!"3".equals(crpRecharge.getRechargeSort())) {
            //sort = 3 按时间
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.rechargeSort", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
            return null;
        }
        if (null == crpRecharge.getRechargeUmoney()) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        if (null == crpRecharge.getRechargeBmoney()) {
            crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
        }
        //本次批次剩余多少
        BigDecimal money = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
        //本次批次欠款/-本次批次若用了但是没还
        BigDecimal amountOwed = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());//结束批次用了多少-已还款多少
        List<CrpChannelsend> relist = new ArrayList<>();
        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        CrpUrechargelistDomain crpUrechargelistDo = new CrpUrechargelistDomain();
        try {
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeBmoney())) {
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            BeanUtils.copyAllPropertys(crpUrechargelistDo, crpRecharge);
            // Two records are built: crpUrechargelistDo updates the summary with this batch's
            // remaining money, and the other records the close with zero send money.
            crpUrechargelistDo.setRechargeSmoney(money);//本批次的剩余
            crpUrechargelistDo.setUrechargelistDir("1");
            crpUrechargelistDo.setRechargeAllmoney(crpRecharge.getRechargeMoney());//批次总额
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(BigDecimal.ZERO);
            crpUrechargelistDomain.setRechargeUrl(money.toString());//本次批次剩余
            crpUrechargelistDomain.setRechargeName7(amountOwed.toString());//结束批次用了多少-已还款多少
            crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
            crpUrechargelistDomain.setRechargeType("23");
            crpUrechargelistDomain.setUrechargelistDir("1");

            Map<String, Object> map1 = new HashMap<>();
            map1.put("tenantCode", crpRecharge.getTenantCode());
            map1.put("userinfoCode", crpRecharge.getUserinfoCode());
            // With no summary row for the user, null is returned after the state change, and no
            // detail record is written.
            QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(map1);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.queryResult", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }
            //该买家所有批次已用金额-已还款金额之和
            BigDecimal amountArrears=BigDecimal.ZERO;
            // Owed amounts across all of the user's summary rows are totalled, with missing values
            // treated as zero; e.g. rows of 200 and 50 owed give 250.
            for (CrpUrecharge crp : queryResult.getList()) {
                if (EmptyUtil.isEmpty(crp.getRechargeUmoney())) {
                    crp.setRechargeUmoney(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(crp.getRechargeBmoney())) {
                    crp.setRechargeBmoney(BigDecimal.ZERO);
                }
                amountArrears=amountArrears.add(crp.getRechargeUmoney().subtract(crp.getRechargeBmoney()));
            }
            //该买家所有批次欠款总和
            crpUrechargelistDomain.setRechargeAllmoney(amountArrears);
        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }
        List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelistToTime(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrechargeToTime(crpUrechargelistDo);
        if (null != relist1)
            relist.addAll(relist1);
        return relist;
    }

    @Override
    public List<CrpChannelsend> updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        if (null == crpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeBlance.crpRechargeDomain");
            return null;
        }
        //新退款失效批次
        CrpUrechargelistDomain copyRechargelistDomain=new CrpUrechargelistDomain();
        BigDecimal reMoney = crpRechargeDomain.getRechargeMoney();
        copyRechargelistDomain.setUrechargelistDir("0");
        CrpRecharge oldCrpRecharge = getCrpByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode());
        if (EmptyUtil.isEmpty(oldCrpRecharge)) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeBlance.oldCrpRecharge", JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));
            return null;
        }
        //原批次退款更新余额
        Map<String, Object> crpMap=new HashMap<>();
        crpMap.put("tenantCode", crpRechargeDomain.getTenantCode());
        // The absolute value is used, so a negative refund amount from the caller still adds to
        // the balance.
        crpMap.put("rechargeMoney", reMoney.abs());//退款增加余额、退款时还款
        crpMap.put("rechargeCode", crpRechargeDomain.getRechargeCode());//退款code
        // Type 5 is the default; type 25 maps to 51 and marks the record direction as "1", and
        // type 26 maps to 52.
        crpMap.put("type", "5");//退款增加余额、退款时还款
        if ("25".equals(crpRechargeDomain.getRechargeType())){//退款增加余额(落地)
            copyRechargelistDomain.setUrechargelistDir("1");
            crpMap.put("type", "51");//退款增加余额(落地)
        }else if ("26".equals(crpRechargeDomain.getRechargeType())){//退款时,时间批次余额 回拨
            crpMap.put("type", "52");//退款时,时间批次余额 回拨
        }
        updateStateByCodeAndModified(crpMap);
        // The batch is re-read after the update, so the remaining money below is the balance after
        // this refund, while oldCrpRecharge keeps the balance before it.
        CrpRecharge crpRecharge = getCrpByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode());//退款对象
        //增加余额明细
        try {
            BeanUtils.copyAllPropertys(copyRechargelistDomain, crpRecharge);
            // Caller fields that are not null override the batch fields copied on the line before.
            BeanUtils.copyAllPropertysNotNull(copyRechargelistDomain,crpRechargeDomain);
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            // A 16-character random code is kept in rechargeUrl3 to tell this refund record apart.
            String randomCode = RandomUtils.generateRandom(16, 0);
            copyRechargelistDomain.setRechargeName10(crpRecharge.getRechargeName10());
            copyRechargelistDomain.setRechargeMode(crpRecharge.getRechargeMode());
            copyRechargelistDomain.setRechargeUrl3(randomCode);//随机码
            copyRechargelistDomain.setRechargeName9(null);
            copyRechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()));//批次剩余金额
            copyRechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());//批次总额
            if (EmptyUtil.isEmpty(oldCrpRecharge.getRechargeMoney())) {
                oldCrpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(oldCrpRecharge.getRechargeUmoney())) {
                oldCrpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            copyRechargelistDomain.setRechargeUrl2(oldCrpRecharge.getRechargeMoney().subtract(oldCrpRecharge.getRechargeUmoney()).toString());//原批次剩余金额
            copyRechargelistDomain.setRechargeUrl4(crpRechargeDomain.getRechargeMoney().abs().toString());
            copyRechargelistDomain.setRechargeName8(oldCrpRecharge.getRechargeId().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CrpChannelsend> channelsends = null;

        //新 退款失效批次
        channelsends=crpUrechargelistService.saveCrpUrechargelistToBlance(copyRechargelistDomain);
        crpUrechargeService.saveUrechargeBlance(copyRechargelistDomain);
        return channelsends;
    }
}
