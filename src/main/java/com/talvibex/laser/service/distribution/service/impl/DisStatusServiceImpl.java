/*
 * Implements the distribution behaviour status service on top of DisStatusMapper. Public methods
 * validate input, convert the domain object into a DisStatus model, fill defaults and delegate to
 * private helpers that call the mapper. Read helpers log mapper failures and return null or 0,
 * while write helpers wrap them in ApiException. The mapper must be injected through
 * setDisStatusMapper before any service call, since every path dereferences it.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisStatusMapper;
import com.talvibex.laser.service.distribution.domain.DisStatusDomain;
import com.talvibex.laser.service.distribution.model.DisStatus;
import com.talvibex.laser.service.distribution.service.DisStatusService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分销行为状态 接口实现
 */
public class DisStatusServiceImpl extends BaseServiceImpl implements DisStatusService {
	// 分销行为状态 服务类请使用此变量定义异常信息前缀
	public static final String SYS_CODE = "dis.DisStatusServiceImpl";
	// 分销行为状态 dao
	private DisStatusMapper disStatusMapper;

	
 	/**
 	 * Setter injection point for the mapper; all reads, writes and the system-date lookup go
 	 * through this field, so it must be set before the service is used.
 	 */
 	public void setDisStatusMapper(DisStatusMapper disStatusMapper) {
		this.disStatusMapper = disStatusMapper;
	}

 	/**
 	* 获取系统时间
 	* @return
 	*/
 	private Date getSysDate() {
	 	// Timestamps come from the mapper's selectSysDate rather than the local clock; if that
	 	// call fails, the error is logged and gmtCreate or gmtModified end up null.
	 	try{ 
	 		return disStatusMapper.selectSysDate();	 		
	 	}catch(Exception e){ 
	 		super.logger.error(SYS_CODE + ".getSysDate", e);
	 		return null;
	 	}
 	}	

 	/**
 	 * 检查分销行为状态 对象数据合法性
 	 *
 	 * @param disStatusDomain
 	 * @return
 	 */
	private String checkStatus(DisStatusDomain disStatusDomain) {
		// Only a null domain is rejected; an empty string means valid, which is why callers test
		// the result with isNotBlank.
		String rStr = "";
		if (null == disStatusDomain) {
			return "参数为空";
		}
		return rStr;
	}

 	/**
 	 * 获取分销行为状态默认 数据
 	 *
 	 * @param disStatus
 	 */
	private void setStatusDefault(DisStatus disStatus) {
		if (null == disStatus) {
			return;
		}
		// Insert defaults: dataState becomes 0 when absent, a caller-supplied gmtCreate is kept,
		// gmtModified is always overwritten, and a blank statusCode is replaced by a generated
		// UUID string, which saveStatus then returns.
		if (null == disStatus.getDataState()) {
			disStatus.setDataState(0);
		}
		if (null == disStatus.getGmtCreate()) {
			disStatus.setGmtCreate(getSysDate());
		}
		disStatus.setGmtModified(getSysDate());
		if(StringUtils.isBlank(disStatus.getStatusCode())){
			disStatus.setStatusCode(createUUIDString());
		}
	}
	
	/**
	 * Any mapper failure is logged and yields 0, so a return of 0 does not by itself show that the
	 * lookup succeeded.
	 */
	private int getStatusMaxCode(){
		int code=0;
		try{
			code=disStatusMapper.getMaxCode();
		}catch(Exception e){
			super.logger.error(SYS_CODE + ".getStatusMaxCode", e);
		}
		return code;
	}
 	/**
 	 * 获取分销行为状态默认 数据
 	 *
 	 * @param disStatus
 	 */
	private void setStatusUpdataDefault(DisStatus disStatus) {
		if (null == disStatus) {
			return;
		}
		// Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the
		// merged model holds.
		disStatus.setGmtModified(getSysDate());
	}

 	/**
 	 * 保存分销行为状态信息
 	 *
 	 * @param disStatus
 	 * @throws ApiException
 	 */
	private void saveStatusModel(DisStatus disStatus) throws ApiException {
		if (null == disStatus) {
			return;
		}
		try {
			// Insert failures are rethrown as ApiException with the cause attached, so saveStatus
			// does not return a code for a row that was not written.
			disStatusMapper.insert(disStatus);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveStatusModel.ex", e);
		}
	}
	
 	/**
 	 * 根据statusId获取分销行为状态信息
 	 *
 	 * @param statusId
 	 * @return
 	 */
	private DisStatus getStatusModelById(Integer statusId) {
		if (null == statusId) {
			return null;
		}
		DisStatus disStatus = null;
		try {
			// Errors are logged and turned into null, so callers cannot tell a missing row from a
			// failed query; updateStatus reports both as "数据为空".
			disStatus = disStatusMapper.selectByPrimaryKey(statusId);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".getStatusModelById", e);
			return null;
		}
		return disStatus;
	}


 	/**
 	 * 根据严格的数据状态和code获取分销行为状态信息
 	 *
 	 * @param map
 	 * @return
 	 */
	private DisStatus getModelByStrictStatusCodeAndCode(Map<String, Object> map) {
		// A null or empty map returns null without querying, so an unfiltered lookup is never
		// issued.
		if (null == map  || map.isEmpty()) {
			return null;
		}
		try {
			return disStatusMapper.getByCode(map);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".getModelByStrictStatusCodeAndCode", e);
			return null;
		}
	}

 	/**
 	 * 根据code删除分销行为状态信息
 	 * 
 	 * @param map
 	 * @throws ApiException
 	 */
	public void delStatusModelByCode(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			return;
		}
		// Exactly one row must be deleted; if the code matched zero rows or more than one, the
		// .num ApiException is thrown after the mapper call.
		int num=0;
		try {
			num = disStatusMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delStatusModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delStatusModelByCode.num");
		}
	}
	
 	/**
 	 * 根据statusId删除分销行为状态信息
 	 * 
 	 * @param statusId
 	 * @throws ApiException
 	 */
	private void deleteStatusModel(Integer statusId) throws ApiException {
		if (null == statusId) {
			return;
		}
		int num = 0;
		try {
			num = disStatusMapper.deleteByPrimaryKey(statusId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteStatusModel.ex", e);
		}
		// As with deletion by code, any affected-row count other than 1, for example 0 for an
		// unknown id, raises the .num error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteStatusModel.num");
		}
	}

 	/**
 	 * 更新分销行为状态信息
 	 *
 	 * @param disStatus
 	 * @throws ApiException
 	 */
	private void updateStatusModel(DisStatus disStatus) throws ApiException {
		if (null == disStatus) {
			return;
		}
		try {
			// The selective update writes the model that updateStatus loaded and merged; the
			// affected-row count is not checked here.
			disStatusMapper.updateByPrimaryKeySelective(disStatus);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatusModel.ex", e);
		}
	}


 	/**
 	 * 更新分销行为状态状态
 	 * 
 	 * @param statusId
 	 * @param dataState
 	 * @param oldDataState
 	 * @throws ApiException
 	 */
	private void updateStateStatusModel(Integer statusId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or a null target state returns silently without touching the mapper and
		// without an exception.
		if (null == statusId || null == dataState) {
			return;
		}
		// The mapper receives statusId, dataState and oldDataState under these keys; oldDataState
		// may be null.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("statusId",statusId);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		int num = 0;
		try {
			num = disStatusMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStatusModel.ex", e);
		}
		// A count of zero means no row was changed, and this is reported as the .null error.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStatusModel.null");
		}
	}

 	/**
 	 * 数据转化
 	 *
 	 * @param disStatusDomain
 	 * @param disStatus
 	 * @return
 	 */
	private DisStatus makeStatus(DisStatusDomain disStatusDomain, DisStatus disStatus) {
		if (null == disStatusDomain) {
			return null;
		}
		// On the save path a fresh model is created; on the update path the loaded row is reused,
		// so the domain's properties are copied over the stored values.
		if (null == disStatus) {
			disStatus = new DisStatus();
		}
		try {
			BeanUtils.copyAllPropertys(disStatus, disStatusDomain);
		} catch (Exception e) {
			// If the copy fails, the error is logged and null is returned instead of a partially
			// filled model.
			super.logger.error(SYS_CODE + ".makeStatus", e);
			return null;
		}
		return disStatus;
	}
	
 	/**
 	 * 查询分销行为状态信息列表
 	 *
 	 * @param parammap
 	 * @return
 	 */
	private List<DisStatus> queryStatusModelPage(Map<String, Object> parammap) {
		// The parameter map is passed to the mapper unchanged; a failure yields null rather than
		// an empty list.
		try {
			return disStatusMapper.query(parammap);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".queryStatusModel", e);
			return null;
		}	
	}
	
	
		
	
 	/**
 	 * 查询数据条数
 	 * @param map
 	 * @return
 	 */
	private int countStatus(Map<String, Object> map) {
		// A failed count is logged and reported as 0 records.
		int counts = 0;
		try {
			counts = disStatusMapper.count(map);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".countStatus", e);
		}
		return counts;
	}
	




 	/**
 	 * 分销行为状态 保存
 	 */
	@Override
	public String saveStatus(DisStatusDomain disStatusDomain) throws ApiException {
		// Save order: validate, convert into a new model, apply insert defaults, insert, then
		// return the status code, which may have been generated by setStatusDefault.
		String str = checkStatus(disStatusDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".saveStatus.checkStatus",str);
		}
		DisStatus disStatus = makeStatus(disStatusDomain, null);
		setStatusDefault(disStatus);
		saveStatusModel(disStatus);
		return disStatus.getStatusCode();
	}

 	/**
 	 * 分销行为状态 状态更新
 	 */
	@Override
	public void updateStatusState(Integer statusId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateStatusModel(statusId, dataState, oldDataState);
	}

 	/**
 	 * 分销行为状态更新
 	 */
	@Override
	public void updateStatus(DisStatusDomain disStatusDomain) throws ApiException {
		String str = checkStatus(disStatusDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".updateStatus.checkStatus",str);
		}
		// The existing row is loaded first so the domain values are merged onto it before the
		// selective update; a missing id or a failed read raises .updateStatus.null.
		DisStatus disStatusC = getStatusModelById(disStatusDomain.getStatusId());
		if (null == disStatusC) {
			throw new ApiException(SYS_CODE + ".updateStatus.null", "数据为空");
		}
		DisStatus disStatus = makeStatus(disStatusDomain, disStatusC);
		setStatusUpdataDefault(disStatus);
		updateStatusModel(disStatus);
	}

 	/**
 	 * 获取分销行为状态信息
 	 */
	@Override
	public DisStatus getStatus(Integer statusId) {
		return getStatusModelById(statusId);
	}

 	/**
 	 * 删除分销行为状态信息
 	 */
	@Override
	public void deleteStatus(Integer statusId) throws ApiException {
		deleteStatusModel(statusId);
	}

	/**
	 * 根据租户code和业务流水号获取分销商品的状态
	 */
	@Override
	public List<DisStatus> getDisStatusListByTenantCodeAndOpBillno(String tenantCode, String opBillno) {
		// The assertion runs only when assertions are enabled and requires at least one non-blank
		// argument; otherwise both values go into the query map as given.
		assert StringUtils.isNotBlank(tenantCode) || StringUtils.isNotBlank(opBillno) : "params can`t be null";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("opBillno", opBillno);

		return queryStatusModelPage(params);
	}

 	/**
 	 * 查询分销行为状态信息列表
 	 */
	@Override
	public QueryResult<DisStatus> queryStatusPage(Map<String, Object> map) {
		// The page list and the record count are built from the same map by two separate mapper
		// calls; the list may be null if the query failed, while the count falls back to 0.
		List<DisStatus> list = queryStatusModelPage(map);
		QueryResult<DisStatus> qr = new QueryResult<DisStatus>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countStatus(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * Delegates to the helper, so a null or empty map or a mapper error yields null.
	 */
	@Override
	public DisStatus getDisStatusByStrictStatusCodeAndCode(Map<String, Object> map) {
		return getModelByStrictStatusCodeAndCode(map);
	}

	/**
	 * Deletion by code must remove exactly one row, or an ApiException is thrown; a null or empty
	 * map does nothing.
	 */
	@Override
	public void delStatusByCode(Map<String, Object> map) throws ApiException {
		delStatusModelByCode(map);
	}
	
	
	@Override
	public List<DisStatus> getDisStatusInOpbillNos(Map<String, Object> map) {
		// A null map returns an empty list; otherwise the mapper is called directly, so its
		// exceptions propagate instead of being logged as in the other readers.
		if(map == null) return Collections.EMPTY_LIST;
		return disStatusMapper.getDisStatusInOpbillNos(map);
	}

}
