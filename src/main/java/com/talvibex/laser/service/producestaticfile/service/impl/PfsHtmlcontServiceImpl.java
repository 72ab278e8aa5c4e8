/*
 * Stores queued HTML-content rows and publishes each one as a set of release records for static
 * page output. Save calls validate a release request, fill insert defaults and write the content
 * table, and plain CRUD and paged queries are offered for both the content and the bak table.
 * sendHtmlrease pages state-2 rows, then state-0 rows, in id order into one shared HtmlcontService
 * as put threads. saveContRelease handles one row: it reloads the row, reads its htmldata from the
 * distributed cache and builds release domains from the row's menu, from html tags mapped through
 * model tags to menus, and from configured opcode templates. It sends them through
 * PfsHtmlreleaseService, then either moves the row to the bak table or marks it state 2. Shared
 * state is the static HtmlcontService built once under a lock, plus one menuMap per row that stops
 * a menu from being released twice.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmlcontBakMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmlcontMapper;
import com.talvibex.laser.service.producestaticfile.domain.CmsTginfo;
import com.talvibex.laser.service.producestaticfile.domain.CmsTginfoRmenu;
import com.talvibex.laser.service.producestaticfile.domain.HtmlRelease;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlcontBakDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlcontDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlreleaseDomain;
import com.talvibex.laser.service.producestaticfile.domain.TmProappMenu;
import com.talvibex.laser.service.producestaticfile.domain.UpMenu;
import com.talvibex.laser.service.producestaticfile.engine.HtmlcontPollThread;
import com.talvibex.laser.service.producestaticfile.engine.HtmlcontPutThread;
import com.talvibex.laser.service.producestaticfile.engine.HtmlcontService;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcontBak;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldata;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmlcontService;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmlreleaseService;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.producestaticfile.service.PfsMmodelService;
import com.talvibex.laser.service.producestaticfile.service.PfsbaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
 * Collaborators are injected through the setters below and used without null checks, so the
 * mappers and services must be set before any method runs. The class keeps no per-call state in
 * fields, apart from the two menu query keys and the static HtmlcontService.
 */
public class PfsHtmlcontServiceImpl extends BaseServiceImpl implements PfsHtmlcontService {
	/**
	 * Prefix for the error codes thrown by loadDb and updateSendOk and logged by updateSenderror.
	 * Other methods spell out the full class path in their codes.
	 */
	private static final String SYS_CODE = "pfs.PfsHtmlcontServiceImpl";

	/**
	 * Mapper for the live content table: the queue that loadDb pages through, and the rows that
	 * saveContRelease deletes once they are archived.
	 */
	private PfsHtmlcontMapper pfsHtmlcontMapper;

	/**
	 * Mapper for the bak table. updateSendOk writes a row here for each settled content row before
	 * it deletes the original.
	 */
	private PfsHtmlcontBakMapper pfsHtmlcontBakMapper;

	/**
	 * Used only by queryPfsHtmltag to find the html tags for a tenant, data code and opcode.
	 */
	private PfsHtmltagService pfsHtmltagService;
	
	/**
	 * Receives the finished release domain list in sendRelease. Its returned list decides whether
	 * the content row is archived or retried.
	 */
	private PfsHtmlreleaseService pfsHtmlreleaseService;
	
	/**
	 * Used by makemodelTag to turn each html tag code into model tags of type "0".
	 */
	private PfsMmodelService pfsMmodelService;

	public PfsMmodelService getPfsMmodelService() {
		return pfsMmodelService;
	}

	public void setPfsMmodelService(PfsMmodelService pfsMmodelService) {
		this.pfsMmodelService = pfsMmodelService;
	}

	public PfsHtmlreleaseService getPfsHtmlreleaseService() {
		return pfsHtmlreleaseService;
	}

	public void setPfsHtmlreleaseService(PfsHtmlreleaseService pfsHtmlreleaseService) {
		this.pfsHtmlreleaseService = pfsHtmlreleaseService;
	}

	public PfsHtmltagService getPfsHtmltagService() {
		return pfsHtmltagService;
	}

	public void setPfsHtmltagService(PfsHtmltagService pfsHtmltagService) {
		this.pfsHtmltagService = pfsHtmltagService;
	}

	public void setPfsHtmlcontMapper(PfsHtmlcontMapper pfsHtmlcontMapper) {
		this.pfsHtmlcontMapper = pfsHtmlcontMapper;
	}

	public void setPfsHtmlcontBakMapper(PfsHtmlcontBakMapper pfsHtmlcontBakMapper) {
		this.pfsHtmlcontBakMapper = pfsHtmlcontBakMapper;
	}

	/**
	 * Time comes from the database, so rows are stamped with store time. A failed query yields
	 * null timestamps instead of an exception.
	 */
	private Date getSysDate() {
		try {
			return this.pfsHtmlcontMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns "" when valid. Otherwise it returns the reasons joined with ";", e.g. both codes
	 * blank gives "TenantCode为空;HtmldataCode为空;".
	 */
	private String checkHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain) {
		// A null domain returns one fixed message at once, so the field checks below never
		// dereference it. The caller then throws with that message.
		if (null == pfsHtmlcontDomain) {
			return "参数为空";
		}
		String err = "";
		if (StringUtils.isBlank(pfsHtmlcontDomain.getTenantCode())) {
			err = err + "TenantCode为空;";
		}
		if (StringUtils.isBlank(pfsHtmlcontDomain.getHtmldataCode())) {
			err = err + "HtmldataCode为空;";
		}
		return err;
	}

	/**
	 * Fills defaults for an insert. It clears htmlcontId so the store assigns it, keeps a given
	 * data state (default 0) and create time, and creates a UUID code only when none was given.
	 */
	private void setHtmlcontDefault(PfsHtmlcont pfsHtmlcont) {
		if (null == pfsHtmlcont) {
			return;
		}
		if (null == pfsHtmlcont.getDataState()) {
			pfsHtmlcont.setDataState(Integer.valueOf(0));
		}
		if (null == pfsHtmlcont.getGmtCreate()) {
			pfsHtmlcont.setGmtCreate(getSysDate());
		}

		pfsHtmlcont.setHtmlcontId(null);
		// The modified time is overwritten on every insert, and it comes from its own database
		// time query, separate from the one that may fill gmtCreate.
		pfsHtmlcont.setGmtModified(getSysDate());
		if (StringUtils.isBlank(pfsHtmlcont.getHtmlcontCode())) {
			pfsHtmlcont.setHtmlcontCode(createUUIDString());
		}
	}

	private int getHtmlcontMaxCode() {
		int code = 0;
		try {
			return this.pfsHtmlcontMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontMaxCode", e);
		}
		return code;
	}

	/**
	 * Only the modified time is stamped. Create time and data state keep whatever the loaded row
	 * or the copied domain holds.
	 */
	private void setHtmlcontUpdataDefault(PfsHtmlcont pfsHtmlcont) {
		if (null == pfsHtmlcont) {
			return;
		}
		pfsHtmlcont.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error. Any mapper failure becomes an ApiException that wraps
	 * the cause, so a failed insert always reaches the caller.
	 */
	private void saveHtmlcontModel(PfsHtmlcont pfsHtmlcont) throws ApiException {
		if (null == pfsHtmlcont) {
			return;
		}
		try {
			this.pfsHtmlcontMapper.insert(pfsHtmlcont);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.saveHtmlcontModel.ex", e);
		}
	}

	/**
	 * A null or empty list does nothing. Otherwise every row goes to the store in one insertBatch
	 * call, and any failure of that call is raised as one ApiException.
	 */
	private void saveHtmlcontModelBatch(List<PfsHtmlcont> pfsHtmlcontList) throws ApiException {
		if (null == pfsHtmlcontList || pfsHtmlcontList.isEmpty()) {
			return;
		}
		try {
			this.pfsHtmlcontMapper.insertBatch(pfsHtmlcontList);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.saveHtmlcontModelBatch.ex", e);
		}
	}

	/**
	 * A null id returns null without a query. A lookup that throws is only logged and also returns
	 * null, so callers cannot tell a missing row from a failed read.
	 */
	private PfsHtmlcont getHtmlcontModelById(Integer htmlcontId) {
		if (null == htmlcontId) {
			return null;
		}
		try {
			return this.pfsHtmlcontMapper.selectByPrimaryKey(htmlcontId);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontModelById", e);
		}
		return null;
	}

	/**
	 * Public but not part of the service interface. An empty map returns null, so no lookup runs
	 * without criteria. Errors are logged and give null.
	 */
	public PfsHtmlcont getHtmlcontModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.pfsHtmlcontMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontModelByCode", e);
		}
		return null;
	}

	/**
	 * Throws unless exactly one row matched, so a code that does not match or matches several rows
	 * fails the whole call.
	 */
	public void delHtmlcontModelByCode(Map<String, Object> map) {
		// A null or empty map returns without deleting anything, so delByCode is never called
		// without criteria.
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int num = 0;
		try {
			num = this.pfsHtmlcontMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.delHtmlcontModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.delHtmlcontModelByCode.num");
		}
	}

	/**
	 * The id is passed as an argument in both error codes, so the failing id shows up in the
	 * exception. Exactly one row must go, or the call throws.
	 */
	private void deleteHtmlcontModel(Integer htmlcontId) throws ApiException {
		if (null == htmlcontId) {
			return;
		}
		int num = 0;
		try {
			num = this.pfsHtmlcontMapper.deleteByPrimaryKey(htmlcontId);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.deleteHtmlcontModel.ex", htmlcontId.toString(), e);
		}
		if (1 != num) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.deleteHtmlcontModel.num", htmlcontId.toString());
		}
	}

	/**
	 * The affected row count is not checked, unlike the delete and state-change paths, so an
	 * update that matches no row ends without an exception.
	 */
	private void updateHtmlcontModel(PfsHtmlcont pfsHtmlcont) throws ApiException {
		if (null == pfsHtmlcont) {
			return;
		}
		try {
			this.pfsHtmlcontMapper.updateByPrimaryKeySelective(pfsHtmlcont);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcontModel.ex", e);
		}
	}

	/**
	 * Conditional state change: the mapper receives oldDataState together with the new state. Zero
	 * updated rows throws, which tells a caller that the row was not found or had already moved on
	 * from oldDataState.
	 */
	private void updateStateHtmlcontModel(Integer htmlcontId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or a null new state makes the call a no-op with no exception. A null
		// oldDataState is still put into the parameter map and passed on.
		if ((null == htmlcontId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlcontId", htmlcontId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.pfsHtmlcontMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateStateHtmlcontModel.ex", e);
		}
		// num can be above one, and that counts as success here.
		if (num <= 0) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateStateHtmlcontModel.null");
		}
	}

	/**
	 * Copies domain fields onto the given model, or onto a new one. Returns null if the copy
	 * fails, so callers then get a null model.
	 */
	private PfsHtmlcont makeHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain, PfsHtmlcont pfsHtmlcont) {
		if (null == pfsHtmlcontDomain) {
			return null;
		}
		if (null == pfsHtmlcont) {
			pfsHtmlcont = new PfsHtmlcont();
		}
		try {
			BeanUtils.copyAllPropertys(pfsHtmlcont, pfsHtmlcontDomain);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.makeHtmlcont", e);
			return null;
		}
		return pfsHtmlcont;
	}

	/**
	 * The criteria map goes to the mapper unchanged, including startRow, rows and order keys. A
	 * failed query is logged and returns null, which queryHtmlcontPage stores as the list.
	 */
	private List<PfsHtmlcont> queryHtmlcontModelPage(Map<String, Object> map) {
		try {
			return this.pfsHtmlcontMapper.query(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.queryHtmlcontModel", e);
		}
		return null;
	}

	/**
	 * Starts at 0 and keeps 0 when the count query throws, so a failed count looks like an empty
	 * table.
	 */
	private int countHtmlcont(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.pfsHtmlcontMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.countHtmlcont", e);
		}
		return count;
	}

	/**
	 * Only a null domain is rejected. Any non-null bak domain passes with an empty error string.
	 */
	private String checkHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain) {
		if (null == pfsHtmlcontBakDomain) {
			return "参数为空";
		}
		String err = "";
		return err;
	}

	/**
	 * Unlike the content defaults, no id is cleared and no code is generated. A bak row keeps the
	 * htmlcontCode and other fields copied from the content row in updateSendOk.
	 */
	private void setHtmlcontBakDefault(PfsHtmlcontBak pfsHtmlcontBak) {
		if (null == pfsHtmlcontBak) {
			return;
		}
		if (null == pfsHtmlcontBak.getDataState()) {
			pfsHtmlcontBak.setDataState(Integer.valueOf(0));
		}
		if (null == pfsHtmlcontBak.getGmtCreate()) {
			pfsHtmlcontBak.setGmtCreate(getSysDate());
		}
		pfsHtmlcontBak.setGmtModified(getSysDate());
	}

	private int getHtmlcontBakMaxCode() {
		int code = 0;
		try {
			return this.pfsHtmlcontBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontBakMaxCode", e);
		}
		return code;
	}

	private void setHtmlcontBakUpdataDefault(PfsHtmlcontBak pfsHtmlcontBak) {
		if (null == pfsHtmlcontBak) {
			return;
		}
		pfsHtmlcontBak.setGmtModified(getSysDate());
	}

	/**
	 * Same contract as saveHtmlcontModel, applied to the bak mapper.
	 */
	private void saveHtmlcontBakModel(PfsHtmlcontBak pfsHtmlcontBak) throws ApiException {
		if (null == pfsHtmlcontBak) {
			return;
		}
		try {
			this.pfsHtmlcontBakMapper.insert(pfsHtmlcontBak);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.saveHtmlcontBakModel.ex", e);
		}
	}

	/**
	 * A null id returns null without a query, and read errors are logged and also return null.
	 */
	private PfsHtmlcontBak getHtmlcontBakModelById(Integer htmlcontBakId) {
		if (null == htmlcontBakId) {
			return null;
		}
		try {
			return this.pfsHtmlcontBakMapper.selectByPrimaryKey(htmlcontBakId);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontBakModelById", e);
		}
		return null;
	}

	/**
	 * Public bak lookup by code criteria. An empty map returns null, and mapper errors are logged
	 * and return null.
	 */
	public PfsHtmlcontBak getHtmlcontBakModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.pfsHtmlcontBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.getHtmlcontBakModelByCode", e);
		}
		return null;
	}

	/**
	 * The same rules as delHtmlcontModelByCode for the bak table: an empty map does nothing, and
	 * anything other than exactly one deleted row throws.
	 */
	public void delHtmlcontBakModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int num = 0;
		try {
			num = this.pfsHtmlcontBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.delHtmlcontBakModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.delHtmlcontBakModelByCode.num");
		}
	}

	/**
	 * Exactly one bak row must be deleted. Unlike the content delete, the id is not added to the
	 * error codes.
	 */
	private void deleteHtmlcontBakModel(Integer htmlcontBakId) throws ApiException {
		if (null == htmlcontBakId) {
			return;
		}
		int num = 0;
		try {
			num = this.pfsHtmlcontBakMapper.deleteByPrimaryKey(htmlcontBakId);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.deleteHtmlcontBakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.deleteHtmlcontBakModel.num");
		}
	}

	/**
	 * Selective update of a bak row. The updated row count is not checked.
	 */
	private void updateHtmlcontBakModel(PfsHtmlcontBak pfsHtmlcontBak) throws ApiException {
		if (null == pfsHtmlcontBak) {
			return;
		}
		try {
			this.pfsHtmlcontBakMapper.updateByPrimaryKeySelective(pfsHtmlcontBak);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcontBakModel.ex", e);
		}
	}

	/**
	 * Conditional bak state change keyed by htmlcontBakId. Zero updated rows throws, and one or
	 * more counts as success.
	 */
	private void updateStateHtmlcontBakModel(Integer htmlcontBakId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == htmlcontBakId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlcontBakId", htmlcontBakId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.pfsHtmlcontBakMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateStateHtmlcontBakModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateStateHtmlcontBakModel.null");
		}
	}

	/**
	 * Copies a bak domain onto the given or a new bak model. A failed copy is logged and returns
	 * null.
	 */
	private PfsHtmlcontBak makeHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain, PfsHtmlcontBak pfsHtmlcontBak) {
		if (null == pfsHtmlcontBakDomain) {
			return null;
		}
		if (null == pfsHtmlcontBak) {
			pfsHtmlcontBak = new PfsHtmlcontBak();
		}
		try {
			BeanUtils.copyAllPropertys(pfsHtmlcontBak, pfsHtmlcontBakDomain);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.makeHtmlcontBak", e);
			return null;
		}
		return pfsHtmlcontBak;
	}

	/**
	 * Passes the criteria straight to the bak mapper. A failed query is logged and gives a null
	 * list.
	 */
	private List<PfsHtmlcontBak> queryHtmlcontBakModelPage(Map<String, Object> map) {
		try {
			return this.pfsHtmlcontBakMapper.query(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.queryHtmlcontBakModel", e);
		}
		return null;
	}

	/**
	 * Bak row count for the same criteria. It falls back to 0 when the count query throws.
	 */
	private int countHtmlcontBak(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.pfsHtmlcontBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.countHtmlcontBak", e);
		}
		return count;
	}

	/**
	 * Converts the release request to a content domain and inserts one row. It returns the code
	 * from the request or a newly generated UUID code.
	 */
	@Override
	public String saveHtmlcontOpData(HtmlRelease htmlRelease) throws ApiException {
		PfsHtmlcontDomain pfsHtmlcontDomain = makeContDomain(htmlRelease);
		return saveHtmlcont(pfsHtmlcontDomain);
	}
	
	/**
	 * Same insert as saveHtmlcontOpData, but it hands back the inserted model with its code, state
	 * and timestamps filled in, rather than only the code.
	 */
	@Override
	public PfsHtmlcont saveHtmlcontOpDataRe(HtmlRelease htmlRelease) throws ApiException {
		PfsHtmlcontDomain pfsHtmlcontDomain = makeContDomain(htmlRelease);
		PfsHtmlcont pfsHtmlcont = makeHtmlCont(pfsHtmlcontDomain);
		saveHtmlcontModel(pfsHtmlcont);
		return pfsHtmlcont;
	}

	/**
	 * Returns null when the data code or tenant is blank. makeHtmlCont then rejects that null with
	 * a check exception rather than skipping the entry.
	 */
	private PfsHtmlcontDomain makeContDomain(HtmlRelease htmlRelease) {
		if (null == htmlRelease || StringUtils.isBlank(htmlRelease.getHtmldataCode())
				|| StringUtils.isBlank(htmlRelease.getTenantCode())) {
			return null;
		}
		// State, dates and ids stay unset on the new domain, so setHtmlcontDefault later fills
		// state 0, store time and a UUID code.
		PfsHtmlcontDomain pfsHtmlcontDomain = new PfsHtmlcontDomain();
		pfsHtmlcontDomain.setHtmldataCode(htmlRelease.getHtmldataCode());
		pfsHtmlcontDomain.setTenantCode(htmlRelease.getTenantCode());
		pfsHtmlcontDomain.setMenuCode(htmlRelease.getMenuCode());
		pfsHtmlcontDomain.setHtmlcontOpparam(htmlRelease.getHtmlcontOpparam());
		pfsHtmlcontDomain.setHtmldataFilename(htmlRelease.getHtmldataFilename());
		pfsHtmlcontDomain.setHtmldataFilepath(htmlRelease.getHtmldataFilepath());
		pfsHtmlcontDomain.setHtmldataMenutype(htmlRelease.getHtmldataMenutype());
		pfsHtmlcontDomain.setHtmldataMenu(htmlRelease.getHtmldataMenu());
		return pfsHtmlcontDomain;
	}

	/**
	 * Batch insert of all releases in one call. One invalid entry throws and none are saved. The
	 * return value is only the first row's code.
	 */
	@Override
	public String saveHtmlcontOpDataList(List<HtmlRelease> htmlReleaseList) throws ApiException {
		if (null == htmlReleaseList || htmlReleaseList.isEmpty()) {
			return null;
		}
		List<PfsHtmlcont> htmlcontList = new ArrayList<PfsHtmlcont>();
		PfsHtmlcontDomain pfsHtmlcontDomain = null;
		PfsHtmlcont pfsHtmlcont = null;
		// makeHtmlCont throws on the first invalid entry, so an invalid entry stops the loop
		// before anything is inserted. The null check below only drops entries whose property copy
		// failed.
		for (HtmlRelease pfsHtmlcon : htmlReleaseList) {
			pfsHtmlcontDomain = makeContDomain(pfsHtmlcon);
			pfsHtmlcont = makeHtmlCont(pfsHtmlcontDomain);
			if (null != pfsHtmlcont) {
				htmlcontList.add(pfsHtmlcont);
			}
		}
		// The list was created above, so only the empty case can apply. It is empty when every
		// entry's property copy failed.
		if ((null == htmlcontList) || (htmlcontList.isEmpty())) {
			return null;
		}
		saveHtmlcontModelBatch(htmlcontList);
		return ((PfsHtmlcont) htmlcontList.get(0)).getHtmlcontCode();
	}

	/**
	 * saveHtmlcontModel skips a null model, so a failed property copy leads to a
	 * NullPointerException on the return line.
	 */
	@Override
	public String saveHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain) throws ApiException {
		PfsHtmlcont pfsHtmlcont = makeHtmlCont(pfsHtmlcontDomain);
		saveHtmlcontModel(pfsHtmlcont);
		return pfsHtmlcont.getHtmlcontCode();
	}
	/**
	 * Validates, copies and applies insert defaults without saving. Shared by the single,
	 * returning and batch save paths.
	 */
	private PfsHtmlcont makeHtmlCont(PfsHtmlcontDomain pfsHtmlcontDomain){
		String err = checkHtmlcont(pfsHtmlcontDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.saveHtmlcont.checkHtmlcont", err);
		}
		PfsHtmlcont pfsHtmlcont = makeHtmlcont(pfsHtmlcontDomain, null);
		setHtmlcontDefault(pfsHtmlcont);
		return pfsHtmlcont;
	}

	/**
	 * Exposes the conditional state change as it is. Callers get an ApiException when no row with
	 * that id still has oldDataState.
	 */
	@Override
	public void updateHtmlcontState(Integer htmlcontId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateHtmlcontModel(htmlcontId, dataState, oldDataState);
	}

	/**
	 * Overlays the domain onto the stored row, found by id, and only refreshes gmtModified. It
	 * relies on a selective update, so null fields leave their columns unchanged.
	 */
	@Override
	public void updateHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain) throws ApiException {
		// Uses the same tenant and data code check as inserts, so an update must carry both codes
		// even though the row is then found by id.
		String err = checkHtmlcont(pfsHtmlcontDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcont.checkHtmlcont", err);
		}
		// The id comes from the domain. A null id, a missing row or a failed read all end in the
		// "数据为空" exception below.
		PfsHtmlcont oldPfsHtmlcont = getHtmlcontModelById(pfsHtmlcontDomain.getHtmlcontId());
		if (null == oldPfsHtmlcont) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcont.null", "数据为空");
		}
		PfsHtmlcont pfsHtmlcont = makeHtmlcont(pfsHtmlcontDomain, oldPfsHtmlcont);
		// Runs after the copy, so a gmtModified sent in the domain is replaced by store time.
		setHtmlcontUpdataDefault(pfsHtmlcont);
		updateHtmlcontModel(pfsHtmlcont);
	}

	@Override
	public PfsHtmlcont getHtmlcont(Integer htmlcontId) {
		return getHtmlcontModelById(htmlcontId);
	}

	/**
	 * Delegates to deleteHtmlcontModel, so a null id does nothing and any count other than one
	 * throws.
	 */
	@Override
	public void deleteHtmlcont(Integer htmlcontId) throws ApiException {
		deleteHtmlcontModel(htmlcontId);
	}

	/**
	 * The page size and offset come from the map. The count uses the same map, so recordCount is
	 * the total across all pages, and a failed count reports 0.
	 */
	@Override
	public QueryResult<PfsHtmlcont> queryHtmlcontPage(Map<String, Object> map) {
		List<PfsHtmlcont> list = queryHtmlcontModelPage(map);
		// Only the record count is set on PageTools. Paging itself is driven by the startRow and
		// rows keys in the map.
		QueryResult<PfsHtmlcont> result = new QueryResult();
		PageTools page = new PageTools();
		page.setRecordCount(countHtmlcont(map));
		result.setPageTools(page);
		result.setList(list);
		return result;
	}

	@Override
	public PfsHtmlcont getHtmlcontByCode(Map<String, Object> map) {
		return getHtmlcontModelByCode(map);
	}

	@Override
	public void delHtmlcontByCode(Map<String, Object> map) throws ApiException {
		delHtmlcontModelByCode(map);
	}

	/**
	 * Inserts a bak row after a null check only. It returns the htmlcontCode held on the bak
	 * model, which for archived rows is the original content code.
	 */
	@Override
	public String saveHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain) throws ApiException {
		String err = checkHtmlcontBak(pfsHtmlcontBakDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.saveHtmlcontBak.checkHtmlcontBak", err);
		}
		// A failed property copy yields null here, and the default and save helpers both skip a
		// null model.
		PfsHtmlcontBak pfsHtmlcontBak = makeHtmlcontBak(pfsHtmlcontBakDomain, null);
		setHtmlcontBakDefault(pfsHtmlcontBak);
		saveHtmlcontBakModel(pfsHtmlcontBak);
		return pfsHtmlcontBak.getHtmlcontCode();
	}

	@Override
	public void updateHtmlcontBakState(Integer htmlcontBakId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateHtmlcontBakModel(htmlcontBakId, dataState, oldDataState);
	}

	/**
	 * The bak row is found by htmlcontBakId. Only a null domain fails the check, and a missing row
	 * throws "数据为空".
	 */
	@Override
	public void updateHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain) throws ApiException {
		String err = checkHtmlcontBak(pfsHtmlcontBakDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcontBak.checkHtmlcontBak", err);
		}
		PfsHtmlcontBak oldPfsHtmlcontBak = getHtmlcontBakModelById(pfsHtmlcontBakDomain.getHtmlcontBakId());
		if (null == oldPfsHtmlcontBak) {
			throw new ApiException("pfs.PfsHtmlcontServiceImpl.updateHtmlcontBak.null", "数据为空");
		}
		PfsHtmlcontBak pfsHtmlcontBak = makeHtmlcontBak(pfsHtmlcontBakDomain, oldPfsHtmlcontBak);
		setHtmlcontBakUpdataDefault(pfsHtmlcontBak);
		updateHtmlcontBakModel(pfsHtmlcontBak);
	}

	@Override
	public PfsHtmlcontBak getHtmlcontBak(Integer htmlcontBakId) {
		return getHtmlcontBakModelById(htmlcontBakId);
	}

	@Override
	public void deleteHtmlcontBak(Integer htmlcontBakId) throws ApiException {
		deleteHtmlcontBakModel(htmlcontBakId);
	}

	/**
	 * Same paging pattern as queryHtmlcontPage, with the record count taken from the bak table
	 * under the same criteria.
	 */
	@Override
	public QueryResult<PfsHtmlcontBak> queryHtmlcontBakPage(Map<String, Object> map) {
		List<PfsHtmlcontBak> list = queryHtmlcontBakModelPage(map);
		QueryResult<PfsHtmlcontBak> result = new QueryResult();
		PageTools page = new PageTools();
		page.setRecordCount(countHtmlcontBak(map));
		result.setPageTools(page);
		result.setList(list);
		return result;
	}

	@Override
	public PfsHtmlcontBak getHtmlcontBakByCode(Map<String, Object> map) {
		return getHtmlcontBakModelByCode(map);
	}

	@Override
	public void delHtmlcontBakByCode(Map<String, Object> map) throws ApiException {
		delHtmlcontBakModelByCode(map);
	}
	
	
	/**
	 * Publishes one queued content row. It reloads the row by code and tenant, builds and sends
	 * its releases, then settles the row. On success, or when the htmldata is missing, the row is
	 * copied to the bak table and deleted. When no release code comes back, the row is marked
	 * state 2 so it can be retried.
	 */
	@Override
	public List<PfsHtmlrelease> saveContRelease(PfsHtmlcont pfsHtmlcont) {
		if(null==pfsHtmlcont){
			return null;
		}

		// The row is read again by code and tenant, so its state and fields come from the store
		// and not from the caller's copy, which may be stale.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("htmlcontCode", pfsHtmlcont.getHtmlcontCode());
		map.put("tenantCode", pfsHtmlcont.getTenantCode());
		pfsHtmlcont = getHtmlcontByCode(map);
		if(null==pfsHtmlcont){
			this.logger.error("pfs.PfsHtmlcontServiceImpl.sendContRelease.pfsHtmlcont",map.toString());
			return null;
		}
		String htmldataCode=pfsHtmlcont.getHtmldataCode();
		// The htmldata is read from the cache with the row's tenant first, then from the 00000000
		// tenant (see getPfsHtmldata).
		PfsHtmldata  pfsHtmldata =getPfsHtmldata(htmldataCode, pfsHtmlcont.getTenantCode());
		if(null==pfsHtmldata){
			this.logger.error("pfs.PfsHtmlcontServiceImpl.sendContRelease.pfsHtmldata",htmldataCode+"-"+pfsHtmlcont.getTenantCode());
			// A content row whose htmldata cannot be found is archived with release code
			// "nohtmldata" rather than retried, so it leaves the queue for good.
			updateSendOk(pfsHtmlcont,"nohtmldata");
			return null;
		}
		// The data code, type and repolicy come from the cached htmldata, not from the content
		// row. The data code can differ in case or form from the row's own value.
		List<PfsHtmlrelease> pfsHtmlreleaseList= sendRelease(pfsHtmlcont, pfsHtmldata.getHtmldataCode(), pfsHtmldata.getHtmldataType(),pfsHtmldata.getHtmldataRepolicy());
		String releaseCode="";
		// Only the first release's code is recorded on the archived row.
		if (ListUtil.isEmpty(pfsHtmlreleaseList)) {
			releaseCode="";
		}else{
			releaseCode = pfsHtmlreleaseList.get(0).getHtmlreleaseCode();
		}
		// The reloaded row's own state becomes oldDataState, so the retry mark only applies if the
		// row still has the state it had when loaded. A row loaded in state 2 and still failing
		// stays in state 2.
		updateSend(pfsHtmlcont,pfsHtmlcont.getDataState(),releaseCode);
		return pfsHtmlreleaseList;
	}

	/**
	 * Runs the same publish as saveContRelease and discards the returned release list.
	 */
	@Override
	public void sendContRelease(PfsHtmlcont pfsHtmlcont) {
		if(null==pfsHtmlcont){
			return;
		}
		saveContRelease(pfsHtmlcont);
	}
	/**
	 * slock guards the lazy creation of the single HtmlcontService shared by all instances.
	 * Creating it twice would start a second set of poll threads.
	 */
	private static Object  slock=new Object();
	private static HtmlcontService htmlcontService;
	
	/**
	 * The lock is taken on every call, even after creation. The pfsbaseService bean is fetched
	 * from the Spring context only on the first call.
	 */
	public static HtmlcontService getHtmlcontService(){
		synchronized ( slock ) {
			if (null == htmlcontService) {
				htmlcontService=new HtmlcontService((PfsbaseService)SpringApplicationContextUtil.getBean("pfsbaseService"));
				// Registers 80 poll threads that consume the pages queued by loadDb.
				for (int i = 0; i < 80; i++) {
					htmlcontService.addPollPool(new HtmlcontPollThread(htmlcontService));
				}
			}
		}
		return htmlcontService;
	}
	/**
	 * Loads retry rows (state 2) before new rows (state 0), so failed contents are queued ahead of
	 * fresh ones.
	 */
	@Override
	public void sendHtmlrease() {
		this.logger.info("pfs.PfsHtmlcontServiceImpl.sendHtmlrease.start");
		loadDb(2);
		loadDb(0);
		this.logger.info("pfs.PfsHtmlcontServiceImpl.sendHtmlrease.start");
	}

	/**
	 * Pages through content rows of one state in ascending HTMLCONT_ID order. Start row and page
	 * size are read from the shared HtmlcontService on each round, not kept locally.
	 */
	private void loadDb(Integer dataState){
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("dataState", dataState);
			paramMap.put("order", true);
			paramMap.put("orderStr", "HTMLCONT_ID asc");
			QueryResult<PfsHtmlcont> result = null;
			int startRow = 0;
			boolean bo = true;
			do {
				// The start row comes from the shared service, so paging position is held there.
				// The local value only feeds the 1500 check below.
				startRow=getHtmlcontService().getStartRow();
				paramMap.put("startRow", startRow);
				paramMap.put("rows", getHtmlcontService().getPage());
				result = queryHtmlcontPage(paramMap);
				if (null != result && null!=result.getPageTools() && null!= result.getRows() && ! result.getRows().isEmpty()) {
					// startRow is replaced with the page tool's value only to feed the 1500 check.
					// The next round reads the start row from the service again.
					startRow=result.getPageTools().getRecordCountNo();
					// Each non-empty page is handed to the shared service wrapped in a put thread.
					// loadDb itself publishes nothing.
					getHtmlcontService().addPutPool(new HtmlcontPutThread(getHtmlcontService(), result.getRows()));
					// A page shorter than the page size is the last one, unless the 1500 rule
					// below forces another round.
					if (result.getRows().size() != getHtmlcontService().getPage()) {
						bo = false;
					}
				}else{
					bo = false;
				}
				// Checked after both branches, so a start row of 1500 or more sets bo back to true
				// even after an empty or short page. For example, a start row of 1600 with no rows
				// sets bo false and then true again.
				if (startRow  >= 1500) {
					bo = true;
				}
			} while (bo);
			// Resets the shared start row so the next loadDb call, such as state 0 after state 2,
			// begins from the service's initial position.
			getHtmlcontService().initStartRow();
		} catch (Exception e) {
			// Any failure, including one from the put pool, is rethrown with the SYS_CODE prefix,
			// and initStartRow is then skipped.
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}
	
	/**
	 * Moves the row to state 2 only if it still has oldDataState. A failed change is only logged,
	 * so saveContRelease still returns its release list.
	 */
	private void updateSenderror(Integer htmlcontId,
			Integer oldDataState) {
		try {
			updateStateHtmlcontModel(htmlcontId, 2, oldDataState);
		} catch (ApiException e1) {
			this.logger.error(SYS_CODE + ".updateSenderror.e", e1);
		}
	}
	/**
	 * Copies every matching property of the content row into a bak domain, records the release
	 * code, inserts the bak row, then deletes the content row by code and tenant.
	 */
	private void updateSendOk(PfsHtmlcont pfsHtmlcont,String releaseCode) {
		if(null==pfsHtmlcont){
			return;
		}
		
		PfsHtmlcontBakDomain pfsHtmlcontBakDomain=new PfsHtmlcontBakDomain();
		try {
			BeanUtils.copyAllPropertys(pfsHtmlcontBakDomain, pfsHtmlcont);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendOk.e", e);
		}
		pfsHtmlcontBakDomain.setHtmlreleaseCode(releaseCode );
		// The bak insert comes first, so if the delete below fails the row exists in both tables
		// and the delete's ApiException propagates.
		saveHtmlcontBak(pfsHtmlcontBakDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("htmlcontCode", pfsHtmlcont.getHtmlcontCode());
		map.put("tenantCode", pfsHtmlcont.getTenantCode());
		// Exactly one content row must match the code and tenant, or the delete throws.
		delHtmlcontModelByCode(map);
	}
	/**
	 * A non-blank release code counts as success and archives the row. A blank one, from an empty
	 * or null send result, marks the row for retry.
	 */
	private void updateSend(PfsHtmlcont pfsHtmlcont,Integer oldDataState,String releaseCode) {
		if (StringUtils.isNotBlank(releaseCode)) {
			updateSendOk(pfsHtmlcont,releaseCode);
		}else{
			updateSenderror(pfsHtmlcont.getHtmlcontId(), oldDataState);
		}
	}
	/**
	 * Builds the release domains for one row and sends them in one call to PfsHtmlreleaseService.
	 */
	private List<PfsHtmlrelease>  sendRelease(PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,String dataRepolicy){
		if(null==pfsHtmlcont){
			return null;
		}
		List<PfsHtmlreleaseDomain> pfsHtmlreleaseDomainList=makePfsHtmlreleaseList(pfsHtmlcont,htmldataCode,htmldataType,dataRepolicy);
		// With nothing to send, the release service is not called. The resulting null leads
		// saveContRelease to a blank release code and the state-2 retry.
		if (null == pfsHtmlreleaseDomainList || pfsHtmlreleaseDomainList.isEmpty()) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.sendRelease.pfsHtmlreleaseDomainList",htmldataCode+"-"+htmldataType+"-"+dataRepolicy);
			return null;
		}
		return pfsHtmlreleaseService.sendHtmlreleaseList(pfsHtmlreleaseDomainList);
	}
	
	/**
	 * Collects release domains from up to four sources into one list: the row's own menu, tags
	 * matched by the row's data menu, tags from rendered config opcodes, and then, when chosen
	 * below, the "all" tags.
	 */
	private List<PfsHtmlreleaseDomain> makePfsHtmlreleaseList(PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,String dataRepolicy){
		if(null==pfsHtmlcont){
			return null;
		}
		// A blank repolicy counts as "0", which always adds the platform-wide "all" tags.
		if (StringUtils.isBlank(dataRepolicy)) {
			dataRepolicy="0";
		}
		List<PfsHtmlreleaseDomain> htmlreleaseList=new ArrayList<>();
		//所有页面
		Map<String, String> menuMap =new HashMap<>();
		// menuMap is seeded with the row's menu code and data menu as both key and value. The same
		// map is then shared by every tag pass below for this row.
		if (StringUtils.isNotBlank(pfsHtmlcont.getMenuCode())) {
			menuMap.put(pfsHtmlcont.getMenuCode(),pfsHtmlcont.getMenuCode());
		}
		if (StringUtils.isNotBlank(pfsHtmlcont.getHtmldataMenu())) {
			menuMap.put(pfsHtmlcont.getHtmldataMenu(),pfsHtmlcont.getHtmldataMenu());
		}
		//根据menu找对应的ui，并生成releaseds数据类型为menu
		makeMenuCodeToHtmlrelease(pfsHtmlcont,htmldataCode,htmldataType,htmlreleaseList);
		//根据pfs.htmltag找对应的，并生成releaseds
		List<PfsHtmltag> htmltagList= queryPfsHtmltag(pfsHtmlcont.getTenantCode(),pfsHtmlcont.getHtmldataCode(),pfsHtmlcont.getHtmldataMenu());
		// The row's htmldataMenu is used as the tag opcode. A blank one makes queryPfsHtmltag
		// return null, and bo is then false.
		boolean bo= makePfsHtmlrelease(menuMap,pfsHtmlcont,htmldataCode,htmldataType,htmltagList,htmlreleaseList);
		//根据config配置的指标取值，并生成releaseds
		boolean bopro = getPro(pfsHtmlcont, htmldataCode, htmldataType, htmlreleaseList, menuMap);
		
		//根据配置全平台
		if ("0".equals(dataRepolicy) || (!bo && !bopro)) {
			// Reached when repolicy is "0" or when neither the tag pass nor the config pass found
			// model tags. Releases from makeMenuCodeToHtmlrelease do not count toward bo or bopro.
			// For example, with repolicy "1" and bo true, the "all" tags are skipped.
			htmltagList= queryPfsHtmltag(pfsHtmlcont.getTenantCode(),pfsHtmlcont.getHtmldataCode(),"all");
			makePfsHtmlrelease(menuMap,pfsHtmlcont,htmldataCode,htmldataType,htmltagList,htmlreleaseList);
		}
		// An empty result is only logged here with both flags, for example "false=false".
		// sendRelease then logs again and skips the send.
		if (ListUtil.isEmpty(htmlreleaseList)) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.makePfsHtmlreleaseList.htmlreleaseList",bo+"="+bopro);
		}
		
		return htmlreleaseList;
	}
	
	/**
	 * Each config entry holding an htmldataConfPro template is rendered with Freemarker. The
	 * template sees the row as "pfsHtmlcont" and the parsed opparam JSON as "opparam", and the
	 * rendered text is used as a tag opcode.
	 */
	private boolean getPro(PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsHtmlreleaseDomain> htmlreleaseList,Map<String, String> menuMap){
		if (null==pfsHtmlcont ||  null==htmlreleaseList || null==menuMap) {
			return false;
		}
		List<PfsHtmldataConf> confList=getPfsHtmldataConfList(pfsHtmlcont.getHtmldataCode(), pfsHtmlcont.getTenantCode());
		boolean bopro=false;
		List<PfsHtmltag>  htmltagList;
		if (null != confList && !confList.isEmpty()) {
			// An entry whose template is blank, or renders to blank text, adds nothing and leaves
			// bopro unchanged.
			for (PfsHtmldataConf pfsHtmldataConf : confList) {
				String opcode="";
				String opcodeStr= pfsHtmldataConf.getHtmldataConfPro();
				if (StringUtils.isNotBlank(opcodeStr)) {
					Map<String, Object> reMap =new HashMap<>();
					if (StringUtils.isNotBlank(pfsHtmlcont.getHtmlcontOpparam())) {
						Map<String, Object> opparamMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(pfsHtmlcont.getHtmlcontOpparam(), String.class, Object.class);
						if (null != opparamMap && !opparamMap.isEmpty()) {
							reMap.put("opparam", opparamMap);
						}
					}
					reMap.put("pfsHtmlcont", pfsHtmlcont);
					// The rendered string is used as is, with no trimming, as the htmlcontOpcode
					// of the tag query.
					opcode=FreemarkerUtil.returnTranslateByString(reMap, opcodeStr);
				}
				if (StringUtils.isNotBlank(opcode)) {
					htmltagList= queryPfsHtmltag(pfsHtmlcont.getTenantCode(),pfsHtmlcont.getHtmldataCode(),opcode);
					// The call comes before "|| bopro", so every config entry is processed even
					// after an earlier one has already set bopro to true.
					bopro= makePfsHtmlrelease(menuMap,pfsHtmlcont,htmldataCode,htmldataType,htmltagList,htmlreleaseList) || bopro;
				}
			}
		}
		return bopro;
	}
	/**
	 * Chooses one menu source. A non-blank menuCode wins; otherwise the menu type decides: "TGM"
	 * takes one tginfo menu by code, "TG" takes every tginfo menu with that opcode, and any other
	 * type takes one proapp menu. The result is true only when that source produced release data,
	 * except in the "TG" case.
	 */
	private boolean makeMenuCodeToHtmlrelease(PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (null==pfsHtmlcont || null==htmlreleaseList) {
			return false;
		}

		String str ="";
		Map<String, Object> paramMap =new HashMap<>();
		CmsTginfoRmenu cmsTginfoRmenu=null;
		List<CmsTginfoRmenu> cmsTginfoRmenuList=new ArrayList<CmsTginfoRmenu>();
		String proappCode="";
		if (StringUtils.isNotBlank(pfsHtmlcont.getMenuCode())) {
			// The cached UpMenu JSON is read from the 00000000 slice. makeMenu gets a null tginfo
			// menu, so only the tenant is set on it.
			str =DisUtil.getMap("UpMenu-menuCode", pfsHtmlcont.getMenuCode()+"-"+"00000000");
			return makeMenu(str,cmsTginfoRmenu,proappCode,pfsHtmlcont,htmldataCode,htmldataType,htmlreleaseList);
		}else if (StringUtils.isNotBlank(pfsHtmlcont.getHtmldataMenutype())) {
			// The tginfo menu is fetched by its code, then its proapp code is read from
			// cms_tginfo_cache when that entry exists.
			if ("TGM".equals(pfsHtmlcont.getHtmldataMenutype())) {//找TGM下的第一个menu
				paramMap.put("tenantCode", pfsHtmlcont.getTenantCode());
				paramMap.put("tginfoRmenuCode", pfsHtmlcont.getHtmldataMenu());
				str= internalInvoke("cms.tginfoMenu.getTginfoRmenuByCode",paramMap);
				if (StringUtils.isBlank(str)) {
					return false;
				}
				// getJsonToObject may return null here. An unparsable reply yields no menu
				// release.
				cmsTginfoRmenu =(CmsTginfoRmenu) JsonUtil.buildNormalBinder().getJsonToObject(str, CmsTginfoRmenu.class);
				if (null == cmsTginfoRmenu) {
					return false;
				}
				proappCode="";
				// The cache key is tginfoCode-tenantCode. A missing entry leaves proappCode blank,
				// and makeMenu then keeps the cached UpMenu's own proapp code.
				CmsTginfo cmsTginfo =(CmsTginfo) DisUtil.getMapJson("cms_tginfo_cache", cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode(),CmsTginfo.class);
				if (null != cmsTginfo) {
					proappCode=cmsTginfo.getProappCode();
					this.logger.error("pfs.PfsHtmlcontServiceImpl.makeMenuToHtmlrelease.upMenu",proappCode+"="+cmsTginfoRmenu.getMenuCode()+"="+cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode()+"="+paramMap.toString());
				}
				str =DisUtil.getMap("UpMenu-menuCode", cmsTginfoRmenu.getMenuCode()+"-"+"00000000");
				return makeMenu(str,cmsTginfoRmenu,proappCode,pfsHtmlcont,htmldataCode,htmldataType,htmlreleaseList);
			}else if ("TG".equals(pfsHtmlcont.getHtmldataMenutype())) {//找下所有menu
				paramMap.put("tenantCode", pfsHtmlcont.getTenantCode());
				paramMap.put("menuOpcode", pfsHtmlcont.getHtmldataMenu());
				str= internalInvoke("cms.tginfoMenu.queryTginfoRmenuByOpcode",paramMap);
				if (StringUtils.isBlank(str)) {
					return false;
				}
				cmsTginfoRmenuList =(List<CmsTginfoRmenu>) JsonUtil.buildNormalBinder().getJsonToList(str , CmsTginfoRmenu.class);
				if (ListUtil.isEmpty(cmsTginfoRmenuList)) {
					return false;
				}
				// The "TG" branch returns true once any menus are listed, even if none of them
				// yielded a release domain.
				for (CmsTginfoRmenu cmsTginfoRmenu2 : cmsTginfoRmenuList) {
					proappCode="";
					CmsTginfo cmsTginfo =(CmsTginfo) DisUtil.getMapJson("cms_tginfo_cache", cmsTginfoRmenu2.getTginfoCode()+"-"+cmsTginfoRmenu2.getTenantCode(),CmsTginfo.class);
					if (null != cmsTginfo) {
						proappCode=cmsTginfo.getProappCode();
					}
					str =DisUtil.getMap("UpMenu-menuCode", cmsTginfoRmenu2.getMenuCode()+"-"+"00000000");
					makeMenu(str,cmsTginfoRmenu2,proappCode,pfsHtmlcont,htmldataCode,htmldataType,htmlreleaseList);
				}
				return true;
			} else {// 找menu下的第一个menu
				Map<String, Object> tmap = new HashMap<>();
				tmap.put("tenantCode", pfsHtmlcont.getTenantCode());
				tmap.put("proappMenuCode", pfsHtmlcont.getHtmldataMenu()); 
				// The proapp lookup sends its criteria as a JSON string under the "map" key,
				// unlike the TGM and TG calls, which pass plain keys.
				paramMap.put("map", JsonUtil.buildNormalBinder().toJson(tmap));
				str= internalInvoke("tm.proapp.getProappMenuByCode",paramMap);
				if (StringUtils.isBlank(str)) {
					return false;
				}
				TmProappMenu tmProappMenu =(TmProappMenu) JsonUtil.buildNormalBinder().getJsonToObject(str, TmProappMenu.class);
				if (null == tmProappMenu) {
					return false;
				}
				proappCode=tmProappMenu.getProappCode();
				str =DisUtil.getMap("UpMenu-menuCode", tmProappMenu.getMenuCode()+"-"+"00000000");
				return makeTmMenu(str,tmProappMenu,proappCode,pfsHtmlcont,htmldataCode,htmldataType,htmlreleaseList);
			}
		}
		// Reached only when both menuCode and htmldataMenutype are blank, so the row adds no menu
		// release.
		return false;
	}
	
	/**
	 * Parses the cached UpMenu JSON and overlays the proapp menu's non-blank proapp code, action,
	 * name, js path, details code and index code before building releases.
	 */
	private boolean makeTmMenu(String str,TmProappMenu tmProappMenu,String proappCode,PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (StringUtils.isBlank(str)) {
			return false;
		}
		UpMenu upMenu=(UpMenu) JsonUtil.buildNormalBinder().getJsonToObject(str, UpMenu.class);
		if (null ==upMenu) {
			return false;
		}
		// The tenant is always replaced with the content row's tenant, because the cached entry
		// comes from the 00000000 slice.
		upMenu.setTenantCode(pfsHtmlcont.getTenantCode());
		if (null !=tmProappMenu) {
			if (StringUtils.isNotBlank(proappCode)) {
				upMenu.setProappCode(proappCode);
			}
			if(StringUtils.isNotBlank(tmProappMenu.getMenuAction())){
				upMenu.setMenuAction(tmProappMenu.getMenuAction());
			}
            if (StringUtils.isNotBlank(tmProappMenu.getProappMenuName())) {
            	upMenu.setMenuName(tmProappMenu.getProappMenuName());
			}
            if (StringUtils.isNotBlank(tmProappMenu.getMenuJspath())) {
            	upMenu.setMenuJspath(tmProappMenu.getMenuJspath());
			}
            if (StringUtils.isNotBlank(tmProappMenu.getMenuDetailsCode())) {
            	upMenu.setMenuDetailsCode(tmProappMenu.getMenuDetailsCode());
			}
            if (StringUtils.isNotBlank(tmProappMenu.getMenuIndexCode())) {
            	upMenu.setMenuIndexCode(tmProappMenu.getMenuIndexCode());
			}
		}
		
		return makeMenuToHtmlrelease(pfsHtmlcont,htmldataCode,htmldataType,upMenu,htmlreleaseList);
	}
	
	/**
	 * Same overlay as makeTmMenu, but it takes the name from tginfoRmenuName. When no tginfo menu
	 * is given, as on the menuCode path, only the tenant changes.
	 */
	private boolean makeMenu(String str,CmsTginfoRmenu cmsTginfoRmenu,String proappCode,PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (StringUtils.isBlank(str)) {
			return false;
		}
		UpMenu upMenu=(UpMenu) JsonUtil.buildNormalBinder().getJsonToObject(str, UpMenu.class);
		if (null ==upMenu) {
			return false;
		}
		// The tenant comes from the content row, replacing whatever the 00000000 cache entry held.
		upMenu.setTenantCode(pfsHtmlcont.getTenantCode());
		if (null !=cmsTginfoRmenu) {
			if (StringUtils.isNotBlank(proappCode)) {
				upMenu.setProappCode(proappCode);
			}
			if(StringUtils.isNotBlank(cmsTginfoRmenu.getMenuAction())){
				upMenu.setMenuAction(cmsTginfoRmenu.getMenuAction());
			}
            if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuJspath())) {
            	upMenu.setMenuJspath(cmsTginfoRmenu.getMenuJspath());
			}
            if (StringUtils.isNotBlank(cmsTginfoRmenu.getTginfoRmenuName())) {
            	upMenu.setMenuName(cmsTginfoRmenu.getTginfoRmenuName());
			}
            if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuDetailsCode())) {
            	upMenu.setMenuDetailsCode(cmsTginfoRmenu.getMenuDetailsCode());
			}
            if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuIndexCode())) {
            	upMenu.setMenuIndexCode(cmsTginfoRmenu.getMenuIndexCode());
			}
		}
		
		return makeMenuToHtmlrelease(pfsHtmlcont,htmldataCode,htmldataType,upMenu,htmlreleaseList);
	}
	
	/**
	 * Builds one or two release domains from a merged menu. Details code only gives one domain
	 * with the details model and the row's file name and path. Both codes give that domain plus an
	 * index domain with a derived name and path. Index code only gives one domain with the index
	 * model and a derived name and path.
	 */
	private boolean makeMenuToHtmlrelease(PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,UpMenu upMenu,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (null==upMenu || null==htmlreleaseList || null==pfsHtmlcont) {
			return false;
		}
		// A menu with neither a details code nor an index code has no model to render, so it is
		// logged and adds nothing.
		if (StringUtils.isBlank(upMenu.getMenuDetailsCode()) && StringUtils.isBlank(upMenu.getMenuIndexCode())) {
			this.logger.error("pfs.PfsHtmlcontServiceImpl.makeMenuToHtmlrelease.upMenu",upMenu.getMenuCode());
			return false;
		}
		PfsHtmlreleaseDomain pfsHtmlreleaseDomain=new PfsHtmlreleaseDomain();
		// The domain is added to the list before its fields are set. The list holds the same
		// object, so the setters below still take effect.
		htmlreleaseList.add(pfsHtmlreleaseDomain);
		// The fully merged UpMenu, overrides included, is serialized, so the release carries the
		// overridden action, paths and proapp code.
		pfsHtmlreleaseDomain.setHtmlreleaseMenustr(JsonUtil.buildNormalBinder().toJson(upMenu));
		pfsHtmlreleaseDomain.setMenuCode(upMenu.getMenuCode());
		pfsHtmlreleaseDomain.setMenuType(upMenu.getMenuType());
		pfsHtmlreleaseDomain.setTenantCode(pfsHtmlcont.getTenantCode());
		pfsHtmlreleaseDomain.setHtmldataCode(htmldataCode);
		pfsHtmlreleaseDomain.setHtmldataType(htmldataType);
		pfsHtmlreleaseDomain.setHtmlcontOpparam(pfsHtmlcont.getHtmlcontOpparam());
		pfsHtmlreleaseDomain.setHtmlcontCode(pfsHtmlcont.getHtmlcontCode());
		pfsHtmlreleaseDomain.setHtmldataFilename(pfsHtmlcont.getHtmldataFilename());
		pfsHtmlreleaseDomain.setHtmldataFilepath(pfsHtmlcont.getHtmldataFilepath());
		if (StringUtils.isNotBlank(upMenu.getMenuDetailsCode())) {
			pfsHtmlreleaseDomain.setModelCode(upMenu.getMenuDetailsCode());
		}
		
		// When both codes are present, the details domain keeps the row's own file name and path,
		// and only the index domain gets names taken from the menu.
		if (StringUtils.isNotBlank(upMenu.getMenuDetailsCode())  && StringUtils.isNotBlank(upMenu.getMenuIndexCode())) {
			PfsHtmlreleaseDomain pfsHtmlreleaseDomainIndex=new PfsHtmlreleaseDomain();
			htmlreleaseList.add(pfsHtmlreleaseDomainIndex);
			pfsHtmlreleaseDomainIndex.setHtmlreleaseMenustr(pfsHtmlreleaseDomain.getHtmlreleaseMenustr());
			pfsHtmlreleaseDomainIndex.setMenuCode(upMenu.getMenuCode());
			pfsHtmlreleaseDomainIndex.setMenuType(upMenu.getMenuType());
			pfsHtmlreleaseDomainIndex.setTenantCode(pfsHtmlcont.getTenantCode());
			pfsHtmlreleaseDomainIndex.setModelCode(upMenu.getMenuIndexCode());
			pfsHtmlreleaseDomainIndex.setHtmldataCode(htmldataCode);
			pfsHtmlreleaseDomainIndex.setHtmldataType(htmldataType);
			pfsHtmlreleaseDomainIndex.setHtmlcontOpparam(pfsHtmlcont.getHtmlcontOpparam());
			pfsHtmlreleaseDomainIndex.setHtmlcontCode(pfsHtmlcont.getHtmlcontCode());
			// The file name is the last "/" segment of menuAction with ${htmldataFilename}
			// replaced. For example, "shop/${htmldataFilename}.html" with file name "p1" gives
			// "p1.html". A blank result falls back to the row's file name.
			String filename="";
			if (StringUtils.isNotBlank(upMenu.getMenuAction())) {
				String atcionS[] =upMenu.getMenuAction().split("/"); 
				filename=atcionS[atcionS.length-1];
				if (StringUtils.isNotBlank(filename)) {
					filename=filename.replace("${htmldataFilename}", pfsHtmlcont.getHtmldataFilename());
				}
			}
			if (StringUtils.isBlank(filename)) {
				pfsHtmlreleaseDomainIndex.setHtmldataFilename(pfsHtmlcont.getHtmldataFilename());
			}else{
				pfsHtmlreleaseDomainIndex.setHtmldataFilename(filename);
			}
			
			// The file path follows the same rule on menuJspath with ${htmldataFilepath}. Only the
			// last segment is kept, so "x/y/${htmldataFilepath}" with path "goods" gives "goods".
			String filepath="";
			if (StringUtils.isNotBlank(upMenu.getMenuJspath())) {
				String atcionS[] =upMenu.getMenuJspath().split("/"); 
				filepath=atcionS[atcionS.length-1];
				if (StringUtils.isNotBlank(filepath)) {
					filepath=filepath.replace("${htmldataFilepath}", pfsHtmlcont.getHtmldataFilepath());
				}
			}
			if (StringUtils.isBlank(filepath)) {
				pfsHtmlreleaseDomainIndex.setHtmldataFilepath(pfsHtmlcont.getHtmldataFilepath());
			}else{
				pfsHtmlreleaseDomainIndex.setHtmldataFilepath(filepath);
			}
		}else if (StringUtils.isBlank(upMenu.getMenuDetailsCode()) && StringUtils.isNotBlank(upMenu.getMenuIndexCode())) {
			pfsHtmlreleaseDomain.setModelCode(upMenu.getMenuIndexCode());
			String filename="";
			if (StringUtils.isNotBlank(upMenu.getMenuAction())) {
				String atcionS[] =upMenu.getMenuAction().split("/"); 
				filename=atcionS[atcionS.length-1];
				if (StringUtils.isNotBlank(filename)) {
					filename=filename.replace("${htmldataFilename}", pfsHtmlcont.getHtmldataFilename());
				}
			}
			if (StringUtils.isBlank(filename)) {
				pfsHtmlreleaseDomain.setHtmldataFilename(pfsHtmlcont.getHtmldataFilename());
			}else{
				pfsHtmlreleaseDomain.setHtmldataFilename(filename);
			}
			
			String filepath="";
			if (StringUtils.isNotBlank(upMenu.getMenuJspath())) {
				String atcionS[] =upMenu.getMenuJspath().split("/"); 
				filepath=atcionS[atcionS.length-1];
				if (StringUtils.isNotBlank(filepath)) {
					filepath=filepath.replace("${htmldataFilepath}", pfsHtmlcont.getHtmldataFilepath());
				}
			}
			if (StringUtils.isBlank(filepath)) {
				pfsHtmlreleaseDomain.setHtmldataFilepath(pfsHtmlcont.getHtmldataFilepath());
			}else{
				pfsHtmlreleaseDomain.setHtmldataFilepath(filepath);
			}
		}
		return true;
	}

	
	/**
	 * Returns true once any model tags are found, even if makeMenu then adds no release. That
	 * result gates the "all" fallback in makePfsHtmlreleaseList.
	 */
	private boolean makePfsHtmlrelease(Map<String, String> menuMap,PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsHtmltag> htmltagList,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (null==htmlreleaseList ||  null==htmltagList || htmltagList.isEmpty() || null==menuMap) {
			return false;
		}
		List<PfsModelTag> modelTagList=new ArrayList<>();
		// htmltag 找 modelTag
		makemodelTag(htmltagList,modelTagList);
		if (null==modelTagList || modelTagList.isEmpty()) {
			return false;
		}
		// product找menu
		makeMenu(menuMap,pfsHtmlcont,htmldataCode,htmldataType,modelTagList,htmlreleaseList);
		// True only means model tags were found. The release list may be unchanged if every menu
		// was already in menuMap or had no model codes.
		return true;
	}
	/**
	 * Service key passed to internalInvoke for the proapp menu page query in
	 * queryUpMenuBymodelCode.
	 */
	private String muneKey="tm.proapp.queryProappMenuPage";
	/**
	 * Service key passed to internalInvoke for the tginfo menu page query in
	 * queryTgMenuBymodelCode.
	 */
	private String tgmuneKey="cms.tginfoMenu.queryTginfoRmenuPage";
	/**
	 * Per model tag, queries both the proapp menus and the tginfo menus whose details or index
	 * code equals the tag's model code. menuMap holds keys of the form
	 * menuCode-proappCode-tenantCode (tginfoRmenuCode for tginfo menus), so a menu reached through
	 * several tags or lookups yields its release domains only once per call chain.
	 */
	private void makeMenu(Map<String, String> menuMap,PfsHtmlcont pfsHtmlcont,String htmldataCode,String htmldataType,List<PfsModelTag> modelTagList,List<PfsHtmlreleaseDomain> htmlreleaseList){
		if (null==pfsHtmlcont || null==modelTagList || modelTagList.isEmpty() || null==htmlreleaseList|| null==menuMap) {
			return ;
		}
		List<TmProappMenu> menuList;
		List<CmsTginfoRmenu> tgmenuList;
		for (PfsModelTag pfsModelTag : modelTagList) {
		//根据modelTag找menu
			menuList =queryUpMenuBymodelCode(pfsModelTag.getModelCode(), pfsHtmlcont.getTenantCode());
			if (null != menuList && !menuList.isEmpty()) {
				for (TmProappMenu tmProappMenu : menuList) {
					// The dedup key is checked and stored before the cached UpMenu is fetched, so
					// a menu missing from the cache is still marked as seen. Such a menu adds no
					// release, because makeMenuToHtmlrelease returns false on a null upMenu.
					if (StringUtils.isBlank(menuMap.get(tmProappMenu.getMenuCode()+"-"+tmProappMenu.getProappCode()+"-"+tmProappMenu.getTenantCode()))) {
						menuMap.put(tmProappMenu.getMenuCode()+"-"+tmProappMenu.getProappCode()+"-"+tmProappMenu.getTenantCode(), tmProappMenu.getMenuCode()+"-"+tmProappMenu.getProappCode()+"-"+tmProappMenu.getTenantCode());
						UpMenu upMenu=getMenu(tmProappMenu.getMenuCode());
						if (null != upMenu) {
							if (StringUtils.isNotBlank(tmProappMenu.getMenuIndexCode())) {
								upMenu.setMenuIndexCode(tmProappMenu.getMenuIndexCode());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuDetailsCode())) {
								upMenu.setMenuDetailsCode(tmProappMenu.getMenuDetailsCode());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuAction())) {
								upMenu.setMenuAction(tmProappMenu.getMenuAction());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuJspath())) {
								upMenu.setMenuJspath(tmProappMenu.getMenuJspath());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuTarget())) {
								upMenu.setMenuTarget(tmProappMenu.getMenuTarget());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuDefaultClass())) {
								upMenu.setMenuDefaultClass(tmProappMenu.getMenuDefaultClass());
							}
							if (StringUtils.isNotBlank(tmProappMenu.getMenuSelectClass())) {
								upMenu.setMenuSelectClass(tmProappMenu.getMenuSelectClass());
							}
							// The proapp code is always taken from the proapp menu row, even when
							// that value is blank.
							upMenu.setProappCode(tmProappMenu.getProappCode());
						}
						makeMenuToHtmlrelease(pfsHtmlcont,htmldataCode,htmldataType,upMenu,htmlreleaseList);
					}
				}
			}
			
			// Tginfo menus are checked for every model tag after the proapp menus, using the same
			// menuMap, so one tag can yield releases from both sources.
			tgmenuList=queryTgMenuBymodelCode(pfsModelTag.getModelCode(), pfsHtmlcont.getTenantCode());
			if (null != tgmenuList && !tgmenuList.isEmpty()) {
				for (CmsTginfoRmenu cmsTginfoRmenu : tgmenuList) {
					String proappCode="";
					// Keyed by tginfoCode-tenantCode. The proapp code found here is used in the
					// dedup key and set on the menu.
					CmsTginfo cmsTginfo =(CmsTginfo) DisUtil.getMapJson("cms_tginfo_cache", cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode(),CmsTginfo.class);
					if (null != cmsTginfo) {
						proappCode=cmsTginfo.getProappCode();
					}
					// proappCode comes from cms_tginfo_cache and is "" when the tginfo is not
					// cached. The key then becomes e.g. "R1--T1", which differs from "R1-P1-T1",
					// so the same menu can appear once with a proapp and once without.
					if (StringUtils.isBlank(menuMap.get(cmsTginfoRmenu.getTginfoRmenuCode()+"-"+proappCode+"-"+cmsTginfoRmenu.getTenantCode()))) {
						menuMap.put(cmsTginfoRmenu.getTginfoRmenuCode()+"-"+proappCode+"-"+cmsTginfoRmenu.getTenantCode(), cmsTginfoRmenu.getTginfoRmenuCode()+"-"+proappCode+"-"+cmsTginfoRmenu.getTenantCode());
						// A tginfo menu with no cached UpMenu is still published. A bare UpMenu is
						// built whose menu code is the tginfo menu code, and it gets action, js
						// path and model codes from the tginfo row.
						UpMenu upMenu = getMenu(cmsTginfoRmenu.getMenuCode());
						if (null == upMenu) {
							upMenu = new UpMenu();
							upMenu.setMenuCode(cmsTginfoRmenu.getTginfoRmenuCode());
						}	
						if(null != upMenu){
							if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuAction())) {
								upMenu.setMenuAction(cmsTginfoRmenu.getMenuAction());
							}
							if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuJspath())) {
								upMenu.setMenuJspath(cmsTginfoRmenu.getMenuJspath());
							}
							
							if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuIndexCode())) {
								upMenu.setMenuIndexCode(cmsTginfoRmenu.getMenuIndexCode());
							}
							if (StringUtils.isNotBlank(cmsTginfoRmenu.getMenuDetailsCode())) {
								upMenu.setMenuDetailsCode(cmsTginfoRmenu.getMenuDetailsCode());
							}
							// Set even when proappCode is "", so a cached proapp code on the
							// UpMenu is replaced by a blank one.
							upMenu.setProappCode(proappCode);
						}
						makeMenuToHtmlrelease(pfsHtmlcont,htmldataCode,htmldataType,upMenu,htmlreleaseList);
					}
				}
			}
		}
	}
	/**
	 * UpMenu entries are always read from the "00000000" tenant slice of the cache.
	 */
	private  UpMenu getMenu(String menuCode){
		if (StringUtils.isBlank(menuCode)) {
			return null;
		}
		UpMenu upMenu=(UpMenu) DisUtil.getMapJson("UpMenu-menuCode", menuCode+"-"+"00000000",UpMenu.class);
		return upMenu;
	}
	
	/**
	 * Makes two page queries with the tginfo key, the first filtering menuDetailsCode and the
	 * second menuIndexCode, each with the tenant. The results are concatenated in that order.
	 */
	private List<CmsTginfoRmenu> queryTgMenuBymodelCode(String modelCode ,String tenantCode){
		Map<String, Object> paramMap =new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("menuDetailsCode", modelCode);
		map.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String str= internalInvoke(tgmuneKey,paramMap);
		// The list is created up front, so a blank or unparsable reply gives an empty list rather
		// than null.
		List<CmsTginfoRmenu> menuList=new ArrayList<>();
		if (StringUtils.isNotBlank(str)) {
			SupQueryResult<?> supQueryResult =(SupQueryResult<?>)JsonUtil.buildNormalBinder().getJsonToObject(str, SupQueryResult.class);
			if (null != supQueryResult) {
				List<CmsTginfoRmenu> oldMenuList =(List<CmsTginfoRmenu>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()) , CmsTginfoRmenu.class);
				if (null != oldMenuList && !oldMenuList.isEmpty()) {
					menuList.addAll(oldMenuList);
				}
			}
		}
		// The same criteria map is reused. Removing the details key makes the second query filter
		// on the index code and tenant only.
		map.remove("menuDetailsCode");
		map.put("menuIndexCode", modelCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		str= internalInvoke(tgmuneKey,paramMap);
		if (StringUtils.isNotBlank(str)) {
			SupQueryResult<?> supQueryResult =(SupQueryResult<?>)JsonUtil.buildNormalBinder().getJsonToObject(str, SupQueryResult.class);
			if (null != supQueryResult) {
				List<CmsTginfoRmenu> oldMenuList =(List<CmsTginfoRmenu>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()) , CmsTginfoRmenu.class);
				if (null != oldMenuList && !oldMenuList.isEmpty()) {
					menuList.addAll(oldMenuList);
				}
			}
		}
		return menuList;
	}
	
	/**
	 * Same two-query pattern as queryTgMenuBymodelCode, using the proapp key and parsing
	 * TmProappMenu rows. The result can hold duplicates, which menuMap later skips.
	 */
	private List<TmProappMenu> queryUpMenuBymodelCode(String modelCode ,String tenantCode){
		Map<String, Object> paramMap =new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("menuDetailsCode", modelCode);
		map.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String str= internalInvoke(muneKey,paramMap);
		List<TmProappMenu> menuList=new ArrayList<>();
		if (StringUtils.isNotBlank(str)) {
			SupQueryResult<?> supQueryResult =(SupQueryResult<?>)JsonUtil.buildNormalBinder().getJsonToObject(str, SupQueryResult.class);
			if (null != supQueryResult) {
				List<TmProappMenu> oldMenuList =(List<TmProappMenu>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()) , TmProappMenu.class);
				if (null != oldMenuList && !oldMenuList.isEmpty()) {
					menuList.addAll(oldMenuList);
				}
			}
		}
		map.remove("menuDetailsCode");
		map.put("menuIndexCode", modelCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		str= internalInvoke(muneKey,paramMap);
		if (StringUtils.isNotBlank(str)) {
			SupQueryResult<?> supQueryResult =(SupQueryResult<?>)JsonUtil.buildNormalBinder().getJsonToObject(str, SupQueryResult.class);
			if (null != supQueryResult) {
				List<TmProappMenu> oldMenuList =(List<TmProappMenu>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()) , TmProappMenu.class);
				if (null != oldMenuList && !oldMenuList.isEmpty()) {
					menuList.addAll(oldMenuList);
				}
			}
		}
		return menuList;
	}
	
	/**
	 * For each html tag, queries model tags of type "0" whose value equals the tag code, within
	 * the tag's own tenant. All hits are appended in tag order.
	 */
	private void makemodelTag(List<PfsHtmltag> htmltagList,List<PfsModelTag> modelTagList){
		if (null==modelTagList || null==htmltagList || htmltagList.isEmpty()) {
			return ;
		}
		Map<String, Object> map =new HashMap<>();
        // One criteria map is reused, and tenantCode and modelTagValue are overwritten each round,
        // so no value from an earlier tag carries over.
        map.put("modelTagType", "0");
        QueryResult<PfsModelTag> qr ;
		for (PfsHtmltag pfsHtmltag : htmltagList) {
			map.put("tenantCode", pfsHtmltag.getTenantCode());
			map.put("modelTagValue", pfsHtmltag.getHtmltagCode());
			qr = pfsMmodelService.queryModelTagModelByPage(map);
			if (null == qr || null==qr.getList()  || qr.getList().isEmpty()) {
				continue;
			}
			modelTagList.addAll(qr.getList());
		}
	}
	
	/**
	 * Returns null when the opcode, tenant or data code is blank. Otherwise it returns the list of
	 * the tag page for that tenant, data code and opcode.
	 */
	private List<PfsHtmltag> queryPfsHtmltag(String tenantCode,String htmldataCode,String htmlcontOpcode){
		if (StringUtils.isBlank(htmlcontOpcode)) {
			return null;
		}
		if (StringUtils.isBlankLoop(new String[]{tenantCode,htmldataCode})) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("htmldataCode", htmldataCode);
		map.put("htmlcontOpcode", htmlcontOpcode);
		QueryResult<PfsHtmltag> qr= pfsHtmltagService.queryHtmltagPage(map);
		// The 00000000 tenant is tried only when the query result itself is null. An empty result
		// for the row's tenant does not trigger the fallback.
		if (null == qr) {
			map.put("tenantCode", "00000000");
			qr= pfsHtmltagService.queryHtmltagPage(map);
		}
		if (null == qr) {
			return null;
		}
		return qr.getList();
	}
	/**
	 * Reads the htmldata from the "PfsHtmldata-code" cache under the key htmldataCode-tenantCode,
	 * falling back to the 00000000 tenant. A blank code or tenant returns null.
	 */
	private PfsHtmldata getPfsHtmldata(String htmldataCode,String tenantCode){
		if (StringUtils.isBlankLoop(new String[]{htmldataCode,tenantCode})) {
			return null;
		}
		String cachekeydomain="PfsHtmldata-code";
		PfsHtmldata pfsHtmldata =(PfsHtmldata) DisUtil.getMapJson(cachekeydomain, htmldataCode+"-"+tenantCode,PfsHtmldata.class);
		// When the tenant is already 00000000, the same key would be read again, so the second
		// lookup is skipped.
		if (null==pfsHtmldata && !"00000000".equals(tenantCode)) {
			pfsHtmldata =(PfsHtmldata) DisUtil.getMapJson(cachekeydomain, htmldataCode+"-"+"00000000",PfsHtmldata.class);

		}
		return pfsHtmldata;
	}
	
	/**
	 * Reads the config list from the "PfsHtmldataConf-code" cache under the key
	 * htmldataCode-tenantCode. A blank code or tenant returns null.
	 */
	private List<PfsHtmldataConf> getPfsHtmldataConfList(String htmldataCode,String tenantCode){
		if (StringUtils.isBlankLoop(new String[]{htmldataCode,tenantCode})) {
			return null;
		}
		String cachekeydomain="PfsHtmldataConf-code";
		List<PfsHtmldataConf> confList =DisUtil.getMapListJson(cachekeydomain, htmldataCode+"-"+tenantCode,PfsHtmldataConf.class);
		// The fallback here runs on an empty list as well as a null one, unlike getPfsHtmldata,
		// which only falls back on null.
		if (ListUtil.isEmpty(confList) && !"00000000".equals(tenantCode)) {
			confList =DisUtil.getMapListJson(cachekeydomain, htmldataCode+"-"+"00000000",PfsHtmldataConf.class);

		}
		return confList;
	}
}
