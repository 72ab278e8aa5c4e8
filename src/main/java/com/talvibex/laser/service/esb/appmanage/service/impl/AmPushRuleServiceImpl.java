/*
 * Stores push rules, push logs and push records through three mappers, and runs a retry loop for
 * API calls. Each table follows one path: a check method collects missing-field messages, a make
 * method copies the input bean onto a new or stored model, a default method stamps state, database
 * time and codes, and a mapper call writes it. savePushLoglist links the tables: a record finds or
 * creates the log named by its derived code, and that log's attempt count and next time advance
 * from the rule's frequency string. sendPushLog polls due logs, calls their API and moves each
 * through states 0, 1, 2 or -1.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmPushLogMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPushLoglistMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPushRuleMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLogDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLogReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLoglistDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLoglistReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushRuleDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushRuleReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.OcReorderDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmPushLog;
import com.talvibex.laser.service.esb.appmanage.model.AmPushLoglist;
import com.talvibex.laser.service.esb.appmanage.model.AmPushRule;
import com.talvibex.laser.service.esb.appmanage.service.AmPushRuleService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:AmPushRule service实现
 * <p>
 */
public class AmPushRuleServiceImpl  extends BaseServiceImpl implements AmPushRuleService {
	/**
	 * Prefix for every ApiException code and most log keys here; each throw appends the method
	 * name and a suffix such as ".ex" for a mapper exception, ".num" for a wrong row count or
	 * ".null" for no rows changed.
	 */
	private static final String SYS_CODE = "am.ESB.APPMANAGE.AmPushRuleServiceImpl";
	
    /**
     * Injected through the setters below and null until then. amPushRuleMapper is needed by every
     * path, because getSysDate reads the database clock through it even when saving logs and
     * records.
     */
    private AmPushRuleMapper amPushRuleMapper;
    private AmPushLogMapper amPushLogMapper;
    private AmPushLoglistMapper amPushLoglistMapper;
	
	
    /**
     * Plain setter injection; the service keeps no other state, so each call works only on the
     * mappers and its arguments.
     */
    public void setAmPushRuleMapper(AmPushRuleMapper amPushRuleMapper) {
        this.amPushRuleMapper = amPushRuleMapper;
    }
    public void setAmPushLogMapper(AmPushLogMapper amPushLogMapper) {
        this.amPushLogMapper = amPushLogMapper;
    }
    public void setAmPushLoglistMapper(AmPushLoglistMapper amPushLoglistMapper) {
        this.amPushLoglistMapper = amPushLoglistMapper;
    }



    /**
     * Timestamps come from the database clock. On failure this returns null, and callers store
     * null dates; calculateNextTime would then throw on that null.
     */
    private Date getSysDate() {
		try {
			// Every insert and update default method for all three tables calls this, so one clock
			// source stamps rules, logs and records alike.
			return amPushRuleMapper.selectSysDate();
		} catch (Exception e) {
			logger.error("am.ESB.APPMANAGE.AmPushRuleServiceImpl.getSysDate", e);
			return null;
		}
	}
    
    
    // 检查参数
	private String checkPushRule(AmPushRuleDomain amPushRuleDomain){
		// Returns a message string rather than throwing; an empty string means valid, and callers
		// test it with isNotBlank before going on.
		if (null == amPushRuleDomain) {
			return "参数为空";
		}
		// Messages are appended with a trailing ";", so several missing fields give one combined
		// string. For rules only tenantCode is required.
		String codes="";
		if(StringUtils.isBlank(amPushRuleDomain.getTenantCode())){
            codes += "TenantCode为空;";
        }
		return codes;
	}
	
	// 设置 数据存储时的参数
	private void setPushRuleDefault(AmPushRule amPushRule) {
		if(null == amPushRule){
			return;
		}
		// A state the caller copied in is kept; only a missing state becomes 0.
		if (null == amPushRule.getDataState()) {
			amPushRule.setDataState(0);
		}
		// One clock read feeds both stamps, so a new row has equal gmtCreate and gmtModified
		// unless the caller supplied gmtCreate.
		Date sysdate = getSysDate();
        if(null==amPushRule.getGmtCreate()){
        	amPushRule.setGmtCreate(sysdate);
        }
        amPushRule.setGmtModified(sysdate);
        
        // A caller-given code is kept; otherwise a generated one is stored, and it is this code
        // that savePushRule returns.
        if (StringUtils.isBlank(amPushRule.getPushRuleCode())) {
			amPushRule.setPushRuleCode(createUUIDString());
		}
		
	}
	
	/**
	 * Returns 0 when the query fails, so a 0 here can mean either no rows or an error.
	 */
	private int getPushRuleMaxCode() {
		int maxcode=0;
		try {
			// The mapper's result is taken as an int, so the query must yield a number for this to
			// return it.
			maxcode=amPushRuleMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("am.ESB.APPMANAGE.AmPushRuleServiceImpl.getPushRuleMaxCode", e);
		}
		return maxcode;
	}
	
	 // 设置 数据更新时的参数
	private void setPushRuleUpdataDefault(AmPushRule amPushRule) {
		if(null == amPushRule){
			return;
		}
		// Only gmtModified changes on update; gmtCreate and the code stay as they were on the
		// stored row that makePushRule copied onto.
		amPushRule.setGmtModified(getSysDate());
	}
	
	// 数据保存 
	private void savePushRuleModel(AmPushRule amPushRule)throws ApiException {
		if(null == amPushRule){
			return;
		}
		// The mapper exception is kept as the cause, so the database error can be read from the
		// ApiException.
		try {
			amPushRuleMapper.insert(amPushRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushRuleModel.ex", e);
		}
	}
	
	// 数据保存 
	private void savePushRuleBatchModel(List<AmPushRule> amPushRuleList)throws ApiException {
		// A null or empty list returns before the mapper, so no empty batch statement is sent.
		if(null == amPushRuleList || amPushRuleList.isEmpty()){
			return;
		}
		try {
			amPushRuleMapper.insertBatch(amPushRuleList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushRuleBatchModel.ex", e);
		}
	}

	// 根据主键 获取相关数据
	private AmPushRule getPushRuleModelById(Integer pushRuleId) {
		// A null id returns null without a query, which getPushRule and updatePushRule then see
		// the same as a missing row.
		if(null == pushRuleId){
			return null;
		}
		AmPushRule reAmPushRule = null;
		try {
			// A query exception is logged and swallowed, so a null result can mean either no row
			// or a failed lookup.
			reAmPushRule = amPushRuleMapper.selectByPrimaryKey(pushRuleId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushRuleModelById", e);
		}
		return reAmPushRule;
	}
	
	/**
	 * Expects tenantCode and pushRuleCode in the map, as built by getPushRuleByCode; an empty map
	 * returns null without a query.
	 */
	private AmPushRule getPushRuleModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		AmPushRule reAmPushRule = null;
		try {
			reAmPushRule = amPushRuleMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushRuleModelByCode", e);
		}
		return reAmPushRule;
	}

	/**
	 * Finds the rule bound to an API code within a tenant; savePushLoglist uses it to give a new
	 * log its frequency and rule code.
	 */
	private AmPushRule getPushRuleModelByappapiCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		AmPushRule reAmPushRule = null;
		try {
			reAmPushRule = amPushRuleMapper.getByappapiCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushRuleModelByCode", e);
		}
		return reAmPushRule;
	}
	
	// 根据条件 删除相关数据
	private void delPushRuleModelByCode(Map<String, Object> paramMap)throws ApiException {
		if(null == paramMap || paramMap.isEmpty()){
			return ;
		}
		int num=0;
		try {
			// The mapper returns the number of rows removed, which the check below compares with
			// 1.
			num = amPushRuleMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delPushRuleModelByCode.ex", e);
		}
		// Exactly one row must be removed. Zero matches or several matches both raise an error,
		// though earlier statements in the same call have already run.
		if(1!=num){
			throw new ApiException(SYS_CODE+".delPushRuleModelByCode.num");
		}
	}

	// 根据对象 删除相关数据
	private void deletePushRuleModel(Integer pushRuleId)throws ApiException {
		// A null id is a quiet no-op, while an id that matches no row throws from the count check
		// below.
		if(null == pushRuleId){
			return ;
		}
		int num=0;
		try {
			num = amPushRuleMapper.deleteByPrimaryKey(pushRuleId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePushRuleModel.ex", e);
		}
		// Zero rows for an unknown id, or more than one, both end in the ".num" ApiException.
		if(1!=num){
			throw new ApiException(SYS_CODE+".deletePushRuleModel.num");
		}
	}

	// 更新相关数据
	private void updatePushRuleModel(AmPushRule amPushRule)throws ApiException {
		if(null == amPushRule){
			return ;
		}
		int num=0;
		try {
			// Writes the whole model by primary key, so the id must be set; updatePushRule gets it
			// from the stored row.
			num = amPushRuleMapper.updateByPrimaryKey(amPushRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePushRuleModel.ex", e);
		}
		// The update must touch exactly one row; an id that no longer exists gives 0 and throws.
		if(1!=num){
			throw new ApiException(SYS_CODE+".updatePushRuleModel.num");
		}
	}

	// 根据对象 更新相关数据的状态
	private void updateStatePushRuleModel(Integer pushRuleId ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// A null id or a null target state returns without error and without touching the
		// database.
		if(null == pushRuleId || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pushRuleId", pushRuleId);
		paramMap.put("dataState", dataState);
		// oldDataState may be null and is passed as is. sendPushLog passes the state it expects
		// the row to hold, for example 1 when finishing a log it marked itself.
		paramMap.put("oldDataState", oldDataState);
		// Extra entries are put last, so they override pushRuleId, dataState and oldDataState on
		// key clashes.
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			// The whole map is handed to the mapper, so any extra keys merged above reach its
			// statement too.
			num = amPushRuleMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushRuleModel.ex", e);
		}
		// Unlike the single-row writes, any positive count is accepted here; only zero changed
		// rows throws.
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushRuleModel.null");
		}
	}
	
	// 据更新相关数据的状态
	private void updateStatePushRuleModelByCode(String tenantCode,String pushRuleCode ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// Only the code and target state are guarded at this level; a blank tenantCode is stopped
		// by the public wrapper instead.
		if(StringUtils.isBlank(pushRuleCode) || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushRuleCode", pushRuleCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			// Keys are tenantCode, pushRuleCode, dataState and oldDataState, plus anything merged
			// from the extra map.
			num = amPushRuleMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushRuleModelByCode.ex", e);
		}
		// Zero changed rows throws, for example when no rule has this code in the tenant.
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushRuleModelByCode.null");
		}
	}

    // 从输入对象 转换 为模型对象
	private AmPushRule makePushRule(AmPushRuleDomain amPushRuleDomain ,AmPushRule oldAmPushRuleReDomain) {
		if(null == amPushRuleDomain){
			return null;
		}
		// Copies onto the existing row when one is given, so fields the domain leaves out keep
		// their stored values, as far as copyAllPropertys skips absent fields. A copy failure
		// returns null, and later steps then do nothing.
		AmPushRule reAmPushRule = oldAmPushRuleReDomain;
		if(null == reAmPushRule){
			reAmPushRule = new AmPushRule();
		}
		try {
			// Properties are copied from the domain bean onto the model; the helper decides which
			// properties match.
			BeanUtils.copyAllPropertys(reAmPushRule, amPushRuleDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePushRule", e);
			return null;
		}
		return reAmPushRule;
	}
	
	// 从模型对象 转换 为输出对象
	private AmPushRuleReDomain makeAmPushRuleReDomain(AmPushRule amPushRule) {
		if(null == amPushRule){
			return null;
		}
        AmPushRuleReDomain reAmPushRuleReDomain = new AmPushRuleReDomain();
        try {
			BeanUtils.copyAllPropertys(reAmPushRuleReDomain, amPushRule);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeAmPushRuleReDomain", e);
			return null;
		}
		return reAmPushRuleReDomain;
	}
	
	// 查询 模型对象
	private List<AmPushRule> queryPushRuleModelPage(Map<String, Object> paramMap) {
		List<AmPushRule> amPushRuleList = null;
		try {
			// The map is passed straight to the mapper, whose statement decides which keys filter
			// or page the result.
			amPushRuleList = amPushRuleMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPushRuleModel", e);
		}
		return amPushRuleList;
	}
	
	// 查询 总数
	private int countPushRule(Map<String, Object> paramMap) {
		int countPushRule=0;
		try {
			// A failed count is logged and reported as 0 records.
			countPushRule = amPushRuleMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countPushRule", e);
		}
		return countPushRule;
	}
	
	// 创建 数据对象
	private AmPushRule createAmPushRule(AmPushRuleDomain amPushRuleDomain) {
		// A failed check throws with the collected messages, e.g. "TenantCode为空;".
		String checkAmPushRule=checkPushRule(amPushRuleDomain);
		if(StringUtils.isNotBlank(checkAmPushRule)){
			throw new ApiException(SYS_CODE+".savePushRule.checkPushRule", checkAmPushRule);
		}
		// Passing null as the stored row makes makePushRule start from an empty model, so no
		// values from an existing rule leak into a new one.
		AmPushRule amPushRule=makePushRule(amPushRuleDomain, null);
    	setPushRuleDefault(amPushRule);
    	return amPushRule;
	}
    /**
     * 保存规则
     */
	@Override
	public String savePushRule(AmPushRuleDomain amPushRuleDomain) throws ApiException {
		// Validation, defaults and the insert run in that order; the returned code is either the
		// caller's or the generated one.
		AmPushRule amPushRule=createAmPushRule(amPushRuleDomain);
		savePushRuleModel(amPushRule);
		return amPushRule.getPushRuleCode();
	}
	/**
	 * 保存规则，批量
	 */
	@Override
	public String savePushRuleBatch(List<AmPushRuleDomain> amPushRuleDomainList) throws ApiException {
		// Builds every model first, so one invalid entry throws before anything is inserted. Only
		// the code of the last entry is returned.
		if(null == amPushRuleDomainList || amPushRuleDomainList.isEmpty()){
			return null;
		}
		// Models are collected in input order and written in one batch call.
		List<AmPushRule> amPushRuleList =new ArrayList<AmPushRule>();
		AmPushRule amPushRule=null;
		String amPushRuleCode="";
		for(AmPushRuleDomain amPushRuleDomain:amPushRuleDomainList){
			// Each entry reads the database clock separately through its defaults, so stamps in
			// one batch can differ slightly.
			amPushRule=createAmPushRule(amPushRuleDomain);
			amPushRuleCode=amPushRule.getPushRuleCode();
			amPushRuleList.add(amPushRule);
		}
		savePushRuleBatchModel(amPushRuleList);
		return amPushRuleCode;
	}
	/**
	 * 更新规则状态
	 */
	@Override
	public void updatePushRuleState(Integer pushRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id returns quietly; a null dataState is also a no-op, inside the private helper.
		if(null == pushRuleId){
			return;
		}
		this.updateStatePushRuleModel(pushRuleId, dataState, oldDataState, paramMap);
	}
	@Override
	public void updatePushRuleStateByCode(String tenantCode, String pushRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and code are required; if either is blank the call does nothing and raises
		// no error.
		if(StringUtils.isBlank(pushRuleCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStatePushRuleModelByCode(tenantCode, pushRuleCode, dataState, oldDataState, paramMap);
	}
	/**
	 * 更新规则
	 */
	@Override
	public void updatePushRule(AmPushRuleDomain amPushRuleDomain) throws ApiException {
		// Uses the same check as an insert, so tenantCode must be present even though the row is
		// found by id.
		String checkAmPushRule=checkPushRule(amPushRuleDomain);
		if(StringUtils.isNotBlank(checkAmPushRule)){
			throw new ApiException(SYS_CODE+".updatePushRule.checkPushRule", checkAmPushRule);
		}
		// A missing or unknown id is an error here rather than an insert.
		AmPushRule  oldAmPushRule=this.getPushRuleModelById(amPushRuleDomain.getPushRuleId());
		if(null==oldAmPushRule){
			throw new ApiException(SYS_CODE+".updatePushRule.null","数据为空");
		}
		// The input is copied onto the stored row, so the row sent to updateByPrimaryKey keeps its
		// primary key.
		AmPushRule amPushRule=this.makePushRule(amPushRuleDomain, oldAmPushRule);
		this.setPushRuleUpdataDefault(amPushRule);
		this.updatePushRuleModel(amPushRule);
	}
	/**
	 * 得到规则
	 */
	@Override
	public AmPushRule getPushRule(Integer pushRuleId) {
		// A null id returns null without a query; a failed query is logged and also returns null.
		if(null == pushRuleId){
	    	return null;
	    }
		return getPushRuleModelById(pushRuleId);
	}
	/**
	 * 删除规则
	 */
	@Override
	public void deletePushRule(Integer pushRuleId) throws ApiException {
		// A null id is a quiet no-op; an unknown id throws from deletePushRuleModel because no row
		// was removed.
		if(null == pushRuleId){
            return ;
        }
		deletePushRuleModel(pushRuleId);
	}
	/**
	 * 查询规则
	 */
	@Override
	public QueryResult<AmPushRule> queryPushRulePage(Map<String, Object> paramMap) {
		// The list and the count use the same map, so any paging keys in it affect the list only
		// as far as the mapper's query applies them. A failed query gives a null list.
		List<AmPushRule> amPushRuleList= queryPushRuleModelPage(paramMap);
		// Only the record count is set on PageTools here; the list is whatever the mapper's query
		// returned for the same map.
		QueryResult<AmPushRule> qr =new QueryResult<AmPushRule>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countPushRule(paramMap));
		qr.setPageTools(pt);
		qr.setList(amPushRuleList);
		return qr;
	}
	
	
	
	@Override
	public AmPushRule getPushRuleByCode(String tenantCode, String pushRuleCode) throws ApiException {
		// A blank tenant or code returns null without a query.
		if (StringUtils.isBlank(pushRuleCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushRuleCode", pushRuleCode);
		return getPushRuleModelByCode(paramMap);
	}
	@Override
	public AmPushRule getPushRuleByappapiCode(String tenantCode, String appapiCode) throws ApiException {
		// Same guard as the code lookup: both tenant and API code must be non-blank, or null is
		// returned at once.
		if (StringUtils.isBlank(appapiCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("appapiCode", appapiCode);
		return getPushRuleModelByappapiCode(paramMap);
	}
	@Override
	public void deletePushRuleByCode(String tenantCode, String pushRuleCode) throws ApiException {
		// Both keys must be non-blank; otherwise nothing happens. Otherwise the delete must remove
		// exactly one row or it throws.
		if (StringUtils.isBlank(pushRuleCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushRuleCode", pushRuleCode);
		delPushRuleModelByCode(paramMap);
	}
	// 检查参数
	private String checkPushLog(AmPushLogDomain amPushLogDomain){
		// Logs need tenantCode and pushLogType. Logs built by savePushLoglist get pushLogType from
		// the record's pushType, which checkPushLoglist already requires.
		if (null == amPushLogDomain) {
			return "参数为空";
		}
		String codes="";
		if(StringUtils.isBlank(amPushLogDomain.getTenantCode())){
            codes += "TenantCode为空;";
        }
		if(StringUtils.isBlank(amPushLogDomain.getPushLogType())){
            codes += "pushLogType为空;";
        }
		return codes;
	}
	
	// 设置 数据存储时的参数
	private void setPushLogDefault(AmPushLog amPushLog) {
		if(null == amPushLog){
			return;
		}
		// As with rules, a supplied state is kept and only a missing one becomes 0, before the
		// rule-code check below may replace it.
		if (null == amPushLog.getDataState()) {
			amPushLog.setDataState(0);
		}
		// This single clock read is both the timestamp and the base of the next push time.
		// Example: pushLogNum 1 with frequency "15s/30s" sets pushLogTime to sysdate plus 15000
		// ms.
		Date sysdate = getSysDate();
        if(null==amPushLog.getGmtCreate()){
        	amPushLog.setGmtCreate(sysdate);
        }
        amPushLog.setGmtModified(sysdate);
        // A blank log code is replaced with a generated one; savePushLoglist relies instead on the
        // code it carries in from the record.
        if (StringUtils.isBlank(amPushLog.getPushLogCode())) {
			amPushLog.setPushLogCode(createUUIDString());
		}
        // Schedules the next attempt only when both a count and a frequency are present. Otherwise
        // pushLogTime keeps whatever the caller copied in.
        if(null!=amPushLog.getPushLogNum()&&StringUtils.isNotBlank(amPushLog.getPushLogFrequency())){
        	Date nextTime = calculateNextTime(sysdate, amPushLog.getPushLogNum(), amPushLog.getPushLogFrequency());
        	amPushLog.setPushLogTime(nextTime);
        }
        // A log with no rule code gets state -1 even if the caller set another state, so
        // sendPushLog, which queries state 0, never sends it.
        if(StringUtils.isBlank(amPushLog.getPushRuleCode())){
        	amPushLog.setDataState(-1);
        }
        
	}
	
	/**
	 * Returns 0 when the query fails, in the same way as the rule version.
	 */
	private int getPushLogMaxCode() {
		int maxcode=0;
		try {
			maxcode=amPushLogMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("am.ESB.APPMANAGE.AmPushRuleServiceImpl.getPushLogMaxCode", e);
		}
		return maxcode;
	}
	
	 // 设置 数据更新时的参数
	private void setPushLogUpdataDefault(AmPushLog amPushLog) {
		if(null == amPushLog){
			return;
		}
		// The same clock value becomes gmtModified and the base for the next push time.
		Date sysdate = getSysDate();
		amPushLog.setGmtModified(sysdate);
		// Moves pushLogTime forward from now using the current count. The count is 1-based into
		// the frequency list.
		if(null!=amPushLog.getPushLogNum()&&StringUtils.isNotBlank(amPushLog.getPushLogFrequency())){
        	Date nextTime = calculateNextTime(sysdate, amPushLog.getPushLogNum(), amPushLog.getPushLogFrequency());
        	amPushLog.setPushLogTime(nextTime);
        }
	}
	
	// 数据保存 
	private void savePushLogModel(AmPushLog amPushLog)throws ApiException {
		if(null == amPushLog){
			return;
		}
		try {
			// The log model is inserted as prepared by setPushLogDefault, including its computed
			// pushLogTime and state.
			amPushLogMapper.insert(amPushLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushLogModel.ex", e);
		}
	}
	
	// 数据保存 
	private void savePushLogBatchModel(List<AmPushLog> amPushLogList)throws ApiException {
		if(null == amPushLogList || amPushLogList.isEmpty()){
			return;
		}
		try {
			// One mapper call inserts the whole list; a failure wraps the cause in ApiException.
			amPushLogMapper.insertBatch(amPushLogList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushLogBatchModel.ex", e);
		}
	}

	// 根据主键 获取相关数据
	private AmPushLog getPushLogModelById(Integer pushLogId) {
		if(null == pushLogId){
			return null;
		}
		AmPushLog reAmPushLog = null;
		try {
			// Query errors are logged and give null, the same as a missing row.
			reAmPushLog = amPushLogMapper.selectByPrimaryKey(pushLogId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushLogModelById", e);
		}
		return reAmPushLog;
	}
	
	/**
	 * Keys are tenantCode and pushLogCode. savePushLoglist treats a null result as "no log yet"
	 * and inserts one, and a failed query gives that same null.
	 */
	private AmPushLog getPushLogModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		AmPushLog reAmPushLog = null;
		try {
			reAmPushLog = amPushLogMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushLogModelByCode", e);
		}
		return reAmPushLog;
	}

	
	// 根据条件 删除相关数据
	private void delPushLogModelByCode(Map<String, Object> paramMap)throws ApiException {
		if(null == paramMap || paramMap.isEmpty()){
			return ;
		}
		int num=0;
		try {
			// The mapper returns the number of removed rows, checked against 1 below.
			num = amPushLogMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delPushLogModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delPushLogModelByCode.num");
		}
	}

	// 根据对象 删除相关数据
	private void deletePushLogModel(Integer pushLogId)throws ApiException {
		if(null == pushLogId){
			return ;
		}
		int num=0;
		try {
			// Deleting by id must remove exactly one row; zero or several throw ".num".
			num = amPushLogMapper.deleteByPrimaryKey(pushLogId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePushLogModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deletePushLogModel.num");
		}
	}

	// 更新相关数据
	private void updatePushLogModel(AmPushLog amPushLog)throws ApiException {
		if(null == amPushLog){
			return ;
		}
		int num=0;
		try {
			// The whole log model is written, including pushLogNum and pushLogTime as set by
			// savePushLoglist.
			num = amPushLogMapper.updateByPrimaryKey(amPushLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePushLogModel.ex", e);
		}
		// Zero rows, for example when the log was removed meanwhile, throws ".num".
		if(1!=num){
			throw new ApiException(SYS_CODE+".updatePushLogModel.num");
		}
	}

	// 根据对象 更新相关数据的状态
	private void updateStatePushLogModel(Integer pushLogId ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// A null id or target state makes this a silent no-op.
		if(null == pushLogId || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pushLogId", pushLogId);
		paramMap.put("dataState", dataState);
		// sendPushLog passes 1 here after it has marked a log as in progress, and the log's
		// current state when it first marks it.
		paramMap.put("oldDataState", oldDataState);
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			num = amPushLogMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushLogModel.ex", e);
		}
		// Any positive row count passes; zero changed rows throws ".null".
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushLogModel.null");
		}
	}
	
	// 据更新相关数据的状态
	private void updateStatePushLogModelByCode(String tenantCode,String pushLogCode ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// Guards only the code and target state; the public wrapper also requires a tenant.
		if(StringUtils.isBlank(pushLogCode) || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLogCode", pushLogCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			// The merged map goes to the mapper with tenantCode, pushLogCode, dataState,
			// oldDataState and any extra keys.
			num = amPushLogMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushLogModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushLogModelByCode.null");
		}
	}

    // 从输入对象 转换 为模型对象
	private AmPushLog makePushLog(AmPushLogDomain amPushLogDomain ,AmPushLog oldAmPushLogReDomain) {
		if(null == amPushLogDomain){
			return null;
		}
		// When a stored log is given, input values are copied onto it, so fields the input leaves
		// out keep their stored values as far as the copy helper skips them.
		AmPushLog reAmPushLog = oldAmPushLogReDomain;
		if(null == reAmPushLog){
			reAmPushLog = new AmPushLog();
		}
		try {
			// A copy failure is logged and null is returned, after which setPushLogDefault and the
			// save helpers return at their null checks.
			BeanUtils.copyAllPropertys(reAmPushLog, amPushLogDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePushLog", e);
			return null;
		}
		return reAmPushLog;
	}
	private AmPushLogDomain makePushLogByList(AmPushLoglist amPushLoglistDomain) {
		if(null == amPushLoglistDomain){
			return null;
		}
		// Copies the matching fields from the record and maps pushType onto pushLogType, which
		// checkPushLog requires.
		AmPushLogDomain AmPushLog = new AmPushLogDomain();
		try {
			// The copy runs first and pushLogType is set after it, so the copy cannot overwrite
			// the type taken from pushType.
			BeanUtils.copyAllPropertys(AmPushLog, amPushLoglistDomain);
			AmPushLog.setPushLogType(amPushLoglistDomain.getPushType());
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePushLog", e);
			return null;
		}
		return AmPushLog;
	}
	
	// 从模型对象 转换 为输出对象
	private AmPushLogReDomain makeAmPushLogReDomain(AmPushLog amPushLog) {
		if(null == amPushLog){
			return null;
		}
        AmPushLogReDomain reAmPushLogReDomain = new AmPushLogReDomain();
        try {
			BeanUtils.copyAllPropertys(reAmPushLogReDomain, amPushLog);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeAmPushLogReDomain", e);
			return null;
		}
		return reAmPushLogReDomain;
	}
	
	// 查询 模型对象
	private List<AmPushLog> queryPushLogModelPage(Map<String, Object> paramMap) {
		List<AmPushLog> amPushLogList = null;
		try {
			// The mapper decides how keys such as dataState and pushLogTimeQend filter the rows; a
			// failure gives a null list.
			amPushLogList = amPushLogMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPushLogModel", e);
		}
		return amPushLogList;
	}
	
	// 查询 总数
	private int countPushLog(Map<String, Object> paramMap) {
		int countPushLog=0;
		try {
			// A failed count is logged and reported as 0.
			countPushLog = amPushLogMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countPushLog", e);
		}
		return countPushLog;
	}
	
	// 创建 数据对象
	private AmPushLog createAmPushLog(AmPushLogDomain amPushLogDomain) {
		// Missing tenantCode or pushLogType throws before any copy or default is applied.
		String checkAmPushLog=checkPushLog(amPushLogDomain);
		if(StringUtils.isNotBlank(checkAmPushLog)){
			throw new ApiException(SYS_CODE+".savePushLog.checkPushLog", checkAmPushLog);
		}
		// A null stored row makes the copy start from an empty log model.
		AmPushLog amPushLog=makePushLog(amPushLogDomain, null);
    	setPushLogDefault(amPushLog);
    	return amPushLog;
	}
    /**
     * 保存推送日志
     */
	@Override
	public String savePushLog(AmPushLogDomain amPushLogDomain) throws ApiException {
		// Validation, defaults with the first schedule, and the insert happen in that order;
		// savePushLoglist calls this for the first record of a log.
		AmPushLog amPushLog=createAmPushLog(amPushLogDomain);
		savePushLogModel(amPushLog);
		return amPushLog.getPushLogCode();
	}
	/**
	 * 保存推送日志，批量
	 */
	@Override
	public String savePushLogBatch(List<AmPushLogDomain> amPushLogDomainList) throws ApiException {
		if(null == amPushLogDomainList || amPushLogDomainList.isEmpty()){
			return null;
		}
		// Every entry is checked and prepared before the one batch insert.
		List<AmPushLog> amPushLogList =new ArrayList<AmPushLog>();
		AmPushLog amPushLog=null;
		String amPushLogCode="";
		for(AmPushLogDomain amPushLogDomain:amPushLogDomainList){
			// Each entry gets its own clock read and schedule from its own count and frequency.
			amPushLog=createAmPushLog(amPushLogDomain);
			amPushLogCode=amPushLog.getPushLogCode();
			amPushLogList.add(amPushLog);
		}
		savePushLogBatchModel(amPushLogList);
		// Only the last entry's code comes back; codes of earlier entries are not returned.
		return amPushLogCode;
	}
	/**
	 * 更新推送日志状态
	 */
	@Override
	public void updatePushLogState(Integer pushLogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id is a quiet no-op, as is a null dataState inside the helper.
		if(null == pushLogId){
			return;
		}
		this.updateStatePushLogModel(pushLogId, dataState, oldDataState, paramMap);
	}
	@Override
	public void updatePushLogStateByCode(String tenantCode, String pushLogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and log code are required; if either is blank, nothing happens.
		if(StringUtils.isBlank(pushLogCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStatePushLogModelByCode(tenantCode, pushLogCode, dataState, oldDataState, paramMap);
	}
	/**
	 * 更新推送日志
	 */
	@Override
	public void updatePushLog(AmPushLogDomain amPushLogDomain) throws ApiException {
		// Uses the insert check, so pushLogType must be present on every update.
		String checkAmPushLog=checkPushLog(amPushLogDomain);
		if(StringUtils.isNotBlank(checkAmPushLog)){
			throw new ApiException(SYS_CODE+".updatePushLog.checkPushLog", checkAmPushLog);
		}
		AmPushLog  oldAmPushLog=this.getPushLogModelById(amPushLogDomain.getPushLogId());
		if(null==oldAmPushLog){
			throw new ApiException(SYS_CODE+".updatePushLog.null","数据为空");
		}
		// The input is merged onto the stored log; setPushLogUpdataDefault then moves pushLogTime
		// forward from now if count and frequency are set.
		AmPushLog amPushLog=this.makePushLog(amPushLogDomain, oldAmPushLog);
		this.setPushLogUpdataDefault(amPushLog);
		this.updatePushLogModel(amPushLog);
	}
	/**
	 * 得到推送日志
	 */
	@Override
	public AmPushLog getPushLog(Integer pushLogId) {
		if(null == pushLogId){
	    	return null;
	    }
		return getPushLogModelById(pushLogId);
	}
	/**
	 * 删除推送日志
	 */
	@Override
	public void deletePushLog(Integer pushLogId) throws ApiException {
		if(null == pushLogId){
            return ;
        }
		deletePushLogModel(pushLogId);
	}
	/**
	 * 查询推送日志
	 */
	@Override
	public QueryResult<AmPushLog> queryPushLogPage(Map<String, Object> paramMap) {
		// sendPushLog calls this with dataState and pushLogTimeQend; list and count both use that
		// same map.
		List<AmPushLog> amPushLogList= queryPushLogModelPage(paramMap);
		QueryResult<AmPushLog> qr =new QueryResult<AmPushLog>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countPushLog(paramMap));
		qr.setPageTools(pt);
		qr.setList(amPushLogList);
		return qr;
	}
	
	
	
	@Override
	public AmPushLog getPushLogByCode(String tenantCode, String pushLogCode) throws ApiException {
		// A blank tenant or code returns null without touching the database.
		if (StringUtils.isBlank(pushLogCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLogCode", pushLogCode);
		return getPushLogModelByCode(paramMap);
	}
	@Override
	public void deletePushLogByCode(String tenantCode, String pushLogCode) throws ApiException {
		// Both keys must be non-blank; a delete matching no row throws through
		// delPushLogModelByCode.
		if (StringUtils.isBlank(pushLogCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLogCode", pushLogCode);
		delPushLogModelByCode(paramMap);
	}
	
	// 检查参数
	private String checkPushLoglist(AmPushLoglistDomain amPushLoglistDomain){
		// Records need tenantCode, pushType and pushLogOcode. The last two are parts of the
		// derived log code, so checking here keeps that code from being built from blanks.
		if (null == amPushLoglistDomain) {
			return "参数为空";
		}
		String codes="";
		if(StringUtils.isBlank(amPushLoglistDomain.getTenantCode())){
            codes += "TenantCode为空;";
        }
		if(StringUtils.isBlank(amPushLoglistDomain.getPushType())){
            codes += "pushType为空;";
        }
		if(StringUtils.isBlank(amPushLoglistDomain.getPushLogOcode())){
            codes += "pushLogOcode为空;";
        }
		return codes;
	}
	
	// 设置 数据存储时的参数
	private void setPushLoglistDefault(AmPushLoglist amPushLoglist) {
		if(null == amPushLoglist){
			return;
		}
		// A record's state defaults to 0 only when the caller left it unset.
		if (null == amPushLoglist.getDataState()) {
			amPushLoglist.setDataState(0);
		}
		// One clock read stamps both timestamps of a new record.
		Date sysdate = getSysDate();
        if(null==amPushLoglist.getGmtCreate()){
        	amPushLoglist.setGmtCreate(sysdate);
        }
        amPushLoglist.setGmtModified(sysdate);
        // A blank record code gets a generated one, which savePushLoglist returns.
        if (StringUtils.isBlank(amPushLoglist.getPushLoglistCode())) {
			amPushLoglist.setPushLoglistCode(createUUIDString());
		}
        if(StringUtils.isBlank(amPushLoglist.getPushLogCode())){
        	// Derived code used to group repeat pushes, e.g. type "A", api "B" and ocode "C" give
        	// "A_B_C". A null appapiCode becomes the text "null".
        	amPushLoglist.setPushLogCode(amPushLoglist.getPushType()+"_"+amPushLoglist.getAppapiCode()+"_"+amPushLoglist.getPushLogOcode());
        }
	}
	
	/**
	 * Returns 0 when the query fails, as for rules and logs.
	 */
	private int getPushLoglistMaxCode() {
		int maxcode=0;
		try {
			maxcode=amPushLoglistMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("am.ESB.APPMANAGE.AmPushRuleServiceImpl.getPushLoglistMaxCode", e);
		}
		return maxcode;
	}
	
	 // 设置 数据更新时的参数
	private void setPushLoglistUpdataDefault(AmPushLoglist amPushLoglist) {
		if(null == amPushLoglist){
			return;
		}
		// Only gmtModified changes; pushLogCode is not derived again, so editing pushType,
		// appapiCode or pushLogOcode leaves the record on its old log code.
		amPushLoglist.setGmtModified(getSysDate());
	}
	
	// 数据保存 
	private void savePushLoglistModel(AmPushLoglist amPushLoglist)throws ApiException {
		if(null == amPushLoglist){
			return;
		}
		try {
			// Inserts just the record; savePushLoglist has already created or updated its log by
			// then.
			amPushLoglistMapper.insert(amPushLoglist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushLoglistModel.ex", e);
		}
	}
	
	// 数据保存 
	private void savePushLoglistBatchModel(List<AmPushLoglist> amPushLoglistList)throws ApiException {
		if(null == amPushLoglistList || amPushLoglistList.isEmpty()){
			return;
		}
		try {
			// A single batch insert for all records, wrapped in ApiException on failure.
			amPushLoglistMapper.insertBatch(amPushLoglistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePushLoglistBatchModel.ex", e);
		}
	}

	// 根据主键 获取相关数据
	private AmPushLoglist getPushLoglistModelById(Integer pushLoglistId) {
		if(null == pushLoglistId){
			return null;
		}
		AmPushLoglist reAmPushLoglist = null;
		try {
			// Query errors are logged and give null, so updatePushLoglist reports "数据为空" for both
			// cases.
			reAmPushLoglist = amPushLoglistMapper.selectByPrimaryKey(pushLoglistId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushLoglistModelById", e);
		}
		return reAmPushLoglist;
	}
	
	/**
	 * Keys are tenantCode and pushLoglistCode; an empty map returns null without a query.
	 */
	private AmPushLoglist getPushLoglistModelByCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return null;
		}
		AmPushLoglist reAmPushLoglist = null;
		try {
			reAmPushLoglist = amPushLoglistMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getPushLoglistModelByCode", e);
		}
		return reAmPushLoglist;
	}

	
	// 根据条件 删除相关数据
	private void delPushLoglistModelByCode(Map<String, Object> paramMap)throws ApiException {
		if(null == paramMap || paramMap.isEmpty()){
			return ;
		}
		int num=0;
		try {
			// The mapper's removed-row count must be exactly 1.
			num = amPushLoglistMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delPushLoglistModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delPushLoglistModelByCode.num");
		}
	}

	// 根据对象 删除相关数据
	private void deletePushLoglistModel(Integer pushLoglistId)throws ApiException {
		if(null == pushLoglistId){
			return ;
		}
		int num=0;
		try {
			// Deleting by id must remove exactly one row or it throws ".num".
			num = amPushLoglistMapper.deleteByPrimaryKey(pushLoglistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePushLoglistModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deletePushLoglistModel.num");
		}
	}

	// 更新相关数据
	private void updatePushLoglistModel(AmPushLoglist amPushLoglist)throws ApiException {
		if(null == amPushLoglist){
			return ;
		}
		int num=0;
		try {
			// The whole record model is written by primary key and must match one row.
			num = amPushLoglistMapper.updateByPrimaryKey(amPushLoglist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePushLoglistModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updatePushLoglistModel.num");
		}
	}

	// 根据对象 更新相关数据的状态
	private void updateStatePushLoglistModel(Integer pushLoglistId ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// A null id or target state returns without error.
		if(null == pushLoglistId || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pushLoglistId", pushLoglistId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			// Extra entries merged above can override pushLoglistId, dataState or oldDataState.
			num = amPushLoglistMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushLoglistModel.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushLoglistModel.null");
		}
	}
	
	// 据更新相关数据的状态
	private void updateStatePushLoglistModelByCode(String tenantCode,String pushLoglistCode ,Integer dataState ,Integer oldDataState ,Map<String, Object> paramExpMap)throws ApiException {
		// Only the code and target state are guarded here; the public wrapper also checks the
		// tenant.
		if(StringUtils.isBlank(pushLoglistCode) || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLoglistCode", pushLoglistCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != paramExpMap && !paramExpMap.isEmpty()){
			 paramMap.putAll(paramExpMap);
		}
		int num=0;
		try {
			// Any positive count passes; zero changed rows throws ".null".
			num = amPushLoglistMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePushLoglistModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStatePushLoglistModelByCode.null");
		}
	}

    // 从输入对象 转换 为模型对象
	private AmPushLoglist makePushLoglist(AmPushLoglistDomain amPushLoglistDomain ,AmPushLoglist oldAmPushLoglistReDomain) {
		if(null == amPushLoglistDomain){
			return null;
		}
		// Given a stored record, input values are copied onto it; otherwise onto a new model.
		AmPushLoglist reAmPushLoglist = oldAmPushLoglistReDomain;
		if(null == reAmPushLoglist){
			reAmPushLoglist = new AmPushLoglist();
		}
		try {
			// A copy failure is logged and returns null, so later steps see no model.
			BeanUtils.copyAllPropertys(reAmPushLoglist, amPushLoglistDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePushLoglist", e);
			return null;
		}
		return reAmPushLoglist;
	}
	
	// 从模型对象 转换 为输出对象
	private AmPushLoglistReDomain makeAmPushLoglistReDomain(AmPushLoglist amPushLoglist) {
		// A fresh output bean per call; null in gives null out.
		if(null == amPushLoglist){
			return null;
		}
        AmPushLoglistReDomain reAmPushLoglistReDomain = new AmPushLoglistReDomain();
        try {
			BeanUtils.copyAllPropertys(reAmPushLoglistReDomain, amPushLoglist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeAmPushLoglistReDomain", e);
			return null;
		}
		return reAmPushLoglistReDomain;
	}
	
	// 查询 模型对象
	private List<AmPushLoglist> queryPushLoglistModelPage(Map<String, Object> paramMap) {
		List<AmPushLoglist> amPushLoglistList = null;
		try {
			// The mapper decides how map keys filter the records; a failure gives a null list.
			amPushLoglistList = amPushLoglistMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPushLoglistModel", e);
		}
		return amPushLoglistList;
	}
	
	// 查询 总数
	private int countPushLoglist(Map<String, Object> paramMap) {
		int countPushLoglist=0;
		try {
			// A failed count is logged and reported as 0.
			countPushLoglist = amPushLoglistMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countPushLoglist", e);
		}
		return countPushLoglist;
	}
	
	// 创建 数据对象
	private AmPushLoglist createAmPushLoglist(AmPushLoglistDomain amPushLoglistDomain) {
		// The check runs before defaults, so the derived pushLogCode is never built from a blank
		// pushType or ocode.
		String checkAmPushLoglist=checkPushLoglist(amPushLoglistDomain);
		if(StringUtils.isNotBlank(checkAmPushLoglist)){
			throw new ApiException(SYS_CODE+".savePushLoglist.checkPushLoglist", checkAmPushLoglist);
		}
		// A null stored row means a new model; the derived log code is filled in next by
		// setPushLoglistDefault.
		AmPushLoglist amPushLoglist=makePushLoglist(amPushLoglistDomain, null);
    	setPushLoglistDefault(amPushLoglist);
    	return amPushLoglist;
	}
    /**
     * 保存推送记录，并新建或更新对应的推送日志
     */
	@Override
	public String savePushLoglist(AmPushLoglistDomain amPushLoglistDomain) throws ApiException {
		AmPushLoglist amPushLoglist=createAmPushLoglist(amPushLoglistDomain);
		
		// pushLogCode was filled in by setPushLoglistDefault, as type_appapiCode_ocode when blank.
		// All records sharing that triple therefore attach to one log.
		AmPushLog amPushLog = this.getPushLogByCode(amPushLoglist.getTenantCode(), amPushLoglist.getPushLogCode());
		if(null==amPushLog){
			// The new log takes matching fields from the record. The next record's lookup finds
			// this log only if the copy carries the record's pushLogCode across; otherwise
			// setPushLogDefault gives the log a generated code.
			AmPushLogDomain amPushLogDomain=makePushLogByList(amPushLoglist);
			// The first record starts the count at 1, so setPushLogDefault schedules the first
			// retry with frequency entry index 0.
			amPushLogDomain.setPushLogNum(1);
			AmPushRule amPushRule=this.getPushRuleByappapiCode(amPushLoglist.getTenantCode(), amPushLoglist.getAppapiCode());
			// Without a matching rule the log gets no frequency or rule code. setPushLogDefault
			// then leaves pushLogTime unset and marks the log with dataState -1.
			if(null!=amPushRule){
				amPushLogDomain.setPushLogFrequency(amPushRule.getPushRuleFrequency());
				amPushLogDomain.setPushRuleCode(amPushRule.getPushRuleCode());
			}
			// savePushLog checks tenantCode and pushLogType, applies defaults and inserts the log.
			this.savePushLog(amPushLogDomain);
		}else{
			// 推送次数+1
			Integer num = amPushLog.getPushLogNum();
			// Logs created above start at 1, so the second record for the same code raises the
			// count to 2.
			num++;
			amPushLog.setPushLogNum(num);
			// Recomputes pushLogTime from the new count. Counts beyond the number of frequency
			// entries reuse the last interval.
			this.setPushLogUpdataDefault(amPushLog);
			// Writes the raised count and new pushLogTime; exactly one row must change or this
			// throws.
			this.updatePushLogModel(amPushLog);
		}
		
		// The record itself is inserted after its log has been created or updated.
		this.savePushLoglistModel(amPushLoglist);
		// The returned code belongs to the record, not to the log it was attached to.
		return amPushLoglist.getPushLoglistCode();
	}
	
    /**
     * Prints the number of entries in the sample frequency string, 15 here, matching the example
     * in calculateNextTime's description.
     */
    public static void main(String[] args) {
    	int times=15;
    	String frequency="15s/15s/30s/3m/10m/20m/30m/30m/30m/60m/3h/3h/3h/6h/6h";
    	String[] split = frequency.split("/");
    	System.out.println(split.length);
    }
    
	/**
     * 计算下次发送的时间点
     * @param currentTime 当前时间
     * @param times 当前是第几次发送
     * @param frequency 调用频率,例如 "15s/15s/30s/3m/10m/20m/30m/30m/30m/60m/3h/3h/3h/6h/6h"
     * @return 下次发送的时间点
     */
    public static Date calculateNextTime(Date currentTime, int times, String frequency) {
		// currentTime 转时间戳
		long timestamp = currentTime.getTime();
		//xxx/xxx 分割 索引从0开始 所以times-1
		String[] split = frequency.split("/");
		// Example with 15 entries: times 1 reads index 0, "15s"; times 20 gives min(20, 15) - 1 =
		// 14, the last "6h". A times of 0 gives index -1 and throws
		// ArrayIndexOutOfBoundsException.
		String intervalStr = split[Math.min(times, split.length)-1];

		// The interval is in milliseconds, so "3m" adds 180000 to the timestamp.
		long interval = parseFrequency(intervalStr);
		timestamp += interval;
		// The result is an absolute time; with currentTime from the database clock, "15s" gives a
		// moment 15 seconds after that reading.
		Date date = new Date(timestamp);
		return date;
	}
    //123s
	public static long parseFrequency(String frequency) {
		// Only the suffixes s, m and h are accepted, and they are matched on the last character.
		// Any other ending, including an empty string, is rejected before the number is parsed.
		long multiplier;
		//s
		if (frequency.endsWith("s")) {
			//毫秒
			multiplier = 1000L;
		//m
		} else if (frequency.endsWith("m")) {
			//毫秒
			multiplier = 1000L * 60;
		}
		//h
		else if (frequency.endsWith("h")) {
			//毫秒
			multiplier = 1000L * 60 * 60;
		} else {
			// setPushLogDefault and setPushLogUpdataDefault do not catch this, so a frequency
			// entry with another unit makes the whole save or update fail.
			throw new IllegalArgumentException("不支持的时间单位: " + frequency);
		}

		// Everything before the final unit letter must parse as an int, so "3m" gives 3 and "1.5h"
		// throws NumberFormatException. Example: "10m" is 10 * 60000 = 600000 ms.
		int value = Integer.parseInt(frequency.substring(0, frequency.length() - 1));
		// The int value is widened to long before multiplying, so "6h" gives 6 * 3600000 =
		// 21600000 ms without int overflow.
		return value * multiplier;
	}
	@Override
	public String savePushLoglistBatch(List<AmPushLoglistDomain> amPushLoglistDomainList) throws ApiException {
		// Unlike savePushLoglist, this batch only inserts records; it neither creates logs nor
		// raises their counts.
		if(null == amPushLoglistDomainList || amPushLoglistDomainList.isEmpty()){
			return null;
		}
		List<AmPushLoglist> amPushLoglistList =new ArrayList<AmPushLoglist>();
		AmPushLoglist amPushLoglist=null;
		String amPushLoglistCode="";
		for(AmPushLoglistDomain amPushLoglistDomain:amPushLoglistDomainList){
			// Each entry is checked and gets its derived log code; one invalid entry throws before
			// the batch insert.
			amPushLoglist=createAmPushLoglist(amPushLoglistDomain);
			amPushLoglistCode=amPushLoglist.getPushLoglistCode();
			amPushLoglistList.add(amPushLoglist);
		}
		this.savePushLoglistBatchModel(amPushLoglistList);
		return amPushLoglistCode;
	}
	/**
	 * 更新推送记录状态
	 */
	@Override
	public void updatePushLoglistState(Integer pushLoglistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id is a quiet no-op, as is a null dataState inside the helper.
		if(null == pushLoglistId){
			return;
		}
		this.updateStatePushLoglistModel(pushLoglistId, dataState, oldDataState, paramMap);
	}
	@Override
	public void updatePushLoglistStateByCode(String tenantCode, String pushLoglistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and record code are required; if either is blank the call does nothing.
		if(StringUtils.isBlank(pushLoglistCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStatePushLoglistModelByCode(tenantCode, pushLoglistCode, dataState, oldDataState, paramMap);
	}
	/**
	 * 更新推送记录
	 */
	@Override
	public void updatePushLoglist(AmPushLoglistDomain amPushLoglistDomain) throws ApiException {
		// The insert check applies here too, so pushType and pushLogOcode must be present on every
		// update.
		String checkAmPushLoglist=checkPushLoglist(amPushLoglistDomain);
		if(StringUtils.isNotBlank(checkAmPushLoglist)){
			throw new ApiException(SYS_CODE+".updatePushLoglist.checkPushLoglist", checkAmPushLoglist);
		}
		// A null id or a missing row gives "数据为空".
		AmPushLoglist  oldAmPushLoglist=this.getPushLoglistModelById(amPushLoglistDomain.getPushLoglistId());
		if(null==oldAmPushLoglist){
			throw new ApiException(SYS_CODE+".updatePushLoglist.null","数据为空");
		}
		// The input is copied onto the stored record, keeping its primary key for the update.
		AmPushLoglist amPushLoglist=this.makePushLoglist(amPushLoglistDomain, oldAmPushLoglist);
		this.setPushLoglistUpdataDefault(amPushLoglist);
		this.updatePushLoglistModel(amPushLoglist);
	}
	/**
	 * 得到推送记录
	 */
	@Override
	public AmPushLoglist getPushLoglist(Integer pushLoglistId) {
		// A null id returns null without a query.
		if(null == pushLoglistId){
	    	return null;
	    }
		return getPushLoglistModelById(pushLoglistId);
	}
	/**
	 * 删除推送记录
	 */
	@Override
	public void deletePushLoglist(Integer pushLoglistId) throws ApiException {
		// A null id is a no-op; an unknown id throws because no row was removed.
		if(null == pushLoglistId){
            return ;
        }
		deletePushLoglistModel(pushLoglistId);
	}
	/**
	 * 查询推送记录
	 */
	@Override
	public QueryResult<AmPushLoglist> queryPushLoglistPage(Map<String, Object> paramMap) {
		// List and count come from the same map; a failed query leaves the list null and the count
		// 0.
		List<AmPushLoglist> amPushLoglistList= queryPushLoglistModelPage(paramMap);
		QueryResult<AmPushLoglist> qr =new QueryResult<AmPushLoglist>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countPushLoglist(paramMap));
		qr.setPageTools(pt);
		qr.setList(amPushLoglistList);
		return qr;
	}
	
	
	
	@Override
	public AmPushLoglist getPushLoglistByCode(String tenantCode, String pushLoglistCode) throws ApiException {
		// A blank tenant or code returns null without a query.
		if (StringUtils.isBlank(pushLoglistCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLoglistCode", pushLoglistCode);
		return getPushLoglistModelByCode(paramMap);
	}
	@Override
	public void deletePushLoglistByCode(String tenantCode, String pushLoglistCode) throws ApiException {
		// Both keys must be non-blank; otherwise the delete must remove exactly one row or it
		// throws.
		if (StringUtils.isBlank(pushLoglistCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pushLoglistCode", pushLoglistCode);
		delPushLoglistModelByCode(paramMap);
	}

	@Override
	public void sendPushLog() {
		// Polls due logs and settles each in turn: mark it in progress, call its API, then set it
		// done, reschedule it, or end its retries.
		Map<String,Object> map =new HashMap<>();
		// Selects pending logs, state 0, whose scheduled time is no later than the database clock.
		// Logs in states 1, 2 or -1 are not retried here.
		map.put("dataState", 0);
		map.put("pushLogTimeQend",this.getSysDate());
		// No paging keys are put in the map, so every log the mapper returns for these keys is
		// handled in this one call.
		QueryResult<AmPushLog> queryPushLogPage = this.queryPushLogPage(map);
		//遍历,都是要执行的
		for (AmPushLog amPushLog : queryPushLogPage.getList()) {
			// 先标记为处理中
			this.updatePushLogState(amPushLog.getPushLogId(), 1, amPushLog.getDataState(), null);
			// 调用接口
			boolean state=sendApi(amPushLog);
			if(state){
				// The success path expects the row to still be in state 1, which was set just
				// above.
				this.updatePushLogState(amPushLog.getPushLogId(), 2, 1, null);
			}else{
				// Reached only when sending failed. getPushLogFrequency must be non-null here,
				// otherwise split throws.
				String frequency = amPushLog.getPushLogFrequency();
				String[] split = frequency.split("/");
				//最后一次不执行
				 int length = split.length-1;
				//记录list
				AmPushLoglistDomain amPushLoglistDomain = new AmPushLoglistDomain();
				amPushLoglistDomain.setAppapiCode(amPushLog.getAppapiCode());
				amPushLoglistDomain.setDataParam(amPushLog.getDataParam());
				amPushLoglistDomain.setTenantCode(amPushLog.getTenantCode());
				amPushLoglistDomain.setPushType(amPushLog.getPushLogType());
				amPushLoglistDomain.setPushLogOcode(amPushLog.getPushLogOcode());
				// Records the failed attempt. savePushLoglist finds this log through its derived
				// code and raises pushLogNum by one, which also moves pushLogTime to the next
				// interval. That only holds while pushType_appapiCode_ocode equals this log's
				// pushLogCode.
				this.savePushLoglist(amPushLoglistDomain);
				
				// A failed attempt ends the retry chain once the stored attempt count equals the
				// number of frequency entries minus one. With 15 entries that happens at count 14,
				// so the last interval is never scheduled. After that the log leaves state 0 and
				// is no longer picked up by the query on dataState 0.
				if(amPushLog.getPushLogNum()==length){
					//超过规则 设置为特殊的状态 走自定
					this.updatePushLogState(amPushLog.getPushLogId(), -1, 1, null);
					// 调用规则配置的失败处理接口
					AmPushRule pushRuleByCode = this.getPushRuleByCode(amPushLog.getTenantCode(), amPushLog.getPushRuleCode());
					// A log whose rule code matches no rule skips the failure handler.
					if(null!=pushRuleByCode){
						// The rule's errorCode is called as an API with the log's payload. An
						// exception from this call is not caught here and ends the loop for the
						// remaining logs; this log is already at -1.
						Object invokeUrl = UddiUtil.invokeUrl("API", pushRuleByCode.getErrorCode(), amPushLog.getDataParam(), null);
						// The handler's reply is only logged, at error level, and does not change
						// the log's state.
						logger.error(SYS_CODE+".sendPushLog.pushRuleByCode.getErrorCode()"+pushRuleByCode.getErrorCode(),invokeUrl);
					}
				}else{
					// Returns the log to state 0 so that a later sendPushLog picks it up again
					// once the rescheduled pushLogTime has passed.
					this.updatePushLogState(amPushLog.getPushLogId(), 0, 1, null);
				}
			}
		}
	}

	/**
	 * Decides whether one push succeeded by comparing the API reply with the log's dataFlag.
	 * Example: dataFlag "OK" and reply "OK" succeed; a reply "{...}" is parsed as JSON and
	 * succeeds only if it reports success without an error.
	 */
	private boolean sendApi(AmPushLog amPushLog) {
		Object invokeUrl = null;
		try {
			// A call failure is logged and reported as a failed attempt rather than propagated, so
			// the log is rescheduled.
			invokeUrl = UddiUtil.invokeUrl("API", amPushLog.getAppapiCode(), amPushLog.getDataParam(), null);
		} catch (Exception e) {
			logger.error(SYS_CODE+".callService.error.param", amPushLog.getDataParam());
			logger.error(SYS_CODE+".callService.error.e",amPushLog.getAppapiCode(), e);
			return false;
		}
		OutMessage outMessage=null;
		String res;
		// An OutMessage is unwrapped to its payload text; any other reply is treated as a plain
		// String.
		if(invokeUrl instanceof OutMessage)  {
			outMessage = (OutMessage)invokeUrl;
			// An error reply or an empty payload counts as a failed attempt.
			if(outMessage.isError()||null==outMessage.getReObj()) {
				logger.error(SYS_CODE+".sendApi.error", amPushLog.getAppapiCode());
				return false;
			}
			res =  outMessage.getReObj().toString();
		}else{
			// Any other non-null reply that is not a String fails this cast with
			// ClassCastException.
			res =(String)invokeUrl;
		}
		// With no expected flag, a blank reply counts as success.
		if(StringUtils.isBlank(res)&&StringUtils.isBlank(amPushLog.getDataFlag())) {
			return true;
		}
		// If exactly one of the reply and the expected flag is blank, the attempt counts as
		// failed.
		if(StringUtils.isBlank(res)||StringUtils.isBlank(amPushLog.getDataFlag())){
			logger.error(SYS_CODE+".sendApi.res."+amPushLog.getAppapiCode(), amPushLog.getDataParam());
			return false;
		}
		// A reply equal to the flag is success. Otherwise only a reply containing "{" is parsed as
		// JSON, and an error or non-success result counts as failed.
		if(res.equals(amPushLog.getDataFlag())) return true;
		if(res.indexOf("{")<0) {
			return false;
		}
			
		// The JSON reply is bound to OcReorderDomain, and its error and success flags decide the
		// outcome below.
		OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
		if(ocReorderDomain.isError()){
			logger.error(amPushLog.getDataParam() );
			return false;
		}

		// A parsed reply that is neither an error nor a success still counts as a failed attempt.
		if(ocReorderDomain.isSuccess()) {
			return true;
		}
		return false;
	}
}
