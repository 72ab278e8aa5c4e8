/*
 * Stores two record kinds, pending channel sends and their Bak copies, through injected mapper
 * DAOs, with lookups by id or by tenant code plus record code, and turns a pending send into work.
 * saveSendChannelsend finds the APIs whose type key is "type-dir" for the record's tenant. It
 * keeps those whose condition rows match fields parsed from the record's JSON text, removes the
 * pending row, writes a Bak copy and batch-saves one list row per kept API. autoSend pages through
 * pending rows oldest first and queues each page on a static SendService. That service is built
 * once under a static lock and shared by every instance of this class. The mappers and the API
 * service come in through setters, while the list service is looked up from the Spring context on
 * first use.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbChannelsendBakMapper;
import com.talvibex.laser.service.prb.dao.PrbChannelsendMapper;
import com.talvibex.laser.service.prb.domain.PrbChannelsendBakDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendBakReDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendReDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistDomain;
import com.talvibex.laser.service.prb.engine.SendPollThread;
import com.talvibex.laser.service.prb.engine.SendPutThread;
import com.talvibex.laser.service.prb.engine.SendService;
import com.talvibex.laser.service.prb.model.PrbChannelsend;
import com.talvibex.laser.service.prb.model.PrbChannelsendApi;
import com.talvibex.laser.service.prb.model.PrbChannelsendApiconf;
import com.talvibex.laser.service.prb.model.PrbChannelsendBak;
import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.prb.service.PrbChannelsendApiService;
import com.talvibex.laser.service.prb.service.PrbChannelsendService;
import com.talvibex.laser.service.prb.service.PrbhannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrbChannelsendServiceImpl extends BaseServiceImpl implements PrbChannelsendService{
	/**
	 * Prefix for every logged error and every ApiException code raised here, so a failure can be
	 * traced to the helper that built the code, e.g.
	 * "at.PrbChannelsendServiceImpl.deleteChannelsendModel.num".
	 */
	private static final String SYS_CODE = "at.PrbChannelsendServiceImpl";
	private PrbChannelsendMapper prbChannelsendMapper;
	private PrbChannelsendBakMapper prbChannelsendBakMapper;
	private PrbChannelsendApiService prbChannelsendApiService;
	/**
	 * Has no setter; read it only through getPrbhannelsendlistService, which fills it on first
	 * use, because direct field access can see null.
	 */
	private PrbhannelsendlistService prbhannelsendlistService;
	
	public void setPrbChannelsendMapper(PrbChannelsendMapper prbChannelsendMapper) {
		this.prbChannelsendMapper = prbChannelsendMapper;
	}
	
    public void setPrbChannelsendBakMapper(PrbChannelsendBakMapper prbChannelsendBakMapper) {
        this.prbChannelsendBakMapper = prbChannelsendBakMapper;
    }

    public PrbChannelsendMapper getPrbChannelsendMapper() {
		return prbChannelsendMapper;
	} 
    
    public PrbChannelsendBakMapper getPrbChannelsendBakMapper() {
        return prbChannelsendBakMapper;
    }
    
	public PrbChannelsendApiService getPrbChannelsendApiService() {
        return prbChannelsendApiService;
    }

    public void setPrbChannelsendApiService(PrbChannelsendApiService prbChannelsendApiService) {
        this.prbChannelsendApiService = prbChannelsendApiService;
    }
    
    

	/**
	 * Resolves the bean named "prbhannelsendlistService" from the Spring context on the first call
	 * and caches it in the field; later calls return the cached reference without another lookup.
	 */
	public PrbhannelsendlistService getPrbhannelsendlistService() {
		if (null==prbhannelsendlistService) {
			prbhannelsendlistService=(PrbhannelsendlistService) SpringApplicationContextUtil.getBean("prbhannelsendlistService");
		}
		return prbhannelsendlistService;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock; on any mapper failure it
	 * logs and returns null, so timestamps set from it can end up null.
	 */
	private Date getSysDate(){
    	try{
    		return prbChannelsendMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Returns the accumulated validation messages, where an empty string means valid; callers
	 * treat any non-blank result as a failure. A null domain returns at once with one message, and
	 * a blank tenant code appends another, so the tenant code is required for both create and
	 * update.
	 */
	private String checkChannelsend(PrbChannelsendDomain prbChannelsendDomain) {
		String rString = "";
		if (null == prbChannelsendDomain) {
			rString += "参数为空";
			return rString;
		}      
		if(StringUtils.isBlank(prbChannelsendDomain.getTenantCode())){
			rString+="TenantCode为空;";
		}

		return rString;
	}

	/**
	 * Fills defaults on a new model before insert: dataState 0 when unset, gmtCreate only when
	 * absent, and gmtModified always. The database time is read once, so a fresh record gets equal
	 * create and modified times. A blank channelsendCode is replaced by a number from the base
	 * class getNo, keyed by "PrbChannelsend" and the tenant code.
	 */
	private void setChannelsendDefault(PrbChannelsend prbChannelsend) {
		if (null == prbChannelsend) {
			return;
		}
		if(null == prbChannelsend.getDataState()){
			prbChannelsend.setDataState(0);
		}
		Date sysDate=this.getSysDate();
		if(null == prbChannelsend.getGmtCreate()){
			prbChannelsend.setGmtCreate(sysDate);
		}
		prbChannelsend.setGmtModified(sysDate);
		if(StringUtils.isBlank(prbChannelsend.getChannelsendCode())){
            prbChannelsend.setChannelsendCode(getNo(null, "PrbChannelsend", "prbChannelsend", prbChannelsend.getTenantCode()));
        }
		
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws (the failure is logged), so 0
	 * can mean either an empty table or an error.
	 */
	private int getChannelsendMaxCode(){
		int i=0;
		try{
			return prbChannelsendMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelsendMaxCode", e);
		}
		return i;
	}

	/**
	 * For updates only gmtModified is restamped; gmtCreate, state and code keep whatever the
	 * merged model already holds.
	 */
	private void setChannelsendUpdataDefault(PrbChannelsend prbChannelsend) {
		if (null == prbChannelsend) {
			return;
		}
		prbChannelsend.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is silently skipped; any mapper exception is rethrown as an ApiException
	 * carrying the cause.
	 */
	private void saveChannelsendModel(PrbChannelsend prbChannelsend)
			throws ApiException {
		if (null == prbChannelsend) {
			return;
		}
		try{
			prbChannelsendMapper.insert(prbChannelsend);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendModel.ex", e);
		}
	}
	
	/**
	 * Null or empty lists return without touching the database; otherwise every model is written
	 * in one insertBatch call, and a failure there is wrapped in ApiException.
	 */
	private void saveChannelsendBatchModel(List<PrbChannelsend> prbChannelsendList)
			throws ApiException {
		if (null == prbChannelsendList || prbChannelsendList.isEmpty()) {
			return;
		}		
		try{
			prbChannelsendMapper.insertBatch(prbChannelsendList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a query error (logged), so callers cannot tell
	 * "not found" from "failed".
	 */
	private PrbChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		PrbChannelsend rui = null;
		try {
			rui = prbChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
			return null;
		}
		return rui;
	}

	/**
	 * The map is passed straight to getByCode; the public caller fills it with tenantCode and
	 * channelsendCode. Null or empty maps and query errors yield null.
	 */
	private PrbChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		PrbChannelsend rui = null;
		try {
			rui = prbChannelsendMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
			return null;
		}
		return rui;
	}
	
	/**
	 * Requires exactly one deleted row: 0 rows, or more than one, raises ".num", and a mapper
	 * exception raises ".ex".
	 */
	private void delChannelsendModelByCode(Map<String, Object> paramMap)
			throws ApiException {
		if(null == paramMap || paramMap.isEmpty()){
			return;
		}
		int i = 0;
		try {
			i = prbChannelsendMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
		}
		return;
	}

	/**
	 * Same exactly-one rule as the code delete: an id that matches nothing throws ".num" instead
	 * of passing silently.
	 */
	private void deleteChannelsendModel(Integer channelsendId)
			throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int i = 0;
		try {
			i = prbChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
		}
		return;
	}

	/**
	 * Writes the whole model by primary key and throws ".num" unless exactly one row changed.
	 */
	private void updateChannelsendModel(PrbChannelsend prbChannelsend)
			throws ApiException {
		if (null == prbChannelsend) {
			return;
		}
		int i = 0;
		try {
			i = prbChannelsendMapper.updateByPrimaryKey(prbChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
		}
		return;
	}

	/**
	 * Builds the update parameters from the id, new state and expected old state, then merges
	 * paramMap last, so caller entries with the same keys replace them. At least one affected row
	 * is required; zero throws ".null". A null id or null new state returns without any update.
	 */
	private void updateStateChannelsendModel(Integer channelsendId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == channelsendId || null == dataState) {
			return;
		}
		Map<String, Object> upStateMap = new HashMap<String, Object>();
		upStateMap.put("channelsendId", channelsendId);
		upStateMap.put("dataState", dataState);
		upStateMap.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			upStateMap.putAll(paramMap);
		}
		int i = 0;
		try {
			i = prbChannelsendMapper.updateStateByPrimaryKey(upStateMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateStateChannelsendModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
		}
		return;
	}
	
	/**
	 * Code-keyed twin of updateStateChannelsendModel: tenantCode and channelsendCode replace the
	 * id, paramMap still overrides, and zero affected rows throws ".null". The tenant code itself
	 * is not checked here; the public wrapper does that.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode,
            String channelsendCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> upStateMap = new HashMap<String, Object>();
        upStateMap.put("tenantCode", tenantCode);
        upStateMap.put("channelsendCode", channelsendCode);
        upStateMap.put("dataState", dataState);
        upStateMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            upStateMap.putAll(paramMap);
        }
        int i = 0;
        try {
            i = prbChannelsendMapper.updateStateByCode(upStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStateChannelsendModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
        return;
    }

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when null. Create
	 * passes null, and update passes the loaded row so the domain's values are merged onto it. A
	 * copy failure is logged and yields null.
	 */
	private PrbChannelsend makeChannelsend(PrbChannelsendDomain prbChannelsendDomain,
			PrbChannelsend prbChannelsend) {
		if(null == prbChannelsendDomain){
			return null;
		}
		if(null == prbChannelsend){
			prbChannelsend = new PrbChannelsend();
		}
		try{
			BeanUtils.copyAllPropertys(prbChannelsend, prbChannelsendDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelsend", e);
			return null;
		}
		return prbChannelsend;
	}

	/**
	 * Builds the response domain by property copy from the model; null input or a copy failure
	 * returns null.
	 */
	private PrbChannelsendReDomain makePrbChannelsendReDomain(PrbChannelsend prbChannelsend) {
		if(null == prbChannelsend){
			return null;
		}
		PrbChannelsendReDomain reChannelsendDomain = new PrbChannelsendReDomain();
		try{
			BeanUtils.copyAllPropertys(reChannelsendDomain, prbChannelsend);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makePrbChannelsendReDomain", e);
			return null;
		}
		return reChannelsendDomain;
	}

	/**
	 * Returns the mapper's rows for the filter map, or null when the query throws, so callers must
	 * allow a null list.
	 */
	private List<PrbChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
		List<PrbChannelsend> prbChannelsendList = null;
		try {
			prbChannelsendList = prbChannelsendMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
			return null;
		}
		return prbChannelsendList;
	}

	/**
	 * Count query for the same filter map; any error is logged and reported as 0.
	 */
	private int countChannelsend(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = prbChannelsendMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsend", e);
		}
		return count;		
	}
	
	/**
	 * Creation pipeline shared by single and batch save: validate, copy into a new model, fill
	 * defaults. A validation failure throws ApiException with the joined messages, so nothing is
	 * built for bad input.
	 */
	private PrbChannelsend createPrbChannelsend(PrbChannelsendDomain prbChannelsendDomain){
		String checkChannelsendstr = this.checkChannelsend(prbChannelsendDomain);
		if (StringUtils.isNotBlank(checkChannelsendstr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", checkChannelsendstr);  
		}
		PrbChannelsend prbChannelsend = this.makeChannelsend(prbChannelsendDomain, null);    
		this.setChannelsendDefault(prbChannelsend); 
		return prbChannelsend;
	}
	
	/**
	 * Same validation rules as checkChannelsend, applied to the Bak domain: a null domain fails at
	 * once, and a blank tenant code adds a message.
	 */
	private String checkChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain) {
        String rString = "";
        if (null == prbChannelsendBakDomain) {
            rString += "参数为空";
            return rString;
        }      
        if(StringUtils.isBlank(prbChannelsendBakDomain.getTenantCode())){
            rString+="TenantCode为空;";
        }

        return rString;
    }

    /**
     * Bak defaults mirror the main record: state 0, create time when unset, modified time always,
     * and a getNo number keyed by "PrbChannelsendBak" when channelsendBakCode is blank. A copied
     * record that already carries a code or create time keeps it.
     */
    private void setChannelsendBakDefault(PrbChannelsendBak prbChannelsendBak) {
        if (null == prbChannelsendBak) {
            return;
        }
        if(null == prbChannelsendBak.getDataState()){
            prbChannelsendBak.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null == prbChannelsendBak.getGmtCreate()){
            prbChannelsendBak.setGmtCreate(sysDate);
        }
        prbChannelsendBak.setGmtModified(sysDate);
        if(StringUtils.isBlank(prbChannelsendBak.getChannelsendBakCode())){
            prbChannelsendBak.setChannelsendBakCode(getNo(null, "PrbChannelsendBak", "prbChannelsendBak", prbChannelsendBak.getTenantCode()));
        }
        
    }
    
    /**
     * Returns the Bak mapper's maximum code, or 0 when the query fails.
     */
    private int getChannelsendBakMaxCode(){
        int i=0;
        try{
            return prbChannelsendBakMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendBakMaxCode", e);
        }
        return i;
    }

    /**
     * Only gmtModified is refreshed on Bak updates.
     */
    private void setChannelsendBakUpdataDefault(PrbChannelsendBak prbChannelsendBak) {
        if (null == prbChannelsendBak) {
            return;
        }
        prbChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Null Bak models are skipped; insert failures become ApiException
     * ".saveChannelsendBakModel.ex".
     */
    private void saveChannelsendBakModel(PrbChannelsendBak prbChannelsendBak) throws ApiException {
        if (null == prbChannelsendBak) {
            return;
        }
        try{
            prbChannelsendBakMapper.insert(prbChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
        }
    }
    
    /**
     * One insertBatch call for all Bak models; null or empty lists do nothing.
     */
    private void saveChannelsendBakBatchModel(List<PrbChannelsendBak> prbChannelsendBakList) throws ApiException{
        if (null == prbChannelsendBakList || prbChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            prbChannelsendBakMapper.insertBatch(prbChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Null id, a missing row and a query error all yield null.
     */
    private PrbChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        PrbChannelsendBak rui = null;
        try {
            rui = prbChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
        return rui;
    }

    /**
     * Expects tenantCode and channelsendBakCode in the map; an empty map or an error gives null.
     */
    private PrbChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        PrbChannelsendBak rui = null;
        try {
            rui = prbChannelsendBakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
        return rui;
    }
    
    /**
     * Exactly one Bak row must be deleted, otherwise ".num" is thrown.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap) throws ApiException{
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = prbChannelsendBakMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
        return;
    }

    /**
     * Deleting by id also demands exactly one affected row.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException{
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try {
            i = prbChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
        return;
    }

    /**
     * Full update by primary key; anything but one changed row throws ".num".
     */
    private void updateChannelsendBakModel(PrbChannelsendBak prbChannelsendBak) throws ApiException{
        if (null == prbChannelsendBak) {
            return;
        }
        int i = 0;
        try {
            i = prbChannelsendBakMapper.updateByPrimaryKey(prbChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
        return;
    }

    /**
     * Parameter map uses channelsendBakId, dataState and oldDataState, with paramMap merged last
     * and able to override them; zero affected rows throws ".null".
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId,
            Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> upStateMap = new HashMap<String, Object>();
        upStateMap.put("channelsendBakId", channelsendBakId);
        upStateMap.put("dataState", dataState);
        upStateMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            upStateMap.putAll(paramMap);
        }
        int i = 0;
        try {
            i = prbChannelsendBakMapper.updateStateByPrimaryKey(upStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStateChannelsendBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
        return;
    }
    
    /**
     * Code-keyed Bak state change; blank code or null state returns without updating, and zero
     * matching rows throws.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode,
            String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> upStateMap = new HashMap<String, Object>();
        upStateMap.put("tenantCode", tenantCode);
        upStateMap.put("channelsendBakCode", channelsendBakCode);
        upStateMap.put("dataState", dataState);
        upStateMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            upStateMap.putAll(paramMap);
        }
        int i = 0;
        try {
            i = prbChannelsendBakMapper.updateStateByCode(upStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
        return;
    }

    /**
     * Property copy from the Bak domain onto an existing or new Bak model; a copy failure is
     * logged and gives null.
     */
    private PrbChannelsendBak makeChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain,
            PrbChannelsendBak prbChannelsendBak) {
        if(null == prbChannelsendBakDomain){
            return null;
        }
        if(null == prbChannelsendBak){
            prbChannelsendBak = new PrbChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(prbChannelsendBak, prbChannelsendBakDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return prbChannelsendBak;
    }

    /**
     * Response domain for a Bak row, built by property copy; null on null input or a copy error.
     */
    private PrbChannelsendBakReDomain makePrbChannelsendBakReDomain(PrbChannelsendBak prbChannelsendBak) {
        if(null == prbChannelsendBak){
            return null;
        }
        PrbChannelsendBakReDomain reChannelsendBakDomain = new PrbChannelsendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(reChannelsendBakDomain, prbChannelsendBak);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePrbChannelsendBakReDomain", e);
            return null;
        }
        return reChannelsendBakDomain;
    }

    /**
     * Bak rows for the filter map; null when the query fails.
     */
    private List<PrbChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
        List<PrbChannelsendBak> prbChannelsendBakList = null;
        try {
            prbChannelsendBakList = prbChannelsendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
        return prbChannelsendBakList;
    }

    /**
     * Bak count for the filter map; 0 on error.
     */
    private int countChannelsendBak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = prbChannelsendBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendBak", e);
        }
        return count;        
    }
    
    /**
     * Validate, build and default a Bak model; invalid input throws before any database work.
     */
    private PrbChannelsendBak createPrbChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain){
        String checkChannelsendBakstr = this.checkChannelsendBak(prbChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkChannelsendBakstr)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkChannelsendBakstr);  
        }
        PrbChannelsendBak prbChannelsendBak = this.makeChannelsendBak(prbChannelsendBakDomain, null);    
        this.setChannelsendBakDefault(prbChannelsendBak); 
        return prbChannelsendBak;
    }

	/**
	 * Returns the code actually stored, which is the generated one when the caller left the code
	 * blank.
	 */
	@Override
	public String saveChannelsend(PrbChannelsendDomain prbChannelsendDomain)
			throws ApiException {
		PrbChannelsend prbChannelsend = this.createPrbChannelsend(prbChannelsendDomain);
		this.saveChannelsendModel(prbChannelsend);
		return prbChannelsend.getChannelsendCode();
	}

	/**
	 * Every item is validated and defaulted before the single batch insert, so one invalid item
	 * throws before any row is written. The returned code is that of the last item only; for two
	 * items with codes A and B it returns B. A null or empty list returns null.
	 */
	@Override
	public String saveChannelsendBatch(
			List<PrbChannelsendDomain> prbChannelsendDomainList) throws ApiException {
		if (null == prbChannelsendDomainList || prbChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<PrbChannelsend> prbChannelsendList=new ArrayList<PrbChannelsend>();
		String result = "";
		for (PrbChannelsendDomain atChannelsendDomain : prbChannelsendDomainList) {
			PrbChannelsend prbChannelsend = this.createPrbChannelsend(atChannelsendDomain);
			result = prbChannelsend.getChannelsendCode();
			prbChannelsendList.add(prbChannelsend);
		}
		this.saveChannelsendBatchModel(prbChannelsendList);
		return result;
	}

	/**
	 * A null id is ignored; dataState and oldDataState pass through to the helper, which also
	 * skips a null dataState.
	 */
	@Override
	public void updateChannelsendState(Integer channelsendId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == channelsendId) {
			return;
		}
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
	}
	
	/**
	 * Unlike the private helper, this entry point also ignores a blank tenant code, so a state
	 * change here is always scoped to one tenant.
	 */
	@Override
    public void updateChannelsendStateByCode(String tenantCode,
            String channelsendCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

	/**
	 * Validates, loads the current row by the domain's id, merges the domain onto it, restamps the
	 * modified time and writes the full row. A missing id or row throws ".null" before any write.
	 */
	@Override
	public void updateChannelsend(PrbChannelsendDomain prbChannelsendDomain)
			throws ApiException {
		String checkChannelsendstr = this.checkChannelsend(prbChannelsendDomain);
		if (StringUtils.isNotBlank(checkChannelsendstr)) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", checkChannelsendstr);  
		}
		PrbChannelsend oldPrbChannelsend=this.getChannelsendModelById(prbChannelsendDomain.getChannelsendId());
		if(null==oldPrbChannelsend){
			throw new ApiException(SYS_CODE+".updateChannelsend.null", "数据为空");
		}
		PrbChannelsend prbChannelsend=this.makeChannelsend(prbChannelsendDomain, oldPrbChannelsend);
		this.setChannelsendUpdataDefault(prbChannelsend);
		this.updateChannelsendModel(prbChannelsend);
	}

	@Override
	public PrbChannelsend getChannelsend(Integer channelsendId) {
		if(null == channelsendId){
			return null;
		}
		return this.getChannelsendModelById(channelsendId);
	}
	
	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if(null == channelsendId){
			return ;
		}
		this.deleteChannelsendModel(channelsendId);
	}

	/**
	 * Runs two separate queries with the same map, one for the rows and one for the total that
	 * goes into PageTools.recordCount. The list is null if the row query failed, and the count is
	 * 0 if the count query failed.
	 */
	@Override
	public QueryResult<PrbChannelsend> queryChannelsendPage(
			Map<String, Object> paramMap) {
		List<PrbChannelsend> channelsendModelList = this
				.queryChannelsendModelPage(paramMap);
		QueryResult<PrbChannelsend> qr = new QueryResult<PrbChannelsend>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsend(paramMap));
		qr.setPageTools(pt);
		qr.setList(channelsendModelList);
		return qr;
	}

	@Override
	public PrbChannelsend getChannelsendByCode(String tenantCode,
			String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> channelsendMap=new HashMap<String, Object>();
		channelsendMap.put("tenantCode", tenantCode);
		channelsendMap.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(channelsendMap);
	}

	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode)
			throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> channelsendMap=new HashMap<String, Object>();
		channelsendMap.put("tenantCode", tenantCode);
		channelsendMap.put("channelsendCode", channelsendCode);
		this.delChannelsendModelByCode(channelsendMap);
	}
	
	@Override
    public String saveChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain)
            throws ApiException {
        PrbChannelsendBak prbChannelsendBak = this.createPrbChannelsendBak(prbChannelsendBakDomain);
        this.saveChannelsendBakModel(prbChannelsendBak);
        return prbChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Validates and defaults every Bak item before one batch insert and returns the last item's
     * code; a null or empty list returns null.
     */
    @Override
    public String saveChannelsendBakBatch(
            List<PrbChannelsendBakDomain> prbChannelsendBakDomainList) throws ApiException {
        if (null == prbChannelsendBakDomainList || prbChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<PrbChannelsendBak> prbChannelsendBakList=new ArrayList<PrbChannelsendBak>();
        String result = "";
        for (PrbChannelsendBakDomain atChannelsendBakDomain : prbChannelsendBakDomainList) {
            PrbChannelsendBak prbChannelsendBak = this.createPrbChannelsendBak(atChannelsendBakDomain);
            result = prbChannelsendBak.getChannelsendBakCode();
            prbChannelsendBakList.add(prbChannelsendBak);
        }
        this.saveChannelsendBakBatchModel(prbChannelsendBakList);
        return result;
    }
    
    /**
     * A null Bak id is ignored; otherwise the state change must affect at least one row.
     */
    @Override
    public void updateChannelsendBakState(Integer channelsendBakId,
            Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
    }
    
    /**
     * Both tenant and Bak code must be non-blank or nothing happens.
     */
    @Override
    public void updateChannelsendBakStateByCode(String tenantCode,
            String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the Bak row by id, merges the domain onto it, restamps the modified time and writes it
     * back; a missing row throws ".null".
     */
    @Override
    public void updateChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain)
            throws ApiException {
        String checkChannelsendBakstr = this.checkChannelsendBak(prbChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkChannelsendBakstr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", checkChannelsendBakstr);  
        }
        PrbChannelsendBak oldPrbChannelsendBak=this.getChannelsendBakModelById(prbChannelsendBakDomain.getChannelsendBakId());
        if(null==oldPrbChannelsendBak){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }
        PrbChannelsendBak prbChannelsendBak=this.makeChannelsendBak(prbChannelsendBakDomain, oldPrbChannelsendBak);
        this.setChannelsendBakUpdataDefault(prbChannelsendBak);
        this.updateChannelsendBakModel(prbChannelsendBak);
    }

    /**
     * Null id gives null; misses and errors also give null.
     */
    @Override
    public PrbChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
    }
    
    /**
     * Null ids are ignored; otherwise exactly one Bak row must be deleted.
     */
    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return ;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
    }

    /**
     * Rows and total come from two independent queries with the same map, so the list can be null
     * while the count is 0 after errors.
     */
    @Override
    public QueryResult<PrbChannelsendBak> queryChannelsendBakPage(
            Map<String, Object> paramMap) {
        List<PrbChannelsendBak> channelsendBakModelList = this
                .queryChannelsendBakModelPage(paramMap);
        QueryResult<PrbChannelsendBak> qr = new QueryResult<PrbChannelsendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendBak(paramMap));
        qr.setPageTools(pt);
        qr.setList(channelsendBakModelList);
        return qr;
    }

    /**
     * Blank tenant or Bak code returns null without a query.
     */
    @Override
    public PrbChannelsendBak getChannelsendBakByCode(String tenantCode,
            String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> channelsendBakMap=new HashMap<String, Object>();
        channelsendBakMap.put("tenantCode", tenantCode);
        channelsendBakMap.put("channelsendBakCode", channelsendBakCode);
        return this.getChannelsendBakModelByCode(channelsendBakMap);
    }

    /**
     * Blank tenant or Bak code returns silently; otherwise exactly one Bak row must be removed.
     */
    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> channelsendBakMap=new HashMap<String, Object>();
        channelsendBakMap.put("tenantCode", tenantCode);
        channelsendBakMap.put("channelsendBakCode", channelsendBakCode);
        this.delChannelsendBakModelByCode(channelsendBakMap);
    }
    
    
	/**
	 * Dispatch entry point, for example called with a record whose type is "1" and dir is "0". The
	 * API type key becomes "1-0", and the record's channelsendTxt is parsed as a JSON object of
	 * field values that the API conditions test. On each path with a non-null record the pending
	 * row is deleted by code. On a match it is also copied to the Bak table and list rows are
	 * created, and null is returned whenever nothing is dispatched.
	 */
	@Override
	public List<PrbChannelsendlist> saveSendChannelsend(
			PrbChannelsend atChannelsend) {
		if (null == atChannelsend) {
			this.logger.error(SYS_CODE+".saveSendChannelsend.atChannelsend");
			return null;
		}
		Map<String, Object> apiMap=new HashMap<String, Object>();
		apiMap.put("channelsendApiType", atChannelsend.getChannelsendType() + "-" + atChannelsend.getChannelsendDir());
		apiMap.put("tenantCode", atChannelsend.getTenantCode());
		QueryResult<PrbChannelsendApi> qPteChannelApi=prbChannelsendApiService.queryChannelsendApiPage(apiMap);
		// No API is configured for this type key and tenant, so the pending row is dropped and the
		// method returns null.
		if(null==qPteChannelApi||ListUtil.isEmpty(qPteChannelApi.getList())){
			this.logger.error(SYS_CODE+".apiMap", apiMap.toString()+"atChannelsend"+atChannelsend.toString());
			this.deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			return null;
		}
		List<PrbChannelsendApi> pteChannelApiList=qPteChannelApi.getList();
		// Parses the record's JSON text into a map and keeps only the APIs whose conditions accept
		// it; structureApi returns null when that map is null.
		List<PrbChannelsendApi> uApiList = structureApi(pteChannelApiList,JsonUtil.buildNormalBinder().getJsonToMap(atChannelsend.getChannelsendTxt(), String.class, Object.class));
		if(null!=uApiList&&!uApiList.isEmpty()){
			// The delete runs before the Bak copy is saved; if it does not remove exactly one row
			// it throws, and no Bak row or list rows are written.
			this.deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			PrbChannelsendBakDomain atChannelsendBakDomain=new PrbChannelsendBakDomain();
			// A copy failure is ignored here; if it leaves tenantCode blank, saveChannelsendBak's
			// validation throws instead.
			try {
	            BeanUtils.copyAllPropertys(atChannelsendBakDomain, atChannelsend);
	        } catch (Exception e) {
	        }
			this.saveChannelsendBak(atChannelsendBakDomain);
			return loopCallApi(uApiList ,atChannelsend);
		}
		// Condition filtering left no usable API, so the record is logged, deleted and not
		// dispatched.
		this.logger.error(SYS_CODE+".uApiList"+"atChannelsend"+atChannelsend.toString());
		this.deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
		return null;
	}
	
    /**
     * Builds one list domain per selected API. Each is a property copy of the send record plus
     * that API's apicode, so two APIs give two rows with identical content except the apicode. A
     * copy failure is only logged, and that domain stays in the list as far as it was filled. All
     * rows go to the list service in one batch call, whose result is returned.
     */
    private List<PrbChannelsendlist> loopCallApi(List<PrbChannelsendApi> uApiList,PrbChannelsend atChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<PrbChannelsendlistDomain> atChannelsendlistDomainList = new ArrayList<PrbChannelsendlistDomain>();
		for (PrbChannelsendApi atChannelsendApi : uApiList) {
			PrbChannelsendlistDomain atChannelsendlistDomain = new PrbChannelsendlistDomain();
			atChannelsendlistDomainList.add(atChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(atChannelsendlistDomain, atChannelsend);
				atChannelsendlistDomain.setChannelsendApiApicode(atChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				 this.logger.error(SYS_CODE+".loopCallApi.ex", e);
			}
		}
		return this.getPrbhannelsendlistService().saveChannelsendlistBatch(atChannelsendlistDomainList);
	}

	/**
     * 根据条件数据校验 判断 是否 返回可用Api
     * @param pteChannelApiList
     * @param obj
     * @return
     */
	private List<PrbChannelsendApi> structureApi(List<PrbChannelsendApi> pteChannelApiList, Map<String, Object> obj) {
		// An empty API list or a null field map yields null rather than an empty list.
		if(ListUtil.isEmpty(pteChannelApiList)||null==obj){
			this.logger.error(SYS_CODE+".userApiList is null "+" || obj is null ");
			return null;
		}
		List<PrbChannelsendApi> usersendApiList = new ArrayList<PrbChannelsendApi>();
		for (PrbChannelsendApi atChannelsendApi : pteChannelApiList) {
			Map<String, Object> apiconfMap=new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", atChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", atChannelsendApi.getTenantCode());
			QueryResult<PrbChannelsendApiconf> apiconf = prbChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
			// An API with no condition rows accepts every record and is kept without further
			// checks.
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(atChannelsendApi);
				continue;
			}
			List<PrbChannelsendApiconf> apiconfList = apiconf.getList();
			// Groups the API's condition rows by "field|operator"; every group must pass for the
			// API to be kept, so the groups are combined with AND.
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag=true;
			String key="";
			String term="";
			for (String keys : map.keySet()) {
				// Splits "field|operator" back into its parts; makeScopeApiconflist always writes
				// a non-blank operator, so keys normally have two parts.
				String[] keyStr=keys.split("\\|");
				if (null==keyStr||keyStr.length==0) {
					continue;
				}
				key=keyStr[0];
				if (keyStr.length>1) {
					term=keyStr[1];
				}
				Object objValue =BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);

				// A String value that contains a comma after its first character is split and each
				// part is tested. The key passes when any part passes, and rejects the API when
				// no part does. A value that starts
				// with a comma is not split, because the index must be greater than zero.
				if ( objValue instanceof String && null !=objValue && objValue.toString().indexOf(",") >0) {
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o2 : otrs) {
						if(cond(valueList,term,o2)){
							matched = true;
							break;
						}
					}
					if(!matched){
						flag=false;
						break;
					}
					continue;
				}
	
				// Single values, including non-strings and null, are tested once against the
				// group's configured values.
				if(!cond(valueList,term,objValue)){
					flag=false;
					break;
				}
			}
			if(flag){
				// The contains check keeps an API from appearing twice in the result.
				if(!usersendApiList.contains(atChannelsendApi)){
					usersendApiList.add(atChannelsendApi);
				}
			}
		}
		return usersendApiList;
	}
    /**
     * Tests one record value against one condition group, and the operator reads as "configured
     * value, operator, record value". Only the first configured value is used by the four numeric
     * operators, with a blank value or null record value taken as 0. For example "<" with value
     * "10" passes a record value of 15 because 10 < 15, and ">=" with value "10" passes 10 or
     * less. An empty value list always fails, a blank operator means "=", and any other operator
     * falls through to the membership test.
     */
    private boolean cond(List<String> valueList,String term,Object objValue) {
    	if (ListUtil.isEmpty(valueList)) {
    		return false;
    	}
    	if (StringUtils.isBlank(term)) {
    		term="=";
    	}
    	boolean flag=true;
		String value = valueList.get(0);
		try {
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null==objValue) {
				objValue="0";
			}
			// Integer.valueOf throws NumberFormatException when either side is not an integer
			// string, for example "1.5" or "abc"; it is caught below and the condition then
			// counts as not met.
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if("!=".equals(term)){
			if (null==objValue) {
				objValue="";
			}
			if (valueList.contains(objValue.toString())) {
				flag=false;
			}
		}else{
			if (null==objValue) {
				objValue="";
			}
			if (!valueList.contains(objValue.toString())) {
				flag=false;
			}
		}
		} catch (NumberFormatException e) {
			flag=false;
		}
		return flag;
	}

	/**
	 * Groups condition rows under "type|term" keys, with the ops collected as that group's value
	 * list. A blank term is rewritten to "=" and a blank op to "" on the passed condition objects
	 * themselves. For example rows (region, blank, north) and (region, "=", south) both land under
	 * "region|=" with values [north, south].
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<PrbChannelsendApiconf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (PrbChannelsendApiconf atChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfTerm())) {
				atChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getChannelsendApiconfType() + "|" + 
					atChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getChannelsendApiconfType() + "|" + 
						atChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfOp())) {
				atChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(atChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}

	/**
	 * Scheduled-style entry point; all the work, including the 5-second pauses, runs on the
	 * calling thread inside loadDb.
	 */
	@Override
	public void autoSend() {
		this.loadDb();		
	}

    /**
     * Pages through all pending rows ordered by GMT_CREATE ascending, reading startRow and page
     * size from the shared SendService each pass; this method does not advance startRow itself.
     * Each non-empty page is queued as a SendPutThread on the put pool. The loop ends on an empty
     * page or on a page shorter than the page size, e.g. 40 rows when the page size is 100, and it
     * sleeps 5 seconds after every page, the last one included. initStartRow runs only when the
     * loop finishes normally; any exception, including an interrupted sleep, is wrapped in
     * ApiException and skips it.
     */
    private void loadDb(){
    	try{
    		Map<String, Object> channelsendMap = new HashMap<String, Object>();
        	channelsendMap.put("order", true);
        	channelsendMap.put("orderStr", "GMT_CREATE asc");   
        	int i=0;
        	boolean y=true;
        	QueryResult<PrbChannelsend> querychannelsend=null;
        	do{
        		i=getSendService().getStartRow();
        		channelsendMap.put("startRow", i);
        		channelsendMap.put("rows", getSendService().getPage());
        		querychannelsend=queryChannelsendPage(channelsendMap);
        		if (null==querychannelsend||null==querychannelsend.getPageTools()||null==querychannelsend.getRows()||querychannelsend.getRows().isEmpty()) {
        			y=false;
        		}else{
        			i=querychannelsend.getPageTools().getRecordCountNo();
            		getSendService().addPutPool(new SendPutThread(getSendService(), querychannelsend.getRows()));
            		if (querychannelsend.getRows().size()!=getSendService().getPage()) {
            			y=false;
            		}
        		}
        		Thread.sleep(5000);
        	}while(y);
        	getSendService().initStartRow();
    	}catch(Exception e){
    		 throw new ApiException(SYS_CODE+".loadDb.an.e", e);
    	}
    	
    }
    /**
     * Static monitor for the one-time creation of sendService; it is shared by every instance of
     * this class.
     */
    private static Object lock=new Object();
    /**
     * Builds the shared SendService on the first call, using the "internalRouter" bean, and
     * registers 50 SendPollThread workers on its poll pool. Every later call, from any instance or
     * thread, gets that same object, because both the check and the creation run under the lock.
     */
    public static SendService getSendService() {
    	synchronized (lock) {
    		if (null == sendService) {
        		sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
        		for	(int i=0;i<50;i++){
        			sendService.addPollPool(new SendPollThread(sendService));
        		}
        	}
        	return sendService;	
		}
	}
    /**
     * Written only inside getSendService while holding lock, so read it through that method rather
     * than directly.
     */
    private static SendService sendService;
}
