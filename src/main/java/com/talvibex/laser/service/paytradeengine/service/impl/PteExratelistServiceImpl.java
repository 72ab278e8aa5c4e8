/*
 * Manages PteExratelist records per tenant. The public methods check PteExratelistDomain input,
 * copy it onto a PteExratelist model, fill in defaults, and pass the model to PteExratelistMapper
 * for insert, update, state change, delete, lookup or paged query. Mapper failures on writes and
 * deletes become an ApiException whose key starts with SYS_CODE, and update and delete also check
 * how many rows were affected. Reads do not throw: they log the failure and return null or 0, so a
 * database error looks the same as an absent record. The mapper must be set through its setter
 * before any call.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteExratelistMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteExratelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteExratelistReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteExratelist;
import com.talvibex.laser.service.paytradeengine.service.PteExratelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteExratelistServiceImpl extends BaseServiceImpl implements PteExratelistService {
	/**
	 * Every ApiException key and log tag here starts with this prefix, followed by the method name
	 * and a suffix: .ex when the mapper threw, .num when the row count was not exactly one, and
	 * .null when no row changed.
	 */
	private static final String SYS_CODE = "pte.PteExratelistServiceImpl";
	
    /**
     * Set through the setter below, not by annotation injection; all database access in this class
     * goes through it.
     */
    private PteExratelistMapper pteExratelistMapper;
    public void setPteExratelistMapper(PteExratelistMapper pteExratelistMapper) {
        this.pteExratelistMapper = pteExratelistMapper;
    }
    
    /**
     * Asks the mapper for the current date. If that throws, it logs and returns null, and the null
     * then ends up in gmtCreate and gmtModified.
     */
    private Date getSysDate() {
        try{
            return this.pteExratelistMapper.selectSysDate();
        }catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }

    /**
     * Returns an empty string when the input passes, otherwise a list of problems each ending in a
     * semicolon; callers treat any non-blank result as an error. Only a blank tenant code is
     * checked, so a domain with tenantCode "T1" and nothing else passes.
     */
    private String checkExratelist(PteExratelistDomain pteExratelistDomain) {
        String info = "";
        if (null == pteExratelistDomain) {
            return "参数为空";
        }
        if( StringUtils.isBlank(pteExratelistDomain.getTenantCode()) ){
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills the fields a new insert needs. dataState defaults to 0 and gmtCreate keeps any value
     * already given. gmtModified is always overwritten with the sysDate read once above. A blank
     * exratelistCode is replaced by a number from getNo keyed by the tenant code, so callers may
     * leave the code out.
     */
    private void setExratelistDefault(PteExratelist pteExratelist) {
        if (null == pteExratelist) {
            return;
        }
        if (null == pteExratelist.getDataState()) {
            pteExratelist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pteExratelist.getGmtCreate()) {
            pteExratelist.setGmtCreate(sysDate);
        }
        pteExratelist.setGmtModified(sysDate);
        if( StringUtils.isBlank(pteExratelist.getExratelistCode()) ){
            pteExratelist.setExratelistCode(this.getNo(null, "PteExratelist", "pteExratelist", pteExratelist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 if the query throws.
     */
    private int getExratelistMaxCode() {
        int maxCode=0;
        try{
            maxCode = this.pteExratelistMapper.getMaxCode();
        }catch (Exception e) {
        	this.logger.error(SYS_CODE+".getExratelistMaxCode", e);
		}
        return maxCode;
    }

    /**
     * An update only stamps gmtModified; gmtCreate and dataState keep whatever the copied domain
     * or the stored row held.
     */
    private void setExratelistUpdataDefault(PteExratelist pteExratelist) {
        if (null == pteExratelist) {
            return;
        }
        pteExratelist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error, and any mapper failure becomes an ApiException with
     * the cause attached. No row count is checked on insert.
     */
    private void saveExratelistModel(PteExratelist pteExratelist) throws ApiException {
        if (null == pteExratelist) {
            return;
        }
        try{
            this.pteExratelistMapper.insert(pteExratelist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveExratelistModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveExratelistBatchModel(List<PteExratelist> pteExratelistList) throws ApiException {
        if (null == pteExratelistList || pteExratelistList.isEmpty()) {
            return;
        }
        try {
            this.pteExratelistMapper.insertBatch(pteExratelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveExratelistBatchModel.ex",e);
        }
    }

    /**
     * Logs a mapper failure and returns null, the same result as when no row has this id.
     */
    private PteExratelist getExratelistModelById(Integer exratelistId) {
        if(null == exratelistId){
            return null;
        }
        PteExratelist pteExratelist = null;
        try{
            pteExratelist =  this.pteExratelistMapper.selectByPrimaryKey(exratelistId);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getExratelistModelById", e);
        	return null;
        }
        return pteExratelist;
    }

    /**
     * The map must hold the lookup keys; a null or empty map returns null, and a mapper failure is
     * logged and also returns null.
     */
    private PteExratelist getExratelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PteExratelist pteExratelist = null;
        try{
            pteExratelist =  this.pteExratelistMapper.getByCode(map);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getExratelistModelByCode", e);
        	return null;
        }
        return pteExratelist;
    }

    /**
     * Requires exactly one deleted row. Zero or several rows raise the .num ApiException, but only
     * after the mapper has already run the delete.
     */
    private void delExratelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try{
            rows =  this.pteExratelistMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delExratelistModelByCode.ex",e);
        }
        if( 1 != rows){
            throw new ApiException(SYS_CODE+".delExratelistModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and requires exactly one affected row; otherwise it raises the .num
     * ApiException.
     */
    private void deleteExratelistModel(Integer exratelistId) throws ApiException {
        if (null == exratelistId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pteExratelistMapper.deleteByPrimaryKey(exratelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteExratelistModel.ex",e);
        }
        if( 1 != rows){
            throw new ApiException(SYS_CODE+".deleteExratelistModel.num");
        }
    }

    /**
     * Writes the model by primary key and requires exactly one affected row, so an id with no
     * stored row raises the .num ApiException.
     */
    private void updateExratelistModel(PteExratelist pteExratelist) throws ApiException {
        if (null == pteExratelist) {
            return;
        }
        int rows=0;
        try {
            rows = this.pteExratelistMapper.updateByPrimaryKey(pteExratelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateExratelistModel.ex",e);
        }
        if( 1 != rows){
            throw new ApiException(SYS_CODE+".updateExratelistModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change, and oldDataState is added even when null.
     * otherParam is merged last, so any of its keys with the same name override exratelistId,
     * dataState or oldDataState. For example, id 5, dataState 1 and oldDataState 0 with otherParam
     * {dataState: 2} sends dataState 2. Unlike the full update, any positive row count is
     * accepted; zero raises the .null ApiException.
     */
    private void updateStateExratelistModel(Integer exratelistId, Integer dataState, Integer oldDataState, Map<String, Object> otherParam) throws ApiException {
        if (null == exratelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("exratelistId", exratelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != otherParam && !otherParam.isEmpty()) {
            map.putAll(otherParam);
        }
        int rows = 0;
        try {
            rows = this.pteExratelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateExratelistModel.ex",e);
        }
        if( rows <=0 ){
            throw new ApiException(SYS_CODE+".updateStateExratelistModel.null");
        }
    }

    /**
     * Works like the id-based version but is keyed by tenantCode and exratelistCode. tenantCode is
     * not checked here; the public wrapper rejects a blank one.
     */
    private void updateStateExratelistModelByCode(String tenantCode,String exratelistCode, Integer dataState, Integer oldDataState, Map<String, Object> otherParam) throws ApiException {
        if (StringUtils.isBlank(exratelistCode) || null == dataState) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("exratelistCode", exratelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != otherParam && !otherParam.isEmpty()) {
            map.putAll(otherParam);
        }
        int rows = 0;
        try {
            rows = this.pteExratelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateExratelistModelByCode.ex",e);
        }
        if( rows <=0 ){
            throw new ApiException(SYS_CODE+".updateStateExratelistModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null is passed, so an update
     * starts from the stored row. Returns null if the copy throws.
     */
    private PteExratelist makeExratelist(PteExratelistDomain pteExratelistDomain, PteExratelist pteExratelist) {
        if (null == pteExratelistDomain) {
            return null;
        }
        if( null == pteExratelist ){
            pteExratelist = new PteExratelist();
        }
        try{
            BeanUtils.copyAllPropertys(pteExratelist, pteExratelistDomain);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".makeExratelist", e);
        	return null;
        }
        return pteExratelist;
    }

    /**
     * Builds the response domain from a model; a null model or a failed copy gives null.
     */
    private PteExratelistReDomain makePteExratelistReDomain(PteExratelist pteExratelist) {
        if (null == pteExratelist) {
            return null;
        }
        PteExratelistReDomain pteExratelistReDomain = new PteExratelistReDomain();
        try{
            BeanUtils.copyAllPropertys(pteExratelistReDomain, pteExratelist);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".makePteExratelistReDomain", e);
        	return null;
        }
        return pteExratelistReDomain;
    }

    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<PteExratelist> queryExratelistModelPage(Map<String, Object> map) {
    	List<PteExratelist> list=null;
    	try {
    		list= this.pteExratelistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryExratelistModel", e);
			return null;
		}
        return list;
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countExratelist(Map<String, Object> map) {
    	int count=0;
        try {
        	count=pteExratelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countExratelist", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. A failed check throws before any model is built. Copying
     * runs before defaults so that the defaults see the copied tenant code and any code the caller
     * supplied.
     */
    private PteExratelist createPteExratelist(PteExratelistDomain pteExratelistDomain) {
        String errMsg = this.checkExratelist(pteExratelistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveExratelist.checkExratelist",errMsg);
        }
        PteExratelist pteExratelist = this.makeExratelist(pteExratelistDomain, null);
        this.setExratelistDefault(pteExratelist);
        return pteExratelist;
    }
    
    @Override
    public String saveExratelist(PteExratelistDomain pteExratelistDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one setExratelistDefault
        // generated.
        PteExratelist pteExratelist = this.createPteExratelist(pteExratelistDomain);
        this.saveExratelistModel(pteExratelist);
        return pteExratelist.getExratelistCode();
    }

    /**
     * Every element is built and checked before the single batch insert, so one invalid element
     * stops the whole batch and nothing is written. Only the last element's code is returned: for
     * three domains with codes A, B and C the result is C.
     */
    @Override
    public String saveExratelistBatch(List<PteExratelistDomain> pteExratelistDomainList) throws ApiException {
    	if( null == pteExratelistDomainList || pteExratelistDomainList.isEmpty() ){
    		return null;
    	}
    	List<PteExratelist> pteExratelistList = new ArrayList<PteExratelist>();
    	String code = "";
    	for (PteExratelistDomain pteExratelistDomain : pteExratelistDomainList) {
    		PteExratelist pteExratelist = this.createPteExratelist(pteExratelistDomain);
    		code = pteExratelist.getExratelistCode();
    		pteExratelistList.add(pteExratelist);
		}
    	this.saveExratelistBatchModel(pteExratelistList);
        return code;
    }
    
    @Override
    public void updateExratelistState(Integer exratelistId, Integer dataState, Integer oldDataState, Map<String, Object> otherParam) throws ApiException{
    	// A null id returns here; a null dataState is ignored inside the helper without any error.
    	if( null == exratelistId ){
    		return;
    	}
    	this.updateStateExratelistModel(exratelistId, dataState, oldDataState, otherParam);
    }
    
    @Override
    public void updateExratelistStateByCode(String tenantCode,String exratelistCode, Integer dataState, Integer oldDataState, Map<String, Object> otherParam) throws ApiException {
    	// Both codes must be non-blank; if either is blank the call does nothing.
    	if( StringUtils.isBlank(exratelistCode) || StringUtils.isBlank(tenantCode) ){
    		return;
    	}
    	this.updateStateExratelistModelByCode(tenantCode,exratelistCode, dataState, oldDataState, otherParam);
    }

    @Override
    public void updateExratelist(PteExratelistDomain pteExratelistDomain) throws ApiException {
        // Checks the input, loads the stored row by exratelistId, copies the domain over it,
        // stamps gmtModified and writes it back. A missing row raises the .null ApiException
        // before anything is written.
        String errMsg = this.checkExratelist(pteExratelistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateExratelist.checkExratelist",errMsg);
        }
        PteExratelist oldPteExratelist = this.getExratelistModelById(pteExratelistDomain.getExratelistId());
        if(null == oldPteExratelist){
            throw new ApiException(SYS_CODE+".updateExratelist.null", "数据为空");
        }
        PteExratelist pteExratelist = this.makeExratelist(pteExratelistDomain, oldPteExratelist);
        this.setExratelistUpdataDefault(pteExratelist);
        this.updateExratelistModel(pteExratelist);
    }

    @Override
    public PteExratelist getExratelist(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getExratelistModelById(id);
    }

    @Override
    public void deleteExratelist(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        this.deleteExratelistModel(id);
    }

    @Override
    public QueryResult<PteExratelist> queryExratelistPage(Map<String, Object> map) {
        // The list query and the count use the same map. The page tools get only the record count,
        // and a failed query leaves the list null even when the count is positive.
        List<PteExratelist> list = this.queryExratelistModelPage(map);
        QueryResult<PteExratelist> result = new QueryResult<PteExratelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countExratelist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PteExratelist getExratelistByCode(String tenantCode,String exratelistCode) throws ApiException {
        // The lookup needs both codes; a blank one returns null, as if nothing was found.
        if( StringUtils.isBlank(exratelistCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("exratelistCode", exratelistCode);
        return this.getExratelistModelByCode(map);
    }

    @Override
    public void deleteExratelistByCode(String tenantCode,String exratelistCode) throws ApiException {
        // Blank codes return without deleting anything; otherwise exactly one row must be removed.
        if( StringUtils.isBlank(exratelistCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("exratelistCode", exratelistCode);
        this.delExratelistModelByCode(map);
    }

}
