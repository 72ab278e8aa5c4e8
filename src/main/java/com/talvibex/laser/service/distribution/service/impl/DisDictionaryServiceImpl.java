/*
 * Keeps channel-to-goods dictionary rows in the database through a mapper and mirrors them into
 * two cache maps, one keyed from the goods side and one from the distribution side. Saves validate
 * the fields, fill in defaults and insert a row, or update the existing row when one already
 * matches the same tenant, channel, value, goods, disgoods and type. Updates, state changes and
 * deletes run the database step first and then remove the old cache entries and write new ones.
 * queryDictionaryLoadCache rebuilds both maps from rows with dataState 0. Mapper failures on
 * writes become ApiException; on reads they are logged and turn into null or zero.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDictionaryMapper;
import com.talvibex.laser.service.distribution.domain.DisDictionaryDomain;
import com.talvibex.laser.service.distribution.domain.DisDictionaryReDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.service.DisDictionaryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字典主表接口服务类
 *
 */
public class DisDictionaryServiceImpl extends BaseServiceImpl implements DisDictionaryService {
	

    /**
     * Prefix for every ApiException code and log tag raised here, for example
     * "dis.DisDictionaryServiceImpl.updateDictionaryModel.num".
     */
    private static final String SYS_CODE = "dis.DisDictionaryServiceImpl";
    
    /**
     * Injected through the setter below and used by every database step, so it must be set before
     * any public method is called.
     */
    private DisDictionaryMapper disDictionaryMapper;
    
    public void setDisDictionaryMapper(DisDictionaryMapper disDictionaryMapper) {
        this.disDictionaryMapper = disDictionaryMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock; on failure it logs and returns null,
     * which then leaves the gmt fields null.
     */
    private Date getSysDate(){
        try{
            return this.disDictionaryMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the messages joined together,
     * e.g. blank Bvalue and TenantCode give "DictionaryBvalue为空;TenantCode为空;"; callers treat any
     * non-blank result as a rejection.
     */
    private String checkDictionary(DisDictionaryDomain disDictionaryDomain) {
        if (null == disDictionaryDomain) {
            return  "参数为空";
        }
    	StringBuilder sb=new StringBuilder();
        if(StringUtils.isBlank(disDictionaryDomain.getDictionaryBvalue())){
      	   sb.append("DictionaryBvalue为空;");
        }
        if(StringUtils.isBlank(disDictionaryDomain.getDictionaryValue())){
     	   sb.append("DictionaryValue为空;");
        }
        if(StringUtils.isBlank(disDictionaryDomain.getTenantCode())){
     	   sb.append("TenantCode为空;");
        }
    	return sb.toString();
    }

    /**
     * Fills in defaults before an insert: dataState 0 when unset, gmtCreate only when unset,
     * gmtModified always, and a UUID code from the base class when the code is blank.
     */
    private void setDictionaryDefault(DisDictionary disDictionary){
        if (null == disDictionary) {
            return  ;
        }
        if(null==disDictionary.getDataState()){
            disDictionary.setDataState(0);
        }
        // One clock read is shared, so a new row gets identical gmtCreate and gmtModified.
        Date sysdate=getSysDate();
        if(null==disDictionary.getGmtCreate()){
            disDictionary.setGmtCreate(sysdate);
        }
		disDictionary.setGmtModified(sysdate);
        if(StringUtils.isBlank(disDictionary.getDictionaryCode())){
            disDictionary.setDictionaryCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getDictionaryMaxCode(){
       int code=0;
        try{
            return this.disDictionaryMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getDictionaryMaxCode", e);
        }
        return code;
    }

    /**
     * Updates only refresh gmtModified; gmtCreate and dataState keep the values loaded from the
     * stored row.
     */
    private void setDictionaryUpdataDefault(DisDictionary disDictionary){
        if (null == disDictionary) {
            return  ;
        }
        disDictionary.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is wrapped so the caller's
     * transaction sees a failure.
     */
    private void saveDictionaryModel(DisDictionary disDictionary) throws ApiException {
        if (null == disDictionary) {
            return  ;
        }
        try {
            disDictionaryMapper.insert(disDictionary);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveDictionaryModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch is never sent an empty list.
     */
    private void saveDictionaryBatchModel(List<DisDictionary> disDictionaryList) throws ApiException {
        if (null == disDictionaryList||disDictionaryList.isEmpty()) {
            return  ;
        }
        try {
            disDictionaryMapper.insertBatch(disDictionaryList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveDictionaryBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing row and for a failed query; callers cannot tell the two
     * apart.
     */
    private DisDictionary getDictionaryModelById(Integer dictionaryId) {
        if(null == dictionaryId){
            return null;
        }
        try {
            return disDictionaryMapper.selectByPrimaryKey(dictionaryId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDictionaryModelById", e);
            return null;
        }
    }

    private DisDictionary getDictionaryModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){
            return null;
        }
        try {
            return disDictionaryMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDictionaryModelByCode", e);
            return null;
        }

    }

    /**
     * Exactly one row must be removed; zero or several deleted rows raise the ".num" error.
     * Callers always fill both keys, so the map is never empty here, even when the values are
     * null.
     */
    private void delDictionaryModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){
            return ;
        }
        int count=0;
        try {
            count=disDictionaryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDictionaryModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delDictionaryModelByCode.num");
        }
        return ;

    }

    /**
     * As with the by-code delete, the row count must be exactly 1, so deleting an id that does not
     * exist fails.
     */
    private void deleteDictionaryModel(Integer dictionaryId) throws ApiException {
        if(null == dictionaryId){
            return ;
        }
        int count=0;
        try {
            count=disDictionaryMapper.deleteByPrimaryKey(dictionaryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDictionaryModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteDictionaryModel.num");
        }
        return ;
    }

    /**
     * Selective update by primary key; a count other than 1, for example a vanished row, raises
     * ".num".
     */
    private void updateDictionaryModel(DisDictionary disDictionary) throws ApiException {
        if (null == disDictionary) {
            return ;
        }
        int count=0;
        try {
            count=disDictionaryMapper.updateByPrimaryKeySelective(disDictionary);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDictionaryModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateDictionaryModel.num");
        }
        return ;
    }

    /**
     * Unlike the other writes, any positive count passes; only a count of 0 or less is an error.
     * oldDataState is passed to the mapper as given, even when null.
     */
    private void updateStateDictionaryModel(Integer dictionaryId,Integer dataState,Integer oldDataState) throws ApiException {
    	if(null == dictionaryId || null == dataState){
            return ;
        }
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("dictionaryId", dictionaryId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=disDictionaryMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDictionaryModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateDictionaryModel.null");
        }
        return ;
    }
    
    /**
     * Only dictionaryCode and dataState are checked; a blank tenantCode is still sent to the
     * mapper.
     */
    private void updateStateDictionaryModelByCode(String tenantCode, String dictionaryCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(dictionaryCode) || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dictionaryCode", dictionaryCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=disDictionaryMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDictionaryModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateDictionaryModelByCode.null");
        }
        return ;
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * In updateDictionary the target is the loaded row itself, so that object is changed in place.
     * A copy failure is logged and gives null.
     */
    private DisDictionary makeDictionary(DisDictionaryDomain disDictionaryDomain, DisDictionary disDictionary) {
        if (null == disDictionaryDomain) {
            return null;
        }
        if(null == disDictionary){
            disDictionary = new DisDictionary();
        }
        try {
            BeanUtils.copyAllPropertys(disDictionary, disDictionaryDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDictionary", e);
            return null;
        }
        return disDictionary;
    }
   
    /**
     * Builds the return domain from a model by property copy, giving null on a null input or a
     * copy failure.
     */
    private DisDictionaryReDomain makeDisDictionaryReDomain(DisDictionary disDictionary) {
        if (null == disDictionary) {
            return null;
        }
        DisDictionaryReDomain disDictionaryReDomain = new DisDictionaryReDomain();
        try {
            BeanUtils.copyAllPropertys(disDictionaryReDomain, disDictionary);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisDictionaryReDomain", e);
            return null;
        }
        return disDictionaryReDomain;
    }

    /**
     * Passes the map straight to the mapper; sendQueryMappingCategory passes null here. A failed
     * query gives null, not an empty list.
     */
    private List<DisDictionary> queryDictionaryModelPage(Map<String, Object> parammap) {
        try {
            return disDictionaryMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryDictionaryModel", e);
            return null;
        }
    }

    /**
     * Gives 0 after logging when the count query throws.
     */
    private int countDictionary(Map<String, Object> map) {
        int count=0;
        try {
            count=disDictionaryMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countDictionary", e);
        }
        return count;
    }
    
    /**
     * Validates with checkDictionary, copies the domain into a new model and applies the insert
     * defaults.
     */
    private DisDictionary createDisDictionary(DisDictionaryDomain disDictionaryDomain) {
    	String s = checkDictionary(disDictionaryDomain);
        if (StringUtils.isNotBlank(s)) {
            throw new ApiException(SYS_CODE+".saveDictionary.checkDictionary", s);
        }
        DisDictionary disDictionary = makeDictionary(disDictionaryDomain, null);
        setDictionaryDefault(disDictionary);
		return disDictionary;
    }

    /**
     * Upsert keyed on six fields. If no row matches, the domain is inserted and cached and the new
     * code is returned, a generated UUID when none was supplied. If rows match, the first match is
     * updated and its existing code is returned. checkDictionary also requires DictionaryBvalue
     * later on.
     */
    @Override
    public String saveDictionary(DisDictionaryDomain disDictionaryDomain) throws ApiException {
        if(null == disDictionaryDomain || StringUtils.isBlank(disDictionaryDomain.getTenantCode()) 
        		|| StringUtils.isBlank(disDictionaryDomain.getChannelCode())
        		|| StringUtils.isBlank(disDictionaryDomain.getDictionaryValue())
        		|| StringUtils.isBlank(disDictionaryDomain.getDictionaryDisgoods())
        		|| StringUtils.isBlank(disDictionaryDomain.getDictionaryGoods())
    			|| StringUtils.isBlank(disDictionaryDomain.getDictionaryType())){
            throw new ApiException(SYS_CODE+".saveDictionary.disDictionaryDomain");
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", disDictionaryDomain.getTenantCode());
        parammap.put("channelCode", disDictionaryDomain.getChannelCode());
        parammap.put("dictionaryValue", disDictionaryDomain.getDictionaryValue());
        parammap.put("dictionaryDisgoods", disDictionaryDomain.getDictionaryDisgoods());
        parammap.put("dictionaryGoods", disDictionaryDomain.getDictionaryGoods());
        parammap.put("dictionaryType", disDictionaryDomain.getDictionaryType());
        // If the query fails it returns null, and the save is refused instead of inserting.
        List<DisDictionary> disDictionaryList = queryDictionaryModelPage(parammap);
        if(null == disDictionaryList){
            throw new ApiException(SYS_CODE+".saveDictionary.query");
        }
        // An empty result means no matching row exists yet, so this is the insert path.
        if(ListUtil.isEmpty(disDictionaryList)){
            DisDictionary disDictionary = createDisDictionary(disDictionaryDomain);
            saveDictionaryModel(disDictionary);
            updateDictionaryCache(disDictionary);
			return disDictionary.getDictionaryCode();
		}else{    	
         // Writing the first match's id and code into the caller's domain object makes
         // updateDictionary load and overwrite that row; the caller sees these fields changed.
         disDictionaryDomain.setDictionaryId(disDictionaryList.get(0).getDictionaryId());
         disDictionaryDomain.setDictionaryCode(disDictionaryList.get(0).getDictionaryCode());
            updateDictionary(disDictionaryDomain);
            return disDictionaryDomain.getDictionaryCode();
		} 
    }

    /**
     * Every item is validated and built before anything is written, so one invalid item throws
     * before any insert. No duplicate check is done here. The code returned is the last item's; an
     * empty or null list returns null.
     */
    @Override
    public String saveDictionaryBatch(List<DisDictionaryDomain> disDictionaryDomainList) throws ApiException {
        if(null == disDictionaryDomainList || disDictionaryDomainList.isEmpty()){
            return null;
        }
        List<DisDictionary> disDictionaryList=new ArrayList<DisDictionary>();
        String code="";
        for(DisDictionaryDomain disDictionaryDomain : disDictionaryDomainList){
            DisDictionary disDictionary = createDisDictionary(disDictionaryDomain);
            code=disDictionary.getDictionaryCode();
            disDictionaryList.add(disDictionary);
        }
        saveDictionaryBatchModel(disDictionaryList);
        // Cache entries are written only after the batch insert has succeeded.
        for(DisDictionary disDictionary :disDictionaryList){
            updateDictionaryCache(disDictionary);
        }
        return code;
    }

    /**
     * Only a new state of -1 removes the row's cache entries; any other state leaves the cache as
     * it was.
     */
    @Override
    public void updateDictionaryState(Integer dictionaryId,Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateDictionaryModel(dictionaryId, dataState, oldDataState);
    	if(-1==dataState){
    		// The row is read again after the state change so that its stored fields supply the
    		// cache keys to remove.
    		DisDictionary disDictionary=this.getDictionary(dictionaryId);
    		this.deleteDictionaryCache(disDictionary);
    	}
    }
    
    @Override
    public void updateDictionaryStateByCode(String tenantCode,String dictionaryCode,Integer dataState,Integer oldDataState) throws ApiException {
        updateStateDictionaryModelByCode(tenantCode, dictionaryCode, dataState, oldDataState);
        if(-1==dataState){
            DisDictionary disDictionary=this.getDictionaryByCode(tenantCode,dictionaryCode);
            this.deleteDictionaryCache(disDictionary);
        }
    }

    /**
     * Validates, loads the row by id, overlays the domain's properties on it, stamps gmtModified
     * and writes it with a selective update. It then swaps the cache entries from the old key to
     * the new one.
     */
    @Override
    public void updateDictionary(DisDictionaryDomain disDictionaryDomain) throws ApiException {
        String s = checkDictionary(disDictionaryDomain);
        if(StringUtils.isNotBlank(s)){
            throw new ApiException(SYS_CODE+".updateDictionary.checkDictionary",s);
        }
        DisDictionary oldDisDictionary = getDictionaryModelById(disDictionaryDomain.getDictionaryId());
        if(null == oldDisDictionary){
            throw new ApiException(SYS_CODE+".updateDictionary.null","数据为空");
        }
        // The snapshot is needed because makeDictionary changes oldDisDictionary in place. Without
        // it the old cache keys would be lost, and entries under changed keys would remain. If the
        // copy fails, the old entries are not removed.
        DisDictionary oldCacheDictionary = new DisDictionary();
        try {
            BeanUtils.copyAllPropertys(oldCacheDictionary, oldDisDictionary);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".updateDictionary.copy", e);
            oldCacheDictionary = null;
        }
        DisDictionary  disDictionary = makeDictionary(disDictionaryDomain, oldDisDictionary);
        setDictionaryUpdataDefault(disDictionary);
        updateDictionaryModel(disDictionary);
        // The old entries are deleted before the new ones are written. When the key is unchanged,
        // the reverse order would remove the entry just written.
        deleteDictionaryCache(oldCacheDictionary);
        updateDictionaryCache(disDictionary);        
    }

    
    @Override
    public DisDictionary getDictionary(Integer dictionaryId) {
        return getDictionaryModelById(dictionaryId);
    }

    /**
     * The row is read before the delete, while its key fields still exist for removing the cache
     * entries.
     */
    @Override
    public void deleteDictionary(Integer dictionaryId) throws ApiException {
    	DisDictionary disDictionary=this.getDictionary(dictionaryId);
    	deleteDictionaryModel(dictionaryId);
    	this.deleteDictionaryCache(disDictionary);
    }

    /**
     * The list and the total come from two separate queries over the same map. A failed list query
     * leaves the list null, and a failed count gives a record count of 0. Only the record count is
     * set on PageTools.
     */
    @Override
    public QueryResult<DisDictionary> queryDictionaryPage(Map<String, Object> map) {
        List<DisDictionary> disDictionaryList = queryDictionaryModelPage(map);
        QueryResult<DisDictionary> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
    	pageTools.setRecordCount(countDictionary(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(disDictionaryList);
        return queryResult;
    }

    /**
     * Both keys are always put, so the map is never empty and the mapper is called even when the
     * arguments are null.
     */
    @Override
    public DisDictionary getDictionaryByCode(String tenantCode, String dictionaryCode) throws ApiException {
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dictionaryCode", dictionaryCode);
        return getDictionaryModelByCode(map);
    }

    /**
     * The row is read first so that its fields can build the cache keys after the delete.
     */
    @Override
    public void deleteDictionaryByCode(String tenantCode, String dictionaryCode) throws ApiException {
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dictionaryCode", dictionaryCode);
        DisDictionary disDictionary=this.getDictionaryByCode(tenantCode, dictionaryCode);
        delDictionaryModelByCode(map);
        this.deleteDictionaryCache(disDictionary);
    }

    //删除渠道映射商品缓存
	private void deleteDictionaryCache(DisDictionary disDictionary){
		if(null == disDictionary){
			return ;
		}
        // Key layout is channel-type-goods-value-tenant. For example, channel C1, type T, goods G,
        // value V and tenant 00 give "C1-T-G-V-00" in cachekey; a null field shows up as the text
        // "null".
        DisUtil.delMap(cachekey, new String[]{disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryGoods()
        									  + "-" + disDictionary.getDictionaryValue() + "-" + disDictionary.getTenantCode()});
        DisUtil.delMap(cachediskey, new String[]{disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryDisgoods()
        									  + "-" + disDictionary.getDictionaryBvalue() + "-" + disDictionary.getTenantCode()});
	}
	
	/**
	 * Writes both directions. The goods-side key maps to "disgoods,bvalue", and the disgoods-side
	 * key maps to "goods,value", for example "C1-T-G-V-00" → "DG,BV" and "C1-T-DG-BV-00" → "G,V".
	 */
	private void updateDictionaryCache(DisDictionary disDictionary){
		if(null == disDictionary){
			return ;
		}		
        DisUtil.setMapVer(cachekey, disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryGoods() 
								  + "-" + disDictionary.getDictionaryValue() + "-" + disDictionary.getTenantCode(), disDictionary.getDictionaryDisgoods() 
								  + "," + disDictionary.getDictionaryBvalue());
        DisUtil.setMapVer(cachediskey, disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryDisgoods() 
								  + "-" + disDictionary.getDictionaryBvalue() + "-" + disDictionary.getTenantCode(), disDictionary.getDictionaryGoods() 
								  + "," + disDictionary.getDictionaryValue());
    }

    /**
     * Names of the two cache maps; every key built in this class is stored under one of them.
     */
    private String cachekey = "DisDictionary-channelCode";
    private String cachediskey = "DisDictionaryDis-channelCode";
	/**
	 * Full rebuild from rows with dataState 0, built in the same key and value format as
	 * updateDictionaryCache. When two rows produce the same key, the later row's value wins.
	 */
	@Override
	public void queryDictionaryLoadCache() {
		logger.info("DisDictionaryService.queryDgoodLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", 0);
		List<DisDictionary> disDictionaryList = this.queryDictionaryModelPage(parammap);
		// A failed query also returns null, so a mapper error clears both caches too.
		if(null == disDictionaryList || disDictionaryList.isEmpty()){
			// When no active rows exist, both cachekey and cachediskey are dropped.
			DisUtil.delVer(cachekey);
			DisUtil.delVer(cachediskey);
			logger.info("DisDictionaryService.queryDictionaryLoadCache", "===========del-end==========");
			return ;
		}
		// Keys and values are built by string concatenation and are never null, so
		// ConcurrentHashMap's null rejection is never triggered.
		Map<String, String> ddMap = new ConcurrentHashMap<>();
		Map<String, String> disMap = new ConcurrentHashMap<>();
		for (DisDictionary disDictionary : disDictionaryList) {
					ddMap.put(disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryGoods() 
				  			+ "-" + disDictionary.getDictionaryValue() + "-" + disDictionary.getTenantCode(), disDictionary.getDictionaryDisgoods() 
				  			+ "," + disDictionary.getDictionaryBvalue());
			disMap.put(disDictionary.getChannelCode() + "-" + disDictionary.getDictionaryType() + "-" + disDictionary.getDictionaryDisgoods() 
				  			+ "-" + disDictionary.getDictionaryBvalue() + "-" + disDictionary.getTenantCode(), disDictionary.getDictionaryGoods() 
				  			+ "," + disDictionary.getDictionaryValue());
		}
		DisUtil.setMapVer(cachekey, ddMap);
		DisUtil.setMapVer(cachediskey, disMap);
		logger.info("DisDictionaryService.queryDictionaryLoadCache", "===========add-end==========");
	}

	/**
	 * Loads every row through a null parameter map, serializes the list to JSON and sends it to
	 * the internal route "omns.mb.sendQueryMappingCategory". Any result other than "success" is
	 * only logged and is not thrown.
	 */
	@Override
	public void sendQueryMappingCategory() throws ApiException {		
			List<DisDictionary> disDictionaries=queryDictionaryModelPage(null);
			Map<String, Object> disMap = new HashMap<String,Object>();
			disMap.put("disDictionaries", JsonUtil.buildNonDefaultBinder().toJson(disDictionaries));
			String result = (String) this.getInternalRouter().inInvoke("omns.mb.sendQueryMappingCategory", disMap);
			// The isBlank check keeps equals from being called on a null result.
			if(!StringUtils.isBlank(result)&& result.equals("success")){
				return;
			}
			this.logger.error(SYS_CODE + ".sendQueryMappingCategory", "error,返回结果result:" + result);
	}
}
