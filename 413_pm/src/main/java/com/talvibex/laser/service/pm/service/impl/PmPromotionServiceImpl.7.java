package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {


    //根据优惠类型执行对应规则和套装 ，计算优惠金额
    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckDomain, List<PmContractGoodsDomain> avgList) {

        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckDomain) {
            return null;
        }
        BigDecimal discountPmAmount = BigDecimal.ZERO;//自定义优惠可优惠的总金额
        BigDecimal discountCopAmount = BigDecimal.ZERO;//结算计划可优惠的总金额


        List<PmCalcBean> pmCalcBeanList = new ArrayList<>();
        //优惠总金额
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        //可优惠后的分摊金额
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        for (String promotionCode : pmCalcBeanMap.keySet()) {
            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            if (null == pmCalcDomain) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            // Beans are added before the blank-code and calBasePm checks, so pmCalcBeanList can
            // hold beans that were skipped below.
            pmCalcBeanList.add(pmCalcDomain);
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            // calBasePm's result is used only for the null check. A null skips this promotion's
            // totals and allocation.
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }

            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());
            // Promotion-in type "0" counts toward discountPmAmount and every other type toward
            // discountCopAmount. For discount type 4 the logistics money is added as well.
            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                //自定义优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // == compares references here, so it only holds when both sides are the same
                // object.
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }

            } else {//可优惠分摊结算计划金额
                logger.error("discountCopAmount.discountCopAmount1", discountCopAmount);
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                logger.error("discountCopAmount.discountCopAmount2", discountCopAmount);
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
                logger.error("discountCopAmount.discountCopAmount3", discountCopAmount);
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();//去除忽略参与优惠商品的金额(可以参与优惠的)
            //执行优惠分摊
            BigDecimal disMoney = pmCalcDomain.getDisMoney();//优惠总金额

            logger.info("pm.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1 + ".disMoney" + disMoney);
            aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode, pmCalcDomain);
        }


        // With no goods or no total discount, the totals are returned straight away. No re-pricing
        // is done and no gifts are attached.
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.calcPm.null", sumDisMoney + "=" + sumAveMoney + "=" + JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

            Map<String, BigDecimal> remap = new HashMap<>();
            remap.put("discountPmAmount", discountPmAmount);
            remap.put("discountCopAmount", discountCopAmount);
            logger.error("discountCopAmount.discountCopAmount4", discountCopAmount);
            return remap;
        }
        logger.error("pm.PmPromotionServiceImpl.calcPm.pmCheckBean.tenantCode", pmCheckDomain.getTenantCode());
        // The tenant's price_check setting picks the mode. When it is set, the whole discount is
        // spread once more over all beans. When it is not, prices come from the per-line discounts
        // already recorded.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", pmCheckDomain.getTenantCode() + "-price_check" + "-" + "price_check");
        if (StringUtils.isNotBlank(flagStr)) {
            aveGoodList(sumAveMoney, sumDisMoney, avgList, pmCalcBeanList);
        } else {
            logger.info("pm.PmPromotionServiceImpl.calcPm.sumAveMoney=", sumAveMoney + ".disMoney=" + sumDisMoney + ".avgList." + JsonUtil.buildNormalBinder().toJson(avgList));
            String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
            		 "checkGift", "checkGift");
            if(StringUtils.isNotBlank(checkGift)) {
            	
	            // A positive settlement-plan total means goods money is reduced only by
	            // settlement-plan lines.
	            if(discountCopAmount.compareTo(BigDecimal.ZERO) > 0) {
	           	 
	           	 
	           	aveGoodsshareMoneyList(avgList, Boolean.TRUE);
	                
	           }else {
	           	 aveGoodsshareMoneyList(avgList, Boolean.FALSE);
	           }
            }else {
            	 aveGoodsList(avgList);
            }
        }
        if (ListUtil.isNotEmpty(avgList)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
                String packageCode = pmContractGoodsDomain.getPackageCode();
                if (StringUtils.isBlank(promotionCode)) {
                    promotionCode = "";
                }
                if (StringUtils.isBlank(packageCode)) {
                    packageCode = "";
                }

                // Beans are matched by "promotion-package", with blanks turned into "" first. An
                // item with promotion P and no package looks up "P-".
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);

                if (null == pmCalcBean) {
                    continue;
                }
                // Each gift is copied onto every original SKU of a matching bean. The same bean
                // can be matched by several items, and each match adds the gifts again.
                if (ListUtil.isNotEmpty(pmCalcBean.getGiftList())) {//处理赠品
                    if (ListUtil.isEmpty(pmCalcBean.getOldskuList())) {
                        continue;
                    }
                    for (PmContractGoodsDomain pmContractGoodsDomain1 : pmCalcBean.getOldskuList()) {
                        //赠品坎下的
                        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain1.getOcContractPmGoodsDomainList();
                        if (null == ocContractPmGoodsDomainList) {
                            ocContractPmGoodsDomainList = new ArrayList<>();
                            pmContractGoodsDomain1.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
                        }
                        //计算结束之后，将赠品增加到坎下
                        OcContractPmGoodsDomain ocContractPmGoodsDomain = null;
                        for (PmGoodsBean pmGoodsBean : pmCalcBean.getGiftList()) {
                            ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
                            try {
                                // A copy that fails still adds the empty domain to the list.
                                BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoodsBean);
                            } catch (Exception e) {

                            }
                            ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                        }
                    }
                }
            }
        }
        // 返回
        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);
        logger.error("discountCopAmount.discountCopAmount4", discountCopAmount);
        return remap;
    }


    /**
     * 使用原始价取进行计算
     *
     * @param avgList
     */
    private void aveGoodsList(List<PmContractGoodsDomain> avgList) {

        // Reads the tenant from the first item, so avgList must not be empty.
        String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
        		 "checkGift", "checkGift");
        // 过滤出参与计算的商品金额数据   参与计算的商品金额为null,则不参与计算
        List<PmContractGoodsDomain> collect = avgList.stream().filter(
                item -> null != item.getContractGoodsMoney() && (StringUtils.isBlank(item.getContractGoodsGtype()) || StringUtils.equals(item.getContractGoodsGtype(), "0"))
        ).collect(Collectors.toList());
        if (ListUtil.isEmpty(collect)) {
            return;
        }
        // 减优惠金额
        // 总共优惠后的商品实付金额
        BigDecimal sumMoney = BigDecimal.ZERO;
        // 计算总共优惠后的商品金额
        PmContractGoodsDomain pmContractGoodsDomain = null;
        for (int i = 0; i < collect.size(); i++) {

            pmContractGoodsDomain = collect.get(i);

            BigDecimal discountTotal = BigDecimal.ZERO;

            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if (ListUtil.isNotEmpty(ocContractPmGoodsDomainList)) {

                for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractPmGoodsDomainList) {
                	//查询优惠政策缓存
	    	    	PmPromotionInDomain  pmPromotionInDomain= (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+ocContractPmGoodsDomain.getContractSettlOpno()+"-"+ocContractPmGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
	
                	  //开启赠品校验时跳过折扣类型5的优惠
	       	
	           	  if( StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()) {
	        		  continue;
	        	  }
                    if (null == ocContractPmGoodsDomain.getContractPmgoodsPmoney()) {
                        ocContractPmGoodsDomain.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    }
                    discountTotal = discountTotal.add(ocContractPmGoodsDomain.getContractPmgoodsPmoney());
                }
            }
            // The item's money is overwritten with the discounted value. The pass below reads this
            // value again, so the two loops must stay in this order.
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(discountTotal));
            sumMoney = sumMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
        }

        // 计算优惠后的单价
        BigDecimal price;
        // 计算优惠后的商品金额
        BigDecimal newMoney;
        for (int i = 0; i < collect.size(); i++) {
            pmContractGoodsDomain = collect.get(i);

            // A missing quantity is treated as 1, and that is written back to the item. A quantity
            // of zero still throws in the divide below.
            if (null == pmContractGoodsDomain.getGoodsCamount()) {
                pmContractGoodsDomain.setGoodsCamount(new BigDecimal(1));
            }
            // 下标为最后一个，不计算折扣
            if (i + 1 == collect.size()) {

                // Rounding down keeps each price times quantity at or below the money it came
                // from.
                price = sumMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);
            } else {
                BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();

                price = contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);

                sumMoney = sumMoney.subtract(newMoney);
            }
        }
    }
    
    
    
    /**
     * 使用优化后的取进行计算
     *
     * @param avgList 商品清单
     * @param calculate  true 计算结算计划    FALSE 不计算结算计划
     */
    private void aveGoodsshareMoneyList(List<PmContractGoodsDomain> avgList , Boolean calculate) {

        String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
       		 "checkGift", "checkGift");
        // 过滤出参与计算的商品金额数据   参与计算的商品金额为null,则不参与计算
        List<PmContractGoodsDomain> collect = avgList.stream().filter(
                item -> null != item.getContractGoodsMoney() && (StringUtils.isBlank(item.getContractGoodsGtype()) || StringUtils.equals(item.getContractGoodsGtype(), "0"))
        ).collect(Collectors.toList());
        if (ListUtil.isEmpty(collect)) {
            return;
        }
        // 减优惠金额
        // 总共优惠后的商品实付金额
        BigDecimal sumMoney = BigDecimal.ZERO;
        // 计算总共优惠后的商品金额
        PmContractGoodsDomain pmContractGoodsDomain = null;
        for (int i = 0; i < collect.size(); i++) {

            pmContractGoodsDomain = collect.get(i);

            BigDecimal discountTotal = BigDecimal.ZERO;

            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if (ListUtil.isNotEmpty(ocContractPmGoodsDomainList)) {

                for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractPmGoodsDomainList) {
    
                		  //查询优惠政策缓存
			    	    	PmPromotionInDomain  pmPromotionInDomain= (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+ocContractPmGoodsDomain.getContractSettlOpno()+"-"+ocContractPmGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			    	    	
                		  //计算结算计划 不参与结算计划的不计算 
			            	 if( StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()
			            			 || calculate && pmPromotionInDomain.getPromotionInType().equals("0")) {
			            		 continue;
			            	 }
                    if (null == ocContractPmGoodsDomain.getContractPmgoodsPmoney()) {
                        ocContractPmGoodsDomain.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    }
                    discountTotal = discountTotal.add(ocContractPmGoodsDomain.getContractPmgoodsPmoney());
                }
            }
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(discountTotal));
            sumMoney = sumMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
        }

        // 计算优惠后的单价
        BigDecimal price;
        // 计算优惠后的商品金额
        BigDecimal newMoney;
        for (int i = 0; i < collect.size(); i++) {
            pmContractGoodsDomain = collect.get(i);

            if (null == pmContractGoodsDomain.getGoodsCamount()) {
                pmContractGoodsDomain.setGoodsCamount(new BigDecimal(1));
            }
            // 下标为最后一个，不计算折扣
            if (i + 1 == collect.size()) {

                price = sumMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);
            } else {
                BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();

                price = contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);

                sumMoney = sumMoney.subtract(newMoney);
            }
        }
    }



    /**
     * Spreads sumDisMoney across avgList in proportion to each item's contract goods money,
     * rewriting money and unit price (8 decimal places) in place. Empty input or a zero or null
     * discount leaves the list untouched.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            return;
        }

        // 金额的精准，减到最后一个商品上
        BigDecimal tempDisAmount = sumDisMoney;
        // Both branches leave tempDisAmount equal to sumDisMoney. A discount larger than the sum
        // is only logged, and items can end up with negative money.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            tempDisAmount = sumDisMoney;
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
        }
        int size = avgList.size();
        BigDecimal skuPrice, skuDiscount;
        PmContractGoodsDomain pmContractGoodsDomain;
        BigDecimal rate;
        for (int i = 0; i < size; i++) {
            pmContractGoodsDomain = avgList.get(i);
            if (null == pmContractGoodsDomain.getContractGoodsMoney()) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }

            // The last item absorbs whatever discount is still left after the proportional shares
            // above, so rounding leftovers land here and the shares always add up to sumDisMoney.
            // If the null-money check above skips the last entry, the leftover is never applied.
            if (i == size - 1) { //最后一个，直接将优惠金额减去分摊总优惠金额去掉
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount));
                //修改单价
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    //price精度不用修改
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
                }
                break;
            }
            skuPrice = pmContractGoodsDomain.getContractGoodsMoney();

            // Each item's share is its money over sumMoney, to 8 places. A sumMoney of zero throws
            // ArithmeticException here. Example: money 30 of sumMoney 100 gives rate 0.30000000,
            // so a discount of 10 takes 3 from this item.
            rate = skuPrice.divide(sumMoney, 8, BigDecimal.ROUND_HALF_UP);

            skuDiscount = sumDisMoney.multiply(rate);
            skuDiscount = skuDiscount.setScale(8, BigDecimal.ROUND_HALF_UP);

            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
            if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                //price精度不用修改
                pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
            }
            tempDisAmount = tempDisAmount.subtract(skuDiscount);
        }
    }

}
