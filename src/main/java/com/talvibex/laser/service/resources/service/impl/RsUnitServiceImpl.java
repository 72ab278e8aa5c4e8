/*
 * Manages unit records per tenant. Public methods validate an RsUnitDomain, turn it into an RsUnit
 * model, fill in defaults and pass it to RsUnitMapper for insert, update, state change, lookup,
 * delete and paged query. Write helpers rethrow mapper exceptions as ApiException; row-level
 * updates and deletes must affect exactly one row, while state changes fail only on zero rows.
 * Read helpers log errors and return null or 0 instead. Timestamps come from the database clock,
 * and a blank unit code is generated per tenant by the inherited getNo.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsUnitMapper;
import com.talvibex.laser.service.resources.domain.RsUnitDomain;
import com.talvibex.laser.service.resources.domain.RsUnitReDomain;
import com.talvibex.laser.service.resources.model.RsUnit;
import com.talvibex.laser.service.resources.service.RsUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 单位信息表
 */
public class RsUnitServiceImpl extends BaseServiceImpl implements RsUnitService{
    private static final String SYS_CODE = "rs.RsUnitServiceImpl";

    private RsUnitMapper rsUnitMapper;
    public void setRsUnitMapper(RsUnitMapper rsUnitMapper) {
        this.rsUnitMapper = rsUnitMapper;
    }

   /**
    * Reads the time from the database rather than the JVM. On any exception it logs and returns
    * null, which leaves gmtCreate or gmtModified null.
    */
   private Date getSysDate(){
        try{
            return rsUnitMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid; otherwise it returns the messages joined by
     * semicolons. For example, a blank tenant code plus an existing code yields
     * "TenantCode为空;单位编码不可重复;".
     */
    private String checkUnit(RsUnitDomain rsUnitDomain) {
        if (null == rsUnitDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(rsUnitDomain.getTenantCode())) {
            errorMsg +="TenantCode为空;";
        }
        // The duplicate-code lookup runs only when unitId is null, that is, for new units. A
        // failed lookup is logged and returns null, so it counts as no duplicate.
        if(Objects.isNull(rsUnitDomain.getUnitId())){
            RsUnit rsUnit = this.getUnitByCode(rsUnitDomain.getTenantCode(),rsUnitDomain.getUnitCode());
            if(Objects.nonNull(rsUnit)){
                errorMsg +="单位编码不可重复;";
            }
        }
        return errorMsg;
    }

    /**
     * Fills only fields that are still empty: dataState becomes 0, gmtCreate takes the database
     * time, and a blank unit code is generated from the tenant code. Values the caller supplied
     * are kept.
     */
    private void setUnitDefault(RsUnit rsUnit) {
        if (null == rsUnit) {
            return;
        }
        if (null == rsUnit.getDataState()) {
            rsUnit.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsUnit.getGmtCreate()) {
            rsUnit.setGmtCreate(sysDate);
        }
		if(StringUtils.isBlank(rsUnit.getUnitCode())){
			rsUnit.setUnitCode(getNo(null,"RsUnit","rsUnit",rsUnit.getTenantCode()));
		}
    }

    private int getUnitMaxCode() {
        int maxcode = 0;
        try{
            return this.rsUnitMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getUnitMaxCode", e);
        }
        return maxcode;
    }

    /**
     * On update only gmtModified is stamped; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setUnitUpdataDefault(RsUnit rsUnit) {
        if (null == rsUnit) {
            return;
        }
        rsUnit.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op.
     */
    private void saveUnitModel(RsUnit rsUnit) throws ApiException {
        if (null == rsUnit) {
            return;
        }
        try{
            rsUnitMapper.insert(rsUnit);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveUnitModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one insertBatch call.
     */
    private void saveUnitBatchModel(List<RsUnit> rsUnitList) throws ApiException {
        if (null == rsUnitList || rsUnitList.isEmpty()) {
            return;
        }
        try{
            rsUnitMapper.insertBatch( rsUnitList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveUnitBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or after logging a mapper failure; otherwise it returns whatever
     * selectByPrimaryKey yields.
     */
    private RsUnit getUnitModelById(Integer unitId) {
        if (null == unitId) {
            return null;
        }
        RsUnit rsUnit = null;
        try{
            rsUnit = rsUnitMapper.selectByPrimaryKey(unitId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getUnitModelById", e);
            return null;
        }
        return rsUnit;
    }

    /**
     * Expects the tenantCode and unitCode keys. A null or empty map gives null without running a
     * query.
     */
    private RsUnit getUnitModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }        
        try {
            return rsUnitMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUnitModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by tenant and unit code and requires exactly one affected row. Zero rows or more
     * than one both throw the .num ApiException.
     */
    private void delUnitModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = rsUnitMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUnitModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delUnitModelByCode.num");
        }
    }

    /**
     * Follows the same one-row rule, keyed by primary key. A null id returns without deleting
     * anything and without throwing.
     */
    private void deleteUnitModel(Integer unitId) throws ApiException {
        if (null == unitId) {
            return;
        }
        int num = 0;
        try{
            num = rsUnitMapper.deleteByPrimaryKey(unitId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteUnitModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteUnitModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any count other than one affected row raises
     * .updateUnitModel.num.
     */
    private void updateUnitModel(RsUnit rsUnit) throws ApiException {
        if (null == rsUnit) {
            return;
        }
        int num = 0;
        try {
            num = rsUnitMapper.updateByPrimaryKey(rsUnit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUnitModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUnitModel.num");
        }
    }

    /**
     * Puts the id under the key "unit", together with the new state and the expected old state.
     * paramMap is merged last, so its entries override those keys. Any positive count passes; only
     * zero matched rows throws .updateStateUnitModel.null.
     */
    private void updateStateUnitModel(Integer unitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == unitId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unit", unitId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = rsUnitMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModel.null");
        }
    }

    /**
     * Keyed by tenantCode and unitCode. Only a blank unitCode or a null dataState skips the call;
     * a null tenantCode is still sent.
     */
    private void updateStateUnitModelByCode(String tenantCode,String unitCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(unitCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("unitCode", unitCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = rsUnitMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModelByCode.null");
        }
    }

    /**
     * A null rsUnit means a fresh model is built (insert path). A loaded row is filled in place
     * (update path), so any field the copy leaves alone keeps its stored value. A copy failure is
     * logged and gives null.
     */
    private RsUnit makeUnit(RsUnitDomain rsUnitDomain, RsUnit rsUnit) {
        if (null == rsUnitDomain) {
            return null;
        }
        if(null == rsUnit){
            rsUnit = new RsUnit();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(rsUnit, rsUnitDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUnit", e);
            return null;
        }
        return rsUnit;
    }
    
    private RsUnitReDomain makeRsUnitReDomain(RsUnit rsUnit) {
        if (null == rsUnit) {
            return null;
        }
        RsUnitReDomain rsUnitReDomain = new RsUnitReDomain();
        try {
            BeanUtils.copyAllPropertys(rsUnitReDomain, rsUnit);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsUnitReDomain", e);
            return null;
        }
        return rsUnitReDomain;
    }

    /**
     * A failure is logged and returns null, not an empty list.
     */
    private List<RsUnit> queryUnitModelPage(Map<String, Object> map) {
        try {
            return rsUnitMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUnitModel", e);
            return null;
        }
    }

    private int countUnit(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsUnitMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUnit", e);
        }
        return count;
    }

    /**
     * Runs validation, conversion and defaults without writing to the database. A non-empty error
     * message is thrown as an ApiException carrying that text.
     */
    private RsUnit createRsUnit(RsUnitDomain rsUnitDomain) {
        String errorMsg = this.checkUnit(rsUnitDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
             throw new ApiException(SYS_CODE + ".saveUnit.checkUnit", errorMsg);
        }
        RsUnit rsUnit = this.makeUnit(rsUnitDomain, null);
        this.setUnitDefault(rsUnit);
        return rsUnit;
    }

    /**
     * Returns the stored unit code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveUnit(RsUnitDomain rsUnitDomain) throws ApiException {
        RsUnit rsUnit = this.createRsUnit(rsUnitDomain);
        this.saveUnitModel(rsUnit);
        return rsUnit.getUnitCode();
    }

    /**
     * Every item is validated and converted before the single batch insert, so one bad item throws
     * and nothing is inserted. The duplicate check only sees stored rows, so two items with the
     * same code in one list both pass it. The method returns the code of the last item.
     */
    @Override
    public String saveUnitBatch(List<RsUnitDomain> rsUnitDomainList) throws ApiException {
        if (null == rsUnitDomainList || rsUnitDomainList.isEmpty()) {
            return null;
        }
        List<RsUnit> rsUnitList = new ArrayList<RsUnit>();
        RsUnit rsUnit = null;
        String unitCode = "";
        for (RsUnitDomain rsUnitDomain : rsUnitDomainList) {
            rsUnit = this.createRsUnit(rsUnitDomain);
            unitCode = rsUnit.getUnitCode();
            rsUnitList.add(rsUnit);
        }
        this.saveUnitBatchModel(rsUnitList);
        return unitCode;
    }

    @Override
    public void updateUnitState(Integer unitId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateUnitModel(unitId, dataState, oldDataState,map);
    }

    @Override
    public void updateUnitStateByCode(String tenantCode,String unitCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateUnitModelByCode(tenantCode,unitCode, dataState, oldDataState,map);
    }

    /**
     * The order is check, load by id, merge, stamp gmtModified, then write by primary key. A
     * domain without a unitId still gets the duplicate-code check; getUnitModelById(null) then
     * returns null, so the call ends with .updateUnit.null.
     */
    @Override
    public void updateUnit(RsUnitDomain rsUnitDomain) throws ApiException {
        String errorMsg = this.checkUnit(rsUnitDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
             throw new ApiException(SYS_CODE + ".updateUnit.checkUnit", errorMsg);
        }
        RsUnit oldRsUnit = this.getUnitModelById(rsUnitDomain.getUnitId());
        if (null == oldRsUnit) {
             throw new ApiException(SYS_CODE + ".updateUnit.null", "数据为空");
        }

        RsUnit rsUnit = this.makeUnit(rsUnitDomain, oldRsUnit);
        this.setUnitUpdataDefault(rsUnit);
        this.updateUnitModel(rsUnit);
    }

    @Override
    public RsUnit getUnit(Integer unitId) {
        return this.getUnitModelById(unitId);
    }

    @Override
    public void deleteUnit(Integer unitId) throws ApiException {
        this.deleteUnitModel(unitId);
    }

    /**
     * The list and the count are read with the same map in two separate mapper calls. The count
     * becomes the recordCount in PageTools, and the list is null if the query failed.
     */
    @Override
    public QueryResult<RsUnit> queryUnitPage(Map<String, Object> map) {
        List<RsUnit> list = this.queryUnitModelPage(map);
        QueryResult<RsUnit> result = new QueryResult<RsUnit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUnit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Although ApiException is declared, lookup failures are logged and come back as null.
     */
    @Override
    public RsUnit getUnitByCode(String tenantCode, String unitCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
		map.put("tenantCode",tenantCode);
        map.put("unitCode", unitCode);
        return this.getUnitModelByCode(map);
    }

    /**
     * Fails with ApiException unless exactly one row for this tenant and code is deleted.
     */
    @Override
    public void deleteUnitByCode(String tenantCode, String unitCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
		map.put("tenantCode",tenantCode);
        map.put("unitCode", unitCode);
        this.delUnitModelByCode(map);
    }
}
