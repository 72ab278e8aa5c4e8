package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.TypeBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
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
 * 优惠券 接口实现类
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {


    /**
     * Totals the selected line quantities and amounts for each shopping group, then copies each
     * group's settlement settings and applies promotions where they are enabled. This changes the
     * given groups in place and defaults null amounts to zero.
     */
    private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
        //获取初始商品明细金额
        if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
            // A null result, not an empty list, tells the caller there is nothing to price.
            return null;
        }
        PmOrderDomain pmOrderDomain;
        List<SkuBean> skuBeanList;
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList;
        Map<String,PmOrderDomain> pmOrderDomainMap=new HashMap<>();
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            pmOrderDomain = new PmOrderDomain();
            skuBeanList = new ArrayList<>();
            pmOrderDomain.setSkuBeanList(skuBeanList);
            // The key is the shopping code, so a duplicate code replaces the earlier entry, and
            // only the later group's totals are kept.
            pmOrderDomainMap.put(ocShoppingDomain.getShoppingCode(),pmOrderDomain);
            if (ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())) {
                for (OcShoppingpackgeDomain shoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
                    ocShoppingGoodsDomainList = shoppingpackgeDomain.getShoppingGoodsList();
                    if (ListUtil.isNotEmpty(ocShoppingGoodsDomainList)) {
                        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackgeDomain.getShoppingGoodsList()) {
                            // Lines that are not in data state 0, or that have GoodsSpec3 "1", are
                            // left out of the totals and the SKU list.
                            if (0!=ocShoppingGoodsDomain.getDataState()||"1".equals(ocShoppingGoodsDomain.getGoodsSpec3())){
                                continue;
                            }
                            if (null == pmOrderDomain.getSumOrderNum()) {
                                pmOrderDomain.setSumOrderNum(BigDecimal.ZERO);
                            }
                            if (null == pmOrderDomain.getSumOrderAmt()) {
                                pmOrderDomain.setSumOrderAmt(BigDecimal.ZERO);
                            }
                            if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
                                ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                            }
                            if (null == ocShoppingGoodsDomain.getContractGoodsInmoney()) {
                                ocShoppingGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                            }
                            // Only lines whose check flag is 0 add to the order totals and SKUs. A
                            // null flag throws here, because the other fields are defaulted above
                            // but this one is not.
                            if (ocShoppingGoodsDomain.getShoppingGoodsCheck() .intValue()==0){
                                pmOrderDomain.setSumOrderNum( pmOrderDomain.getSumOrderNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                                pmOrderDomain.setSumOrderAmt( pmOrderDomain.getSumOrderAmt().add( ocShoppingGoodsDomain.getContractGoodsInmoney()));
                                SkuBean skuBean = makepmOrderDomainSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                                if (null != skuBean) {
                                    skuBeanList.add(skuBean);
                                }
                            }

                        }

                    }
                }
            }
        }
        // The second pass runs only after every group's totals are built, because the promotion
        // step reads them through pmOrderDomainMap.
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            //查询结算规则
            TypeBean typeBean = this.getOcSetting(ocShoppingDomain.getShoppingType(), ocShoppingDomain.getTenantCode());
            if (null != typeBean) {
                ocShoppingDomain.setScontractBlance(typeBean.getBlance());
                ocShoppingDomain.setScontractPmode(typeBean.getPmode());
                ocShoppingDomain.setIntpay(typeBean.getIntpay());
                ocShoppingDomain.setPmpay(typeBean.getPmpay());
                ocShoppingDomain.setBlance(typeBean.getBlance());
                ocShoppingDomain.setPmode(typeBean.getPmode());
                ocShoppingDomain.setFreight(typeBean.getFreight());
                ocShoppingDomain.setCoppay(typeBean.getCoppay());
                ocShoppingDomain.setUrpay(typeBean.getUrpay());
                ocShoppingDomain.setInvp(typeBean.getInvp());
                ocShoppingDomain.setRef(typeBean.getRef());
                ocShoppingDomain.setReg(typeBean.getReg());
            }
            //判断是否启用营销
            if (checkPm(typeBean)) {
                // errorPmCode is null on this first pass. Groups with no setting, or with
                // promotion turned off, keep their original package list.
                makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean,null,pmOrderDomainMap);
            }
        }
        return ocShoppingDomainList;

    }

    /**
     * Builds the SKU input for promotion matching from one cart line plus the check flags. The
     * goods number is the line's goodsCamount.
     */
    private SkuBean makepmOrderDomainSkuBean(PmCheckBean pmCheckBean, OcShoppingGoodsDomain pmGoodsBean) {
        if (null == pmCheckBean || null == pmGoodsBean) {
            return null;
        }
        SkuBean skuBean = new SkuBean();
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        skuBean.setGinfoCode(pmGoodsBean.getGinfoCode());
        skuBean.setMschannelName(pmGoodsBean.getMschannelName());
        skuBean.setClasstreeShopname(pmGoodsBean.getClasstreeShopname());
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setGoodsNo(pmGoodsBean.getGoodsNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setCheckBargain(pmCheckBean.getCheckBargain());
        skuBean.setShoppingCode(pmGoodsBean.getShoppingCode());
        skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
        return skuBean;
    }

    /**
     * Replaces productGroup's package list with the packages rebuilt by the per-package step.
     * Packages with no goods are dropped from the new list.
     */
    private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList, OcShoppingDomain productGroup, PmCheckBean pmCheckBean, String errorPmCode,Map<String,PmOrderDomain> pmOrderDomainMap) {
        if (ListUtil.isEmpty(ocShoppingpackgeDomainList) || null == productGroup || null == pmCheckBean) {
            return null;
        }
        Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
        List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList;
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
            ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
            if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
                continue;
            }
            makePmGoods(ocShoppingpackgeDomain, productGroup, pmMap, pmCheckBean, pmshoppingpackageList, errorPmCode,pmOrderDomainMap);
        }

        // If every package was skipped, the group ends up with an empty package list.
        productGroup.setShoppingpackageList(pmshoppingpackageList);
        return productGroup;
    }

    private String checkPmshoppingpackageList(List<OcShoppingpackgeDomain> pmshoppingpackageList,OcShoppingDomain ocShoppingDomain ) {
        // Returns a comma-separated list of promotion codes that failed the usage-cap or
        // per-member-frequency limits.
        String errorPmCode="";

        for (OcShoppingpackgeDomain ocShoppingpackgeDomain: pmshoppingpackageList){
            // Only packages whose PbCode is exactly "0001" get the second check. Blank or other
            // PbCodes are left out of the returned error codes.
            if(StringUtils.isBlank(ocShoppingpackgeDomain.getPbCode())||!StringUtils.equals(ocShoppingpackgeDomain.getPbCode(),"0001")){
                continue;
            }
            String promotionCode=ocShoppingpackgeDomain.getPromotionCode();
            PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + ocShoppingDomain.getTenantCode(), PmPromotionInDomain.class);
            // The promotion is read from the cache by code and tenant. A missing entry, or a
            // PromotionFsort that is null or 0, skips every check for this package.
            if (null != pmPromotionInDomain && null != pmPromotionInDomain.getPromotionFsort() && 0 != pmPromotionInDomain.getPromotionFsort()) {
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPmshoppingpackageList.pmPromotionInDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
                //二次校验
                Integer couponOnceNums = null == pmPromotionInDomain.getCouponOnceNums() ? 0 : pmPromotionInDomain.getCouponOnceNums();
                Integer couponOnceNumsod = null == pmPromotionInDomain.getCouponOnceNumsod() ? 0 : pmPromotionInDomain.getCouponOnceNumsod();
                BigDecimal goodsNum = BigDecimal.ZERO;
                BigDecimal price = BigDecimal.ZERO;

                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    // Only lines with a non-zero price are counted. That makes the null check on
                    // the price inside this block always false. The goodsCamount used below is not
                    // null-guarded here, so a null amount throws.
                    if (null != ocShoppingGoodsDomain.getPricesetNprice() && ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) != 0) {
                        if (null == ocShoppingGoodsDomain.getGoodsNum()) {
                            ocShoppingGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                        }
                        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                            ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                        }
                        goodsNum = goodsNum.add(ocShoppingGoodsDomain.getGoodsCamount());
                        price = price.add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                    }

                }
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.goodsNum", goodsNum);
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.price", price);
                // Both checks are skipped when couponOnceNums is zero or unset; only range types 8
                // and 5 are checked here, and other range types pass this block unchecked.
                if (couponOnceNums > 0) {
                    if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
                        // For range type 8 the used total couponOnceNumsod plus this package's
                        // price total must not exceed couponOnceNums. Example: cap 1000, used 900,
                        // price 150.7 gives 900 + 150 = 1050, so the promotion is rejected.
                        // intValue drops the fraction, so 100.9 counts as 100.
                        Integer num = couponOnceNumsod + price.intValue();
                        if (couponOnceNums < num) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.couponOnceNumd.num.1", pmPromotionInDomain.getPromotionCode() + "二次校验总金额已用完");
                            // Each rejected promotion is added to the result with a trailing
                            // comma, so the string reads like "A,B,". The same code can appear
                            // twice if two packages share it, and an empty string means nothing
                            // was rejected.
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    } else if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5) {
                        // For range type 5 the same cap is checked against the item count: cap 10,
                        // used 8, goodsNum 3 gives 11, so it is rejected; goodsNum exactly 2 gives
                        // 10 and passes.
                        Integer num = couponOnceNumsod + goodsNum.intValue();
                        if (couponOnceNums < num) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.couponOnceNumd.num.2", pmPromotionInDomain.getPromotionCode() + "二次校验总数已用完");
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    }
                }
                Integer promotionFrequency = null == pmPromotionInDomain.getPromotionFrequency() ? 0 : pmPromotionInDomain.getPromotionFrequency();
                //启用领取上限限制
                if (0 != promotionFrequency) {
                    String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocShoppingpackgeDomain.getMemberBcode());
                    // The per-member count is read from the remote map keyed by promotion code and
                    // tenant, with the member's Bcode as the field. A member already at or above
                    // the cap is rejected before the amount or count is added. A non-numeric value
                    // makes Integer.valueOf throw.
                    if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
                        logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.null", ocShoppingpackgeDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                        errorPmCode += promotionCode + ",";
                        continue;
                    }
                    if (StringUtils.isBlank(num)) {
                        num = "0";
                    }
                    //金额类
                    if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(pmPromotionInDomain.getPromotionInType())) {
                        // Only promotions with PromotionInType "0" add this package's amount to
                        // the member's count. For other in-types only the plain count check above
                        // applies.
                        Integer nums = Integer.valueOf(num) + price.intValue();
                        if (nums > promotionFrequency) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.nums.8.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                        //数量
                    } else if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(pmPromotionInDomain.getPromotionInType())) {
                        // The minus one makes this a strict check. Cap 5, count 3, goodsNum 2
                        // gives 4, which passes, so reaching exactly the cap is allowed. Cap 5,
                        // count 3, goodsNum 3 gives 5, which is rejected. The amount branch above
                        // reaches the same effect with ">".
                        Integer nums = Integer.valueOf(num) + goodsNum.intValue() - 1;
                        if (nums >= promotionFrequency) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.nums.5.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    }


                }


            }
        }

        return errorPmCode;

    }

    @Override
    public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmUserCouponList) || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
            return null;
        }

        List<PmUserCoupon> reList = new ArrayList<>();
        List<PmUserCoupon> ypmUserCouponList;
        Map<String, String> promotionPmMap;
        //优惠券检验是否存在
        Map<String, String> pmUserCouponMap = new HashMap<>();
        ypmUserCouponList = pmCheckBean.getPmUserCouponList();
        // Coupons already chosen count only when stacking is on. Their codes are excluded from the
        // candidates, and the goods list is adjusted first so candidates are checked against it.
        if (pmCheckBean.isSuperposition() && ListUtil.isNotEmpty(ypmUserCouponList)) {
            Map<String, String> promotionCopMap = new HashMap<>();
            promotionPmMap = pmCheckBean.getPromotionPmMap();
            for (PmUserCoupon usercoupon : ypmUserCouponList) {
                pmUserCouponMap.put(usercoupon.getUsercouponCode(), usercoupon.getUsercouponCode());
                promotionCopMap.put(usercoupon.getPromotionCode(), usercoupon.getPromotionCode());
            }
            makePmContractGoodsDomainList(pmContractGoodsDomainList, pmCheckBean, promotionPmMap, promotionCopMap);
        }

        for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
            if (MapUtil.isNotEmpty(pmUserCouponMap) && pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
                continue;
            }
            // A coupon is kept only when the match returns non-null. An empty result becomes null
            // rather than an empty list.
            if (null == makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean)) {
                continue;
            }
            reList.add(pmUserCoupon);
        }
        if (ListUtil.isEmpty(reList)) {
            return null;
        }
        // The kept coupons are ordered by amount before they are returned.
        sortCouponAmount(reList);
        return reList;
    }

}
