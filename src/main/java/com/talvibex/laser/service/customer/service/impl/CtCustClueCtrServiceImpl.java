/*
 * Creates, reads, updates and deletes clue-dispatch item records (CtCustClueCtr) through an
 * injected mapper. Public methods validate input, copy properties between domain objects and the
 * model with BeanUtils, fill in defaults, and then call private wrappers around the mapper. Write
 * wrappers raise ApiException when the mapper throws or touches an unexpected number of rows,
 * while read wrappers log the error and return null or zero. A static getter also builds one
 * process-wide CustcluectrService with 100 poll threads on first use and shares it. The mapper
 * must be injected through its setter before any data method runs.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustClueCtrMapper;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrReDomain;
import com.talvibex.laser.service.customer.engine.CtCustClueCtrPollThread;
import com.talvibex.laser.service.customer.engine.CustcluectrService;
import com.talvibex.laser.service.customer.model.CtCustClueCtr;
import com.talvibex.laser.service.customer.service.CtChannelsendBaseService;
import com.talvibex.laser.service.customer.service.CtCustClueCtrService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
 * 线索分派项 服务实现类
 *
 */
public class CtCustClueCtrServiceImpl extends BaseServiceImpl implements CtCustClueCtrService {
    /**
     * Prefix for every log message and ApiException key, so a failure names its method, e.g.
     * "ct.CtCustClueCtrServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "ct.CtCustClueCtrServiceImpl";

    /**
     * Only set through the setter below, and every data method reaches it, so it must be injected
     * before use.
     */
    private CtCustClueCtrMapper ctCustClueCtrMapper;

    public void setCtCustClueCtrMapper(CtCustClueCtrMapper ctCustClueCtrMapper) {
        this.ctCustClueCtrMapper = ctCustClueCtrMapper;
    }
    /**
     * Guards creation of custcluectrService so that concurrent first callers end up with a single
     * instance.
     */
    private final static Object FACTORYLOCK = new Object();
    private static CustcluectrService custcluectrService = null;

    /**
     * On the first call this looks up the "ctChannelsendBaseService" bean in the Spring context,
     * wraps it in a new CustcluectrService and registers 100 CtCustClueCtrPollThread pollers, each
     * given a reference back to that same service. Later calls return the stored instance. The
     * check and the build both run under FACTORYLOCK, so every call takes the lock. The Spring
     * context must be available on the first call.
     */
    public static CustcluectrService getCustcluectrService() {
        synchronized (FACTORYLOCK) {
            if (null == custcluectrService) {
                CtChannelsendBaseService pollinService = (CtChannelsendBaseService) SpringApplicationContextUtil.getBean("ctChannelsendBaseService");
                custcluectrService = new CustcluectrService(pollinService);
                for (int i = 0; i < 100; i++) {
                    custcluectrService.addPollPool(new CtCustClueCtrPollThread(custcluectrService));
                }
            }
        }

        return custcluectrService;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    private java.util.Date getSysDate() {
        // Takes the current time from the mapper instead of the JVM clock. On failure it logs and
        // returns null, so callers then set null timestamps.
        try {
            return this.ctCustClueCtrMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 数据校验
     *
     * @param ctCustClueCtrDomain
     * @return
     */
    private String checkCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) {
        if (null == ctCustClueCtrDomain) {
            return "参数为空";
        }
        // Errors are appended to one string, and an empty result means valid. For example, a
        // domain with a blank tenant code yields "TenantCode为空;". Callers treat any non-blank
        // result as a failure.
        String errorMsg = "";


        if (StringUtils.isBlank(ctCustClueCtrDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 设置线索分派项 默认值
     *
     * @param ctCustClueCtr
     */
    private void setCtCustClueCtrDefault(CtCustClueCtr ctCustClueCtr) {
        if (null == ctCustClueCtr) {
            return;
        }
        // A dataState of 0 is applied only when the caller left it unset.
        if (null == ctCustClueCtr.getDataState()) {
            ctCustClueCtr.setDataState(0);
        }
        // One time value is used for both fields, so a new record without a caller-supplied
        // gmtCreate gets equal create and modified times.
        java.util.Date sysDate = this.getSysDate();
        if (null == ctCustClueCtr.getGmtCreate()) {
            ctCustClueCtr.setGmtCreate(sysDate);
        }
        ctCustClueCtr.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo, keyed with the tenant code.
        // The tenant code must therefore already be copied in, which is why createCtCustClueCtr
        // calls this after makeCtCustClueCtr.
        if (StringUtils.isBlank(ctCustClueCtr.getCustclueCtrCode())) {
            ctCustClueCtr.setCustclueCtrCode(getNo(null, "CtCustClueCtr", "ctCustClueCtr", ctCustClueCtr.getTenantCode()));
        }
    }

    /**
     * 获取线索分派项 最大Code
     *
     * @return
     */
    private int getCtCustClueCtrMaxCode() {
        // Falls back to 0 when the mapper throws.
        int maxCode = 0;
        try {
            return this.ctCustClueCtrMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustClueCtrMaxCode", e);
        }
        return maxCode;
    }

    /**
     * 设置线索分派项 修改时的默认值
     *
     * @param ctCustClueCtr
     */
    private void setCtCustClueCtrUpdataDefault(CtCustClueCtr ctCustClueCtr) {
        if (null == ctCustClueCtr) {
            return;
        }
        // Only gmtModified is refreshed on update, so gmtCreate keeps the value loaded from the
        // stored record.
        java.util.Date sysDate = this.getSysDate();
        ctCustClueCtr.setGmtModified(sysDate);
    }

    /**
     * 保存线索分派项 数据
     *
     * @param ctCustClueCtr
     */
    private void saveCtCustClueCtrModel(CtCustClueCtr ctCustClueCtr) throws ApiException {
        if (null == ctCustClueCtr) {
            return;
        }
        try {
            // Any insert failure is wrapped as an ApiException, so saveCtCustClueCtr fails instead
            // of returning a code.
            this.ctCustClueCtrMapper.insert(ctCustClueCtr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCtCustClueCtrModel.ex", e);
        }
        return;
    }

    private void saveCtCustClueCtrBatchModel(List<CtCustClueCtr> ctCustClueCtrList) throws ApiException {
        if (null == ctCustClueCtrList || ctCustClueCtrList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes to the mapper in one call, and any failure surfaces as a single
            // ApiException for the batch.
            this.ctCustClueCtrMapper.insertBatch(ctCustClueCtrList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCtCustClueCtrBatchModel.ex", e);
        }
        return;
    }

    /**
     * 根据线索分派项Id 获取数据信息
     *
     * @param custclueCtrId
     * @return
     */
    private CtCustClueCtr getCtCustClueCtrModelById(Integer custclueCtrId) {
        if (null == custclueCtrId) {
            return null;
        }
        // A failed lookup is logged and returns null, so callers cannot tell a missing row from a
        // database error.
        try {
            return this.ctCustClueCtrMapper.selectByPrimaryKey(custclueCtrId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustClueCtrModelById", e);
        }
        return null;
    }

    /**
     * 根据条件 获取线索分派项 数据信息
     *
     * @param map
     * @return
     */
    private CtCustClueCtr getCtCustClueCtrModelByCode(Map<String, Object> map) {
        // A null or empty condition map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustClueCtrMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustClueCtrModelByCode", e);
        }
        return null;
    }

    /**
     * 根据条件 删除线索分派项 数据信息
     *
     * @param map
     */
    private void delCtCustClueCtrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // ApiException is unchecked here, since it is thrown without a throws clause. The delete
        // must affect exactly one row, so 0 rows (not found) or several rows both raise the ".num"
        // error.
        int num = 0;
        try {
            num = this.ctCustClueCtrMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCtCustClueCtrModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCtCustClueCtrModelByCode.num");
        }
        return;
    }

    /**
     * 删除线索分派项
     *
     * @param custclueCtrId
     */
    private void deleteCtCustClueCtrModel(Integer custclueCtrId) throws ApiException {
        if (null == custclueCtrId) {
            return;
        }
        // As with delete by code, anything other than exactly one deleted row raises ".num".
        int num = 0;
        try {
            num = this.ctCustClueCtrMapper.deleteByPrimaryKey(custclueCtrId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCtCustClueCtrModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCtCustClueCtrModel.num");
        }
        return;
    }

    /**
     * 修改线索分派项 数据信息 全覆盖
     *
     * @param ctCustClueCtr
     */
     private void updateCtCustClueCtrModel(CtCustClueCtr ctCustClueCtr) throws ApiException {
        if (null == ctCustClueCtr) {
            return;
        }
        // Writes the full row by primary key and requires exactly one updated row.
        int num = 0;
        try {
            num = this.ctCustClueCtrMapper.updateByPrimaryKey(ctCustClueCtr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCtCustClueCtrModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCtCustClueCtrModel.num");
        }
        return;
    }

    /**
     * 根据线索分派项 id 修改状态
     *
     * @param custclueCtrId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateCtCustClueCtrModel(Integer custclueCtrId, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException {
        if (null == custclueCtrId || null == dataState) {
            return;
        }
        // oldDataState is put in the map even when null. paramMap entries are added afterwards and
        // override these keys; for example, a paramMap holding "dataState"=2 replaces the
        // dataState argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custclueCtrId", custclueCtrId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ctCustClueCtrMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustClueCtrModel.ex", e);
        }
        // Any positive row count is accepted here, unlike delete and full update, which require
        // exactly 1. Zero rows, such as when oldDataState does not match, raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustClueCtrModel.null");
        }
    }

    /**
     * 根据条件 更新线索分派项 状态数据信息
     *
     * @param custclueCtrCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateCtCustClueCtrModelByCode(String tenantCode, String custclueCtrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code or a null dataState returns silently without updating anything.
        if (StringUtils.isBlank(custclueCtrCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueCtrCode", custclueCtrCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ctCustClueCtrMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustClueCtrModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustClueCtrModelByCode.null");
        }
    }

    /**
     * 将传入参数执行CtCustClueCtr操作
     *
     * @param ctCustClueCtrDomain
     * @param ctCustClueCtr
     * @return
     */
    private CtCustClueCtr makeCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain, CtCustClueCtr ctCustClueCtr) {
        if (null == ctCustClueCtrDomain) {
            return null;
        }
        // A null target creates a new model (the save path). A non-null target is the loaded
        // record (the update path), and the domain's properties are copied onto it.
        if (null == ctCustClueCtr) {
            ctCustClueCtr = new CtCustClueCtr();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustClueCtr, ctCustClueCtrDomain);
            return ctCustClueCtr;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtCustClueCtr", e);
            // A copy failure is logged and raised as an ApiException, so nothing is saved or
            // updated.
            throw new ApiException(SYS_CODE + ".makeCtCustClueCtr.ex", e);
        }
    }

    /**
     * Copies the model into the returned domain type. Unlike makeCtCustClueCtr, a copy failure
     * here is logged and gives null instead of an exception.
     */
    private CtCustClueCtrReDomain makeCtCustClueCtrReDomain(CtCustClueCtr ctCustClueCtr) {
        if (null == ctCustClueCtr) {
            return null;
        }
        CtCustClueCtrReDomain reDomain = new CtCustClueCtrReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ctCustClueCtr);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtCustClueCtrReDomain", e);
            return null;
        }
    }

    /**
     * 查询线索分派项 数据
     *
     * @param map
     * @return
     */
    private List<CtCustClueCtr> queryCtCustClueCtrModelPage(Map<String, Object> map) {
        // The caller's map is passed to the mapper unchanged. A failure returns a null list, not
        // an empty one.
        try {
            return this.ctCustClueCtrMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCtCustClueCtrModel", e);
            return null;
        }
    }

    /**
     * 查询线索分派项 总数
     *
     * @param map
     * @return
     */
    private int countCtCustClueCtr(Map<String, Object> map) {
        // Returns 0 when the count query throws.
        int count = 0;
        try {
            count = this.ctCustClueCtrMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCtCustClueCtr", e);
        }
        return count;
    }

    /**
     * 传入参数 校验，赋值
     *
     * @param ctCustClueCtrDomain
     * @return
     */
    private CtCustClueCtr createCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) {
        // The order is validate, then copy, then apply defaults. Defaults therefore run last and
        // only fill fields the caller left empty, so a supplied dataState, gmtCreate or code is
        // kept.
        String errorMsg = this.checkCtCustClueCtr(ctCustClueCtrDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveCtCustClueCtr.checkCtCustClueCtr", errorMsg);
        }
        CtCustClueCtr ctCustClueCtr = this.makeCtCustClueCtr(ctCustClueCtrDomain, null);
        this.setCtCustClueCtrDefault(ctCustClueCtr);
        return ctCustClueCtr;
    }

    /**
     * Returns the code of the stored record, whether the caller supplied it or it was generated.
     */
    public String saveCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException {
        CtCustClueCtr ctCustClueCtr = this.createCtCustClueCtr(ctCustClueCtrDomain);
        this.saveCtCustClueCtrModel(ctCustClueCtr);
        // Conversion failures are raised before this point, so ctCustClueCtr is not null here.
        return ctCustClueCtr.getCustclueCtrCode();
    }

    @Override
    public String saveCtCustClueCtrBatch(List<CtCustClueCtrDomain> ctCustClueCtrDomainList) throws ApiException {
        // A null or empty list returns null without inserting anything.
        if (null == ctCustClueCtrDomainList || ctCustClueCtrDomainList.isEmpty()) {
            return null;
        }
        List<CtCustClueCtr> ctCustClueCtrList = new ArrayList<CtCustClueCtr>();
        CtCustClueCtr ctCustClueCtr = null;
        String custclueCtrCode = "";
        // Every item is validated and defaulted before the single batch insert, so one invalid
        // item aborts the whole batch before anything is written. Only the last item's code is
        // returned; for a list of three items, that is the third item's code.
        for (CtCustClueCtrDomain ctCustClueCtrDomain : ctCustClueCtrDomainList) {
            ctCustClueCtr = this.createCtCustClueCtr(ctCustClueCtrDomain);
            custclueCtrCode = ctCustClueCtr.getCustclueCtrCode();
            ctCustClueCtrList.add(ctCustClueCtr);
        }
        this.saveCtCustClueCtrBatchModel(ctCustClueCtrList);
        return custclueCtrCode;
    }

    public void updateCtCustClueCtrState(Integer custclueCtrId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns silently. A null dataState is also skipped silently, inside the
        // helper.
        if (null == custclueCtrId) {
            return;
        }
        this.updateStateCtCustClueCtrModel(custclueCtrId, dataState, oldDataState,paramMap);
    }

     public void updateCtCustClueCtrStateByCode(String tenantCode, String custclueCtrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code or a blank tenant code returns without any update.
        if (StringUtils.isBlank(custclueCtrCode)) {
            return;
        }
         if (StringUtils.isBlank(tenantCode)) {
             return;
         }
        this.updateStateCtCustClueCtrModelByCode(tenantCode, custclueCtrCode, dataState, oldDataState,paramMap);
    }

    public void updateCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException {
        // Validation runs first. A null domain yields "参数为空" and throws, so the getCustclueCtrId
        // call below never runs on null. The stored row is then loaded, overlaid with the domain's
        // properties, given a fresh gmtModified and written back in full. A null id or a missing
        // row gives the "数据为空" error.
        String errorMsg = checkCtCustClueCtr(ctCustClueCtrDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateCtCustClueCtr.checkCtCustClueCtr", errorMsg);
        }
        CtCustClueCtr oldCtCustClueCtr = this.getCtCustClueCtrModelById(ctCustClueCtrDomain.getCustclueCtrId());
        if (null == oldCtCustClueCtr) {
            throw new ApiException(SYS_CODE + ".updateCtCustClueCtr.null", "数据为空");
        }
        CtCustClueCtr ctCustClueCtr = this.makeCtCustClueCtr(ctCustClueCtrDomain, oldCtCustClueCtr);
        this.setCtCustClueCtrUpdataDefault(ctCustClueCtr);
        this.updateCtCustClueCtrModel(ctCustClueCtr);
    }

    public CtCustClueCtr getCtCustClueCtr(Integer custclueCtrId) {
        if (null == custclueCtrId) {
            return null;
        }
        // Returns null both when no row exists and when the lookup fails.
        return this.getCtCustClueCtrModelById(custclueCtrId);
    }

    public void deleteCtCustClueCtr(Integer custclueCtrId) throws ApiException {
        if (null == custclueCtrId) {
            return;
        }
        this.deleteCtCustClueCtrModel(custclueCtrId);
    }

    public QueryResult<CtCustClueCtr> queryCtCustClueCtrPage(Map<String, Object> map) {
        // The list and the count use the same map and both swallow errors, so a failing database
        // yields a null list with a record count of 0. Only the record count is set on PageTools.
        List<CtCustClueCtr> list = this.queryCtCustClueCtrModelPage(map);
        QueryResult<CtCustClueCtr> result = new QueryResult<CtCustClueCtr>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countCtCustClueCtr(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * A blank code or tenant code returns null. Otherwise the record is looked up by tenant and
     * code and converted to CtCustClueCtrReDomain, which is returned through the declared
     * CtCustClueCtrDomain type. A missing record gives null.
     */
    public CtCustClueCtrDomain getCtCustClueCtrByCode(String tenantCode, String custclueCtrCode)throws ApiException {
        if (StringUtils.isBlank(custclueCtrCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueCtrCode", custclueCtrCode);
        return makeCtCustClueCtrReDomain(this.getCtCustClueCtrModelByCode(map));
    }

    /**
     * A blank code or tenant code returns silently. Otherwise exactly one row matching both the
     * tenant and the code must be deleted, or an ApiException is raised.
     */
    public void deleteCtCustClueCtrByCode(String tenantCode, String custclueCtrCode)throws ApiException {
        if (StringUtils.isBlank(custclueCtrCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueCtrCode", custclueCtrCode);
        this.delCtCustClueCtrModelByCode(map);
    }
}
