/*
 * Stores, reads, updates and deletes OcsOcsTimeSc records through an injected OcsOcsTimeScMapper,
 * turning incoming OcsOcsTimeScDomain objects into models by property copying. Inserts pass
 * through createOcsOcsTimeSc, which validates the tenant code, copies the domain and fills
 * defaults before the mapper call, while updates first load the stored row by id and overlay the
 * domain onto it. Write helpers wrap mapper failures in ApiException and check affected-row
 * counts; most read helpers log failures and return null or 0. The mapper must be set through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.oncustomerservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcsTimeScMapper;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeScDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeScReDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeSc;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsTimeScService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcsOcsTimeScServiceImpl extends BaseServiceImpl implements OcsOcsTimeScService {
    private static final String SYS_CODE = "ocs.OcsOcsTimeScServiceImpl";

    /**
     * Shared by every method and assigned only through setOcsOcsTimeScMapper, so a call made
     * before that setter runs meets a null field.
     */
    private OcsOcsTimeScMapper ocsOcsTimeScMapper;

    public void setOcsOcsTimeScMapper(OcsOcsTimeScMapper ocsOcsTimeScMapper) {
        this.ocsOcsTimeScMapper = ocsOcsTimeScMapper;
    }

    /**
     * Takes the current time from the mapper rather than the local clock; on any mapper failure it
     * logs and returns null, and the timestamps set from it are then null.
     */
    private Date getSysDate() {
        try {
            return this.ocsOcsTimeScMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.getSysDate", e);
        }
        return null;
    }

    // 传参判断
    private String checkOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) {
        // An empty result means the domain passed; a null domain gives a fixed message and a blank
        // tenant code appends one semicolon-terminated entry, so callers treat any non-blank
        // return as a rejection.
        if (null == ocsOcsTimeScDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocsOcsTimeScDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    // 保存默认
    private void setOcsOcsTimeScDefault(OcsOcsTimeSc ocsOcsTimeSc) {
        if (null == ocsOcsTimeSc) {
            return;
        }
        // Missing dataState defaults to 0, and one date from getSysDate serves both timestamps, so
        // a new record gets equal gmtCreate and gmtModified unless the caller supplied gmtCreate.
        if (null == ocsOcsTimeSc.getDataState()) {
            ocsOcsTimeSc.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocsOcsTimeSc.getGmtCreate()) {
            ocsOcsTimeSc.setGmtCreate(date);
        }
        ocsOcsTimeSc.setGmtModified(date);

        // A blank code is replaced by a generated UUID string; saveOcsOcsTimeSc returns this code,
        // so a caller that sent none learns the generated one.
        if (StringUtils.isBlank(ocsOcsTimeSc.getOcstimeScCode())) {
            ocsOcsTimeSc.setOcstimeScCode(createUUIDString());
        }
    }

    // 获取最大的会话编码
    private int getOcsOcsTimeScMaxCode() {
        // A mapper failure is logged and leaves 0, which looks the same as a real maximum of 0.
        int code = 0;
        try {
            code = this.ocsOcsTimeScMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.getOcsOcsTimeScMaxCode", e);
        }
        return code;
    }

    // 更新默认
    private void setOcsOcsTimeScUpdataDefault(OcsOcsTimeSc ocsOcsTimeSc) {
        if (null == ocsOcsTimeSc) {
            return;
        }
        // Only the modification time changes on update; gmtCreate and dataState keep whatever the
        // copied record holds.
        ocsOcsTimeSc.setGmtModified(getSysDate());
    }

    // 保存会话
    private void saveOcsOcsTimeScModel(OcsOcsTimeSc ocsOcsTimeSc) throws ApiException {
        if (null == ocsOcsTimeSc) {
            return;
        }
        try {
            this.ocsOcsTimeScMapper.insert(ocsOcsTimeSc);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.saveOcsOcsTimeScModel.ex", e);
        }
    }

    // 批量插入
    private void saveOcsOcsTimeScBatchModel(List<OcsOcsTimeSc> ocsOcsTimeScList) throws ApiException {
        // A null or empty list returns before the mapper, so insertBatch is never called with an
        // empty list.
        if (null == ocsOcsTimeScList || ocsOcsTimeScList.isEmpty()) {
            return;
        }
        try {
            this.ocsOcsTimeScMapper.insertBatch(ocsOcsTimeScList);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.saveOcsOcsTimeScBatchModel.ex", e);
        }
    }

    // 根据主键编号查询客服对话详情信息
    private OcsOcsTimeSc getOcsOcsTimeScModelById(Integer ocstimeId) {
        if (null == ocstimeId) {
            return null;
        }
        // Lookup failures are logged and turned into null, so callers can't tell a missing row
        // from a failed query.
        try {
            return this.ocsOcsTimeScMapper.selectByPrimaryKey(ocstimeId);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.getOcsOcsTimeScModelById", e);
        }
        return null;
    }

    // 根据会话编号查询客服对话信息
    private OcsOcsTimeSc getOcsOcsTimeScModelByCode(Map<String, Object> map) {
        // Null or empty criteria return null without querying, so no lookup without conditions
        // reaches the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocsOcsTimeScMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.getOcsOcsTimeScModelByCode", e);
        }
        return null;
    }

    // 根据编码删除信息
    private void delOcsOcsTimeScModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // The deleted-row count is kept but not checked, so a code that matches nothing returns
        // normally, unlike deleteOcsOcsTimeScModel; ApiException is thrown here without a throws
        // clause, so it is an unchecked exception.
        int j = 0;
        try {
            j = this.ocsOcsTimeScMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.delOcsOcsTimeScModelByCode.ex", e);
        }
    }

    // 删除
    private void deleteOcsOcsTimeScModel(Integer ocstimeId) throws ApiException {
        if (null == ocstimeId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeScMapper.deleteByPrimaryKey(ocstimeId);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.deleteOcsOcsTimeScModel.ex", e);
        }
        // Exactly one affected row is required; a count of 0, as for an unknown id, throws the
        // .num error.
        if (1 != i) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.deleteOcsOcsTimeScModel.num");
        }
    }

    // 修改
    private void updateOcsOcsTimeScModel(OcsOcsTimeSc ocsOcsTimeSc) throws ApiException {
        if (null == ocsOcsTimeSc) {
            return;
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeScMapper.updateByPrimaryKey(ocsOcsTimeSc);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateOcsOcsTimeScModel.ex", e);
        }
        // As with delete, the full-row update must report exactly one row, otherwise the .num
        // error is thrown.
        if (1 != i) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateOcsOcsTimeScModel.num");
        }
    }

    // 修改状态
    private void updateStateOcsOcsTimeScModel(Integer ocstimeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ocstimeId || null == dataState) {
            return;
        }
        // Fixed keys go in first and expmap is merged afterwards, so an expmap entry with the same
        // key, such as dataState, replaces the argument value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ocstimeId", ocstimeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeScMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateStateOcsOcsTimeScModel.ex", e);
        }
        // Any positive count passes, so a change touching several rows is accepted; 0 throws the
        // .null error.
        if (i <= 0) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateStateOcsOcsTimeScModel.null");
        }
    }

    // 根据编码更改状态
    private void updateStateOcsOcsTimeScModelByCode(String tenantCode, String ocstimeScCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(ocstimeScCode) || null == dataState) {
            return;
        }
        // The tenant code is not checked here and may be put in as null; the public caller rejects
        // a blank one before reaching this.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocstimeScCode", ocstimeScCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeScMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateStateOcsOcsTimeScModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateStateOcsOcsTimeScModelByCode.null");
        }
    }

    // 查询信息生成修改表对象
    private OcsOcsTimeSc makeOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain, OcsOcsTimeSc ocsOcsTimeSc) {
        if (null == ocsOcsTimeScDomain) {
            return null;
        }
        // With no existing record a fresh model is created; with one, the domain's properties are
        // copied onto that loaded row, which is how updateOcsOcsTimeSc builds on values read from
        // the database. A copy failure is logged and yields null rather than throwing.
        if (null == ocsOcsTimeSc) {
            ocsOcsTimeSc = new OcsOcsTimeSc();
        }
        try {
            BeanUtils.copyAllPropertys(ocsOcsTimeSc, ocsOcsTimeScDomain);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.makeOcsOcsTimeSc", e);
            return null;
        }
        return ocsOcsTimeSc;
    }

    // 查询信息生成输出对象
    private OcsOcsTimeScReDomain makeOcsOcsTimeScReDomain(OcsOcsTimeSc ocsOcsTimeSc) {
        if (null == ocsOcsTimeSc) {
            return null;
        }
        // Built the same way as the model, from a new output object; a copy failure is logged and
        // returns null.
        OcsOcsTimeScReDomain reDomain = new OcsOcsTimeScReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocsOcsTimeSc);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.makeOcsOcsTimeScReDomain", e);
            return null;
        }
        return reDomain;
    }

    @Override
    public List<OcsOcsTimeSc> queryOcsOcsTimeScModelPage(Map<String, Object> parammap) {
        // The whole parameter map goes to the mapper unchanged, so paging and filter keys are
        // whatever the caller supplies; a failure gives null instead of an empty list.
        try {
            return this.ocsOcsTimeScMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.queryOcsOcsTimeScModel", e);
        }
        return null;
    }

    /**
     * 根据查询条件查询信息个数
     * 
     * @param map 查询条件
     * @return
     */
    private int countOcsOcsTimeSc(Map<String, Object> map) {
        // A mapper failure is logged and reported as a count of 0.
        int i = 0;
        try {
            i = this.ocsOcsTimeScMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.countOcsOcsTimeSc", e);
        }
        return i;
    }

    // 生成对象
    private OcsOcsTimeSc createOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) {
        // Validation runs before any copying, so a blank tenant code throws with the collected
        // message and nothing reaches the mapper.
        String msg = checkOcsOcsTimeSc(ocsOcsTimeScDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.saveOcsOcsTimeSc.checkOcsOcsTimeSc", msg);
        }
        OcsOcsTimeSc ocsOcsTimeSc = makeOcsOcsTimeSc(ocsOcsTimeScDomain, null);
        setOcsOcsTimeScDefault(ocsOcsTimeSc);
        return ocsOcsTimeSc;
    }

    @Override
    public String saveOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) throws ApiException {
        // The returned code is the one present after defaults were applied, either supplied by the
        // caller or generated.
        OcsOcsTimeSc ocsOcsTimeSc = createOcsOcsTimeSc(ocsOcsTimeScDomain);
        saveOcsOcsTimeScModel(ocsOcsTimeSc);
        return ocsOcsTimeSc.getOcstimeScCode();
    }

    @Override
    public String saveOcsOcsTimeScBatch(List<OcsOcsTimeScDomain> ocsOcsTimeScDomainList) throws ApiException {
        if (null == ocsOcsTimeScDomainList || ocsOcsTimeScDomainList.isEmpty()) {
            return null;
        }
        List<OcsOcsTimeSc> ocsOcsTimeScList = new ArrayList<OcsOcsTimeSc>();
        String code = "";
        // Every domain is validated and converted before the single batch insert, so one invalid
        // element throws and nothing is inserted; only the last element's code is returned, e.g.
        // for three records the third code comes back.
        for (OcsOcsTimeScDomain ocsOcsTimeScDomain : ocsOcsTimeScDomainList) {
            OcsOcsTimeSc ocsOcsTimeSc = createOcsOcsTimeSc(ocsOcsTimeScDomain);
            code = ocsOcsTimeSc.getOcstimeScCode();
            ocsOcsTimeScList.add(ocsOcsTimeSc);
        }
        saveOcsOcsTimeScBatchModel(ocsOcsTimeScList);
        return code;
    }

    @Override
    public void updateOcsOcsTimeScState(Integer ocstimeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState passes this guard, but the helper then returns without updating or
        // throwing.
        if (null == ocstimeId) {
            return;
        }
        updateStateOcsOcsTimeScModel(ocstimeId, dataState, oldDataState, map);
    }

    @Override
    public void updateOcsOcsTimeScStateByCode(String tenantCode, String ocstimeScCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both tenant and code must be non-blank; a blank one returns silently instead of
        // throwing.
        if (StringUtils.isBlank(ocstimeScCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcsOcsTimeScModelByCode(tenantCode, ocstimeScCode, dataState, oldDataState, map);
    }

    @Override
    public void updateOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) throws ApiException {
        String msg = checkOcsOcsTimeSc(ocsOcsTimeScDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateOcsOcsTimeSc.checkOcsOcsTimeSc", msg);
        }
        // The stored row is loaded by the domain's ocstimeId; a null id, a missing row and a
        // failed lookup all end in the .null ApiException.
        OcsOcsTimeSc oldOcsOcsTimeSc = getOcsOcsTimeScModelById(ocsOcsTimeScDomain.getOcstimeId());
        if (null == oldOcsOcsTimeSc) {
            throw new ApiException("ocs.OcsOcsTimeScServiceImpl.updateOcsOcsTimeSc.null", "数据为空");
        }
        // The domain is copied over the loaded row, then only gmtModified is refreshed before the
        // full-row update, which must affect exactly one row.
        OcsOcsTimeSc ocsOcsTimeSc = makeOcsOcsTimeSc(ocsOcsTimeScDomain, oldOcsOcsTimeSc);
        setOcsOcsTimeScUpdataDefault(ocsOcsTimeSc);
        updateOcsOcsTimeScModel(ocsOcsTimeSc);
    }

    @Override
    public OcsOcsTimeSc getOcsOcsTimeSc(Integer ocstimeId) {
        if (null == ocstimeId) {
            return null;
        }
        return getOcsOcsTimeScModelById(ocstimeId);
    }

    @Override
    public void deleteOcsOcsTimeSc(Integer ocstimeId) throws ApiException {
        if (null == ocstimeId) {
            return;
        }
        deleteOcsOcsTimeScModel(ocstimeId);
    }

    @Override
    public QueryResult<OcsOcsTimeSc> queryOcsOcsTimeScPage(Map<String, Object> map) {
        // List and count use the same map, so the record count reflects the same filter; only the
        // record count is set on PageTools, and a failed count shows as 0.
        List<OcsOcsTimeSc> ocsOcsTimeScList = queryOcsOcsTimeScModelPage(map);
        QueryResult<OcsOcsTimeSc> queryResult = new QueryResult<OcsOcsTimeSc>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOcsOcsTimeSc(map));
        queryResult.setPageTools(pt);
        queryResult.setList(ocsOcsTimeScList);
        return queryResult;
    }

    @Override
    public OcsOcsTimeSc getOcsOcsTimeScByMap(Map<String, Object> map) {
        return getOcsOcsTimeScModel(map);
    }

    private OcsOcsTimeSc getOcsOcsTimeScModel(Map<String, Object> parammap) {
        try {
            // Failures are logged under the same key as the page query and return null.
            return ocsOcsTimeScMapper.getOcsOcsTimeScModel(parammap);
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeScServiceImpl.queryOcsOcsTimeScModel", e);
            return null;
        }

    }

    @Override
    public OcsOcsTimeSc getOcsOcsTimeScByCode(String tenantCode, String ocstimeScCode) throws ApiException {
        if (StringUtils.isBlank(ocstimeScCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The lookup is scoped by tenant; both values must be non-blank, otherwise null comes back
        // without a query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocstimeScCode", ocstimeScCode);
        return getOcsOcsTimeScModelByCode(map);
    }

    @Override
    public void deleteOcsOcsTimeScByCode(String tenantCode, String ocstimeCode) throws ApiException {
        if (StringUtils.isBlank(ocstimeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The map carries tenantCode and ocstimeCode, the keys delByCode receives; a mapper
        // failure surfaces as ApiException while a zero count does not.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocstimeCode", ocstimeCode);
        delOcsOcsTimeScModelByCode(map);
    }
}
