/*
 * Stores and maintains customer clue rule records through a MyBatis-style mapper, exposing save,
 * batch save, update, state change, lookup, paged query and delete by id or by tenant code plus
 * rule code. Incoming domain objects are validated (only the tenant code is checked), copied onto
 * the persisted model and given defaults before a single mapper call writes them. Timestamps come
 * from the database through selectSysDate rather than the JVM clock. Mapper failures on writes
 * become ApiExceptions, while most reads log the error and return null or zero, so callers cannot
 * tell a failed read from a missing row.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustclueRuleMapper;
import com.talvibex.laser.service.customer.domain.CtCustclueRuleDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueRuleReDomain;
import com.talvibex.laser.service.customer.model.CtCustclueRule;
import com.talvibex.laser.service.customer.service.CtCustclueRuleService;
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

public class CtCustclueRuleServiceImpl extends BaseServiceImpl implements CtCustclueRuleService {
	/**
	 * Prefix for every ApiException code and log tag raised here, followed by the method name and
	 * a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "ct.CtCustclueRuleServiceImpl";
	/**
	 * Injected through the setter below; it must be set before any service method runs, since none
	 * of them check it.
	 */
	private CtCustclueRuleMapper ctCustclueRuleMapper;
	public void setCtCustclueRuleMapper(CtCustclueRuleMapper ctCustclueRuleMapper) {
		this.ctCustclueRuleMapper = ctCustclueRuleMapper;
	}
	
	/**
	 * Takes the current time from the database, so created and modified times follow the database
	 * clock; on any mapper failure it logs and returns null, leaving those timestamps null.
	 */
	private Date getSysDate() {
		try{
			return ctCustclueRuleMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Returns an empty string when the domain passes, otherwise a non-blank message; a null domain
	 * yields a message, so callers throw before touching the domain's getters.
	 */
	private String checkCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) {
	    if (null == ctCustclueRuleDomain) {
		    return "参数为空";
	    }
	    String msg = "";
	    if (StringUtils.isBlank(ctCustclueRuleDomain.getTenantCode())){
		    msg += "TenantCode为空;";
		}
	    return msg;
	}
	/**
	 * Fills only what the caller left empty: data state 0, creation time, and a rule code
	 * generated by the base class getNo keyed by the tenant code; the modified time is always
	 * overwritten.
	 */
	private void setCtCustclueRuleDefault(CtCustclueRule ctCustclueRule) {
	    if (null == ctCustclueRule) {
	    	return;
	    }
	    if (null == ctCustclueRule.getDataState()){
		    ctCustclueRule.setDataState(0);
		}
	    // One date is read and reused, so a new record's creation and modified times are equal
	    // unless the caller supplied a creation time.
	    Date date = getSysDate();
		if (null == ctCustclueRule.getGmtCreate()){
		    ctCustclueRule.setGmtCreate(date);
		}
		ctCustclueRule.setGmtModified(date);
		if (StringUtils.isBlank(ctCustclueRule.getCustclueRuleCode())){
			ctCustclueRule.setCustclueRuleCode(getNo(null, "CtCustclueRule", "ctCustclueRule",ctCustclueRule.getTenantCode()));
		}
	}
	
	private int getCtCustclueRuleMaxCode() {
	    int code = 0;
		try {
			return ctCustclueRuleMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getCtCustclueRuleMaxCode", e);
		}
		return code;
	}
	
	private void setCtCustclueRuleUpdataDefault(CtCustclueRule ctCustclueRule) {
	    if (null == ctCustclueRule) {
	    	return;
	    }
		ctCustclueRule.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is skipped silently; any mapper failure is wrapped so the caller sees an
	 * ApiException carrying the cause.
	 */
	private void saveCtCustclueRuleModel(CtCustclueRule ctCustclueRule) throws ApiException {
	    if (null == ctCustclueRule) {
		    return ;
	    }
		try{
			ctCustclueRuleMapper.insert(ctCustclueRule);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveCtCustclueRuleModel.ex", e);
		}
		return;
	}
	
	/**
	 * An empty list makes no mapper call; otherwise all models go to the mapper in one insertBatch
	 * call.
	 */
	private void saveCtCustclueRuleBatchModel(List<CtCustclueRule> ctCustclueRuleList) throws ApiException {
	    if (null == ctCustclueRuleList || ctCustclueRuleList.isEmpty()) {
		    return ;
	    }
		try{
			ctCustclueRuleMapper.insertBatch(ctCustclueRuleList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveCtCustclueRuleBatchModel.ex", e);
		}
		return;
	}
	
	/**
	 * Lookup failures are logged and return null, the same result as a missing id.
	 */
	private CtCustclueRule getCtCustclueRuleModelById(Integer custclueRuleId) {
	    if (null == custclueRuleId) {
		    return null;
	    }
	    try{
		    return ctCustclueRuleMapper.selectByPrimaryKey(custclueRuleId);
		}catch(Exception e){
		    this.logger.error(SYS_CODE+".getCtCustclueRuleModelById", e);
		}
		return null;
	}
	
	private CtCustclueRule getCtCustclueRuleModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
		    return null;
	    }
		try{
			return ctCustclueRuleMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getCtCustclueRuleModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Requires exactly one deleted row: zero matches (unknown code) or more than one both throw
	 * the ".num" ApiException.
	 */
	private void delCtCustclueRuleModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
		    return;
	    }
		int num = 0;
		try{
			num = ctCustclueRuleMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delCtCustclueRuleModelByCode.ex", e);
		}
		if(1 != num){
		    throw new ApiException(SYS_CODE+".delCtCustclueRuleModelByCode.num");
		}
		return;
	}
	
	private void deleteCtCustclueRuleModel(Integer custclueRuleId) throws ApiException {
	    if (null == custclueRuleId) {
		    return ;
	    }
		int num = 0;
		try{
			num = ctCustclueRuleMapper.deleteByPrimaryKey(custclueRuleId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteCtCustclueRuleModel.ex", e);
		}
		if(1 != num){
		    throw new ApiException(SYS_CODE+".deleteCtCustclueRuleModel.num");
		}
		return;
	}
	
	/**
	 * Updates by primary key and throws unless exactly one row changes, so a stale or missing id
	 * surfaces as an error.
	 */
	private void updateCtCustclueRuleModel(CtCustclueRule ctCustclueRule) throws ApiException {
	    if (null == ctCustclueRule) {
		    return ;
	    }
		int num = 0;
		try{
			num = ctCustclueRuleMapper.updateByPrimaryKey(ctCustclueRule);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateCtCustclueRuleModel.ex", e);
		}
		if(1 != num){
		    throw new ApiException(SYS_CODE+".updateCtCustclueRuleModel.num");
		}
		return;
	}
	/**
	 * A null id or null target state returns without any mapper call, so callers get no error when
	 * dataState is null.
	 */
	private void updateStateCtCustclueRuleModel(Integer custclueRuleId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
	    if (null == custclueRuleId || null == dataState) {
		    return ;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("custclueRuleId", custclueRuleId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged after the fixed keys, so an entry with the same key replaces
		// custclueRuleId, dataState or oldDataState.
		if(null != expmap && !expmap.isEmpty()){
		    map.putAll(expmap);
		}
		int num = 0;
		try{
		    num = ctCustclueRuleMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateCtCustclueRuleModel.ex", e);
		}
		// Unlike the update and delete paths, any positive count is accepted here; only zero
		// changed rows throws.
		if(num <= 0){
		     throw new ApiException(SYS_CODE+".updateStateCtCustclueRuleModel.null");
		}
	    return ;
	}
	/**
	 * Blank tenant code is not rejected at this level; only a blank rule code or null state makes
	 * it return early.
	 */
	private void updateStateCtCustclueRuleModelByCode(String tenantCode,String custclueRuleCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
	    if (StringUtils.isBlank(custclueRuleCode) || null == dataState) {
		    return ;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
		map.put("custclueRuleCode", custclueRuleCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
		    map.putAll(expmap);
		}
		int num = 0;
		try{
		    num = ctCustclueRuleMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateCtCustclueRuleModelByCode.ex", e);
		}
		if(num <= 0){
		     throw new ApiException(SYS_CODE+".updateStateCtCustclueRuleModelByCode.null");
		}
	    return ;
	}
	/**
	 * With a null target a fresh model is built; with an existing one the domain's properties are
	 * copied onto it, which is how updates merge into the loaded row.
	 */
	private CtCustclueRule makeCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain, CtCustclueRule ctCustclueRule) {
	    if (null == ctCustclueRuleDomain) {
		    return null;
	    }
	    if(null == ctCustclueRule){
		    ctCustclueRule = new CtCustclueRule();
	    }
	    try{
		    BeanUtils.copyAllPropertys(ctCustclueRule, ctCustclueRuleDomain);
		}catch(Exception e){
		    throw new ApiException(SYS_CODE+".makeCtCustclueRule.ex", e);
		}
		return ctCustclueRule;
	}
	
	private CtCustclueRuleReDomain makeCtCustclueRuleReDomain(CtCustclueRule ctCustclueRule) {
	    if (null == ctCustclueRule) {
		    return null;
	    }
	    CtCustclueRuleReDomain reDomain = new CtCustclueRuleReDomain();
	    try{
		     BeanUtils.copyAllPropertys(reDomain, ctCustclueRule);
		}catch(Exception e){
		    this.logger.error(SYS_CODE+".makeCtCustclueRuleReDomain", e);
		    return null;
		}
		return reDomain;
	}
	
	/**
	 * The map is passed straight to the mapper, so its keys decide the filtering and paging.
	 */
	private List<CtCustclueRule> queryCtCustclueRuleModelPage(Map<String, Object> parammap) {
		try{
			return ctCustclueRuleMapper.query(parammap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".queryCtCustclueRuleModel.ex", e);
		}
	}
	
    /**
     * Logs and returns 0 on failure instead of throwing.
     */
    private int countCtCustclueRule(Map<String, Object> map) {
		int count = 0;
		try{
			 count = ctCustclueRuleMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countCtCustclueRule", e);
		}
		return count;
	}
	/**
	 * Validation runs before copying, so an invalid domain never reaches the mapper or the code
	 * generator.
	 */
	private CtCustclueRule createCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) {
		String errMsg = this.checkCtCustclueRule(ctCustclueRuleDomain);
	    if(StringUtils.isNotBlank(errMsg)){
	    	throw new ApiException(SYS_CODE+".saveCtCustclueRule.checkCtCustclueRule", errMsg);
	    }
	    CtCustclueRule ctCustclueRule = makeCtCustclueRule(ctCustclueRuleDomain, null);
	    this.setCtCustclueRuleDefault(ctCustclueRule);
	    return ctCustclueRule;
	}
	@Override
	public String saveCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) throws ApiException {
		CtCustclueRule ctCustclueRule = createCtCustclueRule(ctCustclueRuleDomain);
	    this.saveCtCustclueRuleModel(ctCustclueRule);
	    // The code is read after defaults ran, so a generated code is returned when the caller
	    // gave none.
	    return ctCustclueRule.getCustclueRuleCode();
	}
	
	@Override
	public String saveCtCustclueRuleBatch(List<CtCustclueRuleDomain> ctCustclueRuleDomainList) throws ApiException {
		// A null or empty list returns null, not an empty string.
		if(null == ctCustclueRuleDomainList || ctCustclueRuleDomainList.isEmpty()){
			return null;
		}
		List<CtCustclueRule> ctCustclueRuleList = new ArrayList<CtCustclueRule>();
		String code = "";
		CtCustclueRule ctCustclueRule = null;
		// Every item is validated and defaulted before the single insert, so one invalid item
		// throws before any row is written.
		for(CtCustclueRuleDomain ctCustclueRuleDomain : ctCustclueRuleDomainList){
			ctCustclueRule = this.createCtCustclueRule(ctCustclueRuleDomain);
			code = ctCustclueRule.getCustclueRuleCode();
			ctCustclueRuleList.add(ctCustclueRule);
		}
		this.saveCtCustclueRuleBatchModel(ctCustclueRuleList);
		// Only the code of the last item is returned; for three domains it is the third item's
		// code.
		return code;
	}
	
	@Override
	public void updateCtCustclueRuleState(Integer custclueRuleId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Only the id is checked here; a null dataState is handled by the helper, which returns
		// without effect.
		if (null == custclueRuleId) {
		    return ;
	    }
	    this.updateStateCtCustclueRuleModel(custclueRuleId,dataState,oldDataState, map);
	}
	
	@Override
	public void updateCtCustclueRuleStateByCode(String tenantCode,String custclueRuleCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank, so a blank tenant code ends the call quietly rather than
		// updating across tenants.
		if (StringUtils.isBlank(custclueRuleCode) || StringUtils.isBlank(tenantCode)) {
		    return ;
	    }
	    this.updateStateCtCustclueRuleModelByCode(tenantCode,custclueRuleCode,dataState,oldDataState, map);
	    return ;
	}
	@Override
	public void updateCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) throws ApiException {
		String errMsg = this.checkCtCustclueRule(ctCustclueRuleDomain);
	    if(StringUtils.isNotBlank(errMsg)){
	    	throw new ApiException(SYS_CODE+".updateCtCustclueRule.checkCtCustclueRule", errMsg);
	    }
	    // Safe to dereference the domain here because checkCtCustclueRule already rejected null.
	    CtCustclueRule oldCtCustclueRule = this.getCtCustclueRuleModelById(ctCustclueRuleDomain.getCustclueRuleId());
	    if(null == oldCtCustclueRule){
	        throw new ApiException(SYS_CODE+".updateCtCustclueRule.null", "数据为空");
	    }
		// The domain's properties are copied onto the loaded row, so the update writes the merged
		// entity by primary key. If the copy fails, makeCtCustclueRule throws an ApiException.
		CtCustclueRule ctCustclueRule = makeCtCustclueRule(ctCustclueRuleDomain, oldCtCustclueRule);
	    // Only the modified time is refreshed on update; creation time and data state keep
	    // whatever the merge left.
	    this.setCtCustclueRuleUpdataDefault(ctCustclueRule);
	    this.updateCtCustclueRuleModel(ctCustclueRule);
	}
	
	@Override
	public CtCustclueRule getCtCustclueRule(Integer custclueRuleId) {
	    if(null == custclueRuleId){
	        return null;
	    }
	    return this.getCtCustclueRuleModelById(custclueRuleId);		
	}
	
	@Override
	public void deleteCtCustclueRule(Integer custclueRuleId) throws ApiException {
		if(null == custclueRuleId){
		    return;
		}
	    this.deleteCtCustclueRuleModel(custclueRuleId);
	}
	
	@Override
	public QueryResult<CtCustclueRule> queryCtCustclueRulePage(Map<String, Object> map) {
		List<CtCustclueRule> list = this.queryCtCustclueRuleModelPage(map);
		QueryResult<CtCustclueRule> qr = new QueryResult<CtCustclueRule>();
		PageTools pt = new PageTools();
		// The list and the count are two separate queries on the same map. A failed list query
		// throws, but a failed count degrades to 0 instead of throwing, so callers can get a count
		// that does not match the list.
		pt.setRecordCount(this.countCtCustclueRule(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	@Override
	public CtCustclueRule getCtCustclueRuleByCode(String tenantCode, String custclueRuleCode) throws ApiException {
		// Blank tenant or rule code returns null without a query, the same result as no match.
		if(StringUtils.isBlank(custclueRuleCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("custclueRuleCode", custclueRuleCode);
		return this.getCtCustclueRuleModelByCode(map);
	}

	@Override
	public void deleteCtCustclueRuleByCode(String tenantCode, String custclueRuleCode) throws ApiException {
		// Blank input returns without deleting; a valid pair that matches no row throws from the
		// helper.
		if(StringUtils.isBlank(custclueRuleCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("custclueRuleCode", custclueRuleCode);
		this.delCtCustclueRuleModelByCode(map);
		
	}

	
}
