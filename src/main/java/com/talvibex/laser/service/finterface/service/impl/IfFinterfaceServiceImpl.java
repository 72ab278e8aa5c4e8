/*
 * Implements the finterface service as a thin layer over IfFinterfaceMapper. Each public method
 * validates input, copies an IfFinterfaceDomain into an IfFinterface model, fills defaults and
 * timestamps, then makes one mapper call. The mapper must be injected through
 * setIfFinterfaceMapper before any call, because every helper reads that field. Read helpers log
 * mapper failures and return null or 0, while write helpers rethrow failures as ApiException with
 * codes prefixed by SYS_CODE. Saves and updates always run check, build, default, then persist, in
 * that order.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.dao.IfFinterfaceMapper;
import com.talvibex.laser.service.finterface.domain.IfFinterfaceDomain;
import com.talvibex.laser.service.finterface.model.IfFinterface;
import com.talvibex.laser.service.finterface.service.IfFinterfaceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfFinterfaceServiceImpl extends BaseServiceImpl implements IfFinterfaceService {
	/**
	 * Prefix for every log entry and ApiException code raised here, e.g.
	 * SYS_CODE+".saveFinterface.checkFinterface" gives
	 * "if.IfFinterfaceServiceImpl.saveFinterface.checkFinterface".
	 */
	public static final String SYS_CODE = "if.IfFinterfaceServiceImpl";

	private IfFinterfaceMapper ifFinterfaceMapper;
	public void setIfFinterfaceMapper(IfFinterfaceMapper ifFinterfaceMapper) {
		this.ifFinterfaceMapper = ifFinterfaceMapper;
	}
    /**
     * Takes the timestamp from the mapper's selectSysDate rather than the local clock; on failure
     * it logs and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
    	try{
    		return ifFinterfaceMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
 	/**
 	 * Returns an empty string when the input passes and a non-blank message otherwise; callers
 	 * treat any non-blank result as a failure. Only a null domain is rejected here.
 	 */
 	private String checkFinterface(IfFinterfaceDomain ifFinterfaceDomain){
		String rstr="";
		if(null==ifFinterfaceDomain){
			return "参数为空";
		}
		
		return rstr;
	}
 	
    /**
     * Fills fields before insert: dataState becomes 0 and gmtCreate the database time only when
     * they are null, gmtModified is always overwritten, and a blank finterfaceCode gets a fresh
     * UUID string, so a code supplied by the caller is kept.
     */
    private void setFinterfaceDefault(IfFinterface ifFinterface){
    	if(null==ifFinterface){
    		return;
    	}
    	if(null == ifFinterface.getDataState()){
    		ifFinterface.setDataState(0);
    	}
    	if(null == ifFinterface.getGmtCreate()){
    		ifFinterface.setGmtCreate(this.getSysDate());
    	}
    	ifFinterface.setGmtModified(this.getSysDate());
    	if(StringUtils.isBlank(ifFinterface.getFinterfaceCode())){
    		ifFinterface.setFinterfaceCode(this.createUUIDString());
    	}
    }
 	
	/**
	 * Returns 0 when the mapper call fails, so a result of 0 can mean either a failure or the
	 * mapper's own value.
	 */
	private int getFinterfaceMaxCode(){
	    	try {
	    		return ifFinterfaceMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getFinterfaceMaxCode", e);
				return 0;
			}
	}
    
    /**
     * On update only gmtModified is refreshed; gmtCreate and the code keep whatever the merged
     * model holds.
     */
    private void setFinterfaceUpdataDefault(IfFinterface ifFinterface){
    	if(null==ifFinterface){
    		return;
    	}
    	ifFinterface.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped silently; insert failures surface as ApiException with the .ex
     * suffix.
     */
    private void saveFinterfaceModel(IfFinterface ifFinterface) throws ApiException {
    	if(null==ifFinterface){
    		return;
    	}
    	try{
    		ifFinterfaceMapper.insert(ifFinterface);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveFinterfaceModel.ex",e);
    	}
    }
    
    /**
     * A null id returns null without a query; null is also returned when the mapper throws, so
     * callers cannot tell a missing row from a failure.
     */
    private IfFinterface getFinterfaceModelById(Integer finterfaceId) {
    	if(null == finterfaceId){
    		return null;
    	}
    	try{
    		return	ifFinterfaceMapper.selectByPrimaryKey(finterfaceId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getFinterfaceModelById", e);
    		return null;
    	}
    }
    
    /**
     * Looks up by the key/value criteria in map; a null or empty map returns null instead of
     * querying with no criteria.
     */
    public IfFinterface getFinterfaceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try{
    		return	ifFinterfaceMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getFinterfaceModelByCode", e);
    		return null;
    	}
    }
    
    /**
     * Deletes by map criteria and demands exactly one affected row: 0 rows or several both raise
     * the .num ApiException, while mapper errors raise .ex. A null or empty map does nothing.
     */
    public void delFinterfaceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
    	try{
    		num = ifFinterfaceMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delFinterfaceModelByCode.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delFinterfaceModelByCode.num");
    	}
    }  
    
    /**
     * Same exactly-one-row rule as delFinterfaceModelByCode, keyed by primary key; a null id is
     * ignored.
     */
    private void deleteFinterfaceModel(Integer finterfaceId) throws ApiException {
    	if(null == finterfaceId){
    		return ;
    	}
    	int num=0;
    	try{
    		num = ifFinterfaceMapper.deleteByPrimaryKey(finterfaceId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteFinterfaceModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteFinterfaceModel.num");
    	}
    }
    
    private void updateFinterfaceModel(IfFinterface ifFinterface) throws ApiException {
    	if(null == ifFinterface){
    		return ;
    	}
    	try{
    		ifFinterfaceMapper.updateByPrimaryKeySelective(ifFinterface);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateFinterfaceModel.ex",e);
    	}
    }
    
    /**
     * Sends finterfaceId, dataState and oldDataState to the mapper under those keys; oldDataState
     * may be null, but a null id or new state returns without updating. An affected count of 0 or
     * less raises the .null ApiException, so an update touching no row fails.
     */
    private void updateStateFinterfaceModel(Integer finterfaceId,Integer dataState,Integer oldDataState) throws ApiException {
    	if(null == finterfaceId || null == dataState){
    		return;
    	}
    	Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("finterfaceId", finterfaceId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
    	int num=0;
    	try{
    		num = ifFinterfaceMapper.updateStateByPrimaryKey(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateFinterfaceModel.ex",e);
    	}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateFinterfaceModel.null");
    	}
    }
    /**
     * With a null model it starts from a new IfFinterface; with a loaded one, as in
     * updateFinterface, the domain's values are copied onto that row via
     * BeanUtils.copyAllPropertys. Returns null if the domain is null or the copy throws.
     */
    private IfFinterface makeFinterface(IfFinterfaceDomain ifFinterfaceDomain, IfFinterface ifFinterface) {
    	if(null == ifFinterfaceDomain){
    		return null;
    	}
      	if(null == ifFinterface){
    		ifFinterface = new IfFinterface();
    	}
    	try{
    		BeanUtils.copyAllPropertys(ifFinterface,ifFinterfaceDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeFinterface", e);
    		return null;
    	}
    	return ifFinterface;
    }
    
    
    /**
     * Runs the query with the caller's map as given; on failure it returns null, which
     * queryFinterfacePage passes on as the list.
     */
    private List<IfFinterface> queryFinterfaceModelPage(Map<String, Object> parammap) {
        try {
        	List<IfFinterface> list=ifFinterfaceMapper.query(parammap);
        	return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFinterfaceModel", e);
			return null;
		}
 	
    }
    
    /**
     * Returns 0 on failure, so a failed count looks the same as an empty result.
     */
    private int countFinterface(Map<String, Object> map) {
    	int count=0;
    	try {
    		count=ifFinterfaceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countFinterface", e);
		}
    	return count;
    }
    
    /**
     * Runs check, build, defaults, insert; returns the finterfaceCode, either the caller's own or
     * the UUID generated in setFinterfaceDefault.
     */
    @Override
    public String saveFinterface(IfFinterfaceDomain ifFinterfaceDomain) throws ApiException {
 		String checkStr=this.checkFinterface(ifFinterfaceDomain) ;
  		if (StringUtils.isNotBlank(checkStr)) {
 			throw new ApiException(SYS_CODE+".saveFinterface.checkFinterface",checkStr);
 		}
    	IfFinterface ifFinterface = makeFinterface(ifFinterfaceDomain, null);
        	this.setFinterfaceDefault(ifFinterface);
	    saveFinterfaceModel(ifFinterface);
	    return ifFinterface.getFinterfaceCode();
    }
    
     /**
      * The null guard and row-count check live in updateStateFinterfaceModel.
      */
     @Override
    public void updateFinterfaceState(Integer finterfaceId,Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateFinterfaceModel(finterfaceId,dataState, oldDataState);
    }
    
    /**
     * Loads the current row by finterfaceId first so makeFinterface merges onto it; a missing row
     * raises the .null ApiException before any write.
     */
    @Override
	public void updateFinterface(IfFinterfaceDomain ifFinterfaceDomain) throws ApiException {
    	
 		String checkStr=this.checkFinterface(ifFinterfaceDomain) ;
  		if (StringUtils.isNotBlank(checkStr)) {
 			throw new ApiException(SYS_CODE+".updateFinterface.checkFinterface",checkStr);
 		}
    	IfFinterface oldIfFinterface = this.getFinterfaceModelById(ifFinterfaceDomain.getFinterfaceId());
    	if(null == oldIfFinterface){
    		throw new ApiException(SYS_CODE+".updateFinterface.null","数据为空");
    	}
    	IfFinterface ifFinterface = makeFinterface(ifFinterfaceDomain, oldIfFinterface);
       	this.setFinterfaceUpdataDefault(ifFinterface);
		updateFinterfaceModel(ifFinterface);
     }
    @Override
	public IfFinterface getFinterface(Integer finterfaceId) {
    	return this.getFinterfaceModelById(finterfaceId);
	}
	
     @Override
	public void deleteFinterface(Integer finterfaceId) throws ApiException {
		deleteFinterfaceModel(finterfaceId);
	}

	/**
	 * Uses the same map for the list query and the count, so the record count follows the same
	 * filter; only the record count is set on PageTools.
	 */
	@Override
	public QueryResult<IfFinterface> queryFinterfacePage(Map<String, Object> map) {
		
     	List<IfFinterface> ifFinterfaceList=this.queryFinterfaceModelPage(map);
		QueryResult<IfFinterface> rs = new QueryResult<IfFinterface>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countFinterface(map));
		rs.setPageTools(pt);
		rs.setList(ifFinterfaceList);
	    return  rs;
	}
	
	
		/**
		 * Both code-based methods delegate to the public helpers above and share their empty-map
		 * and exactly-one-row rules.
		 */
		@Override
	public IfFinterface getFinterfaceByCode(Map<String, Object> map) {
        return this.getFinterfaceModelByCode(map);
    }
    
    @Override
    public void delFinterfaceByCode(Map<String, Object> map) throws ApiException {
        delFinterfaceModelByCode(map);
    }
	
}
