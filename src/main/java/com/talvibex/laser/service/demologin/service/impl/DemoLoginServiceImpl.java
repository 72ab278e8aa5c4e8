/*
 * Implements the login-record service on top of DemoLoginMapper. Writes follow one path:
 * checklogin validates, makelogin copies domain fields onto a DemoLogin, the default setters stamp
 * state, times and a generated code, and a model helper calls the mapper and wraps any failure in
 * ApiException. Single-row reads log failures and return null instead of throwing. Deletes and
 * updates reject a row count other than one. The login methods MD5-hash the given password and
 * look up an account by name and hash.
 */
package com.talvibex.laser.service.demologin.service.impl;

import com.talvibex.laser.service.demologin.dao.DemoLoginMapper;
import com.talvibex.laser.service.demologin.domain.DemoLoginDomain;
import com.talvibex.laser.service.demologin.domain.DemoLoginReDomain;
import com.talvibex.laser.service.demologin.model.DemoLogin;
import com.talvibex.laser.service.demologin.service.DemoLoginService;
import com.talvibex.laser.service.demologin.utils.MD5utils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoLoginServiceImpl extends BaseServiceImpl implements DemoLoginService {
    /**
     * Prefixes every error code and log key, so ".savelogin.checklogin" is raised as
     * "demo.DemoLoginServiceImpl.savelogin.checklogin".
     */
    private static final String SYS_CODE = "demo.DemoLoginServiceImpl";
    /**
     * Must be injected through the setter before any call, since no method checks it for null.
     */
    private DemoLoginMapper demoLoginMapper;

    public void setDemoLoginMapper(DemoLoginMapper demoLoginMapper) {
        this.demoLoginMapper = demoLoginMapper;
    }
    // 获取当前时间
    private Date getSysDate() {
        try {
            // Takes the time from the mapper rather than the JVM clock. A failure here aborts the
            // calling insert or update with ApiException.
            return this.demoLoginMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    // 检查数据
    private String checklogin(DemoLoginDomain demoLoginDomain) {
        // Returns a message for a null input, so later steps never dereference it. Otherwise it
        // returns the joined field errors, which are empty when valid, and callers reject any
        // non-blank result.
        if (null == demoLoginDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(demoLoginDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    // 设置初始值
    private void setloginDefault(DemoLogin demoLogin) {
        if (null == demoLogin) {
            return;
        }
        // A new row without a state starts at 0, and a supplied state is kept.
        if (null == demoLogin.getDataState()) {
            demoLogin.setDataState(0);
        }
        // One date is fetched and reused, so a new row gets identical create and modify times
        // unless gmtCreate was supplied.
        Date date = getSysDate();
        if (null == demoLogin.getGmtCreate()) {
            demoLogin.setGmtCreate(date);
        }
        demoLogin.setGmtModified(date);
        // A blank code is replaced by one from the inherited getNo, keyed by the row's tenant.
        // That is why savelogin can return a code the caller never sent.
        if (StringUtils.isBlank(demoLogin.getLoginCode())) {
            demoLogin.setLoginCode(getNo(null, "DemoLogin", "demoLogin", demoLogin.getTenantCode()));
        }
    }

    // 获取code
    private int getloginMaxCode() {
        int code = 0;
        try {
            // Yields 0 when the mapper throws, after logging the error.
            return this.demoLoginMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getloginMaxCode", e);
            return code;
        }
    }
    // 设置修改默认值
    private void setloginUpdataDefault(DemoLogin demoLogin) {
        if (null == demoLogin) {
            return;
        }
        // Only the modify time is refreshed. gmtCreate keeps whatever the loaded row or copied
        // domain holds.
        demoLogin.setGmtModified(getSysDate());
    }

    // 新增数据
    private void saveloginModel(DemoLogin demoLogin) throws ApiException {
        if (null == demoLogin) {
            return;
        }
        try {
            demoLoginMapper.insert(demoLogin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveloginModel.ex", e);
        }
    }

    // 新增对象组
    private void saveloginBatchModel(List<DemoLogin> demoLoginList) throws ApiException {
        // An empty list never reaches the batch statement, so nothing is inserted and no error is
        // raised.
        if (null == demoLoginList || demoLoginList.isEmpty()) {
            return;
        }
        try {
            demoLoginMapper.insertBatch(demoLoginList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveloginBatchModel.ex", e);
        }
    }

    // 查询数据
    private DemoLogin getloginModelById(Integer loginId) {
        if (null == loginId) {
            return null;
        }
        // Both "not found" and a failed query come back as null, so callers cannot tell them
        // apart.
        try {
            return demoLoginMapper.selectByPrimaryKey(loginId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getloginModelById", e);
            return null;
        }
    }

    // 按code查询数据
    private DemoLogin getloginModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return demoLoginMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getloginModelByCode", e);
            return null;
        }
    }

    // 按code删除数据
    private void delloginModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int i = 0;

        try {
            i = demoLoginMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delloginModelByCode.ex",e);
        }
        // Exactly one row must be removed. A count of 0 (no match) or 2 or more raises the .num
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delloginModelByCode.num");
        }
    }

    // 删除数据
    private void deleteloginModel(Integer loginId) throws ApiException {
        if (null == loginId) {
            return;
        }
        int i = 0;
        try {
            i = demoLoginMapper.deleteByPrimaryKey(loginId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteloginModel.ex",e);
        }
        // Same one-row rule as the delete by code. A missing ID gives 0 and throws.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteloginModel.num");
        }
    }

    // 更新数据
    private void updateloginModel(DemoLogin demoLogin) throws ApiException {
        if (null == demoLogin) {
            return;
        }
        int i = 0;
        try {
            // Writes every column of the row. updatelogin therefore passes the full loaded row
            // with the changes copied on top.
            i = demoLoginMapper.updateByPrimaryKey(demoLogin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateloginModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateloginModel.num");
        }
    }

    // 更新状态
    private void updateStateloginModel(Integer loginId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == loginId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginId", loginId);
        map.put("dataState", dataState);
        // oldDataState is stored even when null, and the key is still present in the map.
        map.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so an expmap entry such as "dataState" overrides the
        // argument of the same name.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;

        try {
            i = demoLoginMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateloginModel.ex",e);
        }
        // Unlike delete and update, any positive count passes, and only 0 rows raises the .null
        // error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateloginModel.null");
        }
    }

    // 按code更新状态
    private void updateStateloginModelByCode(String tenantCode, String loginCode, Integer dataState, Integer oldDataState,
                                             Map<String, Object> expmap) throws ApiException {
        // Only loginCode and dataState are guarded here. The public caller also rejects a blank
        // tenantCode.
        if (StringUtils.isBlank(loginCode)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("loginCode", loginCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = demoLoginMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateloginModelByCode.ex",e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateloginModelByCode.null");
        }
    }

    // 组合参数
    private DemoLogin makelogin(DemoLoginDomain demoLoginDomain, DemoLogin demoLogin) {
        if (null == demoLoginDomain) {
            return null;
        }
        if (null == demoLogin) {
            demoLogin = new DemoLogin();
        }
        try {
            // The first argument is the target: domain fields are copied onto demoLogin, which is
            // either a fresh object or the row loaded for update.
            BeanUtils.copyAllPropertys(demoLogin, demoLoginDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makelogin.ex", e);
        }
        return demoLogin;
    }

    // 组合参数
    private DemoLoginReDomain makeDemoLoginReDomain(DemoLogin demoLogin) {
        if (null == demoLogin) {
            return null;
        }
        DemoLoginReDomain demoLoginReDomain = new DemoLoginReDomain();
        try {
            // A failed copy is logged and yields null rather than an exception.
            BeanUtils.copyAllPropertys(demoLoginReDomain, demoLogin);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDemoLoginReDomain", e);
            return null;
        }
        return demoLoginReDomain;
    }

    // 查询分页方法
    private List<DemoLogin> queryloginModelPage(Map<String, Object> parammap) {
        // The caller's map goes to the mapper unchanged. A failure throws, unlike the single-row
        // reads.
        try {
            return demoLoginMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryloginModel.ex", e);
        }
    }

    // 查询分页方法数量
    private int countlogin(Map<String, Object> map) {
        int i = 0;
        try {
            i = demoLoginMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countlogin.ex", e);
        }
        return i;
    }

    /**
     * Validates, copies onto a fresh model and fills the defaults. It throws with the joined
     * messages, for example "TenantCode为空;", if validation fails.
     */
    private DemoLogin createDemoLogin(DemoLoginDomain demoLoginDomain) {
        String msg = checklogin(demoLoginDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".savelogin.checklogin", msg);
        }
        DemoLogin demoLogin = makelogin(demoLoginDomain, null);
        setloginDefault(demoLogin);
        return demoLogin;
    }

    /**
     * demo用户登录表新增
     */
    public String savelogin(DemoLoginDomain demoLoginDomain) throws ApiException {
        DemoLogin demoLogin = createDemoLogin(demoLoginDomain);
        saveloginModel(demoLogin);
        // Returns the stored or generated code of the inserted row.
        return demoLogin.getLoginCode();
    }

    /**
     * demo用户登录表批量新增
     */
    public String saveloginBatch(List<DemoLoginDomain> demoLoginDomainList) throws ApiException {
        if (null == demoLoginDomainList || demoLoginDomainList.isEmpty()) {
            return null;
        }
        List<DemoLogin> demoLoginList = new ArrayList<DemoLogin>();
        String code = "";
        // Every element is validated and defaulted before any insert, so one bad element aborts
        // the whole batch before the database is touched.
        for (DemoLoginDomain demoLoginDomain : demoLoginDomainList) {
            DemoLogin demoLogin = createDemoLogin(demoLoginDomain);
            // Overwritten on each pass, so for three elements the code of the third is returned.
            code = demoLogin.getLoginCode();
            demoLoginList.add(demoLogin);
        }
        saveloginBatchModel(demoLoginList);
        return code;
    }

    /**
     * demo用户登录表状态更新ID
     */
    public void updateloginState(Integer loginId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null ID is ignored silently. A null dataState is also skipped silently by the helper.
        if (null == loginId) {
            return;
        }
        updateStateloginModel(loginId, dataState, oldDataState, map);
    }

    /**
     * demo用户登录表状态更新CODE
     */
    public void updateloginStateByCode(String tenantCode, String loginCode, Integer dataState, Integer oldDataState,
                                       Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank, otherwise nothing is updated and no error is raised.
        if (StringUtils.isBlank(loginCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateloginModelByCode(tenantCode, loginCode, dataState, oldDataState, map);
    }

    /**
     * demo用户登录表修改
     */
    public void updatelogin(DemoLoginDomain demoLoginDomain) throws ApiException {
        String msg = checklogin(demoLoginDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatelogin.checklogin", msg);
        }

        // checklogin has already ruled out a null domain. A null loginId makes the lookup return
        // null, which raises "数据为空".
        DemoLogin oldDemoLogin = getloginModelById(demoLoginDomain.getLoginId());
        if (null == oldDemoLogin) {
            throw new ApiException(SYS_CODE + ".updatelogin.null", "数据为空");
        }
        // Overlaying the domain on the loaded row keeps the stored columns for fields the copy
        // leaves alone before the full-row update.
        DemoLogin demoLogin = makelogin(demoLoginDomain, oldDemoLogin);
        setloginUpdataDefault(demoLogin);
        updateloginModel(demoLogin);
    }

    /**
     * 根据ID获取demo用户登录表
     */
    public DemoLogin getlogin(Integer loginId) {
        if (null == loginId) {
            return null;
        }
        return getloginModelById(loginId);
    }

    /**
     * 根据ID删除demo用户登录表
     */
    public void deletelogin(Integer loginId) throws ApiException {
        if (null == loginId) {
            return;
        }
        deleteloginModel(loginId);
    }

    /**
     * demo用户登录表分页查询
     */
    public QueryResult<DemoLogin> queryloginPage(Map<String, Object> map) {
        List<DemoLogin> demoLoginList = queryloginModelPage(map);
        QueryResult<DemoLogin> queryResult = new QueryResult<DemoLogin>();
        PageTools pageTools = new PageTools();
        // The total comes from a separate count query with the same map, so it reflects the filter
        // and not the size of the returned list.
        pageTools.setRecordCount(countlogin(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(demoLoginList);
        return queryResult;

    }

    /**
     * 根据code获取demo用户登录表
     */
    public DemoLogin getloginByCode(String tenantCode, String loginCode) throws ApiException {
        // A blank code returns null without querying.
        if (StringUtils.isBlank(loginCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("loginCode", loginCode);
        return getloginModelByCode(map);
    }

    /**
     * 根据code删除demo用户登录表
     */
    public void deleteloginByCode(String tenantCode, String loginCode) throws ApiException {
        if (StringUtils.isBlank(loginCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("loginCode", loginCode);
        delloginModelByCode(map);
    }

    /**
     * 用户登录demo
     */
    @Override
    public DemoLoginDomain LoginUserDemo(Map<String, Object> map) throws ApiException {
        if (map == null) {
            logger.error(SYS_CODE + ".LoginUserDemo", "参数为空！");
            return null;
        }
        // Values must be Strings. Any other type fails the cast with ClassCastException.
        String loginName = (String) map.get("loginName");
        String passwd = (String) map.get("passwd");
        if (StringUtils.isBlank(loginName) || StringUtils.isBlank(passwd)) {
            logger.error(SYS_CODE + ".LoginUserDemo", "账号或密码不能为空！");
            return null;
        }
        passwd = MD5utils.string2MD5(passwd);
        // Writes the hash back into the caller's map. After the call, map.get("passwd") holds the
        // hash, not the plain text.
        map.put("passwd",passwd);
        // Null here means no matching account or a logged lookup failure, and both are reported as
        // a wrong name or password.
        DemoLoginDomain demoLoginDomain = checkLoginInfo(map);
        if (demoLoginDomain != null) {
            logger.info(SYS_CODE + ".LoginUserDemo", "登录成功！");
            return demoLoginDomain;
        } else {
            logger.error(SYS_CODE + ".LoginUserDemo", "用户名或密码错误！");
            return null;
        }

    }

    @Override
    public DemoLoginDomain LoginUserDemo2(Map<String, Object> map) throws ApiException {
        if (map == null) {
            // Logs under the same ".LoginUserDemo" key as the first login method, so log lines do
            // not show which one ran.
            logger.error(SYS_CODE + ".LoginUserDemo", "参数为空！");
            return null;
        }
        String loginName = (String) map.get("loginName");
        String passwd = (String) map.get("passwd");
        if (StringUtils.isBlank(loginName) || StringUtils.isBlank(passwd)) {
            logger.error(SYS_CODE + ".LoginUserDemo", "账号或密码不能为空！");
            return null;
        }
        passwd = MD5utils.string2MD5(passwd);
        map.put("passwd",passwd);
        // Uses the same lookup on the same hashed map as LoginUserDemo.
        DemoLoginDomain demoLoginDomain = checkLoginInfo(map);
        if (demoLoginDomain != null) {
            logger.info(SYS_CODE + ".LoginUserDemo", "登录成功！");
            return demoLoginDomain;
        } else {
            logger.error(SYS_CODE + ".LoginUserDemo", "用户名或密码错误！");
            return null;
        }
    }

    private DemoLoginDomain checkLoginInfo(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        try {
            // Any mapper exception is logged and treated as no match, so a database error makes
            // the login return null.
            return demoLoginMapper.getInfoByAccount(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".checklogininfo", e);
            return null;
        }
    }
}
