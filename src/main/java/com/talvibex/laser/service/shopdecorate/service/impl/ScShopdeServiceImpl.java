/*
 * Persists two kinds of records, ScShopde and ScShopdeau, through two injected mappers, and
 * exposes create, batch create, update, state change, lookup, delete and paged query for each.
 * Public methods validate the domain object, copy it onto a model, fill defaults from the database
 * clock, then call a private helper that wraps one mapper call. Read helpers log a failure and
 * return null or 0, while write helpers raise ApiException, and most also raise when the affected
 * row count is not the one expected. Setting a ScShopdeau record to state 2 also creates a new
 * ScShopde record from that record's fields, so the two halves of the class are linked only
 * through saveAuToRe.
 */
package com.talvibex.laser.service.shopdecorate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.dao.ScShopdeMapper;
import com.talvibex.laser.service.shopdecorate.dao.ScShopdeauMapper;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeReDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeauDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeauReDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopde;
import com.talvibex.laser.service.shopdecorate.model.ScShopdeau;
import com.talvibex.laser.service.shopdecorate.service.ScShopdeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScShopdeServiceImpl extends BaseServiceImpl implements ScShopdeService {
    private static final String SYS_CODE = "sc.ScShopdeServiceImpl";

    /**
     * Mapper for ScShopde rows, set through its setter before any method runs; every ScShopde
     * helper, and getSysDate, goes through it.
     */
    private ScShopdeMapper scShopdeMapper;
    /**
     * Mapper for ScShopdeau rows, used by the ScShopdeau helpers in the same way that the field
     * above serves ScShopde.
     */
    private ScShopdeauMapper scShopdeauMapper;

    public void setScShopdeMapper(ScShopdeMapper scShopdeMapper) {
        this.scShopdeMapper = scShopdeMapper;
    }

    public void setScShopdeauMapper(ScShopdeauMapper scShopdeauMapper) {
        this.scShopdeauMapper = scShopdeauMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock;
     * on a mapper failure it logs and returns null, so timestamp fields can end up null.
     */
    private Date getSysDate() {
        try {
            return this.scShopdeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getSysDate", e);
        }
        return null;
    }
	
    /**
     * Returns an empty string when the input is valid, otherwise a message naming each blank
     * required field; for example, a blank name and a blank tenant code yield two parts joined in
     * order, each ending with a semicolon. A null domain returns a single fixed message at once,
     * and callers treat any non-blank result as a failure.
     */
    private String checkShopde(ScShopdeDomain scShopdeDomain) {
        String errorInfo = "";
        if (null == scShopdeDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(scShopdeDomain.getShopdeName())) {
            errorInfo = errorInfo + "ShopdeName为空;";
        }
		
		
        if (StringUtils.isBlank(scShopdeDomain.getShopdeCompanyurl())) {
            errorInfo = errorInfo + "ShopdeCompanyurl为空;";
        }
		
        if (StringUtils.isBlank(scShopdeDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
		
        return errorInfo;
    }

    /**
     * Fills creation defaults without overwriting values the caller supplied: state 0 and the
     * create time only when they are null, and a UUID code only when the code is blank. The
     * modified time is always reset. Because getSysDate is called twice, the create and modified
     * times come from two separate database reads.
     */
    private void setShopdeDefault(ScShopde scShopde) {
        if (null == scShopde) {
            return;
        }
        if (null == scShopde.getDataState()) {
            scShopde.setDataState(0);
        }
        if (null == scShopde.getGmtCreate()) {
            scShopde.setGmtCreate(getSysDate());
        }
        scShopde.setGmtModified(getSysDate());

        if (StringUtils.isBlank(scShopde.getShopdeCode())) {
            scShopde.setShopdeCode(createUUIDString());
        }
    }
	
    private int getShopdeMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.scShopdeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeMaxCode", e);
            return maxCode;
        }
        return maxCode;
    }

    /**
     * On update only the modified time is refreshed, so the create time and code loaded from the
     * existing row are left unchanged.
     */
    private void setShopdeUpdataDefault(ScShopde scShopde) {
        if (null == scShopde) {
            return;
        }
        scShopde.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently rather than rejected, so the caller gets no error and no
     * row.
     */
    private void saveShopdeModel(ScShopde scShopde) throws ApiException {
        if (null == scShopde) {
            return;
        }
        try {
            this.scShopdeMapper.insert(scShopde);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopdeModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped before the mapper is called, so an empty batch never reaches
     * insertBatch.
     */
    private void saveShopdeBatchModel(List<ScShopde> scShopdeList) throws ApiException {
        if (null == scShopdeList || scShopdeList.isEmpty()) {
            return;
        }
        try {
            this.scShopdeMapper.insertBatch(scShopdeList);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopdeBatchModel.ex", e);
        }
    }

    /**
     * A null id short-circuits to null without a query, and a mapper failure is logged and also
     * gives null, so callers cannot tell a missing row from a failed read.
     */
    private ScShopde getShopdeModelById(Integer shopdeId) {
        if (null == shopdeId) {
            return null;
        }
        ScShopde model = null;
        try {
            model = this.scShopdeMapper.selectByPrimaryKey(shopdeId);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeModelById", e);
            return null;
        }
        return model;
    }
	
    /**
     * The empty-map guard only triggers for a null or empty map; the public callers always put
     * both keys, even with null values, so their lookups reach the mapper.
     */
    private ScShopde getShopdeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.scShopdeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted, so a count of 0, no match, or of 2, more than one match for
     * the tenant and code, both raise after the mapper call.
     */
    private void delShopdeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.delShopdeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.delShopdeModelByCode.num");
        }
    }

    /**
     * Like the delete by code, any count other than 1 raises; a null id returns without touching
     * the database.
     */
    private void deleteShopdeModel(Integer shopdeId) throws ApiException {
        if (null == shopdeId) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeMapper.deleteByPrimaryKey(shopdeId);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.deleteShopdeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.deleteShopdeModel.num");
        }
    }

    /**
     * The update is expected to hit exactly one row by primary key; a count of 0 means the id no
     * longer matched anything and raises.
     */
    private void updateShopdeModel(ScShopde scShopde) throws ApiException {
        if (null == scShopde) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeMapper.updateByPrimaryKeySelective(scShopde);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeModel.num");
        }
    }

    /**
     * Only the id and new state are required; a null oldDataState is still put into the map, and
     * what the mapper does with it is left to its query.
     */
    private void updateStateShopdeModel(Integer shopdeId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == shopdeId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shopdeId", shopdeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.scShopdeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeModel.ex", e);
        }
        // Unlike the single-row checks above, any positive count passes here, and only 0 raises.
        if (i <= 0) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeModel.null");
        }
    }
	
    /**
     * The blank check covers only the code and state; tenantCode goes into the map even when it is
     * null.
     */
    private void updateStateShopdeModelByCode(String tenantCode,String shopdeCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(shopdeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shopdeCode", shopdeCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.scShopdeMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeModelByCode.null");
        }
    }

    /**
     * With no existing model a fresh one is filled; with one, the loaded instance itself is
     * overwritten from the domain and returned, so the caller's old reference changes too. A copy
     * failure is logged and gives null.
     */
    private ScShopde makeShopde(ScShopdeDomain scShopdeDomain, ScShopde oldScShopde) {
        if (null == scShopdeDomain) {
            return null;
        }
        ScShopde scShopde = null;
        if (null == oldScShopde) {
            scShopde = new ScShopde();
        } else {
            scShopde = oldScShopde;
        }
        try {
            BeanUtils.copyAllPropertys(scShopde, scShopdeDomain);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.makeShopde", e);
            return null;
        }
        return scShopde;
    }

    /**
     * Copies a model into its return domain type; like makeShopde it returns null both for null
     * input and for a failed copy.
     */
    private ScShopdeReDomain makeScShopdeReDomain(ScShopde scShopde) {
        if (null == scShopde) {
            return null;
        }
        ScShopdeReDomain reScShopde = new ScShopdeReDomain();
        try {
            BeanUtils.copyAllPropertys(reScShopde, scShopde);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.makeScShopdeReDomain", e);
            return null;
        }
        return reScShopde;
    }

    /**
     * Passes the caller's map straight to the mapper, so any paging and filter keys must already
     * be in it; a failure gives null, not an empty list.
     */
    private List<ScShopde> queryShopdeModelPage(Map<String, Object> paramMap) {
        try {
            return this.scShopdeMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.queryShopdeModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so a page may show a list with a zero record
     * count.
     */
    private int countShopde(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.scShopdeMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.countShopde", e);
        }
        return count;
    }

    /**
     * Validation runs first and raises with the collected message, so no model is built for
     * invalid input; the model then gets its defaults, including a generated code when none was
     * given.
     */
    private ScShopde createScShopde(ScShopdeDomain scShopdeDomain) {
        String errMsg = this.checkShopde(scShopdeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopde.checkShopde", errMsg);
        }
        ScShopde scShopde = this.makeShopde(scShopdeDomain, null);
        this.setShopdeDefault(scShopde);
        return scShopde;
    }
	
	
    /**
     * Checks the same three required fields as checkShopde, using the ScShopdeau domain's getters.
     */
    private String checkShopdeau(ScShopdeauDomain scShopdeauDomain) {
        String errorInfo = "";
        if (null == scShopdeauDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(scShopdeauDomain.getShopdeName())) {
            errorInfo = errorInfo + "ShopdeName为空;";
        }
		
		
        if (StringUtils.isBlank(scShopdeauDomain.getShopdeCompanyurl())) {
            errorInfo = errorInfo + "ShopdeCompanyurl为空;";
        }
		
        if (StringUtils.isBlank(scShopdeauDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
		
        return errorInfo;
    }

    /**
     * Same default rules as for ScShopde: state 0 and create time only when null, modified time
     * always, and a UUID code only when the code is blank.
     */
    private void setShopdeauDefault(ScShopdeau scShopdeau) {
        if (null == scShopdeau) {
            return;
        }
        if (null == scShopdeau.getDataState()) {
            scShopdeau.setDataState(0);
        }
        if (null == scShopdeau.getGmtCreate()) {
            scShopdeau.setGmtCreate(getSysDate());
        }
        scShopdeau.setGmtModified(getSysDate());

        if (StringUtils.isBlank(scShopdeau.getShopdeauCode())) {
            scShopdeau.setShopdeauCode(createUUIDString());
        }
    }
	
    private int getShopdeauMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.scShopdeauMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeauMaxCode", e);
            return maxCode;
        }
        return maxCode;
    }

    /**
     * Refreshes only the modified time before an update by primary key.
     */
    private void setShopdeauUpdataDefault(ScShopdeau scShopdeau) {
        if (null == scShopdeau) {
            return;
        }
        scShopdeau.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error, matching saveShopdeModel.
     */
    private void saveShopdeauModel(ScShopdeau scShopdeau) throws ApiException {
        if (null == scShopdeau) {
            return;
        }
        try {
            this.scShopdeauMapper.insert(scShopdeau);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopdeauModel.ex", e);
        }
    }

    private void saveShopdeauBatchModel(List<ScShopdeau> scShopdeauList) throws ApiException {
        if (null == scShopdeauList || scShopdeauList.isEmpty()) {
            return;
        }
        try {
            this.scShopdeauMapper.insertBatch(scShopdeauList);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopdeauBatchModel.ex", e);
        }
    }

    /**
     * A null id or a mapper failure both give null, which updateShopdeauState and updateShopdeau
     * turn into a not-found error.
     */
    private ScShopdeau getShopdeauModelById(Integer shopdeauId) {
        if (null == shopdeauId) {
            return null;
        }
        ScShopdeau model = null;
        try {
            model = this.scShopdeauMapper.selectByPrimaryKey(shopdeauId);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeauModelById", e);
            return null;
        }
        return model;
    }
	
    private ScShopdeau getShopdeauModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.scShopdeauMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.getShopdeauModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; any other count raises after the mapper has run.
     */
    private void delShopdeauModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeauMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.delShopdeauModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.delShopdeauModelByCode.num");
        }
    }

    private void deleteShopdeauModel(Integer shopdeauId) throws ApiException {
        if (null == shopdeauId) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeauMapper.deleteByPrimaryKey(shopdeauId);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.deleteShopdeauModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.deleteShopdeauModel.num");
        }
    }

    /**
     * Any row count other than 1 raises, so an id that matched nothing is reported as an error.
     */
    private void updateShopdeauModel(ScShopdeau scShopdeau) throws ApiException {
        if (null == scShopdeau) {
            return;
        }
        int i = 0;
        try {
            i = this.scShopdeauMapper.updateByPrimaryKeySelective(scShopdeau);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeauModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeauModel.num");
        }
    }

    /**
     * Passes when at least one row changed, so only a count of 0 raises; a null id or state
     * returns without a query.
     */
    private void updateStateShopdeauModel(Integer shopdeauId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == shopdeauId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shopdeauId", shopdeauId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.scShopdeauMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeauModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeauModel.null");
        }
    }
	
    /**
     * The code and state are checked for blank or null; tenantCode and oldDataState go into the
     * map as given.
     */
    private void updateStateShopdeauModelByCode(String tenantCode,String shopdeauCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(shopdeauCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shopdeauCode", shopdeauCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.scShopdeauMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeauModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateStateShopdeauModelByCode.null");
        }
    }

    /**
     * When an existing model is given it is modified in place by the copy; a failed copy is logged
     * and returns null.
     */
    private ScShopdeau makeShopdeau(ScShopdeauDomain scShopdeauDomain, ScShopdeau oldScShopdeau) {
        if (null == scShopdeauDomain) {
            return null;
        }
        ScShopdeau scShopdeau = null;
        if (null == oldScShopdeau) {
            scShopdeau = new ScShopdeau();
        } else {
            scShopdeau = oldScShopdeau;
        }
        try {
            BeanUtils.copyAllPropertys(scShopdeau, scShopdeauDomain);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.makeShopdeau", e);
            return null;
        }
        return scShopdeau;
    }

    private ScShopdeauReDomain makeScShopdeauReDomain(ScShopdeau scShopdeau) {
        if (null == scShopdeau) {
            return null;
        }
        ScShopdeauReDomain reScShopdeau = new ScShopdeauReDomain();
        try {
            BeanUtils.copyAllPropertys(reScShopdeau, scShopdeau);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.makeScShopdeauReDomain", e);
            return null;
        }
        return reScShopdeau;
    }

    private List<ScShopdeau> queryShopdeauModelPage(Map<String, Object> paramMap) {
        try {
            return this.scShopdeauMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.queryShopdeauModel", e);
            return null;
        }
    }

    private int countShopdeau(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.scShopdeauMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("sc.ScShopdeServiceImpl.countShopdeau", e);
        }
        return count;
    }

    /**
     * Validates, then builds a new model and applies creation defaults, so the returned model
     * always carries a code unless the copy failed.
     */
    private ScShopdeau createScShopdeau(ScShopdeauDomain scShopdeauDomain) {
        String errMsg = this.checkShopdeau(scShopdeauDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveShopdeau.checkShopdeau", errMsg);
        }
        ScShopdeau scShopdeau = this.makeShopdeau(scShopdeauDomain, null);
        this.setShopdeauDefault(scShopdeau);
        return scShopdeau;
    }

	
    /**
     * Returns the code the record was saved with, either the caller's or the UUID generated by
     * setShopdeDefault.
     */
    @Override
    public String saveShopde(ScShopdeDomain scShopdeDomain) throws ApiException {
        ScShopde scShopde = this.createScShopde(scShopdeDomain);
        this.saveShopdeModel(scShopde);
        return scShopde.getShopdeCode();
    }
	
    /**
     * Every domain is validated and converted before the single batch insert, so one invalid
     * element raises before any row is written. The returned string is the code of the last
     * element only; for three inputs it is the third element's code. A null or empty list returns
     * null rather than an empty string.
     */
    @Override
    public String saveShopdeBatch(List<ScShopdeDomain> scShopdeDomainList) throws ApiException {
        String retStr = "";
        if (null == scShopdeDomainList || scShopdeDomainList.isEmpty()) {
            return null;
        }

        List<ScShopde> scShopdeList = new ArrayList<ScShopde>();
        ScShopde scShopde = null;
        for (ScShopdeDomain scShopdeDomain : scShopdeDomainList) {
            scShopde = this.createScShopde(scShopdeDomain);
            retStr = scShopde.getShopdeCode();
            scShopdeList.add(scShopde);
        }

        this.saveShopdeBatchModel(scShopdeList);

        return retStr;
    }
	
    /**
     * Unlike updateShopdeauState, no record is loaded first, so a missing id surfaces only as a
     * zero-count error from the helper.
     */
    @Override
    public void updateShopdeState(Integer shopdeId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateShopdeModel(shopdeId, dataState, oldDataState);
    }
	
    @Override
    public void updateShopdeStateByCode(String tenantCode,String shopdeCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateShopdeModelByCode(tenantCode, shopdeCode,dataState, oldDataState);
    }

    /**
     * The domain must carry the id of an existing row: a null id makes getShopdeModelById return
     * null, which raises the not-found error. Validation runs before the lookup, so an invalid
     * domain never causes a query.
     */
    @Override
    public void updateShopde(ScShopdeDomain scShopdeDomain) throws ApiException {
        String errMsg = this.checkShopde(scShopdeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopde.checkShopde", errMsg);
        }
        ScShopde oldScShopde = this.getShopdeModelById(scShopdeDomain.getShopdeId());
        if (null == oldScShopde) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopde.null", "数据为空");
        }
        // The loaded row is overwritten with the domain's values, so fields the domain copies as
        // null may replace stored values before the selective update runs.
        ScShopde scShopde = this.makeShopde(scShopdeDomain, oldScShopde);
        if (null == scShopde) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopde.makeShopde");
        }
        this.setShopdeUpdataDefault(scShopde);
        this.updateShopdeModel(scShopde);
    }
	
    @Override
    public ScShopde getShopde(Integer shopdeId) {
        return this.getShopdeModelById(shopdeId);
    }
	
    @Override
    public void deleteShopde(Integer shopdeId) throws ApiException {
        this.deleteShopdeModel(shopdeId);
    }

    /**
     * The list query and the count run as two separate calls with the same map, and only the
     * record count is set on the page tools.
     */
    @Override
    public QueryResult<ScShopde> queryShopdePage(Map<String, Object> paramMap) {
        List<ScShopde> list = this.queryShopdeModelPage(paramMap);
        QueryResult<ScShopde> result = new QueryResult<ScShopde>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countShopde(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	
	
    /**
     * Both keys are always present, so the lookup is scoped by tenant as well as by code.
     */
    @Override
    public ScShopde getShopdeByCode(String tenantCode,String shopdeCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeCode", shopdeCode);
        return this.getShopdeModelByCode(map);
    }
	
    /**
     * Deletes by tenant and code and raises unless exactly one row was removed.
     */
    @Override
    public void deleteShopdeByCode(String tenantCode,String shopdeCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeCode", shopdeCode);
        this.delShopdeModelByCode(map);
    }
	
	
    /**
     * Returns the ScShopdeau code, generated when the domain left it blank.
     */
    @Override
    public String saveShopdeau(ScShopdeauDomain scShopdeauDomain) throws ApiException {
        ScShopdeau scShopdeau = this.createScShopdeau(scShopdeauDomain);
        this.saveShopdeauModel(scShopdeau);
        return scShopdeau.getShopdeauCode();
    }
	
    /**
     * Validates and converts every element before one batch insert and returns the last element's
     * code; a null or empty list returns null.
     */
    @Override
    public String saveShopdeauBatch(List<ScShopdeauDomain> scShopdeauDomainList) throws ApiException {
        String retStr = "";
        if (null == scShopdeauDomainList || scShopdeauDomainList.isEmpty()) {
            return null;
        }

        List<ScShopdeau> scShopdeauList = new ArrayList<ScShopdeau>();
        ScShopdeau scShopdeau = null;
        for (ScShopdeauDomain scShopdeauDomain : scShopdeauDomainList) {
            scShopdeau = this.createScShopdeau(scShopdeauDomain);
            retStr = scShopdeau.getShopdeauCode();
            scShopdeauList.add(scShopdeau);
        }

        this.saveShopdeauBatchModel(scShopdeauList);

        return retStr;
    }
	
    /**
     * The record is read before its state changes, so a missing id raises before any update.
     */
    @Override
    public void updateShopdeauState(Integer shopdeauId, Integer dataState, Integer oldDataState) throws ApiException {
        ScShopdeau oldScShopdeau = this.getShopdeauModelById(shopdeauId);
        if (null == oldScShopdeau) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeauState.null", "数据为空");
        }
        // The state update must succeed before the copy step runs; if it raises, no ScShopde
        // record is created.
        this.updateStateShopdeauModel(shopdeauId, dataState, oldDataState);
        // The snapshot passed here was read before the update, so the copied fields carry the
        // record's values from before the state change.
        this.saveAuToRe(oldScShopdeau, dataState);
    }
	
    /**
     * Copies the record into a new shop decoration entry when the new state is 2.
     */
    private void saveAuToRe(ScShopdeau scShopdeau, Integer dataState){
        if (null == scShopdeau) {
            return;
        }
        // Comparing the text form handles a null state too: String.valueOf(null) gives "null",
        // which is not "2", so the method returns; a state of 2 gives "2" and the copy goes ahead.
        if(!"2".equals(String.valueOf(dataState))){
            return;
        }
        // Fields are copied from the ScShopdeau record into a new ScShopde domain, and a copy
        // failure raises instead of being logged, so the state change's caller sees it.
        ScShopdeDomain scShopdeDomain = new ScShopdeDomain();
        try {
            BeanUtils.copyAllPropertys(scShopdeDomain, scShopdeau);
        } catch (Exception e) {
            throw new ApiException("sc.ScShopdeServiceImpl.saveAuToRe.e", e);
        }
        // saveShopde validates the copied domain, so a ScShopdeau record with a blank name,
        // company URL or tenant code makes this step raise. setShopdeDefault keeps any state,
        // create time or code that the copy supplied and only fills missing ones.
        this.saveShopde(scShopdeDomain);
    }
	
    /**
     * Looks the record up by tenant and code first, so a missing record raises the not-found error
     * before any state update; state 2 then triggers the same copy as the id-based version.
     */
    @Override
    public void updateShopdeauStateByCode(String tenantCode,String shopdeauCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        ScShopdeau scShopdeau = this.getShopdeauByCode(tenantCode, shopdeauCode);
        if (null == scShopdeau) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeauStateByCode.null", "数据为空");
        }
        this.updateStateShopdeauModelByCode(tenantCode, shopdeauCode, dataState, oldDataState);
        saveAuToRe(scShopdeau, dataState);
    }

    /**
     * Validates, loads the existing row by id and raises if it is missing, then overlays the
     * domain onto that row and updates it selectively; exactly one row must change.
     */
    @Override
    public void updateShopdeau(ScShopdeauDomain scShopdeauDomain) throws ApiException {
        String errMsg = this.checkShopdeau(scShopdeauDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeau.checkShopdeau", errMsg);
        }
        ScShopdeau oldScShopdeau = this.getShopdeauModelById(scShopdeauDomain.getShopdeauId());
        if (null == oldScShopdeau) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeau.null", "数据为空");
        }
        ScShopdeau scShopdeau = this.makeShopdeau(scShopdeauDomain, oldScShopdeau);
        if (null == scShopdeau) {
            throw new ApiException("sc.ScShopdeServiceImpl.updateShopdeau.makeShopdeau");
        }
        this.setShopdeauUpdataDefault(scShopdeau);
        this.updateShopdeauModel(scShopdeau);
    }
	
    /**
     * Returns the model, not a return domain, and gives null for a null id, a missing row or a
     * failed read.
     */
    @Override
    public ScShopdeau getShopdeau(Integer shopdeauId) {
        return this.getShopdeauModelById(shopdeauId);
    }
	
    @Override
    public void deleteShopdeau(Integer shopdeauId) throws ApiException {
        this.deleteShopdeauModel(shopdeauId);
    }

    /**
     * Builds the page from two separate mapper calls: the list, null on failure, and the count, 0
     * on failure.
     */
    @Override
    public QueryResult<ScShopdeau> queryShopdeauPage(Map<String, Object> paramMap) {
        List<ScShopdeau> list = this.queryShopdeauModelPage(paramMap);
        QueryResult<ScShopdeau> result = new QueryResult<ScShopdeau>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countShopdeau(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	
	
    /**
     * The map always holds both keys, even with null values, so the lookup reaches the mapper.
     */
    @Override
    public ScShopdeau getShopdeauByCode(String tenantCode,String shopdeauCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeauCode", shopdeauCode);
        return this.getShopdeauModelByCode(map);
    }
	
    /**
     * Raises unless the mapper reports exactly one deleted row for this tenant and code.
     */
    @Override
    public void deleteShopdeauByCode(String tenantCode,String shopdeauCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeauCode", shopdeauCode);
        this.delShopdeauModelByCode(map);
    }
	
}
