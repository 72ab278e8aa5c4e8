/*
 * Service layer for payment trade information records, backed by a mapper for database access and
 * a participant service for the related participant rows. Writes validate the domain object, copy
 * it onto a model, fill defaults such as timestamps and the generated info code, and then insert
 * or update through the mapper. Reads either return models directly or rebuild domain objects with
 * their participant lists attached. Read helpers mostly log and return null or 0 on failure, while
 * write helpers turn failures into ApiException. Both the mapper and the participant service
 * arrive through setters and must be set before any public method is called.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeInfoMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.sdomain.VdFaccountOuter;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;

/**
 * 服务实现：支付交易信息
 */
public class PtePtradeInfoServiceImpl extends BaseServiceImpl implements PtePtradeInfoService {

    /**
     * Prefix for the error codes raised while building participants from outer account data.
     */
    public static final String SYS_CODE = "pte.PtePtradeInfoServiceImpl";




    /**
     * Every database step in this class goes through this mapper, including the system date
     * lookup.
     */
    private PtePtradeInfoMapper ptePtradeInfoMapper;

    /**
     * Used only when rebuilding domain objects, to page-query the participants belonging to one
     * trade info code.
     */
    PtePtradeParticipantService ptePtradeParticipantService;

    public void setPtePtradeParticipantService(PtePtradeParticipantService ptePtradeParticipantService) {
        this.ptePtradeParticipantService = ptePtradeParticipantService;
    }

    public void setPtePtradeInfoMapper(PtePtradeInfoMapper ptePtradeInfoMapper) {
        this.ptePtradeInfoMapper = ptePtradeInfoMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock; a failure is logged and yields
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.ptePtradeInfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise every problem joined together; for example,
     * blank seqno and blank tenant give "PtradeSeqno为空;TenantCode为空;". Callers treat any non-blank
     * result as a rejection.
     */
    private String checkPtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) {
        if (null == ptePtradeInfoDomain) {
            return "参数为空";
        }
        String msg = "";
        
        if (StringUtils.isBlank(ptePtradeInfoDomain.getPtradeSeqno())) {
            msg += "PtradeSeqno为空;";
        }

        if (StringUtils.isBlank(ptePtradeInfoDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults only where the caller left a value unset, except gmtModified, which is
     * always overwritten.
     */
    private void setPtradeInfoDefault(PtePtradeInfo ptePtradeInfo) {
        if (null == ptePtradeInfo) {
            return;
        }
        if (null == ptePtradeInfo.getDataState()) {
        	ptePtradeInfo.setDataState(0);
        }
        if (null == ptePtradeInfo.getGmtCreate()) {
        	ptePtradeInfo.setGmtCreate(this.getSysDate());
        }
        // Each getSysDate call is a separate database query, so gmtCreate and gmtModified can
        // differ slightly on the same insert.
        ptePtradeInfo.setGmtModified(this.getSysDate());
        // The original order amount starts equal to orderAmount unless it was supplied;
        // makeOrderOamount can raise it later by a coupon amount.
        if(null==ptePtradeInfo.getOrderOamount()){
        	ptePtradeInfo.setOrderOamount(ptePtradeInfo.getOrderAmount());
        }

        // A generated code is keyed by the model class's simple name, the field name and the
        // tenant, so codes are numbered per tenant.
        if (StringUtils.isBlank(ptePtradeInfo.getPtradeInfoCode())){
            ptePtradeInfo.setPtradeInfoCode(getNo(null, PtePtradeInfo.class.getSimpleName(), "ptradeInfoCode", ptePtradeInfo.getTenantCode()));
        }
    }

    /**
     * Yields 0 both when the mapper reports 0 and when the query fails.
     */
    private int getPtradeInfoMaxCode() {
        int code = 0;
        try {
            return this.ptePtradeInfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.getPtradeInfoMaxCode", e);
            return code;
        }
    }

    /**
     * Update path only refreshes gmtModified; creation fields and dataState keep whatever the
     * copied model holds.
     */
    private void setPtradeInfoUpdataDefault(PtePtradeInfo ptePtradeInfo) {
        if (null == ptePtradeInfo) {
            return;
        }

        ptePtradeInfo.setGmtModified(this.getSysDate());

    }

    /**
     * A duplicate key is reported under a fixed error code with a readable message; every other
     * insert failure is wrapped with the original exception.
     */
    private void savePtradeInfoModel(PtePtradeInfo ptePtradeInfo) throws ApiException {
        if (null == ptePtradeInfo) {
            return;
        }
        try {
        	ptePtradeInfoMapper.insert(ptePtradeInfo);
        } catch (Exception e) {
            if (e instanceof DuplicateKeyException) {
                throw new ApiException("Union_ErrorCode","主键冲突");
            } else {
                throw new ApiException("pte.PtePtradeInfoServiceImpl.savePtradeInfoModel.ex", e);
            }
        }
    }

    /**
     * An empty or null list is a no-op, so no insert is attempted and no error is raised.
     */
    private void savePtradeInfoModelBatch(List<PtePtradeInfo> ptePtradeInfoList) throws ApiException {
        if (null == ptePtradeInfoList || ptePtradeInfoList.isEmpty()) {
            return;
        }
        try {
        	ptePtradeInfoMapper.insertBatch(ptePtradeInfoList);
        } catch (Exception e) {
            if (e instanceof DuplicateKeyException) {
                throw new ApiException("Union_ErrorCode","主键冲突");
            } else {
                throw new ApiException("pte.PtePtradeInfoServiceImpl.savePtradeInfoModelBatch.ex", e);
            }
        }
    }

    /**
     * Returns null for a null id, a missing row and a query failure alike, so callers cannot tell
     * these apart.
     */
    private PtePtradeInfo getPtradeInfoModelById(Integer ptradeInfoId) {
        if (null == ptradeInfoId) {
            return null;
        }
        try {
            return ptePtradeInfoMapper.selectByPrimaryKey(ptradeInfoId);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.getPtradeInfoModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without touching the database, which keeps an unfiltered lookup
     * from running.
     */
    public PtePtradeInfo getPtradeInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptePtradeInfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.getPtradeInfoModelByCode", e);
            return null;
        }
    }
    /**
     * Unlike queryPtradeInfoModelPage, a query failure here is rethrown, so the domain query
     * cannot mistake an error for an empty result.
     */
    private List<PtePtradeInfo> queryPtradeInfoModelByPtraderCode(Map<String, Object> map) {
        try {
            return ptePtradeInfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.getPtradeInfoModelByCode", e);
            throw new ApiException("pte.PtePtradeInfoServiceImpl.queryPtradeInfoModelByPtraderCode.ex", e);
        }
    }

    @Override
    public List<PtePtradeInfoDomain> queryPtradeInfoDomainByPtraderCode(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            return null;
        }
        // A query error raises an ApiException; no rows returns null.
        List<PtePtradeInfo> infoList=queryPtradeInfoModelByPtraderCode(map);
        if(ListUtil.isEmpty(infoList)){
            return null;
        }
        List<PtePtradeInfoDomain> domainList = new ArrayList<PtePtradeInfoDomain>();
        for (PtePtradeInfo ptePtradeInfo : infoList) {
            PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
            try {
                // Copy errors raise an ApiException instead of adding an incomplete domain object.
                BeanUtils.copyAllPropertys(ptePtradeInfoDomain, ptePtradeInfo);
            } catch (Exception e) {
                throw new ApiException("pte.PtePtradeInfoServiceImpl.queryPtradeInfoDomainByPtraderCode.ex", e);
            }

            // Passes the caller's full filter map on to the participant query, so its other
            // conditions also restrict the participants returned.
            ptePtradeInfoDomain.setPtePtradeParticipantDomainList(queryParticipant(ptePtradeInfo, map));
            domainList.add(ptePtradeInfoDomain);

        }
        return domainList;
    }

    @Override
    public List<PtePtradeInfo> queryPtradeInfoByPtraderCode(Map<String, Object> map) {

        if(MapUtil.isEmpty(map)){
            return null;
        }
        // Same query as the domain variant, but returns the raw models with no participants
        // attached.
        return queryPtradeInfoModelByPtraderCode(map);
    }

    /**
     * Converts one trade's participant rows into domain objects; returns null when the trade is
     * null, the map is empty or no participants are found.
     */
    private  List<PtePtradeParticipantDomain>  queryParticipant(PtePtradeInfo ptePtradeInfo,Map<String, Object> map){
        if(null==ptePtradeInfo||MapUtil.isEmpty(map)){
            return null;
        }

        // Writes into the caller's map, so each loop iteration in
        // queryPtradeInfoDomainByPtraderCode replaces the code from the previous trade, and the
        // key stays in the map after the call returns.
        map.put("ptradeInfoCode",ptePtradeInfo.getPtradeInfoCode());
        // Only the list part of the page result is used; paging fields in the map decide how many
        // participants come back.
        QueryResult<PtePtradeParticipant> qlist=ptePtradeParticipantService.queryPtradeParticipantPage(map);

        if(null==qlist||ListUtil.isEmpty(qlist.getList())){
            return null;
        }
        List<PtePtradeParticipantDomain>domainList=new ArrayList<PtePtradeParticipantDomain>();
        for (PtePtradeParticipant ptePtradeParticipant:qlist.getList()) {
            PtePtradeParticipantDomain ptePtradeParticipantDomain=new PtePtradeParticipantDomain();
            try {
                BeanUtils.copyAllPropertys(ptePtradeParticipantDomain,ptePtradeParticipant);
            }catch (Exception e){

            }
            domainList.add(ptePtradeParticipantDomain);
        }
        return domainList;
    }








    /**
     * Requires exactly one affected row: 0 rows, or more than one, raises the ".num" error after
     * the mapper call has already run.
     */
    public void delPtradeInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ptePtradeInfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.delPtradeInfoModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.delPtradeInfoModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delete by code, keyed by primary key; a null id is silently ignored.
     */
    private void deletePtradeInfoModel(Integer ptradeInfoId) throws ApiException {
        if (null == ptradeInfoId) {
            return;
        }
        int i = 0;
        try {
            i = ptePtradeInfoMapper.deleteByPrimaryKey(ptradeInfoId);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.deletePtradeInfoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.deletePtradeInfoModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected row count is not checked, so updating a
     * vanished row raises nothing here.
     */
    private void updatePtradeInfoModel(PtePtradeInfo ptePtradeInfo) throws ApiException {
        if (null == ptePtradeInfo) {
            return;
        }
        try {
        	ptePtradeInfoMapper.updateByPrimaryKeySelective(ptePtradeInfo);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.updatePtradeInfoModel.ex", e);
        }
    }

    /**
     * oldDataState goes into the map even when null, leaving its use to the mapper; a null id or
     * target state makes the call a no-op.
     */
    private void updateStatePtradeInfoModel(Integer ptradeInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ptradeInfoId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeInfoId" , ptradeInfoId);
        map.put("dataState" , dataState);
        map.put("oldDataState" , oldDataState);
        int i = 0;
        try {
            i = ptePtradeInfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.updateStatePtradeInfoModel.ex", e);
        }
        // Zero affected rows raises the ".null" error, so a caller sees failure whenever the
        // mapper matched no row for the given id and states.
        if (i <= 0) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.updateStatePtradeInfoModel.null");
        }
    }

    /**
     * When an existing model is passed it is overwritten in place and returned. Copy failure
     * raises an ApiException.
     */
    private PtePtradeInfo makePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain, PtePtradeInfo ptePtradeInfo) {
        // A null domain returns null, and callers that dereference the result then fail.
        if (null == ptePtradeInfoDomain) {
            return null;
        }
        if (null == ptePtradeInfo) {
        	ptePtradeInfo = new PtePtradeInfo();
        }
        try {
            BeanUtils.copyAllPropertys(ptePtradeInfo, ptePtradeInfoDomain);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.makePtradeInfo", e);
            throw new ApiException("pte.PtePtradeInfoServiceImpl.makePtradeInfo.ex", e);
        }
        return ptePtradeInfo;
    }

    /**
     * Returns null on query failure, while countPtradeInfo returns 0, so a page can carry a null
     * list.
     */
    private List<PtePtradeInfo> queryPtradeInfoModelPage(Map<String, Object> parammap) {
        try {
            return ptePtradeInfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.queryPtradeInfoModel", e);
        }
        return null;
    }

    /**
     * Yields 0 on failure, so a broken count reads as an empty result.
     */
    private int countPtradeInfo(Map<String, Object> map) {
        int i = 0;
        try {
            i = ptePtradeInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradeInfoServiceImpl.countPtradeInfo", e);
        }
        return i;
    }

    @Override
    public String savePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) throws ApiException {
    	// Returns the info code, which is the caller's own or the one generated by
    	// setPtradeInfoDefault.
    	PtePtradeInfo ptePtradeInfo = makePtradeInfo(ptePtradeInfoDomain);
        savePtradeInfoModel(ptePtradeInfo);
        return ptePtradeInfo.getPtradeInfoCode();
    }

    /**
     * Shared by single and batch save: validate, copy onto a new model, apply defaults, then
     * normalize the extension JSON.
     */
    private PtePtradeInfo makePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) {
        String msg = checkPtradeInfo(ptePtradeInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.savePtradeInfo.checkPtradeInfo", msg);
        }
        PtePtradeInfo ptePtradeInfo = makePtradeInfo(ptePtradeInfoDomain, null);
        this.setPtradeInfoDefault(ptePtradeInfo);
        // opuserCode must be non-null here; the extension is only rewritten when the operator
        // differs from the merchant.
        if(!ptePtradeInfo.getOpuserCode().equals(ptePtradeInfo.getMerchantCode())){
            Map<String,Object>  map=new HashMap<String, Object>();
            String ptradeExtension=ptePtradeInfo.getPtradeInfoExtension();
            if(StringUtils.isNotBlank(ptradeExtension)){
                // Parses the extension JSON into a map and copies its entries, so the rewrite at
                // the next step re-serializes the same keys; a blank extension becomes a
                // serialized empty map.
                Map<String,Object> pa= (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ptradeExtension,String.class,Object.class);
                map.putAll(pa);
            }
            ptePtradeInfo.setPtradeInfoExtension(JsonUtil.buildNormalBinder().toJson(map));

        }
        return ptePtradeInfo;
    }

    /**
     * 合计订单总金额（优惠券金额加交易金额）
     * @param ptePtradeInfo
     * @param partMap
     */
    public void makeOrderOamount(PtePtradeInfo ptePtradeInfo,Map<String,Object> partMap){
        // When a coupon entry exists it must be a map holding a non-null orderAmount, and the
        // trade's orderAmount must be non-null; for example, coupon 5.00 plus trade 20.00 sets
        // orderOamount to 25.00.
        if(partMap.containsKey(DicactorEnum.COUPON.getCode())){
            Map<String,Object> coupon= (Map<String, Object>) partMap.get(DicactorEnum.COUPON.getCode());
            BigDecimal couponAmount=new BigDecimal(coupon.get("orderAmount").toString());
            BigDecimal sellAmount=ptePtradeInfo.getOrderAmount();
            BigDecimal amount=couponAmount.add(sellAmount);
            ptePtradeInfo.setOrderOamount(amount);
        }
    }

    /**
     * 构建商家参与者，按参与者角色标识放入map
     * @param ptePtradeInfo
     * @return
     */
    public Map<String,Object>   setMerchant(PtePtradeInfo ptePtradeInfo){
        Map<String,Object> map=new HashMap<String, Object>();
        // The merchant is built with the seller role code, and its outer account is looked up
        // through makePtePtradeParticipant.
        PtePtradeParticipantDomain ptePtradeParticipantDomain=makePtePtradeParticipant(ptePtradeInfo,ptePtradeInfo.getMerchantCode(),DicactorEnum.SELL_B.getCode());

        // Keyed by actor code, so a later participant with the same role would replace this entry.
        map.put(ptePtradeParticipantDomain.getDicActorCode(),ptePtradeParticipantDomain);
        return map;
    }

    /**
     * 根据外部账户信息构建参与者信息
     */

    private PtePtradeParticipantDomain makePtePtradeParticipant(PtePtradeInfo ptePtradeInfo,String merchantCode,String dicActioCode){
        Map<String,Object>pmap=new HashMap<String, Object>();
        pmap.put("merchantCode",merchantCode);
        // merchantCode must be non-null and non-empty; its first character picks both the default
        // account type and the channel code.
        String code=merchantCode.substring(0,1);
        // Default account type is that character plus "01", so merchantCode "M123" with no
        // classify code gives "M01"; a supplied classify code is used as is.
        String faccountType=StringUtils.isBlank(ptePtradeInfo.getFchannelClassifyCode()) ? code+"01" :ptePtradeInfo.getFchannelClassifyCode();//付款渠道的账户类型
        pmap.put("faccountType",faccountType);
        pmap.put("tenantCode",ptePtradeInfo.getTenantCode());
        // Looks up outer accounts through an internal service call; a blank reply and an empty
        // parsed list both raise the same "account not found" message under different codes.
        String result = this.internalInvoke("vd.faccountOuter.queryOuterFaccount",pmap);
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE + ".makePtePtradeParticipant.makePtePtradeParticipant1","未查询到账户信息!");
        }

        List<VdFaccountOuter> vdFaccountOuter=(List<VdFaccountOuter>)JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
        if (ListUtil.isEmpty(vdFaccountOuter)) {
            throw new ApiException(SYS_CODE + ".makePtePtradeParticipant.makePtePtradeParticipant2","未查询到账户信息!");
        }
        PtePtradeParticipantDomain ptePtradeParticipantDomain=new PtePtradeParticipantDomain();
        // Only the first returned account is used, for tenant, account id and account name alike.
        ptePtradeParticipantDomain.setTenantCode(vdFaccountOuter.get(0).getTenantCode());
        ptePtradeParticipantDomain.setPartnerCode(ptePtradeInfo.getPartnerCode());//合作商户编码
        ptePtradeParticipantDomain.setOpuserCode(merchantCode);//操作人
        ptePtradeParticipantDomain.setDicActorCode(dicActioCode);//参与者角色标识
        ptePtradeParticipantDomain.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());//账户id
        // Channel code is "0" plus the first character, so "M123" gives "0M".
        ptePtradeParticipantDomain.setFchannelCode("0"+code);//渠道编号
        ptePtradeParticipantDomain.setFchannelClassifyCode(faccountType);//账户类型   收款账号类型
        ptePtradeParticipantDomain.setFundType(ptePtradeInfo.getFundType()); //资金类型
        ptePtradeParticipantDomain.setOrderAmount(ptePtradeInfo.getOrderAmount());//交易金额
        ptePtradeParticipantDomain.setOrderPortion(ptePtradeInfo.getOrderPortion());//交易份数
        ptePtradeParticipantDomain.setOrderPrice(ptePtradeInfo.getOrderPrice());//交易单价
        ptePtradeParticipantDomain.setFaccountName(vdFaccountOuter.get(0).getFaccountOuterName());
        return ptePtradeParticipantDomain;
    }


    /**
     * Every domain is validated and converted before anything is inserted, so one invalid entry
     * rejects the whole batch with no rows written.
     */
    @Override
    public String savePtradeInfoBatch(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) throws ApiException {
        if (null == ptePtradeInfoDomainList || ptePtradeInfoDomainList.isEmpty()) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.savePtradeInfoBatch.null", "参数为空");
        }
        List<PtePtradeInfo> ptePtradeInfoList = new ArrayList<PtePtradeInfo>();
        for (PtePtradeInfoDomain ptePtradeInfoDomain : ptePtradeInfoDomainList) {
        	ptePtradeInfoList.add(makePtradeInfo(ptePtradeInfoDomain));
        }
        savePtradeInfoModelBatch(ptePtradeInfoList);
        // Returns only the first record's code; codes of the other records are not reported.
        return ptePtradeInfoList.get(0).getPtradeInfoCode();
    }

    @Override
    public void updatePtradeInfoState(Integer ptradeInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePtradeInfoModel(ptradeInfoId, dataState, oldDataState);
    }

    @Override
    public void updatePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) throws ApiException {
        String msg = checkPtradeInfo(ptePtradeInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.updatePtradeInfo.checkPtradeInfo", msg);
        }
        PtePtradeInfo oldPtePtradeInfo = getPtradeInfoModelById(ptePtradeInfoDomain.getPtradeInfoId());
        if (null == oldPtePtradeInfo) {
            throw new ApiException("pte.PtePtradeInfoServiceImpl.updatePtradeInfo.null", "数据为空");
        }
        // The domain is copied over the loaded row and that same object is sent to the mapper, so
        // setPtradeInfoDefault is not applied and no new code is generated on update.
        PtePtradeInfo ptePtradeInfo = makePtradeInfo(ptePtradeInfoDomain, oldPtePtradeInfo);
        this.setPtradeInfoUpdataDefault(ptePtradeInfo);
        updatePtradeInfoModel(ptePtradeInfo);
    }

    @Override
    public PtePtradeInfo getPtradeInfo(Integer ptradeInfoId) {
        return getPtradeInfoModelById(ptradeInfoId);
    }

    @Override
    public void deletePtradeInfo(Integer ptradeInfoId) throws ApiException {
        deletePtradeInfoModel(ptradeInfoId);
    }

    @Override
    public QueryResult<PtePtradeInfo> queryPtradeInfoPage(Map<String, Object> map) {
        List<PtePtradeInfo> ptePtradeInfoList = queryPtradeInfoModelPage(map);
        QueryResult<PtePtradeInfo> queryResult = new QueryResult<PtePtradeInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtradeInfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradeInfoList);
        return queryResult;
    }

    @Override
    public PtePtradeInfo getPtradeInfoByCode(Map<String, Object> map) {
        return getPtradeInfoModelByCode(map);
    }

    @Override
    public void delPtradeInfoByCode(Map<String, Object> map) throws ApiException {
        delPtradeInfoModelByCode(map);
    }
}
