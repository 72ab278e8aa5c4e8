package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {

	@Autowired
	private  PtePtfchannelService ptePtfchannelService;
	
	
	public PtePtradeParticipantService ptePtradeParticipantService;
	

	/**
	 * 拼接 入账信息 参数
	 * 
	 * @param partList
	 * @param ptePtrade
	 * @param ptePtradeinfo
	 * @return Map<String,Object> paramsMap
	 */
	private Map<String, Object> makeParamsMap(List<PtePtradeParticipantDomain> partList, PtePtrade ptePtrade, PtePtradeInfo ptePtradeinfo) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		String ptradeExtension = ptePtrade.getPtradeExtension();
		if (StringUtils.isNotBlank(ptradeExtension)) {
			Map<String, PtePtradeParticipantDomain> map = (Map<String, PtePtradeParticipantDomain>) JsonUtil.buildNormalBinder().getJsonToMap(ptradeExtension, String.class,
					PtePtradeParticipantDomain.class);
			paramsMap.putAll(map);
		}
		Map<String, Object> smap = setMerchant(ptePtradeinfo);
		if (null != smap && !smap.isEmpty()) {
			paramsMap.putAll(smap);
		}

		BigDecimal orderAmount = ptePtrade.getOrderAmount();
		BigDecimal tradeAmonut = new BigDecimal(0);
		if (null != partList && !partList.isEmpty()) {
			for (PtePtradeParticipantDomain ptradePartBean : partList) {
				// Every participant passed in is forced to type "0" and keyed by actor code, so a
				// later entry with the same actor replaces an earlier one in the map but both
				// still add to the total.
				ptradePartBean.setPtePtradeType("0");
				// Participants put here override same-named entries from the extension JSON and
				// merchant map, which were added first.
				paramsMap.put(ptradePartBean.getDicActorCode(), ptradePartBean);
				tradeAmonut = tradeAmonut.add(ptradePartBean.getOrderAmount());
			}
			String check="";	
			// The flag setting is looked up by tenant; any non-blank value switches off the amount
			// check below.
			check= getCheck(ptePtrade.getTenantCode(),"check","check");
			// 未配置校验开关时，支付交易的金额须与参与方金额合计一致
			if(StringUtils.isBlank(check)){
				if(PtradpdeEnum.PAYMENT.getCode().equals(ptePtrade.getPtradpdeCode())){
					// compareTo ignores scale, so 10.0 and 10.00 match; equals would not. A null
					// order amount here throws NullPointerException.
					if (orderAmount.compareTo(tradeAmonut) != 0) {
						throw new ApiException("pte.PtePtradeServiceImpl.makeParamsMap 【amount not same】", "支付金额与订单金额不吻合");
					}
				}
			}
		}

		// These two entries are read back by name in analysisParticipant; removing them breaks
		// participant parsing.
		paramsMap.put(PtePtrade.class.getSimpleName(), ptePtrade);
		paramsMap.put(PtePtradeInfo.class.getSimpleName(), ptePtradeinfo);

		logger.info("makeParamsMap paramsMap:", paramsMap);
		return paramsMap;
	}

	/**
	 * Builds the field as tenant-type-code, e.g. "T1-check-check". Returns null when any part is
	 * blank, which makeParamsMap treats as the check being on.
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
		if (ptePtradpdeMpgpa == null || paramsMap == null || paramsMap.isEmpty()) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null", "参数为空");
		}
		PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
		try {
			// Each template field is a script evaluated against paramsMap; a blank actor or null
			// amount means this template line yields no participant and null is returned.
			String dicActorCode = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaActor(), paramsMap);
			if (StringUtils.isBlank(dicActorCode)) {
				return null;
			}
			BigDecimal orderAmount = (BigDecimal) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaAmount(), paramsMap);
			if (orderAmount == null) {
				return null;
			}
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
			BigDecimal orderPrice = (BigDecimal) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaPrice(), paramsMap);
			BigDecimal orderPortion = (BigDecimal) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaPortion(), paramsMap);
			String orderCurrency = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaCurrency(), paramsMap);
			String ptePtradeType = (String) ScriptUtil.evel(ptePtradpdeMpgpa.getPtradpdeMpgpaType(), paramsMap);
			// Blank type defaults to "0", blank fund type to "01", and missing price or portion to
			// zero.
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
			PtePtradeInfo ptePtradeInfo = (PtePtradeInfo) paramsMap.get(PtePtradeInfo.class.getSimpleName());
			// Needs a PtePtradeInfo under its simple class name in paramsMap; without one this
			// throws and is wrapped as a parse error.
			domain.setPtradeInfoCode(ptePtradeInfo.getPtradeInfoCode());
			domain.setTenantCode(ptePtradeInfo.getTenantCode());
			domain.setPartnerCode(ptePtradeInfo.getPartnerCode());
			domain.setOpuserCode(opuserCode);
			if (DicactorEnum.BANK.getCode().equals(dicActorCode)) {
				// Only bank participants get a channel fee, taken from the first channel found for
				// tenant and channel code; with none found the fee stays unset.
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
				Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(ptePtradpdeMpgpa.getPtradpdeExt(), String.class, String.class);
				Set<String> set = map.keySet();
				Iterator<String> iter = set.iterator();

				while (iter.hasNext()) {
					String key = iter.next();
					String value = map.get(key);
					try {
						// Each extension key names a String setter, e.g. "memo" calls setMemo. A
						// failing key is only logged so the other keys still apply.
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
		// Tenant-specific template first, then the shared "00000000" tenant; the same fallback is
		// used for the template lines below.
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
		// A missing template or an empty line list is an error, never an empty result.
		if (list == null || list.isEmpty()) {
			throw new ApiException("pte.PtePtradeServiceImpl.queryPtradpdeMpgpa.queryPtradpdeMpgpaPage1",
					"数据为空" + ptePtradpdeMpg.getPtradpdeMpgCode());
		}
		return list;
	}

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
		// Null comes back both for a null trade and when no refund trades exist, so callers cannot
		// tell the two apart.
		if (null == ptePtrade) {
			return null;
		}

		// ptradeBackBean must be non-null even when no batch number is set, since it is read
		// before any check.
		String businessOrder = ptradeBackBean.getBusinessOrder();

		Map<String, Object> pmap = new HashMap<>();
		pmap.put("ptradeOldseqno", ptePtrade.getPtradeSeqno());
		pmap.put("tenantCode", ptePtrade.getTenantCode());
		// Only trades in states 3, 4 or 5 that point back to this trade as their old sequence
		// number are counted as refunds.
		pmap.put("dataStateStr", "3,4,5");
		List<PtePtrade> relist=queryPtradeModelPage(pmap);
		if(ListUtil.isEmpty(relist)) {
			return null;
		}
		if (null==ptePtrade.getOrderAmount()) {
			ptePtrade.setOrderAmount(BigDecimal.ZERO);
		}
		BigDecimal backAmt=BigDecimal.ZERO;
		Map<String, Object> map = new HashMap<>();
		Map<String, PtePtradeParticipant> remap = new HashMap<String, PtePtradeParticipant>();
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
				// Every refund trade must have participants; an empty or null result aborts the
				// whole calculation with the query parameters as message.
				if(null!=rsQueryResult&&rsQueryResult.getList().size()!=0) {
					for (PtePtradeParticipant ptePtradeParticipant : rsQueryResult.getList()) {
						if (null==ptePtradeParticipant.getOrderAmount()) {
							ptePtradeParticipant.setOrderAmount(BigDecimal.ZERO);
						}
						// Participants are merged by actor code, so the first instance seen is
						// itself mutated to hold the running total; the returned objects are the
						// queried records, not copies.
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
						
						// With a batch number, trades of another business order add only their
						// BANK and BUY_B participants, though their full amount still counts in
						// backAmt.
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

		return remap;
	}
}
