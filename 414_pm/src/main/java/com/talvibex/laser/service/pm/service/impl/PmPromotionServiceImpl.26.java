package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {


/**
 * 查询SKU下指定类型、日期与校验均通过的促销信息
 */
private List<PmPromotionInDomain> queryMuexAll(SkuBean skuBean, String promotionInType) {
    // This returns null, not an empty list, for bad input. Callers must handle both cases.
    if ( null == skuBean || StringUtils.isBlank(promotionInType))    return null;
    List<PmPromotionInDomain> pmPromotionInDomainList =new ArrayList<PmPromotionInDomain>();
    List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean,promotionInType);
    if (ListUtil.isNotEmpty(pmPromotionInDomainList0)){
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList0){
            // Entries with no code or no end time are dropped before the date check, which keeps
            // compareDate from seeing a null end time.
            if ( null != pmPromotionInDomain && !StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) && null != pmPromotionInDomain.getPromotionEndtime() ){
                // A promotion is skipped when compareDate of its end time against the system date
                // is zero or more. All other promotions go on to checkPm.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                    logger.error("pm.PmPromotionServiceImpl.queryMuexAll.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    continue;
                }
                List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
                if (checkPm(pmPromotionInDomain, skuBeanList)){
                    pmPromotionInDomainList.add(pmPromotionInDomain);
                } ;
            }
        }
    }
    return pmPromotionInDomainList;
}



private boolean checkMuex(SkuBean skuBean, String promotionInType,String promotionCode) {
    // Every input path returns true, so this check never rejects anything.
    if ( null == skuBean || StringUtils.isBlank(promotionInType) && StringUtils.isBlank(promotionCode))    return true;
    return true;
}


    //二判断营销活动是不是满五返一
    private PmPromotionInDomain checkFivePmReturn(SkuBean skuBean) {
        if ( null == skuBean)    return null;
        // Type "6" promotions are tried first, and the first one that passes wins. Type "5" is
        // only consulted when no type "6" promotion is usable.
        List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean,"6");
        if (ListUtil.isNotEmpty(pmPromotionInDomainList6)){
            for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList6){
                // Unlike queryMuexAll, this loop does not guard against null entries or a null end
                // time before comparing dates.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                    logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    continue;
                }
                List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
                if (checkPm(pmPromotionInDomain, skuBeanList)){
                    return pmPromotionInDomain;
                } ;
            }
        }

        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean,"5");
        if (ListUtil.isEmpty(pmPromotionInDomainList)){
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList){
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                continue;
            }
            List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
            skuBeanList.add(skuBean);
            if (checkPm(pmPromotionInDomain, skuBeanList)){
                return pmPromotionInDomain;
            } ;
        }
        return null;
    }

    private PmPromotionInDomain checkFivePm(SkuBean skuBean) {
        if ( null == skuBean)    return null;
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean,"5");
        if (ListUtil.isEmpty(pmPromotionInDomainList)){
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList){
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                continue;
            }
            List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
            skuBeanList.add(skuBean);
            if (checkPm(pmPromotionInDomain, skuBeanList)){
                return pmPromotionInDomain;
            } ;
        }
        return null;
    }

    private void makePmGoods(OcShoppingpackgeDomain ocShoppingpackgeDomain, OcShoppingDomain ocShoppingDomain, Map<String, OcShoppingpackgeDomain> pmMap
            ,PmCheckBean pmCheckBean,List<OcShoppingpackgeDomain> pmshoppingpackageList
            ,Map<String, List<PmPromotionInDomain>> skupmlistMap) {
        if (null == ocShoppingpackgeDomain || null == pmCheckBean ||  null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
            return;
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
        if (ListUtil.isEmpty(ocShoppingGoodsDomainList)){
            return;
        }
        List<PmPromotionInDomain> allPmPromotionInDomainList =null;
        boolean zp = false;//价格为空或为零的商品
        // The package code is normalised to "<code>-" or "-". This local value is not passed on,
        // because makePmGoodsByPackge recomputes the same prefix itself.
        String shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
        if (StringUtils.isBlank(shoppingpackgeCode))
            shoppingpackgeCode = "";
        shoppingpackgeCode = shoppingpackgeCode + "-";//购物车编码
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            // A null or zero price marks the item as a gift line. BigDecimal compareTo is used so
            // that scaled zeros such as 0.00 count as zero too.
            zp = null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0;

            // allPmPromotionInDomainList is always null here. makePmGoodsByPackge replaces it with
            // the SKU's entry from skupmlistMap.
            makePmGoodsByPackge(ocShoppingpackgeDomain, ocShoppingGoodsDomain, allPmPromotionInDomainList, zp
                    , ocShoppingDomain, pmshoppingpackageList, pmMap, pmCheckBean,false,false,skupmlistMap);
        }

    }

    private boolean makePmGoodsByPackge(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain, List<PmPromotionInDomain> pmPromotionInDomainList
            ,boolean zp,OcShoppingDomain ocShoppingDomain
            ,List<OcShoppingpackgeDomain> pmshoppingpackageList
            ,Map<String, OcShoppingpackgeDomain> pmMap
            ,PmCheckBean pmCheckBean
            ,boolean bpmflag
            ,boolean pmflag
            ,Map<String, List<PmPromotionInDomain>> skupmlistMap) {
        // The method returns true only when a non-blank promotion code is left on the line after
        // resolution.
        boolean flag = false;
        if (null == ocShoppingpackgeDomain || null == pmCheckBean ||  null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
            return false;
        }
        SkuBean skuBean =null;
        String promotionCode = "";
        String key = "";
        String promotionName = "";
        String pbName = "";
        String pbCode = "";
        String promotionInType = "";
        BigDecimal proportion = BigDecimal.ZERO;
        PmPromotionInDomain pmPromotionInDomain =null;
        String shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
        // A blank auto-hit setting is written back to the shared bean as "0", so later calls with
        // the same bean see the default as well.
        if (StringUtils.isBlank(pmCheckBean.getAutoHitPromotion()))
            pmCheckBean.setAutoHitPromotion("0");
        if (StringUtils.isBlank(shoppingpackgeCode))
            shoppingpackgeCode = "";
        shoppingpackgeCode = shoppingpackgeCode + "-";//购物车编码
        String message = "";//修改前端
        // The parameter value passed in is always overwritten. Candidates come only from
        // skupmlistMap, keyed by SKU code.
        if(MapUtil.isNotEmpty(skupmlistMap)){
            pmPromotionInDomainList = skupmlistMap.get(ocShoppingGoodsDomain.getSkuCode());
        }else {
            pmPromotionInDomainList = null;
        }
        promotionCode = ocShoppingGoodsDomain.getShoppingGoodsPm();//检索到的营销商品，优先取已有的
        // Each line is placed in exactly one branch. If the item has a price and no candidate
        // promotions, it is always cleared and keyed to the bare package prefix. A zero-priced
        // item skips this first branch, so it can still reach the promotion lookups below even
        // with an empty candidate list.
        if (!zp && ListUtil.isEmpty(pmPromotionInDomainList)) {
            promotionCode = "";
            key = shoppingpackgeCode + "";
        } else if ("-".equals(ocShoppingGoodsDomain.getShoppingGoodsPm())) {
            key = shoppingpackgeCode + "";
        } else if (StringUtils.isBlank(promotionCode) && "1".equals(pmCheckBean.getAutoHitPromotion())) {
            key = shoppingpackgeCode + "";
        } else {
            if (StringUtils.isBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                pmPromotionInDomain = pmPromotionInDomainList.get(0);
                promotionCode = pmPromotionInDomain.getPromotionCode();
                promotionName = pmPromotionInDomain.getPromotionName();
                pbCode = pmPromotionInDomain.getPbCode();
                pbName = pmPromotionInDomain.getPbName();
                // A missing promotion amount becomes zero, so later arithmetic on proportion never
                // sees null.
                proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                promotionInType = pmPromotionInDomain.getPromotionInType();
                ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
            } else if (StringUtils.isNotBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                String finalPromotionCode = promotionCode;
                // If the same code appears more than once in the candidate list, the first match
                // wins.
                List<PmPromotionInDomain> pbList = pmPromotionInDomainList.stream().filter(item-> StringUtils.equals(item.getPromotionCode(), finalPromotionCode)).collect(Collectors.toList());
                if(pbList.size() > 0){
                    pmPromotionInDomain = pbList.get(0);
                    promotionCode = pmPromotionInDomain.getPromotionCode();
                    promotionName = pmPromotionInDomain.getPromotionName();
                    pbCode = pmPromotionInDomain.getPbCode();
                    pbName = pmPromotionInDomain.getPbName();
                    proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                    promotionInType = pmPromotionInDomain.getPromotionInType();
                    ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                } else {
                    // The stored code is not among this SKU's candidates, so it is looked up by
                    // code and tenant in the remote cache and re-validated against the current
                    // line before it is kept.
                    pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
                    if (null == pmPromotionInDomain){
                        // With auto-hit "1" the stale code is dropped and the user gets a
                        // price-changed notice. Otherwise the line is silently moved to the first
                        // candidate.
                        if ("1".equals(pmCheckBean.getAutoHitPromotion())) {
                            promotionCode = "";
                            message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                        } else {
                            // A missing cache entry without auto-hit falls back to the first
                            // candidate. That promotion's code then replaces the one the line
                            // carried.
                            pmPromotionInDomain = pmPromotionInDomainList.get(0);
                        }
                        if ( null != pmPromotionInDomain){
                            promotionCode = pmPromotionInDomain.getPromotionCode();
                            promotionName = pmPromotionInDomain.getPromotionName();
                            pbCode = pmPromotionInDomain.getPbCode();
                            pbName = pmPromotionInDomain.getPbName();
                            proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                            promotionInType = pmPromotionInDomain.getPromotionInType();
                            ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                        }
                    } else {
                        List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                        skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                        skuBeanList.add(skuBean);
                        boolean flag0 = checkPm(pmPromotionInDomain, skuBeanList);
                        if (!flag0){
                            if ("1".equals(pmCheckBean.getAutoHitPromotion())) {
                                promotionCode = "";
                                message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                            } else {
                                pmPromotionInDomain = pmPromotionInDomainList.get(0);
                            }
                        } else {
                            // This appends to the list taken from skupmlistMap, so the validated
                            // cached promotion becomes visible to later lines with the same SKU
                            // code in this map.
                            pmPromotionInDomainList.add(pmPromotionInDomain);
                        }
                        // promotionCode is blank here only when auto-hit cleared it. In every
                        // other case pmPromotionInDomain is non-null, either the validated cached
                        // entry or the first candidate.
                        if (StringUtils.isNotBlank(promotionCode)){
                            promotionCode = pmPromotionInDomain.getPromotionCode();
                            promotionName = pmPromotionInDomain.getPromotionName();
                            pbCode = pmPromotionInDomain.getPbCode();
                            pbName = pmPromotionInDomain.getPbName();
                            proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                            promotionInType = pmPromotionInDomain.getPromotionInType();
                            ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                        }
                    }
                }
            } else if (StringUtils.isNotBlank(promotionCode) && ListUtil.isEmpty(pmPromotionInDomainList)) {
                // There are no candidates for this SKU, so the stored code can only survive if its
                // cache entry still exists and checkPm still accepts this line.
                pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
                if (null == pmPromotionInDomain){
                    promotionCode = "";
                    message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                } else {
                    List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                    skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                    skuBeanList.add(skuBean);
                    boolean flag0 = checkPm(pmPromotionInDomain, skuBeanList);
                    // If validation fails here, the line is cleared without a message, unlike the
                    // missing-cache case above, which sets one.
                    if (!flag0){
                        key = shoppingpackgeCode + "";
                        promotionCode = "";
                        ocShoppingGoodsDomain.setShoppingGoodsPm("");
                    } else {
                        promotionName = pmPromotionInDomain.getPromotionName();
                        pbCode = pmPromotionInDomain.getPbCode();
                        pbName = pmPromotionInDomain.getPbName();
                        proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                        promotionInType = pmPromotionInDomain.getPromotionInType();
                    }
                }
            }
            // This runs for every path through the outer else, including a cleared code. In that
            // case the key becomes "<package>-", which matches the key used by the earlier
            // no-promotion branches.
            key = shoppingpackgeCode + promotionCode;
            if (StringUtils.isNotBlank(promotionCode)){
                flag = true;
            }
            if (StringUtils.isNotBlank(message)) {
                ocShoppingGoodsDomain.setPmMessage(message);
            }
        }
        // This is called for every line, including unpromoted ones. The key decides which package
        // group in pmMap the line is placed into.
        makePackgePm(ocShoppingpackgeDomain, ocShoppingGoodsDomain, pmPromotionInDomainList
                ,zp, ocShoppingDomain, pmshoppingpackageList, pmMap, promotionCode, key, promotionName, pbName, pbCode, promotionInType, proportion,pmPromotionInDomain);
        return flag;
    }

}
