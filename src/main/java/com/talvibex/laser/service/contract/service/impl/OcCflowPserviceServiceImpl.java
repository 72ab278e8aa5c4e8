/*
 * Manages contract-flow service records through a MyBatis-style mapper and keeps a distributed
 * cache of them. Save and update copy a domain object onto a model, fill in the state and
 * timestamps, and write it. Lookups, deletes and state changes go to the mapper by id or by code
 * plus tenant. A cache refresh reloads rows filtered by state and stores them as JSON, keyed by
 * code and tenant. Tenant setup copies the template rows and hands them to one shared queue
 * service, which is created lazily and guarded by a static lock.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowPserviceMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.contract.model.OcCflowPservice;
import com.talvibex.laser.service.contract.service.OcCflowPserviceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class OcCflowPserviceServiceImpl extends BaseServiceImpl implements OcCflowPserviceService {
	/**
	 * Prefix for every log entry and ApiException code raised here, so an error such as
	 * ".deleteCflowPserviceModel.num" can be traced to this class.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcCflowPserviceServiceImpl";
	/**
	 * Name of the distributed map that queryCflowPserviceCache fills and deletes.
	 */
	public static final String CACHE_KEY_PSERVICE="OcCflowPservice";
	/**
	 * Static, so all instances share one queue service; it is built only inside getCflowPService
	 * while holding lock.
	 */
	private static CflowPService cflowPService;
	private static Object lock = new Object();
    private OcCflowPserviceMapper ocCflowPserviceMapper;
    public void setOcCflowPserviceMapper(OcCflowPserviceMapper ocCflowPserviceMapper) {
        this.ocCflowPserviceMapper = ocCflowPserviceMapper;
    }
    /**
     * Timestamps come from the database clock, not the JVM. If the query fails, the error is
     * logged and null is returned, so a gmt field can end up null instead of the save failing.
     */
    private Date getSysDate() {
    	try{
    		return ocCflowPserviceMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * The only check is for null. An empty string means valid input, and callers throw whenever
     * the result is not blank.
     */
    private String checkCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) {
    	if(null == ocCflowPserviceDomain){
    		return "参数为空";
    	}
    	String msg = "";
    	
    	return msg;
    }
    // 设置 默认值
    private void setCflowPserviceDefault(OcCflowPservice ocCflowPservice) {
    	if (null == ocCflowPservice){
    		return;
    	}
    	// Defaults apply only to missing values, so a caller-supplied dataState or gmtCreate is
    	// kept.
    	if(null == ocCflowPservice.getDataState()){
    		ocCflowPservice.setDataState(0);
    	}
    	if(null == ocCflowPservice.getGmtCreate()){
    		ocCflowPservice.setGmtCreate(this.getSysDate());
    	}
    	
    	// Always overwritten. Each getSysDate call queries the database again, so gmtCreate and
    	// gmtModified may differ slightly.
    	ocCflowPservice.setGmtModified(this.getSysDate());
    }
    
    /**
     * Falls back to 0 when the mapper throws.
     */
    private int getMaxCode(){
        int code = 0;
        try{
            return ocCflowPserviceMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified, so gmtCreate copied from the stored row survives an update.
     */
    private void setCflowPserviceUpdataDefault(OcCflowPservice ocCflowPservice) {
    	if (null == ocCflowPservice){
    		return;
    	}
    	ocCflowPservice.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Mapper failures are rethrown as ApiException rather than
     * logged.
     */
    private void saveCflowPserviceModel(OcCflowPservice ocCflowPservice) throws ApiException {
    	if (null == ocCflowPservice) {
            return;
        }
        try{
        	ocCflowPserviceMapper.insert(ocCflowPservice);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCflowPserviceModel.ex",e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell "not found"
     * from an error.
     */
    private OcCflowPservice getCflowPserviceModelById(Integer cflowPserviceId) {
    	if(null == cflowPserviceId) {
            return null;
        }
        try{
        	return ocCflowPserviceMapper.selectByPrimaryKey(cflowPserviceId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCflowPserviceModelById", e);
            return null;
        }
    }

    /**
     * Expects the keys cflowPserviceCode and tenantCode, as built by getCflowPserviceByCode. A
     * null or empty map returns null without a query.
     */
    public OcCflowPservice getCflowPserviceModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return ocCflowPserviceMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getCflowPserviceModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero matches, or several rows under the same code and
     * tenant, raise the ".num" ApiException.
     */
    public void delCflowPserviceModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return;
        }
    	int num = 0;
        try{
        	num = ocCflowPserviceMapper.delByCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".delCflowPserviceModelByCode.ex",e);
        }
        if(1 != num){
        	throw new ApiException(SYS_CODE+".delCflowPserviceModelByCode.num");
        }
    }

    /**
     * Same single-row rule as the delete by code: any count other than 1 throws.
     */
    private void deleteCflowPserviceModel(Integer cflowPserviceId) throws ApiException {
    	if (null == cflowPserviceId) {
            return;
        }
        int num = 0;
        try{
        	num = ocCflowPserviceMapper.deleteByPrimaryKey(cflowPserviceId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteCflowPserviceModel.ex",e);
        }
        if(1 != num){
        	throw new ApiException(SYS_CODE+".deleteCflowPserviceModel.num");
        }
    }


    /**
     * The affected-row count is not checked here, unlike the delete paths.
     */
    private void updateCflowPserviceModel(OcCflowPservice ocCflowPservice) throws ApiException {
    	if (null == ocCflowPservice) {
            return;
        }
        try{
        	ocCflowPserviceMapper.updateByPrimaryKeySelective(ocCflowPservice);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCflowPserviceModel.ex",e);
        }
    }

    /**
     * oldDataState may be null and is passed to the mapper as is. An update that touches no rows
     * throws ".null".
     */
    private void updateStateCflowPserviceModel(Integer cflowPserviceId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == cflowPserviceId || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("cflowPserviceId", cflowPserviceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try{
        	count=ocCflowPserviceMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStateCflowPserviceModel.ex",e);
        }
        if(count<=0){
        	throw new ApiException(SYS_CODE+".updateStateCflowPserviceModel.null");
        }
    }
    /**
     * With an existing model, the domain's properties are copied over the stored row. With null, a
     * fresh model is filled instead.
     */
    private OcCflowPservice makeCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain, OcCflowPservice ocCflowPservice) {
    	if(null == ocCflowPserviceDomain){
            return null;
        }
    	if(null == ocCflowPservice){
    		ocCflowPservice = new OcCflowPservice();
    	}
        try{
        	BeanUtils.copyAllPropertys(ocCflowPservice, ocCflowPserviceDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeCflowPservice.ex",e);
        }
        return ocCflowPservice;
    }

    /**
     * Returns null on failure, which is distinct from an empty list. queryCflowPserviceCache and
     * saveCflowPserviceInit both branch on that difference.
     */
    private List<OcCflowPservice> queryCflowPserviceModelPage(Map<String, Object> parammap) {
        try{
        	return ocCflowPserviceMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryCflowPserviceModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, so a paged result can report 0 records next to a null
     * list.
     */
    private int countCflowPservice(Map<String, Object> map) {
    	int count = 0;
    	try{
    		count = ocCflowPserviceMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countCflowPservice", e);
        }
        return count;
    }



	/**
	 * Order matters: validate, build the model, apply defaults, insert. Defaults must run before
	 * the insert so that dataState 0 and both timestamps are stored.
	 */
	public void saveCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) throws ApiException {
		String msg = this.checkCflowPservice(ocCflowPserviceDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveCflowPservice.checkCflowPservice",msg);
		}
		// With a null target a new model is created; a copy failure throws ApiException.
		OcCflowPservice ocCflowPservice = this.makeCflowPservice(ocCflowPserviceDomain, null);
        this.setCflowPserviceDefault(ocCflowPservice);
        this.saveCflowPserviceModel(ocCflowPservice);
    }

	public void updateCflowPserviceState(Integer cflowPserviceId,Integer dataState,Integer oldDataState)throws ApiException {
		this.updateStateCflowPserviceModel(cflowPserviceId,dataState,oldDataState);
    }

	public void updateCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) throws ApiException {
		String msg = this.checkCflowPservice(ocCflowPserviceDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateCflowPservice.checkCflowPservice",msg);
		}	
		// The id comes from the domain. A null id also ends here as "数据为空", because the lookup
		// returns null.
		OcCflowPservice oldOcCflowPservice = this.getCflowPserviceModelById(ocCflowPserviceDomain.getCflowPserviceId());
		if(null == oldOcCflowPservice){
			throw new ApiException(SYS_CODE+".updateCflowPservice.null","数据为空");
		}

        // A failed property copy throws ApiException before anything is written.
        OcCflowPservice ocCflowPservice = this.makeCflowPservice(ocCflowPserviceDomain, oldOcCflowPservice);
        this.setCflowPserviceUpdataDefault(ocCflowPservice);
        this.updateCflowPserviceModel(ocCflowPservice);
    }

    public OcCflowPservice getCflowPservice(Integer cflowPserviceId) {
        return this.getCflowPserviceModelById(cflowPserviceId);
    }

    public void deleteCflowPservice(Integer cflowPserviceId) throws ApiException {
    	this.deleteCflowPserviceModel(cflowPserviceId);
    }

	/**
	 * The same parameter map drives both the list query and the count, so paging keys and filters
	 * must suit both mapper statements.
	 */
	public QueryResult<OcCflowPservice> queryCflowPservicePage(Map<String, Object> map) {
        List<OcCflowPservice> ocCflowPserviceList = this.queryCflowPserviceModelPage(map);
        QueryResult<OcCflowPservice> queryResult = new QueryResult<OcCflowPservice>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCflowPservice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocCflowPserviceList);
        return queryResult;
	}

	/**
	 * Either argument may be null; it is put into the map anyway and passed to the mapper.
	 */
	public OcCflowPserviceReDomain getCflowPserviceByCode(String cflowPserviceCode,String tenantCode){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("cflowPserviceCode", cflowPserviceCode);
		map.put("tenantCode", tenantCode);
		OcCflowPservice ocCflowPservice = this.getCflowPserviceModelByCode(map);
		if(null == ocCflowPservice){
			return null;
		}
		OcCflowPserviceReDomain ocCflowPserviceReDomain = this.makeReDomain(ocCflowPservice);
		return ocCflowPserviceReDomain;
	}
	
	/**
	 * A copy failure is logged and yields null, so getCflowPserviceByCode returns null for both a
	 * missing row and a failed copy.
	 */
	private OcCflowPserviceReDomain makeReDomain(OcCflowPservice ocCflowPservice){
		if(null == ocCflowPservice){
			return null;
		}
		OcCflowPserviceReDomain ocCflowPserviceReDomain = new OcCflowPserviceReDomain();
		try {
			BeanUtils.copyAllPropertys(ocCflowPserviceReDomain, ocCflowPservice);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeReDomain.e", "e",e);
			return null;
		}
        return ocCflowPserviceReDomain;
	}

    
    /**
     * Rebuilds the cache from rows queried with dataStates = 1 (a long).
     */
    public void queryCflowPserviceCache(){
   	 this.info(SYS_CODE+".queryCflowPserviceCache.start", "=======调度start=======");
   	 Map<String,Object> params = new HashMap<String, Object>();
   	 params.put("dataStates", 1l);
		 List<OcCflowPservice> pserList=queryCflowPserviceModelPage(params);
		 // When the query failed and returned null, the cache is left as it is.
		 if(null == pserList){
			 this.info(SYS_CODE+".queryCflowPserviceCache.fail", "=======调度end=======");
			 return;
		 }
		 // When no active rows exist, the cache key is removed so readers see no stale entries.
		 if(CollectionUtils.isEmpty(pserList)){
			 DisUtil.delVer(CACHE_KEY_PSERVICE);
       	this.info(SYS_CODE+".queryCflowPserviceCache.null", "=======调度end=======");
       	return;
		 }
		 // Example: code "P1" with tenant "T9" gives the field key "P1-T9". If two rows share a
		 // key, the later one in the list wins.
		 Map<String,String> mmap=new HashMap<String,String>();
		 String key="";
		 for(OcCflowPservice ocCflowPservice:pserList){
			 key=ocCflowPservice.getCflowPserviceCode()+"-"+ocCflowPservice.getTenantCode();
			 mmap.put(key, JsonUtil.buildNormalBinder().toJson(ocCflowPservice));
		 }
		 // The whole map is written in one call, after every row has been serialised.
		 DisUtil.setMap(CACHE_KEY_PSERVICE, mmap);
		 this.info(SYS_CODE+".queryCflowPserviceCache.end", "=======调度end=======");
   }

	public void saveCflowPserviceInit(String tenantCode) {
		// Copies every row stored under tenant code "00000000" to the given tenant: ids are
		// cleared so the database assigns new keys on insert, and the rows are handed to the
		// shared queue rather than saved here. A null query result, returned when the mapper
		// throws, makes this method throw ApiException.
		List<OcCflowPservice>  list = this.queryCflowPserviceModelPage(this.getQueryParamMap("tenantCode", "00000000"));
		if(null == list){
			throw new ApiException(SYS_CODE+".saveCflowPserviceInit.null");
		}
		// Changes the queried objects in place, so the queued list holds the rewritten tenant and
		// the null ids.
		for (OcCflowPservice p : list) {
			p.setTenantCode(tenantCode);
			p.setCflowPserviceId(null);
		}
		// The first call also creates the shared queue service.
		this.getCflowPService().putQueue(list);
	}
	/**
	 * Inserts one row at a time. The first failure throws and skips the cache refresh, and rows
	 * inserted before it are not removed here.
	 */
	public void saveCflowPserviceByList(List<OcCflowPservice> list) throws ApiException {
		for (OcCflowPservice p : list) {
			this.saveCflowPserviceModel(p);
		}
		queryCflowPserviceCache();
	}
	
	/**
	 * Double creation is prevented by holding the static lock for the whole check. The queue
	 * service wraps the Spring bean named "ocCflowPserviceService", not necessarily this instance,
	 * and gets one poll thread, added only at creation.
	 */
	public CflowPService getCflowPService() {
		  synchronized (lock) {
		   if (null == cflowPService) {
			   cflowPService = new CflowPService((OcCflowPserviceService)SpringApplicationContextUtil.getBean("ocCflowPserviceService"));
			   cflowPService.addPollPool(new CflowPPollThread(cflowPService));
		   }
		  }
		  return cflowPService;
		 }
}
