/*
 * Persists recharge-send records and their bank copies through two mappers, and turns one send
 * record into per-API send-list entries that background send engines then process. Each entity
 * follows the same pipeline: a check builds an error string, a make step copies domain fields onto
 * a model, a default step stamps the database time and a code, and a model step calls the mapper
 * and wraps failures in ApiException. saveSendCpChannelsend copies a send into a bank record,
 * keeps the APIs whose configured conditions match the JSON in the send's text, deletes the send
 * row and saves one list entry per kept API. Two static engines, created lazily under one shared
 * lock with fixed pools of poll threads, take the work: loadDb pages stored sends into the
 * SendService, and sendSaveChannelSendLists puts list entries into the EsSendEngineService.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendBankMapper;
import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendBankDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendBankReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.EsSendEngineService;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPollThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPutThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendService;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendBank;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendApiService;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendListService;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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

/**
 * The private helpers come in two parallel sets, one for each mapper, and the public methods
 * validate, convert and delegate to them, so a rule changed for send records usually has to be
 * changed for bank records too.
 */
public class CpRechargeSendServiceImpl extends BaseServiceImpl implements CpRechargeSendService {
	/**
	 * Prefix for every log key and ApiException code raised here; it is joined with the method
	 * name and a suffix such as ".ex" for a wrapped failure, ".num" for a wrong row count or
	 * ".null" for nothing updated.
	 */
	private static final String SYS_CODE = "cp.CpRechargeSendServiceImpl";
	/**
	 * The mappers and services are only assigned through the setters below; nothing here checks
	 * them for null before use.
	 */
	private CpRechargeSendMapper cpRechargeSendMapper;
    private CpRechargeSendBankMapper cpRechargeSendBankMapper;
    private CpRechargeSendApiService cpRechargeSendApiService;
    private CpRechargeSendListService cpRechargeSendListService;
    public void setCpRechargeSendMapper(CpRechargeSendMapper cpRechargeSendMapper) {
		this.cpRechargeSendMapper = cpRechargeSendMapper;
	}
    public void setCpRechargeSendBankMapper(CpRechargeSendBankMapper cpRechargeSendBankMapper) {
		this.cpRechargeSendBankMapper = cpRechargeSendBankMapper;
	}
        
    public CpRechargeSendApiService getCpRechargeSendApiService() {
		return cpRechargeSendApiService;
	}
	public void setCpRechargeSendApiService(CpRechargeSendApiService cpRechargeSendApiService) {
		this.cpRechargeSendApiService = cpRechargeSendApiService;
	}
	public CpRechargeSendListService getCpRechargeSendListService() {
		return cpRechargeSendListService;
	}
	public void setCpRechargeSendListService(CpRechargeSendListService cpRechargeSendListService) {
		this.cpRechargeSendListService = cpRechargeSendListService;
	}
	/**
	 * Reads the current time from the database rather than the JVM clock, so every timestamp
	 * follows the database server. On any failure it logs and returns null, and the default
	 * setters then store that null as the create and modified times.
	 */
	private Date getSysDate() {
    	try{
    		return this.cpRechargeSendMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }
    
	/**
	 * Appends one message per failed rule, so an empty string means the domain passed and callers
	 * reject any non-blank result. A null domain short-circuits with a single fixed message, which
	 * also keeps the tenant check from dereferencing null.
	 */
	private String checkrechargeSend(CpRechargeSendDomain cpRechargeSendDomain) {
		String rstr = "";
		if (null == cpRechargeSendDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(cpRechargeSendDomain.getTenantCode())) {
			rstr = rstr + "TenantCode为空;";
		} 
		return rstr;
	}
	
    /**
     * Fills insert defaults in place: dataState becomes 0 and gmtCreate the database time only
     * when unset, while gmtModified is always overwritten. Both times come from one database read,
     * so a new row's create and modified times match. A blank channelsendCode gets a number from
     * the inherited getNo, keyed by the entity name and the tenant code.
     */
    private void setrechargeSendDefault(CpRechargeSend cpRechargeSend) {
        if (null == cpRechargeSend) {
            return;
        }
        if (null == cpRechargeSend.getDataState()) {
            cpRechargeSend.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == cpRechargeSend.getGmtCreate()) {
            cpRechargeSend.setGmtCreate(sysDate);
        }
        cpRechargeSend.setGmtModified(sysDate);
        if (StringUtils.isBlank(cpRechargeSend.getChannelsendCode())) {
            cpRechargeSend.setChannelsendCode(this.getNo(null, "CpRechargeSend", "cpRechargeSend", cpRechargeSend.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's highest code, or 0 when the query fails, so a failure cannot be told
     * apart from a real 0.
     */
    private int getrechargeSendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cpRechargeSendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * On update only the modified time is refreshed; create time and data state keep what the
     * copied domain and the stored row gave them.
     */
    private void setrechargeSendUpdataDefault(CpRechargeSend cpRechargeSend) {
        if (null == cpRechargeSend) {
            return;
        }
        cpRechargeSend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any mapper exception is rethrown as ApiException with its cause, so
     * a failed insert aborts the calling save.
     */
    private void saverechargeSendModel(CpRechargeSend cpRechargeSend) throws ApiException {
        if (null == cpRechargeSend) {
            return;
        }
        try {
            this.cpRechargeSendMapper.insert(cpRechargeSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverechargeSendModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing. All rows go to the mapper in one insertBatch call, and
     * any failure surfaces as one ApiException for the whole list.
     */
    private void saverechargeSendBatchModel(List<CpRechargeSend> cpRechargeSendList) throws ApiException {
    	if (null == cpRechargeSendList || cpRechargeSendList.isEmpty() ) {
    		return;
        }
    	try {
    		this.cpRechargeSendMapper.insertBatch(cpRechargeSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverechargeSendBatchModel.ex", e);
        }
    	
    }
    
    /**
     * Query failures are logged and turned into null, so callers cannot tell a missing row from a
     * database error.
     */
    private CpRechargeSend getrechargeSendModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.cpRechargeSendMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys, which the public callers fill with tenantCode and
     * channelsendCode; a null or empty map returns null without a query.
     */
    private CpRechargeSend getrechargeSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return this.cpRechargeSendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendModelByCode", e);
            return null;
        }
    }
    
    /**
     * Unlike the lookups, deletion is strict: a mapper error or any row count other than exactly
     * one throws, e.g. a code that matches no row yields count 0 and the ".num" error.
     */
    private void delrechargeSendModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return ;
    	}
    	int num = 0;
    	try {
    		num = this.cpRechargeSendMapper.delByCode(map);
    		
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delrechargeSendModelByCode.ex", e);
    	}
    	if (1 != num) {
    		throw new ApiException(SYS_CODE + ".delrechargeSendModelByCode.num");
    	}
    }
    
    /**
     * Same exactly-one rule as the code-based delete, so deleting an id that is not stored throws
     * ".num".
     */
    private void deleterechargeSendModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.cpRechargeSendMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleterechargeSendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleterechargeSendModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row; a count of 0
     * throws ".num".
     */
    private void updaterechargeSendModel(CpRechargeSend cpRechargeSend) throws ApiException {
        if (null == cpRechargeSend) {
            return;
        }
        int num = 0;
        try {
            num = this.cpRechargeSendMapper.updateByPrimaryKey(cpRechargeSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updaterechargeSendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updaterechargeSendModel.num");
        }
    }

    /**
     * Builds the parameters for a state change from the id, the new state and the expected old
     * state. The caller's entries are added last, so a map holding "dataState" or "oldDataState"
     * replaces the arguments. Any count of one or more passes, zero throws ".null", and a null id
     * or state skips the update without error.
     */
    private void updateStaterechargeSendModel(Integer id, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (null == id || null == state) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendId", id);
        paramMap.put("dataState", state);
        paramMap.put("oldDataState", anotherState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.cpRechargeSendMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendModel.null");
        }
    }
    
    /**
     * Code-keyed twin of the id-based state change. A null tenantCode is passed through here; the
     * public wrapper rejects blank tenants before calling.
     */
    private void updateStaterechargeSendModelByCode(String tenantCode, String code, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || null == state) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", code);
        paramMap.put("dataState", state);
        paramMap.put("oldDataState", anotherState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.cpRechargeSendMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendModelByCode.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * on update the target is the row just loaded by id. A copy failure is logged and yields null
     * instead of throwing.
     */
    private CpRechargeSend makerechargeSend(CpRechargeSendDomain cpRechargeSendDomain, CpRechargeSend cpRechargeSend) {
        if (null == cpRechargeSendDomain) {
            return null;
        }
        if (null == cpRechargeSend) {
            cpRechargeSend = new CpRechargeSend();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSend, cpRechargeSendDomain);
        } catch (Exception e) {
        	 this.logger.error(SYS_CODE + ".makerechargeSend", e);
            return null;
        }
        return cpRechargeSend;
    }
    
    /**
     * Builds a fresh return object from a stored model; a null model or a copy failure gives null.
     */
    private CpRechargeSendReDomain makeCpRechargeSendReDomain(CpRechargeSend cpRechargeSend) {
        if (null == cpRechargeSend) {
            return null;
        }
        CpRechargeSendReDomain reDomain = new CpRechargeSendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cpRechargeSend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCpRechargeSendReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, including any paging and ordering keys; a
     * failure gives null rather than an empty list.
     */
    private List<CpRechargeSend> queryrechargeSendModelPage(Map<String, Object> map) {
        try {
            return cpRechargeSendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrechargeSendModel", e);
            return null;
        }
    }
    /**
     * Counts with the same filter map; a failure logs and returns 0.
     */
    private int countrechargeSend(Map<String, Object> map) {
    	int count=0;
    	try {
    		count = cpRechargeSendMapper.count(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".countrechargeSend", e);
    	}
    	return count;
    }

    /**
     * Validation fails before any conversion by throwing. If makerechargeSend returns null,
     * setrechargeSendDefault ignores it and the null is returned to the caller.
     */
    private CpRechargeSend createCpRechargeSend(CpRechargeSendDomain cpRechargeSendDomain) {
    	String errMsg = this.checkrechargeSend(cpRechargeSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".saverechargeSend.checkrechargeSend", errMsg);
        }
    	CpRechargeSend cpRechargeSend = this.makerechargeSend(cpRechargeSendDomain, null);
        this.setrechargeSendDefault(cpRechargeSend);
    	return cpRechargeSend;
    }
    
    /**
     * Bank-side counterpart of checkrechargeSend, with the same single tenant rule and the same
     * null message.
     */
    private String checkrechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) {
		String rstr = "";
		if (null == cpRechargeSendBankDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(cpRechargeSendBankDomain.getTenantCode())) {
			rstr = rstr + "TenantCode为空;";
		} 
		return rstr;
	}
	
    /**
     * Same defaults as for send records, but the generated number goes into channelsendBakCode and
     * is keyed by the bank entity name.
     */
    private void setrechargeSendBankDefault(CpRechargeSendBank cpRechargeSendBank) {
        if (null == cpRechargeSendBank) {
            return;
        }
        if (null == cpRechargeSendBank.getDataState()) {
        	cpRechargeSendBank.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == cpRechargeSendBank.getGmtCreate()) {
        	cpRechargeSendBank.setGmtCreate(sysDate);
        }
        cpRechargeSendBank.setGmtModified(sysDate);
        if (StringUtils.isBlank(cpRechargeSendBank.getChannelsendBakCode())) {
        	cpRechargeSendBank.setChannelsendBakCode(this.getNo(null, "CpRechargeSendBank", "cpRechargeSendBank", cpRechargeSendBank.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the bank mapper query fails, indistinguishable from a real 0.
     */
    private int getrechargeSendBankMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cpRechargeSendBankMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendBankMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Only the modified time changes on a bank update.
     */
    private void setrechargeSendBankUpdataDefault(CpRechargeSendBank cpRechargeSendBank) {
        if (null == cpRechargeSendBank) {
            return;
        }
        cpRechargeSendBank.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one bank row; a null model is ignored and mapper errors become ApiException.
     */
    private void saverechargeSendBankModel(CpRechargeSendBank cpRechargeSendBank) throws ApiException {
        if (null == cpRechargeSendBank) {
            return;
        }
        try {
        	this.cpRechargeSendBankMapper.insert(cpRechargeSendBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverechargeSendBankModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all bank rows; an empty list inserts nothing.
     */
    private void saverechargeSendBankBatchModel(List<CpRechargeSendBank> cpRechargeSendBankList) throws ApiException {
    	if (null == cpRechargeSendBankList || cpRechargeSendBankList.isEmpty()) {
    		return;
    	}
    	try {
    		this.cpRechargeSendBankMapper.insertBatch(cpRechargeSendBankList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverechargeSendBankBatchModel.ex", e);
        }
    }
    
    /**
     * Lookup errors become null, as for send records.
     */
    private CpRechargeSendBank getrechargeSendBankModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.cpRechargeSendBankMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendBankModelById", e);
            return null;
        }
    }

    /**
     * The public caller fills tenantCode and channelsendBakCode as the lookup keys.
     */
    private CpRechargeSendBank getrechargeSendBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return this.cpRechargeSendBankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrechargeSendBankModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one removed bank row; zero or several throw ".num".
     */
    private void delrechargeSendBankModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return ;
    	}
    	int num = 0;
    	try {
    		num = this.cpRechargeSendBankMapper.delByCode(map);
    		
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delrechargeSendBankModelByCode.ex", e);
    	}
    	if (1 != num) {
    		throw new ApiException(SYS_CODE + ".delrechargeSendBankModelByCode.num");
    	}
    }
    
    /**
     * Deleting an unknown bank id throws ".num".
     */
    private void deleterechargeSendBankModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.cpRechargeSendBankMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleterechargeSendBankModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleterechargeSendBankModel.num");
        }
    }

    /**
     * Whole-row bank update that must touch exactly one row.
     */
    private void updaterechargeSendBankModel(CpRechargeSendBank cpRechargeSendBank) throws ApiException {
        if (null == cpRechargeSendBank) {
            return;
        }
        int num = 0;
        try {
            num = this.cpRechargeSendBankMapper.updateByPrimaryKey(cpRechargeSendBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updaterechargeSendBankModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updaterechargeSendBankModel.num");
        }
    }

    /**
     * The id goes under "channelsendBakId" here; otherwise the rules match the send-side state
     * change, including caller entries overriding the arguments.
     */
    private void updateStaterechargeSendBankModel(Integer id, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (null == id || null == state) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendBakId", id);
        paramMap.put("dataState", state);
        paramMap.put("oldDataState", anotherState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.cpRechargeSendBankMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendBankModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendBankModel.null");
        }
    }
    
    /**
     * Bank rows are matched by tenantCode and channelsendBakCode; zero updated rows throw ".null".
     */
    private void updateStaterechargeSendBankModelByCode(String tenantCode, String code, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || null == state) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", code);
        paramMap.put("dataState", state);
        paramMap.put("oldDataState", anotherState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.cpRechargeSendBankMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendBankModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterechargeSendBankModelByCode.null");
        }
    }
    
    /**
     * Copies a bank domain onto a new or loaded bank model; copy failures are logged and give
     * null.
     */
    private CpRechargeSendBank makerechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain, CpRechargeSendBank cpRechargeSendBank) {
        if (null == cpRechargeSendBankDomain) {
            return null;
        }
        if (null == cpRechargeSendBank) {
        	cpRechargeSendBank = new CpRechargeSendBank();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendBank, cpRechargeSendBankDomain);
        } catch (Exception e) {
        	 this.logger.error(SYS_CODE + ".makerechargeSendBank", e);
            return null;
        }
        return cpRechargeSendBank;
    }
    
    /**
     * Fresh bank return object, or null on null input or a failed copy.
     */
    private CpRechargeSendBankReDomain makeCpRechargeSendBankReDomain(CpRechargeSendBank cpRechargeSendBank) {
        if (null == cpRechargeSendBank) {
            return null;
        }
        CpRechargeSendBankReDomain reDomain = new CpRechargeSendBankReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cpRechargeSendBank);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCpRechargeSendBankReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Bank list query with the caller's map; errors give null.
     */
    private List<CpRechargeSendBank> queryrechargeSendBankModelPage(Map<String, Object> map) {
        try {
            return cpRechargeSendBankMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrechargeSendBankModel", e);
            return null;
        }
    }
    /**
     * Bank count with the same map; errors give 0.
     */
    private int countrechargeSendBank(Map<String, Object> map) {
    	int count=0;
    	try {
    		count = cpRechargeSendBankMapper.count(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".countrechargeSendBank", e);
    	}
    	return count;
    }

    /**
     * Rejects an invalid bank domain by throwing, then converts and fills defaults; a failed copy
     * passes null through.
     */
    private CpRechargeSendBank createCpRechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) {
    	String errMsg = this.checkrechargeSendBank(cpRechargeSendBankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".saverechargeSendBank.checkrechargeSendBank", errMsg);
        }
    	CpRechargeSendBank cpRechargeSendBank = this.makerechargeSendBank(cpRechargeSendBankDomain, null);
    	this.setrechargeSendBankDefault(cpRechargeSendBank);
    	return cpRechargeSendBank;
    }
    
    
    /**
     * Runs the dispatch pipeline synchronously up to the saved list entries, then queues them only
     * when there are some, so a null input, a failed copy or no matching API queues nothing.
     */
    @Override
    public void sendSaveChannelSend(CpRechargeSend resChannelsend) {
    	List<CpRechargeSendList> resChannelsendlistList = saveSendCpChannelsend(resChannelsend);
    	if(ListUtil.isNotEmpty(resChannelsendlistList)){
    		sendSaveChannelSendLists(resChannelsendlistList);
    	}
    }
    /**
     * The whole list goes into one put thread added to the engine's put pool; the first call also
     * creates the engine and its 80 poll threads. The return value is always null.
     */
    @Override
    public String sendSaveChannelSendLists( List<CpRechargeSendList> cpRechargeSendListList) {
		if (ListUtil.isNotEmpty(cpRechargeSendListList)) {
			getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), cpRechargeSendListList));
			}
		return null;

	}
    
    @Override
    public List<CpRechargeSend> saveCrpChannelsendBatch(List<CpRechargeSendDomain> crpChannelsendDomainList) throws ApiException {
    	if (null == crpChannelsendDomainList || crpChannelsendDomainList.isEmpty()) {
    		return null;
    	}
    	List<CpRechargeSend> crpChannelsendList = new ArrayList<CpRechargeSend>();
    	for (CpRechargeSendDomain crpChannelsendDomain : crpChannelsendDomainList) {
    		CpRechargeSend crpChannelsend = this.createCpRechargeSend(crpChannelsendDomain);
    		crpChannelsendList.add(crpChannelsend);
    	}
    	this.saverechargeSendBatchModel(crpChannelsendList);
    	return crpChannelsendList;
    }

    @Override
    public String saverechargeSend(CpRechargeSendDomain cpRechargeSendDomain) throws ApiException {
        CpRechargeSend cpRechargeSend = this.createCpRechargeSend(cpRechargeSendDomain);
        this.saverechargeSendModel(cpRechargeSend);
        return cpRechargeSend.getChannelsendCode();
    }
    
    @Override
    public String saverechargeSendBatch(List<CpRechargeSendDomain> cpRechargeSendDomainList) throws ApiException {
    	if (null == cpRechargeSendDomainList || cpRechargeSendDomainList.isEmpty()) {
    		return null;
    	}
    	List<CpRechargeSend> cpRechargeSendList = new ArrayList<CpRechargeSend>();
    	String channelsendCode = "";
    	for (CpRechargeSendDomain cpRechargeSendDomain : cpRechargeSendDomainList) {
    		CpRechargeSend cpRechargeSend = this.createCpRechargeSend(cpRechargeSendDomain);
    		channelsendCode = cpRechargeSend.getChannelsendCode();
    		cpRechargeSendList.add(cpRechargeSend);
    	}
    	this.saverechargeSendBatchModel(cpRechargeSendList);
    	return channelsendCode;
    }
    
    @Override
    public void updaterechargeSendState(Integer id, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStaterechargeSendModel(id, state, anotherState, map);
    }
    
    @Override
    public void updaterechargeSendStateByCode(String tenantCode, String code, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStaterechargeSendModelByCode(tenantCode, code, state, anotherState, map);
    }
    
    @Override
    public void updaterechargeSend(CpRechargeSendDomain cpRechargeSendDomain) throws ApiException {
    	String errMsg = this.checkrechargeSend(cpRechargeSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".updaterechargeSend.checkrechargeSend", errMsg);
        }
        CpRechargeSend oldCpRechargeSend = this.getrechargeSendModelById(cpRechargeSendDomain.getChannelsendId());
        if (null == oldCpRechargeSend) {
        	throw new ApiException(SYS_CODE + ".updaterechargeSend.null", "数据为空");
        }
        CpRechargeSend cpRechargeSend = this.makerechargeSend(cpRechargeSendDomain, oldCpRechargeSend);
        this.setrechargeSendUpdataDefault(cpRechargeSend);
        this.updaterechargeSendModel(cpRechargeSend);
    }
    
    @Override
    public CpRechargeSend getrechargeSend(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getrechargeSendModelById(id);
    }

    @Override
    public void deleterechargeSend(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleterechargeSendModel(id);
    }

    @Override
    public QueryResult<CpRechargeSend> queryrechargeSendPage(Map<String, Object> map) {
    	List<CpRechargeSend> list = queryrechargeSendModelPage(map);
        QueryResult<CpRechargeSend> result = new QueryResult<CpRechargeSend>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countrechargeSend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
	public CpRechargeSend getrechargeSendByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", code);
		return this.getrechargeSendModelByCode(paramMap);
	}
    
    @Override
	public void deleterechargeSendByCode(String tenantCode, String code) throws ApiException {
    	if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", code);
        this.delrechargeSendModelByCode(paramMap);
	}

    @Override
    public String saverechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) throws ApiException {
        CpRechargeSendBank cpRechargeSendBank = this.createCpRechargeSendBank(cpRechargeSendBankDomain);
        this.saverechargeSendBankModel(cpRechargeSendBank);
        return cpRechargeSendBank.getChannelsendBakCode();
    }
    
    @Override
    public String saverechargeSendBankBatch(List<CpRechargeSendBankDomain> cpRechargeSendBankDomainList) throws ApiException {
    	if (null == cpRechargeSendBankDomainList || cpRechargeSendBankDomainList.isEmpty()) {
    		return null;
    	}
    	List<CpRechargeSendBank> cpRechargeSendBankList = new ArrayList<CpRechargeSendBank>();
    	String channelsendBakCode = "";
    	for (CpRechargeSendBankDomain cpRechargeSendBankDomain : cpRechargeSendBankDomainList) {
    		CpRechargeSendBank cpRechargeSendBank = this.createCpRechargeSendBank(cpRechargeSendBankDomain);
    		channelsendBakCode = cpRechargeSendBank.getChannelsendBakCode();
    		cpRechargeSendBankList.add(cpRechargeSendBank);
    	}
    	this.saverechargeSendBankBatchModel(cpRechargeSendBankList);
    	return channelsendBakCode;
    }
    
    @Override
    public void updaterechargeSendBankState(Integer id, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStaterechargeSendBankModel(id, state, anotherState, map);
    }
    
    @Override
    public void updaterechargeSendBankStateByCode(String tenantCode, String code, Integer state, Integer anotherState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStaterechargeSendBankModelByCode(tenantCode, code, state, anotherState, map);
    }
    
    @Override
    public void updaterechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) throws ApiException {
    	String errMsg = this.checkrechargeSendBank(cpRechargeSendBankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".updaterechargeSendBank.checkrechargeSendBank", errMsg);
        }
        CpRechargeSendBank oldCpRechargeSendBank = this.getrechargeSendBankModelById(cpRechargeSendBankDomain.getChannelsendBakId());
        if (null == oldCpRechargeSendBank) {
        	throw new ApiException(SYS_CODE + ".updaterechargeSendBank.null", "数据为空");
        }
        CpRechargeSendBank cpRechargeSendBank = this.makerechargeSendBank(cpRechargeSendBankDomain, oldCpRechargeSendBank);
        this.setrechargeSendBankUpdataDefault(cpRechargeSendBank);
        this.updaterechargeSendBankModel(cpRechargeSendBank);
    }
    
    @Override
    public CpRechargeSendBank getrechargeSendBank(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getrechargeSendBankModelById(id);
    }

    @Override
    public void deleterechargeSendBank(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleterechargeSendBankModel(id);
    }

    @Override
    public QueryResult<CpRechargeSendBank> queryrechargeSendBankPage(Map<String, Object> map) {
    	List<CpRechargeSendBank> list = queryrechargeSendBankModelPage(map);
        QueryResult<CpRechargeSendBank> result = new QueryResult<CpRechargeSendBank>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countrechargeSendBank(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
	public CpRechargeSendBank getrechargeSendBankByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", code);
		return this.getrechargeSendBankModelByCode(paramMap);
	}
    
    @Override
	public void deleterechargeSendBankByCode(String tenantCode, String code) throws ApiException {
    	if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", code);
        this.delrechargeSendBankModelByCode(paramMap);
	}
    
    @Override
	public void autoSend() {
		loadDb();
	}

    
	/**
	 * Lazily builds the shared SendService from the internalRouter bean and registers 50 poll
	 * threads with it. The null check and creation run under the static lock, so concurrent first
	 * calls create one service; every later call still takes the lock.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
		}
		return sendService;
	}
    
    /**
     * Pages through stored send records oldest first (GMT_CREATE ascending) and hands each
     * non-empty page to the SendService in a new SendPutThread. The start row and page size are
     * read from the SendService on every pass. The loop stops on a missing or empty page, or on a
     * short one: with a page size of 50, a page of 37 rows is queued and then ends the loop. Any
     * exception, including an interrupted sleep, becomes ApiException.
     */
    private void loadDb() {
    	try {
    		Map<String, Object> param = new HashMap<String, Object>();
        	param.put("order", true);
        	param.put("orderStr", "GMT_CREATE asc");
        	int startRow = 0;
        	boolean container = true;
            QueryResult<CpRechargeSend> queryResult = null;
            do {
            	startRow = getSendService().getStartRow();
            	param.put("startRow", startRow);
            	param.put("rows", getSendService().getPage());
            	queryResult = queryrechargeSendPage(param);
            	// Any missing part of the result ends the loop without queueing anything.
            	if (null == queryResult || null == queryResult.getPageTools() || null == queryResult.getRows() ||  queryResult.getRows().isEmpty()) {
					container = false;
				} else {
					startRow = queryResult.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), queryResult.getRows()));
					if (queryResult.getRows().size() != getSendService().getPage()) {
						container = false;
					}
				}
            	// The pause also runs after the last pass, so a load of n pages takes at least 5n
            	// seconds.
            	Thread.sleep(5000);
            } while (container);
            // Only reached on a normal exit; when an exception escapes the loop the start row
            // stays where it was.
            getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}
    

	@Override
	public List<CpRechargeSendList> saveSendCpChannelsend(CpRechargeSend cpRechargeSend) throws ApiException {
		logger.error(SYS_CODE + "saveSendCpChannelsend", "进入了saveSendCpChannelsend方法");
		logger.error(SYS_CODE + "saveSendCpChannelsend", "参数为:" + JsonUtil.buildNormalBinder().toJson(cpRechargeSend));
		if (null == cpRechargeSend) {
			this.logger.error(SYS_CODE + ".saveSendCrpChannelsend.crpChannelsend");
			return null;
		}
		CpRechargeSendBankDomain reChannelsendBankDomain = new CpRechargeSendBankDomain();
		try {
			BeanUtils.copyAllPropertys(reChannelsendBankDomain, cpRechargeSend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".copyAllPropertys", e);
			return null;
		}
		saverechargeSendBank(reChannelsendBankDomain);
		List<CpRechargeSendList> resChannelsendlistList = new ArrayList<CpRechargeSendList>();
		Map<String, Object> apiMap = new HashMap<>();
		// The API type key is built from two send fields, so both must be set for any API to
		// match.
		apiMap.put("channelsendApiType", cpRechargeSend.getChannelsendType() + "-" + cpRechargeSend.getChannelsendDir());
		apiMap.put("tenantCode", cpRechargeSend.getTenantCode());
		QueryResult<CpRechargeSendApi> channelApi = cpRechargeSendApiService.queryrechargeSendApiPage(apiMap);
		logger.error(SYS_CODE + "saveSendCrpChannelsend", "queryCrpsendApiPage查到的信息为 : "+ JsonUtil.buildNormalBinder().toJson(channelApi));
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
			logger.error(SYS_CODE + ".apiMap", apiMap.toString() + "=" + resChannelsendlistList.size());
			deleterechargeSendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());
			return null;
		} 
		List<CpRechargeSendApi> resChannelsendApiList = channelApi.getList();
		logger.error(SYS_CODE + "saveSendOrgChannelsend", "resChannelsendApiList : "+ JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
		// channelsendTxt is parsed into a string-keyed map that the conditions are read from; if
		// it yields null, structureApi returns null and the branch below drops the send.
		List<CpRechargeSendApi> uApiList = structureApi(resChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(cpRechargeSend.getChannelsendTxt(), String.class, Object.class));
		if(null==uApiList||uApiList.isEmpty()){
			logger.error(SYS_CODE + ".uApiList");
			deleterechargeSendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());
			return null;
		}
		// The send row is removed before the list entries are saved, so a failure in loopCallApi
		// leaves neither the send row nor any list entry.
		deleterechargeSendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());
		List<CpRechargeSendList> cdisChannelsendlistList = loopCallApi(uApiList, cpRechargeSend);
		logger.error(SYS_CODE + "saveSendCrpChannelsend", "循环调用结束,结果为 : "+ cdisChannelsendlistList);
		if(null!=cdisChannelsendlistList&&!cdisChannelsendlistList.isEmpty()){
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}				
		return resChannelsendlistList;
	}

	/**
	 * For each API its condition rows are loaded; an API with none is kept unconditionally.
	 * Otherwise the rows are grouped by property and term, and every group must pass against the
	 * send's map, so one failing group drops the API. Example: groups amount > 100 and region =
	 * [A, B] keep the API for {amount: 50, region: "B"}, since the configured 100 exceeds 50 and
	 * "B" is in the list. The contains check stops an API from being added twice.
	 */
	private List<CpRechargeSendApi> structureApi(List<CpRechargeSendApi> resChannelsendApiList,Map<String, Object> obj) {
		if (ListUtil.isEmpty(resChannelsendApiList)||null==obj) {
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<CpRechargeSendApi> usersendApiList = new ArrayList<>();
		for (CpRechargeSendApi resChannelsendApi : resChannelsendApiList) {
			Map<String, Object> apiconfMap = new HashMap<>();
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode()); 
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode()); 
			QueryResult<CpRechargeSendApiConf> apiconf = cpRechargeSendApiService.queryrechargeSendApiConfPage(apiconfMap);
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(resChannelsendApi);
				continue;
			}
			List<CpRechargeSendApiConf> apiconfList = apiconf.getList();
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if(null==map ||map.isEmpty()){
				continue;
			}
			boolean flag=true;
			String term="";
			String key="";
			for (String keys : map.keySet()) {
				// Keys come from makeScopeApiconflist as the property name and the term joined by
				// a bar.
				String[] keyStr=keys.split("\\|");
				if(null==keyStr||keyStr.length==0){
					continue;
				}
				key=keyStr[0];
				if(keyStr.length>1){
					term=keyStr[1];
				}
				// The property is read by name from the parsed map; cond treats a null value as 0
				// for numeric terms and as an empty string otherwise.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A string value with a comma after its first character is taken as a list. Each
				// part is tested; when no part passes, the API is excluded.
				if (objValue instanceof String && null != objValue ) {
					if(objValue.toString().indexOf(",")>0){
						String[] otrs=objValue.toString().split("\\,");
						boolean cond=false;
						// Example: "A,C" against region = [A, B] passes on its first part and
						// stops there, while "C,D" fails every part and drops the API.
						for (String otr : otrs) {
							cond=cond(valueList,term,otr);
							if(cond){
								break;
							}
						}
						if(!cond){
							flag=false;
							break;
						}
						continue;
					}
				}
				// Values without a comma, and non-string values, get a single test.
				if(!cond(valueList,term,objValue)){
					flag=false;
					break;
				}				
			}
			if (flag&&!usersendApiList.contains(resChannelsendApi)) {
				usersendApiList.add(resChannelsendApi);
			}
		}
		return usersendApiList;
	}
	/**
	 * Tests one value against a condition group. Numeric terms compare only the first configured
	 * value, with the configured side on the left: "<" passes when configured < actual, ">" when
	 * configured > actual, ">=" when configured >= actual and "=<" when configured <= actual. A
	 * blank or null side counts as 0, and a non-numeric side throws NumberFormatException. "!="
	 * passes when the value is in none of the list; every other term, including "=", passes when
	 * it is present. An empty list always fails.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag=true;
		String value=valueList.get(0);
		// Example: configured "10" and actual "15": 10 >= 15 is false, so the check passes.
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			// Matching uses toString, so an Integer 5 equals the configured "5".
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			// A null value becomes "" and passes only when the list holds an empty op, which blank
			// ops are turned into by makeScopeApiconflist.
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
		
	}
	
	/**
	 * Groups condition rows under "type|term" and collects their op values, e.g. rows (amount, >,
	 * 100), (region, blank, A) and (region, =, B) give {"amount|>": ["100"], "region|=": ["A",
	 * "B"]}. Blank terms become "=" and blank ops become "", written back onto the rows
	 * themselves.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<CpRechargeSendApiConf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<>();
		for (CpRechargeSendApiConf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) {
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) {
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}
	
	/**
	 * Builds one list domain per kept API from the send's properties plus that API's apicode, then
	 * saves them all in one batch through the list service and returns what it reports. Each
	 * domain is added before its copy, so a failed copy still leaves that entry in the batch.
	 */
	private List<CpRechargeSendList> loopCallApi(List<CpRechargeSendApi> uApiList, CpRechargeSend resChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<CpRechargeSendListDomain> resChannelsendlistDomainList = new ArrayList<CpRechargeSendListDomain>();
		for (CpRechargeSendApi resChannelsendApi : uApiList) {
			CpRechargeSendListDomain resChannelsendlistDomain = new CpRechargeSendListDomain();
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".loopCallApi.ex", e);
				continue;
			}
		}
		return cpRechargeSendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
	}
    
    
    
    /**
     * One lock guards lazy creation of both static engines, so first use of one waits while the
     * other is being built.
     */
    private static Object lock = new Object();
    
    /**
     * Shared by every instance of this class; created by the first getSendService call.
     */
    private static SendService sendService;
    
	private static EsSendEngineService esSendEngineService;

	/**
	 * Same lazy pattern as getSendService, built from the cpRechargeSendListService and
	 * internalRouter beans with 80 poll threads registered before the first return.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((CpRechargeSendListService) SpringApplicationContextUtil.getBean("cpRechargeSendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 80; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}


}
