/*
 * Stores, updates and looks up send-contract data-list records and a parallel set of backup
 * ("bak") records through two MyBatis-style mappers, then dispatches pending records to internal
 * APIs. Each record type has its own private helpers that validate input, copy domain objects onto
 * models, fill defaults and turn mapper failures or wrong row counts into ApiException; the public
 * methods are built from these helpers. saveApiSendcontractsendList takes one live record, finds
 * its refund, calls the API code stored on the record, and on success writes a bak copy and then
 * deletes the live row. loadDb pages through the live table oldest first and hands each page to
 * one static EsSendEngineService, which is created once under a lock with five poll threads.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcSendcontractDatalistMapper;
import com.talvibex.laser.service.contract.dao.OcSendcontractDatalistbakMapper;
import com.talvibex.laser.service.contract.domain.ActCommonDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatabakDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistbakDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistbakReDomain;
import com.talvibex.laser.service.contract.es.EsSendEnginePollThread;
import com.talvibex.laser.service.contract.es.EsSendEnginePutThread;
import com.talvibex.laser.service.contract.es.EsSendEngineService;
import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.contract.model.OcSendcontractDatalistbak;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcSendcontractDataService;
import com.talvibex.laser.service.contract.service.OcSendcontractDatalistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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

public class OcSendcontractDatalistServiceImpl extends BaseServiceImpl implements OcSendcontractDatalistService {
	/**
	 * Prefix for every log key and ApiException code in this class, followed by the method name
	 * and a suffix: ".ex" for a wrapped mapper exception, ".num" or ".null" for an unexpected row
	 * count.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcSendcontractDatalistServiceImpl";
    /**
     * Setter injection: no field gets a value from a constructor, so each setter must run before
     * any public method uses the matching collaborator, or the first call through it throws a
     * NullPointerException.
     */
    public void setOcSendcontractDataService(OcSendcontractDataService ocSendcontractDataService) {
		this.ocSendcontractDataService = ocSendcontractDataService;
	}
	public void setOcRefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}
	/**
	 * Mapper for live records; getSysDate also uses it, so bak records take their timestamps from
	 * this mapper too.
	 */
	private OcSendcontractDatalistMapper ocSendcontractDatalistMapper;
	private OcSendcontractDatalistbakMapper ocSendcontractDatalistbakMapper;
	private OcRefundService ocRefundService;
	private OcSendcontractDataService ocSendcontractDataService;
	/**
	 * Static, so every instance of this class shares one engine; getEsSendEngineService sets it
	 * once and never replaces it.
	 */
	private static EsSendEngineService esSendEngineService;
    public void setOcSendcontractDatalistMapper(OcSendcontractDatalistMapper ocSendcontractDatalistMapper) {
        this.ocSendcontractDatalistMapper = ocSendcontractDatalistMapper;
    }
    public void setOcSendcontractDatalistbakMapper(OcSendcontractDatalistbakMapper ocSendcontractDatalistbakMapper) {
        this.ocSendcontractDatalistbakMapper = ocSendcontractDatalistbakMapper;
    }
    /**
     * Time comes from the database, not the JVM clock; a failure is logged and gives null, so
     * callers may stamp null dates instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.ocSendcontractDatalistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, and callers test the result with
     * isNotBlank; a null domain returns at once, otherwise each problem appends a message ending
     * in a semicolon, and tenant code is the only field checked.
     */
    private String checkSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) {
        String msg = "";
        if (null == ocSendcontractDatalistDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(ocSendcontractDatalistDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when null, gmtCreate is kept when set, gmtModified
     * is always overwritten, and a code comes from the inherited getNo only when none was
     * supplied.
     */
    private void setSendcontractDatalistDefault(OcSendcontractDatalist ocSendcontractDatalist) {
        if (null == ocSendcontractDatalist) {
            return;
        }
        if (null == ocSendcontractDatalist.getDataState()) {
            ocSendcontractDatalist.setDataState(0);
        }
        // One call feeds both stamps, so a new record has equal gmtCreate and gmtModified unless
        // gmtCreate was supplied.
        Date sysDate = this.getSysDate();
        if (null == ocSendcontractDatalist.getGmtCreate()) {
            ocSendcontractDatalist.setGmtCreate(sysDate);
        }
        ocSendcontractDatalist.setGmtModified(sysDate);

        // A supplied code is kept; only a blank one triggers generation, which is scoped by the
        // record's tenant code.
        if (StringUtils.isBlank(ocSendcontractDatalist.getSendcontractDatalistCode())) {
            ocSendcontractDatalist.setSendcontractDatalistCode(getNo(null, "OcSendcontractDatalist", "ocSendcontractDatalist", ocSendcontractDatalist.getTenantCode()));
        }
    }
    /**
     * A mapper error gives 0 instead of an exception; the local variable only serves as that
     * fallback.
     */
    private int getSendcontractDatalistMaxCode() {
        int maxCode = 0;
        try {
            return this.ocSendcontractDatalistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDatalistMaxCode", e);
            return maxCode;
        }
    }

    /**
     * An update only refreshes gmtModified; creation time and state stay as copied from the stored
     * row and the domain.
     */
    private void setSendcontractDatalistUpdataDefault(OcSendcontractDatalist ocSendcontractDatalist) {
        if (null == ocSendcontractDatalist) {
            return;
        }
        ocSendcontractDatalist.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without error; unlike update and delete, the insert result count is
     * not checked.
     */
    private void saveSendcontractDatalistModel(OcSendcontractDatalist ocSendcontractDatalist) throws ApiException {
        if (null == ocSendcontractDatalist) {
            return;
        }
        try {
            this.ocSendcontractDatalistMapper.insert(ocSendcontractDatalist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendcontractDatalistModel.ex", e);
        }
    }

    /**
     * Null or empty lists do nothing; the whole list goes to a single insertBatch call, so any
     * mapper error surfaces as one ApiException for the batch.
     */
    private void saveSendcontractDatalistBatchModel(List<OcSendcontractDatalist> ocSendcontractDatalistList) throws ApiException {
        if (null == ocSendcontractDatalistList || ocSendcontractDatalistList.isEmpty()) {
            return;
        }
        try {
            this.ocSendcontractDatalistMapper.insertBatch(ocSendcontractDatalistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendcontractDatalistBatchModel.ex", e);
        }
    }

    /**
     * Lookup helpers log errors and return null, so callers cannot tell a missing row from a
     * database failure.
     */
    private OcSendcontractDatalist getSendcontractDatalistModelById(Integer sendcontractDatalistId) {
        if (null == sendcontractDatalistId) {
            return null;
        }
        try {
            return this.ocSendcontractDatalistMapper.selectByPrimaryKey(sendcontractDatalistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDatalistModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without a query; public callers always put tenantCode and
     * sendcontractDatalistCode in it.
     */
    private OcSendcontractDatalist getSendcontractDatalistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ocSendcontractDatalistMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDatalistModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 (not found) and 2 or more both throw ".num". ApiException
     * is thrown here without a throws clause, so it is unchecked and can reach any caller.
     */
    private void delSendcontractDatalistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.ocSendcontractDatalistMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendcontractDatalistModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delSendcontractDatalistModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id is a silent
     * no-op.
     */
    private void deleteSendcontractDatalistModel(Integer sendcontractDatalistId) throws ApiException {
        if (null == sendcontractDatalistId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistMapper.deleteByPrimaryKey(sendcontractDatalistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendcontractDatalistModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSendcontractDatalistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row; the model
     * carries the stored values with the domain's properties copied on top.
     */
    private void updateSendcontractDatalistModel(OcSendcontractDatalist ocSendcontractDatalist) throws ApiException {
        if (null == ocSendcontractDatalist) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistMapper.updateByPrimaryKey(ocSendcontractDatalist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDatalistModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDatalistModel.num");
        }
    }

    /**
     * Builds the state-change map from id, new state and expected old state, which may be null and
     * is still put; paramMap entries are merged afterwards, so a paramMap key such as "dataState"
     * replaces the standard value. Any positive row count is accepted, and zero throws ".null".
     */
    private void updateStateSendcontractDatalistModel(Integer sendcontractDatalistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendcontractDatalistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractDatalistId", sendcontractDatalistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDatalistModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDatalistModel.null");
        }
    }

    /**
     * Code-based form of the state change: only a blank code or a null state skips the call, and
     * tenantCode goes into the map unchecked.
     */
    private void updateStateSendcontractDatalistModelByCode(String tenantCode, String sendcontractDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(sendcontractDatalistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDatalistCode", sendcontractDatalistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDatalistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDatalistModelByCode.null");
        }
    }

    /**
     * The target is the stored row for updates or a new model for creates; a copy failure is
     * logged and gives null instead of a partly copied model.
     */
    private OcSendcontractDatalist makeSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain, OcSendcontractDatalist ocSendcontractDatalist) {
        if (null == ocSendcontractDatalistDomain) {
            return null;
        }
        if (null == ocSendcontractDatalist) {
            ocSendcontractDatalist = new OcSendcontractDatalist();
        }
        try {
            BeanUtils.copyAllPropertys(ocSendcontractDatalist, ocSendcontractDatalistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendcontractDatalist", e);
            return null;
        }
        return ocSendcontractDatalist;
    }

    /**
     * Copies a stored model into the return domain; a copy failure is logged and gives null.
     */
    private OcSendcontractDatalistReDomain makeOcSendcontractDatalistReDomain(OcSendcontractDatalist ocSendcontractDatalist) {
        if (null == ocSendcontractDatalist) {
            return null;
        }
        OcSendcontractDatalistReDomain reDomain = new OcSendcontractDatalistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocSendcontractDatalist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcSendcontractDatalistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paramMap passes to the mapper unchanged, including the startRow, rows, order and orderStr
     * keys that loadDb sets; an error gives null.
     */
    private List<OcSendcontractDatalist> querySendcontractDatalistModelPage(Map<String, Object> paramMap) {
        try {
            return ocSendcontractDatalistMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendcontractDatalistModel", e);
            return null;
        }
    }

    /**
     * An error gives 0, so a page result can report zero records while its list is non-null.
     */
    private int countSendcontractDatalist(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = ocSendcontractDatalistMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendcontractDatalist", e);
        }
        return count;
    }

    /**
     * Validate, copy, then fill defaults; nothing is inserted here, and an invalid domain throws
     * with the check message as the error text.
     */
    private OcSendcontractDatalist createOcSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) {
        String errMsg = this.checkSendcontractDatalist(ocSendcontractDatalistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSendcontractDatalist.checkSendcontractDatalist", errMsg);
        }
        OcSendcontractDatalist ocSendcontractDatalist = makeSendcontractDatalist(ocSendcontractDatalistDomain, null);
        setSendcontractDatalistDefault(ocSendcontractDatalist);
        return ocSendcontractDatalist;
    }

    /**
     * Same single tenant-code rule as the live-record check, applied to the bak domain.
     */
    private String checksendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) {
        String msg = "";
        if (null == ocSendcontractDatalistbakDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(ocSendcontractDatalistbakDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Same defaults as for live records. A bak copied from a live record keeps the live
     * sendcontractDatalistCode, so getNo runs only when that code is blank.
     */
    private void setsendcontractDatalistbakDefault(OcSendcontractDatalistbak ocSendcontractDatalistbak) {
        if (null == ocSendcontractDatalistbak) {
            return;
        }
        if (null == ocSendcontractDatalistbak.getDataState()) {
            ocSendcontractDatalistbak.setDataState(0);
        }
        // Time comes from the live-record mapper through getSysDate, not from the bak mapper.
        Date sysDate = this.getSysDate();
        if (null == ocSendcontractDatalistbak.getGmtCreate()) {
            ocSendcontractDatalistbak.setGmtCreate(sysDate);
        }
        ocSendcontractDatalistbak.setGmtModified(sysDate);

        if (StringUtils.isBlank(ocSendcontractDatalistbak.getSendcontractDatalistCode())) {
            ocSendcontractDatalistbak.setSendcontractDatalistCode(getNo(null, "OcSendcontractDatalistbak", "ocSendcontractDatalistbak", ocSendcontractDatalistbak.getTenantCode()));
        }
    }
    /**
     * A bak mapper error gives 0 instead of an exception.
     */
    private int getsendcontractDatalistbakMaxCode() {
        int maxCode = 0;
        try {
            return this.ocSendcontractDatalistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatalistbakMaxCode", e);
            return maxCode;
        }
    }

    private void setsendcontractDatalistbakUpdataDefault(OcSendcontractDatalistbak ocSendcontractDatalistbak) {
        if (null == ocSendcontractDatalistbak) {
            return;
        }
        ocSendcontractDatalistbak.setGmtModified(getSysDate());
    }

    /**
     * Single bak insert; a null model is a silent no-op and the row count is not checked.
     */
    private void savesendcontractDatalistbakModel(OcSendcontractDatalistbak ocSendcontractDatalistbak) throws ApiException {
        if (null == ocSendcontractDatalistbak) {
            return;
        }
        try {
            this.ocSendcontractDatalistbakMapper.insert(ocSendcontractDatalistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendcontractDatalistbakModel.ex", e);
        }
    }

    /**
     * Whole bak list in one insertBatch call; null or empty input does nothing.
     */
    private void savesendcontractDatalistbakBatchModel(List<OcSendcontractDatalistbak> ocSendcontractDatalistbakList) throws ApiException {
        if (null == ocSendcontractDatalistbakList || ocSendcontractDatalistbakList.isEmpty()) {
            return;
        }
        try {
            this.ocSendcontractDatalistbakMapper.insertBatch(ocSendcontractDatalistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendcontractDatalistbakBatchModel.ex", e);
        }
    }

    /**
     * Null on a missing id, a missing row or a logged mapper error.
     */
    private OcSendcontractDatalistbak getsendcontractDatalistbakModelById(Integer sendcontractDatalistbakId) {
        if (null == sendcontractDatalistbakId) {
            return null;
        }
        try {
            return this.ocSendcontractDatalistbakMapper.selectByPrimaryKey(sendcontractDatalistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatalistbakModelById", e);
            return null;
        }
    }

    /**
     * An empty map skips the query; errors are logged and give null.
     */
    private OcSendcontractDatalistbak getsendcontractDatalistbakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ocSendcontractDatalistbakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatalistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one bak row must match the tenant and code, or ".num" is thrown.
     */
    private void delsendcontractDatalistbakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.ocSendcontractDatalistbakMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsendcontractDatalistbakModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delsendcontractDatalistbakModelByCode.num");
        }
    }

    /**
     * Exactly one bak row must be deleted by id.
     */
    private void deletesendcontractDatalistbakModel(Integer sendcontractDatalistbakId) throws ApiException {
        if (null == sendcontractDatalistbakId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistbakMapper.deleteByPrimaryKey(sendcontractDatalistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesendcontractDatalistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletesendcontractDatalistbakModel.num");
        }
    }

    /**
     * Full bak update by primary key; the row count must be exactly one.
     */
    private void updatesendcontractDatalistbakModel(OcSendcontractDatalistbak ocSendcontractDatalistbak) throws ApiException {
        if (null == ocSendcontractDatalistbak) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistbakMapper.updateByPrimaryKey(ocSendcontractDatalistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatalistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatalistbakModel.num");
        }
    }

    /**
     * Same merge and override rules as the live state change, but keyed by
     * "sendcontractDatalistbakId".
     */
    private void updateStatesendcontractDatalistbakModel(Integer sendcontractDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendcontractDatalistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractDatalistbakId", sendcontractDatalistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatalistbakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatalistbakModel.null");
        }
    }

    /**
     * Bak rows are keyed by the same "sendcontractDatalistCode" name as live rows, which lets a
     * bak row be found with the code of its live row.
     */
    private void updateStatesendcontractDatalistbakModelByCode(String tenantCode, String sendcontractDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(sendcontractDatalistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDatalistCode", sendcontractDatalistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ocSendcontractDatalistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatalistbakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatalistbakModelByCode.null");
        }
    }

    /**
     * A stored bak row is the copy target for updates, and a new one for creates.
     */
    private OcSendcontractDatalistbak makesendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain, OcSendcontractDatalistbak ocSendcontractDatalistbak) {
        if (null == ocSendcontractDatalistbakDomain) {
            return null;
        }
        if (null == ocSendcontractDatalistbak) {
            ocSendcontractDatalistbak = new OcSendcontractDatalistbak();
        }
        try {
            BeanUtils.copyAllPropertys(ocSendcontractDatalistbak, ocSendcontractDatalistbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesendcontractDatalistbak", e);
            return null;
        }
        return ocSendcontractDatalistbak;
    }

    /**
     * Bak model to return domain; a copy failure gives null.
     */
    private OcSendcontractDatalistbakReDomain makeOcSendcontractDatalistbakReDomain(OcSendcontractDatalistbak ocSendcontractDatalistbak) {
        if (null == ocSendcontractDatalistbak) {
            return null;
        }
        OcSendcontractDatalistbakReDomain reDomain = new OcSendcontractDatalistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocSendcontractDatalistbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcSendcontractDatalistbakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Bak page query; an error gives null.
     */
    private List<OcSendcontractDatalistbak> querysendcontractDatalistbakModelPage(Map<String, Object> paramMap) {
        try {
            return ocSendcontractDatalistbakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysendcontractDatalistbakModel", e);
            return null;
        }
    }

    /**
     * Bak count; an error gives 0.
     */
    private int countsendcontractDatalistbak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = ocSendcontractDatalistbakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsendcontractDatalistbak", e);
        }
        return count;
    }

    /**
     * Validate, copy and fill defaults for a bak record without inserting it; an invalid domain
     * throws.
     */
    private OcSendcontractDatalistbak createOcSendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) {
        String errMsg = this.checksendcontractDatalistbak(ocSendcontractDatalistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savesendcontractDatalistbak.checksendcontractDatalistbak", errMsg);
        }
        OcSendcontractDatalistbak ocSendcontractDatalistbak = makesendcontractDatalistbak(ocSendcontractDatalistbakDomain, null);
        setsendcontractDatalistbakDefault(ocSendcontractDatalistbak);
        return ocSendcontractDatalistbak;
    }



	/**
	 * Returns the stored code, which may have been generated during defaulting, so callers learn
	 * the key of the new row.
	 */
	@Override
	public String saveSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) throws ApiException {
		OcSendcontractDatalist ocSendcontractDatalist = createOcSendcontractDatalist(ocSendcontractDatalistDomain);
	    saveSendcontractDatalistModel(ocSendcontractDatalist);
	    return ocSendcontractDatalist.getSendcontractDatalistCode();
	}
	
	/**
	 * 批量保存，并将最后一条记录写入备份数据
	 */
	@Override
	public List<OcSendcontractDatalist> saveSendcontractDatalistBatch(List<OcSendcontractDatalistDomain> ocSendcontractDatalistDomainList) throws ApiException {
		// Null or empty input returns null, not an empty list.
		if (null == ocSendcontractDatalistDomainList || ocSendcontractDatalistDomainList.isEmpty()) {
            return null;
        }
        List<OcSendcontractDatalist> ocSendcontractDatalistList = new ArrayList<OcSendcontractDatalist>();
        OcSendcontractDatalist ocSendcontractDatalist = null;
        // Every element is validated and defaulted before the insert, so one invalid element
        // throws before any row is written.
        for (OcSendcontractDatalistDomain ocSendcontractDatalistDomain : ocSendcontractDatalistDomainList) {
        	ocSendcontractDatalist = createOcSendcontractDatalist(ocSendcontractDatalistDomain);
        	ocSendcontractDatalistList.add(ocSendcontractDatalist);
        }
		saveSendcontractDatalistBatchModel(ocSendcontractDatalistList);
		
		// After the loop the variable holds the last element, so only it is copied into a backup
		// domain for a different service. Example: three domains give three inserted rows and one
		// backup built from the third.
		OcSendcontractDatabakDomain ocSendcontractDatabakDomain = new OcSendcontractDatabakDomain();
		try {
			BeanUtils.copyAllPropertys(ocSendcontractDatabakDomain, ocSendcontractDatalist);
		} catch (Exception e) {
		}
		ocSendcontractDataService.savesendcontractDatabak(ocSendcontractDatabakDomain);

	    // The returned models carry the generated codes and timestamps that were inserted.
	    return ocSendcontractDatalistList;
	}

	@Override
	public void updateSendcontractDatalistState(Integer sendcontractDatalistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Delegates without extra checks; a null id or state is a silent no-op.
		updateStateSendcontractDatalistModel(sendcontractDatalistId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateSendcontractDatalistStateByCode(String tenantCode, String sendcontractDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// Delegates; a blank code or a null state is a silent no-op.
		updateStateSendcontractDatalistModelByCode(tenantCode, sendcontractDatalistCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) throws ApiException {
		// Only tenant code is checked; the id from the domain then loads the stored row, and a
		// missing row throws ".null".
		String errMsg = this.checkSendcontractDatalist(ocSendcontractDatalistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDatalist.checkSendcontractDatalist", errMsg);
        }
        OcSendcontractDatalist oldOcSendcontractDatalist = getSendcontractDatalistModelById(ocSendcontractDatalistDomain.getSendcontractDatalistId());
        if (null == oldOcSendcontractDatalist) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDatalist.null", "数据为空");
        }
        // The stored row is the copy target, so the written model starts from stored values before
        // the domain is applied.
        OcSendcontractDatalist ocSendcontractDatalist = makeSendcontractDatalist(ocSendcontractDatalistDomain, oldOcSendcontractDatalist);
        setSendcontractDatalistUpdataDefault(ocSendcontractDatalist);
        updateSendcontractDatalistModel(ocSendcontractDatalist);
	}

	@Override
	public OcSendcontractDatalist getSendcontractDatalist(Integer sendcontractDatalistId) {
		// Null for a null id, a missing row or a logged error.
		return getSendcontractDatalistModelById(sendcontractDatalistId);
	}

	@Override
	public void deleteSendcontractDatalist(Integer sendcontractDatalistId) throws ApiException {
		// Throws unless exactly one row is deleted.
		deleteSendcontractDatalistModel(sendcontractDatalistId);
	}

	/**
	 * The list and the count use the same map; only the record count is set on PageTools here.
	 */
	@Override
	public QueryResult<OcSendcontractDatalist> querySendcontractDatalistPage(Map<String, Object> paramMap) {
		List<OcSendcontractDatalist> list = querySendcontractDatalistModelPage(paramMap);
        QueryResult<OcSendcontractDatalist> result = new QueryResult<OcSendcontractDatalist>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countSendcontractDatalist(paramMap));
        result.setPageTools(pages);
        result.setList(list);
        return result;
	}

	@Override
	public OcSendcontractDatalist getSendcontractDatalistByCode(String tenantCode, String sendcontractDatalistCode) throws ApiException {
		// Tenant and code are not checked, and the map always has two keys, so the helper always
		// queries even with null values.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("sendcontractDatalistCode", sendcontractDatalistCode);
        return getSendcontractDatalistModelByCode(map);
	}

	@Override
	public void deleteSendcontractDatalistByCode(String tenantCode, String sendcontractDatalistCode) throws ApiException {
		// Exactly one row matching tenant and code must be deleted, or ApiException is thrown.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendcontractDatalistCode", sendcontractDatalistCode);
		delSendcontractDatalistModelByCode(paramMap);
	}
	
	@Override
	public String savesendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) throws ApiException {
		// Returns the bak code, which is the caller's code when one was supplied.
		OcSendcontractDatalistbak ocSendcontractDatalistbak = createOcSendcontractDatalistbak(ocSendcontractDatalistbakDomain);
	    savesendcontractDatalistbakModel(ocSendcontractDatalistbak);
	    return ocSendcontractDatalistbak.getSendcontractDatalistCode();
	}

	@Override
	public String savesendcontractDatalistbakBatch(List<OcSendcontractDatalistbakDomain> ocSendcontractDatalistbakDomainList) throws ApiException {
		if (null == ocSendcontractDatalistbakDomainList || ocSendcontractDatalistbakDomainList.isEmpty()) {
            return null;
        }
        List<OcSendcontractDatalistbak> ocSendcontractDatalistbakList = new ArrayList<OcSendcontractDatalistbak>();
        String sendcontractDatalistCode = "";
        for (OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain : ocSendcontractDatalistbakDomainList) {
        	// All elements are built before the single batch insert, so an invalid element throws
        	// before any bak row is written.
        	OcSendcontractDatalistbak ocSendcontractDatalistbak = createOcSendcontractDatalistbak(ocSendcontractDatalistbakDomain);
            sendcontractDatalistCode = ocSendcontractDatalistbak.getSendcontractDatalistCode();
            ocSendcontractDatalistbakList.add(ocSendcontractDatalistbak);
        }
		savesendcontractDatalistbakBatchModel(ocSendcontractDatalistbakList);
	    return sendcontractDatalistCode;
	}

	@Override
	public void updatesendcontractDatalistbakState(Integer sendcontractDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Thin delegation; the helper skips a null id or state.
		updateStatesendcontractDatalistbakModel(sendcontractDatalistbakId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatesendcontractDatalistbakStateByCode(String tenantCode, String sendcontractDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// Thin delegation to the bak state change by code.
		updateStatesendcontractDatalistbakModelByCode(tenantCode, sendcontractDatalistCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatesendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) throws ApiException {
		// Validates tenant code, loads the stored bak row by its own id, copies the domain onto it
		// and writes it with exactly-one-row checking.
		String errMsg = this.checksendcontractDatalistbak(ocSendcontractDatalistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatalistbak.checksendcontractDatalistbak", errMsg);
        }
        OcSendcontractDatalistbak oldOcSendcontractDatalistbak = getsendcontractDatalistbakModelById(ocSendcontractDatalistbakDomain.getSendcontractDatalistbakId());
        if (null == oldOcSendcontractDatalistbak) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatalistbak.null", "数据为空");
        }
        OcSendcontractDatalistbak ocSendcontractDatalistbak = makesendcontractDatalistbak(ocSendcontractDatalistbakDomain, oldOcSendcontractDatalistbak);
        setsendcontractDatalistbakUpdataDefault(ocSendcontractDatalistbak);
        updatesendcontractDatalistbakModel(ocSendcontractDatalistbak);
	}

	@Override
	public OcSendcontractDatalistbak getsendcontractDatalistbak(Integer sendcontractDatalistbakId) {
		// Null for a missing id, a missing row or a logged error.
		return getsendcontractDatalistbakModelById(sendcontractDatalistbakId);
	}

	@Override
	public void deletesendcontractDatalistbak(Integer sendcontractDatalistbakId) throws ApiException {
		// Exactly one bak row must be deleted.
		deletesendcontractDatalistbakModel(sendcontractDatalistbakId);
	}

	@Override
	public QueryResult<OcSendcontractDatalistbak> querysendcontractDatalistbakPage(Map<String, Object> paramMap) {
		// Bak page: query and count share the map, and a failed count shows 0 records.
		List<OcSendcontractDatalistbak> list = querysendcontractDatalistbakModelPage(paramMap);
        QueryResult<OcSendcontractDatalistbak> result = new QueryResult<OcSendcontractDatalistbak>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countsendcontractDatalistbak(paramMap));
        result.setPageTools(pages);
        result.setList(list);
        return result;
	}

	@Override
	public OcSendcontractDatalistbak getsendcontractDatalistbakByCode(String tenantCode, String sendcontractDatalistCode) throws ApiException {
		// No checks on tenant or code before the lookup.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("sendcontractDatalistCode", sendcontractDatalistCode);
        return getsendcontractDatalistbakModelByCode(map);
	}

	@Override
	public void deletesendcontractDatalistbakByCode(String tenantCode, String sendcontractDatalistCode) throws ApiException {
		// Exactly one bak row for tenant and code, or ApiException.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendcontractDatalistCode", sendcontractDatalistCode);
		delsendcontractDatalistbakModelByCode(paramMap);
	}

	@Override
	public boolean saveApiSendcontractsendList(OcSendcontractDatalist ocSendcontractDatalist) throws ApiException {

		// Returns false, not an exception, when the record, its data code or its tenant is
		// missing; the refund lookup below uses the opcode field, not the data code this line
		// checks.
		if (null == ocSendcontractDatalist || StringUtils.isBlank(ocSendcontractDatalist.getSendcontractDataCode())||StringUtils.isBlank(ocSendcontractDatalist.getTenantCode())) {
            return false;
        }
	
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode", ocSendcontractDatalist.getSendcontractDataOpcode());
		map.put("tenantCode", ocSendcontractDatalist.getTenantCode());
		
		// Refund is looked up by tenant and the record's opcode; when none is found the live
		// record is left untouched and false is returned.
		OcRefundReDomain ocRefundReDomain = ocRefundService.getRefundByCode(map);
		
		if (null == ocRefundReDomain ) {
			this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.sgSendgoodsReDomain", ocSendcontractDatalist.getSendcontractDataOpcode()+"-"+ocSendcontractDatalist.getTenantCode());
			return false;
        }
		this.logger.error("ocSendcontractDatalist++", JsonUtil.buildNormalBinder().toJson(ocSendcontractDatalist));
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The API code stored on the record picks the payload: the workflow-activation code gets
		// an ActCommonDomain as JSON under "actCommonDomain", and every other code gets the refund
		// as JSON under "ocRefundReDomain".
		if ("act.actCommonService.activateProcess".equals(ocSendcontractDatalist.getSendcontractApiapicode())) {
			Map<String, Object> sendparamMap = new HashMap<>();
			// The refund code is the workflow business key, the callback is named as an API code,
			// and member B of the refund is both start user and user code.
			ActCommonDomain actCommonDomain=new ActCommonDomain();
			actCommonDomain.setTenantCode(ocRefundReDomain.getTenantCode());
			actCommonDomain.setBusinessKey(ocRefundReDomain.getRefundCode());
			actCommonDomain.setInterfaceType("OcContractOperation");
			actCommonDomain.setCallUrl("oc.refundEngine.updateAuditCall");
			actCommonDomain.setParamMap(sendparamMap);
			//流程启动用户信息
			actCommonDomain.setStartUserType("1");
			actCommonDomain.setStartUser(ocRefundReDomain.getMemberBcode());
			actCommonDomain.setStartName(ocRefundReDomain.getMemberBname());
	
			actCommonDomain.setUserCode(ocRefundReDomain.getMemberBcode());
			//签入参数
			sendparamMap.put("ocRefundReDomain", ocRefundReDomain);
			sendparamMap.put("title", ocRefundReDomain.getContractBillcode()+"-"+ocRefundReDomain.getMemberBname());
			paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		}else {
			paramMap.put("ocRefundReDomain", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
		}
		
		try {
            // The record's own API code is invoked with fixed version "1.0"; a non-String result
            // fails the cast, is caught below and gives false.
            String msg = (String) this.getInternalRouter().inInvoke(ocSendcontractDatalist.getSendcontractApiapicode(), "1.0", "0", paramMap);
            if (StringUtils.isBlank(msg)) {
            	return false;
            }
            // Any "{" in the text means JSON, and its "state" must equal "success" exactly; other
            // text is compared case-insensitively. Example: "SUCCESS" passes, but
            // {"state":"SUCCESS"} fails.
            if(msg.indexOf("{")>=0){
    			Map<String, String> m = (Map) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
    			this.logger.error("m++", JsonUtil.buildNormalBinder().toJson(m));
    			if (!"success".equals(m.get("state"))) {
    				this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.m", msg);
    				return false;
    			}
            }else{
            	if(!"success".equals(msg.toLowerCase())){
            		this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.m1", msg);
            		return false;
            	}
            }
        } catch (Exception e) {
            // Any failure in the call or the parsing returns false before anything is written or
            // deleted.
            this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.ex", e);
            return false;
        }
		// 生成历史
		OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain = new OcSendcontractDatalistbakDomain();
		// Runs only after a successful call. A copy error is logged and processing continues with
		// whatever was copied.
		try {
			BeanUtils.copyAllPropertys(ocSendcontractDatalistbakDomain, ocSendcontractDatalist);
		} catch (Exception cpex) {
			this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.make", cpex);
		}
		// The bak keeps the live code, and tenant code was already required above, so validation
		// passes; the bak is saved before the delete, so a live row is removed only after its
		// history row exists.
		String usersendBakCode = savesendcontractDatalistbak(ocSendcontractDatalistbakDomain);
		if (StringUtils.isBlank(usersendBakCode)) {
			this.logger.error(SYS_CODE + ".saveApiSendcontractsendList.bak", "添加失败");
			return false;
		}

		// Needs exactly one matching live row; otherwise ApiException propagates even though the
		// API call and the bak insert already happened.
		this.deleteSendcontractDatalistByCode(ocSendcontractDatalist.getTenantCode(), ocSendcontractDatalist.getSendcontractDatalistCode());
		
		
		return true;
	
	}
	/**
	 * Static monitor for the lazy engine creation, shared by all instances.
	 */
	private static Object lock = new Object();
    /**
     * Every call locks, including the repeated calls inside loadDb. The engine gets the Spring
     * bean looked up by name, not this instance, and its five poll threads are added only at
     * creation.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {             
            	esSendEngineService = new EsSendEngineService(
            			(OcSendcontractDatalistService) SpringApplicationContextUtil.getBean("ocSendcontractDatalistService"));
            	for (int i = 0; i < 5; i++) {
            		esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
		        }
            }
            return esSendEngineService;
        }
    }
	@Override
	public void loadSendcontractListSendProcess() {
		// Runs the whole paged load on the calling thread, including the pauses between pages.
		loadDb();
		
	}
	/**
	 * 从db表分页获取数据，放入ES引擎队列
	 */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			int startRow = 0;
			boolean flag = true;
			QueryResult<OcSendcontractDatalist> result = null;
			// Oldest rows first, so pages follow creation time.
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			do {
				// Paging position comes from the engine on each pass, so the engine, not this
				// method, tracks the offset.
				startRow = getEsSendEngineService().getStartRow();

				map.put("startRow", startRow);
				// Page size also comes from the engine, and the loop's stop test compares against
				// it.
				map.put("rows", getEsSendEngineService().getPage());

				// Uses the public page query, so a failed query gives a null list and ends the
				// loop.
				result = querySendcontractDatalistPage(map);

				if (null != result && null != result.getPageTools()
						&& null != result.getRows()
						&& !result.getRows().isEmpty()) {

					startRow = result.getPageTools().getRecordCountNo();
					// 调用EsEngineService 的方法 ，将读取到的数据放入Queue中
					getEsSendEngineService().addPutPool(
							new EsSendEnginePutThread(getEsSendEngineService(), result
									.getRows()));

					// A short page ends the loop after queuing it: with a page size of 100, 37
					// rows stop here, while exactly 100 rows lead to another query that may return
					// none.
					if (result.getRows().size() != getEsSendEngineService()
							.getPage()) {
						flag = false;
					}
				} else {
					// A null or empty result ends the loop without queuing anything.
					flag = false;
				}
				// The 5-second pause follows every pass, including the last, so loading n pages
				// takes at least 5n seconds.
				Thread.sleep(5000);
			} while (flag);
			// 初始化 db读取的行数
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			// Any exception, including an interrupt during the pause, is wrapped, and the
			// start-row reset before this catch is then skipped.
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}


    
}
