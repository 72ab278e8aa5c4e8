/*
 * Stores workflow instance records through the mapper and passes instances to the engine service
 * to be started. Saving validates the tenant and node codes, copies the domain object onto a
 * WfInstance entity, fills defaults (wait-start state, database-clock timestamps, a generated
 * instance code), then inserts it. Updating loads the stored row, overlays the domain's properties
 * on it, refreshes the modified time and writes the row selectively. Private helpers wrap each
 * mapper call: read failures are logged and give null, while write failures throw an ApiException
 * whose code starts with SYS_CODE.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.WorkflowConstants;
import com.talvibex.laser.service.workflow.dao.WfInstanceMapper;
import com.talvibex.laser.service.workflow.domain.WfInstanceDomain;
import com.talvibex.laser.service.workflow.model.WfInstance;
import com.talvibex.laser.service.workflow.service.WFEngineService;
import com.talvibex.laser.service.workflow.service.WFInstanceService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  
 * 模型实例信息表服务实现
 *
 */
public class WFInstanceServiceImpl extends BaseServiceImpl implements WFInstanceService {
	/**
	 * Prefix for every log tag and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "wf.WORKFLOW.WFInstanceServiceImpl";
	
		/**
		 * Engine service that receives instances to start; autoWaitStartInstance and
		 * saveInstanceSync use it with no null check, so it must be set first.
		 */
		private WFEngineService wFEngineService;
		public void setwFEngineService(WFEngineService wFEngineService) {
			this.wFEngineService = wFEngineService;
		}
		
		/**
		 * Mapper behind every private helper below; it must be set before any service method runs.
		 */
		private WfInstanceMapper wfWFInstanceMapper;

		public void setWfWFInstanceMapper(WfInstanceMapper wfWFInstanceMapper) {
			this.wfWFInstanceMapper = wfWFInstanceMapper;
		}

		/**
		 * Timestamps come from the database through the mapper, not from the JVM clock. On failure
		 * the error is logged and null is returned, so a default date can end up null.
		 */
		private Date getSysDate() {
			try {
				return this.wfWFInstanceMapper.selectSysDate();
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getSysDate", e);
				return null;
			}
		}
		
		/**
		 * Returns an empty string when the input is valid, otherwise the problems joined together.
		 * For example, blank tenant and node codes give "TenantCode为空;NodeCode为空;". Callers treat
		 * any non-blank result as failure.
		 */
		private String checkInstance(WfInstanceDomain wfWFInstanceDomain){
			if (null == wfWFInstanceDomain) {
				return "参数为空";
			}
			String msg="";
			if(StringUtils.isBlank(wfWFInstanceDomain.getTenantCode())){
				msg += "TenantCode为空;";
			}
			if(StringUtils.isBlank(wfWFInstanceDomain.getNodeCode())){
				msg += "NodeCode为空;";
			}
			return msg;
		}
		
		/**
		 * Sets dataState, the creation date and the instance date only when they are absent.
		 * Instance state and modified time are always overwritten, so a new instance is always
		 * saved as wait-start.
		 */
		private void setInstanceDefault(WfInstance wfWFInstance) {
			if (null == wfWFInstance) {
				return;
			}
			if (null == wfWFInstance.getDataState()) {
				wfWFInstance.setDataState(0);
			}
			if (null == wfWFInstance.getGmtCreate()) {
				wfWFInstance.setGmtCreate(getSysDate());
			}
			if (null == wfWFInstance.getInstanceDate()) {
				wfWFInstance.setInstanceDate(getSysDate());
			}
			wfWFInstance.setInstanceState(WorkflowConstants.STATE_WAIT_START);
			wfWFInstance.setGmtModified(getSysDate());
			
			// A blank instance code is generated by getNo from the class's simple name, the field
			// name and the tenant code; a code the caller supplied is kept.
			if(StringUtils.isBlank(wfWFInstance.getInstanceCode())){
				wfWFInstance.setInstanceCode(getNo(null,WfInstance.class.getSimpleName(), "instanceCode", wfWFInstance.getTenantCode()));
			}
			
		}
		
		/**
		 * On update only the modified time is refreshed; state and creation fields keep the values
		 * copied from the domain.
		 */
		private void setInstanceUpdataDefault(WfInstance wfWFInstance) {
			if (null == wfWFInstance) {
				return;
			}
			wfWFInstance.setGmtModified(getSysDate());
		}
		
		/**
		 * Insert failures are logged and rethrown as a coded ApiException instead of the raw
		 * exception.
		 */
		private void saveInstanceModel(WfInstance wfWFInstance)
				throws ApiException {
			if (null == wfWFInstance) {
				return;
			}
			try {
				wfWFInstanceMapper.insert(wfWFInstance);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".saveInstanceModel.ex", e);
				throw new ApiException(SYS_CODE + ".saveInstanceModel.ex");
			}
		}
		
		/**
		 * A null id returns null without a query. A query error also returns null, so callers
		 * cannot tell "not found" from a failed lookup.
		 */
		private WfInstance getInstanceModelById(Integer instanceId) {
			if (null == instanceId) {
				return null;
			}
			try {
				return wfWFInstanceMapper.selectByPrimaryKey(instanceId);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getInstanceModelById", e);
				return null;
			}
		}
		
		
		
		private WfInstance getInstanceModelByInstanceCode(String instanceCode ,String tenantCode) {
			if (null == instanceCode) {
				return null;
			}
			try {
				return wfWFInstanceMapper.selectByInstanceCode(getQueryParamMap("instanceCode,tenantCode", new Object[]{instanceCode,tenantCode}));
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getInstanceModelById", e);
				return null;
			}
		}
		
		/**
		 * Builds the same code-and-tenant parameters as the lookup above, but calls selectByCode
		 * instead.
		 */
		private WfInstance getInstanceModelByCode(String instanceCode ,String tenantCode) {
			if (null == instanceCode) {
				return null;
			}
			try {
				return wfWFInstanceMapper.selectByCode(getQueryParamMap("instanceCode,tenantCode", new Object[]{instanceCode,tenantCode}));
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getInstanceModelById", e);
				return null;
			}
		}

		
		/**
		 * The delete must affect exactly one row. Zero or several rows throws
		 * ".deleteInstanceModel.num"; a mapper error throws ".ex".
		 */
		private void deleteInstanceModel(Integer instanceId)
				throws ApiException {
			if (null == instanceId) {
				return;
			}
			int i = 0;
			try {
				i = wfWFInstanceMapper.deleteByPrimaryKey(instanceId);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".deleteInstanceModel.ex");
			}
			if (1 != i) {
				throw new ApiException(SYS_CODE + ".deleteInstanceModel.num");
			}
		}
		
		private void updateInstanceModel(WfInstance wfWFInstance)
				throws ApiException {
			if (null == wfWFInstance) {
				return;
			}
			try {
				wfWFInstanceMapper.updateByPrimaryKeySelective(wfWFInstance);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateInstanceModel.ex");
			}
		}
		
		/**
		 * A null id or new state returns silently. The mapper gets the id, the new state and
		 * oldDataState; an update count of zero or less throws ".null".
		 */
		private void updateStateInstanceModel(Integer instanceId,
				Integer dataState,Integer oldDataState) throws ApiException {
			if (null == instanceId || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("instanceId", instanceId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			int i = 0;
			try {
				i = wfWFInstanceMapper.updateStateByPrimaryKey(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE
						+ ".updateStateInstanceModel.ex");
			}
			if (i <= 0) {
				throw new ApiException(SYS_CODE
						+ ".updateStateInstanceModel.null");
			}
		}
		


		
		/**
		 * Copies all properties from the domain onto the given entity, or onto a new one when none
		 * is given. A copy error is only logged, so a partly filled entity can still be returned.
		 */
		private WfInstance makeInstance(
				WfInstanceDomain wfWFInstanceDomain,
				WfInstance wfWFInstance) {
			if (null == wfWFInstanceDomain) {
				return null;
			}
			if (null == wfWFInstance) {
				wfWFInstance = new WfInstance();
			}
			try {
				BeanUtils.copyAllPropertys(wfWFInstance, wfWFInstanceDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeInstance", e);
			}
			return wfWFInstance;
		}

		
		/**
		 * Query errors are logged and give null; queryInstancePage passes that null into its
		 * result unchanged.
		 */
		private List<WfInstance> queryInstanceModelPage(Map<String, Object> parammap) {
			try {
				return wfWFInstanceMapper.query(parammap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".queryInstanceModel", e);
				return null;
			}
		}

	
		/**
		 * Count errors are logged and the count falls back to 0.
		 */
		private int countInstance(Map<String, Object> map) {
			int i = 0;
			try {
				i = wfWFInstanceMapper.count(map);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".countInstance", e);
			}
			return i;
		}
		
	
	/**
	 * Steps run in this order: validation, dataSource conversion on the caller's domain, copy,
	 * defaults, then insert. The entity returned is the one that was inserted.
	 */
	@Override
	public WfInstance saveInstance(WfInstanceDomain wfWFInstanceDomain) throws ApiException {
		String msg = checkInstance(wfWFInstanceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveInstance.checkInstance", msg);
		}
		convertSpecialProperty(wfWFInstanceDomain); 
		WfInstance wfWFInstance = makeInstance(wfWFInstanceDomain, null);
		setInstanceDefault(wfWFInstance);
		saveInstanceModel(wfWFInstance);
		return wfWFInstance;
	}

	/**
	 * Replaces both "#26#" and "#34#" in dataSource with a double quote; a blank value is left
	 * alone. This changes the caller's domain object.
	 */
	private void convertSpecialProperty(WfInstanceDomain wfWFInstanceDomain) {
		//特殊数据转换

		String dataSource = wfWFInstanceDomain.getDataSource();
		if (StringUtils.isNotBlank(dataSource)) {
			wfWFInstanceDomain.setDataSource(dataSource.replace("#26#", "\"").replace("#34#", "\""));  
		}
	}

	@Override
	public void updateInstanceState(Integer instanceId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateInstanceModel(instanceId, dataState, oldDataState);
	}

	/**
	 * The stored row is loaded first so that domain values overlay the existing fields. A missing
	 * id or row throws ".updateInstance.null" before anything is written.
	 */
	@Override
	public void updateInstance(WfInstanceDomain wfWFInstanceDomain) throws ApiException {
		String msg = checkInstance(wfWFInstanceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateInstance.checkInstance", msg);
		}
		WfInstance oldWfWFInstance = getInstanceModelById(wfWFInstanceDomain.getInstanceId());
		if (null == oldWfWFInstance) {
			throw new ApiException(SYS_CODE + ".updateInstance.null", "数据为空" );
		}
		WfInstance wfWFInstance = makeInstance(wfWFInstanceDomain, oldWfWFInstance);
		setInstanceUpdataDefault(wfWFInstance);
		updateInstanceModel(wfWFInstance);
	}

	@Override
	public WfInstance getInstance(Integer instanceId) {
		return getInstanceModelById(instanceId);
	}

	@Override
	public WfInstance getInstanceByInstanceCode(String instanceCode, String tenantCode) {
		return getInstanceModelByInstanceCode(instanceCode, tenantCode);
	}
	
	@Override
	public WfInstance getInstanceByCode(String instanceCode, String tenantCode) {
		return getInstanceModelByCode(instanceCode, tenantCode);
	}

	@Override
	public void deleteInstance(Integer instanceId) throws ApiException {
		deleteInstanceModel(instanceId);
	}

	/**
	 * One parameter map feeds both the query and the count. The list becomes the page contents and
	 * the count becomes the PageTools record count.
	 */
	@Override
	public QueryResult<WfInstance> queryInstancePage(Map<String, Object> map) {
		List<WfInstance> wfWFInstanceList = queryInstanceModelPage(map);
		QueryResult<WfInstance> queryResult = new QueryResult<WfInstance>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countInstance(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(wfWFInstanceList);
		return queryResult;
	}
	
	@Override
	public List<WfInstance> queryInstanceList(Map<String, Object> map) {
		List<WfInstance> wfWFInstanceList = queryInstanceModelPage(map);
		return wfWFInstanceList;
	}

	/**
	 * Sends every instance still in wait-start state to the engine. A failure on one instance is
	 * logged and the loop goes on to the next.
	 */
	@Override
	public void autoWaitStartInstance() {
		List<WfInstance> wfWFInstanceList=queryInstanceModelPage(getQueryParamMap("instanceState", new Object[]{WorkflowConstants.STATE_WAIT_START}));
		if(ListUtil.isNotEmpty(wfWFInstanceList)){
			for(WfInstance wfWFInstance:wfWFInstanceList){
				try {
					this.wFEngineService.insertWFEngine(wfWFInstance);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".autoWaitStartInstance", e);
				}
			}
		}
	}

	/**
	 * The insert happens before the engine call. An engine error reaches the caller after the row
	 * has already been saved, unlike in autoWaitStartInstance.
	 */
	@Override
	public WfInstance saveInstanceSync(WfInstanceDomain wfWFInstanceDomain) throws ApiException {
		WfInstance wfWFInstance = this.saveInstance(wfWFInstanceDomain);
		this.wFEngineService.insertWFEngine(wfWFInstance);
		return wfWFInstance;
	}
	
}
