package com.talvibex.laser.service.pm.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements  PmPromotionService {
	private PmPromotionTargetlistService pmPromotionTargetlistService;
	private PmPromotionTerminalService pmPromotionTerminalService;
	private PmPromotionRangelistService pmPromotionRangelistService;
	private PmPromotionConditionService pmPromotionConditionService;	
	private PmPromotionDiscountService pmPromotionDiscountService;
	private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	private PmPromotionDisService pmPromotionDisService;
	private PmPromotionMemService pmPromotionMemService;
	private PmPromotionSupService pmPromotionSupService;
	private PmPromotionSavgService pmPromotionSavgService;
	private PmPromotionProService pmPromotionProService;
	
	/**
	 * Removes every child record keyed by tenant and promotion code across all eleven related
	 * services. A new child table must be added here too, or its rows outlive the promotion.
	 */
	private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
		pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
		pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
		pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
		pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
		pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
		pmPromotionSavgService.deletePromotionSavglistByCode(tenantCode, promotionCode);
		pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
		pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
		pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
		pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
		pmPromotionProService.deletePromotionProByPromotionCode(tenantCode, promotionCode);
	}
	
	/**
	 * Loads every child collection onto the promotion in place. A null promotion is ignored. A
	 * query that returns null, or a null list, leaves that field as it was rather than clearing
	 * it.
	 */
	private void getPromotionReRelatedData(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		QueryResult<PmPromotionTargetlist> targetlistQueryResult =  pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
		if(null != targetlistQueryResult && null != targetlistQueryResult.getList()){
			pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		QueryResult<PmPromotionPro> pmPromotionProQueryResult =  pmPromotionProService.queryPromotionProPage(paramMap);
		if(null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList()){
			pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
		if(null != rangelistQueryResult && null != rangelistQueryResult.getList()){
			// The shared paramMap gains pprlCode for each range row. The key stays in the map
			// after the loop, so the queries below it also carry the last range's pprlCode.
			for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
				paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
				QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
				if(ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())){
					pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
				}
			}
			pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
		}
		QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
		if(null != terminalQueryResult && null != terminalQueryResult.getList()){
			pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if(null != conditionQueryResult && null != conditionQueryResult.getList()){
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if(null != promotionDiscountResult && null != promotionDiscountResult.getList()){
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
			for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
				// ppdCode is added to the same shared map and is not removed here. It is therefore
				// still present in the member, dis and sup queries that follow.
				paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
				qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
				if(null !=qdiscountlist){
					pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}			
		}
		QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
		if(null != memQueryResult && null != memQueryResult.getList()){
			pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}
		QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
		if(null != disQueryResult && null != disQueryResult.getList()){
			pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}
		QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
		if(null != supQueryResult && null != supQueryResult.getList()){
			pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}

		// The map is rebuilt from only promotionCode and tenantCode. This drops the pprlCode and
		// ppdCode keys added above, so this savg query is filtered by promotion alone. Reusing the
		// old map would narrow it to the last range and discount row.
		paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage param is ",JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	/**
	 * A lighter loader than getPromotionReRelatedData. Each child list is fetched only when the
	 * promotion's own flags say it applies, which saves queries. Pro, terminal, dis and sup lists
	 * are never loaded here.
	 */
	private void getPromotionReRelatedDataCutDown(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		// With targetType 0 no target list is queried, and the field keeps whatever it held
		// before.
		if(0 != pmPromotion.getTargetType()){ //目标规格
			QueryResult<PmPromotionTargetlist> targetlistQueryResult =  pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
			if(null != targetlistQueryResult && null != targetlistQueryResult.getList()){
				pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
			}
		}
		// With rangeType 0 the range list is skipped. Range rows loaded here do not get their savg
		// sublists.
		if(0 != pmPromotion.getRangeType()){//范围规格
			QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
			if(null != rangelistQueryResult && null != rangelistQueryResult.getList()){
				pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
			}
		}
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if(null != conditionQueryResult && null != conditionQueryResult.getList()){
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if(null != promotionDiscountResult && null != promotionDiscountResult.getList()){
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
			// Per-discount lists are only fetched when pbCode is exactly "0001". For any other
			// code the discounts are attached without their discountlist children.
			if("0001".equals(pmPromotion.getPbCode()) ){
				for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
					paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
					qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
					if(null !=qdiscountlist){
						pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
					}
				}
				// ppdCode is removed so that the member query below is not filtered by the last
				// discount's code.
				paramMap.remove("ppdCode");
			}					
		}
		// Member prices are loaded only when promotionMem is exactly 1.
		if(1 == pmPromotion.getPromotionMem()){//会员价格
			QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
			if(null != memQueryResult && null != memQueryResult.getList()){
				pmPromotion.setPmPromotionMemList(memQueryResult.getList());
			}
		}		
		// A fresh map again, so the savg query matches on promotion and tenant only.
		paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	/**
	 * Loads only the promotion-level savg list and leaves every other child field untouched.
	 */
	private void getPromotionReRelatedDataAvg(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage param is ",JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage pmPromotionSavgQueryResult： "+JsonUtil.buildNormalBinder().toJson(pmPromotionSavgQueryResult));
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	@Override
	public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
		// A null or empty input returns null, not an empty list. Each domain is saved in order,
		// and the channel-send rows they produce are concatenated.
		if(null == pmPromotionDomainList || pmPromotionDomainList.isEmpty()) return null;
		List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
		for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
			List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}
	
	
	@Override
	public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
		// Collects the channel-send rows from each distributor promotion saved, in input order.
		// Saves that return nothing are skipped.
		List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
		for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
			
			List<PmChannelsend> pmChannelsendList =savePromotion(disPmPromotionDomain);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}
	
    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
            String promotionAuremark, String promotionAucode, String promotionAuname) throws ApiException {
    	logger.info("=========>",promotionAuremark+"="+promotionId);
        // The promotion is read before the state update. Its getDataState therefore still holds
        // the previous state, which serves as the fallback for a null oldDataState below.
        PmPromotion pmPromotion = getPromotionModelById(promotionId);

        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        String userEname = pmPromotion.getUserName();
        // The stored state changes before the send rows are built. If the update throws, nothing
        // is sent.
        updateStatePromotionModel( promotionId, dataState, oldDataState,promotionAuremark,promotionAucode,promotionAuname,userEname);
        if(null ==oldDataState){
        	oldDataState = pmPromotion.getDataState();
        }
        // The in-memory copy is moved to the new state so that saveCouponBatch works from the
        // updated promotion rather than the state read above.
        pmPromotion.setDataState(dataState);

		return saveSend(dataState, oldDataState, pmPromotion);
    }
    
    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
        // A blank tenant or promotion code returns null without touching storage. A code that
        // matches nothing throws instead.
        if(StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode) ) return null;
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);

        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
        }
       
        // As in updatePromotionStateById, the record was read first, so a null oldDataState falls
        // back to the pre-update stored state.
        updateStatePromotionModelByCode( tenantCode, promotionCode,dataState,oldDataState);
        if(null ==oldDataState){
        	oldDataState = pmPromotion.getDataState();
        }
        pmPromotion.setDataState(dataState);
       
		return saveSend(dataState, oldDataState, pmPromotion);
    }


	@Override
	public List<PmChannelsend> updatePromotionStateNewByCode(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode) ) return null;
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateNewByCode.null", "数据为空");
		}

		logger.error("updatePromotionStateNewByCode, tenantCode:" + tenantCode);
		logger.error("updatePromotionStateNewByCode, promotionCode:" + promotionCode);
		logger.error("updatePromotionStateNewByCode, dataState:" + dataState);
		logger.error("updatePromotionStateNewByCode, oldDataState:" + oldDataState);
		updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
		// An empty, non-null list signals that this path produced nothing to send.
		return Lists.newArrayList();
	}


	/**
	 * Only the promotion is passed on to saveCouponBatch, which builds the rows. The promotion
	 * already carries the new dataState.
	 */
	private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
        return saveCouponBatch(pmPromotion);
	}
    
    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode,String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        // Blank input, or no promotion with this old code, returns null. Otherwise every matching
        // promotion is updated in turn.
        if(StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(promotionOldcode) ) return null;
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if(ListUtil.isEmpty(pmPromotionList)) return null;
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotion pmPromotion : pmPromotionList) {
        	// Each promotion goes through the full by-code update. When oldDataState is null, each
        	// one falls back to its own stored state, not a shared value.
        	List<PmChannelsend> pmChannelsendList = updatePromotionStateByCode( tenantCode, pmPromotion.getPromotionCode(), dataState, oldDataState);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
    }
	
}
