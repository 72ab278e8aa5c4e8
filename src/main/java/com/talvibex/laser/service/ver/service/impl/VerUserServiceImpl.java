/*
 * Provides user lookup, save, update, delete and paged query on top of a VerUserMapper, which must
 * be injected through the setter before any call. Public methods hand work to private helpers that
 * call the mapper and convert between the VerUserDomain input and the VerUser model by copying
 * properties with BeanUtils. Read helpers log failures and return null or 0. Write helpers throw
 * an ApiException whose code is SYS_CODE plus the helper name and ".ex" when the mapper throws, or
 * ".num" when the affected row count is not exactly 1.
 */
package com.talvibex.laser.service.ver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.ver.dao.VerUserMapper;
import com.talvibex.laser.service.ver.domain.VerUserDomain;
import com.talvibex.laser.service.ver.domain.VerUserReDomain;
import com.talvibex.laser.service.ver.model.VerUser;
import com.talvibex.laser.service.ver.service.VerUserService;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class VerUserServiceImpl extends BaseServiceImpl implements VerUserService {

    /**
     * Prefix for every log key and ApiException code in this class, e.g.
     * "ver.VerUserServiceImpl.deleteUserModel.num".
     */
    private static final String SYS_CODE = "ver.VerUserServiceImpl";

    /**
     * Every mapper-backed method dereferences this field, so the setter has to run first.
     */
    private VerUserMapper verUserMapper;

    public void setVerUserMapper(VerUserMapper verUserMapper) {
        this.verUserMapper = verUserMapper;
    }

    /**
     * Reads the clock from the database through the mapper; on failure it logs and returns null,
     * so a timestamp set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.verUserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    /**
     * Falls back to 0 on any exception, which a caller cannot tell apart from a real maximum of 0.
     */
    private int getUserMaxCode() {
        try {
            return this.verUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserMaxCode", e);
            return 0;
        }
    }

    /**
     * A failed count is logged and reported as 0 records instead of failing the paged query.
     */
    private int countVerUser(Map paraMap) {
        int count = 0;
        try {
            count = verUserMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countVerUser", e);
        }
        return count;
    }


    /**
     * Touches only the modified time, taking it from the database clock rather than the JVM.
     */
    private void setUserUpdataDefault(VerUser verUser) {
        if (null != verUser) {
            verUser.setGmtModified(this.getSysDate());
        }
    }



    /**
     * A null model is skipped without error; an insert failure becomes an ApiException with the
     * ".ex" code and keeps the cause.
     */
    private void saveUserModel(VerUser verUser) throws ApiException {
        if (null != verUser) {
            try {
                this.verUserMapper.insert(verUser);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".saveUserModel.ex",e);
            }
        }
    }

    /**
     * A null id returns before the mapper is called; a lookup failure is logged and also gives
     * null, so null means either not found or failed.
     */
    private VerUser getUserModelById(Integer userID) {
        if (null == userID) {
            return null;
        }
        try {
            return this.verUserMapper.selectByPrimaryKey(userID);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserModelById", e);
            return null;
        }
    }

    private void deleteUserModel(Integer userID) throws ApiException {
        if (null != userID) {
            boolean flg = false;
            int delNum = 0;
            try {
            	delNum = this.verUserMapper.deleteByPrimaryKey(userID);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".deleteUserModel.ex",e);
            }
            // Exactly one row must go: a missing id (0 rows) or more than one row raises the
            // ".num" code, while a null id does nothing.
            if (1 != delNum) {
                throw new ApiException(SYS_CODE+".deleteUserModel.num");
            }
        }
    }

    private void updateUserModel(VerUser verUser) throws ApiException {
        if (null != verUser) {
            boolean flg = false;
            int upNum = 0;
            try {
            	upNum = this.verUserMapper.updateByPrimaryKeySelective(verUser);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".updateUserModel.ex",e);
            }
            // Same one-row rule as delete: 0 rows, e.g. a key that matches nothing, raises ".num".
            if (1 != upNum) {
                throw new ApiException(SYS_CODE+".updateUserModel.num");
            }
        }        
    }

    /**
     * Copies the domain's properties onto the given model or onto a new VerUser; a null domain or
     * a copy failure gives null.
     */
    private VerUser makeUser(VerUserDomain verUserDomain, VerUser verUser) {
        if (null == verUserDomain) {
            return null;
        }
        if (null == verUser) {
            verUser = new VerUser();
        }
        try {
            BeanUtils.copyAllPropertys(verUser, verUserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUser", e);
            return null;
        }
        return verUser;
    }

    /**
     * Reverse direction, model to return domain, with the same null-on-null and null-on-failure
     * handling.
     */
    private VerUserReDomain makeVerUserReDomain(VerUser verUser) {
        if (null == verUser) {
            return null;
        }
        VerUserReDomain verUserReDomain = new VerUserReDomain();
        try {
            BeanUtils.copyAllPropertys(verUserReDomain, verUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeVerUserReDomain", e);
            return null;
        }
        return verUserReDomain;
    }

    /**
     * Builds a fresh model each time and sets no defaults, so the result carries only what the
     * domain held.
     */
    private VerUser createVerUser(VerUserDomain verUserDomain) {
        VerUser verUser = this.makeUser(verUserDomain, null);
        return verUser;
    }
    
    private List queryUserModelPage(Map paramMap) {
        try {
            return this.verUserMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUserModel", e);
            return null;
        }
    }



    @Override
    public VerUser getUser(Integer userID) {
        return this.getUserModelById(userID);
    }

    @Override
    public void deleteUser(Integer userID) throws ApiException {
        this.deleteUserModel(userID);
    }

    @Override
    public String saveUser(VerUserDomain verUserDomain) throws ApiException {
        VerUser verUser = this.createVerUser(verUserDomain);
        this.saveUserModel(verUser);
        // The name comes from the in-memory model built from the input, not from a re-read of the
        // stored row.
        return verUser.getUserName();
    }

    @Override
    public String saveUserBatch(List verUserDomainList) throws ApiException {
        return null;
    }

    @Override
    public void updateUserState(Integer userID, Integer dataState, Integer oldDataState, Map map)
            throws ApiException {
    }

    @Override
    public void updateUserStateByCode(String tenantCode, String userName, Integer dataState, Integer oldDataState,
            Map map) throws ApiException {
    }

    @Override
    public void updateUser(VerUserDomain verUserDomain) throws ApiException {
        // The model is rebuilt from the domain, so the domain must carry the primary key for the
        // update to match exactly one row.
        VerUser verUser = this.createVerUser(verUserDomain);
        this.updateUserModel(verUser);        
    }

    @Override
    public QueryResult queryUserPage(Map paramMap) {
        QueryResult qResult = new QueryResult();
        // List and count use the same paramMap, so its filters apply to both; a list failure
        // propagates here, while a count failure turns into 0.
        qResult.setList(this.verUserMapper.query(paramMap));
        PageTools ptools = new PageTools();
        ptools.setRecordCount(countVerUser(paramMap));
        qResult.setPageTools(ptools);
        return qResult;
    }

    @Override
    public VerUser getUserByCode(String tenantCode, String userName) throws ApiException {
        return null;
    }

    @Override
    public void deleteUserByCode(String tenantCode, String userName) throws ApiException {
    }


}
