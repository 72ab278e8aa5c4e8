/*
 * Stores, updates, changes the state of, deletes and pages two record kinds, apps (UpApp) and app
 * ops (UpAppOp), each through its own mapper. Both kinds take the same path: the public methods
 * check the domain object, copy it onto a model, fill in default fields and then call the mapper.
 * Both mappers must be set through the setters before any method runs. Read helpers log failures
 * and return null or 0, while write helpers wrap failures in ApiException. Deletes demand exactly
 * one affected row, and state changes demand at least one.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpAppMapper;
import com.talvibex.laser.service.permis.dao.UpAppOpMapper;
import com.talvibex.laser.service.permis.domain.UpAppDomain;
import com.talvibex.laser.service.permis.domain.UpAppOpDomain;
import com.talvibex.laser.service.permis.model.UpApp;
import com.talvibex.laser.service.permis.model.UpAppOp;
import com.talvibex.laser.service.permis.service.UpAppService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpAppServiceImpl extends BaseServiceImpl  implements UpAppService {
	/**
	 * Prefix for log tags and exception codes, for example SYS_CODE + ".saveAppModel.ex" gives
	 * "up.PERMIS.UpAppServiceImpl.saveAppModel.ex".
	 */
	private static final String SYS_CODE = "up.PERMIS.UpAppServiceImpl";

    /**
     * Set only through the setters below, and null until then.
     */
    private UpAppMapper upAppMapper;
    private UpAppOpMapper upAppOpMapper;
    public void setUpAppMapper(UpAppMapper upAppMapper) {
        this.upAppMapper = upAppMapper;
    }
    public void setUpAppOpMapper(UpAppOpMapper upAppOpMapper) {
        this.upAppOpMapper = upAppOpMapper;
    }
    /**
     * Takes the timestamp from the mapper's selectSysDate rather than the JVM clock. Any failure
     * is logged and gives null, so callers store a null timestamp instead of aborting.
     */
    private Date getSysDate() {
    	try{
    		return upAppMapper.selectSysDate();
    	}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
	   	    return null;
		}
    } 
       	
    /**
     * Only rejects a null domain. A blank result means the domain is valid, and for any non-null
     * input the result is always "". Callers throw ApiException carrying the non-blank message.
     */
    private String checkApp(UpAppDomain upAppDomain) {
		String appName = "";
		if (null == upAppDomain) {
			return "参数为空";
		}
		return appName;
    }
    
    /**
     * Runs after makeApp, so it only fills gaps the domain left: dataState 0, gmtCreate when
     * missing, and appCode as a UUID string when blank. gmtModified is always overwritten.
     * getSysDate is called separately for the two dates, so each costs a mapper call and the two
     * values can differ.
     */
    private void setAppDefault(UpApp upApp) {
		if (null == upApp) {
			return;
		}
		if (null == upApp.getDataState()) {
    		upApp.setDataState(0);
    	}
        if (null == upApp.getGmtCreate()) {
            upApp.setGmtCreate(this.getSysDate());
        }
        upApp.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(upApp.getAppCode())){
        	upApp.setAppCode(createUUIDString());
        }
    }

    private int getAppMaxCode() {
        int maxCode=0;
        try {
    		return upAppMapper.getMaxCode();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".getAppMaxCode", e);
    	}						
    	return maxCode;
    }
    
    /**
     * The update path refreshes only gmtModified, so gmtCreate, dataState and appCode keep the
     * values from the loaded entity after the domain copy.
     */
    private void setAppUpdataDefault(UpApp upApp) {
		if (null == upApp) {
			return;
		}        
    	upApp.setGmtModified(this.getSysDate());
    }
	
	/**
	 * A null model is skipped silently. Any mapper failure becomes ApiException with the cause
	 * attached.
	 */
	private void saveAppModel(UpApp upApp)
			throws ApiException {
		if (null == upApp) {
			return;
		}
		try{
			 upAppMapper.insert(upApp);
		} catch (Exception e) {
	   	    throw new ApiException(SYS_CODE+".saveAppModel.ex", e);
		}
	}

	/**
	 * A null id and a read failure both return null, so callers cannot tell "not found" from an
	 * error. updateApp reports both as missing data.
	 */
	private UpApp getAppModelById(Integer appId) {
    	if(null == appId) {
    		return null;
    	}
    	try {
    		return upAppMapper.selectByPrimaryKey(appId);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".getAppModelById", e);
    		return null;
    	}						
	}

	/**
	 * A null or empty map returns null without a query. Otherwise the map is handed to the
	 * mapper's getByCode unchanged.
	 */
	public UpApp getAppModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	try {
    		return upAppMapper.getByCode(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".getAppModelByCode", e);
    		return null;
    	}						
	}
    
	/**
	 * Exactly one row must be deleted. Zero rows (nothing matched) or two or more rows both throw
	 * the ".num" ApiException. A null or empty map does nothing.
	 */
	public void delAppModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return ;
    	}
    	int num = 0;
    	try {
    		num = upAppMapper.delByCode(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".delAppModelByCode.ex", e);
    	}						
    	if(1 != num) {
    		throw new ApiException(SYS_CODE+".delAppModelByCode.num");
    	}	
	}

    /**
     * Same one-row rule as delAppModelByCode, keyed by id. A null id does nothing.
     */
    private void deleteAppModel(Integer appId)
            throws ApiException {
    	if (null == appId) {
    		return;
    	}
    	int delNum = 0;
    	try {
    		delNum = upAppMapper.deleteByPrimaryKey(appId);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".deleteAppModel.ex", e);
    	}						
    	if(1 != delNum) {
    		throw new ApiException(SYS_CODE+".deleteAppModel.num");
    	}
    }

    /**
     * The mapper's row count is not checked, so an update that matches no row returns normally.
     */
    private void updateAppModel(UpApp upApp) throws ApiException {
    	if (null == upApp) {
    		return;
    	}
    	try{
    		upAppMapper.updateByPrimaryKeySelective(upApp);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateAppModel.ex",e);
		}
    }
    /**
     * oldDataState may be null and is put into the map as is, under the key "oldDataState" next to
     * "appId" and "dataState". A null appId or dataState returns without any update.
     */
    private void updateStateAppModel(Integer appId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == appId||null==dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("appId", appId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        
        int upNum = 0;
        try {
            upNum=upAppMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAppModel.ex",e);
        }                       
        // One or more updated rows counts as success. Zero rows, for example when the stored state
        // does not match, throws ".null".
        if(upNum <= 0) {
        	throw new ApiException(SYS_CODE+".updateStateAppModel.null");
        }
    }

    /**
     * Copies the domain onto an existing entity for updates, or onto a new one for inserts. If the
     * copy fails it throws ApiException, so nothing is stored or updated.
     */
    private UpApp makeApp(UpAppDomain upAppDomain, UpApp upApp) {
    	if (null == upAppDomain) {
			return null;
		}
    	if(null == upApp){
    		upApp = new UpApp();
    	}
    	try{
	    	BeanUtils.copyAllPropertys(upApp, upAppDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeApp", e);
    		throw new ApiException(SYS_CODE+".makeApp.ex", e);
    	}
		return upApp;
	}

    /**
     * A query failure is logged and leaves the list null, and queryAppPage passes that null on in
     * its result.
     */
    private List<UpApp> queryAppModelPage(Map<String, Object> map) {
        List<UpApp> list = null;
        try{
		    list = upAppMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAppModel", e);
        }   
        return list;
    }
    
    /**
     * A count failure is logged and gives 0.
     */
    private int countApp(Map<String, Object> map) {
    	int count = 0;
    	try {
    		count = upAppMapper.count(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".countApp", e);
    	}   	
    	return count;
    }

    /**
     * Same contract as checkApp: it rejects only null, and a blank result means valid.
     */
    private String checkAppOp(UpAppOpDomain upAppOpDomain) {
        String appOpName = "";
        
        if (null == upAppOpDomain) {
            return "参数为空";
        }
        return appOpName;
    }
    
    /**
     * Same defaults as setAppDefault, with appOpCode taking the place of appCode.
     */
    private void setAppOpDefault(UpAppOp upAppOp) {
        if (null == upAppOp) {
            return;
        }
        if (null == upAppOp.getDataState()) {
            upAppOp.setDataState(0);
        }
        if (null == upAppOp.getGmtCreate()) {
            upAppOp.setGmtCreate(this.getSysDate());
        }
        upAppOp.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(upAppOp.getAppOpCode())){
            upAppOp.setAppOpCode(createUUIDString());
        }
    }

    private int getAppOpMaxCode() {
        int maxCode=0;
        try {
            return upAppOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppOpMaxCode", e);
        }                       
        return maxCode;
    }
    
    /**
     * As setAppUpdataDefault, only gmtModified is refreshed on update.
     */
    private void setAppOpUpdataDefault(UpAppOp upAppOp) {
        if (null == upAppOp) {
            return;
        }        
        upAppOp.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped. Insert failures are wrapped in ApiException.
     */
    private void saveAppOpModel(UpAppOp upAppOp)
            throws ApiException {
        if (null == upAppOp) {
            return;
        }
        try{
             upAppOpMapper.insert(upAppOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAppOpModel.ex", e);
        }
    }

    /**
     * A null id and a read failure both give null, just as in getAppModelById.
     */
    private UpAppOp getAppOpModelById(Integer appOpId) {
        if(null == appOpId) {
            return null;
        }
        try {
            return upAppOpMapper.selectByPrimaryKey(appOpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppOpModelById", e);
            return null;
        }                       
    }

    /**
     * A null or empty map returns null without a query.
     */
    public UpAppOp getAppOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upAppOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppOpModelByCode", e);
            return null;
        }                       
    }
    
    /**
     * Exactly one deleted row is required. Any other count throws ".num".
     */
    public void delAppOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = upAppOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAppOpModelByCode.ex", e);
        }                       
        if(1 != num) {
            throw new ApiException(SYS_CODE+".delAppOpModelByCode.num");
        }   
    }

    /**
     * Deleting by id also requires exactly one row.
     */
    private void deleteAppOpModel(Integer appOpId)
            throws ApiException {
        if (null == appOpId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = upAppOpMapper.deleteByPrimaryKey(appOpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAppOpModel.ex", e);
        }                       
        if(1 != delNum) {
            throw new ApiException(SYS_CODE+".deleteAppOpModel.num");
        }
    }

    /**
     * The row count from the selective update is not checked.
     */
    private void updateAppOpModel(UpAppOp upAppOp) throws ApiException {
        if (null == upAppOp) {
            return;
        }
        try{
            upAppOpMapper.updateByPrimaryKeySelective(upAppOp);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAppOpModel.ex",e);
        }
    }
    /**
     * The map keys are "appOpId", "dataState" and "oldDataState". Zero updated rows throws
     * ".null".
     */
    private void updateStateAppOpModel(Integer appOpId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == appOpId||null==dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("appOpId", appOpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        
        int upNum = 0;
        try {
            upNum=upAppOpMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAppOpModel.ex",e);
        }                       
        if(upNum <= 0) {
            throw new ApiException(SYS_CODE+".updateStateAppOpModel.null");
        }
    }

    /**
     * Throws ApiException if the property copy fails, with the same effect on saveAppOp as makeApp
     * has on saveApp.
     */
    private UpAppOp makeAppOp(UpAppOpDomain upAppOpDomain, UpAppOp upAppOp) {
        if (null == upAppOpDomain) {
            return null;
        }
        if(null == upAppOp){
            upAppOp = new UpAppOp();
        }
        try{
            BeanUtils.copyAllPropertys(upAppOp, upAppOpDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAppOp", e);
            throw new ApiException(SYS_CODE+".makeAppOp.ex", e);
        }
        return upAppOp;
    }
    
    /**
     * Failures give a null list.
     */
    private List<UpAppOp> queryAppOpModelPage(Map<String, Object> map) {
        List<UpAppOp> list = null;
        try{
            list = upAppOpMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAppOpModel", e);
        }   
        return list;
    }
    
    /**
     * Failures give a count of 0.
     */
    private int countAppOp(Map<String, Object> map) {
        int count = 0;
        try {
            count = upAppOpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAppOp", e);
        }       
        return count;
    }

	/**
	 * The order matters. The check rules out a null domain, so makeApp cannot return null here.
	 * The copy runs before the defaults so that caller values win. The code is read after the
	 * insert, so it is either the caller's code or the generated UUID.
	 */
	@Override
	public String saveApp(UpAppDomain upAppDomain) throws ApiException {
		String strCheck = this.checkApp(upAppDomain);
		if(StringUtils.isNotBlank(strCheck)){
			throw new ApiException(SYS_CODE+".saveApp.checkApp", strCheck);
		}
		UpApp upApp=this.makeApp(upAppDomain, null);
		this.setAppDefault(upApp);
		this.saveAppModel(upApp);
		return upApp.getAppCode();
	}

	/**
	 * Passes all three arguments through unchanged. When appId or dataState is null the call
	 * returns without effect.
	 */
	@Override
	public void updateAppState(Integer appId, Integer dataState,Integer oldDataState)
			throws ApiException {
		this.updateStateAppModel(appId, dataState,oldDataState);
	}

	/**
	 * Loads the stored entity by the domain's appId and copies the domain onto it. A missing row
	 * or a failed load throws ".updateApp.null" before anything is written.
	 */
	@Override
	public void updateApp(UpAppDomain upAppDomain) throws ApiException {
		String checkApp = this.checkApp(upAppDomain);
        if(StringUtils.isNotBlank(checkApp)){
        	throw new ApiException(SYS_CODE+".updateApp.checkApp",checkApp);
        }       			
		UpApp upAppEntity=this.getAppModelById(upAppDomain.getAppId());
		if(null == upAppEntity){
			throw new ApiException(SYS_CODE+".updateApp.null","数据为空");
		}
		UpApp upApp = this.makeApp(upAppDomain,upAppEntity);
		this.setAppUpdataDefault(upApp);
		this.updateAppModel(upApp);
	}

	@Override
	public UpApp getApp(Integer appId) {
		return this.getAppModelById(appId);
	}

	@Override
	public void deleteApp(Integer appId) throws ApiException {
		this.deleteAppModel(appId);	
	}

	@Override
	public QueryResult<UpApp> queryAppPage(Map<String, Object> map) {
		List<UpApp> list = this.queryAppModelPage(map);		
		QueryResult<UpApp> result = new QueryResult<UpApp>();
	    PageTools pageTools = new PageTools();
	    pageTools.setRecordCount(this.countApp(map));
	    result.setPageTools(pageTools);		    
	    result.setList(list);			
        
	    return result;
	}

	@Override
	public UpApp getAppByCode(Map<String, Object> map) {
		return this.getAppModelByCode(map);
	}

	@Override
	public void delAppByCode(Map<String, Object> map) throws ApiException {
		this.delAppModelByCode(map);
	}
	
	@Override
	public String saveAppOp(UpAppOpDomain upAppOpDomain) throws ApiException {
	    String strCheck = this.checkAppOp(upAppOpDomain);
	    if(StringUtils.isNotBlank(strCheck)){
	        throw new ApiException(SYS_CODE+".saveAppOp.checkAppOp", strCheck);
	    }
	    UpAppOp upAppOp=this.makeAppOp(upAppOpDomain, null);
	    this.setAppOpDefault(upAppOp);
	    this.saveAppOpModel(upAppOp);
	    return upAppOp.getAppOpCode();
	}
	
	@Override
	public void updateAppOpState(Integer appOpId, Integer dataState,Integer oldDataState)
			throws ApiException {
	    this.updateStateAppOpModel(appOpId, dataState,oldDataState);
	}
	
	@Override
	public void updateAppOp(UpAppOpDomain upAppOpDomain) throws ApiException {
	    String checkAppOp = this.checkAppOp(upAppOpDomain);
	    if(StringUtils.isNotBlank(checkAppOp)){
	        throw new ApiException(SYS_CODE+".updateAppOp.checkAppOp",checkAppOp);
	    }               			
	    UpAppOp upAppOpEntity=this.getAppOpModelById(upAppOpDomain.getAppOpId());
	    if(null == upAppOpEntity){
	        throw new ApiException(SYS_CODE+".updateAppOp.null","数据为空");
	    }
	    UpAppOp upAppOp = this.makeAppOp(upAppOpDomain,upAppOpEntity);
	    this.setAppOpUpdataDefault(upAppOp);
	    this.updateAppOpModel(upAppOp);
	}
	
	@Override
	public UpAppOp getAppOp(Integer appOpId) {
	    return this.getAppOpModelById(appOpId);
	}
	
	@Override
	public void deleteAppOp(Integer appOpId) throws ApiException {
	    this.deleteAppOpModel(appOpId);	
	}
	
	@Override
	public QueryResult<UpAppOp> queryAppOpPage(Map<String, Object> map) {
	    List<UpAppOp> list = this.queryAppOpModelPage(map);		
	    QueryResult<UpAppOp> result = new QueryResult<UpAppOp>();
	    PageTools pageTools = new PageTools();
	    pageTools.setRecordCount(this.countAppOp(map));
	    result.setPageTools(pageTools);		    
	    result.setList(list);			
	    
	    return result;
	}
	
	@Override
	public UpAppOp getAppOpByCode(Map<String, Object> map) {
	    return this.getAppOpModelByCode(map);
	}
	
	@Override
	public void delAppOpByCode(Map<String, Object> map) throws ApiException {
	    this.delAppOpModelByCode(map);
	}

	@Override
	public Map<String, Object> queryAppPermission(Map<String, Object> map) {

        if (map == null || map.get("appmanageIcode") == null || map.get("roleCode") == null  || map.get("userCode") ==null || map.get("loginTenantCode")==null){
            return null;
        }
	    
	    return null;
	}

}
