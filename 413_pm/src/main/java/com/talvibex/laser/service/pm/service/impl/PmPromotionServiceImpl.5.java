package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for promotions; every mutating method returns the PmChannelsend records built for the
 * change so the caller can dispatch them, or null when the input is rejected early.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    private PmPromotionRangelistService pmPromotionRangelistService;

    @Override
    public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
        // A null or empty batch yields null, not an empty list; callers must handle both.
        if (null == pmPromotionDomainList || pmPromotionDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
        // Unlike savePromotionBatch there is no null or empty guard, so a null list throws
        // NullPointerException.
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, String promotionAuremark, String promotionAucode, String promotionAuname) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        // The stored state is changed before oldDataState is defaulted, but pmPromotion was read
        // first, so getDataState() still returns the pre-update state when oldDataState is null.
        updateStatePromotionModel(promotionId, dataState, oldDataState, promotionAuremark, promotionAucode, promotionAuname);
        if (null == oldDataState) {
            oldDataState = pmPromotion.getDataState();
        }
        // The in-memory copy is brought up to the new state so the records built in saveSend carry
        // it.
        pmPromotion.setDataState(dataState);
        return saveSend(dataState, oldDataState, pmPromotion);
    }

    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Blank tenant or promotion code returns null without touching storage; a code that
        // matches no row throws instead.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
        }
        // Same ordering as updatePromotionState: the loaded row keeps the old state used below
        // when oldDataState is null.
        updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
        if (null == oldDataState) {
            oldDataState = pmPromotion.getDataState();
        }
        pmPromotion.setDataState(dataState);
        return saveSend(dataState, oldDataState, pmPromotion);
    }

    // The states are not evaluated here; the promotion always goes to the coupon batch
    private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
        return saveCouponBatch(pmPromotion);
    }

    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        // Every promotion whose promotionOldcode matches is updated, each through its own
        // promotionCode; one missing row aborts the loop with an ApiException after earlier rows
        // were already changed.
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotion pmPromotion : pmPromotionList) {
            List<PmChannelsend> pmChannelsendList = updatePromotionStateByCode(tenantCode, pmPromotion.getPromotionCode(), dataState, oldDataState);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The promotion arrives as JSON in channelsendTxt; its promotionCode is looked up as the
        // promotionOldcode of local promotions, so one incoming promotion may fan out to several
        // local ones.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", pmPromotion.getTenantCode());
        parammap.put("promotionOldcode", pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }

        // The delete and add range lists come from the incoming promotion and are applied to every
        // matched local promotion.
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        for (PmPromotion promotion : pmPromotionList) {
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    // Ranges are retired by range code with state -1 for this promotion's tenant
                    // and code rather than removed.
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(), promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }

            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<PmPromotionRangelistDomain>();
            //新增未删除适用范围
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain = new PmPromotionRangelistDomain();
                    try {
                        // Copy failures are ignored; the fields set below are still applied, so a
                        // failed copy saves a range carrying only these values.
                        BeanUtils.copyAllPropertys(promotionRangelistDomain, rangelistDomain);
                    } catch (Exception e) {
                    }
                    // Id and code are cleared so each save creates new range rows instead of
                    // reusing the incoming keys.
                    promotionRangelistDomain.setPprlId(null);
                    promotionRangelistDomain.setPprlCode(null);
                    // Ownership fields are overwritten from the local promotion so the new ranges
                    // belong to it, not to the sender's promotion.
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
            // The lists are attached so buidPmChannelsend sees which ranges were removed and
            // added.
            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);
            promotion.setPmPromotionRangeList(pmPromotionRangeList);
            List<PmPromotion> plist = new ArrayList<>();
            plist.add(promotion);
            List<PmChannelsend> list;
            // Any deletion in the request marks the message as deleteGs even if ranges were also
            // added; otherwise updataGs.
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
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.domain", "数据为空");
        }
        //删除未删除适用范围
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Deletion here goes by pprlId with state -1, unlike the code-based retirement used for
        // distributed promotions.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(), -1, null);
            }
        }
        //新增未删除适用范围
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                // The caller's range domains are modified in place to take tenant, member and
                // promotion ownership from the promotion domain.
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
            // The outgoing message is built from a copy of the request domain, not from the stored
            // row; copy failures leave a partly filled promotion.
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
     * Builds range models from the domains, but the resulting list is neither stored nor returned.
     */
    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if (null == oldPmPromotion || ListUtil.isEmpty(rangelistDomainList)) {
            return;
        }
        List<PmPromotionRangelist> pmPromotionRangeList = new ArrayList<PmPromotionRangelist>();
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangelistDomainList) {
            PmPromotionRangelist pmPromotionRangelist = new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        // Validation runs before any lookup; a non-blank message rejects the update.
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
        // Base settings are read from cache keyed by pbCode and tenant, then by pbCode with the
        // "00000000" tenant as fallback; if both miss, priority and in-type stay as makePromotion
        // produced them.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain) {
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }

        // Related data is deleted and rewritten in full after the main row, so an update replaces
        // rather than merges it.
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        // A missing id passes null on to getPromotionReRelatedData.
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        // The row is loaded before deletion so the delete message can still carry its fields.
        deletePromotionModel(promotionId);
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // The count uses the same filter map as the page query, giving the total across pages.
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // "list" loads all related data per row and takes precedence over "child", which loads
        // only child data; with neither, rows come back bare.
        if (StringUtils.isNotBlank((String) map.get("list"))) {
            if (ListUtil.isNotEmpty(pmPromotionList)) {
                for (PmPromotion pmPromotion : pmPromotionList) {
                    getPromotionReRelatedData(pmPromotion);
                }
            }
        } else if (StringUtils.isNotBlank((String) map.get("child"))) {
            if (ListUtil.isNotEmpty(pmPromotionList)) {
                for (PmPromotion pmPromotion : pmPromotionList) {
                    getPromotionReRelatedClild(pmPromotion, map);
                }
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }

}
