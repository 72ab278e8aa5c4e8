/*
 * Stores, reads, updates and deletes sum-order records through DaSumOrderMapper, and attaches
 * their detail rows from DaSumOrderDeaService when a page is queried. Public methods check the
 * incoming domain object, copy its properties onto a DaSumOrder model, fill default values, then
 * call private wrappers that each invoke one mapper method. Write wrappers turn mapper exceptions
 * into ApiException, and key or code updates and deletes also fail unless exactly one row changed.
 * Most read wrappers log the error and return null or zero instead, while the page query throws.
 * The mapper must be set before any call, and the detail service before querySumOrderPage.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaSumOrderMapper;
import com.talvibex.laser.service.data.domain.DaSumOrderDomain;
import com.talvibex.laser.service.data.domain.DaSumOrderReDomain;
import com.talvibex.laser.service.data.model.DaSumOrder;
import com.talvibex.laser.service.data.model.DaSumOrderDea;
import com.talvibex.laser.service.data.service.DaSumOrderDeaService;
import com.talvibex.laser.service.data.service.DaSumOrderService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaSumOrderServiceImpl extends BaseServiceImpl implements DaSumOrderService {

	/**
	 * Prefix for every log message and ApiException code raised here, formed by appending the
	 * class name to the base system code.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaSumOrderServiceImpl";

	private DaSumOrderMapper daSumOrderMapper;
	
	/**
	 * Used only by querySumOrderPage to load the detail rows of each returned record.
	 */
	private DaSumOrderDeaService daSumOrderDeaService;

	public void setDaSumOrderMapper(DaSumOrderMapper daSumOrderMapper) {
		this.daSumOrderMapper = daSumOrderMapper;
	}

	public void setDaSumOrderDeaService(DaSumOrderDeaService daSumOrderDeaService) {
		this.daSumOrderDeaService = daSumOrderDeaService;
	}

	/**
	 * Timestamps come from the database clock rather than the JVM clock; if the mapper call fails
	 * the error is logged and null is returned, so the date fields set from it stay null.
	 */
	private Date getSysDate() {
		try {
			return this.daSumOrderMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when valid, otherwise messages that each end in a semicolon; callers
	 * treat any non-blank result as failure. Only the tenant code is checked, and a null domain
	 * gets a single fixed message.
	 */
	private String checkSumOrder(DaSumOrderDomain daSumOrderDomain) {
		if (null == daSumOrderDomain) {
			return "参数为空";
		}
		String str = "";

		if (StringUtils.isBlank(daSumOrderDomain.getTenantCode()))
			str = str + "TenantCode为空;";
		return str;
	}
	
	/**
	 * Called only for new records, after the domain has been copied: a missing dataState becomes
	 * 0, and a missing gmtCreate is filled.
	 */
	private void setSumOrderDefault(DaSumOrder daSumOrder) {
		if (null == daSumOrder) {
			return;
		}
		if (null == daSumOrder.getDataState()) {
			daSumOrder.setDataState(Integer.valueOf(0));
		}
		// A single database time is read, so a new record's create and modified stamps are equal.
		Date date = getSysDate();
		if (null == daSumOrder.getGmtCreate()) {
			daSumOrder.setGmtCreate(date);
		}
		daSumOrder.setGmtModified(date);
		// A blank code is generated by the inherited getNo, keyed by the record's tenant code, so
		// saveSumOrder always has a code to return.
		if (StringUtils.isBlank(daSumOrder.getSumOrderCode())) {
			daSumOrder.setSumOrderCode(getNo(null, "DaSumOrder", "daSumOrder", daSumOrder.getTenantCode()));
		}
	}

	/**
	 * Yields 0 if the mapper call fails, after logging the error.
	 */
	private int getSumOrderMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.daSumOrderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSumOrderMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; the stored gmtCreate carried on the loaded row is
	 * kept.
	 */
	private void setSumOrderUpdataDefault(DaSumOrder daSumOrder) {
		if (null == daSumOrder) {
			return;
		}
		daSumOrder.setGmtModified(getSysDate());
	}

	private void saveSumOrderModel(DaSumOrder daSumOrder) throws ApiException {
		if (null == daSumOrder) {
			return;
		}
		try {
			this.daSumOrderMapper.insert(daSumOrder);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSumOrderModel.ex", e);
		}
	}

	/**
	 * An empty or null list returns early, so no empty batch statement reaches the mapper.
	 */
	private void saveSumOrderBatchModel(List<DaSumOrder> daSumOrderList) throws ApiException {
		if ((null == daSumOrderList) || (daSumOrderList.isEmpty())) {
			return;
		}
		try {
			this.daSumOrderMapper.insertBatch(daSumOrderList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSumOrderBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a logged mapper error, so callers cannot tell
	 * these cases apart.
	 */
	private DaSumOrder getSumOrderModelById(Integer sumOrderId) {
		if (null == sumOrderId) {
			return null;
		}
		try {
			return this.daSumOrderMapper.selectByPrimaryKey(sumOrderId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSumOrderModelById", e);
		}
		return null;
	}

	private DaSumOrder getSumOrderModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.daSumOrderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSumOrderModelByCode", e);
		}
		return null;
	}

	/**
	 * A mapper error is wrapped with the .ex code, and any count other than 1 throws with the .num
	 * code, including 0 when no row matches the tenant and sum order code.
	 */
	private void delSumOrderModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSumOrderModelByCode.ex", e);
		}
		if (1 != count)
			throw new ApiException(SYS_CODE + ".delSumOrderModelByCode.num");
	}

	/**
	 * Same rule as the code-based delete: exactly one row must go, or the .num exception is
	 * raised.
	 */
	private void deleteSumOrderModel(Integer sumOrderId) throws ApiException {
		if (null == sumOrderId) {
			return;
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.deleteByPrimaryKey(sumOrderId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSumOrderModel.ex", e);
		}
		if (1 != count)
			throw new ApiException(SYS_CODE + ".deleteSumOrderModel.num");
	}

	private void updateSumOrderModel(DaSumOrder daSumOrder) throws ApiException {
		if (null == daSumOrder) {
			return;
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.updateByPrimaryKey(daSumOrder);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSumOrderModel.ex", e);
		}
		if (1 != count)
			throw new ApiException(SYS_CODE + ".updateSumOrderModel.num");
	}
	
	/**
	 * Reports failures under the updateSumOrderModel codes, the same codes as the full update.
	 */
	private void updateSumOrderModelSelect(DaSumOrder daSumOrder) throws ApiException {
		if (null == daSumOrder) {
			return;
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.updateByPrimaryKeySelective(daSumOrder);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSumOrderModel.ex", e);
		}
		if (1 != count)
			throw new ApiException(SYS_CODE + ".updateSumOrderModel.num");
	}

	/**
	 * A null id or target state returns without touching the database or raising an error. Unlike
	 * the other updates this accepts any positive count and fails only when no row changed.
	 */
	private void updateStateSumOrderModel(Integer sumOrderId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if ((null == sumOrderId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sumOrderId", sumOrderId);
		map.put("dataState", dataState);
		// oldDataState is put even when null, so the mapper's statement receives the key either
		// way.
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!(expmap.isEmpty()))) {
			// Extra entries are added after the fixed keys, so a same-named key overrides them;
			// for example an expmap holding dataState 2 replaces the dataState argument.
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSumOrderModel.ex", e);
		}
		if (count <= 0)
			throw new ApiException(SYS_CODE + ".updateStateSumOrderModel.null");
	}

	private void updateStateSumOrderModelByCode(String tenantCode, String sumOrderCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// The tenant code is not checked here; updateSumOrderStateByCode requires it before
		// calling.
		if ((StringUtils.isBlank(sumOrderCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sumOrderCode", sumOrderCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!(expmap.isEmpty()))) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.daSumOrderMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSumOrderModelByCode.ex", e);
		}
		if (count <= 0)
			throw new ApiException(SYS_CODE + ".updateStateSumOrderModelByCode.null");
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed, which lets
	 * updates write over the stored row. A copy failure is logged and null is returned.
	 */
	private DaSumOrder makeSumOrder(DaSumOrderDomain daSumOrderDomain, DaSumOrder daSumOrder) {
		if (null == daSumOrderDomain) {
			return null;
		}
		if (null == daSumOrder) {
			daSumOrder = new DaSumOrder();
		}
		try {
			BeanUtils.copyAllPropertys(daSumOrder, daSumOrderDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSumOrder", e);
			return null;
		}
		return daSumOrder;
	}

	/**
	 * Builds a return domain from a model; null input or a failed copy gives null.
	 */
	private DaSumOrderReDomain makeDaSumOrderReDomain(DaSumOrder daSumOrder) {
		if (null == daSumOrder) {
			return null;
		}
		DaSumOrderReDomain reDomain = new DaSumOrderReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, daSumOrder);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDaSumOrderReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Throws an ApiException when the query fails.
	 */
	private List<DaSumOrder> querySumOrderModelPage(Map<String, Object> parammap) {
		try {
			return this.daSumOrderMapper.query(parammap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".querySumOrderModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and gives 0, so a page can hold rows while its record count shows
	 * 0.
	 */
	private int countSumOrder(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.daSumOrderMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSumOrder", e);
		}
		return count;
	}
	
	/**
	 * Validation runs first, so an invalid domain throws before any default or generated code is
	 * applied.
	 */
	private  DaSumOrder createDaSumOrder(DaSumOrderDomain daSumOrderDomain){
		String errMsg = checkSumOrder(daSumOrderDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveSumOrder.checkSumOrder", errMsg);
		}
		DaSumOrder daSumOrder = makeSumOrder(daSumOrderDomain, null);
		setSumOrderDefault(daSumOrder);
		return daSumOrder;
	}
	
	@Override
	public String saveSumOrder(DaSumOrderDomain daSumOrderDomain) throws ApiException {
		DaSumOrder daSumOrder = createDaSumOrder(daSumOrderDomain);
		saveSumOrderModel(daSumOrder);
		return daSumOrder.getSumOrderCode();
	}

	/**
	 * Every element is checked and built before the single batch insert, so one invalid element
	 * throws and nothing is saved. The returned code is the last element's; for three domains it
	 * is the third one's code.
	 */
	@Override
	public String saveSumOrderBatch(List<DaSumOrderDomain> daSumOrderDomainList) throws ApiException {
		if ((null == daSumOrderDomainList) || (daSumOrderDomainList.isEmpty())) {
			return null;
		}
		List<DaSumOrder> daSumOrderList = new ArrayList<DaSumOrder>();
		String rmg = "";
		for(DaSumOrderDomain daSumOrderDomain:daSumOrderDomainList){
			DaSumOrder daSumOrder = createDaSumOrder(daSumOrderDomain);
			rmg = daSumOrder.getSumOrderCode();
			daSumOrderList.add(daSumOrder);
		}
		saveSumOrderBatchModel(daSumOrderList);
		return rmg;
	}

	/**
	 * A null dataState also passes through and is silently ignored by the wrapper.
	 */
	@Override
	public void updateSumOrderState(Integer sumOrderId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == sumOrderId) {
			return;
		}
		updateStateSumOrderModel(sumOrderId, dataState, oldDataState, map);
	}

	@Override
	public void updateSumOrderStateByCode(String tenantCode, String sumOrderCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes are required here; a blank one returns without error rather than throwing.
		if ((StringUtils.isBlank(sumOrderCode)) ||(StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateSumOrderModelByCode(tenantCode, sumOrderCode, dataState, oldDataState, map);
	}

	/**
	 * A null sumOrderId finds no stored row and ends in the .null exception. The domain is copied
	 * over the loaded row, modified time is stamped, and the full update must change exactly one
	 * row.
	 */
	@Override
	public void updateSumOrder(DaSumOrderDomain daSumOrderDomain) throws ApiException {
		String errMsg = checkSumOrder(daSumOrderDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateSumOrder.checkSumOrder", errMsg);
		}
		DaSumOrder oldDaSumOrder = getSumOrderModelById(daSumOrderDomain.getSumOrderId());
		if (null == oldDaSumOrder) {
			throw new ApiException(SYS_CODE + ".updateSumOrder.null", "数据为空");
		}
		DaSumOrder daSumOrder = makeSumOrder(daSumOrderDomain, oldDaSumOrder);
		setSumOrderUpdataDefault(daSumOrder);
		updateSumOrderModel(daSumOrder);
	}

	@Override
	public DaSumOrder getSumOrder(Integer sumOrderId) {
		if (null == sumOrderId) {
			return null;
		}
		return getSumOrderModelById(sumOrderId);
	}

	@Override
	public void deleteSumOrder(Integer sumOrderId) throws ApiException {
		if (null == sumOrderId) {
			return;
		}
		deleteSumOrderModel(sumOrderId);
	}

	@Override
	public QueryResult<DaSumOrder> querySumOrderPage(Map<String, Object> paramMap) {
		// The page query throws ApiException on failure, so nothing below runs and no partial
		// result is returned.
		List<DaSumOrder> list = querySumOrderModelPage(paramMap);
		if(ListUtil.isNotEmpty(list)){
			for (DaSumOrder daSumOrder : list) {
					// One detail query is made per returned row, keyed by its tenant and sum order
					// code; a page of 20 rows costs 20 extra queries.
					Map<String, Object> param = new HashMap<>();
					param.put("tenantCode", daSumOrder.getTenantCode());
					param.put("sumOrderCode", daSumOrder.getSumOrderCode());
					QueryResult<DaSumOrderDea> deaQueryResult = daSumOrderDeaService.querySumOrderDeaPage(param);
					List<DaSumOrderDea> deaList = deaQueryResult.getList();
					// Attaching the detail list changes the same objects that are returned in the
					// page list.
					daSumOrder.setDaSumOrderDeaList(deaList);
			}
		}
		QueryResult<DaSumOrder> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		// The total is counted with the same paramMap as the page query, so it covers every
		// matching row, not just this page. A failed page query throws before the count is made.
		pageTools.setRecordCount(countSumOrder(paramMap));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public DaSumOrder getSumOrderByCode(String tenantCode, String sumOrderCode) throws ApiException {
		// Either blank code returns null before any query is made.
		if (StringUtils.isBlank(sumOrderCode) ||(StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sumOrderCode", sumOrderCode);
		return getSumOrderModelByCode(map);
	}

	@Override
	public void deleteSumOrderByCode(String tenantCode, String sumOrderCode) throws ApiException {
		// Blank codes return silently, while a missing row throws because the delete count is 0.
		if (StringUtils.isBlank(sumOrderCode) ||(StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sumOrderCode", sumOrderCode);
		delSumOrderModelByCode(map);
	}

	/**
	 * Same checks and steps as updateSumOrder, but the last step calls the mapper's selective
	 * update; errors carry the updateSumOrder codes.
	 */
	@Override
	public void updateSumOrderDomain(DaSumOrderDomain daSumOrderDomain) throws ApiException {
		String errMsg =checkSumOrder(daSumOrderDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateSumOrder.checkSumOrder", errMsg);
		}
		DaSumOrder oldDaSumOrder = getSumOrderModelById(daSumOrderDomain.getSumOrderId());
		if (null == oldDaSumOrder) {
			throw new ApiException(SYS_CODE + ".updateSumOrder.null", "数据为空");
		}
		DaSumOrder daSumOrder = makeSumOrder(daSumOrderDomain, oldDaSumOrder);
		setSumOrderUpdataDefault(daSumOrder);
		updateSumOrderModelSelect(daSumOrder);
	}
}
