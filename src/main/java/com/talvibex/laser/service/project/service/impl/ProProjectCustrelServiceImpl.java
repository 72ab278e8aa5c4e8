/*
 * Stores and reads project–user relation records through an injected mapper, which must be set
 * through the setter before any service method runs. Writes take a domain object, check the
 * company and tenant codes, copy its properties into a model, fill defaults and timestamps, then
 * insert or update it. Records can be read, deleted or have their state changed either by numeric
 * id or by tenant code plus relation code. Write failures become ApiException, and deletes and
 * full updates must affect exactly one row. Read failures are only logged and give null or 0.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.ProProjectCustrelMapper;
import com.talvibex.laser.service.project.domain.ProProjectCustrelDomain;
import com.talvibex.laser.service.project.domain.ProProjectCustrelReDomain;
import com.talvibex.laser.service.project.model.ProProjectCustrel;
import com.talvibex.laser.service.project.service.ProProjectCustrelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目用户关系表(ProProjectCustrel)服务实现类
 */
public class ProProjectCustrelServiceImpl extends BaseServiceImpl implements ProProjectCustrelService {
    /**
     * Prefix for log messages and ApiException codes, e.g.
     * "pro.ProProjectCustrelServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "pro.ProProjectCustrelServiceImpl";

    /**
     * Each storage call in this class goes through this field, so a call made before the setter
     * has run throws NullPointerException.
     */
    private ProProjectCustrelMapper proProjectCustrelMapper;

    public void setProProjectCustrelMapper(ProProjectCustrelMapper proProjectCustrelMapper) {
        this.proProjectCustrelMapper = proProjectCustrelMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM. On failure the error is logged and
     * null is returned, so the save still proceeds with a null date instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.proProjectCustrelMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid, otherwise the joined messages. For example, both codes
     * blank gives "CompanyCode为空;TenantCode为空;". Callers treat any non-blank result as a
     * rejection.
     */
    private String checkProjectCustrel(ProProjectCustrelDomain proProjectCustrelDomain) {
        if (null == proProjectCustrelDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(proProjectCustrelDomain.getCompanyCode())) {
            errorInfo += "CompanyCode为空;";
        }
        if (StringUtils.isBlank(proProjectCustrelDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Only fills missing values, except gmtModified, which is always overwritten. getSysDate is
     * called separately for gmtCreate and gmtModified, so the two can come from two different
     * queries. A caller-supplied relation code is kept; otherwise a UUID string from the inherited
     * createUUIDString is used.
     */
    private void setProjectCustrelDefault(ProProjectCustrel proProjectCustrel) {
        if (null == proProjectCustrel) {
            return;
        }
        if (null == proProjectCustrel.getDataState()) {
            proProjectCustrel.setDataState(0);
        }
        if (null == proProjectCustrel.getGmtCreate()) {
            proProjectCustrel.setGmtCreate(this.getSysDate());
        }
        proProjectCustrel.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(proProjectCustrel.getProjectCustrelCode())) {
            proProjectCustrel.setProjectCustrelCode(this.createUUIDString());
        }

    }

    /**
     * Yields 0 when the mapper call throws, so a failure looks the same as an empty table.
     */
    private int getProjectCustrelMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.proProjectCustrelMapper.getMaxCode();

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectCustrelMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified and keeps dataState, gmtCreate and the code as
     * they came from the merged row.
     */
    private void setProjectCustrelUpdataDefault(ProProjectCustrel proProjectCustrel) {
        if (null == proProjectCustrel) {
            return;
        }
        proProjectCustrel.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without any insert. A mapper exception is rethrown as ApiException
     * with the cause kept.
     */
    private void saveProjectCustrelModel(ProProjectCustrel proProjectCustrel) throws ApiException {
        if (null == proProjectCustrel) {
            return;
        }
        try {
            this.proProjectCustrelMapper.insert(proProjectCustrel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectCustrelModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call. A null or empty list makes no call.
     */
    private void saveProjectCustrelBatchModel(List<ProProjectCustrel> proProjectCustrelList) throws ApiException {
        if (null == proProjectCustrelList || proProjectCustrelList.isEmpty()) {
            return;
        }
        try {
            this.proProjectCustrelMapper.insertBatch(proProjectCustrelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectCustrelBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper failure, so callers cannot tell the two
     * apart.
     */
    private ProProjectCustrel getProjectCustrelModelById(Integer projectCustrelId) {
        if (null == projectCustrelId) {
            return null;
        }
        try {
            return this.proProjectCustrelMapper.selectByPrimaryKey(projectCustrelId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProjectCustrelModelById", e);
        }
        return null;
    }

    private ProProjectCustrel getProjectCustrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.proProjectCustrelMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProjectCustrelModelByCode", e);
        }
        return null;
    }

    /**
     * Both the key map and the row count are checked: an empty map deletes nothing and raises no
     * error.
     */
    private void delProjectCustrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.proProjectCustrelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectCustrelModelByCode.ex", e);
        }
        // Zero rows (no match) or more than one row both fail with the ".num" code. This check is
        // outside the try, so its exception is not wrapped again as ".ex".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectCustrelModelByCode.num");
        }
    }

    private void deleteProjectCustrelModel(Integer projectCustrelId) throws ApiException {
        if (null == projectCustrelId) {
            return;
        }
        int num = 0;
        try {
            num = this.proProjectCustrelMapper.deleteByPrimaryKey(projectCustrelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectCustrelModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectCustrelModel.num");
        }
    }

    private void updateProjectCustrelModel(ProProjectCustrel proProjectCustrel) throws ApiException {
        if (null == proProjectCustrel) {
            return;
        }
        int num = 0;
        try {
            num = this.proProjectCustrelMapper.updateByPrimaryKeySelective(proProjectCustrel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectCustrelModel.ex", e);
        }
        // An update that matches no row fails with ".num" rather than passing silently.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectCustrelModel.num");
        }
    }

    /**
     * The map keys must match the names the mapper's statement reads. oldDataState is put even
     * when null. A null id or state returns without touching storage, and unlike deletes any
     * positive row count is accepted.
     */
    private void updateStateProjectCustrelModel(Integer projectCustrelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectCustrelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCustrelId", projectCustrelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.proProjectCustrelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCustrelModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCustrelModel.null");
        }
    }

    /**
     * Only projectCustrelCode and dataState are checked; a blank or null tenantCode is still
     * passed to the mapper.
     */
    private void updateStateProjectCustrelModelByCode(String tenantCode, String projectCustrelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectCustrelCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("projectCustrelCode", projectCustrelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.proProjectCustrelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCustrelModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCustrelModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target. When the target is a stored row, the copied
     * values overwrite the stored ones. A copy failure is logged and gives null instead of an
     * exception.
     */
    private ProProjectCustrel makeProjectCustrel(ProProjectCustrelDomain proProjectCustrelDomain, ProProjectCustrel proProjectCustrel) {
        if (null == proProjectCustrelDomain) {
            return null;
        }
        if (null == proProjectCustrel) {
            proProjectCustrel = new ProProjectCustrel();
        }
        try {
            BeanUtils.copyAllPropertys(proProjectCustrel, proProjectCustrelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProjectCustrel", e);
            return null;
        }
        return proProjectCustrel;
    }

    /**
     * Works in the opposite direction, model to return domain, and also gives null on copy
     * failure.
     */
    private ProProjectCustrelReDomain makeProProjectCustrelReDomain(ProProjectCustrel proProjectCustrel) {
        if (null == proProjectCustrel) {
            return null;
        }
        ProProjectCustrelReDomain proProjectCustrelReDomain = new ProProjectCustrelReDomain();
        try {
            BeanUtils.copyAllPropertys(proProjectCustrelReDomain, proProjectCustrel);
            return proProjectCustrelReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProProjectCustrelReDomain", e);
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<ProProjectCustrel> queryProjectCustrelModelPage(Map<String, Object> parammap) {
        try {
            return this.proProjectCustrelMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryProjectCustrelModel", e);
            return null;
        }

    }

    private int countProjectCustrel(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = proProjectCustrelMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProjectCustrel", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so a rejected domain never reaches the mapper. The error
     * text from checkProjectCustrel becomes the exception message.
     */
    private ProProjectCustrel createProProjectCustrel(ProProjectCustrelDomain proProjectCustrelDomain) {
        String errMsg = this.checkProjectCustrel(proProjectCustrelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveProjectCustrel.checkProjectCustrel", errMsg);
        }
        ProProjectCustrel proProjectCustrel = this.makeProjectCustrel(proProjectCustrelDomain, null);
        this.setProjectCustrelDefault(proProjectCustrel);
        return proProjectCustrel;
    }


    @Override
    public String saveProjectCustrel(ProProjectCustrelDomain proProjectCustrelDomain) throws ApiException {
        ProProjectCustrel proProjectCustrel = this.createProProjectCustrel(proProjectCustrelDomain);
        this.saveProjectCustrelModel(proProjectCustrel);
        // Returns the relation code after defaults, so a blank input code yields the generated
        // UUID.
        return proProjectCustrel.getProjectCustrelCode();
    }

    @Override
    public String saveProjectCustrelBatch(List<ProProjectCustrelDomain> proProjectCustrelDomainList) throws ApiException {
        if (null == proProjectCustrelDomainList || proProjectCustrelDomainList.isEmpty()) {
            return null;
        }
        List<ProProjectCustrel> proProjectCustrelList = new ArrayList<ProProjectCustrel>();
        // Ends as the last item's code: for three items, the third item's code is returned.
        String code = "";
        for (ProProjectCustrelDomain proProjectCustrelDomain : proProjectCustrelDomainList) {
            // Each item is built before the single insert, so a validation failure on any item
            // throws before anything is inserted by this call.
            ProProjectCustrel proProjectCustrel = this.createProProjectCustrel(proProjectCustrelDomain);
            code = proProjectCustrel.getProjectCustrelCode();
            proProjectCustrelList.add(proProjectCustrel);
        }
        this.saveProjectCustrelBatchModel(proProjectCustrelList);
        return code;
    }

    @Override
    public void updateProjectCustrelState(Integer projectCustrelId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateProjectCustrelModel(projectCustrelId, dataState, oldDataState);
    }

    @Override
    public void updateProjectCustrelStateByCode(String tenantCode, String projectCustrelCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateProjectCustrelModelByCode(tenantCode, projectCustrelCode, dataState, oldDataState);
    }

    @Override
    public void updateProjectCustrel(ProProjectCustrelDomain proProjectCustrelDomain) throws ApiException {
        // Validation comes first; a null projectCustrelId then makes the lookup return null, which
        // fails here with "数据为空".
        String errMsg = this.checkProjectCustrel(proProjectCustrelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateProjectCustrel.checkProjectCustrel", errMsg);
        }
        ProProjectCustrel oldProProjectCustrel = this.getProjectCustrelModelById(proProjectCustrelDomain.getProjectCustrelId());
        if (null == oldProProjectCustrel) {
            throw new ApiException(SYS_CODE + ".updateProjectCustrel.null", "数据为空");
        }
        // The domain is merged onto the freshly read row, so the update carries the stored values
        // for properties the copy leaves unchanged.
        ProProjectCustrel proProjectCustrel = this.makeProjectCustrel(proProjectCustrelDomain, oldProProjectCustrel);
        this.setProjectCustrelUpdataDefault(proProjectCustrel);
        this.updateProjectCustrelModel(proProjectCustrel);
    }

    @Override
    public ProProjectCustrel getProjectCustrel(Integer projectCustrelId) {
        return this.getProjectCustrelModelById(projectCustrelId);
    }

    @Override
    public void deleteProjectCustrel(Integer projectCustrelId) throws ApiException {
        this.deleteProjectCustrelModel(projectCustrelId);

    }

    @Override
    public QueryResult<ProProjectCustrel> queryProjectCustrelPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls on the same map. Only the record
        // count is set on PageTools, and if the query failed the list is null.
        List<ProProjectCustrel> list = this.queryProjectCustrelModelPage(map);
        QueryResult<ProProjectCustrel> result = new QueryResult<ProProjectCustrel>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countProjectCustrel(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public ProProjectCustrel getProjectCustrelByCode(String tenantCode, String projectCustrelCode) throws ApiException {
        // HashMap accepts null values, so even with both arguments null the map is not empty and
        // the lookup still reaches the mapper.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("projectCustrelCode", projectCustrelCode);

        return this.getProjectCustrelModelByCode(map);
    }

    @Override
    public void deleteProjectCustrelByCode(String tenantCode, String projectCustrelCode) throws ApiException {
        // The same two keys as the lookup; the delete then requires exactly one matching row or
        // throws ApiException.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("projectCustrelCode", projectCustrelCode);

        this.delProjectCustrelModelByCode(map);

    }

}
