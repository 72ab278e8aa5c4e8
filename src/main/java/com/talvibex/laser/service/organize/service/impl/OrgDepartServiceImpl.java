/*
 * Manages departments and the links between departments and employees for each tenant. It
 * validates input and fills in defaults, writes rows through two mappers, keeps three distributed
 * cache maps in step with those rows, and records each change as outbound channel-send entries
 * that the public methods return. Most public write methods run in one order: change the row,
 * refresh or remove the cache entries, then build send records through orgChannelsendService. The
 * read methods build department trees by repeated child queries, climb parent codes, or build name
 * paths with a hutool tree for export, which uses a static map shared by all instances while it
 * holds that map's lock. Employee data comes from orgEmployeeService, and a few methods make
 * remote queries through getQueryResutl.
 */
package com.talvibex.laser.service.organize.service.impl;

import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeNode;
import cn.hutool.core.lang.tree.TreeUtil;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgDepartMapper;
import com.talvibex.laser.service.organize.dao.OrgDepartempMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempReDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.model.DisChannel;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.organize.service.OrgDepartService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Collaborators arrive only through setters, so the setters for both mappers,
 * orgChannelsendService and orgEmployeeService must all run before any service method is used.
 */
public class OrgDepartServiceImpl extends BaseServiceImpl implements OrgDepartService {
    /**
     * Prefix for every log entry and ApiException code in this class. It is followed by the method
     * name and a suffix: ".ex" for a mapper exception, ".num" when a write did not touch exactly
     * one row, and ".null" when it touched none.
     */
    private static final String SYS_CODE = "org.OrgDepartServiceImpl";

    private OrgDepartMapper orgDepartMapper;

    private OrgDepartempMapper orgDepartempMapper;

    private OrgChannelsendService orgChannelsendService;

    public void setOrgEmployeeService(OrgEmployeeService orgEmployeeService) {
        this.orgEmployeeService = orgEmployeeService;
    }

    /**
     * Used to save employees in batch, to look them up by tenant and employee code, and to set
     * their department flag to "1" or "0".
     */
    private OrgEmployeeService orgEmployeeService;

    public void setOrgDepartMapper(OrgDepartMapper orgDepartMapper) {
        this.orgDepartMapper = orgDepartMapper;
    }

    public OrgChannelsendService getOrgChannelsendService() {
        return orgChannelsendService;
    }

    public void setOrgChannelsendService(OrgChannelsendService orgChannelsendService) {
        this.orgChannelsendService = orgChannelsendService;
    }

    public void setOrgDepartempMapper(OrgDepartempMapper orgDepartempMapper) {
        this.orgDepartempMapper = orgDepartempMapper;
    }

    // 获取系统当前时间
    private Date getSysDate() {
        try {
            // The database clock supplies gmtCreate and gmtModified. On error the failure is
            // logged and null is returned, so the timestamps can end up null instead of the call
            // failing.
            return orgDepartMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
   
   
    
    /**
     * 部门域校验
     * @param orgDepartDomain 部门域
     * @return 错误串
     */
    private String checkDepart(OrgDepartDomain orgDepartDomain) {
        if (null == orgDepartDomain) {
            return "参数为空";
        }
        // Messages are appended rather than returned at the first problem, so every missing field
        // is reported. An empty result means valid, and callers test it with isNotBlank. For
        // example, a domain with both codes blank yields "CompanyCode为空;TenantCode为空;".
        String msg = "";
        if (StringUtils.isBlank(orgDepartDomain.getCompanyCode())) {
            msg += "CompanyCode为空;";
        }
        if (StringUtils.isBlank(orgDepartDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    // 部门默认值设置
    private void setDepartDefault(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return;
        }

        // A new department defaults to state 0. queryDepartLoadCache loads only rows in state 0,
        // and the state methods treat -1 as the value that removes cache entries.
        if (null == orgDepart.getDataState()) {
            orgDepart.setDataState(0);
        }

        // A single read of the clock is used, so a new department gets equal gmtCreate and
        // gmtModified values.
        Date date = getSysDate();

        if (null == orgDepart.getGmtCreate()) {
            orgDepart.setGmtCreate(date);
        }

        orgDepart.setGmtModified(date);

        if (StringUtils.isBlank(orgDepart.getDepartCode())) {
            // A generated code keyed on "orgDepart", "departCode" and the tenant fills a blank
            // departCode. The code must exist before insert, because the cache keys, the parent
            // links and the send records all use departCode.
            orgDepart.setDepartCode(getNo(null, "orgDepart", "departCode", orgDepart.getTenantCode()));
        }
        if (StringUtils.isBlank(orgDepart.getDepartOrgin())) {
            orgDepart.setDepartOrgin("1");
        }
        if (StringUtils.isBlank(orgDepart.getDepartPcode())) {
            // A blank parent becomes "-1", the top-level marker that queryDepartTree and the
            // export tree use as their root.
            orgDepart.setDepartPcode("-1");
        }  
    }

    private int getDepartMaxCode() {
        int code = 0;
        try {
            return orgDepartMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartMaxCode", e);
            return code;
        }
    }

    private void setDepartUpdataDefault(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return;
        }
        // Only gmtModified is refreshed on update. gmtCreate keeps whatever the loaded row or the
        // domain supplied.
        orgDepart.setGmtModified(getSysDate());
    }

    private void saveDepartModel(OrgDepart orgDepart) throws ApiException {
        if (null == orgDepart) {
            return;
        }
        try {
        	// Insert failures are wrapped in ApiException and propagate, unlike the read helpers
        	// below, which log and return null.
        	orgDepartMapper.insert(orgDepart);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDepartModel.ex", e);
        }
    }

    private void saveDepartBatchModel(List<OrgDepart> orgDepartList) throws ApiException {
        if (null == orgDepartList || orgDepartList.isEmpty()) {
            return;
        }
        try {
        	orgDepartMapper.insertBatch(orgDepartList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDepartBatchModel.ex", e);
        }
    }

    private OrgDepart getDepartModelById(Integer departId) {
        if (null == departId) {
            return null;
        }
        try {
            // Returns null both when no row matches and when the mapper throws, so callers cannot
            // tell the two apart.
            return orgDepartMapper.selectByPrimaryKey(departId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartModelById", e);
            return null;
        }
    }

    private OrgDepart getDepartModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // The map must carry tenantCode and departCode. An empty map returns null without a
            // query.
            return orgDepartMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartModelByCode", e);
            return null;
        }
    }

    private void delDepartModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            // The delete must affect exactly one row. Zero rows, or more than one, raises the
            // ".num" error after the mapper has already run.
            count = orgDepartMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDepartModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".delDepartModelByCode.num");
        }
    }

    // 删除部门
    private void deleteDepartModel(Integer departId) throws ApiException {
        if (null == departId) {
            return;
        }
        int count = 0;
        try {
            // Same exactly-one-row rule as the delete by code.
            count = orgDepartMapper.deleteByPrimaryKey(departId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDepartModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteDepartModel.num");
        }
    }

    // 更新部门
    private void updateDepartModel(OrgDepart orgDepart) throws ApiException {
        if (null == orgDepart) {
            return;
        }
        int count = 0;
        try {
            // The selective update leaves null fields untouched in the database. It must also
            // match exactly one row.
            count = orgDepartMapper.updateByPrimaryKeySelective(orgDepart);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDepartModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateDepartModel.num");
        }
    }

    private void updateStateDepartModel(Integer departId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == departId || null == dataState) {
            return;
        }
        // The new state and the previous state are both passed to the mapper, and oldDataState may
        // be null. Unlike the delete and update helpers, a count above one is accepted; only zero
        // rows raises ".null".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("departId", departId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = orgDepartMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDepartModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDepartModel.null");
        }
    }

    private void updateStateDepartModelByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only departCode and dataState are checked. A blank code or null state returns silently,
        // and the caller then goes on to reload the row. tenantCode may be null and is passed
        // through as is.
        if (StringUtils.isBlank(departCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = orgDepartMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDepartModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDepartModelByCode.null");
        }
    }

    // 参数转换
    private OrgDepart makeDepart(OrgDepartDomain orgDepartDomain, OrgDepart orgDepart) {
        if (null == orgDepartDomain) {
            return null;
        }
        if (null == orgDepart) {
            orgDepart = new OrgDepart();
        }
        try {
            // The copy goes from the domain into the target, which is the first argument. When an
            // existing row is given, as in updateDepart, the domain's values are laid over the
            // loaded row. If the copy fails, the error is logged and null is returned.
            BeanUtils.copyAllPropertys(orgDepart, orgDepartDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDepart", e);
            return null;
        }
        return orgDepart;
    }

    private OrgDepartReDomain makeOrgDepartReDomain(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return null;
        }
        OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
        try {
            // Copies every shared property from the row into a fresh return domain, and returns
            // null if the copy fails.
            BeanUtils.copyAllPropertys(orgDepartReDomain, orgDepart);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOrgDepartReDomain", e);
            return null;
        }
        return orgDepartReDomain;
    }

    private List<OrgDepart> queryDepartModelPage(Map<String, Object> map) {
        try {
            // Returns null on a mapper error, as distinct from an empty list for no matches.
            // Callers such as queryDepartLoadCache treat both as "no departments".
            return orgDepartMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryDepartModel", e);
            return null;
        }
    }

    private int countDepart(Map<String, Object> map) {
        int count = 0;
        try {
            // Errors are logged and counted as 0, so a failed count cannot be told apart from an
            // empty result.
            count = orgDepartMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countDepart", e);
        }
        return count;
    }

    private OrgDepart createOrgDepart(OrgDepartDomain orgDepartDomain) {
        // Validates, converts and applies defaults in that order, and does not touch the database
        // apart from the clock and code lookups. Validation messages are joined into the exception
        // text.
        String errMsg = checkDepart(orgDepartDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveDepart.checkDepart", errMsg);
        }
        OrgDepart orgDepart = makeDepart(orgDepartDomain, null);
        setDepartDefault(orgDepart);
        return orgDepart;
    }
    
    
    

    /**
     * 部门员工校验
     * @param orgDepartempDomain 部门员工域
     * @return 错误串
     */
    private String checkDepartemp(OrgDepartempDomain orgDepartempDomain) {
        if (null == orgDepartempDomain) {
            return "参数为空";
        }
        // EmployeeCode is required here on top of the two codes a department needs, because
        // relations are looked up and flagged by employee code.
        String msg = "";
        if (StringUtils.isBlank(orgDepartempDomain.getCompanyCode())) {
            msg += "CompanyCode为空;";
        }
        if (StringUtils.isBlank(orgDepartempDomain.getEmployeeCode())) {
            msg += "EmployeeCode为空;";
        }
        if (StringUtils.isBlank(orgDepartempDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    // 部门员工默认值设置
    private void setDepartempDefault(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return;
        }
        if (null == orgDepartemp.getDataState()) {
            orgDepartemp.setDataState(0);
        }

        // The clock is read separately for gmtCreate and gmtModified, so a new relation may get
        // two slightly different timestamps.
        if (null == orgDepartemp.getGmtCreate()) {
            orgDepartemp.setGmtCreate(getSysDate());
        }
        orgDepartemp.setGmtModified(getSysDate());

        if (StringUtils.isBlank(orgDepartemp.getDepartempCode())) {
            // Relation codes come from createUUIDString, not from the numbered code generator used
            // for departments.
            orgDepartemp.setDepartempCode(createUUIDString());
        }

    }

    private int getDepartempMaxCode() {
        int code = 0;
        try {
            return orgDepartempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartempMaxCode", e);
            return code;
        }
    }

    private void setDepartempUpdataDefault(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return;
        }
        orgDepartemp.setGmtModified(getSysDate());
    }

    private void saveDepartempModel(OrgDepartemp orgDepartemp) throws ApiException {
        if (null == orgDepartemp) {
            return;
        }
        try {
        	// Insert failures propagate as ApiException with the ".ex" suffix.
        	orgDepartempMapper.insert(orgDepartemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDepartempModel.ex", e);
        }
    }

    private void saveDepartempBatchModel(List<OrgDepartemp> orgDepartempList) throws ApiException {
        if (null == orgDepartempList || orgDepartempList.isEmpty()) {
            return;
        }
        try {
        	orgDepartempMapper.insertBatch(orgDepartempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDepartempBatchModel.ex", e);
        }
    }

    private OrgDepartemp getDepartempModelById(Integer departempId) {
        if (null == departempId) {
            return null;
        }
        try {
            // Returns null on no match or on a mapper error.
            return orgDepartempMapper.selectByPrimaryKey(departempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartempModelById", e);
            return null;
        }
    }

    private OrgDepartemp getDepartempModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // The map carries tenantCode and departempCode. An empty map returns null without a
            // query.
            return orgDepartempMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDepartempModelByCode", e);
            return null;
        }
    }

    private void delDepartempModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            // Exactly one row must be deleted, otherwise ".num" is raised.
            count = orgDepartempMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDepartempModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".delDepartempModelByCode.num");
        }
    }

    // 删除部门员工
    private void deleteDepartempModel(Integer departempId) throws ApiException {
        if (null == departempId) {
            return;
        }
        int count = 0;
        try {
            // Same exactly-one-row rule for deletion by id.
            count = orgDepartempMapper.deleteByPrimaryKey(departempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDepartempModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteDepartempModel.num");
        }
    }

    // 更新部门员工
    private void updateDepartempModel(OrgDepartemp orgDepartemp) throws ApiException {
        if (null == orgDepartemp) {
            return;
        }
        int count = 0;
        try {
            // Selective update. Null fields keep their stored values, and exactly one row must
            // change.
            count = orgDepartempMapper.updateByPrimaryKeySelective(orgDepartemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDepartempModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateDepartempModel.num");
        }
    }

    private void updateStateDepartempModel(Integer departempId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == departempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // A count of zero raises ".null". Counts above one are accepted.
        map.put("departempId", departempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = orgDepartempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDepartempModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDepartempModel.null");
        }
    }

    private void updateStateDepartempModelByCode(String tenantCode, String departempCode, Integer dataState, Integer oldDataState) throws ApiException {
        // A blank relation code or null state returns without an update, and tenantCode is passed
        // through even when null.
        if (StringUtils.isBlank(departempCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departempCode", departempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = orgDepartempMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDepartempModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDepartempModelByCode.null");
        }
    }
    
    // 参数转换
    private OrgDepartemp makeDepartemp(OrgDepartempDomain orgDepartempDomain, OrgDepartemp orgDepartemp) {
        if (null == orgDepartempDomain) {
            return null;
        }
        if (null == orgDepartemp) {
            orgDepartemp = new OrgDepartemp();
        }
        try {
            // Domain values are copied onto the target. A copy failure is logged and yields null.
            BeanUtils.copyAllPropertys(orgDepartemp, orgDepartempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDepartemp", e);
            return null;
        }
        return orgDepartemp;
    }

    private OrgDepartempReDomain makeOrgDepartempReDomain(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return null;
        }
        OrgDepartempReDomain orgDepartempReDomain = new OrgDepartempReDomain();
        try {
            // Builds the return domain for a relation, or null if the copy fails.
            BeanUtils.copyAllPropertys(orgDepartempReDomain, orgDepartemp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOrgDepartempReDomain", e);
            return null;
        }
        return orgDepartempReDomain;
    }

    private List<OrgDepartemp> queryDepartempModelPage(Map<String, Object> map) {
        try {
            // Returns null on a mapper error. Several callers only test for null or empty before
            // using the list.
            return orgDepartempMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryDepartempModel", e);
            return null;
        }
    }

    private int countDepartemp(Map<String, Object> map) {
        int count = 0;
        try {
            // Errors are logged and reported as a count of 0.
            count = orgDepartempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countDepartemp", e);
        }
        return count;
    }

    private OrgDepartemp createOrgDepartemp(OrgDepartempDomain orgDepartempDomain) {
        // Validates, converts and applies defaults. The caller still has to insert the row.
        String errMsg = checkDepartemp(orgDepartempDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveDepartemp.checkDepartemp", errMsg);
        }
        OrgDepartemp orgDepartemp = makeDepartemp(orgDepartempDomain, null);
        setDepartempDefault(orgDepartemp);
        return orgDepartemp;
    }
    

    @Override
    public List<OrgChannelsend> saveDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
        // A null domain returns null, and no send records are built.
        if (null == orgDepartDomain) {
            return null;
        }
        // 部门信息
        OrgDepart orgDepart = null;
        // 部门信息保存
        if (StringUtils.isNotBlank(orgDepartDomain.getDepartCode())) {
            // An existing department with the same tenant and code is reused without being
            // updated. Only when none exists is a new one validated, inserted and cached.
            orgDepart = getDepartByCode(orgDepartDomain.getTenantCode(), orgDepartDomain.getDepartCode());
        }
        if (orgDepart == null) {
            orgDepart = getOrgDepart(orgDepartDomain);
        }
        // Employees are saved, stamped with the department's company, channel and tenant, before
        // any relation is created, so each relation's employee exists when the relation flags it.
        List<OrgChannelsend> list = saveEmployeeBatch(orgDepart, orgDepartDomain.getOrgEmployeeDomainList());

        if (null == list) {
            list = new ArrayList<>();
        }
        // 部门员工关系保存
        if (ListUtil.isNotEmpty(orgDepartDomain.getOrgEmployeeDomainList())) {
            for (OrgEmployeeDomain orgEmployeeDomain : orgDepartDomain.getOrgEmployeeDomainList()) {
                OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
                try {
                    // The employee is copied first and the department second, so same-named fields
                    // such as tenantCode and companyCode end up with the department's values. Copy
                    // failures are ignored, and saveDepartemp then validates whatever was filled
                    // in.
                    BeanUtils.copyAllPropertys(orgDepartempDomain, orgEmployeeDomain);
                    BeanUtils.copyAllPropertys(orgDepartempDomain, orgDepart);
                } catch (Exception e) {
                }
                List<OrgChannelsend> emlist = saveDepartemp(orgDepartempDomain);
                if (ListUtil.isNotEmpty(emlist)) {
                    list.addAll(emlist);
                }

            }
        }

        // 同步数据
        List<OrgDepart> slist = new ArrayList<>();
        slist.add(orgDepart);
        // An "insert" send record is built for the department even when an existing one was
        // reused. The department record goes first in the result, followed by the employee and
        // relation records.
        List<OrgChannelsend> relist = buidPmChannelsend(slist, "insert");
        if (ListUtil.isNotEmpty(relist)) {
            relist.addAll(list);
        } else {
            relist = list;
        }
        return relist;
    }

    /**
     * 批量添加用户
     *
     * @param orgDepart
     * @param orgEmployeeDomainList
     * @return
     */
    private List<OrgChannelsend> saveEmployeeBatch(OrgDepart orgDepart, List<OrgEmployeeDomain> orgEmployeeDomainList) {
        // Returns null when there is nothing to save. saveDepart replaces that null with an empty
        // list.
        if (null == orgDepart || null == orgEmployeeDomainList || orgEmployeeDomainList.isEmpty()) {
            return null;
        }
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setCompanyCode(orgDepart.getCompanyCode());
            orgEmployeeDomain.setCompanyShortname(orgDepart.getCompanyName());
            orgEmployeeDomain.setChannelCode(orgDepart.getChannelCode());
            orgEmployeeDomain.setChannelName(orgDepart.getChannelName());
            // Setting employeeDp to "1" marks the employee as belonging to a department. The
            // relation delete methods reset it to "0" once no relation remains.
            orgEmployeeDomain.setEmployeeDp("1");
            orgEmployeeDomain.setTenantCode(orgDepart.getTenantCode());
        }
        return orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);
    }

    // 批量添加部门
    @Override
    public List<OrgChannelsend> saveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) throws ApiException {
        // Each domain is saved through saveDepart in input order, and their send records are
        // joined into one list. Null or empty per-item results are skipped.
        if (null == orgDepartDomainList || orgDepartDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsend> relist = new ArrayList<>();
        for (OrgDepartDomain orgDepartDomain : orgDepartDomainList) {
            List<OrgChannelsend> list = saveDepart(orgDepartDomain);
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    // 状态修改
    @Override
    public List<OrgChannelsend> updateDepartState(Integer departId, Integer dataState, Integer oldDataState) throws ApiException {
        // The row is updated first and then reloaded, so the cache and the send record reflect the
        // new state. A null departId skips the update, and the null reload then raises "数据为空".
        updateStateDepartModel(departId, dataState, oldDataState);


        OrgDepart orgDepart = getDepart(departId);
        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".updateDepartState.orgDepart", "数据为空");
        }

        // State -1 removes the department's cache entries. Any other state writes them again from
        // the reloaded row.
        if (-1 == dataState) {
            delCache(orgDepart);
        } else {
            updateCache(orgDepart);
        }

        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "update");
    }


    /**
     * Removes the two entries keyed by this department. Example: departCode D1, companyCode C1,
     * tenantCode T1 and userinfoCode U1 give the keys "D1-C1-T1" in cachekeydomain and "U1-T1" in
     * cachekeyinfoDomain. Departments without a userinfoCode have no entries to remove.
     */
    private void delCache(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return;
        }
        if (StringUtils.isNotBlank(orgDepart.getUserinfoCode())) {
            DisUtil.delMap(cachekeydomain, new String[]{orgDepart.getDepartCode() + "-" + orgDepart.getCompanyCode() + "-" + orgDepart.getTenantCode()});
            DisUtil.delMap(cachekeyinfoDomain, new String[]{orgDepart.getUserinfoCode() + "-" + orgDepart.getTenantCode()});
        }
        // For this one fixed tenant, cachekeydomain also holds parent-to-children lists, which
        // only the full rebuild in queryDepartLoadCache computes. So any change there reloads the
        // whole cache.
        if ("2020050600004084".equals(orgDepart.getTenantCode())) {
            queryDepartLoadCache();
        }
    }

    /**
     * Writes the same two keys that delCache removes. The domain key maps to the userinfoCode, and
     * the userinfo key maps to the companyCode.
     */
    private void updateCache(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return;
        }

        if (StringUtils.isNotBlank(orgDepart.getUserinfoCode())) {
            DisUtil.setMap(cachekeydomain, orgDepart.getDepartCode() + "-" + orgDepart.getCompanyCode() + "-" + orgDepart.getTenantCode(), orgDepart.getUserinfoCode());
            DisUtil.setMap(cachekeyinfoDomain, orgDepart.getUserinfoCode() + "-" + orgDepart.getTenantCode(), orgDepart.getCompanyCode());
        }
        if ("2020050600004084".equals(orgDepart.getTenantCode())) {
            queryDepartLoadCache();
        }
    }

    // 状态修改
    @Override
    public List<OrgChannelsend> updateDepartStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Same sequence as updateDepartState, but the row is located by tenant and department
        // code.
        updateStateDepartModelByCode(tenantCode, departCode, dataState, oldDataState);

        OrgDepart orgDepart = getDepartByCode(tenantCode, departCode);

        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".updateDepartStateByCode.orgDepart", "数据为空");
        }

        if (-1 == dataState) {
            delCache(orgDepart);
        } else {
            updateCache(orgDepart);
        }

        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "update");
    }

    // 修改
    @Override
    public List<OrgChannelsend> updateDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
        // The department is looked up by id first, then by tenant and code when the id finds
        // nothing. With neither a match nor a code, "数据为空" is raised.
        String errMsg = checkDepart(orgDepartDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateDepart.checkDepart", errMsg);
        }
        OrgDepart oldOrgDepart = getDepartModelById(orgDepartDomain.getDepartId());
        if (null == oldOrgDepart) {
            if (StringUtils.isNotBlank(orgDepartDomain.getDepartCode())) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tenantCode", orgDepartDomain.getTenantCode());
                map.put("departCode", orgDepartDomain.getDepartCode());
                oldOrgDepart = getDepartModelByCode(map);
                if (oldOrgDepart == null)
                    throw new ApiException(SYS_CODE+".updateDepart.null", "数据为空");
            } else {
                throw new ApiException(SYS_CODE+".updateDepart.null", "数据为空");
            }
        }
        // The domain is merged onto the loaded row, so fields the caller left null keep their
        // stored values through the selective update.
        OrgDepart orgDepart = makeDepart(orgDepartDomain, oldOrgDepart);
        setDepartUpdataDefault(orgDepart);
        updateDepartModel(orgDepart);
        // The cache is written from the merged row after the database update has succeeded.
        updateCache(orgDepart);
        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "update");
    }

    @Override
    public OrgDepart getDepart(Integer departId) {
        return getDepartModelById(departId);
    }

    // 删除
    @Override
    public List<OrgChannelsend> deleteDepart(Integer departId) throws ApiException {
        // Despite its name, this overload deletes the row and clears its cache. It returns the
        // copy loaded beforehand, which becomes the JSON of the "delete" send record.
        OrgDepart orgDepart = getOrgDepart(departId);
        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "delete");
    }

    // 列表
    @Override
    public QueryResult<OrgDepart> queryDepartPage(Map<String, Object> map) {
        // The list and the count use the same map. On a query error the list is null while the
        // count may still be positive, or the count falls back to 0.
        List<OrgDepart> orgDepartList = queryDepartModelPage(map);
        QueryResult<OrgDepart> queryResult = new QueryResult<OrgDepart>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDepart(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgDepartList);
        return queryResult;
    }

    @Override
    public OrgDepart getDepartByCode(String tenantCode, String departCode) throws ApiException {
        // Both keys are always put, even when null, so the mapper receives a two-key map.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        return getDepartModelByCode(map);
    }

    // 删除
    @Override
    public List<OrgChannelsend> deleteDepartByCode(String tenantCode, String departCode) throws ApiException {
        // Loads, deletes by code and clears the cache through getOrgDepart. It raises "数据为空" when
        // no department matches.
        OrgDepart orgDepart = getOrgDepart(tenantCode, departCode);

        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "delete");
    }

    // 添加部门用户关系
    @Override
    public List<OrgChannelsend> saveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {

        // getOrgDepartemp validates, inserts, sets the employee's flag to "1" and adds the
        // relation to the user cache.
        OrgDepartemp orgDepartemp = getOrgDepartemp(orgDepartempDomain);

        List<OrgDepartemp> list = new ArrayList<>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list, "insert");
    }

    // 批量添加部门用户关系
    @Override
    public List<OrgChannelsend> saveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException {
        // Saves each relation in order. Results are joined, and null lists are skipped.
        if (null == orgDepartempDomainList || orgDepartempDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsend> relist = new ArrayList<>();
        for (OrgDepartempDomain orgDepartempDomain : orgDepartempDomainList) {
            List<OrgChannelsend> list = saveDepartemp(orgDepartempDomain);
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    // 状态修改
    @Override
    public List<OrgChannelsend> updateDepartempState(Integer departempId, Integer dataState, Integer oldDataState) throws ApiException {
        // Unlike the department state methods, a missing reloaded relation is not rejected. The
        // cache helpers return early on null.
        updateStateDepartempModel(departempId, dataState, oldDataState);

        OrgDepartemp orgDepartemp = getDepartemp(departempId);
        // State -1 removes this relation from the user's cached list, and any other state adds it
        // back.
        if (-1 == dataState) {
            deleteEmpCache(orgDepartemp);
        } else {
            updateEmpCache(orgDepartemp);
        }
        List<OrgDepartemp> list = new ArrayList<>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list, "update");
    }

    // 状态修改
    @Override
    public List<OrgChannelsend> updateDepartempStateByCode(String tenantCode, String departempCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Same sequence as updateDepartempState, with the relation found by tenant and relation
        // code.
        updateStateDepartempModelByCode(tenantCode, departempCode, dataState, oldDataState);

        OrgDepartemp orgDepartemp = getDepartempByCode(tenantCode, departempCode);

        if (-1 == dataState) {
            deleteEmpCache(orgDepartemp);
        } else {
            updateEmpCache(orgDepartemp);
        }

        List<OrgDepartemp> list = new ArrayList<>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list, "update");
    }

    // 修改部门用户关系
    @Override
    public List<OrgChannelsend> updateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
        // Only lookup by id is supported. There is no fallback to the relation code as in
        // updateDepart.
        String errMsg = checkDepartemp(orgDepartempDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateDepartemp.checkDepartemp", errMsg);
        }
        OrgDepartemp oldOrgDepartemp = getDepartempModelById(orgDepartempDomain.getDepartempId());
        if (null == oldOrgDepartemp) {
            throw new ApiException(SYS_CODE+".updateDepartemp.null", "数据为空");
        }
        // The old cache element is removed before the merge, because the cached value is built
        // from orgUsercode, companyCode and departCode, which the update may change. The new
        // element is added after the database write.
        deleteEmpCache(oldOrgDepartemp);
        OrgDepartemp orgDepartemp = makeDepartemp(orgDepartempDomain, oldOrgDepartemp);
        setDepartempUpdataDefault(orgDepartemp);
        updateDepartempModel(orgDepartemp);
        updateEmpCache(orgDepartemp);

        List<OrgDepartemp> list = new ArrayList<>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list, "update");
    }

    @Override
    public OrgDepartemp getDepartemp(Integer departempId) {
        return getDepartempModelById(departempId);
    }

    // 删除部门用户关系
    @Override
    public List<OrgChannelsend> deleteDepartemp(Integer departempId) throws ApiException {
        // 是否属于部门
        OrgDepartemp orgDepartemp = getDepartemp(departempId);

        // The relation was loaded before deletion so that its tenant and employee codes are still
        // available for the checks that follow.
        deleteDepartempModel(departempId);

        // Looks for any remaining relation of the same employee in the tenant. Only when none is
        // left is the employee's department flag reset to "0".
        QueryResult<OrgDepartemp> queryResult = queryDepartempPage(getQueryMapParam("tenantCode,employeeCode", orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode()));
        if (ListUtil.isEmpty(queryResult.getList())) {
            orgEmployeeService.updateEmployeeDpByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode(), "0");
        }

        deleteEmpCache(orgDepartemp);

        List<OrgDepartemp> list = new ArrayList<>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list, "delete");
    }

    // 部门用户关系列表
    @Override
    public QueryResult<OrgDepartemp> queryDepartempPage(Map<String, Object> map) {
        List<OrgDepartemp> orgDepartempList = queryDepartempModelPage(map);
        QueryResult<OrgDepartemp> queryResult = new QueryResult<OrgDepartemp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDepartemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgDepartempList);
        return queryResult;
    }

    // 部门用户关系
    @Override
    public OrgDepartemp getDepartempByCode(String tenantCode, String departempCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departempCode", departempCode);
        return getDepartempModelByCode(map);
    }

    // 删除部门用户关系
    @Override
    public List<OrgChannelsend> deleteDepartempByCode(String tenantCode, String departempCode) throws ApiException {
        // When no relation matches, the list stays empty and buidPmChannelsendStr returns null
        // instead of a record list.
        List<OrgDepartemp> list = new ArrayList<>();
        OrgDepartemp orgDepartemp = getDepartempByCode(tenantCode, departempCode);
        // 是否属于部门
        if (!EmptyUtil.isEmpty(orgDepartemp)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("departempCode", departempCode);
            delDepartempModelByCode(map);

            // As in deleteDepartemp, the flag is reset to "0" only when the employee has no other
            // relation left in this tenant.
            QueryResult<OrgDepartemp> queryResult = queryDepartempPage(getQueryMapParam("tenantCode,employeeCode", orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode()));
            if (ListUtil.isEmpty(queryResult.getList())) {
                orgEmployeeService.updateEmployeeDpByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode(), "0");
            }

            deleteEmpCache(orgDepartemp);

            list.add(orgDepartemp);
        }
        return buidPmChannelsendStr(list, "delete");
    }

    /**
     * Besides "departCode-companyCode-tenantCode" keys, the fixed tenant's full reload also writes
     * "parentCode-tenantCode" keys holding comma-joined child department codes.
     */
    private String cachekeydomain = "OrgDepart-departCode"; //部门code--用户信息code缓存
    /**
     * Keyed by the employee's "userCode-userinfoCode-tenantCode". The value is a comma-joined list
     * of getUser strings, one per relation.
     */
    private String cachekeyempdomain = "OrgDepartEmp-orgUsercode"; //用户code--usercode缓存
    /**
     * Keyed by "userinfoCode-tenantCode", and holds the department's companyCode.
     */
    private String cachekeyinfoDomain = "OrgDepart-userinfoCode"; //用户信息code--公司code缓存

    /**
     * Removes this relation's getUser string from the employee's cached list. Relations without an
     * orgUsercode, or whose employee is not found, are skipped, and updateEmpCache skips them too.
     */
    private void deleteEmpCache(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return;
        }
        if (StringUtils.isBlank(orgDepartemp.getOrgUsercode())) {
            return;
        }
        OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode());

        if (null == orgEmployee) {
            return;
        }

        // The cache key comes from the employee record, not the relation, so every relation of one
        // employee shares one entry.
        String json = DisUtil.getMap(cachekeyempdomain, orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());

        String str = "";
        if (StringUtils.isNotBlank(json)) {
            // Keep every non-blank entry except the one for this relation. Kept entries are joined
            // with a leading comma, so "a,b,c" minus b gives ",a,c"; it is cut off when stored.
            String[] s = json.split(",");
            for (String string : s) {
                if (StringUtils.isNotBlank(string) && !string.equals(getUser(orgDepartemp))) {
                    str += "," + string;
                }
            }
        }

        // When nothing remains, the whole entry is deleted instead of being stored as an empty
        // string. Otherwise the leading comma is dropped with substring(1).
        if (StringUtils.isBlank(str)) {
            DisUtil.delMap(cachekeyempdomain, new String[]{orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode()});
        } else {
            DisUtil.setMapVer(cachekeyempdomain, orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode(), str.substring(1));
        }
    }

    //用户部门关系缓存
    private void updateEmpCache(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return;
        }
        if (StringUtils.isBlank(orgDepartemp.getOrgUsercode())) {
            return;
        }
        OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode());

        if (null == orgEmployee) {
            return;
        }

        String json = DisUtil.getMap(cachekeyempdomain, orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());

        // Adds this relation's getUser string once. For example, a cached "a" with a new "b"
        // becomes "a,b", while a cached "a,b" with "b" is written back unchanged. With no entry,
        // the value starts from the new string alone.
        boolean flag = true;
        if (StringUtils.isNotBlank(json)) {
            String[] s = json.split(",");
            for (String string : s) {
                if (string.equals(getUser(orgDepartemp))) {
                    flag = false;
                }
            }
            if (flag) {
                json += ",";
            }
        } else {
            json = "";
        }
        if (flag) {
            json += getUser(orgDepartemp);
        }

        // The entry is rewritten even when nothing was added.
        DisUtil.setMapVer(cachekeyempdomain, orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode(), json);
    }


    //部门缓存
    @Override
    public void queryDepartLoadCache() {
        // Rebuilds all three caches from the database rows in state 0, replacing what was cached
        // before.
        logger.info("OrgDepartService.queryDepartLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", 0);
        List<OrgDepart> departList = queryDepartModelPage(parammap);
        if (null != departList && !departList.isEmpty()) {
            // The maps are filled in memory and written in a single setMapVer call each.
            Map<String, String> codeMap = new ConcurrentHashMap<>();
            Map<String, String> infocodeMap = new ConcurrentHashMap<>();
            for (OrgDepart orgDepart : departList) {
                if (StringUtils.isNotBlank(orgDepart.getUserinfoCode())) {
                    codeMap.put(orgDepart.getDepartCode() + "-" + orgDepart.getCompanyCode() + "-" + orgDepart.getTenantCode(), orgDepart.getUserinfoCode());
                    infocodeMap.put(orgDepart.getUserinfoCode() + "-" + orgDepart.getTenantCode(), orgDepart.getCompanyCode());
                }
                // For the fixed tenant, each department is appended to its parent's entry. For
                // example, D2 and D3, both under D1, produce the key "D1-<tenant>" with the value
                // "D2,D3".
                if ("2020050600004084".equals(orgDepart.getTenantCode())) {
                    String key = orgDepart.getDepartPcode() + "-" + orgDepart.getTenantCode();
                    if (codeMap.containsKey(key)) {
                        codeMap.put(key, codeMap.get(key) + "," + orgDepart.getDepartCode());
                    } else {
                        codeMap.put(key, orgDepart.getDepartCode());
                    }
                }
            }
            DisUtil.setMapVer(cachekeydomain, codeMap);
            DisUtil.setMapVer(cachekeyinfoDomain, infocodeMap);
            logger.info("OrgDepartService.queryDepartLoadCache", "===========add-end==========");
            //用户部门
            List<OrgDepartemp> emplist = queryDepartempModelPage(parammap);
            if (null != emplist && !emplist.isEmpty()) {
                Map<String, String> empcodeMap = new ConcurrentHashMap<>();
                for (OrgDepartemp orgDepartemp : emplist) {
                    if (StringUtils.isNotBlank(orgDepartemp.getOrgUsercode())) {
                        // One employee lookup runs per relation. Relations whose employee is
                        // missing are skipped.
                        OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode());

                        if (null == orgEmployee) {
                            continue;
                        }

                        // The value is accumulated per employee key. The first relation gives "x",
                        // and a second relation of the same employee gives "x,y".
                        String valueorguserStr = empcodeMap.get(orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());
                        if (null == valueorguserStr) {
                            valueorguserStr = "";
                        } else {
                            valueorguserStr += ",";
                        }
                        valueorguserStr += getUser(orgDepartemp);
                        empcodeMap.put(orgEmployee.getUserCode() + "-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode(), valueorguserStr);
                    }

                }
                DisUtil.setMapVer(cachekeyempdomain, empcodeMap);
                logger.info("OrgDepartService.queryDepartLoadCache", "===========addemp-end==========");
            } else {
                // When no relations are loaded, the user cache is deleted so that stale lists do
                // not survive.
                DisUtil.delVer(cachekeyempdomain);
                logger.info("OrgDepartService.queryDepartLoadCache", "===========delemp-end==========");
            }

        } else {
            // When no departments are loaded, all three caches are deleted, and relations are not
            // queried at all.
            DisUtil.delVer(cachekeydomain);
            DisUtil.delVer(cachekeyinfoDomain);
            DisUtil.delVer(cachekeyempdomain);
            logger.info("OrgDepartService.queryDepartLoadCache", "===========del-end==========");
        }

    }

    private String getUser(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return null;
        }
        // Builds the element that identifies a relation in the user cache. For example,
        // orgUsercode OU1, companyCode C1 and departCode D1 give "OU1|DEP|C1|D1". The add and
        // remove helpers compare these strings exactly.
        return orgDepartemp.getOrgUsercode() + "|DEP|" + orgDepartemp.getCompanyCode() + "|" + orgDepartemp.getDepartCode();
    }

    /**
     * 得到对象
     *
     * @param orgDepartDomain
     * @return
     */
    private OrgDepart getOrgDepart(OrgDepartDomain orgDepartDomain) {

        // Despite the name, this overload creates, inserts and caches a new department, and
        // returns the inserted object.
        OrgDepart orgDepart = createOrgDepart(orgDepartDomain);
        // 保存
        saveDepartModel(orgDepart);
        updateCache(orgDepart);
        return orgDepart;
    }

    /**
     * 得到对象
     *
     * @param departId
     * @return
     */
    private OrgDepart getOrgDepart(Integer departId) {
        // Raises "数据为空" when the id matches nothing. Otherwise the row is deleted before its cache
        // entries are removed.
        OrgDepart orgDepart = getDepart(departId);
        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".deleteDepart.orgDepart", "数据为空");
        }
        deleteDepartModel(departId);
        delCache(orgDepart);
        return orgDepart;
    }

    /**
     * 得到对象
     *
     * @param orgDepartempDomain
     * @return
     */
    private OrgDepartemp getOrgDepartemp(OrgDepartempDomain orgDepartempDomain) {

        // Validation and defaults run first, then the insert, so a failed insert leaves the
        // employee flag and the cache untouched.
        OrgDepartemp orgDepartemp = createOrgDepartemp(orgDepartempDomain);
        // 保存
        saveDepartempModel(orgDepartemp);

        // Sets the flag to "1" on every insert, even for an employee already linked elsewhere.
        orgEmployeeService.updateEmployeeDpByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode(), "1");

        updateEmpCache(orgDepartemp);
        return orgDepartemp;
    }

    /**
     * 得到对象
     *
     * @param tenantCode
     * @param departCode
     * @return
     */
    private OrgDepart getOrgDepart(String tenantCode, String departCode) {
        // Loads, deletes by code and clears the cache. The delete fails with ".num" unless exactly
        // one row goes.
        OrgDepart orgDepart = getDepartByCode(tenantCode, departCode);
        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".deleteDepartByCode.orgDepart", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        delDepartModelByCode(map);
        delCache(orgDepart);
        return orgDepart;
    }

    /**
     * Builds one record per department, with departCode as the opcode, type "orgDepart", the given
     * direction ("insert", "update" or "delete") and the department's full JSON. The records are
     * stored in one batch call, and its result is returned. A null or empty list returns null.
     */
    private List<OrgChannelsend> buidPmChannelsend(List<OrgDepart> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
        List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (OrgDepart promotion : pmPromotionList) {
            OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getDepartCode());
            pmChannelsendDomain.setChannelsendType("orgDepart");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Same as buidPmChannelsend for relations, except that the opcode is the relation's
     * companyCode and the type is "orgDepartemp".
     */
    private List<OrgChannelsend> buidPmChannelsendStr(List<OrgDepartemp> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
        List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (OrgDepartemp promotion : pmPromotionList) {
            OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getCompanyCode());
            pmChannelsendDomain.setChannelsendType("orgDepartemp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    //树查询
    @Override
    public List<OrgDepartReDomain> queryDepartTree(String tenantCode, String companyCode) {
        // Both codes must be present, or null is returned. The walk starts from the company's
        // departments under the "-1" top-level marker.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(companyCode)) {
            return null;
        }
        String departPcode = "-1";
        //设置最上级departPcode
        return makeTreePcode(queryDepartModelPage(getQueryMapParam("departPcode,companyCode,tenantCode", departPcode, companyCode, tenantCode)));

    }

    private List<OrgDepartReDomain> chirdByPcode(String tenantCode, String departPcode) {
        // Children are matched by parent code and tenant only, so this tree can cross companies,
        // unlike chird. The recursion ends when a department has no children, because
        // makeTreePcode then returns null.
        List<OrgDepart> orgDepartList = queryDepartModelPage(getQueryMapParam("departPcode,tenantCode", departPcode, tenantCode));
        return makeTreePcode(orgDepartList);
    }

    @Override
    public List<OrgDepartReDomain> queryDepartByPcode(String tenantCode, String departPcode) {
        // Climbs upward: the department whose code is departPcode comes first, then its parent,
        // and so on. For example, D3 under D2 under D1 gives [D3, D2, D1]. The walk ends when a
        // code matches no department, such as the "-1" marker, or when a parent code is blank.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(departPcode)) {
            return null;
        }
        //递归处理
        List<OrgDepartReDomain> departReDomainList = new ArrayList<>();
        makeUpTreeByPCode(departReDomainList, tenantCode, departPcode);
        return departReDomainList;
    }

    private void makeUpTreeByPCode(List<OrgDepartReDomain> departReDomainList, String tenantCode, String departPcode) {
        OrgDepart depart = getDepartByCode(tenantCode, departPcode);
        if (depart != null) {
            OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
            try {
                // A failed copy is ignored, so a partly filled node is still added and its parent
                // code may be blank, which ends the walk.
                BeanUtils.copyAllPropertys(orgDepartReDomain, depart);
            } catch (Exception e) {
            }
            departReDomainList.add(orgDepartReDomain);
            if (StringUtils.isNotBlank(orgDepartReDomain.getDepartPcode())) {
                makeUpTreeByPCode(departReDomainList, tenantCode, orgDepartReDomain.getDepartPcode());
            }
        }
    }

    @Override
    public String getDepartCodeByEmployeeCode(String tenantCode, String employeeCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("employeeCode", employeeCode);
        // Returns the first relation's department when an employee has several. Returns "" when
        // there are none, or when the query fails.
        List<OrgDepartemp> orgDepartemps = queryDepartempModelPage(paramMap);
        if (ListUtil.isNotEmpty(orgDepartemps)) {
            return orgDepartemps.get(0).getDepartCode();
        }
        return "";
    }


    private List<OrgDepartReDomain> chird(String tenantCode, String companyCode, String departPcode) {
        // Children are restricted to the same company as well as the parent code and tenant.
        List<OrgDepart> orgDepartList = queryDepartModelPage(getQueryMapParam("companyCode,departPcode,tenantCode", companyCode, departPcode, tenantCode));
        return makeTree(orgDepartList);
    }

    private List<OrgDepartReDomain> makeTreePcode(List<OrgDepart> orgDepartList) {
        // An empty input gives null, so leaf nodes carry a null child list rather than an empty
        // one.
        if (ListUtil.isEmpty(orgDepartList)) {
            return null;
        }
        List<OrgDepartReDomain> orgDepartReDomainList = new ArrayList<>();
        for (OrgDepart orgDepart : orgDepartList) {
            OrgDepartReDomain orgDepartReDomain = makeReDomainPcode(orgDepart);
            if (null != orgDepartReDomain) {
                orgDepartReDomainList.add(orgDepartReDomain);
            }
        }
        return orgDepartReDomainList;
    }

    private OrgDepartReDomain makeReDomainPcode(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return null;
        }
        OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
        try {
            BeanUtils.copyAllPropertys(orgDepartReDomain, orgDepart);
            // Each node also loads its relations and a child list, which this method queries by
            // the node's departCode. Any failure after the copy is swallowed, and the node is
            // returned with whatever has been set so far.
            orgDepartReDomain.setOrgDepartempReDomainList(makeEmp(orgDepart.getTenantCode(), orgDepart.getDepartCode()));
            orgDepartReDomain.setChileOrgDepartReDomainList(chirdByPcode(orgDepart.getTenantCode(), orgDepart.getDepartCode()));
        } catch (Exception e) {
        }
        return orgDepartReDomain;
    }

    /**
     * Same as makeTreePcode, but the children come from chird, which keeps the company filter.
     */
    private List<OrgDepartReDomain> makeTree(List<OrgDepart> orgDepartList) {
        if (ListUtil.isEmpty(orgDepartList)) {
            return null;
        }
        List<OrgDepartReDomain> orgDepartReDomainList = new ArrayList<>();
        for (OrgDepart orgDepart : orgDepartList) {
            OrgDepartReDomain orgDepartReDomain = makeReDomain(orgDepart);
            if (null != orgDepartReDomain) {
                orgDepartReDomainList.add(orgDepartReDomain);
            }
        }
        return orgDepartReDomainList;
    }

    /**
     * Each node carries its relations and its company-scoped children. Any failure after the copy
     * is swallowed, and the node is returned as far as it was filled.
     */
    private OrgDepartReDomain makeReDomain(OrgDepart orgDepart) {
        if (null == orgDepart) {
            return null;
        }
        OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
        try {
            BeanUtils.copyAllPropertys(orgDepartReDomain, orgDepart);
            orgDepartReDomain.setOrgDepartempReDomainList(makeEmp(orgDepart.getTenantCode(), orgDepart.getDepartCode()));
            orgDepartReDomain.setChileOrgDepartReDomainList(chird(orgDepart.getTenantCode(), orgDepart.getCompanyCode(), orgDepart.getDepartCode()));
        } catch (Exception e) {
        }

        return orgDepartReDomain;
    }

    private List<OrgDepartempReDomain> makeEmp(String tenantCode, String departCode) {
        // Loads the relations belonging to one department in the tenant.
        List<OrgDepartemp> orgDepartempList = queryDepartempModelPage(getQueryMapParam("departCode,tenantCode", departCode, tenantCode));
        return makeEmpReDomain(orgDepartempList);
    }

    private List<OrgDepartempReDomain> makeEmpReDomain(List<OrgDepartemp> orgDepartempList) {
        if (ListUtil.isEmpty(orgDepartempList)) {
            return null;
        }
        List<OrgDepartempReDomain> orgDepartempReDomainList = new ArrayList<>();
        for (OrgDepartemp orgDepartemp : orgDepartempList) {
            OrgDepartempReDomain orgDepartempReDomain = makeempReDomain(orgDepartemp);
            if (null != orgDepartempReDomain) {
                orgDepartempReDomainList.add(orgDepartempReDomain);
            }
        }
        return orgDepartempReDomainList;
    }

    private OrgDepartempReDomain makeempReDomain(OrgDepartemp orgDepartemp) {
        if (null == orgDepartemp) {
            return null;
        }
        OrgDepartempReDomain orgDepartempReDomain = new OrgDepartempReDomain();
        try {
            // A failed copy leaves an empty return domain, which is still added to the list.
            BeanUtils.copyAllPropertys(orgDepartempReDomain, orgDepartemp);
        } catch (Exception e) {
        }
        return orgDepartempReDomain;
    }

    private void updateUserinfoCode(String tenantCode, String departCode, String userinfoCode) {
        // Blank codes return without an update, so updateUserinfoCodeByCode then goes on with its
        // reload.
        if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        map.put("userinfoCode", userinfoCode);
        int count = 0;
        try {
            count = orgDepartMapper.updateUserinfoCodeByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserinfoCode.ex", e);
        }
        if (count <= 0) {
            // The map contents are put into the message so that a failed match shows which codes
            // were used.
            throw new ApiException(SYS_CODE+".updateUserinfoCode.null", map.toString());
        }
    }


    @Override
    public List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String departCode, String userinfoCode) throws ApiException {
        // The old row is loaded before the update so that delCache removes the entries under the
        // old userinfoCode. The row is then reloaded and cached under the new code.
        OrgDepart oldOrgDepart = getDepartByCode(tenantCode, departCode);
        updateUserinfoCode(tenantCode, departCode, userinfoCode);
        delCache(oldOrgDepart);
        OrgDepart orgDepart = getDepartByCode(tenantCode, departCode);

        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".updateUserinfoCodeByCode.orgDepart", "数据为空");
        }
        updateCache(orgDepart);

        List<OrgDepart> list = new ArrayList<>();
        list.add(orgDepart);
        return buidPmChannelsend(list, "update");
    }


    @Override
    public void updatedepartPcode(Map<String, Object> map) throws ApiException {
        int count = 0;
        try {
            // The map goes straight to the mapper. No cache refresh and no send record follow.
            count = orgDepartMapper.updatedepartPcode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatedepartPcode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updatedepartPcode.null", map.toString());
        }
    }

    public static void main(String[] args) {
        String code = "466330185703510016";
        System.out.println(Long.valueOf(code));

        System.out.println(Integer.MAX_VALUE);
    }

    @Override
    public List<OrgChannelsend> saveEmployeeToDepartempBatch(OrgDepartDomain orgDepartDomain, List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
        // The department must already exist; unlike saveDepart, none is created here.
        if (null == orgDepartDomain || ListUtil.isEmpty(orgEmployeeDomainList)) {
            throw new ApiException(SYS_CODE+".saveEmployeeToDepartempBatch.param");
        }
        if (StringUtils.isBlank(orgDepartDomain.getDepartCode())) {
            throw new ApiException(SYS_CODE+".saveEmployeeToDepartempBatch.departCode");
        }
        OrgDepart orgDepart = getDepartByCode(orgDepartDomain.getTenantCode(), orgDepartDomain.getDepartCode());
        if (null == orgDepart) {
            throw new ApiException(SYS_CODE+".saveEmployeeToDepartempBatch.orgDepart");
        }

        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setEmployeeDp("1");
            orgEmployeeDomain.setCompanyCode(orgDepartDomain.getChannelCode());
            orgEmployeeDomain.setChannelName(orgDepartDomain.getChannelName());
        }
        // 用户信息保存
        List<OrgChannelsend> elist = orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);

        if (null == elist) {
            elist = new ArrayList<>();
        }
        List<OrgDepartempDomain> orgDepartempDomainList = new ArrayList<>();
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
            orgDepartempDomainList.add(orgDepartempDomain);
            try {
                // The department is copied first and the employee second, so same-named employee
                // fields win. This is the opposite order from saveDepart.
                BeanUtils.copyAllPropertys(orgDepartempDomain, orgDepart);
                BeanUtils.copyAllPropertys(orgDepartempDomain, orgEmployeeDomain);
            } catch (Exception e) {
            }

        }
        // Relation records follow the employee records in the returned list.
        List<OrgChannelsend> dlist = saveDepartempBatch(orgDepartempDomainList);
        if (ListUtil.isNotEmpty(dlist)) {
            elist.addAll(dlist);
        }
        return elist;
    }

    @Override
    public QueryResult<Map> queryOrgDepartProvincePage(Map<String, Object> map) {
        // Mapper exceptions are not caught here, unlike in the query helpers above.
        int recordCount = orgDepartMapper.countOrgDepartProvince(map);
        List<Map> orgDepartProvinceList = orgDepartMapper.queryOrgDepartProvince(map);
        QueryResult<Map> queryResult = new QueryResult<Map>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(recordCount);
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgDepartProvinceList);
        return queryResult;
    }

    /**
     * @param paramStr JSON格式的参数串
     * @throws ApiException
     */
    @Override
    public void updateOrgDepartempByEmployeeCodes(String paramStr) throws ApiException {
        logger.info("updateOrgDepartempByEmployeeCodes", paramStr);
        if (EmptyUtil.isEmpty(paramStr)) {
            logger.info("updateOrgDepartempByEmployeeCodes", "参数为空");
            return;
        }
        // The JSON is parsed into a map and passed straight to the mapper. The row count is not
        // checked, and caches are not touched.
        Map<String, Object> paramsMap = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, Map.class);
        orgDepartempMapper.updateOrgDepartempByEmployeeCodes(paramsMap);
    }

    /**
     * This is static and shared by every instance and call. exportExcel clears and refills it
     * while holding its lock, so exports run one at a time. LinkedHashMap keeps the rows in the order the
     * tree walk visits them.
     */
    private static Map<String, String[] > deptMap = new LinkedHashMap<>(24);


    /**
     * 通过部门表报送信息 信息表
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<Map> exportExcel(Map<String, Object> map)  throws Exception{
        // The query runs directly on the mapper, so its exceptions propagate to the caller.
        List<OrgDepart> orgDeparts = orgDepartMapper.query(map);
        // Each department becomes a node with its code as id, its parent code as parent and its
        // name as label.
        List<TreeNode<String>> oldNodeList = orgDeparts.stream().map(OrgDepartServiceImpl::getStringTreeNode).collect(Collectors.toList());

        // 构建树
        List<Tree<String>> oldTree = TreeUtil.build(oldNodeList, "-1");

        synchronized (deptMap) {
        deptMap.clear();

        // 遍历树输出路径
        for (Tree<String> tree : oldTree) {
            // Each root starts with a fresh path, so paths never carry over between top-level
            // trees.
            StringBuilder oldPath = new StringBuilder();
            traverseTree(tree, oldPath);
        }
        List<Map> list = new ArrayList<>(24);
        // Each row holds the department code, its name and its path from the department up to the
        // root. Every entry is also printed to standard output.
        deptMap.forEach((key, value) -> {
            System.out.println(key + " => " + value);
            Map<String, String> result = new HashMap<>(24);
            result.put("departCode", value[0]);
            result.put("departName", value[1]);
            result.put("organStructure", value[2]);
            list.add(result);
        });

        // The result has no PageTools, and the row list is returned in walk order.
        QueryResult queryResult= new QueryResult();
        queryResult.setList(list);
        return queryResult;
        }
    }

    @Override
    public List<OrgDepartReDomain> querySubDepartTree(Map<String, Object> map) {
        // Every returned department becomes the root of a full company-scoped subtree. An empty
        // list, not null, is returned when nothing matches.
        List<OrgDepart> orgDeparts = orgDepartMapper.query(map);
        if (ListUtil.isEmpty(orgDeparts)) {
            return new ArrayList<>();
        }
        List<OrgDepartReDomain> result = new ArrayList<>();
        for (OrgDepart orgDepart : orgDeparts) {
            OrgDepartReDomain orgDepartReDomain = makeReDomain(orgDepart);//组织下级树
            if(orgDepartReDomain != null) {
                result.add(orgDepartReDomain);
            }
        }

        return result;
    }

    /**
     * The key map is built in the order of this node: id from departCode, parent from departPcode,
     * label from departName.
     */
    private static TreeNode<String> getStringTreeNode(OrgDepart dept) {
        TreeNode<String> treeNode = new TreeNode<String>();
        treeNode.setId(dept.getDepartCode());
        treeNode.setParentId(dept.getDepartPcode());
        treeNode.setName(dept.getDepartName());
        return treeNode;
    }

    /**
     * 递归遍历树的路径
     *
     * @param node 当前节点
     * @param path 当前路径
     */
    private void traverseTree(Tree<String> node, StringBuilder path) {
        // 添加当前节点到路径中，路径节点之间使用 > 分隔
        path.append(node.getName()).append("(").append(node.getId()).append(")").append(">");
        // 记录当前路径，有子节点时继续遍历子节点
        if (node.hasChild()) {

            // Parents are stored before their children, so the map holds rows in pre-order. For
            // example, root HQ with id D1 and child Sales with id D2 give the key
            // "HQ(D1)>Sales(D2)>" and the structure "Sales(D2)>HQ(D1)", once the trailing ">" is
            // cut and the parts are reversed.
            deptMap.put(path.toString().trim(), new String[]{node.getId(), node.getName().toString(),reverseString(path.toString().trim().substring(0,path.toString().length()-1))});
            // 递归遍历子节点
            for (Tree<String> child : node.getChildren()) {
                traverseTree(child, path);
            }
        } else {
            deptMap.put(path.toString().trim(), new String[]{node.getId(), node.getName().toString(),reverseString(path.toString().trim().substring(0,path.toString().length()-1))});
        }
        // 移除最后一个 > 后的路径，以便处理其他分支
        String currentPath = path.toString();
        // The trailing ">" is cut before searching, so the search finds the separator in front of
        // this node's own segment. Deleting after it, "HQ(D1)>Sales(D2)>" returns to "HQ(D1)>".
        // For a root there is no earlier separator, and the path is left as it is.
        currentPath = currentPath.substring(0, currentPath.length() - 1);
        int lastDelimiterIndex = currentPath.lastIndexOf(">");
        if (lastDelimiterIndex != -1) {
            path.delete(lastDelimiterIndex + 1, path.length());
        }
    }
    private static String reverseString(String input) {
        // 按 '>' 分割字符串得到数组
        String[] parts = input.split(">");

        // 反转数组
        for (int i = 0; i < parts.length / 2; i++) {
            String temp = parts[i];
            parts[i] = parts[parts.length - 1 - i];
            parts[parts.length - 1 - i] = temp;
        }

        // 用 '>' 拼接数组
        return String.join(">", parts);
    }

    @Override
    public List<OrgChannelsend> saveDepartempBatchToUp(List<OrgDepartempDomain> orgDepartempDomainList,OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
        // Replaces all of an employee's relations. Existing ones are deleted, then the given ones
        // are inserted, and a single batch record describes the result.
        if(null == orgEmployeeDomain){
            logger.error(SYS_CODE+".saveDepartempBatchToUp.orgDepartempDomainList", "orgEmployeeDomain is null");
            return null;
        }

        List<OrgDepartemp> orgDepartemps = queryDepartempModelPage(getQueryMapParam("employeeCode,tenantCode", orgEmployeeDomain.getEmployeeCode(), orgEmployeeDomain.getTenantCode()));
        if(orgDepartemps!=null)
        {
            logger.error(SYS_CODE+".saveDepartempBatchToUp.orgDepartemps", "orgDepartemps is not null");
            // Each deletion goes through deleteDepartemp, so the flag reset and cache removal run
            // per relation. The send records those calls build are not included in this method's
            // result.
            for (OrgDepartemp orgDepartemp : orgDepartemps) {
                deleteDepartemp(orgDepartemp.getDepartempId());
            }
        }

        // The employee is looked up after the deletions, so a missing employee returns null with
        // the old relations already removed.
        OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgEmployeeDomain.getTenantCode(), orgEmployeeDomain.getEmployeeCode());
        if (orgEmployee==null) {
            logger.error(SYS_CODE+".saveDepartempBatchToUp.orgEmployee", "orgEmployee is null" + JsonUtil.buildNonDefaultBinder().toJson(orgEmployee));
            return null;
        }
        // With no new relations, a single "update" record carrying only tenantCode and userCode is
        // returned.
        if (ListUtil.isEmpty(orgDepartempDomainList)) {
            Map<String, Object> hashMap =new HashMap<>();
            hashMap.put("tenantCode",orgEmployee.getTenantCode());
            hashMap.put("userCode",orgEmployee.getUserCode());
            return buidPmChannelsendUpMap(hashMap,"update");
        }

        List<OrgDepartemp> orgDepartempList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",orgEmployeeDomain.getTenantCode());

        for (OrgDepartempDomain orgDepartempDomain : orgDepartempDomainList) {
            OrgDepartemp orgDepartemp = saveDepartempToUp(orgDepartempDomain);
            // userinfoCode is set on the saved object after its insert, so it affects only the
            // JSON sent below, not the stored row.
            orgDepartemp.setUserinfoCode(orgEmployee.getUserCode());
            orgDepartempList.add(orgDepartemp);
        }
        StringBuffer buffer = new StringBuffer();
        for (OrgDepartempDomain orgDepartempDomain : orgDepartempDomainList) {
            // Builds a comma list with a trailing comma, such as "D1,D2,". It is passed as
            // departCode for the mapper to interpret.
            buffer.append(orgDepartempDomain.getDepartCode()+",");
        }
        map.put("departCode",buffer.toString());
        QueryResult<OrgDepart> orgDepartQueryResult = queryDepartPage(map);
        // With no matching department, null is returned. The relations inserted above remain, and
        // no send record is built.
        if(null==orgDepartQueryResult || ListUtil.isEmpty(orgDepartQueryResult.getList()))
        {
            logger.error(SYS_CODE+".saveDepartempBatchToUp.orgDepartQueryResult", "orgDepartQueryResult is null");
            return null;
        }
        return buidPmChannelsendUp(orgDepartempList, "insert");
    }


    @Override
    public OrgDepartemp saveDepartempToUp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
        // Validates, inserts, sets the employee flag to "1" and caches the relation through
        // getOrgDepartemp.
        return getOrgDepartemp(orgDepartempDomain);
    }

    /**
     * One record covers the whole list. The opcode and tenant come from the first element, and the
     * JSON comes from the non-null binder.
     */
    private List<OrgChannelsend> buidPmChannelsendUp(List<OrgDepartemp> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
        List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();

            OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(pmPromotionList.get(0).getCompanyCode());
            pmChannelsendDomain.setChannelsendType("orgDepartempUp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNonNullBinder().toJson(pmPromotionList));
            pmChannelsendDomain.setTenantCode(pmPromotionList.get(0).getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }


    @Override
    public List<OrgChannelsend> saveDepartempToUm(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException {
        // Builds one "insert" record describing the user's place in the hierarchy: level-1 channel
        // codes, area and province department codes, and upper userinfo codes, all drawn from the
        // departments named in the list.
        if(null == orgDepartempDomainList || orgDepartempDomainList.isEmpty()){
            logger.error(SYS_CODE+".saveDepartempBatchToUp.saveDepartempToUm", "orgDepartempDomainList is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The first element supplies the tenant and the userinfoCode for the whole list.
        OrgDepartempDomain domain = orgDepartempDomainList.get(0);
        map.put("tenantCode",domain.getTenantCode());
        StringBuffer buffer = new StringBuffer();
        for (OrgDepartempDomain orgDepartempDomain : orgDepartempDomainList) {
            buffer.append(orgDepartempDomain.getDepartCode()+",");
        }
        map.put("departCode",buffer.toString());
        QueryResult<OrgDepart> orgDepartQueryResult = queryDepartPage(map);
        if(null==orgDepartQueryResult || ListUtil.isEmpty(orgDepartQueryResult.getList()))
        {
            logger.error(SYS_CODE+".saveDepartempToUm.orgDepartQueryResult", "orgDepartQueryResult is null");
            return null;
        }
        Map<String, Object> stringObject = new HashMap<>();
        //需要变更渠道
        for (OrgDepart part : orgDepartQueryResult.getList()){
            //部门层级
            if("1".equals(part.getUserinfoSort())) {
               stringObject.put(part.getDepartCode(),part.getDepartCode());
            }else {
                makeUpTreeLevelByPCode(stringObject,part.getTenantCode(),part.getDepartPcode());
            }
        }
        if(MapUtil.isEmpty(stringObject))
        {
            logger.error(SYS_CODE+".saveDepartempBatchToUp.stringObject", "stringObject is null");
            return null;
        }

        logger.error(SYS_CODE+".stringObject", stringObject);
        Map<String, Object> objectMap = new HashMap<>();
        StringBuffer bf1 = new StringBuffer();
        for (String key : stringObject.keySet()) {
            bf1.append(stringObject.get(key)+",");
        }

        // Channel codes for all the collected level-1 departments go under "upDisChannelCode" when
        // any are found.
        String channelCodeStr = getChannelCodeStrByDepartCode(bf1.toString(),domain.getTenantCode());
        if(StringUtils.isNotBlank(channelCodeStr))
            objectMap.put("upDisChannelCode",channelCodeStr);

        buffer = new StringBuffer();
        StringBuffer buffer1 = new StringBuffer();
        StringBuffer buffer2 = new StringBuffer();
        StringBuffer buffer3 = new StringBuffer();
        for (OrgDepart depart : orgDepartQueryResult.getList())
        {
            //层级
            if("1".equals(depart.getUserinfoSort()))
            {
                // The buffer accumulates, and the channel lookup runs again for each level-1
                // department, so the final "channelCode" value covers all of them.
                buffer1.append(depart.getDepartCode()+",");
                String channelCodeStr1 = getChannelCodeStrByDepartCode(buffer1.toString(),domain.getTenantCode());
                if(StringUtils.isNotBlank(channelCodeStr1))
                    objectMap.put("channelCode",channelCodeStr1);
            }
            else if("2".equals(depart.getUserinfoSort()))
            {
                buffer2.append(depart.getDepartCode()+",");
                // The same buffer object is stored under each key and keeps growing, so the map
                // holds the full comma list when it is serialized. Sorts "3" and "4" work the same
                // way.
                objectMap.put("areaCode",buffer2);
            }else if("3".equals(depart.getUserinfoSort()))
            {
                buffer3.append(depart.getDepartCode()+",");
                objectMap.put("provCode",buffer3);
            }
            else if("4".equals(depart.getUserinfoSort())){
                    buffer.append(depart.getUserinfoCode()+",");
                    objectMap.put("upUserInfoCode",buffer);
            }

        }
        // userCode and tenantCode are set last and are required by buidPmChannelsendUpMap, which
        // reads both with toString.
        objectMap.put("userCode",domain.getUserinfoCode());
        objectMap.put("tenantCode",domain.getTenantCode());
        return buidPmChannelsendUpMap(objectMap,"insert");
    }


    /**
     * Makes two remote queries. It finds the users marked as department users for the given
     * department codes, then the channels whose memberCode is one of those users' userinfo codes.
     * It returns a comma list with a trailing comma, null when no user matches, and "" when no
     * channel matches.
     */
    private String getChannelCodeStrByDepartCode(String departCode,String tenantCode){
        Map<String, Object> userQueryMap =new HashMap<>();
        userQueryMap.put("departCode",departCode);
        userQueryMap.put("tenantCode",tenantCode);
        userQueryMap.put("userinfoQuality","depart");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoReDomainBean> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoReDomainBean.class);
        if(null==userReuslt || ListUtil.isEmpty(userReuslt.getList()))
        {
            logger.error(SYS_CODE+".saveDepartempBatchToUp.userReuslt", userMap);
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : userReuslt.getList()) {
            buffer.append(umUserinfoReDomainBean.getUserinfoCode()+",");
        }
        // 查出渠道信息
        Map<String, Object> disMap = new HashMap<>();
        // The same request map is cleared and reused for the second query.
        userMap.clear();
        disMap.put("tenantCode",tenantCode);
        disMap.put("memberCode",buffer.toString());
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(disMap));
        QueryResult<DisChannel> supQueryResult = getQueryResutl("dis.channel.queryChannelPage", userMap, DisChannel.class);
        StringBuffer buffer1 = new StringBuffer();
        if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList()))
        {
            for (DisChannel dis : supQueryResult.getList()){
                buffer1.append(dis.getChannelCode()+",");
            }
        }
        return buffer1.toString();
    }

    private List<OrgChannelsend> buidPmChannelsendUpMap( Map<String, Object> map,String dri) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
        List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();

        OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
        // Both userCode and tenantCode must be present and non-null, or the toString calls throw.
        pmChannelsendDomain.setChannelsendOpcode(map.get("userCode").toString());
        pmChannelsendDomain.setChannelsendType("orgDepartempUpMap");
        pmChannelsendDomain.setChannelsendDir(dri);
        pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNonNullBinder().toJson(map));
        pmChannelsendDomain.setTenantCode(map.get("tenantCode").toString());
        disChannelsendDomainList.add(pmChannelsendDomain);


        // One record is built from the whole map, with type "orgDepartempUpMap".
        pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Climbs from departPcode until it reaches a department with userinfoSort "1" and records that
     * department's code. The climb stops without recording anything when a code matches no
     * department or a parent code is blank.
     */
    private void makeUpTreeLevelByPCode(Map<String, Object> map, String tenantCode, String departPcode) {
        OrgDepart depart = getDepartByCode(tenantCode, departPcode);
        if (depart != null) {
            OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
            try {
                BeanUtils.copyAllPropertys(orgDepartReDomain, depart);
            } catch (Exception e) {
            }
            if("1".equals(depart.getUserinfoSort()))
            {
                map.put(depart.getDepartCode(),depart.getDepartCode());
                return;
            }
            if (StringUtils.isNotBlank(orgDepartReDomain.getDepartPcode())) {
                makeUpTreeLevelByPCode(map, tenantCode, orgDepartReDomain.getDepartPcode());
            }
        }
    }
    @Override
    public OrgDepartReDomain queryDeparByPcode(String tenantCode, String departPcode) {
        // Returns the nearest department with userinfoSort "1", starting from the department whose
        // code is departPcode and counting that department itself. makeTreeByPCode adds at most
        // one element, so the list holds zero or one node.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(departPcode)) {
            return null;
        }
        //递归处理
        List<OrgDepartReDomain> departReDomainList = new ArrayList<>();
        makeTreeByPCode(departReDomainList, tenantCode, departPcode);
        if(ListUtil.isNotEmpty(departReDomainList)){
            return departReDomainList.get(0);
        }
        return null;
    }

    @Override
    public QueryResult<Map> queryEmployeePageInDepart(Map<String, Object> map) {
        // The list and the count go through separate mapper calls with the same map, and neither
        // is wrapped in error handling.
        List<Map> orgDepartempList = orgDepartempMapper.queryEmployeePageInDepart(map);
        QueryResult<Map> queryResult = new QueryResult<Map>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(orgDepartempMapper.countEmployeePageInDepart(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgDepartempList);
        return queryResult;
    }

    /**
     * Like makeUpTreeLevelByPCode, but it adds the level-1 department's full return domain to the
     * list instead of its code.
     */
    private void makeTreeByPCode(List<OrgDepartReDomain> departReDomainList, String tenantCode, String departPcode) {
        OrgDepart depart = getDepartByCode(tenantCode, departPcode);
        if (depart != null) {
            OrgDepartReDomain orgDepartReDomain = new OrgDepartReDomain();
            try {
                BeanUtils.copyAllPropertys(orgDepartReDomain, depart);
            } catch (Exception e) {
            }
            if("1".equals(depart.getUserinfoSort()))
            {
                departReDomainList.add(orgDepartReDomain);
                return;
            }
            if (StringUtils.isNotBlank(orgDepartReDomain.getDepartPcode())) {
                makeTreeByPCode(departReDomainList, tenantCode, orgDepartReDomain.getDepartPcode());
            }
        }
    }
}
