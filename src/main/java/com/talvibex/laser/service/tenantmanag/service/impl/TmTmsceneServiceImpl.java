/*
 * Keeps tenants' scene subscriptions through three mappers: the subscription itself, its
 * subscribed projects and its per-step API records. Each has thin helpers that wrap mapper errors
 * in ApiException and reject writes that touch the wrong number of rows. saveTmscene builds a
 * subscription from the platform scene and saves its projects and its first level of API steps.
 * saveTmsceneApiEx later runs one step by calling the service configured on its scene API, records
 * the outcome and returns the next level of steps, which sendTmsceneApi hands to a shared engine.
 * loadDb and sendTmsceneExpire page through stored records into two lazily built static services.
 * autoRenewTmsceneJob checks balances and creates an order, a payment trade and its participants
 * through internal router calls.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneApiMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneProappMapper;
import com.talvibex.laser.service.tenantmanag.domain.FlowStartCon;
import com.talvibex.laser.service.tenantmanag.domain.OcContractDomain;
import com.talvibex.laser.service.tenantmanag.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.tenantmanag.domain.OcContractSettlDomain;
import com.talvibex.laser.service.tenantmanag.domain.OcPackageDomain;
import com.talvibex.laser.service.tenantmanag.domain.OcReorderDomain;
import com.talvibex.laser.service.tenantmanag.domain.PtePtfchannelDomain;
import com.talvibex.laser.service.tenantmanag.domain.PtePtradeDomain;
import com.talvibex.laser.service.tenantmanag.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.tenantmanag.domain.PtradeBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenuBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriBean;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneApiDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneApiReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneProappReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneReDomain;
import com.talvibex.laser.service.tenantmanag.domain.VdFaccountInfo;
import com.talvibex.laser.service.tenantmanag.es.BatchLoadPollThread;
import com.talvibex.laser.service.tenantmanag.es.BatchLoadPutThread;
import com.talvibex.laser.service.tenantmanag.es.BatchLoadService;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePollThread;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePutThread;
import com.talvibex.laser.service.tenantmanag.es.EsEngineService;
import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.tenantmanag.model.TmScene;
import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenupri;
import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneProapp;
import com.talvibex.laser.service.tenantmanag.service.TmProappService;
import com.talvibex.laser.service.tenantmanag.service.TmSceneMenupriService;
import com.talvibex.laser.service.tenantmanag.service.TmSceneService;
import com.talvibex.laser.service.tenantmanag.service.TmTenantService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TmTmsceneService
 * 场景订阅要求记录
 */
public class TmTmsceneServiceImpl extends BaseServiceImpl implements TmTmsceneService {

    private static final String SYS_CODE = "tm.TmTmsceneServiceImpl";

    /**
     * Set by setter injection. Every subscription read, write and count goes through this mapper,
     * and so does the database clock read in getSysDate that every timestamp default below depends
     * on.
     */
    private TmTmsceneMapper tmTmsceneMapper;//场景订阅要求记录接口

    private TmTmsceneProappMapper tmTmsceneProappMapper;//场景订阅项目微服务记录接口

    private TmTmsceneApiMapper tmTmsceneApiMapper;//场景订阅接口微服务记录接口

    /**
     * The source of platform scene definitions. Scenes by code, child scenes, scene APIs, scene
     * projects and scene menus are all read through it, so most of the building done below depends
     * on what this service returns.
     */
    private TmSceneService tmSceneService;
    /**
     * Used only by makeMenuList, to read the permissions of each scene menu while the data for a
     * step call is being built.
     */
    private TmSceneMenupriService tmSceneMenupriService;
    /**
     * Used by makeProapp to look up projects and their env rows, and by updateTmsceneByTmsceneEnd
     * to push a new end date to each subscribed project's env.
     */
    private TmProappService tmProappService;

    public void setTmSceneMenupriService(TmSceneMenupriService tmSceneMenupriService) {
        this.tmSceneMenupriService = tmSceneMenupriService;
    }

    public void setTmSceneService(TmSceneService tmSceneService) {
        this.tmSceneService = tmSceneService;
    }
    public void setTmProappService(TmProappService tmProappService) {
        this.tmProappService = tmProappService;
    }
    public void setTmTmsceneMapper(TmTmsceneMapper tmTmsceneMapper) {
        this.tmTmsceneMapper = tmTmsceneMapper;
    }

    public void setTmTmsceneProappMapper(TmTmsceneProappMapper tmTmsceneProappMapper) {
        this.tmTmsceneProappMapper = tmTmsceneProappMapper;
    }

    public void setTmTmsceneApiMapper(TmTmsceneApiMapper tmTmsceneApiMapper) {
        this.tmTmsceneApiMapper = tmTmsceneApiMapper;
    }

    /**
     * A failed read is logged and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.tmTmsceneMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the request is valid. Otherwise it returns one message per
     * missing field, joined together, so a request with both fields blank gives
     * "SceneCode为空;TenantCode为空;". Callers treat any non-blank result as a failure and put the
     * text into the ApiException.
     */
    private String checkTmscene(TmTmsceneDomain tmTmsceneDomain) {
        if (null == tmTmsceneDomain) {
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(tmTmsceneDomain.getSceneCode())){
            msg = msg + "SceneCode为空;";}
        if(StringUtils.isBlank(tmTmsceneDomain.getTenantCode())){
            msg = msg + "TenantCode为空;";}
        return msg;
    }

    /**
     * Fills defaults for a new scene: data and disable state 0, create time if missing, modify
     * time always, and a generated code if blank. Both times come from the database clock, and a
     * failed read leaves them null.
     */
    private void setTmsceneDefault(TmTmscene tmTmscene) {
        if (null == tmTmscene) {
            return;

        }
        if (null == tmTmscene.getDataState()) {
            tmTmscene.setDataState(0);
        }
        if (null == tmTmscene.getGmtCreate()) {
            tmTmscene.setGmtCreate(getSysDate());

        }
        if (null == tmTmscene.getDisableState()) {
            tmTmscene.setDisableState(0);

        }
        tmTmscene.setGmtModified(getSysDate());
        // A code supplied by the caller is kept. The code set here is what saveProappList and
        // saveApiList later stamp on the project and step rows, so it must be in place before
        // those run, as createTmTmscene ensures.
        if(StringUtils.isBlank(tmTmscene.getTmsceneCode())){
            tmTmscene.setTmsceneCode(getNo(null, "TmTmscene", "tmTmscene", tmTmscene.getTenantCode()));
        }

    }

    private int getTmsceneMaxCode() {
        int code = 0;
        try {
            return this.tmTmsceneMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update. The create time, both states and the code keep
     * whatever the merged record already holds.
     */
    private void setTmsceneUpdataDefault(TmTmscene tmTmscene) {
        if (null == tmTmscene) {
            return;
        }

        tmTmscene.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped silently rather than inserted. Any mapper failure is wrapped in
     * ApiException with the cause attached, so callers such as saveTmscene stop before saving the
     * project and step rows.
     */
    private void saveTmsceneModel(TmTmscene tmTmscene) throws ApiException {
        if (null == tmTmscene) {
            return;
        }
        try {
            this.tmTmsceneMapper.insert(tmTmscene);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneModel.ex", e);
        }
    }

    private void saveTmsceneBatchModel(List<TmTmscene> tmTmsceneList) throws ApiException {
        if (null == tmTmsceneList || tmTmsceneList.isEmpty()) {
            return;
        }
        try {
            this.tmTmsceneMapper.insertBatch(tmTmsceneList);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and reported as null, just like a missing row, so callers such as
     * updateTmscene report both cases as "数据为空".
     */
    private TmTmscene getTmsceneModelById(Integer tmsceneId) {
        if (null == tmsceneId) {
            return null;
        }
        TmTmscene tmTmscene = null;
        try {
            tmTmscene = this.tmTmsceneMapper.selectByPrimaryKey(tmsceneId);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneModelById", e);
        }
        return tmTmscene;
    }

    /**
     * Callers put tenantCode and tmsceneCode into the map. An empty map returns null without
     * querying, and a query error also yields null after logging.
     */
    private TmTmscene getTmsceneModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TmTmscene tmTmscene = null;
        try {
            tmTmscene = this.tmTmsceneMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneModelByCode", e);
        }
        return tmTmscene;
    }

    /**
     * All deletes and updates by key or code must touch exactly one row, or the check fails; a
     * missing row also throws.
     */
    private void delTmsceneModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneModelByCode.num");
        }
    }

    private void deleteTmsceneModel(Integer tmsceneId) throws ApiException {
        if (null == tmsceneId) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.deleteByPrimaryKey(tmsceneId);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneModel.num");
        }
    }

    /**
     * Writes the whole record through updateByPrimaryKey. It is used by updateTmscene and
     * updateTmsceneConfAllByCode, and the exactly-one-row rule means the record's id must match an
     * existing row.
     */
    private void updateTmsceneModel(TmTmscene tmTmscene) throws ApiException {
        if (null == tmTmscene) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateByPrimaryKey(tmTmscene);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneModel.num");
        }
    }

    /**
     * The WithBLOBs variant is the one updateTmsceneConfByCode uses to store the merged conf JSON.
     * It follows the same exactly-one-row rule as the plain update.
     */
    private void updateTmsceneModelWithBLOBs(TmTmscene tmTmscene) throws ApiException {
        if (null == tmTmscene) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateByPrimaryKeyWithBLOBs(tmTmscene);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneModelWithBLOBs.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneModelWithBLOBs.num");
        }
    }

    /**
     * The state change goes through only if the mapper matches oldDataState. Zero rows updated,
     * such as a stale old state, throws. A null id or target state makes the call do nothing.
     */
    private void updateStateTmsceneModel(Integer tmsceneId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == tmsceneId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneId", tmsceneId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra keys from expmap are added after the fixed ones, so an expmap key named dataState
        // or tmsceneId would replace the argument value. Keys such as tmsceneEnd ride along in the
        // same update.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneModel.null");
        }
    }

    /**
     * Same compare-and-set pattern as updateStateTmsceneModel, applied to disableState and
     * oldDisableState. A null target state does nothing, while a null old state is still put into
     * the map.
     */
    private void updateDisableStateTmsceneModel(Integer tmsceneId, Integer disableState, Integer oldDisableState, Map<String, Object> expmap) throws ApiException {
        if (null == tmsceneId || null == disableState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneId", tmsceneId);
        map.put("disableState", disableState);
        map.put("oldDisableState", oldDisableState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateDisableStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateDisableStateTmsceneModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateDisableStateTmsceneModel.null");
        }
    }

    /**
     * The code-based variant keyed by tenant and subscription code. Unlike the id variants, its
     * exceptions carry the parameter map as text to aid diagnosis. Callers in this class pass a
     * null oldDataState to force a state, and pass expmap to set further columns, such as
     * tmsceneEnd and proappEnvEdate in updateTmsceneByTmsceneEnd.
     */
    private void updateStateTmsceneModelByCode(String tenantCode, String tmsceneCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tmsceneCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneCode", tmsceneCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneModelByCode.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneModelByCode.null", map.toString());
        }
    }


    /**
     * Copies the request, then the platform scene over it, so scene fields override request fields
     * with the same name. The request's deposit amount is then put back if it was given. A missing
     * scene throws, while a failed copy returns null.
     */
    private TmTmscene makeTmscene(TmTmsceneDomain tmTmsceneDomain, TmTmscene tmTmscene) {
        if (null == tmTmsceneDomain) {
            return null;
        }
        if (null == tmTmscene) {
            tmTmscene = new TmTmscene();
        }

        TmScene tmScene = tmSceneService.getSceneByCode(tmTmsceneDomain.getTenantCode(),tmTmsceneDomain.getSceneCode());
        if(null == tmScene)
            throw new ApiException("tm.TmTmsceneServiceImpl.setTmsceneDefault.tmScene",tmTmsceneDomain.getTenantCode()+"-"+tmTmsceneDomain.getSceneCode());

        try {
            BeanUtils.copyAllPropertys(tmTmscene, tmTmsceneDomain);
            BeanUtils.copyAllPropertys(tmTmscene, tmScene);
            if (null !=  tmTmsceneDomain .getSceneDepositamt()) {
                tmTmscene.setSceneDepositamt( tmTmsceneDomain .getSceneDepositamt());
            }
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmscene", e);
            return null;
        }
        return tmTmscene;
    }

    private TmTmsceneReDomain makeTmTmsceneReDomain(TmTmscene tmTmscene) {
        if (null == tmTmscene) {
            return null;
        }
        TmTmsceneReDomain tmTmsceneReDomain = new TmTmsceneReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneReDomain, tmTmscene);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmTmsceneReDomain", e);
            return null;
        }
        return tmTmsceneReDomain;
    }

    /**
     * Returns null rather than an empty list when the query fails. queryTmscenePage passes that
     * null through as the result list.
     */
    private List<TmTmscene> queryTmsceneModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.queryTmsceneModel", e);
            return null;
        }
    }

    /**
     * A failed count reads as 0, so a page result can carry rows while reporting a record count of
     * 0.
     */
    private int countTmscene(Map<String, Object> map) {
        int i = 0;
        try {
            i = tmTmsceneMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.countTmscene", e);
            i = 0;
        }
        return i;
    }

    /**
     * Validation runs first, so a request without a tenant or scene code is rejected before any
     * scene lookup. The result is not yet saved. If the copy inside makeTmscene fails, null is
     * returned, and setTmsceneDefault leaves it unchanged.
     */
    private TmTmscene createTmTmscene(TmTmsceneDomain tmTmsceneDomain) {
        String msg = checkTmscene(tmTmsceneDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmscene.checkTmscene", msg);
        }
        TmTmscene tmTmscene = makeTmscene(tmTmsceneDomain, null);
        setTmsceneDefault(tmTmscene);
        return tmTmscene;
    }

    /**
     * Same contract as checkTmscene, but it requires proappCode and tenantCode. It is applied both
     * when a single project row is saved and when a batch is saved.
     */
    private String checkTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) {
        if (null == tmTmsceneProappDomain) {
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(tmTmsceneProappDomain.getProappCode())){
            msg = msg + "ProappCode为空;";}
        if(StringUtils.isBlank(tmTmsceneProappDomain.getTenantCode())){
            msg = msg + "TenantCode为空;";}
        return msg;
    }

    /**
     * The defaults match setTmsceneDefault except that there is no disable state. Data state is 0
     * if unset, the create time is set if missing, the modify time is always set, and getNo
     * supplies a code when the given one is blank.
     */
    private void setTmsceneProappDefault(TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProapp) {
            return;

        }
        if (null == tmTmsceneProapp.getDataState()) {
            tmTmsceneProapp.setDataState(0);
        }
        if (null == tmTmsceneProapp.getGmtCreate()) {
            tmTmsceneProapp.setGmtCreate(getSysDate());

        }
        tmTmsceneProapp.setGmtModified(getSysDate());
        if(StringUtils.isBlank(tmTmsceneProapp.getTmsceneProappCode())){
            tmTmsceneProapp.setTmsceneProappCode(getNo(null, "TmTmsceneProapp", "tmTmsceneProapp", tmTmsceneProapp.getTenantCode()));
        }

    }

    private int getTmsceneProappMaxCode() {
        int code = 0;
        try {
            return this.tmTmsceneProappMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneProappMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before updateTmsceneProapp writes the merged record.
     */
    private void setTmsceneProappUpdataDefault(TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProapp) {
            return;
        }

        tmTmsceneProapp.setGmtModified(getSysDate());
    }

    /**
     * A single-row insert used by saveTmsceneProapp and by saveTmsceneForPlat, which inserts
     * project rows one at a time. Null is skipped.
     */
    private void saveTmsceneProappModel(TmTmsceneProapp tmTmsceneProapp) throws ApiException {
        if (null == tmTmsceneProapp) {
            return;
        }
        try {
            this.tmTmsceneProappMapper.insert(tmTmsceneProapp);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneProappModel.ex", e);
        }
    }

    /**
     * Used by saveTmsceneProappBatch, which validates and fills every entry before this one
     * insertBatch call, so a bad entry stops the batch before anything is written.
     */
    private void saveTmsceneProappBatchModel(List<TmTmsceneProapp> tmTmsceneProappList) throws ApiException {
        if (null == tmTmsceneProappList || tmTmsceneProappList.isEmpty()) {
            return;
        }
        try {
            this.tmTmsceneProappMapper.insertBatch(tmTmsceneProappList);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneProappBatchModel.ex", e);
        }
    }

    private TmTmsceneProapp getTmsceneProappModelById(Integer tmsceneProappId) {
        if (null == tmsceneProappId) {
            return null;
        }
        TmTmsceneProapp tmTmsceneProapp = null;
        try {
            tmTmsceneProapp = this.tmTmsceneProappMapper.selectByPrimaryKey(tmsceneProappId);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneProappModelById", e);
        }
        return tmTmsceneProapp;
    }

    /**
     * The expected keys are tenantCode and tmsceneProappCode. An empty map returns null, and an
     * error is logged and also returns null.
     */
    private TmTmsceneProapp getTmsceneProappModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TmTmsceneProapp tmTmsceneProapp = null;
        try {
            tmTmsceneProapp = this.tmTmsceneProappMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneProappModelByCode", e);
        }
        return tmTmsceneProapp;
    }

    private void delTmsceneProappModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneProappMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneProappModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneProappModelByCode.num");
        }
    }

    private void deleteTmsceneProappModel(Integer tmsceneProappId) throws ApiException {
        if (null == tmsceneProappId) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneProappMapper.deleteByPrimaryKey(tmsceneProappId);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneProappModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneProappModel.num");
        }
    }

    private void updateTmsceneProappModel(TmTmsceneProapp tmTmsceneProapp) throws ApiException {
        if (null == tmTmsceneProapp) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneProappMapper.updateByPrimaryKey(tmTmsceneProapp);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneProappModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneProappModel.num");
        }
    }

    private void updateStateTmsceneProappModel(Integer tmsceneProappId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == tmsceneProappId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneProappId", tmsceneProappId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneProappMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneProappModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneProappModel.null");
        }
    }

    /**
     * Same rule as the subscription version: a blank code or null target does nothing, and zero
     * rows updated throws. These exceptions do not include the parameter map.
     */
    private void updateStateTmsceneProappModelByCode(String tenantCode, String tmsceneProappCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tmsceneProappCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneProappCode", tmsceneProappCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneProappMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneProappModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneProappModelByCode.null");
        }
    }


    /**
     * Copies the request onto a new record, or onto the stored record when one is passed. The
     * second case is how updateTmsceneProapp merges changes into the existing row. A copy failure
     * is logged and returns null.
     */
    private TmTmsceneProapp makeTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain, TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProappDomain) {
            return null;
        }
        if (null == tmTmsceneProapp) {
            tmTmsceneProapp = new TmTmsceneProapp();
        }
        try {
            BeanUtils.copyAllPropertys(tmTmsceneProapp, tmTmsceneProappDomain);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmsceneProapp", e);
            return null;
        }
        return tmTmsceneProapp;
    }

    /**
     * Copies a configured scene project onto the given request object and changes it in place.
     * saveProappList relies on that and ignores the return value. Fields set before the call, such
     * as the tmscene code, role code or proapp name, can be replaced wherever the configured
     * project has a property of the same name.
     */
    private TmTmsceneProappDomain makeTmsceneProappDomain(TmTmsceneProappDomain tmTmsceneProappDomain, TmSceneProapp tmSceneProapp) {
        if (null == tmSceneProapp) {
            return null;
        }
        if (null == tmTmsceneProappDomain) {
            tmTmsceneProappDomain = new TmTmsceneProappDomain();
        }
        try {
            BeanUtils.copyAllPropertys(tmTmsceneProappDomain, tmSceneProapp);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmsceneProappDomain", e);
            return null;
        }
        return tmTmsceneProappDomain;
    }
    private TmTmsceneProappReDomain makeTmTmsceneProappReDomain(TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProapp) {
            return null;
        }
        TmTmsceneProappReDomain tmTmsceneProappReDomain = new TmTmsceneProappReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneProappReDomain, tmTmsceneProapp);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmTmsceneProappReDomain", e);
            return null;
        }
        return tmTmsceneProappReDomain;
    }

    private List<TmTmsceneProapp> queryTmsceneProappModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneProappMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.queryTmsceneProappModel", e);
            return null;
        }
    }

    private int countTmsceneProapp(Map<String, Object> map) {
        int i = 0;
        try {
            i = tmTmsceneProappMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.countTmsceneProapp", e);
            i = 0;
        }
        return i;
    }


    /**
     * Validates, copies and fills defaults without saving. saveTmsceneProapp and
     * saveTmsceneProappBatch do the insert afterwards.
     */
    private TmTmsceneProapp createTmTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) {
        String msg = checkTmsceneProapp(tmTmsceneProappDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneProapp.checkTmsceneProapp", msg);
        }
        TmTmsceneProapp tmTmsceneProapp = makeTmsceneProapp(tmTmsceneProappDomain, null);
        setTmsceneProappDefault(tmTmsceneProapp);
        return tmTmsceneProapp;
    }

    /**
     * Same contract as checkTmscene. A step needs sceneApiCode and tenantCode, and any non-blank
     * message makes createTmTmsceneApi throw.
     */
    private String checkTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) {
        if (null == tmTmsceneApiDomain) {
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(tmTmsceneApiDomain.getSceneApiCode())){
            msg = msg + "SceneApiCode为空;";}
        if(StringUtils.isBlank(tmTmsceneApiDomain.getTenantCode())){
            msg = msg + "TenantCode为空;";}
        return msg;
    }

    /**
     * Defaults for a new API step. The data state is 0 unless a state was already copied in, and
     * state 0 is what loadDb scans first and what saveTmsceneApiEx counts as unfinished. The
     * create and modify times come from the database clock, and a code comes from getNo when
     * blank.
     */
    private void setTmsceneApiDefault(TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApi) {
            return;

        }
        if (null == tmTmsceneApi.getDataState()) {
            tmTmsceneApi.setDataState(0);
        }
        if (null == tmTmsceneApi.getGmtCreate()) {
            tmTmsceneApi.setGmtCreate(getSysDate());

        }
        tmTmsceneApi.setGmtModified(getSysDate());
        if(StringUtils.isBlank(tmTmsceneApi.getTmsceneApiCode())){
            tmTmsceneApi.setTmsceneApiCode(getNo(null, "TmTmsceneApi", "tmTmsceneApi", tmTmsceneApi.getTenantCode()));
        }

    }

    private int getTmsceneApiMaxCode() {
        int code = 0;
        try {
            return this.tmTmsceneApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneApiMaxCode", e);
        }
        return code;
    }

    private void setTmsceneApiUpdataDefault(TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApi) {
            return;
        }

        tmTmsceneApi.setGmtModified(getSysDate());
    }

    private void saveTmsceneApiModel(TmTmsceneApi tmTmsceneApi) throws ApiException {
        if (null == tmTmsceneApi) {
            return;
        }
        try {
            this.tmTmsceneApiMapper.insert(tmTmsceneApi);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiModel.ex", e);
        }
    }

    /**
     * Used by saveTmsceneApiReList and saveTmsceneForPlat. An empty list, such as a scene with no
     * APIs in saveTmsceneForPlat, inserts nothing and does not throw.
     */
    private void saveTmsceneApiBatchModel(List<TmTmsceneApi> tmTmsceneApiList) throws ApiException {
        if (null == tmTmsceneApiList || tmTmsceneApiList.isEmpty()) {
            return;
        }
        try {
            this.tmTmsceneApiMapper.insertBatch(tmTmsceneApiList);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiBatchModel.ex", e);
        }
    }

    private TmTmsceneApi getTmsceneApiModelById(Integer tmsceneApiId) {
        if (null == tmsceneApiId) {
            return null;
        }
        TmTmsceneApi tmTmsceneApi = null;
        try {
            tmTmsceneApi = this.tmTmsceneApiMapper.selectByPrimaryKey(tmsceneApiId);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneApiModelById", e);
        }
        return tmTmsceneApi;
    }

    /**
     * saveTmsceneApiEx reads the stored step through this method, by tenant and tmsceneApiCode, to
     * get its current data state before running it.
     */
    private TmTmsceneApi getTmsceneApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TmTmsceneApi tmTmsceneApi = null;
        try {
            tmTmsceneApi = this.tmTmsceneApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.getTmsceneApiModelByCode", e);
        }
        return tmTmsceneApi;
    }

    private void delTmsceneApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneApiModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.delTmsceneApiModelByCode.num");
        }
    }

    private void deleteTmsceneApiModel(Integer tmsceneApiId) throws ApiException {
        if (null == tmsceneApiId) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.deleteByPrimaryKey(tmsceneApiId);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.deleteTmsceneApiModel.num");
        }
    }

    private void updateTmsceneApiModel(TmTmsceneApi tmTmsceneApi) throws ApiException {
        if (null == tmTmsceneApi) {
            return;
        }
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.updateByPrimaryKey(tmTmsceneApi);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneApiModel.num");
        }
    }

    private void updateStateTmsceneApiModel(Integer tmsceneApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == tmsceneApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneApiId", tmsceneApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneApiModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneApiModel.null");
        }
    }

    private void updateStateTmsceneApiModelByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tmsceneApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneApiCode", tmsceneApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneApiModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateStateTmsceneApiModelByCode.null");
        }
    }
    /**
     * Stores a step's result state through updateResultByCode, with the same rule that zero rows
     * updated throws.
     */
    private void updateResultTmsceneApiModelByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tmsceneApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneApiCode", tmsceneApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        // Logged at error level on every call, so these entries appear even when the update
        // succeeds.
        logger.error("tm.TmTmsceneServiceImpl","tenantCode="+tenantCode+"tmsceneApiCode="+tmsceneApiCode+"dataState="+dataState+"oldDataState="+oldDataState);
        int i = 0;
        try {
            i = this.tmTmsceneApiMapper.updateResultByCode(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateResultTmsceneApiModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateResultTmsceneApiModelByCode.null");
        }
    }


    /**
     * A plain property copy from the step request. Unlike makeTmscene it reads nothing from the
     * platform scene, so any scene-derived fields must already be on the request, as getApi
     * arranges by copying the scene first.
     */
    private TmTmsceneApi makeTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain, TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApiDomain) {
            return null;
        }
        if (null == tmTmsceneApi) {
            tmTmsceneApi = new TmTmsceneApi();
        }
        try {
            BeanUtils.copyAllPropertys(tmTmsceneApi, tmTmsceneApiDomain);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmsceneApi", e);
            return null;
        }
        return tmTmsceneApi;
    }

    private TmTmsceneApiReDomain makeTmTmsceneApiReDomain(TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApi) {
            return null;
        }
        TmTmsceneApiReDomain tmTmsceneApiReDomain = new TmTmsceneApiReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneApiReDomain, tmTmsceneApi);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.makeTmTmsceneApiReDomain", e);
            return null;
        }
        return tmTmsceneApiReDomain;
    }

    private List<TmTmsceneApi> queryTmsceneApiModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.queryTmsceneApiModel", e);
            return null;
        }
    }

    private int countTmsceneApi(Map<String, Object> map) {
        int i = 0;
        try {
            i = tmTmsceneApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tm.TmTmsceneServiceImpl.countTmsceneApi", e);
            i = 0;
        }
        return i;
    }


    /**
     * Each step needs sceneApiCode and tenantCode. In saveTmsceneApiReList the steps are created
     * one by one before the batch insert, so one step with a blank copied sceneApiCode makes the
     * whole list throw with nothing inserted.
     */
    private TmTmsceneApi createTmTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) {
        String msg = checkTmsceneApi(tmTmsceneApiDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApi.checkTmsceneApi", msg);
        }
        TmTmsceneApi tmTmsceneApi = makeTmsceneApi(tmTmsceneApiDomain, null);
        setTmsceneApiDefault(tmTmsceneApi);
        return tmTmsceneApi;
    }


    /**
     * Creates a subscription in state 3, together with its project rows and its first level of API
     * steps, and returns the saved steps. When no end time is given, it defaults to a number of
     * days read from the tenant's setting, then from the "00000000" setting, and otherwise 7.
     */
    @Override
    public List<TmTmsceneApi> saveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
        // Validation and the platform scene copy happen here. Nothing is inserted until
        // saveTmsceneModel, so a missing scene or a blank code throws before any row exists.
        TmTmscene tmTmscene = createTmTmscene(tmTmsceneDomain);


        if(null==tmTmsceneDomain.getTmsceneEnd()) {//过期时间
            String defaultTime ="7";
            // The setting is a day-count string read from the "DdFalgSetting-key" map under the
            // tenant code plus "-tm-defaultTime", for example "T1-tm-defaultTime" for tenant T1. A
            // caller-supplied end time skips this whole block.
            String TmsceneDiffDay= DisUtil.getMap("DdFalgSetting-key",tmTmsceneDomain.getTenantCode() + "-tm-defaultTime");
            if (StringUtils.isBlank(TmsceneDiffDay)) {
                // The platform-wide key is used only when the tenant has no value of its own.
                TmsceneDiffDay= DisUtil.getMap("DdFalgSetting-key", "00000000-tm-defaultTime");
            }
            if (StringUtils.isNotBlank(TmsceneDiffDay)) {
                defaultTime = TmsceneDiffDay;
            }
            // getDay counts today as day one. Seven days from a Monday 00:00 gives the following
            // Sunday at 00:00.
            tmTmscene.setTmsceneEnd(getDay(defaultTime));
        }

        // Forced after the defaults, so it replaces the 0 from setTmsceneDefault and any state
        // copied from the request or the platform scene.
        tmTmscene.setDataState(3);//待提交状态
        // The amount is copied together with the type only when a type is given. makeTmscene has
        // already restored a non-null request amount, so the only new effect is that a request
        // with a type but no amount ends up with a null amount instead of the scene's.
        if(StringUtils.isNotBlank(tmTmsceneDomain.getSceneDeposittype())){
            tmTmscene.setSceneDeposittype(tmTmsceneDomain.getSceneDeposittype());
            tmTmscene.setSceneDepositamt(tmTmsceneDomain.getSceneDepositamt());
        }
        // The order matters. The subscription row is inserted first, then its project rows, then
        // its first API steps, and the later two read the tmsceneCode fixed by createTmTmscene.
        // The returned steps are null when the scene defines none.
        saveTmsceneModel(tmTmscene);
        saveProappList(tmTmscene, tmTmsceneDomain.getTmTmsceneProappDomainList());
        List<TmTmsceneApi> tmTmsceneApiList = saveApiList(tmTmscene);
        return tmTmsceneApiList;
    }
    /**
     * Midnight today plus (days − 1). For example, "1" gives today at 00:00 and "30" gives 29 days
     * later. The value must be an integer string, or Integer.valueOf throws. Milliseconds are not
     * cleared.
     */
    public Date getDay( String defaultTime){//defaultTime:天数
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date nowdate= calendar.getTime();
        // A null count returns midnight today, the same result as "1". Any non-integer string
        // throws NumberFormatException out of Integer.valueOf.
        if (null == defaultTime){
            return  nowdate;
        }
        Date paydate = null;
        int  paydd =0;
        paydd= Integer.valueOf(defaultTime);
        paydd--;
        paydate =   DateUtils.addDays(nowdate, paydd);

        return paydate;
    }
    /**
     * Saves the project rows for the scene's role. When the caller gives none, one row is made per
     * project configured for that role. When the caller gives some, each is stamped with the scene
     * and role and filled from the matching configured project. Entries with no match are still
     * saved with only what the caller set. Nothing is saved when the scene has no role code.
     */
    private void saveProappList(TmTmscene tmTmscene, List<TmTmsceneProappDomain> tmTmsceneProappDomainList) {
        if (null != tmTmscene && (!StringUtils.isBlank(tmTmscene.getSceneroleCode()))) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sceneroleCode", tmTmscene.getSceneroleCode());
            map.put("tenantCode", tmTmscene.getTenantCode());
            // The configured projects are looked up by role and tenant. A null result becomes an
            // empty map so the lookups below need no null checks. With an empty map and no caller
            // entries, the list stays empty and nothing is saved.
            Map<String,TmSceneProapp> sceneProappMap = querySceneProappToMap(map);
            if (null == sceneProappMap) {
                sceneProappMap = new HashMap<String, TmSceneProapp>();
            }
            // With no caller entries, each configured project yields a fresh request, stamped with
            // this subscription and role, onto which the configured values are then copied.
            if(ListUtil.isEmpty(tmTmsceneProappDomainList)){
                tmTmsceneProappDomainList = new ArrayList<TmTmsceneProappDomain>();
                TmTmsceneProappDomain tmTmsceneProappDomain;
                TmSceneProapp tmSceneProapp;
                for(String key :sceneProappMap.keySet()){
                    tmTmsceneProappDomain =new TmTmsceneProappDomain();
                    tmTmsceneProappDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
                    tmTmsceneProappDomain.setSceneroleCode(tmTmscene.getSceneroleCode());
                    // The role name is set as proappName here, but the copy that follows may
                    // replace it with the configured project's own name.
                    tmTmsceneProappDomain.setProappName(tmTmscene.getSceneroleName());
                    tmSceneProapp = sceneProappMap.get(key);
                    if (null ==tmSceneProapp){
                        continue;
                    }

                    makeTmsceneProappDomain(tmTmsceneProappDomain,tmSceneProapp);
                    tmTmsceneProappDomainList.add(tmTmsceneProappDomain);
                }
            }else{
            	TmSceneProapp tmSceneProapp;
                // Caller entries are stamped in place, so the caller's own domain objects are
                // changed by this loop.
                for(TmTmsceneProappDomain tmTmsceneProappDomain:tmTmsceneProappDomainList){
                    tmTmsceneProappDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
                    tmTmsceneProappDomain.setSceneroleCode(tmTmscene.getSceneroleCode());
                    tmTmsceneProappDomain.setProappName(tmTmscene.getSceneroleName());
                    // Configured projects are keyed as proappCode + "-" + sceneroleCode, for
                    // example "P01-R02". This must match the key built in querySceneProappToMap.
                    tmSceneProapp = sceneProappMap.get(tmTmsceneProappDomain.getProappCode() + "-" + tmTmscene.getSceneroleCode());
                    if (null ==tmSceneProapp){
                        continue;
                    }
                    makeTmsceneProappDomain(tmTmsceneProappDomain,tmSceneProapp);
                }
            }
            // Saving goes through the public batch method. Every entry is checked for proappCode
            // and tenantCode, and one entry with a blank tenant code makes the whole call throw
            // before the insert. An empty list saves nothing.
            saveTmsceneProappBatch(tmTmsceneProappDomainList);
        }
    }
    /**
     * Returns null without saving when the scene is missing or has no API steps, either direct or
     * through child scenes.
     */
    public List<TmTmsceneApi> saveApiList(TmTmscene tmTmscene) {
        if(null == tmTmscene){
            return null;
        }
        // The scene is looked up again from the subscription's tenant and scene code. A missing
        // scene returns null with no log entry, while an empty step list is logged.
        TmScene tmScene = tmSceneService.getSceneByCode(tmTmscene.getTenantCode(),tmTmscene.getSceneCode());
        if(null == tmScene){
            return null;
        }
        List<TmTmsceneApiDomain> tmTmsceneApiDomainList = makeApiList(tmTmscene,tmScene);
        if(ListUtil.isEmpty(tmTmsceneApiDomainList)){
            logger.error("tm.TmTmsceneServiceImpl.saveApiList.tmTmsceneApiDomainList",tmTmscene.getTmsceneCode());
            return null;
        }

        // All steps are validated and inserted together. Each starts in state 0 from
        // setTmsceneApiDefault unless a data state was already copied onto it from the scene or
        // the scene API.
        List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);


        return tmTmsceneApiList;
    }


    /**
     * Builds one step request per API configured on the given scene. An API whose copy fails is
     * logged and dropped, so the result can be shorter than the configuration.
     */
    private List<TmTmsceneApiDomain>  getApi(TmTmscene tmTmscene, TmScene tmScene) {
        if(null == tmTmscene  || null== tmScene){
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // The APIs are queried by the given scene's code but with the subscription's tenant, so
        // for a child scene the tenant still comes from the subscription.
        map.put("sceneCode", tmScene.getSceneCode());
        map.put("tenantCode", tmTmscene.getTenantCode());
        List<TmSceneApi> tmSceneApiList = querySceneApiModelPage(map);  //场景订阅接口微服务记录
        if (ListUtil.isEmpty(tmSceneApiList)) {
            // Returns null rather than an empty list when none are configured. makeApiList and
            // getNext treat both cases as empty.
            return null;
        }
        List<TmTmsceneApiDomain> tmTmsceneApiDomainList = new ArrayList<TmTmsceneApiDomain>();
        for (TmSceneApi TmSceneApi1 : tmSceneApiList) {
            TmTmsceneApiDomain tmTmsceneApiDomain = new TmTmsceneApiDomain();
            try {
                // Scene fields are copied first, then API fields, so API values win where names
                // collide. Tenant and tmscene code are set last so they cannot be overwritten.
                BeanUtils.copyAllPropertys(tmTmsceneApiDomain, tmScene);
                BeanUtils.copyAllPropertys(tmTmsceneApiDomain, TmSceneApi1);
                tmTmsceneApiDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
                tmTmsceneApiDomain.setTenantCode(tmTmscene.getTenantCode());
                tmTmsceneApiDomainList.add(tmTmsceneApiDomain);
            } catch (Exception e) {
                this.logger.error("tm.TmTmsceneServiceImpl.makeList<TmTmsceneApi>", e);
            }

        }

        return tmTmsceneApiDomainList;
    }

    /**
     * Direct scene APIs are used first. Child-scene APIs are used only when the scene itself has
     * none.
     */
    private List<TmTmsceneApiDomain> makeApiList(TmTmscene tmTmscene,TmScene tmScene) {
        if (null != tmTmscene && tmScene != null) {
             List<TmTmsceneApiDomain> tmTmsceneApiDomainList =getApi(tmTmscene,tmScene);
             if(ListUtil.isEmpty(tmTmsceneApiDomainList)){
                 tmTmsceneApiDomainList = getNext(tmTmscene,tmScene);
             }
            return tmTmsceneApiDomainList;
        }
        return null;
    }
    /**
     * Gathers the API steps of every child scene of the given scene and type. The result is an
     * empty list when the children define none, and null only when there are no children.
     */
    private List<TmTmsceneApiDomain> getNext(TmTmscene tmTmscene, TmScene tmScene) {
        if (null != tmTmscene && tmScene != null) {
            List<TmScene> tmScenePList = tmSceneService.querySceneByPcode(tmTmscene.getTenantCode(), tmScene.getSceneCode(), tmScene.getSceneType());
            if (ListUtil.isEmpty(tmScenePList)) {
                return null;
            }
            List<TmTmsceneApiDomain> tmTmsceneApiDomainList = new ArrayList<TmTmsceneApiDomain>();
            List<TmTmsceneApiDomain> tmTmsceneApiDomainPList = null;
            // Only one level is gathered: APIs of grandchildren are not read here.
            // saveTmsceneApiEx calls getNext again after each successful step, using that step's
            // scene, to reach the next level.
            for (TmScene tmScene1 : tmScenePList) {
                tmTmsceneApiDomainPList = getApi(tmTmscene, tmScene1);
                if(ListUtil.isNotEmpty(tmTmsceneApiDomainPList)){
                    tmTmsceneApiDomainList.addAll(tmTmsceneApiDomainPList);
                }
            }
            return tmTmsceneApiDomainList;
        }
        return null;
    }


    /**
     * Saves each request through saveTmscene in turn, so the first failure stops the loop with the
     * earlier subscriptions already saved. It returns "" on success and null for an empty list,
     * never a code.
     */
    @Override
    public String saveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException {
        if (null == tmTmsceneDomainList || tmTmsceneDomainList.isEmpty()) {
            return null;

        }
        String code = "";
        for (TmTmsceneDomain tmTmsceneDomain : tmTmsceneDomainList) {
            saveTmscene(tmTmsceneDomain);
        }
        return code;
    }

    /**
     * Public delegates. Each forwards to the matching private update and keeps its rules: null id
     * or target does nothing, and zero rows updated throws.
     */
    @Override
    public void updateTmsceneState(Integer tmsceneId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneModel(tmsceneId, dataState, oldDataState, map);
    }

    @Override
    public void updateTmsceneDisableState(Integer tmsceneId, Integer disableState, Integer oldDisableState, Map<String, Object> map) throws ApiException {
        updateDisableStateTmsceneModel(tmsceneId, disableState, oldDisableState, map);
    }


    @Override
    public void updateTmsceneStateByCode(String tenantCode, String tmsceneCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneModelByCode(tenantCode, tmsceneCode, dataState, oldDataState, map);
    }

    /**
     * Merges one key into the stored conf JSON. The existing values are added last, so a key that
     * already exists keeps its old value and upTmsceneConf is only used for new keys.
     */
    @Override
    public void updateTmsceneConfByCode(String tenantCode, String tmsceneCode, String upTmsceneConfKey, String upTmsceneConf) throws ApiException {
        this.logger.error("tm.TmTmsceneServiceImpl.updateTmsceneConfByCode",tenantCode+"="+tmsceneCode+"="+upTmsceneConf+"="+upTmsceneConfKey);
        // Only the codes and the value are checked. The key is not tested for blank.
        if(StringUtils.isBlank(tmsceneCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(upTmsceneConf)){
            this.logger.error("tm.TmTmsceneServiceImpl.updateTmsceneConfByCode.null",tmsceneCode+"="+upTmsceneConf+"="+upTmsceneConfKey);
            return ;
        }
        Map<String, Object> getmap = new HashMap<String, Object>();
        getmap.put("tenantCode",tenantCode);
        getmap.put("tmsceneCode",tmsceneCode);
        TmTmscene tmTmscene = getTmsceneModelByCode(getmap);
        // A missing subscription is logged and ignored rather than thrown, unlike
        // updateTmsceneConfAllByCode.
        if(null == tmTmscene){
            this.logger.error("tm.TmTmsceneServiceImpl.updateTmsceneConfByCode.tmTmscene",getmap.toString());
            return ;
        }
        String tmsceneConf = tmTmscene.getTmsceneConf();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(upTmsceneConfKey, upTmsceneConf);
        if(StringUtils.isNotBlank(tmsceneConf)){
            // For example, a stored conf {"a":"1"} with key a and value "2" keeps a as "1", while
            // key b with value "2" gives a and b together.
            map.putAll(JsonUtil.buildNormalBinder().getJsonToMap(tmsceneConf,String.class,Object.class));
        }
        tmTmscene.setTmsceneConf(JsonUtil.buildNormalBinder().toJson(map));
        // The modify time is set by hand because this path does not call setTmsceneUpdataDefault.
        tmTmscene.setGmtModified(getSysDate());
        updateTmsceneModelWithBLOBs(tmTmscene);
    }

    /**
     * Loads the stored row by id and passes it to makeTmscene, which copies the request and then
     * the platform scene over it. Scene fields therefore overwrite request fields on update too.
     * The modify time is then refreshed and the row written back. The id must exist, and the scene
     * must still be found under the request's tenant and scene code.
     */
    @Override
    public void updateTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
        String msg = checkTmscene(tmTmsceneDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmscene.checkTmscene", msg);
        }
        TmTmscene oldTmTmscene = getTmsceneModelById(tmTmsceneDomain.getTmsceneId());
        if(null == oldTmTmscene){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmscene.null", "数据为空");
        }
        TmTmscene tmTmscene  = makeTmscene(tmTmsceneDomain, oldTmTmscene);
        setTmsceneUpdataDefault(tmTmscene);
        updateTmsceneModel(tmTmscene);
    }


    @Override
    public TmTmscene getTmscene(Integer tmsceneId) {
        return getTmsceneModelById(tmsceneId);
    }

    @Override
    public void deleteTmscene(Integer tmsceneId) throws ApiException {
        deleteTmsceneModel(tmsceneId);
    }

    /**
     * The same parameter map drives both the list query and the count. A failed list query leaves
     * the list null while the count may still be filled, and a failed count reads 0.
     */
    @Override
    public QueryResult<TmTmscene> queryTmscenePage(Map<String, Object> map) {
        List<TmTmscene> tmTmsceneList = queryTmsceneModelPage(map);
        QueryResult<TmTmscene> queryResult = new QueryResult<TmTmscene>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTmscene(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tmTmsceneList);
        return queryResult;
    }

    @Override
    public TmTmscene getTmsceneByCode(String tenantCode, String tmsceneCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneCode", tmsceneCode);
        return getTmsceneModelByCode(map);
    }

    @Override
    public void deleteTmsceneByCode(String tenantCode, String tmsceneCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneCode", tmsceneCode);
        delTmsceneModelByCode(map);
    }

    /**
     * Returns the supplied or generated project code. An invalid request throws in
     * createTmTmsceneProapp before the insert.
     */
    @Override
    public String saveTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) throws ApiException {
        TmTmsceneProapp tmTmsceneProapp = createTmTmsceneProapp(tmTmsceneProappDomain);
        saveTmsceneProappModel(tmTmsceneProapp);
        return tmTmsceneProapp.getTmsceneProappCode();
    }

    /**
     * All entries are validated and filled before the single insert, and the returned code is the
     * last entry's, for example the third entry's code when three are given.
     */
    @Override
    public String saveTmsceneProappBatch(List<TmTmsceneProappDomain> tmTmsceneProappDomainList) throws ApiException {
        if (null == tmTmsceneProappDomainList || tmTmsceneProappDomainList.isEmpty()) {
            return null;

        }
        List<TmTmsceneProapp> tmTmsceneProappList = new ArrayList<TmTmsceneProapp>();
        String code = "";
        for (TmTmsceneProappDomain tmTmsceneProappDomain : tmTmsceneProappDomainList) {
            TmTmsceneProapp tmTmsceneProapp = createTmTmsceneProapp(tmTmsceneProappDomain);
            code = tmTmsceneProapp.getTmsceneProappCode();
            tmTmsceneProappList.add(tmTmsceneProapp);
        }
        saveTmsceneProappBatchModel(tmTmsceneProappList);
        return code;
    }

    @Override
    public void updateTmsceneProappState(Integer tmsceneProappId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneProappModel(tmsceneProappId, dataState, oldDataState, map);
    }

    @Override
    public void updateTmsceneProappStateByCode(String tenantCode, String tmsceneProappCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneProappModelByCode(tenantCode, tmsceneProappCode, dataState, oldDataState, map);
    }

    /**
     * Unlike updateTmscene, only the request is copied onto the stored row, and nothing is re-read
     * from the platform configuration. The same validation as for a save applies.
     */
    @Override
    public void updateTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) throws ApiException {
        String msg = checkTmsceneProapp(tmTmsceneProappDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneProapp.checkTmsceneProapp", msg);
        }
        TmTmsceneProapp oldTmTmsceneProapp = getTmsceneProappModelById(tmTmsceneProappDomain.getTmsceneProappId());
        if(null == oldTmTmsceneProapp){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneProapp.null", "数据为空");
        }
        TmTmsceneProapp tmTmsceneProapp  = makeTmsceneProapp(tmTmsceneProappDomain, oldTmTmsceneProapp);
        setTmsceneProappUpdataDefault(tmTmsceneProapp);
        updateTmsceneProappModel(tmTmsceneProapp);
    }


    @Override
    public TmTmsceneProapp getTmsceneProapp(Integer tmsceneProappId) {
        return getTmsceneProappModelById(tmsceneProappId);
    }

    @Override
    public void deleteTmsceneProapp(Integer tmsceneProappId) throws ApiException {
        deleteTmsceneProappModel(tmsceneProappId);
    }

    @Override
    public QueryResult<TmTmsceneProapp> queryTmsceneProappPage(Map<String, Object> map) {
        List<TmTmsceneProapp> tmTmsceneProappList = queryTmsceneProappModelPage(map);
        QueryResult<TmTmsceneProapp> queryResult = new QueryResult<TmTmsceneProapp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTmsceneProapp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tmTmsceneProappList);
        return queryResult;
    }

    @Override
    public TmTmsceneProapp getTmsceneProappByCode(String tenantCode, String tmsceneProappCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneProappCode", tmsceneProappCode);
        return getTmsceneProappModelByCode(map);
    }

    @Override
    public void deleteTmsceneProappByCode(String tenantCode, String tmsceneProappCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneProappCode", tmsceneProappCode);
        delTmsceneProappModelByCode(map);
    }

    @Override
    public String saveTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) throws ApiException {
        TmTmsceneApi tmTmsceneApi = createTmTmsceneApi(tmTmsceneApiDomain);
        saveTmsceneApiModel(tmTmsceneApi);
        return tmTmsceneApi.getTmsceneApiCode();
    }

    /**
     * Returns the first saved item's sceneApiCode, not its tmsceneApiCode.
     */
    @Override
    public String saveTmsceneApiBatch(List<TmTmsceneApiDomain> tmTmsceneApiDomainList) throws ApiException {
        // Goes through saveTmsceneApiReList, so a null or empty list returns null without saving,
        // and any invalid entry throws before the insert.
        List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);
        if(ListUtil.isEmpty(tmTmsceneApiList)){
            return  null;
        }
        return tmTmsceneApiList.get(0).getSceneApiCode();
    }

    /**
     * Each domain is validated and given defaults one by one, then all are inserted in a single
     * batch. A validation failure throws before anything is inserted.
     */
    private List<TmTmsceneApi> saveTmsceneApiReList(List<TmTmsceneApiDomain> tmTmsceneApiDomainList) {
        if (null == tmTmsceneApiDomainList || tmTmsceneApiDomainList.isEmpty()) {
            return null;

        }
        List<TmTmsceneApi> tmTmsceneApiList = new ArrayList<TmTmsceneApi>();
        for (TmTmsceneApiDomain tmTmsceneApiDomain : tmTmsceneApiDomainList) {
            TmTmsceneApi tmTmsceneApi = createTmTmsceneApi(tmTmsceneApiDomain);
            tmTmsceneApiList.add(tmTmsceneApi);
        }
        saveTmsceneApiBatchModel(tmTmsceneApiList);
        return tmTmsceneApiList;
    }

    @Override
    public void updateTmsceneApiState(Integer tmsceneApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneApiModel(tmsceneApiId, dataState, oldDataState, map);
    }

    @Override
    public void updateTmsceneApiStateByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateTmsceneApiModelByCode(tenantCode, tmsceneApiCode, dataState, oldDataState, map);
    }

    /**
     * Merges the request into the stored step found by id, refreshes only the modify time and
     * writes back exactly one row. No platform data is re-read.
     */
    @Override
    public void updateTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) throws ApiException {
        String msg = checkTmsceneApi(tmTmsceneApiDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneApi.checkTmsceneApi", msg);
        }
        TmTmsceneApi oldTmTmsceneApi = getTmsceneApiModelById(tmTmsceneApiDomain.getTmsceneApiId());
        if(null == oldTmTmsceneApi){
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneApi.null", "数据为空");
        }
        TmTmsceneApi tmTmsceneApi  = makeTmsceneApi(tmTmsceneApiDomain, oldTmTmsceneApi);
        setTmsceneApiUpdataDefault(tmTmsceneApi);
        updateTmsceneApiModel(tmTmsceneApi);
    }


    @Override
    public TmTmsceneApi getTmsceneApi(Integer tmsceneApiId) {
        return getTmsceneApiModelById(tmsceneApiId);
    }

    @Override
    public void deleteTmsceneApi(Integer tmsceneApiId) throws ApiException {
        deleteTmsceneApiModel(tmsceneApiId);
    }

    @Override
    public QueryResult<TmTmsceneApi> queryTmsceneApiPage(Map<String, Object> map) {
        List<TmTmsceneApi> tmTmsceneApiList = queryTmsceneApiModelPage(map);
        QueryResult<TmTmsceneApi> queryResult = new QueryResult<TmTmsceneApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTmsceneApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tmTmsceneApiList);
        return queryResult;
    }

    @Override
    public TmTmsceneApi getTmsceneApiByCode(String tenantCode, String tmsceneApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneApiCode", tmsceneApiCode);
        return getTmsceneApiModelByCode(map);
    }

    @Override
    public void deleteTmsceneApiByCode(String tenantCode, String tmsceneApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tmsceneApiCode", tmsceneApiCode);
        delTmsceneApiModelByCode(map);
    }

    /**
     * Saves the scene and its projects without the state-3 and end-date handling of saveTmscene.
     * Each entry gets its own TmTmsceneProapp with defaults filled in. A null project list throws
     * NullPointerException.
     */
    @Override
    public String saveTmsceneForPlat(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
        TmTmscene tmTmscene =  createTmTmscene(tmTmsceneDomain);
        saveTmsceneModel(tmTmscene);
        List<TmTmsceneProappDomain> tmsceneProappList= tmTmsceneDomain.getTmTmsceneProappDomainList();
        for (TmTmsceneProappDomain domain : tmsceneProappList) {
            domain.setTmsceneCode(tmTmscene.getTmsceneCode());
            // The project rows here go through makeTmsceneProapp and setTmsceneProappDefault only,
            // so checkTmsceneProapp is not applied to them, unlike the saveTmscene path.
            TmTmsceneProapp proapp = makeTmsceneProapp(domain,null);
            setTmsceneProappDefault(proapp);
            saveTmsceneProappModel(proapp);
        }
        String sceneCode = tmTmscene.getSceneCode();

        Map<String,Object>map=new HashMap<String, Object>();
        // Scene APIs are queried by scene code alone, with no tenant key, unlike getApi, which
        // adds the subscription's tenant. Child scenes are not consulted when the scene has no
        // APIs.
        map.put("sceneCode",sceneCode);

        List<TmSceneApi> tmSceneApis = querySceneApiModelPage(map);
        List<TmTmsceneApi> tmTmsceneApis = new ArrayList<TmTmsceneApi>();
        if (null != tmSceneApis) {
            for (TmSceneApi tmSceneApi : tmSceneApis) {
                try {
                    TmTmsceneApiDomain tmTmsceneApiDomain = new TmTmsceneApiDomain();
                    // Only the scene API is copied here, without first copying the scene as getApi
                    // does, so scene-level fields reach the step only if the scene API carries
                    // them.
                    BeanUtils.copyAllPropertys(tmTmsceneApiDomain, tmSceneApi);
                    tmTmsceneApiDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
                    tmTmsceneApiDomain.setTenantCode(tmTmscene.getTenantCode());
                    TmTmsceneApi tmTmsceneApi = makeTmsceneApi(tmTmsceneApiDomain, null);
                    if (null == tmTmsceneApi) {
                        continue;
                    }
                    // setTmsceneApiDefault is used directly, so checkTmsceneApi is not applied to
                    // these steps, and a missing sceneApiCode is not rejected.
                    setTmsceneApiDefault(tmTmsceneApi);
                    tmTmsceneApis.add(tmTmsceneApi);
                } catch (Exception e) {
                    this.logger.error("tm.TmTmsceneServiceImpl.makeList<TmTmsceneApi>",e);
                }
            }
        }
        // All built steps go in one batch insert. None are queued with the engine here, and the
        // subscription keeps the state it got from createTmTmscene rather than the 3 that
        // saveTmscene forces.
        saveTmsceneApiBatchModel(tmTmsceneApis);

        return tmTmscene.getTmsceneCode();
    }
    /**
     * Unwraps the scene service's page result and turns an empty or missing page into null, which
     * every caller treats as no APIs.
     */
    private List<TmSceneApi> querySceneApiModelPage(Map<String, Object> parammap) {
        QueryResult<TmSceneApi> qapi = tmSceneService.querySceneApiPage(parammap);
        if (null != qapi && !ListUtil.isEmpty(qapi.getRows())) {
            return qapi.getRows();
        }
        return  null;
    }
    /**
     * Keys configured projects as proappCode + "-" + sceneroleCode. If two entries share a key,
     * the later one replaces the earlier. Returns null when there are none.
     */
    private Map<String,TmSceneProapp> querySceneProappToMap(Map<String, Object> parammap) {
        QueryResult<TmSceneProapp> qproapp = tmSceneService.querySceneProappPage(parammap);

        if (null != qproapp && !ListUtil.isEmpty(qproapp.getRows())) {
            Map<String,TmSceneProapp> map = new HashMap<String,TmSceneProapp>();
            for(TmSceneProapp tmSceneProapp:qproapp.getRows()){
                map.put(tmSceneProapp.getProappCode() + "-" + tmSceneProapp.getSceneroleCode(),tmSceneProapp);
            }
            return map;
        }
        return  null;
    }

    /**
     * Subscribes the tenant to every platform scene of the given type, "init" by default. A scene
     * whose copy fails is skipped.
     */
    @Override
    public void saveTmsceneInit(String sceneType,String tenantCode) throws ApiException {
        if(StringUtils.isBlank(sceneType)){
            sceneType = "init";
        }
        Map<String,Object>map=new HashMap<String, Object>();
        map.put("sceneType",sceneType);
        // Only scenes stored under "00000000" are read, whatever tenantCode is passed.
        map.put("tenantCode","00000000");
        QueryResult<TmScene> qscene = tmSceneService.queryScenePage(map);
        if (null != qscene && !ListUtil.isEmpty(qscene.getRows())) {
            TmTmsceneDomain tmTmsceneDomain;
            for(TmScene tmScene:qscene.getRows()){
                 tmTmsceneDomain = new TmTmsceneDomain();
                try {
                    // The request keeps the tenant code copied from the scene, and the given
                    // tenant goes only into tmsceneTenant. That is the field saveTmsceneApiEx and
                    // makeProapp later use for the subscriber.
                    BeanUtils.copyAllPropertys(tmTmsceneDomain, tmScene);
                    tmTmsceneDomain.setTmsceneTenant(tenantCode);
                } catch (Exception e) {
                    continue;
                }
                // saveTmscene runs outside the try, so a scene that fails validation or lookup
                // throws and stops the loop for all remaining scenes.
                saveTmscene(tmTmsceneDomain);
            }
        }
    }
    /**
     * Shared by every instance, so the engine and its 50 poll threads are built once per JVM; the
     * engine is created lazily on first use.
     */
    private static Object lock= new Object();
    /**
     * Every access synchronizes on the lock, even after the engine exists, so each use in loadDb
     * and sendTmsceneApi briefly takes it.
     */
    public static EsEngineService getEsEngineService() {
        synchronized(lock) {
            if (null == esEngineService) {
                // The engine is built with the context bean named "tmTmsceneBaseService", so the
                // Spring context must be ready before the first call reaches here.
                esEngineService = new EsEngineService((TmTmsceneBaseService) SpringApplicationContextUtil.getBean("tmTmsceneBaseService"));
                for (int i = 0; i < 50; i++) {//启动50线程
                    esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
                }
            }
            return esEngineService;
        }
    }
    /**
     * Written only inside getEsEngineService while holding the lock, and read there too.
     */
    private static EsEngineService esEngineService ;
    @Override
    public void loadDb() {
        // State 0 is loaded first, then state 2, each as a full paging pass.
        loadDb(0);
        loadDb(2);
    }
    /**
     * Pages through scene API records in the given data state, ordered by SCENE_API_ORDER, and
     * hands each page to the engine's put pool. Paging stops when a page comes back shorter than
     * the engine page size or empty. The engine's start row is reset at the end so the next load
     * begins from the first record again.
     */
    public void loadDb(Integer dataState) {
        try {
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("order",true);//定向数据
            map.put("dataState",dataState);
            map.put("orderStr","SCENE_API_ORDER asc");
            int startRow = 0;//指定开始记录号
            boolean flag = true;//while标识
            QueryResult<TmTmsceneApi> result = null;
            // The start row is read back from the engine on every pass, so the engine decides
            // where each page begins; the local value taken from the result is not fed back into
            // the query.
            do{
                startRow = getEsEngineService().getStartRow();
                map.put("startRow", startRow);
                // The page size is read from the engine on every pass, and the same value is used
                // below to decide whether the page was full.
                map.put("rows", getEsEngineService().getPage());

                // Goes through the public page query, so every page also runs a count with the
                // same map.
                result = queryTmsceneApiPage(map);
                if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each non-empty page becomes one put task for the engine's pool. This method
                    // does not wait for the rows to be processed beyond the sleep below.
                    getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), result.getRows()));
                    // A full page means more rows may follow. With a page size of 100, a 100-row
                    // page loops again, while a 37-row page ends the scan.
                    if(result.getRows().size() != getEsEngineService().getPage()){
                        flag = false;
                    }
                }else{
                    flag = false;
                }
                // Waits 5 seconds between pages so the put pool can work through the rows already
                // handed over.
                Thread.sleep(5*1000);
            }while(flag);
            //初始化startRow
            getEsEngineService().initStartRow();
        } catch (Exception e) {
            // Any failure while paging, including an interrupted sleep, is rethrown as an
            // ApiException. In that case the start row is not reset.
            throw new ApiException("tm.TmTmsceneServiceImpl.loadDb.an.e",e);
        }
    }

    /**
     * Runs one step on the caller's thread through saveTmsceneApiEx, then queues any next-level
     * steps it created as one put task. A step that ends in CE, was already done or was the last
     * step returns nothing to queue. Exceptions from saveTmsceneApiEx reach the caller.
     */
    @Override
    public void sendTmsceneApi(TmTmsceneApi tmTmsceneApi) {
        if(null==tmTmsceneApi){
            return ;
        }
        List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiEx(tmTmsceneApi);
        if (ListUtil.isNotEmpty(tmTmsceneApiList)){
            getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), tmTmsceneApiList));
        }
    }

    /**
     * Unlike updateTmsceneConfByCode, the incoming values overwrite existing conf keys. This
     * update uses updateByPrimaryKey, not the WithBLOBs variant.
     */
    @Override
    public void updateTmsceneConfAllByCode(String tenantCode, String tmsceneCode,Map<String,Object> map) throws ApiException {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(tmsceneCode) || MapUtil.isEmpty(map)){
            logger.error("tm.TmTmsceneServiceImpl.updateTmsceneConfByCode.null");
            return;
        }

        TmTmscene oldTmTmscene = getTmsceneModelByCode(getQueryMapParam("tmsceneCode,tenantCode",new Object[]{tmsceneCode,tenantCode}));
       if (null ==  oldTmTmscene){
           throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneConfByCode.null", tmsceneCode+"="+tenantCode);
       }
       String conf =  oldTmTmscene.getTmsceneConf();
       Map<String,Object> tmsceneConfMap = null;
        if(StringUtils.isNotBlank(conf)){
            tmsceneConfMap = JsonUtil.buildNormalBinder().getJsonToMap(conf,String.class,Object.class);
        }
        if(null == tmsceneConfMap){
            // With no stored conf, the caller's map itself becomes the conf and is serialized as
            // given.
            tmsceneConfMap=map;
        }else{
            // For example, a stored {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
            tmsceneConfMap.putAll(map);
        }
        oldTmTmscene.setTmsceneConf(JsonUtil.buildNormalBinder().toJson(tmsceneConfMap));
        // gmtModified is not refreshed on this path, and the row must still match exactly one
        // record.
        updateTmsceneModel(oldTmTmscene);
    }

    /**
     * Passes the map straight to the mapper without checks and ignores the updated-row count, so
     * an update that matches nothing is not reported.
     */
    @Override
    public void updateHwActiveCodeAndEndTime(Map<String, Object> map) {
        tmTmsceneMapper.updateHwActiveCodeAndEndTime(map);
    }

    /**
     * Runs one API step of a scene subscription. It skips a step already in state 1, marks the
     * whole scene as 1, builds the call data, calls the configured service, and records the step
     * result. Then it either creates the next level of API steps or, when none remain, moves the
     * scene to 2 once no step is still 0 or 2. It returns the newly created steps so the caller
     * can queue them, and null otherwise.
     */
    @Override
    public List<TmTmsceneApi> saveTmsceneApiEx(TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApi) {
            return null;

        }
        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.1", tmTmsceneApi.getTmsceneApiCode() + "-" + tmTmsceneApi.getSceneApiCode());
        // The stored row, not the argument, supplies the current state. The argument's codes drive
        // the remaining lookups.
        TmTmsceneApi oldTmTmsceneApi = getTmsceneApiByCode(tmTmsceneApi.getTenantCode(), tmTmsceneApi.getTmsceneApiCode());
        if(null ==oldTmTmsceneApi ){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.oldTmTmsceneApi",tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneApiCode());
        }

        // A step already in state 1 is not run twice. This guard relies on getDataState being
        // non-null, because unboxing a null value throws.
        if( 1 == oldTmTmsceneApi.getDataState()){
            logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.2", tmTmsceneApi.getTmsceneApiCode());
            return null;
        }
        // The subscription is looked up in the step's tenant. A missing one throws after the step
        // was found but before anything is changed.
        TmTmscene tmTmscene = getTmsceneByCode(tmTmsceneApi.getTenantCode(),tmTmsceneApi.getTmsceneCode());
        if(null == tmTmscene){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.tmTmscene",tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneCode()+"-"+tmTmsceneApi.getTmsceneApiCode());
        }

        // The scene is set to 1 before the remote call with no expected old state, so this update
        // applies whatever state the scene had.
        updateStateTmsceneModelByCode(tmTmscene.getTenantCode(),tmTmsceneApi.getTmsceneCode(),1,null,null );

        Map<String,Object> dataMap = new HashMap<String,Object>();
        // dataMap holds the variables handed to the condition scripts and the parameter builders:
        // the subscription, the tenant, and whatever makeProapp adds.
        dataMap.put("tmTmscene", tmTmscene);
        // Tenant details are read from the remote cache first, keyed by the scene's tmsceneTenant.
        // The tenant service is only called when the cache yields nothing.
        String json = DisUtil.getRemotMap("tmtenant-code", tmTmscene.getTmsceneTenant());//租户信息
        TmTenant tmTenant = (TmTenant) JsonUtil.buildNormalBinder().getJsonToObject(json, TmTenant.class);
        if (null ==tmTenant){
            Map paramMap = new HashMap();
            paramMap.put("tenantCode",tmTmscene.getTmsceneTenant());
            // The service comes through getTmTenantService, so it is resolved from the context
            // when none was injected.
            tmTenant = getTmTenantService().getTenantByCode(paramMap);
            if (null ==tmTenant){
                throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.tmTmscene",tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneCode()+"-"+tmTmsceneApi.getTmsceneApiCode());
            }
        }
        dataMap.put("tmTenant", tmTenant);
        // The scene API is fetched with the subscription's tenant code and the step's
        // sceneApiCode. Its call settings decide everything callService does.
        TmSceneApi tmSceneApi = tmSceneService.getSceneApiByCode(tmTmscene.getTenantCode(),tmTmsceneApi.getSceneApiCode());
        if(null ==tmSceneApi){
            throw new ApiException("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.tmSceneApi",tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneCode()+"-"+tmTmsceneApi.getTmsceneApiCode());
        }
        // makeProapp runs before the call, so the project env lists, the parsed conf and the
        // business project values are available to the condition script and the parameter
        // templates.
        makeProapp(dataMap,tmTmsceneApi,tmTmscene);

        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.cflowNodeStart0", tmTmsceneApi.getTmsceneApiCode());
        String cflowNodeStart = callService(tmSceneApi,dataMap,tmTmsceneApi);
        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.cflowNodeStart", tmTmsceneApi.getTmsceneApiCode());
        // A CE result marks the step 2 and ends here, so no further steps are created and the
        // scene state is left at 1.
        if(FlowStartCon.CE.getCode().equals(cflowNodeStart)){
            Integer dataState= 2;
            // oldDataState is the value read at the start of this call, not a fixed number, so the
            // result update is checked against what this call saw.
            updateResultTmsceneApiModelByCode(tmTmscene.getTenantCode(),tmTmsceneApi.getTmsceneApiCode(),dataState,oldTmTmsceneApi.getDataState(),null);
            logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.update", tmTmsceneApi.getTmsceneApiCode());
            return null;
        }

        Integer dataState= 1;
        updateResultTmsceneApiModelByCode(tmTmscene.getTenantCode(),tmTmsceneApi.getTmsceneApiCode(),dataState,oldTmTmsceneApi.getDataState(),null);
        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.ing", tmTmsceneApi.getTmsceneApiCode());
        // The step's own scene, not the subscription's top scene, becomes the parent for the next
        // level, so each successful step moves the walk one level down.
        TmScene tmScene = tmSceneService.getSceneByCode(tmTmsceneApi.getTenantCode(),tmTmsceneApi.getSceneCode());

        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.ing1", tmTmsceneApi.getTmsceneApiCode());
        // Child scenes of this scene supply the next API steps. If there are any, they are saved
        // and returned, and the scene stays at 1 until they finish.
        List<TmTmsceneApiDomain> tmTmsceneApiDomainList = getNext(tmTmscene,tmScene);
        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.ing2", tmTmsceneApi.getTmsceneApiCode());
        if(ListUtil.isNotEmpty(tmTmsceneApiDomainList)){
            // The next-level steps are validated and saved in one batch before being returned. If
            // a caller does not queue them, they stay stored, where a later loadDb pass over state
            // 0 can find them.
            List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);
            logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.tmTmsceneApiDomainList", tmTmsceneApi.getTmsceneApiCode());
            return tmTmsceneApiList;
        }

        // Always true here, because dataState was just set to 1. It is the last-step path.
        if( 1 == dataState){
            Map map = new HashMap();
            map.put("tmsceneCode",tmTmsceneApi.getTmsceneCode());
            map.put("dataState",0);
            map.put("tenantCode",tmTmsceneApi.getTenantCode());
            // Any step still in state 0 means work is pending, so the scene is not finished yet.
            List<TmTmsceneApi> result= queryTmsceneApiModelPage(map);
            if( !ListUtil.isEmpty(result)){
                logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.result", "map"+map+"-"+ tmTmsceneApi.getTmsceneApiCode());
                return null;
            }
            // The same query is reused with state 2. Any step in state 2 also keeps the scene from
            // reaching state 2.
            map.put("dataState",2);
            result= queryTmsceneApiModelPage(map);
            if( ListUtil.isNotEmpty(result)){
                logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.result.null", "map"+map+"-"+ tmTmsceneApi.getTmsceneApiCode());
                return null;
            }
            logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.ing3", tmTmsceneApi.getTmsceneApiCode());
            // All steps are done, so the scene moves from 1 to 2. The expected old state 1 makes
            // the update fail if another caller already changed the scene.
            updateStateTmsceneModelByCode(tmTmscene.getTenantCode(),tmTmsceneApi.getTmsceneCode(),2,1,null );
        }

        logger.info("tm.TmTmsceneServiceImpl.saveTmsceneApiEx.end", tmTmsceneApi.getTmsceneApiCode());
        return null;
    }

    /**
     * Same decision rules as callService, but for the second endpoint (the "2" fields), with one
     * difference: an OutMessage error here throws ApiException instead of returning CE.
     */
    private String callService2(TmSceneApi tmSceneApi, Map<String, Object> map) {
        if(null == tmSceneApi){
            return null;
        }
        // A false condition or a "mock" second URL counts as success without calling anything.
        if(!excetuConJs(map, tmSceneApi.getDataCallcon2())){
            return FlowStartCon.CS.getCode();
        }
            if ("mock".equals(tmSceneApi.getDataCallurl2())) {
            return FlowStartCon.CS.getCode();
        }

        String paramStr ;
        if (!"tmProappEnvBeanList".equals(tmSceneApi.getDataParam2())) {
            paramStr = SoaUtil.makeParam(tmSceneApi.getDataParam2(), tmSceneApi.getDataCom2(), map);
        }else{
            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("tmProappEnvBeanList",map.get("tmProappEnvBeanList"));
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        try {
            // When reached after a first call, the data map now holds "result" and "result1", so
            // the second endpoint's parameters and condition can use the first reply.
            obj = UddiUtil.invokeUrl(tmSceneApi.getDataCalltype2(), tmSceneApi.getDataCallurl2(), paramStr, null);
        } catch (Exception e) {
            logger.error("tm.TmTmsceneServiceImpl.callService.error.e", tmSceneApi.getDataCallurl2() + "=" + paramStr, e);
            return FlowStartCon.CE.getCode();
        }
        logger.error("tm.TmTmsceneServiceImpl.callService.error.obj", tmSceneApi.getDataCallurl2() + "=>" + obj + "=>" + paramStr);
        String res;
        OutMessage outMessage = null;
        if (obj instanceof OutMessage) {//OutMessage返回格式
            outMessage = (OutMessage) obj;
            if (outMessage.isError()) {
                logger.error("tm.TmTmsceneServiceImpl.callService.error.obj", outMessage.getReObj() + "======" + outMessage.isError() + "======" + tmSceneApi.getDataCallurl2() + "=" + paramStr);
                throw new ApiException("tm.TmTmsceneServiceImpl.callService.error", tmSceneApi.getDataCallurl2() + "==" + paramStr);
            }
            if(null == outMessage.getReObj()){
                res=null ;
            }else {
                res = outMessage.getReObj().toString();
            }
        } else {
            res = (String) obj;
        }
        if ("null".equals(tmSceneApi.getDataFlag2())) {
            return FlowStartCon.CS.getCode();
        }
        if ("String".equals(tmSceneApi.getDataFlag2())) {//直接返回结果 是字符串
            if (StringUtils.isBlank(res)) {
                return FlowStartCon.CE.getCode();
            }
            return FlowStartCon.CS.getCode();
        }
        if (res.equals(tmSceneApi.getDataFlag2())) {//返回结果
            return FlowStartCon.CS.getCode();
        }

        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (ocReorderDomain.isError()) {
                return FlowStartCon.CE.getCode();
            }
            if (ocReorderDomain.isSuccess()) {//返回结果
                return FlowStartCon.CS.getCode();
            }
        }
        return FlowStartCon.CE.getCode();
    }

    //执行条件
    private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
        // No condition means the call runs. Otherwise the script is evaluated with the data map as
        // its variables, and only the exact string "ok" lets the call go ahead. Callers turn a
        // false result into CS without calling anything.
        if (StringUtils.isBlank(conStr)) {
            return true;
        }
        String res = (String) ScriptUtil.evel(conStr, conMap);// 返回要执行的数据
        if (!"ok".equals(res)) {
            logger.debug("tm.TmTmsceneServiceImpl.excetuCon.js", "condition:" + conStr);
            return false;
        }
        return true;
    }

    /**
     * Calls the primary endpoint configured on the scene API and maps the reply to CS or CE. When
     * a second URL is set and the first call counts as success, it chains into callService2 with
     * the first result in "result" and the API code in "result1". A false condition script or a
     * "mock" URL without a second URL counts as success without any call.
     */
    private String callService(TmSceneApi tmSceneApi, Map<String, Object> map, TmTmsceneApi tmTmsceneApi) {
        if(null == tmSceneApi){
            return null;
        }
        if(!excetuConJs(map, tmSceneApi.getDataCallcon())){
            logger.info("tm.TmTmsceneServiceImpl.callService.con", tmSceneApi.getSceneApiCode() + "-" + tmTmsceneApi.getTmsceneApiCode());
            return FlowStartCon.CS.getCode();
        }
        // A "mock" primary URL skips the first call entirely and goes straight to the second
        // endpoint, if one is configured.
        if ("mock".equals(tmSceneApi.getDataCallurl())) {
            if (StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
                return callService2(tmSceneApi,map);
            }
            return FlowStartCon.CS.getCode();
        }

        String paramStr ;
        // The literal parameter name "tmProappEnvBeanList" sends only that list from the data map,
        // as JSON, instead of building the parameters through SoaUtil.
        if (!"tmProappEnvBeanList".equals(tmSceneApi.getDataParam())) {
            paramStr = SoaUtil.makeParam(tmSceneApi.getDataParam(), tmSceneApi.getDataCom(), map);
        }else{
            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("tmProappEnvBeanList",map.get("tmProappEnvBeanList"));
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        try {
            logger.info("tm.TmTmsceneServiceImpl.callService.9", tmTmsceneApi.getTmsceneApiCode() + "-" + tmSceneApi.getDataCalltype() + "-" + tmSceneApi.getDataCallurl() + "-" + paramStr);
            obj = UddiUtil.invokeUrl(tmSceneApi.getDataCalltype(), tmSceneApi.getDataCallurl(), paramStr, null);
            logger.info("tm.TmTmsceneServiceImpl.callService.91", tmTmsceneApi.getTmsceneApiCode() + "-" + tmSceneApi.getDataCalltype() + "-" + tmSceneApi.getDataCallurl() + "-" + paramStr);

        } catch (Exception e) {
            logger.info("tm.TmTmsceneServiceImpl.callService.10", tmTmsceneApi.getTmsceneApiCode());
            logger.error("tm.TmTmsceneServiceImpl.callService.error.e", tmSceneApi.getDataCallurl() + "=" + paramStr + "-" + tmTmsceneApi.getTmsceneApiCode(), e);
            // An invocation exception is reported as CE rather than rethrown, so the caller
            // records the step as 2.
            return FlowStartCon.CE.getCode();
        }

        String res;
        OutMessage outMessage = null;
        if (obj instanceof OutMessage) {//OutMessage返回格式
            outMessage = (OutMessage) obj;
            if (outMessage.isError()) {
                logger.error("tm.TmTmsceneServiceImpl.callService.error.obj", outMessage.getReObj() + "======" + outMessage.isError() + "======" + tmSceneApi.getDataCallurl() + "=" + paramStr + "-" + tmTmsceneApi.getTmsceneApiCode());
                return FlowStartCon.CE.getCode();
            }
            // A null reObj leaves res null. The "null" and "String" flags still handle it, while
            // the exact-match path below returns CE for it.
            if(null == outMessage.getReObj()){
                res=null ;
            }else {
                res = outMessage.getReObj().toString();
            }
        } else {
            // A non-OutMessage reply is cast to String, so any other reply type throws
            // ClassCastException here.
            res = (String) obj;
        }
        // dataFlag "null" means the reply content is ignored, and any reply counts as success.
        if ("null".equals(tmSceneApi.getDataFlag())) {
            if (StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
                map.put("result", res);
                map.put("result1", tmSceneApi.getSceneApiCode());
                return callService2(tmSceneApi,map);
            }
            return FlowStartCon.CS.getCode();
        }
        // dataFlag "String" means any non-blank reply text counts as success.
        if ("String".equals(tmSceneApi.getDataFlag())) {//直接返回结果 是字符串
            if (StringUtils.isBlank(res)) {
                return FlowStartCon.CE.getCode();
            }
            if (StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
                map.put("result", res);
                map.put("result1", tmSceneApi.getSceneApiCode());
                return callService2(tmSceneApi,map);
            }
            return FlowStartCon.CS.getCode();
        }
        // A null reply that passed neither flag rule is CE before any comparison is made.
        if (null == res) {
            return FlowStartCon.CE.getCode();
        }
        // Otherwise the reply must equal dataFlag exactly.
        if (res.equals(tmSceneApi.getDataFlag())) {//返回结果
            if (StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
                map.put("result", res);
                map.put("result1", tmSceneApi.getSceneApiCode());
                return callService2(tmSceneApi,map);
            }
            return FlowStartCon.CS.getCode();
        }

        // A reply containing "{" is parsed as OcReorderDomain. An explicit error flag gives CE,
        // success gives CS, and anything else falls through to CE.
        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (ocReorderDomain.isError()) {
                return FlowStartCon.CE.getCode();
            }
            if (ocReorderDomain.isSuccess()) {//返回结果
                if (StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
                    map.put("result", res);
                    map.put("result1", tmSceneApi.getSceneApiCode());
                    return callService2(tmSceneApi,map);
                }
                return FlowStartCon.CS.getCode();
            }
        }

        // A non-JSON reply that does not equal dataFlag ends here as CE. For example, the reply
        // "fail" against the flag "ok" gives CE.
        return FlowStartCon.CE.getCode();
    }

    /**
     * Builds the data passed to the scene API call: the parsed scene conf as "tmsceneConf", one
     * env bean per subscribed project under "tmProappEnvBeanList", and the beans whose env has
     * sort "2" under "buyTmProappEnvBeanList". If the scene has no subscribed projects, neither
     * list is put into dataMap.
     */
    private void makeProapp(Map<String, Object> dataMap, TmTmsceneApi tmTmsceneApi, TmTmscene tmTmscene) {
        if (null == tmTmsceneApi || null == dataMap || null == tmTmscene) {
            return;
        }
        // The subscriber tenant is tmsceneTenant, not the row's tenantCode. Every env bean carries
        // it, and the domain cache keys below are built from it.
        String tenantCode=  tmTmscene.getTmsceneTenant();
        String conf = tmTmscene.getTmsceneConf();

        Map<String, Object> tmsceneConfMap = null;
        if(StringUtils.isNotBlank(conf)){
            // The parsed conf is both passed to the call as tmsceneConf and read below for the
            // mall name, member codes, goods class, channel code and domain.
            tmsceneConfMap = JsonUtil.buildNormalBinder().getJsonToMap(conf,String.class,Object.class);
            dataMap.put("tmsceneConf",tmsceneConfMap);
        }

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tmTmsceneApi.getTenantCode());
        parammap.put("tmsceneCode", tmTmsceneApi.getTmsceneCode());
        // The project rows are found by the step's tenant and subscription code. With none, the
        // call gets no env lists at all, and proappType and busProappDomain are not set either.
        List<TmTmsceneProapp> tmTmsceneProappList = queryTmsceneProappModelPage(parammap);
        if (ListUtil.isEmpty(tmTmsceneProappList)) {
            logger.info("tm.TmTmsceneServiceImpl.makeProapp.tmTmsceneProappList", tmTmsceneApi.getTmsceneApiCode());
            return;
        }

        List<TmProappEnvBean> tmProappEnvBeanList = new ArrayList<TmProappEnvBean>();

        // This map is reused across projects. Each pass overwrites the same three keys, so no
        // value carries over from one project to the next.
        Map<String,Object> map = new HashMap<String, Object>();
        List<TmProappEnvBean> buyTmProappEnvBeanList = new ArrayList<TmProappEnvBean>();

        // Conf values default to "" so that env beans never carry null for these fields. The one
        // exception is domain, which may stay null.
        String mallName ="";
        if(null !=tmsceneConfMap){
            mallName = (String)tmsceneConfMap.get("mallName");
        }
        if(null ==mallName){
            mallName="";
        }
        String memberCode  ="";
        if(null !=tmsceneConfMap){
            memberCode = (String)tmsceneConfMap.get("memberCode");
        }
        if(null ==memberCode){
            memberCode="";
        }
        String memberMcode  ="";
        if(null !=tmsceneConfMap){
            memberMcode = (String)tmsceneConfMap.get("memberMcode");
        }
        if(null ==memberMcode){
            memberMcode="";
        }
        String goodsClass  ="";
        if(null !=tmsceneConfMap){
            goodsClass = (String)tmsceneConfMap.get("goodsClass");
        }
        if(null ==goodsClass){
            goodsClass="";
        }
        String channelCode  ="";
        if(null !=tmsceneConfMap){
            channelCode = (String)tmsceneConfMap.get("channelCode");
        }
        if(null ==channelCode){
            channelCode="";
        }
        String domain  ="";
        if(null !=tmsceneConfMap){
            domain = (String)tmsceneConfMap.get("domain");
        }
        for (TmTmsceneProapp tmTmsceneProapp : tmTmsceneProappList) {
            TmProappEnvBean tmProappEnvBean = makeTmProappEnvBean(tmTmsceneProapp);
            if (null == tmProappEnvBean) {
                continue;
            }
            // These subscription conf values replace whatever the bean got from the project's own
            // conf JSON and record for the same fields.
            tmProappEnvBean.setMallName(mallName);
            tmProappEnvBean.setTenantCode(tenantCode);
            tmProappEnvBean.setGoodsClass(goodsClass);
            tmProappEnvBean.setMemberCode(memberCode);
            tmProappEnvBean.setChannelCode(channelCode);

            tmProappEnvBean.setMemberMcode(memberMcode);

            // Project and env lookups always use the platform tenant "00000000", while the beans
            // carry the subscriber tenant from tmsceneTenant.
            map.put("tenantCode","00000000");
            map.put("proappCode", tmTmsceneProapp.getProappCode());
            map.put("rel", "rel");
            logger.info("tm.TmTmsceneServiceImpl.getProappByCode.parms", map );
            // The project is read with "rel" set. Only its oauth env code is taken here, and its
            // type is taken later when the env sort is "0".
            TmProapp tmProapp = tmProappService.getProappByCode(map);
            logger.info("tm.TmTmsceneServiceImpl.getProappByCode.res", JsonUtil.buildNormalBinder().toJson(tmProapp));
            if(null != tmProapp){
                tmProappEnvBean.setOauthEnvCode(tmProapp.getOauthEnvCode());
            }
            // The menu list is built from the same map instance that is then passed to the env
            // page query, so the env query sees only the keys set above.
            tmProappEnvBean.setTmProappMenuBeanList(makeMenuList(tmTmsceneProapp,tenantCode));
            QueryResult<TmProappEnv> qt = tmProappService.queryProappEnvPage(map);
            if(null != qt && ListUtil.isNotEmpty(qt.getRows())){
                // Only the first env row is used. The mall name is put before the env name, for
                // example "Shop" + "Admin" gives "ShopAdmin".
                if(StringUtils.isNotBlank(tmProappEnvBean.getMallName())){
                    tmProappEnvBean.setProappEnvName(tmProappEnvBean.getMallName()+qt.getRows().get(0).getProappEnvName());
                }
                // The channel code from the env row overwrites the value taken from the conf.
                tmProappEnvBean.setChannelCode(qt.getRows().get(0).getChannelCode());
                // Domains already on the bean, from the project's stored conf or record, win over
                // the env row. Only blank ones are filled from the env row.
                if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain())){
                    tmProappEnvBean.setProappEnvDomain(qt.getRows().get(0).getProappEnvDomain());
                }
                if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain1())){
                    tmProappEnvBean.setProappEnvDomain1(qt.getRows().get(0).getProappEnvDomain1());
                }
                if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain2())){
                    tmProappEnvBean.setProappEnvDomain2(qt.getRows().get(0).getProappEnvDomain2());
                }
                // The placeholders {domain}, {domain0} and {domain1} share one domain variable.
                // Once a value is found, from the conf or the cache, it is reused for the later
                // placeholders and their own cache keys are never read.
                if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain())){
                    if(tmProappEnvBean.getProappEnvDomain().indexOf("{domain}") >= 0){
                        if(StringUtils.isBlank(domain)){
                            // The cache key is the subscriber tenant plus "-domain", for example
                            // "T1-domain" for tenant T1.
                            domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode() + "-domain");
                        }
                        if(StringUtils.isNotBlank(domain)){
                            tmProappEnvBean.setProappEnvDomain(tmProappEnvBean.getProappEnvDomain().replace("{domain}",domain));
                        }
                    }
                }
                if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain1())){
                    if(tmProappEnvBean.getProappEnvDomain1().indexOf("{domain0}") >= 0){
                        if(StringUtils.isBlank(domain)){
                            domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode() + "-domain0");
                        }
                        if(StringUtils.isNotBlank(domain)){
                            tmProappEnvBean.setProappEnvDomain1(tmProappEnvBean.getProappEnvDomain1().replace("{domain0}",domain));
                        }
                    }
                }
                if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain2())){
                    if(tmProappEnvBean.getProappEnvDomain2().indexOf("{domain1}") >= 0){
                        if(StringUtils.isBlank(domain)){
                            domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode() + "-domain1");
                        }
                        if(StringUtils.isNotBlank(domain)){
                            tmProappEnvBean.setProappEnvDomain2(tmProappEnvBean.getProappEnvDomain2().replace("{domain1}",domain));
                        }
                    }
                }

                // An env with sort "2" puts the bean in both lists. The same object is shared
                // between them, not copied.
                if ("2".equals(qt.getRows().get(0).getProappSort())) {
                    buyTmProappEnvBeanList.add(tmProappEnvBean);
                }
                // Sort "0" marks the business project whose type and domain the call uses.
                // tmProapp must be non-null on this path.
                if ("0".equals(qt.getRows().get(0).getProappSort())) {
                    dataMap.put("proappType",tmProapp.getProappType());
                    dataMap.put("busProappDomain",tmProappEnvBean.getProappEnvDomain());
                }
            }
            // Every bean is added to the full list, including those for which no env row was
            // found.
            tmProappEnvBeanList.add(tmProappEnvBean);

        }

        dataMap.put("tmProappEnvBeanList",tmProappEnvBeanList);
        dataMap.put("buyTmProappEnvBeanList",buyTmProappEnvBeanList);
    }
    /**
     * Builds the menu beans for one subscribed project, each with its permissions. It returns null
     * when the scene defines no menus.
     */
    private List<TmProappMenuBean> makeMenuList(TmTmsceneProapp tmTmsceneProapp, String tenantCode) {
        if (null == tmTmsceneProapp) {
            return null;
        }
        // This map is reused. The first query uses sceneProappCode for the project's code, and
        // inside the loop the same key is overwritten with each menu code for the permission
        // query.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tmTmsceneProapp.getTenantCode());
        map.put("sceneProappCode",tmTmsceneProapp.getSceneProappCode());
        QueryResult<TmSceneMenu> qmenu = tmSceneService.querySceneMenuPage(map);
        if (null != qmenu && !ListUtil.isEmpty(qmenu.getRows())) {
            List<TmProappMenuBean> tmProappMenuBeanList = new ArrayList<TmProappMenuBean>();
            for(TmSceneMenu tmSceneMenu:qmenu.getRows()){
                TmProappMenuBean tmProappMenuBean = new TmProappMenuBean();
                try {
                    BeanUtils.copyAllPropertys(tmProappMenuBean,tmSceneMenu);
                    // A copy failure is ignored. The bean is still added, with only the fields
                    // copied before the failure.
                    tmProappMenuBean.setTenantCode(tenantCode);
                } catch (Exception e) {
                }
                //权限
                map.put("sceneProappCode",tmSceneMenu.getSceneMenuCode());
                QueryResult<TmSceneMenupri> qMenupri = tmSceneMenupriService.querySceneMenupriPage(map);
                tmProappMenuBean.setTmProappMenupriBeanList(makePriBean(qMenupri.getList(),tenantCode));
                tmProappMenuBeanList.add(tmProappMenuBean);
            }
            return tmProappMenuBeanList;
        }
        return  null;
    }

    /**
     * Copies each menu permission and stamps it with the subscriber tenant. An entry whose copy
     * fails is left out of the result.
     */
    private List<TmProappMenupriBean> makePriBean(List<TmSceneMenupri> tmSceneMenupriList, String tenantCode) {
        if(ListUtil.isEmpty(tmSceneMenupriList)){
            return null;
        }
        List<TmProappMenupriBean> beanList = new ArrayList<TmProappMenupriBean>();
        for(TmSceneMenupri tmSceneMenupri:tmSceneMenupriList){
            TmProappMenupriBean tmProappMenupriBean = new TmProappMenupriBean();
            try {
                BeanUtils.copyAllPropertys(tmProappMenupriBean,tmSceneMenupri);
                tmProappMenupriBean.setTenantCode(tenantCode);
                beanList.add(tmProappMenupriBean);
            } catch (Exception e) {
            }
        }
        return beanList;
    }

    /**
     * Starts from the JSON kept in tmsceneProappConf, if any, then overlays the record's own
     * properties, so record fields win over conf fields. A failed copy still returns the partly
     * filled bean.
     */
    private TmProappEnvBean makeTmProappEnvBean(TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProapp) {
            return null;
        }

        TmProappEnvBean tmProappEnvBean = null;
        String json = tmTmsceneProapp.getTmsceneProappConf();
        if (StringUtils.isNotBlank(json)) {
            tmProappEnvBean = (TmProappEnvBean) JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvBean.class);
        }
        if (null == tmProappEnvBean) {
            tmProappEnvBean = new TmProappEnvBean();
        }

        try {
            BeanUtils.copyAllPropertys(tmProappEnvBean, tmTmsceneProapp);
        } catch (Exception e) {
            return tmProappEnvBean;
        }
        return tmProappEnvBean;
    }


    public void setTmTenantService(TmTenantService tmTenantService){
        this.tmTenantService = tmTenantService;
    }
    /**
     * Set by injection, or filled lazily by getTmTenantService on first use.
     */
    private TmTenantService tmTenantService;
    /**
     * Falls back to a context lookup when no service was set.
     */
    public TmTenantService getTmTenantService() {
        if(tmTenantService == null){
            tmTenantService = (TmTenantService) ApplicationContextUtil.getService("tmTenantService");
        }
        return tmTenantService;
    }

    /**
     * Separate lock from the engine lock, so the two lazy singletons never block each other; the
     * batch service starts 10 poll threads once per JVM.
     */
    private static Object Loadlock= new Object();
    public BatchLoadService getBatchLoadService() {
        synchronized (Loadlock) {
            if (null == batchLoadService) {
                // Built with the context bean named "tmTmsceneService" rather than with this
                // instance.
                batchLoadService = new BatchLoadService((TmTmsceneService) SpringApplicationContextUtil.getBean("tmTmsceneService"));
                for (int i = 0; i < 10; i++) {//启动10线程
                    batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
                }
            }
            return batchLoadService;
        }
    }



    private static BatchLoadService batchLoadService;
    /**
     * Pages through "op" scenes of one tenant whose end time is at or before now, oldest created
     * first, and passes each page of 100 to the batch-load put pool. It uses the same stop rule
     * and start-row reset as the load above.
     */
    @Override
    public void sendTmsceneExpire(Object dataState,String tenantCode) {
        // A null state is only logged. The query still runs with a null dataState.
        if(null==dataState){
            logger.error("tm.TmTmsceneServiceImpl.sendTmsceneExpire","is null");
        }
        try {
            Map<String,Object> map = new HashMap<String, Object>();
            // The cut-off is the current JVM time formatted to the second, not the database clock
            // used for timestamps elsewhere in this class.
            SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            map.put("tmsceneEndQend",df .format(new Date()));// 结束日期
            map.put("order",true);//定向数据
            map.put("orderStr","GMT_CREATE asc");
            map.put("tenantCode",tenantCode);
            map.put("dataState",dataState);
            map.put("sceneType","op");
            int startRow = 0;//指定开始记录号
            boolean flag = true;//while标识
            QueryResult<TmTmscene> result = null;
            // Fixes the page size at 100 before the first read. The same value decides whether a
            // page was full.
            getBatchLoadService().setPage(100);
            do{
                startRow = getBatchLoadService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getBatchLoadService().getPage());
                result = queryTmscenePage(map);
                if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
                    startRow = result.getPageTools().getRecordCountNo();
                    getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
                    if(result.getRows().size() != getBatchLoadService().getPage()){
                        flag = false;
                    }
                }else{
                    flag = false;
                }
                // Waits 2 seconds between pages so the batch-load pool can catch up.
                Thread.sleep(2*1000);
            }while(flag);
            //初始化startRow
            getBatchLoadService().initStartRow();
        } catch (Exception e) {
            // Errors reuse the loadDb error key, so failures from both scans share one code.
            throw new ApiException("tm.TmTmsceneServiceImpl.loadDb.an.e",e);
        }
    }

    /**
     * Forces state 4 by code with no expected old state, so any current state is replaced. A null
     * argument is only logged, and an update that matches no row still throws.
     */
    @Override
    public void updateTmsceneStateStr(TmTmscene tmTmscene) throws ApiException {
        if(null==tmTmscene){
            logger.error("tm.TmTmsceneServiceImpl.updateTmsceneStateStr","is null");
            return;
        }
        updateTmsceneStateByCode(tmTmscene.getTenantCode(),tmTmscene.getTmsceneCode(),4,null,null );
    }

    /**
     * Extends a scene after a contract: the first goods code is taken as the tmscene code, the
     * scene is set to state 2 and given a new end date, and the same date goes to each project
     * env. It returns "error" on the first failure. Updates already made are not undone.
     */
    @Override
    public String updateTmsceneByTmsceneEnd(OcContractDomain ocContractDomain) {
        if(null==ocContractDomain){
            logger.error("tm.TmTmsceneServiceImpl.updateContractContractValidate","isnull");
            return "error";
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if(ListUtil.isEmpty(goodsList)){
            logger.error("tm.TmTmsceneServiceImpl.updateContractContractValidateStr","isnull");
            return "error";
        }
        // Only the first goods line is used, and its goods code must be a subscription code, as
        // makeOcContract arranges for renewal orders.
        String tmsceneCode= goodsList.get(0).getGoodsCode();
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",ocContractDomain.getTenantCode());
        map.put("tmsceneCode",tmsceneCode);
        TmTmscene tmTmscene = getTmsceneModelByCode(map);
        if (null ==tmTmscene){
            logger.error("tm.TmTmsceneServiceImpl.updateContractContractValidate.tmsceneByCode","map"+map);
            return "error";
        }
        Map<String,Object> mapStr = new HashMap<String, Object>();
        // An expired scene (state 4) is extended from now. Otherwise the extension is added to its
        // existing end time, so 30 days on an end of June 10 gives July 10.
        if (4 == tmTmscene.getDataState()){//场景状态已到期，从当前时间起算过期时间
            // contractPumode is the day-count string, for example "30" for deposit type 0 in
            // makeOcContract. From state 4 the base is the database time.
            mapStr.put("tmsceneEnd",getDayTmsceneEnd(null,ocContractDomain.getContractPumode()));
            // tmsceneEnd and proappEnvEdate get the same kind of date, but each comes from its own
            // call, so with a null base the database clock is read twice.
            mapStr.put("proappEnvEdate",getDayTmsceneEnd(null,ocContractDomain.getContractPumode()));
        }else{
            mapStr.put("tmsceneEnd",getDayTmsceneEnd(tmTmscene.getTmsceneEnd(),ocContractDomain.getContractPumode()));
            mapStr.put("proappEnvEdate",getDayTmsceneEnd(tmTmscene.getTmsceneEnd(),ocContractDomain.getContractPumode()));

        }
        try {
            // mapStr goes in as extra keys, so the state change and the new end dates are written
            // in one update.
            updateTmsceneStateByCode(tmTmscene.getTenantCode(),tmTmscene.getTmsceneCode(), 2,
                    null,mapStr);
        } catch (Exception e) {
            logger.error("tm.TmTmsceneServiceImpl.updateContractContractValidate.updateTmsceneStateByCode","e"+e);
            return "error";
        }
        Map<String,Object> tmMap = new HashMap<String, Object>();
        tmMap.put("tmsceneCode",tmTmscene.getTmsceneCode());
        tmMap.put("tenantCode",tmTmscene.getTenantCode());
        QueryResult<TmTmsceneProapp> tmSceneProappQueryResult = queryTmsceneProappPage(tmMap);
        // Each subscribed project's env under the subscriber tenant gets the same mapStr. The
        // first failure returns "error" with the subscription already extended.
        if (ListUtil.isNotEmpty(tmSceneProappQueryResult.getList())){
            for (TmTmsceneProapp tmSceneProapp:tmSceneProappQueryResult.getList()){
               try {
                   tmProappService.updateTmProappEnvByproappCode(tmTmscene.getTmsceneTenant(),
                           tmSceneProapp.getProappCode(), null
                           , null, mapStr);
               } catch (Exception e) {
                   logger.error("tm.TmTmsceneServiceImpl.updateContractContractValidate.updateTmsceneStateByCode","e"+e);
                   return "error";
               }
            }
        }
        return "success";
    }

    /**
     * Adds defaultTime days to the given end, or to the database time when the end is null.
     * defaultTime must be an integer string, or Integer.valueOf throws.
     */
    public Date  getDayTmsceneEnd(Date tmsceneEnd, String defaultTime){//defaultTime:天数

        if(null == tmsceneEnd){
            tmsceneEnd =getSysDate();
        }

        Date paydate = null;
        int  paydd =0;
        paydd= Integer.valueOf(defaultTime);
        // For example, "30" moves an end 30 calendar days later. Unlike getDay, nothing is
        // subtracted and the time of day is kept.
        paydate =   DateUtils.addDays(tmsceneEnd, paydd);
        return paydate;
    }


    /**
     * 自动续费租户场景记录
     *
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @Override
    public String autoRenewTmsceneJob(String tenantCode) throws ApiException {
        // A blank tenant falls back to "00000000". This outer value is also used for the channel
        // lookup and set on the trade bean.
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = "00000000";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        map.put("fuzzy", false);
        map.put("tenantCode", tenantCode);
        // Candidates have tmsceneTtdeposit "1" and an end between now and two days from now, both
        // formatted to the second, so a subscription can be picked on more than one run while its
        // end lies in that window.
        map.put("tmsceneTtdeposit", "1");
        map.put("dataState", 2);
        map.put("tmsceneEndQstart", df.format(new Date()));
        map.put("tmsceneEndQend", df.format(DateUtils.addDays(new Date(), 2)));
        // The mapper is called directly rather than through the logging wrapper, so a query
        // failure propagates out of the job.
        List<TmTmscene> tmTmsceneList = tmTmsceneMapper.query(map);
        // The same map is queried again with state 1, so the list holds the state-2 rows first,
        // then the state-1 rows.
        map.put("dataState", 1);
        // Both lists come straight from the mapper, so a null first result would throw on addAll.
        tmTmsceneList.addAll(tmTmsceneMapper.query(map));
        if (ListUtil.isEmpty(tmTmsceneList)) {
            logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob没有待自动续费的租户场景记录");
            return "success";
        }

        for (TmTmscene tmTmscene : tmTmsceneList) {
            try {

                // With no renewal amount of its own, the scene's deposit amount is used as the
                // price.
                if (tmTmscene.getTmsceneTdepositamt() == null) {
                    tmTmscene.setTmsceneTdepositamt(tmTmscene.getSceneDepositamt());
                }

                // The account type is the member code's first character followed by "01", so a
                // member code starting with "M" gives "M01". A blank member code throws.
                String faccountType = tmTmscene.getMemberCode().substring(0, 1) + "01"; //查询账户类型
                
                // == check 账户余额 ==
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("merchantCode", tmTmscene.getMemberCode());
                paramsMap.put("faccountType", faccountType);
                paramsMap.put("tenantCode", tmTmscene.getTenantCode());
                // The balance query goes through the internal router by service name, and its
                // reply is parsed as a JSON list of accounts.
                String json = (String) getInternalRouter().inInvoke("vd.faccountOuter.queryOuterFaccount", paramsMap);
                if(StringUtils.isBlank(json)){
                	logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob faccountOuter json is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
                	continue;
                }
                List<VdFaccountInfo> vdFaccountList = JsonUtil.buildNormalBinder().getJsonToList(json, VdFaccountInfo.class);
                if(ListUtil.isEmpty(vdFaccountList) || vdFaccountList.get(0).getFaccountAmount() == null){
                	logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob faccountOuter list is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
                	continue;
                }
                
                // faccountOuterNo becomes the debit account in makePartList.
                String faccountId = vdFaccountList.get(0).getFaccountOuterNo();
                BigDecimal balance = vdFaccountList.get(0).getFaccountAmount();
                // Only the first account returned is checked. The scene is skipped when its
                // balance is below the renewal amount.
                if (balance.compareTo(tmTmscene.getTmsceneTdepositamt()) < 0) {    //账户余额不足
                    logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob faccountOuter 自动续费余额不足");
                    continue;
                }
                // == check 账户余额   end  ==
                // == 订单,支付流程 ==
                String deposittype = tmTmscene.getSceneDeposittype();
                // Only deposit types 0, 1 and 2 are renewed. makeOcContract relies on this check.
                if (StringUtils.isBlank(deposittype) ||
                        !(deposittype.equals("0") || deposittype.equals("1") || deposittype.equals("2"))) {    //不是时长续费
                	logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob deposittype 不是时长续费");
                    continue;
                }
                // The order and payment are created before the channel is looked up. If no channel
                // is found, the scene is skipped after both already exist.
                OcContractDomain oc = makeOcContract(tmTmscene);
                //发送订单
                paramsMap.clear();
                paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(oc));
                paramsMap.put("shoppingGoodsIdList", JsonUtil.buildNormalBinder().toJson(new ArrayList<String>()));
                // The returned bill code is set on the order before makePtePtrade runs, which uses
                // it as the acquire seqno, the business order number and the payment memo.
                String contractBillcode = (String) getInternalRouter().inInvoke("oc.shopping.sendContractByDel", paramsMap);
                oc.setContractBillcode(contractBillcode);
                
                PtePtradeDomain ptrade = makePtePtrade(oc);
                paramsMap.clear();
                paramsMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptrade));
                // The trade seqno returned here links the contract update, the settlement entry
                // and the participants.
                String ptradeSeqno = (String) getInternalRouter().inInvoke("pte.ptrade.sendSavePtrade", paramsMap);
                ptrade.setPtradeSeqno(ptradeSeqno);

                // 订单支付流水号 更新
                Map<String, String> contractTradeMap = new HashMap<String, String>();
                contractTradeMap.put("contractBillcode", contractBillcode);
                contractTradeMap.put("ptradeSeqno", ptradeSeqno);
                contractTradeMap.put("tenantCode", tmTmscene.getTenantCode());
                paramsMap.clear();
                paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(contractTradeMap));
                getInternalRouter().inInvoke("oc.contract.updateContractPtradeSeqno", paramsMap);
                
                System.out.println("---------------------------contractBillcode:" + contractBillcode + "\tptradeSeqno:" + ptradeSeqno);
                
                // 保存结算信息
                List<OcContractSettlDomain> oscList = makeOcContractSettlList(oc, ptradeSeqno);
                saveSettlList(oscList);

                String fchannelPmodeCode = "web"; //web、basic
                String fchannelDr = "PAY";
                String fchannelCode = "01";
                // The outer tenantCode is used here, not the scene's tenant code.
                PtePtfchannelDomain channel = getPtePtfchannel(fchannelPmodeCode, tenantCode, fchannelDr, fchannelCode);
                if (null == channel) {
                    continue;
                }

                List<PtePtradeParticipantDomain> partList = makePartList(channel, tmTmscene, faccountId);
                PtradeBean ptradeBean = new PtradeBean();
                ptradeBean.setPtradeSeqno(ptradeSeqno);
                ptradeBean.setPartList(partList);
                ptradeBean.setTenantCode(tenantCode);
                ptradeBean.setFchannelMode("1");
                paramsMap.clear();
                paramsMap.put("ptradeBean", JsonUtil.buildNormalBinder().toJson(ptradeBean));
                // Registering the participants is the last call. An exception at any step is
                // logged and the loop moves to the next subscription, leaving in place whatever
                // earlier calls created.
                getInternalRouter().inInvoke("pte.ptrade.sendParticipantByPtrade", paramsMap);
                logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob 自动续费成功！ tmsceneCode：" + tmTmscene.getTmsceneCode());
            } catch (Exception e) {
                logger.error("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob", "e" + e);
            }


        }
        // Returns "success" even when every subscription was skipped or failed.
        return "success";
    }

    /**
     * Builds a one-item order priced at the renewal amount, with the scene as the goods. Deposit
     * types 0, 1 and 2 map to contract periods of 30, 365 and 1, which getDayTmsceneEnd later adds
     * as days. The seller is the tenant's member from the cache.
     */
    private OcContractDomain makeOcContract(TmTmscene tmTmscene) {
        String buyMemberCode = tmTmscene.getMemberCode();
        String saleMemberCode = getTeananMemberCode(tmTmscene.getTenantCode());
        String appmanageIcode = "B02"; //所属行业编码
        String shoppingType = "100"; //订单类型
        String contractPumode = "0";
        String deposittype = tmTmscene.getSceneDeposittype();
        if (deposittype.equals("0")) {
            contractPumode = "30";
        } else if (deposittype.equals("1")) {
            contractPumode = "365";
        } else if (deposittype.equals("2")) {
            contractPumode = "1";
        }

        OcContractDomain oc = new OcContractDomain();
        oc.setMemberCode(saleMemberCode);
        oc.setMemberName(saleMemberCode);
        oc.setMemberBcode(buyMemberCode);
        oc.setMemberBname(tmTmscene.getMemberName());
        // contractNbillcode carries the subscription code, and so do the goods code, SKU code and
        // goods number below. updateTmsceneByTmsceneEnd reads the goods code back to find the
        // subscription.
        oc.setContractNbillcode(tmTmscene.getTmsceneCode());
        oc.setContractProperty("0");
        oc.setContractType(shoppingType);
        oc.setContractPumode(contractPumode);
        oc.setGoodsNum(new BigDecimal(1));
        oc.setGoodsWeight(new BigDecimal(0));
        oc.setPricesetRefrice(new BigDecimal(0));
        oc.setContractPaymoney(new BigDecimal(0));
        // The order money fields and dataBmoney all carry the renewal amount, and makePtePtrade
        // uses dataBmoney as both trade amounts.
        oc.setContractInmoney(tmTmscene.getTmsceneTdepositamt());
        oc.setContractMoney(tmTmscene.getTmsceneTdepositamt());
        oc.setGoodsMoney(tmTmscene.getTmsceneTdepositamt());
        oc.setDataBnum(new BigDecimal(1));
        oc.setDataBweight(new BigDecimal(0));
        oc.setDataBmoney(tmTmscene.getTmsceneTdepositamt());
        oc.setGoodsPmoney(new BigDecimal(0));
        oc.setContractShow(0);
        oc.setGoodsLogmoney(new BigDecimal(0));
        oc.setGoodsReceiptMem(tmTmscene.getMemberName());
        oc.setAppmanageIcode(appmanageIcode);
        oc.setTenantCode(tmTmscene.getTenantCode());
        oc.setContractAppraise(0);
        oc.setContractDelcode(RandomUtils.generateRandom(6, 2));
        oc.setUserCode(tmTmscene.getUserCode());
        oc.setUserName(tmTmscene.getUserName());

        List<OcPackageDomain> packageList = new ArrayList<>();
        OcPackageDomain packageDomain = new OcPackageDomain();
        packageDomain.setMemberCode(saleMemberCode);
        packageDomain.setMemberName(saleMemberCode);
        packageDomain.setMemberBcode(buyMemberCode);
        packageDomain.setMemberBname(buyMemberCode);
        // The package and the goods line get fresh UUID codes, and the goods line points at the
        // package through packageCode.
        packageDomain.setPackageCode(createUUIDString());
        packageDomain.setPackageFare("0");
        packageDomain.setPricesetRefrice(new BigDecimal(0));
        packageDomain.setGoodsMoney(tmTmscene.getTmsceneTdepositamt());
        packageDomain.setGoodsPmoney(tmTmscene.getTmsceneTdepositamt());
        packageDomain.setGoodsWeight(new BigDecimal(0));
        packageDomain.setGoodsNum(new BigDecimal(1));
        packageDomain.setGoodsPacgemoney(new BigDecimal(0));
        packageDomain.setGoodsInmoney(tmTmscene.getTmsceneTdepositamt());

        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
        OcContractGoodsDomain ocg = new OcContractGoodsDomain();
        //以场景订阅编码作为当前商品信息
        ocg.setContractGoodsCode(createUUIDString());
        // The goods line's bill code stays "0". Only the order object gets the bill code returned
        // by the order service in autoRenewTmsceneJob.
        ocg.setContractBillcode("0");
        ocg.setPackageCode(packageDomain.getPackageCode());
        ocg.setSkuCode(tmTmscene.getTmsceneCode());      //Sku系统编号
        ocg.setSkuName(tmTmscene.getSceneName());        //Sku系统名称
        ocg.setMemberCode(saleMemberCode);
        ocg.setMemberName(saleMemberCode);
        ocg.setGoodsNo(tmTmscene.getTmsceneCode());
        ocg.setSkuNo(tmTmscene.getTmsceneCode());
        ocg.setContractGoodsGtype("0");
        ocg.setMemberBcode(buyMemberCode);
        ocg.setMemberBname(tmTmscene.getMemberName());
        ocg.setGoodsCode(tmTmscene.getTmsceneCode());
        ocg.setGoodsName(tmTmscene.getSceneName());
        ocg.setGoodsCamount(new BigDecimal(1));
        ocg.setGoodsWeight(new BigDecimal(0));
        ocg.setGoodsNum(new BigDecimal(1));
        ocg.setGoodsOrdnum(new BigDecimal(1));
        ocg.setContractGoodsPrice(tmTmscene.getTmsceneTdepositamt());
        ocg.setContractGoodsMoney(tmTmscene.getTmsceneTdepositamt());
        ocg.setContractGoodsInmoney(tmTmscene.getTmsceneTdepositamt());
        ocg.setContractGoodsPefinmoney(new BigDecimal(0));
        ocg.setContractGoodsPefmoney(new BigDecimal(0));
        ocg.setContractGoodsPefprice(new BigDecimal(0));
        ocg.setPricesetNprice(tmTmscene.getTmsceneTdepositamt());
        ocg.setPricesetRefrice(new BigDecimal(0));
        ocg.setAppmanageIcode(appmanageIcode);
        ocg.setContractGoodsAppraise(0);
        ocg.setTenantCode(tmTmscene.getTenantCode());
        ocg.setRefundFlag(0);

        contractGoodsList.add(ocg);
        packageDomain.setContractGoodsList(contractGoodsList);
        packageList.add(packageDomain);
        oc.setPackageList(packageList);
        return oc;
    }

    /**
     * Reads the tenant's member code from the shared cache under "tmtenant-user-code". A blank
     * tenant code returns null without a lookup.
     */
    protected String getTeananMemberCode(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        return SupDisUtil.getMap("tmtenant-user-code", tenantCode);
    }

    /**
     * Maps the order onto a payment trade. Both amounts are the order's dataBmoney, and partner
     * and merchant are the seller's member code. It must run after the bill code is set on the
     * order.
     */
    private PtePtradeDomain makePtePtrade(OcContractDomain oc) {
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setOrderOamount(oc.getDataBmoney());
        ptePtradeDomain.setOrderAmount(oc.getDataBmoney());
        ptePtradeDomain.setPtradeType("03");
        ptePtradeDomain.setBusinessType("P01");
        ptePtradeDomain.setAcquireSeqno(oc.getContractBillcode());
        ptePtradeDomain.setPartnerCode(oc.getMemberCode());
        ptePtradeDomain.setBusinessOrderno(oc.getContractBillcode());
        ptePtradeDomain.setBusinessOrder(oc.getContractBbillcode());
        ptePtradeDomain.setPaymentMemo(oc.getContractBillcode());
        ptePtradeDomain.setOpuserCode(oc.getMemberBcode());
        ptePtradeDomain.setOpuserName(oc.getMemberBname());
        ptePtradeDomain.setPtradpdeCode("PAYMENT");
        ptePtradeDomain.setTenantCode(oc.getTenantCode());
        ptePtradeDomain.setMerchantCode(oc.getMemberCode());
        ptePtradeDomain.setFchannelPmodeCode("web");//渠道支付方式
        ptePtradeDomain.setExtension("租户自动续费单");//支付描述
        ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");
        return ptePtradeDomain;
    }

    /**
     * One settlement entry for the full contract money, tied to the payment through its trade
     * seqno.
     */
    private List<OcContractSettlDomain> makeOcContractSettlList(OcContractDomain oc,String ptradeSeqno) {
        List<OcContractSettlDomain> newSettllist = new ArrayList<OcContractSettlDomain>();
        OcContractSettlDomain ocs = new OcContractSettlDomain();
        ocs.setContractBillcode(oc.getContractBillcode());
        ocs.setMemberCode(oc.getMemberCode());
        ocs.setMemberName(oc.getMemberName());
        ocs.setMemberBcode(oc.getMemberBcode());
        ocs.setMemberBname(oc.getMemberBname());
        ocs.setContractSettlType("0"); //现结
        ocs.setContractSettlBlance("VD"); //虚拟
        ocs.setContractPmode("0"); //支付记录
        ocs.setContractSettlGmoney(oc.getContractMoney());
        ocs.setContractSettlPmoney(oc.getContractMoney());
        ocs.setContractSettlOpno(ptradeSeqno);  //支付流水
        ocs.setContractSettlOpemo("01");  //虚拟账户
        ocs.setTenantCode(oc.getTenantCode());// 租户编号
        newSettllist.add(ocs);
        return newSettllist;
    }

    /**
     * A shared pool of 10 threads runs settlement saves after the renewal call has returned. Their
     * failures are not seen by the job.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(10);
    /**
     * The task captures the list, and the router call happens later on a pool thread, so the job
     * continues at once.
     */
    private void saveSettlList(final List<OcContractSettlDomain> settllist){
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("ocContractSettlDomainList", JsonUtil.buildNormalBinder().toJson(settllist));
                getInternalRouter().inInvoke("oc.contract.saveContractSettlBatch", paramsMap);
            }
        });
    }

    /**
     * Queries the channels through the router with the filter sent as JSON. It returns null when
     * the reply is blank, the list is empty or no channel has the requested code.
     */
    private PtePtfchannelDomain getPtePtfchannel(String fchannelPmodeCode, String tenantCode, String fchannelDr, String fchannelCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        map.put("fchannelCode", fchannelCode);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelReList", paramsMap);
        if(StringUtils.isBlank(json)){
        	logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob.getPtePtfchannel Ptfchannel json is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
        	return null;
        }
        
        List<PtePtfchannelDomain> channelList = JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannelDomain.class);
        if(ListUtil.isEmpty(channelList)){
        	logger.info("tm.TmTmsceneServiceImpl.autoRenewTmsceneJob.getPtePtfchannel Ptfchannel list is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
        	return null;
        }
        // Among the channels returned, the first one whose code equals fchannelCode is used.
        for (PtePtfchannelDomain channel : channelList) {
            if (fchannelCode.equals(channel.getFchannelCode())) {
                return channel;
            }
        }
        return null;
    }

    /**
     * A single expense entry that debits the buyer's account for the full renewal amount through
     * the chosen channel.
     */
    private List<PtePtradeParticipantDomain> makePartList(PtePtfchannelDomain channel, TmTmscene tmTmscene, String faccountId) {
        List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
        PtePtradeParticipantDomain part = new PtePtradeParticipantDomain();
        part.setPtePtradeType("0"); // 支出
        part.setOpuserCode(tmTmscene.getMemberCode());
        part.setDicActorCode(channel.getDicActorCode()); // 账户参与方
        part.setFaccountIdType("ACCOUNT");
        part.setFaccountId(faccountId); // 账户编号
        part.setFchannelCode(channel.getFchannelCode()); // 渠道编号
        part.setFchannelFee(channel.getFchannelFee()); // 手续费
        part.setFchannelClassifyCode(channel.getFchannelType()); // 渠道类型
        part.setOrderAmount(tmTmscene.getTmsceneTdepositamt());
        part.setTenantCode(tmTmscene.getTenantCode());
        part.setPteSplitFlag(0);
        partList.add(part);
        return partList;
    }

    /**
     * Sets the renewal flag by id, which autoRenewTmsceneJob matches against "1". A null id or
     * blank value is ignored, and zero rows updated throws.
     */
    @Override
    public void updateTmsceneTtdeposit(Integer tmsceneId, String tmsceneTtdeposit) throws ApiException {
        if(null == tmsceneId || StringUtils.isBlank(tmsceneTtdeposit))
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneId", tmsceneId);
        map.put("tmsceneTtdeposit", tmsceneTtdeposit);
        int i = 0;
        try {
            i = this.tmTmsceneMapper.updateTmsceneTtdepositByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneTtdepositByPrimaryKey.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tm.TmTmsceneServiceImpl.updateTmsceneTtdepositByPrimaryKey.null");
        }
    }

}
