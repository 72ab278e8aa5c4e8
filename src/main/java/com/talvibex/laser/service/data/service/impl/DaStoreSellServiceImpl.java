/*
 * Stores and reads store-sale records through DaStoreSellMapper: create one or many, update,
 * change state, delete by id or by tenant plus code, look up, page through, and run aggregate
 * sums. Creation goes through createDaStoreSell, which validates the domain object, copies it onto
 * a new model and fills defaults (state, database timestamps, a generated code) before the mapper
 * inserts it. Update loads the existing row by id, overlays the incoming domain onto it, refreshes
 * the modified time and requires exactly one updated row. The mapper is the only shared state and
 * must be injected through its setter before any call. The sum and statistics methods only build a
 * parameter map, call the mapper and return its result unchanged.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStoreSellMapper;
import com.talvibex.laser.service.data.domain.DaStoreSellDomain;
import com.talvibex.laser.service.data.domain.DaStoreSellReDomain;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*
* 门店销售：增删改查服务实现类
*
**/
public class DaStoreSellServiceImpl extends BaseServiceImpl implements DaStoreSellService {
    /**
     * Prefix for every exception code and log tag here, so ".saveStoreSellModel.ex" is raised as
     * "da.DaStoreSellServiceImpl.saveStoreSellModel.ex".
     */
    private static final String SYS_CODE = "da.DaStoreSellServiceImpl";

    /**
     * Every data access in this class goes through this mapper, so a call made before the setter
     * runs has nothing to query.
     */
    private DaStoreSellMapper daStoreSellMapper;
    public void setDaStoreSellMapper(DaStoreSellMapper daStoreSellMapper) {
        this.daStoreSellMapper = daStoreSellMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so timestamps follow the
     * database clock; on failure it logs and returns null, which then lands in gmtCreate or
     * gmtModified.
     */
    private Date getSysDate(){
        try{
            return daStoreSellMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes and otherwise a message; each field message
     * ends in ";", so several can be concatenated. Callers treat any non-blank result as a
     * rejection.
     */
    private String checkStoreSell(DaStoreSellDomain daStoreSellDomain) {
        if (null == daStoreSellDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(daStoreSellDomain.getTenantCode())) {
        	msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Fills insert defaults: a null dataState becomes 0, gmtCreate is set only when absent, and
     * gmtModified is always overwritten.
     */
    private void setStoreSellDefault(DaStoreSell daStoreSell) {
        if (null == daStoreSell) {
            return;
        }
        if(null==daStoreSell.getDataState()){
        	daStoreSell.setDataState(0);
        }
        // A single database time read feeds both timestamps, so a new row gets equal create and
        // modified times.
        Date sysdate= getSysDate();
        if(null==daStoreSell.getGmtCreate()){
        	daStoreSell.setGmtCreate(sysdate);
        }
        daStoreSell.setGmtModified(sysdate);  
		
	    // A code is generated only when none was supplied, through the inherited getNo keyed by
	    // "DaStoreSell" and the tenant code; a caller-supplied code is kept as is.
	    if(StringUtils.isBlank(daStoreSell.getStoreSellCode())) {
	    	daStoreSell.setStoreSellCode(getNo(null, "DaStoreSell", "daStoreSell", daStoreSell.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging when that query throws.
     */
    private int getStoreSellMaxCode(){
   	 int code=0;
   	 try{
   		  code=daStoreSellMapper.getMaxCode();
   	 }catch(Exception e){
   		 this.logger.error(SYS_CODE+".getStoreSellMaxCode", e);
   		 
   	 }
   	 return code; 
   }
    
    
    
	/**
	 * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the overlaid
	 * model holds.
	 */
	private void setStoreSellUpdataDefault(
			DaStoreSell daStoreSell) {
		if (null == daStoreSell) {
            return;
        }
		daStoreSell.setGmtModified(getSysDate());
	}

    /**
     * A null model is skipped silently; any mapper exception is wrapped in an ApiException with an
     * ".ex" code.
     */
    private void saveStoreSellModel(DaStoreSell daStoreSell) throws ApiException {
        if (null == daStoreSell) {
            return;
        }
        try{
            daStoreSellMapper.insert(daStoreSell);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreSellModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so insertBatch is only ever called with at least one
     * row, in a single call.
     */
    private void saveStoreSellBatchModel(List<DaStoreSell> daStoreSellList) throws ApiException {
        if (null == daStoreSellList || daStoreSellList.isEmpty()) {
            return;
        }
        try{
            daStoreSellMapper.insertBatch(daStoreSellList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreSellBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and reported as null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private DaStoreSell getStoreSellModelById(Integer storeSellId) {
        if(null == storeSellId) {
            return null;
        }
        DaStoreSell daStoreSell = null;
        try{
            daStoreSell = daStoreSellMapper.selectByPrimaryKey(storeSellId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getStoreSellModelById", e);
            return null;
        }
        return daStoreSell;
    }
    
    /**
     * Expects a map holding tenantCode and storeSellCode; a null or empty map returns null without
     * querying.
     */
    private DaStoreSell getStoreSellModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        DaStoreSell daStoreSell = null;
        try{
            daStoreSell = daStoreSellMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getStoreSellModelByCode", e);
            return null;
        }
        return daStoreSell;
    }
    
    /**
     * The delete must hit exactly one row: zero rows (nothing matched) or more than one both raise
     * the ".num" exception, and mapper errors raise ".ex".
     */
    private void delStoreSellModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = daStoreSellMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoreSellModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delStoreSellModelByCode.num");
        }
    }
    
    /**
     * Same one-row rule as the code-based delete, applied to the primary key.
     */
    private void deleteStoreSellModel(Integer storeSellId) throws ApiException {
        if (null == storeSellId) {
            return;
        }
        int rows = 0;
        try {
            rows = daStoreSellMapper.deleteByPrimaryKey(storeSellId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreSellModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteStoreSellModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one affected row, otherwise ".num" is raised.
     */
    private void updateStoreSellModel(DaStoreSell daStoreSell) throws ApiException {
        if (null == daStoreSell) {
            return ;
        }
        int rows = 0;
        try{
            rows = daStoreSellMapper.updateByPrimaryKey(daStoreSell);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStoreSellModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateStoreSellModel.num");
        }
    }

    /**
     * Returns without touching the database when the id or the new state is null. The id, the new
     * state and the expected old state go to the mapper under fixed keys.
     */
    private void updateStateStoreSellModel(Integer storeSellId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == storeSellId || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("storeSellId", storeSellId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
        // replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }

        int rows = 0;
        try{
            rows = daStoreSellMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateStoreSellModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here; only zero affected rows
        // raises ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSellModel.null");
        }
    }
    
    /**
     * tenantCode is not checked here; the public caller rejects a blank tenant before reaching
     * this method.
     */
    private void updateStateStoreSellModelByCode(String tenantCode, String storeSellCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(storeSellCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("storeSellCode", storeSellCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // As in the id variant, expmap entries override the fixed keys with the same name.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = daStoreSellMapper.updateStateByCode(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateStoreSellModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSellModelByCode.null");
        }
    }

    /**
     * With an existing model the domain's properties are copied onto it (the update overlay);
     * otherwise a fresh model is filled. A copy failure is logged and yields null.
     */
    private DaStoreSell makeStoreSell(DaStoreSellDomain daStoreSellDomain, DaStoreSell daStoreSell) {
        if (null == daStoreSellDomain) {
            return null;
        }
        if(null == daStoreSell){
            daStoreSell = new DaStoreSell();
        }
        try{
            BeanUtils.copyAllPropertys(daStoreSell, daStoreSellDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeStoreSell", e);
            return null;
        }
        return daStoreSell;
    }

    /**
     * Copies a stored model into the return-domain type; a null model or a copy failure yields
     * null.
     */
    private DaStoreSellReDomain makeDaStoreSellReDomain(DaStoreSell daStoreSell) {
        if (null == daStoreSell) {
            return null;
        }
        DaStoreSellReDomain reDomain = new DaStoreSellReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, daStoreSell);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeDaStoreSellReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query failure is logged and returns a null list instead of throwing.
     */
    private List<DaStoreSell> queryStoreSellModelPage(Map<String, Object> paramap) {
        try{
            return daStoreSellMapper.query(paramap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryStoreSellModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and counts as 0.
     */
    private int countStoreSell(Map<String, Object> paramap) {
        int count = 0;
        try{
            count = daStoreSellMapper.count(paramap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countStoreSell", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch save, so every item is validated, copied and defaulted the
     * same way; a blank tenant code raises an ApiException carrying the check message.
     */
    private DaStoreSell createDaStoreSell(DaStoreSellDomain daStoreSellDomain) {
        String errMsg = this.checkStoreSell(daStoreSellDomain);
        if(StringUtils.isNotBlank(errMsg)){
           throw new ApiException(SYS_CODE+".saveStoreSell.checkStoreSell",errMsg);
        }
        DaStoreSell daStoreSell = this.makeStoreSell(daStoreSellDomain, null);
        this.setStoreSellDefault(daStoreSell);
        return daStoreSell;
    }

    /**
     * Returns the stored code, either the one supplied or the one generated in
     * setStoreSellDefault.
     */
    @Override
    public String saveStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException {
        DaStoreSell daStoreSell = this.createDaStoreSell(daStoreSellDomain);
        this.saveStoreSellModel(daStoreSell);
        return daStoreSell.getStoreSellCode();
    }

    /**
     * All items are validated and built before the single batch insert, so a rejected third item
     * means nothing is inserted. Only the last item's code is returned, so domains with codes A, B
     * and C return "C"; a null or empty list returns null.
     */
    @Override
    public String saveStoreSellBatch(List<DaStoreSellDomain> daStoreSellDomainList) throws ApiException {
        if(null == daStoreSellDomainList || daStoreSellDomainList.isEmpty()){
            return null;
        }
        List<DaStoreSell> daStoreSellList = new ArrayList<DaStoreSell>();
        DaStoreSell daStoreSell = null;
        String bcode = "";
        // Each item without a code gets its own getNo call inside this loop.
        for(DaStoreSellDomain daStoreSellDomain: daStoreSellDomainList){
            daStoreSell = this.createDaStoreSell(daStoreSellDomain);
            bcode = daStoreSell.getStoreSellCode();
            daStoreSellList.add(daStoreSell);
        }
        this.saveStoreSellBatchModel(daStoreSellList);
        return bcode;
    }
	
    /**
     * A null id returns silently; a null dataState is also ignored silently, by the helper.
     */
    @Override
    public void updateStoreSellState(Integer storeSellId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == storeSellId){
            return;
        }
        this.updateStateStoreSellModel(storeSellId, dataState, oldDataState, expmap);
    }
    /**
     * Both tenant and code must be non-blank, otherwise the call does nothing and raises no error.
     */
    @Override
    public void updateStoreSellStateByCode(String tenantCode, String storeSellCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(storeSellCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateStoreSellModelByCode(tenantCode, storeSellCode, dataState, oldDataState, expmap);
    }
    /**
     * The incoming domain must pass checkStoreSell and its storeSellId must load an existing row;
     * a missing row or a failed read both raise "数据为空".
     */
    @Override
    public void updateStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException {
        String errMsg = this.checkStoreSell(daStoreSellDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateStoreSell.checkStoreSell",errMsg);
        }
        DaStoreSell oldDaStoreSell = this.getStoreSellModelById(daStoreSellDomain.getStoreSellId());
        if(null == oldDaStoreSell){
            throw new ApiException(SYS_CODE+".updateStoreSell.null", "数据为空");
        }
        DaStoreSell daStoreSell = this.makeStoreSell(daStoreSellDomain, oldDaStoreSell);
        this.setStoreSellUpdataDefault(daStoreSell);
        this.updateStoreSellModel(daStoreSell);
    }

    /**
     * A null id returns null without querying.
     */
    @Override
    public DaStoreSell getStoreSell(Integer storeSellId) {
        if(null == storeSellId){
            return null;
        }
        return this.getStoreSellModelById(storeSellId);
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be deleted, or an ApiException is
     * raised.
     */
    @Override
    public void deleteStoreSell(Integer storeSellId) throws ApiException {
        if(null == storeSellId){
            return ;
        }
        this.deleteStoreSellModel(storeSellId);
    }

    /**
     * List and count are two separate mapper calls on the same paramap; PageTools receives only
     * the record count. When the query fails, the list is null and the count may still be
     * non-zero.
     */
    @Override
    public QueryResult<DaStoreSell> queryStoreSellPage(Map<String, Object> paramap) {
        List<DaStoreSell> list = this.queryStoreSellModelPage(paramap);
        QueryResult<DaStoreSell> result = new QueryResult<DaStoreSell>();
        PageTools pageTools = new PageTools(); 
        pageTools.setRecordCount(this.countStoreSell(paramap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null without querying.
     */
    @Override
    public DaStoreSell getStoreSellByCode(String tenantCode, String storeSellCode) throws ApiException {
        if(StringUtils.isBlank(storeSellCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("storeSellCode", storeSellCode);
        return this.getStoreSellModelByCode(paramap);
    }

	/**
	 * Rows are matched by tenant plus code, and exactly one row must be deleted, as
	 * delStoreSellModelByCode enforces.
	 */
	@Override
	public void deleteStoreSellByCode(String tenantCode, String storeSellCode)
			throws ApiException {
		 if(StringUtils.isBlank(storeSellCode) || StringUtils.isBlank(tenantCode)){
	            return ;
	        }
		 Map<String, Object> paramap = new HashMap<String, Object>();
	        paramap.put("tenantCode", tenantCode);
	        paramap.put("storeSellCode", storeSellCode);
	        this.delStoreSellModelByCode(paramap);
	        
		
	}

	/**
	 * Passes conStr to the mapper under the key "condition", together with tenantCode and
	 * memberCode. No argument is validated, and the mapper's map is returned as is after being
	 * serialized to JSON and written at error level.
	 */
	@Override
	public Map<String,Object> sumOrderStoreCount(String tenantCode, String conStr, String memberCode) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("condition", conStr);
        paramap.put("memberCode", memberCode);
        Map<String,Object> map=daStoreSellMapper.sumOrderStoreCount(paramap);
        logger.error("=====stringObjectMap=====", JsonUtil.buildNonNullBinder().toJson(map));
		return map;
	}
	
	/**
	 * Same pattern as sumOrderStoreCount, but with only tenantCode and condition as parameters.
	 */
	@Override
	public Map<String, Object> sumBPStoreSellCount(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumBPStoreSellCount(paramap);
		logger.error("=====sumBPStoreSellCount===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	/**
	 * Same tenant plus condition pattern; the counterpart of sumBPStoreSellCount, calling its own
	 * mapper query.
	 */
	@Override
	public Map<String, Object> sumNotBPStoreSellCount(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumNotBPStoreSellCount(paramap);
		logger.error("=====sumNotBPStoreSellCount===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	/**
	 * Same tenant plus condition pattern; mapper exceptions propagate unwrapped.
	 */
	@Override
	public Map<String, Object> sumOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumOrderAgainStoreCount(paramap);
		logger.error("=====sumOrderAgainStoreCount===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	@Override
	public Map<String, Object> sumBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumBPOrderAgainStoreCount(paramap);
		logger.error("=====sumBPOrderAgainStoreCount===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	@Override
	public Map<String, Object> sumNotBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumNotBPOrderAgainStoreCount(paramap);
		logger.error("=====sumNotBPOrderAgainStoreCount===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}

	/**
	 * Same tenant plus condition pattern, returning the mapper's sum map.
	 */
	@Override
	public Map<String, Object> sumBpDiscountMoney(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumBpDiscountMoney(paramap);
		logger.error("=====sumBpDiscountMoney===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	@Override
	public Map<String, Object> sumNotBpDiscountMoney(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumNotBpDiscountMoney(paramap);
		logger.error("=====sumNotBpDiscountMoney===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	/**
	 * Same tenant plus condition pattern, returning the mapper's sum map.
	 */
	@Override
	public Map<String, Object> sumBPActualContractMoney(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumBPActualContractMoney(paramap);
		logger.error("=====sumBPActualContractMoney===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	@Override
	public Map<String, Object> sumNotBPActualContractMoney(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		Map<String, Object> count = daStoreSellMapper.sumNotBPActualContractMoney(paramap);
		logger.error("=====sumNotBPActualContractMoney===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	/**
	 * Returns the mapper's list of models as is; the whole list is serialized into the log.
	 */
	@Override
	public List<DaStoreSell> selectMemberBCodeList(String tenantCode, String conStr) throws ApiException {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		List<DaStoreSell> list = daStoreSellMapper.selectMemberBCodeList(paramap);
		logger.error("=====selectMemberBCodeList===list==", JsonUtil.buildNonNullBinder().toJson(list));
		return list;
	}

	/**
	 * Adds isPGGoods to the tenant and condition parameters; a null value is passed through
	 * unchanged.
	 */
	@Override
	public Map<String, Object> sumGiv(String tenantCode, String conStr, Integer isPGGoods) {
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("condition", conStr);
		paramap.put("isPGGoods", isPGGoods);
		Map<String, Object> count = daStoreSellMapper.sumGiv(paramap);
		logger.error("=====sumGiv===count==", JsonUtil.buildNonNullBinder().toJson(count));
		return count;
	}
	
	/**
	 * Hands the caller's map straight to the mapper without validation or exception wrapping.
	 */
	@Override
	public Map<String, Object> countStaStoreSell(Map<String, Object> paramap) {
		Map<String, Object> count =daStoreSellMapper.countStaStoreSell(paramap);
		return count;
	}
	
	/**
	 * Pass-through like countStaStoreSell, returning one map per result row.
	 */
	@Override
	public List<Map<String, Object>> queryDaStoreSellSum(Map<String, Object> paramap) {
		List<Map<String, Object>> count =daStoreSellMapper.queryDaStoreSellSum(paramap);
		return count;
	}

	/**
	 * Pass-through to querySellSum; the caller's map alone decides the filter.
	 */
	@Override
	public List<Map<String, Object>> querySellSum(Map<String, Object> paramap) {
		List<Map<String, Object>> count =daStoreSellMapper.querySellSum(paramap);
		return count;
	}

}
