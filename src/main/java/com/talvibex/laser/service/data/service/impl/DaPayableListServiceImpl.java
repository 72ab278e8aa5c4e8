/*
 * Manages payable-list records per tenant on top of DaPayableListMapper. Public methods validate
 * input, convert between the domain objects and the DaPayableList model, and pass each database
 * call to a private helper that wraps mapper errors. Creation goes through createDaPayableList,
 * which checks the tenant code, copies the domain into a new model and fills defaults (state 0,
 * timestamps from the database clock, a generated code) before the insert. Updates load the
 * existing row by id, lay the domain's fields over it and stamp the modified time. The mapper must
 * be injected through its setter before any call, since the helpers use it directly.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPayableListMapper;
import com.talvibex.laser.service.data.domain.DaPayableListDomain;
import com.talvibex.laser.service.data.domain.DaPayableListReDomain;
import com.talvibex.laser.service.data.model.DaPayableList;
import com.talvibex.laser.service.data.service.DaPayableListService;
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

public class DaPayableListServiceImpl extends BaseServiceImpl implements DaPayableListService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as .ex (the mapper threw), .num (wrong row count) or .null (nothing
     * updated).
     */
    private static final String SYS_CODE = "da.DaPayableListServiceImpl";

    /**
     * Injected through the setter below; every helper calls it without further checks.
     */
    private DaPayableListMapper daPayableListMapper;

    public void setDaPayableListMapper(DaPayableListMapper daPayableListMapper) {
        this.daPayableListMapper = daPayableListMapper;
    }

    /**
     * Takes the current time from the database through the mapper; on any failure the error is
     * logged and null is returned, and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return daPayableListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise, which
     * callers test with isNotBlank. Only a null domain and a blank tenant code are checked, and
     * each failed check appends a message ending in ';'.
     */
    private String checkPayableList(DaPayableListDomain daPayableListDomain) {
        if (null == daPayableListDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(daPayableListDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills only what the caller left unset: dataState becomes 0 when null, gmtCreate is set when
     * null, and a blank code is replaced by one from the inherited getNo keyed by the model's
     * tenant code. gmtModified is overwritten every time.
     */
    private void setPayableListDefault(DaPayableList daPayableList) {
        if (null == daPayableList) {
            return;
        }
        if (null == daPayableList.getDataState()) {
            daPayableList.setDataState(0);
        }
        // The time is fetched once, so a new row gets the same value in gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
        if (null == daPayableList.getGmtCreate()) {
            daPayableList.setGmtCreate(sysDate);
        }
        daPayableList.setGmtModified(sysDate);
        if (StringUtils.isBlank(daPayableList.getPayableListCode())) {
            daPayableList.setPayableListCode(getNo(null, "DaPayableList", "daPayableList", daPayableList.getTenantCode()));
        }
    }

    private int getPayableListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = daPayableListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is stamped; the create time and state are left as the model
     * holds them.
     */
    private void setPayableListUpdataDefault(DaPayableList daPayableList) {
        if (null == daPayableList) {
            return;
        }
        daPayableList.setGmtModified(this.getSysDate());
    }

    private void savePayableListModel(DaPayableList daPayableList) throws ApiException {
        if (null == daPayableList) {
            return;
        }
        try {
            daPayableListMapper.insert(daPayableList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePayableListModel.ex", e);
        }
    }

    /**
     * All models go to the mapper in a single insertBatch call; a null or empty list writes
     * nothing and raises nothing.
     */
    private void savePayableListBatchModel(List<DaPayableList> daPayableListList) throws ApiException {
        if (null == daPayableListList || daPayableListList.isEmpty()) {
            return;
        }
        try {
            daPayableListMapper.insertBatch(daPayableListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePayableListBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and raised as ApiException; null means no row matched.
     */
    private DaPayableList getPayableListModelById(Integer PayableListId) {
        if (null == PayableListId) {
            return null;
        }
        DaPayableList daPayableList = null;
        try {
            daPayableList = daPayableListMapper.selectByPrimaryKey(PayableListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableListModelById", e);
            throw new ApiException(SYS_CODE + ".getPayableListModelById.ex", e);
        }
        return daPayableList;
    }

    /**
     * Unlike the lookup by id, a mapper failure here is logged and turned into null, so callers
     * cannot tell an error from no match.
     */
    private DaPayableList getPayableListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DaPayableList daPayableList = null;
        try {
            daPayableList = daPayableListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableListModelByCode", e);
            return null;
        }
        return daPayableList;
    }

    /**
     * Exactly one row must be deleted: zero rows (no match) and two or more both raise the .num
     * ApiException.
     */
    private void delPayableListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = daPayableListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPayableListModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPayableListModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: any row count other than 1 raises .num after the delete has
     * run.
     */
    private void deletePayableListModel(Integer PayableListId) throws ApiException {
        if (null == PayableListId) {
            return;
        }
        int rows = 0;
        try {
            rows = daPayableListMapper.deleteByPrimaryKey(PayableListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePayableListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePayableListModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and insists on exactly one affected row.
     */
    private void updatePayableListModel(DaPayableList daPayableList) throws ApiException {
        if (null == daPayableList) {
            return;
        }
        int rows = 0;
        try {
            rows = daPayableListMapper.updateByPrimaryKey(daPayableList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePayableListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePayableListModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state. paramMap
     * is merged last, so any of its keys named PayableListId, dataState or oldDataState replace
     * those values. Any positive row count passes; zero raises .null.
     */
    private void updateStatePayableListModel(Integer PayableListId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == PayableListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("PayableListId", PayableListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = daPayableListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePayableListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePayableListModel.null");
        }
    }

    /**
     * Same pattern keyed by tenant and code. tenantCode goes in even when blank; the public
     * wrapper is what rejects a blank tenant.
     */
    private void updateStatePayableListModelByCode(String tenantCode, String PayableListCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(PayableListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableListCode", PayableListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = daPayableListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePayableListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePayableListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is given,
     * and returns that same instance. A null domain or a failed copy yields null, the latter after
     * logging.
     */
    private DaPayableList makePayableList(DaPayableListDomain daPayableListDomain, DaPayableList daPayableList) {
        if (null == daPayableListDomain) {
            return null;
        }
        if (null == daPayableList) {
            daPayableList = new DaPayableList();
        }
        try {
            BeanUtils.copyAllPropertys(daPayableList, daPayableListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePayableList", e);
            return null;
        }
        return daPayableList;
    }

    /**
     * Builds a fresh DaPayableListReDomain from the model's properties; a null model or a failed
     * copy gives null.
     */
    private DaPayableListReDomain makeDaPayableListReDomain(DaPayableList daPayableList) {
        if (null == daPayableList) {
            return null;
        }
        DaPayableListReDomain daPayableListReDomain = new DaPayableListReDomain();
        try {
            BeanUtils.copyAllPropertys(daPayableListReDomain, daPayableList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaPayableListReDomain", e);
            return null;
        }
        return daPayableListReDomain;
    }

    /**
     * Unlike countPayableList, a failure here is logged and then rethrown, so a page is never
     * built from a failed query.
     */
    private List<DaPayableList> queryPayableListModelPage(Map<String, Object> map) {
        try {
            // Raises ApiException on failure.
            return daPayableListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPayableListModel", e);
            throw new ApiException(SYS_CODE + ".queryPayableListModel.ex", e);
        }
    }

    /**
     * A failed count is logged and reported as 0 instead of raising.
     */
    private int countPayableList(Map<String, Object> map) {
        int count = 0;
        try {
            count = daPayableListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPayableList", e);
        }
        return count;
    }
    
    /**
     * Validation runs before any conversion, so an invalid domain raises an ApiException carrying
     * the check message and nothing is built or defaulted.
     */
    private DaPayableList createDaPayableList(DaPayableListDomain daPayableListDomain) {
        String errorMsg = this.checkPayableList(daPayableListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".savePayableList.checkPayableList", errorMsg);
        }
        DaPayableList daPayableList = this.makePayableList(daPayableListDomain, null);
        this.setPayableListDefault(daPayableList);
        return daPayableList;
    }

    /**
     * Returns the model's code, which is either the caller's own or the one generated while
     * defaults were set.
     */
    public String savePayableList(DaPayableListDomain daPayableListDomain) throws ApiException {
        DaPayableList daPayableList = createDaPayableList(daPayableListDomain);
        this.savePayableListModel(daPayableList);
        return daPayableList.getPayableListCode();
    }

    /**
     * Each domain is validated and defaulted in turn, so one invalid entry raises before anything
     * is inserted; the rows then go in one batch. The returned code is the last element's: for
     * inputs A, B, C it is C's code.
     */
    public String savePayableListBatch(List<DaPayableListDomain> daPayableListDomainList) throws ApiException {
        if (null == daPayableListDomainList || daPayableListDomainList.isEmpty()) {
            return null;
        }
        List<DaPayableList> daPayableListList = new ArrayList<DaPayableList>();
        String PayableListCode = "";
        for (DaPayableListDomain daPayableListDomain : daPayableListDomainList) {
            DaPayableList daPayableList = createDaPayableList(daPayableListDomain);
            PayableListCode = daPayableList.getPayableListCode();
            daPayableListList.add(daPayableList);
        }
        this.savePayableListBatchModel(daPayableListList);

        return PayableListCode;
    }

    /**
     * Only a null id is filtered here; a null dataState makes the helper return without updating.
     */
    public void updatePayableListState(Integer PayableListId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == PayableListId) {
            return;
        }
        this.updateStatePayableListModel(PayableListId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank code or tenant returns silently; a null dataState is filtered later by the helper.
     */
    public void updatePayableListStateByCode(String tenantCode, String PayableListCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(PayableListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePayableListModelByCode(tenantCode, PayableListCode, dataState, oldDataState, paramMap);
    }

    public void updatePayableList(DaPayableListDomain daPayableListDomain) throws ApiException {
        String errorMsg = this.checkPayableList(daPayableListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updatePayableList.checkPayableList", errorMsg);
        }
        // A missing or null id ends here as a "no data" error.
        DaPayableList oldDaPayableList = this.getPayableListModelById(daPayableListDomain.getPayableListId());
        if (null == oldDaPayableList) {
            throw new ApiException(SYS_CODE + ".updatePayableList.null", "数据为空");
        }
        // The loaded row is the copy target, so the domain's properties are written over the
        // stored ones on a model whose id matches the lookup.
        DaPayableList daPayableList = this.makePayableList(daPayableListDomain, oldDaPayableList);
        this.setPayableListUpdataDefault(daPayableList);
        // The update must hit exactly one row or it raises .num.
        this.updatePayableListModel(daPayableList);
    }

    /**
     * A null id returns null; mapper errors come back as ApiException from the helper.
     */
    public DaPayableList getPayableList(Integer PayableListId) {
        if (null == PayableListId) {
            return null;
        }
        return this.getPayableListModelById(PayableListId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed, or .num is raised.
     */
    public void deletePayableList(Integer PayableListId) throws ApiException {
        if (null == PayableListId) {
            return;
        }
        this.deletePayableListModel(PayableListId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map. If
     * counting fails, the page reports 0 records while still holding the queried list.
     */
    public QueryResult<DaPayableList> queryPayableListPage(Map<String, Object> map) {
        List<DaPayableList> list = queryPayableListModelPage(map);
        QueryResult<DaPayableList> result = new QueryResult<DaPayableList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPayableList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Tenant and code together form the lookup key; a blank value in either returns null, and so
	 * does a mapper error.
	 */
	@Override
	public DaPayableList getPayableListByCode(String tenantCode, String PayableListCode) throws ApiException {
        if (StringUtils.isBlank(PayableListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableListCode", PayableListCode);
        return this.getPayableListModelByCode(map);
	}

	/**
	 * Uses the same tenant-and-code key as the lookup; blank input returns quietly, and otherwise
	 * exactly one row must be deleted.
	 */
	@Override
	public void deletePayableListByCode(String tenantCode, String PayableListCode) throws ApiException {
        if (StringUtils.isBlank(PayableListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableListCode", PayableListCode);
	    this.delPayableListModelByCode(map);
		
	}
	
}
