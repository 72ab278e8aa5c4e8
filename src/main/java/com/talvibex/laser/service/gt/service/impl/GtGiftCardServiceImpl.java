/*
 * Implements the gift card service on top of GtGiftCardMapper, which must be injected through the
 * setter before any call. Each public method converts GtGiftCardDomain input into a GtGiftCard
 * model, fills defaults, and hands it to a private helper that talks to the mapper. Read helpers
 * log failures and return null or 0. Write helpers wrap mapper exceptions in ApiException and
 * check the number of affected rows.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftCardMapper;
import com.talvibex.laser.service.gt.domain.GtGiftCardDomain;
import com.talvibex.laser.service.gt.domain.GtGiftCardReDomain;
import com.talvibex.laser.service.gt.model.GtGiftCard;
import com.talvibex.laser.service.gt.service.GtGiftCardService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftCardServiceImpl extends BaseServiceImpl implements GtGiftCardService{

	/**
	 * Prefix for every log key and ApiException code raised in this class, e.g.
	 * "gt.GIFT.GtGiftCardServiceImpl.updateGiftCardModel.num".
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftCardServiceImpl";
	private GtGiftCardMapper gtGiftCardMapper;

	public void setGtGiftCardMapper(GtGiftCardMapper gtGiftCardMapper) {
		this.gtGiftCardMapper = gtGiftCardMapper;
	}

	/**
	 * Timestamps come from the database clock through the mapper rather than the JVM. On failure
	 * this returns null, so gmtCreate and gmtModified may be set to null.
	 */
	private Date getSysDate() {
		try {
			return this.gtGiftCardMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is acceptable, otherwise semicolon-terminated
	 * messages appended in turn. Only tenantCode is checked here.
	 */
	private String checkGiftCard(GtGiftCardDomain gtGiftCardDomain) {
		if (null == gtGiftCardDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(gtGiftCardDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills defaults for new records only where the caller left gaps: dataState becomes 0 and
	 * gmtCreate is set only when absent. gmtModified is always overwritten, and a blank
	 * giftCardCode is replaced with createUUIDString().
	 */
	private void setGiftCardDefault(GtGiftCard gtGiftCard) {
		if (null == gtGiftCard) {
			return;
		}
		if (null == gtGiftCard.getDataState()) {
			gtGiftCard.setDataState(Integer.valueOf(0));
		}
		if (null == gtGiftCard.getGmtCreate()) {
			gtGiftCard.setGmtCreate(getSysDate());
		}
		gtGiftCard.setGmtModified(getSysDate());
		if(StringUtils.isBlank(gtGiftCard.getGiftCardCode())){
			gtGiftCard.setGiftCardCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 if the query throws.
	 */
	private int getGiftCardMaxCode() {
		int code = 0;
		try {
			return this.gtGiftCardMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftCardMaxCode", e);
		}
		return code;
	}

	/**
	 * Updates keep all merged fields and only refresh gmtModified.
	 */
	private void setGiftCardUpdataDefault(GtGiftCard gtGiftCard) {
		if (null == gtGiftCard) {
			return;
		}
		gtGiftCard.setGmtModified(getSysDate());
	}

	private void saveGiftCardModel(GtGiftCard gtGiftCard) throws ApiException {
		if (null == gtGiftCard) {
			return;
		}
		try {
			this.gtGiftCardMapper.insert(gtGiftCard);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGiftCardModel.ex", e);
		}
	}

	/**
	 * A null or empty list is a no-op, so no insert is issued.
	 */
	private void saveGiftCardBatchModel(List<GtGiftCard> gtGiftCardList) throws ApiException {
		if (null == gtGiftCardList || gtGiftCardList.isEmpty()) {
			return;
		}
		try {
			this.gtGiftCardMapper.insertBatch(gtGiftCardList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGiftCardBatchModel.ex", e);
		}
	}

	/**
	 * Null is returned for a null id, a missing row or a query failure alike, so callers cannot
	 * tell these cases apart.
	 */
	private GtGiftCard getGiftCardModelById(Integer giftCardId) {
		if (null == giftCardId) {
			return null;
		}
		try {
			return this.gtGiftCardMapper.selectByPrimaryKey(giftCardId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftCardModelById", e);
		}
		return null;
	}

	private GtGiftCard getGiftCardModelByCode(Map<String, Object>map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.gtGiftCardMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftCardModelByCode", e);
			return null;
		}
	}

	/**
	 * The delete must affect exactly one row. Zero rows (nothing matched) or several rows raise
	 * the ".num" ApiException.
	 */
	private void delGiftCardModelByCode(Map<String, Object>map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try {
			i=this.gtGiftCardMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGiftCardModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delGiftCardModelByCode.num");
		}
	}
	/**
	 * Same exactly-one-row rule as the code-based delete, keyed by primary key instead.
	 */
	private void deleteGiftCardModel(Integer giftCardId) throws ApiException {
		if (null == giftCardId) {
			return;
		}
		int i=0;
		try {
			i=this.gtGiftCardMapper.deleteByPrimaryKey(giftCardId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGiftCardModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteGiftCardModel.num");
		}
	}

	/**
	 * Selective update by primary key. Any affected-row count other than 1 raises ".num".
	 */
	private void updateGiftCardModel(GtGiftCard gtGiftCard) throws ApiException {
		if (null == gtGiftCard) {
			return;
		}
		int i=0;
		try {
			i=this.gtGiftCardMapper.updateByPrimaryKeySelective(gtGiftCard);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftCardModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateGiftCardModel.num");
		}
	}

	/**
	 * A null id or null dataState silently skips the update. oldDataState is passed to the mapper
	 * even when null. Unlike the other writes, more than one affected row is accepted, and only a
	 * count of 0 or less raises ".null".
	 */
	private void updateStateGiftCardModel(Integer giftCardId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == giftCardId || null == dataState) {
			return;
		}
		Map<String,Object> map =new HashMap<String, Object>();
		map.put("giftCardId", giftCardId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=this.gtGiftCardMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftCardModel.ex", e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateGiftCardModel.null");
		}
	}

	/**
	 * Only giftCardCode and dataState are guarded. A blank tenantCode is still put into the map
	 * and passed to the mapper.
	 */
	private void updateStateGiftCardModelByCode(String tenantCode, String giftCardCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(giftCardCode) || null == dataState) {
			return;
		}
		Map<String,Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftCardCode", giftCardCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=this.gtGiftCardMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftCardModelByCode.ex", e);
		}
		if (i<=0)  {
			throw new ApiException(SYS_CODE + ".updateStateGiftCardModelByCode.null");
		}
	}


	/**
	 * When an existing model is passed, the domain's properties are copied onto it, so properties
	 * the copy leaves untouched keep their stored values. A copy failure is logged and yields
	 * null.
	 */
	private GtGiftCard makeGiftCard(GtGiftCardDomain gtGiftCardDomain, GtGiftCard gtGiftCard) {
		if (null == gtGiftCardDomain) {
			return null;
		}
		if(null == gtGiftCard){
			gtGiftCard = new GtGiftCard();
		}
		try{
		BeanUtils.copyAllPropertys(gtGiftCard, gtGiftCardDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeGiftCard", e);
			return null;
		}
		return gtGiftCard;
	}

	private GtGiftCardReDomain makeGtGiftCardReDomain(GtGiftCard gtGiftCard) {
		if (null == gtGiftCard) {
			return null;
		}
		GtGiftCardReDomain gtGiftCardReDomain = new GtGiftCardReDomain();
		try{
			BeanUtils.copyAllPropertys(gtGiftCardReDomain, gtGiftCard);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeGtGiftCardReDomain", e);
			return null;
		}
		return gtGiftCardReDomain;
	}

	/**
	 * Returns null rather than an empty list when the query throws.
	 */
	private List<GtGiftCard> queryGiftCardModelPage(Map<String, Object> parammap) {
		try {
			return this.gtGiftCardMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGiftCardModel", e);
		}
		return null;
	}

	/**
	 * Returns 0 when counting fails, so a failed count looks like an empty result.
	 */
	private int countGiftCard(Map<String, Object> map) {
		int i = 0;
		try {
			i=this.gtGiftCardMapper.count(map);	
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countGiftCard", e);
		}
		return i;
	}

	/**
	 * Shared by the single and batch saves: validate, then map onto a fresh model, then apply the
	 * insert defaults.
	 */
	private GtGiftCard createGtGiftCard(GtGiftCardDomain gtGiftCardDomain){
		String msg = checkGiftCard(gtGiftCardDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveGiftCard.checkGiftCard", msg);
		}
		GtGiftCard gtGiftCard = makeGiftCard(gtGiftCardDomain, null);
		setGiftCardDefault(gtGiftCard);
		return gtGiftCard;
	}

	@Override
	public String saveGiftCard(GtGiftCardDomain gtGiftCardDomain) throws ApiException {
		GtGiftCard gtGiftCard =createGtGiftCard(gtGiftCardDomain);	
		saveGiftCardModel(gtGiftCard);
		return gtGiftCard.getGiftCardCode();
	}

	@Override
	public String saveGiftCardBatch(List<GtGiftCardDomain> gtGiftCardDomainList) throws ApiException {
		if(null == gtGiftCardDomainList || gtGiftCardDomainList.isEmpty()){
			return null;
		}
		List<GtGiftCard> gtGiftCardList = new ArrayList<GtGiftCard>();
		GtGiftCard gtGiftCard = null;
		String code ="";
		for( GtGiftCardDomain gtGiftCardDomain:gtGiftCardDomainList){
			gtGiftCard =createGtGiftCard(gtGiftCardDomain);	
			code=gtGiftCard.getGiftCardCode();
			gtGiftCardList.add(gtGiftCard);
		}
		saveGiftCardBatchModel(gtGiftCardList);
		// Returns only the code of the last element, e.g. for items A, B and C it returns C's
		// code.
		return code;

	}

	@Override
	public void updateGiftCardState(Integer giftCardId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateGiftCardModel(giftCardId, dataState, oldDataState);
	}

	@Override
	public void updateGiftCardStateByCode(String tenantCode, String giftCardCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateGiftCardModelByCode(tenantCode, giftCardCode, dataState, oldDataState);
	}

	/**
	 * Validates, loads the stored row by giftCardId, merges the domain onto it, refreshes
	 * gmtModified and then updates it. A missing row raises ".null" with "数据为空".
	 */
	@Override
	public void updateGiftCard(GtGiftCardDomain gtGiftCardDomain) throws ApiException {
		String msg = checkGiftCard(gtGiftCardDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateGiftCard.checkGiftCard", msg);
		}
		GtGiftCard oldGtGiftCard = getGiftCardModelById(gtGiftCardDomain.getGiftCardId());
		if (null == oldGtGiftCard) {
			throw new ApiException(SYS_CODE + ".updateGiftCard.null", "数据为空");
		}
		GtGiftCard gtGiftCard = makeGiftCard(gtGiftCardDomain, oldGtGiftCard);
		setGiftCardUpdataDefault(gtGiftCard);
		updateGiftCardModel(gtGiftCard);
	}

	@Override
	public GtGiftCard getGiftCard(Integer giftCardId) {
		return getGiftCardModelById(giftCardId);
	}

	@Override
	public void deleteGiftCard(Integer giftCardId) throws ApiException {
		deleteGiftCardModel(giftCardId);
	}

	/**
	 * The list and the count run as two separate mapper calls with the same map. Only recordCount
	 * is set on PageTools, and the list may be null while the count is 0 if queries fail.
	 */
	@Override
	public QueryResult<GtGiftCard> queryGiftCardPage(Map<String, Object> map) {
		List<GtGiftCard> gtGiftCardList = queryGiftCardModelPage(map);
		QueryResult<GtGiftCard> queryResult = new QueryResult<GtGiftCard>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countGiftCard(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(gtGiftCardList);
		return queryResult;

	}

	@Override
	public GtGiftCard getGiftCardByCode(String tenantCode, String giftCardCode) throws ApiException {
		// Both keys are always put, even with null values, so the helper's empty-map guard never
		// blocks this call.
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftCardCode", giftCardCode);
		return getGiftCardModelByCode(map);
	}

	@Override
	public void deleteGiftCardByCode(String tenantCode, String giftCardCode) throws ApiException {
		// Both keys are always present, so the delete reaches the mapper even when tenantCode or
		// giftCardCode is null.
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftCardCode", giftCardCode);
		delGiftCardModelByCode(map);
	}
}
