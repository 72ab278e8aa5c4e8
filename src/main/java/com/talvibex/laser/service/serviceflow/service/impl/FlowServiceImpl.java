/*
 * Stores and maintains flow records through SfFlowMapper. Writes check the input, copy the domain
 * object onto a model, fill in defaults and then call the mapper. Reads fetch by id or by page.
 * queryFlowCache rebuilds a cache of active flows grouped by API code and version. Private helpers
 * wrap each mapper call: read helpers log failures and return null or 0, while write helpers turn
 * failures into an ApiException whose code starts with SYS_CODE. The mapper must be injected
 * through setSfFlowMapper before any other method runs.
 */
package com.talvibex.laser.service.serviceflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.ServiceFlow;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.dao.SfFlowMapper;
import com.talvibex.laser.service.serviceflow.domain.SfFlowDomain;
import com.talvibex.laser.service.serviceflow.model.SfFlow;
import com.talvibex.laser.service.serviceflow.service.FlowService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 流程 服务实现类
 */
public class FlowServiceImpl extends BaseServiceImpl implements FlowService {
	/**
	 * Prefix of every log tag and ApiException error code in this class, for example
	 * "sf.SERVICEFLOW.FlowServiceImpl.deleteFlowModel.num".
	 */
	public static final String SYS_CODE = "sf.SERVICEFLOW.FlowServiceImpl";

	private SfFlowMapper sfFlowMapper;

	public void setSfFlowMapper(SfFlowMapper sfFlowMapper) {
		this.sfFlowMapper = sfFlowMapper;
	}

	/**
	 * Timestamps come from the database through selectSysDate, not from the JVM clock. If that
	 * query throws, null is returned, so gmtCreate and gmtModified can end up null.
	 */
	private Date getSysDate() {
		try {
			return sfFlowMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Collects every failing check rather than stopping at the first one, so a domain missing all
	 * three fields yields "AppapiCode为空;AppapiVersion为空;FlowNo为空;". An empty string means valid,
	 * and callers test the result with isNotBlank.
	 */
	private String checkFlow(SfFlowDomain sfFlowDomain) {
		String errorMsg = "";
		if (null == sfFlowDomain) {
			return "参数为空";
		}
		if(StringUtils.isBlank(sfFlowDomain.getAppapiCode())){
			errorMsg += "AppapiCode为空;";
		}
		if(StringUtils.isBlank(sfFlowDomain.getAppapiVersion())){
			errorMsg += "AppapiVersion为空;";
		}
		if(StringUtils.isBlank(sfFlowDomain.getFlowNo())){
			errorMsg += "FlowNo为空;";
		}	
		return errorMsg;
	}

	/**
	 * Used only on insert. A dataState or gmtCreate already set on the model is kept, while
	 * gmtModified is always overwritten.
	 */
	private void setFlowDefault(SfFlow sfFlow) {
		if (null == sfFlow) {
			return;
		}
		if (null == sfFlow.getDataState()) {
			sfFlow.setDataState(0);
		}
		if (null == sfFlow.getGmtCreate()) {
			sfFlow.setGmtCreate(this.getSysDate());
		}
		sfFlow.setGmtModified(this.getSysDate());
		// A blank flowCode gets the stored maximum code plus one, formatted by makeMaxCode8. If
		// getMaxCode returns 41, then 42 is passed in. If the max-code query fails, 0 comes back
		// and 1 is used.
		if (StringUtils.isBlank(sfFlow.getFlowCode())) {
			int showCode = getMaxCode();
			showCode++;
			sfFlow.setFlowCode(makeMaxCode8(showCode));
		}
	}

	/**
	 * maxCode is returned only when the mapper throws, which makes 0 the fallback value.
	 */
	private int getMaxCode() {
		int maxCode = 0;
		try {
			return sfFlowMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return maxCode;
	}

	private void setFlowUpdataDefault(SfFlow sfFlow) {
		if (null == sfFlow) {
			return;
		}
		sfFlow.setGmtModified(this.getSysDate());
	}

	/**
	 * Any mapper exception is replaced by an ApiException that carries only the code string, not
	 * the cause.
	 */
	private void saveFlowModel(SfFlow sfFlow)
			throws ApiException {
		if (null == sfFlow) {
			return;
		}
		try {
			sfFlowMapper.insert(sfFlow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	private SfFlow getFlowModelById(Integer flowId) {
		if (null == flowId) {
			return null;
		}
		try {
			return sfFlowMapper.selectByPrimaryKey(flowId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFlowModelById", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted. A count of 0 (no such id) or more than 1 raises the ".num"
	 * error. A null id returns without touching the database.
	 */
	private void deleteFlowModel(Integer flowId)
			throws ApiException {
		if (null == flowId) {
			return;
		}
		int count = 0;
		try {
			count = sfFlowMapper.deleteByPrimaryKey(flowId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFlowModel.ex");
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteFlowModel.num");
		}
	}

	private void updateFlowModel(SfFlow sfFlow)
			throws ApiException {
		if (null == sfFlow) {
			return;
		}
		try {
			sfFlowMapper.updateByPrimaryKeySelective(sfFlow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFlowModel.ex");
		}
	}

	/**
	 * oldDataState goes into the parameter map even when it is null, and the mapper decides how it
	 * is used. If no row is updated, the ".null" error is raised, so a caller learns that nothing
	 * changed.
	 */
	private void updateStateFlowModel(Integer flowId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == flowId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flowId", flowId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = sfFlowMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFlowModel.ex");
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFlowModel.null");
		}
	}

	/**
	 * With an existing model (the update path), the domain's properties are copied over it.
	 * BeanUtils.copyAllPropertys takes the target first. A copy failure is only logged, and the
	 * model is still returned.
	 */
	private SfFlow makeFlow(SfFlowDomain sfFlowDomain, SfFlow sfFlow) {
		if (null == sfFlowDomain) {
			return null;
		}
		if (null == sfFlow) {
			sfFlow = new SfFlow();
		}
		try {
			BeanUtils.copyAllPropertys(sfFlow, sfFlowDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFlow", e);
		}
		return sfFlow;
	}

	/**
	 * Returns null on failure. queryFlowPage then passes that null list into the result unchanged.
	 */
	private List<SfFlow> queryFlowModelPage(Map<String, Object> parammap) {
		try {
			return sfFlowMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFlowModel", e);
			return null;
		}
	}
	private List<SfFlow> queryFlowModelAll(Map<String, Object> parammap) {
		try {
			return sfFlowMapper.queryAll(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFlowModelAll", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count query throws.
	 */
	private int countFlow(Map<String, Object> parame) {
		int count = 0;
		try {
			count = sfFlowMapper.count(parame);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFlow", e);
		}
		return count;
	}

	/**
	 * The order matters: defaults are applied after the copy, so any dataState, gmtCreate or
	 * flowCode supplied in the domain wins over the generated one.
	 */
	public void saveFlow(SfFlowDomain sfFlowDomain)
			throws ApiException {
		String info = checkFlow(sfFlowDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE + ".saveFlow.checkFlow" , info);
		}
		SfFlow sfFlow = makeFlow(sfFlowDomain, null);
		this.setFlowDefault(sfFlow);
		this.saveFlowModel(sfFlow);
	}

	public void updateFlowState(Integer flowId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateFlowModel(flowId, dataState, oldDataState);
	}

	/**
	 * The domain values are laid over the stored row, gmtModified is refreshed, and the row is
	 * written back selectively. A null or unknown flowId makes getFlowModelById return null, which
	 * raises ".updateFlow.null".
	 */
	public void updateFlow(SfFlowDomain sfFlowDomain)
			throws ApiException {
		String accpetInfo = checkFlow(sfFlowDomain);
		if (StringUtils.isNotBlank(accpetInfo)) {
			throw new ApiException(SYS_CODE + ".updateFlow.checkFlow" , accpetInfo);
		}
		SfFlow oldSfFlow = getFlowModelById(sfFlowDomain.getFlowId());
		if (null == oldSfFlow) {
			throw new ApiException(SYS_CODE + ".updateFlow.null" , "数据为空");
		}
		SfFlow sfFlow = makeFlow(sfFlowDomain, oldSfFlow);
		this.setFlowUpdataDefault(sfFlow);
		updateFlowModel(sfFlow);
	}

	public SfFlow getFlow(Integer FlowId) {
		return getFlowModelById(FlowId);
	}

	public void deleteFlow(Integer flowId)
			throws ApiException {
		this.deleteFlowModel(flowId);
	}

	/**
	 * The list and the record count come from two separate mapper calls on the same parameter map.
	 * The count goes into PageTools as the total.
	 */
	public QueryResult<SfFlow> queryFlowPage(Map<String, Object> parame) {
		List<SfFlow> list = queryFlowModelPage(parame);
		QueryResult<SfFlow> result = new QueryResult<SfFlow>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countFlow(parame));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Loads flows with dataState 1 and groups them by a token built from appapiCode and
	 * appapiVersion. The JSON of that map is stored under "EcoreFlow-pro". If the query fails, the
	 * key is deleted instead of being rebuilt.
	 */
	@Override
	public void queryFlowCache() {
		List<SfFlow> list=queryFlowModelAll(this.getQueryParamMap("dataState", 1));
		
		if(list==null){
			DisUtil.delVer("EcoreFlow-pro");
			return;
		}
		Map<String, List<ServiceFlow>> map=new HashMap<>();
		for(SfFlow model:list){
			// Flows that share the same code and version end up in one LinkedList, in query order.
			String tenantCode=TokenUtil.genToken(model.getAppapiCode(),model.getAppapiVersion());
			ServiceFlow serviceFlow=makeServiceFlow(model);
			List<ServiceFlow> serviceFlowList=map.get(tenantCode);
			if(serviceFlowList==null){
				serviceFlowList=new LinkedList<>();
				map.put(tenantCode, serviceFlowList);
			}
			serviceFlowList.add(serviceFlow);
		}
		DisUtil.setVer("EcoreFlow-pro", JsonUtil.buildNormalBinder().toJson(map));
	}
	/**
	 * A copy failure is only logged, and the ServiceFlow is still returned.
	 */
	private ServiceFlow makeServiceFlow(SfFlow sfFlow) {
		if (null == sfFlow) {
			return null;
		}
		ServiceFlow serviceFlow = new ServiceFlow();
		try {
			BeanUtils.copyAllPropertys(serviceFlow, sfFlow);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeServiceFlow", e);
		}
		return serviceFlow;
	}
}
