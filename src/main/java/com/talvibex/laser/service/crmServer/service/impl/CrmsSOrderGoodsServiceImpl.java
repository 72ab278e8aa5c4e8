/*
 * Stores, reads, updates and deletes order-goods records through a mapper, turning incoming domain
 * objects into row models and returning rows as single results or paged lists. Saves go through
 * createCrmsSOrderGoods, which checks the tenant code, copies domain properties onto a new model
 * and fills defaults (state 0, database-clock timestamps, a generated code) before a single or
 * batch insert. Updates load the stored row by id, copy the domain over it and refresh the
 * modified time. State changes, deletes and lookups work by id or by tenant code plus record code.
 * Write paths turn mapper errors into ApiException, and deletes and updates also reject an
 * unexpected affected-row count.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsSOrderGoodsMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsSOrderGoodsReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsSOrderGoods;
import com.talvibex.laser.service.crmServer.service.CrmsSOrderGoodsService;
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

public class CrmsSOrderGoodsServiceImpl extends BaseServiceImpl implements CrmsSOrderGoodsService {

    /**
     * Prefix for every ApiException code thrown here: SYS_CODE plus the method name plus a suffix,
     * where ".ex" wraps a mapper exception, ".num" means the affected-row count was not exactly
     * one and ".null" means no row was touched.
     */
    private static final String SYS_CODE = "service.crmServer.CrmsSOrderGoodsServiceImpl";

    /**
     * All database access goes through this mapper, so it must be injected through the setter
     * before any service method is called.
     */
    private CrmsSOrderGoodsMapper crmsSOrderGoodsMapper;

    public void setCrmsSOrderGoodsMapper(CrmsSOrderGoodsMapper crmsSOrderGoodsMapper) {
        this.crmsSOrderGoodsMapper = crmsSOrderGoodsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so stored times follow
     * the database. On any error it logs and returns null, and callers store that null as the
     * timestamp.
     */
    private Date getSysDate() {
        try {
            return this.crmsSOrderGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Returns an empty string when the domain is valid and a message otherwise. Callers treat any
     * non-blank result as a failure. Problems are appended as semicolon-terminated messages, and a
     * blank tenant code is the only field check.
     */
    private String checkSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
        if (null == crmsSOrderGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsSOrderGoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Only fills values that are missing, except gmtModified, which is always overwritten. A
     * caller-supplied dataState, gmtCreate or code is kept.
     */
    private void setSOrderGoodsDefault(CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoods) {
            return;
        }
         if (null == crmsSOrderGoods.getDataState()) {
             crmsSOrderGoods.setDataState(0);
        }
         // One date is fetched and used for both fields, so a new record's created and modified
         // times match exactly.
         Date date = this.getSysDate();
         if (null == crmsSOrderGoods.getGmtCreate()) {
             crmsSOrderGoods.setGmtCreate(date);
        }
         crmsSOrderGoods.setGmtModified(date);
         // The generated code is requested with the record's tenant code, so tenantCode must
         // already be copied onto the model, as createCrmsSOrderGoods does.
         if (StringUtils.isBlank(crmsSOrderGoods.getSorderGoodsCode())) {
             crmsSOrderGoods.setSorderGoodsCode(this.getNo( null,"CrmsSOrderGoods", "crmsSOrderGoods", crmsSOrderGoods.getTenantCode()));
        }
    }


    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getSOrderGoodsMaxCode() {
        int code = 0;
        try {
            return this.crmsSOrderGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.getSOrderGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * Touches only gmtModified, so the created time on the loaded row is carried into the update
     * unchanged.
     */
    private void setSOrderGoodsUpdataDefault(CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoods) {
            return;
        }
        crmsSOrderGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Mapper failures become ApiException, and the insert count
     * is not checked.
     */
    private void saveSOrderGoodsModel(CrmsSOrderGoods crmsSOrderGoods) throws ApiException {
        if (null == crmsSOrderGoods) {
            return;
        }
        try {
            this.crmsSOrderGoodsMapper.insert(crmsSOrderGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSOrderGoodsModel.ex", e);
        }
    }

    private void saveSOrderGoodsBatchModel(List<CrmsSOrderGoods> crmsSOrderGoodsList) throws ApiException {
        // Returning early on an empty list means the mapper is never asked to build a batch insert
        // with no rows.
        if (null == crmsSOrderGoodsList || crmsSOrderGoodsList.isEmpty()) {
            return;
        }
        try {
            this.crmsSOrderGoodsMapper.insertBatch(crmsSOrderGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSOrderGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper throws (logged), so callers cannot
     * tell the two apart.
     */
    private CrmsSOrderGoods getSOrderGoodsModelById(Integer sorderGoodsId) {
        if (null == sorderGoodsId) {
            return null;
        }
        try {
            return this.crmsSOrderGoodsMapper.selectByPrimaryKey(sorderGoodsId);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.getSOrderGoodsModelById", e);
            return null;
        }
    }
    

    private CrmsSOrderGoods getSOrderGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crmsSOrderGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.getSOrderGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and sorderGoodsCode keys that deleteSOrderGoodsByCode puts in the
     * map. Exactly one row must be deleted: zero or several rows raise ".num".
     */
    private void delSOrderGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSOrderGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSOrderGoodsModelByCode.num");
        }
    }


    /**
     * A delete by primary key must remove exactly one row. A missing id gives a count of 0 and
     * raises ".num".
     */
    private void deleteSOrderGoodsModel(Integer sorderGoodsId) throws ApiException {
        if (null == sorderGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.deleteByPrimaryKey(sorderGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSOrderGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSOrderGoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateSOrderGoodsModel(CrmsSOrderGoods crmsSOrderGoods) throws ApiException {
        if (null == crmsSOrderGoods) {
			return ;
		}
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.updateByPrimaryKey(crmsSOrderGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSOrderGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateSOrderGoodsModel.num");
        }
    }

    /**
     * Unlike the other updates, any positive row count passes here. A null oldDataState is still
     * put into the map for the mapper to use.
     */
    private void updateStateSOrderGoodsModel(Integer sorderGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sorderGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sorderGoodsId", sorderGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry with the same name replaces them. For
        // example, an expmap holding dataState 2 overrides a dataState argument of 1.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSOrderGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSOrderGoodsModel.null");
        }
    }

    /**
     * Only the code and dataState are checked here. A blank tenantCode is rejected by the public
     * caller before this method runs.
     */
    private void updateStateSOrderGoodsModelByCode(String tenantCode,String sorderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sorderGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderGoodsCode", sorderGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSOrderGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSOrderGoodsModelByCode.null");
        }
    }

    /**
     * Reuses the given model when present, so updates apply onto the loaded row. A null domain
     * yields null, while a copy failure throws an ApiException.
     */
    private CrmsSOrderGoods makeSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain, CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoodsDomain) {
            return null;
        }
        if (null == crmsSOrderGoods) {
            crmsSOrderGoods = new CrmsSOrderGoods();
        }
        try {
            BeanUtils.copyAllPropertys(crmsSOrderGoods, crmsSOrderGoodsDomain);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.makeSOrderGoods", e);
            throw new ApiException(SYS_CODE + ".makeSOrderGoods.ex", e);
        }
        return crmsSOrderGoods;
    }

    /**
     * Unlike makeSOrderGoods, a copy failure here is logged and gives null instead of throwing.
     */
    private CrmsSOrderGoodsReDomain makeCrmsSOrderGoodsReDomain(CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoods) {
            return null;
        }
        CrmsSOrderGoodsReDomain crmsSOrderGoodsReDomain = new CrmsSOrderGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsSOrderGoodsReDomain, crmsSOrderGoods);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.makeCrmsSOrderGoodsReDomain", e);
            return null;
        }
        return crmsSOrderGoodsReDomain;
    }

    /**
     * Returns null after logging on a mapper error, so the page result can carry a null list.
     */
    private List<CrmsSOrderGoods> querySOrderGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.crmsSOrderGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.querySOrderGoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging on a mapper error, so a failed count reads the same as an empty
     * result.
     */
    private int countSOrderGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crmsSOrderGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsSOrderGoodsServiceImpl.countSOrderGoods", e);
        }
        return i;
    }

    /**
     * Validation, copy and defaults, but no insert. Single and batch saves share it, so every item
     * gets the same checks and defaults.
     */
    private CrmsSOrderGoods createCrmsSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
        String msg = this.checkSOrderGoods(crmsSOrderGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSOrderGoods.checkSOrderGoods", msg);
        }
        // If the property copy fails, makeSOrderGoods throws an ApiException, so nothing is saved.
        CrmsSOrderGoods crmsSOrderGoods = this.makeSOrderGoods(crmsSOrderGoodsDomain, null);
        this.setSOrderGoodsDefault(crmsSOrderGoods);
        return crmsSOrderGoods;
    }

    /**
     * Returns the stored code, which is the generated one when the domain left it blank.
     */
    @Override
    public String saveSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException {
        CrmsSOrderGoods crmsSOrderGoods = this.createCrmsSOrderGoods(crmsSOrderGoodsDomain);
        this.saveSOrderGoodsModel(crmsSOrderGoods);
        return crmsSOrderGoods.getSorderGoodsCode();
    }

    /**
     * Every item is validated and built before the single batch insert. If any item fails its
     * check, the method throws before the insert and nothing is saved. The return value is the
     * code of the last item: for items with codes A, B, C it returns C. A null or empty list
     * returns null.
     */
    @Override
    public String saveSOrderGoodsBatch(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) throws ApiException {
        if (null == crmsSOrderGoodsDomainList || crmsSOrderGoodsDomainList.isEmpty()) {
            return null;
        }
        List<CrmsSOrderGoods> crmsSOrderGoodsList = new ArrayList<CrmsSOrderGoods>();
        String code = "";
        for (CrmsSOrderGoodsDomain crmsSOrderGoodsDomain : crmsSOrderGoodsDomainList) {
            CrmsSOrderGoods crmsSOrderGoods = this.createCrmsSOrderGoods(crmsSOrderGoodsDomain);
            code = crmsSOrderGoods.getSorderGoodsCode();
            crmsSOrderGoodsList.add(crmsSOrderGoods);
        }
        this.saveSOrderGoodsBatchModel(crmsSOrderGoodsList);
        return code;
    }
    
	

	/**
	 * A null dataState passes this check, but the helper then returns without updating anything.
	 */
	@Override
	public void updateSOrderGoodsState(Integer sorderGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == sorderGoodsId ) {
			return;
        }
        this.updateStateSOrderGoodsModel(sorderGoodsId, dataState, oldDataState, paramMap);
		
	}
	
	

	/**
	 * Both tenantCode and code are required. If either is blank, the method returns without
	 * changing anything or throwing.
	 */
	@Override
	public void updateSOrderGoodsStateByCode(String tenantCode,String sorderGoodsCode, Integer dataState, Integer oldDataState,
											 Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateSOrderGoodsModelByCode(tenantCode,sorderGoodsCode, dataState, oldDataState, paramMap);
	}
	
	@Override
	public void updateSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException {
        // Validation runs before the lookup, so a null domain fails here rather than at
        // getSorderGoodsId.
        String msg = this.checkSOrderGoods(crmsSOrderGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSOrderGoods.checkSOrderGoods", msg);
        }
        // A null id makes the lookup return null, which ends in the ".null" ApiException just
        // below.
        CrmsSOrderGoods oldCrmsSOrderGoods = this.getSOrderGoodsModelById(crmsSOrderGoodsDomain.getSorderGoodsId());
        if (null == oldCrmsSOrderGoods) {
            throw new ApiException(SYS_CODE + ".updateSOrderGoods.null", "数据为空");
        }
        // The domain's properties are copied onto the row just loaded, so fields the domain leaves
        // unset may keep their stored values rather than being cleared. If the copy throws,
        // makeSOrderGoods throws an ApiException and the update is not applied.
        CrmsSOrderGoods crmsSOrderGoods = this.makeSOrderGoods(crmsSOrderGoodsDomain, oldCrmsSOrderGoods);
        this.setSOrderGoodsUpdataDefault(crmsSOrderGoods);
        this.updateSOrderGoodsModel(crmsSOrderGoods);
	}

	/**
	 * Null means either no such row or a logged query error.
	 */
	@Override
	public CrmsSOrderGoods getSOrderGoods(Integer sorderGoodsId) {
		if(null == sorderGoodsId){
            return null;
        }
		return this.getSOrderGoodsModelById(sorderGoodsId);
	}

	@Override
	public void deleteSOrderGoods(Integer sorderGoodsId) throws ApiException {
		if(null == sorderGoodsId){
            return;
        }
        this.deleteSOrderGoodsModel(sorderGoodsId);
		
	}
	
	/**
	 * The same map drives both the row query and the count, so the total is filtered the same way
	 * as the list. Only the record count is set on PageTools here.
	 */
	@Override
	public QueryResult<CrmsSOrderGoods> querySOrderGoodsPage(Map<String, Object> map) {
		List<CrmsSOrderGoods> crmsSOrderGoodsList = this.querySOrderGoodsModelPage(map);
        QueryResult<CrmsSOrderGoods> queryResult = new QueryResult<CrmsSOrderGoods>();
        PageTools pageTools = new PageTools();
        int count = this.countSOrderGoods(map);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsSOrderGoodsList);
        return queryResult;
	}

	@Override
	public CrmsSOrderGoods getSOrderGoodsByCode(String tenantCode,String sorderGoodsCode) throws ApiException {
		// A blank tenant or code returns null without querying, the same result as a lookup that
		// finds no row.
		if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderGoodsCode", sorderGoodsCode);
		return this.getSOrderGoodsModelByCode(map);
	}

	@Override
	public void deleteSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException {
		// Blank inputs return quietly, while a present code that matches no row throws ".num" from
		// the helper.
		if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderGoodsCode", sorderGoodsCode);
        this.delSOrderGoodsModelByCode(map);
	}

}
