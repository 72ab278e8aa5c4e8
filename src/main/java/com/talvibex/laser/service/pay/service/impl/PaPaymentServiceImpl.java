/*
 * Implements the payment-order service on top of PaPaymentMapper, which must be set through
 * setPaPaymentMapper before any other call. Public methods validate input and copy the domain
 * object onto a PaPayment model. They then fill defaults such as state, timestamps from the
 * database clock and a generated code, and call the mapper. Mapper failures on writes become
 * ApiException, while failures on reads are logged and turned into null or zero. The trade-engine
 * methods chain these steps: an order is saved before the trade call, a state callback rewrites
 * data state according to the order's trade type, and a refund clones a paid order into a new row.
 */
package com.talvibex.laser.service.pay.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pay.PaConstants;
import com.talvibex.laser.service.pay.dao.PaPaymentMapper;
import com.talvibex.laser.service.pay.domain.PaPaymentDomain;
import com.talvibex.laser.service.pay.model.PaPayment;
import com.talvibex.laser.service.pay.model.PtradeBackBean;
import com.talvibex.laser.service.pay.service.PaPaymentService;
import com.talvibex.laser.service.pay.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.pay.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: 支付订单
 * <br>
 */
public class PaPaymentServiceImpl extends BaseServiceImpl implements PaPaymentService {
    
    /**
     * Prefix of every log key and ApiException code raised here, followed by the method name and a
     * suffix.
     */
    public static final String SYS_CODE = "PA.PaPaymentServiceImpl";
    
    private PaPaymentMapper paPaymentMapper;
    public void setPaPaymentMapper(PaPaymentMapper paPaymentMapper) {
        this.paPaymentMapper = paPaymentMapper;
    }
    /**
     * Takes the time from the database, not the JVM, so timestamps follow the database clock; on
     * failure it returns null, and that null is stored as gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try{
            return paPaymentMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * 验证参数
     * @param paPaymentDomain
     * @return
     */
    private String checkPayment(PaPaymentDomain paPaymentDomain) {
        // Returns an empty string when valid; otherwise each missing field appends its own
        // message, e.g. a blank tenant and a null amount give "租户代码为空;金额为空;". Callers treat any
        // non-blank result as a failure.
        if (null == paPaymentDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(paPaymentDomain.getTenantCode())){
            msg += "租户代码为空;";
        }
        if (paPaymentDomain.getOrderAmount() == null){
            msg += "金额为空;";
        }
        if (StringUtils.isBlank(paPaymentDomain.getOpuserCode())){
            msg += "用户代码为空;";
        }
        if (StringUtils.isBlank(paPaymentDomain.getMerchantCode())){
            msg += "商户代码为空;";
        }
        return msg;
    }
    
    /**
     * 参数赋值初始化
     * @param paPayment
     */
    private void setPaymentDefault(PaPayment paPayment) {
        if (null == paPayment){
            return;
        }
        // New orders start in state 0 only when no state is set, so the state 3 preset by
        // savePyamentToPteBack survives.
        if (null == paPayment.getDataState()){
            paPayment.setDataState(0);
        }
        // gmtCreate is kept when already present, while gmtModified is refreshed on every call.
        if(null==paPayment.getGmtCreate()){
            paPayment.setGmtCreate(this.getSysDate());
        }
        paPayment.setGmtModified(this.getSysDate());
        
        // The generated code is what savePayment returns and what the trade engine later receives
        // as the order number.
        if (StringUtils.isBlank(paPayment.getPaymentCode())){
            paPayment.setPaymentCode(createUUIDString());
        }
        
    }
    
    /**
     * 支付订单，取最大值
     * @return
     */
    private int getPaymentMaxCode() {
        // Falls back to 0 when the mapper throws.
        int code = 0;
        try {
            return paPaymentMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPaymentMaxCode", e);
        }
        return code;
    }
    
    /**
     * 参数更新初始化
     * @param paPayment
     */
    private void setPaymentUpdataDefault(PaPayment paPayment) {
        if (null == paPayment){
            return;
        }
        // Only the modification time is touched on update; creation time and state stay as loaded.
        paPayment.setGmtModified(this.getSysDate());
    }
    
    private void savePaymentModel(PaPayment paPayment) throws ApiException {
        if (null == paPayment){
            return;
        }
        try{
        	// Insert failure is rethrown, so savePayment never returns a code for a row that was
        	// not written.
        	paPaymentMapper.insert(paPayment);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePaymentModel.ex", e);
        }
    }
    
    private PaPayment getPaymentModelById(Integer paymentId) {
        // A null id, a failed lookup and a missing row all give null; updatePayment turns that
        // into an error.
        if(null == paymentId){
            return null;
        }
        try{
            return paPaymentMapper.selectByPrimaryKey(paymentId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getPaymentModelById", e);
            return null;
        }
    }
    
    public PaPayment getPaymentModelByCode(Map<String, Object> map) {
        // The map goes straight to getByCode, so whatever keys the caller puts in (paymentCode,
        // tenantCode, dataState) shape the match.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return paPaymentMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getPaymentModelByCode", e);
            return null;
        }
    }
    
    public void delPaymentModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return ;
        }
        int i=0;
        try{
        	i = paPaymentMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delPaymentModelByCode.ex",e);
        }
        // Any count other than one, including zero matches, raises the .num error after the mapper
        // has run.
        if (1!=i){
            throw new ApiException(SYS_CODE+".delPaymentModelByCode.num");
        }
    }
    
    /**
     * 根据ID，删除支付订单
     * @param paymentId
     * @throws ApiException 
     */
    private void deletePaymentModel(Integer paymentId) throws ApiException{
        if(null == paymentId){
            return;
        }
        int i=0;
        try{
        	i = paPaymentMapper.deleteByPrimaryKey(paymentId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletePaymentModel.ex",e);
        }
        // Zero rows, meaning no such id, or more than one row both raise the .num error.
        if (1!=i){
            throw new ApiException(SYS_CODE+".deletePaymentModel.num");
        } 
    }
    
    /**
     * 更新支付订单
     * @param paPayment
     * @throws ApiException 
     */
    private void updatePaymentModel(PaPayment paPayment) throws ApiException {
        if (null == paPayment){
            return;
        }
        try{
        	paPaymentMapper.updateByPrimaryKeySelective(paPayment);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatePaymentModel.ex",e);
        }
    }
    
    private void updateStatePaymentModel(Integer paymentId,Integer dataState,Integer oldDataState) throws ApiException  {
        // A null id or target state silently does nothing. oldDataState is passed alongside for
        // the mapper, and zero updated rows raise the .null error, so callers see a failure when
        // no row matched.
        if (null == paymentId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentId", paymentId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
            i =paPaymentMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePaymentModel.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStatePaymentModel.null");
        } 
    }
    
    
    private PaPayment makePayment(PaPaymentDomain paPaymentDomain, PaPayment paPayment) {
        if (null == paPaymentDomain) {
            return null;
        }
        if(null == paPayment){
            paPayment = new PaPayment();
        }
        try {
            // The domain's properties are copied onto the model passed in, so updatePayment starts
            // from the stored row; a copy failure is logged and yields null.
            BeanUtils.copyAllPropertys(paPayment, paPaymentDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePayment", e);
            return null;
        }
        return paPayment;
    }
    
    
    @SuppressWarnings("unchecked")
    private List<PaPayment> queryPaymentModelPage(Map<String, Object> parammap) {
        try{
            // A read failure returns a null list instead of throwing, so queryPaymentPage still
            // builds a result.
            return paPaymentMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryPaymentModel", e);
            return null;
        }
    }
    
    private int countPayment(Map<String, Object> parammap) {
        int count=0;
        try {
            // A failure leaves the count at 0.
            count=paPaymentMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPayment",e);
        }
        return count;
    }

    @Override
    public String savePayment(PaPaymentDomain paPaymentDomain) throws ApiException {
        // Validation runs before conversion, so a null from makePayment can only come from a
        // failed copy.
        String msg = checkPayment(paPaymentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".savePayment.checkPayment", msg);
        }
        PaPayment paPayment = makePayment(paPaymentDomain, null);
        setPaymentDefault(paPayment);
        savePaymentModel(paPayment);
        // Returns the code after defaults: the caller's own code, or the freshly generated one.
        return paPayment.getPaymentCode();
    }

    @Override
    public void updatePaymentState(Integer paymentId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePaymentModel(paymentId,dataState,oldDataState);
    }

    @Override
    public void updatePayment(PaPaymentDomain paPaymentDomain) throws ApiException {
        String msg = checkPayment(paPaymentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updatePayment.checkPayment", msg);
        }
        // The id comes from the domain; a missing row aborts before any write.
        PaPayment oldPaPayment=getPaymentModelById(paPaymentDomain.getPaymentId());
        if(null==oldPaPayment){
            throw new ApiException(SYS_CODE+".updatePayment.null", "数据为空");
        }
        PaPayment paPayment = makePayment(paPaymentDomain,oldPaPayment);
        setPaymentUpdataDefault(paPayment);
        updatePaymentModel(paPayment);
    }

    @Override
    public PaPayment getPayment(Integer paymentId) {
        return getPaymentModelById(paymentId);
    }

    @Override
    public void deletePayment(Integer paymentId) throws ApiException {
        deletePaymentModel(paymentId);
    }

    @Override
    public QueryResult<PaPayment> queryPaymentPage(Map<String, Object> map) {
        // List and count use the same map in two separate queries; only the record count is set on
        // PageTools.
        List<PaPayment> paPaymentList = queryPaymentModelPage(map);
        QueryResult<PaPayment> queryResult = new QueryResult<PaPayment>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPayment(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(paPaymentList);
        return queryResult;
    }

    @Override
    public PaPayment getPaymentByCode(Map<String, Object> map) {
        return getPaymentModelByCode(map);
    }

    @Override
    public void delPaymentByCode(Map<String, Object> map) throws ApiException {
        delPaymentModelByCode(map);
    }
    @Override
    public String savePyamentToPte(PaPaymentDomain paPaymentDomain) {
        if(paPaymentDomain == null){
            throw new ApiException(SYS_CODE+".savePyamentToPte.paPaymentDomain对象为空！");
        }
        // Orders saved here default to the PAYMENT trade type, which later decides how
        // updatePyamentToPteBack maps states.
        if(StringUtils.isBlank(paPaymentDomain.getPtradpdeCode())){
            paPaymentDomain.setPtradpdeCode(PtradpdeEnum.PAYMENT.getCode());
        }
        // The order is inserted before the trade call, so an engine failure below raises an error
        // but leaves the saved order in place.
        String paymentCode = this.savePayment(paPaymentDomain);

        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        try {
            // The payment code becomes both the business order number and the acquire sequence
            // number; the callback reads acquireSeqno to find this order again.
            BeanUtils.copyAllPropertys(ptePtradeDomain, paPaymentDomain);
            ptePtradeDomain.setBusinessOrderno(paymentCode);
            ptePtradeDomain.setAcquireSeqno(paymentCode);
            ptePtradeDomain.setPtradpdeCode(paPaymentDomain.getPtradpdeCode());
            // The notify value is this service's own API code, so the engine's state callback
            // arrives in updatePyamentToPteBack.
            ptePtradeDomain.setPaymentNotifyurl("pa.payment.updatePyamentToPteBack");
        } catch (Exception e) {
            // A copy failure is only logged; the trade request is still sent with whatever fields
            // were set.
            logger.error(SYS_CODE + ".copyAllPropertys", e);
        }
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
        String result = this.internalInvoke("pte.ptrade.savePtrade", queryMap);
        // A blank reply from the engine counts as failure.
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE+".savePyamentToPte.pte.ptrade.savePtrade", "调用交易引擎失败！");
        }
        return result;
    }
    @Override
    public boolean updatePyamentToPteBack(Map<String, Object> map) {
        if(map == null || map.isEmpty()){
            return false;
        }
        // acquireSeqno holds the payment code set in savePyamentToPte; the casts throw
        // ClassCastException if the map holds other types.
        String paymentCode = (String) map.get("acquireSeqno");
        String tenantCode = (String) map.get("tenantCode");
        Integer dataState = (Integer) map.get("dataState");
        // A missing tenantCode is allowed and is passed on as null.
        if(StringUtils.isBlank(paymentCode) || dataState == null){
            throw new ApiException(SYS_CODE+".updatePyamentToPteBack.null", "参数为空！");
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("paymentCode", paymentCode);
        pmap.put("tenantCode", tenantCode);
        PaPayment  paPayment = getPaymentByCode(pmap);
        if(paPayment == null){
            throw new ApiException(SYS_CODE+".updatePyamentToPteBack.null", "查询支付订单信息失败！");
        }
        // For a refund order, engine state 3 maps to DATA_STATE_4, 5 to DATA_STATE_5 and any other
        // to DATA_STATE_10. The same state is also written to the original payment, found through
        // businessOrderno, which savePyamentToPteBack set to the paid order's code.
        if(PtradpdeEnum.PAYMENTBACK.getCode().equals(paPayment.getPtradpdeCode())){
            if(dataState == 3){
                dataState = PaConstants.DATA_STATE_4;
            }else if(dataState == 5){
                dataState = PaConstants.DATA_STATE_5;
            }else{
                dataState = PaConstants.DATA_STATE_10;
            }
            pmap.put("paymentCode", paPayment.getBusinessOrderno());
            PaPayment oldpaPayment = getPaymentByCode(pmap);
            // A missing original is skipped, but the refund order itself is still updated below.
            if(oldpaPayment != null){
                updateStatePaymentModel(oldpaPayment.getPaymentId(), dataState,oldpaPayment.getDataState());
            }
        }else if(PtradpdeEnum.PAYMENT.getCode().equals(paPayment.getPtradpdeCode())) {
            // For a payment order, engine state 2 becomes DATA_STATE_1, 3 becomes DATA_STATE_2 and
            // anything else DATA_STATE_9; orders of any other trade type keep the engine's raw
            // state.
            if(dataState == 2){
                dataState = PaConstants.DATA_STATE_1;
            }else if(dataState == 3){
                dataState = PaConstants.DATA_STATE_2;
            }else{
                dataState = PaConstants.DATA_STATE_9;
            }
        }
        // The order's current state is passed as oldDataState; zero updated rows throw
        // ApiException rather than returning false.
        updateStatePaymentModel(paPayment.getPaymentId(), dataState,paPayment.getDataState());
        return true;
    }


    @Override
    public void savePyamentToPteBack(PtradeBackBean ptradeBackBean) {
        if(ptradeBackBean == null){
            throw new ApiException(SYS_CODE+".saveRechargeTradeBack.null", "数据为空！");
        }
        if(StringUtils.isBlank(ptradeBackBean.getAcquireSeqno())){
            throw new ApiException(SYS_CODE+".saveRechargeTradeBack.null", "回退订单编号为空！");
        }
        logger.info("savePyamentToPteBack >>>>>>>>>>>> ",JsonUtil.buildNonDefaultBinder().toJson(ptradeBackBean));
        Map<String, Object> map = new HashMap<String, Object>();
        // Only an order with this code and tenant in DATA_STATE_2 qualifies, which is the state a
        // payment callback with engine state 3 writes.
        map.put("paymentCode", ptradeBackBean.getAcquireSeqno());
        map.put("tenantCode", ptradeBackBean.getTenantCode());
        map.put("dataState", PaConstants.DATA_STATE_2);
        PaPayment paPayment = getPaymentByCode(map);
        if(paPayment == null){
            throw new ApiException(SYS_CODE+".savePyamentToPteBack.null", "订单状态不能退款！");
        }
        // The loaded paid order is reused as a template: clearing id, code and creation time makes
        // the insert create a new row with a fresh code and time, and the original code moves to
        // businessOrderno as the link back.
        paPayment.setDataState(null);
        paPayment.setPaymentId(null);
        paPayment.setBusinessOrderno(paPayment.getPaymentCode());
        paPayment.setPaymentCode(null);
        paPayment.setGmtCreate(null);
        // The refund starts in DATA_STATE_3, and setPaymentDefault keeps it because it is not
        // null.
        paPayment.setDataState(PaConstants.DATA_STATE_3);
        if(StringUtils.isBlank(ptradeBackBean.getPtradpdeCode())){
            paPayment.setPtradpdeCode(PtradpdeEnum.PAYMENTBACK.getCode());
        }else{
            paPayment.setPtradpdeCode(ptradeBackBean.getPtradpdeCode());
        }
        // A positive refund amount replaces the copied amount but may not exceed the paid amount;
        // null, zero or a negative amount keeps the full paid amount. E.g. paid 100 and refund 30
        // give a refund order of 30, while refund 120 throws.
        if(ptradeBackBean.getOrderAmount() != null && ptradeBackBean.getOrderAmount().compareTo(BigDecimal.ZERO) == 1){
            if(paPayment.getOrderAmount() != null && ptradeBackBean.getOrderAmount().compareTo(paPayment.getOrderAmount()) > 0){
                throw new ApiException(SYS_CODE+".savePyamentToPteBack.amount", "退款金额大于支付金额！");
            }
            paPayment.setOrderAmount(ptradeBackBean.getOrderAmount());
        }
        // Defaults generate the new paymentCode, which the insert stores.
        setPaymentDefault(paPayment);
        savePaymentModel(paPayment);


        // The engine thus receives both the original code in acquireSeqno and the new refund code.
        ptradeBackBean.setAcquireSeqno_new(paPayment.getPaymentCode());
        ptradeBackBean.setPtradpdeCode(paPayment.getPtradpdeCode());

        // tenant-specific refund amount type
        if("2020021100000063".equals(ptradeBackBean.getTenantCode())){
            // Only this one tenant gets backAmountType "2"; for others the bean's value is sent as
            // it is.
            ptradeBackBean.setBackAmountType("2");
        }
        Map<String, Object> queryMap = new ConcurrentHashMap<String, Object>();
        queryMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
        // The engine's reply is ignored, and the refund row is already inserted when this call
        // runs.
        this.internalInvoke("pte.ptrade.saveParticipantByPtradeBack", queryMap);

    }
}
