/*
 * Turns cash summary list domain objects into models, fills in defaults, and stores, loads,
 * changes and deletes them through the injected mapper. Both save paths run each domain through
 * validation (a tenant code is required), a property copy into a new model, and defaults (state 0,
 * database time stamps, a generated code) before any insert. Updates load the current row by id,
 * copy the domain over it, refresh the modified time and expect exactly one row changed. Every
 * mapper failure is wrapped in an ApiException keyed by SYS_CODE plus the method name, and a
 * zero-row delete or update raises too.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCashSumListMapper;
import com.talvibex.laser.service.data.domain.DaCashSumListDomain;
import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.data.service.DaCashSumListService;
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
 * 订单汇总列表接口实现
 *  daCashSumListService
 */
public class DaCashSumListServiceImpl extends BaseServiceImpl implements DaCashSumListService {
	/**
	 * Prefix for every log and ApiException key raised here, e.g.
	 * "da.DaCashSumListServiceImpl.deletecashSumListModel.num".
	 */
	private static final String SYS_CODE = "da.DaCashSumListServiceImpl";

    /**
     * Set through the setter below; every method here uses it.
     */
    private DaCashSumListMapper daCashSumListMapper;
    public void setDaCashSumListMapper(DaCashSumListMapper daCashSumListMapper) {
        this.daCashSumListMapper = daCashSumListMapper;
    }

    /**
     * Raises an error on failure rather than returning null, so the timestamps are never left null.
     */
    private Date getSysDate() {
        try {
            return this.daCashSumListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }
    
    /**
     * Returns an empty string when valid; otherwise problems are joined with ";" separators.
     * Callers treat any non-blank result as a validation failure and raise it as the ApiException
     * message.
     */
    private String checkcashSumList(DaCashSumListDomain daCashSumListDomain) {
        if (null == daCashSumListDomain) {
            return "参数为空";
        }
        String rflag = "";
        if (StringUtils.isBlank(daCashSumListDomain.getTenantCode())) {
            rflag += "TenantCode为空;";
        }
        return rflag;
    }

    private void setcashSumListDefault(DaCashSumList daCashSumList) {
        if (null == daCashSumList) {
            return;
        }
        // A state the caller set is kept; only a missing one becomes 0.
        if (null == daCashSumList.getDataState()) {
            daCashSumList.setDataState(0);
        }
        // Create and modified times come from one database time read, so a new row gets equal
        // values. If the read fails, an error is raised.
        Date sysDate = this.getSysDate();
        // A caller-supplied create time is kept, while the modified time is always overwritten.
        if (null == daCashSumList.getGmtCreate()) {
            daCashSumList.setGmtCreate(sysDate);
        }
        daCashSumList.setGmtModified(sysDate);
        // A caller-supplied code is kept; otherwise getNo builds one using the model's tenant
        // code, so the property copy must run before this.
        if (StringUtils.isBlank(daCashSumList.getCashSumListCode())) {
            daCashSumList.setCashSumListCode(this.getNo(null, "DaCashSumList", "daCashSumList", daCashSumList.getTenantCode()));
        }
    }

    /**
     * Only the modified time changes; the create time stays as loaded from the existing row.
     */
    private void setcashSumListUpdataDefault(DaCashSumList daCashSumList) {
        if (null == daCashSumList) {
            return;
        }
	daCashSumList.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model inserts nothing and raises nothing.
     */
    private void savecashSumListModel(DaCashSumList daCashSumList) throws ApiException {
        if (null == daCashSumList) {
            return;
        }
        try {
             this.daCashSumListMapper.insert(daCashSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecashSumListModel.ex", e);
        }
    }
    
    /**
     * All models go to the mapper in one insertBatch call, so a failure raises one ApiException
     * for the whole list rather than per item.
     */
    private void savecashSumListBatchModel(List<DaCashSumList> daCashSumListList) throws ApiException {
        if (null == daCashSumListList || daCashSumListList.isEmpty()) {
            return;
        }
        try {
             this.daCashSumListMapper.insertBatch(daCashSumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecashSumListBatchModel.ex", e);
        }
    }

    /**
     * A database error is logged and raised, so callers can tell it apart from a missing row,
     * which returns null.
     */
    private DaCashSumList getcashSumListModelById(Integer cashSumListId) {
        if (null == cashSumListId) {
            return null;
        }
        DaCashSumList daCashSumList = null;
        try {
            daCashSumList = this.daCashSumListMapper.selectByPrimaryKey(cashSumListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcashSumListModelById", e);
            throw new ApiException(SYS_CODE + ".getcashSumListModelById.ex", e);
        }
        return daCashSumList;
    }

    /**
     * An empty or null map returns null without a query; mapper errors are logged and raised.
     */
    private DaCashSumList getcashSumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
    	}
	DaCashSumList daCashSumList = null;
	try {
            daCashSumList = this.daCashSumListMapper.getByCode(map);
	} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcashSumListModelByCode", e);
	    throw new ApiException(SYS_CODE + ".getcashSumListModelByCode.ex", e);
	}
	return daCashSumList;
    }

    /**
     * Exactly one row must be deleted: a code matching no row, or two rows, raises the ".num"
     * error after the mapper call.
     */
    private void delcashSumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
	int rows = 0;
	try {
            rows = this.daCashSumListMapper.delByCode(map);
	} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcashSumListModelByCode.ex", e);
	}
	if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delcashSumListModelByCode.num");
	}
    }

    /**
     * Like the code variant, anything other than one deleted row raises ".num".
     */
    private void deletecashSumListModel(Integer cashSumListId) throws ApiException {
        if (null == cashSumListId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daCashSumListMapper.deleteByPrimaryKey(cashSumListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecashSumListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletecashSumListModel.num");
        }
    }

    /**
     * The whole model is written by primary key, and exactly one row must change.
     */
    private void updatecashSumListModel(DaCashSumList daCashSumList) throws ApiException {
    	if (null == daCashSumList) {
            return;
        }
    	int rows = 0;
    	try {
            rows = this.daCashSumListMapper.updateByPrimaryKey(daCashSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecashSumListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatecashSumListModel.num");
        }
    }
    
    /**
     * Any positive row count is accepted here, unlike the full update; zero rows raises ".null".
     * Entries in expmap are merged last and can replace cashSumListId, dataState or oldDataState.
     */
    private void updateStatecashSumListModel(Integer cashSumListId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        // A null target state returns quietly without touching the database.
        if (null == cashSumListId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("cashSumListId", cashSumListId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())
            paramap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.daCashSumListMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecashSumListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecashSumListModel.null");
        }
    }
    
    /**
     * The code variant of the state change; a blank tenant code is not checked here, only in the
     * public wrapper.
     */
    private void updateStatecashSumListModelByCode(String tenantCode, String cashSumListCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cashSumListCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cashSumListCode", cashSumListCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())
            paramap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.daCashSumListMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecashSumListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecashSumListModelByCode.null");
        }
    }

    /**
     * With a loaded row the domain is copied onto it, which is how updates keep the row's id; with
     * null a new model is made. A copy failure is logged and gives null.
     */
    private DaCashSumList makecashSumList(DaCashSumListDomain daCashSumListDomain, DaCashSumList daCashSumList) {
        if (null == daCashSumListDomain) {
            return null;
        }
        if (null == daCashSumList) {
            daCashSumList = new DaCashSumList();
        }
        try {
            BeanUtils.copyAllPropertys(daCashSumList, daCashSumListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makecashSumList", e);
            return null;
        }
        return daCashSumList;
    }

	
    /**
     * The map goes to the mapper unchanged, so its filter and paging keys are whatever the
     * mapper's query reads.
     */
    private List<DaCashSumList> querycashSumListModelPage(Map<String, Object> map) {
        try {
            logger.info("querycashSumListModelPage.parammap",map);
            return daCashSumListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querycashSumListModel", e);
            throw new ApiException(SYS_CODE + ".querycashSumListModel.ex", e);
        }
    }
	
    /**
     * Errors are raised, not turned into a zero count.
     */
    private int countcashSumList(Map<String,Object> map) {
        int count = 0;
        try {
            count = daCashSumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcashSumList", e);
            throw new ApiException(SYS_CODE + ".countcashSumList.ex", e);
        }
        return count;
    }

    private DaCashSumList createDaCashSumList(DaCashSumListDomain daCashSumListDomain) {
        String errMsg = this.checkcashSumList(daCashSumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savecashSumList.checkcashSumList", errMsg);
        }
        // If the property copy fails this is null, the defaults are skipped, and savecashSumList
        // then fails reading the code from null.
        DaCashSumList daCashSumList = this.makecashSumList(daCashSumListDomain, null);
        this.setcashSumListDefault(daCashSumList);
        return daCashSumList;
    }
    
    /**
     * Returns the stored code, either the one supplied or the one generated by the defaults.
     */
    public String savecashSumList(DaCashSumListDomain daCashSumListDomain) throws ApiException {
        DaCashSumList daCashSumList = this.createDaCashSumList(daCashSumListDomain);
        this.savecashSumListModel(daCashSumList);
        return daCashSumList.getCashSumListCode();
    }
    
    /**
     * Every domain is validated and defaulted before the single batch insert, so a validation
     * error in the third item means nothing is inserted. Each item makes its own database time
     * read. Returns null for empty input, else a JSON object of key to generated code.
     */
    public String savecashSumListBatch(List<DaCashSumListDomain> daCashSumListDomainList) throws ApiException {
        if (null == daCashSumListDomainList || daCashSumListDomainList.isEmpty()) {
            return null;
        }
        List<DaCashSumList> daCashSumListList = new ArrayList<DaCashSumList>();
        Map<String,String> returnMap = new HashMap<String,String>();
        for(DaCashSumListDomain daCashSumListDomain : daCashSumListDomainList){
            DaCashSumList daCashSumList = this.createDaCashSumList(daCashSumListDomain);
            // Batch result key is salesSumCode-transactionCode-tenantCode.
            returnMap.put(daCashSumListDomain.getSalesSumCode()+"-"+daCashSumListDomain.getTransactionCode()+"-"+ daCashSumListDomain.getTenantCode(), daCashSumList.getCashSumListCode());
            daCashSumListList.add(daCashSumList);
        }
        this.savecashSumListBatchModel(daCashSumListList);
        return JsonUtil.buildNormalBinder().toJson(returnMap);
    }

    /**
     * A null id returns quietly; a null state is also dropped further in.
     */
    public void updatecashSumListState(Integer cashSumListId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == cashSumListId) {
            return;
        }

        this.updateStatecashSumListModel(cashSumListId, dataState, oldDataState,map);
    }
    
    /**
     * Both tenant code and code must be non-blank, or nothing happens.
     */
    public void updatecashSumListStateByCode(String tenantCode, String cashSumListCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(cashSumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatecashSumListModelByCode(tenantCode, cashSumListCode, dataState, oldDataState,map);
    }

    /**
     * Order matters: validate, load the current row by id, copy the domain over it, refresh the
     * modified time, then write exactly one row.
     */
    public void updatecashSumList(DaCashSumListDomain daCashSumListDomain) throws ApiException {
        String errMsg = this.checkcashSumList(daCashSumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatecashSumList.checkcashSumList", errMsg);
        }
        // A null id makes the lookup return null, so it is reported as "数据为空" rather than skipped.
        DaCashSumList oldDaCashSumList = this.getcashSumListModelById(daCashSumListDomain.getCashSumListId());
        if (null == oldDaCashSumList) {
            throw new ApiException(SYS_CODE+".updatecashSumList.null", "数据为空");
        }
        DaCashSumList daCashSumList = this.makecashSumList(daCashSumListDomain, oldDaCashSumList);
        this.setcashSumListUpdataDefault(daCashSumList);       
        this.updatecashSumListModel(daCashSumList);
    }

    /**
     * Returns null for a null id or a missing row; database errors are raised.
     */
    public DaCashSumList getcashSumList(Integer cashSumListId) {
        if (null == cashSumListId) {
            return null;
        }
        return this.getcashSumListModelById(cashSumListId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deletecashSumList(Integer cashSumListId) throws ApiException {
        if (null == cashSumListId) {
            return;
        }
        this.deletecashSumListModel(cashSumListId);
    }

	/**
	 * The list and the count are two separate mapper calls on the same map.
	 */
	public QueryResult<DaCashSumList> querycashSumListPage(Map<String, Object> map) {
		logger.info("querycashSumListPage.map",map);
        List<DaCashSumList> list = querycashSumListModelPage(map);
        QueryResult<DaCashSumList> result = new QueryResult<DaCashSumList>();
        PageTools pageTools = new PageTools();
        // The count runs on the same map as the list. A database error in either is raised to the
        // caller.
        pageTools.setRecordCount(countcashSumList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

    /**
     * Both tenant code and code are needed; a blank one returns null without a query.
     */
    public DaCashSumList getcashSumListByCode(String tenantCode, String cashSumListCode) throws ApiException {
        if (StringUtils.isBlank(cashSumListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cashSumListCode", cashSumListCode);
        return this.getcashSumListModelByCode(map);
    }

    /**
     * Blank tenant code or code is ignored; otherwise exactly one row must match and be deleted.
     */
    public void deletecashSumListByCode(String tenantCode, String cashSumListCode) throws ApiException {
        if (StringUtils.isBlank(cashSumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("tenantCode", tenantCode);
       map.put("cashSumListCode", cashSumListCode);
       this.delcashSumListModelByCode(map);
    }
    
}
