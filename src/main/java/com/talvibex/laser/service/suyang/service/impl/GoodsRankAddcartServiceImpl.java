/*
 * Wraps a data mapper with create, update, state-change, lookup, delete and paged-query operations
 * for one record type, moving data between request domain objects and persistence models. Each
 * public method hands off to a private helper that either builds a parameter map or copies
 * properties between objects, calls the mapper, and checks the result. Write helpers turn mapper
 * exceptions and wrong affected-row counts into ApiException codes prefixed with SYS_CODE. Read
 * helpers log failures and return null or 0 instead of throwing. The mapper must be injected
 * through the setter before any method is called.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankAddcartMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankAddcartDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankAddcartReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankAddcart;
import com.talvibex.laser.service.suyang.service.GoodsRankAddcartService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankAddcartServiceImpl extends BaseServiceImpl implements GoodsRankAddcartService {
	/**
	 * Every log entry and ApiException code starts with this prefix plus the method name, then a
	 * suffix: ".ex" for a mapper exception, ".num" or ".null" for an unexpected affected-row
	 * count.
	 */
	private static final String SYS_CODE = "suyang.GoodsRankAddcartServiceImpl";

    /**
     * Every helper calls this field. Until the setter runs, helpers that catch exceptions only log
     * and return null or 0, and the others throw.
     */
    private GoodsRankAddcartMapper goodsRankAddcartMapper;
    public void setGoodsRankAddcartMapper(GoodsRankAddcartMapper goodsRankAddcartMapper) {
        this.goodsRankAddcartMapper = goodsRankAddcartMapper;
    }
    /**
     * Returns whatever time the mapper reports, or null after logging if the call fails, so
     * callers must allow for null.
     */
    private Date getSysDate() {
    	try{
    		return goodsRankAddcartMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * The only check is for a null domain. An empty string means valid, and callers treat any
     * non-blank result as the failure message they throw.
     */
    private String checkGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain) {
        String str="";
   	    if(null == goodsRankAddcartDomain){
   	    	return "参数为空";
   	    }
        return str;
    }
  
    /**
     * Runs after the domain is copied during create. With this body it changes nothing, so
     * inserted models carry exactly the copied values.
     */
    private void setGoodsRankAddcartDefault(GoodsRankAddcart goodsRankAddcart) {
        if(null == goodsRankAddcart){
   	    	return;
   	    }
    }
    
    /**
     * If the mapper throws, the error is logged and the initial 0 is returned.
     */
    private int getGoodsRankAddcartMaxCode() {
        int code = 0;
    	try {
            return goodsRankAddcartMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsRankAddcartMaxCode", e);
        }
        return code;
    }

    /**
     * Runs just before the update by primary key. With this body it changes nothing, so the merged
     * model is written as it is.
     */
    private void setGoodsRankAddcartUpdataDefault(GoodsRankAddcart goodsRankAddcart) {
        if(null == goodsRankAddcart){
   	    	return;
   	    }
    }
    
    /**
     * A null model is skipped without error. ApiException is unchecked, since
     * delGoodsRankAddcartModelByCode throws it with no throws clause, and the mapper failure is
     * attached as its cause.
     */
    private void saveGoodsRankAddcartModel(GoodsRankAddcart goodsRankAddcart) throws ApiException {
        if (null == goodsRankAddcart) {
            return;
        }
        try{
        	goodsRankAddcartMapper.insert(goodsRankAddcart);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveGoodsRankAddcartModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns before any insert. Otherwise the whole list goes to the mapper
     * in one call, so a failure raises one exception for the entire batch.
     */
    private void saveGoodsRankAddcartBatchModel(List<GoodsRankAddcart> goodsRankAddcartList) throws ApiException {
        if (null == goodsRankAddcartList || goodsRankAddcartList.isEmpty()) {
            return;
        }
        try{
        	goodsRankAddcartMapper.insertBatch(goodsRankAddcartList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveGoodsRankAddcartBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A failed query also returns null, so callers get
     * null both when no row exists and when the lookup fails.
     */
    private GoodsRankAddcart getGoodsRankAddcartModelById(Integer id) {
        if(null == id){
            return null;
        }
        try {
            return goodsRankAddcartMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsRankAddcartModelById", e);
            return null;
        }
    }

    /**
     * The map built by getGoodsRankAddcartByCode always holds two keys, even when both values are
     * null, so that path always reaches the mapper.
     */
    private GoodsRankAddcart getGoodsRankAddcartModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try {
            return goodsRankAddcartMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsRankAddcartModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one affected row is required. Zero rows and two or more rows both throw ".num", and
     * in the second case the mapper has already run the delete, so undoing it rests on the
     * caller's transaction.
     */
    private void delGoodsRankAddcartModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
        	return;
        }
        int flag=0;
        try {
        	flag=goodsRankAddcartMapper.delByCode(map);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".delGoodsRankAddcartModelByCode.ex", e);
        }
        if(1!=flag){
        	throw new ApiException(SYS_CODE + ".delGoodsRankAddcartModelByCode.num");
        }
    }
       
    /**
     * A null id is a silent no-op. Otherwise exactly one deleted row is required, or ".num" is
     * thrown.
     */
    private void deleteGoodsRankAddcartModel(Integer id) throws ApiException{
        if(null == id){
            return;
        }
        int flag=0;
        try {
        	flag=goodsRankAddcartMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".deleteGoodsRankAddcartModel.ex", e);
        }
        if(1!=flag){
        	throw new ApiException(SYS_CODE + ".deleteGoodsRankAddcartModel.num");
        }
    }

    /**
     * The mapper must report exactly one updated row, or ".num" is thrown.
     */
    private void updateGoodsRankAddcartModel(GoodsRankAddcart goodsRankAddcart) throws ApiException {
        if (null == goodsRankAddcart) {
            return;
        }
        int flag=0;
        try {
        	flag=goodsRankAddcartMapper.updateByPrimaryKey(goodsRankAddcart);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".updateGoodsRankAddcartModel.ex", e);
        }
        if(1!=flag){
        	throw new ApiException(SYS_CODE + ".updateGoodsRankAddcartModel.num");
        }
    }
    
    /**
     * oldDataState goes into the map even when it is null. expmap is merged after the fixed keys,
     * so an expmap entry "dataState"→2 replaces the dataState argument. Unlike delete and update,
     * any positive row count is accepted and only zero throws ".null".
     */
    private void updateStateGoodsRankAddcartModel(Integer dimId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == dimId || null == dataState){
            return;
        }
        Map<String,Object>  map =new HashMap<>();
        map.put("GoodsRankAddcartId", dimId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int flag=0;
        try {
        	flag=goodsRankAddcartMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".updateStateGoodsRankAddcartModel.ex", e);
        }
        if(flag<=0){
        	 throw new ApiException(SYS_CODE + ".updateStateGoodsRankAddcartModel.null");
        }
    }
    
    /**
     * Only the code and dataState are checked. tenantCode and oldDataState go into the map even if
     * null, and expmap entries again override the fixed keys.
     */
    private void updateStateGoodsRankAddcartModelByCode(String tenantCode, String GoodsRankAddcartCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(GoodsRankAddcartCode) || null == dataState){
            return;
        }
        Map<String,Object>  map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankAddcartCode", GoodsRankAddcartCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int flag=0;
        try {
        	flag=goodsRankAddcartMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankAddcartModelByCode.ex", e);
        }
        if(flag<=0){
       	 	throw new ApiException(SYS_CODE + ".updateStateGoodsRankAddcartModelByCode.null");
       }
    }

    /**
     * On update, the loaded row is passed as the first copy argument and returned as the same
     * object. On create, a fresh model takes its place. A null domain or a copy failure returns
     * null, and the failure is logged.
     */
    private GoodsRankAddcart makeGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain, GoodsRankAddcart goodsRankAddcart) {
        if (null == goodsRankAddcartDomain) {
            return null;
        }
        if(null == goodsRankAddcart){
        	goodsRankAddcart = new GoodsRankAddcart();
        }
        try {
            BeanUtils.copyAllPropertys(goodsRankAddcart, goodsRankAddcartDomain);
            return goodsRankAddcart;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeGoodsRankAddcart", e);
            return null;
        }
    }

    /**
     * Builds a new response object on each call. Returns null for a null model or, after logging,
     * when the copy fails.
     */
    private GoodsRankAddcartReDomain makeGoodsRankAddcartReDomain(GoodsRankAddcart goodsRankAddcart) {
        if(null == goodsRankAddcart){
            return null;
        }
        GoodsRankAddcartReDomain goodsRankAddcartReDomain = new GoodsRankAddcartReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsRankAddcartReDomain, goodsRankAddcart);
            return goodsRankAddcartReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGoodsRankAddcartReDomain", e);
            return null;
        } 
    }

    /**
     * The map is passed to the mapper unchanged, null included. A failed query returns null rather
     * than an empty list.
     */
    private List<GoodsRankAddcart> queryGoodsRankAddcartModelPage(Map<String, Object> map) {
        try{
            return goodsRankAddcartMapper.query(map);
        }catch(Exception e){
        	logger.error(SYS_CODE+".queryGoodsRankAddcartModel", e);
    		return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGoodsRankAddcart(Map<String, Object> map) {
    	int count=0;
        try { 
            count=goodsRankAddcartMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoodsRankAddcart", e);
        }
        return count;
    }

    /**
     * The order is check, copy, then defaults. Single save and batch save both use this method, so
     * a failure in either carries the ".saveGoodsRankAddcart.checkGoodsRankAddcart" code and the
     * check message.
     */
    private GoodsRankAddcart createGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain) {
        String str=checkGoodsRankAddcart(goodsRankAddcartDomain);
        if(StringUtils.isNotBlank(str)){
        	throw new ApiException(SYS_CODE+".saveGoodsRankAddcart.checkGoodsRankAddcart", str);
        
        }
        GoodsRankAddcart goodsRankAddcart = makeGoodsRankAddcart(goodsRankAddcartDomain, null);
        
        setGoodsRankAddcartDefault(goodsRankAddcart);
        return goodsRankAddcart;
    }

    
    /**
     * Returns the dimCode held by the model after the insert.
     */
    @Override
    public String saveGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain) throws ApiException {
        GoodsRankAddcart goodsRankAddcart = createGoodsRankAddcart(goodsRankAddcartDomain);
        saveGoodsRankAddcartModel(goodsRankAddcart);
        return goodsRankAddcart.getDimCode();
    }

    /**
     * Every element is converted and checked before anything is inserted. A null element therefore
     * throws before any row is written. A null or empty list returns null. Otherwise code is never
     * reassigned, so the result is the empty string.
     */
    @Override
    public String saveGoodsRankAddcartBatch(List<GoodsRankAddcartDomain> goodsRankAddcartDomainList) throws ApiException {
		if(null == goodsRankAddcartDomainList || goodsRankAddcartDomainList.isEmpty()){
			return null;
		}
		List<GoodsRankAddcart> goodsRankAddcartList = new ArrayList<GoodsRankAddcart>();
        String	code= "";
		for(GoodsRankAddcartDomain goodsRankAddcartDomain : goodsRankAddcartDomainList){
			// Validates one element and converts it into a model.
			GoodsRankAddcart goodsRankAddcart=createGoodsRankAddcart(goodsRankAddcartDomain);//验证数据
			goodsRankAddcartList.add(goodsRankAddcart);
		}
		saveGoodsRankAddcartBatchModel(goodsRankAddcartList);
		return code;
    }

    @Override
    public void updateGoodsRankAddcartState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankAddcartModel(id, dataState, oldDataState, map);
    }
    
    @Override
    public void updateGoodsRankAddcartStateByCode(String tenantCode, String dimCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankAddcartModelByCode(tenantCode, dimCode, dataState, oldDataState, map);
    }
    
    /**
     * The steps run in order: check, load by id, merge the domain into the loaded row, then
     * update. An id with no row, or a null id, makes the lookup return null and throws ".null"
     * before any write.
     */
    @Override
    public void updateGoodsRankAddcart(GoodsRankAddcartDomain goodsRankAddcartDomain) throws ApiException {
    	String str=checkGoodsRankAddcart(goodsRankAddcartDomain);
        if(StringUtils.isNotBlank(str)){
        	throw new ApiException(SYS_CODE+".updateGoodsRankAddcart.checkGoodsRankAddcart", str);
        }
        GoodsRankAddcart oldGoodsRankAddcart=this.getGoodsRankAddcartModelById(goodsRankAddcartDomain.getId());
        if(null==oldGoodsRankAddcart){
        	throw new ApiException(SYS_CODE+".updateGoodsRankAddcart.null", "数据为空");
        }        
        GoodsRankAddcart goodsRankAddcart=makeGoodsRankAddcart(goodsRankAddcartDomain,oldGoodsRankAddcart);
        setGoodsRankAddcartUpdataDefault(goodsRankAddcart);
        updateGoodsRankAddcartModel(goodsRankAddcart);
    }
    
    @Override
    public GoodsRankAddcart getGoodsRankAddcart(Integer id) {
        return getGoodsRankAddcartModelById(id);
    }

    @Override
    public void deleteGoodsRankAddcart(Integer id) throws ApiException  {
    	deleteGoodsRankAddcartModel(id);
    }

    /**
     * The same map feeds both the list query and the count, so the same filter keys apply to both.
     * Only the record count is set on PageTools. If the query fails, the list is null while the
     * count may still be non-zero.
     */
    @Override
    public QueryResult<GoodsRankAddcart> queryGoodsRankAddcartPage(Map<String, Object> map) {
        List<GoodsRankAddcart> goodsRankAddcartList = queryGoodsRankAddcartModelPage(map);
        QueryResult<GoodsRankAddcart> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countGoodsRankAddcart(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(goodsRankAddcartList);
        return queryResult;
    }

    /**
     * Uses the same map keys as the state change by code. tenantCode is not checked and may go in
     * as null.
     */
    @Override
    public GoodsRankAddcart getGoodsRankAddcartByCode(String tenantCode, String dimCode) throws ApiException {
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
    	map.put("GoodsRankAddcartCode",dimCode);
    	return getGoodsRankAddcartModelByCode(map);
    }

    /**
     * dimCode is stored under the "GoodsRankAddcartCode" key. The helper then requires exactly one
     * deleted row or throws.
     */
    @Override
    public void deleteGoodsRankAddcartByCode(String tenantCode, String dimCode) throws ApiException {
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
    	map.put("GoodsRankAddcartCode",dimCode);
    	delGoodsRankAddcartModelByCode(map);
    
    }

}
