/*
 * Stores and reads user invoice records through a mapper. Read helpers log failures and return
 * null or zero, while write helpers turn failures and unexpected row counts into ApiException.
 * Saving checks a domain object (a tenant code is required), copies its properties into a model,
 * fills defaults (state 0, times from the database clock, a generated code) and then inserts it.
 * Updates load the stored row by id, copy the request over it and write it back, while state
 * changes and deletes work by id or by tenant and code. sendSaveUserinvUserinfo builds such a
 * domain from a user, member info and their qualification key/value pairs and saves it.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvUserinvMapper;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.invoice.domain.InvUserinvReDomain;
import com.talvibex.laser.service.invoice.domain.UmUser;
import com.talvibex.laser.service.invoice.domain.UmUserinfo;
import com.talvibex.laser.service.invoice.domain.UmUserinfoQua;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.invoice.service.InvUserinvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvUserinvServiceImpl extends BaseServiceImpl implements InvUserinvService {
    private static final String SYS_CODE = "inv.InvUserinvServiceImpl";

    /**
     * Set through the setter before any call; every read and write in this class goes through this
     * mapper.
     */
    private InvUserinvMapper invUserinvMapper;

    public void setInvUserinvMapper(InvUserinvMapper invUserinvMapper) {
        this.invUserinvMapper = invUserinvMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock. On failure the error is logged
     * and null is returned, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.invUserinvMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid, otherwise a message; callers reject any
     * non-blank result. Only the tenant code is checked, and a null domain gets its own message
     * instead of the field list.
     */
    private String checkUserinv(InvUserinvDomain invUserinvDomain) {
        if (null == invUserinvDomain)
            return "参数为空";
        String s = "";
        if (StringUtils.isBlank(invUserinvDomain.getTenantCode()))
            s = s + "TenantCode为空;";
        return s;
    }

    /**
     * A gmtCreate and a userinvCode supplied by the caller are kept; gmtModified is always
     * overwritten. getSysDate runs once for each time field, so the two times may differ slightly.
     * The generated code comes from createUUIDString in the base class.
     */
    private void setUserinvDefault(InvUserinv invUserinv) {
        if (null == invUserinv)
            return;
        if (null == invUserinv.getDataState())
            invUserinv.setDataState(Integer.valueOf(0));
        if (null == invUserinv.getGmtCreate())
            invUserinv.setGmtCreate(getSysDate());
        invUserinv.setGmtModified(getSysDate());
        if (StringUtils.isBlank(invUserinv.getUserinvCode()))
            invUserinv.setUserinvCode(createUUIDString());
    }

    private int getUserinvMaxCode() {
        int p = 0;
        try {
            p = this.invUserinvMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.getUserinvMaxCode", e);
        }
        return p;
    }

    /**
     * Used on updates: only the modified time is refreshed, gmtCreate is left as loaded, and
     * dataState is filled only when it is null.
     */
    private void setUserinvUpdataDefault(InvUserinv invUserinv) {
        if (null == invUserinv)
            return;
        invUserinv.setGmtModified(getSysDate());
        if (null == invUserinv.getDataState())
            invUserinv.setDataState(Integer.valueOf(0));
    }

    /**
     * A null model is skipped without error; any mapper failure becomes an ApiException wrapping
     * the cause.
     */
    private void saveUserinvModel(InvUserinv invUserinv) throws ApiException {
        if (null == invUserinv)
            return;
        try {
            this.invUserinvMapper.insert(invUserinv);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.saveUserinvModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in a single insertBatch call; a null or empty list does nothing.
     */
    private void saveUserinvBatchModel(List<InvUserinv> invUserinvList) throws ApiException {
        if (null == invUserinvList || invUserinvList.isEmpty())
            return;
        try {
            this.invUserinvMapper.insertBatch(invUserinvList);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.saveUserinvBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the query fails, so callers cannot tell the
     * two apart.
     */
    private InvUserinv getUserinvModelById(Integer userinvId) {
        if (null == userinvId)
            return null;
        InvUserinv p = null;
        try {
            p = this.invUserinvMapper.selectByPrimaryKey(userinvId);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.getUserinvModelById", e);
            return null;
        }
        return p;
    }

    private InvUserinv getUserinvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        InvUserinv p = null;
        try {
            p = this.invUserinvMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.getUserinvModelByCode", e);
            return null;
        }
        return p;
    }

    /**
     * The delete must affect exactly one row. Zero matches (for example, already deleted) or
     * several matches raise the ".num" ApiException.
     */
    private void delUserinvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int i = 0;
        try {
            i = this.invUserinvMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.delUserinvModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("inv.InvUserinvServiceImpl.delUserinvModelByCode.num");
    }

    /**
     * Same exactly-one-row rule as the delete by code: a missing id with 0 rows removed fails with
     * ".num".
     */
    private void deleteUserinvModel(Integer userinvId) throws ApiException {
        if (null == userinvId)
            return;
        int i = 0;
        try {
            i = this.invUserinvMapper.deleteByPrimaryKey(userinvId);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.deleteUserinvModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("inv.InvUserinvServiceImpl.deleteUserinvModel.num");
    }

    /**
     * The update must change exactly one row; a stale or missing id gives 0 and raises ".num".
     */
    private void updateUserinvModel(InvUserinv invUserinv) throws ApiException {
        if (null == invUserinv)
            return;
        int i = 0;
        try {
            i = this.invUserinvMapper.updateByPrimaryKeySelective(invUserinv);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.updateUserinvModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("inv.InvUserinvServiceImpl.updateUserinvModel.num");
        }
    }

    /**
     * Nothing happens when the id or new state is null. oldDataState is put even when null. expmap
     * entries are merged last, so they overwrite the three fixed keys if they share names. Unlike
     * update and delete, any positive count is accepted; only 0 fails.
     */
    private void updateStateUserinvModel(Integer userinvId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == userinvId || null == dataState)
            return;
        Map<String, Object> map = new HashMap();
        map.put("userinvId", userinvId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int i = 0;
        try {
            i = this.invUserinvMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.updateStateUserinvModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("inv.InvUserinvServiceImpl.updateStateUserinvModel.null");
    }

    /**
     * Only a blank userinvCode or a null dataState makes this a silent no-op; tenantCode is passed
     * on even if blank or null.
     */
    private void updateStateUserinvModelByCode(String tenantCode, String userinvCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(userinvCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinvCode", userinvCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int i = 0;
        try {
            i = this.invUserinvMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvUserinvServiceImpl.updateStateUserinvModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("inv.InvUserinvServiceImpl.updateStateUserinvModelByCode.null");
    }

    /**
     * When a stored row is passed in, it is the copy target, so the request's properties are
     * written onto it. A copy failure is logged and returns null.
     */
    private InvUserinv makeUserinv(InvUserinvDomain invUserinvDomain, InvUserinv invUserinv) {
        if (null == invUserinvDomain)
            return null;
        if (null == invUserinv)
            invUserinv = new InvUserinv();
        try {
            BeanUtils.copyAllPropertys(invUserinv, invUserinvDomain);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.makeUserinv", e);
            return null;
        }
        return invUserinv;
    }

    private InvUserinvReDomain makeInvUserinvReDomain(InvUserinv invUserinv) {
        if (null == invUserinv)
            return null;
        InvUserinvReDomain invUserinvReDomain = new InvUserinvReDomain();
        try {
            BeanUtils.copyAllPropertys(invUserinvReDomain, invUserinv);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.makeInvUserinvReDomain", e);
            return null;
        }
        return invUserinvReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so any paging or filter keys are whatever the
     * caller supplied. Returns null on failure.
     */
    private List<InvUserinv> queryUserinvModelPage(Map<String, Object> parammap) {
        try {
            return this.invUserinvMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.queryUserinvModel", e);
        }
        return null;
    }

    /**
     * A failure is logged and reported as a count of 0.
     */
    private int countUserinv(Map<String, Object> map) {
        int p = 0;
        try {
            p = this.invUserinvMapper.count(map);
        } catch (Exception e) {
            this.logger.error("inv.InvUserinvServiceImpl.countUserinv", e);
        }
        return p;
    }

    /**
     * Validates, copies and fills defaults but does not insert; both the single and the batch save
     * share it, so validation errors come out as the same saveUserinv.checkUserinv exception.
     */
    private InvUserinv createInvUserinv(InvUserinvDomain invUserinvDomain) {
        String err = checkUserinv(invUserinvDomain);
        if (StringUtils.isNotBlank(err))
            throw new ApiException("inv.InvUserinvServiceImpl.saveUserinv.checkUserinv", err);
        InvUserinv invUserinv = makeUserinv(invUserinvDomain, null);
        setUserinvDefault(invUserinv);
        return invUserinv;
    }

    /**
     * Returns the record's code, which is the generated UUID when the caller left it blank.
     */
    public String saveUserinv(InvUserinvDomain invUserinvDomain) throws ApiException {
        InvUserinv invUserinv = createInvUserinv(invUserinvDomain);
        saveUserinvModel(invUserinv);
        return invUserinv.getUserinvCode();
    }


    /**
     * Every element is built and checked before the single batch insert, so one invalid element
     * throws before any row is written. Only the last element's code is returned: for three
     * domains, the third one's code.
     */
    public String saveUserinvBatch(List<InvUserinvDomain> invUserinvDomainList) throws ApiException {
        if (null == invUserinvDomainList || invUserinvDomainList.isEmpty())
            return null;
        List<InvUserinv> invUserinvList = new ArrayList<>();
        String code = "";
        for (InvUserinvDomain invUserinvDomain : invUserinvDomainList) {
            InvUserinv invUserinv = createInvUserinv(invUserinvDomain);
            code = invUserinv.getUserinvCode();
            invUserinvList.add(invUserinv);
        }
        saveUserinvBatchModel(invUserinvList);
        return code;
    }


    /**
     * A null id or state makes this a silent no-op instead of an error.
     */
    public void updateUserinvState(Integer userinvId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateUserinvModel(userinvId, dataState, oldDataState, map);
    }


    public void updateUserinvStateByCode(String tenantCode, String userinvCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateUserinvModelByCode(tenantCode, userinvCode, dataState, oldDataState, map);
    }


    /**
     * The domain must carry userinvId. Without it, or with no stored row, the lookup yields null
     * and the "null" ApiException is raised.
     */
    public void updateUserinv(InvUserinvDomain invUserinvDomain) throws ApiException {
        String err = checkUserinv(invUserinvDomain);
        if (StringUtils.isNotBlank(err))
            throw new ApiException("inv.InvUserinvServiceImpl.updateUserinv.checkUserinv", err);
        InvUserinv oldInvUserinv = getUserinvModelById(invUserinvDomain.getUserinvId());
        if (null == oldInvUserinv)
            throw new ApiException("inv.InvUserinvServiceImpl.updateUserinv.null", "数据为空");
        // The loaded row is the copy target, so the write-back starts from the stored values with
        // the request copied on top.
        InvUserinv invUserinv = makeUserinv(invUserinvDomain, oldInvUserinv);
        // dataState keeps the stored or requested state and is set to 0 only when it is missing.
        setUserinvUpdataDefault(invUserinv);
        updateUserinvModel(invUserinv);
    }


    /**
     * Null means either no such id or a failed query.
     */
    public InvUserinv getUserinv(Integer userinvId) {
        return getUserinvModelById(userinvId);
    }


    public void deleteUserinv(Integer userinvId) throws ApiException {
        deleteUserinvModel(userinvId);
    }


    /**
     * The list and the count use the same map. If either query fails, the result can hold a null
     * list or a record count of 0 while the other part is still filled. Only the record count is
     * set on PageTools.
     */
    public QueryResult<InvUserinv> queryUserinvPage(Map<String, Object> map) {
        List<InvUserinv> list = queryUserinvModelPage(map);
        QueryResult<InvUserinv> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinv(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }


    /**
     * Both keys are always put, even when null, so the map is never empty and the lookup always
     * runs.
     */
    public InvUserinv getUserinvByCode(String tenantCode, String userinvCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinvCode", userinvCode);
        return getUserinvModelByCode(map);
    }


    /**
     * Fails with an ApiException unless exactly one row matches the tenant and code pair.
     */
    public void deleteUserinvByCode(String tenantCode, String userinvCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinvCode", userinvCode);
        delUserinvModelByCode(map);
    }

    /**
     * Only the "invinsert" operation type saves anything; any other value returns "success" at
     * once. The invoice type is fixed to "1". Save failures propagate as exceptions, so "success"
     * is returned only after the insert.
     */
    @Override
    public String sendSaveUserinvUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (!"invinsert".equals(optype))
            return "success";
        InvUserinvDomain invUserinvDomain = new InvUserinvDomain();
        invUserinvDomain.setUserCode(umUser.getUserCode());
        invUserinvDomain.setUserName(umUser.getUserName());
        invUserinvDomain.setMemberCode(umUserinfo.getUserinfoCode());
        invUserinvDomain.setMemberName(umUserinfo.getUserinfoCompname());
        invUserinvDomain.setUserinvType("1");
        // Each qualification key fills one or two fields. The value holds the code and value1
        // holds the name for the province, city, road and area keys. If a key appears more than
        // once, the later entry wins.
        List<UmUserinfoQua> umUserinfoQuaList = umUserinfo.getUmUserinfoQuaList();
        if (ListUtil.isNotEmpty(umUserinfoQuaList)) {
            for (UmUserinfoQua umUserinfoQua : umUserinfoQuaList) {
                // The constant is on the left of equals, so an entry with a null key simply
                // matches nothing.
                if ("USERINV_MEMBER".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvMember(umUserinfoQua.getUserinfoQuaVaule());
                if ("USERINV_PHONE".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvPhone(umUserinfoQua.getUserinfoQuaVaule());
                if ("USERINV_NO".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvNo(umUserinfoQua.getUserinfoQuaVaule());
                if ("USERINV_PROVINCE".equals(umUserinfoQua.getUserinfoQuaKey())) {
                    invUserinvDomain.setProvinceCode(umUserinfoQua.getUserinfoQuaVaule());
                    invUserinvDomain.setProvinceName(umUserinfoQua.getUserinfoQuaVaule1());
                }
                if ("USERINV_CITY".equals(umUserinfoQua.getUserinfoQuaKey())) {
                    invUserinvDomain.setCityCode(umUserinfoQua.getUserinfoQuaVaule());
                    invUserinvDomain.setCityName(umUserinfoQua.getUserinfoQuaVaule1());
                }
                if ("USERINV_ROAD".equals(umUserinfoQua.getUserinfoQuaKey())) {
                    invUserinvDomain.setRoadCode(umUserinfoQua.getUserinfoQuaVaule());
                    invUserinvDomain.setRoadName(umUserinfoQua.getUserinfoQuaVaule1());
                }
                if ("USERINV_AREA".equals(umUserinfoQua.getUserinfoQuaKey())) {
                    invUserinvDomain.setAreaCode(umUserinfoQua.getUserinfoQuaVaule());
                    invUserinvDomain.setAreaName(umUserinfoQua.getUserinfoQuaVaule1());
                }
                if ("BANK_NAME".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvBankname(umUserinfoQua.getUserinfoQuaVaule());
                if ("BANK_CODE".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvBankno(umUserinfoQua.getUserinfoQuaVaule());
                // The same address value goes into both address fields.
                if ("USERINV_ADDRESS".equals(umUserinfoQua.getUserinfoQuaKey())) {
                    invUserinvDomain.setUserinvAdd(umUserinfoQua.getUserinfoQuaVaule());
                    invUserinvDomain.setUserinvUadd(umUserinfoQua.getUserinfoQuaVaule());
                }
                if ("USERINV_UEAMIL".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvUeamil(umUserinfoQua.getUserinfoQuaVaule());
                if ("USERINV_UPHONE".equals(umUserinfoQua.getUserinfoQuaKey()))
                    invUserinvDomain.setUserinvUphone(umUserinfoQua.getUserinfoQuaVaule());
            }
        }
        // The tenant code comes from the member info; if it is blank, saveUserinv rejects the
        // whole record during validation.
        invUserinvDomain.setTenantCode(umUserinfo.getTenantCode());
        saveUserinv(invUserinvDomain);
        return "success";
    }
}
