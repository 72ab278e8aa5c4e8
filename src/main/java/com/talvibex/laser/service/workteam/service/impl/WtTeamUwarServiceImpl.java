/*
 * Provides create, update, state change, delete, lookup and paging for two record kinds,
 * WtTeamUwar and WtTeamUjar, each backed by its own mapper injected through a setter. Each public
 * method is a thin entry point that delegates to a private helper. Saves and updates run in order:
 * validate the domain object, copy it onto a model, stamp defaults such as data state, timestamps
 * from the database clock and a generated code, then call the mapper. Single-record reads and
 * counts log failures and return null or 0. Writes, deletes, state changes and page queries wrap
 * mapper failures in ApiException.
 */
package com.talvibex.laser.service.workteam.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workteam.dao.WtTeamUjarMapper;
import com.talvibex.laser.service.workteam.dao.WtTeamUwarMapper;
import com.talvibex.laser.service.workteam.domain.WtTeamUjarDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamUwarDomain;
import com.talvibex.laser.service.workteam.model.WtTeamUjar;
import com.talvibex.laser.service.workteam.model.WtTeamUwar;
import com.talvibex.laser.service.workteam.service.WtTeamUwarService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WtTeamUwarServiceImpl extends BaseServiceImpl implements WtTeamUwarService{
    /**
     * Prefix for every log entry and ApiException code raised here, joined with the method name
     * and a suffix such as .ex, .num or .null so failures can be told apart.
     */
    private static final String SYS_CODE = "wt.team.WtTeamUwarServiceImpl";
    /**
     * Holds no default and has no null check, so a call made before the setter runs fails inside
     * the helpers' try blocks and is logged or wrapped like any other mapper error.
     */
    private WtTeamUwarMapper wtTeamUwarMapper;
    public void setWtTeamUwarMapper(WtTeamUwarMapper wtTeamUwarMapper) {
        this.wtTeamUwarMapper = wtTeamUwarMapper;
    }
    private WtTeamUjarMapper wtTeamUjarMapper;
    public void setWtTeamUjarMapper(WtTeamUjarMapper wtTeamUjarMapper) {
        this.wtTeamUjarMapper = wtTeamUjarMapper;
    }
    /**
     * Takes the current time from the database through the Uwar mapper, so both record kinds get
     * timestamps from the database clock; on failure it logs and returns null, and the timestamp
     * fields it feeds stay null.
     */
    private Date getSysDate() {
        try {
            return this.wtTeamUwarMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }
    /**
     * Returns an empty string when the domain passes, otherwise one message per blank field, each
     * ending in a semicolon; callers reject any non-blank result. For example, with only
     * TenantCode blank the result holds just the TenantCode message, and with both blank the two
     * messages are concatenated in check order.
     */
    private String checkTeamUwar(WtTeamUwarDomain wtTeamUwarDomain) {
        if (null == wtTeamUwarDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(wtTeamUwarDomain.getTeamWarIcode())) {
            str = str + "TeamWarIcode为空;";
        }
        if (StringUtils.isBlank(wtTeamUwarDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }
    
    /**
     * Fills only what the caller left unset: data state 0, creation time and a code from
     * createUUIDString(), while the modified time is always overwritten. The two times come from
     * separate database reads, so they can differ slightly.
     */
    private void setTeamUwarDefault(WtTeamUwar wtTeamUwar) {
        if (null == wtTeamUwar) {
            return;
        }
        if (null == wtTeamUwar.getDataState()) {
            wtTeamUwar.setDataState(0);
        }
        if (null == wtTeamUwar.getGmtCreate()) {
            wtTeamUwar.setGmtCreate(getSysDate());
        }
        wtTeamUwar.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wtTeamUwar.getTeamUwarCode())) {
            wtTeamUwar.setTeamUwarCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getTeamUwarMaxCode() {
        try {
            return this.wtTeamUwarMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUwarMaxCode", e);
        }
        return 0;
    }
    /**
     * Used on update: only the modified time is refreshed, so creation time, data state and code
     * stay whatever the copied record holds.
     */
    private void setTeamUwarUpdataDefault(WtTeamUwar wtTeamUwar) {
        if (null == wtTeamUwar) {
            return;
        }
        wtTeamUwar.setGmtModified(getSysDate());
    }
    /**
     * A null model is ignored; an insert failure becomes ApiException with the cause attached, and
     * the insert's row count is not checked.
     */
    private void saveTeamUwarModel(WtTeamUwar wtTeamUwar) throws ApiException {
        if (null == wtTeamUwar) {
            return;
        }
        try {
        	wtTeamUwarMapper.insert(wtTeamUwar);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTeamUwarModel.ex", e);
        }
    }
    /**
     * Yields null both for a null id and after a logged query failure; updateTeamUwar reports
     * either case as missing data.
     */
    private WtTeamUwar getTeamUwarModelById(Integer teamUwarId) {
        if (null == teamUwarId) {
            return null;
        }
        try {
            return this.wtTeamUwarMapper.selectByPrimaryKey(teamUwarId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUwarModelById", e);
        }
        return null;
    }

    /**
     * Passes whatever keys the map holds straight to the mapper; a null or empty map returns null
     * without a query, and a query failure is logged and also yields null.
     */
    public WtTeamUwar getTeamUwarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wtTeamUwarMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUwarModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one deleted row is required: no match or a map matching two rows both raise
     * ApiException with the .num suffix. A null or empty map returns without deleting anything.
     */
    public void delTeamUwarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.wtTeamUwarMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTeamUwarModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTeamUwarModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed, so deleting an id with no
     * row raises ApiException with .num.
     */
    private void deleteTeamUwarModel(Integer teamUwarId) throws ApiException {
        if (null == teamUwarId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.wtTeamUwarMapper.deleteByPrimaryKey(teamUwarId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTeamUwarModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteTeamUwarModel.num");
        }
    }

    /**
     * Updates by primary key through updateByPrimaryKeySelective; the affected row count is not
     * checked, so an id with no row passes without error.
     */
    private void updateTeamUwarModel(WtTeamUwar wtTeamUwar) throws ApiException {
        if (null == wtTeamUwar) {
            return;
        }
        try {
        	wtTeamUwarMapper.updateByPrimaryKeySelective(wtTeamUwar);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTeamUwarModel.ex", e);
        }
    }

    /**
     * A null id or new state skips the update without error; oldDataState may be null and is
     * passed on as given. Zero affected rows raise ApiException with .null, so a caller learns
     * when nothing matched.
     */
    private void updateStateTeamUwarModel(Integer teamUwarId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamUwarId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("teamUwarId", teamUwarId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.wtTeamUwarMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTeamUwarModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTeamUwarModel.null");
        }
    }

    /**
     * With a null target a new model is created, so save works on a fresh object while update
     * modifies the loaded record in place. A copy failure is logged and turned into a null return,
     * which the callers check.
     */
    private WtTeamUwar makeTeamUwar(WtTeamUwarDomain wtTeamUwarDomain, WtTeamUwar wtTeamUwar) {
        if (null == wtTeamUwarDomain) {
            return null;
        }
        if (null == wtTeamUwar) {
            wtTeamUwar = new WtTeamUwar();
        }
        try {
            BeanUtils.copyAllPropertys(wtTeamUwar, wtTeamUwarDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTeamUwar", e);
            return null;
        }
        return wtTeamUwar;
    }

    /**
     * Unlike the count, a failure here is both logged and rethrown as ApiException, so a failed
     * page query reaches the caller.
     */
    private List<WtTeamUwar> queryTeamUwarModelPage(Map<String, Object> map) {
        try {
            return wtTeamUwarMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTeamUwarModel", e);
            throw new ApiException(SYS_CODE + ".queryTeamUwarModel.ex", e);
        }
    }

    private int countTeamUwar(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wtTeamUwarMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTeamUwar", e);
        }
        return count;
    }
    /**
     * Same contract as checkTeamUwar, but it requires TeamJarCode and TenantCode; the record's own
     * TeamUjarCode is not required because setTeamUjarDefault fills it when blank.
     */
    private String checkTeamUjar(WtTeamUjarDomain wtTeamUjarDomain) {
        if (null == wtTeamUjarDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(wtTeamUjarDomain.getTeamJarCode())) {
            str = str + "TeamJarCode为空;";
        }
        if (StringUtils.isBlank(wtTeamUjarDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }
    /**
     * Mirrors setTeamUwarDefault for WtTeamUjar. Its timestamps also come from the Uwar mapper
     * through getSysDate.
     */
    private void setTeamUjarDefault(WtTeamUjar wtTeamUjar) {
        if (null == wtTeamUjar) {
            return;
        }
        if (null == wtTeamUjar.getDataState()) {
            wtTeamUjar.setDataState(0);
        }
        if (null == wtTeamUjar.getGmtCreate()) {
            wtTeamUjar.setGmtCreate(getSysDate());
        }
        wtTeamUjar.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wtTeamUjar.getTeamUjarCode())) {
        	wtTeamUjar.setTeamUjarCode(createUUIDString());
        }
    }
    /**
     * Returns the Ujar mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getTeamUjarMaxCode() {
        try {
            return this.wtTeamUjarMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUjarMaxCode", e);
        }
        return 0;
    }
    /**
     * On update only the modified time changes; other fields keep what the copy left in place.
     */
    private void setTeamUjarUpdataDefault(WtTeamUjar wtTeamUjar) {
        if (null == wtTeamUjar) {
            return;
        }
        wtTeamUjar.setGmtModified(getSysDate());
    }
    /**
     * Ignores a null model; an insert failure is wrapped in ApiException and the row count is not
     * checked.
     */
    private void saveTeamUjarModel(WtTeamUjar wtTeamUjar) throws ApiException {
        if (null == wtTeamUjar) {
            return;
        }
        try {
            wtTeamUjarMapper.insert(wtTeamUjar);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTeamUjarModel.ex", e);
        }
    }
    /**
     * Null id, missing row and logged query failure all give null.
     */
    private WtTeamUjar getTeamUjarModelById(Integer teamUjarId) {
        if (null == teamUjarId) {
            return null;
        }
        try {
            return this.wtTeamUjarMapper.selectByPrimaryKey(teamUjarId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUjarModelById", e);
        }
        return null;
    }

    /**
     * Same null or empty map handling and logged-failure handling as getTeamUwarModelByCode,
     * against the Ujar mapper.
     */
    public WtTeamUjar getTeamUjarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wtTeamUjarMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTeamUjarModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by the map's keys and requires exactly one removed row, otherwise ApiException with
     * .num; an empty map returns quietly.
     */
    public void delTeamUjarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.wtTeamUjarMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTeamUjarModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTeamUjarModelByCode.num");
        }
    }

    /**
     * A null id is ignored; any row count other than one raises ApiException with .num.
     */
    private void deleteTeamUjarModel(Integer teamUjarId) throws ApiException {
        if (null == teamUjarId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.wtTeamUjarMapper.deleteByPrimaryKey(teamUjarId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTeamUjarModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteTeamUjarModel.num");
        }
    }

    /**
     * Selective update by primary key; a mapper failure becomes ApiException and the row count is
     * not checked.
     */
    private void updateTeamUjarModel(WtTeamUjar wtTeamUjar) throws ApiException {
        if (null == wtTeamUjar) {
            return;
        }
        try {
        	wtTeamUjarMapper.updateByPrimaryKeySelective(wtTeamUjar);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTeamUjarModel.ex", e);
        }
    }

    /**
     * Same contract as updateStateTeamUwarModel, keyed by teamUjarId; zero affected rows raise
     * ApiException with .null.
     */
    private void updateStateTeamUjarModel(Integer teamUjarId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamUjarId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("teamUjarId", teamUjarId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.wtTeamUjarMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTeamUjarModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTeamUjarModel.null");
        }
    }

    /**
     * Creates a model when the target is null; a copy failure is logged and returned as null.
     */
    private WtTeamUjar makeTeamUjar(WtTeamUjarDomain wtTeamUjarDomain, WtTeamUjar wtTeamUjar) {
        if (null == wtTeamUjarDomain) {
            return null;
        }
        if (null == wtTeamUjar) {
        	wtTeamUjar = new WtTeamUjar();
        }
        try {
            BeanUtils.copyAllPropertys(wtTeamUjar, wtTeamUjarDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTeamUjar", e);
            return null;
        }
        return wtTeamUjar;
    }

    /**
     * A query failure is logged and rethrown as ApiException, unlike countTeamUjar.
     */
    private List<WtTeamUjar> queryTeamUjarModelPage(Map<String, Object> map) {
        try {
            return wtTeamUjarMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTeamUjarModel", e);
            throw new ApiException(SYS_CODE + ".queryTeamUjarModel.ex", e);
        }
    }

    /**
     * The catch only logs, so the preset 0 is returned when the count query throws.
     */
    private int countTeamUjar(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wtTeamUjarMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTeamUjar", e);
        }
        return count;
    }
    /**
     * Order matters: validation, copy, defaults, then insert, so the returned code exists only
     * after setTeamUwarDefault fills a blank one. Because the insert runs last, a failure at any
     * earlier step writes no row.
     */
    @Override
    public String saveTeamUwar(WtTeamUwarDomain wtTeamUwarDomain) throws ApiException {
        String checkStr = checkTeamUwar(wtTeamUwarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveTeamUwar.checkTeamUwar", checkStr);
        }
        // A copy failure makes this null and the save is then rejected with an error.
        WtTeamUwar wtTeamUwar = makeTeamUwar(wtTeamUwarDomain, null);
        if(null == wtTeamUwar){
            throw new ApiException(SYS_CODE+".saveTeamUwar.makeTeamUwar");
        }
        setTeamUwarDefault(wtTeamUwar);
        saveTeamUwarModel(wtTeamUwar);
        return wtTeamUwar.getTeamUwarCode();
    }
    /**
     * Pass-through; a null id or new state is a no-op rather than an error.
     */
    @Override
    public void updateTeamUwarState(Integer teamUwarId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateTeamUwarModel(teamUwarId, dataState, oldDataState);
    }
    
    /**
     * The id to update comes from the domain's TeamUwarId, which checkTeamUwar does not verify; a
     * null id loads nothing and raises the .null ApiException.
     */
    @Override
    public void updateTeamUwar(WtTeamUwarDomain wtTeamUwarDomain) throws ApiException {
        String checkStr = checkTeamUwar(wtTeamUwarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateTeamUwar.checkTeamUwar", checkStr);
        }
        WtTeamUwar oldWtTeamUwar= getTeamUwarModelById(wtTeamUwarDomain.getTeamUwarId());
        if(null == oldWtTeamUwar){
            throw new ApiException(SYS_CODE+".updateTeamUwar.null", "数据为空");
        }
        // Domain fields are copied onto the loaded record, so the result keeps stored values only
        // where the copy leaves them; a copy failure returns null and the update is then rejected
        // with an error.
        WtTeamUwar wtTeamUwar = makeTeamUwar(wtTeamUwarDomain, oldWtTeamUwar);
        if(null == wtTeamUwar){
            throw new ApiException(SYS_CODE+".updateTeamUwar.makeTeamUwar");
        }
        // setTeamUwarDefault is not used here, so no code or creation time is generated on update.
        setTeamUwarUpdataDefault(wtTeamUwar);
        updateTeamUwarModel(wtTeamUwar);
    }
    
    /**
     * Returns null for a null id, a missing row or a logged failure.
     */
    @Override
    public WtTeamUwar getTeamUwar(Integer teamUwarId) {
        return getTeamUwarModelById(teamUwarId);
    }

    /**
     * Raises ApiException unless exactly one row is removed; a null id does nothing.
     */
    @Override
    public void deleteTeamUwar(Integer teamUwarId) throws ApiException {
        deleteTeamUwarModel(teamUwarId);
    }

    /**
     * List and count run as separate queries with the same map, so rows written between them can
     * make the count disagree with the page; a failed count query yields a count of 0
     * rather than an error.
     */
    @Override
    public QueryResult<WtTeamUwar> queryTeamUwarPage(Map<String, Object> map) {
        // Runs first, so a failing list query throws before the count is attempted.
        List<WtTeamUwar> list = queryTeamUwarModelPage(map);
        QueryResult<WtTeamUwar> result = new QueryResult<WtTeamUwar>();
        // Only the record count is set on this PageTools.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTeamUwar(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for a null or empty map, for no match and after a logged failure.
     */
    @Override
    public WtTeamUwar getTeamUwarByCode(Map<String, Object> map) {
        return getTeamUwarModelByCode(map);
    }

    /**
     * Exactly one row must match the map, or ApiException is raised.
     */
    @Override
    public void delTeamUwarByCode(Map<String, Object> map) throws ApiException {
        delTeamUwarModelByCode(map);
    }

    /**
     * Follows saveTeamUwar's order of check, copy, defaults and insert. It returns the code that
     * setTeamUjarDefault generated when the domain left it blank.
     */
    @Override
    public String saveTeamUjar(WtTeamUjarDomain wtTeamUjarDomain) throws ApiException {
        String checkStr = checkTeamUjar(wtTeamUjarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveTeamUjar.checkTeamUjar", checkStr);
        }
        WtTeamUjar wtTeamUjar = makeTeamUjar(wtTeamUjarDomain, null);
        setTeamUjarDefault(wtTeamUjar);
        saveTeamUjarModel(wtTeamUjar);
        return wtTeamUjar.getTeamUjarCode();
    }
    @Override
    public void updateTeamUjarState(Integer teamUjarId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateTeamUjarModel(teamUjarId, dataState, oldDataState);
    }
    
    /**
     * Loads by the domain's TeamUjarId; a null id or absent row raises the .null ApiException
     * before any copy.
     */
    @Override
    public void updateTeamUjar(WtTeamUjarDomain wtTeamUjarDomain) throws ApiException {
        String checkStr = checkTeamUjar(wtTeamUjarDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateTeamUjar.checkTeamUjar", checkStr);
        }
        WtTeamUjar oldWtTeamUjar= getTeamUjarModelById(wtTeamUjarDomain.getTeamUjarId());
        if(null == oldWtTeamUjar){
            throw new ApiException(SYS_CODE+".updateTeamUjar.null", "数据为空");
        }
        // Domain fields are copied onto the loaded record, so the result keeps stored values only
        // where the copy leaves them; a copy failure returns null and the update is then rejected
        // with an error.
        WtTeamUjar wtTeamUjar = makeTeamUjar(wtTeamUjarDomain, oldWtTeamUjar);
        if(null == wtTeamUjar){
            throw new ApiException(SYS_CODE+".updateTeamUjar.makeTeamUjar");
        }
        setTeamUjarUpdataDefault(wtTeamUjar);
        updateTeamUjarModel(wtTeamUjar);
    }
    
    /**
     * Returns null for a null id, a missing row or a logged failure.
     */
    @Override
    public WtTeamUjar getTeamUjar(Integer teamUjarId) {
        return getTeamUjarModelById(teamUjarId);
    }

    /**
     * Raises ApiException unless exactly one row is removed; a null id does nothing.
     */
    @Override
    public void deleteTeamUjar(Integer teamUjarId) throws ApiException {
        deleteTeamUjarModel(teamUjarId);
    }

    /**
     * List and count run as separate queries with the same map, so rows written between them can
     * make the count disagree with the page; a failed count query yields a count of 0
     * rather than an error.
     */
    @Override
    public QueryResult<WtTeamUjar> queryTeamUjarPage(Map<String, Object> map) {
        // The list query runs first and throws on failure, so the count is attempted only after it
        // succeeds.
        List<WtTeamUjar> list = queryTeamUjarModelPage(map);
        QueryResult<WtTeamUjar> result = new QueryResult<WtTeamUjar>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTeamUjar(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for a null or empty map, for no match and after a logged failure.
     */
    @Override
    public WtTeamUjar getTeamUjarByCode(Map<String, Object> map) {
        return getTeamUjarModelByCode(map);
    }

    /**
     * Exactly one row must match the map, or ApiException is raised.
     */
    @Override
    public void delTeamUjarByCode(Map<String, Object> map) throws ApiException {
        delTeamUjarModelByCode(map);
    }

}
