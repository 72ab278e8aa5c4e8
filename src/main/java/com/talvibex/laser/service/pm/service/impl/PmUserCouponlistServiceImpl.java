/*
 * Manages user coupon records by checking domain objects, copying them onto PmUserCouponlist
 * models, filling defaults and passing them to the injected mapper. Reads and counts log mapper
 * failures and return null or 0. Inserts, updates and deletes wrap failures in ApiException and
 * check how many rows were affected. The mapper must be set through the setter before any other
 * method runs.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserCouponlistMapper;
import com.talvibex.laser.service.pm.domain.PmUserCouponlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponlistReDomain;
import com.talvibex.laser.service.pm.model.PmUserCouponlist;
import com.talvibex.laser.service.pm.service.PmUserCouponlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户优惠券服务类
 *
 */
public class PmUserCouponlistServiceImpl extends BaseServiceImpl implements PmUserCouponlistService {
    /**
     * Prefix for every log message and every ApiException code raised here, followed by the
     * private method name and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmUserCouponlistServiceImpl";

    private PmUserCouponlistMapper pmUserCouponlistMapper;

    public void setPmUserCouponlistMapper(PmUserCouponlistMapper pmUserCouponlistMapper) {
        this.pmUserCouponlistMapper = pmUserCouponlistMapper;
    }

    /**
     * Reads the current time from the database through the mapper. If that query fails, the error
     * is logged and null is returned, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.pmUserCouponlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and one or more messages ending in ";"
     * otherwise. Callers treat any non-blank result as a failure. A null domain gets its own
     * message, so the later getters never run on null.
     */
    private String checkUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) {
        if (null == pmUserCouponlistDomain) {
            return "参数为空";
        }
        String errorInfo = "";
         if (StringUtils.isBlank(pmUserCouponlistDomain.getTenantCode())){
           errorInfo += "TenantCode为空;";
         }
         return errorInfo;
    }

    /**
     * Fills in only what the caller left empty: dataState 0, gmtCreate, and a UUID code.
     * gmtModified is always overwritten. The two getSysDate calls are separate database queries,
     * so the create and modified times can differ slightly.
     */
    private void setUserCouponlistDefault(PmUserCouponlist pmUserCouponlist) {
        if (null == pmUserCouponlist) {
            return;
        }
        if (null == pmUserCouponlist.getDataState()) {
            pmUserCouponlist.setDataState(0);
        }
        if (null == pmUserCouponlist.getGmtCreate()) {
            pmUserCouponlist.setGmtCreate(this.getSysDate());
        }
        pmUserCouponlist.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(pmUserCouponlist.getUsercouponlistCode())) {
            pmUserCouponlist.setUsercouponlistCode(this.createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper fails and when it actually returns 0, so callers cannot tell
     * the two apart.
     */
    private int getUserCouponlistMaxCode() {
        try {
            return this.pmUserCouponlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponlistMaxCode",e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate, dataState and the code keep whatever the
     * copied model holds.
     */
    private void setUserCouponlistUpdataDefault(PmUserCouponlist pmUserCouponlist) {
        if (null == pmUserCouponlist) {
            return;
        }
        pmUserCouponlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. Any insert failure becomes an ApiException that keeps
     * the cause.
     */
    private void saveUserCouponlistModel(PmUserCouponlist pmUserCouponlist) throws ApiException {
        if (null == pmUserCouponlist) {
            return;
        }
        try {
            this.pmUserCouponlistMapper.insert(pmUserCouponlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCouponlistModel.ex",e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise the whole list goes to one insertBatch call, so a
     * failure surfaces as a single exception for the batch.
     */
    private void saveUserCouponlistBatchModel(List<PmUserCouponlist> pmUserCouponlistList) throws ApiException {
        if (null == pmUserCouponlistList || pmUserCouponlistList.isEmpty()) {
            return;
        }
        try {
            this.pmUserCouponlistMapper.insertBatch(pmUserCouponlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCouponlistBatchModel.ex",e);
        }
    }

    /**
     * A null id or a failed query both give null, the same result as a missing row.
     */
    private PmUserCouponlist getUserCouponlistModelById(Integer usercouponlistId) {
        if (null == usercouponlistId) {
            return null;
        }
        try {
            return this.pmUserCouponlistMapper.selectByPrimaryKey(usercouponlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponlistModelById",e);
            return null;
        }
    }

    private PmUserCouponlist getUserCouponlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmUserCouponlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponlistModelByCode",e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or several rows (duplicate codes)
     * throw the .num code.
     */
    private void delUserCouponlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.pmUserCouponlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserCouponlistModelByCode.ex",e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delUserCouponlistModelByCode.num");
        }
    }

    /**
     * Like the delete by code, this requires exactly one deleted row. A null id returns quietly
     * without deleting anything.
     */
    private void deleteUserCouponlistModel(Integer usercouponlistId) throws ApiException {
        if (null == usercouponlistId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmUserCouponlistMapper.deleteByPrimaryKey(usercouponlistId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteUserCouponlistModel.ex",ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUserCouponlistModel.num");
        }
    }

    /**
     * Throws .num unless exactly one row is updated, for example when the primary key no longer
     * exists.
     */
    private void updateUserCouponlistModel(PmUserCouponlist pmUserCouponlist) throws ApiException {
        if (null == pmUserCouponlist) {
            return;
        }
        int num = 0;
        try {
            num = this.pmUserCouponlistMapper.updateByPrimaryKeySelective(pmUserCouponlist);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateUserCouponlistModel.ex",ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUserCouponlistModel.num");
        }
    }

    /**
     * Unlike the other writes, any positive row count is accepted here. A null id or state returns
     * without touching the database. oldDataState is put in the map even when null, and how it is
     * used is up to the mapper's updateStateByPrimaryKey.
     */
    private void updateStateUserCouponlistModel(Integer usercouponlistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == usercouponlistId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("usercouponlistId", usercouponlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmUserCouponlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponlistModel.ex",ex);
        }
        if (num > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponlistModel.null");
        }
    }

    /**
     * Only the code and the new state are checked. A blank tenantCode is still passed to
     * updateStateByCode. Zero matching rows throws the .null code.
     */
    private void updateStateUserCouponlistModelByCode(String tenantCode, String usercouponlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(usercouponlistCode)|| null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponlistCode", usercouponlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmUserCouponlistMapper.updateStateByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponlistModelByCode.ex",ex);
        }
        if (num > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponlistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, so on update they overwrite the loaded
     * row, or onto a new model on create. If copying fails the error is logged and null is
     * returned instead of a half-copied model.
     */
    private PmUserCouponlist makeUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain, PmUserCouponlist pmUserCouponlist) {
        if (null == pmUserCouponlistDomain) {
            return null;
        }
        if (null == pmUserCouponlist) {
            pmUserCouponlist = new PmUserCouponlist();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserCouponlist, pmUserCouponlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserCouponlist", e);
            return null;
        }
        return pmUserCouponlist;
    }

    /**
     * Builds a response domain by copying the model's properties. A null model or a failed copy
     * gives null.
     */
    private PmUserCouponlistReDomain makePmUserCouponlistReDomain(PmUserCouponlist pmUserCouponlist) {
        if (null == pmUserCouponlist) {
            return null;
        }
        PmUserCouponlistReDomain reDomain = new PmUserCouponlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmUserCouponlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmUserCouponlistReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * The map is passed to the mapper unchanged, so paging and filter keys are whatever the caller
     * put in it. A failure gives null, not an empty list.
     */
    private List<PmUserCouponlist> queryUserCouponlistModelPage(Map<String, Object> map) {
        try {
            return pmUserCouponlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserCouponlistModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the list query so the total matches its filters. A failure leaves the
     * count at 0.
     */
    private int countUserCouponlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmUserCouponlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserCouponlist", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves. It checks the domain, converts it and fills defaults,
     * so a blank tenantCode throws before anything reaches the database.
     */
    private PmUserCouponlist createPmUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) {
        String errorInfo = checkUserCouponlist(pmUserCouponlistDomain); //校验
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveUserCouponlist.checkUserCouponlist",errorInfo);
        }
        PmUserCouponlist pmUserCouponlist = this.makeUserCouponlist(pmUserCouponlistDomain, null); //domain转换成model
        setUserCouponlistDefault(pmUserCouponlist); //设置默认值
        return pmUserCouponlist;
    }
    @Override
    public String saveUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) throws ApiException {
        PmUserCouponlist pmUserCouponlist=createPmUserCouponlist(pmUserCouponlistDomain);
        saveUserCouponlistModel(pmUserCouponlist); //保存
        return pmUserCouponlist.getUsercouponlistCode();
    }

    @Override
    public String saveUserCouponlistBatch(List<PmUserCouponlistDomain> pmUserCouponlistDomainList) throws ApiException {
        if (null == pmUserCouponlistDomainList || pmUserCouponlistDomainList.isEmpty()) {
            return null;
        }
        List<PmUserCouponlist> pmUserCouponlistList = new ArrayList<PmUserCouponlist>();
        // Stays "" only until the loop runs, which always happens once the empty-list guard has
        // passed.
        String code="";
        for (PmUserCouponlistDomain pmUserCouponlistDomain : pmUserCouponlistDomainList) {
            PmUserCouponlist pmUserCouponlist = createPmUserCouponlist(pmUserCouponlistDomain);//设置默认值
            code=pmUserCouponlist.getUsercouponlistCode();
            pmUserCouponlistList.add(pmUserCouponlist);
        }
        saveUserCouponlistBatchModel(pmUserCouponlistList); //保存(批量)
        return code;
    }

    @Override
    public void updateUserCouponlistState(Integer usercouponlistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateUserCouponlistModel(usercouponlistId, dataState, oldDataState);
    }

    @Override
    public void updateUserCouponlistStateByCode(String tenantCode, String usercouponlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateUserCouponlistModelByCode(tenantCode, usercouponlistCode, dataState, oldDataState);
    }

    @Override
    public void updateUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) throws ApiException {
        // The check must run before the lookup, because it guarantees the domain is not null
        // before getUsercouponlistId is called on it.
        String errorInfo = checkUserCouponlist(pmUserCouponlistDomain); //校验
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateUserCouponlist.checkUserCouponlist",errorInfo);
        }
        // Loads the existing row so that makeUserCouponlist copies the domain on top of it instead
        // of onto a blank model.
        PmUserCouponlist oldPmUserCouponlist = this.getUserCouponlistModelById(pmUserCouponlistDomain.getUsercouponlistId());
        // A missing row and a failed lookup both end here, because getUserCouponlistModelById
        // returns null in both cases.
        if (null == oldPmUserCouponlist) {
            throw new ApiException(SYS_CODE + ".updateUserCouponlist.null", "数据为空");
        }
        PmUserCouponlist pmUserCouponlist = makeUserCouponlist(pmUserCouponlistDomain, oldPmUserCouponlist); //domain转换成model
        setUserCouponlistUpdataDefault(pmUserCouponlist); //设置默认值
        updateUserCouponlistModel(pmUserCouponlist); //更新
    }

    @Override
    public PmUserCouponlist getUserCouponlist(Integer usercouponlistId) {
        return getUserCouponlistModelById(usercouponlistId);
    }

    @Override
    public void deleteUserCouponlist(Integer usercouponlistId) throws ApiException {
        deleteUserCouponlistModel(usercouponlistId); //删除
    }

    @Override
    public QueryResult<PmUserCouponlist> queryUserCouponlistPage(Map<String, Object> map) {
        List<PmUserCouponlist> list = queryUserCouponlistModelPage(map);
        QueryResult<PmUserCouponlist> result = new QueryResult<PmUserCouponlist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUserCouponlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PmUserCouponlist getUserCouponlistByCode(String tenantCode, String usercouponlistCode) throws ApiException {
        // The map always holds two keys, even when both values are null, so the empty-map guard in
        // getUserCouponlistModelByCode never stops a lookup made from here.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("usercouponlistCode",usercouponlistCode);
        return getUserCouponlistModelByCode(map);
    }

    @Override
    public void deleteUserCouponlistByCode(String tenantCode, String usercouponlistCode) throws ApiException {
        // Both keys are always present, so the delete always reaches delByCode and throws unless
        // exactly one row matches.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("usercouponlistCode",usercouponlistCode);
        delUserCouponlistModelByCode(map); //删除
    }

}
