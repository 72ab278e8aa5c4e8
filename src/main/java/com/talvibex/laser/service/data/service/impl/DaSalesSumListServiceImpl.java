/*
 * Stores, reads, updates and deletes sales summary rows through a mapper, turning request domain
 * objects into model rows and model rows into result objects. Saves check the tenant code, copy
 * properties onto a new row and fill defaults before inserting. Batch saves do the same for each
 * item, then issue one batch insert. Updates load the stored row by id, copy the request onto it
 * and stamp the modified time before writing it back. Deletes and full updates expect exactly one
 * affected row and raise an ApiException otherwise, while reads log mapper failures and return
 * null.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaSalesSumListMapper;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.data.service.DaSalesSumListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售汇总行接口实现
 *  daSalesSumListService
 */
public class DaSalesSumListServiceImpl extends BaseServiceImpl implements DaSalesSumListService {
	/**
	 * Prefix for every log entry and ApiException code raised here, joined with the method name
	 * and a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "da.DaSalesSumListServiceImpl";

    /**
     * Set only through the setter below, and every data access in the class goes through it, so it
     * must be injected before any public method is used.
     */
    private DaSalesSumListMapper daSalesSumListMapper;
    public void setDaSalesSumListMapper(DaSalesSumListMapper daSalesSumListMapper) {
        this.daSalesSumListMapper = daSalesSumListMapper;
    }

    /**
     * Throws on failure, so the timestamps are never left null.
     */
    private Date getSysDate() {
        try {
            return this.daSalesSumListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }
    
    /**
     * Returns an empty string when the domain passes, and a message otherwise. A null domain
     * yields a fixed message, and a blank tenant code appends a part ending in a semicolon.
     * Callers treat any non-blank result as a failure.
     */
    private String checksalesSumList(DaSalesSumListDomain daSalesSumListDomain) {
        if (null == daSalesSumListDomain) {
            return "参数为空";
        }
        String rflag = "";
        if (StringUtils.isBlank(daSalesSumListDomain.getTenantCode())) {
            rflag += "TenantCode为空;";
        }
        return rflag;
    }

    private void setsalesSumListDefault(DaSalesSumList daSalesSumList) {
        if (null == daSalesSumList) {
            return;
        }
        // A missing data state defaults to 0, and a state the caller sent is kept.
        if (null == daSalesSumList.getDataState()) {
            daSalesSumList.setDataState(0);
        }
        // Create and modified times come from one database time read, so a new row gets equal
        // values. If the read fails, an error is raised and the row is not stored.
        Date sysDate = this.getSysDate();
        if (null == daSalesSumList.getGmtCreate()) {
            daSalesSumList.setGmtCreate(sysDate);
        }
        daSalesSumList.setGmtModified(sysDate);
        // Only a blank code gets a generated one from the inherited getNo, keyed by the model
        // names and the row's tenant code. A code the caller supplied is stored as given, so
        // savesalesSumList returns it unchanged.
        if (StringUtils.isBlank(daSalesSumList.getSalesSumListCode())) {
            daSalesSumList.setSalesSumListCode(this.getNo(null, "DaSalesSumList", "daSalesSumList", daSalesSumList.getTenantCode()));
        }
    }

    /**
     * Returns 0 after logging when the mapper call fails, so 0 means either no value or a failed
     * read.
     */
    private int getsalesSumListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.daSalesSumListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time is refreshed on update; create time, state and code stay as copied
     * onto the row.
     */
    private void setsalesSumListUpdataDefault(DaSalesSumList daSalesSumList) {
        if (null == daSalesSumList) {
            return;
        }
	daSalesSumList.setGmtModified(this.getSysDate());
    }
    
    /**
     * Null input is ignored. Any mapper failure is wrapped in an ApiException with the .ex suffix,
     * so the calling save aborts.
     */
    private void savesalesSumListModel(DaSalesSumList daSalesSumList) throws ApiException {
        if (null == daSalesSumList) {
            return;
        }
        try {
             this.daSalesSumListMapper.insert(daSalesSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumListModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns without touching the database. Otherwise all rows go in one
     * insertBatch call, and a failure is wrapped as .ex.
     */
    private void savesalesSumListBatchModel(List<DaSalesSumList> daSalesSumListList) throws ApiException {
        if (null == daSalesSumListList || daSalesSumListList.isEmpty()) {
            return;
        }
        try {
             this.daSalesSumListMapper.insertBatch(daSalesSumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumListBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure, and logs only the failure, so
     * callers cannot tell these cases apart.
     */
    private DaSalesSumList getsalesSumListModelById(Integer salesSumListId) {
        if (null == salesSumListId) {
            return null;
        }
        DaSalesSumList daSalesSumList = null;
        try {
            daSalesSumList = this.daSalesSumListMapper.selectByPrimaryKey(salesSumListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumListModelById", e);
            return null;
        }
        return daSalesSumList;
    }

    /**
     * Follows the same null-on-failure rule as the id lookup. The map is passed straight to
     * getByCode, so its keys must match what that query reads.
     */
    private DaSalesSumList getsalesSumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
    	}
	DaSalesSumList daSalesSumList = null;
	try {
            daSalesSumList = this.daSalesSumListMapper.getByCode(map);
	} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumListModelByCode", e);
	    return null;
	}
	return daSalesSumList;
    }

    /**
     * Unlike the reads, delete failures raise. A mapper exception becomes .ex, and any row count
     * other than 1 becomes .num; for example, 0 when no row matched the tenant and code.
     */
    private void delsalesSumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
	int rows = 0;
	try {
            rows = this.daSalesSumListMapper.delByCode(map);
	} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsalesSumListModelByCode.ex", e);
	}
	if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delsalesSumListModelByCode.num");
	}
    }

    /**
     * A delete by id must affect exactly one row, so an id that is not found (0 rows) raises .num.
     */
    private void deletesalesSumListModel(Integer salesSumListId) throws ApiException {
        if (null == salesSumListId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daSalesSumListMapper.deleteByPrimaryKey(salesSumListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesalesSumListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletesalesSumListModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one affected row, so a row that
     * disappears after the load in updatesalesSumList raises .num.
     */
    private void updatesalesSumListModel(DaSalesSumList daSalesSumList) throws ApiException {
    	if (null == daSalesSumList) {
            return;
        }
    	int rows = 0;
    	try {
            rows = this.daSalesSumListMapper.updateByPrimaryKey(daSalesSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesalesSumListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatesalesSumListModel.num");
        }
    }
    
    /**
     * Builds the parameter map for a state change from the id, the new state and the expected old
     * state. Entries from expmap are merged last, so a key such as dataState in expmap replaces
     * the value set here. Any positive row count is accepted; 0 raises .null.
     */
    private void updateStatesalesSumListModel(Integer salesSumListId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == salesSumListId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("salesSumListId", salesSumListId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())
            paramap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.daSalesSumListMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumListModel.null");
        }
    }
    
    /**
     * Works like the id-based state change but is keyed by tenant and code. This method checks
     * only the code and the state, while the public wrapper also rejects a blank tenant first.
     */
    private void updateStatesalesSumListModelByCode(String tenantCode, String salesSumListCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(salesSumListCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("salesSumListCode", salesSumListCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())
            paramap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.daSalesSumListMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumListModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given row, or onto a new one when none is passed: create passes
     * null, and update passes the loaded row. A failed copy is logged and raised rather than
     * returning a half-filled row.
     */
    private DaSalesSumList makesalesSumList(DaSalesSumListDomain daSalesSumListDomain, DaSalesSumList daSalesSumList) {
        if (null == daSalesSumListDomain) {
            return null;
        }
        if (null == daSalesSumList) {
            daSalesSumList = new DaSalesSumList();
        }
        try {
            BeanUtils.copyAllPropertys(daSalesSumList, daSalesSumListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makesalesSumList", e);
            throw new ApiException(SYS_CODE+".makesalesSumList.ex", e);
        }
        return daSalesSumList;
    }

    /**
     * Converts a stored row to the result type. Unlike makesalesSumList, a copy failure is logged
     * and yields null.
     */
    private DaSalesSumListReDomain makeDaSalesSumListReDomain(DaSalesSumList daSalesSumList) {
        if (null == daSalesSumList) {
            return null;
        }
        DaSalesSumListReDomain daSalesSumListReDomain = new DaSalesSumListReDomain();
        try {
            BeanUtils.copyAllPropertys(daSalesSumListReDomain, daSalesSumList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaSalesSumListReDomain", e);
            return null;
        }
        return daSalesSumListReDomain;
    }
	
    /**
     * A failed query is logged and gives null instead of raising, so the page result can carry a
     * null list.
     */
    private List<DaSalesSumList> querysalesSumListModelPage(Map<String, Object> map) {
        try {
            logger.info("querysalesSumListModelPage.parammap",map);
            return daSalesSumListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querysalesSumListModel", e);
            return null;
        }
    }
	
    /**
     * Returns 0 after logging if the count query fails.
     */
    private int countsalesSumList(Map<String,Object> map) {
        int count = 0;
        try {
            count = daSalesSumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsalesSumList", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves. Validation runs first and raises with the check message,
     * then the row is built and given defaults. A validation failure on any batch item therefore
     * stops the batch before any insert.
     */
    private DaSalesSumList createDaSalesSumList(DaSalesSumListDomain daSalesSumListDomain) {
        String errMsg = this.checksalesSumList(daSalesSumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savesalesSumList.checksalesSumList", errMsg);
        }
        // If the property copy fails an error is raised before any defaults are set.
        DaSalesSumList daSalesSumList = this.makesalesSumList(daSalesSumListDomain, null);
        this.setsalesSumListDefault(daSalesSumList);
        return daSalesSumList;
    }
    
    /**
     * Returns the stored code, which is either the caller's own or the generated one.
     */
    public String savesalesSumList(DaSalesSumListDomain daSalesSumListDomain) throws ApiException {
        DaSalesSumList daSalesSumList = this.createDaSalesSumList(daSalesSumListDomain);
        this.savesalesSumListModel(daSalesSumList);
        return daSalesSumList.getSalesSumListCode();
    }
    
    /**
     * Returns null for a null or empty list. Otherwise every item is checked and built before the
     * single batch insert. The result is JSON mapping each item's matnr, bar code, batch and
     * tenant, joined by hyphens, to its row code; for example, M1, B1, 7 and T1 give the key
     * M1-B1-7-T1, and a null part shows as "null". Items that share all four values share one key,
     * so only the last code is kept for them, although all their rows are inserted.
     */
    public String savesalesSumListBatch(List<DaSalesSumListDomain> daSalesSumListDomainList) throws ApiException {
        if (null == daSalesSumListDomainList || daSalesSumListDomainList.isEmpty()) {
            return null;
        }
        List<DaSalesSumList> daSalesSumListList = new ArrayList<DaSalesSumList>();
        Map<String,String> returnMap = new HashMap<String,String>();
        for(DaSalesSumListDomain daSalesSumListDomain : daSalesSumListDomainList){
            DaSalesSumList daSalesSumList = this.createDaSalesSumList(daSalesSumListDomain);
            returnMap.put(daSalesSumListDomain.getMatnr()+"-"+daSalesSumListDomain.getBarCode()+"-"+daSalesSumListDomain.getBatch()+"-"+ daSalesSumListDomain.getTenantCode(), daSalesSumList.getSalesSumListCode());
            daSalesSumListList.add(daSalesSumList);
        }
        this.savesalesSumListBatchModel(daSalesSumListList);
        return JsonUtil.buildNormalBinder().toJson(returnMap);
    }

    /**
     * A null id returns quietly here, and a null dataState returns quietly inside the helper, so
     * neither raises.
     */
    public void updatesalesSumListState(Integer salesSumListId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == salesSumListId) {
            return;
        }

        this.updateStatesalesSumListModel(salesSumListId, dataState, oldDataState,map);
    }
    
    /**
     * A blank tenant or code returns without error, and the helper drops a null dataState.
     */
    public void updatesalesSumListStateByCode(String tenantCode, String salesSumListCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(salesSumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesalesSumListModelByCode(tenantCode, salesSumListCode, dataState, oldDataState,map);
    }

    /**
     * The row is located by the salesSumListId in the domain. A null id, a missing row or a failed
     * read all end in the .null error.
     */
    public void updatesalesSumList(DaSalesSumListDomain daSalesSumListDomain) throws ApiException {
        String errMsg = this.checksalesSumList(daSalesSumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatesalesSumList.checksalesSumList", errMsg);
        }
        DaSalesSumList oldDaSalesSumList = this.getsalesSumListModelById(daSalesSumListDomain.getSalesSumListId());
        if (null == oldDaSalesSumList) {
            throw new ApiException(SYS_CODE+".updatesalesSumList.null", "数据为空");
        }
        // Domain properties are copied onto the loaded row, so fields the caller did not send keep
        // their stored values. A failed copy raises an error.
        DaSalesSumList daSalesSumList = this.makesalesSumList(daSalesSumListDomain, oldDaSalesSumList);
        // The modified time is set after the copy, so any gmtModified sent in the request is
        // overwritten.
        this.setsalesSumListUpdataDefault(daSalesSumList);       
        this.updatesalesSumListModel(daSalesSumList);
    }

    public DaSalesSumList getsalesSumList(Integer salesSumListId) {
        if (null == salesSumListId) {
            return null;
        }
        return this.getsalesSumListModelById(salesSumListId);
    }

    /**
     * A null id is ignored; otherwise the helper's exactly-one-row rule applies.
     */
    public void deletesalesSumList(Integer salesSumListId) throws ApiException {
        if (null == salesSumListId) {
            return;
        }
        this.deletesalesSumListModel(salesSumListId);
    }

	/**
	 * Runs the list query and the count query with the same map, and puts only the record count on
	 * the page tools. If either query fails, the result holds a null list or a count of 0 instead
	 * of an error.
	 */
	public QueryResult<DaSalesSumList> querysalesSumListPage(Map<String, Object> map) {
		logger.info("querysalesSumListPage.map",map);
        List<DaSalesSumList> list = querysalesSumListModelPage(map);
        QueryResult<DaSalesSumList> result = new QueryResult<DaSalesSumList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsalesSumList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

    /**
     * Both tenant and code go into the lookup map, so a blank one returns null without a query.
     */
    public DaSalesSumList getsalesSumListByCode(String tenantCode, String salesSumListCode) throws ApiException {
        if (StringUtils.isBlank(salesSumListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesSumListCode", salesSumListCode);
        return this.getsalesSumListModelByCode(map);
    }

    /**
     * Blank inputs return silently. Otherwise exactly one row must be deleted, or an ApiException
     * is raised.
     */
    public void deletesalesSumListByCode(String tenantCode, String salesSumListCode) throws ApiException {
        if (StringUtils.isBlank(salesSumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("tenantCode", tenantCode);
       map.put("salesSumListCode", salesSumListCode);
       this.delsalesSumListModelByCode(map);
    }
    
}
