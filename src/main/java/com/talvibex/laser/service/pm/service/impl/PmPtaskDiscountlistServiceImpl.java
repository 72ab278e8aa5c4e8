/*
 * Stores, reads, changes and pages tenant-scoped discount-list records, passing all storage to an
 * injected mapper that must be set through its setter before any call. Public methods check the
 * input, copy domain objects onto models with BeanUtils, stamp defaults and timestamps taken from
 * the database clock, then call private wrappers around the mapper. The insert, delete, update and
 * state-change wrappers turn mapper exceptions into ApiException and check the affected-row count.
 * The read, query and count wrappers log failures and return null or zero instead.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskDiscountlistMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountlistReDomain;
import com.talvibex.laser.service.pm.model.PmPtaskDiscountlist;
import com.talvibex.laser.service.pm.service.PmPtaskDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPtaskDiscountlistServiceImpl extends BaseServiceImpl implements PmPtaskDiscountlistService {
    /**
     * Prefix for log keys and ApiException codes; each method appends its own name and a suffix:
     * ".ex" when the mapper throws, ".num" when a write touches other than exactly one row,
     * ".null" when a state change touches no row.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPtaskDiscountlistServiceImpl";

    /**
     * Null until the setter runs; every method that reaches the database dereferences it.
     */
    private PmPtaskDiscountlistMapper pmPtaskDiscountlistMapper;
    public void setPmPtaskDiscountlistMapper(PmPtaskDiscountlistMapper pmPtaskDiscountlistMapper) {
        this.pmPtaskDiscountlistMapper = pmPtaskDiscountlistMapper;
    }
    /**
     * Time comes from the database rather than the JVM clock, so stamps follow the database's
     * clock; a failure is logged and rethrown because no defaults can be set without it.
     */
    private Date getSysDate() {
        try{
            return this.pmPtaskDiscountlistMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            throw new ApiException(SYS_CODE+".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when valid; messages are appended with a trailing semicolon so more
     * checks can add to the same string, and callers treat any non-blank result as failure. A null
     * domain returns a fixed message at once, which keeps callers from dereferencing it later.
     */
    private String checkPtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) {
        String err = "";
        if(null == pmPtaskDiscountlistDomain){
            return "参数为空";
        }
		if(StringUtils.isBlank(pmPtaskDiscountlistDomain.getTenantCode())){
            err+="TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills only what is missing for a new row: dataState becomes 0 only when null, gmtCreate is
     * kept if supplied, but gmtModified is always overwritten.
     */
    private void setPtaskDiscountlistDefault(PmPtaskDiscountlist pmPtaskDiscountlist) {
        if(null == pmPtaskDiscountlist){
            return;
        }
        if(null == pmPtaskDiscountlist.getDataState()){
            pmPtaskDiscountlist.setDataState(0);
        }
        // One timestamp is read so that a new row gets equal create and modified times. If the
        // database time query fails, this throws.
        Date sysDate = this.getSysDate();
        if(null == pmPtaskDiscountlist.getGmtCreate()){
            pmPtaskDiscountlist.setGmtCreate(sysDate);
        }
        pmPtaskDiscountlist.setGmtModified(sysDate);
        // A caller-supplied code is kept; otherwise the inherited getNo generates one, passing the
        // row's tenant code.
        if(StringUtils.isBlank(pmPtaskDiscountlist.getPtaskDiscountlistCode())){
            pmPtaskDiscountlist.setPtaskDiscountlistCode(getNo(null, "PmPtaskDiscountlist", "pmPtaskDiscountlist", pmPtaskDiscountlist.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and yields 0, the same value as a genuine result of 0.
     */
    private int getPtaskDiscountlistMaxCode() {
        int count = 0;
        try{
            count = this.pmPtaskDiscountlistMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getPtaskDiscountlistMaxCode", e);
        }
        return count;
    }

    /**
     * Only gmtModified changes on update; dataState and gmtCreate keep the values already on the
     * merged row.
     */
    private void setPtaskDiscountlistUpdataDefault(PmPtaskDiscountlist pmPtaskDiscountlist) {
        if(null == pmPtaskDiscountlist){
            return;
        }
        pmPtaskDiscountlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; a mapper failure becomes ApiException with no logging
     * here.
     */
    private void savePtaskDiscountlistModel(PmPtaskDiscountlist pmPtaskDiscountlist)  throws ApiException{
        if(null == pmPtaskDiscountlist){
            return;
        }
        try{
            this.pmPtaskDiscountlistMapper.insert(pmPtaskDiscountlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtaskDiscountlistModel.ex",e);
        }
    }

	/**
	 * The whole list goes to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void savePtaskDiscountlistBatchModel(List<PmPtaskDiscountlist> pmPtaskDiscountlistList)  throws ApiException{
        if(null == pmPtaskDiscountlistList || pmPtaskDiscountlistList.isEmpty()){
            return;
        }
        try{
            this.pmPtaskDiscountlistMapper.insertBatch(pmPtaskDiscountlistList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtaskDiscountlistBatchModel.ex",e);
        }
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers cannot tell the
     * two apart.
     */
    private PmPtaskDiscountlist getPtaskDiscountlistModelById(Integer ptaskDiscountlistId) {
        if(null == ptaskDiscountlistId){
            return null;
        }
        PmPtaskDiscountlist pmPtaskDiscountlist = null;
        try{
            pmPtaskDiscountlist = this.pmPtaskDiscountlistMapper.selectByPrimaryKey(ptaskDiscountlistId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getPtaskDiscountlistModelById", e);
            return null;
        }
        return pmPtaskDiscountlist;
    }

    /**
     * The map is expected to carry tenantCode and ptaskDiscountlistCode, as built by
     * getPtaskDiscountlistByCode; an empty map returns null without a query.
     */
    private PmPtaskDiscountlist getPtaskDiscountlistModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        PmPtaskDiscountlist pmPtaskDiscountlist = null;
        try{
            pmPtaskDiscountlist = this.pmPtaskDiscountlistMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getPtaskDiscountlistModelByCode", e);
            return null;
        }
        return pmPtaskDiscountlist;
    }

    /**
     * Exactly one row must be removed: zero matches or several both throw ".num", as does a mapper
     * exception as ".ex".
     */
    private void delPtaskDiscountlistModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = pmPtaskDiscountlistMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delPtaskDiscountlistModelByCode.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".delPtaskDiscountlistModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as deleting by code: a missing id in the table throws ".num" rather than
     * being ignored.
     */
    private void deletePtaskDiscountlistModel(Integer ptaskDiscountlistId) throws ApiException {
        if(null == ptaskDiscountlistId){
            return;
        }
        int count = 0;
        try{
            count = this.pmPtaskDiscountlistMapper.deleteByPrimaryKey(ptaskDiscountlistId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletePtaskDiscountlistModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".deletePtaskDiscountlistModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updatePtaskDiscountlistModel(PmPtaskDiscountlist pmPtaskDiscountlist) throws ApiException {
        if(null == pmPtaskDiscountlist){
            return;
        }
        int count = 0;
        try{
            count = this.pmPtaskDiscountlistMapper.updateByPrimaryKey(pmPtaskDiscountlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatePtaskDiscountlistModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updatePtaskDiscountlistModel.num");
        }
    }

    /**
     * A null id or a null dataState returns without touching the database. oldDataState is put
     * into the map even when null.
     */
    private void updateStatePtaskDiscountlistModel(Integer ptaskDiscountlistId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if(null == ptaskDiscountlistId || null == dataState){
            return;
        }
        int count = 0;
        Map<String,Object> map = new HashMap();
        map.put("ptaskDiscountlistId", ptaskDiscountlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same key replaces them;
        // for example expmap {"dataState": 2} sends 2 whatever dataState was passed.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try{
            count = this.pmPtaskDiscountlistMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtaskDiscountlistModel.ex",e);
        }
        // Unlike the exact-one checks elsewhere, any positive count is accepted; only zero or less
        // throws ".null".
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStatePtaskDiscountlistModel.null");
        }
    }

    /**
     * Same map-building and count rule as the id version; tenantCode is not checked here, only by
     * the public caller.
     */
    private void updateStatePtaskDiscountlistModelByCode(String tenantCode,String ptaskDiscountlistCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(ptaskDiscountlistCode) ||  null == dataState){
            return;
        }
        int count = 0;
        Map<String,Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
        map.put("ptaskDiscountlistCode", ptaskDiscountlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try{
            count = this.pmPtaskDiscountlistMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtaskDiscountlistModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStatePtaskDiscountlistModelByCode.null");
        }
    }

    /**
     * The target is created when absent. Any copy failure is logged and thrown as an
     * ApiException.
     */
    private PmPtaskDiscountlist makePtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain, PmPtaskDiscountlist pmPtaskDiscountlist) {
        if(null == pmPtaskDiscountlistDomain){
            return null;
        }
        if(null == pmPtaskDiscountlist){
            pmPtaskDiscountlist = new PmPtaskDiscountlist();
        }
        try{
            // The target is the first argument, so on update the domain's properties are copied
            // onto the row just loaded and that same object is changed in place.
            BeanUtils.copyAllPropertys(pmPtaskDiscountlist, pmPtaskDiscountlistDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makePtaskDiscountlist", e);
            throw new ApiException(SYS_CODE+".makePtaskDiscountlist.ex", e);
        }
        return pmPtaskDiscountlist;
    }

    /**
     * Unlike makePtaskDiscountlist, a copy failure here is logged and returns null instead of
     * throwing.
     */
    private PmPtaskDiscountlistReDomain makePmPtaskDiscountlistReDomain(PmPtaskDiscountlist pmPtaskDiscountlist) {
        if(null == pmPtaskDiscountlist){
            return null;
        }
        PmPtaskDiscountlistReDomain reDomain = new PmPtaskDiscountlistReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, pmPtaskDiscountlist);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makePmPtaskDiscountlistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so filter and paging keys are whatever the
     * mapper reads; a failure returns null.
     */
    private List<PmPtaskDiscountlist> queryPtaskDiscountlistModelPage(Map<String,Object> map) {
        try{
            return this.pmPtaskDiscountlistMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryPtaskDiscountlistModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0.
     */
    private int countPtaskDiscountlist(Map<String, Object> map) {
        int count = 0;
        try{
            count = pmPtaskDiscountlistMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countPtaskDiscountlist", e);
        }
        return count;
    }

    /**
     * Check, copy, then defaults; because the check rejects a null domain first, the copy always
     * gets a non-null source and returns a non-null model.
     */
    private PmPtaskDiscountlist createPmPtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) {
        String errMsg = this.checkPtaskDiscountlist(pmPtaskDiscountlistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savePtaskDiscountlist.checkPtaskDiscountlist", errMsg);
        }
        // If the copy fails, this throws and nothing is saved.
        PmPtaskDiscountlist pmPtaskDiscountlist = this.makePtaskDiscountlist(pmPtaskDiscountlistDomain, null);
        this.setPtaskDiscountlistDefault(pmPtaskDiscountlist);
        return pmPtaskDiscountlist;
    }

    /**
     * Returns the code stored on the row, either the caller's own or the one generated in
     * setPtaskDiscountlistDefault.
     */
    @Override
    public String savePtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) throws ApiException {
        PmPtaskDiscountlist pmPtaskDiscountlist = this.createPmPtaskDiscountlist(pmPtaskDiscountlistDomain);
        this.savePtaskDiscountlistModel(pmPtaskDiscountlist);
        return pmPtaskDiscountlist.getPtaskDiscountlistCode();
    }

    /**
     * A null or empty list returns null.
     */
    @Override
    public String savePtaskDiscountlistBatch(List<PmPtaskDiscountlistDomain> pmPtaskDiscountlistDomainList) throws ApiException {
		if(null == pmPtaskDiscountlistDomainList || pmPtaskDiscountlistDomainList.isEmpty()){
            return null;
        }
        List<PmPtaskDiscountlist> pmPtaskDiscountlistList = new ArrayList<PmPtaskDiscountlist>();
        String ptaskDiscountlistCode = "";
        // Every element is checked, copied and defaulted before anything is inserted, so one
        // invalid element throws and none of the list is saved.
        for (PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain: pmPtaskDiscountlistDomainList){
            PmPtaskDiscountlist pmPtaskDiscountlist = this.createPmPtaskDiscountlist(pmPtaskDiscountlistDomain);
            // Overwritten on each pass, so only the last element's code is returned; for three
            // records it is the third one's code.
            ptaskDiscountlistCode = pmPtaskDiscountlist.getPtaskDiscountlistCode();
            pmPtaskDiscountlistList.add(pmPtaskDiscountlist);
        }
        this.savePtaskDiscountlistBatchModel(pmPtaskDiscountlistList);
        return ptaskDiscountlistCode;
    }

    /**
     * A null id returns here; a null dataState also returns silently, inside the helper.
     */
    @Override
    public void updatePtaskDiscountlistState(Integer ptaskDiscountlistId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if(null == ptaskDiscountlistId){
            return;
        }
        this.updateStatePtaskDiscountlistModel(ptaskDiscountlistId, dataState, oldDataState,map);
    }

    /**
     * A blank code or tenant makes this a no-op rather than an error.
     */
    @Override
    public void updatePtaskDiscountlistStateByCode(String tenantCode,String ptaskDiscountlistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if(StringUtils.isBlank(ptaskDiscountlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePtaskDiscountlistModelByCode(tenantCode,ptaskDiscountlistCode, dataState, oldDataState ,map);
    }

    /**
     * A null domain fails the check and throws here, before getPtaskDiscountlistId is dereferenced
     * below.
     */
    @Override
    public void updatePtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) throws ApiException {
        String errMsg = this.checkPtaskDiscountlist(pmPtaskDiscountlistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatePtaskDiscountlist.checkPtaskDiscountlist", errMsg);
        }
        // The stored row is loaded first so the domain is merged onto it; a missing row, or a
        // failed query, throws ".null".
        PmPtaskDiscountlist oldPmPtaskDiscountlist = this.getPtaskDiscountlistModelById(pmPtaskDiscountlistDomain.getPtaskDiscountlistId());
        if(null == oldPmPtaskDiscountlist){
            throw new ApiException(SYS_CODE+".updatePtaskDiscountlist.null", "数据为空");
        }
        PmPtaskDiscountlist pmPtaskDiscountlist = this.makePtaskDiscountlist(pmPtaskDiscountlistDomain, oldPmPtaskDiscountlist);
        this.setPtaskDiscountlistUpdataDefault(pmPtaskDiscountlist);
        this.updatePtaskDiscountlistModel(pmPtaskDiscountlist);
    }

    /**
     * Null for a null id, a missing row or a failed query.
     */
    @Override
    public PmPtaskDiscountlist getPtaskDiscountlist(Integer ptaskDiscountlistId) {
        if(null == ptaskDiscountlistId){
            return null;
        }
        return this.getPtaskDiscountlistModelById(ptaskDiscountlistId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deletePtaskDiscountlist(Integer ptaskDiscountlistId) throws ApiException {
        if(null == ptaskDiscountlistId){
            return;
        }
        this.deletePtaskDiscountlistModel(ptaskDiscountlistId);
    }

    /**
     * List and count are two separate mapper calls with the same map, so on failure the list can
     * be null while the count is 0.
     */
    @Override
    public QueryResult<PmPtaskDiscountlist> queryPtaskDiscountlistPage(Map<String, Object> map) {
        List<PmPtaskDiscountlist> list = this.queryPtaskDiscountlistModelPage(map);
        QueryResult<PmPtaskDiscountlist> result = new QueryResult<PmPtaskDiscountlist>();
        PageTools pageTools = new PageTools();
        // The record count comes from count(), the total matching the map, not the size of the
        // returned list.
        pageTools.setRecordCount(this.countPtaskDiscountlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenant and code must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public PmPtaskDiscountlist getPtaskDiscountlistByCode(String tenantCode,String ptaskDiscountlistCode) throws ApiException {
        if(StringUtils.isBlank(ptaskDiscountlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap();
		map.put("tenantCode",tenantCode);
        map.put("ptaskDiscountlistCode",ptaskDiscountlistCode);
        return this.getPtaskDiscountlistModelByCode(map);
    }
    /**
     * Blank arguments are a no-op; otherwise exactly one row with this tenant and code must be
     * deleted or ApiException is thrown.
     */
    @Override
    public void deletePtaskDiscountlistByCode(String tenantCode,String ptaskDiscountlistCode) throws ApiException {
        if(StringUtils.isBlank(ptaskDiscountlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap();
		map.put("tenantCode",tenantCode);
        map.put("ptaskDiscountlistCode",ptaskDiscountlistCode);
        this.delPtaskDiscountlistModelByCode(map);
    }
}
