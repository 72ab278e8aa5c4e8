/*
 * Manages user records: it checks incoming domain objects, copies them onto MidUser models and
 * fills in a default state, timestamps and a generated user code, then inserts, updates, reads,
 * pages or deletes rows through the injected mapper. Public methods check their arguments and pass
 * the work to private helpers, and each helper wraps one mapper call. Write helpers turn mapper
 * exceptions into ApiException and also throw when the affected row count is not what they expect.
 * Read helpers log the error and return null or zero instead. The mapper has to be set through its
 * setter before any other call.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidUserMapper;
import com.talvibex.laser.service.mid.domain.MidUserDomain;
import com.talvibex.laser.service.mid.domain.MidUserReDomain;
import com.talvibex.laser.service.mid.model.MidUser;
import com.talvibex.laser.service.mid.service.MidUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * Title:MidUserServiceImpl
 * </p>
 * <p>
 * Description: 用户表业务类
 * </p>
 * 
 */
public class MidUserServiceImpl extends BaseServiceImpl implements MidUserService {
    /**
     * Prefix for log messages and ApiException codes; each code is this prefix, the method name
     * and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "mid.MidUserServiceImpl";

    /**
     * Set through the setter; every database access in this class goes through this mapper.
     */
    private MidUserMapper midUserMapper;

    public void setMidUserMapper(MidUserMapper midUserMapper) {
        this.midUserMapper = midUserMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.midUserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 
     * 检查本模块参数信息
     * 
     * @param midUserDomain
     * @return
     */
    private String checkuser(MidUserDomain midUserDomain) {
        // A null domain gets a non-blank message so that callers reject it; otherwise one message
        // is appended per missing field, and an empty string means the input passed.
        if (null == midUserDomain) {
            return "参数为空";
        }
        String msg = "";
        // Only the tenant code is required; for example, a domain whose tenantCode is "  " yields
        // "TenantCode为空;".
        if (StringUtils.isBlank(midUserDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 
     * 默认数据
     * 
     * @param midUser
     */
    private void setuserDefault(MidUser midUser) {
        if (null == midUser) {
            return;
        }
        // The data state defaults to 0 only when it is unset, so a state supplied by the caller is
        // kept.
        if (null == midUser.getDataState()) {
            midUser.setDataState(0);
        }
        // A single time fetch feeds both timestamps, so a new row gets equal create and modified
        // times unless a create time was already given.
        Date sysDate = this.getSysDate();
        if (null == midUser.getGmtCreate()) {
            midUser.setGmtCreate(sysDate);
        }
        midUser.setGmtModified(sysDate);

        // A blank user code is replaced by one from the base class getNo, scoped by tenant code;
        // this is the code that saveuser returns.
        if (StringUtils.isBlank(midUser.getUserCode())) {
            midUser.setUserCode(getNo(null, "MidUser", "midUser", midUser.getTenantCode()));
        }
    }

    /**
     * 
     * 最大数
     * 
     * @return
     */
    private int getuserMaxCode() {
        // Returns the mapper's maximum code, or 0 when the query throws.
        int maxCode = 0;
        try {
            return this.midUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is refreshed; the create time and the state come from the
     * merged data.
     */
    private void setuserUpdataDefault(MidUser midUser) {
        if (null == midUser) {
            return;
        }
        midUser.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; an insert failure surfaces as ApiException with the
     * ".saveuserModel.ex" code.
     */
    private void saveuserModel(MidUser midUser) throws ApiException {
        if (null == midUser) {
            return;
        }
        try {
            this.midUserMapper.insert(midUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserModel.ex", e);
        }
    }

    private void saveuserBatchModel(List<MidUser> midUserList) throws ApiException {
        // A null or empty list performs no insert.
        if (null == midUserList || midUserList.isEmpty()) {
            return;
        }
        try {
            // All rows go in one batch call, so any failure rejects the whole list with a single
            // ApiException.
            this.midUserMapper.insertBatch(midUserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserBatchModel.ex", e);
        }
    }

    private MidUser getuserModelById(Integer userId) {
        if (null == userId) {
            return null;
        }
        try {
            return this.midUserMapper.selectByPrimaryKey(userId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and userCode as built by getuserByCode; a lookup error is logged
     * and returns null, which looks the same as a missing row.
     */
    private MidUser getuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.midUserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserModelByCode", e);
            return null;
        }
    }

    private void deluserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.midUserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deluserModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero (no match) or more than one raises the ".num"
        // error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deluserModelByCode.num");
        }
    }

    private void deleteuserModel(Integer userId) throws ApiException {
        if (null == userId) {
            return;
        }

        int num = 0;
        try {
            num = this.midUserMapper.deleteByPrimaryKey(userId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteuserModel.ex", e);
        }
        // The same exactly-one rule applies: deleting an unknown id raises ".deleteuserModel.num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteuserModel.num");
        }
    }

    private void updateuserModel(MidUser midUser) throws ApiException {
        if (null == midUser) {
            return;
        }
        int num = 0;
        try {
            num = this.midUserMapper.updateByPrimaryKey(midUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateuserModel.ex", e);
        }
        // Exactly one row must change; zero means the key matched nothing.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateuserModel.num");
        }
    }

    private void updateStateuserModel(Integer userId, Integer dataState, Integer oldDataState, Map<String, Object> exmap)
            throws ApiException {
        if (null == userId || null == dataState) {
            return;
        }

        // oldDataState may be null and is passed on as it is; exmap entries are added last and
        // replace keys of the same name, so an exmap holding "dataState" overrides the given
        // state.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userId", userId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exmap && !exmap.isEmpty()) {
            paramMap.putAll(exmap);
        }
        int num = 0;
        try {
            num = this.midUserMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here; only zero changed rows is
        // an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateuserModel.null");
        }
    }

    private void updateStateuserModelByCode(String tenantCode, String userCode, Integer dataState, Integer oldDataState, Map<String, Object> exmap) throws ApiException {
        if (StringUtils.isBlank(userCode) || null == dataState) {
            return;
        }

        // Built the same way as the id-based variant but keyed by tenant and user code; this
        // helper does not check tenantCode, only the public caller does.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userCode", userCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exmap && !exmap.isEmpty()) {
            paramMap.putAll(exmap);
        }
        int num = 0;
        try {
            num = this.midUserMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateuserModelByCode.null");
        }
    }

    /**
     * When midUser is given, the domain properties are copied onto that existing model, so fields
     * loaded from the database stay unless the copy overwrites them; a copy failure logs and
     * returns null.
     */
    private MidUser makeuser(MidUserDomain midUserDomain, MidUser midUser) {
        if (null == midUserDomain) {
            return null;
        }
        if (null == midUser) {
            midUser = new MidUser();
        }
        try {
            BeanUtils.copyAllPropertys(midUser, midUserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeuser", e);
            return null;
        }
        return midUser;
    }

    /**
     * Copies the model fields into a new MidUserReDomain; a copy failure logs and returns null.
     */
    private MidUserReDomain makeMidUserReDomain(MidUser midUser) {
        if (null == midUser) {
            return null;
        }
        MidUserReDomain reMidUserDomain = new MidUserReDomain();
        try {
            BeanUtils.copyAllPropertys(reMidUserDomain, midUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidUserReDomain", e);
            return null;
        }
        return reMidUserDomain;
    }

    /**
     * Passes the caller's filter map straight to the mapper; an error gives null, not an empty
     * list.
     */
    private List<MidUser> queryuserModelPage(Map<String, Object> map) {
        try {
            return midUserMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryuserModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the page query so that the total matches the filter; an error gives 0.
     */
    private int countuser(Map<String, Object> map) {
        int count = 0;
        try {
            count = midUserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countuser", e);
        }
        return count;
    }

    /**
     * A failed check throws with the checkuser message as detail. makeuser can return null if
     * copying fails, and setuserDefault then does nothing.
     */
    private MidUser createMidUser(MidUserDomain midUserDomain) {
        String checkStr = this.checkuser(midUserDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveuser.checkuser", checkStr);
        }
        MidUser midUser = makeuser(midUserDomain, null);
        this.setuserDefault(midUser);
        return midUser;
    }

    @Override
    public String saveuser(MidUserDomain midUserDomain) throws ApiException {
        // The returned code may be the one generated in setuserDefault.
        MidUser midUser = createMidUser(midUserDomain);
        this.saveuserModel(midUser);
        return midUser.getUserCode();
    }

    @Override
    public String saveuserBatch(List<MidUserDomain> midUserDomainList) throws ApiException {
        if (null == midUserDomainList || midUserDomainList.isEmpty()) {
            return null;
        }
        // Every element is checked and given defaults before any insert, so one invalid domain
        // throws before the database is touched; only the last element's code is returned, so
        // three items give the third one's code.
        List<MidUser> midUserList = new ArrayList<MidUser>();
        String upCode = "";
        for (MidUserDomain midUserDomain : midUserDomainList) {
            MidUser midUser = createMidUser(midUserDomain);
            upCode = midUser.getUserCode();
            midUserList.add(midUser);
        }
        this.saveuserBatchModel(midUserList);
        return upCode;
    }

    @Override
    public void updateuserState(Integer userId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id returns silently; the helper also skips a null dataState.
        if (null == userId) {
            return;
        }
        this.updateStateuserModel(userId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateuserStateByCode(String tenantCode, String userCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing.
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        this.updateStateuserModelByCode(tenantCode, userCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateuser(MidUserDomain midUserDomain) throws ApiException {
        // The check runs before the id lookup, so a null domain is rejected by checkuser before
        // getUserId is called on it.
        String checkStr = this.checkuser(midUserDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateuser.checkuser", checkStr);
        }
        // Loads the current row so that the update merges the domain fields onto it instead of
        // writing a model built only from the request; a missing or unreadable row throws
        // ".updateuser.null".
        MidUser oldMidUser = this.getuserModelById(midUserDomain.getUserId());
        if (null == oldMidUser) {
            throw new ApiException(SYS_CODE + ".updateuser.null", "数据为空");
        }
        MidUser midUser = makeuser(midUserDomain, oldMidUser);
        this.setuserUpdataDefault(midUser);
        this.updateuserModel(midUser);
    }

    @Override
    public MidUser getuser(Integer userId) {
        return this.getuserModelById(userId);
    }

    @Override
    public void deleteuser(Integer userId) throws ApiException {
        this.deleteuserModel(userId);
    }

    @Override
    public QueryResult<MidUser> queryuserPage(Map<String, Object> map) {
        // The list and the total come from two separate queries with the same map; only the record
        // count is set on PageTools here.
        List<MidUser> list = this.queryuserModelPage(map);
        QueryResult<MidUser> result = new QueryResult<MidUser>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countuser(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public MidUser getuserByCode(String tenantCode, String userCode) throws ApiException {
        // Blank codes return null instead of throwing.
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userCode", userCode);
        return this.getuserModelByCode(paramMap);
    }

    @Override
    public void deleteuserByCode(String tenantCode, String userCode) throws ApiException {
        // Blank codes make the delete do nothing; otherwise exactly one matching row must be
        // deleted.
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userCode", userCode);
        this.deluserModelByCode(paramMap);
    }

}
