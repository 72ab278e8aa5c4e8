/*
 * Manages user login-info records through UmUserlogininfoMapper. Most read failures are logged and
 * answered with null or 0, while write failures raise ApiException. Saving validates the bean,
 * builds a model with BeanUtils.copyAllPropertys, sets state 0 when missing and stamps gmtCreate,
 * gmtModified and errorTime from the database clock before inserting. Updating loads the stored
 * row by id only, overlays the bean, restamps gmtModified and errorTime and writes selectively.
 * The lookup by user code and app code turns mapper failures into ApiException.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserlogininfoMapper;
import com.talvibex.laser.service.user.domain.UmUserlogininfoDomainBean;
import com.talvibex.laser.service.user.model.UmUserlogininfo;
import com.talvibex.laser.service.user.service.UserLogininfoService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户登录信息服务
 */
public class UserLogininfoServiceImpl extends BaseServiceImpl implements UserLogininfoService {

    /**
     * Prefix for the log keys and ApiException codes raised in this class.
     */
    public static final String SYS_CODE = "um.USER.UserLogininfoServiceImpl";

    /**
     * Injected through the setter; all database access here uses it.
     */
    private UmUserlogininfoMapper umUserlogininfoMapper;

    public void setUmUserlogininfoMapper(UmUserlogininfoMapper umUserlogininfoMapper) {
        this.umUserlogininfoMapper = umUserlogininfoMapper;
    }

    /**
     * Returns database time, or null after logging if the query fails, so stamped fields may be
     * null.
     */
    private Date getSysDate() {
        try {
            return this.umUserlogininfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null bean; an empty string means valid.
     */
    private String checkUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) {
        if (null == umUserlogininfoDomainBean) {
            return "参数为空";
        }
        return "";
    }

    /**
     * gmtCreate and dataState are kept if supplied, but gmtModified and errorTime are overwritten
     * with database time on every insert, each through its own query.
     */
    private void setUserlogininfoDefault(UmUserlogininfo umUserlogininfo) {
        if (null == umUserlogininfo) {
            return;
        }
        if (null == umUserlogininfo.getDataState()) {
            umUserlogininfo.setDataState(0);
        }
        if (null == umUserlogininfo.getGmtCreate()) {
            umUserlogininfo.setGmtCreate(getSysDate());
        }
        umUserlogininfo.setGmtModified(getSysDate());
        umUserlogininfo.setErrorTime(getSysDate());
    }

    /**
     * Updates restamp errorTime as well as gmtModified, so any errorTime sent in the bean is
     * replaced.
     */
    private void setUserlogininfoUpdataDefault(UmUserlogininfo umUserlogininfo) {
        if (null == umUserlogininfo) {
            return;
        }
        umUserlogininfo.setGmtModified(getSysDate());
        umUserlogininfo.setErrorTime(getSysDate());
    }

    /**
     * Null is skipped; a mapper exception becomes an ApiException with no cause attached.
     */
    private void saveUserlogininfoModel(UmUserlogininfo umUserlogininfo) throws ApiException {
        if (null == umUserlogininfo) {
            return;
        }
        try {
            umUserlogininfoMapper.insert(umUserlogininfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    private UmUserlogininfo getUserlogininfoModelById(Integer userlogininfoId) {
        if (null == userlogininfoId) {
            return null;
        }
        try {
            return umUserlogininfoMapper.selectByPrimaryKey(userlogininfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserlogininfoModelById", e);
            return null;
        }
    }

    /**
     * One deleted row is required; 0 rows for an unknown id raises ".num".
     */
    private void deleteUserlogininfoModel(Integer userlogininfoId) throws ApiException {
        if (null == userlogininfoId) {
            return;
        }
        int rows = 0;
        try {
            rows = umUserlogininfoMapper.deleteByPrimaryKey(userlogininfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserlogininfoModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUserlogininfoModel.num");
        }
    }

    private void updateUserlogininfoModel(UmUserlogininfo umUserlogininfo) throws ApiException {
        if (null == umUserlogininfo) {
            return;
        }
        try {
            umUserlogininfoMapper.updateByPrimaryKeySelective(umUserlogininfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserlogininfoModel.ex");
        }
    }

    /**
     * Does nothing for a null id or null new state. The old state, even when null, goes into the
     * map for updateStateByPrimaryKey.
     */
    private void updateStateUserlogininfoModel(Integer userlogininfoId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == userlogininfoId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userlogininfoId", userlogininfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = umUserlogininfoMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserlogininfoModel.ex");
        }
        // No affected row, such as an id that is absent or not in the expected old state, raises
        // ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserlogininfoModel.null");
        }
    }

    /**
     * Calls copyAllPropertys, not the copyAllPropertysNotNull used by makeUserattr. With the
     * loaded record as target, it receives the bean's properties, and a copy failure is only
     * logged.
     */
    private UmUserlogininfo makeUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean,
                                              UmUserlogininfo umUserlogininfo) {
        if (null == umUserlogininfoDomainBean) {
            return null;
        }
        if (null == umUserlogininfo) {
            umUserlogininfo = new UmUserlogininfo();
        }
        try {
            BeanUtils.copyAllPropertys(umUserlogininfo, umUserlogininfoDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserlogininfo", e);
        }
        return umUserlogininfo;
    }

    /**
     * Returns null when the query throws, and queryUserlogininfoPage then stores that null as the
     * list.
     */
    private List<UmUserlogininfo> queryUserlogininfoModelPage(Map<String, Object> map) {
        try {
            return umUserlogininfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserlogininfoModel", e);
            return null;
        }
    }

    /**
     * Yields 0 after logging if counting fails.
     */
    private int countUserlogininfo(Map<String, Object> param) {
        int count = 0;
        try {
            count = umUserlogininfoMapper.count(param);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserlogininfo", e);
        }
        return count;
    }

    /**
     * Runs check, build, defaults and insert in that order; the inserted model is not returned to
     * the caller.
     */
    @Override
    public void saveUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) throws ApiException {
        String info = checkUserlogininfo(umUserlogininfoDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveUserlogininfo.checkUserlogininfo", info);
        }
        UmUserlogininfo umUserlogininfo = makeUserlogininfo(umUserlogininfoDomainBean, null);
        setUserlogininfoDefault(umUserlogininfo);
        saveUserlogininfoModel(umUserlogininfo);
    }

    @Override
    public void updateUserlogininfoState(Integer userlogininfoId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateUserlogininfoModel(userlogininfoId, dataState, oldDataState);
    }

    @Override
    public void updateUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) throws ApiException {
        String info = checkUserlogininfo(umUserlogininfoDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateUserlogininfo.checkUserlogininfo", info);
        }
        // Only the id is used. A null id makes the lookup return null, and the update fails with
        // ".null".
        UmUserlogininfo oldUmUserlogininfo = getUserlogininfoModelById(umUserlogininfoDomainBean.getUserlogininfoId());
        if (null == oldUmUserlogininfo) {
            throw new ApiException(SYS_CODE + ".updateUserlogininfo.null", "数据为空");
        }
        UmUserlogininfo umUserlogininfo = makeUserlogininfo(umUserlogininfoDomainBean, oldUmUserlogininfo);
        // Restamping happens after the copy, so the bean's own gmtModified and errorTime never
        // reach the database.
        setUserlogininfoUpdataDefault(umUserlogininfo);
        updateUserlogininfoModel(umUserlogininfo);
    }

    @Override
    public UmUserlogininfo getUserlogininfo(Integer userlogininfoId) {
        return getUserlogininfoModelById(userlogininfoId);
    }

    @Override
    public void deleteUserlogininfo(Integer userlogininfoId) throws ApiException {
        deleteUserlogininfoModel(userlogininfoId);
    }

    @Override
    public QueryResult<UmUserlogininfo> queryUserlogininfoPage(Map<String, Object> map) {
        // The same map drives both the list and the count; only the record count is put on
        // PageTools.
        List<UmUserlogininfo> umUserlogininfoList = queryUserlogininfoModelPage(map);
        QueryResult<UmUserlogininfo> queryResult = new QueryResult<UmUserlogininfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserlogininfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserlogininfoList);
        return queryResult;
    }

    /**
     * A missing row is returned as null; only a mapper exception becomes the ".null" ApiException.
     */
    @Override
    public UmUserlogininfo getUserlogininfoByUserCode(String userCode, String appmanageIcode) {
        try {
            UmUserlogininfo umUserlogininfo = null;
            umUserlogininfo = umUserlogininfoMapper.getUserlogininfoByUserCode(userCode, appmanageIcode);
            return umUserlogininfo;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getUserlogininfoByUserCode.null", "数据为空");
        }
    }

}
