package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeReDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendService;
import com.talvibex.laser.service.paytradeengine.service.PteMarketingProcessService;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeReorderService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
	public static final String SYS_CODE = "pte.PtePtradeServiceImpl";

    public PtePtradeMapper ptePtradeMapper;
	public PtePtradeInfoService ptePtradeInfoService;
	public void setPtePtradeInfoService(PtePtradeInfoService ptePtradeInfoService) {
		this.ptePtradeInfoService = ptePtradeInfoService;
	}

	public void setPtePtradeMapper(PtePtradeMapper ptePtradeMapper) {
        this.ptePtradeMapper = ptePtradeMapper;
    }
	public static String CACHE_INFO = "info";
	public static String CACHE_PTE = "ptrade";
	public static String CACHE_PARTICIPANT = "participant";
	/**
	 * 60 * 60 * 1000 * 12 = 43,200,000 milliseconds, which is 12 hours.
	 */
	public static int TIME_OUT = 60 * 60 * 1000 * 12;
	@Autowired
	private PteMarketingProcessService pteMarketingProcessService;
	@Autowired
	private PtePtfchannelService ptePtfchannelService;
	public PtePtradeParticipantService ptePtradeParticipantService;
	public PtePtradeReorderService ptePtradeReorderService;
	PteChannelsendService pteChannelsendService;
	private static PtradeService ptradeService;
	public void setPtePtradeParticipantService(PtePtradeParticipantService ptePtradeParticipantService) {
		this.ptePtradeParticipantService = ptePtradeParticipantService;
	}
	public void setPtePtradeReorderService(PtePtradeReorderService ptePtradeReorderService) {
		this.ptePtradeReorderService = ptePtradeReorderService;
	}
	private Date getSysDate() {
        try{
            return new Date();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
	}
    /**
     * Returns the empty string when every required field is present; otherwise the missing-field
     * messages are joined in order.
     */
    private String checkPtrade(PtePtradeDomain ptePtradeDomain) {
    	if (null == ptePtradeDomain) {
    		return "参数为空";
		}
    	String msg ="";
		if (StringUtils.isBlank(ptePtradeDomain.getMerchantCode())){
			msg +="商户号为空;";
		}
		if (StringUtils.isBlank(ptePtradeDomain.getOpuserCode())){
			msg +="用户代码为空;";
		}
		if (StringUtils.isBlank(ptePtradeDomain.getPtradpdeCode())){
			msg +="产品编码为空;";
		}
		if (ptePtradeDomain.getOrderAmount() == null){
			msg +="交易额为空;";
		}
		if (ptePtradeDomain.getPartnerCode() == null){
			msg +="合作方编码为空;";
		}
		return msg;
	}
    private void setPtradeDefault(PtePtrade ptePtrade) {
        if (null == ptePtrade) {
            return;
        }
        // Fields that are already set are kept; the modified time is always refreshed.
        if (null == ptePtrade.getDataState()) {
        	ptePtrade.setDataState(0);
        }
        if (null == ptePtrade.getGmtCreate()) {
        	ptePtrade.setGmtCreate(this.getSysDate());
        }
    	ptePtrade.setGmtModified(this.getSysDate());

		// A seqno the caller supplied is kept as it is; only a blank one is replaced by a
		// generated number.
		if (StringUtils.isBlank(ptePtrade.getPtradeSeqno())) {
			Map<String, String> map = new HashMap<>();
			map.put("userinfCode", ptePtrade.getOpuserCode());
			ptePtrade.setPtradeSeqno(getNoNew(null, PtePtrade.class.getSimpleName(), "ptradeSeqno", ptePtrade.getTenantCode(), map));
			// The payment seqno copies the trade seqno only when a new trade seqno was generated
			// here; a caller-supplied trade seqno leaves a blank payment seqno blank.
			if (StringUtils.isBlank(ptePtrade.getPaymentSeqno())) {
				//如果无流水号默认流水号和交易号一致
				ptePtrade.setPaymentSeqno(ptePtrade.getPtradeSeqno());
			}
		}
    }
	public String getNoNew(String notype, String tableName, String columnName, String tenantCode, Map<String, String> opmap) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(opmap));
		if (StringUtils.isBlank(notype)) {
			notype = "0";
		}
		// The pool key joins the tenant, the type (blank becomes "0"), the table and the column
		// with no separator, so tenant "T1" with table "PtePtrade" and column "ptradeSeqno" reads
		// from "T10PtePtradeptradeSeqno".
		String key = tenantCode + notype + tableName + columnName;
		// A number already in the distributed pool is used first; the number service is called
		// only when the pool gives back a blank value.
		String no = DisUtil.spop(key);
		if(StringUtils.isNotBlank(no)){
			return no;
		}else {
			// The request map was filled before notype defaulted to "0", so the service still gets
			// the caller's raw type, which may be null.
			Object object = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumberNew", "1.0", "0", map);
			if (object != null) {
				return object.toString();
			} else {
				// A null here leaves ptradeSeqno null, and the cache key and info rows built later
				// carry that null.
				return null;
			}
		}
	}

    /**
     * A failed query is logged and gives 0, so callers cannot tell an error from an empty table.
     */
    private int getPtradeMaxCode() {
		int code =0;
		try{
			return ptePtradeMapper.getMaxCode();
		}catch (Exception e){
			this.logger.error(SYS_CODE+".getPtradeMaxCode", e);
		}
    	return code;
	}

    /**
     * Only the modified time is set here, and creation time and data state are left as they are.
     */
    private void setPtradeUpdataDefault(PtePtrade ptePtrade) {
        if (null == ptePtrade) {
            return;
        }
		ptePtrade.setGmtModified(this.getSysDate());

    }

    /**
     * 保存支付产品关系表信息
     * @param ptePtrade
     * @throws ApiException
     */
    private void savePtradeModel(PtePtrade ptePtrade) throws ApiException {
		if (null == ptePtrade) {
			return;
		}
		try{ 
			ptePtradeMapper.insert(ptePtrade);
			
	    } catch (Exception e) {
			if(e instanceof DuplicateKeyException){
				   throw new ApiException("Union_ErrorCode", "",e);
			}else{
				throw new ApiException(SYS_CODE+".savePtradeModel.ex", e);
			}
		}
    }

    /**
     * 根据主键ID查询支付产品关系表信息
     * @param ptradeId
     * @return
     */
    private PtePtrade getPtradeModelById(Integer ptradeId) {
        if (null == ptradeId) {
            return null;
        }
        try{
            PtePtrade reModel = ptePtradeMapper.selectByPrimaryKey(ptradeId);
            return reModel;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPtradeModelById", e);
    	    return null;
        }
    }

    /**
     * 根据编码查询支付产品关系表信息
     * @param map
     * @return
     */
    public PtePtrade getPtradeModelByCode(Map<String, Object> map) {
    	// A null or empty map returns null without querying, so no lookup runs without a
    	// condition.
    	if(null == map || map.isEmpty()){
			return null;
		}
    	try{	   
	    	return ptePtradeMapper.getByCode(map);
	    } catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtradeModelByCode", e);
			return null;
		}
    }

    
    /**
     * 根据编码删除支付产品关系表信息
     * @param map
     */
    public void delPtradeModelByCode(Map<String, Object> map) {
        // A null or empty map is ignored, so no delete runs without a condition.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = ptePtradeMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delPtradeModelByCode.ex", e);

        }
        // Exactly one row must be deleted. Zero or several rows both throw, so a code that matches
        // more than one row fails.
        if(1 != i){
        	throw new ApiException(SYS_CODE+".delPtradeModelByCode.num");
        }
    }

    /**
     * 根据主键ID删除支付产品关系表信息
     * @param ptradeId
     */
    private void deletePtradeModel(Integer ptradeId) throws ApiException {
        if (null == ptradeId) {
            return;
        }
        int i = 0;
        try{
            i = ptePtradeMapper.deleteByPrimaryKey(ptradeId);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".deletePtradeModel.ex", e);

        }
        if(1 != i){
        	throw new ApiException(SYS_CODE+".deletePtradeModel.num");
        }
    }

    
    /**
     * 更新支付产品关系表信息
     * @param ptePtrade
     */
    private void updatePtradeModel(PtePtrade ptePtrade) throws ApiException {
        if (null == ptePtrade) {
            return;
        }
        try{
        	ptePtradeMapper.updateByPrimaryKeySelective(ptePtrade);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updatePtradeModel.ex", e);

        }
    }
    
    /**
     * 更新支付产品关系表状态
     * @param ptradeId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatePtradeModel(Integer ptradeId, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == ptradeId || null == dataState) {
            return;
        }
    	Map<String,Object> map = new HashMap<String, Object>();
    	map.put("ptradeId", ptradeId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
            i = ptePtradeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStatePtradeModel.ex", e);

        }
        // Zero rows means the row was missing or no longer in oldDataState, and that is treated as
        // a failure.
        if(i <= 0){
        	throw new ApiException(SYS_CODE+".updateStatePtradeModel.null");
        }
    }


    /**
     * 根据code更新状态
     * @param map
     * @return
     */
    private int updateModelStateByCode(Map<String, Object> map) throws ApiException {
        if(MapUtil.isEmpty(map)){
            return -1;
        }
        int i=0;
        try{
            i= ptePtradeMapper.updateStateByCode(map);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateModelStateByCode.ex",map.toString(), e);
		}
        // Zero rows updated throws; a null or empty map returns -1 instead.
        if(i>0){
            return i;
        }else{
			throw new ApiException(SYS_CODE+".updateModelStateByCode.i",map.toString());
        }
    }
    
    /**
     * 根据交易号  更新支付产品关系表状态
     * @param ptradeSeqno
     * @param tenantCode
     * @param oldDataState
     * @param setMap
     * @param allowZero  是否允许更新行数为0
     */
    private Integer updatePtradeModelByCode(String ptradeSeqno,String tenantCode, Integer oldDataState,Map<String, Object> setMap,boolean allowZero) throws ApiException{
    	// Returns -1 without touching the database when a required key is missing, so callers must
    	// not read -1 as a row count.
    	if(StringUtils.isBlank(ptradeSeqno)  || null == oldDataState || setMap == null || setMap.isEmpty()){
            return -1;
        }
    	// These keys are written into the caller's setMap, so the caller's map is changed by this
    	// call.
    	setMap.put("ptradeSeqno", ptradeSeqno);
        setMap.put("tenantCode", tenantCode);
    	setMap.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
            i = ptePtradeMapper.updateStateByCode(setMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updatePtradeModelByCode.ex", ptradeSeqno+"="+oldDataState, e);
        }
    	// With allowZero, zero rows updated is accepted and logged below; without it, zero rows
    	// throws. Either way a negative count throws.
    	if(allowZero){
    		if(i< 0){
        		throw new ApiException(SYS_CODE+".updatePtradeModelByCode.null", ptradeSeqno+"="+oldDataState);
        	}
    	}else{
			if(i<= 0){
        		throw new ApiException(SYS_CODE+".updatePtradeModelByCode.null", ptradeSeqno+"="+oldDataState);
        	}
    	}
    	if(i==0){
			this.logger.error(SYS_CODE+".updatePtradeModelByCode.i",setMap.toString());
		}
        return i;
    }
    
    
    
    /**
     * 根据表ID 更新支付产品关系表状态
     * @param ptradeId
     * @param oldDataState
     * @param setMap
     * @param allowZero  是否允许更新行数为0
     */
    private Integer updatePtradeModelById(Integer ptradeId, Integer oldDataState,Map<String, Object> setMap,boolean allowZero) throws ApiException{
    	if(null == ptradeId || null == oldDataState || setMap == null || setMap.isEmpty()){
            return -1;
        }
    	// The caller's setMap is changed here as well, and oldDataState makes the update
    	// conditional on the current state.
    	setMap.put("ptradeId", ptradeId);
    	setMap.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
            i = ptePtradeMapper.updateStateByPrimaryKey(setMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updatePtradeModelById.ex", ptradeId+"="+oldDataState, e);
        	
        }
    	if(allowZero){
    		if(i< 0){
        		throw new ApiException(SYS_CODE+".updatePtradeModelById.null", ptradeId+"="+oldDataState);
        	}
    	}else{
			if(i<= 0){
        		throw new ApiException(SYS_CODE+".updatePtradeModelById.null", ptradeId+"="+oldDataState);
        	}
    	}
        return i;
    }
    
    
    /**
     * Copies the domain onto the given model, or onto a new one when it is null; a copy failure is
     * logged and gives null.
     */
    private PtePtrade makePtrade(PtePtradeDomain ptePtradeDomain, PtePtrade ptePtrade) {
        if (null == ptePtradeDomain) {
            return null;
        }
        if (null == ptePtrade) {
            ptePtrade = new PtePtrade();
        }
        try {
            BeanUtils.copyAllPropertys(ptePtrade, ptePtradeDomain);
        }catch(Exception e){
             logger.error(SYS_CODE+".makePtrade", e);
            return null;
        }
        return ptePtrade;
    }

    /**
     * The info rows are looked up by seqno and tenant, and any failure, including in that lookup,
     * gives null instead of a partial domain.
     */
    protected PtePtradeReDomain makePtradeDomain(PtePtrade ptePtrade) {
        if (null == ptePtrade) {
            return null;
        }
        PtePtradeReDomain ptePtradeDomain = new PtePtradeReDomain();
        try {
            BeanUtils.copyAllPropertys(ptePtradeDomain, ptePtrade);
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("ptradeSeqno",ptePtrade.getPtradeSeqno());
            pmap.put("tenantCode",ptePtrade.getTenantCode());
            ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoService.queryPtradeInfoDomainByPtraderCode(pmap));
        }catch(Exception e){
             logger.error(SYS_CODE+".makePtradeDomain", e);
            return null;
        }
        return ptePtradeDomain;
    }

    /**
     * Returns null on error rather than an empty list.
     */
    private List<PtePtrade> queryPtradeModelPage(Map<String, Object> parammap) {
        try{
            return ptePtradeMapper.query(parammap);
        }catch(Exception e){
              this.logger.error(SYS_CODE+".queryPtradeModel", e);
              return null;
        }
    }
    
    /**
     * Errors are logged and counted as 0 rows.
     */
    private int countPtrade(Map<String, Object> map) {
		int i = 0;
		try{
			i = ptePtradeMapper.count(map);
		}catch(Exception e){
			 logger.error(SYS_CODE+".countPtrade", e);
		}
		return i;
	}

	private String savePtradeInfo(PtePtrade ptePtrade, List<PtePtradeInfoDomain> ptePtradeInfoDomainList) throws ApiException {
		if (null == ptePtrade) {
			return null;
		}
		// With no info rows given, one row is built from the trade itself so every trade saves at
		// least one info record.
		if (null == ptePtradeInfoDomainList || ptePtradeInfoDomainList.isEmpty()) {
			ptePtradeInfoDomainList = new ArrayList<>();
			PtePtradeInfoDomain ptePtradeInfoDomain =new PtePtradeInfoDomain();
			ptePtradeInfoDomain.setPaymentOperator(ptePtrade.getPaymentOperator());
			try{
				BeanUtils.copyAllPropertys(ptePtradeInfoDomain, ptePtrade);
			}catch (Exception e){
				throw new ApiException(SYS_CODE+".savePtradeInfo.e", e);
			}
			// checkPtrade has already rejected a blank merchant code, so this one-character
			// substring cannot fail here. For merchant code "M001" with ptradeType "2", the
			// classify code is "M2".
			String type = ptePtrade.getMerchantCode().substring(0,1);
			ptePtradeInfoDomain.setFchannelClassifyCode(type+ptePtrade.getPtradeType());
			ptePtradeInfoDomainList.add(ptePtradeInfoDomain);
		} else {
			// Caller-supplied rows are tied to this trade by overwriting their product, account
			// type, seqno and batch number with the trade's values.
			for (PtePtradeInfoDomain ptePtradeInfoDomain : ptePtradeInfoDomainList) {
				ptePtradeInfoDomain.setPtradpdeCode(ptePtrade.getPtradpdeCode());
				ptePtradeInfoDomain.setMerchantFaccountType(ptePtrade.getMerchantFaccountType());
				ptePtradeInfoDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
				ptePtradeInfoDomain.setPtradeBatchno(ptePtrade.getPtradeBatchno());
			}
		}
		String ptradeInfoCode = ptePtradeInfoService.savePtradeInfoBatch(ptePtradeInfoDomainList);
		return ptradeInfoCode;
	}

	@Override
	public String savePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		PtePtrade ptePtrade = savePtradeRe(ptePtradeDomain);
		return ptePtrade.getPtradeSeqno();
	}
	public PtePtrade savePtradeRe(PtePtradeDomain ptePtradeDomain) throws ApiException {

    	String msg = checkPtrade(ptePtradeDomain);
    	if (StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE + ".savePtrade.checkPtrade", msg);
		}
    	// When no original amount is given, it defaults to the order amount.
    	if (ptePtradeDomain.getOrderOamount() == null){
			ptePtradeDomain.setOrderOamount(ptePtradeDomain.getOrderAmount());
		}
		PtePtrade ptePtrade = makePtrade(ptePtradeDomain, null);
        this.setPtradeDefault(ptePtrade);
		// Info rows are saved before the trade row, so the seqno must already be set by
		// setPtradeDefault, and a failed trade insert does not undo these rows here.
		String ptradeInfoCode = savePtradeInfo(ptePtrade, ptePtradeDomain.getPtePtradeInfoDomainList());
		// Participants only get the trade seqno and the info code stamped on them here; this
		// method does not save them.
		if(null != ptePtradeDomain.getPtradeBean() && ListUtil.isNotEmpty(ptePtradeDomain.getPtradeBean().getPartList())){
			ptePtradeDomain.getPtradeBean().setPtradeSeqno(ptePtrade.getPtradeSeqno());
			for( PtePtradeParticipantDomain ptePtradeParticipantDomain : ptePtradeDomain.getPtradeBean().getPartList()){
				ptePtradeParticipantDomain.setPtePtradeCode(ptePtrade.getPtradpdeCode());
				ptePtradeParticipantDomain.setPtradeInfoCode(ptradeInfoCode);
				ptePtradeParticipantDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
			}
		}
		setGmtPayout(ptePtrade, ptePtradeDomain.getMinPayout());
     	// A duplicate key turns into the "Union_ErrorCode" ApiException so callers can tell a
     	// repeated trade apart from other insert failures.
     	this.savePtradeModel(ptePtrade);
		// The cache entry is written only after the insert succeeds, keyed as
		// "ptrade-<seqno>-<tenant>" and kept for TIME_OUT.
		DisUtil.set(CACHE_PTE+"-"+ptePtrade.getPtradeSeqno()+"-"+ptePtrade.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ptePtrade),TIME_OUT);
		return  ptePtrade;
    }
    /**
     *  设置订单实付金额
     * @param ptePtrade
     * @param partMap
     */
    public void makeOrderOamount(PtePtrade ptePtrade, Map<String, Object> partMap){

		// With a coupon, its amount is added to the seller's amount and becomes the paid amount.
		// For example, seller 80 and coupon 20 give 100 for both the seller and the trade.
		if(partMap.containsKey(DicactorEnum.COUPON.getCode())){
			//如果有优惠券 实付金额+优惠券金额
			Map<String,Object> coupon =(Map)partMap.get(DicactorEnum.COUPON.getCode());
			// The coupon map must hold an "orderAmount" that parses as a number; a missing or
			// non-numeric value throws.
			BigDecimal couponAmount = new BigDecimal(coupon.get("orderAmount").toString());
			// This expects the seller entry to be present whenever a coupon is.
			PtePtradeParticipantDomain sell = (PtePtradeParticipantDomain)partMap.get(DicactorEnum.SELL_B.getCode());
			BigDecimal sellAmount = sell.getOrderAmount();
			BigDecimal amount = couponAmount.add(sellAmount);
			sell.setOrderAmount(amount);
			ptePtrade.setOrderOamount(amount);
		}
	}
}
