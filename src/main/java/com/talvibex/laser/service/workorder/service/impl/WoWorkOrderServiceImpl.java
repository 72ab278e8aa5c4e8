/*
 * Stores and reads work orders and the solution rows attached to them through two mappers, which
 * must be injected by their setters before any call. Both save paths copy a domain object into a
 * fresh model, fill a zero dataState and a generated code when those are missing, and stamp the
 * create and modified times from the database clock. Writes turn mapper failures into ApiException
 * and treat zero affected rows as an error. Reads log failures and return null or an unfilled page
 * instead of throwing.
 */
package com.talvibex.laser.service.workorder.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workorder.dao.WoWorkOrderMapper;
import com.talvibex.laser.service.workorder.dao.WoWorkSolutionMapper;
import com.talvibex.laser.service.workorder.domain.WoWorkOrderDomain;
import com.talvibex.laser.service.workorder.domain.WoWorkSolutionDomain;
import com.talvibex.laser.service.workorder.model.WoWorkOrder;
import com.talvibex.laser.service.workorder.model.WoWorkSolution;
import com.talvibex.laser.service.workorder.service.WoWorkOrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单逻辑实现类: a work order is raised from an elevator fault (BadManageCon), its people each get a solution row,
 * and it closes (hasClose 1) when one of them gives the solution (ElevatorWorkOrderCon). Written: no part holds
 * the service; it follows PtElevatorBadDtServiceImpl.
 */
public class WoWorkOrderServiceImpl extends BaseServiceImpl implements WoWorkOrderService {

	/**
	 * Prefix of every error code and log key here; for example, copy with the name saveWorkOrder
	 * and a null domain throws the code wo.WORKORDER.WoWorkOrderServiceImpl.saveWorkOrder.null.
	 */
	public static final String SYS_CODE = "wo.WORKORDER.WoWorkOrderServiceImpl";

	/**
	 * Serves the work order calls and also getSysDate's time query; it is null until
	 * setWoWorkOrderMapper runs.
	 */
	private WoWorkOrderMapper woWorkOrderMapper;

	/**
	 * Used only by the solution save and lookup methods; it is null until its setter runs.
	 */
	private WoWorkSolutionMapper woWorkSolutionMapper;

	public void setWoWorkOrderMapper(WoWorkOrderMapper woWorkOrderMapper) {
		this.woWorkOrderMapper = woWorkOrderMapper;
	}

	public void setWoWorkSolutionMapper(WoWorkSolutionMapper woWorkSolutionMapper) {
		this.woWorkSolutionMapper = woWorkSolutionMapper;
	}

	/**
	 * Reads the time from the database, so every row stamped here takes the database server's
	 * clock.
	 */
	private Date getSysDate() {
		try {
			return this.woWorkOrderMapper.selectSysDate();
		} catch (Exception e) {
			// A failure is only logged and the method returns null, so callers go on and write
			// null gmtCreate and gmtModified values instead of failing.
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Copies all properties of domain onto model and returns that same model, so callers can write
	 * copy(new X(), domain, name); name only builds the error code, which ends in .null for a null
	 * domain and .ex when copying throws.
	 */
	private <T> T copy(T model, Object domain, String name) throws ApiException {
		if (null == domain) {
			throw new ApiException(SYS_CODE + "." + name + ".null", "参数为空");
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "." + name + ".ex", e);
		}
		return model;
	}

	@Override
	public String saveWorkOrder(WoWorkOrderDomain woWorkOrderDomain) throws ApiException {
		WoWorkOrder model = copy(new WoWorkOrder(), woWorkOrderDomain, "saveWorkOrder");
		// Defaults apply only when the caller left the field null; a value the caller supplied,
		// such as a hasClose of 1, is kept as given.
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getHasClose()) {
			model.setHasClose(0);
		}
		// A null, empty or whitespace code is replaced by a generated UUID string, and returning
		// it at the end is the only way the caller learns it.
		if (StringUtils.isBlank(model.getWorkOrderCode())) {
			model.setWorkOrderCode(createUUIDString());
		}
		// Both times are always overwritten, even when the domain carried them, and they start
		// equal on insert.
		model.setGmtCreate(getSysDate());
		model.setGmtModified(model.getGmtCreate());
		try {
			woWorkOrderMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveWorkOrder.ex", e);
		}
		return model.getWorkOrderCode();
	}

	@Override
	public void updateWorkOrder(WoWorkOrderDomain woWorkOrderDomain) throws ApiException {
		// The id is checked before copying because the update targets the primary key, and a
		// domain with no workOrderId would match no row.
		if (null == woWorkOrderDomain || null == woWorkOrderDomain.getWorkOrderId()) {
			throw new ApiException(SYS_CODE + ".updateWorkOrder.null", "参数为空");
		}
		WoWorkOrder model = copy(new WoWorkOrder(), woWorkOrderDomain, "updateWorkOrder");
		// Only the modified time is set here; every other field, create time included, goes to the
		// mapper exactly as copied from the domain.
		model.setGmtModified(getSysDate());
		int num;
		try {
			num = woWorkOrderMapper.updateByPrimaryKeySelective(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateWorkOrder.ex", e);
		}
		// Zero affected rows, such as an id with no stored order, uses the same .null code as null
		// input but carries the message 数据为空.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateWorkOrder.null", "数据为空");
		}
	}

	@Override
	public void updateWorkOrderState(Integer workOrderId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or target state returns quietly, with no update and no error; oldDataState may
		// be null and is still put in the map as is.
		if (null == workOrderId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("workOrderId", workOrderId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num;
		try {
			num = woWorkOrderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateWorkOrderState.ex", e);
		}
		// When no row is affected, the ApiException carries only the code, with no message and no
		// cause.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateWorkOrderState.null");
		}
	}

	@Override
	public WoWorkOrder getWorkOrderByCode(Map<String, Object> map) {
		// A null or empty map returns null without querying the database.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return woWorkOrderMapper.getByCode(map);
		} catch (Exception e) {
			// A mapper failure also returns null, so a caller cannot tell a failed lookup from a
			// missing order.
			logger.error(SYS_CODE + ".getWorkOrderByCode", e);
			return null;
		}
	}

	@Override
	public QueryResult<WoWorkOrder> queryWorkOrderPage(Map<String, Object> map) {
		// Always returns a result with a PageTools attached. If query throws, the list is never
		// set; if only count throws, the list is set but the record count is not.
		QueryResult<WoWorkOrder> result = new QueryResult<WoWorkOrder>();
		PageTools pages = new PageTools();
		try {
			result.setList(woWorkOrderMapper.query(map));
			pages.setRecordCount(woWorkOrderMapper.count(map));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryWorkOrderPage", e);
		}
		result.setPageTools(pages);
		return result;
	}

	@Override
	public QueryResult<WoWorkOrder> queryOrderSolutionPage(Map<String, Object> map) {
		// Works like queryWorkOrderPage but runs the order-with-solution query and its matching
		// count, with the same partial results on failure.
		QueryResult<WoWorkOrder> result = new QueryResult<WoWorkOrder>();
		PageTools pages = new PageTools();
		try {
			result.setList(woWorkOrderMapper.queryOrderSolution(map));
			pages.setRecordCount(woWorkOrderMapper.countOrderSolution(map));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryOrderSolutionPage", e);
		}
		result.setPageTools(pages);
		return result;
	}

	/**
	 * Builds a solution model without inserting it, for both the single and the batch save; unlike
	 * a work order, it gets no hasClose default.
	 */
	private WoWorkSolution makeWorkSolution(WoWorkSolutionDomain domain) throws ApiException {
		WoWorkSolution model = copy(new WoWorkSolution(), domain, "makeWorkSolution");
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (StringUtils.isBlank(model.getWorkSolutionCode())) {
			model.setWorkSolutionCode(createUUIDString());
		}
		model.setGmtCreate(getSysDate());
		model.setGmtModified(model.getGmtCreate());
		return model;
	}

	@Override
	public String saveWorkSolution(WoWorkSolutionDomain woWorkSolutionDomain) throws ApiException {
		WoWorkSolution model = makeWorkSolution(woWorkSolutionDomain);
		try {
			woWorkSolutionMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveWorkSolution.ex", e);
		}
		return model.getWorkSolutionCode();
	}

	@Override
	public Boolean saveWorkSolutionBatch(List<WoWorkSolutionDomain> woWorkSolutionDomainList) throws ApiException {
		// Null or empty input returns false without a database call.
		if (null == woWorkSolutionDomainList || woWorkSolutionDomainList.isEmpty()) {
			return false;
		}
		List<WoWorkSolution> models = new ArrayList<WoWorkSolution>();
		// Every model is built before the insert, so a null element throws the
		// .makeWorkSolution.null error and nothing is written; each model also makes its own
		// getSysDate query.
		for (WoWorkSolutionDomain domain : woWorkSolutionDomainList) {
			models.add(makeWorkSolution(domain));
		}
		try {
			// The result is true when the batch insert reports at least one row; for three
			// domains, a count of 3 and a count of 1 both give true.
			return woWorkSolutionMapper.insertBatch(models) > 0;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveWorkSolutionBatch.ex", e);
		}
	}

	/** the latest solution row of that person in the order */
	@Override
	public WoWorkSolution getWorkSolutionByUserCode(String workOrderCode, String tenantCode, String userCode) {
		// The order and user codes are required, but tenantCode goes into the map even when it is
		// null or blank.
		if (StringUtils.isBlank(workOrderCode) || StringUtils.isBlank(userCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("workOrderCode", workOrderCode);
		map.put("tenantCode", tenantCode);
		map.put("userCode", userCode);
		try {
			return woWorkSolutionMapper.getByUserCode(map);
		} catch (Exception e) {
			// A failure is logged and gives null, the same answer as no matching row.
			logger.error(SYS_CODE + ".getWorkSolutionByUserCode", e);
			return null;
		}
	}
}
