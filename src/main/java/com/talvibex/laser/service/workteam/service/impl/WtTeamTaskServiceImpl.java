/*
 * Provides create, read, update, state-change, delete and paged-query operations for four record
 * kinds: WtTeamTask, WtTeamAfp, WtTeamTaskj and WtTeamMsg. Each kind has its own injected mapper.
 * For every kind the public methods follow one path: a check method collects missing required
 * fields into a message, a make method fills a model from the domain object, a default method
 * stamps state, timestamps and a code, and a private model method calls the mapper. Write helpers
 * turn mapper exceptions into ApiException codes prefixed with SYS_CODE, while most read helpers
 * log and return null or zero. Database time for all four kinds comes from the task mapper.
 */
package com.talvibex.laser.service.workteam.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workteam.dao.WtTeamAfpMapper;
import com.talvibex.laser.service.workteam.dao.WtTeamMsgMapper;
import com.talvibex.laser.service.workteam.dao.WtTeamTaskMapper;
import com.talvibex.laser.service.workteam.dao.WtTeamTaskjMapper;
import com.talvibex.laser.service.workteam.domain.WtTeamAfpDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamMsgDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamTaskDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamTaskjDomain;
import com.talvibex.laser.service.workteam.model.WtTeamAfp;
import com.talvibex.laser.service.workteam.model.WtTeamMsg;
import com.talvibex.laser.service.workteam.model.WtTeamTask;
import com.talvibex.laser.service.workteam.model.WtTeamTaskj;
import com.talvibex.laser.service.workteam.service.WtTeamTaskService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseServiceImpl, which supplies the logger and createUUIDString used below. The only
 * instance state is the four mappers, so calls share nothing but the database behind them.
 */
public class WtTeamTaskServiceImpl extends BaseServiceImpl implements WtTeamTaskService{

    /**
     * Prefix of every log key and ApiException code raised here, followed by the method name and a
     * suffix. The suffix is .ex for a wrapped mapper exception, .num for a wrong delete count,
     * .null for a missing row or zero updated rows, or the check-method name for failed
     * validation.
     */
    private static final String SYS_CODE = "wt.team.WtTeamTaskServiceImpl";

    /**
     * Serves WtTeamTask rows and is also the only source of the database time, through getSysDate,
     * for the default stamps of all four record kinds.
     */
    private WtTeamTaskMapper wtTeamTaskMapper;
    private WtTeamAfpMapper wtTeamAfpMapper;
    private WtTeamTaskjMapper wtTeamTaskjMapper;
    private WtTeamMsgMapper wtTeamMsgMapper;
    /**
     * Setter injection with no null check. An unset mapper shows up on first use, either as a
     * logged null or zero from the read helpers or as an ApiException ending in .ex from the write
     * helpers, since both catch every Exception.
     */
    public void setWtTeamTaskMapper(WtTeamTaskMapper wtTeamTaskMapper) {
        this.wtTeamTaskMapper = wtTeamTaskMapper;
    }
    public void setWtTeamAfpMapper(WtTeamAfpMapper wtTeamAfpMapper) {
        this.wtTeamAfpMapper = wtTeamAfpMapper;
    }
    public void setWtTeamTaskjMapper(WtTeamTaskjMapper wtTeamTaskjMapper) {
        this.wtTeamTaskjMapper = wtTeamTaskjMapper;
    }
    public void setWtTeamMsgMapper(WtTeamMsgMapper wtTeamMsgMapper) {
        this.wtTeamMsgMapper = wtTeamMsgMapper;
    }
    /**
     * Takes the current time from the database through selectSysDate, not from the JVM clock. If
     * that query throws, the error is logged and null is returned, so the default methods stamp
     * null timestamps instead of failing the save or update.
     */
    private Date getSysDate() {
        try {
            return wtTeamTaskMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when ProjCode, TeamTaskName and TenantCode are all non-blank.
     * Otherwise it returns one entry per blank field, in that order, each ending in a semicolon;
     * for example, blank ProjCode and TenantCode give those two entries joined. A null domain
     * gives a separate fixed message. Callers treat any non-blank result as a failure.
     */
    private String checkTeamTask(WtTeamTaskDomain wtTeamTaskDomain) {
        if (null == wtTeamTaskDomain) {
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(wtTeamTaskDomain.getProjCode())){
            msg+="ProjCode为空;";
        }
        if(StringUtils.isBlank(wtTeamTaskDomain.getTeamTaskName())){
            msg+="TeamTaskName为空;";
        }
        if(StringUtils.isBlank(wtTeamTaskDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0 if null, gmtCreate gets the
     * database time if null, and a blank TeamTaskCode gets createUUIDString(). gmtModified is
     * always overwritten. The two timestamps come from two separate getSysDate calls, so they can
     * differ slightly.
     */
    private void setTeamTaskDefault(WtTeamTask wtTeamTask) {
        if (null == wtTeamTask) {
            return;
        }
        if (null == wtTeamTask.getDataState()) {
            wtTeamTask.setDataState(0);
        }
        if (null == wtTeamTask.getGmtCreate()) {
            wtTeamTask.setGmtCreate(this.getSysDate());
        }
        wtTeamTask.setGmtModified(this.getSysDate());
        // A caller-supplied non-blank code is kept, and saveTeamTask returns whichever code ends
        // up here.
        if(StringUtils.isBlank(wtTeamTask.getTeamTaskCode())){
            wtTeamTask.setTeamTaskCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the call throws; a caller cannot
     * tell that 0 from a real maximum of 0.
     */
    private int getTeamTaskMaxCode() {
        int code = 0;
        try {
            return wtTeamTaskMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskMaxCode", e);
            return code;
        }
    }

    /**
     * The update path only refreshes gmtModified and leaves dataState, gmtCreate and the code on
     * the model as they are.
     */
    private void setTeamTaskUpdataDefault(WtTeamTask wtTeamTask) {
        if (null == wtTeamTask) {
            return;
        }
        wtTeamTask.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without an insert or an error. Any mapper failure becomes an
     * ApiException with the .ex code and the original exception attached.
     */
    private void saveTeamTaskModel(WtTeamTask wtTeamTask) throws ApiException {
        if (null == wtTeamTask) {
            return;
        }
        try{
            wtTeamTaskMapper.insert(wtTeamTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTeamTaskModel.ex", e);
        }
        return;
    }

    /**
     * A null id returns null without a query, and errors are logged and also give null.
     * updateTeamTask therefore reports a failed lookup exactly like a missing row.
     */
    private WtTeamTask getTeamTaskModelById(Integer teamTaskId) {
        if (null == teamTaskId) {
            return null;
        }
        try {
            return wtTeamTaskMapper.selectByPrimaryKey(teamTaskId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskModelById", e);
            return null;
        }
    }

    /**
     * Public, and backs getTeamTaskByCode. The map is passed as the mapper's query parameters. A
     * null or empty map returns null without a query. Callers get null both when nothing matches
     * and when the lookup throws, since the error is only logged.
     */
    public WtTeamTask getTeamTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wtTeamTaskMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskModelByCode", e);
            return null;
        }
    }

    /**
     * A null or empty map is a no-op, so no delete runs without criteria. Otherwise exactly one
     * deleted row is required: a count of 0 (no match) or 2 (several matches) throws the .num code
     * after the mapper has run.
     */
    public void delTeamTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i=0;
        try {
            i=wtTeamTaskMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTeamTaskModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delTeamTaskModelByCode.num");
        }
        return ;
    }

    /**
     * Same rule as the by-code delete: anything other than exactly one deleted row throws .num,
     * while a null id returns without deleting or throwing.
     */
    private void deleteTeamTaskModel(Integer teamTaskId) throws ApiException {
        if (null == teamTaskId) {
            return;
        }
        int i=0;
        try {
            i=wtTeamTaskMapper.deleteByPrimaryKey(teamTaskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTeamTaskModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteTeamTaskModel.num");
        }
        return;
    }

    /**
     * The affected-row count is not read here, so an update that matches no row completes without
     * error. updateTeamTask checks that the row exists before calling this.
     */
    private void updateTeamTaskModel(WtTeamTask wtTeamTask) throws ApiException {
        if (null == wtTeamTask) {
            return;
        }
        try{
            wtTeamTaskMapper.updateByPrimaryKeySelective(wtTeamTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTeamTaskModel.ex", e);
        }
        return;
    }

    /**
     * Sends teamTaskId, dataState and oldDataState to the mapper in one map under those keys, and
     * oldDataState is put even when null. A null id or target state returns without any update.
     */
    private void updateStateTeamTaskModel(Integer teamTaskId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamTaskId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("teamTaskId", teamTaskId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i=wtTeamTaskMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTeamTaskModel.ex", e);
        }
        // Zero rows changed, for example when no row matches the map, throws .null. A count of 2
        // or more is accepted, unlike the deletes, which demand exactly 1.
        if(0>=i){
            throw new ApiException(SYS_CODE+".updateStateTeamTaskModel.null");
        }
        return;
    }

    /**
     * With null as the model it builds a new WtTeamTask, which is the insert path. With the loaded
     * row, as updateTeamTask passes, it copies the domain onto that existing row. A copy failure
     * is logged and gives null.
     */
    private WtTeamTask makeTeamTask(WtTeamTaskDomain wtTeamTaskDomain, WtTeamTask wtTeamTask) {
        if (null == wtTeamTaskDomain) {
            return null;
        }
        if(null == wtTeamTask){
            wtTeamTask = new WtTeamTask();
        }
        try{
            BeanUtils.copyAllPropertys(wtTeamTask, wtTeamTaskDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeTeamTask", e);
            return null;
        }
        return wtTeamTask;
    }

    /**
     * Query errors are wrapped in ApiException, so callers get an exception rather than a null
     * list.
     */
    private List<WtTeamTask> queryTeamTaskModelPage(Map<String, Object> parammap) {
        // The map is passed through unchanged. queryTeamTaskPage gives the same map to
        // countTeamTask, so list and count use the same parameters.
        try {
            return wtTeamTaskMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".queryTeamTaskModel.ex", e);
        }
    }

    /**
     * Count errors are wrapped in ApiException.
     */
    private int countTeamTask(Map<String,Object> map) {
        int i=0;
        try {
            i=wtTeamTaskMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".countTeamTask.ex", e);
        }
        return i;
    }


    /**
     * Requires ProjCode, TeamTaskCode, TeamAfpOpcode and TenantCode, listed in that order in the
     * message. TeamTaskCode only has to be non-blank, and nothing here looks up a task with that
     * code.
     */
    private String checkTeamAfp(WtTeamAfpDomain wtTeamAfpDomain) {
        if (null == wtTeamAfpDomain) {
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(wtTeamAfpDomain.getProjCode())){
            msg+="ProjCode为空;";
        }
        if(StringUtils.isBlank(wtTeamAfpDomain.getTeamTaskCode())){
            msg+="TeamTaskCode为空;";
        }
        if(StringUtils.isBlank(wtTeamAfpDomain.getTeamAfpOpcode())){
            msg+="TeamAfpOpcode为空;";
        }
        if(StringUtils.isBlank(wtTeamAfpDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same stamping as for tasks: dataState 0 and gmtCreate only when null, gmtModified always,
     * and a createUUIDString() TeamAfpCode when blank, which saveTeamAfp then returns.
     */
    private void setTeamAfpDefault(WtTeamAfp wtTeamAfp) {
        if (null == wtTeamAfp) {
            return;
        }
        if (null == wtTeamAfp.getDataState()) {
            wtTeamAfp.setDataState(0);
        }
        if (null == wtTeamAfp.getGmtCreate()) {
            wtTeamAfp.setGmtCreate(this.getSysDate());
        }
        wtTeamAfp.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(wtTeamAfp.getTeamAfpCode())){
            wtTeamAfp.setTeamAfpCode(createUUIDString());
        }
    }

    /**
     * Yields 0 after logging when the mapper throws.
     */
    private int getTeamAfpMaxCode() {
        int code = 0;
        try {
            return wtTeamAfpMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamAfpMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is restamped on update.
     */
    private void setTeamAfpUpdataDefault(WtTeamAfp wtTeamAfp) {
        if (null == wtTeamAfp) {
            return;
        }
        wtTeamAfp.setGmtModified(this.getSysDate());
    }

    /**
     * Null is skipped silently, and mapper exceptions are rethrown as ApiException with the .ex
     * code.
     */
    private void saveTeamAfpModel(WtTeamAfp wtTeamAfp) throws ApiException {
        if (null == wtTeamAfp) {
            return;
        }
        try{
            wtTeamAfpMapper.insert(wtTeamAfp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTeamAfpModel.ex", e);
        }
        return;
    }

    /**
     * Returns null for a null id, a missing row or a logged error alike.
     */
    private WtTeamAfp getTeamAfpModelById(Integer teamAfpId) {
        if (null == teamAfpId) {
            return null;
        }
        try {
            return wtTeamAfpMapper.selectByPrimaryKey(teamAfpId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamAfpModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by a parameter map. A null or empty map returns null before any query, and a
     * mapper error is logged and also returns null.
     */
    public WtTeamAfp getTeamAfpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wtTeamAfpMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamAfpModelByCode", e);
            return null;
        }
    }

    /**
     * Demands exactly one deleted row, so a map matching zero or several WtTeamAfp rows throws
     * .num. A null or empty map deletes nothing.
     */
    public void delTeamAfpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i=0;
        try {
            i=wtTeamAfpMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTeamAfpModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delTeamAfpModelByCode.num");
        }
        return ;
    }

    /**
     * A null id is a silent no-op, and any count other than 1 throws .num.
     */
    private void deleteTeamAfpModel(Integer teamAfpId) throws ApiException {
        if (null == teamAfpId) {
            return;
        }
        int i=0;
        try {
            i=wtTeamAfpMapper.deleteByPrimaryKey(teamAfpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTeamAfpModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteTeamAfpModel.num");
        }
        return;
    }

    /**
     * No row-count check, so a missing row does not raise an error here.
     */
    private void updateTeamAfpModel(WtTeamAfp wtTeamAfp) throws ApiException {
        if (null == wtTeamAfp) {
            return;
        }
        try{
            wtTeamAfpMapper.updateByPrimaryKeySelective(wtTeamAfp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTeamAfpModel.ex", e);
        }
        return;
    }

    /**
     * Puts teamAfpId, dataState and oldDataState into one map for the mapper. At least one updated
     * row is required, so 0 throws .null and 3 passes.
     */
    private void updateStateTeamAfpModel(Integer teamAfpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamAfpId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("teamAfpId", teamAfpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i=wtTeamAfpMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTeamAfpModel.ex", e);
        }
        if(0>=i){
            throw new ApiException(SYS_CODE+".updateStateTeamAfpModel.null");
        }
        return;
    }

    /**
     * Returns the model it was given, or a new one, after the copy, or null if the copy throws.
     */
    private WtTeamAfp makeTeamAfp(WtTeamAfpDomain wtTeamAfpDomain, WtTeamAfp wtTeamAfp) {
        if (null == wtTeamAfpDomain) {
            return null;
        }
        if(null == wtTeamAfp){
            wtTeamAfp = new WtTeamAfp();
        }
        try{
            BeanUtils.copyAllPropertys(wtTeamAfp, wtTeamAfpDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeTeamAfp", e);
            return null;
        }
        return wtTeamAfp;
    }

    /**
     * Unlike the task query, a mapper failure here is logged and returns null, and
     * queryTeamAfpPage then puts that null in the result as its list.
     */
    private List<WtTeamAfp> queryTeamAfpModelPage(Map<String, Object> parammap) {
        try {
            return wtTeamAfpMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryTeamAfpModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and stays 0, so in the PageTools record count it looks the same as
     * an empty result.
     */
    private int countTeamAfp(Map<String,Object> map) {
        int i=0;
        try {
            i=wtTeamAfpMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countTeamAfp", e);
        }
        return i;
    }


    /**
     * Checks TeamJarCode first, then TeamTaskCode, ProjCode and TenantCode. If only TenantCode is
     * blank, the message holds just that one entry.
     */
    private String checkTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain) {
        if (null == wtTeamTaskjDomain) {
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(wtTeamTaskjDomain.getTeamJarCode())){
            msg+="TeamJarCode为空;";
        }
        if(StringUtils.isBlank(wtTeamTaskjDomain.getTeamTaskCode())){
            msg+="TeamTaskCode为空;";
        }
        if(StringUtils.isBlank(wtTeamTaskjDomain.getProjCode())){
            msg+="ProjCode为空;";
        }
        if(StringUtils.isBlank(wtTeamTaskjDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * dataState defaults to 0 and gmtCreate to database time only when null, gmtModified is always
     * set, and a blank TeamTaskjCode gets createUUIDString().
     */
    private void setTeamTaskjDefault(WtTeamTaskj wtTeamTaskj) {
        if (null == wtTeamTaskj) {
            return;
        }
        if (null == wtTeamTaskj.getDataState()) {
            wtTeamTaskj.setDataState(0);
        }
        if (null == wtTeamTaskj.getGmtCreate()) {
            wtTeamTaskj.setGmtCreate(this.getSysDate());
        }
        wtTeamTaskj.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(wtTeamTaskj.getTeamTaskjCode())){
            wtTeamTaskj.setTeamTaskjCode(createUUIDString());
        }
    }

    /**
     * Logs and returns 0 when the mapper throws.
     */
    private int getTeamTaskjMaxCode() {
        int code = 0;
        try {
            return wtTeamTaskjMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskjMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes gmtModified only, leaving other fields as they are on the model.
     */
    private void setTeamTaskjUpdataDefault(WtTeamTaskj wtTeamTaskj) {
        if (null == wtTeamTaskj) {
            return;
        }
        wtTeamTaskj.setGmtModified(this.getSysDate());
    }

    /**
     * Skips a null model. Any insert exception becomes ApiException .ex carrying the cause.
     */
    private void saveTeamTaskjModel(WtTeamTaskj wtTeamTaskj) throws ApiException {
        if (null == wtTeamTaskj) {
            return;
        }
        try{
            wtTeamTaskjMapper.insert(wtTeamTaskj);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTeamTaskjModel.ex", e);
        }
        return;
    }

    /**
     * No query for a null id, and an exception is logged and turned into null.
     */
    private WtTeamTaskj getTeamTaskjModelById(Integer teamTaskjId) {
        if (null == teamTaskjId) {
            return null;
        }
        try {
            return wtTeamTaskjMapper.selectByPrimaryKey(teamTaskjId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskjModelById", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty map, for no match and for a logged mapper error.
     */
    public WtTeamTaskj getTeamTaskjModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wtTeamTaskjMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamTaskjModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the map's criteria and throws .num unless exactly one WtTeamTaskj row was
     * removed. An empty map is ignored.
     */
    public void delTeamTaskjModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i=0;
        try {
            i=wtTeamTaskjMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTeamTaskjModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delTeamTaskjModelByCode.num");
        }
        return ;
    }

    /**
     * Primary-key delete with the same exactly-one-row rule, and a null id returns quietly.
     */
    private void deleteTeamTaskjModel(Integer teamTaskjId) throws ApiException {
        if (null == teamTaskjId) {
            return;
        }
        int i=0;
        try {
            i=wtTeamTaskjMapper.deleteByPrimaryKey(teamTaskjId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTeamTaskjModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteTeamTaskjModel.num");
        }
        return;
    }

    /**
     * Runs the mapper update without checking how many rows changed.
     */
    private void updateTeamTaskjModel(WtTeamTaskj wtTeamTaskj) throws ApiException {
        if (null == wtTeamTaskj) {
            return;
        }
        try{
            wtTeamTaskjMapper.updateByPrimaryKeySelective(wtTeamTaskj);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTeamTaskjModel.ex", e);
        }
        return;
    }

    /**
     * Builds the map under the keys teamTaskjId, dataState and oldDataState. A null id or
     * dataState skips the update, and zero changed rows throws .null.
     */
    private void updateStateTeamTaskjModel(Integer teamTaskjId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamTaskjId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("teamTaskjId", teamTaskjId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i=wtTeamTaskjMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTeamTaskjModel.ex", e);
        }
        if(0>=i){
            throw new ApiException(SYS_CODE+".updateStateTeamTaskjModel.null");
        }
        return;
    }

    /**
     * Fills a new or the loaded WtTeamTaskj from the domain, and logs and returns null if the copy
     * throws.
     */
    private WtTeamTaskj makeTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain, WtTeamTaskj wtTeamTaskj) {
        if (null == wtTeamTaskjDomain) {
            return null;
        }
        if(null == wtTeamTaskj){
            wtTeamTaskj = new WtTeamTaskj();
        }
        try{
            BeanUtils.copyAllPropertys(wtTeamTaskj, wtTeamTaskjDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeTeamTaskj", e);
            return null;
        }
        return wtTeamTaskj;
    }

    /**
     * Mapper errors are logged and give a null list rather than an exception.
     */
    private List<WtTeamTaskj> queryTeamTaskjModelPage(Map<String, Object> parammap) {
        try {
            return wtTeamTaskjMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryTeamTaskjModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on a logged failure, which PageTools cannot tell apart from no matches.
     */
    private int countTeamTaskj(Map<String,Object> map) {
        int i=0;
        try {
            i=wtTeamTaskjMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countTeamTaskj", e);
        }
        return i;
    }


    /**
     * Requires ProjCode, TeamTaskCode and TenantCode, and no other WtTeamMsg field is checked.
     */
    private String checkTeamMsg(WtTeamMsgDomain wtTeamMsgDomain) {
        if (null == wtTeamMsgDomain) {
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(wtTeamMsgDomain.getProjCode())){
            msg+="ProjCode为空;";
        }
        if(StringUtils.isBlank(wtTeamMsgDomain.getTeamTaskCode())){
            msg+="TeamTaskCode为空;";
        }
        if(StringUtils.isBlank(wtTeamMsgDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults dataState to 0 and gmtCreate to database time when null, always sets gmtModified,
     * and generates TeamMsgCode with createUUIDString() when blank.
     */
    private void setTeamMsgDefault(WtTeamMsg wtTeamMsg) {
        if (null == wtTeamMsg) {
            return;
        }
        if (null == wtTeamMsg.getDataState()) {
            wtTeamMsg.setDataState(0);
        }
        if (null == wtTeamMsg.getGmtCreate()) {
            wtTeamMsg.setGmtCreate(this.getSysDate());
        }
        wtTeamMsg.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(wtTeamMsg.getTeamMsgCode())){
            wtTeamMsg.setTeamMsgCode(createUUIDString());
        }
    }

    /**
     * Falls back to 0 after logging if the mapper throws.
     */
    private int getTeamMsgMaxCode() {
        int code = 0;
        try {
            return wtTeamMsgMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamMsgMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modification time changes on the update path.
     */
    private void setTeamMsgUpdataDefault(WtTeamMsg wtTeamMsg) {
        if (null == wtTeamMsg) {
            return;
        }
        wtTeamMsg.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped, and insert failures are wrapped as ApiException .ex.
     */
    private void saveTeamMsgModel(WtTeamMsg wtTeamMsg) throws ApiException {
        if (null == wtTeamMsg) {
            return;
        }
        try{
            wtTeamMsgMapper.insert(wtTeamMsg);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTeamMsgModel.ex", e);
        }
        return;
    }

    /**
     * Returns null without querying for a null id, and returns null after logging on error.
     */
    private WtTeamMsg getTeamMsgModelById(Integer teamMsgId) {
        if (null == teamMsgId) {
            return null;
        }
        try {
            return wtTeamMsgMapper.selectByPrimaryKey(teamMsgId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamMsgModelById", e);
            return null;
        }
    }

    /**
     * Null or empty map gives null at once; otherwise the mapper's match, or null when the lookup
     * throws.
     */
    public WtTeamMsg getTeamMsgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wtTeamMsgMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getTeamMsgModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted by the map's criteria, or .num is thrown. An empty map is a
     * no-op.
     */
    public void delTeamMsgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i=0;
        try {
            i=wtTeamMsgMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTeamMsgModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delTeamMsgModelByCode.num");
        }
        return ;
    }

    /**
     * Deletes by primary key under the exactly-one-row rule. A null id returns without error.
     */
    private void deleteTeamMsgModel(Integer teamMsgId) throws ApiException {
        if (null == teamMsgId) {
            return;
        }
        int i=0;
        try {
            i=wtTeamMsgMapper.deleteByPrimaryKey(teamMsgId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTeamMsgModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteTeamMsgModel.num");
        }
        return;
    }

    /**
     * Row count is not checked, so a vanished row passes silently.
     */
    private void updateTeamMsgModel(WtTeamMsg wtTeamMsg) throws ApiException {
        if (null == wtTeamMsg) {
            return;
        }
        try{
            wtTeamMsgMapper.updateByPrimaryKeySelective(wtTeamMsg);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTeamMsgModel.ex", e);
        }
        return;
    }

    /**
     * Maps teamMsgId, dataState and oldDataState for the mapper, and throws .null when no row
     * changed.
     */
    private void updateStateTeamMsgModel(Integer teamMsgId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == teamMsgId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("teamMsgId", teamMsgId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i=wtTeamMsgMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTeamMsgModel.ex", e);
        }
        if(0>=i){
            throw new ApiException(SYS_CODE+".updateStateTeamMsgModel.null");
        }
        return;
    }

    /**
     * Fills a new or existing WtTeamMsg from the domain, or returns null after logging a copy
     * failure.
     */
    private WtTeamMsg makeTeamMsg(WtTeamMsgDomain wtTeamMsgDomain, WtTeamMsg wtTeamMsg) {
        if (null == wtTeamMsgDomain) {
            return null;
        }
        if(null == wtTeamMsg){
            wtTeamMsg = new WtTeamMsg();
        }
        try{
            BeanUtils.copyAllPropertys(wtTeamMsg, wtTeamMsgDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeTeamMsg", e);
            return null;
        }
        return wtTeamMsg;
    }

    /**
     * Logs and returns null on failure, so callers receive a result with a null list.
     */
    private List<WtTeamMsg> queryTeamMsgModelPage(Map<String, Object> parammap) {
        try {
            return wtTeamMsgMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryTeamMsgModel", e);
            return null;
        }
    }

    /**
     * A logged failure leaves the count at 0.
     */
    private int countTeamMsg(Map<String,Object> map) {
        int i=0;
        try {
            i=wtTeamMsgMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countTeamMsg", e);
        }
        return i;
    }



    /**
     * Validation runs before any mapping, so a failed check throws with the joined message as the
     * ApiException detail and nothing is written. The returned code is the caller's TeamTaskCode
     * or the one generated by setTeamTaskDefault.
     */
    @Override
    public String saveTeamTask(WtTeamTaskDomain wtTeamTaskDomain) throws ApiException {
        String checkMsg=this.checkTeamTask(wtTeamTaskDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveTeamTask.checkTeamTask", checkMsg);
        }
        WtTeamTask wtTeamTask=this.makeTeamTask(wtTeamTaskDomain, null);
        this.setTeamTaskDefault(wtTeamTask);
        this.saveTeamTaskModel(wtTeamTask);
        return wtTeamTask.getTeamTaskCode();
    }

    /**
     * Delegates directly, so a null id or dataState returns silently and zero updated rows throws
     * .null.
     */
    @Override
    public void updateTeamTaskState(Integer teamTaskId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamTaskModel(teamTaskId,dataState,oldDataState);
    }


    /**
     * Update requires the same fields as save, plus a teamTaskId. A null or unknown id makes the
     * lookup return null, which throws .null. The stored row is the base for the copy, and then
     * only gmtModified is restamped before the mapper update.
     */
    @Override
    public void updateTeamTask(WtTeamTaskDomain wtTeamTaskDomain) throws ApiException {
        String checkMsg=this.checkTeamTask(wtTeamTaskDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateTeamTask.checkTeamTask", checkMsg);
        }
        WtTeamTask oldWtTeamTask=this.getTeamTaskModelById(wtTeamTaskDomain.getTeamTaskId());
        if(null == oldWtTeamTask){
            throw new ApiException(SYS_CODE+".updateTeamTask.null", "数据为空");
        }
        WtTeamTask wtTeamTask=this.makeTeamTask(wtTeamTaskDomain, oldWtTeamTask);
        this.setTeamTaskUpdataDefault(wtTeamTask);
        this.updateTeamTaskModel(wtTeamTask);
    }


    /**
     * Null for a null id, a missing row or a logged error.
     */
    @Override
    public WtTeamTask getTeamTask(Integer teamTaskId) {
        return this.getTeamTaskModelById(teamTaskId);
    }

    /**
     * Throws unless exactly one row was deleted, and a null id is a silent no-op.
     */
    @Override
    public void deleteTeamTask(Integer teamTaskId) throws ApiException {
        this.deleteTeamTaskModel(teamTaskId);
    }

    /**
     * Runs the list query and the count with the same map. Only the record count is set on
     * PageTools here, and a query failure throws before the result is built.
     */
    @Override
    public QueryResult<WtTeamTask> queryTeamTaskPage(Map<String, Object> map) {
        List<WtTeamTask> wtTeamTaskList = this.queryTeamTaskModelPage(map);
        QueryResult<WtTeamTask> queryResult = new QueryResult<WtTeamTask>();
        PageTools pageTools=new PageTools();
        // If the count query fails an error is raised rather than a record count of 0.
        pageTools.setRecordCount(this.countTeamTask(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamTaskList);
        return queryResult;
    }

    /**
     * Null when the map is null or empty, when nothing matches, or when the lookup fails.
     */
    @Override
    public WtTeamTask getTeamTaskByCode(Map<String, Object> map) {
        return this.getTeamTaskModelByCode(map);
    }

    /**
     * Throws .num unless exactly one row matched, and an empty map does nothing.
     */
    @Override
    public void delTeamTaskByCode(Map<String, Object> map) throws ApiException {
        this.delTeamTaskModelByCode(map);
    }


    /**
     * Check, copy onto a new model, stamp defaults, insert, then return the TeamAfpCode that was
     * kept or generated.
     */
    @Override
    public String saveTeamAfp(WtTeamAfpDomain wtTeamAfpDomain) throws ApiException {
        String checkMsg=this.checkTeamAfp(wtTeamAfpDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveTeamAfp.checkTeamAfp", checkMsg);
        }
        WtTeamAfp wtTeamAfp=this.makeTeamAfp(wtTeamAfpDomain, null);
        this.setTeamAfpDefault(wtTeamAfp);
        this.saveTeamAfpModel(wtTeamAfp);
        return wtTeamAfp.getTeamAfpCode();
    }

    /**
     * No checks beyond the helper's null guards and its at-least-one-row rule.
     */
    @Override
    public void updateTeamAfpState(Integer teamAfpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamAfpModel(teamAfpId,dataState,oldDataState);
    }


    /**
     * Needs the four required fields and an existing teamAfpId. A missing row throws .null before
     * any copy or update happens.
     */
    @Override
    public void updateTeamAfp(WtTeamAfpDomain wtTeamAfpDomain) throws ApiException {
        String checkMsg=this.checkTeamAfp(wtTeamAfpDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateTeamAfp.checkTeamAfp", checkMsg);
        }
        WtTeamAfp oldWtTeamAfp=this.getTeamAfpModelById(wtTeamAfpDomain.getTeamAfpId());
        if(null == oldWtTeamAfp){
            throw new ApiException(SYS_CODE+".updateTeamAfp.null", "数据为空");
        }
        WtTeamAfp wtTeamAfp=this.makeTeamAfp(wtTeamAfpDomain, oldWtTeamAfp);
        this.setTeamAfpUpdataDefault(wtTeamAfp);
        this.updateTeamAfpModel(wtTeamAfp);
    }


    /**
     * Returns the stored row or null.
     */
    @Override
    public WtTeamAfp getTeamAfp(Integer teamAfpId) {
        return this.getTeamAfpModelById(teamAfpId);
    }

    /**
     * Throws .num unless exactly one row was deleted.
     */
    @Override
    public void deleteTeamAfp(Integer teamAfpId) throws ApiException {
        this.deleteTeamAfpModel(teamAfpId);
    }

    @Override
    public QueryResult<WtTeamAfp> queryTeamAfpPage(Map<String, Object> map) {
        // On a query error this list is null rather than an exception being thrown.
        List<WtTeamAfp> wtTeamAfpList = this.queryTeamAfpModelPage(map);
        QueryResult<WtTeamAfp> queryResult = new QueryResult<WtTeamAfp>();
        PageTools pageTools=new PageTools();
        // A failed count is logged and recorded as 0.
        pageTools.setRecordCount(this.countTeamAfp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamAfpList);
        return queryResult;
    }

    /**
     * Returns null for no match, for an empty map or for a logged error.
     */
    @Override
    public WtTeamAfp getTeamAfpByCode(Map<String, Object> map) {
        return this.getTeamAfpModelByCode(map);
    }

    /**
     * Exactly one row must match the map.
     */
    @Override
    public void delTeamAfpByCode(Map<String, Object> map) throws ApiException {
        this.delTeamAfpModelByCode(map);
    }


    /**
     * Rejects the save before any insert when TeamJarCode, TeamTaskCode, ProjCode or TenantCode is
     * blank, and returns the kept or generated TeamTaskjCode.
     */
    @Override
    public String saveTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain) throws ApiException {
        String checkMsg=this.checkTeamTaskj(wtTeamTaskjDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveTeamTaskj.checkTeamTaskj", checkMsg);
        }
        WtTeamTaskj wtTeamTaskj=this.makeTeamTaskj(wtTeamTaskjDomain, null);
        this.setTeamTaskjDefault(wtTeamTaskj);
        this.saveTeamTaskjModel(wtTeamTaskj);
        return wtTeamTaskj.getTeamTaskjCode();
    }

    /**
     * Forwards to the state helper, which ignores null id or dataState and throws when zero rows
     * change.
     */
    @Override
    public void updateTeamTaskjState(Integer teamTaskjId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamTaskjModel(teamTaskjId,dataState,oldDataState);
    }


    /**
     * Validates, loads by teamTaskjId, and throws .null if the row is absent. It then copies the
     * domain onto the loaded row, restamps gmtModified and updates.
     */
    @Override
    public void updateTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain) throws ApiException {
        String checkMsg=this.checkTeamTaskj(wtTeamTaskjDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateTeamTaskj.checkTeamTaskj", checkMsg);
        }
        WtTeamTaskj oldWtTeamTaskj=this.getTeamTaskjModelById(wtTeamTaskjDomain.getTeamTaskjId());
        if(null == oldWtTeamTaskj){
            throw new ApiException(SYS_CODE+".updateTeamTaskj.null", "数据为空");
        }
        WtTeamTaskj wtTeamTaskj=this.makeTeamTaskj(wtTeamTaskjDomain, oldWtTeamTaskj);
        this.setTeamTaskjUpdataDefault(wtTeamTaskj);
        this.updateTeamTaskjModel(wtTeamTaskj);
    }


    /**
     * Null for a null id, an absent row or a logged error.
     */
    @Override
    public WtTeamTaskj getTeamTaskj(Integer teamTaskjId) {
        return this.getTeamTaskjModelById(teamTaskjId);
    }

    /**
     * Exactly one row must be deleted, or .num is thrown.
     */
    @Override
    public void deleteTeamTaskj(Integer teamTaskjId) throws ApiException {
        this.deleteTeamTaskjModel(teamTaskjId);
    }

    @Override
    public QueryResult<WtTeamTaskj> queryTeamTaskjPage(Map<String, Object> map) {
        // Null here when the mapper threw, after logging.
        List<WtTeamTaskj> wtTeamTaskjList = this.queryTeamTaskjModelPage(map);
        QueryResult<WtTeamTaskj> queryResult = new QueryResult<WtTeamTaskj>();
        PageTools pageTools=new PageTools();
        // Stays 0 when the count query fails.
        pageTools.setRecordCount(this.countTeamTaskj(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamTaskjList);
        return queryResult;
    }

    /**
     * Null for an empty map, no match or a lookup error.
     */
    @Override
    public WtTeamTaskj getTeamTaskjByCode(Map<String, Object> map) {
        return this.getTeamTaskjModelByCode(map);
    }

    /**
     * Throws unless exactly one WtTeamTaskj row matched.
     */
    @Override
    public void delTeamTaskjByCode(Map<String, Object> map) throws ApiException {
        this.delTeamTaskjModelByCode(map);
    }


    /**
     * Requires ProjCode, TeamTaskCode and TenantCode before inserting, and returns the TeamMsgCode
     * that was kept or generated.
     */
    @Override
    public String saveTeamMsg(WtTeamMsgDomain wtTeamMsgDomain) throws ApiException {
        String checkMsg=this.checkTeamMsg(wtTeamMsgDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveTeamMsg.checkTeamMsg", checkMsg);
        }
        WtTeamMsg wtTeamMsg=this.makeTeamMsg(wtTeamMsgDomain, null);
        this.setTeamMsgDefault(wtTeamMsg);
        this.saveTeamMsgModel(wtTeamMsg);
        return wtTeamMsg.getTeamMsgCode();
    }

    /**
     * Direct delegation, so null arguments return silently and zero changed rows throws .null.
     */
    @Override
    public void updateTeamMsgState(Integer teamMsgId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTeamMsgModel(teamMsgId,dataState,oldDataState);
    }


    /**
     * Validates, loads by teamMsgId and throws .null if it is not found, then copies the domain,
     * restamps gmtModified and updates.
     */
    @Override
    public void updateTeamMsg(WtTeamMsgDomain wtTeamMsgDomain) throws ApiException {
        String checkMsg=this.checkTeamMsg(wtTeamMsgDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateTeamMsg.checkTeamMsg", checkMsg);
        }
        WtTeamMsg oldWtTeamMsg=this.getTeamMsgModelById(wtTeamMsgDomain.getTeamMsgId());
        if(null == oldWtTeamMsg){
            throw new ApiException(SYS_CODE+".updateTeamMsg.null", "数据为空");
        }
        WtTeamMsg wtTeamMsg=this.makeTeamMsg(wtTeamMsgDomain, oldWtTeamMsg);
        this.setTeamMsgUpdataDefault(wtTeamMsg);
        this.updateTeamMsgModel(wtTeamMsg);
    }


    /**
     * Returns the row by id, or null.
     */
    @Override
    public WtTeamMsg getTeamMsg(Integer teamMsgId) {
        return this.getTeamMsgModelById(teamMsgId);
    }

    /**
     * A null id does nothing, and any delete count other than 1 throws .num.
     */
    @Override
    public void deleteTeamMsg(Integer teamMsgId) throws ApiException {
        this.deleteTeamMsgModel(teamMsgId);
    }

    @Override
    public QueryResult<WtTeamMsg> queryTeamMsgPage(Map<String, Object> map) {
        // A failed query leaves this list null after logging.
        List<WtTeamMsg> wtTeamMsgList = this.queryTeamMsgModelPage(map);
        QueryResult<WtTeamMsg> queryResult = new QueryResult<WtTeamMsg>();
        PageTools pageTools=new PageTools();
        // A count failure appears as 0 records.
        pageTools.setRecordCount(this.countTeamMsg(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wtTeamMsgList);
        return queryResult;
    }

    /**
     * Null for an empty map, no match or a logged error.
     */
    @Override
    public WtTeamMsg getTeamMsgByCode(Map<String, Object> map) {
        return this.getTeamMsgModelByCode(map);
    }

    /**
     * Requires exactly one matching WtTeamMsg row, and an empty map is a no-op.
     */
    @Override
    public void delTeamMsgByCode(Map<String, Object> map) throws ApiException {
        this.delTeamMsgModelByCode(map);
    }
}
