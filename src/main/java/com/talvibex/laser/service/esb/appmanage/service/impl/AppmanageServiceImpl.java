/*
 * Manages application records: it validates, fills defaults and writes rows through the app
 * mapper, and it keeps a distributed cache under "EcoreAppmanage-pro" that maps each app's icode
 * to a list of AppProperty entries. queryAppmanageLoadCache rebuilds that cache in full from app
 * rows, jar lookups and war rows. Most single-record writes call refreshCache afterwards, which
 * reads the whole cached map, updates or removes one entry, and writes the map back. Online and
 * offline flags are kept separately under "EcoreAppmanage-line". The mappers, AmAppwarService and
 * InternalRouter arrive through setters and must be set before any public method runs.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppUpdateMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppmanageMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppmanageDomain;
import com.talvibex.laser.service.esb.appmanage.domain.DisChannelDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppmanage;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.service.AmAppwarService;
import com.talvibex.laser.service.esb.appmanage.service.AppmanageService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.suppercore.router.AppState;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

public class AppmanageServiceImpl extends BaseServiceImpl implements AppmanageService {

	/**
	 * Prefix for every ApiException code and log tag raised here, so a failure reads as SYS_CODE
	 * plus ".method.reason".
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AppmanageServiceImpl";

	// 应用JarWar包管理
	private AmAppwarService amAppwarService;

	public AmAppwarService getAmAppwarService() {
		return amAppwarService;
	}

	public void setAmAppwarService(AmAppwarService amAppwarService) {
		this.amAppwarService = amAppwarService;
	}

	// 用于请求转换
	private InternalRouter internalRouter;

	public InternalRouter getInternalRouter() {
		return internalRouter;
	}

	public void setInternalRouter(InternalRouter inRouter) {
		this.internalRouter = inRouter;
	}

	/**
	 * Backs every app-table read and write, and also supplies the database clock through
	 * selectSysDate.
	 */
	private AmAppmanageMapper amAppmanageMapper;

	public void setAmAppmanageMapper(AmAppmanageMapper amAppmanageMapper) {
		this.amAppmanageMapper = amAppmanageMapper;
	}

	/**
	 * Used only by updateAppUState, to change the state of app update records.
	 */
	private AmAppUpdateMapper amAppUpdateMapper;

	public void setAmAppUpdateMapper(AmAppUpdateMapper amAppUpdateMapper) {
		this.amAppUpdateMapper = amAppUpdateMapper;
	}

	/**
	 * Returns "" when the model is valid, so callers test with isNotBlank. Messages for a blank
	 * appkey and a blank icode are concatenated, so both faults are reported in one exception.
	 */
	private String check(AmAppmanage amAppmanage) {
		if (null == amAppmanage) {
			return "参数为空";
		}
		String msg = "";

		if (StringUtils.isBlank(amAppmanage.getAppmanageAppkey())) {
			msg += "AppmanageAppkey为空;";
		}
		if (StringUtils.isBlank(amAppmanage.getAppmanageIcode())) {
			msg += "AppmanageIcode为空;";
		}
		return msg;
	}

	/**
	 * Used only on insert. Null data states become 0, and a missing creation time takes the
	 * database time. If getSysDate fails it returns null, and gmtCreate stays null.
	 */
	private void setDefault(AmAppmanage amAppmanage) {
		if (null == amAppmanage) {
			return;
		}

		// 数据状态
		if (null == amAppmanage.getDataState()) {
			amAppmanage.setDataState(0);
		}
		if (null == amAppmanage.getDataStateOld()) {
			amAppmanage.setDataStateOld(0);
		}
		if (null == amAppmanage.getGmtCreate()) {
			amAppmanage.setGmtCreate(getSysDate());
		}
	}

	/**
	 * Update-path counterpart of setDefault: it sets gmtModified instead of gmtCreate and leaves
	 * dataStateOld untouched.
	 */
	private void setUpdateDefault(AmAppmanage amAppmanage) {
		if (null == amAppmanage) {
			return;
		}

		if (null == amAppmanage.getDataState()) {
			amAppmanage.setDataState(0);
		}
		if (null == amAppmanage.getGmtModified()) {
			amAppmanage.setGmtModified(getSysDate());
		}
	}

	/**
	 * Wraps any mapper failure, with its cause, in ApiException so callers see one exception type.
	 * A null model is silently skipped.
	 */
	private void saveAppmanageMode(AmAppmanage amAppmanage) throws ApiException {
		if (null == amAppmanage) {
			return;
		}

		try {
			amAppmanageMapper.insert(amAppmanage);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAppmanageMode.ex",  e);
		}
	}

	/**
	 * Writes every column of the row by primary key. The caller must pass a fully loaded model,
	 * such as one produced by makeModel over an existing row.
	 */
	private void updateAppmanageMode(AmAppmanage amAppmanage) throws ApiException {
		if (null == amAppmanage) {
			return;
		}

		try {
			amAppmanageMapper.updateByPrimaryKey(amAppmanage);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppmanageMode.ex");
		}
	}

	/**
	 * Uses the database clock rather than the JVM clock, so timestamps agree with other writers to
	 * the same database. Returns null after logging on failure.
	 */
	private Date getSysDate() {
		try {
			return amAppmanageMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * The bean copy runs first, so the type mapping below overwrites the copied appmanageType. If
	 * the copy throws, the error is logged and a partly filled property is still returned, not
	 * null.
	 */
	private AppProperty makePro(AmAppmanage amAppmanage) {
		if (null == amAppmanage) {
			return null;
		}

		AppProperty appProperty = new AppProperty();
		try {
			BeanUtils.copyAllPropertys(appProperty, amAppmanage);
			String appProType = "";
			// Example: a type of null or "0" is cached as "2". A type such as "1" or "4" is cached
			// as "0".
			if (null == amAppmanage.getAppmanageType() || "0".equals(amAppmanage.getAppmanageType())) {
				appProType = "2";// 服务接口
			}
			else {
				appProType = "0";// 主应用
			}
			appProperty.setAppmanageType(appProType);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePro", e);
		}
		return appProperty;
	}
	
	/**
	 * Builds a cache entry from a war row so that war entries sit in the same icode lists as app
	 * entries. The type is worked out before the copy, using the same null/"0" to "2" rule as
	 * makePro.
	 */
	private AppProperty makeWarPro(AmAppwar amAppware){
		if (null == amAppware) {
			return null;
		}

		AppProperty appProperty = new AppProperty();
		try {
			String appProType = "";
			if (null == amAppware.getAppwarApptype() || "0".equals(amAppware.getAppwarApptype())) {
				appProType = "2";// 服务接口
			}
			else {
				appProType = "0";// 主应用
			}
			BeanUtils.copyAllPropertys(appProperty, amAppware);
			// War fields have different names from AppProperty's appmanage fields, so the generic
			// copy cannot fill them. They are mapped by hand here, after the copy, so they take
			// precedence.
			appProperty.setAppmanageIcode(amAppware.getAppwarIcode());// 应用标识 appware
			appProperty.setAppmanageAppkey(amAppware.getAppwarAppkey());// 应用appKey appware
			appProperty.setAppmanageType(appProType);
			appProperty.setAppmanageApptype(amAppware.getAppwarApptype());
			appProperty.setAppmanageFwtype(amAppware.getAppwarFwtype());
			appProperty.setAppmanageSecretkey(amAppware.getAppwarSecretkey());//密钥appware
			appProperty.setAppmanageName(amAppware.getAppwarName());
			appProperty.setRouterDire(amAppware.getRouterDire());//路由指向路由路径
			
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePro", e);
		}
		return appProperty;
	}

	/**
	 * Returns null, not an empty list, when the mapper throws. Callers such as the cache load
	 * treat null as empty through CollectionUtils.isEmpty.
	 */
	private List<AmAppmanage> query(Map<String, Object> parammap) {
		try {
			return amAppmanageMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".query", e);
		}
		return null;
	}

	/**
	 * Silently does nothing when the id or the new state is null. It throws ".null" when the
	 * mapper reports zero affected rows, so callers never refresh the cache for a row that was not
	 * changed.
	 */
	private void updateStateMode(Integer appmanageId, Integer dataState, Integer oldDataState,String appmanageExtappcode,String uid) throws ApiException {
		if (null == appmanageId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("appmanageId", appmanageId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("appmanageExtappcode",appmanageExtappcode);
		map.put("uid",uid);
		int i = 0;
		try {
			i = amAppmanageMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMode.null");
		}
	}

	/**
	 * Silently skipped when the appkey, type or value is null. A memo of null is still passed
	 * through to the mapper.
	 */
	private void updateRoyaltyMode(String appmanageAppkey, Integer royaltyType,String royaltyValue, String memo) throws ApiException {
		if (null == appmanageAppkey || null == royaltyType || null == royaltyValue) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("appmanageAppkey", appmanageAppkey);
		map.put("royaltyType", royaltyType);
		map.put("royaltyValue", royaltyValue);
		map.put("memo", memo);
		int i = 0;
		try {
			i = amAppmanageMapper.updateRoyaltyByAppmanageAppkey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRoyaltyMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateRoyaltyMode.null");
		}
	}  
	
	/**
	 * Same contract as updateStateMode but uses the recover statement, and it takes no extappcode
	 * or uid. A zero-row result reuses the ".updateStateMode.null" code.
	 */
	private void updateStateModeRecover(Integer appmanageId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == appmanageId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("appmanageId", appmanageId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = amAppmanageMapper.updateStateByPrimaryKeyRecover(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateModeRecover.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMode.null");
		}
	}

	private void updateAppmanageMesModel(Integer appmanageId, String appmanageApiouturl, String appmanageUrlsuffix, String appmanageTesturl)throws ApiException {
		if(null == appmanageId){
			return;
		}
		// Skips the update only when both URLs are null. A call carrying only a suffix is
		// therefore ignored, and no exception is thrown.
		if(null == appmanageApiouturl && null == appmanageTesturl){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanageId", appmanageId);
		map.put("appmanageApiouturl", appmanageApiouturl);
		map.put("appmanageUrlsuffix", appmanageUrlsuffix);
		map.put("appmanageTesturl",appmanageTesturl);
		
		int i = 0;
		try {
			i = amAppmanageMapper.updateAppmanageMesByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppmanageMesModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateAppmanageMesModel.null");
		}
	}
	
	/**
	 * Error codes reuse the ".updateAppmanageMesModel" suffix, so a failure here cannot be told
	 * apart from a URL update failure by code alone.
	 */
	private void updateAppmanagePicurlModel(Integer appmanageId, String appmanagePicurl) throws ApiException {
		if (null == appmanageId) {
			return;
		}
		if(null == appmanagePicurl){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("appmanageId", appmanageId);
		map.put("appmanagePicurl", appmanagePicurl);

		int i = 0;
		try {
			i = amAppmanageMapper.updateAppmanagePicurlByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppmanageMesModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateAppmanageMesModel.null");
		}
	}
	
	/**
	 * Acts on the update-record table through amAppUpdateMapper, not the app table, and never
	 * touches the cache.
	 */
	private void updateAppUState(Integer appupdateId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
		if (null == appupdateId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("appupdateId", appupdateId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("memo", memo);
		int i = 0;
		try {
			i = amAppUpdateMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateModeCheck.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateModeCheck.null");
		}
	}

	/**
	 * 保存appManage表信息
	 */
	@Override
	public void saveAppmanage(AmAppmanageDomain amAppmanageDomain) throws ApiException {
		saveAppmanageRe(amAppmanageDomain);
	}
	
	/**
	 * Steps run in this order: copy, validate, fill defaults, insert, cache. A validation or
	 * insert failure throws before refreshCache, so the cache never gains an entry the database
	 * lacks. Returns the appkey that was saved.
	 */
	public String saveAppmanageRe(AmAppmanageDomain amAppmanageDomain) throws ApiException {
		if (null == amAppmanageDomain) {
			throw new ApiException(SYS_CODE + ".saveAppmanageRe.null");
		}

		AmAppmanage amAppmanage = new AmAppmanage();
		
		amAppmanage = makeModel(amAppmanage, amAppmanageDomain);

		String msg = check(amAppmanage);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveAppmanageRe.msg", msg);
		}

		setDefault(amAppmanage);
		saveAppmanageMode(amAppmanage);
		
		refreshCache(amAppmanage, false);
		return amAppmanage.getAppmanageAppkey();
	}

	/**
	 * 根据AmAppmanage主键修改 AmAppmanage对象
	 */
	@Override
	public void updateAppmanage(AmAppmanageDomain amAppmanageDomain) throws ApiException {
		// Loads the stored row first, so makeModel overlays only non-null domain fields, and
		// fields left null in the request keep their stored values. If no row is found, makeModel
		// starts from an empty model.
		AmAppmanage amAppmanage = getAppmanage(amAppmanageDomain.getAppmanageId());
		amAppmanage = makeModel(amAppmanage, amAppmanageDomain);
		String msg = check(amAppmanage);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".amAppmanage.null", msg);
		}
		setUpdateDefault(amAppmanage);
		updateAppmanageMode(amAppmanage);
		refreshCache(amAppmanage, false);
	}
	
	/**
	 * Returns null only when the domain is null. A copy failure is swallowed, and the target is
	 * returned as it stood before the copy.
	 */
	private AmAppmanage makeModel(AmAppmanage amAppmanage,AmAppmanageDomain amAppmanageDomain) {
		if(amAppmanageDomain == null){
			return null;
		}
		if (amAppmanage == null) {
			amAppmanage = new AmAppmanage();
		}
		try {
			BeanUtils.copyAllPropertysNotNull(amAppmanage, amAppmanageDomain);
		} catch (Exception e) {
		}
		return amAppmanage;
	}

	/**
	 * Full cache rebuild. App rows in every known state are loaded first. Each app is then
	 * enriched with jar codes and upserted into the icode map. War rows are added after that, so a
	 * war entry replaces an app entry with the same icode and appkey.
	 */
	@Override
	public void queryAppmanageLoadCache() {
		debug(SYS_CODE + ".queryAppmanageLoadCache", "=======app调度start=======");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataStates", AppState.getAllStateCode());
		List<AmAppmanage> appList = query(params);
		// With no app rows, the app cache key is deleted and the method returns early, before the
		// war cache is either rebuilt or cleared.
		if (CollectionUtils.isEmpty(appList)) {
			DisUtil.delVer("EcoreAppmanage-pro");
			return;
		}
		// Jar lookups are keyed "tenant-icode-0" and "tenant-icode-1", as built in
		// makeWarToAppmanage.
		Map<String,AmAppwarJar> jarMap=amAppwarService.queryAppwarJarToMap();
		Map<String, List<AppProperty>> mmap = new HashMap<String, List<AppProperty>>();
		for (AmAppmanage amAppmanage : appList) {
			makeWarToAppmanage(amAppmanage,jarMap);
			convert2Property(amAppmanage, mmap);
		}
		
		List<AmAppwar> appwarList = null;
		Map<String, List<AmAppwar>> warMap =amAppwarService.queryAppwarToMap();
		// Besides feeding the shared icode map, each war is stored as JSON under its own appkey in
		// the "EcoreAppwar-pro" map. With no wars, that key is deleted instead.
		if(null==warMap||warMap.isEmpty()){
			DisUtil.delVer("EcoreAppwar-pro");
		}else{
			Map<String,String> warkeyMap= new ConcurrentHashMap<String,String>();
			for(String Key:warMap.keySet()){
				appwarList=warMap.get(Key);
				if(null!=appwarList&&!appwarList.isEmpty()){
					for(AmAppwar amAppwar:appwarList){
						convertWar2Property(amAppwar,mmap);
						warkeyMap.put(amAppwar.getAppwarAppkey(), JsonUtil.buildNormalBinder().toJson(amAppwar));
					}
				}
			} 
			//新增应用映射关系
			DisUtil.setMapVer("EcoreAppwar-pro",warkeyMap);
		}  
		// Written last, so readers of the app cache see either the previous map or the fully
		// rebuilt one, never a half-built map.
		DisUtil.setJsonVer("EcoreAppmanage-pro", mmap);
		debug(SYS_CODE + ".queryAppmanageLoadCache", "=======app调度end=======");
	}
	
	/**
	 * 修改app状态
	 */
	@Override
	public void updateAppmanageState(Integer appmanageId, Integer newState, Integer oldState) throws ApiException {
		// Empty strings are passed for extappcode and uid because this path does not change them.
		updateStateMode(appmanageId, newState, oldState,"","");
		AmAppmanage app = getAppmanage(appmanageId);
		// The reloaded row is stamped with the requested state before caching, so the cache
		// carries newState whatever the reload returned.
		app.setDataState(newState);
		refreshCache(app, false);
	}
	
	/**
	 * 修改app身份状态
	 */
	@Override
	public void updateAppmanageRoyaltype(String appmanageAppkey, Integer royaltyType,String royaltyValue,String memo) throws ApiException {
		// The cache is refreshed from a fresh lookup by appkey even when updateRoyaltyMode skipped
		// the write because of a null argument.
		updateRoyaltyMode(appmanageAppkey,royaltyType,royaltyValue,memo);
		AmAppmanage app = getAppmanageByAppmanageAppkey(appmanageAppkey);
		refreshCache(app, false);
	}
	
	@Override
	public void updateAppmanageStateRecover(Integer appmanageId, Integer newState, Integer oldState) throws ApiException {
		updateStateModeRecover(appmanageId, newState, oldState);
		AmAppmanage app = getAppmanage(appmanageId);
		app.setDataState(newState);
		refreshCache(app, false);
	}

	@Override
	public void updateAppmanageStateByAppkey(String appmanageAppkey, Integer appDataState, Integer appOldState, Integer appupdateId, Integer dataState,
			Integer oldDataState, String memo) throws ApiException {
		// The app state change, with its cache refresh, completes before the update-record state
		// is changed. If updateAppUState then throws, the app change has already been applied
		// here.
		updateAppmanageStateBykey(appmanageAppkey, appDataState, appOldState);
		updateAppUState(appupdateId, dataState, oldDataState, memo);
	}
	
	@Override
	public void updateAppmanageStateBykey(String appmanageAppkey, Integer appDataState, Integer appOldState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanageAppkey", appmanageAppkey);
		// Expects at least one row for the appkey and uses only the first. An empty list makes
		// get(0) throw IndexOutOfBoundsException.
		List<AmAppmanage> appList=queryAppmanageListNopage(map);
		AmAppmanage amAppmanage=appList.get(0);
		updateAppmanageState(amAppmanage.getAppmanageId(), appDataState, appOldState);
	}

	@Override
	public void updateAppmanageMes(Integer appmanageId, String appmanageApiouturl, String appmanageUrlsuffix, String appmanageTesturl) throws ApiException {
		updateAppmanageMesModel(appmanageId, appmanageApiouturl, appmanageUrlsuffix, appmanageTesturl);
		refreshCache(getAppmanage(appmanageId), false);
	}
	
	@Override
	public void updateAppmanagePicurl(Integer appmanageId, String appmanagePicurl)throws ApiException {
		updateAppmanagePicurlModel(appmanageId, appmanagePicurl);
		refreshCache(getAppmanage(appmanageId), false);
	}
	
	/**
	 * Read-modify-write of the whole cached map. A missing map starts empty, so the first refresh
	 * creates the key holding only this app.
	 */
	@SuppressWarnings("unchecked")
	private void refreshCache(AmAppmanage amAppmanage, boolean delete) {
		Map<String, List<AppProperty>> map = DisUtil.getMapByListJson("EcoreAppmanage-pro", String.class, AppProperty.class);
		if(map==null){			
			map=new HashMap<String, List<AppProperty>>();
		}
		
		if(delete){
			deleteCache(amAppmanage, map);
		}else{
			convert2Property(amAppmanage, map);
		}
		
		DisUtil.setJsonVer("EcoreAppmanage-pro", map);
	}
	
	/**
	 * Looks up only the list for the app's icode. An app whose icode has no list, or no matching
	 * id, leaves the map unchanged.
	 */
	private void deleteCache(AmAppmanage amAppmanage,Map<String, List<AppProperty>> mmap){
		List<AppProperty> list = mmap.get(amAppmanage.getAppmanageIcode());
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			// Delete matches by appmanageId while convert2Property matches by appkey; a cached war
			// entry whose id is null never matches here.
			if (amAppmanage.getAppmanageId().equals(list.get(i).getAppmanageId())) {
				index = i;
				break;
			}
		}
		//存在cache当中，则删除
		if(index != null){
			list.remove(index.intValue());
		}
	}
		
	/**
	 * Upsert within one icode list, keyed by appkey: a matching entry is replaced in place, which
	 * keeps its position, and otherwise a new entry is appended.
	 */
	private void convert2Property(AmAppmanage app, Map<String, List<AppProperty>> mmap) {
		List<AppProperty> list = MapUtil.getList(mmap, app.getAppmanageIcode());
		
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAppmanageAppkey().equals(app.getAppmanageAppkey())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			list.set(index,makePro(app));
		}
		else {
			list.add(makePro(app));
		}
	}
	
	/**
	 * Same upsert as convert2Property, but for war rows, with the war's icode and appkey as the
	 * keys.
	 */
	private void convertWar2Property(AmAppwar amAppwar, Map<String, List<AppProperty>> mmap){
		List<AppProperty> list = MapUtil.getList(mmap, amAppwar.getAppwarIcode());
		
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAppmanageAppkey().equals(amAppwar.getAppwarAppkey())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			list.set(index,makeWarPro(amAppwar));
		}
		else {
			list.add(makeWarPro(amAppwar));
		}
	}

	/**
	 * Copies jar icodes into the app: the "-0" jar becomes picode and the "-1" jar becomes ricode.
	 * Example: tenant "T1" with icode "shop" looks up "T1-shop-0" and "T1-shop-1". A missing jar
	 * leaves that field as it was.
	 */
	private void makeWarToAppmanage(AmAppmanage amAppmanage,Map<String,AmAppwarJar> jarMap){
		if(null!=amAppmanage&&null!=jarMap){
			AmAppwarJar amAppwarJar=jarMap.get(amAppmanage.getTenantCode()+"-"+amAppmanage.getAppmanageIcode()+"-"+"0");
			if(null!=amAppwarJar){
				amAppmanage.setAppmanagePicode(amAppwarJar.getAppwarIcode());
			}
			amAppwarJar=jarMap.get(amAppmanage.getTenantCode()+"-"+amAppmanage.getAppmanageIcode()+"-"+"1");
			if(null!=amAppwarJar){
				amAppmanage.setAppmanageRicode(amAppwarJar.getAppwarIcode());
			}
			return;
		}
	}

	/**
	 * 修改应用状态
	 */
	@Override
	public void updateAppmanageStateCheck(Integer appmanageId, Integer dataState, Integer oldDataState, String memo, String appmanageExtappcode,String uid)throws ApiException {
		// Changes the state, with extappcode and uid, then reloads the row and writes the memo
		// through a full-row update. The state and memo are set again on the in-memory copy so the
		// cached entry matches the requested values.
		updateStateMode(appmanageId, dataState, oldDataState, appmanageExtappcode, uid);
		AmAppmanage app = getAppmanage(appmanageId);
		app.setMemo(memo);
		updateAppmanageMode(app);
		app.setDataState(dataState);
		app.setMemo(memo);
		refreshCache(app, false);
	}

	/**
	 * The list and the count run against the same parameter map, so paging parameters in the map
	 * apply to both. A failed count yields 0 and a failed query yields a null list.
	 */
	@Override
	public QueryResult<AmAppmanage> queryAppmanageList(Map<String, Object> map) {
		List<AmAppmanage> appManageList = query(map);
		QueryResult<AmAppmanage> queryResult = new QueryResult<AmAppmanage>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMroleList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(appManageList);
		return queryResult;
	}

	@Override
	public List<AmAppmanage> queryAppmanageListNopage(Map<String, Object> map) {
		List<AmAppmanage> appManageList = query(map);
		return appManageList;
	}

	/**
	 * Identical to queryAppmanageList. Any online or offline filtering comes entirely from what
	 * the caller puts in the map.
	 */
	@Override
	public QueryResult<AmAppmanage> queryOfflineAppmanageList(Map<String, Object> map) {
		List<AmAppmanage> appManageList = query(map);
		QueryResult<AmAppmanage> queryResult = new QueryResult<AmAppmanage>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMroleList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(appManageList);
		return queryResult;
	}

	@Override
	public QueryResult<AmAppmanage> queryOnlineAppmanageList(Map<String, Object> map) {
		List<AmAppmanage> appManageList = query(map);
		QueryResult<AmAppmanage> queryResult = new QueryResult<AmAppmanage>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMroleList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(appManageList);
		return queryResult;
	}

	/**
	 * Returns 0 after logging on mapper failure, rather than throwing.
	 */
	private int countMroleList(Map<String, Object> map) {
		int i = 0;
		try {
			i = amAppmanageMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMroleList", e);
		}
		return i;
	}

	/**
	 * Unlike query, mapper exceptions here are not caught and reach the caller unwrapped.
	 */
	@Override
	public AmAppmanage getAppmanage(Integer appmanageId) {
		return amAppmanageMapper.selectByPrimaryKey(appmanageId);
	}

	@Override
	public AmAppmanage getAppmanageByAppmanageAppkey(String appmanageAppkey) {
		return amAppmanageMapper.selectByAppmanageAppkey(appmanageAppkey);
	}
	
	@Override
	public void deleteAppmanage(Integer appmanageId) throws ApiException {
		// The row is read before deletion because deleteCache needs its icode and id. If no row
		// existed, the cache is left untouched.
		AmAppmanage amAppmanage = getAppmanage(appmanageId);
		
		amAppmanageMapper.deleteByPrimaryKey(appmanageId);
		if (null != amAppmanage) {
			refreshCache(amAppmanage, true);
		}
	}

	/**
	 * Draws candidate keys until the count of rows with that appkey is zero. Because a failed
	 * count also returns 0, a count error ends the loop with the current candidate.
	 */
	@Override
	public String generateAppKey() {
		RandomId r = new RandomId();
		String appKey = "";
		int i=0;
		do{
			appKey = r.randomId(99999);
			// 检验生成的appKey是否重复
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("appmanageAppkey", appKey);
			i=countMroleList(map);
		}
		while(i>0);
		return appKey;
	}

	@Override
	public void updateAppmanageOnLineByAppkey(String appmanageAppkey) throws ApiException {
		// The schedule job for this appkey is opened through the internal router before the line
		// flag is set. If the call throws, the flag is not written.
		Map<String, Object> map = new ConcurrentHashMap<String, Object>();
		map.put("scheduleTappkey", appmanageAppkey);
		internalRouter.inInvoke("am.job.updateScheduleOpenByTappkey", map);
		
		DisUtil.setMap("EcoreAppmanage-line", appmanageAppkey, appmanageAppkey);
	}

	/**
	 * Marks offline by storing an empty string under the appkey instead of removing the field,
	 * which mirrors online storing the appkey itself.
	 */
	@Override
	public void updateAppmanageOffLineByAppkey(String appmanageAppkey) throws ApiException {
		DisUtil.setMap("EcoreAppmanage-line", appmanageAppkey, "");
	}
	
	@Override
	public void updateNewVersion(Map<String, Object> map) throws ApiException {
		amAppmanageMapper.updateNewVersion(map);
	}

	@Override
	public AmAppmanage getAppmanageByExtappcode(Map<String, Object> map) throws ApiException {
		return amAppmanageMapper.selectByExtappcode(map);
	}

	/**
	 * Creates an app for a channel. One 8-character random string serves as name, icode and
	 * appkey, and a 32-character one as the secret. The channel code becomes the uid.
	 */
	@Override
	public Map<String, String> saveAppmanageByDis(DisChannelDomain disChannelDomain) throws ApiException {
		AmAppmanageDomain amAppmanageDomain = new AmAppmanageDomain();
		String one = getRandomString(8);
		String two = getRandomString(32);
		
		amAppmanageDomain.setAppmanageName(one);
		amAppmanageDomain.setAppmanageIcode(one);
		amAppmanageDomain.setAppmanageAppkey(one);
		amAppmanageDomain.setAppmanageSecretkey(two);
		amAppmanageDomain.setAppmanageType("4");
		amAppmanageDomain.setAppmanageFwtype("4");
		amAppmanageDomain.setAppmanageApptype("4");		
		amAppmanageDomain.setAppmanageInproxy("http");
		amAppmanageDomain.setAppmanageOutproxy("http");
		amAppmanageDomain.setTenantCode("00000000");
		amAppmanageDomain.setUid(disChannelDomain.getChannelCode());
		amAppmanageDomain.setMemberCode(disChannelDomain.getMemberCode());
		amAppmanageDomain.setMemberName(disChannelDomain.getMemberName());
		
		
		
		// Goes through saveAppmanageRe, so the generated record is validated, defaulted, inserted
		// and cached like any other save. The returned appkey is the 8-character string.
		String appKey = saveAppmanageRe(amAppmanageDomain);
		
		Map<String, String> m = new HashMap<String,String>() ;
		m.put("state", "success");
		m.put("appKey", appKey);
		return m;
	}
	
    /**
     * Builds a string of the given length from the 62-character alphabet above. A length of 0
     * yields "".
     */
    private String getRandomString(int length){
         
        String str="zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890"; 
        SecureRandom random=new SecureRandom();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
          // nextInt(62) returns 0 to 61, which covers every index of the 62-character alphabet
          // exactly, so charAt cannot go out of range.
          int number=random.nextInt(62);
          sb.append(str.charAt(number));
        }
        return sb.toString();
     }
}
