/*
 * Manages send-goods control records. Input domain objects are checked for a tenant code, copied
 * onto a model, given defaults for state, timestamps and sequence number, and then written through
 * the mapper. Private helpers wrap each mapper call in one of two ways. Read helpers log failures
 * and return null or 0. Write helpers wrap failures in ApiException and check the affected row
 * count. The public methods reject blank or null keys and then delegate to these helpers. The
 * mapper must be injected through its setter before any method that reaches the database is used.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsCtrlMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCtrl;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCtrlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货基础单控制表业务接口实现
 * <p>
 * 功能描述：SgSendgoodsCtrlServiceImpl接口实现
 * <p>
 */
public class SgSendgoodsCtrlServiceImpl extends BaseServiceImpl implements SgSendgoodsCtrlService {
    /**
     * Prefix for every log entry and ApiException code raised here, so errors can be traced back
     * to the helper that failed.
     */
    private static final String SYS_CODE = "sg.SgSendgoodsCtrlServiceImpl";
    /**
     * Single gateway for all database access in this class, set only through the setter below.
     */
    private SgSendgoodsCtrlMapper sgSendgoodsCtrlMapper;

    /**
     * 配置数据库操作接口
     */
    public void setSgSendgoodsCtrlMapper(SgSendgoodsCtrlMapper sgSendgoodsCtrlMapper) {
        this.sgSendgoodsCtrlMapper = sgSendgoodsCtrlMapper;
    }

    /**
     * 交易查询当前时间
     *
     * @return 当前时间Date对象
     */
    private Date getSysDate() {
        // The timestamp comes from the database rather than the JVM clock. If the query fails, the
        // error is logged and null is returned, so callers may end up writing null into gmtCreate
        // or gmtModified.
        try {
            return sgSendgoodsCtrlMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存sendgoodsCtrl信息之前的公共校验
     */
    private String checkSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) {
        // Returns a non-blank message when input is invalid and "" when valid; callers test the
        // result with isNotBlank. Problems are appended with ";" separators, so further checks
        // added here accumulate into one message.
        if (null == sgSendgoodsCtrlDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsCtrlDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置sendgoodsCtrl的默认值
     */
    private void setSendgoodsCtrlDefault(SgSendgoodsCtrl sgSendgoodsCtrl) {
        if (null == sgSendgoodsCtrl) {
            return;
        }
        // State defaults to 0 only when the caller left it null; an explicit value from the domain
        // is kept.
        if (null == sgSendgoodsCtrl.getDataState()) {
            sgSendgoodsCtrl.setDataState(0);
        }
        // One date is read and used for both fields, so a new record gets identical gmtCreate and
        // gmtModified values.
        Date date = getSysDate();
        if (null == sgSendgoodsCtrl.getGmtCreate()) {
            sgSendgoodsCtrl.setGmtCreate(date);
        }
        sgSendgoodsCtrl.setGmtModified(date);

        // A UUID-based sequence number is generated only when none was supplied. saveSendgoodsCtrl
        // relies on this because it returns the sequence number to the caller.
        if (StringUtils.isBlank(sgSendgoodsCtrl.getSendgoodsCtrlSeqno())) {
            sgSendgoodsCtrl.setSendgoodsCtrlSeqno(this.createUUIDString());
        }

    }

    /**
     * 获取sendgoodsCtrl的最大编码
     */

    private int getSendgoodsCtrlMaxCode() {
        // On a mapper error the failure is logged and 0 is returned instead of throwing.
        int code = 0;
        try {
            return sgSendgoodsCtrlMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsCtrlMaxCode", e);
            return code;
        }
    }

    /**
     * 更新sendgoodsCtrl信息之前的默认值
     */

    private void setSendgoodsCtrlUpdataDefault(SgSendgoodsCtrl sgSendgoodsCtrl) {
        if (null == sgSendgoodsCtrl) {
            return;
        }
        // Only the modified time is refreshed; gmtCreate and dataState keep the values loaded from
        // the stored row.
        sgSendgoodsCtrl.setGmtModified(this.getSysDate());
    }

    /**
     * 保存sendgoodsCtrl信息
     *
     * @throws ApiException
     */
    private void saveSendgoodsCtrlModel(SgSendgoodsCtrl sgSendgoodsCtrl) throws ApiException {
        // A null model is skipped silently, with no insert and no exception.
        if (null == sgSendgoodsCtrl) {
            return;
        }
        try {
            // Any mapper error is rethrown as ApiException, so callers see a single exception type
            // for failed inserts.
            sgSendgoodsCtrlMapper.insert(sgSendgoodsCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsCtrlModel.ex", e);
        }
        return;
    }


    /**
     * 保存sendgoodsCtrl信息
     *
     * @throws ApiException
     */
    private void saveSendgoodsCtrlBatchModel(List<SgSendgoodsCtrl> sgSendgoodsCtrlList) throws ApiException {
        // A null or empty list returns without a database call.
        if (null == sgSendgoodsCtrlList || sgSendgoodsCtrlList.isEmpty()) {
            return;
        }
        try {
            // All rows go to the mapper in one batch call, so they succeed or fail together as far
            // as this method is concerned.
            sgSendgoodsCtrlMapper.insertBatch(sgSendgoodsCtrlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsCtrlBatchModel.ex", e);
        }
        return;
    }

    /**
     * 根据Id获取sendgoodsCtrl
     */
    private SgSendgoodsCtrl getSendgoodsCtrlModelById(Integer sendgoodsCtrlId) {
        // A null id yields null, which is the same result as a missing row or a failed query.
        if (null == sendgoodsCtrlId) {
            return null;
        }
        try {
            return sgSendgoodsCtrlMapper.selectByPrimaryKey(sendgoodsCtrlId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsCtrlModelById", e);
            return null;
        }
    }

    /**
     * 根据Code获取sendgoodsCtrl
     */
    private SgSendgoodsCtrl getSendgoodsCtrlModelByCode(Map<String, Object> map) {
        // A null or empty key map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsCtrlMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsCtrlModelByCode", e);
            return null;
        }
    }

    /**
     * 根据Code删除sendgoodsCtrl
     *
     * @throws ApiException
     */
    private void delSendgoodsCtrlModelByCode(Map<String, Object> map) {
        // Unlike the other write helpers this one declares no throws clause, but it still raises
        // ApiException below.
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsCtrlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsCtrlModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows (not found) or more than one row both raise
        // ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSendgoodsCtrlModelByCode.num");
        }
        return;
    }

    /**
     * 根据ID删除sendgoodsCtrl
     *
     * @throws ApiException
     */
    private void deleteSendgoodsCtrlModel(Integer sendgoodsCtrlId) throws ApiException {
        if (null == sendgoodsCtrlId) {
            return;
        }
        int num = 0;
        try {
            num = sgSendgoodsCtrlMapper.deleteByPrimaryKey(sendgoodsCtrlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsCtrlModel.ex", e);
        }
        // As with delete-by-code, any count other than 1 is treated as a failure.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsCtrlModel.num");
        }
        return;
    }

    /**
     * 修改sendgoodsCtrl
     *
     * @throws ApiException
     */
    private void updateSendgoodsCtrlModel(SgSendgoodsCtrl sgSendgoodsCtrl) throws ApiException {

        if (null == sgSendgoodsCtrl) {
            return;
        }
        int num = 0;
        try {
            // The whole model is written by primary key, so any field the caller left unchanged is
            // written back with its loaded value.
            num = sgSendgoodsCtrlMapper.updateByPrimaryKey(sgSendgoodsCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsCtrlModel.ex", e);
        }
        // The update must affect exactly one row, otherwise ApiException is raised.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsCtrlModel.num");
        }
        return;
    }

    /**
     * 修改sendgoodsCtrl
     *
     * @throws ApiException
     **/
    private void updateStateSendgoodsCtrlModel(Integer sendgoodsCtrlId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sendgoodsCtrlId || null == dataState) {
            return;
        }
        // Fixed keys read by the mapper statement. oldDataState may be null and is passed through
        // as is.
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("sendgoodsCtrlId", sendgoodsCtrlId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);

        // Extra entries are added after the fixed keys, so an expmap entry with the same key, such
        // as "dataState", overrides the fixed value.
        if (null != expmap && !expmap.isEmpty()) {
            paraMap.putAll(expmap);
        }

        int num = 0;
        try {
            num = sgSendgoodsCtrlMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsCtrlModel.ex", e);
        }
        // Any positive count is accepted. Zero affected rows raises ApiException, so a state
        // change that matched nothing is reported as an error.
        if (num > 0) {

        } else {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsCtrlModel.null");
        }
        return;
    }

    /**
     * 修改sendgoodsCtrl
     *
     * @throws ApiException
     */
    private void updateStateSendgoodsCtrlModelByCode(String tenantCode, String sendgoodsCtrlSeqno, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank tenant before reaching
        // this point.
        if (StringUtils.isBlank(sendgoodsCtrlSeqno) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("sendgoodsCtrlSeqno", sendgoodsCtrlSeqno);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            paraMap.putAll(expmap);
        }

        int num = 0;
        try {
            // Any failure from the mapper call is wrapped in ApiException rather than logged and
            // swallowed.
            num = sgSendgoodsCtrlMapper.updateStateByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsCtrlModelByCode.ex", e);
        }
        // Same rule as the id-based variant: zero rows raises, and any positive count passes.
        if (num > 0) {

        } else {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsCtrlModelByCode.null");
        }
        return;
    }


    /**
     * 生成sgSendgoodsCtrl信息。
     *
     * @param sgSendgoodsCtrlDomain 传入数据框实体
     * @param sgSendgoodsCtrl  传入新数据
     */
    private SgSendgoodsCtrl makeSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain, SgSendgoodsCtrl sgSendgoodsCtrl) {

        // Returns null when there is no domain, so nothing is built.
        if (null == sgSendgoodsCtrlDomain) {
            return null;
        }
        if (null == sgSendgoodsCtrl) {
            // On create a fresh model is made. On update the stored row is passed in, and domain
            // properties are copied onto it.
            sgSendgoodsCtrl = new SgSendgoodsCtrl();
        }
        try {
            // The first argument is the target and the second is the source. A copy failure is
            // logged and null is returned instead of throwing.
            BeanUtils.copyAllPropertys(sgSendgoodsCtrl, sgSendgoodsCtrlDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSendgoodsCtrl", e);
            return null;
        }
        return sgSendgoodsCtrl;

    }


    /**
     * 转换成javabean模型
     *
     * @return SgSendgoodsCtrlReDomain
     */
    private SgSendgoodsCtrlReDomain makeSgSendgoodsCtrlReDomain(SgSendgoodsCtrl sgSendgoodsCtrl) {
        if (null == sgSendgoodsCtrl) {
            return null;
        }
        SgSendgoodsCtrlReDomain sgSendgoodsCtrlReDomain = new SgSendgoodsCtrlReDomain();
        try {
            // Copies model properties into the response bean; as in makeSendgoodsCtrl, a failure
            // yields null.
            BeanUtils.copyAllPropertys(sgSendgoodsCtrlReDomain, sgSendgoodsCtrl);
        } catch (Exception e) {
            logger.error("sg.SgSendgoodsCtrlServiceImpl.makeSgSendgoodsCtrlReDomain", e);
            return null;
        }
        return sgSendgoodsCtrlReDomain;
    }


    /**
     * 查询sendgoodsCtrl的分页列表
     */
    private List<SgSendgoodsCtrl> querySendgoodsCtrlModelPage(Map<String, Object> parammap) {
        try {
            // The parameter map is passed through unchanged, so filters and any paging keys must
            // already be in it. Null is returned on error.
            return sgSendgoodsCtrlMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querySendgoodsCtrlModel", e);
            return null;
        }
    }


    /**
     * 查询sendgoodsCtrl的数量
     */
    private int countSendgoodsCtrl(Map<String, Object> map) {
        int countSendgoodsCtrl = 0;
        try {
            // On error the count stays 0 and is returned as if no rows matched.
            countSendgoodsCtrl = sgSendgoodsCtrlMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countSendgoodsCtrl", e);
        }
        return countSendgoodsCtrl;
    }


    /**
     * 创建sendgoodsCtrl信息
     *
     * @param sgSendgoodsCtrlDomain 传入实体
     * @throws ApiException
     */
    private SgSendgoodsCtrl createSgSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) {
        // Validation runs before any copying, and the check message becomes the ApiException
        // detail.
        String checkSendgoodsCtrl = this.checkSendgoodsCtrl(sgSendgoodsCtrlDomain);
        if (StringUtils.isNotBlank(checkSendgoodsCtrl)) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsCtrl.checkSendgoodsCtrl", checkSendgoodsCtrl);
        }
        // Copying comes before defaults so that defaults only fill fields the domain left empty.
        SgSendgoodsCtrl sgSendgoodsCtrl = this.makeSendgoodsCtrl(sgSendgoodsCtrlDomain, null);
        this.setSendgoodsCtrlDefault(sgSendgoodsCtrl);
        return sgSendgoodsCtrl;
    }

    /**
     * 保存sendgoodsCtrl信息
     *
     * @param sgSendgoodsCtrlDomain 传入实体
     * @throws ApiException
     */
    @Override
    public String saveSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) throws ApiException {
        SgSendgoodsCtrl sgSendgoodsCtrl = createSgSendgoodsCtrl(sgSendgoodsCtrlDomain);
        this.saveSendgoodsCtrlModel(sgSendgoodsCtrl);
        // Returns the sequence number, either supplied by the caller or generated in
        // setSendgoodsCtrlDefault.
        return sgSendgoodsCtrl.getSendgoodsCtrlSeqno();
    }

    /**
     * 批量保存sendgoodsCtrl信息
     *
     * @param sgSendgoodsCtrlDomainList 传入实体
     * @throws ApiException
     */
    @Override
    public String saveSendgoodsCtrlBatch(List<SgSendgoodsCtrlDomain> sgSendgoodsCtrlDomainList) throws ApiException {
        // A null or empty input returns null with no insert.
        if (null == sgSendgoodsCtrlDomainList || sgSendgoodsCtrlDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsCtrl> sgSendgoodsCtrlList = new ArrayList<SgSendgoodsCtrl>();
        String sendgoodsCtrlCode = "";
        // Every element is validated and built before anything is inserted. One invalid element
        // throws, and no row from this call is saved.
        for (SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain : sgSendgoodsCtrlDomainList) {
            SgSendgoodsCtrl sgSendgoodsCtrl = createSgSendgoodsCtrl(sgSendgoodsCtrlDomain);
            // Overwritten on each pass, so only the last element's sequence number is returned;
            // with three items, the third one's.
            sendgoodsCtrlCode = sgSendgoodsCtrl.getSendgoodsCtrlSeqno();
            sgSendgoodsCtrlList.add(sgSendgoodsCtrl);
        }
        this.saveSendgoodsCtrlBatchModel(sgSendgoodsCtrlList);
        return sendgoodsCtrlCode;
    }


    /**
     * 更新sendgoodsCtrl状态
     *
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsCtrlState(Integer sendgoodsCtrlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is a no-op. A null dataState is also a no-op, handled inside the helper.
        if (null == sendgoodsCtrlId) {
            return;
        }
        this.updateStateSendgoodsCtrlModel(sendgoodsCtrlId, dataState, oldDataState, map);
    }

    /**
     * 更新sendgoodsCtrl状态
     *
     * @param tenantCode, sendgoodsCtrlSeqno
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsCtrlStateByCode(String tenantCode, String sendgoodsCtrlSeqno, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both keys are required; if either is blank the call returns quietly without updating.
        if (StringUtils.isBlank(sendgoodsCtrlSeqno) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateSendgoodsCtrlModelByCode(tenantCode, sendgoodsCtrlSeqno, dataState, oldDataState, map);
    }

    /**
     * 修改sendgoodsCtrl
     *
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) throws ApiException {

        String checkSendgoodsCtrl = this.checkSendgoodsCtrl(sgSendgoodsCtrlDomain);
        if (StringUtils.isNotBlank(checkSendgoodsCtrl)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsCtrl.checkSendgoodsCtrl", checkSendgoodsCtrl);
        }
        // The id comes from the domain. If it is null or no row matches, the helper returns null,
        // and ApiException "数据为空" is raised below.
        SgSendgoodsCtrl oldSgSendgoodsCtrl = this.getSendgoodsCtrlModelById(sgSendgoodsCtrlDomain.getSendgoodsCtrlId());
        if (null == oldSgSendgoodsCtrl) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsCtrl.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, then the modified time is refreshed before
        // the full-row update.
        SgSendgoodsCtrl sgSendgoodsCtrl = this.makeSendgoodsCtrl(sgSendgoodsCtrlDomain, oldSgSendgoodsCtrl);
        this.setSendgoodsCtrlUpdataDefault(sgSendgoodsCtrl);
        this.updateSendgoodsCtrlModel(sgSendgoodsCtrl);

    }

    /**
     * 获取sendgoodsCtrl
     */
    @Override
    public SgSendgoodsCtrl getSendgoodsCtrl(Integer sendgoodsCtrlId) {
        if (null == sendgoodsCtrlId) {
            return null;
        }
        SgSendgoodsCtrl rsgSendgoodsCtrl = this.getSendgoodsCtrlModelById(sendgoodsCtrlId);
        return rsgSendgoodsCtrl;
    }

    /**
     * 删除sendgoodsCtrl
     *
     * @throws ApiException
     */
    @Override
    public void deleteSendgoodsCtrl(Integer sendgoodsCtrlId) throws ApiException {
        if (null == sendgoodsCtrlId) {
            return;
        }
        // Raises ApiException unless exactly one row is deleted.
        deleteSendgoodsCtrlModel(sendgoodsCtrlId);
    }

    /**
     * 查询sendgoodsCtrl分页列表
     */
    @Override
    public QueryResult<SgSendgoodsCtrl> querySendgoodsCtrlPage(Map<String, Object> map) {

        // The same map drives both the list and the count. On errors the list can be null while
        // the count is 0.
        List<SgSendgoodsCtrl> list = this.querySendgoodsCtrlModelPage(map);
        QueryResult<SgSendgoodsCtrl> qr = new QueryResult<SgSendgoodsCtrl>();
        PageTools pt = new PageTools();
        int count = this.countSendgoodsCtrl(map);
        // The total matching count goes into PageTools so callers can page through results.
        pt.setRecordCount(count);
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * 根据Code获取sendgoodsCtrl
     *
     * @param tenantCode, sendgoodsCtrlSeqno
     * @throws ApiException
     */
    @Override
    public SgSendgoodsCtrl getSendgoodsCtrlByCode(String tenantCode, String sendgoodsCtrlSeqno) throws ApiException {
        // Both tenant and sequence number must be non-blank, otherwise null is returned without a
        // query.
        if (StringUtils.isBlank(sendgoodsCtrlSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCtrlSeqno", sendgoodsCtrlSeqno);
        return this.getSendgoodsCtrlModelByCode(map);
    }

    /**
     * 根据Code删除sendgoodsCtrl
     *
     * @param tenantCode, sendgoodsCtrlSeqno
     * @throws ApiException
     */
    @Override
    public void deleteSendgoodsCtrlByCode(String tenantCode, String sendgoodsCtrlSeqno) throws ApiException {
        // Blank keys return silently; otherwise the delete must remove exactly one row.
        if (StringUtils.isBlank(sendgoodsCtrlSeqno) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCtrlSeqno", sendgoodsCtrlSeqno);
        this.delSendgoodsCtrlModelByCode(map);
    }

    /**
     * Looks the record up by sendgoodsCode within a tenant instead of by its own sequence number.
     */
    @Override
    public SgSendgoodsCtrl getSendgoodsCtrlBySenggoodsCode(String tenantCode, String sendgoodsCode) throws ApiException {
        if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCode", sendgoodsCode);
        return this.getSendgoodsCtrlModelBySendgoodsCode(map);
    }


    /**
     * No checks here; the helper ignores blank codes or a null state and raises ApiException when
     * nothing is updated.
     */
    @Override
    public void updateSendgoodsCtrluStateByBillCode(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState) {
        updateUStateByBillCodeModel(sendgoodsCode, tenantCode, dataState, oldDataState);
    }

    private void updateUStateByBillCodeModel(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState) {
        // A blank send-goods code or tenant, or a null target state, makes the update a no-op.
        if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("sendgoodsCode", sendgoodsCode);
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = sgSendgoodsCtrlMapper.updateUStateBySendgoodsCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.ex", e);
        }
        // Zero affected rows raises ApiException; any positive count is accepted.
        if (num > 0) {

        } else {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.null");
        }
        return;
    }


    /**
     * 根据发货单号获取sendgoodsCtrl
     */
    private SgSendgoodsCtrl getSendgoodsCtrlModelBySendgoodsCode(Map<String, Object> map) {
        // Same null-on-missing behaviour as the other read helpers. The log tag is shared with
        // getSendgoodsCtrlModelByCode.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsCtrlMapper.getBySendgoodsCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsCtrlModelByCode", e);
            return null;
        }
    }


}
