package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Promotion service: edits promotions and their range lists. Every write path returns
 * PmChannelsend records built by buidPmChannelsend, so the change can be sent on to channels.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    private PmPromotionMapper pmPromotionMapper;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionInService pmPromotionInService;


    @Override
    public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The promotion to change arrives as JSON in channelsendTxt. Its promotionCode is used
        // below as promotionOldcode, so the changes are applied to every promotion created from
        // it, not to the promotion itself.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", pmPromotion.getTenantCode());
        parammap.put("promotionOldcode", pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        // For each derived promotion, ranges are deactivated by rangeCode first and new ranges are
        // saved afterwards. A range that is both removed and re-added therefore ends up active as
        // a new row.
        for (PmPromotion promotion : pmPromotionList) {
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(), promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }

            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<PmPromotionRangelistDomain>();
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain=new PmPromotionRangelistDomain();
                    try {
                        BeanUtils.copyAllPropertys(promotionRangelistDomain,rangelistDomain);
                    } catch (Exception e) {
                    }
                    // The id and code are cleared so that the batch save inserts new rows for this
                    // promotion instead of reusing the source promotion's keys. The owner fields
                    // below are likewise rebound to the derived promotion.
                    promotionRangelistDomain.setPprlId(null);
                    promotionRangelistDomain.setPprlCode(null);
                    promotionRangelistDomain.setDataOpnextbillstate(0);
                    promotionRangelistDomain.setAppmanageIcode(promotion.getAppmanageIcode());
                    promotionRangelistDomain.setTenantCode(promotion.getTenantCode());
                    promotionRangelistDomain.setMemberName(promotion.getMemberName());
                    promotionRangelistDomain.setMemberCode(promotion.getMemberCode());
                    promotionRangelistDomain.setPromotionCode(promotion.getPromotionCode());
                    pmPromotionRangelistDomains.add(promotionRangelistDomain);

                }
                pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomains);
            }

            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);
            promotion.setPmPromotionRangeList(pmPromotionRangeList);

            List<PmPromotion> plist = new ArrayList<PmPromotion>();
            plist.add(promotion);
            List<PmChannelsend> list;
            
            // Any removal makes the whole message "deleteGs", even when ranges were also added.
            // Only pure additions are sent as "updataGs".
            if (ListUtil.isNotEmpty(delPmPromotionRangeList)) {
                list = buidPmChannelsend(plist, "deleteGs");
            } else {
                list = buidPmChannelsend(plist, "updataGs");
            }
            if (ListUtil.isNotEmpty(list)) {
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
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> list = updatePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }

        return relist;
    }

    @Override
    public List<PmChannelsend> updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {
        if (null == pmPromotionDomain) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.domain", "数据为空");
        }
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Removed ranges are deactivated by pprlId (state -1), not deleted, so each entry needs
        // its id here.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {//失效
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(), -1, null);
            }
        }

        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            // The caller's domain objects are changed in place, so the tenant, member and
            // promotion codes from the promotion override any values the ranges carried.
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(pmPromotionDomain.getPromotionCode());
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        PmPromotion oldPmPromotion = new PmPromotion();
        try {
            // Copy failures are ignored. The channel message may then carry a partly filled
            // PmPromotion, because the promotion is not reloaded from storage.
            BeanUtils.copyAllPropertys(oldPmPromotion, pmPromotionDomain);
        } catch (Exception e) {
        }
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(oldPmPromotion);
        if (ListUtil.isNotEmpty(delrangelistDomainList)) {
            return buidPmChannelsend(list, "deleteGs");
        } else {
            return buidPmChannelsend(list, "updataGs");
        }
    }

    /**
     * 将范围列表复制为模型对象（结果未被使用）
     * */

    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if(null==oldPmPromotion||ListUtil.isEmpty(rangelistDomainList)){return;}
        List<PmPromotionRangelist> pmPromotionRangeList=new ArrayList<PmPromotionRangelist>();
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain:rangelistDomainList){
            PmPromotionRangelist pmPromotionRangelist=new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.null", "数据为空");
        }


        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        String pbCode=pmPromotionDomain.getPbCode();
        // Base settings are looked up by pbCode-tenantCode first, then by the "00000000" entry for
        // the same pbCode. If neither is cached, the priority and in-type that makePromotion set
        // are kept.
        PmPromotionBaseDomain pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        Date date = getSysDate();
        pmPromotion.setGmtModified(date);
        logger.info("pmPromotion:" + pmPromotion);
        updatePromotionModel(pmPromotion);

        // Related data is fully replaced: the old rows are deleted before the new ones are saved
        // from the domain. Swapping these two calls would delete the rows that were just saved.
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // The "edit" message is built from the merged model, not from the incoming domain.
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotion===========================" + promotionId, JsonUtil.buildNormalBinder().toJson(pmPromotion));
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        deletePromotionModel(promotionId);

        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {


        List<PmPromotion> pmPromotionList = null;
        // With a promotionCode given, the member and channel filters are dropped and the lookup is
        // by code only.
        boolean promotionCode = map.containsKey("promotionCode");

        if (promotionCode) {
            map.remove("memberCode");
            map.remove("channelCode");
        } else {
        	 // plMap keeps memberCode and channelCode for the plus-query, while they are removed
        	 // from map so the main query does not filter on them directly.
        	 Map<String, Object> plMap = new HashMap<String, Object>();
        	plMap.putAll(map);
            Object memberCode = map.remove("memberCode");
            Object channelCode = map.remove("channelCode");
            StringBuffer codes = new StringBuffer();
            // The codes found by the plus-query are joined with commas and become the
            // promotionCode filter. If nothing matches, no filter is added and the main query runs
            // without member or channel limits.
            if (memberCode != null && channelCode != null && StringUtils.isNotBlank(memberCode.toString()) && StringUtils.isNotBlank(channelCode.toString())) {
                pmPromotionList = queryPromotionModelPlusPage(plMap);
                if (pmPromotionList != null && pmPromotionList.size() != 0) {
                    for (PmPromotion pmPromotion : pmPromotionList) {
                        if (StringUtils.isNotBlank(codes.toString())) {
                            codes.append(",");
                        }
                        codes.append(pmPromotion.getPromotionCode());
                    }

                    //  加上条件   存在的查询参数
                    if (StringUtils.isNotBlank(codes.toString())) {
                        map.put("promotionCode", codes.toString());
                    }
                }
            }
        }

        logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotion===>", JsonUtil.buildNormalBinder().toJson(map));

        pmPromotionList = queryPromotionModelPage(map);

        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        // The record count uses the same map as the page query, so it includes the promotionCode
        // filter built above.
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // Related data is loaded only when the "list" parameter is non-blank. The cast requires
        // "list" to be a String when present.
        if (StringUtils.isNotBlank((String) map.get("list")) && ListUtil.isNotEmpty(pmPromotionList)) {
            for (PmPromotion pmPromotion : pmPromotionList) {
                getPromotionReRelatedData(pmPromotion);
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }
    @Override
	public QueryResult<PmPromotion> queryPromotionPageGroup(Map<String, Object> map) {

        List<PmPromotion> pmPromotionList =queryPromotionModelPageGroup(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        if (StringUtils.isNotBlank((String) map.get("list")) && ListUtil.isNotEmpty(pmPromotionList)) {
            for (PmPromotion pmPromotion : pmPromotionList) {
                getPromotionReRelatedDataGroup(pmPromotion);
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }

    @Override
    public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> map) {
        try {
            List<PmPromotion> pmPromotionList = pmPromotionMapper.queryRelationPromotionPage(map);
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryRelationPromotionPage===========================", JsonUtil.buildNormalBinder().toJson(pmPromotionList));
            QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
            PageTools pageTools = new PageTools();
            // dataStateStr is set only after the relation query has run, so it limits the count
            // but not the returned list.
            map.put("dataStateStr", "1,4");
            pageTools.setRecordCount(countPromotion(map));
            queryResult.setPageTools(pageTools);
            queryResult.setList(pmPromotionList);
            return queryResult;
        } catch (Exception e) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryRelationPromotionPage", e);
            // Any failure is logged and returns null instead of throwing, so callers must handle
            // null.
            return null;
        }
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> map) {
        List<PmPromotion> pmPromotionList = queryPromotionModelPageToDataState(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // There is no null check here, unlike the other page queries, so this relies on
        // queryPromotionModelPageToDataState returning a list.
        for (PmPromotion pmPromotion : pmPromotionList) {
            getPromotionReRelatedData(pmPromotion);
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }

    @Override
    public void updateEndTimeCoupon() {

    }

    @Override
    public void updateRecoverySendNum(String tenantCode, String promotionCode, int num) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        // 更新剩余数量
        int i = 0;
        try {
            i = pmPromotionMapper.updateRecoverySendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        // A result of zero rows counts as failure. The map text is carried in the exception so the
        // tenant, promotion and number can be seen in the error.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendNumPromotionModel.null", map.toString());
        }

        // This runs only after the promotion row update has succeeded. If it throws, the promotion
        // row change has already been issued, and the cache step below is skipped.
        pmPromotionInService.updateRecoverySendNum(tenantCode, promotionCode, num);

        // The cache key is promotionCode-tenantCode, the same order used for the
        // "pm-promotion_discount" lookups. The cached PmPromotionInDomain is only rewritten when
        // an entry already exists; a missing entry is not created here.
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            if (null == pmPromotionInDomain.getCouponOnceNumd())
                pmPromotionInDomain.setCouponOnceNumd(0);
            // The cached count always drops by exactly 1, whatever num is. A null count is treated
            // as 0 first, so a missing value becomes -1 rather than failing on unboxing.
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() - 1);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
    }

    @Override
    public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {

        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
        }

        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        pmPromotion.setGmtModified(getSysDate());
        String pbCode=pmPromotionDomain.getPbCode();
        PmPromotionBaseDomain pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        List<PmPromotion> list = null;
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        // Unlike updatePromotion, this also rebuilds the PromotionIn rows, deleting them before
        // saving them again.
        delPromotionIn(pmPromotion);
        savePromotionIn(pmPromotion);

        list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }
    public void processDiscountInfo(PmPromotion pmPromotion,String tenantCode){
        // A missing or blank cache entry leaves the promotion's discount list unchanged.
        String strcon = DisUtil.getMap("pm-promotion_discount", pmPromotion.getPromotionCode() + "-" + tenantCode);
        if (StringUtils.isBlank(strcon)) {
            return ;
        }
        List<PmPromotionDiscount> pmPromotionDiscountList = (List) JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
        if (ListUtil.isEmpty(pmPromotionDiscountList)) {
            return ;
        }
        pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);

        for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
            // The discount-list key is promotionCode-tenantCode-ppdCode, built from the
            // promotion's own tenant and not from the tenantCode argument.
            String cstr = DisUtil.getMap("pm-promotion_discountlist", pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
            List<PmPromotionDiscountlist> promotionDiscountlists = null;
            if (StringUtils.isNotBlank(cstr)) {
                promotionDiscountlists = (List) JsonUtil.buildNormalBinder().getJsonToList(cstr, PmPromotionDiscountlist.class);
            }
            if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5 && ListUtil.isNotEmpty(promotionDiscountlists)) {
            }
            // This is set even when the cache entry is blank, which overwrites any existing list
            // with null.
            pmPromotionDiscount.setPmPromotionDiscountlistList(promotionDiscountlists);

        }
    }

}
