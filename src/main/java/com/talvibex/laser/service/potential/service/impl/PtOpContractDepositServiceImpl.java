/*
 * Stores and reads opportunity contract deposit records through an injected mapper: single and
 * batch create, full and selective update, state changes by id or by tenant plus code, lookup,
 * delete and paged query. Public methods validate their input, copy domain objects onto the model
 * with BeanUtils, fill in defaults such as state 0, database timestamps and a generated code, and
 * then call the mapper. Write paths wrap mapper failures in ApiException and check the affected
 * row count, while read paths log failures and return null or 0. The mapper setter must run before
 * any other call, and the isTest flag switches how codes are generated.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpContractDepositMapper;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositReDomain;
import com.talvibex.laser.service.potential.model.PtOpContractDeposit;
import com.talvibex.laser.service.potential.service.PtOpContractDepositService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

/**
 * 机会-合同-保证金信息表
 */
public class PtOpContractDepositServiceImpl extends BaseServiceImpl implements PtOpContractDepositService {
    
    /**
     * Prefix for every logged error and ApiException code in this class, so callers can match
     * failures by method name.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpContractDepositServiceImpl";

    /**
     * Read from the spring.restTemp.isTest property and false when it is absent; when true, new
     * records get a UUID-style code instead of one from getNo.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    /**
     * Every query and write goes through this mapper; it has no default, so the setter below must
     * be called first.
     */
    private PtOpContractDepositMapper ptOpContractDepositMapper;

    public void setPtOpContractDepositMapper(PtOpContractDepositMapper ptOpContractDepositMapper) {
        this.ptOpContractDepositMapper = ptOpContractDepositMapper;
    }

    /**
     * Codes come from the inherited createUUIDString in test mode, otherwise from getNo with the
     * entity name given twice and the record's tenant code, so numbering depends on the tenant.
     */
    private String getDefaultCode(String tenantCode){
        if(isTest){
            return createUUIDString();
        }
        return getNo(null,"PtOpContractDeposit","PtOpContractDeposit",tenantCode);
    }

    /**
     * Timestamps use the time returned by the mapper's selectSysDate rather than the JVM clock; on
     * any failure the error is logged and null is returned, so gmtCreate and gmtModified may end
     * up null instead of the save failing.
     */
    private Date getSysDate() {
        try{
            return ptOpContractDepositMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid, or the message for the first missing field only, checked
     * in this order: tenant, channel, contract code, deposit type, customer code, customer name,
     * pay type, amount. For example, with tenant and channel set but a blank contract code, the
     * result is "合同编码 为空" and the later fields are not looked at.
     */
    private String checkPtOpContractDeposit(PtOpContractDepositDomain domain) {
        if (null == domain) {
            return "参数为空";
        }
        String msg = "";
        //租户编码
        if (StringUtils.isBlank(domain.getTenantCode())) {
            msg = msg + "TenantCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(domain.getChannelCode())) {
            msg = msg + "channelCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(domain.getOpcontractCode())) {
            msg = msg + "合同编码 为空";
            return msg;
        }
        if (StringUtils.isBlank(domain.getOpcontractDpType())) {
            msg = msg + "保证金类型 为空";
            return msg;
        }
        if (StringUtils.isBlank(domain.getUserinfoCode())) {
            msg = msg + "潜客/客户编码 为空";
            return msg;
        }
        if (StringUtils.isBlank(domain.getUserinfoName())) {
            msg = msg + "潜客/客户名称 为空";
            return msg;
        }
        // 合同保证金支付方式
        if (Objects.isNull(domain.getOpcontractPayType())) {
            msg = msg + "支付方式 为空";
            return msg;
        }
        // 合同保证金金额
        if (Objects.isNull(domain.getOpcontractDpAmount())) {
            msg = msg + "合同保证金额 为空";
            return msg;
        }
        return msg;
    }

    /**
     * Fills the fields a new record needs before insert; values the caller already set are kept,
     * except gmtModified.
     */
    private void setPtOpContractDepositDefault(PtOpContractDeposit ptOpContractDeposit) {
        if (null == ptOpContractDeposit) {
            return;
        }
        // A missing state becomes 0; update-state calls later compare against this value through
        // oldDataState.
        if (null == ptOpContractDeposit.getDataState()) {
            ptOpContractDeposit.setDataState(0);
        }
        // One database time is fetched and used for both timestamps, so a fresh record has equal
        // create and modify times.
        Date date = getSysDate();
        if (null == ptOpContractDeposit.getGmtCreate()) {
            ptOpContractDeposit.setGmtCreate(date);
        }
        ptOpContractDeposit.setGmtModified(date);

        // A code is generated only when the caller left it blank, so a caller-supplied code is
        // inserted as given.
        if (StringUtils.isBlank(ptOpContractDeposit.getOpcontractDpCode())) {
            ptOpContractDeposit.setOpcontractDpCode(getDefaultCode(ptOpContractDeposit.getTenantCode()));
        }

    }

    /**
     * Returns the mapper's max code, or 0 after logging when the query fails.
     */
    private int getPtOpContractDepositMaxCode() {
        int code = 0;
        try {
            return ptOpContractDepositMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtOpContractDepositMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code are left as loaded or copied
     * from the domain.
     */
    private void setPtOpContractDepositUpdataDefault(PtOpContractDeposit ptOpContractDeposit) {
        if (null == ptOpContractDeposit) {
            return;
        }
        ptOpContractDeposit.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are rethrown as ApiException with the cause attached, so the caller sees the
     * error instead of a silent skip.
     */
    private void savePtOpContractDepositModel(PtOpContractDeposit ptOpContractDeposit) throws ApiException {
        if (null == ptOpContractDeposit) {
            return;
        }
        try {
            ptOpContractDepositMapper.insert(ptOpContractDeposit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractDepositModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op, so no empty batch insert reaches the mapper.
     */
    private void savePtOpContractDepositBatchModel(List<PtOpContractDeposit> ptOpContractDepositList) throws ApiException {
        if (null == ptOpContractDepositList || ptOpContractDepositList.isEmpty()) {
            return;
        }
        try {
            ptOpContractDepositMapper.insertBatch(ptOpContractDepositList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractDepositBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a query error, so callers cannot tell the two
     * apart.
     */
    private PtOpContractDeposit getPtOpContractDepositModelById(Integer opcontractDpId) {
        if (null == opcontractDpId) {
            return null;
        }
        try {
            return ptOpContractDepositMapper.selectByPrimaryKey(opcontractDpId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtOpContractDepositModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and opcontractDpCode; an empty map returns null without
     * querying.
     */
    private PtOpContractDeposit getPtOpContractDepositModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptOpContractDepositMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtOpContractDepositModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row: zero rows, or more than one for the same
     * tenant and code, throws the .num ApiException.
     */
    private void delPtOpContractDepositModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = ptOpContractDepositMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtOpContractDepositModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPtOpContractDepositModelByCode.num");
        }
    }

    /**
     * Like the code-based delete, the primary-key delete throws .num unless exactly one row was
     * removed, for example when the id does not exist.
     */
    private void deletePtOpContractDepositModel(Integer opcontractDpId) throws ApiException {
        if (null == opcontractDpId) {
            return;
        }
        int count = 0;
        try {
            count = ptOpContractDepositMapper.deleteByPrimaryKey(opcontractDpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractDepositModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractDepositModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row, so a model
     * whose id no longer exists throws .num.
     */
    private void updatePtOpContractDepositModel(PtOpContractDeposit ptOpContractDeposit) throws ApiException {
        if (null == ptOpContractDeposit) {
            return;
        }
        int count = 0;
        try {
            count = ptOpContractDepositMapper.updateByPrimaryKey(ptOpContractDeposit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDepositModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDepositModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change guarded by oldDataState, which is put in even
     * when null. Entries from expmap are added last and overwrite same-named keys, so an expmap
     * holding dataState replaces the new state given here. Zero affected rows, for example when
     * the current state does not match oldDataState, throws the .null ApiException.
     */
    private void updateStatePtOpContractDepositModel(Integer opcontractDpId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == opcontractDpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opcontractDpId", opcontractDpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(expmap != null && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ptOpContractDepositMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractDepositModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractDepositModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; tenantCode is not checked
     * here, because the public caller checks it.
     */
    private void updateStatePtOpContractDepositModelByCode(String tenantCode, String opcontractDpCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opcontractDpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractDpCode", opcontractDpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(expmap != null && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ptOpContractDepositMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractDepositModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractDepositModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, which is how
     * update overlays the request onto the loaded row; otherwise a new model is filled. A copy
     * failure is logged and null is returned.
     */
    private PtOpContractDeposit makePtOpContractDeposit(PtOpContractDepositDomain ptOpContractDepositDomain, PtOpContractDeposit ptOpContractDeposit) {
        if (null == ptOpContractDepositDomain) {
            return null;
        }
        if(null == ptOpContractDeposit){
            ptOpContractDeposit = new PtOpContractDeposit();
        }
        try {
            BeanUtils.copyAllPropertys(ptOpContractDeposit,ptOpContractDepositDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePtOpContractDeposit", e);
            return null;
        }
        return ptOpContractDeposit;
    }

    /**
     * Copies a stored model into the response domain type, returning null on a null input or a
     * copy failure.
     */
    private PtOpContractDepositReDomain makePtOpContractDepositReDomain(PtOpContractDeposit ptOpContractDeposit) {
        if (null == ptOpContractDeposit) {
            return null;
        }
        PtOpContractDepositReDomain reDomain = new PtOpContractDepositReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,ptOpContractDeposit);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePtOpContractDepositReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null after logging when the query fails, so a page result may carry a null list.
     */
    private List<PtOpContractDeposit> queryPtOpContractDepositModelPage(Map<String, Object> map){
        try {
            return ptOpContractDepositMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPtOpContractDepositModel", e);
            return null;
        }
    }

    private int countPtOpContractDeposit(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptOpContractDepositMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPtOpContractDeposit", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs first and throws with the field message,
     * then defaults, including the generated code, are applied before anything is inserted.
     */
    private PtOpContractDeposit createPtOpContractDeposit(PtOpContractDepositDomain ptOpContractDepositDomain) {
        String checkMsg = checkPtOpContractDeposit(ptOpContractDepositDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".savePtOpContractDeposit.checkPtOpContractDeposit", checkMsg);
        }
        PtOpContractDeposit ptOpContractDeposit = makePtOpContractDeposit(ptOpContractDepositDomain, null);
        setPtOpContractDepositDefault(ptOpContractDeposit);
        return ptOpContractDeposit;
    }

    @Override
    public String savePtOpContractDeposit(PtOpContractDepositDomain ptOpContractDepositDomain) throws ApiException {
        // The returned code is the one set by the defaults step, either the caller's own or a
        // generated one.
        PtOpContractDeposit ptOpContractDeposit=createPtOpContractDeposit(ptOpContractDepositDomain);
        savePtOpContractDepositModel(ptOpContractDeposit);
        return ptOpContractDeposit.getOpcontractDpCode();
    }

    @Override
    public String savePtOpContractDepositBatch(List<PtOpContractDepositDomain> ptOpContractDepositDomainList) throws ApiException {
        if (null == ptOpContractDepositDomainList || ptOpContractDepositDomainList.isEmpty()) {
            return null;
        }
        List<PtOpContractDeposit> ptOpContractDepositList = new ArrayList<PtOpContractDeposit>();
        String code="";
        for (PtOpContractDepositDomain ptOpContractDepositDomain : ptOpContractDepositDomainList) {
            PtOpContractDeposit ptOpContractDeposit=createPtOpContractDeposit(ptOpContractDepositDomain);
            code=ptOpContractDeposit.getOpcontractDpCode();
            ptOpContractDepositList.add(ptOpContractDeposit);
        }
        savePtOpContractDepositBatchModel(ptOpContractDepositList);
        return code;
    }

    @Override
    public void updatePtOpContractDepositState(Integer opcontractDpId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == opcontractDpId) {
            return;
        }
        updateStatePtOpContractDepositModel(opcontractDpId, dataState,  oldDataState, expmap);
    }

    @Override
    public void updatePtOpContractDepositStateByCode(String tenantCode, String opcontractDpCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opcontractDpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtOpContractDepositModelByCode(tenantCode, opcontractDpCode, dataState, oldDataState,expmap);
    }

    @Override
    public void updatePtOpContractDeposit(PtOpContractDepositDomain ptOpContractDepositDomain) throws ApiException {
        String checkMsg = checkPtOpContractDeposit(ptOpContractDepositDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDeposit.checkPtOpContractDeposit", checkMsg);
        }
        PtOpContractDeposit oldPtOpContractDeposit = getPtOpContractDepositModelById(ptOpContractDepositDomain.getOpcontractDpId());
        if (null == oldPtOpContractDeposit) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDeposit.null", "数据为空");
        }
        PtOpContractDeposit ptOpContractDeposit = makePtOpContractDeposit(ptOpContractDepositDomain, oldPtOpContractDeposit);
        setPtOpContractDepositUpdataDefault(ptOpContractDeposit);
        updatePtOpContractDepositModel(ptOpContractDeposit);
    }

    @Override
    public void updatePtOpContractDepositSelective(PtOpContractDepositDomain domain) throws ApiException {
        if (Objects.isNull(domain)) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDepositSelective", "参数为空");
        }
        if (Objects.isNull(domain.getOpcontractDpId())) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractDepositSelective", "标识为空");
        }
        try {
            PtOpContractDeposit model = new PtOpContractDeposit();
            BeanUtils.copyAllPropertysNotNull(model, domain);
            ptOpContractDepositMapper.updateByPrimaryKeySelective(model);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatePtOpContractDepositSelective", e);
            throw new ApiException(SYS_CODE + ".updatePtOpContractDepositSelective", "更新异常");
        }
    }

    @Override
    public PtOpContractDeposit getPtOpContractDeposit(Integer opcontractDpId) {
        if (null == opcontractDpId) {
            return null;
        }
        return getPtOpContractDepositModelById(opcontractDpId);
    }

    @Override
    public void deletePtOpContractDeposit(Integer opcontractDpId) throws ApiException {
        if (null == opcontractDpId) {
            return;
        }
        deletePtOpContractDepositModel(opcontractDpId);
    }

    @Override
    public QueryResult<PtOpContractDeposit> queryPtOpContractDepositPage(Map<String, Object> map) {
        List<PtOpContractDeposit> list = queryPtOpContractDepositModelPage(map);
        QueryResult<PtOpContractDeposit> result = new QueryResult<PtOpContractDeposit>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPtOpContractDeposit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtOpContractDeposit getPtOpContractDepositByCode(String tenantCode, String opcontractDpCode) throws ApiException {
        if (StringUtils.isBlank(opcontractDpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractDpCode", opcontractDpCode);
        return getPtOpContractDepositModelByCode(map);
    }

    @Override
    public void deletePtOpContractDepositByCode(String tenantCode, String opcontractDpCode) throws ApiException {
        if (StringUtils.isBlank(opcontractDpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractDpCode", opcontractDpCode);
        delPtOpContractDepositModelByCode(map);
    }
}
