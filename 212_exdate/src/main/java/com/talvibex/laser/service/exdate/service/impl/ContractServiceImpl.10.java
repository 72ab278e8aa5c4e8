package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmChannelClear;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CmFchannelConfig;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDetailsDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
	private String SYS_CODE="exdata.ContractServiceImpl";
	@Override
	public String savecpPreSaleContractDomain(OcContractDomain ocContractDomain) throws ApiException  {
		logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------start---------");
		if (null==ocContractDomain){
			logger.error(SYS_CODE + ".savecpRechargeContractDomain", "isnull");
			return "error";
		}
		String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if (EmptyUtil.isEmpty(url)){
			throw new ApiException("请求url为空");
		}
		Map<String, Object> map=new HashMap<>();
		// Each settlement line is handled on its own and becomes at most one receipt posting. The
		// method returns as soon as one posting gets an HTTP answer, whether it succeeded or
		// failed, so later lines in the list are only reached when earlier ones were skipped or
		// answered without retCode 200.
		for (OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()) {
			// Balance-type VD lines are pushed only when the contract type is "80". For every
			// other contract type they are skipped here, before any user lookup.
			if (ocContractSettlDomain.getContractSettlBlance().equals("VD") && !ocContractDomain.getContractType().equals("80")){
				logger.error(SYS_CODE+"余额不推送收款单");
				continue;
			}

			ReceiptDomain receiptDomain = new ReceiptDomain();
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("tenantCode", ocContractDomain.getTenantCode());
			paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
			Map<String, Object> mapStr = new HashMap<>();
			mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			// Only the first user record returned is used. The paging query is filtered by tenant
			// and the contract's member code.
			QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
			if (null==queryResult || ListUtil.isEmpty(queryResult.getList())){
				logger.error(SYS_CODE + ".savecpPreSaleContractDomain.queryResult",paramMap.toString());
				map.put("查询不到当前用户",mapStr);

				continue;
			}
			logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------1---------");
			//用户信息
			UmUserinfoDomainBean userinfoDomainBean=queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			// The header defaults to the suffix "_1". The CRP branch below overrides both the bill
			// number and pk_gatherbill with "_2", so one contract can yield two distinct bill ids.
			receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_"+1);
			receiptDomain.setObjtype(1);
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setRate(1);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_"+1);
			SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format=null;
			try {
				// If the create time cannot be formatted, the bill date stays null and the receipt
				// is still sent.
				format = sdf.format(ocContractDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			CmFchannelBank cmFchannelBank = null;
			String recaccount = null;
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			String s="_1";
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
			receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());
				// The receiving account is chosen by the user's scope: "华东" maps to recaccountVd,
				// and any other or blank scope maps to recaccountCRP. The CAS branch later
				// replaces it with the channel bank code.
				if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())&&userinfoDomainBean.getUserinfoScope().equals("华东")) {
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else {
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
				logger.info(SYS_CODE+".savecpPreSaleContractDomain", "UserinfoScope="+userinfoDomainBean.getUserinfoScope());
				// This check runs before the PM/PMV filter, so a missing account config skips
				// every line, whatever its type.
				if (recaccount == null) {
					logger.error(SYS_CODE+".savecpPreSaleContractDomain", "找不到余额的收款账户");
					map.put("找不到余额的收款账户","找不到余额的收款账户");
					continue;
				}
			logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------3---------");
			// Balance types other than VD, CRP, CAS, PM and PMV fall through with no bill type,
			// comment or header account set, but they are still posted.
			if(ocContractSettlDomain.getContractSettlBlance().equals("PM") || ocContractSettlDomain.getContractSettlBlance().equals("PMV")){
				//PM、PMV 不推送收款单
				continue;
			}else {
				if (ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
					//VD 回传负数的金额
					receiptDomain.setIWS_BillType("16");
					// VD amounts are sent negated in both the header and the detail line. For
					// example, 500.00 is sent as -500.00.
					receiptDomain.setMoney(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDetailsDomain.setLocal_money_cr(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDetailsDomain.setMoney_cr(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDomain.setScomment("应收订货会"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setRecaccount(recaccount);
				} else if (ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
					receiptDomain.setIWS_BillType("2");
					receiptDomain.setRecaccount(recaccount);
					receiptDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_"+2);
					receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_"+2);
				}else if(ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
					logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------4---------");
					// CAS needs the paid clearing record for this contract. Without it, or without
					// a matching bank account for its channel, the line is skipped.
					CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
					if(null==cmChannelClear){
						logger.error(SYS_CODE + ".savecpPreSaleContractDomain","找不到支付信息");
						map.put("找不到支付信息",ocContractDomain.getContractBillcode());
						continue;
					}
					cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
					// This clears the scope-based account so that a CAS receipt never carries it.
					recaccount =null;
					if (null==cmFchannelBank){
						logger.error(SYS_CODE + ".savecpPreSaleContractDomain", "找不到"+cmChannelClear.getFchannelCode()+"的账户信息");
						map.put("找不到"+cmChannelClear.getFchannelCode()+"的账户信息",cmChannelClear.getFchannelCode());

						continue;
					}
					recaccount=cmFchannelBank.getBankCode();
					receiptDomain.setScomment("收到线上预收订货会"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setRecaccount(recaccount);
					receiptDomain.setIWS_BillType("7");
				}
			}
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			// The detail ids must use the same suffix as the header ids: "_2" for CRP and "_1"
			// otherwise.
			if (ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
				s = "_2";
			}
			receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+s);
			receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+s);
			receiptDetailsDomain.setRecaccount(recaccount);
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			logger.error(SYS_CODE + ".savecpPreSaleContractDomain.json"+JsonUtil.buildNonNullBinder().toJson(receiptDomain));
			//调用接口
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");
			// This strips every backslash from the whole envelope, which removes JSON escapes
			// inside JsonStr. For example, a value containing \" becomes a bare quote.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE+".savecpPreSaleContractDomain.templateJson"+JsonUtil.buildNonDefaultBinder().toJson(templateJson));
			String xmlStr = null;
			try {
				// The two 10000 values are millisecond timeouts for the call. An IOException ends
				// the whole method with "error".
				xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
			} catch (IOException e) {
				logger.error(SYS_CODE+".savecpPreSaleContractDomain.xmlStr"+JsonUtil.buildNonDefaultBinder().toJson(templateJson)+".url"+url);
				return "error";
			}
			if (StringUtils.isBlank(xmlStr)) {
				return "error";
			}
			Map<String, Object> mapStr2 = null;
			try {
				Document doc=null;
				try {
					// 解析响应时禁止 DOCTYPE，防止外部实体注入
					SAXReader reader = new SAXReader();
					// DOCTYPE declarations are refused while parsing the reply. If parsing fails,
					// doc stays null, the conversion below throws, and the outer catch returns
					// "error".
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				mapStr2 = XmlUtils.Dom2Map(doc);
				logger.error(SYS_CODE+".savecpPreSaleContractDomain.body"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+".url"+url);
				// The reply is unwrapped step by step: Body, then InboundMainResponse, then
				// InboundMainResult, which is itself a JSON string. Any missing level throws and
				// yields "error".
				String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				Map<String, Object> bodyJsonStr1 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				Map<String, Object> bodyJsonStr3 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
				Map<String, Object> bodyJsonStr5 = (Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				// Only retCode "200" counts as success. Any other code falls through to the next
				// settlement line.
				if (null!=bodyJsonStr5.get("retCode") && bodyJsonStr5.get("retCode").toString().equals("200")) {
					return "success";
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + "转换异常"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				return "error";
			}
		}
		// This is reached when every line was skipped or no reply carried retCode 200, including
		// when the settlement list is empty.
		return "error";
	}


	/**
	 * 查询出当前的收付款数据
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
	private CmChannelClear getCmChannelClear(String contractBillcode, String tenantCode) {
		// The query selects clearing records for the contract with dataState "2" and trade code
		// PAYMENT. Only the first match is returned, and null means none was found.
		Map map=new HashMap<>();
		map.put("businessOrderno",contractBillcode);
		map.put("tenantCode",tenantCode);
		map.put("dataState","2");
		map.put("ptradpdeCode","PAYMENT");
		Map invokeMap=new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmChannelClear> queryResutl = getQueryResutl("cm.channelClear.querychannelClearPage", invokeMap, CmChannelClear.class);
		if (null==queryResutl || ListUtil.isEmpty(queryResutl.getList())){
			logger.error(SYS_CODE + ".getCmChannelClear.map",map.toString());
			return null;
		}
		return queryResutl.getList().get(0);
	}
	/**
	 * 获取收款账户配置信息
	 * @param fchannelCode
	 * @param fchannelConfigScope
	 * @param tenantCode
	 * @return
	 */
	private CmFchannelConfig getCmFchannelConfigr(String fchannelCode,String fchannelConfigScope,String tenantCode) {
		// The query selects the channel config rows for a channel, scope and tenant.
		Map map=new HashMap<>();
		map.put("fchannelCode",fchannelCode);
		map.put("fchannelConfigScope",fchannelConfigScope);
		map.put("tenantCode",tenantCode);
		Map invokeMap=new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmFchannelConfig> queryResutl = getQueryResutl("cm.fchannelConfig.queryFchannelConfigPage", invokeMap, CmFchannelConfig.class);
		if (null==queryResutl || ListUtil.isEmpty(queryResutl.getList())){
			logger.error(SYS_CODE + ".getCmFchannelConfigr.map",invokeMap.toString());
			return null;
		}
		CmFchannelConfig cmFchannelConfig=null;
		// Only the row keyed "MerId" is wanted. If several match, the last one in the list wins.
		for (CmFchannelConfig Config : queryResutl.getList()) {
			if (Config.getFchannelConfigKey().equals("MerId")){
				cmFchannelConfig=Config;
			}
		}
		if (null==cmFchannelConfig){
			logger.error(SYS_CODE + ".getCmFchannelConfigr.cmFchannelConfig","未找到收款账户");
			return null;
		}
		return cmFchannelConfig;
	}
}
