/*
 * Manages recruitment policy records. Incoming domain objects are validated, copied onto model
 * rows, given defaults and then handed to the mapper, while loaded rows are turned back into
 * domain objects for callers. The fee-promotion list travels as a JSON string in one model column
 * and is parsed back into a list on reads by id or code. Write helpers turn mapper exceptions and
 * unexpected affected-row counts into ApiException, while most read helpers log failures and
 * return null or 0. The mapper must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtRecruitmentPolicyMapper;
import com.talvibex.laser.service.potential.domain.PotentialFeePromotionDomain;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyReDomain;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyUpdateDomain;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicy;
import com.talvibex.laser.service.potential.service.PtRecruitmentPolicyService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

/**
 * 招商政策-服务
 */
public class PtRecruitmentPolicyServiceImpl extends BaseServiceImpl implements PtRecruitmentPolicyService {

    /**
     * Prefix for every log message and ApiException code raised here; each use appends the method
     * name plus a suffix such as ".ex" for a wrapped mapper exception, ".num" for a wrong row
     * count or ".null" for no row affected.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtRecruitmentPolicyServiceImpl";

    /**
     * Read from configuration and false when the property is absent; when true, new codes come
     * from createUUIDString instead of the inherited getNo numbering.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    /**
     * Used by every database call in this class; the catch-wrapped helpers log or rethrow its
     * failures, but updatePtRecruitmentPolicy and updatePtRecruitmentPolicyAutoStatus call it
     * directly.
     */
    private PtRecruitmentPolicyMapper ptRecruitmentPolicyMapper;

    public void setPtRecruitmentPolicyMapper(PtRecruitmentPolicyMapper ptRecruitmentPolicyMapper) {
        this.ptRecruitmentPolicyMapper = ptRecruitmentPolicyMapper;
    }

    /**
     * Builds the code for a new policy when the caller gave none. Outside test mode it delegates
     * to the inherited getNo, keyed by the two type-name strings and the tenant code.
     */
    private String getDefaultCode(String tenantCode) {
        if (isTest) {
            return createUUIDString();
        }
        return getNo(null, "PtRecruitmentPolicy", "ptRecruitmentPolicy", tenantCode);
    }

    /**
     * Takes the current time from the database through the mapper. On any exception it logs and
     * returns null, so setPtRecruitmentPolicyDefault may then store null timestamps and the
     * auto-status job falls back to the JVM clock.
     */
    private Date getSysDate() {
        try {
            return ptRecruitmentPolicyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
    * 校验 招商政策
    * @param: [ptRecruitmentPolicyReDomain]
    * @return: java.lang.String
    */
    private String checkPtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain) {
        if (null == ptRecruitmentPolicyReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptRecruitmentPolicyReDomain.getTenantCode())) {
            msg += "TenantCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptRecruitmentPolicyReDomain.getChannelCode())) {
            msg += "channelCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptRecruitmentPolicyReDomain.getRecruitmentPolicyName())) {
            msg += "招商政策名称 为空";
            return msg;
        }
        if (Objects.isNull(ptRecruitmentPolicyReDomain.getRecruitmentPolicyStart())) {
            msg += "政策开始时间 为空";
            return msg;
        }
        if (Objects.isNull(ptRecruitmentPolicyReDomain.getRecruitmentPolicyEnd())) {
            msg += "政策结束时间 为空";
            return msg;
        }
        // A non-empty list here means makePtRecruitmentPolicy always has something to serialize
        // into the JSON column on create and full update.
        if (ListUtil.isEmpty(ptRecruitmentPolicyReDomain.getPotentialFeePromotionList())) {
            msg += "意向金升职比例列表 为空";
            return msg;
        }

        return msg;
    }

    /**
    * 设置 招商政策 默认值
    * @param: [ptRecruitmentPolicy]
    * @return: void
    */
    private void setPtRecruitmentPolicyDefault(PtRecruitmentPolicy ptRecruitmentPolicy) {
        if (null == ptRecruitmentPolicy) {
            return;
        }
        if (null == ptRecruitmentPolicy.getDataState()) {
            ptRecruitmentPolicy.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ptRecruitmentPolicy.getGmtCreate()) {
            ptRecruitmentPolicy.setGmtCreate(date);
        }
        ptRecruitmentPolicy.setGmtModified(date);

        if (StringUtils.isBlank(ptRecruitmentPolicy.getRecruitmentPolicyCode())) {
            ptRecruitmentPolicy.setRecruitmentPolicyCode(getDefaultCode(ptRecruitmentPolicy.getTenantCode()));
        }
    }

    /**
    * 查询最大 id
    * @param: []
    * @return: int
    */
    private int getPtRecruitmentPolicyMaxCode() {
        int code = 0;
        try {
            return ptRecruitmentPolicyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyMaxCode", e);
        }
        return code;
    }

    /**
    * 招商政策 更新信息
    * @param: [ptRecruitmentPolicy]
    * @return: void
    */
    private void setPtRecruitmentPolicyUpdataDefault(PtRecruitmentPolicy ptRecruitmentPolicy) {
        if (null == ptRecruitmentPolicy) {
            return;
        }
        ptRecruitmentPolicy.setGmtModified(getSysDate());
    }

    /**
    * 保存 招商政策 信息
    * @param: [ptRecruitmentPolicy]
    * @return: void
    */
    private void savePtRecruitmentPolicyModel(PtRecruitmentPolicy ptRecruitmentPolicy) throws ApiException {
        if (null == ptRecruitmentPolicy) {
            return;
        }
        try {
            ptRecruitmentPolicyMapper.insert(ptRecruitmentPolicy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicyModel.ex", e);
        }
    }

    /**
    * 批量保存 招商政策 信息
    * @param: [ptRecruitmentPolicyList]
    * @return: void
    */
    private void savePtRecruitmentPolicyBatchModel(List<PtRecruitmentPolicy> ptRecruitmentPolicyList) throws ApiException {
        if (null == ptRecruitmentPolicyList || ptRecruitmentPolicyList.isEmpty()) {
            return;
        }
        try {
            ptRecruitmentPolicyMapper.insertBatch(ptRecruitmentPolicyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicyBatchModel.ex", e);
        }
    }

    /**
    * 根据 招商政策 标识 查询 招商政策 信息
    * @param: [recruitmentPolicyId]
    * @return: com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyReDomain
    */
    private PtRecruitmentPolicyReDomain getPtRecruitmentPolicyModelById(Integer recruitmentPolicyId) {
        if (null == recruitmentPolicyId) {
            return null;
        }
        try {
            PtRecruitmentPolicy ptRecruitmentPolicy = ptRecruitmentPolicyMapper.selectByPrimaryKey(recruitmentPolicyId);
            return makePtRecruitmentPolicyReDomain(ptRecruitmentPolicy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyModelById", e);
            return null;
        }
    }

    /**
    * 根据 招商政策 标识 查询 招商政策 信息
    * @param: [map]
    * @return: com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyReDomain
    */
    private PtRecruitmentPolicyReDomain getPtRecruitmentPolicyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            PtRecruitmentPolicy ptRecruitmentPolicy = ptRecruitmentPolicyMapper.getByCode(map);
            return makePtRecruitmentPolicyReDomain(ptRecruitmentPolicy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtRecruitmentPolicyModelByCode", e);
            return null;
        }
    }

    /**
    * 根据 招商政策 标识 删除 招商政策 信息
    * @param: [map]
    * @return: void
    */
    private void delPtRecruitmentPolicyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtRecruitmentPolicyModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtRecruitmentPolicyModelByCode.num");
        }
    }

    /**
    * 根据 招商政策主键 删除 招商政策 信息
    * @param: [recruitmentPolicyId]
    * @return: void
    */
    private void deletePtRecruitmentPolicyModel(Integer recruitmentPolicyId) throws ApiException {
        if (null == recruitmentPolicyId) {
            return;
        }
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.deleteByPrimaryKey(recruitmentPolicyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtRecruitmentPolicyModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtRecruitmentPolicyModel.num");
        }
    }

    /**
    * 更新 招商政策
    * @param: [ptRecruitmentPolicy]
    * @return: void
    */
    private void updatePtRecruitmentPolicyModel(PtRecruitmentPolicy ptRecruitmentPolicy) throws ApiException {
        if (null == ptRecruitmentPolicy) {
            return;
        }
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.updateByPrimaryKeyWithBLOBs(ptRecruitmentPolicy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicyModel.num");
        }
    }

    /**
    * 根据 招商政策 标识 更新 招商政策 数据状态
    * @param: [recruitmentPolicyId, dataState, oldDataState, expmap]
    * @return: void
    */
    private void updateStatePtRecruitmentPolicyModel(Integer recruitmentPolicyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == recruitmentPolicyId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("recruitmentPolicyId", recruitmentPolicyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyModel.null");
        }
    }

    /**
    * 根据 招商政策 标识 更新 招商政策 数据状态
    * @param: [tenantCode, recruitmentPolicyCode, dataState, oldDataState, expmap]
    * @return: void
    */
    private void updateStatePtRecruitmentPolicyModelByCode(String tenantCode, String recruitmentPolicyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(recruitmentPolicyCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("recruitmentPolicyCode", recruitmentPolicyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtRecruitmentPolicyModelByCode.null");
        }
    }

    /**
    * 招商政策 模型转换
    * @param: [ptRecruitmentPolicyReDomain, ptRecruitmentPolicy]
    * @return: com.talvibex.laser.service.potential.model.PtRecruitmentPolicy
    */
    private PtRecruitmentPolicy makePtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain, PtRecruitmentPolicy ptRecruitmentPolicy) {
        if (null == ptRecruitmentPolicyReDomain) {
            return null;
        }
        if (null == ptRecruitmentPolicy) {
            ptRecruitmentPolicy = new PtRecruitmentPolicy();
        }
        try {
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(ptRecruitmentPolicy, ptRecruitmentPolicyReDomain);
            if (ListUtil.isNotEmpty(ptRecruitmentPolicyReDomain.getPotentialFeePromotionList())) {
                String jsonString = JSON.toJSONString(ptRecruitmentPolicyReDomain.getPotentialFeePromotionList());
                ptRecruitmentPolicy.setPotentialFeePromotion(jsonString);
            }
            return ptRecruitmentPolicy;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtRecruitmentPolicy", e);
        }
        return null;
    }

    /**
     * Reverse conversion: the JSON text is parsed into a list of PotentialFeePromotionDomain, and
     * the raw string is then cleared so the caller sees only the list. A parse error is logged and
     * returns null, which looks the same as "not found" to callers.
     */
    private PtRecruitmentPolicyReDomain makePtRecruitmentPolicyReDomain(PtRecruitmentPolicy ptRecruitmentPolicy) {
        if (null == ptRecruitmentPolicy) {
            return null;
        }
        PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain = new PtRecruitmentPolicyReDomain();
        try {
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(ptRecruitmentPolicyReDomain, ptRecruitmentPolicy);
            if (StringUtils.isNotBlank(ptRecruitmentPolicy.getPotentialFeePromotion())) {
                List<PotentialFeePromotionDomain> potentialFeePromotionDomains = JSON.parseArray(ptRecruitmentPolicy.getPotentialFeePromotion(), PotentialFeePromotionDomain.class);
                ptRecruitmentPolicyReDomain.setPotentialFeePromotionList(potentialFeePromotionDomains);
                ptRecruitmentPolicyReDomain.setPotentialFeePromotion(null);
            }
            return ptRecruitmentPolicyReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtRecruitmentPolicyReDomain", e);
        }
        return null;
    }

    /**
    * 根据条件查询 招商政策
    * @param: [parammap]
    * @return: java.util.List<com.talvibex.laser.service.potential.model.PtRecruitmentPolicy>
    */
    private List<PtRecruitmentPolicy> queryPtRecruitmentPolicyModelPage(Map<String, Object> parammap) {
        try {
            return ptRecruitmentPolicyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtRecruitmentPolicyModel", e);
        }
        return null;
    }

    /**
    * 查询 招商政策 总条数
    * @param: [map]
    * @return: int
    */
    private int countPtRecruitmentPolicy(Map<String, Object> map) {
        int i = 0;
        try {
            i = ptRecruitmentPolicyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtRecruitmentPolicy", e);
        }
        return i;
    }

    /**
    * 创建 招商政策
    * @param: [PtRecruitmentPolicyReDomain]
    * @return: com.talvibex.laser.service.potential.model.PtRecruitmentPolicy
    */
    private PtRecruitmentPolicy createPtRecruitmentPolicy(PtRecruitmentPolicyReDomain PtRecruitmentPolicyReDomain) {
        String msg = checkPtRecruitmentPolicy(PtRecruitmentPolicyReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtRecruitmentPolicy.checkPtRecruitmentPolicy", msg);
        }
        PtRecruitmentPolicy ptRecruitmentPolicy = makePtRecruitmentPolicy(PtRecruitmentPolicyReDomain, null);
        setPtRecruitmentPolicyDefault(ptRecruitmentPolicy);
        return ptRecruitmentPolicy;
    }

    @Override
    public String savePtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain) throws ApiException {
        PtRecruitmentPolicy ptRecruitmentPolicy = createPtRecruitmentPolicy(ptRecruitmentPolicyReDomain);
        savePtRecruitmentPolicyModel(ptRecruitmentPolicy);
        return ptRecruitmentPolicy.getRecruitmentPolicyCode();
    }

    @Override
    public String savePtRecruitmentPolicyBatch(List<PtRecruitmentPolicyReDomain> ptRecruitmentPolicyReDomainList) throws ApiException {
        if (null == ptRecruitmentPolicyReDomainList || ptRecruitmentPolicyReDomainList.isEmpty()) {
            return null;
        }
        List<PtRecruitmentPolicy> ptRecruitmentPolicyList = new ArrayList<>();
        String code = "";
        for (PtRecruitmentPolicyReDomain PtRecruitmentPolicyReDomain : ptRecruitmentPolicyReDomainList) {
            PtRecruitmentPolicy ptRecruitmentPolicy = createPtRecruitmentPolicy(PtRecruitmentPolicyReDomain);
            code = ptRecruitmentPolicy.getRecruitmentPolicyCode();
            ptRecruitmentPolicyList.add(ptRecruitmentPolicy);
        }
        savePtRecruitmentPolicyBatchModel(ptRecruitmentPolicyList);
        return code;
    }

    @Override
    public void updatePtRecruitmentPolicyState(Integer recruitmentPolicyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == recruitmentPolicyId) {
            return;
        }
        updateStatePtRecruitmentPolicyModel(recruitmentPolicyId, dataState, oldDataState, map);
    }

    @Override
    public void updatePtRecruitmentPolicyStateByCode(String tenantCode, String recruitmentPolicyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(recruitmentPolicyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtRecruitmentPolicyModelByCode(tenantCode, recruitmentPolicyCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain) throws ApiException {
        String msg = checkPtRecruitmentPolicy(ptRecruitmentPolicyReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicy.checkPtRecruitmentPolicy", msg);
        }
        PtRecruitmentPolicy oldPtRecruitmentPolicy = ptRecruitmentPolicyMapper.selectByPrimaryKey(ptRecruitmentPolicyReDomain.getRecruitmentPolicyId());
        if (null == oldPtRecruitmentPolicy) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicy.null", "数据为空");
        }
        PtRecruitmentPolicy ptRecruitmentPolicy = makePtRecruitmentPolicy(ptRecruitmentPolicyReDomain, oldPtRecruitmentPolicy);
        setPtRecruitmentPolicyUpdataDefault(ptRecruitmentPolicy);
        updatePtRecruitmentPolicyModel(ptRecruitmentPolicy);
    }

    @Override
    public void updatePtRecruitmentPolicySelective(PtRecruitmentPolicyUpdateDomain ptRecruitmentPolicyUpdateDomain) throws ApiException {
        if (Objects.isNull(ptRecruitmentPolicyUpdateDomain)) {
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicySelective", "参数为空");
        }
        if (Objects.isNull(ptRecruitmentPolicyUpdateDomain.getRecruitmentPolicyId())) {
            throw new ApiException(SYS_CODE +".updatePtRecruitmentPolicySelective", "标识为空");
        }

        try {
            PtRecruitmentPolicy ptRecruitmentPolicy = new PtRecruitmentPolicy();
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(ptRecruitmentPolicy, ptRecruitmentPolicyUpdateDomain);
            ptRecruitmentPolicyMapper.updateByPrimaryKeySelective(ptRecruitmentPolicy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updatePtRecruitmentPolicySelective", e);
            throw new ApiException(SYS_CODE + ".updatePtRecruitmentPolicySelective", "更新异常");
        }
    }

    @Override
    public PtRecruitmentPolicyReDomain getPtRecruitmentPolicy(Integer recruitmentPolicyId) {
        if (null == recruitmentPolicyId) {
            return null;
        }
        return getPtRecruitmentPolicyModelById(recruitmentPolicyId);
    }

    @Override
    public void deletePtRecruitmentPolicy(Integer recruitmentPolicyId) throws ApiException {
        if (null == recruitmentPolicyId) {
            return;
        }
        deletePtRecruitmentPolicyModel(recruitmentPolicyId);
    }

    @Override
    public QueryResult<PtRecruitmentPolicy> queryPtRecruitmentPolicyPage(Map<String, Object> map) {
        List<PtRecruitmentPolicy> ptRecruitmentPolicyList = queryPtRecruitmentPolicyModelPage(map);
        QueryResult<PtRecruitmentPolicy> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtRecruitmentPolicy(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptRecruitmentPolicyList);
        return queryResult;
    }

    @Override
    public PtRecruitmentPolicyReDomain getPtRecruitmentPolicyByCode(String tenantCode, String recruitmentPolicyCode) throws ApiException {
        if (StringUtils.isBlank(recruitmentPolicyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("recruitmentPolicyCode", recruitmentPolicyCode);
        return getPtRecruitmentPolicyModelByCode(map);
    }

    @Override
    public void deletePtRecruitmentPolicyByCode(String tenantCode, String recruitmentPolicyCode) throws ApiException {
        if (StringUtils.isBlank(recruitmentPolicyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("recruitmentPolicyCode", recruitmentPolicyCode);
        delPtRecruitmentPolicyModelByCode(map);
    }

    @Override
    public void updatePtRecruitmentPolicyAutoStatus() {
        Date sysDate = getSysDate();
        if (Objects.isNull(sysDate)) {
            sysDate = new Date();
        }
        List<PtRecruitmentPolicy> policyList = ptRecruitmentPolicyMapper.queryUnHandled();
        PtRecruitmentPolicyUpdateDomain updateDomain = null;
        for (PtRecruitmentPolicy policy : policyList) {
            Integer currentEnableStatus = policy.getEnableStatus();
            // A null status is treated as 0 for the decision. If it stays 0 the values compare
            // equal and nothing is written, so the stored value remains null until the policy
            // starts or expires.
            if (Objects.isNull(currentEnableStatus)) {
                currentEnableStatus = 0;
            }
            // 正常判断过, 默认保持最新的状态
            Integer newEnableStatus = currentEnableStatus;
            // The end check comes before the start check. A status-0 policy whose start and end
            // are both already past goes straight to 2 and skips 1.
            if (currentEnableStatus != 2) {
                // 如果当前不是过期的, 但是系统日期是超过结束时间的
                if (Objects.nonNull(policy.getRecruitmentPolicyEnd()) && sysDate.after(policy.getRecruitmentPolicyEnd())) {
                    newEnableStatus = 2;
                } else if (currentEnableStatus == 0) {
                    // 当前是未开始的, 并且系统时间在开始之后
                    if (Objects.nonNull(policy.getRecruitmentPolicyStart()) && !sysDate.before(policy.getRecruitmentPolicyStart())) {
                        newEnableStatus = 1;
                    }
                }
            }

            // Writes only when the status changed, one selective update per row. An ApiException
            // from that update stops the loop, so the remaining rows keep their old status until
            // the next run.
            if (!currentEnableStatus.equals(newEnableStatus)) {
                updateDomain = new PtRecruitmentPolicyUpdateDomain();
                updateDomain.setRecruitmentPolicyId(policy.getRecruitmentPolicyId());
                updateDomain.setEnableStatus(newEnableStatus);
                updatePtRecruitmentPolicySelective(updateDomain);
            }
        }
    }
}
