/*
 * Stores IdIdpm records through the injected mapper and forwards pending ones to a remote API.
 * Public methods check the tenant code and fill defaults: state 0, timestamps from the database
 * clock and a generated code. They then call private wrappers, each around one mapper call; writes
 * turn failures into ApiException, while reads log and return null. saveSendIdpm parses a record's
 * old text as a user coupon or a promotion, writes the record back, calls its API, and on success
 * sets the record's state to 1 and updates the coupon or promotion state. loadDb pages through
 * state-0 records and queues each page on a shared, lazily built PmSendService.
 */
package com.talvibex.laser.service.id.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.id.dao.IdIdpmMapper;
import com.talvibex.laser.service.id.domain.IdIdpmDomain;
import com.talvibex.laser.service.id.domain.IdIdpmReDomain;
import com.talvibex.laser.service.id.domain.OcReorderDomain;
import com.talvibex.laser.service.id.domain.PmPromotionDomain;
import com.talvibex.laser.service.id.domain.PmUserCouponDomain;
import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.id.pmes.PmSendPollThread;
import com.talvibex.laser.service.id.pmes.PmSendPutThread;
import com.talvibex.laser.service.id.pmes.PmSendService;
import com.talvibex.laser.service.id.service.IdIdpmService;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the injected mapper, the only state is the static send service and its lock. The logger,
 * getNo and internalInvoke used below are reached through the inherited type.
 */
public class IdIdpmServiceImpl extends BaseServiceImpl implements IdIdpmService {
    /**
     * Prefix for every ApiException code in this class, giving codes such as
     * "id.tk.IdIdpmServiceImpl.saveIdpmModel.ex"; most log keys also start with it.
     */
    private static final String SYS_CODE = "id.tk.IdIdpmServiceImpl";

    /**
     * Set through the setter below. If it is unset, each mapper call fails inside its own try
     * block and is logged or wrapped like any other mapper error.
     */
    private IdIdpmMapper idIdpmMapper;

    public void setIdIdpmMapper(IdIdpmMapper idIdpmMapper) {
        this.idIdpmMapper = idIdpmMapper;
    }

    /**
     * Takes the current time from the database rather than from the JVM. On failure it logs and
     * returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.idIdpmMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("id.tk.IdIdpmServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise one or more semicolon-terminated
     * messages. Callers treat any non-blank result as a failure. Only the tenant code is checked;
     * a null domain gets its own fixed message.
     */
    private String checkIdpm(IdIdpmDomain idIdpmDomain) {
        if (null == idIdpmDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(idIdpmDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * getSysDate is read once, so on insert gmtCreate and gmtModified get the same value unless
     * the caller already supplied gmtCreate.
     */
    private void setIdpmDefault(IdIdpm idIdpm) {
        if (null == idIdpm) {
            return;
        }
        if (null == idIdpm.getDataState()) {
            idIdpm.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == idIdpm.getGmtCreate()){
            idIdpm.setGmtCreate(sysDate);
        }
        idIdpm.setGmtModified(sysDate);

        // A code is generated through getNo, scoped by tenant code, only when none was given, so a
        // code supplied by the caller is kept as is.
        if(StringUtils.isBlank(idIdpm.getIdpmCode())){
            idIdpm.setIdpmCode(getNo(null,"IdIdpm","idIdpm",idIdpm.getTenantCode()));
        }
    }
    /**
     * Falls back to 0 when the mapper call throws, so a failure looks the same as a real result of
     * 0.
     */
    private int getIdpmMaxCode() {
        int code = 0;
        try {
            code = this.idIdpmMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("id.tk.IdIdpmServiceImpl.getIdpmMaxCode", e);
        }
        return code;
    }
    /**
     * Update path: only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever
     * the merged model already holds.
     */
    private void setIdpmUpdataDefault(IdIdpm idIdpm) {
        if (null == idIdpm) {
            return;
        }
        idIdpm.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. Any insert failure is wrapped in ApiException, so
     * callers handle a single exception type.
     */
    private void saveIdpmModel(IdIdpm idIdpm) throws ApiException {
        if (null == idIdpm) {
            return;
        }
        try {
            this.idIdpmMapper.insert(idIdpm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIdpmModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call, so a failure raises one
     * ApiException for the entire batch.
     */
    private void saveIdpmBatchModel(List<IdIdpm> idIdpmList) throws ApiException {
        if (null == idIdpmList || idIdpmList.isEmpty()) {
            return;
        }
        try {
            this.idIdpmMapper.insertBatch(idIdpmList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIdpmBatchModel.ex", e);
        }
    }

    /**
     * Read helpers log and return null on failure, so callers cannot tell "no such row" apart from
     * "query failed".
     */
    private IdIdpm getIdpmModelById(Integer ididPmId) {
        if (null == ididPmId) {
            return null;
        }
        try {
            return this.idIdpmMapper.selectByPrimaryKey(ididPmId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIdpmModelById", e);
            return null;
        }
    }

    private IdIdpm getIdpmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.idIdpmMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIdpmModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. Exactly one deleted
     * row is required; zero matches, or more than one, raise the ".num" code.
     */
    private void delIdpmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.idIdpmMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delIdpmModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delIdpmModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: a missing id, or a key matching several rows, ends
     * in ".deleteIdpmModel.num".
     */
    private void deleteIdpmModel(Integer ididPmId) throws ApiException {

        if (null == ididPmId) {
            return;
        }
        int num = 0;
        try {
            num = this.idIdpmMapper.deleteByPrimaryKey(ididPmId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteIdpmModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteIdpmModel.num");
        }
    }

    /**
     * Writes the full model by primary key, and the mapper must report exactly one affected row.
     * Both updateIdpm and saveSendIdpm rely on this check.
     */
    private void updateIdpmModel(IdIdpm idIdpm) throws ApiException {
        if (null == idIdpm) {
            return;
        }
        int num = 0;
        try {
            num = this.idIdpmMapper.updateByPrimaryKey(idIdpm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateIdpmModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateIdpmModel.num");
        }
    }

    /**
     * The expmap entries are added last, so a key present in expmap, such as "dataState", replaces
     * the value set just above. Unlike delete and update, any positive count passes here; 0 rows
     * raises ".null".
     */
    private void updateStateIdpmModel(Integer ididPmId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ididPmId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ididPmId", ididPmId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = idIdpmMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIdpmModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIdpmModel.null");
        }
    }

    /**
     * The tenant code is not checked here and may be null; only the public wrapper rejects a blank
     * one. The mapper receives the code under the key "idpmCode".
     */
    private void updateStateIdpmModelByCode(String tenantCode, String ididPmCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ididPmCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("idpmCode", ididPmCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = idIdpmMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIdpmModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIdpmModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, the same instance is filled from the domain and
     * returned. If copying fails, null is returned even though an instance was given.
     */
    private IdIdpm makeIdpm(IdIdpmDomain idIdpmDomain, IdIdpm idIdpm) {
        if (null == idIdpmDomain) {
            return null;
        }
        if (null == idIdpm) {
            idIdpm = new IdIdpm();
        }
        try {
            BeanUtils.copyAllPropertys(idIdpm, idIdpmDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIdpm", e);
            return null;
        }
        return idIdpm;
    }

    /**
     * Copies the model's properties into a new IdIdpmReDomain; a copy failure is logged and yields
     * null.
     */
    private IdIdpmReDomain makeIdIdpmReDomain(IdIdpm idIdpm) {
        if (null == idIdpm) {
            return null;
        }
        IdIdpmReDomain reIdpm = new IdIdpmReDomain();
        try {
            BeanUtils.copyAllPropertys(reIdpm, idIdpm);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIdIdpmReDomain", e);
            return null;
        }
        return reIdpm;
    }

    /**
     * The map goes to the mapper unchanged, paging keys included. A failure gives null, and
     * queryIdpmPage then returns a result with a null list.
     */
    private List<IdIdpm> queryIdpmModelPage(Map<String, Object> parammap) {
        try {
            return idIdpmMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryIdpmModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, the same value as an empty match.
     */
    private int countIdpm(Map<String, Object> map) {
        int count = 0;
        try {
            count = idIdpmMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countIdpm", e);
        }
        return count;
    }

    /**
     * Shared by the single and the batch save: validate, copy, then apply defaults. A failed check
     * throws with the ".saveIdpm.checkIdpm" code even in the batch path, and the check message is
     * passed as the second argument.
     */
    private IdIdpm createIdIdpm(IdIdpmDomain idIdpmDomain){
        String checkIdpm = this.checkIdpm(idIdpmDomain);
        if (StringUtils.isNotBlank(checkIdpm)) {
            throw new ApiException(SYS_CODE + ".saveIdpm.checkIdpm", checkIdpm);
        }
        IdIdpm idIdpm = makeIdpm(idIdpmDomain, null);
        this.setIdpmDefault(idIdpm);
        return idIdpm;
    }
    /**
     * Returns the stored code, which setIdpmDefault generated when the domain carried none.
     */
    @Override
    public String saveIdpm(IdIdpmDomain idIdpmDomain) throws ApiException {

        IdIdpm idIdpm = createIdIdpm(idIdpmDomain);
        this.saveIdpmModel(idIdpm);
        return idIdpm.getIdpmCode();
    }

    /**
     * Every domain is validated and defaulted before anything is inserted, so one invalid entry
     * throws before the batch is written. A null or empty input returns null rather than an empty
     * list.
     */
    @Override
    public List<IdIdpm> saveIdpmBatch(List<IdIdpmDomain> idIdpmDomainList) throws ApiException {
        if (null == idIdpmDomainList || idIdpmDomainList.isEmpty()) {
            return null;
        }
        List<IdIdpm> idIdpmList = new ArrayList<IdIdpm>();
        for (IdIdpmDomain idIdpmDomain : idIdpmDomainList) {
            IdIdpm idIdpm = createIdIdpm(idIdpmDomain);
            idIdpmList.add(idIdpm);
        }
        this.saveIdpmBatchModel(idIdpmList);
        return idIdpmList;
    }

    /**
     * A null dataState passes this guard but is then ignored by the helper, so no update happens.
     */
    @Override
    public void updateIdpmState(Integer ididPmId, Integer dataState,
                                Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == ididPmId) {
            return;
        }
        this.updateStateIdpmModel(ididPmId, dataState, oldDataState, map);
    }

    /**
     * Both the tenant code and the code must be non-blank; otherwise the call does nothing.
     */
    @Override
    public void updateIdpmStateByCode(String tenantCode, String ididPmCode,
                                      Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ididPmCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateIdpmModelByCode(tenantCode,ididPmCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by id, copies the domain over it, refreshes gmtModified and writes it
     * back.
     */
    @Override
    public void updateIdpm(IdIdpmDomain idIdpmDomain) throws ApiException {
        String checkIdpm = this.checkIdpm(idIdpmDomain);
        if (StringUtils.isNotBlank(checkIdpm)) {
            throw new ApiException(SYS_CODE + ".updateIdpm.checkIdpm", checkIdpm);
        }
        // A null idpmId makes the lookup return null, so the call ends in ".updateIdpm.null"
        // instead of an update.
        IdIdpm oldIdIdpm = this.getIdpmModelById(idIdpmDomain.getIdpmId());
        if (null == oldIdIdpm) {
            throw new ApiException(SYS_CODE + ".updateIdpm.null", "数据为空");
        }
        IdIdpm idIdpm = makeIdpm(idIdpmDomain, oldIdIdpm);
        this.setIdpmUpdataDefault(idIdpm);
        this.updateIdpmModel(idIdpm);
    }

    @Override
    public IdIdpm getIdpm(Integer ididPmId) {
        if (null == ididPmId) {
            return null;
        }
        return getIdpmModelById(ididPmId);
    }

    @Override
    public void deleteIdpm(Integer ididPmId) throws ApiException {
        if (null == ididPmId) {
            return;
        }
        this.deleteIdpmModel(ididPmId);
    }

    /**
     * The list and the count come from two separate queries on the same map. The record count
     * therefore uses whatever filter and paging keys the map holds, for example the startRow and
     * rows that loadDb sets.
     */
    @Override
    public QueryResult<IdIdpm> queryIdpmPage(Map<String, Object> map) {
        List<IdIdpm> list = queryIdpmModelPage(map);
        QueryResult<IdIdpm> result = new QueryResult<IdIdpm>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countIdpm(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank arguments return null without a query, just as a missing row would.
     */
    @Override
    public IdIdpm getIdpmByCode(String tenantCode,String ididPmCode) throws ApiException {
        if (StringUtils.isBlank(ididPmCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("idpmCode", ididPmCode);
        return this.getIdpmModelByCode(map);
    }

    /**
     * Blank arguments are ignored. Otherwise exactly one row must be deleted, or ApiException is
     * thrown.
     */
    @Override
    public void deleteIdpmByCode(String tenantCode, String ididPmCode) throws ApiException {
        if (StringUtils.isBlank(ididPmCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("idpmCode", ididPmCode);
        this.delIdpmModelByCode(map);
    }

    /**
     * Only the exact type "IdIdpmDomain-user" takes the coupon branch; any other type, including
     * null, takes the promotion branch.
     */
    @Override
    public String saveSendIdpm(IdIdpm idIdpm) throws ApiException {
        if(null==idIdpm)return "error";
        if("IdIdpmDomain-user".equals(idIdpm.getIdpmType())){
            // The stored new text becomes the re-serialized form of the parsed old text, so it is
            // the binder's JSON for the parsed object.
            PmUserCouponDomain pmUserCoupon=(PmUserCouponDomain) JsonUtil.buildNormalBinder().getJsonToObject(idIdpm.getIdpmOldtxt(),PmUserCouponDomain.class);
            if(null==pmUserCoupon)return "error";
            idIdpm.setIdpmNewtxt(JsonUtil.buildNormalBinder().toJson(pmUserCoupon));
            // The stored row is looked up by tenant and code only to take its primary key. If no
            // row matches, the record is reported as "error".
            IdIdpm IdIdpmOld=this.getIdpmByCode(idIdpm.getTenantCode(),idIdpm.getIdpmCode());
            if(null==IdIdpmOld)return "error";
            pmUserCoupon.setTenantCode(idIdpm.getTenantCode());
            idIdpm.setIdpmId(IdIdpmOld.getIdpmId());
            // The record is written by primary key before the remote call, so the new text is
            // stored even when the call does not succeed.
            this.updateIdpmModel(idIdpm);
            String res =invokePmConUser(idIdpm,pmUserCoupon);
            if("success".equals(res)){
                // On success the record moves from state 0 to 1. If no row is updated this throws,
                // and the coupon state update below is skipped.
                updateIdpmStateByCode(idIdpm.getTenantCode(), idIdpm.getIdpmCode(), 1, 0, null);
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("tenantCode", pmUserCoupon.getTenantCode());
                paramMap.put("usercouponCode", pmUserCoupon.getCouponBatchCode());
                // The three coupon labels map to states 1, 2 and 0. Any other label leaves
                // dataState out of the map, while oldDataState is always sent as null.
                if("001已使用".equals(pmUserCoupon.getUserMcode())){
                    paramMap.put("dataState", 1);
                }else if("001已过期".equals(pmUserCoupon.getUserMcode())){
                    paramMap.put("dataState", 2);
                }else if(("001未使用").equals(pmUserCoupon.getUserMcode())){
                    paramMap.put("dataState", 0);
                }
                paramMap.put("oldDataState", null);
                // The result of the internal call is not checked, so a failure there leaves the
                // record at state 1.
                internalInvoke("pm.PmUserCoupon.updateUserCouponStateByCode", paramMap);
            }

        }else {
            //促销活动状态更新流程
            PmPromotionDomain pmPromotion = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject(idIdpm.getIdpmOldtxt(), PmPromotionDomain.class);
            if (null == pmPromotion) return "error";
            idIdpm.setIdpmNewtxt(JsonUtil.buildNormalBinder().toJson(pmPromotion));
            IdIdpm idIdpmOld = this.getIdpmByCode(idIdpm.getTenantCode(), idIdpm.getIdpmCode());
            if (null == idIdpmOld) return "error";
            pmPromotion.setTenantCode(idIdpm.getTenantCode());
            idIdpm.setIdpmId(idIdpmOld.getIdpmId());
            this.updateIdpmModel(idIdpm);
            // Only the exact string "success" counts. A null return, given for null arguments, is
            // handled like "error".
            String res = invoke(idIdpm, pmPromotion);
            if ("success".equals(res)) {

                updateIdpmStateByCode(idIdpm.getTenantCode(), idIdpm.getIdpmCode(), 1, 0, null);
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("tenantCode", pmPromotion.getTenantCode());
                paramMap.put("promotionCode", pmPromotion.getPromotionCode());
                // The five promotion labels map to states 4, 3, 2 (two labels share it) and 0. Any
                // other label sends no dataState.
                if("审核通过".equals(pmPromotion.getPromotionOstate())){
                    paramMap.put("dataState", 4);
                }else if("已取消".equals(pmPromotion.getPromotionOstate())){
                    paramMap.put("dataState", 3);
                }else if(("已过期".equals(pmPromotion.getPromotionOstate())||"已结束".equals(pmPromotion.getPromotionOstate()))){
                    paramMap.put("dataState", 2);
                }else if(("待审核").equals(pmPromotion.getPromotionOstate())){
                    paramMap.put("dataState", 0);
                }
                paramMap.put("oldDataState", null);
                internalInvoke("pm.PmPromotion.updatePromotionStateByCode", paramMap);
            }
        }
        // Returns null after a processed record, and "error" only when the input or its parsed old
        // text is null or no stored row matches. A remote failure does not change the return value; it shows only in the
        // record's state.
        return null;
    }

    //优惠活动状态更新
    private String invoke(IdIdpm idIdpm, PmPromotionDomain pmPromotionDomain) {
        // Returns "success", "error", or null for null arguments; saveSendIdpm acts only on
        // "success".
        if (null == idIdpm || null == pmPromotionDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pmPromotionDomain", pmPromotionDomain);
        map.put("tenantCode", idIdpm.getTenantCode());
        String paramStr;
        // Unless dataParam is exactly "pmPromotionDomain", SoaUtil.makeParam builds the parameters
        // from dataParam, dataCom and the map. Only that path receives the tenant code; the other
        // sends a JSON object holding just the promotion.
        if (!"pmPromotionDomain".equals(idIdpm.getDataParam())) {
            paramStr = SoaUtil.makeParam(idIdpm.getDataParam(), idIdpm.getDataCom(), map);
        } else {
            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("pmPromotionDomain", pmPromotionDomain);
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        String res;
        try {
            // A thrown exception here yields "error", so the caller neither marks the record
            // state 1 nor pushes the promotion state update.
            obj = UddiUtil.invokeUrl("API", idIdpm.getIdpmApi(), paramStr, null);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".invoke", e);
            return "error";
        }
        OutMessage outMessage = null;
        // An OutMessage reply must be error-free and carry a return object; that object's toString
        // becomes the response. Any other reply is cast to String.
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError() || null == outMessage.getReObj()) {
                return "error";
            }
            res = outMessage.getReObj().toString();
        } else {
            res = (String) obj;
        }
        // A blank response is logged with the request parameters and counts as a failure.
        if (StringUtils.isBlank(res)) {
            this.logger.error("id.tk.IdIdpmServiceImpl.callService.res", paramStr);
            return "error";
        }
        // A reply exactly equal to the record's dataFlag is a failure. For example, with dataFlag
        // "false", a reply of "false" returns "error".
        if (res.equals(idIdpm.getDataFlag())) {

            return "error";
        }
        // A reply containing "{" is parsed as OcReorderDomain; null or isError gives "error", and
        // otherwise both branches end in "success". Any other non-blank text, such as "ok", also
        // counts as success.
        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (null == ocReorderDomain || ocReorderDomain.isError()) {
                this.logger.error(paramStr);
                return "error";
            }
            if (ocReorderDomain.isSuccess()) {
                return "success";
            }
        }
        return "success";
    }

    //用户优惠信息更新
    private String invokePmConUser(IdIdpm idIdpm, PmUserCouponDomain pmUserCouponDomain) {
        // Mirrors invoke for a user coupon, with the same reply rules: blank, error, dataFlag
        // match and JSON check.
        if (null == idIdpm || null == pmUserCouponDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pmUserCouponDomain", pmUserCouponDomain);
        map.put("tenantCode", idIdpm.getTenantCode());
        String paramStr;
        // The literal "pmUserCouponDomain" in dataParam chooses the JSON body instead of
        // SoaUtil.makeParam; only the makeParam path receives the tenant code.
        if (!"pmUserCouponDomain".equals(idIdpm.getDataParam())) {
            paramStr = SoaUtil.makeParam(idIdpm.getDataParam(), idIdpm.getDataCom(), map);
        } else {
            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("pmPromotionDomain", pmUserCouponDomain);
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        String res;
        try {
            // As in the promotion call, an exception from the remote call returns "error", so
            // the coupon state update below is skipped.
            obj = UddiUtil.invokeUrl("API", idIdpm.getIdpmApi(), paramStr, null);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".invokePmConUser", e);
            return "error";
        }
        OutMessage outMessage = null;
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError() || null == outMessage.getReObj()) {
                return "error";
            }
            res = outMessage.getReObj().toString();
        } else {
            res = (String) obj;
        }
        if (StringUtils.isBlank(res)) {
            this.logger.error("id.tk.IdIdpmServiceImpl.callService.res", paramStr);
            return "error";
        }
        // As in invoke, a reply equal to dataFlag is treated as rejection.
        if (res.equals(idIdpm.getDataFlag())) {
            return "error";
        }
        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (null == ocReorderDomain || ocReorderDomain.isError()) {
                this.logger.error(paramStr);
                return "error";
            }
            if (ocReorderDomain.isSuccess()) {
                return "success";
            }
        }
        return "success";
    }

    /**
     * One static service is shared by every instance of this class. It is built on first use and
     * never replaced.
     */
    private static PmSendService sendService;

    /**
     * Guards the lazy creation, so concurrent first calls build one service with a single set of
     * poll workers.
     */
    private static Object lock = new Object();

    public static PmSendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService = new PmSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Adds 100 PmSendPollThread workers to the service's poll pool, only on first
                // creation; later calls reuse them.
                for (int i = 0; i < 100; i++) {
                    sendService.addPollPool(new PmSendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    /**
     * Runs loadDb on the calling thread. It returns only after every page has been queued, with at
     * least 3 s per page.
     */
    @Override
    public void queryLoad() {
        this.loadDb();
    }

    /**
     * Queries pages of state-0 records; the start row and page size come from the shared service
     * on each pass. The loop stops on a missing or empty page, or on a page shorter than the page
     * size. For example, with a page size of 50, a page of 20 rows is queued and then ends the
     * loop, while a full page of 50 continues it.
     */
    private void loadDb() {
        try {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("dataState", 0);
                int startRow = 0;
                boolean b = true;
                QueryResult<IdIdpm> result = null;
                do {
                    startRow = this.getSendService().getStartRow();
                    map.put("startRow", startRow);
                    map.put("rows", this.getSendService().getPage());
                    result = this.queryIdpmPage(map);
                    if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                        b = false;
                    } else {
                        startRow = result.getPageTools().getRecordCountNo();
                        // Each non-empty page goes to a new PmSendPutThread on the service's put
                        // pool.
                        this.getSendService().addPutPool(new PmSendPutThread(this.getSendService(), result.getRows()));
                        if (result.getRows().size() != this.getSendService().getPage()) {
                            b = false;
                        }
                    }
                    // The pause follows every query, including the one that ends the loop, so even
                    // a single page takes at least 3 s.
                    Thread.sleep(3000L);
                } while (b);
                // The start row is reset only when the loop ends normally; an exception skips the
                // reset.
                this.getSendService().initStartRow();
            } catch (Exception e) {
                // Every failure, including an interrupted sleep, is rethrown as ApiException with
                // the ".loadDb.an.e" code.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        } finally {
        }
    }
}
