package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.Map;

// Promotion service. Among its private checks are the ones that validate a promotion's
// per-coupon and per-user quantity limits, and its range rules for matching a SKU against
// the promotion's scope. The logger is inherited from the base service.
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {



    private boolean checkPmNum(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
        if(null==pmPromotionInDomain||null==skuBean){
            return false;
        }
        String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
        // Limits come from the cached promotion, not from the passed-in one, which is used only to
        // build the key. A cache miss rejects.
        PmPromotionInDomain newPmPromotionInDomain=(PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
        if(null==newPmPromotionInDomain){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null",cacheKey);
            return false;
        }
        // Only promotion types 0 and 5 are quantity limited; any other type passes with no further
        // check.
        if(!"0".equals(newPmPromotionInDomain.getPromotionInType())&&!"5".equals(newPmPromotionInDomain.getPromotionInType())){
            return true;
        }
        //优惠卷总量
        if(newPmPromotionInDomain.getCouponOnceNums()>0){
            // Rejects once the used total (CouponOnceNumd) has reached the cap (CouponOnceNums). A
            // cap of zero or less skips both coupon total checks.
            if(newPmPromotionInDomain.getCouponOnceNums()<=newPmPromotionInDomain.getCouponOnceNumd()){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.0",newPmPromotionInDomain.getPromotionCode()+"总数已用完");
                return false;
            }
            //优惠卷总量 数量
            if("5".equals(newPmPromotionInDomain.getPromotionInType())){
                // For type 5 the whole goods quantity is counted against the cap. Example: cap 10,
                // used 8, quantity 3 gives 11, which is rejected.
                Integer num=newPmPromotionInDomain.getCouponOnceNumd()+skuBean.getGoodsNum();
                if(newPmPromotionInDomain.getCouponOnceNums()<num){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.0",newPmPromotionInDomain.getPromotionCode()+"总数已用完");
                    return false;
                }

            }

        }
        //领取上限
        Integer num=newPmPromotionInDomain.getPromotionFrequency();
        // A null or zero frequency means there is no per-user limit.
        if(null==num||0==num){
            return true;
        }
        // Without a member to count against, the per-user limit cannot apply, so the check passes.
        if(null==skuBean.getPmCheckBean()||null==skuBean.getPmCheckBean().getUserBean()){
            return true;
        }

        String jsonValue=DisUtil.getRemotMap(newPmPromotionInDomain.getPromotionCode()+"-"+newPmPromotionInDomain.getTenantCode(),skuBean.getPmCheckBean().getUserBean().getMemberCode());
        // The remote value is the member's taken count for this promotion and tenant. A
        // non-numeric value makes Integer.valueOf throw rather than return false.
        if(StringUtils.isNotBlank(jsonValue)&&Integer.valueOf(jsonValue)>=num){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.null",newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
            return false;
        }
        //优惠卷有数量
        if("5".equals(newPmPromotionInDomain.getPromotionInType())){
            if(StringUtils.isBlank(jsonValue)){
                jsonValue="0";
            }
            // The per-user count already taken plus this order's quantity, minus one, must stay
            // below the limit. Example: limit 5, taken 2, buying 3 gives 4, which passes; buying 4
            // gives 5 and fails.
            Integer nums=Integer.valueOf(jsonValue)+ skuBean.getGoodsNum() -1;
            if(nums>=num){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.null",newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
                return false;
            }
        }


        return true;
    }

    private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
        if(null==pmPromotionInDomain||null==skuBean){
            return false;
        }
        // A null range type or type 0 means the promotion applies to every SKU.
        if(null==pmPromotionInDomain.getRangeType()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_0.intValue()){
            return true;
        }
        String value="";
        String rangeCode=pmPromotionInDomain.getRangeCode();
        Map<String,String> yconMap=new HashMap<String,String>();
        // Type 1 leaves value empty, so it always fails the blank check below.
        if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
            // range type 1 sets no value
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
            value=skuBean.getPntreeCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getPntreeCode(), sku.getPntreeCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
            value=skuBean.getBrandCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getBrandCode(), sku.getBrandCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
            value=skuBean.getClasstreeCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getClasstreeCode(), sku.getClasstreeCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
            value=skuBean.getSkuNo();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getSkuNo(), sku.getSkuNo());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
            // Type 6 reads the contract mode from PmCheckBean without a null check, and it fills
            // no codes into yconMap.
            value=skuBean.getPmCheckBean().getContractPmode();
        }
        // A SKU that has no value for the configured range dimension is rejected rather than
        // treated as matching.
        if(StringUtils.isBlank(value)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
            return false;
        }
        if(StringUtils.isBlank(rangeCode)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangeCodenull");
            return false;
        }
        // Keys are "0-" for rules on this SKU's own value and "1-" for rules on its skuBeanList
        // codes; "=" means include and "!=" means exclude.
        Map<String,Object> map=(Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode,String.class,Object.class);
        if(MapUtil.isEmpty(map)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.mapnull");
            return false;
        }
        // String.valueOf turns a missing key into the text "null", so the map.get checks below,
        // not these strings, decide whether a rule is present.
        String beWorth=String.valueOf(map.get("0-="));
        String notBeWorth=String.valueOf(map.get("0-!="));
        if(null!=map.get("0-=")){
            // Entries are stored pipe-delimited, so wrapping the value in pipes makes the match
            // exact: "|A1|" does not match inside "|A12|". This relies on the stored string having
            // a pipe at both ends.
            if(beWorth.indexOf("|"+value+"|")<0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
                return false;
            }
        }
        if(null!=map.get("0-!=")){
            if(notBeWorth.indexOf("|"+value+"|")>=0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
                return false;
            }
        }
        String ybeWorth=String.valueOf(map.get("1-="));
        String ynotBeWorth=String.valueOf(map.get("1-!="));
        String[] yv;
        if(null!=map.get("1-=")){
            // Each code in the "1-=" list must appear among the codes of skuBeanList; one missing
            // code rejects. Blank pieces from leading or trailing pipes are skipped.
            yv=ybeWorth.split("\\|");
            for(String v:yv){
                if(!StringUtils.isBlank(v)&&StringUtils.isBlank(yconMap.get(v))){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ybeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
                    return false;
                }
            }
        }
        // Any code in the "1-!=" list that appears among the skuBeanList codes rejects the
        // promotion.
        if(null!=map.get("1-!=")){
            yv=ynotBeWorth.split("\\|");
            for(String v:yv){
                if(!StringUtils.isBlank(v)&&StringUtils.isNotBlank(yconMap.get(v))){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ynotBeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
                    return false;
                }
            }
        }
        return true;
    }





}
