/*
 * Stores channel-send records through a mapper and routes one send record to the send APIs whose
 * conditions it meets. The CRUD methods check input with checkChannelSend and copy domain objects
 * onto models. Inserts are stamped with database time and a generated code before the mapper is
 * called. Write failures become ApiException, while read failures are logged and yield null or
 * zero. saveSendCrmsChannelSend finds APIs by type, direction and tenant, filters them with
 * structureApi against the parsed JSON send text, archives the record through the backup service,
 * and saves one list row per selected API. A single lazily built SendService with 50 poll threads
 * is exposed statically.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendReDomain;
import com.talvibex.laser.service.crmServer.engine.SendPollThread;
import com.talvibex.laser.service.crmServer.engine.SendService;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApi;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendApiConfService;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendApiService;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendBakService;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendListService;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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
 * The mapper and the four collaborating services arrive through the setters below. No shown method
 * checks them for null, so each must be set before any method that uses it is called.
 */
public class CrmsChannelSendServiceImpl extends BaseServiceImpl implements CrmsChannelSendService {
	/**
	 * Prefix for the log keys written by the send-routing methods near the end of the class.
	 */
	private static final String SYS_CODE = "service.crmServer.CrmsChannelSendServiceImpl";
	private CrmsChannelSendMapper crmsChannelSendMapper;
	private CrmsChannelSendApiService crmsChannelSendApiService;
	private CrmsChannelSendBakService crmsChannelSendBakService;
	private CrmsChannelSendApiConfService crmsChannelSendApiConfService;
	private CrmsChannelSendListService crmsChannelSendListService;

	
	public CrmsChannelSendApiService getCrmsChannelSendApiService() {
		return crmsChannelSendApiService;
	}

	public void setCrmsChannelSendApiService(CrmsChannelSendApiService crmsChannelSendApiService) {
		this.crmsChannelSendApiService = crmsChannelSendApiService;
	}
	
	
	
	public CrmsChannelSendBakService getCrmsChannelSendBakService() {
		return crmsChannelSendBakService;
	}

	public void setCrmsChannelSendBakService(CrmsChannelSendBakService crmsChannelSendBakService) {
		this.crmsChannelSendBakService = crmsChannelSendBakService;
	}
	
	public CrmsChannelSendApiConfService getCrmsChannelSendApiConfService() {
		return crmsChannelSendApiConfService;
	}

	public void setCrmsChannelSendApiConfService(CrmsChannelSendApiConfService crmsChannelSendApiConfService) {
		this.crmsChannelSendApiConfService = crmsChannelSendApiConfService;
	}

	public CrmsChannelSendListService getCrmsChannelSendListService() {
		return crmsChannelSendListService;
	}

	public void setCrmsChannelSendListService(CrmsChannelSendListService crmsChannelSendListService) {
		this.crmsChannelSendListService = crmsChannelSendListService;
	}

	public void setCrmsChannelSendMapper(CrmsChannelSendMapper crmsChannelSendMapper) {
		this.crmsChannelSendMapper = crmsChannelSendMapper;
	}
	/**
	 * Reads the current time from the database so that create and modify stamps follow the
	 * database clock. On any mapper failure it logs and returns null, and callers then store null
	 * dates.
	 */
	private Date getSysDate() {
		try {
			return this.crmsChannelSendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when valid, otherwise a message that accumulates one entry per
	 * failed check. Callers treat any non-blank result as a reason to throw, so a null domain or a
	 * blank tenant code stops the operation.
	 */
	private String checkChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) {
		if (null == crmsChannelSendDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(crmsChannelSendDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Applies insert-time defaults. A null dataState becomes 0. gmtCreate is set only when the
	 * caller left it null, while gmtModified is always overwritten, both from the same database
	 * time. A blank code is replaced by a number generated for this table and tenant, and
	 * saveChannelSend returns that code.
	 */
	private void setChannelSendDefault(CrmsChannelSend crmsChannelSend) {
		if (null == crmsChannelSend) {
			return;
		}
		if (null == crmsChannelSend.getDataState()) {
			crmsChannelSend.setDataState(Integer.valueOf(0));
		}
		Date date = getSysDate();
		if (null == crmsChannelSend.getGmtCreate()) {
			crmsChannelSend.setGmtCreate(date);
		}
		crmsChannelSend.setGmtModified(date);

		if(StringUtils.isBlank(crmsChannelSend.getChannelsendCode())){
			crmsChannelSend.setChannelsendCode(getNo(null, "CrmsChannelSend", "crmsChannelSend", crmsChannelSend.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getChannelSendMaxCode() {
		int code = 0;
		try {
			return this.crmsChannelSendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.getChannelSendMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only the modified stamp is refreshed; gmtCreate, dataState and code keep the
	 * values already on the model.
	 */
	private void setChannelSendUpdataDefault(CrmsChannelSend crmsChannelSend) {
		if (null == crmsChannelSend) {
			return;
		}
		crmsChannelSend.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. A mapper exception is wrapped in ApiException with the
	 * cause kept.
	 */
	private void saveChannelSendModel(CrmsChannelSend crmsChannelSend) throws ApiException {
		if (null == crmsChannelSend) {
			return;
		}
		try {
			this.crmsChannelSendMapper.insert(crmsChannelSend);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.saveChannelSendModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call, so either the mapper accepts the batch or an
	 * ApiException is raised; null and empty lists do nothing.
	 */
	private void saveChannelSendBatchModel(List<CrmsChannelSend> crmsChannelSendList) throws ApiException {
		if ((null == crmsChannelSendList) || (crmsChannelSendList.isEmpty())) {
			return;
		}
		try {
			this.crmsChannelSendMapper.insertBatch(crmsChannelSendList);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.saveChannelSendBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row, or a failed query alike, so callers cannot tell
	 * the three apart.
	 */
	private CrmsChannelSend getChannelSendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return this.crmsChannelSendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.getChannelSendModelById", e);
		}
		return null;
	}

	/**
	 * Looks up by the tenantCode and channelsendCode entries of the map; null or empty maps return
	 * null without querying.
	 */
	private CrmsChannelSend getChannelSendModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.crmsChannelSendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.getChannelSendModelByCode", e);
		}
		return null;
	}

	/**
	 * Requires exactly one affected row. Zero rows (no match) or more than one row both throw the
	 * ".num" ApiException, separate from the ".ex" one for mapper errors.
	 */
	private void delChannelSendModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.delChannelSendModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.delChannelSendModelByCode.num");
		}
	}

	/**
	 * Same exactly-one-row rule as the code-based delete: deleting an id that no longer exists
	 * throws rather than passing silently.
	 */
	private void deleteChannelSendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.deleteChannelSendModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.deleteChannelSendModel.num");
		}
	}

	/**
	 * Writes the full model by primary key and throws unless exactly one row changes.
	 */
	private void updateChannelSendModel(CrmsChannelSend crmsChannelSend) throws ApiException {
		if (null == crmsChannelSend) {
			return;
		}
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.updateByPrimaryKey(crmsChannelSend);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateChannelSendModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateChannelSendModel.num");
		}
	}

	/**
	 * Builds the parameter map for the mapper's state update; expmap entries are added last, so a
	 * key such as dataState in expmap overwrites the value set above. Unlike the other writes, any
	 * positive row count is accepted and only zero throws.
	 */
	private void updateStateChannelSendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == channelsendId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateStateChannelSendModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateStateChannelSendModel.null");
		}
	}

	/**
	 * Code-based variant of the state update; here only channelsendCode and dataState are
	 * required, a null tenantCode is passed through to the mapper as is.
	 */
	private void updateStateChannelSendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateStateChannelSendModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateStateChannelSendModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is passed.
	 * Passing an existing model is how updateChannelSend merges changes into the stored row. A
	 * copy failure is logged and yields null.
	 */
	private CrmsChannelSend makeChannelSend(CrmsChannelSendDomain crmsChannelSendDomain, CrmsChannelSend crmsChannelSend) {
		if (null == crmsChannelSendDomain) {
			return null;
		}
		if (null == crmsChannelSend) {
			crmsChannelSend = new CrmsChannelSend();
		}
		try {
			BeanUtils.copyAllPropertys(crmsChannelSend, crmsChannelSendDomain);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.makeChannelSend", e);
			return null;
		}
		return crmsChannelSend;
	}

	/**
	 * Converts a stored model into the return domain by property copy; null input or a failed copy
	 * yields null.
	 */
	private CrmsChannelSendReDomain makeCrmsChannelSendReDomain(CrmsChannelSend crmsChannelSend) {
		if (null == crmsChannelSend) {
			return null;
		}
		CrmsChannelSendReDomain crmsChannelSendReDomain = new CrmsChannelSendReDomain();
		try {
			BeanUtils.copyAllPropertys(crmsChannelSendReDomain, crmsChannelSend);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.makeCrmsChannelSendReDomain", e);
			return null;
		}
		return crmsChannelSendReDomain;
	}

	/**
	 * The map carries the mapper's query parameters; a failed query is logged and returns null,
	 * not an empty list.
	 */
	private List<CrmsChannelSend> queryChannelSendModelPage(Map<String, Object> parammap) {
		try {
			return this.crmsChannelSendMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.queryChannelSendModel", e);
		}
		return null;
	}

	/**
	 * Counts rows for the same filter map; 0 on failure.
	 */
	private int countChannelSend(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.crmsChannelSendMapper.count(map);
		} catch (Exception e) {
			this.logger.error("service.crmServer.CrmsChannelSendServiceImpl.countChannelSend", e);
		}
		return i;
	}

	/**
	 * Validation happens before any copy or default so an invalid domain never reaches the mapper;
	 * the built model already carries defaults and a code.
	 */
	private CrmsChannelSend createCrmsChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) {
		String msg = checkChannelSend(crmsChannelSendDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.saveChannelSend.checkChannelSend", msg);
		}
		CrmsChannelSend crmsChannelSend = makeChannelSend(crmsChannelSendDomain, null);
		setChannelSendDefault(crmsChannelSend);
		return crmsChannelSend;
	}

	@Override
	public String saveChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException {
		CrmsChannelSend crmsChannelSend = createCrmsChannelSend(crmsChannelSendDomain);
		saveChannelSendModel(crmsChannelSend);
		return crmsChannelSend.getChannelsendCode();
	}

	@Override
	public List<CrmsChannelSend> saveChannelSendBatch(List<CrmsChannelSendDomain> crmsChannelSendDomainList) throws ApiException {
		if ((null == crmsChannelSendDomainList) || (crmsChannelSendDomainList.isEmpty())) {
			return null;
		}
		List<CrmsChannelSend> crmsChannelSendList = new ArrayList();
		for (CrmsChannelSendDomain crmsChannelSendDomain : crmsChannelSendDomainList) {
			CrmsChannelSend crmsChannelSend = createCrmsChannelSend(crmsChannelSendDomain);
			crmsChannelSendList.add(crmsChannelSend);
		}
		saveChannelSendBatchModel(crmsChannelSendList);
		return crmsChannelSendList;
	}

	@Override
	public void updateChannelSendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		updateStateChannelSendModel(channelsendId, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateChannelSendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException {
		String msg = checkChannelSend(crmsChannelSendDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateChannelSend.checkChannelSend", msg);
		}
		CrmsChannelSend oldCrmsChannelSend = getChannelSendModelById(crmsChannelSendDomain.getChannelsendId());
		if (null == oldCrmsChannelSend) {
			throw new ApiException("service.crmServer.CrmsChannelSendServiceImpl.updateChannelSend.null", "数据为空");
		}
		CrmsChannelSend crmsChannelSend = makeChannelSend(crmsChannelSendDomain, oldCrmsChannelSend);
		setChannelSendUpdataDefault(crmsChannelSend);
		updateChannelSendModel(crmsChannelSend);
	}

	@Override
	public CrmsChannelSend getChannelSend(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		return getChannelSendModelById(channelsendId);
	}

	@Override
	public void deleteChannelSend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		deleteChannelSendModel(channelsendId);
	}

	@Override
	public QueryResult<CrmsChannelSend> queryChannelSendPage(Map<String, Object> map) {
		List<CrmsChannelSend> crmsChannelSendList = queryChannelSendModelPage(map);
		QueryResult<CrmsChannelSend> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelSend(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(crmsChannelSendList);
		return queryResult;
	}

	@Override
	public CrmsChannelSend getChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return getChannelSendModelByCode(map);
	}

	@Override
	public void deleteChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		delChannelSendModelByCode(map);
	}

	@Override
	public List<CrmsChannelSendList> saveSendCrmsChannelSend(CrmsChannelSend crmsChannelSend) throws ApiException {
		logger.error(SYS_CODE+"saveSendCrmsChannelSend","进入了saveSendCrmsChannelSend方法");
		logger.error(SYS_CODE+"saveSendCrmsChannelSend","参数为:"+JsonUtil.buildNormalBinder().toJson(crmsChannelSend));
		if(null==crmsChannelSend) {
			logger.error(SYS_CODE+".saveSendCrmsChannelSend.crmsChannelSend");
			return null;
		}
		// The backup domain is filled before routing so the same copy is archived on every exit
		// path; a failed copy is ignored and leaves the domain partly filled.
		CrmsChannelSendBakDomain crmsChannelSendBakDomain = new CrmsChannelSendBakDomain();
		try {
			BeanUtils.copyAllPropertys(crmsChannelSendBakDomain, crmsChannelSend);
		}catch(Exception e) {
		};
		List<CrmsChannelSendList> crmsChannelSendLists = new ArrayList<CrmsChannelSendList>();
		Map<String,Object> apiMap=new HashMap<String,Object>();
		// APIs are matched on a composite type made from send type and direction joined by a
		// hyphen, e.g. type A and direction B give "A-B", together with the tenant.
		apiMap.put("channelsendApiType",crmsChannelSend.getChannelsendType()+"-"+crmsChannelSend.getChannelsendDir());
		apiMap.put("tenantCode", crmsChannelSend.getTenantCode());
		QueryResult<CrmsChannelSendApi> channelApi = this.crmsChannelSendApiService.queryChannelSendApiPage(apiMap);
		logger.error(SYS_CODE+"saveSendCrmsChannelSend","queryCrpsendApiPage查到的信息为 : "+JsonUtil.buildNormalBinder().toJson(channelApi));
		if(null==channelApi||ListUtil.isEmpty(channelApi.getList())) {
			logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+crmsChannelSendLists.size());
			crmsChannelSendBakService.saveChannelSendBak(crmsChannelSendBakDomain);
			return crmsChannelSendLists;
		}
		List<CrmsChannelSendApi> resChannelsendApiList=(List<CrmsChannelSendApi>) channelApi.getList(); 
		logger.error(SYS_CODE+"saveSendOrgChannelsend","resChannelsendApiList : "+JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
		// 解析发送内容
		Map<String, Object> cObj = JsonUtil.buildNormalBinder().getJsonToMap(crmsChannelSend.getChannelsendTxt(), String.class, Object.class);
		// Keeps only the APIs whose configured conditions match the parsed send text; APIs without
		// any configuration pass unconditionally.
		List<CrmsChannelSendApi> uApiList=structureApi(resChannelsendApiList,cObj);
		if(null==uApiList||uApiList.isEmpty()){
			logger.error(SYS_CODE+".uApiList");
			crmsChannelSendBakService.saveChannelSendBak(crmsChannelSendBakDomain);
			return crmsChannelSendLists;
		}
		// The backup is saved before the list rows are built, so an exception while saving list
		// rows leaves the backup stored.
		crmsChannelSendBakService.saveChannelSendBak(crmsChannelSendBakDomain);
		List<CrmsChannelSendList> cdisChannelsendlistList=loopCallApi(uApiList,crmsChannelSend);
		logger.error(SYS_CODE+"saveSendCrmsChannelSend","循环调用结束,结果为 : "+cdisChannelsendlistList);
		if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			crmsChannelSendLists.addAll(cdisChannelsendlistList);
		}
		return crmsChannelSendLists;
	}
	/**
	 * For each API it loads that API's condition rows and groups them into "field|operator" keys.
	 * Each key is tested against the field of the parsed content, and every key must pass for the
	 * API to be kept. An API with no condition rows is kept as is. For example, {"level|>":["3"]}
	 * keeps an API for level 2 but drops it for level 5. Null content or an empty API list returns
	 * null.
	 */
	private List<CrmsChannelSendApi> structureApi(List<CrmsChannelSendApi> crmsChannelSendApis, Map<String, Object> obj) {
		if (ListUtil.isEmpty(crmsChannelSendApis) || null == obj) {
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}

		List<CrmsChannelSendApi> usersendApiList = new ArrayList<CrmsChannelSendApi>();
		// 处理里面接口配置
		for (CrmsChannelSendApi resChannelsendApi : crmsChannelSendApis) {
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());

			// 这里只有当条件中有 才需要处理
			QueryResult<CrmsChannelSendApiConf> apiconf = this.crmsChannelSendApiConfService.queryChannelSendApiConfPage(apiconfMap);
			if (null != apiconf && !ListUtil.isEmpty(apiconf.getList())) {
				List<CrmsChannelSendApiConf> apiconfList = apiconf.getList();
				Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
				if(null==map||map.isEmpty()) {
					continue;
				}
				boolean flag = true;
				// 处理规则
				String term = "";
				String key = "";
				for (String keys : map.keySet()) {
					String[] keyStr = keys.split("\\|");
					if (null == keyStr || keyStr.length == 0) {
						continue;
					}
					key = keyStr[0];
					if (keyStr.length > 1) {
						term = keyStr[1];
					}
					// Reads the value named by the key's field part from the parsed send content;
					// it may be null, which cond treats as "0" or "".
					Object objValue = BeanUtils.newForceGetProperty(obj, key);
					List<String> valueList = map.get(keys);
					// A String value holding a comma past index 0 is split and each part is
					// tested; the field passes this key when any part matches, and flag is set to
					// false when none does. A comma at index 0 falls
					// through to the single-value test.
					if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
						String[] otrs = objValue.toString().split("\\,");
						boolean matched = false;
						for(String o2:otrs) {
							if(cond(valueList, term, o2)){
								matched = true;
								break;
							}
						}
						if (!matched) {
							flag = false;
							break;
						}
					}else if(!cond(valueList, term, objValue)){
						flag = false;
						break;
					}
				}
				// Adding to the result requires every key to have passed; the contains check skips
				// an API already collected.
				if (flag == true && !usersendApiList.contains(resChannelsendApi)) {
					usersendApiList.add(resChannelsendApi);
				}
			}else{
				usersendApiList.add(resChannelsendApi);
			}
		}
		return usersendApiList;
	}
	/**
	 * Compares the configured values with one field value. A blank operator means equality, and
	 * any unrecognised operator falls to the equality branch. For "<", ">", ">=" and "=<" only the
	 * first configured value is used, as an integer, with blank or null read as 0 and the
	 * configured value on the left: "<" passes when it is below the field, so "10" against 15
	 * passes. A non-numeric string makes Integer.valueOf throw NumberFormatException. "!=" fails
	 * if the field's text is in the list, and equality passes only if it is. An empty list always
	 * fails.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue) {
		if(ListUtil.isEmpty(valueList)) {
			return false;
		}
		if(StringUtils.isBlank(term)) {
			term="=";
		}
		boolean flag = true;
		String value=valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if(null==objValue) {
				objValue="";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if(null==objValue) {
				objValue="";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}
	/**
	 * No API is invoked here. The method builds one list-domain record per selected API, copies
	 * the send record onto it, sets that API's code, and saves all of them in one batch through
	 * the list service, returning what that service returns. A record is added before its copy, so
	 * a failed copy still saves a partly filled record.
	 */
	private List<CrmsChannelSendList> loopCallApi(List<CrmsChannelSendApi> uApiList, CrmsChannelSend channelSend) {
		if(ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<CrmsChannelSendListDomain> crmsChannelSendListDomains=new ArrayList<CrmsChannelSendListDomain>();
		// 调用处理
		for (CrmsChannelSendApi resChannelsendApi : uApiList) {
			CrmsChannelSendListDomain crmsChannelSendListDomain=new CrmsChannelSendListDomain();
			crmsChannelSendListDomains.add(crmsChannelSendListDomain);
			try {
				BeanUtils.copyAllPropertys(crmsChannelSendListDomain,channelSend);
				crmsChannelSendListDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			}catch (Exception e) {
				this.logger.error(SYS_CODE+".loopCallApi.ex",e);
			}
		}
		return crmsChannelSendListService.saveChannelSendListsBatch(crmsChannelSendListDomains);
	}
	/**
	 * Groups condition rows by "type|term", with a blank term defaulting to "=" and a blank
	 * operand to "". Rows with the same type and term share one value list, e.g. (city,"",A) and
	 * (city,"",B) become {"city|=":["A","B"]}. The defaults are written back into the condition
	 * objects themselves. An empty input returns null.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<CrmsChannelSendApiConf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (CrmsChannelSendApiConf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) {
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map
					.get(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(),
						list);
			}
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) {
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}
	
	/**
	 * Guards the one-time creation of the shared SendService across threads.
	 */
	private static Object lock = new Object();
	private static SendService sendService;
	/**
	 * Creates the SendService on first call with the "internalRouter" bean from the Spring context
	 * and registers 50 poll threads built around it. The check and creation run under the lock, so
	 * concurrent first callers get the same instance and the threads are registered once.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i=0;i<50;i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
}
