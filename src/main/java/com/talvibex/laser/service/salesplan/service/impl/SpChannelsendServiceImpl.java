/*
 * Stores channel-send records through the mapper and dispatches them to matching APIs. Basic
 * create, read, update, delete and paged queries each validate, fill defaults and wrap mapper
 * errors in ApiException. saveSendspChannelsend backs up a record and finds the APIs registered
 * for its type, direction and tenant. It keeps those whose per-API conditions match the record's
 * JSON text, deletes the record, writes one send-list row per kept API and queues those rows on a
 * shared engine. autoSend pages through records, oldest first, into a second shared engine. Both
 * engines are static, built lazily with ten poll threads each, and the injected mapper and
 * services must be set before any call.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendBakDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendReDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistDomain;
import com.talvibex.laser.service.salesplan.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.salesplan.engine.EsSendEngineService;
import com.talvibex.laser.service.salesplan.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.salesplan.engine.SendPollThread;
import com.talvibex.laser.service.salesplan.engine.SendPutThread;
import com.talvibex.laser.service.salesplan.engine.SendService;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApi;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApiconf;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;
import com.talvibex.laser.service.salesplan.service.SpChannelsendApiService;
import com.talvibex.laser.service.salesplan.service.SpChannelsendApiconfService;
import com.talvibex.laser.service.salesplan.service.SpChannelsendBakService;
import com.talvibex.laser.service.salesplan.service.SpChannelsendService;
import com.talvibex.laser.service.salesplan.service.SpChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通道表 服务实现类
 */
public class SpChannelsendServiceImpl extends BaseServiceImpl implements SpChannelsendService {
	private static final String SYS_CODE = "sp.SpChannelsendServiceImpl";

	/**
	 * Injected through the setter and used by every model-level helper below; calls fail with a
	 * NullPointerException until it is set.
	 */
	private SpChannelsendMapper spChannelsendMapper;

	SpChannelsendBakService spChannelsendBakService;

	public SpChannelsendBakService getSpChannelsendBakService() {
		return spChannelsendBakService;
	}

	public void setSpChannelsendBakService(SpChannelsendBakService spChannelsendBakService) {
		this.spChannelsendBakService = spChannelsendBakService;
	}

	public void setSpChannelsendMapper(SpChannelsendMapper spChannelsendMapper) {
		this.spChannelsendMapper = spChannelsendMapper;
	}

	/**
	 * Reads the current time from the database, so create and modify stamps follow the database
	 * clock; on failure it logs and returns null, and callers then store null stamps.
	 */
	private Date getSysDate() {
		try {
			return this.spChannelsendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input passes and otherwise a list of semicolon-terminated
	 * messages; callers treat any non-blank result as a failure. Only the tenant code is checked
	 * here.
	 */
	private String checkChannelsend(SpChannelsendDomain spChannelsendDomain) {
		if (null == spChannelsendDomain) {
			return "参数为空";
		}
		String sb = "";
		if (StringUtils.isBlank(spChannelsendDomain.getTenantCode())) {
			sb = sb + "TenantCode为空;";
		}
		return sb;
	}

	/**
	 * dataState defaults to 0 and gmtCreate is kept when already set, while gmtModified is always
	 * overwritten with the same database time. A blank code is replaced by one from the inherited
	 * getNo, keyed by the record's tenant code.
	 */
	private void setChannelsendDefault(SpChannelsend spChannelsend) {
		if (null == spChannelsend) {
			return;
		}
		if (null == spChannelsend.getDataState()) {
			spChannelsend.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == spChannelsend.getGmtCreate()) {
			spChannelsend.setGmtCreate(sysDate);
		}
		spChannelsend.setGmtModified(sysDate);

		if (StringUtils.isBlank(spChannelsend.getChannelsendCode())) {
			spChannelsend.setChannelsendCode(getNo(null, "SpChannelsend", "spChannelsend", spChannelsend.getTenantCode()));
		}

	}

	/**
	 * Yields 0 both when the mapper returns 0 and when the query fails, since the error is only
	 * logged.
	 */
	private int getChannelsendMaxCode() {
		int maxCode = 0;
		try {
			return this.spChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.getChannelsendMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * On update only the modification time is refreshed; the creation time and state stay as
	 * copied.
	 */
	private void setChannelsendUpdataDefault(SpChannelsend spChannelsend) {
		if (null == spChannelsend) {
			return;
		}
		spChannelsend.setGmtModified(getSysDate());
	}

	/**
	 * A null entity is ignored silently; any insert failure is rethrown as an ApiException with
	 * the cause attached.
	 */
	private void saveChannelsendModel(SpChannelsend spChannelsend) throws ApiException {
		if (null == spChannelsend) {
			return;
		}
		try {
			this.spChannelsendMapper.insert(spChannelsend);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.saveChannelsendModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call, so one failing row fails the whole call; a null
	 * or empty list does nothing.
	 */
	private void saveChannelsendBatchModel(List<SpChannelsend> spChannelsendList) throws ApiException {
		if ((null == spChannelsendList) || (spChannelsendList.isEmpty())) {
			return;
		}
		try {
			this.spChannelsendMapper.insertBatch(spChannelsendList);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Lookup failures are logged and returned as null, which callers cannot tell apart from a
	 * missing row.
	 */
	private SpChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return this.spChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.getChannelsendModelById", e);
		}
		return null;
	}

	private SpChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
		if ((null == paramMap) || (paramMap.isEmpty())) {
			return null;
		}
		try {
			return this.spChannelsendMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.getChannelsendModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted: zero rows, or more than one for the same tenant and code,
	 * throws the ".num" ApiException.
	 */
	private void delChannelsendModelByCode(Map<String, Object> paramMap) {
		if ((null == paramMap) || (paramMap.isEmpty())) {
			return;
		}
		int count = 0;
		try {
			count = this.spChannelsendMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException("sp.SpChannelsendServiceImpl.delChannelsendModelByCode.num");
		}
	}

	/**
	 * Same exactly-one-row rule as the delete by code, keyed here by primary key.
	 */
	private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int count = 0;
		try {
			count = this.spChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.deleteChannelsendModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("sp.SpChannelsendServiceImpl.deleteChannelsendModel.num");
		}
	}

	/**
	 * Requires exactly one updated row, so an id that no longer exists throws the ".num"
	 * ApiException.
	 */
	private void updateChannelsendModel(SpChannelsend spChannelsend) throws ApiException {
		if (null == spChannelsend) {
			return;
		}
		int count = 0;
		try {
			count = this.spChannelsendMapper.updateByPrimaryKey(spChannelsend);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateChannelsendModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateChannelsendModel.num");
		}
	}

	/**
	 * Entries from otherMap are merged after the fixed keys, so an otherMap key such as
	 * "dataState" replaces the value set here. A null dataState makes the call a no-op. Unlike a
	 * full update, any positive row count is accepted; only zero throws.
	 */
	private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState,
			Map<String, Object> otherMap) throws ApiException {
		if ((null == channelsendId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("channelsendId", channelsendId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if ((null != otherMap) && (!otherMap.isEmpty())) {
			paramMap.putAll(otherMap);
		}
		int count = 0;
		try {
			count = this.spChannelsendMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateStateChannelsendModel.null");
		}
	}

	/**
	 * The tenant code is not checked for blank here; the public wrapper rejects a blank tenant
	 * before calling.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState,
			Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if ((null != otherMap) && (!otherMap.isEmpty())) {
			paramMap.putAll(otherMap);
		}
		int count = 0;
		try {
			count = this.spChannelsendMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given entity, or onto a new one when none is given;
	 * a copy failure is logged and returns null instead of throwing.
	 */
	private SpChannelsend makeChannelsend(SpChannelsendDomain spChannelsendDomain, SpChannelsend spChannelsend) {
		if (null == spChannelsendDomain) {
			return null;
		}
		if (null == spChannelsend) {
			spChannelsend = new SpChannelsend();
		}
		try {
			BeanUtils.copyAllPropertys(spChannelsend, spChannelsendDomain);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.makeChannelsend", e);
			return null;
		}
		return spChannelsend;
	}

	/**
	 * Builds the outward-facing form of an entity by copying its properties; returns null on a
	 * null input or a copy failure.
	 */
	private SpChannelsendReDomain makeSpChannelsendReDomain(SpChannelsend spChannelsend) {
		if (null == spChannelsend) {
			return null;
		}
		SpChannelsendReDomain spChannelsendReDomain = new SpChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(spChannelsendReDomain, spChannelsend);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.makeSpChannelsendReDomain", e);
			return null;
		}
		return spChannelsendReDomain;
	}

	/**
	 * Returns null on a query failure, so the page result built from it can carry a null list.
	 */
	private List<SpChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
		try {
			return this.spChannelsendMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.queryChannelsendModel", e);
		}
		return null;
	}

	/**
	 * Returns 0 when counting fails, so a failed count reads as an empty table.
	 */
	private int countChannelsend(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.spChannelsendMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error("sp.SpChannelsendServiceImpl.countChannelsend", e);
		}
		return count;
	}

	/**
	 * Validates, copies and fills defaults in that order; validation failure throws with the
	 * collected messages as the detail.
	 */
	private SpChannelsend createSpChannelsend(SpChannelsendDomain spChannelsendDomain) {
		String errMsg = checkChannelsend(spChannelsendDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("sp.SpChannelsendServiceImpl.saveChannelsend.checkChannelsend", errMsg);
		}
		SpChannelsend spChannelsend = makeChannelsend(spChannelsendDomain, null);
		setChannelsendDefault(spChannelsend);
		return spChannelsend;
	}

	/**
	 * Returns the stored code, which is the generated one when the input had none.
	 */
	public String saveChannelsend(SpChannelsendDomain spChannelsendDomain) throws ApiException {
		SpChannelsend spChannelsend = createSpChannelsend(spChannelsendDomain);
		saveChannelsendModel(spChannelsend);
		return spChannelsend.getChannelsendCode();
	}

	/**
	 * Every element is validated and built before the single batch insert, so the first invalid
	 * element throws and none of the batch is saved. Returns the built entities with their
	 * defaults, or null for a null or empty input.
	 */
	public List<SpChannelsend> saveChannelsendBatch(List<SpChannelsendDomain> spChannelsendDomainList) throws ApiException {
		if ((null == spChannelsendDomainList) || (spChannelsendDomainList.isEmpty())) {
			return null;
		}
		List<SpChannelsend> spChannelsendList = new ArrayList<SpChannelsend>();
		for (SpChannelsendDomain spChannelsendDomain : spChannelsendDomainList) {
			SpChannelsend spChannelsend = createSpChannelsend(spChannelsendDomain);
			spChannelsendList.add(spChannelsend);
		}
		saveChannelsendBatchModel(spChannelsendList);
		return spChannelsendList;
	}

	/**
	 * A null id is a no-op here, and a null dataState is a no-op in the helper.
	 */
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		updateStateChannelsendModel(channelsendId, dataState, oldDataState, otherMap);
	}

	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,
			Map<String, Object> otherMap) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, otherMap);
	}

	/**
	 * Loads the stored row by id and copies the domain onto that loaded entity, so fields the copy
	 * does not touch keep their stored values. A missing row throws the ".null" ApiException
	 * before anything is written.
	 */
	public void updateChannelsend(SpChannelsendDomain spChannelsendDomain) throws ApiException {
		String errMsg = checkChannelsend(spChannelsendDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateChannelsend.checkChannelsend", errMsg);
		}
		SpChannelsend oldSpChannelsend = getChannelsendModelById(spChannelsendDomain.getChannelsendId());
		if (null == oldSpChannelsend) {
			throw new ApiException("sp.SpChannelsendServiceImpl.updateChannelsend.null", "数据为空");
		}
		SpChannelsend spChannelsend = makeChannelsend(spChannelsendDomain, oldSpChannelsend);
		setChannelsendUpdataDefault(spChannelsend);
		updateChannelsendModel(spChannelsend);
	}

	public SpChannelsend getChannelsend(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		return getChannelsendModelById(channelsendId);
	}

	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		deleteChannelsendModel(channelsendId);
	}

	/**
	 * Runs the list query and the count with the same map, so the filters apply to both; the page
	 * tools carry only the total count.
	 */
	public QueryResult<SpChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
		List<SpChannelsend> list = queryChannelsendModelPage(paramMap);
		QueryResult<SpChannelsend> qr = new QueryResult();
		PageTools pt = new PageTools();
		pt.setRecordCount(countChannelsend(paramMap));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * A blank tenant or code returns null without querying.
	 */
	public SpChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		return getChannelsendModelByCode(paramMap);
	}

	/**
	 * A blank tenant or code makes this a no-op; otherwise exactly one row must be removed or an
	 * ApiException is thrown.
	 */
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
		delChannelsendModelByCode(paramMap);
	}
	
	/**
	 * These three services are injected by setters and used only by the dispatch flow in
	 * saveSendspChannelsend and its helpers.
	 */
	SpChannelsendApiService spChannelsendApiService;
	SpChannelsendApiconfService spChannelsendApiconfService;
	SpChannelsendlistService spChannelsendlistService;

	/**
	 * The backup is written before any API lookup, so a backup exists even when the later steps
	 * delete the record or throw. A failure to copy into the backup domain returns null before
	 * anything is saved.
	 */
	public List<SpChannelsendlist> saveSendspChannelsend(SpChannelsend cpRechargeSend) throws ApiException {
		if (null == cpRechargeSend) {
			this.logger.error("sp.SpChannelsendServiceImpl.saveSendCrpChannelsend.crpChannelsend");
			return null;
		}
		SpChannelsendBakDomain cpRechargeSendBankDomain=new SpChannelsendBakDomain();

		try {
			BeanUtils.copyAllPropertys(cpRechargeSendBankDomain, cpRechargeSend);
		}catch (Exception e){
			this.logger.error("sp.SpChannelsendServiceImpl.copyAllPropertys", e);
			return null;
		}

		spChannelsendBakService.saveChannelsendBak(cpRechargeSendBankDomain);
		List<SpChannelsendlist> resChannelsendlistList=new ArrayList<SpChannelsendlist>();
		Map<String, Object> apiMap = new HashMap();
		// The API type key joins type and direction with a hyphen, so type "2" with direction "1"
		// searches for "2-1"; a null part becomes the text "null".
		apiMap.put("channelsendApiType", cpRechargeSend.getChannelsendType() + "-" + cpRechargeSend.getChannelsendDir());
		apiMap.put("tenantCode", cpRechargeSend.getTenantCode());
		QueryResult<SpChannelsendApi> channelApi =spChannelsendApiService.queryChannelsendApiPage(apiMap);

		this.logger.error("sp.SpChannelsendServiceImplsaveSendCrpChannelsend", "queryCrpsendApiPage查到的信息为 : " + JsonUtil.buildNormalBinder().toJson(channelApi));

		// With no registered API the record is deleted and null is returned; that delete throws if
		// the record is not exactly one stored row.
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())){
			this.logger.error("sp.SpChannelsendServiceImpl.apiMap", apiMap.toString() + "=" + resChannelsendlistList.size());
			deleteChannelsendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());
			return null;
		}

		List<SpChannelsendApi> resChannelsendApiList = channelApi.getList();
		this.logger.error("sp.SpChannelsendServiceImplsaveSendOrgChannelsend", "resChannelsendApiList : " + JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
		// The record's channelsendTxt is parsed as a JSON object into a map, and each API's
		// conditions are tested against that map.
		List<SpChannelsendApi> uApiList = structureApi(resChannelsendApiList, JsonUtil.buildNormalBinder().getJsonToMap(cpRechargeSend.getChannelsendTxt(), String.class, Object.class));
		if (null == uApiList || uApiList.isEmpty()) {
			this.logger.error("sp.SpChannelsendServiceImpl.uApiList");
			deleteChannelsendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());
			return null;
		}
		// Once at least one API matches, the record is removed before its send-list rows are
		// written, so a failure while writing those rows leaves neither.
		deleteChannelsendByCode(cpRechargeSend.getTenantCode(), cpRechargeSend.getChannelsendCode());

		// Creates one send-list row per matching API.
		List<SpChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList,cpRechargeSend);
		this.logger.error("sp.SpChannelsendServiceImplsaveSendCrpChannelsend", "循环调用结束,结果为 : " + cdisChannelsendlistList);
		// Rows are queued on the engine only when the batch save returned some; the caller
		// receives those same rows, or an empty list when none were saved.
		if (ListUtil.isNotEmpty(cdisChannelsendlistList)){//不为空加上
			resChannelsendlistList.addAll(cdisChannelsendlistList);
			// the send lists go to the send-list engine, which calls their apis
			getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), cdisChannelsendlistList));
		}
		return resChannelsendlistList;
	}

	public SpChannelsendApiService getSpChannelsendApiService() {
		return spChannelsendApiService;
	}

	public void setSpChannelsendApiService(SpChannelsendApiService spChannelsendApiService) {
		this.spChannelsendApiService = spChannelsendApiService;
	}

	public SpChannelsendApiconfService getSpChannelsendApiconfService() {
		return spChannelsendApiconfService;
	}

	public void setSpChannelsendApiconfService(SpChannelsendApiconfService spChannelsendApiconfService) {
		this.spChannelsendApiconfService = spChannelsendApiconfService;
	}

	/**
	 * 结构api
	 * @param resChannelsendApiList
	 * @param obj
	 */
	private List<SpChannelsendApi> structureApi(List<SpChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
		// A null parsed map or an empty API list returns null, which the caller treats like no
		// match.
		if (ListUtil.isEmpty(resChannelsendApiList) || null == obj){
			this.logger.error("sp.SpChannelsendServiceImpl.structureApi.param");
			return null;
		}
		List<SpChannelsendApi> usersendApiList=new ArrayList<SpChannelsendApi>();
		for (SpChannelsendApi resChannelsendApi : resChannelsendApiList) {
			// Each API's conditions are read separately by its own code and tenant.
			Map<String, Object> apiconfMap = new HashMap();
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
			QueryResult<SpChannelsendApiconf> apiconf = spChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);

			// An API with no conditions matches every record.
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())){
				usersendApiList.add(resChannelsendApi);
				continue;
			}

			List<SpChannelsendApiconf> apiconfList = apiconf.getList();

			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()){continue;}
			// An API passes only when every key in the condition map passes, so the loop stops at
			// the first failing key.
			boolean flag = true;
			String term = "";
			String key = "";
			// Each key has the form "type|operator": the first part names the JSON property and
			// the second the operator. A key with no second part reuses the operator from the
			// previous key.
			for (String keys : map.keySet()) {
				String keyStr[] = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0){
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1){
					term = keyStr[1];
				}
				// The value is looked up by the property name in the parsed JSON map and may be
				// null.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A string with a comma after its first character is split, and its parts are
				// tested one by one. It passes when any part meets the condition.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0){
					String[] otrs = objValue.toString().split("\\,");
					boolean bool = false;
					for (String o2 : otrs) {
						bool = cond(valueList,term,o2);
						if (bool){
							break;
						}
					}
					if (!bool){
						flag = false;
						break;
					}
				}else{
					if (!cond(valueList,term,objValue)){
						flag = false;
						break;
					}
				}

			}
			// contains keeps an API that appears twice in the input from being added twice.
			if (flag && !usersendApiList.contains(resChannelsendApi)){
				usersendApiList.add(resChannelsendApi);
			}
		}
		return usersendApiList;

	}

	/**
	 * Numeric operators use only the first configured value, while "=" and "!=" test membership in
	 * the whole list. A blank configured value and a null actual value both count as 0. "<" passes
	 * when configured < actual (5 against 7 passes), ">" when configured > actual, ">=" when
	 * configured >= actual, and "=<" when configured <= actual. Any other operator, "<=" included,
	 * falls through to equality. A non-integer value throws NumberFormatException out of the whole
	 * dispatch, after the backup has been written.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)){
			return false;
		}
		if (StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)){
			if (StringUtils.isBlank(value)){value = "0";}
			if (null == objValue){objValue = "0";}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if (">".equals(term)){
			if (StringUtils.isBlank(value)){value = "0";}
			if (null == objValue){objValue = "0";}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if (">=".equals(term)){
			if (StringUtils.isBlank(value)){value = "0";}
			if (null == objValue){objValue = "0";}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if ("=<".equals(term)){
			if (StringUtils.isBlank(value)){value = "0";}
			if (null == objValue){objValue = "0";}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if ("!=".equals(term)){
			// "!=" passes only when the actual value's text equals none of the configured values;
			// a null actual is compared as "".
			if (null == objValue){objValue = "";}
			if (valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			// Equality passes when the actual text is any configured value; because blank
			// configured values are stored as "", a null actual matches a blank configuration.
			if (null == objValue){objValue = "";}
			if (!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}


	/**
	 * 按 "类型|条件" 分组收集配置的取值.
	 *
	 * @param apiconfList
	 * @return map<String,List<String>>
	 */
	private Map<String,List<String>> makeScopeApiconflist(List<SpChannelsendApiconf> apiconfList) {
		// Mutates the configuration objects passed in, turning a blank operator into "=" and a
		// blank value into "". For example, rows (amount, >, 100), (area, blank, x) and (area, =,
		// y) give {"amount|>": ["100"], "area|=": ["x", "y"]}.
		if (ListUtil.isEmpty(apiconfList)){return null;}
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		for (SpChannelsendApiconf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list){
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}

	/**
	 * loopCallApi
	 * @param uApiList
	 */
	private List<SpChannelsendlist> loopCallApi(List<SpChannelsendApi> uApiList, SpChannelsend resChannelsend) {
		// Each row copies the record's properties and then sets the API code. A copy failure is
		// only logged, and the partly filled row is still saved. All rows are saved in one batch,
		// and what the list service returns is passed back.
		if (ListUtil.isEmpty(uApiList)){return null;}
		List<SpChannelsendlistDomain> resChannelsendlistDomainList=new ArrayList<SpChannelsendlistDomain>();
		for (SpChannelsendApi resChannelsendApi : uApiList) {
			SpChannelsendlistDomain resChannelsendlistDomain = new SpChannelsendlistDomain();
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				this.logger.error("sp.SpChannelsendServiceImpl.loopCallApi.ex", e);
			}
		}
		return spChannelsendlistService.saveChannelsendlistBatch(resChannelsendlistDomainList);
	}

	public SpChannelsendlistService getSpChannelsendlistService() {
		return spChannelsendlistService;
	}

	public void setSpChannelsendlistService(SpChannelsendlistService spChannelsendlistService) {
		this.spChannelsendlistService = spChannelsendlistService;
	}

	/**
	 * Shared by every instance of this class and created on the first call to getSendService.
	 */
	private static SendService sendService;

	/**
	 * Guards only sendService; the engine below has its own lock, so the two are built
	 * independently.
	 */
	private static Object sendlock = new Object();

	/**
	 * Creation happens inside the lock, so concurrent first calls build only one service and add
	 * ten poll threads to it once. Needs the Spring context, and its "internalRouter" bean, to be
	 * available.
	 */
	public static SendService getSendService() {
		synchronized (sendlock) {
			if (null == sendService) {
				sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i=0;i<10;i++){
					sendService.addPollPool(new SendPollThread(sendService));
				}				
			}
			return sendService;
		}
	}
	
	
	private static EsSendEngineService esSendEngineService;
	private static Object lock = new Object();

	/**
	 * Same lazy build as getSendService under a separate lock, using the
	 * "spChannelsendlistService" and "internalRouter" beans from the Spring context and ten engine
	 * poll threads.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((SpChannelsendlistService) SpringApplicationContextUtil.getBean("spChannelsendlistService")
						,(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i=0;i<10;i++){
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}	
			}
			return esSendEngineService;
		}
	}
	
    
    /**
     * 自动通道发送
     */
    @Override
	public void autoSend() {
    	// The whole run happens on the calling thread, including the waits between pages.
    	this.loadDb();
    }
    /**
     * Reads records ordered by creation time, oldest first, and hands each page to the send
     * service. Each pass reads its offset and page size from the shared send service.
     */
    private void loadDb() {
    	try {
    		Map<String, Object> map = new HashMap<String, Object>();
    		map.put("order", true);
    		map.put("orderStr", "GMT_CREATE asc");
    		int startRow = 0;
    		boolean flag = true;
    		QueryResult<SpChannelsend> result = null;
    		do {
    			startRow = getSendService().getStartRow();
    			map.put("startRow", startRow);
    			map.put("rows", getSendService().getPage());
    			result = queryChannelsendPage(map);
    			if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
    				flag = false;
    			} else {
    				startRow = result.getPageTools().getRecordCountNo();
    				getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
    				// A short page ends the loop: with a page size of 100, a page of 100 rows
    				// leads to another pass, while a page of 37 stops it.
    				if (result.getRows().size() != getSendService().getPage())
    					flag = false;
    			}
    			// Sleeps five seconds after every pass, the last one included, so each run takes
    			// at least five seconds.
    			Thread.sleep(5000L);
    		} while (flag);
    		// Runs only when the loop ends normally; an exception skips it.
    		getSendService().initStartRow();
			return;
    	} catch (Exception e) {
    		// Any failure, including an interrupted sleep, is rethrown as an ApiException with the
    		// cause attached.
    		throw new ApiException("sp.SpChannelsendServiceImpl.loadDb.an.e",e);
    	}
	}
}
