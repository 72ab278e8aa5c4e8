package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {


    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    /**
     * Copies the range changes of a source promotion onto every promotion whose old code points to
     * it, and returns the channel-send records for each one.
     */
    @Override
    public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The source promotion arrives as JSON in the send text; a null or unparsable result ends
        // the batch with null rather than an empty list.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String,Object> parammap = new HashMap<>();
        parammap.put("tenantCode",pmPromotion.getTenantCode());
        // Selects the promotions derived from the source, matched by their old code, within the
        // same tenant.
        parammap.put("promotionOldcode",pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList =  queryPromotionModelPage(parammap);
        if(ListUtil.isEmpty(pmPromotionList)){
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<>();

        for(PmPromotion promotion : pmPromotionList){
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    // Deleted ranges are marked with state -1 by range code, because ids and codes
                    // on the derived promotion differ from the source.
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(),promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }
            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<>();
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain = new PmPromotionRangelistDomain();
                    try {
                        // Copy failures are ignored; the fields set below are still written to the
                        // copy.
                        BeanUtils.copyAllPropertys(promotionRangelistDomain,rangelistDomain);
                    } catch (Exception e) {
                    }
                    // The id and code are cleared so the batch save creates new rows for the
                    // derived promotion instead of reusing the source keys.
                    promotionRangelistDomain.setPprlId(null);promotionRangelistDomain.setPprlCode(null);promotionRangelistDomain.setDataOpnextbillstate(0);
                    promotionRangelistDomain.setAppmanageIcode(promotion.getAppmanageIcode());
                    promotionRangelistDomain.setTenantCode(promotion.getTenantCode());
                    promotionRangelistDomain.setMemberName(promotion.getMemberName());
                    promotionRangelistDomain.setMemberCode(promotion.getMemberCode());
                    promotionRangelistDomain.setPromotionCode(promotion.getPromotionCode());
                    pmPromotionRangelistDomains.add(promotionRangelistDomain);
                }
                pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomains);
            }
            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);promotion.setPmPromotionRangeList(pmPromotionRangeList);
            List<PmPromotion> plist = new ArrayList<>();plist.add(promotion);
            List<PmChannelsend> list;
            // Any deletion selects the "deleteGs" send type, even when ranges were also added;
            // otherwise "updataGs".
            if (ListUtil.isNotEmpty(delPmPromotionRangeList)) {
                list = buidPmChannelsend(plist, "deleteGs");
            }else {
                list = buidPmChannelsend(plist, "updataGs");
            }
            if(ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    @Override
    public List<PmChannelsend> updateDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
        if (ListUtil.isEmpty(disPmPromotionDomainList)) {
            return null;
        }
        List<PmChannelsend> relist = new ArrayList<>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> list = updatePromotion(disPmPromotionDomain);
            if(ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    @Override
    public List<PmChannelsend> updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {
        if (null == pmPromotionDomain) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.domain", "数据为空");
        }
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Removed ranges are marked -1 by their own id; here the ids belong to this promotion,
        // unlike the derived-copy path above.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(),-1,null);
            }
        }
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(pmPromotionDomain.getPromotionCode());
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        // The send record is built from a copy of the request domain, not from the stored row, so
        // it carries only the fields the caller sent.
        PmPromotion oldPmPromotion = new PmPromotion();
        try {
            BeanUtils.copyAllPropertys(oldPmPromotion,pmPromotionDomain);
        } catch (Exception e) {
        }
        List<PmPromotion> list = new ArrayList<>();
        list.add(oldPmPromotion);
        if (ListUtil.isNotEmpty(delrangelistDomainList)) {
            return buidPmChannelsend(list, "deleteGs");
        }else {
            return buidPmChannelsend(list, "updataGs");
        }
    }

    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if(null == oldPmPromotion || ListUtil.isEmpty(rangelistDomainList)){
            return;
        }
        List<PmPromotionRangelist> pmPromotionRangeList = new ArrayList<>();
        for(PmPromotionRangelistDomain pmPromotionRangelistDomain : rangelistDomainList){
            PmPromotionRangelist pmPromotionRangelist = new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist,pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.null", "数据为空");
        }
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        setPromotionUpdataDefault(pmPromotion);
        String pbCode = pmPromotionDomain.getPbCode();
        // The base definition is looked up per tenant first, then under the shared "00000000"
        // tenant key; if both are missing, the in-type is left unchanged.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode+"-"+pmPromotionDomain.getTenantCode(),PmPromotionBaseDomain.class);
        if(null == pmPromotionBaseDomain){
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode+"-"+"00000000",PmPromotionBaseDomain.class);
        }
        if(null != pmPromotionBaseDomain){
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        // The model update runs first, then related data is deleted and saved again, so the
        // related rows always match the request rather than being merged with old ones.
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain,pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {

        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        // The related data is loaded into the same object; this assumes the id exists, since the
        // result is not checked for null here.
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public PmPromotion getPromotionCutDown(Integer promotionId) {

        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        getPromotionReRelatedDataCutDown(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        // The row is read before deletion so the send record can still describe the deleted
        // promotion.
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }

        deletePromotionModel(promotionId);
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {
        logger.info("pm.PmPromotionServiceImpl.queryPromotionPage.map:", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        int count = countPromotion(map);
        // A zero count returns an empty result with no page tools set.
        if (count == 0) { return queryResult; }
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(map);
        if(ListUtil.isEmpty(pmPromotionList)){
            return queryResult;
        }

        List<PmPromotion> newPmPromotionList = new ArrayList<>();

        // Each filter is on only when its key is present and non-blank; a key present with a null
        // value throws here, since toString is called on it.
        boolean regionCodeFlag = map.containsKey("regionCode") && StringUtils.isNotBlank(map.get("regionCode").toString());
        boolean provincialRegionCodeFlag = map.containsKey("provincialRegionCode") && StringUtils.isNotBlank(map.get("provincialRegionCode").toString());
        boolean userinfoCodeFlag = map.containsKey("userinfoCode") && StringUtils.isNotBlank(map.get("userinfoCode").toString());

        if(regionCodeFlag || provincialRegionCodeFlag || userinfoCodeFlag){
            // Keyed by promotion code; if two rows share a code the first one wins, so later
            // duplicates are dropped from the filtered result.
            Map<String, PmPromotion> promotionMap = pmPromotionList.stream().collect(Collectors.toMap(PmPromotion::getPromotionCode, s -> s, (k1, k2) -> k1));
            Map<String,Object> paramMap = new HashMap<>();
            // Codes still in this list after the loop below have no target rows at all and are
            // added back unfiltered.
            List<String> codeList = pmPromotionList.stream().map(PmPromotion::getPromotionCode).collect(Collectors.toList());
            // Target rows for every promotion on this page are fetched in one call, with the codes
            // joined by commas, e.g. "P1,P2,P3".
            paramMap.put("promotionCode",pmPromotionList.stream().map(PmPromotion::getPromotionCode).collect(Collectors.joining(",")));
            QueryResult<PmPromotionTargetlist> result = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
            // If no promotion on the page has any target rows, nothing is added and the filtered
            // result is empty, even though the codes had no restrictions.
            if(result != null && ListUtil.isNotEmpty(result.getList())){
                Map<String, List<PmPromotionTargetlist>> targetMap = result.getList().stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPromotionCode));
                targetMap.keySet().forEach(key -> {
                    // Target rows are grouped by type so that each filter only applies when the
                    // promotion restricts that type; a promotion with no rows of a type passes
                    // that filter.
                    Map<String, List<PmPromotionTargetlist>> targetMap1 = targetMap.get(key).stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPptlType));
                    boolean addFlag = true;
                    // Excluded only when the promotion lists region targets and the requested
                    // region is not among them.
                    if(regionCodeFlag && targetMap1.containsKey("regionCode") && !targetMap1.get("regionCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("regionCode").toString())){
                        addFlag = false;
                    }
                    if(provincialRegionCodeFlag && targetMap1.containsKey("provincialRegionCode") && !targetMap1.get("provincialRegionCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("provincialRegionCode").toString())){
                        addFlag = false;
                    }
                    if(userinfoCodeFlag && targetMap1.containsKey("userinfoCode") && !targetMap1.get("userinfoCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("userinfoCode").toString())){
                        addFlag = false;
                    }
                    if(addFlag){
                        newPmPromotionList.add(promotionMap.get(key));
                    }
                    // Removing the code marks the promotion as handled, so the add-back step below
                    // does not add it a second time.
                    codeList.remove(key);
                });
                if(ListUtil.isNotEmpty(codeList)){
                    codeList.forEach(c -> newPmPromotionList.add(promotionMap.get(c)));
                }
            }
        }else{
            newPmPromotionList.addAll(pmPromotionList);
        }
        PageTools pageTools = new PageTools();

        // The record count is the size of this filtered page, not the total from countPromotion,
        // so paging totals shrink when target filters drop rows.
        pageTools.setRecordCount(newPmPromotionList.size());
        queryResult.setPageTools(pageTools);

        if(ListUtil.isNotEmpty(newPmPromotionList)){
            // Only one enrichment runs, checked in this order: "list", then "child", then
            // "avgFlag"; the discount data is loaded only when no "list" key is present at all.
            if(StringUtils.isNotBlank((String) map.get("list"))){
                newPmPromotionList.forEach(this::getPromotionReRelatedData);
            }else if(StringUtils.isNotBlank((String) map.get("child"))){
                newPmPromotionList.forEach(promotion -> PmPromotionServiceImpl.this.getPromotionReRelatedClild(promotion, map));
            }else if(StringUtils.isNotBlank((String) map.get("avgFlag"))){
                newPmPromotionList.forEach(this::getPromotionReRelatedDataAvg);
            }else if(map.get("list") == null){
                newPmPromotionList.forEach(this::setFullDecrementData);
            }
        }
        queryResult.setList(newPmPromotionList);
        return queryResult;
    }

    /**
     * Attaches this promotion's discount tiers, scoped by tenant and promotion code, with the
     * start, end and amount values rounded to two places.
     */
    private void setFullDecrementData(PmPromotion pmPromotion) {
        String tenantCode = pmPromotion.getTenantCode();
        String promotionCode = pmPromotion.getPromotionCode();
        Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
        QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
        if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
            List<PmPromotionDiscount> pmPromotionDiscountList = promotionDiscountResult.getList();
            pmPromotionDiscountList.forEach(e ->{
                if(null != e.getDiscStart()){
                    // Amounts are rounded half-up to two decimals for display, e.g. 9.995 becomes
                    // 10.00 and 9.994 becomes 9.99.
                    e.setDiscStart(e.getDiscStart().setScale(2,RoundingMode.HALF_UP));
                }
                if(null != e.getDiscEnd()){
                    e.setDiscEnd(e.getDiscEnd().setScale(2,RoundingMode.HALF_UP));
                }
                if(null != e.getDiscAmount()){
                    e.setDiscAmount(e.getDiscAmount().setScale(2,RoundingMode.HALF_UP));
                }
            });
            pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
        }

    }
}
