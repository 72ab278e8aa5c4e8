/*
 * Stores and reads order-total-goods records through an injected goods mapper, and can enrich each
 * read record with its parent order total from a second mapper. Creating a record follows a fixed
 * path: the domain is validated (tenant code is required), its properties are copied onto a fresh
 * model, defaults and database-clock timestamps are filled in, and then the mapper inserts it.
 * Updates load the row by id, copy the domain onto it and write it back. Lookups go by id or by
 * tenant plus code, and paged queries pass their map straight to the mapper. Write failures
 * surface as ApiException, while mapper failures in most reads are logged and turn into null or 0.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOrderTotalGoodsMapper;
import com.talvibex.laser.service.data.dao.DaOrderTotalMapper;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsReDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.data.model.DaOrderTotalGoods;
import com.talvibex.laser.service.data.service.DaOrderTotalGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaOrderTotalGoodsServiceImpl extends BaseServiceImpl implements DaOrderTotalGoodsService {
    /**
     * Prefix for every log key and ApiException code in this class; for example the system-date
     * failure is logged as this value followed by ".getSysDate".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE
            + ".DaOrderTotalGoodsServiceImpl";

    /**
     * Used for every goods read and write and for the database clock and the row count; it must be
     * set through its setter before any service call.
     */
    private DaOrderTotalGoodsMapper daOrderTotalGoodsMapper;
    /**
     * Used only by makeDaOrderTotalGoodsOrder to fetch the parent order total.
     */
    private DaOrderTotalMapper daOrderTotalMapper;

    public void setDaOrderTotalGoodsMapper(DaOrderTotalGoodsMapper daOrderTotalGoodsMapper) {
        this.daOrderTotalGoodsMapper = daOrderTotalGoodsMapper;
    }

    public void setDaOrderTotalMapper(DaOrderTotalMapper daOrderTotalMapper) {
        this.daOrderTotalMapper = daOrderTotalMapper;
    }

    /**
     * Timestamps come from the database's clock rather than the JVM's. On failure this returns
     * null, so callers may stamp gmtCreate or gmtModified with null.
     */
    private Date getSysDate() {
        try {
            return this.daOrderTotalGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain is valid. Problems are joined with ";" so more
     * checks can be appended; callers treat any non-blank result as a rejection. A null domain
     * short-circuits with its own message.
     */
    private String checkOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain) {
        String errorMsg = "";
        if (null == daOrderTotalGoodsDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(daOrderTotalGoodsDomain.getTenantCode())){
        	errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }
    /**
     * Only fills gaps: dataState falls back to 0 and gmtCreate is kept if the caller supplied one,
     * but gmtModified is always overwritten. The system date is read once, so a new record gets
     * equal create and modify times. A blank code is replaced by getNo, which is keyed on the
     * entity name and the record's tenant.
     */
    private void setOrderTotalGoodsDefault(DaOrderTotalGoods daOrderTotalGoods) {
        if (null == daOrderTotalGoods) {
            return;
        }
        if(null==daOrderTotalGoods.getDataState()){
        	daOrderTotalGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null==daOrderTotalGoods.getGmtCreate()){
        	daOrderTotalGoods.setGmtCreate(sysDate);
        }
        daOrderTotalGoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(daOrderTotalGoods.getOrderTotalGoodsCode())){
			daOrderTotalGoods.setOrderTotalGoodsCode(getNo(null, "DaOrderTotalGoods", "daOrderTotalGoods", daOrderTotalGoods.getTenantCode()));
		}
    }

    private int getOrderTotalGoodsMaxCode() {
    	int maxCode=0;
        try {
            return this.daOrderTotalGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalGoodsMaxCode", e);
            return maxCode;
        }
    }

    /**
     * An update refreshes only gmtModified; gmtCreate, dataState and the code come from the row
     * that was loaded and merged.
     */
    private void setOrderTotalGoodsUpdataDefault(DaOrderTotalGoods daOrderTotalGoods) {
        if (null == daOrderTotalGoods) {
            return;
        }
        daOrderTotalGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped, and any mapper exception is rethrown as ApiException with
     * the ".ex" suffix.
     */
    private void saveOrderTotalGoodsModel(DaOrderTotalGoods daOrderTotalGoods)
            throws ApiException {
        if (null == daOrderTotalGoods) {
            return;
        }
        try {
             daOrderTotalGoodsMapper.insert(daOrderTotalGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderTotalGoodsModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveOrderTotalGoodsBatchModel(List<DaOrderTotalGoods> daOrderTotalGoodsList)
            throws ApiException {
        if (null == daOrderTotalGoodsList || daOrderTotalGoodsList.isEmpty()) {
            return;
        }
        try {
              daOrderTotalGoodsMapper.insertBatch(daOrderTotalGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderTotalGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper failure (which is logged), so callers
     * cannot tell the two apart.
     */
    private DaOrderTotalGoods getOrderTotalGoodsModelById(Integer orderTotalGoodsId) {
        if (null == orderTotalGoodsId) {
            return null;
        }
        try {
            return daOrderTotalGoodsMapper.selectByPrimaryKey(orderTotalGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalGoodsModelById", e);
            return null;
        }
    }

    private DaOrderTotalGoods getOrderTotalGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daOrderTotalGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a count of 0, or more than 1, raises ApiException with the
     * ".num" suffix after the mapper call has already run.
     */
    private void delOrderTotalGoodsModelByCode(java.util.Map<String, Object> map)
            throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.daOrderTotalGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrderTotalGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOrderTotalGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, but keyed by primary key.
     */
    private void deleteOrderTotalGoodsModel(Integer orderTotalGoodsId) throws ApiException {
        if (null == orderTotalGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = daOrderTotalGoodsMapper.deleteByPrimaryKey(orderTotalGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrderTotalGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOrderTotalGoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateOrderTotalGoodsModel(DaOrderTotalGoods daOrderTotalGoods)
            throws ApiException {
        if (null == daOrderTotalGoods) {
            return;
        }
        int num = 0;
        try {
            num = daOrderTotalGoodsMapper.updateByPrimaryKey(daOrderTotalGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalGoodsModel.num");
        }
    }

	/**
	 * Builds the mapper parameter map from the id, the new state and the expected old state, which
	 * is put even when null. Entries in expmap are added last, so they overwrite any of these keys
	 * with the same name. Unlike update and delete, any positive row count is accepted; only 0
	 * raises the ".null" error.
	 */
	private void updateStateOrderTotalGoodsModel(Integer orderTotalGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == orderTotalGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
    	map.put("orderTotalGoodsId", orderTotalGoodsId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try {
            num = daOrderTotalGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalGoodsModel.null");
        }
    }

    /**
     * Only the code and the new state are checked here; the public wrapper is the one that also
     * rejects a blank tenant code.
     */
    private void updateStateOrderTotalGoodsModelByCode(String tenantCode, String orderTotalGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(orderTotalGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("orderTotalGoodsCode", orderTotalGoodsCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try {
            num = this.daOrderTotalGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalGoodsModelByCode.null");
        }
    }

    /**
     * When an existing model is passed (the update path), the domain is copied onto that loaded
     * row; otherwise a new model is created. It returns null if the domain is null or the property
     * copy throws.
     */
    private DaOrderTotalGoods makeOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain,
    		DaOrderTotalGoods daOrderTotalGoods) {
        if (null == daOrderTotalGoodsDomain) {
            return null;
        }
        if (null == daOrderTotalGoods) {
        	daOrderTotalGoods = new DaOrderTotalGoods();
        }
        try {
            BeanUtils.copyAllPropertys(daOrderTotalGoods, daOrderTotalGoodsDomain);
            return daOrderTotalGoods;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrderTotalGoods", e);
            return null;
        }
    }

    /**
     * Produces the outward-facing view of a goods row, or null on null input or copy failure.
     */
    private DaOrderTotalGoodsReDomain makeDaOrderTotalGoodsReDomain(
            DaOrderTotalGoods daOrderTotalGoods) {
        if (null == daOrderTotalGoods) {
            return null;
        }
        DaOrderTotalGoodsReDomain daOrderTotalGoodsReDomain = new DaOrderTotalGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(daOrderTotalGoodsReDomain, daOrderTotalGoods);
            return daOrderTotalGoodsReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaOrderTotalGoodsReDomain", e);
            return null;
        }
    }

    /**
     * The caller's map, including any paging keys, is passed to the mapper unchanged. It returns
     * null when the query throws.
     */
    private List<DaOrderTotalGoods> queryOrderTotalGoodsModelPage(java.util.Map<String, Object> map) {
        try {
            return daOrderTotalGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOrderTotalGoodsModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query and returns 0 if counting fails.
     */
    private int countOrderTotalGoods(java.util.Map<String, Object> map) {
        int countResult = 0;
        try {
            countResult = daOrderTotalGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOrderTotalGoods", e);
        }
        return countResult;
    }

    /**
     * Shared by single and batch save, so both paths apply the same validation, defaults and code
     * generation. A failed check throws with the accumulated message as the error text.
     */
    private DaOrderTotalGoods createDaOrderTotalGoods(
            DaOrderTotalGoodsDomain daOrderTotalGoodsDomain){

        String checkStr = this.checkOrderTotalGoods(daOrderTotalGoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveOrderTotalGoods.checkOrderTotalGoods", checkStr);
        }
        DaOrderTotalGoods daOrderTotalGoods = makeOrderTotalGoods(
        		daOrderTotalGoodsDomain,null);
		this.setOrderTotalGoodsDefault(daOrderTotalGoods);
		return daOrderTotalGoods;
    }

    /**
     * Returns the record's code, either the one the caller supplied or the one generated while
     * defaults were filled in.
     */
    @Override
    public String saveOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain)
            throws ApiException {
    	DaOrderTotalGoods daOrderTotalGoods = createDaOrderTotalGoods(daOrderTotalGoodsDomain);
        this.saveOrderTotalGoodsModel(daOrderTotalGoods);
        return daOrderTotalGoods.getOrderTotalGoodsCode();
    }

    /**
     * Every element is built and validated before anything is inserted, so one invalid domain
     * aborts the call with no rows written. Only the last element's code is returned; for codes A,
     * B and C the result is "C". A null or empty list returns null.
     */
    @Override
    public String saveOrderTotalGoodsBatch(List<DaOrderTotalGoodsDomain> daOrderTotalGoodsDomainList)
            throws ApiException {
    	if(null == daOrderTotalGoodsDomainList || daOrderTotalGoodsDomainList.isEmpty()){
    		return null;
    	}
    	List<DaOrderTotalGoods> daOrderTotalGoodsList = new ArrayList<DaOrderTotalGoods>();
    	String orderTotalGoodsCode = "";
    	for(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain:daOrderTotalGoodsDomainList){
	    	DaOrderTotalGoods daOrderTotalGoods = createDaOrderTotalGoods(daOrderTotalGoodsDomain);
	    	orderTotalGoodsCode = daOrderTotalGoods.getOrderTotalGoodsCode();
	    	daOrderTotalGoodsList.add(daOrderTotalGoods);
	    }
        this.saveOrderTotalGoodsBatchModel(daOrderTotalGoodsList);
        return orderTotalGoodsCode;
    }

    /**
     * A null dataState passes this guard but is then ignored by the private method, so nothing is
     * updated.
     */
    @Override
    public void updateOrderTotalGoodsState(Integer orderTotalGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (null == orderTotalGoodsId) {
            return;
        }
        this.updateStateOrderTotalGoodsModel(orderTotalGoodsId, dataState, oldDataState,map);
    }

    /**
     * Both the tenant and the code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updateOrderTotalGoodsStateByCode(String tenantCode,String orderTotalGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(orderTotalGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateOrderTotalGoodsModelByCode(tenantCode, orderTotalGoodsCode, dataState, oldDataState,map);
    }

    /**
     * The check runs first so that a null domain is rejected before getOrderTotalGoodsId is called
     * on it. A missing row raises the ".null" error.
     */
    @Override
    public void updateOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain)
            throws ApiException {
    	String checkStr = this.checkOrderTotalGoods(daOrderTotalGoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateOrderTotalGoods.checkOrderTotalGoods", checkStr);
        }
        DaOrderTotalGoods oldDaOrderTotalGoods = this.getOrderTotalGoodsModelById(daOrderTotalGoodsDomain.getOrderTotalGoodsId());
        if(null == oldDaOrderTotalGoods){
            throw new ApiException(SYS_CODE+".updateOrderTotalGoods.null", "数据为空");
        }
        DaOrderTotalGoods daOrderTotalGoods = makeOrderTotalGoods(daOrderTotalGoodsDomain, oldDaOrderTotalGoods);
        this.setOrderTotalGoodsUpdataDefault(daOrderTotalGoods);
        this.updateOrderTotalGoodsModel(daOrderTotalGoods);
    }

    @Override
    public DaOrderTotalGoods getOrderTotalGoods(Integer orderTotalGoodsId) {
        if (null == orderTotalGoodsId) {
            return null;
        }
        return this.getOrderTotalGoodsModelById(orderTotalGoodsId);
    }

    @Override
    public void deleteOrderTotalGoods(Integer orderTotalGoodsId) throws ApiException {
        if (null == orderTotalGoodsId) {
            return;
        }
        this.deleteOrderTotalGoodsModel(orderTotalGoodsId);
    }

    /**
     * The list and the record count come from two separate mapper calls on the same map. Only the
     * record count is set on PageTools, and the list is null if the query failed.
     */
    @Override
    public QueryResult<DaOrderTotalGoods> queryOrderTotalGoodsPage(java.util.Map<String, Object> map) {
        List<DaOrderTotalGoods> list = queryOrderTotalGoodsModelPage(map);
        QueryResult<DaOrderTotalGoods> result = new QueryResult<DaOrderTotalGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOrderTotalGoods(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    /**
     * Blank tenant or code returns null without querying.
     */
    @Override
	public DaOrderTotalGoods getOrderTotalGoodsByCode(String tenantCode,String orderTotalGoodsCode) throws ApiException {
		if (StringUtils.isBlank(orderTotalGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalGoodsCode", orderTotalGoodsCode);
        return this.getOrderTotalGoodsModelByCode(map);
	}

    /**
     * Blank keys are ignored; otherwise the exactly-one-row delete rule applies.
     */
    @Override
	public void deleteOrderTotalGoodsByCode(String tenantCode,String orderTotalGoodsCode) throws ApiException {
		if (StringUtils.isBlank(orderTotalGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalGoodsCode", orderTotalGoodsCode);
        this.delOrderTotalGoodsModelByCode(map);
	}

	/**
	 * Each row triggers its own order-total lookup, so a page of 20 rows costs 20 extra mapper
	 * calls. A failed query yields an empty list, while the count is still fetched separately.
	 */
	@Override
	public QueryResult<DaOrderTotalGoodsReDomain> queryOrderTotalGoodsReDomainPage(
			java.util.Map<String, Object> map) {
		List<DaOrderTotalGoods> list = queryOrderTotalGoodsModelPage(map);
		List<DaOrderTotalGoodsReDomain> relist = new ArrayList<DaOrderTotalGoodsReDomain>();
        QueryResult<DaOrderTotalGoodsReDomain> result = new QueryResult<DaOrderTotalGoodsReDomain>();
        PageTools pt = new PageTools();
		if(null != list){
			for(DaOrderTotalGoods daOrderTotalGoods:list){
				relist.add(makeDaOrderTotalGoodsOrder(daOrderTotalGoods));
			}
		}
        pt.setRecordCount(countOrderTotalGoods(map));
        result.setPageTools(pt);
        result.setList(relist);
        return result;
	}

	/**
	 * Returns null when no row matches, because makeDaOrderTotalGoodsOrder passes null through.
	 */
	@Override
	public DaOrderTotalGoodsReDomain getOrderTotalGoodsReDomainByCode(String tenantCode,String orderTotalGoodsCode) throws ApiException {
		if (StringUtils.isBlank(orderTotalGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalGoodsCode", orderTotalGoodsCode);
        return makeDaOrderTotalGoodsOrder(this.getOrderTotalGoodsModelByCode(map));
	}

	// Builds the goods re-domain and attaches the matching order total looked up via the order total mapper.
	public DaOrderTotalGoodsReDomain makeDaOrderTotalGoodsOrder(DaOrderTotalGoods daOrderTotalGoods) {
		// A null goods row or a failed copy ends here with null, before any order-total lookup.
		DaOrderTotalGoodsReDomain daOrderTotalGoodsDomain=makeDaOrderTotalGoodsReDomain(daOrderTotalGoods);
		if (daOrderTotalGoodsDomain==null){
			return null;
		}
		// The parent is matched on the same tenant and on the goods row's orderTotalCode.
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("tenantCode",daOrderTotalGoodsDomain.getTenantCode());
		params.put("orderTotalCode",daOrderTotalGoodsDomain.getOrderTotalCode());
		logger.info(SYS_CODE+"goods params is"+params.toString());
		// This call has no try block, so a mapper exception propagates to the caller instead of
		// being logged.
		DaOrderTotal order= daOrderTotalMapper.getByCode(params);
		// When no parent order total exists, null is attached to the goods view rather than an
		// error being raised.
		DaOrderTotalReDomain orderTotal =makeDaOrderTotalReDomain(order);
		daOrderTotalGoodsDomain.setDaOrderTotalDomain(orderTotal);
		return daOrderTotalGoodsDomain;
	}

	/**
	 * Copies the order total into its view form; it returns null on null input or when the copy
	 * throws.
	 */
	private DaOrderTotalReDomain makeDaOrderTotalReDomain(DaOrderTotal daOrderTotals) {
		if (null==daOrderTotals){
			return null;
		}
		DaOrderTotalReDomain daOrderTotalReDomain =new DaOrderTotalReDomain();
		try {
			BeanUtils.copyAllPropertys(daOrderTotalReDomain, daOrderTotals);
			return daOrderTotalReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDaOrderTotalReDomain", e);
			return null;
		}
	}
}
