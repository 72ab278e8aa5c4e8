/*
 * Stores and maintains points-detail records per tenant through a mapper that is injected by its
 * setter and used for every database access. Public methods validate domain objects, copy them
 * into models and fill defaults, then call private wrappers around each mapper operation. Read
 * wrappers log failures and return null or zero. Write wrappers turn failures, and row counts
 * other than expected, into ApiException. Batch save reconciles a submitted list with the stored
 * rows that match its first entry: entries with a code are updated, stored rows whose code was not
 * submitted are deleted, and entries without a code are inserted together.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmPointsListMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsListReDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsListService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分数据明细表 服务实现类
 */
public class UpmPointsListServiceImpl extends BaseServiceImpl implements UpmPointsListService {
    /**
     * Prefix for every log message and ApiException code raised here, so errors can be traced to
     * the method that raised them.
     */
    private static final String SYS_CODE = "upm.UpmPointsListServiceImpl";

    private UpmPointsListMapper upmPointsListMapper;

    public void setUpmPointsListMapper(UpmPointsListMapper upmPointsListMapper) {
        this.upmPointsListMapper = upmPointsListMapper;
    }

    /**
     * Takes the current time from the mapper. If that fails, it logs the error and returns null,
     * so callers store null timestamps instead of aborting.
     */
    private Date getSysDate() {
        try {
            return upmPointsListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or concatenated messages otherwise. Only
     * the tenant code is checked, and a null domain gives a fixed message. Callers reject any
     * non-blank result.
     */
    private String checkPointsList(
            UpmPointsListDomain upmPointsListDomain) {
        if (null == upmPointsListDomain) {
            return "参数为空";
        }
        String info = "";
        if(StringUtils.isBlank(upmPointsListDomain.getTenantCode())){
        	info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Prepares a model for insert. A missing data state becomes 0, and a supplied creation time is
     * kept. The modification time is always overwritten, and a blank code is replaced by
     * createUUIDString. The date is fetched once, so both times match when both are set.
     */
    private void setPointsListDefault(UpmPointsList upmPointsList) {
        if (null == upmPointsList) {
            return;
        }
        if (null == upmPointsList.getDataState()) {
            upmPointsList.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == upmPointsList.getGmtCreate()) {
            upmPointsList.setGmtCreate(sysDate);
        }
        upmPointsList.setGmtModified(sysDate);
        if (StringUtils.isBlank(upmPointsList.getPointsListCode())) {
            upmPointsList.setPointsListCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 on any exception. This includes a null result
     * failing to unbox, because the unboxing happens inside the try.
     */
    private int getPointsListMaxCode() {
        int code = 0;
        try {
            return upmPointsListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsListMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed; the creation time and data state keep
     * whatever the caller or the loaded row supplied.
     */
    private void setPointsListUpdataDefault(UpmPointsList upmPointsList) {
        if (null == upmPointsList) {
            return;
        }
        upmPointsList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Mapper failures are rethrown with the ".ex" suffix.
     */
    private void savePointsListModel(UpmPointsList upmPointsList)
            throws ApiException {
        if (null == upmPointsList) {
            return;
        }
        try {
            upmPointsListMapper.insert(upmPointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsListModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper, so a batch save where every entry
     * had a code does no insert.
     */
    private void savePointsListBatchModel(
            List<UpmPointsList> upmPointsListList) throws ApiException {
        if (null == upmPointsListList || upmPointsListList.isEmpty()) {
            return;
        }
        try {
            upmPointsListMapper.insertBatch(upmPointsListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsListBatchModel.ex", e);
        }
    }

    /**
     * Read by id: a null id or a mapper failure yields null, so callers cannot tell "not found"
     * from "query failed".
     */
    private UpmPointsList getPointsListModelById(Integer pointsListId) {
        if (null == pointsListId) {
            return null;
        }
        try {
            return upmPointsListMapper.selectByPrimaryKey(pointsListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsListModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the lookup keys. An empty map returns null without a query.
     */
    private UpmPointsList getPointsListModelByCode(
            Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmPointsListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsListModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. A mapper exception throws ".ex", and a count of 0 or of 2
     * and more throws ".num".
     */
    private void delPointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = upmPointsListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsListModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsListModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deletePointsListModel(Integer pointsListId)
            throws ApiException {
        if (null == pointsListId) {
            return;
        }
        int num = 0;
        try {
            num = upmPointsListMapper.deleteByPrimaryKey(pointsListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsListModel.ex",
                    e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsListModel.num");
        }
    }

    /**
     * The update must affect exactly one row; otherwise ".num" is thrown after the statement has
     * run.
     */
    private void updatePointsListModel(UpmPointsList upmPointsList)
            throws ApiException {
        if (null == upmPointsList) {
            return;
        }
        int num = 0;
        try {
            num = upmPointsListMapper.updateByPrimaryKey(upmPointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsListModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the fixed keys, then adds paramMap. Because putAll runs
     * last, a paramMap entry named "dataState" or "oldDataState" replaces the argument. Any
     * positive count is accepted; zero rows throws ".null".
     */
    private void updateStatePointsListModel(
            Integer pointsListId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == pointsListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsListId", pointsListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = upmPointsListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStatePointsListModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsListModel.null");
        }
    }
    
    /**
     * The by-code variant of the state change. The tenant code is not checked here, because the
     * public caller rejects a blank one first.
     */
    private void updateStatePointsListModelByCode(
    		String tenantCode,String pointsListCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsListCode", pointsListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = upmPointsListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStatePointsListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * When updating, the loaded row is changed in place. A copy failure is logged and yields null.
     */
    private UpmPointsList makePointsList(UpmPointsListDomain upmPointsListDomain, UpmPointsList upmPointsList) {
        if (null == upmPointsListDomain) {
            return null;
        }
        if (null == upmPointsList) {
            upmPointsList = new UpmPointsList();
        }
        try {
            BeanUtils.copyAllPropertys(upmPointsList, upmPointsListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePointsList", e);
            return null;
        }
        return upmPointsList;
    }

    /**
     * Builds the return-domain form of a model by property copy; returns null for a null model or
     * a failed copy.
     */
    private UpmPointsListReDomain makeUpmPointsListReDomain(UpmPointsList upmPointsList) {
        if (null == upmPointsList) {
            return null;
        }
        UpmPointsListReDomain reDomain = new UpmPointsListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, upmPointsList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmPointsListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on failure. savePointsListBatch treats that as an error, while
     * queryPointsListPage passes the null list through.
     */
    private List<UpmPointsList> queryPointsListModelPage(Map<String, Object> map) {
        try {
            return upmPointsListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsListModel", e);
            return null;
        }
    }

    /**
     * Same contract as the plain query, but through the mapper's queryUl statement.
     */
    private List<UpmPointsList> queryPointsListModelPageUl(Map<String, Object> map) {
        try {
            return upmPointsListMapper.queryUl(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a page result can show a zero total beside a non-empty
     * list.
     */
    private int countPointsList(Map<String, Object> map) {
        int count =0;
        try {
            count = upmPointsListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPointsList", e);
        }
        return count;
    }

    /**
     * Validate, convert, then fill defaults. Failed validation throws with the check messages as
     * the exception's second argument.
     */
    private UpmPointsList createUpmPointsList(UpmPointsListDomain upmPointsListDomain){
        String checkStr = checkPointsList(upmPointsListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savePointsList.checkPointsList", checkStr);
        }
        UpmPointsList upmPointsList = makePointsList(upmPointsListDomain, null);
        setPointsListDefault(upmPointsList);
        return upmPointsList;
    }
    
    /**
     * Returns the supplied code or the one generated in setPointsListDefault.
     */
    @Override
    public String savePointsList(UpmPointsListDomain upmPointsListDomain)
            throws ApiException {
    	UpmPointsList upmPointsList = createUpmPointsList(upmPointsListDomain);
        savePointsListModel(upmPointsList);
        return upmPointsList.getPointsListCode();
    }

    /**
     * Example: submitted [A with code c1, B without code] while rows c1 and c2 are stored. A
     * updates c1, and B gets a new UUID code. The query returns c1 and c2; c2 is not among the
     * submitted codes and is deleted. B is then inserted, and its code is returned. A null or
     * empty list returns null.
     */
    @Override
    public String savePointsListBatch(List<UpmPointsListDomain> upmPointsListDomainList)
            throws ApiException {
        if(null == upmPointsListDomainList || upmPointsListDomainList.isEmpty()){
            return null;
        }
        List<UpmPointsList> upmPointsListList = new ArrayList<UpmPointsList>();
        // Holds the code of the last entry without one. It stays empty when every entry carried a
        // code.
        String code = "";
        // Only the keys, the submitted codes, are read later, to decide which stored rows survive.
        Map<String, Object> param = new HashMap<String,Object>();
        for(UpmPointsListDomain upmPointsListDomain : upmPointsListDomainList){
        	if(StringUtils.isNotBlank(upmPointsListDomain.getPointsListCode())){
        		param.put(upmPointsListDomain.getPointsListCode(), upmPointsListDomain);
        		updatePointsList(upmPointsListDomain);
                continue;
            }
        	UpmPointsList upmPointsList = createUpmPointsList(upmPointsListDomain);
        	code = upmPointsList.getPointsListCode();
        	upmPointsListList.add(upmPointsList);
        }
        // The tenant, points type and points code of the first entry choose which stored rows are
        // reconciled for the whole list.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", upmPointsListDomainList.get(0).getTenantCode());
        map.put("pointsType", upmPointsListDomainList.get(0).getPointsType());
        map.put("pointsCode", upmPointsListDomainList.get(0).getPointsCode());
        // The query runs before the batch insert, so newly built rows are not in the result and
        // cannot be deleted by the loop below.
        List<UpmPointsList> upmPointsLists = queryPointsListModelPage(map);
        if (null == upmPointsLists) {
            throw new ApiException(SYS_CODE + ".savePointsListBatch.query");
        }
        // existing rows not passed in with their code are removed
        for(UpmPointsList upmPoints : upmPointsLists){
        	Object o3 = param.get(upmPoints.getPointsListCode());
        	if(null == o3){
        		deletePointsList(upmPoints.getPointsListId());
        	}
        }
        // Inserts run last, after updates and deletes have succeeded. A delete that does not
        // affect exactly one row throws before this point.
        savePointsListBatchModel(upmPointsListList);
        return code;
    }

    @Override
    public void updatePointsListState(Integer pointsListId,
            Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id returns silently, and the wrapper also skips a null dataState.
        if (null == pointsListId) {
            return;
        }
        updateStatePointsListModel(pointsListId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updatePointsListStateByCode(String tenantCode,
    		String pointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
    				throws ApiException {
    	// A blank tenant or code returns without error, so callers get no signal that nothing
    	// changed.
    	if (StringUtils.isBlank(pointsListCode) ||StringUtils.isBlank(tenantCode)) {
    		return;
    	}
    	updateStatePointsListModelByCode(tenantCode,pointsListCode, dataState, oldDataState, paramMap);
    }

    /**
     * The row is found by tenant and code, the domain is overlaid on it, and the result is written
     * through updateByPrimaryKey. A missing row throws ".null" with a message.
     */
    @Override
    public void updatePointsList(UpmPointsListDomain upmPointsListDomain)
            throws ApiException {
        String checkStr = checkPointsList(upmPointsListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatePointsList.checkPointsList", checkStr);
        }
        UpmPointsList oldUpmPointsList = this.getPointsListByCode(upmPointsListDomain.getTenantCode(),upmPointsListDomain.getPointsListCode());
        if (null == oldUpmPointsList) {
            throw new ApiException(SYS_CODE + ".updatePointsList.null", "数据为空");
        }
        UpmPointsList upmPointsList = makePointsList(upmPointsListDomain, oldUpmPointsList);
        setPointsListUpdataDefault(upmPointsList);
        updatePointsListModel(upmPointsList);
    }

    /**
     * A null id gives null, the same as a missing row or a failed read.
     */
    @Override
    public UpmPointsList getPointsList(Integer pointsListId) {
        if (null == pointsListId) {
            return null;
        }
        return getPointsListModelById(pointsListId);
    }

    /**
     * Delegates to the exactly-one-row delete. savePointsListBatch also uses it to remove rows
     * that were not submitted.
     */
    @Override
    public void deletePointsList(Integer pointsListId)
            throws ApiException {
        if (null == pointsListId) {
            return;
        }
        deletePointsListModel(pointsListId);
    }

    /**
     * The same map filters both the list and the count. The page carries only the record count,
     * and a failed list query leaves the list null.
     */
    @Override
    public QueryResult<UpmPointsList> queryPointsListPage(Map<String, Object> map) {
        List<UpmPointsList> list = queryPointsListModelPage(map);
        QueryResult<UpmPointsList> result = new QueryResult<UpmPointsList>();
        PageTools page = new PageTools();
        page.setRecordCount(countPointsList(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }
    /**
     * Returns the queryUl result directly, with no count and null on failure.
     */
    @Override
	public List<UpmPointsList> queryPointsListPageUl(Map<String, Object> map) {
		return queryPointsListModelPageUl(map);
	}

    /**
     * Both keys are required; blank input returns null instead of throwing.
     */
    @Override
    public UpmPointsList getPointsListByCode(String tenantCode, String pointsListCode)
            throws ApiException {
        if (StringUtils.isBlank(pointsListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsListCode", pointsListCode);
        return getPointsListModelByCode(map);
    }

    /**
     * A blank tenant or code is ignored. Otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deletePointsListByCode(String tenantCode, String pointsListCode)
            throws ApiException {
        if (StringUtils.isBlank(pointsListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsListCode", pointsListCode);
        delPointsListModelByCode(map);
    }

}
