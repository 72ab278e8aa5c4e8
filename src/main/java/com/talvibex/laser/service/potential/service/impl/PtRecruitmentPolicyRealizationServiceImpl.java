/*
 * Creates, reads, updates and deletes recruitment policy realization rows through a mapper that
 * must be injected with the setter before any call. A save validates the domain object, copies its
 * properties into a model, fills defaults (data state, timestamps from the database clock, a
 * generated code) and inserts it, either singly or as one batch. An update reloads the stored row
 * by id, copies the domain over it, refreshes the modified time and writes it back by primary key.
 * State changes and deletes address rows either by id or by tenant plus code, and they raise
 * ApiException when the affected row count is not what they require. Reads return domain copies of
 * models, and the paged query pairs a list with a total count built from the same parameter map.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtRecruitmentPolicyRealizationMapper;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyRealizationReDomain;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicyRealization;
import com.talvibex.laser.service.potential.service.PtRecruitmentPolicyRealizationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

/**
 * 招商政策方案
 */
public class PtRecruitmentPolicyRealizationServiceImpl extends BaseServiceImpl implements PtRecruitmentPolicyRealizationService {

    /**
     * Prefix for every log entry and ApiException code in this class; each use appends the method
     * name and a reason suffix such as ".ex" for a wrapped mapper exception, ".num" for a wrong
     * row count or ".null" for no rows.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtRecruitmentPolicyRealizationServiceImpl";
    //测试标志 获取编码使用
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    /**
     * All database work goes through this mapper, so it has to be set through the setter below
     * before any public method is called.
     */
    private PtRecruitmentPolicyRealizationMapper ptRecruitmentPolicyRealizationMapper;
    public void setPtRecruitmentPolicyRealizationMapper(PtRecruitmentPolicyRealizationMapper ptRecruitmentPolicyRealizationMapper) {
        this.ptRecruitmentPolicyRealizationMapper = ptRecruitmentPolicyRealizationMapper;
    }

    /**
     * Builds the value for recruitmentPrCode on new rows: a UUID string in test mode, otherwise
     * whatever getNo returns for these entity names and the given tenant.
     */
    private String getDefaultCode(String tenantCode) {

        if(isTest){
            return createUUIDString();
        }
        return getNo(null , "PtRecruitmentPolicyRealization", "ptRecruitmentPolicyRealization", tenantCode);
    }
    //获取系统时间
    private Date getSysDate(){
        // Time comes from the database rather than the JVM, so gmtCreate and gmtModified follow
        // the database clock; on a mapper exception the error is logged and null is returned, and
        // that null is then written into the timestamps.
        try {

            return ptRecruitmentPolicyRealizationMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     *
     * 必要性校验
     * @param ptRecruitmentPolicyRealizationDomain
     * @return 校验信息，为空表示通过
     */
    private String checkPtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain) {
        // Checks run in a fixed order and return on the first failure, so the message names only
        // one field; for example, a domain with blank channelCode and blank storeName yields just
        // "channelCode 为空". An empty string means the domain passed.
        String info="";
        if (null==ptRecruitmentPolicyRealizationDomain) {
            return "参数为空";
        }
        // Tenant code is checked first, so every later field check runs only for a domain that has
        // a tenant.
        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getTenantCode())){
            info=info+"TenantCode 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getChannelCode())){
            info=info+"channelCode 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getRecruitmentPolicyCode())){
            info=info+"招商政策编码 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getRecruitmentPolicyName())){
            info=info+"招商政策名称 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getUserinfoCode())){
            info=info+"潜客/客户代码 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getStoreDecorationAcceptanceCode())){
            info=info+"装修验收编码 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getStoreCode())){
            info=info+"店铺编码 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getStoreName())){
            info=info+"店铺名称 为空";
            return info;
        }

        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationDomain.getPotentialFeeCode())){
            info=info+"潜客费用编码 为空";
            return info;
        }

        // The amount and the subsidy form are only tested for null, so a zero or an empty value
        // passes.
        if (Objects.isNull(ptRecruitmentPolicyRealizationDomain.getPotentialFeeAmt())){
            info=info+"潜客费用 为空";
            return info;
        }

        if (Objects.isNull(ptRecruitmentPolicyRealizationDomain.getSubsidyForm())){
            info=info+"补贴形式 为空";
            return info;
        }
        return info;
    }

    /**
     * 设置缺省
     * @param ptRecruitmentPolicyRealizationModel
     */
    private void setPtRecruitmentPolicyRealizationDefault(PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel) {
        // A null model (from a failed property copy) is skipped without error.
        if (null == ptRecruitmentPolicyRealizationModel) {
            return;
        }
        // The data state is set to 0 only when the caller left it null; a state the caller
        // supplied is kept.
        if (null == ptRecruitmentPolicyRealizationModel.getDataState()) {
            ptRecruitmentPolicyRealizationModel.setDataState(0);
        }
        // A single database time is used for both stamps, so a new row without a preset gmtCreate
        // gets identical create and modified times.
        Date sysDate = this.getSysDate();
        if (null == ptRecruitmentPolicyRealizationModel.getGmtCreate()) {
            ptRecruitmentPolicyRealizationModel.setGmtCreate(sysDate);
        }
        ptRecruitmentPolicyRealizationModel.setGmtModified(sysDate);
        // The code is generated only when blank, so codes supplied by the caller are kept and
        // returned by the save methods.
        if (StringUtils.isBlank(ptRecruitmentPolicyRealizationModel.getRecruitmentPrCode())) {
            ptRecruitmentPolicyRealizationModel.setRecruitmentPrCode(getDefaultCode(ptRecruitmentPolicyRealizationModel.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's max code, or 0 when the mapper throws, after logging the error.
     */
    private int getPtRecruitmentPolicyRealizationMaxCode() {
        int maxId = 0;
        try {
            maxId = this.ptRecruitmentPolicyRealizationMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyRealizationMaxCode", e);
        }
        return maxId;
    }
    /**
     * 设置缺省
     * @param ptRecruitmentPolicyRealizationModel
     */
    private void setPtRecruitmentPolicyRealizationUpdataDefault(PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel) {
        // Only gmtModified is touched on update; the create time and data state stay as they were
        // in the loaded row.
        if (null == ptRecruitmentPolicyRealizationModel) {
            return;
        }
        Date sysDate = this.getSysDate();
        ptRecruitmentPolicyRealizationModel.setGmtModified(sysDate);
    }

    /**
     * 保存实例
     * @param ptRecruitmentPolicyRealizationModel
     * @throws ApiException
     */
    private void savePtRecruitmentPolicyRealizationModel(PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel)
            throws ApiException {
        // A null model is skipped; mapper exceptions are wrapped into ApiException with the ".ex"
        // suffix so callers see one exception type.
        if (null == ptRecruitmentPolicyRealizationModel) {
            return;
        }
        try {
            ptRecruitmentPolicyRealizationMapper.insert(ptRecruitmentPolicyRealizationModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicyRealizationModel.ex", e);
        }
    }

    /**
     * 批量保存实例
     * @param ptRecruitmentPolicyRealizationModelList
     * @throws ApiException
     */
    private void savePtRecruitmentPolicyRealizationBatchModel(List<PtRecruitmentPolicyRealization> ptRecruitmentPolicyRealizationModelList)
            throws ApiException {
        // A null or empty list is skipped; otherwise every model goes to the mapper in a single
        // insertBatch call.
        if (null == ptRecruitmentPolicyRealizationModelList || ptRecruitmentPolicyRealizationModelList.isEmpty()) {
            return;
        }
        try {
            ptRecruitmentPolicyRealizationMapper.insertBatch(ptRecruitmentPolicyRealizationModelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicyRealizationBatchModel.ex", e);
        }
    }

    /**
     * 根据Id获取
     * @param recruitmentPrId
     * @return PtRecruitmentPolicyRealizationReDomain
     */
    private PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealizationModelById(Integer recruitmentPrId) {
        // Returns null for a null id, for a missing row and for a mapper exception (which is
        // logged), so callers cannot tell these cases apart.
        if (null == recruitmentPrId) {
            return null;
        }
        PtRecruitmentPolicyRealization reNull = null;
        try {
            reNull = ptRecruitmentPolicyRealizationMapper.selectByPrimaryKey(recruitmentPrId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyRealizationModelById", e);
            return null;
        }
        return makePtRecruitmentPolicyRealizationReDomain(reNull);
    }

    /**
     * 根据code获取
     * @param ptRecruitmentPolicyRealizationCodeMap
     * @return PtRecruitmentPolicyRealizationReDomain
     */
    private PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealizationModelByCode(Map<String, Object> ptRecruitmentPolicyRealizationCodeMap) {
        // Works the same way as the id lookup, but the map is expected to hold tenantCode and
        // recruitmentPrCode; a null or empty map returns null without querying.
        if (null == ptRecruitmentPolicyRealizationCodeMap || ptRecruitmentPolicyRealizationCodeMap.isEmpty()) {
            return null;
        }
        PtRecruitmentPolicyRealization reModel = null;
        try {
            reModel = ptRecruitmentPolicyRealizationMapper.getByCode(ptRecruitmentPolicyRealizationCodeMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyRealizationModelByCode", e);
            return null;
        }
        return makePtRecruitmentPolicyRealizationReDomain(reModel);
    }

    /**
     * 获取所有获取
     * @param parammap
     * @return List<PtRecruitmentPolicyRealization>
     */
    private List<PtRecruitmentPolicyRealization> queryPtRecruitmentPolicyRealizationModelPage(Map<String, Object> parammap) {
        // The whole parameter map, including any paging and filter keys, is passed to the mapper
        // as is; a mapper exception is logged and yields null, not an empty list.
        List<PtRecruitmentPolicyRealization> reList = null;
        try {
            reList = ptRecruitmentPolicyRealizationMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtRecruitmentPolicyRealizationModel", e);
            return null;
        }
        return reList;
    }

    /**
     * Counts with the same parameter map as the query; a mapper exception is logged and the count
     * stays 0.
     */
    private int countPtRecruitmentPolicyRealization(Map<String, Object> parammap) {
        int countPtRecruitmentPolicyRealization = 0;
        try {
            countPtRecruitmentPolicyRealization = ptRecruitmentPolicyRealizationMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtRecruitmentPolicyRealization", e);
        }
        return countPtRecruitmentPolicyRealization;
    }

    /**
     * 根据ID删除
     * @param recruitmentPrId
     * @throws ApiException
     */
    private void deletePtRecruitmentPolicyRealizationModel(Integer recruitmentPrId) throws ApiException {
        // A null id is skipped; otherwise exactly one row must be deleted.
        if (null == recruitmentPrId) {
            return;
        }
        int num = 0;
        try {
            num = ptRecruitmentPolicyRealizationMapper.deleteByPrimaryKey(recruitmentPrId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtRecruitmentPolicyRealizationModel.ex", e);
        }
        // Zero rows (id not found) and more than one row both raise ApiException with the ".num"
        // suffix.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePtRecruitmentPolicyRealizationModel.num");
        }
    }

    /**
     * 更新实例
     * @param ptRecruitmentPolicyRealizationModel
     * @throws ApiException
     */
    private void updatePtRecruitmentPolicyRealizationModel(PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel)
            throws ApiException {
        if (null == ptRecruitmentPolicyRealizationModel) {
            return;
        }
        int num = 0;
        try {
            // Mapper exceptions are wrapped into ApiException; after a successful call, exactly
            // one updated row is required.
            num = ptRecruitmentPolicyRealizationMapper.updateByPrimaryKey(ptRecruitmentPolicyRealizationModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyRealizationModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyRealizationModel.num");
        }
    }

    /**
     * 更新状态
     * @param recruitmentPrId,dataState,oldDataState
     */
    private void updateStatePtRecruitmentPolicyRealizationModel(Integer recruitmentPrId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Both the id and the new state are required; if either is null the call returns silently
        // without touching the database.
        if (null == recruitmentPrId || null == dataState) {
            return;
        }
        int num = 0;
        // The mapper receives the keys recruitmentPrId, dataState and oldDataState; oldDataState
        // may be null and is passed through as is.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitmentPrId",recruitmentPrId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // Extra parameters are merged last, so a key in paramExt replaces the same key set above;
        // for example, paramExt {dataState=2} overrides the dataState argument.
        if(null!=paramExt&&!paramExt.isEmpty()){
            map.putAll(paramExt);
        }
        try {
            num = ptRecruitmentPolicyRealizationMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyRealizationModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero raises
        // ApiException with the ".null" suffix.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyRealizationModel.null");
        }
    }

    /**
     * 更新状态
     * @param tenantCode,recruitmentPrCode
     * @param dataState
     */
    private void updateStatePtRecruitmentPolicyRealizationModelByCode(String tenantCode ,String recruitmentPrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Only the code and the new state are required here; tenantCode is put into the map even
        // when null, and the public caller is the one that requires it.
        if (StringUtils.isBlank(recruitmentPrCode) || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitmentPrCode",recruitmentPrCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // As in the id variant, paramExt is merged last and can replace tenantCode,
        // recruitmentPrCode or either state value.
        if(null!=paramExt&&!paramExt.isEmpty()){
            map.putAll(paramExt);
        }
        try {
            num = ptRecruitmentPolicyRealizationMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyRealizationModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyRealizationModelByCode.null");
        }
    }

    /**
     * 模型转换
     * @param ptRecruitmentPolicyRealizationDomain
     * @param ptRecruitmentPolicyRealizationModel
     * @return ptRecruitmentPolicyRealizationModel
     */
    private PtRecruitmentPolicyRealization makePtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain, PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel) {
        // When an existing model is passed (the update path), the domain is copied onto that same
        // object; otherwise a new model is created.
        if (null == ptRecruitmentPolicyRealizationDomain) {
            return null;
        }
        if (null == ptRecruitmentPolicyRealizationModel) {
        	ptRecruitmentPolicyRealizationModel = new PtRecruitmentPolicyRealization();
        }
        try {
            // The first argument is the object that receives the values and is returned; if the
            // copy fails, the error is logged and null is returned.
            BeanUtils.copyAllPropertys(ptRecruitmentPolicyRealizationModel, ptRecruitmentPolicyRealizationDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtRecruitmentPolicyRealization", e);
            return null;
        }
        return ptRecruitmentPolicyRealizationModel;
    }

    /**
     * 模型转换
     * @param ptRecruitmentPolicyRealizationModel
     * @return PtRecruitmentPolicyRealizationReDomain
     */
    private PtRecruitmentPolicyRealizationReDomain makePtRecruitmentPolicyRealizationReDomain(PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel) {
        if (null == ptRecruitmentPolicyRealizationModel) {
            return null;
        }
        // A fresh domain object is filled for each call, so the caller gets a separate object from
        // the mapper's model.
        PtRecruitmentPolicyRealizationReDomain reDomain = new PtRecruitmentPolicyRealizationReDomain ();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptRecruitmentPolicyRealizationModel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtRecruitmentPolicyRealizationReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Shared by single and batch saves: validation, then copy, then defaults; a failed check
     * throws ApiException whose message is the check text.
     */
    private PtRecruitmentPolicyRealization createPtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain) {
        String checkStr = checkPtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicyRealization.checkPtRecruitmentPolicyRealization", checkStr);
        }
        PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel = makePtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain, null);
        setPtRecruitmentPolicyRealizationDefault(ptRecruitmentPolicyRealizationModel);
        return ptRecruitmentPolicyRealizationModel;
    }

    @Override
    public String savePtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one generated while
        // defaults were filled.
        PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel = createPtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain);
        savePtRecruitmentPolicyRealizationModel(ptRecruitmentPolicyRealizationModel);
        return ptRecruitmentPolicyRealizationModel.getRecruitmentPrCode();
    }

    @Override
    public String savePtRecruitmentPolicyRealizationBatch(List<PtRecruitmentPolicyRealizationReDomain> ptRecruitmentPolicyRealizationDomainList) throws ApiException {
        // A null or empty list returns null without any database call.
        if (null == ptRecruitmentPolicyRealizationDomainList || ptRecruitmentPolicyRealizationDomainList.isEmpty()) {
            return null;
        }
        List<PtRecruitmentPolicyRealization> modelList = new ArrayList<PtRecruitmentPolicyRealization>();
        String recruitmentPrCode = "";
        // Every entry is validated and defaulted before anything is inserted, so if the third
        // entry fails its check, none of the entries are saved. The value returned is the code of
        // the last entry in the list.
        for (PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain : ptRecruitmentPolicyRealizationDomainList) {
            PtRecruitmentPolicyRealization model = createPtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain);
            recruitmentPrCode = model.getRecruitmentPrCode();
            modelList.add(model);
        }
        savePtRecruitmentPolicyRealizationBatchModel(modelList);
        return recruitmentPrCode;
    }

    @Override
    public void updatePtRecruitmentPolicyRealizationState(Integer recruitmentPrId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Only the id is checked here; a null dataState is caught by the helper, which then
        // returns silently.
        if (null == recruitmentPrId) {
            return;
        }
        updateStatePtRecruitmentPolicyRealizationModel(recruitmentPrId, dataState, oldDataState, paramExt);
    }

    @Override
    public void updatePtRecruitmentPolicyRealizationStateByCode(String tenantCode,String recruitmentPrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Both the tenant and the code must be non-blank, otherwise the call returns without
        // updating anything.
        if (StringUtils.isBlank(recruitmentPrCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtRecruitmentPolicyRealizationModelByCode(tenantCode,recruitmentPrCode, dataState, oldDataState, paramExt);
    }

    @Override
    public void updatePtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationDomain) throws ApiException {
        // The update uses the same checks as a save, so every required field must be sent again
        // even when only one field changes.
        String checkStr = checkPtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyRealization.checkPtRecruitmentPolicyRealization", checkStr);
        }
        // The stored row is loaded by recruitmentPrId first; if no row exists, ApiException "数据为空"
        // is raised before anything is written.
        PtRecruitmentPolicyRealization oldPtRecruitmentPolicyRealizationModel = ptRecruitmentPolicyRealizationMapper.selectByPrimaryKey(ptRecruitmentPolicyRealizationDomain.getRecruitmentPrId());
        if (null == oldPtRecruitmentPolicyRealizationModel) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyRealization.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the object written back is the stored row
        // with the domain's properties applied.
        PtRecruitmentPolicyRealization ptRecruitmentPolicyRealizationModel = makePtRecruitmentPolicyRealization(ptRecruitmentPolicyRealizationDomain, oldPtRecruitmentPolicyRealizationModel);

        setPtRecruitmentPolicyRealizationUpdataDefault(ptRecruitmentPolicyRealizationModel);
        updatePtRecruitmentPolicyRealizationModel(ptRecruitmentPolicyRealizationModel);
    }

    @Override
    public PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealization(Integer recruitmentPrId) {
        // A null id returns null without a lookup.
        if (null == recruitmentPrId) {
            return null;
        }
        return getPtRecruitmentPolicyRealizationModelById(recruitmentPrId);
    }

    @Override
    public void deletePtRecruitmentPolicyRealization(Integer recruitmentPrId) throws ApiException {
        // A null id returns silently; otherwise the helper requires exactly one deleted row.
        if (null == recruitmentPrId) {
            return;
        }
        deletePtRecruitmentPolicyRealizationModel(recruitmentPrId);
    }

    @Override
    public QueryResult<PtRecruitmentPolicyRealization> queryPtRecruitmentPolicyRealizationPage(Map<String, Object> parammap) {
        // The list and the count come from two separate mapper calls with the same map; if the
        // query fails, the list is null while the count can still be positive.
        List<PtRecruitmentPolicyRealization> list = queryPtRecruitmentPolicyRealizationModelPage(parammap);
        QueryResult<PtRecruitmentPolicyRealization> result = new QueryResult<PtRecruitmentPolicyRealization>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; the list holds whatever rows the mapper
        // returned for the paging keys in parammap.
        pageTools.setRecordCount(countPtRecruitmentPolicyRealization(parammap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealizationByCode(String tenantCode,String recruitmentPrCode) throws ApiException {
        // Blank tenant or code returns null; otherwise the lookup is keyed by tenantCode and
        // recruitmentPrCode.
        if (StringUtils.isBlank(recruitmentPrCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitmentPrCode",recruitmentPrCode);
        return getPtRecruitmentPolicyRealizationModelByCode(map);
    }

    @Override
    public void deletePtRecruitmentPolicyRealizationByCode(String tenantCode,String recruitmentPrCode) throws ApiException {
        // Blank tenant or code returns silently, so nothing is deleted and no error is raised.
        if (StringUtils.isBlank(recruitmentPrCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitmentPrCode",recruitmentPrCode);
        delPtRecruitmentPolicyRealizationModelByCode(map);
    }
    /**
     * 根据code删除
     * @param map
     * @throws ApiException
     */
    private void delPtRecruitmentPolicyRealizationModelByCode(Map<String, Object> map) {
		// A null or empty map is skipped; mapper exceptions are wrapped into ApiException with the
		// ".ex" suffix.
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = ptRecruitmentPolicyRealizationMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPtRecruitmentPolicyRealizationModelByCode.ex", e);
		}
		// Exactly one row must be deleted for the tenant and code; zero (not found) or several
		// matching rows raise ApiException with the ".num" suffix.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delPtRecruitmentPolicyRealizationModelByCode.num");
		}
	}
}
