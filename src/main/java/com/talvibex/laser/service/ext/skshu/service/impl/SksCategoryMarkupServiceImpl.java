/*
 * Implements the category markup service on top of SksCategoryMarkupMapper: public methods
 * validate input and delegate to private helpers, each wrapping one mapper call. Writes go from
 * domain to model. checkCategoryMarkup requires a non-blank tenant code, makeCategoryMarkup copies
 * the domain onto a new or loaded model, and a defaulting step stamps times taken from the
 * database clock before the insert or update. Mapper failures on writes, deletes and counts become
 * ApiException with a SYS_CODE-prefixed key, while single-row reads and the page query log the
 * error and return null. The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksCategoryMarkupMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkup;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目定价表
 * sksCategoryMarkupServiceImpl接口实现
 * 
 */
public class SksCategoryMarkupServiceImpl extends BaseServiceImpl implements SksCategoryMarkupService{
	
	/**本地类目定价表SYS_CODE**/
	private static final String SYS_CODE = "SKS.SksCategoryMarkupServiceImpl";

	/**
	 * Set only by the setter below; each helper that reads or writes category markup rows calls
	 * it.
	 */
	private SksCategoryMarkupMapper sksCategoryMarkupMapper;
	
	public void setSksCategoryMarkupMapper(SksCategoryMarkupMapper sksCategoryMarkupMapper) {
		this.sksCategoryMarkupMapper = sksCategoryMarkupMapper;
	}
	/**
	 * Reads the current time from the database rather than the JVM, so created and modified stamps
	 * follow the database clock; on any failure it logs and returns null, which then leaves those
	 * stamps null.
	 */
	private Date getSysDate() {
		try{
    		return sksCategoryMarkupMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
	}
	
	/**
	 * Returns an empty string when the domain is valid and a message otherwise, and callers treat
	 * any non-blank result as a failure. A null domain returns early, so the checks below never
	 * dereference it; further checks append to errMsg, each message ending in a semicolon.
	 */
	private String checkCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain){
		if(null == sksCategoryMarkupDomain){
			return "参数为空";
		}
		String errMsg="";
		if(StringUtils.isBlank(sksCategoryMarkupDomain.getTenantCode())){
			errMsg += "TenantCode为空;";
		}
		return errMsg;
	}
	
	/**
	 * Fills insert-time defaults: dataState becomes 0 when unset, gmtCreate is set only when the
	 * caller gave none, and gmtModified is always overwritten, both from one getSysDate call so a
	 * new row gets equal stamps. A blank requestid is generated with getNo using the row's tenant
	 * code, which is why the domain must be copied in before this runs.
	 */
	private void setCategoryMarkupDefault(SksCategoryMarkup sksCategoryMarkup){
		if(null == sksCategoryMarkup){
			return;
		}
		if(null == sksCategoryMarkup.getDataState()){
			sksCategoryMarkup.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == sksCategoryMarkup.getGmtCreate()){
			sksCategoryMarkup.setGmtCreate(sysDate);
		}
		sksCategoryMarkup.setGmtModified(sysDate);
		if(StringUtils.isBlank(sksCategoryMarkup.getRequestid())){
			sksCategoryMarkup.setRequestid(getNo(null, "SksCategoryMarkup", "sksCategoryMarkup", sksCategoryMarkup.getTenantCode()));
		}
	}
	/**
	 * Returns the mapper's maximum code, or 0 when the query fails, so a caller cannot tell a
	 * failed query from a real 0.
	 */
	private int getCategoryMarkupMaxCode() {
		int maxCode=0;
	     try {
	    	 maxCode=sksCategoryMarkupMapper.getMaxCode();
			} catch (Exception e) {
				   this.logger.error(SYS_CODE+".getCategoryMarkupMaxCode", e);
			}
	     return maxCode;
	}
	/**
	 * Update-time counterpart of setCategoryMarkupDefault: only gmtModified is refreshed, and
	 * gmtCreate, dataState and requestid stay as loaded or copied.
	 */
	private void setCategoryMarkupUpdataDefault(SksCategoryMarkup sksCategoryMarkup) {
		 if (null == sksCategoryMarkup) {
	            return;
	        }
		   sksCategoryMarkup.setGmtModified(this.getSysDate());
	}
	
	private void saveCategoryMarkupModel(SksCategoryMarkup sksCategoryMarkup) throws ApiException {
	    if (null == sksCategoryMarkup){
	        return;
	    }
	    try{
	    	sksCategoryMarkupMapper.insert(sksCategoryMarkup);
		} catch (Exception e) {
	        throw new ApiException(SYS_CODE+".saveCategoryMarkupModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list is a no-op.
	 */
	private void saveCategoryMarkupBatchModel(List<SksCategoryMarkup> sksCategoryMarkupList) throws ApiException {
		if (null == sksCategoryMarkupList || sksCategoryMarkupList.isEmpty()){
	        return;
	    }
	    try{
	    	sksCategoryMarkupMapper.insertBatch(sksCategoryMarkupList);
		} catch (Exception e) {
	        throw new ApiException(SYS_CODE+".saveCategoryMarkupBatchModel.ex", e);
		}
	}
	/**
	 * Lookup failures are logged and return null, so callers see a database error the same way as
	 * a missing row; updateCategoryMarkup turns either case into its .null exception.
	 */
	private SksCategoryMarkup getCategoryMarkupModelById(Integer id) {
		if (null == id){
	        return null;
	    }
		SksCategoryMarkup temp=null;
	    try{
	    	temp=sksCategoryMarkupMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".getCategoryMarkupModelById", e);
		}
	    return temp;
	}
	private SksCategoryMarkup getCategoryMarkupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
	        return null;
	    }
		 SksCategoryMarkup temp=null;
	    try{
	    	temp=sksCategoryMarkupMapper.getByCode(map);
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".getCategoryMarkupModelByCode", e);
		}
	    return temp;
	}
	
	/**
	 * Deleting requires exactly one affected row: zero rows (no match) or several rows raise the
	 * .num ApiException after the mapper returns.
	 */
	private void delCategoryMarkupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
	        return ;
	    }
		 int ret=0;
	    try{
	    	ret=sksCategoryMarkupMapper.delByCode(map);
		} catch (Exception e) {
	    	  throw new ApiException(SYS_CODE+".delCategoryMarkupModelByCode.ex", e);
		}
	    if(1!=ret){
	    	throw new ApiException(SYS_CODE+".delCategoryMarkupModelByCode.num");
	    }
	}
	
	
	
	/**
	 * Same one-row rule as the delete by code: an id with no row gives ret 0 and the .num
	 * exception.
	 */
	private void deleteCategoryMarkupModel(Integer id) throws ApiException {
		 if (null == id){
	            return;
	        }
		   int ret=0;
	        try {
			   ret=sksCategoryMarkupMapper.deleteByPrimaryKey(id);
			} catch (Exception e) {
			    throw new ApiException(SYS_CODE+".deleteCategoryMarkupModel.ex", e);
			}
	        if(1!=ret){
	        	throw new ApiException(SYS_CODE+".deleteCategoryMarkupModel.num");
	        }
	}
	
	/**
	 * Updates by primary key and also requires exactly one affected row, so an id that matches
	 * nothing throws .num.
	 */
	private void updateCategoryMarkupModel(SksCategoryMarkup sksCategoryMarkup) throws ApiException {
		 if (null == sksCategoryMarkup){
	            return;
	        }
		   int ret=0;
	        try {
			   ret=sksCategoryMarkupMapper.updateByPrimaryKey(sksCategoryMarkup);
			} catch (Exception e) {
			    throw new ApiException(SYS_CODE+".updateCategoryMarkupModel.ex", e);
			}
	        if(1!=ret){
	        	throw new ApiException(SYS_CODE+".updateCategoryMarkupModel.num");
	        }
	}
	
	/**
	 * 单个修改
	 * @param id 主键
	 * @param dataState 数据状态
	 * @param oldDataState 原数据状态
	 * @param expmap (modifier修改人) 非必填
	 * @throws ApiException
	 */
	private void updateStateCategoryMarkupModel(Integer id, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
	    // A null id or dataState skips the update silently. Unlike the delete and full update, any
	    // positive row count is accepted, and 0 rows throws the .null exception.
	    if(null == id || null == dataState){
	        return;
	    }
	    Map<String,Object> map = new HashMap<String,Object>();
	    map.put("id", id);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    // Extra entries such as the modifier are merged last, so a key like dataState in expmap
	    // overrides the value put above.
	    if(null != expmap && !expmap.isEmpty()){
	    	map.putAll(expmap);
	    }
	    int ret = 0;
	    try {
		   ret = sksCategoryMarkupMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateCategoryMarkupModel.ex", e);
		}
	    if(ret <= 0){
	        throw new ApiException(SYS_CODE+".updateStateCategoryMarkupModel.null");
	    }
	}
	
	/**
	 * 按代码修改
	 * @param tenantCode 租户
	 * @param requestid 类目定价代码
	 * @param dataState 数据状态
	 * @param oldDataState 原数据状态
	 * @param expmap (modifier修改人) 非必填
	 * @throws ApiException
	 */
	private void updateStateCategoryMarkupModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
	    // Only requestid and dataState are checked here; tenantCode is passed on as given, and the
	    // public caller is what rejects a blank tenant.
	    if(StringUtils.isBlank(requestid)|| null == dataState){
	        return;
	    }
	    Map<String,Object> map = new HashMap<String,Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("requestid", requestid);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    if(null != expmap && !expmap.isEmpty()){
	    	map.putAll(expmap);
	    }
	    int ret = 0;
	    try {
		   ret = sksCategoryMarkupMapper.updateStateByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateCategoryMarkupModelByCode.ex", e);
		}
	    if(ret <= 0){
	        throw new ApiException(SYS_CODE+".updateStateCategoryMarkupModelByCode.null");
	    }
	}
	
	/**
	 * With a null target, a fresh model is built for inserts; with a loaded row, the domain's
	 * properties are copied over it for updates. The target comes first in the copy call and the
	 * source second.
	 */
	private SksCategoryMarkup makeCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain,SksCategoryMarkup sksCategoryMarkup) {
		if (null == sksCategoryMarkupDomain) {
            return null;
        }
        if(null == sksCategoryMarkup){
            sksCategoryMarkup = new SksCategoryMarkup();
        }
        try {
            BeanUtils.copyAllPropertys(sksCategoryMarkup, sksCategoryMarkupDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCategoryMarkup", e);
            // A copy failure is logged and raised as an ApiException.
            throw new ApiException(SYS_CODE+".makeCategoryMarkup.ex", e);
        }
        return sksCategoryMarkup;
	}
	
	/**
	 * Mirrors makeCategoryMarkup for the returned domain type, but a copy failure is logged and
	 * yields null instead of an exception.
	 */
	private SksCategoryMarkupReDomain makeSksCategoryMarkupReDomain(SksCategoryMarkup sksCategoryMarkup) {
		if (null == sksCategoryMarkup) {
            return null;
        }
		SksCategoryMarkupReDomain sksCategoryMarkupReDomain = new SksCategoryMarkupReDomain();
        try {
             BeanUtils.copyAllPropertys(sksCategoryMarkupReDomain, sksCategoryMarkup);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksCategoryMarkupReDomain", e);
            return null;
        }
        return sksCategoryMarkupReDomain;
	}

	
	/**
	 * Passes the caller's map straight to the mapper; a query failure is logged and returns null
	 * rather than an empty list.
	 */
	private List<SksCategoryMarkup> queryCategoryMarkupModelPage(Map<String, Object> map) {
		
		List<SksCategoryMarkup> sksCategoryMarkupList =null;
		try {
			sksCategoryMarkupList=sksCategoryMarkupMapper.query(map);
		} catch (Exception e) {
		  this.logger.error(SYS_CODE+".queryCategoryMarkupModel", e);
		
		}
		return sksCategoryMarkupList;
	}
	
    /**
     * Throws an ApiException when counting fails.
     */
    private int countCategoryMarkup(Map<String, Object> map) {
		int count=0;
		try {
			count=sksCategoryMarkupMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countCategoryMarkup", e);
			throw new ApiException(SYS_CODE+".countCategoryMarkup.ex", e);
		}
		return count;
	}
	
	/**
	 * Shared by single and batch save: validate, copy into a new model, then apply insert
	 * defaults. The order matters because setCategoryMarkupDefault reads the tenant code copied
	 * from the domain and may generate the requestid the callers return.
	 */
	private SksCategoryMarkup createSksCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain) {
	    String errMsg = this.checkCategoryMarkup(sksCategoryMarkupDomain);
	    if(StringUtils.isNotBlank(errMsg)){
	        throw new ApiException(SYS_CODE+".saveCategoryMarkup.checkCategoryMarkup", errMsg);
	    }
	    SksCategoryMarkup sksCategoryMarkup = this.makeCategoryMarkup(sksCategoryMarkupDomain, null);
	    this.setCategoryMarkupDefault(sksCategoryMarkup);
	    return sksCategoryMarkup;
	}
	/**
	 * 保存本地类目定价表
	 * @param sksCategoryMarkupDomain 类目定价表
	 * @return 类目定价表返回
	 */
	@Override
	public String saveCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain) throws ApiException {
	    // makeCategoryMarkup throws ApiException when copying fails, so no null model reaches
	    // saveCategoryMarkupModel.
	    SksCategoryMarkup sksCategoryMarkup = this.createSksCategoryMarkup(sksCategoryMarkupDomain);
	    this.saveCategoryMarkupModel(sksCategoryMarkup);
	    return sksCategoryMarkup.getRequestid();
	}

	
	/**
	 * 批量保存本地类目定价表
	 * @param sksCategoryMarkupDomainList 类目定价表对象集
	 * @return 最后一条类目定价表代码
	 * @throws ApiException
	 */
	@Override
	public String saveCategoryMarkupBatch(List<SksCategoryMarkupDomain> sksCategoryMarkupDomainList)
			throws ApiException {
		  // The returned code is the last element's requestid: with three domains it is the third
		  // one's supplied or generated requestid. Every element is validated and defaulted before
		  // the single batch insert, so one invalid element throws before anything is written.
		  if(null == sksCategoryMarkupDomainList || sksCategoryMarkupDomainList.isEmpty()){
		        return null;
		    }
		  List<SksCategoryMarkup> sksCategoryMarkupList = new ArrayList<SksCategoryMarkup>();
		    String code = "";
		    for(SksCategoryMarkupDomain sksCategoryMarkupDomain : sksCategoryMarkupDomainList) { 
		    	SksCategoryMarkup sksCategoryMarkup = this.createSksCategoryMarkup(sksCategoryMarkupDomain);
		    	code = sksCategoryMarkup.getRequestid();
		    	sksCategoryMarkupList.add(sksCategoryMarkup);
		    }
		    this.saveCategoryMarkupBatchModel(sksCategoryMarkupList);
		    return code;
	}
	
	

	@Override
	public void updateCategoryMarkupState(Integer id, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		 // Only id is checked here; a null dataState is dropped silently by the helper.
		 if(null == id){
		        return;
		    }
		    this.updateStateCategoryMarkupModel(id, dataState,oldDataState,map);
	}

	
	@Override
	public void updateCategoryMarkupStateByCode(String tenantCode, String requestid,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		 // Tenant and requestid must both be non-blank, or the call returns without touching the
		 // database.
		 if(StringUtils.isBlank(requestid) ||StringUtils.isBlank(tenantCode)){
		        return;
		    }
		    this.updateStateCategoryMarkupModelByCode(tenantCode, requestid,dataState,oldDataState,map);
		
	}

	@Override
	public void updateCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain) throws ApiException {
		  String errMsg = this.checkCategoryMarkup(sksCategoryMarkupDomain);
		  if(StringUtils.isNotBlank(errMsg)){
		        throw new ApiException(SYS_CODE+".updateCategoryMarkup.checkCategoryMarkup", errMsg);
		    }
		    // A null domain cannot reach this line, because checkCategoryMarkup returns a
		    // non-blank message for it and the method throws above.
		    SksCategoryMarkup oldSksCategoryMarkup = this.getCategoryMarkupModelById(sksCategoryMarkupDomain.getId());
		    if(null == oldSksCategoryMarkup){
		        throw new ApiException(SYS_CODE+".updateCategoryMarkup.null", "数据为空");
		    }
		    // The loaded row is the copy target, so the model sent to updateByPrimaryKey starts
		    // from the stored row with the domain's properties applied on top.
		    SksCategoryMarkup sksCategoryMarkup = this.makeCategoryMarkup(sksCategoryMarkupDomain, oldSksCategoryMarkup);
		    this.setCategoryMarkupUpdataDefault(sksCategoryMarkup);
		    this.updateCategoryMarkupModel(sksCategoryMarkup);
	}

	@Override
	public SksCategoryMarkup getCategoryMarkup(Integer id) {
		 if(null == id){
		        return null;
		    }
		  return this.getCategoryMarkupModelById(id);
	}

	@Override
	public void  deleteCategoryMarkup(Integer id) throws ApiException {
	    if(null == id){
	        return;
	    }
	    this.deleteCategoryMarkupModel(id);
		
	}

	@Override
	public QueryResult<SksCategoryMarkup> queryCategoryMarkupPage(Map<String, Object> map ) {
		  // The list and the record count are both computed from the same map, so any filter keys
		  // in it apply to both queries. A failed list query yields a null list, while a failed
		  // count throws.
		  List<SksCategoryMarkup> sksCategoryMarkupList = this.queryCategoryMarkupModelPage(map);
		    QueryResult<SksCategoryMarkup> queryResult = new QueryResult<>();
		    PageTools pageTools = new PageTools();
		    pageTools.setRecordCount(this.countCategoryMarkup(map));
		    queryResult.setPageTools(pageTools);
		    queryResult.setList(sksCategoryMarkupList);
		    return queryResult;
		
	}

	
	@Override
	public SksCategoryMarkup getCategoryMarkupByCode(String tenantCode, String requestid) throws ApiException{
		 // Blank tenant or requestid returns null without a query, and a lookup error also comes
		 // back as null after logging.
		 if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
		        return null;
		    }
		    Map<String, Object> map = new HashMap<String, Object>();
		    map.put("tenantCode", tenantCode);
		    map.put("requestid", requestid);
		    return this.getCategoryMarkupModelByCode(map);
	}

	@Override
	public void deleteCategoryMarkupByCode(String tenantCode, String requestid) throws ApiException{
		 // Blank keys return silently; otherwise exactly one row must be deleted, as enforced by
		 // delCategoryMarkupModelByCode.
		 if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
		        return ;
		    }
		    Map<String, Object> map = new HashMap<String, Object>();
		    map.put("tenantCode", tenantCode);
		    map.put("requestid", requestid);
		     this.delCategoryMarkupModelByCode(map);
		
	}

}
