package com.talvibex.laser.service.paytradeengine.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.sdomain.VdFaccountOuter;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {

    public PtePtradeInfoService ptePtradeInfoService;
    
    public static String CACHE_INFO = "info";
    public static String CACHE_PTE = "ptrade";
    public static String CACHE_PARTICIPANT = "participant";
    
    
    /**
     * Payout deadline = creation time + minPayout minutes, e.g. created 10:00:00 with 30 gives
     * 10:30:00; null or non-positive minutes leave the deadline untouched.
     */
    private void setGmtPayout(PtePtrade ptePtrade, Integer minPayout) {
        if (ptePtrade == null || minPayout == null || minPayout <= 0 )
            return;

        Date createDate = ptePtrade.getGmtCreate(); // 交易创建时间
        // Seconds are kept by formatting with full time; a null creation date is not guarded here.
        String gmtPayout = DateUtil.getAfterCalendarType(DateUtil.getDateString(createDate, "yyyy-MM-dd HH:mm:ss"),
                minPayout, Calendar.MINUTE, "yyyy-MM-dd HH:mm:ss");
        // 设置交易超时时间
        ptePtrade.setGmtPayout(DateUtil.getDateToString(gmtPayout, "yyyy-MM-dd HH:mm:ss"));
    	
    }

	@Override
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		if (null == ptePtradeDomain) {
			return null;
		}
		String ptradeSeqno = "";
		// The trade is saved first so its seqno can be attached to the bean before participants
		// are committed.
		ptradeSeqno= this.savePtrade(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptradeSeqno);
			// With a bean present the result is the seqno from the commit, which is null when the
			// commit produces no context or trade.
			return this.commitParticipantByPtrade(ptradeBean);
		}
		return ptradeSeqno;
	}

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
			// The follow-up commit runs only when the participant commit asks for a next step.
			if(null!=commitContext && commitContext.isNextflag()){
				this.sendPtradeCommit(commitContext.getPtePtrade());
			}
		}
		return ptePtrade;
	}

	@Override
	public PtePtrade sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException {
		// Unlike savePtradeAuto, a null domain is not checked here.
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

	@Override
	public PtePtrade savePtradeForm(PtePtradeDomain ptePtradeDomain) throws ApiException {
		String ptradeSeqno = this.savePtrade(ptePtradeDomain);
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if (ptradeBean != null) {
			ptradeBean.setPtradeSeqno(ptradeSeqno);
			CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
			// The trade is returned only from the commit context; without a bean or context the
			// saved trade is not returned.
			if(null==commitContext){
				return null;
			}
			return commitContext.getPtePtrade();
		}
		return null;
	}

    @Override
    public void updatePtradeState(Integer ptradeId, Integer dataState , Integer oldDataState) throws ApiException {
        this.updateStatePtradeModel(ptradeId, dataState, oldDataState);
    }
    @Override
    public void updatePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
        String msg = checkPtrade(ptePtradeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeServiceImpl.updatePtrade.checkPtrade", msg);
        }
        // The existing record is loaded so the domain is merged onto it rather than replacing it.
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

    @Override
    public QueryResult<PtePtrade> queryPtradePage(Map<String, Object> map) {
        List<PtePtrade> ptePtradeList = this.queryPtradeModelPage(map);
        QueryResult<PtePtrade> queryResult = new QueryResult<PtePtrade>();
        PageTools pageTools = new PageTools();
        // The total count is queried only for paged requests, i.e. when both startRow and rows are
        // present.
        if (!EmptyUtil.isEmpty(map.get("startRow")) && !EmptyUtil.isEmpty(map.get("rows"))) {
            pageTools.setRecordCount(this.countPtrade(map));
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradeList);
        return queryResult;
    }




	/**
	 * The result maps the actor code to the seller participant, so it holds exactly one entry.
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
		// The first character of merchantCode selects both the channel code ("0" + code) and the
		// default account type (code + "01"); an empty merchantCode throws
		// StringIndexOutOfBoundsException and a null one a NullPointerException before any lookup.
		String code = merchantCode.substring(0, 1);
		String faccountType = StringUtils.isBlank(ptePtrade.getMerchantFaccountType()) ? code + "01"
				: ptePtrade.getMerchantFaccountType();
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", ptePtrade.getTenantCode());
		// Remote account lookup; a blank reply or an empty list both abort with an ApiException.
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
		// Only the first account returned is used; any further matches for the same merchant, type
		// and tenant are ignored.
		ptePtradeParticipantDomain.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
		ptePtradeParticipantDomain.setFchannelCode("0"+code);
		ptePtradeParticipantDomain.setFchannelClassifyCode(faccountType);
		ptePtradeParticipantDomain.setOrderAmount(ptePtrade.getOrderAmount());
		ptePtradeParticipantDomain.setOrderPortion(ptePtrade.getOrderPortion());
		ptePtradeParticipantDomain.setOrderPrice(ptePtrade.getOrderPrice());
		ptePtradeParticipantDomain.setFaccountName(vdFaccountOuter.get(0).getFaccountOuterName());
		return ptePtradeParticipantDomain;
	
	}

	private PtePtradeParticipantDomain makePtePtradeParticipant(PtePtradeInfo ptePtradeinfo, String merchantCode,
			String dicActioCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		String fundType = ptePtradeinfo.getFundType();
		if(StringUtils.isBlank(fundType)){
			fundType = "01";
		}
		// The first character of merchantCode drives the channel code and account type; an empty
		// or null merchantCode fails here before the remote query.
		String code = merchantCode.substring(0, 1);
		String faccountType =  StringUtils.isBlank(ptePtradeinfo.getFchannelClassifyCode()) ? code + fundType
				: ptePtradeinfo.getFchannelClassifyCode();
				// An explicit FchannelClassifyCode from the info is discarded when the leading
				// code is neither "1" nor "2"; the type is rebuilt as "1" + fundType, e.g.
				// merchant "3ABC" with fund type "02" yields type "102" and channel "01".
				if(!"2".equals(code) && !"1".equals(code)){ // codes other than 1 and 2 fall back to account type 1
					code="1";
					faccountType = code + fundType;
				}		

		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", ptePtradeinfo.getTenantCode());
		String result = this.internalInvoke("vd.faccountOuter.queryOuterFaccount", pmap);
		if (StringUtils.isBlank(result)) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!"+pmap.toString());
		}
		List<VdFaccountOuter> vdFaccountOuter = JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
		if(ListUtil.isEmpty(vdFaccountOuter)){
			throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!"+pmap.toString());
		}
		PtePtradeParticipantDomain ptePtradeParticipantDomain = new PtePtradeParticipantDomain();
		// The tenant comes from the matched account, not from the trade info, so it can differ
		// from the tenant sent in the query.
		ptePtradeParticipantDomain.setTenantCode(vdFaccountOuter.get(0).getTenantCode());
		ptePtradeParticipantDomain.setPartnerCode(ptePtradeinfo.getPartnerCode());
		ptePtradeParticipantDomain.setPtePtradeType("1");
		ptePtradeParticipantDomain.setOpuserCode(merchantCode);
		ptePtradeParticipantDomain.setDicActorCode(dicActioCode);
		ptePtradeParticipantDomain.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
		ptePtradeParticipantDomain.setFchannelCode("0"+code);
		ptePtradeParticipantDomain.setFchannelClassifyCode(faccountType);
		// Fund type is copied raw from the info, so it stays blank even when "01" was used above
		// to build the account type.
		ptePtradeParticipantDomain.setFundType(ptePtradeinfo.getFundType());
		ptePtradeParticipantDomain.setOrderAmount(ptePtradeinfo.getOrderAmount());
		ptePtradeParticipantDomain.setOrderPortion(ptePtradeinfo.getOrderPortion());
		ptePtradeParticipantDomain.setOrderPrice(ptePtradeinfo.getOrderPrice());
		ptePtradeParticipantDomain.setFaccountName(vdFaccountOuter.get(0).getFaccountOuterName());

		return ptePtradeParticipantDomain;
	}

	private String checkPtradeBean(PtradeBean ptradeBean){
		// Messages are appended without separators; an empty result means the bean passed all
		// checks.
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

	@Override
	public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		CommitContext commitContext = this.commitParticipantByPtradeRe(ptradeBean);
		if(null==commitContext){
			return null;
		}
		PtePtrade ptePtrade = commitContext.getPtePtrade();
		if(null!=ptePtrade){
			// The trade is queued for further processing before its seqno is returned.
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

            // Infos that already carry participants keep them; only those with none are filled
            // from the cache.
            if(ListUtil.isNotEmpty(ptePtradeInfo.getParticipantList())){
                continue;
            }            
            participantList = this.getParticipantCache(ptePtradeInfo.getPtradeInfoCode(), ptePtradeInfo.getTenantCode());
            ptePtradeInfo.setParticipantList(participantList);

        }
    }
    
    private void makePtePtradeInfoList(List<PtePtradeInfo> ptePtradeInfoList , Map<String ,  List<PtePtradeParticipantDomain>> participantmap) {
        if (ListUtil.isEmpty(ptePtradeInfoList) || MapUtil.isEmpty(participantmap)) {
            return;
        }
        List<PtePtradeParticipantDomain> participantList = null;
        for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {

            // Infos that already carry participants keep them; the others take the map entry keyed
            // by ptradeInfoCode, which may be null.
            if(ListUtil.isNotEmpty(ptePtradeInfo.getParticipantList())){
                continue;
            }            
            participantList = participantmap.get(ptePtradeInfo.getPtradeInfoCode());
            ptePtradeInfo.setParticipantList(participantList);

        }
    }


    /**
     * Returns null rather than an empty list when there is nothing to convert; a copy failure is
     * swallowed, so a partly filled domain is still added.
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
	
	private PtePtrade getPtradeCache(String ptradeSeqno, String tenantCode) {
		if(StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// Cache keys are "ptrade-<seqno>-<tenant>"; a blank or unparsable cached value falls
		// through to the database lookup by seqno and tenant.
		String str  = DisUtil.getRemot(CACHE_PTE + "-" + ptradeSeqno + "-" +tenantCode);
		PtePtrade ptePtrade = null;
		if (StringUtils.isNotBlank(str)) {
			 ptePtrade = (PtePtrade) JsonUtil.buildNormalBinder().getJsonToObject(str,PtePtrade.class);
        }
		if(null == ptePtrade){
		    Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("ptradeSeqno", ptradeSeqno);
            pmap.put("tenantCode", tenantCode);
            ptePtrade = this.getPtradeModelByCode(pmap);
		}
		return ptePtrade;
	}


    private List<PtePtradeInfo> getInfoCache(String ptradeSeqno, String tenantCode) {
        if(StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // A cached empty list is treated like a miss, so the info rows are then re-read through
        // the info service.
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
    
    /**
     * Unlike the trade and info lookups, a cache miss here returns null with no database fallback,
     * leaving the participant list of that info unset.
     */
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
	

}
