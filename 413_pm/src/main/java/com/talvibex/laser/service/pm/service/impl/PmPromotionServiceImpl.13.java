package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Looks up promotions for one SKU by trying cache keys from most to least specific and
     * stopping at the first key that yields any match. Key shape is
     * "pm-promotionin-{tenant}-{type}-{memberCode}-{channelCode}-{memberCcode}", with "all"
     * standing for an unset dimension. Returns null when the SKU is null or nothing matches.
     */
    private List<PmPromotionInDomain> queryPmBySku(SkuBean skuBean, String promotionInType, Map<String, PmPromotionBase> promotionBaseMap) {
        if (null == skuBean) {
            return null;
        }
        if (StringUtils.isBlank(promotionInType)) {
            // A blank promotion type is treated as "0", so the key becomes e.g. "T1-0" for tenant
            // T1.
            promotionInType = "0";
        }
        if (StringUtils.isBlank(skuBean.getCheckBargain())) {
            // Defaulting to "0" turns on the later step that keeps only one "0022" promotion.
            skuBean.setCheckBargain("0");
        }
        String promotionInListKey = skuBean.getTenantCode() + "-" + promotionInType;
        String channelCode = "all";
        // Channel and check type come from the attached PmCheckBean, not from the SKU's own
        // channel field.
        if(null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getChannelCode())) channelCode = skuBean.getPmCheckBean().getChannelCode();
        String memberCcode = "all";
        if(StringUtils.isNotBlank(skuBean.getMemberCcode())) memberCcode = skuBean.getMemberCcode();
        String memberCode = "all";
        if(StringUtils.isNotBlank(skuBean.getMemberCode())) memberCode = skuBean.getMemberCode();
        String checkType = "";
        if(null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getCheckType())) checkType = skuBean.getPmCheckBean().getCheckType();
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<>();
        //memberCode、channelCode、memberCcode 均精确匹配
        List<PmPromotionInDomain> memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        // makeReList appends matches into pmPromotionInDomainList, so every fallback below runs
        // only while that list is still empty.
        makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        //memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //channelCode、memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-all-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //memberCode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //memberCode、memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //都没匹配到 再按全部查下
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", skuBean.getTenantCode() + "-" + "price_check" + "-" + "price_check");
        // The fully generic list is read only for a concrete channel with no check type; when the
        // channel is "all", the first lookup already used the "all-all-all" key.
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                memPmPromotionInDomainList = makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        // Sorts by discount amount, largest first.
        pmPromotionInDomainList = pmPromotion(pmPromotionInDomainList);
        // With bargain checking on, when more than one "0022" promotion matched, only the one with
        // the smallest PmBean discountAmount1 is kept and moved to the end of the list. The reduce
        // keeps p2 on ties, so the last of equal entries wins. This step needs PmBean and
        // discountAmount1 to be set on those entries.
        if(StringUtils.equals(skuBean.getCheckBargain(), "0")){
            List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionInDomainList.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
            if(pmPromotionInDomains.size() > 1){
                PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2: p1).get();
                pmPromotionInDomainList = pmPromotionInDomainList.stream().filter(item->!item.getPbCode().equals("0022")).collect(Collectors.toList());
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
        return pmPromotionInDomainList;
    }

    /**
     * 按优惠金额从大到小排序
     */
    private static List<PmPromotionInDomain> pmPromotion(List<PmPromotionInDomain> mlist) {
        if (ListUtil.isEmpty(mlist)) {
            return null;
        }
        Collections.sort(mlist, new Comparator<PmPromotionInDomain>() {
            @Override
            public int compare(PmPromotionInDomain arg0, PmPromotionInDomain arg1) {
                // If either side has no PmCalcBean the comparator returns -1 whatever the order of
                // its arguments, so the final order of such entries is not defined.
                if (null == arg0.getPmCalcBean() || null == arg1.getPmCalcBean()) {
                    return -1;
                } else {
                    if (null == arg0.getPmCalcBean().getDisAmt()) arg0.getPmCalcBean().setDisAmt(BigDecimal.ZERO);
                    if (null == arg1.getPmCalcBean().getDisAmt()) arg1.getPmCalcBean().setDisAmt(BigDecimal.ZERO);
                    return arg1.getPmCalcBean().getDisAmt().compareTo(arg0.getPmCalcBean().getDisAmt());
                }
            }
        });
        return mlist;
    }

    /**
     * Batch version of queryPmBySku. Each level assigns matching promotions into every SKU's
     * pmlist, and the next, broader key is tried only for SKUs that still have none. Returns the
     * input list, changed in place, not the list of SKUs left unmatched.
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, String promotionInType) {
        if(ListUtil.isEmpty(skuBeanList)) return null;
        String channelCode = pmSkuBean.getChannelCode();
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();
        String tenantCode = pmSkuBean.getTenantCode();
        String checkType = pmSkuBean.getCheckType();
        // Defaulting checkPmPrice to "0" turns on the single-"0022" step further down.
        if(StringUtils.isBlank(pmSkuBean.getCheckPmPrice())){
            pmSkuBean.setCheckPmPrice("0");
        }
        if(StringUtils.isBlank(promotionInType)){
            promotionInType = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInType;
        if(StringUtils.isBlank(channelCode)){
            channelCode = "all";
        }
        if(StringUtils.isBlank(memberCcode)){
            memberCcode = "all";
        }
        if(StringUtils.isBlank(memberCode)){
            memberCode = "all";
        }
        //memberCode、channelCode、memberCcode 均精确匹配
        List<PmPromotionInDomain> memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        List<SkuBean> reskuBeanList = makeReList(memPmPromotionInDomainList,skuBeanList);
        //memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //channelCode、memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(channelCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + "all-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //memberCode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all" + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //memberCode、memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //都没匹配到 再按全部查下
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "price_check" + "-" + "price_check");
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                memPmPromotionInDomainList = makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        // Runs over every input SKU, not only those matched at the last level.
        if (ListUtil.isNotEmpty(skuBeanList) && StringUtils.equals(pmSkuBean.getCheckPmPrice(), "0")) {
            for (SkuBean skuBean : skuBeanList) {
                if(ListUtil.isNotEmpty(skuBean.getPmlist())){
                    List<PmPromotionInDomain> pmlist = skuBean.getPmlist();
                    List<PmPromotionInDomain> pmPromotionInDomains = pmlist.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
                    if(pmPromotionInDomains.size() > 1){
                        PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2: p1).get();
                        pmlist = pmlist.stream().filter(item->!item.getPbCode().equals("0022")).collect(Collectors.toList());
                        pmlist.add(pmPromotionInDomain);
                    }
                    // Written back even when nothing was removed; the filtered list is a new list
                    // that replaces the original pmlist.
                    skuBean.setPmlist(pmlist);
                }
            }
        }
        return skuBeanList;
    }

    /**
     * With a concrete channel, keeps only entries whose promotionDis is 1 and whose channelDiscode
     * contains the channel between pipes, e.g. "|C1|" inside "|C0|C1|". Returns the input
     * unchanged for an empty list or the channel "all", and fails on a null channelCode.
     */
    private List<PmPromotionInDomain>  makeInlistChannel(List<PmPromotionInDomain> memPmPromotionInDomainList,String channelCode) {
        if(ListUtil.isEmpty(memPmPromotionInDomainList) || channelCode.equals("all")){
            return memPmPromotionInDomainList;
        }
        // The surrounding pipes stop one channel code from matching as part of a longer code.
        return memPmPromotionInDomainList.stream().filter(item -> null != item.getPromotionDis() && item.getPromotionDis().intValue() == 1 && StringUtils.isNotBlank(item.getChannelDiscode())
                && item.getChannelDiscode().indexOf("|"+channelCode+"|") != -1).collect(Collectors.toList());
    }


    /**
     * Appends candidates that pass checkPm to the caller's list. The tenant's PmPromotionBase is
     * used first, then the "00000000" entry under the same pbCode. This changes the cached domain
     * objects it reads.
     */
    private void makeReList(List<PmPromotionInDomain> pmPromotionInDomainList, List<PmPromotionInDomain> memPmPromotionInDomainList, SkuBean skuBean, Map<String, PmPromotionBase> promotionBaseMap) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList) || null == pmPromotionInDomainList) {
            return;
        }
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            if (MapUtil.isNotEmpty(promotionBaseMap)) {
                PmPromotionBase pmPromotionBase = promotionBaseMap.get(pmPromotionInDomain.getPbCode() + "-" + pmPromotionInDomain.getTenantCode());
                if (null == pmPromotionBase) {
                    pmPromotionBase = promotionBaseMap.get(pmPromotionInDomain.getPbCode()+ "-" + "00000000");
                }
                pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
            }
            if (checkPm(pmPromotionInDomain,skuBean)) {
                // Assumes getPmCheckBean() is non-null for any SKU that reaches this point; when
                // nummap has no entry for the promotion code, PmBean is set to null.
                if (MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())) {
                    pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
    }



    /**
     * Builds the calculation input for one SKU. A missing price counts as 0 and a missing quantity
     * as 1, so the sum is price × quantity, e.g. 12.50 × 3 = 37.50.
     */
    private PmCalcBean makePmCalcBean(SkuBean skuBean) {
        if(null == skuBean){
            logger.info("pm.PmPromotionServiceImpl.makePmCalcBean.skuBean " +" is null");
            return null;
        }
        PmCalcBean pmCalcBean = new PmCalcBean();
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCalcBean.setPmCheckBean(pmCheckBean);
        pmCheckBean.setChannelCode(skuBean.getChannelCode());
        pmCheckBean.setTenantCode(skuBean.getTenantCode());

        Map<String,PmOrderDomain> pmOrderDomainMap = skuBean.getPmOrderDomainMap();
        if(null == skuBean.getPricesetNprice()){
            skuBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if(null == skuBean.getGoodsNum()){
            skuBean.setGoodsNum(BigDecimal.ONE);
        }
        pmCalcBean.setSumMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
        pmCalcBean.setSumNum(skuBean.getGoodsNum());
        pmCalcBean.setSumWeight(skuBean.getGoodsWeight());
        pmCalcBean.setSumAveMoney(pmCalcBean.getSumMoney());
        if(MapUtil.isNotEmpty(pmOrderDomainMap)){
            PmOrderDomain pmOrderDomain = pmOrderDomainMap.get(skuBean.getShoppingCode());
            // When the shopping code has no order summary, a new one is built from this SKU alone,
            // and it is not put back into the map.
            if(null == pmOrderDomain){
                logger.info("pm.PmPromotionServiceImpl.makePmCalcBean.pmOrderDomain " +" is null");
                pmOrderDomain = new PmOrderDomain();
                pmOrderDomain.setSumOrderAmt(pmCalcBean.getSumMoney());
                pmOrderDomain.setSumOrderNum(skuBean.getGoodsNum());
            }else{
                // Sets each field to its own value, so the existing order summary is left as it
                // was.
                pmOrderDomain.setSumOrderAmt(pmOrderDomain.getSumOrderAmt());
                pmOrderDomain.setSumOrderNum(pmOrderDomain.getSumOrderNum());
            }
            pmCalcBean.setPmOrderDomain(pmOrderDomain);
        } else {
            PmOrderDomain pmOrderDomain = new PmOrderDomain();
            pmCalcBean.setPmOrderDomain(pmOrderDomain);
            pmOrderDomain.setSumOrderAmt(pmCalcBean.getSumMoney());
            pmOrderDomain.setSumOrderNum(skuBean.getGoodsNum());
        }
        pmCalcBean.setSkuBean(skuBean);
        return pmCalcBean;
    }

    /**
     * Assigns promotions to each SKU's pmlist and returns the SKUs that still have none. An empty
     * candidate list returns the input unchanged, so every SKU passes on to the next fallback
     * level.
     */
    private List<SkuBean> makeReList (List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if(ListUtil.isEmpty(skuBeanList)) return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (SkuBean skuBean : skuBeanList){

            for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
                if(checkPm(pmPromotionInDomain,skuBean)){
                    List<PmPromotionInDomain> pmPromotionInDomainList = skuBean.getPmlist();
                    if(null == pmPromotionInDomainList){
                        pmPromotionInDomainList = new ArrayList<>();
                        skuBean.setPmlist(pmPromotionInDomainList);
                    }
                    // Requires a non-null PmCheckBean on every SKU that passes checkPm.
                    if (MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())) {
                        pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                    }
                    pmPromotionInDomainList.add(pmPromotionInDomain);
                }
            }
            if(ListUtil.isEmpty(skuBean.getPmlist()))  reskuBeanList.add(skuBean);
        }
        return reskuBeanList;
    }

}
