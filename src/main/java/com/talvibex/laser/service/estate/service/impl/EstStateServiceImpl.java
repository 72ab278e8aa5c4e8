/*
 * Provides create, read, update, delete, state-change, paging and counting for EstState records,
 * persisted through EstStateMapper. Incoming EstStateDomain objects are validated by checkState,
 * copied onto an EstState by makeState, stamped with timestamps and a code, then inserted or
 * updated. Read helpers log mapper errors and return null or zero, while write helpers wrap them
 * in ApiException, and deletes also throw unless exactly one row was affected. Paged queries can
 * optionally enrich each row with a member name from EstReportMapper and a phone number fetched
 * from the member service through internalInvoke.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.dao.EstStateMapper;
import com.talvibex.laser.service.estate.domain.EstStateDomain;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstState;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstFollowService;
import com.talvibex.laser.service.estate.service.EstStateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class EstStateServiceImpl extends BaseServiceImpl implements EstStateService {
	/**
	 * Service code constant; the error keys thrown and logged below use the same prefix.
	 */
	public static final String SYS_CODE = "estate.EstStateServiceImpl";

	/**
	 * Not autowired like the other two fields: it is supplied through setEstStateMapper, and every
	 * mapper-backed method depends on it having been set first.
	 */
	private EstStateMapper estStateMapper;
	@Autowired
	private EstFollowService estFollowService;
    /**
     * Used only by getReportList, which feeds the optional enrichment of paged results.
     */
    @Autowired
    private EstReportMapper estReportMapper;
	public void setEstStateMapper(EstStateMapper estStateMapper) {
		this.estStateMapper = estStateMapper;
	}

	/**
	 * The timestamp comes from the database via selectSysDate, not the JVM clock; if that call
	 * throws, the error is logged and null is returned, so gmtCreate or gmtModified can end up
	 * null.
	 */
	private Date getSysDate() {
		try {
			return this.estStateMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.getSysDate", e);
		}
		return null;
	}

	// 验证
	private String checkState(EstStateDomain estStateDomain) {
		if (null == estStateDomain) {
			return "参数为空";
		}
		// Messages accumulate, each ending in a semicolon, so a domain with blank memberCode and
		// stateType 0 yields two messages; an empty string means valid, which callers test with
		// isNotBlank.
		String sb = "";
		if (StringUtils.isBlank(estStateDomain.getMemberCode())) {
			sb += "memberCode为空;";
		}
		if (StringUtils.isBlank(estStateDomain.getProjectCode())) {
			sb += "projectCode为空;";
		}
		// stateType must be positive: null, zero and negative values all get the same message.
		if (null == estStateDomain.getStateType() || estStateDomain.getStateType() <= 0 ) {
			sb += "stateType为空;";
		}
		return sb;
	}

	// 保存时的初始设置默认值
	private void setStateDefault(EstState estState) {
		if (null == estState) {
			return;
		}
		// Only missing values are filled: dataState defaults to 0 and gmtCreate is set only when
		// absent, while gmtModified below is always overwritten.
		if (null == estState.getDataState()) {
			estState.setDataState(0);
		}
		if (null == estState.getGmtCreate()) {
			estState.setGmtCreate(this.getSysDate());
		}
		estState.setGmtModified(this.getSysDate());
		// A caller-supplied stateCode is kept; a generated UUID string is used only when it is
		// blank.
		if (StringUtils.isBlank(estState.getStateCode())) {
			estState.setStateCode(this.createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the call throws, so a failure and a real zero
	 * look the same to the caller.
	 */
	private int getStateMaxCode() {
		int code = 0;
		try {
			return this.estStateMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.getStateMaxCode", e);
		}
		return code;
	}

	// 更新时的初始设置默认值
	private void setStateUpdataDefault(EstState estState) {
		if (null == estState) {
			return;
		}
		// Updates only refresh gmtModified, leaving gmtCreate, dataState and stateCode as copied
		// from the loaded row and domain.
		estState.setGmtModified(this.getSysDate());
	}

	// 数据保存
	private void saveStateModel(EstState estState) throws ApiException {
		if (null == estState) {
			return;
		}
		try {
			// Only an exception from insert counts as failure; the returned row count is not
			// inspected.
			this.estStateMapper.insert(estState);
		} catch (Exception e) {
			throw new ApiException("estate.EstStateServiceImpl.saveStateModel.ex", e);
		}
	}

	// 根据主键id查询
	private EstState getStateModelById(Integer stateId) {
		if (null == stateId) {
			return null;
		}
		try {
			return this.estStateMapper.selectByPrimaryKey(stateId);
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.getStateModelById", e);
		}
		return null;
	}

	// 根据编号查询
	public EstState getStateModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without querying, so an empty filter never matches an
		// arbitrary row.
		if (map == null || map.isEmpty()) {
			return null;
		}
		try {
			return this.estStateMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.getStateModelByCode", e);
		}
		return null;
	}

	// 根据编号删除
	public void delStateModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.estStateMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("estate.EstStateServiceImpl.delStateModelByCode.ex", e);
		}
		// Exactly one row must be deleted: zero rows (no match) or several rows both raise the
		// ".num" ApiException.
		if (1 != i) {
			throw new ApiException("estate.EstStateServiceImpl.delStateModelByCode.num");
		}
	}

	// 根据主键id删除
	private void deleteStateModel(Integer stateId) throws ApiException {
		if (null == stateId) {
			return;
		}
		int i = 0;
		try {
			i = this.estStateMapper.deleteByPrimaryKey(stateId);
		} catch (Exception e) {
			throw new ApiException("estate.EstStateServiceImpl.deleteStateModel.ex", e);
		}
		// Same single-row rule as the code-based delete: a missing id gives 0 and throws.
		if (1 != i) {
			throw new ApiException("estate.EstStateServiceImpl.deleteStateModel.num");
		}
	}

	// 更新数据
	private void updateStateModel(EstState estState) throws ApiException {
		if (null == estState) {
			return;
		}
		try {
			// Any mapper exception is rethrown as ApiException; the number of updated rows is not
			// checked here.
			this.estStateMapper.updateByPrimaryKeySelective(estState);
		} catch (Exception e) {
			throw new ApiException("estate.EstStateServiceImpl.updateStateModel.ex", e);
		}
	}

	// 根据主键id更改状态
	private void updateStateStateModel(Integer stateId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null stateId or dataState makes the call a silent no-op, while a null oldDataState is
		// still passed through to the mapper.
		if (null == stateId || null == dataState) {
			return;
		}
		// Keys must match the parameter names the mapper statement reads: stateId, dataState and
		// oldDataState.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("stateId", stateId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.estStateMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("estate.EstStateServiceImpl.updateStateStateModel.ex", e);
		}
		// Zero updated rows, for example when no row has the given stateId, raises the ".null"
		// ApiException.
		if (i <= 0) {
			throw new ApiException("estate.EstStateServiceImpl.updateStateStateModel.null");
		}
	}

	// 对象映射
	private EstState makeState(EstStateDomain estStateDomain, EstState estState) {
		if (null == estStateDomain) {
			return null;
		}
		if (null == estState) {
			// For saves a fresh entity is built; for updates the loaded row is passed in and
			// domain properties are copied over its values.
			estState = new EstState();
		}
		try {
			BeanUtils.copyAllPropertys(estState, estStateDomain);
		} catch (Exception e) {
			// On a copy failure null is returned; saveState then passes null through
			// setStateDefault and saveStateModel, both of which return early, so nothing is
			// inserted and no exception reaches the caller.
			this.logger.error("estate.EstStateServiceImpl.makeState", e);
			return null;
		}
		return estState;
	}

	// 获取所有对象列表
	private List<EstState> queryStateModelPage(Map<String, Object> parammap) {
		try {
			return this.estStateMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.queryStateModel", e);
		}
		return null;
	}

	// 获取query总数
	private int countState(Map<String, Object> map) {
		int i = 0;
		try {
			// Receives the same filter map as the list query, so the count matches the query's
			// criteria rather than the page size.
			i = this.estStateMapper.count(map);
		} catch (Exception e) {
			this.logger.error("estate.EstStateServiceImpl.countState", e);
		}
		return i;
	}

	/**
	 * 添加
	 * @param estStateDomain
	 * @throws ApiException
	 */
	public void saveState(EstStateDomain estStateDomain) throws ApiException {
		// Order matters: validate, map onto a new entity, apply defaults (timestamps, code), then
		// insert.
		String errMsg = this.checkState(estStateDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("estate.EstStateServiceImpl.saveState.checkState", errMsg);
		}
		EstState estState = this.makeState(estStateDomain, null);
		this.setStateDefault(estState);
		this.saveStateModel(estState);
		return;
	}

	/**
	 * 更改状态
	 * @param stateId
	 * @param dataState
	 * @throws ApiException
	 */
	public void updateStateState(Integer stateId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateStateModel(stateId, dataState, oldDataState);
		return;
	}

	/**
	 * 修改
	 * @param estStateDomain
	 * @throws ApiException
	 */
	public void updateState(EstStateDomain estStateDomain) throws ApiException {
		// 先验证
		String err = this.checkState(estStateDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("estate.EstStateServiceImpl.updateState.checkState", err);
		}
		// The row is located by the domain's stateId; a null id makes getStateModelById return
		// null, which is reported as "数据为空".
		EstState oldEstState = this.getStateModelById(estStateDomain.getStateId());
		if (null == oldEstState) {
			throw new ApiException("estate.EstStateServiceImpl.updateState.null", "数据为空");
		}
		EstState estState = this.makeState(estStateDomain, oldEstState);
		this.setStateUpdataDefault(estState);
		this.updateStateModel(estState);
		return;
	}

	/**
	 * 查询对象实体
	 * @param stateId
	 * @return
	 */
	public EstState getState(Integer stateId) {
		return this.getStateModelById(stateId);
	}

	/**
	 * 通过stateId删除
	 * @param stateId
	 * @throws ApiException
	 */
	public void deleteState(Integer stateId) throws ApiException {
		// A null stateId returns without error; any other id must delete exactly one row.
		this.deleteStateModel(stateId);
	}

	/**
	 * 查询对象列表
	 * @param map
	 * @return
	 */
	public QueryResult<EstState> queryStatePage(Map<String, Object> map) {
		List<EstState> list = this.queryStateModelPage(map);
		// Enrichment runs only when the map carries "appertainBool" as true; the flag stays in the
		// map that is also passed to countState.
		Boolean boo  =MapUtil.getBoolean(map,"appertainBool");
		if(null!=boo&&boo){
            querySetAppertainByRpt(list);
		}
		QueryResult<EstState> result = new QueryResult<EstState>();
		PageTools pt = new PageTools();
		// The total is computed even when the list query failed and returned null, so the result
		// can hold a count with a null list.
		pt.setRecordCount(this.countState(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
	private void  querySetAppertainByRpt(List<EstState> list) {
        if(ListUtil.isEmpty(list)){
            return;
        }
        // Each state row triggers one report query and, when reports exist, one member-service
        // call, so cost grows with page size.
        for (EstState estReport:list){
            HashMap<String,Object> paramMap=new HashMap<>();
            paramMap.put("memberCode",estReport.getMemberCode());
            paramMap.put("projectCode",estReport.getProjectCode());
            paramMap.put("tenantCode",estReport.getTenantCode());
            List<EstReport> estReports=getReportList(paramMap);
            if(ListUtil.isNotEmpty(estReports)){
                // The name comes from the first matching report; the phone lookup runs only when
                // at least one report was found.
                estReport.setMemberName(estReports.get(0).getMemberName());
                Map<String,Object> memberJson=getMemberInfo(estReport.getMemberCode(),estReport.getTenantCode());
                if(null!=memberJson){
                    // The phone is read from the "merberPhone" key of the returned map and cast to
                    // String.
                    estReport.setMemberPhone((String) memberJson.get("merberPhone"));
                }
            }

        }
    }
    private UserBean getUser(String userCode,String tenantCode) {
	    HashMap<String,Object> parmMap=new HashMap<>();
        parmMap.put("userCode",userCode);
        parmMap.put("tenantCode",tenantCode);
        // Calls the "um.user.getUserByCode" route with the user and tenant codes and parses the
        // JSON reply into a UserBean.
        String resultJson=internalInvoke("um.user.getUserByCode",parmMap);
	    UserBean user=(UserBean)JsonUtil.buildNormalBinder().getJsonToObject(resultJson,UserBean.class);
        return  user;
    }

    public List<EstReport> getReportList(Map<String, Object> map) {
        try {
            // Filters reports by whatever keys the map holds; on error it logs and returns null,
            // which callers treat as empty through ListUtil checks.
            List<EstReport> reportList= this.estReportMapper.query(map);
            return reportList;
        } catch (Exception e) {
            this.logger.error("estate.EstStateServiceImpl.queryReportModel", e);
        }
        return null;
    }
    /**
     *
     * 功能描述:获取报备用户信息
     *
     * @param:
     * @return:
     */
    private Map<String,Object> getMemberInfo(String memberCode,String tenantCode) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("merberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        Map<String,Object> paramPost=new HashMap<>();
        // The parameters are serialised to JSON and sent under the single key "map", with the
        // member code under "merberCode".
        paramPost.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        String resultJson=internalInvoke("mm.merber.getMerberByCode", paramPost);
        // The JSON reply is parsed into a String-to-Object map; the cast is unchecked.
        return (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
    }


    /**
	 * 查询对象实体
	 * @param map
	 * @return
	 */
	public EstState getStateByCode(Map<String, Object> map) {
	    EstState State = this.getStateModelByCode(map);
		return State;
	}

	/**
	 * 通过stateCode删除
	 * @param map
	 * @throws ApiException
	 */
	public void delStateByCode(Map<String, Object> map) throws ApiException {
		this.delStateModelByCode(map);
	}

	/**
     *
     * 功能描述: 更新项目信息
     *
     * @param: [estStateDomain]
     * @return: void
     */
    @Override
    public void updateProjectState(EstStateDomain estStateDomain) {
	    //验证
        String err = this.checkState(estStateDomain);
        // Validation failures raise ApiException carrying the accumulated messages.
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("estate.EstStateServiceImpl.updateProjectState.checkState", err);
        }

    }

    /**
	 *
	 * 功能描述: 获取每个用户,各个类型的项目信息
	 *
	 * @param: [memberCodes]
	 * @return: java.util.Map<java.lang.String,java.lang.Object>
	 */
	@Override
	public Map<String, Object> getCountStateList(Map<String, Object> memberCodes) {
		if (MapUtil.isEmpty(memberCodes)){
			return null;
		}
		Map<String,Object> paramMap=new HashMap<>();
		Map<String,Object> resultMap=new HashMap<>();
		// One paramMap is reused, but both keys are overwritten on every pass, so no values carry
		// over between members; each map key is a memberCode and its value a userCode.
		for (Map.Entry<String,Object> entryMemberCode:memberCodes.entrySet()){
			//查询数据
			paramMap.put("memberCode",entryMemberCode.getKey());
			paramMap.put("userCode",entryMemberCode.getValue());
			Integer count=countState(paramMap);
			// The Integer count is converted through its string form into a Long, for example 7
			// becomes "7" and then 7L.
			resultMap.put(entryMemberCode.getKey(),Long.parseLong(String.valueOf(count)));
		}
		if (resultMap.size()<=0){
			return  null;
		}
		return  resultMap;
	}

	/**
	 *
	 * 功能描述: 获取某个用户,全部状态项目信息
	 *
	 * @param: [type]
	 * @return: java.lang.Long
	 */
	@Override
	public Long getCountState(Map<String, Object> type) {
		// A null or empty filter returns null instead of counting every row.
		if (MapUtil.isEmpty(type)){
			return null;
		}
		Integer count=countState(type);
		return  Long.parseLong(String.valueOf(count));
	}
}
