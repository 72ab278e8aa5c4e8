/*
 * Stores, reads, updates and deletes potential-fee records through PtPotentialFeeMapper, turning
 * incoming PtPotentialFeeDomain objects into PtPotentialFee models. Saves and updates first
 * validate the domain (tenant code must be non-blank), then copy it onto a model with
 * makePtPotentialFee and stamp defaults or modification time before a private helper calls the
 * mapper. Write helpers wrap mapper exceptions in ApiException, and the update, delete-by-id and
 * delete-by-code helpers also require exactly one affected row. Read helpers instead log and
 * return null or zero. The mapper must be injected through its setter before any public method is
 * called.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialFeeMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialFeeDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialFeeReDomain;
import com.talvibex.laser.service.potential.model.PtPotentialFee;
import com.talvibex.laser.service.potential.service.PtPotentialFeeService;
import com.talvibex.laser.service.potential.service.PtPotentialService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PtPotentialFeeService; the logger and getNo used below are inherited from
 * BaseServiceImpl.
 */
public class PtPotentialFeeServiceImpl extends BaseServiceImpl implements PtPotentialFeeService{
 
    /**
     * Prefix for log keys and ApiException codes, e.g. SYS_CODE + ".savePtPotentialFeeModel.ex".
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialFeeServiceImpl";
    private PtPotentialFeeMapper ptPotentialFeeMapper;
    private PtPotentialService ptPotentialService;

    public void setPtPotentialService(PtPotentialService ptPotentialService) {
		this.ptPotentialService = ptPotentialService;
	}

	public void setPtPotentialFeeMapper(PtPotentialFeeMapper ptPotentialFeeMapper) {
        this.ptPotentialFeeMapper = ptPotentialFeeMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock; on failure it logs and returns
     * null, so timestamps set from it can be null.
     */
    private Date getSysDate(){
        try{
            return this.ptPotentialFeeMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid; each failed check appends a message ending in ";" so
     * several can be reported together. A null domain returns at once with its own message, and
     * callers treat any non-blank result as failure.
     */
    private String checkPtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain) {
        String err = "";
        if(null == ptPotentialFeeDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ptPotentialFeeDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
       return err;
    }

    /**
     * Fills only what the caller left unset: dataState becomes 0 and gmtCreate the database time,
     * while gmtModified is always overwritten. One getSysDate call feeds both, so a new record
     * gets equal create and modify times. A blank code is replaced by one from the inherited
     * getNo, scoped by the record's tenant code.
     */
    private void setPtPotentialFeeDefault(PtPotentialFee ptPotentialFee) {
      if(null == ptPotentialFee){
          return;
      }
      if(null == ptPotentialFee.getDataState()){
            ptPotentialFee.setDataState(0);
      }
      Date sysDate = this.getSysDate();
      if(null == ptPotentialFee.getGmtCreate()){
          ptPotentialFee.setGmtCreate(sysDate);
      }
      ptPotentialFee.setGmtModified(sysDate);
      if(StringUtils.isBlank(ptPotentialFee.getPotentialFeeCode())){
          ptPotentialFee.setPotentialFeeCode(getNo(null, "PtPotentialFee", "ptPotentialFee", ptPotentialFee.getTenantCode()));
      }
    }

    /**
     * Returns 0 when the mapper throws, since the exception is only logged.
     */
    private int getPtPotentialFeeMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ptPotentialFeeMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getPtPotentialFeeMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code stay as loaded
     * from the stored row.
     */
    private void setPtPotentialFeeUpdataDefault(PtPotentialFee ptPotentialFee) {
      if(null == ptPotentialFee){
          return;
      }
      ptPotentialFee.setGmtModified(this.getSysDate());
    }

    /**
     * Mapper failures become ApiException; the inserted-row count is only logged, not checked.
     */
    private void savePtPotentialFeeModel(PtPotentialFee ptPotentialFee)
            throws ApiException {
        if (null == ptPotentialFee) {
            return;
        }
        try{
            int insertRow =this.ptPotentialFeeMapper.insert(ptPotentialFee);
            this.logger.error("savePtPotentialFeeModel, insertRow"+insertRow);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savePtPotentialFeeModel.ex",e);
        }
    }

    /**
     * Null or empty lists are a no-op; otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void savePtPotentialFeeBatchModel(List<PtPotentialFee> ptPotentialFeeList)
            throws ApiException {
        if (null == ptPotentialFeeList || ptPotentialFeeList.isEmpty()) {
            return;
        }
        try{
            this.ptPotentialFeeMapper.insertBatch(ptPotentialFeeList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savePtPotentialFeeBatchModel.ex",e);
        }
    }


    /**
     * Null id and mapper exceptions both yield null, so a caller cannot tell a missing row from a
     * failed query.
     */
    private PtPotentialFee getPtPotentialFeeModelById(Integer potentialFeeId) {
        if(null == potentialFeeId){
            return null;
        }
        try{
            return this.ptPotentialFeeMapper.selectByPrimaryKey(potentialFeeId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getPtPotentialFeeModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and potentialFeeCode; null or empty maps, and mapper
     * exceptions, give null.
     */
    private PtPotentialFee getPtPotentialFeeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ptPotentialFeeMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getPtPotentialFeeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 (no match) or more than 1 throws the ".num" ApiException.
     */
    private void delPtPotentialFeeModelByCode(Map<String, Object> map) {
      if(null == map || map.isEmpty()){
          return;
      }
      int num = 0;
      try {
          num = this.ptPotentialFeeMapper.delByCode(map);
      } catch (Exception e) {
          throw new ApiException(
                  SYS_CODE + ".delPtPotentialFeeModelByCode.ex", e);
      }
      if(1 != num){
           throw new ApiException(
                   SYS_CODE + ".delPtPotentialFeeModelByCode.num");
      }
    }

    /**
     * Same one-row rule as delete by code, keyed by primary key.
     */
    private void deletePtPotentialFeeModel(Integer potentialFeeId)
            throws ApiException {
        if (null == potentialFeeId) {
            return;
        }
        int num = 0;
        try {
            num = this.ptPotentialFeeMapper.deleteByPrimaryKey(potentialFeeId);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".deletePtPotentialFeeModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(
                    SYS_CODE + ".deletePtPotentialFeeModel.num");
        }
    }

    /**
     * updateByPrimaryKey must touch exactly one row, otherwise ".num" is thrown.
     */
    private void updatePtPotentialFeeModel(PtPotentialFee ptPotentialFee)
            throws ApiException {
        if (null == ptPotentialFee) {
            return;
        }
        int num = 0;
        try {
            num = this.ptPotentialFeeMapper.updateByPrimaryKey(ptPotentialFee);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updatePtPotentialFeeModel.ex", e);
        }

        if(1 != num){
            throw new ApiException(
                    SYS_CODE + ".updatePtPotentialFeeModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map; expmap is merged last with putAll, so its keys override
     * the standard ones, e.g. an expmap holding "dataState" replaces the dataState argument.
     * oldDataState is put even when null. Unlike update and delete, any count of 1 or more counts
     * as success and only 0 throws.
     */
    private void updateStatePtPotentialFeeModel(
            Integer potentialFeeId, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == potentialFeeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("potentialFeeId", potentialFeeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ptPotentialFeeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStatePtPotentialFeeModel.ex", e);
        }

        if(num <= 0){
            throw new ApiException(
                    SYS_CODE + ".updateStatePtPotentialFeeModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code; tenantCode is not checked here, only by
     * the public wrapper.
     */
    private void updateStatePtPotentialFeeModelByCode(
            String tenantCode, String potentialFeeCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(potentialFeeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialFeeCode", potentialFeeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ptPotentialFeeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStatePtPotentialFeeModelByCode.ex", e);
        }

        if(num <= 0){
            throw new ApiException(
                    SYS_CODE + ".updateStatePtPotentialFeeModelByCode.null");
        }
    }

    /**
     * With a stored model passed in (update path) the domain's values are copied onto it; with
     * null a fresh model is created (create path). Copy failures are logged and give null.
     */
    private PtPotentialFee makePtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain, PtPotentialFee ptPotentialFee) {
        if(null == ptPotentialFeeDomain){
            return null;
        }
        if(null == ptPotentialFee){
            ptPotentialFee = new PtPotentialFee();
        }
        try{
            BeanUtils.copyAllPropertysNotNull(ptPotentialFee, ptPotentialFeeDomain);
        }
         catch(Exception e){
            this.logger.error(SYS_CODE+".makePtPotentialFee", e);
            return null;
        }
        return ptPotentialFee;
    }
    
	/**
	 * Copies every property of the model into a new PtPotentialFeeReDomain; copy failure gives
	 * null.
	 */
	private PtPotentialFeeReDomain makePtPotentialFeeReDomain(PtPotentialFee ptPotentialFee) {
        if(null == ptPotentialFee){
            return null;
        }
        PtPotentialFeeReDomain reDomain = new PtPotentialFeeReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ptPotentialFee);
        }
         catch(Exception e){
            this.logger.error(SYS_CODE+".makePtPotentialFeeReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map is passed to the mapper unchanged; failures give null rather than an empty list.
     */
    private List<PtPotentialFee> queryPtPotentialFeeModelPage(Map<String, Object> map) {
        try{
            return this.ptPotentialFeeMapper.query(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".queryPtPotentialFeeModel", e);
            return null;
        }
    }

    /**
     * Failures give 0, so a failed count looks like an empty result.
     */
    private int countPtPotentialFee(Map<String, Object> map) {
        int count = 0;
        try{
            count =  this.ptPotentialFeeMapper.count(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".countPtPotentialFee", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then fill defaults. In a
     * batch each element is validated in turn, so one bad element throws before anything is
     * inserted.
     */
    private PtPotentialFee createPtPotentialFee(
			PtPotentialFeeDomain ptPotentialFeeDomain) {
    	String checkStr = this.checkPtPotentialFee(ptPotentialFeeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savePtPotentialFee.checkPtPotentialFee", checkStr);
        }
        PtPotentialFee ptPotentialFee = this.makePtPotentialFee(ptPotentialFeeDomain, null);
        this.setPtPotentialFeeDefault(ptPotentialFee);
        return ptPotentialFee;
	}  
    
    
	/**
	 * Returns the saved record's code, which is the generated one when the domain left it blank.
	 */
	@Override
	public String savePtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain) throws ApiException {
        PtPotentialFee ptPotentialFee = this.createPtPotentialFee(ptPotentialFeeDomain);
        this.savePtPotentialFeeModel(ptPotentialFee);
		return ptPotentialFee.getPotentialFeeCode();
	}

	/**
	 * Builds and validates every model before the single batch insert. The returned code is that
	 * of the last element only, e.g. domains with codes A, B, C return "C". A null or empty list
	 * returns null and inserts nothing.
	 */
	@Override
    public String savePtPotentialFeeBatch(List<PtPotentialFeeDomain> ptPotentialFeeDomainList) throws ApiException {
        if (null == ptPotentialFeeDomainList || ptPotentialFeeDomainList.isEmpty()) {
            return null;
        }
        List<PtPotentialFee> ptPotentialFeeList = new ArrayList<PtPotentialFee>();
        String code = "";
        for (PtPotentialFeeDomain ptPotentialFeeDomain:ptPotentialFeeDomainList){
            PtPotentialFee ptPotentialFee = this.createPtPotentialFee(ptPotentialFeeDomain);
            code = ptPotentialFee.getPotentialFeeCode();
            ptPotentialFeeList.add(ptPotentialFee);
        }
        this.savePtPotentialFeeBatchModel(ptPotentialFeeList);
        return code;
    }

	/**
	 * A null id returns here; a null dataState is ignored quietly by the helper.
	 */
	@Override
	public void updatePtPotentialFeeState(Integer potentialFeeId, Integer dataState,
			Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == potentialFeeId) {
            return;
        }
		this.updateStatePtPotentialFeeModel(potentialFeeId, dataState, oldDataState, map);	
	}

	/**
	 * Both tenant code and fee code must be non-blank, otherwise nothing happens.
	 */
	@Override
	public void updatePtPotentialFeeStateByCode(String tenantCode, String potentialFeeCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(potentialFeeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		this.updateStatePtPotentialFeeModelByCode(tenantCode,potentialFeeCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the stored row by the domain's id, overlays the domain's values, refreshes gmtModified
	 * and writes it back. A null id or unknown id both reach the ".null" ApiException, because
	 * getPtPotentialFeeModelById returns null in either case.
	 */
	@Override
	public void updatePtPotentialFee(PtPotentialFeeDomain ptPotentialFeeDomain) throws ApiException {
		String checkStr = this.checkPtPotentialFee(ptPotentialFeeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatePtPotentialFee.checkPtPotentialFee", checkStr);
        }
        PtPotentialFee oldPtPotentialFee = this.getPtPotentialFeeModelById(ptPotentialFeeDomain.getPotentialFeeId());
        if(null == oldPtPotentialFee){
             throw new ApiException(SYS_CODE+".updatePtPotentialFee.null", "数据为空");
        }
        PtPotentialFee ptPotentialFee = this.makePtPotentialFee(ptPotentialFeeDomain, oldPtPotentialFee);
        this.setPtPotentialFeeUpdataDefault(ptPotentialFee);
        this.updatePtPotentialFeeModel(ptPotentialFee);	
	}

	/**
	 * Null id, missing row and query failure all return null.
	 */
	@Override
	public PtPotentialFee getPtPotentialFee(Integer potentialFeeId) {
		if(null == potentialFeeId){
            return null;
        }
        return this.getPtPotentialFeeModelById(potentialFeeId);
	}

	/**
	 * A null id is a no-op; otherwise exactly one row must be removed.
	 */
	@Override
	public void deletePtPotentialFee(Integer potentialFeeId) throws ApiException {
		if(null == potentialFeeId){
            return;
        }
        this.deletePtPotentialFeeModel(potentialFeeId);

	}

	/**
	 * List and count use the same map, so the filter applies to both; only the record count is set
	 * on PageTools here. On query failure the list can be null while the count is 0.
	 */
	@Override
	public QueryResult<PtPotentialFee> queryPtPotentialFeePage(Map<String, Object> map) {
		List<PtPotentialFee> list = this.queryPtPotentialFeeModelPage(map);
        QueryResult<PtPotentialFee> qr = new QueryResult<PtPotentialFee>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(this.countPtPotentialFee(map));
        qr.setPageTools(pageTool);
        qr.setList(list);
        return qr;
	}

		/**
		 * Returns null when either key is blank, no row matches or the query fails.
		 */
		@Override
		public PtPotentialFee getPtPotentialFeeByCode(String tenantCode, String potentialFeeCode)throws ApiException
        {
        	if (StringUtils.isBlank(potentialFeeCode) || StringUtils.isBlank(tenantCode))
            {
                return null;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("potentialFeeCode", potentialFeeCode);
            return this.getPtPotentialFeeModelByCode(map);
        }
        /**
         * Blank keys are a no-op; otherwise exactly one row for the tenant and code must be
         * deleted, else ApiException.
         */
        @Override
        public void deletePtPotentialFeeByCode(String tenantCode, String potentialFeeCode)throws ApiException
        {
	        if (StringUtils.isBlank(potentialFeeCode) || StringUtils.isBlank(tenantCode))
	        {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("potentialFeeCode", potentialFeeCode);
	        this.delPtPotentialFeeModelByCode(map);
        }


 
}
