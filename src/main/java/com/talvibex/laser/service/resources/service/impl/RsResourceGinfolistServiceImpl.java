/*
 * Stores and reads resource ginfolist records through an injected mapper, covering create, update,
 * state change, delete, lookup by id or by a code map, and paged queries. Public methods check the
 * input, copy a domain object onto a model, fill in default fields, and then call private wrappers
 * around the mapper. Read wrappers log failures and return null or 0. Write wrappers turn mapper
 * exceptions into ApiException, and deletes also require exactly one affected row. The mapper must
 * be set through its setter before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGinfolistMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGinfolistDomain;
import com.talvibex.laser.service.resources.model.RsResourceGinfolist;
import com.talvibex.laser.service.resources.service.RsResourceGinfolistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGinfolistServiceImpl extends BaseServiceImpl  implements  RsResourceGinfolistService {
	
	/**
	 * Prefix for every log message and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "rs.RESOURCE_GOODS.RsResourceGinfolistServiceImpl";
	
	/**
	 * Shared by every wrapper method below and assigned only through the setter.
	 */
	private RsResourceGinfolistMapper rsResourceGinfolistMapper;
	
	public void setRsResourceGinfolistMapper(RsResourceGinfolistMapper rsResourceGinfolistMapper) {
		this.rsResourceGinfolistMapper = rsResourceGinfolistMapper;
	}
	
	/**
	 * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
	 * returns null, so timestamp fields can end up null.
	 */
	private Date getSysDate(){
		try{
			return this.rsResourceGinfolistMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Only a null domain fails; otherwise the empty string is returned, which callers read as
	 * success because they test isNotBlank.
	 */
	private String checkResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain){
		if(null == rsResourceGinfolistDomain){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
	
    /**
     * Fills defaults before insert: dataState becomes 0 and gmtCreate is set only when missing,
     * gmtModified is always overwritten, and a blank code is replaced with a generated UUID
     * string. The two separate getSysDate calls may return different instants.
     */
    private void setResourceGinfolistDefault(RsResourceGinfolist rsResourceGinfolist){
        if(null == rsResourceGinfolist){
            return;
        }
        if(null == rsResourceGinfolist.getDataState()){
            rsResourceGinfolist.setDataState(0);
        }
        if(null == rsResourceGinfolist.getGmtCreate()){
            rsResourceGinfolist.setGmtCreate(this.getSysDate());
        }
        rsResourceGinfolist.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(rsResourceGinfolist.getGinfolistCode())){
            rsResourceGinfolist.setGinfolistCode(this.createUUIDString());
        }
    }
    
    /**
     * Logs the error and falls back to 0 when the mapper throws.
     */
    private int getResourceGinfolistMaxCode(){
        int code =0;
        try{
            return this.rsResourceGinfolistMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getResourceGinfolistMaxCode", e);
        }
        return code;
    }
    
    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep the values
     * loaded from the stored row.
     */
    private void setResourceGinfolistUpdataDefault(RsResourceGinfolist rsResourceGinfolist){
        if(null == rsResourceGinfolist){
            return;
        }
        rsResourceGinfolist.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped without error, and the insert's row count is not checked.
     */
    private void saveResourceGinfolistModel(RsResourceGinfolist rsResourceGinfolist) throws ApiException {
        if (null == rsResourceGinfolist) {
            return;
        }
        try{
            this.rsResourceGinfolistMapper.insert(rsResourceGinfolist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveResourceGinfolistModel.ex", e);
        }
    }
    
    /**
     * A null id returns null without a query, and query errors are also turned into null, so
     * callers cannot tell a missing row from a failed lookup.
     */
    private RsResourceGinfolist getResourceGinfolistModelById(Integer ginfolistId) {
        if(null == ginfolistId){
            return null;
        }
        try{
            return this.rsResourceGinfolistMapper.selectByPrimaryKey(ginfolistId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getResourceGinfolistModelById", e);
            return null;
        }
    }
    /**
     * A null or empty map returns null without querying; the map is passed to the mapper as is.
     */
    public RsResourceGinfolist getResourceGinfolistModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){
            return null;
        }
        try {
            return this.rsResourceGinfolistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getResourceGinfolistModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row, so both zero matches and more than one raise the ".num"
     * ApiException.
     */
    public void delResourceGinfolistModelByCode(Map<String, Object> map) {
        if(null==map||map.isEmpty()){
            return ;
        }
        int row=0;
        try {
            row= this.rsResourceGinfolistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delResourceGinfolistModelByCode.ex", e);
        }
        if(1!=row){
            throw new ApiException(SYS_CODE+".delResourceGinfolistModelByCode.num");
        }
    }          
    /**
     * Same exactly-one rule as the delete by code, applied by primary key.
     */
    private void deleteResourceGinfolistModel(Integer ginfolistId) throws ApiException {
        if (null == ginfolistId) {
            return ;
        }
        int rows = 0;
        try {
            rows = this.rsResourceGinfolistMapper.deleteByPrimaryKey(ginfolistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteResourceGinfolistModel.ex", e);
        }
        if (1!=rows) {
            throw new ApiException(SYS_CODE+".deleteResourceGinfolistModel.num");
        }
    }

    /**
     * The affected row count is ignored, so an id that matches no row passes silently.
     */
    private void updateResourceGinfolistModel(RsResourceGinfolist rsResourceGinfolist) throws ApiException {
        if (null == rsResourceGinfolist) {
            return;
        }
        try {
             this.rsResourceGinfolistMapper.updateByPrimaryKeySelective(rsResourceGinfolist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateResourceGinfolistModel.ex", e);
        }
    }

    /**
     * The three values travel to the mapper under the keys ginfolistId, dataState and
     * oldDataState. Only ginfolistId and dataState are checked for null, and zero affected rows
     * raises the ".null" ApiException.
     */
    private void updateStateResourceGinfolistModel(Integer ginfolistId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == ginfolistId || null== dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("ginfolistId", ginfolistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.rsResourceGinfolistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateResourceGinfolistModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE+".updateStateResourceGinfolistModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when the model is null (target
     * first, source second). A copy failure is logged and returns null, which both callers turn
     * into an ApiException.
     */
    private RsResourceGinfolist makeResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain, RsResourceGinfolist rsResourceGinfolist) {
        if (null == rsResourceGinfolistDomain) {
            return null;
        }
        if(null == rsResourceGinfolist){
            rsResourceGinfolist = new RsResourceGinfolist();
        }
        try {
            BeanUtils.copyAllPropertys(rsResourceGinfolist, rsResourceGinfolistDomain);
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".makeResourceGinfolist", e);
            return null;
        }
        return rsResourceGinfolist;
    }
    
    /**
     * Returns null when the mapper throws, so the page list may be null.
     */
    private List<RsResourceGinfolist> queryResourceGinfolistModelPage(Map<String, Object> parammap) {
        try {
            return rsResourceGinfolistMapper.query(parammap);
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".queryResourceGinfolistModel", e);
            return null;
        }
    }
 
	 /**
	  * Returns 0 when the mapper throws, so a failed count looks like an empty result.
	  */
	 private int countResourceGinfolist(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = rsResourceGinfolistMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countResourceGinfolist", e);
		}
		return count;
	}
    
    

    /**
     * Steps run as check, copy, defaults, insert. For example, a domain with a blank code gets a
     * UUID from setResourceGinfolistDefault, and that UUID is returned.
     */
    public String saveResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain) throws ApiException {
    	String msg = this.checkResourceGinfolist(rsResourceGinfolistDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveResourceGinfolist.checkResourceGinfolist", msg);
        }
    	// Passing null makes a fresh model, so no stored row is read on create.
    	RsResourceGinfolist rsResourceGinfolist = makeResourceGinfolist(rsResourceGinfolistDomain, null);
        if(null == rsResourceGinfolist){
            throw new ApiException(SYS_CODE + ".saveResourceGinfolist.null", "数据为空");
        }
        this.setResourceGinfolistDefault(rsResourceGinfolist);
    	this.saveResourceGinfolistModel(rsResourceGinfolist);
        return rsResourceGinfolist.getGinfolistCode();
    }
    
    public void updateResourceGinfolistState(Integer ginfolistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateResourceGinfolistModel(ginfolistId, dataState, oldDataState);
    }
    
    /**
     * Loads the stored row by id, copies the domain over it, refreshes gmtModified and writes it
     * back.
     */
    public void updateResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain) throws ApiException {
    	String msg = this.checkResourceGinfolist(rsResourceGinfolistDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateResourceGinfolist.checkResourceGinfolist", msg);
        }
        // A null id on the domain also ends here, because the lookup returns null for it and the
        // ".null" exception follows.
        RsResourceGinfolist oldRsResourceGinfolist = this.getResourceGinfolistModelById(rsResourceGinfolistDomain.getGinfolistId());
        if(null == oldRsResourceGinfolist){
            throw new ApiException(SYS_CODE + ".updateResourceGinfolist.null", "数据为空");
        }
    	RsResourceGinfolist rsResourceGinfolist = makeResourceGinfolist(rsResourceGinfolistDomain, oldRsResourceGinfolist);
        if(null == rsResourceGinfolist){
            throw new ApiException(SYS_CODE + ".updateResourceGinfolist.make", "数据为空");
        }
        this.setResourceGinfolistUpdataDefault(rsResourceGinfolist);
    	this.updateResourceGinfolistModel(rsResourceGinfolist);
    }

    public RsResourceGinfolist getResourceGinfolist(Integer ginfolistId) {
        return this.getResourceGinfolistModelById(ginfolistId);
    }

    public void deleteResourceGinfolist(Integer ginfolistId) throws ApiException {
        this.deleteResourceGinfolistModel(ginfolistId);
    }
    
    /**
     * The list and the record count come from two separate mapper calls with the same map. If the
     * query fails, the list is null while the count may still be set, and a failed count reports
     * 0.
     */
    public QueryResult<RsResourceGinfolist> queryResourceGinfolistPage(Map<String, Object> map) {
        List<RsResourceGinfolist> rsResourceGinfolistList = queryResourceGinfolistModelPage(map);
        QueryResult<RsResourceGinfolist> queryResult = new QueryResult<RsResourceGinfolist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countResourceGinfolist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGinfolistList);
        return queryResult;
    }
	/**
	 * Delegates to the code lookup, which returns null for an empty map or on error.
	 */
	@Override
	public RsResourceGinfolist getResourceGinfolistByCode(Map<String, Object> map) {
		
		return this.getResourceGinfolistModelByCode(map);
	}
	/**
	 * Delegates to the delete by code, so its exactly-one-row ApiException reaches the caller.
	 */
	@Override
	public void delResourceGinfolistByCode(Map<String, Object> map) throws ApiException {
		 this.delResourceGinfolistModelByCode(map);
		
	}
	
}
