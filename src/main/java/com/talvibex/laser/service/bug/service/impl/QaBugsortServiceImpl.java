/*
 * Stores and reads bug-sort records by turning domain beans into QaBugsort models and passing them
 * to the mapper through private helpers. On create, the service checks the tenant code, copies the
 * bean onto a new model and fills in defaults: data state 0, timestamps from the database clock
 * and a UUID code. It then inserts the records one at a time or as a batch. On update, it loads
 * the row by id, copies the bean onto it, refreshes the modified time and requires exactly one row
 * to change. Lookups by id or code log mapper failures and return null; writes and list queries
 * raise ApiException.
 */
package com.talvibex.laser.service.bug.service.impl;

import com.talvibex.laser.service.bug.dao.QaBugsortMapper;
import com.talvibex.laser.service.bug.domain.QaBugsortDomainBean;
import com.talvibex.laser.service.bug.domain.QaBugsortReDomainBean;
import com.talvibex.laser.service.bug.model.QaBugsort;
import com.talvibex.laser.service.bug.service.QaBugsortService;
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

public class QaBugsortServiceImpl extends BaseServiceImpl implements QaBugsortService {
	/**
	 * Prefix for log keys and ApiException codes, e.g.
	 * "qa.BUG.QaBugsortServiceImpl.getBugsortModelById" or "...updateBugsortModel.num".
	 */
	private static final String SYS_CODE = "qa.BUG.QaBugsortServiceImpl";

    /**
     * Set only through the setter; every helper that reaches the mapper depends on it being
     * injected first.
     */
    private QaBugsortMapper qaBugsortMapper;
    public void setQaBugsortMapper(QaBugsortMapper qaBugsortMapper) {
        this.qaBugsortMapper = qaBugsortMapper;
    }

	// 获取系统当前时间
	private Date getSysDate(){
		try{
			// Time comes from the database rather than the JVM clock; a failed query is logged and
			// yields null, so timestamps set from it can be null.
			return qaBugsortMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	// 验证QaBugsortDomainBean业务逻辑
	private String checkBugsort(QaBugsortDomainBean qaBugsortDomainBean) {
		if (null == qaBugsortDomainBean) {
			return "参数为空";
		}
		// Problems accumulate as semicolon-terminated messages; an empty result means valid, which
		// callers test with isNotBlank.
		String errMsg = "";
		if (StringUtils.isBlank(qaBugsortDomainBean.getTenantCode())) {
			errMsg += "TenantCode为空;";
		}
		return errMsg;
	}

	// 设置QaBugsort的DataState默认值
	private void setBugsortDefault(QaBugsort qaBugsort) {
		if (null == qaBugsort) {
			return;
		}
		// Only missing values are filled: dataState and gmtCreate when null, bugsortCode when
		// blank, so a code the caller supplies is kept.
		if (null == qaBugsort.getDataState()) {
			qaBugsort.setDataState(0);
		}
        if (null == qaBugsort.getGmtCreate()) {
            qaBugsort.setGmtCreate(getSysDate());
        }
		// Overwritten on every call, through a separate database query from gmtCreate, so the two
		// times can differ slightly.
		qaBugsort.setGmtModified(getSysDate());
		if(StringUtils.isBlank(qaBugsort.getBugsortCode())){
			qaBugsort.setBugsortCode(createUUIDString());
		}
	}
	
	//获取最大值
	private int getBugsortMaxCode(){
		int code = 0;
		try {
			// Falls back to 0 when the mapper call throws.
			return qaBugsortMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getBugsortMaxCode", e);
			return code;
		}
	}

	// 设置QaBugsort的ModifyTime默认值更新
	private void setBugsortUpdataDefault(QaBugsort qaBugsort) {
		if (null == qaBugsort) {
			return;
		}
		qaBugsort.setGmtModified(getSysDate());
	}

	// 保存QaBugsort信息
	private void saveBugsortModel(QaBugsort qaBugsort) throws ApiException {
		// A null model is silently skipped; mapper failures are wrapped with an ".ex" code.
		if (null == qaBugsort) {
			return;
		}
		try{
			qaBugsortMapper.insert(qaBugsort);			
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveBugsortModel.ex", e);
		}
	}

	//批量插入分类
	private void saveBugsortBatchModel(List<QaBugsort> qaBugsortList) throws ApiException {
		if(null==qaBugsortList||qaBugsortList.isEmpty()){
			return ;
		}
		try{
			// The whole list goes to the mapper in one call.
			qaBugsortMapper.insertBatch(qaBugsortList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveBugsortBatchModel.ex", e);
		}
	}
	
	// 根据Id获取QaBugsort
	private QaBugsort getBugsortModelById(Integer bugsortId) {
		if (null == bugsortId) {
			return null;
		}
		try{			
			return qaBugsortMapper.selectByPrimaryKey(bugsortId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getBugsortModelById", e);
			return null;
		}
	}

	// 根据code获取QaBugsort
	private QaBugsort getBugsortModelByCode(Map<String, Object> map) {
		if(null==map||map.isEmpty()){
			return null;
        }
		try{			
			return qaBugsortMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getBugsortModelByCode", e);
			return null;
		}
	}

	// 根据code删除QaBugsort
	private void delBugsortModelByCode(Map<String, Object> map){
		if(null==map||map.isEmpty()){
            return ;
        }
		int rows = 0;
		try{
			// The row is chosen by tenantCode and bugsortCode together.
			rows = qaBugsortMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delBugsortModelByCode.ex", e);
		}
		// Exactly one row must be deleted; 0 or 2 rows raise ".num" after the statement has
		// already run.
		if (rows != 1){
			throw new ApiException(SYS_CODE+".delBugsortModelByCode.num");
		}
	}

	// 根据bugsortId删除QaBugsort
	private void deleteBugsortModel(Integer bugsortId) throws ApiException {
		if (null == bugsortId) {
			return;
		}
		int rows = 0;
		try{			
			rows = qaBugsortMapper.deleteByPrimaryKey(bugsortId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteBugsortModel.ex", e);
		}
		// A missing id (0 rows) is reported as an exception rather than ignored.
		if (rows != 1){
			throw new ApiException(SYS_CODE+".deleteBugsortModel.num");
		}
	}

	// 根据bugsortId更新QaBugsort
	private void updateBugsortModel(QaBugsort qaBugsort) throws ApiException {
		if (null == qaBugsort) {
			return;
		}
		int rows = 0;
		try{			
			rows = qaBugsortMapper.updateByPrimaryKey(qaBugsort);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateBugsortModel.ex", e);
		}
		// Unlike the state updates below, exactly one row is required here.
		if (rows != 1){
			throw new ApiException(SYS_CODE+".updateBugsortModel.num");
		}
	}

	// 更新QaBugsort状态
	private void updateStateBugsortModel(Integer bugsortId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == bugsortId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bugsortId", bugsortId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap is merged last, so its keys override the fixed ones; e.g. paramMap
		// {"dataState": 2} replaces the dataState argument.
		if (null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
        }
		int rows = 0;
		try{			
			rows = qaBugsortMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateBugsortModel.ex", e);
		}
		// Any positive row count passes, so a multi-row state change is accepted; 0 rows, such as
		// a state not matching oldDataState in the mapper, raises ".null".
		if (rows <= 0){
			throw new ApiException(SYS_CODE+".updateStateBugsortModel.null");
		}
	}

	// 更新QaBugsort状态
	private void updateStateBugsortModelByCode(String tenantCode,String bugsortCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Returns without error on a blank code or null dataState; tenantCode is not checked and
		// may be null.
		if (StringUtils.isBlank(bugsortCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bugsortCode", bugsortCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
        }
		int rows = 0;
		try{			
			rows = qaBugsortMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateBugsortModelByCode.ex", e);
		}
		if (rows <= 0){
			throw new ApiException(SYS_CODE+".updateStateBugsortModelByCode.null");
		}
	}

	// 通过QaBugsortDomainBean获取QaBugsort
	private QaBugsort makeBugsort(QaBugsortDomainBean qaBugsortDomainBean, QaBugsort qaBugsort) {
		if (null == qaBugsortDomainBean){
			return null;
        }
		// With an existing model (the update path) the bean's properties are copied onto it; with
		// null a fresh model is built; a copy failure is logged and returns null.
		if (null == qaBugsort){
			qaBugsort = new QaBugsort();
        }
		try{			
			BeanUtils.copyAllPropertys(qaBugsort, qaBugsortDomainBean);
			return qaBugsort;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeBugsort", e);
			return null;
		}
	}
	
	private QaBugsortReDomainBean makeQaBugsortReDomainBean(QaBugsort qaBugsort) {
		if (null == qaBugsort) {
			return null;
		}
		QaBugsortReDomainBean reqaBugsort = new QaBugsortReDomainBean();
		try {
			BeanUtils.copyAllPropertys(reqaBugsort, qaBugsort);
			return reqaBugsort;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeQaBugsortReDomainBean", e);
			return null;
		}
	}

	// 检索QaBugsort列表
	private List<QaBugsort> queryBugsortModelPage(Map<String, Object> map) {
		try {
			return qaBugsortMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryBugsortModel", e);
			// Unlike the single-row lookups, list failures are both logged and rethrown.
			throw new ApiException(SYS_CODE+".queryBugsortModel.ex", e);
		}
	}

	// 检索QaBugsort总数
	private int countBugsort(Map<String, Object> map) {
		int count = 0;
		try {
			count = qaBugsortMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countBugsort", e);
			throw new ApiException(SYS_CODE+".countBugsort.ex", e);
		}
		return count;
	}	
	
	// 创建QaBugsort对象
	private QaBugsort createQaBugsort(QaBugsortDomainBean qaBugsortDomainBean) {
		// Shared by single and batch save, so both apply the same validation and defaults.
		String checkMsg = checkBugsort(qaBugsortDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE+".saveBugsort.checkBugsort",checkMsg);
		}
		QaBugsort qaBugsort = makeBugsort(qaBugsortDomainBean, null);
		setBugsortDefault(qaBugsort);
		return qaBugsort;
	}

	@Override
	public String saveBugsort(QaBugsortDomainBean qaBugsortDomainBean) throws ApiException{
		QaBugsort recl = createQaBugsort(qaBugsortDomainBean);
    	saveBugsortModel(recl);
		// Returns the stored code, either generated or supplied by the caller.
		return recl.getBugsortCode();
	}

	@Override
	public String saveBugsortBatch(List<QaBugsortDomainBean> qaBugsortDomainBeanList) throws ApiException {
		if(null==qaBugsortDomainBeanList||qaBugsortDomainBeanList.isEmpty()){
			return null;
		}
		List<QaBugsort> qaBugsortList = new ArrayList<QaBugsort>();
		// Only the last bean's code is returned; for three beans that is the third one's code.
		String bugsortCode = "";
		for(QaBugsortDomainBean qaBugsortBean : qaBugsortDomainBeanList){
			// Every bean is validated before any insert, so if the second of three has a blank
			// tenantCode, the exception comes here and nothing is saved.
			QaBugsort recl = createQaBugsort(qaBugsortBean);
			bugsortCode = recl.getBugsortCode();
			qaBugsortList.add(recl);
		}
		saveBugsortBatchModel(qaBugsortList);
		return bugsortCode;
	}

	@Override
	public void updateBugsortState(Integer bugsortId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
       // Does nothing when bugsortId or dataState is null.
       updateStateBugsortModel(bugsortId, dataState, oldDataState, paramMap);
    }

	@Override
	public void updateBugsortStateByCode(String tenantCode,String bugsortCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateBugsortModelByCode(tenantCode,bugsortCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateBugsort(QaBugsortDomainBean qaBugsortDomainBean) throws ApiException {
		String checkMsg = checkBugsort(qaBugsortDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE+".updateBugsort.checkBugsort",checkMsg);
		}
		// The id comes from the bean; a null id or a missing row both end in the "数据为空" exception.
		QaBugsort oldQaBugsort = getBugsortModelById(qaBugsortDomainBean.getBugsortId());
		if (null == oldQaBugsort) {
			throw new ApiException(SYS_CODE+".updateBugsort.null", "数据为空");
		}
		// Bean properties are laid over the stored row, so the update writes the merged model back
		// by primary key.
		QaBugsort reclfId = makeBugsort(qaBugsortDomainBean, oldQaBugsort);
		setBugsortUpdataDefault(reclfId);
		updateBugsortModel(reclfId);
	}

	@Override
	public QaBugsort getBugsort(Integer bugsortId) {
		// Null covers a null id, a missing row and a failed query alike.
		return getBugsortModelById(bugsortId);
	}

	@Override
	public void deleteBugsort(Integer bugsortId) throws ApiException {
		// A null id is a no-op; otherwise exactly one row must be deleted.
		deleteBugsortModel(bugsortId);
	}

	@Override
	public QueryResult<QaBugsort> queryBugsortPage(Map<String, Object> map) {
		List<QaBugsort> list = queryBugsortModelPage(map);
		QueryResult<QaBugsort> result = new QueryResult<QaBugsort>();
		// Only the record count is set on PageTools here.
		PageTools pt = new PageTools();
		// Count and list run as separate queries with the same map; either failing is logged and
		// raises an ApiException.
		pt.setRecordCount(countBugsort(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public QaBugsort getBugsortByCode(String tenantCode,String bugsortCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		// Both values go in even when null, so the map is never empty and the empty-map guard in
		// getBugsortModelByCode does not apply here.
		map.put("tenantCode", tenantCode);
		map.put("bugsortCode", bugsortCode);
		return getBugsortModelByCode(map);
	}

	@Override
	public void deleteBugsortByCode(String tenantCode,String bugsortCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		// Same key pair as the lookup; the delete must match exactly one row or it throws.
		map.put("tenantCode", tenantCode);
		map.put("bugsortCode", bugsortCode);
		delBugsortModelByCode(map);
	}

}
