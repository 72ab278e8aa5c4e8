/*
 * Stores sales quota list records in a database table through a mapper, and copies rows written by
 * the save and full-update paths into a distributed cache as JSON. The create paths validate the
 * input, copy it into a model, and fill defaults from the database clock and a generated code.
 * They then insert the row and write the cache. The update paths write the row first and the cache
 * after it, while the delete paths read the row first so its fields can still build the cache key
 * once the row is gone. Mapper failures on writes become ApiException, and failures on reads are
 * logged and yield null or zero. The mapper must be set through its setter before any other call.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaListMapper;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaList;
import com.talvibex.laser.service.saleforecast.service.StSalequotaListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StSalequotaListServiceImpl extends BaseServiceImpl implements StSalequotaListService {
	/**
	 * Prefix for every ApiException code and log message raised here, followed by the method name
	 * and a suffix such as .ex for a mapper failure or .num for a wrong affected-row count.
	 */
	private static final String SYS_CODE = "st.StSalequotaListServiceImpl";
	
    private StSalequotaListMapper stSalequotaListMapper;
    public void setStSalequotaListMapper(StSalequotaListMapper stSalequotaListMapper) {
        this.stSalequotaListMapper = stSalequotaListMapper;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock. On any mapper failure it
     * logs and returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return this.stSalequotaListMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Returns an empty string when the input is valid, and otherwise returns the concatenated
     * problem messages. Callers treat any non-blank result as a failure. A null domain
     * short-circuits to a fixed message, so the tenant code check never runs on null.
     */
    private String checkSalequotaList(StSalequotaListDomain stSalequotaListDomain) {
        String resString = "";
        if(null == stSalequotaListDomain){
            return "参数为空";
        }
        resString = resString+ (StringUtils.isBlank(stSalequotaListDomain.getTenantCode())?"TenantCode为空;":"");

        return resString;
    }

    /**
     * Fills in insert defaults without overwriting values the caller supplied. dataState becomes 0
     * only when it is null, and gmtCreate is kept if it is already set. gmtModified is always
     * replaced with the database time.
     */
    private void setSalequotaListDefault(StSalequotaList stSalequotaList) {
        if (null == stSalequotaList) {
            return;
        }
       if(null==stSalequotaList.getDataState()){
           stSalequotaList.setDataState(0);
       }
       Date sysDate = this.getSysDate();
       if(null==stSalequotaList.getGmtCreate()){
       stSalequotaList.setGmtCreate(sysDate);
       }
       stSalequotaList.setGmtModified(sysDate);
       // The tenant code is passed to the base class getNo, so the generated code is produced per
       // tenant. A code the caller supplied is kept as is.
       if(StringUtils.isBlank(stSalequotaList.getSalequotaListCode())){
       stSalequotaList.setSalequotaListCode(getNo(null,"StSalequotaList" , "stSalequotaList" ,stSalequotaList.getTenantCode()));
    	    
    }
    }

	 private int getSalequotaListMaxCode(){
      int maxCode=0;
      try {
          return this.stSalequotaListMapper.getMaxCode();
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".getSalequotaListMaxCode", e);
        }
      return maxCode;
	}
    /**
     * On update only gmtModified is touched. gmtCreate and dataState keep whatever the loaded row
     * or the copied domain holds.
     */
    private void setSalequotaListUpdataDefault(StSalequotaList stSalequotaList) {
        if (null == stSalequotaList) {
            return;
        }
       stSalequotaList.setGmtModified(this.getSysDate());
    }

    private void saveSalequotaListModel(StSalequotaList stSalequotaList) throws ApiException {
        if (null == stSalequotaList) {
            return;
        }
        try {
            this.stSalequotaListMapper.insert(stSalequotaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSalequotaListModel.ex", e);
        }
    }

    /**
     * An empty or null list returns before the mapper is called, so no empty batch insert is ever
     * issued.
     */
    private void saveSalequotaListBatchModel(List<StSalequotaList> stSalequotaListList) throws ApiException {
        if (null == stSalequotaListList || stSalequotaListList.isEmpty()) {
            return ;
        }
        try {
            this.stSalequotaListMapper.insertBatch(stSalequotaListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSalequotaListBatchModel.ex", e);
        }
    }
    private StSalequotaList getSalequotaListModelById(Integer salequotaListId) {
        if (null == salequotaListId) {
            return null;
        }
        try {
            return this.stSalequotaListMapper.selectByPrimaryKey(salequotaListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSalequotaListModelById", e);
            return null;
        }
    }

    /**
     * The map holds the key columns the mapper filters on. An empty map returns null instead of
     * querying without conditions.
     */
    private StSalequotaList getSalequotaListModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.stSalequotaListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSalequotaListModelByCode", e);
            return null;
        }
    }
    /**
     * The row count must be positive, so asking to delete codes that match nothing throws. Any
     * positive count is accepted, which lets one call remove several rows.
     */
    private void delSalequotaListModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num = this.stSalequotaListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSalequotaListModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".delSalequotaListModelByCode.num");
        }
    }
    /**
     * Unlike the code-based delete, this requires exactly one affected row. Both zero rows and
     * more than one row raise the .num error.
     */
    private void deleteSalequotaListModel(Integer salequotaListId) throws ApiException {
        if (null == salequotaListId) {
            return ;
        }
        int num=0;
        try {
            num = this.stSalequotaListMapper.deleteByPrimaryKey(salequotaListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSalequotaListModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteSalequotaListModel.num");
        }
    }
    private void updateSalequotaListModel(StSalequotaList stSalequotaList) throws ApiException {
        if (null == stSalequotaList) {
            return ;
        }
        int num=0;
        try {
            num = this.stSalequotaListMapper.updateByPrimaryKey(stSalequotaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSalequotaListModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateSalequotaListModel.num");
        }
    }
    /**
     * Builds the parameter map for a state change. expmap is merged last, so its entries overwrite
     * same-named keys. For example, an expmap holding dataState=2 replaces the dataState argument.
     * A zero row count raises the .null error.
     */
    private void updateStateSalequotaListModel(Integer salequotaListId,Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == salequotaListId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("salequotaListId",salequotaListId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num=0;
        try {
            num = this.stSalequotaListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSalequotaListModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateSalequotaListModel.null");
        }
    }
    /**
     * Same as the id-based state change, but keyed by tenant and list code. Only the list code is
     * checked here, and the public caller also requires the tenant code.
     */
    private void updateStateSalequotaListModelByCode(String tenantCode, String salequotaListCode,Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(salequotaListCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("salequotaListCode",salequotaListCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num=0;
        try {
            num = this.stSalequotaListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSalequotaListModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateSalequotaListModelByCode.null");
        }
    }
    private StSalequotaListReDomain makeStSalequotaListReDomain(StSalequotaList stSalequotaList){
        if(null == stSalequotaList){
            return null;
        }
        StSalequotaListReDomain reDomain = new StSalequotaListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,stSalequotaList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStSalequotaListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Copies the domain onto the given model, or onto a new one when the model is null. Passing
     * the loaded row lets an update start from the stored values. A copy failure is logged and
     * yields null.
     */
    private StSalequotaList makeSalequotaList(StSalequotaListDomain stSalequotaListDomain, StSalequotaList stSalequotaList) {
        if (null == stSalequotaListDomain) {
            return null;
        }
        if(null == stSalequotaList){
            stSalequotaList = new StSalequotaList();
        }
        try {
            BeanUtils.copyAllPropertys(stSalequotaList,stSalequotaListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSalequotaList", e);
            return null;
        }
        return stSalequotaList;
    }

	/**
	 * The same parameter map is also passed to countSalequotaList. On a query failure this returns
	 * null, and the page result then carries a null list.
	 */
	private List<StSalequotaList> querySalequotaListModelPage(Map<String,Object> parammap) {
        try {
        	List<StSalequotaList> list = this.stSalequotaListMapper.query(parammap);
           return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySalequotaListModel", e);
            return null;
        }
    }
   
   private int countSalequotaList(Map<String,Object> map) {
		int countSalequotaList = 0;
		try {
			countSalequotaList = stSalequotaListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSalequotaList", e);
		}
		return countSalequotaList;
	}
	/**
	 * Validates the domain, builds the model and applies the defaults. It then writes the
	 * resulting list code back into the caller's domain, so the caller can see a generated code
	 * even before the insert.
	 */
	private StSalequotaList createStSalequotaList(StSalequotaListDomain stSalequotaListDomain) {
		 String checkSalequotaList = this.checkSalequotaList(stSalequotaListDomain);
		 if(StringUtils.isNotBlank(checkSalequotaList)){
			 throw new ApiException(SYS_CODE+".saveSalequotaList.checkSalequotaList", checkSalequotaList);
		 }
		 StSalequotaList stSalequotaList = this.makeSalequotaList(stSalequotaListDomain, null);
	     this.setSalequotaListDefault(stSalequotaList);
	     stSalequotaListDomain.setSalequotaListCode(stSalequotaList.getSalequotaListCode());
		return stSalequotaList;
	}
    /**
     * The cache is written only after the insert succeeds. An insert failure throws before any
     * cache entry is created. The key form depends on whether salequotaValue is blank.
     */
    @Override
    public String saveSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException {
    	 StSalequotaList stSalequotaList = this.createStSalequotaList(stSalequotaListDomain);
	     this.saveSalequotaListModel(stSalequotaList);
	     if(StringUtils.isBlank(stSalequotaList.getSalequotaValue())){
	    	 updateStSalequotaListCache(stSalequotaList);
		 }else{
			 updateStSalequotaListCacheCycle(stSalequotaList);
		 }
        return stSalequotaList.getSalequotaListCode();
    }
    /**
     * Base of both cache key forms. Short form:
     * Salequota-{salequotaCode}-{salequotaUprovalue}-{tenantCode}, for example Salequota-A-B-T.
     * The cycle form inserts salequotaValue before the tenant, for example Salequota-A-B-V-T. A
     * null field is concatenated as the text null.
     */
    private String cachekey_list = "Salequota-";
    private void updateStSalequotaListCache(StSalequotaList stSalequotaList){
		if(null == stSalequotaList){
			return;
		}
		DisUtil.set(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(stSalequotaList));
	}
	private void updateStSalequotaListCache(StSalequotaListDomain stSalequotaListDomain){
		if(null == stSalequotaListDomain){
			return;
		}
		DisUtil.set(cachekey_list+stSalequotaListDomain.getSalequotaCode()+"-"+stSalequotaListDomain.getSalequotaUprovalue()+"-"+stSalequotaListDomain.getTenantCode(),JsonUtil.buildNormalBinder().toJson(stSalequotaListDomain));
	}
	private void updateStSalequotaListCacheCycle(StSalequotaListDomain stSalequotaListDomain){
		if(null == stSalequotaListDomain){
			return;
		}
		DisUtil.set(cachekey_list+stSalequotaListDomain.getSalequotaCode()+"-"+stSalequotaListDomain.getSalequotaUprovalue()+"-"+stSalequotaListDomain.getSalequotaValue()+"-"+stSalequotaListDomain.getTenantCode(),JsonUtil.buildNormalBinder().toJson(stSalequotaListDomain));
	}
	private void updateStSalequotaListCacheCycle(StSalequotaList stSalequotaList){
		if(null == stSalequotaList){
			return;
		}
		DisUtil.set(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getSalequotaValue()+"-"+stSalequotaList.getTenantCode(),JsonUtil.buildNormalBinder().toJson(stSalequotaList));
	}
	/**
	 * Removes only the short key form, so the value-bearing entry needs a separate call to
	 * deleteStSalequotaListCacheCycle.
	 */
	private void deleteStSalequotaListCache(StSalequotaList stSalequotaList) {
		if(null == stSalequotaList){
			return;
		}
		DisUtil.del(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getTenantCode());
	}
	private void deleteStSalequotaListCacheCycle(StSalequotaList stSalequotaList) {
		if(null == stSalequotaList){
			return;
		}
		DisUtil.del(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getSalequotaValue()+"-"+stSalequotaList.getTenantCode());
	}

    /**
     * Every element is validated and defaulted before any insert, so one invalid element throws
     * and nothing is stored. All rows then go in one batch insert. The returned code is the last
     * element's code; with three inputs, it is the third one's.
     */
    @Override
    public String saveSalequotaListBatch(List<StSalequotaListDomain> stSalequotaListDomainList) throws ApiException {
        if (null == stSalequotaListDomainList || stSalequotaListDomainList.isEmpty()) {
            return null;
        }
        List<StSalequotaList> stSalequotaListList = new ArrayList<>();
        String str ="";
        for(StSalequotaListDomain salequotaListDomain : stSalequotaListDomainList){
        	 StSalequotaList stSalequotaList = this.createStSalequotaList(salequotaListDomain);
        	  str = stSalequotaList.getSalequotaListCode();
        	  stSalequotaListList.add(stSalequotaList);
        }
        this.saveSalequotaListBatchModel(stSalequotaListList);
        // This loop picks the key form from salequotaValue, the same as the single save.
        for(StSalequotaList  salequotaListDomain : stSalequotaListList){
        	if(StringUtils.isBlank(salequotaListDomain.getSalequotaValue())){
        		updateStSalequotaListCache(salequotaListDomain);
        	}else{
        		updateStSalequotaListCacheCycle(salequotaListDomain);
        	}
        }
        return str;
    }

    /**
     * A null id returns quietly. The nested call also returns without writing when dataState is
     * null.
     */
    @Override
    public void updateSalequotaListState(Integer salequotaListId,Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        if (null == salequotaListId){
            return;
        }
        updateStateSalequotaListModel(salequotaListId,dataState, oldDataState,map);
    }

    @Override
    public void updateSalequotaListStateByCode(String tenantCode, String salequotaListCode,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        if (StringUtils.isBlank(salequotaListCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateSalequotaListModelByCode(tenantCode,salequotaListCode,dataState, oldDataState, map);
    }
    /**
     * Loads the stored row by id, overlays the domain onto it and saves the whole row, so exactly
     * one row must change. The cache is then rewritten under the key built from the merged values.
     */
    @Override
    public void updateSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException {
        String checkSalequotaList = this.checkSalequotaList(stSalequotaListDomain);
        if(StringUtils.isNotBlank(checkSalequotaList)){
            throw new ApiException(SYS_CODE+".updateSalequotaList.checkSalequotaList", checkSalequotaList);
        }
        StSalequotaList oldStSalequotaList = this.getSalequotaListModelById(stSalequotaListDomain.getSalequotaListId());
        if(null == oldStSalequotaList){
            throw new ApiException(SYS_CODE+".updateSalequotaList.null", "数据为空");
        }
        StSalequotaList stSalequotaList = this.makeSalequotaList(stSalequotaListDomain, oldStSalequotaList);
        this.setSalequotaListUpdataDefault(stSalequotaList);
        this.updateSalequotaListModel(stSalequotaList);
        if(StringUtils.isBlank(stSalequotaList.getSalequotaValue())){
            updateStSalequotaListCache(stSalequotaList);
        }else{
            updateStSalequotaListCacheCycle(stSalequotaList);
        }
    }
    /**
     * Unlike updateSalequotaList, this does not load the stored row first. The model is built only
     * from the domain and is passed to a dedicated mapper update. The cache entry is then written
     * from that partial model.
     */
    @Override
    public void updateSalequotababyList(StSalequotaListDomain stSalequotaListDomain) throws ApiException {
        String checkSalequotaList = this.checkSalequotaList(stSalequotaListDomain);
        if(StringUtils.isNotBlank(checkSalequotaList)){
            throw new ApiException(SYS_CODE+".updateSalequotaList.checkSalequotaList", checkSalequotaList);
        }
        StSalequotaList stSalequotaList = this.makeSalequotaList(stSalequotaListDomain, null);
        updateStSalequotaListNum(stSalequotaList);
        if(StringUtils.isBlank(stSalequotaList.getSalequotaValue())){
            updateStSalequotaListCache(stSalequotaList);
        }else{
            updateStSalequotaListCacheCycle(stSalequotaList);
        }
    }
	/**
	 * The mapper statement must affect exactly one row, and zero or several rows throw. Its error
	 * codes use the updateSaleforecastListModel name, not this method's name.
	 */
	private void updateStSalequotaListNum(StSalequotaList stSalequotaList)throws ApiException {
		if (null == stSalequotaList) {
			return;
		}
		int num = 0;
		try {
			num = this.stSalequotaListMapper.updateStSalequotaListNum(stSalequotaList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSaleforecastListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateSaleforecastListModel.num");
		}
	}
    @Override
    public StSalequotaList getSalequotaList(Integer salequotaListId) {
        if(null == salequotaListId){
            return null;
        }
        return this.getSalequotaListModelById(salequotaListId);
    }

    /**
     * The row is read before the delete because the cache keys need its salequotaCode,
     * salequotaUprovalue, value and tenant. If no row exists, the delete throws on its row count
     * before any cache work happens.
     */
    @Override
    public void deleteSalequotaList(Integer salequotaListId) throws ApiException {
        if (null == salequotaListId) {
            return ;
        }
        StSalequotaList stSalequotaList = this.getSalequotaList(salequotaListId);
        this.deleteSalequotaListModel(salequotaListId);
        // The short key form is removed, and the cycle key form as well when salequotaValue is set.
        deleteStSalequotaListCache(stSalequotaList);
        if(null != stSalequotaList && StringUtils.isNotBlank(stSalequotaList.getSalequotaValue())){
            deleteStSalequotaListCacheCycle(stSalequotaList);
        }
    }

    /**
     * The list and the record count come from two separate mapper calls on the same map. A failed
     * count is logged and reported as 0, and no page size or page number is set here.
     */
    @Override
    public QueryResult<StSalequotaList> querySalequotaListPage(Map<String,Object> map) {
        List<StSalequotaList> list = this.querySalequotaListModelPage(map);
        QueryResult<StSalequotaList> result = new QueryResult<StSalequotaList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSalequotaList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
    public StSalequotaList getSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException {
        if (StringUtils.isBlank(salequotaListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaListCode", salequotaListCode);
        return this.getSalequotaListModelByCode(map);
    }

    /**
     * Reads the row before deleting it for the same cache key reason as the id-based delete. When
     * nothing matches, the delete throws because its count must be positive.
     */
    @Override
    public void deleteSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException {
        if (StringUtils.isBlank(salequotaListCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaListCode", salequotaListCode);
        StSalequotaList stSalequotaList = this.getSalequotaListModelByCode(map);
        delSalequotaListModelByCode(map);
        deleteStSalequotaListCache(stSalequotaList);
        if(null != stSalequotaList && StringUtils.isNotBlank(stSalequotaList.getSalequotaValue())){
            deleteStSalequotaListCacheCycle(stSalequotaList);
        }
    }
    /**
     * Deletes every row with this tenant and quota code through the same code-based mapper delete,
     * and throws when none match. No rows are read first and no cache keys are removed here.
     */
    @Override
    public void deleteSalequotaListBysalequotaCode(String tenantCode, String salequotaCode) throws ApiException {
        if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaCode", salequotaCode);
        delSalequotaListModelByCode(map);
    }

}
