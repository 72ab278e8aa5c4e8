/*
 * Manages coupon batch-list records: it turns domain requests into model rows and passes them to a
 * mapper for insert, update, state change, delete and lookup. Writes follow one path: check the
 * domain (a tenant code is required), copy it onto a model, fill in defaults such as state,
 * timestamps and a generated code, then call the mapper. Read helpers log mapper failures and
 * return null or zero. Write helpers wrap mapper failures in ApiException and also throw when the
 * affected row count is not the one expected. The mapper must be injected through the setter
 * before the data paths run, since each of them calls it.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmCouponBatchlistMapper;
import com.talvibex.laser.service.pm.domain.PmCouponBatchlistDomain;
import com.talvibex.laser.service.pm.domain.PmCouponBatchlistReDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchlist;
import com.talvibex.laser.service.pm.service.PmCouponBatchlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmCouponBatchlistServiceImpl extends BaseServiceImpl implements PmCouponBatchlistService {
    
	/**
	 * Prefix for log entries and ApiException codes. Each use appends the method name and a
	 * reason: ".ex" for a mapper exception, ".num" for a wrong row count, ".null" for zero rows
	 * changed.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmCouponBatchlistServiceImpl";

    /**
     * Assigned only through the setter below, with no null check.
     */
    private PmCouponBatchlistMapper pmCouponBatchlistMapper;

    public void setPmCouponBatchlistMapper(PmCouponBatchlistMapper pmCouponBatchlistMapper) {
        this.pmCouponBatchlistMapper = pmCouponBatchlistMapper;
    }
    /**
     * Takes the current time from the mapper rather than the JVM clock. If that call fails, it
     * logs and returns null, so new or updated rows can be stored with null timestamps.
     */
    private Date getSysDate() {
        try{
            return this.pmCouponBatchlistMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    /**
     * Returns an empty string when the domain is valid, and a message otherwise; callers treat any
     * non-blank result as a failure. A null domain returns its fixed message at once. Other
     * problems are appended with a trailing ';', so further checks can add to the same message.
     */
    private String checkCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain) {
        if (null == pmCouponBatchlistDomain) {
            return "参数为空";
        }
        String info ="";
        if (StringUtils.isBlank(pmCouponBatchlistDomain.getTenantCode())) {
            info +="TenantCode为空;";
        }
        return info;
    }
    
    
    /**
     * Used only on create. A single sysDate read feeds both timestamps, so a new row has equal
     * create and modified times unless the caller supplied gmtCreate. Example: a domain with no
     * dataState and a blank code gets state 0, identical timestamps and a code from the inherited
     * getNo, keyed by its tenant code. An existing code is kept.
     */
    private void setCouponBatchlistDefault(PmCouponBatchlist pmCouponBatchlist) {
        if (null == pmCouponBatchlist) {
            return;
        }
        if (null == pmCouponBatchlist.getDataState()) {
            pmCouponBatchlist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pmCouponBatchlist.getGmtCreate()) {
            pmCouponBatchlist.setGmtCreate(sysDate);
        }
        pmCouponBatchlist.setGmtModified(sysDate);
        if(StringUtils.isBlank(pmCouponBatchlist.getCouponBatchlistCode())){
            pmCouponBatchlist.setCouponBatchlistCode(getNo(null,"PmCouponBatchlist", "pmCouponBatchlist", pmCouponBatchlist.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the mapper throws, so a failure cannot be told apart from a real maximum of
     * 0.
     */
    private int getCouponBatchlistMaxCode() {
        try{
            return this.pmCouponBatchlistMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getCouponBatchlistMaxCode", e);
        }
        return 0;
    }
    
    
    /**
     * An update refreshes only gmtModified. Creation time and state keep whatever the loaded row
     * and the copied request hold.
     */
    private void setCouponBatchlistUpdataDefault(PmCouponBatchlist pmCouponBatchlist) {
        if (null == pmCouponBatchlist) {
            return;
        }
        pmCouponBatchlist.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without error; mapper failures are rethrown as ApiException with the
     * cause attached.
     */
    private void saveCouponBatchlistModel(PmCouponBatchlist pmCouponBatchlist)  throws ApiException  {
        if (null == pmCouponBatchlist) {
            return;
        }
        try{
            this.pmCouponBatchlistMapper.insert(pmCouponBatchlist);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCouponBatchlistModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveCouponBatchlistBatchModel(List<PmCouponBatchlist> pmCouponBatchlistList)  throws ApiException  {
        if (null == pmCouponBatchlistList || pmCouponBatchlistList.isEmpty()) {
            return;
        }
        try{
            this.pmCouponBatchlistMapper.insertBatch(pmCouponBatchlistList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCouponBatchlistBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null for a null id, for a missing row and for a mapper failure alike, so callers
     * cannot tell these cases apart.
     */
    private PmCouponBatchlist getCouponBatchlistModelById(Integer couponBatchlistId) {
        if (null == couponBatchlistId) {
            return null;
        }
        try{
            return this.pmCouponBatchlistMapper.selectByPrimaryKey(couponBatchlistId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getCouponBatchlistModelById", e);
            return null;
        }
    }
    
    /**
     * Needs a non-empty map; getCouponBatchlistByCode fills it with tenantCode and
     * couponBatchlistCode. Failures are logged and give null.
     */
    private  PmCouponBatchlist getCouponBatchlistModelByCode(Map<String, Object> map) {
        if (null == map ||map.isEmpty()) {
            return null;
        }
        try{
            return this.pmCouponBatchlistMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getCouponBatchlistModelByCode", e);
            return null;
        }
    }
    
    
    /**
     * Exactly one row must be deleted: 0 (no match) or 2 or more throws ".num". ApiException is
     * thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delCouponBatchlistModelByCode(Map<String, Object> map) {
        if (null == map ||map.isEmpty()) {
            return ;
        }
        int i = 0;
        try{
             i =  this.pmCouponBatchlistMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delCouponBatchlistModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".delCouponBatchlistModelByCode.num");
        }
    }
    
    
    
    /**
     * Same rule by primary key: the delete must report exactly one affected row, otherwise ".num"
     * is thrown.
     */
    private void deleteCouponBatchlistModel(Integer couponBatchlistId) throws ApiException {
        if (null == couponBatchlistId) {
            return;
        }
        int i = 0;
        try{
            i = this.pmCouponBatchlistMapper.deleteByPrimaryKey(couponBatchlistId);
        }
        catch(Exception e){
           throw new ApiException(SYS_CODE+".deleteCouponBatchlistModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".deleteCouponBatchlistModel.num");
        }
    }
    
    /**
     * A full-row update by primary key; any count other than 1 throws ".num", and a null model is
     * skipped silently.
     */
    private void updateCouponBatchlistModel(PmCouponBatchlist pmCouponBatchlist) throws ApiException {
        if (null == pmCouponBatchlist) {
            return;
        }
        int i=0;
        try{
            i = this.pmCouponBatchlistMapper.updateByPrimaryKey(pmCouponBatchlist);
        }
        catch(Exception e){
           throw new ApiException(SYS_CODE+".updateCouponBatchlistModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".updateCouponBatchlistModel.num");
        }
    }
    
    /**
     * A null id or null dataState returns without updating or raising an error. oldDataState is
     * put into the map even when it is null.
     */
    private void updateStateCouponBatchlistModel(Integer couponBatchlistId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == couponBatchlistId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("couponBatchlistId", couponBatchlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys with the same name override the arguments; for
        // example, an expmap holding "dataState" replaces the dataState argument.
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);;
        }
        int i=0;
        try{
            i =this.pmCouponBatchlistMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
           throw new ApiException(SYS_CODE+".updateStateCouponBatchlistModel.ex", e);
        }
        // Unlike the full update, any positive count is accepted here; only 0 rows throws ".null".
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStateCouponBatchlistModel.null");
        }
    }
    
    
    /**
     * Code-based variant of the state change. tenantCode is not checked here; the public wrapper
     * rejects a blank one before calling.
     */
    private void updateStateCouponBatchlistModelByCode(String tenantCode, String couponBatchlistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(couponBatchlistCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("couponBatchlistCode", couponBatchlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);;
        }
        int i=0;
        try{
            i =this.pmCouponBatchlistMapper.updateStateByCode(map);
        }
        catch(Exception e){
           throw new ApiException(SYS_CODE+".updateStateCouponBatchlistModelByCode.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStateCouponBatchlistModelByCode.null");
        }
    }
    
    
    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed. On an
     * update this overlays the request on the stored row. If the copy fails, it throws an
     * ApiException.
     */
    private PmCouponBatchlist makeCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain, PmCouponBatchlist pmCouponBatchlist) {
        if (null == pmCouponBatchlistDomain) {
            return null;
        }
        if(null == pmCouponBatchlist){
            pmCouponBatchlist = new PmCouponBatchlist();
        }
        try{
            BeanUtils.copyAllPropertys(pmCouponBatchlist, pmCouponBatchlistDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeCouponBatchlist", e);
            throw new ApiException(SYS_CODE+".makeCouponBatchlist.ex", e);
        }
        return pmCouponBatchlist;
    }
    
    /**
     * Unlike makeCouponBatchlist, a copy failure here is logged and returns null instead of
     * throwing.
     */
    private PmCouponBatchlistReDomain makePmCouponBatchlistReDomain(PmCouponBatchlist pmCouponBatchlist) {
        if (null == pmCouponBatchlist) {
            return null;
        }
        PmCouponBatchlistReDomain pmCouponBatchlistReDomain = new PmCouponBatchlistReDomain();
        try{
            BeanUtils.copyAllPropertys(pmCouponBatchlistReDomain, pmCouponBatchlist);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makePmCouponBatchlistReDomain", e);
            return null;
        }
        return pmCouponBatchlistReDomain;
    }
    
    /**
     * A mapper failure returns null rather than an empty list, so callers of the page query may
     * receive a null list.
     */
    private List<PmCouponBatchlist> queryCouponBatchlistModelPage(Map<String, Object> map) {
        try{
            return pmCouponBatchlistMapper.query(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".queryCouponBatchlistModel", e);
            return null;
        }
    }
    
    /**
     * Stays 0 when the mapper throws, so a failed count looks like an empty result.
     */
    private int countCouponBatchlist(Map<String, Object> map) {
    	int count =0;
        try{
            count=pmCouponBatchlistMapper.count(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".countCouponBatchlist", e);
        }
        return count;
    }



    /**
     * Shared by single and batch save. It validates, builds a new model and applies create
     * defaults, including a generated code, but does not store anything. A validation message
     * becomes the ApiException detail.
     */
    private PmCouponBatchlist createPmCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain) {
        String info = checkCouponBatchlist(pmCouponBatchlistDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".saveCouponBatchlist.checkCouponBatchlist", info);
        }
        // makeCouponBatchlist throws an ApiException if the copy fails, so the model here is not
        // null.
        PmCouponBatchlist pmCouponBatchlist = makeCouponBatchlist(pmCouponBatchlistDomain, null);
        setCouponBatchlistDefault(pmCouponBatchlist);
        return pmCouponBatchlist;
    }

	@Override
    public String saveCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain) throws ApiException{
	    // The code is generated before the insert, so the returned value is the code that was
	    // stored.
	    PmCouponBatchlist pmCouponBatchlist = createPmCouponBatchlist(pmCouponBatchlistDomain);
	    saveCouponBatchlistModel(pmCouponBatchlist);
	    return pmCouponBatchlist.getCouponBatchlistCode();
	}

    @Override
    public String saveCouponBatchlistBatch(List<PmCouponBatchlistDomain> pmCouponBatchlistDomainList) throws ApiException {
       
        // Every domain is validated and built before the single batch insert, so an invalid item
        // throws before any row is written. The returned code is that of the last item; with three
        // items, it is the third item's code. A null or empty list returns null.
        if (null != pmCouponBatchlistDomainList && !pmCouponBatchlistDomainList.isEmpty()) {
            List<PmCouponBatchlist> pmCouponBatchlistList = new ArrayList<>();
            String couponBatchlistCode ="";
            for (PmCouponBatchlistDomain pmCouponBatchlistDomain : pmCouponBatchlistDomainList) {
                PmCouponBatchlist pmCouponBatchlist =createPmCouponBatchlist(pmCouponBatchlistDomain);
                couponBatchlistCode=pmCouponBatchlist.getCouponBatchlistCode();
                pmCouponBatchlistList.add(pmCouponBatchlist);
            }
            saveCouponBatchlistBatchModel(pmCouponBatchlistList);
            return couponBatchlistCode;
        }
        return null;
    }

    @Override
    public void updateCouponBatchlistState(Integer couponBatchlistId, Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException {
        // A null id returns silently here; a null dataState is skipped silently one level down.
        if (null == couponBatchlistId) {
            return;
        }
        updateStateCouponBatchlistModel(couponBatchlistId, dataState,oldDataState,map);
    }
    @Override
	public void updateCouponBatchlistStateByCode(String tenantCode, String couponBatchlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant code and batch-list code must be non-blank, or the call returns without
		// effect.
		if (StringUtils.isBlank(couponBatchlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCouponBatchlistModelByCode(tenantCode,couponBatchlistCode, dataState,oldDataState,map);
	}
    
	
	
    @Override
    public void updateCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain)  throws ApiException {
        // A null domain produces a message from the check, so this throws before
        // getCouponBatchlistId is called on null.
        String info = checkCouponBatchlist(pmCouponBatchlistDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateCouponBatchlist.checkCouponBatchlist", info);
        }
        PmCouponBatchlist oldPmCouponBatchlist = getCouponBatchlistModelById(pmCouponBatchlistDomain.getCouponBatchlistId());
        // A missing row and a failed lookup both end here, because the lookup helper returns null
        // in both cases.
        if (null == oldPmCouponBatchlist) {
            throw new ApiException(SYS_CODE + ".updateCouponBatchlist.null", "数据为空");
        }
        PmCouponBatchlist pmCouponBatchlist = makeCouponBatchlist(pmCouponBatchlistDomain, oldPmCouponBatchlist);
        // The model passed on is the loaded row after the request was copied onto it, so the
        // update writes the full merged row, not just the requested fields.
        setCouponBatchlistUpdataDefault(pmCouponBatchlist);
        updateCouponBatchlistModel(pmCouponBatchlist);
    }

    @Override
    public PmCouponBatchlist getCouponBatchlist(Integer couponBatchlistId) {
        if(null == couponBatchlistId){
            return null;
        }
        return getCouponBatchlistModelById(couponBatchlistId);
    }
    @Override
    public void deleteCouponBatchlist(Integer couponBatchlistId)   throws ApiException {
        if(null == couponBatchlistId){
            return;
        }
        deleteCouponBatchlistModel(couponBatchlistId);
    }

    @Override
    public QueryResult<PmCouponBatchlist> queryCouponBatchlistPage(Map<String, Object> map) {
        // The list and the record count come from two separate mapper calls with the same map. On
        // failure the list is null and the count 0, yet a result object is still returned.
        List<PmCouponBatchlist> pmCouponBatchlistList =queryCouponBatchlistModelPage(map);
        QueryResult<PmCouponBatchlist> result=new QueryResult<>();
        PageTools p = new PageTools();
        p.setRecordCount(countCouponBatchlist(map));
        result.setPageTools(p);
        result.setList(pmCouponBatchlistList);
        return result ;
    }

    @Override
    public PmCouponBatchlist getCouponBatchlistByCode(String tenantCode,String couponBatchlistCode)throws ApiException{
        // Blank keys return null, the same as when no row matches.
        if(StringUtils.isBlank(couponBatchlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("couponBatchlistCode",couponBatchlistCode);
        return getCouponBatchlistModelByCode(map);
    }

    @Override
    public void deleteCouponBatchlistByCode(String tenantCode,String couponBatchlistCode) throws ApiException {
        // Blank keys return silently; otherwise the delete must remove exactly one row, or an
        // ApiException is thrown.
        if(StringUtils.isBlank(couponBatchlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
	    Map<String,Object> map = new HashMap<>();
	    map.put("tenantCode", tenantCode);
        map.put("couponBatchlistCode",couponBatchlistCode);
	    delCouponBatchlistModelByCode(map);
    }
}
