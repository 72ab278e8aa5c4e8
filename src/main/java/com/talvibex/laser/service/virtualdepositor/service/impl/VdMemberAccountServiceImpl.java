/*
 * Manages member account rows through a mapper in the same layered way as the account type
 * service, but keeps no cache. Public save and update methods validate the domain object, copy it
 * onto a new or loaded model, set default dates and state, and call a private method that wraps
 * one mapper call. Write failures become an ApiException with the cause attached, while read
 * failures are logged and return null or 0. Deletes and state changes check the affected row count
 * and throw when it is not what they require.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdMemberAccountMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdMemberAccountDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdMemberAccount;
import com.talvibex.laser.service.virtualdepositor.service.VdMemberAccountService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VdMemberAccountServiceImpl extends BaseServiceImpl implements VdMemberAccountService {

    public static final String SYS_CODE = "vd.VdMemberAccountServiceImpl";

    /**
     * Injected through the setter. All data access in this class depends on it.
     */
    private VdMemberAccountMapper vdMemberAccountMapper;

    public void setVdMemberAccountMapper(VdMemberAccountMapper vdMemberAccountMapper) {
        this.vdMemberAccountMapper = vdMemberAccountMapper;
    }

    /**
     * Returns the database time, or null after a logged failure; that null then goes into the date
     * fields.
     */
    private Date getSysDate() {
        try {
            return vdMemberAccountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only null is rejected. Any non-null domain passes.
     */
    private String checkMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) {
        String msg = "";
        if (null == vdMemberAccountDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * New rows get dataState 0 and gmtCreate only when these are unset. gmtModified is always
     * overwritten, and each date comes from a separate database read.
     */
    private void setMemberAccountDefault(VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccount) {
            return;
        }
        if (null == vdMemberAccount.getDataState()) {
            vdMemberAccount.setDataState(0);
        }
        if (null == vdMemberAccount.getGmtCreate()) {
            vdMemberAccount.setGmtCreate(getSysDate());
        }
        vdMemberAccount.setGmtModified(getSysDate());
    }

    private int getMaxCode() {
        int code = 0;
        try {
            return vdMemberAccountMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * Updates refresh only gmtModified.
     */
    private void setMemberAccountUpdataDefault(VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccount) {
            return;
        }
        vdMemberAccount.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped. An insert failure becomes an ApiException.
     */
    private void saveMemberAccountModel(VdMemberAccount vdMemberAccount) throws ApiException {
        if (null == vdMemberAccount) {
            return;
        }
        try {
            vdMemberAccountMapper.insert(vdMemberAccount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemberAccountModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all return null.
     */
    private VdMemberAccount getMemberAccountModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return vdMemberAccountMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemberAccountModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without calling getByCode.
     */
    public VdMemberAccount getMemberAccountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return vdMemberAccountMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemberAccountModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed, and any other count throws the .num error. Unlike the
     * account type service, this touches no cache.
     */
    public void delMemberAccountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = vdMemberAccountMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemberAccountModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delMemberAccountModelByCode.num");
        }
    }

    /**
     * A delete by id must affect exactly one row, or the .num error is thrown.
     */
    private void deleteMemberAccountModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = vdMemberAccountMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemberAccountModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMemberAccountModel.num");
        }
    }

    /**
     * The row count from the selective update is not checked.
     */
    private void updateMemberAccountModel(VdMemberAccount vdMemberAccount) throws ApiException {
        if (null == vdMemberAccount) {
            return;
        }
        try {
            vdMemberAccountMapper.updateByPrimaryKeySelective(vdMemberAccount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMemberAccountModel.ex", e);
        }
    }

    /**
     * A null id or target state returns without any change. oldDataState goes into the map even
     * when it is null. If no rows change, the .null error is thrown.
     */
    private void updateStateMemberAccountModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = vdMemberAccountMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemberAccountModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemberAccountModel.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given. Copy
     * errors are only logged, so the model may be partly filled.
     */
    private VdMemberAccount makeMemberAccount(VdMemberAccountDomain vdMemberAccountDomain, VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccountDomain) {
            return null;
        }
        if (null == vdMemberAccount) {
            vdMemberAccount = new VdMemberAccount();
        }
        try {
            BeanUtils.copyAllPropertys(vdMemberAccount, vdMemberAccountDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMemberAccount", e);
        }
        return vdMemberAccount;
    }

    /**
     * A failure yields null rather than an empty list.
     */
    private List<VdMemberAccount> queryMemberAccountModelPage(Map<String, Object> parammap) {
        try {
            return vdMemberAccountMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemberAccountModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0.
     */
    private int countMemberAccount(Map<String, Object> map) {
        int i = 0;
        try {
            i = vdMemberAccountMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMemberAccount", e);
        }
        return i;
    }

    /**
     * Checks the domain, builds a fresh model, fills defaults, then inserts. A null domain throws
     * before any mapper call.
     */
    @Override
    public void saveMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) throws ApiException {
        String msg = checkMemberAccount(vdMemberAccountDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMemberAccount.checkMemberAccount", msg);
        }
        VdMemberAccount vdMemberAccount = makeMemberAccount(vdMemberAccountDomain, null);
        setMemberAccountDefault(vdMemberAccount);
        saveMemberAccountModel(vdMemberAccount);
    }

    @Override
    public void updateMemberAccountState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMemberAccountModel(id, dataState, oldDataState);
    }

    /**
     * Loads the stored row first and merges the domain onto it, so a missing id throws the .null
     * error instead of inserting. A null domain is rejected before getId is read.
     */
    @Override
    public void updateMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) throws ApiException {
        String msg = checkMemberAccount(vdMemberAccountDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMemberAccount.checkMemberAccount", msg);
        }
        VdMemberAccount oldVdMemberAccount = getMemberAccountModelById(vdMemberAccountDomain.getId());
        if (null == oldVdMemberAccount) {
            throw new ApiException(SYS_CODE + ".updateMemberAccount.null", "数据为空");
        }
        VdMemberAccount vdMemberAccount = makeMemberAccount(vdMemberAccountDomain, oldVdMemberAccount);
        setMemberAccountUpdataDefault(vdMemberAccount);
        updateMemberAccountModel(vdMemberAccount);
    }

    @Override
    public VdMemberAccount getMemberAccount(Integer id) {
        return getMemberAccountModelById(id);
    }

    @Override
    public void deleteMemberAccount(Integer id) throws ApiException {
        deleteMemberAccountModel(id);
    }

    /**
     * The list and the count run separately with the same map. A failed list is null while the
     * count can still be set, and a failed count is 0.
     */
    @Override
    public QueryResult<VdMemberAccount> queryMemberAccountPage(Map<String, Object> map) {
        List<VdMemberAccount> vdMemberAccountList = queryMemberAccountModelPage(map);
        QueryResult<VdMemberAccount> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemberAccount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdMemberAccountList);
        return queryResult;
    }
}
