/*
 * Manages app update orders and applies a released order to the app's APIs. Saves validate the
 * input and copy it into a model. They fill defaults, with a code taken from the current maximum
 * plus one, and insert only if no open order exists for the app key. State changes go through
 * mapper updates that fail when no row changes. Releasing an order does several things: it reads
 * the app's pending API and parameter rows, syncs them, refreshes flags, writes backups and
 * records stop entries as JSON on the order. It then moves the app's state, refreshes the API
 * cache and marks the order 8. updateStopApi later reads that JSON back to change the listed APIs'
 * state.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppUpdateMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppmanageMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakParamDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppUpdate;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.esb.appmanage.service.AppUpdateService;
import com.talvibex.laser.service.esb.appmanage.service.AppapiService;
import com.talvibex.laser.service.esb.appmanage.service.AppapibakParamService;
import com.talvibex.laser.service.esb.appmanage.service.AppapibakService;
import com.talvibex.laser.service.esb.appmanage.service.AppapimngService;
import com.talvibex.laser.service.esb.appmanage.service.AppmanageService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 应用管理更新单模块服务
 *
 */
public class AppUpdateServiceImpl extends BaseServiceImpl implements AppUpdateService {
	/**
	 * Prefix for every ApiException code and log tag raised here, for example SYS_CODE +
	 * ".updateReleaseApi.null".
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AppUpdateServiceImpl";

	/**
	 * Collaborators are injected through the setters below. None is checked for null, so each must
	 * be set before the first call that uses it.
	 */
	private AmAppUpdateMapper amAppUpdateMapper;

	private AppmanageService appmanageService;

	private AppapibakService appapibakService;

	private AppapibakParamService appapibakParamService;

    private AppapimngService appapimngService;

	private AppapiService appapiService;

	private AmAppmanageMapper amAppmanageMapper;

	public void setAppapiService(AppapiService appapiService) {
		this.appapiService = appapiService;
	}

	public void setAppmanageService(AppmanageService appmanageService) {
		this.appmanageService = appmanageService;
	}

	public void setAppapibakService(AppapibakService appapibakService) {
		this.appapibakService = appapibakService;
	}

	public void setAppapibakParamService(AppapibakParamService appapibakParamService) {
		this.appapibakParamService = appapibakParamService;
	}

	public void setAppapimngService(AppapimngService appapimngService) {
		this.appapimngService = appapimngService;
	}

	public void setAmAppUpdateMapper(AmAppUpdateMapper amAppUpdateMapper) {
		this.amAppUpdateMapper = amAppUpdateMapper;
	}

	public AmAppmanageMapper getAmAppmanageMapper() {
		return amAppmanageMapper;
	}

	public void setAmAppmanageMapper(AmAppmanageMapper amAppmanageMapper) {
		this.amAppmanageMapper = amAppmanageMapper;
	}

	/**
	 * Database time from the mapper. On any failure it logs and returns null, so callers may store
	 * a null date.
	 */
	private Date getSysDate() {
		try{
			return amAppUpdateMapper.selectSysDate();
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns an empty string when valid, or every problem joined as "Field为空;". Blank or null
	 * fields are only checked for types "0" and "1". Any other type, including null, passes with
	 * "". A null domain yields a message, so callers that deref the domain after this check are
	 * not reached with null.
	 */
	private String checkAppUpdate(AmAppUpdateDomain amAppUpdateDomain) {
		if (null == amAppUpdateDomain) {
			return "参数为空";
		}
		String msg="";
		String appupdateType=amAppUpdateDomain.getAppupdateType();
		if("0".equals(appupdateType) || "1".equals(appupdateType)){
			if (StringUtils.isBlank(amAppUpdateDomain.getAppmanageAppkey())) {
				msg+="AppmanageAppkey"+"为空;";
			}
			if (StringUtils.isBlank(amAppUpdateDomain.getUserCode())) {
				msg+="UserCode"+"为空;";
			}
			if (StringUtils.isBlank(amAppUpdateDomain.getUserName())) {
				msg+="UserName"+"为空;";
			}
			// Non-string values are checked both for null and for a blank String.valueOf form.
			if (null == amAppUpdateDomain.getAppupdateInf() || StringUtils.isBlank(String.valueOf(amAppUpdateDomain.getAppupdateInf()))) {
				msg+="AppupdateInf"+"为空;";
			}
			if (null == amAppUpdateDomain.getAppupdateStopCall() || StringUtils.isBlank(String.valueOf(amAppUpdateDomain.getAppupdateStopCall()))) {
				msg+="AppupdateStopCall"+"为空;";
			}
			if (null == amAppUpdateDomain.getAppupdateStop() || StringUtils.isBlank(String.valueOf(amAppUpdateDomain.getAppupdateStop()))) {
				msg+="AppupdateStop"+"为空;";
			}
		}
		return msg;
	}

	/**
	 * Draft defaults: data state 0. The two dates come from two separate database time queries.
	 */
	private void setAppUpdateDefault(AmAppUpdate amAppUpdate) {
		if (null == amAppUpdate) {
			return;
		}
		if (null == amAppUpdate.getAppupdateAdate()) {
			amAppUpdate.setAppupdateAdate(getSysDate());
		}
		if (null == amAppUpdate.getDataState()) {
			amAppUpdate.setDataState(0);
		}
		if (null == amAppUpdate.getGmtCreate()) {
			amAppUpdate.setGmtCreate(getSysDate());
		}
		// A new code is the stored maximum plus one, passed to makeMaxCode8. For example, a
		// maximum of 41 gives 42. If the maximum lookup fails it counts as 0, so the code built is
		// 1.
		if(StringUtils.isBlank(amAppUpdate.getAppupdateCode())){
			int code=getMaxCode();
			code++;
			amAppUpdate.setAppupdateCode(makeMaxCode8(code));
		}
	}

	/**
	 * Same as setAppUpdateDefault except the default data state is 1 for a submitted order.
	 */
	private void setAppUpdateSubmitDefault(AmAppUpdate amAppUpdate) {
		if (null == amAppUpdate) {
			return;
		}
		if (null == amAppUpdate.getAppupdateAdate()) {
			amAppUpdate.setAppupdateAdate(getSysDate());
		}
		if (null == amAppUpdate.getDataState()) {
			amAppUpdate.setDataState(1);
		}
		if (null == amAppUpdate.getGmtCreate()) {
			amAppUpdate.setGmtCreate(getSysDate());
		}

		if(StringUtils.isBlank(amAppUpdate.getAppupdateCode())){
			int code=getMaxCode();
			code++;
			amAppUpdate.setAppupdateCode(makeMaxCode8(code));
		}
	}
	/**
	 * Returns 0 when the mapper throws, and only logs the error.
	 */
	private int getMaxCode() {
		int code=0;
		try{
			code=amAppUpdateMapper.getMaxCode();
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}
	/**
	 * Only stamps the modified time. Other fields come from the caller's domain copied over the
	 * stored row.
	 */
	private void setAppUpdateUpdataDefault(AmAppUpdate amAppUpdate) {
		if (null == amAppUpdate) {
			return;
		}
		amAppUpdate.setGmtModified(getSysDate());
	}

	/**
	 * Any failure, including the open-order check, surfaces as the single code
	 * ".saveAppUpdateModel.ex".
	 */
	private void saveAppUpdateModel(AmAppUpdate amAppUpdate) throws ApiException {
		if (null == amAppUpdate) {
			return;
		}
		try{
			// Inserting is refused while another order for the same app key is still open.
			if(!existAppUpdate(amAppUpdate)){
				throw new ApiException(SYS_CODE+".saveAppUpdateModel.ex");
			}
			amAppUpdateMapper.insert(amAppUpdate);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveAppUpdateModel.ex");
		}
	}
	/**
	 * Returns true when no orders exist for the app key, or when every existing one has state 8 or
	 * 10. The first order in any other state returns false. Query errors become an ApiException.
	 */
	private boolean existAppUpdate(AmAppUpdate amAppUpdate) throws ApiException {
		if (null == amAppUpdate) {
			return false;
		}
		try{

			Map<String, Object> parameMap=new HashMap<String, Object>();
			parameMap.put("appmanageAppkey", amAppUpdate.getAppmanageAppkey());
			List<AmAppUpdate> amAppUpdateList=amAppUpdateMapper.queryList(parameMap);
			if(null!=amAppUpdateList && amAppUpdateList.size()>0){
				for(AmAppUpdate appUpdate:amAppUpdateList){
					int dataState=appUpdate.getDataState();
					// Unboxes the state, so each listed row must carry a non-null data state.
					if(dataState != 8 && dataState != 10){
						return false;
					}
				}
			}
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".existAppUpdate.ex");
		}
		return true;
	}
	private AmAppUpdate getAppUpdateModelById(Integer appupdateId) {
		if (null == appupdateId) {
			return null;
		}
		try{
			return amAppUpdateMapper.selectByPrimaryKey(appupdateId);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE+".getAppUpdateModelById", e);
			return null;
		}
	}
	/**
	 * Null codes short-circuit to null, and mapper errors are logged and return null, so a missing
	 * and a failed lookup look the same.
	 */
	private AmAppUpdate getByAppupdateCode(String appupdateCode) {
		if (null == appupdateCode) {
			return null;
		}
		try{
			return amAppUpdateMapper.selectByAppupdateCode(appupdateCode);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE+".getAppUpdateModelById", e);
			return null;
		}
	}
	/**
	 * 删除应用管理更新单模块信息
	 * 
	 */
	private void deleteAppUpdateModel(Integer appupdateId) throws ApiException {
		// A null id is ignored silently rather than rejected.
		if (null == appupdateId){
			return;
		}
		int i=0;
		try{
		    i = amAppUpdateMapper.deleteByPrimaryKey(appupdateId);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppUpdateModel.ex");
		}
		// Exactly one row must be removed. Zero, such as an unknown id, raises ".num".
		if(1 !=i){
			throw new ApiException(SYS_CODE + ".deleteAppUpdateModel.num");
		
		}
	}
	/**
	 * Selective update keyed by the model's primary key. Mapper errors become
	 * ".updateAppUpdateModel.ex".
	 */
	private void updateAppUpdateModel(AmAppUpdate amAppUpdate) throws ApiException {
		if (null == amAppUpdate) {
			return;
		}
		try{
			amAppUpdateMapper.updateByPrimaryKeySelective(amAppUpdate);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAppUpdateModel.ex");
		}
	}
	
	/**
	 * 应用管理更新单模块状态修改
	 * 
	 */
	private void updateStateAppUpdateModel(Integer appupdateId,Integer dataState,Integer oldDataState) throws ApiException {
		// Sends the new and the old state to the mapper together. A null id or new state makes it
		// a no-op, while a null old state is passed on as null.
		if (null == appupdateId || null == dataState){
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appupdateId", appupdateId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
		    i=amAppUpdateMapper.updateStateByPrimaryKey(map);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateAppUpdateModel.ex");
		}
		// A zero row count, meaning nothing matched the id and old state, is turned into an error
		// instead of passing silently.
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateAppUpdateModel.null");
		}
	}
	/**
	 * Records the instance code on the order. Errors reuse the state-update error codes.
	 */
	private void updateAppUpdateInstanceCodeModel(Integer appupdateId,String instanceCode) throws ApiException {
		if (null == appupdateId || null == instanceCode){
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appupdateId", appupdateId);
		map.put("instanceCode", instanceCode);
		int i = 0;
		try{
			i=amAppUpdateMapper.updateInstanceCodeByPrimaryKey(map);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateAppUpdateModel.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateAppUpdateModel.null");
		}
	}
	
	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. A copy error
	 * is only logged, and the possibly partly filled model is still returned.
	 */
	private AmAppUpdate makeAppUpdate(AmAppUpdateDomain amAppUpdateDomain, AmAppUpdate amAppUpdate) {
		if (null == amAppUpdateDomain) {
			return null;
		}
		if (null == amAppUpdate) {
			amAppUpdate = new AmAppUpdate();
		}
		try {
			BeanUtils.copyAllPropertys(amAppUpdate, amAppUpdateDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeAppUpdate", e);
		} 
		return amAppUpdate;
	}
	
	/**
	 * Both query helpers return null on failure rather than an empty list.
	 */
	private List<AmAppUpdate> queryAppUpdateModelPage(Map<String, Object> parammap) {
		try {
			return amAppUpdateMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAppUpdateModel", e);
			return null;
		}
	}

	
	private List<AmAppUpdate> queryAppUpdateModelList(Map<String, Object> parammap) {
		try {
			return amAppUpdateMapper.queryList(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAppUpdateModel", e);
			return null;
		}
	}

	/**
	 * Count used for paging. It falls back to 0 on failure.
	 */
	private int countAppUpdate(Map<String, Object> map) {
		int i = 0;
		try {
			i = amAppUpdateMapper.count(map);

		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countAppUpdate", e);

		}
		return i;

	}
	
	/**
	 * Like updateStateAppUpdateModel but also writes a memo into the same mapper map.
	 */
	private void updateStateModeCheck(Integer appupdateId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
		if (null == appupdateId || null == dataState){
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appupdateId", appupdateId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState); 
		map.put("memo", memo);
		int i = 0;
		try{
		    i=amAppUpdateMapper.updateStateByPrimaryKey(map);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateModeCheck.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateModeCheck.null");
		}
	}
	/**
	 * Draft save: validate, copy, apply state-0 defaults, then insert only when no open order
	 * exists for the app key.
	 */
	@Override
	public void saveAppUpdate(AmAppUpdateDomain amAppUpdateDomain) throws ApiException {
		String msg= checkAppUpdate(amAppUpdateDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveAppUpdate.checkAppUpdate",msg);
		}

		AmAppUpdate amAppUpdate = makeAppUpdate(amAppUpdateDomain, null);
		setAppUpdateDefault(amAppUpdate);
		saveAppUpdateModel(amAppUpdate);
	}



	/**
	 * Submitted save: same path with state 1, returning the model so the caller can read the
	 * generated code.
	 */
	@Override
	public AmAppUpdate saveAppUpdateSubmit(AmAppUpdateDomain amAppUpdateDomain) throws ApiException {
		String msg= checkAppUpdate(amAppUpdateDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveAppUpdate.checkAppUpdate",msg);
		}

		AmAppUpdate amAppUpdate = makeAppUpdate(amAppUpdateDomain, null);
		setAppUpdateSubmitDefault(amAppUpdate);
		saveAppUpdateModel(amAppUpdate);
		return amAppUpdate;
	}
	@Override
	public void updateAppUpdateState(Integer appupdateId,Integer dataState, Integer oldDataState) throws ApiException {
		updateStateAppUpdateModel(appupdateId, dataState, oldDataState);

	}
	@Override
	public void updateAppUpdateInstanceCode(Integer appupdateId,String instanceCode) throws ApiException {
		updateAppUpdateInstanceCodeModel(appupdateId, instanceCode);

	}
	/**
	 * Validates first, so a null domain fails before its id is read.
	 */
	@Override
	public void updateAppUpdate(AmAppUpdateDomain amAppUpdateDomain) throws ApiException {
		String msg= checkAppUpdate(amAppUpdateDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateAppUpdate.checkAppUpdate",msg);
		}
		AmAppUpdate oldAmAppUpdate = getAppUpdateModelById(amAppUpdateDomain.getAppupdateId());
		if (null == oldAmAppUpdate) {
			throw new ApiException(SYS_CODE+".updateAppUpdate.null", "数据为空");
		}
		// The domain is copied over the stored row, so the update starts from the persisted
		// values.
		AmAppUpdate amAppUpdate = makeAppUpdate(amAppUpdateDomain, oldAmAppUpdate);
		setAppUpdateUpdataDefault(amAppUpdate);
		updateAppUpdateModel(amAppUpdate);
	}
	@Override
	public AmAppUpdate getAppUpdate(Integer appupdateId) {
		return getAppUpdateModelById(appupdateId);
	}
	@Override
	public AmAppUpdate getAppUpdateByAppupdateCode(String appupdateCode) {
		return getByAppupdateCode(appupdateCode);
	}
	@Override
	public void deleteAppUpdate(Integer appupdateId) throws ApiException {
		deleteAppUpdateModel(appupdateId);

	}
	/**
	 * List and count run as two separate queries with the same map. On failure the list is null
	 * and the count is 0.
	 */
	@Override
	public QueryResult<AmAppUpdate> queryAppUpdatePage(Map<String, Object> map) {
		List<AmAppUpdate> amAppUpdateList = queryAppUpdateModelPage(map);
		QueryResult<AmAppUpdate> queryResult = new QueryResult<AmAppUpdate>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countAppUpdate(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amAppUpdateList);
		return queryResult;
	}


	@Override
	public List<AmAppUpdate> queryAppUpdateList(Map<String, Object> map) {
		List<AmAppUpdate> amAppUpdateList= queryAppUpdateModelList(map);
		return amAppUpdateList;
	}

	/**
	 * The appupdateType argument is replaced by the stored order's type, so the caller's value
	 * never affects the branch.
	 */
	@Override
	public void updateAppUpdateStateCheck(Integer appupdateId, String appupdateType, Integer dataState, Integer oldDataState,String memo)throws ApiException {
		AmAppUpdate amAppUpdate = getAppUpdateModelById(appupdateId);
		if (null == amAppUpdate) {
			throw new ApiException(SYS_CODE+".updateAppUpdateStateCheck.null", "数据为空");
		}
		// 服务机构为0000且更新单类型为1时，原状态不是6则先置为中间状态5
		String appupdateOtype = amAppUpdate.getAppupdateOtype();
		appupdateType = amAppUpdate.getAppupdateType();
		if (null != appupdateOtype && "0000".equals(appupdateOtype)
				&& "1".equals(appupdateType)) {
			// Example: with service org "0000", type "1", old state 3 and requested 7, state 5 is
			// written. With old state 6, 7 is written. Other orders always get the requested
			// state.
			if (null != oldDataState && (oldDataState.intValue() == 6)) {
				updateStateModeCheck(appupdateId, dataState, oldDataState,memo);
			} else {
				updateStateModeCheck(appupdateId, 5, oldDataState,memo);// 中间状态
			}
		} else
			updateStateModeCheck(appupdateId, dataState, oldDataState,memo);
	}

	/**
	 * Only types "0" and "1" touch APIs. "2" moves the app from 1 to 6, and "3" moves it from 6 to
	 * 1. Any type, including unknown ones, ends with the order set to 8. The API and parameter
	 * lists are read before updateApiAndParamFlag runs, and the backup and stop steps use those
	 * lists held in memory. recordStopId only changes the model, so its stop text is saved by the
	 * final update.
	 */
	@Override
	public void updateReleaseApi(Integer appupdateId) throws ApiException {
		//根据更新单id查询更新单
		AmAppUpdate amAppUpdate = this.getAppUpdateModelById(appupdateId);
		if (null == amAppUpdate) {
			throw new ApiException(SYS_CODE+".updateReleaseApi.null", "数据为空");
		}
		String appupdateType = amAppUpdate.getAppupdateType();
		if ("0".equals(appupdateType) || "1".equals(appupdateType)) {
			//发布API
			//api_mng and api_param
			List<AmAppapimng> appapiList = getAppapimngList(amAppUpdate);
			// Parameters are collected per API in the list just read, so an empty API list gives
			// no parameters.
			List<AmAppapimngParam> apiparamList = getApiparamList(appapiList);
			//同步对表中的保存和删除的api和param进行增删
			appapiService.updateReleaseSyncApi(appapiList,apiparamList);
			//更新对表的更新标记
			appapimngService.updateApiAndParamFlag();
			//保存备份
			saveApiAndParamBak(amAppUpdate,appapiList,apiparamList);
			//保存更新被停用api和参数
			recordStopId(amAppUpdate,appapiList,apiparamList);
			//更新实例应用状态为1（类型0时原状态为7）
			appmanageService.updateAppmanageStateBykey(amAppUpdate.getAppmanageAppkey(),1,Integer.parseInt(appupdateType)==0?7:null);
			// 重置缓存
			appapiService.queryApiCache();
		} else if ("2".equals(appupdateType)){
			//立即更新
			appmanageService.updateAppmanageStateBykey(amAppUpdate.getAppmanageAppkey(),6,1);
		} else if ("3".equals(appupdateType)) {
			//立即断开
			appmanageService.updateAppmanageStateBykey(amAppUpdate.getAppmanageAppkey(),1,6);
		}
			//更新更新点dataState为8
			amAppUpdate.setDataState(8);
			// This single update persists both state 8 and any stop text and stop flag set by
			// recordStopId.
			updateAppUpdateModel(amAppUpdate);
	}

	/**
	 * Type "1" reads only rows flagged for update (updateFlag 1). Type "0" reads every API row for
	 * the app key. The result is whatever list the paged query returns, which may be null.
	 */
	private List<AmAppapimng> getAppapimngList(AmAppUpdate amAppUpdate) {
		Map<String, Object> parammap = new HashMap<String, Object>();
		if("1".equals(amAppUpdate.getAppupdateType())){
			parammap.put("updateFlag",1);
		}
		parammap.put("appmanageAppkey", amAppUpdate.getAppmanageAppkey());
		QueryResult<AmAppapimng> qrAppapi = appapimngService.queryAppapimngPage(parammap);
		List<AmAppapimng> appapiList = qrAppapi.getList();
		return appapiList;
	}

	private List<AmAppapimngParam> getApiparamList(List<AmAppapimng> appapiList) {
		List<AmAppapimngParam> apiparamList = new ArrayList<>();
		Map<String, Object> parammap = new HashMap<String, Object>();
		if(null != appapiList && appapiList.size() > 0){
			for(AmAppapimng amAppapimng : appapiList){
				// One map is reused, and both keys are overwritten on each pass, so no filter from
				// the previous API is left behind.
				parammap.put("appapiCode",amAppapimng.getAppapiCode());
				parammap.put("updateFlag",1);
				QueryResult<AmAppapimngParam> qrApiparam = appapimngService.queryAppapimngParamPage(parammap);
				List<AmAppapimngParam> apiparamListTem = qrApiparam.getList();
				if(null!=apiparamListTem && apiparamListTem.size() > 0){
					apiparamList.addAll(apiparamListTem);
				}
            }
		}
		return apiparamList;
	}

	//记录当前需要停掉的api
	private void recordStopId(AmAppUpdate amAppUpdate, List<AmAppapimng> appapiList, List<AmAppapimngParam> apiparamList){
		// Collects every API and parameter whose update type is 3. It requires non-null lists and
		// a non-null updateType on each row.
		Map<String,List<Map<String,String>>> stopIdMap = new HashMap<>();
		List<Map<String,String>> stopApiList = null;
		List<Map<String,String>> stopParamList = null;
		for(AmAppapimng amAppapimng : appapiList){
			if (amAppapimng.getUpdateType().intValue() == 3) {
				if(stopApiList == null)
					stopApiList = new ArrayList<>();
				stopApiList.add(getApiMap(amAppapimng));
			}
		}
		for(AmAppapimngParam amAppapimngParam : apiparamList){
			if(amAppapimngParam.getUpdateType().intValue() == 3){
				if(stopParamList == null)
					stopParamList = new ArrayList<>();
				stopParamList.add(getParamMap(amAppapimngParam));
			}
		}
		if(stopApiList != null)
			stopIdMap.put("stop_api",stopApiList);
		if(stopParamList != null)
			stopIdMap.put("stop_param",stopParamList);
		// The JSON is written only when at least one stop entry exists. Otherwise the order's stop
		// flag and earlier stop text are left as they were.
		if(!stopIdMap.isEmpty()){
			amAppUpdate.setAppupdateStopCall(1);
			amAppUpdate.setAppupdateStoptext(JsonUtil.buildNormalBinder().toJson(stopIdMap));
		}
	}

	/**
	 * Key names here must match the ones updateStopApi reads back from the JSON.
	 */
	private Map<String, String> getApiMap(AmAppapimng amAppapimng) {
		String appapiCode = amAppapimng.getAppapiCode();
		String appapiVersion = amAppapimng.getAppapiVersion();
		Map<String, String> apiMap = new HashMap<>();
		apiMap.put("appapiCode",appapiCode);
		apiMap.put("appapiVersion",appapiVersion);
		return apiMap;
	}


	/**
	 * paramDire is stored as its string form, so it is read back as a String in updateStopApi.
	 */
	private Map<String, String> getParamMap(AmAppapimngParam amAppapimngParam) {
		String appapiCode = amAppapimngParam.getAppapiCode();
		String appapiVersion = amAppapimngParam.getAppapiVersion();
		String paramName = amAppapimngParam.getParamName();
		String paramDire = amAppapimngParam.getParamDire().toString();
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("appapiCode",appapiCode);
		paramMap.put("appapiVersion",appapiVersion);
		paramMap.put("paramName",paramName);
		paramMap.put("paramDire",paramDire);
		return paramMap;
	}

	/**
	 * Each backup row carries the order's code, which ties it to this release. Rows whose copy
	 * fails come back null and are skipped without an error.
	 */
	private void saveApiAndParamBak(AmAppUpdate amAppUpdate, List<AmAppapimng> appapiList, List<AmAppapimngParam> apiparamList) {

		//组装需要备份的数据
		List<AmAppapibakDomain> vabdomainList = new ArrayList<AmAppapibakDomain>();
		List<AmAppapibakParamDomain> vabpdomainList = new ArrayList<AmAppapibakParamDomain>();
		if(appapiList != null && !appapiList.isEmpty()) {
			for (AmAppapimng amAppapimng : appapiList) {
				AmAppapibakDomain vab = makeAmAppapibakDomain(amAppapimng);
				if (vab != null) {
					// The code comes from the stored order, so it was set at save time by
					// setAppUpdateDefault or setAppUpdateSubmitDefault.
					vab.setAppupdateCode(amAppUpdate.getAppupdateCode());
					vabdomainList.add(vab);
				}
			}
		}
		if(apiparamList != null && !apiparamList.isEmpty()){
			for (AmAppapimngParam amAppapimngParam : apiparamList){
				AmAppapibakParamDomain vabp = makeAmAppapibakParamDomain(amAppapimngParam);
				if(vabp != null) {
					vabp.setAppupdateCode(amAppUpdate.getAppupdateCode());
					vabpdomainList.add(vabp);
				}
			}
		}
		/*
		 *保存api备份数据
		 */
		if(vabdomainList != null && !vabdomainList.isEmpty()){
			for (AmAppapibakDomain amAppapibakDomain : vabdomainList){
				// Clearing the id stops the backup from carrying the source row's id.
				amAppapibakDomain.setAppapiId(null);
				appapibakService.saveAppapibak(amAppapibakDomain);
			}
		}
		/*
		 *保存api参数备份数据
		 */
		if(vabpdomainList != null && !vabpdomainList.isEmpty()){
			for (AmAppapibakParamDomain amAppapibakParamDomain : vabpdomainList){
				amAppapibakParamDomain.setAppapiParamId(null);
				appapibakParamService.saveAppapibakParam(amAppapibakParamDomain);
			}
		}
	}

	/**
	 * Both copy helpers swallow copy errors and return null, which saveApiAndParamBak treats as
	 * "skip".
	 */
	private AmAppapibakDomain makeAmAppapibakDomain(AmAppapimng amAppapimng) {
		if (amAppapimng == null) {
			return null;
		}
		AmAppapibakDomain amAppapibakDomain = new AmAppapibakDomain();
		try {
			BeanUtils.copyAllPropertys(amAppapibakDomain, amAppapimng);
			return amAppapibakDomain;
		} catch (Exception e) {
			return null;
		}
	}

	private AmAppapibakParamDomain makeAmAppapibakParamDomain(AmAppapimngParam amAppapimngParam) {
		if (amAppapimngParam == null) {
			return null;
		}
		AmAppapibakParamDomain amAppapibakParamDomain = new AmAppapibakParamDomain();
		try {
			BeanUtils.copyAllPropertys(amAppapibakParamDomain, amAppapimngParam);
			return amAppapibakParamDomain;
		} catch (Exception e) {
			return null;
		}
	}

    /**
     * Reads the stop JSON written at release time and applies a state change to each listed API
     * and parameter. It then clears the stop flag to 0. If the text is blank or does not parse to
     * a map, it returns early and leaves the flag untouched.
     */
    @Override
    public void updateStopApi(Integer appupdateId) throws ApiException {
		AmAppUpdate amAppUpdate = getAppUpdateModelById(appupdateId);
		if (null == amAppUpdate) {
			throw new ApiException(SYS_CODE+".updateStopApi.null", "数据为空");
		}
		String json = amAppUpdate.getAppupdateStoptext();
		if(StringUtils.isBlank(json))
			return;
		Map<String,List> map = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,List.class);
		if(map == null)
			return;
		// Either key may be absent, giving a null list. The isNotEmpty checks below cover that.
		List<Map<String,String>> stopApiList = map.get("stop_api");
		List<Map<String,String>> stopParamList = map.get("stop_param");
        if(CollectionUtils.isNotEmpty(stopApiList)){
			for(Map<String,String> apiMap : stopApiList){
			    String appapiCode = apiMap.get("appapiCode");
			    String appapiVersion = apiMap.get("appapiVersion");
			    // Keyed by code and version from the JSON entry, with state values 0 and 1 passed
			    // as given.
			    appapiService.updateAppapiStateByCodeVersion(appapiCode,appapiVersion,0,1);
            }
		}
		if(CollectionUtils.isNotEmpty(stopParamList)){
            for(Map<String,String> paramMap : stopParamList){
                String appapiCode = paramMap.get("appapiCode");
                String appapiVersion = paramMap.get("appapiVersion");
                String paramName = paramMap.get("paramName");
                String paramDire = paramMap.get("paramDire");
                // The parameter is identified by code, version, name and direction string, as
                // built by getParamMap.
                appapiService.updateAppapiParamStateByUnique(appapiCode,appapiVersion,paramName,paramDire,0,0,1);
            }
        }
        // Only the flag is reset. The stored stop text stays on the order.
        amAppUpdate.setAppupdateStopCall(0);
		updateAppUpdateModel(amAppUpdate);
	}
}
