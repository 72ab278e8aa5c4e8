/*
 * Implements create, read, update, state-change, delete and paged query for two record kinds, team
 * wars and team jars, each through its own mapper. A save or update checks the domain object for
 * blank required fields, copies it onto a model, stamps defaults and timestamps, and then calls
 * the mapper. Read and count helpers log mapper failures and return null or 0. Write helpers wrap
 * mapper failures in ApiException. Both mappers must be injected through the setters before use,
 * and the war mapper also supplies the database date used for jar timestamps.
 */
package com.talvibex.laser.service.workteam.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workteam.dao.WtTeamJarMapper;
import com.talvibex.laser.service.workteam.dao.WtTeamWarMapper;
import com.talvibex.laser.service.workteam.domain.WtTeamJarDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamWarDomain;
import com.talvibex.laser.service.workteam.model.WtTeamJar;
import com.talvibex.laser.service.workteam.model.WtTeamWar;
import com.talvibex.laser.service.workteam.service.WtTeamWarService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目包服务接口实现
 */
public class WtTeamWarServiceImpl extends BaseServiceImpl implements WtTeamWarService {

    private static final String SYS_CODE = "wt.team.WtTeamWarServiceImpl";

    /**
     * Also used by getSysDate, so jar saves and updates depend on this mapper being set as well.
     */
    private  WtTeamWarMapper wtTeamWarMapper;

    private WtTeamJarMapper wtTeamJarMapper;

    public void setWtTeamWarMapper(WtTeamWarMapper wtTeamWarMapper) {
        this.wtTeamWarMapper = wtTeamWarMapper;
    }

    public void setWtTeamJarMapper(WtTeamJarMapper wtTeamJarMapper) {
        this.wtTeamJarMapper = wtTeamJarMapper;
    }

    /**
     * Takes the current time from the database through the war mapper, not from the JVM clock. On
     * any failure it logs and returns null, so callers may write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.wtTeamWarMapper.selectSysDate();
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Collects one message per blank field rather than stopping at the first. For example, a
     * domain with both fields blank yields "TeamWarIcode为空;TenantCode为空;". An empty result means
     * the domain passed, and callers throw on any non-blank result.
     */
    private String checkTeamWar(WtTeamWarDomain wtTeamWarDomain) {
        if (null == wtTeamWarDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(wtTeamWarDomain.getTeamWarIcode())){
            msg += "TeamWarIcode为空;";
        }
        if(StringUtils.isBlank(wtTeamWarDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fields the caller already set are kept: dataState defaults to 0 and gmtCreate to the
     * database date only when null. gmtModified is always overwritten. Because getSysDate runs
     * once for each field, gmtCreate and gmtModified can differ slightly.
     */
    private void setTeamWarDefault(WtTeamWar wtTeamWar) {
        if (null == wtTeamWar) {
            return;
        }
        if(null == wtTeamWar.getDataState()){
            wtTeamWar.setDataState(0);
        }
        if(null == wtTeamWar.getGmtCreate()){
            wtTeamWar.setGmtCreate(this.getSysDate());
        }
        wtTeamWar.setGmtModified(this.getSysDate());

        // The code filled in here is the value saveTeamWar returns to its caller.
        if(StringUtils.isBlank(wtTeamWar.getTeamWarCode())){
            wtTeamWar.setTeamWarCode(createUUIDString());
        }
    }

    /**
     * Returns whatever the mapper reports, or 0 when the query throws.
     */
    private int getTeamWarMaxCode() {
        int code = 0;
        try {
            code =  this.wtTeamWarMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamWarMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate, dataState and the code keep the values
     * copied onto the loaded row.
     */
    private void setTeamWarUpdataDefault(WtTeamWar wtTeamWar) {
        if (null == wtTeamWar) {
            return;
        }
        wtTeamWar.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently, and the insert count is not checked, unlike the delete
     * helpers.
     */
    private void saveTeamWarModel(WtTeamWar wtTeamWar) throws ApiException {
        if (null == wtTeamWar) {
            return;
        }
        try {
             this.wtTeamWarMapper.insert(wtTeamWar);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamWarModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both give null, so callers cannot tell a missing row from a
     * query error.
     */
    private WtTeamWar getTeamWarModelById(Integer teamWarId) {
        if(null == teamWarId) {
            return null;
        }
        try {
            return wtTeamWarMapper.selectByPrimaryKey(teamWarId);
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamWarModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys straight to the mapper. A null or empty map returns null
     * without querying.
     */
    public WtTeamWar getTeamWarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wtTeamWarMapper.getByCode(map);
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamWarModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the keys in the map. Any affected-row count other than exactly one, including
     * zero, raises an ApiException, as does a mapper exception.
     */
    public void delTeamWarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.wtTeamWarMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.delTeamWarModelByCode.ex", e);
        }
        if(1 != i) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.delTeamWarModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete. A null id returns without touching the
     * database or raising an error.
     */
    private void deleteTeamWarModel(Integer teamWarId) throws ApiException {
        if(null == teamWarId) {
            return;
        }

        int i = 0;
        try {
            i = wtTeamWarMapper.deleteByPrimaryKey(teamWarId);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.deleteTeamWarModel.ex", e);
        }
        if(1 != i) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.deleteTeamWarModel.num");
        }
    }

    /**
     * The update count is not checked, so an id that matches no row passes without error.
     */
    private void updateTeamWarModel(WtTeamWar wtTeamWar) throws ApiException {
        if (null == wtTeamWar) {
            return;
        }
        try {
            this.wtTeamWarMapper.updateByPrimaryKeySelective(wtTeamWar);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamWarModel.ex", e);
        }
    }

    /**
     * Only the id and the new state are required. oldDataState may be null and is passed to the
     * mapper as is. Either required value being null makes the call a silent no-op.
     */
    private void updateStateTeamWarModel(Integer teamWarId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamWarId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("teamWarId", teamWarId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.wtTeamWarMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateStateTeamWarModel.ex", e);
        }
        // Any count of one or more is accepted; zero rows changed raises the ".null" ApiException.
        if(i <= 0) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateStateTeamWarModel.null");
        }

    }

    /**
     * With a null target a fresh model is created for saving. On update, the row loaded from the
     * database is passed in, so values from the domain are written over it. A copy failure is
     * logged and turned into null, which the public callers convert to an ApiException.
     */
    private WtTeamWar makeTeamWar(WtTeamWarDomain wtTeamWarDomain, WtTeamWar wtTeamWar) {
        if (null == wtTeamWarDomain) {
            return null;
        }
        if(null == wtTeamWar){
            wtTeamWar = new WtTeamWar();
        }
        try {
            BeanUtils.copyAllPropertys(wtTeamWar,wtTeamWarDomain);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.makeTeamWar", e);
            return null;
        }
        return wtTeamWar;
    }

    /**
     * The caller's map is passed unchanged. A mapper failure yields a null list, which
     * queryTeamWarPage places in the result as is.
     */
    private List<WtTeamWar> queryTeamWarModelPage(Map<String, Object> parammap) {
        try {
            return wtTeamWarMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.queryTeamWarModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting throws, so a failed count looks like an empty result.
     */
    private int countTeamWar(Map<String, Object> map) {
        int i = 0;
        try {
            i = wtTeamWarMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.countTeamWar", e);
        }
        return i;
    }

    /**
     * Same accumulate-all pattern as checkTeamWar, with a third required field. For example, a
     * domain missing only the tenant yields "TenantCode为空;".
     */
    private String checkTeamJar(WtTeamJarDomain wtTeamJarDomain) {
        if (null == wtTeamJarDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(wtTeamJarDomain.getTeamJarCode())){
            msg += "TeamJarCode为空;";
        }
        if(StringUtils.isBlank(wtTeamJarDomain.getTeamWarIcode())){
            msg += "TeamWarIcode为空;";
        }
        if(StringUtils.isBlank(wtTeamJarDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Same defaulting as setTeamWarDefault. Because checkTeamJar rejects a blank teamJarCode
     * first, the UUID branch is never reached on the saveTeamJar path.
     */
    private void setTeamJarDefault(WtTeamJar wtTeamJar) {
        if (null == wtTeamJar) {
            return;
        }
        if(null == wtTeamJar.getDataState()){
            wtTeamJar.setDataState(0);
        }
        if(null == wtTeamJar.getGmtCreate()){
            wtTeamJar.setGmtCreate(this.getSysDate());
        }
        wtTeamJar.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(wtTeamJar.getTeamJarCode())){
            wtTeamJar.setTeamJarCode(createUUIDString());
        }
    }

    /**
     * Returns whatever the jar mapper reports, or 0 when the query throws.
     */
    private int getTeamJarMaxCode() {
        int code = 0;
        try {
            code =  this.wtTeamJarMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamJarMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time is refreshed on update.
     */
    private void setTeamJarUpdataDefault(WtTeamJar wtTeamJar) {
        if (null == wtTeamJar) {
            return;
        }
        wtTeamJar.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped, and the insert count is not checked.
     */
    private void saveTeamJarModel(WtTeamJar wtTeamJar) throws ApiException {
        if (null == wtTeamJar) {
            return;
        }
        try {
            this.wtTeamJarMapper.insert(wtTeamJar);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamJarModel.ex", e);
        }
    }

    /**
     * A null id or a mapper failure gives null.
     */
    private WtTeamJar getTeamJarModelById(Integer teamJarId) {
        if(null == teamJarId) {
            return null;
        }
        try {
            return wtTeamJarMapper.selectByPrimaryKey(teamJarId);
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamJarModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying the jar mapper.
     */
    public WtTeamJar getTeamJarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wtTeamJarMapper.getByCode(map);
        } catch(Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.getTeamJarModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row. Zero or several rows raise the ".num" ApiException.
     */
    public void delTeamJarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.wtTeamJarMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.delTeamJarModelByCode.ex", e);
        }
        if(1 != i) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.delTeamJarModelByCode.num");
        }
    }

    /**
     * Exactly-one rule, as for team wars. A null id is a silent no-op.
     */
    private void deleteTeamJarModel(Integer teamJarId) throws ApiException {
        if(null == teamJarId) {
            return;
        }

        int i = 0;
        try {
            i = wtTeamJarMapper.deleteByPrimaryKey(teamJarId);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.deleteTeamJarModel.ex", e);
        }
        if(1 != i) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.deleteTeamJarModel.num");
        }
    }

    /**
     * The affected-row count is ignored.
     */
    private void updateTeamJarModel(WtTeamJar wtTeamJar) throws ApiException {
        if (null == wtTeamJar) {
            return;
        }
        try {
            this.wtTeamJarMapper.updateByPrimaryKeySelective(wtTeamJar);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamJarModel.ex", e);
        }
    }

    /**
     * Builds the same three-key map as the war variant, but keyed by teamJarId. Zero rows changed
     * raises an ApiException.
     */
    private void updateStateTeamJarModel(Integer teamJarId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamJarId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("teamJarId", teamJarId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.wtTeamJarMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateStateTeamJarModel.ex", e);
        }
        if(i <= 0) {
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateStateTeamJarModel.null");
        }

    }

    /**
     * Copies the jar domain onto the given or a new model. A copy failure is logged and returns
     * null.
     */
    private WtTeamJar makeTeamJar(WtTeamJarDomain wtTeamJarDomain, WtTeamJar wtTeamJar) {
        if (null == wtTeamJarDomain) {
            return null;
        }
        if(null == wtTeamJar){
            wtTeamJar = new WtTeamJar();
        }
        try {
            BeanUtils.copyAllPropertys(wtTeamJar,wtTeamJarDomain);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.makeTeamJar", e);
            return null;
        }
        return wtTeamJar;
    }

    /**
     * A mapper failure gives a null list.
     */
    private List<WtTeamJar> queryTeamJarModelPage(Map<String, Object> parammap) {
        try {
            return wtTeamJarMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.queryTeamJarModel", e);
            return null;
        }
    }

    /**
     * A failure is reported as a count of 0.
     */
    private int countTeamJar(Map<String, Object> map) {
        int i = 0;
        try {
            i = wtTeamJarMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wt.team.WtTeamWarServiceImpl.countTeamJar", e);
        }
        return i;
    }

    /**
     * The order matters. Validation runs before any copy, defaults are applied before the insert
     * so that dataState, the timestamps and the code are stored, and the code is read after
     * defaulting so a generated UUID is returned.
     */
    @Override
    public String saveTeamWar(WtTeamWarDomain wtTeamWarDomain) throws ApiException {
        String msg = this.checkTeamWar(wtTeamWarDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamWar.checkTeamWar",msg);
        }
        WtTeamWar wtTeamWar = makeTeamWar(wtTeamWarDomain,null);
        if(null == wtTeamWar){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamWar.makeTeamWar", "数据转换失败");
        }
        this.setTeamWarDefault(wtTeamWar);
        this.saveTeamWarModel(wtTeamWar);
        return wtTeamWar.getTeamWarCode();
    }

    /**
     * A null id or null new state returns without error and without an update.
     */
    @Override
    public void updateTeamWarState(Integer teamWarId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamWarModel(teamWarId, dataState, oldDataState);
    }

    /**
     * The domain must carry teamWarId in addition to the fields checkTeamWar requires. The stored
     * row is loaded first, so a missing row fails with "数据为空" before any copy happens.
     */
    @Override
    public void updateTeamWar(WtTeamWarDomain wtTeamWarDomain) throws ApiException {
        String msg = this.checkTeamWar(wtTeamWarDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamWar.checkTeamWar",msg);
        }
        // A null teamWarId makes the lookup return null, which is reported as missing data.
        WtTeamWar oldWtTeamWar = getTeamWarModelById(wtTeamWarDomain.getTeamWarId());
        if(null == oldWtTeamWar){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamWar.null", "数据为空");
        }
        WtTeamWar wtTeamWar = makeTeamWar(wtTeamWarDomain,oldWtTeamWar);
        if(null == wtTeamWar){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamWar.makeTeamWar", "数据转换失败");
        }

        setTeamWarUpdataDefault(wtTeamWar);
        this.updateTeamWarModel(wtTeamWar);
    }

    /**
     * Returns null both for a null id and for a failed lookup.
     */
    @Override
    public WtTeamWar getTeamWar(Integer teamWarId) {
        return this.getTeamWarModelById(teamWarId);
    }

    @Override
    public void deleteTeamWar(Integer teamWarId) throws ApiException {
        this.deleteTeamWarModel(teamWarId);
    }

    /**
     * The same map drives both the list query and the count, which run as two separate mapper
     * calls. Only the record count is set on PageTools here. For example, if the count query
     * fails, the result carries the list with a record count of 0.
     */
    @Override
    public QueryResult<WtTeamWar> queryTeamWarPage(Map<String, Object> map) {
        List<WtTeamWar> wtTeamWarList = this.queryTeamWarModelPage(map);
        QueryResult<WtTeamWar> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTeamWar(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamWarList);
        return queryResult;
    }

    @Override
    public WtTeamWar getTeamWarByCode(Map<String, Object> map) {
        return this.getTeamWarModelByCode(map);
    }

    @Override
    public void delTeamWarByCode(Map<String, Object> map) throws ApiException {
        this.delTeamWarModelByCode(map);
    }

    /**
     * Same sequence as saveTeamWar. Since teamJarCode must already be non-blank to pass
     * checkTeamJar, the returned code is the one the caller supplied.
     */
    @Override
    public String saveTeamJar(WtTeamJarDomain wtTeamJarDomain) throws ApiException {
        String msg = this.checkTeamJar(wtTeamJarDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamJar.checkTeamJar",msg);
        }
        WtTeamJar wtTeamJar = makeTeamJar(wtTeamJarDomain,null);
        if(null == wtTeamJar){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.saveTeamJar.makeTeamJar", "数据转换失败");
        }
        this.setTeamJarDefault(wtTeamJar);
        this.saveTeamJarModel(wtTeamJar);
        return wtTeamJar.getTeamJarCode();
    }

    /**
     * Null id or null state makes this a no-op.
     */
    @Override
    public void updateTeamJarState(Integer teamJarId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamJarModel(teamJarId, dataState, oldDataState);
    }

    /**
     * The domain must carry teamJarId. The stored jar is loaded and the domain's values are copied
     * onto it before the modification time is refreshed and the update is sent.
     */
    @Override
    public void updateTeamJar(WtTeamJarDomain wtTeamJarDomain) throws ApiException {
        String msg = this.checkTeamJar(wtTeamJarDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamJar.checkTeamJar",msg);
        }
        WtTeamJar oldWtTeamJar = getTeamJarModelById(wtTeamJarDomain.getTeamJarId());
        if(null == oldWtTeamJar){
            throw new ApiException("wt.team.WtTeamWarServiceImpl.updateTeamJar.null", "数据为空");
        }
        WtTeamJar wtTeamJar = makeTeamJar(wtTeamJarDomain,oldWtTeamJar);

        setTeamJarUpdataDefault(wtTeamJar);
        this.updateTeamJarModel(wtTeamJar);
    }

    @Override
    public WtTeamJar getTeamJar(Integer teamJarId) {
        return this.getTeamJarModelById(teamJarId);
    }

    @Override
    public void deleteTeamJar(Integer teamJarId) throws ApiException {
        this.deleteTeamJarModel(teamJarId);
    }

    /**
     * List and count use the same map in separate calls. A failed count shows as 0 records.
     */
    @Override
    public QueryResult<WtTeamJar> queryTeamJarPage(Map<String, Object> map) {
        List<WtTeamJar> wtTeamJarList = this.queryTeamJarModelPage(map);
        QueryResult<WtTeamJar> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTeamJar(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamJarList);
        return queryResult;
    }

    @Override
    public WtTeamJar getTeamJarByCode(Map<String, Object> map) {
        return this.getTeamJarModelByCode(map);
    }

    @Override
    public void delTeamJarByCode(Map<String, Object> map) throws ApiException {
        this.delTeamJarModelByCode(map);
    }
}
