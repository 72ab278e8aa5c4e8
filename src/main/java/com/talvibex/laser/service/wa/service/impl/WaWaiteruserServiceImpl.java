/*
 * Keeps waiter-user records in step with user data, using the mapper for its own rows and two
 * child services for the "It" and "Sc" rows keyed by waiterUser code and tenant. A new record is
 * validated (only tenantCode is required), copied from the domain onto a model, given defaults
 * (state, timestamps, a generated code when blank) and then inserted. Updates load the stored row
 * by id, copy the domain over it, refresh gmtModified and write it back. Page queries attach each
 * row's It list and a total count. sendSaveWaiteruser builds a record plus an areaCode Sc row from
 * a user and its apply record, and updateWaiterDataState later switches that Sc row's state.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaWaiteruserMapper;
import com.talvibex.laser.service.wa.domain.UmUser;
import com.talvibex.laser.service.wa.domain.UmUserinfo;
import com.talvibex.laser.service.wa.domain.UmUserinfoapply;
import com.talvibex.laser.service.wa.domain.WaWaiteruserDomain;
import com.talvibex.laser.service.wa.domain.WaWaiteruserReDomain;
import com.talvibex.laser.service.wa.domain.WaWaiteruserScDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruser;
import com.talvibex.laser.service.wa.model.WaWaiteruserIt;
import com.talvibex.laser.service.wa.model.WaWaiteruserSc;
import com.talvibex.laser.service.wa.service.WaWaiteruserItService;
import com.talvibex.laser.service.wa.service.WaWaiteruserScService;
import com.talvibex.laser.service.wa.service.WaWaiteruserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaWaiteruserServiceImpl extends BaseServiceImpl implements WaWaiteruserService {

    /**
     * Prefix of every ApiException code raised here, e.g. ".saveWaiteruserModel.ex" becomes
     * "wa.WaWaiteruserServiceImpl.saveWaiteruserModel.ex".
     */
    private static final String SYS_CODE = "wa.WaWaiteruserServiceImpl";

    /**
     * Dependencies are set through the setters below and nothing here checks them for null, so
     * each must be set before any method that uses it runs.
     */
    private WaWaiteruserMapper waWaiteruserMapper;

    private WaWaiteruserItService waWaiteruserItService;

    private WaWaiteruserScService waWaiteruserScService;

    public void setWaWaiteruserMapper(WaWaiteruserMapper waWaiteruserMapper) {
        this.waWaiteruserMapper = waWaiteruserMapper;
    }

    public void setWaWaiteruserItService(WaWaiteruserItService waWaiteruserItService) {
        this.waWaiteruserItService = waWaiteruserItService;
    }

    public void setWaWaiteruserScService(WaWaiteruserScService waWaiteruserScService) {
        this.waWaiteruserScService = waWaiteruserScService;
    }

    /**
     * Database time from the mapper; a mapper failure is logged and null is returned, so
     * timestamps set from it may end up null.
     */
    private Date getSysDate() {
        try {
            return this.waWaiteruserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wa.WaWaiteruserServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * 检查必传参数
     *
     * @param waWaiteruserDomain
     */
    private String checkWaiteruser(WaWaiteruserDomain waWaiteruserDomain) {
        // An empty result means valid; callers treat any non-blank text as failure and pass it on
        // as the ApiException message. Only tenantCode is checked, so a domain carrying just a
        // tenant code passes.
        String msg = "";
        if (null == waWaiteruserDomain) {
            msg = "参数为空";
            return msg;
        }
        if (StringUtils.isBlank(waWaiteruserDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Must run after makeWaiteruser, so copied values are seen and only the gaps are filled. One
     * getSysDate call feeds both timestamps, so a new record gets equal created and modified
     * times.
     */
    private void setWaiteruserDefault(WaWaiteruser waWaiteruser) {
        if (null == waWaiteruser) {
            return;
        }
        if (null == waWaiteruser.getDataState()) {

            waWaiteruser.setDataState(0);
        }

        Date sysDate = this.getSysDate();
        if (null == waWaiteruser.getGmtCreate()) {

            waWaiteruser.setGmtCreate(sysDate);
        }
        waWaiteruser.setGmtModified(sysDate);
        // A code the caller supplied is kept; only a blank one is replaced by a getNo value for
        // this type and tenant.
        if (StringUtils.isBlank(waWaiteruser.getWaiteruserCode())) {
            waWaiteruser.setWaiteruserCode(getNo(null, "WaWaiteruser", "waWaiteruser", waWaiteruser.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper throws; the failure is only logged.
     */
    private int getWaiteruserMaxCode() {
        int maxCode = 0;
        try {
            return this.waWaiteruserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wa.WaWaiteruserServiceImpl.getWaiteruserMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is touched, so gmtCreate, dataState and code keep the stored or copied
     * values.
     */
    private void setWaiteruserUpdataDefault(WaWaiteruser waWaiteruser) {
        if (null == waWaiteruser) {
            return;
        }

        waWaiteruser.setGmtModified(this.getSysDate());

    }


    /**
     * A null model is skipped without error; a mapper failure becomes an ApiException with the
     * cause attached.
     */
    private void saveWaiteruserModel(WaWaiteruser waWaiteruser) throws ApiException {
        if (null == waWaiteruser) {
            return;
        }
        try {
            waWaiteruserMapper.insert(waWaiteruser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWaiteruserModel.ex", e);
        }
    }

    /**
     * The whole list is inserted in one mapper call; a null or empty list does nothing.
     */
    private void saveWaiteruserBatchModel(List<WaWaiteruser> waWaiteruserList) throws ApiException {
        if (null == waWaiteruserList || waWaiteruserList.isEmpty()) {
            return;
        }
        try {
            waWaiteruserMapper.insertBatch(waWaiteruserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWaiteruserBatchModel.ex", e);
        }
    }

    /**
     * A mapper failure is logged and turned into null, so callers can't tell a missing row from a
     * failed lookup.
     */
    private WaWaiteruser getWaiteruserModelById(Integer waiteruserId) {
        if (null == waiteruserId) {
            return null;
        }
        try {
            return waWaiteruserMapper.selectByPrimaryKey(waiteruserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiteruserModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-failure rule as the id lookup; a null or empty key map returns null without a
     * query.
     */
    private WaWaiteruser getWaiteruserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return waWaiteruserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiteruserModelByCode", e);
            return null;
        }
    }

    private void delWaiteruserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = waWaiteruserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWaiteruserModelByCode.ex", e);
        }
        // Exactly one row must be deleted: 0 rows, or 2 rows for the same tenant and code, raises
        // the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delWaiteruserModelByCode.num");
        }
    }

    private void deleteWaiteruserModel(Integer waiteruserId) throws ApiException {
        if (null == waiteruserId) {
            return;
        }
        int i = 0;
        try {
            i = this.waWaiteruserMapper.deleteByPrimaryKey(waiteruserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteWaiteruserModel.ex", e);
        }
        // Deleting by id also requires exactly one affected row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteWaiteruserModel.num");
        }
    }

    private void updateWaiteruserModel(WaWaiteruser waWaiteruser) throws ApiException {
        if (null == waWaiteruser) {
            return;
        }
        int i = 0;
        try {
            i = this.waWaiteruserMapper.updateByPrimaryKey(waWaiteruser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateWaiteruserModel.ex", e);
        }
        // The update must hit exactly one row, otherwise ".num" is raised.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateWaiteruserModel.num");
        }
    }

    /**
     * The map carries waiteruserId, dataState and oldDataState; expmap is merged last, so an
     * expmap entry named "dataState" overrides the argument. Unlike the update and delete helpers,
     * any positive count is accepted and only 0 raises ".null".
     */
    private void updateStateWaiteruserModel(Integer waiteruserId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == waiteruserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("waiteruserId", waiteruserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.waWaiteruserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWaiteruserModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWaiteruserModel.null");
        }
    }

    private void updateStateWaiteruserModelByCode(String tenantCode, String waiteruserCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or null dataState returns silently instead of failing.
        if (StringUtils.isBlank(waiteruserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiteruserCode", waiteruserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.waWaiteruserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWaiteruserModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWaiteruserModelByCode.null");
        }
    }

    /**
     * With a null model a new one is built; on update the stored row is passed in, so the domain's
     * properties are copied onto it.
     */
    private WaWaiteruser makeWaiteruser(WaWaiteruserDomain waWaiteruserDomain, WaWaiteruser waWaiteruser) {
        if (null == waWaiteruserDomain) {
            return null;
        }
        if (null == waWaiteruser) {
            waWaiteruser = new WaWaiteruser();
        }

        try {
            // A copy failure is logged and raised as an ApiException, so no save or update runs.
            BeanUtils.copyAllPropertys(waWaiteruser, waWaiteruserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaiteruser", e);
            throw new ApiException(SYS_CODE + ".makeWaiteruser.ex", e);
        }
        return waWaiteruser;
    }

    /**
     * Unlike makeWaiteruser, a copy failure here is logged and gives null rather than an
     * exception.
     */
    private WaWaiteruserReDomain makeWaWaiteruserReDomain(WaWaiteruser waWaiteruser) {
        if (null == waWaiteruser) {
            return null;
        }
        WaWaiteruserReDomain reDomain = new WaWaiteruserReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, waWaiteruser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaWaiteruserReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Mapper failures are logged and rethrown, so a page query fails as a whole rather than
     * returning a partial result.
     */
    private List<WaWaiteruser> queryWaiteruserModelPage(Map<String, Object> parammap) {
        try {
            return waWaiteruserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryWaiteruserModel", e);
            throw new ApiException(SYS_CODE + ".queryWaiteruserModel.ex", e);
        }
    }

    /**
     * A count failure is logged and gives 0, so a page can hold rows while reporting a record
     * count of 0.
     */
    private int countWaiteruser(Map<String, Object> map) {
        int maxCode = 0;
        try {
            return this.waWaiteruserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countWaiteruser", e);
        }
        return maxCode;
    }

    /**
     * Order matters: validate, copy, then fill defaults. Batch saves reuse this path, so their
     * validation error also carries the ".saveWaiteruser" code.
     */
    private WaWaiteruser createWaWaiteruser(WaWaiteruserDomain waWaiteruserDomain) {
        String errMsg = this.checkWaiteruser(waWaiteruserDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveWaiteruser.checkWaiteruser", errMsg);
        }
        WaWaiteruser waWaiteruser = this.makeWaiteruser(waWaiteruserDomain, null);
        this.setWaiteruserDefault(waWaiteruser);
        return waWaiteruser;
    }

    @Override
    public String saveWaiteruser(WaWaiteruserDomain waWaiteruserDomain) throws ApiException {
        WaWaiteruser waWaiteruser = this.createWaWaiteruser(waWaiteruserDomain);
        this.saveWaiteruserModel(waWaiteruser);
        // The returned code is the one generated in setWaiteruserDefault when the domain left it
        // blank.
        return waWaiteruser.getWaiteruserCode();
    }

    @Override
    public String saveWaiteruserBatch(List<WaWaiteruserDomain> waWaiteruserDomainList) throws ApiException {
        // A null or empty list returns null, not a code.
        if (null == waWaiteruserDomainList || waWaiteruserDomainList.isEmpty()) {
            return null;
        }
        List<WaWaiteruser> waWaiteruserList = new ArrayList<WaWaiteruser>();
        String code = "";
        // Each element is validated and defaulted before anything is inserted, so one invalid
        // domain throws before any row is written. With three domains, the code returned is the
        // third one's.
        for (WaWaiteruserDomain waWaiteruserDomain : waWaiteruserDomainList) {
            WaWaiteruser waWaiteruser = this.createWaWaiteruser(waWaiteruserDomain);
            code = waWaiteruser.getWaiteruserCode();
            waWaiteruserList.add(waWaiteruser);
        }
        this.saveWaiteruserBatchModel(waWaiteruserList);
        return code;
    }

    @Override
    public void updateWaiteruserState(Integer waiteruserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is ignored too, one level down in updateStateWaiteruserModel.
        if (null == waiteruserId) {
            return;
        }
        this.updateStateWaiteruserModel(waiteruserId, dataState, oldDataState, map);

    }

    @Override
    public void updateWaiteruserStateByCode(String tenantCode, String waiteruserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(waiteruserCode)) {
            return;
        }
        // A blank tenant code also ends the call, although the helper itself would accept it.
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateWaiteruserModelByCode(tenantCode, waiteruserCode, dataState, oldDataState, map);
    }

    @Override
    public void updateWaiteruser(WaWaiteruserDomain waWaiteruserDomain) throws ApiException {
        // tenantCode is required even though the row is found by waiteruserId alone.
        String errMsg = this.checkWaiteruser(waWaiteruserDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateWaiteruser.checkWaiteruser", errMsg);
        }

        WaWaiteruser oldWaWaiteruser = this.getWaiteruserModelById(waWaiteruserDomain.getWaiteruserId());
        if (null == oldWaWaiteruser) {
            // A missing row and a failed lookup both end here, because getWaiteruserModelById
            // returns null on error.
            throw new ApiException(SYS_CODE + ".updateWaiteruser.null", "数据为空");
        }
        WaWaiteruser waWaiteruser = this.makeWaiteruser(waWaiteruserDomain, oldWaWaiteruser);
        this.setWaiteruserUpdataDefault(waWaiteruser);
        // 主表数据更新
        this.updateWaiteruserModel(waWaiteruser);
    }

    @Override
    public WaWaiteruser getWaiteruser(Integer waiteruserId) {
        if (null == waiteruserId) {
            return null;
        }
        return getWaiteruserModelById(waiteruserId);
    }

    @Override
    public void deleteWaiteruser(Integer waiteruserId) throws ApiException {
        if (null == waiteruserId) {
            return;
        }
        // A null id is ignored, but an id that matches no row raises the ".num" error.
        this.deleteWaiteruserModel(waiteruserId);
    }

    @Override
    public QueryResult<WaWaiteruser> queryWaiteruserPage(Map<String, Object> map) {
        List<WaWaiteruser> list = queryWaiteruserModelPage(map);
        QueryResult<WaWaiteruser> result = new QueryResult<WaWaiteruser>();
        PageTools pageTools = new PageTools();
        // queryWaiteruserModelPage throws an ApiException when the mapper fails. Each row
        // triggers one extra child query, so a page of N rows costs N further queries.
        for (WaWaiteruser waWaiteruser : list) {
            getWaWaiteruserReRelatedData(waWaiteruser);
        }
        // The count reuses the same parameter map as the row query.
        pageTools.setRecordCount(countWaiteruser(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Package-private helper. The key list and the value array line up by position, code first and
     * tenant second. The It list is set only when the child query returns rows, so a row without
     * children keeps its field unchanged.
     */
    void getWaWaiteruserReRelatedData(WaWaiteruser waWaiteruser) {
        if (null == waWaiteruser) {
            return;
        }
        //子服务
        String tenantCode = waWaiteruser.getTenantCode();
        String waiteruserCode = waWaiteruser.getWaiteruserCode();
        Map<String, Object> paramMap = getQueryParamMap("waiteruserCode,tenantCode", new Object[]{waiteruserCode, tenantCode});
        QueryResult<WaWaiteruserIt> waWaiteruserItQueryResult = waWaiteruserItService.queryWaiteruserItPage(paramMap);
        if (null != waWaiteruserItQueryResult && ListUtil.isNotEmpty(waWaiteruserItQueryResult.getList())) {
            waWaiteruser.setWaWaiteruserItList(waWaiteruserItQueryResult.getList());
        }
    }

    @Override
    public WaWaiteruser getWaiteruserByCode(String tenantCode, String waiteruserCode) throws ApiException {
        // Both codes are required; either one blank returns null without a query.
        if (StringUtils.isBlank(waiteruserCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiteruserCode", waiteruserCode);
        return this.getWaiteruserModelByCode(map);
    }

    @Override
    public void deleteWaiteruserByCode(String tenantCode, String waiteruserCode) throws ApiException {
        if (StringUtils.isBlank(waiteruserCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Deletion needs both codes and then exactly one affected row.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiteruserCode", waiteruserCode);
        this.delWaiteruserModelByCode(map);
    }

    @Override
    public String sendSaveWaiteruser(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        // The user is logged as JSON before the null check.
        logger.error("wa.WaWaiteruserServiceImpl.sendSaveWaiteruser.umUserinfo.umUser", JsonUtil.buildNonDefaultBinder().toJson(umUser));
        if (null == umUser) {
            logger.error("wa.WaWaiteruserServiceImpl.sendSaveWaiteruser.umUserinfo.null");
            return "success";
        }
        String userinfoPhone = umUser.getUserPhone();
        String userCode = umUser.getUserCode();
        String tenantCode = umUser.getTenantCode();
        String userinfoQuality = umUser.getUserinfoQuality();
        // Only users whose quality string contains "pmu" get a waiter-user record; every other
        // user, including one with a null quality, is acknowledged with "success" and nothing is
        // written.
        if (null == userinfoQuality || !userinfoQuality.contains("pmu")) {
            logger.error("wa.WaWaiteruserServiceImpl.sendSaveWaiteruser.umUserinfo.NotPmu");
            return "success";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        QueryResult<WaWaiteruser> waWaiteruserQueryResult = queryWaiteruserPage(map);
        if (null == waWaiteruserQueryResult || ListUtil.isEmpty(waWaiteruserQueryResult.getList())) {
            WaWaiteruserDomain waWaiteruserDomain = new WaWaiteruserDomain();

            // A copy failure is only printed, and the save goes on with whatever was copied plus
            // the fields set below.
            try {
                BeanUtils.copyAllPropertys(waWaiteruserDomain, umUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
            waWaiteruserDomain.setUserinfoPhone(userinfoPhone);
            // memberBcode holds the userinfo code, and updateWaiterDataState later uses it to find
            // this record.
            waWaiteruserDomain.setMemberBcode(umUserinfo.getUserinfoCode());
            String es_umUserinfoapply = "um.umUserinfoapply.queryUserinfoapplyPage";
            Map<String, Object> param = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", umUserinfo.getTenantCode());
            paramMap.put("userinfoCode", umUserinfo.getUserinfoCode());
            // Only apply records in data state 1 are asked for, and the first one returned
            // supplies the city and nickname.
            paramMap.put("dataState", 1);
            param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<UmUserinfoapply> queryResult = getQueryResutl(es_umUserinfoapply, param, UmUserinfoapply.class);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error("wa.WaWaiteruserServiceImpl.sendSaveWaiteruser.queryResult.null", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                // Returns null, not "success", when there is no apply record, so callers can tell
                // that no record was made.
                return null;
            }
            UmUserinfoapply umUserinfoapply = queryResult.getList().get(0);
            waWaiteruserDomain.setAreaCode(umUserinfoapply.getCityCode());
            waWaiteruserDomain.setAreaName(umUserinfoapply.getCityName());
            waWaiteruserDomain.setMemberBname(umUserinfoapply.getUserNickname());

            // Exceptions from the save propagate, so no Sc row is written for a record that failed
            // to save.
            String s = saveWaiteruser(waWaiteruserDomain);

            //插入关联维度
            WaWaiteruserScDomain waWaiteruserScDomain = new WaWaiteruserScDomain();
            waWaiteruserScDomain.setWaiteruserCode(s);
            waWaiteruserScDomain.setTenantCode(umUserinfo.getTenantCode());
            // The Sc row records the area as type "areaCode", with the city code and name as its
            // values, under the newly saved code.
            waWaiteruserScDomain.setWaiteruserScType("areaCode");
            waWaiteruserScDomain.setWaiteruserScTname("地区代码");
            waWaiteruserScDomain.setWaiteruserScTvalue(umUserinfoapply.getCityCode());
            waWaiteruserScDomain.setWaiteruserScTvalue1(umUserinfoapply.getCityName());
            waWaiteruserScService.saveWaiteruserSc(waWaiteruserScDomain);

        }
        return "success";
    }

    @Override
    public void updateWaiterDataState(Map<String, Object> map) throws ApiException {
        // The incoming map is logged as JSON before the empty check.
        logger.error("wa.WaWaiteruserServiceImpl.updateWaiterDataState.map", JsonUtil.buildNonDefaultBinder().toJson(map));
        if (MapUtil.isEmpty(map)) {
            logger.error("wa.WaWaiteruserServiceImpl.updateWaiterDataState.map.null", String.valueOf(map));
            return;
        }
        // dataState is compared as text, so an Integer 0 and the string "0" act alike.
        String dataState = map.get("dataState").toString();
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("tenantCode", map.get("tenantCode"));
        parMap.put("memberBcode", map.get("memberBcode"));
        // Records are found by tenant and memberBcode, and only the first row is used.
        QueryResult<WaWaiteruser> waWaiteruserQueryResult = queryWaiteruserPage(parMap);
        if (null == waWaiteruserQueryResult || ListUtil.isEmpty(waWaiteruserQueryResult.getList())) {
            logger.error("wa.WaWaiteruserServiceImpl.updateWaiterDataState.waWaiteruserQueryResult.null", parMap.toString());
            return;
        }
        WaWaiteruser waiteruserByCode = waWaiteruserQueryResult.getList().get(0);
        parMap.clear();
        // Trace: input "-1" looks for Sc rows in state 0, input "0" looks for rows in state -1,
        // and any other value such as "1" also looks for -1.
        if ("-1".equals(dataState)) {
            parMap.put("dataState", 0);
        } else {
            parMap.put("dataState", -1);
        }
        parMap.put("tenantCode", waiteruserByCode.getTenantCode());
        parMap.put("waiteruserCode", waiteruserByCode.getWaiteruserCode());
        QueryResult<WaWaiteruserSc> waWaiteruserScQueryResult = waWaiteruserScService.queryWaiteruserScPage(parMap);
        if (null == waWaiteruserScQueryResult || ListUtil.isEmpty(waWaiteruserScQueryResult.getList())) {
            logger.error("wa.WaWaiteruserServiceImpl.updateWaiterDataState.waWaiteruserScQueryResult.null", parMap.toString());
            return;
        }
        // Trace: "0" moves the first Sc row from -1 to 0; any other input, "1" included, takes the
        // else branch and asks for 0 to -1.
        if ("0".equals(dataState)) {
            waWaiteruserScService.updateWaiteruserScState(waWaiteruserScQueryResult.getList().get(0).getWaiteruserId(), 0, -1, null);
        } else {
            waWaiteruserScService.updateWaiteruserScState(waWaiteruserScQueryResult.getList().get(0).getWaiteruserId(), -1, 0, null);
        }
    }


}
