/*
 * Stores outbound channel messages and their backup copies, and turns each message into send-list
 * entries that are handed to a batch sender. Create, read, update and delete helpers wrap two
 * mappers (live and backup tables), and the public service methods are built on them; a new record
 * is validated (tenant code required) and gets defaults for state, timestamps and code.
 * saveSendChannelsend is the dispatch path: it routes the message through fixed type/direction
 * rules, then through APIs configured for the tenant and filtered by conditions on the JSON body,
 * and archives the message in between. autoSend pages pending messages oldest first onto a shared
 * SendService. That service and five sibling send services are static and lazily built, each under
 * its own lock and each with 30 poll threads.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.bean.RsGoodsClassDomain;
import com.talvibex.laser.service.distribution.bean.RsResourceGoodsDomain;
import com.talvibex.laser.service.distribution.bean.RsSkuBean;
import com.talvibex.laser.service.distribution.bean.UserinfoBean;
import com.talvibex.laser.service.distribution.dao.DisChannelsendBakMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelsendMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelsendBakDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendBakReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.distribution.domain.OcContractReDomain;
import com.talvibex.laser.service.distribution.domain.OcRefundDomain;
import com.talvibex.laser.service.distribution.domain.PmPromotionDomain;
import com.talvibex.laser.service.distribution.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.distribution.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.distribution.domain.SgOccontractDomain;
import com.talvibex.laser.service.distribution.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.distribution.es.SendPollThread;
import com.talvibex.laser.service.distribution.es.SendPutThread;
import com.talvibex.laser.service.distribution.es.SendService;
import com.talvibex.laser.service.distribution.esdis.SenddisPollThread;
import com.talvibex.laser.service.distribution.esdis.SenddisService;
import com.talvibex.laser.service.distribution.esoc.SendocPollThread;
import com.talvibex.laser.service.distribution.esoc.SendocService;
import com.talvibex.laser.service.distribution.espm.SendpmPollThread;
import com.talvibex.laser.service.distribution.espm.SendpmService;
import com.talvibex.laser.service.distribution.esre.SendrePollThread;
import com.talvibex.laser.service.distribution.esre.SendreService;
import com.talvibex.laser.service.distribution.esrs.SendrsPollThread;
import com.talvibex.laser.service.distribution.esrs.SendrsService;
import com.talvibex.laser.service.distribution.essg.SendsgPollThread;
import com.talvibex.laser.service.distribution.essg.SendsgService;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisChannelsendApi;
import com.talvibex.laser.service.distribution.model.DisChannelsendApiconf;
import com.talvibex.laser.service.distribution.model.DisChannelsendBak;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.service.DisChannelsendApiService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisDictionaryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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
 * 业务接口实现
 */
public class DisChannelsendServiceImpl extends BaseServiceImpl implements DisChannelsendService {
	/**
	 * Prefix for log tags and ApiException codes; each call site appends its method name and a
	 * suffix such as ".ex" (the mapper threw), ".num" (row count not exactly one) or ".null" (no
	 * row changed or found).
	 */
	private static final String SYS_CODE = "dis.DisChannelsendServiceImpl";

	/**
	 * Mapper for the live send table, set by setter injection; every channelsend helper below uses
	 * it, and so does the paging in loadDb.
	 */
	private DisChannelsendMapper disChannelsendMapper;

	/**
	 * Mapper for the backup table; saveChannelsendBak writes to it after it removes the live row.
	 */
	private DisChannelsendBakMapper disChannelsendBakMapper;
	
	public void setDisChannelsendMapper(DisChannelsendMapper disChannelsendMapper) {
		this.disChannelsendMapper = disChannelsendMapper;
	}

	public void setDisChannelsendBakMapper(DisChannelsendBakMapper disChannelsendBakMapper) {
		this.disChannelsendBakMapper = disChannelsendBakMapper;
	}

	private Date getSysDate() {
		try{
			return new Date();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid and otherwise a message ending in ';';
	 * callers treat any non-blank result as failure and throw. A null domain yields a message
	 * instead of an exception, so callers reach their own check before they dereference it.
	 */
	private String checkChannelsend(DisChannelsendDomain disChannelsendDomain) {
		String str = "";
		if(null == disChannelsendDomain){
			return "参数为空";
	    }
		if (StringUtils.isBlank(disChannelsendDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		if (StringUtils.isNotBlank(str)) {
			return str;
		}
		return str;
	}
	
    /**
     * Fills only what is missing: state 0 and create time when null, a generated code when blank.
     * The modified time is always overwritten, so values the caller supplied for state, create
     * time and code are kept.
     */
    private void setChannelsendDefault(DisChannelsend disChannelsend) {
    	if (null == disChannelsend) {
			return;
		}
        if (null == disChannelsend.getDataState()) {
        	disChannelsend.setDataState(0);
        }
        // One timestamp is read and reused so a new row's create and modified times are identical.
        Date sysDate=getSysDate();
        if (null == disChannelsend.getGmtCreate()) {
        	disChannelsend.setGmtCreate(sysDate);
        }
        disChannelsend.setGmtModified(sysDate);
        if(StringUtils.isBlank(disChannelsend.getChannelsendCode())){
        	// getNo is keyed on entity name and tenant, so codes are generated per tenant.
        	disChannelsend.setChannelsendCode(getNo(null, "DisChannelsend", "disChannelsend", disChannelsend.getTenantCode()));
        }
    }
	
	private int getChannelsendMaxCode() {
		int maxCode = 0;
		try {
			return disChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Touches only the modified time; create time and code keep the values of the stored row that
	 * makeChannelsend merged into.
	 */
	private void setChannelsendUpdataDefault(DisChannelsend disChannelsend) {
		if (null == disChannelsend) {
			return;
		}
		disChannelsend.setGmtModified(getSysDate());
	}

    /**
     * A null entity is skipped without error; any mapper failure is wrapped in ApiException so
     * callers see one exception type.
     */
    private void saveChannelsendModel(DisChannelsend disChannelsend) throws ApiException {
    	if (null == disChannelsend) {
			return;
		}
    	try{
    		disChannelsendMapper.insert(disChannelsend);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
    	}
    }

    /**
     * An empty or null list skips the database call, so saveChannelsendBatch never issues an empty
     * batch insert.
     */
    private void saveChannelsendBatchModel(List<DisChannelsend> disChannelsendList) throws ApiException {
    	if (null == disChannelsendList || disChannelsendList.isEmpty()) {
			return;
		}
    	try{
    		disChannelsendMapper.insertBatch(disChannelsendList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
    	}
    }
    
    /**
     * A missing row and a failed query both yield null here; updateChannelsend turns that null
     * into its ".null" ApiException.
     */
    private DisChannelsend getChannelsendModelById(Integer channelsendId) {
    	if(null == channelsendId){
    		return null;
    	}
    	try {
    		return  disChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			 logger.error(SYS_CODE + ".getChannelsendModelById", e);
			return null;
		}
    }

    /**
     * Expects tenantCode and channelsendCode in the map; a null or empty map returns null without
     * a query.
     */
    private DisChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
    		return null;
    	}
    	try {
    		return  disChannelsendMapper.getByCode(paramMap);
		} catch (Exception e) {
			 logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
			return null;
		}
    }
    
    /**
     * Requires exactly one deleted row. Zero (no match) or several raise ApiException with the
     * count and the parameters, e.g. "0={tenantCode=T1, channelsendCode=C9}", which is what makes
     * saveChannelsendBak fail for a code no longer in the table.
     */
    private void delChannelsendModelByCode(Map<String, Object> paramMap)  {
    	if(null == paramMap || paramMap.isEmpty()){
    		return;
    	}
    	int rows = 0;
    	try {
    		rows = disChannelsendMapper.delByCode(paramMap);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num", rows+"="+paramMap.toString());
		}
    }
    
    /**
     * Deletes by id with the same exactly-one-row rule; a null id is a silent no-op.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
    	if (null == channelsendId) {
			return;
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendMapper.deleteByPrimaryKey(channelsendId);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
		}
    }
    
    /**
     * Writes the whole row by primary key; anything other than one updated row throws ".num".
     */
    private void updateChannelsendModel(DisChannelsend disChannelsend) throws ApiException {
    	if (null == disChannelsend) {
			return;
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendMapper.updateByPrimaryKey(disChannelsend);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
		}
    }

    /**
     * Builds the mapper parameters from id, new state and old state, then merges paramMap last, so
     * an entry there with the same key replaces channelsendId, dataState or oldDataState. Unlike
     * the other updates, more than one changed row is accepted; only zero throws.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (null == channelsendId || null == dataState) {
			return;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("channelsendId", channelsendId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendMapper.updateStateByPrimaryKey(map);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
		}
    }
    
    /**
     * Same as the id-based state update but keyed by tenant and code; tenantCode is not checked,
     * only code and new state, and a blank code is a silent no-op.
     */
    private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendCode", channelsendCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendMapper.updateStateByCode(map);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
		}
    }
    
    /**
     * Copies domain properties onto the given entity, or onto a new one when none is passed;
     * updateChannelsend passes the loaded row so changes are merged into the stored record. A copy
     * failure is logged and returns null, which the later default and save helpers skip as a
     * no-op.
     */
    private DisChannelsend makeChannelsend(DisChannelsendDomain disChannelsendDomain, DisChannelsend disChannelsend) {
    	if (null == disChannelsendDomain) {
    		return null;
    	}
    	if(null == disChannelsend){
    		disChannelsend = new DisChannelsend();
    	}
    	try {
    		BeanUtils.copyAllPropertys(disChannelsend,disChannelsendDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeChannelsend", e);
			return null;
		}
    	return disChannelsend;
    }
    
    private DisChannelsendReDomain makeDisChannelsendReDomain(DisChannelsend disChannelsend) {
    	if (null == disChannelsend) {
    		return null;
    	}
    	DisChannelsendReDomain reChannelsend = new DisChannelsendReDomain();
    	try {
    		BeanUtils.copyAllPropertys(reChannelsend,disChannelsend);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisChannelsendReDomain", e);
			return null;
		}
    	return reChannelsend;
    }
    
    /**
     * The map is passed to the mapper unchanged; loadDb supplies the paging keys startRow and rows
     * and the ordering keys. A query failure yields a null list rather than an exception.
     */
    private List<DisChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
    	try {
    		return disChannelsendMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryChannelsendModel", e);
			return null;
		}
    }
    
    /**
     * A count failure is logged and reported as 0.
     */
    private int countChannelsend(Map<String, Object> paramMap) {
    	int count = 0;
    	try {
    		 count = disChannelsendMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsend", e);
		}
		return count;
    }
    
    /**
     * Shared by the single and batch saves so each item is validated and gets its own generated
     * code before anything is inserted; the error code names saveChannelsend even when the batch
     * path calls it.
     */
    private DisChannelsend createDisChannelsend(DisChannelsendDomain disChannelsendDomain) {
    	String errMsg = this.checkChannelsend(disChannelsendDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", errMsg);
		}
    	DisChannelsend disChannelsend = this.makeChannelsend(disChannelsendDomain, null);
    	this.setChannelsendDefault(disChannelsend);
    	return disChannelsend;
    }
    
	/**
	 * Same validation as for live records: empty string when valid, otherwise a ';'-terminated
	 * message.
	 */
	private String checkChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain) {
		String str = "";
		if(null == disChannelsendBakDomain){
			return "参数为空";
	    }
		if (StringUtils.isBlank(disChannelsendBakDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		if (StringUtils.isNotBlank(str)) {
			return str;
		}
		return str;
	}

    /**
     * Backup defaults mirror the live ones: state 0, create time and a per-tenant generated backup
     * code only when missing, with the modified time always refreshed.
     */
    private void setChannelsendBakDefault(DisChannelsendBak disChannelsendBak) {
    	if (null == disChannelsendBak) {
			return;
		}
        if (null == disChannelsendBak.getDataState()) {
        	disChannelsendBak.setDataState(0);
        }
        Date sysDate=getSysDate();
        if (null == disChannelsendBak.getGmtCreate()) {
        	disChannelsendBak.setGmtCreate(sysDate);
        }
        disChannelsendBak.setGmtModified(sysDate);
        if(StringUtils.isBlank(disChannelsendBak.getChannelsendBakCode())){
        	disChannelsendBak.setChannelsendBakCode(getNo(null, "DisChannelsendBak", "disChannelsendBak", disChannelsendBak.getTenantCode()));
        }
    }
	
	private int getChannelsendBakMaxCode() {
		int maxCode = 0;
		try {
			return disChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only refreshes the modified time of a merged backup row before it is written back.
	 */
	private void setChannelsendBakUpdataDefault(DisChannelsendBak disChannelsendBak) {
		if (null == disChannelsendBak) {
			return;
		}
		disChannelsendBak.setGmtModified(getSysDate());
	}

    /**
     * A null backup is skipped; mapper errors are wrapped in ApiException.
     */
    private void saveChannelsendBakModel(DisChannelsendBak disChannelsendBak) throws ApiException {
    	if (null == disChannelsendBak) {
			return;
		}
    	try{
    		disChannelsendBakMapper.insert(disChannelsendBak);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
    	}
    }

    /**
     * An empty or null list skips the batch insert.
     */
    private void saveChannelsendBakBatchModel(List<DisChannelsendBak> disChannelsendBakList) throws ApiException {
    	if (null == disChannelsendBakList || disChannelsendBakList.isEmpty()) {
			return;
		}
    	try{
    		disChannelsendBakMapper.insertBatch(disChannelsendBakList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
    	}
    }
    
    /**
     * A missing backup row and a failed lookup both return null.
     */
    private DisChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
    	if(null == channelsendBakId){
    		return null;
    	}
    	try {
    		return  disChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			 logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
			return null;
		}
    }

    /**
     * Needs tenantCode and channelsendBakCode in the map; an empty map returns null without a
     * query.
     */
    private DisChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
    		return null;
    	}
    	try {
    		return  disChannelsendBakMapper.getByCode(paramMap);
		} catch (Exception e) {
			 logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
			return null;
		}
    }
    
    /**
     * Exactly one row must be deleted; unlike the live-table version, the exception carries no
     * count or parameters.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap)  {
    	if(null == paramMap || paramMap.isEmpty()){
    		return;
    	}
    	int rows = 0;
    	try {
    		rows = disChannelsendBakMapper.delByCode(paramMap);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
		}
    }
    
    /**
     * Deletes a backup by id; any result other than one row throws.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
    	if (null == channelsendBakId) {
			return;
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
		}
    }
    
    /**
     * Full-row update by primary key, with exactly one row required.
     */
    private void updateChannelsendBakModel(DisChannelsendBak disChannelsendBak) throws ApiException {
    	if (null == disChannelsendBak) {
			return;
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendBakMapper.updateByPrimaryKey(disChannelsendBak);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
		}
    }

    /**
     * paramMap is merged last and can override the id and state keys; only zero changed rows
     * throws.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (null == channelsendBakId || null == dataState) {
			return;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("channelsendBakId", channelsendBakId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendBakMapper.updateStateByPrimaryKey(map);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
		}
    }
    
    /**
     * Code-based state change for backups; a blank code or null state returns without touching the
     * database.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendBakCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendBakCode", channelsendBakCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
    	int rows = 0;
    	try {
    		rows = disChannelsendBakMapper.updateStateByCode(map);
    	}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
		}
    }
    
    /**
     * Merges domain properties into the given backup entity or a new one; a copy failure returns
     * null, which the save and update helpers then skip.
     */
    private DisChannelsendBak makeChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain, DisChannelsendBak disChannelsendBak) {
    	if (null == disChannelsendBakDomain) {
    		return null;
    	}
    	if(null == disChannelsendBak){
    		disChannelsendBak = new DisChannelsendBak();
    	}
    	try {
    		BeanUtils.copyAllPropertys(disChannelsendBak,disChannelsendBakDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeChannelsendBak", e);
			return null;
		}
    	return disChannelsendBak;
    }
    
    private DisChannelsendBakReDomain makeDisChannelsendBakReDomain(DisChannelsendBak disChannelsendBak) {
    	if (null == disChannelsendBak) {
    		return null;
    	}
    	DisChannelsendBakReDomain reChannelsendBak = new DisChannelsendBakReDomain();
    	try {
    		BeanUtils.copyAllPropertys(reChannelsendBak,disChannelsendBak);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisChannelsendBakReDomain", e);
			return null;
		}
    	return reChannelsendBak;
    }
    
    private List<DisChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
    	try {
    		return disChannelsendBakMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
			return null;
		}
    }
    
    private int countChannelsendBak(Map<String, Object> paramMap) {
    	int count = 0;
    	try {
    		 count = disChannelsendBakMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendBak", e);
		}
		return count;
    }
    
    /**
     * Validates, copies and defaults one backup; both backup save paths use it, so each entry has
     * a code before insert.
     */
    private DisChannelsendBak createDisChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain) {
    	String errMsg = this.checkChannelsendBak(disChannelsendBakDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", errMsg);
		}
    	DisChannelsendBak disChannelsendBak = this.makeChannelsendBak(disChannelsendBakDomain, null);
    	this.setChannelsendBakDefault(disChannelsendBak);
    	return disChannelsendBak;
    }
    
	// Common define end.
     
	@Override
	public DisChannelsend saveChannelsend(DisChannelsendDomain disChannelsendDomain) throws ApiException {
		// The returned entity carries the defaults and generated code applied before the insert.
		DisChannelsend disChannelsend = this.createDisChannelsend(disChannelsendDomain);
		this.saveChannelsendModel(disChannelsend);
		return disChannelsend;
	}
	
	@Override
	public List<DisChannelsend> saveChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList) throws ApiException {
		// Every item is validated and built before the single batch insert, so one invalid item
		// throws before any row is written. A null or empty input returns null, not an empty list.
		if(null != disChannelsendDomainList && !disChannelsendDomainList.isEmpty()){
			List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
			for(DisChannelsendDomain disChannelsendDomain:disChannelsendDomainList){
				DisChannelsend disChannelsend = this.createDisChannelsend(disChannelsendDomain);
				disChannelsendList.add(disChannelsend);
			}
			this.saveChannelsendBatchModel(disChannelsendList);
			return disChannelsendList;
		}
		return null;
	}
	
	@Override
	public void updateChannelsendState(Integer channelsendId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// A null id or state makes this a silent no-op; zero matching rows throws.
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateChannelsendStateByCode(String tenantCode,String  channelsendCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// Delegates to the code-keyed state update; a blank code is ignored.
		this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateChannelsend(DisChannelsendDomain disChannelsendDomain) throws ApiException {
		// The check runs first, so a null domain throws the check's ApiException before
		// getChannelsendId is reached.
		String err = checkChannelsend(disChannelsendDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", err);
		}
		// The stored row is loaded and the domain is copied onto it, so modified time is refreshed
		// while create time and code stay as stored.
		DisChannelsend oldDisChannelsend=this.getChannelsendModelById(disChannelsendDomain.getChannelsendId());
		if(null == oldDisChannelsend){
			throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
		}
		DisChannelsend disChannelsend=this.makeChannelsend(disChannelsendDomain, oldDisChannelsend);
		this.setChannelsendUpdataDefault(disChannelsend);
		this.updateChannelsendModel(disChannelsend);
	}
   
	@Override
	public DisChannelsend getChannelsend(Integer channelsendId) {
		return this.getChannelsendModelById(channelsendId);
	}

    @Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
    	this.deleteChannelsendModel(channelsendId);
	}

	@Override
	public QueryResult<DisChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
		// List and count use the same map, so the record count reflects the same filters; only the
		// record count is set on the page tools.
		List<DisChannelsend> list=this.queryChannelsendModelPage(paramMap);
		QueryResult<DisChannelsend> result = new QueryResult<DisChannelsend>();
		PageTools p = new PageTools();
		p.setRecordCount(this.countChannelsend(paramMap));
		result.setPageTools(p);
		result.setList(list);
		return result;
	}
	
	@Override
	public DisChannelsend getChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		// Builds the two-key lookup that getChannelsendModelByCode expects.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(paramMap);
	}
	
	@Override
	public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		// Throws unless exactly one live row matched tenant and code.
		this.delChannelsendModelByCode(paramMap);
	}
	
	@Override
	public String saveChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain) throws ApiException {
		// The live row is deleted before the flag is checked, so when the flag is off the message
		// is removed without any backup and "" is returned. A missing row throws here, and a null
		// domain throws NullPointerException before anything runs.
		this.deleteChannelsendByCode(disChannelsendBakDomain.getTenantCode(),disChannelsendBakDomain.getChannelsendCode());
		Boolean flag=getddflagsetting(disChannelsendBakDomain.getTenantCode(), "DisChannelsendBak", "DisChannelsendBak");
		if(!flag){
			return "";
		}		
		// The backup code is returned so callers can find the archived copy.
		DisChannelsendBak disChannelsendBak = this.createDisChannelsendBak(disChannelsendBakDomain);
		this.saveChannelsendBakModel(disChannelsendBak);
		return disChannelsendBak.getChannelsendBakCode();
	}

	/**
	 * Reads a flag from the SupDisUtil map "DdFalgSetting-key" under "tenant-type-code", e.g.
	 * "T1-DisChannelsendBak-DisChannelsendBak". When nothing is stored there, the same key with
	 * the fixed prefix "00000000" in place of the tenant is tried. Blank arguments return false.
	 */
	private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode) )
			return false;
		String keys = tenantCode.concat("-").concat(flagSettingType)
				.concat("-").concat(flagSettingCode);
		String disdic = SupDisUtil.getMap("DdFalgSetting-key", keys);
		if (StringUtils.isEmpty(disdic)) {
			keys = "00000000".concat("-").concat(flagSettingType).concat("-")
					.concat(flagSettingCode);
			disdic = SupDisUtil.getMap("DdFalgSetting-key", keys);
		}
		// "true" enables the flag and so does no value under either key; any other stored value,
		// such as "false", disables it.
		if (!StringUtils.isEmpty(disdic) && "true".equals(disdic)) {
			return true;
		}else if(StringUtils.isEmpty(disdic)){
			return true;
		}
		return false;
	}
	
	@Override
	public String saveChannelsendBakBatch(List<DisChannelsendBakDomain> disChannelsendBakDomainList) throws ApiException {
		// Neither deletes live rows nor consults the flag, unlike the single save; the returned
		// code is that of the last item only, e.g. three items with codes B1, B2, B3 return B3.
		if(null != disChannelsendBakDomainList && !disChannelsendBakDomainList.isEmpty()){
			String channelsendBakCode="";
			List<DisChannelsendBak> disChannelsendBakList=new ArrayList<DisChannelsendBak>();
			for(DisChannelsendBakDomain disChannelsendBakDomain:disChannelsendBakDomainList){
				DisChannelsendBak disChannelsendBak = this.createDisChannelsendBak(disChannelsendBakDomain);
				channelsendBakCode=disChannelsendBak.getChannelsendBakCode();
				disChannelsendBakList.add(disChannelsendBak);
			}
			this.saveChannelsendBakBatchModel(disChannelsendBakList);
			return channelsendBakCode;
		}
		return null;
	}
	
	@Override
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// Null id or state returns without a query; no matching row throws ".null".
		this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateChannelsendBakStateByCode(String tenantCode,String  channelsendBakCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// Code-keyed backup state change; a blank code is ignored.
		this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain) throws ApiException {
		// As in updateChannelsend: validate, load by id, merge, refresh modified time, write one
		// row.
		String err = checkChannelsendBak(disChannelsendBakDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", err);
		}
		DisChannelsendBak oldDisChannelsendBak=this.getChannelsendBakModelById(disChannelsendBakDomain.getChannelsendBakId());
		if(null == oldDisChannelsendBak){
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
		}
		DisChannelsendBak disChannelsendBak=this.makeChannelsendBak(disChannelsendBakDomain, oldDisChannelsendBak);
		this.setChannelsendBakUpdataDefault(disChannelsendBak);
		this.updateChannelsendBakModel(disChannelsendBak);
	}
   
	@Override
	public DisChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		// Returns null both when the row is absent and when the lookup fails.
		return this.getChannelsendBakModelById(channelsendBakId);
	}

    @Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
    	// A null id is ignored; otherwise exactly one row must be deleted.
    	this.deleteChannelsendBakModel(channelsendBakId);
	}

	@Override
	public QueryResult<DisChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
		// Backup paging mirrors queryChannelsendPage, with count and list drawn from the same map.
		List<DisChannelsendBak> list=this.queryChannelsendBakModelPage(paramMap);
		QueryResult<DisChannelsendBak> result = new QueryResult<DisChannelsendBak>();
		PageTools p = new PageTools();
		p.setRecordCount(this.countChannelsendBak(paramMap));
		result.setPageTools(p);
		result.setList(list);
		return result;
	}
	
	@Override
	public DisChannelsendBak getChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
		// Looks up a backup by tenant and backup code.
		return this.getChannelsendBakModelByCode(paramMap);
	}
	
	@Override
	public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
		// Exactly one backup row must match or ApiException is raised.
		this.delChannelsendBakModelByCode(paramMap);
	}
	
	
	@Override
	public void autoSend(){
		// Runs a full pass over pending messages on the calling thread; the pass sleeps 5 seconds
		// per page.
		this.loadDb();
	}
	
	/**
	 * Reads the live table oldest first (GMT_CREATE asc) one page at a time and queues each
	 * non-empty page as a SendPutThread on the shared SendService. The loop ends on an empty page
	 * or one shorter than the service's page size; e.g. with a page size of 100, a page of 40 rows
	 * is queued and ends the pass. The start row is read from the SendService before every query.
	 */
	private void loadDb(){
		try{
			Map<String, Object> paramMap= new HashMap<String, Object>();
			paramMap.put("order", true);
			paramMap.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<DisChannelsend> result = null;
			do {
				startRow = this.getSendService().getStartRow();
				paramMap.put("startRow", startRow);
				paramMap.put("rows", this.getSendService().getPage());

				result = this.queryChannelsendPage(paramMap);
				// Any missing piece of the result, as well as an empty page, ends the loop without
				// queuing anything.
				if (null == result ||null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
					flag = false;
				} else {
					startRow = result.getPageTools().getRecordCountNo();
					this.getSendService().addPutPool(
							new SendPutThread(this.getSendService(), result.getRows()));
					if (result.getRows().size() != this.getSendService().getPage()) {
						flag = false;
					}
				}
				// The pause also runs after the last page, so every pass takes at least 5 seconds.
				Thread.sleep(5000);
			} while (flag);
			// The start row is reset only when the loop ends normally; any exception, including an
			// interrupted sleep, is wrapped as ".loadDb.an.e" and skips the reset.
			this.getSendService().initStartRow();
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}
	
	/**
	 * Static, so creation of the shared SendService is serialized across all instances of this
	 * class.
	 */
	private static Object lock= new Object();
	/**
	 * Set by setter; supplies the configured APIs per message type and direction, and their
	 * conditions.
	 */
	DisChannelsendApiService disChannelsendApiService;
	
	/**
	 * Set by setter; supplies the store-to-channel mappings that checkStoreMember and queryStore
	 * read.
	 */
	DisDictionaryService disDictionaryService;
	
	/**
	 * Not injected; getDisChannelsendBaseService fetches it from the Spring context on first use.
	 */
	DisChannelsendBaseService disChannelsendBaseService;
	
	/**
	 * Created lazily by getSenddisService under dislock.
	 */
	private static SenddisService senddisService;
	
	private static SendService sendService;
	/**
	 * Every call takes the lock. The first caller builds the service around the "internalRouter"
	 * bean and registers 30 SendPollThread workers; later callers get that same instance, so the
	 * worker count stays at 30 per process.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	
	public void setDisChannelsendApiService(DisChannelsendApiService disChannelsendApiService) {
		this.disChannelsendApiService = disChannelsendApiService;
	}

	@Override
	public List<DisChannelsendlist> saveSendChannelsend(DisChannelsend disChannelsend){
		if (null == disChannelsend) {
			logger.error(SYS_CODE+".saveSendChannelsend.disChannelsend");
            return null;
		}
		// The backup domain is built up front so each exit path below archives the same snapshot
		// of the message.
		DisChannelsendBakDomain disChannelsendBakDomain=new DisChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(disChannelsendBakDomain, disChannelsend);
		} catch (Exception e) {
			
		}
		// Fixed routing runs whether or not any API is configured; a null result becomes an empty
		// list so configured results can be appended.
		List<DisChannelsendlist> disChannelsendlistList=loopCallComApi(disChannelsend);
		if(null==disChannelsendlistList){
			disChannelsendlistList=new ArrayList<DisChannelsendlist>();
		}
		// 1、查询所有的消息对应的API
		Map<String, Object> apiMap=new HashMap<String, Object>();
		// The API type key joins type and direction, e.g. "RsSku" and "skuadd" give
		// "RsSku-skuadd".
		apiMap.put("channelsendApiType", disChannelsend.getChannelsendType()+"-"+disChannelsend.getChannelsendDir());
		apiMap.put("tenantCode", disChannelsend.getTenantCode());
		QueryResult<DisChannelsendApi> qDisChannelApi=disChannelsendApiService.queryChannelsendApiPage(apiMap);
		// 当前租户没有配置时使用默认租户的配置
		if(null==qDisChannelApi||ListUtil.isEmpty(qDisChannelApi.getList())){
			// Tenant fallback: the lookup is repeated with DistributionConstants.tenantCode.
			apiMap.put("tenantCode", DistributionConstants.tenantCode);
			qDisChannelApi=disChannelsendApiService.queryChannelsendApiPage(apiMap);
		}
		// 2、有接口的是，首先执行接口配置的条件，判断
		if(null==qDisChannelApi||ListUtil.isEmpty(qDisChannelApi.getList())){
			logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+disChannelsendlistList.size());
			// Archiving can throw when the live row is already gone; at that point the fixed
			// entries have already been sent.
			saveChannelsendBak(disChannelsendBakDomain);
			return disChannelsendlistList;
		}
		List<DisChannelsendApi> disChannelApiList=qDisChannelApi.getList();
		Map<String, Object> obj=null;
		
		// The condition object is built only when the text starts with "{". Otherwise obj stays
		// null, and structureApi then returns every configured API unfiltered.
		if(StringUtils.isNotBlank(disChannelsend.getChannelsendTxt())&&disChannelsend.getChannelsendTxt().trim().indexOf("{")==0){
			obj=JsonUtil.buildNormalBinder().getJsonToMap(disChannelsend.getChannelsendTxt(), String.class, Object.class);
		}
		// Returns only the APIs whose conditions match the parsed body, or the full list when
		// there is no body map.
		List<DisChannelsendApi> uApiList=structureApi(disChannelApiList, obj);
		
		if(null==uApiList||uApiList.isEmpty()){
			logger.error(SYS_CODE+".uApiList");
			saveChannelsendBak(disChannelsendBakDomain);
			return disChannelsendlistList;
		}
		// 3、依次执行条件满足的api
		saveChannelsendBak(disChannelsendBakDomain);
		List<DisChannelsendlist> cdisChannelsendlistList= loopCallApi(uApiList, disChannelsend);
		if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			disChannelsendlistList.addAll(cdisChannelsendlistList);
		}
		return disChannelsendlistList;		
	}
	
	/**
	 * Copies the message's properties into a new send-list entry; a copy failure is logged under
	 * the loopCallComApi tag and the entry is still returned.
	 */
	private DisChannelsendlistDomain cteateSendlist(DisChannelsend disChannelsend){
		if(null==disChannelsend){
			return null;
		}
		DisChannelsendlistDomain disChannelsendlistDomain=new DisChannelsendlistDomain();
		try {
			BeanUtils.copyAllPropertys(disChannelsendlistDomain, disChannelsend);
		} catch (Exception e) {
			logger.error(SYS_CODE+".loopCallComApi.ex", e);
		}
		return disChannelsendlistDomain;
	}
	
	/**
	 * Fixed routing table: the JSON body is parsed into a domain chosen by message type, one or
	 * more entries are built with an API code chosen by direction (sometimes also by channel
	 * configuration), a member code is set, and all entries go out as one batch. An unknown type
	 * or direction sends an empty batch. Some parse failures and promotion states return null
	 * before anything is sent.
	 */
	private List<DisChannelsendlist> loopCallComApi(DisChannelsend disChannelsend){
		if(null==disChannelsend){
			return null;
		}
		List<DisChannelsendlistDomain> disChannelsendlistDomainList=new ArrayList<DisChannelsendlistDomain>();
		String channelsendType = disChannelsend.getChannelsendType();
		String channelsendDir = disChannelsend.getChannelsendDir();
		DisChannelsendlistDomain disChannelsendlistDomain;
		if("RsResourceGoods".equals(channelsendType)){
			
			// A body that does not parse returns null, so nothing is sent for this message.
			RsResourceGoodsDomain rsResourceGoodsDomain=JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(),RsResourceGoodsDomain.class);
			if(null == rsResourceGoodsDomain){
				return null;
			}
			disChannelsendlistDomain =cteateSendlist(disChannelsend);		
			// The related member code is preferred over the goods member code when present.
			disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())?rsResourceGoodsDomain.getMemberCcode():rsResourceGoodsDomain.getMemberCode());// 优先使用关联会员编码

			// Channel configuration comes from the DisUtil map "DisChannel-channelCode" under
			// "channelCode-tenantCode". Every test of disChannel below checks it for null first,
			// and a null channel takes the else branches.
			String channelStr = DisUtil.getMap("DisChannel-channelCode", disChannelsend.getChannelCode()+"-"+disChannelsend.getTenantCode());
			DisChannel disChannel=(DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
			
			if("insert".equals(channelsendDir)||"add".equals(channelsendDir)){
				// When the channel goods type is "1" and the goods owner differs from the channel
				// member, the entry is queued only if the goods already has an Eocode; in every
				// other case it is queued unconditionally.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())){
					// 已经同步的，再次同步，
					if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())){
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
				}
				
				// The entry was added to the list by reference above, so setting its API code
				// afterwards still changes the queued entry: save when no Eocode exists yet,
				// update otherwise.
				if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode())){
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.saveSendGoods");
				}else{
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoods");
				}
				
				// 分销调用
				if("insert".equals(channelsendDir)){
					if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())&&StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsCentUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())?rsResourceGoodsDomain.getMemberCcode():rsResourceGoodsDomain.getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}else if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())?rsResourceGoodsDomain.getMemberCcode():rsResourceGoodsDomain.getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}else if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())?rsResourceGoodsDomain.getMemberCcode():rsResourceGoodsDomain.getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}

				}
			}else if("down".equals(channelsendDir)){
				// 分销调用
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())){
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsCentDow");
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsDow");
				}
			}else if("delete".equals(channelsendDir)){
				// 分销调用
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())){
					
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.delSendGoods");
				}
			}else if("deleteop".equals(channelsendDir)){
				// "deleteop" follows the same rule as "delete" and the same API.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsResourceGoodsDomain.getMemberCode().equals(disChannel.getChannelMemcode())){
					
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.delSendGoods");
				}
			}
		}else if("RsSku".equals(channelsendType)){
			
			// A missing body or a missing SKU inside it returns null and nothing is sent.
			RsSkuBean rsSkuBean=JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(),RsSkuBean.class);
			if(null == rsSkuBean||null == rsSkuBean.getRsSku()){
				return null;
			}
			disChannelsendlistDomain =cteateSendlist(disChannelsend);		
			// The member code comes from the SKU, while the ownership tests below compare the
			// channel member with the parent goods' member code.
			disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsSkuBean.getRsSku().getMemberCcode())?rsSkuBean.getRsSku().getMemberCcode():rsSkuBean.getRsSku().getMemberCode());// 优先使用关联会员编码

			String channelStr = DisUtil.getMap("DisChannel-channelCode", disChannelsend.getChannelCode()+"-"+disChannelsend.getTenantCode());
			DisChannel disChannel=(DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
			if("skuinsert".equals(channelsendDir)||"skuadd".equals(channelsendDir)){
				// Same gating as goods insert: on a goods-type "1" channel with a different owner,
				// the entry is queued only when the SKU already has an Eocode.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsSkuBean.getRsResourceGoods().getMemberCode().equals(disChannel.getChannelMemcode())){
					// 已经同步的，再次同步
					if(StringUtils.isNotBlank(rsSkuBean.getRsSku().getSkuEocode())){
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
				}
				
				// saveSendSku for a SKU without an Eocode, updateSendSku once one exists; the
				// entry is already in the list.
				if(StringUtils.isBlank(rsSkuBean.getRsSku().getSkuEocode())){
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.saveSendSku");
				}else{
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSku");
				}
				
				// 分销调用
				if("skuinsert".equals(channelsendDir)){
					// 中心会员
					if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&disChannel.getChannelMemcode().equals(rsSkuBean.getRsResourceGoods().getMemberCode())&&StringUtils.isNotBlank(rsSkuBean.getRsSku().getSkuEocode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuCentUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsSkuBean.getRsSku().getMemberCcode())?rsSkuBean.getRsSku().getMemberCcode():rsSkuBean.getRsSku().getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}else if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!disChannel.getChannelMemcode().equals(rsSkuBean.getRsResourceGoods().getMemberCode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsSkuBean.getRsSku().getMemberCcode())?rsSkuBean.getRsSku().getMemberCcode():rsSkuBean.getRsSku().getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}else if(StringUtils.isNotBlank(rsSkuBean.getRsSku().getSkuEocode())){
						disChannelsendlistDomain=cteateSendlist(disChannelsend);
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuUp");
						disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsSkuBean.getRsSku().getMemberCcode())?rsSkuBean.getRsSku().getMemberCcode():rsSkuBean.getRsSku().getMemberCode());
						disChannelsendlistDomainList.add(disChannelsendlistDomain);
					}
				}
			}else if("skudown".equals(channelsendDir)){
				// One entry for "skudown": the "CentDow" variant when the channel member owns the
				// parent goods, the plain one otherwise.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&rsSkuBean.getRsResourceGoods().getMemberCode().equals(disChannel.getChannelMemcode())){
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuCentDow");
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuDow");
				}
			}else if("skudelete".equals(channelsendDir)){
				// Nothing is queued when a goods-type "1" channel does not own the parent goods;
				// otherwise delSendSku.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsSkuBean.getRsResourceGoods().getMemberCode().equals(disChannel.getChannelMemcode())){
					
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.delSendSku");
				}
			}else if("skudeleteop".equals(channelsendDir)){
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&!rsSkuBean.getRsResourceGoods().getMemberCode().equals(disChannel.getChannelMemcode())){
					
				}else{
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.delSendSku");
				}
			}else if("edit".equals(channelsendDir)){
				// Nothing is sent when the channel member owns the goods on a goods-type "1"
				// channel. Otherwise two entries are queued: first a stock update, then a separate
				// entry for the price.
				if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())&&rsSkuBean.getRsResourceGoods().getMemberCode().equals(disChannel.getChannelMemcode())){
					
				}else{
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuNum");
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
					disChannelsendlistDomain =cteateSendlist(disChannelsend);	
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendSkuPrice");
					disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(rsSkuBean.getRsSku().getMemberCcode())?rsSkuBean.getRsSku().getMemberCcode():rsSkuBean.getRsSku().getMemberCode());// 优先使用关联会员编码
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
				}
			}
		}else if("RsGoodsClass".equals(channelsendType)||"DisRsGoodsClass".equals(channelsendType)){
			// 封装数据
			RsGoodsClassDomain rsGoodsClass=JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(),RsGoodsClassDomain.class);
			// A body that does not parse returns null without sending.
			if(null == rsGoodsClass){
				return null;
			}
			disChannelsendlistDomain= cteateSendlist(disChannelsend);
			// Only insert, update and delete set an API code; any other direction leaves it unset
			// while the entry may still be queued below.
			if("insert".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.saveSendGoodsClass");
			}else if("update".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.updateSendGoodsClass");
			}else if("delete".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disGoods.delSendGoodsClass");
			} 
			
			// A single entry is used when the class member is registered as a store on this
			// channel, or when the channel goods type is "1"; otherwise the entry is fanned out to
			// every store mapped to the channel.
			boolean flag=checkStoreMember(rsGoodsClass.getMemberCode(), disChannelsend.getChannelCode(), rsGoodsClass.getTenantCode());
			String channelStr = DisUtil.getMap("DisChannel-channelCode", disChannelsend.getChannelCode()+"-"+disChannelsend.getTenantCode());
			DisChannel disChannel=(DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
			if(null!=disChannel&&StringUtils.isNotBlank(disChannel.getChannelGoodstype())&&"1".equals(disChannel.getChannelGoodstype())){
				flag=true;
			}
					
			if(flag){
				disChannelsendlistDomain.setMemberCode(rsGoodsClass.getMemberCode());// 会员编号关联
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else {
				// 查询需要分发的会员，逐个创建对象
				createClass(disChannelsendlistDomainList,disChannelsendlistDomain);
			}
		}else if("UmUserinfo".equals(channelsendType)){
			disChannelsendlistDomain= cteateSendlist(disChannelsend);
			// Parsed from the copied entry's text, which carries the message body; a body without
			// a user record returns null.
			UserinfoBean userinfoBean=JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlistDomain.getChannelsendTxt(), UserinfoBean.class);
			if(null == userinfoBean||null == userinfoBean.getUmUserinfo()){
				return null;
			}
			disChannelsendlistDomain.setMemberCode(userinfoBean.getUmUserinfo().getUserinfoCode());
			// "insert" queues nothing; update, start and down each queue one store entry, and
			// other directions queue none.
			if("insert".equals(channelsendDir)){
				
			}else if("update".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disStore.updateSendStore");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("start".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disStore.updateSendStoreStart");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("down".equals(channelsendDir)){
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disStore.updateSendStoreEnd");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
		}else if ("DisChannel".equals(channelsendType)) {
			// Every direction queues exactly one entry: "ex", "price", "delScope" and any unlisted
			// direction use the channel query update, "skuNo" and "goodsNo" the scope update, and
			// the release directions their own APIs.
			if("ex".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendUpdateChannelQuwey");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("price".equals(channelsendDir)||"delScope".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendUpdateChannelQuwey");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("skuNo".equals(channelsendDir)||"goodsNo".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendUpdateChannelScope");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("release".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendDgoodsRelease");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("release-price".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendDpriceRelease");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("release-num".equals(channelsendDir)){
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendDnumRelease");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				
			}else{
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("rs.resource.sendUpdateChannelQuwey");
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
		}else if("SgSendgoods".equals(channelsendType)){ //供应管理运单状态发生变化，反馈渠道订单发货信息
			SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), SgSendgoodsDomain.class);
			// Directions other than "10", "-1", "3" and "7" queue nothing for this type.
			if("10".equals(channelsendDir)){ //待发送状态变化
				//反馈渠道订单发货信息
				String api="cmc.disDel.saveSendDelivery";
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				// Only the pickup mode "1" switches the first entry to the self-mention API; the
				// second, preparation-complete, entry is queued either way.
				if (StringUtils.isNotBlank(sgSendgoodsDomain.getContractPumode())&&"1".equals(sgSendgoodsDomain.getContractPumode())) { //自提 
					api = "cmc.disDel.updateOrderSelfMention";
				}
				disChannelsendlistDomain.setChannelsendApiApicode(api);
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				
				//已配货接口
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disDel.preparationMealComplete");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				logger.error("disChannelsendlistDomainList："+disChannelsendlistDomainList);
			}else if("-1".equals(channelsendDir)){ //配货取消
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disDel.updateSendCannelDelivery");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("3".equals(channelsendDir)){ //配送中状态变化
				//更改订单为发货状态
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.updateSendOrderDeling");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				//反馈渠道订单配送信息
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disDel.delivering");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("7".equals(channelsendDir)){ //完成状态变化
				//更改订单为完成状态
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.updateSendOrderOK");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				//反馈渠道订单完成信息
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disDel.arrived");
				disChannelsendlistDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
		}else if("OcContract".equals(channelsendType)){ //订单
			OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), OcContractReDomain.class);
			// Direction "1" saves a new order; every other direction sends a state update.
			if("1".equals(channelsendDir)){//接收渠道订单（该订单是新订单）
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.saveOcContract");
				disChannelsendlistDomain.setMemberCode(ocContractReDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else{
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.saveOcContractState");
				disChannelsendlistDomain.setMemberCode(ocContractReDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
		}else if("SgOccontract".equals(channelsendType)){
			
			// Only "20" and "-1" produce entries; "20" adds a print entry when the body's channel
			// code is "jddj".
			if("20".equals(channelsendDir)){  //运单状态变化
				//接收渠道接单
				SgOccontractDomain sgOccontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), SgOccontractDomain.class);
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.updateSendOrderAccept");
				disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(sgOccontractDomain.getMemberCcode())?sgOccontractDomain.getMemberCcode():sgOccontractDomain.getMemberCode());//使用子会员
				disChannelsendlistDomainList.add(disChannelsendlistDomain);

				if("jddj".equals(sgOccontractDomain.getChannelCode())){
					//京东打印订单
					disChannelsendlistDomain = cteateSendlist(disChannelsend);
					disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.updateSendOrderPrint");
					disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(sgOccontractDomain.getMemberCcode())?sgOccontractDomain.getMemberCcode():sgOccontractDomain.getMemberCode());//使用子会员
					disChannelsendlistDomainList.add(disChannelsendlistDomain);
				}

			}else if("-1".equals(channelsendDir)) { //配货取消,运单状态到-1
				// Cancellation sends two entries to the channel, each with the sub-member code
				// when present.
				SgOccontractDomain sgOccontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), SgOccontractDomain.class);
				//反馈渠道配货取消
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.updateSendOrderCanRefund");
				disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(sgOccontractDomain.getMemberCcode())?sgOccontractDomain.getMemberCcode():sgOccontractDomain.getMemberCode());//使用子会员
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
				DisChannelsendlistDomain disChannelsendlistDomain1 = new DisChannelsendlistDomain();
				disChannelsendlistDomain1=cteateSendlist(disChannelsend);
				disChannelsendlistDomain1.setChannelsendApiApicode("cmc.disOrder.updateSendOrderUserCanelAccept");
				disChannelsendlistDomain1.setMemberCode(StringUtils.isNotBlank(sgOccontractDomain.getMemberCcode())?sgOccontractDomain.getMemberCcode():sgOccontractDomain.getMemberCode());//使用子会员
				disChannelsendlistDomainList.add(disChannelsendlistDomain1);
			}

		}else if("OcRefund".equals(channelsendType)){ //退单
			// Later checks override earlier ones: default accept, then refund user type "2", then
			// the two channel-code rules. Example: user type "2" on channel "jdvop" ends with
			// updateSendRefund.
			if("4".equals(channelsendDir)){  //用户接收退单
				OcRefundDomain ocRefundDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), OcRefundDomain.class);
				String api = "cmc.disOrder.updateSendOrderUserAccept";
				if("2".equals(ocRefundDomain.getRefundUsertype())){  // 申请退款用户类型
					api="cmc.disOrder.partrefundApply";
				}
				if("jddj".equals(ocRefundDomain.getChannelCode())&&StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())){
					api="cmc.disRefund.updateSendRefund";
				}
				if("jdvop".equals(ocRefundDomain.getChannelCode())){
					api="cmc.disRefund.updateSendRefund";
				}

				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode(api);
				disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(ocRefundDomain.getMemberCcode())?ocRefundDomain.getMemberCcode():ocRefundDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("-2".equals(channelsendDir)){ //用户取消退单
				OcRefundDomain ocRefundDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), OcRefundDomain.class);
				String api = "cmc.disOrder.updateSendOrderUserNoAccept";
				// The cancel API switches only for channel "jddj" with a refund code.
				if("jddj".equals(ocRefundDomain.getChannelCode())&&StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())){
					api="cmc.disRefund.updateSendRefundCannel";
				}
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode(api);
				disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(ocRefundDomain.getMemberCcode())?ocRefundDomain.getMemberCcode():ocRefundDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}else if("14".equals(channelsendDir)){ //用户申请退单
				OcRefundDomain ocRefundDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), OcRefundDomain.class);
				// "14" always uses the refund-accept API.
				String api = "cmc.disRefund.saveSendRefundAccept";
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode(api);
				disChannelsendlistDomain.setMemberCode(StringUtils.isNotBlank(ocRefundDomain.getMemberCcode())?ocRefundDomain.getMemberCcode():ocRefundDomain.getMemberCode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
		}else if("PmPromotion".equals(channelsendType)){ //活动
			
			  // Each listed promotion code maps to one API; an unlisted code leaves the API unset
			  // but still queues the entry. The member code is taken only from memberCcode, with
			  // no fallback.
			  if("insert".equals(channelsendDir)){
				  PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), PmPromotionDomain.class); 
				  disChannelsendlistDomain =cteateSendlist(disChannelsend); 
				  if("0002".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveOpenPlatActivityBasicInfo");
				  } else if("0007".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveSeckillPromotionInfos");
				  } else if("0012".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveGifPromotionInfos");
				  } else if("0013".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveSecondFoldPromotionInfos");
				  } else if("0014".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.savexyPromoteOpenActivityXy");
				  } else if("0015".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.savePromotePromotionInfos");
				  }
				  disChannelsendlistDomain.setMemberCode(pmPromotionDomain.getMemberCcode());
				  disChannelsendlistDomainList.add(disChannelsendlistDomain);
			  }else if("updataGs".equals(channelsendDir)){                  //活动开启后调价更新单品
				  PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), PmPromotionDomain.class);
				  // A null, -1 or 2 value of getDataOpnextbillstate returns null before the batch
				  // send, so nothing at all is sent for the message.
				  if(null == pmPromotionDomain.getDataOpnextbillstate() || -1 == pmPromotionDomain.getDataOpnextbillstate() || 2 == pmPromotionDomain.getDataOpnextbillstate()){
					  return null;
				  }
				  disChannelsendlistDomain =cteateSendlist(disChannelsend);
				  if("0002".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveOpenPlatAcitivitySku");
				  } else if("0007".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveSeckillPromotionSku");
				  } else if("0012".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveGifcreatePromotionGiftSku");
				  } else if("0013".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveSecondFoldPromotionSku");
				  } else if("0014".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.saveOpAcitivityXySkuNew");
				  } else if("0015".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.savePromotePromotionSku");
				  }
				  disChannelsendlistDomain.setMemberCode(pmPromotionDomain.getMemberCcode());  
				  disChannelsendlistDomainList.add(disChannelsendlistDomain); 
			  }else if("deleteGs".equals(channelsendDir)){
					PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), PmPromotionDomain.class);
					// Same state gate as "updataGs": nothing is sent for those three states.
					if(null == pmPromotionDomain.getDataOpnextbillstate() || -1 == pmPromotionDomain.getDataOpnextbillstate() || 2 == pmPromotionDomain.getDataOpnextbillstate()){
						return null;
					}
					disChannelsendlistDomain =cteateSendlist(disChannelsend);
					if("0002".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteOpenPlatSku");
					} else if("0007".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteSeckillPromotionSku");
					} else if("0012".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteGifPromotionSku");
					} else if("0013".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteSecondFoldPromotionSku");
					} else if("0014".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteOpAcitivityXySkuNew");
					} else if("0015".equals(pmPromotionDomain.getPbCode())){
						disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deletePromotePromotionSku");
					}
					disChannelsendlistDomain.setMemberCode(pmPromotionDomain.getMemberCcode());
					disChannelsendlistDomainList.add(disChannelsendlistDomain); 
			}else if("deleteop".equals(channelsendDir)){
				  PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), PmPromotionDomain.class);
				  // Same state gate again before the promotion is cancelled on the channel.
				  if(null == pmPromotionDomain.getDataOpnextbillstate() || -1 == pmPromotionDomain.getDataOpnextbillstate() || 2 == pmPromotionDomain.getDataOpnextbillstate()){
					  return null;
				  }
				  disChannelsendlistDomain =cteateSendlist(disChannelsend);
				  if("0002".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deletePassOrCancelActivity");
				  } else if("0007".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteSeckillPromotion");
				  } else if("0012".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteGifPromotionInfos");
				  } else if("0013".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deleteSecondFoldPromotionInfos");
				  } else if("0014".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.cancelxyPromoteOpenActivityXy");
				  } else if("0015".equals(pmPromotionDomain.getPbCode())){
					  disChannelsendlistDomain.setChannelsendApiApicode("cmc.disPm.deletePromotePromotion");
				  }
				  disChannelsendlistDomain.setMemberCode(pmPromotionDomain.getMemberCcode());
				  disChannelsendlistDomainList.add(disChannelsendlistDomain); 
			}
			 
			  
		}else if("ResEvaluateReply".equals(channelsendType)){ //评论管理表
			
			// Only "add" is routed for comment replies; other directions queue nothing.
			if("add".equals(channelsendDir)){ //订单评论回复信息批量同步
				ResEvaluateReplyDomain resEvaluateReplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelsend.getChannelsendTxt(), ResEvaluateReplyDomain.class);
				//反馈评论回复
				disChannelsendlistDomain = cteateSendlist(disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode("cmc.disOrder.commentReply");
				disChannelsendlistDomain.setMemberCode(resEvaluateReplyDomain.getMemberCcode());
				disChannelsendlistDomainList.add(disChannelsendlistDomain);
			}
			
		}
		// Logs the whole batch as JSON before sending; the base service result becomes this
		// method's return value.
		logger.info(SYS_CODE+".disChannelsendlistDomainList："+ JsonUtil.buildNormalBinder().toJson(disChannelsendlistDomainList));
		return getDisChannelsendBaseService().sendChannelsendlistBatch(disChannelsendlistDomainList);
	}

	/**
	 * Fans one template entry out to every store mapped to its channel and tenant: each copy gets
	 * the store's dictionary value as member code. No mapped stores adds nothing.
	 */
	private void createClass(List<DisChannelsendlistDomain> disChannelsendlistDomainList,DisChannelsendlistDomain disChannelsendlistDomain) {
		if(null==disChannelsendlistDomain||null==disChannelsendlistDomainList){
			return;
		}
		List<DisDictionary> list=queryStore(disChannelsendlistDomain.getChannelCode(), disChannelsendlistDomain.getTenantCode());
		if(ListUtil.isEmpty(list)){
			return;
		}
		DisChannelsendlistDomain newDisChannelsendlistDomain;
		for (DisDictionary disDictionary : list) {
			newDisChannelsendlistDomain=new DisChannelsendlistDomain();
			try {
				// A fresh copy per store keeps the entries independent; a failed copy is logged
				// and the entry is still added.
				BeanUtils.copyAllPropertys(newDisChannelsendlistDomain, disChannelsendlistDomain);
				newDisChannelsendlistDomain.setMemberCode(disDictionary.getDictionaryValue());
			} catch (Exception e) {
				logger.error(SYS_CODE+".createClass.ex", e);
			}
			disChannelsendlistDomainList.add(newDisChannelsendlistDomain);
		}
	}
	
	private void createClassForPm(List<DisChannelsendlistDomain> disChannelsendlistDomainList,DisChannelsendlistDomain disChannelsendlistDomain, PmPromotionDomain pmPromotionDomain) {
		if(null==disChannelsendlistDomain||null==disChannelsendlistDomainList || pmPromotionDomain==null){
			return;
		}
		
		DisChannelsendlistDomain newDisChannelsendlistDomain; 

		if(pmPromotionDomain.getPromotionSup()==null||pmPromotionDomain.getPromotionSup()==0){ //非供应商
			
			List<DisDictionary> list=queryStore(disChannelsendlistDomain.getChannelCode(), disChannelsendlistDomain.getTenantCode());
			if(ListUtil.isEmpty(list)){
				return;
			}
			for (DisDictionary disDictionary : list) {
				newDisChannelsendlistDomain=new DisChannelsendlistDomain();
				try {
					BeanUtils.copyAllPropertys(newDisChannelsendlistDomain, disChannelsendlistDomain);
					newDisChannelsendlistDomain.setMemberCode(disDictionary.getDictionaryValue());
				} catch (Exception e) {
					logger.error(SYS_CODE+".createClass.ex", e);
				}
				disChannelsendlistDomainList.add(newDisChannelsendlistDomain);
			}
			
		}else{  // 供应商
			
			for(PmPromotionSupDomain promotionSupDomain:pmPromotionDomain.getPmPromotionSupList()){
				newDisChannelsendlistDomain=new DisChannelsendlistDomain();
				try {
					BeanUtils.copyAllPropertys(newDisChannelsendlistDomain, disChannelsendlistDomain);
					newDisChannelsendlistDomain.setMemberCode(promotionSupDomain.getPpsupMemcode());
				} catch (Exception e) {
					logger.error(SYS_CODE+".createClass.ex", e);
				}
				disChannelsendlistDomainList.add(newDisChannelsendlistDomain);
			}
		}				
		
	}

	public void setDisDictionaryService(DisDictionaryService disDictionaryService) {
		this.disDictionaryService = disDictionaryService;
	}

	/**
	 * True when the dictionary has at least one user-to-shop mapping with this member code for the
	 * channel and tenant; any blank argument returns false without a query.
	 */
	private boolean checkStoreMember(String memberCode,String channelCode, String tenantCode) {
		if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return  false;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		map.put("dictionaryValue", memberCode);
		map.put("dictionaryType", "UmUserinfo");
		map.put("dictionaryGoods", "userinfoCode");
		map.put("dictionaryDisgoods", "shopId");
		QueryResult<DisDictionary> qlist=disDictionaryService.queryDictionaryPage(map);
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return false;
		}
		return true;
	}

	/**
	 * Same dictionary filter as checkStoreMember without the member value, so every store mapped
	 * to the channel is returned; no match gives null, not an empty list.
	 */
	private List<DisDictionary> queryStore(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		map.put("dictionaryType", "UmUserinfo");
		map.put("dictionaryGoods", "userinfoCode");
		map.put("dictionaryDisgoods", "shopId");
		QueryResult<DisDictionary> qlist=disDictionaryService.queryDictionaryPage(map);
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return null; 
		}
		return qlist.getList();
	}

	/**
	 * Builds one entry per accepted API from the message, with that API's code, and sends them as
	 * one batch. Each entry is added before it is filled, so a copy failure still queues it. An
	 * empty API list returns null without sending.
	 */
	private List<DisChannelsendlist> loopCallApi(List<DisChannelsendApi> uApiList, DisChannelsend disChannelsend) {
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<DisChannelsendlistDomain> disChannelsendlistDomainList=new ArrayList<DisChannelsendlistDomain>();
		DisChannelsendlistDomain disChannelsendlistDomain;
		for (DisChannelsendApi disChannelsendApi : uApiList) {
			disChannelsendlistDomain =new DisChannelsendlistDomain();
			disChannelsendlistDomainList.add(disChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(disChannelsendlistDomain, disChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode(disChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				logger.error(SYS_CODE+".loopCallApi.ex", e);
			}
		}
		return getDisChannelsendBaseService().sendChannelsendlistBatch(disChannelsendlistDomainList);
	}

	/**
	 * Looked up by bean name from the Spring context on first use and cached in the field
	 * afterwards.
	 */
	public DisChannelsendBaseService getDisChannelsendBaseService() {
		if(null==disChannelsendBaseService){
			disChannelsendBaseService=(DisChannelsendBaseService)SpringApplicationContextUtil.getBean("disChannelsendBaseService");
		}
		return disChannelsendBaseService;
	}

	/**
	 * Groups condition rows into "type|term" keys listing their operand values; a blank term
	 * becomes "=" and a blank operand "", and both are written back onto the rows. Example:
	 * (goodsType, =, A), (goodsType, blank, B), (price, >, 10) give {"goodsType|=":[A,B],
	 * "price|>":[10]}.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<DisChannelsendApiconf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		List<String> list;
		for (DisChannelsendApiconf disChannelsendApiconf : apiconfList) {
			if(StringUtils.isBlank(disChannelsendApiconf.getChannelsendApiconfTerm())){
				disChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			list=map.get(disChannelsendApiconf.getChannelsendApiconfType()+"|"+disChannelsendApiconf.getChannelsendApiconfTerm());
			if(null==list){
				list=new ArrayList<String>();
				map.put(disChannelsendApiconf.getChannelsendApiconfType()+"|"+disChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if(StringUtils.isBlank(disChannelsendApiconf.getChannelsendApiconfOp())){
				disChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(disChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}

	/**
	 * Keeps the APIs whose conditions all hold for the body map. An API with no conditions is
	 * kept; each key group must pass (AND), and an "=" group passes when the value is any of its
	 * operands (OR). A null map or empty list returns the input unchanged, so every API is kept.
	 */
	private List<DisChannelsendApi> structureApi(List<DisChannelsendApi> disChannelApiList, Map<String, Object> obj) {
		if(ListUtil.isEmpty(disChannelApiList)||null==obj){
			logger.error(SYS_CODE+".structureApi.param");
			return disChannelApiList;
		}
		List<DisChannelsendApi> usersendApiList = new ArrayList<DisChannelsendApi>();
		for (DisChannelsendApi disChannelsendApi : disChannelApiList) {
			Map<String, Object> apiconfMap=new HashMap<String, Object>();
			// Conditions are looked up per API code and tenant, one query per configured API.
			apiconfMap.put("channelsendApiCode", disChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", disChannelsendApi.getTenantCode());
			QueryResult<DisChannelsendApiconf> apiconf=disChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
			if(null!=apiconf&&!ListUtil.isEmpty(apiconf.getList())){
				List<DisChannelsendApiconf> apiconfList=apiconf.getList();
				Map<String, List<String>> map=makeScopeApiconflist(apiconfList);
				if(null==map||map.isEmpty()){
					continue;
				}
				boolean flag = true;
				Object objValue;
				String  term="",key="";
				List<String> valueList;
				for (String keys : map.keySet()) {
					// Keys have the form "property|term"; the property is read from the body map
					// and the term selects the comparison in cond.
					String[] keyStr = keys.split("\\|");
					if(null == keyStr || keyStr.length==0){
						continue;
					}
					key = keyStr[0];
					if(keyStr.length>1)
					term = keyStr[1];
					objValue = BeanUtils.newForceGetProperty(obj, key);
					valueList=map.get(keys);
					// A comma-separated string value is tested element by element, stopping at the
					// first element that matches. When no element matches, the API is rejected.
					if (objValue instanceof String && null != objValue
							&& objValue.toString().indexOf(",") > 0) {
						// Because indexOf must be greater than 0, a value that starts with a
						// comma, e.g. ",A", is compared as one whole string.
						String[] otrs = objValue.toString().split("\\,");
						boolean matched = false;
						for (Object o2 : otrs) {
							if (cond(valueList, term, o2)) {
								matched = true;
								break;
							}
						}
						if (!matched) {
							flag = false;
							break;
						}
					} else {
						if(!cond(valueList, term, objValue)){
							flag = false;
							break;
						}
					}
				}
				// The contains check keeps the same API from being added twice.
				if(flag&&!usersendApiList.contains(disChannelsendApi)){
					usersendApiList.add(disChannelsendApi);
				}
			}else{
				usersendApiList.add(disChannelsendApi);
			}
		}
		return usersendApiList;
	}
	
	public static void main(String[] args) {
		String s="aa.ee|=";
		String sa=s.split("\\|")[0];
		System.out.println("=="+sa);
	}

	/**
	 * Compares one property value with a condition group. For "<", ">", ">=" and "=<" only the
	 * first operand is used, parsed as an integer, with blanks and nulls read as 0; non-numeric
	 * text makes Integer.valueOf throw NumberFormatException. "!=" passes when the value is not in
	 * the list; "=" and any other term pass when it is. An empty list fails.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		// The configured operand is on the left: "<" passes when operand < value, e.g. operand 10
		// and value 15 pass, while 10 and 10 fail.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if ( null == objValue ) {
				objValue = "0";
			} 
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if ( null == objValue ) {
				objValue = "0";
			} 
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if ( null == objValue ) {
				objValue = "0";
			} 
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if ( null == objValue ) {
				objValue = "0";
			} 
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("!=".equals(term)){
			if ( null == objValue ) {
				objValue = "";
			} 
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			if ( null == objValue ) {
				objValue = "";
			}
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Guards only senddisService; each lazily built service below has its own lock object.
	 */
	private static Object dislock= new Object();
	/**
	 * Guarded by oclock in getSendocService, not by the lock declared just above it.
	 */
	private static SendocService sendocService;
	/**
	 * Same lazy pattern as getSendService: built once around the "internalRouter" bean with 30
	 * SenddisPollThread workers.
	 */
	public static SenddisService getSenddisService() {
		synchronized (dislock) {
			if (null == senddisService) {
				senddisService = new SenddisService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					senddisService.addPollPool(new SenddisPollThread(senddisService));
				}
			}
			return senddisService;
		}
	}
	
	private static Object oclock= new Object();
	/**
	 * Guarded by pmlock in getSendpmService.
	 */
	private static SendpmService sendpmService;
	/**
	 * Built on first call with 30 SendocPollThread workers; later calls return the same instance.
	 */
	public static SendocService getSendocService() {
		synchronized (oclock) {
			if (null == sendocService) {
				sendocService = new SendocService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendocService.addPollPool(new SendocPollThread(sendocService));
				}
			}
			return sendocService;
		}
	}
	
	private static Object pmlock= new Object();
	/**
	 * Guarded by relock in getSendreService.
	 */
	private static SendreService sendreService;
	/**
	 * Built on first call with 30 SendpmPollThread workers; every call takes pmlock.
	 */
	public static SendpmService getSendpmService() {
		synchronized (pmlock) {
			if (null == sendpmService) {
				sendpmService = new SendpmService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendpmService.addPollPool(new SendpmPollThread(sendpmService));
				}
			}
			return sendpmService;
		}
	}
	
	private static Object relock= new Object();
	/**
	 * Guarded by rslock in getSendrsService.
	 */
	private static SendrsService sendrsService;
	/**
	 * Built on first call with 30 SendrePollThread workers.
	 */
	public static SendreService getSendreService() {
		synchronized (relock) {
			if (null == sendreService) {
				sendreService = new SendreService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendreService.addPollPool(new SendrePollThread(sendreService));
				}
			}
			return sendreService;
		}
	}
	
	private static Object rslock= new Object();
	/**
	 * Guarded by sglock in getSendsgService.
	 */
	private static SendsgService sendsgService;
	/**
	 * Built on first call with 30 SendrsPollThread workers, shared by all instances.
	 */
	public static SendrsService getSendrsService() {
		synchronized (rslock) {
			if (null == sendrsService) {
				sendrsService = new SendrsService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendrsService.addPollPool(new SendrsPollThread(sendrsService));
				}
			}
			return sendrsService;
		}
	}
	
	private static Object sglock= new Object();
	/**
	 * Built on first call with 30 SendsgPollThread workers; later calls return the same instance
	 * under sglock.
	 */
	public static SendsgService getSendsgService() {
		synchronized (sglock) {
			if (null == sendsgService) {
				sendsgService = new SendsgService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++) {
					sendsgService.addPollPool(new SendsgPollThread(sendsgService));
				}
			}
			return sendsgService;
		}
	}
}
