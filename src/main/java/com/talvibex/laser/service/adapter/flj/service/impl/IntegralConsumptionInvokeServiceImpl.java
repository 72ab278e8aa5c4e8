/*
 * Handles a point-consumption request from start to finish. It checks the signature, decrypts and
 * parses the payload, then looks up the user's point account through the internal router and
 * refuses the request if the balance is too low. Otherwise it submits a one-line transfer through
 * the router and turns the resulting order into a success reply with code 00. Nearly every failure
 * returns a JSON error from getIntegralConsumptionRes with code 10000 instead of throwing, so
 * callers inspect return_code.
 */
package com.talvibex.laser.service.adapter.flj.service.impl;

import com.talvibex.laser.service.adapter.flj.fyyentity.IntegralConsumption;
import com.talvibex.laser.service.adapter.resource.fyyentity.IntegralConsumptionRes;
import com.talvibex.laser.service.adapter.resource.fyyentity.OcReorderDomain;
import com.talvibex.laser.service.adapter.resource.fyyentity.TaTransferaBean;
import com.talvibex.laser.service.adapter.resource.fyyentity.TaTransferaListBean;
import com.talvibex.laser.service.adapter.flj.fyyentity.VdFaccountInfo;
import com.talvibex.laser.service.adapter.flj.service.IntegralConsumptionInvokeService;
import com.talvibex.laser.service.adapter.flj.util.SignRsaUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class Description: 积分消费
 */
public class IntegralConsumptionInvokeServiceImpl extends BaseServiceImpl implements IntegralConsumptionInvokeService {

	/**
	 * Prefix for log keys, followed by the name of the router call that failed.
	 */
	private String SYS_CODE = "IntegralConsumptionInvokeServiceImpl" + ".";

	@Override
	public String saveIntegralConsumption(String json, String tenantCode) throws ApiException {
		logger.debug("YyTouccInvokeServiceImpl" + ".json", json);

		// Both the request and the tenant code must be non-empty; otherwise control falls through
		// to the 参数不能为空 reply at the end.
		if (!(StringUtils.isEmpty(json) || StringUtils.isEmpty(tenantCode))){
			// The signature is checked on the raw string before decryption, so a payload that
			// fails verification is never parsed.
			boolean flag = SignRsaUtil.verification(json);
			if (!flag){
				return getIntegralConsumptionRes("验签失败");
			}
			String param = SignRsaUtil.deciphering(json);
			IntegralConsumption integralConsumption = null;
			try {
				 // A parse exception yields 参数异常; a null result is caught by the check just after.
				 integralConsumption =	(IntegralConsumption) JsonUtil.buildNonDefaultBinder().getJsonToObject(param, IntegralConsumption.class);
			} catch (Exception e) {
                logger.error("integralConsumption",integralConsumption,e);
				return getIntegralConsumptionRes("参数异常");
			}
			if (null == integralConsumption) {return getIntegralConsumptionRes("参数异常");}

			// Account lookup key: the request's user_id as merchant code, account type 101, and
			// the caller's tenant.
			Map<String, Object>  map = new HashMap<String, Object>();
			map.put("merchantCode",integralConsumption.getUser_id());
			map.put("faccountType","101");
			map.put("tenantCode",tenantCode);
			String vdFaccountInfoStr = null;
			try {
				// Any router exception maps to 系统异常; a blank reply is reported separately as no
				// account.
				vdFaccountInfoStr = (String) getInternalRouter().inInvoke("vd.faccount.queryOuterFaccount", map);
			}catch (Exception e){
				logger.error( SYS_CODE+"vd.faccount.queryOuterFaccount", vdFaccountInfoStr);
				return getIntegralConsumptionRes("系统异常");
			}

			if (StringUtils.isBlank(vdFaccountInfoStr)) {
				return getIntegralConsumptionRes("没有此用户积分信息");
			}
			List<VdFaccountInfo> list = null;
			try {
				list = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(vdFaccountInfoStr, VdFaccountInfo.class);
			} catch (Exception e) {
				logger.error("integralConsumption",list,e);
				return getIntegralConsumptionRes("参数异常");
			}

			if (ListUtil.isEmpty(list)) {
				return getIntegralConsumptionRes("没有此用户积分信息");
			}

			// Only the first account returned is used, and a missing balance counts as zero.
			BigDecimal leaveAmount = list.get(0).getFaccountAmount();
			if (null ==leaveAmount){leaveAmount = BigDecimal.ZERO;}

			// A blank amount is rejected here, so the transfer below always parses a present amount.
			if (StringUtils.isBlank(integralConsumption.getAmount())) {
				return getIntegralConsumptionRes("参数异常");
			}
			// A non-numeric amount makes this constructor throw NumberFormatException, which this
			// method does not catch.
			BigDecimal amount = new BigDecimal(StringUtils.isBlank(integralConsumption.getAmount())?"0":integralConsumption.getAmount());
			// For example, a balance of 50 and an amount of 80 give compareTo = -1, so the request
			// is refused; an amount of 50 gives 0 and goes ahead.
			if (leaveAmount.compareTo(amount) < 0){
				return getIntegralConsumptionRes("积分不足");
			}

			Map<String, Object>  paramMap = new HashMap<String, Object>();

			// The transfer holds exactly one line, and its money equals the transfer total; both
			// come from the request amount.
			TaTransferaBean taTransferaBean = new TaTransferaBean();
			List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
			TaTransferaListBean taTransferaListBean = new TaTransferaListBean();

			// 积分转换单
			taTransferaListBean.setTransferaListMoney(new BigDecimal(integralConsumption.getAmount()));    //--金额
			taTransferaListBean.setTenantCode(tenantCode);         //--租户编号
			taTransferaListBean.setTransferaListFtype("10");
			taTransferaListBean.setPhone("");
			taTransferaListBean.setTransferaListRemark("福员外积分转换");
			taTransferaListBean.setTransferaListUcode("20021000004047");
			taTransferaListBeanList.add(taTransferaListBean);
			taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
			taTransferaBean.setTransferaType("10");
			taTransferaBean.setUserinfoCode(integralConsumption.getUser_id());             // --用户编号
			taTransferaBean.setTenantCode(tenantCode);                           //--租户编号
			// The request_id becomes the transfer's operation code and is also echoed back in the
			// success reply.
			taTransferaBean.setTransferaOpcode(integralConsumption.getRequest_id());                        //--业务编号 流水号
			taTransferaBean.setTransferaMoney(new BigDecimal(integralConsumption.getAmount()));                       //--总金额

			// The bean travels to the router as a JSON string under the key taTransferaBean.
			paramMap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));

			String str = null;
			try {
				str = (String) this.getInternalRouter().inInvoke("ta.taTransfera.saveTransferaBeanOne",paramMap);
			}catch (Exception e){
				logger.error( SYS_CODE+"ta.taTransfera.saveTransferaBeanOne", str,e);
				return getIntegralConsumptionRes("系统异常");
			}

			// A blank reply from the transfer call means no order came back.
			if (StringUtils.isBlank(str)){
				return getIntegralConsumptionRes("操作失败");
			}

			// Unlike the earlier parses, any exception here is not caught in this method.
			OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(str,OcReorderDomain.class);
			// Order state "3", or a reply that is not an order, is treated as a failed order; any
			// other state goes on to build a success response.
			if (null ==ocReorderDomain || ocReorderDomain.getOrderState().equals("3")){return getIntegralConsumptionRes("操作失败");}

			// Success carries return code 00, the caller's request_id, and the created order code
			// as trade_id.
			IntegralConsumptionRes integralConsumptionRes = new IntegralConsumptionRes();
			integralConsumptionRes.setRequest_id(integralConsumption.getRequest_id());//流水号
			integralConsumptionRes.setTrade_id(ocReorderDomain.getReorderCode());                    //福利金支付订单号
			integralConsumptionRes.setTrans_date(new Date());                       //交易时间
			integralConsumptionRes.setReturn_code("00");
			integralConsumptionRes.setReturn_desc("SUCCESS");

			String rest = JsonUtil.buildNormalBinder().toJson(integralConsumptionRes);
			return rest;
		}
		// Reached when the request or the tenant code is empty.
		return getIntegralConsumptionRes("参数不能为空");
	}

	/**
	 * Builds the shared error reply from the current time, return code 10000 and the given
	 * description, serialized as JSON.
	 */
	public String getIntegralConsumptionRes(String return_desc) {
		IntegralConsumptionRes integralConsumptionRes = new IntegralConsumptionRes();
		integralConsumptionRes.setTrans_date(new Date());                       //交易时间
		integralConsumptionRes.setReturn_code("10000");
		integralConsumptionRes.setReturn_desc(return_desc);

		String rest = JsonUtil.buildNormalBinder().toJson(integralConsumptionRes);
		return rest;
	}
}
