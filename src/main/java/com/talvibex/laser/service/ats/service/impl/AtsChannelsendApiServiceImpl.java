/*
 * Provides create, read, update, state change, delete and paged query for two record kinds,
 * channel-send API configurations and channel-send APIs, each stored through its own mapper. The
 * two halves mirror each other. Public methods check their keys, turn domain objects into models
 * by property copy, fill in defaults from the database clock and a generated code, and then pass
 * the model to private wrappers around the mapper. Writes turn mapper exceptions and unexpected
 * row counts into ApiException, while reads log the failure and return null or zero. Both mapper
 * setters must be called before any other method runs.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsChannelsendApiMapper;
import com.talvibex.laser.service.ats.dao.AtsChannelsendApiconfMapper;
import com.talvibex.laser.service.ats.domain.AtChannelsendApiDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendApiReDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendApiconfDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendApiconfReDomain;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApi;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApiconf;
import com.talvibex.laser.service.ats.service.AtsChannelsendApiService;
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

/**
 * Takes its logger and the getNo code generator from BaseServiceImpl. Apart from the two injected
 * mappers it keeps no state between calls.
 */
public class AtsChannelsendApiServiceImpl extends BaseServiceImpl implements AtsChannelsendApiService {
	/**
	 * Every log entry and ApiException code raised here starts with this prefix, followed by the
	 * method name and a suffix: .ex for a mapper exception, .num or .null for a wrong row count.
	 */
	private static final String SYS_CODE = "ats.AtChannelsendApiImpl";
	
	/**
	 * Mapper for configuration rows; it stays null until the setter below runs.
	 */
	private AtsChannelsendApiconfMapper atsChannelsendApiconfMapper;
	/**
	 * Mapper for API rows; it also serves the database clock read in getSysDate.
	 */
	private AtsChannelsendApiMapper atsChannelsendApiMapper;
    /**
     * Setter injection is the only way the mappers are supplied, since no constructor takes them.
     */
    public void setAtsChannelsendApiconfMapper(AtsChannelsendApiconfMapper atsChannelsendApiconfMapper) {
        this.atsChannelsendApiconfMapper = atsChannelsendApiconfMapper;
    }
    
    public void setAtsChannelsendApiMapper(AtsChannelsendApiMapper atsChannelsendApiMapper) {
        this.atsChannelsendApiMapper = atsChannelsendApiMapper;
    }
	/**
	 * Reads the current time from the database through the API mapper, and configuration rows use
	 * this same source. On any failure it logs and returns null, and the default setters then
	 * store that null as a timestamp.
	 */
	private Date getSysDate() {
		try{
			return atsChannelsendApiMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain passes and a message otherwise; callers treat any
	 * non-blank result as failure. A null domain gives a fixed message, and a blank tenant code
	 * adds one fragment. The tenant code is the only field checked.
	 */
	private String checkChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) {
		if (null == atChannelsendApiconfDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(atChannelsendApiconfDomain.getTenantCode())){
		    msg += "TenantCode为空;";
		}
		return msg;
	}

    /**
     * Fills defaults on a new configuration before insert. Data state becomes 0 when unset and
     * creation time is set only when unset. Modification time is always set, and a code is
     * generated when the code is blank, so a caller-supplied code or creation time is kept.
     */
    private void setChannelsendApiconfDefault(AtSingleChannelsendApiconf atSingleChannelsendApiconf) {
        if (null == atSingleChannelsendApiconf) {
            return;
        }
        if(null == atSingleChannelsendApiconf.getDataState()){
            atSingleChannelsendApiconf.setDataState(0);
        }
        // One clock read serves both timestamps, so a new row gets equal creation and modification
        // times unless the caller set a creation time.
        Date date = getSysDate();
        if(null == atSingleChannelsendApiconf.getGmtCreate()){
            atSingleChannelsendApiconf.setGmtCreate(date);
        }
        atSingleChannelsendApiconf.setGmtModified(date);		
        
		// The code comes from the inherited getNo, given the entity names and the row's tenant
		// code. createAtChannelsendApiconf has already checked that the tenant code is non-blank.
		if (StringUtils.isBlank(atSingleChannelsendApiconf.getChannelsendApiconfCode())) {
				atSingleChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "AtChannelsendApiconf", "atChannelsendApiconf", atSingleChannelsendApiconf.getTenantCode()));
		}			
    }

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws; the local variable is used
	 * only on that failure path.
	 */
	private int getChannelsendApiconfMaxCode() {
		int code = 0;
		try {
			return atsChannelsendApiconfMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
		}
		return code;
	}

    /**
     * On update only the modification time is refreshed; creation time and code stay as they were
     * copied from the stored row and the domain.
     */
    private void setChannelsendApiconfUpdataDefault(AtSingleChannelsendApiconf atSingleChannelsendApiconf) {
        if (null == atSingleChannelsendApiconf) {
            return;
        }
        atSingleChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row. A null model is skipped without error, and any mapper exception is rethrown
     * as an ApiException with the .ex code.
     */
    private void saveChannelsendApiconfModel(AtSingleChannelsendApiconf atSingleChannelsendApiconf)	throws ApiException {
        if (null == atSingleChannelsendApiconf) {
            return;
        }
        try{
            atsChannelsendApiconfMapper.insert(atSingleChannelsendApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex",e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so either the mapper accepts the batch or one
     * ApiException is thrown. A null or empty list does nothing.
     */
    private void saveChannelsendApiconfBatchModel(List<AtSingleChannelsendApiconf> atSingleChannelsendApiconfList)  throws ApiException {
        if (null != atSingleChannelsendApiconfList && !atSingleChannelsendApiconfList.isEmpty()) {
            try{
                atsChannelsendApiconfMapper.insertBatch(atSingleChannelsendApiconfList);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex",e);
            }
        }
    }

	/**
	 * Looks up a row by primary key. A null id and a failed query both give null, so callers
	 * cannot tell a missing row from an error.
	 */
	private AtSingleChannelsendApiconf getChannelsendApiconfModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return atsChannelsendApiconfMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
	}

	/**
	 * Expects the map built by the public ByCode methods, holding tenantCode and
	 * channelsendApiconfCode; a null or empty map returns null without querying.
	 */
	private AtSingleChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}

		try {
			return atsChannelsendApiconfMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by tenant and code and requires exactly one affected row. Zero rows (no match) and
	 * more than one row both throw the .num ApiException.
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> paramMap)  throws ApiException {
		if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num =  atsChannelsendApiconfMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
		}
	}

    /**
     * Follows the same exactly-one-row rule as the code delete, keyed by primary key instead.
     */
    private void deleteChannelsendApiconfModel(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        int num = 0;
        try {
            num = atsChannelsendApiconfMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any row count other than 1 throws, so updating a row
     * that was removed in the meantime fails.
     */
    private void updateChannelsendApiconfModel(AtSingleChannelsendApiconf atSingleChannelsendApiconf)	throws ApiException {
        if (null == atSingleChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = atsChannelsendApiconfMapper.updateByPrimaryKey(atSingleChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the update map from the id, the new state and the expected old state, then merges
     * paramMap into it. Unlike the full update, any positive row count passes and only zero
     * throws. A null id or null new state returns without touching the database.
     */
    private void updateStateChannelsendApiconfModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)	throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String,Object> upMap = new HashMap<String,Object>();
        upMap.put("channelsendApiconfId", id);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        // putAll runs after the built keys, so a paramMap key with the same name replaces it; for
        // example, dataState 1 together with paramMap {dataState: 2} sends 2.
        if(null != paramMap && !paramMap.isEmpty()){
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num =  atsChannelsendApiconfMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * Code-keyed twin of the id state update. Here only the code and the new state are checked;
     * the public caller adds the non-blank tenant code check.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)	throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String,Object> upMap = new HashMap<String,Object>();
        upMap.put("tenantCode",tenantCode);
        upMap.put("channelsendApiconfCode", channelsendApiconfCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        // As in the id version, paramMap entries are merged last and win over tenantCode, the code
        // and both states.
        if(null != paramMap && !paramMap.isEmpty()){
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num =  atsChannelsendApiconfMapper.updateStateByCode(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
	}

	/**
	 * Copies into the given model when one is supplied, or into a new one; returns null on a null
	 * domain, and a failed copy is logged and thrown as an ApiException.
	 */
	private AtSingleChannelsendApiconf makeChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain, AtSingleChannelsendApiconf atSingleChannelsendApiconf) {
		if (null == atChannelsendApiconfDomain) {
			return null;
		}
		if(null == atSingleChannelsendApiconf){
		    atSingleChannelsendApiconf = new AtSingleChannelsendApiconf();
		}
		
		try {
			// The target comes first and the source second, as in every copy call in this class.
			BeanUtils.copyAllPropertys(atSingleChannelsendApiconf, atChannelsendApiconfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApiconf.ex", e);
		}
		return atSingleChannelsendApiconf;
	}
	
	/**
	 * Converts a stored model into a return domain. Unlike makeChannelsendApiconf, a failed copy
	 * is logged and gives null instead of throwing.
	 */
	private AtChannelsendApiconfReDomain makeAtChannelsendApiconfReDomain(AtSingleChannelsendApiconf atSingleChannelsendApiconf) {
	    if (null == atSingleChannelsendApiconf) {
            return null;
        }
	    AtChannelsendApiconfReDomain atChannelsendApiconfReDomain = new AtChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(atChannelsendApiconfReDomain, atSingleChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtChannelsendApiconfReDomain", e);
            return null;
        }
        return atChannelsendApiconfReDomain;
	}

    /**
     * Passes paramMap to the mapper unchanged, so the paging and filter keys are whatever the
     * mapper reads. A failure gives null, not an empty list.
     */
    private List<AtSingleChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> paramMap) {
        try {
            return atsChannelsendApiconfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * Counts with the same paramMap as the page query; a failure is logged and gives 0.
     */
    private int countChannelsendApiconf(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = atsChannelsendApiconfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return count;
    }
    
    /**
     * Runs the check, the copy and the defaults in that order. A failed check throws before any
     * model exists, and the copy always goes into a fresh model.
     */
    private AtSingleChannelsendApiconf createAtChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain){
        String checkStr = checkChannelsendApiconf(atChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(checkStr)){
            // The check message becomes the exception's second argument. The code names save even
            // when the batch save calls this method.
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkStr);
        }
        AtSingleChannelsendApiconf atSingleChannelsendApiconf = makeChannelsendApiconf(atChannelsendApiconfDomain,null);
        setChannelsendApiconfDefault(atSingleChannelsendApiconf);
        return atSingleChannelsendApiconf;    
    }
    
	/**
	 * Applies the same rule as checkChannelsendApiconf to the API domain: only a null domain or a
	 * blank tenant code fails.
	 */
	private String checkChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) {
		if (null == atChannelsendApiDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(atChannelsendApiDomain.getTenantCode())){
		    msg += "TenantCode为空;";
		}
		return msg;
	}

    /**
     * Mirrors the configuration defaults, but getNo receives the API entity names instead of the
     * configuration ones.
     */
    private void setChannelsendApiDefault(AtSingleChannelsendApi atSingleChannelsendApi) {
        if (null == atSingleChannelsendApi) {
            return;
        }
        if(null == atSingleChannelsendApi.getDataState()){
            atSingleChannelsendApi.setDataState(0);
        }
        Date date = getSysDate();
        if(null == atSingleChannelsendApi.getGmtCreate()){
            atSingleChannelsendApi.setGmtCreate(date);
        }
        atSingleChannelsendApi.setGmtModified(date);		
        
		if (StringUtils.isBlank(atSingleChannelsendApi.getChannelsendApiCode())) {
				atSingleChannelsendApi.setChannelsendApiCode(getNo(null, "AtChannelsendApi", "atChannelsendApi", atSingleChannelsendApi.getTenantCode()));
		}			
    }

	/**
	 * Maximum-code lookup on the API table, with the same rule of returning 0 on failure.
	 */
	private int getChannelsendApiMaxCode() {
		int code = 0;
		try {
			return atsChannelsendApiMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
		}
		return code;
	}

    /**
     * Touches only the modification time, from the same database clock as inserts.
     */
    private void setChannelsendApiUpdataDefault(AtSingleChannelsendApi atSingleChannelsendApi) {
        if (null == atSingleChannelsendApi) {
            return;
        }
        atSingleChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * Single API insert: a null model is skipped and a mapper exception is wrapped with the .ex
     * code.
     */
    private void saveChannelsendApiModel(AtSingleChannelsendApi atSingleChannelsendApi)	throws ApiException {
        if (null == atSingleChannelsendApi) {
            return;
        }
        try{
            atsChannelsendApiMapper.insert(atSingleChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex",e);
        }
    }

    /**
     * Batch insert for API rows in one mapper call; nothing happens for a null or empty list.
     */
    private void saveChannelsendApiBatchModel(List<AtSingleChannelsendApi> atSingleChannelsendApiList)  throws ApiException {
        if (null != atSingleChannelsendApiList && !atSingleChannelsendApiList.isEmpty()) {
            try{
                atsChannelsendApiMapper.insertBatch(atSingleChannelsendApiList);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex",e);
            }
        }
    }

	/**
	 * Returns null for a null id, a missing row or a failed query; only the failure is logged.
	 */
	private AtSingleChannelsendApi getChannelsendApiModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return atsChannelsendApiMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
	}

	/**
	 * The map holds tenantCode and channelsendApiCode, as built by getChannelsendApiByCode.
	 */
	private AtSingleChannelsendApi getChannelsendApiModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}

		try {
			return atsChannelsendApiMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
	}

	/**
	 * Throws unless exactly one API row matched the tenant and code.
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> paramMap)  throws ApiException {
		if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num =  atsChannelsendApiMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
		}
	}

    /**
     * Deletes an API row by primary key, with the exactly-one-row rule.
     */
    private void deleteChannelsendApiModel(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        int num = 0;
        try {
            num = atsChannelsendApiMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Full update by primary key. A row count other than 1 throws, so the caller learns that the
     * row is gone.
     */
    private void updateChannelsendApiModel(AtSingleChannelsendApi atSingleChannelsendApi)	throws ApiException {
        if (null == atSingleChannelsendApi) {
            return;
        }
        int num = 0;
        try {
            num = atsChannelsendApiMapper.updateByPrimaryKey(atSingleChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
        }
    }

    /**
     * State change for API rows. Zero updated rows throws, but more than one row is accepted.
     */
    private void updateStateChannelsendApiModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)	throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String,Object> upMap = new HashMap<String,Object>();
        // The id key here is channelsendApiId, the API counterpart of channelsendApiconfId.
        upMap.put("channelsendApiId", id);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num =  atsChannelsendApiMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Code-keyed state change. A blank code or a null state returns quietly, and paramMap again
     * overrides the built keys.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)	throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String,Object> upMap = new HashMap<String,Object>();
        upMap.put("tenantCode",tenantCode);
        upMap.put("channelsendApiCode", channelsendApiCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num =  atsChannelsendApiMapper.updateStateByCode(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
        }
	}

	/**
	 * Uses the same copy rule as makeChannelsendApiconf: fills the given model or a new one,
	 * returns null for a null domain and throws if the copy fails.
	 */
	private AtSingleChannelsendApi makeChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain, AtSingleChannelsendApi atSingleChannelsendApi) {
		if (null == atChannelsendApiDomain) {
			return null;
		}
		if(null == atSingleChannelsendApi){
		    atSingleChannelsendApi = new AtSingleChannelsendApi();
		}
		
		try {
			BeanUtils.copyAllPropertys(atSingleChannelsendApi, atChannelsendApiDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApi.ex", e);
		}
		return atSingleChannelsendApi;
	}
	
	/**
	 * Builds a return domain from an API model and returns null on copy failure instead of
	 * throwing.
	 */
	private AtChannelsendApiReDomain makeAtChannelsendApiReDomain(AtSingleChannelsendApi atSingleChannelsendApi) {
	    if (null == atSingleChannelsendApi) {
            return null;
        }
	    AtChannelsendApiReDomain atChannelsendApiReDomain = new AtChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(atChannelsendApiReDomain, atSingleChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtChannelsendApiReDomain", e);
            return null;
        }
        return atChannelsendApiReDomain;
	}

    /**
     * Sends paramMap to the API mapper unchanged; a failure is logged and gives null.
     */
    private List<AtSingleChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> paramMap) {
        try {
            return atsChannelsendApiMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * Gives 0 when the count query throws, so a failed count looks the same as no rows.
     */
    private int countChannelsendApi(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = atsChannelsendApiMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
        }
        return count;
    }
    
    /**
     * Check, copy into a new model, then defaults; a blank tenant code throws before anything is
     * built.
     */
    private AtSingleChannelsendApi createAtChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain){
        String checkStr = checkChannelsendApi(atChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", checkStr);
        }
        AtSingleChannelsendApi atSingleChannelsendApi = makeChannelsendApi(atChannelsendApiDomain,null);
        setChannelsendApiDefault(atSingleChannelsendApi);
        return atSingleChannelsendApi;    
    }

	/**
	 * A null domain fails the check and throws, so the model read below is never null. The
	 * returned code is either the caller's own or the generated one, and an insert failure
	 * propagates as ApiException.
	 */
	@Override
	public String saveChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException {
		AtSingleChannelsendApiconf atSingleChannelsendApiconf = createAtChannelsendApiconf(atChannelsendApiconfDomain);
		saveChannelsendApiconfModel(atSingleChannelsendApiconf);
		return atSingleChannelsendApiconf.getChannelsendApiconfCode();
	}

	/**
	 * Every element is checked and built before the single batch insert, so one bad element throws
	 * before anything is inserted. Only the last element's code is returned; with three domains,
	 * the third one's code comes back. A null or empty list returns null.
	 */
	@Override
	public String saveChannelsendApiconfBatch(List<AtChannelsendApiconfDomain> atChannelsendApiconfDomainList) throws ApiException {
	    if (null == atChannelsendApiconfDomainList || atChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
	    List<AtSingleChannelsendApiconf> atSingleChannelsendApiconfList = new ArrayList<AtSingleChannelsendApiconf>();
	    String channelsendApiconfCode = "";
	    for (AtChannelsendApiconfDomain atChannelsendApiconfDomain : atChannelsendApiconfDomainList) {
            AtSingleChannelsendApiconf atSingleChannelsendApiconf = createAtChannelsendApiconf(atChannelsendApiconfDomain);
            channelsendApiconfCode = atSingleChannelsendApiconf.getChannelsendApiconfCode();
            atSingleChannelsendApiconfList.add(atSingleChannelsendApiconf);
        }
        saveChannelsendApiconfBatchModel(atSingleChannelsendApiconfList);
        return channelsendApiconfCode;
	}

	/**
	 * A null id is ignored here and a null dataState is ignored by the private method, so neither
	 * case throws or writes.
	 */
	@Override
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == channelsendApiconfId) {
            return;
        }
	    updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
	}

	/**
	 * Both the tenant code and the code must be non-blank, otherwise the call does nothing instead
	 * of raising an error.
	 */
	@Override
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
	    updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Validation runs before the lookup. The row id comes from the domain, and a null id or a
	 * missing row ends in the .null ApiException.
	 */
	@Override
	public void updateChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException {
		String checkStr = checkChannelsendApiconf(atChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkStr);
		}
		AtSingleChannelsendApiconf oldAtSingleChannelsendApiconf = getChannelsendApiconfModelById(atChannelsendApiconfDomain.getChannelsendApiconfId());
	    if(null == oldAtSingleChannelsendApiconf){
    		throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
	    }
		// The domain's properties are copied onto the stored row, so the update starts from the
		// current database values and then takes the fields the domain carries;
		// makeChannelsendApiconf throws an ApiException if the copy fails, so nothing is
		// written.
		AtSingleChannelsendApiconf atSingleChannelsendApiconf = makeChannelsendApiconf(atChannelsendApiconfDomain,oldAtSingleChannelsendApiconf);
        // Runs after the copy, so a gmtModified carried by the domain is replaced by the database
        // time.
        setChannelsendApiconfUpdataDefault(atSingleChannelsendApiconf);
		// Fails unless exactly one row was updated.
		updateChannelsendApiconfModel(atSingleChannelsendApiconf);
	}

	/**
	 * Returns null both for a missing row and for a failed query; the failure is only logged.
	 */
	@Override
	public AtSingleChannelsendApiconf getChannelsendApiconf(Integer id) {
		if (null == id) {
			return null;
		}
		return getChannelsendApiconfModelById(id);
	}

	/**
	 * A null id does nothing; otherwise exactly one row must be deleted, or an ApiException is
	 * thrown.
	 */
	@Override
	public void deleteChannelsendApiconf(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		deleteChannelsendApiconfModel(id);
	}

	/**
	 * The list and the count come from two separate mapper calls on the same map, and only the
	 * record count is set on PageTools. A failed list query leaves the list null while the count
	 * may still be set.
	 */
	@Override
	public QueryResult<AtSingleChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap) {
	    List<AtSingleChannelsendApiconf> atSingleChannelsendApiconfList = queryChannelsendApiconfModelPage(paramMap);
		QueryResult<AtSingleChannelsendApiconf> qr = new QueryResult<AtSingleChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendApiconf(paramMap));
		qr.setPageTools(pageTools);
		qr.setList(atSingleChannelsendApiconfList);
		return qr;
	}

	/**
	 * Blank inputs give null without a query; the tenant code and the configuration code together
	 * form the lookup key.
	 */
	@Override
	public AtSingleChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
		return getChannelsendApiconfModelByCode(paramMap);
	}

	/**
	 * Does nothing when either key is blank; otherwise exactly one row must match, or the .num
	 * ApiException is thrown.
	 */
	@Override
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
		delChannelsendApiconfModelByCode(paramMap);		
	}

	/**
	 * Returns the saved API code; validation failures and insert failures both surface as
	 * ApiException.
	 */
	@Override
	public String saveChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException {
		AtSingleChannelsendApi atSingleChannelsendApi = createAtChannelsendApi(atChannelsendApiDomain);
		saveChannelsendApiModel(atSingleChannelsendApi);
		return atSingleChannelsendApi.getChannelsendApiCode();
	}

	/**
	 * Builds every API model before the batch insert and returns the last element's code, or null
	 * for an empty list.
	 */
	@Override
	public String saveChannelsendApiBatch(List<AtChannelsendApiDomain> atChannelsendApiDomainList) throws ApiException {
	    if (null == atChannelsendApiDomainList || atChannelsendApiDomainList.isEmpty()) {
            return null;
        }
	    List<AtSingleChannelsendApi> atSingleChannelsendApiList = new ArrayList<AtSingleChannelsendApi>();
	    String channelsendApiCode = "";
	    for (AtChannelsendApiDomain atChannelsendApiDomain : atChannelsendApiDomainList) {
            AtSingleChannelsendApi atSingleChannelsendApi = createAtChannelsendApi(atChannelsendApiDomain);
            channelsendApiCode = atSingleChannelsendApi.getChannelsendApiCode();
            atSingleChannelsendApiList.add(atSingleChannelsendApi);
        }
        saveChannelsendApiBatchModel(atSingleChannelsendApiList);
        return channelsendApiCode;
	}

	/**
	 * A null id does nothing; a zero row count in the private method throws.
	 */
	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == channelsendApiId) {
            return;
        }
	    updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
	}

	/**
	 * Requires a non-blank tenant code and API code, otherwise returns without writing.
	 */
	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
	    updateStateChannelsendApiModelByCode(tenantCode,channelsendApiCode, dataState, oldDataState, paramMap);
	}

	/**
	 * The stored row is fetched by the domain's id and overlaid with the domain's fields, so
	 * fields the domain lacks keep their stored values.
	 */
	@Override
	public void updateChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException {
		String checkStr = checkChannelsendApi(atChannelsendApiDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", checkStr);
		}
		// A null id also ends here, because the lookup returns null for it.
		AtSingleChannelsendApi oldAtSingleChannelsendApi = getChannelsendApiModelById(atChannelsendApiDomain.getChannelsendApiId());
	    if(null == oldAtSingleChannelsendApi){
    		throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
	    }
		// The stored model instance is filled in place and then written back.
		AtSingleChannelsendApi atSingleChannelsendApi = makeChannelsendApi(atChannelsendApiDomain,oldAtSingleChannelsendApi);
        setChannelsendApiUpdataDefault(atSingleChannelsendApi);
		updateChannelsendApiModel(atSingleChannelsendApi);
	}

	/**
	 * Null id, missing row and query failure all give null.
	 */
	@Override
	public AtSingleChannelsendApi getChannelsendApi(Integer id) {
		if (null == id) {
			return null;
		}
		return getChannelsendApiModelById(id);
	}

	/**
	 * Deletes by id; a null id does nothing, and a count other than 1 throws.
	 */
	@Override
	public void deleteChannelsendApi(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		deleteChannelsendApiModel(id);
	}

	/**
	 * Same two-call paging as the configuration query, on the API mapper.
	 */
	@Override
	public QueryResult<AtSingleChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap) {
	    List<AtSingleChannelsendApi> atSingleChannelsendApiList = queryChannelsendApiModelPage(paramMap);
		QueryResult<AtSingleChannelsendApi> qr = new QueryResult<AtSingleChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendApi(paramMap));
		qr.setPageTools(pageTools);
		qr.setList(atSingleChannelsendApiList);
		return qr;
	}

	/**
	 * Returns null when either key is blank, without querying.
	 */
	@Override
	public AtSingleChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiCode", channelsendApiCode);
		return getChannelsendApiModelByCode(paramMap);
	}

	/**
	 * Deletes the single API row matching the tenant and code; no match or several matches throw.
	 */
	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiCode", channelsendApiCode);
		delChannelsendApiModelByCode(paramMap);		
	}
}
