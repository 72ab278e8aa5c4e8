/*
 * Implements create, read, update, state-change, delete and paged query operations for three
 * record kinds: opstores, opstore goods and opstore SKUs. Each kind has its own mapper and an
 * identical stack of private helpers. Public methods validate an incoming domain object, copy it
 * onto a model, stamp defaults and timestamps, and hand the model to the mapper. Reads return
 * models directly. Writes wrap mapper failures in ApiException and also reject unexpected
 * affected-row counts. Date defaults come from the opstore mapper, so every entity kind relies on
 * that mapper being set as well as its own.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsOpstoreGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsOpstoreMapper;
import com.talvibex.laser.service.resources.dao.RsOpstoreSkuMapper;
import com.talvibex.laser.service.resources.domain.RsOpstoreDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreReDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreSkuDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreSkuReDomain;
import com.talvibex.laser.service.resources.model.RsOpstore;
import com.talvibex.laser.service.resources.model.RsOpstoreGoods;
import com.talvibex.laser.service.resources.model.RsOpstoreSku;
import com.talvibex.laser.service.resources.service.RsOpstoreService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers come in two styles. Read helpers log a failure and return null or 0. Write helpers throw
 * ApiException with a code of SYS_CODE, the method name and a suffix: ".ex" for a mapper
 * exception, ".num" when a row count is not exactly 1, and ".null" when a state update touches no
 * rows.
 */
public class RsOpstoreserviceImpl extends BaseServiceImpl implements RsOpstoreService{
	
	/**
	 * Prefix for every log entry and ApiException code raised here, such as
	 * "rs.RsOpstoreserviceImpl.deleteOpstoreModel.num".
	 */
	private static final String SYS_CODE = "rs.RsOpstoreserviceImpl";
	
    /**
     * Injected through its setter before any goods operation runs; every goods helper dereferences
     * it without a null check.
     */
    private RsOpstoreGoodsMapper rsOpstoreGoodsMapper;
    public void setRsOpstoreGoodsMapper(RsOpstoreGoodsMapper rsOpstoreGoodsMapper) {
        this.rsOpstoreGoodsMapper = rsOpstoreGoodsMapper;
    }
    /**
     * Also serves getSysDate, so goods and SKU defaults depend on this mapper being injected too.
     */
    private RsOpstoreMapper rsOpstoreMapper;
    public void setRsOpstoreMapper(RsOpstoreMapper rsOpstoreMapper) {
        this.rsOpstoreMapper = rsOpstoreMapper;
    }
    private RsOpstoreSkuMapper rsOpstoreSkuMapper;
    public void setRsOpstoreSkuMapper(RsOpstoreSkuMapper rsOpstoreSkuMapper) {
        this.rsOpstoreSkuMapper = rsOpstoreSkuMapper;
    }

    /**
     * Reads the current time through the opstore mapper instead of the JVM clock. On failure it
     * logs and returns null, and the callers then store null into the timestamp fields without a
     * further check.
     */
    private Date getSysDate() {
    	try{
    		return rsOpstoreMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
	/**
	 * Returns a non-empty message when input is invalid and "" when it is valid. Callers treat any
	 * non-blank result as a rejection. A null domain short-circuits with its own message, so
	 * callers never reach a getter on null.
	 */
	private String checkOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain) {
		if (null == rsOpstoreGoodsDomain) {
			return "参数为空";
		}
        // Messages are appended with a trailing separator so more field checks can be
        // concatenated. Only the tenant code is checked at present.
        String errorMsg="";
        if(StringUtils.isBlank(rsOpstoreGoodsDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
		return errorMsg;
	}
	
	/**
	 * Fills insert-time defaults in place. A missing dataState becomes 0, gmtCreate is kept if the
	 * caller supplied one, and gmtModified is always overwritten.
	 */
	private void setOpstoreGoodsDefault(RsOpstoreGoods rsOpstoreGoods) {
		if (null == rsOpstoreGoods) {
			return;
		}
        if(null == rsOpstoreGoods.getDataState()){
        	rsOpstoreGoods.setDataState(0);
        }
		// One read serves both timestamps, so a fresh record gets identical gmtCreate and
		// gmtModified values.
		Date sysdate=this.getSysDate();
    	if(null==rsOpstoreGoods.getGmtCreate()){
    		rsOpstoreGoods.setGmtCreate(sysdate);
    	}
    	rsOpstoreGoods.setGmtModified(sysdate);

		// A caller-supplied code is kept. Only a blank one is replaced by the inherited getNo
		// result, which is keyed by the entity names and the record's tenant code.
		if (StringUtils.isBlank(rsOpstoreGoods.getOpstoreGoodsCode())) {
			rsOpstoreGoods.setOpstoreGoodsCode(getNo(null,"RsOpstoreGoods", "rsOpstoreGoods", rsOpstoreGoods.getTenantCode()));
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so 0 cannot be told apart
	 * from a failure.
	 */
	private int getOpstoreGoodsMaxCode() {
	    int maxCode = 0;
	    try{
	        maxCode=this.rsOpstoreGoodsMapper.getMaxCode();
	    }
	    catch(Exception e){
        	this.logger.error(SYS_CODE+".getOpstoreGoodsMaxCode", e);
	    }
	    return maxCode;
	}
	
	/**
	 * On update only gmtModified is refreshed. gmtCreate and dataState keep whatever the merged
	 * model already holds.
	 */
	private void setOpstoreGoodsUpdataDefault(RsOpstoreGoods rsOpstoreGoods) {
		if (null == rsOpstoreGoods) {
			return;
		}
    	rsOpstoreGoods.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped silently instead of raising, so a save with nothing to insert does
	 * not fail here.
	 */
	private void saveOpstoreGoodsModel(RsOpstoreGoods rsOpstoreGoods) throws ApiException {
        if (null == rsOpstoreGoods) {
            return;
        }
        try{
            this.rsOpstoreGoodsMapper.insert(rsOpstoreGoods);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreGoodsModel.ex", e);
		}
    }
    
	/**
	 * Inserts the whole list in one mapper call. A null or empty list returns without touching the
	 * database.
	 */
	private void saveOpstoreGoodsBatchModel(List<RsOpstoreGoods> rsOpstoreGoodsList) throws ApiException {
        if (null == rsOpstoreGoodsList || rsOpstoreGoodsList.isEmpty()) {
            return;
        }
        try{
            this.rsOpstoreGoodsMapper.insertBatch(rsOpstoreGoodsList);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreGoodsBatchModel.ex", e);
		}
	}

    /**
     * Any mapper exception is logged and reported as null, so callers see a failed lookup the same
     * way as a missing row.
     */
    private RsOpstoreGoods getOpstoreGoodsModelById(Integer opstoreGoodsId) {
        if (null == opstoreGoodsId) {
            return null;
        }
        RsOpstoreGoods rsOpstoreGoods = null;
        try {
            rsOpstoreGoods=this.rsOpstoreGoodsMapper.selectByPrimaryKey(opstoreGoodsId);
        }
        catch(Exception e) {
        	this.logger.error(SYS_CODE+".getOpstoreGoodsModelById", e);
        }
        return rsOpstoreGoods;
    }

	/**
	 * The map must carry the lookup keys; public callers put tenantCode and opstoreGoodsCode. An
	 * empty map returns null without a query.
	 */
	private RsOpstoreGoods getOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
	    }
		RsOpstoreGoods rsOpstoreGoods=null;
	    try {
	        rsOpstoreGoods = this.rsOpstoreGoodsMapper.getByCode(paramMap);
	    } catch(Exception e) {
	       this.logger.error(SYS_CODE+".getOpstoreGoodsModelByCode", e);
	    }
	    return rsOpstoreGoods;
	}

    /**
     * Unlike the read helpers, this throws on mapper failure. It also throws when the delete
     * affects anything other than exactly one row, whether zero rows or several matching the code.
     */
    private void delOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return;
	    }
	    int delCount=0;
	    try {
	        delCount = this.rsOpstoreGoodsMapper.delByCode(paramMap);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".delOpstoreGoodsModelByCode.ex", e);
	    }
	    // A count of 0 (nothing matched) and a count of 2 (duplicate codes) both raise the ".num"
	    // error.
	    if (1!=delCount) {
	        throw new ApiException(SYS_CODE+".delOpstoreGoodsModelByCode.num");
	    }
	}
	
	/**
	 * Requires that exactly one row is removed. A missing id raises ".num", while a null id
	 * returns quietly without a call.
	 */
	private void deleteOpstoreGoodsModel(Integer opstoreGoodsId) throws ApiException{
        if (null == opstoreGoodsId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.rsOpstoreGoodsMapper.deleteByPrimaryKey(opstoreGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteOpstoreGoodsModel.ex", e);
        }
        if (1!=delCount) {
            throw new ApiException(SYS_CODE+".deleteOpstoreGoodsModel.num");
        }
	}
    
	/**
	 * Writes the whole model by primary key and requires exactly one affected row.
	 */
	private void updateOpstoreGoodsModel(RsOpstoreGoods rsOpstoreGoods) throws ApiException{
        if (null == rsOpstoreGoods) {
            return;
        }
        int num = 0;
        try {
            num = this.rsOpstoreGoodsMapper.updateByPrimaryKey(rsOpstoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpstoreGoodsModel.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE+".updateOpstoreGoodsModel.num");
        }
	}
	
	/**
	 * Builds the mapper parameters from the id, the target state and the expected current state.
	 * oldDateState may be null; how the mapper treats a null expected state is decided in its SQL.
	 */
	private void updateStateOpstoreGoodsModel(Integer opstoreGoodsId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException{
        if (null == opstoreGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("opstoreGoodsId",opstoreGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        // Extra entries are merged after the fixed keys, so they can replace them. For example, a
        // paramMap of {"dataState": 2} overrides the dataState argument.
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreGoodsModel.ex", e);
        }
        // Here any positive count passes, unlike the exact-1 rule for updates and deletes. Zero
        // rows, such as a state that no longer matches oldDataState, raises ".null".
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreGoodsModel.null");
        }
	}

	/**
	 * Only the code and target state are required here; a blank tenantCode is still put into the
	 * map. The public wrapper is what rejects a blank tenant.
	 */
	private void updateStateOpstoreGoodsModelByCode(String tenantCode, String opstoreGoodsCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreGoodsCode",opstoreGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreGoodsModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreGoodsModelByCode.null");
        }
	}

	/**
	 * When an existing model is passed, the domain's properties are copied onto that same
	 * instance, which is how updates merge into the stored row. A null model starts a fresh one.
	 * Copy failures are logged and yield null.
	 */
	private RsOpstoreGoods makeOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain, RsOpstoreGoods rsOpstoreGoods) {
		if (null == rsOpstoreGoodsDomain) {
			return null;
		}
		if(null == rsOpstoreGoods){
			rsOpstoreGoods = new RsOpstoreGoods();
		}
        try{
            BeanUtils.copyAllPropertys(rsOpstoreGoods, rsOpstoreGoodsDomain);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeOpstoreGoods", e);
           return null;
        }
        return rsOpstoreGoods;
	}

	/**
	 * Converts a model into its response type. It returns null both for null input and for a
	 * failed copy.
	 */
	private RsOpstoreGoodsReDomain makeRsOpstoreGoodsReDomain(RsOpstoreGoods rsOpstoreGoods) {
		if (null == rsOpstoreGoods) {
			return null;
		}
		RsOpstoreGoodsReDomain rsOpstoreGoodsReDomain = new RsOpstoreGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(rsOpstoreGoodsReDomain, rsOpstoreGoods);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeRsOpstoreGoodsReDomain", e);
           return null;
        }
        return rsOpstoreGoodsReDomain;
	}

    /**
     * Failures return null rather than an empty list, so page results can carry a null list.
     */
    private List<RsOpstoreGoods> queryOpstoreGoodsModelPage(Map<String, Object> paramMap) {
        try{
	        return this.rsOpstoreGoodsMapper.query(paramMap);
        }
        catch(Exception e){
        	this.logger.error(SYS_CODE+".queryOpstoreGoodsModel", e);
            return null;
        }
	}

    /**
     * Returns 0 on failure, so a broken count query looks like an empty result.
     */
    private int countOpstoreGoods(Map<String, Object> paramMap) {
    	int count = 0;
		try{
			count = this.rsOpstoreGoodsMapper.count(paramMap);
		}
		catch(Exception e){
			this.logger.error(SYS_CODE+".countOpstoreGoods", e);
		}
		return count;
	}

	/**
	 * Validation runs before any conversion or default, so an invalid domain throws without
	 * calling getSysDate or getNo. The error code names saveOpstoreGoods because both the single
	 * and batch saves come through here.
	 */
	private RsOpstoreGoods createRsOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain){
        String errorMsg = this.checkOpstoreGoods(rsOpstoreGoodsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveOpstoreGoods.checkOpstoreGoods",errorMsg);
        }
        RsOpstoreGoods rsOpstoreGoods = this.makeOpstoreGoods(rsOpstoreGoodsDomain, null);
		this.setOpstoreGoodsDefault(rsOpstoreGoods);
		return rsOpstoreGoods;
	}
	
	/**
	 * Same rule as the goods check: a null domain or a blank tenant code yields a non-blank
	 * message.
	 */
	private String checkOpstore(RsOpstoreDomain rsOpstoreDomain) {
		if (null == rsOpstoreDomain) {
			return "参数为空";
		}
        String errorMsg="";
        if(StringUtils.isBlank(rsOpstoreDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
		return errorMsg;
	}
	
	/**
	 * Insert-time defaults for an opstore. dataState becomes 0 when null, gmtCreate is kept if
	 * set, gmtModified is always overwritten, and a blank opstoreCode is filled from getNo keyed
	 * on the tenant code.
	 */
	private void setOpstoreDefault(RsOpstore rsOpstore) {
		if (null == rsOpstore) {
			return;
		}
        if(null == rsOpstore.getDataState()){
        	rsOpstore.setDataState(0);
        }
		Date sysdate=this.getSysDate();
    	if(null==rsOpstore.getGmtCreate()){
    		rsOpstore.setGmtCreate(sysdate);
    	}
    	rsOpstore.setGmtModified(sysdate);

		if (StringUtils.isBlank(rsOpstore.getOpstoreCode())) {
			rsOpstore.setOpstoreCode(getNo(null,"RsOpstore", "rsOpstore", rsOpstore.getTenantCode()));
		}
	}
	
	/**
	 * Falls back to 0 when the opstore mapper throws.
	 */
	private int getOpstoreMaxCode() {
	    int maxCode = 0;
	    try{
	        maxCode=this.rsOpstoreMapper.getMaxCode();
	    }
	    catch(Exception e){
        	this.logger.error(SYS_CODE+".getOpstoreMaxCode", e);
	    }
	    return maxCode;
	}
	
	/**
	 * Refreshes only gmtModified before an opstore update.
	 */
	private void setOpstoreUpdataDefault(RsOpstore rsOpstore) {
		if (null == rsOpstore) {
			return;
		}
    	rsOpstore.setGmtModified(this.getSysDate());
	}

	/**
	 * Null input is ignored. Insert failures become ".saveOpstoreModel.ex".
	 */
	private void saveOpstoreModel(RsOpstore rsOpstore) throws ApiException {
        if (null == rsOpstore) {
            return;
        }
        try{
            this.rsOpstoreMapper.insert(rsOpstore);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreModel.ex", e);
		}
    }
    
	/**
	 * Inserts all opstores in one mapper call; an empty list does nothing.
	 */
	private void saveOpstoreBatchModel(List<RsOpstore> rsOpstoreList) throws ApiException {
        if (null == rsOpstoreList || rsOpstoreList.isEmpty()) {
            return;
        }
        try{
            this.rsOpstoreMapper.insertBatch(rsOpstoreList);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreBatchModel.ex", e);
		}
	}

    /**
     * Logs and returns null on error, so a lookup failure reaches updateOpstore as a "not found"
     * ApiException.
     */
    private RsOpstore getOpstoreModelById(Integer opstoreId) {
        if (null == opstoreId) {
            return null;
        }
        RsOpstore rsOpstore = null;
        try {
            rsOpstore=this.rsOpstoreMapper.selectByPrimaryKey(opstoreId);
        }
        catch(Exception e) {
        	this.logger.error(SYS_CODE+".getOpstoreModelById", e);
        }
        return rsOpstore;
    }

	/**
	 * Expects tenantCode and opstoreCode in the map when called from getOpstoreByCode.
	 */
	private RsOpstore getOpstoreModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
	    }
		RsOpstore rsOpstore=null;
	    try {
	        rsOpstore = this.rsOpstoreMapper.getByCode(paramMap);
	    } catch(Exception e) {
	       this.logger.error(SYS_CODE+".getOpstoreModelByCode", e);
	    }
	    return rsOpstore;
	}

    /**
     * Deletes by code and demands exactly one removed row, so duplicate or missing codes both
     * throw ".num".
     */
    private void delOpstoreModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return;
	    }
	    int delCount=0;
	    try {
	        delCount = this.rsOpstoreMapper.delByCode(paramMap);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".delOpstoreModelByCode.ex", e);
	    }
	    if (1!=delCount) {
	        throw new ApiException(SYS_CODE+".delOpstoreModelByCode.num");
	    }
	}
	
	/**
	 * Deletes one opstore by id and enforces a single-row result.
	 */
	private void deleteOpstoreModel(Integer opstoreId) throws ApiException{
        if (null == opstoreId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.rsOpstoreMapper.deleteByPrimaryKey(opstoreId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteOpstoreModel.ex", e);
        }
        if (1!=delCount) {
            throw new ApiException(SYS_CODE+".deleteOpstoreModel.num");
        }
	}
    
	/**
	 * Full-row update by primary key, which must affect exactly one row.
	 */
	private void updateOpstoreModel(RsOpstore rsOpstore) throws ApiException{
        if (null == rsOpstore) {
            return;
        }
        int num = 0;
        try {
            num = this.rsOpstoreMapper.updateByPrimaryKey(rsOpstore);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpstoreModel.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE+".updateOpstoreModel.num");
        }
	}
	
	/**
	 * Parameters are keyed "opstoreId", "dataState" and "oldDataState". Caller extras are merged
	 * last and can replace any of them.
	 */
	private void updateStateOpstoreModel(Integer opstoreId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException{
        if (null == opstoreId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("opstoreId",opstoreId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreModel.null");
        }
	}

	/**
	 * Keys "tenantCode" and "opstoreCode" identify the row. Zero updated rows raises
	 * ".updateStateOpstoreModelByCode.null".
	 */
	private void updateStateOpstoreModelByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreCode",opstoreCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreModelByCode.null");
        }
	}

	/**
	 * Merges domain fields onto the given stored opstore, or onto a new one when none is passed.
	 * It returns null if the copy throws.
	 */
	private RsOpstore makeOpstore(RsOpstoreDomain rsOpstoreDomain, RsOpstore rsOpstore) {
		if (null == rsOpstoreDomain) {
			return null;
		}
		if(null == rsOpstore){
			rsOpstore = new RsOpstore();
		}
        try{
            BeanUtils.copyAllPropertys(rsOpstore, rsOpstoreDomain);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeOpstore", e);
           return null;
        }
        return rsOpstore;
	}

	/**
	 * Builds an RsOpstoreReDomain copy of the model, or null on null input or copy failure.
	 */
	private RsOpstoreReDomain makeRsOpstoreReDomain(RsOpstore rsOpstore) {
		if (null == rsOpstore) {
			return null;
		}
		RsOpstoreReDomain rsOpstoreReDomain = new RsOpstoreReDomain();
        try{
            BeanUtils.copyAllPropertys(rsOpstoreReDomain, rsOpstore);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeRsOpstoreReDomain", e);
           return null;
        }
        return rsOpstoreReDomain;
	}

    /**
     * Null on error, which queryOpstorePage passes straight into its result.
     */
    private List<RsOpstore> queryOpstoreModelPage(Map<String, Object> paramMap) {
        try{
	        return this.rsOpstoreMapper.query(paramMap);
        }
        catch(Exception e){
        	this.logger.error(SYS_CODE+".queryOpstoreModel", e);
            return null;
        }
	}

    /**
     * Count with the same filter map as the list query. It is 0 on error.
     */
    private int countOpstore(Map<String, Object> paramMap) {
    	int count = 0;
		try{
			count = this.rsOpstoreMapper.count(paramMap);
		}
		catch(Exception e){
			this.logger.error(SYS_CODE+".countOpstore", e);
		}
		return count;
	}

	/**
	 * Validates first and throws ".saveOpstore.checkOpstore" with the collected message. Only then
	 * does it convert and apply insert defaults.
	 */
	private RsOpstore createRsOpstore(RsOpstoreDomain rsOpstoreDomain){
        String errorMsg = this.checkOpstore(rsOpstoreDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveOpstore.checkOpstore",errorMsg);
        }
        RsOpstore rsOpstore = this.makeOpstore(rsOpstoreDomain, null);
		this.setOpstoreDefault(rsOpstore);
		return rsOpstore;
	}
	
	/**
	 * SKU validation mirrors the other two: a null domain or a blank tenant code produces a
	 * message.
	 */
	private String checkOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain) {
		if (null == rsOpstoreSkuDomain) {
			return "参数为空";
		}
        String errorMsg="";
        if(StringUtils.isBlank(rsOpstoreSkuDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
		return errorMsg;
	}
	
	/**
	 * SKU insert defaults follow the same order. State 0 when missing, one shared timestamp for
	 * create and modify, and generated opstoreSkuCode only when blank.
	 */
	private void setOpstoreSkuDefault(RsOpstoreSku rsOpstoreSku) {
		if (null == rsOpstoreSku) {
			return;
		}
        if(null == rsOpstoreSku.getDataState()){
        	rsOpstoreSku.setDataState(0);
        }
		Date sysdate=this.getSysDate();
    	if(null==rsOpstoreSku.getGmtCreate()){
    		rsOpstoreSku.setGmtCreate(sysdate);
    	}
    	rsOpstoreSku.setGmtModified(sysdate);

		if (StringUtils.isBlank(rsOpstoreSku.getOpstoreSkuCode())) {
			rsOpstoreSku.setOpstoreSkuCode(getNo(null,"RsOpstoreSku", "rsOpstoreSku", rsOpstoreSku.getTenantCode()));
		}
	}
	
	/**
	 * Returns 0 when the SKU mapper throws.
	 */
	private int getOpstoreSkuMaxCode() {
	    int maxCode = 0;
	    try{
	        maxCode=this.rsOpstoreSkuMapper.getMaxCode();
	    }
	    catch(Exception e){
        	this.logger.error(SYS_CODE+".getOpstoreSkuMaxCode", e);
	    }
	    return maxCode;
	}
	
	/**
	 * Only gmtModified changes on a SKU update.
	 */
	private void setOpstoreSkuUpdataDefault(RsOpstoreSku rsOpstoreSku) {
		if (null == rsOpstoreSku) {
			return;
		}
    	rsOpstoreSku.setGmtModified(this.getSysDate());
	}

	/**
	 * Skips null. It wraps insert errors as ".saveOpstoreSkuModel.ex".
	 */
	private void saveOpstoreSkuModel(RsOpstoreSku rsOpstoreSku) throws ApiException {
        if (null == rsOpstoreSku) {
            return;
        }
        try{
            this.rsOpstoreSkuMapper.insert(rsOpstoreSku);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreSkuModel.ex", e);
		}
    }
    
	/**
	 * One batch insert for all SKUs, or nothing for an empty list.
	 */
	private void saveOpstoreSkuBatchModel(List<RsOpstoreSku> rsOpstoreSkuList) throws ApiException {
        if (null == rsOpstoreSkuList || rsOpstoreSkuList.isEmpty()) {
            return;
        }
        try{
            this.rsOpstoreSkuMapper.insertBatch(rsOpstoreSkuList);
        }
		catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOpstoreSkuBatchModel.ex", e);
		}
	}

    /**
     * Null for a null id, a missing row or a logged mapper error.
     */
    private RsOpstoreSku getOpstoreSkuModelById(Integer opstoreSkuId) {
        if (null == opstoreSkuId) {
            return null;
        }
        RsOpstoreSku rsOpstoreSku = null;
        try {
            rsOpstoreSku=this.rsOpstoreSkuMapper.selectByPrimaryKey(opstoreSkuId);
        }
        catch(Exception e) {
        	this.logger.error(SYS_CODE+".getOpstoreSkuModelById", e);
        }
        return rsOpstoreSku;
    }

	/**
	 * Returns null without querying when the map is null or empty.
	 */
	private RsOpstoreSku getOpstoreSkuModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
	    }
		RsOpstoreSku rsOpstoreSku=null;
	    try {
	        rsOpstoreSku = this.rsOpstoreSkuMapper.getByCode(paramMap);
	    } catch(Exception e) {
	       this.logger.error(SYS_CODE+".getOpstoreSkuModelByCode", e);
	    }
	    return rsOpstoreSku;
	}

    /**
     * Exactly one SKU row must be deleted by code, or ".num" is thrown.
     */
    private void delOpstoreSkuModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return;
	    }
	    int delCount=0;
	    try {
	        delCount = this.rsOpstoreSkuMapper.delByCode(paramMap);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".delOpstoreSkuModelByCode.ex", e);
	    }
	    if (1!=delCount) {
	        throw new ApiException(SYS_CODE+".delOpstoreSkuModelByCode.num");
	    }
	}
	
	/**
	 * Exactly one SKU row must be deleted by id.
	 */
	private void deleteOpstoreSkuModel(Integer opstoreSkuId) throws ApiException{
        if (null == opstoreSkuId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.rsOpstoreSkuMapper.deleteByPrimaryKey(opstoreSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteOpstoreSkuModel.ex", e);
        }
        if (1!=delCount) {
            throw new ApiException(SYS_CODE+".deleteOpstoreSkuModel.num");
        }
	}
    
	/**
	 * Exactly one SKU row must be updated by id.
	 */
	private void updateOpstoreSkuModel(RsOpstoreSku rsOpstoreSku) throws ApiException{
        if (null == rsOpstoreSku) {
            return;
        }
        int num = 0;
        try {
            num = this.rsOpstoreSkuMapper.updateByPrimaryKey(rsOpstoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpstoreSkuModel.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE+".updateOpstoreSkuModel.num");
        }
	}
	
	/**
	 * Keys "opstoreSkuId", "dataState" and "oldDataState", with caller extras merged last. Any
	 * positive count is accepted.
	 */
	private void updateStateOpstoreSkuModel(Integer opstoreSkuId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException{
        if (null == opstoreSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("opstoreSkuId",opstoreSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreSkuModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreSkuModel.null");
        }
	}

	/**
	 * A state change addressed by tenant and SKU code. An empty match throws
	 * ".updateStateOpstoreSkuModelByCode.null".
	 */
	private void updateStateOpstoreSkuModelByCode(String tenantCode, String opstoreSkuCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreSkuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreSkuCode",opstoreSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rsOpstoreSkuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreSkuModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateOpstoreSkuModelByCode.null");
        }
	}

	/**
	 * Copies the SKU domain onto the given model or a new one, returning null if copying fails.
	 */
	private RsOpstoreSku makeOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain, RsOpstoreSku rsOpstoreSku) {
		if (null == rsOpstoreSkuDomain) {
			return null;
		}
		if(null == rsOpstoreSku){
			rsOpstoreSku = new RsOpstoreSku();
		}
        try{
            BeanUtils.copyAllPropertys(rsOpstoreSku, rsOpstoreSkuDomain);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeOpstoreSku", e);
           return null;
        }
        return rsOpstoreSku;
	}

	/**
	 * Response conversion for SKUs, which is null on null input or copy failure.
	 */
	private RsOpstoreSkuReDomain makeRsOpstoreSkuReDomain(RsOpstoreSku rsOpstoreSku) {
		if (null == rsOpstoreSku) {
			return null;
		}
		RsOpstoreSkuReDomain rsOpstoreSkuReDomain = new RsOpstoreSkuReDomain();
        try{
            BeanUtils.copyAllPropertys(rsOpstoreSkuReDomain, rsOpstoreSku);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeRsOpstoreSkuReDomain", e);
           return null;
        }
        return rsOpstoreSkuReDomain;
	}

    /**
     * Returns null if the SKU query throws.
     */
    private List<RsOpstoreSku> queryOpstoreSkuModelPage(Map<String, Object> paramMap) {
        try{
	        return this.rsOpstoreSkuMapper.query(paramMap);
        }
        catch(Exception e){
        	this.logger.error(SYS_CODE+".queryOpstoreSkuModel", e);
            return null;
        }
	}

    /**
     * Returns 0 if the SKU count throws.
     */
    private int countOpstoreSku(Map<String, Object> paramMap) {
    	int count = 0;
		try{
			count = this.rsOpstoreSkuMapper.count(paramMap);
		}
		catch(Exception e){
			this.logger.error(SYS_CODE+".countOpstoreSku", e);
		}
		return count;
	}

	/**
	 * Validation precedes conversion, so invalid SKUs throw ".saveOpstoreSku.checkOpstoreSku"
	 * before any default is computed.
	 */
	private RsOpstoreSku createRsOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain){
        String errorMsg = this.checkOpstoreSku(rsOpstoreSkuDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveOpstoreSku.checkOpstoreSku",errorMsg);
        }
        RsOpstoreSku rsOpstoreSku = this.makeOpstoreSku(rsOpstoreSkuDomain, null);
		this.setOpstoreSkuDefault(rsOpstoreSku);
		return rsOpstoreSku;
	}

    /**
     * Returns the record's code, either the one supplied or the one generated during defaulting,
     * so a caller that passed none learns the new code.
     */
    @Override
    public String saveOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain) throws ApiException {
        RsOpstoreGoods rsOpstoreGoods = this.createRsOpstoreGoods(rsOpstoreGoodsDomain);
        this.saveOpstoreGoodsModel(rsOpstoreGoods);
        return rsOpstoreGoods.getOpstoreGoodsCode();
    }

	@Override
	public String saveOpstoreGoodsBatch(List<RsOpstoreGoodsDomain> rsOpstoreGoodsDomainList) throws ApiException {
	    if (null == rsOpstoreGoodsDomainList || rsOpstoreGoodsDomainList.isEmpty()) {
            return null;
        }
        List<RsOpstoreGoods> rsOpstoreGoodsList=new ArrayList<RsOpstoreGoods>();
        String opstoreGoodsCode="";
        // Each item is validated and defaulted before the single batch insert. An invalid item
        // therefore throws before any row of the batch is written.
        for (RsOpstoreGoodsDomain rsOpstoreGoodsDomain : rsOpstoreGoodsDomainList) {
        	RsOpstoreGoods rsOpstoreGoods = this.createRsOpstoreGoods(rsOpstoreGoodsDomain);
        	opstoreGoodsCode=rsOpstoreGoods.getOpstoreGoodsCode();
            rsOpstoreGoodsList.add(rsOpstoreGoods);
        }
        this.saveOpstoreGoodsBatchModel(rsOpstoreGoodsList);
        // Only the last item's code is returned. With three items the result is the third item's
        // code, and the others are not reported.
        return opstoreGoodsCode;
	}
	
	@Override
	public void updateOpstoreGoodsState(Integer opstoreGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == opstoreGoodsId) {
            return;
        }
	    this.updateStateOpstoreGoodsModel(opstoreGoodsId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateOpstoreGoodsStateByCode(String tenantCode, String opstoreGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    this.updateStateOpstoreGoodsModelByCode(tenantCode, opstoreGoodsCode, dataState, oldDataState, paramMap);
	}
	
    @Override
    public void updateOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain) throws ApiException {
        String errorMsg = this.checkOpstoreGoods(rsOpstoreGoodsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateOpstoreGoods.checkOpstoreGoods",errorMsg);
        }
        // A null id also lands here: the helper returns null and the update fails with
        // ".updateOpstoreGoods.null".
        RsOpstoreGoods oldRsOpstoreGoods = this.getOpstoreGoodsModelById(rsOpstoreGoodsDomain.getOpstoreGoodsId());
        if (null == oldRsOpstoreGoods) {
            throw new ApiException(SYS_CODE+".updateOpstoreGoods.null","数据为空");
        }
        // Passing the loaded model makes the copy merge into it instead of building a new row from
        // the domain alone.
        RsOpstoreGoods rsOpstoreGoods = this.makeOpstoreGoods(rsOpstoreGoodsDomain, oldRsOpstoreGoods);
        this.setOpstoreGoodsUpdataDefault(rsOpstoreGoods);
        this.updateOpstoreGoodsModel(rsOpstoreGoods);
	}

	@Override
	public RsOpstoreGoods getOpstoreGoods(Integer opstoreGoodsId) {
	    if (null == opstoreGoodsId) {
            return null;
        }
        return this.getOpstoreGoodsModelById(opstoreGoodsId);
	}

	@Override
	public void deleteOpstoreGoods(Integer opstoreGoodsId) throws ApiException {
	    if (null == opstoreGoodsId) {
            return;
        }
        this.deleteOpstoreGoodsModel(opstoreGoodsId);
	}

	@Override
	public QueryResult<RsOpstoreGoods> queryOpstoreGoodsPage(Map<String, Object> inMap) {
        List<RsOpstoreGoods> list = this.queryOpstoreGoodsModelPage(inMap);
        QueryResult<RsOpstoreGoods> result = new QueryResult<RsOpstoreGoods>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countOpstoreGoods(inMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RsOpstoreGoods getOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreGoodsCode", opstoreGoodsCode);
	    return this.getOpstoreGoodsModelByCode(paramMap); 
	}

	@Override
	public void deleteOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreGoodsCode", opstoreGoodsCode);
	    this.delOpstoreGoodsModelByCode(paramMap);
	}

    /**
     * Returns the saved opstore's supplied or generated code.
     */
    @Override
    public String saveOpstore(RsOpstoreDomain rsOpstoreDomain) throws ApiException {
        RsOpstore rsOpstore = this.createRsOpstore(rsOpstoreDomain);
        this.saveOpstoreModel(rsOpstore);
        return rsOpstore.getOpstoreCode();
    }

	@Override
	public String saveOpstoreBatch(List<RsOpstoreDomain> rsOpstoreDomainList) throws ApiException {
	    if (null == rsOpstoreDomainList || rsOpstoreDomainList.isEmpty()) {
            return null;
        }
        List<RsOpstore> rsOpstoreList=new ArrayList<RsOpstore>();
        String opstoreCode="";
        for (RsOpstoreDomain rsOpstoreDomain : rsOpstoreDomainList) {
        	RsOpstore rsOpstore = this.createRsOpstore(rsOpstoreDomain);
        	opstoreCode=rsOpstore.getOpstoreCode();
            rsOpstoreList.add(rsOpstore);
        }
        this.saveOpstoreBatchModel(rsOpstoreList);
        return opstoreCode;
	}
	
	@Override
	public void updateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == opstoreId) {
            return;
        }
	    this.updateStateOpstoreModel(opstoreId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    this.updateStateOpstoreModelByCode(tenantCode, opstoreCode, dataState, oldDataState, paramMap);
	}
	
    @Override
    public void updateOpstore(RsOpstoreDomain rsOpstoreDomain) throws ApiException {
        String errorMsg = this.checkOpstore(rsOpstoreDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateOpstore.checkOpstore",errorMsg);
        }
        RsOpstore oldRsOpstore = this.getOpstoreModelById(rsOpstoreDomain.getOpstoreId());
        if (null == oldRsOpstore) {
            throw new ApiException(SYS_CODE+".updateOpstore.null","数据为空");
        }
        RsOpstore rsOpstore = this.makeOpstore(rsOpstoreDomain, oldRsOpstore);
        this.setOpstoreUpdataDefault(rsOpstore);
        this.updateOpstoreModel(rsOpstore);
	}

	@Override
	public RsOpstore getOpstore(Integer opstoreId) {
	    if (null == opstoreId) {
            return null;
        }
        return this.getOpstoreModelById(opstoreId);
	}

	@Override
	public void deleteOpstore(Integer opstoreId) throws ApiException {
	    if (null == opstoreId) {
            return;
        }
        this.deleteOpstoreModel(opstoreId);
	}

	@Override
	public QueryResult<RsOpstore> queryOpstorePage(Map<String, Object> inMap) {
        List<RsOpstore> list = this.queryOpstoreModelPage(inMap);
        QueryResult<RsOpstore> result = new QueryResult<RsOpstore>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countOpstore(inMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RsOpstore getOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreCode", opstoreCode);
	    return this.getOpstoreModelByCode(paramMap); 
	}

	@Override
	public void deleteOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreCode", opstoreCode);
	    this.delOpstoreModelByCode(paramMap);
	}

    /**
     * Returns the saved SKU's code after validation, defaulting and insert.
     */
    @Override
    public String saveOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain) throws ApiException {
        RsOpstoreSku rsOpstoreSku = this.createRsOpstoreSku(rsOpstoreSkuDomain);
        this.saveOpstoreSkuModel(rsOpstoreSku);
        return rsOpstoreSku.getOpstoreSkuCode();
    }

	@Override
	public String saveOpstoreSkuBatch(List<RsOpstoreSkuDomain> rsOpstoreSkuDomainList) throws ApiException {
	    if (null == rsOpstoreSkuDomainList || rsOpstoreSkuDomainList.isEmpty()) {
            return null;
        }
        List<RsOpstoreSku> rsOpstoreSkuList=new ArrayList<RsOpstoreSku>();
        String opstoreSkuCode="";
        for (RsOpstoreSkuDomain rsOpstoreSkuDomain : rsOpstoreSkuDomainList) {
        	RsOpstoreSku rsOpstoreSku = this.createRsOpstoreSku(rsOpstoreSkuDomain);
        	opstoreSkuCode=rsOpstoreSku.getOpstoreSkuCode();
            rsOpstoreSkuList.add(rsOpstoreSku);
        }
        this.saveOpstoreSkuBatchModel(rsOpstoreSkuList);
        return opstoreSkuCode;
	}
	
	@Override
	public void updateOpstoreSkuState(Integer opstoreSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == opstoreSkuId) {
            return;
        }
	    this.updateStateOpstoreSkuModel(opstoreSkuId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateOpstoreSkuStateByCode(String tenantCode, String opstoreSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    this.updateStateOpstoreSkuModelByCode(tenantCode, opstoreSkuCode, dataState, oldDataState, paramMap);
	}
	
    @Override
    public void updateOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain) throws ApiException {
        String errorMsg = this.checkOpstoreSku(rsOpstoreSkuDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateOpstoreSku.checkOpstoreSku",errorMsg);
        }
        RsOpstoreSku oldRsOpstoreSku = this.getOpstoreSkuModelById(rsOpstoreSkuDomain.getOpstoreSkuId());
        if (null == oldRsOpstoreSku) {
            throw new ApiException(SYS_CODE+".updateOpstoreSku.null","数据为空");
        }
        RsOpstoreSku rsOpstoreSku = this.makeOpstoreSku(rsOpstoreSkuDomain, oldRsOpstoreSku);
        this.setOpstoreSkuUpdataDefault(rsOpstoreSku);
        this.updateOpstoreSkuModel(rsOpstoreSku);
	}

	@Override
	public RsOpstoreSku getOpstoreSku(Integer opstoreSkuId) {
	    if (null == opstoreSkuId) {
            return null;
        }
        return this.getOpstoreSkuModelById(opstoreSkuId);
	}

	@Override
	public void deleteOpstoreSku(Integer opstoreSkuId) throws ApiException {
	    if (null == opstoreSkuId) {
            return;
        }
        this.deleteOpstoreSkuModel(opstoreSkuId);
	}

	@Override
	public QueryResult<RsOpstoreSku> queryOpstoreSkuPage(Map<String, Object> inMap) {
        List<RsOpstoreSku> list = this.queryOpstoreSkuModelPage(inMap);
        QueryResult<RsOpstoreSku> result = new QueryResult<RsOpstoreSku>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countOpstoreSku(inMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RsOpstoreSku getOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreSkuCode", opstoreSkuCode);
	    return this.getOpstoreSkuModelByCode(paramMap); 
	}

	@Override
	public void deleteOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException {
	    if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreSkuCode", opstoreSkuCode);
	    this.delOpstoreSkuModelByCode(paramMap);
	}

}
