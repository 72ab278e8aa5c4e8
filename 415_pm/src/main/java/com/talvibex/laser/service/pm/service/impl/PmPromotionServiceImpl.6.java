package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {


    /**
     * Copies the goods fields the rule checks need into a new SkuBean tied to the check bean;
     * returns null if either input is null.
     */
    private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
        if (null == pmCheckBean || null == pmGoodsBean) {
            return null;
        }

        SkuBean skuBean = new SkuBean();
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        // The SKU quantity comes from goodsCamount, and its weight from goodsCweight.
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());

        return skuBean;
    }

    /**
     * Totals the discounts of every promotion in pmCalcBeanMap and spreads them over avgList.
     * Spreading happens first per promotion, through the four-argument aveGoodList, then again
     * over all promotions against the summed base. The result holds only the merchant total
     * (promotionInType "0") and the other, platform, total. It returns null on an empty map or a
     * null check bean.
     */
    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList) {
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        // 商家优惠
        BigDecimal discountPmAmount = BigDecimal.ZERO;
        // 平台优惠
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        // 优惠总金额  针对金额总计
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        // 均摊金额（减去固定值），总优惠金额除以这个值是，全品均摊
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // 均摊折扣金额，总优惠金额除以这个值是百分制
        BigDecimal sumRefMoney = BigDecimal.ZERO;
        // 针对金额多个促销的优惠总计
        BigDecimal pmMoney = BigDecimal.ZERO;
        // 已计算的促销，按促销编码
        Map<String, PmCalcBean> pmParam = new HashMap<String, PmCalcBean>();


        String promotionCode;

        for (String key : pmCalcBeanMap.keySet()) {
            promotionCode = key;
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.promotionCode", promotionCode);

            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
            if (null == pmCalcDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            // Entries that calBasePm rejects are skipped entirely and add to no total.
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }
            // A promotion code already seen adds its discount to pmMoney, which is taken off
            // sumDisMoney after the loop so the same promotion is counted once. getDisMoney is
            // read before the null default is applied below, so a repeated code with a null
            // discount throws here.
            if (pmParam.containsKey(pmCalcDomain.getPromotionCode())) {
                pmMoney = pmMoney.add(pmCalcDomain.getDisMoney());
            } else {
                pmParam.put(pmCalcDomain.getPromotionCode(), pmCalcDomain);
            }
            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            // 优惠总金额
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());

            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                // 商家优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // 运费类优惠另加运费金额
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            if (null == pmCalcDomain.getSumRefMoney()) {
                pmCalcDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            sumRefMoney = sumRefMoney.add(pmCalcDomain.getSumRefMoney());
            // 均摊后处理拆单金额

            BigDecimal sumRefMoney1 = pmCalcDomain.getSumRefMoney();

            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();

            BigDecimal disMoney = pmCalcDomain.getDisMoney();

            // A zero base skips spreading for this promotion, which also keeps aveGoodList from
            // dividing by zero.
            if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1);
                aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode);
            }

            if (null != sumRefMoney1 && 0 != BigDecimal.ZERO.compareTo(sumRefMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney1", sumRefMoney1);
                aveGoodList(sumRefMoney1, disMoney, avgList, promotionCode);
            }
        }

        // 减去针门多促销重复计算的金额
        sumDisMoney = sumDisMoney.subtract(pmMoney);
        // 均摊后处理拆单金额
        if (null != sumAveMoney && 0 != BigDecimal.ZERO.compareTo(sumAveMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney", sumAveMoney);
            aveGoodList(sumAveMoney, sumDisMoney, avgList);
        }

        if (null != sumRefMoney && 0 != BigDecimal.ZERO.compareTo(sumRefMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney", sumRefMoney);
            aveGoodList(sumRefMoney, sumDisMoney, avgList);
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);

        return remap;
    }

    /**
     * Same as calcPm, except that mzMoney is taken off the summed average base before the overall
     * spread; mzMoney must not be null.
     */
    private Map<String, BigDecimal> calcPmPlus(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList, BigDecimal mzMoney) {
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        // 商家优惠
        BigDecimal discountPmAmount = BigDecimal.ZERO;
        // 平台优惠
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        // 优惠总金额  针对金额总计
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        // 均摊金额（减去固定值），总优惠金额除以这个值是，全品均摊
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // 均摊折扣金额，总优惠金额除以这个值是百分制
        BigDecimal sumRefMoney = BigDecimal.ZERO;
        // 针对金额多个促销的优惠总计
        BigDecimal pmMoney = BigDecimal.ZERO;
        // 已计算的促销，按促销编码
        Map<String, PmCalcBean> pmParam = new HashMap<String, PmCalcBean>();


        String promotionCode;

        for (String key : pmCalcBeanMap.keySet()) {
            promotionCode = key;
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.promotionCode", promotionCode);

            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
            if (null == pmCalcDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }
            if (pmParam.containsKey(pmCalcDomain.getPromotionCode())) {
                pmMoney = pmMoney.add(pmCalcDomain.getDisMoney());
            } else {
                pmParam.put(pmCalcDomain.getPromotionCode(), pmCalcDomain);
            }
            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            // 优惠总金额
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());

            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                // 商家优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // 运费类优惠另加运费金额
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            if (null == pmCalcDomain.getSumRefMoney()) {
                pmCalcDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            sumRefMoney = sumRefMoney.add(pmCalcDomain.getSumRefMoney());
            // 均摊后处理拆单金额

            BigDecimal sumRefMoney1 = pmCalcDomain.getSumRefMoney();

            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();

            BigDecimal disMoney = pmCalcDomain.getDisMoney();

            if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1);
                aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode);
            }

            if (null != sumRefMoney1 && 0 != BigDecimal.ZERO.compareTo(sumRefMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney1", sumRefMoney1);
                aveGoodList(sumRefMoney1, disMoney, avgList, promotionCode);
            }
        }

        // 减去针门多促销重复计算的金额
        sumDisMoney = sumDisMoney.subtract(pmMoney);
        // 均摊金额扣除mzMoney
        sumAveMoney = sumAveMoney.subtract(mzMoney);
        // 均摊后处理拆单金额
        if (null != sumAveMoney && 0 != BigDecimal.ZERO.compareTo(sumAveMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney", sumAveMoney);
            aveGoodList(sumAveMoney, sumDisMoney, avgList);
        }

        if (null != sumRefMoney && 0 != BigDecimal.ZERO.compareTo(sumRefMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney", sumRefMoney);
            aveGoodList(sumRefMoney, sumDisMoney, avgList);
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);

        return remap;
    }

    // 均摊后处理拆单金额
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        logger.error("aveGoodList===>sumMoney", sumMoney);
        logger.error("aveGoodList===>sumDisMoney", sumDisMoney);
        logger.error("aveGoodList===>avgList", JsonUtil.buildNormalBinder().toJson(avgList));
        // 均摊逻辑
        // 先按照金额的比计算均摊比例，再乘以均摊金额
        if (ListUtil.isEmpty(avgList)) {
            return;
        }
        // A zero or null discount leaves every line untouched. sumMoney is the divisor below and
        // must be nonzero; callers only call this when their base is nonzero.
        if (null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        BigDecimal tempDisAmount = sumDisMoney;
        // Even when the discount exceeds the base, the full discount is still spread, so line
        // amounts can go negative.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            tempDisAmount = sumDisMoney;
        }
        BigDecimal skuPrice;
        BigDecimal rate;
        BigDecimal skuDiscount;
        int size = avgList.size();
        PmContractGoodsDomain pmContractGoodsDomain;

        // 合同金额为0且Pefmoney大于0时，按Pefmoney均摊
        boolean lcFlag = false;

        boolean crmFlag = false;
        // 最后一个商品扣减剩余金额，其余按金额占比均摊
        for (int i = 0; i < size; i++) {
            pmContractGoodsDomain = avgList.get(i);

            if (null == pmContractGoodsDomain.getContractGoodsMoney() && null == pmContractGoodsDomain.getContractGoodsPefmoney()) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }

            // lcFlag is reset for each entry, so the choice between Pefmoney and money is made per
            // line, not per call.
            lcFlag = false;

            // 租户与PmTenantCodeType配置一致时，均摊金额取整

            String pmTenantCodeType = getDdFalgSetting(pmContractGoodsDomain.getTenantCode(), "PmTenantCodeType", "PmTenantCodeType", "");
            if (StringUtils.isNotBlank(pmTenantCodeType) && pmTenantCodeType.equals(pmContractGoodsDomain.getTenantCode())) {
                crmFlag = true;
            }

            BigDecimal contractGoodsPefmoney = pmContractGoodsDomain.getContractGoodsPefmoney();

            BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
            // This reads contractGoodsMoney without a null check. An entry with a Pefmoney but a
            // null money field throws here, since the skip test above only drops entries where
            // both are null.
            if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && contractGoodsMoney.compareTo(BigDecimal.ZERO) == 0 && contractGoodsPefmoney.compareTo(BigDecimal.ZERO) > 0) {
                lcFlag = true;
            }

            // The last usable entry absorbs whatever discount is left in tempDisAmount, so
            // rounding drift from earlier entries lands here. Example: 10.00 over three equal
            // lines gives 3.33, 3.33, then 3.34. Entries skipped for having no money fields are
            // not counted, so if the final index is skipped, nothing absorbs the remainder.
            if (i == size - 1) {
                // 最后一笔,把剩下的金额全部均摊
                if (lcFlag) {
                    pmContractGoodsDomain.setContractGoodsPefmoney(pmContractGoodsDomain.getContractGoodsPefmoney().subtract(tempDisAmount));
                    if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                        pmContractGoodsDomain.setContractGoodsPefprice(pmContractGoodsDomain.getContractGoodsPefmoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    }
                } else {
                    pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount).setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                        pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    }
                }
                return;
            }

            // In the Pefmoney path the rate is rounded to only two places, so shares can drift
            // well away from exact proportion. Example: 1/3 becomes 0.33, and a 10.00 discount
            // gives 3.3000 rather than 3.33. The final entry's remainder covers the gap.
            if (lcFlag) {
                skuPrice = pmContractGoodsDomain.getContractGoodsPefmoney();
                rate = skuPrice.divide(sumMoney, 2, BigDecimal.ROUND_HALF_UP);
                skuDiscount = sumDisMoney.multiply(rate);
                if (crmFlag) {
                    skuDiscount = skuDiscount.setScale(0, RoundingMode.HALF_UP);
                }
                pmContractGoodsDomain.setContractGoodsPefmoney(pmContractGoodsDomain.getContractGoodsPefmoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPefprice(pmContractGoodsDomain.getContractGoodsPefmoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            } else {
                skuPrice = pmContractGoodsDomain.getContractGoodsMoney();
                // The rate keeps eight places here and the share is rounded to cents, so only
                // sub-cent drift reaches the last entry.
                rate = skuPrice.divide(sumMoney, 8, BigDecimal.ROUND_HALF_UP);
                skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Once crmFlag is set it stays true for every later entry in this call, because it
                // is never reset inside the loop, unlike lcFlag. Shares are then rounded to whole
                // units, e.g. 3.33 becomes 3.
                if (crmFlag) {
                    skuDiscount = skuDiscount.setScale(0, RoundingMode.HALF_UP);
                }
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.setContractGoodsMoney.skuDiscount==>>", skuDiscount);
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }

        }
    }

}
