/*
 * Implements the weixin coupon service over two tables, coupons and their receive logs, each read
 * and written through its own mapper. Public methods validate the incoming domain object, copy its
 * properties into a model object, fill defaults (state 0, create and modify times from the
 * database clock, a generated code when none is given) and then call the mapper. The private
 * helpers come in two parallel sets, one per table. Reads and conversions log failures and return
 * null or zero. Writes wrap failures in ApiException and also throw when the affected row count is
 * not the one they require. saveUserReceiveWxCouponLog links the tables by copying a coupon's
 * name, condition and price into a new receive log.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmWxCouponMapper;
import com.talvibex.laser.service.pm.dao.PmWxCouponReceiveLogMapper;
import com.talvibex.laser.service.pm.domain.PmWxCouponDomain;
import com.talvibex.laser.service.pm.domain.PmWxCouponReDomain;
import com.talvibex.laser.service.pm.domain.PmWxCouponReceiveLogDomain;
import com.talvibex.laser.service.pm.domain.PmWxCouponReceiveLogReDomain;
import com.talvibex.laser.service.pm.model.PmWxCoupon;
import com.talvibex.laser.service.pm.model.PmWxCouponReceiveLog;
import com.talvibex.laser.service.pm.service.PmWxCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>微信卡券表</p>
 */
public class PmWxCouponServiceImpl extends BaseServiceImpl implements PmWxCouponService {
	/**
	 * Prefix for every log message and ApiException code raised here. Each site appends its method
	 * name and, for exceptions, a suffix: .ex for a mapper failure, .num for a wrong row count,
	 * .null for no row updated.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmWxCouponServiceImpl";

    /**
     * Coupon mapper; it must be set before use, since every coupon call dereferences it without a
     * null check. getSysDate also reads the database time through it, so receive-log saves depend
     * on it too.
     */
    private PmWxCouponMapper pmWxCouponMapper;
    /**
     * Receive-log mapper; it must be set before any receive-log method runs, as the calls use it
     * without a null check.
     */
    private PmWxCouponReceiveLogMapper pmWxCouponReceiveLogMapper;

    public void setPmWxCouponMapper(PmWxCouponMapper pmWxCouponMapper) {
        this.pmWxCouponMapper = pmWxCouponMapper;
    }

    public void setPmWxCouponReceiveLogMapper(PmWxCouponReceiveLogMapper pmWxCouponReceiveLogMapper) {
        this.pmWxCouponReceiveLogMapper = pmWxCouponReceiveLogMapper;
    }

    /**
     * 获取系统时间
     *
     * @return
     */
    private Date getSysDate() {
        // Reads the current time from the database rather than the JVM clock, so stamps follow the
        // database's time. On any failure the error is logged and null is returned, and the
        // default setters then store that null as the timestamp.
        try {
            return this.pmWxCouponMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * 检查  weixin  卡券
     * @param pmWxCouponDomain
     * @return
     */
    private String checkwxCoupon(PmWxCouponDomain pmWxCouponDomain){
        // Returns a message rather than throwing. An empty string means the domain is valid;
        // otherwise the string holds one or more reasons, each ending in ';'. A null domain
        // short-circuits with its own message, and callers treat any non-blank result as a
        // failure.
        if (null == pmWxCouponDomain) {
            return "参数为空";
        }
        String errorString = "";

        if (StringUtils.isBlank(pmWxCouponDomain.getTenantCode())) {
            errorString += "TenantCode为空;";
        }
        return errorString;
    }

    /**
     * 默认值设置
     *
     * @param pmWxCoupon
     */
    private void setwxCouponDefault(PmWxCoupon pmWxCoupon) {
        if (null == pmWxCoupon) {
            return;
        }
        // Only a missing state is defaulted to 0; a state supplied by the caller is kept.
        if (null == pmWxCoupon.getDataState()) {
            pmWxCoupon.setDataState(0);
        }
        // One database read feeds both stamps, so a new row gets equal create and modify times
        // unless the caller already set gmtCreate.
        Date systemDate = this.getSysDate();
        if (null == pmWxCoupon.getGmtCreate()) {
            pmWxCoupon.setGmtCreate(systemDate);
        }
        // The modify time is overwritten unconditionally, even when the caller supplied one.
        pmWxCoupon.setGmtModified(systemDate);
        // A caller-supplied coupon code is kept, and only a blank one is replaced by a number from
        // the inherited getNo, which receives the tenant code. This field is what savewxCoupon and
        // savewxCouponBatch return.
        if (StringUtils.isBlank(pmWxCoupon.getCouponCode())) {
            pmWxCoupon.setCouponCode(getNo(null, "PmWxCoupon", "pmWxCoupon", pmWxCoupon.getTenantCode()));
        }
    }

    /**
     * 获取 weixin 卡券表编号
     *
     * @return
     */
    private int getwxCouponMaxCode() {
        // Returns the mapper's max code, or 0 when the lookup throws; the failure is only logged.
        int maxCode = 0;
        try {
            return this.pmWxCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponMaxCode", e);
        }
        return maxCode;
    }

    /**
     * 更新默认值
     *
     * @param pmWxCoupon
     */
    private void setwxCouponUpdataDefault(PmWxCoupon pmWxCoupon) {
        if (null == pmWxCoupon) {
            return;
        }
        // Only the modify time is refreshed here; gmtCreate, state and code stay as makewxCoupon
        // left them.
        pmWxCoupon.setGmtModified(this.getSysDate());
    }
    /**
     * 保存  weixin 卡券表信息
     *
     * @param pmWxCoupon
     * @return
     */
    private void savewxCouponModel(PmWxCoupon pmWxCoupon) throws ApiException {
        // A null model is skipped silently: nothing is inserted and no error is raised.
        if (null == pmWxCoupon) {
            return;
        }
        try {
            // No row count is checked on insert. Only an exception from the mapper is turned into
            // an ApiException, with the .ex suffix.
            this.pmWxCouponMapper.insert(pmWxCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savewxCouponModel.ex", e);
        }
        return;
    }

    /**
     * 批量保存  weixin 卡券表信息
     *
     * @param pmWxCouponList
     */
    private void savewxCouponBatchModel(List<PmWxCoupon> pmWxCouponList) throws ApiException {
        // A null or empty list is a no-op. Otherwise the whole list goes to the mapper in one
        // insertBatch call, so any failure surfaces as a single ApiException for the batch.
        if (null == pmWxCouponList || pmWxCouponList.isEmpty()) {
            return;
        }
        try {
            this.pmWxCouponMapper.insertBatch(pmWxCouponList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savewxCouponBatchModel.ex", e);
        }
        return;
    }

    /**
     * 获取 weixin 卡券表信息
     *
     * @param wxCouponId
     * @return
     */
    private PmWxCoupon getwxCouponModelById(Integer wxCouponId) {
        // A null id returns null without a query. A mapper error is logged and also yields null,
        // so callers see null both for no row and for a failed read.
        if (null == wxCouponId) {
            return null;
        }
        try {
            return this.pmWxCouponMapper.selectByPrimaryKey(wxCouponId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponModelById", e);
            return null;
        }
    }

    /**
     * 根据 租户 编号 获取  weixin 卡券信息
     *
     * @param map
     * @return
     */
    private PmWxCoupon getwxCouponModelByCode(Map<String, Object> map) {
        // The map carries the lookup keys, for example tenantCode and wxCouponCode from
        // getwxCouponByCode. A null or empty map returns null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmWxCouponMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponModelByCode", e);
            return null;
        }

    }

    /**
     * 根据 租户 编号 删除 weixin 卡券信息
     * @param map
     * @return
     */
    private void delwxCouponModelByCode(Map<String, Object> map) {
        // Returning on an empty map means delByCode is never called without any keys.
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delwxCouponModelByCode.ex", e);
        }
        // Exactly one deleted row is required. Zero rows or more than one both throw with the .num
        // suffix; a mapper exception has already been wrapped as .ex above.
        if (1 != result) {
            throw new ApiException(
                    SYS_CODE + ".delwxCouponModelByCode.num");
        }
        return;
    }

    /**
     * 根据 weixin 卡券 id 删除 weixin 卡券信息
     *
     * @param wxCouponId
     * @return
     */
    private void deletewxCouponModel(Integer wxCouponId) throws ApiException {
        // A null id is a silent no-op rather than an error.
        if (null == wxCouponId) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponMapper.deleteByPrimaryKey(wxCouponId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletewxCouponModel.ex", e);
        }
        // deleteByPrimaryKey must report exactly one row; any other count throws with .num.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deletewxCouponModel.num");
        }
    }

    /**
     * 更新 weixin 卡券信息
     *
     * @param pmWxCoupon
     */
    private void updatewxCouponModel(PmWxCoupon pmWxCoupon) throws ApiException {
        // A null model returns without writing anything.
        if (null == pmWxCoupon) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponMapper.updateByPrimaryKey(pmWxCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatewxCouponModel.ex", e);
        }
        // updateByPrimaryKey must report exactly one row; a count of 0 throws with .num.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updatewxCouponModel.num");
        }
    }

    /**
     * 更新状态
     *
     * @param wxCouponId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatewxCouponModel(Integer wxCouponId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Returns quietly when either the id or the new state is null, so a null dataState from
        // updatewxCouponState changes nothing and raises no error.
        if (null == wxCouponId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("wxCouponId", wxCouponId);
        map.put("dataState", dataState);
        // oldDataState is put in even when null, so the key is always present for the mapper.
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys that repeat wxCouponId, dataState or
        // oldDataState replace the values set above. For example, dataState 1 with expmap
        // {dataState=2} sends 2.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = this.pmWxCouponMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponModel.ex", e);
        }
        // Unlike the delete and full-update helpers, any positive count is accepted here; only 0
        // rows throws, with the .null suffix.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponModel.null");
        }
    }

    private void updateStatewxCouponModelByCode(String tenantCode, String wxCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and the new state are checked here; a blank tenantCode is rejected
        // earlier, by updatewxCouponStateByCode.
        if (StringUtils.isBlank(wxCouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponCode", wxCouponCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, expmap entries override the standard keys, including tenantCode
        // and wxCouponCode.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = this.pmWxCouponMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponModelByCode.ex", e);
        }
        // Any positive count passes, so a code matching several rows is accepted; 0 rows throws
        // with .null.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponModelByCode.null");
        }
    }

    /**
     *  weixin 卡券模型转换
     *
     * @param pmWxCouponDomain
     * @param pmWxCoupon
     * @return
     */
    private PmWxCoupon makewxCoupon(PmWxCouponDomain pmWxCouponDomain, PmWxCoupon pmWxCoupon) {
        // Copies the domain's properties onto the target model. When no target is passed, a new
        // model is created first. With an existing model, as in updatewxCoupon, the object loaded
        // from the database is the one filled and returned. A copy failure is logged and gives
        // null.
        if (null == pmWxCouponDomain) {
            return null;
        }
        if (null == pmWxCoupon) {
            pmWxCoupon = new PmWxCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmWxCoupon, pmWxCouponDomain);
            return pmWxCoupon;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makewxCoupon", e);
            return null;
        }
    }

    /**
     *  weixin 卡券转换domain
     * @param pmWxCoupon
     * @return
     */
    private PmWxCouponReDomain makePmWxCouponReDomain(PmWxCoupon pmWxCoupon) {
        if (null == pmWxCoupon) {
            return null;
        }
        // Builds the outward-facing ReDomain by the same property copy. A null input gives null,
        // and so does a copy failure.
        PmWxCouponReDomain reDomain = new PmWxCouponReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmWxCoupon);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmWxCouponReDomain", e);
            return null;
        }
    }

    /**
     * 查询 weixin 卡券分页列表
     *
     * @param
     * @return
     */
    private List<PmWxCoupon> querywxCouponModelPage(final Map<String, Object> parammap) {
        // The map is not checked: whatever the caller passes, including null, goes straight to the
        // mapper. Any failure yields a null list rather than an exception.
        try {
            return pmWxCouponMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querywxCouponModel", e);
            return null;
        }
    }

    /**
     * 查询 weixin 卡券分页数
     *
     * @param map
     * @return
     */
    private int countwxCoupon(final Map<String, Object> map) {
        // The count starts at 0, so a failed count is logged and then reported as zero records.
        int count = 0;
        try {
            count = this.pmWxCouponMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countwxCoupon", e);
        }
        return count;
    }


    private PmWxCoupon createPmWxCoupon(PmWxCouponDomain pmWxCouponDomain){
        // Validation runs before conversion, so a domain without a tenant code throws before any
        // copy or database time lookup.
        String checkmsg = this.checkwxCoupon(pmWxCouponDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE
                    + ".savewxCoupon.checkwxCoupon",checkmsg);
        }
        // Conversion always starts from a new model here, and the defaults then fill state, times
        // and code. The result is not yet saved.
        final PmWxCoupon pmWxCoupon = this.makewxCoupon(pmWxCouponDomain, null);

        this.setwxCouponDefault(pmWxCoupon);
        return pmWxCoupon;
    }
    /**
     * 检查  weixin 卡券优惠券领取记录
     * @param pmWxCouponReceiveLogDomain
     * @return
     */
    private String checkwxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain){
        // Same contract as checkwxCoupon: an empty string means valid, and a null domain gets its
        // own message.
        if (null == pmWxCouponReceiveLogDomain) {
            return "参数为空";
        }
        String errorString = "";

        if (StringUtils.isBlank(pmWxCouponReceiveLogDomain.getTenantCode())) {
            errorString += "TenantCode为空;";
        }
        return errorString;
    }

    /**
     * 默认值设置
     *
     * @param pmWxCouponReceiveLog
     */
    private void setwxCouponReceiveLogDefault(PmWxCouponReceiveLog pmWxCouponReceiveLog) {
        if (null == pmWxCouponReceiveLog) {
            return;
        }
        // Only a missing state becomes 0.
        if (null == pmWxCouponReceiveLog.getDataState()) {
            pmWxCouponReceiveLog.setDataState(0);
        }
        // One database time read sets both stamps; gmtCreate is kept if already present, while
        // gmtModified is always replaced.
        Date systemDate = this.getSysDate();
        if (null == pmWxCouponReceiveLog.getGmtCreate()) {
            pmWxCouponReceiveLog.setGmtCreate(systemDate);
        }
        pmWxCouponReceiveLog.setGmtModified(systemDate);
        // The field filled here is couponCode. A log saved with a coupon code keeps that code, and
        // only a blank one gets a new number from getNo for the receive-log table.
        if (StringUtils.isBlank(pmWxCouponReceiveLog.getCouponCode())) {
            pmWxCouponReceiveLog.setCouponCode(getNo(null, "PmWxCouponReceiveLog", "pmWxCouponReceiveLog", pmWxCouponReceiveLog.getTenantCode()));
        }
    }

    /**
     * 获取 weixin 卡券优惠券领取记录表编号
     *
     * @return
     */
    private int getwxCouponReceiveLogMaxCode() {
        // Returns the log mapper's max code, or 0 after logging a failure.
        int maxCode = 0;
        try {
            return this.pmWxCouponReceiveLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponReceiveLogMaxCode", e);
        }
        return maxCode;
    }

    /**
     * 更新默认值
     *
     * @param pmWxCouponReceiveLog
     */
    private void setwxCouponReceiveLogUpdataDefault(PmWxCouponReceiveLog pmWxCouponReceiveLog) {
        if (null == pmWxCouponReceiveLog) {
            return;
        }
        // Only the modify time is refreshed for log updates.
        pmWxCouponReceiveLog.setGmtModified(this.getSysDate());
    }
    /**
     * 保存  weixin 卡券优惠券领取记录表信息
     *
     * @param pmWxCouponReceiveLog
     * @return
     */
    private void savewxCouponReceiveLogModel(PmWxCouponReceiveLog pmWxCouponReceiveLog) throws ApiException {
        // A null log is skipped without error.
        if (null == pmWxCouponReceiveLog) {
            return;
        }
        try {
            // No row count check; only a mapper exception becomes an ApiException.
            this.pmWxCouponReceiveLogMapper.insert(pmWxCouponReceiveLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savewxCouponReceiveLogModel.ex", e);
        }
        return;
    }

    /**
     * 批量保存  weixin 卡券优惠券领取记录表信息
     *
     * @param pmWxCouponReceiveLogList
     */
    private void savewxCouponReceiveLogBatchModel(List<PmWxCouponReceiveLog> pmWxCouponReceiveLogList) throws ApiException {
        // A null or empty list is a no-op; otherwise one insertBatch call covers the whole list.
        if (null == pmWxCouponReceiveLogList || pmWxCouponReceiveLogList.isEmpty()) {
            return;
        }
        try {
            this.pmWxCouponReceiveLogMapper.insertBatch(pmWxCouponReceiveLogList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savewxCouponReceiveLogBatchModel.ex", e);
        }
        return;
    }

    /**
     * 获取 weixin 卡券优惠券领取记录表信息
     *
     * @param wxCouponReceiveLogId
     * @return
     */
    private PmWxCouponReceiveLog getwxCouponReceiveLogModelById(Integer wxCouponReceiveLogId) {
        // Null id or a failed read both give null.
        if (null == wxCouponReceiveLogId) {
            return null;
        }
        try {
            return this.pmWxCouponReceiveLogMapper.selectByPrimaryKey(wxCouponReceiveLogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponReceiveLogModelById", e);
            return null;
        }
    }

    /**
     * 根据 租户 编号 获取  weixin 卡券优惠券领取记录信息
     *
     * @param map
     * @return
     */
    private PmWxCouponReceiveLog getwxCouponReceiveLogModelByCode(Map<String, Object> map) {
        // The map holds tenantCode and wxCouponReceiveLogCode when it comes from
        // getwxCouponReceiveLogByCode. An empty map returns null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmWxCouponReceiveLogMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getwxCouponReceiveLogModelByCode", e);
            return null;
        }

    }

    /**
     * 根据 租户 编号 删除 weixin 卡券优惠券领取记录信息
     * @param map
     * @return
     */
    private void delwxCouponReceiveLogModelByCode(Map<String, Object> map) {
        // An empty map returns before delByCode is called.
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponReceiveLogMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delwxCouponReceiveLogModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero or several throw with .num.
        if (1 != result) {
            throw new ApiException(
                    SYS_CODE + ".delwxCouponReceiveLogModelByCode.num");
        }
        return;
    }

    /**
     * 根据 weixin 卡券优惠券领取记录 id 删除 weixin 卡券优惠券领取记录信息
     *
     * @param wxCouponReceiveLogId
     * @return
     */
    private void deletewxCouponReceiveLogModel(Integer wxCouponReceiveLogId) throws ApiException {
        // A null id is a silent no-op.
        if (null == wxCouponReceiveLogId) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponReceiveLogMapper.deleteByPrimaryKey(wxCouponReceiveLogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletewxCouponReceiveLogModel.ex", e);
        }
        // Any count other than one throws with .num.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deletewxCouponReceiveLogModel.num");
        }
    }

    /**
     * 更新 weixin 卡券优惠券领取记录信息
     *
     * @param pmWxCouponReceiveLog
     */
    private void updatewxCouponReceiveLogModel(PmWxCouponReceiveLog pmWxCouponReceiveLog) throws ApiException {
        // A null log returns without writing.
        if (null == pmWxCouponReceiveLog) {
            return;
        }
        int result = 0;
        try {
            result = this.pmWxCouponReceiveLogMapper.updateByPrimaryKey(pmWxCouponReceiveLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatewxCouponReceiveLogModel.ex", e);
        }
        // The update must touch exactly one row, or .num is thrown.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updatewxCouponReceiveLogModel.num");
        }
    }

    /**
     * 更新状态
     *
     * @param wxCouponReceiveLogId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatewxCouponReceiveLogModel(Integer wxCouponReceiveLogId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or null new state returns without an update or an error.
        if (null == wxCouponReceiveLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("wxCouponReceiveLogId", wxCouponReceiveLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap entries override the standard keys because they are merged last.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = this.pmWxCouponReceiveLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponReceiveLogModel.ex", e);
        }
        // Any positive count passes; only 0 rows throws, with .null.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponReceiveLogModel.null");
        }
    }

    private void updateStatewxCouponReceiveLogModelByCode(String tenantCode, String wxCouponReceiveLogCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the log code and new state are checked here; the public caller has already rejected
        // a blank tenantCode.
        if (StringUtils.isBlank(wxCouponReceiveLogCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponReceiveLogCode", wxCouponReceiveLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = this.pmWxCouponReceiveLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponReceiveLogModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatewxCouponReceiveLogModelByCode.null");
        }
    }

    /**
     *  weixin 卡券优惠券领取记录模型转换
     *
     * @param pmWxCouponReceiveLogDomain
     * @param pmWxCouponReceiveLog
     * @return
     */
    private PmWxCouponReceiveLog makewxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain, PmWxCouponReceiveLog pmWxCouponReceiveLog) {
        // Fills the given log, or a new one when none is passed, from the domain. A copy failure
        // is logged and returns null.
        if (null == pmWxCouponReceiveLogDomain) {
            return null;
        }
        if (null == pmWxCouponReceiveLog) {
            pmWxCouponReceiveLog = new PmWxCouponReceiveLog();
        }
        try {
            BeanUtils.copyAllPropertys(pmWxCouponReceiveLog, pmWxCouponReceiveLogDomain);
            return pmWxCouponReceiveLog;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makewxCouponReceiveLog", e);
            return null;
        }
    }

    /**
     *  weixin 卡券优惠券领取记录转换domain
     * @param pmWxCouponReceiveLog
     * @return
     */
    private PmWxCouponReceiveLogReDomain makePmWxCouponReceiveLogReDomain(PmWxCouponReceiveLog pmWxCouponReceiveLog) {
        if (null == pmWxCouponReceiveLog) {
            return null;
        }
        // Converts a log model to its ReDomain; null in or a copy failure gives null.
        PmWxCouponReceiveLogReDomain reDomain = new PmWxCouponReceiveLogReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmWxCouponReceiveLog);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmWxCouponReceiveLogReDomain", e);
            return null;
        }
    }

    /**
     * 查询 weixin 卡券优惠券领取记录分页列表
     *
     * @param
     * @return
     */
    private List<PmWxCouponReceiveLog> querywxCouponReceiveLogModelPage(final Map<String, Object> parammap) {
        // Passes the map through unchecked; a failure yields a null list.
        try {
            return pmWxCouponReceiveLogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querywxCouponReceiveLogModel", e);
            return null;
        }
    }

    /**
     * 查询 weixin 卡券优惠券领取记录分页数
     *
     * @param map
     * @return
     */
    private int countwxCouponReceiveLog(final Map<String, Object> map) {
        // A failed count is logged and reported as 0.
        int count = 0;
        try {
            count = this.pmWxCouponReceiveLogMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countwxCouponReceiveLog", e);
        }
        return count;
    }


    private PmWxCouponReceiveLog createPmWxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain){
        // Validation precedes conversion, so a blank tenant code throws before any copy or time
        // lookup.
        String checkmsg = this.checkwxCouponReceiveLog(pmWxCouponReceiveLogDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE
                    + ".savewxCouponReceiveLog.checkwxCouponReceiveLog",checkmsg);
        }
        // Always converts into a fresh log, then applies the defaults; nothing is saved yet.
        final PmWxCouponReceiveLog pmWxCouponReceiveLog = this.makewxCouponReceiveLog(pmWxCouponReceiveLogDomain, null);

        this.setwxCouponReceiveLogDefault(pmWxCouponReceiveLog);
        return pmWxCouponReceiveLog;
    }

    @Override
    public String savewxCoupon(PmWxCouponDomain pmWxCouponDomain) throws ApiException {
        // Validates, converts and defaults the domain, then inserts one row. It returns the coupon
        // code, which is either the caller's own or the one generated while defaulting.
        PmWxCoupon pmWxCoupon = createPmWxCoupon(pmWxCouponDomain);
        this.savewxCouponModel(pmWxCoupon);
        return pmWxCoupon.getCouponCode();
    }

    @Override
    public String savewxCouponBatch(List<PmWxCouponDomain> pmWxCouponDomainList) throws ApiException {
        // Null or empty input returns null, not an empty string.
        if (null == pmWxCouponDomainList || pmWxCouponDomainList.isEmpty()) {
            return null;
        }
        final List<PmWxCoupon> pmWxCouponList = new ArrayList<PmWxCoupon>();
        PmWxCoupon pmWxCoupon = null;
        String couponCode = "";
        // Each element is validated and built before anything is written, so one invalid element
        // throws and none of the list is inserted.
        for (PmWxCouponDomain pmWxCouponDomain : pmWxCouponDomainList) {
            pmWxCoupon = createPmWxCoupon(pmWxCouponDomain);
            couponCode = pmWxCoupon.getCouponCode();
            pmWxCouponList.add(pmWxCoupon);
        }
        this.savewxCouponBatchModel(pmWxCouponList);
        // Only the last element's code is returned: for three domains whose codes end up A, B and
        // C, the result is C.
        return couponCode;
    }

    @Override
    public void updatewxCouponState(Integer wxCouponId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here. A null dataState reaches the helper, which then returns
        // without updating.
        if (null == wxCouponId) {
            return;
        }
        this.updateStatewxCouponModel(wxCouponId, dataState, oldDataState, map);
    }

    @Override
    public void updatewxCouponStateByCode(String tenantCode, String wxCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank; otherwise the call is a silent no-op.
        if (StringUtils.isBlank(wxCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatewxCouponModelByCode(tenantCode, wxCouponCode, dataState, oldDataState, map);
    }

    @Override
    public void updatewxCoupon(PmWxCouponDomain pmWxCouponDomain) throws ApiException {
        // The same tenant-code check as on save guards updates. The domain must also carry the
        // couponId of a stored row.
        String checkmsg = this.checkwxCoupon(pmWxCouponDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".updatewxCoupon.checkwxCoupon", checkmsg);
        }
        // The stored row is the copy target, so the update writes the stored values overlaid by
        // the domain's. A null here, from a missing row or a failed read, throws with 数据为空.
        PmWxCoupon oldPmWxCoupon = this.getwxCouponModelById(pmWxCouponDomain.getCouponId());
        if(null==oldPmWxCoupon){
            throw new ApiException(SYS_CODE + ".updatewxCoupon.null","数据为空");
        }
        PmWxCoupon pmWxCoupon = this.makewxCoupon(pmWxCouponDomain, oldPmWxCoupon);
        this.setwxCouponUpdataDefault(pmWxCoupon);
        // gmtModified is set between the copy and the write, so any modify time sent in the domain
        // is replaced.
        this.updatewxCouponModel(pmWxCoupon);
    }

    @Override
    public PmWxCoupon getwxCoupon(Integer wxCouponId) {
        // Returns the raw model rather than a ReDomain; a null id or any read failure gives null.
        if (null == wxCouponId) {
            return null;
        }
        return this.getwxCouponModelById(wxCouponId);
    }

    @Override
    public void deletewxCoupon(Integer wxCouponId) throws ApiException {
        if (null == wxCouponId) {
            return;
        }
        this.deletewxCouponModel(wxCouponId);
    }

    @Override
    public QueryResult<PmWxCoupon> querywxCouponPage(Map<String, Object> map) {
        // The list and the total come from two separate queries on the same map. The PageTools
        // here receives only the record count. A failed list query leaves the list null, and a
        // failed count reports 0.
        List<PmWxCoupon> list = this.querywxCouponModelPage(map);
        QueryResult<PmWxCoupon> qr = new QueryResult<PmWxCoupon>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countwxCoupon(map));
        qr.setPageTools(page);
        qr.setList(list);
        return qr;
    }

    @Override
    public PmWxCoupon getwxCouponByCode(String tenantCode, String wxCouponCode) throws ApiException {
        // Returns null when either code is blank. Otherwise the keys tenantCode and wxCouponCode
        // go to the mapper's getByCode.
        if (StringUtils.isBlank(wxCouponCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponCode", wxCouponCode);
        return this.getwxCouponModelByCode(map);
    }

    @Override
    public void deletewxCouponByCode(String tenantCode, String wxCouponCode) throws ApiException {
        // Blank codes are ignored. Otherwise exactly one row must be deleted, or an ApiException
        // is thrown.
        if (StringUtils.isBlank(wxCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponCode", wxCouponCode);
        this.delwxCouponModelByCode(map);
    }

    // 优惠券领取记录
    @Override
    public String savewxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain) throws ApiException {
        // Same flow as savewxCoupon, for the log table. The returned value is the log's couponCode
        // field, either the caller's or a generated one.
        PmWxCouponReceiveLog pmWxCouponReceiveLog = createPmWxCouponReceiveLog(pmWxCouponReceiveLogDomain);
        this.savewxCouponReceiveLogModel(pmWxCouponReceiveLog);
        return pmWxCouponReceiveLog.getCouponCode();
    }

    @Override
    public String savewxCouponReceiveLogBatch(List<PmWxCouponReceiveLogDomain> pmWxCouponReceiveLogDomainList) throws ApiException {
        // Null or empty input returns null.
        if (null == pmWxCouponReceiveLogDomainList || pmWxCouponReceiveLogDomainList.isEmpty()) {
            return null;
        }
        final List<PmWxCouponReceiveLog> pmWxCouponReceiveLogList = new ArrayList<PmWxCouponReceiveLog>();
        PmWxCouponReceiveLog pmWxCouponReceiveLog = null;
        String couponCode = "";
        // All logs are built and validated before the single batch insert, so one bad element
        // means nothing is saved.
        for (PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain : pmWxCouponReceiveLogDomainList) {
            pmWxCouponReceiveLog = createPmWxCouponReceiveLog(pmWxCouponReceiveLogDomain);
            couponCode = pmWxCouponReceiveLog.getCouponCode();
            pmWxCouponReceiveLogList.add(pmWxCouponReceiveLog);
        }
        this.savewxCouponReceiveLogBatchModel(pmWxCouponReceiveLogList);
        // Returns the code of the last log in the list only.
        return couponCode;
    }

    @Override
    public void updatewxCouponReceiveLogState(Integer wxCouponReceiveLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is left to the helper, which then skips the update.
        if (null == wxCouponReceiveLogId) {
            return;
        }
        this.updateStatewxCouponReceiveLogModel(wxCouponReceiveLogId, dataState, oldDataState, map);
    }

    @Override
    public void updatewxCouponReceiveLogStateByCode(String tenantCode, String wxCouponReceiveLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank, or nothing happens.
        if (StringUtils.isBlank(wxCouponReceiveLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatewxCouponReceiveLogModelByCode(tenantCode, wxCouponReceiveLogCode, dataState, oldDataState, map);
    }

    @Override
    public void updatewxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain) throws ApiException {
        // The tenant code must be present, and logId must name a stored log.
        String checkmsg = this.checkwxCouponReceiveLog(pmWxCouponReceiveLogDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".updatewxCouponReceiveLog.checkwxCouponReceiveLog", checkmsg);
        }
        // The stored log becomes the copy target. A missing row or a failed read throws with 数据为空
        // before any write.
        PmWxCouponReceiveLog oldPmWxCouponReceiveLog = this.getwxCouponReceiveLogModelById(pmWxCouponReceiveLogDomain.getLogId());
        if(null==oldPmWxCouponReceiveLog){
            throw new ApiException(SYS_CODE + ".updatewxCouponReceiveLog.null","数据为空");
        }
        PmWxCouponReceiveLog pmWxCouponReceiveLog = this.makewxCouponReceiveLog(pmWxCouponReceiveLogDomain, oldPmWxCouponReceiveLog);
        // The modify time is stamped after the copy, overriding any value in the domain.
        this.setwxCouponReceiveLogUpdataDefault(pmWxCouponReceiveLog);
        this.updatewxCouponReceiveLogModel(pmWxCouponReceiveLog);
    }

    @Override
    public PmWxCouponReceiveLog getwxCouponReceiveLog(Integer wxCouponReceiveLogId) {
        // A null id or a failed read returns null.
        if (null == wxCouponReceiveLogId) {
            return null;
        }
        return this.getwxCouponReceiveLogModelById(wxCouponReceiveLogId);
    }

    @Override
    public void deletewxCouponReceiveLog(Integer wxCouponReceiveLogId) throws ApiException {
        // A null id is a silent no-op; otherwise exactly one row must go.
        if (null == wxCouponReceiveLogId) {
            return;
        }
        this.deletewxCouponReceiveLogModel(wxCouponReceiveLogId);
    }

    @Override
    public QueryResult<PmWxCouponReceiveLog> querywxCouponReceiveLogPage(Map<String, Object> map) {
        // Separate list and count queries share the map. A failed list gives null, and a failed
        // count gives 0.
        List<PmWxCouponReceiveLog> list = this.querywxCouponReceiveLogModelPage(map);
        QueryResult<PmWxCouponReceiveLog> qr = new QueryResult<PmWxCouponReceiveLog>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countwxCouponReceiveLog(map));
        qr.setPageTools(page);
        qr.setList(list);
        return qr;
    }

    @Override
    public PmWxCouponReceiveLog getwxCouponReceiveLogByCode(String tenantCode, String wxCouponReceiveLogCode) throws ApiException {
        // Blank codes return null; otherwise tenantCode and wxCouponReceiveLogCode are the lookup
        // keys.
        if (StringUtils.isBlank(wxCouponReceiveLogCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponReceiveLogCode", wxCouponReceiveLogCode);
        return this.getwxCouponReceiveLogModelByCode(map);
    }

    @Override
    public void deletewxCouponReceiveLogByCode(String tenantCode, String wxCouponReceiveLogCode) throws ApiException {
        // Blank codes are ignored; otherwise exactly one log row must be deleted.
        if (StringUtils.isBlank(wxCouponReceiveLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("wxCouponReceiveLogCode", wxCouponReceiveLogCode);
        this.delwxCouponReceiveLogModelByCode(map);
    }

    @Override
    public QueryResult<PmWxCoupon> queryWxCouponsFromTenantCode(String tenantCode,String usePlatform) throws ApiException {
        // Unlike querywxCouponPage, the mapper is called directly with no try/catch, so its
        // exceptions reach the caller, and no PageTools is set on the result.
        QueryResult<PmWxCoupon> result=new QueryResult<>();
        Map<String, Object> map = new HashMap<String, Object>();
        // Neither value is checked, so null or blank tenantCode and usePlatform go to the mapper
        // as given.
        map.put("tenantCode", tenantCode);
        map.put("usePlatform", usePlatform);
        List<PmWxCoupon>list=pmWxCouponMapper.queryWxCouponListByTenantCode(map);
        result.setList(list);
        return  result;
    }

    @Override
    public QueryResult<PmWxCouponReceiveLog> queryUserReceiveLog(String tenantCode, String userOpenId,String userInfoCode) throws ApiException {
        // The mapper is called directly, so its exceptions propagate, and the result carries only
        // the list.
        QueryResult<PmWxCouponReceiveLog> result=new QueryResult<>();
        Map<String, Object> map = new HashMap<String, Object>();
        // All three keys are put in unchecked, even when null.
        map.put("tenantCode", tenantCode);
        map.put("userInfoCode", userInfoCode);
        map.put("userOpenId", userOpenId);
        List<PmWxCouponReceiveLog>    list=pmWxCouponReceiveLogMapper.queryUserReceiveLog(map);
        result.setList(list);
        return result;
    }

    @Override
    public String saveUserReceiveWxCouponLog(String tenantCode, String userOpenId, String userInfoCode,String couponCode) throws ApiException {
        // The coupon lookup uses the keys tenantCode and couponCode.
        Map<String, Object> expmap = new HashMap<String, Object>();
        expmap.put("tenantCode", tenantCode);
        expmap.put("couponCode", couponCode);
        // The coupon found here, if any, supplies the name, condition and price copied into the
        // log below.
        PmWxCoupon pmCouponReceiveLog = pmWxCouponMapper.getByCode(expmap);
        PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain=new PmWxCouponReceiveLogDomain();
        pmWxCouponReceiveLogDomain.setUserInfoCode(userInfoCode);
        pmWxCouponReceiveLogDomain.setUserOpenId(userOpenId);
        pmWxCouponReceiveLogDomain.setCouponCode(couponCode);
        // When no coupon matches, the log is still saved, just without name, condition or price.
        if(null!=pmCouponReceiveLog) {
            pmWxCouponReceiveLogDomain.setCouponName(pmCouponReceiveLog.getCouponName());
            pmWxCouponReceiveLogDomain.setCouponCondition(pmCouponReceiveLog.getCouponCondition());
            pmWxCouponReceiveLogDomain.setCouponPrice(pmCouponReceiveLog.getCouponPrice());
        }
        // The tenant code set here is what the save check tests, so a blank tenantCode throws
        // there, after the coupon lookup has already run.
        pmWxCouponReceiveLogDomain.setTenantCode(tenantCode);
        // Because couponCode is already set on the domain, the save keeps it unless it is blank. A
        // couponCode of C1 is returned as C1, while a blank one is replaced by a number from
        // getNo, and that number is returned.
        String result=savewxCouponReceiveLog(pmWxCouponReceiveLogDomain);
        return result;
    }
}
