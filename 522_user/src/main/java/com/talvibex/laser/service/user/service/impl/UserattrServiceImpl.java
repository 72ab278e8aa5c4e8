/*
 * Manages user attribute records through UmUserattrMapper. Most read failures are logged and
 * answered with null or 0, while write failures raise ApiException. Saving validates the domain
 * bean, builds a UmUserattr from it, fills defaults (state 0, database timestamps, a code one
 * above the current maximum) and inserts it. Updating loads the stored row by id or by code plus
 * tenant, lays the bean over it and writes it back selectively. updateInvalidateUserattr runs a
 * bulk invalidation with fixed states, then returns the overdue rows that match the caller's
 * parameters.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserattrMapper;
import com.talvibex.laser.service.user.domain.UmUserattrDomainBean;
import com.talvibex.laser.service.user.model.UmUserattr;
import com.talvibex.laser.service.user.service.UserattrService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户属性
 */
public class UserattrServiceImpl extends BaseServiceImpl implements UserattrService {

    /**
     * Prefix for every log key and ApiException code raised here, e.g. SYS_CODE +
     * ".deleteUserattrModel.num".
     */
    public static final String SYS_CODE = "um.USER.UserattrServiceImpl";

    /**
     * Set through the setter below before any call; every read and write in this class goes
     * through it.
     */
    private UmUserattrMapper umUserattrMapper;

    public void setUmUserattrMapper(UmUserattrMapper umUserattrMapper) {
        this.umUserattrMapper = umUserattrMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM. If the query fails, the error
     * is logged and null is returned, so the date fields get null instead of the save failing.
     */
    private Date getSysDate() {
        try {
            return this.umUserattrMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null bean is rejected. Callers turn the non-blank message into an ApiException, while
     * the empty string means the bean passed.
     */
    private String checkUserattr(UmUserattrDomainBean umUserattrDomainBean) {
        if (null == umUserattrDomainBean) {
            return "参数为空";
        }
        return "";
    }

    /**
     * Fills in insert defaults without overriding values the caller supplied, except gmtModified,
     * which is always reset. Each getSysDate call is a separate database query.
     */
    private void setUserattrDefault(UmUserattr umUserattr) {
        if (null == umUserattr) {
            return;
        }
        if (null == umUserattr.getDataState()) {
            umUserattr.setDataState(0);
        }
        if (null == umUserattr.getGmtCreate()) {
            umUserattr.setGmtCreate(getSysDate());
        }
        umUserattr.setGmtModified(getSysDate());
        // 未指定编码时按当前最大编码加一生成
        if (StringUtils.isBlank(umUserattr.getUserattrCode())) {
            // Example: if the mapper reports a maximum of 41, the new code is built from 42 by
            // makeMaxCode8. If the lookup fails, getMaxCode yields 0 and the code is built from 1.
            int code = getMaxCode();
            code = code + 1;
            umUserattr.setUserattrCode(makeMaxCode8(code));
        }
    }

    /**
     * Returns the mapper's current maximum, or 0 after logging when the query throws.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return umUserattrMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * loaded record and the bean hold.
     */
    private void setUserattrUpdataDefault(UmUserattr umUserattr) {
        if (null == umUserattr) {
            return;
        }
        umUserattr.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is replaced by an ApiException
     * carrying only the code string.
     */
    private void saveUserattrModel(UmUserattr umUserattr) throws ApiException {
        if (null == umUserattr) {
            return;
        }
        try {
            umUserattrMapper.insert(umUserattr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    private UmUserattr getUserattrModelById(Integer userattrId) {
        if (null == userattrId) {
            return null;
        }
        try {
            return umUserattrMapper.selectByPrimaryKey(userattrId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: a missing id (0 rows) raises the ".num" error, as does any
     * other count.
     */
    private void deleteUserattrModel(Integer userattrId) throws ApiException {
        if (null == userattrId) {
            return;
        }
        int rows = 0;
        try {
            rows = umUserattrMapper.deleteByPrimaryKey(userattrId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserattrModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUserattrModel.num");
        }
    }

    private void updateUserattrModel(UmUserattr umUserattr) throws ApiException {
        if (null == umUserattr) {
            return;
        }
        try {
            umUserattrMapper.updateByPrimaryKeySelective(umUserattr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserattrModel.ex");
        }
    }

    /**
     * A null id or null new state means nothing is updated and no error is raised, while a null
     * oldDataState is still passed through in the map.
     */
    private void updateStateUserattrModel(Integer userattrId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == userattrId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userattrId", userattrId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = umUserattrMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserattrModel.ex");
        }
        // Zero affected rows, e.g. no row with that id or with the expected old state, is reported
        // as ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserattrModel.null");
        }
    }

    /**
     * With a null target, a fresh UmUserattr is filled from the bean (insert path); with the
     * loaded record, the bean is laid over it (update path). A copy failure is only logged, so the
     * caller continues with whatever was copied.
     */
    private UmUserattr makeUserattr(UmUserattrDomainBean umUserattrDomainBean, UmUserattr umUserattr) {
        if (null == umUserattrDomainBean) {
            return null;
        }
        if (null == umUserattr) {
            umUserattr = new UmUserattr();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(umUserattr, umUserattrDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserattr", e);
        }
        return umUserattr;
    }

    /**
     * Returns null rather than an empty list when the query throws, and both queryUserattrPage and
     * queryUserattrList pass that null on.
     */
    private List<UmUserattr> queryUserattrModelPage(Map<String, Object> map) {
        try {
            return umUserattrMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserattrModel", e);
            return null;
        }
    }

    /**
     * Logs and yields 0 when the count query throws.
     */
    private int countUserattr(Map<String, Object> param) {
        int count = 0;
        try {
            count = umUserattrMapper.count(param);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserattr", e);
        }
        return count;
    }

    /**
     * Order matters: defaults, including the generated code, must be applied before the insert.
     * The returned object is the same instance that was inserted.
     */
    @Override
    public UmUserattr saveUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException {
        String info = checkUserattr(umUserattrDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveUserattr.checkUserattr", info);
        }
        UmUserattr umUserattr = makeUserattr(umUserattrDomainBean, null);
        setUserattrDefault(umUserattr);
        saveUserattrModel(umUserattr);
        return umUserattr;
    }

    @Override
    public void updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateUserattrModel(userattrId, dataState, oldDataState);
    }

    @Override
    public void updateUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException {
        String info = checkUserattr(umUserattrDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateUserattr.checkUserattr", info);
        }
        UmUserattr oldUmUserattr = null;
        // The id takes precedence, and code plus tenant is used only when the id is null. With
        // neither, the lookup stays null and the update is refused.
        if (umUserattrDomainBean.getUserattrId() != null) {
            oldUmUserattr = getUserattrModelById(umUserattrDomainBean.getUserattrId());
        } else if (StringUtils.isNotBlank(umUserattrDomainBean.getUserattrCode())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userattrCode", umUserattrDomainBean.getUserattrCode());
            map.put("tenantCode", umUserattrDomainBean.getTenantCode());
            oldUmUserattr = getUserattrModelByCode(map);
        }
        if (null == oldUmUserattr) {
            throw new ApiException(SYS_CODE + ".updateUserattr.null", "数据为空");
        }
        // Because the stored row is the copy target, bean fields the copy skips keep their stored
        // values before updateByPrimaryKeySelective runs.
        UmUserattr umUserattr = makeUserattr(umUserattrDomainBean, oldUmUserattr);
        setUserattrUpdataDefault(umUserattr);
        updateUserattrModel(umUserattr);
    }

    /**
     * A null or empty map returns null without querying; otherwise the map keys (userattrCode and
     * tenantCode in updateUserattr) go straight to getByCode.
     */
    public UmUserattr getUserattrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            UmUserattr mmMberextend = umUserattrMapper.getByCode(map);
            return mmMberextend;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrModelByCode", e);
            return null;
        }
    }

    @Override
    public UmUserattr getUserattr(Integer userattrId) {
        return getUserattrModelById(userattrId);
    }

    @Override
    public UmUserattr getUserattrByUnique(UmUserattr umUserattrSearch) {
        // Null criteria are logged as a warning and answered with null instead of querying.
        if (umUserattrSearch == null) {
            this.logger.warn("IllegalAgrement", "query params can`t be null");
            return null;
        }
        try {
            return umUserattrMapper.selectByUnique(umUserattrSearch);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrByUnique", e);
            return null;
        }
    }

    @Override
    public void deleteUserattr(Integer userattrId) throws ApiException {
        deleteUserattrModel(userattrId);
    }

    /**
     * The list and the count use the same map, so the record count matches the filter. Only the
     * count is set on PageTools, and the list may be null.
     */
    @Override
    public QueryResult<UmUserattr> queryUserattrPage(Map<String, Object> map) {
        List<UmUserattr> umUserattrList = queryUserattrModelPage(map);
        QueryResult<UmUserattr> queryResult = new QueryResult<UmUserattr>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserattr(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserattrList);
        return queryResult;
    }

    @Override
    public List<UmUserattr> queryUserattrList(Map<String, Object> map) {
        List<UmUserattr> umUserattrList = queryUserattrModelPage(map);
        return umUserattrList;
    }

    /**
     * Beans are saved one after another through saveUserattr. An exception on one stops the loop,
     * after earlier beans have already been passed to insert.
     */
    @Override
    public void saveUserattrList(List<UmUserattrDomainBean> umUserattrDomainBeanList) throws ApiException {
        if (umUserattrDomainBeanList == null || umUserattrDomainBeanList.isEmpty()) {
            return;
        }
        for (UmUserattrDomainBean umUserattrDomainBean : umUserattrDomainBeanList) {
            saveUserattr(umUserattrDomainBean);
        }
    }

    /**
     * Failures are logged and rethrown as ApiException, so callers can tell whether the
     * invalidation happened.
     */
    public void invalidateUserattrModel(Map<String, Object> map) throws ApiException {
        try {
            umUserattrMapper.invalidateUserattr(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".invalidateUserattrModel", e);
            throw new ApiException(SYS_CODE + ".invalidateUserattrModel.ex");

        }

    }

    /**
     * A mapper failure is logged and turned into a null result rather than an exception.
     */
    public List<UmUserattr> queryOverdueModel(Map<String, Object> parameters) throws ApiException {
        try {
            List<UmUserattr> umUserattrList = umUserattrMapper.queryOverdue(parameters);
            return umUserattrList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOverdueModel", e);

        }
        return null;
    }

    @Override
    public List<UmUserattr> updateInvalidateUserattr(Map<String, Object> parameters) throws ApiException {
        // The invalidation uses only this fixed map (dataState 0, oldDataState 1). The caller's
        // parameters go only to the overdue query, which runs only after the invalidation
        // succeeds.
        Map<String, Object> inMap = new HashMap<String, Object>();
        inMap.put("dataState", 0);
        inMap.put("oldDataState", 1);
        invalidateUserattrModel(inMap);
        List<UmUserattr> umUserattrList = queryOverdueModel(parameters);

        return umUserattrList;
    }

}
