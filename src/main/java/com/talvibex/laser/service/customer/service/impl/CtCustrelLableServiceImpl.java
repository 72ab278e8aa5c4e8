/*
 * Implements the customer label service on top of CtCustrelLableMapper. Public methods skip or
 * reject blank input and copy the incoming domain object into a CtCustrelLable model. They stamp
 * defaults and then pass the model to a private helper that makes the mapper call. Write helpers
 * wrap mapper errors in ApiException and check the affected-row count. Read helpers log errors and
 * return null or 0, so a failed read looks the same as a missing row. The mapper must be set
 * through its setter before any call, and audit dates come from the database clock.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.CustomerConstants;
import com.talvibex.laser.service.customer.dao.CtCustrelLableMapper;
import com.talvibex.laser.service.customer.domain.CtCustrelLableDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelLableReDomain;
import com.talvibex.laser.service.customer.model.CtCustrelLable;
import com.talvibex.laser.service.customer.service.CtCustrelLableService;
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
 * 客户标签
 */
public class CtCustrelLableServiceImpl extends BaseServiceImpl implements CtCustrelLableService {

	/**
	 * Prefix for every log key and ApiException code raised here; an insert failure, for example,
	 * is reported as ct.CtCustrelLableImpl.saveCustrelLableModel.ex.
	 */
	private static final String SYS_CODE = "ct.CtCustrelLableImpl";

	/**
	 * Every read and write in this class goes through this mapper, so it must be injected before
	 * the first service call.
	 */
	private CtCustrelLableMapper ctCustrelLableMapper;

	public void setCtCustrelLableMapper(CtCustrelLableMapper ctCustrelLableMapper) {
		this.ctCustrelLableMapper = ctCustrelLableMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM clock. On any error it logs and returns
	 * null, and that null is what the default setters then store.
	 */
	private Date getSysDate() {
		try {
			return ctCustrelLableMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	// 检查参数
	private String checkCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) {
		// Returns an empty string when the domain passes, otherwise a message that the callers
		// turn into an ApiException. Problems accumulate in msg, each ending with a semicolon;
		// only tenantCode is required.
		if (null == ctCustrelLableDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ctCustrelLableDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}

	/**
	 * 设置参数默认值
	 * 
	 * @param ctCustrelLable
	 */
	private void setCustrelLableDefault(CtCustrelLable ctCustrelLable) {
		// Applies insert defaults to a new model; a null model is ignored. The label code is
		// always replaced by the result of getNo, so any code sent in the domain never reaches the
		// insert.
		if (null == ctCustrelLable) {
			return;
		}
		if (null == ctCustrelLable.getDataState()) {
			ctCustrelLable.setDataState(0);
		}
		// One database time is fetched and used for both stamps, so a new row gets equal create
		// and modify dates unless the caller supplied gmtCreate.
		Date date = this.getSysDate();
		if (null == ctCustrelLable.getGmtCreate()) {
			ctCustrelLable.setGmtCreate(date);
		}
		ctCustrelLable.setGmtModified(date);
		// 标签代码由系统自动生成(唯一编码)
		ctCustrelLable.setCustrelLableCode(getNo(null, "CtCustrelLable", "ctCustrelLable", ctCustrelLable.getTenantCode()));
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getCustrelLableMaxCode() {
		int code = 0;
		try {
			return ctCustrelLableMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCustrelLableMaxCode", e);
		}
		return code;
	}

	/**
	 * 设置修改默认值
	 * 
	 * @param ctCustrelLable
	 */
	private void setCustrelLableUpdataDefault(CtCustrelLable ctCustrelLable) {
		// On update only the modify date is refreshed; gmtCreate, state and code keep whatever the
		// merged model already holds.
		if (null == ctCustrelLable) {
			return;
		}
		Date date = this.getSysDate();
		ctCustrelLable.setGmtModified(date);
	}

	/**
	 * A null model is skipped without error; any mapper exception becomes an ApiException carrying
	 * the .ex code and the original cause.
	 */
	private void saveCustrelLableModel(CtCustrelLable ctCustrelLable) throws ApiException {
		if (null == ctCustrelLable) {
			return;
		}
		try {
			ctCustrelLableMapper.insert(ctCustrelLable);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCustrelLableModel.ex", e);
		}
	}
	/**
	 * Sends the whole list in one insertBatch call rather than one insert per row; a null or empty
	 * list does nothing.
	 */
	private void saveCustrelLableBatchModel(List<CtCustrelLable> ctCustrelLableList) throws ApiException {
		if (null == ctCustrelLableList || ctCustrelLableList.isEmpty()) {
			return;
		}
		try {
			ctCustrelLableMapper.insertBatch(ctCustrelLableList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCustrelLableBatchModel.ex", e);
		}
	}

	/**
	 * A null id gives null without a query. Query errors are logged and also give null, so
	 * updateCustrelLable reports them as missing data.
	 */
	private CtCustrelLable getCustrelLableModelById(Integer custrelLableId) {
		if (null == custrelLableId) {
			return null;
		}
		try {
			return ctCustrelLableMapper.selectByPrimaryKey(custrelLableId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCustrelLableModelById", e);
			return null;
		}
	}

	/**
	 * Expects a map holding tenantCode and custrelLableCode, as built by getCustrelLableByCode. An
	 * empty map returns null instead of querying with no filter.
	 */
	private CtCustrelLable getCustrelLableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ctCustrelLableMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCustrelLableModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row. Zero rows (no label for that tenant and code) and two or
	 * more rows both raise the .num code.
	 */
	private void delCustrelLableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ctCustrelLableMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCustrelLableModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delCustrelLableModelByCode.num");
		}
	}

	/**
	 * A null id returns without touching the database; an id that matches no row, or more than
	 * one, raises .num.
	 */
	private void deleteCustrelLableModel(Integer custrelLableId) throws ApiException {
		if (null == custrelLableId) {
			return;
		}
		int i = 0;
		try {
			i = ctCustrelLableMapper.deleteByPrimaryKey(custrelLableId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCustrelLableModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteCustrelLableModel.num");
		}
	}

	/**
	 * Writes the full model by primary key and requires exactly one updated row, so a row removed
	 * after it was read raises .num.
	 */
	private void updateCustrelLableModel(CtCustrelLable ctCustrelLable) throws ApiException {
		if (null == ctCustrelLable) {
			return;
		}
		int i = 0;
		try {
			i = ctCustrelLableMapper.updateByPrimaryKey(ctCustrelLable);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCustrelLableModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateCustrelLableModel.num");
		}
	}

	/**
	 * A null id or a null dataState returns without an update. The fixed keys go in first and the
	 * extension map after them, so an expmap entry such as dataState overrides the argument. Any
	 * positive row count is accepted here, unlike the exactly-one rule of the other writes; zero
	 * rows raises .null.
	 */
	private void updateStateCustrelLableModel(Integer custrelLableId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == custrelLableId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("custrelLableId", custrelLableId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ctCustrelLableMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCustrelLableModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCustrelLableModel.null");
		}
	}

	/**
	 * Code-based counterpart of the method above. It does not check tenantCode because its public
	 * caller already rejects a blank one, and it puts tenantCode into the map as given.
	 */
	private void updateStateCustrelLableModelByCode(String tenantCode, String custrelLableCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(custrelLableCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("custrelLableCode", custrelLableCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ctCustrelLableMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCustrelLableModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCustrelLableModelByCode.null");
		}
	}

	/**
	 * Passing an existing model copies the domain onto it, which is how updateCustrelLable starts
	 * from the stored row; passing null creates a fresh model for inserts. A copy failure is
	 * logged and returns null.
	 */
	private CtCustrelLable makeCustrelLable(CtCustrelLableDomain ctCustrelLableDomain, CtCustrelLable ctCustrelLable) {
		if (null == ctCustrelLableDomain) {
			return null;
		}
		if (null == ctCustrelLable) {
			ctCustrelLable = new CtCustrelLable();
		}
		try {
			BeanUtils.copyAllPropertys(ctCustrelLable, ctCustrelLableDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCustrelLable", e);
			return null;
		}
		return ctCustrelLable;
	}

	/**
	 * Builds the response-side domain from a model with the same copy helper; a copy failure
	 * returns null.
	 */
	private CtCustrelLableReDomain makeCtCustrelLableReDomain(CtCustrelLable ctCustrelLable) {
		if (null == ctCustrelLable) {
			return null;
		}
		CtCustrelLableReDomain ctCustrelLableReDomain = new CtCustrelLableReDomain();
		try {
			BeanUtils.copyAllPropertys(ctCustrelLableReDomain, ctCustrelLable);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCtCustrelLableReDomain", e);
			return null;
		}
		return ctCustrelLableReDomain;
	}

	/**
	 * Passes the caller's map straight to the mapper, so the paging and filter keys are whatever
	 * the mapper query reads. An error returns null, not an empty list.
	 */
	private List<CtCustrelLable> queryCustrelLableModelPage(Map<String, Object> parammap) {
		try {
			return ctCustrelLableMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCustrelLableModel", e);
			return null;
		}
	}

	/**
	 * Counts with the same map as the page query; an error leaves the count at 0.
	 */
	private int countCustrelLable(Map<String, Object> map) {
		int i = 0;
		try {
			i = ctCustrelLableMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countCustrelLable", e);
		}
		return i;
	}

	/**
	 * Shared by the single and batch saves. A failed check aborts with the check message;
	 * otherwise the model is built and given defaults, including a new label code.
	 */
	private CtCustrelLable createCtCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) {
		String msg = checkCustrelLable(ctCustrelLableDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveCustrelLable.checkCustrelLable", msg);
		}
		CtCustrelLable ctCustrelLable = makeCustrelLable(ctCustrelLableDomain, null);
		this.setCustrelLableDefault(ctCustrelLable);
		return ctCustrelLable;
	}

	/**
	 * Returns the code generated in setCustrelLableDefault, not any code from the input.
	 */
	@Override
	public String saveCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) throws ApiException {
		CtCustrelLable ctCustrelLable = createCtCustrelLable(ctCustrelLableDomain);
		this.saveCustrelLableModel(ctCustrelLable);
		return ctCustrelLable.getCustrelLableCode();
	}

	@Override
	public String saveCustrelLableBatch(List<CtCustrelLableDomain> ctCustrelLableDomainList) throws ApiException {
		if (null == ctCustrelLableDomainList || ctCustrelLableDomainList.isEmpty()) {
			return null;
		}
		List<CtCustrelLable> ctCustrelLableList = new ArrayList<CtCustrelLable>();
		String code = "";
		String parentCode = "";
		StringBuffer labelValueStr = new StringBuffer();
		String labelTmpName = "";
		// The first entry whose parent is "-1" becomes the template (type 2), and its name is
		// kept. Every other entry, including a later "-1" one, becomes type 3 and appends
		// name:value. Example: [Color with parent -1, size=L, weight=2] gives parentCode = Color's
		// new code and labelValueStr "size:L,weight:2".
		for (CtCustrelLableDomain ctCustrelLableDomain : ctCustrelLableDomainList) {
			CtCustrelLable ctCustrelLable = createCtCustrelLable(ctCustrelLableDomain);
			code = ctCustrelLable.getCustrelLableCode();
			//获取标签父ID赋值,以及标签类型
			if(StringUtils.isBlank(parentCode) && "-1".equals(ctCustrelLable.getCustrelLableCodeParent())){
				parentCode = ctCustrelLable.getCustrelLableCode();
				ctCustrelLable.setCustrelLableType(CustomerConstants.LABEL_TYPE_2);
				labelTmpName = ctCustrelLableDomain.getCustrelLableName();
			}else{
				ctCustrelLable.setCustrelLableType(CustomerConstants.LABEL_TYPE_3);
				if(StringUtils.isNotBlank(labelValueStr.toString())){
					labelValueStr.append(",");
				}
				labelValueStr.append(ctCustrelLableDomain.getCustrelLablePropertyName()).append(":");
				labelValueStr.append(ctCustrelLableDomain.getCustrelLablePropertyValue());
			}
			ctCustrelLableList.add(ctCustrelLable);
			
		}
		// Continuing the example, the text becomes "size:L,weight:2,标签模板名称:Color". With no
		// property rows the text starts with the comma, and with no "-1" entry the name part is
		// empty.
		labelValueStr.append(",").append("标签模板名称:").append(labelTmpName);
		// A second pass is needed because the template may come after property rows, and
		// parentCode is only final once the first loop ends. Property rows get the template's
		// code, or an empty string if there is no template; the template gets the summary in
		// tmpExtend2.
		for (CtCustrelLable ctCustrelLableT : ctCustrelLableList) {
			//主标签赋值父标签
			if(CustomerConstants.LABEL_TYPE_2.intValue() != ctCustrelLableT.getCustrelLableType().intValue()){
				ctCustrelLableT.setCustrelLableCodeParent(parentCode);
			}
			if(CustomerConstants.LABEL_TYPE_2.intValue() == ctCustrelLableT.getCustrelLableType().intValue()){
				ctCustrelLableT.setTmpExtend2(labelValueStr.toString());
			}
		}
		this.saveCustrelLableBatchModel(ctCustrelLableList);
		return code;
	}
	
	/**
	 * A null id returns without an update; a null dataState is likewise ignored inside the helper.
	 */
	@Override
	public void updateCustrelLableState(Integer custrelLableId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == custrelLableId) {
			return;
		}
		this.updateStateCustrelLableModel(custrelLableId, dataState, oldDataState, paramMap);
	}

	/**
	 * A blank tenant or blank code returns without any update or error.
	 */
	@Override
	public void updateCustrelLableStateByCode(String tenantCode, String custrelLableCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(custrelLableCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateCustrelLableModelByCode(tenantCode, custrelLableCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) throws ApiException {
		// Validation checks only tenantCode. A null or unknown id is caught by the lookup below
		// and fails as 数据为空.
		String msg = checkCustrelLable(ctCustrelLableDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateCustrelLable.checkCustrelLable", msg);
		}
		CtCustrelLable oldCtCustrelLable = getCustrelLableModelById(ctCustrelLableDomain.getCustrelLableId());
		if (null == oldCtCustrelLable) {
			throw new ApiException(SYS_CODE + ".updateCustrelLable.null", "数据为空");
		}
		// Merging onto the stored row lets the update write a complete record by primary key.
		CtCustrelLable ctCustrelLable = makeCustrelLable(ctCustrelLableDomain, oldCtCustrelLable);
		this.setCustrelLableUpdataDefault(ctCustrelLable);
		this.updateCustrelLableModel(ctCustrelLable);
	}

	@Override
	public CtCustrelLable getCustrelLable(Integer custrelLableId) {
		if (null == custrelLableId) {
			return null;
		}
		return getCustrelLableModelById(custrelLableId);
	}

	@Override
	public void deleteCustrelLable(Integer custrelLableId) throws ApiException {
		if (null == custrelLableId) {
			return;
		}
		deleteCustrelLableModel(custrelLableId);
	}

	@Override
	public QueryResult<CtCustrelLable> queryCustrelLablePage(Map<String, Object> map) {
		this.logger.error(SYS_CODE + ".queryCustrelLablePage.params:", map);
		List<CtCustrelLable> ctCustrelLableList = queryCustrelLableModelPage(map);
		QueryResult<CtCustrelLable> queryResult = new QueryResult<CtCustrelLable>();
		PageTools pageTools = new PageTools();

		// The record count comes from a separate count query on the same map; the other PageTools
		// fields keep their defaults.
		pageTools.setRecordCount(countCustrelLable(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ctCustrelLableList);
		return queryResult;
	}

	@Override
	public CtCustrelLable getCustrelLableByCode(String tenantCode, String custrelLableCode) throws ApiException {
		// Both the tenant and the code are needed, because the pair is the lookup key.
		if (StringUtils.isBlank(custrelLableCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("custrelLableCode", custrelLableCode);
		return getCustrelLableModelByCode(map);
	}

	@Override
	public void deleteCustrelLableByCode(String tenantCode, String custrelLableCode) throws ApiException {
		// A blank tenant or code deletes nothing. Otherwise exactly one matching row must be
		// removed, or ApiException is raised.
		if (StringUtils.isBlank(custrelLableCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("custrelLableCode", custrelLableCode);
		delCustrelLableModelByCode(map);
	}
}
