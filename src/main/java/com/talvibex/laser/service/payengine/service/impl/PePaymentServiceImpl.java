/*
 * Stores and reads payment headers, their orders, each order's participants, and the reorder
 * (feedback) rows, each kept in its own table reached through a mapper set by the setters below.
 * Every entity goes through the same private pipeline: a check method returns an error text, a
 * make method copies domain fields onto a model, a default method fills the state, timestamps and
 * a UUID code, and then a mapper call runs. Read helpers log a failure and return null or 0, while
 * write helpers wrap it in ApiException. savePayment writes a whole header-order-participant tree
 * and caches it, and getPaymentCacheByCode reads the tree back from that cache or rebuilds it
 * through getPaymentByCode. savePaymentReorder stores a feedback row, can update the payment state
 * and channel from the JSON memo, and then posts the result to the row's callback URL.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeCflowPprocessMapper;
import com.talvibex.laser.service.payengine.dao.PeClearOrderMapper;
import com.talvibex.laser.service.payengine.dao.PeClearRespMapper;
import com.talvibex.laser.service.payengine.dao.PePaymentMapper;
import com.talvibex.laser.service.payengine.dao.PePaymentOrderMapper;
import com.talvibex.laser.service.payengine.dao.PePaymentParticipantMapper;
import com.talvibex.laser.service.payengine.dao.PePaymentReorderMapper;
import com.talvibex.laser.service.payengine.dao.PeProtClearinfoMapper;
import com.talvibex.laser.service.payengine.domain.CallbackResult;
import com.talvibex.laser.service.payengine.domain.PayengineForm;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentParticipantDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentReorderDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.enumc.PaymentType;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.model.PePaymentOrder;
import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import com.talvibex.laser.service.payengine.model.PePaymentReorder;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class PePaymentServiceImpl extends BaseServiceImpl implements PePaymentService {
    public static final String SYS_CODE = "pe.PePaymentServiceImpl";

    /**
     * Header table mapper. Besides plain CRUD it handles the by-code state, lock and channel
     * updates, and paymentUnionQuery uses it as the starting query.
     */
    private PePaymentMapper pePaymentMapper;

    /**
     * Order mapper. saveList writes its rows in one batch, and getPaymentByCode and
     * paymentUnionQuery read them by payment seqno and tenant.
     */
    private PePaymentOrderMapper pePaymentOrderMapper;

    /**
     * Participant mapper. Rows are linked to an order only through paymentOrderSeqno, and
     * setOrderDomain groups them on that field.
     */
    private PePaymentParticipantMapper pePaymentParticipantMapper;

    /**
     * Reorder (feedback) mapper, written by savePaymentReorder and savePaymentReorderList and read
     * in paymentUnionQuery.
     */
    private PePaymentReorderMapper pePaymentReorderMapper;

    /**
     * Only paymentUnionQuery reads through this mapper; it is filtered by payment seqno and
     * tenant.
     */
    private PeProtClearinfoMapper peProtClearinfoMapper;

    // 支付渠道指令
    private PeClearOrderMapper peClearOrderMapper;

    // 支付渠道指令反馈
    private PeClearRespMapper peClearRespMapper;

    // 流程处理
    private PeCflowPprocessMapper peCflowPprocessMapper;

    /**
     * Each mapper is injected through its own setter. No method checks a mapper for null, so every
     * mapper a method reaches must be set before that method is called.
     */
    public void setPePaymentMapper(PePaymentMapper pePaymentMapper) {
        this.pePaymentMapper = pePaymentMapper;
    }

    public void setPePaymentOrderMapper(PePaymentOrderMapper pePaymentOrderMapper) {
        this.pePaymentOrderMapper = pePaymentOrderMapper;
    }

    public void setPePaymentParticipantMapper(PePaymentParticipantMapper pePaymentParticipantMapper) {
        this.pePaymentParticipantMapper = pePaymentParticipantMapper;
    }

    public void setPePaymentReorderMapper(PePaymentReorderMapper pePaymentReorderMapper) {
        this.pePaymentReorderMapper = pePaymentReorderMapper;
    }

    public void setPeProtClearinfoMapper(PeProtClearinfoMapper peProtClearinfoMapper) {
        this.peProtClearinfoMapper = peProtClearinfoMapper;
    }

    public void setPeClearOrderMapper(PeClearOrderMapper peClearOrderMapper) {
        this.peClearOrderMapper = peClearOrderMapper;
    }

    public void setPeClearRespMapper(PeClearRespMapper peClearRespMapper) {
        this.peClearRespMapper = peClearRespMapper;
    }

    public void setPeCflowPprocessMapper(PeCflowPprocessMapper peCflowPprocessMapper){
        this.peCflowPprocessMapper= peCflowPprocessMapper;
    }

    /**
     * Supplies the timestamp for every gmtCreate and gmtModified value written by the default
     * helpers.
     */
    private Date getSysDate() {
        try {
            Date date = new Date();
            return date;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every missing field into one message instead of failing on the first one. An empty
     * result means the input is valid. For payment type AB, an original payment seqno is also
     * required.
     */
    private String checkPayment(PePaymentDomain pePaymentDomain) {
        if (null == pePaymentDomain) {
            // A null domain gives a non-blank message, so callers reject it with ApiException
            // instead of failing later with a NullPointerException.
            return "参数为空";
        }
        // Messages are appended with ";" separators. For example, a blank partner code plus an
        // empty order list gives "PartnerCode为空;支付指令为空;", and both savePaymentBatch and
        // updatePayment throw that text whole.
        String msg = "";
        if (StringUtils.isBlank(pePaymentDomain.getPartnerCode())) {
            msg += "PartnerCode为空;";
        }
        if (StringUtils.isBlank(pePaymentDomain.getFchannelPmodeCode())) {
            msg += "FchannelPmodeCode为空;";
        }
        if (StringUtils.isBlank(pePaymentDomain.getPaymentType())) {
            msg += "PaymentType为空;";
        }
        // A null list and an empty list are treated alike. This guard is what lets saveList assume
        // that at least one order exists.
        if (null == pePaymentDomain.getOrderDomainList() || pePaymentDomain.getOrderDomainList().isEmpty()) {
            msg += "支付指令为空;";
        }

        // The constant code is the receiver of equals, so a null payment type cannot throw here;
        // it was already reported just above.
        if (PaymentType.AB.getCode().equals(pePaymentDomain.getPaymentType())
                && StringUtils.isBlank(pePaymentDomain.getPaymentOldseqno())) {
            msg += "PaymentOldseqno为空;";
        }

        return msg;
    }

    /**
     * Fills in only what is missing: dataState 0, the creation time, and a UUID seqno. The
     * modified time is always reset.
     */
    private void setPaymentDefault(PePayment pePayment) {
        if (null == pePayment) {
            return;
        }
        if (null == pePayment.getDataState()) {
            pePayment.setDataState(0);
        }
        // A single timestamp is taken, so a new row gets equal gmtCreate and gmtModified values.
        Date date = getSysDate();

        if (null == pePayment.getGmtCreate()) {
            pePayment.setGmtCreate(date);
        }
        pePayment.setGmtModified(date);

        // A seqno supplied by the caller is kept. Only a blank seqno is replaced with
        // createUUIDString from BaseServiceImpl, and savePaymentBatch then copies the final seqno
        // back to the domain.
        if (StringUtils.isBlank(pePayment.getPaymentSeqno())) {
            pePayment.setPaymentSeqno(createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code. On an exception it logs and returns 0, so a failed query
     * cannot be told apart from a real result of 0.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return pePaymentMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified changes on an update. gmtCreate and dataState keep whatever the merge in
     * makePayment left on the loaded row.
     */
    private void setPaymentUpdataDefault(PePayment pePayment) {
        if (null == pePayment) {
            return;
        }
        pePayment.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored. Any insert error becomes an ApiException with key ".ex".
     * savePaymentBatch reads getPaymentId from this same object right after the insert, so the
     * generated id has to land on it.
     */
    private void savePaymentModel(PePayment pePayment) throws ApiException {
        if (null == pePayment) {
            return;
        }
        try {
            long s=System.currentTimeMillis();
            pePaymentMapper.insert(pePayment);
            long e=System.currentTimeMillis();
            // Logs the insert duration in milliseconds, for example
            // "========savePaymentModel=========>12".
            logger.error("========savePaymentModel=========>"+(e-s));
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all give null, so updatePayment reports each of
     * them the same way, as "数据为空".
     */
    private PePayment getPaymentModelById(Integer paymentId) {
        if (null == paymentId) {
            return null;
        }
        try {
            PePayment pePayment = pePaymentMapper.selectByPrimaryKey(paymentId);
            return pePayment;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying, so no unfiltered lookup is run. Mapper errors
     * are logged and also give null.
     */
    public PePayment getPaymentModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pePaymentMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero or several both throw.
     */
    public void delPaymentModelByCode(Map<String, Object> map) {
        // A null or empty map makes this a no-op, so a delete without a filter is never sent to
        // the mapper.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delPaymentModelByCode, applied by primary key. A null id
     * returns without deleting.
     */
    private void deletePaymentModel(Integer paymentId) throws ApiException {
        if (null == paymentId) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentMapper.deleteByPrimaryKey(paymentId);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentModel.num");
        }
    }

    /**
     * The mapper's row count is not checked here, so updating an id that no longer exists
     * completes without an error. Only a thrown mapper error becomes an ApiException.
     */
    private void updatePaymentModel(PePayment pePayment) throws ApiException {
        if (null == pePayment) {
            return;
        }
        try {
            pePaymentMapper.updateByPrimaryKeySelective(pePayment);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentModel.ex", e);
        }
    }

    /**
     * oldDataState is passed as the expected current state for the mapper. Throws when no row
     * changed, so a state that does not match is reported as an error.
     */
    private void updateStatePaymentModel(Integer paymentId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A null id or a null new state returns quietly. This differs from the count check below,
        // which throws.
        if (null == paymentId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentId", paymentId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pePaymentMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModel.ex", e);
        }
        if (i <= 0) {
            // map.toString puts the id and both states into the exception, for example
            // "{paymentId=5, dataState=2, oldDataState=1}", with key order following the HashMap.
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModel.null", map.toString());
        }
    }

    /**
     * Like the five-argument overload, this one checks the update count, so a seqno or old state
     * that matches nothing is reported as an error.
     */
    private void updateStatePaymentModelByCode(String paymentSeqno,String tenantCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        // This overload needs both seqno and tenant to be non-blank. Otherwise it is a no-op, and
        // no exception is raised.
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("paymentSeqno", paymentSeqno);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = pePaymentMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModel.null", map.toString());
        }
    }

    /**
     * Blank tenantCode is not rejected here and is passed straight to the mapper. Throws when no
     * row was updated.
     */
    private void updateStatePaymentModelByCode(String paymentSeqno, String fchannelCode, String orderBankseq,
                                               Integer dataState,String tenantCode) throws ApiException {
        // Also writes the clearing channel and bank sequence in the same mapper call as the state.
        // It passes no oldDataState, so no expected current state goes to the mapper.
        // savePaymentReorder is its caller.
        if (StringUtils.isBlank(paymentSeqno) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentSeqno", paymentSeqno);
        map.put("fchannelCode", fchannelCode);
        map.put("orderBankseq", orderBankseq);
        map.put("dataState", dataState);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = pePaymentMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentModelByCode.null", map.toString());
        }
    }

    /**
     * Mapper errors are only logged, leaving the count at 0, so they surface as the ".null"
     * exception instead of the original cause.
     */
    private void updateModelProcessByCode(String paymentOrderSeqno, String cflowNodeCode, String tenantCode, String cflowPprocessCode) {
        // The four values are not checked, so null or blank codes go to the mapper as they are.
        // The mapper's match count then decides whether this throws.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentOrderSeqno", paymentOrderSeqno);
        map.put("cflowNodeCode", cflowNodeCode);
        map.put("tenantCode", tenantCode);
        map.put("cflowPprocessCode", cflowPprocessCode);
        int i = 0;
        try {
            i = pePaymentOrderMapper.updateProcessByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.updateModelProcessByCode", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateModelProcessByCode.null");
        }
    }

    /**
     * As with updateModelProcessByCode, a mapper exception is logged and then reported as the
     * ".null" failure.
     */
    private void updateModelFchannelByCode(String fchannelCode, String orderBankseq, String paymentSeqno, String tenantCode) {
        // Sets the channel code and bank sequence on the payment row matched by seqno and tenant.
        // None of the inputs is checked before the call.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fchannelCode", fchannelCode);
        map.put("orderBankseq", orderBankseq);
        map.put("paymentSeqno", paymentSeqno);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = pePaymentMapper.updateFchannelByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.updateModelFchannelByCode", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateModelFchannelByCode.null");
        }
    }

    /**
     * Copies domain fields onto an existing row when one is given, which is how updates merge.
     * Returns null when the copy fails, and callers then pass null onward.
     */
    private PePayment makePayment(PePaymentDomain pePaymentDomain, PePayment pePayment) {
        // When a loaded row is passed, that same instance is changed and returned. updatePayment
        // depends on this so that untouched columns keep their stored values.
        if (null == pePaymentDomain) {
            return null;
        }
        if (null == pePayment) {
            pePayment = new PePayment();
        }
        try {
            // As in every call in this class, the first argument receives values and the second
            // supplies them.
            BeanUtils.copyAllPropertys(pePayment, pePaymentDomain);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePayment", e);
            return null;
        }
        return pePayment;
    }

    /**
     * Always creates a new domain. Its orderDomainList is not filled here; getPaymentByCode
     * attaches the orders afterwards through setOrderDomain.
     */
    private PePaymentDomain makePaymentDomain(PePayment pePayment) {
        if (null == pePayment) {
            return null;
        }
        PePaymentDomain pePaymentDomain = new PePaymentDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentDomain, pePayment);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentDomain", e);
            return null;
        }
        return pePaymentDomain;
    }

    /**
     * The caller's map goes straight to the mapper as the filter. Errors are logged and give null,
     * which queryPaymentPage places in its result unchanged.
     */
    private List<PePayment> queryPaymentModelPage(Map<String, Object> map) {
        try {
            List<PePayment> list = pePaymentMapper.query(map);
            return list;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.queryPaymentModel", e);
            return null;
        }
    }

    /**
     * An exception leaves the count at 0, so a failed count looks like an empty result to
     * queryPaymentPage.
     */
    private int countPayment(Map<String, Object> map) {
        int i = 0;
        try {
            i = pePaymentMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.countPayment", e);
        }
        return i;
    }

    // PePaymentOrder

    private String checkPaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) {
        // Only a null domain is reported. Any non-null order domain gives "", so
        // createPaymentOrder and updatePaymentOrder never reject one on content.
        if (null == pePaymentOrderDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Fills in dataState 0 and the timestamps only when they are missing, in the same way
     * setPaymentDefault does for headers.
     */
    private void setPaymentOrderDefault(PePaymentOrder pePaymentOrder) {
        if (null == pePaymentOrder) {
            return;
        }
        if (null == pePaymentOrder.getDataState()) {
            pePaymentOrder.setDataState(0);
        }
        Date date = getSysDate();

        if (null == pePaymentOrder.getGmtCreate()) {
            pePaymentOrder.setGmtCreate(date);
        }
        pePaymentOrder.setGmtModified(date);

        // saveList relies on this: the order seqno exists once defaults are set, before any
        // insert, so participants can reference it.
        if (StringUtils.isBlank(pePaymentOrder.getPaymentOrderSeqno())) {
            pePaymentOrder.setPaymentOrderSeqno(createUUIDString());
        }
    }

    /**
     * Same fallback as getMaxCode: a mapper error gives 0.
     */
    private int getPaymentOrderMaxCode() {
        int code = 0;
        try {
            return pePaymentOrderMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentOrderMaxCode", e);
            return code;
        }
    }

    private void setPaymentOrderUpdataDefault(PePaymentOrder pePaymentOrder) {
        if (null == pePaymentOrder) {
            return;
        }
        pePaymentOrder.setGmtModified(getSysDate());
    }

    /**
     * Inserts one order. savePaymentOtderRe reads the generated id from this object afterwards.
     */
    private void savePaymentOrderModel(PePaymentOrder pePaymentOrder) throws ApiException {
        if (null == pePaymentOrder) {
            return;
        }
        try {
            pePaymentOrderMapper.insert(pePaymentOrder);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentOrderModel.ex", e);
        }
    }

    /**
     * Used by saveList. One mapper call covers the whole list, so any failure is reported as one
     * ".ex" ApiException for the batch. An empty list does nothing.
     */
    private void saveBatchPaymentOrderModel(List<PePaymentOrder> pePaymentOrderList) throws ApiException {
        if (null == pePaymentOrderList || pePaymentOrderList.isEmpty()) {
            return;
        }
        try {
            pePaymentOrderMapper.insertBatch(pePaymentOrderList);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.saveBatchPaymentOrderModel.ex", e);
        }

    }

    /**
     * A missing row and a mapper error both give null, which updatePaymentOrder reports as "数据为空".
     */
    private PePaymentOrder getPaymentOrderModelById(Integer paymentOrderId) {
        if (null == paymentOrderId) {
            return null;
        }
        try {
            PePaymentOrder pePaymentOrder = pePaymentOrderMapper.selectByPrimaryKey(paymentOrderId);
            return pePaymentOrder;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentOrderModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by a code map. An empty map gives null, and getPaymentOrderByCode always
     * passes two keys.
     */
    public PePaymentOrder getPaymentOrderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pePaymentOrderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentOrderModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one order row is deleted. For example, a filter that matches two rows
     * throws the ".num" exception.
     */
    public void delPaymentOrderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentOrderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentOrderModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentOrderModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and requires exactly one affected row. A null id is ignored.
     */
    private void deletePaymentOrderModel(Integer paymentOrderId) throws ApiException {
        if (null == paymentOrderId) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentOrderMapper.deleteByPrimaryKey(paymentOrderId);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentOrderModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentOrderModel.num");
        }
    }

    /**
     * Like updatePaymentModel, this does not check the update count, so a stale id passes
     * silently.
     */
    private void updatePaymentOrderModel(PePaymentOrder pePaymentOrder) throws ApiException {
        if (null == pePaymentOrder) {
            return;
        }
        try {
            pePaymentOrderMapper.updateByPrimaryKeySelective(pePaymentOrder);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentOrderModel.ex", e);
        }
    }

    /**
     * Throws ".null" when no order row changed, for example when oldDataState does not match the
     * stored state.
     */
    private void updateStatePaymentOrderModel(Integer paymentOrderId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == paymentOrderId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentOrderId", paymentOrderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pePaymentOrderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentOrderModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentOrderModel.null");
        }
    }

    /**
     * Used for both creation, with a null model, and merging into a loaded row in
     * updatePaymentOrder. A copy failure gives null.
     */
    private PePaymentOrder makePaymentOrder(PePaymentOrderDomain pePaymentOrderDomain, PePaymentOrder pePaymentOrder) {
        if (null == pePaymentOrderDomain) {
            return null;
        }
        if (null == pePaymentOrder) {
            pePaymentOrder = new PePaymentOrder();
        }
        try {
            BeanUtils.copyAllPropertys(pePaymentOrder, pePaymentOrderDomain);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentOrder", e);
            return null;
        }
        return pePaymentOrder;
    }

    /**
     * Builds a fresh order domain for getPaymentOrderByCode. Participants are attached later, if
     * any exist.
     */
    private PePaymentOrderDomain makePaymentOrderDomain(PePaymentOrder pePaymentOrder) {
        if (null == pePaymentOrder) {
            return null;
        }
        PePaymentOrderDomain pePaymentOrderDomain = new PePaymentOrderDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentOrderDomain, pePaymentOrder);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentOrderDomain", e);
            return null;
        }
        return pePaymentOrderDomain;
    }

    /**
     * Errors are logged and give null. getPaymentByCode then passes that null to setOrderDomain,
     * which throws for a null or empty list.
     */
    private List<PePaymentOrder> queryPaymentOrderModelPage(Map<String, Object> map) {
        try {
            List<PePaymentOrder> list = pePaymentOrderMapper.query(map);
            return list;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.queryPaymentOrderModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPaymentOrder(Map<String, Object> map) {
        int i = 0;
        try {
            i = pePaymentOrderMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.countPaymentOrder", e);
        }
        return i;
    }

    // PePaymentParticipant

    private String checkPaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) {
        // As with orders, only null is rejected, so every non-null participant domain passes.
        if (null == pePaymentParticipantDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Fills in dataState, the timestamps and a UUID participant code only when each is missing.
     */
    private void setPaymentParticipantDefault(PePaymentParticipant pePaymentParticipant) {
        if (null == pePaymentParticipant) {
            return;
        }
        if (null == pePaymentParticipant.getDataState()) {
            pePaymentParticipant.setDataState(0);
        }
        Date date = getSysDate();

        if (null == pePaymentParticipant.getGmtCreate()) {
            pePaymentParticipant.setGmtCreate(date);
        }
        pePaymentParticipant.setGmtModified(date);

        // saveList copies this generated code back onto the participant domain, so the cached tree
        // carries the same codes as the rows.
        if (StringUtils.isBlank(pePaymentParticipant.getPaymentParticipantCode())) {
            pePaymentParticipant.setPaymentParticipantCode(createUUIDString());
        }
    }

    private int getPaymentParticipantMaxCode() {
        int code = 0;
        try {
            return pePaymentParticipantMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentParticipantMaxCode", e);
            return code;
        }
    }

    private void setPaymentParticipantUpdataDefault(PePaymentParticipant pePaymentParticipant) {
        if (null == pePaymentParticipant) {
            return;
        }
        pePaymentParticipant.setGmtModified(getSysDate());
    }

    /**
     * Single-row insert used by savePaymentParticipant, which reads the generated id back from
     * this model.
     */
    private void savePaymentParticipantModel(PePaymentParticipant pePaymentParticipant) throws ApiException {
        if (null == pePaymentParticipant) {
            return;
        }
        try {
            pePaymentParticipantMapper.insert(pePaymentParticipant);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentParticipantModel.ex", e);
        }
    }

    /**
     * One batch call for all participants of every order in a payment. A failure throws one
     * ApiException and does not say which row caused it.
     */
    private void saveBatchPaymentParticipantModel(List<PePaymentParticipant> pePaymentParticipantList)
            throws ApiException {
        if (null == pePaymentParticipantList || pePaymentParticipantList.isEmpty()) {
            return;
        }
        try {
            pePaymentParticipantMapper.insertBatch(pePaymentParticipantList);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.saveBatchPaymentParticipantModel.ex", e);
        }
    }

    /**
     * A null id or a mapper error gives null. updatePaymentParticipant turns that into "数据为空".
     */
    private PePaymentParticipant getPaymentParticipantModelById(Integer paymentParticipantId) {
        if (null == paymentParticipantId) {
            return null;
        }
        try {
            PePaymentParticipant pePaymentParticipant = pePaymentParticipantMapper
                    .selectByPrimaryKey(paymentParticipantId);
            return pePaymentParticipant;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentParticipantModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by a code map. An empty map gives null without a query.
     */
    public PePaymentParticipant getPaymentParticipantModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pePaymentParticipantMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentParticipantModelByCode", e);
            return null;
        }
    }

    /**
     * The exactly-one-row rule applies here as well: zero or several deleted rows throw ".num".
     */
    public void delPaymentParticipantModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentParticipantMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentParticipantModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentParticipantModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. Any affected-row count other than 1 throws.
     */
    private void deletePaymentParticipantModel(Integer paymentParticipantId) throws ApiException {
        if (null == paymentParticipantId) {
            return;
        }
        int i = 0;
        try {
            i = pePaymentParticipantMapper.deleteByPrimaryKey(paymentParticipantId);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentParticipantModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentParticipantModel.num");
        }
    }

    /**
     * The row count is not checked, so only a mapper exception signals failure.
     */
    private void updatePaymentParticipantModel(PePaymentParticipant pePaymentParticipant) throws ApiException {
        if (null == pePaymentParticipant) {
            return;
        }
        try {
            pePaymentParticipantMapper.updateByPrimaryKeySelective(pePaymentParticipant);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentParticipantModel.ex", e);
        }
    }

    /**
     * Throws ".null" when no participant row changed, for example on a state mismatch.
     */
    private void updateStatePaymentParticipantModel(Integer paymentParticipantId, Integer dataState,
                                                    Integer oldDataState) throws ApiException {
        if (null == paymentParticipantId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentParticipantId", paymentParticipantId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pePaymentParticipantMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentParticipantModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentParticipantModel.null");
        }
    }

    /**
     * Creates a new participant or merges into a loaded one. A copy failure gives null, which
     * saveList skips.
     */
    private PePaymentParticipant makePaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain,
                                                        PePaymentParticipant pePaymentParticipant) {
        if (null == pePaymentParticipantDomain) {
            return null;
        }
        if (null == pePaymentParticipant) {
            pePaymentParticipant = new PePaymentParticipant();
        }
        try {
            BeanUtils.copyAllPropertys(pePaymentParticipant, pePaymentParticipantDomain);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentParticipant", e);
            return null;
        }
        return pePaymentParticipant;
    }

    /**
     * Also serves setOrderDomain and getPaymentOrderByCode, which filter by payment or order seqno
     * plus tenant. Errors are logged and give null.
     */
    private List<PePaymentParticipant> queryPaymentParticipantModelPage(Map<String, Object> map) {
        try {
            List<PePaymentParticipant> list = pePaymentParticipantMapper.query(map);
            return list;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.queryPaymentParticipantModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and gives 0.
     */
    private int countPaymentParticipant(Map<String, Object> map) {
        int i = 0;
        try {
            i = pePaymentParticipantMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.countPaymentParticipant", e);
        }
        return i;
    }

    // pePaymentReorder

    private String checkPaymentReorder(PePaymentReorderDomain pePaymentReorderDomain) {
        // Only null is rejected, so savePaymentReorder and updatePaymentReorder accept any
        // non-null reorder domain.
        if (null == pePaymentReorderDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Defaults paymentReorderState to 0 in addition to the usual defaults, and generates a UUID
     * code when it is blank.
     */
    private void setPaymentReorderDefault(PePaymentReorder pePaymentReorder) {
        if (null == pePaymentReorder) {
            return;
        }
        if (null == pePaymentReorder.getDataState()) {
            pePaymentReorder.setDataState(0);
        }
        if (null == pePaymentReorder.getGmtCreate()) {
            // getSysDate is called separately for gmtCreate and gmtModified, so on a new row the
            // two can differ by a few milliseconds.
            pePaymentReorder.setGmtCreate(this.getSysDate());
        }
        // A reorder state of 0 is filled in only when none was given. This is separate from
        // dataState, which callBack sends as orderState.
        if (null == pePaymentReorder.getPaymentReorderState()) {
            pePaymentReorder.setPaymentReorderState(0);
        }
        pePaymentReorder.setGmtModified(this.getSysDate());
        // callBack sends paymentReorderCode to the target, so this generated code is what the
        // receiving side sees.
        if (StringUtil.isBlank(pePaymentReorder.getPaymentReorderCode())) {
            pePaymentReorder.setPaymentReorderCode(createUUIDString());
        }
    }

    /**
     * Returns the reorder mapper's max code, or 0 after a logged error.
     */
    private int getPaymentReorderMaxCode() {
        int code = 0;
        try {
            return pePaymentReorderMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentReorderMaxCode", e);
            return code;
        }
    }

    private void setPaymentReorderUpdataDefault(PePaymentReorder pePaymentReorder) {
        if (null == pePaymentReorder) {
            return;
        }
        pePaymentReorder.setGmtModified(this.getSysDate());
    }

    /**
     * Single insert used by savePaymentReorder. Errors become an ApiException with key ".ex".
     */
    private void savePaymentReorderModel(PePaymentReorder pePaymentReorder) throws ApiException {
        if (null == pePaymentReorder) {
            return;
        }
        try {
            this.pePaymentReorderMapper.insert(pePaymentReorder);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentReorderModel.ex", e);
        }
    }

    /**
     * savePaymentReorderList uses this for its batch. Every row is inserted before any callback is
     * attempted.
     */
    private void savePaymentReorderBatchModel(List<PePaymentReorder> pePaymentReorderList) throws ApiException {
        if (null == pePaymentReorderList || pePaymentReorderList.isEmpty()) {
            return;
        }
        try {
            this.pePaymentReorderMapper.insertBatch(pePaymentReorderList);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentReorderModel.ex", e);
        }
    }

    /**
     * The parameter is the reorder row's primary key. A null key or a lookup error gives null.
     */
    private PePaymentReorder getPaymentReorderModelById(Integer pePaymentorderId) {
        if (null == pePaymentorderId) {
            return null;
        }
        try {
            PePaymentReorder pePaymentReorder = this.pePaymentReorderMapper.selectByPrimaryKey(pePaymentorderId);
            return pePaymentReorder;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentReorderModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by a code map. An empty map returns null.
     */
    public PePaymentReorder getPaymentReorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pePaymentReorderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.getPaymentReorderModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one reorder row must be deleted, otherwise ".num" is thrown.
     */
    public void delPaymentReorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pePaymentReorderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentReorderModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.delPaymentReorderModelByCode.num");
        }
    }

    /**
     * Deletes by primary key with the same one-row check.
     */
    private void deletePaymentReorderModel(Integer pePaymentorderId) throws ApiException {
        if (null == pePaymentorderId) {
            return;
        }
        int i = 0;
        try {
            i = this.pePaymentReorderMapper.deleteByPrimaryKey(pePaymentorderId);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentReorderModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PePaymentServiceImpl.deletePaymentReorderModel.num");
        }
    }

    /**
     * The count is unchecked, so updatePaymentReorder succeeds even if the row vanished after it
     * was loaded.
     */
    private void updatePaymentReorderModel(PePaymentReorder pePaymentReorder) throws ApiException {
        if (null == pePaymentReorder) {
            return;
        }
        try {
            this.pePaymentReorderMapper.updateByPrimaryKeySelective(pePaymentReorder);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentReorderModel.ex", e);
        }
    }

    /**
     * The id is placed under the key "paymentReorderId". Zero changed rows throw ".null".
     */
    private void updateStatePaymentReorderModel(Integer pePaymentorderId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == pePaymentorderId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentReorderId", pePaymentorderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pePaymentReorderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentReorderModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateStatePaymentReorderModel.null");
        }
    }

    /**
     * Overload for PePaymentReorderDomain, used by savePaymentReorder with a null model and by
     * updatePaymentReorder with a loaded one.
     */
    private PePaymentReorder makePaymentReorder(PePaymentReorderDomain pePaymentReorderDomain,
                                                PePaymentReorder pePaymentReorder) {
        if (null == pePaymentReorderDomain) {
            return null;
        }
        if (null == pePaymentReorder) {
            pePaymentReorder = new PePaymentReorder();
        }
        try {
            BeanUtils.copyAllPropertys(pePaymentReorder, pePaymentReorderDomain);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentReorder", e);
            return null;
        }
        return pePaymentReorder;
    }

    /**
     * Overload for PeReorderDomain, used only by savePaymentReorderList. The copy logic is the
     * same.
     */
    private PePaymentReorder makePaymentReorder(PeReorderDomain pePaymentReorderDomain,
                                                PePaymentReorder pePaymentReorder) {
        if (null == pePaymentReorderDomain) {
            return null;
        }
        if (null == pePaymentReorder) {
            pePaymentReorder = new PePaymentReorder();
        }
        try {
            BeanUtils.copyAllPropertys(pePaymentReorder, pePaymentReorderDomain);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makePaymentReorder", e);
            return null;
        }
        return pePaymentReorder;
    }

    /**
     * Mapper errors are logged and give null instead of throwing.
     */
    private List<PePaymentReorder> queryPaymentReorderModelPage(Map<String, Object> map) {
        try {
            List<PePaymentReorder> list = this.pePaymentReorderMapper.query(map);
            return list;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.queryPaymentReorderModel", e);
            return null;
        }
    }

    /**
     * Count errors give 0.
     */
    private int countPaymentReorder(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pePaymentReorderMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.countPaymentReorder", e);
        }
        return i;
    }

    /**
     * Returns the header model, not the tree. The caller's domain is also changed: it gains the
     * payment id, the seqno and, on every order and participant, the generated seqnos and codes.
     */
    public PePayment savePayment(PePaymentDomain pePaymentDomain) throws ApiException {
        return savePaymentBatch(pePaymentDomain);
    }

    /**
     * Creates the payment header, its orders and their participants in one pass, then caches the
     * full domain under "PEPAYMENT_CACHE-<paymentSeqno>-<tenantCode>" for 43200 seconds (12
     * hours). The header is inserted first because its generated id and seqno are copied back onto
     * the domain before the child rows are built.
     */
    private PePayment savePaymentBatch(PePaymentDomain pePaymentDomain) {
        // The end time is taken before the cache write, so the logged duration covers validation
        // and the inserts but not caching.
        long s=System.currentTimeMillis();
        String msg = checkPayment(pePaymentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.savePayment.checkPayment", msg);
        }
        // A new model is built from the domain. Any id already on the domain is copied too.
        PePayment pePayment = makePayment(pePaymentDomain, null);
        setPaymentDefault(pePayment);
        savePaymentModel(pePayment);
        // Copied back so that saveList stamps every order and participant with the seqno the
        // header actually carries, including one generated by setPaymentDefault.
        pePaymentDomain.setPaymentId(pePayment.getPaymentId());
        pePaymentDomain.setPaymentSeqno(pePayment.getPaymentSeqno());
        // Orders and participants are written only after the header row exists, so they can carry
        // its seqno.
        saveList(pePaymentDomain);
        long e=System.currentTimeMillis();
        // The key format must match getPaymentCacheByCode exactly, or reads there will miss this
        // entry and fall back to the database.
        String cacheKey = PEPAYMENT_CACHE + "-" + pePayment.getPaymentSeqno() + "-" + pePayment.getTenantCode();
        // pePaymentDomain cannot be null here, since checkPayment would already have rejected it,
        // so the cache write always runs.
        if(null != pePaymentDomain){
            DisUtil.setJson(cacheKey,pePaymentDomain, 43200);
        }
        logger.error("========savePaymentBatch=========>"+(e-s));

        return pePayment;
    }

    /**
     * Builds every order and participant row in memory and then inserts them in two batches. An
     * order with no participants throws before anything is inserted, but the payment header has
     * already been saved by the caller at that point.
     */
    private PePaymentDomain saveList(PePaymentDomain pePaymentDomain) {
        if (null == pePaymentDomain) {
            throw new ApiException("pe.PePaymentServiceImpl.saveList.null", "null");
        }
        List<PePaymentOrderDomain> orderDomainList = pePaymentDomain.getOrderDomainList();
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            throw new ApiException("pe.PePaymentServiceImpl.saveList.null", "null");
        }
        List<PePaymentOrder> pePaymentOrderList = new ArrayList<>();
        List<PePaymentParticipant> pePaymentParticipantList = new ArrayList<>();
        for (PePaymentOrderDomain pePaymentOrderDomain : orderDomainList) {
            // Orders inherit seqno and tenant from the header. Any values the caller set on the
            // order domain are overwritten.
            pePaymentOrderDomain.setPaymentSeqno(pePaymentDomain.getPaymentSeqno());
            pePaymentOrderDomain.setTenantCode(pePaymentDomain.getTenantCode());
            // createPaymentOrder validates the order and fills its defaults but does not insert
            // it; the insert happens in the batch below.
            PePaymentOrder pePaymentOrder = createPaymentOrder(pePaymentOrderDomain);
            // The order seqno is fixed here, before any insert, so participants below can point at
            // it even though the order row is not written until the batch insert.
            pePaymentOrderDomain.setPaymentOrderSeqno(pePaymentOrder.getPaymentOrderSeqno());
            pePaymentOrderList.add(pePaymentOrder);
            List<PePaymentParticipantDomain> participantDomainList = pePaymentOrderDomain.getParticipantDomainList();
            if (null == participantDomainList || participantDomainList.isEmpty()) {
                throw new ApiException("pe.PePaymentServiceImpl.saveList.participantDomainList", "null");
            }
            for (PePaymentParticipantDomain pePaymentParticipantDomain : participantDomainList) {
                pePaymentParticipantDomain.setPaymentSeqno(pePaymentDomain.getPaymentSeqno());
                pePaymentParticipantDomain.setTenantCode(pePaymentDomain.getTenantCode());
                // Each participant is tied to its order through the order seqno generated in
                // memory just above.
                pePaymentParticipantDomain.setPaymentOrderSeqno(pePaymentOrder.getPaymentOrderSeqno());
                PePaymentParticipant pePaymentParticipant = createPaymentParticipant(pePaymentParticipantDomain);
                // createPaymentParticipant returns null only when the bean copy fails; such a
                // participant is skipped silently rather than aborting the save.
                if(null==pePaymentParticipant){
                    continue;
                }
                // The generated code is written back so that the domain cached by savePaymentBatch
                // matches the stored row.
                pePaymentParticipantDomain.setPaymentParticipantCode(pePaymentParticipant.getPaymentParticipantCode());
                pePaymentParticipantList.add(pePaymentParticipant);
            }
        }
        // Orders are inserted before participants. Both batches are skipped when empty, though the
        // loop above guarantees orders are never empty.
        saveBatchPaymentOrderModel(pePaymentOrderList);
        saveBatchPaymentParticipantModel(pePaymentParticipantList);

        return pePaymentDomain;
    }

    /**
     * Replaces the order's participant list with domain copies. A missing or empty list throws, so
     * every order read through setOrderDomain must have at least one participant row.
     */
    private void setParticipantDomain(PePaymentOrderDomain pePaymentOrderDomain,
                                      List<PePaymentParticipant> pePaymentParticipantList) {
        if (null == pePaymentOrderDomain || null == pePaymentParticipantList || pePaymentParticipantList.isEmpty()) {
            throw new ApiException("pe.PePaymentServiceImpl.setParticipantDomain.null", "null");
        }
        List<PePaymentParticipantDomain> participantDomainList = new ArrayList<PePaymentParticipantDomain>();
        for (PePaymentParticipant pePaymentParticipant : pePaymentParticipantList) {
            // makeParticipant returns null if a copy fails, and that null is still added to the
            // list.
            participantDomainList.add(makeParticipant(pePaymentParticipant));
        }
        pePaymentOrderDomain.setParticipantDomainList(participantDomainList);
    }

    /**
     * Copies a participant row into a new domain. A copy failure is logged and gives null.
     */
    private PePaymentParticipantDomain makeParticipant(PePaymentParticipant pePaymentParticipant) {
        if (null == pePaymentParticipant) {
            return null;
        }
        PePaymentParticipantDomain pePaymentParticipantDomain = new PePaymentParticipantDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentParticipantDomain, pePaymentParticipant);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makeParticipant", e);
            return null;
        }
        return pePaymentParticipantDomain;
    }

    /**
     * Rebuilds the order tree for a loaded payment. All participants of the payment are fetched in
     * one query and grouped by paymentOrderSeqno, instead of one query per order. An order whose
     * seqno has no participants makes setParticipantDomain throw.
     */
    private void setOrderDomain(PePaymentDomain pePaymentDomain, List<PePaymentOrder> pePaymentOrderList) {
        if (null == pePaymentOrderList || pePaymentOrderList.isEmpty()) {
            // An empty order list means the header exists without orders; the seqno is logged
            // before throwing so the broken payment can be traced.
            this.logger.error("pe.PePaymentServiceImpl.getPaymentByCode.pePaymentDomain.getPaymentSeqno()",
                    pePaymentDomain.getPaymentSeqno());
            throw new ApiException("pe.PePaymentServiceImpl.setOrderDomain.null", "null");
        }
        List<PePaymentOrderDomain> orderDomainList = new ArrayList<PePaymentOrderDomain>();
        Map<String, Object> map = new HashMap<>();
        // Participants are fetched for the whole payment, by seqno and tenant, and not for each
        // order.
        map.put("paymentSeqno",pePaymentDomain.getPaymentSeqno());
        map.put("tenantCode",pePaymentDomain.getTenantCode());
        List<PePaymentParticipant> pePaymentParticipantList = this.queryPaymentParticipantModelPage(map);
        // Groups by order seqno. For example, P1 and P2 on order A and P3 on order B become
        // {A=[P1,P2], B=[P3]}, and each order then takes its own list by key.
        Map<String, List<PePaymentParticipant> > listmap=new HashMap<>();
        if (ListUtil.isNotEmpty(pePaymentParticipantList)) {
            List<PePaymentParticipant> relist=null;
            for (PePaymentParticipant pePaymentParticipant : pePaymentParticipantList) {
                // Participants with a null paymentOrderSeqno end up grouped under the null key and
                // are never matched to an order.
                relist=listmap.get(pePaymentParticipant.getPaymentOrderSeqno());
                if(null==relist) {
                    relist=new ArrayList<>();
                    listmap.put(pePaymentParticipant.getPaymentOrderSeqno(),relist);
                }
                relist.add(pePaymentParticipant);
            }
        }
        for (PePaymentOrder pePaymentOrder : pePaymentOrderList) {
            // makeOrder returns null on a copy failure, and setParticipantDomain then throws
            // because its order argument is null.
            PePaymentOrderDomain pePaymentOrderDomain = makeOrder(pePaymentOrder);
            setParticipantDomain(pePaymentOrderDomain,listmap.get(pePaymentOrder.getPaymentOrderSeqno()));
            orderDomainList.add(pePaymentOrderDomain);
        }
        // Replaces any order list already on the domain with the one rebuilt from the database.
        pePaymentDomain.setOrderDomainList(orderDomainList);
    }

    private PePaymentOrderDomain makeOrder(PePaymentOrder pePaymentOrder) {
        if (null == pePaymentOrder) {
            return null;
        }
        PePaymentOrderDomain pePaymentOrderDomain = new PePaymentOrderDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentOrderDomain, pePaymentOrder);
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.makeOrder", e);
            return null;
        }
        return pePaymentOrderDomain;
    }

    /**
     * Public wrapper. Zero changed rows, such as a wrong oldDataState, throw ".null".
     */
    public void updatePaymentState(Integer paymentId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePaymentModel(paymentId, dataState, oldDataState);
    }

    /**
     * Public wrapper over the four-argument by-code state update. It is a no-op when the seqno,
     * the tenant or the state is missing.
     */
    public void updatePaymentStateByCode(String paymentSeqno,String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePaymentModelByCode(paymentSeqno,tenantCode, dataState, oldDataState);
    }

    public void updatePayment(PePaymentDomain pePaymentDomain) throws ApiException {
        // checkPayment
        String msg = checkPayment(pePaymentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePayment.checkPayment", msg);
        }
        // A null paymentId on the domain gives null here, which is reported as "数据为空".
        PePayment oldPePayment = getPaymentModelById(pePaymentDomain.getPaymentId());
        if (null == oldPePayment) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePayment.null", "数据为空");
        }
        // Domain values overwrite the loaded row, which is then written back. Orders and
        // participants on the domain are not touched.
        PePayment pePayment = makePayment(pePaymentDomain, oldPePayment);
        setPaymentUpdataDefault(pePayment);
        updatePaymentModel(pePayment);
    }

    /**
     * Returns the raw header row, or null when the id is null, missing or the lookup fails.
     */
    public PePayment getPayment(Integer paymentId) {
        return getPaymentModelById(paymentId);
    }

    /**
     * Returns null for blank keys or a missing header. Otherwise the full tree is returned, or an
     * exception is thrown when orders or participants are missing.
     */
    @Override
    public PePaymentDomain getPaymentByCode(String paymentSeqno, String tenantCode) {
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paymentSeqno", paymentSeqno);
        map.put("tenantCode", tenantCode);
        // The header is fetched by seqno and tenant. makePaymentDomain turns a null row into a
        // null domain.
        PePayment pePayment = this.getPaymentModelByCode(map);
        PePaymentDomain pePaymentDomain = makePaymentDomain(pePayment);
        if (null == pePaymentDomain) {
            // The lookup keys are logged as JSON, for example
            // {"paymentSeqno":"S1","tenantCode":"T1"}, so a missing header can be traced.
            this.logger.error("pe.PePaymentServiceImpl.getPaymentByCode.map", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // The same seqno and tenant map is reused as the order query filter.
        List<PePaymentOrder> pePaymentOrderList = this.queryPaymentOrderModelPage(map);
        setOrderDomain(pePaymentDomain, pePaymentOrderList);
        return pePaymentDomain;
    }

    /**
     * Prefix for the payment tree cache. For seqno S1 and tenant T1 the key is
     * "PEPAYMENT_CACHE-S1-T1".
     */
    public static String PEPAYMENT_CACHE = "PEPAYMENT_CACHE";

    /**
     * Read-through cache. On a hit the entry is written again, which restarts its 12-hour
     * lifetime. On a miss the database tree is cached. A null result is not cached, so a missing
     * payment hits the database on every call.
     */
    @Override
    public PePaymentDomain getPaymentCacheByCode(String paymentSeqno, String tenantCode) {
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // Must stay identical to the key built in savePaymentBatch.
        String cacheKey = PEPAYMENT_CACHE + "-" + paymentSeqno + "-" + tenantCode;
        // A hit is read back as a PePaymentDomain, including whatever order tree was stored with
        // it.
        PePaymentDomain pePaymentDomain = (PePaymentDomain)DisUtil.getObjectJson(cacheKey,PePaymentDomain.class);
        if (null == pePaymentDomain) {
            // On a miss the tree is rebuilt from the database. That call can throw when orders or
            // participants are missing, and the exception passes straight through this method.
            pePaymentDomain = getPaymentByCode(paymentSeqno, tenantCode);
        }
        if(null != pePaymentDomain){
            DisUtil.setJson(cacheKey,pePaymentDomain, 43200);
        }

        return pePaymentDomain;
    }

    /**
     * Returns only the header row, with no orders or participants. Blank keys give null.
     */
    public PePayment getPaymentModeByCode(String paymentSeqno, String tenantCode) {
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paymentSeqno", paymentSeqno);
        map.put("tenantCode", tenantCode);
        PePayment pePayment = this.getPaymentModelByCode(map);
        return pePayment;
    }

    /**
     * The argument order differs from the private helper: cflowPprocessCode comes first here but
     * last there.
     */
    public void updateProcessByCode(String cflowPprocessCode, String cflowNodeCode, String paymentOrderSeqno, String tenantCode) {
        // Updates the process node of one payment order. The helper throws when no order row
        // matches.
        updateModelProcessByCode(paymentOrderSeqno, cflowNodeCode, tenantCode, cflowPprocessCode);
    }

    /**
     * Sets the channel code and bank sequence on a payment. It throws when no payment matches the
     * seqno and tenant.
     */
    public void updatePaymentFchannelByCode(String fchannelCode, String orderBankseq, String paymentSeqno, String tenantCode) {
        updateModelFchannelByCode(fchannelCode, orderBankseq, paymentSeqno, tenantCode);
    }

    /**
     * Exactly one row must be deleted, otherwise ".num" is thrown. Orders and participants are not
     * deleted here.
     */
    public void deletePayment(Integer paymentId) throws ApiException {
        deletePaymentModel(paymentId);
    }

    /**
     * The count runs as a separate query with the same map, so the total may differ from the list
     * if rows change in between. A failing query yields a null list or a count of 0 rather than an
     * error.
     */
    public QueryResult<PePayment> queryPaymentPage(Map<String, Object> map) {
        List<PePayment> pePaymentList = queryPaymentModelPage(map);
        QueryResult<PePayment> queryResult = new QueryResult<PePayment>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPayment(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pePaymentList);
        return queryResult;
    }

    /**
     * After this returns, the caller's domain carries the generated order id and seqno.
     */
    public void savePaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) throws ApiException {
        savePaymentOtderRe(pePaymentOrderDomain);
    }

    /**
     * Unlike saveList, this inserts the single order immediately and copies its generated id back
     * to the caller's domain.
     */
    private PePaymentOrder savePaymentOtderRe(PePaymentOrderDomain pePaymentOrderDomain) {
        // Validation and defaults come from createPaymentOrder, the same path saveList uses. Here
        // the insert follows at once.
        PePaymentOrder pePaymentOrder = createPaymentOrder(pePaymentOrderDomain);
        savePaymentOrderModel(pePaymentOrder);
        pePaymentOrderDomain.setPaymentOrderId(pePaymentOrder.getPaymentOrderId());
        pePaymentOrderDomain.setPaymentOrderSeqno(pePaymentOrder.getPaymentOrderSeqno());
        return pePaymentOrder;
    }

    /**
     * Shared by saveList and savePaymentOrder. It only builds the model and does not write to the
     * database.
     */
    private PePaymentOrder createPaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) {
        // checkPaymentOrder
        String msg = checkPaymentOrder(pePaymentOrderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentOrder.checkPaymentOrder", msg);
        }
        PePaymentOrder pePaymentOrder = makePaymentOrder(pePaymentOrderDomain, null);
        setPaymentOrderDefault(pePaymentOrder);
        return pePaymentOrder;
    }

    /**
     * Public wrapper. Zero changed order rows throw ".null".
     */
    public void updatePaymentOrderState(Integer paymentOrderId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePaymentOrderModel(paymentOrderId, dataState, oldDataState);
    }

    /**
     * Loads the current order by its id, merges the domain onto it, refreshes gmtModified and
     * writes it back.
     */
    public void updatePaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) throws ApiException {
        // checkPaymentOrder
        String msg = checkPaymentOrder(pePaymentOrderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentOrder.checkPaymentOrder", msg);
        }
        // A null order id or a missing row is reported as "数据为空".
        PePaymentOrder oldPePaymentOrder = getPaymentOrderModelById(pePaymentOrderDomain.getPaymentOrderId());
        if (null == oldPePaymentOrder) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentOrder.null", "数据为空");
        }
        PePaymentOrder pePaymentOrder = makePaymentOrder(pePaymentOrderDomain, oldPePaymentOrder);
        setPaymentOrderUpdataDefault(pePaymentOrder);
        updatePaymentOrderModel(pePaymentOrder);
    }

    /**
     * Returns the raw order row, or null when the id is null, missing or the lookup fails.
     */
    public PePaymentOrder getPaymentOrder(Integer paymentOrderId) {
        return getPaymentOrderModelById(paymentOrderId);
    }

    /**
     * Unlike getPaymentByCode, an order with no participants is returned as is, without throwing.
     * The same map serves as the participant filter, so only participants of this order and tenant
     * are attached.
     */
    public PePaymentOrderDomain getPaymentOrderByCode(String paymentOrderSeqno, String tenantCode) {
        // The inputs are not checked, so a null seqno or tenant still goes into the map, and the
        // lookup runs because the map is never empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentOrderSeqno", paymentOrderSeqno);
        map.put("tenantCode", tenantCode);
        PePaymentOrder pePaymentOrder = getPaymentOrderModelByCode(map);
        PePaymentOrderDomain pePaymentOrderDomain = makePaymentOrderDomain(pePaymentOrder);
        if (null == pePaymentOrderDomain) {
            return null;
        }
        // The same seqno and tenant map limits the participants to this order.
        List<PePaymentParticipant> plist = queryPaymentParticipantModelPage(map);
        if (null == plist || plist.isEmpty()) {
            return pePaymentOrderDomain;
        }
        setParticipantDomain(pePaymentOrderDomain, plist);
        return pePaymentOrderDomain;

    }

    /**
     * Deletes one order by id with the exactly-one-row check. Its participants are not deleted.
     */
    public void deletePaymentOrder(Integer paymentOrderId) throws ApiException {
        deletePaymentOrderModel(paymentOrderId);
    }

    /**
     * Same pattern as queryPaymentPage: the list and the count are separate queries over the same
     * map.
     */
    public QueryResult<PePaymentOrder> queryPaymentOrderPage(Map<String, Object> map) {
        List<PePaymentOrder> pePaymentOrderList = queryPaymentOrderModelPage(map);
        QueryResult<PePaymentOrder> queryResult = new QueryResult<PePaymentOrder>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPaymentOrder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pePaymentOrderList);
        return queryResult;
    }

    /**
     * Builds, inserts, then copies the generated id and participant code back onto the caller's
     * domain.
     */
    public void savePaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) throws ApiException {
        PePaymentParticipant pePaymentParticipant = createPaymentParticipant(pePaymentParticipantDomain);
        savePaymentParticipantModel(pePaymentParticipant);
        pePaymentParticipantDomain.setPaymentParticipantId(pePaymentParticipant.getPaymentParticipantId());
        pePaymentParticipantDomain.setPaymentParticipantCode(pePaymentParticipant.getPaymentParticipantCode());
    }

    /**
     * Shared by saveList and savePaymentParticipant. It validates and fills defaults but does not
     * insert.
     */
    private PePaymentParticipant createPaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) {
        // checkPaymentParticipant
        String msg = checkPaymentParticipant(pePaymentParticipantDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentParticipant.checkPaymentParticipant", msg);
        }
        PePaymentParticipant pePaymentParticipant = makePaymentParticipant(pePaymentParticipantDomain, null);
        setPaymentParticipantDefault(pePaymentParticipant);
        return pePaymentParticipant;
    }

    /**
     * Public wrapper. Zero changed participant rows throw ".null".
     */
    public void updatePaymentParticipantState(Integer paymentParticipantId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStatePaymentParticipantModel(paymentParticipantId, dataState, oldDataState);
    }

    /**
     * Merges the domain into the stored participant row and refreshes gmtModified before writing
     * it back.
     */
    public void updatePaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) throws ApiException {
        // checkPaymentParticipant
        String msg = checkPaymentParticipant(pePaymentParticipantDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentParticipant.checkPaymentParticipant", msg);
        }
        PePaymentParticipant oldPePaymentParticipant = getPaymentParticipantModelById(
                pePaymentParticipantDomain.getPaymentParticipantId());
        if (null == oldPePaymentParticipant) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentParticipant.null", "数据为空");
        }
        PePaymentParticipant pePaymentParticipant = makePaymentParticipant(pePaymentParticipantDomain,
                oldPePaymentParticipant);
        setPaymentParticipantUpdataDefault(pePaymentParticipant);
        updatePaymentParticipantModel(pePaymentParticipant);
    }

    /**
     * Returns the raw participant row, or null when the id is null, missing or the lookup fails.
     */
    public PePaymentParticipant getPaymentParticipant(Integer paymentParticipantId) {
        return getPaymentParticipantModelById(paymentParticipantId);
    }

    /**
     * Deletes one participant by id. Any affected-row count other than 1 throws.
     */
    public void deletePaymentParticipant(Integer paymentParticipantId) throws ApiException {
        deletePaymentParticipantModel(paymentParticipantId);
    }

    /**
     * The list and the count are queried separately with the same filter map.
     */
    public QueryResult<PePaymentParticipant> queryPaymentParticipantPage(Map<String, Object> map) {
        List<PePaymentParticipant> pePaymentParticipantList = queryPaymentParticipantModelPage(map);
        QueryResult<PePaymentParticipant> queryResult = new QueryResult<PePaymentParticipant>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPaymentParticipant(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pePaymentParticipantList);
        return queryResult;
    }

    /**
     * Saves the reorder row first, then optionally updates the payment state from the JSON in
     * paymentReorderMemo, and finally notifies the callback URL unless the memo's call flag is
     * "false".
     */
    public CallbackResult savePaymentReorder(PePaymentReorderDomain pePaymentReorderDomain) throws ApiException {
        // checkPaymentReorder
        String msg = checkPaymentReorder(pePaymentReorderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentReorder.checkPaymentReorder", msg);
        }
        // The reorder row is inserted before the memo is read, so it is stored even when the state
        // update below throws.
        PePaymentReorder pePaymentReorder = makePaymentReorder(pePaymentReorderDomain, null);
        setPaymentReorderDefault(pePaymentReorder);
        savePaymentReorderModel(pePaymentReorder);
        //修改上级订单状态
        String remsg= pePaymentReorder.getPaymentReorderMemo();
        // The callback runs by default. Only an explicit "false" in the memo's call entry turns it
        // off.
        boolean callflag = true;
        // The memo is treated as a PayengineForm JSON only when it is non-blank. The state update
        // happens only when both callmap and channelRestForm are present.
        if(StringUtils.isNotBlank(remsg)) {
            // The memo is parsed as a PayengineForm. A memo that is not that JSON gives a null
            // form if the binder returns null, and the state update is then skipped.
            PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder()
                    .getJsonToObject(remsg, PayengineForm.class);
            if(null!=payengineForm&&null!=payengineForm.getCallmap()&&null!=payengineForm.getChannelRestForm()) {
                // "paymentstate" must be a non-blank numeric string. Blank throws, and a
                // non-numeric value fails in Integer.valueOf.
                String dataStateStr = (String) payengineForm.getCallmap().get("paymentstate");
                if (StringUtils.isBlank(dataStateStr))
                    throw new ApiException("pe.PePaymentServiceImpl.savePaymentReorder.paymentstate", "");
                // For example, paymentstate "2" becomes 2, which is the new dataState passed with
                // the channel fields.
                Integer dataState =Integer.valueOf( dataStateStr);
                String channelClearFchannel	=null;
			String orderBankseq	=null;
                if (null!=payengineForm.getChannelRestForm()) {
                    channelClearFchannel= payengineForm.getChannelRestForm()
                            .getChannelClearFchannel();
                    // The channel may send the literal text "null", which is mapped to a real null
                    // before it is stored.
                    if ("null".equals(channelClearFchannel)) {
                        channelClearFchannel = null;
                    }
                    orderBankseq=payengineForm.getChannelRestForm()
                            .getChannelClearSeqno();
                }
                // Throws when no payment row matches, so the saved reorder row and the missing
                // state change are left to the surrounding transaction handling.
                updateStatePaymentModelByCode(pePaymentReorder.getPaymentSeqno(),channelClearFchannel,orderBankseq,dataState, pePaymentReorder.getTenantCode() );
                // Only the exact string "false" suppresses the callback; any other value, or no
                // value, keeps it.
                if(StringUtils.isNotBlank((String)payengineForm.getCallmap().get("call"))) {
                    if("false".equals(payengineForm.getCallmap().get("call"))) {
                        callflag = false;
                    }
                }
            }
        }
        // Starts as null. callBack also returns null when the reorder has no URL, so this method
        // can return null.
        CallbackResult callbackResult=null;
        if(callflag) {
            callbackResult=callBack(pePaymentReorder);
        }else {
            // When the callback is suppressed, success is reported without contacting the URL.
            callbackResult=CallbackResult.SUCCESS;
        }
        return callbackResult;
    }

    /**
     * Returns null, not FAIL, when no callback URL is set, so callers must handle a null result.
     * An empty response body counts as success. A body that cannot be parsed gives FAIL.
     */
    private CallbackResult callBack(PePaymentReorder pePaymentReorder) {
        // The check is made before any request is built, so a reorder without a URL is only
        // logged.
        if (StringUtils.isBlank(pePaymentReorder.getPaymentReorderUrl())) {
            logger.error("pe.PePaymentServiceImpl.callBack.null");
            return null;
        }
        // 回调反馈地址
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // paramMap is the request sent out, and map holds the payload fields that are serialised
        // into it.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno", pePaymentReorder.getPtradeSeqno());// 交易订单流水
        map.put("paymentSeqno", pePaymentReorder.getPaymentSeqno());// 支付任务编号
        map.put("paymentReorderCode", pePaymentReorder.getPaymentReorderCode());// 反馈编码
        map.put("partnerCode", pePaymentReorder.getPartnerCode());// 合作伙伴
        map.put("paymentOrderSeqno", pePaymentReorder.getPaymentOrderSeqno());// 支付指令编号
        map.put("paymentReorderMemo", pePaymentReorder.getPaymentReorderMemo());// 结果描述
        map.put("tenantCode", pePaymentReorder.getTenantCode());// 租户
        // orderState is the reorder row's dataState, which setPaymentReorderDefault sets to 0 when
        // none was given.
        map.put("orderState", pePaymentReorder.getDataState());// 处理状态

        // The target receives a single parameter "map" holding the JSON string of the fields
        // above.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // internalInvoke comes from BaseServiceImpl and returns the response body as a string,
        // which is parsed below.
        String jsonResult = internalInvoke(pePaymentReorder.getPaymentReorderUrl(), paramMap);
        // A blank response keeps this default, so an empty body is treated as success.
        CallbackResult callbackResult = CallbackResult.SUCCESS;
        if (StringUtils.isNotBlank(jsonResult)) {
            callbackResult = (CallbackResult) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult,
                    CallbackResult.class);
            if (callbackResult == null) {
                logger.error("pe.PePaymentServiceImpl.callBack", "callbackResult is null");
                return CallbackResult.FAIL;
            }
        }
        // Both the parsed result and the default SUCCESS go through polish before they are
        // returned.
        return callbackResult.polish();
    }

    /**
     * Inserts all reorders in one batch before any callback. Callback results are ignored, so a
     * failing target does not roll back or stop later callbacks. Unlike savePaymentReorder, no
     * payment state is updated here.
     */
    @Override
    public void savePaymentReorderList(List<PeReorderDomain> peReorderDomainList) throws ApiException {
        // A null or empty list throws before anything is written.
        if (null == peReorderDomainList || peReorderDomainList.isEmpty()) {
            throw new ApiException("pe.PePaymentServiceImpl.savePaymentReorderList.null", "null");
        }

        List<PePaymentReorder> pePaymentReorderList = new ArrayList<>();
        for (PeReorderDomain peReorderDomain : peReorderDomainList) {
            // Uses the PeReorderDomain overload. Defaults are set for each row before the batch
            // insert.
            PePaymentReorder pePaymentReorder = makePaymentReorder(peReorderDomain, null);
            setPaymentReorderDefault(pePaymentReorder);
            pePaymentReorderList.add(pePaymentReorder);
        }

        // One batch insert for all rows. A failure throws before any callback is sent.
        savePaymentReorderBatchModel(pePaymentReorderList);

        // callBack runs once for each saved row in list order, and its return value is not kept.
        for (PePaymentReorder pePaymentReorder : pePaymentReorderList) {
            callBack(pePaymentReorder);
        }

    }

    /**
     * Public wrapper. Zero changed reorder rows throw ".null".
     */
    public void updatePaymentReorderState(Integer paymentReorderId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStatePaymentReorderModel(paymentReorderId, dataState, oldDataState);
    }

    /**
     * Loads the reorder row by id, merges the domain onto it, refreshes gmtModified and writes it
     * back. It makes no callback.
     */
    public void updatePaymentReorder(PePaymentReorderDomain pePaymentReorderDomain) throws ApiException {
        // checkPaymentReorder
        String msg = checkPaymentReorder(pePaymentReorderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentReorder.checkPaymentReorder", msg);
        }
        PePaymentReorder oldPePaymentReorder = getPaymentReorderModelById(
                pePaymentReorderDomain.getPaymentReorderId());
        if (null == oldPePaymentReorder) {
            throw new ApiException("pe.PePaymentServiceImpl.updatePaymentReorder.null", "数据为空");
        }
        PePaymentReorder pePaymentReorder = makePaymentReorder(pePaymentReorderDomain, oldPePaymentReorder);
        setPaymentReorderUpdataDefault(pePaymentReorder);
        updatePaymentReorderModel(pePaymentReorder);
    }

    /**
     * Returns the raw reorder row, or null when the id is null, missing or the lookup fails.
     */
    public PePaymentReorder getPaymentReorder(Integer paymentReorderId) {
        return getPaymentReorderModelById(paymentReorderId);
    }

    /**
     * Deletes one reorder row by id. Any count other than 1 throws.
     */
    public void deletePaymentReorder(Integer paymentReorderId) throws ApiException {
        deletePaymentReorderModel(paymentReorderId);
    }

    /**
     * The list and the count come from separate queries over the same map.
     */
    public QueryResult<PePaymentReorder> queryPaymentReorderPage(Map<String, Object> map) {
        List<PePaymentReorder> pePaymentReorderList = queryPaymentReorderModelPage(map);
        QueryResult<PePaymentReorder> queryResult = new QueryResult<PePaymentReorder>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPaymentReorder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pePaymentReorderList);
        return queryResult;
    }

    public PeReorderDomain savePaymentNext(PeReorderDomain peReorderDomain) {
        return null;
    }

    /**
     * Loads each matching payment together with its related rows. Clear orders and clear responses
     * are fetched only for the first payment order; a payment with no orders gets none. Any
     * exception is logged and turns the whole result into null.
     */
    @Override
    public List<PePayment> paymentUnionQuery(Map<String, Object> map) {
        try {
            // The header query is called directly instead of through queryPaymentModelPage, so its
            // errors reach the catch below rather than giving a null list early.
            List<PePayment> list =  pePaymentMapper.query(map);
            if (list !=null && list.size() > 0) {
               for (PePayment pePayment : list) {
                   // A new map for each payment, filtered by that payment's seqno and tenant, so
                   // rows from other tenants are not mixed in.
                   Map<String, Object> paraMap = new HashMap<>();
                   paraMap.put("paymentSeqno",pePayment.getPaymentSeqno());
                   paraMap.put("tenantCode",pePayment.getTenantCode());
                   List<PePaymentOrder> paymentOrderList = pePaymentOrderMapper.query(paraMap);
                   pePayment.setPaymentOrderList(paymentOrderList);
                   // Participants, reorders, protocol clearing info and process rows are all
                   // loaded with the same seqno and tenant filter.
                   pePayment.setPaymentParticipantList(pePaymentParticipantMapper.query(paraMap));
                   pePayment.setPaymentReorderList(pePaymentReorderMapper.query(paraMap));
                   pePayment.setProtClearinfoList(peProtClearinfoMapper.query(paraMap));
                   pePayment.setCflowPprocesseList(peCflowPprocessMapper.query(paraMap));
 				  Map<String, Object> map2 = new HashMap<>();
                   // Defaults to an empty list so that the response loop below does nothing when
                   // the payment has no orders.
                   List<PeClearOrder> clearOrderList = new ArrayList<>();
                   if (ListUtil.isNotEmpty(paymentOrderList)) {
                       // Only index 0 is used. For example, a payment with orders O1 and O2 gets
                       // clear orders for O1 alone.
                       map2.put("paymentOrderSeqno",paymentOrderList.get(0).getPaymentOrderSeqno());
                       map2.put("tenantCode",paymentOrderList.get(0).getTenantCode());
                       clearOrderList = peClearOrderMapper.query(map2);
                   }
                   List<PeClearResp> clearRespList = new ArrayList<>();
                   for (PeClearOrder clearOrder :clearOrderList) {
                       // map2 is cleared and refilled for each clear order; clearOrderList was
                       // already fetched, so reusing the map does not disturb the loop.
                       map2.clear();
                       map2.put("clearOrderSeqno",clearOrder.getClearOrderSeqno());
                       map2.put("tenantCode",clearOrder.getTenantCode());
                       // Responses for every clear order are merged into one flat list on the
                       // payment, without grouping by clear order.
                       List<PeClearResp> clearRespList2 = peClearRespMapper.query(map2);
                       if (clearRespList2!= null && clearRespList2.size() > 0) {
                           for (PeClearResp peClearResp : clearRespList2) {
                               clearRespList.add(peClearResp);
                           }
                       }
                   }

                   // Both lists are always set, possibly empty, so a successful query never leaves
                   // them null.
                   pePayment.setClearOrderList(clearOrderList);
                   pePayment.setClearRespList(clearRespList);
               }
            }
            return list;
        } catch (Exception e) {
            this.logger.error("pe.PePaymentServiceImpl.paymentUnionQuery", e);
            return null;
        }
    }

    /**
     * Throws when no row was updated, so locking a payment that does not exist for the tenant
     * fails loudly. Blank keys return without doing anything.
     */
    private void updateModelLockByCode(String tenantCode, String paymentSeqno) throws ApiException {
        // Blank keys make this a no-op. The zero-row check that follows applies only when both
        // keys are present.
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paymentSeqno", paymentSeqno);
        map.put("tenantCode",tenantCode);
        int i = 0;
        try {
            // Mapper errors are wrapped with key ".ex". A zero count is reported separately with
            // the keys in the message.
            i = pePaymentMapper.updateLockByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PePaymentServiceImpl.updateModelLockByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pe.PePaymentServiceImpl.updateModelLockByCode.null", "params="+map);
        }
    }

    /**
     * The parameters are swapped when passed on: the helper takes tenantCode first.
     */
    public void updatePaymentLockByCode(String paymentSeqno, String tenantCode) throws ApiException {
        // Public entry for the lock. It throws when the seqno and tenant match no payment row.
        updateModelLockByCode(tenantCode,paymentSeqno);
    }
}
