/*
 * Stores and changes promotion-in records through PmPromotionInMapper. Public methods check input,
 * copy domain objects onto PmPromotionIn models and fill defaults, then hand off to private
 * helpers that each wrap one mapper call. Writes turn database errors, and most unexpected row
 * counts, into ApiException. Reads log the error and return null or zero instead. The mapper is
 * shared by every method and must be injected through the setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionInMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionInServiceImpl extends BaseServiceImpl implements PmPromotionInService {
    /**
     * Prefix for every error code here. Each site appends its method name and a suffix: ".ex"
     * wraps a mapper exception, ".num" means the row count was not exactly one, and ".null" means
     * no row was affected.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionInServiceImpl";
    
    /**
     * Setter injection is the only way the mapper is assigned, so calling any service method
     * before this leaves the field null.
     */
    public void setPmPromotionInMapper(PmPromotionInMapper pmPromotionInMapper) {
        this.pmPromotionInMapper = pmPromotionInMapper;
    }

    private PmPromotionInMapper pmPromotionInMapper;

    /**
     * Reads the current date through the mapper, so timestamps come from the database query rather
     * than the local clock.
     */
    private Date getSysDate(){
        try{
            return this.pmPromotionInMapper.selectSysDate();
        }catch(Exception e){
            // Database errors are raised as ApiException, so no record is stored with null
            // timestamps.
            throw new ApiException(SYS_CODE+".getSysDate.ex", e);
        }
    }
    
    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise, so callers
     * test with isNotBlank. Each failed rule appends its own text, and the tenant code is the only
     * field checked.
     */
    private String checkPromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        if (null == pmPromotionInDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(pmPromotionInDomain.getTenantCode())){
        	msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * A stored dataState or gmtCreate is kept, and a missing one defaults to 1 or the database
     * date. gmtModified is always overwritten.
     */
    private void setPromotionInDefault(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        if(null == pmPromotionIn.getDataState()){
            pmPromotionIn.setDataState(1);
        }
        if(null == pmPromotionIn.getGmtCreate()){
            pmPromotionIn.setGmtCreate(getSysDate());
        }
        // This is a second getSysDate call, separate from the one for gmtCreate, so on a new
        // record the two timestamps can differ slightly.
        pmPromotionIn.setGmtModified(getSysDate());

        // A blank code gets a UUID string from the inherited createUUIDString. A caller-supplied
        // code is kept, and savePromotionIn returns whichever one ends up on the model.
        if (StringUtils.isBlank(pmPromotionIn.getPromotionInCode())) {
            pmPromotionIn.setPromotionInCode(this.createUUIDString());
        }
    }

    /**
     * Any mapper failure is logged and yields 0, so 0 stands for both "no rows" and "query
     * failed".
     */
    private int getPromotionInMaxCode() {
        int code = 0;
        try {
            return this.pmPromotionInMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionInMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update. gmtCreate and dataState come from the loaded record
     * or the copied domain.
     */
    private void setPromotionInUpdataDefault(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        pmPromotionIn.setGmtModified(getSysDate());
    }

    private void savePromotionInModel(PmPromotionIn pmPromotionIn)
            throws ApiException {
        if (null == pmPromotionIn) {
            return;
        }
        try{
            this.pmPromotionInMapper.insert(pmPromotionIn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePromotionInModel.ex", e);
        }
        
    }

    /**
     * A null or empty list returns without a database call. Otherwise the whole list goes to one
     * insertBatch call, and any exception is rethrown as ApiException.
     */
    private void savePromotionInBatchModel(List<PmPromotionIn> pmPromotionInList)
            throws ApiException {
        if (null == pmPromotionInList || pmPromotionInList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionInMapper.insertBatch(pmPromotionInList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePromotionInBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. A database error is logged and also yields null, so
     * callers cannot tell a missing row from a failed lookup.
     */
    private PmPromotionIn getPromotionInModelById(Integer promotionInId) {
        if(null == promotionInId){
            return null;
        }
        try {
            return this.pmPromotionInMapper.selectByPrimaryKey(promotionInId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionInModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and promotionInCode as built by getPromotionInByCode. A null or
     * empty map returns null, and errors are logged rather than thrown.
     */
    private PmPromotionIn getPromotionInModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionInMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionInModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. For example, 0 rows (no match) or 2 rows (duplicate codes)
     * both raise the ".num" error after the delete statement has run.
     */
    private void delPromotionInModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try{
            result = this.pmPromotionInMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionInModelByCode.ex", e);
        }
        if(1 != result){
            throw new ApiException(SYS_CODE+".delPromotionInModelByCode.num");
        }
    }
    
    /**
     * Can remove every record of one promotion, so no row-count check is applied. Database errors
     * are still wrapped in ApiException.
     */
    private void delPromotionInModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try{
            result = this.pmPromotionInMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionInModelByPromotionCode.ex", e);
        }
 
    }

    /**
     * A null id is silently ignored. Otherwise anything other than exactly one deleted row raises
     * ApiException.
     */
    private void deletePromotionInModel(Integer promotionInId)
            throws ApiException {
        if (null == promotionInId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionInMapper.deleteByPrimaryKey(promotionInId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePromotionInModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deletePromotionInModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and insists on exactly one affected row. For example,
     * an id removed since it was loaded returns 0 and raises ".num".
     */
    private void updatePromotionInModel(PmPromotionIn pmPromotionIn)
            throws ApiException {
        if (null == pmPromotionIn) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionInMapper.updateByPrimaryKey(pmPromotionIn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePromotionInModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updatePromotionInModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameter map from the fixed keys first, then adds expmap. A same-named
     * key in expmap therefore wins: passing {"dataState": 3} with dataState 1 sends 3. Zero
     * affected rows, for example when oldDataState no longer matches, raises ".null".
     */
    private void updateStatePromotionInModel(Integer promotionInId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == promotionInId || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("promotionInId", promotionInId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPromotionInMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePromotionInModel.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStatePromotionInModel.null");
        }
    }

    /**
     * Same flow as the id version, keyed by tenant and promotion-in code. A blank code or null
     * dataState returns without touching the database, but a blank tenantCode is still sent.
     */
    private void updateStatePromotionInModelByCode(String tenantCode, String promotionInCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(promotionInCode) || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionInCode", promotionInCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPromotionInMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePromotionInModelByCode.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStatePromotionInModelByCode.null");
        }
    }

    /**
     * BeanUtils.copyAllPropertys takes the target first and the source second. When an existing
     * model is passed, the copy is applied onto that loaded object, not onto a fresh one. A null
     * domain returns null.
     */
    private PmPromotionIn makePromotionIn(PmPromotionInDomain pmPromotionInDomain, PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionInDomain) {
            return null;
        }
        if (null == pmPromotionIn) {
            pmPromotionIn = new PmPromotionIn();
        }
        try {
        	BeanUtils.copyAllPropertys(pmPromotionIn, pmPromotionInDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".makePromotionIn.ex", e);
        }
        return pmPromotionIn;
    }
    

    /**
     * Unlike makePromotionIn, a copy failure here is logged and returns null instead of throwing.
     */
    private PmPromotionInReDomain makePmPromotionInReDomain(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return null;
        }
        PmPromotionInReDomain pmPromotionInReDomain = new PmPromotionInReDomain();
        try {
        	BeanUtils.copyAllPropertys(pmPromotionInReDomain, pmPromotionIn);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionInReDomain", e);
            return null;
        }
        return pmPromotionInReDomain;
    }

    /**
     * The same parameter map is used for paging here and for the total in countPromotionIn. A
     * failure returns a null list, not an empty one.
     */
    private List<PmPromotionIn> queryPromotionInModelPage(Map<String, Object> parammap) {
        try {
            return this.pmPromotionInMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionInModel", e);
            return null;
        }
    }

    private int countPromotionIn(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.pmPromotionInMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPromotionIn", e);
        }
        return count;
    }

    /**
     * Order matters: validate, copy, then default. Defaults run after the copy so they only fill
     * values the domain left empty. A validation failure throws before any model is built.
     */
    private PmPromotionIn createPmPromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        String errMsg = this.checkPromotionIn(pmPromotionInDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savePromotionIn.checkPromotionIn", errMsg);
        }
        // makePromotionIn throws an ApiException when the copy fails, so nothing is saved.
        PmPromotionIn pmPromotionIn = this.makePromotionIn(pmPromotionInDomain, null);
        this.setPromotionInDefault(pmPromotionIn);
        return pmPromotionIn;
    }
    /**
     * Returns the code on the saved model, which is the caller's code or the generated UUID.
     */
    @Override
    public String savePromotionIn(PmPromotionInDomain pmPromotionInDomain)
            throws ApiException {
        PmPromotionIn pmPromotionIn = this.createPmPromotionIn(pmPromotionInDomain);
        this.savePromotionInModel(pmPromotionIn);
        return pmPromotionIn.getPromotionInCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * throws before anything is written. The return value is only the last element's code: for
     * three domains it is the third one's code.
     */
    @Override
    public String savePromotionInBatch(
            List<PmPromotionInDomain> pmPromotionInDomainList)
            throws ApiException {
        if (null == pmPromotionInDomainList || pmPromotionInDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionIn> pmPromotionInList = new ArrayList<PmPromotionIn>();
        PmPromotionIn pmPromotionIn = null;
        String code = "";
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            pmPromotionIn = this.createPmPromotionIn(pmPromotionInDomain);
            code = pmPromotionIn.getPromotionInCode();
            pmPromotionInList.add(pmPromotionIn);
        }
        this.savePromotionInBatchModel(pmPromotionInList);
        return code;
    }

    /**
     * Thin pass-through. Null id or state is ignored, and zero matching rows raises ApiException.
     */
    @Override
    public void updatePromotionInState(Integer promotionInId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        this.updateStatePromotionInModel(promotionInId, dataState, oldDataState, map);
    }

    @Override
    public void updatePromotionInStateByCode(String tenantCode, String promotionInCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        this.updateStatePromotionInModelByCode(tenantCode, promotionInCode, dataState,  oldDataState,  map);
    }

    /**
     * The id comes from the domain. A null id makes the lookup return null, which is reported with
     * the same "data empty" error as a missing row.
     */
    @Override
    public void updatePromotionIn(PmPromotionInDomain pmPromotionInDomain)
            throws ApiException {
        String errMsg = this.checkPromotionIn(pmPromotionInDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatePromotionIn.checkPromotionIn", errMsg);
        }
        PmPromotionIn oldPmPromotionIn = this.getPromotionInModelById(pmPromotionInDomain.getPromotionInId());
        if (null == oldPmPromotionIn) {
            throw new ApiException(SYS_CODE+".updatePromotionIn.null", "数据为空");
        }
        // If the property copy fails, makePromotionIn throws an ApiException and nothing is
        // written.
        PmPromotionIn pmPromotionIn = this.makePromotionIn(pmPromotionInDomain, oldPmPromotionIn);
        this.setPromotionInUpdataDefault(pmPromotionIn);
        this.updatePromotionInModel(pmPromotionIn);
    }

    @Override
    public PmPromotionIn getPromotionIn(Integer promotionInId) {
        return this.getPromotionInModelById(promotionInId);
    }

    @Override
    public void deletePromotionIn(Integer promotionInId) throws ApiException {
        this.deletePromotionInModel(promotionInId);
    }

    /**
     * The list and the count come from two independent queries. If the list query fails, the
     * result holds a null list with whatever count succeeded, and a failed count becomes 0.
     */
    @Override
    public QueryResult<PmPromotionIn> queryPromotionInPage(Map<String, Object> map) {
        List<PmPromotionIn> pmPromotionInList = this.queryPromotionInModelPage(map);
        QueryResult<PmPromotionIn> queryResult = new QueryResult<PmPromotionIn>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countPromotionIn( map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionInList);
        return queryResult;
    }
    

    /**
     * No blank check is done here. Null values are put into the map, which is still non-empty, so
     * the mapper is always called.
     */
    @Override
    public PmPromotionIn getPromotionInByCode(String tenantCode, String promotionInCode) throws ApiException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("promotionInCode", promotionInCode);
        return this.getPromotionInModelByCode(params);
    }

    /**
     * Ends in delPromotionInModelByCode, so anything other than exactly one removed record raises
     * ApiException.
     */
    @Override
    public void deletePromotionInByCode(String tenantCode, String promotionInCode) throws ApiException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("promotionInCode", promotionInCode);
        this.delPromotionInModelByCode(params);
    }
    
    /**
     * Removes records by the promotion code, not the promotion-in code, with no row-count
     * requirement.
     */
    @Override
    public void deletePromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("promotionCode", promotionCode);
        this.delPromotionInModelByPromotionCode(params);
    }

	/**
	 * Delegates to updateSendNumPromotionModel, which raises ".null" when no row is updated.
	 */
	@Override
	public void updateSendNum(String tenantCode, String promotionCode,int num)
			throws ApiException {
		updateSendNumPromotionModel(tenantCode, promotionCode, num);
	}
	
	/**
	 * Blank tenant or promotion code returns silently. The count is passed under the key the
	 * mapper statement reads, and zero affected rows is raised as ApiException with a user-facing
	 * message.
	 */
	public void updateSendNumPromotionModel(String tenantCode,String promotionCode,int num){
		if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("couponOnceNumd", num);
		int i =0;
		try {
			i=this.pmPromotionInMapper.updateSendNum(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSendNumPromotionModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateSendNumPromotionModel.null","已发放完");
		}
	}

	/**
	 * Delegates to the recovery helper below. Unlike updateSendNum, no affected-row check follows.
	 */
	@Override
	public void updateRecoverySendNum(String tenantCode, String promotionCode,int num)
			throws ApiException {
		updateupdateRecoverySendNumPromotionModel(tenantCode, promotionCode, num);
		
	}
	/**
	 * Guards and map layout match updateSendNumPromotionModel. Only mapper exceptions are wrapped,
	 * and the returned row count is stored in i but not compared.
	 */
	public void updateupdateRecoverySendNumPromotionModel(String tenantCode,String promotionCode,int num){
		if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("couponOnceNumd", num);
		int i =0;
		try {
			i=this.pmPromotionInMapper.updateRecoverySendNum(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateupdateRecoverySendNumPromotionModel.ex", e);
		}
	
	}

	/**
	 * Variant of updateSendNum that calls the mapper's updateSendNump statement under a different
	 * parameter key.
	 */
	@Override
	public void updateSendNump(String tenantCode, String promotionCode,
			int num) throws ApiException {
		updateSendNumPromotionpModel(tenantCode, promotionCode, num);
		
	}
	
	/**
	 * Changes the promotion state for all records of one promotion, with oldDataState passed to
	 * the mapper statement alongside it.
	 */
	@Override
	public void updateState(String tenantCode,String promotionCode,Integer promotionState,Integer oldDataState)
			throws ApiException {
		updateStatePromotionModel(tenantCode, promotionCode, promotionState, oldDataState);
	}
	
	/**
	 * The new value goes under "promotionState", next to "oldDataState". Blank codes return
	 * silently, and any positive row count is accepted, so several records may change at once.
	 */
	public void updateStatePromotionModel(String tenantCode,String promotionCode,Integer promotionState,Integer oldDataState){
		if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("promotionState", promotionState);
		map.put("oldDataState", oldDataState);
		int i =0;
		try {
			i=this.pmPromotionInMapper.updatePromotionState(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePromotionModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStatePromotionModel.null","已发放完");
		}
	}
	
	/**
	 * Same guard and failure rules as updateSendNumPromotionModel, but the number is sent under
	 * "couponOnceNump" to updateSendNump.
	 */
	public void updateSendNumPromotionpModel(String tenantCode,String promotionCode,int num){
		if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("couponOnceNump", num);
		int i =0;
		try {
			i=this.pmPromotionInMapper.updateSendNump(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSendNumPromotionpModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateSendNumPromotionpModel.null","已发放完");
		}
	}
	
	
	 
	    /**
	     * Sends the number under "couponOnceNumsod" to updateCancelNump. Blank codes return
	     * silently and zero affected rows raises ApiException. The error codes use the mapper's
	     * name, not this method's.
	     */
	    public void updateCancelNumsod(String tenantCode, String promotionCode,int num){
	        if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("promotionCode", promotionCode);
	        map.put("couponOnceNumsod", num);
	        int i =0;
	        try {
	            i=this.pmPromotionInMapper.updateCancelNump(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateCancelNump.ex", e);
	        }
	        if(i<=0){
	            throw new ApiException(SYS_CODE+".updateCancelNump.null","修改失败");
	        }
	    }
	    
	    /**
	     * Same parameter layout as updateCancelNumsod but calls updateUseNum. Zero affected rows
	     * raises ApiException, and blank codes skip the update without any error.
	     */
	    public void updateUseNumsod(String tenantCode, String promotionCode,int num){
	        if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
	            return;
	        }
	        Map<String, Object> map =new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("promotionCode", promotionCode);
	        map.put("couponOnceNumsod", num);
	        int i =0;
	        try {
	            i=this.pmPromotionInMapper.updateUseNum(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateUseNumsod.ex", e);
	        }
	        if(i<=0){
	            throw new ApiException(SYS_CODE+".updateUseNumsod.null","修改失败");
	        }
	    }

}
