/*
 * Stores and reads auction ginfo records through an injected mapper, which must be set with its
 * setter before any other call. For creation, a domain object is checked for a tenant code, copied
 * onto a new model, and given defaults: data state 0, creation and modified times from the
 * database clock, and a generated code. It is then inserted alone or in a batch. An update loads
 * the stored row by id, copies the domain values onto it, refreshes the modified time and writes
 * it back. State changes go by id or by tenant and code. Read failures are logged and give null or
 * 0, while write failures are wrapped in ApiException.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.service.AtAuctionGinfoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionGinfoServiceImpl extends BaseServiceImpl implements AtAuctionGinfoService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, for example SYS_CODE +
	 * ".getSysDate".
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctionGinfoServiceImpl";
	
	private AtAuctionGinfoMapper atAuctionGinfoMapper;

	public void setAtAuctionGinfoMapper(AtAuctionGinfoMapper atAuctionGinfoMapper) {
		this.atAuctionGinfoMapper = atAuctionGinfoMapper;
	}
	
	/**
	 * Takes the time from the database rather than the JVM clock. On failure it logs and returns
	 * null, so callers can end up storing null timestamps.
	 */
	private Date getSysDate() {
	 	try{
	 		return atAuctionGinfoMapper.selectSysDate();
	 	}catch(Exception e){
	 		this.logger.error(SYS_CODE+".getSysDate",e);
	 		return null;
	 	}
	}
	
	/**
	 * 检查数据
	 * */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain){
    	if(null == atAuctionGinfoDomain){
    		return "参数为空";
    	}        
        // Messages are appended with a trailing ";". An empty result means the input is valid, and
        // callers test it with isNotBlank.
        String msg="";
        if(StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())){
        	msg+="TenantCode为空;";
        }
		return msg;
    }
    
    /**
	 * 设置默认数据
	 * */
    private void setatAuctionGinfoDefault(AtAuctionGinfo atAuctionGinfo){
    	 if(null == atAuctionGinfo){
             return;
         }
    	 // Only fills an unset state, so a state the caller gave is kept.
    	 if(null == atAuctionGinfo.getDataState()){
    		 atAuctionGinfo.setDataState(0);
    	 }
    	 // A single read is used for both timestamps, so a new record gets equal creation and
    	 // modified times.
    	 Date sysdate =getSysDate();
    	 if(null == atAuctionGinfo.getGmtCreate()){
    		 atAuctionGinfo.setGmtCreate(sysdate);
         }
    	 atAuctionGinfo.setGmtModified(sysdate);
    	 // A code is generated only when the caller left it blank, and the tenant code is passed
    	 // to getNo. A caller-supplied code is kept as given.
    	 if(StringUtils.isBlank(atAuctionGinfo.getAuctionGinfoCode())){
    		 atAuctionGinfo.setAuctionGinfoCode(getNo(null, "AtAuctionGinfo", "atAuctionGinfo", atAuctionGinfo.getTenantCode()) );
    	 }
    }

	/**
	 * Returns 0 both when the mapper reports 0 and when the query throws.
	 */
	private int getatAuctionGinfoMaxCode(){
		int i = 0;
		try {
			return atAuctionGinfoMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getatAuctionGinfoMaxCode", e);
		}
		return i;
	}

    
    /**
	 * 更新数据，设置修改时间
	 * */
    private void setatAuctionGinfoUpdataDefault(AtAuctionGinfo atAuctionGinfo){
	   	 if(null == atAuctionGinfo){
                return;
         }
	   	 atAuctionGinfo.setGmtModified(getSysDate());
    }
	
    /**
     * A null model is silently skipped. Any mapper exception becomes an ApiException with the
     * ".ex" suffix.
     */
    private void saveatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo) throws ApiException {
    	if(null == atAuctionGinfo){
            return;
        }
    	try{
    		atAuctionGinfoMapper.insert(atAuctionGinfo);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionGinfoModel.ex", e);
    	}
    }
    
    private void saveatAuctionGinfoBatchModel(List<AtAuctionGinfo> atAuctionGinfoList)throws ApiException{
    	if(null == atAuctionGinfoList || atAuctionGinfoList.isEmpty()){
    		return;
    	}
        try {
			atAuctionGinfoMapper.insertBatch(atAuctionGinfoList);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveatAuctionGinfoBatchModel.ex", e);
		}
    }

	/**
	 * Lookup failures are logged and reported as null, the same as "not found", so callers cannot
	 * tell the two apart.
	 */
	private AtAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
    	if(null == auctionGinfoId){
            return null;
        }
    	try{
    		return atAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getatAuctionGinfoModelById", e);
    		return null;
    	}
    }
    
    private AtAuctionGinfo getatAuctionGinfoModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
			return null;
		}
    	try{
    		return atAuctionGinfoMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getatAuctionGinfoModelByCode", e);
    		return null;
    	}
    }
    
    private void delatAuctionGinfoModelByCode(Map<String, Object> map) throws ApiException {
    	if(null == map || map.isEmpty()){
			return ;
		}
    	int num=0;
    	try{
    		num = atAuctionGinfoMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delatAuctionGinfoModelByCode.ex",e);
    	}
    	// The delete must affect exactly one row. Zero matches, or more than one, raise the ".num"
    	// code.
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delatAuctionGinfoModelByCode.num");
    	}
    }
	
	private void deleteatAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
		if(null == auctionGinfoId){
            return ;
        }
		int num=0;
    	try{
    		num=atAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteatAuctionGinfoModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteatAuctionGinfoModel.num");
    	}
	}
	
	private void updateatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo) throws ApiException {
		if(null == atAuctionGinfo){
            return ;
        }
		int num=0;
    	try{
    		num=atAuctionGinfoMapper.updateByPrimaryKey(atAuctionGinfo);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateatAuctionGinfoModel.ex",e);
    	}
    	// Exactly one row must be updated. If the id matches nothing, the ".num" code is raised.
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".updateatAuctionGinfoModel.num");
    	}
	}

	/**
	 * Unlike the by-code variant, a match count of zero returns false instead of throwing. A null
	 * id or dataState returns false without touching the database.
	 */
	private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == auctionGinfoId || null == dataState){
            return false;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionGinfoId", auctionGinfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra entries are copied after the fixed keys, so an expmap key such as "dataState"
		// replaces the argument's value in the mapper map.
		if(null!=expmap && !expmap.isEmpty()){
			for(Map.Entry<String, Object> entry:expmap.entrySet()){
				map.put(entry.getKey(),entry.getValue());
			}
		}
		int num=0;
    	try{
    		num=atAuctionGinfoMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateatAuctionGinfoModel.ex",e);
    	}
    	return num>0;
	}
	
	private void updateStateatAuctionGinfoModelByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here. The public caller rejects a blank tenant before reaching
		// this point.
		if(StringUtils.isBlank(auctionGinfoCode)|| null == dataState){
            return ;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap && !expmap.isEmpty()){
			for(Map.Entry<String, Object> entry:expmap.entrySet()){
				map.put(entry.getKey(),entry.getValue());
			}
		}
		int num=0;
    	try{
    		num=atAuctionGinfoMapper.updateStateByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateatAuctionGinfoModelByCode.ex",e);
    	}
    	// Any match count of zero or less throws the ".null" code, so a state change that finds no
    	// row is reported as an error.
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateatAuctionGinfoModelByCode.null");
    	}
	}
	
	
	/**
	 * Copies domain properties onto the given model, or onto a new one when none is passed. The
	 * update path passes the stored row so that domain values are laid over it. A copy failure is
	 * logged and yields null.
	 */
	private AtAuctionGinfo makeatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain, AtAuctionGinfo atAuctionGinfo) {
        if(null == atAuctionGinfoDomain){
            return null;
        }       
        if(null == atAuctionGinfo){
        	atAuctionGinfo = new AtAuctionGinfo();
        }
        try{
	        BeanUtils.copyAllPropertysNotNull(atAuctionGinfo, atAuctionGinfoDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeatAuctionGinfo",e);
            return null;
        }
        return atAuctionGinfo;
    }
	
	/**
	 * Copies all model properties into a fresh return domain. A copy failure is logged and yields
	 * null.
	 */
	private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(AtAuctionGinfo atAuctionGinfo) {
        if(null == atAuctionGinfo){
            return null;
        }        
		
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try{
        	BeanUtils.copyAllPropertys(atAuctionGinfoReDomain, atAuctionGinfo);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAtAuctionGinfoReDomain", e);
            return null;
        }            
        return atAuctionGinfoReDomain;
    }
	
	/**
	 * Returns null rather than an empty list when the query fails.
	 */
	private List<AtAuctionGinfo> queryatAuctionGinfoModelPage(Map<String, Object> params) {
		try{
			return atAuctionGinfoMapper.query(params);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryatAuctionGinfoModel", e);
			return null;
		}
	}
	
    private int countatAuctionGinfo(Map<String, Object> params) {
		int  count=0;
    	try{
			count=atAuctionGinfoMapper.count(params);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countatAuctionGinfo", e);
		}
		return count;
 	}
    
	/**
	 * Validation runs before any copying, so invalid input throws with the check message as detail
	 * and nothing is built. Defaults are applied to the copied model.
	 */
	private 	AtAuctionGinfo createAtAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain){
			String flag=checkatAuctionGinfo(atAuctionGinfoDomain);
			if(StringUtils.isNotBlank(flag)){
				throw new ApiException(SYS_CODE+".saveatAuctionGinfo.checkatAuctionGinfo",flag);
			}
			AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain,null);
	    	setatAuctionGinfoDefault(atAuctionGinfo);
	    	return atAuctionGinfo;
	}

	
	@Override
	public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
		AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
        saveatAuctionGinfoModel(atAuctionGinfo);
        // The returned code is the one set by the defaults step, or the one the caller supplied.
        return atAuctionGinfo.getAuctionGinfoCode();
        
	}
	
    @Override
 	public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList)throws ApiException {
    	if(null==atAuctionGinfoDomainList||atAuctionGinfoDomainList.isEmpty()){
 		   return null;
		}
    	List<AtAuctionGinfo> atAuctionGinfoList=new ArrayList<AtAuctionGinfo>();
    	// Only the last element's code is returned. For example, domains coded A, B and C return
    	// "C". Every item is validated and built before the single batch insert, so a failure on
    	// the second item inserts nothing.
    	String auctionGinfoCode="";
    	for(AtAuctionGinfoDomain atAuctionGinfoDomain:atAuctionGinfoDomainList){
    		AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
    		auctionGinfoCode=atAuctionGinfo.getAuctionGinfoCode();
    		atAuctionGinfoList.add(atAuctionGinfo);
    	}
    	saveatAuctionGinfoBatchModel(atAuctionGinfoList);
 		return auctionGinfoCode;
 	}

	@Override
	public boolean updateatAuctionGinfoState(Integer auctionGinfoId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if(null == auctionGinfoId){
            return false;
        }
		// dataState is not checked here. A null dataState makes the inner method return false.
		return updateStateatAuctionGinfoModel(auctionGinfoId, dataState, oldDataState,map);
	}
	
	@Override
	public void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code must be non-blank, otherwise the call does nothing and raises no
		// error.
		if(StringUtils.isBlank(auctionGinfoCode)|| StringUtils.isBlank(tenantCode)){
            return ;
        }
		updateStateatAuctionGinfoModelByCode(tenantCode, auctionGinfoCode, dataState, oldDataState,map);
	}
	
	@Override
	public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        // The same tenant-code check used for creation also applies to updates.
        String flag=checkatAuctionGinfo(atAuctionGinfoDomain);
		if(StringUtils.isNotBlank(flag)){
			throw new ApiException(SYS_CODE+".updateatAuctionGinfo.checkatAuctionGinfo",flag);
		}
		// The id comes from the domain. A null id makes the lookup return null, which leads to the
		// "数据为空" exception.
		AtAuctionGinfo oldAtAuctionGinfo = getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
        if(null == oldAtAuctionGinfo){
        	throw new ApiException(SYS_CODE+".updateatAuctionGinfo.null","数据为空");
        }
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, oldAtAuctionGinfo);
        // Only the modified time is refreshed. The creation time and code stay as they were loaded
        // from the stored row unless the domain supplied them.
        setatAuctionGinfoUpdataDefault(atAuctionGinfo);
        updateatAuctionGinfoModel(atAuctionGinfo);
	}
	
	@Override
	public AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
        if(null == auctionGinfoId){
            return null;
        }
        return getatAuctionGinfoModelById(auctionGinfoId);
	}

    @Override
	public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException {
        if(null == auctionGinfoId){
            return ;
        }
        // A null id returns quietly, but an id that matches no row throws from the inner delete.
        deleteatAuctionGinfoModel(auctionGinfoId);
    }

	@Override
	public QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
		// The list and the count are two separate queries run with the same map. If the count
		// fails, the record count is 0 while the list may still hold rows. If the list query
		// fails, the list is null.
		List<AtAuctionGinfo> list = queryatAuctionGinfoModelPage(map);
        QueryResult<AtAuctionGinfo> result = new QueryResult<AtAuctionGinfo>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
    	result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
		if(StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		// The lookup is scoped to the tenant, so the same code under another tenant is not
		// returned.
		return getatAuctionGinfoModelByCode(map);
	}
	
	@Override
	public void deleteatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
		if(StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
		// The delete is keyed by tenant and code. The inner method requires exactly one deleted
		// row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		delatAuctionGinfoModelByCode(map);
	}
  
}
