package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList, Map<String, BigDecimal> alldtlpmMap) {
        // 结果
        BigDecimal disAmount = BigDecimal.ZERO;
        BigDecimal disAmountcop = BigDecimal.ZERO;

        // 异常情况
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        Map<String, PmCalcBean> copPmMap = new HashMap<String, PmCalcBean>();
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // BigDecimal is immutable, so the sums that aveGoodListMap adds into sumDisMoney and
        // sumAveMoney stay local to it. Here both stay zero, which means the check below always
        // logs when avgList is present.
        Map<String, BigDecimal> pmMap = aveGoodListMap(pmCalcBeanMap, copPmMap, sumDisMoney, sumAveMoney, pmCheckBean, false);

        if (null != pmMap.get("discountPmAmount")) {
            disAmount = disAmount.add(pmMap.get("discountPmAmount"));
        }
        if (null != pmMap.get("discountCopAmount")) {
            disAmountcop = disAmountcop.add(pmMap.get("discountCopAmount"));
        }

        if (MapUtil.isNotEmpty(copPmMap)) {
            for (String promotionCode : copPmMap.keySet()) {
                if (null != alldtlpmMap.get("COP-" + promotionCode)) {
                    copPmMap.get(promotionCode).setDisMoney(alldtlpmMap.get("COP-" + promotionCode));
                }
            }
            // The second pass runs with coupflag true, so coupon-type entries are computed instead
            // of collected again. Their disMoney is first replaced by any "COP-"+code amount from
            // alldtlpmMap. Passing copPmMap as both source and sink is harmless because nothing is
            // put in that pass.
            pmMap = aveGoodListMap(copPmMap, copPmMap, sumDisMoney, sumAveMoney, pmCheckBean, true);
            if (null != pmMap.get("discountPmAmount")) {
                disAmount = disAmount.add(pmMap.get("discountPmAmount"));
            }
            if (null != pmMap.get("discountCopAmount")) {
                disAmountcop = disAmountcop.add(pmMap.get("discountCopAmount"));
            }
        }

        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.calcPm.null", sumDisMoney + "=" + sumAveMoney);
        }
        
        if (ListUtil.isNotEmpty(avgList)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();//活动编号
                String packageCode = pmContractGoodsDomain.getPackageCode();//组合编号
                if (StringUtils.isBlank(promotionCode)) {
                    promotionCode = "";
                }
                if (StringUtils.isBlank(packageCode)) {
                    packageCode = "";
                }
                // Beans are looked up by "promotionCode-packageCode", with blanks replaced by
                // empty text. A line with neither code looks up "-".
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
                if (null == pmCalcBean) {
                    continue;
                }
                // Gift goods are copied onto every original SKU of the promotion. The lists are
                // appended to, not replaced, so calling this twice on the same beans duplicates
                // the gifts.
                if (ListUtil.isNotEmpty(pmCalcBean.getGiftList()) && ListUtil.isNotEmpty(pmCalcBean.getOldskuList())){
                    for (PmContractGoodsDomain pmContractGoodsDomain1 : pmCalcBean.getOldskuList()) {
                        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain1.getOcContractPmGoodsDomainList();
                        if (null == ocContractPmGoodsDomainList) {
                            ocContractPmGoodsDomainList = new ArrayList<>();
                            pmContractGoodsDomain1.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
                        }
                        OcContractPmGoodsDomain ocContractPmGoodsDomain = null;
                        for (PmGoodsBean pmGoodsBean : pmCalcBean.getGiftList()) {
                            ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
                            try {
                                // A copy failure is swallowed, and the possibly empty gift record
                                // is still added.
                                BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoodsBean);
                            } catch (Exception ex) {
                            }
                            ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                        }
                    }
                }

            }
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", disAmount);
        remap.put("discountCopAmount", disAmountcop);
        return remap;
    }

    private Map<String, BigDecimal> aveGoodListMap(Map<String, PmCalcBean> pmCalcBeanMap, Map<String, PmCalcBean> copPmMap, BigDecimal sumDisMoney, BigDecimal sumAveMoney, PmCheckBean pmCheckBean, boolean coupflag) {
        BigDecimal disAmount = BigDecimal.ZERO;
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        Set<String> keySets = pmCalcBeanMap.keySet();
        for (String promotionCode : keySets) {
            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            if (null == pmCalcDomain) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            // 优惠券类活动先收集，之后单独计算
            if (!coupflag && ("0003".equals(pmCalcDomain.getPbCode()) ||"B0003".equals(pmCalcDomain.getPbCode()))) {
                copPmMap.put(promotionCode, pmCalcDomain);
                continue;
            } else {
                if (StringUtils.isBlank(promotionCode)) {
                    logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                    continue;
                }
                // An entry whose base calculation returns null is skipped entirely. It adds to
                // neither total nor to sumAveMoney.
                if (null == calBasePm(pmCalcDomain, true)) {
                    logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                    continue;
                }
                // A null discount is normalized to zero before summing, so the totals below never
                // add null disMoney. logisMoney is not normalized.
                if (null == pmCalcDomain.getDisMoney()) {
                    pmCalcDomain.setDisMoney(BigDecimal.ZERO);
                }
                sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());
                BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();
                BigDecimal disMoney = pmCalcDomain.getDisMoney();
                if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                    aveGoodList(sumAveMoney1, disMoney, pmCalcDomain.getPmContractGoodsDomainList(), promotionCode, pmCalcDomain, pmCheckBean);
                }
            }

            // In-type "0" and "8" count toward the promotion discount. "9" and every other value,
            // including null, count toward the coupon discount. Discount type 4 also adds the
            // logistics money to whichever total applies.
            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                disAmount = disAmount.add(pmCalcDomain.getDisMoney());
                // This uses == on the disc type, so it matches only if both sides are primitives
                // or the same boxed instance.
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    disAmount = disAmount.add(pmCalcDomain.getLogisMoney());
                }

            } else if ("8".equals(pmCalcDomain.getPromotionInType())) {
                disAmount = disAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    disAmount = disAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else if("9".equals(pmCalcDomain.getPromotionInType())){
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }
            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
        }
        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", disAmount);
        remap.put("discountCopAmount", discountCopAmount);
        return remap;
    }

    /**
     * 把金额分配到每个商品上
     *
     * @param sumMoney   总金额
     * @param sumDisMoney    优惠金额
     * @param avgList    优惠商品
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            return;
        }


        BigDecimal tempDisAmount = sumDisMoney;
        // When the discount exceeds the total, this is only logged and the full discount is still
        // spread. The last line's money can then go negative.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            tempDisAmount = sumDisMoney;
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
        }

        int size = avgList.size();
        for (int index = 0; index < size; index++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(index);
            if (null == pmContractGoodsDomain.getContractGoodsMoney()) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }
            // The last line takes whatever discount is left, so the shares always add up to the
            // whole discount however the earlier lines rounded. In the example above it takes the
            // remaining 4.00. A null-money line is skipped before this check, so if the last line
            // is null, the remainder is applied to no line.
            if (index == (size - 1)) {			//最后一个直接扣减剩余优惠
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
            } else {
                BigDecimal skuPrice = pmContractGoodsDomain.getContractGoodsMoney();
                // Each line except the last gets a share of the discount proportional to its
                // money: skuPrice * sumDisMoney / sumMoney, rounded to two places. Example: lines
                // 60 and 40, sumMoney 100, discount 10 gives the first line 6.00 off. The division
                // keeps the scale of the product, so the result is rounded before setScale.
                BigDecimal skuDiscount = skuPrice.multiply(sumDisMoney).divide(sumMoney, BigDecimal.ROUND_CEILING).setScale(2, BigDecimal.ROUND_HALF_UP);
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                // The remainder shrinks only on non-last lines. The last line then subtracts
                // exactly what is left.
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }
        }

    }

    /**
     * 根据单价占比比例优惠分摊
     *
     * @param sumMoney       总金额
     * @param sumDisMoney        优惠金额
     * @param avgList        优惠商品
     * @param pmCalcBeanList 优惠信息
     */

    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, List<PmCalcBean> pmCalcBeanList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0 || ListUtil.isEmpty(pmCalcBeanList)) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList) + "=pmCalcBeanList:" + JsonUtil.buildNormalBinder().toJson(pmCalcBeanList));
            return;
        }
        // Lines are grouped by promotion code. Lines with a blank code take no share.
        HashMap<String, List<PmContractGoodsDomain>> newpromotionCode = new HashMap<>();
        //保存以活动code为KEY的优惠商品信息
        for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
            if (StringUtils.isNotBlank(pmContractGoodsDomain.getShoppingGoodsPm())) {
                List<PmContractGoodsDomain> ocContractGoodsDomains = newpromotionCode.get(pmContractGoodsDomain.getShoppingGoodsPm());
                if (null == ocContractGoodsDomains) {
                    ocContractGoodsDomains = new ArrayList<>();
                    ocContractGoodsDomains.add(pmContractGoodsDomain);
                    newpromotionCode.put(pmContractGoodsDomain.getShoppingGoodsPm(), ocContractGoodsDomains);
                } else {
                    ocContractGoodsDomains.add(pmContractGoodsDomain);
                }
            }
        }
        if (MapUtil.isEmpty(newpromotionCode)) {
            return;
        }
        HashMap<String, List<HashMap<String, BigDecimal>>> goodsPromotionPrice = new HashMap<>();
        //循环活动 pmCalcBeanList;
        for (PmCalcBean pmCalcBean : pmCalcBeanList) {
            //根据活动promotioncode获取指定的优惠商品信息
            List<PmContractGoodsDomain> pmContractGoodsDomainList = newpromotionCode.get(pmCalcBean.getPromotionCode());
            if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
                continue;
            }
            BigDecimal goodsNewPrice = BigDecimal.ZERO;
            BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
            BigDecimal goodsMoney = BigDecimal.ZERO;
            BigDecimal goodsPmoney = BigDecimal.ZERO;
            BigDecimal sumMoney1 = pmCalcBean.getSumMoney();
            BigDecimal disMoney = pmCalcBean.getDisMoney();
            // A null disMoney throws here. A zero discount leaves the promotion's lines untouched.
            if (disMoney.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            for (int i = 0; i < pmContractGoodsDomainList.size(); i++) {
                PmContractGoodsDomain pmContractGoodsDomain = pmContractGoodsDomainList.get(i);
                goodsMoney = pmContractGoodsDomain.getContractGoodsMoney();//商品金额
                // This line's share of the discount is its money / sumMoney1 at 8 places, times
                // disMoney, rounded to 2. Example: money 30, total 100, discount 20 gives 6.00, so
                // the new money is 24.00.
                goodsNewPrice = goodsMoney.divide(sumMoney1, 8, BigDecimal.ROUND_HALF_UP).multiply(disMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                goodsPmoney = goodsMoney.subtract(goodsNewPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

                HashMap<String, BigDecimal> hashMap = new HashMap<>();
                ArrayList<HashMap<String, BigDecimal>> hashMaps = new ArrayList<>();
                if (i + 1 == pmContractGoodsDomainList.size()) {
                    //最后一个商品，优惠金额-该活动除最后一个商品的其他优惠金额
                    goodsPmoney = (sumMoney1.subtract(disMoney).subtract(sumgoodsPmoney));
                    if (goodsPmoney.compareTo(BigDecimal.ZERO) <= 0) {
                        goodsPmoney = BigDecimal.ZERO;
                    }
                } else {
                    sumgoodsPmoney = sumgoodsPmoney.add(goodsPmoney);
                }

                // A null or zero goodsCamount throws here; nothing guards against it.
                hashMap.put("goodsPrice", goodsPmoney.divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
                hashMap.put("goodsPmoney", goodsPmoney);
                hashMaps.add(hashMap);
                //单个商品价格 商品金额（优惠后）
                goodsPromotionPrice.put(pmContractGoodsDomain.getSkuNo() + "-" + pmContractGoodsDomain.getShoppingGoodsPm(), hashMaps);
            }
        }
        if (!MapUtil.isEmpty(goodsPromotionPrice)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                List<HashMap<String, BigDecimal>> list = goodsPromotionPrice.get(pmContractGoodsDomain.getSkuNo() + "-" + pmContractGoodsDomain.getShoppingGoodsPm());
                // New price and money are applied only when both are positive. A line clamped to
                // zero keeps its old figures.
                if (ListUtil.isNotEmpty(list) && null != list.get(0).get("goodsPrice") && list.get(0).get("goodsPrice").compareTo(BigDecimal.ZERO) > 0
                        && null != list.get(0).get("goodsPmoney") && list.get(0).get("goodsPmoney").compareTo(BigDecimal.ZERO) > 0) {
                    //单个商品价格
                    pmContractGoodsDomain.setContractGoodsPrice(list.get(0).get("goodsPrice"));
                    //商品金额（优惠后）
                    pmContractGoodsDomain.setContractGoodsMoney(list.get(0).get("goodsPmoney"));
                }
            }
        }

    }

    /**
     * This adds up the current money of the lines. An empty or null list gives zero.
     */
    private BigDecimal sumPmMoney(List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList)) {
            return BigDecimal.ZERO;
        }
        BigDecimal pm = BigDecimal.ZERO;
        for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
            pm = pm.add(pmContractGoodsDomain.getContractGoodsMoney());
        }
        return pm;
    }

}
