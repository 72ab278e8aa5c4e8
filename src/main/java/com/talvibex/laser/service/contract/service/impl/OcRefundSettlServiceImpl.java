/*
 * Stores, reads, updates, changes the state of and deletes refund settlement records through an
 * OcRefundSettlMapper, which must be injected with setOcRefundSettlMapper before any call. Save
 * and update methods validate the incoming domain, turn it into an OcRefundSettl model, fill
 * default fields, and pass it to private wrappers that each make one mapper call. Write wrappers
 * turn mapper exceptions into ApiException; the update, delete and state wrappers also throw when
 * the affected-row count is not the one they expect. Read wrappers log failures and return null or
 * zero instead. Records are addressed either by numeric id or by tenant code plus bill code.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundSettlMapper;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlReDomain;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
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

/**
 * 退款结算，类OcRefundSettlServiceImpl
 * 
 */
public class OcRefundSettlServiceImpl extends BaseServiceImpl implements OcRefundSettlService {
    /**
     * Prefixes every log message and ApiException code raised in this class, so a failure can be
     * traced to the method that raised it.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRefundSettlServiceImpl";


    /**
     * Set only through the setter below, and no method here checks it for null.
     */
    private OcRefundSettlMapper ocRefundSettlMapper;

    public void setOcRefundSettlMapper(OcRefundSettlMapper ocRefundSettlMapper) {
        this.ocRefundSettlMapper = ocRefundSettlMapper;
    }

    /**
     * Takes the current time from the database so record stamps follow the database clock. On any
     * failure it logs and returns null, which leaves the stamp being set null.
     */
    private Date getSysDate() {
        try {
            return ocRefundSettlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 检查实体信息
    private String checkRefundSettl(OcRefundSettlDomain ocRefundSettlDomain) {
        if (null == ocRefundSettlDomain) {
            return "参数为空";
        }
        String sError = "";
        if (StringUtils.isBlank(ocRefundSettlDomain.getTenantCode())) {
            sError += "TenantCode为空;";
        }
        return sError;
    }

    // 设置有默认值的字段
    private void setRefundSettlDefault(OcRefundSettl ocRefundSettl) {
        if (null == ocRefundSettl) {
            return;
        }
        if (null == ocRefundSettl.getDataState()) {
            ocRefundSettl.setDataState(0);
        }
        if (null == ocRefundSettl.getGmtCreate()) {
            ocRefundSettl.setGmtCreate(getSysDate());
        }
        ocRefundSettl.setGmtModified(getSysDate());
        // The bill code is what saveRefundSettl returns and what the code-based lookups use. A
        // blank one is replaced by the result of createUUIDString.
        if (StringUtils.isBlank(ocRefundSettl.getRefundSettlBillcode())) {
            ocRefundSettl.setRefundSettlBillcode(this.createUUIDString());
        }
    }

    // 生成代码
    private int getRefundSettlMaxCode() {
        int iMaxCode = 0;
        // Any mapper failure is logged and reported as 0.
        try {
            return this.ocRefundSettlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRefundSettlMaxCode", e);
        }
        return iMaxCode;
    }

    // 设置修改的默认值
    private void setRefundSettlUpdataDefault(OcRefundSettl ocRefundSettl) {
        if (null == ocRefundSettl) {
            return;
        }
        ocRefundSettl.setGmtModified(getSysDate());
    }

    // 保存信息
    private void saveRefundSettlModel(OcRefundSettl ocRefundSettl) throws ApiException {
        if (null == ocRefundSettl) {
            return;
        }
        try {
            ocRefundSettlMapper.insert(ocRefundSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundSettlModel.ex", e);
        }
        return;
    }

    // 批量保存信息
    private void saveRefundSettlBatchModel(List<OcRefundSettl> ocRefundSettlList) throws ApiException {
        if (null == ocRefundSettlList || ocRefundSettlList.isEmpty()) {
            return;
        }
        try {
            ocRefundSettlMapper.insertBatch(ocRefundSettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundSettlBatchModel.ex", e);
        }
        return;
    }

    // 根据ID获取
    private OcRefundSettl getRefundSettlModelById(Integer refundSettlId) {
        if (null == refundSettlId) {
            return null;
        }
        try {
            return ocRefundSettlMapper.selectByPrimaryKey(refundSettlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRefundSettlModelById", e);
            return null;
        }
    }

    // 根据编码与租户代码获取实体
    private OcRefundSettl getRefundSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocRefundSettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRefundSettlModelByCode", e);
            return null;
        }
    }

    // 根据租户代码与编码删除实体
    private void delRefundSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int flag = 0;
        try {
            flag = this.ocRefundSettlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRefundSettlModelByCode.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".delRefundSettlModelByCode.num");
        }
        return;
    }

    // 根据ID删除
    private void deleteRefundSettlModel(Integer refundSettlId) throws ApiException {
        if (null == refundSettlId) {
            return;
        }
        int flag = 0;
        try {
            flag = ocRefundSettlMapper.deleteByPrimaryKey(refundSettlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundSettlModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".deleteRefundSettlModel.num");
        }
        return;
    }

    // 修改信息
    private void updateRefundSettlModel(OcRefundSettl ocRefundSettl) throws ApiException {
        if (null == ocRefundSettl) {
            return;
        }
        int flag = 0;
        try {
            flag = ocRefundSettlMapper.updateByPrimaryKeySelective(ocRefundSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundSettlModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".updateRefundSettlModel.num");
        }
        return;
    }

    // 修改状态
    private void updateStateRefundSettlModel(Integer refundSettlId, Integer newState, Integer oldState) throws ApiException {
        if (null == refundSettlId || null == newState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundSettlId", refundSettlId);
        map.put("dataState", newState);
        map.put("oldDataState", oldState);
        int flag = 0;
        try {
            flag = ocRefundSettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundSettlModel.ex", e);
        }
        if (flag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundSettlModel.null");
        }
        return;
    }

    /**
     * Only the bill code and the new state are checked. A null or blank tenantCode is passed to
     * the mapper as is.
     */
    private void updateStateRefundSettlModelByCode(String tenantCode, String refundSettlBillcode, Integer newState, Integer oldState) throws ApiException {
        if (StringUtils.isBlank(refundSettlBillcode) || null == newState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundSettlBillcode", refundSettlBillcode);
        map.put("dataState", newState);
        map.put("oldDataState", oldState);
        int flag = 0;
        try {
            flag = this.ocRefundSettlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundSettlModelByCode.ex", e);
        }
        if (flag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundSettlModelByCode.null");
        }
    }

    // 将domain转换为model
    private OcRefundSettl makeRefundSettl(OcRefundSettlDomain ocRefundSettlDomain, OcRefundSettl ocRefundSettl) {
        if (null == ocRefundSettlDomain) {
            return null;
        }
        if (null == ocRefundSettl) {
            ocRefundSettl = new OcRefundSettl();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundSettl, ocRefundSettlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRefundSettl", e);
            return null;
        }
        return ocRefundSettl;
    }

    /**
     * Builds the return-domain form of a model. It returns null for a null input or when the copy
     * fails.
     */
    private OcRefundSettlReDomain makeOcRefundSettlReDomain(OcRefundSettl ocRefundSettl) {
        if (null == ocRefundSettl) {
            return null;
        }
        OcRefundSettlReDomain ocRefundSettlReDomain = new OcRefundSettlReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundSettlReDomain, ocRefundSettl);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRefundSettlReDomain", e);
            return null;
        }
        return ocRefundSettlReDomain;
    }

    // 获取分页的数据的方法
    private List<OcRefundSettl> queryRefundSettlModelPage(Map<String, Object> parammap) {
        try {
            return ocRefundSettlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRefundSettlModel", e);
            return null;
        }
    }

    // 获取分页的总数据数
    private int countRefundSettl(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocRefundSettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRefundSettl", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves. A validation failure throws with the message text as the
     * second argument. Otherwise the domain is converted and given defaults before anything is
     * written.
     */
    private OcRefundSettl createOcRefundSettl(OcRefundSettlDomain ocRefundSettlDomain) {
        String checkRefundSettl = checkRefundSettl(ocRefundSettlDomain);
        if (StringUtils.isNotBlank(checkRefundSettl)) {
            throw new ApiException(SYS_CODE + ".saveRefundSettl.checkRefundSettl", checkRefundSettl);

        }
        OcRefundSettl ocRefundSettl = makeRefundSettl(ocRefundSettlDomain, null);
        setRefundSettlDefault(ocRefundSettl);
        return ocRefundSettl;
    }

    @Override
    public String saveRefundSettl(OcRefundSettlDomain ocRefundSettlDomain) throws ApiException {
        OcRefundSettl ocRefundSettl = createOcRefundSettl(ocRefundSettlDomain);
        saveRefundSettlModel(ocRefundSettl);
        return ocRefundSettl.getRefundSettlBillcode();
    }

    @Override
    public String saveRefundSettlBatch(List<OcRefundSettlDomain> ocRefundSettlDomainList) throws ApiException {
        if (null == ocRefundSettlDomainList || ocRefundSettlDomainList.isEmpty()) {
            return null;
        }
        List<OcRefundSettl> ocRefundSettlList = new ArrayList<OcRefundSettl>();
        String refundSettlCode = "";
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundSettlDomainList) {
            OcRefundSettl ocRefundSettl = createOcRefundSettl(ocRefundSettlDomain);
            refundSettlCode = ocRefundSettl.getRefundSettlBillcode();
            ocRefundSettlList.add(ocRefundSettl);
        }
        saveRefundSettlBatchModel(ocRefundSettlList);
        return refundSettlCode;
    }

    @Override
    public void updateRefundSettlState(Integer refundSettlId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateRefundSettlModel(refundSettlId, dataState, oldDataState);
    }

    @Override
    public void updateRefundSettlStateByCode(String tenantCode, String refundSettlBillcode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateRefundSettlModelByCode(tenantCode, refundSettlBillcode, dataState, oldDataState);
    }

    @Override
    public void updateRefundSettl(OcRefundSettlDomain ocRefundSettlDomain) throws ApiException {
        String checkRefundSettl = checkRefundSettl(ocRefundSettlDomain);
        if (StringUtils.isNotBlank(checkRefundSettl)) {
            throw new ApiException(SYS_CODE + ".updateRefundSettl.checkRefundSettl", checkRefundSettl);
        }
        OcRefundSettl oldOcRefundSettl = getRefundSettlModelById(ocRefundSettlDomain.getRefundSettlId());
        if (null == oldOcRefundSettl) {
            throw new ApiException(SYS_CODE + ".updateRefundSettl.null", "数据为空");
        }
        // The loaded record is the copy target, so the update writes the stored row with the
        // domain's values laid over it.
        OcRefundSettl ocRefundSettl = makeRefundSettl(ocRefundSettlDomain, oldOcRefundSettl);
        setRefundSettlUpdataDefault(ocRefundSettl);
        updateRefundSettlModel(ocRefundSettl);
    }

    @Override
    public OcRefundSettl getRefundSettl(Integer refundSettlId) {
        return getRefundSettlModelById(refundSettlId);
    }

    @Override
    public void deleteRefundSettl(Integer refundSettlId) throws ApiException {
        deleteRefundSettlModel(refundSettlId);
    }

    @Override
    public QueryResult<OcRefundSettl> queryRefundSettlPage(Map<String, Object> map) {
        List<OcRefundSettl> list = queryRefundSettlModelPage(map);
        QueryResult<OcRefundSettl> result = new QueryResult<OcRefundSettl>();
        PageTools pg = new PageTools();
        pg.setRecordCount(countRefundSettl(map));
        result.setPageTools(pg);
        result.setList(list);
        return result;
    }

    @Override
    public OcRefundSettl getRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundSettlBillcode", refundSettlBillcode);
        return getRefundSettlModelByCode(map);
    }

    @Override
    public void deleteRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundSettlBillcode", refundSettlBillcode);
        delRefundSettlModelByCode(map);
    }

}
