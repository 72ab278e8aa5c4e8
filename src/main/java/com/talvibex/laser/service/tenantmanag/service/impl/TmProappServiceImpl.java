/*
 * Stores and reads four record kinds, proapps, proapp configs, proapp envs and proapp menus, each
 * through one chain: a check method joins messages for blank required fields, a make method copies
 * the request domain onto a model, a defaults method stamps state, times and a UUID code, and a
 * model method calls the mapper, wrapping write failures in ApiException. Env saves, updates and
 * deletes then adjust DisUtil cache maps keyed by domain, tenant, tenant and proapp, and channel.
 * Menu reads assemble TmMenu trees from stored menus, cached menus, privileges and cached routes.
 * saveProappEnvInit copies "00000000" envs and menus to another tenant, then reloads the caches.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tenantmanag.dao.TmProappConfigMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmProappEnvMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmProappMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmProappMenuMapper;
import com.talvibex.laser.service.tenantmanag.domain.DisChannelDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmMenu;
import com.talvibex.laser.service.tenantmanag.domain.TmProappConfigDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenuBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenuDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import com.talvibex.laser.service.tenantmanag.model.TmProappConfig;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenu;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenupri;
import com.talvibex.laser.service.tenantmanag.service.TmProappMenupriService;
import com.talvibex.laser.service.tenantmanag.service.TmProappService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户程序
 */
public class TmProappServiceImpl extends BaseServiceImpl
		implements TmProappService {
	/**
	 * Prefix of every ApiException code thrown in this class and of most log tags, so a code such
	 * as "tm.TmProappServiceImpl.saveProapp.checkProapp" names the method and the failed step;
	 * some loader logs use "TmProappService" instead.
	 */
	private static final String SYS_CODE = "tm.TmProappServiceImpl";
    /**
     * Mappers for proapps, configs, envs and menus; each is set through its setter and used
     * without a null check, so every public method that reaches a mapper needs the matching setter
     * to have been called first.
     */
    private TmProappMapper tmProappMapper;
    private TmProappConfigMapper tmProappConfigMapper;
    private TmProappEnvMapper tmProappEnvMapper;
    private TmProappMenuMapper tmProappMenuMapper;
    /**
     * Privilege storage for menus; saveProappMenupri deletes and batch-saves through it, the copy
     * methods read source privileges from it, and makePriListToMenu reads a menu's privileges from
     * it to filter routes.
     */
    private TmProappMenupriService tmProappMenupriService;

    /**
     * Setter injection only: there is no constructor taking dependencies, so whoever builds this
     * service must call the setters for the mappers and the privilege service it will use.
     */
    public void setTmProappMenupriService(TmProappMenupriService tmProappMenupriService) {
        this.tmProappMenupriService = tmProappMenupriService;
    }

    public void setTmProappMapper(TmProappMapper tmProappMapper) {
        this.tmProappMapper = tmProappMapper;
    }

    public void setTmProappConfigMapper(TmProappConfigMapper tmProappConfigMapper) {
        this.tmProappConfigMapper = tmProappConfigMapper;
    }

    public void setTmProappEnvMapper(TmProappEnvMapper tmProappEnvMapper) {
        this.tmProappEnvMapper = tmProappEnvMapper;
    }

    public void setTmProappMenuMapper(TmProappMenuMapper tmProappMenuMapper) {
        this.tmProappMenuMapper = tmProappMenuMapper;
    }

    /**
     * The database clock, read through the proapp mapper, supplies every create and modified time
     * set here, so all record kinds share the database's time rather than the JVM's; getDay is the
     * exception and uses the JVM clock.
     */
    private Date getSysDate() {
        try{
            // Returns null on a database failure, leaving the time fields unset.
            return tmProappMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Joins one message per blank required field, so a domain with only a tenant code yields
     * "ProappName为空;OauthEnvCode为空;"; callers treat any non-blank result as failure and use it as
     * the ApiException message. A null domain gives "参数为空" without checking fields.
     */
    private String checkProapp(TmProappDomain tmProappDomain){
        if(null == tmProappDomain){
            return "参数为空";
        }
        String  msg = "";
        if(StringUtils.isBlank(tmProappDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        if(StringUtils.isBlank(tmProappDomain.getProappName())){
            msg += "ProappName为空;";
        }
        if(StringUtils.isBlank(tmProappDomain.getOauthEnvCode())){
            msg += "OauthEnvCode为空;";
        }
        return msg;
    }

    /**
     * Applies insert defaults in place; a data state, create time or proapp code already on the
     * model is kept, while the modified time is always replaced. A null model, which makeProapp
     * returns on a copy failure, is ignored.
     */
    private void setProappDefault(TmProapp tmProapp) {
        if(null == tmProapp){
            return;
        }
        if(null == tmProapp.getDataState()){
            // New proapps and configs start in data state 0, envs in 4 and menus in 1.
            tmProapp.setDataState(0);
        }
        if(null == tmProapp.getGmtCreate()){
            tmProapp.setGmtCreate(getSysDate());
        }
        // This is a second database time read, separate from the create-time read above, so the
        // two times can differ by the gap between the calls; setProappMenuDefault reads once
        // instead.
        tmProapp.setGmtModified(getSysDate());
        if(StringUtils.isBlank(tmProapp.getProappCode())){
            // A blank code is replaced by a generated UUID string, which saveProapp returns.
            tmProapp.setProappCode(createUUIDString());
        }
    }

    /**
     * Gives 0 when the max-code query throws, so a caller cannot tell a failed query from a stored
     * maximum of 0; the error is only logged.
     */
    private int getProappMaxCode() {
        int maxCode = 0;
        try {
            maxCode = tmProappMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProappMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update defaults touch only the modified time; data state, create time and code keep whatever
     * the merged model holds.
     */
    private void setProappUpdataDefault(TmProapp tmProapp) {
        if(null== tmProapp){
            return;
        }
        tmProapp.setGmtModified(getSysDate());
    }

    /**
     * Null is skipped without error; any exception from the insert, whatever its kind, is rethrown
     * as ApiException with suffix ".saveProappModel.ex" and the original as cause.
     */
    private void saveProappModel(TmProapp tmProapp) throws ApiException {
        if(null == tmProapp){
            return;
        }
        try{
            tmProappMapper.insert(tmProapp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveProappModel.ex", e);
        }
    }

    /**
     * A read failure is logged and gives null, the same as a missing row or a null id, so
     * updateProapp reports all three as "数据为空".
     */
    private TmProapp getProappModelById(Integer proappId) {
        if(null == proappId){
            return null;
        }
        try{
            return tmProappMapper.selectByPrimaryKey(proappId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without a query; the keys the lookup matches on are
     * whatever the caller put in the map and the mapper reads.
     */
    public TmProapp getProappModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return tmProappMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappModelByCode", e);
            return null;
        }
    }

    /**
     * Mapper exceptions are rethrown here instead of logged, unlike the lookups, so a failed
     * delete always reaches the caller; an empty map is a silent no-op.
     */
    public void delProappModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = tmProappMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProappModelByCode.ex",e);
        }
        // Deleting by code must hit exactly one row; zero or several rows throw.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delProappModelByCode.num");
        }
    }

    /**
     * A null id returns silently, while an id matching no row gives 0 rows and throws
     * ".deleteProappModel.num", so deleting the same id twice fails the second time.
     */
    private void deleteProappModel(Integer proappId) throws ApiException {
        if(null == proappId){
            return;
        }
        int rows = 0;
        try{
            rows = tmProappMapper.deleteByPrimaryKey(proappId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProappModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteProappModel.num");
        }
    }

    /**
     * The mapper's row count is not read, so updating an id that no longer exists completes
     * without error, unlike the delete and state-change methods.
     */
    private void updateProappModel(TmProapp tmProapp) throws ApiException {
        if(null == tmProapp){
            return;
        }
        try {
            tmProappMapper.updateByPrimaryKeySelective(tmProapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateProappModel.ex", e);
        }
    }

    /**
     * Sends the new and expected old state together with the id; a null oldDataState is still put
     * in the map and passed to the mapper. A null id or null new state returns without querying or
     * throwing.
     */
    private void updateStateProappModel(Integer proappId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == proappId || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("proappId", proappId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try{
            rows= tmProappMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProappModel.ex", e);
        }
        // Zero rows means no row had the old state, so the state change is reported as failed.
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateProappModel.null");
        }
    }

    /**
     * Copies all properties of the domain onto the target model: a new model for inserts, or the
     * stored row in updateProapp, so the domain's copied values are written over it. A copy
     * exception is logged and null returned.
     */
    private TmProapp makeProapp(TmProappDomain tmProappDomain, TmProapp tmProapp) {
        if(null == tmProappDomain){
            return null;
        }
        if(null == tmProapp){
            tmProapp = new TmProapp();
        }
        try {
            BeanUtils.copyAllPropertys(tmProapp, tmProappDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProapp", e);
            return null;
        }
        return tmProapp;
    }

    /**
     * A query exception gives null, not an empty list; queryProappPage passes that null straight
     * into the QueryResult list.
     */
    private List<TmProapp> queryProappModelPage(Map<String, Object> map) {
        try {
            return tmProappMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProappModel", e);
            return null;
        }
    }

    /**
     * A count exception gives 0, so a page result can show a record count of 0 while its list is
     * null or filled.
     */
    private  int countProapp(Map<String, Object> map) {
        int count = 0;
        try {
            count = tmProappMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProapp", e);
        }
        return count;
    }

    /**
     * Configs, envs and menus all require ProappCode and TenantCode, while proapps require
     * TenantCode, ProappName and OauthEnvCode; the returned text joins one message per blank
     * field.
     */
    private String checkProappConfig(TmProappConfigDomain tmProappConfigDomain){
        if(null == tmProappConfigDomain){
            return "参数为空";
        }
        String  msg = "";
        if(StringUtils.isBlank(tmProappConfigDomain.getProappCode())){
            msg += "ProappCode为空;";
        }
        if(StringUtils.isBlank(tmProappConfigDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same insert defaults as proapps: state 0 when unset, create time kept, modified time
     * refreshed, and a UUID config code when blank; saveProappConfig returns that config code.
     */
    private void setProappConfigDefault(TmProappConfig tmProappConfig) {
        if(null == tmProappConfig){
            return;
        }
        if(null == tmProappConfig.getDataState()){
            tmProappConfig.setDataState(0);
        }
        if(null == tmProappConfig.getGmtCreate()){
            tmProappConfig.setGmtCreate(getSysDate());
        }
        tmProappConfig.setGmtModified(getSysDate());
        if(StringUtils.isBlank(tmProappConfig.getProappConfigCode())){
            tmProappConfig.setProappConfigCode(createUUIDString());
        }
    }

    /**
     * Same fallback as getProappMaxCode: 0 on a query exception, with the error logged.
     */
    private int getProappConfigMaxCode() {
        int maxCode = 0;
        try {
            maxCode = tmProappConfigMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProappConfigMaxCode", e);
        }
        return maxCode;
    }

    private void setProappConfigUpdataDefault(TmProappConfig tmProappConfig) {
        if(null== tmProappConfig){
            return;
        }
        tmProappConfig.setGmtModified(getSysDate());
    }

    private void saveProappConfigModel(TmProappConfig tmProappConfig) throws ApiException {
        if(null == tmProappConfig){
            return;
        }
        try{
            tmProappConfigMapper.insert(tmProappConfig);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveProappConfigModel.ex", e);
        }
    }

    private TmProappConfig getProappConfigModelById(Integer proappConfigId) {
        if(null == proappConfigId){
            return null;
        }
        try{
            return tmProappConfigMapper.selectByPrimaryKey(proappConfigId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappConfigModelById", e);
            return null;
        }
    }

    /**
     * A logged query failure and a missing config both give null, so callers cannot tell them
     * apart.
     */
    public TmProappConfig getProappConfigModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return tmProappConfigMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappConfigModelByCode", e);
            return null;
        }
    }

    /**
     * The row count is checked only after the mapper has run, so a map matching two configs throws
     * ".num" after the delete call has already been issued.
     */
    public void delProappConfigModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = tmProappConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProappConfigModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delProappConfigModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as deleteProappModel, keyed by proappConfigId.
     */
    private void deleteProappConfigModel(Integer proappConfigId) throws ApiException {
        if(null == proappConfigId){
            return;
        }
        int rows = 0;
        try{
            rows = tmProappConfigMapper.deleteByPrimaryKey(proappConfigId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProappConfigModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteProappConfigModel.num");
        }
    }

    /**
     * As with proapps, the row count is ignored on config updates.
     */
    private void updateProappConfigModel(TmProappConfig tmProappConfig) throws ApiException {
        if(null == tmProappConfig){
            return;
        }
        try {
            tmProappConfigMapper.updateByPrimaryKeySelective(tmProappConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateProappConfigModel.ex", e);
        }
    }

    /**
     * Compare-on-old-state change keyed by proappConfigId, with the same null handling and
     * zero-row failure as the proapp version.
     */
    private void updateStateProappConfigModel(Integer proappConfigId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == proappConfigId || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("proappConfigId", proappConfigId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try{
            rows= tmProappConfigMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProappConfigModel.ex", e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateProappConfigModel.null");
        }
    }

    private TmProappConfig makeProappConfig(TmProappConfigDomain tmProappConfigDomain, TmProappConfig tmProappConfig) {
        if(null == tmProappConfigDomain){
            return null;
        }
        if(null == tmProappConfig){
            tmProappConfig = new TmProappConfig();
        }
        try {
            BeanUtils.copyAllPropertys(tmProappConfig, tmProappConfigDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProappConfig", e);
            return null;
        }
        return tmProappConfig;
    }

    /**
     * queryProappEnvLoadCache calls this with a null map, and unlike the menu query no empty map
     * is substituted, so the mapper receives null.
     */
    private  List<TmProappConfig> queryProappConfigModelPage(Map<String, Object> map) {
        try {
            return tmProappConfigMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProappConfigModel", e);
            return null;
        }
    }

    private  int countProappConfig(Map<String, Object> map) {
        int count = 0;
        try {
            count = tmProappConfigMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProappConfig", e);
        }
        return count;
    }

    private String checkProappEnv(TmProappEnvDomain tmProappEnvDomain){
        if(null == tmProappEnvDomain){
            return "参数为空";
        }
        String  msg = "";
        if(StringUtils.isBlank(tmProappEnvDomain.getProappCode())){
            msg += "ProappCode为空;";
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Envs default to data state 4, which is the one state loadEnvCache builds menu trees for; the
     * other defaults match proapps.
     */
    private void setProappEnvDefault(TmProappEnv tmProappEnv) {
        if(null == tmProappEnv){
            return;
        }
        if(null == tmProappEnv.getDataState()){
            tmProappEnv.setDataState(4);
        }
        if(null == tmProappEnv.getGmtCreate()){
            tmProappEnv.setGmtCreate(getSysDate());
        }
        tmProappEnv.setGmtModified(getSysDate());
        // The env code set here is what saveProappEnv returns and is the last comma-separated
        // field of the value makemap caches.
        if(StringUtils.isBlank(tmProappEnv.getProappEnvCode())){
            tmProappEnv.setProappEnvCode(createUUIDString());
        }
    }

    private int getProappEnvMaxCode() {
        int maxCode = 0;
        try {
            maxCode = tmProappEnvMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProappEnvMaxCode", e);
        }
        return maxCode;
    }

    private void setProappEnvUpdataDefault(TmProappEnv tmProappEnv) {
        if(null== tmProappEnv){
            return;
        }
        tmProappEnv.setGmtModified(getSysDate());
    }

    private void saveProappEnvModel(TmProappEnv tmProappEnv) throws ApiException {
        if(null == tmProappEnv){
            return;
        }
        try{
            tmProappEnvMapper.insert(tmProappEnv);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveProappEnvModel.ex", e);
        }
    }

    private TmProappEnv getProappEnvModelById(Integer proappEnvId) {
        if(null == proappEnvId){
            return null;
        }
        try{
            return tmProappEnvMapper.selectByPrimaryKey(proappEnvId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappEnvModelById", e);
            return null;
        }
    }

    /**
     * saveProappEnvInit looks up by tenantCode, memberCode and proappEnvCode; a hit there means
     * the copied env is not inserted again.
     */
    public TmProappEnv getProappEnvModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return tmProappEnvMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappEnvModelByCode", e);
            return null;
        }
    }
    /**
     * Separate mapper lookup behind getByProappCodeAndTenantCode; its result is returned without
     * placeholder resolution.
     */
    public TmProappEnv getProappEnvModelByEnvCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return tmProappEnvMapper.getByEnvCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappEnvModelByEnvCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required; delProappEnvByCode reads the env before calling this so
     * it can clear the cache afterwards.
     */
    public void delProappEnvModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = tmProappEnvMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProappEnvModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delProappEnvModelByCode.num");
        }
    }

    private void deleteProappEnvModel(Integer proappEnvId) throws ApiException {
        if(null == proappEnvId){
            return;
        }
        int rows = 0;
        try{
            rows = tmProappEnvMapper.deleteByPrimaryKey(proappEnvId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProappEnvModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteProappEnvModel.num");
        }
    }

    private void updateProappEnvModel(TmProappEnv tmProappEnv) throws ApiException {
        if(null == tmProappEnv){
            return;
        }
        try {
            tmProappEnvMapper.updateByPrimaryKeySelective(tmProappEnv);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateProappEnvModel.ex", e);
        }
    }

    /**
     * Keyed by proappEnvId; the env caches are not touched here, so cached JSON copies keep the
     * old state until a reload such as queryProappEnvLoadCache.
     */
    private void updateStateProappEnvModel(Integer proappEnvId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == proappEnvId || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("proappEnvId", proappEnvId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try{
            rows= tmProappEnvMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProappEnvModel.ex", e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateProappEnvModel.null");
        }
    }

    private TmProappEnv makeProappEnv(TmProappEnvDomain tmProappEnvDomain, TmProappEnv tmProappEnv) {
        if(null == tmProappEnvDomain){
            return null;
        }
        if(null == tmProappEnv){
            tmProappEnv = new TmProappEnv();
        }
        try {
            BeanUtils.copyAllPropertys(tmProappEnv, tmProappEnvDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProappEnv", e);
            return null;
        }
        return tmProappEnv;
    }

    /**
     * Builds the env to save for one tenant from a bean and a stored source env; defaultProappEnv
     * is the full list of source envs, searched for the proapp's domain pattern. Any exception
     * inside, including from the channel wait, gives null, and saveProappEnvInit skips that bean.
     */
    private TmProappEnvDomain makeProappEnvDomain(TmProappEnvBean tmProappEnvBean, TmProappEnv tmProappEnv,List<TmProappEnv> defaultProappEnv) {
	    if(null == tmProappEnvBean ||null == tmProappEnv){
	        return null;
        }
        // The default domain suffix comes from the tenant-domain map under the "00000000-domain"
        // key; when it is blank the env domain is left as copied.
        String defaultDomain=DisUtil.getRemotMap("tmtenant-code_dmain","00000000-domain");
        TmProappEnvDomain tmProappEnvDomain = new TmProappEnvDomain();
        try{
            // The stored env is copied first and the bean second, so bean values win; the blank
            // checks that follow restore icon, logo, layout, theme and footer from the stored env
            // where the bean left them empty.
            BeanUtils.copyAllPropertys(tmProappEnvDomain, tmProappEnv);
            BeanUtils.copyAllPropertys(tmProappEnvDomain, tmProappEnvBean);
            if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvIconUrl())){
                tmProappEnvDomain.setProappEnvIconUrl(tmProappEnv.getProappEnvIconUrl());
            }
            if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvLogo())){
                tmProappEnvDomain.setProappEnvLogo(tmProappEnv.getProappEnvLogo());
            }
            if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvLayout())){
                tmProappEnvDomain.setProappEnvLayout(tmProappEnv.getProappEnvLayout());
            }
            if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvTheme())){
                tmProappEnvDomain.setProappEnvTheme(tmProappEnv.getProappEnvTheme());
            }
            if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvFoot())){
                tmProappEnvDomain.setProappEnvFoot(tmProappEnv.getProappEnvFoot());
            }
            String	newDomain="";
            if(StringUtils.isNotBlank(defaultDomain)){
                // With a blank default suffix or an empty env list the domain stays as copied from
                // the source env and bean, and a blank env code is filled later by
                // setProappEnvDefault in saveReturn.
                if(!ListUtil.isEmpty(defaultProappEnv)) {
                    if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvCode())){
                        tmProappEnvDomain.setProappEnvCode(createUUIDString());
                    }
                    // The new domain is the env code followed by the default domain suffix; a
                    // template env of the same proapp whose domain holds "{domain}" has that
                    // placeholder replaced by this value.
                    newDomain= tmProappEnvDomain.getProappEnvCode().concat(defaultDomain);
                    // Throws NullPointerException, caught below so the whole method returns null,
                    // if any template env has a null proapp code.
                    Optional<TmProappEnv> first = defaultProappEnv.stream().filter(x -> x.getProappCode().equals(tmProappEnv.getProappCode())).findFirst();
                    if(first.isPresent()){
                        if(null != first.get().getProappEnvDomain() && first.get().getProappEnvDomain().indexOf("{domain}")>=0){
                            newDomain = first.get().getProappEnvDomain().replace("{domain}", newDomain);
                        }
                    }
                    tmProappEnvDomain.setProappEnvDomain(newDomain);
                }
            }
            // Example key: member "M1" and tenant "T1" give "M1-0-T1"; Java string concatenation
            // turns a null member code into "null-0-T1".
            String  key = tmProappEnvDomain.getMemberCode()+"-0-"+tmProappEnvDomain.getTenantCode();
            if(StringUtils.isNotBlank(tmProappEnvDomain.getChannelCode())){
                boolean	 flag=false;
                // Polls the channel cache up to 201 times, sleeping 100 ms after each miss, so a
                // missing entry can hold the caller for about 20 seconds before the domain is
                // returned without channel data.
                for (int i = 0;true; i++) {
                    // On giving up, the domain built so far is returned with the caller's original
                    // channel code and no member fields.
                    if(i>200) {
                        return tmProappEnvDomain;
                    }
                    // This lookup uses SupDisUtil, while the domain suffix above uses DisUtil, so
                    // the two values come through different cache helpers.
                    String json = SupDisUtil.getRemotMap("DisChannel-memberCode",key);
                    logger.info(SYS_CODE + ".getChannelCodeKey1"  , key);
                    if(StringUtils.isNotBlank(json)){
                        logger.info(SYS_CODE + ".getChannelCodeKey2"  , key);
                        flag = true;
                        // On a hit the cached channel code replaces the bean's, and member mcode
                        // and mname are filled; a hit whose JSON parses to null still ends the
                        // loop with the bean's channel code kept.
                        DisChannelDomain channelDomain =  (DisChannelDomain)JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannelDomain.class);
                        if(channelDomain != null){
                            tmProappEnvDomain.setChannelCode(channelDomain.getChannelCode());
                            tmProappEnvDomain.setMemberMcode(channelDomain.getMemberMcode());
                            tmProappEnvDomain.setMemberMname(channelDomain.getMemberMname());
                        }
                    }else{
                        flag = false;
                        logger.error(SYS_CODE + ".getChannelCodeKey0", key );
                        // Thread.sleep can throw InterruptedException, which the outer catch turns
                        // into a null result for the whole method.
                        Thread.sleep(100);
                    }
                    if(flag){
                        break;
                    }
                }
            }
            return tmProappEnvDomain;
        }catch (Exception e){
            logger.error(SYS_CODE+".makeProappEnvDomain", e);
            return null;
        }
    }

    /**
     * Several loaders pass null, which reaches the env mapper unchanged; a query exception gives
     * null rather than an empty list.
     */
    private  List<TmProappEnv> queryProappEnvModelPage(Map<String, Object> map) {
        try {
            return tmProappEnvMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProappEnvModel", e);
            return null;
        }
    }

    private  int countProappEnv(Map<String, Object> map) {
        int count = 0;
        try {
            count = tmProappEnvMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProappEnv", e);
        }
        return count;
    }

    private String checkProappMenu(TmProappMenuDomain tmProappMenuDomain){
        if(null == tmProappMenuDomain){
            return "参数为空";
        }
        String  msg = "";
        if(StringUtils.isBlank(tmProappMenuDomain.getProappCode())){
            msg += "ProappCode为空;";
        }
        if(StringUtils.isBlank(tmProappMenuDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Menus default to data state 1, the only state make() converts and the tree queries select;
     * the other defaults match proapps.
     */
    private void setProappMenuDefault(TmProappMenu tmProappMenu) {
        if(null == tmProappMenu){
            return;
        }
        if(null == tmProappMenu.getDataState()){
            tmProappMenu.setDataState(1);
        }
        // One timestamp is read so create and modified times match on new menus.
        Date date=getSysDate();
        if(null == tmProappMenu.getGmtCreate()){
            tmProappMenu.setGmtCreate(date);
        }
        tmProappMenu.setGmtModified(date);
        if(StringUtils.isBlank(tmProappMenu.getProappMenuCode())){
            tmProappMenu.setProappMenuCode(createUUIDString());
        }
    }

    private int getProappMenuMaxCode() {
        int maxCode = 0;
        try {
            maxCode = tmProappMenuMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProappMenuMaxCode", e);
        }
        return maxCode;
    }

    private void setProappMenuUpdataDefault(TmProappMenu tmProappMenu) {
        if(null== tmProappMenu){
            return;
        }
        tmProappMenu.setGmtModified(getSysDate());
    }

    private void saveProappMenuModel(TmProappMenu tmProappMenu) throws ApiException {
        if(null == tmProappMenu){
            return;
        }
        try{
            tmProappMenuMapper.insert(tmProappMenu);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveProappMenuModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; saveBatchProappMenu keeps each call to 100 menus,
     * while sendTmProappMenuInit passes every menu of tenant "00000000" at once. An empty or null
     * list does nothing.
     */
    private void saveBatchProappMenuModel(List<TmProappMenu> tmProappMenuList) throws ApiException {
        if(ListUtil.isEmpty(tmProappMenuList)){
            return;
        }
        try{
            tmProappMenuMapper.insertBatch(tmProappMenuList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveBatchProappMenuModel.ex", e);
        }
    }

    private TmProappMenu getProappMenuModelById(Integer proappMenuId) {
        if(null == proappMenuId){
            return null;
        }
        try{
            return tmProappMenuMapper.selectByPrimaryKey(proappMenuId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappMenuModelById", e);
            return null;
        }
    }

    /**
     * saveMenuDefuat and saveBatchProappMenuBean call this, through getProappMenuByCode, with
     * proappMenuCode and tenantCode to choose between update and insert.
     */
    public TmProappMenu getProappMenuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return tmProappMenuMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProappMenuModelByCode", e);
            return null;
        }
    }

    public void delProappMenuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = tmProappMenuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProappMenuModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delProappMenuModelByCode.num");
        }
    }

    private void deleteProappMenuModel(Integer proappMenuId) throws ApiException {
        if(null == proappMenuId){
            return;
        }
        int rows = 0;
        try{
            rows = tmProappMenuMapper.deleteByPrimaryKey(proappMenuId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProappMenuModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteProappMenuModel.num");
        }
    }

    private void updateProappMenuModel(TmProappMenu tmProappMenu) throws ApiException {
        if(null == tmProappMenu){
            return;
        }
        try {
            tmProappMenuMapper.updateByPrimaryKeySelective(tmProappMenu);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateProappMenuModel.ex", e);
        }
    }

    private void updateStateProappMenuModel(Integer proappMenuId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == proappMenuId || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("proappMenuId", proappMenuId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try{
            rows= tmProappMenuMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProappMenuModel.ex", e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateProappMenuModel.null");
        }
    }

    private TmProappMenu makeProappMenu(TmProappMenuDomain tmProappMenuDomain, TmProappMenu tmProappMenu) {
        if(null == tmProappMenuDomain){
            return null;
        }
        if(null == tmProappMenu){
            tmProappMenu = new TmProappMenu();
        }
        try {
            BeanUtils.copyAllPropertys(tmProappMenu, tmProappMenuDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProappMenu", e);
            return null;
        }
        return tmProappMenu;
    }

    /**
     * Used by saveMenuDefuat to turn a source menu into a domain it can save under another tenant;
     * a copy failure is logged and that menu skipped.
     */
    private TmProappMenuDomain makeProappMenuDomain(TmProappMenu tmProappMenu) {
        if(null == tmProappMenu){
            return null;
        }
        TmProappMenuDomain tmProappMenuDomain = new TmProappMenuDomain();
        try {
            BeanUtils.copyAllPropertys(tmProappMenuDomain, tmProappMenu);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeProappMenuDomain", e);
            return null;
        }
        return tmProappMenuDomain;
    }

    private  List<TmProappMenu> queryProappMenuModelPage(Map<String, Object> map) {
        try {
            // A null map is replaced by an empty one, so menu queries accept null.
            if(null == map){
                map = new HashMap<>();
            }
            return tmProappMenuMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProappMenuModel", e);
            return null;
        }
    }

    /**
     * No null substitution here, so queryProappMenuPage with a null map lists menus using an empty
     * map but counts them with null.
     */
    private  int countProappMenu(Map<String, Object> map) {
        int count = 0;
        try {
            count = tmProappMenuMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProappMenu", e);
        }
        return count;
    }


	/**
	 * Validates, copies, applies defaults and inserts in that order; the returned code is the
	 * caller's code when one was given, otherwise the UUID from setProappDefault.
	 */
	@Override
	public String saveProapp(TmProappDomain tmProappDomain) throws ApiException {
        String msg = checkProapp(tmProappDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveProapp.checkProapp", msg);
        }
        TmProapp tmProapp = makeProapp(tmProappDomain,null);
		setProappDefault(tmProapp);
		saveProappModel(tmProapp);
		return tmProapp.getProappCode();
	}

	/**
	 * No check runs here; a state change that finds no row with oldDataState throws from
	 * updateStateProappModel.
	 */
	@Override
    public void updateProappState(Integer proappId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProappModel(proappId, dataState, oldDataState);
    }

    /**
     * The stored row is loaded by proappId and the domain copied over it before the update, so a
     * null or unknown id fails with ".updateProapp.null" before anything is written.
     */
    @Override
	public void updateProapp(TmProappDomain tmProappDomain) throws ApiException {
        String msg = checkProapp(tmProappDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateProapp.checkProapp", msg);
        }
        TmProapp oldTmProapp = getProappModelById(tmProappDomain.getProappId());
        if(null == oldTmProapp){
            throw new ApiException(SYS_CODE+".updateProapp.null", "数据为空");
        }
        TmProapp tmProapp = makeProapp(tmProappDomain, oldTmProapp);
        setProappUpdataDefault(tmProapp);
        updateProappModel(tmProapp);
	}

	@Override
	public TmProapp getProapp(Integer proappId) {
	    return getProappModelById(proappId);
	}

	/**
	 * A null id does nothing, while an unknown id throws ".deleteProappModel.num" because no row
	 * was deleted.
	 */
	@Override
    public void deleteProapp(Integer proappId) throws ApiException {
        deleteProappModel(proappId);
    }

	/**
	 * List and record count come from two separate queries on the same map; only the record count
	 * is set on PageTools, and a failed list query leaves the list null.
	 */
	@Override
	public QueryResult<TmProapp> queryProappPage(Map<String, Object> map) {
	    List<TmProapp> list = queryProappModelPage(map);
        QueryResult<TmProapp> qr = new QueryResult<TmProapp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProapp(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

    @Override
    public TmProapp getProappByCode(Map<String, Object> map) {
        return getProappModelByCode(map);
    }

    @Override
    public void delProappByCode(Map<String, Object> map) throws ApiException {
        delProappModelByCode(map);
    }

    /**
     * Same validate, copy, default and insert sequence as saveProapp; returns the caller's config
     * code or the generated UUID.
     */
    @Override
	public String saveProappConfig(TmProappConfigDomain tmProappConfigDomain) throws ApiException {
        String msg = checkProappConfig(tmProappConfigDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveProappConfig.checkProappConfig", msg);
        }
        TmProappConfig tmProappConfig = makeProappConfig(tmProappConfigDomain,null);
		setProappConfigDefault(tmProappConfig);
		saveProappConfigModel(tmProappConfig);
		return tmProappConfig.getProappConfigCode();
	}

	@Override
    public void updateProappConfigState(Integer proappConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProappConfigModel(proappConfigId, dataState, oldDataState);
    }

    /**
     * Same load, merge and update sequence as updateProapp, keyed by proappConfigId; the config
     * cache map changes only when queryProappEnvLoadCache rebuilds it.
     */
    @Override
	public void updateProappConfig(TmProappConfigDomain tmProappConfigDomain) throws ApiException {
        String msg = checkProappConfig(tmProappConfigDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateProappConfig.checkProappConfig", msg);
        }
        TmProappConfig oldTmProappConfig = getProappConfigModelById(tmProappConfigDomain.getProappConfigId());
        if(null == oldTmProappConfig){
            throw new ApiException(SYS_CODE+".updateProappConfig.null", "数据为空");
        }
        TmProappConfig tmProappConfig = makeProappConfig(tmProappConfigDomain, oldTmProappConfig);
        setProappConfigUpdataDefault(tmProappConfig);
        updateProappConfigModel(tmProappConfig);
	}

	@Override
	public TmProappConfig getProappConfig(Integer proappConfigId) {
	    return getProappConfigModelById(proappConfigId);
	}

	@Override
    public void deleteProappConfig(Integer proappConfigId) throws ApiException {
        deleteProappConfigModel(proappConfigId);
    }

	@Override
	public QueryResult<TmProappConfig> queryProappConfigPage(Map<String, Object> map) {
	    List<TmProappConfig> list = queryProappConfigModelPage(map);
        QueryResult<TmProappConfig> qr = new QueryResult<TmProappConfig>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProappConfig(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

    @Override
    public TmProappConfig getProappConfigByCode(Map<String, Object> map) {
        return getProappConfigModelByCode(map);
    }

    @Override
    public void delProappConfigByCode(Map<String, Object> map) throws ApiException {
        delProappConfigModelByCode(map);
    }

    @Override
	public String saveProappEnv(TmProappEnvDomain tmProappEnvDomain) throws ApiException {
        // Returns null without touching the cache only when saving yields no env; a failed check
        // throws.
        TmProappEnv tmProappEnv = saveReturn(tmProappEnvDomain);
        if(null == tmProappEnv){
            return null;
        }
        updateEnvCache(tmProappEnv);
		return tmProappEnv.getProappEnvCode();
	}

    /**
     * Shared by saveProappEnv and saveProappEnvInit: validates, copies, sets defaults and the
     * expiry date, and inserts, leaving all cache work to the caller.
     */
    private TmProappEnv saveReturn(TmProappEnvDomain tmProappEnvDomain) {
        String msg = checkProappEnv(tmProappEnvDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveProappEnv.checkProappEnv", msg);
        }
        TmProappEnv tmProappEnv = makeProappEnv(tmProappEnvDomain,null);
		setProappEnvDefault(tmProappEnv);
        String defaultTime = "7";
        // Example: tenant "T1" reads "T1-tm-defaultTime" from the "DdFalgSetting-key" map; a
        // stored "30" gives an expiry of midnight today plus 29 days through getDay.
        String TmsceneDiffDay = DisUtil.getMap("DdFalgSetting-key", tmProappEnvDomain.getTenantCode()+"-tm-defaultTime");
        if(StringUtils.isBlank(TmsceneDiffDay)) {
            TmsceneDiffDay = DisUtil.getMap("DdFalgSetting-key", "00000000-tm-defaultTime");
        }
        if(StringUtils.isNotBlank(TmsceneDiffDay)) {
            defaultTime = TmsceneDiffDay;
        }
        // The expiry date comes from the tenant's "-tm-defaultTime" setting, then the
        // "00000000-tm-defaultTime" setting, then "7"; a blank tenant setting falls through to the
        // shared one.
        tmProappEnv.setProappEnvEdate(getDay(defaultTime));
		saveProappEnvModel(tmProappEnv);
		return tmProappEnv;
    }




    /**
     * Uses the JVM clock, unlike the database time used for other timestamps; hour, minute and
     * second are zeroed but milliseconds are not, so the result keeps the current millisecond.
     */
    public Date getDay(String defaultTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());   //设置为当前系统时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date nowdate = calendar.getTime();
        // Null skips the minus-one step, so null and "1" both give today's truncated time.
        if (null == defaultTime) {
            return nowdate;
        }
        Date paydate = null;
        // The day count is applied minus one, so "7" gives midnight today plus 6 days and "1"
        // gives midnight today; a non-numeric value throws NumberFormatException, which is not
        // caught here.
        int paydd = Integer.valueOf(defaultTime);//正数往后推,负数往前移动
        paydd = paydd - 1;
        paydate = DateUtils.addDays(nowdate, paydd);
        return paydate;
    }

    @Override
    public void updateProappEnvState(Integer proappEnvId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProappEnvModel(proappEnvId, dataState, oldDataState);
    }

    /**
     * Validation needs ProappCode and TenantCode even on update, so callers must send them with
     * proappEnvId; a null or unknown id fails with ".updateProappEnv.null".
     */
    @Override
	public void updateProappEnv(TmProappEnvDomain tmProappEnvDomain) throws ApiException {
        String msg = checkProappEnv(tmProappEnvDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateProappEnv.checkProappEnv", msg);
        }
        TmProappEnv oldTmProappEnv = getProappEnvModelById(tmProappEnvDomain.getProappEnvId());
        if(null == oldTmProappEnv){
            throw new ApiException(SYS_CODE+".updateProappEnv.null", "数据为空");
        }
        TmProappEnv tmProappEnv = makeProappEnv(tmProappEnvDomain, oldTmProappEnv);
        setProappEnvUpdataDefault(tmProappEnv);
        updateProappEnvModel(tmProappEnv);
        // The env is reread after the update so the cache is built from the stored row, not the
        // merged request.
        oldTmProappEnv = getProappEnvModelById(tmProappEnvDomain.getProappEnvId());
        updateEnvCache(oldTmProappEnv);
	}

	/**
	 * The row is read fresh and resolved in place by releapUrl, so the returned env shows resolved
	 * URLs while the stored row keeps its placeholders.
	 */
	@Override
	public TmProappEnv getProappEnv(Integer proappEnvId) {
        TmProappEnv tmProappEnv =  getProappEnvModelById(proappEnvId);
	    releapUrl(tmProappEnv);
        return tmProappEnv;
	}

	@Override
    public void deleteProappEnv(Integer proappEnvId) throws ApiException {
	    // The env is read before deletion so its cache keys are still known afterwards.
	    TmProappEnv tmProappEnv  =  getProappEnv(proappEnvId);
        // The cache is cleared only after the delete succeeds; a delete that throws leaves the
        // cached entries in place.
        deleteProappEnvModel(proappEnvId);
        deleteEnvCache(tmProappEnv);
    }

	@Override
	public QueryResult<TmProappEnv> queryProappEnvPage(Map<String, Object> map) {
	    List<TmProappEnv> list = queryProappEnvModelPage(map);
		// Passing a "rel" key in the map returns rows with placeholders left unresolved; a null
		// map throws NullPointerException here once rows exist.
		if(ListUtil.isNotEmpty(list) && null == map.get("rel")){
			for(TmProappEnv tmProappEnv:list){
				releapUrl(tmProappEnv);
			}
		}
        QueryResult<TmProappEnv> qr = new QueryResult<TmProappEnv>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProappEnv(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

	/**
	 * Only proappEnvIndexr and the three domain fields are rewritten; proappEnvIndex and
	 * proappEnvIndexc are left as stored, unlike in make(). A blank proappEnvIndexr returns at
	 * once, so that env's domain markers also stay unresolved.
	 */
	private void releapUrl(TmProappEnv tmProappEnv){
	    if(null == tmProappEnv || StringUtils.isBlank(tmProappEnv.getProappEnvIndexr())){
	        return;
        }
        String oauthEnvCode = DisUtil.getMap(cacheOauthEnvCode,tmProappEnv.getProappCode()+"-"+"00000000");
        // Placeholders are filled from the cached oauth env code keyed by proapp code and
        // "00000000"; when it is missing, "${oauthEnvCode}" stays in the URL and an error is
        // logged.
        tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${tenantCode}", tmProappEnv.getTenantCode()));
        tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${proappCode}", tmProappEnv.getProappCode()));
        if(StringUtils.isNotBlank(oauthEnvCode)){
            tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${oauthEnvCode}", oauthEnvCode));
        }else{
            logger.error(SYS_CODE+".releapUrl.oauthEnvCode",tmProappEnv.getProappCode()+"-"+tmProappEnv.getTenantCode());
        }
		if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain())){
		    if(tmProappEnv.getProappEnvDomain().indexOf("{domain}")>=0){
                // Each domain field has its own marker and key suffix: "{domain}" with "-domain",
                // "{domain0}" with "-domain0", "{domain1}" with "-domain1"; a missing entry just
                // removes the marker, e.g. "{domain}/app" becomes "/app".
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain");
                if(null == domain){
                    domain = "";
                }
                tmProappEnv.setProappEnvDomain( tmProappEnv.getProappEnvDomain().replace("{domain}", domain));
            }
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain1())){
            if(tmProappEnv.getProappEnvDomain1().indexOf("{domain0}")>=0){
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain0");
                if(null == domain){
                    domain = "";
                }
                tmProappEnv.setProappEnvDomain1( tmProappEnv.getProappEnvDomain1().replace("{domain0}", domain));
            }
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain2())){
            if(tmProappEnv.getProappEnvDomain2().indexOf("{domain1}")>=0){
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain1");
                if(null == domain){
                    domain = "";
                }
                tmProappEnv.setProappEnvDomain2( tmProappEnv.getProappEnvDomain2().replace("{domain1}", domain));
            }
        }
    }

    /**
     * Same placeholder resolution as getProappEnv, applied to the env found by the caller's code
     * map; a missing env returns null.
     */
    @Override
    public TmProappEnv getProappEnvByCode(Map<String, Object> map) {
        TmProappEnv tmProappEnv = getProappEnvModelByCode(map);
        releapUrl(tmProappEnv);
        return tmProappEnv;
    }

    @Override
    public void delProappEnvByCode(Map<String, Object> map) throws ApiException {
	    // The lookup goes through getProappEnvByCode, so the cached keys are derived from the
	    // resolved domains.
	    TmProappEnv tmProappEnv = getProappEnvByCode(map);
        // Exactly one row must be deleted; if not, the exception leaves the cache entries of the
        // env read above untouched.
        delProappEnvModelByCode(map);
        deleteEnvCache(tmProappEnv);
    }

    /**
     * makeModel throws on a failed check, before any insert; the returned code is the caller's
     * menu code or the UUID generated in setProappMenuDefault.
     */
    @Override
	public String saveProappMenu(TmProappMenuDomain tmProappMenuDomain) throws ApiException {
        TmProappMenu tmProappMenu= makeModel(tmProappMenuDomain);
		saveProappMenuModel(tmProappMenu);
		// The html release request goes out after the row is inserted and before privileges are
		// saved.
		updateReleaseHtml(tmProappMenu);
        // Privileges are saved last, after the release request, under the menu's final proapp,
        // menu and tenant codes.
        saveProappMenupri(tmProappMenu,tmProappMenuDomain.getTmProappMenupriDomainList());
		return tmProappMenu.getProappMenuCode();
	}

	/**
	 * Returns the env-code lookup as stored; unlike getProappEnvByCode, no placeholders are
	 * resolved on it, and a failed lookup gives null.
	 */
	@Override
	public TmProappEnv getByProappCodeAndTenantCode(Map<String, Object> map) throws ApiException {

		TmProappEnv tmProappEnv = getProappEnvModelByEnvCode(map);

		if(null == tmProappEnv) {
			return null;
		}
		return tmProappEnv;
	}

	/**
	 * Returns a model with defaults applied, or null when the property copy fails;
	 * saveBatchProappMenu skips such a null.
	 */
	private  TmProappMenu makeModel( TmProappMenuDomain tmProappMenuDomain){
        String msg = checkProappMenu(tmProappMenuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveProappMenu.checkProappMenu", msg);
        }
        TmProappMenu tmProappMenu = makeProappMenu(tmProappMenuDomain,null);
        setProappMenuDefault(tmProappMenu);
        return tmProappMenu;
    }

    /**
     * Each map is sent in its own internal call, in list order; there is no single batch request.
     */
    private void sendList(List<Map<String, Object>> htmlMapList) {
        if(ListUtil.isEmpty(htmlMapList)){
            return;
        }
        for(Map<String, Object> map:htmlMapList){
            sendHtml(map);
        }
    }

    /**
     * An empty privilege list leaves the stored privileges untouched.
     */
    private void saveProappMenupri(TmProappMenu tmProappMenu,List<TmProappMenupriDomain> tmProappMenupriDomainList) {
        if(null == tmProappMenu || ListUtil.isEmpty(tmProappMenupriDomainList)){
            return;
        }
        // Codes are written onto the caller's privilege domains in place, so the list passed in is
        // changed and every entry ends up under this menu's proapp, menu and tenant codes.
        for(TmProappMenupriDomain tmProappMenupriDomain :tmProappMenupriDomainList){
            tmProappMenupriDomain.setProappCode(tmProappMenu.getProappCode());
            tmProappMenupriDomain.setProappMenuCode(tmProappMenu.getProappMenuCode());
            tmProappMenupriDomain.setTenantCode(tmProappMenu.getTenantCode());
        }
        // Existing privileges of this menu are deleted before the new list is saved, so a call
        // replaces rather than adds.
        tmProappMenupriService.deleteProappMenupriByPriCode(tmProappMenu.getTenantCode(),tmProappMenu.getProappMenuCode());
        tmProappMenupriService.saveProappMenupriBatch(tmProappMenupriDomainList);
    }

    @Override
    public void updateProappMenuState(Integer proappMenuId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProappMenuModel(proappMenuId, dataState, oldDataState);
    }

    /**
     * Unlike saveProappMenu, no html release request is sent on update; privileges are replaced
     * only when the request lists some.
     */
    @Override
	public void updateProappMenu(TmProappMenuDomain tmProappMenuDomain) throws ApiException {
        String msg = checkProappMenu(tmProappMenuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateProappMenu.checkProappMenu", msg);
        }
        TmProappMenu oldTmProappMenu = getProappMenuModelById(tmProappMenuDomain.getProappMenuId());
        if(null == oldTmProappMenu){
            throw new ApiException(SYS_CODE+".updateProappMenu.null", "数据为空");
        }
        TmProappMenu tmProappMenu = makeProappMenu(tmProappMenuDomain, oldTmProappMenu);
        setProappMenuUpdataDefault(tmProappMenu);
        updateProappMenuModel(tmProappMenu);
        saveProappMenupri(tmProappMenu,tmProappMenuDomain.getTmProappMenupriDomainList());
	}

	@Override
	public TmProappMenu getProappMenu(Integer proappMenuId) {
	    return getProappMenuModelById(proappMenuId);
	}

	@Override
    public void deleteProappMenu(Integer proappMenuId) throws ApiException {
        deleteProappMenuModel(proappMenuId);
    }

	/**
	 * A null map is replaced by an empty one for the list query but reaches countProappMenu as
	 * null, since that method does no substitution.
	 */
	@Override
	public QueryResult<TmProappMenu> queryProappMenuPage(Map<String, Object> map) {
	    List<TmProappMenu> list = queryProappMenuModelPage(map);
        QueryResult<TmProappMenu> qr = new QueryResult<TmProappMenu>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProappMenu(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

    @Override
    public TmProappMenu getProappMenuByCode(Map<String, Object> map) {
        return getProappMenuModelByCode(map);
    }

    @Override
    public void delProappMenuByCode(Map<String, Object> map) throws ApiException {
        delProappMenuModelByCode(map);
    }

    /**
     * Returns every menu of the proapp and tenant regardless of state or parent, in mapper order;
     * null on a query failure.
     */
    @Override
    public List<TmProappMenu> queryMenuByProapp(String  proappCode,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("proappCode",proappCode);
        map.put("tenantCode",tenantCode);
        return queryProappMenuModelPage(map);
    }

    /**
     * Roots have parent "-1" and state 1, ordered by PROAPP_MENU_ORDER; all kept roots come first,
     * then each root's kept subtree in root order, e.g. roots A, B give A, B, A's subtree, B's
     * subtree. Returns null when no root is kept.
     */
    @Override
    public List<TmProappMenu> queryMenuHtmlByProapp(String  proappCode,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("proappCode",proappCode);
        map.put("tenantCode",tenantCode);
        map.put("proappMenuPcode","-1");
        map.put("dataState",1);
        map.put("order",true);
        map.put("orderStr","PROAPP_MENU_ORDER asc");
        List<TmProappMenu> rootTmProappMenuList = queryProappMenuModelPage(map);
        if(ListUtil.isEmpty(rootTmProappMenuList)){
            return null;
        }
        List<TmProappMenu> returnTmProappMenuList = new ArrayList<>();
        for(TmProappMenu tmProappMenu:rootTmProappMenuList){
            // A root menu is kept only if it has an op code and either an index code or a details
            // code; queryChild applies the same rule and descends only below kept menus.
            if(StringUtils.isNotBlank(tmProappMenu.getMenuOpcode())&&(StringUtils.isNotBlank(tmProappMenu.getMenuIndexCode()) || StringUtils.isNotBlank(tmProappMenu.getMenuDetailsCode()))) {
                returnTmProappMenuList.add(tmProappMenu);
            }
        }
        if(ListUtil.isEmpty(returnTmProappMenuList)){
            return null;
        }
        List<TmProappMenu> tmProappMenuList = new ArrayList<>();
        tmProappMenuList.addAll(returnTmProappMenuList);
        for(TmProappMenu tmProappMenu:returnTmProappMenuList){
            List<TmProappMenu> childList = queryChild(tmProappMenu);
            if(ListUtil.isNotEmpty(childList)) {
                tmProappMenuList.addAll(childList);
            }
        }
        return tmProappMenuList;
    }
    @Override
    public List<String> queryProappCode(Map<String, Object> params) {
        // tenantCode and channelCode must be non-blank strings and proappSortStr present; a
        // non-string value throws ClassCastException.
        if(StringUtils.isBlank((String)params.get("tenantCode"))) {
            throw new ApiException(SYS_CODE+".queryProappCode", "tenantCode is null ");
        }
        if(StringUtils.isBlank((String)params.get("channelCode"))) {
            throw new ApiException(SYS_CODE+".queryProappCode", "channelCode is null ");
        }
        if(null==params.get("proappSortStr")) {
            throw new ApiException(SYS_CODE+".queryProappCode", "proappSortStr is null ");
        }
        return queryProappCodeModel(params);
    }

    /**
     * The query runs on the env mapper, so the codes come from env rows matching the checked keys;
     * a failure is logged and gives null.
     */
    private List<String> queryProappCodeModel(Map<String, Object> map) {
        try {
            return tmProappEnvMapper.queryProappCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProappCodeModel", e);
            return null;
        }
    }

    /**
     * Depth-first: each kept child is followed directly by its own kept descendants, and a child
     * failing the kept-menu rule hides its whole subtree. One query runs per kept node.
     */
    private List<TmProappMenu> queryChild(TmProappMenu tmProappMenu){
	    if(null == tmProappMenu){
	        return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("proappCode",tmProappMenu.getProappCode());
        map.put("tenantCode",tmProappMenu.getTenantCode());
        map.put("proappMenuPcode",tmProappMenu.getProappMenuCode());
        map.put("dataState",1);
        map.put("order",true);
        map.put("orderStr","PROAPP_MENU_ORDER asc");
        List<TmProappMenu> rootTmProappMenuList = queryProappMenuModelPage(map);
        if(ListUtil.isEmpty(rootTmProappMenuList)){
            return null;
        }
        List<TmProappMenu> reTmProappMenuList = new ArrayList<>();
        for(TmProappMenu tmProappMenu1:rootTmProappMenuList){
            if(StringUtils.isNotBlank(tmProappMenu1.getMenuOpcode()) && (StringUtils.isNotBlank(tmProappMenu1.getMenuIndexCode()) || StringUtils.isNotBlank(tmProappMenu1.getMenuDetailsCode()))) {
                reTmProappMenuList.add(tmProappMenu1);
                List<TmProappMenu> childList = queryChild(tmProappMenu1);
                if (ListUtil.isNotEmpty(childList)) {
                    reTmProappMenuList.addAll(childList);
                }
            }
        }
        return reTmProappMenuList;
    }

    /**
     * The map used for the menu query is reused for the env query, so menuCode and tenantCode also
     * go to the env mapper along with proappCode.
     */
    @Override
    public TmProappEnv getProappByMenuCode(String menuCode, String tenantCode) {
        if(StringUtils.isBlank(menuCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("menuCode",menuCode);
        map.put("tenantCode",tenantCode);
        List<TmProappMenu> list = queryProappMenuModelPage(map);
        if(null == list || list.isEmpty()){
            return null;
        }
        // Only the first matching menu's proapp code is used, and the first env for it is
        // returned.
        map.put("proappCode",list.get(0).getProappCode());
        List<TmProappEnv> envList = queryProappEnvModelPage(map);
        if(null == envList || envList.isEmpty()){
            return null;
        }
        return envList.get(0);
    }

@Override
    public void queryProappMenuLoadCache() {
        logger.info("TmProappService.queryProappMenuLoadCache","===========start==========");
        logger.info("TmProappService.queryProappMenuLoadCache","===========add-end==========");
    }


    /**
     * Names of the shared env cache maps; updateCache fills them, deleteEnvCache removes from them
     * and the loaders replace them, so all must agree on the key formats built in makemap and
     * updateCache.
     */
    private String cachekeydomain = "TmProappEnv-domain-code";
    private String cachekeytenant = "TmProappEnv-tenant-code";
    private String cachekeycomdomain = "TmProoapp-domain";
    private String cacheenvcode = "TmProappEnv-tenant-ProappCode";
    private String cacheOauthEnvCode = "TmProapp-ProappCode";
    private String cacheConfig = "TmProappConfig-type";
    private String cacheenvChannelcode = "TmProappEnv-tenant-ProappCode-ChannelCode";


    /**
     * Merges one tenant's envs into the shared maps: each map is read whole, filled by updateCache
     * and written back whole, so other tenants' entries are kept. Returns before any cache read
     * when the tenant has no envs or no proapps exist.
     */
    @Override
    public void queryProappEnvTenantLoadCache(String  tenantCode) {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        List<TmProappEnv> proappEnvList = queryProappEnvModelPage(map);
        if(ListUtil.isEmpty(proappEnvList)){
            return;
        }
        List<TmProapp> proappList = queryProappModelPage(new HashMap<String,Object>());
        if(ListUtil.isEmpty(proappList)){
            return;
        }
        Map<String,String> proappMap = makeProappToEnv(proappList);
        Map<String,String>  envdomainMap = DisUtil.getMapAll(cachekeydomain);
        if(null == envdomainMap){
            envdomainMap = new ConcurrentHashMap<>();
        }
        Map<String,String>  envtenantMap = DisUtil.getMapAll(cachekeytenant);
        if(null == envtenantMap){
            envtenantMap = new ConcurrentHashMap<>();
        }
        Map<String,String>  envcodeMap = DisUtil.getMapAll(cacheenvcode);
        if(null == envcodeMap){
            envcodeMap = new ConcurrentHashMap<>();
        }
        Map<String,String>  envChannelcodeMap = DisUtil.getMapAll(cacheenvChannelcode);
        if(null == envChannelcodeMap){
            envChannelcodeMap = new ConcurrentHashMap<>();
        }
        updateCache(proappEnvList,proappMap,envdomainMap,envtenantMap,envcodeMap,envChannelcodeMap);
        // All four maps are loaded, filled and written back.
        DisUtil.setMapVer(cachekeydomain, envdomainMap);
        DisUtil.setMapVer(cachekeytenant, envtenantMap);
        DisUtil.setMapVer(cacheenvcode, envcodeMap);
        DisUtil.setMapVer(cacheenvChannelcode, envChannelcodeMap);
    }


    /**
     * Full rebuild from the database: configs, oauth env codes and proapp domains are written
     * first, then the four env maps are built from empty maps and replace the stored ones.
     */
    @Override
    public void queryProappEnvLoadCache() {

        logger.error("TmProappService.queryProappEnvLoadCache","===========start==========");
	    List<TmProappEnv> proappEnvList = queryProappEnvModelPage(new HashMap<String,Object>());
	    List<TmProapp> proappList = queryProappModelPage(new HashMap<String,Object>());
	    // If either list is empty, every env and proapp cache map is dropped.
	    if(null == proappList || proappList.isEmpty() || null == proappEnvList || proappEnvList.isEmpty()){
            DisUtil.delVer(cachekeydomain);
            DisUtil.delVer(cachekeytenant);
            DisUtil.delVer(cachekeycomdomain);
            DisUtil.delVer(cacheenvcode);
            DisUtil.delVer(cacheOauthEnvCode);
            DisUtil.delVer(cacheenvChannelcode);
            logger.info("TmProappService.queryProappEnvLoadCache","===========del-end==========");
        }else{
            List<TmProappConfig> configList = queryProappConfigModelPage(null);
            if(ListUtil.isEmpty(configList)){
                DisUtil.delVer(cacheConfig);
            }else{
                // Config key is proapp code, config type and tenant code, e.g. "P1-A-T1", and the
                // value is the config as JSON; a later config with the same key replaces the
                // earlier one.
                Map<String,String> configMap = new ConcurrentHashMap<String,String>();
                for (TmProappConfig tmProappConfig:configList){
                    configMap.put(tmProappConfig.getProappCode()+"-"+tmProappConfig.getProappConfigType()+"-"+tmProappConfig.getTenantCode(),JsonUtil.buildNormalBinder().toJson(tmProappConfig));
                }
                DisUtil.setMapVer(cacheConfig,configMap);
            }

            // Both maps start empty on each rebuild; only proapps with a non-blank oauth env code,
            // or a non-blank domain field, add entries.
            Map<String,String>  proappDomainMap = new ConcurrentHashMap<>();
            Map<String,String>  envcode = new ConcurrentHashMap<>();
            for (TmProapp tmProapp:proappList){
                if(StringUtils.isNotBlank(tmProapp.getOauthEnvCode())){
                    envcode.put(tmProapp.getProappCode()+"-"+tmProapp.getTenantCode(),tmProapp.getOauthEnvCode());
                }
                if(StringUtils.isNotBlank(tmProapp.getProappDomain())){
                    // Domain map key is domain, context and oauth env code; value is proapp code
                    // and tenant code. The three domain fields share the same value.
                    proappDomainMap.put(tmProapp.getProappDomain()+"-"+tmProapp.getProappContext()+"-"+tmProapp.getOauthEnvCode(),tmProapp.getProappCode()+","+tmProapp.getTenantCode());
                }
                if(StringUtils.isNotBlank(tmProapp.getProappDomain1())){
                    proappDomainMap.put(tmProapp.getProappDomain1()+"-"+tmProapp.getProappContext()+"-"+tmProapp.getOauthEnvCode(),tmProapp.getProappCode()+","+tmProapp.getTenantCode());
                }
                if(StringUtils.isNotBlank(tmProapp.getProappDomain2())){
                    proappDomainMap.put(tmProapp.getProappDomain2()+"-"+tmProapp.getProappContext()+"-"+tmProapp.getOauthEnvCode(),tmProapp.getProappCode()+","+tmProapp.getTenantCode());
                }
            }
            // These two maps are written only when non-empty, so an empty result keeps the
            // previous stored maps, unlike the delete branch above which drops them.
            if(MapUtil.isNotEmpty(envcode)){
                DisUtil.setMapVer(cacheOauthEnvCode, envcode);
            }
            if(MapUtil.isNotEmpty(proappDomainMap)){
                DisUtil.setMapVer(cachekeycomdomain, proappDomainMap);
            }
            if(null == proappEnvList || proappEnvList.isEmpty()){
                DisUtil.delVer(cachekeydomain);
                DisUtil.delVer(cachekeytenant);
                logger.info("TmProappService.queryProappEnvLoadCache","===========del-end==========");
            }else{
                Map<String,String> proappMap = makeProappToEnv(proappList);
                Map<String,String>  envdomainMap = new ConcurrentHashMap<>();
                Map<String,String>  envtenantMap = new ConcurrentHashMap<>();
                Map<String,String>  envcodeMap = new ConcurrentHashMap<>();
                Map<String,String>  envChannelcodeMap = new ConcurrentHashMap<>();
                updateCache(proappEnvList,proappMap,envdomainMap,envtenantMap,envcodeMap,envChannelcodeMap);
                DisUtil.setMapVer(cachekeydomain, envdomainMap);
                DisUtil.setMapVer(cachekeytenant, envtenantMap);
                DisUtil.setMapVer(cacheenvcode, envcodeMap);
                DisUtil.setMapVer(cacheenvChannelcode, envChannelcodeMap);
                logger.error("TmProappService.queryProappEnvLoadCache","===========add-end==========");
            }
        }
    }

    private void updateEnvCache(TmProappEnv tmProappEnv){
        if(null == tmProappEnv){
            return;
        }
        // The whole proapp list is read to map proapp code to oauth env code, even though only one
        // env is updated.
        List<TmProapp> proappList = queryProappModelPage(null);
        // A null or empty proapp list gives a null proappMap, and updateCache then returns without
        // filling anything, so no entry is written.
        Map<String,String> proappMap = makeProappToEnv(proappList);
        // Fresh maps collect only this env's entries; writing them key by key adds or replaces
        // entries and never removes one.
        Map<String,String>  envdomainMap = new ConcurrentHashMap<>();
        Map<String,String>  envtenantMap = new ConcurrentHashMap<>();
        Map<String,String>  envcodeMap = new ConcurrentHashMap<>();
        Map<String,String>  envChannelcodeMap = new ConcurrentHashMap<>();
        List<TmProappEnv> proappEnvList = new ArrayList<>();
        proappEnvList.add(tmProappEnv);
        updateCache(proappEnvList,proappMap,envdomainMap,envtenantMap,envcodeMap,envChannelcodeMap);
        if(MapUtil.isNotEmpty(envdomainMap)){
            // Entries are written one key at a time so other envs' entries in the shared maps are
            // kept.
            for(String key:envdomainMap.keySet()){
                DisUtil.setMapVer(cachekeydomain,key,envdomainMap.get(key));
            }
        }
        if(MapUtil.isNotEmpty(envtenantMap)){
            for(String key:envtenantMap.keySet()){
                DisUtil.setMapVer(cachekeytenant,key,envtenantMap.get(key));
            }
        }
        if(MapUtil.isNotEmpty(envcodeMap)){
            for(String key:envcodeMap.keySet()){
                DisUtil.setMapVer(cacheenvcode,key,envcodeMap.get(key));
            }
        }
        // This path writes the channel-keyed map too, which saveProappEnvInit leaves to the full
        // rebuild.
        if(MapUtil.isNotEmpty(envChannelcodeMap)){
            for(String key:envChannelcodeMap.keySet()){
                DisUtil.setMapVer(cacheenvChannelcode,key,envChannelcodeMap.get(key));
            }
        }
    }

    private void deleteEnvCache(TmProappEnv tmProappEnv){
        if(null == tmProappEnv){
            return;
        }
        // The env-code entry is removed even when the proapp lookup below finds no oauth env code.
        DisUtil.delMap(cacheenvcode, new String[]{tmProappEnv.getTenantCode()+"-"+tmProappEnv.getProappCode()});
        List<TmProapp> proappList = queryProappModelPage(null);
        Map<String,String> proappMap = makeProappToEnv(proappList);
        // A null proapp list makes proappMap null and throws NullPointerException here.
        String  env = proappMap.get(tmProappEnv.getProappCode());
        if(StringUtils.isBlank(env)){
            return;
        }
        String  key = "";
        // Keys follow makemap's format, key then context then oauth env code, e.g. tenant "T1",
        // context "C1" and env "E1" give "T1-C1-E1".
        if(StringUtils.isNotBlank(tmProappEnv.getTenantCode())){
            key = tmProappEnv.getTenantCode();
            DisUtil.delMap(cachekeytenant, new String[]{key+"-" + tmProappEnv.getProappEnvContext() + "-"+env});
            // Also removes the plain index value makemap stored under the bare tenant or domain
            // key with DisUtil.set.
            DisUtil.del(key);
        }

        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain())){
            key = tmProappEnv.getProappEnvDomain();
            DisUtil.delMap(cachekeydomain, new String[]{key+"-" + tmProappEnv.getProappEnvContext() + "-"+env});
            DisUtil.del(key);
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain1())){
            key = tmProappEnv.getProappEnvDomain1();
            DisUtil.delMap(cachekeydomain, new String[]{key+"-" + tmProappEnv.getProappEnvContext() + "-"+env});
            DisUtil.del(key);
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain2())){
            key = tmProappEnv.getProappEnvDomain2();
            DisUtil.delMap(cachekeydomain, new String[]{key+"-" + tmProappEnv.getProappEnvContext() + "-"+env});
            DisUtil.del(key);
        }
    }

    /**
     * Fills the caller's maps in place and writes to shared storage only through makemap's
     * DisUtil.set of index values. Returns at once on an empty env list or when any map but
     * envChannelcodeMap is null.
     */
    private void updateCache(List<TmProappEnv> proappEnvList,Map<String,String> proappMap,Map<String,String>  envdomainMap,Map<String,String>  envtenantMap,Map<String,String>  envcodeMap,Map<String,String>  envChannelcodeMap){
        if(ListUtil.isEmpty(proappEnvList) || null == proappMap|| null == envdomainMap|| null == envtenantMap|| null == envcodeMap){
            return;
        }
        // Failures are caught per env so one bad row does not stop the rest from being cached.
        for(TmProappEnv tmProappEnv:proappEnvList){
            try{
                String  env = proappMap.get(tmProappEnv.getProappCode());
                // Index placeholders are resolved before the domain placeholders, and both mutate
                // the env in place before it is serialised into the code maps.
                make(tmProappEnv,env);
                if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain())){
                    if(tmProappEnv.getProappEnvDomain().indexOf("{domain}")>=0){
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain");
                        if(null == domain){
                            domain = "";
                        }
                        tmProappEnv.setProappEnvDomain( tmProappEnv.getProappEnvDomain().replace("{domain}", domain));
                    }
                }
                // makemap runs after each domain field is resolved, so cache keys use the final
                // domain text; a blank field adds no entry.
                makemap(tmProappEnv.getProappEnvDomain(),envdomainMap,tmProappEnv,proappMap);

                if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain1())){
                    if(tmProappEnv.getProappEnvDomain1().indexOf("{domain0}")>=0){
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain0");
                        if(null == domain){
                            domain = "";
                        }
                        tmProappEnv.setProappEnvDomain1( tmProappEnv.getProappEnvDomain1().replace("{domain0}", domain));
                    }
                }
                makemap(tmProappEnv.getProappEnvDomain1(),envdomainMap,tmProappEnv,proappMap);

                if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDomain2())){
                    if(tmProappEnv.getProappEnvDomain2().indexOf("{domain1}")>=0){
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tmProappEnv.getTenantCode()+"-domain1");
                        if(null == domain){
                            domain = "";
                        }
                        tmProappEnv.setProappEnvDomain2( tmProappEnv.getProappEnvDomain2().replace("{domain1}", domain));
                    }
                }
                makemap(tmProappEnv.getProappEnvDomain2(),envdomainMap,tmProappEnv,proappMap);

                // Tenant entries reuse makemap with the tenant code as key, so one env gives up to
                // three domain entries and one tenant entry across the two key maps.
                makemap(tmProappEnv.getTenantCode(),envtenantMap,tmProappEnv,proappMap);
                // The env-code map key is tenant then proapp code; deleteEnvCache removes the same
                // key.
                envcodeMap.put(tmProappEnv.getTenantCode()+"-"+tmProappEnv.getProappCode(),JsonUtil.buildNormalBinder().toJson(tmProappEnv));
                // The channel key adds the channel code after tenant and proapp, and a null
                // channel code becomes the text "null", e.g. "T1-P1-null".
                envChannelcodeMap.put(tmProappEnv.getTenantCode()+"-"+tmProappEnv.getProappCode()+"-"+tmProappEnv.getChannelCode(),JsonUtil.buildNormalBinder().toJson(tmProappEnv));
            }catch (Exception e){
                logger.error("TmProappService.queryProappEnvLoadCache.e", e);
            }

        }
    }

    /**
     * Resolves the three placeholders in all three index fields, e.g. "/${tenantCode}/home" with
     * tenant "T1" becomes "/T1/home". Skips everything when the proapp has no oauth env code; a
     * null tenant or proapp code makes String.replace throw NullPointerException, which
     * updateCache catches per env.
     */
    private void make(TmProappEnv tmProappEnv,String  env){
        if(null == tmProappEnv || StringUtils.isBlank(env)){
            return;
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvIndex())){
            tmProappEnv.setProappEnvIndex( tmProappEnv.getProappEnvIndex().replace("${tenantCode}", tmProappEnv.getTenantCode()));
            tmProappEnv.setProappEnvIndex( tmProappEnv.getProappEnvIndex().replace("${oauthEnvCode}", env));
            tmProappEnv.setProappEnvIndex( tmProappEnv.getProappEnvIndex().replace("${proappCode}", tmProappEnv.getProappCode()));
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvIndexc())){
            tmProappEnv.setProappEnvIndexc( tmProappEnv.getProappEnvIndexc().replace("${tenantCode}", tmProappEnv.getTenantCode()));
            tmProappEnv.setProappEnvIndexc( tmProappEnv.getProappEnvIndexc().replace("${oauthEnvCode}", env));
            tmProappEnv.setProappEnvIndexc( tmProappEnv.getProappEnvIndexc().replace("${proappCode}", tmProappEnv.getProappCode()));
        }
        if(StringUtils.isNotBlank(tmProappEnv.getProappEnvIndexr())){
            tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${tenantCode}", tmProappEnv.getTenantCode()));
            tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${oauthEnvCode}", env));
            tmProappEnv.setProappEnvIndexr( tmProappEnv.getProappEnvIndexr().replace("${proappCode}", tmProappEnv.getProappCode()));
        }
    }

    /**
     * Maps proapp code to oauth env code; ConcurrentHashMap rejects null keys and values, so a
     * proapp with a null code or null oauth env code throws NullPointerException here. Among
     * proapps sharing a code, the last in the list wins.
     */
    private Map<String,String> makeProappToEnv(List<TmProapp> proappList){
        if(null == proappList || proappList.isEmpty()){
            return null;
        }
        Map<String,String> map = new ConcurrentHashMap<String,String>();
        for(TmProapp tmProapp:proappList){
            map.put(tmProapp.getProappCode(),tmProapp.getOauthEnvCode());
        }
        return map;
    }

    private void makemap(String  key,Map<String,String>  envdMap,TmProappEnv tmProappEnv,Map<String,String> proappMap){
        if(null == tmProappEnv || null == envdMap || StringUtils.isBlank(key) || null == proappMap || proappMap.isEmpty()){
            return;
        }
        // Value example: proapp "P1", tenant "T1", member "M1", channel "CH1" and env code "E9"
        // give "P1,T1,M1,CH1,E9"; null parts appear as "null".
        String  vstr = tmProappEnv.getProappCode()+","+tmProappEnv.getTenantCode()+","+tmProappEnv.getMemberCode()+","+tmProappEnv.getChannelCode()+","+tmProappEnv.getProappEnvCode();
        String  env = proappMap.get(tmProappEnv.getProappCode());
        // Envs whose proapp has no oauth env code are not cached.
        if(StringUtils.isBlank(env)){
            return;
        }
        // Cache key is the domain or tenant, then the env context, then the proapp's oauth env
        // code; the value is proapp, tenant, member, channel and env code joined by commas.
        envdMap.put(key+"-" + tmProappEnv.getProappEnvContext() + "-"+env,vstr);
        String  index = tmProappEnv.getProappEnvIndexr();
        if(StringUtils.isNotBlank(index)) {
            if(StringUtils.isBlank(tmProappEnv.getTenantCode())){
                logger.error("==============="+tmProappEnv.getProappEnvId());
            }
            // A blank tenant code would leave "${tenantCode}" unresolved, so the env id is logged
            // first.
            index = index.replace("${tenantCode}", tmProappEnv.getTenantCode());
            index = index.replace("${oauthEnvCode}", env);
            index = index.replace("${proappCode}", tmProappEnv.getProappCode());
            // Besides the map entry, the resolved index URL is stored as a plain value under the
            // domain or tenant key itself.
            DisUtil.set(key,index);
        }
    }
    @Override
    public List<TmMenu> queryMenuByProappByParent(String proappMenuPcode,String proappCode,String tenantCode) {
        // The map is a ConcurrentHashMap, which rejects null values, so the blank check must come
        // before the puts; any blank argument returns null.
        Map<String, Object> parmMap=new ConcurrentHashMap<String,Object>();
        if(StringUtils.isBlank(proappMenuPcode) || StringUtils.isBlank(proappCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        parmMap.put("proappMenuPcode",proappMenuPcode);
        parmMap.put("proappCode",proappCode);
        parmMap.put("tenantCode",tenantCode);
        parmMap.put("dataState",1);
        parmMap.put("order",true);
        parmMap.put("orderStr","PROAPP_MENU_ORDER asc");
        List<TmProappMenu> list = queryProappMenuModelPage(parmMap);
        if(null == list || list.isEmpty()){
            return null;
        }
        List<TmMenu> relist= new ArrayList<>();
        makeRedomain(relist, list);
        return relist;
    }

    /**
     * Each menu is appended, then its route children flat after it; a menu's database children are
     * not appended here but nested through setChildren, with their own routes flattened into that
     * child list.
     */
    private void makeRedomain(List<TmMenu> relist,List<TmProappMenu> list){
        if(null == list || list.isEmpty() || null == relist){
            return;
        }
        for(TmProappMenu tmProappMenu:list){
            TmMenu  tmMenu = makeReDomain(tmProappMenu);
            if(null == tmMenu){
                continue;
            }
            relist.add(tmMenu);
            makeRouter(relist,tmMenu);
            Map<String, Object> parmMap=new ConcurrentHashMap<String,Object>();
            parmMap.put("proappMenuPcode",tmProappMenu.getProappMenuCode());
            parmMap.put("proappCode",tmProappMenu.getProappCode());
            parmMap.put("tenantCode",tmProappMenu.getTenantCode());
            parmMap.put("dataState",1);
            parmMap.put("order",true);
            parmMap.put("orderStr","PROAPP_MENU_ORDER asc");
            List<TmProappMenu> clist = queryProappMenuModelPage(parmMap);
            if(null == clist || clist.isEmpty()){
                continue;
            }
            List<TmMenu> reclist= new ArrayList<>();
            // Children are built recursively and also set on the parent, one query per menu node.
            makeRedomain(reclist, clist);
            tmMenu.setChildren(reclist);
        }
    }

    /**
     * Example: under a menu whose parent is "A", each route child gets parent "A" and menuShow 1,
     * and its own route children are appended and also get "A", since the recursion passes the
     * reparented child.
     */
    private void makeRouter(List<TmMenu> relist, TmMenu tmMenu){
        if(null == relist || null == tmMenu){
            return;
        }
        if(ListUtil.isEmpty(tmMenu.getRoutechildren())){
            return;
        }
        // Route children are added flat to the result list as well as kept on the menu,
        // recursively.
        relist.addAll(tmMenu.getRoutechildren());
        for(TmMenu tmMenur:tmMenu.getRoutechildren()){
            tmMenur.setMenuShow(1);
            // Route children of a non-root menu take that menu's parent code, so they appear as
            // siblings; under a root ("-1") they keep their own parent code.
            if(!"-1".equals(tmMenu.getProappMenuPcode())){
                tmMenur.setProappMenuPcode(tmMenu.getProappMenuPcode());
            }
            makeRouter(relist,tmMenur);
        }
    }




    /**
     * Cached route lists per menu, read with key menu code plus "-00000000" and parsed as TmMenu
     * lists.
     */
    private String cachekeyrouteClidmenu = "UpMenu-router-menuCode";
    /**
     * Chooses a menu's route children from cached routes and privilege rows: with no privileges
     * the cached routes are used, with privileges but no cached routes the privileges are
     * converted, and with both the cached routes not matched by a privilege remain. With neither,
     * the result is null.
     */
    private List<TmMenu> makePriListToMenu(TmMenu oldtmMenu,TmProappMenu tmProappMenu){
        if(null == tmProappMenu || null == oldtmMenu){
            return null;
        }
        // The key uses the menu code of the menu already built by makeReDomain, e.g. menu "MC1"
        // reads "MC1-00000000".
        String  json = DisUtil.getMap(cachekeyrouteClidmenu,oldtmMenu.getMenuCode()+"-00000000");
        List<TmMenu> routerList = null;
        if(StringUtils.isNotBlank(json)){
            routerList = JsonUtil.buildNormalBinder().getJsonToList(json,TmMenu.class);
        }
        // Privileges are read per tenant and menu code to decide how cached routes are filtered.
        List<TmProappMenupriDomain> tmProappMenupriDomainList = tmProappMenupriService.queryProappMenupriByCode(tmProappMenu.getTenantCode(),tmProappMenu.getProappMenuCode());
        if(ListUtil.isEmpty(tmProappMenupriDomainList)){
            if(ListUtil.isNotEmpty(routerList)){
                for (TmMenu tmMenu1:routerList){
                    tmMenu1.setMenuShow(1);
                    tmMenu1.setTenantCode(oldtmMenu.getTenantCode());
                    tmMenu1.setProappCode(tmProappMenu.getProappCode());
                    tmMenu1.setProappMenuCode(tmMenu1.getMenuCode());
                    tmMenu1.setProappMenuPcode(tmProappMenu.getProappMenuCode());
                }
            }
            return routerList;
        }else{
            Map<String,List<TmMenu>> routerMap = null;
            // With privileges but no cached route list, the routes are built from the privileges
            // alone.
            if(null == routerList){
                routerList = new ArrayList<>();
                for (TmProappMenupriDomain tmProappMenupriDomain:tmProappMenupriDomainList){
                    TmMenu tmMenu = makePriToMenu(tmProappMenupriDomain);
                    if(null != tmMenu){
                        routerList.add(tmMenu);
                    }
                }
            }else{
                routerMap = new HashMap<>();
                for (TmMenu tmMenu1:routerList){
                    tmMenu1.setTenantCode(oldtmMenu.getTenantCode());
                    tmMenu1.setProappCode(tmProappMenu.getProappCode());
                    tmMenu1.setProappMenuCode(tmMenu1.getMenuCode());
                    tmMenu1.setProappMenuPcode(tmProappMenu.getProappMenuCode());
                    tmMenu1.setMenuShow(1);
                    // Cached routes are grouped by app code, action and tenant so that privileges
                    // with the same triple can remove them from the result.
                    String  key = tmMenu1.getAppmanageIcode()+"-"+tmMenu1.getMenuAction()+"-"+tmMenu1.getTenantCode();
                    List<TmMenu> tList = routerMap.get(key);
                    if(null == tList){
                        tList = new ArrayList<>();
                        routerMap.put(key, tList);
                    }
                    tList.add(tmMenu1);
                }
                for (TmProappMenupriDomain tmProappMenupriDomain:tmProappMenupriDomainList){
                    makePriToMenu(tmProappMenupriDomain);
                    // Each privilege forms the same app code, action and tenant key as the route
                    // groups above, e.g. "APP1-/list-T1", so only routes with all three equal are
                    // removed.
                    List<TmMenu> tList = routerMap.get(tmProappMenupriDomain.getAppmanageIcode()+"-"+tmProappMenupriDomain.getMenuAction()+"-"+tmProappMenupriDomain.getTenantCode());
                    if(ListUtil.isNotEmpty(tList)){
                        for (TmMenu tmMenu2:tList){
                            // A route matched by a privilege is removed, so with both present the
                            // result holds only cached routes with no matching privilege.
                            routerList.remove(tmMenu2);
                        }
                    }
                }
            }
            return routerList;
        }
    }
    /**
     * A privilege with a menu code starts from the shared cached menu and is dropped with an error
     * log when that entry is missing; one without a menu code is built by makePri. The privilege's
     * codes, query parameter and non-blank target, action and js path then override, and menuShow
     * ends as 1.
     */
    private TmMenu makePriToMenu(TmProappMenupriDomain tmProappMenupriDomain){
        if(null == tmProappMenupriDomain){
            return null;
        }
        TmMenu  tmMenu = null;
        if(StringUtils.isNotBlank(tmProappMenupriDomain.getMenuCode())){
            tmMenu = getTmMenu(tmProappMenupriDomain.getMenuCode());
            if(null == tmMenu){
                logger.error(SYS_CODE+".makePriToMenu.null",tmProappMenupriDomain.getMenuCode());
                return null;
            }
            if(null == tmMenu.getMenuShow()){
                tmMenu.setMenuShow(1);
            }
        }else{
            tmMenu = makePri(tmProappMenupriDomain);
        }
        if(null != tmMenu){
            tmMenu.setMenuCode(tmProappMenupriDomain.getMenuCode());
            tmMenu.setProappMenuPcode(tmProappMenupriDomain.getProappMenuCode());
            tmMenu.setProappMenuCode(tmProappMenupriDomain.getProappMenupriCode());
            tmMenu.setProappCode(tmProappMenupriDomain.getProappCode());
            tmMenu.setTenantCode(tmProappMenupriDomain.getTenantCode());
            tmMenu.setProappMenuQparam(tmProappMenupriDomain.getProappMenuQparam());
            if(StringUtils.isNotBlank(tmProappMenupriDomain.getMenuTarget())){
                tmMenu.setMenuTarget(tmProappMenupriDomain.getMenuTarget());
            }
            if(StringUtils.isNotBlank(tmProappMenupriDomain.getMenuAction())){
                tmMenu.setMenuAction(tmProappMenupriDomain.getMenuAction());
            }
            if(StringUtils.isNotBlank(tmProappMenupriDomain.getMenuTarget())){
                tmMenu.setMenuTarget(tmProappMenupriDomain.getMenuTarget());
            }
            if(StringUtils.isNotBlank(tmProappMenupriDomain.getMenuJspath())){
                tmMenu.setMenuJspath(tmProappMenupriDomain.getMenuJspath());
            }
            tmMenu.setMenuShow(1);
        }
        return tmMenu;
    }

    /**
     * Starts from the shared cached menu when the proapp menu has a menu code, else from make(),
     * which gives null for menus not in state 1; a cached menu is used whatever the proapp menu's
     * state. The proapp menu's codes, icons and non-blank display fields then override.
     */
    private TmMenu makeReDomain(TmProappMenu tmProappMenu){
        if(null == tmProappMenu){
            return null;
        }
        TmMenu  tmMenu = null;
        if(StringUtils.isNotBlank(tmProappMenu.getMenuCode())){
            tmMenu = getTmMenu(tmProappMenu.getMenuCode());
            if(null == tmMenu){
                logger.error("TmProappService.makeReDomain.null",tmProappMenu.getMenuCode());
                return null;
            }
            // A menu found in the shared menu cache defaults to shown as 0 when it has no value.
            if(null == tmMenu.getMenuShow()){
                tmMenu.setMenuShow(0);
            }
        }else{
            tmMenu = make(tmProappMenu);
        }
        if(null != tmMenu){
            // A cached menu's name is replaced only by a non-blank proapp menu name, while icon,
            // font, remark, order and config below are always copied, even when null.
            if(StringUtils.isNotBlank(tmProappMenu.getProappMenuName())){
                tmMenu.setMenuName(tmProappMenu.getProappMenuName());
            }
            // A menu built by make() has no menuShow set, so it also gets 0 here.
            if(null == tmMenu.getMenuShow()){
                tmMenu.setMenuShow(0);
            }
            tmMenu.setProappMenuIcon(tmProappMenu.getProappMenuIcon());  //菜单icon
            tmMenu.setProappMenuFont(tmProappMenu.getProappMenuFont());  //菜单字体图标
            tmMenu.setMenuCode(tmProappMenu.getMenuCode());
            tmMenu.setProappMenuPcode(tmProappMenu.getProappMenuPcode());
            tmMenu.setProappMenuCode(tmProappMenu.getProappMenuCode());
            tmMenu.setProappMenuRemark(tmProappMenu.getProappMenuRemark());
            tmMenu.setProappMenuOrder(tmProappMenu.getProappMenuOrder());
            tmMenu.setProappCode(tmProappMenu.getProappCode());
            tmMenu.setTenantCode(tmProappMenu.getTenantCode());
            tmMenu.setProappMenuQparam(tmProappMenu.getProappMenuQparam());
            tmMenu.setProappMenuConfig(tmProappMenu.getProappMenuConfig());
            if(StringUtils.isNotBlank(tmProappMenu.getMenuDefaultClass())){//默认标签
                tmMenu.setMenuDefaultClass(tmProappMenu.getMenuDefaultClass());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuSelectClass())){//选择标签
                tmMenu.setMenuSelectClass(tmProappMenu.getMenuSelectClass());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuTarget())){//打开方式
                tmMenu.setMenuTarget(tmProappMenu.getMenuTarget());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getProappMenuRemark())){//菜单备注
                tmMenu.setMenuRemark(tmProappMenu.getProappMenuRemark());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuAction())){//菜单打开路由
                tmMenu.setMenuAction(tmProappMenu.getMenuAction());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuTarget())){//打开方式
                tmMenu.setMenuTarget(tmProappMenu.getMenuTarget());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuJspath())){//菜单路径
                tmMenu.setMenuJspath(tmProappMenu.getMenuJspath());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuDetailsCode())){
                tmMenu.setMenuDetailsCode(tmProappMenu.getMenuDetailsCode());
            }
            if(StringUtils.isNotBlank(tmProappMenu.getMenuIndexCode())){
                tmMenu.setMenuIndexCode(tmProappMenu.getMenuIndexCode());
            }

            // Route children and buttons are attached last so they see the menu code and names
            // already overridden above.
            tmMenu.setRoutechildren(makePriListToMenu(tmMenu,tmProappMenu));
            tmMenu.setButtonAllList(makeButtonListMenu(tmMenu));
        }
        return tmMenu;
    }

    /**
     * Remote map holding button lists as JSON, keyed by menu code.
     */
    private  String BUTTON_MENU_MENUCODE_PARENT = "Button-UpMenu-menuCode-parent";
    private List<TmMenu> makeButtonListMenu(TmMenu tmMenu) {
        if(tmMenu==null){
            return null;
        }
        String menuCode = tmMenu.getMenuCode();
        if(StringUtils.isBlank(menuCode)) {
            return null;
        }
        // Button list is read from the remote map by menu code, and each button gets the menu's
        // proapp code.
        String menuStr = DisUtil.getRemotMap(BUTTON_MENU_MENUCODE_PARENT, menuCode);
        if(StringUtils.isNotBlank(menuStr)) {
            List<TmMenu> list = JsonUtil.buildNormalBinder().getJsonToList(menuStr, TmMenu.class);
            for (TmMenu menu:list) {
                menu.setProappCode(tmMenu.getProappCode());
            }
            return list;
        }
        return null;
    }
    private TmMenu getTmMenu(String menuCode){
        // Menus come from the shared cache under the menu code with suffix "-00000000"; a cache
        // miss returns null.
        if(StringUtils.isBlank(menuCode)){
            return null;
        }
        String  menuStr = DisUtil.getMap("UpMenu-menuCode",menuCode+"-00000000");
        if(StringUtils.isNotBlank(menuStr)){
			TmMenu tmMenu = (TmMenu) JsonUtil.buildNormalBinder().
					getJsonToObject(menuStr, TmMenu.class);
			return tmMenu;
        }
        return null;
    }

    /**
     * Roots only: parent "-1", state 1, ordered by PROAPP_MENU_ORDER, each followed by its
     * flattened route children; database children are not nested here. A null proapp or tenant
     * code makes the ConcurrentHashMap put throw NullPointerException.
     */
    @Override
    public List<TmMenu> queryMenuByProappOne(String proappCode,String tenantCode) {
        Map<String, Object> parmMap=new ConcurrentHashMap<String,Object>();
        parmMap.put("proappCode",proappCode);
        parmMap.put("tenantCode",tenantCode);
        parmMap.put("proappMenuPcode","-1");
        parmMap.put("dataState",1);
        parmMap.put("order",true);
        parmMap.put("orderStr","PROAPP_MENU_ORDER asc");
        List<TmProappMenu> list = queryProappMenuModelPage(parmMap);
        if(null == list || list.isEmpty()){
            return null;
        }
        List<TmMenu> menuList = new ArrayList<TmMenu>();
        TmMenu tmMenu = null;
        for(TmProappMenu tmProappMenu:list){
            tmMenu  = makeReDomain(tmProappMenu);
            if(null == tmMenu){
                continue;
            }
            tmMenu.setProappMenuCode(tmProappMenu.getProappMenuCode());
            tmMenu.setTenantCode(tmProappMenu.getTenantCode());
            tmMenu.setProappCode(tmProappMenu.getProappCode());
            menuList.add(tmMenu);
            // Each root menu's route children are flattened into the list right after it.
            makeRouter(menuList,tmMenu);
        }
        return menuList;
    }

    /**
     * Tree cache prefixes; with the "-" added at each use, proapp "P1" and tenant "T1" store their
     * root list under "TmProappMenuListOne--P1-T1", and a root "R1" its children under
     * "TmProappMenuListChild--R1-P1-T1".
     */
    private String  cachekeyOne = "TmProappMenuListOne-";
    private String  cachekeyChild = "TmProappMenuListChild-";
    /**
     * Rebuilds tree caches for every env of every tenant; with no envs it only logs and leaves
     * existing keys.
     */
    @Override
    public void queryProappMenuTreeLoadCache() {
        logger.info("TmProappService.queryProappMenuTreeLoadCache","===========start==========");
        List<TmProappEnv> envList = queryProappEnvModelPage(null);
        if(null == envList || envList.isEmpty()){
            logger.info("TmProappService.queryProappMenuTreeLoadCache","===========null-end==========");
            return;
        }
        loadEnvCache(envList);
    }
    /**
     * A blank tenant leaves the map null, so every env is loaded, the same as
     * queryProappMenuTreeLoadCache.
     */
    public void queryProappMenuTree(String tenantCode){
        logger.info("TmProappService.queryProappMenuTree","===========start====="+tenantCode+"=====");
        Map<String, Object> map = null;
        if(StringUtils.isNotBlank(tenantCode)){
            map = getQueryParamMap("tenantCode",new Object[]{tenantCode});
        }
        List<TmProappEnv> envList = queryProappEnvModelPage(map);
        if(null == envList || envList.isEmpty()){
            logger.info("TmProappService.queryProappMenuTree","===========null-end===="+tenantCode+"======");
            return;
        }
        loadEnvCache(envList);
    }

	/**
	 * Rejects a blank tenant, which queryProappMenuTree would otherwise treat as a request to
	 * reload every tenant.
	 */
	@Override
	public void queryProappMenuTreeCacheByTen(String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			logger.info("TmProappService.queryProappMenuTreeCacheByTen.tenantCode");
			return;
		}
		queryProappMenuTree(tenantCode);
	}

	private void loadEnvCache(List<TmProappEnv> envList){
        if(ListUtil.isEmpty(envList)){
            return;
        }
        for (TmProappEnv tmProappEnv:envList){
            loadEnvCache(tmProappEnv);
        }
    }

    private void loadEnvCache(TmProappEnv tmProappEnv){
        // Only envs with data state 4 get their menu tree cached; others have their entries
        // removed. A null env reaches the delete branch and throws NullPointerException.
        if(null == tmProappEnv || null == tmProappEnv.getDataState() || 4 != tmProappEnv.getDataState()){
            DisUtil.delVer(cachekeyOne+"-"+tmProappEnv.getProappCode()+"-"+tmProappEnv.getTenantCode());
            DisUtil.delVer(cachekeyChild+"-"+tmProappEnv.getProappCode()+"-"+tmProappEnv.getTenantCode());
        }else{
            loadMenuOneCache(cachekeyOne, tmProappEnv);
        }
    }
    /**
     * Caches one root's child tree as JSON, or deletes its key when the root has no state-1
     * children or a blank code, since queryMenuByProappByParent returns null then.
     */
    private void loadMenuChildCache(TmMenu tmMenu){
	    if(null == tmMenu){
	        return;
        }
        List<TmMenu> menuList = queryMenuByProappByParent(tmMenu.getProappMenuCode(),tmMenu.getProappCode(),tmMenu.getTenantCode());
        if(null == menuList || menuList.isEmpty()){
            DisUtil.delVer(cachekeyChild+"-"+tmMenu.getProappMenuCode()+"-"+tmMenu.getProappCode()+"-"+tmMenu.getTenantCode());
            return;
        }
        DisUtil.setJson(cachekeyChild+"-"+tmMenu.getProappMenuCode()+"-"+tmMenu.getProappCode()+"-"+tmMenu.getTenantCode(),menuList);
    }

    /**
     * An empty root list deletes the root key and returns before the child loop, so child keys of
     * former roots are left as they were.
     */
    private void loadMenuOneCache(String cachekeyOne,TmProappEnv tmProappEnv){
        if(null == tmProappEnv){
            return;
        }
        List<TmMenu> menuList = queryMenuByProappOne(tmProappEnv.getProappCode(),tmProappEnv.getTenantCode());
        if(null == menuList || menuList.isEmpty()){
            DisUtil.delVer(cachekeyOne+"-"+tmProappEnv.getProappCode()+"-"+tmProappEnv.getTenantCode());
            return;
        }
        // The root list is cached under proapp and tenant, then each root's children under its own
        // key.
        DisUtil.setJson(cachekeyOne+"-"+tmProappEnv.getProappCode()+"-"+tmProappEnv.getTenantCode(),menuList);
        for(TmMenu tmMenu:menuList){
            loadMenuChildCache(tmMenu);
        }

    }

    /**
     * The proapp menu's own code becomes the menu code and its parent code the menu parent code;
     * used only when the proapp menu has no shared menu code.
     */
    private TmMenu make(TmProappMenu tmProappMenu){
        if(null == tmProappMenu){
            return null;
        }
        // Only menus with data state 1 are turned into menu entries; others yield null and are
        // skipped by callers.
        if(null == tmProappMenu.getDataState() || 1!=tmProappMenu.getDataState()){
            return null;
        }
        TmMenu tmMenu = new TmMenu();
        tmMenu.setMenuCode(tmProappMenu.getProappMenuCode());
        tmMenu.setMenuParentCode(tmProappMenu.getProappMenuPcode());
        tmMenu.setMenuName(tmProappMenu.getProappMenuName());
        tmMenu.setMenuOrder(tmProappMenu.getProappMenuOrder());
        tmMenu.setTenantCode(tmProappMenu.getTenantCode());
        tmMenu.setProappCode(tmProappMenu.getProappCode());
        tmMenu.setMenuAction(tmProappMenu.getMenuAction());
        tmMenu.setMenuJspath(tmProappMenu.getMenuJspath());
        tmMenu.setMenuDetailsCode(tmProappMenu.getMenuDetailsCode());
        tmMenu.setMenuIndexCode(tmProappMenu.getMenuIndexCode());
        tmMenu.setMenuRemark(tmProappMenu.getProappMenuRemark());
        tmMenu.setMenuDefaultClass(tmProappMenu.getMenuDefaultClass());
        tmMenu.setMenuSelectClass(tmProappMenu.getMenuSelectClass());
        tmMenu.setMenuTarget(tmProappMenu.getMenuTarget());
        tmMenu.setProappMenuIcon(tmProappMenu.getProappMenuIcon());
        tmMenu.setProappMenuFont(tmProappMenu.getProappMenuFont());
        tmMenu.setProappMenuQparam(tmProappMenu.getProappMenuQparam());
        tmMenu.setProappMenuConfig(tmProappMenu.getProappMenuConfig());
        return tmMenu;
    }

    /**
     * The privilege code doubles as menu code and name, and the owning proapp menu code becomes
     * the parent, so privilege routes sit under their menu.
     */
    private TmMenu makePri(TmProappMenupriDomain tmProappMenupriDomain){
        if(null == tmProappMenupriDomain){
            return null;
        }
        TmMenu tmMenu = new TmMenu();
        tmMenu.setMenuCode(tmProappMenupriDomain.getProappMenupriCode());
        tmMenu.setMenuParentCode(tmProappMenupriDomain.getProappMenuCode());
        tmMenu.setMenuName(tmProappMenupriDomain.getProappMenupriCode());
        tmMenu.setTenantCode(tmProappMenupriDomain.getTenantCode());
        tmMenu.setProappCode(tmProappMenupriDomain.getProappCode());
        tmMenu.setMenuAction(tmProappMenupriDomain.getMenuAction());
        tmMenu.setMenuJspath(tmProappMenupriDomain.getMenuJspath());
        tmMenu.setMenuTarget(tmProappMenupriDomain.getMenuTarget());
        tmMenu.setMenuShow(1);
        tmMenu.setProappMenuQparam(tmProappMenupriDomain.getProappMenuQparam());
        return tmMenu;
    }

    /**
     * Resends the release request for one stored menu; a menu with neither index nor details code,
     * or with no file name in its action, sends nothing and still returns normally.
     */
    @Override
    public void updateTmProappMenuRel(Integer proappMenuId) {
        TmProappMenu tmProappMenu = getProappMenu(proappMenuId);
        if(null == tmProappMenu){
            throw new ApiException(SYS_CODE+".updateTmProappMenuRel.null", "数据为空");
        }
        updateReleaseHtml(tmProappMenu);
    }

    /**
     * Sends at most one request, and only when makeHtmlMap finds a non-blank file name.
     */
    private void updateReleaseHtml(TmProappMenu tmProappMenu) {
        if(null == tmProappMenu|| (StringUtils.isBlank(tmProappMenu.getMenuIndexCode()) && StringUtils.isBlank(tmProappMenu.getMenuDetailsCode()))){
            return;
        }
        Map<String, Object> map = makeHtmlMap(tmProappMenu);
        if(MapUtil.isEmpty(map)){
            return;
        }
        sendHtml(map);
    }
    /**
     * Goes out through internalInvoke on route "pfs.htmlcont.sendHtmlcontOpData"; the map's single
     * "htmlRelease" entry holds all release parameters as JSON.
     */
    private void sendHtml(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            return;
        }
        internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);
    }

    /**
     * Example: action "/tm/menu/${htmldataFilename}.html" with menu code "M7" gives file name
     * "M7.html", and js path "/js/${htmldataFilepath}.js" gives "M7.js"; everything up to the last
     * "/" is dropped. The code used is getMenuCode, not the proapp menu code.
     */
    private Map<String,Object> makeHtmlMap(TmProappMenu tmProappMenu){
        if(null == tmProappMenu|| (StringUtils.isBlank(tmProappMenu.getMenuIndexCode()) && StringUtils.isBlank(tmProappMenu.getMenuDetailsCode()))){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String,Object>	 params = new HashMap<String,Object>();
        params.put("htmldataMenutype", "TM");
        params.put("htmldataMenu",tmProappMenu.getProappMenuCode());
        params.put("htmldataCode", "TmProappMenu");
        params.put("tenantCode", tmProappMenu.getTenantCode());
        String filename = "";
        if(StringUtils.isNotBlank(tmProappMenu.getMenuAction())){
            // The file name is the last segment of the menu action, with "${htmldataFilename}"
            // replaced by the menu code; no file name means no release request.
            String[] atcionS = tmProappMenu.getMenuAction().split("/");
            // An action ending in "/" gives a blank last segment, so nothing is sent.
            filename = atcionS[atcionS.length-1];
            if(StringUtils.isNotBlank(filename)){
                filename = filename.replace("${htmldataFilename}", tmProappMenu.getMenuCode());
            }
        }
        // The js path is optional; when blank, "htmldataFilepath" is sent as an empty string.
        String filepath = "";
        if(StringUtils.isNotBlank(tmProappMenu.getMenuJspath())){
            String[] atcionS = tmProappMenu.getMenuJspath().split("/");
            filepath = atcionS[atcionS.length-1];
            if(StringUtils.isNotBlank(filepath)){
                filepath = filepath.replace("${htmldataFilepath}", tmProappMenu.getMenuCode());
            }
        }
        if(StringUtils.isBlank(filename)){
            return null;
        }
        params.put("htmldataFilename", filename);
        // The whole menu model goes into "htmlcontOpparam" as JSON, and the params map is then
        // serialised again into the single "htmlRelease" entry.
        params.put("htmlcontOpparam", JsonUtil.buildNormalBinder().toJson(tmProappMenu));
        params.put("htmldataFilepath", filepath);
        map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
        return map;
    }

    @Override
    public String saveProappEnvInit(List<TmProappEnvBean> tmProappEnvBeanList) {
        logger.error("tm.TmProappServiceImpl.saveProappEnvInit.tmProappEnvBeanList",JsonUtil.buildNonDefaultBinder().toJson(tmProappEnvBeanList));
        if(ListUtil.isEmpty(tmProappEnvBeanList)){
            return null;
        }
	    // Source envs are every env of tenant "00000000"; with none, nothing is copied and null is
	    // returned.
	    List<TmProappEnv> tmProappEnvList = queryProappEnvModelPage(getQueryMapParam("tenantCode",new Object[]{"00000000"}));
	    if(ListUtil.isEmpty(tmProappEnvList)){
	        return null;
        }
	    // makeMap keeps one env per proapp code, the last one read, so each bean maps to at most
	    // one source env.
	    Map<String,TmProappEnv> envMap = makeMap(tmProappEnvList);
        if(null == envMap || envMap.isEmpty()){
            return null;
        }
        String  no="";
        TmProappEnvDomain  tmProappEnvDomain  = null;
        Map<String, Object> codeMap = new HashMap<String,Object>();
        List<TmProappEnv> envList = new ArrayList<TmProappEnv>();
        for(TmProappEnvBean  tmProappEnvBean:tmProappEnvBeanList){
		    // Template envs are keyed by proapp code, so only beans whose proapp code exists under
		    // tenant "00000000" are copied; others are skipped.
		    TmProappEnv tmProappEnv = envMap.get(tmProappEnvBean.getProappCode());
		    if(null == tmProappEnv){
                continue;
            }
            // Clearing the template's env code forces a new code to be generated in
            // makeProappEnvDomain, so the tenant copy does not reuse the template's code.
            tmProappEnv.setProappEnvCode(null);
		    tmProappEnvDomain = makeProappEnvDomain(tmProappEnvBean,tmProappEnv,tmProappEnvList);
		    if(null == tmProappEnvDomain){
                continue;
            }
            // The id is cleared so saveReturn inserts a new row rather than carrying the source
            // env's id.
            tmProappEnvDomain.setProappEnvId(null);
            // Fields still blank after merging, such as open config, the three domains and the
            // icon URL, are filled from the source env.
            copyTmProappEnvBean(tmProappEnvDomain,tmProappEnv);
            // codeMap is reused across beans, but all three keys are overwritten on each pass, so
            // no value carries over.
            codeMap.put("tenantCode",tmProappEnvDomain.getTenantCode());
            codeMap.put("memberCode",tmProappEnvDomain.getMemberCode());
            codeMap.put("proappEnvCode",tmProappEnvDomain.getProappEnvCode());
            // An env with the same tenant, member and env code already stored is not saved again,
            // but its menus are still copied below.
            TmProappEnv  oldTmProappEnv =  getProappEnvModelByCode(codeMap);
            if(null == oldTmProappEnv){
                logger.error("tm.TmProappServiceImpl.saveProappEnvInit.tmProappEnvDomain",JsonUtil.buildNormalBinder().toJson(tmProappEnvDomain));
                // saveReturn throws ApiException on a failed check, which ends the loop and skips
                // all cache reloading below.
                TmProappEnv tmProappEnvCache = saveReturn(tmProappEnvDomain);
                if(null != tmProappEnvCache) {
                    envList.add(tmProappEnvCache);
                }
            }
            logger.info("saveProappEnvInit",ListUtil.isEmpty(tmProappEnvBean.getTmProappMenuBeanList()));
            // A bean without menu beans copies all menus of its source proapp; with menu beans
            // only the listed menus are copied.
            if(ListUtil.isEmpty(tmProappEnvBean.getTmProappMenuBeanList())){
                saveMenuDefuat(tmProappEnvBean.getProappCode(),tmProappEnvDomain.getTenantCode(),tmProappEnvDomain.getProappCode());
            }else{
                saveBatchProappMenuBean(tmProappEnvBean.getTmProappMenuBeanList(),tmProappEnvDomain.getTenantCode(),tmProappEnvDomain.getProappCode());
            }
        }
        // Only the domain, tenant and env-code maps are written key by key here; the channel-keyed
        // map is left to the full rebuild by queryProappEnvLoadCache below.
        List<TmProapp> proappList = queryProappModelPage(new HashMap<String,Object>());
        if(ListUtil.isNotEmpty(proappList)) {
            Map<String, String> proappMap = makeProappToEnv(proappList);
            Map<String, String> envdomainMap = new ConcurrentHashMap<>();
            Map<String, String> envtenantMap = new ConcurrentHashMap<>();
            Map<String, String> envcodeMap = new ConcurrentHashMap<>();
            Map<String, String> envChannelcodeMap = new ConcurrentHashMap<>();
            updateCache(envList, proappMap, envdomainMap, envtenantMap, envcodeMap,envChannelcodeMap);
            for (String key : envdomainMap.keySet()) {
                DisUtil.setMapVer(cachekeydomain, key, envdomainMap.get(key));
            }
            for (String key : envtenantMap.keySet()) {
                DisUtil.setMapVer(cachekeytenant, key, envtenantMap.get(key));
            }

            for (String key : envcodeMap.keySet()) {
                DisUtil.setMapVer(cacheenvcode, key, envcodeMap.get(key));
            }
        }
        // Cache reload order: the tree cache for the new envs is built before the full env cache
        // is rebuilt from the database.
        queryProappMenuLoadCache();
        loadEnvCache(envList);
        queryProappEnvLoadCache();
        // Returns the channel code of the last bean processed, or null when no bean yielded a
        // domain.
        return null == tmProappEnvDomain ? null : tmProappEnvDomain.getChannelCode();
    }

    /**
     * Copies every menu of tenant "00000000" and the source proapp code to tenantCode under
     * newProappCode; menus whose new code already exists for the tenant are updated at once, the
     * rest saved in groups with their source privileges.
     */
    private void saveMenuDefuat( String proappCode,String tenantCode,String newProappCode){
        if(StringUtils.isBlank(proappCode)){
            return;
        }
	    List<TmProappMenu> tmProappMenuList = queryProappMenuModelPage(getQueryMapParam("tenantCode,proappCode",new Object[]{"00000000",proappCode}));
	    if(ListUtil.isEmpty(tmProappMenuList)){
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        TmProappMenu oldTmProappMenu = null;
        List<TmProappMenuDomain> tmProappMenuDomainList = new ArrayList<TmProappMenuDomain>();
        // The source rows are changed in place before conversion, but they are never written back
        // under tenant "00000000".
        for (TmProappMenu tmProappMenu:tmProappMenuList){
            if(StringUtils.isNotBlank(newProappCode)){
                tmProappMenu.setProappCode(newProappCode);
                // Menu codes shorter than 15 characters get the new proapp code appended; longer
                // ones first drop as many leading characters as the new code is long, so the
                // length stays the same after the first copy.
                if(tmProappMenu.getProappMenuCode().length()<15){
                    tmProappMenu.setProappMenuCode(tmProappMenu.getProappMenuCode()+newProappCode);
                }else{
                    // Example: a 20-character code with new code "P9" keeps its last 18 characters
                    // and adds "P9", still 20; "MENU01" becomes "MENU01P9".
                    tmProappMenu.setProappMenuCode(tmProappMenu.getProappMenuCode().substring(newProappCode.length())+newProappCode);
                }

                // "-1" marks a root menu and keeps its parent code unchanged; other parent codes
                // are rewritten the same way as menu codes so the tree links survive the copy.
                if(!"-1".equals(tmProappMenu.getProappMenuPcode())){
                    if(tmProappMenu.getProappMenuPcode().length()<15){
                        tmProappMenu.setProappMenuPcode(tmProappMenu.getProappMenuPcode()+newProappCode);
                    }else{
                        tmProappMenu.setProappMenuPcode(tmProappMenu.getProappMenuPcode().substring(newProappCode.length())+newProappCode);
                    }
                }
            }
            TmProappMenuDomain  tmProappMenuDomain  = makeProappMenuDomain(tmProappMenu);
            if(null == tmProappMenuDomain){
                continue;
            }
            tmProappMenuDomain.setProappMenuId(null);
            tmProappMenuDomain.setTenantCode(tenantCode);
            map.put("proappMenuCode",tmProappMenu.getProappMenuCode());
            map.put("tenantCode",tenantCode);
            // Existence is checked by new menu code and target tenant; updateProappMenu then needs
            // ProappCode and TenantCode, which the domain carries from the source row and
            // tenantCode.
            oldTmProappMenu = getProappMenuByCode(map);
            if(null != oldTmProappMenu){
                tmProappMenuDomain.setProappMenuId(oldTmProappMenu.getProappMenuId());
                updateProappMenu(tmProappMenuDomain);
            }else{
                // The privilege lookup uses the menu code as rewritten above, under tenant
                // "00000000".
                List<TmProappMenupriDomain> priList = tmProappMenupriService.queryProappMenupriByCode("00000000",tmProappMenu.getProappMenuCode());
                tmProappMenuDomain.setTmProappMenupriDomainList(priList);
                tmProappMenuDomainList.add(tmProappMenuDomain);
                // New menus are saved in groups of 100; existing ones are updated in place at
                // once.
                if(tmProappMenuDomainList.size()==100){
                    saveBatchProappMenu(tmProappMenuDomainList);
                    tmProappMenuDomainList = new ArrayList<TmProappMenuDomain>();
                }
            }
        }
        // Menus left after the last full group of 100 are saved here.
        if(ListUtil.isNotEmpty(tmProappMenuDomainList)){
            saveBatchProappMenu(tmProappMenuDomainList);
        }
    }

    @Override
    public String  saveBatchProappMenu (List<TmProappMenuDomain> tmProappMenuDomainList) throws ApiException {
	    if(ListUtil.isEmpty(tmProappMenuDomainList)){
	        return null;
        }
        // Repeats the empty check above.
        if(ListUtil.isEmpty(tmProappMenuDomainList)){
            return null;
        }
        List<TmProappMenu> tmProappMenuList = new ArrayList<TmProappMenu>();
        List<Map<String, Object>> htmlMapList=new ArrayList<Map<String, Object>>();
        for (TmProappMenuDomain tmProappMenuDomain:tmProappMenuDomainList){
            // makeModel throws on a failed check, ending the batch: earlier full groups are
            // already inserted and the current partial group is not.
            TmProappMenu tmProappMenu= makeModel(tmProappMenuDomain);
            if(null == tmProappMenu) {
                continue;
            }
            // Privileges are written before the menu row itself is inserted, and the old
            // privileges for this menu code are deleted first.
            saveProappMenupri(tmProappMenu,tmProappMenuDomain.getTmProappMenupriDomainList());
            tmProappMenuList.add(tmProappMenu);
            // Rows are inserted 100 at a time and html release requests are sent 50 at a time;
            // whatever remains is flushed after the loop.
            if(tmProappMenuList.size()==100){
                saveBatchProappMenuModel(tmProappMenuList);
                tmProappMenuList = new ArrayList<TmProappMenu>();
            }
            Map<String, Object> map = makeHtmlMap(tmProappMenu);
            if(MapUtil.isNotEmpty(map)){
                htmlMapList.add(map);
            }
            if(htmlMapList.size()==50){
                sendList(htmlMapList);
                htmlMapList=new ArrayList<Map<String, Object>>();
            }
        }
        if(ListUtil.isNotEmpty(tmProappMenuList)){
            saveBatchProappMenuModel(tmProappMenuList);
        }
        if(ListUtil.isNotEmpty(htmlMapList)){
            sendList(htmlMapList);
        }
        // Returns an empty string after processing and null for an empty list; callers here ignore
        // the value.
        return "";
    }

    /**
     * Copies only the listed menus of tenant "00000000" to tenantCode, renaming codes with
     * newProappCode as saveMenuDefuat does; existing copies are updated and the rest saved in
     * groups of 100. Returns the code variable, which stays empty.
     */
    public String  saveBatchProappMenuBean (List<TmProappMenuBean> tmProappMenuBeanList,String tenantCode,String newProappCode) throws ApiException {
        if(ListUtil.isEmpty(tmProappMenuBeanList)){
            return null;
        }
        String code = "";
        Map<String,Object> map = new HashMap<String,Object>();
        TmProappMenu tmProappMenu = null;
        TmProappMenu oldTmProappMenu = null;
        List<TmProappMenuDomain>  tmProappMenuDomainList  = new ArrayList<TmProappMenuDomain>();
        for (TmProappMenuBean tmProappMenuBean:tmProappMenuBeanList){
            map.put("proappMenuCode",tmProappMenuBean.getProappMenuCode());
            // Each bean is looked up as a template menu of tenant "00000000"; beans with no
            // template are skipped.
            map.put("tenantCode","00000000");
            tmProappMenu  = getProappMenuByCode(map);
            if(null == tmProappMenu){
                continue;
            }
            TmProappMenuDomain tmProappMenuDomain  = new TmProappMenuDomain();
            try {
                BeanUtils.copyAllPropertys(tmProappMenuDomain,tmProappMenu);
                tmProappMenuDomain.setProappMenuId(null);
                tmProappMenuDomain.setTenantCode(tenantCode);
            }catch (Exception e){

            }

            if(StringUtils.isNotBlank(newProappCode)){
                tmProappMenuDomain.setProappCode(newProappCode);
                if(tmProappMenu.getProappMenuCode().length()<15){
                    tmProappMenuDomain.setProappMenuCode(tmProappMenu.getProappMenuCode()+newProappCode);
                }else{
                    tmProappMenuDomain.setProappMenuCode(tmProappMenu.getProappMenuCode().substring(newProappCode.length())+newProappCode);
                }
                if(!"-1".equals(tmProappMenu.getProappMenuPcode())){
                    if(tmProappMenu.getProappMenuPcode().length()<15){
                        tmProappMenuDomain.setProappMenuPcode(tmProappMenu.getProappMenuPcode()+newProappCode);
                    }else{
                        tmProappMenuDomain.setProappMenuPcode(tmProappMenu.getProappMenuPcode().substring(newProappCode.length())+newProappCode);
                    }
                }
                // The lookup key switches to the renamed code; with no new proapp code the source
                // code is looked up unchanged.
                map.put("proappMenuCode",tmProappMenuDomain.getProappMenuCode());
            }
            // The existence check uses the bean's tenant code, while the copy is saved under the
            // tenantCode argument.
            map.put("tenantCode",tmProappMenuBean.getTenantCode());
            oldTmProappMenu = getProappMenuByCode(map);
            if(null != oldTmProappMenu){
                tmProappMenuDomain.setProappMenuId(oldTmProappMenu.getProappMenuId());
                updateProappMenu(tmProappMenuDomain);
            }else{
                List<TmProappMenupriDomain> priList = null;
                // With no privilege beans the template's privileges are reused; otherwise each
                // bean is merged with the tenant's stored privilege, stored values copied last and
                // so winning.
                if(ListUtil.isEmpty(tmProappMenuBean.getTmProappMenupriBeanList())){
                    priList = tmProappMenupriService.queryProappMenupriByCode("00000000",tmProappMenu.getProappMenuCode());
                }else{
                    priList = new ArrayList<>();
                    for (TmProappMenupriBean tmProappMenupriBean:tmProappMenuBean.getTmProappMenupriBeanList()){
                        TmProappMenupriDomain tmProappMenupriDomain  = new TmProappMenupriDomain();
                        // The stored privilege is read from the target tenant by the bean's
                        // privilege code, then copied over the bean's values.
                        TmProappMenupri tmProappMenupri = tmProappMenupriService.getProappMenupriByCode(tenantCode,tmProappMenupriBean.getProappMenupriCode());
                        try {
                            BeanUtils.copyAllPropertys(tmProappMenupriDomain,tmProappMenupriBean);
                            BeanUtils.copyAllPropertys(tmProappMenupriDomain,tmProappMenupri);
                            tmProappMenupriDomain.setProappMenupriId(null);
                            tmProappMenupriDomain.setTenantCode(tenantCode);
                            priList.add(tmProappMenupriDomain);
                        }catch (Exception e){

                        }
                    }
                }
                tmProappMenuDomain.setTmProappMenupriDomainList(priList);
                tmProappMenuDomainList.add(tmProappMenuDomain);
                if(tmProappMenuDomainList.size()==100){
                    saveBatchProappMenu(tmProappMenuDomainList);
                    tmProappMenuDomainList = new ArrayList<TmProappMenuDomain>();
                }
            }
        }
        if(ListUtil.isNotEmpty(tmProappMenuDomainList)){
            saveBatchProappMenu(tmProappMenuDomainList);
        }
        return code;
    }


    /**
     * Fills up to seven blank fields of the domain from the source env, keeping any non-blank
     * value that came from the bean.
     */
    private void copyTmProappEnvBean(TmProappEnvDomain tmProappEnvDomain,TmProappEnv tmProappEnv){
        if(null == tmProappEnvDomain || null == tmProappEnv){
            return;
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvOpenconf())){
            tmProappEnvDomain.setProappEnvOpenconf(tmProappEnv.getProappEnvOpenconf());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvLayout())){
            tmProappEnvDomain.setProappEnvLayout(tmProappEnv.getProappEnvLayout());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvTheme())){
            tmProappEnvDomain.setProappEnvTheme(tmProappEnv.getProappEnvTheme());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvDomain())){
            tmProappEnvDomain.setProappEnvDomain(tmProappEnv.getProappEnvDomain());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvDomain1())){
            tmProappEnvDomain.setProappEnvDomain1(tmProappEnv.getProappEnvDomain1());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvDomain2())){
            tmProappEnvDomain.setProappEnvDomain2(tmProappEnv.getProappEnvDomain2());
        }
        if(StringUtils.isBlank(tmProappEnvDomain.getProappEnvIconUrl())){
            tmProappEnvDomain.setProappEnvIconUrl(tmProappEnv.getProappEnvIconUrl());
        }
    }

    /**
     * Keys by proapp code; a later env with the same code replaces the earlier one, and a null
     * code becomes a null key, which HashMap allows.
     */
    private Map<String,TmProappEnv>makeMap(List<TmProappEnv> tmProappEnvList){
        if(ListUtil.isEmpty(tmProappEnvList)){
            return null;
        }
        Map<String,TmProappEnv> envMap = new HashMap<String,TmProappEnv>();
        for (TmProappEnv tmProappEnv:tmProappEnvList){
            envMap.put(tmProappEnv.getProappCode(),tmProappEnv);
        }
        return envMap;
    }


	/**
	 * Copies every menu of tenant "00000000" to tenantCode in one batch insert with codes
	 * unchanged; nothing here checks whether the tenant already has these menus.
	 */
	@Override
	public void sendTmProappMenuInit(String tenantCode) throws ApiException {

		if(StringUtils.isBlank(tenantCode)){

			logger.error("tenantCode is null","param is null");
			return;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode","00000000");

		QueryResult<TmProappMenu> menuQueryResult = queryProappMenuPage(param);

		List<TmProappMenu> tmProappMenuList = menuQueryResult.getList();

		if(ListUtil.isEmpty(tmProappMenuList)) {
			logger.error("tmProappMenuList is empty","null");
			return;
		}

		ArrayList<TmProappMenu> menuArrayList = new ArrayList<>();
		for (TmProappMenu tmProappMenu : tmProappMenuList) {

			// The template menus are saved under the target tenant with new ids but their codes
			// unchanged, and without privileges or html release.
			tmProappMenu.setTenantCode(tenantCode);
			tmProappMenu.setProappMenuId(null);
			// Each menu reads the database time twice, so its create and modified times can differ
			// by the gap between the reads.
			tmProappMenu.setGmtCreate(getSysDate());
			tmProappMenu.setGmtModified(getSysDate());
			menuArrayList.add(tmProappMenu);


		}
		saveBatchProappMenuModel(menuArrayList);
	}

	/**
	 * The extra map is merged last into the update parameters, so its entries win over the named
	 * arguments.
	 */
	@Override
	public void updateTmProappEnvByproappCode(String tenantCode, String proappCode, Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException {

		updateTmProappEnvByproappCodeModel(tenantCode,proappCode,dataState,oldDataState,map);
	}

	/**
	 * Changes env channel codes by member, then rebuilds the menu tree caches of every tenant, not
	 * only this one.
	 */
	@Override
	public void updateTmProappEnvDomainByMemberCode(String tenantCode, String memberCode,String channelCode) throws ApiException {
		updateTmProappEnvDomainByMemCode(tenantCode,memberCode,channelCode);
		queryProappMenuTreeLoadCache();

	}

	/**
	 * The existence query is outside any try block, so a mapper exception there propagates as is
	 * instead of as ApiException.
	 */
	private void updateTmProappEnvDomainByMemCode(String tenantCode, String memberCode, String channelCode) {
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
        map.put("memberCode",memberCode);
        map.put("channelCode",channelCode);
		List<TmProappEnv> query = tmProappEnvMapper.query(map);

		// No env for the tenant, member and channel fails before the update is tried.
		if (query==null||query.size()==0) {
			logger.error(SYS_CODE +".updateTmProappEnvDomainByMemCode.isNull");
			// The exception code has the map's toString appended, so it carries the tenant, member
			// and channel values.
			throw new ApiException(SYS_CODE + ".updateTmProappEnvDomainByMemberCode.null" + map);
		}
		int rows = 0;
		try {
            rows = tmProappEnvMapper.updateChannelCodeByMemberCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTmProappEnvDomainByMemberCode.ex",e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateTmProappEnvDomainByMemberCode.null" + map);
        }
    }



	/**
	 * A blank proapp code is logged and ignored rather than thrown, while a zero-row update throws
	 * with the parameter map in its code.
	 */
	private void updateTmProappEnvByproappCodeModel(String tenantCode, String proappCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {

		if(StringUtils.isBlank(proappCode)){
			logger.error(SYS_CODE+".updateTmProappEnvByproappCodeModel", "null");
			return;
		}

		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("proappCode",proappCode);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			// Extra entries can overwrite tenant, proapp code or state keys set above.
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = tmProappEnvMapper.updateStateByproappCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateTmProappEnvByproappCodeModel.ex",e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateTmProappEnvByproappCodeModel.null" + map);
		}

	}
}
