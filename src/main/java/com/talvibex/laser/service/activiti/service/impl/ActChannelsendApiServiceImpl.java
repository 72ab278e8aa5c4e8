/*
 * Handles create, read, update, state change, delete and paged query for ActChannelsendApi rows.
 * Each public method checks its keys and returns early when they are blank, then calls a private
 * helper that wraps one mapper call. On save, a domain object is validated, copied onto an
 * ActChannelsendApi model and given defaults before the insert. Every save or update first asks
 * the database for its current time through getSysDate. The mapper must be injected through its
 * setter before any method runs.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.dao.ActChannelsendApiMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiReDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiService;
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

/**
 * Service for ActChannelsendApi records: validates domain input, fills defaults, and turns mapper
 * failures into ApiException on writes and page queries, while other reads log the error and
 * return null or 0.
 */
public class ActChannelsendApiServiceImpl extends BaseServiceImpl implements ActChannelsendApiService {
    /**
     * Error-code prefix used only by getSysDate; the other methods spell the same prefix out in
     * full.
     */
    private static final String SYS_CODE = "act.activiti.ActChannelsendApiServiceImpl";
    
    /**
     * Injected through the setter below; every database access goes through this mapper.
     */
    private ActChannelsendApiMapper actChannelsendApiMapper;

    public void setActChannelsendApiMapper(ActChannelsendApiMapper actChannelsendApiMapper) {
        this.actChannelsendApiMapper = actChannelsendApiMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock, so every row is stamped on
     * the database's time. Throws ApiException when the query fails, so no row is stored with
     * null timestamps.
     */
    private Date getSysDate(){
        try{
            return actChannelsendApiMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            throw new ApiException(SYS_CODE+".getSysDate", e);
        }
    }

    /**
     * Returns an empty string when the input passes and a non-blank message otherwise, so callers
     * only test for blankness. Each failed field appends a semicolon-terminated note. A null
     * domain gets its own message, which also stops updateChannelsendApi before it reads the id
     * from a null object.
     */
    private String checkChannelsendApi(ActChannelsendApiDomain actChannelsendApiDomain){
        if(null == actChannelsendApiDomain){
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(actChannelsendApiDomain.getTenantCode())){
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills only missing values, except gmtModified, which is always overwritten. getSysDate runs
     * once, so a new row with no dates gets the same database time in gmtCreate and gmtModified. A
     * preset gmtCreate or channelsendApiCode is kept; a blank code gets a fresh UUID string.
     */
    private  void setChannelsendApiDefault(ActChannelsendApi actChannelsendApi){
        if(null == actChannelsendApi){
            return;
        }
        if(null == actChannelsendApi.getDataState()){
            actChannelsendApi.setDataState(0);
        }
        Date sysdate = getSysDate();
        if(null == actChannelsendApi.getGmtCreate()){
            actChannelsendApi.setGmtCreate(sysdate);
        }
        actChannelsendApi.setGmtModified(sysdate);
        
        if(StringUtils.isBlank(actChannelsendApi.getChannelsendApiCode())){
            actChannelsendApi.setChannelsendApiCode(this.createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 when the query throws; the error is logged, so a failure
     * looks the same as a result of 0.
     */
    private int getChannelsendApiMaxCode(){
        int initCode = 0;
        try {
            initCode =  actChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.getChannelsendApiMaxCode", e);
        }
        return initCode;
    }

    /**
     * Only the modification time changes on update; gmtCreate keeps the value of the loaded row.
     */
    private  void setChannelsendApiUpdataDefault(ActChannelsendApi actChannelsendApi){
        if(null == actChannelsendApi){
            return;
        }
        actChannelsendApi.setGmtModified(getSysDate());
    }


    /**
     * A null model is skipped without error; a mapper failure is rethrown as ApiException.
     */
    private void saveChannelsendApiModel(ActChannelsendApi actChannelsendApi) throws ApiException {
        if (null == actChannelsendApi) {
            return;
        }
        try {
            actChannelsendApiMapper.insert(actChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * Sends the whole list in a single insertBatch call, so a failure anywhere in it surfaces as
     * one ApiException for the batch. A null or empty list makes no mapper call.
     */
    private void saveChannelsendApiBatchModel(List<ActChannelsendApi> actChannelsendApiList) throws ApiException {
        if (null == actChannelsendApiList || actChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            actChannelsendApiMapper.insertBatch(actChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a mapper error; errors are only
     * logged, so callers treat all three as not found.
     */
    private ActChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        ActChannelsendApi ctChannelsendApiReDomain = null;
        try {
            ctChannelsendApiReDomain =  actChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.getChannelsendApiModelById", e);
        }
        return ctChannelsendApiReDomain;
    }

    /**
     * Needs a non-empty parameter map; lookup errors are logged and reported as null, like the
     * lookup by id.
     */
    private ActChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        ActChannelsendApi ctChannelsendApiReDomain = null;
        try {
            ctChannelsendApiReDomain =  actChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.getChannelsendApiModelByCode", e);
        }
        return ctChannelsendApiReDomain;
    }

    /**
     * The delete must affect exactly one row. No match (0) or several matches (for example 2) both
     * raise the ".num" ApiException.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num =0;
        try {
            num = actChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.delChannelsendApiModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.delChannelsendApiModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: exactly one row must be removed by the primary key,
     * otherwise ApiException.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num =0;
        try {
            num = actChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.deleteChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the full model by primary key and demands exactly one affected row, so an id that
     * matches nothing raises ApiException.
     */
    private void updateChannelsendApiModel(ActChannelsendApi ctChannelsendApi) throws ApiException {
        if (null == ctChannelsendApi) {
            return;
        }
        int num =0;
        try {
            num = actChannelsendApiMapper.updateByPrimaryKey(ctChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateChannelsendApiModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map. expmap is merged last, so a key it shares with
     * channelsendApiId, dataState or oldDataState replaces that value. oldDataState is put even
     * when null. Unlike delete and update, any positive count passes, and only 0 raises the
     * ".null" ApiException.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = actChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateStateChannelsendApiModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateStateChannelsendApiModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before this runs. The
     * map and count rules match the id-based state update.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = actChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * With a null target a new model is created; updateChannelsendApi passes the loaded row, so
     * the domain's properties are copied onto it. If the copy throws, the error is logged and null
     * is returned.
     */
    private ActChannelsendApi makeChannelsendApi(ActChannelsendApiDomain ctChannelsendApiDomain, ActChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApiDomain) {
            return null;
        }
        if(null == ctChannelsendApi){
            ctChannelsendApi = new ActChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsendApi, ctChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.makeChannelsendApi", e);
            return null;
        }
        return ctChannelsendApi;
    }
    
    /**
     * Copies a model into a new ActChannelsendApiReDomain, returning null for a null model or a
     * failed copy.
     */
    private ActChannelsendApiReDomain makeActChannelsendApiReDomain(ActChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApi) {
            return null;
        }
        ActChannelsendApiReDomain ctChannelsendApiReDomain = new ActChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(ctChannelsendApiReDomain, ctChannelsendApi);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.makeActChannelsendApiReDomain", e);
            return null;
        }
        return ctChannelsendApiReDomain;
    }

    /**
     * Throws ApiException when the query fails, so the page result never carries a null list.
     */
    private List<ActChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return actChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.queryChannelsendApiModel", e);
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.queryChannelsendApiModel", e);
        }
    }

    /**
     * Raises ApiException on failure rather than reporting a count of 0, so a page result never
     * shows a false empty total.
     */
    private int countChannelsendApi(Map<String,Object> map) {
        int countChannelsendApi = 0;
        try {
            countChannelsendApi = actChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendApiServiceImpl.countChannelsendApi", e);
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.countChannelsendApi", e);
        }
        return countChannelsendApi;
    }

    /**
     * Validation runs first, so invalid input throws before any database time is fetched or any
     * UUID is generated.
     */
    private ActChannelsendApi createActChannelsendApi(ActChannelsendApiDomain ctChannelsendApiDomain){
        String errorInfo = checkChannelsendApi(ctChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.saveChannelsendApi.checkChannelsendApi", errorInfo);
        }
        ActChannelsendApi ctChannelsendApi = makeChannelsendApi(ctChannelsendApiDomain, null);
        setChannelsendApiDefault(ctChannelsendApi);
        return ctChannelsendApi;
    }


    /**
     * Returns the code of the stored row: the supplied code, or the UUID generated by the
     * defaults.
     */
    @Override
    public String saveChannelsendApi(ActChannelsendApiDomain ctChannelsendApiDomain) throws ApiException {
        ActChannelsendApi ctChannelsendApi = createActChannelsendApi(ctChannelsendApiDomain);
        saveChannelsendApiModel(ctChannelsendApi);
        return ctChannelsendApi.getChannelsendApiCode();
    }

    /**
     * Each domain is validated and given defaults in list order, and the first invalid one throws
     * before any insert, so nothing from the batch is written. Returns the code of the last
     * element only; for codes A, blank, C the result is C, and the blank one gets a UUID. Each
     * element costs its own getSysDate query.
     */
    @Override
    public String saveChannelsendApiBatch(List<ActChannelsendApiDomain> ctChannelsendApiDomainList) throws ApiException {
        if(null == ctChannelsendApiDomainList || ctChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<ActChannelsendApi> ctChannelsendApiList = new ArrayList<ActChannelsendApi>();
        String busId = "";
        for(ActChannelsendApiDomain ctChannelsendApiDomain :ctChannelsendApiDomainList){
            ActChannelsendApi ctChannelsendApi = createActChannelsendApi(ctChannelsendApiDomain);
            busId = ctChannelsendApi.getChannelsendApiCode();
            ctChannelsendApiList.add(ctChannelsendApi);
        }
        saveChannelsendApiBatchModel(ctChannelsendApiList);
        return busId;
    }

    /**
     * A null dataState also ends in a silent return, inside the helper.
     */
    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant or code returns silently instead of raising an error.
     */
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
    }

    /**
     * Flow: validate, load the current row by id, copy the domain onto it, stamp gmtModified, then
     * write the whole row. A missing row raises the ".null" ApiException before any write.
     */
    @Override
    public void updateChannelsendApi(ActChannelsendApiDomain ctChannelsendApiDomain) throws ApiException {
        String checkInfo = checkChannelsendApi(ctChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateChannelsendApi.checkChannelsendApi", checkInfo);
        }
        ActChannelsendApi oldActChannelsendApi = this.getChannelsendApiModelById(ctChannelsendApiDomain.getChannelsendApiId());
        if(null == oldActChannelsendApi){
            throw new ApiException("act.activiti.ActChannelsendApiServiceImpl.updateChannelsendApi.null", "数据为空");
        }
        ActChannelsendApi ctChannelsendApi = makeChannelsendApi(ctChannelsendApiDomain, oldActChannelsendApi);
        setChannelsendApiUpdataDefault(ctChannelsendApi);
        updateChannelsendApiModel(ctChannelsendApi);
    }

    /**
     * Lookup errors come back as null, so a caller cannot tell a failed query from a missing row.
     */
    @Override
    public ActChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        return getChannelsendApiModelById(channelsendApiId);
    }

    /**
     * A null id is a no-op; an id that matches no row raises ApiException from the helper.
     */
    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        deleteChannelsendApiModel(channelsendApiId);
    }

    /**
     * Runs the query and the count separately with the same map, so the total and the list can
     * differ if rows change between the two calls. A failed count raises ApiException.
     */
    @Override
    public QueryResult<ActChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list is fetched before the count; both use the same map, so the filter keys apply
        // equally to each.
        List<ActChannelsendApi> list = queryChannelsendApiModelPage(map);
        QueryResult<ActChannelsendApi> result = new QueryResult<ActChannelsendApi>();
        // Only the record count is set on PageTools here; any other paging fields are left at
        // their defaults.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenant and code are required, since a code alone is not looked up. A blank key, a
     * missing row or a mapper error all return null.
     */
    @Override
    public ActChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(params);
    }

    /**
     * Blank keys return silently; otherwise exactly one row for the tenant and code must be
     * deleted, or ApiException is raised.
     */
    @Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        delChannelsendApiModelByCode(params);
    }
}
