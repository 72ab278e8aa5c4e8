/*
 * Stores, loads, updates, deletes and pages member job list rows. It converts the caller's domain
 * object into the persisted model and hands all SQL to an injected mapper. Public methods check
 * input, build a model or a parameter map, then call private helpers that wrap a single mapper
 * call each. Write helpers turn mapper exceptions into ApiException and check the affected-row
 * count. The lookup by code and the paged queries log failures and return null or zero instead.
 * The mapper set through its setter is the only shared state and must be in place before any other
 * call.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebMemjobListMapper;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListReDomain;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.reb.service.RebMemjobListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebMemjobListServiceImpl extends BaseServiceImpl implements RebMemjobListService {
    private static final String SYS_CODE = "reb.RebMemjobListServiceImpl";

    /**
     * Null until setRebMemjobListMapper runs; every data method dereferences it without a null
     * check.
     */
    private RebMemjobListMapper rebMemjobListMapper;

    public void setRebMemjobListMapper(RebMemjobListMapper rebMemjobListMapper) {
        this.rebMemjobListMapper = rebMemjobListMapper;
    }

    /**
     * Throws ApiException when the query fails, so no null reaches the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.rebMemjobListMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when valid and a non-blank message otherwise, and callers treat any
     * non-blank result as failure. Only the tenant code is checked, so a domain with tenantCode "
     * " fails while one missing every other field passes.
     */
    private String checkMemjobList(RebMemjobListDomain memjobListDomain) {
        if (null == memjobListDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(memjobListDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
            return errorInfo;
        }
        return errorInfo;
    }

    private void setMemjobListDefault(RebMemjobList memjobList) {
        if (null == memjobList) {
            return;
        }
        // Only a null state is replaced with 0, so a state supplied by the caller survives
        // creation.
        if (null == memjobList.getDataState()) {
            memjobList.setDataState(Integer.valueOf(0));
        }
        // One database timestamp is fetched and shared, so a new row gets the same gmtCreate and
        // gmtModified. If the query fails an ApiException is thrown and nothing is written.
        Date sysDate = getSysDate();
        if (null == memjobList.getGmtCreate()) {
            memjobList.setGmtCreate(sysDate);
        }
        memjobList.setGmtModified(sysDate);

        // A code is generated from the tenant code only when none was supplied, so callers may
        // choose their own code; saveMemjobList returns whichever one ends up on the model.
        if (StringUtils.isBlank(memjobList.getMemjobListCode())) {
            memjobList.setMemjobListCode(getNo(null, "RebMemjobList", "rebMemjobList", memjobList.getTenantCode()));
        }
        
    }

    
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getMemjobListMaxCode(){
        int maxCode = 0;
        try {
            return this.rebMemjobListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.getMemjobListMaxCode", e);
        }
        return maxCode;
    }
    

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the overlaid
     * row holds.
     */
    private void setMemjobListUpdataDefault(RebMemjobList memjobList) {
        if (null == memjobList) {
            return;
        }
        memjobList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; insert failures surface as ApiException.
     */
    private void saveMemjobListModel(RebMemjobList memjobList) throws ApiException {
        if (null == memjobList) {
            return;
        }
        try {
            this.rebMemjobListMapper.insert(memjobList);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.saveMemjobListModel.ex", e);
        }
    }

    /**
     * The whole list goes to the database in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveMemjobListBatchModel(List<RebMemjobList> rebMemjobListList) throws ApiException {
        if (null == rebMemjobListList || rebMemjobListList.isEmpty()) {
            return;
        }
        try {
            this.rebMemjobListMapper.insertBatch(rebMemjobListList);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.saveMemjobListBatchModel.ex", e);
        }
    }

    /**
     * A failing query throws here, unlike the lookup by code, which logs and returns null.
     */
    private RebMemjobList getMemjobListModelById(Integer memjobListId) {
        if (null == memjobListId) {
            return null;
        }
        try {
            return this.rebMemjobListMapper.selectByPrimaryKey(memjobListId);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.getMemjobListModelById.ex", e);
        }
    }

    /**
     * Failures are logged and turned into null, so a caller cannot tell a missing row from a
     * failed query.
     */
    private RebMemjobList getMemjobListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebMemjobListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.getMemjobListModelByCode", e);
        }
        return null;
    }

    private void delMemjobListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.delMemjobListModelByCode.ex", e);
        }
        // Exactly one deleted row is required; zero rows for an unknown code and several matching
        // rows both raise the .num error.
        if (1 != count) {
            throw new ApiException("reb.RebMemjobListServiceImpl.delMemjobListModelByCode.num");
        }
    }
    
    /**
     * No row count is checked, so deleting zero or many rows for a job code is accepted; the
     * parameter map is appended to the error code on failure.
     */
    private void delMemjobListModelByMemjobCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.delByMemjobCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.delMemjobListModelByMemjobCode.ex"+map, e);
        }        
    }
    

    private void deleteMemjobListModel(Integer memjobListId) throws ApiException {
        if (null == memjobListId) {
            return;
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.deleteByPrimaryKey(memjobListId);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.deleteMemjobListModel.ex", e);
        }
        // Zero rows, for example an id that no longer exists, raise the .num error.
        if (1 != count) {
            throw new ApiException("reb.RebMemjobListServiceImpl.deleteMemjobListModel.num");
        }
    }

    private void updateMemjobListModel(RebMemjobList memjobList) throws ApiException {
        if (null == memjobList) {
            return;
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.updateByPrimaryKey(memjobList);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobListModel.ex", e);
        }
        // The update must touch exactly one row, otherwise the .num error is thrown.
        if (1 != count) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobListModel.num");
        }
    }

    /**
     * Both id and new state are required, otherwise nothing happens and no error is raised.
     * oldDataState is passed along even when null.
     */
    private void updateStateMemjobListModel(Integer memjobListId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == memjobListId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("memjobListId", memjobListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra entries are added after the fixed keys, so they can replace them: an expmap
        // holding dataState 2 with dataState 1 sends 2 to the mapper.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }        
        int count = 0;
        try {
            count = this.rebMemjobListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateStateMemjobListModel.ex", e);
        }
        // Any positive count is accepted here, so more than one updated row does not fail; only
        // zero fails.
        if (count <= 0) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateStateMemjobListModel.null");
        }
    }

    /**
     * The tenant code is not checked at this level; the public caller rejects a blank one before
     * calling.
     */
    private void updateStateMemjobListModelByCode(String tenantCode, String memjobListCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(memjobListCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memjobListCode", memjobListCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expMap && !expMap.isEmpty()) {
            paramMap.putAll(expMap);
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateStateMemjobListModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateStateMemjobListModelByCode.null");
        }
    }

    /**
     * Copies every domain property onto the given model, or onto a fresh one when null. On update
     * this overlays the loaded row, so which domain fields overwrite the row depends on how
     * BeanUtils.copyAllPropertys treats null values. Throws ApiException if copying fails.
     */
    private RebMemjobList makeMemjobList(RebMemjobListDomain memjobListDomain, RebMemjobList memjobList) {
        if (null == memjobListDomain) {
            return null;
        }
        if (null == memjobList) {
            memjobList = new RebMemjobList();
        }
        try {
            BeanUtils.copyAllPropertys(memjobList, memjobListDomain);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.makeMemjobList.ex", e);
        }
        return memjobList;
    }

    /**
     * Copy failures are logged and give null rather than an exception.
     */
    private RebMemjobListReDomain makeRebMemjobListReDomain(RebMemjobList memjobList) {
        if (null == memjobList) {
            return null;
        }
        RebMemjobListReDomain reDomain = new RebMemjobListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, memjobList);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.makeRebMemjobListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A failed query yields null rather than an empty list.
     */
    private List<RebMemjobList> queryMemjobListModelPage(Map<String, Object> map) {
        try {
            return this.rebMemjobListMapper.query(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.queryMemjobListModel", e);
        }
        return null;
    }

    private List<RebMemjobList> queryMemjobListAndPriceModelPage(Map<String, Object> map) {
        try {
            return this.rebMemjobListMapper.queryMemjobListAndPriceModelPage(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.queryMemjobListModel", e);
        }
        return null;
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countMemjobList(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebMemjobListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.countMemjobList", e);
        }
        return count;
    }

    /**
     * Counts for the price variant of the paged query, also falling back to 0 on failure.
     */
    private int countyMemjobListAndPrice(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebMemjobListMapper.countyMemjobListAndPrice(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListServiceImpl.countMemjobList", e);
        }
        return count;
    }

    /**
     * Validation runs before copying, so an invalid domain never reaches the timestamp query or
     * code generation.
     */
    private RebMemjobList createRebMemjobList(RebMemjobListDomain memjobListDomain) {
        String errorInfo = checkMemjobList(memjobListDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException("reb.RebMemjobListServiceImpl.saveMemjobList.checkMemjobList", errorInfo);
        }
        // If copying fails makeMemjobList throws, so nothing is saved.
        RebMemjobList memjobList = makeMemjobList(memjobListDomain, null);

        setMemjobListDefault(memjobList);
        return memjobList;
    }

    /**
     * The insert runs before the code is returned, so a failed insert throws and no code reaches
     * the caller.
     */
    public String saveMemjobList(RebMemjobListDomain memjobListDomain) throws ApiException {
    	RebMemjobList memjobList = createRebMemjobList(memjobListDomain);
        saveMemjobListModel(memjobList);
        return memjobList.getMemjobListCode();
    }

    /**
     * Every item is validated and built before the single batch insert, so one invalid item aborts
     * the call with nothing inserted. The returned code is the last item's: three items with codes
     * A, B and C return C. A null or empty list returns null.
     */
    public String saveMemjobListBatch(List<RebMemjobListDomain> memjobListDomainList) throws ApiException {
        if (null == memjobListDomainList || memjobListDomainList.isEmpty()) {
            return null;
        }
        List<RebMemjobList> memjobListList = new ArrayList<RebMemjobList>();
        String memjobListCode = "";
        for (RebMemjobListDomain memjobListDomain : memjobListDomainList) {
        	RebMemjobList memjobList = createRebMemjobList(memjobListDomain);
            memjobListCode = memjobList.getMemjobListCode();
            memjobListList.add(memjobList);
        }
        saveMemjobListBatchModel(memjobListList);
        return memjobListCode;
    }

    /**
     * A null dataState passes this check but is dropped silently by the helper.
     */
    public void updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> changeMap) throws ApiException {
        if (null == memjobListId) {
            return;
        }
        updateStateMemjobListModel(memjobListId, dataState, oldDataState, changeMap);
    }

    /**
     * Both tenant code and list code must be non-blank, otherwise the call does nothing.
     */
    public void updateMemjobListStateByCode(String tenantCode, String memjobListCode, Integer dataState, Integer oldDataState, Map<String, Object> changeMap) throws ApiException {
        if (StringUtils.isBlank(memjobListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateMemjobListModelByCode(tenantCode, memjobListCode, dataState, oldDataState, changeMap);
    }

    /**
     * The row is loaded by the domain's id. A null id leads to a null model and the "no data"
     * error. The domain is then overlaid on the loaded row, gmtModified is refreshed, and the full
     * row is written back with an exactly-one-row check.
     */
    public void updateMemjobList(RebMemjobListDomain memjobListDomain) throws ApiException {
        String errorInfo = checkMemjobList(memjobListDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobList.checkMemjobList", errorInfo);
        }
        RebMemjobList memjobList = getMemjobListModelById(memjobListDomain.getMemjobListId());
        if (null == memjobList) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobList.null", "数据为空");
        }
        memjobList = makeMemjobList(memjobListDomain, memjobList);
        setMemjobListUpdataDefault(memjobList);
        updateMemjobListModel(memjobList);
    }

    /**
     * Exceptions from the query propagate as ApiException through getMemjobListModelById.
     */
    public RebMemjobList getMemjobList(Integer memjobListId) {
        if (null == memjobListId) {
            return null;
        }
        return getMemjobListModelById(memjobListId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deleteMemjobList(Integer memjobListId) throws ApiException {
        if (null == memjobListId) {
            return;
        }
        deleteMemjobListModel(memjobListId);
    }

    /**
     * The list and the total use the same parameter map in two separate queries. On failure the
     * list is null and the count 0, and only the record count is set on the page tools.
     */
    public QueryResult<RebMemjobList> queryMemjobListPage(Map<String, Object> map) {
        List<RebMemjobList> list = queryMemjobListModelPage(map);
        QueryResult<RebMemjobList> result = new QueryResult<RebMemjobList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemjobList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Same assembly as queryMemjobListPage but with the price-joined list and its own count query.
     */
    public QueryResult<RebMemjobList> queryMemjobListAndPricePage(Map<String, Object> map) {
        List<RebMemjobList> list = queryMemjobListAndPriceModelPage(map);
        QueryResult<RebMemjobList> result = new QueryResult<RebMemjobList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countyMemjobListAndPrice(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank codes return null without querying; query failures also return null.
     */
    public RebMemjobList getMemjobListByCode(String tenantCode, String memjobListCode) throws ApiException {
        if (StringUtils.isBlank(memjobListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memjobListCode", memjobListCode);
        return getMemjobListModelByCode(paramMap);
    }

    /**
     * Deletion keys on tenant and list code together and must remove exactly one row.
     */
    public void deleteMemjobListByCode(String tenantCode, String memjobListCode) throws ApiException {
        if (StringUtils.isBlank(memjobListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memjobListCode", memjobListCode);
        delMemjobListModelByCode(paramMap);
    }

    /**
     * Removes every row of one job within a tenant; blank codes make it a no-op.
     */
    @Override
    public void deleteMemjobListByMemjobCode(String tenantCode, String memjobCode) throws ApiException {
        if (StringUtils.isBlank(memjobCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memjobCode", memjobCode);
        delMemjobListModelByMemjobCode(paramMap);
    }

    /**
     * Writes only the id and three numeric fields of the domain, leaving the rest of the row
     * untouched. Validation, as elsewhere, checks only the tenant code.
     */
    @Override
    public void updateMemjobListNum(RebMemjobListDomain memjobListDomain) throws ApiException {
        String errorInfo = checkMemjobList(memjobListDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobList.checkMemjobList", errorInfo);
        }
        Map<String, Object> paramsub = new HashMap<>();
        paramsub.put("tenantCode", memjobListDomain.getTenantCode());
        paramsub.put("memjobListId", memjobListDomain.getMemjobListId());        
        paramsub.put("memjobListExnum", memjobListDomain.getMemjobListExnum());
        paramsub.put("memjobListExlimit", memjobListDomain.getMemjobListExlimit());
        paramsub.put("memjobListLimit", memjobListDomain.getMemjobListLimit());
        updateMemjobListNumModel(paramsub);
    }
    
    /**
     * Called from updateMemjobListNum the map always has five keys, so the empty guard does not
     * stop it there. Exactly one updated row is required; the error carries the parameter map as
     * JSON.
     */
    private void updateMemjobListNumModel(Map map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int count = 0;
        try {
            count = this.rebMemjobListMapper.updateNumByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobListNumModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("reb.RebMemjobListServiceImpl.updateMemjobListNumModel.num",JsonUtil.buildNonNullBinder().toJson(map));
        }
    }

	/**
	 * The mapper result is returned as is; query exceptions propagate unwrapped and the parameter
	 * map is not checked.
	 */
	@Override
	public List<String> queryMemjobListDone(Map<String, Object> paramsub) {
		 return this.rebMemjobListMapper.queryMemjobListDone(paramsub);			
	}
    
}
