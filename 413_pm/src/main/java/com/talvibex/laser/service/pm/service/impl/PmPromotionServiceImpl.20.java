package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销包服务实现
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Copies the identifying fields, time range and PmBean of each promotion into the shape used
     * by the shopping side; an empty input gives null, not an empty list.
     */
    private List<PromotionForOcReDomain> makePromotionList(List<PmPromotionInDomain> pmPromotionInDomainList) {
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        List<PromotionForOcReDomain> pmPromotionList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            PromotionForOcReDomain pr = new PromotionForOcReDomain();
            pr.setPbCode(pmPromotionInDomain.getPbCode());
            pr.setPbName(pmPromotionInDomain.getPbName());
            pr.setPromotionCode(pmPromotionInDomain.getPromotionCode());
            pr.setPromotionName(pmPromotionInDomain.getPromotionName());
            pr.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pr.setPmBean(pmPromotionInDomain.getPmBean());
            pr.setTenantCode(pmPromotionInDomain.getTenantCode());
            pr.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
            pr.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
            pmPromotionList.add(pr);
        }
        return pmPromotionList;
    }

    @Override
    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
        // A null result means an empty shopping list, a missing check bean, or that goods pricing
        // returned nothing.
        if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
            return null;
        }
        //计算商品优惠
        ocShoppingDomainList = makePmGoods(ocShoppingDomainList, pmCheckBean);
        if(ListUtil.isEmpty(ocShoppingDomainList)){
            logger.error("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", "isnull");
            return null;
        }
        return ocShoppingDomainList;
    }

    private void checkShoppingGoods(PmCheckBean pmCheckBean, OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
            logger.error("pm.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
            return;
        }
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
            ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
            // calcPm returns its argument, so this is null only when the package itself is null.
            if(null!=calcPm(ocShoppingpackgeDomain)){
                // The package's discount money becomes the goods promotion money before the
                // per-goods prices are set.
                ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
                makeNprice(ocShoppingpackgeDomain, pmCheckBean);
            }
        }
    }
    private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain, PmCheckBean pmCheckBean) {
        if (null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
            logger.error("pm.PmPromotionServiceImpl.makeNprice", "isnull");
            return;
        }
        // Package codes "0007" and "0024" are checked separately, and the type "5" pass below also
        // runs for either of them.
        if ("0007".equals(ocShoppingpackgeDomain.getPbCode())) {
            for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                if (!StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    continue;
                }
                String appPkey = ocShoppingpackgeDomain.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
                List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + appPkey, PmPromotionRangelist.class);
                if (ListUtil.isEmpty(pmPromotionRangelistList)) {
                    // An empty range list for one goods line stops the whole method, so later
                    // goods and the "0024" and type "5" passes below are not run.
                    return;
                }
                for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
                    // getSkuNo() must not be null here, or the comparison throws.
                    if (!ocShoppingGoodsDomain.getSkuNo().equals(pmPromotionRangelist.getRangeCode())) {
                        continue;
                    }
                    if (null != pmPromotionRangelist.getDiscountAmount1()) {
                        // A matching row without a first discount amount leaves the current price;
                        // when several rows match, the last one with an amount wins.
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }
                }
            }
        }
        if ("0024".equals(ocShoppingpackgeDomain.getPbCode())) {
            for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
                    continue;
                }
                for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
                    if (null == promotionForOcReDomain) {
                        continue;
                    }
                    makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheckBean);
                }
            }
        }

        if (!"5".equals(ocShoppingpackgeDomain.getPromotionInType())) {
            return;
        }
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
            if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
                continue;
            }
            for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
                if (null == promotionForOcReDomain) {
                    continue;
                }
                // Only promotions with code "0022" that match the goods' own selected promotion
                // are repriced.
                if (!StringUtils.equals(promotionForOcReDomain.getPbCode(), "0022") || !StringUtils.equals(promotionForOcReDomain.getPromotionCode(), ocShoppingGoodsDomain.getShoppingGoodsPm())) {
                    continue;
                }
                makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheckBean);
            }
        }

    }

    private void makeNprice(PromotionForOcReDomain promotionForOcReDomain, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
        if (null == ocShoppingGoodsDomain) {
            return;
        }
            String appPkey = "pm-promotion-" + promotionForOcReDomain.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
            // Reads the promotion from the cache by code and goods tenant; a cache miss gives
            // null, and makeRandListPrice then returns without changes.
            PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson(appPkey, PmPromotionInDomain.class);
            makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);
            // No price change unless nummap holds an entry for this promotion code.
            if (!MapUtil.isNotEmpty(pmCheckBean.getNummap()) || null == pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())) {
                return;
            }
            // Applies the first discount amount that makeRandListPrice stored under this promotion
            // code, if any, as the goods' new price.
            ocShoppingGoodsDomain.setPricesetNprice(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1());
    }

    private void makeRandListPrice(PmPromotionInDomain pmPromotionInDomain, Object obj, PmCheckBean pmCheckBean) {
        if (null == pmPromotionInDomain || null == pmCheckBean || null == pmCheckBean.getUserBean()) {
            return;
        }
        Map<String, Object> userMap=pmCheckBean.getUserBean().getUserMap();

        String checkPrice = "1";
        if(!MapUtil.isEmpty(userMap)&&userMap.get("checkPrice")!=null) {
            checkPrice=(String) userMap.get("checkPrice");
        }
        // A checkPrice of "0" in the user map turns off range pricing; a missing value counts as
        // "1".
        if (null != checkPrice&&"0".equals(checkPrice)) {
            return;
        }
        String appPkey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + appPkey, PmPromotionRangelist.class);
        if (ListUtil.isEmpty(pmPromotionRangelistList)) {
            return;
        }
        Map<String, PmBean> nummap = pmCheckBean.getNummap();
        if (null == nummap) {
            nummap = new HashMap<>();
            pmCheckBean.setNummap(nummap);
        }
        // One PmBean per promotion code is shared through nummap, so a later goods line with the
        // same promotion overwrites the amounts set by an earlier one.
        PmBean pmBean = nummap.get(pmPromotionInDomain.getPromotionCode());
        if (null == pmBean) {
            pmBean = new PmBean();
            nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
        }
        // The bean is attached before any row is checked, so it is set even when no row matches
        // and its amounts stay as they were.
        pmPromotionInDomain.setPmBean(pmBean);
        String num = null;
        PmPromotionInDomain copyPmPromotionInDomain = null;
        if (null != pmCheckBean && null != pmCheckBean.getUserBean()) {//获取会员数量
            if (StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())) {
                num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
            } else {
                logger.error("pm.PmPromotionServiceImpl.makeRandListPrice.memberCode", "isnull");
            }
            if (StringUtils.isBlank(num)) {
                num = "0";
            }
            copyPmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + appPkey, PmPromotionInDomain.class);
        }
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
            // The range type does not change inside the loop, so a null or type-0 range skips
            // every row.
            if (null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
                continue;
            }
            String rKey = "";
            String pprlTerm = pmPromotionRangelist.getPprlTerm();
            // Types 1 and 6 leave rKey empty, so every row is skipped for them.
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "pntreeCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "brandCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "classtreeCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "skuNo");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "goodsNo");
            }
            if (StringUtils.isBlank(rKey)) {
                continue;
            }
            if (StringUtils.isBlank(pprlTerm)) {
                pprlTerm = "=";
            }
            if (null != pmCheckBean && null != pmCheckBean.getUserBean()) {//防止同一商品在此会员 参与优惠活动次数超限
                if (null != copyPmPromotionInDomain && null != copyPmPromotionInDomain.getCouponOnceNumd() && !"".equals(copyPmPromotionInDomain.getCouponOnceNumd())) {// 可用优惠券每多少金额

                    pmBean.setCouponOnceNumd(copyPmPromotionInDomain.getCouponOnceNumd());//每多少金额用多少张券
                }

                pmBean.setPromotionFrequency(pmPromotionRangelist.getCouponOnceUnum());//每人可优惠商品数
                // num is "0" when the member count is missing or blank, so this only fails on a
                // non-numeric stored value.
                pmBean.setUserNum(Integer.valueOf(num));     //会员优惠次数
                pmBean.setCouponOnceNums(pmPromotionRangelist.getCouponOnceNums());//优惠券 可用数量
                // Skips a row once the member's stored count has reached the per-person limit; a
                // limit of null or zero means no limit. For example, a limit of 2 with a stored
                // count of "2" skips the row.
                if (null != pmPromotionRangelist.getCouponOnceUnum() && pmPromotionRangelist.getCouponOnceUnum() > 0 && null != num && Integer.valueOf(num) >= pmPromotionRangelist.getCouponOnceUnum()) {

                    continue;
                }
            }
            //等于
            if ("=".equals(pprlTerm)) {
                if (!rKey.equals(pmPromotionRangelist.getRangeCode())) {
                    // In "=" mode the first range row whose code differs from rKey ends the whole
                    // method, so later rows are never checked; row order in the cached list
                    // decides whether a match is reached.
                    return;
                }
                pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
                pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
                pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
                pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
                pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
                pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
            //不等于
            } else {
                // In the not-equal mode a row whose code equals rKey ends the method, leaving
                // pmBean with whatever an earlier row wrote.
                if (rKey.equals(pmPromotionRangelist.getRangeCode())) {
                    return;
                }
                pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
                pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
                pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
                pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
                pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
                pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
            }
        }

    }


    private String getNextMsg(BigDecimal condAmount, BigDecimal discAmount, Integer discType, BigDecimal amout, String op) {
        DecimalFormat df2 = new DecimalFormat("#0.00");
        if (null == discAmount) {
            // A missing discount amount is shown as 0.00.
            discAmount = BigDecimal.ZERO;
        }
        String disNextMsg = "";
        if (null != condAmount && condAmount.compareTo(BigDecimal.ZERO) > 0) {
            // Shows how much is still missing to reach the condition; for example a condition of
            // 100 and an amount of 80 gives "还差20.00" followed by op.
            disNextMsg = "还差" + df2.format(condAmount.subtract(amout)) + op + "，";
        }
        disNextMsg += "可享受";
        // discType is an Integer compared with ==, so this relies on both sides being the same
        // boxed instance.
        if (discType == PromotionConstants.DISCOUNT_TYPE_0) {//一口价
            disNextMsg += df2.format(discAmount) + "一口价";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_1) {//折扣
            DecimalFormat df = new DecimalFormat("#0.#");
            // The stored discount is divided by 10 for display; for example 85 is shown as "8.5折".
            disNextMsg += df.format(discAmount.divide(new BigDecimal("10"))) + "折";

        } else if (discType == PromotionConstants.DISCOUNT_TYPE_2) {//返现
            disNextMsg += df2.format(discAmount) + "返现";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_3) {//优惠
            disNextMsg += df2.format(discAmount) + "优惠";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_4) {//包邮
            disNextMsg += "包邮";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_5) {//赠品
            disNextMsg += "赠品";
        }
        return disNextMsg;

    }

    public static void main111(String[] args){
        OcShoppingpackgeDomain ocShoppingpackgeDomain=new OcShoppingpackgeDomain();
        ocShoppingpackgeDomain.setPromotionInType("5");
        if(!"5".equals(ocShoppingpackgeDomain.getPromotionInType())|| !"0024".equals(ocShoppingpackgeDomain.getPbCode())){
            System.out.println("====");
        }

    }

    private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain) {
        if (null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
            // A package without a promotion code is returned unchanged.
            return ocShoppingpackgeDomain;
        }
        calBasePm(ocShoppingpackgeDomain, false);
        return ocShoppingpackgeDomain;
    }

    /**
     * Looks up the base promotion settings by pbCode and tenant code in the cached map
     * "pm-promotion-base".
     */
    private PmPromotionBase getPromotionBase( String pbCode, String tenantCode) {
        String base="pm-promotion-base";
        PmPromotionBase pmPromotionBase = (PmPromotionBase) DisUtil.getMapJson(base, pbCode + "-" + tenantCode, PmPromotionBase.class);
        // 找不到租户自己的配置时回退到默认租户
        if (null == pmPromotionBase && !"00000000".equals(tenantCode)) {
            // A missing entry for the tenant falls back to the entry for tenant "00000000"; for
            // that tenant itself there is only one lookup.
            pmPromotionBase = (PmPromotionBase) DisUtil.getMapJson(base, pbCode + "-00000000", PmPromotionBase.class);
        }
        return pmPromotionBase;
    }


}
