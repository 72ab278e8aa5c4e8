/*
 * Stores, reads, updates and deletes points-user records through a mapper, and turns between the
 * service domain objects and the stored model. Saves go through one chain: check the domain, copy
 * it into a model, fill defaults, then insert. Updates load the stored row by id, copy the domain
 * onto it and refresh the modification time before writing it back. Record-level operations are
 * keyed either by the numeric id or by the tenant code plus points-user code. Mapper failures on
 * writes become ApiException, while failed reads are logged and give null or zero.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsUsersMapper;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersReDomain;
import com.talvibex.laser.service.reb.model.RebPointsUsers;
import com.talvibex.laser.service.reb.service.RebPointsUsersService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebPointsUsersServiceImpl extends BaseServiceImpl implements RebPointsUsersService {
    private static final String SYS_CODE = "reb.RebPointsUsersServiceImpl";

    /**
     * Injected by the setter and used for every database call here, so it must be set before any
     * public method runs.
     */
    private RebPointsUsersMapper rebPointsUsersMapper;

    public void setRebPointsUsersMapper(RebPointsUsersMapper rebPointsUsersMapper) {
        this.rebPointsUsersMapper = rebPointsUsersMapper;
    }

    /**
     * Takes the current time from the database, not the JVM; on failure it logs and returns null,
     * so timestamps stamped from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rebPointsUsersMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means valid and any non-blank result is treated by callers as a failure; a
     * null domain gives a fixed message, otherwise problems are joined with a trailing semicolon,
     * and only the tenant code is checked.
     */
    private String checkRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) {
        String info;
        if (null == rebPointsUsersDomain) {
            return "参数为空";
        }
        info = "";
        if (StringUtils.isBlank(rebPointsUsersDomain.getTenantCode())) {
            info =info + "TenantCode为空;";
        }
        return info;
    }

    /**
     * Reads the database time once, so a new record gets equal create and modified times;
     * dataState defaults to 0 and gmtCreate is only filled when absent, while gmtModified is
     * always overwritten.
     */
    private void setRebPointsUsersDefault(RebPointsUsers rebPointsUsers) {
        if (null == rebPointsUsers) {
            return;
        }
        if (null == rebPointsUsers.getDataState()) {
            rebPointsUsers.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == rebPointsUsers.getGmtCreate()) {
            rebPointsUsers.setGmtCreate(sysDate);
        }
        rebPointsUsers.setGmtModified(sysDate);

        // A code the caller supplies is kept; only a blank code is generated, with the record's
        // tenant code passed to the inherited getNo.
        if (StringUtils.isBlank(rebPointsUsers.getPointsUserCode()))
            rebPointsUsers.setPointsUserCode(getNo(null, "RebPointsUsers", "rebPointsUsers", rebPointsUsers.getTenantCode()));
    }

    /**
     * Returns 0 when the mapper call fails, the same value as an empty table would give.
     */
    private int getRebPointsUsersMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rebPointsUsersMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.getRebPointsUsersMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * merged model carries.
     */
    private void setRebPointsUsersUpdataDefault(RebPointsUsers rebPointsUsers) {
        if (null == rebPointsUsers)
            return;
        rebPointsUsers.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is rethrown as ApiException with
     * the cause attached.
     */
    private void saveRebPointsUsersModel(RebPointsUsers rebPointsUsers) throws ApiException {
        if (null == rebPointsUsers)
            return;
        try {
            this.rebPointsUsersMapper.insert(rebPointsUsers);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.saveRebPointsUsersModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no database call; otherwise all rows go in one insertBatch call.
     */
    private void saveRebPointsUsersBatchModel(List<RebPointsUsers> rebPointsUsersList) throws ApiException {
        if (null == rebPointsUsersList || rebPointsUsersList.isEmpty())
            return;
        try {
            this.rebPointsUsersMapper.insertBatch(rebPointsUsersList);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.saveRebPointsUsersBatchModel.ex", e);
        }
    }

    /**
     * Gives null both when the row is missing and when the query fails, so callers cannot tell the
     * two apart.
     */
    private RebPointsUsers getRebPointsUsersModelById(Integer id) {
        if (null == id)
            return null;
        RebPointsUsers rebPointsUsers = null;
        try {
            rebPointsUsers = this.rebPointsUsersMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.getRebPointsUsersModelById", e);
        }
        return rebPointsUsers;
    }

    /**
     * The map must carry tenantCode and pointsUserCode, as getRebPointsUsersByCode builds it; an
     * empty map returns null without querying.
     */
    private RebPointsUsers getRebPointsUsersModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.rebPointsUsersMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.getRebPointsUsersModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted: zero rows (not found) or several rows both raise the .num
     * ApiException, while a mapper failure raises the .ex one.
     */
    private void delRebPointsUsersModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty())
            return;
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.delRebPointsUsersModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.delRebPointsUsersModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deleteRebPointsUsersModel(Integer id) throws ApiException {
        if (null == id)
            return;
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.deleteRebPointsUsersModel.ex", e);
        }
        if (1 != count)
            throw new ApiException("reb.RebPointsUsersServiceImpl.deleteRebPointsUsersModel.num");
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row.
     */
    private void updateRebPointsUsersModel(RebPointsUsers rebPointsUsers) throws ApiException {
        if (null == rebPointsUsers)
            return;
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.updateByPrimaryKey(rebPointsUsers);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsersModel.ex", e);
        }
        if (1 != count)
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsersModel.num");
    }

    /**
     * The map goes to the mapper unchanged; updateRebPointsUsersDate has already required a
     * pointsUserCode in it.
     */
    private void updateRebPointsUsersDateModel(Map<String,Object> map) throws ApiException {
        if (MapUtil.isEmpty(map))
            return;
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.updateDateByKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsersDateModel.ex", e);
        }
        if (1 != count)
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsersDateModel.num");
    }

    /**
     * A null id or dataState makes this a silent no-op. paramMap is merged after the fixed keys,
     * so its entries override them: passing {"dataState": 2} with dataState 1 writes 2.
     * oldDataState is put even when null.
     */
    private void updateStateRebPointsUsersModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsUserId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateStateRebPointsUsersModel.ex", e);
        }
        // Unlike delete and full update, any positive count is accepted here; only zero affected
        // rows fails.
        if (count <= 0)
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateStateRebPointsUsersModel.null");
    }

    /**
     * The tenant code is not checked here; the public updateRebPointsUsersStateByCode rejects a
     * blank one before calling.
     */
    private void updateStateRebPointsUsersModelByCode(String tenantCode, String pointsUserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsUserCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsUserCode", pointsUserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateStateRebPointsUsersModelByCode.ex", e);
        }
        if (count <= 0)
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateStateRebPointsUsersModelByCode.null");
    }

    /**
     * Fills the model passed in, or a new one when it is null, from the domain; a copy failure is
     * logged and null is returned instead of throwing.
     */
    private RebPointsUsers makeRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain, RebPointsUsers rebPointsUsers) {
        if (null == rebPointsUsersDomain)
            return null;
        if (null == rebPointsUsers)
            rebPointsUsers = new RebPointsUsers();
        try {
            BeanUtils.copyAllPropertys(rebPointsUsers, rebPointsUsersDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.makeRebPointsUsers", e);
            return null;
        }
        return rebPointsUsers;
    }

    /**
     * Builds a fresh return domain from the model; a copy failure is logged and gives null.
     */
    private RebPointsUsersReDomain makeRebPointsUsersReDomain(RebPointsUsers rebPointsUsers) {
        if (null == rebPointsUsers)
            return null;
        RebPointsUsersReDomain rebPointsUsersReDomain = new RebPointsUsersReDomain();
        try {
            BeanUtils.copyAllPropertys(rebPointsUsersReDomain, rebPointsUsers);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.makeRebPointsUsersReDomain", e);
            return null;
        }
        return rebPointsUsersReDomain;
    }

    /**
     * The map goes straight to the mapper; on failure the error is logged and null, not an empty
     * list, is returned.
     */
    private List<RebPointsUsers> queryRebPointsUsersModelPage(Map<String,Object> map) {
        try {
            return this.rebPointsUsersMapper.query(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.queryRebPointsUsersModel", e);
            return null;
        }
    }

    /**
     * Logs and returns 0 on failure.
     */
    private int countRebPointsUsers(Map<String,Object> map) {
        int count = 0;
        try {
            count = this.rebPointsUsersMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsUsersServiceImpl.countRebPointsUsers", e);
        }
        return count;
    }

    /**
     * Validation comes first, so a bad domain throws before any copy or code generation, with the
     * check message as the exception's second argument.
     */
    private RebPointsUsers createRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) {
        String rsString = checkRebPointsUsers(rebPointsUsersDomain);
        if (StringUtils.isNotBlank(rsString)) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.saveRebPointsUsers.checkRebPointsUsers", rsString);
        }
        RebPointsUsers rebPointsUsers = makeRebPointsUsers(rebPointsUsersDomain, null);
        setRebPointsUsersDefault(rebPointsUsers);

        return rebPointsUsers;
    }

    @Override
    public String saveRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) throws ApiException {
        RebPointsUsers rebPointsUsers = createRebPointsUsers(rebPointsUsersDomain);
        saveRebPointsUsersModel(rebPointsUsers);

        return rebPointsUsers.getPointsUserCode();
    }

    @Override
    public String saveRebPointsUsersBatch(List<RebPointsUsersDomain> rebPointsUsersDomainList) throws ApiException {
        if (null == rebPointsUsersDomainList || rebPointsUsersDomainList.isEmpty())
            return null;

        List<RebPointsUsers> rebPointsUsersList = new ArrayList<RebPointsUsers>();
        String pointsUserCode = "";
        for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
            RebPointsUsers rebPointsUsers = createRebPointsUsers(rebPointsUsersDomain);
            pointsUserCode =  rebPointsUsers.getPointsUserCode();
            rebPointsUsersList.add(rebPointsUsers);
        }
        saveRebPointsUsersBatchModel(rebPointsUsersList);

        return pointsUserCode;
    }

    @Override
    public void updateRebPointsUsersState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id)
            return;
        updateStateRebPointsUsersModel(id, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateRebPointsUsersStateByCode(String tenantCode, String pointsUserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pointsUserCode))
            return;
        if (StringUtils.isBlank(tenantCode))
            return;
        updateStateRebPointsUsersModelByCode(tenantCode,pointsUserCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) throws ApiException {
        String rString = checkRebPointsUsers(rebPointsUsersDomain);
        if (StringUtils.isNotBlank(rString)) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsers.checkRebPointsUsers", rString);
        }
        RebPointsUsers oldRebPointsUsers = getRebPointsUsersModelById(rebPointsUsersDomain.getPointsUserId());
        if (null == oldRebPointsUsers) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsers.null", "数据为空");
        }
        RebPointsUsers rebPointsUsers = makeRebPointsUsers(rebPointsUsersDomain, oldRebPointsUsers);
        setRebPointsUsersUpdataDefault(rebPointsUsers);
        updateRebPointsUsersModel(rebPointsUsers);
    }

    @Override
    public RebPointsUsers getRebPointsUsers(Integer id) {
        if (null == id)
            return null;
        return getRebPointsUsersModelById(id);
    }

    @Override
    public void deleteRebPointsUsers(Integer id) throws ApiException {
        if (null == id)
            return;
        deleteRebPointsUsersModel(id);
    }

    @Override
    public QueryResult<RebPointsUsers> queryRebPointsUsersPage(Map<String,Object> map) {
        List<RebPointsUsers> list = queryRebPointsUsersModelPage(map);
        QueryResult<RebPointsUsers> result = new QueryResult<RebPointsUsers>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRebPointsUsers(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RebPointsUsers getRebPointsUsersByCode(String tenantCode, String pointsUserCode) throws ApiException {
        if (StringUtils.isBlank(pointsUserCode))
            return null;
        if (StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsUserCode", pointsUserCode);

        return getRebPointsUsersModelByCode(map);
    }

    @Override
    public void deleteRebPointsUsersByCode(String tenantCode, String pointsUserCode) throws ApiException {
        if (StringUtils.isBlank(pointsUserCode))
            return;
        if (StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsUserCode", pointsUserCode);
        delRebPointsUsersModelByCode(map);
    }

    @Override
    public void updateRebPointsUsersDate(Map<String,Object> paramMap) throws ApiException {
        if (MapUtil.isEmpty(paramMap) || EmptyUtil.isEmpty(paramMap.get("pointsUserCode"))) {
            throw new ApiException("reb.RebPointsUsersServiceImpl.updateRebPointsUsersDate.map");
        }
        updateRebPointsUsersDateModel(paramMap);
    }
}
