package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Runs queryPmBySkuListRe for each promotion type configured for the tenant, in priority
     * order. Returns null if any argument is missing or no bases are configured.
     */
    private List<SkuBean> queryMuexList(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList,String promotionInType) {
        if (null == pmSkuBean || ListUtil.isEmpty(skuBeanList) || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),promotionInType);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            return null;
        }
        Map<String,String> typemap=new HashMap<String, String>();

        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {

            // Keeps one base per promotionInType. Because the list is sorted by descending
            // priority, this is the base with the highest priority.
            if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
                continue;
            }
            typemap.put(pmPromotionBase.getPromotionInType(),pmPromotionBase.getPromotionInType());


            // With checkSku "1", every type is queried and nothing stops the loop early.
            if(StringUtils.isNotBlank(pmSkuBean.getCheckSku())&&"1".equals(pmSkuBean.getCheckSku())){
                queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
            }else{
                List<SkuBean> reskuBeanList= queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
                // Stops querying further types when this type found nothing and its base has
                // promotionShar 0.
                if(ListUtil.isEmpty(reskuBeanList )&& null != pmPromotionBase.getPromotionShar() && 0==pmPromotionBase.getPromotionShar()){
                    break;
                }
            }
        }
        // Returns the same list object that was passed in. The query results only decide whether
        // the loop stops.
        return skuBeanList;
    }
    /**
     * 促销优先级 从小到大排序
     *
     * @param pmPromotionBaseList
     */
    private static void sortPromotionBase(List<PmPromotionBase> pmPromotionBaseList) {
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            return;
        }
        Collections.sort(pmPromotionBaseList, new Comparator<PmPromotionBase>() {
            public int compare(PmPromotionBase s1, PmPromotionBase s2) {
                Integer s1i = s1.getPromotionPriority();
                if (null == s1i) s1i = 0;
                Integer s2i = s2.getPromotionPriority();
                if (null == s2i) s2i = 0;

                // A null priority counts as 0. For example, priorities 3 and null compare as 3 - 0
                // = 3, so the null sorts first.
                return s1i - s2i;
            }
        });
    }
    /**优先级从大到小排序**/
    private static  List<PmPromotionBase>  pmPromotionBasesort(List<PmPromotionBase> mlist){
        if(ListUtil.isEmpty(mlist)){
            return null;
        }
        Collections.sort(mlist, new Comparator<PmPromotionBase>() {
            public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
                if(null==arg0.getPromotionPriority()){arg0.setPromotionPriority(0);}
                if(null==arg1.getPromotionPriority()){arg1.setPromotionPriority(0);}
                if (arg0.getPromotionPriority() < arg1.getPromotionPriority()) {
                    return 1; //arg1比arg0大，返回一个正值 ；arg1和arg0相等时，返回0 ；其他情况下，返回一个负值
                }  else if (arg0.getPromotionPriority() > arg1.getPromotionPriority()) {
                    return -1;
                } else {
                    return arg0.getPromotionPriority().compareTo(arg0.getPromotionPriority());
                }
            }
        });
        return mlist;
    }

    private Map<String,PmPromotionBase> getBaseMap(String promotionInType,String tenantCode){
        List<PmPromotionBase> pmPromotionBaseList = getBase(tenantCode,promotionInType);

        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.getBaseMap.pmPromotionBaseList", "promotionInType" + promotionInType);
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=new HashMap<String,PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            // Keyed by pbCode-tenantCode. When two bases share a key, the later one in the list
            // replaces the earlier one.
            promotionBaseMap.put(pmPromotionBase.getPbCode()+"-"+pmPromotionBase.getTenantCode(),pmPromotionBase);
        }
        return promotionBaseMap;
    }
    private String pmPromotionBaseCachekey="promotionBase-tenantCode";

    /**
     * Collects matching promotions for one SKU across the configured types, highest priority
     * first. Returns null when no bases exist, so callers must tell null apart from an empty list.
     */
    private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
        if (null == skuBean || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionBase> pmPromotionBaseList = getBase(skuBean.getTenantCode(),promotionInType);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.queryMuex.pmPromotionBaseList", "promotionInType" + promotionInType);
            return null;
        }
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
        List<PmPromotionInDomain> pmPromotionInDomainListNew = new ArrayList<PmPromotionInDomain>();

        Map<String,String> typemap=new HashMap<String, String>();

        Map<String,PmPromotionBase> promotionBaseMap=new HashMap<String,PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            // The map grows inside the loop. Each queryPmBySku call sees only the bases seen so
            // far, which are the current one and those with higher priority.
            promotionBaseMap.put(pmPromotionBase.getPbCode()+"-"+pmPromotionBase.getTenantCode(),pmPromotionBase);

            // Only the first base of each promotionInType is queried. The list is sorted by
            // descending priority, so that is the highest-priority base of the type.
            if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
                continue;
            }
            typemap.put(pmPromotionBase.getPromotionInType(),pmPromotionBase.getPromotionInType());


            if(StringUtils.isNotBlank(skuBean.getCheckSku())&&"1".equals(skuBean.getCheckSku())){
                pmPromotionInDomainListNew = queryPmBySku(skuBean, pmPromotionBase.getPromotionInType(),promotionBaseMap);
                if(ListUtil.isNotEmpty(pmPromotionInDomainListNew)){
                    pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
                }
            }else{


                pmPromotionInDomainListNew = queryPmBySku(skuBean, pmPromotionBase.getPromotionInType(),promotionBaseMap);
                if(ListUtil.isNotEmpty(pmPromotionInDomainListNew)){
                    pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
                }

                if (ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                    // A base with promotionShar 0 ends the walk, but only once at least one
                    // promotion has been collected. Types with lower priority are then never
                    // queried. A null promotionShar never stops it.
                    if(null != pmPromotionBase.getPromotionShar() && 0==pmPromotionBase.getPromotionShar()){

                        return pmPromotionInDomainList;
                    }
                }
            }


        }

        return pmPromotionInDomainList;
    }


    private List<PmPromotionBase> getBase(String tenantCode,String promotionInType){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        // Looks up the base list cached under the key promotionInType-tenantCode. If that entry is
        // empty, it falls back to the entry for tenant code 00000000.
        List<PmPromotionBase> pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey,promotionInType+"-"+tenantCode,PmPromotionBase.class);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey,promotionInType+"-"+"00000000",PmPromotionBase.class);
        }

        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.getBase.pmPromotionBaseList", promotionInType+"-"+tenantCode);
            return null;
        }

        // Sorting is done on this new list, so the list returned by the cache call is not
        // reordered.
        List<PmPromotionBase>  pmPromotionBaseListNew
                =new ArrayList<PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            pmPromotionBaseListNew.add(pmPromotionBase);
        }
        // Sorts by priority from high to low. The comparator also writes 0 into any bean whose
        // priority is null, so callers see 0 instead of null afterwards.
        pmPromotionBasesort(pmPromotionBaseListNew);
        return  pmPromotionBaseListNew;

    }

    /**
     * Returns at most the promotions that pass checkPm. Entries with actcode "1" are stacked
     * together. Any other match resets the list to that single entry.
     */
    private List<PmPromotionInDomain> queryMuexAll(SkuBean skuBean, String promotionInType) {
        if (null == skuBean || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap(promotionInType,skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean, promotionInType,promotionBaseMap);
        if (ListUtil.isNotEmpty(pmPromotionInDomainList0)) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList0) {
                // Entries without a code or an end time cannot be compared by date, so they are
                // skipped.
                if (null == pmPromotionInDomain || StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) || null == pmPromotionInDomain.getPromotionEndtime()) {
                    continue;
                }
                // Entries where compareDate of end time against now is 0 or more are logged and
                // skipped.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                    logger.error("pm.PmPromotionServiceImpl.queryMuexAll.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    continue;
                }
                if (checkPm(pmPromotionInDomain, skuBean)) {
                    if (StringUtils.equals(pmPromotionInDomain.getPromotionActcode(), "1")) {
                        pmPromotionInDomainList.add(pmPromotionInDomain);
                    } else {
                        // A later entry whose actcode is not "1" discards every entry collected
                        // before it.
                        pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
                        pmPromotionInDomainList.add(pmPromotionInDomain);
                    }
                }
            }
        }
        return pmPromotionInDomainList;
    }

    /**
     * Returns true whenever an argument is missing.
     */
    private boolean checkMuex(SkuBean skuBean, String promotionInType,String promotionCode) {
        if (null == skuBean || StringUtils.isBlank(promotionInType) || StringUtils.isBlank(promotionCode)) {
            return true;
        }
        // Reads the share setting stored under 0022-tenantCode and falls back to tenant 00000000.
        // A sharetype of 1 allows every promotion.
        PmPromotionBaseDomain pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-"+skuBean.getTenantCode(), PmPromotionBaseDomain.class);
        if(null == pmPromotionBaseDomain)
        {
            pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-00000000", PmPromotionBaseDomain.class);
        }
        if(1 == pmPromotionBaseDomain.getSharetype()){
            return true;
        }
        // Only type "0" is restricted. It is allowed when no type 6 or type 5 promotion applies,
        // or when that promotion has the same code as the one being checked.
        if("0".equals(promotionInType)){
            PmPromotionInDomain pmPromotionInDomain=checkFivePmReturn(skuBean);
            if(null == pmPromotionInDomain){
                return true;
            }
            if(promotionCode.equals(pmPromotionInDomain.getPromotionCode())){
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Tries type 6 first and then type 5. Returns the first promotion that passes the date filter
     * and checkPm, or null if none does.
     */
    private PmPromotionInDomain checkFivePmReturn(SkuBean skuBean){
        if(null == skuBean){
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap("6",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean, "6",promotionBaseMap);
        if (ListUtil.isNotEmpty(pmPromotionInDomainList6)) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList6) {
                // Type 6 entries are not null-checked on their end time, unlike in queryMuexAll.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                    logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    continue;
                }
                if (checkPm(pmPromotionInDomain, skuBean)) {
                    return pmPromotionInDomain;
                }
            }
        }
        promotionBaseMap=getBaseMap("5",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5",promotionBaseMap);
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                continue;
            }
            if (checkPm(pmPromotionInDomain, skuBean)) {
                return pmPromotionInDomain;
            }
        }
        return null;
    }
    /**
     * Same check as the type 5 half of checkFivePmReturn, without the type 6 pass.
     */
    private PmPromotionInDomain checkFivePm(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap("5",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5",promotionBaseMap);
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                continue;
            }
            if (checkPm(pmPromotionInDomain, skuBean)) {
                // The match and the SKU are written at error level as JSON.
                logger.error("pm.PmPromotionServiceImpl.checkFivePm.pmPromotionInDomain",JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
                logger.error("pm.PmPromotionServiceImpl.checkFivePm.skuBean",JsonUtil.buildNormalBinder().toJson(skuBean));
                return pmPromotionInDomain;
            }
        }

        return null;
    }

}
