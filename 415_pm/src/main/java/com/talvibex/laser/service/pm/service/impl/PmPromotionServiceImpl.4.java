package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmPromotionSupService pmPromotionSupService;
    PmRsgiftService pmRsgiftService;

    /**
     * 保存促销关联关系表
     * 
     * 更新  pmPromotionDomain 此参数为必传
     * 
     * @param pmPromotionDomain
     * @param promotionCode
     */
    private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain, String promotionCode) {
	if (null == pmPromotionDomain) {
	    return;
	}
	// Writes the code back into the caller's domain object, so callers see the new promotion code
	// after this returns.
	pmPromotionDomain.setPromotionCode(promotionCode);

	// 促销对象
	List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
	// Each child list is skipped when null or empty; otherwise every entry is stamped with the
	// parent's tenant, app and member fields and the promotion code before its batch save, so
	// child rows always point at this promotion.
	if (null != targetlistDomainList && targetlistDomainList.size() > 0) {
	    for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
		targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		targetlistDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
	}
	// 促销范围
	List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
	if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
	    for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
		rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
		rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		rangelistDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
	}
	List<PmPromotionTerminalDomain> terminalDomainList = pmPromotionDomain.getPmPromotionTerminalList();
	if (null != terminalDomainList && terminalDomainList.size() > 0) {
	    for (PmPromotionTerminalDomain terminalDomain : terminalDomainList) {
		terminalDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		terminalDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		terminalDomain.setMemberName(pmPromotionDomain.getMemberName());
		terminalDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		terminalDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionTerminalService.savePromotionTerminalBatch(terminalDomainList);
	}
	List<PmPromotionConditionDomain> conditionDomainList = pmPromotionDomain.getPmPromotionConditionList();
	if (null != conditionDomainList && conditionDomainList.size() > 0) {
	    for (PmPromotionConditionDomain conditionDomain : conditionDomainList) {
		conditionDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		conditionDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		conditionDomain.setMemberName(pmPromotionDomain.getMemberName());
		conditionDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		conditionDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
	}
	// 优惠表
	List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
	if (null != discountDomainList && discountDomainList.size() > 0) {
	    for (PmPromotionDiscountDomain discountDomain : discountDomainList) {
		discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		discountDomain.setMemberName(pmPromotionDomain.getMemberName());
		discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		discountDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
	}
	List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
	if (ListUtil.isNotEmpty(pmPromotionDisList)) {
	    for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotionDisDomain->"+JsonUtil.buildNonDefaultBinder().toJson(pmPromotionDisDomain));
		HashMap<String, Object> map= new HashMap<String, Object>();
		map.put("channelCode", pmPromotionDisDomain.getChannelCode());
		// Only the first channel returned by the remote query is used; an empty result list makes
		// get(0) throw rather than skip the entry.
		DisChannel disChannel = getCompanyCode(map).getList().get(0);
		// When no channel or no member code is found, the entry is left without tenant, promotion
		// code or company code, yet it is still passed to the batch save below.
		if(disChannel!=null && disChannel.getMemberCode() !=null) {
		    String companyCode=disChannel.getMemberCode();
		    logger.error("pm.PROMOTION.PmPromotionServiceImpl.getCompanyCode->"+companyCode);
		    pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		    pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		    pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
		    pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		    pmPromotionDisDomain.setPromotionCode(promotionCode);
		    pmPromotionDisDomain.setCompanyCode(companyCode);
		}
	    }
	    // The whole list is saved, including entries the loop above left unfilled.
	    pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
	}
	List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
	if (ListUtil.isNotEmpty(pmPromotionMemList)) {
	    for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList) {
		pmPromotionMemDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		pmPromotionMemDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		pmPromotionMemDomain.setMemberName(pmPromotionDomain.getMemberName());
		pmPromotionMemDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		pmPromotionMemDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionMemService.savePromotionMemBatch(pmPromotionMemList);
	}
	List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
	if (ListUtil.isNotEmpty(pmPromotionSupList)) {
	    for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList) {
		pmPromotionSupDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		pmPromotionSupDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		pmPromotionSupDomain.setMemberName(pmPromotionDomain.getMemberName());
		pmPromotionSupDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		pmPromotionSupDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionSupService.savePromotionSupBatch(pmPromotionSupList);
	}

	
        // The gift record takes its promotion code from pmPromotionDomain, which was set to
        // promotionCode at the start of this method, so both paths carry the same code.
        if(null != pmPromotionDomain.getPmRsgiftDomain()) {
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }
    }
    /**
     * Looks up a channel by the keys in map through the remote API "dis.channel.queryChannelPage";
     * the map is sent as one JSON string under the key "map".
     */
    public QueryResult<DisChannel> getCompanyCode(Map<String, Object> map){
    	String apiCode="dis.channel.queryChannelPage";
    	Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, pmap,DisChannel.class);
    }
    
    /**
     * Removes every child table row of one promotion, scoped by tenant. The discount list rows are
     * deleted here although the save method above never writes them directly.
     */
    private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
	pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
	pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
	pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
	pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
	pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
	pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
	pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
	pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
	pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
    }

    /**
     * 
     * 促销 关联 数据
     * 
     * 更新 pmPromotion 参数
     * 
     * @param pmPromotion
     */
    private void getPromotionReRelatedData(PmPromotion pmPromotion) {
	if (null == pmPromotion) {
	    return;
	}
	String tenantCode = pmPromotion.getTenantCode();
	String promotionCode = pmPromotion.getPromotionCode();
	Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode",
		new Object[] { promotionCode, tenantCode });
	// 促销对象
	QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService
		.queryPromotionTargetlistPage(paramMap);
	if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
	    pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
	}
	QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
		.queryPromotionRangelistPage(paramMap);
	if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
	    pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
	}
	QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService
		.queryPromotionTerminalPage(paramMap);
	if (null != terminalQueryResult && null != terminalQueryResult.getList()) {
	    pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
	}
	QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService
		.queryPromotionConditionPage(paramMap);
	if (null != conditionQueryResult && null != conditionQueryResult.getList()) {
	    pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
	}

	QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService
		.queryPromotionDiscountPage(paramMap);
	if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
	    pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());

	    // The discount list lookup reuses paramMap with "ppdCode" added, so every query after this
	    // loop also carries the last discount's ppdCode.
	    QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
	    for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
		paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
		qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
		// Unlike the other lookups, a null inner list is still assigned here, clearing any
		// previous value on the discount.
		if (null != qdiscountlist) {
		    pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
		}
	    }
	}
	// These queries run with the ppdCode key possibly still in paramMap from the loop above.
	QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
	if (null != memQueryResult && null != memQueryResult.getList()) {
	    pmPromotion.setPmPromotionMemList(memQueryResult.getList());
	}
	QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
	if (null != disQueryResult && null != disQueryResult.getList()) {
	    pmPromotion.setPmPromotionDisList(disQueryResult.getList());
	}
	QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
	if (null != supQueryResult && null != supQueryResult.getList()) {
	    pmPromotion.setPmPromotionSupList(supQueryResult.getList());
	}
	// The range list was already loaded above; this second query overwrites it using the paramMap
	// that may now hold ppdCode.
	QueryResult<PmPromotionRangelist> ranQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
	if (null != ranQueryResult && null != ranQueryResult.getList()) {
	    pmPromotion.setPmPromotionRangeList(ranQueryResult.getList());
	}

    }
    /**
     * 只加载促销对象
     * 
     * 更新 pmPromotion 参数
     * 
     * @param pmPromotion
     */
    private void getPromotionReRelatedDataGroup(PmPromotion pmPromotion) {
	if (null == pmPromotion) {
	    return;
	}
	String tenantCode = pmPromotion.getTenantCode();
	String promotionCode = pmPromotion.getPromotionCode();
	Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode",
		new Object[] { promotionCode, tenantCode });
	QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService
		.queryPromotionTargetlistPage(paramMap);
	if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
	    pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
	}
    }

    @Override
    public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
	// A null or empty input returns null, not an empty list; each promotion is saved in turn and
	// its send records are gathered.
	if (null != pmPromotionDomainList && !pmPromotionDomainList.isEmpty()) {
	    List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
	    for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
		List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
		    rePmChannelsendList.addAll(pmChannelsendList);
		}
	    }
	    return rePmChannelsendList;
	}
	return null;
    }

    @Override
    public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
       List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
        // No null check here: a null list throws NullPointerException, and an empty list returns
        // an empty result.
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }



    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
	    String memo) throws ApiException {

	// The promotion is loaded before the state update so that its old state can still be read
	// afterwards.
	PmPromotion pmPromotion = getPromotionModelById(promotionId);
	if (null == pmPromotion) {
	    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
	}
	updateStatePromotionModel(promotionId, dataState, oldDataState, memo);
	// With no oldDataState given, the state loaded before the update is used instead.
	if (null == oldDataState) {
	    oldDataState = pmPromotion.getDataState();
	}
	// Only the in-memory copy is set to the new state, so the send records reflect it without a
	// reload.
	pmPromotion.setDataState(dataState);
	return saveSend(dataState, oldDataState, pmPromotion);
    }

    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState,
	    Integer oldDataState) throws ApiException {
	// Blank tenant or promotion code returns null without any lookup or update.
	if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("promotionCode", promotionCode);
	PmPromotion pmPromotion = getPromotionModelByCode(map);
	if (null == pmPromotion) {
	    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
	}
	updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
	if (null == oldDataState) {
	    oldDataState = pmPromotion.getDataState();
	}
	pmPromotion.setDataState(dataState);
	return saveSend(dataState, oldDataState, pmPromotion);
    }

    // 状态参数不参与判断，每次状态变更都生成发送记录
    private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
	return saveCouponBatch(pmPromotion);
    }

    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        // Several promotions may share one old code; each is updated by its own code and the send
        // records are merged. No match returns null.
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
        for (PmPromotion pmPromotion : pmPromotionList) {
            // An exception for any one promotion stops the loop, and promotions already updated
            // keep their new state.
            List<PmChannelsend> pmChannelsendList = updatePromotionStateByCode(tenantCode, pmPromotion.getPromotionCode(), dataState, oldDataState);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

}
