/*
 * Stores questionnaire records and their option records through two mappers, one per entity, with
 * each public method passing to a private helper for its entity. Writes turn an inbound domain
 * object into a model by property copy and fill defaults: data state 0, timestamps from the
 * database clock, and a UUID code. Write helpers throw ApiException when a mapper fails or returns
 * an unexpected row count, while read helpers log and return null or 0. Both mappers must be
 * injected through their setters before use. queryLoad copies every questionnaire into a shared
 * cache map as JSON.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuestproMapper;
import com.talvibex.laser.service.quest.dao.QtQuestproOptionMapper;
import com.talvibex.laser.service.quest.domain.QtQuestproDomain;
import com.talvibex.laser.service.quest.domain.QtQuestproOptionDomain;
import com.talvibex.laser.service.quest.domain.QtQuestproOptionReDomain;
import com.talvibex.laser.service.quest.domain.QtQuestproReDomain;
import com.talvibex.laser.service.quest.model.QtQuestpro;
import com.talvibex.laser.service.quest.model.QtQuestproOption;
import com.talvibex.laser.service.quest.service.QtQuestproService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * <p> 问卷表业务 </p>
 *
 */
public class QtQuestproServiceImpl extends BaseServiceImpl implements QtQuestproService {
    /**
     * Prefix for every log key and ApiException code, followed by the method name and a suffix:
     * ".ex" when the mapper threw, ".num" or ".null" when the affected-row count was wrong.
     */
    private static final String SYS_CODE = "qt.QtQuestproServiceImpl";

    /**
     * Questionnaire mapper; besides questionnaire rows it supplies the database time used for the
     * timestamps of both entities.
     */
    private QtQuestproMapper qtQuestproMapper;

    /**
     * Setter injection; nothing in this class assigns the field otherwise, so it must be set
     * before any questionnaire method or getSysDate runs.
     */
    public void setQtQuestproMapper(QtQuestproMapper qtQuestproMapper) {
        this.qtQuestproMapper = qtQuestproMapper;
    }
    /**
     * Option mapper, used only by the option helpers; time still comes from qtQuestproMapper.
     */
    private QtQuestproOptionMapper qtQuestproOptionMapper;

    public void setQtQuestproOptionMapper(QtQuestproOptionMapper qtQuestproOptionMapper) {
        this.qtQuestproOptionMapper = qtQuestproOptionMapper;
    }
    /**
     * Takes the current time from the database so stored timestamps follow its clock; any failure
     * is logged and yields null, so a timestamp can be left null instead of the write failing.
     */
    private Date getSysDate(){
        try{
            return this.qtQuestproMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when valid, otherwise messages each ending in ';' that callers raise as the
     * exception text; null input returns the parameter-empty message at once, and tenantCode is
     * the only field checked.
     */
    private String checkQuestpro(QtQuestproDomain questpro) {
        String info="";
        if(null == questpro){
            return "参数为空";
        }
        if(StringUtils.isBlank(questpro.getTenantCode())){
            info+="TenantCode为空;";
        }
        return info;
    }

    /**
     * Insert defaults only fill gaps: dataState 0 and gmtCreate only when null, questproCode only
     * when blank, so a caller-supplied code is kept; gmtModified is always overwritten, and since
     * getSysDate is queried twice the two times can differ.
     */
    private void setQuestproDefault(QtQuestpro questpro){
        if(null == questpro){
            return;
        }
        if(null == questpro.getDataState()){
            questpro.setDataState(0);
        }
        if(null == questpro.getGmtCreate()){
            questpro.setGmtCreate(this.getSysDate());
        }
        questpro.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(questpro.getQuestproCode())){
            questpro.setQuestproCode(createUUIDString());
        }
    }

    /**
     * Any mapper exception is logged and reported as 0.
     */
    private int getQuestproMaxCode(){
        try{
            return this.qtQuestproMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproMaxCode", e);
            return 0;
        }
    }

    /**
     * Update defaults touch only gmtModified; code, state and gmtCreate stay as copied from the
     * stored row and the domain.
     */
    private void setQuestproUpdataDefault(QtQuestpro questpro){
        if(null == questpro){
            return;
        }
        questpro.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; mapper exceptions are wrapped so callers see only
     * ApiException with the ".ex" suffix.
     */
    private void saveQuestproModel(QtQuestpro questproModel) throws ApiException {
        if (null == questproModel) {
            return;
        }
        try{
            qtQuestproMapper.insert(questproModel);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveQuestproModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; the whole list goes in one insertBatch call, so one failure
     * reports for the whole batch.
     */
    private void saveQuestproBatchModel(List<QtQuestpro> questproModelList) throws ApiException {
        if (null == questproModelList || questproModelList.isEmpty()) {
            return;
        }
        try{
            qtQuestproMapper.insertBatch(questproModelList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveQuestproBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying, and lookup errors also return null after logging,
     * so callers cannot tell a missing row from a failed read.
     */
    private QtQuestpro getQuestproModelById(Integer questproId) {
        if(null == questproId){
            return null;
        }
        try{
            return qtQuestproMapper.selectByPrimaryKey(questproId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and questproCode keys; only a null or empty map is refused, so keys with
     * null values still reach the mapper.
     */
    private QtQuestpro getQuestproModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return qtQuestproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: no match (0) and several matches (e.g. 2) both raise
     * ".num"; a mapper exception raises ".ex" first.
     */
    private void delQuestproModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
             return ;
         }
        int num=0;
        try{
            num = qtQuestproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuestproModelByCode.ex", e);
        }
         if(1!=num){
             throw new ApiException(SYS_CODE + ".delQuestproModelByCode.num");
         }
    }

    /**
     * Same one-row rule as the code-based delete; a null id returns without touching the database.
     */
    private void deleteQuestproModel(Integer questproId) throws ApiException {
        if (null == questproId ) {
            return;
        }
        int num=0;
        try{
            num = qtQuestproMapper.deleteByPrimaryKey(questproId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuestproModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteQuestproModel.num");
        }
        return;
    }


    /**
     * The update must report exactly one changed row, otherwise ".num" is raised; a null model is
     * skipped.
     */
    private void updateQuestproModel(QtQuestpro questproModel) throws ApiException {
        if (null == questproModel) {
            return;
        }
        int num=0;
        try{
            num = qtQuestproMapper.updateByPrimaryKeySelective(questproModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuestproModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateQuestproModel.num");
        }
        return;
    }

    /**
     * Moves a row from oldDataState to dataState; oldDataState may be null and is passed as is.
     * Unlike update and delete, any positive count is accepted, and only 0 raises ".null". A null
     * id or dataState makes the call a silent no-op.
     */
    private void updateStateQuestproModel(Integer questproId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questproId || null == dataState ) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("questproId", questproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num =qtQuestproMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestproModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQuestproModel.null");
        }
        return ;
    }

    /**
     * Only questproCode and dataState are required; tenantCode goes into the map even when blank
     * or null.
     */
    private void updateStateQuestproModelByCode(String tenantCode,String questproCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questproCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproCode",questproCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int num=0;
        try{
            num = qtQuestproMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestproModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQuestproModelByCode.null");
        }
        return ;
    }

    /**
     * Copies domain properties onto the given model (target first, source second) or onto a new
     * one when none is given; the update path passes the stored row here. A copy failure is logged
     * and returns null.
     */
    private QtQuestpro makeQuestpro(QtQuestproDomain questproDomain, QtQuestpro questproModel) {
        if (null == questproDomain) {
            return null;
        }
        if(null == questproModel){
            questproModel = new QtQuestpro();
        }
        try{
            BeanUtils.copyAllPropertys(questproModel,questproDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeQuestpro", e);
            return null;
        }
        return questproModel;
    }

    /**
     * Builds the response domain from a stored model; null input or a copy failure gives null.
     */
    private QtQuestproReDomain makeQtQuestproReDomain(QtQuestpro questproModel) {
        if (null == questproModel) {
            return null;
        }
        QtQuestproReDomain questproDomain = new QtQuestproReDomain();
        try{
            BeanUtils.copyAllPropertys(questproDomain,questproModel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeQtQuestproReDomain", e);
            return null;
        }
        return questproDomain;
    }

    /**
     * No guard on the map: queryLoad passes null here to read every row. Query errors are logged
     * and return null, not an empty list.
     */
    private List<QtQuestpro> queryQuestproModelPage(Map<String, Object> map) {
        try{
            return qtQuestproMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryQuestproModel", e);
            return null;
        }
    }

    /**
     * Count errors are logged and leave 0.
     */
    private int countQuestpro(Map<String, Object> map) {
        int countNum=0;
        try {
            countNum = qtQuestproMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countQuestpro", e);
        }
        return countNum;
    }

    /**
     * Validation, copy and defaults in that order; a failed check throws with the
     * ".saveQuestpro.checkQuestpro" code and the check messages as text. The batch save also uses
     * this, so an invalid element aborts before anything is inserted.
     */
    private QtQuestpro createQtQuestpro(QtQuestproDomain questproDomain) {
        String errMsg = this.checkQuestpro(questproDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveQuestpro.checkQuestpro", errMsg);
        }
        QtQuestpro questpro = makeQuestpro(questproDomain, null);
        this.setQuestproDefault(questpro);
        return questpro;
    }

    /**
     * Same rule as the questionnaire check: "" when valid, only tenantCode examined.
     */
    private String checkQuestproOption(QtQuestproOptionDomain questproOption) {
        String info="";
        if(null == questproOption){
            return "参数为空";
        }
        if(StringUtils.isBlank(questproOption.getTenantCode())){
            info+="TenantCode为空;";
        }
        return info;
    }

    /**
     * Same fill-only-when-missing defaults as for questionnaires, with questproOptionCode
     * generated when blank and gmtModified always refreshed.
     */
    private void setQuestproOptionDefault(QtQuestproOption questproOption){
        if(null == questproOption){
            return;
        }
        if(null == questproOption.getDataState()){
            questproOption.setDataState(0);
        }
        if(null == questproOption.getGmtCreate()){
            questproOption.setGmtCreate(this.getSysDate());
        }
        questproOption.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(questproOption.getQuestproOptionCode())){
            questproOption.setQuestproOptionCode(createUUIDString());
        }
    }

    /**
     * Errors are logged and reported as 0.
     */
    private int getQuestproOptionMaxCode(){
        try{
            return this.qtQuestproOptionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproOptionMaxCode", e);
            return 0;
        }
    }

    private void setQuestproOptionUpdataDefault(QtQuestproOption questproOption){
        if(null == questproOption){
            return;
        }
        questproOption.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; mapper exceptions surface as ApiException with
     * ".saveQuestproOptionModel.ex".
     */
    private void saveQuestproOptionModel(QtQuestproOption questproOptionModel) throws ApiException {
        if (null == questproOptionModel) {
            return;
        }
        try{
            qtQuestproOptionMapper.insert(questproOptionModel);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveQuestproOptionModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise one insertBatch call for all options.
     */
    private void saveQuestproOptionBatchModel(List<QtQuestproOption> questproOptionModelList) throws ApiException {
        if (null == questproOptionModelList || questproOptionModelList.isEmpty()) {
            return;
        }
        try{
            qtQuestproOptionMapper.insertBatch(questproOptionModelList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveQuestproOptionBatchModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup both return null.
     */
    private QtQuestproOption getQuestproOptionModelById(Integer questproOptionId) {
        if(null == questproOptionId){
            return null;
        }
        try{
            return qtQuestproOptionMapper.selectByPrimaryKey(questproOptionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproOptionModelById", e);
            return null;
        }
    }

    /**
     * Only a null or empty map is refused; null key values still reach getByCode.
     */
    private QtQuestproOption getQuestproOptionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return qtQuestproOptionMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQuestproOptionModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; 0 or more than 1 raises ".num".
     */
    private void delQuestproOptionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
             return ;
         }
        int num=0;
        try{
            num = qtQuestproOptionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuestproOptionModelByCode.ex", e);
        }
         if(1!=num){
             throw new ApiException(SYS_CODE + ".delQuestproOptionModelByCode.num");
         }
    }

    /**
     * Primary-key delete with the same one-row rule; a null id is a no-op.
     */
    private void deleteQuestproOptionModel(Integer questproOptionId) throws ApiException {
        if (null == questproOptionId ) {
            return;
        }
        int num=0;
        try{
            num = qtQuestproOptionMapper.deleteByPrimaryKey(questproOptionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuestproOptionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteQuestproOptionModel.num");
        }
        return;
    }


    /**
     * Exactly one updated row is required.
     */
    private void updateQuestproOptionModel(QtQuestproOption questproOptionModel) throws ApiException {
        if (null == questproOptionModel) {
            return;
        }
        int num=0;
        try{
            num = qtQuestproOptionMapper.updateByPrimaryKeySelective(questproOptionModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuestproOptionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateQuestproOptionModel.num");
        }
        return;
    }

    /**
     * Any positive count succeeds and 0 raises ".null"; a null id or target state makes the call a
     * no-op.
     */
    private void updateStateQuestproOptionModel(Integer questproOptionId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questproOptionId || null == dataState ) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("questproOptionId", questproOptionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num =qtQuestproOptionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestproOptionModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQuestproOptionModel.null");
        }
        return ;
    }

    /**
     * tenantCode is not checked; a blank option code or null dataState returns without updating.
     */
    private void updateStateQuestproOptionModelByCode(String tenantCode,String questproOptionCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questproOptionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproOptionCode",questproOptionCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int num=0;
        try{
            num = qtQuestproOptionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestproOptionModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQuestproOptionModelByCode.null");
        }
        return ;
    }

    /**
     * The existing model is reused when given (update path), otherwise a new one is created; copy
     * failures are logged and give null.
     */
    private QtQuestproOption makeQuestproOption(QtQuestproOptionDomain questproOptionDomain, QtQuestproOption questproOptionModel) {
        if (null == questproOptionDomain) {
            return null;
        }
        if(null == questproOptionModel){
            questproOptionModel = new QtQuestproOption();
        }
        try{
            BeanUtils.copyAllPropertys(questproOptionModel,questproOptionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeQuestproOption", e);
            return null;
        }
        return questproOptionModel;
    }

    /**
     * A null model or failed copy returns null.
     */
    private QtQuestproOptionReDomain makeQtQuestproOptionReDomain(QtQuestproOption questproOptionModel) {
        if (null == questproOptionModel) {
            return null;
        }
        QtQuestproOptionReDomain questproOptionDomain = new QtQuestproOptionReDomain();
        try{
            BeanUtils.copyAllPropertys(questproOptionDomain,questproOptionModel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeQtQuestproOptionReDomain", e);
            return null;
        }
        return questproOptionDomain;
    }

    /**
     * A null map is passed straight to the mapper; errors give a null list.
     */
    private List<QtQuestproOption> queryQuestproOptionModelPage(Map<String, Object> map) {
        try{
            return qtQuestproOptionMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryQuestproOptionModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countQuestproOption(Map<String, Object> map) {
        int countNum=0;
        try {
            countNum = qtQuestproOptionMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countQuestproOption", e);
        }
        return countNum;
    }

    /**
     * A failed check throws ".saveQuestproOption.checkQuestproOption" before any copy, so nothing
     * is built for invalid input.
     */
    private QtQuestproOption createQtQuestproOption(QtQuestproOptionDomain questproOptionDomain) {
        String errMsg = this.checkQuestproOption(questproOptionDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveQuestproOption.checkQuestproOption", errMsg);
        }
        QtQuestproOption questproOption = makeQuestproOption(questproOptionDomain, null);
        this.setQuestproOptionDefault(questproOption);
        return questproOption;
    }



    /**
     * Returns the stored code: the caller's own or the UUID filled in by the defaults.
     */
    @Override
    public String saveQuestpro(QtQuestproDomain questproDomain) throws ApiException {
        QtQuestpro questpro = createQtQuestpro(questproDomain);
        this.saveQuestproModel(questpro);
        return questpro.getQuestproCode();
    }

    /**
     * Builds every model before the single batch insert and returns only the last element's code;
     * e.g. three domains whose codes become A, B, C return C. A null or empty list returns null,
     * not "".
     */
    @Override
    public String saveQuestproBatch(List<QtQuestproDomain> questproDomainList) throws ApiException {
        String questproCode = "";
        if (null == questproDomainList || questproDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestpro> questproModelList = new ArrayList<QtQuestpro>();
        for (QtQuestproDomain questproDomain : questproDomainList) {
            QtQuestpro questpro = createQtQuestpro(questproDomain);
            questproCode = questpro.getQuestproCode();
            questproModelList.add(questpro);
        }
        this.saveQuestproBatchModel(questproModelList);
        return questproCode;
    }

    /**
     * A pass-through; a null id or state makes it a silent no-op.
     */
    @Override
    public void updateQuestproState(Integer questproId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateQuestproModel(questproId, dataState, oldDataState);
    }

    @Override
    public void updateQuestproStateByCode(String tenantCode, String questproCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateQuestproModelByCode(tenantCode, questproCode,dataState, oldDataState);
    }

    /**
     * The stored row is loaded by questproId and the domain copied onto it, so the update starts
     * from the current row. A null id also ends in the not-found exception, because the lookup
     * returns null for it.
     */
    @Override
    public void updateQuestpro(QtQuestproDomain questproDomain) throws ApiException {
        String errMsg = this.checkQuestpro(questproDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateQuestpro.checkQuestpro", errMsg);
        }
        QtQuestpro oldQuestpro = this.getQuestproModelById(questproDomain.getQuestproId());
        if(null == oldQuestpro){
            throw new ApiException(SYS_CODE+".updateQuestpro.null", "数据为空");
        }
        QtQuestpro questpro = makeQuestpro(questproDomain, oldQuestpro);
        this.setQuestproUpdataDefault(questpro);
        this.updateQuestproModel(questpro);
    }

    /**
     * Returns null both when the row is absent and when the read fails.
     */
    @Override
    public QtQuestpro getQuestpro(Integer questproId) {
        return this.getQuestproModelById(questproId);
    }

    @Override
    public void deleteQuestpro(Integer questproId) throws ApiException {
        this.deleteQuestproModel(questproId);
    }

    /**
     * List and count are two separate queries on the same map, and only the record count is set on
     * PageTools. If the list query fails, the list is null while the count can still be positive.
     */
    @Override
    public QueryResult<QtQuestpro> queryQuestproPage(Map<String, Object> map) {
        List<QtQuestpro> list = this.queryQuestproModelPage(map);
        QueryResult<QtQuestpro> result = new QueryResult<QtQuestpro>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countQuestpro(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * The map always carries both keys, so the empty-map guard never triggers, even for null
     * arguments.
     */
    @Override
    public QtQuestpro getQuestproByCode(String tenantCode, String questproCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproCode",questproCode);
        return this.getQuestproModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches tenant and code.
     */
    @Override
    public void deleteQuestproByCode(String tenantCode, String questproCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproCode",questproCode);
        this.delQuestproModelByCode(map);
    }

    /**
     * Returns the option code, generated when the domain had none.
     */
    @Override
    public String saveQuestproOption(QtQuestproOptionDomain questproOptionDomain) throws ApiException {
        QtQuestproOption questproOption = createQtQuestproOption(questproOptionDomain);
        this.saveQuestproOptionModel(questproOption);
        return questproOption.getQuestproOptionCode();
    }

    /**
     * Like the questionnaire batch: everything is validated and built first, and only the last
     * option's code is returned.
     */
    @Override
    public String saveQuestproOptionBatch(List<QtQuestproOptionDomain> questproOptionDomainList) throws ApiException {
        String questproOptionCode = "";
        if (null == questproOptionDomainList || questproOptionDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestproOption> questproOptionModelList = new ArrayList<QtQuestproOption>();
        for (QtQuestproOptionDomain questproOptionDomain : questproOptionDomainList) {
            QtQuestproOption questproOption = createQtQuestproOption(questproOptionDomain);
            questproOptionCode = questproOption.getQuestproOptionCode();
            questproOptionModelList.add(questproOption);
        }
        this.saveQuestproOptionBatchModel(questproOptionModelList);
        return questproOptionCode;
    }

    @Override
    public void updateQuestproOptionState(Integer questproOptionId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateQuestproOptionModel(questproOptionId, dataState, oldDataState);
    }

    @Override
    public void updateQuestproOptionStateByCode(String tenantCode, String questproOptionCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateQuestproOptionModelByCode(tenantCode, questproOptionCode,dataState, oldDataState);
    }

    /**
     * The row is loaded by questproOptionId and the domain copied onto it; a missing row raises
     * ".updateQuestproOption.null" before any update.
     */
    @Override
    public void updateQuestproOption(QtQuestproOptionDomain questproOptionDomain) throws ApiException {
        String errMsg = this.checkQuestproOption(questproOptionDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateQuestproOption.checkQuestproOption", errMsg);
        }
        QtQuestproOption oldQuestproOption = this.getQuestproOptionModelById(questproOptionDomain.getQuestproOptionId());
        if(null == oldQuestproOption){
            throw new ApiException(SYS_CODE+".updateQuestproOption.null", "数据为空");
        }
        QtQuestproOption questproOption = makeQuestproOption(questproOptionDomain, oldQuestproOption);
        this.setQuestproOptionUpdataDefault(questproOption);
        this.updateQuestproOptionModel(questproOption);
    }

    @Override
    public QtQuestproOption getQuestproOption(Integer questproOptionId) {
        return this.getQuestproOptionModelById(questproOptionId);
    }

    @Override
    public void deleteQuestproOption(Integer questproOptionId) throws ApiException {
        this.deleteQuestproOptionModel(questproOptionId);
    }

    /**
     * Separate list and count queries; a failed list query leaves the list null beside a real
     * count.
     */
    @Override
    public QueryResult<QtQuestproOption> queryQuestproOptionPage(Map<String, Object> map) {
        List<QtQuestproOption> list = this.queryQuestproOptionModelPage(map);
        QueryResult<QtQuestproOption> result = new QueryResult<QtQuestproOption>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countQuestproOption(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always present, so lookup failures only show up as a null result.
     */
    @Override
    public QtQuestproOption getQuestproOptionByCode(String tenantCode, String questproOptionCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproOptionCode",questproOptionCode);
        return this.getQuestproOptionModelByCode(map);
    }

    /**
     * Exactly one matching row must be deleted, otherwise ApiException.
     */
    @Override
    public void deleteQuestproOptionByCode(String tenantCode, String questproOptionCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("questproOptionCode",questproOptionCode);
        this.delQuestproOptionModelByCode(map);
    }

    /**
     * A null map selects every questionnaire. A failed query (null) and no rows are handled alike:
     * the cache entry "QtQuestpro-QuestproCode" is deleted so no old data stays readable.
     */
    @Override
    public void queryLoad(){
        info(SYS_CODE+".queryLoad.start" ,"=======QtQuestpro调度start=======");
        List<QtQuestpro> qusetproList = queryQuestproModelPage(null);
        if(CollectionUtils.isEmpty(qusetproList)){
            DisUtil.delVer("QtQuestpro-QuestproCode");
            info(SYS_CODE+".queryLoad.null" ,"=======QtQuestpro调度end=======");
            return;
        }

        // Cache key is code, '-', then tenant: code "Q1" with tenant "T9" gives "Q1-T9". A
        // repeated key keeps the later row's JSON.
        Map<String,String> mmap=new HashMap<String, String>();
        QtQuestproDomain qtQuestproDomain;
        for(QtQuestpro questpro : qusetproList){
            // Uses the request-side QtQuestproDomain rather than the response domain.
            qtQuestproDomain=make(questpro);
            mmap.put(questpro.getQuestproCode()+ "-"  + questpro.getTenantCode(),JsonUtil.buildNormalBinder().toJson(qtQuestproDomain));
        }
        // The whole map is written under one cache name in a single call after the loop.
        DisUtil.setMap("QtQuestpro-QuestproCode", mmap);
        info(SYS_CODE+".queryLoad.end" ,"=======QtQuestpro调度end=======");
    }

    /**
     * Unlike the other converters, a copy failure is swallowed without logging, and the domain is
     * returned as it stands after the failed copy rather than as null.
     */
    private QtQuestproDomain make(QtQuestpro questpro) {
        if(null == questpro){
            return null;
        }
        QtQuestproDomain questproDomain = new QtQuestproDomain();
        try {
            BeanUtils.copyAllPropertys(questproDomain, questpro);
        }catch (Exception e){
        }
        return questproDomain;
    }

}
