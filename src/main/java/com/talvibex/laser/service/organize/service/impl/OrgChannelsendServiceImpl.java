/*
 * Stores transfer records (channelsend) and their archive copies (channelsend bak) through two
 * mappers, and routes a transfer to the APIs it should reach. The public create, update and delete
 * methods check the tenant code, copy domain objects onto models, fill defaults from the database
 * clock and call private mapper wrappers. Those wrappers turn write failures into ApiException,
 * while read failures are logged and return null or 0. saveSendOrgChannelsend finds API
 * definitions for a transfer, filters them against rule rows using fields parsed from the transfer
 * text, archives the transfer and writes one list entry per chosen API. autoSend pages through
 * stored transfers oldest first and hands each page to a shared SendService, which is built lazily
 * once per class together with its poll threads.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgChannelsendBakMapper;
import com.talvibex.laser.service.organize.dao.OrgChannelsendMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendBakDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendBakReDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendReDomain;
import com.talvibex.laser.service.organize.engine.SendPollThread;
import com.talvibex.laser.service.organize.engine.SendPutThread;
import com.talvibex.laser.service.organize.engine.SendService;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgChannelsendApi;
import com.talvibex.laser.service.organize.model.OrgChannelsendApiconf;
import com.talvibex.laser.service.organize.model.OrgChannelsendBak;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.service.OrgChannelsendApiService;
import com.talvibex.laser.service.organize.service.OrgChannelsendApiconfService;
import com.talvibex.laser.service.organize.service.OrgChannelsendListService;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传输单(org_channelsend)内部服务接口实现
 *
 */
public class OrgChannelsendServiceImpl extends BaseServiceImpl implements OrgChannelsendService {
    /**
     * Prefix for every log key and ApiException code raised here, so each error can be traced to
     * the method that appended its suffix.
     */
    private static final String SYS_CODE = "org.OrgChannelsendServiceImpl";

    /**
     * Mapper for the live transfer table; it also supplies the database clock through
     * selectSysDate.
     */
    private OrgChannelsendMapper orgChannelsendMapper;

    /**
     * Mapper for the archive table that saveChannelsendBak writes to before the live row is
     * removed.
     */
    private OrgChannelsendBakMapper orgChannelsendBakMapper;

    /**
     * Writes the per-API list entries that loopCallApi and loopCallComApi build.
     */
    private OrgChannelsendListService orgChannelsendListService;
    /**
     * Looked up by the combined "type-direction" key to find which APIs a transfer may go to.
     */
    private OrgChannelsendApiService orgChannelsendApiService;
    
    /**
     * Supplies the rule rows that structureApi checks before it keeps an API.
     */
    private OrgChannelsendApiconfService orgChannelsendApiconfService;

    public void setOrgChannelsendMapper(OrgChannelsendMapper orgChannelsendMapper) {
            this.orgChannelsendMapper = orgChannelsendMapper;
    }
    public void setOrgChannelsendBakMapper(OrgChannelsendBakMapper orgChannelsendBakMapper) {
            this.orgChannelsendBakMapper = orgChannelsendBakMapper;
    }

    public OrgChannelsendListService getOrgChannelsendListService() {
		return orgChannelsendListService;
	}
	public void setOrgChannelsendListService(OrgChannelsendListService orgChannelsendListService) {
		this.orgChannelsendListService = orgChannelsendListService;
	}
	public OrgChannelsendApiService getOrgChannelsendApiService() {
		return orgChannelsendApiService;
	}
	public void setOrgChannelsendApiService(OrgChannelsendApiService orgChannelsendApiService) {
		this.orgChannelsendApiService = orgChannelsendApiService;
	}
    
    
    
	public OrgChannelsendApiconfService getOrgChannelsendApiconfService() {
		return orgChannelsendApiconfService;
	}
	public void setOrgChannelsendApiconfService(OrgChannelsendApiconfService orgChannelsendApiconfService) {
		this.orgChannelsendApiconfService = orgChannelsendApiconfService;
	}
	/**
	 * Reads the current time from the database rather than the JVM. On failure it logs and returns
	 * null, so callers may then store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.orgChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise. Messages
     * are concatenated, so more checks added here would report together; callers treat any
     * non-blank result as failure.
     */
    private String checkChannelsend(OrgChannelsendDomain orgChannelsendDomain) {
		if (null == orgChannelsendDomain) {
		    return "参数为空";
		}
		String info = "";
	 	if(StringUtils.isBlank(orgChannelsendDomain.getTenantCode())){
	 		info += "TenantCode为空;";
	 	}
		return info;
    }

    /**
     * Fills defaults for a new row in place. A preset dataState or gmtCreate is kept, gmtModified
     * is always overwritten, and a code is generated only when none was given.
     */
    private void setChannelsendDefault(OrgChannelsend orgChannelsend) {
		if (null == orgChannelsend) {
		    return;
		}
		if(null==orgChannelsend.getDataState()){
			orgChannelsend.setDataState(0);
		}
		// One database time is fetched and used for both gmtCreate and gmtModified, so a fresh row
		// has identical create and modify times.
		Date date = getSysDate();
		if(null==orgChannelsend.getGmtCreate()){
			orgChannelsend.setGmtCreate(date);
		}
		orgChannelsend.setGmtModified(date);
	
			
		
				
		// The code comes from the inherited getNo numbering under the OrgChannelsend keys and the
		// row's tenant, so a caller-supplied code takes precedence over a generated one.
		if( StringUtils.isBlank(orgChannelsend.getChannelsendCode())){
			orgChannelsend.setChannelsendCode(this.getNo(null,"OrgChannelsend", "orgChannelsend", orgChannelsend.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's highest code, or 0 if the query throws.
     */
    private int getChannelsendMaxCode() {
    	int maxCode = 0;
		try {
		    return this.orgChannelsendMapper.getMaxCode();
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
		}
		return maxCode;
    }

    /**
     * Only gmtModified is touched on update; gmtCreate and dataState stay as loaded.
     */
    private void setChannelsendUpdataDefault(OrgChannelsend orgChannelsend) {
		if (null == orgChannelsend) {
		    return;
		}	
		orgChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently; any mapper failure becomes ApiException with the ".ex"
     * suffix.
     */
    private void saveChannelsendModel(OrgChannelsend orgChannelsend) throws ApiException {
		if (null == orgChannelsend) {
		    return;
		}
		try {
		    orgChannelsendMapper.insert(orgChannelsend);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
		}
    }

    /**
     * Null or empty lists return without touching the database, and the rest go to the mapper in
     * one insertBatch call.
     */
    private void saveChannelsendBatchModel(List<OrgChannelsend> orgChannelsendList) throws ApiException {
		if (null == orgChannelsendList || orgChannelsendList.isEmpty()) {
		    return;
		}
		try {
		    orgChannelsendMapper.insertBatch(orgChannelsendList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
		}
    }

    /**
     * Returns null both for a null id and when the select throws, so callers cannot tell a missing
     * row from a failed query.
     */
    private OrgChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
		    return null;
		}	
		OrgChannelsend reModel = null;
		try {
		    reModel = orgChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
		}
		return reModel;
    }

    /**
     * The map must carry the keys the mapper's getByCode expects (tenantCode and channelsendCode
     * in getChannelsendByCode). An empty map returns null without a query.
     */
    private OrgChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
		    return null;
		}	
		OrgChannelsend reModel = null;
		try {
			reModel = orgChannelsendMapper.getByCode(paramMap);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
		}
		return reModel;
    }

    /**
     * Deletion must remove exactly one row: zero rows (nothing matched) or several both raise
     * ApiException with the ".num" suffix.
     */
    private void delChannelsendModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
		    return;
		}
		int delNum = 0;
		try {
			delNum = orgChannelsendMapper.delByCode(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		// A count other than 1 is rejected, so the caller's transaction can roll back rather than
		// keep a partial or wider delete.
		if (1 != delNum) {
		    throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
		}
    }

    /**
     * Same exactly-one-row rule as the code-based delete, but keyed by primary id. A null id is a
     * silent no-op.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
		    return;
		}
		int delNum = 0;
		try {
		    delNum = orgChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
		}
		if (1 != delNum) {
		    throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
		}
    }

    /**
     * Full-row update by primary key; any count other than 1 raises ApiException.
     */
    private void updateChannelsendModel(OrgChannelsend orgChannelsend) throws ApiException {
		if (null == orgChannelsend) {
		    return;
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendMapper.updateByPrimaryKey(orgChannelsend);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
		}
		if (1 != updateNum) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
		}
    }

    /**
     * Builds the parameter map for a state change. A null id or null target state returns without
     * any update, and oldDataState is passed on as given, including null.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId || null == dataState) {
		    return;
		}
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("channelsendId", channelsendId);
		updateMap.put("dataState", dataState);
		updateMap.put("oldDataState", oldDataState);
		// Extra parameters are merged after the fixed keys, so an entry in paramMap named
		// channelsendId, dataState or oldDataState replaces the value set above.
		if(null!=paramMap&&!paramMap.isEmpty()){
			updateMap.putAll(paramMap);
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendMapper.updateStateByPrimaryKey(updateMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
		}
		// Unlike the full update, any positive count is accepted here, and zero rows raises
		// ApiException with the ".null" suffix.
		if (updateNum <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
		}
    }

    /**
     * Same as the id-based state change but matched by tenantCode and channelsendCode. A blank
     * code or null state returns silently, and paramMap can override any of the four fixed keys.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
		    return;
		}
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("tenantCode", tenantCode);
		updateMap.put("channelsendCode", channelsendCode);
		updateMap.put("dataState", dataState);
		updateMap.put("oldDataState", oldDataState);
		if(null!=paramMap&&!paramMap.isEmpty()){
			updateMap.putAll(paramMap);
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendMapper.updateStateByCode(updateMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
		}
		if (updateNum <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
		}
    }

    /**
     * Copies domain fields onto the given model, or onto a new one when it is null. If the copy
     * throws, it logs and returns null instead of a half-filled model.
     */
    private OrgChannelsend makeChannelsend(OrgChannelsendDomain orgChannelsendDomain, OrgChannelsend orgChannelsend) {
		if (null == orgChannelsendDomain) {
		    return null;
		}
		if(null == orgChannelsend){
			orgChannelsend = new OrgChannelsend();
		}
		try {
		    BeanUtils.copyAllPropertys(orgChannelsend, orgChannelsendDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeChannelsend", e);
		    return null;
		}
		return orgChannelsend;
    }
    
    /**
     * Builds a fresh return domain from a model; null in, or a failed copy, gives null out.
     */
    private OrgChannelsendReDomain makeOrgChannelsendReDomain(OrgChannelsend orgChannelsend) {
		if (null == orgChannelsend) {
		    return null;
		}
		OrgChannelsendReDomain reDomain = new OrgChannelsendReDomain();
		try {
		    BeanUtils.copyAllPropertys(reDomain, orgChannelsend);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".makeOrgChannelsendReDomain", e);
		    return null;
		}
		return reDomain;
    }

    /**
     * Returns null when the query throws, so queryChannelsendPage can hand back a result with a
     * null list.
     */
    private List<OrgChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
        try {
            return orgChannelsendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * Uses the same paramMap as the page query, so the count follows the same filters. A failed
     * count yields 0.
     */
    private int countChannelsend(Map<String, Object> paramMap) {
    	int count = 0;
		try {
		    count = orgChannelsendMapper.count(paramMap);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".countChannelsend", e);
		}
		return count;
    }

    /**
     * Shared creation path: validate, copy onto a new model, then apply defaults. A check failure
     * throws before any code number is drawn.
     */
    private OrgChannelsend createOrgChannelsend(OrgChannelsendDomain orgChannelsendDomain) {
		String checkStr = this.checkChannelsend(orgChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
		    throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", checkStr);
		}
		OrgChannelsend orgChannelsend = makeChannelsend(orgChannelsendDomain, null);
		this.setChannelsendDefault(orgChannelsend);
		return orgChannelsend;
    }

    /**
     * Same tenant-code check as checkChannelsend, applied to an archive domain.
     */
    private String checkChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain) {
		if (null == orgChannelsendBakDomain) {
		    return "参数为空";
		}
		String info = "";
	 	if(StringUtils.isBlank(orgChannelsendBakDomain.getTenantCode())){
	 		info += "TenantCode为空;";
	 	}
		return info;
    }

    /**
     * Same default rules as setChannelsendDefault: state 0 if unset, gmtCreate kept if given,
     * gmtModified always set, and a code drawn under the OrgChannelsendBak keys when blank.
     */
    private void setChannelsendBakDefault(OrgChannelsendBak orgChannelsendBak) {
		if (null == orgChannelsendBak) {
		    return;
		}
		if(null==orgChannelsendBak.getDataState()){
			orgChannelsendBak.setDataState(0);
		}
		Date date = getSysDate();
		if(null==orgChannelsendBak.getGmtCreate()){
			orgChannelsendBak.setGmtCreate(date);
		}
		orgChannelsendBak.setGmtModified(date);
	
			
		
				
		if( StringUtils.isBlank(orgChannelsendBak.getChannelsendBakCode())){
			orgChannelsendBak.setChannelsendBakCode(this.getNo(null,"OrgChannelsendBak", "orgChannelsendBak", orgChannelsendBak.getTenantCode()));
		}
    }

    /**
     * Returns the archive mapper's highest code, or 0 if the query throws.
     */
    private int getChannelsendBakMaxCode() {
    	int maxCode = 0;
		try {
		    return this.orgChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
		}
		return maxCode;
    }

    /**
     * Refreshes only gmtModified from the database clock.
     */
    private void setChannelsendBakUpdataDefault(OrgChannelsendBak orgChannelsendBak) {
		if (null == orgChannelsendBak) {
		    return;
		}	
		orgChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * Inserts one archive row; mapper failures become ApiException.
     */
    private void saveChannelsendBakModel(OrgChannelsendBak orgChannelsendBak) throws ApiException {
		if (null == orgChannelsendBak) {
		    return;
		}
		try {
		    orgChannelsendBakMapper.insert(orgChannelsendBak);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
		}
    }

    /**
     * Null or empty archive lists are skipped, and the rest are inserted in one batch call.
     */
    private void saveChannelsendBakBatchModel(List<OrgChannelsendBak> orgChannelsendBakList) throws ApiException {
		if (null == orgChannelsendBakList || orgChannelsendBakList.isEmpty()) {
		    return;
		}
		try {
		    orgChannelsendBakMapper.insertBatch(orgChannelsendBakList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
		}
    }

    /**
     * Returns null for a null id or a failed select.
     */
    private OrgChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if (null == channelsendBakId) {
		    return null;
		}	
		OrgChannelsendBak reModel = null;
		try {
		    reModel = orgChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
		}
		return reModel;
    }

    /**
     * Lookup by the code keys in the map; an empty map gives null without a query.
     */
    private OrgChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
		    return null;
		}	
		OrgChannelsendBak reModel = null;
		try {
			reModel = orgChannelsendBakMapper.getByCode(paramMap);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
		}
		return reModel;
    }

    /**
     * Exactly one archive row must be deleted, otherwise ApiException.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
		    return;
		}
		int delNum = 0;
		try {
			delNum = orgChannelsendBakMapper.delByCode(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
		}
		if (1 != delNum) {
		    throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
		}
    }

    /**
     * Delete by archive id with the exactly-one-row rule.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
		    return;
		}
		int delNum = 0;
		try {
		    delNum = orgChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
		}
		if (1 != delNum) {
		    throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
		}
    }

    /**
     * Full archive update by key; any count other than 1 raises ApiException.
     */
    private void updateChannelsendBakModel(OrgChannelsendBak orgChannelsendBak) throws ApiException {
		if (null == orgChannelsendBak) {
		    return;
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendBakMapper.updateByPrimaryKey(orgChannelsendBak);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
		}
		if (1 != updateNum) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
		}
    }

    /**
     * Archive state change by id; paramMap entries are merged last and can override the fixed
     * keys, and zero updated rows raises ApiException.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId || null == dataState) {
		    return;
		}
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("channelsendBakId", channelsendBakId);
		updateMap.put("dataState", dataState);
		updateMap.put("oldDataState", oldDataState);
		if(null!=paramMap&&!paramMap.isEmpty()){
			updateMap.putAll(paramMap);
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendBakMapper.updateStateByPrimaryKey(updateMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
		}
		if (updateNum <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
		}
    }

    /**
     * Archive state change by tenant and archive code; a blank code or null state returns
     * silently.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
		    return;
		}
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("tenantCode", tenantCode);
		updateMap.put("channelsendBakCode", channelsendBakCode);
		updateMap.put("dataState", dataState);
		updateMap.put("oldDataState", oldDataState);
		if(null!=paramMap&&!paramMap.isEmpty()){
			updateMap.putAll(paramMap);
		}
		int updateNum = 0;
		try {
		    updateNum = orgChannelsendBakMapper.updateStateByCode(updateMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
		}
		if (updateNum <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
		}
    }

    /**
     * Copies an archive domain onto an existing or new archive model, returning null if the copy
     * fails.
     */
    private OrgChannelsendBak makeChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain, OrgChannelsendBak orgChannelsendBak) {
		if (null == orgChannelsendBakDomain) {
		    return null;
		}
		if(null == orgChannelsendBak){
			orgChannelsendBak = new OrgChannelsendBak();
		}
		try {
		    BeanUtils.copyAllPropertys(orgChannelsendBak, orgChannelsendBakDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeChannelsendBak", e);
		    return null;
		}
		return orgChannelsendBak;
    }
    
    /**
     * Builds an archive return domain, or null on null input or a failed copy.
     */
    private OrgChannelsendBakReDomain makeOrgChannelsendBakReDomain(OrgChannelsendBak orgChannelsendBak) {
		if (null == orgChannelsendBak) {
		    return null;
		}
		OrgChannelsendBakReDomain reDomain = new OrgChannelsendBakReDomain();
		try {
		    BeanUtils.copyAllPropertys(reDomain, orgChannelsendBak);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".makeOrgChannelsendBakReDomain", e);
		    return null;
		}
		return reDomain;
    }

    /**
     * Archive page query; a failure gives null.
     */
    private List<OrgChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
        try {
            return orgChannelsendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * Archive count with the same filters as the page query, 0 on failure.
     */
    private int countChannelsendBak(Map<String, Object> paramMap) {
    	int count = 0;
		try {
		    count = orgChannelsendBakMapper.count(paramMap);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE + ".countChannelsendBak", e);
		}
		return count;
    }

    /**
     * Archive creation path: check, copy, defaults. Invalid input throws with the
     * ".saveChannelsendBak.checkChannelsendBak" code.
     */
    private OrgChannelsendBak createOrgChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain) {
		String checkStr = this.checkChannelsendBak(orgChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkStr);
		}
		OrgChannelsendBak orgChannelsendBak = makeChannelsendBak(orgChannelsendBakDomain, null);
		this.setChannelsendBakDefault(orgChannelsendBak);
		return orgChannelsendBak;
    }

	/**
	 * Creates and inserts one transfer and returns its code, which is the generated one when the
	 * domain had none.
	 */
	@Override
	public String saveChannelsend(OrgChannelsendDomain orgChannelsendDomain) throws ApiException {
		OrgChannelsend orgChannelsend = this.createOrgChannelsend(orgChannelsendDomain);
        this.saveChannelsendModel(orgChannelsend);
        return orgChannelsend.getChannelsendCode();
	}

	/**
	 * Codes are drawn one by one while the models are built, then all rows are inserted in a
	 * single batch. Only the code of the last element is returned: for three domains, the third
	 * one's code.
	 */
	@Override
	public String saveChannelsendBatch(List<OrgChannelsendDomain> orgChannelsendDomainList) throws ApiException {
		if (null == orgChannelsendDomainList || orgChannelsendDomainList.isEmpty()) {
		    return null;
		}
		List<OrgChannelsend> orgChannelsendList = new ArrayList<OrgChannelsend>();
		String channelsendCode = "";
		for (OrgChannelsendDomain orgChannelsendDomain : orgChannelsendDomainList) {
		    OrgChannelsend orgChannelsend = this.createOrgChannelsend(orgChannelsendDomain);
		    channelsendCode=orgChannelsend.getChannelsendCode();
		    orgChannelsendList.add(orgChannelsend);
		}
		this.saveChannelsendBatchModel(orgChannelsendList);
		return channelsendCode;
	}

	/**
	 * A null id returns here; a null dataState is dropped later, in updateStateChannelsendModel.
	 */
	@Override
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId) {
		    return;
		}
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
	}
	/**
	 * Both tenantCode and channelsendCode must be non-blank, otherwise nothing is updated and no
	 * error is raised.
	 */
	@Override
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Same build-then-batch-insert as saveChannelsendBatch, but it returns every built model so
	 * callers get all generated codes and defaults.
	 */
	@Override
	public List<OrgChannelsend> saveChannelsendsBatch(List<OrgChannelsendDomain> orgChannelsendDomainList) throws ApiException {
		if (null == orgChannelsendDomainList || orgChannelsendDomainList.isEmpty()) {
		    return null;
		}
		List<OrgChannelsend> resChannelsendList = new ArrayList<OrgChannelsend>();
		for (OrgChannelsendDomain resChannelsendDomain : orgChannelsendDomainList) {
			OrgChannelsend resChannelsend = this.createOrgChannelsend(resChannelsendDomain);
			resChannelsendList.add(resChannelsend);
		}
		this.saveChannelsendBatchModel(resChannelsendList);
		return resChannelsendList;
	}

	/**
	 * Validates, loads the existing row by id, copies the domain's fields onto it, refreshes
	 * gmtModified and writes the whole row back.
	 */
	@Override
	public void updateChannelsend(OrgChannelsendDomain orgChannelsendDomain) throws ApiException {
		String checkStr = this.checkChannelsend(orgChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
		    throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", checkStr);
		}
	    // The id comes from the domain itself. A null id or a missing row both end in the "数据为空"
	    // ApiException below.
	    OrgChannelsend oldOrgChannelsend = this.getChannelsendModelById(orgChannelsendDomain.getChannelsendId());
		if (null == oldOrgChannelsend) {
		    throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
		}
		// The loaded row is the copy target, so the write sends the loaded values merged with the
		// domain's values.
		OrgChannelsend orgChannelsend = this.makeChannelsend(orgChannelsendDomain, oldOrgChannelsend);
		this.setChannelsendUpdataDefault(orgChannelsend);
		this.updateChannelsendModel(orgChannelsend);
	}

	/**
	 * Null id gives null; a select failure is logged and also gives null.
	 */
	@Override
	public OrgChannelsend getChannelsend(Integer channelsendId) {
		if(null == channelsendId){
			return null;
		}
        return this.getChannelsendModelById(channelsendId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if(null == channelsendId){
			return ;
		}
	    this.deleteChannelsendModel(channelsendId);
	}

	/**
	 * Runs the page query and the count with the same map. Only the record count is set on
	 * PageTools, so paging fields such as startRow and rows are read by the mapper from the map,
	 * not from this result.
	 */
	@Override
	public QueryResult<OrgChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
		List<OrgChannelsend> list = this.queryChannelsendModelPage(paramMap);
		QueryResult<OrgChannelsend> result = new QueryResult<OrgChannelsend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsend(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both keys must be non-blank, otherwise null is returned without a query.
	 */
	@Override
	public OrgChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(paramMap);
	}

	/**
	 * Blank keys are a silent no-op. Otherwise exactly one row matching tenant and code must be
	 * deleted, else ApiException; saveChannelsendBak relies on this to remove the live transfer.
	 */
	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		this.delChannelsendModelByCode(paramMap);
	}

	/**
	 * Archives a transfer: the archive row is inserted first, then the live row with the same
	 * tenant and channelsendCode is deleted.
	 */
	@Override
	public String saveChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain) throws ApiException {
		OrgChannelsendBak orgChannelsendBak = this.createOrgChannelsendBak(orgChannelsendBakDomain);
        this.saveChannelsendBakModel(orgChannelsendBak);
        // If the domain has a blank tenant or channelsendCode the delete is skipped and only the
        // archive row is written. If no single live row matches, ApiException is raised after the
        // insert has run.
        this.deleteChannelsendByCode(orgChannelsendBakDomain.getTenantCode(),orgChannelsendBakDomain.getChannelsendCode());
        return orgChannelsendBak.getChannelsendBakCode();
	}

	/**
	 * Inserts the archive rows in one batch and returns the last element's code. Unlike
	 * saveChannelsendBak, no live transfer rows are deleted here.
	 */
	@Override
	public String saveChannelsendBakBatch(List<OrgChannelsendBakDomain> orgChannelsendBakDomainList) throws ApiException {
		if (null == orgChannelsendBakDomainList || orgChannelsendBakDomainList.isEmpty()) {
		    return null;
		}
		List<OrgChannelsendBak> orgChannelsendBakList = new ArrayList<OrgChannelsendBak>();
		String channelsendBakCode = "";
		for (OrgChannelsendBakDomain orgChannelsendBakDomain : orgChannelsendBakDomainList) {
		    OrgChannelsendBak orgChannelsendBak = this.createOrgChannelsendBak(orgChannelsendBakDomain);
		    channelsendBakCode=orgChannelsendBak.getChannelsendBakCode();
		    orgChannelsendBakList.add(orgChannelsendBak);
		}
		this.saveChannelsendBakBatchModel(orgChannelsendBakList);
		return channelsendBakCode;
	}

	/**
	 * A null archive id returns here; a null dataState is dropped in the model helper.
	 */
	@Override
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId) {
		    return;
		}
		this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
	}
	/**
	 * Archive state change by code; blank tenant or code makes it a no-op.
	 */
	@Override
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Validates, loads the archive row by id, merges the domain's fields onto it and writes the
	 * whole row back, with the exactly-one-row rule.
	 */
	@Override
	public void updateChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain) throws ApiException {
		String checkStr = this.checkChannelsendBak(orgChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", checkStr);
		}
	    OrgChannelsendBak oldOrgChannelsendBak = this.getChannelsendBakModelById(orgChannelsendBakDomain.getChannelsendBakId());
		if (null == oldOrgChannelsendBak) {
		    throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
		}
		OrgChannelsendBak orgChannelsendBak = this.makeChannelsendBak(orgChannelsendBakDomain, oldOrgChannelsendBak);
		this.setChannelsendBakUpdataDefault(orgChannelsendBak);
		this.updateChannelsendBakModel(orgChannelsendBak);
	}

	/**
	 * Null id gives null; a failed select also gives null.
	 */
	@Override
	public OrgChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if(null == channelsendBakId){
			return null;
		}
        return this.getChannelsendBakModelById(channelsendBakId);
	}

	/**
	 * A null archive id is ignored; otherwise exactly one archive row must be deleted.
	 */
	@Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if(null == channelsendBakId){
			return ;
		}
	    this.deleteChannelsendBakModel(channelsendBakId);
	}

	/**
	 * Archive page query plus count over the same filters; only the record count is set on
	 * PageTools.
	 */
	@Override
	public QueryResult<OrgChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
		List<OrgChannelsendBak> list = this.queryChannelsendBakModelPage(paramMap);
		QueryResult<OrgChannelsendBak> result = new QueryResult<OrgChannelsendBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendBak(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Returns null unless both tenantCode and archive code are non-blank.
	 */
	@Override
	public OrgChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
		return this.getChannelsendBakModelByCode(paramMap);
	}

	/**
	 * Blank keys are a no-op; otherwise exactly one archive row must be deleted.
	 */
	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
		this.delChannelsendBakModelByCode(paramMap);
	}
	
	/**
	 * 处理传输  
	 */
	@Override
	public List<OrgChannelsendList> saveSendOrgChannelsend( OrgChannelsend orgChannelsend) throws ApiException {
		// A null transfer is logged and returns null, while the other early exits below return an
		// empty list.
		if(null==orgChannelsend){
			this.logger.error(SYS_CODE + ".saveSendOrgChannelsend.orgChannelsend");
			return null;
		}
		 // Snapshot of the transfer used for archiving. A copy failure is ignored, so the archive
		 // may then lack fields, and the tenant or channelsendCode check in saveChannelsendBak can
		 // fail.
		 OrgChannelsendBakDomain orgChannelsendBakDomain= new OrgChannelsendBakDomain();	
		 try {
				BeanUtils.copyAllPropertys(orgChannelsendBakDomain, orgChannelsend);
		 } catch (Exception e) {}
		 //临时结果
		 List<OrgChannelsendList> resChannelsendlistList = new ArrayList<OrgChannelsendList>();
		 Map<String, Object> apiMap = new HashMap<String, Object>();
		 // The API lookup key joins type and direction with a hyphen: type "orgDepartempUp" and
		 // direction "insert" give "orgDepartempUp-insert", the form the fallback check below
		 // compares against.
		 apiMap.put("channelsendApiType", orgChannelsend.getChannelsendType()+"-"+orgChannelsend.getChannelsendDir());
		 apiMap.put("tenantCode",orgChannelsend.getTenantCode());
		 QueryResult<OrgChannelsendApi> channelApi = orgChannelsendApiService.queryChannelsendApiPage(apiMap);
		 if(null==channelApi||ListUtil.isEmpty(channelApi.getList())){
		 		 // When the transfer's own tenant has no API for this key, the lookup is repeated
		 		 // once under the fixed tenant code written here.
		 		 apiMap.put("tenantCode","00000000");
		 		 channelApi = orgChannelsendApiService.queryChannelsendApiPage(apiMap);
		 }
		 // No API under either tenant: the transfer is archived (and the live row deleted) and an
		 // empty list is returned, so it is not picked up again.
		 if(null==channelApi||ListUtil.isEmpty(channelApi.getList())){
			 this.logger.error(SYS_CODE + ".apiMap",apiMap.toString()+"="+resChannelsendlistList.size());
			 this.saveChannelsendBak(orgChannelsendBakDomain);
			 return resChannelsendlistList;
		 }
		 List<OrgChannelsendApi> resChannelsendApiList = channelApi.getList();
		 // Only the first API found is used for the fallback check below; its type equals the
		 // lookup key.
		 OrgChannelsendApi orgChannelsendApi =resChannelsendApiList.get(0);
		 logger.debug(SYS_CODE + ".saveSendOrgChannelsend.resChannelsendApiList", "resChannelsendApiList : " + JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));	
		 // The transfer text is parsed as a JSON object into a map, and channelsendType is added
		 // so rules can test it as well as the fields of the text.
		 Map<String, Object> valueMap = JsonUtil.buildNormalBinder().getJsonToMap(orgChannelsend.getChannelsendTxt(), String.class, Object.class);
		 valueMap.put("channelsendType", orgChannelsend.getChannelsendType());
		 // Keeps only the APIs whose rules all pass against the parsed fields; APIs with no rules
		 // are always kept.
		 List<OrgChannelsendApi> uApiList=structureApi( resChannelsendApiList,valueMap);
		 if(null==uApiList||uApiList.isEmpty()){
			 logger.error(SYS_CODE + ".saveSendOrgChannelsend.uApiList");
			 // When no API passes, only the three listed types fall back to every API found; any
			 // other type is archived and returns an empty list without list entries.
			 if(!("orgDepartempUp-insert".equals(orgChannelsendApi.getChannelsendApiType())||"orgDepartempUpMap-insert".equals(orgChannelsendApi.getChannelsendApiType())||"orgDepartempUpMap-update".equals(orgChannelsendApi.getChannelsendApiType()))){
				this.saveChannelsendBak(orgChannelsendBakDomain);
				return resChannelsendlistList;
			 }
			 uApiList=new ArrayList<OrgChannelsendApi>();
			 uApiList.addAll(channelApi.getList());
		 }
		 // The archive and live-row delete run before the list entries are written. If the delete
		 // raises ApiException, no list entries are created for this transfer.
		 this.saveChannelsendBak(orgChannelsendBakDomain);
		 // One list entry is saved per chosen API, and the saved entries are appended to the
		 // returned list.
		 List<OrgChannelsendList> cdisChannelsendlistList = this.loopCallApi(uApiList,orgChannelsend);
		 logger.debug("org.OrgChannelsendServiceImplsaveSendOrgChannelsend", "循环调用结束,结果为 : " + cdisChannelsendlistList);       
		 if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			 resChannelsendlistList.addAll(cdisChannelsendlistList);
		 }
		return resChannelsendlistList;
	}
	
	/**
	 * Builds and batch-inserts the given transfers, returning the models with their generated
	 * codes; no routing takes place here.
	 */
	@Override
	public List<OrgChannelsend> saveSendOrgChannelsendBatch(List<OrgChannelsendDomain> orgChannelsendDomainList) throws ApiException {
		if (null == orgChannelsendDomainList || orgChannelsendDomainList.isEmpty()) {
		    return null;
		}
		List<OrgChannelsend> disChannelsendList = new ArrayList<OrgChannelsend>();
		for (OrgChannelsendDomain pmChannelsendDomain : orgChannelsendDomainList) {
			OrgChannelsend pmChannelsend = this.createOrgChannelsend(pmChannelsendDomain);
			disChannelsendList.add(pmChannelsend);
		}
		this.saveChannelsendBatchModel(disChannelsendList);
		return disChannelsendList;
	}
	

	
	/**
	 * 开始自动发送
	 */
	@Override
	public void autoSend() {
		// Starts one full pass over the stored transfers, queuing them page by page into the
		// shared SendService.
		this.loadDb();
	}
	/**
	 * Reads transfers oldest first in pages of getPage() rows, using getStartRow() as the offset
	 * on every query. Each non-empty page is wrapped in a SendPutThread and added to the put pool.
	 * The loop ends on an empty page or on a page shorter than the page size: with a page size of
	 * 100 and 250 rows, pages of 100, 100 and 50 are queued and the 50 ends it. With exactly 200
	 * rows a third, empty query ends it.
	 */
	private void loadDb(){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow=0;
			boolean tag=true;
			QueryResult<OrgChannelsend>  result =null;
			while(tag){
				// The offset placed in the map is read from SendService each turn, so
				// SendService's start row decides which page comes next.
				startRow = this.getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", this.getSendService().getPage());
				result = this.queryChannelsendPage(map);
				// A missing result, PageTools or row list counts as the end of the data, the same
				// as an empty page.
				if(null==result||null==result.getPageTools()||null==result.getRows()||result.getRows().isEmpty()){
					tag=false;
				}else{
					startRow = result.getPageTools().getRecordCountNo();
					this.getSendService().addPutPool(new SendPutThread(this.getSendService(), result.getRows()));
					// A short page means the end of the table was reached, so no further query is
					// made.
					if(result.getRows().size()!=this.getSendService().getPage()){
						tag=false;
					}
				}
				// Each turn, including the last, waits five seconds before the next query or
				// before the start row is reset.
				Thread.sleep(5000);
			}
			// Resets SendService's start row after the pass, so the next autoSend call reads from
			// its initial offset.
			this.getSendService().initStartRow();
		} catch (Exception e) {
			// Any failure, including an interrupted sleep, stops the pass and is rethrown as
			// ApiException; initStartRow is then not called.
			throw new ApiException(SYS_CODE + ".loadDb.an.e",e);
		}
	}
	/**
	 * Class-wide monitor that serialises creation of the shared SendService across all instances
	 * and threads.
	 */
	private static Object lock = new Object(); 
	/**
	 * Creates the shared SendService on first call, using the Spring bean named "internalRouter",
	 * and registers 50 SendPollThread consumers. Later calls return the same instance.
	 */
	public static SendService getSendService(){
		synchronized (lock) {
			// Creation and thread registration both happen inside the lock, so concurrent first
			// calls cannot build two services or register the threads twice.
			if(null == sendService){//消费实例为空时候，初始化，并启动50个线程	
				sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	/**
	 * Shared by every instance of this class. Only getSendService assigns it, and only while
	 * holding lock.
	 */
	private static SendService sendService = null;
	
	/**
	 * 循环调用api
	 * @param uApiList
	 * @param resChannelsend
	 */
	private List<OrgChannelsendList> loopCallApi(List<OrgChannelsendApi> uApiList,OrgChannelsend resChannelsend) {
		// An empty or null API list returns null instead of calling the list service.
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<OrgChannelsendListDomain> resChannelsendlistDomainList = new ArrayList<OrgChannelsendListDomain>();
		// Each chosen API gets its own list entry carrying the transfer's copied fields and that
		// API's code.
		for (OrgChannelsendApi resChannelsendApi : uApiList) {
			OrgChannelsendListDomain resChannelsendlistDomain = new OrgChannelsendListDomain();
			// The entry is added before its fields are copied, so a failed copy is only logged and
			// the entry is still saved, possibly incomplete.
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			 try {
					BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
					resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiCode());
			 } catch (Exception e) {
			    this.logger.error(SYS_CODE + ".loopCallApi.ex", e);
			 }
		}
		// All entries go to the list service in one batch, and its returned list is what
		// saveSendOrgChannelsend adds to its result.
		return orgChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
	}
	
    /**处理传输需要调用api情况
     * @param resChannelsendApiList
     * @return
     */
    private List<OrgChannelsendApi> structureApi(List<OrgChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
    	// A null or empty API list or a null field map is logged and gives null, which
    	// saveSendOrgChannelsend treats like "no API passed".
    	if(ListUtil.isEmpty(resChannelsendApiList)||null==obj){
    		logger.error(SYS_CODE + ".structureApi.param");
    		return null;
    	}
    	List<OrgChannelsendApi> usersendApiList = new ArrayList<OrgChannelsendApi>();
    	
    	// Rules are fetched per API by its code and tenant. An API with no rule rows is kept
    	// unconditionally in the else branch below.
    	for (OrgChannelsendApi resChannelsendApi : resChannelsendApiList) {
    		Map<String, Object> apiconfMap = new HashMap<String, Object>();
       	 	apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
       	 	apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
       	 	QueryResult<OrgChannelsendApiconf> apiconf = orgChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
       	 	if(null!=apiconf&&!ListUtil.isEmpty(apiconf.getList())){
       	 		List<OrgChannelsendApiconf> apiconfList = apiconf.getList();
   	 			// Groups the rules as "field|operator" to a list of allowed values, for example
   	 			// {"channelsendType|=":["A","B"], "amount|>":["10"]}.
   	 			Map<String, List<String>> map= makeScopeApiconflist(apiconfList);
   			 	if(null!=map&&!map.isEmpty()){
   			 		boolean flag=true;
   			 		String term="";
	    			String key="";
	    			// All groups must pass (AND); the first failing group clears flag and stops
	    			// the loop. Within a group the listed values are checked by cond.
	    			for (String keys : map.keySet()) {
	    				// The key is split at the pipe into the field name and the operator. A key
	    				// without an operator part keeps the operator from the previous group.
	    				String[] keyStr = keys.split("\\|");
	    		        if(null==keyStr||keyStr.length==0){
	    		        	continue;
	    		        }
		    			key=keyStr[0];
		    			if(keyStr.length>1){
		    				term=keyStr[1];
		    			}
		    			// Reads the named field from the parsed transfer map; the name is the
		    			// rule's type column.
		    			Object objValue = BeanUtils.newForceGetProperty(obj, key);
		    			List<String> valueList = map.get(keys);
		    			// A string holding a comma after its first character, such as "a,b", is
		    			// checked part by part. The loop stops at the first part that passes, and
		    			// flag is cleared if no part passes. A leading comma, as in ",a", is not
		    			// split.
		    			if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
		    				String[] otrs =objValue.toString().split("\\,");
		    				boolean anyPass=false;
		    				for (String o2 : otrs) {
		    	    			if(this.cond(valueList, term, o2)){
		    	    				anyPass=true;
		    	    				break;
		    	    			}
		    				}
		    				if(!anyPass){
		    					flag=false;
		    					break;
		    				}
		    			}else if(!cond(valueList, term, objValue)){
		    				flag=false;
		    				break;
		    			}
					}
	    			// The API is added only if every group passed and it is not already in the
	    			// result list.
	    			if(flag&&!usersendApiList.contains(resChannelsendApi)){
	    				usersendApiList.add(resChannelsendApi);
		    		}
	   		 	}
	    	}else{
	    		// No rule rows for this API, so it is kept whatever the transfer contains.
	    		usersendApiList.add(resChannelsendApi);
	    	}
    	}
    	return usersendApiList;
    }
    /**
     * 制作规则数组
     * @param apiconfList
     */
    private Map<String, List<String>> makeScopeApiconflist(List<OrgChannelsendApiconf> apiconfList){
    	// Returns null for no rules; otherwise each rule adds its value to the list under
    	// "type|term".
    	if(ListUtil.isEmpty(apiconfList)){
    		return null;
    	}
    	Map<String, List<String>> map = new HashMap<String, List<String>>();
    	for (OrgChannelsendApiconf resChannelsendApiconf : apiconfList) {
    		// A blank operator is stored back on the rule object as "=", so rules without an
    		// operator are equality rules.
    		if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
    			resChannelsendApiconf.setChannelsendApiconfTerm("=");
    		}
    		// Rules with the same field and operator share one list: two "=" rules on
    		// channelsendType with values A and B become one group that passes on A or B.
    		List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
    		if(null==list){
    			list = new ArrayList<String>();
    			map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
    		}
    		// A blank value becomes the empty string on the rule object, so it still takes a slot
    		// in the list and can match an empty or missing field under "=".
    		if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
    			resChannelsendApiconf.setChannelsendApiconfOp("");
    		}
    		list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
    	return map;
    }
    /**
     * Tests one field value against a rule group and returns true when it passes. An empty value
     * list always fails, and a blank operator means "=".
     */
    private boolean cond(List<String> valueList,String term, Object objValue) {
    	if(ListUtil.isEmpty(valueList)){
    		return false;
    	}
    	if(StringUtils.isBlank(term)){
    		term="=";
    	}
    	//默认相等
    	boolean flag=true;
    	// Numeric operators use only the first configured value, and the rest of the list is
    	// ignored for them.
    	String value=valueList.get(0);
		// "<" passes when the configured value is smaller than the field: value 10 and field 12
		// pass, field 10 fails. A blank value or null field counts as 0, and a non-numeric one
		// makes Integer.valueOf throw NumberFormatException out of structureApi.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
	    		flag=false;
	    	}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			// ">" passes when the configured value is larger than the field: value 10 with field 7
			// passes, with field 10 fails.
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
	    		flag=false;
	    	}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			// ">=" passes when the configured value is at least the field: value 10 passes fields
			// 10 and 7 and fails field 11.
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
	    		flag=false;
	    	}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			// "=<" passes when the configured value is at most the field: value 10 passes fields
			// 10 and 12 and fails field 9.
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
	    		flag=false;
	    	}
		}else if("!=".equals(term)){
			// "!=" passes only when the field's text equals none of the configured values; a null
			// field is compared as the empty string.
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
	    		flag=false;
	    	}
		}else{
			// Any other operator, "=" included, is membership: the field's text must equal one of
			// the configured values, and a null field is compared as the empty string.
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
	    		flag=false;
	    	}
		}
		return flag;
    }

    /**
     * Builds at most one list entry, and only for a transfer of type "DisComment" with non-blank
     * text. That entry is bound to the fixed API code set below, and the list, possibly empty, is
     * always passed to the list service.
     */
    private List<OrgChannelsendList> loopCallComApi(OrgChannelsend orgChannelsend) {
		if(null==orgChannelsend){
			return null;
		}
		List<OrgChannelsendListDomain> orgChannelsendlistDomainList = new ArrayList<OrgChannelsendListDomain>();
		 
		//调接口的
		if("DisComment".equals(orgChannelsend.getChannelsendType())&&StringUtils.isNotBlank(orgChannelsend.getChannelsendTxt())){
			OrgChannelsendListDomain orgChannelsendListDomain = new OrgChannelsendListDomain();
			try {
				BeanUtils.copyAllPropertys(orgChannelsendListDomain, orgChannelsend);
				orgChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
			} catch (Exception e) {
				 // Unlike loopCallApi, a copy failure here aborts with ApiException instead of
				 // saving an incomplete entry.
				 throw new ApiException(SYS_CODE + ".disSgSendgoods.loopCallApi.ex", e);
			}
			orgChannelsendlistDomainList.add(orgChannelsendListDomain);
		}
		// When the transfer does not qualify, the list service receives an empty list, and its
		// result is returned as is.
		return orgChannelsendListService.saveChannelsendlistsBatch(orgChannelsendlistDomainList);
	}
	
}
