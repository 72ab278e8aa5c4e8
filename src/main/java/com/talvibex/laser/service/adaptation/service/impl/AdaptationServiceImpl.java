/*
 * Implements adaptation registration: public API methods validate a domain bean, copy it into an
 * ApAdaptation model, fill defaults and persist it through ApAdaptationMapper. The mapper must be
 * injected by setter before any call. Each public method delegates to a private helper that wraps
 * one mapper call; write helpers turn mapper exceptions into ApiException, while read helpers log
 * and return null or 0. Saving and updating both run check, makeAdap and setDefault in that order.
 * queryAdaptationLoadCache reads rows with dataState 1 and publishes their code-to-clob pairs
 * under one cache key through DisUtil.
 */
package com.talvibex.laser.service.adaptation.service.impl;

import com.talvibex.laser.service.adaptation.dao.ApAdaptationMapper;
import com.talvibex.laser.service.adaptation.domain.ApAdaptationDomainBean;
import com.talvibex.laser.service.adaptation.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.adaptation.model.ApAdaptation;
import com.talvibex.laser.service.adaptation.service.AdaptationService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdaptationServiceImpl extends BaseServiceImpl implements AdaptationService{
	/**
	 * Prefix for every error code and log key raised by this class, e.g.
	 * "ap.ADAPTATION.AdaptationServiceImpl.saveAdaptation.check".
	 */
	public static final String SYS_CODE = "ap.ADAPTATION.AdaptationServiceImpl";
	private ApAdaptationMapper apAdaptationMapper;
	public ApAdaptationMapper getApAdaptationMapper() {
		return apAdaptationMapper;
	}
	public void setApAdaptationMapper(ApAdaptationMapper apAdaptationMapper) {
		this.apAdaptationMapper = apAdaptationMapper;
	}
	/**
	 * Returns an empty string when the bean is valid, otherwise the concatenated problems; with
	 * both fields blank the result is "AdaptationName为空;AdaptationClob为空;". A null bean yields a
	 * message too, so callers can rely on a non-null bean after a blank result.
	 */
	private String check(ApAdaptationDomainBean apAdaptationDomainBean){
		if (null == apAdaptationDomainBean) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(apAdaptationDomainBean.getAdaptationName()))
			msg += "AdaptationName为空;";
		if(StringUtils.isBlank(apAdaptationDomainBean.getAdaptationClob()))
			msg += "AdaptationClob为空;";
		return msg;
	}
	
	/**
	 * Fills only fields that are still empty, so on update the values copied from the stored row
	 * are kept.
	 */
	private void setDefault(ApAdaptation apAdaptation){
		if (null == apAdaptation) {
			return;
		}
		if(null == apAdaptation.getDataState())
			apAdaptation.setDataState(0);
		// getSysDate returns null on failure, so gmtCreate can stay null here.
		if(null == apAdaptation.getGmtCreate())
			apAdaptation.setGmtCreate(getSysDate());
		if(StringUtils.isBlank(apAdaptation.getAdaptationCode())){
			// If reading the max code fails, an exception is thrown and no code is generated.
			int code = getMaxCode();
			// The new code is one above the current maximum: a maximum of 41 gives 42 before
			// formatting.
			code++;
			apAdaptation.setAdaptationCode(makeMaxCode8(code));
		}
	}
	
	/**
	 * Errors are logged and rethrown; an empty table yields 0.
	 */
	private int getMaxCode(){
		try {
			return apAdaptationMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			throw new ApiException(SYS_CODE + ".getMaxCode.ex", e);
		}
	}
	
	/**
	 * 适配器新增
	 * @param apAdaptation
	 * @throws ApiException
	 */
	private void saveAdapMode(ApAdaptation apAdaptation) throws ApiException {
		// Insert failures are rethrown without the cause, so only the error code reaches the
		// caller.
		if (null == apAdaptation) {
			return;
		}
		try {
			apAdaptationMapper.insert(apAdaptation);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAdapMode.ex");
		}
	}
	
	/**
	 * 根据ID获取适配器信息
	 * @param adaptationId
	 * @return
	 */
	private ApAdaptation getAdaptationModelById(Integer adaptationId) {
		// A null id and a failed query both give null, which updateAdaptation reports as "数据为空".
		if (null == adaptationId) {
			return null;
		}
		try {
			return apAdaptationMapper.selectByPrimaryKey(adaptationId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAdaptationModelById", e);
		}
		return null;
	}
	
	/**
	 * 适配器修改
	 * @param apAdaptation
	 * @throws ApiException
	 */
	private void updateAdapModel(ApAdaptation apAdaptation) throws ApiException {
		if (null == apAdaptation) {
			return;
		}
		try {
			// Writes every column including the large text field, so the model must already hold
			// the full stored row merged with the new values.
			apAdaptationMapper.updateByPrimaryKeyWithBLOBs(apAdaptation);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAdpaModel.ex");
		}
	}
	
	/**
	 * 适配器删除
	 * @param adaptationId
	 * @throws ApiException
	 */
	private void deleteAdpaModel(Integer adaptationId) throws ApiException {
		if (null == adaptationId) {
			return;
		}
		int i = 0;
		try {
			i = apAdaptationMapper.deleteByPrimaryKey(adaptationId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAdpaModel.ex");
		}
		// Anything other than exactly one deleted row, including a missing id, is reported as an
		// error.
		if(1 != i){
			throw new ApiException(SYS_CODE + ".deleteAdpaModel.num");
		}
	}
	/**
	 * 获取系统时间
	 * @return
	 */
	private Date getSysDate() {
		try {
			return apAdaptationMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}
	
	private void updateStateMode(Integer adaptationId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or new state is ignored silently; a null oldDataState is still passed to the
		// mapper.
		if (null == adaptationId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("adaptationId", adaptationId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0 ;
		try {
			i = apAdaptationMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMode.ex");
		}
		// Zero updated rows, e.g. no row matched the given id, is turned into an error.
		if(i <= 0){
			throw new ApiException(SYS_CODE + ".updateStateMode.null");
		}
	}
	
	private List<ApAdaptation> queryAdaptation(Map<String, Object> parammap) {
		try {
			return apAdaptationMapper.queryAdaptation(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAdaptation", e);
		}
		return null;
	}
	
	
	@Override
	public String getBatchNo(String notype, String tableName, String columnName, int num, String tenantCode) {
		return super.getBatchNo(notype, tableName, columnName, num, tenantCode);
	}
	@Override
	protected void convertTimeInModel(Object model) {
		super.convertTimeInModel(model);
	}
	
	private List<ApAdaptation> queryAdaptationModelPage(Map<String, Object> parammap) {
		try {
			return apAdaptationMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAdaptationModelPage", e);
		}
		return null;
	}
	
	/**
	 * Errors are logged and reported as 0 records, so a failed count looks like an empty result.
	 */
	private int countAdaptation(Map<String, Object> map) {
		int i = 0;
		try {
			i = apAdaptationMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countBug", e);
		}
		return i;
	}
	
	/**
	 * When an existing model is passed, the bean's properties are copied onto it; otherwise a new
	 * model is built. A copy failure is only logged, so the model may be partly filled.
	 */
	private ApAdaptation makeAdap(ApAdaptationDomainBean apAdaptationDomainBean,  ApAdaptation apAdaptation){
		if (null == apAdaptationDomainBean) {
			return null;
		}
		if(null == apAdaptation){
			apAdaptation = new ApAdaptation();
		}
		try {
			BeanUtils.copyAllPropertys(apAdaptation, apAdaptationDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAdap", e);
		}
		return apAdaptation;
	}
	
	@Override
	public void saveAdaptation(ApAdaptationDomainBean apAdaptationDomainBean) throws ApiException {
		// Validation runs before any database access, so invalid input never reaches the code
		// generator or the insert.
		String msg = check(apAdaptationDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".saveAdaptation.check", msg);
		}
		ApAdaptation apAdaptation = makeAdap(apAdaptationDomainBean, null);
		// Defaults must follow the copy, otherwise blank bean values could replace them.
		setDefault(apAdaptation);
		saveAdapMode(apAdaptation);
	}

	@Override
	public void queryAdaptationLoadCache() {
		logger.info("ApAdaptation.queryAdaptationLoadCache", "=======ApAdaptation调度start=======");
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Only rows with dataState 1 are loaded into the cache.
		parammap.put("dataState", 1);
		List<ApAdaptation> apAdaptationiList = this.queryAdaptation(parammap);
		String key = "EcoreAdaptation-list";
		// A null list comes from a swallowed query error, so the cache is kept as it is.
		if(null == apAdaptationiList){
			logger.error(SYS_CODE + ".queryAdaptationLoadCache.query.null");
			return;
		}
		// An empty result deletes the cache key instead of keeping stale data.
		if(null != apAdaptationiList &&!apAdaptationiList.isEmpty()){
			Map<String, String> map = new HashMap<String, String>();
			for(ApAdaptation apAdaptation : apAdaptationiList){
				// Keyed by adaptation code; if two rows share a code, the later one in the list
				// wins.
				map.put(apAdaptation.getAdaptationCode(), apAdaptation.getAdaptationClob());
			}
			DisUtil.setMapVer(key, map);
			logger.info("ApAdaptation.queryAdaptationLoadCache", "=======ApAdaptation调度end=======");
			return;
		}
		DisUtil.delVer(key);
		logger.info("ApAdaptation.queryAdaptationLoadCache", "=======ApAdaptation调度del-end=======");
		return;
	}

	@Override
	public void updateAdaptationState(Integer adaptationId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateMode(adaptationId, dataState, oldDataState);
	}

	@Override
	public void updateAdaptation(ApAdaptationDomainBean apAdaptationDomainBean) throws ApiException {
		String msg = check(apAdaptationDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateBug.check", msg);
		}
		// check has already rejected a null bean, so getAdaptationId is safe to call here.
		ApAdaptation oldApAdaptation = getAdaptationModelById(apAdaptationDomainBean.getAdaptationId());
		if(null == oldApAdaptation){
			throw new ApiException(SYS_CODE + ".updateBug.null", "数据为空");
		}
		// The stored row is the copy target, so fields not carried by the bean keep their current
		// values.
		ApAdaptation apAdaptation = makeAdap(apAdaptationDomainBean, oldApAdaptation);
		setDefault(apAdaptation);
		updateAdapModel(apAdaptation);
	}

	@Override
	public ApAdaptation getAdaptation(Integer adaptationId) {
		return getAdaptationModelById(adaptationId);
	}

	@Override
	public void deleteAdaptation(Integer adaptationId) throws ApiException {
		deleteAdpaModel(adaptationId);
	}
	
	@Override
	public QueryResult<ApAdaptation> queryAdaptationPage(Map<String, Object> map) {
		// A failed list query gives a null list, while the count is still taken with the same map.
		List<ApAdaptation> apAdaptationList = queryAdaptationModelPage(map);
		QueryResult<ApAdaptation> queryResult = new QueryResult<ApAdaptation>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countAdaptation(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(apAdaptationList);
		return queryResult;
	}
	
	
	//根据CODE查询适配器
	@Override
	public ApAdaptationReDomainBean queryAdaptationByCode(Map<String, Object> map) {
		// An empty or null map is refused before any lookup and yields null.
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE + ".queryAdaptationByCode.map.null");
			return null;
		}
		ApAdaptation  apAdaptation = queryAdaptationModelByCode(map);
		if(null == apAdaptation){
			return null;
		}
		return makeApAdaptationReDomainBean(apAdaptation);
	}
	/**
	 * Copy errors are only printed, so the returned bean can be partly filled but is never null.
	 */
	public ApAdaptationReDomainBean makeApAdaptationReDomainBean(ApAdaptation apAdaptation) {
		ApAdaptationReDomainBean apAdaptationReDomainBean = new ApAdaptationReDomainBean();
		try {
			BeanUtils.copyAllPropertys(apAdaptationReDomainBean, apAdaptation);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apAdaptationReDomainBean;
	}
	private ApAdaptation queryAdaptationModelByCode(Map<String, Object> map) {
		try {
			return apAdaptationMapper.queryAdaptationByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAdaptationModelPage", e);
		}
		return null;
	}
}
