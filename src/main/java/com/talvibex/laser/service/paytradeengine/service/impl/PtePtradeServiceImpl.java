/*
 * Manages payment trades from creation through commit, payment, callback, merchant notification
 * and refund. savePtradeRe stores a trade with its info rows and caches it as JSON under
 * ptrade-<seqno>-<tenant>. commitParticipantByPtradeRe then rebuilds the split participants from
 * script templates and moves the trade to state 1, and the send methods pass trade, infos and
 * participants to the payment engine or the clearing service. saveCallBack publishes results
 * through PteQueryCall under tenant-seqno-state ids, which the polling methods look up with a
 * PTEQUERY_CALL- prefix. Refunds become new trades linked to the original by ptradeOldseqno. Two
 * lazily built static worker services share one lock.
 */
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
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.sdomain.VdFaccountOuter;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import java.util.Calendar;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.cache.PteQueryCall;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.sdomain.PayengineForm;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.paytradeengine.cache.PteCachekeyUtil;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClearDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PteFee;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.sdomain.MmMerberDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentOrderDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentParticipantDomain;
import org.springframework.util.StopWatch;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeTypeEnum;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.paytradeengine.domain.CallBackContext;
import com.talvibex.laser.service.paytradeengine.enumc.FchannelCodeEnum;
import com.talvibex.laser.service.paytradeengine.check.CheckChian;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeForm;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
	/**
	 * Prefix for the error codes and log keys of the model-level helpers, for example
	 * pte.PtePtradeServiceImpl.savePtradeModel.ex.
	 */
	public static final String SYS_CODE = "pte.PtePtradeServiceImpl";

    /**
     * Sole data access for the trade table; every private *Model helper and the money-update
     * methods go through it directly.
     */
    public PtePtradeMapper ptePtradeMapper;
	public PtePtradeInfoService ptePtradeInfoService;
	public void setPtePtradeInfoService(PtePtradeInfoService ptePtradeInfoService) {
		this.ptePtradeInfoService = ptePtradeInfoService;
	}

	public void setPtePtradeMapper(PtePtradeMapper ptePtradeMapper) {
        this.ptePtradeMapper = ptePtradeMapper;
    }
	/**
	 * Cache key prefixes. Keys are built as prefix + "-" + seqno (or info code) + "-" +
	 * tenantCode, for example ptrade-S1-T1 for trade S1 of tenant T1.
	 */
	public static String CACHE_INFO = "info";
	public static String CACHE_PTE = "ptrade";
	public static String CACHE_PARTICIPANT = "participant";
	/**
	 * 60 * 60 * 1000 * 12 = 43,200,000, which is twelve hours when read as milliseconds; it is
	 * passed to every DisUtil.set of a cached trade.
	 */
	public static int TIME_OUT = 60 * 60 * 1000 * 12;
	@Autowired
	private PteMarketingProcessService pteMarketingProcessService;
	@Autowired
	private PtePtfchannelService ptePtfchannelService;
	public PtePtradeParticipantService ptePtradeParticipantService;
	public PtePtradeReorderService ptePtradeReorderService;
	/**
	 * Wired through setPteChannelsendService; saveCallBack uses it to record one channelsend row
	 * per callback.
	 */
	PteChannelsendService pteChannelsendService;
	/**
	 * Built on first use by getPtradeService and shared by every instance of this class, since it
	 * is static.
	 */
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
     * Collects every missing mandatory field into one message instead of stopping at the first, so
     * a caller sees all problems at once. An empty result means the domain passed; a null domain
     * returns its own message. Callers treat any non-blank text as failure.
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
		// partnerCode is only tested for null, so an empty partner code passes this check, unlike
		// the blank tests above.
		if (ptePtradeDomain.getPartnerCode() == null){
			msg +="合作方编码为空;";
		}
		return msg;
	}
    /**
     * Fills the values a new row needs before insert. Only empty fields are filled, so a caller
     * that has already set dataState, gmtCreate or ptradeSeqno keeps them; the refund path relies
     * on this by clearing the seqno and creation date first so new ones are generated.
     */
    private void setPtradeDefault(PtePtrade ptePtrade) {
        if (null == ptePtrade) {
            return;
        }
        if (null == ptePtrade.getDataState()) {
        	ptePtrade.setDataState(0);
        }
        if (null == ptePtrade.getGmtCreate()) {
        	ptePtrade.setGmtCreate(this.getSysDate());
        }
    	// gmtModified is reset on every call, whatever the caller set.
    	ptePtrade.setGmtModified(this.getSysDate());

		// A new seqno comes from getNoNew with no type, so the type slot becomes "0". The map
		// passes the operating user code to the number service. When no payment seqno was given,
		// it is set equal to the new trade seqno.
		if (StringUtils.isBlank(ptePtrade.getPtradeSeqno())) {
			Map<String, String> map = new HashMap<>();
			map.put("userinfCode", ptePtrade.getOpuserCode());
			ptePtrade.setPtradeSeqno(getNoNew(null, PtePtrade.class.getSimpleName(), "ptradeSeqno", ptePtrade.getTenantCode(), map));
			if (StringUtils.isBlank(ptePtrade.getPaymentSeqno())) {
				//如果无流水号默认流水号和交易号一致
				ptePtrade.setPaymentSeqno(ptePtrade.getPtradeSeqno());
			}
		}
    }
	/**
	 * Returns the next number for a tenant, table and column. A number already popped from the
	 * DisUtil set for that key wins; only when the set gives nothing is the
	 * nm.no.createMaxBillNumberNew service called. Returns null when the service returns null.
	 */
	public String getNoNew(String notype, String tableName, String columnName, String tenantCode, Map<String, String> opmap) {
		Map<String, Object> map = new HashMap<>();
		// The type is stored in the request map before the "0" default below, so the service
		// receives the caller's original value, possibly null.
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(opmap));
		if (StringUtils.isBlank(notype)) {
			notype = "0";
		}
		// Example: tenant T1, type null, table PtePtrade, column ptradeSeqno gives key
		// T10PtePtradeptradeSeqno.
		String key = tenantCode + notype + tableName + columnName;
		String no = DisUtil.spop(key);
		if(StringUtils.isNotBlank(no)){
			return no;
		}else {
			// The router receives the column details plus the caller's extra map serialized as
			// JSON under "map".
			Object object = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumberNew", "1.0", "0", map);
			if (object != null) {
				return object.toString();
			} else {
				return null;
			}
		}
	}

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
     * Only gmtModified is refreshed; updatePtrade calls this before writing an edited row.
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
			// A duplicate key is turned into the error code Union_ErrorCode so savePtradeForm can
			// recognise a repeated business order and return the existing trade instead. Any other
			// failure gets the savePtradeModel.ex code.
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
        // Errors are logged and turned into null, so callers cannot tell a missing row from a
        // failed query.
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
    	// An empty filter returns null without querying, so it never matches every row.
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
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = ptePtradeMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delPtradeModelByCode.ex", e);

        }
        // Exactly one row must go; zero or several deleted rows both raise the .num error.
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
        // A missing id and a multi-row delete both end in the .num error.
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
        	// The affected row count is not checked, so an update that matches no row passes
        	// silently.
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
    	// oldDataState travels with the new state so the update can be matched against the state
    	// the caller read; zero changed rows raises .null. savePtradeNext uses this to move a paid
    	// trade from 3 to 6.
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
    	if(StringUtils.isBlank(ptradeSeqno)  || null == oldDataState || setMap == null || setMap.isEmpty()){
            return -1;
        }
    	// The keys are written into the caller's setMap, so the map leaves this method carrying
    	// ptradeSeqno, tenantCode and oldDataState. processExtPtrade reuses saveCallBack's map
    	// this way.
    	setMap.put("ptradeSeqno", ptradeSeqno);
        setMap.put("tenantCode", tenantCode);
    	setMap.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
            i = ptePtradeMapper.updateStateByCode(setMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updatePtradeModelByCode.ex", ptradeSeqno+"="+oldDataState, e);
        }
    	// With allowZero a zero count is returned (and logged below) instead of thrown.
    	// saveParticippant passes true, so a trade whose state already moved yields 0 and the
    	// commit returns null; saveCallBack and savePtradeCallback pass false and get an exception
    	// instead.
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
    
    
    private PtePtrade makePtrade(PtePtradeDomain ptePtradeDomain, PtePtrade ptePtrade) {
        if (null == ptePtradeDomain) {
            return null;
        }
        if (null == ptePtrade) {
            ptePtrade = new PtePtrade();
        }
        try {
            // Every property of the domain is copied onto the target, so on update the domain's
            // values land on the loaded row. A failing copy is logged and yields null.
            BeanUtils.copyAllPropertys(ptePtrade, ptePtradeDomain);
        }catch(Exception e){
             logger.error(SYS_CODE+".makePtrade", e);
            return null;
        }
        return ptePtrade;
    }

    /**
     * Builds the returned domain from a stored trade and attaches its info domains, queried by
     * seqno and tenant; any failure is logged and gives null.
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

    private List<PtePtrade> queryPtradeModelPage(Map<String, Object> parammap) {
        try{
            // A failing query is logged and returns null, which queryPtradePage passes on as the
            // result list.
            return ptePtradeMapper.query(parammap);
        }catch(Exception e){
              this.logger.error(SYS_CODE+".queryPtradeModel", e);
              return null;
        }
    }
    
    private int countPtrade(Map<String, Object> map) {
		int i = 0;
		try{
			// A failing count is logged and reported as zero.
			i = ptePtradeMapper.count(map);
		}catch(Exception e){
			 logger.error(SYS_CODE+".countPtrade", e);
		}
		return i;
	}

	/**
	 * Saves the trade's info rows and returns the code that savePtradeInfoBatch reports, which
	 * savePtradeRe stamps on every participant. With no list supplied, a single info is built from
	 * the trade itself; with a list, each supplied info is tied to this trade.
	 */
	private String savePtradeInfo(PtePtrade ptePtrade, List<PtePtradeInfoDomain> ptePtradeInfoDomainList) throws ApiException {
		if (null == ptePtrade) {
			return null;
		}
		if (null == ptePtradeInfoDomainList || ptePtradeInfoDomainList.isEmpty()) {
			ptePtradeInfoDomainList = new ArrayList<>();
			PtePtradeInfoDomain ptePtradeInfoDomain =new PtePtradeInfoDomain();
			ptePtradeInfoDomain.setPaymentOperator(ptePtrade.getPaymentOperator());
			try{
				BeanUtils.copyAllPropertys(ptePtradeInfoDomain, ptePtrade);
			}catch (Exception e){
				throw new ApiException(SYS_CODE+".savePtradeInfo.e", e);
			}
			// The classify code is the first character of the merchant code followed by the trade
			// type; merchant 2001 with type 01 gives 201. A blank merchant code makes substring
			// throw.
			String type = ptePtrade.getMerchantCode().substring(0,1);
			ptePtradeInfoDomain.setFchannelClassifyCode(type+ptePtrade.getPtradeType());
			ptePtradeInfoDomainList.add(ptePtradeInfoDomain);
		} else {
			// Supplied infos only get product, merchant account type, seqno and batch number from
			// the trade; their other fields stay as sent.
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

	/**
	 * Same as savePtradeRe, but returns only the generated trade seqno.
	 */
	@Override
	public String savePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		PtePtrade ptePtrade = savePtradeRe(ptePtradeDomain);
		return ptePtrade.getPtradeSeqno();
	}
	/**
	 * The order matters: validation, defaults and seqno generation come first so the info rows and
	 * participants below can carry the seqno; the trade row is inserted last and then cached for
	 * twelve hours so the commit step can read it without a database query.
	 */
	public PtePtrade savePtradeRe(PtePtradeDomain ptePtradeDomain) throws ApiException {

    	String msg = checkPtrade(ptePtradeDomain);
    	if (StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE + ".savePtrade.checkPtrade", msg);
		}
    	// The original amount defaults to the order amount, so updatePtradeMoney can later derive
    	// a discount as orderOamount - orderAmount (zero here).
    	if (ptePtradeDomain.getOrderOamount() == null){
			ptePtradeDomain.setOrderOamount(ptePtradeDomain.getOrderAmount());
		}
		PtePtrade ptePtrade = makePtrade(ptePtradeDomain, null);
        this.setPtradeDefault(ptePtrade);
		String ptradeInfoCode = savePtradeInfo(ptePtrade, ptePtradeDomain.getPtePtradeInfoDomainList());
		// Participants sent with the request are only stamped with the product code, info code and
		// seqno here; they are saved later by the commit step, not by this method.
		if(null != ptePtradeDomain.getPtradeBean() && ListUtil.isNotEmpty(ptePtradeDomain.getPtradeBean().getPartList())){
			ptePtradeDomain.getPtradeBean().setPtradeSeqno(ptePtrade.getPtradeSeqno());
			for( PtePtradeParticipantDomain ptePtradeParticipantDomain : ptePtradeDomain.getPtradeBean().getPartList()){
				ptePtradeParticipantDomain.setPtePtradeCode(ptePtrade.getPtradpdeCode());
				ptePtradeParticipantDomain.setPtradeInfoCode(ptradeInfoCode);
				ptePtradeParticipantDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
			}
		}
		// minPayout comes from the domain and is not part of the copied model.
		setGmtPayout(ptePtrade, ptePtradeDomain.getMinPayout());
     	this.savePtradeModel(ptePtrade);
		// Key ptrade-<seqno>-<tenant>, the same key getPtradeCache reads first.
		DisUtil.set(CACHE_PTE+"-"+ptePtrade.getPtradeSeqno()+"-"+ptePtrade.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ptePtrade),TIME_OUT);
		return  ptePtrade;
    }
    /**
     *  设置订单实付金额
     * @param ptePtrade
     * @param partMap
     */
    public void makeOrderOamount(PtePtrade ptePtrade, Map<String, Object> partMap){

		// Needs a SELL_B participant in partMap when a coupon entry exists. Example: coupon
		// orderAmount 10 and seller amount 90 give seller and trade original amount 100.
		if(partMap.containsKey(DicactorEnum.COUPON.getCode())){
			//如果有优惠券 实付金额+优惠券金额
			Map<String,Object> coupon =(Map)partMap.get(DicactorEnum.COUPON.getCode());
			BigDecimal couponAmount = new BigDecimal(coupon.get("orderAmount").toString());
			PtePtradeParticipantDomain sell = (PtePtradeParticipantDomain)partMap.get(DicactorEnum.SELL_B.getCode());
			BigDecimal sellAmount = sell.getOrderAmount();
			BigDecimal amount = couponAmount.add(sellAmount);
			sell.setOrderAmount(amount);
			ptePtrade.setOrderOamount(amount);
		}
	}

    
    
    /**
     * Sets the payment deadline minPayout minutes after creation; a missing or non-positive value
     * leaves it unset. Example: created 10:00:00 with minPayout 30 gives 10:30:00. The round trip
     * through the yyyy-MM-dd HH:mm:ss text drops milliseconds.
     */
    private void setGmtPayout(PtePtrade ptePtrade, Integer minPayout) {
        if (ptePtrade == null || minPayout == null || minPayout <= 0 )
            return;

        Date createDate = ptePtrade.getGmtCreate(); // 交易创建时间
        String gmtPayout = DateUtil.getAfterCalendarType(DateUtil.getDateString(createDate, "yyyy-MM-dd HH:mm:ss"),
                minPayout, Calendar.MINUTE, "yyyy-MM-dd HH:mm:ss");
        // 设置交易超时时间
        ptePtrade.setGmtPayout(DateUtil.getDateToString(gmtPayout, "yyyy-MM-dd HH:mm:ss"));
    	
    }

	/**
	 * Saves the trade and, when a PtradeBean is attached, commits its participants and queues the
	 * trade; returns null when the commit is rejected and the new seqno when no bean exists.
	 */
	@Override
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		if (null == ptePtradeDomain) {
			return null;
		}
		String ptradeSeqno = "";
		ptradeSeqno= this.savePtrade(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptradeSeqno);
			return this.commitParticipantByPtrade(ptradeBean);
		}
		return ptradeSeqno;
	}

	/**
	 * Saves, commits, and sends to the payment engine in the same call when the commit context's
	 * nextflag is true; a cached earlier result sets nextflag to false, so nothing is sent twice.
	 */
	@Override
	public PtePtrade savePtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException {
		if (null == ptePtradeDomain) {
			return null;
		}
		PtePtrade ptePtrade = this.savePtradeRe(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptePtrade.getPtradeSeqno());
			CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
			if(null!=commitContext && commitContext.isNextflag()){
				this.sendPtradeCommit(commitContext.getPtePtrade());
			}
		}
		return ptePtrade;
	}

	/**
	 * Same flow as savePtradeAuto without the null guard; a null domain still ends in the check
	 * exception thrown by savePtradeRe.
	 */
	@Override
	public PtePtrade sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException {
		PtePtrade ptePtrade = this.savePtradeRe(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptePtrade.getPtradeSeqno());
			CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
			if(null!=commitContext && commitContext.isNextflag()){
				this.sendPtradeCommit(commitContext.getPtePtrade());
			}
		}
		return ptePtrade;
	}

	/**
	 * Saves and commits, then returns the bank HTML form found by sendParticipantByPtrade, or null
	 * when no PtradeBean is attached.
	 */
	@Override
	public BankHtmlForm sendSavePtradeForm(PtePtradeDomain ptePtradeDomain) throws ApiException {
		String ptradeSeqno = this.savePtrade(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptradeSeqno);
			return this.sendParticipantByPtrade(ptradeBean);
		}
		return null;
	}

	/**
	 * Saves and commits without sending; returns the committed trade, or null when there is no
	 * bean or the commit was rejected.
	 */
	@Override
	public PtePtrade savePtradeForm(PtePtradeDomain ptePtradeDomain) throws ApiException {
		String ptradeSeqno = this.savePtrade(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptradeSeqno);
			CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
			if(null==commitContext){
				return null;
			}
			return commitContext.getPtePtrade();
		}
		return null;
	}

    /**
     * Delegates to the state update that passes the expected old state; zero changed rows throws.
     */
    @Override
    public void updatePtradeState(Integer ptradeId, Integer dataState , Integer oldDataState) throws ApiException {
        this.updateStatePtradeModel(ptradeId, dataState, oldDataState);
    }
    /**
     * Edits an existing row by its ptradeId; the domain must pass the same mandatory-field check
     * as creation.
     */
    @Override
    public void updatePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
        String msg = checkPtrade(ptePtradeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeServiceImpl.updatePtrade.checkPtrade", msg);
        }
        // The row is loaded first so properties the domain leaves out keep their stored values
        // after the copy.
        PtePtrade oldPtePtrade = this.getPtradeModelById(ptePtradeDomain.getPtradeId());
        if (null == oldPtePtrade) {
            throw new ApiException("pte.PtePtradeServiceImpl.updatePtrade.null", "数据为空");
        }
        PtePtrade ptePtrade = makePtrade(ptePtradeDomain, oldPtePtrade);
        setPtradeUpdataDefault(ptePtrade);
        this.updatePtradeModel(ptePtrade);
    }

    @Override
    public PtePtrade getPtrade(Integer ptradeId) {
        return this.getPtradeModelById(ptradeId);
    }

    @Override
    public void deletePtrade(Integer ptradeId) throws ApiException {
        this.deletePtradeModel(ptradeId);
    }

    /**
     * Builds a page result; the list is null when the query failed.
     */
    @Override
    public QueryResult<PtePtrade> queryPtradePage(Map<String, Object> map) {
        List<PtePtrade> ptePtradeList = this.queryPtradeModelPage(map);
        QueryResult<PtePtrade> queryResult = new QueryResult<PtePtrade>();
        PageTools pageTools = new PageTools();
        // The total count is only queried when both paging keys are present; otherwise the
        // PageTools is left as constructed.
        if (!EmptyUtil.isEmpty(map.get("startRow")) && !EmptyUtil.isEmpty(map.get("rows"))) {
            pageTools.setRecordCount(this.countPtrade(map));
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradeList);
        return queryResult;
    }




	/**
	 * Wraps the merchant participant in a one-entry map keyed by the SELL_B actor code, so
	 * makeParamsMap can expose it to the template scripts under that key.
	 */
	public Map<String, Object> setMerchant(PtePtradeInfo ptePtradeinfo) {
		Map<String, Object> map = new HashMap<String, Object>();
		PtePtradeParticipantDomain ptePtradeParticipantDomain = this.makePtePtradeParticipant(ptePtradeinfo,
				ptePtradeinfo.getMerchantCode(), DicactorEnum.SELL_B.getCode());
		map.put(ptePtradeParticipantDomain.getDicActorCode(), ptePtradeParticipantDomain);
		return map;
	}

	private PtePtradeParticipantDomain makePtePtradeParticipant(PtePtrade ptePtrade, String merchantCode,
			String dicActioCode) {

		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		String code = merchantCode.substring(0, 1);
		String faccountType = StringUtils.isBlank(ptePtrade.getMerchantFaccountType()) ? code + "01"
				: ptePtrade.getMerchantFaccountType();
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", ptePtrade.getTenantCode());
		String result = this.internalInvoke("vd.faccountOuter.queryOuterFaccount", pmap);
		if (StringUtils.isBlank(result)) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!");
		}
		List<VdFaccountOuter> vdFaccountOuter = JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
		if (ListUtil.isEmpty(vdFaccountOuter)) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!");
		}
		PtePtradeParticipantDomain ptePtradeParticipantDomain = new PtePtradeParticipantDomain();
		ptePtradeParticipantDomain.setTenantCode(vdFaccountOuter.get(0).getTenantCode());
		ptePtradeParticipantDomain.setPartnerCode(ptePtrade.getPartnerCode());
		ptePtradeParticipantDomain.setOpuserCode(merchantCode);
		ptePtradeParticipantDomain.setDicActorCode(dicActioCode);
		ptePtradeParticipantDomain.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
		ptePtradeParticipantDomain.setFchannelCode("0"+code);
		ptePtradeParticipantDomain.setFchannelClassifyCode(faccountType);
		ptePtradeParticipantDomain.setOrderAmount(ptePtrade.getOrderAmount());
		ptePtradeParticipantDomain.setOrderPortion(ptePtrade.getOrderPortion());
		ptePtradeParticipantDomain.setOrderPrice(ptePtrade.getOrderPrice());
		ptePtradeParticipantDomain.setFaccountName(vdFaccountOuter.get(0).getFaccountOuterName());
		return ptePtradeParticipantDomain;
	
	}

	/**
	 * Builds the merchant's participant from an info row by looking up its external account. The
	 * account type comes from the info's classify code, or the merchant code's first character
	 * plus the fund type; merchants whose code starts with neither 1 nor 2 are forced to type 1
	 * even when a classify code was given.
	 */
	private PtePtradeParticipantDomain makePtePtradeParticipant(PtePtradeInfo ptePtradeinfo, String merchantCode,
			String dicActioCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		// A blank fund type counts as 01 for the account type, while the participant below still
		// receives the info's raw fund type.
		String fundType = ptePtradeinfo.getFundType();
		if(StringUtils.isBlank(fundType)){
			fundType = "01";
		}
		String code = merchantCode.substring(0, 1);
		// Examples: merchant 2001, no classify code, fund 02 gives account type 202 and channel
		// 02; merchant 3001 gives type 101 and channel 01.
		String faccountType =  StringUtils.isBlank(ptePtradeinfo.getFchannelClassifyCode()) ? code + fundType
				: ptePtradeinfo.getFchannelClassifyCode();
				if(!"2".equals(code) && !"1".equals(code)){ // codes other than 1 and 2 fall back to account type 1
					code="1";
					faccountType = code + fundType;
				}		

		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", ptePtradeinfo.getTenantCode());
		// Both an empty reply and an empty account list throw, with the query map in the message;
		// only the first account returned is used.
		String result = this.internalInvoke("vd.faccountOuter.queryOuterFaccount", pmap);
		if (StringUtils.isBlank(result)) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!"+pmap.toString());
		}
		List<VdFaccountOuter> vdFaccountOuter = JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
		if(ListUtil.isEmpty(vdFaccountOuter)){
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!"+pmap.toString());
		}
		PtePtradeParticipantDomain ptePtradeParticipantDomain = new PtePtradeParticipantDomain();
		// Tenant, account number and account name come from the external account, not from the
		// info row; ptePtradeType 1 marks this participant as added by the engine rather than by
		// the client.
		ptePtradeParticipantDomain.setTenantCode(vdFaccountOuter.get(0).getTenantCode());
		ptePtradeParticipantDomain.setPartnerCode(ptePtradeinfo.getPartnerCode());
		ptePtradeParticipantDomain.setPtePtradeType("1");
		ptePtradeParticipantDomain.setOpuserCode(merchantCode);
		ptePtradeParticipantDomain.setDicActorCode(dicActioCode);
		ptePtradeParticipantDomain.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
		ptePtradeParticipantDomain.setFchannelCode("0"+code);
		ptePtradeParticipantDomain.setFchannelClassifyCode(faccountType);
		ptePtradeParticipantDomain.setFundType(ptePtradeinfo.getFundType());
		ptePtradeParticipantDomain.setOrderAmount(ptePtradeinfo.getOrderAmount());
		ptePtradeParticipantDomain.setOrderPortion(ptePtradeinfo.getOrderPortion());
		ptePtradeParticipantDomain.setOrderPrice(ptePtradeinfo.getOrderPrice());
		ptePtradeParticipantDomain.setFaccountName(vdFaccountOuter.get(0).getFaccountOuterName());

		return ptePtradeParticipantDomain;
	}

	/**
	 * Returns an empty string when seqno, channel mode and participant list are all present;
	 * otherwise the messages are appended with no separator.
	 */
	private String checkPtradeBean(PtradeBean ptradeBean){
		String msg = "" ;
		if(ptradeBean == null){
			return "参数为空";
		}
		if(StringUtils.isBlank(ptradeBean.getPtradeSeqno())){
			msg +="ptradeSeqno为空";
		}
		if(StringUtils.isBlank(ptradeBean.getFchannelMode())){
			msg +="渠道模式为空";
		}
		if(ListUtil.isEmpty(ptradeBean.getPartList())){
			msg +="交易渠道租信息为空";
		}
		return msg;
	}

	/**
	 * Commits and, on success, puts the trade on the shared PtradeInfoService queue for
	 * asynchronous sending; returns the seqno, or null when the commit was rejected.
	 */
	@Override
	public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
		if(null==commitContext){
			return null;
		}
		PtePtrade ptePtrade = commitContext.getPtePtrade();
		if(null!=ptePtrade){
			getPtradeInfoService().putQueue(ptePtrade);
			return ptePtrade.getPtradeSeqno();
		}
		return null;
	}

    
    private void makePtePtradeInfoList(List<PtePtradeInfo> ptePtradeInfoList) {
        if (ListUtil.isEmpty(ptePtradeInfoList)) {
            return;
        }
        List<PtePtradeParticipantDomain> participantList = null;
        for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {

            if(ListUtil.isNotEmpty(ptePtradeInfo.getParticipantList())){
                continue;
            }            
            participantList = this.getParticipantCache(ptePtradeInfo.getPtradeInfoCode(), ptePtradeInfo.getTenantCode());
            ptePtradeInfo.setParticipantList(participantList);

        }
    }
    
    /**
     * Attaches participants from the map to each info that has none yet, matched by info code;
     * infos that already carry participants are left as they are.
     */
    private void makePtePtradeInfoList(List<PtePtradeInfo> ptePtradeInfoList , Map<String ,  List<PtePtradeParticipantDomain>> participantmap) {
        if (ListUtil.isEmpty(ptePtradeInfoList) || MapUtil.isEmpty(participantmap)) {
            return;
        }
        List<PtePtradeParticipantDomain> participantList = null;
        for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {

            if(ListUtil.isNotEmpty(ptePtradeInfo.getParticipantList())){
                continue;
            }            
            participantList = participantmap.get(ptePtradeInfo.getPtradeInfoCode());
            ptePtradeInfo.setParticipantList(participantList);

        }
    }


    /**
     * Copy errors are ignored, so a failing row still adds an empty domain and the list keeps one
     * entry per input row.
     */
    private List<PtePtradeParticipantDomain> createDomain(List<PtePtradeParticipant> list) {
        
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<PtePtradeParticipantDomain> participantList = new ArrayList<PtePtradeParticipantDomain>();
        PtePtradeParticipantDomain  ptePtradeParticipantDomain;
        for (PtePtradeParticipant ptePtradeParticipant : list) {
            ptePtradeParticipantDomain = new PtePtradeParticipantDomain();
            try {
                BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, ptePtradeParticipant);
            } catch (Exception e) {
                
            }
            participantList.add(ptePtradeParticipantDomain);
        }
        return participantList;
    }
	
	/**
	 * Reads the cached JSON first and falls back to the database by seqno and tenant; the fallback
	 * does not refill the cache.
	 */
	private PtePtrade getPtradeCache(String ptradeSeqno, String tenantCode) {
		if(StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String str  = DisUtil.getRemot(CACHE_PTE + "-" + ptradeSeqno + "-" +tenantCode);
		PtePtrade ptePtrade = null;
		if (StringUtils.isNotBlank(str)) {
			 ptePtrade = (PtePtrade) JsonUtil.buildNormalBinder().getJsonToObject(str,PtePtrade.class);
        }
		// A cache hit that fails to parse also falls back to the database.
		if(null == ptePtrade){
		    Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("ptradeSeqno", ptradeSeqno);
            pmap.put("tenantCode", tenantCode);
            ptePtrade = this.getPtradeModelByCode(pmap);
		}
		return ptePtrade;
	}


    /**
     * Returns the cached info list for the trade, or the database rows when the cache is empty or
     * blank.
     */
    private List<PtePtradeInfo> getInfoCache(String ptradeSeqno, String tenantCode) {
        if(StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String str  = DisUtil.getRemot(CACHE_INFO + "-" + ptradeSeqno + "-" +tenantCode);
        List<PtePtradeInfo> ptePtradeInfoList = null;
        if (StringUtils.isNotBlank(str)) {
            ptePtradeInfoList = JsonUtil.buildNormalBinder().getJsonToList(str, PtePtradeInfo.class);
        }
        if(ListUtil.isEmpty(ptePtradeInfoList)){
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("ptradeSeqno", ptradeSeqno);
            pmap.put("tenantCode", tenantCode);
            ptePtradeInfoList = this.ptePtradeInfoService.queryPtradeInfoByPtraderCode(pmap);
        }
        return ptePtradeInfoList;
    }    
    
    private List<PtePtradeParticipantDomain> getParticipantCache(String ptradeInfoCode, String tenantCode) {
        if(StringUtils.isBlank(ptradeInfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String str  = DisUtil.getRemot(CACHE_PARTICIPANT + "-" + ptradeInfoCode + "-" +tenantCode);
        List<PtePtradeParticipantDomain> list = null;
        if (StringUtils.isNotBlank(str)) {
            list = JsonUtil.buildNormalBinder().getJsonToList(str, PtePtradeParticipantDomain.class);
        }
        return list;
    }

    /**
     * Validates a participant submission against the stored trade and either reuses a result that
     * is already cached or generates fresh participants and moves the trade to state 1. A rejected
     * submission returns null while structural problems throw. The returned context carries the
     * trade with its infos and participants, plus a channel response when one was reused.
     */
    @Override
    public CommitContext commitParticipantByPtradeRe(PtradeBean ptradeBean) throws ApiException {
        long s = System.currentTimeMillis();
        String msg = checkPtradeBean(ptradeBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", msg);
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex0",System.currentTimeMillis() - s);
        CommitContext commitContext = new CommitContext();
        // The trade is read from the cache first, so a seqno saved by savePtradeRe is found
        // without a database query.
        PtePtrade ptePtrade = getPtradeCache(ptradeBean.getPtradeSeqno(), ptradeBean.getTenantCode());
        if (null == ptePtrade) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", "未获取到交易信息");
        }
        // While the trade is in state 0, 1 or 2, a different non-blank payment mode is rejected
        // with null rather than an exception.
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex1",System.currentTimeMillis() - s);
        // 校验是否需要重新计算支付通道, 支付通道变化需要重新计算支付参数
        if ((PteConstants.DATA_STATE_0 == ptePtrade.getDataState() || PteConstants.DATA_STATE_1 == ptePtrade.getDataState()
                || PteConstants.DATA_STATE_2 == ptePtrade.getDataState())
                && StringUtils.isNotBlank(ptradeBean.getFchannelPmodeCode()) && !ptradeBean.getFchannelPmodeCode().equals(ptePtrade.getFchannelPmodeCode())) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.fchannelPmodeCode",
                    ptradeBean.getFchannelPmodeCode() + "=" + ptePtrade.getFchannelPmodeCode());
            return null;
        }
        // Amounts are compared by difference, so 100.00 against 100 gives zero and passes; any
        // other difference returns null.
        if (null != ptradeBean.getOrderAmount()) {
            // 标示支付订单提交金额不一致
            if (ptradeBean.getOrderAmount().subtract(ptePtrade.getOrderAmount()).compareTo(BigDecimal.ZERO) != 0) {
                logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.getOrderAmount is change",
                        ptradeBean.getOrderAmount() + "=" + ptePtrade.getOrderAmount());
                return null;
            }
        }
        // State 6 is the state savePtradeNext moves a trade to; such a trade is rejected here with
        // null.
        if (PteConstants.DATA_STATE_6 == ptePtrade.getDataState()) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.payerror");
            return null;
        }
        commitContext.setPtePtrade(ptePtrade);
        // Any state other than 0, 1 or 2 (for example 3, already paid) throws as a repeated
        // submission.
        if (!(PteConstants.DATA_STATE_0 == ptePtrade.getDataState() || PteConstants.DATA_STATE_1 == ptePtrade.getDataState()|| PteConstants.DATA_STATE_2 == ptePtrade.getDataState() )) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.getDataState", "重复提交");
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex2",System.currentTimeMillis() - s);
        // 更新域值
        String oldExtension = ptePtrade.getExtension();
        // The stored extension is kept before this copy so saveParticippant can merge the new one
        // into the old and checkChannel can compare them; copy errors are only logged.
        try {
            BeanUtils.copyAllPropertysNotNull(ptePtrade, ptradeBean);
        } catch (Exception e) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.copyAllPropertysNotNull", e);
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex3",System.currentTimeMillis() - s);
        //tenantCode 租户 ptradeSeqno交易流水号
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("ptradeSeqno", ptradeBean.getPtradeSeqno());
        pmap.put("tenantCode", ptradeBean.getTenantCode());
        // Unlike the participants, the info rows must exist; an empty list throws.
        List<PtePtradeInfo> ptePtradeInfoList = getInfoCache(ptradeBean.getPtradeSeqno(), ptradeBean.getTenantCode());
        if (ListUtil.isEmpty(ptePtradeInfoList)) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", "未获取到交易信息");
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex4",System.currentTimeMillis() - s);
        // Existing participants are read and deleted here. Every return path that reuses them must
        // re-save them through saveParticipantBack, while the other paths generate replacements in
        // saveParticippant.
        Map<String, List<PtePtradeParticipantDomain>> participantmap = makePtradeParticipantDel(pmap);
        makePtePtradeInfoList(ptePtradeInfoList, participantmap);
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex5",System.currentTimeMillis() - s);
        ptePtrade.setPtePtradeInfoList(ptePtradeInfoList);
        // flag stays true only when every info passes checkChannel.
        boolean flag=true;
        //查询缓存结果
        if(PteConstants.DATA_STATE_2 == ptePtrade.getDataState()){
            // State 2 short-circuits only when all checks pass and the stored payment return
            // carries non-blank bank HTML; otherwise it falls through to regenerate participants.
            for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
                if(!checkChannel(ptradeBean, ptePtradeInfo, oldExtension, participantmap)){
                    flag=false;
                    break;
                }
            }
            if(flag) {
                // paymentReturnparam holds the payment engine's response as a PayengineForm JSON,
                // written by saveCallBack.
                PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(ptePtrade.getPaymentReturnparam(), PayengineForm.class);
                if (null != payengineForm && null != payengineForm.getChannelRestForm() &&
                        null != payengineForm.getChannelRestForm().getBankHtmlForm() && !StringUtils.isBlank(payengineForm.getChannelRestForm().getBankHtmlForm().getHtmlStr())) {
                    // Republishes the stored channel response under tenant-seqno-2, so callers
                    // waiting on that id get the earlier result without a new payment.
                    PteQueryCall.call(ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_2,JsonUtil.buildNonDefaultBinder().toJson( payengineForm.getChannelRestForm()));
                    commitContext.setChannelRestForm(payengineForm.getChannelRestForm());
                    // The rows deleted above are written back unchanged.
                    saveParticipantBack(participantmap);
                    commitContext.setNextflag(false);
                    return commitContext;
                }
            }
        }
        if(PteConstants.DATA_STATE_1 == ptePtrade.getDataState()){
            // State 1 reuses the earlier participants whenever every check passes, republishing
            // under tenant-seqno-1 only if bank HTML is stored; it returns even when no HTML
            // exists.
            for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
                if(!checkChannel(ptradeBean, ptePtradeInfo, oldExtension, participantmap)){
                    flag=false;
                    break;
                }
            }
            if(flag) {
                PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(ptePtrade.getPaymentReturnparam(), PayengineForm.class);
                if (null != payengineForm && null != payengineForm.getChannelRestForm()) {
                    if( null != payengineForm.getChannelRestForm().getBankHtmlForm() && !StringUtils.isBlank(payengineForm.getChannelRestForm().getBankHtmlForm().getHtmlStr()))
                    {
                        PteQueryCall.call(ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_1,JsonUtil.buildNonDefaultBinder().toJson(payengineForm.getChannelRestForm()));
                        commitContext.setChannelRestForm(payengineForm.getChannelRestForm());
                    }
                }
                // In this branch nextflag is false, so callers do not send the trade again.
                saveParticipantBack(participantmap);
                commitContext.setNextflag(false);
                return commitContext;
            }
        }

        // Reached for state 0, or for states 1 and 2 when a check failed or no reusable response
        // exists.
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex6",System.currentTimeMillis() - s);
        //保存支付通道信息
        Integer i = saveParticippant(ptradeBean, ptePtrade, oldExtension, ptePtradeInfoList);
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex7",System.currentTimeMillis() - s);
        // Only an update of exactly one row counts as success; 0 (the state moved) or -1 (bad
        // arguments) give null.
        if(i==1){
            return commitContext;
        }else{
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.i", i);
            return null;
        }
    }

    /**
     * Writes back the participants removed by makePtradeParticipantDel, one list per info code.
     */
    private void saveParticipantBack(Map<String, List<PtePtradeParticipantDomain>> participantmap) {
        if (MapUtil.isEmpty(participantmap)) {
            return;
        }
        for (List<PtePtradeParticipantDomain> plist : participantmap.values()) {
            ptePtradeParticipantService.savePtradeParticipantList(plist);
        }
    }

    /**
     * 如果有，取出删除
     * @param pmap
     * @return
     */
    private Map<String, List<PtePtradeParticipantDomain>> makePtradeParticipantDel(Map<String, Object> pmap) {
        // Loads the trade's participants, groups copies of them by info code, and deletes each
        // stored row by its id. Returns null for an empty query map and when no participants
        // exist, so callers see null rather than an empty map.
        if (MapUtil.isEmpty(pmap)) {
            return null;
        }
        Map<String, List<PtePtradeParticipantDomain>> map = new HashMap<String, List<PtePtradeParticipantDomain>>();
        QueryResult<PtePtradeParticipant> queryResult = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            List<PtePtradeParticipantDomain> relist = null;
            List<PtePtradeParticipant> list = queryResult.getList();
            for (PtePtradeParticipant ptePtradeParticipant : list) {
                // Rows sharing an info code go into one list, in query order.
                relist = map.get(ptePtradeParticipant.getPtradeInfoCode());
                if (null == relist) {
                    relist = new ArrayList<PtePtradeParticipantDomain>();
                    map.put(ptePtradeParticipant.getPtradeInfoCode(), relist);
                }
                relist.add(makePtradeParticipant(ptePtradeParticipant));
                // The delete happens inside the loop, after the copy was taken, so the copy keeps
                // the row's values for a later re-save.
                ptePtradeParticipantService.deletePtradeParticipant(ptePtradeParticipant.getPtePtradeId());
            }
            return map;
        }
        return null;
    }

    /**
     * 复制对象
     * @param ptePtradeParticipant
     * @return
     */
    private PtePtradeParticipantDomain makePtradeParticipant(PtePtradeParticipant ptePtradeParticipant) {
        // Copies a stored participant into a domain; a failed copy is logged and yields null.
        if(null==ptePtradeParticipant){
            return null;
        }
        PtePtradeParticipantDomain ptePtradeParticipantDomain=new PtePtradeParticipantDomain();
        try {
            BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, ptePtradeParticipant);
        } catch (Exception e) {
            logger.error("pte.PtePtradeServiceImpl.makePtradeParticipant",e);
            return null;
        }
        return ptePtradeParticipantDomain;
    }

    /**
     * 保存通道集合
     *
     * @param ptradeBean
     * @param ptePtrade
     * @param oldExtension
     * @param ptePtradeInfoList
     */
    private Integer saveParticippant(PtradeBean ptradeBean, PtePtrade ptePtrade, String oldExtension,
                                 List<PtePtradeInfo> ptePtradeInfoList) {
        // Generates and saves the participants of every info from the product's templates, then
        // moves the trade to state 1. Throws when arguments are missing or no template produces a
        // participant; returns the row count from the state update.
        if(null == ptePtradeInfoList || ptePtradeInfoList.isEmpty() || null == ptradeBean || null == ptePtrade){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticippant.null", "参数为空！");
        }
        List<PtePtradpdeMpgpa> list = queryPtradpdeMpgpa(ptePtrade);
        if (list == null || list.size() == 0) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticippant.null", "配置信息为空！");
        }
        // xu counts processed infos so the client's participant list feeds only the first info's
        // parameters; later infos see only the extension entries, the merchant and the two
        // objects.
        int xu = 0;
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
            List<PtePtradeParticipantDomain> participantList = new ArrayList<PtePtradeParticipantDomain>();
            // 组装参数
            Map<String, Object> paramsMap = makeParamsMap((0==xu ? partList : null), ptePtrade, ptePtradeInfo);
            // 开始组装通道信息
            for (PtePtradpdeMpgpa ptePtradpdeMpgpa : list) {
                // 解析成通道信息
                PtePtradeParticipantDomain ptePtradeParticipantDomain = analysisParticipant(ptePtradpdeMpgpa,
                        paramsMap);
                // A template whose actor or amount script yields nothing is skipped rather than
                // failing the commit.
                if (ptePtradeParticipantDomain == null) {
                    continue;
                }
                ptePtradeParticipantDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_0);
                ptePtradeParticipantDomain.setPtradeSeqno(ptradeBean.getPtradeSeqno());
                participantList.add(ptePtradeParticipantDomain);
            }
            // If every template was skipped for an info, the whole commit throws.
            xu++;
            //如果解析的结果为空,退出
            if (participantList == null || participantList.isEmpty()) {
                throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.makeParticipantList","无解析数据");
            }
            // 组装信息
            ptePtradeInfo.setParticipantList(participantList);
            // 保存信息
            ptePtradeParticipantService.savePtradeParticipantList(participantList);
        }
        // The cached state-2 result is removed before the state moves to 1, so waiters do not pick
        // up a response from an earlier attempt.
        Integer state=PteConstants.DATA_STATE_1;
        //清楚缓存
        SupDisUtil.del("PTEQUERY_CALL-" + ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-2");
        Map<String, Object> setMap = new HashMap<String, Object>();
        setMap.put("dataState", state);
        // 看看是否需要更新支付参数
        if (StringUtils.isNotBlank(ptradeBean.getFchannelPmodeCode())) {
            setMap.put("fchannelPmodeCode", ptradeBean.getFchannelPmodeCode());
            ptePtrade.setFchannelPmodeCode(ptradeBean.getFchannelPmodeCode());
        }
        // 更新延伸域
        if (StringUtils.isNotBlank(ptradeBean.getExtension())) {
            // New extension keys override old ones while other old keys survive: old {"a":1,"b":2}
            // with new {"b":3} gives {"a":1,"b":3}.
            if (StringUtils.isNotBlank(oldExtension)) {
                Map<String, Object> extMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(oldExtension,
                        String.class, Object.class);
                Map<String, Object> reExtMap = (Map) JsonUtil.buildNormalBinder()
                        .getJsonToMap(ptradeBean.getExtension(), String.class, Object.class);
                extMap.putAll(reExtMap);
                setMap.put("extension", JsonUtil.buildNormalBinder().toJson(extMap));
            } else {
                setMap.put("extension", ptradeBean.getExtension());
            }
            ptePtrade.setExtension((String) setMap.get("extension"));
        }
        //调整状态为可回调，逻辑校验成功状态下
        if (PteConstants.DATA_STATE_0.equals(ptePtrade.getDataState())) {
            setMap.put("ptradeNotstatus", "0");
            ptePtrade.setPtradeNotstatus("0");
        }
        // The trade still holds the state read at the start, which is passed as the expected old
        // state; the in-memory state becomes 1 only after a row was changed.
        Integer i = updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), setMap, true);
        // 如果更新成功，则进行缓存更新
        if (i > 0) {
            // 更新缓存
            ptePtrade.setDataState(state);
            // The cache is refreshed only on success, so a lost race leaves the cached copy as it
            // was.
            DisUtil.set(CACHE_PTE + "-" + ptePtrade.getPtradeSeqno() + "-" + ptePtrade.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ptePtrade), TIME_OUT);
        }
        return i;
    }
    /**
     * 检查支付通道返回的信息与当前提交的信息 是否失败，如果失败则返回false
     *
     * @param ptradeBean
     * @param ptePtradeInfo
     * @return 
     * @param oldExtension
     */
    private boolean checkChannel(PtradeBean ptradeBean, PtePtradeInfo ptePtradeInfo, String oldExtension) {
        if (ptradeBean == null || ptePtradeInfo == null) {
            return false;
        }
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        if (partList == null || partList.isEmpty()) {
            return false;
        }
        List<PtePtradeParticipantDomain> participantList = ptePtradeInfo.getParticipantList();
        //不为空说明，通道校验过，但是没有成功或者暂未返回，数据库查询支付通道金额是否相同
        if(ListUtil.isNotEmpty(participantList)) {
            Map<String, String> participantMap=new HashMap<String, String>();
            for (PtePtradeParticipantDomain ptePtradeParticipant : participantList) {
                participantMap.put(ptePtradeParticipant.getFchannelCode(),ptePtradeParticipant.getOrderAmount()+"");
            }
            for (PtePtradeParticipantDomain ptePtradeParticipantDomain : partList) {
                String amount = participantMap.get(ptePtradeParticipantDomain.getFchannelCode());
                if(StringUtils.isBlank(amount)){
                    return false;
                }
                BigDecimal orderAmount = ptePtradeParticipantDomain.getOrderAmount();
                if ((new BigDecimal(amount)).compareTo(orderAmount) != 0) {
                    return false;
                }
            }
        }
        if(StringUtils.isNotBlank(oldExtension) && StringUtils.isNotBlank(ptradeBean.getExtension()) && !oldExtension.equals(ptradeBean.getExtension())){
            return false;
        }
        return true;
    }

    /**
     * 检查支付通道返回的信息与当前提交的信息 是否失败，如果失败则返回false
     *
     * @param ptradeBean
     * @param ptePtradeInfo
     * @return 
     * @param oldExtension
     * @param participantmap
     */
    private boolean checkChannel(PtradeBean ptradeBean, PtePtradeInfo ptePtradeInfo, String oldExtension,
                                 Map<String, List<PtePtradeParticipantDomain>> participantmap) {
        // Decides whether an earlier attempt can be reused for one info. When participants exist
        // for the info, each client participant must match one by channel code with an equal
        // amount (compareTo, so 50 equals 50.00). A state-2 result must be cached, and a changed
        // extension disqualifies. Returns false on any failure.
        if (ptradeBean == null || ptePtradeInfo == null) {
            return false;
        }
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        if (partList == null || partList.isEmpty()) {
            return false;
        }
        List<PtePtradeParticipantDomain> plist = null;
        if (MapUtil.isNotEmpty(participantmap)) {
            plist = participantmap.get(ptePtradeInfo.getPtradeInfoCode());
        }
        //不为空说明，通道校验过，但是没有成功或者暂未返回，数据库查询支付通道金额是否相同
        if (ListUtil.isNotEmpty(plist)) {
            // Stored participants are keyed by channel code, so two sharing a code leave only the
            // last amount for comparison.
            Map<String, String> participantMap = new HashMap<String, String>();
            for (PtePtradeParticipantDomain ptePtradeParticipant : plist) {
                participantMap.put(ptePtradeParticipant.getFchannelCode(), ptePtradeParticipant.getOrderAmount() + "");
            }
            for (PtePtradeParticipantDomain ptePtradeParticipantDomain : partList) {
                String amount = participantMap.get(ptePtradeParticipantDomain.getFchannelCode());
                if (StringUtils.isBlank(amount)) {
                    return false;
                }
                BigDecimal orderAmount = ptePtradeParticipantDomain.getOrderAmount();
                if ((new BigDecimal(amount)).compareTo(orderAmount) != 0) {
                    return false;
                }
            }
        }
        //检查缓存中是否已有支付返回结果
        String correlationId = ptePtradeInfo.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-"+PteConstants.DATA_STATE_2;
        // Without a cached state-2 response there is nothing to reuse, so the check fails even
        // when all amounts match.
        String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + correlationId);
        if (StringUtils.isBlank(returnStr)) {
            return false;
        }
        //检查扩展域，是否有误
        if (StringUtils.isNotBlank(oldExtension) && StringUtils.isNotBlank(ptradeBean.getExtension()) && !oldExtension.equals(ptradeBean.getExtension())) {
            return false;
        }
        return true;
    }

    @Override
    public void sendPtradeCommitnew(PtePtrade ptePtrade) {
        if(null==ptePtrade || null==ptePtrade.getPtePtradeInfoList()){
            return;
        }
        StopWatch stopWatch = new  StopWatch("sendPtradeCommitnew");
        stopWatch.start("sendPtradeCommitnew");

        stopWatch.stop();
        logger.info("pte.PtePtradeServiceImpl.sendPtradeCommitnew ", stopWatch.prettyPrint());

        // Sends the trade to channel clearing as a normal payment; a blank returned seqno throws.
        String paymentSeqno= sendCmclean(ptePtrade,"AN");

        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCommitnew.sendCmclean","操作失败");
        }
        return;
    }

    @Override
    public void sendPtradePay(PtePtrade ptePtrade) {


        // Sends the trade to the payment engine as a normal payment; a blank reply throws.
        String paymentSeqno= sendPatment(ptePtrade,"AN");

        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradePay.sendPatment","操作失败");
        }

        return;
    }

    @Override
    public void sendPtradeCommit(PtePtrade ptePtrade) {


        // Does nothing for a trade without attached infos.
        if(null==ptePtrade || null==ptePtrade.getPtePtradeInfoList()){
            return;
        }

        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();

        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            //分账结构
            List<PtePtradeParticipantDomain> participantList= ptePtradeInfo.getParticipantList();
            // Only a null participant list triggers the database lookup; an empty list is kept as
            // it is.
            if(null==participantList){
                Map<String, Object>map =new HashMap<String, Object>();
                map.put("tenantCode", ptePtrade.getTenantCode());
                map.put("ptradeInfoCode", ptePtradeInfo.getPtradeInfoCode());

                QueryResult<PtePtradeParticipant>queryResult=  ptePtradeParticipantService.queryPtradeParticipantPage(map);
                if(queryResult!=null && queryResult.getList()!=null && !queryResult.getList().isEmpty()){
                    List<PtePtradeParticipant>  list=	queryResult.getList();

                    participantList= createDomain(list);
                }
            }
            // The participant list of each info is saved again before the trade goes to the
            // payment engine.
            ptePtradeInfo.setParticipantList(participantList);
            ptePtradeParticipantService.savePtradeParticipantList(participantList);
        }


        // The reply of the payment engine is treated as the payment seqno; blank means the send
        // failed.
        String paymentSeqno=sendPatment(ptePtrade,"AN");
        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.sendPatment","操作失败");
        }
    }

    private PteFee getPteFeeByCach(String tenantCode,String partnserCode,String merchantCode) {
        String key = tenantCode +"-"+partnserCode+"-"+merchantCode;
        PteFee pteFee = DisUtil.getMapJson(PteCachekeyUtil.CACHEKEY_FEE, key, PteFee.class);
        if(null==pteFee) {
            key = tenantCode +"-"+partnserCode+"-"+partnserCode;
            pteFee = DisUtil.getMapJson(PteCachekeyUtil.CACHEKEY_FEE, key, PteFee.class);
        }
        return pteFee;
    }

    private BigDecimal calFeevalue(PteFee pteFee,BigDecimal orderAmount) {
        if(pteFee==null || orderAmount == null) {
            return null;
        }

        BigDecimal feeMoney = BigDecimal.ZERO;

        int feeType = pteFee.getFeeType();
        BigDecimal feeValue = pteFee.getFeeValue();
        feeValue = feeValue == null?BigDecimal.ZERO:feeValue;

        BigDecimal maxValue = pteFee.getMaxValue();
        maxValue = maxValue == null?BigDecimal.ZERO:maxValue;

        switch (feeType) {
            case 2:
                //按maxValue百分比计算后的金额
                BigDecimal value = orderAmount.multiply(maxValue).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);

                //取百分比金额与feeValue中较小者
                if(feeValue.compareTo(value) == 1){
                    feeMoney = value;
                }else{
                    feeMoney = feeValue;
                }

                break;
            case 3:
                //按feeValue百分比计算后的金额，不超过maxValue
                value = orderAmount.multiply(feeValue).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                if(value.compareTo(maxValue) == 1){
                    feeMoney = maxValue;
                }else{
                    feeMoney = value;
                }
                break;

        }
        return feeMoney;
    }

    private String getPartnerByCache(String tenantCode,String merchantCode) {
        MmMerberDomain  merberDomain=   DisUtil.getMapJson(
                "partnerCache",
                tenantCode+"-"+merchantCode, MmMerberDomain.class);
        if(null!=merberDomain){
            return merberDomain.getPartnerCode();
        }
        return null;
    }

    private void setDefaultAtt(PtePtradeParticipantDomain newDomain,PtePtradeParticipantDomain oldDomain ) {
        if(newDomain==null || oldDomain == null) {
            return;
        }

        newDomain.setPtradeInfoCode(oldDomain.getPtradeInfoCode());
        newDomain.setFaccountIdType(oldDomain.getFaccountIdType());
        newDomain.setFundType(oldDomain.getFundType());
        newDomain.setOrderCurrency(oldDomain.getOrderCurrency());

        newDomain.setOrderPortion(oldDomain.getOrderPortion());
        newDomain.setOrderPrice(oldDomain.getOrderPrice());
    }
    //分账对象中创建手续费分账对象
    private boolean createFeeParticipant(PtePtrade ptePtrade,
                                         List<PtePtradeParticipantDomain> list) {
        try {
            if(ptePtrade == null || list == null) {
                return false;
            }
            if(!PtradpdeEnum.TRANSFER.getCode().equals(ptePtrade.getPtradpdeCode())) {
                return false;
            }

            PtePtrade newPteptrade = new PtePtrade();
            BeanUtils.copyAllPropertys(newPteptrade, ptePtrade);
            //获取交易信息中的代理点和商户 根据代理点配置的费率信息进行手续费的清分
            String partnerCode = newPteptrade.getPartnerCode();
            String merchantCode = newPteptrade.getMerchantCode();
            PteFee pteFee = getPteFeeByCach(newPteptrade.getTenantCode(), partnerCode, merchantCode);
            BigDecimal feeMoney =calFeevalue(pteFee,newPteptrade.getOrderAmount());
            boolean flag = false;
            //手续费不为零时创建手续费出账和进账对象
            if(feeMoney != null && !feeMoney.equals(BigDecimal.ZERO)) {
                PtePtradeParticipantDomain domain = list.get(0);
                //创建手续费出账对象
                PtePtradeParticipantDomain sellfeeDomain = makePtePtradeParticipant(ptePtrade,merchantCode,DicactorEnum.SELLFEE.getCode());
                sellfeeDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_1);
                sellfeeDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                sellfeeDomain.setOrderAmount(feeMoney);
                setDefaultAtt(sellfeeDomain,domain);
                list.add(sellfeeDomain);

                //创建手续费进账对象
                PtePtradeParticipantDomain partnerDomain = makePtePtradeParticipant(ptePtrade,partnerCode,DicactorEnum.PARTNER.getCode());
                partnerDomain.setOrderAmount(feeMoney);
                partnerDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                partnerDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_1);

                setDefaultAtt(partnerDomain,domain);
                list.add(partnerDomain);
                flag = true;
            }

            //获取父级代理点信息，然后讲本代理点修改为商户进行费用判断
            String parentPartnerCode = getPartnerByCache(newPteptrade.getTenantCode(), partnerCode);
            if(StringUtils.isNotBlank(parentPartnerCode) && !parentPartnerCode.equals(partnerCode)) {
                newPteptrade.setPartnerCode(parentPartnerCode);
                newPteptrade.setMerchantCode(partnerCode);
                flag = createFeeParticipant(newPteptrade,list);
            }
            return flag;
        }catch(Exception e) {
            return false;
        }
    }


    /**
     * Builds one clearing request from the trade, its infos and their BANK participants and sends
     * it to cm.channel.sendBalanceOne. Every info must have participants, and a product mapping
     * must exist under the tenant or the fixed all-zero prefix, since the mapping is dereferenced
     * without a check. Returns the trade's own payment seqno, not the service reply.
     */
    private String sendCmclean(PtePtrade ptePtrade,String paymentType) {

        if(ptePtrade==null || ptePtrade.getPtePtradeInfoList()==null || ptePtrade.getPtePtradeInfoList().isEmpty()){
            throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null","参数为空");
        }

        if(StringUtils.isBlank(paymentType)){
            paymentType="AN";
        }
        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();
        List<CmChannelClearDomain> vdFaccountDoDomainList= new ArrayList<CmChannelClearDomain>();

        // A single request object collects the trade, then each info, then each BANK participant,
        // so later copies can replace values written by earlier ones.
        CmChannelClearDomain cmChannelClearDomain=new CmChannelClearDomain();
        PtePtradpdeMpg ptePtradpdeMpg;
        try {
            BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e",e);
        }
        String fchannelCode="";



        cmChannelClearDomain.setClearOrderSeqno(ptePtrade.getPtradeSeqno());
        cmChannelClearDomain.setPaymentSeqno(ptePtrade.getPtradeSeqno());
        cmChannelClearDomain.setOrderShowurl("pte.ptradeBase.sendCallBack");
        cmChannelClearDomain.setPartnerCode(ptePtrade.getPartnerCode());
        cmChannelClearDomain.setFchannelPmodeCode(ptePtrade.getFchannelPmodeCode());
        // The product mapping is looked up by tenant-product first, then with the fixed all-zero
        // prefix in place of the tenant.
        ptePtradpdeMpg=DisUtil.getMapJson("ptePtradpdeMpg_key", ptePtrade.getTenantCode()+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        if(null==ptePtradpdeMpg){
            ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key", "00000000"+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        }
        cmChannelClearDomain.setDicPaypdCode(ptePtradpdeMpg.getDicPaypdCode());
        cmChannelClearDomain.setPaymentOrderMemo(ptePtrade.getPaymentMemo());
        cmChannelClearDomain.setPtradpdeCode(ptePtrade.getPtradpdeCode());

        vdFaccountDoDomainList.add(cmChannelClearDomain);

        // An info without participants throws with the whole trade serialized into the message.
        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            if(null==ptePtradeInfo||ListUtil.isEmpty(ptePtradeInfo.getParticipantList())){
                throw new  ApiException("pte.PtePtradeServiceImpl.sendCmclean.ptePtradeInfo",JsonUtil.buildNormalBinder().toJson(ptePtrade));
            }


            try {
                BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtradeInfo);
            } catch (Exception e) {
                throw new ApiException("pte.PtePtradeServiceImpl.sendCmclean.e2",e);
            }


            for(PtePtradeParticipantDomain ptePtradeParticipantDomain:ptePtradeInfo.getParticipantList()){
                // When several BANK participants exist, the last one copied supplies the channel
                // code.
                if(ptePtradeParticipantDomain.getDicActorCode().equals("BANK")){
                    try {

                        fchannelCode=ptePtradeParticipantDomain.getFchannelCode();


                        BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtradeParticipantDomain);

                    } catch (Exception e) {
                        throw new ApiException("pte.PtePtradeServiceImpl.sendCmclean.e2",e);
                    }
                }

            }


        }

        // These values are set after all copies, so they are what the request finally carries: the
        // BANK channel code and the trade-level amount.
        cmChannelClearDomain.setFchannelCode(fchannelCode);
        cmChannelClearDomain.setOrderAmount(ptePtrade.getOrderAmount());
        cmChannelClearDomain.setClearOrderSuitno("1");
        cmChannelClearDomain.setClearOrderCtype("02");
        // AN selects the PAY, APPLY, IN codes; any other type selects PAYOUT, ADVAN, INO.
        if("AN".equals(paymentType)){
            cmChannelClearDomain.setDicClearCode("PAY");
            cmChannelClearDomain.setDicClearreqCode("APPLY");
            cmChannelClearDomain.setDicPayType("IN");
        }else{
            cmChannelClearDomain.setDicClearCode("PAYOUT");
            cmChannelClearDomain.setDicClearreqCode("ADVAN");
            cmChannelClearDomain.setDicPayType("INO");
        }

        Map<String, Object>paramMap =new HashMap<String, Object>();
        String strJson=JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomainList);
        paramMap.put("vdFaccountDoDomainList", strJson);
        logger.info("pte.PtePtradeServiceImpl.sendBalanceOne ", strJson);
        //调用渠道清分
        internalInvoke("cm.channel.sendBalanceOne",paramMap);

        // The clearing service's reply is not inspected; the trade's payment seqno is returned
        // instead.
        return ptePtrade.getPaymentSeqno();

    }

    /**
     * Builds a payment request with one order whose participant list holds every participant of
     * every info, in info order, and sends it to pe.paymentEngine.sendPayment. Returns the
     * engine's reply, which callers treat as the payment seqno.
     */
    private String sendPatment(PtePtrade ptePtrade,String paymentType) {

        if(ptePtrade==null || ptePtrade.getPtePtradeInfoList()==null || ptePtrade.getPtePtradeInfoList().isEmpty()){
            throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null","参数为空");
        }

        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();
        PePaymentDomain pePaymentDomain=new PePaymentDomain();
        PtePtradpdeMpg ptePtradpdeMpg;
        try {
            BeanUtils.copyAllPropertys(pePaymentDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e",e);
        }
        if(StringUtils.isBlank(paymentType)) {
            paymentType="AN";
        }
        pePaymentDomain.setPaymentType(paymentType);
        // AB marks a refund: the trade's current payment seqno becomes the old seqno and the new
        // seqno and state are cleared. The refund path keeps the original's payment seqno on the
        // new trade so it arrives here.
        if("AB".equals(paymentType)) {
            pePaymentDomain.setPaymentOldseqno(ptePtrade.getPaymentSeqno());
            pePaymentDomain.setPaymentSeqno(null);
            pePaymentDomain.setDataState(null);

        }
        // The return url holds a service name, pte.ptradeBase.sendCallBack, which is how the
        // engine's result reaches sendCallBack.
        pePaymentDomain.setPaymentReturnurl("pte.ptradeBase.sendCallBack");
        pePaymentDomain.setPartnerCode(ptePtrade.getPartnerCode());
        pePaymentDomain.setFchannelPmodeCode(ptePtrade.getFchannelPmodeCode());

        List<PePaymentOrderDomain>  orderDomainList=new ArrayList<PePaymentOrderDomain>();
        pePaymentDomain.setOrderDomainList(orderDomainList);
        PePaymentOrderDomain pePaymentOrderDomain=new PePaymentOrderDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentOrderDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e1",e);
        }
        // Same tenant-then-all-zero-prefix product mapping lookup as sendCmclean, dereferenced
        // without a check.
        ptePtradpdeMpg=DisUtil.getMapJson("ptePtradpdeMpg_key", ptePtrade.getTenantCode()+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        if(null==ptePtradpdeMpg){
            ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key", "00000000"+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        }
        pePaymentOrderDomain.setDicPaypdCode(ptePtradpdeMpg.getDicPaypdCode());
        pePaymentOrderDomain.setPaymentOrderMemo(ptePtrade.getPaymentMemo());
        pePaymentOrderDomain.setPtradpdeCode(ptePtrade.getPtradpdeCode());
        orderDomainList.add(pePaymentOrderDomain);
        List<PePaymentParticipantDomain> participantDomainList=new ArrayList<PePaymentParticipantDomain>();
        pePaymentOrderDomain.setParticipantDomainList(participantDomainList);
        // Each info must carry participants; an empty one throws with the trade in the message.
        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            if(null==ptePtradeInfo||ListUtil.isEmpty(ptePtradeInfo.getParticipantList())){
                throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.ptePtradeInfo",JsonUtil.buildNormalBinder().toJson(ptePtrade));
            }

            for(PtePtradeParticipantDomain ptePtradeParticipantDomain:  ptePtradeInfo.getParticipantList()){
                PePaymentParticipantDomain p1=new PePaymentParticipantDomain();
                try {
                    // The order currency is overwritten per participant, so the last participant's
                    // currency is what the order carries.
                    pePaymentOrderDomain.setOrderCurrency(ptePtradeParticipantDomain.getOrderCurrency());
                    BeanUtils.copyAllPropertys(p1, ptePtradeParticipantDomain);
                } catch (Exception e) {
                    throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e2",e);
                }

                participantDomainList.add(p1);
            }





        }

        // The domain travels as a JSON string under pePaymentDomain.
        Map<String, Object>paramMap =new HashMap<String, Object>();
        paramMap.put("pePaymentDomain", JsonUtil.buildNormalBinder().toJson(pePaymentDomain));
        //调用支付微服务
        return internalInvoke("pe.paymentEngine.sendPayment",paramMap);


    }
	

	/**
	 * 拼接 入账信息 参数
	 * 
	 * @param partList
	 * @param ptePtrade
	 * @param ptePtradeinfo
	 * @return Map<String,Object> paramsMap
	 */
	private Map<String, Object> makeParamsMap(List<PtePtradeParticipantDomain> partList, PtePtrade ptePtrade, PtePtradeInfo ptePtradeinfo) {
		// Builds the variables the template scripts read. Later puts win on a shared key:
		// extension entries first, then the merchant under SELL_B, then the client participants by
		// actor code, then the trade and info objects under their class simple names.
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		// The trade's ptradeExtension must be JSON mapping actor codes to participant objects.
		String ptradeExtension = ptePtrade.getPtradeExtension();
		if (StringUtils.isNotBlank(ptradeExtension)) {
			Map<String, PtePtradeParticipantDomain> map = (Map<String, PtePtradeParticipantDomain>) JsonUtil.buildNormalBinder().getJsonToMap(ptradeExtension, String.class,
					PtePtradeParticipantDomain.class);
			paramsMap.putAll(map);
		}
		// setMerchant queries the account service once per info.
		Map<String, Object> smap = setMerchant(ptePtradeinfo);
		if (null != smap && !smap.isEmpty()) {
			paramsMap.putAll(smap);
		}

		BigDecimal orderAmount = ptePtrade.getOrderAmount();
		BigDecimal tradeAmonut = new BigDecimal(0);
		// Client participants are marked type 0 and their amounts summed; a participant without an
		// amount makes the sum throw.
		if (null != partList && !partList.isEmpty()) {
			for (PtePtradeParticipantDomain ptradePartBean : partList) {
				ptradePartBean.setPtePtradeType("0");
				paramsMap.put(ptradePartBean.getDicActorCode(), ptradePartBean);
				tradeAmonut = tradeAmonut.add(ptradePartBean.getOrderAmount());
			}
			String check="";	
			check= getCheck(ptePtrade.getTenantCode(),"check","check");
			// 未配置校验开关时，支付交易的金额须与参与方金额合计一致
			if(StringUtils.isBlank(check)){
				// Example for a PAYMENT product: order 100 with parts 60 and 40.00 passes; parts
				// 60 and 30 sum to 90 and throw.
				if(PtradpdeEnum.PAYMENT.getCode().equals(ptePtrade.getPtradpdeCode())){
					if (orderAmount.compareTo(tradeAmonut) != 0) {
						throw new ApiException("pte.PtePtradeServiceImpl.makeParamsMap 【amount not same】", "支付金额与订单金额不吻合");
					}
				}
			}
		}

		// Scripts reach the trade as PtePtrade and the info as PtePtradeInfo.
		paramsMap.put(PtePtrade.class.getSimpleName(), ptePtrade);
		paramsMap.put(PtePtradeInfo.class.getSimpleName(), ptePtradeinfo);

		logger.info("makeParamsMap paramsMap:", paramsMap);
		return paramsMap;
	}

	/**
	 * Reads a flag from the DdFalgSetting-key hash with field tenant-type-code; tenant T1 with
	 * type check and code check reads T1-check-check. Any blank argument returns null without a
	 * lookup.
	 */
	public static String getCheck(String tenantCode,String flagSettingType,String flagSettingCode)	{


		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||
		   StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return  SupDisUtil.getMap("DdFalgSetting-key",(field));
	}


	/**
	 * 解析 单个 参与者 生成 入账 信息
	 *
	 * @param ptePtradpdeMpgpa
	 * @param paramsMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private PtePtradeParticipantDomain analysisParticipant(PtePtradpdeMpgpa ptePtradpdeMpgpa, Map<String, Object> paramsMap) {
		// Turns one template into one participant by evaluating each template field as a script
		// against paramsMap. An empty map throws, and any other failure inside is wrapped as an
		// analysisParticipant error.
		if (ptePtradpdeMpgpa == null || paramsMap == null || paramsMap.isEmpty()) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null", "参数为空");
		}
		PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
		try {
			// A blank actor means the template does not apply to this trade, and null tells
			// saveParticippant to skip it.
			String dicActorCode = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaActor(), paramsMap);
			if (StringUtils.isBlank(dicActorCode)) {
				return null;
			}
			// the script's result comes as text (ScriptUtil), as the payment engine's rule amounts read it
			Object orderAmountText = ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaAmount(), paramsMap);
			BigDecimal orderAmount = null == orderAmountText ? null : new BigDecimal(orderAmountText.toString());
			// A template without an amount is skipped like one without an actor.
			if (orderAmount == null) {
				return null;
			}
			// These casts require the scripts to return strings or null; any other type throws
			// ClassCastException, which the outer catch wraps.
			String faccountIdType = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFatype(), paramsMap);
			String faccountId = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFaid(), paramsMap);
			String faccountName = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFaname(), paramsMap);
			String faccountBranch = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFabranch(), paramsMap);
			String faccountProvince = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFaprovince(), paramsMap);
			String faccountCity = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFacity(), paramsMap);
			String faccountLocation = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFalocation(), paramsMap);
			String opuserCode = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaUcode(), paramsMap);
			String fchannelCode = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFchannel(), paramsMap);
			String fchannelClassifyCode = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFcclassify(), paramsMap);
			String fundType = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaFund(), paramsMap);
			Object orderPriceText = ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaPrice(), paramsMap);
			BigDecimal orderPrice = null == orderPriceText ? null : new BigDecimal(orderPriceText.toString());
			Object orderPortionText = ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaPortion(), paramsMap);
			BigDecimal orderPortion = null == orderPortionText ? null : new BigDecimal(orderPortionText.toString());
			String orderCurrency = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaCurrency(), paramsMap);
			String ptePtradeType = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaType(), paramsMap);
			// Defaults when scripts return nothing: type 0, fund type 01, price and portion zero.
			if (StringUtils.isBlank(ptePtradeType)) {
				ptePtradeType = "0";
			}

			domain.setDicActorCode(dicActorCode);
			domain.setPtePtradeType(ptePtradeType);
			domain.setOrderAmount(orderAmount);
			domain.setFaccountId(faccountId);
			domain.setFaccountIdType(faccountIdType);
			domain.setFchannelCode(fchannelCode);
			domain.setFchannelClassifyCode(fchannelClassifyCode);
			domain.setFundType(StringUtils.isBlank(fundType) ? "01" : fundType);
			domain.setOrderCurrency(orderCurrency);
			domain.setOrderPortion(orderPortion == null ? BigDecimal.ZERO : orderPortion);
			domain.setOrderPrice(orderPrice == null ? BigDecimal.ZERO : orderPrice);
			domain.setFaccountName(faccountName);
			domain.setFaccountBranch(faccountBranch);
			domain.setFaccountProvince(faccountProvince);
			domain.setFaccountCity(faccountCity);
			domain.setFaccountLocation(faccountLocation);
			// Info code, tenant and partner come from the info in the map, not from scripts.
			PtePtradeInfo ptePtradeInfo = (PtePtradeInfo) paramsMap.get(PtePtradeInfo.class.getSimpleName());
			domain.setPtradeInfoCode(ptePtradeInfo.getPtradeInfoCode());
			domain.setTenantCode(ptePtradeInfo.getTenantCode());
			domain.setPartnerCode(ptePtradeInfo.getPartnerCode());
			domain.setOpuserCode(opuserCode);
			// Only a BANK participant gets a channel fee, from the first platform channel matching
			// tenant and channel code; none found leaves it unset.
			if (DicactorEnum.BANK.getCode().equals(dicActorCode)) {
				List<PtePtfchannel> fchannel = ptePtfchannelService.queryPtfchannelReList(
						getQueryParamMap(
								"tenantCode,fchannelCode",
								new Object[]{ptePtradeInfo.getTenantCode(),
								fchannelCode}));
				if (ListUtil.isNotEmpty(fchannel)) {
					domain.setFchannelFee(fchannel.get(0).getFchannelFee());
				}
			}

			// 数据补充
			if (StringUtils.isNotBlank(ptePtradpdeMpgpa.getPtradpdeExt())) {
				// ptradpdeExt is JSON of property name to script. Each entry calls the matching
				// String setter by reflection: key faccountBranch with script s calls
				// setFaccountBranch(evaluated s).
				Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(ptePtradpdeMpgpa.getPtradpdeExt(), String.class, String.class);
				Set<String> set = map.keySet();
				Iterator<String> iter = set.iterator();

				while (iter.hasNext()) {
					String key = iter.next();
					String value = map.get(key);
					try {
						// Only setters taking a single String match; a missing setter or a failing
						// script is logged per key and the remaining keys continue.
						String methodName = key.substring(0, 1).toUpperCase() + key.substring(1);
						Method method = domain.getClass().getMethod("set" + methodName, String.class);
						method.invoke(domain, (String) ScriptUtil.evel(value, paramsMap));
					} catch (Exception e) {
						logger.error("pte.PtePtradeServiceImpl.analysisParticipant", key + "属性设置失败");
					}
				}
			}

			return domain;
		} catch (Exception e) {
			throw new ApiException("pte.PtePtradeServiceImpl.analysisParticipant", "解析错误", e);
		}
	}


	/**
	 * 获取 交易 入账信息 模板
	 *
	 * @param ptradeBean
	 * @return List<PtePtradpdeMpgpa>
	 */
	private List<PtePtradpdeMpgpa> queryPtradpdeMpgpa(PtePtrade ptradeBean) {
		if (ptradeBean == null) {
			return null;
		}
		// Two lookups, each tried with the tenant first and then with the fixed all-zero prefix:
		// the product mapping (tenant-product), then the template list (tenant-mapping code).
		// Either missing throws.
		PtePtradpdeMpg ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key", ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradpdeCode(), PtePtradpdeMpg.class);
		if(null==ptePtradpdeMpg){
             ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key",  "00000000-" + ptradeBean.getPtradpdeCode(), PtePtradpdeMpg.class);		}
		if (ptePtradpdeMpg == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.queryPtradpdeMpgpa.getPtradpdeMpgByCode",
					"数据为空" + ptradeBean.getPtradpdeCode());
		}
		List<PtePtradpdeMpgpa> list = DisUtil.getMapListJson("ptePtradpdeMpgpa_key", ptradeBean.getTenantCode() + "-" + ptePtradpdeMpg.getPtradpdeMpgCode(),PtePtradpdeMpgpa.class);
		if(ListUtil.isEmpty(list)){
			list = DisUtil.getMapListJson("ptePtradpdeMpgpa_key","00000000-" + ptePtradpdeMpg.getPtradpdeMpgCode(),PtePtradpdeMpgpa.class);
		}
		if (list == null || list.isEmpty()) {
			throw new ApiException("pte.PtePtradeServiceImpl.queryPtradpdeMpgpa.queryPtradpdeMpgpaPage1",
					"数据为空" + ptePtradpdeMpg.getPtradpdeMpgCode());
		}
		return list;
	}

	/**
	 * Returns the payment gateway response for a trade, chosen by its stored state: in state 1 it
	 * waits up to 30000 ms (30 seconds) for a state-2 result; in state 2 it returns the stored
	 * return parameter; any other state throws.
	 */
	@Override
	public String getGateway(PtradeBean ptradeBean) {
		if (ptradeBean == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.getGateway.null", "参数为空");
		}
		
		String returnparam="";
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("ptradeSeqno", ptradeBean.getPtradeSeqno());
		pmap.put("tenantCode",ptradeBean.getTenantCode());
		PtePtrade ptePtrade=getPtradeModelByCode(pmap);
		if(null==ptePtrade) {
			throw new ApiException("pte.PtePtradeServiceImpl.getGateway.null", "未获取到交易信息");
		} else if (PteConstants.DATA_STATE_1==ptePtrade.getDataState()) {
			returnparam = getCachStrByThread(ptradeBean.getTenantCode()+"-"+ptradeBean.getPtradeSeqno()+"-"+PteConstants.DATA_STATE_2,30000L);
		}else if (PteConstants.DATA_STATE_2==ptePtrade.getDataState()) {
			returnparam = ptePtrade.getPaymentReturnparam();
		}else {
			throw new ApiException("pte.PtePtradeServiceImpl.getGateway.stateError", "状态信息有误");
		}
		return returnparam;
		
	}

	/**
	 * 根据 原 交易  算出参与方 交易金额
	 *
	 * @param ptePtrade
	 * @param ptradeBackBean
	 * @return
	 */
	private Map<String, PtePtradeParticipant> makeBackParticipant(PtePtrade ptePtrade,PtradeBackBean ptradeBackBean){
		if (null == ptePtrade) {
			return null;
		}

		// The refund request must be non-null; its business order selects which earlier refunds
		// count in full.
		String businessOrder = ptradeBackBean.getBusinessOrder();

		// Earlier refunds are trades whose ptradeOldseqno is this trade's seqno and whose state is
		// 3, 4 or 5.
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("ptradeOldseqno", ptePtrade.getPtradeSeqno());
		pmap.put("tenantCode", ptePtrade.getTenantCode());
		pmap.put("dataStateStr", "3,4,5");
		List<PtePtrade> relist=queryPtradeModelPage(pmap);
		if(ListUtil.isEmpty(relist)) {
			return null;
		}
		if (null==ptePtrade.getOrderAmount()) {
			ptePtrade.setOrderAmount(BigDecimal.ZERO);
		}
		// backAmt sums the earlier refunds; remap sums their participant amounts per actor code.
		// Example: original 100 with refunds of 30 and 20 leaves orderAmount 50.
		BigDecimal backAmt=BigDecimal.ZERO;
		Map<String, Object> map = new HashMap<>();
		Map<String, PtePtradeParticipant> remap = new HashMap<String, PtePtradeParticipant>();
		// No earlier refund returns null before the loop, leaving the trade's amount untouched.
		for (PtePtrade backPtePtrade : relist) {
			// 无批次号：所有参与方都计入
			if (StringUtils.isBlank(ptePtrade.getPtradeBatchno())) {
				if (null==backPtePtrade.getOrderAmount()) {
					backPtePtrade.setOrderAmount(BigDecimal.ZERO);
				}
				backAmt=backAmt.add(backPtePtrade.getOrderAmount());
				map.put("ptradeSeqno", backPtePtrade.getPtradeSeqno());
				map.put("tenantCode", backPtePtrade.getTenantCode());
				QueryResult<PtePtradeParticipant> rsQueryResult=ptePtradeParticipantService.queryPtradeParticipantPage(map);
				if(null!=rsQueryResult&&rsQueryResult.getList().size()!=0) {
					for (PtePtradeParticipant ptePtradeParticipant : rsQueryResult.getList()) {
						if (null==ptePtradeParticipant.getOrderAmount()) {
							ptePtradeParticipant.setOrderAmount(BigDecimal.ZERO);
						}
						// The first participant of an actor becomes the map entry and later ones
						// add onto it, so that stored object's amount is changed.
						PtePtradeParticipant oldPtePtradeParticipant=remap.get(ptePtradeParticipant.getDicActorCode());
						if(null==oldPtePtradeParticipant){
							oldPtePtradeParticipant = ptePtradeParticipant;
							remap.put(ptePtradeParticipant.getDicActorCode(), oldPtePtradeParticipant);
						}else {
							if (null==oldPtePtradeParticipant.getOrderAmount()) {
								oldPtePtradeParticipant.setOrderAmount(BigDecimal.ZERO);
							}
							oldPtePtradeParticipant.setOrderAmount(oldPtePtradeParticipant.getOrderAmount().add(
									ptePtradeParticipant.getOrderAmount()));
						}
					}
				}else {
					throw new ApiException("pte.PtePtradeServiceImpl.makeBackParticipant.rsQueryResult", map.toString());
				}
			}else {
				// 有批次号：同一业务单的参与方全部计入，其他单只计入 BANK 与 BUY_B
				boolean flag=false; 
				// With a batch number, refunds of the same business order count all their
				// participants.
				if (StringUtils.isNotBlank(businessOrder)&&businessOrder.equals(backPtePtrade.getBusinessOrder())) {
					flag = true;
				}
				if(null==backPtePtrade.getOrderAmount()) {
					backPtePtrade.setOrderAmount(BigDecimal.ZERO);
				}
				backAmt=backAmt.add(backPtePtrade.getOrderAmount());
				map.put("ptradeSeqno", backPtePtrade.getPtradeSeqno());
				map.put("tenantCode", backPtePtrade.getTenantCode());
				QueryResult<PtePtradeParticipant> rsQueryResult=ptePtradeParticipantService.queryPtradeParticipantPage(map);
				if(null!=rsQueryResult&&rsQueryResult.getList().size()!=0) {
					for (PtePtradeParticipant ptePtradeParticipant : rsQueryResult.getList()) {
						
						// Refunds of other business orders add only their BANK and BUY_B amounts;
						// their refund amount still counts in full toward backAmt.
						if(flag || ("BANK".equals(ptePtradeParticipant.getDicActorCode())||"BUY_B".equals(ptePtradeParticipant.getDicActorCode()))) {
							if (null==ptePtradeParticipant.getOrderAmount()) {
								ptePtradeParticipant.setOrderAmount(BigDecimal.ZERO);
							}
							PtePtradeParticipant oldPtePtradeParticipant=remap.get(ptePtradeParticipant.getDicActorCode());
							if(null==oldPtePtradeParticipant){
								oldPtePtradeParticipant = ptePtradeParticipant;
								remap.put(ptePtradeParticipant.getDicActorCode(), oldPtePtradeParticipant);
							}else {
								if (null==oldPtePtradeParticipant.getOrderAmount()) {
									oldPtePtradeParticipant.setOrderAmount(BigDecimal.ZERO);
								}
								oldPtePtradeParticipant.setOrderAmount(oldPtePtradeParticipant.getOrderAmount().add(
										ptePtradeParticipant.getOrderAmount()));
							}
						}
					}
				}else {
					throw new ApiException("pte.PtePtradeServiceImpl.makeBackParticipant.rsQueryResult", map.toString());
				}
			}
		}
		// 扣除已退金额
		ptePtrade.setOrderAmount(ptePtrade.getOrderAmount().subtract(backAmt));

		// The caller's trade now holds the amount still refundable.
		return remap;
	}
    /**
     * Creates a refund trade for an existing one. The seqnos are defaulted and checked, amounts
     * netted against earlier refunds, and the refund participants either taken from the request or
     * distributed by backAmountType. The refund is then sent to the payment engine as type AB and
     * inserted as a new trade row. Returns the new info code. Every failure, ApiException
     * included, is rethrown wrapped under the .ex code.
     */
    @Override
    public String saveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException {
        logger.info("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.param", JSON.toJSONString((Object) ptradeBackBean));
        try {
            if (null == ptradeBackBean) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "参数为空");
            }
            // The acquire seqno falls back to the business order number, and the new one (checked
            // below) to the refund order number.
            if (StringUtils.isEmpty(ptradeBackBean.getAcquireSeqno())) {
                ptradeBackBean.setAcquireSeqno(ptradeBackBean.getBusinessOrderno());
            }
            if (null == ptradeBackBean.getAcquireSeqno()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "退回业务编码为空！");
            }
            if (null == ptradeBackBean.getPtradpdeCode()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "产品编码为空！");
            }
            if (StringUtils.isEmpty(ptradeBackBean.getAcquireSeqno_new())) {
                ptradeBackBean.setAcquireSeqno_new(ptradeBackBean.getRefundOrderno());
            }
            if (null == ptradeBackBean.getAcquireSeqno_new()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "新订单编码为空！");
            }
            // backAmountType selects how a partial refund is split: 0 when blank.
            String backAmountType = ptradeBackBean.getBackAmountType();
            if(StringUtils.isBlank(backAmountType)) {
            	backAmountType = "0";
            }
            // 查询交易
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("ptradeSeqno", ptradeBackBean.getPtradeSeqno());
            pmap.put("tenantCode", ptradeBackBean.getTenantCode());
            // The loaded original becomes the new refund trade in memory: it is edited below and
            // inserted as a new row.
            PtePtrade ptePtrade = getPtradeByCode(pmap);
            if (null == ptePtrade) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.ptePtrade", pmap.toString());
            }
            // The link to the original is what processExtPtrade follows on callback and what
            // makeBackParticipant searches for.
            ptePtrade.setPtradeOldseqno(ptradeBackBean.getPtradeSeqno());//附上原交易记录编码
            // 退款计算
            Map<String, PtePtradeParticipant> backmap = makeBackParticipant(ptePtrade, ptradeBackBean);
            // allMoney is the refundable remainder after makeBackParticipant, not the original
            // amount; orderOamount is the original's untouched original amount.
            BigDecimal allMoney = ptePtrade.getOrderAmount();//交易的全部金额
            BigDecimal orderOamount = ptePtrade.getOrderOamount();//交易的全部金额原始
            // A trade already refunded in full (remainder zero or less) throws here.
            if (allMoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.allMoney", pmap.toString());
            }
            pmap.clear();
            pmap.put("tenantCode", ptradeBackBean.getTenantCode());
            pmap.put("ptradeSeqno", ptePtrade.getPtradeSeqno());
            QueryResult<PtePtradeInfo> qRptePtradeInfo = ptePtradeInfoService.queryPtradeInfoPage(pmap);
            if (qRptePtradeInfo == null || qRptePtradeInfo.getList().size() == 0) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.qRptePtradeInfo", pmap.toString());
            }
            PtePtradeInfo ptePtradeInfoRel = null;//判断该明细是否已关联
            // Refund eligibility is judged on the original trade's state and payment date, before
            // those fields are cleared.
            String checkMsg = checkAllowRefund(ptePtrade);
            if (StringUtils.isNotBlank(checkMsg))
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.checkAllowRefund", "该订单不允许退款【" + checkMsg + "】");

            // Clearing these lets setPtradeDefault generate a new seqno and creation date and the
            // insert get a new id. The payment seqno is kept so sendPatment(AB) can pass it as the
            // old seqno.
            ptePtrade.setGmtPaid(null);
            ptePtrade.setGmtCreate(null);
            ptePtrade.setPtradeSeqno(null);
            ptePtrade.setPtradeId(null);

            ptePtrade.setPtradpdeCode(ptradeBackBean.getPtradpdeCode());
            // A partial refund needs an amount above zero and below the remainder: remainder 80
            // with request 30 refunds 30, while a request of 80 or 100 refunds the full 80.
            if (null != ptradeBackBean.getOrderAmount()&&ptradeBackBean.getOrderAmount().compareTo(BigDecimal.ZERO) == 1&&ptradeBackBean.getOrderAmount().compareTo(ptePtrade.getOrderAmount()) == -1) {//部分退款
                ptePtrade.setOrderAmount(ptradeBackBean.getOrderAmount());
            }
            ptePtrade.setAcquireSeqno(ptradeBackBean.getAcquireSeqno_new());//新的订单编码 - 退货单生成的
            ptePtrade.setPtradeType(PtradpdeTypeEnum.PAYMENTBACK.getName());
            setPtradeDefault(ptePtrade);
            // setPtradeDefault keeps an existing state, so the refund's state 1 is set after it.
            ptePtrade.setDataState(PteConstants.DATA_STATE_1);
            ptePtrade.setPaymentNotifyurl(ptradeBackBean.getPaymentNotifyurl());
            ptePtrade.setBusinessOrder(ptradeBackBean.getBusinessOrder());
            ptePtrade.setBusinessOrderno(ptradeBackBean.getAcquireSeqno_new());
            ptePtrade.setBusinessType(ptradeBackBean.getBusinessType());
            List<PtePtradeInfo> ptePtradeInfoList = new ArrayList<PtePtradeInfo>();
            PtePtradeInfo ptePtradeInfo = new PtePtradeInfo();
            ptePtradeInfoList.add(ptePtradeInfo);
            PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
            try {
                // Copy failures are only logged, so the new info may miss fields.
                BeanUtils.copyAllPropertys(ptePtradeInfoDomain, ptePtrade);
                BeanUtils.copyAllPropertys(ptePtradeInfo, ptePtrade);
            } catch (Exception e) {
                logger.error("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack" , e);
            }
            String ptePtradeInfoCode = ptePtradeInfoService.savePtradeInfo(ptePtradeInfoDomain);

            // The original's first info is the one whose participants are refunded.
            PtePtradeInfo oldPtePtradeInfo = qRptePtradeInfo.getList().get(0);
            String oldptePtradeInfoCode = oldPtePtradeInfo.getPtradeInfoCode();//原交易信息的编码

            List<PtePtradeParticipantDomain> participantList = new ArrayList<>();
            List<PtePtradeParticipantDomain> sellparticipantList = new ArrayList<>();
            List<PtePtradeParticipantDomain> buyparticipantList = new ArrayList<>();
            Map<String, PtePtradeParticipant> partMap = new HashMap<>();
            PtePtradeParticipant bankOrderAmount = null;
            // A request listing participants is refunded as listed, each matched in the original
            // first info by actor and account.
            if (ptradeBackBean.getPartList() != null && ptradeBackBean.getPartList().size() != 0) {
                // 按传入的分账明细退款
                for (PtePtradeParticipantDomain ptePtradeParticipantDomain : ptradeBackBean.getPartList()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("dicActorCode", ptePtradeParticipantDomain.getDicActorCode());
                    map.put("faccountId", ptePtradeParticipantDomain.getFaccountId());
                    map.put("ptradeInfoCode", oldptePtradeInfoCode);
                    map.put("tenantCode", ptradeBackBean.getTenantCode());
                    // Only the first matching original row is used for the checks and the copy.
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(map);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack", "渠道信息查询失败！");
                    }
                    BigDecimal partAmount = ptePtradeParticipantDomain.getOrderAmount();
                    BigDecimal paidAmount = rs.getList().get(0).getOrderAmount();
                    if (null == paidAmount) {
                        paidAmount = BigDecimal.ZERO;
                    }
                    // Each requested amount must be above zero and at most what that participant
                    // originally received; earlier refunds are not subtracted here.
                    if (null == partAmount || partAmount.compareTo(BigDecimal.ZERO) <= 0 || partAmount.compareTo(paidAmount) > 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.partAmount", "退款金额不正确！");
                    }
                    PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
                    try {
                        BeanUtils.copyAllPropertys(domain, rs.getList().get(0));
                    } catch (Exception e) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.e1", e);
                    }
                    // Clearing the ids makes the save insert new rows tied to the new info.
                    domain.setPtePtradeId(null);
                    domain.setPtePtradeCode(null);
                    domain.setPtradeInfoCode(ptePtradeInfoCode);
                    domain.setOrderAmount(partAmount);
                    domain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                    participantList.add(domain);
                }
            } else {
                // Without a list, the refund is derived from the original participants.
                List<PtePtradeParticipant> ptePtradeParticipantList = new ArrayList<PtePtradeParticipant>();
                boolean flag = true;
                ptePtradeInfoRel = oldPtePtradeInfo;
                // With a batch number, an info matching both the business order and its number
                // becomes the related info, and flag turns false.
                if (StringUtils.isNotBlank(ptePtrade.getPtradeBatchno())) {
                    for (PtePtradeInfo ptePtradeInfo1 : qRptePtradeInfo.getList()) {
                        if (ptePtradeInfo1.getBusinessOrder().equals(ptradeBackBean.getBusinessOrder()) && ptePtradeInfo1.getBusinessOrderno().equals(ptradeBackBean.getBusinessOrderno())) {
                            ptePtradeInfoRel = ptePtradeInfo1;
                            flag = false;
                        }
                    }
                }
                // When a related info was found, the first info's type-0 (client) participants are
                // combined with all participants of the related info.
                if (!flag) {
                    pmap.clear();
                    pmap.put("ptradeInfoCode", oldptePtradeInfoCode);
                    pmap.put("ptePtradeType", "0");
                    pmap.put("tenantCode", ptradeBackBean.getTenantCode());
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(rs.getList());

                    pmap.put("ptradeInfoCode", ptePtradeInfoRel.getPtradeInfoCode());
                    pmap.remove("ptePtradeType");
                    QueryResult<PtePtradeParticipant> allrs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (allrs == null || allrs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(allrs.getList());
                } else {
                    // Otherwise all participants of the first info are refunded from.
                    pmap.clear();
                    pmap.put("ptradeInfoCode", oldptePtradeInfoCode);
                    pmap.put("tenantCode", ptradeBackBean.getTenantCode());
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs3", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(rs.getList());
                }


                // devflag marks a partial refund: the refund amount differs from the remainder.
                boolean devflag = false;
                if (null == ptePtrade.getOrderAmount()) {
                    ptePtrade.setOrderAmount(BigDecimal.ZERO);
                }
                if (ptePtrade.getOrderAmount().compareTo(allMoney) != 0) {
                    devflag = true;
                }
                BigDecimal refundMoney = ptePtrade.getOrderAmount();
                // makePact nets each participant against earlier refunds and returns the BANK
                // gross amount under an extra key, which is taken out here before distribution.
                partMap = makePact(ptePtradeParticipantList, backmap, backAmountType, refundMoney);
                bankOrderAmount = partMap.remove("bankOrderAmount");
                if (MapUtil.isEmpty(partMap))
                    throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.partMap", "没有可退款金额");


                // Both running balances start at the refund amount and are reduced as buyer-side
                // and seller-side entries are assigned; each side's leftover goes to its last
                // entry.
                BigDecimal sellsun = ptePtrade.getOrderAmount();
                BigDecimal sellnomoney = BigDecimal.ZERO;
                BigDecimal buysun = ptePtrade.getOrderAmount();
                BigDecimal buynomoney = BigDecimal.ZERO;
                if (devflag) {// 部分退款
                	// Type 0: every key without SELL_ (BANK included) counts as buyer side, and
                	// both sides are refunded in proportion.
                	if("0".equals(backAmountType)){
                		String buyStr = "";
                        String sellStr = "";
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        //先买家
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        for (String key : buyStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                // Share of the remainder, rounded to two places, times the refund:
                                // remainder 300, part 100, refund 50 gives 0.33 × 50 = 16.50.
                                buynomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                            // The loop stops once the balance reaches zero, so later keys get
                            // nothing.
                            if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }

                        //退完买家，后商家
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}else if("1".equals(backAmountType)){
                		// Type 1: keys containing BUY_ are refunded at their full net amount, with
                		// BANK added only if buyers fall short; keys that contain neither BUY_ nor
                		// SELL_ are ignored.
                		String buyStr = "";
                        String sellStr = "";
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("BUY_") >= 0) {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            } else if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            }
                        }
                        //先买家
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        for (String key : buyStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                buynomoney = ptePtradeParticipant.getOrderAmount();
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                            if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                        // Example: refund 50, BUY_B net 30 leaves 20, so BANK is refunded its full
                        // net amount too.
                        if (buysun.compareTo(BigDecimal.ZERO) > 0) {
                        	// 买家不足时再退银行
                        	ptePtradeParticipant = partMap.remove("BANK");
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                buynomoney = ptePtradeParticipant.getOrderAmount();
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                        }
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}else if("2".equals(backAmountType)){
                		// Type 2: BANK first at full net amount, then the remaining non-SELL keys
                		// at full amounts until the refund is covered; sellers get proportional
                		// shares.
                		String buyStr = "";//银行和买家
                        String sellStr = "";//商家
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        //先银行
                        PtePtradeParticipant ptePtradeParticipant = partMap.remove("BANK");
                        PtePtradeParticipantDomain domain = null;
                        if (null != ptePtradeParticipant) {
                            domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                            buynomoney = ptePtradeParticipant.getOrderAmount();
                            domain.setOrderAmount(buynomoney);
                            buysun = buysun.subtract(buynomoney);
                            buyparticipantList.add(domain);
                        }
                        if (buysun.compareTo(BigDecimal.ZERO) > 0) {
                        	//退完银行，后买家
                        	for (String key : buyStr.split(",")) {
                            	ptePtradeParticipant = partMap.remove(key);
                                if (null != ptePtradeParticipant) {
                                    domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                    buynomoney = ptePtradeParticipant.getOrderAmount();
                                    domain.setOrderAmount(buynomoney);
                                    buysun = buysun.subtract(buynomoney);
                                    buyparticipantList.add(domain);
                                }
                                if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                    break;
                            }
                        }
                        //退完银行和买家，后商家
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                        
                	} else if("3".equals(backAmountType)){
                		// Type 3: makePact has already set BUY_B to the full refund, or turned
                		// BANK into BUY_B, so buyers are paid in full.
                		String buyStr = "";
                        String sellStr = "";
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        // buysun starts equal to the refund amount, so the buyer loop runs
                        // whenever that amount is positive.
                        if(buysun.compareTo(BigDecimal.ZERO) > 0) {
                            for (String key : buyStr.split(",")) {
                            	ptePtradeParticipant = partMap.remove(key);
                                if (null != ptePtradeParticipant) {
                                    domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                    buynomoney = ptePtradeParticipant.getOrderAmount();
                                    domain.setOrderAmount(buynomoney);
                                    buysun = buysun.subtract(buynomoney);
                                    buyparticipantList.add(domain);
                                }
                                if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                    break;
                            }
                        }
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}
                    // 剩余差额计入最后一条明细
                    sellparticipantList.get(sellparticipantList.size() - 1).setOrderAmount(sellparticipantList.get(sellparticipantList.size() - 1).getOrderAmount().add(sellsun));
                    // Both lists must end non-empty, or get(size - 1) throws and the outer catch
                    // wraps it. Example: three parts of 100 in a remainder of 300 with refund 50
                    // get 16.50 each, 49.50 in all, so the last one gets 17.00. Map iteration
                    // order decides which entry is last.
                    buyparticipantList.get(buyparticipantList.size() - 1).setOrderAmount(buyparticipantList.get(buyparticipantList.size() - 1).getOrderAmount().add(buysun));
                    participantList.addAll(sellparticipantList);
                    participantList.addAll(buyparticipantList);
                } else {//全额
                    // Full refund: every participant still net positive is refunded its net
                    // amount.
                    PtePtradeParticipantDomain domain = null;
                    for (String key : partMap.keySet()) {
                    	PtePtradeParticipant ptePtradeParticipant = partMap.get(key);
                        domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                        if (null == domain.getOrderAmount()) {
                            domain.setOrderAmount(BigDecimal.ZERO);
                        }
                        if (domain.getOrderAmount().compareTo(BigDecimal.ZERO) > 0) {
                            participantList.add(domain);
                        }
                    }
                }
            }
            // Participants are saved before the trade is sent and before the trade row is
            // inserted.
            ptePtradeParticipantService.savePtradeParticipantList(participantList);

            // Records the pre-refund remainder, the original amount and the BANK gross amount in
            // the refund's extension.
            polishBackExtension(ptePtrade,allMoney,bankOrderAmount,orderOamount);
            ptePtradeInfo.setParticipantList(participantList);
            ptePtrade.setPtePtradeInfoList(ptePtradeInfoList);
            // AB sends the kept original payment seqno as the old seqno; a blank reply throws.
            String paymentSeqno = sendPatment(ptePtrade, "AB");
            if (StringUtils.isBlank(paymentSeqno)) {
                throw new ApiException("pte.PtePtradeServiceImplsaveParticipantByPtradeBack.sendPatment", "发送支付失败！");
            }
            // The engine's reply becomes the refund's own payment seqno before the insert.
            ptePtrade.setPaymentSeqno(paymentSeqno);
            savePtradeModel(ptePtrade);

            return ptePtradeInfoCode;
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.ex", e);
        }
    }

	/**
	 * Copies an original participant for the refund, clearing its id and code so it is saved as a
	 * new row under the new info and seqno.
	 */
	private PtePtradeParticipantDomain makeBackDomain(PtePtrade ptePtrade, String ptePtradeInfoCode, PtePtradeParticipant ptePtradeParticipant) {
		PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
		try {
			BeanUtils.copyAllPropertys(domain, ptePtradeParticipant);
		} catch (Exception e) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.e", e);
		}
		domain.setPtePtradeId(null);
		domain.setPtePtradeCode(null);
		domain.setPtradeInfoCode(ptePtradeInfoCode);
		domain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
		return domain;
	}


	/**
	 * Builds actor code to net refundable participant for a refund. Each participant's amount is
	 * reduced in place by what earlier refunds returned to that actor, and only positive ones are
	 * kept, so a later participant with the same actor code replaces an earlier one. The BANK
	 * gross amount is stored under bankOrderAmount before netting.
	 */
	public Map<String, PtePtradeParticipant> makePact(List<PtePtradeParticipant> ptePtradeParticipantList, Map<String, PtePtradeParticipant> backmap, String backAmountType, BigDecimal refundMoney) {
		if (ListUtil.isEmpty(ptePtradeParticipantList))
			return null;
		Map<String, PtePtradeParticipant> map = new HashMap<String, PtePtradeParticipant>();
		for (PtePtradeParticipant ptePtradeParticipant : ptePtradeParticipantList) {
			if (null == ptePtradeParticipant.getOrderAmount())
				ptePtradeParticipant.setOrderAmount(BigDecimal.ZERO);

			// A fresh object holds the BANK amount so the netting below does not change it.
			if ("BANK".equals(ptePtradeParticipant.getDicActorCode())) {
				PtePtradeParticipant ptePtradeParticipant1 = new PtePtradeParticipant();
				ptePtradeParticipant1.setOrderAmount(ptePtradeParticipant.getOrderAmount());
				map.put("bankOrderAmount", ptePtradeParticipant1);
			}

			if (MapUtil.isNotEmpty(backmap)) {
				PtePtradeParticipant backPtePtradeParticipant = backmap.get(ptePtradeParticipant.getDicActorCode());
				if (null != backPtePtradeParticipant)
					ptePtradeParticipant.setOrderAmount(ptePtradeParticipant.getOrderAmount().subtract(backPtePtradeParticipant.getOrderAmount()));
			}
			// Fully refunded actors are dropped; map entries share the caller's participant
			// objects.
			if (ptePtradeParticipant.getOrderAmount().compareTo(BigDecimal.ZERO) > 0)
				map.put(ptePtradeParticipant.getDicActorCode(), ptePtradeParticipant);
		}



		// Type 3 sends the whole refund to the buyer: an existing BUY_B takes the full refund
		// amount, otherwise the BANK entry is turned into BUY_B.
		if ("3".equals(backAmountType)) {// 资金从银行退回买家
			for (PtePtradeParticipant ptePtradeParticipant : ptePtradeParticipantList) {
				if ("BANK".equals(ptePtradeParticipant.getDicActorCode())) {
					PtePtradeParticipant buy_b = map.get("BUY_B");
					if (null != buy_b) {
						buy_b.setOrderAmount(refundMoney);
						map.put(buy_b.getDicActorCode(), buy_b);
					} else {
						// BANK is only converted when it was still net positive; otherwise nothing
						// takes the buyer role.
						PtePtradeParticipant bank = map.remove("BANK");
						if (null != bank) {
							bank.setDicActorCode("BUY_B");

							Map<String, Object> pmap = new HashMap<String, Object>();

							pmap.put("merchantCode", bank.getOpuserCode());// 用户编号
							String fundType = "01";
							// The buyer's account type comes from the user code's first character:
							// 2001 gives 201, any code not starting with 2 gives 101; channel 01
							// and classify 101 are fixed.
							String code = bank.getOpuserCode().substring(0, 1);
							if (!"2".equals(code)) {
								code = "1";
							}
							String faccountType = code + fundType;

							pmap.put("faccountType", faccountType);// 账户类型
							pmap.put("tenantCode", bank.getTenantCode());
							String result = internalInvoke("vd.faccountOuter.queryOuterFaccount", pmap);
							if (StringUtils.isBlank(result)) {
								throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!" + pmap.toString());
							}
							List<VdFaccountOuter> vdFaccountOuter = (List<VdFaccountOuter>) JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
							if (ListUtil.isEmpty(vdFaccountOuter)) {
								throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!" + pmap.toString());
							}
							bank.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
							bank.setFchannelCode("01");
							bank.setFchannelClassifyCode("101");
							bank.setFundType("01");

							bank.setOrderAmount(refundMoney);


							map.put("BUY_B", bank);
						}
					}
				}
			}
			// BANK is removed in every type-3 case, so the refund never goes to the bank
			// participant directly.
			map.remove("BANK");

		}

		return map;

	}

	public static void main(String[] args) {
		BigDecimal nomoney = BigDecimal.ZERO;
		BigDecimal sun = new BigDecimal("1");
		BigDecimal allMoney = new BigDecimal("1");
		for (int i = 0; i < 2; i++) {
			BigDecimal a = new BigDecimal("1");

			nomoney = a.divide(allMoney, 4, BigDecimal.ROUND_HALF_EVEN).multiply(allMoney);
			sun = sun.subtract(nomoney);
			System.out.println(nomoney);
		}
	}


	/**
	 * Merges refund figures into the extension JSON, keeping existing keys: {"x":1} becomes
	 * {"x":1,"orderAmount":...,"orderOamount":...}, plus bankOrderAmount when a BANK amount
	 * exists.
	 */
	private void polishBackExtension(PtePtrade ptePtrade, BigDecimal orderAmount, PtePtradeParticipant bankOrderAmount, BigDecimal orderOamount) {
		if (ptePtrade == null)
			return;
		String extJson = ptePtrade.getExtension();
		Map<String, Object> extMap = null;
		if (!StringUtils.isBlank(extJson)) {
			extMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(extJson, String.class, Object.class);
		}
		if (extMap == null) {
			extMap = new HashMap<>();
		}
		extMap.put("orderAmount", orderAmount);
		extMap.put("orderOamount", orderOamount);
		if (null != bankOrderAmount)
			extMap.put("bankOrderAmount", bankOrderAmount.getOrderAmount());
		ptePtrade.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
	}


	/**
	 * Entry point for the payment engine's callback, named by the return url set in sendPatment.
	 */
	@Override
	public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {

		return saveCallBack(map);
	}

	/**
	 * Applies a payment result to its trade. It derives the result state, publishes the channel
	 * response, runs the check chain, and when the chain allows, writes the new state with the
	 * read state as a condition. It then records a channelsend row and refreshes the cached trade.
	 * The returned context carries the trade.
	 */
	@Override
	public CheckContext saveCallBack(Map<String, Object> map) throws ApiException {
		logger.info("=====saveCallBack1====map=", JSON.toJSONString(map));
		long start = System.currentTimeMillis();
		String tenantCode = (String) map.get("tenantCode");
		String ptradeSeqno = (String) map.get("ptradeSeqno");
		String paymentSeqno = (String) map.get("paymentSeqno");
		String paymentReorderMemo = (String) map.get("paymentReorderMemo");
		// paymentReorderMemo carries the engine's PayengineForm JSON and becomes the trade's
		// paymentReturnparam.
		PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(paymentReorderMemo, PayengineForm.class);
		String paymentstate = "";
		if (null != payengineForm && null != payengineForm.getCallmap() && null != payengineForm.getChannelRestForm()) {
			String state = payengineForm.getChannelRestForm().getState();
			paymentstate = (String) payengineForm.getCallmap().get("paymentstate");
			// Channel state 3 without an explicit payment state counts as DATA_STATE_FAIL; the
			// value is put back into the map so the check chain sees it.
			if ("3".equals(state) && StringUtils.isBlank(paymentstate)) {
				paymentstate = PteConstants.DATA_STATE_FAIL + "";
			}
			map.put("paymentstate", paymentstate);
		}
		// No state means no usable form, so this also covers a missing or unparsable memo.
		if (StringUtils.isBlank(paymentstate))
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.paymentstate", ptradeSeqno + "回调状态为空！");
		if (StringUtils.isBlank(ptradeSeqno))
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.ptradeSeqno", "交易流水号为空！");
		// Published before the trade is checked, so waiters on tenant-seqno-state wake even if the
		// later steps fail.
		PteQueryCall.call(tenantCode + "-" + ptradeSeqno + "-" + paymentstate, JsonUtil.buildNonDefaultBinder().toJson(payengineForm.getChannelRestForm()));
		logger.info("=====saveCallBack====1=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("ptradeSeqno", ptradeSeqno);
		pmap.put("tenantCode", tenantCode);
		// Read through the cache; the database is used only on a miss.
		PtePtrade ptePtrade = getPtradeCache(ptradeSeqno, tenantCode);
		logger.info("=====saveCallBack1====ptePtrade=", JSON.toJSONString(ptePtrade));
		if (ptePtrade == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.ptePtrade", pmap.toString() + ":无效交易流水！");
		}
		logger.info("=====saveCallBack====2=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		CheckContext checkResult = checkOrder(ptePtrade, this, map);
		logger.info("=====saveCallBack====3=", ptradeSeqno + "=" + (System.currentTimeMillis() - start) + "=" + checkResult.isNext());
		// isNext lets the state change proceed; the paymentstate must be numeric or parseInt
		// throws.
		if (checkResult.isNext()) {
			pmap.clear();
			pmap.put("paymentSeqno", paymentSeqno);
			pmap.put("paymentReturnparam", paymentReorderMemo);
			pmap.put("dataState", Integer.parseInt(paymentstate));
			pmap.put("ptradeNotstatus", "1");
			// States 2, 3 and 5 stamp the payment time.
			if (PteConstants.DATA_STATE_5.equals(Integer.parseInt(paymentstate)) || PteConstants.DATA_STATE_2.equals(Integer.parseInt(
					paymentstate)) || PteConstants.DATA_STATE_3.equals(Integer.parseInt(
					paymentstate))) {
				Date date = new Date();
				pmap.put("gmtPaid", date);
				ptePtrade.setGmtPaid(date);
			}
			// allowZero is false, so a row whose state already moved throws instead of applying
			// the callback twice.
			updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), pmap, false);
			logger.info("=====saveCallBack====4=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
			// A callback repeating the current state returns here, without a channelsend row or
			// cache refresh.
			if (paymentstate.equals(ptePtrade.getDataState() + "")) {
				logger.error("pte.PtePtradeServiceImpl.saveCallBack.dataState", ptradeSeqno + "=" + paymentstate);
				return checkResult;
			}
			// The set map now holds the guard keys added by updatePtradeModelByCode, and
			// processExtPtrade reuses it for the linked trade.
			processExtPtrade(ptePtrade, pmap, map);
			ptePtrade.setPaymentSeqno(paymentSeqno);
			ptePtrade.setDataState(Integer.parseInt(paymentstate));
			ptePtrade.setPaymentReturnparam(paymentReorderMemo);
			ptePtrade.setDataState(Integer.parseInt(paymentstate));
			ptePtrade.setPtradeNotstatus("1");
			checkResult.setPtePtrade(ptePtrade);
		} else if (checkResult.isBack()) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			PtradeBackBean ptradeBackBean = makeRefund(ptePtrade);
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
		}
		checkResult.setPtePtrade(ptePtrade);
		// The channelsend row records the new state as its direction for this seqno.
		List<PteChannelsendDomain> pteChannelsendDomainList = new ArrayList<PteChannelsendDomain>();
		PteChannelsendDomain pteChannelsendDomain = new PteChannelsendDomain();
		pteChannelsendDomain.setChannelsendDir(paymentstate);
		pteChannelsendDomain.setChannelsendType("ptePtrade");
		pteChannelsendDomain.setPtradeSeqno(ptradeSeqno);
		pteChannelsendDomain.setTenantCode(tenantCode);
		pteChannelsendDomainList.add(pteChannelsendDomain);
		logger.info("=====saveCallBack====5=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		checkResult.setPteChannelsendList(pteChannelsendService.saveChannelsendBatch(pteChannelsendDomainList));
		logger.info("=====saveCallBack====6=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		// The cached copy is refreshed so later commits and callbacks read the new state.
		DisUtil.set(CACHE_PTE + "-" + ptePtrade.getPtradeSeqno() + "-" + ptePtrade.getTenantCode(), JsonUtil.buildNormalBinder().toJson(ptePtrade),
				TIME_OUT);
		return checkResult;
	}

	public void setPteChannelsendService(PteChannelsendService pteChannelsendService) {
		this.pteChannelsendService = pteChannelsendService;
	}

	private PtradeBackBean makeRefund(PtePtrade ptePtrade) {
		PtradeBackBean ptradeBackBean = new PtradeBackBean();
		ptradeBackBean.setAcquireSeqno(ptePtrade.getAcquireSeqno());
		ptradeBackBean.setOrderAmount(ptePtrade.getOrderAmount());
		ptradeBackBean.setPartnerCode(ptePtrade.getPartnerCode());
		ptradeBackBean.setTenantCode(ptePtrade.getTenantCode());
		ptradeBackBean.setPtradeSeqno(ptePtrade.getPtradeSeqno());
		return ptradeBackBean;
	}

	/**
	 * Only trades linked by ptradeOldseqno are handled, and the linked trade must exist. For a
	 * PAYMENTREPLACE trade the same state change, without a payment seqno, is applied to the
	 * linked trade guarded by its own state, and the linked trade's fields are copied onto the
	 * current object.
	 */
	private void processExtPtrade(PtePtrade ptePtrade, Map<String, Object> pmap, Map<String, Object> callBackMap) {
		if (StringUtils.isBlank(ptePtrade.getPtradeOldseqno()))
			return;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ptradeSeqno", ptePtrade.getPtradeOldseqno());
		map.put("tenantCode", ptePtrade.getTenantCode());
		PtePtrade extPtePtrade = getPtradeByCode(map);
		if (extPtePtrade == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.processExtPtrade", "相关交易流水未找到！");
		}
		if (PtradpdeEnum.PAYMENTREPLACE.getCode().equals(ptePtrade.getPtradpdeCode())) {
			// The payment seqno is nulled in the shared map before the linked update.
			pmap.put("paymentSeqno", null);
			updatePtradeModelByCode(extPtePtrade.getPtradeSeqno(), extPtePtrade.getTenantCode(), extPtePtrade.getDataState(), pmap, false);
			try {
				extPtePtrade.setPtradeOldseqno(ptePtrade.getPtradeSeqno());
				BeanUtils.copyAllPropertys(ptePtrade, extPtePtrade);
			} catch (Exception e) {
				throw new ApiException("pte.PtePtradeServiceImpl.processExtPtrade", "属性转换出错！");
			}
		}
	}

	/**
	 * Looks for a bank HTML form in order: the commit context, the cached state-2 result, then,
	 * after queuing the trade when nextflag is set, a wait of up to 30 seconds in channel mode 0.
	 * Returns null when none is found.
	 */
	@Override
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		CommitContext commitContext = saveParticipantByPtrade(ptradeBean);
		if (null != commitContext && null != commitContext.getPtePtrade()) {
			if (null != commitContext.getChannelRestForm() && null != commitContext.getChannelRestForm().getBankHtmlForm())
				return commitContext.getChannelRestForm().getBankHtmlForm();
			// A result published by a callback can be returned without sending again.
			String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-"
					+ PteConstants.DATA_STATE_2);
			if (StringUtils.isNotBlank(returnStr)) {
				ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
				if (channelRestForm != null) {
					return channelRestForm.getBankHtmlForm();
				}
			}
			// Only a fresh commit is queued; reused results leave nextflag false.
			if (commitContext.isNextflag())
				getPtradeInfoService().putQueue(commitContext.getPtePtrade());
			// Only mode 0 waits for the form; other modes are logged and get null.
			if ("0".equals(ptradeBean.getFchannelMode())) {
				String bankHtmlForm = getFormCachStr(ptradeBean.getTenantCode(), ptradeBean.getPtradeSeqno());
				ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
				if (channelRestForm != null) {
					return channelRestForm.getBankHtmlForm();
				}
			} else {
				logger.error("pte.PtePtradeServiceImpl.sendParticipantByPtradeStr", ptradeBean.getFchannelMode());
			}

		}
		return null;
	}

	@Override
	public CommitContext saveParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		return commitParticipantByPtradeRe(ptradeBean);
	}

	/**
	 * Returns a cached result at once if present, else polls through get until the timeout.
	 */
	private String getCachStrByThread(String correlationId, long timeOut) {
		String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + correlationId);
		if (StringUtils.isBlank(returnStr))
			returnStr = this.get(correlationId, timeOut);
		return returnStr;
	}

    /**
     * Waits up to 30 seconds for the state-2 result of a trade; blank arguments throw.
     */
    @Override
    public String getFormCachStr(String tenantCode, String ptradeSeqno) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getFormCachStr", "参数信息为空");
        }
        return this.getCachStrByThread(tenantCode + "-" + ptradeSeqno + "-" + PteConstants.DATA_STATE_2, 30000);
    }

    /**
     * Same as getFormCachStr but for the state-1 result that the commit republishes.
     */
    @Override
    public String getFormBankCachStr(String tenantCode, String ptradeSeqno) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getFormCachStr", "参数信息为空");
        }
        return this.getCachStrByThread(tenantCode + "-" + ptradeSeqno + "-" + PteConstants.DATA_STATE_1, 30000);
    }

    /**
     * The token stands for the tenant-seqno part of the id; waits up to 10 seconds for its state-2
     * result.
     */
    @Override
    public String getCachStr(String token) {
        if (StringUtils.isBlank(token)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getCachStr", "参数信息为空");
        }
        return this.getCachStrByThread(token + "-" + PteConstants.DATA_STATE_2, 10000);
    }

    /**
     * Publishes a value under token-2, the id getCachStr waits on.
     */
    @Override
    public void addCharStr(String token, String obj) {
        PteQueryCall.call(token + "-" + PteConstants.DATA_STATE_2, obj);
    }

    /**
     * Notifies the business side of a trade result through its paymentNotifyurl. A blank url is
     * logged and skipped, and a PAYMENT-type trade not in state 2 is skipped too. A success or
     * true reply marks the trade notified (ptradeNotstatus 2), and any other reply throws.
     */
    @Override
    public void savePtradeCallback(final PtePtrade ptePtrade) {
        if (ptePtrade == null) {
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCallback.ptePtrade", "参数为空！");
        }
        if (StringUtils.isBlank(ptePtrade.getPaymentNotifyurl())) {
            logger.error("pte.PtePtradeServiceImpl.savePtradeCallback.callurl", "paymentNotifyurl 回调地址为空！");
            return;
        }
        // Trades of other types, refunds included, are notified in any state.
        if (PtradpdeTypeEnum.PAYMENT.getName().equals(ptePtrade.getPtradeType()) && 2 != ptePtrade.getDataState()) {
            logger.error("pte.PtePtradeServiceImpl.savePtradeCallback.ptePtrade.dataState", ptePtrade.getDataState() + "交易状态错误.PtradeSeqno=" + ptePtrade.getPtradeSeqno() + ",businessCode=" + ptePtrade.getBusinessOrderno());
            return;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The same fields go out twice: as JSON under map and as flat entries. The + "" turns
        // missing values into the text null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno", ptePtrade.getPtradeSeqno() + "");
        map.put("tenantCode", ptePtrade.getTenantCode() + "");
        map.put("acquireSeqno", ptePtrade.getAcquireSeqno() + "");
        map.put("dataState", ptePtrade.getDataState());
        map.put("ptradpdeCode", ptePtrade.getPtradpdeCode() + "");
        map.put("contractBbillcode", ptePtrade.getBusinessOrderno() + "");
        map.put("contractBillcode", ptePtrade.getBusinessOrderno() + "");
        map.put("refundCode", ptePtrade.getBusinessOrderno() + "");
        map.put("businessOrderno", ptePtrade.getBusinessOrderno() + "");
        map.put("businessOrder", ptePtrade.getBusinessOrder() + "");
        map.put("trade_amount",ptePtrade.getOrderAmount()+"");
        map.put("gmt_create",ptePtrade.getGmtCreate()+"");
        map.put("to_app_id",ptePtrade.getAppId());
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("ptradeSeqno", ptePtrade.getPtradeSeqno() + "");
        pmap.put("acquireSeqno", ptePtrade.getAcquireSeqno() + "");
        pmap.put("ptradpdeCode", ptePtrade.getPtradpdeCode() + "");
        pmap.put("contractBbillcode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("contractBillcode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("businessOrderno", ptePtrade.getBusinessOrderno() + "");
        pmap.put("businessOrder", ptePtrade.getBusinessOrder() + "");
        pmap.put("dataState", ptePtrade.getDataState() + "");
        pmap.put("tenantCode", ptePtrade.getTenantCode() + "");
        pmap.put("trade_amount",ptePtrade.getOrderAmount()+"");
        pmap.put("gmt_create",ptePtrade.getGmtCreate()+"");
        pmap.put("to_app_id",ptePtrade.getAppId());
        // Only the flat entries report state 2 as 3; the JSON copy keeps 2.
        if (2 == ptePtrade.getDataState()) {
            pmap.put("dataState", 3);
        }
        // Payment type and cash amount come from the participants of the original trade for a
        // refund, or of the trade itself otherwise.
        CallBackContext context = loadContext(ptePtrade);
        if (context != null) {
            pmap.put("payment_type", context.getPaymentType());
            if (context.getCashAmount() != null) {
                pmap.put("cash_amount", context.getCashAmount() + "");
            }
        }
        logger.info("pte.PtePtradeServiceImpl.savePtradeCallback.send", ptePtrade.getPaymentNotifyurl()+":"+pmap.toString());
        String flag = this.internalInvokeCallBack(ptePtrade.getPaymentNotifyurl(), pmap, ptePtrade.getRouterDir());
        logger.info("pte.PtePtradeServiceImpl.savePtradeCallback.send.ok", ptePtrade.getPaymentNotifyurl()+":"+pmap.toString() + ":" + flag);
        // The notified flag is written with the current state as a condition and allowZero false,
        // so a state that moved throws.
        if ("success".equals(flag) || "true".equals(flag)) {
            //更新通知状态;
            Map<String, Object> setMap = new HashMap<String, Object>();
            setMap.put("ptradeNotstatus", "2");
            this.updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), setMap, false);
        }else {
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCallback.result", "回调异常:" + pmap.toString() + ptePtrade.getRouterDir());
        }
    }
    
    /**
     * 查询支付类型
     *
     * @param ptePtrade
     * @return
     */
    private String loadPayType(PtePtrade ptePtrade) {
        String ptradeExtSeqno = "";//收款单号
        String payType = "";
        if (StringUtils.isNotBlank(ptePtrade.getPtradeOldseqno())) {
            ptradeExtSeqno = ptePtrade.getPtradeOldseqno();
        } else {
            ptradeExtSeqno = ptePtrade.getPtradeSeqno();
        }

        QueryResult<PtePtradeParticipant> result = ptePtradeParticipantService.queryPtradeParticipantPage(
                getQueryParamMap("tenantCode,ptradeSeqno", new Object[]{ptePtrade.getTenantCode(), ptradeExtSeqno}));
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            for (PtePtradeParticipant part : result.getList()) {
                if (DicactorEnum.BANK.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                } else if (DicactorEnum.BUY_B.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                }
            }
        }
        if (!StringUtils.isBlank(payType)) {
            payType = payType.substring(0, payType.length() - 1);
        }
        return payType;
    }

    /**
     * Returns null when the trade has no participants, so no payment_type is sent. Otherwise
     * payment type joins the classify codes of the BANK rows and of actors starting with BUY_, for
     * example 101,201.
     */
    private CallBackContext loadContext(PtePtrade ptePtrade) {
        String ptradeExtSeqno = "";//收款单号
        String payType = "";
        CallBackContext context = null;
        if (StringUtils.isNotBlank(ptePtrade.getPtradeOldseqno())) {
            ptradeExtSeqno = ptePtrade.getPtradeOldseqno();
        } else {
            ptradeExtSeqno = ptePtrade.getPtradeSeqno();
        }
        QueryResult<PtePtradeParticipant> result = ptePtradeParticipantService.queryPtradeParticipantPage(
                getQueryParamMap("tenantCode,ptradeSeqno", new Object[]{ptePtrade.getTenantCode(), ptradeExtSeqno}));
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            context = new CallBackContext();
            context.setCashAmount(BigDecimal.ZERO);
            for (PtePtradeParticipant part : result.getList()) {
                if (DicactorEnum.BANK.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                    // Cash amount defaults to zero and takes the amount of a BANK row on the CASH
                    // channel; the last such row wins.
                    if (FchannelCodeEnum.CASH.getCode().equals(part.getFchannelCode())) {
                        context.setCashAmount(part.getOrderAmount());
                    }
                } else {
                    if (StringUtils.isNotBlank(part.getDicActorCode()) && part.getDicActorCode().startsWith("BUY_")) {
                        payType += part.getFchannelClassifyCode() + ",";
                    }
                }
            }
        }
        if (!StringUtils.isBlank(payType)) {
            payType = payType.substring(0, payType.length() - 1);
        }
        if (context != null) {
            context.setPaymentType(payType);
        }
        return context;
    }

    @Override
    public void loadPtradeProcess() {
        // 加载pool池数据
        loadDb();
    }

    /**
     * Pages through trades with ptradeNotstatus 1 (paid, set by saveCallBack, not yet notified)
     * and hands each page to the PtradeService pool. Page size and start row come from
     * PtradeService, whose start row is reset at the end. Any failure is logged and rethrown.
     */
    private void loadDb() {
        try {
            logger.info("pte.PtePtradeServiceImpl.loadDb.start", "============start================");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ptradeNotstatus", "1");
            QueryResult<PtePtrade> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // The start row is read from PtradeService on every pass rather than kept locally.
                startRow = getPtradeService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPtradeService().getPage());
                result = this.queryPtradePage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    getPtradeService().addPutPool(new PtradePutThread(getPtradeService(), result.getRows()));
                    // A page shorter than the page size ends the loop: with size 100 and 250 rows
                    // the pages are 100, 100 and 50. An empty page also stops it.
                    if (result.getRows().size() != getPtradeService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } while (flag);
            getPtradeService().initStartRow();
            logger.info("pte.PtePtradeServiceImpl.loadDb.end", "============end================");
        } catch (Exception e) {
            logger.info("pte.PtePtradeServiceImpl.loadDb.end.e", "============end================",e);
            throw new ApiException("pte.PtePtradeServiceImpl.loadDb.an.e", e);
        }
    }

    /**
     * One lock guards creation of both static services, so concurrent first calls build each only
     * once.
     */
    private static Object lock = new Object();

    /**
     * Builds the service around the Spring bean ptePtradeService with 60 poll threads on the first
     * call; every later call returns the same instance.
     */
    public static PtradeService getPtradeService() {
        synchronized (lock) {
            if (null == ptradeService) {
                ptradeService = new PtradeService((PtePtradeService) SpringApplicationContextUtil.getBean("ptePtradeService"));
                for (int i = 0; i < 60; i++) {
                    ptradeService.addPollPool(new PtradePollThread(ptradeService));
                }
            }
        }
        return ptradeService;
    }

    private static PtradeInfoService ptradeInfoService = null;

    /**
     * Same lazy creation as getPtradeService, with 100 poll threads; commitParticipantByPtrade and
     * sendParticipantByPtrade queue trades here.
     */
    public static PtradeInfoService getPtradeInfoService() {
        synchronized (lock) {
            if (null == ptradeInfoService) {
                ptradeInfoService = new PtradeInfoService((PtePtradeService) SpringApplicationContextUtil.getBean("ptePtradeService"));
                for (int i = 0; i < 100; i++) {
                    ptradeInfoService.addPollPool(new PtradeInfoPollThread(ptradeInfoService));
                }
            }
        }
        return ptradeInfoService;
    }

    /**
     * Checks once, without waiting, whether a result exists for any of the comma-separated states:
     * 2,3 checks tenant-seqno-2 and tenant-seqno-3.
     */
    @Override
    public boolean returnPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
        for (int j = 0; j < dataState.split(",").length; j++) {
            String dataStateNew = dataState.split(",")[j];
            String correlationId = tenantCode + "-" + ptradeSeqno + "-" + dataStateNew;
            String str = SupDisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
            if (!StringUtils.isBlank(str)) {
               return true;
            }
        }
        return false;
    }

    /**
     * Returns success when savePtradeNext completes, error when it returns false, and null for an
     * empty map.
     */
    @Override
    public String saveCommitGoods(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            logger.info("pte.PtePtradeServiceImpl.saveCommitGoods.map");
            return null;
        }
        if (savePtradeNext(map)) {
            return "success";
        }
        return "error";
    }

    /**
     * Waits for any of the listed states to be published, returning false at once if the failure
     * state arrives first. Waits time × 5 rounds of 200 ms: the default 10 gives 50 rounds, about
     * ten seconds.
     */
    @Override
    public boolean checkPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
        int time = 10;
        // 获取设置定时器时间
        String checkTime = DisUtil.getMap("DdFalgSetting-key", "00000000-pte-checkPtetime");
        if(StringUtils.isNotBlank(checkTime)){
            // The configured seconds are parsed outside the try, so a non-numeric setting throws
            // to the caller.
            time = Integer.parseInt(checkTime);
        }
        int sleepTime= 200;
        int num = time*5;
        try {
            if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(dataState)) {
                return false;
            }
            // The failure state is appended so a failed payment ends the wait early: 2 becomes
            // 2,<fail state>.
            dataState +=","+PteConstants.DATA_STATE_FAIL;
            while (num > 0) {
                for (int j = 0; j < dataState.split(",").length; j++) {
                    String dataStateNew = dataState.split(",")[j];
                    String correlationId = tenantCode + "-" + ptradeSeqno + "-" + dataStateNew;
                    String str = SupDisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                    if (!StringUtils.isBlank(str)) {
                        // States are checked in list order each round.
                        if(dataStateNew.equals(PteConstants.DATA_STATE_FAIL+"")){
                            return false;
                        }
                        return true;
                    }
                }
                // 200 毫秒；
                num--;
                Thread.sleep(sleepTime);
            }
            return false;
        } catch (Exception e) {
            logger.error(e.getMessage());
            return false;
        }
    }

    /**
     * Polls the PTEQUERY_CALL- entry of the id back-to-back, with no pause. A timeout of zero or
     * less waits until a value appears; otherwise the loop runs until the deadline and returns an
     * empty string when nothing came.
     */
    public  String get(final String correlationId, long timeout){
        String reobj = null;
        if (timeout <= 0) {
            try {
                do {
                    reobj = DisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                }while (StringUtils.isBlank(reobj));
            } catch (Exception e) {
                logger.error("invoke thread interrupted", e);
            }
            return reobj;
        }else {
            try {
                long tt=System.currentTimeMillis()+timeout;
                try {
                    do {
                        reobj = DisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                    }while (System.currentTimeMillis()<=tt&&StringUtils.isBlank(reobj));
                } catch (  Exception e) {
                    logger.error("invoke thread interrupted", e);
                }
               // A value found in time is returned even if blank; only a miss past the deadline
               // becomes the empty string.
               if(System.currentTimeMillis()<tt||reobj!=null){
                   return reobj;
               }else {
                   logger.error("invoke thread interrupted", "invoke.timeout");
                   return "";
               }
            } catch (Exception e) {
                logger.error("wait interrupted", "invoke.interrupted", e);
                return "";
            }
        }
    }

	/**
	 * Creates a trade from a cashier form and returns JSON with the cashier url and the seqno. A
	 * duplicate business order returns the existing trade's url instead of failing.
	 */
	@Override
	public String savePtradeForm(PtePtradeForm ptePtradeForm) throws ApiException {
		Map<String,String> map = new HashMap<>();
		String api = "00000000-pte-returnback";
		String key = "00000000-pay-cashier";
		if(ptePtradeForm==null){
			return null;
		}
		PtePtradeDomain ptePtradeDomain=new PtePtradeDomain();
		try {
			BeanUtils.copyAllPropertysNotNull(ptePtradeDomain, ptePtradeForm);
		} catch (Exception e) {
			logger.error("pte.PtePtradeServiceImplsavePtradeForm.copyAllPropertysNotNull", e.getLocalizedMessage());
		}
		ptePtradeDomain.setAppId(ptePtradeForm.getApp_id());
		// The form's amount is text and must parse as a number, or BigDecimal throws.
		ptePtradeDomain.setOrderAmount(new BigDecimal(ptePtradeForm.getOrderAmount()));
		if(StringUtils.isNotBlank(ptePtradeForm.getGmtPaySubmit())){
			// The submit time is read in the yyyyMMdd HHmmss pattern.
			ptePtradeDomain.setGmtPaySubmit(DateUtil.getDateToString(ptePtradeForm.getGmtPaySubmit(),"yyyyMMdd HHmmss"));
		}
		// Router direction 6 for the test flag 1, else 5; savePtradeCallback passes it when
		// notifying.
		if("1".equals(ptePtradeForm.getTest_router_flag())){
			ptePtradeDomain.setRouterDir("6");
		}else{
			ptePtradeDomain.setRouterDir("5");
		}

		// The notify url comes from configuration, not from the form.
		ptePtradeDomain.setPaymentNotifyurl(DisUtil.getMap("DdFalgSetting-key", api));
		String ptradeSeqno = "";
		try {
			if(StringUtils.isBlank(ptePtradeDomain.getAcquireSeqno()) ){
				ptePtradeDomain.setAcquireSeqno(ptePtradeDomain.getBusinessOrderno());
			}
			ptradeSeqno=savePtrade(ptePtradeDomain);
		} catch (ApiException e) {
			// Union_ErrorCode is what savePtradeModel raises on a duplicate key; the existing
			// trade is found by tenant and business order number.
			if("Union_ErrorCode".equals(e.getErrCode())){
				Map<String, Object> pmap = getQueryParamMap("tenantCode,businessOrderno",new Object[] { ptePtradeForm.getTenantCode(), ptePtradeForm.getBusinessOrderno() });
				List<PtePtrade> list = queryPtradeModelPage(pmap);
				if (list != null && list.size() > 0) {
					// This url carries only the seqno; the new-trade url below also carries the
					// tenant.
					map.put("url", DisUtil.getMap("DdFalgSetting-key",key) + "?ptradeSeqno=" + list.get(0).getPtradeSeqno());
					map.put("ptradeSeqno",list.get(0).getPtradeSeqno());
					return JsonUtil.buildNormalBinder().toJson(map);
				}
			}
			throw e;
		}
		// A product-specific cashier url is preferred, with the generic one as fallback.
		String cahierUrl = DisUtil.getMap("DdFalgSetting-key", "00000000-pay-cashier_"+ptePtradeForm.getPtradpdeCode());
		if(StringUtils.isBlank(cahierUrl)) {
			cahierUrl = DisUtil.getMap("DdFalgSetting-key", key);
		}
		// Example: cashier base C with seqno S1 and tenant T1 gives
		// C?ptradeSeqno=S1&tenantCode=T1.
		map.put("url", cahierUrl + "?ptradeSeqno=" + ptradeSeqno+"&tenantCode="+ptePtradeForm.getTenantCode() );
		map.put("ptradeSeqno",ptradeSeqno);
		return JsonUtil.buildNormalBinder().toJson(map);
	}
	/**
	 *
	 * 检查订单合法性
	 * 交给 CheckChian 执行
	 */
	public CheckContext checkOrder(PtePtrade ptePtrade, PtePtradeService ptePtradeService, Map<String,Object> callbackMap) {
		// saveCallBack reads the returned context's isNext and isBack to decide whether to apply
		// the state change.
		CheckContext checkContext = CheckChian.get().execute(ptePtrade,ptePtradeService, callbackMap);
		return checkContext;
	}

	/* 校验是否可以申请退款
	* 申请退款对订单状态有要求
	* 默认30天内可以申请退款，天数可从配置中读取
	 */
	public String checkAllowRefund(PtePtrade ptePtrade){

		// Only states 2, 3 and 5 can be refunded; an escrow payment needs state 5. A returned
		// message means refusal, null means allowed.
		if(!PteConstants.DATA_STATE_3.equals(ptePtrade.getDataState())
				&&!PteConstants.DATA_STATE_5.equals(ptePtrade.getDataState())
				&& !PteConstants.DATA_STATE_2.equals(ptePtrade.getDataState())){
			return "订单状态不正确，当前订单状态为" + ptePtrade.getDataState();
		}
		if(PtradpdeEnum.PAYMENTESCROW.getCode().equals(ptePtrade.getPtradpdeCode()) && !PteConstants.DATA_STATE_5.equals(ptePtrade.getDataState())){
			return "担保支付订单状态不正确，当前订单状态为" + ptePtrade.getDataState();
		}
		//什么时候可以申诉退款
		long diffday = DateUtil.getBetweenDays(ptePtrade.getGmtPaid(), new Date());
		// The limit is the tenant's setting, then the shared setting, then 30 days.
		long refundDay = 30L;
		String refundDiffDay = DisUtil.getMap("DdFalgSetting-key",ptePtrade.getTenantCode()+"-pte-refundDiffDay");
		if(StringUtils.isBlank(refundDiffDay)){
			refundDiffDay = DisUtil.getMap("DdFalgSetting-key","00000000-pte-refundDiffDay");
		}
		if( StringUtils.isNotBlank(refundDiffDay) ){
			refundDay = Long.parseLong(refundDiffDay);
		}
		// The comparison is strictly greater, so exactly 30 days after payment is still allowed
		// with the default.
		if (diffday > refundDay) {
			return "超出退款时间";
		}
		return null;
	}
	@Override
	public PtePtrade getPtradeByCode(Map<String, Object> map) {
		return getPtradeModelByCode(map);
	}

	/**
	 * Delegates to the mapper's updatePayoutPtrade; failures are wrapped.
	 */
	@Override
	public void updatePayoutPorcess() {
		updatePayoutPtrade();
	}

	/**
	 * Converts the refund domain to a PtradeBackBean (non-null fields only) and runs the refund;
	 * any failure is wrapped again.
	 */
	@Override
	public String saveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException {
		String ptePtradeInfoCode = "";
        try{

			PtradeBackBean ptradeBackBean = new PtradeBackBean();
			BeanUtils.copyAllPropertysNotNull(ptradeBackBean, ptePtradeBackDomain);
			ptePtradeInfoCode = saveParticipantByPtradeBack(ptradeBackBean);

        }catch(Exception ex){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByOrderBack.ex",ex);
        }
		// Returns JSON such as {"ptradeBackCode":"<info code>"}.
		Map<String,Object> resultMap  = new HashMap<String,Object>();
		resultMap.put("ptradeBackCode",ptePtradeInfoCode);
		return JsonUtil.buildNormalBinder().toJson(resultMap);
	}

	private void updatePayoutPtrade() {
		try{
			ptePtradeMapper.updatePayoutPtrade();
		}catch(Exception e){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePayoutPtrade.ex",e);
		}
	}

	@Override
	public void delPtradeByCode(Map<String, Object> map) throws ApiException {
		delPtradeModelByCode(map);
	}
	/**
	 * Returns only the first matching trade, with its infos, participants and reorders attached by
	 * seqno and tenant; null when none match; any failure is wrapped.
	 */
	@Override
	public PtePtrade ptradeUnionQuery(Map<String, Object> map) {
		try{
			List<PtePtrade> list = ptePtradeMapper.query(map);

			if (list != null && list.size() > 0) {
				PtePtrade ptePtrade = list.get(0);
				Map<String, Object> paraMap = new HashMap<String, Object>();
				paraMap.put("ptradeSeqno",ptePtrade.getPtradeSeqno());
				paraMap.put("tenantCode",ptePtrade.getTenantCode());
				ptePtrade.setPtePtradeInfoList(ptePtradeInfoService.queryPtradeInfoPage(paraMap).getList());
				ptePtrade.setPtePtradeParticipantList(ptePtradeParticipantService.queryPtradeParticipantPage(paraMap).getList());
				ptePtrade.setPtePtradeReorderList(ptePtradeReorderService.queryPtradeReorderPage(paraMap).getList());

				return ptePtrade;
			}
		} catch (Exception e) {
			throw new ApiException("pte.PtePtradeServiceImpl.ptradeUnionQuery.ex", e);
		}
		return null;
	}

	/**
	 * Moves a paid trade (state 3) to 6 and asks the payment engine to continue the payment. A
	 * missing trade or another state throws.
	 */
	public boolean savePtradeNext(Map<String, Object> pmap) throws ApiException{
		if (MapUtil.isEmpty(pmap)){
			return false;
		}
		PtePtrade ptePtrade = getPtradeByCode(pmap);
      	if (ptePtrade == null) {
      		throw new ApiException("pte.PtePtradeServiceImpl.savePtradeNext", "无效交易流水！");
        }
		if (!PteConstants.DATA_STATE_3.equals(ptePtrade.getDataState())) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtradeNext.state", "订单状态无效！");
		}
		// The state change happens before the engine call and is not reverted here if the call
		// fails.
		updatePtradeState(ptePtrade.getPtradeId(), PteConstants.DATA_STATE_6, ptePtrade.getDataState());

      
        Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", ptePtrade.getTenantCode());
		paramMap.put("paymentSeqno", ptePtrade.getPaymentSeqno());
        try {
			// The engine is identified by tenant and the trade's payment seqno.
			internalInvoke("pe.paymentEngine.sendPaymentNext", paramMap);
			return true;
        }catch (Exception e){
        	throw new ApiException("pte.PtePtradeServiceImpl.savePtradeNext.sendPaymentNext", "调用pe失败，请重试！");
        }
	}

	@Override
	public boolean savePtradeNext(String tenantCode, String ptradeSeqno) throws ApiException {
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("tenantCode", tenantCode);
		pmap.put("ptradeSeqno", ptradeSeqno);
		return savePtradeNext(pmap);
	}

	/**
	 * Lowers a trade's amount to money while keeping its discount, and lowers its first info by
	 * the same amount. Example: amount 100, original 120, money 80 gives amount 80, original 100
	 * (discount 20 kept) and an info of 100 reduced to 80. No matching trade returns silently.
	 */
	@Override
	public void updatePtradeMoney(String businessOrderno,String ptradeSeqno, String tenantCode, String money, String transferAmount) {
		if(StringUtils.isEmpty(businessOrderno) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(money)){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoney.ex", "参数为空！");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("businessOrderno", businessOrderno);
		if(StringUtils.isNotBlank(ptradeSeqno)){
			map.put("ptradeSeqno", ptradeSeqno);
		}
		map.put("tenantCode", tenantCode);
		PtePtrade ptrade = ptePtradeMapper.selectByBusinessOrderno(map);
		if (ptrade == null){
			return;
		}
		// The reduction (100 - 80 = 20 above) is applied to the info below; stored amount and
		// original amount must both be non-null.
		BigDecimal orderAmount = ptrade.getOrderAmount().subtract(new BigDecimal(money));
		BigDecimal saleOrderAmount = ptrade.getOrderOamount().subtract(ptrade.getOrderAmount());
		ptrade.setOrderAmount(new BigDecimal(money));
		ptrade.setOrderOamount(new BigDecimal(money).add(saleOrderAmount));
		ptrade.setGmtModified(getSysDate());
		if (StringUtils.isNotBlank(transferAmount)){
			// A trade without an extension gets {"transferAmount":"<amount>"}.
			if (StringUtils.isEmpty(ptrade.getExtension())){
				ptrade.setExtension("{\"transferAmount\":\"" + new BigDecimal(transferAmount)+"\"}");
			} else {
				// If the stored extension parses to an empty map, transferAmount is added to it.
				Map<String, Object> extensionMap = (Map<String, Object>) JsonUtil.buildNormalBinder()
						.getJsonToMap(ptrade.getExtension(),String.class,Object.class);
				if (null != extensionMap){
					extensionMap.put("transferAmount", new BigDecimal(transferAmount));
				}
				ptrade.setExtension(JsonUtil.buildNormalBinder().toJson(extensionMap));
			}
		}
		updatePtradeModel(ptrade);
		map.put("ptradeSeqno", ptrade.getPtradeSeqno());
		// The query map still holds businessOrderno, so the info must match it as well as seqno
		// and tenant.
		List<PtePtradeInfo> ptradeInfoList = ptePtradeInfoService.queryPtradeInfoByPtraderCode(map);
		if (null == ptradeInfoList || ptradeInfoList.isEmpty()){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoney.ex", "ptradeInfo为空！");
		}
		PtePtradeInfo ptradeInfo = ptradeInfoList.get(0);
		ptradeInfo.setOrderAmount(ptradeInfo.getOrderAmount().subtract(orderAmount));
		PtePtradeInfoDomain ptradeInfoDomain = new PtePtradeInfoDomain();
		try {
			BeanUtils.copyAllPropertys(ptradeInfoDomain,ptradeInfo);
		} catch (Exception e){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoney.ex");
		}
		ptePtradeInfoService.updatePtradeInfo(ptradeInfoDomain);
	}

	/**
	 * Sets both amounts of the trade and of its first info to money, dropping any difference
	 * between amount and original: 100 and 120 with money 80 become 80 and 80.
	 */
	@Override
	public void updatePtradeMoneyNew(String businessOrderno,String ptradeSeqno, String tenantCode, String money, String transferAmount) {
		if(StringUtils.isEmpty(businessOrderno) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(money)){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoneyNew.ex", "参数为空！");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("businessOrderno", businessOrderno);
		if(StringUtils.isNotBlank(ptradeSeqno)){
			map.put("ptradeSeqno", ptradeSeqno);
		}
		map.put("tenantCode", tenantCode);
		PtePtrade ptrade = ptePtradeMapper.selectByBusinessOrderno(map);
		if (ptrade == null){
			return;
		}
		ptrade.setOrderAmount(new BigDecimal(money));
		ptrade.setOrderOamount(new BigDecimal(money));
		ptrade.setGmtModified(getSysDate());
		if (StringUtils.isNotBlank(transferAmount)){
			if (StringUtils.isEmpty(ptrade.getExtension())){
				ptrade.setExtension("{\"transferAmount\":\"" + new BigDecimal(transferAmount)+"\"}");
			} else {
				Map<String, Object> extensionMap = (Map<String, Object>) JsonUtil.buildNormalBinder()
						.getJsonToMap(ptrade.getExtension(),String.class,Object.class);
				// Unlike updatePtradeMoney, an extension that parses to an empty map does not
				// receive transferAmount, so {} stays {}.
				if (MapUtil.isNotEmpty(extensionMap)){
					extensionMap.put("transferAmount", new BigDecimal(transferAmount));
				}
				ptrade.setExtension(JsonUtil.buildNormalBinder().toJson(extensionMap));
			}
		}
		updatePtradeModel(ptrade);
		map.put("ptradeSeqno", ptrade.getPtradeSeqno());
		List<PtePtradeInfo> ptradeInfoList = ptePtradeInfoService.queryPtradeInfoByPtraderCode(map);
		if (null == ptradeInfoList || ptradeInfoList.isEmpty()){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoneyNew.ex", "ptradeInfo为空！");
		}
		PtePtradeInfo ptradeInfo = ptradeInfoList.get(0);
		// The info is set to the new amount directly instead of being reduced by a difference.
		ptradeInfo.setOrderAmount(new BigDecimal(money));
		ptradeInfo.setOrderOamount(new BigDecimal(money));
		PtePtradeInfoDomain ptradeInfoDomain = new PtePtradeInfoDomain();
		try {
			BeanUtils.copyAllPropertys(ptradeInfoDomain,ptradeInfo);
		} catch (Exception e){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoneyNew.ex");
		}
		ptePtradeInfoService.updatePtradeInfo(ptradeInfoDomain);
	}
}
