/*
 * Runs create, read, update, delete and paged-query operations for product price records by
 * turning domain objects into models and passing them to the injected mapper. Saves go through the
 * same steps: checkProductPriceCdl validates, makeProductPriceCdl copies the domain into a model,
 * setProductPriceCdlDefault fills state, timestamps and code, then an insert runs. Updates load
 * the stored row by id, copy the domain over it and refresh only gmtModified. Reads and lookups
 * log failures and return null or 0, while writes wrap failures in ApiException. The mapper must
 * be set through its setter before any call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgProductPriceCdlMapper;
import com.talvibex.laser.service.pg.domain.PgProductPriceCdlDomain;
import com.talvibex.laser.service.pg.domain.PgProductPriceCdlReDomain;
import com.talvibex.laser.service.pg.model.PgProductPriceCdl;
import com.talvibex.laser.service.pg.service.PgProductPriceCdlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品价格表
 */
public class PgProductPriceCdlServiceImpl extends BaseServiceImpl implements PgProductPriceCdlService {

	/**
	 * Prefix for every log key and ApiException code here, followed by the method name and a
	 * suffix: ".ex" wraps a mapper exception, ".num" or ".null" reports an unexpected affected-row
	 * count.
	 */
	private static final String SYS_CODE = "pg.PICK.PgProductPriceCdlServiceImpl";
	
	public void setPgProductPriceCdlMapper(PgProductPriceCdlMapper pgProductPriceCdlMapper) {
		this.pgProductPriceCdlMapper = pgProductPriceCdlMapper;
	}

    /**
     * Used by every database step in this class, so the setter above must run before any public
     * method is called.
     */
    private PgProductPriceCdlMapper pgProductPriceCdlMapper;
    
    /**
     * Takes the time from the database through the mapper rather than from the JVM clock. On
     * failure it logs and returns null, so callers then store null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return pgProductPriceCdlMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the input is valid and a non-blank message otherwise, which
     * callers turn into an ApiException. Messages are appended, so further checks can add to the
     * text.
     */
    private String checkProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain){
        if(null == pgProductPriceCdlDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(pgProductPriceCdlDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    
    /**
     * Fills insert defaults: dataState becomes 0 only when unset, gmtCreate keeps a caller value,
     * and gmtModified is always overwritten. One database date is read once, so a new row gets
     * equal create and modify times.
     */
    private void setProductPriceCdlDefault(PgProductPriceCdl pgProductPriceCdl){
        if(null == pgProductPriceCdl){
            return;
        }
        if(null == pgProductPriceCdl.getDataState()){
            pgProductPriceCdl.setDataState(0);
        }
		Date date = getSysDate();
        if(null == pgProductPriceCdl.getGmtCreate()){
        	pgProductPriceCdl.setGmtCreate(date);
        }
        pgProductPriceCdl.setGmtModified(date);
        // A blank code is replaced by a number from getNo, scoped by the record's tenantCode, so
        // saveProductPriceCdl can return a code the caller did not supply.
        if(StringUtils.isBlank(pgProductPriceCdl.getCode())){
            pgProductPriceCdl.setCode(this.getNo(null, "PgProductPriceCdl", "pgProductPriceCdl", pgProductPriceCdl.getTenantCode()));
        }
    }

    private int getProductPriceCdlMaxCode(){
        try {
            return pgProductPriceCdlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProductPriceCdlMaxCode", e);
            return 0;
        }
    }
    
    private void setProductPriceCdlUpdataDefault(PgProductPriceCdl pgProductPriceCdl){
        if(null == pgProductPriceCdl){
            return;
        }
        pgProductPriceCdl.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped without inserting anything, and any mapper failure is rethrown as an
     * ApiException with its cause kept.
     */
    private void saveProductPriceCdlModel(PgProductPriceCdl pgProductPriceCdl) throws ApiException {
        if (null == pgProductPriceCdl) {
            return;
        }
        try{
        	pgProductPriceCdlMapper.insert(pgProductPriceCdl);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveProductPriceCdlModel.ex", e);
        }
    }
    
    private void saveProductPriceCdlBatchModel(List<PgProductPriceCdl> pgProductPriceCdlList) throws ApiException {
        if (null == pgProductPriceCdlList || pgProductPriceCdlList.isEmpty()) {
            return;
        }
        try{
        	pgProductPriceCdlMapper.insertBatch(pgProductPriceCdlList);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveProductPriceCdlBatchModel.ex", e);
        }
    }
    
    private PgProductPriceCdl getProductPriceCdlModelById(Integer id) {
        if(null == id){
            return null;
        }
        try {
            return pgProductPriceCdlMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getProductPriceCdlModelById", e);
            return null;
        }
    }
    
    private PgProductPriceCdl getProductPriceCdlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return pgProductPriceCdlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getProductPriceCdlModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows, or 2 when tenant and code match more than one
     * record, raises ".num" after the delete has already run.
     */
    private void delProductPriceCdlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = pgProductPriceCdlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProductPriceCdlModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delProductPriceCdlModelByCode.num");
        }
    }

    /**
     * As with the delete by code, the primary-key delete must affect exactly one row, otherwise
     * ".num" is raised.
     */
    private void deleteProductPriceCdlModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try{
            num = pgProductPriceCdlMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".deleteProductPriceCdlModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteProductPriceCdlModel.num");
        }
    }

    /**
     * Writes the full model by primary key and fails with ".num" unless exactly one row changed.
     */
    private void updateProductPriceCdlModel(PgProductPriceCdl pgProductPriceCdl) throws ApiException {
        if (null == pgProductPriceCdl) {
            return;
        }
        int num = 0;
        try{
        	num = pgProductPriceCdlMapper.updateByPrimaryKey(pgProductPriceCdl);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".updateProductPriceCdlModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateProductPriceCdlModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from id, new state and expected old state. expmap is merged
     * last, so its keys override these; for example an expmap holding "dataState"=2 replaces the
     * dataState argument. Unlike the other writes, any positive count is accepted here and only 0
     * or less fails.
     */
    private void updateStateProductPriceCdlModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == id || null == dataState ){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
        	num = pgProductPriceCdlMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".updateStateProductPriceCdlModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateProductPriceCdlModel.null");
        }
    }
    
    /**
     * Same as the id-based state change but keyed by tenantCode and code; a blank code or null
     * dataState returns without touching the database.
     */
    private void updateStateProductPriceCdlModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(code) || null == dataState ){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
        	num = pgProductPriceCdlMapper.updateStateByCode(map);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".updateStateProductPriceCdlModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateProductPriceCdlModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when it is null;
     * update passes the stored row so fields come from both. A copy failure is logged and yields
     * null.
     */
    private PgProductPriceCdl makeProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain, PgProductPriceCdl pgProductPriceCdl){
        if(null == pgProductPriceCdlDomain){
            return null;
        }
        if(null == pgProductPriceCdl){
            pgProductPriceCdl = new PgProductPriceCdl();
        }
        try{
            BeanUtils.copyAllPropertys(pgProductPriceCdl, pgProductPriceCdlDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProductPriceCdl", e);
            return null;
        }
        return pgProductPriceCdl;
    }

    private PgProductPriceCdlReDomain makePgProductPriceCdlReDomain(PgProductPriceCdl pgProductPriceCdl){
        if(null == pgProductPriceCdl){
            return null;
        }
        PgProductPriceCdlReDomain pgProductPriceCdlReDomain = new PgProductPriceCdlReDomain();
        try{
            BeanUtils.copyAllPropertys(pgProductPriceCdlReDomain, pgProductPriceCdl);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makePgProductPriceCdlReDomain", e);
            return null;
        }
        return pgProductPriceCdlReDomain;
    }

    /**
     * Returns the mapper's rows for the filter map, or logs and returns null on failure.
     */
    @Override
    public List<PgProductPriceCdl> queryProductPriceCdlModelPage(Map<String, Object> parammap) {
        try {
            return pgProductPriceCdlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryProductPriceCdlModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both when nothing matches and when the count query fails, since failures are only
     * logged.
     */
    private int countProductPriceCdl(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgProductPriceCdlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProductPriceCdl", e);
        }
        return count;
    }
    
    /**
     * Validation runs before conversion, so a missing tenantCode throws before any copying or code
     * generation.
     */
    private PgProductPriceCdl createPgProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain) {
    	String checkStr = this.checkProductPriceCdl(pgProductPriceCdlDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveProductPriceCdl.checkProductPriceCdl", checkStr);
        }
        PgProductPriceCdl pgProductPriceCdl = makeProductPriceCdl(pgProductPriceCdlDomain, null);
        this.setProductPriceCdlDefault(pgProductPriceCdl);
        return pgProductPriceCdl;
    }

	@Override
	public String saveProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain) throws ApiException {
		// The returned code is the one set by setProductPriceCdlDefault when the domain had none.
		PgProductPriceCdl pgProductPriceCdl=createPgProductPriceCdl(pgProductPriceCdlDomain);
        this.saveProductPriceCdlModel(pgProductPriceCdl);
        return pgProductPriceCdl.getCode();
	}
	
	@Override
	public String saveProductPriceCdlBatch(List<PgProductPriceCdlDomain> pgProductPriceCdlDomainList) throws ApiException {
		// Returns null for a null or empty list instead of an empty code.
		if(null == pgProductPriceCdlDomainList || pgProductPriceCdlDomainList.isEmpty()){
            return null;
        }
        List<PgProductPriceCdl> pgProductPriceCdlList = new ArrayList<PgProductPriceCdl>();
        String code = "";
        // Every element is validated, converted and given defaults before the single batch insert,
        // so a validation failure on any element stops the batch with nothing inserted. The code
        // returned is that of the last element: for three domains it is the third record's code.
        for(PgProductPriceCdlDomain pgProductPriceCdlDomain : pgProductPriceCdlDomainList){
        	PgProductPriceCdl pgProductPriceCdl=createPgProductPriceCdl(pgProductPriceCdlDomain);
        	code = pgProductPriceCdl.getCode();
        	pgProductPriceCdlList.add(pgProductPriceCdl);
        }
        this.saveProductPriceCdlBatchModel(pgProductPriceCdlList);
        return code;
	}

	@Override
	public void updateProductPriceCdlState(Integer id, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
		if(null == id){
            return;
        }
        // A null dataState ends silently inside updateStateProductPriceCdlModel, so no exception
        // signals that nothing changed.
        this.updateStateProductPriceCdlModel(id, dataState, oldDataState, paramMap);
	}
	
	@Override
	public void updateProductPriceCdlStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
		// Both tenantCode and code must be non-blank here, while the private helper checks only
		// code.
		if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateProductPriceCdlModelByCode(tenantCode, code, dataState, oldDataState, paramMap);
	}
	
	@Override
    public void updateProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain) throws ApiException {
		String checkStr = this.checkProductPriceCdl(pgProductPriceCdlDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateProductPriceCdl.checkProductPriceCdl", checkStr);
        }
        // The stored row is required: a null id or failed lookup yields null and ends in the
        // "数据为空" exception before any write.
        PgProductPriceCdl oldPgProductPriceCdl = this.getProductPriceCdlModelById(pgProductPriceCdlDomain.getId());
        if(null == oldPgProductPriceCdl){
            throw new ApiException(SYS_CODE+".updateProductPriceCdl.null", "数据为空");
        }
        // Copying onto the stored row keeps gmtCreate and dataState unless the domain supplies
        // them, and only gmtModified is refreshed before the primary-key update.
        PgProductPriceCdl pgProductPriceCdl = this.makeProductPriceCdl(pgProductPriceCdlDomain, oldPgProductPriceCdl);
        this.setProductPriceCdlUpdataDefault(pgProductPriceCdl);
        this.updateProductPriceCdlModel(pgProductPriceCdl);
    }
	
	@Override
	public PgProductPriceCdl getProductPriceCdl(Integer id) {
		if(null == id){
            return null;
        }
        return getProductPriceCdlModelById(id);
	}

	@Override
	public void deleteProductPriceCdl(Integer id) throws ApiException {
		if(null == id){
            return;
        }
        deleteProductPriceCdlModel(id);
	}

	@Override
	public QueryResult<PgProductPriceCdl> queryProductPriceCdlPage(Map<String, Object> map) {
		// The list and the total both use the same filter map, so they describe the same query;
		// only the record count is set on PageTools. If either query fails, the list is null or
		// the count is 0 rather than an exception.
		List<PgProductPriceCdl> productCategoryAttrList = queryProductPriceCdlModelPage(map);
        QueryResult<PgProductPriceCdl> queryResult = new QueryResult<PgProductPriceCdl>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countProductPriceCdl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(productCategoryAttrList);
        return queryResult;
	}

	@Override
	public PgProductPriceCdl getProductPriceCdlByCode(String tenantCode, String code) throws ApiException {
		// Lookup needs both tenantCode and code; if either is blank it returns null, the same
		// result as no match.
		if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        return getProductPriceCdlModelByCode(map);
	}

	@Override
	public void deleteProductPriceCdlByCode(String tenantCode, String code) throws ApiException {
		// Blank tenantCode or code is a silent no-op; otherwise exactly one matching row must be
		// deleted.
		if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        delProductPriceCdlModelByCode(map);
	}
}
