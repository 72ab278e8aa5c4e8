/*
 * Provides the service layer for tenant scenes and five kinds of scene-linked records (APIs,
 * dependencies, menus, product apps and roles), each stored through its own mapper. Each family
 * follows one pipeline: a public method validates the domain object, copies it onto a model, fills
 * defaults, and then calls a private wrapper that runs the mapper. These wrappers turn mapper
 * exceptions or unexpected row counts into ApiException codes prefixed with SYS_CODE. Scenes also
 * carry tag rows that are written on save and replaced on update, and menus carry permission rows
 * handed to TmSceneMenupriService. querySceneByPcode assembles child and dependency scenes from
 * the scene and dependency tables. Collaborators arrive through setters and must be set before any
 * method that uses them runs.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneApiMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneDepMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneMenuMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneProappMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneRoleMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneTagMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmScenetagtypeMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmScenetagtypeValueMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneApiDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneApiReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneDepDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneDepReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenuDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenuReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenupriDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneProappReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneRoleDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneRoleReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmScenesDomain;
import com.talvibex.laser.service.tenantmanag.model.TmScene;
import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmSceneDep;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import com.talvibex.laser.service.tenantmanag.model.TmSceneRole;
import com.talvibex.laser.service.tenantmanag.model.TmSceneTag;
import com.talvibex.laser.service.tenantmanag.model.TmScenetagtypeValue;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import com.talvibex.laser.service.tenantmanag.service.TmSceneMenupriService;
import com.talvibex.laser.service.tenantmanag.service.TmSceneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class TmSceneServiceImpl extends BaseServiceImpl implements TmSceneService {
    /**
     * Prefix for every error code and log key in this class. For example, deleteSceneModel failing
     * its row check throws with the code "tm.TmSceneServiceImpl.deleteSceneModel.num".
     */
    private static final String SYS_CODE = "tm.TmSceneServiceImpl";
    
    /**
     * Mapper for scene rows. It also supplies the database clock through selectSysDate, so every
     * timestamp set in this class comes from it, including the timestamps for API, menu, role and
     * tag rows.
     */
    private TmSceneMapper tmSceneMapper;

    private TmSceneApiMapper tmSceneApiMapper;

    private TmSceneDepMapper tmSceneDepMapper;

    private TmSceneMenuMapper tmSceneMenuMapper;

    private TmSceneProappMapper tmSceneProappMapper;

    private TmSceneRoleMapper tmSceneRoleMapper;
    
    /**
     * Read only by queryTenantTmTmScene, to learn which scenes a given tenant already holds when
     * querySceneNextByPcode filters dependencies.
     */
    private TmTmsceneMapper tmTmsceneMapper;
    
    /**
     * Read in full by queryScenetagtypeValues, which groups the rows by type name.
     */
    private TmScenetagtypeValueMapper tmScenetagtypeValueMapper;
    
    private TmScenetagtypeMapper tmScenetagtypeMapper;
    
    /**
     * Tag rows of a scene: inserted in bulk by saveScene, deleted and re-inserted by updateScene,
     * and read back by getNewScene.
     */
    private TmSceneTagMapper tmSceneTagMapper;
    
    /**
     * Receives menu permission rows from saveSceneMenupri. It is package-private, and its value
     * comes from the setter below.
     */
    TmSceneMenupriService tmSceneMenupriService;

    public TmSceneMapper getTmSceneMapper(){
        return tmSceneMapper;
    }
    
    public void setTmSceneTagMapper(TmSceneTagMapper tmSceneTagMapper) {
		this.tmSceneTagMapper = tmSceneTagMapper;
	}
    
   
	public void setTmScenetagtypeValueMapper(TmScenetagtypeValueMapper tmScenetagtypeValueMapper) {
		this.tmScenetagtypeValueMapper = tmScenetagtypeValueMapper;
	}

	public void setTmScenetagtypeMapper(TmScenetagtypeMapper tmScenetagtypeMapper) {
		this.tmScenetagtypeMapper = tmScenetagtypeMapper;
	}

	/**
	 * Static access to the code prefix, so other classes can build or match the same error codes.
	 */
	public static String getSysCode() {
        return SYS_CODE;
    }

    public TmScenetagtypeValueMapper getTmScenetagtypeValueMapper() {
    	return tmScenetagtypeValueMapper;
    }

    
    public TmScenetagtypeMapper getTmScenetagtypeMapper() {
    	return tmScenetagtypeMapper;
    }
	
	
	public void setTmTmsceneMapper(TmTmsceneMapper tmTmsceneMapper) {
		this.tmTmsceneMapper = tmTmsceneMapper;
	}
	
	

	/**
	 * 
	 *租户场景权限设置
	 */
	public void setTmSceneMenupriService(TmSceneMenupriService tmSceneMenupriService) {
		this.tmSceneMenupriService = tmSceneMenupriService;
	}

	public void setTmSceneMapper(TmSceneMapper tmSceneMapper) {
        this.tmSceneMapper = tmSceneMapper;
    }

    public void setTmSceneApiMapper(TmSceneApiMapper tmSceneApiMapper) {
        this.tmSceneApiMapper = tmSceneApiMapper;
    }

    public void setTmSceneDepMapper(TmSceneDepMapper tmSceneDepMapper) {
        this.tmSceneDepMapper = tmSceneDepMapper;
    }

    public void setTmSceneMenuMapper(TmSceneMenuMapper tmSceneMenuMapper) {
        this.tmSceneMenuMapper = tmSceneMenuMapper;
    }

    public void setTmSceneProappMapper(TmSceneProappMapper tmSceneProappMapper) {
        this.tmSceneProappMapper = tmSceneProappMapper;
    }

    public void setTmSceneRoleMapper(TmSceneRoleMapper tmSceneRoleMapper) {
        this.tmSceneRoleMapper = tmSceneRoleMapper;
    }
    
    
    
    
    /**
     * Reads the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock. On any mapper failure it logs and returns null, and callers pass that
     * null straight into the timestamp setters.
     */
    private Date getSysDate(){
        try{
            return this.tmSceneMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation shared by the create and update paths. It returns an empty string when the input
     * is valid, a fixed message when the domain is null, and a message ending in ';' when
     * tenantCode is blank. Callers treat any non-blank result as a failure and put the text into
     * the ApiException.
     */
    private String checkScene(TmSceneDomain tmSceneDomain) {
        if(null == tmSceneDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate when unset, gmtModified
     * always, and a UUID sceneCode when blank. Each getSysDate call is a separate database round
     * trip, so the two timestamps can differ slightly.
     */
    private void setSceneDefault(TmScene tmScene){
        if(null == tmScene){
            return;
        }
        if(null == tmScene.getDataState()){
            tmScene.setDataState(0);
        }
        if(null == tmScene.getGmtCreate()){
            tmScene.setGmtCreate(this.getSysDate());
        }
        tmScene.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmScene.getSceneCode())){
            tmScene.setSceneCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws, so a failure
     * cannot be told apart from an empty table.
     */
    private int getSceneMaxCode() {
        int code = 0;
        try{
            return this.tmSceneMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneMaxCode", e);
        }
        return code;
    }

    /**
     * Update-path defaults: only gmtModified is refreshed, so the create time read from the stored
     * row is kept.
     */
    private void setSceneUpdataDefault(TmScene tmScene){
        if(null == tmScene){
            return;
        }
        tmScene.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one scene, applying the same defaults as setSceneDefault again before the insert.
     * After createTmScene has run, only gmtModified changes here. Any exception, including one
     * from the insert, is wrapped as ApiException with the ".saveSceneModel.ex" code.
     */
    private void saveSceneModel(TmScene tmScene)throws ApiException{
        if(null == tmScene){
            return;
        }
        try{

            if(null == tmScene){
                return;
            }
            if(null == tmScene.getDataState()){
                tmScene.setDataState(0);
            }

            // One database time serves both timestamps here, so a row whose gmtCreate was still
            // unset gets identical create and modified times.
            Date sysDate = this.getSysDate();
            if(null == tmScene.getGmtCreate()){
                tmScene.setGmtCreate(sysDate);
            }
            tmScene.setGmtModified(sysDate);
            if(StringUtils.isBlank(tmScene.getSceneCode())){
                tmScene.setSceneCode(this.createUUIDString());
            }
            // The model passed in is the one inserted, so saveScene reads its sceneCode after this
            // call and gets the code the row was stored with.
            this.tmSceneMapper.insert(tmScene);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing. Otherwise one insertBatch call writes every row. No row
     * count is checked, and any failure fails the whole call.
     */
    private void saveSceneBatchModel(List<TmScene> tmSceneList)throws ApiException{
        if(null == tmSceneList || tmSceneList.isEmpty()){
            return;
        }
        try{
            this.tmSceneMapper.insertBatch(tmSceneList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
     * failed read. updateScene turns either case into its "null" error.
     */
    private TmScene getSceneModelById(Integer sceneId) {
        if(null == sceneId){
            return null;
        }
        try{
            return this.tmSceneMapper.selectByPrimaryKey(sceneId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneModelById", e);
            return null;
        }
    }

    /**
     * Looks a scene up by the tenant and scene code map that getSceneByCode builds. That map
     * always holds two keys, even when their values are null, so the empty-map guard only helps
     * other callers.
     */
    private TmScene getSceneModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and scene code and requires exactly one affected row. A count of 0 (no
     * match) or 2 or more throws ".delSceneModelByCode.num".
     */
    private void delSceneModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. A null id is a silent no-op, and any count other than 1 throws.
     */
    private void deleteSceneModel(Integer sceneId) throws ApiException {
        if(null == sceneId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMapper.deleteByPrimaryKey(sceneId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneModel.num");
        }
    }

    /**
     * Selective update by primary key. The count must be exactly 1, so an id that matches nothing
     * raises ".updateSceneModel.num".
     */
    private void updateSceneModel(TmScene tmScene) throws ApiException {
        if(null == tmScene){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMapper.updateByPrimaryKeySelective(tmScene);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneModel.num");
        }
    }

    /**
     * Builds a map of sceneId, dataState and oldDataState for the state update. A null id or
     * dataState returns without touching the database. Unlike the other writes, any positive count
     * passes, and only 0 raises ".null".
     */
    private void updateStateSceneModel(Integer sceneId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneId", sceneId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneModel.null");
        }
    }

    /**
     * Same state change as above, keyed by tenantCode and sceneCode. Only sceneCode and dataState
     * are guarded, so a blank tenantCode still reaches the mapper.
     */
    private void updateStateSceneModelByCode(String tenantCode, String sceneCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneCode", sceneCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target model. A new TmScene is created when the
     * target is null, as on the create path, and on the update path the target is the loaded row.
     * If the copy throws, it logs and returns null instead of a partly filled model.
     */
    private TmScene makeScene(TmSceneDomain tmSceneDomain, TmScene tmScene) {
        if(null == tmSceneDomain){
            return null;
        }
        if(null == tmScene){
            tmScene = new TmScene();
        }
        try{

            BeanUtils.copyAllPropertys(tmScene, tmSceneDomain);
            
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeScene", e);
            return null;
        }
        return tmScene;
    }

    /**
     * Copies a stored scene into its response domain type. A null scene or a failed copy gives
     * null.
     */
    private TmSceneReDomain makeTmSceneReDomain(TmScene tmScene) {
        if(null == tmScene){
            return null;
        }
        TmSceneReDomain tmSceneReDomain = new TmSceneReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneReDomain, tmScene);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneReDomain", e);
            return null;
        }
        return tmSceneReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so any paging or filter keys must already be
     * in it. An exception gives null, not an empty list.
     */
    private List<TmScene> querySceneModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneModel", e);
            return null;
        }
    }

    /**
     * Row count for the same filter map. It is 0 when the count query throws.
     */
    private int countScene(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countScene", e);
        }
        return count;
    }

    /**
     * Entry step for both save paths: validate, copy, then default. For example, a domain with
     * tenantCode "T1" and no code comes back with dataState 0, both timestamps and a fresh UUID
     * sceneCode. A blank tenant throws before anything is built.
     */
    private TmScene createTmScene(TmSceneDomain tmSceneDomain) {
        String err = this.checkScene(tmSceneDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveScene.checkScene", err);
        }
        TmScene tmScene = this.makeScene(tmSceneDomain, null);
        this.setSceneDefault(tmScene);
        return tmScene;
    }

    /**
     * Same contract as checkScene, applied to API-link records: an empty string means valid.
     */
    private String checkSceneApi(TmSceneApiDomain tmSceneApiDomain) {
        if(null == tmSceneApiDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneApiDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Insert defaults for an API link: state 0, timestamps and a UUID sceneApiCode when blank. It
     * is called only from createTmSceneApi, so the code exists before saveSceneApi returns it.
     */
    private void setSceneApiDefault(TmSceneApi tmSceneApi){
        if(null == tmSceneApi){
            return;
        }
        if(null == tmSceneApi.getDataState()){
            tmSceneApi.setDataState(0);
        }
        if(null == tmSceneApi.getGmtCreate()){
            tmSceneApi.setGmtCreate(this.getSysDate());
        }
        tmSceneApi.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmSceneApi.getSceneApiCode())){
            tmSceneApi.setSceneApiCode(this.createUUIDString());
        }
    }

    /**
     * Mapper maximum code for API links, or 0 after logging on failure.
     */
    private int getSceneApiMaxCode() {
        int code = 0;
        try{
            return this.tmSceneApiMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneApiMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before an API-link update.
     */
    private void setSceneApiUpdataDefault(TmSceneApi tmSceneApi){
        if(null == tmSceneApi){
            return;
        }
        tmSceneApi.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the API link as given. Unlike saveSceneModel, it fills no defaults, so callers must
     * first run createTmSceneApi.
     */
    private void saveSceneApiModel(TmSceneApi tmSceneApi)throws ApiException{
        if(null == tmSceneApi){
            return;
        }
        try{

            this.tmSceneApiMapper.insert(tmSceneApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneApiModel.ex", e);
        }
    }

    /**
     * Writes all API links in one insertBatch call. A null or empty list is skipped, and a failure
     * wraps the whole batch.
     */
    private void saveSceneApiBatchModel(List<TmSceneApi> tmSceneApiList)throws ApiException{
        if(null == tmSceneApiList || tmSceneApiList.isEmpty()){
            return;
        }
        try{
            this.tmSceneApiMapper.insertBatch(tmSceneApiList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneApiBatchModel.ex", e);
        }
    }

    /**
     * API link by id. A null id or a mapper error gives null.
     */
    private TmSceneApi getSceneApiModelById(Integer sceneApiId) {
        if(null == sceneApiId){
            return null;
        }
        try{
            return this.tmSceneApiMapper.selectByPrimaryKey(sceneApiId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneApiModelById", e);
            return null;
        }
    }

    /**
     * API link by tenant and code map. An empty map or an error gives null.
     */
    private TmSceneApi getSceneApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneApiMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneApiModelByCode", e);
            return null;
        }
    }

    /**
     * Code-keyed delete of an API link. It fails unless exactly one row went.
     */
    private void delSceneApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneApiMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneApiModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneApiModelByCode.num");
        }
    }

    /**
     * Id-keyed delete of an API link, with the same exactly-one rule.
     */
    private void deleteSceneApiModel(Integer sceneApiId) throws ApiException {
        if(null == sceneApiId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneApiMapper.deleteByPrimaryKey(sceneApiId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneApiModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneApiModel.num");
        }
    }

    /**
     * Selective update of an API link, which must touch exactly one row.
     */
    private void updateSceneApiModel(TmSceneApi tmSceneApi) throws ApiException {
        if(null == tmSceneApi){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneApiMapper.updateByPrimaryKeySelective(tmSceneApi);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneApiModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneApiModel.num");
        }
    }

    /**
     * State change of an API link by id. Any positive count is accepted, and 0 throws ".null".
     */
    private void updateStateSceneApiModel(Integer sceneApiId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneApiId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneApiId", sceneApiId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneApiMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneApiModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneApiModel.null");
        }
    }

    /**
     * State change of an API link by tenant and code. A blank code or null state skips the call.
     */
    private void updateStateSceneApiModelByCode(String tenantCode, String sceneApiCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneApiCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneApiCode", sceneApiCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneApiMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneApiModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneApiModelByCode.null");
        }
    }

    /**
     * Copies API-link domain fields onto a new or loaded model. A copy failure logs and gives
     * null.
     */
    private TmSceneApi makeSceneApi(TmSceneApiDomain tmSceneApiDomain, TmSceneApi tmSceneApi) {
        if(null == tmSceneApiDomain){
            return null;
        }
        if(null == tmSceneApi){
            tmSceneApi = new TmSceneApi();
        }
        try{
            BeanUtils.copyAllPropertys(tmSceneApi, tmSceneApiDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeSceneApi", e);
            return null;
        }
        return tmSceneApi;
    }

    /**
     * Converts a stored API link to its response domain, or null if the copy fails.
     */
    private TmSceneApiReDomain makeTmSceneApiReDomain(TmSceneApi tmSceneApi) {
        if(null == tmSceneApi){
            return null;
        }
        TmSceneApiReDomain tmSceneApiReDomain = new TmSceneApiReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneApiReDomain, tmSceneApi);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneApiReDomain", e);
            return null;
        }
        return tmSceneApiReDomain;
    }

    /**
     * Query of API links with the caller's map. It gives null on failure.
     */
    private List<TmSceneApi> querySceneApiModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneApiMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneApiModel", e);
            return null;
        }
    }

    /**
     * Count of API links for the same map, or 0 on failure.
     */
    private int countSceneApi(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneApiMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countSceneApi", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one API link. A blank tenant throws the
     * ".saveSceneApi.checkSceneApi" code before anything is built.
     */
    private TmSceneApi createTmSceneApi(TmSceneApiDomain tmSceneApiDomain) {
        String err = this.checkSceneApi(tmSceneApiDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSceneApi.checkSceneApi", err);
        }
        TmSceneApi tmSceneApi = this.makeSceneApi(tmSceneApiDomain, null);
        this.setSceneApiDefault(tmSceneApi);
        return tmSceneApi;
    }

    /**
     * Dependency records follow the same validation contract: the result is empty when the tenant
     * code is present.
     */
    private String checkSceneDep(TmSceneDepDomain tmSceneDepDomain) {
        if(null == tmSceneDepDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneDepDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Insert defaults for a dependency record, including a UUID sceneDepCode when none was sent.
     */
    private void setSceneDepDefault(TmSceneDep tmSceneDep){
        if(null == tmSceneDep){
            return;
        }
        if(null == tmSceneDep.getDataState()){
            tmSceneDep.setDataState(0);
        }
        if(null == tmSceneDep.getGmtCreate()){
            tmSceneDep.setGmtCreate(this.getSysDate());
        }
        tmSceneDep.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmSceneDep.getSceneDepCode())){
            tmSceneDep.setSceneDepCode(this.createUUIDString());
        }
    }

    /**
     * Mapper maximum code for dependencies, or 0 after logging on failure.
     */
    private int getSceneDepMaxCode() {
        int code = 0;
        try{
            return this.tmSceneDepMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneDepMaxCode", e);
        }
        return code;
    }

    /**
     * Update path for dependencies: only the modified time is refreshed.
     */
    private void setSceneDepUpdataDefault(TmSceneDep tmSceneDep){
        if(null == tmSceneDep){
            return;
        }
        tmSceneDep.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a dependency as given. Defaults come from createTmSceneDep, not from here.
     */
    private void saveSceneDepModel(TmSceneDep tmSceneDep)throws ApiException{
        if(null == tmSceneDep){
            return;
        }
        try{

            this.tmSceneDepMapper.insert(tmSceneDep);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneDepModel.ex", e);
        }
    }

    /**
     * Bulk insert of dependencies. It is skipped for null or empty input, and a failure wraps the
     * whole batch.
     */
    private void saveSceneDepBatchModel(List<TmSceneDep> tmSceneDepList)throws ApiException{
        if(null == tmSceneDepList || tmSceneDepList.isEmpty()){
            return;
        }
        try{
            this.tmSceneDepMapper.insertBatch(tmSceneDepList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneDepBatchModel.ex", e);
        }
    }

    /**
     * Dependency by id. A null id or a read error gives null.
     */
    private TmSceneDep getSceneDepModelById(Integer sceneDepId) {
        if(null == sceneDepId){
            return null;
        }
        try{
            return this.tmSceneDepMapper.selectByPrimaryKey(sceneDepId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneDepModelById", e);
            return null;
        }
    }

    /**
     * Dependency by tenant and code. An empty map or an error gives null.
     */
    private TmSceneDep getSceneDepModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneDepMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneDepModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one dependency by code. Any count other than 1 throws ".num".
     */
    private void delSceneDepModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneDepMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneDepModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneDepModelByCode.num");
        }
    }

    /**
     * Deletes one dependency by id. Any count other than 1 throws ".num".
     */
    private void deleteSceneDepModel(Integer sceneDepId) throws ApiException {
        if(null == sceneDepId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneDepMapper.deleteByPrimaryKey(sceneDepId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneDepModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneDepModel.num");
        }
    }

    /**
     * Selective dependency update, which must affect exactly one row.
     */
    private void updateSceneDepModel(TmSceneDep tmSceneDep) throws ApiException {
        if(null == tmSceneDep){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneDepMapper.updateByPrimaryKeySelective(tmSceneDep);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneDepModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneDepModel.num");
        }
    }

    /**
     * Dependency state change by id. It fails only when no row is affected.
     */
    private void updateStateSceneDepModel(Integer sceneDepId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneDepId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneDepId", sceneDepId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneDepMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneDepModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneDepModel.null");
        }
    }

    /**
     * Dependency state change by tenant and code. A blank code or null state is a silent no-op.
     */
    private void updateStateSceneDepModelByCode(String tenantCode, String sceneDepCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneDepCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneDepCode", sceneDepCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneDepMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneDepModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneDepModelByCode.null");
        }
    }

    /**
     * Copies a dependency domain onto a new or loaded model. It gives null on a copy failure.
     */
    private TmSceneDep makeSceneDep(TmSceneDepDomain tmSceneDepDomain, TmSceneDep tmSceneDep) {
        if(null == tmSceneDepDomain){
            return null;
        }
        if(null == tmSceneDep){
            tmSceneDep = new TmSceneDep();
        }
        try{
            BeanUtils.copyAllPropertys(tmSceneDep, tmSceneDepDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeSceneDep", e);
            return null;
        }
        return tmSceneDep;
    }

    /**
     * Converts a stored dependency to its response domain, or null if the copy fails.
     */
    private TmSceneDepReDomain makeTmSceneDepReDomain(TmSceneDep tmSceneDep) {
        if(null == tmSceneDep){
            return null;
        }
        TmSceneDepReDomain tmSceneDepReDomain = new TmSceneDepReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneDepReDomain, tmSceneDep);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneDepReDomain", e);
            return null;
        }
        return tmSceneDepReDomain;
    }

    /**
     * Besides paging, querySceneByPcode calls this with tenantCode, sceneCode and sceneDepType
     * keys and reads each row's sceneDepScene as the code of a related scene. A null result there
     * counts as no dependencies.
     */
    private List<TmSceneDep> querySceneDepModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneDepMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneDepModel", e);
            return null;
        }
    }

    /**
     * Count of dependency rows for the map, or 0 when the count query throws.
     */
    private int countSceneDep(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneDepMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countSceneDep", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one dependency. Validation errors carry the
     * ".saveSceneDep.checkSceneDep" code.
     */
    private TmSceneDep createTmSceneDep(TmSceneDepDomain tmSceneDepDomain) {
        String err = this.checkSceneDep(tmSceneDepDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSceneDep.checkSceneDep", err);
        }
        TmSceneDep tmSceneDep = this.makeSceneDep(tmSceneDepDomain, null);
        this.setSceneDepDefault(tmSceneDep);
        return tmSceneDep;
    }

    /**
     * Menu records use the same validation: a blank tenant code yields the error text.
     */
    private String checkSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) {
        if(null == tmSceneMenuDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneMenuDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Insert defaults for a scene menu. The generated sceneMenuCode is later stamped onto the
     * menu's permission rows by saveSceneMenupri.
     */
    private void setSceneMenuDefault(TmSceneMenu tmSceneMenu){
        if(null == tmSceneMenu){
            return;
        }
        if(null == tmSceneMenu.getDataState()){
            tmSceneMenu.setDataState(0);
        }
        if(null == tmSceneMenu.getGmtCreate()){
            tmSceneMenu.setGmtCreate(this.getSysDate());
        }
        tmSceneMenu.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmSceneMenu.getSceneMenuCode())){
            tmSceneMenu.setSceneMenuCode(this.createUUIDString());
        }
    }

    /**
     * Mapper maximum code for menus, or 0 after logging on failure.
     */
    private int getSceneMenuMaxCode() {
        int code = 0;
        try{
            return this.tmSceneMenuMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneMenuMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before a menu update.
     */
    private void setSceneMenuUpdataDefault(TmSceneMenu tmSceneMenu){
        if(null == tmSceneMenu){
            return;
        }
        tmSceneMenu.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a menu as given, relying on createTmSceneMenu for its defaults.
     */
    private void saveSceneMenuModel(TmSceneMenu tmSceneMenu)throws ApiException{
        if(null == tmSceneMenu){
            return;
        }
        try{

            this.tmSceneMenuMapper.insert(tmSceneMenu);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneMenuModel.ex", e);
        }
    }

    /**
     * Bulk menu insert. saveSceneMenuBatch does not call it, because that method saves menus one
     * by one to handle their permissions.
     */
    private void saveSceneMenuBatchModel(List<TmSceneMenu> tmSceneMenuList)throws ApiException{
        if(null == tmSceneMenuList || tmSceneMenuList.isEmpty()){
            return;
        }
        try{
            this.tmSceneMenuMapper.insertBatch(tmSceneMenuList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneMenuBatchModel.ex", e);
        }
    }

    /**
     * Menu by id. A null id or a read error gives null.
     */
    private TmSceneMenu getSceneMenuModelById(Integer sceneMenuId) {
        if(null == sceneMenuId){
            return null;
        }
        try{
            return this.tmSceneMenuMapper.selectByPrimaryKey(sceneMenuId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneMenuModelById", e);
            return null;
        }
    }

    /**
     * Menu by tenant and code. An empty map or an error gives null.
     */
    private TmSceneMenu getSceneMenuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneMenuMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneMenuModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one menu by code, requiring exactly one row. Its permission rows are not touched
     * here.
     */
    private void delSceneMenuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMenuMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneMenuModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneMenuModelByCode.num");
        }
    }

    /**
     * Deletes one menu by id, requiring exactly one row.
     */
    private void deleteSceneMenuModel(Integer sceneMenuId) throws ApiException {
        if(null == sceneMenuId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMenuMapper.deleteByPrimaryKey(sceneMenuId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneMenuModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneMenuModel.num");
        }
    }

    /**
     * Selective menu update, which must affect exactly one row.
     */
    private void updateSceneMenuModel(TmSceneMenu tmSceneMenu) throws ApiException {
        if(null == tmSceneMenu){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneMenuMapper.updateByPrimaryKeySelective(tmSceneMenu);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneMenuModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneMenuModel.num");
        }
    }

    /**
     * Menu state change by id. Any positive count passes.
     */
    private void updateStateSceneMenuModel(Integer sceneMenuId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneMenuId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneMenuId", sceneMenuId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneMenuMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneMenuModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneMenuModel.null");
        }
    }

    /**
     * Menu state change by tenant and code. A blank code or null state skips it.
     */
    private void updateStateSceneMenuModelByCode(String tenantCode, String sceneMenuCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneMenuCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneMenuCode", sceneMenuCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneMenuMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneMenuModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneMenuModelByCode.null");
        }
    }

    /**
     * Copies a menu domain onto a new or loaded model. The domain's permission list is read
     * separately by the callers, not from the model.
     */
    private TmSceneMenu makeSceneMenu(TmSceneMenuDomain tmSceneMenuDomain, TmSceneMenu tmSceneMenu) {
        if(null == tmSceneMenuDomain){
            return null;
        }
        if(null == tmSceneMenu){
            tmSceneMenu = new TmSceneMenu();
        }
        try{
            BeanUtils.copyAllPropertys(tmSceneMenu, tmSceneMenuDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeSceneMenu", e);
            return null;
        }
        return tmSceneMenu;
    }

    /**
     * Converts a stored menu to its response domain, or null if the copy fails.
     */
    private TmSceneMenuReDomain makeTmSceneMenuReDomain(TmSceneMenu tmSceneMenu) {
        if(null == tmSceneMenu){
            return null;
        }
        TmSceneMenuReDomain tmSceneMenuReDomain = new TmSceneMenuReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneMenuReDomain, tmSceneMenu);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneMenuReDomain", e);
            return null;
        }
        return tmSceneMenuReDomain;
    }

    /**
     * Menu query with the caller's map. It gives null on failure.
     */
    private List<TmSceneMenu> querySceneMenuModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneMenuMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneMenuModel", e);
            return null;
        }
    }

    /**
     * Menu count for the same map, or 0 on failure.
     */
    private int countSceneMenu(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneMenuMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countSceneMenu", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one menu. A blank tenant throws
     * ".saveSceneMenu.checkSceneMenu".
     */
    private TmSceneMenu createTmSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) {
        String err = this.checkSceneMenu(tmSceneMenuDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSceneMenu.checkSceneMenu", err);
        }
        TmSceneMenu tmSceneMenu = this.makeSceneMenu(tmSceneMenuDomain, null);
        this.setSceneMenuDefault(tmSceneMenu);
        return tmSceneMenu;
    }

    /**
     * Product-app link records share the tenant-code validation.
     */
    private String checkSceneProapp(TmSceneProappDomain tmSceneProappDomain) {
        if(null == tmSceneProappDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneProappDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Insert defaults for a product-app link, with a UUID sceneProappCode when blank.
     */
    private void setSceneProappDefault(TmSceneProapp tmSceneProapp){
        if(null == tmSceneProapp){
            return;
        }
        if(null == tmSceneProapp.getDataState()){
            tmSceneProapp.setDataState(0);
        }
        if(null == tmSceneProapp.getGmtCreate()){
            tmSceneProapp.setGmtCreate(this.getSysDate());
        }
        tmSceneProapp.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmSceneProapp.getSceneProappCode())){
            tmSceneProapp.setSceneProappCode(this.createUUIDString());
        }
    }

    /**
     * Mapper maximum code for product-app links, or 0 on failure.
     */
    private int getSceneProappMaxCode() {
        int code = 0;
        try{
            return this.tmSceneProappMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneProappMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before a product-app update.
     */
    private void setSceneProappUpdataDefault(TmSceneProapp tmSceneProapp){
        if(null == tmSceneProapp){
            return;
        }
        tmSceneProapp.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a product-app link as given. Defaults come from createTmSceneProapp.
     */
    private void saveSceneProappModel(TmSceneProapp tmSceneProapp)throws ApiException{
        if(null == tmSceneProapp){
            return;
        }
        try{

            this.tmSceneProappMapper.insert(tmSceneProapp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneProappModel.ex", e);
        }
    }

    /**
     * Bulk insert of product-app links. It is skipped for empty input, and a failure wraps the
     * batch.
     */
    private void saveSceneProappBatchModel(List<TmSceneProapp> tmSceneProappList)throws ApiException{
        if(null == tmSceneProappList || tmSceneProappList.isEmpty()){
            return;
        }
        try{
            this.tmSceneProappMapper.insertBatch(tmSceneProappList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneProappBatchModel.ex", e);
        }
    }

    /**
     * Product-app link by id. A null id or a read error gives null.
     */
    private TmSceneProapp getSceneProappModelById(Integer sceneProappId) {
        if(null == sceneProappId){
            return null;
        }
        try{
            return this.tmSceneProappMapper.selectByPrimaryKey(sceneProappId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneProappModelById", e);
            return null;
        }
    }

    /**
     * Product-app link by tenant and code. An empty map or an error gives null.
     */
    private TmSceneProapp getSceneProappModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneProappMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneProappModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one product-app link by code. Any count other than 1 throws.
     */
    private void delSceneProappModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneProappMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneProappModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneProappModelByCode.num");
        }
    }

    /**
     * Deletes one product-app link by id. Any count other than 1 throws.
     */
    private void deleteSceneProappModel(Integer sceneProappId) throws ApiException {
        if(null == sceneProappId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneProappMapper.deleteByPrimaryKey(sceneProappId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneProappModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneProappModel.num");
        }
    }

    /**
     * Selective product-app update, which must affect exactly one row.
     */
    private void updateSceneProappModel(TmSceneProapp tmSceneProapp) throws ApiException {
        if(null == tmSceneProapp){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneProappMapper.updateByPrimaryKeySelective(tmSceneProapp);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneProappModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneProappModel.num");
        }
    }

    /**
     * Product-app state change by id. Only a zero count fails.
     */
    private void updateStateSceneProappModel(Integer sceneProappId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneProappId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneProappId", sceneProappId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneProappMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneProappModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneProappModel.null");
        }
    }

    /**
     * Product-app state change by tenant and code. A blank code or null state is ignored.
     */
    private void updateStateSceneProappModelByCode(String tenantCode, String sceneProappCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneProappCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneProappCode", sceneProappCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneProappMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneProappModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneProappModelByCode.null");
        }
    }

    /**
     * Copies a product-app domain onto a new or loaded model. It gives null on a copy failure.
     */
    private TmSceneProapp makeSceneProapp(TmSceneProappDomain tmSceneProappDomain, TmSceneProapp tmSceneProapp) {
        if(null == tmSceneProappDomain){
            return null;
        }
        if(null == tmSceneProapp){
            tmSceneProapp = new TmSceneProapp();
        }
        try{
            BeanUtils.copyAllPropertys(tmSceneProapp, tmSceneProappDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeSceneProapp", e);
            return null;
        }
        return tmSceneProapp;
    }

    /**
     * Converts a stored product-app link to its response domain, or null if the copy fails.
     */
    private TmSceneProappReDomain makeTmSceneProappReDomain(TmSceneProapp tmSceneProapp) {
        if(null == tmSceneProapp){
            return null;
        }
        TmSceneProappReDomain tmSceneProappReDomain = new TmSceneProappReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneProappReDomain, tmSceneProapp);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneProappReDomain", e);
            return null;
        }
        return tmSceneProappReDomain;
    }

    /**
     * Product-app query with the caller's map. It gives null on failure.
     */
    private List<TmSceneProapp> querySceneProappModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneProappMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneProappModel", e);
            return null;
        }
    }

    /**
     * Product-app count for the same map, or 0 on failure.
     */
    private int countSceneProapp(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneProappMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countSceneProapp", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one product-app link before it is saved.
     */
    private TmSceneProapp createTmSceneProapp(TmSceneProappDomain tmSceneProappDomain) {
        String err = this.checkSceneProapp(tmSceneProappDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSceneProapp.checkSceneProapp", err);
        }
        TmSceneProapp tmSceneProapp = this.makeSceneProapp(tmSceneProappDomain, null);
        this.setSceneProappDefault(tmSceneProapp);
        return tmSceneProapp;
    }

    /**
     * Role links share the tenant-code validation used by every family here.
     */
    private String checkSceneRole(TmSceneRoleDomain tmSceneRoleDomain) {
        if(null == tmSceneRoleDomain){
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(tmSceneRoleDomain.getTenantCode())){
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Insert defaults for a role link, with a UUID sceneRoleCode when blank.
     */
    private void setSceneRoleDefault(TmSceneRole tmSceneRole){
        if(null == tmSceneRole){
            return;
        }
        if(null == tmSceneRole.getDataState()){
            tmSceneRole.setDataState(0);
        }
        if(null == tmSceneRole.getGmtCreate()){
            tmSceneRole.setGmtCreate(this.getSysDate());
        }
        tmSceneRole.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(tmSceneRole.getSceneRoleCode())){
            tmSceneRole.setSceneRoleCode(this.createUUIDString());
        }
    }

    /**
     * Mapper maximum code for role links, or 0 after logging on failure.
     */
    private int getSceneRoleMaxCode() {
        int code = 0;
        try{
            return this.tmSceneRoleMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneRoleMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified before a role update.
     */
    private void setSceneRoleUpdataDefault(TmSceneRole tmSceneRole){
        if(null == tmSceneRole){
            return;
        }
        tmSceneRole.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a role link as given. Defaults come from createTmSceneRole.
     */
    private void saveSceneRoleModel(TmSceneRole tmSceneRole)throws ApiException{
        if(null == tmSceneRole){
            return;
        }
        try{

            this.tmSceneRoleMapper.insert(tmSceneRole);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneRoleModel.ex", e);
        }
    }

    /**
     * Bulk insert of role links, skipped for empty input.
     */
    private void saveSceneRoleBatchModel(List<TmSceneRole> tmSceneRoleList)throws ApiException{
        if(null == tmSceneRoleList || tmSceneRoleList.isEmpty()){
            return;
        }
        try{
            this.tmSceneRoleMapper.insertBatch(tmSceneRoleList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSceneRoleBatchModel.ex", e);
        }
    }

    /**
     * Role link by id. A null id or a read error gives null.
     */
    private TmSceneRole getSceneRoleModelById(Integer sceneRoleId) {
        if(null == sceneRoleId){
            return null;
        }
        try{
            return this.tmSceneRoleMapper.selectByPrimaryKey(sceneRoleId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneRoleModelById", e);
            return null;
        }
    }

    /**
     * Role link by tenant and code. An empty map or an error gives null.
     */
    private TmSceneRole getSceneRoleModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.tmSceneRoleMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSceneRoleModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one role link by code. Any count other than 1 throws.
     */
    private void delSceneRoleModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneRoleMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delSceneRoleModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSceneRoleModelByCode.num");
        }
    }

    /**
     * Deletes one role link by id. Any count other than 1 throws.
     */
    private void deleteSceneRoleModel(Integer sceneRoleId) throws ApiException {
        if(null == sceneRoleId){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneRoleMapper.deleteByPrimaryKey(sceneRoleId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSceneRoleModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSceneRoleModel.num");
        }
    }

    /**
     * Selective role update, which must affect exactly one row.
     */
    private void updateSceneRoleModel(TmSceneRole tmSceneRole) throws ApiException {
        if(null == tmSceneRole){
            return;
        }
        int num = 0;
        try{
            num = this.tmSceneRoleMapper.updateByPrimaryKeySelective(tmSceneRole);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSceneRoleModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSceneRoleModel.num");
        }
    }

    /**
     * Role state change by id. Only a zero count fails.
     */
    private void updateStateSceneRoleModel(Integer sceneRoleId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == sceneRoleId || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("sceneRoleId", sceneRoleId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneRoleMapper.updateStateByPrimaryKey(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneRoleModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneRoleModel.null");
        }
    }

    /**
     * Role state change by tenant and code. A blank code or null state is ignored.
     */
    private void updateStateSceneRoleModelByCode(String tenantCode, String sceneRoleCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(sceneRoleCode) || null == dataState){
            return;
        }
        Map<String,Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("sceneRoleCode", sceneRoleCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.tmSceneRoleMapper.updateStateByCode(upMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSceneRoleModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSceneRoleModelByCode.null");
        }
    }

    /**
     * Copies a role domain onto a new or loaded model. It gives null on a copy failure.
     */
    private TmSceneRole makeSceneRole(TmSceneRoleDomain tmSceneRoleDomain, TmSceneRole tmSceneRole) {
        if(null == tmSceneRoleDomain){
            return null;
        }
        if(null == tmSceneRole){
            tmSceneRole = new TmSceneRole();
        }
        try{
            BeanUtils.copyAllPropertys(tmSceneRole, tmSceneRoleDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeSceneRole", e);
            return null;
        }
        return tmSceneRole;
    }

    /**
     * Converts a stored role link to its response domain, or null if the copy fails.
     */
    private TmSceneRoleReDomain makeTmSceneRoleReDomain(TmSceneRole tmSceneRole) {
        if(null == tmSceneRole){
            return null;
        }
        TmSceneRoleReDomain tmSceneRoleReDomain = new TmSceneRoleReDomain();
        try{
            BeanUtils.copyAllPropertys(tmSceneRoleReDomain, tmSceneRole);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeTmSceneRoleReDomain", e);
            return null;
        }
        return tmSceneRoleReDomain;
    }

    /**
     * Role query with the caller's map. It gives null on failure.
     */
    private List<TmSceneRole> querySceneRoleModelPage(Map<String, Object> parammap) {
        try{
            return  tmSceneRoleMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querySceneRoleModel", e);
            return null;
        }
    }

    /**
     * Role count for the same map, or 0 on failure.
     */
    private int countSceneRole(Map<String, Object> parammap) {
        int count=0;
        try{
            count=  tmSceneRoleMapper.count(parammap);
        }      
        catch(Exception e){
            this.logger.error(SYS_CODE+".countSceneRole", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults one role link. A blank tenant throws
     * ".saveSceneRole.checkSceneRole".
     */
    private TmSceneRole createTmSceneRole(TmSceneRoleDomain tmSceneRoleDomain) {
        String err = this.checkSceneRole(tmSceneRoleDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSceneRole.checkSceneRole", err);
        }
        TmSceneRole tmSceneRole = this.makeSceneRole(tmSceneRoleDomain, null);
        this.setSceneRoleDefault(tmSceneRole);
        return tmSceneRole;
    }
    
    
    //场景,租户tag
	public String saveScene(TmSceneDomain tmSceneDomain) throws ApiException {
        
		// Builds and inserts the scene, then its tags, and returns the scene code, which is
		// generated when none was sent. The tags need the scene's code and tenant, so they are
		// written second. A tag insert failure propagates after the scene row is already written,
		// and this method does not remove that row.
		TmScene tmScene = this.createTmScene(tmSceneDomain);
        this.saveSceneModel(tmScene);
        this.saveTmSceneTag(tmScene, tmSceneDomain);
        return tmScene.getSceneCode();
    }

    /**
     * A null or empty tag list writes nothing. Otherwise each tag object in the caller's list is
     * changed in place, then all are inserted in one batch. New tags default to dataState 1,
     * whereas scenes default to 0.
     */
    private void saveTmSceneTag(TmScene tmScene, TmSceneDomain tmSceneDomain) {
    	if(CollectionUtils.isEmpty(tmSceneDomain.getTmSceneTagList())) {
    		return;
    	}
    	
    	
    	List<TmSceneTag> tmSceneTagList = tmSceneDomain.getTmSceneTagList();
    	for(TmSceneTag tmSceneTag:tmSceneTagList) {
    	  
    		if(null == tmSceneTag.getDataState()){
    			  tmSceneTag.setDataState(1);
    		  }
    		if(null == tmSceneTag.getGmtCreate()){
	        	  tmSceneTag.setGmtCreate(this.getSysDate());
	          }
    		 tmSceneTag.setGmtModified(this.getSysDate());
	    	  if(StringUtils.isBlank(tmSceneTag.getSceneTagCode())){
	        	  tmSceneTag.setSceneTagCode(this.createUUIDString());
	          }
	    	  // Caller-supplied scene and tenant codes on a tag are overwritten. For example, a
	    	  // tag sent with sceneCode "X" under a scene saved as "S1" is stored under "S1".
	    	  tmSceneTag.setSceneCode(tmScene.getSceneCode());
	    	  tmSceneTag.setTenantCode(tmScene.getTenantCode());
	    	  // Both parent codes are set to "-1" on every tag, whatever the caller sent.
	    	  tmSceneTag.setScenePcode("-1");
	    	  tmSceneTag.setScenetagtypePcode("-1");

    	}
    	  tmSceneTagMapper.insertBatch(tmSceneTagList); 
		
	}

	/**
	 * Every domain is validated and built before anything is inserted, so one invalid item aborts
	 * the batch with nothing written. The return value is the code of the last item; for three
	 * inputs it is the third item's sceneCode. Tag lists on these domains are not saved by this
	 * path.
	 */
	public String saveSceneBatch(List<TmSceneDomain> tmSceneDomainList) throws ApiException {
        if(null == tmSceneDomainList || tmSceneDomainList.isEmpty()){
            return null;
        }
        List<TmScene> tmSceneList = new ArrayList<TmScene>();
        String code = "";
        for(TmSceneDomain tmSceneDomain:tmSceneDomainList){
        	TmScene tmScene = this.createTmScene(tmSceneDomain);
        	code =tmScene.getSceneCode();
            tmSceneList.add(tmScene);
        }
        this.saveSceneBatchModel(tmSceneList);
        return code;
    }

    /**
     * Delegates to the id-keyed state change. A null id or state does nothing.
     */
    public void updateSceneState(Integer sceneId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneModel(sceneId, dataState, oldDataState);
    }

    /**
     * Delegates to the code-keyed state change. A blank code or null state does nothing.
     */
    public void updateSceneStateByCode(String tenantCode, String sceneCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneModelByCode(tenantCode, sceneCode, dataState, oldDataState);
    }

    /**
     * Validates, loads the stored row by sceneId, overlays the request onto it, stamps
     * gmtModified, and writes it with a selective update that must hit one row. The tags are then
     * replaced. An unknown id fails with ".updateScene.null" before anything is written.
     */
    public void updateScene(TmSceneDomain tmSceneDomain) throws ApiException {
        String err = this.checkScene(tmSceneDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateScene.checkScene", err);
        }
        TmScene oldTmScene = this.getSceneModelById(tmSceneDomain.getSceneId());
        if(null == oldTmScene){
            throw new ApiException(SYS_CODE+".updateScene.null", "数据为空");
        }
        TmScene tmScene = this.makeScene(tmSceneDomain, oldTmScene);
        this.setSceneUpdataDefault(tmScene);
        this.updateSceneModel(tmScene);
        this.updateTmSceneTagModel(tmSceneDomain);
    }

    /**
     * A null or empty tag list leaves the stored tags as they are, so an update cannot clear a
     * scene's tags by sending no tags.
     */
    private void updateTmSceneTagModel(TmSceneDomain tmSceneDomain) {
		if(CollectionUtils.isEmpty(tmSceneDomain.getTmSceneTagList())) {
    		return;
    	}
    	// Every tag of the scene is deleted before the insert, keyed by the stored row's scene
    	// code, which is read again by the id in the request.
    	TmScene storedTmScene = this.getSceneModelById(tmSceneDomain.getSceneId());
    	tmSceneTagMapper.delBySenceCode(storedTmScene.getSceneCode());
    	List<TmSceneTag> tmSceneTagList = tmSceneDomain.getTmSceneTagList();
    	for(TmSceneTag tmSceneTag:tmSceneTagList) {
    	  // Tags without a state are stored with dataState 1, as in saveTmSceneTag.
    	  if(null == tmSceneTag.getDataState()){
    			  tmSceneTag.setDataState(1);
    		  }
	        if(null == tmSceneTag.getGmtCreate()){
	        	  tmSceneTag.setGmtCreate(this.getSysDate());
	          }
	    	  tmSceneTag.setGmtModified(this.getSysDate());
	    	  if(StringUtils.isBlank(tmSceneTag.getSceneTagCode())){
	        	  tmSceneTag.setSceneTagCode(this.createUUIDString());
	          }
	    	  // As at save time, the scene and tenant codes are forced onto each tag. Here they
	    	  // come from the stored scene row.
	    	  tmSceneTag.setSceneCode(storedTmScene.getSceneCode());
	    	  tmSceneTag.setTenantCode(storedTmScene.getTenantCode());
	    	  tmSceneTag.setScenePcode("-1");
	    	  tmSceneTag.setScenetagtypePcode("-1");
    	}
    	  tmSceneTagMapper.insertBatch(tmSceneTagList); 
		
	}

	/**
	 * Returns the raw model, or null when the id is null, unknown or the read fails.
	 */
	public TmScene getScene(Integer sceneId) {
        return this.getSceneModelById(sceneId);
    }

    /**
     * Delete by id. It throws unless exactly one row is removed.
     */
    public void deleteScene(Integer sceneId) throws ApiException {
        this.deleteSceneModel(sceneId);
    }

    /**
     * The same map drives the list query and the count query, so the filters match. The page size
     * and offset must already be in the map, and PageTools here receives only the total. If the
     * list query fails, the result holds a null list next to a non-zero count.
     */
    public QueryResult<TmScene> queryScenePage(Map<String, Object> map) {
        List<TmScene> list=this.querySceneModelPage(map);
        QueryResult<TmScene> result = new QueryResult<TmScene>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countScene(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The map always carries both keys, so null codes are passed on to the mapper rather than
     * short-circuited.
     */
    public TmScene getSceneByCode(String tenantCode, String sceneCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneCode", sceneCode);
         return this.getSceneModelByCode(map);
    }

    /**
     * Delete by tenant and scene code. It throws unless exactly one row goes. Tags of that scene
     * are not deleted here.
     */
    public void deleteSceneByCode(String tenantCode, String sceneCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneCode", sceneCode);
         this.delSceneModelByCode(map);
    }

    /**
     * Builds and inserts one API link and returns its code, which is generated when blank.
     */
    public String saveSceneApi(TmSceneApiDomain tmSceneApiDomain) throws ApiException {
        TmSceneApi tmSceneApi = this.createTmSceneApi(tmSceneApiDomain);
        this.saveSceneApiModel(tmSceneApi);
        return tmSceneApi.getSceneApiCode();
    }

    /**
     * Builds all API links first, so one invalid item means nothing is inserted, then writes them
     * in one batch and returns the last item's code.
     */
    public String saveSceneApiBatch(List<TmSceneApiDomain> tmSceneApiDomainList) throws ApiException {
        if(null == tmSceneApiDomainList || tmSceneApiDomainList.isEmpty()){
            return null;
        }
        List<TmSceneApi> tmSceneApiList = new ArrayList<TmSceneApi>();
        String code = "";
        for(TmSceneApiDomain tmSceneApiDomain:tmSceneApiDomainList){
        	TmSceneApi tmSceneApi = this.createTmSceneApi(tmSceneApiDomain);
        	code =tmSceneApi.getSceneApiCode();
            tmSceneApiList.add(tmSceneApi);
        }
        this.saveSceneApiBatchModel(tmSceneApiList);
        return code;
    }

    public void updateSceneApiState(Integer sceneApiId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneApiModel(sceneApiId, dataState, oldDataState);
    }

    public void updateSceneApiStateByCode(String tenantCode, String sceneApiCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneApiModelByCode(tenantCode, sceneApiCode, dataState, oldDataState);
    }

    /**
     * Validates, loads by sceneApiId, overlays the request, refreshes the modified time and writes
     * with the exactly-one-row rule. A missing row fails with ".updateSceneApi.null".
     */
    public void updateSceneApi(TmSceneApiDomain tmSceneApiDomain) throws ApiException {
        String err = this.checkSceneApi(tmSceneApiDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSceneApi.checkSceneApi", err);
        }
        TmSceneApi oldTmSceneApi = this.getSceneApiModelById(tmSceneApiDomain.getSceneApiId());
        if(null == oldTmSceneApi){
            throw new ApiException(SYS_CODE+".updateSceneApi.null", "数据为空");
        }
        TmSceneApi tmSceneApi = this.makeSceneApi(tmSceneApiDomain, oldTmSceneApi);
        this.setSceneApiUpdataDefault(tmSceneApi);
        this.updateSceneApiModel(tmSceneApi);
    }

    public TmSceneApi getSceneApi(Integer sceneApiId) {
        return this.getSceneApiModelById(sceneApiId);
    }

    public void deleteSceneApi(Integer sceneApiId) throws ApiException {
        this.deleteSceneApiModel(sceneApiId);
    }

    /**
     * List and count share the caller's map. A failed list query leaves a null list in the result.
     */
    public QueryResult<TmSceneApi> querySceneApiPage(Map<String, Object> map) {
        List<TmSceneApi> list=this.querySceneApiModelPage(map);
        QueryResult<TmSceneApi> result = new QueryResult<TmSceneApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSceneApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always put, so the mapper receives null codes as-is.
     */
    public TmSceneApi getSceneApiByCode(String tenantCode, String sceneApiCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneApiCode", sceneApiCode);
         return this.getSceneApiModelByCode(map);
    }

    public void deleteSceneApiByCode(String tenantCode, String sceneApiCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneApiCode", sceneApiCode);
         this.delSceneApiModelByCode(map);
    }

    /**
     * Builds and inserts one dependency and returns its code.
     */
    public String saveSceneDep(TmSceneDepDomain tmSceneDepDomain) throws ApiException {
        TmSceneDep tmSceneDep = this.createTmSceneDep(tmSceneDepDomain);
        this.saveSceneDepModel(tmSceneDep);
        return tmSceneDep.getSceneDepCode();
    }

    /**
     * Builds all dependencies first, inserts them in one batch, and returns the last item's code.
     * An invalid item aborts the batch before the insert.
     */
    public String saveSceneDepBatch(List<TmSceneDepDomain> tmSceneDepDomainList) throws ApiException {
        if(null == tmSceneDepDomainList || tmSceneDepDomainList.isEmpty()){
            return null;
        }
        List<TmSceneDep> tmSceneDepList = new ArrayList<TmSceneDep>();
        String code = "";
        for(TmSceneDepDomain tmSceneDepDomain:tmSceneDepDomainList){
        	TmSceneDep tmSceneDep = this.createTmSceneDep(tmSceneDepDomain);
        	code =tmSceneDep.getSceneDepCode();
            tmSceneDepList.add(tmSceneDep);
        }
        this.saveSceneDepBatchModel(tmSceneDepList);
        return code;
    }

    public void updateSceneDepState(Integer sceneDepId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneDepModel(sceneDepId, dataState, oldDataState);
    }

    public void updateSceneDepStateByCode(String tenantCode, String sceneDepCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneDepModelByCode(tenantCode, sceneDepCode, dataState, oldDataState);
    }

    /**
     * Validates, loads by sceneDepId, overlays the request and updates. A missing row fails with
     * ".updateSceneDep.null".
     */
    public void updateSceneDep(TmSceneDepDomain tmSceneDepDomain) throws ApiException {
        String err = this.checkSceneDep(tmSceneDepDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSceneDep.checkSceneDep", err);
        }
        TmSceneDep oldTmSceneDep = this.getSceneDepModelById(tmSceneDepDomain.getSceneDepId());
        if(null == oldTmSceneDep){
            throw new ApiException(SYS_CODE+".updateSceneDep.null", "数据为空");
        }
        TmSceneDep tmSceneDep = this.makeSceneDep(tmSceneDepDomain, oldTmSceneDep);
        this.setSceneDepUpdataDefault(tmSceneDep);
        this.updateSceneDepModel(tmSceneDep);
    }

    public TmSceneDep getSceneDep(Integer sceneDepId) {
        return this.getSceneDepModelById(sceneDepId);
    }

    public void deleteSceneDep(Integer sceneDepId) throws ApiException {
        this.deleteSceneDepModel(sceneDepId);
    }

    /**
     * Dependency page: list and count share the caller's map.
     */
    public QueryResult<TmSceneDep> querySceneDepPage(Map<String, Object> map) {
        List<TmSceneDep> list=this.querySceneDepModelPage(map);
        QueryResult<TmSceneDep> result = new QueryResult<TmSceneDep>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSceneDep(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public TmSceneDep getSceneDepByCode(String tenantCode, String sceneDepCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneDepCode", sceneDepCode);
         return this.getSceneDepModelByCode(map);
    }

    public void deleteSceneDepByCode(String tenantCode, String sceneDepCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneDepCode", sceneDepCode);
         this.delSceneDepModelByCode(map);
    }

    /**
     * Inserts the menu and then replaces its permission rows with the list on the domain,
     * returning the menu code. The permissions are written after the insert because they take the
     * menu's generated code.
     */
    public String saveSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) throws ApiException {
        TmSceneMenu tmSceneMenu = this.createTmSceneMenu(tmSceneMenuDomain);
        this.saveSceneMenuModel(tmSceneMenu);
    	//菜单权限处理
    	this.saveSceneMenupri(tmSceneMenu,tmSceneMenuDomain.getTmSceneMenupriDomainList());
        return tmSceneMenu.getSceneMenuCode();
    }

    /**
     * Each permission domain is stamped with the menu's product-app, menu and tenant codes, then
     * all old permissions of that tenant and menu are deleted and the new list saved. For example,
     * menu "M1" under tenant "T1" with two entries ends with exactly those two rows. A null menu
     * or an empty list returns before the delete, so existing permissions stay.
     */
    private void saveSceneMenupri(TmSceneMenu tmSceneMenu, List<TmSceneMenupriDomain> tmSceneMenupriDomainList) {
    	if(null==tmSceneMenu||ListUtil.isEmpty(tmSceneMenupriDomainList)){
    		return;
    	}
    	for(TmSceneMenupriDomain tmSceneMenupriDomain:tmSceneMenupriDomainList){
    		tmSceneMenupriDomain.setProappCode(tmSceneMenu.getProappCode());
    		tmSceneMenupriDomain.setSceneMenuCode(tmSceneMenu.getSceneMenuCode());
    		tmSceneMenupriDomain.setTenantCode(tmSceneMenu.getTenantCode());
    	}
    	// The delete must come before the batch save, or re-saving the same list would add rows
    	// next to the existing ones instead of replacing them.
    	tmSceneMenupriService.deleteSceneMenupriByPriCode(tmSceneMenu.getTenantCode(), tmSceneMenu.getSceneMenuCode());
    	tmSceneMenupriService.saveSceneMenupriBatch(tmSceneMenupriDomainList);
	}

	/**
	 * Unlike the other batch saves, each menu goes through saveSceneMenu on its own, so each gets
	 * its permission rows. This method does not undo earlier menus when a later item fails, and it
	 * returns the last menu's code.
	 */
	public String saveSceneMenuBatch(List<TmSceneMenuDomain> tmSceneMenuDomainList) throws ApiException {
        if(null == tmSceneMenuDomainList || tmSceneMenuDomainList.isEmpty()){
            return null;
        }
        String code = "";
        for(TmSceneMenuDomain tmSceneMenuDomain:tmSceneMenuDomainList){
        	code = this.saveSceneMenu(tmSceneMenuDomain);
        }
        return code;
    }

    public void updateSceneMenuState(Integer sceneMenuId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneMenuModel(sceneMenuId, dataState, oldDataState);
    }

    public void updateSceneMenuStateByCode(String tenantCode, String sceneMenuCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneMenuModelByCode(tenantCode, sceneMenuCode, dataState, oldDataState);
    }

    /**
     * Validates, loads by sceneMenuId, overlays and updates the menu, then replaces its permission
     * rows using the domain's list. An empty list keeps the stored permissions.
     */
    public void updateSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) throws ApiException {
        String err = this.checkSceneMenu(tmSceneMenuDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSceneMenu.checkSceneMenu", err);
        }
        TmSceneMenu oldTmSceneMenu = this.getSceneMenuModelById(tmSceneMenuDomain.getSceneMenuId());
        if(null == oldTmSceneMenu){
            throw new ApiException(SYS_CODE+".updateSceneMenu.null", "数据为空");
        }
        TmSceneMenu tmSceneMenu = this.makeSceneMenu(tmSceneMenuDomain, oldTmSceneMenu);
        this.setSceneMenuUpdataDefault(tmSceneMenu);
        this.updateSceneMenuModel(tmSceneMenu);
      //菜单权限处理
        this.saveSceneMenupri(tmSceneMenu,tmSceneMenuDomain.getTmSceneMenupriDomainList());
    }

    public TmSceneMenu getSceneMenu(Integer sceneMenuId) {
        return this.getSceneMenuModelById(sceneMenuId);
    }

    public void deleteSceneMenu(Integer sceneMenuId) throws ApiException {
        this.deleteSceneMenuModel(sceneMenuId);
    }

    /**
     * Menu page: list and count share the caller's map.
     */
    public QueryResult<TmSceneMenu> querySceneMenuPage(Map<String, Object> map) {
        List<TmSceneMenu> list=this.querySceneMenuModelPage(map);
        QueryResult<TmSceneMenu> result = new QueryResult<TmSceneMenu>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSceneMenu(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public TmSceneMenu getSceneMenuByCode(String tenantCode, String sceneMenuCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneMenuCode", sceneMenuCode);
         return this.getSceneMenuModelByCode(map);
    }

    public void deleteSceneMenuByCode(String tenantCode, String sceneMenuCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneMenuCode", sceneMenuCode);
         this.delSceneMenuModelByCode(map);
    }

    /**
     * Builds and inserts one product-app link and returns its code.
     */
    public String saveSceneProapp(TmSceneProappDomain tmSceneProappDomain) throws ApiException {
        TmSceneProapp tmSceneProapp = this.createTmSceneProapp(tmSceneProappDomain);
        this.saveSceneProappModel(tmSceneProapp);
        return tmSceneProapp.getSceneProappCode();
    }

    /**
     * Builds every product-app link first, so an invalid item aborts before the insert, then
     * writes them in one batch and returns the last code.
     */
    public String saveSceneProappBatch(List<TmSceneProappDomain> tmSceneProappDomainList) throws ApiException {
        if(null == tmSceneProappDomainList || tmSceneProappDomainList.isEmpty()){
            return null;
        }
        List<TmSceneProapp> tmSceneProappList = new ArrayList<TmSceneProapp>();
        String code = "";
        for(TmSceneProappDomain tmSceneProappDomain:tmSceneProappDomainList){
        	TmSceneProapp tmSceneProapp = this.createTmSceneProapp(tmSceneProappDomain);
        	code =tmSceneProapp.getSceneProappCode();
            tmSceneProappList.add(tmSceneProapp);
        }
        this.saveSceneProappBatchModel(tmSceneProappList);
        return code;
    }

    public void updateSceneProappState(Integer sceneProappId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneProappModel(sceneProappId, dataState, oldDataState);
    }

    public void updateSceneProappStateByCode(String tenantCode, String sceneProappCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneProappModelByCode(tenantCode, sceneProappCode, dataState, oldDataState);
    }

    /**
     * Validates, loads by sceneProappId, overlays and updates the link. A missing row fails with
     * ".updateSceneProapp.null".
     */
    public void updateSceneProapp(TmSceneProappDomain tmSceneProappDomain) throws ApiException {
        String err = this.checkSceneProapp(tmSceneProappDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSceneProapp.checkSceneProapp", err);
        }
        TmSceneProapp oldTmSceneProapp = this.getSceneProappModelById(tmSceneProappDomain.getSceneProappId());
        if(null == oldTmSceneProapp){
            throw new ApiException(SYS_CODE+".updateSceneProapp.null", "数据为空");
        }
        TmSceneProapp tmSceneProapp = this.makeSceneProapp(tmSceneProappDomain, oldTmSceneProapp);
        this.setSceneProappUpdataDefault(tmSceneProapp);
        this.updateSceneProappModel(tmSceneProapp);
    }

    public TmSceneProapp getSceneProapp(Integer sceneProappId) {
        return this.getSceneProappModelById(sceneProappId);
    }

    public void deleteSceneProapp(Integer sceneProappId) throws ApiException {
        this.deleteSceneProappModel(sceneProappId);
    }

    /**
     * Product-app page: list and count share the caller's map.
     */
    public QueryResult<TmSceneProapp> querySceneProappPage(Map<String, Object> map) {
        List<TmSceneProapp> list=this.querySceneProappModelPage(map);
        QueryResult<TmSceneProapp> result = new QueryResult<TmSceneProapp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSceneProapp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public TmSceneProapp getSceneProappByCode(String tenantCode, String sceneProappCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneProappCode", sceneProappCode);
         return this.getSceneProappModelByCode(map);
    }

    public void deleteSceneProappByCode(String tenantCode, String sceneProappCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneProappCode", sceneProappCode);
         this.delSceneProappModelByCode(map);
    }

    /**
     * Builds and inserts one role link and returns its code.
     */
    public String saveSceneRole(TmSceneRoleDomain tmSceneRoleDomain) throws ApiException {
        TmSceneRole tmSceneRole = this.createTmSceneRole(tmSceneRoleDomain);
        this.saveSceneRoleModel(tmSceneRole);
        return tmSceneRole.getSceneRoleCode();
    }

    /**
     * Builds every role link first, then writes them in one batch and returns the last code.
     */
    public String saveSceneRoleBatch(List<TmSceneRoleDomain> tmSceneRoleDomainList) throws ApiException {
        if(null == tmSceneRoleDomainList || tmSceneRoleDomainList.isEmpty()){
            return null;
        }
        List<TmSceneRole> tmSceneRoleList = new ArrayList<TmSceneRole>();
        String code = "";
        for(TmSceneRoleDomain tmSceneRoleDomain:tmSceneRoleDomainList){
        	TmSceneRole tmSceneRole = this.createTmSceneRole(tmSceneRoleDomain);
        	code =tmSceneRole.getSceneRoleCode();
            tmSceneRoleList.add(tmSceneRole);
        }
        this.saveSceneRoleBatchModel(tmSceneRoleList);
        return code;
    }

    public void updateSceneRoleState(Integer sceneRoleId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneRoleModel(sceneRoleId, dataState, oldDataState);
    }

    public void updateSceneRoleStateByCode(String tenantCode, String sceneRoleCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSceneRoleModelByCode(tenantCode, sceneRoleCode, dataState, oldDataState);
    }

    /**
     * Validates, loads by sceneRoleId, overlays and updates the link. A missing row fails with
     * ".updateSceneRole.null".
     */
    public void updateSceneRole(TmSceneRoleDomain tmSceneRoleDomain) throws ApiException {
        String err = this.checkSceneRole(tmSceneRoleDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSceneRole.checkSceneRole", err);
        }
        TmSceneRole oldTmSceneRole = this.getSceneRoleModelById(tmSceneRoleDomain.getSceneRoleId());
        if(null == oldTmSceneRole){
            throw new ApiException(SYS_CODE+".updateSceneRole.null", "数据为空");
        }
        TmSceneRole tmSceneRole = this.makeSceneRole(tmSceneRoleDomain, oldTmSceneRole);
        this.setSceneRoleUpdataDefault(tmSceneRole);
        this.updateSceneRoleModel(tmSceneRole);
    }

    public TmSceneRole getSceneRole(Integer sceneRoleId) {
        return this.getSceneRoleModelById(sceneRoleId);
    }

    public void deleteSceneRole(Integer sceneRoleId) throws ApiException {
        this.deleteSceneRoleModel(sceneRoleId);
    }

    /**
     * Role page: list and count share the caller's map.
     */
    public QueryResult<TmSceneRole> querySceneRolePage(Map<String, Object> map) {
        List<TmSceneRole> list=this.querySceneRoleModelPage(map);
        QueryResult<TmSceneRole> result = new QueryResult<TmSceneRole>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSceneRole(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public TmSceneRole getSceneRoleByCode(String tenantCode, String sceneRoleCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneRoleCode", sceneRoleCode);
         return this.getSceneRoleModelByCode(map);
    }

    public void deleteSceneRoleByCode(String tenantCode, String sceneRoleCode) throws ApiException {
         Map<String, Object> map=new HashMap<String,Object>();
         map.put("tenantCode", tenantCode);
         map.put("sceneRoleCode", sceneRoleCode);
         this.delSceneRoleModelByCode(map);
    }
    
    //获取该场景直接下级场景;
    public List<TmScene> querySceneByPcode(String tenantCode,String sceneCode,String sceneType){ 
    	// Runs the shared lookup without tenant filtering (tag false). A dependency that points
    	// back at sceneCode therefore drops the whole type-level dependency group.
    	return querySceneByPcode(tenantCode,sceneCode,sceneType,false,null,null);
    	
    } 
    //获取该场景指定下级场景;
	public List<TmScene> querySceneNextByPcode(String tenantCode, String sceneCode, String sceneType, String sceneDepType,String tmsceneTenant) {
		// Runs the shared lookup with tag true: type-level dependency scenes that tmsceneTenant
		// already holds as "app" scenes are skipped, and there is no back-reference check.
		return querySceneByPcode(tenantCode,sceneCode,sceneType,true,sceneDepType,tmsceneTenant);
	}
    
	public QueryResult<TmScene> querySceneByMap(Map<String, Object> map) {
		// A comma string in "sceneTagList" is replaced by its parts plus their count; "a,b,c"
		// becomes a three-element array and sceneTagListSize 3. The caller's map is changed in
		// place, and the same map then drives both the list and the count.
		if(!Objects.isNull(map.get("sceneTagList"))) {
			String[] sceneTagLists = map.get("sceneTagList").toString().split(",");
			map.put("sceneTagList", sceneTagLists);
			map.put("sceneTagListSize", sceneTagLists.length);
		}
		List<TmScene> list = tmSceneMapper.querySceneByMap(map);
		QueryResult<TmScene > queryResult = new QueryResult<TmScene >();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(tmSceneMapper.countSceneByMap(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}
	
	//查询场景标签;
    public Map<String, List<TmScenetagtypeValue>> queryScenetagtypeValues(){
		// Loads every tag-type value with an empty filter map and groups them by type name. Values
		// named "A", "A" and "B" give {A: two items, B: one item}. Collectors.groupingBy throws
		// NullPointerException if any value has a null name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		List<TmScenetagtypeValue> query = tmScenetagtypeValueMapper.query(parameters);
		Map<String, List<TmScenetagtypeValue>> map =  query.stream().collect(Collectors.groupingBy(TmScenetagtypeValue::getScenetagtypeName));
		return map;
	}

	public QueryResult<TmScenesDomain> querySceneAndTagPage(Map<String, Object> map) {
		// The list comes from the scene-and-tag query, but the total below comes from countScene,
		// the plain scene count, with the same map.
		List<TmScenesDomain> list = tmSceneMapper.querySceneAndTagPage(map);
		// The page contents are serialised to JSON with fastjson and passed to the info log.
		logger.info(SYS_CODE+".querySceneAndTagPage.list",JSON.toJSONString(list));
		QueryResult<TmScenesDomain> queryResult = new QueryResult<TmScenesDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countScene(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}
	
	
	/**
	 * Returns the scene copied into a TmScenesDomain, with its tag value codes joined into one
	 * string, or null when no scene has that id.
	 */
	public TmScenesDomain getNewScene(Integer sceneId) {
		TmScenesDomain tmScenesDomain = new TmScenesDomain();
		
		 // The mapper is called directly here, so a read exception propagates instead of becoming
		 // null as in getSceneModelById.
		 TmScene tmScene = this.tmSceneMapper.selectByPrimaryKey(sceneId);
		 if(tmScene != null) {
			 try {
				 // A copy failure is only logged, and the partly filled domain is still returned;
				 // its sceneCode may then be null for the tag query.
				 BeanUtils.copyAllPropertys(tmScenesDomain, tmScene);
			 }catch(Exception e){
		            this.logger.error(SYS_CODE+".makeTmSceneDomain", e);
		     }
			 Map<String,Object> map = new HashMap<String, Object>();
			 // Tags are matched by scene code alone, with no tenant key in the map.
			 map.put("sceneCode", tmScenesDomain.getSceneCode());
			 List<TmSceneTag> query = tmSceneTagMapper.query(map);
			 if(!CollectionUtils.isEmpty(query)) {
				 // Tag value codes are joined in query order; tags with codes "v1" and "v2" give
				 // "v1,v2". With no tags the field is left unset.
				 String tmSceneTag = query.stream().map(TmSceneTag::getScenetagtypeValueCode).collect(Collectors.joining(","));
				 tmScenesDomain.setTmSceneTag(tmSceneTag);
			 }
			 
		 }else {
			return null;
		 }
		return tmScenesDomain;
	}
	
	/**
	 * Scenes already held by the given tenant, restricted by a fixed sceneType of "app".
	 */
	private  List<TmTmscene> queryTenantTmTmScene(String tmsceneTenant) {
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tmsceneTenant", tmsceneTenant);
		 map.put("sceneType", "app");
		 List<TmTmscene> list=  tmTmsceneMapper.query(map);
		return list;
	}

	/**
	 * Collects up to three groups into one list: child scenes whose parent is sceneCode, scenes
	 * named by dependencies of the type code sceneType, and scenes named by dependencies of
	 * sceneCode itself. Each dependency is resolved to a scene with getSceneByCode under
	 * tenantCode. The result is null, not empty, when no group yields anything.
	 */
	private List<TmScene> querySceneByPcode(String tenantCode, String sceneCode,String sceneType,boolean tag,String sceneDepType,String tmsceneTenant){
		 // A blank tenant, type or scene code returns null before any query.
		 if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(sceneType)||StringUtils.isBlank(sceneCode)){
			 return null;
		 }
		 List<TmScene> tmSceneList=null;
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
	     // The code "-1" skips the child lookup. Otherwise children are read only for type "pro"
	     // or when tag is true.
	     if(!"-1".equals(sceneCode)) {
	    	 //匹配到子场景
	    	 if("pro".equals(sceneType)||tag){
	    		 // Children are scenes whose scenePcode equals the given code, read within the
	    		 // tenant.
	    		 map.put("scenePcode", sceneCode);
	        	 tmSceneList=this.querySceneModelPage(map);
	        	 // This logs the child count at error level. querySceneModelPage returns null when
	        	 // the mapper throws, which is logged as 0.
	        	 logger.error(SYS_CODE+".querySceneByPcode","tmSceneList."+(null == tmSceneList ? 0 : tmSceneList.size()));
	        	 // The parent filter is removed so it does not narrow the dependency queries that
	        	 // reuse this map.
	        	 map.remove("scenePcode");
	         }
	     }

         //匹配到上级场景依赖关系
         map.put("sceneCode", sceneType);
         // The type code is looked up as a scene code in the dependency table. sceneDepType may be
         // null, and it stays in the map for the later self-dependency query too.
         map.put("sceneDepType", sceneDepType);
         List<TmSceneDep> tmSceneDepList= this.querySceneDepModelPage(map);
         // Logs the type-level dependency count at error level, counting a null result as 0.
         logger.error(SYS_CODE+".querySceneByPcode","tmSceneDepList."+(null == tmSceneDepList ? 0 : tmSceneDepList.size()));
         if(ListUtil.isNotEmpty(tmSceneDepList)){
        	 List<TmScene> deptmSceneList=new ArrayList<TmScene>();
        	 for(TmSceneDep tmSceneDep:tmSceneDepList){
        		 boolean isTag = false;
        		 if(tag) {//需要校验场景
        			 // The tenant's held scenes are re-queried once for every dependency row, not
        			 // once per call.
        			 List<TmTmscene> HavedTmTmScene = queryTenantTmTmScene(tmsceneTenant);
        			 logger.error(SYS_CODE+".querySceneByPcode.HavedTmTmScene",Integer.valueOf(HavedTmTmScene.size()));
        			 if(ListUtil.isNotEmpty(HavedTmTmScene)) { //校验
        				 for(TmTmscene tmTmscene:HavedTmTmScene) {
        					 // A dependency is skipped when its sceneDepScene equals any scene
        					 // code the tenant holds; for example, a dependency on "S2" is dropped
        					 // when the tenant has "S2".
        					 if(tmSceneDep.getSceneDepScene().equals(tmTmscene.getSceneCode())) {
        						 isTag=true;
        						 break;
        					 } 
        				 }
        				 if(isTag) { //租户已有该场景则跳过
        					 continue;
        				 }
        			 }
        		 }else if(tmSceneDep.getSceneDepScene().equals(sceneCode)){
        			 // Without tag, a dependency pointing back at sceneCode discards every scene
        			 // collected in this loop so far and ends it. For example, with deps on "S2"
        			 // then "S1" and sceneCode "S1", "S2" is dropped too.
        			 deptmSceneList=null;
        			 break;
        		 }
        			 // Each dependency target is resolved under the caller's tenant, and targets
        			 // the tenant lacks are logged and skipped.
        			 TmScene depTmScene= this.getSceneByCode(tenantCode,tmSceneDep.getSceneDepScene());
        			 if(null==depTmScene){
        				 logger.error(SYS_CODE+".querySceneByPcode.sceneType",tenantCode+";"+tmSceneDep.getSceneDepScene());
        				 continue;
        			 }
        			 deptmSceneList.add(depTmScene);
        		
        	 }
        		 // Type-level dependency scenes are appended after any children. A null or empty
        		 // group adds nothing.
        		 if(ListUtil.isNotEmpty(deptmSceneList)){
        			 if(null==tmSceneList){
                		 tmSceneList=new ArrayList<TmScene>();
                	 }
                	 tmSceneList.addAll(deptmSceneList);
        		 }
        	 
         }
       //匹配本场景的依赖场景
       map.put("sceneCode", sceneCode);
       // The second query keeps tenantCode and sceneDepType but swaps the type code for sceneCode.
       // Its results get neither tenant filtering nor the back-reference check.
       tmSceneDepList=this.querySceneDepModelPage(map);
       if(ListUtil.isNotEmpty(tmSceneDepList)){
    	   if(null==tmSceneList){
      		 tmSceneList=new ArrayList<TmScene>();
      	   }
    	   for(TmSceneDep tmSceneDep:tmSceneDepList){
    		   // Scenes are appended as found, so the list can hold the same scene twice if it was
    		   // also a child or a type-level dependency.
    		   TmScene depTmScene= this.getSceneByCode(tenantCode,tmSceneDep.getSceneDepScene());
    		   if(null==depTmScene){
    			   logger.error(SYS_CODE+".querySceneByPcode.sceneType",tenantCode+";"+tmSceneDep.getSceneDepScene());
    			   continue;
    		   }
    		   tmSceneList.add(depTmScene);
    	   }
       }

        // Null means no group produced a scene, and callers must check for it before iterating.
        return tmSceneList;
	 }
}
