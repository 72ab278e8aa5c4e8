/*
 * Provides create, read, update, state-change, delete and paged-query operations for three record
 * kinds: points users, their conf records and their uconf records. Each kind has a matching set of
 * private helpers, and each helper calls one mapper and either logs and returns a fallback or
 * wraps the failure in an ApiException. Public methods validate input, build a model from the
 * incoming domain object, stamp defaults, then hand the model to the matching helper. Creation
 * goes through check, make, then set-defaults before the insert. Updates load the stored row first
 * and overlay the domain onto it, so the primary key must already exist.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsuserConfMapper;
import com.talvibex.laser.service.reb.dao.RebPointsuserMapper;
import com.talvibex.laser.service.reb.dao.RebPointsuserUconfMapper;
import com.talvibex.laser.service.reb.domain.RebPointsuserConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserConfReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserUconfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserUconfReDomain;
import com.talvibex.laser.service.reb.model.RebPointsuser;
import com.talvibex.laser.service.reb.model.RebPointsuserConf;
import com.talvibex.laser.service.reb.model.RebPointsuserUconf;
import com.talvibex.laser.service.reb.service.RebPointsuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户积分档案表(PointsUser)服务实现类
 */
public class RebPointsuserServiceImpl extends BaseServiceImpl implements RebPointsuserService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a code such as
     * reb.RebPointsuserServiceImpl.updatePointsuserModel.num points back to the helper that raised
     * it.
     */
    private static final String SYS_CODE = "reb.RebPointsuserServiceImpl";

    /**
     * One mapper per record kind. They are filled only through the setters below, so each must be
     * injected before any method that touches its kind is called.
     */
    private RebPointsuserMapper rebPointsuserMapper;
    private RebPointsuserConfMapper rebPointsuserConfMapper;
    private RebPointsuserUconfMapper rebPointsuserUconfMapper;


    /**
     * Setter injection point for the points-user mapper; getSysDate also reads the database time
     * through this mapper, so conf and uconf defaults depend on it too.
     */
    public void setRebPointsuserMapper(RebPointsuserMapper rebPointsuserMapper) {
        this.rebPointsuserMapper = rebPointsuserMapper;
    }

    public void setRebPointsuserConfMapper(RebPointsuserConfMapper rebPointsuserConfMapper) {
        this.rebPointsuserConfMapper = rebPointsuserConfMapper;
    }

    public void setRebPointsuserUconfMapper(RebPointsuserUconfMapper rebPointsuserUconfMapper) {
        this.rebPointsuserUconfMapper = rebPointsuserUconfMapper;
    }

    /**
     * Reads the current time from the database through the mapper rather than the JVM clock, so
     * stored timestamps follow the database clock. If the query throws, the error is logged and
     * null is returned instead of propagating.
     */
    private Date getSysDate() {
        try {
            return this.rebPointsuserMapper.selectSysDate();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
  
    /**
     * Returns an empty string when the domain is acceptable and a non-blank message otherwise. A
     * null domain short-circuits with its own message; a blank tenant code appends a message
     * ending in a semicolon, so further checks could be concatenated onto rs.
     */
    private String checkPointsuser(RebPointsuserDomain rebPointsuserDomain) {
        String rs = "";
        if (null == rebPointsuserDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsuserDomain.getTenantCode())) {
            rs = rs + "TenantCode为空;";
        }
        return rs;
    }
  
    /**
     * Fills insert-time defaults in place. A missing dataState becomes 0, and a caller-supplied
     * gmtCreate is kept. gmtModified is always overwritten, and a code is generated only when the
     * caller left it blank.
     */
    private void setPointsuserDefault(RebPointsuser rebPointsuser) {
        if (null == rebPointsuser) {
            return;
        }
        if (null == rebPointsuser.getDataState()) {
            rebPointsuser.setDataState(0);
        }
        // One database time is fetched and reused so gmtCreate and gmtModified match exactly on a
        // new row; two calls could differ by a few milliseconds.
        Date sysDate = this.getSysDate();
        if (null == rebPointsuser.getGmtCreate()) {
            rebPointsuser.setGmtCreate(sysDate);
        }
        rebPointsuser.setGmtModified(sysDate);
        // The generated code comes from the inherited getNo, keyed by this record kind and the
        // row's tenant code, so the tenant code must already have been copied onto the model.
        if (StringUtils.isBlank(rebPointsuser.getPointsuserCode())) {
           rebPointsuser.setPointsuserCode(this.getNo(null, "RebPointsuser", "rebPointsuser", rebPointsuser.getTenantCode()));
        }
    }

    

    /**
     * Returns the mapper's maximum code, or 0 when the mapper call throws; rsid exists only as
     * that fallback value.
     */
    private int getPointsuserMaxCode() {
        int rsid = 0;
        try {
            return this.rebPointsuserMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserMaxCode", e);
        }
        return rsid;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * loaded row and the overlaid domain left in them.
     */
    private void setPointsuserUpdataDefault(RebPointsuser rebPointsuser) {
        if (null == rebPointsuser) {
            return;
        }
        rebPointsuser.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure, such as a constraint violation,
     * surfaces as an ApiException carrying the original cause.
     */
    private void savePointsuserModel(RebPointsuser rebPointsuser)
            throws ApiException {
        if (null == rebPointsuser) {
            return;
        }
        try {
            this.rebPointsuserMapper.insert(rebPointsuser);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserModel.ex", e);
        }
    }
    
    /**
     * Null or empty lists return without touching the database. Otherwise the whole list goes to
     * one insertBatch call, so a failure is reported once for the batch rather than per row.
     */
    private void savePointsuserBatchModel(List<RebPointsuser> rebPointsuserList)
            throws ApiException {
        if (null == rebPointsuserList || rebPointsuserList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsuserMapper.insertBatch(rebPointsuserList);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so callers cannot tell "no such id" from
     * "query failed".
     */
    private RebPointsuser getPointsuserModelById(Integer pointsuserId) {
        if (null == pointsuserId) {
            return null;
        }
        try {
            return this.rebPointsuserMapper.selectByPrimaryKey(pointsuserId);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserModelById", e);
        }
        return null;
    }
    
    /**
     * The map is passed straight to getByCode; callers build it with tenantCode plus the code key.
     * An empty map returns null without querying.
     */
    private RebPointsuser getPointsuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsuserMapper.getByCode(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is unchecked, which is why this method can throw it without a throws clause.
     * Mapper exceptions are wrapped with the .ex suffix.
     */
    private void delPointsuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsuserModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 rows (code not found) or 2 rows (duplicate codes for
        // the tenant) both raise the .num error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsuserModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, applied to the primary key; a null id is a
     * silent no-op.
     */
    private void deletePointsuserModel(Integer pointsuserId)
            throws ApiException {
        if (null == pointsuserId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserMapper.deleteByPrimaryKey(pointsuserId);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsuserModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsuserModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row, so an id that
     * vanished after it was loaded raises .num.
     */
    private void updatePointsuserModel(RebPointsuser rebPointsuser)
            throws ApiException {
        if (null == rebPointsuser) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserMapper.updateByPrimaryKey(rebPointsuser);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsuserModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsuserModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; a null id or null target state skips the call
     * entirely without error.
     */
    private void updateStatePointsuserModel(Integer pointsuserId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == pointsuserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsuserId",pointsuserId);
        map.put("dataState",dataState);
        // oldDataState is put even when null, leaving it to the mapper's statement to decide how a
        // null old state is matched.
        map.put("oldDataState",oldDataState);
        // putAll runs after the fixed keys, so a paramMap entry named dataState or pointsuserId
        // replaces the value set above, e.g. {dataState=2} turns a requested state 1 into 2.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only 0 rows, for
        // example when the current state differs from oldDataState, is treated as failure.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserModel.null");
        }
    }
    
    /**
     * Code-based twin of the state change. It keys the update on tenantCode plus pointsuserCode
     * and checks only the code for blankness; the public wrapper also checks the tenant code.
     */
    private void updateStatePointsuserModelByCode(String tenantCode, String pointsuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(pointsuserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserCode",pointsuserCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserMapper.updateStateByCode(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserModelByCode.null");
        }
    }

    /**
     * Passes the target model and the domain to BeanUtils.copyAllPropertys and returns the model.
     * When an existing model is given, it is modified in place, which is how updates overlay
     * changes onto the stored row. A copy failure is logged and yields null.
     */
    private RebPointsuser makePointsuser(RebPointsuserDomain rebPointsuserDomain, RebPointsuser rebPointsuser) {
        if (null == rebPointsuserDomain) {
            return null;
        }
        if(null == rebPointsuser){
            rebPointsuser = new RebPointsuser();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsuser, rebPointsuserDomain);
            return rebPointsuser;
        }
            catch (Exception e) {
            this.logger.error(SYS_CODE+".makePointsuser", e);
        }
        return null;
    }

    /**
     * Builds a fresh response domain from a stored model with the same copy utility, returning
     * null for a null model or a failed copy.
     */
    private RebPointsuserReDomain makeRebPointsuserReDomain(RebPointsuser rebPointsuser) {
        if (null == rebPointsuser) {
            return null;
        }
        RebPointsuserReDomain rebPointsuserReDomain = new RebPointsuserReDomain();
        try {
            BeanUtils.copyAllPropertys(rebPointsuserReDomain, rebPointsuser);
            return rebPointsuserReDomain;
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebPointsuserReDomain", e);
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers iterating the list
     * must allow for null.
     */
    private List<RebPointsuser> queryPointsuserModelPage(Map<String, Object> map) {
        try {
            return this.rebPointsuserMapper.query(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPointsuserModel", e);
            return null;
        }
    }

    /**
     * Shares its map with the query so the total matches the same filter; a failure is logged and
     * reported as 0.
     */
    private int countPointsuser(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebPointsuserMapper.count(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".countPointsuser", e);
        }
        return count;
    }
    
    /**
     * Validation comes before copying, so an invalid domain raises the .checkPointsuser error with
     * the message text and nothing is built. Defaults are applied last so they only fill what the
     * copy left empty.
     */
    private RebPointsuser createRebPointsuser(RebPointsuserDomain rebPointsuserDomain) {
        String checkPointsuser = this.checkPointsuser(rebPointsuserDomain);
        if (StringUtils.isNotBlank(checkPointsuser)) {
            throw new ApiException(SYS_CODE+".savePointsuser.checkPointsuser", checkPointsuser);
        }
        RebPointsuser rebPointsuser = this.makePointsuser(rebPointsuserDomain, null);
        this.setPointsuserDefault(rebPointsuser);
        return rebPointsuser;
    }

/**
 * Conf-record version of the validation: empty string when valid, a message for a null domain or a
 * blank tenant code.
 */
private String checkPointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain) {
        String rs = "";
        if (null == rebPointsuserConfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsuserConfDomain.getTenantCode())) {
            rs = rs + "TenantCode为空;";
        }
        return rs;
    }
  
    /**
     * Same default rules as for points users: dataState 0 if absent, gmtCreate kept if present,
     * gmtModified always set from the database time, and a code generated from the conf-kind key
     * and the tenant code when blank.
     */
    private void setPointsuserConfDefault(RebPointsuserConf rebPointsuserConf) {
        if (null == rebPointsuserConf) {
            return;
        }
        if (null == rebPointsuserConf.getDataState()) {
            rebPointsuserConf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rebPointsuserConf.getGmtCreate()) {
            rebPointsuserConf.setGmtCreate(sysDate);
        }
        rebPointsuserConf.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebPointsuserConf.getPointsuserConfCode())) {
           rebPointsuserConf.setPointsuserConfCode(this.getNo(null, "RebPointsuserConf", "rebPointsuserConf", rebPointsuserConf.getTenantCode()));
        }
    }

    

    /**
     * Maximum conf code from the conf mapper, falling back to 0 when the call throws.
     */
    private int getPointsuserConfMaxCode() {
        int rsid = 0;
        try {
            return this.rebPointsuserConfMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserConfMaxCode", e);
        }
        return rsid;
    }

    /**
     * Refreshes only gmtModified on a conf row before it is written back.
     */
    private void setPointsuserConfUpdataDefault(RebPointsuserConf rebPointsuserConf) {
        if (null == rebPointsuserConf) {
            return;
        }
        rebPointsuserConf.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one conf row, wrapping mapper failures in ApiException; a null model does nothing.
     */
    private void savePointsuserConfModel(RebPointsuserConf rebPointsuserConf)
            throws ApiException {
        if (null == rebPointsuserConf) {
            return;
        }
        try {
            this.rebPointsuserConfMapper.insert(rebPointsuserConf);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserConfModel.ex", e);
        }
    }
    
    /**
     * Inserts all conf rows in one mapper call; a null or empty list is skipped.
     */
    private void savePointsuserConfBatchModel(List<RebPointsuserConf> rebPointsuserConfList)
            throws ApiException {
        if (null == rebPointsuserConfList || rebPointsuserConfList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsuserConfMapper.insertBatch(rebPointsuserConfList);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserConfBatchModel.ex", e);
        }
    }

    /**
     * Conf lookup by id; null id or a failed query both give null.
     */
    private RebPointsuserConf getPointsuserConfModelById(Integer pointsuserConfId) {
        if (null == pointsuserConfId) {
            return null;
        }
        try {
            return this.rebPointsuserConfMapper.selectByPrimaryKey(pointsuserConfId);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserConfModelById", e);
        }
        return null;
    }
    
    /**
     * Conf lookup by a tenantCode plus pointsuserConfCode map, returning null on an empty map or a
     * failed query.
     */
    private RebPointsuserConf getPointsuserConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsuserConfMapper.getByCode(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserConfModelByCode", e);
            return null;
        }
    }

    /**
     * Removes a conf row by code and demands exactly one deleted row.
     */
    private void delPointsuserConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserConfMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsuserConfModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsuserConfModelByCode.num");
        }
    }

    /**
     * Removes a conf row by id with the same exactly-one-row rule.
     */
    private void deletePointsuserConfModel(Integer pointsuserConfId)
            throws ApiException {
        if (null == pointsuserConfId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserConfMapper.deleteByPrimaryKey(pointsuserConfId);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsuserConfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsuserConfModel.num");
        }
    }

    /**
     * Writes a full conf row by id; anything other than one affected row raises the .num error.
     */
    private void updatePointsuserConfModel(RebPointsuserConf rebPointsuserConf)
            throws ApiException {
        if (null == rebPointsuserConf) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserConfMapper.updateByPrimaryKey(rebPointsuserConf);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsuserConfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsuserConfModel.num");
        }
    }

    /**
     * Conf state change keyed on pointsuserConfId. paramMap entries override the fixed keys, and
     * zero affected rows raises the .null error.
     */
    private void updateStatePointsuserConfModel(Integer pointsuserConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == pointsuserConfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsuserConfId",pointsuserConfId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserConfMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserConfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserConfModel.null");
        }
    }
    
    /**
     * Conf state change keyed on tenantCode and pointsuserConfCode, with the same override and
     * row-count rules as the id version.
     */
    private void updateStatePointsuserConfModelByCode(String tenantCode, String pointsuserConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(pointsuserConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserConfCode",pointsuserConfCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserConfMapper.updateStateByCode(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserConfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserConfModelByCode.null");
        }
    }

    /**
     * Overlays a conf domain onto a given or new conf model; a copy failure is logged and gives
     * null.
     */
    private RebPointsuserConf makePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain, RebPointsuserConf rebPointsuserConf) {
        if (null == rebPointsuserConfDomain) {
            return null;
        }
        if(null == rebPointsuserConf){
            rebPointsuserConf = new RebPointsuserConf();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsuserConf, rebPointsuserConfDomain);
            return rebPointsuserConf;
        }
            catch (Exception e) {
            this.logger.error(SYS_CODE+".makePointsuserConf", e);
        }
        return null;
    }

    /**
     * Builds a conf response domain from a stored conf row, or null if the row is null or the copy
     * fails.
     */
    private RebPointsuserConfReDomain makeRebPointsuserConfReDomain(RebPointsuserConf rebPointsuserConf) {
        if (null == rebPointsuserConf) {
            return null;
        }
        RebPointsuserConfReDomain rebPointsuserConfReDomain = new RebPointsuserConfReDomain();
        try {
            BeanUtils.copyAllPropertys(rebPointsuserConfReDomain, rebPointsuserConf);
            return rebPointsuserConfReDomain;
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebPointsuserConfReDomain", e);
        }
        return null;
    }

    /**
     * Conf page query; a failure is logged and null is returned in place of the list.
     */
    private List<RebPointsuserConf> queryPointsuserConfModelPage(Map<String, Object> map) {
        try {
            return this.rebPointsuserConfMapper.query(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPointsuserConfModel", e);
            return null;
        }
    }

    /**
     * Conf total for the same filter map, or 0 when counting fails.
     */
    private int countPointsuserConf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebPointsuserConfMapper.count(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".countPointsuserConf", e);
        }
        return count;
    }
    
    /**
     * Validates, copies and stamps defaults for one conf domain, throwing before any copy when
     * validation fails.
     */
    private RebPointsuserConf createRebPointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain) {
        String checkPointsuserConf = this.checkPointsuserConf(rebPointsuserConfDomain);
        if (StringUtils.isNotBlank(checkPointsuserConf)) {
            throw new ApiException(SYS_CODE+".savePointsuserConf.checkPointsuserConf", checkPointsuserConf);
        }
        RebPointsuserConf rebPointsuserConf = this.makePointsuserConf(rebPointsuserConfDomain, null);
        this.setPointsuserConfDefault(rebPointsuserConf);
        return rebPointsuserConf;
    }

/**
 * Uconf validation with the same rules: a null domain or blank tenant code produces a non-blank
 * message.
 */
private String checkPointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain) {
        String rs = "";
        if (null == rebPointsuserUconfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsuserUconfDomain.getTenantCode())) {
            rs = rs + "TenantCode为空;";
        }
        return rs;
    }
  
    /**
     * Insert-time defaults for uconf rows, generating the code from the uconf-kind key and the
     * row's tenant code when none was supplied.
     */
    private void setPointsuserUconfDefault(RebPointsuserUconf rebPointsuserUconf) {
        if (null == rebPointsuserUconf) {
            return;
        }
        if (null == rebPointsuserUconf.getDataState()) {
            rebPointsuserUconf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rebPointsuserUconf.getGmtCreate()) {
            rebPointsuserUconf.setGmtCreate(sysDate);
        }
        rebPointsuserUconf.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebPointsuserUconf.getPointsuserUconfCode())) {
           rebPointsuserUconf.setPointsuserUconfCode(this.getNo(null, "RebPointsuserUconf", "rebPointsuserUconf", rebPointsuserUconf.getTenantCode()));
        }
    }

    

    /**
     * Maximum uconf code, or 0 if the uconf mapper throws.
     */
    private int getPointsuserUconfMaxCode() {
        int rsid = 0;
        try {
            return this.rebPointsuserUconfMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserUconfMaxCode", e);
        }
        return rsid;
    }

    /**
     * Sets only gmtModified on a uconf row about to be updated.
     */
    private void setPointsuserUconfUpdataDefault(RebPointsuserUconf rebPointsuserUconf) {
        if (null == rebPointsuserUconf) {
            return;
        }
        rebPointsuserUconf.setGmtModified(this.getSysDate());
    }

    /**
     * Single uconf insert; a null model is skipped and mapper failures become ApiException.
     */
    private void savePointsuserUconfModel(RebPointsuserUconf rebPointsuserUconf)
            throws ApiException {
        if (null == rebPointsuserUconf) {
            return;
        }
        try {
            this.rebPointsuserUconfMapper.insert(rebPointsuserUconf);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserUconfModel.ex", e);
        }
    }
    
    /**
     * Uconf batch insert in one mapper call, skipped for null or empty input.
     */
    private void savePointsuserUconfBatchModel(List<RebPointsuserUconf> rebPointsuserUconfList)
            throws ApiException {
        if (null == rebPointsuserUconfList || rebPointsuserUconfList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsuserUconfMapper.insertBatch(rebPointsuserUconfList);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsuserUconfBatchModel.ex", e);
        }
    }

    /**
     * Uconf fetch by id, with null for a null id or a logged failure.
     */
    private RebPointsuserUconf getPointsuserUconfModelById(Integer pointsuserUconfId) {
        if (null == pointsuserUconfId) {
            return null;
        }
        try {
            return this.rebPointsuserUconfMapper.selectByPrimaryKey(pointsuserUconfId);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserUconfModelById", e);
        }
        return null;
    }
    
    /**
     * Uconf fetch by a code map; an empty map or a failed query gives null.
     */
    private RebPointsuserUconf getPointsuserUconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsuserUconfMapper.getByCode(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsuserUconfModelByCode", e);
            return null;
        }
    }

    /**
     * Uconf delete by code, requiring exactly one removed row.
     */
    private void delPointsuserUconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserUconfMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsuserUconfModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsuserUconfModelByCode.num");
        }
    }

    /**
     * Uconf delete by id, requiring exactly one removed row.
     */
    private void deletePointsuserUconfModel(Integer pointsuserUconfId)
            throws ApiException {
        if (null == pointsuserUconfId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserUconfMapper.deleteByPrimaryKey(pointsuserUconfId);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsuserUconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsuserUconfModel.num");
        }
    }

    /**
     * Full uconf update by id, requiring exactly one affected row.
     */
    private void updatePointsuserUconfModel(RebPointsuserUconf rebPointsuserUconf)
            throws ApiException {
        if (null == rebPointsuserUconf) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsuserUconfMapper.updateByPrimaryKey(rebPointsuserUconf);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsuserUconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsuserUconfModel.num");
        }
    }

    /**
     * Uconf state change by id; later paramMap keys win over the fixed ones, and at least one row
     * must change.
     */
    private void updateStatePointsuserUconfModel(Integer pointsuserUconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == pointsuserUconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsuserUconfId",pointsuserUconfId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserUconfMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserUconfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserUconfModel.null");
        }
    }
    
    /**
     * Uconf state change by tenant and code, with the same rules as the id-based version.
     */
    private void updateStatePointsuserUconfModelByCode(String tenantCode, String pointsuserUconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(pointsuserUconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserUconfCode",pointsuserUconfCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.rebPointsuserUconfMapper.updateStateByCode(map);
        }
        catch (Exception e) {
            throw new ApiException( SYS_CODE + ".updateStatePointsuserUconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsuserUconfModelByCode.null");
        }
    }

    /**
     * Overlays a uconf domain onto a given or new uconf model, returning null if copying fails.
     */
    private RebPointsuserUconf makePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain, RebPointsuserUconf rebPointsuserUconf) {
        if (null == rebPointsuserUconfDomain) {
            return null;
        }
        if(null == rebPointsuserUconf){
            rebPointsuserUconf = new RebPointsuserUconf();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsuserUconf, rebPointsuserUconfDomain);
            return rebPointsuserUconf;
        }
            catch (Exception e) {
            this.logger.error(SYS_CODE+".makePointsuserUconf", e);
        }
        return null;
    }

    /**
     * Builds a uconf response domain from a stored row, or null for a null row or a failed copy.
     */
    private RebPointsuserUconfReDomain makeRebPointsuserUconfReDomain(RebPointsuserUconf rebPointsuserUconf) {
        if (null == rebPointsuserUconf) {
            return null;
        }
        RebPointsuserUconfReDomain rebPointsuserUconfReDomain = new RebPointsuserUconfReDomain();
        try {
            BeanUtils.copyAllPropertys(rebPointsuserUconfReDomain, rebPointsuserUconf);
            return rebPointsuserUconfReDomain;
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebPointsuserUconfReDomain", e);
        }
        return null;
    }

    /**
     * Uconf page query, with null returned on failure.
     */
    private List<RebPointsuserUconf> queryPointsuserUconfModelPage(Map<String, Object> map) {
        try {
            return this.rebPointsuserUconfMapper.query(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPointsuserUconfModel", e);
            return null;
        }
    }

    /**
     * Uconf total for the filter, or 0 on failure.
     */
    private int countPointsuserUconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebPointsuserUconfMapper.count(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE+".countPointsuserUconf", e);
        }
        return count;
    }
    
    /**
     * Builds a validated, defaulted uconf model ready for insert; invalid input throws before
     * anything is built.
     */
    private RebPointsuserUconf createRebPointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain) {
        String checkPointsuserUconf = this.checkPointsuserUconf(rebPointsuserUconfDomain);
        if (StringUtils.isNotBlank(checkPointsuserUconf)) {
            throw new ApiException(SYS_CODE+".savePointsuserUconf.checkPointsuserUconf", checkPointsuserUconf);
        }
        RebPointsuserUconf rebPointsuserUconf = this.makePointsuserUconf(rebPointsuserUconfDomain, null);
        this.setPointsuserUconfDefault(rebPointsuserUconf);
        return rebPointsuserUconf;
    }

	/**
	 * Returns the code held by the saved model, which is the caller's own code or the one
	 * generated during defaulting.
	 */
	@Override
    public String savePointsuser(RebPointsuserDomain rebPointsuserDomain) throws ApiException {
        RebPointsuser rebPointsuser = this.createRebPointsuser(rebPointsuserDomain);
        this.savePointsuserModel(rebPointsuser);
        return rebPointsuser.getPointsuserCode();
    }

    /**
     * Null or empty input returns null rather than an empty string, so callers can tell "nothing
     * saved" from a saved batch.
     */
    @Override
    public String savePointsuserBatch(List<RebPointsuserDomain> rebPointsuserDomainList) throws ApiException {
        if (null == rebPointsuserDomainList || rebPointsuserDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsuser> rebPointsuserList = new ArrayList<RebPointsuser>();
        String code = "";
        // Each element is validated and defaulted before anything is inserted, so one invalid
        // element throws and none of the batch reaches the database. code is overwritten each
        // pass, so for three elements only the third one's code is returned.
        for (RebPointsuserDomain rebPointsuserDomain : rebPointsuserDomainList) {
            RebPointsuser rebPointsuser = createRebPointsuser(rebPointsuserDomain);
            code = rebPointsuser.getPointsuserCode();
            rebPointsuserList.add(rebPointsuser);
        }
        // The insert happens once, after the loop, with the fully prepared list.
        this.savePointsuserBatchModel(rebPointsuserList);
        return code;
    }

    /**
     * The null-id check duplicates the helper's own, but a null dataState still passes here and is
     * then skipped silently by the helper.
     */
    @Override
    public void updatePointsuserState(Integer pointsuserId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsuserId){
            return;
        }
        this.updateStatePointsuserModel(pointsuserId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and code must be non-blank, which is stricter than the helper, so a blank
     * tenant never reaches a code-keyed update.
     */
    @Override
    public void updatePointsuserStateByCode(String tenantCode, String pointsuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsuserCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePointsuserModelByCode(tenantCode, pointsuserCode, dataState, oldDataState, paramMap);
    }

    /**
     * Runs the same validation as creation, so the domain must carry a tenant code even though the
     * row is found by id.
     */
    @Override
    public void updatePointsuser(RebPointsuserDomain rebPointsuserDomain) throws ApiException {
        String checkPointsuser = this.checkPointsuser(rebPointsuserDomain);
        if (StringUtils.isNotBlank(checkPointsuser)) {
            throw new ApiException(SYS_CODE+".updatePointsuser.checkPointsuser", checkPointsuser);
        }
        // The domain's pointsuserId picks the stored row; a null id or a missing row both end in
        // the .null ApiException.
        RebPointsuser oldRebPointsuser = this.getPointsuserModelById(rebPointsuserDomain.getPointsuserId());
        if (null == oldRebPointsuser) {
            throw new ApiException(SYS_CODE+".updatePointsuser.null", "数据为空");
        }
        // Overlaying onto the loaded row keeps its stored values for anything the copy does not
        // replace, then gmtModified is refreshed before the full-row write.
        RebPointsuser rebPointsuser = this.makePointsuser(rebPointsuserDomain, oldRebPointsuser);
        this.setPointsuserUpdataDefault(rebPointsuser);
        this.updatePointsuserModel(rebPointsuser);
    }

    /**
     * Returns the stored model itself rather than a response domain; null for a null id, a missing
     * row or a failed lookup.
     */
    @Override
    public RebPointsuser getPointsuser(Integer pointsuserId) {
        if (null == pointsuserId) {
            return null;
        }
        return this.getPointsuserModelById(pointsuserId);
    }

    /**
     * A null id is a no-op; otherwise deletion must remove exactly one row or it throws.
     */
    @Override
    public void deletePointsuser(Integer pointsuserId) throws ApiException {
        if (null == pointsuserId){
            return;
        }
        this.deletePointsuserModel(pointsuserId);
    }

    /**
     * Runs the list query and the count with the same map. A failed list gives a null list while
     * the count may still be positive, and only the record count is set on PageTools.
     */
    @Override
    public QueryResult<RebPointsuser> queryPointsuserPage(Map<String, Object> map) {
        List<RebPointsuser> list = this.queryPointsuserModelPage(map);
        QueryResult<RebPointsuser> result = new QueryResult<RebPointsuser>();
        PageTools pt = new PageTools();
        //取得查询的记录总数
        pt.setRecordCount(this.countPointsuser(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    

    /**
     * Requires both tenant code and code, then looks the row up under the tenantCode and
     * pointsuserCode keys; blank input returns null without querying.
     */
    @Override
    public RebPointsuser getPointsuserByCode(String tenantCode, String pointsuserCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserCode",pointsuserCode);
        return this.getPointsuserModelByCode(map);
    }

    /**
     * Blank tenant or code returns silently; otherwise the tenant-scoped delete must remove
     * exactly one row.
     */
    @Override
    public void deletePointsuserByCode(String tenantCode, String pointsuserCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserCode",pointsuserCode);
        this.delPointsuserModelByCode(map);
    }
	/**
	 * Creates one conf row and returns its code, whether supplied or generated.
	 */
	@Override
    public String savePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain) throws ApiException {
        RebPointsuserConf rebPointsuserConf = this.createRebPointsuserConf(rebPointsuserConfDomain);
        this.savePointsuserConfModel(rebPointsuserConf);
        return rebPointsuserConf.getPointsuserConfCode();
    }

    /**
     * Validates and defaults every conf domain before a single batch insert, returning the last
     * element's code, or null for empty input.
     */
    @Override
    public String savePointsuserConfBatch(List<RebPointsuserConfDomain> rebPointsuserConfDomainList) throws ApiException {
        if (null == rebPointsuserConfDomainList || rebPointsuserConfDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsuserConf> rebPointsuserConfList = new ArrayList<RebPointsuserConf>();
        String code = "";
        for (RebPointsuserConfDomain rebPointsuserConfDomain : rebPointsuserConfDomainList) {
            RebPointsuserConf rebPointsuserConf = createRebPointsuserConf(rebPointsuserConfDomain);
            code = rebPointsuserConf.getPointsuserConfCode();
            rebPointsuserConfList.add(rebPointsuserConf);
        }
        this.savePointsuserConfBatchModel(rebPointsuserConfList);
        return code;
    }

    /**
     * Conf state change by id; a null id returns before the helper is reached.
     */
    @Override
    public void updatePointsuserConfState(Integer pointsuserConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsuserConfId){
            return;
        }
        this.updateStatePointsuserConfModel(pointsuserConfId, dataState, oldDataState, paramMap);
    }

    /**
     * Conf state change by code, requiring a non-blank tenant code as well as the code.
     */
    @Override
    public void updatePointsuserConfStateByCode(String tenantCode, String pointsuserConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsuserConfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePointsuserConfModelByCode(tenantCode, pointsuserConfCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates the conf domain, loads the stored conf row by id, overlays the domain, refreshes
     * gmtModified and writes the row back. A missing row throws the .null error.
     */
    @Override
    public void updatePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain) throws ApiException {
        String checkPointsuserConf = this.checkPointsuserConf(rebPointsuserConfDomain);
        if (StringUtils.isNotBlank(checkPointsuserConf)) {
            throw new ApiException(SYS_CODE+".updatePointsuserConf.checkPointsuserConf", checkPointsuserConf);
        }
        RebPointsuserConf oldRebPointsuserConf = this.getPointsuserConfModelById(rebPointsuserConfDomain.getPointsuserConfId());
        if (null == oldRebPointsuserConf) {
            throw new ApiException(SYS_CODE+".updatePointsuserConf.null", "数据为空");
        }
        RebPointsuserConf rebPointsuserConf = this.makePointsuserConf(rebPointsuserConfDomain, oldRebPointsuserConf);
        this.setPointsuserConfUpdataDefault(rebPointsuserConf);
        this.updatePointsuserConfModel(rebPointsuserConf);
    }

    /**
     * Returns the stored conf model for an id, or null.
     */
    @Override
    public RebPointsuserConf getPointsuserConf(Integer pointsuserConfId) {
        if (null == pointsuserConfId) {
            return null;
        }
        return this.getPointsuserConfModelById(pointsuserConfId);
    }

    /**
     * Deletes a conf row by id, ignoring a null id.
     */
    @Override
    public void deletePointsuserConf(Integer pointsuserConfId) throws ApiException {
        if (null == pointsuserConfId){
            return;
        }
        this.deletePointsuserConfModel(pointsuserConfId);
    }

    /**
     * Conf page result built from the list query and a separate count over the same map.
     */
    @Override
    public QueryResult<RebPointsuserConf> queryPointsuserConfPage(Map<String, Object> map) {
        List<RebPointsuserConf> list = this.queryPointsuserConfModelPage(map);
        QueryResult<RebPointsuserConf> result = new QueryResult<RebPointsuserConf>();
        PageTools pt = new PageTools();
        //取得查询的记录总数
        pt.setRecordCount(this.countPointsuserConf(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    


    /**
     * Tenant-scoped conf lookup by code, returning null for blank input.
     */
    @Override
    public RebPointsuserConf getPointsuserConfByCode(String tenantCode, String pointsuserConfCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserConfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserConfCode",pointsuserConfCode);
        return this.getPointsuserConfModelByCode(map);
    }

    /**
     * Tenant-scoped conf delete by code, with blank input ignored and exactly one row required
     * otherwise.
     */
    @Override
    public void deletePointsuserConfByCode(String tenantCode, String pointsuserConfCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserConfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserConfCode",pointsuserConfCode);
        this.delPointsuserConfModelByCode(map);
    }
	/**
	 * Creates one uconf row and returns its code.
	 */
	@Override
    public String savePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain) throws ApiException {
        RebPointsuserUconf rebPointsuserUconf = this.createRebPointsuserUconf(rebPointsuserUconfDomain);
        this.savePointsuserUconfModel(rebPointsuserUconf);
        return rebPointsuserUconf.getPointsuserUconfCode();
    }

    /**
     * Prepares every uconf domain before one batch insert, returning the last code, or null when
     * the list is null or empty.
     */
    @Override
    public String savePointsuserUconfBatch(List<RebPointsuserUconfDomain> rebPointsuserUconfDomainList) throws ApiException {
        if (null == rebPointsuserUconfDomainList || rebPointsuserUconfDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsuserUconf> rebPointsuserUconfList = new ArrayList<RebPointsuserUconf>();
        String code = "";
        for (RebPointsuserUconfDomain rebPointsuserUconfDomain : rebPointsuserUconfDomainList) {
            RebPointsuserUconf rebPointsuserUconf = createRebPointsuserUconf(rebPointsuserUconfDomain);
            code = rebPointsuserUconf.getPointsuserUconfCode();
            rebPointsuserUconfList.add(rebPointsuserUconf);
        }
        this.savePointsuserUconfBatchModel(rebPointsuserUconfList);
        return code;
    }

    /**
     * Uconf state change by id, skipped for a null id.
     */
    @Override
    public void updatePointsuserUconfState(Integer pointsuserUconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == pointsuserUconfId){
            return;
        }
        this.updateStatePointsuserUconfModel(pointsuserUconfId, dataState, oldDataState, paramMap);
    }

    /**
     * Uconf state change by tenant and code, skipped when either is blank.
     */
    @Override
    public void updatePointsuserUconfStateByCode(String tenantCode, String pointsuserUconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsuserUconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePointsuserUconfModelByCode(tenantCode, pointsuserUconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * Uconf update: validate, load the stored row by id, overlay the domain, refresh gmtModified,
     * then write the full row. A missing row raises the .null error.
     */
    @Override
    public void updatePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain) throws ApiException {
        String checkPointsuserUconf = this.checkPointsuserUconf(rebPointsuserUconfDomain);
        if (StringUtils.isNotBlank(checkPointsuserUconf)) {
            throw new ApiException(SYS_CODE+".updatePointsuserUconf.checkPointsuserUconf", checkPointsuserUconf);
        }
        RebPointsuserUconf oldRebPointsuserUconf = this.getPointsuserUconfModelById(rebPointsuserUconfDomain.getPointsuserUconfId());
        if (null == oldRebPointsuserUconf) {
            throw new ApiException(SYS_CODE+".updatePointsuserUconf.null", "数据为空");
        }
        RebPointsuserUconf rebPointsuserUconf = this.makePointsuserUconf(rebPointsuserUconfDomain, oldRebPointsuserUconf);
        this.setPointsuserUconfUpdataDefault(rebPointsuserUconf);
        this.updatePointsuserUconfModel(rebPointsuserUconf);
    }

    /**
     * Stored uconf model for an id, or null.
     */
    @Override
    public RebPointsuserUconf getPointsuserUconf(Integer pointsuserUconfId) {
        if (null == pointsuserUconfId) {
            return null;
        }
        return this.getPointsuserUconfModelById(pointsuserUconfId);
    }

    /**
     * Uconf delete by id, with a null id ignored.
     */
    @Override
    public void deletePointsuserUconf(Integer pointsuserUconfId) throws ApiException {
        if (null == pointsuserUconfId){
            return;
        }
        this.deletePointsuserUconfModel(pointsuserUconfId);
    }

    /**
     * Uconf page result; the list may be null on a query failure while the count falls back to 0
     * on its own failure.
     */
    @Override
    public QueryResult<RebPointsuserUconf> queryPointsuserUconfPage(Map<String, Object> map) {
        List<RebPointsuserUconf> list = this.queryPointsuserUconfModelPage(map);
        QueryResult<RebPointsuserUconf> result = new QueryResult<RebPointsuserUconf>();
        PageTools pt = new PageTools();
        //取得查询的记录总数
        pt.setRecordCount(this.countPointsuserUconf(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    


    /**
     * Tenant-scoped uconf lookup by code; blank input returns null.
     */
    @Override
    public RebPointsuserUconf getPointsuserUconfByCode(String tenantCode, String pointsuserUconfCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserUconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserUconfCode",pointsuserUconfCode);
        return this.getPointsuserUconfModelByCode(map);
    }

    /**
     * Tenant-scoped uconf delete by code; blank input is ignored, otherwise exactly one row must
     * be removed.
     */
    @Override
    public void deletePointsuserUconfByCode(String tenantCode, String pointsuserUconfCode) throws ApiException {
        if (StringUtils.isBlank(pointsuserUconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("pointsuserUconfCode",pointsuserUconfCode);
        this.delPointsuserUconfModelByCode(map);
    }
}
