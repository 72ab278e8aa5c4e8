/*
 * Keeps the send-list table and its backup table in a database through mappers, and runs the
 * sending of list rows. Write methods turn mapper errors into ApiException. Read methods log the
 * error and return null instead. Rows with data state 0 are queried and handed, all in one put
 * thread, to a single shared send engine. That engine is built lazily with ten poll threads and
 * the service bean taken from the Spring context. saveApiSendgoodssendList calls a row's api with
 * its send data's fields, and on success inserts a backup copy and then deletes the row. Both
 * tables have parallel create, update, delete and query methods; creates fill defaults and updates
 * copy the domain onto the stored row.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsDataMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsDatalistMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsDatalistbakMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.sendgoods.es.EsSendEnginePutThread;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalistbak;
import com.talvibex.laser.service.sendgoods.send.EsSendEnginePollThread;
import com.talvibex.laser.service.sendgoods.es.EsSendEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDatalistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The send lists (sg_sendgoods_datalist): one row per send data row and api to call; a row sent
 * with success moves to its backup table (sg_sendgoods_datalistbak). It also holds the shared send
 * queue (EsSendEngineService), built on first use with its poll threads.
 */
public class SgSendgoodsDatalistServiceImpl extends BaseServiceImpl implements SgSendgoodsDatalistService {

	/**
	 * Prefix of every log key and ApiException code, followed by the method name and a suffix:
	 * ".ex" for a mapper exception, ".null" for no matching row, ".num" for a count other than
	 * one.
	 */
	private static final String SYS_CODE = "sg.SgSendgoodsDatalistServiceImpl";

	private SgSendgoodsDatalistMapper sgSendgoodsDatalistMapper;
	private SgSendgoodsDatalistbakMapper sgSendgoodsDatalistbakMapper;
	/**
	 * Used only by saveApiSendgoodssendList, to read the send data whose text becomes the api
	 * parameters.
	 */
	private SgSendgoodsDataMapper sgSendgoodsDataMapper;

	public void setSgSendgoodsDatalistMapper(SgSendgoodsDatalistMapper sgSendgoodsDatalistMapper) {
		this.sgSendgoodsDatalistMapper = sgSendgoodsDatalistMapper;
	}

	public void setSgSendgoodsDatalistbakMapper(SgSendgoodsDatalistbakMapper sgSendgoodsDatalistbakMapper) {
		this.sgSendgoodsDatalistbakMapper = sgSendgoodsDatalistbakMapper;
	}

	public void setSgSendgoodsDataMapper(SgSendgoodsDataMapper sgSendgoodsDataMapper) {
		this.sgSendgoodsDataMapper = sgSendgoodsDataMapper;
	}

	/**
	 * Static, so every instance of this class shares one lock and one engine.
	 */
	private static Object lock = new Object();
	/**
	 * Created once by getEsSendEngineService and never reset or replaced afterwards.
	 */
	private static EsSendEngineService esSendEngineService;

	/**
	 * The check and the creation both run under the lock, so two threads arriving first at once
	 * still build one engine; every later call also takes the lock. Being static, it has no this
	 * to pass, so the service comes from the Spring context by the bean name
	 * sgSendgoodsDatalistService.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
						(SgSendgoodsDatalistService) SpringApplicationContextUtil.getBean("sgSendgoodsDatalistService"));
				// The engine always gets exactly ten poll threads, added only while it is first
				// built.
				for (int i = 0; i < 10; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	/**
	 * The time comes from the database through selectSysDate, not from the JVM clock. On failure
	 * it logs and returns null, so gmtCreate and gmtModified can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.sgSendgoodsDatalistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * All models are built before any insert, so one domain with a blank tenant code throws before
	 * anything is written. The rows then go in through a single insertBatch. Null or empty input
	 * returns an empty list without a database call. The returned models carry their codes,
	 * generated or given.
	 */
	@Override
	public List<SgSendgoodsDatalist> saveSendgoodsDatalistBatch(List<SgSendgoodsDatalistDomain> sgSendgoodsDatalistDomainList) throws ApiException {
		List<SgSendgoodsDatalist> list = new ArrayList<SgSendgoodsDatalist>();
		if (null == sgSendgoodsDatalistDomainList || sgSendgoodsDatalistDomainList.isEmpty()) {
			return list;
		}
		for (SgSendgoodsDatalistDomain sgSendgoodsDatalistDomain : sgSendgoodsDatalistDomainList) {
			list.add(this.createSendgoodsDatalist(sgSendgoodsDatalistDomain));
		}
		try {
			this.sgSendgoodsDatalistMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistBatch.ex", e);
		}
		return list;
	}

	/**
	 * Calls the row's api (sendgoodsApiapicode) with the fields of its send data's text
	 * (sendgoodsDataTxt, a JSON object) as parameters. A blank answer, "success" or a JSON answer
	 * with state "success" counts as sent: the row moves to the backup table and true is answered;
	 * otherwise the row stays to be sent again.
	 */
	@Override
	public boolean saveApiSendgoodssendList(SgSendgoodsDatalist sgSendgoodsDatalist) throws ApiException {
		// A row that fails this check is logged and left in place, and false is returned.
		if (null == sgSendgoodsDatalist || StringUtils.isBlank(sgSendgoodsDatalist.getSendgoodsApiapicode())
				|| StringUtils.isBlank(sgSendgoodsDatalist.getTenantCode())) {
			this.logger.error(SYS_CODE + ".saveApiSendgoodssendList.null", sgSendgoodsDatalist);
			return false;
		}
		// The send data row is found by the list row's tenant code and sendgoodsDataCode.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sgSendgoodsDatalist.getTenantCode());
		map.put("sendgoodsDataCode", sgSendgoodsDatalist.getSendgoodsDataCode());
		Map<String, Object> paramMap = new HashMap<String, Object>();
		try {
			SgSendgoodsData sgSendgoodsData = this.sgSendgoodsDataMapper.getByCode(map);
			// A missing send data row or blank text leaves paramMap empty; the api is still
			// called, with no parameters.
			if (null != sgSendgoodsData && StringUtils.isNotBlank(sgSendgoodsData.getSendgoodsDataTxt())) {
				// Each top-level field of the JSON text becomes one parameter; for example
				// {"orderCode":"A1","num":2} gives parameters orderCode and num. If parsing
				// throws, the catch below returns false.
				Map<String, Object> txtMap = JsonUtil.buildNormalBinder().getJsonToMap(sgSendgoodsData.getSendgoodsDataTxt(), String.class, Object.class);
				if (null != txtMap) {
					paramMap.putAll(txtMap);
				}
			}
			// The result is cast to String, so a non-String result throws ClassCastException,
			// which the catch below turns into false.
			String msg = (String) getInternalRouter().inInvoke(sgSendgoodsDatalist.getSendgoodsApiapicode(), "1.0", "0", paramMap);
			// A null or blank answer skips both checks and counts as success.
			if (StringUtils.isNotBlank(msg)) {
				// Any "{" anywhere makes the answer parse as a JSON map, whose state must equal
				// "success" exactly: {"state":"success"} passes, {"state":"SUCCESS"} fails. Plain
				// text is lowercased and not trimmed, so "Success" passes but " success" fails.
				if (msg.indexOf("{") >= 0) {
					Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					if (null == m || !"success".equals(m.get("state"))) {
						this.logger.error(SYS_CODE + ".saveApiSendgoodssendList.m", sgSendgoodsDatalist.getSendgoodsApiapicode() + "=" + msg);
						return false;
					}
				} else if (!"success".equals(msg.toLowerCase())) {
					this.logger.error(SYS_CODE + ".saveApiSendgoodssendList.m1", msg);
					return false;
				}
			}
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendgoodssendList.ex", e);
			return false;
		}
		// A failed property copy is only logged, and the save below runs on whatever was copied.
		SgSendgoodsDatalistbakDomain sgSendgoodsDatalistbakDomain = new SgSendgoodsDatalistbakDomain();
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsDatalistbakDomain, sgSendgoodsDatalist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendgoodssendList.bak", e);
		}
		// The backup is inserted before the list row is deleted. ApiException from either call is
		// not caught here, so it leaves this method after the api has already been called.
		this.saveSendgoodsDatalistbak(sgSendgoodsDatalistbakDomain);
		this.deleteSendgoodsDatalistByCode(sgSendgoodsDatalist.getTenantCode(), sgSendgoodsDatalist.getSendgoodsDatalistCode());
		return true;
	}

	/** Rows still to be sent (data state 0) go to the send queue. */
	@Override
	public void loadSendgoodsListSendProcess() {
		// Only rows with data state 0 are picked. A failed query returns null, which ends the
		// method the same way as no rows.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", 0);
		List<SgSendgoodsDatalist> list = this.querySendgoodsDatalistModelPage(map);
		if (null == list || list.isEmpty()) {
			return;
		}
		// Both getEsSendEngineService calls return the same engine. The whole list goes to one put
		// thread.
		getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), list));
	}

	/**
	 * Copies all properties of the domain onto the given model, or onto a new one when model is
	 * null. Returns null for a null domain or when the copy throws.
	 */
	private SgSendgoodsDatalist makeSendgoodsDatalist(SgSendgoodsDatalistDomain domain, SgSendgoodsDatalist model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsDatalist();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsDatalist", e);
			return null;
		}
		return model;
	}

	/**
	 * Fills defaults after copying: data state 0 when null, gmtCreate from database time only when
	 * not given, gmtModified always set, and a UUID code only when the code is blank. getSysDate
	 * runs twice, so the two timestamps come from two separate queries.
	 */
	private SgSendgoodsDatalist createSendgoodsDatalist(SgSendgoodsDatalistDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalist.check", "TenantCode为空;");
		}
		SgSendgoodsDatalist model = this.makeSendgoodsDatalist(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		// A code supplied by the caller is kept as is, so whether a code repeats depends on the
		// caller.
		if (StringUtils.isBlank(model.getSendgoodsDatalistCode())) {
			model.setSendgoodsDatalistCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsDatalistModel(SgSendgoodsDatalist model) throws ApiException {
		try {
			this.sgSendgoodsDatalistMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistModel.ex", e);
		}
	}

	/**
	 * Null means either no id, no row, or a failed query; callers cannot tell these apart.
	 */
	private SgSendgoodsDatalist getSendgoodsDatalistModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsDatalistMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatalistModelById", e);
			return null;
		}
	}

	/**
	 * Only the code is checked for blank; the tenant code goes to the query as given, null
	 * included.
	 */
	private SgSendgoodsDatalist getSendgoodsDatalistModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", code);
		try {
			return this.sgSendgoodsDatalistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatalistModelByCode", e);
			return null;
		}
	}

	/**
	 * Runs whatever query the mapper defines for the map's keys. Returns null, not an empty list,
	 * when the query fails.
	 */
	private List<SgSendgoodsDatalist> querySendgoodsDatalistModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsDatalistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatalistModelPage", e);
			return null;
		}
	}

	/**
	 * Returns the stored code, whether generated or given by the caller.
	 */
	@Override
	public String saveSendgoodsDatalist(SgSendgoodsDatalistDomain domain) throws ApiException {
		SgSendgoodsDatalist model = this.createSendgoodsDatalist(domain);
		this.saveSendgoodsDatalistModel(model);
		return model.getSendgoodsDatalistCode();
	}

	@Override
	public void updateSendgoodsDatalistState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDatalistId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistState.null");
		}
	}

	@Override
	public void updateSendgoodsDatalistStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsDatalist(SgSendgoodsDatalistDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalist.check", "TenantCode为空;");
		}
		SgSendgoodsDatalist old = this.getSendgoodsDatalistModelById(domain.getSendgoodsDatalistId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalist.null", "数据为空");
		}
		SgSendgoodsDatalist model = this.makeSendgoodsDatalist(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalist.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalist.num");
		}
	}

	@Override
	public void deleteSendgoodsDatalist(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalist.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalist.num");
		}
	}

	@Override
	public void deleteSendgoodsDatalistByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsDatalist> querySendgoodsDatalistPage(Map<String, Object> map) {
		List<SgSendgoodsDatalist> list = this.querySendgoodsDatalistModelPage(map);
		QueryResult<SgSendgoodsDatalist> result = new QueryResult<SgSendgoodsDatalist>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatalistPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsDatalist getSendgoodsDatalist(Integer id) {
		return this.getSendgoodsDatalistModelById(id);
	}

	@Override
	public SgSendgoodsDatalist getSendgoodsDatalistByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsDatalistModelByCode(tenantCode, code);
	}

	/**
	 * Mirrors makeSendgoodsDatalist for backup rows: null for a null domain or a failed copy.
	 */
	private SgSendgoodsDatalistbak makeSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain domain, SgSendgoodsDatalistbak model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsDatalistbak();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsDatalistbak", e);
			return null;
		}
		return model;
	}

	/**
	 * Same defaults as list rows, but the generated UUID goes into sendgoodsDatalistbakCode. A
	 * data state copied from a list row is kept, so only a null one becomes 0.
	 */
	private SgSendgoodsDatalistbak createSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbak.check", "TenantCode为空;");
		}
		SgSendgoodsDatalistbak model = this.makeSendgoodsDatalistbak(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getSendgoodsDatalistbakCode())) {
			model.setSendgoodsDatalistbakCode(createUUIDString());
		}
		return model;
	}

	/**
	 * Insert errors become ApiException, unlike the reads below, which log and return null.
	 */
	private void saveSendgoodsDatalistbakModel(SgSendgoodsDatalistbak model) throws ApiException {
		try {
			this.sgSendgoodsDatalistbakMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbakModel.ex", e);
		}
	}

	private SgSendgoodsDatalistbak getSendgoodsDatalistbakModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsDatalistbakMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatalistbakModelById", e);
			return null;
		}
	}

	/**
	 * The lookup key is sendgoodsDatalistbakCode, not the list code the row was copied from.
	 */
	private SgSendgoodsDatalistbak getSendgoodsDatalistbakModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistbakCode", code);
		try {
			return this.sgSendgoodsDatalistbakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatalistbakModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoodsDatalistbak> querySendgoodsDatalistbakModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsDatalistbakMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatalistbakModelPage", e);
			return null;
		}
	}

	@Override
	public String saveSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain domain) throws ApiException {
		SgSendgoodsDatalistbak model = this.createSendgoodsDatalistbak(domain);
		this.saveSendgoodsDatalistbakModel(model);
		return model.getSendgoodsDatalistbakCode();
	}

	@Override
	public String saveSendgoodsDatalistbakBatch(List<SgSendgoodsDatalistbakDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgSendgoodsDatalistbak> list = new ArrayList<SgSendgoodsDatalistbak>();
		String code = "";
		for (SgSendgoodsDatalistbakDomain domain : domainList) {
			SgSendgoodsDatalistbak model = this.createSendgoodsDatalistbak(domain);
			code = model.getSendgoodsDatalistbakCode();
			list.add(model);
		}
		try {
			this.sgSendgoodsDatalistbakMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbakBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateSendgoodsDatalistbakState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDatalistbakId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakState.null");
		}
	}

	@Override
	public void updateSendgoodsDatalistbakStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistbakCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.check", "TenantCode为空;");
		}
		SgSendgoodsDatalistbak old = this.getSendgoodsDatalistbakModelById(domain.getSendgoodsDatalistbakId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.null", "数据为空");
		}
		SgSendgoodsDatalistbak model = this.makeSendgoodsDatalistbak(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.num");
		}
	}

	@Override
	public void deleteSendgoodsDatalistbak(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbak.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbak.num");
		}
	}

	@Override
	public void deleteSendgoodsDatalistbakByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistbakCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbakByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbakByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> map) {
		List<SgSendgoodsDatalistbak> list = this.querySendgoodsDatalistbakModelPage(map);
		QueryResult<SgSendgoodsDatalistbak> result = new QueryResult<SgSendgoodsDatalistbak>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsDatalistbakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatalistbakPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsDatalistbak getSendgoodsDatalistbak(Integer id) {
		return this.getSendgoodsDatalistbakModelById(id);
	}

	@Override
	public SgSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsDatalistbakModelByCode(tenantCode, code);
	}
}
