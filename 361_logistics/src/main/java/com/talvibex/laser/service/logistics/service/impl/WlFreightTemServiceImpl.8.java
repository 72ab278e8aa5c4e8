package com.talvibex.laser.service.logistics.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.logistics.domain.PmCalcBean;
import com.talvibex.laser.service.logistics.domain.PmCheckBean;
import com.talvibex.laser.service.logistics.domain.UserBean;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlSkuDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpNew;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Freight template service. It selects the freight templates that apply to a cart line or user and
 * builds per-SKU freight results from weight ranges.
 */
public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
    /**
     * <p>
     * List拆分
     * </p>
     */
    public static <T> List<List<T>> split(List<T> resList, int subListLength) {
        if (CollectionUtils.isEmpty(resList) || subListLength <= 0) {
            return Lists.newArrayList();
        }
        List<List<T>> ret = Lists.newArrayList();
        int size = resList.size();
        if (size <= subListLength) {
            // 数据量不足 subListLength 指定的大小
            ret.add(resList);
        } else {
            int pre = size / subListLength;
            int last = size % subListLength;
            // 前面pre个集合，每个大小都是 subListLength 个元素
            for (int i = 0; i < pre; i++) {
                List<T> itemList = Lists.newArrayList();
                for (int j = 0; j < subListLength; j++) {
                    itemList.add(resList.get(i * subListLength + j));
                }
                ret.add(itemList);
            }
            // last的进行处理
            if (last > 0) {
                List<T> itemList = Lists.newArrayList();
                for (int i = 0; i < last; i++) {
                    itemList.add(resList.get(pre * subListLength + i));
                }
                ret.add(itemList);
            }
        }
        return ret;
    }
    public List<WlFreightExpReDomain> queryMuexNew(List<WlFreightExpNew> wlFreightExpReDomainList1, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean, String freightType, Map<String, WlFreightExpReDomain> wlFreightExpReDomainMap) {
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();
        // Both early exits return null rather than an empty list. Callers must handle null
        // separately from "no template matched".
        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.pmCheckBean.isnull");
            return null;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean) {
            userMap = userBean.getUserMap();
        }
        if (MapUtil.isEmpty(userMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.2", "1");
            return null;
        }
        // String.valueOf turns a missing departCode into the text "null", which is then used in
        // the contains test.
        String departCode = String.valueOf(userMap.get("departCode"));

        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpNew wlFreightExpall : wlFreightExpReDomainList1) {
                // freightType "all" accepts every template. A null freightType throws here.
                if (freightType.equals("all") || freightType.equals(wlFreightExpall.getFreightType())) {
                    String departCode1 = wlFreightExpall.getFreightTemName();
                    // A non-blank template name must contain the user's department code. A blank
                    // name matches every department.
                    if (StringUtils.isNotBlank(departCode1) && !departCode1.contains(departCode)) {
                        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.departCode.departCode1", departCode1 + "-" + departCode);
                        continue;
                    }
                    boolean falg = true;
                    // This flag is always true, so the block always runs when targetStr is not
                    // blank. Templates with a blank targetStr are never returned.
                    if (falg) {
                        if (StringUtils.isNotBlank(wlFreightExpall.getTargetStr())) {
                            Map<String, String> rmap = JsonUtil.buildNonDefaultBinder().getJsonToMap(wlFreightExpall.getTargetStr(), String.class, String.class);
                            boolean b = checkWlFreightExptag(ocShoppingGoodsDomain, rmap, pmCheckBean);
                            if (b) {
                                // The key is freightExpCode-tenantCode. It indexes both the
                                // caller's map and the remote keys "wl-freight_exp-" and
                                // "wl-freight_expgoods-".
                                String cacheKey = wlFreightExpall.getFreightExpCode() + "-" + wlFreightExpall.getTenantCode();
                                // A template found in the caller's map is reused without repeating
                                // the state and date checks. The map is filled further down, so
                                // later calls with the same map skip the remote reads.
                                if (null != wlFreightExpReDomainMap.get(cacheKey)) {
                                    WlFreightExpReDomain wlFreightExpReDomain = wlFreightExpReDomainMap.get(cacheKey);
                                    if (null != wlFreightExpReDomain) {
                                        wlFreightExpReDomainList.add(wlFreightExpReDomain);
                                    }
                                } else {
                                    String newJson = "";
                                    newJson = DisUtil.getRemot("wl-freight_exp-" + cacheKey);
                                    WlFreightExpReDomain wlFreightExpReDomain = (WlFreightExpReDomain) JsonUtil.buildNormalBinder().getJsonToObject(newJson, WlFreightExpReDomain.class);
                                    if (null != wlFreightExpReDomain) {
                                        // Only cached templates with dataState 1 are used. Others
                                        // are skipped before being put into the shared map, so
                                        // they are re-read from the remote cache on every call.
                                        if (1 != wlFreightExpReDomain.getDataState().intValue()) {
                                            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.dataState", wlFreightExpReDomain.getExpressCode() + "-" + wlFreightExpReDomain.getTenantCode());
                                            continue;
                                        }
                                        // Templates that fail this date test against the current
                                        // time are skipped and are not cached in the map.
                                        if (DateUtils.compareDate(wlFreightExpReDomain.getFreightEndtime(), new Date()) >= 0 || DateUtils.compareDate(wlFreightExpReDomain.getFreightBegintime(), new Date()) < 0) {
                                            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.date", wlFreightExpReDomain.getExpressCode() + "-" + wlFreightExpReDomain.getTenantCode());
                                            continue;
                                        }
                                        String json = null;
                                        json = DisUtil.getRemot("wl-freight_expgoods-" + cacheKey);
                                        List<WlFreightExpgoods> wlFreightExpgoodsList = JsonUtil.buildNormalBinder().getJsonToList(json, WlFreightExpgoods.class);
                                        if (ListUtil.isNotEmpty(wlFreightExpgoodsList)) {
                                            // An empty or missing goods list leaves the template's
                                            // goods list as it was.
                                            wlFreightExpReDomain.setWlFreightExpgoodsList(wlFreightExpgoodsList);
                                        }
                                        wlFreightExpReDomainMap.put(cacheKey, wlFreightExpReDomain);
                                        wlFreightExpReDomainList.add(wlFreightExpReDomain);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return wlFreightExpReDomainList;
    }

    private List<WlFreightExp> makeFreightExpReList(List<WlFreightExpReDomain> wlFreightExpReDomainListAll) {
        if (ListUtil.isEmpty(wlFreightExpReDomainListAll)) {
            // Returns null, not an empty list, when the input is empty.
            return null;
        }
        List<WlFreightExp> pmPromotionList = new ArrayList<>();
        for (WlFreightExpReDomain wlFreightExpReDomain : wlFreightExpReDomainListAll) {
            WlFreightExp wlFreightExp = new WlFreightExp();
            wlFreightExp.setFreightType(wlFreightExpReDomain.getFreightType());
            wlFreightExp.setFreightSort(wlFreightExpReDomain.getFreightSort());
            wlFreightExp.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
            wlFreightExp.setExpressCode(wlFreightExpReDomain.getExpressCode());
            wlFreightExp.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
            pmPromotionList.add(wlFreightExp);
        }
        return pmPromotionList;
    }

    private PmCalcBean calBasePm(WlFreightExpReDomain wlFreightExpReDomain, List<OcShoppingGoodsDomain> list, PmCalcBean pmCalcBean) {
        // Cart lines are grouped by SKU number. A null skuNo makes groupingBy throw.
        Map<String, List<OcShoppingGoodsDomain>> mapBySkuNo = list.stream().collect(Collectors.groupingBy(OcShoppingGoodsDomain::getSkuNo));
        List<WlFreightExpgoods> wlFreightExpgoodsDomainListAll = new ArrayList<>();
        Map<String, List<WlFreightExpgoods>> skuNoMap = new ConcurrentHashMap<>();
        for (WlFreightExpgoods wlFreightExpgoodsDomain : wlFreightExpReDomain.getWlFreightExpgoodsList()) {
            // Goods entries with a blank tag name are treated as "skuNo" entries, and the tag is
            // written back onto the entry.
            if (StringUtils.isBlank(wlFreightExpgoodsDomain.getFreightExptagName())) {
                wlFreightExpgoodsDomain.setFreightExptagName("skuNo");
            }
            if ("skuNo".equals(wlFreightExpgoodsDomain.getFreightExptagName())) {
                List<WlFreightExpgoods> wlFreightExpgoodsDomainList = skuNoMap.get(wlFreightExpgoodsDomain.getFreightExpgoodsPro());
                if (null == wlFreightExpgoodsDomainList) {
                    wlFreightExpgoodsDomainList = new ArrayList<>();
                    skuNoMap.put(wlFreightExpgoodsDomain.getFreightExpgoodsPro(), wlFreightExpgoodsDomainList);
                }
                wlFreightExpgoodsDomainList.add(wlFreightExpgoodsDomain);
            }
            wlFreightExpgoodsDomainListAll.add(wlFreightExpgoodsDomain);
        }
        // This is a copy of fullFoldMapAll. SKUs already present there are skipped, and new SKU
        // hits are added only to this copy, which replaces fullFoldMap on the bean.
        Map<String, Object> FullFoldMap = new HashMap<>();
        Map<String, Object> fullFoldMapAll = pmCalcBean.getFullFoldMapAll();
        if (MapUtil.isNotEmpty(fullFoldMapAll)) {
            FullFoldMap.putAll(fullFoldMapAll);
        }
        Map<String, WlSkuDomain> skuGoodsMap = new HashMap<>();
        List<OcShoppingGoodsDomain> skuBeanAll = new ArrayList<>();
        skuNoMap.forEach((key, value) -> {
            if (mapBySkuNo.containsKey(key)) {
                List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = mapBySkuNo.get(key);
                if (ListUtil.isNotEmpty(ocShoppingGoodsDomains)) {
                    for (OcShoppingGoodsDomain skuBeannew : ocShoppingGoodsDomains) {
                        if (!FullFoldMap.containsKey(skuBeannew.getSkuNo())) {
                            skuBeanAll.add(skuBeannew);
                        }
                    }
                }

            }
        });
        if (ListUtil.isNotEmpty(skuBeanAll)) {
            BigDecimal sumMoney1 = BigDecimal.ZERO;
            for (OcShoppingGoodsDomain skuBean : skuBeanAll) {
                // The summed value is weight times count over all unclaimed matching lines. For
                // example, weight 1.5 and count 4 plus weight 2 and count 1 gives 8. A null weight
                // or count throws.
                sumMoney1 = sumMoney1.add(skuBean.getGoodsOneweight().multiply(skuBean.getGoodsCamount()));
            }
            List<WlFreightExpgoods> pmPromotionRangelistNew = new ArrayList<>();
            // This first check only gates the per-SKU pass. The range it finds is not used.
            boolean b = checkskuMashupPm(wlFreightExpgoodsDomainListAll, sumMoney1, pmPromotionRangelistNew);
            if (b) {
                BigDecimal finalSumMoney = sumMoney1;
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = mapBySkuNo.get(key);
                        List<OcShoppingGoodsDomain> skuBeans1 = new ArrayList<>();
                        // Each SKU group is checked again against only its own goods entries,
                        // using the same combined total.
                        makeAllMashupSkuBeanList(pmCalcBean, skuNoMap.get(key), FullFoldMap, skuGoodsMap, skuBeans1, ocShoppingGoodsDomains, finalSumMoney);
                    }
                });
            }
        }
        pmCalcBean.setFullFoldMap(FullFoldMap);
        pmCalcBean.setSkuGoodsMap(skuGoodsMap);
        return pmCalcBean;
    }

    /**
     * Finds the first goods range, by descending lower bound, whose bounds
     * multiplied by 1000 contain the amount, and adds it to pmPromotionRangelistNew.
     */
    public boolean checkskuMashupPm(List<WlFreightExpgoods> wlFreightExpgoodsDomainList, BigDecimal amout, List<WlFreightExpgoods> pmPromotionRangelistNew) {
        boolean falg=false;
        if(ListUtil.isEmpty(wlFreightExpgoodsDomainList)){
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkskuMashupPm","isnull");
            return  falg;
        }
        // Values are compared as strings, so the order is lexicographic, not numeric. For example,
        // "9" sorts above "10". The first range that matches in this order wins.
        List<WlFreightExpgoods> sortedItems = wlFreightExpgoodsDomainList.stream()
                .sorted(Comparator.comparing(WlFreightExpgoods::getFreightExpgoodsValue1).reversed()).collect(Collectors.toList());
        for (WlFreightExpgoods pmPromotionRangelist : sortedItems) {
            // Missing bounds are written back as "0" on the shared item, so later readers of this
            // item see "0" instead of null.
            if(null==pmPromotionRangelist.getFreightExpgoodsValue1()){
                pmPromotionRangelist.setFreightExpgoodsValue1("0");
            }
            if(null==pmPromotionRangelist.getFreightExpgoodsValue2()){
                pmPromotionRangelist.setFreightExpgoodsValue2("0");
            }
                BigDecimal a = new BigDecimal(pmPromotionRangelist.getFreightExpgoodsValue1());
                BigDecimal end = new BigDecimal(pmPromotionRangelist.getFreightExpgoodsValue2());
                BigDecimal b = a.multiply(new BigDecimal("1000"));
                BigDecimal end1 = end.multiply(new BigDecimal("1000"));
                // The range is half-open, [value1*1000, value2*1000). For example, value1 "2" and
                // value2 "5" give [2000, 5000): an amount of 3000 matches and 5000 does not. If
                // both values default to "0", the range is empty and never matches.
                if ((amout.compareTo(b) >= 0) && (amout.compareTo(end1) < 0)) {
                    falg = true;
                    pmPromotionRangelistNew.add(pmPromotionRangelist);
                    // Only one range is added per call, so callers can read index 0 of the output
                    // list after a true result.
                    break;
                }
        }
        return falg;
    }

    private void makeAllMashupSkuBeanList(PmCalcBean pmCalcBean, List<WlFreightExpgoods> wlFreightExpgoodsDomainlist, Map<String, Object> fullFoldMap, Map<String, WlSkuDomain> skuGoodsMap, List<OcShoppingGoodsDomain> skuBeans1, List<OcShoppingGoodsDomain> skuBeanNew, BigDecimal sumMoney1) {
        if (ListUtil.isNotEmpty(skuBeanNew)) {
            for (OcShoppingGoodsDomain skuBean : skuBeanNew) {
                if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                    skuBeans1.add(skuBean);
                }
            }
        }
        if (ListUtil.isNotEmpty(skuBeans1)) {
            for (OcShoppingGoodsDomain skuBean : skuBeans1) {
                // Only lines whose goods property equals this constant get a freight result.
                if ("8a8ad09446a2db9a0146b177b6e11b00".equals(skuBean.getGoodsProperty())) {
                    List<WlFreightExpgoods> pmPromotionRangelistNew = new ArrayList<>();
                    boolean b1 = checkskuMashupPm(wlFreightExpgoodsDomainlist, sumMoney1, pmPromotionRangelistNew);
                    if (b1) {
                        WlSkuDomain wlSkuDomain = new WlSkuDomain();
                        wlSkuDomain.setFreightType(pmCalcBean.getFreightType());
                        wlSkuDomain.setFreightSort(pmCalcBean.getFreightSort());
                        wlSkuDomain.setFreightExpCode(pmCalcBean.getFreightExpCode());
                        wlSkuDomain.setFreightExpName(pmCalcBean.getFreightExpName());
                        WlFreightExpgoods wlFreightExpgoodsDomain=pmPromotionRangelistNew.get(0);
                        // For freight type "0", discName is the range's lower bound as stored.
                        // Otherwise it is the lower bound plus 0.1, for example "2" becomes "2.1".
                        if ("0".equals(pmCalcBean.getFreightType())) {
                            wlSkuDomain.setDiscName(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                        } else {
                            if(null==wlFreightExpgoodsDomain.getFreightExpgoodsValue1()){
                                wlFreightExpgoodsDomain.setFreightExpgoodsValue1("0");
                                wlSkuDomain.setDiscName(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                            }else {
                                BigDecimal a= new BigDecimal(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                                BigDecimal b=a.add(new BigDecimal("0.1"));
                                wlSkuDomain.setDiscName(b.toString());
                            }
                        }
                        wlSkuDomain.setFreightExpRemark(wlFreightExpgoodsDomain.getFreightExpRemark());
                        wlSkuDomain.setExpressCode(pmCalcBean.getExpressCode());
                        // A null or non-numeric goods value throws here.
                        wlSkuDomain.setSkuPrice(new BigDecimal(wlFreightExpgoodsDomain.getFreightExpgoodsValue()));
                        skuGoodsMap.put(skuBean.getSkuNo(), wlSkuDomain);
                        // Recording the SKU in fullFoldMap stops it from being matched again by
                        // later groups or templates that share this map.
                        fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                }
            }
        }
    }
    public List<WlFreightExpReDomain> queryMuex(List<WlFreightExpReDomain> wlFreightExpReDomainList1, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean, String freightType) {
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();
        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.pmCheckBean.isnull");
            return null;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean) {
            userMap = userBean.getUserMap();
        }
        if (MapUtil.isEmpty(userMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.2", "1");
            return null;
        }
        String departCode = String.valueOf(userMap.get("departCode"));
        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpReDomain wlFreightExpall : wlFreightExpReDomainList1) {
                if (freightType.equals("all") || freightType.equals(wlFreightExpall.getFreightType())) {
                    String departCode1 = wlFreightExpall.getFreightTemName();
                    if (StringUtils.isNotBlank(departCode1) && !departCode1.contains(departCode)) {
                        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.departCode.departCode1", departCode1 + "-" + departCode);
                        continue;
                    }
                    // A template qualifies only if one of its goods entries has freightExpgoodsPro
                    // equal to the cart line's skuNo. A null skuNo throws.
                    boolean falg = false;
                    if (ListUtil.isNotEmpty(wlFreightExpall.getWlFreightExpgoodsList())) {
                        for (WlFreightExpgoods wlFreightExpgoods : wlFreightExpall.getWlFreightExpgoodsList()) {
                            if (ocShoppingGoodsDomain.getSkuNo().equals(wlFreightExpgoods.getFreightExpgoodsPro())) {
                                falg = true;
                                break;
                            }
                        }
                    }
                    if (falg) {
                        wlFreightExpReDomainList.add(wlFreightExpall);
                    }
                }
            }
        }
        return wlFreightExpReDomainList;
    }


}
