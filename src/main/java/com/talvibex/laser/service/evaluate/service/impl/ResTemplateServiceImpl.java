/*
 * Stores and reads templates and their value rows through two mappers, ResTemplateMapper and
 * ResTemplateValuesMapper, which are injected by setters and must be set before any call. Writes
 * validate a domain object, copy it onto a model, fill defaults (data state 0, database
 * timestamps, UUID codes) and then call the mapper. Write helpers wrap mapper exceptions, and row
 * counts they reject, in ApiException, while most read helpers log the error and return null or
 * zero. Saving a template inserts its row first and then batch-inserts its value rows, each
 * stamped with the template's code, appmanage code and tenant code.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResTemplateMapper;
import com.talvibex.laser.service.evaluate.dao.ResTemplateValuesMapper;
import com.talvibex.laser.service.evaluate.domain.ResTemplateDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateReDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateValuesDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateValuesReDomain;
import com.talvibex.laser.service.evaluate.model.ResTemplate;
import com.talvibex.laser.service.evaluate.model.ResTemplateValues;
import com.talvibex.laser.service.evaluate.service.ResTemplateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板 服务实现类
 */
public class ResTemplateServiceImpl extends BaseServiceImpl implements ResTemplateService {

    /**
     * Prefix for every log message and ApiException code raised here, so a code such as SYS_CODE +
     * ".saveTemplate.checkTemplate" names both the method and the step that failed.
     */
    private static final String SYS_CODE = "res.ResTemplateServiceImpl";

    /**
     * Mapper for template rows, also used as the source of the database clock through
     * selectSysDate; it stays null until its setter is called.
     */
    private ResTemplateMapper resTemplateMapper;

    /**
     * Mapper for value rows, which are linked to their template through templateCode rather than
     * templateId.
     */
    private ResTemplateValuesMapper resTemplateValuesMapper;

    public void setResTemplateMapper(ResTemplateMapper resTemplateMapper) {
        this.resTemplateMapper = resTemplateMapper;
    }

    public void setResTemplateValuesMapper(ResTemplateValuesMapper resTemplateValuesMapper) {
        this.resTemplateValuesMapper = resTemplateValuesMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database server. On failure it logs and returns null, so gmtCreate or gmtModified can be
     * left null without the save failing.
     */
    private Date getSysDate() {
        try {
            return this.resTemplateMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every problem into one message, and an empty string means valid, which is why
     * callers test isNotBlank. For example, a blank title and a null sort yield
     * "templateTitle为空;templateSort为空;". A null domain returns the single message "参数为空".
     */
    private String checkTemplate(ResTemplateDomain resTemplateDomain) {
        if (null == resTemplateDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resTemplateDomain.getTemplateTitle())) {
            msg = msg + "templateTitle为空;";
        }
        if (StringUtils.isBlank(resTemplateDomain.getTemplateApplyTarget())) {
            msg = msg + "templateApplyTarget为空;";
        }
        if (StringUtils.isBlank(resTemplateDomain.getTemplateContentType())) {
            msg = msg + "templateContentType为空;";
        }
        if (null == resTemplateDomain.getTemplateSort()) {
            msg = msg + "templateSort为空;";
        }
        if (StringUtils.isBlank(resTemplateDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState 0 and gmtCreate are set only when absent, gmtModified is always
     * refreshed, and a blank templateCode is replaced by a UUID string, so a code supplied by the
     * caller is kept. gmtCreate and gmtModified come from two separate database clock queries.
     */
    private void setTemplateDefault(ResTemplate resTemplate) {
        if (null == resTemplate) {
            return;
        }
        if (null == resTemplate.getDataState()) {
            resTemplate.setDataState(0);
        }
        if (null == resTemplate.getGmtCreate()) {
            resTemplate.setGmtCreate(getSysDate());
        }
        resTemplate.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resTemplate.getTemplateCode())) {
            resTemplate.setTemplateCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging an exception, so a failed lookup reads
     * the same as an empty table.
     */
    private int getTemplateMaxCode() {
        int code = 0;
        try {
            return this.resTemplateMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTemplateMaxCode", e);
            return code;
        }
    }

    /**
     * On update only gmtModified is set, so gmtCreate, dataState and templateCode keep whatever
     * the copied domain and the loaded row left in place.
     */
    private void setTemplateUpdataDefault(ResTemplate resTemplate) {
        if (null == resTemplate) {
            return;
        }
        resTemplate.setGmtModified(getSysDate());
    }

    /**
     * Any insert failure is rethrown as ApiException with its cause. Unlike update and delete, the
     * affected row count is not checked. A null model is a silent no-op.
     */
    private void saveTemplateModel(ResTemplate resTemplate) throws ApiException {
        if (null == resTemplate) {
            return;
        }
        try {
            resTemplateMapper.insert(resTemplate);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTemplateModel.ex", e);
        }
    }

    /**
     * Loads the template and attaches its value rows, looked up by the template's code. Unlike
     * most read helpers, a mapper failure here throws ApiException, so getTemplate and
     * updateTemplate fail instead of receiving null.
     */
    private ResTemplate getTemplateModelById(Integer templateId) {
        if (null == templateId) {
            return null;
        }
        try {
            ResTemplate template = resTemplateMapper.selectByPrimaryKey(templateId);
            if (null != template) {
                template.setResTemplateValuesList(resTemplateValuesMapper.selectByTemplateCode(template.getTemplateCode()));
            }
            return template;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getTemplateModelById", e);
        }
    }

    /**
     * A null or empty map returns null without a query, so callers cannot tell missing parameters
     * from no match or from a logged mapper error.
     */
    private ResTemplate getTemplateModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return resTemplateMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTemplateModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: zero rows (no match) and more than one row both
     * raise the ".num" ApiException. A null or empty map returns without deleting anything.
     */
    private void delTemplateModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTemplateModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTemplateModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule for a delete by primary key. A null id returns silently instead of
     * raising.
     */
    private void deleteTemplateModel(Integer templateId) throws ApiException {
        if (null == templateId) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateMapper.deleteByPrimaryKey(templateId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTemplateModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTemplateModel.num");
        }
    }

    /**
     * Requires exactly one updated row; a missing primary key match (0 rows) raises
     * ".updateTemplateModel.num".
     */
    private void updateTemplateModel(ResTemplate resTemplate) throws ApiException {
        if (null == resTemplate) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateMapper.updateByPrimaryKeySelective(resTemplate);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTemplateModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTemplateModel.num");
        }
    }

    /**
     * Passes templateId, dataState and oldDataState to the mapper as a map, including oldDataState
     * when it is null. Any positive count is accepted, which is looser than the exactly-one rule
     * used by the other updates. A null id or null target state returns without touching the
     * database.
     */
    private void updateStateTemplateModel(Integer templateId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == templateId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", templateId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = resTemplateMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTemplateModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTemplateModel.null");
        }
    }

    /**
     * Copies the domain onto a new model for inserts, or onto the row already loaded for updates,
     * so loaded fields survive only where the copy does not overwrite them. A copy failure is
     * logged and null is returned.
     */
    private ResTemplate makeTemplate(ResTemplateDomain resTemplateDomain, ResTemplate resTemplate) {
        if (null == resTemplateDomain) {
            return null;
        }
        if (null == resTemplate) {
            resTemplate = new ResTemplate();
        }
        try {
            BeanUtils.copyAllPropertys(resTemplate, resTemplateDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTemplate", e);
            return null;
        }
        return resTemplate;
    }

    /**
     * The caller's map goes to the query unchanged, so any filter or paging keys are whatever the
     * caller supplied. A mapper error yields null rather than an empty list.
     */
    private List<ResTemplate> queryTemplateModelPage(Map<String, Object> parammap) {
        try {
            return resTemplateMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTemplateModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query so the record count matches the listed rows, and
     * returns 0 after logging an error.
     */
    private int countTemplate(Map<String, Object> map) {
        int i = 0;
        try {
            i = resTemplateMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTemplate", e);
        }
        return i;
    }

    /**
     * Same accumulation as checkTemplate, but three of the messages have no ";" separator, so a
     * null scope and a null del give "TemplateValuesScope为空TemplateValuesDel为空".
     * TemplateValuesSort is checked as a string, while scope, del and default are only
     * null-checked.
     */
    private String checkTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain) {
        if (null == resTemplateValuesDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resTemplateValuesDomain.getTemplateCode())) {
            msg = msg + "TemplateCode为空;";
        }
        if (null == resTemplateValuesDomain.getTemplateValuesScope()) {
            msg = msg + "TemplateValuesScope为空";
        }
        if (null == resTemplateValuesDomain.getTemplateValuesDel()) {
            msg = msg + "TemplateValuesDel为空";
        }
        if (null == resTemplateValuesDomain.getTemplateValuesDefault()) {
            msg = msg + "TemplateValuesDefault为空";
        }
        if (StringUtils.isBlank(resTemplateValuesDomain.getTemplateValuesSort())) {
            msg = msg + "TemplateValuesSort为空;";
        }
        if (StringUtils.isBlank(resTemplateValuesDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults for a value row, following setTemplateDefault: state 0, creation time only
     * when absent, modification time always, and a UUID templateValuesCode when blank.
     */
    private void setTemplateValuesDefault(ResTemplateValues resTemplateValues) {
        if (null == resTemplateValues) {
            return;
        }
        if (null == resTemplateValues.getDataState()) {
            resTemplateValues.setDataState(0);
        }
        if (null == resTemplateValues.getGmtCreate()) {
            resTemplateValues.setGmtCreate(getSysDate());
        }
        resTemplateValues.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resTemplateValues.getTemplateValuesCode())) {
            resTemplateValues.setTemplateValuesCode(createUUIDString());
        }
    }

    /**
     * Maximum value code, or 0 after logging an exception.
     */
    private int getTemplateValuesMaxCode() {
        int code = 0;
        try {
            return this.resTemplateValuesMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTemplateValuesMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes gmtModified and sets templateValuesDel and templateValuesDefault to false when the
     * copy left them null.
     */
    private void setTemplateValuesUpdataDefault(ResTemplateValues resTemplateValues) {
        if (null == resTemplateValues) {
            return;
        }
        resTemplateValues.setGmtModified(getSysDate());
        if (null == resTemplateValues.getTemplateValuesDel()) {
            resTemplateValues.setTemplateValuesDel(false);
        }
        if (null == resTemplateValues.getTemplateValuesDefault()) {
            resTemplateValues.setTemplateValuesDefault(false);
        }
    }

    /**
     * Single-row insert; exceptions are wrapped in ApiException and the row count is not checked.
     */
    private void saveTemplateValuesModel(ResTemplateValues resTemplateValues) throws ApiException {
        if (null == resTemplateValues) {
            return;
        }
        try {
            resTemplateValuesMapper.insert(resTemplateValues);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTemplateValuesModel.ex", e);
        }
    }

    /**
     * Logs and returns null on a mapper error, so updateTemplateValues reports "数据为空" both for a
     * missing row and for a failed query.
     */
    private ResTemplateValues getTemplateValuesModelById(Integer templateValuesId) {
        if (null == templateValuesId) {
            return null;
        }
        try {
            return resTemplateValuesMapper.selectByPrimaryKey(templateValuesId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTemplateValuesModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without a query. Mapper errors are logged and also turned
     * into null.
     */
    private ResTemplateValues getTemplateValuesModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return resTemplateValuesMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTemplateValuesModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one value row must be deleted, otherwise ApiException ".num" is raised. A null or
     * empty map is a silent no-op.
     */
    private void delTemplateValuesModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateValuesMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTemplateValuesModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTemplateValuesModelByCode.num");
        }
    }

    /**
     * Delete by primary key with the same exactly-one-row rule. A null id does nothing.
     */
    private void deleteTemplateValuesModel(Integer templateValuesId) throws ApiException {
        if (null == templateValuesId) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateValuesMapper.deleteByPrimaryKey(templateValuesId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTemplateValuesModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTemplateValuesModel.num");
        }
    }

    /**
     * Requires exactly one updated value row; zero or more than one raises
     * ".updateTemplateValuesModel.num".
     */
    private void updateTemplateValuesModel(ResTemplateValues resTemplateValues) throws ApiException {
        if (null == resTemplateValues) {
            return;
        }
        int i = 0;
        try {
            i = resTemplateValuesMapper.updateByPrimaryKeySelective(resTemplateValues);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTemplateValuesModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTemplateValuesModel.num");
        }
    }

    /**
     * Same map-based state change as for templates, keyed by templateValuesId. It succeeds when at
     * least one row changes and silently skips a null id or null state.
     */
    private void updateStateTemplateValuesModel(Integer templateValuesId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == templateValuesId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("templateValuesId", templateValuesId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = resTemplateValuesMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTemplateValuesModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTemplateValuesModel.null");
        }
    }

    /**
     * Copies the domain onto a fresh or loaded value model. On a copy failure it logs and returns
     * null.
     */
    private ResTemplateValues makeTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain, ResTemplateValues resTemplateValues) {
        if (null == resTemplateValuesDomain) {
            return null;
        }
        if (null == resTemplateValues) {
            resTemplateValues = new ResTemplateValues();
        }
        try {
            BeanUtils.copyAllPropertys(resTemplateValues, resTemplateValuesDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTemplateValues", e);
            return null;
        }
        return resTemplateValues;
    }

    /**
     * Raw list query with the caller's map; a mapper error gives null, not an empty list.
     */
    private List<ResTemplateValues> queryTemplateValuesModelPage(Map<String, Object> parammap) {
        try {
            return resTemplateValuesMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTemplateValuesModel", e);
            return null;
        }
    }

    /**
     * Count with the same map as the list query; 0 after logging an error.
     */
    private int countTemplateValues(Map<String, Object> map) {
        int i = 0;
        try {
            i = resTemplateValuesMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTemplateValues", e);
        }
        return i;
    }

    /**
     * Validates, copies onto a new model and applies insert defaults without touching the
     * database. saveBatchTemplateValues calls it per element, so one invalid element raises
     * ApiException before the batch insert and none of the batch is stored.
     */
    private ResTemplateValues createResTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain) {
        String msg = checkTemplateValues(resTemplateValuesDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".createResTemplateValues", msg);
        }
        ResTemplateValues resTemplateValues = makeTemplateValues(resTemplateValuesDomain, null);
        setTemplateValuesDefault(resTemplateValues);
        return resTemplateValues;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list skips the call entirely.
     */
    private void saveTemplateValuesBatchModel(List<ResTemplateValues> resTemplateValuesList) {
        if (null == resTemplateValuesList || resTemplateValuesList.isEmpty()) {
            return;
        }
        try {
            resTemplateValuesMapper.insertBatch(resTemplateValuesList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "saveTemplateValuesBarchModel.ex", e);
        }
    }

    /**
     * The template row is inserted before its values are validated and batch-inserted, so an
     * invalid value element raises ApiException after the template insert has already run. The
     * returned templateCode is the caller's own or the generated UUID, and it is the code written
     * onto every value row.
     */
    @Override
    public String saveTemplate(ResTemplateDomain resTemplateDomain) throws ApiException {
        String msg = checkTemplate(resTemplateDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTemplate.checkTemplate", msg);
        }
        ResTemplate resTemplate = makeTemplate(resTemplateDomain, null);
        setTemplateDefault(resTemplate);
        saveTemplateModel(resTemplate);
        saveBatchTemplateValues(resTemplateDomain.getTemplateValuesList(), resTemplate.getTemplateCode(), resTemplate.getAppmanageIcode(), resTemplate.getTenantCode());
        return resTemplate.getTemplateCode();
    }

    /**
     * Null templateId or dataState returns without error and without a database call.
     */
    @Override
    public void updateTemplateState(Integer templateId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateTemplateModel(templateId, dataState, oldDataState);
    }

    /**
     * An update needs the same complete fields as an insert. The row is loaded by templateId, and
     * a null id or no match raises "数据为空". The domain is copied over the loaded row and written
     * with the template mapper only, so the value list loaded with it is not rewritten.
     */
    @Override
    public void updateTemplate(ResTemplateDomain resTemplateDomain) throws ApiException {
        String msg = checkTemplate(resTemplateDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateTemplate.checkTemplate", msg);
        }
        ResTemplate oldResTemplate = getTemplateModelById(resTemplateDomain.getTemplateId());
        if (null == oldResTemplate) {
            throw new ApiException(SYS_CODE + ".updateTemplate.null", "数据为空");
        }
        ResTemplate resTemplate = makeTemplate(resTemplateDomain, oldResTemplate);
        setTemplateUpdataDefault(resTemplate);
        updateTemplateModel(resTemplate);
    }

    /**
     * The returned template carries its value rows, and a mapper failure surfaces as ApiException.
     */
    @Override
    public ResTemplate getTemplate(Integer templateId) {
        return getTemplateModelById(templateId);
    }

    /**
     * Removes only the template row through the template mapper; value rows sharing its
     * templateCode are not deleted here.
     */
    @Override
    public void deleteTemplate(Integer templateId) throws ApiException {
        deleteTemplateModel(templateId);
    }

    /**
     * Unlike the state updates, null arguments raise ApiException instead of being skipped. Zero
     * matched rows also raises, while any non-zero count is accepted.
     */
    private void upTemplateEnavledById(Integer templateId, Boolean templateEnable) throws ApiException {
        if (templateId == null) {
            throw new ApiException(SYS_CODE + ".upTemplateEnavledById.templateId.null", "templateId为空");
        }
        if (templateEnable == null) {
            throw new ApiException(SYS_CODE + ".upTemplateEnavledById.templateEnable.null", "templateEnable为空");
        }
        int i = 0;
        try {
            i = this.resTemplateMapper.updateEnableById(templateId, templateEnable);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".upTemplateEnavledById.ex", e);
        }
        if (i == 0) {
            throw new ApiException(SYS_CODE + ".upTemplateEnavledById.num");
        }
    }

    /**
     * Delegates, so null arguments and unmatched ids raise ApiException.
     */
    @Override
    public void updateTemplateEnableById(Integer templateId, Boolean templateEnable) throws ApiException {
        upTemplateEnavledById(templateId, templateEnable);
    }

    /**
     * Runs the list query and the count with the same map, and only the record count is set on
     * PageTools. If the list query fails, the result holds a null list and, typically, a count of
     * 0.
     */
    @Override
    public QueryResult<ResTemplate> queryTemplatePage(Map<String, Object> map) {
        List<ResTemplate> resTemplateList = queryTemplateModelPage(map);
        QueryResult<ResTemplate> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTemplate(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resTemplateList);
        return queryResult;
    }

    /**
     * The values lookup here is not wrapped, so a values mapper exception propagates unchanged
     * rather than as ApiException, unlike getTemplateModelById.
     */
    @Override
    public ResTemplate getTemplateByCode(Map<String, Object> map) {
        ResTemplate template = getTemplateModelByCode(map);
        if (null == template) {
            return null;
        }
        template.setResTemplateValuesList(resTemplateValuesMapper.selectByTemplateCode(template.getTemplateCode()));
        return template;
    }

    /**
     * Exactly one template row must match the map, otherwise ApiException is raised.
     */
    @Override
    public void deleteTemplateByCode(Map<String, Object> map) throws ApiException {
        delTemplateModelByCode(map);
    }

    /**
     * Copies a template model onto a return domain; logs and returns null on a copy failure.
     */
    private ResTemplateReDomain makeTemplateReDomain(ResTemplate template) {
        if (template == null) {
            return null;
        }
        ResTemplateReDomain templateReDomain = new ResTemplateReDomain();
        try {
            BeanUtils.copyAllPropertys(templateReDomain, template);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTemplateReDomain.ex", e);
            return null;
        }
        return templateReDomain;
    }


    /**
     * A null or empty map raises ApiException. An empty result or a failed query gives an empty
     * list. If any single row fails to copy, the whole result becomes null rather than a partial
     * list.
     */
    private List<ResTemplateValuesReDomain> queryValuesListReDomainByTemCode(Map<String, Object> parammap) {
        if (null == parammap || parammap.isEmpty()) {
            throw new ApiException(SYS_CODE + ".queryValuesListReDomainByTemCode.templateCode", "templateCode is null");
        }
        List<ResTemplateValues> templateValueList = queryTemplateValuesModelPage(parammap);
        if (ListUtil.isEmpty(templateValueList)) {
            return Collections.emptyList();
        }
        List<ResTemplateValuesReDomain> valuesReDomainList = new ArrayList<>();
        for (ResTemplateValues resTemplateValues : templateValueList
        ) {
            ResTemplateValuesReDomain valuesReDomain = new ResTemplateValuesReDomain();
            try {
                BeanUtils.copyAllPropertys(valuesReDomain, resTemplateValues);
                valuesReDomainList.add(valuesReDomain);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryValuesListReDomainByTemCode.ex", e);
                return null;
            }
        }
        return valuesReDomainList;
    }

    /**
     * Copies the caller's map before adding templateEnable=true, so the caller's map is not
     * changed. One values query runs per returned template, so three enabled templates cost one
     * template query plus three values queries.
     */
    @Override
    public List<ResTemplateReDomain> queryUseTemplate(Map<String, Object> map) {
        Map<String, Object> templateMap = new HashMap<>(map);
        templateMap.put("templateEnable", true);
        List<ResTemplate> templateList = queryTemplateModelPage(templateMap);
        if (templateList == null || templateList.isEmpty()) {
            return Collections.emptyList();
        }
        List<ResTemplateReDomain> resTemplateReDomainList = new ArrayList<>();
        for (ResTemplate resTemplate : templateList
        ) {
            ResTemplateReDomain templateReDomain = makeTemplateReDomain(resTemplate);
            // The values query uses its own map, holding only this template's templateCode.
            Map<String, Object> valuesMap = new HashMap<>();
            valuesMap.put("templateCode", resTemplate.getTemplateCode());
            // When the template copy failed, its null entry is still added to the result list but
            // its values query is skipped.
            if (templateReDomain != null) {
                templateReDomain.setTemplateValuesReList(queryValuesListReDomainByTemCode(valuesMap));
            }
            resTemplateReDomainList.add(templateReDomain);
        }
        return resTemplateReDomainList;
    }

    /**
     * Null id or null flag raises ApiException. Zero updated rows raises ".num", while any other
     * count is accepted.
     */
    private void upTemplateValuesDelById(Integer templateValuesId, Boolean del) {
        if (templateValuesId == null) {
            throw new ApiException(SYS_CODE + ".upTemplateValuesDelById.templateValuesId.null", "templateValuesId为空");
        }
        if (del == null) {
            throw new ApiException(SYS_CODE + ".upTemplateValuesDelById.del.null", "del为空");
        }
        int i = 0;
        try {
            i = this.resTemplateValuesMapper.updateDelById(templateValuesId, del);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".upTemplateValuesDelById.ex", e);
        }
        if (i == 0) {
            throw new ApiException(SYS_CODE + ".upTemplateValuesDelById.num");
        }
    }

    /**
     * Inserts a single value row. templateCode must be non-blank, but the code does not check that
     * a template with that code exists. Returns the caller's or the generated templateValuesCode.
     */
    @Override
    public String saveTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain) throws ApiException {
        String msg = checkTemplateValues(resTemplateValuesDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTemplateValues.checkTemplateValues", msg);
        }
        ResTemplateValues resTemplateValues = makeTemplateValues(resTemplateValuesDomain, null);
        setTemplateValuesDefault(resTemplateValues);
        saveTemplateValuesModel(resTemplateValues);
        return resTemplateValues.getTemplateValuesCode();
    }

    /**
     * Skips silently on a null id or state, and otherwise requires at least one changed row.
     */
    @Override
    public void updateTemplateValuesState(Integer templateValuesId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateTemplateValuesModel(templateValuesId, dataState, oldDataState);
    }

    /**
     * Loads the value row by templateValuesId, copies the domain over it, refreshes gmtModified
     * and defaults the two flags, then requires exactly one updated row. A null id or missing row
     * raises "数据为空".
     */
    @Override
    public void updateTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain) throws ApiException {
        String msg = checkTemplateValues(resTemplateValuesDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateTemplateValues.checkTemplateValues", msg);
        }
        ResTemplateValues oldResTemplateValues = getTemplateValuesModelById(resTemplateValuesDomain.getTemplateValuesId());
        if (null == oldResTemplateValues) {
            throw new ApiException(SYS_CODE + ".updateTemplateValues.null", "数据为空");
        }
        ResTemplateValues resTemplateValues = makeTemplateValues(resTemplateValuesDomain, oldResTemplateValues);
        setTemplateValuesUpdataDefault(resTemplateValues);
        updateTemplateValuesModel(resTemplateValues);
    }

    /**
     * Returns null both when the row is absent and when the query failed.
     */
    @Override
    public ResTemplateValues getTemplateValues(Integer templateValuesId) {
        return getTemplateValuesModelById(templateValuesId);
    }

    /**
     * A null id is a silent no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteTemplateValues(Integer templateValuesId) throws ApiException {
        deleteTemplateValuesModel(templateValuesId);
    }

    /**
     * The list and the count share the caller's map; a failed list query leaves a null list in the
     * result.
     */
    @Override
    public QueryResult<ResTemplateValues> queryTemplateValuesPage(Map<String, Object> map) {
        List<ResTemplateValues> resTemplateValuesList = queryTemplateValuesModelPage(map);
        QueryResult<ResTemplateValues> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTemplateValues(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resTemplateValuesList);
        return queryResult;
    }

    /**
     * A null or empty map, no match and a mapper error all return null.
     */
    @Override
    public ResTemplateValues getTemplateValuesByCode(Map<String, Object> map) {
        return getTemplateValuesModelByCode(map);
    }

    /**
     * Exactly one matching value row must be deleted, otherwise ApiException is raised.
     */
    @Override
    public void deleteTemplateValuesByCode(Map<String, Object> map) throws ApiException {
        delTemplateValuesModelByCode(map);
    }

    /**
     * Delegates, so null arguments and unmatched ids raise ApiException.
     */
    @Override
    public void updateTemplateValuesDelById(Integer templateValuesId, Boolean del) {
        upTemplateValuesDelById(templateValuesId, del);
    }

    /**
     * Stamps each element with the parent's codes, builds all models first and then issues one
     * batch insert. For example, three valid elements produce three models and one insertBatch
     * call, while an invalid third element raises before anything is inserted.
     */
    @Override
    public void saveBatchTemplateValues(List<ResTemplateValuesDomain> resTemplateValuesDomainList, String templateCode, String appmanageIcode, String tenantCode) {
        if (resTemplateValuesDomainList == null || resTemplateValuesDomainList.isEmpty()) {
            return;
        }
        List<ResTemplateValues> valuesList = new ArrayList<>();
        for (ResTemplateValuesDomain valueDomain : resTemplateValuesDomainList
        ) {
            // The caller's domain objects are changed in place, and this happens before
            // validation, so the TemplateCode and TenantCode checks see the parent's values, not
            // whatever the element carried.
            valueDomain.setTemplateCode(templateCode);
            valueDomain.setAppmanageIcode(appmanageIcode);
            valueDomain.setTenantCode(tenantCode);
            ResTemplateValues resTemplateValues = createResTemplateValues(valueDomain);
            valuesList.add(resTemplateValues);
        }
        saveTemplateValuesBatchModel(valuesList);
    }
}
