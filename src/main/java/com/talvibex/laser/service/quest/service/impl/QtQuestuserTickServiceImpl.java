/*
 * Handles create, read, update, state-change and delete for quest-user tick records by copying
 * request domains into models, filling defaults and passing the models to the injected mapper.
 * Writes go through createQtQuestuserTick or makeQuestuserTick, then a default-setting step, then
 * a mapper call whose affected-row count is checked. Reads go straight to the mapper. Mapper
 * failures on writes become ApiException, while failures on reads, counts and the database date
 * are logged and turned into null or zero. The mapper must be set through its setter before use,
 * since every database step goes through it.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuestuserTickMapper;
import com.talvibex.laser.service.quest.domain.QtQuestuserTickDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserTickReDomain;
import com.talvibex.laser.service.quest.model.QtQuestuserTick;
import com.talvibex.laser.service.quest.service.QtQuestuserTickService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QtQuestuserTickServiceImpl extends BaseServiceImpl implements QtQuestuserTickService {

	/**
	 * Prefix for log keys and exception codes, each built as this value plus the method name plus
	 * a suffix: ".ex" for a caught mapper failure, ".num" or ".null" for an unexpected row count.
	 */
	private static final String SYS_CODE = "qt.QtQuestuserTickServiceImpl";

    private QtQuestuserTickMapper qtQuestuserTickMapper;
    public void setQtQuestuserTickMapper(QtQuestuserTickMapper qtQuestuserTickMapper) {
        this.qtQuestuserTickMapper = qtQuestuserTickMapper;
    }
    /**
     * Takes the current date from the database through the mapper, so create and modify stamps
     * follow the database clock rather than the JVM's; any failure is logged and gives null.
     */
    private Date getSysDate() {
        try {
            return qtQuestuserTickMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message; each failed check
     * appends its text ending in ';', so callers test isNotBlank rather than null. Only the tenant
     * code is checked, and a null domain returns its fixed message at once.
     */
    private String checkQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) {
        if (null == qtQuestuserTickDomain) {
            return "参数为空";
        }
        String rs="";
		if(StringUtils.isBlank(qtQuestuserTickDomain.getTenantCode())){
			rs+="TenantCode为空;";
		}
        return rs;
    }

    /**
     * Prepares a new model for insert: dataState becomes 0 when unset, a caller-supplied gmtCreate
     * is kept, gmtModified is always overwritten, and a blank code is replaced by one from the
     * base class's getNo, scoped by the record's tenant code.
     */
    private void setQuestuserTickDefault(QtQuestuserTick qtQuestuserTick) {
        if (null == qtQuestuserTick) {
            return;
        }
        if (null == qtQuestuserTick.getDataState()) {
        	qtQuestuserTick.setDataState(0);
        }
        // One date lookup feeds both stamps, so a new record gets equal create and modify times;
        // if the lookup fails, both stamps it sets are null.
        Date sysDate=this.getSysDate();
        if (null == qtQuestuserTick.getGmtCreate()) {
        	qtQuestuserTick.setGmtCreate(sysDate);
        }
        qtQuestuserTick.setGmtModified(sysDate);
        // A non-blank code from the caller is kept as given; no check for an existing record with
        // the same code happens here.
        if (StringUtils.isBlank(qtQuestuserTick.getQuestuserTickCode())) {
        	qtQuestuserTick.setQuestuserTickCode(getNo(null, "QtQuestuserTick", "qtQuestuserTick", qtQuestuserTick.getTenantCode()));
        }
    }
    
    private int getQuestuserTickMaxCode() {
        try {
            return qtQuestuserTickMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserTickMaxCode", e);
            return 0;
        }
    }

    /**
     * The update path only refreshes gmtModified; gmtCreate and dataState keep whatever the loaded
     * row and the copied domain left in them.
     */
    private void setQuestuserTickUpdataDefault(QtQuestuserTick qtQuestuserTick) {
        if (null == qtQuestuserTick) {
            return;
        }
        qtQuestuserTick.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without an insert or an error; any mapper exception is wrapped with
     * the ".ex" code.
     */
    private void saveQuestuserTickModel(QtQuestuserTick qtQuestuserTick) throws ApiException {
        if (null == qtQuestuserTick) {
            return;
        }
        try {
            qtQuestuserTickMapper.insert(qtQuestuserTick);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserTickModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list makes no
     * call.
     */
    private void saveQuestuserTickBatchModel(List<QtQuestuserTick> qtQuestuserTickList) throws ApiException {
        if (null == qtQuestuserTickList || qtQuestuserTickList.isEmpty()) {
            return;
        }
        try {
        	qtQuestuserTickMapper.insertBatch(qtQuestuserTickList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserTickBatchModel.ex", e);
        }
    }

    /**
     * A failed lookup is logged and returns null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private QtQuestuserTick getQuestuserTickModelById(Integer questuserTickId) {
        if (null == questuserTickId) {
            return null;
        }
        try {
            return qtQuestuserTickMapper.selectByPrimaryKey(questuserTickId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserTickModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and questuserTickCode keys as built by getQuestuserTickByCode; an
     * empty map returns null without a query.
     */
    private QtQuestuserTick getQuestuserTickModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return qtQuestuserTickMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserTickModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: zero matches or more than one both throw the ".num"
     * code, after the statement has already run.
     */
    private void delQuestuserTickModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int count=0;
        try {
            count = qtQuestuserTickMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuestuserTickModelByCode.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE + ".delQuestuserTickModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deleteQuestuserTickModel(Integer questuserTickId) throws ApiException {
        if (null == questuserTickId) {
            return;
        }
        int count=0;
        try {
            count=qtQuestuserTickMapper.deleteByPrimaryKey(questuserTickId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuestuserTickModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE + ".deleteQuestuserTickModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateQuestuserTickModel(QtQuestuserTick qtQuestuserTick) throws ApiException {
        if (null == qtQuestuserTick) {
            return;
        }
        int count=0;
        try {
            count=qtQuestuserTickMapper.updateByPrimaryKey(qtQuestuserTick);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuestuserTickModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE + ".updateQuestuserTickModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, new state and expected old state; oldDataState may
     * be null and is passed as is.
     */
    private void updateStateQuestuserTickModel(Integer questuserTickId, Integer dataState, Integer oldDataState  ,Map<String, Object> expmap) throws ApiException {
        if (null == questuserTickId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("questuserTickId", questuserTickId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are copied after the fixed keys, so an expmap key such as "dataState"
        // replaces the value set above.
        if(null!=expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int count=0;
        try {
        	count=qtQuestuserTickMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserTickModel.ex", e);
        }
        // Unlike the delete and full update, any positive count is accepted; only zero or less
        // throws.
        if(count<=0){
        	throw new ApiException(SYS_CODE + ".updateStateQuestuserTickModel.null");
        }
    }

    /**
     * Same as the id-based state change, matched on tenant and code; a blank code or null state
     * returns without touching the database.
     */
    private void updateStateQuestuserTickModelByCode(String tenantCode, String questuserTickCode, Integer dataState, Integer oldDataState  ,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(questuserTickCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("questuserTickCode", questuserTickCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int count=0;
        try {
        	count=qtQuestuserTickMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserTickModelByCode.ex", e);
        }
        if(count<=0){
        	throw new ApiException(SYS_CODE + ".updateStateQuestuserTickModelByCode.null");
        }
    }

    /**
     * With an old model the domain's properties are copied onto that same object, so the loaded
     * row is changed in place; with null a fresh model is filled. A copy failure is logged and
     * rethrown.
     */
    private QtQuestuserTick makeQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain, QtQuestuserTick oldquestuserTickModel) {
        if (null == qtQuestuserTickDomain) {
            return null;
        }
        QtQuestuserTick qtQuestuserTick=null;
        if(null==oldquestuserTickModel){
        	qtQuestuserTick=new QtQuestuserTick();
        }else{
        	qtQuestuserTick=oldquestuserTickModel;
        }
        try {
        	BeanUtils.copyAllPropertys(qtQuestuserTick , qtQuestuserTickDomain);
            return qtQuestuserTick;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuestuserTick", e);
            throw new ApiException(SYS_CODE + ".makeQuestuserTick.ex", e);
        }
    }
    
    /**
     * Converts a stored model into the return domain; a copy failure is logged and yields null
     * instead of an exception.
     */
    private QtQuestuserTickReDomain makeQtQuestuserTickReDomain(QtQuestuserTick qtQuestuserTick) {
        if (null == qtQuestuserTick) {
            return null;
        }
        QtQuestuserTickReDomain reqtQuestuserTickDomain = new  QtQuestuserTickReDomain();
        try {
        	BeanUtils.copyAllPropertys(reqtQuestuserTickDomain, qtQuestuserTick);
            return reqtQuestuserTickDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtQuestuserTickReDomain", e);
            return null;
        }
    }
    
    /**
     * The caller's map reaches the mapper unchanged, so paging and filter keys are whatever the
     * mapper's query reads; a failure gives a null list.
     */
    private List<QtQuestuserTick> queryQuestuserTickModelPage(Map<String, Object> map) {
        try {
            return qtQuestuserTickMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQuestuserTickModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countQuestuserTick(Map<String, Object> map) {
        int count=0;
        try {
            count = qtQuestuserTickMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuestuserTick", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying; a failing check throws with its message, and the result
     * carries defaults and a code ready for insert. Shared by the single and batch saves.
     */
    private QtQuestuserTick createQtQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) {
        String checkMsg=this.checkQuestuserTick(qtQuestuserTickDomain);
        if(StringUtils.isNotBlank(checkMsg)){
        	throw new ApiException(SYS_CODE+".saveQuestuserTick.checkQuestuserTick", checkMsg);
        }
        QtQuestuserTick qtQuestuserTick = this.makeQuestuserTick(qtQuestuserTickDomain, null);
        this.setQuestuserTickDefault(qtQuestuserTick);
        return qtQuestuserTick;
    }

    /**
     * Returns the record's code, which is the generated one when the domain left it blank.
     */
    @Override
    public String saveQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) throws ApiException {
    	QtQuestuserTick qtQuestuserTick=this.createQtQuestuserTick(qtQuestuserTickDomain);
        this.saveQuestuserTickModel(qtQuestuserTick);
		return qtQuestuserTick.getQuestuserTickCode();
    }

    /**
     * Every model is built and validated before the single batch insert, so one invalid element
     * throws before anything is written.
     */
    @Override
    public String saveQuestuserTickBatch(List<QtQuestuserTickDomain> qtQuestuserTickDomainList) throws ApiException {
        if (null == qtQuestuserTickDomainList || qtQuestuserTickDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestuserTick> qtQuestuserTickList=new ArrayList<QtQuestuserTick>();
        // Overwritten on each pass, so only the last element's code is returned; for domains with
        // codes A, B and blank, the result is the code generated for the third.
        String questuserTickCode="";
        for(QtQuestuserTickDomain qtQuestuserTickDomain:qtQuestuserTickDomainList){
        	QtQuestuserTick qtQuestuserTick=this.createQtQuestuserTick(qtQuestuserTickDomain);
        	questuserTickCode=qtQuestuserTick.getQuestuserTickCode();
        	qtQuestuserTickList.add(qtQuestuserTick);
        }
        this.saveQuestuserTickBatchModel(qtQuestuserTickList);
        return questuserTickCode;
    }

    /**
     * A null id returns here; a null dataState is skipped silently inside the helper.
     */
    @Override
    public void updateQuestuserTickState(Integer questuserTickId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == questuserTickId) {
            return;
        }
        this.updateStateQuestuserTickModel(questuserTickId, dataState, oldDataState, map);
    }

    /**
     * Both tenant code and record code must be non-blank, otherwise nothing happens.
     */
    @Override
    public void updateQuestuserTickStateByCode(String tenantCode, String questuserTickCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(questuserTickCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateQuestuserTickModelByCode(tenantCode, questuserTickCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the stored row by id, copies the domain over it, refreshes the modify time
     * and writes it back; a missing row, including one asked for with a null id, throws the
     * ".null" code.
     */
    @Override
    public void updateQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) throws ApiException {
    	String checkMsg=this.checkQuestuserTick(qtQuestuserTickDomain);
        if(StringUtils.isNotBlank(checkMsg)){
        	throw new ApiException(SYS_CODE+".updateQuestuserTick.checkQuestuserTick", checkMsg);
        }
        QtQuestuserTick oldQtQuestuserTick=this.getQuestuserTickModelById(qtQuestuserTickDomain.getQuestuserTickId());
        if(null==oldQtQuestuserTick){
        	throw new ApiException(SYS_CODE+".updateQuestuserTick.null","数据为空");
        }
        QtQuestuserTick qtQuestuserTick = this.makeQuestuserTick(qtQuestuserTickDomain, oldQtQuestuserTick);
        this.setQuestuserTickUpdataDefault(qtQuestuserTick);
        this.updateQuestuserTickModel(qtQuestuserTick);
    }

    @Override
    public QtQuestuserTick getQuestuserTick(Integer questuserTickId) {
        if (null == questuserTickId) {
            return null;
        }
        return this.getQuestuserTickModelById(questuserTickId);
    }
    
    @Override
    public void deleteQuestuserTick(Integer questuserTickId) throws ApiException {
    	if (null == questuserTickId) {
            return ;
        }
        this.deleteQuestuserTickModel(questuserTickId);
    }

    /**
     * Runs the list query and the count as two separate calls with the same map; if the list query
     * fails the list is null while the record count is still set. Only the record count is put on
     * the page tools.
     */
    @Override
    public QueryResult<QtQuestuserTick> queryQuestuserTickPage(Map<String, Object> map) {
        List<QtQuestuserTick> list=this.queryQuestuserTickModelPage(map);
        QueryResult<QtQuestuserTick> result=new QueryResult<QtQuestuserTick>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countQuestuserTick(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Blank tenant or code returns null without a query; otherwise a lookup failure also gives
	 * null.
	 */
	@Override
	public QtQuestuserTick getQuestuserTickByCode(String tenantCode,
			String questuserTickCode) throws ApiException {
		 if (StringUtils.isBlank(questuserTickCode) || StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
		 map.put("questuserTickCode", questuserTickCode);
		return this.getQuestuserTickModelByCode(map);
	}

	/**
	 * Blank tenant or code is a no-op; otherwise exactly one matching row must be deleted or an
	 * exception is thrown.
	 */
	@Override
	public void deleteQuestuserTickByCode(String tenantCode,
			String questuserTickCode) throws ApiException {
		 if (StringUtils.isBlank(questuserTickCode) || StringUtils.isBlank(tenantCode)) {
	           return ;
	        }
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
		 map.put("questuserTickCode", questuserTickCode);
		  this.delQuestuserTickModelByCode(map);
	}
}
