/*
 * Stores and reads links between a quality code, a proapp code and a tenant through
 * UmQualityProappMapper. Incoming domain objects are validated, copied onto model objects,
 * defaulted, and then passed to mapper insert, update, state-change and delete calls. Mapper
 * failures on writes are wrapped in ApiException with a SYS_CODE-prefixed code, while
 * single-record reads log and return null. The mapper field is shared by every method, so the
 * setter must run before any call. The service also rebuilds two distributed cache maps from the
 * records whose dataState is 1, and looks up proapp codes for a tenant.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmQualityProappMapper;
import com.talvibex.laser.service.user.domain.UmQualityProappDomain;
import com.talvibex.laser.service.user.domain.UmQualityProappReDomain;
import com.talvibex.laser.service.user.model.UmQualityProapp;
import com.talvibex.laser.service.user.service.UmQualityProappService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UmQualityProappServiceImpl extends BaseServiceImpl  implements UmQualityProappService {
  /**
   * Used as the prefix for every ApiException code and log key in this class, so each failure can
   * be traced to the method that raised it.
   */
  private static final String SYS_CODE = "um.USER.UmQualityProappServiceImpl";

  /**
   * Every database read and write in this class goes through this mapper, so it is null until the
   * setter is called.
   */
  private UmQualityProappMapper umQualityProappMapper;
  public void setUmQualityProappMapper(UmQualityProappMapper umQualityProappMapper) {
      this.umQualityProappMapper = umQualityProappMapper;
  }

/**
 * Takes the timestamp from the database rather than the JVM clock. On any failure it logs and
 * returns null, so callers may store a null gmtCreate or gmtModified.
 */
private Date getSysDate(){
        try{
            return this.umQualityProappMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }



    /**
     * Validation, defaulting and code generation all happen before the insert, so the returned
     * code is known even though the mapper call returns nothing here.
     */
    public String saveQualityProapp(UmQualityProappDomain umQualityProappDomain) throws ApiException {
    	UmQualityProapp umQualityProapp = createUmQualityProapp(umQualityProappDomain);
        saveQualityProappModel(umQualityProapp);
        return umQualityProapp.getQualityProappCode();
    }
	/**
	 * Throws ApiException with the joined validation messages when any required field is blank, so
	 * no model is built from invalid input.
	 */
	private UmQualityProapp createUmQualityProapp(UmQualityProappDomain umQualityProappDomain) {
		String checkQualityProapp = checkQualityProapp(umQualityProappDomain);
        if(StringUtils.isNotBlank(checkQualityProapp)){
            throw new ApiException(SYS_CODE+".saveQualityProapp.checkQualityProapp", checkQualityProapp);
        }
        // makeQualityProapp throws if the property copy fails.
        UmQualityProapp umQualityProapp = makeQualityProapp(umQualityProappDomain, null);
        setQualityProappDefault(umQualityProapp);
		return umQualityProapp;
	}
    
    /**
     * Every element is validated and built before the single insertBatch call, so one invalid
     * element throws and nothing is inserted. The returned code is the last element's. For
     * example, inputs A, B, C return C's code, and a null or empty list returns null.
     */
    public String saveQualityProappBatch(List<UmQualityProappDomain> umQualityProappDomainList) throws ApiException {
    	if(null != umQualityProappDomainList && !umQualityProappDomainList.isEmpty()) {
    		List<UmQualityProapp> umQualityProappList = new ArrayList<UmQualityProapp>();
    		String code = "";
    		for (UmQualityProappDomain umQualityProappDomain : umQualityProappDomainList) {
    			UmQualityProapp umQualityProapp = createUmQualityProapp(umQualityProappDomain);
    			code =umQualityProapp.getQualityProappCode();
    			umQualityProappList.add(umQualityProapp);
			}
    		saveQualityProappBatchModel(umQualityProappList);
    		return code;
    	}
    	return null;
    }

    /**
     * Delegates directly, so a null id or null dataState returns silently without touching the
     * database.
     */
    public void updateQualityProappState(Integer qualityProappId, Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateQualityProappModel(qualityProappId, dataState,oldDataState);
    }
    
    /**
     * A blank qualityProappCode or a null dataState is silently ignored, while a blank tenantCode
     * is still passed to the mapper.
     */
    public void updateQualityProappStateByCode(String tenantCode,String qualityProappCode, Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateQualityProappModelByCode(tenantCode, qualityProappCode, dataState,oldDataState);
    }

    /**
     * Validation runs before the lookup, so incomplete input fails without a database read.
     */
    public void updateQualityProapp(UmQualityProappDomain umQualityProappDomain) throws ApiException {
    	String checkQualityProapp = checkQualityProapp(umQualityProappDomain);
        if(StringUtils.isNotBlank(checkQualityProapp)){
            throw new ApiException(SYS_CODE+".updateQualityProapp.checkQualityProapp", checkQualityProapp);
        }
        // The domain is copied onto the loaded record rather than onto a fresh object, so
        // properties of the stored row serve as the base for the update.
        UmQualityProapp oldUmQualityProapp =this.getQualityProappModelById(umQualityProappDomain.getQualityProappId());
        if(null == oldUmQualityProapp){
            throw new ApiException(SYS_CODE+".updateQualityProapp.null", "数据为空");
        }
        UmQualityProapp umQualityProapp = makeQualityProapp(umQualityProappDomain, oldUmQualityProapp);
        // Only gmtModified is refreshed here. dataState, gmtCreate and the code keep whatever the
        // copy left on the record.
        this.setQualityProappUpdataDefault(umQualityProapp);
        updateQualityProappModel(umQualityProapp);

    }

    /**
     * Returns null both for a null id and for a lookup that failed with an exception, because
     * getQualityProappModelById swallows it after logging.
     */
    public UmQualityProapp getQualityProapp(Integer qualityProappId) {
        return getQualityProappModelById(qualityProappId);
    }

    /**
     * A null id is ignored. Otherwise the delete must remove exactly one row, or ApiException is
     * thrown.
     */
    public void deleteQualityProapp(Integer qualityProappId) throws ApiException {
        deleteQualityProappModel(qualityProappId);
    }

    /**
     * The list and the count run as separate queries on the same map. If the list query fails, an
     * exception is thrown.
     */
    public QueryResult<UmQualityProapp> queryQualityProappPage(Map<String, Object> map) {
        List<UmQualityProapp> list=queryQualityProappModelPage(map);
        QueryResult<UmQualityProapp> result=new QueryResult<UmQualityProapp>();
        PageTools pageTools = new PageTools();
        // If the count query fails it logs and yields 0, so a page can carry rows while reporting
        // zero records.
        pageTools.setRecordCount(countQualityProapp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Both keys are always put, even with null values, so the empty-map guard in
     * getQualityProappModelByCode never fires from here.
     */
    public UmQualityProapp getQualityProappByCode(String tenantCode,String qualityProappCode) throws ApiException{
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("qualityProappCode", qualityProappCode);
    	return getQualityProappModelByCode(map);
    }
    /**
     * The delete must affect exactly one row. Zero matches or several matches both end in
     * ApiException.
     */
    public void deleteQualityProappByCode(String tenantCode,String qualityProappCode) throws ApiException{
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("qualityProappCode", qualityProappCode);
    	delQualityProappModelByCode(map);
    }
    
	/**
	 * Collects every missing field rather than stopping at the first, so two blank fields produce
	 * two semicolon-terminated messages in one string. An empty string means the input is valid. A
	 * null domain returns its own message at once.
	 */
	private String checkQualityProapp(UmQualityProappDomain umQualityProappDomain) {
		String info="";
        if(null== umQualityProappDomain){
        	return "参数为空";
        }
		if(StringUtils.isBlank(umQualityProappDomain.getProappCode())){
        	info+= "ProappCode为空;";
        }
		if(StringUtils.isBlank(umQualityProappDomain.getQualityCode())){
        	info+= "QualityCode为空;";
        }
		if(StringUtils.isBlank(umQualityProappDomain.getTenantCode())){
        	info+= "TenantCode为空;";
        }
		return info;
	}
	/**
	 * Applied only on create: dataState defaults to 0, gmtCreate is kept if it was supplied, and
	 * gmtModified is always overwritten. getSysDate is called once for each date, so the two dates
	 * can differ slightly.
	 */
	private void setQualityProappDefault(UmQualityProapp umQualityProapp) {
		if(null == umQualityProapp){
            return;
        }
        if(null == umQualityProapp.getDataState()){
        	umQualityProapp.setDataState(0);
        }
        if(null == umQualityProapp.getGmtCreate()){
        	umQualityProapp.setGmtCreate(getSysDate());
        }
        umQualityProapp.setGmtModified(getSysDate());
        // A blank code is replaced with createUUIDString from the base class, which guarantees
        // that saveQualityProapp returns a code.
        if(StringUtils.isBlank(umQualityProapp.getQualityProappCode())){
        	umQualityProapp.setQualityProappCode(createUUIDString());
        }
	}
	
	/**
	 * Returns the mapper's value, or 0 after logging if the query throws.
	 */
	private int getQualityProappMaxCode() {
		int code = 0;
		try {
			return umQualityProappMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getQualityProappMaxCode", e);
		}
		return code;
	}

	private void setQualityProappUpdataDefault(UmQualityProapp umQualityProapp) {
		if(null == umQualityProapp){
            return;
        }
        umQualityProapp.setGmtModified(getSysDate());
	}

	

	/**
	 * 保存对象
	 * @param umQualityProapp
	 * @throws ApiException 
	 */
	private void saveQualityProappModel(UmQualityProapp umQualityProapp) throws ApiException {
		// A null model is skipped silently, while any mapper exception becomes ApiException.
		if(null == umQualityProapp){
			return;
		}
		try {
			umQualityProappMapper.insert(umQualityProapp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveQualityProappModel.ex", e);
		}
	}

	
	/**
	 * 批量保存对象
	 * @param umQualityProappList
	 * @throws ApiException 
	 */
	private void saveQualityProappBatchModel(List<UmQualityProapp> umQualityProappList) throws ApiException {
		// A null or empty list returns without calling the mapper.
		if(null == umQualityProappList || umQualityProappList.isEmpty()){
			return ;
		}
		try {
			umQualityProappMapper.insertBatch(umQualityProappList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveQualityProappBatchModel.ex", e);
		}
	}
	
	/**
	 * 根据Id获取
	 * @param qualityProappId
	 * @return
	 */
	private UmQualityProapp getQualityProappModelById(Integer qualityProappId) {
		if(null == qualityProappId){
            return null;
        }
        try {
            return umQualityProappMapper.selectByPrimaryKey(qualityProappId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualityProappModelById", e);
        }
		return null;
	}
	
	/**
	 * 根据Code获取
	 * @param map
	 * @return
	 */
	private UmQualityProapp getQualityProappModelByCode(Map<String, Object> map) {
		// A null or empty map returns null instead of running an unfiltered lookup.
		if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return umQualityProappMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualityProappModelByCode", e);
        }
		return null;
	}
	
	/**
	 * 根据Code删除
	 * @param map
	 */
	private void delQualityProappModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
            return ;
        }
		int num=0;
        try {
        	num=umQualityProappMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delQualityProappModelByCode.ex", e);
        }
        // A count other than one is treated as failure, and this check runs after the delete has
        // already executed.
        if(1!=num){
	    			throw new ApiException(SYS_CODE+".delQualityProappModelByCode.num");
	    }
	}

	/**
	 * 根据id删除
	 * @param qualityProappId
	 * @throws ApiException 
	 */
	private void deleteQualityProappModel(Integer qualityProappId) throws ApiException {
		if(null == qualityProappId){
            return ;
        }
		int num=0;
        try {
        	num=umQualityProappMapper.deleteByPrimaryKey(qualityProappId);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".deleteQualityProappModel.ex", e);
        }
        if(1!=num){
    			throw new ApiException(SYS_CODE+".deleteQualityProappModel.num");
    		}
	}
	/**
	 * 修改
	 * @param umQualityProapp
	 * @throws ApiException 
	 */
	private void updateQualityProappModel(UmQualityProapp umQualityProapp) throws ApiException {
		if(null == umQualityProapp){
			return;
        }
		int num=0;
        try {
        	num=umQualityProappMapper.updateByPrimaryKeySelective(umQualityProapp);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateQualityProappModel.ex", e);
        }
        // The selective update must touch exactly one row. A missing id row, for example, returns
        // 0 and throws.
        if(1!=num){
			throw new ApiException(SYS_CODE+".updateQualityProappModel.num");
		}
	}
	/**
	 * 修改状态
	 * @param qualityProappId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 
	 */
	private void updateStateQualityProappModel(Integer qualityProappId, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Unlike the update and delete paths, any positive count is accepted here. Only zero rows,
		// or a null id or dataState, counts as no change, and the null case returns without an
		// error.
		if(null == qualityProappId || null == dataState ){
            return ;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("qualityProappId", qualityProappId);
		map.put("dataState", dataState);
		// oldDataState is put even when null, and how the mapper uses it is decided by the mapper
		// query.
		map.put("oldDataState", oldDataState);

		int num=0;
        try {
        	num=umQualityProappMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateQualityProappModel.ex", e);
        }
        if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateQualityProappModel.null");
		}
	}
	/**
	 * 修改状态
	 * @param tenantCode
	 * @param qualityProappCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 
	 */
	private void updateStateQualityProappModelByCode(String tenantCode,
			String qualityProappCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(qualityProappCode) || null == dataState ){
            return ;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("qualityProappCode", qualityProappCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num=0;
		try {
			num=umQualityProappMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateQualityProappModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateQualityProappModelByCode.null");
		}
	}
	
	
    
    /**
	 * 封装对象
	 */
	private UmQualityProapp makeQualityProapp(UmQualityProappDomain umQualityProappDomain, UmQualityProapp umQualityProapp) {
		// When an existing model is passed in, it is modified in place and returned. Otherwise a
		// new model is created. A copy failure is logged and then rethrown as ApiException, so
		// callers never receive a half-copied object silently.
		if(null == umQualityProappDomain){
            return null;
        }
        if(null == umQualityProapp){
            umQualityProapp = new UmQualityProapp();
        }
        try{
            BeanUtils.copyAllPropertys(umQualityProapp, umQualityProappDomain);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".makeQualityProapp", e);
        	throw new ApiException(SYS_CODE+".makeQualityProapp.ex", e);
        }
        return umQualityProapp;
	}

	
	
	/**
	 * 封装返回对象
	 */
	private UmQualityProappReDomain makeUmQualityProappReDomain(UmQualityProapp umQualityProapp) {
		// A copy failure here returns null instead of throwing, unlike makeQualityProapp.
		if(null == umQualityProapp){
            return null;
        }
        UmQualityProappReDomain umQualityProappReDomain = new UmQualityProappReDomain();
        try{
            BeanUtils.copyAllPropertys(umQualityProappReDomain, umQualityProapp);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".makeUmQualityProappReDomain", e);
        	return null;
        }
        return umQualityProappReDomain;
	}
	
	/**
	 * 查询
	 * @param parammap
	 * @return
	 */
	private List<UmQualityProapp> queryQualityProappModelPage(Map<String, Object> parammap) {
        // The map is passed to the mapper unchanged, so any paging or filter keys come from the
        // caller.
        try {
            return  umQualityProappMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryQualityProappModel", e);
            throw new ApiException(SYS_CODE+".queryQualityProappModel.ex", e);
        }
	}
	/**
	 * 查询总数
	 * @param map
	 * @return
	 */
	private int countQualityProapp(Map<String, Object> map) {
		// count starts at 0 so that a failed count query logs and reports zero instead of
		// throwing.
		int count=0;
        try {
            count= umQualityProappMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countQualityProapp", e);
        }
        return count;
	}

	/**
	 * 缓存中心加载缓存用，不同品牌需返回多个品牌列表
	 */
	@Override
	public void queryQualityProappLoadCache() {

		this.logger.info("UmQualityProappService.queryQualityProappLoadCache", "===========start==========");
		//品牌应用
		String cachekeydomain = "UmQualityProapp-list";
		// Holds, for each "qualityCode-proappCode-tenantCode" key, that record's tginfo string.
		String cachekeymodel = "UmQualityProapp-model";
		Map<String, Object> parammap=new HashMap<>();
		// Only records with dataState 1 are cached, while new records default to 0, so they enter
		// the cache only after a state change.
		parammap.put("dataState", 1);
		List<UmQualityProapp> umQualityProappList = queryQualityProappModelPage(parammap);
		// With no active records, both cache keys are deleted rather than left stale, and the
		// method returns early.
		if(null == umQualityProappList || umQualityProappList.isEmpty()){
    		DisUtil.delVer(cachekeydomain);
    		DisUtil.delVer(cachekeymodel);
    		this.logger.info("UmQualityProappService.queryQualityProappLoadCache", "===========del-end==========");
			return;
		}
		Map<String, String> proappDomainMap = new ConcurrentHashMap<String, String>();
		List<String> list =null;
		String key="";
		Map<String, String> proappMap = new ConcurrentHashMap<>();
		for (UmQualityProapp umQualityProapp : umQualityProappList) {
			// Rows sharing quality and tenant share this key. For example, rows (Q1,T1,P1) and
			// (Q1,T1,P2) leave "Q1-T1" holding ["P1","P2"] after two passes.
			key=umQualityProapp.getQualityCode()+"-"+umQualityProapp.getTenantCode();
			//多品牌策略
			String str = proappDomainMap.get(key);
			list = null;
			if (StringUtils.isNotBlank(str)) {
				// The stored value is a JSON string, so each row re-parses the array, appends one
				// code and re-serialises it. Duplicate proapp codes are appended again rather than
				// removed.
				list = JsonUtil.buildNormalBinder().getJsonToList(str, String.class);
			}
			if (null == list) {
				list = new ArrayList<>();
			}
			list.add(umQualityProapp.getProappCode());
			proappDomainMap.put(key, JsonUtil.buildNormalBinder().toJson(list));
			
			// A blank tginfo is cached as "0". The model object is changed in memory only and is
			// not written back to the database.
			if(StringUtils.isBlank(umQualityProapp.getQualityProappTginfo())){
				umQualityProapp.setQualityProappTginfo("0");
			}
			proappMap.put(umQualityProapp.getQualityCode()+"-"+umQualityProapp.getProappCode()+"-"+umQualityProapp.getTenantCode(), umQualityProapp.getQualityProappTginfo());
			
		}
		// Both maps are fully built before they are written, so each cache key is replaced in one
		// call per map.
		DisUtil.setMapVer(cachekeydomain, proappDomainMap);
		DisUtil.setMapVer(cachekeymodel, proappMap);
		this.logger.info("UmQualityProappService.queryQualityProappLoadCache", "===========add-end==========");
		return;
	}


	/**
	 * 展示品牌编码
	 */
	@Override
	public List<String> queryProappCode(Map<String, Object> params) {
		// tenantCode is cast to String, so a value of another type fails with ClassCastException
		// before the blank check, and a null params map fails immediately.
		if (StringUtils.isBlank((String)params.get("tenantCode"))) {
			throw new ApiException(SYS_CODE+".queryProappCode", "tenantCode is null ");
		}
		// qualityCodeStr is only checked for null, so an empty value still reaches the mapper.
		if (null == params.get("qualityCodeStr")) {
			throw new ApiException(SYS_CODE+".queryProappCode", "qualityCodeStr is null ");
		}
		return queryProappCodeModel(params);
	}
	
	private List<String> queryProappCodeModel(Map<String, Object> params) {
        try {
            // The params map is passed through unchanged. Unlike the single-record reads, a mapper
            // failure here is rethrown instead of returning null.
            return  umQualityProappMapper.queryProappCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryProappCodeModel", e);
            throw new ApiException(SYS_CODE+".queryProappCodeModel.ex", e);
        }
	}

}
