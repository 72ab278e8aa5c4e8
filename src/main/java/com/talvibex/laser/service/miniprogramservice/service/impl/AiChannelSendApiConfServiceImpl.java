/*
 * Stores, reads, changes and deletes channel send API configuration records for a tenant, and
 * turns inbound domain objects into persisted models through an injected mapper. Public methods
 * check their arguments and then hand off to private helpers, each of which makes one mapper call
 * and either logs the error and returns null or zero, or wraps it in ApiException. Creation runs
 * validation, property copy and defaulting (state, timestamps, generated code) before inserting.
 * Updates load the stored row by id, overlay the domain values and refresh the modified time.
 * Records are found either by numeric id or by the pair of tenant code and configuration code.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendApiConfMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiConfDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiConfReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendApiConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChannelSendApiConfServiceImpl extends BaseServiceImpl implements AiChannelSendApiConfService {

	/**
	 * Prefix for every log key and ApiException code raised here, so failures can be traced to the
	 * method that raised them.
	 */
	private static final String SYS_CODE = "mini.AiChannelSendApiConfServiceImpl";

	/**
	 * Set through the setter below; every database access in this class goes through it, so it
	 * must be injected before any public method runs.
	 */
	private AiChannelSendApiConfMapper aiChannelSendApiConfMapper;

	public void setAiChannelSendApiConfMapper(AiChannelSendApiConfMapper aiChannelSendApiConfMapper) {
		this.aiChannelSendApiConfMapper = aiChannelSendApiConfMapper;
	}
	
	/**
	 * Asks the database for its current time so timestamps follow the database clock; on failure
	 * it logs and returns null, which then leaves gmtCreate and gmtModified null.
	 */
	private Date getSysDate() {
		try {
			return this.aiChannelSendApiConfMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Builds an error message instead of throwing, so callers decide which exception code to
	 * raise; an empty result means the input passed, and at present only a blank tenant code is
	 * checked.
	 */
	private String checkAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain) {
		String str = "";
		if (null == aiChannelSendApiConfDomain) {
			return "参数为空";
		}
			if(StringUtils.isBlank(aiChannelSendApiConfDomain.getTenantCode())) {
			str+="TenantCode为空;";
			}
		return str;
	}

	/**
	 * Fills fields a new record needs: dataState becomes 0 if missing, a supplied gmtCreate is
	 * kept, gmtModified is always overwritten, and a code is generated only when none was given.
	 */
	private void setAiChannelSendApiConfDefault(AiChannelSendApiConf aiChannelSendApiConf) {
		if (null == aiChannelSendApiConf) {
			return;
		}
			if(null==aiChannelSendApiConf.getDataState()){
			aiChannelSendApiConf.setDataState(0);
			}
		Date sysDate=this.getSysDate();
			if(null==aiChannelSendApiConf.getGmtCreate()){
			aiChannelSendApiConf.setGmtCreate(sysDate);
			}
			aiChannelSendApiConf.setGmtModified(sysDate);
			if(StringUtils.isBlank(aiChannelSendApiConf.getChannelsendApiconfCode())){
			// The inherited getNo is passed the tenant code, so generated codes are produced for
			// that tenant.
			aiChannelSendApiConf.setChannelsendApiconfCode(getNo(null, "AiChannelSendApiConf", "aiChannelSendApiConf", aiChannelSendApiConf.getTenantCode()));
			}
	}

	private int getAiChannelSendApiConfMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.aiChannelSendApiConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAiChannelSendApiConfMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only the modified time is touched on update; creation time, state and code keep whatever the
	 * merged object holds.
	 */
	private void setAiChannelSendApiConfUpdataDefault(AiChannelSendApiConf aiChannelSendApiConf) {
		if (null == aiChannelSendApiConf) {
			return;
		}
			aiChannelSendApiConf.setGmtModified(this.getSysDate());
	}

	/**
	 * Insert failures are wrapped in ApiException so the caller's transaction sees an error rather
	 * than a silent skip; a null model is ignored.
	 */
	private void saveAiChannelSendApiConfModel(AiChannelSendApiConf aiChannelSendApiConf) throws ApiException {
		if (null == aiChannelSendApiConf) {
			return;
		}
		try {
			this.aiChannelSendApiConfMapper.insert(aiChannelSendApiConf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAiChannelSendApiConfModel.ex", e);
		}
	}
	
	/**
	 * An empty or null list is skipped so no empty batch insert is sent.
	 */
	private void saveAiChannelSendApiConfBatchModel(List<AiChannelSendApiConf> aiChannelSendApiConfList) throws ApiException {
		if (null == aiChannelSendApiConfList || aiChannelSendApiConfList.isEmpty()){
			return;
		}
		try {
			this.aiChannelSendApiConfMapper.insertBatch(aiChannelSendApiConfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAiChannelSendApiConfBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when the row is absent and when the query fails, so callers cannot tell
	 * the two apart.
	 */
	private AiChannelSendApiConf getAiChannelSendApiConfModelById(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId) {
			return null;
		}
		AiChannelSendApiConf aiChannelSendApiConf = null;
		try {
			aiChannelSendApiConf = this.aiChannelSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAiChannelSendApiConfModelById", e);
			return null;
		}
		return aiChannelSendApiConf;
	}

	private AiChannelSendApiConf getAiChannelSendApiConfModelByCode(Map<String, Object> map){
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.aiChannelSendApiConfMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAiChannelSendApiConfModelByCode", e);
			return null;
		}
	}

	/**
	 * Unlike the by-id lookup, delete failures are raised; the method throws ApiException without
	 * declaring it, which compiles only because that exception type is unchecked.
	 */
	private void delAiChannelSendApiConfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num = this.aiChannelSendApiConfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delAiChannelSendApiConfModelByCode.ex", e);
		}
			// Exactly one row must be removed; zero (not found) or more than one (duplicate
			// tenant/code pair) both raise an error.
			if(1!=num){
			throw new ApiException(SYS_CODE + ".delAiChannelSendApiConfModelByCode.num");
			}
	}

	private void deleteAiChannelSendApiConfModel(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		int num = 0;
		try {
			num = this.aiChannelSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAiChannelSendApiConfModel.ex", e);
		}
		// Same one-row rule as the by-code delete: a missing id gives 0 and is reported as an
		// error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteAiChannelSendApiConfModel.num");
		}
	}

	private void updateAiChannelSendApiConfModel(AiChannelSendApiConf aiChannelSendApiConf) throws ApiException {
		if (null == aiChannelSendApiConf) {
			return;
		}
		int num = 0;
		try {
			num = this.aiChannelSendApiConfMapper.updateByPrimaryKey(aiChannelSendApiConf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAiChannelSendApiConfModel.ex", e);
		}
		// The full-row update must touch exactly one row, so an id removed after it was loaded
		// raises an error here.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateAiChannelSendApiConfModel.num");
		}
	}

	/**
	 * oldDataState goes into the parameter map even when null, and expmap entries are added last,
	 * so an extra key named like a fixed one replaces it.
	 */
	private void updateStateAiChannelSendApiConfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
		if (null == channelsendApiconfId || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("channelsendApiconfId", channelsendApiconfId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.aiChannelSendApiConfMapper.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiConfModel.ex", e);
		}

		// Any positive count passes, unlike the one-row checks elsewhere; zero usually means the
		// id or the expected old state did not match.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiConfModel.null");
		}
	}

	/**
	 * The tenant code is put into the map without a blank check here; the public caller checks it
	 * first.
	 */
	private void updateStateAiChannelSendApiConfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("channelsendApiconfCode", channelsendApiconfCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.aiChannelSendApiConfMapper.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiConfModelByCode.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiConfModelByCode.null");
		}
	}

	/**
	 * With a null target a fresh model is created (insert path); with a loaded model the domain
	 * values are copied over it (update path). A copy failure is logged and yields null.
	 */
	private AiChannelSendApiConf makeAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain, AiChannelSendApiConf aiChannelSendApiConf) {
		if (null == aiChannelSendApiConfDomain) {
			return null;
		}
		if(null == aiChannelSendApiConf){
			aiChannelSendApiConf = new AiChannelSendApiConf();
		}
		try {
			BeanUtils.copyAllPropertys(aiChannelSendApiConf, aiChannelSendApiConfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAiChannelSendApiConf", e);
			return null;
		}
		return aiChannelSendApiConf;
	}

	private AiChannelSendApiConfReDomain makeAiChannelSendApiConfReDomain(AiChannelSendApiConf aiChannelSendApiConf) {
		if (null == aiChannelSendApiConf) {
			return null;
		}
		AiChannelSendApiConfReDomain aiChannelSendApiConfReDomain = new AiChannelSendApiConfReDomain();
		try {
			BeanUtils.copyAllPropertys(aiChannelSendApiConfReDomain, aiChannelSendApiConf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAiChannelSendApiConfReDomain", e);
			return null;
		}
		return aiChannelSendApiConfReDomain;
	}

	/**
	 * Returns null on failure rather than an empty list, so the page result may carry a null list.
	 */
	private List<AiChannelSendApiConf> queryAiChannelSendApiConfModelPage(Map<String, Object> map) {
		try {
			return aiChannelSendApiConfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAiChannelSendApiConfModel", e);
			return null;
		}
	}
	
	/**
	 * A failed count is logged and reported as 0, so the page total can read 0 even when rows
	 * exist.
	 */
	private int countAiChannelSendApiConf(Map<String, Object> map) {
		int count=0;
		try {
			count=this.aiChannelSendApiConfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countAiChannelSendApiConf", e);
		}
		return count;
	}
	
	/**
	 * Validation runs before any copy, so a missing tenant code stops the request before a code is
	 * generated or anything is inserted.
	 */
	private AiChannelSendApiConf createAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain){
		String checkStr = checkAiChannelSendApiConf(aiChannelSendApiConfDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveAiChannelSendApiConf.checkAiChannelSendApiConf", checkStr);
		}
		AiChannelSendApiConf aiChannelSendApiConf = makeAiChannelSendApiConf(aiChannelSendApiConfDomain, null);
		this.setAiChannelSendApiConfDefault(aiChannelSendApiConf);
		return aiChannelSendApiConf;
	}

	@Override
	public String saveAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain) throws ApiException {
		AiChannelSendApiConf aiChannelSendApiConf = createAiChannelSendApiConf(aiChannelSendApiConfDomain);
		this.saveAiChannelSendApiConfModel(aiChannelSendApiConf);
		// Returns the stored code, which is the caller's or the generated one from the defaulting
		// step.
		return aiChannelSendApiConf.getChannelsendApiconfCode();
	}
	
	@Override
	public String saveAiChannelSendApiConfBatch(List<AiChannelSendApiConfDomain> aiChannelSendApiConfDomainList) throws ApiException {
		if(null==aiChannelSendApiConfDomainList || aiChannelSendApiConfDomainList.isEmpty()){
			return null;
		}
		List<AiChannelSendApiConf> aiChannelSendApiConfModelList = new ArrayList<AiChannelSendApiConf>();
	    // Holds the code of the most recent element; after the loop it is the last element's code,
	    // e.g. for three inputs the third record's code is returned.
	    String maxcode="";
		for (AiChannelSendApiConfDomain aiChannelSendApiConfDomain : aiChannelSendApiConfDomainList) {
			// Every element is validated and defaulted before the single batch insert, so one bad
			// element throws before any row is written.
			AiChannelSendApiConf aiChannelSendApiConf = this.createAiChannelSendApiConf(aiChannelSendApiConfDomain);
			maxcode=aiChannelSendApiConf.getChannelsendApiconfCode();
			aiChannelSendApiConfModelList.add(aiChannelSendApiConf);
		}
		this.saveAiChannelSendApiConfBatchModel(aiChannelSendApiConfModelList);
		return maxcode;
	}
	
	@Override
	public void updateAiChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id returns quietly, while a null dataState is dropped one level down, also
		// without an error.
		if (null == channelsendApiconfId){
			return;
		}
		this.updateStateAiChannelSendApiConfModel(channelsendApiconfId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateAiChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be present; otherwise the call does nothing and raises no error.
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateAiChannelSendApiConfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
	}

	@Override
	public void updateAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain) throws ApiException {
		String checkStr = checkAiChannelSendApiConf(aiChannelSendApiConfDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateAiChannelSendApiConf.checkAiChannelSendApiConf", checkStr);
		}
		// The id comes from the domain; a null id makes the lookup return null, which is reported
		// below as missing data.
		AiChannelSendApiConf aiChannelSendApiConf= getAiChannelSendApiConfModelById(aiChannelSendApiConfDomain.getChannelsendApiconfId());
		if (null == aiChannelSendApiConf) {
			throw new ApiException(SYS_CODE + ".updateAiChannelSendApiConf.null", "数据为空");
		}
		// The loaded row is used as the copy target so stored fields are merged with the incoming
		// values instead of building a new object.
		aiChannelSendApiConf = makeAiChannelSendApiConf(aiChannelSendApiConfDomain, aiChannelSendApiConf);
		this.setAiChannelSendApiConfUpdataDefault(aiChannelSendApiConf);
		this.updateAiChannelSendApiConfModel(aiChannelSendApiConf);
	}

	@Override
	public AiChannelSendApiConf getAiChannelSendApiConf(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId) {
			return null;
		}
		return getAiChannelSendApiConfModelById(channelsendApiconfId);
	}

	@Override
	public void deleteAiChannelSendApiConf(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		this.deleteAiChannelSendApiConfModel(channelsendApiconfId);
	}

	@Override
	public QueryResult<AiChannelSendApiConf> queryAiChannelSendApiConfPage(Map<String, Object> map) {
		// The same map drives both the row query and the count, so paging keys in it affect the
		// list, while the count uses whatever filters the mapper reads.
		List<AiChannelSendApiConf> list = queryAiChannelSendApiConfModelPage(map);
		QueryResult<AiChannelSendApiConf> result = new QueryResult<AiChannelSendApiConf>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countAiChannelSendApiConf(map));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
	}

	
	@Override
	public AiChannelSendApiConf getAiChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		// A blank tenant or configuration code returns null without a query, just as a row that is
		// not found does.
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		return getAiChannelSendApiConfModelByCode(map);
	}
	
	@Override
	public void deleteAiChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		// Blank codes make this a no-op; once both are present, a row that does not match makes
		// the helper throw.
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		delAiChannelSendApiConfModelByCode(map);
	}
}
