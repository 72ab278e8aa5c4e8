/*
 * Manages coupon batch-set records: saving one or many, reading by id or by tenant and code, full
 * updates, state changes, deletes and paged queries, all through the injected mapper. Public
 * methods check the input (a tenant code is required), copy domain properties onto the model, and
 * fill defaults such as state, database-sourced timestamps and a generated code. They then call
 * private helpers that wrap single mapper calls. Write helpers turn mapper failures into
 * ApiException, and update and delete helpers also check the affected-row count, while read
 * helpers log failures and return null or zero. The mapper must be set through its setter before
 * any method runs.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmCouponBatchsetMapper;
import com.talvibex.laser.service.pm.domain.PmCouponBatchsetDomain;
import com.talvibex.laser.service.pm.domain.PmCouponBatchsetReDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchset;
import com.talvibex.laser.service.pm.service.PmCouponBatchsetService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠劵批次设置服务实现
 */
public class PmCouponBatchsetServiceImpl extends BaseServiceImpl  implements PmCouponBatchsetService {

	/**
	 * Prefix for every log entry and ApiException code raised here, with the helper name and a
	 * suffix such as ".ex", ".num" or ".null" appended.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmCouponBatchsetServiceImpl";

	/**
	 * Null until the setter runs; every persistence path dereferences it without a null check.
	 */
	private PmCouponBatchsetMapper pmCouponBatchsetMapper;

	public void setPmCouponBatchsetMapper(PmCouponBatchsetMapper pmCouponBatchsetMapper) {
		this.pmCouponBatchsetMapper = pmCouponBatchsetMapper;
	}

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.pmCouponBatchsetMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

	/**
	 * 检查PmCouponBatchset数据
	 * @param pmCouponBatchsetDomain
	 * @return
	 */
	private String checkCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain) {
	    // Returns an empty string when the input is valid and a ";"-terminated message per failed
	    // rule otherwise; callers treat any non-blank result as a rejection.
	    if(null == pmCouponBatchsetDomain){
	        return "参数为空";
	    }
        String errorMsg = "";
        if(StringUtils.isBlank(pmCouponBatchsetDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
		return errorMsg;
	}

	/**
	 * 设置创建默认值, 如 创建时间、状态及编号
	 * @param pmCouponBatchset
	 */
	private void setCouponBatchsetDefault(PmCouponBatchset pmCouponBatchset) {
	    if(null == pmCouponBatchset){
	        return;
	    }
		// State defaults to 0 only when the caller left it unset, so an explicit state from the
		// domain is kept.
		if(null == pmCouponBatchset.getDataState()){
	        pmCouponBatchset.setDataState(0);
	    }
		// One database time feeds both fields, so a new record's create and modified times are
		// identical.
		Date sysDate = this.getSysDate();
		if(null == pmCouponBatchset.getGmtCreate()){
		    pmCouponBatchset.setGmtCreate(sysDate);
	    }
	    pmCouponBatchset.setGmtModified(sysDate);
	    // A code is generated through the base class's getNo, scoped by tenant, only when none was
	    // supplied; save methods return this code to the caller.
	    if(StringUtils.isBlank(pmCouponBatchset.getCouponBatchsetCode())){
	    	pmCouponBatchset.setCouponBatchsetCode(getNo(null, "PmCouponBatchset", "pmCouponBatchset", pmCouponBatchset.getTenantCode()));
	    }
	}

	private int getCouponBatchsetMaxCode(){
		// Falls back to 0 when the mapper call throws, so a failure looks the same as an empty
		// result.
		int maxCode = 0;
		try {
			return this.pmCouponBatchsetMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCouponBatchsetMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 设置修改的默认值，即修改时间
	 * @param pmCouponBatchset
	 */
	private void setCouponBatchsetUpdataDefault(PmCouponBatchset pmCouponBatchset) {
	    if(null == pmCouponBatchset){
	        return;
	    }
	    pmCouponBatchset.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存数据
	 * @param pmCouponBatchset
	 */
	private void saveCouponBatchsetModel(PmCouponBatchset pmCouponBatchset) throws ApiException {
	    if(null == pmCouponBatchset){
	        return ;
        }
        // Mapper exceptions are wrapped with the cause; no row count is checked on insert.
        try {
            this.pmCouponBatchsetMapper.insert(pmCouponBatchset);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCouponBatchsetModel.ex", e);
        }
	}

	private void saveCouponBatchsetBatchModel(List<PmCouponBatchset> pmCouponBatchsetList) throws ApiException {
	    if(null == pmCouponBatchsetList || pmCouponBatchsetList.isEmpty()){
	        return ;
        }
        try {
            // The whole list goes to the mapper in one call, so rows are written together rather
            // than one insert per element.
            this.pmCouponBatchsetMapper.insertBatch(pmCouponBatchsetList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCouponBatchsetBatchModel.ex", e);
        }
	}

	private PmCouponBatchset getCouponBatchsetModelById(Integer couponBatchsetId) {
	    if(null == couponBatchsetId){
	        return null;
        }
        try {
            return this.pmCouponBatchsetMapper.selectByPrimaryKey(couponBatchsetId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCouponBatchsetModelById", e);
        }
        return null;
	}

	/**
	 * The map must carry the tenantCode and couponBatchsetCode keys built by
	 * getCouponBatchsetByCode.
	 */
	private PmCouponBatchset getCouponBatchsetModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		try {
			return this.pmCouponBatchsetMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCouponBatchsetModelByCode", e);
		}
		return null;
	}

	private void delCouponBatchsetModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
		   return ;
		}
		int count = 0;
		try {
			count = this.pmCouponBatchsetMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delCouponBatchsetModelByCode.ex", e);
		}
		// Exactly one row must be removed: zero (no match) or several both raise the ".num" error.
		if( 1 != count ){
		    throw new ApiException(SYS_CODE+".delCouponBatchsetModelByCode.num");
		}
	}

	/**
	 * 根据ID删除一条数据
	 * @param couponBatchsetId
	 */
	private void deleteCouponBatchsetModel(Integer couponBatchsetId) throws ApiException {
	    if(null == couponBatchsetId){
            return ;
        }
        int count = 0;
        try {
            count = this.pmCouponBatchsetMapper.deleteByPrimaryKey(couponBatchsetId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCouponBatchsetModel.ex", e);
        }
        if( 1 != count ){
            throw new ApiException(SYS_CODE+".deleteCouponBatchsetModel.num");
        }
	}

	/**
	 * 根据主键更新一条数据
	 * @param pmCouponBatchset
	 */
	private void updateCouponBatchsetModel(PmCouponBatchset pmCouponBatchset) throws ApiException {
		if(null == pmCouponBatchset){
			  return ;
		}
		int count = 0;
        try {
            count = this.pmCouponBatchsetMapper.updateByPrimaryKey(pmCouponBatchset);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCouponBatchsetModel.ex", e);
        }
        if( 1 != count){
            throw new ApiException(SYS_CODE+".updateCouponBatchsetModel.num");
        }
	}

	/**
	 * Builds one parameter map from the id, the new state and the expected old state. Entries from
	 * paramMap are added last, so a key such as "dataState" in paramMap replaces the argument
	 * value. Unlike the update and delete helpers, any positive count passes, and zero raises
	 * ".null".
	 */
	private void updateStateCouponBatchsetModel(Integer couponBatchsetId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == couponBatchsetId || null == dataState){
		   return ;
		}
		Map<String  , Object> map = new HashMap<String , Object>();
		map.put("couponBatchsetId", couponBatchsetId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count = 0;
        try {
            count = this.pmCouponBatchsetMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCouponBatchsetModel.ex", e);
        }
        if( count <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateCouponBatchsetModel.null");
        }
	}

	/**
	 * Same contract as the id-based state update, keyed by tenant and code; blank code or null
	 * state returns silently without touching the database.
	 */
	private void updateStateCouponBatchsetModelByCode(String tenantCode, String couponBatchsetCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(couponBatchsetCode) || null == dataState){
		  return ;
		}
		Map<String  , Object> map = new HashMap<String , Object>();
		map.put("tenantCode", tenantCode);
		map.put("couponBatchsetCode", couponBatchsetCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count = 0;
        try {
            count = this.pmCouponBatchsetMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCouponBatchsetModelByCode.ex", e);
        }
        if( count <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateCouponBatchsetModelByCode.null");
        }
	}

	/**
	 * 将PmCouponBatchsetDomain对象属性赋值给PmCouponBatchset对象
	 * @param pmCouponBatchsetDomain
	 * @param pmCouponBatchset
	 */
	private PmCouponBatchset makeCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain, PmCouponBatchset pmCouponBatchset) {
	    // For saves the target is a fresh model; for updates it is the row just loaded, so the
	    // domain's properties are copied over the stored values. A failed copy is only logged and
	    // yields null.
	    if(null == pmCouponBatchsetDomain){
	        return null;
	    }
	    if(null == pmCouponBatchset){
	        pmCouponBatchset = new PmCouponBatchset();
	    }
        try {
            BeanUtils.copyAllPropertys(pmCouponBatchset, pmCouponBatchsetDomain);
            return pmCouponBatchset;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCouponBatchset", e);
        }
        return null;
	}

	/**
	 * Copies a model into the response domain, returning null for null input or when the copy
	 * fails.
	 */
	private PmCouponBatchsetReDomain makePmCouponBatchsetReDomain(PmCouponBatchset pmCouponBatchset) {
		if(null == pmCouponBatchset){
		   return null;
		}
		PmCouponBatchsetReDomain pmCouponBatchsetReDomain = new PmCouponBatchsetReDomain();
        try {
            BeanUtils.copyAllPropertys(pmCouponBatchsetReDomain, pmCouponBatchset);
            return pmCouponBatchsetReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmCouponBatchsetReDomain", e);
        }
		return null;
	}

    /**
     * 保存PmCouponBatchset信息
     * @param pmCouponBatchsetDomain
     * @return
     */
    @Override
    public String saveCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain) throws ApiException {
        // Validation and defaults happen in createPmCouponBatchset before the insert; the returned
        // code is the one supplied or generated.
        PmCouponBatchset pmCouponBatchset = this.createPmCouponBatchset(pmCouponBatchsetDomain);
        this.saveCouponBatchsetModel(pmCouponBatchset);
        return pmCouponBatchset.getCouponBatchsetCode();
    }

    @Override
    public String saveCouponBatchsetBatch(List<PmCouponBatchsetDomain> pmCouponBatchsetDomainList) throws ApiException {
        if(null == pmCouponBatchsetDomainList || pmCouponBatchsetDomainList.isEmpty()){
            return null;
        }
        List<PmCouponBatchset> pmCouponBatchsetList = new ArrayList<PmCouponBatchset>();
        // Overwritten on each pass, so the method returns only the last element's code. For
        // example, three domains with codes A, B and C return C.
        String batchCode = "";
        for(PmCouponBatchsetDomain pmCouponBatchsetDomain : pmCouponBatchsetDomainList){
            // Every element is validated before anything is written, so one missing tenant code
            // throws and none of the batch is inserted.
            PmCouponBatchset pmCouponBatchset = this.createPmCouponBatchset(pmCouponBatchsetDomain);
            batchCode = pmCouponBatchset.getCouponBatchsetCode();
            pmCouponBatchsetList.add(pmCouponBatchset);
        }
        this.saveCouponBatchsetBatchModel(pmCouponBatchsetList);
        return batchCode;
    }

    private PmCouponBatchset createPmCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain) {
        // Throws with the accumulated messages as detail, so save and batch save share one
        // validation path.
        String errMsg = this.checkCouponBatchset(pmCouponBatchsetDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveCouponBatchset.checkCouponBatchset", errMsg);
        }
        PmCouponBatchset pmCouponBatchset = this.makeCouponBatchset(pmCouponBatchsetDomain, null);
        this.setCouponBatchsetDefault(pmCouponBatchset);
        return pmCouponBatchset;
    }

	/**
	 * 更新状态
	 * @param couponBatchsetId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@Override
	public void updateCouponBatchsetState(Integer couponBatchsetId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id is ignored silently; a null dataState is ignored in the helper.
		if(null == couponBatchsetId){
	        return ;
	    }
		this.updateStateCouponBatchsetModel(couponBatchsetId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateCouponBatchsetStateByCode(String tenantCode, String couponBatchsetCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and code must be non-blank here, which the helper itself checks only for the
		// code.
		if(StringUtils.isBlank(couponBatchsetCode)||StringUtils.isBlank(tenantCode)){
	        return ;
	    }
		this.updateStateCouponBatchsetModelByCode(tenantCode, couponBatchsetCode, dataState, oldDataState, paramMap);
	}


    /**
     * 修改PmCouponBatchset信息
     * @param pmCouponBatchsetDomain
     */
	@Override
	public void updateCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain) throws ApiException {
		// Runs the same tenant-code rule as saving before looking up the existing row.
		String errMsg = this.checkCouponBatchset(pmCouponBatchsetDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateCouponBatchset.checkCouponBatchset",  errMsg);
        }
        // The domain must carry the primary key; when no row matches, the update fails with "数据为空"
        // instead of inserting.
        PmCouponBatchset oldPmCouponBatchset = this.getCouponBatchsetModelById(pmCouponBatchsetDomain.getCouponBatchsetId());
        if(null == oldPmCouponBatchset){
            throw new ApiException(SYS_CODE+".updateCouponBatchset.null", "数据为空");
        }
        PmCouponBatchset pmCouponBatchset = this.makeCouponBatchset(pmCouponBatchsetDomain, oldPmCouponBatchset);
        // Only the modified time is refreshed; create time and code keep whatever the copy left.
        this.setCouponBatchsetUpdataDefault(pmCouponBatchset);
        // updateByPrimaryKey must affect exactly one row, or ".num" is raised.
        this.updateCouponBatchsetModel(pmCouponBatchset);
	}

    /**
     * 根据ID获取PmCouponBatchset
     * @param couponBatchsetId
     */
	@Override
	public PmCouponBatchset getCouponBatchset(Integer couponBatchsetId) {
		if(null == couponBatchsetId){
	          return null;
	    }
	    return this.getCouponBatchsetModelById(couponBatchsetId);
	}

	/**
	 * 删除PmCouponBatchset
	 * @param couponBatchsetId
	 */
	@Override
	public void deleteCouponBatchset(Integer couponBatchsetId) throws ApiException {
	    if(null == couponBatchsetId){
	        return ;
	    }
	    // The helper requires exactly one deleted row, so deleting an unknown id throws instead of
	    // doing nothing.
	    this.deleteCouponBatchsetModel(couponBatchsetId);
	}

    /**
     * 根据参数获取PmCouponBatchset集合
     * @param paramMap
     */
	@Override
	public QueryResult<PmCouponBatchset> queryCouponBatchsetPage(Map<String, Object> paramMap) {
        // The list and the count use the same paramMap, so paging keys in it limit the list while
        // the count reflects the filter. On mapper failure the list is null and the count 0, with
        // no exception.
        List<PmCouponBatchset> list = this.queryCouponBatchsetModelPage(paramMap);
        QueryResult<PmCouponBatchset> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponBatchset(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

    private List<PmCouponBatchset> queryCouponBatchsetModelPage(Map<String, Object> paramMap) {
    	try {
            return this.pmCouponBatchsetMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCouponBatchsetModel", e);
        }
        return null;
    }

    /**
     * 根据参数获取PmCouponBatchset总数
     */
    private int countCouponBatchset(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // Errors are logged and leave count at 0, which the page result then reports as the
            // record total.
            count = this.pmCouponBatchsetMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCouponBatchset", e);
        }
        return count;
    }

    @Override
	public PmCouponBatchset getCouponBatchsetByCode(String tenantCode, String couponBatchsetCode) throws ApiException {
		// Both keys are required; a blank tenant or code returns null without a database call.
		if(StringUtils.isBlank(couponBatchsetCode)||StringUtils.isBlank(tenantCode)){
          return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("couponBatchsetCode", couponBatchsetCode);
        return this.getCouponBatchsetModelByCode(paramMap);
	}

	@Override
	public void deleteCouponBatchsetByCode(String tenantCode, String couponBatchsetCode) throws ApiException {
		if(StringUtils.isBlank(couponBatchsetCode)||StringUtils.isBlank(tenantCode)){
	          return ;
	    }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("couponBatchsetCode", couponBatchsetCode);
        // Deletion by code also demands exactly one affected row, so a missing or duplicated code
        // raises an ApiException.
        this.delCouponBatchsetModelByCode(paramMap);
	}
}
