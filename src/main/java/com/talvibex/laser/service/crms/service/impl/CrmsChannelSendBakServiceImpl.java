/*
 * Stores, reads, updates and deletes channel-send backup records through a mapper, converting
 * between the request domain object and the persisted model. Public methods check their input and
 * then call private helpers that each wrap one mapper call. Read helpers log failures and return
 * null or zero. Write helpers turn failures into ApiException, and the update and delete helpers
 * also check the affected row count. The mapper must be injected through its setter before any
 * method runs.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendBakMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendBakReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendBak;
import com.talvibex.laser.service.crms.service.CrmsChannelSendBakService;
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

public class CrmsChannelSendBakServiceImpl extends BaseServiceImpl implements CrmsChannelSendBakService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced to
     * the method that produced it.
     */
    private static final String SYS_CODE = "service.crms.CrmsChannelSendBakServiceImpl";
	
    /**
     * Stays null until the setter is called; every database access in this class goes through it.
     */
    private CrmsChannelSendBakMapper crmsChannelSendBakMapper;
    
    public void setCrmsChannelSendBakMapper(CrmsChannelSendBakMapper crmsChannelSendBakMapper) {
        this.crmsChannelSendBakMapper = crmsChannelSendBakMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so stored timestamps follow
     * database time. If the call fails, it logs and returns null, and the timestamps set from it
     * stay null.
     */
    private Date getSysDate(){
        try{
            return this.crmsChannelSendBakMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise messages that each end with a
     * semicolon; callers treat any non-blank result as a failure. A null domain stops at once with
     * a single fixed message. Example: a domain whose tenant code is blank yields "TenantCode为空;".
     */
    private String checkChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain){
        String rs = "";
        if(null == crmsChannelSendBakDomain){
            rs="参数为空";
            return rs;
        }
        if(StringUtils.isBlank(crmsChannelSendBakDomain.getTenantCode())){
            rs+="TenantCode为空;";
        }
        return rs;
    }

    /**
     * Applies insert defaults. A data state or creation time that the caller already set is kept,
     * but the modified time is always overwritten.
     */
    private void setChannelSendBakDefault(CrmsChannelSendBak crmsChannelSendBak){
        if(null == crmsChannelSendBak){
            return;
        }
        if (null == crmsChannelSendBak.getDataState()) {
            crmsChannelSendBak.setDataState(0);
        }
        // Fetched once, so a new record's creation and modified times carry the same value.
        Date sysDate = this.getSysDate();
        if(null == crmsChannelSendBak.getGmtCreate()){
            crmsChannelSendBak.setGmtCreate(sysDate);
        }
        crmsChannelSendBak.setGmtModified(sysDate);

        // A code is generated only when the caller left it blank, and the record's tenant code is
        // passed to the generator.
        if (StringUtils.isBlank(crmsChannelSendBak.getChannelsendBakCode())) {
            crmsChannelSendBak.setChannelsendBakCode(getNo(null, "CrmsChannelSendBak", "crmsChannelSendBak",crmsChannelSendBak.getTenantCode()));
        }
    }

    /**
     * Reads the largest stored code; if the mapper call fails it logs and returns 0.
     */
    private int getChannelSendBakMaxCode() {
        try {
            return this.crmsChannelSendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendBakMaxCode", e);
            return 0;
        }
    }

    /**
     * Only the modified time is refreshed on update, so the creation time and code stay as the
     * copied-over record holds them.
     */
    private void setChannelSendBakUpdataDefault(CrmsChannelSendBak crmsChannelSendBak){
        if(null == crmsChannelSendBak){
            return;
        }
        crmsChannelSendBak.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error, and a mapper failure is rethrown with the ".ex"
     * suffix. The insert count is not checked.
     */
    private void saveChannelSendBakModel(CrmsChannelSendBak crmsChannelSendBak) throws ApiException {
        if (null == crmsChannelSendBak) {
            return;
        }
        try{
            crmsChannelSendBakMapper.insert(crmsChannelSendBak);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelSendBakModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no database call. The whole list goes to the mapper in one call,
     * so a single failure fails the entire batch.
     */
    private void saveChannelSendBakBatchModel(List<CrmsChannelSendBak> crmsChannelSendBakList) throws ApiException {
        if (null == crmsChannelSendBakList || crmsChannelSendBakList.isEmpty()) {
            return;
        }
        try{
            crmsChannelSendBakMapper.insertBatch(crmsChannelSendBakList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelSendBakBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private CrmsChannelSendBak getChannelSendBakModelById(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        try{
            return crmsChannelSendBakMapper.selectByPrimaryKey(channelsendBakId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelSendBakModelById", e);
            return null;
        }
    }

    /**
     * The map must carry both tenant code and record code, as built by getChannelSendBakByCode; an
     * empty map returns null without a query.
     */
    private CrmsChannelSendBak getChannelSendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return crmsChannelSendBakMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelSendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a mapper failure raises ".ex", and any other row count
     * raises ".num".
     */
    private void delChannelSendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try{
            i = crmsChannelSendBakMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delChannelSendBakModelByCode.ex", e);
        }
        // Example: a tenant and code that match no row give i = 0, which raises the ".num"
        // exception.
        if(1 != i){
            throw new ApiException(SYS_CODE+".delChannelSendBakModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, but keyed by primary key.
     */
    private void deleteChannelSendBakModel(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        int count = 0;
        try{
            count=crmsChannelSendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelSendBakModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteChannelSendBakModel.num");
        }
    }

    /**
     * Writes the whole model by primary key, and the update must affect exactly one row.
     */
    private void updateChannelSendBakModel(CrmsChannelSendBak crmsChannelSendBak) throws ApiException {
        if(null == crmsChannelSendBak){
            return;
        }
        int count = 0;
        try{
            count=crmsChannelSendBakMapper.updateByPrimaryKey(crmsChannelSendBak);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateChannelSendBakModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateChannelSendBakModel.num");
        }
    }

    /**
     * A null id or target state returns without touching the database. The old state is passed to
     * the mapper even when it is null.
     */
    private void updateStateChannelSendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == channelsendBakId || null == dataState){
            return;
        }
        Map<String, Object> updateStateMap = new HashMap<String, Object>();
        updateStateMap.put("channelsendBakId", channelsendBakId);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            // Added after the fixed keys, so an entry in expmap with the same name replaces the id
            // or state put above.
            updateStateMap.putAll(expmap);
        }
        int count = 0;
        try{
            count=crmsChannelSendBakMapper.updateStateByPrimaryKey(updateStateMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModel.ex", e);
        }
        // Unlike delete, more than one affected row is accepted; only zero rows raises the ".null"
        // exception, for example when no row has that id.
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModel.null");
        }
    }

	/**
	 * Same as the id-based version, but the row is matched by tenant code and record code. Tenant
	 * code is not checked here because the public caller already requires it.
	 */
	private void updateStateChannelSendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(channelsendBakCode) || null == dataState){
            return;
        }
        Map<String, Object> updateStateMap = new HashMap<String, Object>();
        updateStateMap.put("tenantCode", tenantCode);
        updateStateMap.put("channelsendBakCode", channelsendBakCode);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            updateStateMap.putAll(expmap);
        }
        int count = 0;
        try{
            count=crmsChannelSendBakMapper.updateStateByCode(updateStateMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target. With no target a new model is created; on
     * the update path the target is the stored row, so the result is that row with the domain's
     * properties copied over it. A copy failure is logged and returns null.
     */
    private CrmsChannelSendBak makeChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain, CrmsChannelSendBak crmsChannelSendBak) {
        if(null == crmsChannelSendBakDomain){
            return null;
        }
        if(null == crmsChannelSendBak){
            crmsChannelSendBak = new CrmsChannelSendBak();
        }
        try{
            BeanUtils.copyAllPropertys(crmsChannelSendBak, crmsChannelSendBakDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeChannelSendBak", e);
            return null;
        }
        return crmsChannelSendBak;
    }

    /**
     * Builds the response domain by copying the model's properties; a null model or a failed copy
     * gives null.
     */
    private CrmsChannelSendBakReDomain makeCrmsChannelSendBakReDomain(CrmsChannelSendBak crmsChannelSendBak) {
        if(null == crmsChannelSendBak){
            return null;
        }
        CrmsChannelSendBakReDomain crmsChannelSendBakReDomain = new CrmsChannelSendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(crmsChannelSendBakReDomain, crmsChannelSendBak);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeCrmsChannelSendBakReDomain", e);
            return null;
        }
        return crmsChannelSendBakReDomain;
    }

    /**
     * The filter map goes to the mapper unchanged, and a query failure is logged and returns a
     * null list.
     */
    private List<CrmsChannelSendBak> queryChannelSendBakModelPage(Map<String, Object> map) {
        try{
            return crmsChannelSendBakMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryChannelSendBakModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks the same as an empty result.
     */
    private int countChannelSendBak(Map<String, Object> map) {
        int count = 0;
        try{
            count = crmsChannelSendBakMapper.count(map);
        }catch (Exception e){
        	this.logger.error(SYS_CODE+".countChannelSendBak", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion; an invalid domain raises ApiException whose message is
     * the text built by checkChannelSendBak.
     */
    private CrmsChannelSendBak createCrmsChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) {
        String checkChannelSendBak = checkChannelSendBak(crmsChannelSendBakDomain);
        if(StringUtils.isNotBlank(checkChannelSendBak)){
            throw new ApiException(SYS_CODE+".saveChannelSendBak.checkChannelSendBak", checkChannelSendBak);
        }
        CrmsChannelSendBak crmsChannelSendBak = makeChannelSendBak(crmsChannelSendBakDomain, null);
        this.setChannelSendBakDefault(crmsChannelSendBak);
        return crmsChannelSendBak;
    }


    @Override
    public String saveChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException {
        CrmsChannelSendBak crmsChannelSendBak = this.createCrmsChannelSendBak(crmsChannelSendBakDomain);
        this.saveChannelSendBakModel(crmsChannelSendBak);
        // Returns the code that was either supplied by the caller or generated while defaults were
        // applied.
        return crmsChannelSendBak.getChannelsendBakCode();
    }

    /**
     * Every element is validated and given defaults before anything is inserted, so if a later
     * element is invalid, none of the list is saved. Returns the code of the last record built, or
     * null for a null or empty list.
     */
    @Override
    public String saveChannelSendBakBatch(List<CrmsChannelSendBakDomain> crmsChannelSendBakDomainList) throws ApiException {
        if (null == crmsChannelSendBakDomainList || crmsChannelSendBakDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendBak> crmsChannelSendBakList = new ArrayList<CrmsChannelSendBak>();
        String channelsendBakCode = "";
        for (CrmsChannelSendBakDomain crmsChannelSendBakDomain : crmsChannelSendBakDomainList) {
            CrmsChannelSendBak crmsChannelSendBak = this.createCrmsChannelSendBak(crmsChannelSendBakDomain);
            channelsendBakCode=crmsChannelSendBak.getChannelsendBakCode();
            crmsChannelSendBakList.add(crmsChannelSendBak);
        }
        this.saveChannelSendBakBatchModel(crmsChannelSendBakList);
        return channelsendBakCode;
    }

    @Override
    public void updateChannelSendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        updateStateChannelSendBakModel(channelsendBakId, dataState, oldDataState,map);
    }

    @Override
    public void updateChannelSendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both tenant code and record code are required here; if either is blank, nothing happens
        // and no error is raised.
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelSendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState,map);
    }

    /**
     * Validates the domain, loads the stored row by the domain's id, overlays the domain onto it,
     * refreshes the modified time and writes it back.
     */
    @Override
    public void updateChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException {
        String checkChannelSendBak = checkChannelSendBak(crmsChannelSendBakDomain);
        if(StringUtils.isNotBlank(checkChannelSendBak)){
            throw new ApiException(SYS_CODE+".updateChannelSendBak.checkChannelSendBak", checkChannelSendBak);
        }
        CrmsChannelSendBak oldCrmsChannelSendBak = this.getChannelSendBakModelById(crmsChannelSendBakDomain.getChannelsendBakId());
        // Raised both when no row has the id and when the lookup itself failed, because the read
        // helper returns null in both cases.
        if(null == oldCrmsChannelSendBak){
            throw new ApiException(SYS_CODE+".updateChannelSendBak.null", "数据为空");
        }
        CrmsChannelSendBak crmsChannelSendBak = this.makeChannelSendBak(crmsChannelSendBakDomain, oldCrmsChannelSendBak);
        this.setChannelSendBakUpdataDefault(crmsChannelSendBak);
        this.updateChannelSendBakModel(crmsChannelSendBak);
    }

    @Override
    public CrmsChannelSendBak getChannelSendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        return getChannelSendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelSendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        deleteChannelSendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<CrmsChannelSendBak> queryChannelSendBakPage(Map<String, Object> map) {
        List<CrmsChannelSendBak> list = queryChannelSendBakModelPage(map);
        QueryResult<CrmsChannelSendBak> result = new QueryResult<CrmsChannelSendBak>();
        PageTools pt=new PageTools();
        // Only the total record count is set on the page tools; paging values, if any, come from
        // the filter map.
        pt.setRecordCount(countChannelSendBak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public CrmsChannelSendBak getChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelSendBakModelByCode(map);
    }

    @Override
    public void deleteChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException{
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelSendBakModelByCode(map);
    }
}
