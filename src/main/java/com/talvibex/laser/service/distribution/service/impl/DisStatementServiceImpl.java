/*
 * Stores and reads three kinds of record: statements, statement contracts and statement banks.
 * Each kind has its own mapper, and the code turns incoming domain objects into models for it.
 * Public methods are thin guards over private helpers. Saves check the tenant code, copy the
 * domain onto a new model, fill defaults and a code, then insert. Updates load the stored row by
 * id, copy the domain over it, refresh the modified time and write it back. Read failures are
 * logged and come back as null or zero, while write failures become ApiException with a code built
 * from SYS_CODE.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisStatementBankMapper;
import com.talvibex.laser.service.distribution.dao.DisStatementContractMapper;
import com.talvibex.laser.service.distribution.dao.DisStatementMapper;
import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementBankReDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementContractReDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementReDomain;
import com.talvibex.laser.service.distribution.model.DisStatement;
import com.talvibex.laser.service.distribution.model.DisStatementBank;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.service.DisStatementService;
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
 * The private helpers come in three parallel blocks, one per mapper, followed by the public
 * methods in the same order, so a change to one kind's flow usually has matching spots in the
 * other two.
 */
public class DisStatementServiceImpl extends BaseServiceImpl implements DisStatementService {
	/**
	 * Prefix for every ApiException code in this class: a code adds the method name and a suffix,
	 * ".ex" for a wrapped mapper failure and ".num" or ".null" for a row count that failed its
	 * check.
	 */
	private static final String SYS_CODE = "dis.DisStatementServiceImpl";
	
    /**
     * Mapper for statement rows; it also supplies the database date that getSysDate uses for the
     * timestamps of all three record kinds.
     */
    private DisStatementMapper disStatementMapper;

	/**
	 * Setter injection with no null check; every mapper call sits inside a try block, so a missing
	 * mapper shows up as a logged or wrapped failure like any other.
	 */
	public void setDisStatementMapper(DisStatementMapper disStatementMapper) {
		this.disStatementMapper = disStatementMapper;
	}
	
	/**
	 * Mapper for statement contract rows, used only by the contract helpers below.
	 */
	private DisStatementContractMapper disStatementContractMapper;

	public void setDisStatementContractMapper(DisStatementContractMapper disStatementContractMapper) {
		this.disStatementContractMapper = disStatementContractMapper;
	}
	
	/**
	 * Mapper for statement bank rows, used only by the bank helpers below.
	 */
	private DisStatementBankMapper disStatementBankMapper;

	public void setDisStatementBankMapper(DisStatementBankMapper disStatementBankMapper) {
		this.disStatementBankMapper = disStatementBankMapper;
	}

	/**
	 * Takes the current date from the database instead of the JVM clock. On any failure it logs
	 * and returns null, and the default setters then store null as the created and modified times.
	 */
	private Date getSysDate() {
        try {
            return disStatementMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisStatementServiceImpl.getSysDate", e);
            return null;
        }
    }
    
    /**
     * Shared by save and update: an empty string means the domain passed. A null domain returns
     * its message at once; otherwise each failed rule adds a message ending in a semicolon, so
     * callers only test for non-blank. The tenant code is the only rule.
     */
    private String checkStatement(DisStatementDomain disStatementDomain) {
        String msg = "";
        if (null == disStatementDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(disStatementDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills what a new statement needs before insert, keeping values already set: data state
     * becomes 0 and the created time is set only when null, while the modified time is always
     * replaced. A blank code is filled from the inherited getNo with the model's tenant code, so
     * the tenant code must already have been copied from the domain.
     */
    private void setStatementDefault(DisStatement disStatement) {
        if (null == disStatement) {
            return;
        }
        if (null == disStatement.getDataState()) {
            disStatement.setDataState(0);
        }
        // One date read serves both fields, so a new row starts with equal created and modified
        // times instead of two reads a moment apart.
        Date sysDate = this.getSysDate();
        if (null == disStatement.getGmtCreate()) {
            disStatement.setGmtCreate(sysDate);
        }
        disStatement.setGmtModified(sysDate);
        if (StringUtils.isBlank(disStatement.getStatementCode())) {
            disStatement.setStatementCode(getNo(null, "DisStatement", "disStatement", disStatement.getTenantCode()));
        }
    }
	
	/**
	 * Returns the mapper's maximum code, or 0 when the call fails, so a result of 0 can also mean
	 * an error.
	 */
	private int getStatementMaxCode() {
        int maxCode = 0;
        try {
            maxCode = disStatementMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisStatementServiceImpl.getStatementMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update-time counterpart of setStatementDefault: only the modified time changes, and the
     * state, created time and code stay as loaded.
     */
    private void setStatementUpdataDefault(DisStatement disStatement) {
        if (null == disStatement) {
            return;
        }
        disStatement.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one model; a null model is skipped without error, and a mapper failure becomes
     * ApiException with the ".ex" suffix and the cause attached.
     */
    private void saveStatementModel(DisStatement disStatement) throws ApiException {
        if (null == disStatement) {
            return;
        }
        try {
            disStatementMapper.insert(disStatement);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insert call; a null or empty list returns without
     * touching the database.
     */
    private void saveStatementBatchModel(List<DisStatement> disStatementList) throws ApiException {
        if (null == disStatementList || disStatementList.isEmpty()) {
            return;
        }
        try {
            disStatementMapper.insertBatch(disStatementList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementBatchModel.ex", e);
        }
    }
	
	/**
	 * Finds a statement by primary key. A null id, a missing row and a mapper failure all return
	 * null, and only the failure is logged.
	 */
	private DisStatement getStatementModelById(Integer statementId) {
        if (null == statementId) {
            return null;
        }
        DisStatement disStatement = null;
        try {
            disStatement = disStatementMapper.selectByPrimaryKey(statementId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementModelById", e);
            return null;
        }
        return disStatement;
    }

    /**
     * Finds a statement by the key map from getStatementByCode, holding tenantCode and
     * statementCode. A null or empty map returns null without a query, and failures are logged and
     * return null.
     */
    private DisStatement getStatementModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisStatement disStatement = null;
        try {
            disStatement = disStatementMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementModelByCode", e);
            return null;
        }
        return disStatement;
    }

    /**
     * Deletes by code and demands exactly one affected row: a count of 0 or of 2 both throw
     * ApiException with ".num", so deleting the same code twice fails the second time.
     */
    private void delStatementModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = disStatementMapper.delByCode(map);
        } catch (Exception e) {
            // A mapper failure is wrapped here, before the count check, so ".ex" marks a database
            // error and ".num" marks a wrong count.
            throw new ApiException(SYS_CODE + ".delStatementModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delStatementModelByCode.num");
        }
    }
	
    /**
     * Deletes by id under the same exactly-one-row rule; a null id returns quietly.
     */
    private void deleteStatementModel(Integer statementId) throws ApiException {
        if (null == statementId) {
            return;
        }
        int num = 0;
        try {
            num = disStatementMapper.deleteByPrimaryKey(statementId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStatementModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteStatementModel.num");
        }
    }

    /**
     * Writes the whole model back by primary key. updateStatement uses it after loading and
     * overlaying the stored row, and anything other than one affected row throws ".num".
     */
    private void updateStatementModel(DisStatement disStatement) throws ApiException {
        if (null == disStatement) {
            return;
        }
        int num = 0;
        try {
            num = disStatementMapper.updateByPrimaryKey(disStatement);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatementModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateStatementModel.num");
        }
    }
    
    /**
     * Changes one statement's data state by id. The mapper gets statementId, dataState and
     * oldDataState, with oldDataState passed even when null. paramMap entries are merged last, so
     * a key there replaces the fixed one: a paramMap dataState of 2 beats an argument of 1. A null
     * id or a null dataState returns without an update.
     */
    private void updateStateStatementModel(Integer statementId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == statementId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statementId", statementId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disStatementMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementModel.ex", e);
        }
        // Unlike the full update, any positive count is accepted; only a count of 0 or less fails,
        // with the ".null" suffix.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementModel.null");
        }
    }

    /**
     * By-code form of the state change, with tenantCode and statementCode in the map instead of
     * the id. Only a blank code or a null dataState is skipped here; the public wrapper is what
     * requires the tenant code.
     */
    private void updateStateStatementModelByCode(String tenantCode, String statementCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(statementCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementCode", statementCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disStatementMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed. A copy
     * failure is logged and raises ApiException.
     */
    private DisStatement makeStatement(DisStatementDomain disStatementDomain, DisStatement disStatement) {
        // A null domain yields null, but createDisStatement never gets here with null because
        // checkStatement rejects it first.
        if (null == disStatementDomain) {
            return null;
        }
        if (null == disStatement) {
            disStatement = new DisStatement();
        }
        try {
            BeanUtils.copyAllPropertys(disStatement, disStatementDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStatement", e);
            throw new ApiException(SYS_CODE + ".makeStatement.ex", e);
        }
        return disStatement;
    }
	
    /**
     * Turns a model into its response type by copying properties. A null model or a failed copy
     * gives null, and the failure is logged rather than thrown, the opposite of makeStatement.
     */
    private DisStatementReDomain makeDisStatementReDomain(DisStatement disStatement) {
        if (null == disStatement) {
            return null;
        }
        DisStatementReDomain reDomain = new DisStatementReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disStatement);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisStatementReDomain", e);
            return null;
        }
        return reDomain;
    }
	
	/**
	 * Runs the query with the caller's map as given; any failure is logged and returns a null
	 * list, not an empty one.
	 */
	private List<DisStatement> queryStatementModelPage(Map<String, Object> map) {
        try {
            return disStatementMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStatementModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the query; a failure is logged and reported as 0.
     */
    private int countStatement(Map<String, Object> map) {
        int count = 0;
        try {
            count = disStatementMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStatement", e);
        }
        return count;
    }

    /**
     * Build step shared by single and batch saves: check, copy onto a fresh model, then fill
     * defaults. The order matters: defaults keep values copied from the domain, and the code is
     * generated from the copied tenant code. A failed check throws a code ending in
     * ".saveStatement.checkStatement", batch saves included.
     */
    private DisStatement createDisStatement(DisStatementDomain disStatementDomain) {
        String errMsg = this.checkStatement(disStatementDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveStatement.checkStatement", errMsg);
        }
        DisStatement disStatement = this.makeStatement(disStatementDomain, null);
        this.setStatementDefault(disStatement);
        return disStatement;
    }
    
    
    /**
     * Same single rule as checkStatement, for contract domains: a null domain or a blank tenant
     * code gives a non-empty message.
     */
    private String checkStatementContract(DisStatementContractDomain disStatementContractDomain) {
        String msg = "";
        if (null == disStatementContractDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(disStatementContractDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new contract: state 0 and created time only when unset, modified time always
     * from the database date, and a blank contract code filled from getNo with the contract type
     * names and the tenant code.
     */
    private void setStatementContractDefault(DisStatementContract disStatementContract) {
        if (null == disStatementContract) {
            return;
        }
        if (null == disStatementContract.getDataState()) {
            disStatementContract.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disStatementContract.getGmtCreate()) {
            disStatementContract.setGmtCreate(sysDate);
        }
        disStatementContract.setGmtModified(sysDate);
        if (StringUtils.isBlank(disStatementContract.getStatementContractCode())) {
            disStatementContract.setStatementContractCode(getNo(null, "DisStatementContract", "disStatementContract", disStatementContract.getTenantCode()));
        }
    }
	
	/**
	 * Maximum contract code from the mapper, or 0 when the call fails.
	 */
	private int getStatementContractMaxCode() {
        int maxCode = 0;
        try {
            maxCode = disStatementContractMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisStatementServiceImpl.getStatementContractMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Before a contract update, only the modified time is refreshed, so the loaded created time
     * and code are left as they were.
     */
    private void setStatementContractUpdataDefault(DisStatementContract disStatementContract) {
        if (null == disStatementContract) {
            return;
        }
        disStatementContract.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one contract; null is skipped, and a mapper failure is wrapped with ".ex".
     */
    private void saveStatementContractModel(DisStatementContract disStatementContract) throws ApiException {
        if (null == disStatementContract) {
            return;
        }
        try {
        	disStatementContractMapper.insert(disStatementContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementContractModel.ex", e);
        }
    }

    /**
     * Inserts all contracts in one mapper call; a null or empty list does nothing.
     */
    private void saveStatementContractBatchModel(List<DisStatementContract> disStatementContractList) throws ApiException {
        if (null == disStatementContractList || disStatementContractList.isEmpty()) {
            return;
        }
        try {
        	disStatementContractMapper.insertBatch(disStatementContractList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementContractBatchModel.ex", e);
        }
    }
	
	/**
	 * Contract by primary key: a null id, no row or a logged failure all return null.
	 */
	private DisStatementContract getStatementContractModelById(Integer statementContractId) {
        if (null == statementContractId) {
            return null;
        }
        DisStatementContract disStatementContract = null;
        try {
        	disStatementContract = disStatementContractMapper.selectByPrimaryKey(statementContractId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementContractModelById", e);
            return null;
        }
        return disStatementContract;
    }

    /**
     * Contract by the map of tenantCode and statementContractCode; an empty map returns null with
     * no query.
     */
    private DisStatementContract getStatementContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisStatementContract disStatementContract = null;
        try {
        	disStatementContract = disStatementContractMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementContractModelByCode", e);
            return null;
        }
        return disStatementContract;
    }

    /**
     * Deletes a contract by code; any count other than exactly one throws ".num", after database
     * errors have already been wrapped as ".ex".
     */
    private void delStatementContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementContractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStatementContractModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delStatementContractModelByCode.num");
        }
    }
	
    /**
     * Deletes a contract by id with the same exactly-one-row rule; a null id returns quietly.
     */
    private void deleteStatementContractModel(Integer statementContractId) throws ApiException {
        if (null == statementContractId) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementContractMapper.deleteByPrimaryKey(statementContractId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStatementContractModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteStatementContractModel.num");
        }
    }

    /**
     * Writes a full contract back by id; one affected row is required.
     */
    private void updateStatementContractModel(DisStatementContract disStatementContract) throws ApiException {
        if (null == disStatementContract) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementContractMapper.updateByPrimaryKey(disStatementContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatementContractModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateStatementContractModel.num");
        }
    }
    
    /**
     * Contract state change by id under the key statementContractId. paramMap entries are merged
     * last and override the fixed keys, and any positive count passes.
     */
    private void updateStateStatementContractModel(Integer statementContractId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == statementContractId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statementContractId", statementContractId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = disStatementContractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementContractModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementContractModel.null");
        }
    }

    /**
     * Contract state change by tenant code and contract code. Only a blank contract code or a null
     * state is skipped here; tenantCode goes into the map unchecked.
     */
    private void updateStateStatementContractModelByCode(String tenantCode, String statementContractCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(statementContractCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementContractCode", statementContractCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = disStatementContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementContractModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementContractModelByCode.null");
        }
    }

    /**
     * Copies a contract domain onto the given model, or onto a new one when none is passed. A null
     * domain gives null, and a copy failure is logged and rethrown as ApiException.
     */
    private DisStatementContract makeStatementContract(DisStatementContractDomain disStatementContractDomain, DisStatementContract disStatementContract) {
        if (null == disStatementContractDomain) {
            return null;
        }
        if (null == disStatementContract) {
        	disStatementContract = new DisStatementContract();
        }
        try {
            BeanUtils.copyAllPropertys(disStatementContract, disStatementContractDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStatementContract", e);
            throw new ApiException(SYS_CODE + ".makeStatementContract.ex", e);
        }
        return disStatementContract;
    }
	
    /**
     * Contract model to response type; a null model or a failed copy returns null after logging.
     */
    private DisStatementContractReDomain makeDisStatementContractReDomain(DisStatementContract disStatementContract) {
        if (null == disStatementContract) {
            return null;
        }
        DisStatementContractReDomain reDomain = new DisStatementContractReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disStatementContract);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisStatementContractReDomain", e);
            return null;
        }
        return reDomain;
    }
	
	/**
	 * Contract query with the caller's map; on failure the list is null.
	 */
	private List<DisStatementContract> queryStatementContractModelPage(Map<String, Object> map) {
        try {
            return disStatementContractMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStatementContractModel", e);
            return null;
        }
    }

    /**
     * Contract count for the same map; a failure is reported as 0.
     */
    private int countStatementContract(Map<String, Object> map) {
        int count = 0;
        try {
            count = disStatementContractMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStatementContract", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults in the same order as createDisStatement, for the same
     * reason; failures carry the saveStatementContract error code for single and batch saves
     * alike.
     */
    private DisStatementContract createDisStatementContract(DisStatementContractDomain disStatementContractDomain) {
        String errMsg = this.checkStatementContract(disStatementContractDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveStatementContract.checkStatementContract", errMsg);
        }
        DisStatementContract disStatementContract = this.makeStatementContract(disStatementContractDomain, null);
        this.setStatementContractDefault(disStatementContract);
        return disStatementContract;
    }
    
    
    /**
     * Bank domain check: a null domain or a blank tenant code gives a non-empty message, and an
     * empty string means it passed.
     */
    private String checkStatementBank(DisStatementBankDomain disStatementBankDomain) {
        String msg = "";
        if (null == disStatementBankDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(disStatementBankDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new bank record: state 0 and created time only when unset, modified time
     * always from one database date read, and a blank bank code filled from getNo with the bank
     * type names and the tenant code.
     */
    private void setStatementBankDefault(DisStatementBank disStatementBank) {
        if (null == disStatementBank) {
            return;
        }
        if (null == disStatementBank.getDataState()) {
            disStatementBank.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disStatementBank.getGmtCreate()) {
            disStatementBank.setGmtCreate(sysDate);
        }
        disStatementBank.setGmtModified(sysDate);
        if (StringUtils.isBlank(disStatementBank.getStatementBankCode())) {
            disStatementBank.setStatementBankCode(getNo(null, "DisStatementBank", "disStatementBank", disStatementBank.getTenantCode()));
        }
    }
	
	/**
	 * Maximum bank code from the mapper, 0 on failure.
	 */
	private int getStatementBankMaxCode() {
        int maxCode = 0;
        try {
            maxCode = disStatementBankMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisStatementServiceImpl.getStatementBankMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only the modified time before a bank update.
     */
    private void setStatementBankUpdataDefault(DisStatementBank disStatementBank) {
        if (null == disStatementBank) {
            return;
        }
        disStatementBank.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one bank record; null is skipped, and failures are wrapped with ".ex".
     */
    private void saveStatementBankModel(DisStatementBank disStatementBank) throws ApiException {
        if (null == disStatementBank) {
            return;
        }
        try {
        	disStatementBankMapper.insert(disStatementBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementBankModel.ex", e);
        }
    }

    /**
     * Inserts all bank records in a single mapper call; a null or empty list does nothing.
     */
    private void saveStatementBankBatchModel(List<DisStatementBank> disStatementBankList) throws ApiException {
        if (null == disStatementBankList || disStatementBankList.isEmpty()) {
            return;
        }
        try {
        	disStatementBankMapper.insertBatch(disStatementBankList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatementBankBatchModel.ex", e);
        }
    }
	
	/**
	 * Bank record by primary key; a null id, a missing row and a logged failure all give null.
	 */
	private DisStatementBank getStatementBankModelById(Integer statementBankId) {
        if (null == statementBankId) {
            return null;
        }
        DisStatementBank disStatementBank = null;
        try {
        	disStatementBank = disStatementBankMapper.selectByPrimaryKey(statementBankId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementBankModelById", e);
            return null;
        }
        return disStatementBank;
    }

    /**
     * Bank record by the map of tenantCode and statementBankCode; an empty map gives null without
     * a query.
     */
    private DisStatementBank getStatementBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisStatementBank disStatementBank = null;
        try {
        	disStatementBank = disStatementBankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatementBankModelByCode", e);
            return null;
        }
        return disStatementBank;
    }

    /**
     * Deletes a bank record by code, demanding exactly one affected row, or throws ".num".
     */
    private void delStatementBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementBankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStatementBankModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delStatementBankModelByCode.num");
        }
    }
	
    /**
     * Deletes a bank record by id under the exactly-one-row rule.
     */
    private void deleteStatementBankModel(Integer statementBankId) throws ApiException {
        if (null == statementBankId) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementBankMapper.deleteByPrimaryKey(statementBankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStatementBankModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteStatementBankModel.num");
        }
    }

    /**
     * Writes a full bank record back by id; a count other than one throws.
     */
    private void updateStatementBankModel(DisStatementBank disStatementBank) throws ApiException {
        if (null == disStatementBank) {
            return;
        }
        int num = 0;
        try {
        	num = disStatementBankMapper.updateByPrimaryKey(disStatementBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatementBankModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateStatementBankModel.num");
        }
    }
    
    /**
     * Bank state change by id under the key statementBankId; paramMap overrides the fixed keys,
     * and only a count of zero or less fails.
     */
    private void updateStateStatementBankModel(Integer statementBankId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == statementBankId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statementBankId", statementBankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = disStatementBankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementBankModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementBankModel.null");
        }
    }

    /**
     * Bank state change by tenant code and bank code; this level skips only a blank bank code or a
     * null state.
     */
    private void updateStateStatementBankModelByCode(String tenantCode, String statementBankCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(statementBankCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementBankCode", statementBankCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = disStatementBankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatementBankModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatementBankModelByCode.null");
        }
    }

    /**
     * Copies a bank domain onto the given or a new model; a copy failure is logged and rethrown,
     * and a null domain gives null.
     */
    private DisStatementBank makeStatementBank(DisStatementBankDomain disStatementBankDomain, DisStatementBank disStatementBank) {
        if (null == disStatementBankDomain) {
            return null;
        }
        if (null == disStatementBank) {
        	disStatementBank = new DisStatementBank();
        }
        try {
            BeanUtils.copyAllPropertys(disStatementBank, disStatementBankDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStatementBank", e);
            throw new ApiException(SYS_CODE + ".makeStatementBank.ex", e);
        }
        return disStatementBank;
    }
	
    /**
     * Bank model to response type; a failed copy is logged and gives null.
     */
    private DisStatementBankReDomain makeDisStatementBankReDomain(DisStatementBank disStatementBank) {
        if (null == disStatementBank) {
            return null;
        }
        DisStatementBankReDomain reDomain = new DisStatementBankReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disStatementBank);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisStatementBankReDomain", e);
            return null;
        }
        return reDomain;
    }
	
	/**
	 * Bank query with the caller's map; on failure the list is null.
	 */
	private List<DisStatementBank> queryStatementBankModelPage(Map<String, Object> map) {
        try {
            return disStatementBankMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStatementBankModel", e);
            return null;
        }
    }

    /**
     * Bank count for the same map; 0 on failure.
     */
    private int countStatementBank(Map<String, Object> map) {
        int count = 0;
        try {
            count = disStatementBankMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStatementBank", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults in that order, so a generated bank code uses the copied
     * tenant code; check failures carry the saveStatementBank error code.
     */
    private DisStatementBank createDisStatementBank(DisStatementBankDomain disStatementBankDomain) {
        String errMsg = this.checkStatementBank(disStatementBankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveStatementBank.checkStatementBank", errMsg);
        }
        DisStatementBank disStatementBank = this.makeStatementBank(disStatementBankDomain, null);
        this.setStatementBankDefault(disStatementBank);
        return disStatementBank;
    }
	
	/**
	 * Builds and inserts one statement and returns its code, either the one supplied or the one
	 * generated in setStatementDefault. A failed check throws before any insert.
	 */
	@Override
	public String saveStatement(DisStatementDomain disStatementDomain) throws ApiException {
		// Never null here: a null domain fails the check and throws, and a failed copy throws too,
		// so reading the code below is safe from a NullPointerException.
		DisStatement disStatement = this.createDisStatement(disStatementDomain);
        saveStatementModel(disStatement);
        return disStatement.getStatementCode();
	}

	/**
	 * Builds every element before inserting, so one invalid element throws before any row is
	 * written. The returned code is the last element's only: for three domains it is the third
	 * one's code. A null or empty list returns null.
	 */
	@Override
	public String saveStatementBatch(List<DisStatementDomain> disStatementDomainList) throws ApiException {
		if (null == disStatementDomainList || disStatementDomainList.isEmpty()) {
            return null;
        }
        List<DisStatement> disStatementList = new ArrayList<DisStatement>();
        DisStatement disStatement = null;
        String statementCode = "";
        for (DisStatementDomain disStatementDomain : disStatementDomainList) {
        	disStatement = this.createDisStatement(disStatementDomain);
        	statementCode = disStatement.getStatementCode();
            disStatementList.add(disStatement);
        }
        saveStatementBatchModel(disStatementList);
        return statementCode;
	}

	/**
	 * Public guard for a state change by id. A null id returns quietly, a null dataState is
	 * skipped one level down, and a zero count throws.
	 */
	@Override
	public void updateStatementState(Integer statementId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == statementId) {
            return;
        }
        this.updateStateStatementModel(statementId, dataState, oldDataState, paramMap);
	}

	/**
	 * Needs both the tenant code and the statement code, unlike the helper, which checks only the
	 * code. If either is blank it returns with no update and no error.
	 */
	@Override
	public void updateStatementStateByCode(String tenantCode, String statementCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(statementCode) || StringUtils.isBlank(tenantCode)) {
			return ;
        }
        this.updateStateStatementModelByCode(tenantCode, statementCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Checks, loads the stored row by the domain's statementId, copies the domain over it,
	 * refreshes the modified time and writes it back. A null statementId loads nothing, so it
	 * fails with ".updateStatement.null" just like an id with no row.
	 */
	@Override
	public void updateStatement(DisStatementDomain disStatementDomain) throws ApiException {
		String errMsg = this.checkStatement(disStatementDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateStatement.checkStatement", errMsg);
        }
        // checkStatement has already rejected a null domain, so reading its id here cannot hit
        // null.
        DisStatement oldDisStatement = getStatementModelById(disStatementDomain.getStatementId());
        if(null == oldDisStatement){
        	throw new ApiException(SYS_CODE + ".updateStatement.null", "数据为空");
        }
        DisStatement disStatement = this.makeStatement(disStatementDomain, oldDisStatement);
        this.setStatementUpdataDefault(disStatement);
        this.updateStatementModel(disStatement);
	}

	/**
	 * Returns the stored model itself, not a response domain; a null id or a lookup failure gives
	 * null.
	 */
	@Override
	public DisStatement getStatement(Integer statementId) {
		if (null == statementId) {
            return null;
        }
        return getStatementModelById(statementId);
	}

	/**
	 * A null id does nothing; otherwise exactly one row must be deleted or ApiException is thrown.
	 */
	@Override
	public void deleteStatement(Integer statementId) throws ApiException {
		if (null == statementId) {
            return;
        }
        deleteStatementModel(statementId);
	}

	/**
	 * Runs the list and the count with the same map, so filters apply to both; only the record
	 * count goes into the page tools. On a query failure the list is null while the count may
	 * still be set.
	 */
	@Override
	public QueryResult<DisStatement> queryStatementPage(Map<String, Object> map) {
		List<DisStatement> list = queryStatementModelPage(map);
        QueryResult<DisStatement> result = new QueryResult<DisStatement>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countStatement(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	/**
	 * Both key parts must be non-blank, otherwise null comes back without a query; the map keys
	 * tenantCode and statementCode are what getByCode receives.
	 */
	@Override
	public DisStatement getStatementByCode(String tenantCode, String statementCode) throws ApiException {
		if (StringUtils.isBlank(statementCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementCode", statementCode);
        return getStatementModelByCode(map);
	}

	/**
	 * A blank tenant code or code returns quietly; otherwise the delete must remove exactly one
	 * row.
	 */
	@Override
	public void deleteStatementByCode(String tenantCode, String statementCode) throws ApiException {
		if (StringUtils.isBlank(statementCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementCode", statementCode);
        delStatementModelByCode(map);
	}

	/**
	 * Builds and inserts one contract and returns its supplied or generated contract code; a
	 * failed check throws first.
	 */
	@Override
	public String saveStatementContract(DisStatementContractDomain disStatementContractDomain) throws ApiException {
		DisStatementContract disStatementContract = this.createDisStatementContract(disStatementContractDomain);
		saveStatementContractModel(disStatementContract);
        return disStatementContract.getStatementContractCode();
	}

	/**
	 * Builds all contracts first so an invalid one stops the batch before the insert, then returns
	 * only the last element's contract code; a null or empty list gives null.
	 */
	@Override
	public String saveStatementContractBatch(List<DisStatementContractDomain> disStatementContractDomainList)
			throws ApiException {
		if (null == disStatementContractDomainList || disStatementContractDomainList.isEmpty()) {
            return null;
        }
        List<DisStatementContract> disStatementContractList = new ArrayList<DisStatementContract>();
        DisStatementContract disStatementContract = null;
        String statementContractCode = "";
        for (DisStatementContractDomain disStatementContractDomain : disStatementContractDomainList) {
        	disStatementContract = this.createDisStatementContract(disStatementContractDomain);
        	statementContractCode = disStatementContract.getStatementContractCode();
            disStatementContractList.add(disStatementContract);
        }
        saveStatementContractBatchModel(disStatementContractList);
        return statementContractCode;
	}

	/**
	 * A null contract id returns quietly; other arguments go on to the helper, where a null state
	 * skips the update.
	 */
	@Override
	public void updateStatementContractState(Integer statementContractId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == statementContractId) {
            return;
        }
        this.updateStateStatementContractModel(statementContractId, dataState, oldDataState, paramMap);
	}

	/**
	 * Requires both the tenant code and the contract code to be non-blank before the by-code state
	 * change runs.
	 */
	@Override
	public void updateStatementContractStateByCode(String tenantCode, String statementContractCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(statementContractCode) || StringUtils.isBlank(tenantCode)) {
			return ;
        }
        this.updateStateStatementContractModelByCode(tenantCode, statementContractCode, dataState, oldDataState,
				paramMap);
	}

	/**
	 * Checks, loads the contract by statementContractId, overlays the domain, refreshes the
	 * modified time and writes it back. A missing row or a null id throws
	 * ".updateStatementContract.null".
	 */
	@Override
	public void updateStatementContract(DisStatementContractDomain disStatementContractDomain) throws ApiException {
		String errMsg = this.checkStatementContract(disStatementContractDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateStatementContract.checkStatementContract", errMsg);
        }
        DisStatementContract oldDisStatementContract = getStatementContractModelById(disStatementContractDomain.getStatementContractId());
        if(null == oldDisStatementContract){
        	throw new ApiException(SYS_CODE + ".updateStatementContract.null", "数据为空");
        }
        DisStatementContract disStatementContract = this.makeStatementContract(disStatementContractDomain, oldDisStatementContract);
        this.setStatementContractUpdataDefault(disStatementContract);
        this.updateStatementContractModel(disStatementContract);
	}

	/**
	 * Returns the stored contract model, or null for a null id, a missing row or a failure.
	 */
	@Override
	public DisStatementContract getStatementContract(Integer statementContractId) {
		if (null == statementContractId) {
            return null;
        }
        return getStatementContractModelById(statementContractId);
	}

	/**
	 * Deletes a contract by id; a null id does nothing.
	 */
	@Override
	public void deleteStatementContract(Integer statementContractId) throws ApiException {
		if (null == statementContractId) {
            return;
        }
        deleteStatementContractModel(statementContractId);
	}

	/**
	 * Contract list and count come from the same map; a failed query leaves the list null.
	 */
	@Override
	public QueryResult<DisStatementContract> queryStatementContractPage(Map<String, Object> map) {
		List<DisStatementContract> list = queryStatementContractModelPage(map);
        QueryResult<DisStatementContract> result = new QueryResult<DisStatementContract>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countStatementContract(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	/**
	 * A blank tenant code or contract code returns null without querying; otherwise the lookup
	 * goes by both.
	 */
	@Override
	public DisStatementContract getStatementContractByCode(String tenantCode, String statementContractCode)
			throws ApiException {
		if (StringUtils.isBlank(statementContractCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementContractCode", statementContractCode);
        return getStatementContractModelByCode(map);
	}

	/**
	 * A blank tenant code or contract code returns quietly; otherwise exactly one contract row
	 * must be deleted.
	 */
	@Override
	public void deleteStatementContractByCode(String tenantCode, String statementContractCode) throws ApiException {
		if (StringUtils.isBlank(statementContractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementContractCode", statementContractCode);
        delStatementContractModelByCode(map);
	}

	/**
	 * Builds and inserts one bank record and returns its bank code; a failed check throws before
	 * the insert.
	 */
	@Override
	public String saveStatementBank(DisStatementBankDomain disStatementBankDomain) throws ApiException {
		DisStatementBank disStatementBank = this.createDisStatementBank(disStatementBankDomain);
		saveStatementBankModel(disStatementBank);
        return disStatementBank.getStatementBankCode();
	}

	/**
	 * Validates and builds all bank records before one batch insert, returning the last record's
	 * code, or null for an empty or null list.
	 */
	@Override
	public String saveStatementBankBatch(List<DisStatementBankDomain> disStatementBankDomainList) throws ApiException {
		if (null == disStatementBankDomainList || disStatementBankDomainList.isEmpty()) {
            return null;
        }
        List<DisStatementBank> disStatementBankList = new ArrayList<DisStatementBank>();
        DisStatementBank disStatementBank = null;
        String statementBankCode = "";
        for (DisStatementBankDomain disStatementBankDomain : disStatementBankDomainList) {
        	disStatementBank = this.createDisStatementBank(disStatementBankDomain);
        	statementBankCode = disStatementBank.getStatementBankCode();
            disStatementBankList.add(disStatementBank);
        }
        saveStatementBankBatchModel(disStatementBankList);
        return statementBankCode;
	}

	/**
	 * A null bank id returns quietly; otherwise the helper updates the state and throws on a zero
	 * count.
	 */
	@Override
	public void updateStatementBankState(Integer statementBankId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == statementBankId) {
            return;
        }
        this.updateStateStatementBankModel(statementBankId, dataState, oldDataState, paramMap);
	}

	/**
	 * The by-code bank state change runs only when both the tenant code and the bank code are
	 * non-blank.
	 */
	@Override
	public void updateStatementBankStateByCode(String tenantCode, String statementBankCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(statementBankCode) || StringUtils.isBlank(tenantCode)) {
			return ;
        }
        this.updateStateStatementBankModelByCode(tenantCode, statementBankCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Checks, loads by statementBankId, overlays the domain, refreshes the modified time and
	 * writes back; a missing stored row throws ".updateStatementBank.null".
	 */
	@Override
	public void updateStatementBank(DisStatementBankDomain disStatementBankDomain) throws ApiException {
		String errMsg = this.checkStatementBank(disStatementBankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateStatementBank.checkStatementBank", errMsg);
        }
        DisStatementBank oldDisStatementBank = getStatementBankModelById(disStatementBankDomain.getStatementBankId());
        if(null == oldDisStatementBank){
        	throw new ApiException(SYS_CODE + ".updateStatementBank.null", "数据为空");
        }
        DisStatementBank disStatementBank = this.makeStatementBank(disStatementBankDomain, oldDisStatementBank);
        this.setStatementBankUpdataDefault(disStatementBank);
        this.updateStatementBankModel(disStatementBank);
	}

	/**
	 * Returns the stored bank model, or null for a null id, a missing row or a failure.
	 */
	@Override
	public DisStatementBank getStatementBank(Integer statementBankId) {
		if (null == statementBankId) {
            return null;
        }
        return getStatementBankModelById(statementBankId);
	}

	/**
	 * Deletes a bank record by id; a null id does nothing, and any count other than one throws.
	 */
	@Override
	public void deleteStatementBank(Integer statementBankId) throws ApiException {
		if (null == statementBankId) {
            return;
        }
        deleteStatementBankModel(statementBankId);
	}

	/**
	 * Bank list and count share one filter map; only the record count is set on the page tools.
	 */
	@Override
	public QueryResult<DisStatementBank> queryStatementBankPage(Map<String, Object> map) {
		List<DisStatementBank> list = queryStatementBankModelPage(map);
        QueryResult<DisStatementBank> result = new QueryResult<DisStatementBank>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countStatementBank(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	/**
	 * A blank tenant code or bank code gives null without a query; otherwise the lookup is by
	 * both.
	 */
	@Override
	public DisStatementBank getStatementBankByCode(String tenantCode, String statementBankCode) throws ApiException {
		if (StringUtils.isBlank(statementBankCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementBankCode", statementBankCode);
        return getStatementBankModelByCode(map);
	}

	/**
	 * A blank tenant code or bank code returns quietly; otherwise exactly one bank row must be
	 * deleted.
	 */
	@Override
	public void deleteStatementBankByCode(String tenantCode, String statementBankCode) throws ApiException {
		if (StringUtils.isBlank(statementBankCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statementBankCode", statementBankCode);
        delStatementBankModelByCode(map);
	}

	
}
