package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Decides whether a SKU falls inside a promotion's scope, including the
     * exclusion rules and the per-range purchase count limits.
     */
    private boolean checkclassNotGoodsRangelist(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
        if (null == pmPromotionInDomain || null == skuBean) {
            return false;
        }
        if (null == pmPromotionInDomain.getRangeType()
                || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
            return true;
        }
        String value = "";
        List<String> valueList = null;
        String rangeCode = pmPromotionInDomain.getRangeCode();
        if (StringUtils.isBlank(rangeCode)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull");
            return false;
        }
        Map<String, Object> map = JsonUtil.buildNonDefaultBinder()
                .getJsonToMap(rangeCode, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull");
            return false;
        }
        // String.valueOf turns a missing key into the text "null", so these strings are only read
        // after the matching map.get check below shows the key is present.
        String beWorth = String.valueOf(map.get("0-="));
        String notBeWorth = String.valueOf(map.get("0-!="));
        Map<String, String> skuNoMap = new HashMap<>();
        String skuNo = "";
        List<String> skuNoList = null;
        // Exclusion data is gathered only when the "0-!=" key exists; otherwise skuNo stays empty
        // and the exclusion check below is skipped.
        if (null != map.get("0-!=")) {
            skuNo = skuBean.getSkuNo();
            skuNoList = skuBean.getSkuNoList();

            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    skuNoMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
                }
            }
        }
        Map<String, String> yconMap = new HashMap<>();
        // Range type 1 sets no value, so it always ends at the blank-value check and returns
        // false.
        if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
            value = skuBean.getPntreeCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getPntreeCode(), skuBean1.getPntreeCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
            value = skuBean.getBrandCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getBrandCode(), skuBean1.getBrandCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
            value = skuBean.getClasstreeCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getClasstreeCode(), skuBean1.getClasstreeCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) {
            value = skuBean.getSkuNo();
            valueList = skuBean.getSkuNoList();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            // Range type 6 reads the contract mode from getPmCheckBean() without a null check, so
            // this type needs a check bean on the SKU.
            value = skuBean.getPmCheckBean().getContractPmode();
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
            value = skuBean.getGoodsNo();
            // For range type 7 the SKU number stands in when there is no goods number.
            if (StringUtils.isBlank(value)) value = skuBean.getSkuNo();
        }
        // A SKU with no value for the range type is treated as out of scope and never as
        // unrestricted.
        if (StringUtils.isBlank(value)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
            return false;
        }
        if (null != map.get("0-=")) {
            if (ListUtil.isNotEmpty(valueList)) {
                boolean flag = false;
                for (String s : valueList) {
                    // A match needs the value wrapped in pipes, e.g. "|A1|" inside "|A1|B2|", so
                    // "A1" does not also match "A12"; with valueList, one listed value found is
                    // enough to pass.
                    if (beWorth.indexOf("|" + s + "|") >= 0) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + valueList + "=" + beWorth);
                    return false;
                }
            } else {
                if (beWorth.indexOf("|" + value + "|") < 0) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value + "=" + beWorth);
                    return false;
                }
            }
        }
        if (null != map.get("0-!=")) {
            if (ListUtil.isNotEmpty(skuNoList)) {
                boolean flag = false;
                for (String s : skuNoList) {
                    if (notBeWorth.indexOf("|" + s + "|") >= 0) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    logger.debug("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.notBeWorthcheck.valueList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + skuNoList + "=" + notBeWorth);
                    return false;
                }
            } else {
                // Exclusion always tests SKU numbers, whatever the range type; a request whose
                // skuNoList has any entry in the "0-!=" list is rejected.
                if (notBeWorth.indexOf("|" + skuNo + "|") >= 0) {
                    logger.debug("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.notBeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value + "=" + notBeWorth);
                    return false;
                }
            }
        }//活动指定处理完毕

        //关联处理
        String ybeWorth = String.valueOf(map.get("1-="));
        String ynotBeWorth = String.valueOf(map.get("1-!="));

        // Every non-blank entry of "1-=" must appear among the codes of skuBeanList, so all listed
        // related items have to be present together.
        if (null != map.get("1-=")) {
            String[] yv = ybeWorth.split("\\|");
            for (String v : yv) {
                if (StringUtils.isBlank(v)) continue;
                if (StringUtils.isBlank(yconMap.get(v))) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + ybeWorth);
                    return false;
                }
            }
        }
        // Any single entry of "1-!=" found among the codes of skuBeanList rejects the SKU.
        if (null != map.get("1-!=")) {//1-!=|skuno|
            String[] yv = ynotBeWorth.split("\\|");
            for (String v : yv) {
                if (StringUtils.isBlank(v)) continue;
                if (StringUtils.isNotBlank(yconMap.get(v))) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + ynotBeWorth);
                    return false;
                }
            }
        }
        //关联处理

        //   sku限购

        if (pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_5.intValue() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_7.intValue() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_8.intValue()) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.getRangeType", Integer.valueOf(pmPromotionInDomain.getRangeType().intValue()));
            return true;
        }

        // Cache keys for the range list and per-member counters both start with
        // promotionCode-tenantCode, so the two must be built the same way for the counters to line
        // up with their list.
        String cacheKey = pmPromotionInDomain.getPromotionCode() + '-' + pmPromotionInDomain.getTenantCode();
        String remot = DisUtil.getRemot("pm-promotion_rangelist-" + cacheKey);
        List<PmPromotionRangelist> pmPromotionRangelistList = null;
        if (StringUtils.isNotBlank(remot)) {
            pmPromotionRangelistList = JsonUtil.buildNormalBinder()
                    .getJsonToList(remot, PmPromotionRangelist.class);
        }
        // With no cached range list, or a blank or empty one, nothing is limited and the SKU is
        // accepted.
        if (ListUtil.isNotEmpty(pmPromotionRangelistList)) {
            for (PmPromotionRangelist pm : pmPromotionRangelistList) {
                Integer totalNum = pm.getCouponOnceNums() == null ? 0 : pm.getCouponOnceNums().intValue();
                Integer countNum = pm.getCouponOnceAnums() == null ? 0 : pm.getCouponOnceAnums().intValue();
                Integer countUnum = pm.getCouponOnceUnum() == null ? 0 : pm.getCouponOnceUnum().intValue();
                Integer goodsNum = skuBean.getGoodsNum().intValue();
                //总数不限且用户一人也不限制
                if (totalNum == 0 && countUnum == 0) continue;

                String unum = "0";
                String checkNo = pm.getSkuNo();
                if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) checkNo = pm.getGoodsNo();
                if (null != skuBean.getPmCheckBean() && null != skuBean.getPmCheckBean().getUserBean()) {
                    // The per-member count is looked up only when a user is present; without one
                    // the member is counted as having bought 0.
                    unum = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + '-' + pmPromotionInDomain.getTenantCode() + '-' + checkNo, skuBean.getPmCheckBean().getUserBean().getMemberCode());
                }
                if (StringUtils.isBlank(unum)) unum = "0";
                // Only the entry for this exact SKU, or for range type 7 this goods number, is
                // checked; the others are skipped.
                if ((pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) && pm.getSkuNo().equals(skuBean.getSkuNo())) {
                    //SKU
                    if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) goodsNum = new BigDecimal(goodsNum).multiply(skuBean.getPricesetNprice()).intValue();
                    logger.error("pm.PmPromotionServiceImpl.checkRangelist", totalNum + "," + countNum + "," + goodsNum + "," + countUnum + "," + pm.getSkuNo());
                    if (countUnum != 0 ) {
                        // Per member: the earlier count plus this order must not pass the limit,
                        // e.g. 2 earlier + 3 now against a limit of 4 is rejected.
                        if (goodsNum + Integer.valueOf(unum) > countUnum) {
                            return false;
                        }
                    }
                    if (totalNum > 0) {
                        // Overall: the count already used plus this order must not pass the total,
                        // e.g. 9 + 2 against 10 is rejected.
                        if (countNum + goodsNum > totalNum) {
                            return false;
                        }
                    }

                    //SPU
                } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue() && pm.getGoodsNo().equals(skuBean.getGoodsNo())) {
                    if (countUnum != 0) {
                        if (goodsNum + Integer.valueOf(unum) > countUnum) {
                            return false;
                        }
                    }
                    if (totalNum > 0) {
                        if (countNum + goodsNum > totalNum) {
                            return false;
                        }
                    }
                }
            }
        }//限制处理完毕
        //   sku限购
        return true;
    }

}
