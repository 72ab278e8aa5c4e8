/*
 * Persists and reads shipping send-goods records through a MyBatis-style mapper, converting
 * between the request domain object, the stored model and a response domain by property copying.
 * Saves run validation, model building and defaulting (data state, timestamps from the database
 * clock, generated code) before inserting one row or a batch. Updates, deletes and state changes
 * work either by numeric id or by tenant code plus record code, and treat an unexpected
 * affected-row count as failure. Read helpers log mapper errors and return null or zero, while
 * write helpers wrap them in ApiException. The mapper must be injected through the setter before
 * any method is called.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhShippingSendgoodsMapper;
import com.talvibex.laser.service.warehouse.domain.WhShippingSendgoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhShippingSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.model.WhShippingSendgoods;
import com.talvibex.laser.service.warehouse.service.WhShippingSendgoodsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货商品服务实现
 *
 */
public class WhShippingSendgoodsServiceImpl extends BaseServiceImpl implements WhShippingSendgoodsService {
    /**
     * Prefix for every ApiException code and log message here, so a failure such as
     * "wh.WhShippingSendgoodsServiceImpl.deleteShippingSendgoodsModel.num" points straight at the
     * helper and the reason.
     */
    private static final String SYS_CODE = "wh.WhShippingSendgoodsServiceImpl";

    /**
     * Only data-access dependency; it stays null until the setter runs, and every helper
     * dereferences it without a check.
     */
    private WhShippingSendgoodsMapper whShippingSendgoodsMapper;

    public void setWhShippingSendgoodsMapper(WhShippingSendgoodsMapper whShippingSendgoodsMapper) {
        this.whShippingSendgoodsMapper = whShippingSendgoodsMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock, so all servers stamp rows alike;
     * on a mapper error the null result flows into gmtCreate and gmtModified unchanged.
     */
    private Date getSysDate() {
        try {
            return this.whShippingSendgoodsMapper.selectSysDate();
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined messages; callers test
     * for non-blank text, so adding a rule means appending another semicolon-ended message to sb.
     * Only the tenant code is checked at present.
     */
    private String checkShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain) {
        if (null == whShippingSendgoodsDomain) {
            return "参数为空";
        }
        StringBuilder sb = new StringBuilder();
		if(StringUtils.isBlank( whShippingSendgoodsDomain.getTenantCode()) ){
			sb.append("TenantCode为空;");
		}
        return sb.toString();
    }

    /**
     * Fills only the fields a caller left empty, except gmtModified, which is always overwritten;
     * a new row gets data state 0 and, when no code was supplied, one generated by the inherited
     * getNo for this tenant.
     */
    private void setShippingSendgoodsDefault(WhShippingSendgoods whShippingSendgoods) {
        if(null == whShippingSendgoods) {
            return;
        }
        if(null == whShippingSendgoods.getDataState()) {
            whShippingSendgoods.setDataState(0);
        }
        // Fetched once so gmtCreate and gmtModified of a new row hold the same instant.
        Date sysDate = getSysDate();
        if(null == whShippingSendgoods.getGmtCreate()) {
            whShippingSendgoods.setGmtCreate(sysDate);
        }
        whShippingSendgoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(whShippingSendgoods.getShippingSendgoodsCode())) {
            whShippingSendgoods.setShippingSendgoodsCode(getNo(null, "WhShippingSendgoods", "whShippingSendgoods", whShippingSendgoods.getTenantCode()));
        }
    }

    private int getShippingSendgoodsMaxCode() {
        try {
            return this.whShippingSendgoodsMapper.getMaxCode();
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getShippingSendgoodsMaxCode", e);
            return 0;
        }
    }

    /**
     * Update path touches only the modification time; gmtCreate and the code keep whatever the
     * loaded row and the copied domain hold.
     */
    private void setShippingSendgoodsUpdataDefault(WhShippingSendgoods whShippingSendgoods) {
        if(null == whShippingSendgoods) {
            return;
        }
        whShippingSendgoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without inserting, which is how saveShippingSendgoods ends up
     * returning null when model building failed.
     */
    private void saveShippingSendgoodsModel(WhShippingSendgoods whShippingSendgoods) throws ApiException {
        if (null == whShippingSendgoods) {
            return;
        }
        try{
            this.whShippingSendgoodsMapper.insert(whShippingSendgoods);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShippingSendgoodsModel.ex", e);
        }
    }

    /**
     * An empty list returns before the mapper is called, so no empty batch statement is issued.
     */
    private void saveShippingSendgoodsBatchModel(List<WhShippingSendgoods> whShippingSendgoodsList) throws ApiException {
        if (null == whShippingSendgoodsList || whShippingSendgoodsList.isEmpty()) {
            return;
        }
        try{
            this.whShippingSendgoodsMapper.insertBatch(whShippingSendgoodsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShippingSendgoodsBatchModel.ex", e);
        }
    }

    private WhShippingSendgoods getShippingSendgoodsModelById(Integer shippingSendgoodsId) {
        if(null == shippingSendgoodsId) {
            return null;
        }
        try {
            return this.whShippingSendgoodsMapper.selectByPrimaryKey(shippingSendgoodsId);
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getShippingSendgoodsModelById", e);
            return null;
        }
    }

    private WhShippingSendgoods getShippingSendgoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.whShippingSendgoodsMapper.getByCode(map);
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getShippingSendgoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by tenant and code must remove exactly one row; zero rows (not found) and more than
     * one (duplicate codes) both raise the ".num" error.
     */
    private void delShippingSendgoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = this.whShippingSendgoodsMapper.delByCode(map);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".delShippingSendgoodsModelByCode.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".delShippingSendgoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, applied to the primary key.
     */
    private void deleteShippingSendgoodsModel(Integer shippingSendgoodsId) throws ApiException {
        if (null == shippingSendgoodsId) {
            return;
        }
        int num = 0;
        try{
            num = this.whShippingSendgoodsMapper.deleteByPrimaryKey(shippingSendgoodsId);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".deleteShippingSendgoodsModel.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".deleteShippingSendgoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any count other than one raises ".num", so an update
     * of a row deleted meanwhile fails loudly.
     */
    private void updateShippingSendgoodsModel(WhShippingSendgoods whShippingSendgoods) throws ApiException {
        if (null == whShippingSendgoods) {
            return;
        }
        int num = 0;
        try{
            num = this.whShippingSendgoodsMapper.updateByPrimaryKey(whShippingSendgoods);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".updateShippingSendgoodsModel.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".updateShippingSendgoodsModel.num");
        }
    }

    /**
     * State change by id; oldDataState is passed so the mapper statement can act as a
     * compare-and-set on the current state. A null dataState makes the call a silent no-op.
     */
    private void updateStateShippingSendgoodsModel(Integer shippingSendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == shippingSendgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("shippingSendgoodsId", shippingSendgoodsId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Extra entries are added last, so an expmap key named "dataState" or "oldDataState" would
        // overwrite the values set above.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.whShippingSendgoodsMapper.updateStateByPrimaryKey(paramap);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShippingSendgoodsModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here; zero means no row
        // matched, for example when the stored state differed from oldDataState.
        if(num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShippingSendgoodsModel.null");
        }
    }

    /**
     * Code-based twin of the id state change, keyed by tenant code and record code with the same
     * parameter map layout and overwrite order.
     */
    private void updateStateShippingSendgoodsModelByCode(String tenantCode, String shippingSendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shippingSendgoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shippingSendgoodsCode", shippingSendgoodsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.whShippingSendgoodsMapper.updateStateByCode(paramap);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShippingSendgoodsModelByCode.ex", e);
        }
        if(num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShippingSendgoodsModelByCode.null");
        }
    }
    
	 /**
	  * Fills the given model, or a fresh one when null, from the domain object. Returns null if
	  * copying throws, and callers must handle that null.
	  */
	 private WhShippingSendgoods makeShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain, WhShippingSendgoods whShippingSendgoods) {
	        if (null == whShippingSendgoodsDomain) {
	            return null;
	        }
	        if(null == whShippingSendgoods){
	            whShippingSendgoods = new WhShippingSendgoods();
	        }
	        try {
	            BeanUtils.copyAllPropertys(whShippingSendgoods, whShippingSendgoodsDomain);
	        }catch(Exception e){
	            logger.error(SYS_CODE+".makeShippingSendgoods", e);
	            return null;
	        }
	        return whShippingSendgoods;
	    }
    
    /**
     * Copies every property of a stored model into a new response domain; returns null both for
     * null input and for a failed copy.
     */
    private WhShippingSendgoodsReDomain makeWhShippingSendgoodsReDomain(WhShippingSendgoods whShippingSendgoods) {
        if( null == whShippingSendgoods){
            return null;
        }
        WhShippingSendgoodsReDomain reWhShippingSendgoodsReDomain = new WhShippingSendgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reWhShippingSendgoodsReDomain, whShippingSendgoods);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeWhShippingSendgoodsReDomain", e);
            return null;
        }
        return reWhShippingSendgoodsReDomain;
    }
    
    /**
     * Hands the caller's map straight to the mapper, so paging and filter keys must match what the
     * query statement expects; null is returned on error.
     */
    private List<WhShippingSendgoods> queryShippingSendgoodsModelPage(Map<String, Object> parammap) {
        try{
            return this.whShippingSendgoodsMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryShippingSendgoodsModel", e);
            return null;
        }
    }
    
    /**
     * Shares the query map with the page query so the record count matches the same filters;
     * errors yield a count of 0.
     */
    private int countShippingSendgoods(Map<String, Object> map) {
        int countShippingSendgoods = 0;
        try {
            countShippingSendgoods = this.whShippingSendgoodsMapper.count(map);
        }catch(Exception e){
    		this.logger.error(SYS_CODE + ".countShippingSendgoods", e);
    	}
        return countShippingSendgoods;
    }
    
    /**
     * Validation runs before any model is built, so a bad domain throws and nothing is created; a
     * null from makeShippingSendgoods passes through the defaulting step unchanged.
     */
    private WhShippingSendgoods createWhShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain){
    	String checkShippingSendgoods = checkShippingSendgoods(whShippingSendgoodsDomain);
        if(StringUtils.isNotBlank(checkShippingSendgoods)){
            throw new ApiException(SYS_CODE+".saveShippingSendgoods.checkShippingSendgoods", checkShippingSendgoods);
        }
        WhShippingSendgoods whShippingSendgoods = makeShippingSendgoods(whShippingSendgoodsDomain, null);
        setShippingSendgoodsDefault(whShippingSendgoods);
    	return whShippingSendgoods;
    }

	@Override
	public String saveShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain) throws ApiException {
        // Returns the stored code, which may have been generated during defaulting, so callers
        // learn the code of a row they created without one.
        WhShippingSendgoods whShippingSendgoods = createWhShippingSendgoods(whShippingSendgoodsDomain);
        saveShippingSendgoodsModel(whShippingSendgoods);
        return null == whShippingSendgoods ? null : whShippingSendgoods.getShippingSendgoodsCode();
	}

	@Override
	public String saveShippingSendgoodsBatch(List<WhShippingSendgoodsDomain> whShippingSendgoodsDomainList) throws ApiException {
        // Empty or null input returns null without touching the database.
        if (null == whShippingSendgoodsDomainList || whShippingSendgoodsDomainList.isEmpty()) {
            return null;
        }
        List<WhShippingSendgoods> whShippingSendgoodsList = new ArrayList<WhShippingSendgoods>();
        String shippingSendgoodsCode = "";
        // Every domain is validated and defaulted before the single batch insert, so one invalid
        // entry aborts the whole batch with nothing written.
        for(WhShippingSendgoodsDomain whShippingSendgoodsDomain : whShippingSendgoodsDomainList) {
        	WhShippingSendgoods whShippingSendgoods = createWhShippingSendgoods(whShippingSendgoodsDomain);
            // Overwritten on each pass, so only the last entry's code is returned; for three
            // entries the result is the third code.
            shippingSendgoodsCode = whShippingSendgoods.getShippingSendgoodsCode();
            whShippingSendgoodsList.add(whShippingSendgoods);
        }
        saveShippingSendgoodsBatchModel(whShippingSendgoodsList);
        return shippingSendgoodsCode;
	}

	@Override
	public void updateShippingSendgoodsState(Integer shippingSendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Null id is ignored here and the inner helper also ignores a null dataState, so neither
		// case reaches the database.
		if(null == shippingSendgoodsId){
			return;
		}
		updateStateShippingSendgoodsModel(shippingSendgoodsId, dataState, oldDataState, map);
	}

	@Override
	public void updateShippingSendgoodsStateByCode(String tenantCode, String shippingSendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes are required; a blank one makes the call return silently rather than throw.
		if(StringUtils.isBlank(shippingSendgoodsCode)){
			return;
		}
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		updateStateShippingSendgoodsModelByCode(tenantCode, shippingSendgoodsCode, dataState, oldDataState, map);
	}

	@Override
	public void updateShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain) throws ApiException {
        // Validation is the same as on save, so the domain must carry a tenant code even when only
        // other fields change.
        String checkShippingSendgoods = checkShippingSendgoods(whShippingSendgoodsDomain);
        if(StringUtils.isNotBlank(checkShippingSendgoods)){
            throw new ApiException(SYS_CODE+".updateShippingSendgoods.checkShippingSendgoods", checkShippingSendgoods);
        }
        // A null id in the domain makes the lookup return null, which surfaces as the "数据为空" error
        // below.
        WhShippingSendgoods oldWhShippingSendgoods = getShippingSendgoodsModelById(whShippingSendgoodsDomain.getShippingSendgoodsId());
        if(null == oldWhShippingSendgoods){
        	throw new ApiException(SYS_CODE + ".updateShippingSendgoods.null", "数据为空");
		}
        // The domain is copied onto the loaded row, so fields the copy leaves untouched keep their
        // stored values before the full-row update.
        WhShippingSendgoods whShippingSendgoods = makeShippingSendgoods( whShippingSendgoodsDomain, oldWhShippingSendgoods);
        if(null == whShippingSendgoods){
        	throw new ApiException(SYS_CODE + ".updateShippingSendgoods.make");
        }
        setShippingSendgoodsUpdataDefault(whShippingSendgoods);
        updateShippingSendgoodsModel(whShippingSendgoods);
	}

	@Override
	public WhShippingSendgoods getShippingSendgoods(Integer shippingSendgoodsId) {
		if(null == shippingSendgoodsId){
            return null;
        }
        return getShippingSendgoodsModelById(shippingSendgoodsId);
	}

	@Override
	public void deleteShippingSendgoods(Integer shippingSendgoodsId) throws ApiException {
        if(null == shippingSendgoodsId){
            return;
        }
        deleteShippingSendgoodsModel(shippingSendgoodsId);
	}

	@Override
	public QueryResult<WhShippingSendgoods> queryShippingSendgoodsPage(Map<String, Object> map) {
		List<WhShippingSendgoods> list = queryShippingSendgoodsModelPage(map);
        QueryResult<WhShippingSendgoods> queryResult = new QueryResult<WhShippingSendgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShippingSendgoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
	}

	@Override
	public WhShippingSendgoods getShippingSendgoodsByCode(String tenantCode, String shippingSendgoodsCode) throws ApiException {
		if(StringUtils.isBlank(shippingSendgoodsCode)){
			return null;
		}
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shippingSendgoodsCode", shippingSendgoodsCode);
        return getShippingSendgoodsModelByCode(map);
	}

	@Override
	public void deleteShippingSendgoodsByCode(String tenantCode, String shippingSendgoodsCode) throws ApiException {
        if(StringUtils.isBlank(shippingSendgoodsCode)){
            return;
        }
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shippingSendgoodsCode", shippingSendgoodsCode);
		delShippingSendgoodsModelByCode(map);
	}

}
