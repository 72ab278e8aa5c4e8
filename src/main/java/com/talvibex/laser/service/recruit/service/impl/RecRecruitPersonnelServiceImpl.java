/*
 * Stores and reads recruit-personnel records through an injected mapper. Public methods check
 * their input or look rows up, convert between the domain, model and return-domain objects, and
 * fill in defaults. They then hand the model to private helpers, which are the only places that
 * call the mapper. Creating a record runs a check, a property copy and default stamping before the
 * insert. Updating loads the stored row by id and copies the domain onto it. Write helpers turn
 * mapper exceptions and wrong row counts into ApiException, while read helpers log the error and
 * return null or zero.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitPersonnelMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitPersonnel;
import com.talvibex.laser.service.recruit.service.RecRecruitPersonnelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecRecruitPersonnelServiceImpl extends BaseServiceImpl  implements RecRecruitPersonnelService {
    /**
     * Prefix for every log tag and ApiException key, which are formed as SYS_CODE + "." + method
     * name + a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "rec.RecRecruitPersonnelServiceImpl";

    /**
     * Set only through the setter below. Every method that reaches the database dereferences it,
     * so it must be injected before the first call.
     */
    private RecRecruitPersonnelMapper recRecruitPersonnelMapper;
    public void setRecRecruitPersonnelMapper(RecRecruitPersonnelMapper recRecruitPersonnelMapper) {
        this.recRecruitPersonnelMapper = recRecruitPersonnelMapper;
    }

    /**
     * Asks the database for its current time, so timestamps come from the database clock. On any
     * exception it logs and returns null, and the gmt fields then end up null.
     */
    private Date getSysDate() {
        try {
            return this.recRecruitPersonnelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }
    
    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise, so
     * callers test the result with isNotBlank. A null domain short-circuits with its own message.
     * Otherwise the only rule is a non-blank tenant code, and its message is appended to err so
     * that further checks could add to it.
     */
    private String checkRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) {
		String  err = "";
		if (null == recRecruitPersonnelDomain) {
		    return "参数为空";
		}
		if(StringUtils.isBlank(recRecruitPersonnelDomain.getTenantCode())){
			   err +="TenantCode为空;";
		}
	  return err;
	}
    
    /**
     * Fills fields that the insert needs: dataState defaults to 0 and gmtCreate is kept if the
     * caller supplied it. gmtModified is always overwritten with the database time.
     */
    private void setRecRecruitPersonnelDefault(RecRecruitPersonnel recRecruitPersonnel) {
		if (null == recRecruitPersonnel) {
		    return;
		}
		if (null == recRecruitPersonnel.getDataState()) {
		    recRecruitPersonnel.setDataState(0);
		}
		Date systemDate = getSysDate();
		if (null == recRecruitPersonnel.getGmtCreate()) {
		    recRecruitPersonnel.setGmtCreate(systemDate);
		}
		recRecruitPersonnel.setGmtModified(systemDate);
		// A blank business code gets a generated one from getNo, scoped by the record's tenant
		// code. saveRecRecruitPersonnel returns this value to its caller.
		if (StringUtils.isBlank(recRecruitPersonnel.getRecruitPersionnelCode())) {
		    recRecruitPersonnel.setRecruitPersionnelCode(getNo(null, "RecRecruitPersonnel", "recRecruitPersonnel", recRecruitPersonnel.getTenantCode()));
		}
    }   
    
    
    /**
     * Returns the mapper's max code, or 0 if the query throws, so 0 also stands for a failed
     * query.
     */
    private int getRecRecruitPersonnelMaxCode() {
		int maxCode = 0;
		try {
		    maxCode = this.recRecruitPersonnelMapper.getMaxCode();
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getRecRecruitPersonnelMaxCode", e);
		}
		return maxCode;
    }   
    
    /**
     * On update only gmtModified is refreshed, so gmtCreate and dataState keep the values the
     * record already has.
     */
    private void setRecRecruitPersonnelUpdataDefault(RecRecruitPersonnel recRecruitPersonnel) {
		if (null == recRecruitPersonnel) {
		    return;
		}
		recRecruitPersonnel.setGmtModified(getSysDate());
    }
    
    /**
     * Inserts one model. Null input is skipped silently, and any mapper exception is rethrown as
     * ApiException with the cause kept.
     */
    private void saveRecRecruitPersonnelModel(RecRecruitPersonnel recRecruitPersonnel) throws ApiException {
		if (null == recRecruitPersonnel) {
		    return;
		}
		try {
			recRecruitPersonnelMapper.insert(recRecruitPersonnel);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveRecRecruitPersonnelModel.ex", e);
		}
    }
    
    /**
     * Inserts the whole list in one mapper call. A null or empty list does nothing.
     */
    private void saveRecRecruitPersonnelBatchModel(List<RecRecruitPersonnel> recRecruitPersonnelList) throws ApiException {
    	if (null == recRecruitPersonnelList || recRecruitPersonnelList.isEmpty()) {
		    return;
		}
		try {
			recRecruitPersonnelMapper.insertBatch(recRecruitPersonnelList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveRecRecruitPersonnelBatchModel.ex", e);
		}
    }   

    /**
     * Returns null both when the id is null and when the select throws, after logging the
     * exception. Callers cannot tell a missing row from a failed query.
     */
    private RecRecruitPersonnel getRecRecruitPersonnelModelById(Integer id) {
		if (null == id) {
		    return null;
		}
		try {
		    return recRecruitPersonnelMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getRecRecruitPersonnelModelById", e);
		    return null;
		}
    }
    
    /**
     * Expects a map holding tenantCode and recruitPersionnelCode. Null is returned for an empty
     * map and on a logged exception.
     */
    private RecRecruitPersonnel getRecRecruitPersonnelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return null;
		}
		try {
		    return recRecruitPersonnelMapper.getByCode(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getRecRecruitPersonnelModelByCode", e);
		    return null;
		}
    }

    private void delRecRecruitPersonnelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return ;
		}
		int rows = 0;
		try {
		    rows = recRecruitPersonnelMapper.delByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".delRecRecruitPersonnelModelByCode.ex", e);
		}
		// Exactly one row must be removed. Both zero rows (no match) and several rows (duplicate
		// codes) raise ".num".
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".delRecRecruitPersonnelModelByCode.num");
		}
    }

    /**
     * Deletes by primary key and, like the delete by code, treats any count other than 1 as an
     * error.
     */
    private void deleteRecRecruitPersonnelModel(Integer id) throws ApiException {
		if (null == id) {
		    return;
		}
		int rows = 0;
		try {
		    rows = recRecruitPersonnelMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".deleteRecRecruitPersonnelModel.ex", e);
		}
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".deleteRecRecruitPersonnelModel.num");
		}
    }
    
    /**
     * Writes the full model by primary key. The row count must be exactly 1, otherwise ".num" is
     * thrown.
     */
    private void updateRecRecruitPersonnelModel(RecRecruitPersonnel recRecruitPersonnel) throws ApiException {
		if (null == recRecruitPersonnel) {
		    return;
		}
		int rows = 0;
		try {
		    rows = recRecruitPersonnelMapper.updateByPrimaryKey(recRecruitPersonnel);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateRecRecruitPersonnelModel.ex", e);
		}
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".updateRecRecruitPersonnelModel.num");
		}
    }
	
    /**
     * Builds the parameter map for a state change keyed by recruitPersionnelId. oldDataState is
     * put in even when it is null. Unlike the row-count checks above, any positive count is
     * accepted and only 0 rows raises ".null".
     */
    private void updateStateRecRecruitPersonnelModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> exoMap) throws ApiException {
		if (null == id || null == dataState) {
		    return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("recruitPersionnelId", id);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys. An exoMap entry named "dataState" therefore replaces
		// the dataState argument.
		if (null != exoMap && !exoMap.isEmpty()) {
			paramMap.putAll(exoMap);
		}
		int rows = 0;
		try {
		    rows = recRecruitPersonnelMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateRecRecruitPersonnelModel.ex", e);
		}
		if (rows <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateRecRecruitPersonnelModel.null");
		}
    }
    
    /**
     * Same as the id-based state change, but the row is matched by tenant code and business code.
     * exMap entries can overwrite tenantCode or recruitPersionnelCode in the same way.
     */
    private void updateStateRecRecruitPersonnelModelByCode(String tenantCode ,String recruitPersionnelCode, Integer dataState, Integer oldDataState,Map<String,Object> exMap) throws ApiException {
		// A null tenantCode is not rejected here. Only the public caller blocks a blank tenant
		// code.
		if (StringUtils.isBlank(recruitPersionnelCode) || null == dataState) {
		    return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitPersionnelCode", recruitPersionnelCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != exMap && !exMap.isEmpty()) {
			paramMap.putAll(exMap);
		}
		int rows = 0;
		try {
		    rows = recRecruitPersonnelMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateRecRecruitPersonnelModelByCode.ex", e);
		}
		if (rows <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateRecRecruitPersonnelModelByCode.null");
		}
    }

    /**
     * Copies the domain onto the model given as the first argument, creating a new model when none
     * is passed. The update path passes the stored row here, so the properties copied from the
     * domain are written onto it. A copy failure is logged and yields null.
     */
    private RecRecruitPersonnel makeRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain, RecRecruitPersonnel recRecruitPersonnel) {
		if (null == recRecruitPersonnelDomain) {
		    return null;
		}
		if (null == recRecruitPersonnel) {
		    recRecruitPersonnel = new RecRecruitPersonnel();
		}
		try {
		    BeanUtils.copyAllPropertys(recRecruitPersonnel, recRecruitPersonnelDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".makeRecRecruitPersonnel", e);
		    return null;
		}
		return recRecruitPersonnel;
    }
    
    /**
     * Builds the return-domain view of a model and gives null for a null model or a failed copy.
     */
    private RecRecruitPersonnelReDomain makeRecRecruitPersonnelReDomain( RecRecruitPersonnel recRecruitPersonnel) {
	   	if (null == recRecruitPersonnel) {
		    return null;
		}
		RecRecruitPersonnelReDomain recRecruitPersonnelReDomain = new RecRecruitPersonnelReDomain();
		try {
		    BeanUtils.copyAllPropertys(recRecruitPersonnelReDomain, recRecruitPersonnel);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".makeRecRecruitPersonnelReDomain", e);
		    return null;
		}
		return recRecruitPersonnelReDomain;
    }

    /**
     * The map is passed to the mapper as is, including null. Null is returned on a logged
     * exception, and the page result then carries a null list.
     */
    private List<RecRecruitPersonnel> queryRecRecruitPersonnelModelPage(Map<String, Object> map) {
		try {
		    return recRecruitPersonnelMapper.query(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".queryRecRecruitPersonnelModel", e);
		    return null;
		}
    }

    /**
     * Counts rows for the same filter map. A failed count logs the exception and reports 0.
     */
    private int countRecRecruitPersonnel(Map<String, Object> map) {
		int count = 0;
		try {
		    count = recRecruitPersonnelMapper.count(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".countRecRecruitPersonnel", e);
		}
		return count;
    }
    /**
     * Shared by the single and batch save. An invalid domain throws before any conversion, so a
     * batch stops at its first bad element and nothing is inserted.
     */
    private RecRecruitPersonnel createRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) {
		String errMsg = this.checkRecRecruitPersonnel(recRecruitPersonnelDomain);
		if (StringUtils.isNotBlank(errMsg)) {
		    throw new ApiException(SYS_CODE + ".saveRecRecruitPersonnel.checkRecRecruitPersonnel", errMsg);
		}
		RecRecruitPersonnel recRecruitPersonnel = makeRecRecruitPersonnel(recRecruitPersonnelDomain, null);
		setRecRecruitPersonnelDefault(recRecruitPersonnel);
		return recRecruitPersonnel;
    }
    
    /**
     * Returns the business code of the inserted record, which is either the caller's code or the
     * one generated in setRecRecruitPersonnelDefault.
     */
    @Override
    public String saveRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) throws ApiException {
		RecRecruitPersonnel recRecruitPersonnel = createRecRecruitPersonnel(recRecruitPersonnelDomain);
		saveRecRecruitPersonnelModel(recRecruitPersonnel);
		return recRecruitPersonnel.getRecruitPersionnelCode();
    }
    
    @Override
    public String saveRecRecruitPersonnelBatch(List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList) throws ApiException {
    	if (null == recRecruitPersonnelDomainList || recRecruitPersonnelDomainList.isEmpty()) {
		    return null;
		}
		List<RecRecruitPersonnel> recRecruitPersonnelList = new ArrayList<RecRecruitPersonnel>();
		String code = "";
		for (RecRecruitPersonnelDomain recRecruitPersonnelDomain : recRecruitPersonnelDomainList) {
			RecRecruitPersonnel recRecruitPersonnel = createRecRecruitPersonnel(recRecruitPersonnelDomain);
			// Only the last element's code survives the loop. For three domains the method returns
			// the third record's code.
			code = recRecruitPersonnel.getRecruitPersionnelCode(); 
			recRecruitPersonnelList.add(recRecruitPersonnel);
		}
		saveRecRecruitPersonnelBatchModel(recRecruitPersonnelList);
		return code;
    }
    
    /**
     * A null dataState is ignored further down without any error.
     */
    @Override
    public void updateRecRecruitPersonnelState(Integer recruitPersionnelId, Integer dataState, Integer oldDataState,Map<String, Object> exoMap) throws ApiException {
		if (null == recruitPersionnelId) {
		    return;
		}
		updateStateRecRecruitPersonnelModel(recruitPersionnelId, dataState, oldDataState,exoMap);	
    }

    /**
     * Both codes must be non-blank, otherwise the call returns quietly without touching any row.
     */
    @Override
    public void updateRecRecruitPersonnelStateByCode(String tenantCode,String recruitPersionnelCode, Integer dataState, Integer oldDataState,Map<String, Object> exoMap) throws ApiException {
		if (StringUtils.isBlank(recruitPersionnelCode)) {
		    return;
		}
		if (StringUtils.isBlank(tenantCode)){
		    return;
		}
		updateStateRecRecruitPersonnelModelByCode(tenantCode,recruitPersionnelCode, dataState, oldDataState,exoMap);
    }

    @Override
    public void updateRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) throws ApiException {
		// Validation comes first. A null domain produces a message and throws here, before
		// getRecruitPersionnelId would be called on it.
		String errMsg = this.checkRecRecruitPersonnel(recRecruitPersonnelDomain);
		if (StringUtils.isNotBlank(errMsg)) {
		    throw new ApiException(SYS_CODE + ".updateRecRecruitPersonnel.checkRecRecruitPersonnel", errMsg);
		}
		// A null id makes the lookup return null, which is reported as "数据为空", the same as a
		// missing row.
		RecRecruitPersonnel oldRecRecruitPersonnel = getRecRecruitPersonnelModelById(recRecruitPersonnelDomain.getRecruitPersionnelId());
		if (null == oldRecRecruitPersonnel) {
		    throw new ApiException(SYS_CODE + ".updateRecRecruitPersonnel.null", "数据为空");
		}
		// Copies the domain onto the stored row itself, then refreshes gmtModified before the row
		// count check in the update helper.
		RecRecruitPersonnel recRecruitPersonnel = makeRecRecruitPersonnel(recRecruitPersonnelDomain, oldRecRecruitPersonnel);
		setRecRecruitPersonnelUpdataDefault(recRecruitPersonnel);
	    updateRecRecruitPersonnelModel(recRecruitPersonnel);
    }
      
    @Override
    public RecRecruitPersonnel getRecRecruitPersonnel(Integer id) {
    	if (null == id) {
		    return null;
		}
		return getRecRecruitPersonnelModelById(id); 
    }

    @Override
    public void deleteRecRecruitPersonnel(Integer id) throws ApiException {
    	if (null == id) {
		    return;
		}
		deleteRecRecruitPersonnelModel(id);
    }

    /**
     * Fills only the record count of PageTools. Paging keys, if any, travel inside the map that
     * both the list query and the count share.
     */
    @Override
    public QueryResult<RecRecruitPersonnel> queryRecRecruitPersonnelPage(Map<String, Object> map) {
		List<RecRecruitPersonnel> list = queryRecRecruitPersonnelModelPage(map);
		QueryResult<RecRecruitPersonnel> result = new QueryResult<RecRecruitPersonnel>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRecRecruitPersonnel(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public RecRecruitPersonnel getRecRecruitPersonnelByCode(String tenantCode, String recruitPersionnelCode) throws ApiException {
		if (StringUtils.isBlank(recruitPersionnelCode)) {
		    return null;
		}
		if (StringUtils.isBlank(tenantCode)){
		    return null;
		}
		Map<String,Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitPersionnelCode", recruitPersionnelCode);
		return getRecRecruitPersonnelModelByCode(paramMap);
    }


    /**
     * Blank codes return without deleting. A match of any count other than one row throws in the
     * helper.
     */
    @Override
    public void deleteRecRecruitPersonnelByCode(String tenantCode, String recruitPersionnelCode) throws ApiException {
		if (StringUtils.isBlank(recruitPersionnelCode)) {
		    return;
		}
		if (StringUtils.isBlank(tenantCode)){
		    return;
		}
		Map<String,Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitPersionnelCode", recruitPersionnelCode);
		delRecRecruitPersonnelModelByCode(paramMap);
    }


	/**
	 * Removes rows by recruitCode within a tenant. This path has no single-row rule, so several
	 * personnel rows can go in one call.
	 */
	@Override
	public void deleteRecRecruitPersonnelByRCode(String tenantCode, String recruitCode) throws ApiException {
		if (StringUtils.isBlank(recruitCode)) {
		    return;
		}
		if (StringUtils.isBlank(tenantCode)){
		    return;
		}
		Map<String,Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitCode", recruitCode);
		int rows = 0;
		try {
		    // Only exceptions from the mapper are turned into ApiException here.
		    rows = recRecruitPersonnelMapper.delByRCode(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".deleteRecRecruitPersonnelByRCode.ex", e);
		}
	}
}
