package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CmsNoticeDomain;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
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
	public String sendSaveContractCancelByAX(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByAX", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByAX", "isnull");
			return "error";
		}
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "isnull");
			return "error";
		}
		// The "_3" suffix is appended before anything else, so the receipt number, bill number and
		// line item all carry it; calling this twice on the same domain object appends it twice.
		ocContractDomain.setContractBillcode(ocContractDomain.getContractBillcode()+"_3");
		// For every type except "80", a missing or non-positive payment amount ends here with
		// "success" and sends nothing, so the else branch below always sees a positive amount.
		if(!StringUtils.equals("80",ocContractDomain.getContractType()) && (null==ocContractDomain.getContractPayamoney() || ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)<=0)){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "无定金返回余额");
			return "success";
		}
		// Type "80" refunds the remaining balance: dataBmoney minus contractPayamoney, with a null
		// payment treated as zero. For example, 500 minus 200 gives a refund of 300. The result
		// can be zero or negative if the payment exceeds the balance.
		if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && "80".equals(ocContractDomain.getContractType())){
			BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
			if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
				this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1", "isnull");
				return "success";
			}
			logger.info(SYS_CODE+".sendSaveContractCancelByAX.contractPayamoney", ocContractDomain.getContractPayamoney());
			BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney()==null?BigDecimal.ZERO:ocContractDomain.getContractPayamoney();
			ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		}else{
			if(ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)==0){
				this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1.getContractPayamoney", "isnull");
				return "success";
			}
			BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
			// Other types refund the full payment amount, replacing whatever dataBmoney held.
			ocContractDomain.setDataBmoney(contractPayamoney);
		}

		String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if(EmptyUtil.isEmpty(url)) throw new ApiException("请求url为空");
		ReceiptDomain receiptDomain = new ReceiptDomain();
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());
		paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
		Map<String,Object> mapStr = new HashMap<>();
		mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> queryResult =getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
		// The receipt is built from the first matching user record only; no match returns "error"
		// without posting anything.
		if(null!=queryResult && !ListUtil.isEmpty(queryResult.getList())){
			BigDecimal refundMoney = BigDecimal.ZERO;
				refundMoney = ocContractDomain.getDataBmoney();
			UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setObjtype(1);
			CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractDomain.getFchannelCode(), userinfoDomainBean);
			String recaccount = null;
			if(null!=cmFchannelBank){
				recaccount = cmFchannelBank.getBankCode();
			}else{
				recaccount = "000000000000";
				logger.error(SYS_CODE+"收款账号数据为空");
				if(StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")){
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else{
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
			}
			receiptDomain.setRate(1);
			receiptDomain.setRecaccount(recaccount);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			receiptDomain.setMoney(refundMoney);
			//收款单号
			receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode());
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(ocContractDomain.getContractBillcode());
			// The effective date is formatted as yyyyMMdd in the comments and defaults to now when
			// absent. The business date instead uses gmtCreate, and a null there leaves the
			// billing date null because the exception is swallowed.
			SimpleDateFormat formt = new SimpleDateFormat( "yyyyMMdd");
			if(null==ocContractDomain.getContractEffectivedate()){
				ocContractDomain.setContractEffectivedate(new Date());
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = null;
			try {
				format = sdf.format(ocContractDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}
			//业务日期
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			receiptDomain.setIWS_BillType("8");
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			receiptDetailsDomain.setLocal_money_cr(refundMoney);
			receiptDetailsDomain.setMoney_cr(refundMoney);
			receiptDetailsDomain.setRecaccount(recaccount);
			receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode());
			// Types "85", "86" and "67" get the presale-to-formal wording; all other types get the
			// deposit wording for closing a presale. The header and the line carry the same text.
			if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && (StringUtils.equals("85", ocContractDomain.getContractType()) || StringUtils.equals("86",ocContractDomain.getContractType()) || StringUtils.equals("67",ocContractDomain.getContractType()))) {
				receiptDetailsDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--预售转正式");
				receiptDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--预售转正式");
			}else{
				receiptDetailsDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--关闭预售");
				receiptDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--关闭预售");
			}
			receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode());
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			logger.error(SYS_CODE+".sendSaveContractCancelByAX.json"+ JsonUtil.buildNonNullBinder().toJson(receiptDomain));
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>"+JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)+"</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");

			// Every backslash is stripped from the whole envelope, including any that the JSON
			// serializer produced as escapes inside field values.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE+".sendSaveContractCancelByAX.templateJson"+JsonUtil.buildNonDefaultBinder().toJson(templateJson));


			String xmlStr =null;
			try {
				// Connect and read timeouts are each 10000, so a slow endpoint fails here and
				// returns "error".
				xmlStr = WebUtils.doPostByXml(url, templateJson,10000,10000,null);
			} catch (IOException e) {
				this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.xmlStr"+JsonUtil.buildNonDefaultBinder().toJson(templateJson)+".url"+url);
				return "error";
			}
			if(StringUtils.isBlank(xmlStr)) return  "error";
			Map<String,Object> mapStr2 =null;
			try{
				Document doc = null;
				try {
					//禁止DOCTYPE，防止外部实体注入
					SAXReader reader = new SAXReader();
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					// A document that fails to parse leaves doc null, so the map conversion below
					// throws and the outer catch returns "error".
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				mapStr2= XmlUtils.Dom2Map(doc);
				this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.body"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+".url"+url);
				//获取SOAP-ENV:Body
				String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				//获取InboundMainResponse
				Map<String, Object> bodyJsonStr1=(Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 =JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				//获取InboundMainResult
				Map<String, Object> bodyJsonStr3=(Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 =bodyJsonStr3.get("InboundMainResult");
				//获取retCode
				Map<String, Object> bodyJsonStr5=(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				// Only a retCode of exactly "200" inside InboundMainResult counts as success. Any
				// missing level in Body, InboundMainResponse or the result throws and is reported
				// as "error".
				if(null==bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")){
					return "error";
				}
			}catch (Exception e){
				this.logger.error(SYS_CODE+"转换异常"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				return "error";
			}
		}else{
			this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.queryResult", paramMap.toString());
			return "error";
		}
		return "success";
	}

	/**
	 * A balance that is missing or not positive returns "success" without a refund.
	 */
	@Override
	public String sendSaveContractCancelByBalance(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "isnull");
			return "error";
		}
		BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
		if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1", "isnull");
			return "success";
		}
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		// This repeats the null check just above and never changes the value.
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
		// Types "85" and "86" return the payment amount itself. Other types return the balance
		// minus the payment: for example, 500 minus 200 gives 300.
		if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && ("85".equals(ocContractDomain.getContractType())|| "86".equals(ocContractDomain.getContractType()))){
			ocContractDomain.setDataBmoney(contractPayamoney);
		}else{
			ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		}
		return getReturnBalance(ocContractDomain, "定金返回余额");
	}


	@Override
	public String sendSaveContractCancelByDeposit(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit", "isnull");
			return "error";
		}
		BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
		if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit1", "isnull");
			return "success";
		}
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		// The sign is flipped after subtracting, so the amount passed on is the payment minus the
		// balance. For example, balance 500 and payment 200 gives -300.
		BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
		ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		ocContractDomain.setDataBmoney(BigDecimal.ZERO.subtract(ocContractDomain.getDataBmoney()));

		return getString(ocContractDomain, "预售取消");
	}

	/**
	 * Expects a remark like "…(2022/01/01-2022/12/31)" and prints year plus month, "202201". A
	 * remark without "/" or with fewer than four characters before it throws
	 * StringIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		OcContractDomain ocContractDomain = new OcContractDomain();
		String years = null;
		ocContractDomain.setContractRemark("示例供应链代示例商贸收取C000001示例广场加盟店系统使用费(2022/01/01-2022/12/31)");
		if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
			//截取年份
			 years = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") - 4, ocContractDomain.getContractRemark().indexOf("/"));
		   //截取月份
			 years = years + ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") + 1, ocContractDomain.getContractRemark().indexOf("/") + 3);
		}
		System.out.println(years);
	}

	@Override
	public  String savePushMessageAnnouncement(OcContractDomain ocContractDomain)throws ApiException {
		if (null == ocContractDomain) {
			this.logger.info(SYS_CODE + ".savePushMessageAnnouncement订单不存在");
			return "error";
		}
		// Only contract type "07" produces a notice; anything else returns "error", and the
		// message logged is the same one used for a null contract.
		if (!StringUtils.equals(ocContractDomain.getContractType(), "07")) {
			this.logger.info(SYS_CODE + ".savePushMessageAnnouncement订单不存在");
			return "error";
		}
		String contractProperty = "";
		String years = "";
		// The year is the four characters before the first "/" in the remark. A remark with no
		// "/", or with fewer than four characters before it, throws.
		if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
			//截取年份
			years = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") - 4, ocContractDomain.getContractRemark().indexOf("/"));
		}
		//品牌管理费
		if(StringUtils.equals(ocContractDomain.getContractProperty(),"1")){
			contractProperty = "品牌管理费";
			if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
				//截取月份
				years = years + ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") + 1, ocContractDomain.getContractRemark().indexOf("/") + 3);
			}
		}
		//系统使用费
		if(StringUtils.equals(ocContractDomain.getContractProperty(),"2")){
			contractProperty = "系统使用费";
		}
		//消息详情
		String noticeContext = "";
		// Takes the text between the first "(" and the last character, assuming the remark ends
		// with ")". For "…(2022/01/01-2022/12/31)" this gives "2022/01/01-2022/12/31". Without
		// "(", the text is taken from the start.
		if(StringUtils.isNotBlank(ocContractDomain.getContractRemark())){
			noticeContext = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("(") + 1, ocContractDomain.getContractRemark().length() - 1);
		}
		noticeContext = "<p style=\"font-size: 16px;margin-bottom: 20px;\">"+noticeContext+contractProperty+"扣款成功</p>";
		//消息创建
		CmsNoticeDomain cmsNoticeDomain = new CmsNoticeDomain();
		cmsNoticeDomain.setNoticeTitle(years+contractProperty+"扣款成功");
		cmsNoticeDomain.setNoticeContext(noticeContext);
		cmsNoticeDomain.setNoticeOrder(3);
		cmsNoticeDomain.setUserCode(ocContractDomain.getMemberBcode());
		cmsNoticeDomain.setUserName(ocContractDomain.getMemberBname());
		cmsNoticeDomain.setMemberCode(ocContractDomain.getMemberBcode());
		cmsNoticeDomain.setMemberCname(ocContractDomain.getMemberBname());
		cmsNoticeDomain.setNoticeType("3");
		cmsNoticeDomain.setTenantCode(ocContractDomain.getTenantCode());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cmsNoticeDomain", JsonUtil.buildNonNullBinder().toJson(cmsNoticeDomain));
		try {
			// A failure in the notice service is logged and turned into "error" instead of being
			// thrown to the caller.
			getInternalRouter().inInvoke("cms.notice.saveNotice", map);
		}catch (Exception e){
			this.logger.info(SYS_CODE+".savePushMessageAnnouncement.map"+JsonUtil.buildNonNullBinder().toJson(map)+e);
			return "error";
		}
		return "success";
	}

}
