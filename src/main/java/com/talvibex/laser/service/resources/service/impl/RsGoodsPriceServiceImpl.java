/*
 * Manages goods price rows for a tenant. Public methods turn incoming domain objects into
 * RsGoodsPrice rows, fill in defaults, and pass them to RsGoodsPriceMapper for insert, update,
 * state change, lookup, paged query and delete. Writes go through check, copy, default and persist
 * steps in that order. The persist helpers turn mapper exceptions or unexpected row counts into
 * ApiException, while read helpers log failures and return null or zero, so callers see "not
 * found" rather than an error. The mapper field is the only shared state and must be set through
 * its setter before any method runs.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsPriceMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsPriceServiceImpl extends BaseServiceImpl implements RsGoodsPriceService {
	private static final String SYS_CODE = "rs.RsGoodsPriceServiceImpl";
	/**
	 * Set only by the setter below; every database step in this class goes through it.
	 */
	private RsGoodsPriceMapper rsGoodsPriceMapper;

	public void setRsGoodsPriceMapper(RsGoodsPriceMapper rsGoodsPriceMapper) {
		this.rsGoodsPriceMapper = rsGoodsPriceMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock. On failure it logs and
	 * returns null, so any timestamp set from it is then null.
	 */
	private Date getSysDate() {
		try {
			return this.rsGoodsPriceMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Collects every problem into one string, and an empty result means the input passed. A null
	 * domain returns a single message at once, while a domain with a blank tenant code yields
	 * "TenantCode为空;".
	 */
	private String checkRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) {
		String str = "";
		if (null == rsGoodsPriceDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(rsGoodsPriceDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		
		return str;
	}

	/**
	 * Fills the fields a new row needs before insert: data state 0 when unset, creation time only
	 * when absent, modification time always, and a generated price code when the code is blank.
	 */
	private void setRsGoodsPriceDefault(RsGoodsPrice rsGoodsPrice) {
		if (null == rsGoodsPrice) {
			return;
		}
		if (null == rsGoodsPrice.getDataState()) {
			rsGoodsPrice.setDataState(Integer.valueOf(0));
		}
		
		// Read once so that a new row's creation and modification times are the same instant.
		Date sysDate = getSysDate();

		
		if (null == rsGoodsPrice.getGmtCreate()) {
			rsGoodsPrice.setGmtCreate(sysDate);
		}
		rsGoodsPrice.setGmtModified(sysDate);

		if (StringUtils.isBlank(rsGoodsPrice.getGoodsPriceCode())) {
			// The generated number is scoped by the row's tenant code, so the tenant must already
			// be copied onto the row.
			rsGoodsPrice.setGoodsPriceCode(getNo(null, "RsGoodsPrice", "rsGoodsPrice", rsGoodsPrice.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code as an int, or 0 when the lookup throws.
	 */
	private int getRsGoodsPriceMaxCode() {
		int maxcode = 0;
		try {
			return this.rsGoodsPriceMapper.getMaxCode().intValue();
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.getRsGoodsPriceMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * Updates only stamp the modification time; creation time and code stay as loaded.
	 */
	private void setRsGoodsPriceUpdataDefault(RsGoodsPrice rsGoodsPrice) {
		if (null == rsGoodsPrice) {
			return;
		}
		
		rsGoodsPrice.setGmtModified(getSysDate());
	}

	private void saveRsGoodsPriceModel(RsGoodsPrice rsGoodsPrice) throws ApiException {
		if (null == rsGoodsPrice) {
			return;
		}
		try {
			this.rsGoodsPriceMapper.insert(rsGoodsPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.saveRsGoodsPriceModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void saveRsGoodsPriceBatchModel(List<RsGoodsPrice> rsGoodsPriceList) throws ApiException {
		if ((null == rsGoodsPriceList) || (rsGoodsPriceList.isEmpty())) {
			return;
		}
		try {
			this.rsGoodsPriceMapper.insertBatch(rsGoodsPriceList);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.saveRsGoodsPriceBatchModel.ex", e);
		}
	}

	/**
	 * Any mapper failure is logged and reported as null, the same as a missing row.
	 */
	private RsGoodsPrice getRsGoodsPriceModelById(Integer GoodsPriceId) {
		if (null == GoodsPriceId) {
			return null;
		}
		try {
			return this.rsGoodsPriceMapper.selectByPrimaryKey(GoodsPriceId);
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.getRsGoodsPriceModelById", e);
		}
		return null;
	}

	private RsGoodsPrice getRsGoodsPriceModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.rsGoodsPriceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.getRsGoodsPriceModelByCode", e);
		}
		return null;
	}

	/**
	 * Requires exactly one deleted row, so the tenant and price code pair must match a single row.
	 * Zero or several matches raise ApiException after the delete has run.
	 */
	private void delRsGoodsPriceModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsPriceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.delRsGoodsPriceModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.delRsGoodsPriceModelByCode.num");
		}
	}

	/**
	 * Unlike the by-code delete, the count of deleted rows is not checked here.
	 */
	private void deleteRsGoodsPriceModel(Integer GoodsPriceId) throws ApiException {
		if (null == GoodsPriceId) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsPriceMapper.deleteByPrimaryKey(GoodsPriceId);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.deleteRsGoodsPriceModel.ex", e);
		}
	}

	/**
	 * Expects exactly one updated row; any other count raises ApiException.
	 */
	private void updateRsGoodsPriceModel(RsGoodsPrice rsGoodsPrice) throws ApiException {
		if (null == rsGoodsPrice) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsPriceMapper.updateByPrimaryKey(rsGoodsPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateRsGoodsPriceModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateRsGoodsPriceModel.num");
		}
	}

	/**
	 * Builds the parameter map for a conditional state change. Entries from expmap are added last,
	 * so a key such as dataState in expmap replaces the fixed value.
	 */
	private void updateStateRsGoodsPriceModel(Integer GoodsPriceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == GoodsPriceId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("GoodsPriceId", GoodsPriceId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.rsGoodsPriceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateStateRsGoodsPriceModel.ex", e);
		}
		// Zero changed rows raises ApiException, for example when no row matches the given id and
		// conditions.
		if (num <= 0) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateStateRsGoodsPriceModel.null");
		}
	}

	/**
	 * Works like the id-based state change but is keyed by tenant code and price code. A null
	 * tenant code is still passed to the mapper.
	 */
	private void updateStateRsGoodsPriceModelByCode(String tenantCode, String GoodsPriceCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if ((StringUtils.isBlank(GoodsPriceCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("GoodsPriceCode", GoodsPriceCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.rsGoodsPriceMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateStateRsGoodsPriceModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateStateRsGoodsPriceModelByCode.null");
		}
	}

	/**
	 * Copies all properties of the domain onto the given row, or onto a fresh row when none is
	 * given. Inserts use it with a null target and updates with the loaded row.
	 */
	private RsGoodsPrice makeRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain, RsGoodsPrice rsGoodsPrice) {
		if (null == rsGoodsPriceDomain) {
			return null;
		}
		if (null == rsGoodsPrice) {
			rsGoodsPrice = new RsGoodsPrice();
		}
		try {
			BeanUtils.copyAllPropertys(rsGoodsPrice, rsGoodsPriceDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.makeRsGoodsPrice", e);
			throw new ApiException("rs.RsGoodsPriceServiceImpl.makeRsGoodsPrice.ex", e);
		}
		return rsGoodsPrice;
	}

	/**
	 * Unlike makeRsGoodsPrice, a failed copy here is logged and returns null instead of throwing.
	 */
	private RsGoodsPriceReDomain makeRsGoodsPriceReDomain(RsGoodsPrice rsGoodsPrice) {
		if (null == rsGoodsPrice) {
			return null;
		}
		RsGoodsPriceReDomain rsGoodsPriceReDomain = new RsGoodsPriceReDomain();
		try {
			BeanUtils.copyAllPropertys(rsGoodsPriceReDomain, rsGoodsPrice);
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.makeRsGoodsPriceReDomain", e);
			return null;
		}
		return rsGoodsPriceReDomain;
	}

	/**
	 * Returns null when the mapper throws, so callers must handle a null list.
	 */
	private List<RsGoodsPrice> queryRsGoodsPriceModelPage(Map<String, Object> map) {
		try {
			return this.rsGoodsPriceMapper.query(map);
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.queryRsGoodsPriceModel", e);
		}
		return null;
	}

	/**
	 * Returns 0 when the count fails, so a failed count looks like an empty result.
	 */
	private int countRsGoodsPrice(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.rsGoodsPriceMapper.count(map).intValue();
		} catch (Exception e) {
			this.logger.error("rs.RsGoodsPriceServiceImpl.countRsGoodsPrice", e);
		}
		return count;
	}

	/**
	 * Validation runs first, so a bad domain is rejected before any default or code is generated.
	 */
	private RsGoodsPrice createRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) {
		String errMsg = checkRsGoodsPrice(rsGoodsPriceDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.saveRsGoodsPrice.checkRsGoodsPrice", errMsg);
		}
		// makeRsGoodsPrice raises an error if the copy fails, so defaults and the caller always
		// get a row.
		RsGoodsPrice rsGoodsPrice = makeRsGoodsPrice(rsGoodsPriceDomain, null);

		setRsGoodsPriceDefault(rsGoodsPrice);
		return rsGoodsPrice;
	}

	public String saveRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) throws ApiException {
		RsGoodsPrice rsGoodsPrice = createRsGoodsPrice(rsGoodsPriceDomain);
		saveRsGoodsPriceModel(rsGoodsPrice);
		// The code comes from the domain or, when that is blank, from the generator in
		// setRsGoodsPriceDefault.
		return rsGoodsPrice.getGoodsPriceCode();
	}

	/**
	 * Every row is built before anything is inserted, so one invalid domain aborts the batch with
	 * nothing written. Only the last row's code is returned: for three domains it is the code of
	 * the third.
	 */
	public String saveRsGoodsPriceBatch(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) throws ApiException {
		if ((null == rsGoodsPriceDomainList) || (rsGoodsPriceDomainList.isEmpty())) {
			return null;
		}
		List<RsGoodsPrice> rsGoodsPriceList = new ArrayList();
		String GoodsPriceCode = "";
		for (RsGoodsPriceDomain rsGoodsPriceDomain : rsGoodsPriceDomainList) {
			RsGoodsPrice rsGoodsPrice = createRsGoodsPrice(rsGoodsPriceDomain);
			GoodsPriceCode = rsGoodsPrice.getGoodsPriceCode();
			rsGoodsPriceList.add(rsGoodsPrice);
		}
		saveRsGoodsPriceBatchModel(rsGoodsPriceList);
		return GoodsPriceCode;
	}

	public void updateRsGoodsPriceState(Integer GoodsPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == GoodsPriceId) {
			return;
		}
		updateStateRsGoodsPriceModel(GoodsPriceId, dataState, oldDataState, map);
	}

	public void updateRsGoodsPriceStateByCode(String tenantCode, String GoodsPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes are required here, while the private helper checks only the price code.
		if ((StringUtils.isBlank(GoodsPriceCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateRsGoodsPriceModelByCode(tenantCode, GoodsPriceCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the existing row by id and copies the domain over it, so values the copy sets replace
	 * stored ones before the modification time is restamped.
	 */
	public void updateRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) throws ApiException {
		String errMsg = checkRsGoodsPrice(rsGoodsPriceDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateRsGoodsPrice.checkRsGoodsPrice", errMsg);
		}
		RsGoodsPrice oldRsGoodsPrice = getRsGoodsPriceModelById(rsGoodsPriceDomain.getGoodsPriceId());
		// A null id and a failed lookup both end here as ApiException.
		if (null == oldRsGoodsPrice) {
			throw new ApiException("rs.RsGoodsPriceServiceImpl.updateRsGoodsPrice.null", "数据为空");
		}
		RsGoodsPrice rsGoodsPrice = makeRsGoodsPrice(rsGoodsPriceDomain, oldRsGoodsPrice);
		setRsGoodsPriceUpdataDefault(rsGoodsPrice);
		updateRsGoodsPriceModel(rsGoodsPrice);
	}

	public RsGoodsPrice getRsGoodsPrice(Integer GoodsPriceId) {
		if (null == GoodsPriceId) {
			return null;
		}
		return getRsGoodsPriceModelById(GoodsPriceId);
	}

	public void deleteRsGoodsPrice(Integer GoodsPriceId) throws ApiException {
		if (null == GoodsPriceId) {
			return;
		}
		deleteRsGoodsPriceModel(GoodsPriceId);
	}

	/**
	 * The same map filters both the list and the count, so the record count reflects the whole
	 * filter rather than one page. Only the record count is set on the page tools.
	 */
	public QueryResult<RsGoodsPrice> queryRsGoodsPricePage(Map<String, Object> map) {
		List<RsGoodsPrice> list = queryRsGoodsPriceModelPage(map);
		QueryResult<RsGoodsPrice> result = new QueryResult();
		PageTools pageTools = new PageTools();

		pageTools.setRecordCount(countRsGoodsPrice(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	public RsGoodsPrice getRsGoodsPriceByCode(String tenantCode, String GoodsPriceCode) throws ApiException {
		if ((StringUtils.isBlank(GoodsPriceCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("GoodsPriceCode", GoodsPriceCode);
		return getRsGoodsPriceModelByCode(map);
	}

	public void deleteRsGoodsPriceByCode(String tenantCode, String GoodsPriceCode) throws ApiException {
		if (StringUtils.isBlank(GoodsPriceCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("GoodsPriceCode", GoodsPriceCode);
		delRsGoodsPriceModelByCode(map);
	}
	@Override
    public void deleteRsGoodsPriceByMap(Map<String, Object> map)throws ApiException{
	
		 // Returns before querying when MapUtil reports the filter empty, so no query runs without
		 // conditions.
		 if(MapUtil.isEmpty(map)){
			 return;
		 }
		 List<RsGoodsPrice> priceList=queryRsGoodsPriceModelPage(map);
		 if(ListUtil.isEmpty(priceList)){
			 return;
		 }
		 // Each matched row is deleted by its id through deleteRsGoodsPrice, one call per row.
		 for(RsGoodsPrice rsGoodsPrice:priceList){
			 deleteRsGoodsPrice(rsGoodsPrice.getGoodsPriceId()); 
		 }
		 
	}

}
