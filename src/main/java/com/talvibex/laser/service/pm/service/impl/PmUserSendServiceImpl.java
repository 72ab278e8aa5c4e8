/*
 * Stores user-send records and their detail lines, and reads them back. Every save or update runs
 * validation, then copies the domain object onto a model, then fills defaults such as data state,
 * timestamps from the database clock and a generated code, then calls the mapper. saveuserSend
 * also stamps the detail lines with the parent's code and tenant and passes them to the
 * detail-list service. Reads by id and page reads attach the detail lines with one query per
 * record. Write failures become ApiException, while most read failures are logged and return null.
 * Both dependencies must be injected through the setters before any method is called.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserSendMapper;
import com.talvibex.laser.service.pm.domain.PmUserSendDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendReDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendlistDomain;
import com.talvibex.laser.service.pm.model.PmUserSend;
import com.talvibex.laser.service.pm.model.PmUserSendlist;
import com.talvibex.laser.service.pm.service.PmUserSendService;
import com.talvibex.laser.service.pm.service.PmUserSendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户发送业务类
 *  接口实现
 *
 */

public class PmUserSendServiceImpl extends BaseServiceImpl implements PmUserSendService {

	/**
	 * Prefix for every log entry and ApiException code, so an error such as SYS_CODE +
	 * ".getSysDate.ex" names the method that raised it.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmUserSendServiceImpl";
	/**
	 * Neither dependency is checked for null, so a call made before injection fails with a
	 * NullPointerException.
	 */
	private PmUserSendMapper pmUserSendMapper;
	private PmUserSendlistService pmUserSendlistService;

	public void setPmUserSendMapper(PmUserSendMapper pmUserSendMapperTmp) {
		this.pmUserSendMapper = pmUserSendMapperTmp;
	}
	
	public void setPmUserSendlistService(PmUserSendlistService pmUserSendlistService) {
		this.pmUserSendlistService = pmUserSendlistService;
	}

	/**
	 * 获取当前时间
	 */
	private Date getSysDate() {
		try {
			// Time is taken from the database rather than the JVM clock, so stored timestamps
			// follow the database server.
			return pmUserSendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			// Callers get an ApiException here instead of a null date.
			throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
		}
	}
	/**
	 * 检验
	 * @param pmUserSendDomain
	 */
	private String checkuserSend(PmUserSendDomain pmUserSendDomain) {
		// An empty string means valid, and callers treat any non-blank result as a failure. A null
		// domain is rejected here before any copying happens.
		if (null == pmUserSendDomain) {
			return "参数为空";
		}
		// Messages build up as text ending in a semicolon, so a blank tenant code produces
		// "TenantCode为空;".
		String errorMsg = "";
				
		if (StringUtils.isBlank(pmUserSendDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * 设置默认参数
	 * @param pmUserSend
	 */
	private void setuserSendDefault(PmUserSend pmUserSend) {
		if (null == pmUserSend) {
			return;
		}
		// The default 0 applies only when the caller left the state null; a state the caller set
		// explicitly is kept.
		if (null == pmUserSend.getDataState()) {
			pmUserSend.setDataState(0);
		}	
		// The same database time is used for create and modify, so a new row starts with equal
		// timestamps. If the date lookup fails, an ApiException is thrown.
		Date sysDate = this.getSysDate();
		// A creation time supplied by the caller is kept, but the modified time is always
		// overwritten.
		if (null == pmUserSend.getGmtCreate()) {
			pmUserSend.setGmtCreate(sysDate);
		}
		pmUserSend.setGmtModified(sysDate);	
		// A code is generated only when blank. This code is returned by saveuserSend and copied
		// onto every detail line.
		if (StringUtils.isBlank(pmUserSend.getUserSendCode())) {
			pmUserSend.setUserSendCode(this.getNo(null, "PmUserSend", "pmUserSend", pmUserSend.getTenantCode()));
		}
	}

	/**
	 * 获取最大code
	 */
	private int getuserSendMaxCode() {
		// Returns 0 when the mapper fails, so a caller cannot tell an error apart from a real
		// value of 0.
		int maxCode = 0;
		try {
			maxCode = pmUserSendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getuserSendMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 设置修改默认参数
	 * @param pmUserSend
	 */
	private void setuserSendUpdataDefault(PmUserSend pmUserSend) {
		if (null == pmUserSend) {
			return;
		}
		// Only the modified time is refreshed on update; the creation time and code come from the
		// loaded row unless the domain copy changed them.
		pmUserSend.setGmtModified(this.getSysDate());
	}

	/**
	 * 插入
	 * @param pmUserSend
	 * @throws ApiException
	 */
	private void saveuserSendModel(PmUserSend pmUserSend) throws ApiException {
		// A null model is skipped without an insert and without an error.
		if (null == pmUserSend) {
			return;
		}
		try {
			pmUserSendMapper.insert(pmUserSend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveuserSendModel.ex", e);
		}
	}
	
	private void saveuserSendBatchModel(List<PmUserSend> userSendList) throws ApiException {
		// The whole list goes to the mapper in one call, so one failure raises a single
		// ApiException for the entire batch.
		if (null == userSendList || userSendList.isEmpty()) {
			return;
		}
		try {
			pmUserSendMapper.insertBatch(userSendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveuserSendBatchModel.ex", e);
		}
	}
	
	/**
	 * 按id获取
	 * @param userSendId
	 */
	private PmUserSend getuserSendModelById(Integer userSendId) {
		if (null == userSendId) {
			return null;
		}
		PmUserSend pmUserSend = null;
		try {
			pmUserSend = pmUserSendMapper.selectByPrimaryKey(userSendId);
		} catch (Exception e) {
			// The error is logged and null is returned, so callers see a database error the same
			// way as a missing row.
			this.logger.error(SYS_CODE + ".getuserSendModelById", e);
			return null;
		}
		return pmUserSend;
	}

	private PmUserSend getuserSendModelByCode(Map<String, Object> map) {
		// Expects the tenantCode and userSendCode keys that getuserSendByCode puts in.
		if (null == map || map.isEmpty()) {
			return null;
		}
		PmUserSend pmUserSend = null;
		try {
			pmUserSend = pmUserSendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getuserSendModelByCode", e);
			return null;
		}
		return pmUserSend;
	}

	private void deluserSendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = pmUserSendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deluserSendModelByCode.ex", e);
		}
		// Exactly one row must be deleted; zero rows (no match) or more than one both throw the
		// ".num" error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deluserSendModelByCode.num");
		}
	}

	/**
	 * 按id删除
	 * @param userSendId
	 * @throws ApiException
	 */
	private void deleteuserSendModel(Integer userSendId) throws ApiException {
		if (null == userSendId) {
			return;
		}
		int num = 0;
		try {
			num = pmUserSendMapper.deleteByPrimaryKey(userSendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteuserSendModel.ex", e);
		}
		// As with delete by code, any row count other than one throws.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteuserSendModel.num");
		}
	}

	/**
	 * 修改
	 * @param pmUserSend
	 * @throws ApiException
	 */
	private void updateuserSendModel(PmUserSend pmUserSend) throws ApiException {
		if (null == pmUserSend) {
			return;
		}
		int num = 0;
		try {
			num = pmUserSendMapper.updateByPrimaryKey(pmUserSend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateuserSendModel.ex", e);
		}
		// Updates by primary key and needs exactly one changed row.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateuserSendModel.num");
		}
	}

	private void updateStateuserSendModel(Integer userSendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == userSendId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userSendId", userSendId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// Entries in the caller's map are added last and replace equal keys, so a map holding
		// "dataState" overrides the dataState argument.
		if(null!=map&& !map.isEmpty()){
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = pmUserSendMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateuserSendModel.ex", e);
		}
		// Unlike delete and update, any positive count is accepted here; only zero changed rows
		// throws.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateuserSendModel.null");
		}
	}

	private void updateStateuserSendModelByCode(String tenantCode, String userSendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Tenant code is not checked here; the public caller updateuserSendStateByCode rejects a
		// blank tenant code first.
		if (StringUtils.isBlank(userSendCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userSendCode", userSendCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null!=map&& !map.isEmpty()){
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = pmUserSendMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateuserSendModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateuserSendModelByCode.null");
		}
	}

	/**
	 * 将domain的值复制到model中
	 * @param pmUserSendDomain
	 * @param pmUserSend
	 */
	private PmUserSend makeuserSend(PmUserSendDomain pmUserSendDomain, PmUserSend pmUserSend) {
		if (null == pmUserSendDomain) {
			return null;
		}
		// A null target produces a fresh model for insert. A non-null target is the row loaded for
		// update, so the domain's values are copied over its current values.
		if(null == pmUserSend){
			pmUserSend = new PmUserSend();
		}
		try {
			// If the copy fails, an ApiException is thrown, so no insert or update runs.
			BeanUtils.copyAllPropertys(pmUserSend, pmUserSendDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeuserSend", e);
			throw new ApiException(SYS_CODE + ".makeuserSend.ex", e);
		}
		return pmUserSend;
	}

	/**
	 * 将model的值复制到domain中
	 * @param pmUserSend
	 */
	private PmUserSendReDomain makePmUserSendReDomain(PmUserSend pmUserSend) {
		if (null == pmUserSend) {
			return null;
		}
		PmUserSendReDomain reDomain = new PmUserSendReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, pmUserSend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePmUserSendReDomain", e);
			// Unlike makeuserSend, a failed copy returns null here instead of throwing.
			return null;
		}
		return reDomain;
	}

	/**
	 * 查询model
	 * @param map
	 */
	private List<PmUserSend> queryuserSendModelPage(Map<String, Object> map) {
		List<PmUserSend> list = null;
		try {
			list = pmUserSendMapper.query(map);
		} catch (Exception e) {
			// Query failure is logged and returned as null, while a count failure in countuserSend
			// throws.
			this.logger.error(SYS_CODE + ".queryuserSendModel", e);
			return null;
		}
		return list;
	}
	
	private int countuserSend(Map<String, Object> map) {
		int count =0;
		try {
			count = pmUserSendMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countuserSend", e);
			throw new ApiException(SYS_CODE + ".countuserSend.ex", e);
		}
		return count;
	}

	private PmUserSend createPmUserSend(PmUserSendDomain pmUserSendDomain) {
		// Validation runs first, then the copy, then the defaults. The defaults therefore fill
		// only fields the domain left empty, such as state, creation time and code.
		String errorMsg = this.checkuserSend(pmUserSendDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".saveuserSend.checkuserSend",
					errorMsg);
		}
		
		//复制domain到model
		PmUserSend pmUserSend = this.makeuserSend(pmUserSendDomain, null);

		//设置model的默认值
		this.setuserSendDefault(pmUserSend);
		return pmUserSend;
	}

	public String saveuserSend(PmUserSendDomain pmUserSendDomain) throws ApiException {
		// The parent row is inserted before its detail lines are saved, and those lines take the
		// code generated in createPmUserSend.
		PmUserSend pmUserSend = createPmUserSend(pmUserSendDomain);
		//插入
		this.saveuserSendModel(pmUserSend);
		List<PmUserSend> list = new ArrayList<>();
		list.add(pmUserSend);
		
		// 保存发送明细
		saveWaWaiterGoods(pmUserSendDomain.getPmUserSendlistList(), pmUserSend);
		
		return pmUserSend.getUserSendCode();
	}

	private void saveWaWaiterGoods(List<PmUserSendlistDomain> userSendDomainList, PmUserSend pmUserSend) {
		if(null == pmUserSend || null == userSendDomainList || userSendDomainList.isEmpty()){
			return;
		}
		// The caller's detail objects are changed in place: any code or tenant already set on them
		// is replaced by the parent's values.
		for(PmUserSendlistDomain userSendDomain : userSendDomainList){
			userSendDomain.setUserSendCode(pmUserSend.getUserSendCode());
			userSendDomain.setTenantCode(pmUserSend.getTenantCode());
		}
		pmUserSendlistService.saveuserSendlistBatch(userSendDomainList);
	}

	/**
	 * Each domain is validated and given defaults before anything is inserted, so the first
	 * invalid element throws with nothing written. Detail lists are not saved on this path.
	 */
	public String saveuserSendBatch(List<PmUserSendDomain> PmUserSendDomainList) throws ApiException{
		if(null==PmUserSendDomainList||PmUserSendDomainList.isEmpty()){
			return null;
		}
		List<PmUserSend> pmUserSendList = new ArrayList<>();
		String tuserSendCode = "";
		for(PmUserSendDomain pmUserSendDomain : PmUserSendDomainList){
			PmUserSend pmUserSend = createPmUserSend(pmUserSendDomain);
			// The value is overwritten on each pass, so for three domains with codes A, B and C
			// the method returns C.
			tuserSendCode = pmUserSend.getUserSendCode();
			pmUserSendList.add(pmUserSend);
		}
		this.saveuserSendBatchModel(pmUserSendList);
		return tuserSendCode;
	}

	public void updateuserSendState(Integer userSendId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null id is ignored, and a null dataState is ignored inside the helper, so neither case
		// reports an error.
		if (null == userSendId) {
			return;
		}
		this.updateStateuserSendModel(userSendId, dataState, oldDataState, map);
	}

	public void updateuserSendStateByCode(String tenantCode, String userSendCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(userSendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateuserSendModelByCode(tenantCode, userSendCode, dataState, oldDataState, map);
	}

	public void updateuserSend(PmUserSendDomain pmUserSendDomain) throws ApiException {
		// A null domain fails here with the validation message. A null id then makes the lookup
		// return null, which raises "数据为空".
		String errorMsg = this.checkuserSend(pmUserSendDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".updateuserSend.checkuserSend",errorMsg);
		}
		PmUserSend oldpmUserSend = this.getuserSendModelById(pmUserSendDomain.getUserSendId());
		if (null == oldpmUserSend) {
			throw new ApiException(SYS_CODE + ".updateuserSend.null", "数据为空");
		}
		
		PmUserSend pmUserSend = this.makeuserSend(pmUserSendDomain, oldpmUserSend);
		
		//设置model的默认值
		this.setuserSendUpdataDefault(pmUserSend);
		
		this.updateuserSendModel(pmUserSend);
	}

	public PmUserSend getuserSend(Integer userSendId) {
		if (null == userSendId) {
			return null;
		}
		// A missing row gives null, and the detail lookup skips a null model.
		PmUserSend pmUserSend = this.getuserSendModelById(userSendId);
		getPmUsersendReRelatedData(pmUserSend);
		return pmUserSend;
	}

	public void deleteuserSend(Integer userSendId) throws ApiException {
		if (null == userSendId) {
			return;
		}
		this.deleteuserSendModel(userSendId);
	}

	public QueryResult<PmUserSend> queryuserSendPage(Map<String, Object> map) {
		List<PmUserSend> list = this.queryuserSendModelPage(map);
		QueryResult<PmUserSend> result = new QueryResult<PmUserSend>();
		PageTools pt = new PageTools();
		// The total count comes from a separate count query that uses the same map as the list
		// query.
		pt.setRecordCount(this.countuserSend(map));
		result.setPageTools(pt);
		// Each returned record triggers its own detail query, so N rows cost N detail queries on
		// top of the list and count queries.
		for (PmUserSend pmUserSend : list) {
			getPmUsersendReRelatedData(pmUserSend);
		}
		result.setList(list);	
		return result;
	}

	void getPmUsersendReRelatedData(PmUserSend pmUserSend){
		if(null == pmUserSend){
			return;
		}
		String tenantCode = pmUserSend.getTenantCode();
        String userSendCode = pmUserSend.getUserSendCode();
        Map<String, Object> paramMap = getQueryParamMap("userSendCode,tenantCode", new Object[]{userSendCode,tenantCode});
        QueryResult<PmUserSendlist> queryResult = pmUserSendlistService.queryuserSendlistPage(paramMap);
        // The detail list is set only when it has entries, so a record with no detail lines keeps
        // the field unchanged.
        if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
        	pmUserSend.setPmUserSendlistList(queryResult.getList());
        }
	}
	
	@Override
	public PmUserSend getuserSendByCode(String tenantCode, String userSendCode) throws ApiException {
		// Blank input returns null, the same as no match. Unlike getuserSend, no detail lines are
		// attached here.
		if (StringUtils.isBlank(userSendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userSendCode", userSendCode);
		return this.getuserSendModelByCode(map);
	}

	public void deleteuserSendByCode(String tenantCode, String userSendCode) throws ApiException {
		// Blank input is ignored without an error. Otherwise exactly one row for this tenant and
		// code must be deleted.
		if (StringUtils.isBlank(userSendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userSendCode", userSendCode);
		this.deluserSendModelByCode(map);
	}

}
