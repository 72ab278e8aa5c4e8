/*
 * Provides create, read, update, delete, state-change and query operations for InfInfuencerDis
 * records, turning incoming domain objects into models and passing them to InfInfuencerDisMapper.
 * Writes follow one path: validate the domain with checkInfuencerDis, copy it onto a model, fill
 * timestamps, state and code defaults, then call the mapper. Mapper failures on writes are wrapped
 * in ApiException with keys built from SYS_CODE, and single-row writes must affect exactly one
 * row. Some lookups and helpers instead log the error and return null or 0. Query methods fetch a
 * list and a separate count with the same parameter map.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfInfuencerDisMapper;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerDisDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerDisReDomain;
import com.talvibex.laser.service.infuencer.model.InfInfuencerDis;
import com.talvibex.laser.service.infuencer.service.InfInfuencerDisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the injected mapper, and the mapper must be set before any method is
 * called.
 */
public class InfInfuencerDisServiceImpl extends BaseServiceImpl implements InfInfuencerDisService {
	
	/**
	 * Prefix for every log key and ApiException code in this class, so errors can be traced to the
	 * method that raised them.
	 */
	private static final String SYS_CODE = "inf.InfInfuencerDisServiceImpl";
	
    /**
     * All database access in this class goes through this mapper.
     */
    private InfInfuencerDisMapper infInfuencerDisMapper;
    public void setInfInfuencerDisMapper(InfInfuencerDisMapper infInfuencerDisMapper) {
        this.infInfuencerDisMapper = infInfuencerDisMapper;
    }

    /**
     * Reads the current time from the database through the mapper; on failure it logs and returns
     * null, so timestamps filled from it can stay null.
     */
    private Date getSysDate() {
        try {
            return this.infInfuencerDisMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise; callers
     * treat any non-blank result as a rejection. For example, a null domain yields a fixed message
     * at once, and a domain with a blank tenant code yields one error segment ending in ";".
     */
    private String checkInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) {
        String errorMsg = "";
        if (null == infInfuencerDisDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(infInfuencerDisDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    
    /**
     * Fills only what is missing, except gmtModified, which is always overwritten. The database
     * date is fetched once, so a new record gets equal gmtCreate and gmtModified values.
     */
    private void setInfuencerDisDefault(InfInfuencerDis infInfuencerDis) {
        if (null == infInfuencerDis) {
            return;
        }
        // Unset state defaults to 0; a caller-supplied state is kept.
        if (null == infInfuencerDis.getDataState()) {
            infInfuencerDis.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == infInfuencerDis.getGmtCreate()) {
            infInfuencerDis.setGmtCreate(sysDate);
        }
        infInfuencerDis.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo, scoped by the record's tenant
        // code.
        if (StringUtils.isBlank(infInfuencerDis.getInfuencerDisCode())) {
            infInfuencerDis.setInfuencerDisCode(getNo(null, "InfInfuencerDis", "infInfuencerDis", infInfuencerDis.getTenantCode()));
        }
    }
     /**
      * Returns the mapper's max code, or 0 after logging if the mapper call fails.
      */
     private int getInfuencerDisMaxCode() {
        try {
            return this.infInfuencerDisMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getInfuencerDisMaxCode", e);
        }
	return 0;
    }


    /**
     * On update only gmtModified is refreshed; gmtCreate and other fields keep what the copied
     * domain left.
     */
    private void setInfuencerDisUpdataDefault(InfInfuencerDis infInfuencerDis) {
        if (null == infInfuencerDis) {
            return;
        }
        infInfuencerDis.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored silently, and any mapper error is rethrown as ApiException with the
     * cause attached.
     */
    private void saveInfuencerDisModel(InfInfuencerDis infInfuencerDis) throws ApiException {
        if (null == infInfuencerDis) {
            return;
        }
        try {
            infInfuencerDisMapper.insert(infInfuencerDis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveInfuencerDisModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper.
     */
    private void saveInfuencerDisBatchModel(List<InfInfuencerDis> infInfuencerDisList) throws ApiException {
        if (null == infInfuencerDisList || infInfuencerDisList.isEmpty()) {
            return;
        }
        try {
            this.infInfuencerDisMapper.insertBatch(infInfuencerDisList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveInfuencerDisBatchModel.ex", e);
        }
    }

    /**
     * Unlike the lookup by code, mapper errors here are thrown, not logged, so a null result means
     * no row was found.
     */
    private InfInfuencerDis getInfuencerDisModelById(Integer infuencerDisId) {
        if (null == infuencerDisId) {
            return null;
        }
        InfInfuencerDis infInfuencerDis = null;
        try {
            infInfuencerDis = this.infInfuencerDisMapper.selectByPrimaryKey(infuencerDisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".getInfuencerDisModelById.ex", e);
        }
        return infInfuencerDis;
    }

    /**
     * Mapper errors are logged and turned into null, so callers cannot tell a failed lookup from a
     * missing record.
     */
    private InfInfuencerDis getInfuencerDisModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
           return null;
        }
        try {
            return this.infInfuencerDisMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getInfuencerDisModelByCode", e);
        }
	return null;
    }
    
    private void delInfuencerDisModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
           return;
        }
        // The delete must remove exactly one row; zero rows or several raise the ".num" error.
        int count = 0;
        try {
            count = this.infInfuencerDisMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delInfuencerDisModelByCode.ex", e);
        }
    	if (1 != count){
            throw new ApiException(SYS_CODE+".delInfuencerDisModelByCode.num");
        }
    }

    private void deleteInfuencerDisModel(Integer infuencerDisId) throws ApiException {
        if (null == infuencerDisId) {
            return;
        }
        // Exactly one deleted row is required, for example a missing id yields 0 and throws
        // ".num".
        int flag = 0;
        try {
            flag = infInfuencerDisMapper.deleteByPrimaryKey(infuencerDisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteInfuencerDisModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE+".deleteInfuencerDisModel.num");
        }
    }

    /**
     * The update must affect exactly one row, or the ".num" error is thrown.
     */
    private void updateInfuencerDisModel(InfInfuencerDis infInfuencerDis) throws ApiException {
        if (null == infInfuencerDis) {
            return;
        }
        int flag = 0;
        try {
            flag = infInfuencerDisMapper.updateByPrimaryKey(infInfuencerDis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateInfuencerDisModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE+".updateInfuencerDisModel.num");
        }
    }

    /**
     * Returns silently when id or target state is null. Entries from expmap are added last, so a
     * key such as "dataState" in expmap replaces the argument's value.
     */
    private void updateStateInfuencerDisModel(Integer infuencerDisId,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == infuencerDisId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("infuencerDisId", infuencerDisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = infInfuencerDisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModel.ex", e);
        }
        // Zero affected rows raises the ".null" error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModel.null");
        }
    }
    
    /**
     * Only the code and target state are checked here; the public caller also rejects a blank
     * tenant code. expmap entries override the built keys just as in the id-based variant.
     */
    private void updateStateInfuencerDisModelByCode(String tenantCode,String infuencerDisCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(infuencerDisCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerDisCode", infuencerDisCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = infInfuencerDisMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed; a
     * passed model is changed in place. If copying fails it logs and returns null.
     */
    private InfInfuencerDis makeInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain, InfInfuencerDis infInfuencerDis) {
        if (null == infInfuencerDisDomain) {
            return null;
        }
        if(null == infInfuencerDis){
            infInfuencerDis = new InfInfuencerDis();
        }
        try {
        BeanUtils.copyAllPropertys(infInfuencerDis, infInfuencerDisDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInfuencerDis", e);
            return null;
        }
        return infInfuencerDis;
    }

   /**
    * Builds the reply domain from a model by property copy, logging and returning null if the copy
    * fails.
    */
   private InfInfuencerDisReDomain makeInfInfuencerDisReDomain(InfInfuencerDis infInfuencerDis) {
        if (null == infInfuencerDis) {
            return null;
        }
        InfInfuencerDisReDomain infInfuencerDisReDomain = new InfInfuencerDisReDomain();
        try {
            BeanUtils.copyAllPropertys(infInfuencerDisReDomain, infInfuencerDis);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInfInfuencerDisReDomain", e);
            return null;
        }
        return infInfuencerDisReDomain;
    }

    /**
     * On a mapper error an ApiException is thrown. The count is queried separately.
     */
    private List<InfInfuencerDis> queryInfuencerDisModelPage(Map<String, Object> parammap) {
        // The parameter map goes to the mapper unchanged, so paging and filter keys are whatever
        // the caller put in it.
        try {
            List<InfInfuencerDis> list = infInfuencerDisMapper.query(parammap);
            return list;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".queryInfuencerDisModelPage.ex", e);
        }
    }

    @Override
    public QueryResult<InfInfuencerDis> queryInfuencerDisPage(Map<String, Object> map){
        // The list and the record count come from two separate mapper calls on the same map, so
        // rows written between them can make the count differ from the list.
        List<InfInfuencerDis> list = queryInfuencerDisModelPage(map);
        QueryResult<InfInfuencerDis> result = new QueryResult<InfInfuencerDis>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countInfuencerDis(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    private int countInfuencerDis(Map<String, Object> map) {
    	int count = 0;
    	try {
            count = this.infInfuencerDisMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".countInfuencerDis.ex", e);
        }
    	return count;
    }
    
    /**
     * Runs validation, the domain-to-model copy and defaults. Validation failures use the
     * saveInfuencerDis error key, including when the batch save calls this.
     */
    private InfInfuencerDis createInfInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) {
        String errorMsg = this.checkInfuencerDis(infInfuencerDisDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveInfuencerDis.checkInfuencerDis", errorMsg);
        }
        InfInfuencerDis infInfuencerDis = this.makeInfuencerDis(infInfuencerDisDomain, null);
        this.setInfuencerDisDefault(infInfuencerDis);
        return infInfuencerDis;
    }

    /**
     * Returns the record's code, which is the generated one when the domain gave none.
     */
    @Override
    public String saveInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) throws ApiException {
        InfInfuencerDis infInfuencerDis = this.createInfInfuencerDis(infInfuencerDisDomain);
        this.saveInfuencerDisModel(infInfuencerDis);
        return infInfuencerDis.getInfuencerDisCode();
    }
    
    /**
     * Every element is validated and built before any insert, so an invalid element throws before
     * anything is written. The return value is the code of the last element only; for three
     * elements coded A, B and C it returns C.
     */
    @Override
    public String saveInfuencerDisBatch(List<InfInfuencerDisDomain> infInfuencerDisDomainList) throws ApiException {
        if(null == infInfuencerDisDomainList || infInfuencerDisDomainList.isEmpty()){
            return null;
        }
        List<InfInfuencerDis> infInfuencerDisList = new ArrayList<InfInfuencerDis>();
        String infuencerDisCode = "";
        for(InfInfuencerDisDomain infInfuencerDisDomain : infInfuencerDisDomainList){
            InfInfuencerDis infInfuencerDis = this.createInfInfuencerDis(infInfuencerDisDomain);
            infuencerDisCode = infInfuencerDis.getInfuencerDisCode();
            infInfuencerDisList.add(infInfuencerDis);
        }
        this.saveInfuencerDisBatchModel(infInfuencerDisList);
        return infuencerDisCode;
    }

    /**
     * Only a null id is rejected here; a null dataState makes the helper return without updating
     * and without error.
     */
    @Override
    public void updateInfuencerDisState(Integer infuencerDisId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == infuencerDisId) {
            return;
        }
        this.updateStateInfuencerDisModel(infuencerDisId, dataState,oldDataState, paramMap);
    }
    
    /**
     * Both tenant code and record code must be non-blank, or the call does nothing.
     */
    @Override
    public void updateInfuencerDisStateByCode(String tenantCode,String infuencerDisCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(infuencerDisCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateInfuencerDisModelByCode(tenantCode,infuencerDisCode, dataState,oldDataState, paramMap);
    }

    /**
     * Loads the stored record by id, copies the domain over it and refreshes gmtModified before
     * writing, so the update works on the full stored row.
     */
    @Override
    public void updateInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) throws ApiException {
        String errorMsg = this.checkInfuencerDis(infInfuencerDisDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateInfuencerDis.checkInfuencerDis", errorMsg);
        }
        // The domain is non-null here because the validation above rejects a null domain.
        InfInfuencerDis oldInfuencerDis = this.getInfuencerDisModelById(infInfuencerDisDomain.getInfuencerDisId());
        if(null == oldInfuencerDis){
            throw new ApiException(SYS_CODE+".updateInfuencerDis.null", "数据为空");
        }
        InfInfuencerDis infInfuencerDis = this.makeInfuencerDis(infInfuencerDisDomain, oldInfuencerDis);
        // A failed property copy is reported as an exception instead of writing a partial model.
        if(null == infInfuencerDis){
            throw new ApiException(SYS_CODE+".updateInfuencerDis.makeInfuencerDis");
        }
        this.setInfuencerDisUpdataDefault(infInfuencerDis);
        this.updateInfuencerDisModel(infInfuencerDis);
    }

    @Override
    public InfInfuencerDis getInfuencerDis(Integer infuencerDisId) {
        if(null == infuencerDisId){
            return null;
        }
        // The null check above mirrors the helper, so both paths return null for a null id.
        return this.getInfuencerDisModelById(infuencerDisId);
    }

    @Override
    public void deleteInfuencerDis(Integer infuencerDisId) throws ApiException {
        if(null == infuencerDisId){
            return;
        }
    	// Throws if the delete did not remove exactly one row.
    	this.deleteInfuencerDisModel(infuencerDisId);
    }

    @Override
    public InfInfuencerDis getInfuencerDisByCode(String tenantCode, String infuencerDisCode) throws ApiException {
        if (StringUtils.isBlank(infuencerDisCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("infuencerDisCode",infuencerDisCode);
        return this.getInfuencerDisModelByCode(map);
    }
    
    @Override
    public void deleteInfuencerDisByCode(String tenantCode, String infuencerDisCode) throws ApiException {
        if (StringUtils.isBlank(infuencerDisCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("infuencerDisCode",infuencerDisCode);
        this.delInfuencerDisModelByCode(map);
    }

	@Override
	public void updateInfuencerDisStateStr(Map<String, Object> parammap) throws ApiException {
		// An empty map is ignored, so at least one entry must be present for any update to run.
		if(null==parammap||parammap.isEmpty()){
			return;
		}
		 this.updateStateInfuencerDisModelStr(parammap);
	}
	
	/**
	 * Copies "infuencerDisId" and "dataState" from the map, then copies every entry again, so the
	 * mapper receives the caller's own keys. "oldDataState" is set only if the caller supplied it,
	 * and errors reuse the id-based method's error keys.
	 */
	private void updateStateInfuencerDisModelStr(Map<String, Object> expmap) throws ApiException {
     
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("infuencerDisId", expmap.get("infuencerDisId"));
        map.put("dataState", expmap.get("dataState"));
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = infInfuencerDisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerDisModel.null");
        }
    }

	/**
	 * Same shape as the paged query, but the list comes from the mapper's queryLb call while the
	 * count still uses count.
	 */
	@Override
	public QueryResult<InfInfuencerDis> queryInfuencerDis(Map<String, Object> paramMap) {
		List<InfInfuencerDis> list = this.queryInfuencerDisModel(paramMap);
        QueryResult<InfInfuencerDis> result = new QueryResult<InfInfuencerDis>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countInfuencerDis(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}
	  /**
	   * Mapper errors are rethrown as ApiException with the cause attached, under this method's
	   * own key.
	   */
	  private List<InfInfuencerDis> queryInfuencerDisModel(Map<String, Object> parammap) {
	        try {
	        	List<InfInfuencerDis> list = infInfuencerDisMapper.queryLb(parammap);
	            return list;
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".queryInfuencerDisModel.ex", e);
	        }
	    }
}
