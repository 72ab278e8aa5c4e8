/*
 * Stores and reads project-info records through a mapper, turning incoming domain objects into
 * models. A create checks the tenant code, copies the domain onto a new model and fills defaults
 * (state 0, timestamps from the database clock, a generated code), then inserts one row or a
 * batch. An update loads the row by id, copies the domain over it, refreshes the modified time and
 * writes it back. State changes and deletes work by id or by tenant plus code, and a write that
 * touches an unexpected number of rows raises ApiException. Page queries return the matching list
 * and a record count from the same filter map.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.ProProinfoMapper;
import com.talvibex.laser.service.project.domain.ProProinfoDomain;
import com.talvibex.laser.service.project.domain.ProProinfoReDomain;
import com.talvibex.laser.service.project.model.ProProinfo;
import com.talvibex.laser.service.project.service.ProProinfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目信息
 *
 */
public class ProProinfoServiceImpl extends BaseServiceImpl implements ProProinfoService {
    /**
     * Prefix for every logged error and ApiException code; the method name and a suffix such as
     * .ex, .num or .null are appended to it.
     */
    private static final String SYS_CODE = "pro.ProProinfoServiceImpl";

    /**
     * Injected through the setter below; every database step in this class goes through it.
     */
    private ProProinfoMapper proProinfoMapper;

    public void setProProinfoMapper(ProProinfoMapper proProinfoMapper) {
        this.proProinfoMapper = proProinfoMapper;
    }

    private Date getSysDate() {
        try {
            // The current time comes from the database; on failure the error is logged and null is
            // returned, so timestamps set from it may be null.
            return this.proProinfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     *
     * 检查项目信息
     */
    private String checkproinfo(ProProinfoDomain proProinfoDomain) {
        // Returns an empty string when the domain is valid, otherwise messages that each end in a
        // semicolon; callers treat any non-blank result as a failure. A null domain gets its own
        // fixed message.
        if (null == proProinfoDomain) {
            return "参数为空";
        }
        String errorinfo = "";
        if (StringUtils.isBlank(proProinfoDomain.getTenantCode())) {
            errorinfo += "TenantCode为空;";
        }
        return errorinfo;
    }

    /**
     *
     * 设置项目信息默认数据
     */
    private void setproinfoDefault(ProProinfo proProinfo) {
        if (null == proProinfo) {
            return;
        }
        // A missing state becomes 0; a state the caller supplied is kept.
        if (null == proProinfo.getDataState()) {
            proProinfo.setDataState(0);
        }
        // One database time feeds both stamps, so a new row's created and modified times are equal
        // unless a created time was already supplied.
        Date sysdate = getSysDate();
        if (null == proProinfo.getGmtCreate()) {
            proProinfo.setGmtCreate(sysdate);
        }
        // The modified time is always overwritten, even when the caller set one.
        proProinfo.setGmtModified(sysdate);
        // A blank code is replaced by one from getNo, keyed by the record's tenant code.
        if (StringUtils.isBlank(proProinfo.getProinfoCode())) {
            proProinfo.setProinfoCode(getNo(null, "ProProinfo", "proProinfo", proProinfo.getTenantCode()));
        }
    }

    private int getproinfoMaxCode() {
        // On a mapper failure the error is logged and 0 is returned.
        int maxcode = 0;
        try {
            return this.proProinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getproinfoMaxCode", e);
        }
        return maxcode;
    }

    /**
     *
     * 设置项目信息更新默认数据
     */
    private void setproinfoUpdataDefault(ProProinfo proProinfo) {
        if (null == proProinfo) {
            return;
        }
        // Only the modified time is refreshed; the created time and state keep whatever the copy
        // onto the loaded row left.
        proProinfo.setGmtModified(getSysDate());

    }

    private void saveproinfoModel(ProProinfo proProinfo) throws ApiException {
        if (null == proProinfo) {
            return;
        }
        try {
            // Mapper failures are wrapped in ApiException with the .ex code.
            proProinfoMapper.insert(proProinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveproinfoModel.ex", e);
        }
    }

    private void saveproinfoBatchModel(List<ProProinfo> proProinfoList) throws ApiException {
        if (null == proProinfoList || proProinfoList.isEmpty()) {
            return;
        }
        try {
            // All models are inserted in a single insertBatch call.
            proProinfoMapper.insertBatch(proProinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveproinfoBatchModel.ex", e);
        }
    }

    private ProProinfo getproinfoModelById(Integer proinfoId) {
        if (null == proinfoId) {
            return null;
        }
        ProProinfo proProinfo = null;
        try {
            // A failure here throws, while the by-code lookup below logs it and returns null.
            proProinfo = proProinfoMapper.selectByPrimaryKey(proinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getproinfoModelById.ex", e);
        }
        return proProinfo;
    }

    private ProProinfo getproinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // Errors are swallowed, so a caller gets null both for a missing row and for a failed
            // query.
            return proProinfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getproinfoModelByCode", e);
            return null;
        }
    }

    private void delproinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = proProinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delproinfoModelByCode.ex", e);
        }
        // Exactly one deleted row is required; zero or several rows throw with the .num code.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delproinfoModelByCode.num");
        }
    }

    private void deleteproinfoModel(Integer proinfoId) throws ApiException {
        if (null == proinfoId) {
            return;
        }
        int count = 0;
        try {
            count = proProinfoMapper.deleteByPrimaryKey(proinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteproinfoModel.ex", e);
        }
        // Exactly one row must be deleted, or the .num exception is thrown.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteproinfoModel.num");
        }
    }

    private void updateproinfoModel(ProProinfo proProinfo) throws ApiException {
        if (null == proProinfo) {
            return;
        }
        int count = 0;
        try {
            count = proProinfoMapper.updateByPrimaryKey(proProinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateproinfoModel.ex", e);
        }
        // Exactly one row must be updated, or the .num exception is thrown.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateproinfoModel.num");
        }
    }

    private void updateStateproinfoModel(Integer proinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == proinfoId || null == dataState) {
            return;
        }
        // The caller's extra entries are added last with putAll, so a map holding, say, dataState
        // 2 overrides the dataState argument.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("proinfoId", proinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int count = 0;
        try {
            count = proProinfoMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateproinfoModel.ex", e);
        }
        // Zero updated rows throws with the .null code; unlike updates and deletes, more than one
        // row is accepted.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateproinfoModel.null");
        }
    }

    private void updateStateproinfoModelByCode(String tenantCode, String proinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the record code is required here; the public caller also requires the tenant code.
        if (StringUtils.isBlank(proinfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("proinfoCode", proinfoCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The caller's map is added last and overrides any key set above, tenantCode and
        // proinfoCode included.
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int count = 0;
        try {
            count = proProinfoMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateproinfoModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateproinfoModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given, and throws
     * if the copy fails.
     */
    private ProProinfo makeproinfo(ProProinfoDomain proProinfoDomain, ProProinfo proProinfo) {
        if (null == proProinfoDomain) {
            return null;
        }
        // With a model given, the domain's properties are copied onto it, so on update the loaded
        // row is changed in place.
        if (null == proProinfo) {
            proProinfo = new ProProinfo();
        }
        try {
            BeanUtils.copyAllPropertys(proProinfo, proProinfoDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeproinfo.ex", e);
        }
        return proProinfo;
    }

    private ProProinfoReDomain makeProProinfoReDomain(ProProinfo proProinfo) {
        if (null == proProinfo) {
            return null;
        }
        ProProinfoReDomain reDomain = new ProProinfoReDomain();
        try {
            // A copy failure is logged and gives null instead of throwing, unlike makeproinfo.
            BeanUtils.copyAllPropertys(reDomain, proProinfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProProinfoReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<ProProinfo> queryproinfoModelPage(Map<String, Object> map) {
        try {
            // The map goes to the mapper unchanged; a failure throws.
            return proProinfoMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryproinfoModel.ex", e);
        }
    }

    private int countproinfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProinfoMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countproinfo.ex", e);
        }
        return count;
    }

    private ProProinfo createProProinfo(ProProinfoDomain proProinfoDomain) {
        // Validation runs before any copying; single and batch saves share this error code.
        String errMsg = this.checkproinfo(proProinfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveproinfo.checkproinfo", errMsg);
        }
        // makeproinfo throws when copying fails, so no defaults are set and nothing is saved.
        ProProinfo proProinfo = makeproinfo(proProinfoDomain, null);
        setproinfoDefault(proProinfo);
        return proProinfo;
    }

    @Override
    public String saveproinfo(ProProinfoDomain proProinfoDomain) throws ApiException {
        ProProinfo proProinfo = createProProinfo(proProinfoDomain);
        saveproinfoModel(proProinfo);
        // This is the caller's code, or the generated one when the caller's was blank.
        return proProinfo.getProinfoCode();
    }

    @Override
    public String saveproinfoBatch(List<ProProinfoDomain> proProinfoDomainList) throws ApiException {
        if (null == proProinfoDomainList || proProinfoDomainList.isEmpty()) {
            // Null or empty input returns null and touches nothing.
            return null;
        }
        List<ProProinfo> proProinfoList = new ArrayList<ProProinfo>();
        String proinfoCode = "";
        // Every entry is checked and built before the batch insert, so with three domains where
        // the second has a blank tenant code, the exception is thrown and insertBatch is never
        // called.
        for (ProProinfoDomain proProinfoDomain : proProinfoDomainList) {
            ProProinfo proProinfo = createProProinfo(proProinfoDomain);
            // Only the last entry's code is returned.
            proinfoCode = proProinfo.getProinfoCode();
            proProinfoList.add(proProinfo);
        }
        saveproinfoBatchModel(proProinfoList);
        return proinfoCode;
    }

    @Override
    public void updateproinfoState(Integer proinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == proinfoId) {
            // A null dataState is also skipped, inside the helper.
            return;
        }
        updateStateproinfoModel(proinfoId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateproinfoStateByCode(String tenantCode, String proinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing and raises no error.
        if (StringUtils.isBlank(proinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateproinfoModelByCode(tenantCode, proinfoCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateproinfo(ProProinfoDomain proProinfoDomain) throws ApiException {
        // Validation runs first, so a null domain throws here before its id is read.
        String errMsg = this.checkproinfo(proProinfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateproinfo.checkproinfo", errMsg);
        }
        // A null id in the domain makes the lookup return null, which ends in the
        // .updateproinfo.null exception.
        ProProinfo oldproProinfo = getproinfoModelById(proProinfoDomain.getProinfoId());
        if (null == oldproProinfo) {
            throw new ApiException(SYS_CODE + ".updateproinfo.null", "数据为空");
        }
        // If copying fails, makeproinfo throws and nothing is written.
        ProProinfo proProinfo = makeproinfo(proProinfoDomain, oldproProinfo);
        setproinfoUpdataDefault(proProinfo);
        // Writes the whole model by primary key and requires exactly one updated row.
        updateproinfoModel(proProinfo);
    }

    @Override
    public ProProinfo getproinfo(Integer proinfoId) {
        // Null id returns null without calling the mapper.
        if (null == proinfoId) {
            return null;
        }
        return getproinfoModelById(proinfoId);
    }

    @Override
    public void deleteproinfo(Integer proinfoId) throws ApiException {
        if (null == proinfoId) {
            return;
        }
        // Throws unless exactly one row is deleted.
        deleteproinfoModel(proinfoId);
    }

    @Override
    public QueryResult<ProProinfo> queryproinfoPage(Map<String, Object> map) {
        // The list query runs before the count; a failure in either throws.
        List<ProProinfo> list = queryproinfoModelPage(map);
        QueryResult<ProProinfo> result = new QueryResult<ProProinfo>();
        // Only the record count is set on the page tools.
        PageTools pt = new PageTools();
        // The count uses the same map as the list query. If either query fails, an ApiException
        // is thrown.
        pt.setRecordCount(countproinfo(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public ProProinfo getproinfoByCode(String tenantCode, String proinfoCode) throws ApiException {
        // A blank tenant or record code returns null without querying.
        if (StringUtils.isBlank(proinfoCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("proinfoCode",proinfoCode);
        return getproinfoModelByCode(map);
    }

    @Override
    public void deleteproinfoByCode(String tenantCode, String proinfoCode) throws ApiException {
        // A blank tenant or record code returns without deleting or throwing.
        if (StringUtils.isBlank(proinfoCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("proinfoCode",proinfoCode);
        // Unlike getproinfoByCode, this throws when no row or more than one row matches.
        delproinfoModelByCode(map);
    }
}
