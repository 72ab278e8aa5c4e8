/*
 * Manages conversion rules and their detail rows, each stored in a main table and a temp table,
 * through four mappers that are injected by setter. Saves and updates follow one path. A check
 * method validates the domain bean, a make method copies it onto a new or stored model, a default
 * method stamps the dates, state and a generated code, and a model method calls the mapper and
 * turns its exceptions into ApiException. Read helpers log failures and return null or zero
 * instead of throwing. Deleting a rule also removes the detail rows that carry its code.
 * matchCruleDetail looks up temp details by a numeric value and a rule code.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DpDataCruleDetailMapper;
import com.talvibex.laser.service.pattem.dao.DpDataCruleDetailTempMapper;
import com.talvibex.laser.service.pattem.dao.DpDataCruleMapper;
import com.talvibex.laser.service.pattem.dao.DpDataCruleTempMapper;
import com.talvibex.laser.service.pattem.domain.DpDataCruleDetailDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataCruleDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataCrule;
import com.talvibex.laser.service.pattem.model.DpDataCruleDetail;
import com.talvibex.laser.service.pattem.service.DataCruleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据转换规则表
 *
 */
public class DataCruleServiceImpl extends BaseServiceImpl implements DataCruleService {

	/**
	 * Prefix for every log message and ApiException code in this class, followed by the method
	 * name and a suffix such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "dp.PATTEM.DataCruleServiceImpl";

	/**
	 * Main rule table mapper. Besides rule rows, it supplies the database date used by every
	 * default setter and the maximum rule code.
	 */
	private DpDataCruleMapper dpDataCruleMapper;

	/**
	 * Main detail table mapper, used by the detail operations and by the cascading deletes of main
	 * rules.
	 */
	private DpDataCruleDetailMapper dpDataCruleDetailMapper;

	/**
	 * Temp rule table mapper, used only by the Temp rule operations.
	 */
	private DpDataCruleTempMapper dpDataCruleTempMapper;

	/**
	 * Temp detail table mapper, used by the Temp detail operations, by deleteDataCruleTemp's
	 * cascade and by matchCruleDetail.
	 */
	private DpDataCruleDetailTempMapper dpDataCruleDetailTempMapper;

	public void setDpDataCruleTempMapper(DpDataCruleTempMapper dpDataCruleTempMapper) {
		this.dpDataCruleTempMapper = dpDataCruleTempMapper;
	}

	public DpDataCruleDetailTempMapper getDpDataCruleDetailTempMapper() {
		return dpDataCruleDetailTempMapper;
	}

	public void setDpDataCruleDetailTempMapper(DpDataCruleDetailTempMapper dpDataCruleDetailTempMapper) {
		this.dpDataCruleDetailTempMapper = dpDataCruleDetailTempMapper;
	}

	public DpDataCruleTempMapper getDpDataCruleTempMapper() {
		return dpDataCruleTempMapper;
	}

	public void setDpDataCruleDetailMapper(DpDataCruleDetailMapper dpDataCruleDetailMapper) {
		this.dpDataCruleDetailMapper = dpDataCruleDetailMapper;
	}

	public void setDpDataCruleMapper(DpDataCruleMapper dpDataCruleMapper) {
		this.dpDataCruleMapper = dpDataCruleMapper;
	}

	/**
	 * Dates come from the database through the rule mapper, not from the local clock. On any
	 * exception the error is logged and null is returned, and the default setters then store that
	 * null as the date.
	 */
	private Date getSysDate() {
		try {
			return dpDataCruleMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the bean passes and a message otherwise. Callers treat any
	 * non-blank result as failure. Only a null bean or a blank dataCruleName is rejected, and the
	 * first of these returns before the second is checked.
	 */
	private String checkDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean) {
		String errorMsg = "";
		if (null == dpDataCruleDomainBean) {
			errorMsg = "参数为空";
			return errorMsg;
		}

		if (StringUtils.isBlank(dpDataCruleDomainBean.getDataCruleName())) {
			return errorMsg + "转换规则，属性DataCruleName为空";
		}

		return errorMsg;
	}

	/**
	 * Insert defaults for a new rule model. State becomes 0 and the creation date is set only when
	 * they are unset, the modified date is always set, and a code is generated only when the model
	 * has none.
	 */
	private void setDataCruleDefault(DpDataCrule dpDataCrule) {
		if (null == dpDataCrule) {
			return;
		}

		if (null == dpDataCrule.getDataState()) {
			dpDataCrule.setDataState(0);
		}

		if (null == dpDataCrule.getGmtCreate()) {
			// getSysDate runs once for each date, so gmtCreate and gmtModified come from two
			// separate database reads and can differ slightly.
			dpDataCrule.setGmtCreate(this.getSysDate());
		}

		dpDataCrule.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(dpDataCrule.getDataCruleCode()))
		{
			// The next code is the stored maximum plus one, passed to makeMaxCode8. For example, a
			// maximum of 41 gives makeMaxCode8(42), and a failed maximum read gives
			// makeMaxCode8(1).
			dpDataCrule.setDataCruleCode(makeMaxCode8(this.getCruleMaxCode() + 1));
		}

	}

	/**
	 * Returns the highest rule code number reported by the mapper, or 0 when the read throws. The
	 * exception is logged and not rethrown, so code generation carries on from 1.
	 */
	private int getCruleMaxCode() {
		int num = 0;
		try {
			num = this.dpDataCruleMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCruleMaxCode", e);
		}
		return num;
	}

	/**
	 * Update defaults touch only gmtModified. State, creation date and code keep the values from
	 * the stored row and the copied bean.
	 */
	private void setDataCruleUpdataDefault(DpDataCrule dpDataCrule) {
		if (null == dpDataCrule) {
			return;
		}

		dpDataCrule.setGmtModified(this.getSysDate());
	}

	/**
	 * Inserts without checking an affected row count. A null model is skipped, and any mapper
	 * exception becomes an ApiException with the .ex code.
	 */
	private void saveDataCruleModel(DpDataCrule dpDataCrule) throws ApiException {
		if (null == dpDataCrule) {
			return;
		}
		try {
			dpDataCruleMapper.insert(dpDataCrule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDataCruleModel.ex");
		}
	}

	/**
	 * A null id returns null without a query, and a mapper exception is logged and also returns
	 * null. A missing row and a failed read therefore both reach the caller as null.
	 */
	private DpDataCrule getDataCruleModelById(Integer dataCruleId) {
		if (null == dataCruleId) {
			return null;
		}
		try {
			return dpDataCruleMapper.selectByPrimaryKey(dataCruleId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDataCruleModelById", e);
			return null;
		}
	}

	/**
	 * Deletes by primary key and ignores a null id. A mapper exception maps to the .ex code, and
	 * any affected count other than exactly 1, including 0, maps to the .num code.
	 */
	private void deleteDataCruleModel(Integer dataCruleId) throws ApiException {
		if (null == dataCruleId) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleMapper.deleteByPrimaryKey(dataCruleId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleModel.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleModel.num");
		}
	}

	/**
	 * Same contract as the delete by id, but keyed by rule code. A code for which
	 * StringUtils.isEmpty holds skips the call, and the delete must remove exactly one row.
	 */
	private void deleteDataCruleModelByCode(String dataCruleCode) throws ApiException {
		if (StringUtils.isEmpty(dataCruleCode)) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleMapper.deleteByCode(dataCruleCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleModel.ex");
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleModel.num");
		}
	}

	/**
	 * The row to update is chosen by the model's dataCruleId. The affected count is not checked,
	 * so an id that matches nothing raises no error here.
	 */
	private void updateDataCruleModel(DpDataCrule dpDataCrule) throws ApiException {
		if (null == dpDataCrule) {
			return;
		}
		try {
			dpDataCruleMapper.updateByPrimaryKeySelective(dpDataCrule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDataCruleModel.ex");
		}
	}

	/**
	 * Changes one rule's state. A null id or a null new state returns silently. oldDataState goes
	 * into the map even when null, and the mapper must report at least one affected row or the
	 * .null code is thrown.
	 */
	private void updateStateDataCruleModel(Integer dataCruleId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dataCruleId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("dataCruleId", dataCruleId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = dpDataCruleMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleModel.null");
		}
	}

	/**
	 * Builds the model to save. With no stored model a fresh one is created. With a stored one,
	 * its id is first written onto the bean, so the bean and the model carry the same id whichever
	 * values the copy carries over.
	 */
	private DpDataCrule makeDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean, DpDataCrule dpDataCrule) {
		if (null == dpDataCruleDomainBean) {
			return null;
		}
		if (null == dpDataCrule) {
			dpDataCrule = new DpDataCrule();
		}

		if (dpDataCrule.getDataCruleId() != null) {
			dpDataCruleDomainBean.setDataCruleId(dpDataCrule.getDataCruleId());
		}
		try {
			// A copy failure is only logged, and the model is still returned to the caller.
			BeanUtils.copyAllPropertys(dpDataCrule, dpDataCruleDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDataCrule", e);
		}
		return dpDataCrule;
	}

	/**
	 * Runs the mapper query with the caller's map as is. A failure is logged and null is returned
	 * instead of an empty list.
	 */
	private List<DpDataCrule> queryDataCruleModelPage(Map<String, Object> parammap) {
		try {
			return dpDataCruleMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataCruleModelPage", e);
			return null;
		}
	}

	/**
	 * Counts rows for the same filter map as the query. A failure is logged and gives 0.
	 */
	private int countDataCrule(Map<String, Object> paramsMap) {
		int Num = 0;
		try {
			Num = dpDataCruleMapper.count(paramsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataCrule", e);
		}
		return Num;
	}

	/**
	 * Validates the bean, builds a new model, fills the insert defaults and inserts it. Returns
	 * the rule code: the caller's own code when one was given, otherwise the generated one.
	 */
	@Override
	public String saveDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException {
		String err = this.checkDataCrule(dpDataCruleDomainBean);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".saveDataCrule.checkDataCrule", err);
		}

		DpDataCrule dpDataCrule = this.makeDataCrule(dpDataCruleDomainBean, null);
		this.setDataCruleDefault(dpDataCrule);
		this.saveDataCruleModel(dpDataCrule);
		return dpDataCrule.getDataCruleCode();
	}

	/**
	 * Delegates straight to the state update. No bean check and no default setting run on this
	 * path.
	 */
	@Override
	public void updateDataCruleState(Integer dataCruleId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateDataCruleModel(dataCruleId, dataState, oldDataState);
	}

	/**
	 * Validates the bean, loads the stored row by the bean's dataCruleId, overlays the bean on it,
	 * stamps gmtModified and updates. A null id or a missing row gives the .null error.
	 */
	@Override
	public void updateDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException {
		String err = this.checkDataCrule(dpDataCruleDomainBean);

		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateDataCrule.checkDataCrule", err);
		}

		DpDataCrule oldDpDataCrule = this.getDataCruleModelById(dpDataCruleDomainBean.getDataCruleId());
		if (null == oldDpDataCrule) {
			throw new ApiException(SYS_CODE + ".updateDataCrule.null", "数据为空");
		}
		DpDataCrule dpDataCrule = this.makeDataCrule(dpDataCruleDomainBean, oldDpDataCrule);
		this.setDataCruleUpdataDefault(dpDataCrule);
		this.updateDataCruleModel(dpDataCrule);
	}

	@Override
	public DpDataCrule getDataCrule(Integer dataCruleId) {
		return this.getDataCruleModelById(dataCruleId);
	}

	@Override
	public void deleteDataCrule(Integer dataCruleId) throws ApiException {
		// A rule that cannot be loaded raises an error before anything is deleted. That includes a
		// null id and a failed read.
		DpDataCrule dpDataCrule = this.getDataCruleModelById(dataCruleId);
		if (dpDataCrule == null) {
			throw new ApiException(SYS_CODE + ".deleteDataCrule.dpDataCrule.null");
		}

		// The code is read here because the row that holds it is deleted next, and the detail
		// delete needs it afterwards.
		String dataCruleCode = dpDataCrule.getDataCruleCode();

		deleteDataCruleModel(dataCruleId);

		// The rule row is removed before its details; any number of detail rows matching the
		// code, including none, is removed.
		deleteDataCruleDetailModelByPcode(dataCruleCode);
	}

	@Override
	public QueryResult<DpDataCrule> queryDataCrulePage(Map<String, Object> map) {
		// The list and the record count come from two separate queries over the same map. A failed
		// list query leaves the list null while the count may still be set, and a failed count
		// gives 0.
		List<DpDataCrule> dpDataCruleList = this.queryDataCruleModelPage(map);
		QueryResult<DpDataCrule> queryResult = new QueryResult<DpDataCrule>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countDataCrule(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataCruleList);
		return queryResult;
	}

	@Override
	public DpDataCrule getDataCruleByCode(String dataCruleCode) {
		// Only null skips the lookup. An empty code is still queried.
		if (null == dataCruleCode) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataCruleCode", dataCruleCode);
		List<DpDataCrule> list = this.queryDataCruleModelPage(parameters);
		if (null == list) {
			return null;
		}

		// A rule is returned only when exactly one row matches the code. Zero rows, several rows
		// and a failed query all give null.
		if (list.size() == 0) {
			return null;
		} else if (list.size() > 1) {
			return null;
		}

		DpDataCrule dpDataCrule = list.get(0);
		return dpDataCrule;
	}

	@Override
	public void deleteDataCruleByCode(String dataCruleCode) throws ApiException {

		// The rule delete requires exactly one affected row; the detail delete accepts any number
		// of rows, including none.
		this.deleteDataCruleModelByCode(dataCruleCode);

		// This runs only after the rule delete has succeeded, because an exception from that call
		// ends the method first.
		this.deleteDataCruleDetailModelByPcode(dataCruleCode);

	}

	/**
	 * Unlike the rule check, this one collects every missing field. For example, a bean lacking
	 * both max and min returns the two messages joined back to back. A null bean returns only the
	 * null-parameter message.
	 */
	private String checkDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) {
		String errorMsg = "";
		if (null == dpDataCruleDetailDomainBean) {
			errorMsg = "参数为空";
			return errorMsg;
		}

		if (StringUtils.isBlank(dpDataCruleDetailDomainBean.getDataCruleCode())) {
			errorMsg = errorMsg + "转换规则，属性DataCruleCode为空";
		}

		if (StringUtils.isBlank(dpDataCruleDetailDomainBean.getDataCruledetailMax())) {
			errorMsg = errorMsg + "转换规则，属性DataCruledetailMax为空";
		}

		if (StringUtils.isBlank(dpDataCruleDetailDomainBean.getDataCruledetailMin())) {
			errorMsg = errorMsg + "转换规则，属性DataCruledetailMin为空";
		}

		if (StringUtils.isBlank(dpDataCruleDetailDomainBean.getDataCruledetailRule())) {
			errorMsg = errorMsg + "转换规则，属性DataCruledetailRule为空";
		}

		if (StringUtils.isBlank(dpDataCruleDetailDomainBean.getDataCruledetailValue())) {
			errorMsg = errorMsg + "转换规则，属性DataCruledetailValue为空";
		}

		return errorMsg;
	}

	/**
	 * Insert defaults for a main-table detail follow the rule defaults. The detail code is taken
	 * from the detail mapper's maximum plus one, a sequence separate from rule codes.
	 */
	private void setDataCruleDetailDefault(DpDataCruleDetail dpDataCruleDetail) {
		if (null == dpDataCruleDetail) {
			return;
		}

		if (null == dpDataCruleDetail.getDataState()) {
			dpDataCruleDetail.setDataState(0);
		}

		if (null == dpDataCruleDetail.getGmtCreate()) {
			dpDataCruleDetail.setGmtCreate(this.getSysDate());
		}

		dpDataCruleDetail.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(dpDataCruleDetail.getDataCruledetailCode()))
		{
			dpDataCruleDetail.setDataCruledetailCode(makeMaxCode8(this.getCruleDetailMaxCode() + 1));
		}
	}

	/**
	 * Returns the highest detail code number, or 0 after logging when the read throws. Generation
	 * then starts from makeMaxCode8(1).
	 */
	private int getCruleDetailMaxCode() {
		int num = 0;
		try {
			num = this.dpDataCruleDetailMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCruleDetailMaxCode", e);
		}
		return num;
	}

	/**
	 * Only gmtModified is refreshed on update. Other fields keep the stored and copied values.
	 */
	private void setDataCruleDetailUpdataDefault(DpDataCruleDetail dpDataCruleDetail) {
		if (null == dpDataCruleDetail) {
			return;
		}

		dpDataCruleDetail.setGmtModified(this.getSysDate());
	}

	/**
	 * Inserts a main-table detail. A null model is skipped, and a mapper exception becomes the .ex
	 * error.
	 */
	private void saveDataCruleDetailModel(DpDataCruleDetail dpDataCruleDetail) throws ApiException {
		if (null == dpDataCruleDetail) {
			return;
		}
		try {
			dpDataCruleDetailMapper.insert(dpDataCruleDetail);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDataCruleDetailModel.ex");
		}
	}

	private DpDataCruleDetail getDataCruleDetailModelById(Integer dataCruledetailId) {
		if (null == dataCruledetailId) {
			return null;
		}
		try {
			return dpDataCruleDetailMapper.selectByPrimaryKey(dataCruledetailId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDataCruleDetailModelById", e);
			return null;
		}
	}

	/**
	 * Deletes one detail by id. A null id is ignored, and exactly one affected row is required.
	 */
	private void deleteDataCruleDetailModel(Integer dataCruledetailId) throws ApiException {
		if (null == dataCruledetailId) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailMapper.deleteByPrimaryKey(dataCruledetailId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModel.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModel.num");
		}
	}

	/**
	 * A blank code skips the delete; otherwise every detail row with the parent code is removed,
	 * whether there are none, one or several.
	 */
	private void deleteDataCruleDetailModelByPcode(String dataCruleCode) throws ApiException {
		if (StringUtils.isBlank(dataCruleCode)) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailMapper.deleteByPcode(dataCruleCode);
		} catch (Exception e) {
			// The error codes here use the ByCode wording, so this method and
			// deleteDataCruleDetailModelByCode raise the same .ex and .num codes.
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModelByCode.ex");
		}

		// Only a negative count is rejected. A count of zero, from a rule without details, passes.
		if (num < 0) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModelByCode.num");
		}
	}

	/**
	 * Deletes a single detail by its own code, not by the parent code. A blank code is ignored,
	 * and anything other than one affected row raises the .num error.
	 */
	private void deleteDataCruleDetailModelByCode(String dataCruledetailCode) throws ApiException {
		if (StringUtils.isBlank(dataCruledetailCode)) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailMapper.deleteByCode(dataCruledetailCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModelByCode.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailModelByCode.num");
		}
	}

	/**
	 * Updates the detail row chosen by the model's dataCruledetailId. The affected count is not
	 * checked.
	 */
	private void updateDataCruleDetailModel(DpDataCruleDetail dpDataCruleDetail) throws ApiException {
		if (null == dpDataCruleDetail) {
			return;
		}
		try {
			dpDataCruleDetailMapper.updateByPrimaryKeySelective(dpDataCruleDetail);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetailModel.ex");
		}
	}

	/**
	 * Same state-change contract as for rules, with the id stored under the key dataCruledetailId
	 * in the parameter map.
	 */
	private void updateStateDataCruleDetailModel(Integer dataCruledetailId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dataCruledetailId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("dataCruledetailId", dataCruledetailId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = dpDataCruleDetailMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleDetailModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleDetailModel.null");
		}
	}

	/**
	 * Works like makeDataCrule. A stored detail's id is copied onto the bean before the bean is
	 * copied onto the model, and a copy failure is only logged.
	 */
	private DpDataCruleDetail makeDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean, DpDataCruleDetail dpDataCruleDetail) {
		if (null == dpDataCruleDetailDomainBean) {
			return null;
		}
		if (null == dpDataCruleDetail) {
			dpDataCruleDetail = new DpDataCruleDetail();
		}

		if (dpDataCruleDetail.getDataCruledetailId() != null) {
			dpDataCruleDetailDomainBean.setDataCruledetailId(dpDataCruleDetail.getDataCruledetailId());
		}
		try {
			BeanUtils.copyAllPropertys(dpDataCruleDetail, dpDataCruleDetailDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDataCruleDetail", e);
		}
		return dpDataCruleDetail;
	}

	/**
	 * A query failure is logged and returns null. The log tag omits the Page suffix of the method
	 * name.
	 */
	private List<DpDataCruleDetail> queryDataCruleDetailModelPage(Map<String, Object> parammap) {
		try {
			return dpDataCruleDetailMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataCruleDetailModel", e);
			return null;
		}
	}

	/**
	 * Counts details for the filter map, or returns 0 after logging a failure.
	 */
	private int countDataCruleDetail(Map<String, Object> paramsMap) {
		int Num = 0;
		try {
			Num = dpDataCruleDetailMapper.count(paramsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataCruleDetail", e);
		}
		return Num;
	}

	/**
	 * Validates, builds and inserts a new detail. Returns the detail's dataCruleCode, which is the
	 * parent rule code from the bean, not the detail code filled in by the defaults.
	 */
	@Override
	public String saveDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException {
		String err = this.checkDataCruleDetail(dpDataCruleDetailDomainBean);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".saveDataCruleDetail.checkDataCruleDetail", err);
		}

		DpDataCruleDetail dpDataCruleDetail = this.makeDataCruleDetail(dpDataCruleDetailDomainBean, null);
		this.setDataCruleDetailDefault(dpDataCruleDetail);
		this.saveDataCruleDetailModel(dpDataCruleDetail);
		return dpDataCruleDetail.getDataCruleCode();
	}

	@Override
	public void updateDataCruleDetailState(Integer dataCruledetailId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateDataCruleDetailModel(dataCruledetailId, dataState, oldDataState);
	}

	@Override
	public void updateDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException {
		String err = this.checkDataCruleDetail(dpDataCruleDetailDomainBean);

		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetail.checkDataCruleDetail", err);
		}

		// The stored detail is found by dataCruledetailId. A null id or a missing row gives the
		// .null error before any copy or update.
		DpDataCruleDetail oldDpDataCruleDetail = this.getDataCruleDetailModelById(dpDataCruleDetailDomainBean.getDataCruledetailId());
		if (null == oldDpDataCruleDetail) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetail.null", "数据为空");
		}
		DpDataCruleDetail dpDataCruleDetail = this.makeDataCruleDetail(dpDataCruleDetailDomainBean, oldDpDataCruleDetail);
		this.setDataCruleDetailUpdataDefault(dpDataCruleDetail);
		this.updateDataCruleDetailModel(dpDataCruleDetail);
	}

	@Override
	public DpDataCruleDetail getDataCruleDetail(Integer dataCruledetailId) {
		return this.getDataCruleDetailModelById(dataCruledetailId);
	}

	@Override
	public void deleteDataCruleDetail(Integer dataCruledetailId) throws ApiException {
		// Deletes by id only. No lookup runs first, so a missing row surfaces as the .num error
		// from the model delete.
		this.deleteDataCruleDetailModel(dataCruledetailId);
	}

	@Override
	public QueryResult<DpDataCruleDetail> queryDataCruleDetailPage(Map<String, Object> map) {
		List<DpDataCruleDetail> dpDataCruleDetailList = this.queryDataCruleDetailModelPage(map);
		QueryResult<DpDataCruleDetail> queryResult = new QueryResult<DpDataCruleDetail>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countDataCruleDetail(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataCruleDetailList);
		return queryResult;
	}

	@Override
	public DpDataCruleDetail getDataCruleDetailByCode(String dataCruledetailCode) {
		// Matches on dataCruledetailCode through the paged query and returns a row only when
		// exactly one matches. A null code returns null at once.
		if (null == dataCruledetailCode) {
			return null;
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataCruledetailCode", dataCruledetailCode);
		List<DpDataCruleDetail> list = this.queryDataCruleDetailModelPage(parameters);
		if (null == list) {
			return null;
		}

		if (list.size() == 0) {
			return null;
		} else if (list.size() > 1) {
			return null;
		}

		DpDataCruleDetail dpDataCruleDetail = list.get(0);
		return dpDataCruleDetail;
	}

	@Override
	public void deleteDataCruleDetailByPcode(String dataCruleCode) throws ApiException {
		// Removes every main-table detail under the given parent rule code.
		this.deleteDataCruleDetailModelByPcode(dataCruleCode);
	}

	@Override
	public void deleteDataCruleDetailByCode(String dataCruledetailCode) throws ApiException {
		// Removes one main-table detail by its own code and requires exactly one affected row.
		this.deleteDataCruleDetailModelByCode(dataCruledetailCode);
	}

	/**规则临时表*/
	//规则临时表新增初始化默认值
	private void setDataCruleTempDefault(DpDataCrule dpDataCrule) {
		if (null == dpDataCrule) {
			return;
		}

		if (null == dpDataCrule.getDataState()) {
			dpDataCrule.setDataState(0);
		}

		if (null == dpDataCrule.getGmtCreate()) {
			dpDataCrule.setGmtCreate(this.getSysDate());
		}

		dpDataCrule.setGmtModified(this.getSysDate());

		// This check uses null or equals empty rather than StringUtils.isBlank, and the generated
		// code comes from the temp table's own maximum, separate from the main rule sequence.
		if (null == dpDataCrule.getDataCruleCode() || "".equals(dpDataCrule.getDataCruleCode())) {
			dpDataCrule.setDataCruleCode(makeMaxCode8(this.getCruleTempMaxCode() + 1));
		}

	}

	/**
	 * Returns the highest temp rule code, or 0 after logging a failed read.
	 */
	private int getCruleTempMaxCode() {
		int num = 0;
		try {
			num = this.dpDataCruleTempMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCruleTempMaxCode", e);
		}
		return num;
	}

	//规则临时表更新初始化默认值
	private void setDataCruleTempUpdataDefault(DpDataCrule dpDataCrule) {
		if (null == dpDataCrule) {
			return;
		}

		// Only gmtModified is refreshed when a temp rule is updated.
		dpDataCrule.setGmtModified(this.getSysDate());
	}

	/**
	 * Inserts into the temp rule table. A mapper exception becomes the .ex error.
	 */
	private void saveDataCruleTempModel(DpDataCrule dpDataCrule) throws ApiException {
		if (null == dpDataCrule) {
			return;
		}
		try {
			dpDataCruleTempMapper.insert(dpDataCrule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDataCruleTempModel.ex");
		}
	}

	/**
	 * A null id, a missing row or a failed read all give null.
	 */
	private DpDataCrule getDataCruleTempModelById(Integer dataCruleTempId) {
		if (null == dataCruleTempId) {
			return null;
		}
		try {
			return dpDataCruleTempMapper.selectByPrimaryKey(dataCruleTempId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDataCruleTempModelById", e);
			return null;
		}
	}

	/**
	 * Deletes one temp rule by id. A null id is ignored, and exactly one affected row is required.
	 */
	private void deleteDataCruleTempModel(Integer dataCruleTempId) throws ApiException {
		if (null == dataCruleTempId) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleTempMapper.deleteByPrimaryKey(dataCruleTempId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleTempModel.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleTempModel.num");
		}
	}

	private void deleteDataCruleTempModelByCode(String dataCruleCode) throws ApiException {
		// Exactly one temp rule must match the code, or the .num error is raised.
		if (null == dataCruleCode) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleTempMapper.deleteByCode(dataCruleCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleTempModelByCode.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleTempModelByCode.num");
		}
	}

	/**
	 * Only null skips the call, and only a negative removed count fails. Zero or more removed
	 * details all pass.
	 */
	private void deleteDataCruleDetailTempModelByPcode(String dataCruleCode) throws ApiException {
		if (null == dataCruleCode) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailTempMapper.deleteByPcode(dataCruleCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModelByPcode.ex");
		}

		if (num < 0) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModelByPcode.num");
		}
	}

	/**
	 * Deletes one temp detail by its own code. Only null skips the call, and anything other than
	 * one affected row raises the .num error.
	 */
	private void deleteDataCruleDetailTempModelByCode(String dataCruleDetailCode) throws ApiException {
		if (null == dataCruleDetailCode) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailTempMapper.deleteByCode(dataCruleDetailCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModelByCode.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModelByCode.num");
		}
	}

	/**
	 * Updates the temp rule row chosen by the model's dataCruleId, without checking the affected
	 * count.
	 */
	private void updateDataCruleTempModel(DpDataCrule dpDataCrule) throws ApiException {
		if (null == dpDataCrule) {
			return;
		}
		try {
			dpDataCruleTempMapper.updateByPrimaryKeySelective(dpDataCrule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDataCruleTempModel.ex");
		}
	}

	private void updateStateDataCruleTempModel(Integer dataCruleTempId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dataCruleTempId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		// The temp id goes into the map under the key dataCruleId, the same key the main-table
		// state change uses.
		paraMap.put("dataCruleId", dataCruleTempId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = dpDataCruleTempMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleTempModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleTempModel.null");
		}
	}

	/**
	 * A failed temp query is logged and returns null.
	 */
	private List<DpDataCrule> queryDataCruleTempModelPage(Map<String, Object> parammap) {
		try {
			return dpDataCruleTempMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataCruleTempModelPage", e);
			return null;
		}
	}

	/**
	 * A failed temp count is logged and returns 0.
	 */
	private int countDataCruleTemp(Map<String, Object> paramsMap) {
		int Num = 0;
		try {
			Num = dpDataCruleTempMapper.count(paramsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataCruleTemp", e);
		}
		return Num;
	}

	//规则临时表-新增
	@Override
	public String saveDataCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException {
		// Uses the same rule check and model builder as the main table. Only the defaults and the
		// insert go to the temp mapper.
		String err = this.checkDataCrule(dpDataCruleDomainBean);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".saveDataCruleTemp.checkDataCruleTemp", err);
		}

		DpDataCrule dpDataCrule = this.makeDataCrule(dpDataCruleDomainBean, null);
		this.setDataCruleTempDefault(dpDataCrule);
		this.saveDataCruleTempModel(dpDataCrule);
		return dpDataCrule.getDataCruleCode();
	}

	//规则临时表-更新状态
	@Override
	public void updateDataCruleTempState(Integer dataCruleTempId, Integer dataState, Integer oldDataState) throws ApiException {
		// Delegates directly. No bean check or default setting runs.
		this.updateStateDataCruleTempModel(dataCruleTempId, dataState, oldDataState);
	}

	//规则临时表-修改
	@Override
	public void updateDataCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException {
		String err = this.checkDataCrule(dpDataCruleDomainBean);

		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateDataCruleTemp.checkDataCruleTemp", err);
		}

		// The stored row is looked up in the temp table by the bean's dataCruleId, not by its
		// code.
		DpDataCrule oldDpDataCrule = this.getDataCruleTempModelById(dpDataCruleDomainBean.getDataCruleId());
		if (null == oldDpDataCrule) {
			throw new ApiException(SYS_CODE + ".updateDataCruleTemp.null", "数据为空");
		}
		DpDataCrule dpDataCrule = this.makeDataCrule(dpDataCruleDomainBean, oldDpDataCrule);
		this.setDataCruleTempUpdataDefault(dpDataCrule);
		this.updateDataCruleTempModel(dpDataCrule);
	}

	//规则临时表-获取
	@Override
	public DpDataCrule getDataCruleTemp(Integer dataCruleTempId) {
		// Returns null for a null id, a missing row or a failed read.
		return this.getDataCruleTempModelById(dataCruleTempId);
	}

	//规则临时表-删除
	@Override
	public void deleteDataCruleTemp(Integer dataCruleTempId) throws ApiException {
		DpDataCrule dpDataCrule = this.getDataCruleTemp(dataCruleTempId);
		if (dpDataCrule == null) {
			// Unlike deleteDataCrule, a temp rule that cannot be loaded makes this return quietly
			// instead of throwing.
			return;
		}
		String dataCruleCode = dpDataCrule.getDataCruleCode();

		// The code was read before this delete, because the temp rule row is gone once it runs.
		this.deleteDataCruleTempModel(dataCruleTempId);

		// Details are matched by the parent code; any number of them, including none, is removed.
		this.deleteDataCruleDetailTempModelByPcode(dataCruleCode);
	}

	//规则临时表-查询
	@Override
	public QueryResult<DpDataCrule> queryDataCruleTempPage(Map<String, Object> map) {
		// List and count come from two separate temp queries over the same map. The list can be
		// null while the count is still set.
		List<DpDataCrule> dpDataCruleList = this.queryDataCruleTempModelPage(map);
		QueryResult<DpDataCrule> queryResult = new QueryResult<DpDataCrule>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countDataCruleTemp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataCruleList);
		return queryResult;
	}

	//规则临时表-按编码获取
	@Override
	public DpDataCrule getDataCruleTempByCode(String dataCruleTempCode) throws ApiException {
		// Only null skips the lookup. The temp rule is returned only when exactly one row matches
		// the code.
		if (null == dataCruleTempCode) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataCruleCode", dataCruleTempCode);
		List<DpDataCrule> list = this.queryDataCruleTempModelPage(parameters);
		if (null == list) {
			return null;
		}

		if (list.size() == 0) {
			return null;
		} else if (list.size() > 1) {
			return null;
		}

		DpDataCrule dpDataCrule = list.get(0);
		return dpDataCrule;
	}

	//规则临时表-按编码删除
	@Override
	public void deleteDataCruleTempByCode(String dataCruleTempCode) throws ApiException {

		// Only a null code skips these deletes; an empty string is passed through to the mappers
		// and the rule delete must match exactly one row.
		this.deleteDataCruleTempModelByCode(dataCruleTempCode);

		// The detail delete runs only after the rule delete has matched exactly one row.
		this.deleteDataCruleDetailTempModelByPcode(dataCruleTempCode);
	}

	/**
	 * 保存或修改模版转换规则
	 *
	 * @param dpDataCruleDomainBean
	 * @return dataCruleCode
	 * @throws ApiException
	 */
	@Override
	public String saveOrUpdateCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException {
		// A null bean returns null without touching either path.
		if (null == dpDataCruleDomainBean) {
			return null;
		}

		// A non-blank code sends the bean to the update path, which looks the row up by
		// dataCruleId; a blank code sends it to the insert path, where the defaults generate one.
		if (StringUtils.isNotBlank(dpDataCruleDomainBean.getDataCruleCode())) {
			this.updateDataCruleTemp(dpDataCruleDomainBean);
			// The update path returns the code the bean carried, because no code is generated on
			// update.
			return dpDataCruleDomainBean.getDataCruleCode();
		} else {
			// The insert path returns the generated code, because the bean's code was blank.
			return this.saveDataCruleTemp(dpDataCruleDomainBean);
		}
	}

	/**规则细表临时表*/

	//规则细表-新增初始化默认值
	private void setDataCruleDetailTempDefault(DpDataCruleDetail dpDataCruleDetail) {
		// Same defaults as the main-table detail, but the generated code comes from the temp
		// detail mapper's maximum.
		if (null == dpDataCruleDetail) {
			return;
		}

		if (null == dpDataCruleDetail.getDataState()) {
			dpDataCruleDetail.setDataState(0);
		}

		if (null == dpDataCruleDetail.getGmtCreate()) {
			dpDataCruleDetail.setGmtCreate(this.getSysDate());
		}

		if (StringUtils.isBlank(dpDataCruleDetail.getDataCruledetailCode())) {
			dpDataCruleDetail.setDataCruledetailCode(makeMaxCode8(this.getCruleDetailTempMaxCode() + 1));
		}

		dpDataCruleDetail.setGmtModified(this.getSysDate());

	}

	/**
	 * Returns the highest temp detail code, or 0 after logging a failed read.
	 */
	private int getCruleDetailTempMaxCode() {
		int num = 0;
		try {
			num = this.dpDataCruleDetailTempMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCruleDetailTempMaxCode", e);
		}
		return num;
	}

	//规则细表-更新初始化默认值
	private void setDataCruleDetailTempUpdataDefault(DpDataCruleDetail dpDataCruleDetail) {
		if (null == dpDataCruleDetail) {
			return;
		}

		dpDataCruleDetail.setGmtModified(this.getSysDate());
	}

	/**
	 * Inserts into the temp detail table. A mapper exception becomes the .ex error.
	 */
	private void saveDataCruleDetailTempModel(DpDataCruleDetail dpDataCruleDetail) throws ApiException {
		if (null == dpDataCruleDetail) {
			return;
		}
		try {
			dpDataCruleDetailTempMapper.insert(dpDataCruleDetail);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDataCruleDetailTempModel.ex");
		}
	}

	/**
	 * A null id, a missing row or a failed read all give null.
	 */
	private DpDataCruleDetail getDataCruleDetailTempModelById(Integer dataCruleDetailTempId) {
		if (null == dataCruleDetailTempId) {
			return null;
		}
		try {
			return dpDataCruleDetailTempMapper.selectByPrimaryKey(dataCruleDetailTempId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDataCruleDetailTempModelById", e);
			return null;
		}
	}

	/**
	 * Deletes one temp detail by id. A null id is ignored, and exactly one affected row is
	 * required.
	 */
	private void deleteDataCruleDetailTempModel(Integer dataCruleDetailTempId) throws ApiException {
		if (null == dataCruleDetailTempId) {
			return;
		}
		int num = 0;
		try {
			num = dpDataCruleDetailTempMapper.deleteByPrimaryKey(dataCruleDetailTempId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModel.ex");
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteDataCruleDetailTempModel.num");
		}
	}

	/**
	 * Updates the temp detail row chosen by the model's dataCruledetailId, without checking the
	 * affected count.
	 */
	private void updateDataCruleDetailTempModel(DpDataCruleDetail dpDataCruleDetail) throws ApiException {
		if (null == dpDataCruleDetail) {
			return;
		}
		try {
			dpDataCruleDetailTempMapper.updateByPrimaryKeySelective(dpDataCruleDetail);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetailTempModel.ex");
		}
	}

	private void updateStateDataCruleDetailTempModel(Integer dataCruleDetailTempId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dataCruleDetailTempId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		// The id goes in under the key DataCruleDetailTempId. Map keys are matched exactly, so
		// renaming the key here changes what the mapper receives.
		paraMap.put("DataCruleDetailTempId", dataCruleDetailTempId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = dpDataCruleDetailTempMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleDetailTempModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDataCruleDetailTempModel.null");
		}
	}

	/**
	 * A failed temp detail query is logged and returns null.
	 */
	private List<DpDataCruleDetail> queryDataCruleDetailTempModelPage(Map<String, Object> parammap) {
		try {
			return dpDataCruleDetailTempMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataCruleDetailTempModelPage", e);
			return null;
		}
	}

	/**
	 * A failed temp detail count is logged and returns 0.
	 */
	private int countDataCruleDetailTemp(Map<String, Object> paramsMap) {
		int Num = 0;
		try {
			Num = dpDataCruleDetailTempMapper.count(paramsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataCruleDetailTemp", e);
		}
		return Num;
	}

	//规则细表-新增
	@Override
	public String saveDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException {
		// Uses the same detail check as the main table, so all missing fields are reported
		// together.
		String err = this.checkDataCruleDetail(dpDataCruleDetailDomainBean);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".saveDataCruleDetailTemp.checkDataCruleDetailTemp", err);
		}

		DpDataCruleDetail dpDataCruleDetail = this.makeDataCruleDetail(dpDataCruleDetailDomainBean, null);
		this.setDataCruleDetailTempDefault(dpDataCruleDetail);
		this.saveDataCruleDetailTempModel(dpDataCruleDetail);
		// Returns the parent rule code carried by the detail bean, not the detail code.
		return dpDataCruleDetail.getDataCruleCode();
	}

	//规则细表-更新状态
	@Override
	public void updateDataCruleDetailTempState(Integer dataCruleDetailTempId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateDataCruleDetailTempModel(dataCruleDetailTempId, dataState, oldDataState);
	}

	//规则细表-修改
	@Override
	public void updateDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException {
		String err = this.checkDataCruleDetail(dpDataCruleDetailDomainBean);

		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetailTemp.checkDataCruleDetailTemp", err);
		}

		// The stored temp detail is looked up by dataCruledetailId. A null id or a missing row
		// gives the .null error.
		DpDataCruleDetail oldDpDataCruleDetail = this.getDataCruleDetailTempModelById(dpDataCruleDetailDomainBean.getDataCruledetailId());
		if (null == oldDpDataCruleDetail) {
			throw new ApiException(SYS_CODE + ".updateDataCruleDetailTemp.null", "数据为空");
		}
		DpDataCruleDetail dpDataCruleDetail = this.makeDataCruleDetail(dpDataCruleDetailDomainBean, oldDpDataCruleDetail);
		this.setDataCruleDetailTempUpdataDefault(dpDataCruleDetail);
		this.updateDataCruleDetailTempModel(dpDataCruleDetail);
	}

	//规则细表-获取
	@Override
	public DpDataCruleDetail getDataCruleDetailTemp(Integer dataCruleDetailTempId) {
		return this.getDataCruleDetailTempModelById(dataCruleDetailTempId);
	}

	//规则细表-删除
	@Override
	public void deleteDataCruleDetailTemp(Integer dataCruleDetailTempId) throws ApiException {
		// Deletes by id without a lookup first. A missing row surfaces as the .num error.
		this.deleteDataCruleDetailTempModel(dataCruleDetailTempId);
	}

	//规则细表-查询
	@Override
	public QueryResult<DpDataCruleDetail> queryDataCruleDetailTempPage(Map<String, Object> map) {
		List<DpDataCruleDetail> dpDataCruleDetailList = this.queryDataCruleDetailTempModelPage(map);
		QueryResult<DpDataCruleDetail> queryResult = new QueryResult<DpDataCruleDetail>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countDataCruleDetailTemp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataCruleDetailList);
		return queryResult;
	}

	//规则细表-按编码获取
	@Override
	public DpDataCruleDetail getDataCruleDetailTempByCode(String dataCruleDetailCode) throws ApiException {
		// Only null skips the lookup. The temp detail is returned only when exactly one row
		// matches dataCruledetailCode.
		if (null == dataCruleDetailCode) {
			return null;
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataCruledetailCode", dataCruleDetailCode);
		List<DpDataCruleDetail> list = this.queryDataCruleDetailTempModelPage(parameters);
		if (null == list) {
			return null;
		}

		if (list.size() == 0) {
			return null;
		} else if (list.size() > 1) {
			return null;
		}

		DpDataCruleDetail dpDataCruleDetail = list.get(0);
		return dpDataCruleDetail;
	}

	//规则细表-按规则编码删除
	@Override
	public void deleteDataCruleDetailTempByPcode(String dataCruleCode) throws ApiException {
		// Removes every temp detail under the parent rule code. Only a null code skips the call.
		this.deleteDataCruleDetailTempModelByPcode(dataCruleCode);
	}

	//按编码删除
	@Override
	public void deleteDataCruleDetailTempByCode(String dataCruledetailCode) throws ApiException {
		// Removes one temp detail by its own code and requires exactly one affected row.
		this.deleteDataCruleDetailTempModelByCode(dataCruledetailCode);
	}

	/**
	 * 保存模版转换规则细节（先删除后加）
	 *
	 * @param dpDataCruleDetailDomainBean
	 * @return dataCruleCode
	 * @throws ApiException
	 */
	@Override
	public String saveOrUpdateDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException {
		if (dpDataCruleDetailDomainBean == null) {
			return null;
		}

		// The row with this detail code is deleted first and then re-inserted; a blank code or a
		// code with no single stored row skips the delete and the detail is inserted as new.
		String detailCode = dpDataCruleDetailDomainBean.getDataCruledetailCode();
		// When the delete does run, deleteDataCruleDetailTempByCode must remove exactly one row or
		// it throws, and the save is then not reached.
		if (StringUtils.isNotBlank(detailCode) && null != this.getDataCruleDetailTempByCode(detailCode)) {
			this.deleteDataCruleDetailTempByCode(detailCode);
		}
		// The bean still holds its detail code, so the insert defaults keep that code instead of
		// generating a new one. The value returned is the parent rule code.
		String code = this.saveDataCruleDetailTemp(dpDataCruleDetailDomainBean);
		return code;
	}

	/**
	 * 按数据值和规则编码查询转换规则明细
	 * @param dataPjtParamsValue
	 * @param modelCruleCode
	 */
	@Override
	public List<DpDataCruleDetail> matchCruleDetail(String dataPjtParamsValue,String modelCruleCode) {
		// Both strings are parsed with Integer.parseInt, so null or non-numeric input throws
		// NumberFormatException out of this method. For example, "15" and "3" give the map
		// {dataPjtParamsValue=15, dataCruleCode=3} with Integer values.
		Map<String, Object> map = new HashMap<String, Object>();
		//数据的参数值
		map.put("dataPjtParamsValue",Integer.parseInt(dataPjtParamsValue));
		//模版规则编码
		map.put("dataCruleCode",Integer.parseInt(modelCruleCode));
		// The match runs against the temp detail mapper. A query failure is logged and returns
		// null rather than an empty list.
		return queryDpDataCruleDetailTemp(map);
	}

	private List<DpDataCruleDetail> queryDpDataCruleDetailTemp(Map<String, Object> map) {
		try {
			return dpDataCruleDetailTempMapper.queryDpDataCruleDetailTemp(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDpDataCruleDetailTemp", e);
			return null;
		}
	}
}
