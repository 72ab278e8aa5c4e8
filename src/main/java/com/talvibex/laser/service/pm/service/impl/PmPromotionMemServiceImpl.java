/*
 * Stores and manages promotion member records: incoming domain objects are checked, copied into
 * model objects, filled with default state, timestamps and a generated code, and then written
 * through the mapper. Records can be read, updated, state-changed and deleted by id, by tenant
 * plus member code, or (for deletes) by tenant plus promotion code, and queried a page at a time.
 * The only shared state is the mapper, which must be set through its setter before any other
 * method runs. Write paths wrap mapper exceptions in ApiException, while read paths log them and
 * return null or zero.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionMemMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionMemServiceImpl extends BaseServiceImpl implements PmPromotionMemService{
    /**
     * Prefix for every logged error and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionMemServiceImpl";

    /**
     * Injected through the setter rather than a constructor, so it stays null until that setter
     * has been called.
     */
    private PmPromotionMemMapper pmPromotionMemMapper;
    public void setPmPromotionMemMapper(PmPromotionMemMapper pmPromotionMemMapper) {
        this.pmPromotionMemMapper = pmPromotionMemMapper;
    }

    /**
     * Asks the database for its current time so that stored timestamps follow the database clock;
     * any failure is logged and null is returned.
     */
    private Date getSysDate(){
        try{
            return pmPromotionMemMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid. A null input gets a message of its own, and
     * each failed field check adds its own message ending in ";". Callers treat any non-blank
     * result as a failure.
     */
    private String checkPromotionMem( PmPromotionMemDomain pmPromotionMemDomain) {
        if (null == pmPromotionMemDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(pmPromotionMemDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills only what is missing: dataState defaults to 0 and gmtCreate is set only if it is null,
     * but gmtModified is always overwritten with the database time.
     */
    private void setPromotionMemDefault(PmPromotionMem pmPromotionMem) {
        if (null == pmPromotionMem) {
            return;
        }

        if (null == pmPromotionMem.getDataState()) {
            pmPromotionMem.setDataState(0);
        }
        // Reads the time once so that, on a new record, gmtCreate and gmtModified get the same
        // value.
        Date sysDate = this.getSysDate();
        if (null == pmPromotionMem.getGmtCreate()) {
            pmPromotionMem.setGmtCreate(sysDate);
        }
        pmPromotionMem.setGmtModified(sysDate);

        // A caller-supplied code is kept; only a blank one is replaced by a number generated by
        // the inherited getNo for this tenant.
        if (StringUtils.isBlank(pmPromotionMem.getPpmemCode())) {
            pmPromotionMem.setPpmemCode(getNo(null, "PmPromotionMem", "pmPromotionMem", pmPromotionMem.getTenantCode()));
        }
    }
    private int getPromotionMemMaxCode() {
        try {
            return this.pmPromotionMemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionMemMaxCode", e);
            return 0;
        }
    }
    private void setPromotionMemUpdataDefault(PmPromotionMem pmPromotionMem) {
        if (null == pmPromotionMem) {
            return;
        }
        pmPromotionMem.setGmtModified(this.getSysDate());
    }

    /**
     * Converts any mapper failure into an ApiException so that the caller's save fails rather than
     * returning a code that was never stored.
     */
    private void savePromotionMemModel( PmPromotionMem pmPromotionMem) throws ApiException {
        if (null == pmPromotionMem) {
            return;
        }
        try {
            pmPromotionMemMapper.insert(pmPromotionMem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionMemModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in a single mapper call; a null or empty list returns without
     * touching the database.
     */
    private void savePromotionMemBatchModel(List<PmPromotionMem> pmPromotionMemList) throws ApiException {
        if (null == pmPromotionMemList || pmPromotionMemList.isEmpty()) {
            return;
        }
        try {
            pmPromotionMemMapper.insertBatch(pmPromotionMemList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionMemBatchModel.ex", e);
        }
    }

    private PmPromotionMem getPromotionMemModelById(Integer ppmemId) {
        if (null == ppmemId) {
            return null;
        }
        try {
            return pmPromotionMemMapper.selectByPrimaryKey(ppmemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionMemModelById", e);
            return null;
        }
    }
    private PmPromotionMem getPromotionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pmPromotionMemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionMemModelByCode", e);
            return null;
        }
    }
    private void delPromotionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = pmPromotionMemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionMemModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero rows (no match) or more than one both raise the
        // ".num" error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPromotionMemModelByCode.num");
        }
    }
    /**
     * Removes every member row of one promotion. The deleted count is not checked, so a promotion
     * with no members completes without error.
     */
    private void delPromotionMemModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            pmPromotionMemMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionMemModelByPromotionCode.ex", e);
        }

    }

    /**
     * Like the delete by code, this treats anything other than exactly one deleted row as an
     * error.
     */
    private void deletePromotionMemModel(Integer ppmemId) throws ApiException {
        if (null == ppmemId) {
            return;
        }        int count = 0;
        try {
            count = pmPromotionMemMapper.deleteByPrimaryKey( ppmemId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionMemModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionMemModel.num");
        }
    }

    /**
     * A null model is skipped silently. Otherwise the mapper must report exactly one updated row,
     * or ".num" is thrown.
     */
    private void updatePromotionMemModel( PmPromotionMem pmPromotionMem) throws ApiException {
        if (null == pmPromotionMem) {
            return;
        }
        int count = 0;
        try {
            count = pmPromotionMemMapper.updateByPrimaryKey(pmPromotionMem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionMemModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionMemModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. oldDataState is passed through to the mapper
     * even when it is null. A null id or new state returns without updating and without an error.
     */
    private void updateStatePromotionMemModel( Integer ppmemId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == ppmemId || null == dataState) {
            return;
        }          Map<String, Object> map = new HashMap<String, Object>();
        map.put("ppmemId", ppmemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The caller's extra parameters are added last, so they overwrite the fixed keys: a
        // paramMap holding dataState=2 replaces a dataState argument of 1.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = pmPromotionMemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionMemModel.ex", e);
        }
        // Here any positive row count is accepted, unlike the plain update, which requires exactly
        // one row.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionMemModel.null");
        }
    }

    private void updateStatePromotionMemModelByCode( String tenantCode, String ppmemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the member code and the new state are required; tenantCode is put into the map as
        // given, even when it is null.
        if (StringUtils.isBlank(ppmemCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppmemCode", ppmemCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = pmPromotionMemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionMemModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionMemModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * A copy failure is logged and null is returned.
     */
    private PmPromotionMem makePromotionMem(PmPromotionMemDomain pmPromotionMemDomain, PmPromotionMem pmPromotionMem) {
        if (null == pmPromotionMemDomain) {
            return null;
        }
        if (null == pmPromotionMem) {
            pmPromotionMem = new PmPromotionMem();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionMem, pmPromotionMemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePromotionMem", e);
            return null;
        }
        return pmPromotionMem;
    }
    /**
     * Builds a separate return object from a stored model, using the same copy-and-log pattern as
     * makePromotionMem.
     */
    private PmPromotionMemReDomain makePmPromotionMemReDomain(PmPromotionMem pmPromotionMem) {
        if (null == pmPromotionMem) {
            return null;
        }
        PmPromotionMemReDomain pmPromotionMemReDomain = new PmPromotionMemReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionMemReDomain, pmPromotionMem);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionMemReDomain", e);
            return null;
        }
        return pmPromotionMemReDomain;
    }
    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper's query expects; a failure yields null.
     */
    private List<PmPromotionMem> queryPromotionMemModelPage(Map<String, Object> map) {
        try {
            return pmPromotionMemMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionMemModel", e);
            return null;
        }
    }
    /**
     * A failed count is logged and reported as 0, not thrown.
     */
    private int countPromotionMem(Map<String, Object> map) {
        int count=0;
        try {
            count = pmPromotionMemMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionMem", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: validate, copy into a new model, then fill defaults.
     * The default step must come before any insert so that the code and timestamps exist.
     */
    private PmPromotionMem createPmPromotionMem(PmPromotionMemDomain pmPromotionMemDomain) {
        String errMsg = this.checkPromotionMem(pmPromotionMemDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savePromotionMem.checkPromotionMem", errMsg);
        }
        PmPromotionMem pmPromotionMem = makePromotionMem(pmPromotionMemDomain, null);
        setPromotionMemDefault(pmPromotionMem);
        return pmPromotionMem;
    }
    
	@Override
	public String savePromotionMem(PmPromotionMemDomain pmPromotionMemDomain) throws ApiException {
	    PmPromotionMem pmPromotionMem = this.createPmPromotionMem(pmPromotionMemDomain);
        this.savePromotionMemModel(pmPromotionMem);
        // The returned code is either the caller's own code or the one generated in
        // setPromotionMemDefault.
        return pmPromotionMem.getPpmemCode();
	}

    /**
     * A null or empty list returns null. Every element is built and checked before the single
     * batch insert, so one invalid element throws before any row is written.
     */
    @Override
    public String savePromotionMemBatch(List<PmPromotionMemDomain> pmPromotionMemDomainList) throws ApiException {
        if (null == pmPromotionMemDomainList || pmPromotionMemDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionMem> pmPromotionMemList = new ArrayList<PmPromotionMem>();
        String pointCode = "";
        for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemDomainList) {
            PmPromotionMem pmPromotionMem = this.createPmPromotionMem(pmPromotionMemDomain);
            pointCode = pmPromotionMem.getPpmemCode();
            pmPromotionMemList.add(pmPromotionMem);
        }
        this.savePromotionMemBatchModel(pmPromotionMemList);
        // Only the last element's code is returned: for a list of three members, the caller gets
        // the third member's code.
        return pointCode;
    }

	@Override
    public void updatePromotionMemState(Integer ppmemId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        this.updateStatePromotionMemModel(ppmemId, dataState, oldDataState, paramMap);
        
    }

	@Override
    public void updatePromotionMemStateByCode(String tenantCode, String ppmemCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        this.updateStatePromotionMemModelByCode(tenantCode, ppmemCode, dataState, oldDataState, paramMap);
    }

	@Override
    public void updatePromotionMem(PmPromotionMemDomain pmPromotionMemDomain) throws ApiException {
        String errMsg = this.checkPromotionMem(pmPromotionMemDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatePromotionMem.checkPromotionMem", errMsg);
        }
        // The record is looked up by the domain's ppmemId, so a null id or a failed lookup both
        // end in the ".updatePromotionMem.null" error.
        PmPromotionMem oldPmPromotionMem = getPromotionMemModelById(pmPromotionMemDomain.getPpmemId());
        if(null == oldPmPromotionMem){
            throw new ApiException(SYS_CODE+".updatePromotionMem.null", "数据为空");
        }
        // Copies the incoming values onto the loaded record, so the record being updated keeps its
        // stored primary key.
        PmPromotionMem pmPromotionMem = makePromotionMem(pmPromotionMemDomain, oldPmPromotionMem);
        this.setPromotionMemUpdataDefault(pmPromotionMem);
        this.updatePromotionMemModel(pmPromotionMem);
    }

	@Override
	public PmPromotionMem getPromotionMem(Integer ppmemId) {
		return getPromotionMemModelById(ppmemId);
	}

	@Override
	public void deletePromotionMem(Integer ppmemId) throws ApiException {
		deletePromotionMemModel(ppmemId);
	}

	@Override
	public QueryResult<PmPromotionMem> queryPromotionMemPage(Map<String, Object> map) {
        // The list and the count are fetched by two separate calls with the same map, and each
        // fails on its own: a failed count gives a record count of 0, while the list can still be
        // filled.
        List<PmPromotionMem> pmPromotionMemList = queryPromotionMemModelPage(map);
        QueryResult<PmPromotionMem> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countPromotionMem(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(pmPromotionMemList);
        return queryResult;	
    }

    @Override
    public PmPromotionMem getPromotionMemByCode(String tenantCode, String ppmemCode) throws ApiException {
        // Null arguments are still stored as keys. The map is therefore never empty, and the
        // empty-map guard in the lookup does not stop the call.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ppmemCode", ppmemCode);
        return getPromotionMemModelByCode(map);
    }

    @Override
    public void deletePromotionMemByCode(String tenantCode, String ppmemCode) throws ApiException{
        // The same null-key point applies: a null tenant or member code still reaches the mapper,
        // and zero matching rows raise the ".num" error.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ppmemCode", ppmemCode);
        
        delPromotionMemModelByCode(map);
        
    }

    @Override
    public void deletePromotionMemByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        // Removes all members of the given promotion for the tenant; no check is made on how many
        // rows were removed.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        
        delPromotionMemModelByPromotionCode(map);
    }
    
}
