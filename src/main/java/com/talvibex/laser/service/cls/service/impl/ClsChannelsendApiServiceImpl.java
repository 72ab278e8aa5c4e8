/*
 * Service that creates, reads, updates, changes state of, pages and deletes channel-send API
 * records through an injected mapper. Each create or update goes through the same pipeline:
 * validate the incoming domain object, copy its properties onto a model, stamp defaults and
 * timestamps, then call the mapper. Read helpers log mapper failures and return null or zero,
 * while write helpers wrap failures in ApiException and also throw when the affected row count is
 * not what they expect. The mapper must be set through its setter before any public method runs,
 * since every database call goes through that field.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendApiMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendApiDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendApiReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendApi;
import com.talvibex.laser.service.cls.service.ClsChannelsendApiService;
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
 * Public operations in the lower half delegate to the private helpers above them, so row-count
 * checks and defaulting are kept in one place.
 */
public class ClsChannelsendApiServiceImpl extends BaseServiceImpl implements ClsChannelsendApiService {
    private static final String SYS_CODE = "cls.ClsChannelsendApiServiceImpl";

    /**
     * Injected by setter; every helper dereferences it without a null check.
     */
    private ClsChannelsendApiMapper clsChannelsendApiMapper;

    public void setClsChannelsendApiMapper(ClsChannelsendApiMapper clsChannelsendApiMapper) {
        this.clsChannelsendApiMapper = clsChannelsendApiMapper;
    }

    /**
     * Reads the current time from the database rather than the local clock. On any mapper failure
     * it logs and returns null, so callers then stamp null into gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.clsChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.getSysDate", e);
        }
        return null;
    }
    /**
     * Returns an empty string when the input is valid, otherwise a message. Problems are appended
     * with a trailing semicolon so later checks can be concatenated; today only a blank tenant
     * code is checked, giving "TenantCode为空;". Callers treat any non-blank result as a failure.
     */
    private String checkchannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain){
        String rs = "";
        if(null == clsChannelsendApiDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(clsChannelsendApiDomain.getTenantCode())){
            rs+="TenantCode为空;";
        }
        return rs;
    }

    /**
     * Fills fields a new record needs before insert: dataState falls back to 0 and gmtCreate keeps
     * a caller-supplied value, while gmtModified is always overwritten.
     */
    private void setchannelsendapiDefault(ClsChannelsendApi clsChannelsendApi){
        if(null == clsChannelsendApi){
            return;
        }
        if(null == clsChannelsendApi.getDataState()){
            clsChannelsendApi.setDataState(0);
        }
        // Fetched once, so a new record with no preset gmtCreate gets the same value in gmtCreate
        // and gmtModified.
        Date sysDate = this.getSysDate();
        if(null == clsChannelsendApi.getGmtCreate()){
            clsChannelsendApi.setGmtCreate(sysDate);
        }
        clsChannelsendApi.setGmtModified(sysDate);
        // A code is generated only when none was supplied, through the inherited getNo keyed by
        // the record's tenant code, so callers may also supply their own codes.
        if(StringUtils.isBlank(clsChannelsendApi.getChannelsendApiCode())){
            clsChannelsendApi.setChannelsendApiCode(getNo(null, "ClsChannelsendApi", "clsChannelsendApi", clsChannelsendApi.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, so callers cannot tell the two
     * apart.
     */
    private int getchannelsendapiMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.clsChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.getchannelsendapiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update counterpart of the default setter: only gmtModified is refreshed, leaving dataState,
     * gmtCreate and the code as loaded or copied.
     */
    private void setchannelsendapiUpdataDefault(ClsChannelsendApi clsChannelsendApi){
        if(null == clsChannelsendApi){
            return;
        }
        clsChannelsendApi.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper error becomes an ApiException carrying the cause.
     */
    private void savechannelsendapiModel(ClsChannelsendApi clsChannelsendApi) throws ApiException {
        if(null == clsChannelsendApi){
            return;
        }
        try {
            this.clsChannelsendApiMapper.insert(clsChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.savechannelsendapiModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped; otherwise every record goes to the mapper in one
     * insertBatch call.
     */
    private void savechannelsendapiBatchModel(List<ClsChannelsendApi> clsChannelsendApiList) throws ApiException {
        if(null == clsChannelsendApiList || clsChannelsendApiList.isEmpty()){
            return;
        }
        try {
            this.clsChannelsendApiMapper.insertBatch(clsChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.savechannelsendapiBatchModel.ex", e);
        }
    }

    /**
     * Lookups log failures and return null, so a caller sees "not found" and "query failed" the
     * same way.
     */
    private ClsChannelsendApi getchannelsendapiModelById(Integer ChannelsendApiId) {
        if(null == ChannelsendApiId){
            return null;
        }
        ClsChannelsendApi clsChannelsendApi = null;
        try {
            clsChannelsendApi = this.clsChannelsendApiMapper.selectByPrimaryKey(ChannelsendApiId);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.getchannelsendapiModelById", e);
        }
        return clsChannelsendApi;
    }

    /**
     * The map is passed straight to getByCode and must carry the keys that query expects,
     * "tenantCode" and "ChannelsendApiCode" as built by getchannelsendapiByCode.
     */
    private ClsChannelsendApi getchannelsendapiModelByCode(Map<String, Object> reqMap) {
        if(null == reqMap || reqMap.isEmpty()){
            return null;
        }
        ClsChannelsendApi clsChannelsendApi = null;
        try {
            clsChannelsendApi = this.clsChannelsendApiMapper.getByCode(reqMap);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.getchannelsendapiModelByCode", e);
        }
        return clsChannelsendApi;
    }

    /**
     * Deletes by tenant and code. Unlike the lookups, failures here throw.
     */
    private void delchannelsendapiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = this.clsChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.delchannelsendapiModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (nothing matched) and two or more rows
        // (duplicate codes) both raise the ".num" error.
        if(1 != rows){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.delchannelsendapiModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key instead.
     */
    private void deletechannelsendapiModel(Integer ChannelsendApiId) throws ApiException {
        if(null == ChannelsendApiId){
            return;
        }
        int rows = 0;
        try {
            rows = this.clsChannelsendApiMapper.deleteByPrimaryKey(ChannelsendApiId);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.deletechannelsendapiModel.ex", e);
        }
        if(1 != rows){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.deletechannelsendapiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any count other than one raises ".num", so an id that
     * no longer exists fails here.
     */
    private void updatechannelsendapiModel(ClsChannelsendApi clsChannelsendApi) throws ApiException {
        if(null == clsChannelsendApi){
            return;
        }
        int rows = 0;
        try {
            rows = this.clsChannelsendApiMapper.updateByPrimaryKey(clsChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updatechannelsendapiModel.ex", e);
        }
        if(1 != rows){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updatechannelsendapiModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change; oldDataState is included even when
     * null, and its meaning in the statement is set by the mapper.
     */
    private void updateStatechannelsendapiModel(Integer ChannelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == ChannelsendApiId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ChannelsendApiId", ChannelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Copied in last, so paramMap entries replace the fixed keys: a paramMap holding dataState
        // 2 overrides a dataState argument of 1.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.clsChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updateStatechannelsendapiModel.ex", e);
        }
        // Unlike the full update, several matched rows are accepted; only zero rows fails, with
        // the ".null" key.
        if(rows <= 0){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updateStatechannelsendapiModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. This helper does not check
     * tenantCode itself; the public wrapper rejects a blank one.
     */
    private void updateStatechannelsendapiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ChannelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.clsChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updateStatechannelsendapiModelByCode.ex", e);
        }
        if(rows <= 0){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updateStatechannelsendapiModelByCode.null");
        }
    }

    /**
     * Reuses the passed model when given, which lets updates copy domain values onto the loaded
     * record, or starts from a new model for inserts. Returns null if copying fails.
     */
    private ClsChannelsendApi makechannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain, ClsChannelsendApi clsChannelsendApi) {
        if(null == clsChannelsendApiDomain){
            return null;
        }
        if(null == clsChannelsendApi){
            clsChannelsendApi = new ClsChannelsendApi();
        }
        try {
            // The first argument receives the properties: the model is filled from the domain
            // object.
            BeanUtils.copyAllPropertys(clsChannelsendApi, clsChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.makechannelsendapi", e);
            return null;
        }
        return clsChannelsendApi;
    }

   /**
    * Converts a model into its response domain by property copy, returning null on null input or
    * copy failure.
    */
   private ClsChannelsendApiReDomain makeClsChannelsendApiReDomain(ClsChannelsendApi clsChannelsendApi){
       if(null == clsChannelsendApi){
           return null;
       }
       ClsChannelsendApiReDomain clsChannelsendApiReDomain = new ClsChannelsendApiReDomain();
       try{
           BeanUtils.copyAllPropertys(clsChannelsendApiReDomain, clsChannelsendApi);
           return clsChannelsendApiReDomain;
       }catch(Exception e){
           this.logger.error("cls.ClsChannelsendApiServiceImpl.makeClsChannelsendApiReDomain", e);
       }
       return null;
   }

    /**
     * Returns the mapper's list as is, or null if the query throws; paging keys, if any, live in
     * paramMap.
     */
    private List<ClsChannelsendApi> querychannelsendapiModelPage(Map<String, Object> paramMap) {
        try {
            return clsChannelsendApiMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.querychannelsendapiModel", e);
            return null;
        }
    }

    /**
     * A failing count logs and yields 0 rather than throwing.
     */
    private int countchannelsendapi(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = clsChannelsendApiMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendApiServiceImpl.countchannelsendapi", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: rejects invalid input with the check message, then builds a
     * new model and stamps defaults.
     */
    private ClsChannelsendApi createClsChannelsendApi(ClsChannelsendApiDomain clsChannelsendApiDomain) {
        String checkMsg = this.checkchannelsendapi(clsChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.savechannelsendapi.checkchannelsendapi", checkMsg);
        }
        ClsChannelsendApi clsChannelsendApi = this.makechannelsendapi(clsChannelsendApiDomain, null);
        this.setchannelsendapiDefault(clsChannelsendApi);
        return clsChannelsendApi;
    }

    /**
     * Returns the code of the inserted record, whether it was supplied or generated by the
     * defaults step.
     */
    @Override
    public String savechannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain) throws ApiException {
        ClsChannelsendApi clsChannelsendApi = this.createClsChannelsendApi(clsChannelsendApiDomain);
        this.savechannelsendapiModel(clsChannelsendApi);
        return clsChannelsendApi.getChannelsendApiCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws before anything is written. Returns only the last element's code, or null for
     * a null or empty list; with three elements coded A, B and C it returns C.
     */
    @Override
    public String savechannelsendapiBatch(List<ClsChannelsendApiDomain> clsChannelsendApiDomainList) throws ApiException {
        if(null == clsChannelsendApiDomainList || clsChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<ClsChannelsendApi> clsChannelsendApiList = new ArrayList<ClsChannelsendApi>();
        String ChannelsendApiCode = "";
        for (ClsChannelsendApiDomain clsChannelsendApiDomain : clsChannelsendApiDomainList) {
            ClsChannelsendApi clsChannelsendApi = this.createClsChannelsendApi(clsChannelsendApiDomain);
            ChannelsendApiCode = clsChannelsendApi.getChannelsendApiCode();
            clsChannelsendApiList.add(clsChannelsendApi);
        }
        this.savechannelsendapiBatchModel(clsChannelsendApiList);
        return ChannelsendApiCode;
    }

    /**
     * Null ids are ignored here; a null dataState is ignored one level down.
     */
    @Override
    public void updatechannelsendapiState(Integer ChannelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == ChannelsendApiId){
            return;
        }
        updateStatechannelsendapiModel(ChannelsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank, otherwise the call does nothing and raises no error.
     */
    @Override
    public void updatechannelsendapiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatechannelsendapiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs first, so a null domain throws the check error rather than failing later.
     * The stored record is then loaded by id; a missing record, or a null id, throws "数据为空".
     * Domain values are copied over the loaded record, gmtModified is refreshed and the full row
     * is written back.
     */
    @Override
    public void updatechannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain) throws ApiException {
        String checkMsg = this.checkchannelsendapi(clsChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updatechannelsendapi.checkchannelsendapi", checkMsg);
        }
        ClsChannelsendApi oldClsChannelsendApi = this.getchannelsendapiModelById(clsChannelsendApiDomain.getChannelsendApiId());
        if(null == oldClsChannelsendApi){
            throw new ApiException("cls.ClsChannelsendApiServiceImpl.updatechannelsendapi.null", "数据为空");
        }
        ClsChannelsendApi clsChannelsendApi = this.makechannelsendapi(clsChannelsendApiDomain, oldClsChannelsendApi);
        this.setchannelsendapiUpdataDefault(clsChannelsendApi);
        this.updatechannelsendapiModel(clsChannelsendApi);
    }

    /**
     * Returns null for a null id, a missing row or a failed query alike.
     */
    @Override
    public ClsChannelsendApi getchannelsendapi(Integer ChannelsendApiId) {
        if(null == ChannelsendApiId){
            return null;
        }
        return getchannelsendapiModelById(ChannelsendApiId);
    }

    /**
     * A null id is a silent no-op; otherwise exactly one row must be deleted or ApiException is
     * thrown.
     */
    @Override
    public void deletechannelsendapi(Integer ChannelsendApiId) throws ApiException {
        if(null == ChannelsendApiId){
            return;
        }
        this.deletechannelsendapiModel(ChannelsendApiId);
    }

    /**
     * Runs two independent queries with the same paramMap: one for the rows and one for the total.
     * The list may be null when the query fails, and only the record count is set on the page
     * tools.
     */
    @Override
    public QueryResult<ClsChannelsendApi> querychannelsendapiPage(Map<String, Object> paramMap) {
        List<ClsChannelsendApi> list = querychannelsendapiModelPage(paramMap);
        QueryResult<ClsChannelsendApi> result = new QueryResult<ClsChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countchannelsendapi(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

   /**
    * Blank tenant or code returns null without querying; the map keys must match what getByCode
    * reads.
    */
   @Override
    public ClsChannelsendApi getchannelsendapiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
       Map<String, Object> map = new HashMap<String, Object>(); 
       map.put("tenantCode", tenantCode);
       map.put("ChannelsendApiCode", channelsendApiCode);
        return this.getchannelsendapiModelByCode(map);
       }

    /**
     * Blank tenant or code returns silently; otherwise exactly one row must match or ApiException
     * is thrown.
     */
    @Override
    public void deletechannelsendapiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
       Map<String, Object> map = new HashMap<String, Object>(); 
       map.put("tenantCode", tenantCode);
       map.put("ChannelsendApiCode", channelsendApiCode);
       this.delchannelsendapiModelByCode(map);
       }


}
