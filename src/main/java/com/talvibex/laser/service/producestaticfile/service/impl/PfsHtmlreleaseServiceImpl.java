/*
 * Keeps records of static HTML pages waiting to be generated in a pending table, and moves each
 * record to a backup table once its page has been written. The CRUD, paging and state methods for
 * both tables wrap two mappers: a failed write becomes an ApiException, while a failed read
 * becomes null or zero. sendRelease pages through pending rows with dataState 2 and then 0, and
 * hands each page to a shared HtmlreleaseService queue held in a static field. saveRelease renders
 * one record: it reloads the row, builds a Freemarker data map from the model's tags, renders the
 * file name, path and page, and sends the bytes to the file service through internalInvoke. On
 * success the row is copied to the backup table and deleted; on failure its dataState becomes 2,
 * so the next sendRelease loads it before the new rows.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmlreleaseBakMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmlreleaseMapper;
import com.talvibex.laser.service.producestaticfile.domain.FileDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlreleaseBakDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlreleaseDomain;
import com.talvibex.laser.service.producestaticfile.domain.TmProappEnv;
import com.talvibex.laser.service.producestaticfile.domain.UpMenu;
import com.talvibex.laser.service.producestaticfile.engine.HtmlreleasePollThread;
import com.talvibex.laser.service.producestaticfile.engine.HtmlreleasePutThread;
import com.talvibex.laser.service.producestaticfile.engine.HtmlreleaseService;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlreleaseBak;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsModel;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmlreleaseService;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.producestaticfile.service.PfsMmodelService;
import com.talvibex.laser.service.producestaticfile.service.PfsModelTagvalueService;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dependencies are set through the setters below rather than a constructor, so every mapper and
 * service field must be set before any method runs. The private helpers assume these fields are
 * non-null.
 */
public class PfsHtmlreleaseServiceImpl extends BaseServiceImpl implements PfsHtmlreleaseService {
    /**
     * Prefix for every log key and ApiException code raised here, followed by the method name and
     * a suffix such as ".ex" for wrapped exceptions or ".num" for a wrong row count.
     */
    private static final String SYS_CODE = "pfs.PfsHtmlreleaseServiceImpl";

    /**
     * Pending-table mapper. It also supplies the database clock through selectSysDate, so
     * timestamps on backup rows come from this mapper too.
     */
    private PfsHtmlreleaseMapper pfsHtmlreleaseMapper;
    /**
     * Backup-table mapper, written when a page has been generated successfully.
     */
    private PfsHtmlreleaseBakMapper pfsHtmlreleaseBakMapper;
    private PfsMmodelService pfsMmodelService;
    private PfsHtmltagService pfsHtmltagService;
    private PfsModelTagvalueService pfsModelTagvalueService;

    public void setPfsModelTagvalueService(PfsModelTagvalueService pfsModelTagvalueService) {
        this.pfsModelTagvalueService = pfsModelTagvalueService;
    }

    public PfsMmodelService getPfsMmodelService() {
        return pfsMmodelService;
    }

    public void setPfsMmodelService(PfsMmodelService pfsMmodelService) {
        this.pfsMmodelService = pfsMmodelService;
    }

    public PfsHtmltagService getPfsHtmltagService() {
        return pfsHtmltagService;
    }

    public void setPfsHtmltagService(PfsHtmltagService pfsHtmltagService) {
        this.pfsHtmltagService = pfsHtmltagService;
    }

    public void setPfsHtmlreleaseMapper(PfsHtmlreleaseMapper pfsHtmlreleaseMapper) {
        this.pfsHtmlreleaseMapper = pfsHtmlreleaseMapper;
    }

    public void setPfsHtmlreleaseBakMapper(PfsHtmlreleaseBakMapper pfsHtmlreleaseBakMapper) {
        this.pfsHtmlreleaseBakMapper = pfsHtmlreleaseBakMapper;
    }





    /**
     * Timestamps come from the database clock, not the JVM clock, which keeps them consistent
     * across servers. On any mapper error the error is logged and null is returned, so a gmt field
     * can end up null instead of the call failing.
     */
    private Date getSysDate() {
        try {
            return pfsHtmlreleaseMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the record is valid; callers treat any non-blank result as
     * failure. Each missing field adds its own message ending in ";", so a domain missing both
     * MenuCode and TenantCode yields the two messages joined in that order. A null domain yields a
     * single fixed message, and no field is checked.
     */
    private String checkHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) {

        if (null == pfsHtmlreleaseDomain) {
            return "参数为空";
        }

        String msg = "";

        if (StringUtils.isBlank(pfsHtmlreleaseDomain.getMenuCode())) {
            msg += "MenuCode为空;";
        }
        if (StringUtils.isBlank(pfsHtmlreleaseDomain.getModelCode())) {
            msg += "ModelCode为空;";
        }
        if (StringUtils.isBlank(pfsHtmlreleaseDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Used only for inserts. dataState defaults to 0, the state loadDb(0) reads as new work.
     * gmtCreate is filled only when absent, gmtModified is always refreshed, and a blank
     * htmlreleaseCode is replaced with a generated UUID, so every inserted row has a code for
     * later lookups by code and tenant. Each getSysDate call is a separate database round trip.
     */
    private void setHtmlreleaseDefault(PfsHtmlrelease pfsHtmlrelease) {
        if (null == pfsHtmlrelease) {
            return;
        }
        if (null == pfsHtmlrelease.getDataState()) {
            pfsHtmlrelease.setDataState(0);
        }

        if (null == pfsHtmlrelease.getGmtCreate()) {
            pfsHtmlrelease.setGmtCreate(getSysDate());
        }
        pfsHtmlrelease.setGmtModified(getSysDate());

        if (StringUtils.isBlank(pfsHtmlrelease.getHtmlreleaseCode())) {
            pfsHtmlrelease.setHtmlreleaseCode(createUUIDString());
        }
    }

    /**
     * Falls back to 0 when the mapper throws, so a failed lookup looks the same as an empty table.
     */
    private int getHtmlreleaseMaxCode() {
        int code = 0;
        try {
            return pfsHtmlreleaseMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseMaxCode", e);
            return code;
        }
    }

    /**
     * On updates only gmtModified changes; gmtCreate and the code keep the values copied from the
     * stored row.
     */
    private void setHtmlreleaseUpdataDefault(PfsHtmlrelease pfsHtmlrelease) {
        if (null == pfsHtmlrelease) {
            return;
        }
        pfsHtmlrelease.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently. Any mapper exception is rethrown as an ApiException with
     * the cause attached.
     */
    private void saveHtmlreleaseModel(PfsHtmlrelease pfsHtmlrelease) throws ApiException {
        if (null == pfsHtmlrelease) {
            return;
        }

        try {
            pfsHtmlreleaseMapper.insert(pfsHtmlrelease);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveHtmlreleaseModel.ex", e);
        }
    }

    /**
     * All records go to the mapper in one insertBatch call. A null or empty list is a no-op, so no
     * statement is issued.
     */
    private void saveHtmlreleaseModelBatch(List<PfsHtmlrelease> pfsHtmlreleaseList) throws ApiException {
        if (null == pfsHtmlreleaseList || pfsHtmlreleaseList.isEmpty()) {
            return;
        }

        try {
            pfsHtmlreleaseMapper.insertBatch(pfsHtmlreleaseList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveHtmlreleaseModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a mapper error (which is logged), so callers cannot
     * tell a missing row from a failed query.
     */
    private PfsHtmlrelease getHtmlreleaseModelById(Integer htmlreleaseId) {
        if (null == htmlreleaseId) {
            return null;
        }
        try {
            return pfsHtmlreleaseMapper.selectByPrimaryKey(htmlreleaseId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseModelById", e);
            return null;
        }
    }

    /**
     * The map is passed to the mapper as is. updateSend fills it with htmlreleaseCode and
     * tenantCode. A null or empty map returns null without querying.
     */
    public PfsHtmlrelease getHtmlreleaseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pfsHtmlreleaseMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success: 0 rows and 2 or more rows both raise the ".num"
     * ApiException, after the mapper has already run.
     */
    public void delHtmlreleaseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pfsHtmlreleaseMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delHtmlreleaseModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delHtmlreleaseModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, but the id is passed in the exception so
     * the log shows which row failed.
     */
    private void deleteHtmlreleaseModel(Integer htmlreleaseId) throws ApiException {
        if (null == htmlreleaseId) {
            return;
        }
        int i = 0;
        try {
            i = pfsHtmlreleaseMapper.deleteByPrimaryKey(htmlreleaseId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteHtmlreleaseModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteHtmlreleaseModel.num", htmlreleaseId.toString());
        }
    }

    /**
     * Mapper errors become an ApiException. The affected row count is not checked here, unlike the
     * delete and state updates.
     */
    private void updateHtmlreleaseModel(PfsHtmlrelease pfsHtmlrelease) throws ApiException {
        if (null == pfsHtmlrelease) {
            return;
        }
        try {
            pfsHtmlreleaseMapper.updateByPrimaryKeySelective(pfsHtmlrelease);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateHtmlreleaseModel.ex", e);
        }
    }

    /**
     * A null id or state is a no-op with no error. oldDataState may be null and is passed to the
     * mapper unchanged. If the mapper reports zero rows changed (for instance, no row has that
     * id), an ApiException carrying the whole parameter map is thrown.
     */
    private void updateStateHtmlreleaseModel(Integer htmlreleaseId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == htmlreleaseId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmlreleaseId", htmlreleaseId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pfsHtmlreleaseMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateHtmlreleaseModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateHtmlreleaseModel.null", map.toString());
        }
    }

    /**
     * Copies every property from the domain onto the given model, or onto a new one when none is
     * given. With a stored row, updateHtmlrelease starts from the database values and overlays the
     * request. A copy failure is logged and returned as null, not thrown.
     */
    private PfsHtmlrelease makeHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain,
            PfsHtmlrelease pfsHtmlreleaseModel) {
        if (null == pfsHtmlreleaseDomain) {
            return null;
        }
        if (null == pfsHtmlreleaseModel) {
            pfsHtmlreleaseModel = new PfsHtmlrelease();
        }

        try {
            BeanUtils.copyAllPropertys(pfsHtmlreleaseModel, pfsHtmlreleaseDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeHtmlrelease", e);
            return null;
        }
        return pfsHtmlreleaseModel;
    }

    /**
     * Paging and filter keys are taken from the map as given; loadDb supplies dataState, order,
     * orderStr, startRow and rows. Errors are logged and turned into null.
     */
    private List<PfsHtmlrelease> queryHtmlreleaseModelPage(Map<String, Object> parammap) {
        try {
            return pfsHtmlreleaseMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryHtmlreleaseModel", e);
            return null;
        }
    }

    /**
     * Uses the same parameter map as the page query. A mapper error leaves the count at 0, so the
     * page result reports no records.
     */
    private int countHtmlrelease(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = pfsHtmlreleaseMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countHtmlrelease", e);
        }
        return count;
    }

    /**
     * Only a null domain is rejected, so backup records have no required fields here.
     */
    private String checkHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain) {

        if (null == pfsHtmlreleaseBakDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Same defaults as setHtmlreleaseDefault except that no code is generated: a backup row keeps
     * the htmlreleaseCode copied from its pending record.
     */
    private void setHtmlreleaseBakDefault(PfsHtmlreleaseBak pfsHtmlreleaseBak) {
        if (null == pfsHtmlreleaseBak) {
            return;
        }
        if (null == pfsHtmlreleaseBak.getDataState()) {
            pfsHtmlreleaseBak.setDataState(0);
        }

        if (null == pfsHtmlreleaseBak.getGmtCreate()) {
            pfsHtmlreleaseBak.setGmtCreate(getSysDate());
        }
        pfsHtmlreleaseBak.setGmtModified(getSysDate());
    }

    /**
     * Returns the backup mapper's value, or 0 when the mapper throws.
     */
    private int getHtmlreleaseBakMaxCode() {
        int code = 0;
        try {
            return pfsHtmlreleaseBakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseBakMaxCode", e);
            return code;
        }
    }

    private void setHtmlreleaseBakUpdataDefault(PfsHtmlreleaseBak pfsHtmlreleaseBak) {
        if (null == pfsHtmlreleaseBak) {
            return;
        }
        pfsHtmlreleaseBak.setGmtModified(getSysDate());
    }

    /**
     * Null is ignored; mapper errors become an ApiException, which updateSendOk catches and logs.
     */
    private void saveHtmlreleaseBakModel(PfsHtmlreleaseBak pfsHtmlreleaseBak) throws ApiException {
        if (null == pfsHtmlreleaseBak) {
            return;
        }

        try {
            pfsHtmlreleaseBakMapper.insert(pfsHtmlreleaseBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveHtmlreleaseBakModel.ex", e);
        }
    }

    /**
     * Looks up the backup table, though the parameter is named like a pending-table id. Returns
     * null on a null id or a logged error.
     */
    private PfsHtmlreleaseBak getHtmlreleaseBakModelById(Integer htmlreleaseId) {
        if (null == htmlreleaseId) {
            return null;
        }
        try {
            return pfsHtmlreleaseBakMapper.selectByPrimaryKey(htmlreleaseId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseBakModelById", e);
            return null;
        }
    }

    /**
     * Same contract as the pending-table lookup by code, but against the backup table.
     */
    public PfsHtmlreleaseBak getHtmlreleaseBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pfsHtmlreleaseBakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getHtmlreleaseBakModelByCode", e);
            return null;
        }
    }

    /**
     * Raises an ApiException unless exactly one backup row was deleted.
     */
    public void delHtmlreleaseBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pfsHtmlreleaseBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delHtmlreleaseBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delHtmlreleaseBakModelByCode.num");
        }
    }

    /**
     * Exactly one row must be removed; unlike the pending-table version, the exception carries no
     * id.
     */
    private void deleteHtmlreleaseBakModel(Integer htmlreleaseId) throws ApiException {
        if (null == htmlreleaseId) {
            return;
        }
        int i = 0;
        try {
            i = pfsHtmlreleaseBakMapper.deleteByPrimaryKey(htmlreleaseId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteHtmlreleaseBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteHtmlreleaseBakModel.num");
        }
    }

    /**
     * Mapper errors become an ApiException; the row count is not checked.
     */
    private void updateHtmlreleaseBakModel(PfsHtmlreleaseBak pfsHtmlreleaseBak) throws ApiException {
        if (null == pfsHtmlreleaseBak) {
            return;
        }
        try {
            pfsHtmlreleaseBakMapper.updateByPrimaryKeySelective(pfsHtmlreleaseBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateHtmlreleaseBakModel.ex", e);
        }
    }

    /**
     * The mapper key here is "htmlreleaseBakId", not "htmlreleaseId" as in the pending-table
     * version, matching the backup mapper's parameter. Zero changed rows throws without the map in
     * the message.
     */
    private void updateStateHtmlreleaseBakModel(Integer htmlreleaseId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == htmlreleaseId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmlreleaseBakId", htmlreleaseId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pfsHtmlreleaseBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateHtmlreleaseBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateHtmlreleaseBakModel.null");
        }
    }

    /**
     * Copies domain properties onto the given backup model or a new one. A copy error is logged
     * and returned as null.
     */
    private PfsHtmlreleaseBak makeHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain,
            PfsHtmlreleaseBak pfsHtmlreleaseModelBak) {
        if (null == pfsHtmlreleaseBakDomain) {
            return null;
        }
        if (null == pfsHtmlreleaseModelBak) {
            pfsHtmlreleaseModelBak = new PfsHtmlreleaseBak();
        }

        try {
            BeanUtils.copyAllPropertys(pfsHtmlreleaseModelBak, pfsHtmlreleaseBakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeHtmlreleaseBak", e);
            return null;
        }
        return pfsHtmlreleaseModelBak;
    }

    /**
     * Errors are logged and returned as null.
     */
    private List<PfsHtmlreleaseBak> queryHtmlreleaseBakModelPage(Map<String, Object> parammap) {
        try {
            return pfsHtmlreleaseBakMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryHtmlreleaseBakModel", e);
            return null;
        }
    }

    /**
     * A mapper error leaves the count at 0.
     */
    private int countHtmlreleaseBak(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = pfsHtmlreleaseBakMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countHtmlreleaseBak", e);
        }
        return count;
    }

	/**
	 * Every domain is validated and converted before anything is saved, so one invalid item throws
	 * before any row is inserted. All rows then go in one batch. Only the first record's code is
	 * returned; for two records the second code is generated but not returned.
	 */
	@Override
	public String saveHtmlreleaseList(List<PfsHtmlreleaseDomain> pfsHtmlreleaseDomainList) throws ApiException {
		
		if (null == pfsHtmlreleaseDomainList || pfsHtmlreleaseDomainList.isEmpty()) {
            return null;
        }
        List<PfsHtmlrelease> pfsHtmlreleaseList = new ArrayList<PfsHtmlrelease>();
        for ( PfsHtmlreleaseDomain pfsHtmlreleaseDomain : pfsHtmlreleaseDomainList ) {
            pfsHtmlreleaseList.add(make(pfsHtmlreleaseDomain));
        }

        saveHtmlreleaseModelBatch(pfsHtmlreleaseList); 
        return pfsHtmlreleaseList.get(0).getHtmlreleaseCode();

	}

	/**
	 * Same validation and single batch insert as saveHtmlreleaseList, but the full list of models
	 * is returned. Each model carries the defaults and generated codes set by make.
	 */
	@Override
	public List<PfsHtmlrelease> sendHtmlreleaseList(List<PfsHtmlreleaseDomain> pfsHtmlreleaseDomainList)
			throws ApiException {
		if (null == pfsHtmlreleaseDomainList || pfsHtmlreleaseDomainList.isEmpty()) {
            return null;
        }
        List<PfsHtmlrelease> pfsHtmlreleaseList = new ArrayList<PfsHtmlrelease>();
        for ( PfsHtmlreleaseDomain pfsHtmlreleaseDomain : pfsHtmlreleaseDomainList ) {
            pfsHtmlreleaseList.add(make(pfsHtmlreleaseDomain));
        }

        saveHtmlreleaseModelBatch(pfsHtmlreleaseList);
         
        return pfsHtmlreleaseList;
		
	}

	/**
	 * Validation, property copy and defaults happen in make. A blank htmlreleaseCode in the
	 * request is replaced there by a UUID, which is what the caller gets back.
	 */
	@Override
    public String saveHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) throws ApiException {

        PfsHtmlrelease pfsHtmlrelease = make(pfsHtmlreleaseDomain);
        saveHtmlreleaseModel(pfsHtmlrelease);
        return pfsHtmlrelease.getHtmlreleaseCode();
    }

    /**
     * Order matters: validation runs first, so an invalid domain never reaches the copy. Defaults
     * are applied last so they fill gaps without overwriting values the caller supplied. The error
     * code says "saveHtmlrelease" even when called from the list methods.
     */
    private PfsHtmlrelease make(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) {
        String msg = checkHtmlrelease(pfsHtmlreleaseDomain); 
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveHtmlrelease.checkHtmlrelease", msg); 
        }

        PfsHtmlrelease pfsHtmlrelease = makeHtmlrelease(pfsHtmlreleaseDomain, null);
        setHtmlreleaseDefault(pfsHtmlrelease);
		return pfsHtmlrelease;
	}

    /**
     * Public entry for a state change. The rules of updateStateHtmlreleaseModel apply: null
     * arguments are ignored and zero changed rows throws.
     */
    public void updateHtmlreleaseState(Integer htmlreleaseId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateHtmlreleaseModel(htmlreleaseId, dataState, oldDataState);
    }

    /**
     * The same required fields as an insert are checked, and the row must already exist by id. The
     * stored row is then overlaid with the request and only gmtModified is refreshed. A missing
     * row raises ".updateHtmlrelease.null".
     */
    public void updateHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) throws ApiException {
        String msg = checkHtmlrelease(pfsHtmlreleaseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateHtmlrelease.checkHtmlrelease", msg);
        }
        PfsHtmlrelease oldPfsHtmlrelease = getHtmlreleaseModelById(pfsHtmlreleaseDomain.getHtmlreleaseId());
        if (null == oldPfsHtmlrelease) {
            throw new ApiException(SYS_CODE + ".updateHtmlrelease.null", "数据为空");
        }
        PfsHtmlrelease pfsHtmlrelease = makeHtmlrelease(pfsHtmlreleaseDomain, oldPfsHtmlrelease);
        setHtmlreleaseUpdataDefault(pfsHtmlrelease);
        updateHtmlreleaseModel(pfsHtmlrelease);
    }

    public PfsHtmlrelease getHtmlrelease(Integer htmlreleaseId) {
        return getHtmlreleaseModelById(htmlreleaseId);
    }

    public void deleteHtmlrelease(Integer htmlreleaseId) throws ApiException {
        deleteHtmlreleaseModel(htmlreleaseId);
    }

    /**
     * The list and the record count come from two separate queries with the same map. Only the
     * record count is set on the PageTools here. If the list query fails, the result carries a
     * null list with whatever count the second query returned.
     */
    public QueryResult<PfsHtmlrelease> queryHtmlreleasePage(Map<String, Object> map) {
        List<PfsHtmlrelease> list = queryHtmlreleaseModelPage(map);
        QueryResult<PfsHtmlrelease> result = new QueryResult<PfsHtmlrelease>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countHtmlrelease(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    /**
     * Keys in the map are passed straight to the mapper; an empty map returns null.
     */
    public PfsHtmlrelease getHtmlreleaseByCode(Map<String, Object> paramMap) {
        return getHtmlreleaseModelByCode(paramMap);
    }

    /**
     * Raises an ApiException unless exactly one row matches the map.
     */
    public void delHtmlreleaseByCode(Map<String, Object> paramMap) throws ApiException {
        delHtmlreleaseModelByCode(paramMap);
    }

    /**
     * The returned code is the one copied from the source record, because setHtmlreleaseBakDefault
     * never generates one. It is null if the caller left it unset.
     */
    @Override
    public String saveHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain) throws ApiException {

        String msg = checkHtmlreleaseBak(pfsHtmlreleaseBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveHtmlreleaseBak.checkHtmlreleaseBak", msg);
        }
        PfsHtmlreleaseBak pfsHtmlreleaseBak = makeHtmlreleaseBak(pfsHtmlreleaseBakDomain, null);
        setHtmlreleaseBakDefault(pfsHtmlreleaseBak);
        saveHtmlreleaseBakModel(pfsHtmlreleaseBak);
        return pfsHtmlreleaseBak.getHtmlreleaseCode();
    }

    /**
     * The id is sent under "htmlreleaseBakId"; a null id or state is ignored.
     */
    @Override
    public void updateHtmlreleaseBakState(Integer htmlreleaseBakId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateHtmlreleaseBakModel(htmlreleaseBakId, dataState, oldDataState);
    }

    /**
     * Only a null domain fails the check. The row is then looked up by htmlreleaseBakId and must
     * exist before it is overlaid and updated.
     */
    @Override
    public void updateHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain) throws ApiException {
        String msg = checkHtmlreleaseBak(pfsHtmlreleaseBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateHtmlreleaseBak.checkHtmlreleaseBak", msg);
        }
        PfsHtmlreleaseBak oldPfsHtmlreleaseBak = getHtmlreleaseBakModelById(
                pfsHtmlreleaseBakDomain.getHtmlreleaseBakId());
        if (null == oldPfsHtmlreleaseBak) {
            throw new ApiException(SYS_CODE + ".updateHtmlreleaseBak.null", "数据为空");
        }
        PfsHtmlreleaseBak pfsHtmlreleaseBak = makeHtmlreleaseBak(pfsHtmlreleaseBakDomain, oldPfsHtmlreleaseBak);
        setHtmlreleaseBakUpdataDefault(pfsHtmlreleaseBak);
        updateHtmlreleaseBakModel(pfsHtmlreleaseBak);
    }

    /**
     * Returns null for a null id, a missing row or a logged error.
     */
    @Override
    public PfsHtmlreleaseBak getHtmlreleaseBak(Integer htmlreleaseBakId) {
        return getHtmlreleaseBakModelById(htmlreleaseBakId);
    }

    /**
     * Exactly one backup row must be deleted.
     */
    @Override
    public void deleteHtmlreleaseBak(Integer htmlreleaseBakId) throws ApiException {
        deleteHtmlreleaseBakModel(htmlreleaseBakId);
    }

    /**
     * Same two-query paging as queryHtmlreleasePage, against the backup table.
     */
    @Override
    public QueryResult<PfsHtmlreleaseBak> queryHtmlreleaseBakPage(Map<String, Object> map) {
        List<PfsHtmlreleaseBak> list = queryHtmlreleaseBakModelPage(map);
        QueryResult<PfsHtmlreleaseBak> result = new QueryResult<PfsHtmlreleaseBak>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countHtmlreleaseBak(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    /**
     * An empty or null map returns null.
     */
    @Override
    public PfsHtmlreleaseBak getHtmlreleaseBakByCode(Map<String, Object> paramMap) {
        return getHtmlreleaseBakModelByCode(paramMap);
    }

    /**
     * Exactly one backup row must match the map.
     */
    @Override
    public void delHtmlreleaseBakByCode(Map<String, Object> paramMap) throws ApiException {
        delHtmlreleaseBakModelByCode(paramMap);
    }

    /**
     * The record's current dataState is passed as the expected old state, so a failed render moves
     * the row to 2 from whatever state it was loaded with. A null record is only logged.
     */
    public void saveRelease(PfsHtmlrelease pfsHtmlrelease) {
        if (null == pfsHtmlrelease) {
            logger.error(SYS_CODE + ".saveRelease.pfsHtmlrelease"  );
            return;
        }

        updateSend(pfsHtmlrelease, pfsHtmlrelease.getDataState());

    }

    //模版数据服务队列
    private static Object slock = new Object();
    /**
     * One queue service per class loader, shared by every instance and guarded by the static lock
     * above. It is created lazily because it needs the Spring bean "pfsHtmlreleaseService", which
     * only exists once the context has started.
     */
    private static HtmlreleaseService htmlreleaseService = null;

    /**
     * Every call takes the lock, including after creation, so all threads see the same fully built
     * service. On first use exactly 60 poll threads are added before the service is returned.
     * Later calls add none.
     */
    public static HtmlreleaseService getHtmlreleaseService() {
        synchronized(slock) {
            if (null == htmlreleaseService) {
                htmlreleaseService = new HtmlreleaseService((PfsHtmlreleaseService) SpringApplicationContextUtil.getBean("pfsHtmlreleaseService"));
                for (int i = 0; i < 60; i++) {
                    htmlreleaseService.addPollPool(new HtmlreleasePollThread(htmlreleaseService));
                }
            }
            return htmlreleaseService;
        }
    }

    /**
     * Rows in state 2 are loaded before state 0. State 2 is what updateSenderror sets after a
     * failed render, so retries are queued ahead of new records.
     */
    @Override
    public void sendRelease() {
        logger.info(SYS_CODE + ".sendRelease.start");
        loadDb(2);
        loadDb(0);
        logger.info(SYS_CODE + ".sendRelease.end");
    }

    /**
     * The start row is read from the shared queue service on each pass rather than counted here.
     * Each non-empty page goes to a new put thread. A page shorter than getPage() ends the loop,
     * for example 37 rows when the page size is 100. After the check, start holds the page tools'
     * record count number; a value of 1500 or more keeps the loop running even after a short or
     * empty page. The start row is reset on the queue service when the loop ends. Any exception is
     * wrapped in an ApiException.
     */
    private void loadDb(Integer dataState) {
        try {

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState",dataState);
            // Rows are read in ascending HTMLRELEASE_ID order, so older records are queued first
            // within each state.
            map.put("order", true);
            map.put("orderStr", "HTMLRELEASE_ID asc");

            QueryResult<PfsHtmlrelease> pfsHtmlreleaseResult = null;
            boolean goon = true;
            int start = 0;
            while (goon) {
                start = getHtmlreleaseService().getStartRow();
                map.put("startRow", start);
                map.put("rows", getHtmlreleaseService().getPage());

                pfsHtmlreleaseResult = queryHtmlreleasePage(map);
                if (null != pfsHtmlreleaseResult && null != pfsHtmlreleaseResult.getPageTools()
                        && null != pfsHtmlreleaseResult.getRows() && !pfsHtmlreleaseResult.getRows().isEmpty()) {
                    start = pfsHtmlreleaseResult.getPageTools().getRecordCountNo();

                    getHtmlreleaseService().addPutPool(
                            new HtmlreleasePutThread(getHtmlreleaseService(),pfsHtmlreleaseResult.getRows()));
                    if (pfsHtmlreleaseResult.getRows().size() != getHtmlreleaseService().getPage()) {
                        goon = false;
                    }
                } else {
                    goon = false;
                }
                if (start >= 1500) {
                    goon = true;
                }
            }
            // 重置
            getHtmlreleaseService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * 修改生成页面
     * @param pfsHtmlrelease
     * @param oldDataState
     */
    private void updateSend(PfsHtmlrelease pfsHtmlrelease, Integer oldDataState) {

        // A null record is only logged, and no state changes.
        if (null == pfsHtmlrelease) {
            logger.error(SYS_CODE + ".updateSend.pfsHtmlrelease");
            return ;
        }

        boolean sendOk = false;

        // The row is re-read by code and tenant, so the render uses the stored values rather than
        // the caller's copy. If the row is gone, for instance already moved to the backup table,
        // the method logs and returns without touching any state.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmlreleaseCode", pfsHtmlrelease.getHtmlreleaseCode());
        map.put("tenantCode", pfsHtmlrelease.getTenantCode());
        pfsHtmlrelease = getHtmlreleaseByCode(map);
        if (null == pfsHtmlrelease) {
            logger.error(SYS_CODE + ".releaseHtml.map", map.toString());
            return;
        }
        logger.error(SYS_CODE + ".updateSend.pfsHtmlrelease.start", map.toString());
        /**
         * 生成静态页面
         */
        sendOk = releaseHtml(pfsHtmlrelease);

        /**
         * 生成成功后
         */
        if (sendOk) {
            // Success means saveFile returned true. The record is then archived and removed from
            // the pending table.
            updateSendOk(pfsHtmlrelease);
        } else {
            /**
             * 失败后标记状态以便重发
             */
            updateSenderror(pfsHtmlrelease.getHtmlreleaseId(), oldDataState);
        }
        logger.error(SYS_CODE + ".updateSend.pfsHtmlrelease.end", sendOk + "=" + map.toString());
    }

    /**
     * Sets dataState to 2 using the state the row was loaded with. A failed update is only logged,
     * so the queue thread calling this keeps working.
     */
    private void updateSenderror(Integer htmlreleaseId, Integer oldDataState) {

        try {
            updateStateHtmlreleaseModel(htmlreleaseId, 2, oldDataState);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".updateSenderror.e", e);
        }

    }

    /**
     * 成功后删除发送表保存到日志表。
     *
     * @param pfsHtmlrelease
     */
    private void updateSendOk(PfsHtmlrelease pfsHtmlrelease) {
        // The backup row is written before the pending row is deleted. If the delete throws, the
        // error is only logged and the pending row stays alongside its backup. Every exception
        // from the copy, insert or delete is caught here, so a successful render is never reported
        // as a failure.
        if (null == pfsHtmlrelease) {
            return;
        }
        PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain = new PfsHtmlreleaseBakDomain();
        try {
            // Copies all pending-record properties into a backup domain. This carries over
            // htmlreleaseCode and tenantCode, which saveHtmlreleaseBak keeps.
            BeanUtils.copyAllPropertys(pfsHtmlreleaseBakDomain, pfsHtmlrelease);

            saveHtmlreleaseBak(pfsHtmlreleaseBakDomain);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("htmlreleaseCode", pfsHtmlrelease.getHtmlreleaseCode());
            map.put("tenantCode", pfsHtmlrelease.getTenantCode());
            delHtmlreleaseModelByCode(map);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".updateSendOk.e1", e);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateSendOk.e2", e);
        }
        return;
    }

    /**
     * Builds the Freemarker data model for one page. Fixed keys are "PfsHtmlrelease",
     * "htmldataMenu", "UpMenu", "ProappCode", "OauthEnvCode", "TmProappEnvDomain" and "opparam".
     * Then, for each model tag in list order, it adds "PfsModelTagvalue-" plus the tag key, and
     * the rendered tag under its key. Because every tag renders against this same map, a tag can
     * use output placed there by earlier tags. A null record returns null.
     */
    private Map<String, Object> makeHtmlTag(List<PfsModelTag> pfsModelTagList, PfsHtmlrelease pfsHtmlrelease,
                                            UpMenu upMenu) {
        if (null == pfsHtmlrelease) {
            return null;
        }
        Map<String, Object> reMap = new HashMap<String, Object>();
        reMap.put("PfsHtmlrelease", pfsHtmlrelease);
        if (null != pfsHtmlrelease.getHtmldataMenu()) {
            reMap.put("htmldataMenu", pfsHtmlrelease.getHtmldataMenu());
        }

        if (null != upMenu) {
            reMap.put("UpMenu", upMenu);
            // ProappCode is always present once a menu exists, as an empty string when blank, so
            // templates can read it without a null check.
            String proappCode = upMenu.getProappCode();
            if (StringUtils.isBlank(proappCode)) {
                proappCode = "";
            }
            reMap.put("ProappCode", proappCode);
            if (StringUtils.isNotBlank(proappCode)) {
                // The env code is read from the cache map named by cacheOauthEnvCode, keyed by the
                // app code plus a fixed suffix.
                String oauthEnvCode = DisUtil.getMap(cacheOauthEnvCode, proappCode + "-" + "00000000");
                reMap.put("OauthEnvCode", oauthEnvCode);
                // The app environment is read from cache as JSON under the key tenant code, "-",
                // app code; for tenant "t1" and app "p1" that is "t1-p1". It is added only when
                // found.
                TmProappEnv tmProappEnv = (TmProappEnv) DisUtil.getMapJson("TmProappEnv-tenant-ProappCode", pfsHtmlrelease.getTenantCode() + "-" + proappCode, TmProappEnv.class);

                if (null != tmProappEnv) {
                    reMap.put("TmProappEnvDomain", tmProappEnv);
                }

            }
        }
        if (StringUtils.isNotBlank(pfsHtmlrelease.getHtmlcontOpparam())) {
            // htmlcontOpparam holds a JSON object; its entries are exposed to templates under
            // "opparam" only when it parses to a non-empty map.
            Map<String, Object> opparamMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(pfsHtmlrelease.getHtmlcontOpparam(), String.class, Object.class);
            if (null != opparamMap && !opparamMap.isEmpty()) {
                reMap.put("opparam", opparamMap);
            }

        }

        if (null == pfsModelTagList || pfsModelTagList.isEmpty()) {
            return reMap;
        }

        // For each tag, its stored values are loaded first so the tag's own template can read them
        // under the "PfsModelTagvalue-" key.
        for (PfsModelTag pfsModelTag : pfsModelTagList) {
            makeHtmlTagvalue(pfsModelTag, reMap);
            // The tag's modelTagValue serves as the code of the HTML tag to render.
            String tagstr = makeHtmltag(pfsHtmlrelease.getTenantCode(), pfsModelTag.getModelTagValue(), reMap);
            // Null means the tag codes were blank or no HTML tag was found; the key is then left
            // out. A blank rendered string is still stored.
            if (null == tagstr) {
                    continue;
                }
            reMap.put(pfsModelTag.getModelTagKey(), tagstr);
        }

        return reMap;

    }

    /**
     * Values are looked up by tag, master model, model and tenant codes. The list is added only
     * when at least one row is found, so templates must allow the key to be absent.
     */
    private void makeHtmlTagvalue(PfsModelTag pfsModelTag, Map<String, Object> reMap) {

        if (null == pfsModelTag || null == reMap) {
            return;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("modelTagCode", pfsModelTag.getModelTagCode());
        queryMap.put("mmodelCode", pfsModelTag.getMmodelCode());
        queryMap.put("modelCode", pfsModelTag.getModelCode());
        queryMap.put("tenantCode", pfsModelTag.getTenantCode());
        QueryResult<PfsModelTagvalue> qlist = pfsModelTagvalueService.queryModelTagvaluePage(queryMap);
        if (null != qlist && null != qlist.getRows() && !qlist.getRows().isEmpty()) {
            reMap.put("PfsModelTagvalue-" + pfsModelTag.getModelTagKey(), qlist.getRows());
        }
    }

    /**
     * Returns null, not an empty string, when either code is blank or no tag exists, which tells
     * makeHtmlTag to skip the key. A tag without htmltagCom is rendered directly from its data
     * configuration; otherwise makeModelHtml first fetches data. A blank result is logged but
     * still returned.
     */
    private String makeHtmltag(String tenantCode, String htmltagCode, Map<String, Object> reMap) {
        if (StringUtils.isBlankLoop(tenantCode, htmltagCode)) {
            return null;
        }

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("htmltagCode", htmltagCode);
        PfsHtmltag pfsHtmltag = pfsHtmltagService.getHtmltagByCode(parammap);
        if (pfsHtmltag == null) {
            return null;
        }

        String res = "";
        String htmltagDataconf = pfsHtmltag.getHtmltagDataconf();


        if (StringUtils.isBlank(pfsHtmltag.getHtmltagCom())) {
            res = FreemarkerUtil.returnTranslateByString(reMap, htmltagDataconf);
        } else {
            res = makeModelHtml(pfsHtmltag, reMap);

        }
        if (StringUtils.isBlank(res)) {
            logger.error(SYS_CODE + ".makeHtmltag.res", pfsHtmltag.getHtmltagType() + "=" + pfsHtmltag.getHtmltagCode());
        }
        return res;

    }

    /**
     * htmltagCom is a JSON object read for "apiCode", "type" and "className". The tag's
     * htmltagModel is a Freemarker template that must render to a JSON object of parameters.
     * readObj fetches data with these, and the result is placed in data under "obj" before
     * htmltagDataconf is rendered. Because data is the shared page map, "obj" stays set for later
     * tags and for the page itself.
     */
    private String makeModelHtml(PfsHtmltag pfsHtmltag, Map<String, Object> data) {
        if (pfsHtmltag == null) {
            return null;
        }
        String htmltagCom = pfsHtmltag.getHtmltagCom();
        String html = "";
        // The blank-htmltagCom branch gives the same output as makeHtmltag's own direct render.
        if (StringUtils.isBlank(htmltagCom)) {
            //外层参数替换
            html = FreemarkerUtil.returnTranslateByString(data, pfsHtmltag.getHtmltagDataconf());
            return html;
        }

        Map<String, String> comMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmltagCom, String.class, String.class);
        String apiCode = comMap.get("apiCode");

        // Type defaults to "object" when absent.
        String objType = comMap.get("type");
        if (StringUtils.isBlank(objType)) {
            objType = "object";
        }
        String className = comMap.get("className");
        Object[] classNames = null;
        // className is a comma-separated list of class names. For example "a.B,c.D" yields two
        // Class entries. A class that cannot be loaded is logged and leaves a null slot at its
        // position. Without className, a single String.class is used.
        if (StringUtils.isNotBlank(className)) {
            classNames = new Object[className.split(",").length];
            for (int i = 0; i < className.split(",").length; i++) {
                try {
                    classNames[i] = Class.forName(className.split(",")[i]);
                } catch (ClassNotFoundException e) {
                    logger.error(SYS_CODE + ".makeModelHtml.ClassNotFound", e);
                }
            }
        } else {
            classNames = new Object[]{String.class};
        }
        String param = pfsHtmltag.getHtmltagModel();
        // The literal "{tenantCode}" text is replaced with the tag's tenant code before Freemarker
        // runs, so this placeholder does not depend on any entry in the data map.
        if (StringUtils.isNotBlank(param) && param.indexOf("{tenantCode}") >= 0) {
            param = param.replaceAll("\\{tenantCode\\}", pfsHtmltag.getTenantCode());
        }

        String htmltagModel = FreemarkerUtil.returnTranslateByString(data, param);

        Map<String, Object> modelMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmltagModel, String.class, Object.class);

        //获取数据
        Object sourceStr = readObj(apiCode, modelMap, objType, classNames);
        // readObj's result is stored as "obj", overwriting any value left by an earlier tag.
        data.put("obj", sourceStr);
        //外层参数替换
        html = FreemarkerUtil.returnTranslateByString(data, pfsHtmltag.getHtmltagDataconf());

        return html;

    }

    /**
     * Name of the cache map holding env codes per app, read in makeHtmlTag.
     */
    private String cacheOauthEnvCode = "TmProapp-ProappCode";


    /**
     * 内容组装方法
     *
     * @param pfsHtmlrelease
     * @return
     */

    private boolean releaseHtml(PfsHtmlrelease pfsHtmlrelease) {
        // false here reaches updateSend, which marks the row for retry with state 2.
        if (null == pfsHtmlrelease) {
            return false;
        }

        // The same tenant and model codes drive both the model lookup and the model-tag query
        // below.
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", pfsHtmlrelease.getTenantCode());
        parammap.put("modelCode", pfsHtmlrelease.getModelCode());

        PfsModel pfsModel = pfsMmodelService.getModelByCode(parammap);

        if (null == pfsModel) {
            logger.error(SYS_CODE + ".releaseHtml.pfsModel", "pfsModel is null" + parammap.toString() );
            return false;
        }
        UpMenu upMenu = null;
        // The record's own file name and path come first. When a menu JSON is present, a blank
        // file name falls back to the menu's action, and the path is prefixed with the menu's
        // path: menu path "a" with record path "b" gives "a/b", and a blank record path gives just
        // "a".
        String fileName = pfsHtmlrelease.getHtmldataFilename();
        String filePath = pfsHtmlrelease.getHtmldataFilepath();
        if (StringUtils.isNotBlank(pfsHtmlrelease.getHtmlreleaseMenustr())) {
            upMenu = (UpMenu) JsonUtil.buildNormalBinder().getJsonToObject(pfsHtmlrelease.getHtmlreleaseMenustr(), UpMenu.class);
            if (null != upMenu & StringUtils.isBlank(fileName)) {
                fileName = upMenu.getMenuAction();
            }
            if (null != upMenu) {

                if (StringUtils.isBlank(filePath)) {
                    filePath = upMenu.getMenuJspath();
                } else {
                    filePath = upMenu.getMenuJspath() + "/" + filePath;
                }

            }

        }

        // A blank name at this point fails before any rendering or tag lookup.
        if (StringUtils.isBlank(fileName)) {
            logger.error(SYS_CODE + ".releaseHtml.fileName", "fileName is null");
            return false;
        }

        // Only a null result or null list fails. An empty tag list still renders the page, using
        // only the fixed keys from makeHtmlTag. makeHtmlTag cannot return null here because the
        // record was checked above.
        QueryResult<PfsModelTag> qrModelTag = pfsMmodelService.queryModelTagModelByPage(parammap);
        if (null != qrModelTag && null != qrModelTag.getList()) {
            Map<String, Object> paramMap = makeHtmlTag(qrModelTag.getList(), pfsHtmlrelease, upMenu);

            // The file name is itself a template, so it can include data such as the app code.
            fileName = FreemarkerUtil.returnTranslateByString(paramMap, fileName);

            if (StringUtils.isNotBlank(filePath)) {
                // These three placeholders are replaced as plain text using the data map and
                // tenant, and the remaining path is then rendered as a template.
                filePath = filePath.replace("${oauthEnvCode}", String.valueOf(paramMap.get("OauthEnvCode")));
                filePath = filePath.replace("${tenantCode}", pfsHtmlrelease.getTenantCode());
                filePath = filePath.replace("${proappCode}", String.valueOf(paramMap.get("ProappCode")));
                filePath = FreemarkerUtil.returnTranslateByString(paramMap, filePath);
            }
            // The page body is the model's template rendered against the full data map, including
            // every tag's output.
            String html = FreemarkerUtil.returnTranslateByString(paramMap, pfsModel.getModelHtmlconf());

            // The save result is the render result that updateSend uses to choose between
            // archiving the record and marking it for retry.
            return saveFile(html, fileName, filePath, pfsHtmlrelease.getTenantCode(), pfsHtmlrelease.getHtmldataType());
        }
        // Reached only when the tag query returned null or a null list; the record is then marked
        // for retry.
        logger.error(SYS_CODE + ".releaseHtml.qrModelTag", "qrModelTag is null" + parammap.toString());
        return false;
    }

    /**
     * 保存文件
     *
     * @param html
     * @param filename
     * @param rootPath
     */

    private  boolean saveFile(String html, String filename, String rootPath, String tenantCode, String fileSort) {
        //预处理
        if (StringUtils.isBlank(tenantCode)) {
            // A blank tenant or a null page fails without calling the file service; an empty page
            // string is allowed through.
            logger.error(SYS_CODE + ".saveFile.tenantCode", "tenantCode is null");
            return false;
        }
        if (html == null) {
            logger.error(SYS_CODE + ".saveFile.html", "html is null");
            return false;
        }
        // Request parameters for the file service; both entries are added as JSON strings below.
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        // The text after the last dot is the extension and the text before it is the base name.
        // Example: "index.html" gives the name "index" and the type "html". A file name with no
        // dot is logged and reported as a failure.
        if (filename.lastIndexOf(".") < 0) {
            logger.error(SYS_CODE + ".saveFile.filename", "filename has no extension: " + filename);
            return false;
        }
        String fileType = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
        String name = filename.substring(0, filename.lastIndexOf("."));
        // Describes the stored file: the base name, a fixed file type of "1", the extension as the
        // content type, the record's htmldataType as the sort, the tenant, a true flag and the
        // rendered path as the root.
        FileDomain fm = new FileDomain();
        fm.setFileName(name);
        fm.setFileType("1");
        fm.setFileCtype(fileType);
        fm.setFileSort(fileSort);
        fm.setTenantCode(tenantCode);
        fm.setFlag(true);
        fm.setRootPath(rootPath);
        // Exactly one file bean is sent per page.
        List<FileBean> fileBeanList = new ArrayList<FileBean>();

        FileBean fileBean = new FileBean();

        fileBean.setFileType(fileType);

        // The original file name is the base name without the extension, matching the FileDomain
        // name.
        fileBean.setOriginalFilename(name);
        // The page is encoded as UTF-8, and the recorded size is the length of those bytes.
        byte[] b = html.getBytes(Charset.forName("UTF-8"));
        fm.setFileSize(b.length);
        fileBean.setBytes(b);
        fileBean.setSize((long) b.length);
        fileBeanList.add(fileBean);

        // Both the descriptor and the bean list are serialized with the same JSON binder; the
        // bytes travel inside the bean list JSON.
        paramsMap.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(fm));
        paramsMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));

        // The file service is called under the code "fm.file.saveFile" and its reply is not
        // inspected. true is returned whenever the call does not throw. An exception from this
        // call is not caught here, in releaseHtml or in updateSend, so it leaves saveRelease
        // without any state change.
        internalInvoke("fm.file.saveFile", paramsMap);
        return true;
    }



}
