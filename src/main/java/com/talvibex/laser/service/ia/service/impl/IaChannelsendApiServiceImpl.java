/*
 * Persists, updates, reads and pages channel send API records for a tenant through the injected
 * mapper. Public save paths check the incoming domain object, copy its properties onto a model,
 * fill defaults (state, timestamps, generated code) and insert. Updates load the stored row by id
 * and copy the domain over it before writing. Writes and deletes raise ApiException when the
 * mapper fails or touches the wrong number of rows, while reads and counts log the failure and
 * return null or zero instead. The mapper must be set through its setter before any call, since
 * every path dereferences it.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaChannelsendApiMapper;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiReDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendApi;
import com.talvibex.laser.service.ia.service.IaChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IaChannelsendApiServiceImpl extends BaseServiceImpl implements IaChannelsendApiService {
	/**
	 * Prefix for log entries and ApiException codes; each method appends its own name, e.g.
	 * SYS_CODE + ".getSysDate".
	 */
	private static final String SYS_CODE = "ia.tk.IaChannelsendApiServiceImpl";

    /**
     * Shared by every method and never null-checked, so it must be injected before first use.
     */
    private IaChannelsendApiMapper iaChannelsendApiMapper;

    public void setIaChannelsendApiMapper(IaChannelsendApiMapper iaChannelsendApiMapper) {
        this.iaChannelsendApiMapper = iaChannelsendApiMapper;
    }
    
	/**
	 * Takes the current time from the database rather than the JVM clock; on any mapper failure it
	 * logs and returns null, so callers may receive null timestamps.
	 */
	private Date getSysDate() {
		try {
			return iaChannelsendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise messages each ending in ";" that
	 * callers pass into the thrown ApiException. A null domain yields a fixed message before any
	 * getter is called.
	 */
	private String checkChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain) {
        if (null == iaChannelsendApiDomain) {
            return "参数为空";
        }
        // Messages are appended so more checks can add to the same string; currently only a blank
        // tenant code is reported.
        String checkStr = "";
        if(StringUtils.isBlank(iaChannelsendApiDomain.getTenantCode())){
              checkStr+="TenantCode为空;";
        }
        return checkStr;
    }

    /**
     * Fills only fields the caller left empty, except gmtModified, which is always overwritten
     * with the database time.
     */
    private void setChannelsendApiDefault(IaChannelsendApi iaChannelsendApi) {
        if (null == iaChannelsendApi) {
            return;
        }
        // A missing data state becomes 0, so new records start in state 0 unless the caller chose
        // another.
        if(null == iaChannelsendApi.getDataState())
        {
             iaChannelsendApi.setDataState(0);
        }
        // One lookup feeds both timestamps, so a fresh record gets equal gmtCreate and
        // gmtModified; if the lookup fails both become null.
        Date sysDate=getSysDate();
        if(null == iaChannelsendApi.getGmtCreate())
        {
             iaChannelsendApi.setGmtCreate(sysDate);
        }
        iaChannelsendApi.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank one is replaced with a value from the
        // inherited getNo, keyed by the tenant code.
        if(StringUtils.isBlank(iaChannelsendApi.getChannelsendApiCode()))
        {
             iaChannelsendApi.setChannelsendApiCode(getNo(null, "IaChannelsendApi", "iaChannelsendApi", iaChannelsendApi.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getChannelsendApiMaxCode() {
        int maxCode=0;
        try {
            return iaChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update paths touch only gmtModified; gmtCreate and the code keep whatever the merged model
     * already holds.
     */
    private void setChannelsendApiUpdataDefault(IaChannelsendApi iaChannelsendApi) {
        if (null == iaChannelsendApi) {
            return;
        }
        iaChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; mapper errors are wrapped so the caller sees a single
     * exception type.
     */
    private void saveChannelsendApiModel(IaChannelsendApi iaChannelsendApi) throws ApiException {
        if (null == iaChannelsendApi) {
            return;
        }
        try{
            iaChannelsendApiMapper.insert(iaChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
        }
    }
    
    /**
     * A null or empty list does nothing, so the mapper's batch insert is never called with no
     * rows.
     */
    private void saveChannelsendApiBatchModel(List<IaChannelsendApi> iaChannelsendApiList) throws ApiException {
        if (null == iaChannelsendApiList || iaChannelsendApiList.isEmpty()) {
            return;
        }
        try{
            iaChannelsendApiMapper.insertBatch(iaChannelsendApiList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
        }
    }


    /**
     * Read helpers log and return null on failure, so a null result means either no row or a
     * failed query.
     */
    private IaChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return iaChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and channelsendApiCode; an empty map returns null without
     * querying.
     */
    private IaChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return iaChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception and
     * needs no declaration.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=iaChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex",e);
        }
        // Exactly one row must be deleted; zero matches or several matches both raise the ".num"
        // error.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }
        return ;
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num=0;
        try {
            num=iaChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
        }
        // A row count of 0 means no row has this id, and it is reported as an error rather than
        // ignored.
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole merged model by primary key and demands exactly one affected row.
     */
    private void updateChannelsendApiModel(IaChannelsendApi iaChannelsendApi) throws ApiException {
        if (null == iaChannelsendApi) {
            return;
        }
        int num=0;
        try{
            num= iaChannelsendApiMapper.updateByPrimaryKey(iaChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }

    /**
     * Builds the parameter map the mapper reads: the id, the new state and the expected old state.
     * A null id or null new state returns without touching the database.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
             return;
        }
        Map<String, Object> rmap = new HashMap<String, Object>();
        rmap.put("channelsendApiId", channelsendApiId);
        rmap.put("dataState", dataState);
        rmap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so extra parameters with the same names replace them;
        // e.g. paramMap {"dataState":2} overrides a dataState argument of 1.
        if (null != paramMap && !paramMap.isEmpty()) {
            rmap.putAll(paramMap);
        }
        int num=0;
        try {
            num = iaChannelsendApiMapper.updateStateByPrimaryKey(rmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
        }
        // Unlike the delete and update helpers, more than one affected row is accepted here; only
        // zero fails.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenant and code. This helper does not check
     * tenantCode; the public wrapper does.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
             return;
        }
        Map<String, Object> rmap = new HashMap<String, Object>();
        rmap.put("tenantCode", tenantCode);
        rmap.put("channelsendApiCode", channelsendApiCode);
        rmap.put("dataState", dataState);
        rmap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            rmap.putAll(paramMap);
        }
        int num=0;
        try {
            num = iaChannelsendApiMapper.updateStateByCode(rmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * Merges the domain into an existing model when one is given, or into a new one. A copy
     * failure logs and returns null.
     */
    private IaChannelsendApi makeChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain, IaChannelsendApi iaChannelsendApi) {
        if (null == iaChannelsendApiDomain) {
            return null;
        }
        if(null == iaChannelsendApi){
            iaChannelsendApi = new IaChannelsendApi();
        }
        try {
            // Argument order is target first, source second: properties flow from the domain onto
            // the model.
            BeanUtils.copyAllPropertys(iaChannelsendApi, iaChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            return null;
        }
        return iaChannelsendApi;
    }
    
    /**
     * Converts a stored model into the return domain type by copying properties; null in gives
     * null out.
     */
    private IaChannelsendApiReDomain makeIaChannelsendApiReDomain(IaChannelsendApi iaChannelsendApi) {
        if (null == iaChannelsendApi) {
            return null;
        }
        IaChannelsendApiReDomain reDomain = new IaChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, iaChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeIaChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper reads; a failed query yields null rather than an empty list.
     */
    private List<IaChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return iaChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, which cannot be told apart from an empty result.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count=0;
        try {
            count = iaChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendApi", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save: validate, build, then apply defaults. Validation comes
     * first so a null domain throws before makeChannelsendApi is reached.
     */
    private IaChannelsendApi createIaChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain){
        String errorMsg = this.checkChannelsendApi(iaChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
             throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errorMsg);
        }
        IaChannelsendApi iaChannelsendApi = makeChannelsendApi(iaChannelsendApiDomain, null);
        // Defaults run after the copy so caller values for state, creation time and code are kept
        // and only gaps are filled.
        this.setChannelsendApiDefault(iaChannelsendApi);
        return iaChannelsendApi;
    }

    /**
     * Returns the record's code, which is the generated one when the caller gave none.
     */
    @Override
    public String saveChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain) throws ApiException {
        IaChannelsendApi iaChannelsendApi = createIaChannelsendApi(iaChannelsendApiDomain);
        this.saveChannelsendApiModel(iaChannelsendApi);
        return iaChannelsendApi.getChannelsendApiCode();
    }
    
    /**
     * Every element is built and validated before any insert, so one invalid element throws and
     * nothing is saved.
     */
    @Override
    public String saveChannelsendApiBatch(List<IaChannelsendApiDomain> iaChannelsendApiDomainList) throws ApiException {
        if (null == iaChannelsendApiDomainList || iaChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<IaChannelsendApi> modelList=new ArrayList<IaChannelsendApi>();
        String backStr="";
        for(IaChannelsendApiDomain iaChannelsendApiDomain:iaChannelsendApiDomainList){
            IaChannelsendApi iaChannelsendApi = createIaChannelsendApi(iaChannelsendApiDomain);
            // Overwritten on each pass, so the method returns only the code of the last element in
            // the list.
            backStr=iaChannelsendApi.getChannelsendApiCode();
            modelList.add(iaChannelsendApi);
        }
        // All rows go to the mapper in one batch call after the loop.
        this.saveChannelsendApiBatchModel(modelList);
        return backStr;
    }

    /**
     * Only the id is checked here; a null dataState is caught in the helper, which returns without
     * updating.
     */
    @Override
    public void updateChannelsendApiState(Integer channelsendApiId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        this.updateStateChannelsendApiModel(channelsendApiId, dataState,oldDataState, paramMap);
    }
    
    /**
     * Both tenant and code must be non-blank here; otherwise the call returns without error.
     */
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
             return;
        }
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode,dataState,oldDataState,paramMap);
    }

    /**
     * Validation runs before getChannelsendApiId so a null domain fails with the check message and
     * not a null dereference.
     */
    @Override
    public void updateChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain) throws ApiException {
        String errorMsg = this.checkChannelsendApi(iaChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errorMsg);
        }
        // A null id makes the lookup return null, which falls into the same "not found" error
        // below.
        IaChannelsendApi oldIaChannelsendApi = this.getChannelsendApiModelById(iaChannelsendApiDomain.getChannelsendApiId());
        if(null == oldIaChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // Copies the domain over the stored row, so fields the copy leaves untouched keep their
        // saved values.
        IaChannelsendApi iaChannelsendApi = this.makeChannelsendApi(iaChannelsendApiDomain, oldIaChannelsendApi);
        this.setChannelsendApiUpdataDefault(iaChannelsendApi);
        this.updateChannelsendApiModel(iaChannelsendApi);
    }

    /**
     * A null id returns null without a query, the same result as a missing row.
     */
    @Override
    public IaChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        return this.getChannelsendApiModelById(channelsendApiId);
    }
    
    /**
     * A null id is ignored; an id with no row throws from the helper.
     */
    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return ;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    /**
     * Runs the list query and the count with the same map; only the total record count is set on
     * PageTools.
     */
    @Override
    public QueryResult<IaChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        List<IaChannelsendApi> list = queryChannelsendApiModelPage(map);
        QueryResult<IaChannelsendApi> result = new QueryResult<IaChannelsendApi>();
        PageTools pt= new PageTools();
        // The count is independent of the page limits in the map, so it reports all matching rows,
        // not the page size.
        pt.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pt);
        result.setList(list);   
        return result;
    }

    /**
     * Blank tenant or code returns null instead of querying.
     */
    @Override
    public IaChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException{
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> mp = new HashMap<String, Object>();
        mp.put("tenantCode", tenantCode);
        mp.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(mp);
    }
    
    /**
     * Blank arguments return silently; otherwise anything but exactly one deleted row throws.
     */
    @Override
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException{
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> mp = new HashMap<String, Object>();
        mp.put("tenantCode", tenantCode);
        mp.put("channelsendApiCode", channelsendApiCode);
        delChannelsendApiModelByCode(mp);
    }

}
