/*
 * Manages channel-send-API records through an injected mapper: it validates incoming domain
 * objects, copies them onto model objects, fills in defaults, and inserts, updates, deletes or
 * queries rows. Public methods guard their arguments and then delegate to private helpers that
 * wrap single mapper calls. Write helpers turn mapper exceptions into ApiException and check
 * affected-row counts, while read helpers log and return null or zero instead. The mapper must be
 * set through its setter before any method is used. Saving always runs check, copy, defaults and
 * then insert, in that order.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendApiMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendApiDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendApiReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendApi;
import com.talvibex.laser.service.crms.service.CrmsChannelSendApiService;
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

public class CrmsChannelSendApiServiceImpl extends BaseServiceImpl implements CrmsChannelSendApiService {
	/**
	 * Prefix for every log entry and exception key, so an error can be traced to the method that
	 * raised it.
	 */
	private static final String SYS_CODE = "service.crms.CrmsChannelSendApiServiceImpl";
	/**
	 * Set only through the setter below; every database access in this class goes through it.
	 */
	private CrmsChannelSendApiMapper crmsChannelSendApiMapper;

	public void setCrmsChannelSendApiMapper(CrmsChannelSendApiMapper crmsChannelSendApiMapper) {
		this.crmsChannelSendApiMapper = crmsChannelSendApiMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM, so record timestamps follow
	 * the database clock. If the mapper throws, it logs the error and returns null, and callers
	 * then store null timestamps.
	 */
	private Date getSysDate() {
		try{
			return this.crmsChannelSendApiMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查数据
	 *
	 * @param crmsChannelSendApiDomain
	 * @return
	 */
	private String checkChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain) {
		if (null == crmsChannelSendApiDomain){
			return "参数为空";
		}
		// An empty result means valid. Each problem appends a message ending in ";", so a blank
		// tenant code yields "TenantCode为空;". Callers treat any non-blank result as a failure.
		String info = "";
		if(StringUtils.isBlank(crmsChannelSendApiDomain.getTenantCode())){
			info+="TenantCode为空;";
		}
		return info;
	}

	/**
	 * 设置默认值
	 *
	 * @param crmsChannelSendApi
	 */
	private void setChannelSendApiDefault(CrmsChannelSendApi crmsChannelSendApi) {
		if (null == crmsChannelSendApi){
			return;
		}
		// dataState is defaulted to 0 only when the caller left it null.
		if (null == crmsChannelSendApi.getDataState()){
			crmsChannelSendApi.setDataState(0);
		}
		// One database time is read and used for both stamps, so a new record's gmtCreate and
		// gmtModified are equal unless the caller supplied gmtCreate.
		Date date=getSysDate();
		if (null == crmsChannelSendApi.getGmtCreate()){
			crmsChannelSendApi.setGmtCreate(date);
		}
		// gmtModified is always overwritten, even when the caller supplied one.
		crmsChannelSendApi.setGmtModified(date);
		// A code is generated through the inherited getNo, scoped by the record's tenant code,
		// only when none was given. A caller-supplied code is kept as is.
		if (StringUtils.isBlank(crmsChannelSendApi.getChannelsendApiCode())){
			crmsChannelSendApi.setChannelsendApiCode(getNo(null,"CrmsChannelSendApi","crmsChannelSendApi",crmsChannelSendApi.getTenantCode()));
		}
	}

	/*
	 * 获取最大编码
	 */
	private int getChannelSendApiMaxCode() {
		// Returns 0 when the mapper call fails.
		int code = 0;
		try{
			return crmsChannelSendApiMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelSendApiMaxCode", e);
			return code;
		}
	}

	/**
	 * 更新默认值
	 *
	 * @param crmsChannelSendApi
	 */
	private void setChannelSendApiUpdataDefault(CrmsChannelSendApi crmsChannelSendApi) {
		if (null == crmsChannelSendApi){
			return;
		}
		// Only the modified stamp is refreshed. gmtCreate comes from the stored row that
		// makeChannelSendApi copied the domain onto.
		crmsChannelSendApi.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存
	 *
	 * @param crmsChannelSendApi
	 */
	private void saveChannelSendApiModel(CrmsChannelSendApi crmsChannelSendApi)
			throws ApiException {
		if (null == crmsChannelSendApi){
			return;
		}
		try {
			crmsChannelSendApiMapper.insert(crmsChannelSendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendApiModel.ex", e);
		}
		return;
	}

	/**
	 * 批量保存
	 *
	 * @param crmsChannelSendApiList
	 * @throws ApiException
	 */
	private void saveChannelSendApiBatchModel(List<CrmsChannelSendApi> crmsChannelSendApiList) throws ApiException {
		// A null or empty list is a no-op, so the mapper never receives an empty batch.
		if (null == crmsChannelSendApiList || crmsChannelSendApiList.isEmpty()) {
			return;
		}
		try {
			crmsChannelSendApiMapper.insertBatch(crmsChannelSendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendApiBatchModel.ex", e);
		}
	}

	/**
	 * 根据ID获取
	 *
	 * @param channelsendApiId
	 * @return
	 */
	private CrmsChannelSendApi getChannelSendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId){
			return null;
		}
		try {
			return crmsChannelSendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelSendApiModelById", e);
			return null;
		}
	}

	/**
	 * 根据code获取
	 *
	 * @param map
	 * @return
	 */
	private CrmsChannelSendApi getChannelSendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return crmsChannelSendApiMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelSendApiModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据code删除
	 *
	 * @param map
	 */
	private void delChannelSendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		// Exactly one deleted row is required. Zero rows (no match) or more than one both raise
		// the ".num" exception.
		int num = 0;
		try {
			num = crmsChannelSendApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelSendApiModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelSendApiModelByCode.num");
		}
	}

	/**
	 * 根据ID删除
	 *
	 * @param channelsendApiId
	 */
	private void deleteChannelSendApiModel(Integer channelsendApiId)
			throws ApiException {
		if (null == channelsendApiId){
			return;
		}
		// Same rule as the by-code delete: anything other than one deleted row is an error.
		int num = 0;
		try {
			num = crmsChannelSendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendApiModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendApiModel.num");
		}
	}

	/**
	 * 修改
	 *
	 * @param crmsChannelSendApi
	 */
	private void updateChannelSendApiModel(CrmsChannelSendApi crmsChannelSendApi) throws ApiException {
		if (null == crmsChannelSendApi){
			return;
		}
		int num = 0;
		try {
			num = crmsChannelSendApiMapper.updateByPrimaryKey(crmsChannelSendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelSendApiModel.ex", e);
		}
		// Exactly one updated row is required; otherwise the ".num" exception is raised.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelSendApiModel.num");
		}
	}

	/**
	 * 根据ID更新状态
	 *
	 * @param channelsendApiId
	 * @param dataState
	 */
	private void updateStateChannelSendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		// A null id or target state silently does nothing.
		if (null == channelsendApiId || null == dataState){
			return;
		}
		// oldDataState is put in even when null. Entries from expmap are added afterwards, so an
		// expmap key named channelsendApiId, dataState or oldDataState replaces the value set
		// here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = crmsChannelSendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModel.ex", e);
		}
		// Any positive count is accepted. Only zero matched rows raises the ".null" exception.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModel.null");
		}
	}

	/**
	 * 根据code更新状态
	 */
	private void updateStateChannelSendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here. The public caller rejects a blank one before delegating.
		if (StringUtils.isBlank(channelsendApiCode) || null == dataState){
			return;
		}
		// As in the by-id variant, expmap entries overwrite same-named keys set in this map.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		} int num = 0;
		try {
			num = crmsChannelSendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModelByCode.null");
		}
	}

	/**
	 * 对象复制
	 *
	 * @param crmsChannelSendApiDomain
	 * @param crmsChannelSendApi
	 * @return
	 */
	private CrmsChannelSendApi makeChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain, CrmsChannelSendApi crmsChannelSendApi) {
		if (null == crmsChannelSendApiDomain){
			return null;
		}
		// A new model is created for inserts. For updates the stored row is passed in, and the
		// domain's properties are copied onto it.
		if (null == crmsChannelSendApi) {
			crmsChannelSendApi = new CrmsChannelSendApi();
		}
			try {
				BeanUtils.copyAllPropertys(crmsChannelSendApi, crmsChannelSendApiDomain);
			} catch (Exception e) {
				// The failure is both logged and rethrown, so save and update stop here.
				logger.error(SYS_CODE + ".makeChannelSendApi", e);
				// Copy failure is logged and raised as an exception.
				throw new ApiException(SYS_CODE + ".makeChannelSendApi.ex", e);
			}
		return crmsChannelSendApi;
	}

	/**
	 * model转domain
	 * 
	 * @param crmsChannelSendApi
	 * @return
	 */
	private CrmsChannelSendApiReDomain makeCrmsChannelSendApiReDomain(CrmsChannelSendApi crmsChannelSendApi) {
		if (null == crmsChannelSendApi){
			return null;
				}
		// On copy failure this returns null instead of throwing, unlike makeChannelSendApi.
		CrmsChannelSendApiReDomain crmsChannelSendApiReDomain = new CrmsChannelSendApiReDomain();
		try{
			BeanUtils.copyAllPropertys(crmsChannelSendApiReDomain,crmsChannelSendApi);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeCrmsChannelSendApiReDomain", e);
			return null;
		}
		return crmsChannelSendApiReDomain;
	}

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	 */
	private List<CrmsChannelSendApi> queryChannelSendApiModelPage(Map<String, Object> map) {
		// A query failure yields a null list, which queryChannelSendApiPage still wraps in a
		// result.
		try{
			return crmsChannelSendApiMapper.query(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryChannelSendApiModel", e);
			return null;
		}
	}

	/**
	 * 统计总数
	 *
	 * @param map
	 * @return
	 */
	private int countChannelSendApi(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try{
			count = crmsChannelSendApiMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countChannelSendApi", e);
		}
		return count;
	}

	/**
	 * 校验并构建一条 crmsChannelSendApi
	 * @param crmsChannelSendApiDomain
	 * @return
	 */
	private CrmsChannelSendApi createCrmsChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain){
		// Validation runs before copying. checkChannelSendApi rejects a null domain, so
		// makeChannelSendApi below never returns null here.
		String checkStr = this.checkChannelSendApi(crmsChannelSendApiDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelSendApi.checkChannelSendApi", checkStr);
		}
		CrmsChannelSendApi crmsChannelSendApi = makeChannelSendApi(crmsChannelSendApiDomain, null);
		this.setChannelSendApiDefault(crmsChannelSendApi);
		return crmsChannelSendApi;
	}

	/**
	 * 保存
	 *
	 * @return
	 */
	@Override
	public String saveChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain)
			throws ApiException {
		// Returns the record's code, which was generated during defaulting if the caller left it
		// blank.
		CrmsChannelSendApi crmsChannelSendApi = createCrmsChannelSendApi(crmsChannelSendApiDomain);
		saveChannelSendApiModel(crmsChannelSendApi);
		return crmsChannelSendApi.getChannelsendApiCode();
	}

	/**
	 * 批量保存
	 *
	 */
	@Override
	public String saveChannelSendApiBatch(List<CrmsChannelSendApiDomain> crmsChannelSendApiDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == crmsChannelSendApiDomainList || crmsChannelSendApiDomainList.isEmpty()) {
			return null;
		}
		List<CrmsChannelSendApi> crmsChannelSendApiList = new ArrayList<CrmsChannelSendApi>();
		String code = "";
		// Every element is validated and built before anything is inserted, so one invalid element
		// throws before the batch insert. The returned code is that of the last element: for three
		// elements, the third one's code.
		for (CrmsChannelSendApiDomain crmsChannelSendApiDomain : crmsChannelSendApiDomainList) {
			CrmsChannelSendApi crmsChannelSendApi = createCrmsChannelSendApi(crmsChannelSendApiDomain);
			code = crmsChannelSendApi.getChannelsendApiCode();
			crmsChannelSendApiList.add(crmsChannelSendApi);
		}
		saveChannelSendApiBatchModel(crmsChannelSendApiList);
		return code;
	}

	/**
	 * 根据ID更新状态
	 *
	 */
	@Override
	public void updateChannelSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// The private helper also returns silently when dataState is null.
		if (null == channelsendApiId) {
			return;
		}
		updateStateChannelSendApiModel(channelsendApiId, dataState, oldDataState, map);
	}

	/**
	 * 根据code更新状态
	 *
	 */
	@Override
	public void updateChannelSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Unlike the private helper, this also requires a non-blank tenant code.
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelSendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

	/**
	 * 根据ID更新
	 *
	 */
	@Override
	public void updateChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain)
			throws ApiException {
		// The update flow is validate, load the stored row, copy the domain over it, stamp
		// gmtModified, and then require exactly one updated row.
		String checkStr = this.checkChannelSendApi(crmsChannelSendApiDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateChannelSendApi.checkChannelSendApi", checkStr);
		}
		// A null id makes the lookup return null, as does a failed query, and either case ends in
		// the "数据为空" exception below.
		CrmsChannelSendApi oldCrmsChannelSendApi = this.getChannelSendApiModelById(crmsChannelSendApiDomain.getChannelsendApiId());
		if (null == oldCrmsChannelSendApi) {
			throw new ApiException(SYS_CODE + ".updateChannelSendApi.null","数据为空");
		}
		CrmsChannelSendApi crmsChannelSendApi = makeChannelSendApi(crmsChannelSendApiDomain, oldCrmsChannelSendApi);
		this.setChannelSendApiUpdataDefault(crmsChannelSendApi);
		this.updateChannelSendApiModel(crmsChannelSendApi);
	}

	/**
	 * 根据ID查询
	 *
	 */
	@Override
	public CrmsChannelSendApi getChannelSendApi(Integer channelsendApiId) {
		if (null == channelsendApiId){
			return null;
		}
		return getChannelSendApiModelById(channelsendApiId);
	}

	/**
	 * 根据ID删除
	 *
	 */
	@Override
	public void deleteChannelSendApi(Integer channelsendApiId)
			throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		deleteChannelSendApiModel(channelsendApiId);
	}

	@Override
	public QueryResult<CrmsChannelSendApi> queryChannelSendApiPage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls with the same map. PageTools
		// receives only the record count here.
		List<CrmsChannelSendApi> list = queryChannelSendApiModelPage(map);
		QueryResult<CrmsChannelSendApi> result = new QueryResult<CrmsChannelSendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelSendApi(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 *
	 * @param tenantCode 租户
	 * @param channelsendApiCode 编码
	 * @return
	 * @throws ApiException
	 */
	@Override
	public CrmsChannelSendApi getChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException{
		// Both tenant and code are required. Either blank returns null, and a lookup failure also
		// returns null.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return getChannelSendApiModelByCode(map);
	}

	/**
	 *
	 * @param tenantCode 租户
	 * @param channelsendApiCode 编码
	 * @throws ApiException
	 */
	@Override
	public void deleteChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException{
		// Blank tenant or code returns without deleting. Otherwise exactly one row must be
		// deleted, or an ApiException is thrown.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		delChannelSendApiModelByCode(map);
	}

}
