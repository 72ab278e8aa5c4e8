/*
 * Manages potential-customer records over PtPotentialMapper: it validates incoming domain objects,
 * fills in defaults, inserts, updates, changes state and deletes rows, and reads rows back with
 * their attachment list decoded from a feature entry. Reads by id and page queries also attach a
 * fee balance computed from fee records fetched through PtPotentialFeeService. A single save or a
 * full update serializes the record into send records through PtPotentialSendService, then hands
 * them to one shared SendService by adding a SendPutThread to its put pool; batch saves skip this
 * step. Read helpers log mapper errors and return null, zero or an empty map, while write helpers
 * wrap errors in ApiException and check the affected row count.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialReDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.enums.PotentialCreateType;
import com.talvibex.laser.service.potential.enums.PotentialCustomerStatus;
import com.talvibex.laser.service.potential.enums.PotentialCustomerType;
import com.talvibex.laser.service.potential.enums.PotentialFeeAction;
import com.talvibex.laser.service.potential.enums.PotentialFeeType;
import com.talvibex.laser.service.potential.enums.PotentialLevel;
import com.talvibex.laser.service.potential.enums.PotentialSourceType;
import com.talvibex.laser.service.potential.enums.PotentialType;
import com.talvibex.laser.service.potential.enums.PtPotentialFeatureKey;
import com.talvibex.laser.service.potential.es.SendPollThread;
import com.talvibex.laser.service.potential.es.SendPutThread;
import com.talvibex.laser.service.potential.es.SendService;
import com.talvibex.laser.service.potential.model.PtPotential;
import com.talvibex.laser.service.potential.model.PtPotentialFee;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.service.PtPotentialFeeService;
import com.talvibex.laser.service.potential.service.PtPotentialSendService;
import com.talvibex.laser.service.potential.service.PtPotentialService;
import com.talvibex.laser.service.potential.service.PtPotentialsendBaseService;
import com.talvibex.laser.service.potential.utils.NumberUtil;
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
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extends BaseServiceImpl, which provides the logger and the getNo code generator used below.
 */
public class PtPotentialServiceImpl extends BaseServiceImpl implements PtPotentialService {
    /**
     * Prefix for ApiException codes in some methods; others spell out the same prefix literally.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialServiceImpl";

    /**
     * Set through the setter below, not autowired; every database access in this class goes
     * through it.
     */
    private PtPotentialMapper ptPotentialMapper;


    public void setPtPotentialMapper(PtPotentialMapper ptPotentialMapper) {
        this.ptPotentialMapper = ptPotentialMapper;
    }
    /**
     * Used only by calculateBalances to read fee records for balance totals.
     */
    @Autowired
    private PtPotentialFeeService ptPotentialFeeService;
    /**
     * Persists the send records built in buidPmChannelsend.
     */
    @Autowired
    private PtPotentialSendService ptPotentialSendService;
    /**
     * Takes the current time from the database rather than the JVM. On failure it logs and returns
     * null, so the timestamps set from it are then null.
     */
    private Date getSysDate() {
        try {
            return this.ptPotentialMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable, otherwise a message. Most checks
     * return on the first failure, in this order: name, level, tenant, create type,
     * level/create-type pairing, source type, unit type, customer type.
     */
    private String checkPtPotential(PtPotentialDomain ptPotentialDomain) {
        if (null == ptPotentialDomain) {
            return "参数为空";
        }
        String potentialName = ptPotentialDomain.getPotentialName();
        String msg = "";
        if (StringUtils.isBlank(potentialName)) {
            msg = "潜客名称为空";
            return msg;
        }

        // Each numeric field goes through NumberUtil.intValue; any result of zero or below is
        // reported as empty before the enum check runs.
        int potentialLevel = NumberUtil.intValue(ptPotentialDomain.getPotentialLevel());
        if (potentialLevel <= 0) {
            msg = "潜客级别为空";
            return msg;
        }
        if (!PotentialLevel.check(potentialLevel)) {
            msg = "潜客级别无效";
            return msg;
        }

        // A blank tenant does not return at once. The text is appended and validation continues; a
        // later failure replaces msg, so this message is only returned when every following check
        // passes.
        if (StringUtils.isBlank(ptPotentialDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        int potentialCreateType = NumberUtil.intValue(ptPotentialDomain.getPotentialCreateType());
        if (potentialCreateType <= 0) {
            msg = "潜客创建类型为空";
            return msg;
        }
        if (!PotentialCreateType.check(potentialCreateType)) {
            msg = "潜客创建类型无效";
            return msg;
        }

        // Cross-check between level and creation path: a level-one record cannot use
        // DOWNGRADE_FROM_PRIMARY, and a level-two record cannot use UPGRADE_FROM_SECONDARY. Other
        // levels skip this pairing check.
        if (PotentialLevel.LEVEL_ONE.getCode() == potentialLevel) {
            if (PotentialCreateType.DOWNGRADE_FROM_PRIMARY.getCode() == potentialCreateType) {
                msg = "潜客创建类型无效";
                return msg;
            }
        } else if (PotentialLevel.LEVEL_TWO.getCode() == potentialLevel) {
            if (PotentialCreateType.UPGRADE_FROM_SECONDARY.getCode() == potentialCreateType) {
                msg = "潜客创建类型无效";
                return msg;
            }
        }

        int potentialSourceType = NumberUtil.intValue(ptPotentialDomain.getPotentialSourceType());
        if (potentialSourceType <= 0) {
            msg = "潜客来源类型为空";
            return msg;
        }

        if (!PotentialSourceType.check(potentialSourceType)) {
            msg = "潜客来源类型无效";
            return msg;
        }

        int potentialType = NumberUtil.intValue(ptPotentialDomain.getPotentialType());
        if (potentialType <= 0) {
            msg = "潜客单位类型为空";
            return msg;
        }
        if (!PotentialType.check(potentialType)) {
            msg = "潜客单位类型无效";
            return msg;
        }

        int potentialCustomerType = NumberUtil.intValue(ptPotentialDomain.getPotentialCustomerType());
        if (potentialCustomerType <= 0) {
            msg = "潜客单位类型为空";
            return msg;
        }
        if (!PotentialCustomerType.check(potentialCustomerType)) {
            msg = "潜客单位类型无效";
            return msg;
        }
        // Empty here unless the tenant message was appended above.
        return msg;
    }

    /**
     * Fills server-side fields for a new record: data state 0, identical create and modified times
     * from the database, potential status 0, and a customer status chosen by level. Level one gets
     * PENDING_CREATE_CONTRACT and level two gets PENDING_SET_INTENT_DEPOSIT; any other level keeps
     * whatever status was copied from the domain.
     */
    private void setPtPotentialDefault(PtPotential ptPotential) {
        ptPotential.setDataState(0);
        Date date = getSysDate();
        ptPotential.setGmtCreate(date);
        ptPotential.setGmtModified(date);
        if (PotentialLevel.LEVEL_ONE.getCode() == NumberUtil.intValue(ptPotential.getPotentialLevel())) {
            ptPotential.setPotentialCustomerStatus(PotentialCustomerStatus.PENDING_CREATE_CONTRACT.getCode());
        } else if (PotentialLevel.LEVEL_TWO.getCode() == NumberUtil.intValue(ptPotential.getPotentialLevel())) {
            ptPotential.setPotentialCustomerStatus(PotentialCustomerStatus.PENDING_SET_INTENT_DEPOSIT.getCode());
        }
        ptPotential.setPotentialStatus(0);
        // The attachment list is persisted as JSON inside the feature map; setFeature reverses
        // this on read.
        ptPotential.addFeature(PtPotentialFeatureKey.FEATURE_CODE_ATTACH_LIST.getCode(), JSON.toJSONString(ptPotential.getAttachList()));
        // A code is generated only when the caller left it blank. The getNo key embeds the level,
        // so a level 1 record draws from "ptPotential1" and a level 2 record from "ptPotential2".
        if (StringUtils.isBlank(ptPotential.getPotentialCode())) {
            String potentialCode = this.getNo(null, "PtPotential", "ptPotential" + ptPotential.getPotentialLevel(), ptPotential.getTenantCode());
            logger.info("PtPotentialServiceImpl->setPtPotentialDefault  potentialCode:", potentialCode);
            ptPotential.setPotentialCode(potentialCode);
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getPtPotentialMaxCode() {
        int code = 0;
        try {
            return this.ptPotentialMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.getPtPotentialMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modification time is refreshed; creation time and status fields keep the values
     * already on the entity.
     */
    private void setPtPotentialUpdataDefault(PtPotential ptPotential) {
        if (null == ptPotential) {
            return;
        }
        ptPotential.setGmtModified(this.getSysDate());

    }

    /**
     * Inserts one row after a duplicate check on the certificate number within the same tenant.
     * The check runs only when both the certificate number and the tenant are non-blank.
     */
    private void savePtPotentialModel(PtPotential ptPotential) throws ApiException {
        if (null == ptPotential) {
            return;
        }
        try {
            if (StringUtils.isNotBlank(ptPotential.getPotentialCertNo()) &&
                    StringUtils.isNotBlank(ptPotential.getTenantCode()) &&
                    this.ptPotentialMapper.queryPotentialCertNoCount(ptPotential.getPotentialCertNo(),ptPotential.getTenantCode()) > 0) {
                // Thrown inside the try so that the catch below receives it.
                throw new IllegalArgumentException("'社会信用代码' 或 '法人/客户身份证号' 不能重复！");
            }
            this.ptPotentialMapper.insert(ptPotential);
        } catch (Exception e) {
            // Only the duplicate-certificate IllegalArgumentException keeps its own message for
            // the caller. Any other failure, such as a mapper error, is reported as the generic
            // "operation failed" text, with the cause attached.
            String errorMsg=e instanceof IllegalArgumentException ? e.getLocalizedMessage() : "操作失败";
            throw new ApiException(SYS_CODE+".savePtPotentialModel/ex", errorMsg,e);
        }
    }

    /**
     * Inserts all rows in one mapper call. Unlike savePtPotentialModel, it runs no
     * duplicate-certificate check.
     */
    private void savePtPotentialBatchModel(List<PtPotential> ptPotentialList) throws ApiException {
        if (null == ptPotentialList || ptPotentialList.isEmpty()) {
            return;
        }
        try{
            this.ptPotentialMapper.insertBatch(ptPotentialList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePtPotentialBatchModel.ex",e);
        }
    }

    /**
     * Loads by primary key, then computes the fee balance for this single code. If the balance
     * step throws, the row is still returned without a balance. If the select itself throws,
     * ptPotential stays null, setFeature fails inside its own try and logs, and null is returned.
     */
    private PtPotential getPtPotentialModelById(Integer potentialId) {
        if (null == potentialId) {
            return null;
        }
        PtPotential ptPotential = null;
        try {
            ptPotential = this.ptPotentialMapper.selectByPrimaryKey(potentialId);
            if (null == ptPotential) {
                return ptPotential;
            }
            String tenantCode = ptPotential.getTenantCode();
            Map<String, BigDecimal> balanceMap = calculatePotentialCodeBalances(ptPotential.getPotentialCode(), tenantCode);
            BigDecimal balance = balanceMap.getOrDefault(ptPotential.getPotentialCode(), BigDecimal.ZERO);
            ptPotential.setPotentialFeeBalance(balance);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.getPtPotentialModelById", e);
        }
        setFeature(ptPotential);
        return ptPotential;
    }

    /**
     * Loads by tenant and code taken from the map. Unlike the by-id read, no fee balance is
     * computed here, so potentialFeeBalance keeps whatever the mapper filled in.
     */
    private PtPotential getPtPotentialModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PtPotential ptPotential = null;
        try {
            ptPotential = this.ptPotentialMapper.getByCode(map);
            if (null == ptPotential) {
                return null;
            }
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.getPtPotentialModelByCode", e);
        }
        setFeature(ptPotential);
        return ptPotential;
    }

    /**
     * Rebuilds the domain's attachList from the JSON stored under the attach-list feature key.
     * Parse failures are logged and leave the list as it was.
     */
    private void setFeature(PtPotentialDomain ptPotentialDomain) {
        try {
            ptPotentialDomain.setAttachList(JSON.parseObject(ptPotentialDomain.getFeatureByCode(PtPotentialFeatureKey.FEATURE_CODE_ATTACH_LIST.getCode()), new TypeReference<List<String>>() {}));
        } catch (Exception ex) {
            logger.error("setAttachList error", ex);
        }
    }

    /**
     * Same decoding as the domain overload, applied to the persisted model.
     */
    private void setFeature(PtPotential ptPotential) {
        try {
            ptPotential.setAttachList(JSON.parseObject(ptPotential.getFeatureByCode(PtPotentialFeatureKey.FEATURE_CODE_ATTACH_LIST.getCode()), new TypeReference<List<String>>() {}));
        } catch (Exception ex) {
            logger.error("setAttachList error", ex);
        }
    }

    /**
     * Delete by tenant and code must remove exactly one row. Zero rows (not found) and more than
     * one row both raise the ".num" ApiException.
     */
    private void delPtPotentialModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.delPtPotentialModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.delPtPotentialModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to a delete by primary key.
     */
    private void deletePtPotentialModel(Integer potentialId) throws ApiException {
        if (null == potentialId) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.deleteByPrimaryKey(potentialId);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.deletePtPotentialModel.ex", e);

        }
        if (1 != i) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.deletePtPotentialModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise the ".num" ApiException is thrown.
     */
    private void updatePtPotentialModel(PtPotential ptPotential) throws ApiException {
        if (null == ptPotential) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.updateByPrimaryKeySelective(ptPotential);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updatePtPotentialModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updatePtPotentialModel.num");
        }
    }

    /**
     * Conditional state change: the map carries the new state and the expected old state, which
     * may be null, for the mapper to use. Extra entries are added last, so an expmap key such as
     * "dataState" overrides the value set here. Fewer than one affected row raises the ".null"
     * ApiException.
     */
    private void updateStatePtPotentialModel(Integer potentialId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == potentialId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("potentialId", potentialId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateStatePtPotentialModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateStatePtPotentialModel.null");
        }
    }
    /**
     * Same pattern as updateStatePtPotentialModel, but for the customer status field, with the old
     * status as the expected value.
     */
    private void updateCustomerStatusPtPotentialModel(Integer potentialId, Integer potentialCustomerStatus, Integer oldPotentialCustomerStatus, Map<String, Object> expmap) throws ApiException {
        if (null == potentialId || null == potentialCustomerStatus) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("potentialId", potentialId);
        map.put("potentialCustomerStatus", potentialCustomerStatus);
        map.put("oldPotentialCustomerStatus", oldPotentialCustomerStatus);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.updateCustomerStatusByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateCustomerStatusPtPotentialModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateCustomerStatusPtPotentialModel.null");
        }
    }
    /**
     * Code-keyed variant of the state change. The tenant is passed through even when null, but the
     * public caller rejects a blank tenant before reaching here.
     */
    private void updateStatePtPotentialModelByCode(String tenantCode, String potentialCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(potentialCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("potentialCode", potentialCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptPotentialMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateStatePtPotentialModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pt.POTENTIAL.PtPotentialServiceImpl.updateStatePtPotentialModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target entity, which is either a new one or the
     * stored row loaded for an update. Returns null when the copy throws.
     */
    private PtPotential makePtPotential(PtPotentialDomain ptPotentialDomain, PtPotential ptPotential) {
        if (null == ptPotentialDomain) {
            return null;
        }
        if (null == ptPotential) {
            ptPotential = new PtPotential();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotential, ptPotentialDomain);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.makePtPotential", e);
            return null;
        }
        return ptPotential;
    }

    /**
     * Copies a model into a return domain, returning null when the copy throws.
     */
    private PtPotentialReDomain makePtPotentialReDomain(PtPotential ptPotential) {
        if (null == ptPotential) {
            return null;
        }
        PtPotentialReDomain ptPotentialReDomain = new PtPotentialReDomain();
        try {
            BeanUtils.copyAllPropertys(ptPotentialReDomain, ptPotential);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.makePtPotentialReDomain", e);
            return null;
        }
        return ptPotentialReDomain;
    }

    /**
     * Returns null on mapper failure; setPtPotentialData treats null as empty.
     */
    private List<PtPotential> queryPtPotentialModelPage(Map<String, Object> parammap) {
        try {
            return this.ptPotentialMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.queryPtPotentialModel", e);
            return null;
        }
    }

    /**
     * Yields 0 when the count query throws, so the page then reports zero records.
     */
    private int countPtPotential(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ptPotentialMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialServiceImpl.countPtPotential", e);
        }
        return i;
    }

    /**
     * Validate, copy and default, in that order. Defaults run after the copy so that server-set
     * fields such as dataState and timestamps override anything the caller sent.
     */
    private PtPotential createPtPotential(PtPotentialDomain ptPotentialDomain) {
        String msg = checkPtPotential(ptPotentialDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtPotential.checkPtPotential", msg);
        }
        PtPotential ptPotential = makePtPotential(ptPotentialDomain, null);
        setPtPotentialDefault(ptPotential);
        return ptPotential;
    }

    @Override
    public List<PtPotentialSend> savePtPotential(PtPotentialDomain ptPotentialDomain) throws ApiException {
        logger.info("PtPotentialServiceImpl->savePtPotential begin ptPotentialDomain:", JSON.toJSONString(ptPotentialDomain));
        // A validation failure throws before anything is written.
        PtPotential ptPotential = createPtPotential(ptPotentialDomain);
        logger.info("PtPotentialServiceImpl->savePtPotential->createPtPotential ptPotential:", JSON.toJSONString(ptPotential));
        this.savePtPotentialModel(ptPotential);
        logger.info("PtPotentialServiceImpl->savePtPotential end ptPotential:", JSON.toJSONString(ptPotential));

        List<PtPotentialSend> reSendList = null;
        List<PtPotential> list = new ArrayList<PtPotential>();
        list.add(ptPotential);
        // Send records are built from the inserted entity, so the serialized payload includes the
        // generated code and timestamps.
        reSendList = buidPmChannelsend(list, "insert");

        if (ListUtil.isNotEmpty(reSendList))
        {
            // Dispatch is asynchronous. The send records are already saved, and the put thread is
            // queued on the shared service.
            getSendService().addPutPool(new SendPutThread(getSendService(), reSendList));
        }
        // Writes the generated code back into the caller's domain object, which is its only way to
        // learn the code.
        ptPotentialDomain.setPotentialCode(ptPotential.getPotentialCode());
        return reSendList;


    }

    /**
     * Both fields are static, so every instance of this class shares one SendService; the lock
     * guards its lazy creation.
     */
    private static Object lock = new Object();
    private static SendService sendService;

    /**
     * Locks on every call, not only the first. The first call builds the SendService from the
     * Spring bean "ptPotentialsendBaseService" and registers 50 SendPollThread workers in its poll
     * pool; later calls return that same instance.
     */
    public static SendService getSendService()
    {
        synchronized (lock)
        {
            if (null == sendService)
            {
                sendService = new SendService(
                        (PtPotentialsendBaseService) SpringApplicationContextUtil.getBean("ptPotentialsendBaseService"));
                for (int i = 0; i < 50; i++)
                {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }
    
    /** 创建发送表
     * @param ptPotentialList
     * @param dri insert update
     * @return List<PtPotentialSend>
     */
    private List<PtPotentialSend> buidPmChannelsend(List<PtPotential> ptPotentialList, String dri)
    {
        // A null or empty input produces null, which callers check before dispatching.
        if (ListUtil.isEmpty(ptPotentialList))
        {
            return null;
        }

        List<PtPotentialSend> ptPotentialsendList = new ArrayList<PtPotentialSend>();
        List<PtPotentialSendDomain> disPotentiasendDomainList = new ArrayList<PtPotentialSendDomain>();
        // One send record per entity: code, type "PtPotential", direction, level, tenant, and the
        // whole entity serialized to JSON as the payload.
        for (PtPotential potential : ptPotentialList)
        {
            PtPotentialSendDomain ptPotentialSendDomain = new PtPotentialSendDomain();
            ptPotentialSendDomain.setPotentialCode(potential.getPotentialCode());
            ptPotentialSendDomain.setPotentialsendType("PtPotential");
            ptPotentialSendDomain.setPotentialsendDir(dri);
            ptPotentialSendDomain.setPotentialLevel(potential.getPotentialLevel());
            ptPotentialSendDomain.setPotentialsendTxt(JsonUtil.buildNormalBinder().toJson(potential));
            ptPotentialSendDomain.setTenantCode(potential.getTenantCode());
            disPotentiasendDomainList.add(ptPotentialSendDomain);
        }

        // All send records are saved in one batch call, and the returned list replaces the empty
        // one created above.
        ptPotentialsendList = ptPotentialSendService.savePtPotentialSendBatch(disPotentiasendDomainList);
        return ptPotentialsendList;
    }
    
    
    
    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * aborts the whole batch with nothing written. Returns the code of the last element: for three
     * domains it returns the third one's code. No send records are created here.
     */
    @Override
    public String savePtPotentialBatch(List<PtPotentialDomain> ptPotentialDomainList) throws ApiException {
        if(null == ptPotentialDomainList || ptPotentialDomainList.isEmpty()){return null;}
        List<PtPotential> ptPotentialList = new ArrayList<PtPotential>();
        String code = "";
        for(PtPotentialDomain ptPotentialDomain : ptPotentialDomainList){
            PtPotential ptPotential = createPtPotential(ptPotentialDomain);
            code = ptPotential.getPotentialCode();
            ptPotentialList.add(ptPotential) ;
        }
        this.savePtPotentialBatchModel(ptPotentialList);
        return code;
	}
	/**
	 * A null id is ignored silently; a null dataState is also ignored silently, inside the helper.
	 */
	@Override
	public void updatePtPotentialState(Integer potentialId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			 throws ApiException{
        if (null == potentialId) {
            return;
        }
        this.updateStatePtPotentialModel(potentialId, dataState, oldDataState, map);
	}
    /**
     * Same silent-ignore behaviour for a null id or status as updatePtPotentialState.
     */
    @Override
    public void updatePtPotentialCustomerStatus(Integer potentialId, Integer potentialCustomerStatus, Integer oldPotentialCustomerStatus, Map<String, Object> map)
            throws ApiException {
        if (null == potentialId) {
            return;
        }
        this.updateCustomerStatusPtPotentialModel(potentialId, potentialCustomerStatus,oldPotentialCustomerStatus, map);
    }
    /**
     * Both the tenant and the code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updatePtPotentialStateByCode(String tenantCode, String potentialCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
	           throws ApiException {
        if (StringUtils.isBlank(potentialCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtPotentialModelByCode(tenantCode, potentialCode, dataState, oldDataState, map);
	} 

    /**
     * Updates a record by id: load the stored row, force its fixed fields onto the domain,
     * validate, merge the domain onto the stored entity, save, then emit "update" send records.
     */
    @Override
    public void updatePtPotential(PtPotentialDomain ptPotentialDomain) throws ApiException {
        if(NumberUtil.intValue(ptPotentialDomain.getPotentialId()) <= 0){throw new ApiException(SYS_CODE+".updatePtPotential.potentialId", "数据为空");}
        PtPotential oldPtPotential = this.getPtPotentialModelById(ptPotentialDomain.getPotentialId());
        if (null == oldPtPotential) {
            throw new ApiException(SYS_CODE + ".updatePtPotential.null", "数据为空");
        }
        // Saved before the next call, because setDefaultPtPotentialDomain replaces the domain's
        // attachList with the stored one.
        List<String> attachList = ptPotentialDomain.getAttachList();
        // Fields the caller cannot change (id, code, create and source types, user, goods class,
        // features) are taken from the stored row before validation.
        setDefaultPtPotentialDomain(ptPotentialDomain, oldPtPotential);
        String msg = checkPtPotential(ptPotentialDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updatePtPotential.checkPtPotential", msg);
        }
        // Only a non-empty list from the caller replaces the stored attachments. For example, an
        // empty list leaves the existing attachments in place, so this path cannot clear them.
        if (ListUtil.isNotEmpty(attachList)) {
            ptPotentialDomain.setAttachList(attachList);
            ptPotentialDomain.addFeature(PtPotentialFeatureKey.FEATURE_CODE_ATTACH_LIST.getCode(), JSON.toJSONString(attachList));
        }
        // The domain is copied onto the loaded entity, which is then written back by primary key.
        PtPotential ptPotential = makePtPotential(ptPotentialDomain, oldPtPotential);
        setPtPotentialUpdataDefault(ptPotential);
        this.updatePtPotentialModel(ptPotential);
        List<PtPotential> list = new ArrayList<PtPotential>();
        list.add(ptPotential);
        List<PtPotentialSend> reSendList = buidPmChannelsend(list, "update");
        if (ListUtil.isNotEmpty(reSendList))
        {
            getSendService().addPutPool(new SendPutThread(getSendService(), reSendList));
        }
    }

    /**
     * Overwrites the caller's domain with the stored values of the fixed fields, then re-decodes
     * attachList from the stored features.
     */
    private void setDefaultPtPotentialDomain(PtPotentialDomain ptPotentialDomain, PtPotential oldPtPotential) {
        ptPotentialDomain.setPotentialId(oldPtPotential.getPotentialId());
        ptPotentialDomain.setPotentialCode(oldPtPotential.getPotentialCode());
        ptPotentialDomain.setPotentialCreateType(oldPtPotential.getPotentialCreateType());
        ptPotentialDomain.setPotentialSourceType(oldPtPotential.getPotentialSourceType());
        ptPotentialDomain.setUserCode(oldPtPotential.getUserCode());
        ptPotentialDomain.setUserName(oldPtPotential.getUserName());
        ptPotentialDomain.setGoodsClass(oldPtPotential.getGoodsClass());
        ptPotentialDomain.initFeature(oldPtPotential.getPotentialFeature());
        setFeature(ptPotentialDomain);
    }

    /**
     * Includes the computed fee balance, via getPtPotentialModelById.
     */
    @Override
    public PtPotential getPtPotential(Integer potentialId) {
        if (null == potentialId) {
            return null;
        }
        return this.getPtPotentialModelById(potentialId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deletePtPotential(Integer potentialId) throws ApiException {
        if (null == potentialId) {
            return;
        }
        this.deletePtPotentialModel(potentialId);
    }

    /**
     * The same parameter map drives the list query and the count. Only the record count is set on
     * PageTools.
     */
    @Override
    public QueryResult<PtPotential> queryPtPotentialPage(Map<String, Object> map) {
        logger.info("PtPotentialServiceImpl->queryPtPotentialPage, map:" + JSON.toJSONString(map));
        // Null here when the query throws; setPtPotentialData skips it, and the result then
        // carries a null list.
        List<PtPotential> ptPotentialList = queryPtPotentialModelPage(map);
        setPtPotentialData(ptPotentialList);
        QueryResult<PtPotential> queryResult = new QueryResult<PtPotential>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtPotential(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptPotentialList);
        return queryResult;
    }

    /**
     * Fetches balances for the whole page in one fee query. The codes are comma-joined (for rows A
     * and B the parameter is "A,B") and the tenant is taken from the first row only. Rows with no
     * matching fees get zero.
     */
    private void setPtPotentialData(List<PtPotential> ptPotentialList) {
        if (CollectionUtils.isEmpty(ptPotentialList)) {
            return;
        }
        String potentialCodes = ptPotentialList.stream().map(PtPotential::getPotentialCode).collect(Collectors.joining(","));
        String tenantCode = ptPotentialList.get(0).getTenantCode();
        Map<String, BigDecimal> balanceMap = calculatePotentialCodeBalances(potentialCodes, tenantCode);
        for (PtPotential ptPotential : ptPotentialList) {
            BigDecimal balance = balanceMap.getOrDefault(ptPotential.getPotentialCode(), BigDecimal.ZERO);
            ptPotential.setPotentialFeeBalance(balance);
            setFeature(ptPotential);
        }
    }

    /**
     * Any exception during the balance calculation is logged and an empty map is returned, so
     * callers fall back to zero balances.
     */
    private Map<String, BigDecimal> calculatePotentialCodeBalances(String potentialCodes, String tenantCode) {
        Map<String, BigDecimal> balances = new HashMap<>();
        try {
            balances = calculateBalances(potentialCodes, tenantCode);
        } catch (Exception e) {
            logger.error("calculateBalances", e);
        }

        return balances;
    }
    /**
     * Looks up only fee records with the SCOUTING_INTENT_GOLD action at level two, passing the
     * code parameter to the fee service unchanged. A blank code string returns an empty map
     * without querying.
     */
    private Map<String, BigDecimal> calculateBalances(String potentialCodes, String tenantCode) {
        Map<String, BigDecimal> balanceMap = new HashMap<>();
        if (StringUtils.isBlank(potentialCodes)) {
            return balanceMap;
        }
        Map<String, Object> feeMap = new HashMap<>();
        feeMap.put("potentialCode", potentialCodes);
        feeMap.put("tenantCode", tenantCode);
        feeMap.put("potentialFeeAction", PotentialFeeAction.SCOUTING_INTENT_GOLD.getCode());
        feeMap.put("potentialLevel", PotentialLevel.LEVEL_TWO.getCode());

        QueryResult<PtPotentialFee> feeQueryResult = ptPotentialFeeService.queryPtPotentialFeePage(feeMap);
        if (null == feeQueryResult) {
            return balanceMap;
        }
        List<PtPotentialFee> fees = feeQueryResult.getList();
        if (CollectionUtils.isEmpty(fees)) {
            return balanceMap;
        }

        // Groups fees by code and sums them: charges add and refunds subtract. For example, a
        // charge of 100, a refund of 30 and a charge of 50 give 120. Other fee types count as
        // zero.
        balanceMap = fees.stream()
                .collect(Collectors.groupingBy(PtPotentialFee::getPotentialCode,
                        Collectors.reducing(BigDecimal.ZERO, fee -> {
                            if (NumberUtil.intValue(fee.getPotentialFeeType()) == PotentialFeeType.CHARGE.getCode()) {
                                // 收费记录
                                return fee.getPotentialFeeRealamt();
                            } else if (NumberUtil.intValue(fee.getPotentialFeeType()) == PotentialFeeType.REFUND.getCode()) {
                                // 退费记录
                                return fee.getPotentialFeeRealamt().negate();
                            }
                            return BigDecimal.ZERO;
                        }, BigDecimal::add)));
        return balanceMap;
    }

    /**
     * Returns null when either argument is blank. The mapper is queried by tenant and code, and no
     * fee balance is computed.
     */
    @Override
    public PtPotential getPtPotentialByCode(String tenantCode, String potentialCode) throws ApiException {
        if (StringUtils.isBlank(potentialCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialCode", potentialCode);
        return this.getPtPotentialModelByCode(map);
    }

    /**
     * Silently does nothing for a blank tenant or code; otherwise exactly one row must be deleted.
     */
    @Override
    public void deletePtPotentialByCode(String tenantCode, String potentialCode) throws ApiException {
        if (StringUtils.isBlank(potentialCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialCode", potentialCode);
        this.delPtPotentialModelByCode(map);
    }
}
