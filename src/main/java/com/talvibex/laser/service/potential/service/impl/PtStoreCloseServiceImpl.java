/*
 * Stores and reads store-closing records through the injected PtStoreCloseMapper, turning incoming
 * domain objects into PtStoreClose rows and rows back into PtStoreCloseReDomain results. Creation
 * runs validation, then property copying, then defaults (data state, database timestamps, a
 * generated code), and only then the insert, whether for one record or a batch. Updates load the
 * stored row by id, copy the request over it and refresh the modified time before an update that
 * must hit exactly one row. State changes and deletes go either by id or by the tenant and
 * store-close code pair. The page query also calls the remote "um.user.queryUserinfoPage" service
 * and attaches the matching user info to each returned record.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtStoreCloseMapper;
import com.talvibex.laser.service.potential.domain.PtStoreCloseDomain;
import com.talvibex.laser.service.potential.domain.PtStoreCloseReDomain;
import com.talvibex.laser.service.potential.model.PtStoreClose;
import com.talvibex.laser.service.potential.model.UmUserinfo;
import com.talvibex.laser.service.potential.service.PtStoreCloseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;

/**
 * 商家开店关闭Service接口实现
 * <p/>
 *  商家开店关闭Service接口实现
 *
 * @Description：com.talvibex.laser.service.potential.service.impl.PtStoreCloseServiceImpl
 * @ClassName: PtStoreCloseServiceImpl
 */
public class PtStoreCloseServiceImpl extends BaseServiceImpl implements PtStoreCloseService {
    
    /**
     * Prefix for every log message and ApiException code raised here, with the method name and a
     * suffix such as ".ex" or ".num" appended, so failures can be traced to one step.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtStoreCloseServiceImpl";
    
    /** 是否测试模式，测试模式用UUID生成编码 **/
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    /**
     * Set only through the setter below; every database step in this class goes through it, so it
     * must be injected before any public method is called.
     */
    private PtStoreCloseMapper ptStoreCloseMapper;

    public void setPtStoreCloseMapper(PtStoreCloseMapper ptStoreCloseMapper) {
        this.ptStoreCloseMapper = ptStoreCloseMapper;
    }
    
    /**
     * The timestamp comes from the database via selectSysDate, not the JVM clock, so rows share
     * the database's time. On any failure it logs and returns null, and callers store that null as
     * is.
     */
    private Date getSysDate() {
        try {
            return this.ptStoreCloseMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain is valid, otherwise the message of the first failed
     * check only: a null domain, then a blank tenant code, then a blank channel code. Callers
     * treat any non-blank result as failure.
     */
    private String checkPtStoreClose(PtStoreCloseDomain ptStoreCloseDomain) {
        StringBuilder errorSb = new StringBuilder();
        if (null == ptStoreCloseDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ptStoreCloseDomain.getTenantCode())) {
            errorSb.append("TenantCode ").append("为空");
            return errorSb.toString();
        }
    
        if (StringUtils.isBlank(ptStoreCloseDomain.getChannelCode())) {
            errorSb.append("channelCode ").append("为空");
            return errorSb.toString();
        }
    
        return errorSb.toString();
    }

    /**
     * Fills the fields an insert needs: dataState 0 when unset, gmtCreate only when the caller
     * gave none, gmtModified always, and a generated storeCloseCode only when the supplied one is
     * blank, so callers may supply their own code.
     */
    private void setPtStoreCloseDefault(PtStoreClose ptStoreClose) {
        if (null == ptStoreClose) {
            return;
        }
        if (null == ptStoreClose.getDataState()) {
            ptStoreClose.setDataState(0);
        }
        // Fetched once so gmtCreate and gmtModified hold the same value on a new record.
        Date sysDate = this.getSysDate();
        if (null == ptStoreClose.getGmtCreate()) {
            ptStoreClose.setGmtCreate(sysDate);
        }
        ptStoreClose.setGmtModified(sysDate);
        if (StringUtils.isBlank(ptStoreClose.getStoreCloseCode())) {
            ptStoreClose.setStoreCloseCode(getDefaultCode(ptStoreClose));
        }
    
    }
    
    /**
     * Outside test mode the code comes from the inherited getNo, keyed by tenant and a name built
     * from the channel type: type "2" gives "ptStoreClose2", and a null type gives
     * "ptStoreClosenull" through string concatenation.
     */
    private String getDefaultCode(PtStoreClose ptStoreClose) {
        if (isTest) {
            return createUUIDString();
        }
        return getNo(null, "PtStoreClose", "ptStoreClose" + ptStoreClose.getStoreChannelType(), ptStoreClose.getTenantCode());
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call throws, after logging the
     * exception.
     */
    private int getPtStoreCloseMaxCode() {
        int maxCodeInt = 0;
        try {
            maxCodeInt = this.ptStoreCloseMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtStoreCloseMaxCode", e);
        }
        return maxCodeInt;
    }

    private void setPtStoreCloseUpdataDefault(PtStoreClose ptStoreClose) {
        if (null == ptStoreClose) {
            return;
        }
        ptStoreClose.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike the read helpers, which log and return null, write helpers wrap any mapper failure in
     * an ApiException so the caller's operation fails.
     */
    private void savePtStoreCloseModel(PtStoreClose ptStoreClose) throws ApiException {
        if (null == ptStoreClose) {
            return;
        }
        try {
            ptStoreCloseMapper.insert(ptStoreClose);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtStoreCloseModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns without touching the database; otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void savePtStoreCloseBatchModel(List<PtStoreClose> ptStoreCloseList) throws ApiException {
        if (null == ptStoreCloseList || ptStoreCloseList.isEmpty()) {
            return;
        }
        try {
            ptStoreCloseMapper.insertBatch(ptStoreCloseList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtStoreCloseBatchModel.ex", e);
        }
    }

    /**
     * Null id and lookup failures both yield null, so callers cannot tell a missing row from a
     * failed query.
     */
    private PtStoreClose getPtStoreCloseModelById(Integer storeCloseId) {
        if (null == storeCloseId) {
            return null;
        }
        try {
            return ptStoreCloseMapper.selectByPrimaryKey(storeCloseId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtStoreCloseModelById", e);
            return null;
        }
    }

    private PtStoreClose getPtStoreCloseModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return ptStoreCloseMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtStoreCloseModelByCode", e);
            return null;
        }
    }

    /**
     * Expects exactly one deleted row: zero rows, as for an unknown code, or several rows raise
     * ".num" just as a mapper exception raises ".ex".
     */
    private void delPtStoreCloseModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ptStoreCloseMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtStoreCloseModelByCode.ex", e);
        }
        // The one-row check applies after a successful call, so it catches matches the mapper did
        // not fail on.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPtStoreCloseModelByCode.num");
        }
    }

    private void deletePtStoreCloseModel(Integer storeCloseId) throws ApiException {
        if (null == storeCloseId) {
            return;
        }
        int num = 0;
        try {
            num = ptStoreCloseMapper.deleteByPrimaryKey(storeCloseId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtStoreCloseModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePtStoreCloseModel.num");
        }
    }

    /**
     * Passes the whole merged record to updateByPrimaryKeySelective; the row count must be exactly
     * 1 or ".num" is thrown.
     */
    private void updatePtStoreCloseModel(PtStoreClose ptStoreClose) throws ApiException {
        if (null == ptStoreClose) {
            return;
        }
        int num = 0;
        try {
            num = ptStoreCloseMapper.updateByPrimaryKeySelective(ptStoreClose);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtStoreCloseModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePtStoreCloseModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map from the id, new state and expected old state;
     * oldDataState is put even when null. A null id or null new state makes this a silent no-op.
     */
    private void updateStatePtStoreCloseModel(Integer storeCloseId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        if (null == storeCloseId || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("storeCloseId", storeCloseId);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an entry in paramsMap with the same name, for
        // example "dataState" set to 2, replaces the argument value.
        if (null != paramsMap && !paramsMap.isEmpty()) {
            params.putAll(paramsMap);
        }
        int num = 0;
        try {
            num = ptStoreCloseMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtStoreCloseModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exactly-one checks in update and delete;
        // only zero or a negative count raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtStoreCloseModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and store-close code; tenantCode is
     * not checked here, that check is done by the public caller.
     */
    private void updateStatePtStoreCloseModelByCode(String tenantCode, String storeCloseCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        if (StringUtils.isBlank(storeCloseCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("storeCloseCode", storeCloseCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramsMap && !paramsMap.isEmpty()) {
            params.putAll(paramsMap);
        }
        int num = 0;
        try {
            num = ptStoreCloseMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtStoreCloseModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtStoreCloseModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into ptStoreClose with BeanUtils.copyAllPropertysNotNull. A
     * new record is created when none is passed, while updatePtStoreClose passes the stored row so
     * that loaded values are the starting point. Copy failures are logged and rethrown.
     */
    private PtStoreClose makePtStoreClose(PtStoreCloseDomain ptStoreCloseDomain, PtStoreClose ptStoreClose) {
        if (null == ptStoreCloseDomain) {
            return null;
        }
        if (null == ptStoreClose) {
            ptStoreClose = new PtStoreClose();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(ptStoreClose, ptStoreCloseDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtStoreClose", e);
            throw new ApiException(SYS_CODE + ".makePtStoreClose.ex", e);
        }
        return ptStoreClose;
    }

    /**
     * Copy failures are logged and turned into a null result rather than an exception, so getters
     * return null both for a missing row and for a failed copy.
     */
    private PtStoreCloseReDomain makePtStoreCloseReDomain(PtStoreClose ptStoreClose) {
        if (null == ptStoreClose) {
            return null;
        }
        PtStoreCloseReDomain reDomain = new PtStoreCloseReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptStoreClose);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtStoreCloseReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper's query; a failure is logged and returns
     * null, which the page method then returns as the list.
     */
    private List<PtStoreClose> queryPtStoreCloseModelPage(Map<String, Object> params) {
        try {
            return ptStoreCloseMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtStoreCloseModel", e);
            return null;
        }
    }

    private int countPtStoreClose(Map<String, Object> params) {
        int count = 0;
        try {
            count = ptStoreCloseMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtStoreClose", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validation errors are thrown before any copying, and the
     * returned record already carries its defaults and code.
     */
    private PtStoreClose createPtStoreClose(PtStoreCloseDomain ptStoreCloseDomain) {
        String errMsg = this.checkPtStoreClose(ptStoreCloseDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePtStoreClose.checkPtStoreClose", errMsg);
        }
        PtStoreClose ptStoreClose = this.makePtStoreClose(ptStoreCloseDomain, null);
        this.setPtStoreCloseDefault(ptStoreClose);
        return ptStoreClose;
    }

    @Override
    public String savePtStoreClose(PtStoreCloseReDomain ptStoreCloseDomain) throws ApiException {
        // The code is read after the insert, so the caller gets either the supplied code or the
        // one setPtStoreCloseDefault generated.
        PtStoreClose ptStoreClose = this.createPtStoreClose(ptStoreCloseDomain);
        this.savePtStoreCloseModel(ptStoreClose);
        return ptStoreClose.getStoreCloseCode();
    }
    
    /**
     * 保存商家开关店关闭记录(批量)
     * @param ptStoreCloseDomainList
     * @return 最后一条记录的编码
     * @throws ApiException
     */
    @Override
    public String savePtStoreCloseBatch(List<PtStoreCloseReDomain> ptStoreCloseDomainList) throws ApiException {
        if (null == ptStoreCloseDomainList || ptStoreCloseDomainList.isEmpty()) {
            return null;
        }
        // Every record is validated and given defaults before the single batch insert, so a
        // failing item throws before anything is written.
        List<PtStoreClose> ptStoreCloseList = new ArrayList<>();
        // Overwritten on each pass; for items with codes "A" and "B" the method returns "B".
        String storeCloseCode = "";
        for (PtStoreCloseDomain ptStoreCloseDomain : ptStoreCloseDomainList) {
            PtStoreClose ptStoreClose = createPtStoreClose(ptStoreCloseDomain);
            storeCloseCode = ptStoreClose.getStoreCloseCode();
            ptStoreCloseList.add(ptStoreClose);
        }
        savePtStoreCloseBatchModel(ptStoreCloseList);
        return storeCloseCode;
    }

    @Override
    public void updatePtStoreCloseState(Integer storeCloseId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == storeCloseId) {
            return;
        }
        this.updateStatePtStoreCloseModel(storeCloseId, dataState, oldDataState, map);
    }

    @Override
    public void updatePtStoreCloseStateByCode(String tenantCode, String storeCloseCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Unlike updatePtStoreCloseState, both codes must be non-blank here or the call returns
        // without doing anything.
        if (StringUtils.isBlank(storeCloseCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtStoreCloseModelByCode(tenantCode, storeCloseCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePtStoreClose(PtStoreCloseReDomain ptStoreCloseDomain) throws ApiException {
        // The same tenant and channel checks as for saving apply, and the stored row must exist,
        // otherwise "数据为空" is thrown.
        String errMsg = this.checkPtStoreClose(ptStoreCloseDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtStoreClose.checkPtStoreClose", errMsg);
        }
        PtStoreClose oldPtStoreClose = this.getPtStoreCloseModelById(ptStoreCloseDomain.getStoreCloseId());
        if (null == oldPtStoreClose) {
            throw new ApiException(SYS_CODE + ".updatePtStoreClose.null", "数据为空");
        }
        // Merges the request onto the loaded row, so fields the copy leaves alone keep their
        // stored values before the selective update.
        PtStoreClose ptStoreClose = this.makePtStoreClose(ptStoreCloseDomain, oldPtStoreClose);
        this.setPtStoreCloseUpdataDefault(ptStoreClose);
        this.updatePtStoreCloseModel(ptStoreClose);
    }

    @Override
    public PtStoreCloseReDomain getPtStoreClose(Integer storeCloseId) {
        if(null == storeCloseId) {
            return null;
        }
        PtStoreClose storeClose = this.getPtStoreCloseModelById(storeCloseId);
        return this.makePtStoreCloseReDomain(storeClose);
    }

    @Override
    public void deletePtStoreClose(Integer storeCloseId) throws ApiException {
        // A null id returns quietly; an id matching no row throws from deletePtStoreCloseModel.
        if (null == storeCloseId) {
            return;
        }
        this.deletePtStoreCloseModel(storeCloseId);
    }

    @Override
    public QueryResult<PtStoreClose> queryPtStoreClosePage(Map<String, Object> params) {
        // Records are enriched with user info only when the list is non-empty; the count below is
        // run with the same params in every case.
        List<PtStoreClose> list = this.queryPtStoreCloseModelPage(params);
        if (ListUtil.isNotEmpty(list)) {
            // Store codes double as user info codes here: codes "S1" and "S2" are sent as "S1,S2",
            // and the tenant is taken from the first record only.
            String userinfoCodes = list.stream().map(PtStoreClose::getStoreCode)
                .collect(Collectors.joining(","));
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("userinfoCode",userinfoCodes);
            paramMap.put("tenantCode",list.get(0).getTenantCode());
            // The remote call expects its filter as a JSON string under the key "map".
            Map<String, Object> sendMap = new HashMap<String, Object>() {
                {
                    put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                }
            };
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl(
                "um.user.queryUserinfoPage", sendMap, UmUserinfo.class);
            if (userinfoQueryResult != null && ListUtil
                .isNotEmpty(userinfoQueryResult.getList())) {
                // The merge function keeps the first entry when two user infos share a code, so
                // duplicate codes do not throw from toMap.
                Map<String, UmUserinfo> userinfoMap = userinfoQueryResult.getList().stream()
                    .collect(Collectors
                        .toMap(UmUserinfo::getUserinfoCode, s -> s, (k1, k2) -> k1));
                // Records whose store code has no match are left without user info.
                list.forEach(p -> {
                    if (userinfoMap.containsKey(p.getStoreCode())) {
                        p.setUmUserinfo(userinfoMap.get(p.getStoreCode()));
                    }
                });
            }
        }
        QueryResult<PtStoreClose> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query, and it is 0 if that query fails.
        pageTools.setRecordCount(this.countPtStoreClose(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;  
    }

    @Override
    public PtStoreCloseReDomain getPtStoreCloseByCode(String tenantCode, String storeCloseCode) throws ApiException {
        if (StringUtils.isBlank(storeCloseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("storeCloseCode", storeCloseCode);
        // A null result from the lookup, either a missing row or a failed query, comes back to the
        // caller as null.
        PtStoreClose storeClose = this.getPtStoreCloseModelByCode(params);
        return this.makePtStoreCloseReDomain(storeClose);
    }

    @Override
    public void deletePtStoreCloseByCode(String tenantCode, String storeCloseCode) throws ApiException {
        // Blank codes return silently; a non-blank pair that matches no row, or more than one row,
        // throws from delPtStoreCloseModelByCode.
        if (StringUtils.isBlank(storeCloseCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("storeCloseCode", storeCloseCode);
        this.delPtStoreCloseModelByCode(params);
    }

}
