/*
 * Manages FcTraintem records: checks incoming domain objects, copies them onto FcTraintem models,
 * fills default values and stores them through the injected mapper. Each public method hands off
 * to a private helper that wraps one mapper call. Helpers that write wrap mapper exceptions in
 * ApiException, and deletes, updates and state changes also throw when the affected row count is
 * not what they require. Helpers that read log failures and return null or 0 instead. The mapper
 * must be set through its setter before any call.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcTraintemMapper;
import com.talvibex.laser.service.fc.domain.FcTraintemDomain;
import com.talvibex.laser.service.fc.domain.FcTraintemReDomain;
import com.talvibex.laser.service.fc.model.FcTraintem;
import com.talvibex.laser.service.fc.service.FcTraintemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 服务实现类</p>
 */
public class FcTraintemServiceImpl extends BaseServiceImpl implements FcTraintemService {

    /**
     * Prefix for log messages and ApiException codes; helpers append their own name and a suffix
     * such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "fc.franchi.FcTraintemServiceImpl";
    
    /**
     * Without injection this stays null, so reads log and return null or 0, and writes throw
     * ApiException.
     */
    private FcTraintemMapper fcTraintemMapper;

    public void setFcTraintemMapper(FcTraintemMapper fcTraintemMapper) {
        this.fcTraintemMapper = fcTraintemMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock; a failed query gives
     * null, so gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return fcTraintemMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns "" when valid, and callers treat any non-blank result as a failure. A null domain
     * stops at once; other messages are appended with a ";" after each.
     */
    private String checkTraintem(FcTraintemDomain fcTraintemDomain) {
        String errorMsg = "";
        if (null == fcTraintemDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(fcTraintemDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * dataState and gmtCreate are filled only when missing, gmtModified is always overwritten, and
     * a blank traintemCode gets a generated UUID string so saveTraintem always has a code to
     * return.
     */
    private void setTraintemDefault(FcTraintem fcTraintem) {
        if (null == fcTraintem) {
            return;
        }
        if (null == fcTraintem.getDataState()) {
            fcTraintem.setDataState(0);
        }
        if (null == fcTraintem.getGmtCreate()) {
            fcTraintem.setGmtCreate(this.getSysDate());
        }
        // This is a second database round trip, so gmtCreate and gmtModified of a new row can
        // differ slightly.
        fcTraintem.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(fcTraintem.getTraintemCode())) {
            fcTraintem.setTraintemCode(this.createUUIDString());
        }
    }

    /**
     * A failed query is logged and gives 0, the same value as a real result of 0.
     */
    private int getTraintemMaxCode() {
        try {
            return fcTraintemMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTraintemMaxCode", e);
        }
        return 0;
    }

    /**
     * On update only gmtModified is refreshed; dataState, gmtCreate and the code stay as copied.
     */
    private void setTraintemUpdataDefault(FcTraintem fcTraintem) {
        if (null == fcTraintem) {
            return;
        }
        fcTraintem.setGmtModified(this.getSysDate());
    }

    private void saveTraintemModel(FcTraintem fcTraintem) throws ApiException {
        if (null == fcTraintem) {
            return;
        }
        try {
            fcTraintemMapper.insert(fcTraintem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTraintemModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call; any exception from it is wrapped as a
     * single ApiException.
     */
    private void saveTraintemBatchModel(List<FcTraintem> fcTraintemList) throws ApiException {
        if (null == fcTraintemList || fcTraintemList.isEmpty()) {
            return;
        }
        try {
            fcTraintemMapper.insertBatch(fcTraintemList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTraintemBatchModel.ex", e);
        }
    }

    /**
     * Missing rows and query failures both give null, so callers cannot tell them apart;
     * updateTraintem reports either one as missing data.
     */
    private FcTraintem getTraintemModelById(Integer traintemId) {
        if (null == traintemId) {
            return null;
        }
        try {
            return fcTraintemMapper.selectByPrimaryKey(traintemId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTraintemModelById", e);
        }
        return null;
    }

    private FcTraintem getTraintemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return fcTraintemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTraintemModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted: no match or more than one match throws ".num". Maps built
     * by deleteTraintemByCode always hold two keys, even with null values, so the empty check does
     * not stop them.
     */
    private void delTraintemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = fcTraintemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTraintemModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTraintemModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, keyed by primary key; a null id returns without
     * deleting.
     */
    private void deleteTraintemModel(Integer traintemId) throws ApiException {
        if (null == traintemId) {
            return;
        }
        int num = 0;
        try {
            num = fcTraintemMapper.deleteByPrimaryKey(traintemId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteTraintemModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTraintemModel.num");
        }
    }

    /**
     * Exactly one affected row is required, otherwise ".num" is thrown.
     */
    private void updateTraintemModel(FcTraintem fcTraintem) throws ApiException {
        if (null == fcTraintem) {
            return;
        }
        int num = 0;
        try {
            num = fcTraintemMapper.updateByPrimaryKeySelective(fcTraintem);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateTraintemModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateTraintemModel.num");
        }
    }

    /**
     * A null id or dataState returns silently with no change. oldDataState goes to the mapper as
     * is, possibly null. Unlike the other writes, any positive row count is accepted and only 0 or
     * less throws ".null".
     */
    private void updateStateTraintemModel(Integer traintemId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == traintemId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("traintemId", traintemId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = fcTraintemMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemModel.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemModel.null");
        }
    }

    /**
     * Only traintemCode and dataState are checked; tenantCode is passed on even when blank or
     * null.
     */
    private void updateStateTraintemModelByCode(String tenantCode, String traintemCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(traintemCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("traintemCode", traintemCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = fcTraintemMapper.updateStateByCode(paramMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemModelByCode.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemModelByCode.null");
        }
    }

    /**
     * When fcTraintem is given, it is modified in place and returned. A copy failure throws an
     * ApiException.
     */
    private FcTraintem makeTraintem(FcTraintemDomain fcTraintemDomain, FcTraintem fcTraintem) {
        if (null == fcTraintemDomain) {
            return null;
        }
        if (null == fcTraintem) {
            fcTraintem = new FcTraintem();
        }
        try {
            // The model is the first argument and the domain the second; in updateTraintem this
            // overlays the request onto the row loaded from the database.
            BeanUtils.copyAllPropertys(fcTraintem, fcTraintemDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeTraintem.ex", e);
        }
        return fcTraintem;
    }

    /**
     * A copy failure here is logged and gives null, whereas makeTraintem throws.
     */
    private FcTraintemReDomain makeFcTraintemReDomain(FcTraintem fcTraintem) {
        if (null == fcTraintem) {
            return null;
        }
        FcTraintemReDomain reDomain = new FcTraintemReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fcTraintem);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeFcTraintemReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map is passed unchanged, null included; a failure gives a null list, which
     * queryTraintemPage returns as is.
     */
    private List<FcTraintem> queryTraintemModelPage(Map<String, Object> parammap) {
        try {
            return fcTraintemMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryTraintemModel", e);
        }
        return null;
    }

    /**
     * A failure gives a count of 0, so a page can report 0 records.
     */
    private int countTraintem(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = fcTraintemMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countTraintem", e);
        }
        return count;
    }

    /**
     * checkTraintem has already thrown on a null domain, so makeTraintem gets a non-null domain
     * and returns a non-null model here.
     */
    private FcTraintem createFcTraintem(FcTraintemDomain fcTraintemDomain) {
        String errMsg = this.checkTraintem(fcTraintemDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveTraintem.checkTraintem", errMsg);
        }
        // makeTraintem throws on a copy failure, so the defaults and the insert are skipped.
        FcTraintem fcTraintem = this.makeTraintem(fcTraintemDomain, null);
        this.setTraintemDefault(fcTraintem);
        return fcTraintem;
    }


    @Override
    public String saveTraintem(FcTraintemDomain fcTraintemDomain) throws ApiException {
        FcTraintem fcTraintem = this.createFcTraintem(fcTraintemDomain);
        // saveTraintemModel throws on a mapper error, so the code is returned only after a
        // successful insert.
        this.saveTraintemModel(fcTraintem);
        return fcTraintem.getTraintemCode();
    }

    @Override
    public String saveTraintemBatch(List<FcTraintemDomain> fcTraintemDomainList) throws ApiException {
        if (null == fcTraintemDomainList || fcTraintemDomainList.isEmpty()) {
            return null;
        }
        List<FcTraintem> fcTraintemList = new ArrayList<>();
        String code = "";
        for (FcTraintemDomain traintemDomain : fcTraintemDomainList) {
            FcTraintem fcTraintem = this.createFcTraintem(traintemDomain);
            code = fcTraintem.getTraintemCode();
            fcTraintemList.add(fcTraintem);
        }
        this.saveTraintemBatchModel(fcTraintemList);
        return code;
    }

    @Override
    public void updateTraintemState(Integer traintemId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTraintemModel(traintemId, dataState, oldDataState);
    }

    @Override
    public void updateTraintemStateByCode(String tenantCode, String traintemCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTraintemModelByCode(tenantCode, traintemCode, dataState, oldDataState);
    }

    @Override
    public void updateTraintem(FcTraintemDomain fcTraintemDomain) throws ApiException {
        String errMsg = this.checkTraintem(fcTraintemDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateTraintem.checkTraintem", errMsg);
        }
        FcTraintem oldFcTraintem = this.getTraintemModelById(fcTraintemDomain.getTraintemId());
        if (null == oldFcTraintem) {
            throw new ApiException(SYS_CODE + ".updateTraintem.null", "数据为空");
        }
        FcTraintem fcTraintem = this.makeTraintem(fcTraintemDomain, oldFcTraintem);
        this.setTraintemUpdataDefault(fcTraintem);
        this.updateTraintemModel(fcTraintem);
    }

    @Override
    public FcTraintem getTraintem(Integer traintemId) {
        return this.getTraintemModelById(traintemId);
    }

    @Override
    public void deleteTraintem(Integer traintemId) throws ApiException {
        this.deleteTraintemModel(traintemId);
    }

    @Override
    public QueryResult<FcTraintem> queryTraintemPage(Map<String, Object> map) {
        List<FcTraintem> list = this.queryTraintemModelPage(map);
        QueryResult<FcTraintem> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTraintem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public FcTraintem getTraintemByCode(String tenantCode, String traintemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("traintemCode", traintemCode);
        return this.getTraintemModelByCode(map);
    }

    @Override
    public void deleteTraintemByCode(String tenantCode, String traintemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("traintemCode", traintemCode);
        this.delTraintemModelByCode(map);
    }

}
