package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * 校验促销
     */
    private boolean checkPm(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
        if (null == pmPromotionInDomain) {
            return false;
        }
        // Without a SKU there is nothing to check against, so the promotion is treated as
        // applicable.
        if (null == skuBean) {
            return true;
        }
        // A missing quantity counts as one unit, and the default is written back into the bean, so
        // the caller sees it.
        if (null == skuBean.getGoodsNum()) {
            skuBean.setGoodsNum(new BigDecimal(1));
        }
        if (null == pmPromotionInDomain.getPmPromotionBase()) {
            // The base promotion is loaded lazily and stored on the domain so later calls reuse
            // it.
            pmPromotionInDomain.setPmPromotionBase(getPromotionBase(pmPromotionInDomain.getPbCode(), pmPromotionInDomain.getTenantCode()));
        }
        // 明知不可能,缺数据处理
        if (null == skuBean.getPricesetNprice()) {
            skuBean.setPricesetNprice(new BigDecimal(1));
        }

        //促销活动截至日期比较
        if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.info("pm.PmPromotionServiceImpl.checkPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }
        if (StringUtils.isNotBlank(pmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!pmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmPromotionInDomain.getMemberCcode() + "=" + skuBean.getMemberCcode());
                return false;
            }
        }
        // A blank flag means the login check is skipped; "1" alone turns it on.
        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) {
            skuBean.setCheckMemberCode("0");
        }
        if ("1".equals(skuBean.getCheckMemberCode())) {
            //校验必须登录 并且和促销会员信息同一个
            if (StringUtils.isBlank(skuBean.getMemberCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            // The "plat" goods class skips the owner match, so any logged-in member passes.
            // getMemberCode on the promotion must be non-null for other classes.
            if (!"plat".equals(pmPromotionInDomain.getGoodsClass()) && !pmPromotionInDomain.getMemberCode().equals(skuBean.getMemberCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmPromotionInDomain.getMemberCode() + "=" + skuBean.getMemberCcode());
                return false;
            }

        }

        if (null == skuBean.getCheckSku()) {
            skuBean.setCheckSku("0");
        }
        // For pbCode "0004", any non-blank checkGift setting for the tenant switches to the class
        // and not-goods range check.
        String checkGift = getddMap(pmPromotionInDomain.getTenantCode(), "checkGift", "checkGift");
        if (skuBean.getCheckSku().equals("0")) {
            if (StringUtils.equals(pmPromotionInDomain.getPbCode(), "0004") && StringUtils.isNotBlank(checkGift)) {
                if (!checkclassNotGoodsRangelist(pmPromotionInDomain, skuBean))
                    return false;
            } else {
                if (!checkRangelist(pmPromotionInDomain, skuBean))
                    return false;
            }
        }

        if (!checkBasePm(pmPromotionInDomain, skuBean.getPmCheckBean())) {
            logger.info("pm.PmPromotionServiceImpl.checkPm.checkBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return false;
        }


        //限定会员渠道时，校验当前会员渠道是否在可用列表中
        if (null != pmPromotionInDomain.getPromotionSup() && pmPromotionInDomain.getPromotionSup().intValue() == 1) {
            String ppsupMemcodeStr = pmPromotionInDomain.getPpsupMemcode();
            if (StringUtils.isBlank(ppsupMemcodeStr)) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr");
                return false;
            }
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode");
                return false;
            }
            // The member channel list is a pipe-delimited string, so the code must be wrapped in
            // pipes to avoid partial matches; the stored list needs a leading and trailing pipe
            // for its first and last entries to match.
            if (ppsupMemcodeStr.indexOf("|" + skuBean.getMemberCcode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr1", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + skuBean.getMemberCcode() + "=" + ppsupMemcodeStr);
                return false;
            }
        }

        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        // Counters and limits come from the cached copy, not the passed-in promotion, so a missing
        // or unreadable cache entry makes every check fail.
        String newjson = DisUtil.getRemot("pm-promotion-" + cacheKey);
        if (StringUtils.isBlank(newjson)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newjson.null", cacheKey);
            return false;
        }
        PmPromotionInDomain newPmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(newjson, PmPromotionInDomain.class);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }
        //总数及用户领取次数校验
        if ("0".equals(newPmPromotionInDomain.getPromotionInType()) || "5".equals(newPmPromotionInDomain.getPromotionInType())) {
            PmBean pmBean = new PmBean();//用于促销匹配参数
            // Range discount data is carried only when the SKU range was checked, so later
            // matching sees a zero discount amount rather than null.
            if (skuBean.getCheckSku().equals("0") && null != pmPromotionInDomain.getPmBean()) {
                PmBean pmRangBean = pmPromotionInDomain.getPmBean();
                pmBean.setDiscountAmount1(null == pmRangBean.getDiscountAmount1() ? BigDecimal.ZERO : pmRangBean.getDiscountAmount1());
                pmBean.setPartRebate(pmRangBean.getPartRebate());
            }
            Integer fsort = null == newPmPromotionInDomain.getPromotionFsort() ? 0 : newPmPromotionInDomain.getPromotionFsort().intValue();//促销排次级别
            //总次数校验
            Integer couponOnceNums = null == newPmPromotionInDomain.getCouponOnceNums() ? 0 : newPmPromotionInDomain.getCouponOnceNums().intValue();
            Integer couponOnceNumsod = null == newPmPromotionInDomain.getCouponOnceNumsod() ? 0 : newPmPromotionInDomain.getCouponOnceNumsod().intValue();
            Map<String, PmBean> nummap = new HashMap<String, PmBean>();
            nummap.put(newPmPromotionInDomain.getPromotionCode(), pmBean);
            // The map is replaced on each call, so it only holds the promotion last checked.
            // getPmCheckBean must not be null here, although the frequency check below tests for
            // null.
            skuBean.getPmCheckBean().setNummap(nummap);
            if (couponOnceNums.intValue() > 0) {
                //数量设置
                pmBean.setCouponOnceNums(couponOnceNums);
                pmBean.setCouponOnceNumd(couponOnceNumsod);
                //总数校验
                if (couponOnceNums.intValue() <= couponOnceNumsod.intValue()) {
                    logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                    return false;
                }
                //满足自效果校验
                if ("5".equals(newPmPromotionInDomain.getPromotionInType())) {
                    // For self-effective promotions every unit counts against the total cap; e.g.
                    // 8 used plus 3 units makes 11, which exceeds a cap of 10.
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().intValue();
                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.0", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {//满金额赠可赠nPrice
                    // For range type 8 the total cap is an amount: quantity times net price, cut
                    // to an int, is added to the amount used; e.g. 3 units at 9.9 add 29, so with
                    // 100 used a cap of 128 fails.
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()).intValue();

                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.1", newPmPromotionInDomain.getPromotionCode() + "总金额已用完");
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().intValue();
                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.2", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                        return false;
                    }
                }
            }
            Integer promotionFrequency = null == newPmPromotionInDomain.getPromotionFrequency() ? 0 : newPmPromotionInDomain.getPromotionFrequency().intValue();
            if (0 != promotionFrequency && null != skuBean.getPmCheckBean() && null != skuBean.getPmCheckBean().getUserBean()) {
                // The per-user count is read from a remote map keyed by promotion and tenant, then
                // by member code; a missing entry means none claimed yet. A non-numeric value
                // throws.
                String num = DisUtil.getRemotMap(newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTenantCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode());
                pmBean.setUserNum(0);
                pmBean.setPromotionFrequency(promotionFrequency);
                if (StringUtils.isNotBlank(num)) {
                    //原本已领取次数
                    pmBean.setUserNum(Integer.valueOf(num));
                    // The count already claimed is checked first, so a member at the limit fails
                    // whatever the quantity.
                    if (Integer.valueOf(num).intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                }
                //处理自生效
                if (StringUtils.isBlank(num))
                    num = "0";
                if ("5".equals(newPmPromotionInDomain.getPromotionInType())) {
                    // Counts already claimed plus this line's quantity minus one, since a line of
                    // several units earns only one use here; e.g. 2 claimed plus 3 units gives 4,
                    // so with frequency 4 the check fails.
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().intValue() - 1;//-1商品多如2只算本次一个优惠
                    if (nums.intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {//满金额赠可赠nPrice
                    // For range type 8 the per-user limit is an amount, not a count: quantity
                    // times net price, cut to an int, is added; e.g. 2 units at 15.5 adds 31.
                    // Reaching the limit exactly still passes, unlike the count branches.
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()).intValue();
                    if (nums.intValue() > promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.8.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().intValue() - 1;//-1商品多如2只算本次一个优惠
                    if (nums.intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.5.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                }
            }
        }
        //分割促销
        makeRandListPrice(pmPromotionInDomain, skuBean, skuBean.getPmCheckBean());
        return true;
    }
}
