/*
 * Stores, reads, updates and deletes user bank records, turning incoming domain objects into model
 * objects and passing them to a mapper. The save paths check the domain, copy its properties onto
 * a new model, fill in defaults and then insert one row or a batch. The private model methods wrap
 * the mapper calls. Writes turn exceptions and unexpected row counts into ApiException, while
 * lookups log the error and return null. One method changes a bank record's state and then writes
 * that state as the partner type of the linked user-info record, through a second mapper. Both
 * mappers arrive through setters and must be set before any call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoBankMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoBankDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoBankReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoBank;
import com.talvibex.laser.service.user.service.UmUserinfoBankService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoBankServiceImpl extends BaseServiceImpl  implements UmUserinfoBankService {

    /**
     * Every log message and ApiException code in this class starts with this prefix, so a failure
     * points back to the method that raised it.
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoBankServiceImpl";

    /**
     * Handles the bank rows, and also supplies the database time and the max code.
     */
    private UmUserinfoBankMapper umUserinfoBankMapper;

    /**
     * Used only by updateUserinfoStateAndBankById, to write the partner type on the user-info
     * record.
     */
    private UmUserinfoMapper umUserinfoMapper;

    public void setUmUserinfoBankMapper(UmUserinfoBankMapper umUserinfoBankMapper) {
        this.umUserinfoBankMapper = umUserinfoBankMapper;
    }
    public void setUmUserinfoMapper(UmUserinfoMapper umUserinfoMapper) {
        this.umUserinfoMapper = umUserinfoMapper;
    }

    /**
     * Takes the current time from the database instead of the JVM clock. If the query fails it
     * logs the error and returns null, so the timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.umUserinfoBankMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or error text otherwise, and callers treat
     * any non-blank result as a failure. Each check appends a message ending in ";" so several
     * problems can be reported together. A null domain returns at once with its own message.
     */
    private String checkUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) {
        String errorInfo = ""; // 错误信息
        if (null == umUserinfoBankDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(umUserinfoBankDomain.getTenantCode())){
            errorInfo = errorInfo+"TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills only the gaps. dataState becomes 0 and gmtCreate is set only when they are null.
     * gmtModified is always overwritten, and because it comes from the same sysDate, a new record
     * gets equal create and modify times.
     */
    private void setUserinfoBankDefault(UmUserinfoBank umUserinfoBank) {
        if (null == umUserinfoBank) {
            return;
        }
        if (null == umUserinfoBank.getDataState()) {
            umUserinfoBank.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == umUserinfoBank.getGmtCreate()) {
            umUserinfoBank.setGmtCreate(sysDate);
        }
        umUserinfoBank.setGmtModified(sysDate);

        if (StringUtils.isBlank(umUserinfoBank.getUserinfoBankCode())) {
            // A code the caller already supplied is kept. A blank one is generated by the base
            // class's getNo, using this record's tenant code.
            umUserinfoBank.setUserinfoBankCode(getNo(null, "UmUserinfoBank", "umUserinfoBank", umUserinfoBank.getTenantCode()));
        }
    }

    /**
     * Logs the error and falls back to 0 when the mapper throws.
     */
    private int getUserinfoBankMaxCode() {
        try {
            return this.umUserinfoBankMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserinfoBankMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed, so gmtCreate keeps the value from the loaded row.
     */
    private void setUserinfoBankUpdataDefault(UmUserinfoBank umUserinfoBank) {
        if (null == umUserinfoBank) {
            return;
        }
        umUserinfoBank.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. A mapper failure is wrapped under the ".ex" code.
     */
    private void saveUserinfoBankModel(UmUserinfoBank umUserinfoBank) throws ApiException {
        if (null == umUserinfoBank) {
            return;
        }
        try {
            umUserinfoBankMapper.insert(umUserinfoBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoBankModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so no empty batch ever reaches the mapper.
     */
    private void saveUserinfoBankBatchModel(List<UmUserinfoBank> list) throws ApiException {
        if (null == list || list.isEmpty()) {
            return ;
        }
        try {
            umUserinfoBankMapper.insertBatch(list);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoBankBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both give null, so callers cannot tell a failed lookup from
     * a missing row.
     */
    private UmUserinfoBank getUserinfoBankModelById(Integer userinfoBankId) {
        if (null == userinfoBankId) {
            return null;
        }
        try {
            return this.umUserinfoBankMapper.selectByPrimaryKey(userinfoBankId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserinfoBankModelById", e);
            return null;
        }
    }

    /**
     * Like the id lookup, this returns null for an empty map, a missing row or a mapper error.
     */
    private UmUserinfoBank getUserinfoBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUserinfoBankMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserinfoBankModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. A mapper error throws ".ex", and any other count
     * throws ".num".
     */
    private void delUserinfoBankModelByCode(Map<String, Object> map) {
        int rping=0;
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
             rping= this.umUserinfoBankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserinfoBankModelByCode.ex", e);
        }
        // For example, a code that matches no row gives rping 0, and this throws.
        if(1!=rping){
            throw new ApiException(SYS_CODE + ".delUserinfoBankModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. Otherwise the delete must remove exactly one row.
     */
    private void deleteUserinfoBankModel(Integer userinfoBankId) throws ApiException {
        if (null == userinfoBankId) {
            return;
        }
        int num=0;
        try {
            num = this.umUserinfoBankMapper.deleteByPrimaryKey(userinfoBankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoBankModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteUserinfoBankModel.num");
        }
    }

    /**
     * Uses the mapper's selective update by primary key. Anything other than one affected row
     * throws ".num".
     */
    private void updateUserinfoBankModel(UmUserinfoBank umUserinfoBank) throws ApiException {
        if (null == umUserinfoBank) {
            return;
        }
        int num=0;
        try {
            num=this.umUserinfoBankMapper.updateByPrimaryKeySelective(umUserinfoBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoBankModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateUserinfoBankModel.num");
        }
    }

    /**
     * Silently does nothing when the id or the new state is null. oldDataState goes into the map
     * even when it is null. Unlike update and delete, this step accepts any count of one or more
     * rows and throws only on 0.
     */
    private void updateStateUserinfoBankModel(Integer userinfoBankId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userinfoBankId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoBankId", userinfoBankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so a key such as "dataState" in it replaces the value put
        // above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }

        int num = 0;
        try {
            num = this.umUserinfoBankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.ex", e);
        }
        if(1 > num){
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.null");
        }
    }
    /**
     * Skipped when the code is blank or dataState is null. tenantCode is not checked here, only by
     * the public caller.
     */
    private void updateStateUserinfoBankModelByCode(String tenantCode,String userinfoBankCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(userinfoBankCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoBankCode", userinfoBankCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.umUserinfoBankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModelByCode.ex", e);
        }
        if(1 > num){
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModelByCode.null");
        }
    }

    /**
     * Throws an ApiException when the property copy fails.
     */
    private UmUserinfoBank makeUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain, UmUserinfoBank umUserinfoBank) {
        if (null == umUserinfoBankDomain) {
            return null;
        }
        // With an existing model, the domain's properties are copied onto it, which is how an
        // update merges onto the loaded row. A null model means a fresh record.
        if(null == umUserinfoBank){
            umUserinfoBank = new UmUserinfoBank();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoBank, umUserinfoBankDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeUserinfoBank.ex", e);
        }
        return umUserinfoBank;
    }

    /**
     * Copies in the reverse direction, into the return domain. Unlike makeUserinfoBank, a copy
     * failure is logged and returns null instead of throwing.
     */
    private UmUserinfoBankReDomain makeUmUserinfoBankReDomain(UmUserinfoBank umUserinfoBank) {
        if (null == umUserinfoBank) {
            return null;
        }
        UmUserinfoBankReDomain umUserinfoBankReDomain = new UmUserinfoBankReDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoBankReDomain, umUserinfoBank);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUmUserinfoBankReDomain", e);
            return null;
        }
        return umUserinfoBankReDomain;
    }

    /**
     * A query failure is thrown as an ApiException.
     */
    private List<UmUserinfoBank> queryUserinfoBankModelPage(Map<String, Object> map) {
        try {
            return umUserinfoBankMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryUserinfoBankModel.ex", e);
        }
    }

    /**
     * Throws an ApiException when counting fails.
     */
    private int countUserinfoBank(Map<String, Object> map) {
        int count = 0;
        try {
            count = umUserinfoBankMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countUserinfoBank.ex", e);
        }
        return count;
    }

    /**
     * Runs validation, then the property copy, then the defaults, in that order. It is shared by
     * the single and batch saves, so both fill defaults and generate codes the same way.
     */
    private UmUserinfoBank createUmUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain){
        String checkUserinfoBank = this.checkUserinfoBank(umUserinfoBankDomain);
        if (StringUtils.isNotBlank(checkUserinfoBank)) {
            throw new ApiException(SYS_CODE + ".saveUserinfoBank.checkUserinfoBank", checkUserinfoBank);
        }
        // A failed property copy throws an ApiException here.
        UmUserinfoBank umUserinfoBank = this.makeUserinfoBank(umUserinfoBankDomain, null);
        this.setUserinfoBankDefault(umUserinfoBank);
        return umUserinfoBank;
    }

    /**
     * The insert runs only after the defaults are set, so the returned code is either the caller's
     * own code or the generated one.
     */
    @Override
    public String saveUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) throws ApiException {
        UmUserinfoBank umUserinfoBank = this.createUmUserinfoBank(umUserinfoBankDomain);
        this.saveUserinfoBankModel(umUserinfoBank);
        return umUserinfoBank.getUserinfoBankCode();
    }

    /**
     * Every domain is validated and built before the single batch insert, so one invalid element
     * throws before anything is written. Only the last element's code is returned: three domains
     * return the third's code. A null or empty list returns null.
     */
    @Override
    public String saveUserinfoBankBatch(List<UmUserinfoBankDomain> umUserinfoBankDomainList) throws ApiException {
        if (null == umUserinfoBankDomainList || umUserinfoBankDomainList.isEmpty()) {
            return null;
        }
        List<UmUserinfoBank> list = new ArrayList<UmUserinfoBank>();
        UmUserinfoBank obj = null;
        String code = "";
        for (UmUserinfoBankDomain domain : umUserinfoBankDomainList) {
            obj = this.createUmUserinfoBank(domain);
            code = obj.getUserinfoBankCode();
            list.add(obj);
        }
        this.saveUserinfoBankBatchModel(list);
        return code;
    }

    /**
     * Only the id is checked here. A null dataState is ignored later, in the private method.
     */
    @Override
    public void updateUserinfoBankState(Integer userinfoBankId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == userinfoBankId) {
            return;
        }
        this.updateStateUserinfoBankModel(userinfoBankId,dataState,oldDataState,paramMap);
    }
    /**
     * Both the tenant code and the record code must be non-blank. Otherwise the call returns
     * without doing anything.
     */
    @Override
    public void updateUserinfoBankStateByCode(String tenantCode, String userinfoBankCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(userinfoBankCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUserinfoBankModelByCode(tenantCode,userinfoBankCode,dataState,oldDataState,paramMap);
    }

    /**
     * Validates the domain, loads the stored row, copies the domain onto it, refreshes gmtModified
     * and writes it back. The write must affect exactly one row.
     */
    @Override
    public void updateUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) throws ApiException {
        String checkUserinfoBank = this.checkUserinfoBank(umUserinfoBankDomain);
        if (StringUtils.isNotBlank(checkUserinfoBank)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoBank.checkUserinfoBank", checkUserinfoBank);
        }
        // A null id and a lookup error also come back as null here, so both are reported as
        // "数据为空".
        UmUserinfoBank oldUmUserinfoBank = this.getUserinfoBankModelById(umUserinfoBankDomain.getUserinfoBankId());
        if(null == oldUmUserinfoBank){
            throw new ApiException(SYS_CODE+".updateUserinfoBank.null", "数据为空");
        }
        UmUserinfoBank umUserinfoBank = this.makeUserinfoBank(umUserinfoBankDomain, oldUmUserinfoBank);
        this.setUserinfoBankUpdataDefault(umUserinfoBank);
        this.updateUserinfoBankModel(umUserinfoBank);
    }

    /**
     * Returns the stored model itself, not a UmUserinfoBankReDomain.
     */
    @Override
    public UmUserinfoBank getUserinfoBank(Integer userinfoBankId) {
        if (null == userinfoBankId) {
            return null;
        }
        return this.getUserinfoBankModelById(userinfoBankId);
    }

    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted, or an ApiException is
     * thrown.
     */
    @Override
    public void deleteUserinfoBank(Integer userinfoBankId) throws ApiException {
        if (null == userinfoBankId) {
            return;
        }
        this.deleteUserinfoBankModel(userinfoBankId);
    }

    /**
     * The list query and the count use the same map, so its filter keys must suit both statements.
     * Only the record count is set on the PageTools here.
     */
    @Override
    public QueryResult<UmUserinfoBank> queryUserinfoBankPage(Map<String, Object> map) {
        List<UmUserinfoBank> list = this.queryUserinfoBankModelPage(map);
        QueryResult<UmUserinfoBank> queryResult = new QueryResult<UmUserinfoBank>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countUserinfoBank(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * A blank tenant or code returns null, the same result as a record that does not exist.
     */
    @Override
    public UmUserinfoBank getUserinfoBankByCode(String tenantCode, String userinfoBankCode) throws ApiException {
        if (StringUtils.isBlank(userinfoBankCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoBankCode",userinfoBankCode);
        return this.getUserinfoBankModelByCode(map);
    }
    /**
     * Both values must be non-blank. The delete then has to remove exactly one row.
     */
    @Override
    public void deleteUserinfoBankByCode(String tenantCode,String userinfoBankCode) throws ApiException {
        if (StringUtils.isBlank(userinfoBankCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoBankCode",userinfoBankCode);
        this.delUserinfoBankModelByCode(map);
    }

    /**
     * Unlike updateUserinfoBankState, no argument is checked here. First the bank row's state is
     * updated, needing at least one row. Then the row is reloaded, and the same dataState is
     * written as the partnerType of its user-info record, which also needs at least one row.
     */
    @Override
    public void updateUserinfoStateAndBankById(String tenantCode,Integer userinfoBankId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoBankId", userinfoBankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }

        int num = 0;
        try {
            num = this.umUserinfoBankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.ex", e);
        }
        if(1 > num){
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.null");
        }

        // Calls the mapper directly instead of getUserinfoBankModelById, so a mapper exception
        // here is not caught and logged. The read comes after the update and supplies the
        // userinfoCode used below.
        UmUserinfoBank umUserinfoBank = this.umUserinfoBankMapper.selectByPrimaryKey(userinfoBankId);
        Map<String,Object> umUserinfoMap = new HashMap<>();
        umUserinfoMap.put("userinfoCode",umUserinfoBank.getUserinfoCode());
        // The state value is reused as the partner type. For example, dataState 2 sets partnerType
        // 2.
        umUserinfoMap.put("partnerType",dataState );
        try{
            num = this.umUserinfoMapper.updatePartnerTypeByCode(umUserinfoMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.ex", e);
        }
        // A zero count from the user-info update raises the same
        // ".updateStateUserinfoBankModel.null" code as the bank update above.
        if(1 > num){
            throw new ApiException(SYS_CODE + ".updateStateUserinfoBankModel.null");
        }
    }
}
