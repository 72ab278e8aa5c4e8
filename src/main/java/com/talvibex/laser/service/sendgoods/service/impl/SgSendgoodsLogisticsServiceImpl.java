/*
 * Manages shipment logistics records by turning incoming domain objects into SgSendgoodsLogistics
 * models and handing them to the injected mapper for insert, update, state change, lookup, delete
 * and paged query. The create path runs checksendgoodsLogistics, then makesendgoodsLogistics, then
 * setsendgoodsLogisticsDefault, and only then inserts, so validation failures never reach the
 * database. The mapper is the only state and must be set through the setter before any call. Write
 * helpers wrap mapper errors in ApiException and check affected row counts, while read helpers log
 * errors and return null or zero.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsLogisticsMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogisticsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogisticsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLogistics;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @Description: 发货物流领域
 */
public class SgSendgoodsLogisticsServiceImpl extends BaseServiceImpl implements SgSendgoodsLogisticsService {
    /**
     * Prefix for every log entry and exception key raised here, followed by the method name and a
     * suffix such as ".ex" for a mapper failure or ".num" for a wrong row count.
     */
    private static final String SYS_CODE = "sg.SgSendgoodsLogisticsServiceImpl";

    private SgSendgoodsLogisticsMapper sgSendgoodsLogisticsMapper;

    public void setSgSendgoodsLogisticsMapper(SgSendgoodsLogisticsMapper sgSendgoodsLogisticsMapper) {
        this.sgSendgoodsLogisticsMapper = sgSendgoodsLogisticsMapper;
    }

    /**
     * The timestamp comes from the database through the mapper, not from the JVM clock. If the
     * query throws, the error is logged and null is returned, so gmtCreate and gmtModified can be
     * stored as null.
     */
    private Date getSysDate() {
        try {
            return sgSendgoodsLogisticsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 数据校验
     * 
     * @param sgSendgoodsLogisticsDomain
     * @return
     */
    private String checksendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
    	// The whole domain object is logged as JSON before the null check runs.
    	logger.info("====this-is-log-2====>"+ JsonUtil.getNotDefJsonUtil().toJson(sgSendgoodsLogisticsDomain));
        if (null == sgSendgoodsLogisticsDomain) {
            return "参数为空";
        }
        // Messages are appended into one string, and an empty result means the input passed.
        // Callers treat any non-blank result as a failure. Only the tenant code is required so
        // far.
        String msg = "";
        //TODO 自行添加必须字段的非空校验
        if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置缺省值
     * 
     * @param sgSendgoodsLogistics
     */
    private void setsendgoodsLogisticsDefault(SgSendgoodsLogistics sgSendgoodsLogistics) {
        if (null == sgSendgoodsLogistics) {
            return;
        }
        // A missing data state becomes 0; a state the caller supplied is kept.
        if (null == sgSendgoodsLogistics.getDataState()) {
            sgSendgoodsLogistics.setDataState(0);
        }
        // One database time is read once and used for both fields, so a new record's gmtCreate
        // equals its gmtModified unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == sgSendgoodsLogistics.getGmtCreate()) {
            sgSendgoodsLogistics.setGmtCreate(date);
        }
        sgSendgoodsLogistics.setGmtModified(date);
        // When no code was supplied, getNo from the base class generates one, scoped by the
        // record's tenant code. A code the caller supplied is kept as is.
        if (StringUtils.isBlank(sgSendgoodsLogistics.getSendgoodsLogisticsCode())) {
            sgSendgoodsLogistics.setSendgoodsLogisticsCode(
                    getNo(null, "SgSendgoodsLogistics", "sgSendgoodsLogistics", sgSendgoodsLogistics.getTenantCode()));
        }
    }

    /**
     * 获取最大编号
     * 
     * @return
     */
    private int getsendgoodsLogisticsMaxCode() {
        // Returns the mapper's maximum code, or 0 when the query throws, after logging the error.
        int code = 0;
        try {
            return sgSendgoodsLogisticsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsLogisticsMaxCode", e);
        }
        return code;
    }

    /**
     * 设置修改缺省值
     * 
     * @param sgSendgoodsLogistics
     */
    private void setsendgoodsLogisticsUpdataDefault(SgSendgoodsLogistics sgSendgoodsLogistics) {
        if (null == sgSendgoodsLogistics) {
            return;
        }
        // Only gmtModified is refreshed here, so gmtCreate keeps the value loaded from the stored
        // row.
        sgSendgoodsLogistics.setGmtModified(getSysDate());
    }

    /**
     * 保存发货物流领域
     * 
     * @param sgSendgoodsLogistics
     * @throws ApiException
     */
    private void savesendgoodsLogisticsModel(SgSendgoodsLogistics sgSendgoodsLogistics) throws ApiException {
        // A null model is ignored without an error. A mapper failure is rethrown as ApiException
        // with the ".ex" key.
        if (null == sgSendgoodsLogistics) {
            return;
        }
        try {
            sgSendgoodsLogisticsMapper.insert(sgSendgoodsLogistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsLogisticsModel.ex", e);
        }
    }

    /**
     * 保存发货物流领域（批量）
     * 
     * @param sgSendgoodsLogisticsList
     * @throws ApiException
     */
    private void savesendgoodsLogisticsBatchModel(List<SgSendgoodsLogistics> sgSendgoodsLogisticsList) throws ApiException {
        // A null or empty list does nothing. All rows go to the mapper in one insertBatch call, so
        // a failure is reported for the batch as a whole.
        if (null == sgSendgoodsLogisticsList || sgSendgoodsLogisticsList.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsLogisticsMapper.insertBatch(sgSendgoodsLogisticsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsLogisticsBatchModel.ex", e);
        }
    }

    /**
     * 通过ID获取发货物流领域
     * 
     * @param sendgoodsLogisticsId
     * @return
     */
    private SgSendgoodsLogistics getsendgoodsLogisticsModelById(Integer sendgoodsLogisticsId) {
        // Errors are logged and turned into null, so callers see a failed lookup the same way as a
        // missing row.
        if (null == sendgoodsLogisticsId) {
            return null;
        }
        try {
            return sgSendgoodsLogisticsMapper.selectByPrimaryKey(sendgoodsLogisticsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsLogisticsModelById", e);
            return null;
        }
    }

    /**
     * 通过Code获取发货物流领域
     * 
     * @param map
     * @return
     */
    private SgSendgoodsLogistics getsendgoodsLogisticsModelByCode(Map<String, Object> map) {
        // The map carries the tenant code and the logistics code as query keys. A null or empty
        // map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsLogisticsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsLogisticsModelByCode", e);
            return null;
        }
    }

    /**
     * 通过Code删除发货物流领域
     * 
     * @param map
     */
    private void delsendgoodsLogisticsModelByCode(Map<String, Object> map) {
        // A null or empty map is ignored without an error.
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsLogisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsendgoodsLogisticsModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero matches, or more than one match, raises the ".num"
        // exception after the mapper call has already run.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delsendgoodsLogisticsModelByCode.num");
        }
    }

    /**
     * 通过ID删除发货物流领域
     * 
     * @param sendgoodsLogisticsId
     * @throws ApiException
     */
    private void deletesendgoodsLogisticsModel(Integer sendgoodsLogisticsId) throws ApiException {
        if (null == sendgoodsLogisticsId) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsLogisticsMapper.deleteByPrimaryKey(sendgoodsLogisticsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsLogisticsModel.ex", e);
        }
        // As with delete by code, any count other than one raises ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsLogisticsModel.num");
        }
    }

    /**
     * 更新发货物流领域
     * 
     * @param sgSendgoodsLogistics
     */
    private void updatesendgoodsLogisticsModel(SgSendgoodsLogistics sgSendgoodsLogistics) throws ApiException {
        if (null == sgSendgoodsLogistics) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsLogisticsMapper.updateByPrimaryKey(sgSendgoodsLogistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsLogisticsModel.ex", e);
        }
        // The update is by primary key and must touch exactly one row; otherwise ".num" is raised.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsLogisticsModel.num");
        }
    }

    /**
     * 更新发货物流领域状态
     * 
     * @param sendgoodsLogisticsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    private void updateStatesendgoodsLogisticsModel(Integer sendgoodsLogisticsId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // A null id or a null target state makes this a no-op. A null oldDataState is still passed
        // to the mapper as a parameter.
        if (null == sendgoodsLogisticsId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("sendgoodsLogisticsId", sendgoodsLogisticsId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Caller entries are added after the fixed keys, so they override them. For example, a map
        // holding dataState=2 replaces the dataState argument.
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int num = 0;
        try {
            num = sgSendgoodsLogisticsMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsLogisticsModel.ex", e);
        }
        // Unlike update and delete, more than one affected row is accepted; only zero raises
        // ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsLogisticsModel.null");
        }
    }

    /**
     * 跟据Code更新发货物流领域状态
     * 
     * @param tenantCode
     * @param sendgoodsLogisticsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    private void updateStatesendgoodsLogisticsModelByCode(String tenantCode, String sendgoodsLogisticsCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the code and the state are checked here. Tenant code is checked by the public
        // caller.
        if (StringUtils.isBlank(sendgoodsLogisticsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("sendgoodsLogisticsCode", sendgoodsLogisticsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // As in the id variant, caller map entries override the fixed keys of the same name.
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int num = 0;
        try {
            num = sgSendgoodsLogisticsMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsLogisticsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsLogisticsModelByCode.null");
        }
    }

    /**
     * 拼装sgSendgoodsLogisticsDomain,sgSendgoodsLogistics
     * 
     * @param sgSendgoodsLogisticsDomain
     * @param sgSendgoodsLogistics
     * @return
     */
    private SgSendgoodsLogistics makesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain,
            SgSendgoodsLogistics sgSendgoodsLogistics) {
        // A null domain gives null. A null target gets a fresh model, which is the create path. On
        // the update path the stored row is passed in, and the domain's properties are copied onto
        // it.
        if (null == sgSendgoodsLogisticsDomain) {
            return null;
        }
        if (null == sgSendgoodsLogistics) {
            sgSendgoodsLogistics = new SgSendgoodsLogistics();
        }
        try {
            // The first argument is the target and the second is the source.
            BeanUtils.copyAllPropertys(sgSendgoodsLogistics, sgSendgoodsLogisticsDomain);
            return sgSendgoodsLogistics;
        } catch (Exception e) {
            // A copy failure is logged and null is returned rather than thrown.
            this.logger.error(SYS_CODE + ".makesendgoodsLogistics", e);
            return null;
        }
    }

    /**
     * 
     * 发货物流领域服务信息转出
     * 
     * @param sgSendgoodsLogistics
     * @return
     */
    private SgSendgoodsLogisticsReDomain makeSgSendgoodsLogisticsReDomain(SgSendgoodsLogistics sgSendgoodsLogistics) {
        // Builds the outward-facing ReDomain by copying the model's properties. Null input or a
        // copy failure gives null.
        if (null == sgSendgoodsLogistics) {
            return null;
        }
        SgSendgoodsLogisticsReDomain reDomain = new SgSendgoodsLogisticsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, sgSendgoodsLogistics);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgSendgoodsLogisticsReDomain", e);
            return null;
        }
    }

    /**
     * 通过条件查询发货物流领域数据
     * 
     * @param map
     * @return
     */
    private List<SgSendgoodsLogistics> querysendgoodsLogisticsModelPage(Map<String, Object> map) {
        // The caller's map is passed to the mapper unchanged, so any paging or filter keys must
        // already be in it. A failure is logged and returns null.
        try {
            return sgSendgoodsLogisticsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysendgoodsLogisticsModel", e);
            return null;
        }
    }

    /**
     * 通过条件查询发货物流领域数据数量
     * 
     * @param map
     * @return
     */
    private int countsendgoodsLogistics(Map<String, Object> map) {
        // Uses the same map as the list query. A failure leaves the count at 0.
        int count = 0;
        try {
            count = sgSendgoodsLogisticsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsendgoodsLogistics", e);
        }
        return count;
    }

    /**
     * 创建SG对象
     * 
     * @param sgSendgoodsLogisticsDomain
     * @return
     */
    private SgSendgoodsLogistics createSgSendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
    	logger.info("====this-is-log-1====>"+ JsonUtil.buildNonNullBinder().toJson(sgSendgoodsLogisticsDomain));
        String checkmsg = this.checksendgoodsLogistics(sgSendgoodsLogisticsDomain);
        // A non-blank validation message becomes the ApiException message, under the
        // ".savesendgoodsLogistics.checksendgoodsLogistics" key.
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".savesendgoodsLogistics.checksendgoodsLogistics", checkmsg);
        }
        // The copy happens before defaults are applied, so defaults fill only what the domain left
        // empty. gmtModified is the exception and is always replaced. Running these two steps in
        // the other order would let the copy overwrite the defaults.
        SgSendgoodsLogistics sgSendgoodsLogistics = this.makesendgoodsLogistics(sgSendgoodsLogisticsDomain, null);
        this.setsendgoodsLogisticsDefault(sgSendgoodsLogistics);
        return sgSendgoodsLogistics;
    }

    /**
     * @param sgSendgoodsLogisticsDomain
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#savesendgoodsLogistics(com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogisticsDomain)
     */
    @Override
    public String savesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) throws ApiException {
        // Returns the logistics code, either the one supplied or the one generated in
        // setsendgoodsLogisticsDefault.
        SgSendgoodsLogistics sgSendgoodsLogistics = createSgSendgoodsLogistics(sgSendgoodsLogisticsDomain);
        this.savesendgoodsLogisticsModel(sgSendgoodsLogistics);
        return sgSendgoodsLogistics.getSendgoodsLogisticsCode();
    }

    /**
     * @param sgSendgoodsLogisticsDomainList
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#savesendgoodsLogisticsBatch(java.util.List)
     */
    @Override
    public String savesendgoodsLogisticsBatch(List<SgSendgoodsLogisticsDomain> sgSendgoodsLogisticsDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == sgSendgoodsLogisticsDomainList || sgSendgoodsLogisticsDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsLogistics> sgSendgoodsLogisticsList = new ArrayList<SgSendgoodsLogistics>();
        // Holds only the most recent element's code. For domains with codes A, B and C, the method
        // returns "C".
        String Code = "";
        // Every element is validated and built before any insert. One invalid element throws
        // inside the loop, so nothing from the list is saved.
        for (SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain : sgSendgoodsLogisticsDomainList) {
            SgSendgoodsLogistics sgSendgoodsLogistics = createSgSendgoodsLogistics(sgSendgoodsLogisticsDomain);
            Code = sgSendgoodsLogistics.getSendgoodsLogisticsCode();
            sgSendgoodsLogisticsList.add(sgSendgoodsLogistics);
        }
        this.savesendgoodsLogisticsBatchModel(sgSendgoodsLogisticsList);
        return Code;
    }

    /**
     * @param sendgoodsLogisticsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#updatesendgoodsLogisticsState(java.lang.Integer,
     *      java.lang.Integer, java.lang.Integer, java.util.Map)
     */
    @Override
    public void updatesendgoodsLogisticsState(Integer sendgoodsLogisticsId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // The helper also checks for a null dataState, so both nulls become a silent no-op.
        if (null == sendgoodsLogisticsId) {
            return;
        }
        this.updateStatesendgoodsLogisticsModel(sendgoodsLogisticsId, dataState, oldDataState, map);
    }

    /**
     * @param tenantCode
     * @param sendgoodsLogisticsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#updatesendgoodsLogisticsStateByCode(java.lang.String,
     *      java.lang.String, java.lang.Integer, java.lang.Integer, java.util.Map)
     */
    @Override
    public void updatesendgoodsLogisticsStateByCode(String tenantCode, String sendgoodsLogisticsCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the logistics code must be non-blank, or the call does nothing.
        if (StringUtils.isBlank(sendgoodsLogisticsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesendgoodsLogisticsModelByCode(tenantCode, sendgoodsLogisticsCode, dataState, oldDataState, map);
    }

    /**
     * @param sgSendgoodsLogisticsDomain
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#updatesendgoodsLogistics(com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogisticsDomain)
     */
    @Override
    public void updatesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) throws ApiException {
        // Validation runs first, and a null domain yields a non-blank message here. That exception
        // fires before the domain is dereferenced on the next lookup.
        String checkmsg = this.checksendgoodsLogistics(sgSendgoodsLogisticsDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsLogistics.checksendgoodsLogistics", checkmsg);
        }
        // A null id, a missing row or a lookup error all come back as null and raise ".null" with
        // the message 数据为空.
        SgSendgoodsLogistics oldsgSendgoodsLogistics = this.getsendgoodsLogisticsModelById(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsId());
        if (null == oldsgSendgoodsLogistics) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsLogistics.null", "数据为空");
        }
        // Incoming values are overlaid on the stored row. The full merged row is then written by
        // primary key and must match exactly one row.
        SgSendgoodsLogistics sgSendgoodsLogistics = this.makesendgoodsLogistics(sgSendgoodsLogisticsDomain, oldsgSendgoodsLogistics);
        this.setsendgoodsLogisticsUpdataDefault(sgSendgoodsLogistics);
        this.updatesendgoodsLogisticsModel(sgSendgoodsLogistics);
    }

    /**
     * @param sendgoodsLogisticsId
     * @return
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#getsendgoodsLogistics(java.lang.Integer)
     */
    @Override
    public SgSendgoodsLogistics getsendgoodsLogistics(Integer sendgoodsLogisticsId) {
        // A null id returns null without querying.
        if (null == sendgoodsLogisticsId) {
            return null;
        }
        return this.getsendgoodsLogisticsModelById(sendgoodsLogisticsId);
    }

    /**
     * @param sendgoodsLogisticsId
     * @throws ApiException
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#deletesendgoodsLogistics(java.lang.Integer)
     */
    @Override
    public void deletesendgoodsLogistics(Integer sendgoodsLogisticsId) throws ApiException {
        // A null id is a silent no-op. Otherwise the delete must remove exactly one row.
        if (null == sendgoodsLogisticsId) {
            return;
        }
        this.deletesendgoodsLogisticsModel(sendgoodsLogisticsId);
    }

    /**
     * @param map
     * @return
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#querysendgoodsLogisticsPage(java.util.Map)
     */
    @Override
    public QueryResult<SgSendgoodsLogistics> querysendgoodsLogisticsPage(Map<String, Object> map) {
        // The list and the count are separate mapper queries on the same map, so they can disagree
        // if data changes between them. If the list query fails, the list is null while the count
        // may still be set.
        List<SgSendgoodsLogistics> list = querysendgoodsLogisticsModelPage(map);
        QueryResult<SgSendgoodsLogistics> result = new QueryResult<SgSendgoodsLogistics>();
        // Only the record count is set on PageTools; no page size or index is filled in here.
        PageTools pages = new PageTools();
        pages.setRecordCount(countsendgoodsLogistics(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    /**
     * @param tenantCode
     * @param sendgoodsLogisticsCode
     * @return
     * @throws ApiException
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#getsendgoodsLogisticsByCode(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public SgSendgoodsLogistics getsendgoodsLogisticsByCode(String tenantCode, String sendgoodsLogisticsCode) throws ApiException {
        // Both codes must be non-blank, or null is returned without a query. Mapper errors are
        // logged and also return null.
        if (StringUtils.isBlank(sendgoodsLogisticsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsLogisticsCode", sendgoodsLogisticsCode);
        return getsendgoodsLogisticsModelByCode(map);
    }

    /**
     * @param tenantCode
     * @param sendgoodsLogisticsCode
     * @throws ApiException
     * @see com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogisticsService#deletesendgoodsLogisticsByCode(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void deletesendgoodsLogisticsByCode(String tenantCode, String sendgoodsLogisticsCode) throws ApiException {
        // Both codes must be non-blank, or the call does nothing. Otherwise exactly one row must
        // match, or ApiException is thrown.
        if (StringUtils.isBlank(sendgoodsLogisticsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsLogisticsCode", sendgoodsLogisticsCode);
        delsendgoodsLogisticsModelByCode(map);
    }
}
