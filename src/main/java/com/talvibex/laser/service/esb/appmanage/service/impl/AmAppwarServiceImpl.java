/*
 * Manages package records (AmAppwar) and their jar records (AmAppwarJar) through two mappers, and
 * mirrors package data into the DisUtil cache. Public save, update, delete and query methods first
 * validate input with the check helpers. They then convert domain objects with the make helpers,
 * stamp defaults, and call private model helpers that wrap mapper calls. Write failures become
 * ApiException, while read failures are logged and yield null or 0. Package saves, status updates
 * and deletes also rewrite cache maps keyed by appkey and icode. queryAppwarJarLoadCache rebuilds
 * the jar, parent-child and route entries from full table reads, and both mappers must be injected
 * through the setters before any call.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppwarJarMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppwarMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarJarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AppwarUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.service.AmAppwarService;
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

import org.apache.commons.collections.CollectionUtils;

/**
 * 部署包 服务实现
 *
 **/
public class AmAppwarServiceImpl extends BaseServiceImpl implements AmAppwarService {
	/**
	 * Prefix for every log key and ApiException code raised here; each call site appends its own
	 * suffix such as ".saveAppwar.checkAppwar".
	 */
	private static final String SYS_CODE = "am.ESB.APPMANAGE.AmAppwarServiceImpl";

    /**
     * Data access for package rows; used by all package helpers and by getSysDate, so it must be
     * set before any method runs.
     */
    private AmAppwarMapper amAppwarMapper;
    
    /**
     * Data access for jar rows; read by the jar helpers and by queryAppwarJarLoadCache.
     */
    private AmAppwarJarMapper amAppwarJarMapper;
    

    public void setAmAppwarMapper(AmAppwarMapper amAppwarMapper) {
        this.amAppwarMapper = amAppwarMapper;
    }
    
    
    public void setAmAppwarJarMapper(AmAppwarJarMapper amAppwarJarMapper) {
		this.amAppwarJarMapper = amAppwarJarMapper;
	}



	/**
	 * Reads the current time from the database through the package mapper rather than the JVM
	 * clock; on any failure it logs and returns null, so timestamp fields set from it are null in
	 * that case.
	 */
	private Date getSysDate() {
    	try{
    		return this.amAppwarMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    
  
	/**
	 * Returns an empty string when the package passes, otherwise one message per blank field
	 * (appkey, then tenant code), each ending with a semicolon; a null argument short-circuits
	 * with a single message, and callers treat any non-blank result as failure.
	 */
	private String checkAppwar(AmAppwarDomain amAppwarDomain) {
		if (null == amAppwarDomain) {
            return "参数为空";
        }
		String  msg="";
		if(StringUtils.isBlank(amAppwarDomain.getAppwarAppkey())){
			msg+="AppwarAppkey为空;";
		}


		if(StringUtils.isBlank(amAppwarDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}


		return msg;
	}


	/**
	 * Same rules as checkAppwar, applied to the status-update object used by updateAppwaruuid:
	 * appkey and tenant code are required.
	 */
	private String checkAppwarupdate(AppwarUpdateDomain appwarUpdateDomain) {
		if (null == appwarUpdateDomain) {
			return "参数为空";
		}
		String  msg="";
		if(StringUtils.isBlank(appwarUpdateDomain.getAppwarAppkey())){
			msg+="AppwarAppkey为空;";
		}


		if(StringUtils.isBlank(appwarUpdateDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}


		return msg;
	}

	/**
	 * 默认值设置
	 * @param amAppwar
	 */
	private void setAppwarDefault(AmAppwar amAppwar) {
		// Fills fields left empty before insert: dataState becomes 0, gmtCreate is kept if
		// present, gmtModified is always reset, and a blank appwarIcode gets a generated UUID
		// string, which saveAppwar later returns as the new package's code.
		if (null == amAppwar) {
            return;
        }
		if(null == amAppwar.getDataState()){
			amAppwar.setDataState(0);
		}
		if(null == amAppwar.getGmtCreate()){
			amAppwar.setGmtCreate(this.getSysDate());
		}
		// Each getSysDate call is a separate database round trip, so gmtCreate and gmtModified can
		// differ slightly on a new row.
		amAppwar.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(amAppwar.getAppwarIcode())){
			amAppwar.setAppwarIcode(createUUIDString());
		}
		
	}
	/**
	 * 取最大编码
	 * @return
	 */
	private int getAppwarMaxCode() {
		// Starts at 0 so a failed mapper call yields 0 instead of throwing.
		int code = 0;
		try{
    	    code = this.amAppwarMapper.getMaxCode();
    	}catch(Exception e){
            this.logger.error(SYS_CODE+".getAppwarMaxCode", e);
        }
    	return code;
	}


	/**
	 * 默认修改值设置
	 * @param amAppwar
	 */
	private void setAppwarUpdataDefault(AmAppwar amAppwar) {
		// Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the
		// stored row and the domain copy left there.
		if (null == amAppwar) {
            return;
        }

		amAppwar.setGmtModified(this.getSysDate());

	}


	/**
	 * Exact-match membership test on a comma-separated list; for example ("a,b,c", "b") is true
	 * while ("ab,c", "b") is false. keyStr must not be null.
	 */
	private boolean containsAppkey(String keyStr, String appkey) {
		for (String k : keyStr.split(",")) {
			if (k.equals(appkey)) {
				return true;
			}
		}
		return false;
	}

	private String removeAppkey(String keyStr, String appkey) {
		// Rebuilds the list without every exact occurrence of appkey, placing commas only between
		// kept entries; ("a,b,a", "a") gives "b" and ("a", "a") gives an empty string, which
		// callers turn into a cache delete.
		StringBuilder sb = new StringBuilder();
		for (String k : keyStr.split(",")) {
			if (k.equals(appkey)) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(k);
		}
		return sb.toString();
	}

	private void saveAppwarModel(AmAppwar amAppwar)
			throws ApiException {
		// Null is ignored silently; any mapper failure is wrapped in ApiException with the ".ex"
		// suffix.
		if (null == amAppwar) {
            return;
        }
		try {
			this.amAppwarMapper.insert(amAppwar);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveAppwarModel.ex", e);
		}
	}


	private AmAppwar getAppwarModelById(Integer appwarId) {
		// A null id, a missing row and a mapper exception all come back as null, which callers
		// treat as not found.
		if(null == appwarId){
            return null;
        }
        AmAppwar oldAmAppwar=null;
		try {

			oldAmAppwar=this.amAppwarMapper.selectByPrimaryKey(appwarId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppwarModelById", e);
            return null;
        }
		return oldAmAppwar;
	}

	
	public AmAppwar getAppwarModelByCode(Map<String, Object> map) {
		// A null or empty criteria map returns null without querying, so getByCode is never run
		// unfiltered from here.
		if(null == map || map.isEmpty()){
            return null;
        }
        AmAppwar oldAmAppwar=null;
		try {

			oldAmAppwar=this.amAppwarMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppwarModelByCode", e);
            return null;
        }
		return oldAmAppwar;
	}

	public void delAppwarModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
            return ;
        }
        int delInt=0;
		try {
			delInt=this.amAppwarMapper.delByCode(map);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".delAppwarModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero matches and several matches both raise the ".num"
        // error after the mapper has already run.
        if(1!=delInt){
        	throw new ApiException(SYS_CODE+".delAppwarModelByCode.num");
        }
		return ;
	}
	
	private void deleteAppwarModel(Integer appwarId)
			throws ApiException {
		if (null == appwarId) {
            return;
        }
        int delInt=0;
		try {
			delInt=this.amAppwarMapper.deleteByPrimaryKey(appwarId);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteAppwarModel.ex", e);
        }
        // As with the code-based delete, the primary-key delete must affect exactly one row or an
        // ApiException is thrown.
        if(1!=delInt){
        	throw new ApiException(SYS_CODE+".deleteAppwarModel.num");
        }
	}

	private void updateAppwarModel(AmAppwar amAppwar)
			throws ApiException {
		if (null == amAppwar) {
            return;
        }
		try {
			// Updates by primary key, so the id carried on the object decides which row changes.
			this.amAppwarMapper.updateByPrimaryKeySelective(amAppwar);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAppwarModel.ex", e);
		}
	}
	
	private void updateAppwarUpdateModel(AppwarUpdateDomain appwarUpdateDomain)
			throws ApiException {
		if (null == appwarUpdateDomain) {
            return;
        }
		try {
			// The row is matched by the mapper's updateByAppwarKey statement using the fields of
			// the update object, not a loaded model.
			this.amAppwarMapper.updateByAppwarKey(appwarUpdateDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAppwarUpdateModel.ex", e);
		}
	}

	private void updateStateAppwarModel(Integer appwarId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Does nothing when id or new state is null; oldDataState may be null and is passed
		// through under "oldDataState" beside "appwarId" and "dataState".
		if (null == appwarId ||  null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("appwarId", appwarId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int updateAppwar=0;
		try{
			updateAppwar=this.amAppwarMapper.updateStateByPrimaryKey(paramMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateAppwarModel.ex",e);
		}
		// A zero count, meaning no row matched the mapper's conditions, is reported as the ".null"
		// ApiException.
		if(updateAppwar<=0){
			throw new ApiException(SYS_CODE+".updateStateAppwarModel.null");
		}
	}

	private AmAppwar makeAppwar(AmAppwarDomain amAppwarDomain, AmAppwar amAppwar) {
		if (null == amAppwarDomain) {
            return null;
        }
        // Passing null creates a fresh model for inserts; passing the loaded row overlays the
        // domain's properties on it for updates.
        if(null == amAppwar){
            amAppwar=new AmAppwar();
        }
        try{
            BeanUtils.copyAllPropertys(amAppwar,amAppwarDomain);
        }catch(Exception e){
            // Copy failures are logged and reported as a null result rather than thrown.
            this.logger.error(SYS_CODE+".makeAppwar", e);
            return null;
        }
        return amAppwar;
	}


	private List<AmAppwar> queryAppwarModelPage(Map<String, Object> parammap) {
        try {
	        // Failures are logged with the criteria map and yield null, so page and map builders
	        // must tolerate a null list.
	        return this.amAppwarMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAppwarModel", parammap, e);
            return null;
        }
	}

	private int countAppwar(Map<String, Object> parammap) {
		// Defaults to 0 when the count query fails, so a failed count and an empty result look the
		// same to callers.
		int countInt = 0;
        try {
        	countInt = this.amAppwarMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAppwar", parammap, e);
        }
		return countInt;
	}


	private String checkAppwarJar(AmAppwarJarDomain amAppwarJarDomain) {
		if (null == amAppwarJarDomain) {
	        return "参数为空";
	    }
		String  msg="";
		// Jar records need four fields: manage icode, owning package icode, jar type and tenant
		// code; messages accumulate in that order.
		if(StringUtils.isBlank(amAppwarJarDomain.getAppmanageIcode())){
			msg+="AppmanageIcode为空;";
		}


		if(StringUtils.isBlank(amAppwarJarDomain.getAppwarIcode())){
			msg+="AppwarIcode为空;";
		}


		if(StringUtils.isBlank(amAppwarJarDomain.getAppwarJarType())){
			msg+="AppwarJarType为空;";
		}


		if(StringUtils.isBlank(amAppwarJarDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}


		return msg;
	}

	/**
	 * 默认值设置
	 * @param amAppwarJar
	 */
	private void setAppwarJarDefault(AmAppwarJar amAppwarJar) {
		if (null == amAppwarJar) {
	        return;
	    }
		// Jar defaults mirror setAppwarDefault, except the generated UUID goes into appwarJarCoe,
		// which saveAppwarJar returns.
		if(null == amAppwarJar.getDataState()){
			amAppwarJar.setDataState(0);
		}
		if(null == amAppwarJar.getGmtCreate()){
			amAppwarJar.setGmtCreate(this.getSysDate());
		}
		amAppwarJar.setGmtModified(this.getSysDate());
		
		if(StringUtils.isBlank(amAppwarJar.getAppwarJarCoe())){
			amAppwarJar.setAppwarJarCoe(createUUIDString());
		}
		
	}
	/**
	 * 取最大编码
	 * @return
	 */
	private int getAppwarJarMaxCode() {
		int code = 0;
		try{
		    code = this.amAppwarJarMapper.getMaxCode();
		}catch(Exception e){
	        this.logger.error(SYS_CODE+".getAppwarJarMaxCode", e);
	    }
		return code;
	}
	
	
	/**
	 * 默认修改值设置
	 * @param amAppwarJar
	 */
	private void setAppwarJarUpdataDefault(AmAppwarJar amAppwarJar) {
		if (null == amAppwarJar) {
	        return;
	    }
		
		// Only the modification time is touched on jar updates.
		amAppwarJar.setGmtModified(this.getSysDate());
		
	}
	

	private void saveAppwarJarModel(AmAppwarJar amAppwarJar)
			throws ApiException {
		if (null == amAppwarJar) {
	        return;
	    }
		try {
			// Insert failures become ApiException; unlike package saves, jar saves refresh no
			// cache.
			this.amAppwarJarMapper.insert(amAppwarJar);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveAppwarJarModel.ex", e);
		}
	}
	

	private AmAppwarJar getAppwarJarModelById(Integer appwarJarId) {
		if(null == appwarJarId){
	        return null;
	    }
	    AmAppwarJar oldAmAppwarJar=null;
		try {
		
			oldAmAppwarJar=this.amAppwarJarMapper.selectByPrimaryKey(appwarJarId);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE+".getAppwarJarModelById", e);
	        return null;
	    }
		return oldAmAppwarJar;
	}

	
	public AmAppwarJar getAppwarJarModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
            return null;
        }
        AmAppwarJar oldAmAppwarJar=null;
		try {

			oldAmAppwarJar=this.amAppwarJarMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppwarJarModelByCode", e);
            return null;
        }
		return oldAmAppwarJar;
	}

	public void delAppwarJarModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
            return ;
        }
        int delInt=0;
		try {
			delInt=this.amAppwarJarMapper.delByCode(map);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".delAppwarJarModelByCode.ex", e);
        }
        // Requires exactly one jar row removed by the code criteria, else the ".num" ApiException.
        if(1!=delInt){
        	throw new ApiException(SYS_CODE+".delAppwarJarModelByCode.num");
        }
		return ;
	}

	private void deleteAppwarJarModel(Integer appwarJarId)
			throws ApiException {
		if (null == appwarJarId) {
	        return;
	    }
	    int delInt=0;
		try {
			delInt=this.amAppwarJarMapper.deleteByPrimaryKey(appwarJarId);
	    } catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteAppwarJarModel.ex", e);
	    }
	    if(1!=delInt){
	    	throw new ApiException(SYS_CODE+".deleteAppwarJarModel.num");
	    }
	}

	private void updateAppwarJarModel(AmAppwarJar amAppwarJar)
			throws ApiException {
		if (null == amAppwarJar) {
	        return;
	    }
		try {
			this.amAppwarJarMapper.updateByPrimaryKeySelective(amAppwarJar);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAppwarJarModel.ex", e);
		}
	}

	private void updateStateAppwarJarModel(Integer appwarJarId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Same contract as updateStateAppwarModel, with the id placed under "appwarJarId".
		if (null == appwarJarId ||  null == dataState) {
	        return;
	    }
	    Map<String, Object> paramMap=new HashMap<String, Object>();
	    paramMap.put("appwarJarId", appwarJarId);
	    paramMap.put("dataState", dataState);
	    paramMap.put("oldDataState", oldDataState);
	    int updateAppwarJar=0;
		try{
			updateAppwarJar=this.amAppwarJarMapper.updateStateByPrimaryKey(paramMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateAppwarJarModel.ex",e);
		}
		if(updateAppwarJar<=0){
			throw new ApiException(SYS_CODE+".updateStateAppwarJarModel.null");
		}
	}

	private AmAppwarJar makeAppwarJar(AmAppwarJarDomain amAppwarJarDomain, AmAppwarJar amAppwarJar) {
		if (null == amAppwarJarDomain) {
	        return null;
	    }
	    if(null == amAppwarJar){
	        amAppwarJar=new AmAppwarJar();
	    }
	    try{
	        BeanUtils.copyAllPropertys(amAppwarJar,amAppwarJarDomain);
	    }catch(Exception e){
	        this.logger.error(SYS_CODE+".makeAppwarJar", e);
	        return null;
	    }
	    return amAppwarJar;
	}


	private List<AmAppwarJar> queryAppwarJarModelPage(Map<String, Object> parammap) {
        try {
	        return this.amAppwarJarMapper.query(parammap);
        } catch (Exception e) {
            // Errors are logged without the criteria map and yield null.
            this.logger.error(SYS_CODE+".queryAppwarJarModel", e);
            return null;
        }
	}

	private int countAppwarJar(Map<String, Object> parammap) {
		int countInt = 0;
        try {
        	countInt = this.amAppwarJarMapper.count(parammap);
        } catch (Exception e) {
            // Count errors are logged and reported as 0.
            this.logger.error(SYS_CODE+".countAppwarJar", e);
        }
		return countInt;
	}
	

	
    /**
     * Validates, builds and defaults the model, inserts it, writes its JSON into the
     * "EcoreAppwar-pro" map under its appkey, and rebuilds all derived caches before returning the
     * icode; the insert comes first, so a failed insert throws before any cache write.
     */
    public String saveAppwar(AmAppwarDomain amAppwarDomain) throws ApiException {
    	String checkStr=this.checkAppwar(amAppwarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveAppwar.checkAppwar", checkStr);
        }
        AmAppwar amAppwar = makeAppwar(amAppwarDomain, null);
        
        this.setAppwarDefault(amAppwar);
        this.saveAppwarModel(amAppwar);
        // Serialized after defaults and insert, so the cached JSON carries the generated icode and
        // timestamps.
        DisUtil.setMap("EcoreAppwar-pro", amAppwar.getAppwarAppkey(), JsonUtil.buildNonDefaultBinder().toJson(amAppwar));
        queryAppwarJarLoadCache();
        return amAppwar.getAppwarIcode();
    }

	public void updateAppwarState(Integer appwarId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Delegates directly; unlike updateAppwaruuid it changes no cache entries.
		this.updateStateAppwarModel(appwarId, dataState, oldDataState);
		return;
	}
	

    public void updateAppwar(AmAppwarDomain amAppwarDomain) throws ApiException {
    	String checkStr=this.checkAppwar(amAppwarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateAppwar.checkAppwar", checkStr);
        }
        // The id comes from the domain object; a null id or absent row both end in the "数据为空"
        // ApiException.
        AmAppwar oldAmAppwar = this.getAppwarModelById(amAppwarDomain.getAppwarId());
        if(null==oldAmAppwar){
        	throw new ApiException(SYS_CODE+".updateAppwar.null", "数据为空");
        }
        AmAppwar amAppwar = makeAppwar(amAppwarDomain, oldAmAppwar);
        this.setAppwarUpdataDefault(amAppwar);
        // This path writes only the database; cache entries change only through saveAppwar,
        // updateAppwaruuid, deleteAppwar and queryAppwarJarLoadCache.
        this.updateAppwarModel(amAppwar);
        
    }
    
    /**
     * Applies a status change keyed by appkey and keeps three cache maps in step:
     * "EcoreAppwar-healthyline" maps appkey to the state string, "EcoreAppwar-pro" maps appkey to
     * the update object's JSON, and "EcoreAppwar-healthylinePro" maps an icode to the
     * comma-separated appkeys whose state is "1".
     */
    public void updateAppwaruuid(AppwarUpdateDomain appwarUpdateDomain){
    	String checkStr=this.checkAppwarupdate(appwarUpdateDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".updateAppwaruuid.checkAppwarupdate", checkStr);
    	}
    	// A missing state is set to 0 before both the database write and the cache writes, so
    	// toString() below never sees null.
    	if(null==appwarUpdateDomain.getDataStateOld()){
    		appwarUpdateDomain.setDataStateOld(0);
    	}
    	
    	this.updateAppwarUpdateModel(appwarUpdateDomain);
    	
    	DisUtil.setMap("EcoreAppwar-healthyline", appwarUpdateDomain.getAppwarAppkey(),appwarUpdateDomain.getDataStateOld().toString());
    	
    	DisUtil.setMap("EcoreAppwar-pro", appwarUpdateDomain.getAppwarAppkey(), JsonUtil.buildNonDefaultBinder().toJson(appwarUpdateDomain));

    	//更新状态缓存
    	String keyStr=DisUtil.getRemotMap("EcoreAppwar-healthylinePro", appwarUpdateDomain.getAppwarIcode());
    	// keyStr is the appkey list currently cached for this icode; the branches below add or
    	// drop this appkey depending on whether the state is "1".
    	if(StringUtils.isNotBlank(keyStr)){

    		// Adding is idempotent: with keyStr "k1,k2", state 1 and appkey "k3" the result is
    		// "k1,k2,k3", while appkey "k2" leaves it unchanged.
    		if("1".equals(appwarUpdateDomain.getDataStateOld().toString())){
    			//有效
    			if(!containsAppkey(keyStr, appwarUpdateDomain.getAppwarAppkey())){
    				if(StringUtils.isNotBlank(keyStr)){
    					keyStr+=",";
    				}
    				keyStr+=appwarUpdateDomain.getAppwarAppkey();
    			}
    		}else{
    			//不是有效，去掉app应用
    			if(keyStr.indexOf(appwarUpdateDomain.getAppwarAppkey())>=0){
    				// indexOf is a substring test, but removeAppkey drops only exact entries; with
    				// "k1,k2" and appkey "k2" the result is "k1", and with "k10" and appkey "k1"
    				// the list is rebuilt unchanged.
    				keyStr=removeAppkey(keyStr, appwarUpdateDomain.getAppwarAppkey());
    			}
    		}
    		
    	}else{
    		// With no cached list, only an active state creates one holding just this appkey; any
    		// other state leaves keyStr blank.
    		if("1".equals(appwarUpdateDomain.getDataStateOld().toString())){
    			//有效
    			keyStr=appwarUpdateDomain.getAppwarAppkey();
    		}
    	}
    	
    	// A blank result deletes the icode entry instead of storing an empty list; removing "k1"
    	// from "k1" ends here.
    	if(StringUtils.isBlank(keyStr)){
    		DisUtil.delMap("EcoreAppwar-healthylinePro", appwarUpdateDomain.getAppwarIcode());
    	}else{
    		DisUtil.setMap("EcoreAppwar-healthylinePro", appwarUpdateDomain.getAppwarIcode(), keyStr);
    	}
    	
    	return;
    }

	public AmAppwar getAppwar(Integer appwarId) {
	    return this.getAppwarModelById(appwarId);
	}
			
	public void deleteAppwar(Integer appwarId) throws ApiException{
		
		 // Reads the row first so its appkey and icode are known for cache cleanup; an unknown id
		 // returns quietly without touching the cache.
		 AmAppwar amAppwar = this.getAppwarModelById(appwarId);
	     if(null==amAppwar){
	        return;
	     }
	     this.deleteAppwarModel(appwarId);
	     
	     // Cache entries are removed only after the database delete succeeded, since
	     // deleteAppwarModel throws on any count other than one.
	     DisUtil.delMap("EcoreAppwar-healthyline", amAppwar.getAppwarAppkey());
	     DisUtil.delMap("EcoreAppwar-pro",amAppwar.getAppwarAppkey());
	     
	     //去掉应用缓存
	     String keyStr=DisUtil.getRemotMap("EcoreAppwar-healthylinePro", amAppwar.getAppwarIcode());
	     // Same removal rule as updateAppwaruuid: the appkey is dropped from the icode's list, and
	     // an emptied or absent list deletes the entry.
	     if(StringUtils.isNotBlank(keyStr)){
	    	 if(keyStr.indexOf(amAppwar.getAppwarAppkey())>=0){
	    		 keyStr=removeAppkey(keyStr, amAppwar.getAppwarAppkey());
	    	 }
	     }
	     
	     if(StringUtils.isBlank(keyStr)){
	    	 DisUtil.delMap("EcoreAppwar-healthylinePro", amAppwar.getAppwarIcode());
	     }else{
	    	 DisUtil.setMap("EcoreAppwar-healthylinePro", amAppwar.getAppwarIcode(), keyStr);
	     }
	     
	     	return ;
	}
			
	public QueryResult<AmAppwar> queryAppwarPage(Map<String, Object> map) {
	    // One criteria map drives both the list query and the count; a failed list query gives a
	    // null list alongside whatever count succeeded.
	    List<AmAppwar> amAppwarList = this.queryAppwarModelPage(map);
        QueryResult<AmAppwar> queryResult = new QueryResult<AmAppwar>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countAppwar(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppwarList);
        return queryResult;
	}

	public Map<String, List<AmAppwar>> queryAppwarToMap(){
		List<AmAppwar> amAppwarList = this.queryAppwarModelPage(null);
		// Returns null, not an empty map, when the query fails or finds no rows.
		if(null == amAppwarList || amAppwarList.isEmpty()){
			return null;
		}
		Map<String,List<AmAppwar>> map=new HashMap<String,List<AmAppwar>>();
		List<AmAppwar> amAppwarMapList=null;
		String key=null;
		// Groups packages by appwarIcode in query order; two rows sharing icode "X" end up in one
		// list under "X".
		for(AmAppwar amAppwar:amAppwarList){
			key=amAppwar.getAppwarIcode();
			amAppwarMapList=map.get(key);
			if(null==amAppwarMapList){
				amAppwarMapList=new ArrayList<AmAppwar>();				
				map.put(key, amAppwarMapList);
			}
			amAppwarMapList.add(amAppwar);
		}
		return map;
	}
	public Map<String, AmAppwarJar> queryAppwarJarToMap(){
		List<AmAppwarJar> amAppwarJarList = this.queryAppwarJarModelPage(null);
		if(null == amAppwarJarList || amAppwarJarList.isEmpty()){
			return null;
		}
		Map<String,AmAppwarJar> map=new HashMap<String,AmAppwarJar>();
		for(AmAppwarJar amAppwarJar:amAppwarJarList){
			// Key is tenant-manageIcode-type, for example "t1-m1-0"; a later row with the same
			// triple replaces the earlier one.
			map.put(amAppwarJar.getTenantCode()+"-"+amAppwarJar.getAppmanageIcode()+"-"+amAppwarJar.getAppwarJarType(), amAppwarJar);
		}
		return map;
	}

	public AmAppwar getAppwarByCode(Map<String, Object> map) {
        return this.getAppwarModelByCode(map);
    }

	public void delAppwarByCode(Map<String, Object> map) throws ApiException {
        this.delAppwarModelByCode(map);
    }


	
    /**
     * Unlike saveAppwar, this only inserts; no cache is written and queryAppwarJarLoadCache is not
     * called.
     */
    public String saveAppwarJar(AmAppwarJarDomain amAppwarJarDomain) throws ApiException {
    	String checkStr=this.checkAppwarJar(amAppwarJarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveAppwarJar.checkAppwarJar", checkStr);
        }
        AmAppwarJar amAppwarJar = makeAppwarJar(amAppwarJarDomain, null);
        
        this.setAppwarJarDefault(amAppwarJar);
        this.saveAppwarJarModel(amAppwarJar);
        return amAppwarJar.getAppwarJarCoe();
    }

	public void updateAppwarJarState(Integer appwarJarId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateAppwarJarModel(appwarJarId, dataState, oldDataState);
		return;
	}
	

    public void updateAppwarJar(AmAppwarJarDomain amAppwarJarDomain) throws ApiException {
    	String checkStr=this.checkAppwarJar(amAppwarJarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateAppwarJar.checkAppwarJar", checkStr);
        }
        // A missing id or row raises the "数据为空" ApiException before any copy.
        AmAppwarJar oldAmAppwarJar = this.getAppwarJarModelById(amAppwarJarDomain.getAppwarJarId());
        if(null==oldAmAppwarJar){
        	throw new ApiException(SYS_CODE+".updateAppwarJar.null", "数据为空");
        }
        AmAppwarJar amAppwarJar = makeAppwarJar(amAppwarJarDomain, oldAmAppwarJar);
        this.setAppwarJarUpdataDefault(amAppwarJar);
        this.updateAppwarJarModel(amAppwarJar);
        
    }

	public AmAppwarJar getAppwarJar(Integer appwarJarId) {
	    return this.getAppwarJarModelById(appwarJarId);
	}
			
	public void deleteAppwarJar(Integer appwarJarId) throws ApiException{
		// No lookup precedes the delete, so an unknown id surfaces as the ".num" ApiException
		// rather than a silent return.
		this.deleteAppwarJarModel(appwarJarId);
	}
			
	public QueryResult<AmAppwarJar> queryAppwarJarPage(Map<String, Object> map) {
	    // Mirrors queryAppwarPage for jar rows, with the same null-list and zero-count fallbacks.
	    List<AmAppwarJar> amAppwarJarList = this.queryAppwarJarModelPage(map);
        QueryResult<AmAppwarJar> queryResult = new QueryResult<AmAppwarJar>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countAppwarJar(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppwarJarList);
        return queryResult;
	}

	public AmAppwarJar getAppwarJarByCode(Map<String, Object> map) {
        return this.getAppwarJarModelByCode(map);
    }

	public void delAppwarJarByCode(Map<String, Object> map) throws ApiException {
        this.delAppwarJarModelByCode(map);
    }
	
	/**
	 * Cache name for package jar lists, keyed icode-type-tenant.
	 */
	private static String cache = "AmAppwar-jar";
	/**
	 * Cache name for child package lists, keyed parentIcode-tenant.
	 */
	private static String cachewar = "AmAppwar-icode";
	/**
	 * Cache name mapping manageIcode-tenant to the owning package icode.
	 */
	private static String cachejar = "AmAppwar-jar-war";
	/**
	 * 维护部署包相关缓存
	 */
	public void queryAppwarJarLoadCache(){
		// Rebuilds the derived caches from a full read of package rows, then jar rows; it runs
		// after each saveAppwar and writes the three named maps plus one route key per package of
		// type "2" or "3".
		this.info(SYS_CODE+".queryAppwarJarLoadCache","=======AppwarJar调度start=======");
		List<AmAppwar>  amAppwarList= this.queryAppwarModelPage(null);
		// An empty or failed package read calls DisUtil.delVer on all three cache names and
		// returns; route keys set earlier through DisUtil.set are not touched here.
		if(CollectionUtils.isEmpty(amAppwarList)){
			DisUtil.delVer(cache);
			DisUtil.delVer(cachewar);
			DisUtil.delVer(cachejar);
			return;
		}
		Map<String,Object> map = new HashMap<>();
		Map<String,String> warmap=new HashMap<>();//部署包-jar
		Map<String,List<AmAppwar>> warListmap =new HashMap<>();//父部署包-部署包
		Map<String,List<AmAppwar>> warMap =new HashMap<>();//部署包-部署包
		List<AmAppwar> warplist;
		// First pass indexes top-level packages (blank parent icode) under icode-tenant; it must
		// finish before the second pass, which looks parents up in warMap.
		for(AmAppwar amAppwar :amAppwarList ) {
			if(StringUtils.isBlank(amAppwar.getAppwarPicode()) ) {
				warplist = warMap.get(amAppwar.getAppwarIcode()+"-"+amAppwar.getTenantCode());
				if(null == warplist){
					warplist = new ArrayList<AmAppwar>();
					warMap.put(amAppwar.getAppwarIcode()+"-"+amAppwar.getTenantCode(), warplist);
				}
				warplist.add(amAppwar);
			}
		}
		List<AmAppwar> warlist;
		// Second pass groups child packages under parentIcode-tenant, builds jar-list JSON for
		// types "0" and "1", and computes route URLs for types "2" and "3"; other types are only
		// grouped.
		for(AmAppwar amAppwar :amAppwarList ) {
			if(StringUtils.isNotBlank(amAppwar.getAppwarPicode()) ) {
				warlist = warListmap.get(amAppwar.getAppwarPicode()+"-"+amAppwar.getTenantCode());
				if(null == warlist){
					warlist = new ArrayList<AmAppwar>();
					warListmap.put(amAppwar.getAppwarPicode()+"-"+amAppwar.getTenantCode(), warlist);
				}
				warlist.add(amAppwar);
			}
			
			if(("0").equals(amAppwar.getAppwarType()) || ("1").equals(amAppwar.getAppwarType())) {
				// One criteria map is reused on every iteration; both keys are overwritten each
				// time, so no filter carries over from the previous package.
				map.put("appwarIcode", amAppwar.getAppwarIcode());
				map.put("tenantCode", amAppwar.getTenantCode());
				List<AmAppwarJar> jarList = this.queryAppwarJarModelPage(map);
				// Key example: icode "W1", type "0", tenant "t1" gives "W1-0-t1", holding the JSON
				// of that package's jars.
				warmap.put(amAppwar.getAppwarIcode()+"-"+amAppwar.getAppwarType()+"-"+amAppwar.getTenantCode(), JsonUtil.buildNormalBinder().toJson(jarList));
			}
			if(!"2".equals(amAppwar.getAppwarType()) && !"3".equals(amAppwar.getAppwarType()) ) continue;
			// Own address first: ip "host1", port 8080, context "app" gives "host1:8080/app"; a
			// blank context drops the slash part.
			String url = amAppwar.getAppwarIp()+":"+amAppwar.getAppwarPort()+(StringUtils.isNotBlank(amAppwar.getAppwarContext())?"/"+amAppwar.getAppwarContext():"");
			if(StringUtils.isNotBlank(amAppwar.getAppwarPicode()) ) {
				// A child routes to its parents instead: each top-level package under
				// parentIcode-tenant with a non-blank IP is joined by commas, as in
				// "p1:80,p2:80/ctx"; if none has an IP, the child keeps its own URL.
				warplist = warMap.get(amAppwar.getAppwarPicode()+"-"+amAppwar.getTenantCode());
				if(ListUtil.isNotEmpty(warplist)) {
					String purl = "";
					for(AmAppwar pAmAppwar  : warplist) {
						if(StringUtils.isNotBlank(pAmAppwar.getAppwarIp())) {
							if(StringUtils.isNotBlank(purl)) {
								purl +=",";
							}
							purl += pAmAppwar.getAppwarIp()+":"+pAmAppwar.getAppwarPort()+(StringUtils.isNotBlank(pAmAppwar.getAppwarContext())?"/"+pAmAppwar.getAppwarContext():"");
						}
					}
					if(StringUtils.isNotBlank(purl)) {
						url = purl;
					}
				}
			}
			String key = amAppwar.getAppwarIcode();
			// Route keys are the icode with a leading slash, for example "/W2", written as single
			// entries outside the three named maps.
			key = "/"+key;
			DisUtil.set(key, url);
		}
		// warmap holds only type "0" and "1" packages and is written to the "AmAppwar-jar" map.
		DisUtil.setMap(cache,warmap);
		
		Map<String,String> warlistStrmap =new HashMap<>();//父部署包-部署包
		// Each child list is serialized to JSON so the cache map holds strings.
		for(String key : warListmap.keySet() ) {
			warlistStrmap.put(key, JsonUtil.buildNormalBinder().toJson(warListmap.get(key)));
		}
		DisUtil.setMap(cachewar,warlistStrmap);
		
		List<AmAppwarJar> jarList = this.queryAppwarJarModelPage(null);
		// With no jar rows the jar-to-package map is cleared and the method returns before the end
		// log line.
		if(ListUtil.isEmpty(jarList) ){
			DisUtil.delVer(cachejar);
			return;
		}
		
		Map<String,String> jarwarmap=new HashMap<>();//jar-部署包
		for(AmAppwarJar amAppwarJar : jarList) {
			// Maps manageIcode-tenant to the owning package icode; if two jars share that pair,
			// the later row wins.
			jarwarmap.put(amAppwarJar.getAppmanageIcode()+"-"+amAppwarJar.getTenantCode(),amAppwarJar.getAppwarIcode());
		}
		DisUtil.setMap(cachejar,jarwarmap);

		this.info(SYS_CODE+".queryAppwarJarLoadCache","=======AppwarJar调度end=======");
	}

}
