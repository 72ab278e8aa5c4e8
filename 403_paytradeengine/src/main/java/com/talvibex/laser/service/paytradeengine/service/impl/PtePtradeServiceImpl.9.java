package com.talvibex.laser.service.paytradeengine.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.check.CheckChian;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeForm;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeReorderService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {

	public PtePtradeMapper ptePtradeMapper;
	public PtePtradeInfoService ptePtradeInfoService;

	public PtePtradeParticipantService ptePtradeParticipantService;

	public PtePtradeReorderService ptePtradeReorderService;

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
			// A failed property copy is only logged, and the explicit settings below still run.
			// The fields they set are filled even if the copy was partial.
			BeanUtils.copyAllPropertysNotNull(ptePtradeDomain, ptePtradeForm);
		} catch (Exception e) {
			logger.error("pte.PtePtradeServiceImplsavePtradeForm.copyAllPropertysNotNull", e.getLocalizedMessage());
		}
		ptePtradeDomain.setAppId(ptePtradeForm.getApp_id());
		// getOrderAmount must be a parseable decimal string. A null or malformed value throws
		// here, before anything is saved.
		ptePtradeDomain.setOrderAmount(new BigDecimal(ptePtradeForm.getOrderAmount()));
		if(StringUtils.isNotBlank(ptePtradeForm.getGmtPaySubmit())){
			ptePtradeDomain.setGmtPaySubmit(DateUtil.getDateToString(ptePtradeForm.getGmtPaySubmit(),"yyyyMMdd hhmmss"));
		}
		// Test traffic, marked by flag "1", is routed with dir 6. Everything else uses dir 5.
		if("1".equals(ptePtradeForm.getTest_router_flag())){
			ptePtradeDomain.setRouterDir("6");
		}else{
			ptePtradeDomain.setRouterDir("5");
		}

		ptePtradeDomain.setPaymentNotifyurl(DisUtil.getMap("DdFalgSetting-key", api));
		String ptradeSeqno = "";
		try {
			// The acquire seqno falls back to the business order number, so every saved trade has
			// one.
			if(StringUtils.isBlank(ptePtradeDomain.getAcquireSeqno()) ){
				ptePtradeDomain.setAcquireSeqno(ptePtradeDomain.getBusinessOrderno());
			}
			ptradeSeqno=savePtrade(ptePtradeDomain);
		} catch (ApiException e) {
			// A duplicate trade for the same tenant and business order is not an error for the
			// caller. The existing trade's cashier link and seqno are returned instead. Any other
			// failure, or a duplicate with no matching row, is rethrown.
			if("Union_ErrorCode".equals(e.getErrCode())){
				Map<String, Object> pmap = getQueryParamMap("tenantCode,businessOrderno",new Object[] { ptePtradeForm.getTenantCode(), ptePtradeForm.getBusinessOrderno() });
				List<PtePtrade> list = queryPtradeModelPage(pmap);
				if (list != null && list.size() > 0) {
					// The duplicate path always uses the default cashier key and adds no
					// tenantCode parameter, unlike the normal path below.
					map.put("url", DisUtil.getMap("DdFalgSetting-key",key) + "?ptradeSeqno=" + list.get(0).getPtradeSeqno());
					map.put("ptradeSeqno",list.get(0).getPtradeSeqno());
					return JsonUtil.buildNormalBinder().toJson(map);
				}
			}
			throw e;
		}
		// A cashier URL configured per ptradpde code takes priority. When none is set, the default
		// cashier URL is used.
		String cahierUrl = DisUtil.getMap("DdFalgSetting-key", "00000000-pay-cashier_"+ptePtradeForm.getPtradpdeCode());
		if(StringUtils.isBlank(cahierUrl)) {
			cahierUrl = DisUtil.getMap("DdFalgSetting-key", key);
		}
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
		CheckContext checkContext = CheckChian.get().execute(ptePtrade,ptePtradeService, callbackMap);
		return checkContext;
	}

	/* 校验是否可以申请退款
	* 申请退款对订单状态有要求
	* 默认30天内可以申请退款，天数可从配置中读取
	 */
	public String checkAllowRefund(PtePtrade ptePtrade){

		// A refund needs the trade to be in state 2, 3 or 5. An escrow payment additionally
		// requires state 5.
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
		long refundDay = 30L;
		String refundDiffDay = DisUtil.getMap("DdFalgSetting-key",ptePtrade.getTenantCode()+"-pte-refundDiffDay");
		if(StringUtils.isBlank(refundDiffDay)){
			refundDiffDay = DisUtil.getMap("DdFalgSetting-key","00000000-pte-refundDiffDay");
		}
		if( StringUtils.isNotBlank(refundDiffDay) ){
			refundDay = Long.parseLong(refundDiffDay);
		}
		// The limit day itself is still allowed, because only a value strictly greater is
		// rejected. A null return means the refund is allowed.
		if (diffday > refundDay) {
			return "超出退款时间";
		}
		return null;
	}
	@Override
	public PtePtrade getPtradeByCode(Map<String, Object> map) {
		return getPtradeModelByCode(map);
	}

	@Override
	public void updatePayoutPorcess() {
		updatePayoutPtrade();
	}

	@Override
	public String saveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException {
		String ptePtradeInfoCode = "";
        try{

			PtradeBackBean ptradeBackBean = new PtradeBackBean();
			// Any failure in copying or saving is wrapped in one ApiException. The result JSON
			// holds the returned code under ptradeBackCode.
			BeanUtils.copyAllPropertysNotNull(ptradeBackBean, ptePtradeBackDomain);
			ptePtradeInfoCode = saveParticipantByPtradeBack(ptradeBackBean);

        }catch(Exception ex){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByOrderBack.ex",ex);
        }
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
	@Override
	public PtePtrade ptradeUnionQuery(Map<String, Object> map) {
		try{
			List<PtePtrade> list = ptePtradeMapper.query(map);

			// Only the first matching trade is used, with its info, participant and reorder lists
			// attached. No match returns null.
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

	public boolean savePtradeNext(Map<String, Object> pmap) throws ApiException{
		// An empty key map returns false without any lookup.
		if (MapUtil.isEmpty(pmap)){
			return false;
		}
		PtePtrade ptePtrade = getPtradeByCode(pmap);
      	if (ptePtrade == null) {
      		throw new ApiException("pte.PtePtradeServiceImpl.savePtradeNext", "无效交易流水！");
        }
		// Only state 3 trades may continue. Once moved to state 6 before calling the payment
		// engine, a repeated call is rejected.
		if (!PteConstants.DATA_STATE_3.equals(ptePtrade.getDataState())) {
			throw new ApiException("pte.PtePtradeServiceImpl.savePtradeNext.state", "订单状态无效！");
		}
		// The state change is made before the remote call. If sendPaymentNext fails, the caller
		// gets an error while the state update made here has already been issued.
		updatePtradeState(ptePtrade.getPtradeId(), PteConstants.DATA_STATE_6, ptePtrade.getDataState());

      
        Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", ptePtrade.getTenantCode());
		paramMap.put("paymentSeqno", ptePtrade.getPaymentSeqno());
        try {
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

	@Override
	public void updatePtradeMoney(String businessOrderno,String ptradeSeqno, String tenantCode, String money, String transferAmount) {
		// ptradeSeqno is optional and only narrows the lookup when present. The other three
		// arguments are required.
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
		// A missing trade is silently ignored, not reported as an error.
		if (ptrade == null){
			return;
		}
		// Amount removed from the trade, computed before the trade is overwritten: the old order
		// amount minus the new money. Example: 100 becoming 80 gives 20. This value is later
		// subtracted from the first info row.
		BigDecimal orderAmount = ptrade.getOrderAmount().subtract(new BigDecimal(money));
		// The gap between the original amount and the order amount is kept, so the original amount
		// shifts by the same change. Example: original 120, order 100, new 80 gives a gap of 20
		// and a new original of 100.
		BigDecimal saleOrderAmount = ptrade.getOrderOamount().subtract(ptrade.getOrderAmount());
		ptrade.setOrderAmount(new BigDecimal(money));
		ptrade.setOrderOamount(new BigDecimal(money).add(saleOrderAmount));
		ptrade.setGmtModified(getSysDate());
		if (StringUtils.isNotBlank(transferAmount)){
			if (StringUtils.isEmpty(ptrade.getExtension())){
				// Written as a JSON string value, whereas the merge branch stores a BigDecimal.
				// The resulting JSON types can differ between the two paths.
				ptrade.setExtension("{\"transferAmount\":\"" + new BigDecimal(transferAmount)+"\"}");
			} else {
				// If the stored extension parses to an empty map, transferAmount is not added, and
				// the empty map is written back unchanged.
				Map<String, Object> extensionMap = (Map<String, Object>) JsonUtil.buildNormalBinder()
						.getJsonToMap(ptrade.getExtension(),String.class,Object.class);
				if (MapUtil.isNotEmpty(extensionMap)){
					extensionMap.put("transferAmount", new BigDecimal(transferAmount));
				}
				ptrade.setExtension(JsonUtil.buildNormalBinder().toJson(extensionMap));
			}
		}
		updatePtradeModel(ptrade);
		map.put("ptradeSeqno", ptrade.getPtradeSeqno());
		List<PtePtradeInfo> ptradeInfoList = ptePtradeInfoService.queryPtradeInfoByPtraderCode(map);
		// At this point the trade row has already been updated, so this exception leaves the two
		// tables inconsistent unless the surrounding transaction rolls back.
		if (null == ptradeInfoList || ptradeInfoList.isEmpty()){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoney.ex", "ptradeInfo为空！");
		}
		PtePtradeInfo ptradeInfo = ptradeInfoList.get(0);
		// Only the first info row absorbs the whole reduction, so its amount drops by the same 20
		// as the trade. Other rows keep their amounts.
		ptradeInfo.setOrderAmount(ptradeInfo.getOrderAmount().subtract(orderAmount));
		PtePtradeInfoDomain ptradeInfoDomain = new PtePtradeInfoDomain();
		try {
			BeanUtils.copyAllPropertys(ptradeInfoDomain,ptradeInfo);
		} catch (Exception e){
			throw new ApiException("pte.PtePtradeServiceImpl.updatePtradeMoney.ex");
		}
		ptePtradeInfoService.updatePtradeInfo(ptradeInfoDomain);
	}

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
		// Unlike updatePtradeMoney, both amounts are set straight to money, so any gap between
		// original and order amount is dropped. The first info row gets the same absolute values
		// further down.
		ptrade.setOrderAmount(new BigDecimal(money));
		ptrade.setOrderOamount(new BigDecimal(money));
		ptrade.setGmtModified(getSysDate());
		if (StringUtils.isNotBlank(transferAmount)){
			if (StringUtils.isEmpty(ptrade.getExtension())){
				ptrade.setExtension("{\"transferAmount\":\"" + new BigDecimal(transferAmount)+"\"}");
			} else {
				Map<String, Object> extensionMap = (Map<String, Object>) JsonUtil.buildNormalBinder()
						.getJsonToMap(ptrade.getExtension(),String.class,Object.class);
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
