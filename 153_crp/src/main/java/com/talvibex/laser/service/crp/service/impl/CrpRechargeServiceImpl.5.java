package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {
    private CrpUrechargeService crpUrechargeService;

    /**
     * 功能描述：按当前有效充值记录计算订单可抵扣金额
     * 排序按照起始时间正序，起始时间相同按照充值ID正序
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    public BigDecimal getCrpRechargeNowStarMoneyAll(String userinfoCode, String rechargeMode,
                                                    String partnerCode, BigDecimal orderMoney, String tenantCode) {

        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(rechargeMode)) {
            rechargeMode = "0";
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> proRelist = new ArrayList<CrpRecharge>();
        List<CrpRecharge> ordinaCrpList = null;
        List<CrpRecharge> relist = new ArrayList<CrpRecharge>();

        // The partner-mode records come first, so they are used up before any ordinary records
        // appended below. Within each query, records are ordered by start time and then by
        // recharge ID.
        proRelist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, null);

        if (ListUtil.isNotEmpty(proRelist))
            relist.addAll(proRelist);
        // This is only true in mode "1", because other modes set partnerCode to null above. In
        // that case the user's ordinary mode "0" records are added after the partner records.
        if (StringUtils.isNotBlank(partnerCode)) {
            ordinaCrpList = this.getCrpRechargeNowStar(userinfoCode, "0", null, tenantCode, null);
            if (ListUtil.isNotEmpty(ordinaCrpList))
                relist.addAll(ordinaCrpList);
        }


        // When the inputs are valid but no records are current, the method returns null, not zero.
        // Callers must handle both.
        if (ListUtil.isEmpty(relist)) {
            logger.error("service.crp.CrpRechargeServiceImpl.getCrpRechargeNowStarByOrder.relist", userinfoCode + "=" + rechargeMode + "=" + tenantCode);
            return null;


        }
        logger.error("service.crp.CrpRechargeServiceImplgetCrpRechargeNowStarByOrder.relists", JsonUtil.buildNormalBinder().toJson(relist));


        BigDecimal tMoney = orderMoney;
        BigDecimal crpAllMoney = BigDecimal.ZERO;
        BigDecimal userMoney = BigDecimal.ZERO;
        BigDecimal decimalMoney = BigDecimal.ZERO;
        int i = 0;

        for (CrpRecharge recharge : relist) {
            userMoney = BigDecimal.ZERO;

            // Missing amounts are set to zero on the record objects themselves, so later callers
            // holding the same objects see zero instead of null.
            if (EmptyUtil.isEmpty(recharge.getRechargeMoney())) {
                recharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(recharge.getRechargeUmoney())) {
                recharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            // Records with no remaining balance (total minus used is zero or less) are skipped,
            // and they do not count toward i.
            if (recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()).compareTo(BigDecimal.ZERO) <= 0) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) +
                        "userinfoCode:" + userinfoCode + "=" + rechargeMode + "=" + tenantCode);
                continue;

            }
            // Once the order amount is fully covered, the loop stops and later records are not
            // examined.
            if (tMoney.compareTo(BigDecimal.ZERO) == 0) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.tMoney", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) +
                        "tMoney:" + tMoney);
                break;
            }
            i++;
            // crpAllMoney holds this record's remaining balance, not a running total.
            crpAllMoney = recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney());

            // Records with rechargeName5 "0", or in mode "1", can cover the remaining amount one
            // to one, up to their balance.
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

            } else {
                // 其余账户只按一半金额抵扣
                tMoney = tMoney.multiply(new BigDecimal("0.5"));
                // Example: with 100 outstanding and a balance of 80, tMoney becomes 50 and 50 is
                // deducted, leaving tMoney at 50. With a balance of 30, tMoney becomes 50 + (50 -
                // 30) = 70.
                if (crpAllMoney.compareTo(tMoney) >= 0) {
                    userMoney = tMoney;
                    decimalMoney = decimalMoney.add(tMoney);
                } else {
                    userMoney = crpAllMoney;
                    decimalMoney = decimalMoney.add(crpAllMoney);
                    tMoney = tMoney.add(tMoney.subtract(crpAllMoney));
                }

            }
            logger.error("service.crp.CrpRechargeServiceImpl.getCrpRechargeNowStarMoneyAll.", "userMoney:" + userMoney + "tMoney:" + tMoney + "decimalMoney:" + decimalMoney);

        }
        // This is only the total that could be deducted. No record is changed in storage here.
        return decimalMoney;
    }


    /**
     * 功能描述：按普通充值记录计算订单可抵扣金额
     **/
    @Override
    public BigDecimal getCrpRechargeNowStarByOrder(String userinfoCode, String rechargeMode, BigDecimal orderMoney, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The rechargeMode argument is ignored. Only ordinary mode "0" records are used.
        return getCrpRechargeNowStarMoneyAll(userinfoCode, "0", null, orderMoney, tenantCode);
    }

    /**
     * 功能描述：按当前有效充值记录计算订单可抵扣金额，必须传入partnerCode
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public BigDecimal getCrpRechargeNowStarByOrderAll(String userinfoCode, String rechargeMode,
                                                      String partnerCode, BigDecimal orderMoney, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Unlike the shared method, this method requires partnerCode for every mode. Mode "0"
        // still discards it afterwards.
        if (StringUtils.isBlank(partnerCode)) {
            return null;
        }

        return getCrpRechargeNowStarMoneyAll(userinfoCode, rechargeMode, partnerCode, orderMoney, tenantCode);
    }

    /**
     * 功能描述：获取当前有效充值记录
     * 排序按照起始时间正序，起始时间相同按照充值ID正序；传入refundFlag时按失效时间倒序
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    public List<CrpRecharge> getCrpRechargeNowStar(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode, String refundFlag) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(rechargeMode)) {
            rechargeMode = "0";
        }
        // Mode "1" without a partnerCode returns null without querying. Other modes pass
        // partnerCode through unchanged.
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeMode", rechargeMode);
        map.put("userinfoCode", userinfoCode);
        map.put("partnerCode", partnerCode);
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeType", "0");
        map.put("rechargeName10", "0");
        map.put("dataState", 2);

        Date vf = new Date();
        // The current time is cut to midnight, so a record whose start or end falls on today
        // counts as current for the whole day.
        String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
        Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
        map.put("rechargeStartQend", da);//生效时间小于等于现在
        map.put("rechargeEndQstart", da);//失效时间大于等于现在
        map.put("order", true);
        map.put("orderStr", "RECHARGE_START asc ,RECHARGE_ID asc");

        // Any non-blank refundFlag reverses the order so the latest-ending records come first.
        // This is the reverse of the usage order above.
        if (StringUtils.isNotBlank(refundFlag)) {
            map.put("orderStr", "RECHARGE_END desc ,RECHARGE_ID desc");

        }
        QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
        // An empty result is returned as null, never as an empty list.
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult.getList();

    }

    /**
     * 功能描述：获取第一条仍有余额的普通充值记录
     **/
    @Override
    public CrpRecharge getCrpRechargeNowStar(String userinfoCode, String rechargeMode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // The rechargeMode argument is ignored, and the lookup always uses mode "0".
        return getCrpRechargeNowStarAll(userinfoCode, "0", null, tenantCode);
    }

    /**
     * 功能描述：获取第一条仍有余额的当前有效充值记录
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public CrpRecharge getCrpRechargeNowStarAll(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // When no mode is given, it is inferred from partnerCode: "1" if a partnerCode is present,
        // otherwise "0". An explicit mode "0" still discards partnerCode.
        if (StringUtils.isBlank(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                rechargeMode = "0";
            } else {
                rechargeMode = "1";
            }
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> relist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, null);
        if (ListUtil.isEmpty(relist)) {
            return null;
        }
        // The first record with a positive remaining balance is returned, following the query
        // order. Null amounts are set to zero on the returned objects.
        for (CrpRecharge crpRecharge : relist) {
            if (null == crpRecharge.getRechargeMoney()) {
                crpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (null == crpRecharge.getRechargeUmoney()) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if (crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()).compareTo(BigDecimal.ZERO) > 0) {
                return crpRecharge;
            }
        }
        return null;
    }

    /**
     * 功能描述：获取当前有效充值记录列表
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public List<CrpRecharge> getCrpRechargeNowStarAllNew(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode, String refundFlag) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                rechargeMode = "0";
            } else {
                rechargeMode = "1";
            }
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> relist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, refundFlag);

        return relist;
    }

    /**
     * 功能描述：按订单更新充值账户额度
     **/
    @Override
    synchronized public String updateCrpRechargeOuntByOrder(CrpRechargeDomain crpRechargeDomain) throws ApiException {

        if (null == crpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.crpRechargeDomain");
            return "error";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        map.put("rechargeType", "0");
        map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeName7", "1");
        map.put("dataState", 2);
        map.put("rechargeName3Str", "date");

        Integer money = 0;
        Boolean wait = true;
        BigDecimal availableCredit = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        CrpRecharge crpRecharge = null;
        CrpUrecharge crpUrecharge = null;
        CrpUrechargelist crpUrechargelistCopy = new CrpUrechargelist();
        String name10 = crpRechargeDomain.getRechargeName10();
        QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
        // If no rechargeType "0" account matches, the query is repeated with rechargeType "1" and
        // all other filters unchanged.
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.queryResult1", map);
            map.put("rechargeType", "1");
            queryResult = this.queryCrpPage(map);
        }

        // This check comes after the account query. A value that is not numeric makes the
        // BigDecimal constructor below throw NumberFormatException.
        if (StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
            return "error";
        }
        Map<String, Object> crpMap = new HashMap<String, Object>();
        BigDecimal money_decimal = new BigDecimal(crpRechargeDomain.getRechargeName10());

        Map<String, Object> lockMap = null;
        //1.更新账户
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {

            crpRecharge = queryResult.getList().get(0);
            logger.info("crpRecharge=======", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
            lockMap = new HashMap<String, Object>();
            lockMap.put("tenantCode", crpRecharge.getTenantCode());
            lockMap.put("rechargeId", crpRecharge.getRechargeId());


            //2.查询扣减明细
            Map<String, Object> crp = new HashMap<String, Object>();
            crp.put("tenantCode", crpRecharge.getTenantCode());
            crp.put("rechargeType", crpRecharge.getRechargeType());
            crp.put("userinfoCode", crpRecharge.getUserinfoCode());

            QueryResult<CrpUrecharge> urechargePage = crpUrechargeService.queryCrpUrechargePage(crp);
            // If the account has no usage summary, the method fails with an exception, before any
            // lock is taken.
            if (null == urechargePage || ListUtil.isEmpty(urechargePage.getList())) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.urechargePage", JsonUtil.buildNonNullBinder().toJson(crpMap));
            }

            // The lock is taken before the usage summary and the account are read again. This way
            // the balances used below are the ones current under the lock, not those from the page
            // query.
            lockRechargesData(lockMap);

            crp.clear();
            crpUrecharge = urechargePage.getList().get(0);
            crp.put("tenantCode", crpUrecharge.getTenantCode());
            crp.put("urechargeId", crpUrecharge.getUrechargeId());

            crpUrecharge = crpUrechargeService.getCrpUrecharge(crpUrecharge.getUrechargeId());
            // The account may be gone after the lock. In that case "error" is returned and nothing
            // is updated.
            crpRecharge = this.getCrpRecharge(crpRecharge.getRechargeId());
            if (null == crpRecharge) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.lockMap", lockMap);
                return "error";
            }

            /** 合同更新时按30%计算 */
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                // Rounding mode 4 is HALF_UP, so the contract amount is kept to two decimals.
                money_decimal = money_decimal.multiply(new BigDecimal(0.3)).setScale(2, 4);
            }
            logger.error("money------", money_decimal);
            // Only the result strings "success" and "error" end the method here. Any other result
            // falls through to the state update below.
            if ("0".equals(crpRecharge.getRechargeType())) {
                String tran = makeCrpMoney(crpUrechargelistCopy, crpRecharge, crpRechargeDomain, money_decimal, availableCredit, upMoney);
                //判断是否成功
                if ("success".equals(tran) || "error".equals(tran)) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.tran", tran);
                    return tran;
                }
            } else if ("1".equals(crpRecharge.getRechargeType())) {
                // rechargeType 1 在此不扣减
            } else {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeType", JsonUtil.buildNonDefaultBinder().toJson(crpRecharge));
                return "error";
            }
        } else {

            /** 合同更新时按30%计算 */
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                money_decimal = money_decimal.multiply(new BigDecimal(0.3)).setScale(2, 4);
            }
            // The scaled amount is written back into the domain so that updateCrpVdable uses it.
            // The original amount kept in name10 goes to the list record later.
            crpRechargeDomain.setRechargeName10(money_decimal.toString());
            String dataMoney = this.updateCrpVdable(crpRechargeDomain, null);
            //判断是否成功
            if ("error".equals(dataMoney) || "success".equals(dataMoney)) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.dataMoney", dataMoney);
                return dataMoney;
            }
            // For contract and goods-sending remarks, the returned value is passed on and the
            // method answers "error" without reaching the account update.
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.ocContract.dataMoney", dataMoney);
                updateOccontractAndSg(crpRechargeDomain, dataMoney);
                return "error";
            } else if ("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())) {
                updateOccontractAndSg(crpRechargeDomain, dataMoney);
                return "error";
            }
        }
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeUrl4", crpRecharge.getRechargeUrl4());
        crpMap.put("rechargeAmoney", crpRecharge.getRechargeAmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
        // The modification time read under the lock is passed along, so the update is tied to the
        // version of the record that was read.
        crpMap.put("gmtModified", crpRecharge.getGmtModified());
        crpMap.put("type", "1");

        logger.error("crpMap=====", JsonUtil.buildNonNullBinder().toJson(crpMap));


        this.updateStateByCodeAndModified(crpMap);

        // The query map is reused as the parameter bag for the usage-list update.
        map.clear();
        map.put("crpUrechargelistCopy", crpUrechargelistCopy);
        // The list record gets the amount as it was received, before any 30% scaling.
        crpUrechargelistCopy.setRechargeName10(name10);
        map.put("crpRechargeDomain", crpRechargeDomain);
        map.put("crpUrechargelist", crpRecharge);
        map.put("crpUrecharge", crpUrecharge);
        crpUrechargeService.updateCrpUrechargesToOrder(map);
        return "success";
    }
}
