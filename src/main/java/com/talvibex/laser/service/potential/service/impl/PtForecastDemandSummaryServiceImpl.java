/*
 * Persists and reads forecast demand summaries together with their material and user child rows,
 * and records a send entry for each newly saved summary. Create and update paths go through the
 * same steps: validate the domain object, copy its fields onto a model, fill in defaults or the
 * modified time, write through the mapper, then hand the child lists to the material and user
 * services. Type 2 summaries are closing requests that get a fresh code and point back to the
 * source summary's code. After a closing request is saved, or a summary is voided, the changed
 * quantities of the linked materials are written back by batch number. Reads rebuild the domain
 * object and attach its materials and users, which are looked up by tenant and summary code.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtForecastDemandSummaryMapper;
import com.talvibex.laser.service.potential.domain.PtForecastDemandMaterialDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandMaterialReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandUserReDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.enums.ClosingRequestStatusEnum;
import com.talvibex.laser.service.potential.enums.ForecastSummaryStatusEnum;
import com.talvibex.laser.service.potential.model.PtForecastDemandMaterial;
import com.talvibex.laser.service.potential.model.PtForecastDemandSummary;
import com.talvibex.laser.service.potential.model.PtForecastDemandUser;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.service.PtForecastDemandMaterialService;
import com.talvibex.laser.service.potential.service.PtForecastDemandSummaryService;
import com.talvibex.laser.service.potential.service.PtForecastDemandUserService;
import com.talvibex.laser.service.potential.service.PtPotentialSendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

public class PtForecastDemandSummaryServiceImpl extends BaseServiceImpl implements PtForecastDemandSummaryService {

    /**
     * Prefix for every error code and log key raised here, so a failure can be traced to the
     * method that follows the dot.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtForecastDemandSummaryServiceImpl";

    /**
     * Read from the spring.restTemp.isTest property and false when the property is absent; when
     * true, new summary codes are random UUID strings instead of numbers from getNo.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    private PtForecastDemandSummaryMapper ptForecastDemandSummaryMapper;
    private PtPotentialSendService        ptPotentialSendService;

    private PtForecastDemandMaterialService ptForecastDemandMaterialService;

    private PtForecastDemandUserService     ptForecastDemandUserService;
    
    
    public PtPotentialSendService getPtPotentialSendService() {
		return ptPotentialSendService;
	}

	public void setPtPotentialSendService(PtPotentialSendService ptPotentialSendService) {
		this.ptPotentialSendService = ptPotentialSendService;
	}

    public void setPtForecastDemandSummaryMapper(PtForecastDemandSummaryMapper ptForecastDemandSummaryMapper) {
        this.ptForecastDemandSummaryMapper = ptForecastDemandSummaryMapper;
    }

    public void setPtForecastDemandMaterialService(PtForecastDemandMaterialService ptForecastDemandMaterialService) {
        this.ptForecastDemandMaterialService = ptForecastDemandMaterialService;
    }

    public void setPtForecastDemandUserService(PtForecastDemandUserService ptForecastDemandUserService) {
        this.ptForecastDemandUserService = ptForecastDemandUserService;
    }

    /**
     * Database time from the mapper, so creation and modification stamps follow the database
     * clock. On a mapper error it logs and returns null, which leaves those date fields null.
     */
    private Date getSysDate() {
        try {
            return this.ptForecastDemandSummaryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the message for the first failed
     * check, checked in the order tenant code, channel code, data type. A null domain gives
     * "参数为空". Callers treat any non-blank result as a validation failure.
     */
    private String checkPtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) {
        if (null == ptForecastDemandSummaryDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptForecastDemandSummaryDomain.getTenantCode())) {
            msg += "TenantCode 为空";
            return msg;
        }

        if (StringUtils.isBlank(ptForecastDemandSummaryDomain.getChannelCode())) {
            msg += "channelCode 为空";
            return msg;
        }

        if (StringUtils.isBlank(ptForecastDemandSummaryDomain.getFsDataType())) {
            msg += "单据数据类型 为空";
            return msg;
        }
        return msg;
    }

    /**
     * Fills creation defaults on a freshly copied model. The returned object must be used, because
     * a type 2 summary is replaced by a new instance. Push statuses always start at 1, dataState
     * becomes 0 only when unset, and gmtCreate is kept if the caller supplied it.
     */
    private PtForecastDemandSummary setPtForecastDemandSummaryDefault(PtForecastDemandSummary ptForecastDemandSummary) {
        if (null == ptForecastDemandSummary) {
            return ptForecastDemandSummary;
        }

        // The data type is unboxed here, so it must be set, and the check method ensures that on
        // the domain before this is reached.
        if (1 == ptForecastDemandSummary.getFsDataType()) {//1单据
            ptForecastDemandSummary.setFsStatus(ForecastSummaryStatusEnum.DOCUMENT_CREATED.getCode());
        } else if (2 == ptForecastDemandSummary.getFsDataType()) {//2 关停申请单
            // For a closing request, only these identity fields survive. All other copied fields
            // are dropped, and the source summary's code moves to forecastSummaryPcode, so the
            // code check below always generates a new code for the request.
            String forecastSummaryCode = ptForecastDemandSummary.getForecastSummaryCode();
            Integer fsDataType = ptForecastDemandSummary.getFsDataType();
            String tenantCode = ptForecastDemandSummary.getTenantCode();
            String channelCode = ptForecastDemandSummary.getChannelCode();
            String channelName = ptForecastDemandSummary.getChannelName();
            String userCode = ptForecastDemandSummary.getUserCode();
            String userName = ptForecastDemandSummary.getUserName();
            ptForecastDemandSummary = new PtForecastDemandSummary();
            ptForecastDemandSummary.setForecastSummaryPcode(forecastSummaryCode);
            ptForecastDemandSummary.setFsDataType(fsDataType);
            ptForecastDemandSummary.setFsStatus(ClosingRequestStatusEnum.PENDING_REVIEW.getCode());
            ptForecastDemandSummary.setTenantCode(tenantCode);
            ptForecastDemandSummary.setChannelCode(channelCode);
            ptForecastDemandSummary.setChannelName(channelName);
            ptForecastDemandSummary.setUserCode(userCode);
            ptForecastDemandSummary.setUserName(userName);
        }
        // A single time value is used for creation and modification, so on a new row fsCreateTime,
        // gmtCreate (when unset) and gmtModified are equal.
        Date date = getSysDate();
        ptForecastDemandSummary.setFsCreator(ptForecastDemandSummary.getUserName());
        ptForecastDemandSummary.setFsCreateTime(date);
        ptForecastDemandSummary.setFsPlatformPushStatus(1);
        ptForecastDemandSummary.setFsErpPushStatus(1);
        if (null == ptForecastDemandSummary.getDataState()) {
            ptForecastDemandSummary.setDataState(0);
        }
        if (null == ptForecastDemandSummary.getGmtCreate()) {
            ptForecastDemandSummary.setGmtCreate(date);
        }
        ptForecastDemandSummary.setGmtModified(date);
        // A caller-supplied code is kept; only a blank code triggers generation, which is what
        // gives a closing request its own code.
        if (StringUtils.isBlank(ptForecastDemandSummary.getForecastSummaryCode())) {
            ptForecastDemandSummary.setForecastSummaryCode(getDefaultCode(ptForecastDemandSummary.getTenantCode()));
        }
        return ptForecastDemandSummary;
    }

    /**
     * Test mode bypasses the numbering from getNo and returns a UUID string, so the codes are
     * unique but not sequential.
     */
    private String getDefaultCode(String tenantCode) {
        if (this.isTest) {
            return createUUIDString();
        }
        return getNo(null, "PtForecastDemandSummary", "ptForecastDemandSummary", tenantCode);
    }

    private int getPtForecastDemandSummaryMaxCode() {
        int code = 0;
        try {
            code = this.ptForecastDemandSummaryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtForecastDemandSummaryMaxCode", e);
        }
        return code;
    }

    /**
     * Update paths only refresh gmtModified; creation fields are left as loaded from the existing
     * row.
     */
    private void setPtForecastDemandSummaryUpdataDefault(PtForecastDemandSummary ptForecastDemandSummary) {
        if (null == ptForecastDemandSummary) {
            return;
        }

        ptForecastDemandSummary.setGmtModified(getSysDate());
    }

    /**
     * Mapper failures are wrapped in ApiException so the caller's save aborts; a null model is
     * silently ignored.
     */
    private void savePtForecastDemandSummaryModel(PtForecastDemandSummary ptForecastDemandSummary) throws ApiException {
        if (null == ptForecastDemandSummary) {
            return;
        }
        try {
            this.ptForecastDemandSummaryMapper.insert(ptForecastDemandSummary);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandSummaryModel.ex", e);
        }
        return;
    }

    /**
     * Inserts all prepared summaries in one mapper call; a null or empty list does nothing.
     */
    private void savePtForecastDemandSummaryBatchModel(List<PtForecastDemandSummary> ptForecastDemandSummaryList) throws ApiException {
        if (null == ptForecastDemandSummaryList || ptForecastDemandSummaryList.isEmpty()) {
            return;
        }
        try {
            this.ptForecastDemandSummaryMapper.insertBatch(ptForecastDemandSummaryList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandSummaryBatchModel.ex", e);
        }
        return;
    }

    /**
     * Lookup errors are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private PtForecastDemandSummary getPtForecastDemandSummaryModelById(Integer forecastSummaryId) {
        if (null == forecastSummaryId) {
            return null;
        }
        try {
            return this.ptForecastDemandSummaryMapper.selectByPrimaryKey(forecastSummaryId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtForecastDemandSummaryModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the keys the mapper's getByCode expects (tenantCode and
     * forecastSummaryCode in this class); errors are logged and give null.
     */
    private PtForecastDemandSummary getPtForecastDemandSummaryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return this.ptForecastDemandSummaryMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtForecastDemandSummaryModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one affected row.
     */
    private void delPtForecastDemandSummaryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtForecastDemandSummaryModelByCode.ex", e);
        }
        // Zero rows (no match) or more than one row both count as failure and throw.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtForecastDemandSummaryModelByCode.num");
        }
        return;
    }

    /**
     * Deletes by primary key and throws unless exactly one row was removed.
     */
    private void deletePtForecastDemandSummaryModel(Integer forecastSummaryId) throws ApiException {
        if (null == forecastSummaryId) {
            return;
        }
        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.deleteByPrimaryKey(forecastSummaryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtForecastDemandSummaryModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtForecastDemandSummaryModel.num");
        }
        return;
    }

    /**
     * Selective update by primary key; the model must carry forecastSummaryId, and the update must
     * hit exactly one row or an ApiException is thrown.
     */
    private void updatePtForecastDemandSummaryModel(PtForecastDemandSummary ptForecastDemandSummary) throws ApiException {
        if (null == ptForecastDemandSummary) {
            return;
        }
        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.updateByPrimaryKeySelective(ptForecastDemandSummary);
        } catch (Exception e) {
            throw new ApiException(
                SYS_CODE + ".updatePtForecastDemandSummaryModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummaryModel.num");
        }
        return;
    }

    /**
     * Builds the parameter map for a conditional state change by id. oldDataState is passed
     * through even when null, and the update must affect at least one row.
     */
    private void updateStatePtForecastDemandSummaryModel(Integer forecastSummaryId,
                                                         Integer dataState,
                                                         Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == forecastSummaryId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("forecastSummaryId", forecastSummaryId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys with the same name overwrite
        // forecastSummaryId, dataState or oldDataState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandSummaryModel.ex", e);
        }
        // A result of zero rows is treated as failure, for example when the stored state differs
        // from oldDataState under the mapper's condition.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandSummaryModel.null");
        }
        return;
    }

    /**
     * Same as the id-based state change, but keyed by tenant and summary code; a blank code or
     * null dataState returns without touching the database.
     */
    private void updateStatePtForecastDemandSummaryModelByCode(String tenantCode,
                                                               String forecastSummaryCode,
                                                               Integer dataState,
                                                               Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(forecastSummaryCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("forecastSummaryCode", forecastSummaryCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandSummaryModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandSummaryModelByCode.null");
        }
        return;
    }

    /**
     * Copies non-null domain fields onto the given model, or onto a new one when it is null. On
     * updates the loaded row keeps any field the caller left null. A copy failure is logged and
     * yields null.
     */
    private PtForecastDemandSummary makePtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain,
                                                                PtForecastDemandSummary ptForecastDemandSummary) {
        if (null == ptForecastDemandSummaryDomain) {
            return null;
        }
        if (null == ptForecastDemandSummary) {
            ptForecastDemandSummary = new PtForecastDemandSummary();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(ptForecastDemandSummary, ptForecastDemandSummaryDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtForecastDemandSummary", e);
            return null;
        }
        return ptForecastDemandSummary;
    }

    /**
     * Full property copy from the model into a new domain object; a null model or a copy failure
     * gives null.
     */
    private PtForecastDemandSummaryReDomain makePtForecastDemandSummaryReDomain(PtForecastDemandSummary ptForecastDemandSummary) {
        if (null == ptForecastDemandSummary) {
            return null;
        }
        PtForecastDemandSummaryReDomain ptForecastDemandSummaryReDomain = new PtForecastDemandSummaryReDomain();
        try {
            BeanUtils.copyAllPropertys(ptForecastDemandSummaryReDomain, ptForecastDemandSummary);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtForecastDemandSummaryReDomain", e);
            return null;
        }
        return ptForecastDemandSummaryReDomain;
    }

    /**
     * Passes the caller's filter map straight to the mapper; any error is logged and returns a
     * null list.
     */
    private List<PtForecastDemandSummary> queryPtForecastDemandSummaryModelPage(Map<String, Object> parammap) {
        try {
            return this.ptForecastDemandSummaryMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtForecastDemandSummaryModel", e);
            return null;
        }
    }

    /**
     * Row count for the same filter map; errors are logged and the count stays 0.
     */
    private int countPtForecastDemandSummary(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ptForecastDemandSummaryMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtForecastDemandSummary", e);
        }
        return i;
    }

    /**
     * Validates the input, builds the summary model with defaults, and stamps the child lists with
     * the summary's final code and identity. This must run before the children are saved, because
     * they are saved from the same domain lists.
     */
    private PtForecastDemandSummary createPtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) {
        String msg = checkPtForecastDemandSummary(ptForecastDemandSummaryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandSummary.checkPtForecastDemandSummary", msg);
        }
        PtForecastDemandSummary ptForecastDemandSummary = makePtForecastDemandSummary(ptForecastDemandSummaryDomain, null);
        ptForecastDemandSummary = setPtForecastDemandSummaryDefault(ptForecastDemandSummary);

        //计算本次预测总数
        BigDecimal num = BigDecimal.ZERO;
        // Null quantities are skipped, so materials with 3, null and 2.5 give an fsTotalQty of
        // 5.5; no material list gives zero.
        if (null != ptForecastDemandSummaryDomain.getMaterialList()) {
            num = ptForecastDemandSummaryDomain.getMaterialList()
                                               .stream()
                                               .map(PtForecastDemandMaterialDomain::getMaterialNum)
                                               .filter(Objects::nonNull)
                                               .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        //预测总数
        ptForecastDemandSummary.setFsTotalQty(num);
        // Each material is reset to a new record (id and code cleared) and given the summary's
        // code, tenant, channel and user. For a closing request that is the newly generated code,
        // not the source code.
        if (null != ptForecastDemandSummaryDomain.getMaterialList()
            && !ptForecastDemandSummaryDomain.getMaterialList().isEmpty()) {
            for (PtForecastDemandMaterialReDomain materialReDomain : ptForecastDemandSummaryDomain.getMaterialList()) {
                materialReDomain.setForecastMaterialId(null);
                materialReDomain.setForecastMaterialCode(null);
                materialReDomain.setForecastSummaryCode(ptForecastDemandSummary.getForecastSummaryCode());

                materialReDomain.setTenantCode(ptForecastDemandSummary.getTenantCode());
                materialReDomain.setChannelCode(ptForecastDemandSummary.getChannelCode());
                materialReDomain.setChannelName(ptForecastDemandSummary.getChannelName());
                materialReDomain.setUserCode(ptForecastDemandSummary.getUserCode());
                materialReDomain.setUserName(ptForecastDemandSummary.getUserName());
            }
        }
        // Users are stamped the same way as materials, so both child sets join to the summary by
        // forecastSummaryCode and tenant.
        if (null != ptForecastDemandSummaryDomain.getUserList() && !ptForecastDemandSummaryDomain.getUserList().isEmpty()) {
            for (PtForecastDemandUserReDomain userReDomain : ptForecastDemandSummaryDomain.getUserList()) {
                userReDomain.setForecastUserId(null);
                userReDomain.setForecastUserCode(null);
                userReDomain.setForecastSummaryCode(ptForecastDemandSummary.getForecastSummaryCode());

                userReDomain.setTenantCode(ptForecastDemandSummary.getTenantCode());
                userReDomain.setChannelCode(ptForecastDemandSummary.getChannelCode());
                userReDomain.setChannelName(ptForecastDemandSummary.getChannelName());
                userReDomain.setUserCode(ptForecastDemandSummary.getUserCode());
                userReDomain.setUserName(ptForecastDemandSummary.getUserName());
            }
        }
        return ptForecastDemandSummary;
    }

    /**
     * Inserts the summary, then its materials and users in batch, then one send record with
     * direction "insert". It returns the saved send records, and writes the final code back onto
     * the input domain.
     */
    @Override
    public List<PtPotentialSend> savePtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException {
        PtForecastDemandSummary ptForecastDemandSummary = createPtForecastDemandSummary(ptForecastDemandSummaryDomain);
        savePtForecastDemandSummaryModel(ptForecastDemandSummary);

        // Children are saved only after the summary insert succeeded, so a failed summary insert
        // leaves no orphan child rows from this call.
        if (ListUtil.isNotEmpty(ptForecastDemandSummaryDomain.getMaterialList())) {
            ptForecastDemandMaterialService.savePtForecastDemandMaterialBatch(ptForecastDemandSummaryDomain.getMaterialList());
        }

        if (ListUtil.isNotEmpty(ptForecastDemandSummaryDomain.getUserList())) {
            ptForecastDemandUserService.savePtForecastDemandUserBatch(ptForecastDemandSummaryDomain.getUserList());
        }
        
        //生成发送记录
        List<PtPotentialSend> sendList =null;
        List<PtPotentialSend> reSendList = null;
        
        // The send record is built from the saved model, so its JSON body carries the generated
        // code and defaults.
        List<PtForecastDemandSummary> list =new ArrayList<PtForecastDemandSummary>();
    	list.add(ptForecastDemandSummary);
    	reSendList = buidPmChannelsend(list, "insert");
    		
    	if(ListUtil.isNotEmpty(sendList)){
    		reSendList.addAll(sendList);
    	}

        // The generated code is written back to the caller's object; saveClosingRequest reads it
        // from there to find the request's materials.
        ptForecastDemandSummaryDomain.setForecastSummaryCode(ptForecastDemandSummary.getForecastSummaryCode());

        return reSendList;
    }
    
    //按单据生成并保存发送记录
    private  List<PtPotentialSend> buidPmChannelsend(List<PtForecastDemandSummary> ptForecastDemandSummaryList, String dri){
    	// Builds one send entry per summary: channel code as potentialCode, the summary's JSON as
    	// the text and its code as the send code. All entries are saved in one batch and the
    	// stored records are returned. Empty input returns null.
    	if (ListUtil.isEmpty(ptForecastDemandSummaryList)) {
			return null;
		}
    	List<PtPotentialSend> ptPotentialsendList =new ArrayList<PtPotentialSend>();
    	List<PtPotentialSendDomain> disPotentiasendDomainList =new ArrayList<PtPotentialSendDomain>();
    	for (PtForecastDemandSummary potential : ptForecastDemandSummaryList) {
    		PtPotentialSendDomain ptPotentialSendDomain =new PtPotentialSendDomain();
        	ptPotentialSendDomain.setPotentialCode(potential.getChannelCode());
        	ptPotentialSendDomain.setPotentialsendType("PtPotential");
        	ptPotentialSendDomain.setPotentialsendDir(dri);
        	// The full model is serialized, so receivers get every summary field, including the
        	// status and push flags set on creation.
        	ptPotentialSendDomain.setPotentialsendTxt(JsonUtil.buildNormalBinder().toJson(potential));
        	ptPotentialSendDomain.setPotentialsendCode(potential.getForecastSummaryCode());
        	ptPotentialSendDomain.setTenantCode(potential.getTenantCode());
            disPotentiasendDomainList.add(ptPotentialSendDomain);
        	
		}
        // The list returned by the send service replaces the empty list created above.
        ptPotentialsendList =ptPotentialSendService.savePtPotentialSendBatch(disPotentiasendDomainList);
    	return ptPotentialsendList;
    }

    @Override
    public String saveClosingRequest(PtForecastDemandSummaryReDomain domain) throws ApiException {
        // Forces the closing-request type, so setPtForecastDemandSummaryDefault gives the request
        // a new code and the pending-review status.
        domain.setFsDataType(2);
        savePtForecastDemandSummary(domain);
//        更新预测单的batch
        Map<String, Object> mapStr = new HashMap<>();
        // After the save, the domain holds the closing request's own code, so this query returns
        // the request's materials, not the source summary's.
        mapStr.put("tenantCode", domain.getTenantCode());
        mapStr.put("forecastSummaryCode", domain.getForecastSummaryCode());
        QueryResult<PtForecastDemandMaterial> ptForecastDemandMaterialQueryResult = ptForecastDemandMaterialService.queryPtForecastDemandMaterialPage(mapStr);
        // Each request material names its target by batch number. The update record uses that
        // batch number as the material code and carries the requested changed quantity, so the
        // target material with that code receives the change.
        if (ListUtil.isNotEmpty(ptForecastDemandMaterialQueryResult.getList())) {
            List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialReDomains = new ArrayList<>();
            for (PtForecastDemandMaterial ptForecastDemandMaterial : ptForecastDemandMaterialQueryResult.getList()) {
                PtForecastDemandMaterialReDomain ptForecastDemandMaterial1 = new PtForecastDemandMaterialReDomain();
                ptForecastDemandMaterial1.setForecastMaterialCode(ptForecastDemandMaterial.getBatchNumber());
                ptForecastDemandMaterial1.setTenantCode(domain.getTenantCode());
                //本次申请更新数量
                ptForecastDemandMaterial1.setMaterialChangedNum(ptForecastDemandMaterial.getMaterialChangedNum());
                ptForecastDemandMaterialReDomains.add(ptForecastDemandMaterial1);
            }
            ptForecastDemandMaterialService.updatePtForecastDemandMaterialByCodeBatch(ptForecastDemandMaterialReDomains);
        }
        return domain.getForecastSummaryCode();
    }

    /**
     * Builds every summary first and inserts them together, so a validation error on any element
     * throws before anything is written. Only summary rows are inserted here: no child rows or
     * send records. The returned code is that of the last element.
     */
    @Override
    public String savePtForecastDemandSummaryBatch(List<PtForecastDemandSummaryReDomain> ptForecastDemandSummaryDomainList) throws ApiException {
        if (null == ptForecastDemandSummaryDomainList || ptForecastDemandSummaryDomainList.isEmpty()) {
            return null;
        }
        List<PtForecastDemandSummary> ptForecastDemandSummaryList = new ArrayList<PtForecastDemandSummary>();
        String code = "";
        for (PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain : ptForecastDemandSummaryDomainList) {
            PtForecastDemandSummary ptForecastDemandSummary = createPtForecastDemandSummary(ptForecastDemandSummaryDomain);
            code = ptForecastDemandSummary.getForecastSummaryCode();
            ptForecastDemandSummaryList.add(ptForecastDemandSummary);
        }
        savePtForecastDemandSummaryBatchModel(ptForecastDemandSummaryList);
        return code;
    }

    /**
     * Skips when the id is null; a null dataState is ignored by the private method, and no row
     * match throws.
     */
    @Override
    public void updatePtForecastDemandSummaryState(Integer forecastSummaryId,
                                                   Integer dataState,
                                                   Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == forecastSummaryId) {
            return;
        }
        updateStatePtForecastDemandSummaryModel(forecastSummaryId, dataState, oldDataState, map);
        return;
    }

    /**
     * Changes state by tenant and code. When the new state is -1 (void), it also reverses the
     * changed quantities of the summary's materials on their batch-number targets.
     */
    @Override
    public void updatePtForecastDemandSummaryStateByCode(String tenantCode,
                                                         String forecastSummaryCode,
                                                         Integer dataState,
                                                         Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(forecastSummaryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtForecastDemandSummaryModelByCode(tenantCode, forecastSummaryCode, dataState, oldDataState, map);
        logger.error(SYS_CODE + ".updatePtForecastDemandSummaryStateByCode", dataState + "map" + map);
        // Reversal undoes the quantity pushed by saveClosingRequest: a changed quantity of 5 is
        // written back as -5 to the material whose code equals the batch number.
        if (null != dataState && -1 == dataState) { //-1 作废，物料变更数量取反回写
            Map<String, Object> mapStr = new HashMap<>();
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("forecastSummaryCode", forecastSummaryCode);
            QueryResult<PtForecastDemandMaterial> ptForecastDemandMaterialQueryResult = ptForecastDemandMaterialService.queryPtForecastDemandMaterialPage(mapStr);
            if (ListUtil.isNotEmpty(ptForecastDemandMaterialQueryResult.getList())) {
                List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialReDomains = new ArrayList<>();
                for (PtForecastDemandMaterial ptForecastDemandMaterial : ptForecastDemandMaterialQueryResult.getList()) {
                    PtForecastDemandMaterialReDomain ptForecastDemandMaterial1 = new PtForecastDemandMaterialReDomain();
                    ptForecastDemandMaterial1.setForecastMaterialCode(ptForecastDemandMaterial.getBatchNumber());
                    ptForecastDemandMaterial1.setTenantCode(tenantCode);
                    //处理做废，取反
                    if (null == ptForecastDemandMaterial.getMaterialChangedNum()) {
                        // A missing changed quantity counts as zero, so its reversal writes 0
                        // rather than failing on null.
                        ptForecastDemandMaterial.setMaterialChangedNum(BigDecimal.ZERO);
                    }
                    ptForecastDemandMaterial1.setMaterialChangedNum(BigDecimal.ZERO.subtract(ptForecastDemandMaterial.getMaterialChangedNum()));
                    ptForecastDemandMaterialReDomains.add(ptForecastDemandMaterial1);
                }
                ptForecastDemandMaterialService.updatePtForecastDemandMaterialByCodeBatch(ptForecastDemandMaterialReDomains);
            }
        }
        return;
    }

    /**
     * Full update: validates, loads the stored row by id, merges the non-null fields onto it,
     * refreshes gmtModified and updates exactly one row. The whole domain is then passed to the
     * material and user services to update the children.
     */
    @Override
    public void updatePtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException {
        String msg = checkPtForecastDemandSummary(ptForecastDemandSummaryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummary.checkPtForecastDemandSummary", msg);
        }
        PtForecastDemandSummary oldPtForecastDemandSummary = getPtForecastDemandSummaryModelById(ptForecastDemandSummaryDomain.getForecastSummaryId());
        if (null == oldPtForecastDemandSummary) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummary.null", "数据为空");
        }
        // A negative fsPlatformPushCount is rejected with IllegalArgumentException, not
        // ApiException, before anything is written.
        if (ptForecastDemandSummaryDomain.getFsPlatformPushCount() != null && ptForecastDemandSummaryDomain.getFsPlatformPushCount() < 0) {
            throw new IllegalArgumentException("修改数量不能为负数");
        }
        // The merge target is the loaded row, so fields the caller left null keep their stored
        // values.
        PtForecastDemandSummary ptForecastDemandSummary = makePtForecastDemandSummary(ptForecastDemandSummaryDomain, oldPtForecastDemandSummary);
        setPtForecastDemandSummaryUpdataDefault(ptForecastDemandSummary);
        updatePtForecastDemandSummaryModel(ptForecastDemandSummary);
        // 更新物料
        ptForecastDemandMaterialService.updatePtForecastDemandMaterialBatch(ptForecastDemandSummaryDomain);
//		更新用户
        ptForecastDemandUserService.updatePtForecastDemandUserBatch(ptForecastDemandSummaryDomain);
        return;
    }

    /**
     * Minimal update: copies only non-null fields into a new model and calls the selective mapper
     * update without reading the row first. Children and modification time are untouched, and the
     * affected row count is not checked.
     */
    @Override
    public void updatePtForecastDemandSummarySelective(PtForecastDemandSummaryReDomain domain) {
        if (Objects.isNull(domain)) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummarySelective", "参数为空");
        }
        if (Objects.isNull(domain.getForecastSummaryId())) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummarySelective", "标识为空");
        }
        try {
            PtForecastDemandSummary forecastDemandSummary = new PtForecastDemandSummary();
            // Any copy or mapper error is logged with its cause, then rethrown as a generic "更新异常"
            // ApiException.
            BeanUtils.copyAllPropertysNotNull(forecastDemandSummary, domain);
            ptForecastDemandSummaryMapper.updateByPrimaryKeySelective(forecastDemandSummary);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatePtForecastDemandSummarySelective", e);
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummarySelective", "更新异常");
        }
    }

    /**
     * Reads one summary by id with its materials and users; a null id, a missing row or a failed
     * lookup gives null.
     */
    @Override
    public PtForecastDemandSummaryReDomain getPtForecastDemandSummary(Integer forecastSummaryId) {
        if (null == forecastSummaryId) {
            return null;
        }
        PtForecastDemandSummary summary = getPtForecastDemandSummaryModelById(forecastSummaryId);
        if (Objects.isNull(summary)) {
            return null;
        }
        PtForecastDemandSummaryReDomain summaryReDomain = makePtForecastDemandSummaryReDomain(summary);
        setSubdata(summaryReDomain);
        return summaryReDomain;
    }

    /**
     * Attaches the material and user lists, each looked up by summary code and tenant; either
     * field being blank leaves the domain without children.
     */
    private void setSubdata(PtForecastDemandSummaryReDomain summaryReDomain) {
        if (summaryReDomain == null) {
            return;
        }

        // Without a code and tenant, the child queries would not be restricted to this summary, so
        // nothing is attached.
        if (StringUtils.isBlank(summaryReDomain.getForecastSummaryCode()) || StringUtils.isBlank(summaryReDomain.getTenantCode())) {
            return;
        }

        String forecastSummaryCode = summaryReDomain.getForecastSummaryCode();
        String tenantCode = summaryReDomain.getTenantCode();

        Map<String, Object> params = new HashMap<>();
        params.put("forecastSummaryCode", forecastSummaryCode);
        params.put("tenantCode", tenantCode);
        // 赋值物料
        QueryResult<PtForecastDemandMaterial> materialResult = ptForecastDemandMaterialService.queryPtForecastDemandMaterialPage(params);
        if (materialResult != null && ListUtil.isNotEmpty(materialResult.getList())) {
            List<PtForecastDemandMaterialReDomain> materialDomains = new ArrayList<>();

            // Each material is copied separately; a failed copy is logged and that entry is left
            // out, so the attached list can be shorter than the query result.
            for (PtForecastDemandMaterial material : materialResult.getList()) {
                PtForecastDemandMaterialReDomain domain = new PtForecastDemandMaterialReDomain();
                try {
                    com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(domain, material);
                    materialDomains.add(domain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".setSubdata.material", e);
                }
            }
            summaryReDomain.setMaterialList(materialDomains);
        }
        // 赋值用户
        QueryResult<PtForecastDemandUser> userResult = ptForecastDemandUserService.queryPtForecastDemandUserPage(params);
        // When no users are found the user list keeps whatever the summary copy gave it, the same
        // as for materials.
        if (userResult != null && ListUtil.isNotEmpty(userResult.getList())) {
            List<PtForecastDemandUserReDomain> userDomains = new ArrayList<>();
            for (PtForecastDemandUser user : userResult.getList()) {
                PtForecastDemandUserReDomain domain = new PtForecastDemandUserReDomain();
                try {
                    com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(domain, user);
                    userDomains.add(domain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".setSubdata.user", e);
                }
            }
            summaryReDomain.setUserList(userDomains);
        }
    }

    /**
     * Deletes only the summary row by id; child rows are not touched, and anything other than one
     * deleted row throws.
     */
    @Override
    public void deletePtForecastDemandSummary(Integer forecastSummaryId) throws ApiException {
        if (null == forecastSummaryId) {
            return;
        }
        deletePtForecastDemandSummaryModel(forecastSummaryId);
        return;
    }

    /**
     * Runs the list query and the count query with the same filter map. Paging keys in the map are
     * left to the mapper, and only the record count is set on the page tools.
     */
    @Override
    public QueryResult<PtForecastDemandSummary> queryPtForecastDemandSummaryPage(Map<String, Object> map) {
        List<PtForecastDemandSummary> ptForecastDemandSummaryList = queryPtForecastDemandSummaryModelPage(map);
        QueryResult<PtForecastDemandSummary> queryResult = new QueryResult<PtForecastDemandSummary>();
        PageTools pageTools = new PageTools();
        // A failed count gives 0 while the list may still be filled, and vice versa.
        pageTools.setRecordCount(countPtForecastDemandSummary(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptForecastDemandSummaryList);
        return queryResult;
    }

    /**
     * Looks up a summary by tenant and code and attaches its children. A blank argument, no match
     * or a failed lookup all return null, because a null model passes through the conversion and
     * setSubdata unchanged.
     */
    @Override
    public PtForecastDemandSummaryReDomain getPtForecastDemandSummaryByCode(String tenantCode,
                                                                            String forecastSummaryCode) throws ApiException {
        if (StringUtils.isBlank(forecastSummaryCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("forecastSummaryCode", forecastSummaryCode);
        PtForecastDemandSummary summary = getPtForecastDemandSummaryModelByCode(map);
        PtForecastDemandSummaryReDomain summaryReDomain = makePtForecastDemandSummaryReDomain(summary);
        setSubdata(summaryReDomain);
        return summaryReDomain;
    }

    /**
     * Deletes only the summary row by tenant and code, and requires exactly one match.
     */
    @Override
    public void deletePtForecastDemandSummaryByCode(String tenantCode,
                                                    String forecastSummaryCode) throws ApiException {
        if (StringUtils.isBlank(forecastSummaryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("forecastSummaryCode", forecastSummaryCode);
        delPtForecastDemandSummaryModelByCode(map);
        return;
    }

    /**
     * Update without field validation: merges onto the stored row, refreshes gmtModified and
     * updates exactly one row, then updates materials by code only when a material list is given.
     * Users are not changed here.
     */
    @Override
    public void updatePtForecastDemandSummaryReDomain(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException {
        // The domain must not be null and must carry forecastSummaryId; a missing row throws
        // "数据为空".
        PtForecastDemandSummary oldPtForecastDemandSummary = getPtForecastDemandSummaryModelById(ptForecastDemandSummaryDomain.getForecastSummaryId());
        if (null == oldPtForecastDemandSummary) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandSummary.null", "数据为空");
        }
        PtForecastDemandSummary ptForecastDemandSummary = makePtForecastDemandSummary(ptForecastDemandSummaryDomain, oldPtForecastDemandSummary);
        setPtForecastDemandSummaryUpdataDefault(ptForecastDemandSummary);
        updatePtForecastDemandSummaryModel(ptForecastDemandSummary);

        // 更新物料列表
        List<PtForecastDemandMaterialReDomain> materialList = ptForecastDemandSummaryDomain.getMaterialList();
        // Materials are matched by their code, so each entry must carry an existing
        // forecastMaterialCode.
        if (ListUtil.isNotEmpty(materialList)) {
            ptForecastDemandMaterialService.updatePtForecastDemandMaterialByCodeBatch(materialList);
        }
        return;
    }

}
