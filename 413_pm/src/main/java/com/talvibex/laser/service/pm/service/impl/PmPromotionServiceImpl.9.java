package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**  
 *  
 * 描述:活动信息接口服务接口实现
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Adds one contract goods line to the running totals of its promotion. The totals live in
     * pmCalcBeanMap under the key promotionCode-packageCode, so lines from the same promotion and
     * package share one PmCalcBean. Missing input, an uncached promotion, a mutual-exclusion
     * failure or an unmatched SKU ends the call and leaves the totals untouched.
     */
    private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
                             PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon) {
        
        // packageCode and pmUserCoupon are not checked. A null packageCode becomes the text "null"
        // in the map key.
        if (null == skuBean || null == avgList || null == pmCalcBeanMap || null==pmCheckBean||null==pmContractGoodsDomain|| StringUtils.isBlank(promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
            return;
        }
        // When checkGift is blank for the tenant, the DISCOUNT_TYPE_5 branch below is skipped, so
        // gift lines are not added to avgList.
        String checkGift=PmPromotionServiceImpl.getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
        long star=System.currentTimeMillis();
        //查询促销活动信息
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil
        .getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
        this.logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        // The promotion is read only from the distributed cache, keyed by the goods line's tenant,
        // not the SKU's. A cache miss makes the line count toward no promotion.
        if (null == pmPromotionInDomain ) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
            return;
        }
        // 规格不允许组合 
        if (!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode );
            return;
        }
        this.logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        // This writes zero back into the caller's pmCheckBean, so every PmCalcBean created later
        // gets a non-null logistics money.
        if(null==pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
        //匹配促销对象
        if (checkPm(pmPromotionInDomain, skuBean)) {
            this.logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis()-star);
            star=System.currentTimeMillis();
            PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
            // Only a newly created bean takes logisMoney, tenant and coupon. A bean that already
            // exists keeps the values from the first line that created it.
            if (null == pmCalcBean) {
                pmCalcBean = new PmCalcBean();
                pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
                pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                pmCalcBean.setPmUserCoupon(pmUserCoupon);//优惠券
            }
            // Nulls are replaced by zero on the shared goods object itself, not on a copy. This
            // lets the sums below use add and multiply without null checks.
            if(null==pmContractGoodsDomain.getGoodsCamount())pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getGoodsCweight())pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetNprice())pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetRefrice())pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumMoney())pmCalcBean.setSumMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumNum())pmCalcBean.setSumNum(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumWeight())pmCalcBean.setSumWeight(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumRefMoney())pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumAveMoney())pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
            // The line is recorded in oldskuList only when the bean already has a non-empty
            // skuNoMap. On a brand-new bean that map is not set here, so the first line is not
            // recorded.
            if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {//排除商品
                List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
                if(null ==skuList){
                    skuList =new ArrayList<>();
                    pmCalcBean.setOldskuList(skuList);
                }
                skuList.add(pmContractGoodsDomain);
            } 
            // These three fields are overwritten on every call, so the last matched line decides
            // them. For one key they are the same promotion each time.
            pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
            pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pmCalcBean.setPromotionCode(promotionCode);
            // Money is unit price times quantity. For example, a price of 12.50 with 3 units adds
            // 37.50. Weight is added as is and not multiplied by quantity.
            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
            pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            // Discount types 0 to 3 share the averaged amount. The line is added to avgList once,
            // and sumAveMoney only grows when the line is new. Because avgList.contains uses
            // equals, a line seen under another promotion is not counted again here, even though
            // sumMoney above still grows.
            if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {//均摊金额兼容类型
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(StringUtils.isNotBlank(checkGift)&& pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_5.intValue() ){//特殊赠品 
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(pmPromotionInDomain.getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10) {//时间段一口价
                makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
            }
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
        } else {
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
        }
        return;
    }

    /**
     * Same as the eight-argument overload, plus flag. When flag is true, a newly created
     * PmCalcBean is not stored in pmCalcBeanMap. Its discount is calculated and averaged over
     * avgList right away. When false, it behaves exactly like the other overload. flag is unboxed,
     * so a null flag throws NullPointerException once a new bean is needed or the promotion
     * matches.
     */
    private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
                             PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon, Boolean flag) {
        
        if (null == skuBean || null == avgList || null == pmCalcBeanMap || null==pmCheckBean||null==pmContractGoodsDomain|| StringUtils.isBlank(promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
            return;
        }
        String checkGift=PmPromotionServiceImpl.getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
        long star=System.currentTimeMillis();
        //查询促销活动信息
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil
        .getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
        this.logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        if (null == pmPromotionInDomain ) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
            return;
        }
        // 规格不允许组合 
        if (!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode );
            return;
        }
        this.logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        if(null==pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
        //匹配促销对象
        if (checkPm(pmPromotionInDomain, skuBean)) {
            this.logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis()-star);
            star=System.currentTimeMillis();
            PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
            if (null == pmCalcBean) {
                pmCalcBean = new PmCalcBean();
                // 立即计算时不放入汇总
                if (!flag) {
                    pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
                }
                pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                pmCalcBean.setPmUserCoupon(pmUserCoupon);//优惠券
            }
            if(null==pmContractGoodsDomain.getGoodsCamount())pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getGoodsCweight())pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetNprice())pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetRefrice())pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumMoney())pmCalcBean.setSumMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumNum())pmCalcBean.setSumNum(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumWeight())pmCalcBean.setSumWeight(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumRefMoney())pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumAveMoney())pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
            if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {//排除商品
                List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
                if(null ==skuList){
                    skuList =new ArrayList<>();
                    pmCalcBean.setOldskuList(skuList);
                }
                skuList.add(pmContractGoodsDomain);
            } 
            pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
            pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pmCalcBean.setPromotionCode(promotionCode);
            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
            pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {//均摊金额兼容类型
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(StringUtils.isNotBlank(checkGift)&& pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_5.intValue() ){//特殊赠品 
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(pmPromotionInDomain.getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10) {//时间段一口价
                makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
            }
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
            // 立即计算并均摊优惠金额
            if (flag) {
                // When calBasePm returns null, only an error is logged. aveGoodList still runs
                // with whatever disMoney the bean holds, which may be null.
                if (null == calBasePm(pmCalcBean, true)) {
                    this.logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                }
                aveGoodList(pmCalcBean.getSumMoney(), pmCalcBean.getDisMoney(), avgList, promotionCode, pmCalcBean);
            }
        } else {
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
        }
        return;
    }
}
