/*
 * Serves bidder user information through the injected mapper in two ways: a paged query and state
 * changes. The paged query pairs a list call with a count call on the same map, and failures
 * become null or 0 after logging. State changes work either by primary id or by tenant code plus
 * record code. Each builds a parameter map holding the new and previous data state, merges in
 * caller extras and hands it to the mapper. Errors from the mapper there are rethrown as
 * ApiException, so callers see failed updates but never failed queries.
 */
package com.talvibex.laser.service.auction.cleaning.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionUserginfoMapper;
import com.talvibex.laser.service.at.domain.AtAuctionUserginfoReDomain;
import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionUserginfoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出价用户信息
 */
public class  CtAuctionUserginfoServiceImpl extends BaseServiceImpl implements CtAuctionUserginfoService {
	
	/**
	 * Prefix for the log and exception keys raised by this class.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionUserginfoServiceImpl";

	private AtAuctionUserginfoMapper atAuctionUserginfoMapper;

	public void setAtAuctionUserginfoMapper(
			AtAuctionUserginfoMapper atAuctionUserginfoMapper) {
		this.atAuctionUserginfoMapper = atAuctionUserginfoMapper;
	}
 	/**
 	 * Returns the mapper's maximum code, or 0 if the mapper throws.
 	 */
 	private int getatAuctionUserginfoMaxCode(){
		int code = 0;
		try {
			code = atAuctionUserginfoMapper.getMaxCode();
		} catch (Exception e) {
        	this.logger.error(SYS_CODE+".getatAuctionUserginfoMaxCode", e);
		}
    	return code;
    }
	
		
	/**
	 * Returns quietly without touching the database when the id or the new state is null; a null
	 * old state is passed on as is.
	 */
	private void updateStateatAuctionUserginfoModel(Integer auctionUserginfoId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
    	if (null == auctionUserginfoId || null == dataState) {
       		return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
    	map.put("auctionUserginfoId", auctionUserginfoId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
		// Extras are merged after the fixed keys, so they override them: expmap {"dataState": 2}
		// with dataState 1 sends 2.
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
    	try {
			// Any mapper exception is wrapped in ApiException with the ".ex" key; an update that
			// matches no row returns normally.
			i = atAuctionUserginfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateatAuctionUserginfoModel.ex", e);
		}
    }
    
    /**
     * Code-based variant: returns quietly when the code is blank or the state is null, and the
     * tenant code is not checked before it goes into the map.
     */
    private void updateStateatAuctionUserginfoModelByCode(String tenantCode,String auctionUserginfoCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
    	if (StringUtils.isBlank(auctionUserginfoCode) || null == dataState) {
       		return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
    	map.put("auctionUserginfoCode", auctionUserginfoCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
		// As in the id variant, extras win over the fixed keys, including tenantCode and
		// auctionUserginfoCode.
		if (null != expmap && !expmap.isEmpty()){
			 map.putAll(expmap);
		}
		int i = 0;
    	try {
			i = atAuctionUserginfoMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateatAuctionUserginfoModelByCode.ex", e);
		}
    }
    
    /**
     * Builds a return domain by copying every property; null in or a failed copy gives null out,
     * with the failure logged.
     */
    private AtAuctionUserginfoReDomain makeAtAuctionUserginfoReDomain(AtAuctionUserginfo atAuctionUserginfo) {
    	if (null == atAuctionUserginfo) {
    		return null;
    	}
    	AtAuctionUserginfoReDomain atAuctionUserginfoReDomain = new AtAuctionUserginfoReDomain();
        try {
			BeanUtils.copyAllPropertys(atAuctionUserginfoReDomain, atAuctionUserginfo);
			return atAuctionUserginfoReDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeAtAuctionUserginfoReDomain", e);
            return null;
        }
    }
    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<AtAuctionUserginfo> queryatAuctionUserginfoModelPage(Map<String, Object> parammap){
        try {
			List<AtAuctionUserginfo> AtAuctionUserginfoList = atAuctionUserginfoMapper.query(parammap);		
            return AtAuctionUserginfoList;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".queryatAuctionUserginfoModel", e);
            return null;
        }
    }
 
    
    /**
     * Count of matching rows, or 0 when the count query fails.
     */
    private int countatAuctionUserginfo(Map<String, Object> map) {
		int i = 0;
		try {
			i = atAuctionUserginfoMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countatAuctionUserginfo", e);
		}
		return i; 	
	}
 
    /**
     * Public entry for id-based state changes; ApiException from the helper passes straight to the
     * caller.
     */
    @Override
    public void updateatAuctionUserginfoState(Integer auctionUserginfoId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		updateStateatAuctionUserginfoModel( auctionUserginfoId, dataState, oldDataState,map);
    }
    
    /**
     * Public entry for code-based state changes, scoped by tenant code.
     */
    @Override
    public void updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		updateStateatAuctionUserginfoModelByCode( tenantCode, auctionUserginfoCode, dataState, oldDataState,map);
    }
	@Override
	public QueryResult<AtAuctionUserginfo> queryatAuctionUserginfoPage(Map<String, Object> map) {
		// The list and the count use the same map in separate calls, so the list may be null while
		// the count is still set.
		List<AtAuctionUserginfo> atAuctionUserginfoList =queryatAuctionUserginfoModelPage(map);
    	QueryResult<AtAuctionUserginfo> queryResult = new QueryResult<AtAuctionUserginfo>();
		PageTools pageTools = new PageTools();
		// The record count covers all matching rows, for paging, not just the returned list.
		pageTools.setRecordCount(countatAuctionUserginfo(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atAuctionUserginfoList);
		return queryResult;		
	}   
    
}
