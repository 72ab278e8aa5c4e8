package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmChannelClear;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.xml.sax.SAXException;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 1000L))
    public String savecpRechargeContractDomain(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            this.logger.error(SYS_CODE+".savecpRechargeContractDomain", "is null");
            return "error";
        }
        // The gatherbill endpoint comes from tenant settings. A blank value fails at once, before
        // any line is processed.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // For type "07" the settlement lines are reloaded from the contract service, replacing any
        // list the caller passed in. A null result keeps the caller's list.
        if("07".equals(ocContractDomain.getContractType())){
            HashMap<String, Object> setMap = new HashMap<String, Object>();
            setMap.put("tenantCode", ocContractDomain.getTenantCode());
            setMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            HashMap<String, Object> pm = new HashMap<String, Object>();
            pm.put("map", JsonUtil.buildNonNullBinder().toJson(setMap));
            QueryResult<OcContractSettlDomain> result = this.getQueryResutl("oc.contract.queryContractSettlPage", pm, OcContractSettlDomain.class);
            if(result!=null){
                ocContractDomain.setOcContractSettlList(result.getList());
            }
        }

        // Fills a missing effective date with the current time on the caller's object. The date is
        // set here but not read later in this method.
        if (null == ocContractDomain.getContractEffectivedate()) {
            ocContractDomain.setContractEffectivedate(new Date());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // Throws NullPointerException if the settlement list is null, or if any line's balance
        // type is null.
        for (OcContractSettlDomain ocContractSettlDomain :ocContractDomain.getOcContractSettlList()){
            // Lines with balance type "VD" are skipped before any lookup. The "VD" branch further
            // down is therefore never reached from this loop.
            if (ocContractSettlDomain.getContractSettlBlance().equals("VD")){
                this.logger.error(SYS_CODE+"余额不推送收款单");
                continue;
            }

            // 收款主表对象 ReceiptDomain
            ReceiptDomain receiptDomain = new ReceiptDomain();

            // 查询用户信息表
            Map<String,Object> paramMap = new HashMap<String,Object>();
            paramMap.put("tenantCode",ocContractDomain.getTenantCode());
            paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
            Map<String,Object> mapStr = new HashMap<String,Object>();
            mapStr.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<UmUserinfoDomainBean> queryResult =  this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(),mapStr,UmUserinfoDomainBean.class);
            // With no matching user, the line is only logged and skipped; the method can still
            // return "success".
            if (null !=queryResult && !ListUtil.isEmpty(queryResult.getList())){
                UmUserinfoDomainBean userinfoDomainBean =queryResult.getList().get(0);
                // 以下信息根据 query 查询出来的 userinfo 对象获取
                receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
                // The bill id and bill number use suffix "_1" by default. The CRP branch switches
                // them to "_2", so each settlement type maps to a distinct bill per contract. Two
                // lines of the same type produce the same id.
                receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_1");
                receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());  // 客户档案编码
                //以下是默认值
                receiptDomain.setPk_deptid("1");
                receiptDomain.setBillMaker("HS");
                receiptDomain.setObjtype(1);        //默认 1
                receiptDomain.setPk_balatype("3");  //默认 3
                receiptDomain.setPk_busitype("AR02");
                receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
                receiptDomain.setPk_subjcode("101"); //默认 101
                receiptDomain.setIsreded("N");       //默认 N
                receiptDomain.setPk_tradetypeid("D2");  //默认D2
                receiptDomain.setPk_currtype("CNY");   // 默认CNY
                receiptDomain.setIsinit("N");         //默认N
                receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_1");    //同pk_gatherbill
                receiptDomain.setRate(1);              //默认1
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = null;
                try {
                    // A null creation time is caught here and leaves the bill date null rather
                    // than failing the line.
                    format = sdf2.format(ocContractDomain.getGmtCreate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                receiptDomain.setS_billDate(format);// 与订单创建时间一致
                receiptDomain.setDr(0);

                // 获取收款账户
                CmFchannelBank cmFchannelBank = null;
                String recaccount = null;
                // Users in scope "华东" take the recaccountVd setting; all others take
                // recaccountCRP. A null setting skips the line. For CAS lines the account is
                // replaced by the payment channel's bank code.
                if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")){
                    recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
                }else{
                    recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
                }
                if (recaccount == null){
                    // This map only collects per-line problems. It is never returned or logged, so
                    // the method still returns "success".
                    map.put("找不到余额的收款账户",  "找不到余额的收款账户");
                    continue;
                }
                ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
                receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_1");
                receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+"_1");
                // iWS_BillType: 1 单据全部为未结算 2 单据全部为已结算
                if (ocContractSettlDomain.getContractSettlBlance().equals("VD")){
                    // IWS_BillType 1 marks the bill as unsettled, and 2 marks it as settled. CRP
                    // is sent as settled, while CAS is sent as unsettled.
                    receiptDomain.setIWS_BillType("1");
                    receiptDomain.setRecaccount(recaccount);
                }else if(ocContractSettlDomain.getContractSettlBlance().equals("CRP")){
                    receiptDomain.setIWS_BillType("2");
                    receiptDomain.setRecaccount(recaccount);
                    receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_2");
                    receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_2");
                    receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_2");
                    receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+"_2");
                    // Contract type "50" describes the line as freight, "07" uses the contract
                    // remark as is, and any other type describes it as self-operated goods
                    // payment.
                    if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("50",ocContractDomain.getContractType()) ){
                        receiptDetailsDomain.setScomment("收到信用账户支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"运费"+" 货款:"+ocContractDomain.getDataBmoney());
                        receiptDomain.setScomment("应收信用支出单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"运费");
                    }else if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("07",ocContractDomain.getContractType())){
                        receiptDomain.setScomment(ocContractDomain.getContractRemark());
                        receiptDetailsDomain.setScomment(ocContractDomain.getContractRemark());
                    }else{
                        receiptDetailsDomain.setScomment("收到信用账户支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"自营商品 "+"货款:"+ocContractDomain.getDataBmoney());
                        receiptDomain.setScomment("应收信用支出单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
                    }
                } else if(ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
                    CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
                    if (null == cmChannelClear) {
                        map.put("找不到支付信息", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    cmFchannelBank =makeFchannelBank(cmChannelClear.getFchannelCode(),userinfoDomainBean);
                    // The earlier scope-based account is discarded. CAS lines post only to the
                    // bank code of the channel that cleared the payment.
                    recaccount = null;
                    if (null == cmFchannelBank){
                        map.put("找不到"+cmChannelClear.getFchannelCode()+"的账户信息", cmChannelClear.getFchannelCode());
                        continue;
                    }else{
                        recaccount = cmFchannelBank.getBankCode();
                        receiptDomain.setRecaccount(recaccount);
                    }
                    receiptDomain.setIWS_BillType("1");
                    if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("50",ocContractDomain.getContractType()) ){
                        receiptDomain.setScomment("收到线上收款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"运费");
                        receiptDetailsDomain.setScomment("收到在线支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"运费"+" 货款:"+ocContractDomain.getDataBmoney());
                    }else if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("07",ocContractDomain.getContractType())){
                        receiptDomain.setScomment(ocContractDomain.getContractRemark());
                        receiptDetailsDomain.setScomment(ocContractDomain.getContractRemark());
                    }else{
                        receiptDomain.setScomment("收到线上收款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
                        receiptDetailsDomain.setScomment("收到在线支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"自营商品 "+"货款:"+ocContractDomain.getDataBmoney());
                    }
                }else{
                    // Balance types other than VD, CRP and CAS produce no bill.
                    continue;
                }

                List<ReceiptDetailsDomain> receiptDetailsDomainList= new ArrayList<>();
                receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());  // 取自 query 出来的 customer 代码
                receiptDetailsDomain.setPk_tradetypeid("1");    //默认1
                receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());
                receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
                receiptDetailsDomain.setPk_subjcode("101");
                receiptDetailsDomain.setRecaccount(recaccount);
                receiptDetailsDomain.setDr(0);

                receiptDetailsDomainList.add(receiptDetailsDomain);
                receiptDomain.setLines(receiptDetailsDomainList);
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
                // 拼接
                StringBuffer temp = new StringBuffer();
                // 拼接头部
				temp.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				temp.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
                temp.append("<soap:Body>");
                temp.append("<InboundMain xmlns=\"http://tempuri.org/\">");
                temp.append("<methodName>CreategatherbillTable</methodName>");
                // The JSON is sent as text inside an XML element, so &, < and > are escaped first.
                // & must be replaced first, or the &lt; and &gt; just added would be escaped again
                // as &amp;lt;.
                temp.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</JsonStr>");
                temp.append("</InboundMain>");
                temp.append("</soap:Body>");
                temp.append("</soap:Envelope>");
                // Strips every backslash from the whole envelope, including those inside the JSON
                // payload. JSON escape sequences such as \" or \n therefore lose their backslash
                // before sending.
                String templateJson = temp.toString().replace("\\", "");
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
                String xmlStr = null;
                try {
					// Connect and read timeouts are 10 s each. An IOException becomes an
					// ApiException, which triggers the retry.
					xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
				} catch (IOException e) {
					 this.logger.error(SYS_CODE+".savecpRechargeContractDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson)
		                	+".url"+url);
					throw new ApiException(SYS_CODE+".savecpRechargeContractDomain", e);
				}

                // An empty reply also becomes an ApiException, so it is retried as well.
                if (StringUtils.isBlank(xmlStr)) {
                    throw new ApiException(SYS_CODE+".savecpRechargeContractDomain", "xmlStr is null");
                }
                Map<String, Object> mapStr2 = null;
                 try {
                	 Document doc = null;
                        try {
                             // 将字符串转为XML，不解析 DOCTYPE
                             SAXReader reader = new SAXReader();
                             // Rejects any DOCTYPE in the response, so no external entities or
                             // entity expansion are processed while reading the reply.
                             reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                             doc = reader.read(new StringReader(xmlStr));
                         } catch (DocumentException | SAXException e) {
                        
                         }
                          // If parsing failed above, doc is still null here. Any exception from
                          // converting or walking the map lands in the outer catch and returns
                          // "error".
                          mapStr2 = XmlUtils.Dom2Map(doc);
                          this.logger.error(SYS_CODE+".savecpRechargeContractDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)
  		                	+".url"+url);
                          // 逐层取出 Body / InboundMainResponse / InboundMainResult 中的返回码
                          String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                          Map<String, Object> bodyJsonStr = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
                          String  bodyJsonStr1 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr.get("InboundMainResponse"));
                          Map<String, Object> bodyJsonStr2 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr1, String.class, Object.class);
                           Object bodyJsonStr3 = bodyJsonStr2.get("InboundMainResult");
                           Map<String, Object> bodyJsonStr4 = (Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr3.toString(), String.class, Object.class);
                           // A missing retCode counts as success, the same as "200". Any other
                           // code returns "error" at once, and settlement lines after this one are
                           // not pushed.
                           if(null== bodyJsonStr4.get("retCode") || bodyJsonStr4.get("retCode").toString().equals("200") ){
                
                           }else{
                            return "error";
                           }
					 } catch (Exception e) {
						this.logger.error(SYS_CODE+"转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
						
						return "error";
					}

            }else{
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.queryResult", paramMap.toString());
                map.put("查询不到当前用户",  mapStr);
            }
        }
        // Returns "success" whenever no line received a non-200 code. Skipped lines and lookup
        // failures do not change the result.
        return "success";

    }


}
