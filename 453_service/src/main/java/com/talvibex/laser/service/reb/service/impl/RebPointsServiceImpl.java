/*
 * Stores and updates three tenant-scoped tables through the injected mappers: points, points
 * configuration and points rules. It also runs the scheduled jobs that move points rules between
 * states and compute rebate settlement records from completed contracts. Each table has the same
 * stack of private helpers (validate, default, copy domain to model, insert, read, delete, change
 * state) beneath thin public methods that skip or reject blank keys. Settlement runs
 * loadRebPointsJob, CalculateRebPointsData, assRebPointsDomain, CalculateRebPoints with
 * CalculatGoodsAmount, then assRebUpointsUser, and hands the records to rebUpointsClearService.
 * Contracts, SKU data and user qualifications come from remote calls through the base class, and
 * enabled points and rules are pushed to a shared cache.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.RebConstants;
import com.talvibex.laser.service.reb.dao.RebPointsConfMapper;
import com.talvibex.laser.service.reb.dao.RebPointsGoodsMapper;
import com.talvibex.laser.service.reb.dao.RebPointsMapper;
import com.talvibex.laser.service.reb.dao.RebPointsRuleMapper;
import com.talvibex.laser.service.reb.dao.RebPointsUsersMapper;
import com.talvibex.laser.service.reb.domain.OcContractDomain;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsConf;
import com.talvibex.laser.service.reb.model.RebPointsGoods;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebPointsUsers;
import com.talvibex.laser.service.reb.service.RebPointsService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Collaborators arrive through setters, so every mapper and rebUpointsClearService must be set
 * before any method runs. Apart from those references and the two cache key strings, the instance
 * holds no state between calls.
 */
public class RebPointsServiceImpl extends BaseServiceImpl implements RebPointsService {
    /**
     * Prefix for the log tags and ApiException codes raised here, so a failed update reports a
     * code such as reb.RebPointsServiceImpl.updatePointsModel.num.
     */
    private static final String SYS_CODE = "reb.RebPointsServiceImpl";

    /**
     * Besides the points table, this mapper also supplies the database time that getSysDate reads
     * for every timestamp in the class.
     */
    private RebPointsMapper rebPointsMapper;
    private RebPointsConfMapper rebPointsConfMapper;
    private RebPointsRuleMapper rebPointsRuleMapper;

    /**
     * Read only by assRebPointsDomain, to fill in goods rules for a points rule whose goods list
     * arrives empty.
     */
    private RebPointsGoodsMapper rebPointsGoodsMapper;

    /**
     * Read only by assRebPointsDomain, to fill in user rules for a points rule whose user list
     * arrives empty.
     */
    private RebPointsUsersMapper rebPointsUsersMapper;

    /**
     * Receives the finished settlement batch at the end of CalculateRebPointsData; its return
     * value becomes the job's result text.
     */
    private RebUpointsClearService rebUpointsClearService;


    public RebUpointsClearService getRebUpointsClearService() {
        return rebUpointsClearService;
    }

    public void setRebUpointsClearService(RebUpointsClearService rebUpointsClearService) {
        this.rebUpointsClearService = rebUpointsClearService;
    }



    public void setRebPointsGoodsMapper(RebPointsGoodsMapper rebPointsGoodsMapper) {
        this.rebPointsGoodsMapper = rebPointsGoodsMapper;
    }

    public void setRebPointsUsersMapper(RebPointsUsersMapper rebPointsUsersMapper) {
        this.rebPointsUsersMapper = rebPointsUsersMapper;
    }

    public void setRebPointsMapper(RebPointsMapper rebPointsMapper) {
        this.rebPointsMapper = rebPointsMapper;
    }
    public void setRebPointsConfMapper(RebPointsConfMapper rebPointsConfMapper) {
        this.rebPointsConfMapper = rebPointsConfMapper;
    }
    public void setRebPointsRuleMapper(RebPointsRuleMapper rebPointsRuleMapper) {
        this.rebPointsRuleMapper = rebPointsRuleMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so stamps follow the database
     * server. On any failure it logs and returns null, and callers then store null gmtCreate or
     * gmtModified values.
     */
    private Date getSysDate(){
        try{
            return rebPointsMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; otherwise the messages are concatenated, e.g. TenantCode为空; for
     * a blank tenant. Callers treat any non-blank result as failure and pass it as the
     * ApiException message. tenantCode is the only field checked.
     */
    private String checkPoints(RebPointsDomain rebPointsDomain) {
        if (null == rebPointsDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(rebPointsDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when absent,
     * gmtModified always, and a pointsCode from the inherited getNo when blank, so a
     * caller-supplied code is kept.
     */
    private void setPointsDefault(RebPoints rebPoints) {
        if (null == rebPoints) {
            return;
        }
        if (null == rebPoints.getDataState()) {
            rebPoints.setDataState(0);
        }
        // A single database time read serves both stamps, so a new row has gmtCreate equal to
        // gmtModified unless the caller set gmtCreate.
        Date sysDate = getSysDate();
        if (null == rebPoints.getGmtCreate()) {
        	rebPoints.setGmtCreate(sysDate);
        }
		rebPoints.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebPoints.getPointsCode())) {
        	rebPoints.setPointsCode(getNo(null, "RebPoints", "rebPoints", rebPoints.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when that query throws; the local maxCode is only
     * the fallback value.
     */
    private int getPointsMaxCode() {
        int maxCode=0;
        try {
            return rebPointsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is restamped; gmtCreate and the code keep whatever the loaded row
     * and overlaid domain hold.
     */
    private void setPointsUpdataDefault(RebPoints rebPoints) {
        if (null == rebPoints) {
            return;
        }
        rebPoints.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row; a null model is a silent no-op, and any mapper failure is rethrown as
     * ApiException with the cause attached.
     */
    private void savePointsModel(RebPoints rebPoints) throws ApiException {
        if (null == rebPoints) {
            return;
        }
        try {
            rebPointsMapper.insert(rebPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsModel.ex", e);
        }
    }

    /**
     * Null or empty lists make no mapper call; otherwise all rows go to the mapper in a single
     * insertBatch call.
     */
    private void savePointsBatchModel(List<RebPoints> rebPointsList) throws ApiException {
        if (null == rebPointsList || rebPointsList.isEmpty()) {
            return;
        }
        try {
            rebPointsMapper.insertBatch(rebPointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and mapper failures are logged and also return null,
     * so callers cannot tell a missing row from a failed read.
     */
    private RebPoints getPointsModelById(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        try {
            return rebPointsMapper.selectByPrimaryKey(pointsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and pointsCode keys built by getPointsByCode; errors are logged and
     * turned into null.
     */
    private RebPoints getPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebPointsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and demands exactly one affected row: zero rows (nothing found)
     * and two or more rows both raise the .num ApiException.
     */
    private void delPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = rebPointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, here keyed by primary key.
     */
    private void deletePointsModel(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsMapper.deleteByPrimaryKey(pointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.num");
        }
    }

    /**
     * Writes through the selective primary-key update and, like the deletes, fails with .num
     * unless exactly one row changed.
     */
    private void updatePointsModel(RebPoints rebPoints) throws ApiException {
        if (null == rebPoints) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsMapper.updateByPrimaryKeySelective(rebPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.num");
        }
    }

    /**
     * Sends the new dataState and the caller's expected oldDataState to the mapper together; a
     * null id or null target state returns without a call. Unlike the plain update, any positive
     * count is accepted, and zero rows raise .null.
     */
    private void updateStatePointsModel(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (null == pointsId || null == dataState) {
            return;
        }
        // oldDataState is put even when null, so the mapper always receives the key.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pointsId", pointsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Caller entries are merged after the fixed keys, so an entry named pointsId, dataState or
        // oldDataState replaces the value set above.
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.null");
        }
    }

    /**
     * The code-keyed twin of updateStatePointsModel; a blank code or null state returns silently.
     * tenantCode is not checked here, only in the public wrapper.
     */
    private void updateStatePointsModelByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsCode", pointsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; updatePoints
     * relies on this to overlay request fields on the stored row. A copy failure is logged and
     * gives null.
     */
    private RebPoints makePoints(RebPointsDomain rebPointsDomain, RebPoints rebPoints) {
        if (null == rebPointsDomain) {
            return null;
        }
        if (null == rebPoints) {
            rebPoints = new RebPoints();
        }
        try {
            BeanUtils.copyAllPropertys(rebPoints, rebPointsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePoints", e);
            return null;
        }
        return rebPoints;
    }

    /**
     * Builds the outbound copy of a model; a null model or a copy failure gives null.
     */
    private RebPointsReDomain makeRebPointsReDomain(RebPoints rebPoints) {
        if (null == rebPoints) {
            return null;
        }
        RebPointsReDomain reDomain = new RebPointsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPoints);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRebPointsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws, so every caller checks for
     * null before use.
     */
    private List<RebPoints> queryPointsModelPage(Map<String, Object> paramMap) {
        try {
            return rebPointsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPointsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a page result can carry rows alongside a zero record
     * count.
     */
    private int countPoints(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = rebPointsMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPoints", e);
        }
        return count;
    }

    /**
     * Validation, copying and defaulting for one insert, shared by savePoints and savePointsBatch;
     * an invalid domain raises ApiException before anything is written.
     */
    private  RebPoints createRebPoints(RebPointsDomain rebPointsDomain) {
        String checkStr = checkPoints(rebPointsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".savePoints.checkPoints",checkStr);
        }
        RebPoints rebPoints = makePoints(rebPointsDomain, null);
        setPointsDefault(rebPoints);
        return rebPoints;
    }
    /**
     * Mirrors checkPoints for configuration rows: only tenantCode is required, and an empty string
     * means valid.
     */
    private String checkPointsConf(RebPointsConfDomain rebPointsConfDomain) {
        if (null == rebPointsConfDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(rebPointsConfDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Configuration insert defaults: dataState 0 if unset, gmtCreate only if absent, gmtModified
     * from the same database read, and a pointsCode from getNo under the RebPointsConf names when
     * blank.
     */
    private void setPointsConfDefault(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return;
        }
        if (null == rebPointsConf.getDataState()) {
            rebPointsConf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebPointsConf.getGmtCreate()) {
        	rebPointsConf.setGmtCreate(sysDate);
        }
		rebPointsConf.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebPointsConf.getPointsCode())) {
        	rebPointsConf.setPointsCode(getNo(null, "RebPointsConf", "rebPointsConf", rebPointsConf.getTenantCode()));
        }
    }

    /**
     * Maximum configuration code from the mapper, falling back to 0 if the query throws.
     */
    private int getPointsConfMaxCode() {
        int maxCode=0;
        try {
            return rebPointsConfMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsConfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification stamp changes here; other fields come from the overlaid domain.
     */
    private void setPointsConfUpdataDefault(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return;
        }
        rebPointsConf.setGmtModified(getSysDate());
    }

    /**
     * Single configuration insert; a failure becomes ApiException savePointsConfModel.ex carrying
     * the cause.
     */
    private void savePointsConfModel(RebPointsConf rebPointsConf) throws ApiException {
        if (null == rebPointsConf) {
            return;
        }
        try {
            rebPointsConfMapper.insert(rebPointsConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsConfModel.ex", e);
        }
    }

    /**
     * Null or empty lists make no mapper call; otherwise one insertBatch call carries every row.
     */
    private void savePointsConfBatchModel(List<RebPointsConf> rebPointsConfList) throws ApiException {
        if (null == rebPointsConfList || rebPointsConfList.isEmpty()) {
            return;
        }
        try {
            rebPointsConfMapper.insertBatch(rebPointsConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsConfBatchModel.ex", e);
        }
    }

    /**
     * Lookup by id; a null id and a mapper failure both give null.
     */
    private RebPointsConf getPointsConfModelById(Integer pointsConfId) {
        if (null == pointsConfId) {
            return null;
        }
        try {
            return rebPointsConfMapper.selectByPrimaryKey(pointsConfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsConfModelById", e);
            return null;
        }
    }

    /**
     * Lookup keyed by tenantCode and pointsCode, as built by getPointsConfByCode; errors are
     * logged and give null.
     */
    private RebPointsConf getPointsConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebPointsConfMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsConfModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; zero or several raise delPointsConfModelByCode.num.
     */
    private void delPointsConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = rebPointsConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsConfModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPointsConfModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same exactly-one-row rule.
     */
    private void deletePointsConfModel(Integer pointsConfId) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsConfMapper.deleteByPrimaryKey(pointsConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsConfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePointsConfModel.num");
        }
    }

    /**
     * Selective update of a configuration row; any count other than one raises
     * updatePointsConfModel.num.
     */
    private void updatePointsConfModel(RebPointsConf rebPointsConf) throws ApiException {
        if (null == rebPointsConf) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsConfMapper.updateByPrimaryKeySelective(rebPointsConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsConfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePointsConfModel.num");
        }
    }

    /**
     * Keyed by pointsConfId; the new and expected old states go to the mapper together, and zero
     * affected rows raise updateStatePointsConfModel.null. Merged extra entries override the fixed
     * keys on name clashes.
     */
    private void updateStatePointsConfModel(Integer pointsConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (null == pointsConfId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pointsConfId", pointsConfId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsConfMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModel.null");
        }
    }

    /**
     * Code-keyed variant using tenantCode and pointsCode; only the code and the target state are
     * checked before the call.
     */
    private void updateStatePointsConfModelByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsCode", pointsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsConfMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModelByCode.null");
        }
    }

    /**
     * Overlays the domain onto an existing configuration model, or a new one, and returns null if
     * the copy fails.
     */
    private RebPointsConf makePointsConf(RebPointsConfDomain rebPointsConfDomain, RebPointsConf rebPointsConf) {
        if (null == rebPointsConfDomain) {
            return null;
        }
        if (null == rebPointsConf) {
            rebPointsConf = new RebPointsConf();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsConf, rebPointsConfDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePointsConf", e);
            return null;
        }
        return rebPointsConf;
    }

    /**
     * Outbound copy of a configuration model; null input or a copy failure gives null.
     */
    private RebPointsConfReDomain makeRebPointsConfReDomain(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return null;
        }
        RebPointsConfReDomain reDomain = new RebPointsConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPointsConf);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRebPointsConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Null on mapper failure, so paging callers must tolerate a null list.
     */
    private List<RebPointsConf> queryPointsConfModelPage(Map<String, Object> paramMap) {
        try {
            return rebPointsConfMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPointsConfModel", e);
            return null;
        }
    }

    /**
     * Zero on mapper failure, independent of whether the list query succeeded.
     */
    private int countPointsConf(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = rebPointsConfMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPointsConf", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one configuration row for the single and batch saves.
     */
    private  RebPointsConf createRebPointsConf(RebPointsConfDomain rebPointsConfDomain) {
        String checkStr = checkPointsConf(rebPointsConfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".savePointsConf.checkPointsConf",checkStr);
        }
        RebPointsConf rebPointsConf = makePointsConf(rebPointsConfDomain, null);
        setPointsConfDefault(rebPointsConf);
        return rebPointsConf;
    }
    /**
     * Rule validation also checks tenantCode alone.
     */
    private String checkPointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        if (null == rebPointsRuleDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(rebPointsRuleDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Rule insert defaults; the generated code goes into pointsRuleCode rather than pointsCode,
     * using the RebPointsRule names.
     */
    private void setPointsRuleDefault(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return;
        }
        if (null == rebPointsRule.getDataState()) {
            rebPointsRule.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebPointsRule.getGmtCreate()) {
        	rebPointsRule.setGmtCreate(sysDate);
        }
		rebPointsRule.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebPointsRule.getPointsRuleCode())) {
        	rebPointsRule.setPointsRuleCode(getNo(null, "RebPointsRule", "rebPointsRule", rebPointsRule.getTenantCode()));
        }
    }

    /**
     * Maximum rule code, or 0 if the mapper throws.
     */
    private int getPointsRuleMaxCode() {
        int maxCode=0;
        try {
            return rebPointsRuleMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsRuleMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Restamps gmtModified before a rule update.
     */
    private void setPointsRuleUpdataDefault(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return;
        }
        rebPointsRule.setGmtModified(getSysDate());
    }

    /**
     * Single rule insert, with mapper failures wrapped as savePointsRuleModel.ex.
     */
    private void savePointsRuleModel(RebPointsRule rebPointsRule) throws ApiException {
        if (null == rebPointsRule) {
            return;
        }
        try {
            rebPointsRuleMapper.insert(rebPointsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsRuleModel.ex", e);
        }
    }

    /**
     * Batch rule insert; nothing is sent for a null or empty list.
     */
    private void savePointsRuleBatchModel(List<RebPointsRule> rebPointsRuleList) throws ApiException {
        if (null == rebPointsRuleList || rebPointsRuleList.isEmpty()) {
            return;
        }
        try {
            rebPointsRuleMapper.insertBatch(rebPointsRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsRuleBatchModel.ex", e);
        }
    }

    /**
     * Rule lookup by id; null for a null id or a failed read.
     */
    private RebPointsRule getPointsRuleModelById(Integer pointsRuleId) {
        if (null == pointsRuleId) {
            return null;
        }
        try {
            return rebPointsRuleMapper.selectByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsRuleModelById", e);
            return null;
        }
    }

    /**
     * Rule lookup by tenantCode and pointsRuleCode, as built by getPointsRuleByCode.
     */
    private RebPointsRule getPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebPointsRuleMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsRuleModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one rule by code; any count but one raises delPointsRuleModelByCode.num.
     */
    private void delPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = rebPointsRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsRuleModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPointsRuleModelByCode.num");
        }
    }

    /**
     * Deletes one rule by id with the same one-row check.
     */
    private void deletePointsRuleModel(Integer pointsRuleId) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsRuleMapper.deleteByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleModel.num");
        }
    }

    /**
     * Rules are written through updateByPrimaryKeyWithBLOBs, not the selective update the points
     * and configuration helpers use; anything but one changed row raises .num.
     */
    private void updatePointsRuleModel(RebPointsRule rebPointsRule) throws ApiException {
        if (null == rebPointsRule) {
            return;
        }
        int count = 0;
        try {
            count = rebPointsRuleMapper.updateByPrimaryKeyWithBLOBs(rebPointsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleModel.num");
        }
    }

    /**
     * State change for a rule by id, carrying the expected old state; zero affected rows raise
     * updateStatePointsRuleModel.null.
     */
    private void updateStatePointsRuleModel(Integer pointsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (null == pointsRuleId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pointsRuleId", pointsRuleId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsRuleMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModel.null");
        }
    }

    /**
     * Code-keyed rule state change; the map key here is pointsRuleCode, matching the rule table's
     * code field.
     */
    private void updateStatePointsRuleModelByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpandMap) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsRuleCode", pointsRuleCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpandMap && !paramExpandMap.isEmpty()) {
            paramMap.putAll(paramExpandMap);
        }
        int count = 0;
        try {
            count = rebPointsRuleMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModelByCode.null");
        }
    }

    /**
     * Overlays a rule domain onto the given or a new model, null on copy failure.
     */
    private RebPointsRule makePointsRule(RebPointsRuleDomain rebPointsRuleDomain, RebPointsRule rebPointsRule) {
        if (null == rebPointsRuleDomain) {
            return null;
        }
        if (null == rebPointsRule) {
            rebPointsRule = new RebPointsRule();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsRule, rebPointsRuleDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePointsRule", e);
            return null;
        }
        return rebPointsRule;
    }

    /**
     * Outbound copy of a rule model.
     */
    private RebPointsRuleReDomain makeRebPointsRuleReDomain(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return null;
        }
        RebPointsRuleReDomain reDomain = new RebPointsRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPointsRule);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRebPointsRuleReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Rule query; null on failure. Both cache refreshes and the admin page read through here.
     */
    private List<RebPointsRule> queryPointsRuleModelPage(Map<String, Object> paramMap) {
        try {
            return rebPointsRuleMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPointsRuleModel", e);
            return null;
        }
    }

    /**
     * Rule count; zero on failure.
     */
    private int countPointsRule(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = rebPointsRuleMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPointsRule", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one rule for the single and batch saves.
     */
    private  RebPointsRule createRebPointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        String checkStr = checkPointsRule(rebPointsRuleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".savePointsRule.checkPointsRule",checkStr);
        }
        RebPointsRule rebPointsRule = makePointsRule(rebPointsRuleDomain, null);
        setPointsRuleDefault(rebPointsRule);
        return rebPointsRule;
    }


    /**
     * Returns the stored pointsCode, whether supplied by the caller or generated in
     * setPointsDefault.
     */
    @Override
    public String savePoints(RebPointsDomain rebPointsDomain) throws ApiException {
        RebPoints rebPoints = createRebPoints(rebPointsDomain);
        savePointsModel(rebPoints);
        return rebPoints.getPointsCode();
    }

    /**
     * Every entry is validated and built before the single batch insert, so one bad entry stops
     * the call with nothing inserted. Only the last entry's code is returned; a null or empty list
     * returns null.
     */
    @Override
    public String savePointsBatch(List<RebPointsDomain> rebPointsDomainList) throws ApiException {
        if (null == rebPointsDomainList || rebPointsDomainList.isEmpty()) {
            return null;
        }
        List<RebPoints> rebPointsList = new ArrayList<RebPoints>();
        String reString = "";
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {
            RebPoints rebPoints = createRebPoints(rebPointsDomain);
            reString = rebPoints.getPointsCode();
            rebPointsList.add(rebPoints);
        }
        savePointsBatchModel(rebPointsList);
        return reString;
    }

    /**
     * A null id is a silent no-op; a null target state also returns quietly inside the helper.
     */
    @Override
    public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsId) {
            return;
        }
        updateStatePointsModel(pointsId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank here, whereas the helper itself checks only the code.
     */
    @Override
    public void updatePointsStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePointsModelByCode(tenantCode, pointsCode, dataState, oldDataState, paramMap);
    }

    /**
     * A null domain is rejected by checkPoints before getPointsId is read. The stored row is
     * loaded by pointsId, overlaid with the domain's fields, restamped and written with the
     * selective update; a missing row raises updatePoints.null.
     */
    @Override
    public void updatePoints(RebPointsDomain rebPointsDomain) throws ApiException {
        String checkStr = checkPoints(rebPointsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updatePoints.checkPoints",checkStr);
        }
        RebPoints rebPoints = getPointsModelById(rebPointsDomain.getPointsId());
        if (null == rebPoints) {
            throw new ApiException(SYS_CODE+".updatePoints.null","数据为空");
        }
        rebPoints = makePoints(rebPointsDomain, rebPoints);
        setPointsUpdataDefault(rebPoints);
        updatePointsModel(rebPoints);
    }

    /**
     * Direct read by id; null for a null id, a missing row or a failed read.
     */
    @Override
    public RebPoints getPoints(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        return getPointsModelById(pointsId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deletePoints(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        deletePointsModel(pointsId);
    }

    /**
     * The same paramMap drives both the list and the count, and the PageTools carries only the
     * record count; paging keys, if any, are up to the caller's map.
     */
    @Override
    public QueryResult<RebPoints> queryPointsPage(Map<String, Object> paramMap) {
        List<RebPoints> list = queryPointsModelPage(paramMap);
        QueryResult<RebPoints> result = new QueryResult<RebPoints>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPoints(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public RebPoints getPointsByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsModelByCode(map);
    }

    /**
     * Blank codes make this a no-op; otherwise exactly one row must be removed or ApiException is
     * raised.
     */
    @Override
    public void deletePointsByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        delPointsModelByCode(map);
    }



    /**
     * Returns the configuration's pointsCode, supplied or generated.
     */
    @Override
    public String savePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException {
        RebPointsConf rebPointsConf = createRebPointsConf(rebPointsConfDomain);
        savePointsConfModel(rebPointsConf);
        return rebPointsConf.getPointsCode();
    }

    /**
     * Builds and validates every configuration before one batch insert; returns the last entry's
     * code, or null for an empty list.
     */
    @Override
    public String savePointsConfBatch(List<RebPointsConfDomain> rebPointsConfDomainList) throws ApiException {
        if (null == rebPointsConfDomainList || rebPointsConfDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsConf> rebPointsConfList = new ArrayList<RebPointsConf>();
        String reString = "";
        for (RebPointsConfDomain rebPointsConfDomain : rebPointsConfDomainList) {
            RebPointsConf rebPointsConf = createRebPointsConf(rebPointsConfDomain);
            reString = rebPointsConf.getPointsCode();
            rebPointsConfList.add(rebPointsConf);
        }
        savePointsConfBatchModel(rebPointsConfList);
        return reString;
    }

    /**
     * Null id is ignored; otherwise the conditional state change must touch at least one row.
     */
    @Override
    public void updatePointsConfState(Integer pointsConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        updateStatePointsConfModel(pointsConfId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires non-blank tenant and code before delegating.
     */
    @Override
    public void updatePointsConfStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePointsConfModelByCode(tenantCode, pointsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads by pointsConfId, overlays the domain, restamps and writes; a missing row raises
     * updatePointsConf.null.
     */
    @Override
    public void updatePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException {
        String checkStr = checkPointsConf(rebPointsConfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updatePointsConf.checkPointsConf",checkStr);
        }
        RebPointsConf rebPointsConf = getPointsConfModelById(rebPointsConfDomain.getPointsConfId());
        if (null == rebPointsConf) {
            throw new ApiException(SYS_CODE+".updatePointsConf.null","数据为空");
        }
        rebPointsConf = makePointsConf(rebPointsConfDomain, rebPointsConf);
        setPointsConfUpdataDefault(rebPointsConf);
        updatePointsConfModel(rebPointsConf);
    }

    /**
     * Read by id; null for a null id or failed read.
     */
    @Override
    public RebPointsConf getPointsConf(Integer pointsConfId) {
        if (null == pointsConfId) {
            return null;
        }
        return getPointsConfModelById(pointsConfId);
    }

    /**
     * Delete by id with the exactly-one-row check.
     */
    @Override
    public void deletePointsConf(Integer pointsConfId) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        deletePointsConfModel(pointsConfId);
    }

    /**
     * List and record count from one parameter map; a failed query leaves a null list and a failed
     * count gives 0.
     */
    @Override
    public QueryResult<RebPointsConf> queryPointsConfPage(Map<String, Object> paramMap) {
        List<RebPointsConf> list = queryPointsConfModelPage(paramMap);
        QueryResult<RebPointsConf> result = new QueryResult<RebPointsConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPointsConf(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Null unless both codes are non-blank and a row is found.
     */
    @Override
    public RebPointsConf getPointsConfByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsConfModelByCode(map);
    }

    /**
     * Blank codes are ignored; otherwise exactly one configuration row must be deleted.
     */
    @Override
    public void deletePointsConfByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        delPointsConfModelByCode(map);
    }



    /**
     * Returns pointsRuleCode, the rule table's code field.
     */
    @Override
    public String savePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException {
        RebPointsRule rebPointsRule = createRebPointsRule(rebPointsRuleDomain);
        savePointsRuleModel(rebPointsRule);
        return rebPointsRule.getPointsRuleCode();
    }

    /**
     * Validates and builds every rule before one batch insert; the last rule's code is returned.
     */
    @Override
    public String savePointsRuleBatch(List<RebPointsRuleDomain> rebPointsRuleDomainList) throws ApiException {
        if (null == rebPointsRuleDomainList || rebPointsRuleDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsRule> rebPointsRuleList = new ArrayList<RebPointsRule>();
        String reString = "";
        for (RebPointsRuleDomain rebPointsRuleDomain : rebPointsRuleDomainList) {
            RebPointsRule rebPointsRule = createRebPointsRule(rebPointsRuleDomain);
            reString = rebPointsRule.getPointsRuleCode();
            rebPointsRuleList.add(rebPointsRule);
        }
        savePointsRuleBatchModel(rebPointsRuleList);
        return reString;
    }

    /**
     * Null id is ignored; a zero-row state change raises ApiException.
     */
    @Override
    public void updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        updateStatePointsRuleModel(pointsRuleId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires non-blank tenant and rule code.
     */
    @Override
    public void updatePointsRuleStateByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePointsRuleModelByCode(tenantCode, pointsRuleCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the rule by pointsRuleId, overlays the domain, restamps gmtModified and writes it; a
     * missing rule raises updatePointsRule.null.
     */
    @Override
    public void updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException {
        String checkStr = checkPointsRule(rebPointsRuleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updatePointsRule.checkPointsRule",checkStr);
        }
        RebPointsRule rebPointsRule = getPointsRuleModelById(rebPointsRuleDomain.getPointsRuleId());
        if (null == rebPointsRule) {
            throw new ApiException(SYS_CODE+".updatePointsRule.null","数据为空");
        }
        rebPointsRule = makePointsRule(rebPointsRuleDomain, rebPointsRule);
        setPointsRuleUpdataDefault(rebPointsRule);
        updatePointsRuleModel(rebPointsRule);
    }

    /**
     * Read by id; null for a null id or failed read.
     */
    @Override
    public RebPointsRule getPointsRule(Integer pointsRuleId) {
        if (null == pointsRuleId) {
            return null;
        }
        return getPointsRuleModelById(pointsRuleId);
    }

    /**
     * Delete by id with the exactly-one-row check.
     */
    @Override
    public void deletePointsRule(Integer pointsRuleId) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        deletePointsRuleModel(pointsRuleId);
    }

    /**
     * Rule list and count from one map, with the same null and zero fallbacks as the other page
     * queries.
     */
    @Override
    public QueryResult<RebPointsRule> queryPointsRulePage(Map<String, Object> paramMap) {
        List<RebPointsRule> list = queryPointsRuleModelPage(paramMap);
        QueryResult<RebPointsRule> result = new QueryResult<RebPointsRule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPointsRule(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Null unless both codes are non-blank and a rule is found.
     */
    @Override
    public RebPointsRule getPointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        return getPointsRuleModelByCode(map);
    }

    /**
     * Blank codes are ignored; otherwise exactly one rule must be deleted.
     */
    @Override
    public void deletePointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        delPointsRuleModelByCode(map);
    }

    /**
     * Cache entry name under which queryPointsCache publishes the points with dataState 1.
     */
    private String cachekey = "RebPoints-type";

    /**
     * Rebuilds the whole cache map on each call from points with dataState 1, keyed
     * upointsType-tenantCode, e.g. type A and tenant T1 give A-T1, with the row as JSON. Rows with
     * a blank upointsType are skipped, and a later row with the same key replaces an earlier one.
     */
    @Override
    public void queryPointsCache() {
        logger.info("RebPointsServiceImpl.queryPointsCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        List<RebPoints> list = queryPointsModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            Map<String, String> srmap = new ConcurrentHashMap<String, String>();
            for (RebPoints rebPoints : list) {
                if (StringUtils.isNotBlank(rebPoints.getUpointsType())) {
                    String key = rebPoints.getUpointsType() + "-" + rebPoints.getTenantCode();
                    srmap.put(key, JsonUtil.buildNormalBinder().toJson(rebPoints));
                }
            }
            // The new map is handed to DisUtil.setMapVer as a whole rather than entry by entry.
            DisUtil.setMapVer(cachekey, srmap);
            logger.info("RebPointsServiceImpl.queryPointsCache", "===========add-end==========");
        } else {
            // When no row qualifies, or the query failed and returned null, the cache entry is
            // deleted instead of being left with old contents.
            DisUtil.delVer(cachekey);
            logger.info("RebPointsServiceImpl.queryPointsCache", "===========del-end==========");
        }
    }


    /**
     * Cache entry name for enabled rules, filled by queryPointsRuleCache.
     */
    private String cachekeyRule = "REBPointsRule-api";
    /**
     * Same rebuild as queryPointsCache but for rules, with dataState passed as the string 1. The
     * key adds pointsRuleApi, e.g. type A, api X, tenant T1 gives A-X-T1, and a null api appears
     * as the text null in the key.
     */
    @Override
    public void queryPointsRuleCache() {
        logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========start==========");
        Map<String, Object> parammap = new HashMap();
        parammap.put("dataState", "1");
        List<RebPointsRule> list = queryPointsRuleModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            Map<String, String> srmap = new ConcurrentHashMap();
            for (RebPointsRule rebPointsRule : list) {
                if (StringUtils.isNotBlank(rebPointsRule.getUpointsType())) {
                    String key = rebPointsRule.getUpointsType()+ "-" + rebPointsRule.getPointsRuleApi()+ "-" + rebPointsRule.getTenantCode();
                    srmap.put(key, JsonUtil.buildNormalBinder().toJson(rebPointsRule));
                }
            }
            DisUtil.setMapVer(cachekeyRule, srmap);
            logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========add-end==========");
        } else {
            DisUtil.delVer(cachekeyRule);
            logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========del-end==========");
        }
    }

    /**
     * Scheduled state sweep for one tenant and fundType: loads rules in UPOINT_STATE_1, 4 or 5,
     * lets checkUpointTimeLine move each by its dates, then refreshes the points cache so readers
     * see the new states. synchronized keeps two sweeps on this instance from overlapping. Returns
     * params for a blank argument and success otherwise; when no rule matches it returns before
     * the cache refresh.
     */
    @Override
    public synchronized String loadRebPointsStateJob(String tenantCode, String type) throws ApiException {
        if(StringUtils.isBlankLoop(new String[]{tenantCode, type})){
            logger.error("reb.RebPointsServiceImpl.loadRebPointsStateJob.param", "params is null");
            return "params";
        }
        // 1.查询所有的启用 和 完成中 初始化的 积分规则信息
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," + RebConstants.UPOINT_STATE_4 + ","+ RebConstants.UPOINT_STATE_5;
        // The three states travel as one comma-joined dataStateStr value, and type is sent as
        // fundType.
        Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,fundType,dataStateStr",
                new Object[]{tenantCode,type,dataStateStr});
        // Goes through queryPointsPage, so a count query also runs; only its list is used.
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(queryParamMap);
        if(null== rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())){
            return "success";
        }
        // 2.循环判断当前日期在积分规则周期内的信息处理
        checkUpointTimeLine(rebPointsQueryResult.getList());
        // Refreshed only after all state changes have been written, so the cache reflects this
        // sweep.
        queryPointsCache();
        return "success";
    }

    /**
     * Groups the rules by the text of dataState and picks a target state for each from today's
     * date, passing the group's state as the expected old state. Rules in UPOINT_STATE_1 or 5
     * whose pointsEstartdate compares as -1 against now are candidates for closing, and rules in
     * UPOINT_STATE_4 whose start date compares as 0 or more are enabled. Other groups are left
     * alone.
     */
    private void checkUpointTimeLine(List<RebPoints> rebPointsList){
        if(ListUtil.isEmpty(rebPointsList)){
            return ;
        }
        Map<String, List<RebPoints>> collect = rebPointsList.stream().collect(Collectors.groupingBy(rp ->
                String.valueOf(rp.getDataState())));
        // Now, year and day are read once, so every rule in the sweep is judged against the same
        // moment.
        Date date = new Date();
        int year = DateUtil.getYear(date);
        int day = DateUtil.getDay(date);
        collect.forEach(( k,v) ->{
            Integer currentState = Integer.valueOf(k);
            if(org.apache.commons.lang3.StringUtils.equalsAny(k, String.valueOf(RebConstants.UPOINT_STATE_1), String.valueOf(RebConstants.UPOINT_STATE_5))){
                // Within the closing candidates, rules with a pointsDatetype other than 1, 2 or 3
                // match no branch and keep their state.
                List<RebPoints> endList = v.stream().filter(rp -> DateUtils.compareDate(rp.getPointsEstartdate(), date) == -1).collect(Collectors.toList());
                endList.stream().forEach(el->{
                    // 订单数据的话，如果计算日期未到就直接过期，
                    // 如果到了就完成。
                    if("1".equals(el.getPointsDatetype())){
                        // For pointsDatetype 1 the day of month decides: before pointsDatenum the
                        // rule goes to UPOINT_STATE_3, otherwise to UPOINT_STATE_5; e.g. datenum
                        // 10 on day 7 gives STATE_3 and on day 12 gives STATE_5.
                        if(day < el.getPointsDatenum()){
                            checkUpdatePointsState(el.getPointsId(),RebConstants.UPOINT_STATE_3, currentState);
                        }else{
                            checkUpdatePointsState(el.getPointsId(),RebConstants.UPOINT_STATE_5, currentState);
                        }
                        // 季度或年
                    } else if(org.apache.commons.lang3.StringUtils.equalsAny(el.getPointsDatetype(),"2","3")){
                        // 基于季度
                        if( ("1".equals(el.getPointsDatatype()) && DateUtils.compareDate(getCurrentSeasonDate(el.getPointsEstartdate()),date)==-1)
                                // 基于年度
                                ||  ("2".equals(el.getPointsDatatype()) && DateUtils.compareDate(el.getPointsEstartdate(), date)==-1  && DateUtils.getYear(el.getPointsEstartdate()) + 1 > year)){
                            // Date types "2" and "3" move to UPOINT_STATE_3 when either condition
                            // holds. The quarterly test requires the season date to be before
                            // now. The yearly test requires the end date to be before
                            // now and the end year plus one to be later than the current year. In
                            // every other case the rule moves to UPOINT_STATE_5.
                            checkUpdatePointsState(el.getPointsId(),RebConstants.UPOINT_STATE_3, currentState);
                        }else{
                            // 季度或年到了就直接完结了,从启用或者完结中进行更新个
                            checkUpdatePointsState(el.getPointsId(),RebConstants.UPOINT_STATE_5, currentState);
                        }

                    }
                });
            }else if(String.valueOf(RebConstants.UPOINT_STATE_4).equals(k)){
                // For the UPOINT_STATE_4 group the start date decides: compareDate of 0 or more
                // against now moves the rule to UPOINT_STATE_1, and rules not matching stay as
                // they are.
                List<RebPoints> startList = v.stream().filter(rp -> DateUtils.compareDate(rp.getPointsStartdate(), date)>=0).collect(Collectors.toList());
                startList.stream().forEach(sl->{
                    checkUpdatePointsState(sl.getPointsId(), RebConstants.UPOINT_STATE_1, currentState);
                });
            }
        });
    }

    /**
     * Returns without writing when the id is null, when dataState == oldDataState, or when the old
     * state is 3. Otherwise it calls updatePointsState with no extra params, which raises
     * ApiException when no row is updated and so stops the sweep for the rules still to come.
     */
    public void checkUpdatePointsState(Integer pointsId, Integer dataState, Integer oldDataState){
        if(null== pointsId || dataState == oldDataState || 3 == oldDataState){
            return;
        }
        updatePointsState(pointsId, dataState, oldDataState, null);
    }

    /**
     * 获取当前季度结束时间
     * @param date
     * @return
     */
    private Date getCurrentSeasonDate(Date date) {
        // The Date is read in the system time zone, so the month and day used below depend on the
        // server's zone.
        LocalDate localDate = date.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        YearMonth yearMonth = YearMonth.from(localDate);
        // Maps the month to the last month of its quarter by ((month - 1) / 3 + 1) * 3, clamped to
        // 12. May (5) gives 6, February (2) gives 3, March (3) gives 3 and June (6) gives 6, so
        // a quarter's final month stays on its own quarter's end. December (12) gives 12.
        //
        int quarter = ((yearMonth.getMonthValue() - 1) / 3 + 1) * 3;
        if (quarter > 12) {
            quarter = 12;
        }
        // Keeps the input's day of month inside the target month, capped at that month's length.
        // The result is midnight in the system
        // zone, not the true end of the quarter.
        LocalDate lastMonthOfQuarter = yearMonth.withMonth(quarter).atEndOfMonth().withDayOfMonth(Math.min(localDate.getDayOfMonth(), yearMonth.withMonth(quarter).lengthOfMonth()));
        return Date.from(
                lastMonthOfQuarter.atStartOfDay()
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
        );
    }

    /**
     * Daily settlement entry. The rule query already filters by tenant, fundType, UPOINT_STATE_1
     * or 5 and pointsDatenum equal to today's day of month, so on the 15th only rules with datenum
     * 15 run, and a datenum of 31 is picked up only in months that have a 31st. An empty result
     * returns query; otherwise the text from CalculateRebPointsData is returned.
     */
    @Override
    public String loadRebPointsJob(String tenantCode, String type) throws ApiException {
        if(StringUtils.isBlankLoop(new String[]{tenantCode, type})){
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.param", "params is null");
            return "params";
        }
        Date date = new Date();
        // 1.获取当前为几号，
        int day = DateUtils.getDay(date);
        // 2.获取对应周期规则的信息，其中日期单位如果是月，就直接按照天来查询
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," + RebConstants.UPOINT_STATE_5;
        // day fills pointsDatenum here, and checkPointsCondit later repeats the same day test on
        // each rule.
        Map<String, Object> paramsMap = getQueryParamMap("tenantCode,dataStateStr,fundType,pointsDatenum", new Object[]{tenantCode,dataStateStr,type,day});
        logger.info("reb.RebPointsServiceImpl.loadUpointsJob.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(paramsMap);
        if(null== rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())){
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.query", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return "query";
        }
        logger.info("reb.RebPointsServiceImpl.loadUpointsJob.size", rebPointsQueryResult.getList().size());
        // The models are copied into domain objects because the settlement steps attach goods and
        // user lists that only the domain type carries.
        List<RebPointsDomain> rebPointsDomainList = assRebPointsDomainConvert(rebPointsQueryResult.getList());
        // 3.计算返利信息
        return CalculateRebPointsData(rebPointsDomainList);
    }

    /**
     * data条件判断
     *
     * @param rebPointsDomain
     * @return
     */
    private boolean checkPointsCondit(RebPointsDomain rebPointsDomain) {
        // 1.该条规则需要在当前日期执行或者启动中
        if (null!=rebPointsDomain && org.apache.commons.lang3.StringUtils.equalsAny(rebPointsDomain.getPointsDatetype(), "1","2", "3")) {
            //2.判断这个头寸的日期数字是以是几号开始
            Integer guideDayOfMonth = rebPointsDomain.getPointsDatenum();
            //3 根据计算是日,还是月,还是季度,年判断当前是几号,
            int currentDayOfMonth = DateUtil.getDay(new Date());
            // A rule passes only with pointsDatetype 1, 2 or 3 and a pointsDatenum equal to
            // today's day of month; anything else returns false and is dropped from the run.
            if (currentDayOfMonth != guideDayOfMonth) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Filters rules with checkPointsCondit, fills their goods and user rules, groups them by
     * pointsDatetype, computes settlement records for each group and saves them all in one
     * saveUpointsClearBatchNew call whose result is returned. Because the filter keeps only types
     * 1 to 3, the grouping key is never null. An empty input returns CalculateRebPointsData.params
     * instead of throwing.
     */
    @Override
    public String CalculateRebPointsData(List<RebPointsDomain> rebPointsDomainList) throws ApiException {
        // 1.判断数据是否存在
        if (ListUtil.isEmpty(rebPointsDomainList)) {
            logger.error("reb.RebPointsServiceImpl.CalculateRebPointsData.params", "params is null");
            return "CalculateRebPointsData.params";
        }
        // 2.初始化最终数据，基于最终数据进行真实的数据存储
        List<RebUpointsClearDomain> resultList = new ArrayList<>();
        // 3.对日期进行条件过滤，并补全对应的商品和人群规则信息
        List<RebPointsDomain> assRebDataList = assRebPointsDomain(rebPointsDomainList.stream().filter(rpd -> checkPointsCondit(rpd))
                .collect(Collectors.toList()));
        // 3.根据日期类型对数据进行拆分
        Map<String, List<RebPointsDomain>> rebPonitCollectMap = assRebDataList.stream()
                .collect(Collectors.groupingBy(rpd -> rpd.getPointsDatetype()));
        // 4.进行单独计算组合的数据信息
        rebPonitCollectMap.forEach((k, v) -> {
            // Each datetype group is computed separately because the type changes how goods are
            // matched and how amounts are figured.
            List<RebUpointsClearDomain> rebUpointsClearDomainList = handleCalculateRebPoints(k, v);
            if(ListUtil.isNotEmpty(rebUpointsClearDomainList)){
                resultList.addAll(rebUpointsClearDomainList);
            }
        });
        // Raised both when no rule passed the date filter and when the passing rules produced no
        // records, so nothing is saved in either case.
        if (ListUtil.isEmpty(resultList)) {
            throw new ApiException("CalculateRebPointsData.resultList");
        }
        return rebUpointsClearService.saveUpointsClearBatchNew(resultList);
    }

    /**
     * 单个类别的信息
     * @param type
     * @param rebPointsDomainList
     * @return
     */
    private List<RebUpointsClearDomain> handleCalculateRebPoints(String type, List<RebPointsDomain> rebPointsDomainList){
        // 4.再通过数据信息，拆分出多个数据出来的，根据日期和规则code以及对应的合约主体信息
        List<RebUpointsClearDomain> upointsClearDomainList = CalculateRebPoints(rebPointsDomainList,type);
        // 4.对数据信息进行处理拆分，最后组合成单个信息，例如：
        // 比如有日期结束时间，以及之后的合同购买主体的情况下进行某个跟政策来进性对应数据的合同计算，最后得出结果，才能更新数据
        List<RebUpointsClearDomain> assRebUpointsUser = assRebUpointsUser(upointsClearDomainList);
        // assRebUpointsUser enriches the computed records in place and returns the same list.
        return assRebUpointsUser;
    }

    /**
     * For each rule, derives a contract window, fetches the completed contracts of the rule's
     * users within it, groups them into settlement owners and turns each matching goods group into
     * a priced clearing goods record. Each owner yields one RebUpointsClearDomain carrying the
     * rule code and name, pointsPtype, and the window as text in opcode1 and opcode2. Rules whose
     * window cannot be derived are logged and skipped.
     */
    private List<RebUpointsClearDomain> CalculateRebPoints(List<RebPointsDomain> rebPointsDomainList, String type) {
        List<RebUpointsClearDomain> rebUpointsClearDomainList = new ArrayList<>();
        // 2.根据积分规则中的终端客户信息,对应的日期进行计算,并获得期间的合同数据
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {
            String tenantCode = rebPointsDomain.getTenantCode();
            // 规则中对于用户进行判断
            String pointsPtype = rebPointsDomain.getPointsPtype();
            // pointsDatatype stays empty for types 1 and 2, which makes getCalculateDate build the
            // monthly window; only type 3 passes the stored datatype so the quarterly or yearly
            // window applies.
            String pointsDatatype = ""; // 积分类别
            Integer calculateDay = rebPointsDomain.getPointsDatenum();// 周期时间
            if ("3".equals(type)) {
                pointsDatatype = rebPointsDomain.getPointsDatatype();
            }
            // 2.1获取开始时间，以及结束时间
            Date contractStartdate = getCalculateDate(rebPointsDomain.getPointsStartdate(), calculateDay, "start", pointsDatatype);
            // 开始时间，结束时间，订单结束时间
            Date contractEnddate = getCalculateDate(rebPointsDomain.getPointsEstartdate(), calculateDay, "end", pointsDatatype);

            // getCalculateDate gives null before the rule's start date and, for type 3, outside
            // the months where a quarter or year closes, so such rules produce nothing this run.
            if (null == contractStartdate || null == contractEnddate) {
                logger.error("reb.RebPointsServiceImpl.CalculateRebPointsSingle", contractStartdate + "==" + contractEnddate);
                continue;
            }
            String dateStartStr = DateUtils.getDateString(contractStartdate, "yyyy-MM-dd");
            String dateEndStr = DateUtils.getDateString(contractEnddate, "yyyy-MM-dd");
            // The rule's pointsUserOp values are joined with commas and sent as memberBcode to
            // narrow the contract query; assRebPointsDomain has already ensured this list is not
            // empty.
            String userinfoCodeStr = rebPointsDomain.getRebPointsUsersDomainList().stream().map(rpu -> rpu.getPointsUserOp()).collect(Collectors.joining(","));

            Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,startTime,endTime,memberBcode",
                    new Object[]{tenantCode, dateStartStr, dateEndStr,userinfoCodeStr}
            );
            // queryContractPageToCalculate adds the completed-state and paging keys to this same
            // map before querying.
            List<OcContractReDomain> ocContractReDomainList = queryContractPageToCalculate(queryParamMap);
            Map<String, List<OcContractReDomain>> userContractCollect = new HashMap<>();
            Map<String, String> userNameInfoCollect = new HashMap<>();
            // For pointsPtype 1 all contracts go under one key made by joining every contract's
            // memberBcode in order, repeats included, e.g. contracts for M1, M1 and M2 give
            // M1,M1,M2; names are joined the same way. With no contracts the key is an empty
            // string and that record has no goods. Other pointsPtype values get one entry per
            // memberBcode, named after that member's first contract.
            if ("1".equals(pointsPtype)) {
                String collectUserCode = ocContractReDomainList.stream().map(OcContractDomain::getMemberBcode).collect(Collectors.joining(","));
                userContractCollect.put(collectUserCode, ocContractReDomainList);
                userNameInfoCollect.put(collectUserCode, ocContractReDomainList.stream().map(OcContractDomain::getMemberBname).collect(Collectors.joining(",")));
            } else {
                // 根据合约单的状态的当前用户的下所拥有的信息
                userContractCollect = ocContractReDomainList.stream().collect(Collectors.groupingBy(oct -> oct.getMemberBcode()));
                for (String userCode : userContractCollect.keySet()) {
                    userNameInfoCollect.put(userCode, userContractCollect.get(userCode).get(0).getMemberBname());
                }
            }
            // 3.再通过User和合约信息，以及商品相关的规则进行比较计算出相关的返利除金额
            // 4.初始化最终的数据，对应的前台s展示数据结构
            // 组合预处理后的商品数据信息,内部的商品编码信息作为key,与查询后的数据进行比对
            // 通过第一步信息中获取对应的所有商品编号信息
            Map<String, List<RebPointsGoodsDomain>> rpgMap = rebPointsDomain.getRebPointsGoodsDomainList()
                    .stream().collect(Collectors.groupingBy(rpg -> rpg.getPointsGoodsOp()));

            List<RebUpointsClearDomain> rebUpointsClearResultList = new ArrayList<>();

            // Goods rules were grouped by pointsGoodsOp just above; when several rules share one
            // op only the first is applied below.
            userContractCollect.forEach((k, v) -> {
                // 以用户进行分组的信息才是实际的情况，
                RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsResultList = new ArrayList<>();
                rebUpointsClearDomain.setMemberCcode(k);
                rebUpointsClearDomain.setMemberCname(userNameInfoCollect.get(k));
                rebUpointsClearDomain.setUpointsListExcode(rebPointsDomain.getPointsCode());
                rebUpointsClearDomain.setUpointsListExname(rebPointsDomain.getUpointsName());
                rebUpointsClearDomain.setUpointsClearOpcode(pointsPtype); // 全员还是个人
                rebUpointsClearDomain.setUpointsClearOpcode1(dateStartStr);
                rebUpointsClearDomain.setUpointsClearOpcode2(dateEndStr);
                rebUpointsClearDomain.setTenantCode(tenantCode);
               for(OcContractReDomain ocContractReDomain:v){
                    // 以合约中商品信息为基础信息进行组合信息，之后还需要以规则为依据
                    // 判断规则中的商品数据是否在存在列表中
                    Map<String, List<OcContractGoodsDomain>> ocGoodsCollect;
                    // Type 1 matches contract goods to rules by skuNo, types 2 and 3 by
                    // classtreeCode; lines with no matching rule are dropped, and lines of one
                    // contract sharing a key form one group.
                    if(!"2".equals(type) && !"3".equals(type)){
                        ocGoodsCollect = ocContractReDomain.getGoodsList().stream().filter(ocg -> rpgMap.containsKey(ocg.getSkuNo())).collect(Collectors.groupingBy(ocg -> ocg.getSkuNo()));
                    }else{
                        ocGoodsCollect = ocContractReDomain.getGoodsList().stream().filter(ocg -> rpgMap.containsKey(ocg.getClasstreeCode())).collect(Collectors.groupingBy(ocg -> ocg.getClasstreeCode()));
                    }
                    ocGoodsCollect.forEach((ocgK,ocgV) ->{
                        // The first rule for the key and the first goods line of the group supply
                        // the descriptive fields, while CalculatGoodsAmount sums prices across the
                        // whole group.
                        RebPointsGoodsDomain rebPointsGoodsDomain = rpgMap.get(ocgK).get(0);
                        // 在整个日期结束后，数据不在日期范围内的这个是不算数的，
                        OcContractGoodsDomain ocContractGoodsDomain = ocgV.get(0);
                        // 因为不同sku的信息，所以不考虑这个是预付款还是正常结算，直接计算就可以了
                        RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
                        rebUpointsCleargoodsDomain.setTenantCode(tenantCode);
                        rebUpointsCleargoodsDomain.setMemberBcode(k);
                        rebUpointsCleargoodsDomain.setMemberBname(userNameInfoCollect.get(k));
                        rebUpointsCleargoodsDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
                        // One remote SKU lookup per goods group; if it fails the brand fields stay
                        // unset and the record is still kept.
                        Map<String, Object> skuInfo = getSkuInfo(ocContractGoodsDomain);// 获取品牌信息
                        if (MapUtil.isNotEmpty(skuInfo)) {
                            rebUpointsCleargoodsDomain.setBrandCode(String.valueOf(skuInfo.get("brandCode")));
                            rebUpointsCleargoodsDomain.setBrandName(String.valueOf(skuInfo.get("brandName")));
                        }
                        rebUpointsCleargoodsDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());
                        rebUpointsCleargoodsDomain.setGoodsNo(ocContractGoodsDomain.getGoodsNo());
                        rebUpointsCleargoodsDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                        rebUpointsCleargoodsDomain.setSkuNo(ocContractGoodsDomain.getSkuNo());
                        rebUpointsCleargoodsDomain.setGoodsName(ocContractGoodsDomain.getGoodsName());
                        rebUpointsCleargoodsDomain.setSkuName(ocContractGoodsDomain.getSkuName());
                        rebUpointsCleargoodsDomain.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
                        rebUpointsCleargoodsDomain.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
                        // goodsSpec carries the contract's creation time formatted to the second,
                        // not a goods specification.
                        rebUpointsCleargoodsDomain.setGoodsSpec(DateUtils.getDateString(ocContractReDomain.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
                        // The returned object is the same record passed in, now holding the ratio
                        // and rebate amount.
                        rebUpointsCleargoodsDomain = CalculatGoodsAmount(ocgV, rebPointsGoodsDomain, rebUpointsCleargoodsDomain,type,rebPointsDomain);
                        rebUpointsCleargoodsResultList.add(rebUpointsCleargoodsDomain);
                    });
                    // 把整个需要计算的商品信息拆分成了单个商品的拆分信息
                }
                rebUpointsClearDomain.setRebUpointsCleargoodsDomainList(rebUpointsCleargoodsResultList);
                rebUpointsClearResultList.add(rebUpointsClearDomain);
            });
            rebUpointsClearDomainList.addAll(rebUpointsClearResultList);
        }
        return rebUpointsClearDomainList;
    }

    /**
     * 基于日期的类别进行，最低总价或者商品金额的信息，
     * 需要对商品信息进行分类，存在不同消费总额或者金额的组合信息，需要进行处理
     * @param ocContractGoodsDomainList
     * @param rebPointsGoodsDomain
     * @param rebUpointsCleargoodsDomain
     * @param type
     * @return
     */
    private RebUpointsCleargoodsDomain CalculatGoodsAmount(List<OcContractGoodsDomain> ocContractGoodsDomainList,
                                                           RebPointsGoodsDomain rebPointsGoodsDomain,
                                                           RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain,
                                                           String type,RebPointsDomain rebPointsDomain){
        // The percentage is converted exactly to a fraction, so 12.5 becomes 0.125.
        // A null pointsuserGoodsRatio throws.
        BigDecimal pointGoodsRatio = rebPointsGoodsDomain.getPointsuserGoodsRatio()
                .movePointLeft(2);
        // The rebate stays zero for any type other than 1, 2 or 3.
        BigDecimal pointGoodsAmount = BigDecimal.ZERO;
        if(org.apache.commons.lang3.StringUtils.equalsAny(type,"1","2")){
            // Null line prices count as zero in the sum.
            BigDecimal goodsSumMoney = ocContractGoodsDomainList.stream().map(ocg ->
                    (BigDecimal)Optional.ofNullable(ocg.getContractGoodsOprice()).orElse(BigDecimal.ZERO)).reduce(BigDecimal.ZERO, BigDecimal::add);
            // Types 1 and 2 rebate the whole group: summed price times ratio, rounded half up to
            // two places; e.g. 100.00 and 50.55 at ratio 12.5 give 150.55 × 0.125 = 18.81875,
            // stored as 18.82. Only these types set contractGoodsMoney, which assRebUpointsUser
            // later totals.
            pointGoodsAmount = goodsSumMoney.multiply(pointGoodsRatio).setScale(2, BigDecimal.ROUND_HALF_UP);
            rebUpointsCleargoodsDomain.setContractGoodsMoney(goodsSumMoney);
        }else if("3".equals(type)){
            // 减少个无论哪个类别都需要满足同时满足金额信息。
            String standardLine = rebPointsDomain.getPointsDatatype();
            // 根据条件
            Map<String, List<OcContractGoodsDomain>> standardModelContractMap;
            // With datatype 1 the lines are bucketed by the quarter of their gmtCreate month,
            // (month - 1) / 3 + 1, so month 5 falls in bucket 2; any other datatype puts every
            // line into a single YEAR bucket.
            if("1".equals(standardLine)){
                // 季度
                standardModelContractMap = ocContractGoodsDomainList.stream()
                        .collect(Collectors.groupingBy(ocg -> String.valueOf((DateUtil.getMonth(ocg.getGmtCreate()) - 1) / 3 + 1)));
            }else{
                // 年度
                standardModelContractMap = new HashMap<>();
                standardModelContractMap.put("YEAR",ocContractGoodsDomainList);
            }
            // 标准类别模型进行对应计算
            final Map<String, String> standardMap = new HashMap<String, String>() {{
                // Quarter thresholds come from pointsGoodsOp1, Op2, Op3 and pointsGoodsTerm for Q1
                // to Q4, and the yearly threshold reuses pointsGoodsOp1.
                put("Q1", rebPointsGoodsDomain.getPointsGoodsOp1());
                put("Q2", rebPointsGoodsDomain.getPointsGoodsOp2());
                put("Q3", rebPointsGoodsDomain.getPointsGoodsOp3());
                put("Q4", rebPointsGoodsDomain.getPointsGoodsTerm());
                put("YEAR", rebPointsGoodsDomain.getPointsGoodsOp1());
            }};
            Set<String> standardSet = standardModelContractMap.keySet();
            for(String k : standardSet){
                List<OcContractGoodsDomain> v = standardModelContractMap.get(k);
                // Bucket 2 looks up Q2 and YEAR looks up YEAR; a null or non-numeric threshold
                // makes the BigDecimal constructor throw and stops the run.
                BigDecimal standardMoney = new BigDecimal(standardMap.get("1".equals(standardLine)?"Q".concat(k):k));
                BigDecimal goodsMoney = v.stream().map(ocg -> (BigDecimal)Optional.ofNullable(ocg.getContractGoodsOprice()).orElse(BigDecimal.ZERO))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                logger.info("reb.RebPointsServiceImpl.CalculatGoodsAmount" ,k + "=="+standardMoney +"=="+goodsMoney +"==" + pointGoodsRatio);
                // Each bucket is judged on its own and adds its rebate only when its sales reach
                // its threshold; e.g. at ratio 0.05, Q2 sales of 1000 against 800 add 50.00 while
                // Q3 sales of 300 against 500 add nothing.
                if(goodsMoney.compareTo(standardMoney) >= 0){
                    pointGoodsAmount = pointGoodsAmount.add(goodsMoney.multiply(pointGoodsRatio).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
        // BalanceAmount holds the fractional ratio and BalanceAmount1 the rebate amount.
        rebUpointsCleargoodsDomain.setBalanceAmount(pointGoodsRatio);
        rebUpointsCleargoodsDomain.setBalanceAmount1(pointGoodsAmount);
        return rebUpointsCleargoodsDomain;
    }

    /**
     * 获取计算日期的开始与结束的信息，根据类型来计算
     *
     * @param date
     * @param calculateDay
     * @param type
     * @return
     */
    private Date getCalculateDate(Date date, Integer calculateDay, String type, String standardLineType) {
        // Returns one bound of a rule's window, or null meaning do not settle now; a null date,
        // null day count or blank type also gives null. calculateDay takes part only in this null
        // check.
        if (null == date || null == calculateDay || StringUtils.isBlank(type)) {
            return null;
        }
        // nowDate is read once, so the checks below and the returned bound use the same instant.
        Date nowDate = new Date();
        // 1.处理开始的逻辑,未到开始日期，就直接不进行计算
        if ("start".equals(type)) {
            // 1.1检查开始日期是否晚于当前日期
            if (date.getTime() > nowDate.getTime()) {
                // A rule whose start date is still in the future is not settled yet.
                logger.error("reb.RebPointsServiceImpl.getCalculateDate", "未到启动日期");
                return null;
            }
            // 日的话就取上个月同一天的后一天作为开始
            if (StringUtils.isBlank(standardLineType)) {
                // 1.2.获取当前日期到之后规则的计算上个月的范围
                String beforeMonth = DateUtils.getAfterMonth(nowDate, -1, "yyyy-MM-dd");
                // Monthly window start: the day DateUtils.getAfterMonth gives for one month back,
                // plus one day, so if that day is the 15th of the previous month the window opens
                // on its 16th.
                Date beforeDate = DateUtils.addDays(DateUtils.getDateToString(beforeMonth, "yyyy-MM-dd"), 1);
                return beforeDate;
            } else {
                // 1.3. 基于季度或者年度的计算日期
                if ("1".equals(standardLineType) && org.apache.commons.lang3.StringUtils.equalsAny(String.valueOf(DateUtils.getMonth(nowDate)), "4", "7", "10", "1")) {
                    // 季度
                    Date lastQuarterDate = getLastQuarterDate();
                    // Adds one day to getLastQuarterDate's date. Run on 10 April, this gives
                    // 11 January.
                    return DateUtil.getDateToString(DateUtil.getAfterDate(DateUtil.getAfterMonth(lastQuarterDate, 0, "yyyy-MM-dd"), 1, "yyyy-MM-dd"), "yyyy-MM-dd");
                } else if ("2".equals(standardLineType) && DateUtils.getMonth(nowDate) == 1) {
                    // 年度
                    return DateUtil.getDateToString(DateUtil.getAfterDate(DateUtil.getAfterMonth(nowDate, -12, "yyyy-MM-dd"), 1, "yyyy-MM-dd"), "yyyy-MM-dd");
                }
            }
        } else if ("end".equals(type)) {
            // 检查结束日期是否大于当前日期
            long betweenDays = DateUtils.getBetweenDays(date, nowDate);
            // 2.2.1如果订单已经结束
            if (betweenDays <= 0) {
                // When DateUtils.getBetweenDays(date, nowDate) is zero or less, the stored end
                // date bounds the window.
                return date;
            }
            // 2.3 未结束下，到了结算时间就用当前的时间
            else if (StringUtils.isBlank(standardLineType) || ("1".equals(standardLineType) && org.apache.commons.lang3.StringUtils.equalsAny(String.valueOf(DateUtils.getMonth(nowDate)), "4", "7", "10", "1")) || ("2".equals(standardLineType) && DateUtils.getMonth(nowDate) == 1)) {
                // Otherwise the window ends now for monthly rules, and for type 3 only in the same
                // closing months the start branch accepts, so both bounds agree on when a rule
                // runs.
                return nowDate;
            }

        }
        // Type 3 rules reach this null outside their closing months: quarterly ones except in
        // months 1, 4, 7 and 10, yearly ones except in month 1. In month 1 the yearly start is
        // twelve months before today plus one day.
        return null;
    }

    /**
     * Same day three months back, with months 1 to 3 wrapping to 10 to 12 of the previous year and
     * the day capped at the target month's length; e.g. month 5 day 31 becomes month 2 with the
     * day capped at 28 or 29. Uses LocalDate.now in the system zone and returns that day's
     * midnight.
     */
    private static Date getLastQuarterDate() {
        // 获取当前日期
        LocalDate date = LocalDate.now();
        int year = date.getYear();
        int month = date.getMonthValue();
        int day = date.getDayOfMonth();

        // 回退三个月
        if (month <= 3) {
            // 第一季度
            year -= 1;
            month += 9;
        } else {
            // 2、3、4季度
            month -= 3;
        }

        // 三个月前的同一天
        LocalDate lastQuarterStart = LocalDate.of(year, month, Math.min(day, YearMonth.of(year, month).lengthOfMonth()));
        return Date.from(lastQuarterStart.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }


    /**
     * 根据数据信息，组合对应的用户信息，以便于根据团镇查询条件的信息
     *
     * @param rebUpointsClearDomainList
     * @return
     */
    private List<RebUpointsClearDomain> assRebUpointsUser(List<RebUpointsClearDomain> rebUpointsClearDomainList) {
        // 1.基于用户信息，获取对应的团镇对应的
        if (ListUtil.isEmpty(rebUpointsClearDomainList)) {
            // A null or empty list is returned unchanged.
            return rebUpointsClearDomainList;
        }
        // For each record, sums the non-null contractGoodsMoney of its goods into upointsClearNum
        // and joins their brand codes, then asks the remote um.userinfoQua.queryUserinfoQuaPage
        // service for the member's qualification values under those brands and stores them
        // comma-joined in pointsUserqua.
        for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
            String brandCodeStr = "";
            // 合约信息中，对应品牌信息的需要拿取到
            if(ListUtil.isNotEmpty(rebUpointsClearDomain.getRebUpointsCleargoodsDomainList())){
                BigDecimal reduceMoney = rebUpointsClearDomain.getRebUpointsCleargoodsDomainList().stream()
                        .map(RebUpointsCleargoodsDomain::getContractGoodsMoney)
                        .filter(money -> null != money)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // A brand code left unset by a failed SKU lookup is joined as the text null.
                brandCodeStr = rebUpointsClearDomain.getRebUpointsCleargoodsDomainList().stream().map(RebUpointsCleargoodsDomain::getBrandCode).collect(Collectors.joining(","));
                rebUpointsClearDomain.setUpointsClearNum(reduceMoney);

            }
            // A record with no goods queries with an empty brand string and keeps upointsClearNum
            // unset; a null member code is sent as the text null.
            Map<String, Object> queryParamMap = getQueryParamMap("userinfoCode,userinfoQuaKey,tenantCode",
                    new Object[]{String.valueOf(rebUpointsClearDomain.getMemberCcode()), String.valueOf(brandCodeStr), rebUpointsClearDomain.getTenantCode()});
            Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryParamMap});
            QueryResult<UmUserinfoQuaDomain> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", sendMap, UmUserinfoQuaDomain.class);
            // When the service returns nothing, pointsUserqua is left unset and the record is
            // still kept.
            if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
                String collectStr = queryResutl.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));
                rebUpointsClearDomain.setPointsUserqua(collectStr);
            }
        }
        return rebUpointsClearDomainList;
    }

    /**
     * 通过合约商品信息，获取对应的sku信息
     *
     * @param ocContractGoodsDomain 合约商品信息
     * @return sku信息
     */
    private Map<String, Object> getSkuInfo(OcContractGoodsDomain ocContractGoodsDomain) {
        // Fetches the SKU by tenant and skuCode through the internal router's
        // rs.sku.getSkuDomainByCode call and parses the JSON reply into a map. A null goods line
        // returns null, and an empty reply is logged and also gives null, so the caller leaves
        // brand fields unset.
        if (null == ocContractGoodsDomain) {
            return null;
        }
        //基于对应的合约，挨个来
        String tenantCode = ocContractGoodsDomain.getTenantCode();
        String skuCode = ocContractGoodsDomain.getSkuCode();
        Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,skuCode",
                new Object[]{tenantCode, skuCode}
        );
        Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryParamMap});
        Object skuStr = getInternalRouter().inInvoke("rs.sku.getSkuDomainByCode", sendMap);
        if (EmptyUtil.isEmpty(skuStr)) {
            logger.error("reb.RebPointsServiceImpl.CalculateRebPointsSingle.getSkuInfo.skuStr", JsonUtil.buildNormalBinder().toJson(queryParamMap));
            return null;
        }
        Map<String, Object> skuMap = JsonUtil.buildNormalBinder().getJsonToMap(skuStr.toString(), String.class, Object.class);
        return skuMap;
    }

    /**
     * Pages through oc.contract.queryContractPageReDomain 150 rows at a time, limited to
     * RebConstants.CONTRACT_COMPLETE_STATE with childFlag 1, until a page is null, empty or
     * shorter than 150; e.g. 320 contracts arrive as 150, 150 and 20. The caller's map is changed
     * in place with these keys.
     */
    private List<OcContractReDomain> queryContractPageToCalculate(Map<String, Object> queryParamMap) {
        int page = 0;
        int rows = 150;
        queryParamMap.put("dataState", RebConstants.CONTRACT_COMPLETE_STATE);
        queryParamMap.put("childFlag", "1");
        queryParamMap.put("rows", String.valueOf(rows));
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        do {
            page++;
            // page and rows are put back as strings on every pass because makePage replaced them
            // with Integers, and its String casts would otherwise fail from the second page on.
            queryParamMap.put("page", String.valueOf(page));
            queryParamMap.put("rows", String.valueOf(rows));
            makePage(queryParamMap);
            Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryParamMap});

            QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
            // An empty page after full ones still returns what was gathered, e.g. exactly 300
            // contracts end on an empty third page.
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                return ocContractReDomainList;
            }
            ocContractReDomainList.addAll(queryResutl.getList());
            if (queryResutl.getList().size() < rows) {
                break;
            }
        } while (true);
        return ocContractReDomainList;
    }

    /**
     * Map keys shared by makePage: page and rows from the caller, startRow and endRow for the
     * mapper.
     */
    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";
    /**
     * Turns string page and rows into startRow and endRow offsets in place and stores page and
     * rows back as Integers. No page key leaves the map untouched; a blank page counts as 1 and
     * blank or 0 rows as 10. E.g. page 3, rows 150 give startRow 300 and endRow 450; non-numeric
     * text throws NumberFormatException.
     */
    public static void makePage(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        String upage = (String) map.get(ui_page);
        if (null == upage) {
            return;
        }
        if (StringUtils.isBlank(upage)) {
            upage = "1";
        }
        String urows = (String) map.get(ui_rows);
        if (StringUtils.isBlank(urows) || "0".equals(urows)) {
            urows = "10";
        }
        // The products are worked out as long and then narrowed with intValue.
        map.put(dao_startRow, Long.valueOf(Long.valueOf(urows) * (Long.valueOf(upage) - 1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(urows) * Long.valueOf(upage)).intValue());
        map.put(ui_rows, Long.valueOf(urows).intValue());
        map.put(ui_page, Long.valueOf(upage).intValue());
    }

    /**
     * 检查该数据是否合法
     *
     * @param rebPointsDomainList
     * @return
     */
    private boolean checkRebPointData(List<RebPointsDomain> rebPointsDomainList) {
        // Returns true when the list is empty or any rule lacks goods or user rules, and false
        // only when every rule has both.
        if (ListUtil.isEmpty(rebPointsDomainList)) {
            return true;
        }
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {
            if (ListUtil.isEmpty(rebPointsDomain.getRebPointsGoodsDomainList()) || ListUtil.isEmpty(rebPointsDomain.getRebPointsUsersDomainList())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算数据信息需要转换
     */
    private List<RebPointsDomain> assRebPointsDomainConvert(List<RebPoints> rebPointsList) {
        // Copies each model into a new RebPointsDomain; a copy failure is rethrown unchecked and
        // ends the job. Empty input gives an empty list.
        List<RebPointsDomain> rebPointsDomainList = new ArrayList<>();
        // 2.获取数据信息
        if (ListUtil.isEmpty(rebPointsList)) {
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.assRebPointsDomain.param", "params is null");
            return rebPointsDomainList;
        }
        for (RebPoints rebPoints : rebPointsList) {
            RebPointsDomain rebPointsDomainObj = new RebPointsDomain();
            try {
                BeanUtils.copyAllPropertys(rebPointsDomainObj, rebPoints);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            rebPointsDomainList.add(rebPointsDomainObj);
        }
        return rebPointsDomainList;
    }

    /**
     * 计算数据主体信息
     */
    private List<RebPointsDomain> assRebPointsDomain(List<RebPointsDomain> rebPointsList) {
        // 2.获取数据信息
        if (ListUtil.isEmpty(rebPointsList)) {
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.assRebPointsDomain.param", "params is null");
            // Null or empty input is logged and returned as is.
            return rebPointsList;
        }
        // Fills each rule's goods and user lists in place from the mappers by pointsCode and
        // tenantCode, but only where a list is still empty, so callers may pre-load them. A rule
        // with no goods rows or no user rows raises ApiException naming its code, which aborts the
        // whole settlement run.
        for (RebPointsDomain rebPoints : rebPointsList) {
            String pointsCode = rebPoints.getPointsCode();
            // 2.1获取商品信息
            Map<String, Object> queryParamMap = getQueryParamMap("pointsCode,tenantCode", new Object[]{pointsCode, rebPoints.getTenantCode()});
            if (ListUtil.isEmpty(rebPoints.getRebPointsGoodsDomainList())) {
                List<RebPointsGoods> queryRebGoodsList = rebPointsGoodsMapper.query(queryParamMap);
                if (ListUtil.isEmpty(queryRebGoodsList)) {
                    logger.error("reb.RebPointsServiceImpl.loadUpointsJob.assRebPointsDomain.queryRebGoodsList", pointsCode);
                    throw new ApiException("assRebPointsDomain.queryRebGoodsList:" + pointsCode);
                }

                // The JSON round trip turns RebPointsGoods rows into RebPointsGoodsDomain objects
                // field by field by name.
                String queryRebGoodsListJson = JsonUtil.buildNormalBinder().toJson(queryRebGoodsList);
                List<RebPointsGoodsDomain> rebPointsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(queryRebGoodsListJson, RebPointsGoodsDomain.class);
                rebPoints.setRebPointsGoodsDomainList(rebPointsGoodsDomainList);

            }
            // 2.2获取人群规则
            if (ListUtil.isEmpty(rebPoints.getRebPointsUsersDomainList())) {
                List<RebPointsUsers> queryRebUsersList = rebPointsUsersMapper.query(queryParamMap);
                if (ListUtil.isEmpty(queryRebUsersList)) {
                    logger.error("reb.RebPointsServiceImpl.loadUpointsJob.assRebPointsDomain.queryRebUsersList", pointsCode);
                    throw new ApiException("assRebPointsDomain.queryRebUsersList:" + pointsCode);
                }
                // User rows take the same JSON round trip into RebPointsUsersDomain, whose
                // pointsUserOp values later limit the contract query.
                String queryRebUsersListJson = JsonUtil.buildNormalBinder().toJson(queryRebUsersList);
                List<RebPointsUsersDomain> rebPointsUsersDomainList = JsonUtil.buildNormalBinder().getJsonToList(queryRebUsersListJson, RebPointsUsersDomain.class);
                rebPoints.setRebPointsUsersDomainList(rebPointsUsersDomainList);
            }
        }
        return rebPointsList;
    }

}
