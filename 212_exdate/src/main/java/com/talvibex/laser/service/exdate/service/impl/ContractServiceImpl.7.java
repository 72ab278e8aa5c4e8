package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CpRecharge;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDetailsDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.model.CpWithdraw;
import com.talvibex.laser.service.exdate.model.CrpRecharge;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService{
	
	private String SYS_CODE =  "exdata.ContractServiceImpl";

	@Override
	public String SgsendGoodsStr(String SgsendGoodsStr) {
		logger.error(SYS_CODE + ".SgsendGoodsStr.SgsendGoodsStr", SgsendGoodsStr);
		if (!StringUtils.isNotBlank(SgsendGoodsStr)) {
			logger.error(SYS_CODE + ".confirmOcRefund.null", "SgsendGoodsStr is null");
			return DmUtil.getMap("error", "-1", "数据为空", null, false);
		}
		
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(SgsendGoodsStr,SgSendgoodsReDomain.class);
		
		if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
			logger.error(SYS_CODE + ".转换异常", SgsendGoodsStr);
			return DmUtil.getMap("error", "-1", "转换异常", SgsendGoodsStr, false);
		}
		
		List<String> erroList = new ArrayList<>();
		// A missing send-goods code is recorded in erroList but the update is still sent, built
		// only from the incoming package fields. The whole error list is returned after the loop.
		for (SgSendgoodsReDomain SendgoodsReDomain: sgSendgoodsReDomainList) {
			SgSendgoodsReDomain sendgoodsReDomain = this.getSgSendgoods(SendgoodsReDomain.getSendgoodsCode());
			if (null == sendgoodsReDomain) {
				logger.error(SYS_CODE + ".SgsendGoodsStr.sendgoodsCode" + SendgoodsReDomain.getSendgoodsCode());
				erroList.add("订单"+SendgoodsReDomain.getSendgoodsCode()+"不存在");
			}
			SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
			try {
				BeanUtils.copyAllPropertysNotNull(sgSendgoodsReDomain, sendgoodsReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeSendgoods", e);
			}
			sgSendgoodsReDomain.setPackageBillno(SendgoodsReDomain.getPackageBillno());
			sgSendgoodsReDomain.setPackageName(SendgoodsReDomain.getPackageName());
			sgSendgoodsReDomain.setContractAppraise(SendgoodsReDomain.getContractAppraise());
			// The incoming gmtUse is carried over as the receive date, and gmtUse itself is
			// cleared so the update does not send it.
			sgSendgoodsReDomain.setSendgoodsGetdate(SendgoodsReDomain.getGmtUse());
			sgSendgoodsReDomain.setGmtUse(null);
			Map<String,Object> map = new HashMap<>();
			map.put("sgSendgoodsDomain", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
			try {
				this.internalInvoke("sg.sendgoods.updateSendgoods", map);
			}catch (Exception e) {
				logger.error(SYS_CODE + "SgsendGoodsStr.数据异常订单.Exception", e);
				// The first failed update stops the loop. Earlier updates are not rolled back, and
				// the returned list holds only the missing codes found so far.
				return DmUtil.getMap("error", "-1", "数据异常订单", JsonUtil.buildNonNullBinder().toJson(erroList), false);
			}
		}
		if (ListUtil.isNotEmpty(erroList)) {
			logger.error(SYS_CODE + ".数据异常订单", erroList);
			return DmUtil.getMap("error", "-1", "数据异常订单", JsonUtil.buildNonNullBinder().toJson(erroList), false);
		}
		
		return DmUtil.getMap("success", null, "成功", null, true);
	}

	@Override
	public String savecpRechargeDomain(CpRechargeDomain cpRechargeDomain) throws ApiException {
		if (null == cpRechargeDomain) {
			logger.error(SYS_CODE + ".savecpRechargeDomain", "isnull");
			// With a null domain, checkData returns at once, so nothing is updated here.
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
		String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if (EmptyUtil.isEmpty(url)) {
			logger.error(SYS_CODE + ".savecpRechargeDomain", "回调地址为空");
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
		String rechargeCode = null;
		// A code that already contains an underscore is used as is; otherwise "_1" is appended.
		// For example "R1001" becomes "R1001_1", while "R1001_2" stays unchanged. The same value
		// is reused as bill number, gatherbill key and detail item.
		if (cpRechargeDomain.getRechargeCode().contains("_")) {
			rechargeCode = cpRechargeDomain.getRechargeCode();
		} else {
			rechargeCode = cpRechargeDomain.getRechargeCode() + "_1";
		}
		ReceiptDomain receiptDomain = new ReceiptDomain();
		Map<String,Object> paramMap = new HashMap();
		paramMap.put("tenantCode", cpRechargeDomain.getTenantCode());
		paramMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
		Map<String,Object> mapStr = new HashMap();
		mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> queryResult =getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
		if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
			if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
				cpRechargeDomain.setRechargeUrl(rechargeCode);
			}
			DateFormat df = new java.text.SimpleDateFormat("yyyyMMdd");
			Calendar calendar = Calendar.getInstance();
			String year = df.format(calendar.getTime());
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			String recaccount = null;
			// Only the first user returned by the paged query is used, even when the query matches
			// several.
			UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			receiptDomain.setPk_gatherbill(rechargeCode);
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setObjtype(1);
			// The channel's bank account takes precedence. Without one, the "华东" scope selects the
			// recaccountVd setting and any other scope, including a blank one, selects
			// recaccountCRP.
			CmFchannelBank  cmFchannelBank = this.makeFchannelBank(cpRechargeDomain.getFchannelCode(),userinfoDomainBean);
			if (null != cmFchannelBank) {
				recaccount = cmFchannelBank.getBankCode();
			}else {
				if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())&&userinfoDomainBean.getUserinfoScope().equals("华东")) {
					recaccount = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else {
					recaccount = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
			}
			receiptDomain.setRate(1);
			receiptDomain.setRecaccount(recaccount);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			BigDecimal money = BigDecimal.ZERO;
			// A "Withdrawal" bill carries the amount negated, so a withdrawal of 50.00 is sent as
			// -50.00. Both the header and the detail line use this signed value.
			if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Withdrawal")) {
				money = BigDecimal.ZERO.subtract(cpRechargeDomain.getRechargeMoney());
			}else {
				money = cpRechargeDomain.getRechargeMoney();
			}
			receiptDomain.setMoney(money);
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(rechargeCode);
			// A null or unformattable creation time is swallowed here, and the bill date is then
			// sent as null.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = null;  
			try {
				format = sdf.format(cpRechargeDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}  
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			// "Credit" sets bill type 3 and the credit-repayment comments. "Withdrawal" sets type
			// 1 but leaves both comments unset. Anything else, including a blank code, is treated
			// as an online recharge.
			if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Credit")) {
				receiptDomain.setIWS_BillType("3");
				receiptDomain.setScomment("收到线上信用还款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
				receiptDetailsDomain.setScomment("收到线上信用还款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"还信用额度:"+money+"付款时间:"+year);
			}else if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Withdrawal")){
				receiptDomain.setIWS_BillType("1");
			}
			else {
				receiptDomain.setIWS_BillType("1");
				receiptDetailsDomain.setScomment("收到在线充值"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+cpRechargeDomain.getRechargeCode()+"自营商品 货款:"+money);
				receiptDomain.setScomment("收到在线充值"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
			}
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			receiptDetailsDomain.setPk_gatherbill(rechargeCode);
			receiptDetailsDomain.setLocal_money_cr(money);
			receiptDetailsDomain.setMoney_cr(money);
			receiptDetailsDomain.setRecaccount(recaccount);
			// This overwrites the "1" set a few lines above, so the detail line is sent with the
			// recharge code as its trade type.
			receiptDetailsDomain.setPk_tradetypeid(rechargeCode);
			receiptDetailsDomain.setPk_gatheritem(rechargeCode);
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			// the JSON is embedded as XML text, so markup characters are escaped
			String receiptJson = JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>"+receiptJson+"</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");
			// Every backslash is stripped from the whole envelope, including any inside JSON
			// string values, so a field holding a backslash or an escaped quote reaches the
			// receiver changed.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE + ".savecpRechargeDomain.templateJson" + JsonUtil.buildNonNullBinder().toJson(templateJson));
			String xmlStr = null;
			try {
				// Both timeouts are 10000 ms. An IOException or a blank reply marks the record
				// with state 9.
				xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
			} catch (IOException e) {
				logger.error(SYS_CODE + ".savecpRechargeDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
			if (StringUtils.isBlank(xmlStr)) {
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
			Map<String, Object> mapStr2 = null;
			try {
				Document doc = null;
				try {
					// DTDs are rejected so that the response cannot pull in external entities
					SAXReader reader = new SAXReader();
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				 // A document that fails to parse leaves doc null; whatever Dom2Map then does with
				 // it, any exception lands in the outer catch and marks the record with state 9.
				 mapStr2 = XmlUtils.Dom2Map(doc);
				 logger.error(SYS_CODE + ".savecpRechargeDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+ ".url" + url);
				 String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				Map<String, Object> bodyJsonStr1 =  (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				Map<String, Object> bodyJsonStr3 =   (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
				 Map<String, Object> bodyJsonStr5 =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				 // Only a retCode of exactly "200" counts as accepted. This early return leaves
				 // the data state untouched, unlike every other failure path, which sets 9.
				 if(null == bodyJsonStr5.get("retCode") ||  !bodyJsonStr5.get("retCode").toString().equals("200")) {
					 return "error";
				 }
				 // State 8 is written only after the remote side accepted the bill, so it marks a
				 // successful push; every other failure path writes 9.
				 this.checkData(cpRechargeDomain,8);
				 return "success";
			} catch (Exception e) {
				logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
		}else {
			logger.error(SYS_CODE + ".sendSaveCrpRecharge.queryResult", paramMap.toString());
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
	}
	
	/**
	 * Sets the data state of the matching crp recharge, else of the matching withdraw,
	 * else of the matching cp recharge.
	 */
	public void checkData(CpRechargeDomain cpRechargeDomain,Integer dataState) {
		if (null == cpRechargeDomain) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> CpWithdrawJson = new HashMap<String, Object>();
		map.put("rechargeCode", cpRechargeDomain.getRechargeCode());
		map.put("tenantCode", cpRechargeDomain.getTenantCode());
		CpWithdrawJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		QueryResult<CrpRecharge> crpRechargeQueryResult = this.getQueryResutl("crp.send.queryCrpRechargePage", CpWithdrawJson, CrpRecharge.class);
		Map<String, Object> mapJson = new HashMap<String, Object>();
		Map<String, Object> CpWithdrawMap = new HashMap<String, Object>();
		mapJson.put("withdrawCode", cpRechargeDomain.getRechargeCode());
		mapJson.put("tenantCode", cpRechargeDomain.getTenantCode());
		CpWithdrawMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
		QueryResult<CpWithdraw> cpWithdrawQueryResult = this.getQueryResutl("cp.withdraw.queryWithdrawPage", CpWithdrawMap, CpWithdraw.class);
		// The lookups are tried in order: crp recharge first, then withdraw, then cp recharge.
		// Only the first match is updated, and oldDataState sends the current state along with the
		// new one.
		if (ListUtil.isNotEmpty(crpRechargeQueryResult.getList())) {
			Map<String, Object> updateCrpRecharge = new HashMap<String, Object>();
			updateCrpRecharge.put("rechargeId", crpRechargeQueryResult.getList().get(0).getRechargeId().toString());
			updateCrpRecharge.put("dataState", dataState.toString());
			updateCrpRecharge.put("oldDataState", crpRechargeQueryResult.getList().get(0).getDataState().toString());
			updateCrpRecharge.put("map", null);
			logger.error(SYS_CODE + ".savecpRechargeDomain.updateCrpRecharge" + JsonUtil.buildNonDefaultBinder().toJson(updateCrpRecharge));
			this.internalInvoke("crp.send.updateCrpRechargeState", updateCrpRecharge);
		}else if (ListUtil.isNotEmpty(cpWithdrawQueryResult.getList())) {
			Map<String, Object> updateCpWithdrawMap = new HashMap<String, Object>();
			updateCpWithdrawMap.put("withdrawId", cpWithdrawQueryResult.getList().get(0).getWithdrawId().toString());
			updateCpWithdrawMap.put("dataState", dataState.toString());
			updateCpWithdrawMap.put("oldDataState", cpWithdrawQueryResult.getList().get(0).getDataState().toString());
			updateCpWithdrawMap.put("map", null);
			logger.error(SYS_CODE + ".savecpRechargeDomain.updateCpWithdrawMap" + JsonUtil.buildNonDefaultBinder().toJson(updateCpWithdrawMap));
			this.internalInvoke("cp.withdraw.updateWithdrawState", updateCpWithdrawMap);
		}else {
			Map<String, Object> cpRecharge = new HashMap<String, Object>();
			Map<String, Object> cpRechargeJson = new HashMap<String, Object>();
			cpRecharge.put("rechargeCode", cpRechargeDomain.getRechargeCode());
			cpRecharge.put("tenantCode", cpRechargeDomain.getTenantCode());
			cpRechargeJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(cpRecharge));
			// This lookup is by rechargeCode and tenant only. When nothing is found, no update is
			// made.
			CpRecharge cpRechargeMap = this.getForObject("cp.recharge.getRechargeByCode", CpRecharge.class, cpRechargeJson);
			if (null != cpRechargeMap) {
				Map<String, Object> updateCpWithdrawMap = new HashMap<String, Object>();
				updateCpWithdrawMap.put("rechargeId", cpRechargeMap.getRechargeId().toString());
				updateCpWithdrawMap.put("dataState", dataState.toString());
				updateCpWithdrawMap.put("oldDataState", cpRechargeMap.getDataState().toString());
				updateCpWithdrawMap.put("map", null);
				logger.error(SYS_CODE + ".savecpRechargeDomain.cpRechargeMap" + JsonUtil.buildNonDefaultBinder().toJson(updateCpWithdrawMap));
				this.internalInvoke("cp.recharge.updateRechargeState", updateCpWithdrawMap);
			}
		}
	}
}
