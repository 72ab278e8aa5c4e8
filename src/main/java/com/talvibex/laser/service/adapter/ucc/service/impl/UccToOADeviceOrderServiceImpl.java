/*
 * Forwards a send-goods record, which arrives as JSON in an HTTP invoke, to a remote SalesOrder
 * web service inside a SOAP envelope, and reports the outcome as "success" or "false" in the out
 * message's reObj. channelSendMsg parses the record and checks its member code against a cached
 * value. It then gathers two user profiles, a resource good and, through getOcode, an employee,
 * each by an internal router call. From these it builds a HEADER/DETAILS payload out of the
 * device-class goods lines only, posts it to an address read through getUrl, and checks each
 * return_type in the reply. securityEncoder signs outgoing params, securityDecoder verifies a
 * signature on a JSON map result, and handleInvokeId copies a message level from the result before
 * the superclass runs.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.contract.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class UccToOADeviceOrderServiceImpl extends ProxyInvokeSupport{

    /**
     * Prefix for the log keys and for the error codes set on OutMessage in this class, so entries
     * from this adapter can be told apart.
     */
    private static final String SYS_CODE = "http.omns.ucc.UccToOADeviceOrderServiceImpl";

    /**
     * Once the params pass their check, every failure sets reObj to "false" rather than setting an
     * error code. A record that is skipped on purpose returns "success": this happens when its
     * member code does not match the cached one, or when it has no device-class goods. The work
     * runs strictly in order: parse, member check, profile lookups, goods lookup, build rows, then
     * post and parse the reply. Any step that fails stops the request before the post is sent.
     */
    public OutMessage channelSendMsg(InMessage inMessage) {

        if (null == inMessage) {
            // Only the null-message and empty-params cases return an OutMessage carrying an error
            // code; all later exits return a plain "false" or "success".
            return new OutMessage(SYS_CODE + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        String rsp = null;
        Invoke invoke = inMessage.getInvoke();
        Map<String, String> params = invoke.getParams();
        if (null == params || params.isEmpty()) {
            logger.error(SYS_CODE + ".params", params);
            return new OutMessage(SYS_CODE + ".empty", "信息为空");
        }
        InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
        String jsonStr = params.get("SgSendgoodsReDomain");

        if(StringUtils.isBlank(jsonStr)){
            logger.error(SYS_CODE + ".jsonStr:", "jsonStr为空" + jsonStr);
            outMessage.setReObj("false");
            return outMessage;
        }

        // The whole record, including its goods list, comes from the single "SgSendgoodsReDomain"
        // param; an unparseable value yields null and is handled just below.
        SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(jsonStr, SgSendgoodsReDomain.class);

        if(null == sgSendgoodsReDomain){
            logger.error(SYS_CODE + ".salesOrderServices.SgSendgoodsReDomain", "传过来的参数为空，sgSendgoodsReDomain：" + JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
            outMessage.setReObj("false");
            return outMessage;
        }
        // The router service name is only checked for blank and written to the final success log;
        // the request itself goes to salesOrderUrl, which is read from the cache further down.
        String url = invoke.getRouterServiceName();
        if(StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".salesOrderServices.getRouterServiceName", "获取请求地址为空url：" + url);
            outMessage.setReObj("false");
            return outMessage;
        }

        String memberCode = "";
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getTenantCode())){
            // The cache field is "<tenantCode>-UccToFdd-<memberCode>" inside the
            // "DdFalgSetting-key" map, e.g. tenant "T1" and member "M9" give "T1-UccToFdd-M9"; the
            // record goes on only if that entry returns "M9".
            String cacheKey = sgSendgoodsReDomain.getTenantCode().concat("-").concat("UccToFdd").concat("-").concat(sgSendgoodsReDomain.getMemberCode());
            memberCode = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
            if(StringUtils.isBlank(memberCode)){
                logger.error(SYS_CODE + ".salesOrderServices.memberCcode", "缓存memberCode为空！！！memberCode：" + memberCode);
                outMessage.setReObj("false");
                return outMessage;
            }
        }

        // With a blank tenant code no lookup happens and memberCode stays "", so any non-empty
        // member code fails this comparison and the record is reported as "success" without being
        // sent.
        if(!sgSendgoodsReDomain.getMemberCode().equals(memberCode)){
            logger.error(SYS_CODE + ".salesOrderServices.memberCcode", "非云端商品！！！" + memberCode+ "=" + sgSendgoodsReDomain.getMemberCode());
            outMessage.setReObj("success");
            return outMessage;
        }

        //查询客户信息
        Map<String,Object> userInfoMap = new HashMap<>();
        // The profile looked up by memberBcode supplies the customer-side header fields (khsfzh,
        // sf, dz, fddbr, khxm, xfdh, xfsj, crmkhbh); a blank reply or a thrown call ends the
        // request with "false".
        userInfoMap.put("userinfoCode",sgSendgoodsReDomain.getMemberBcode());
        userInfoMap.put("tenantCode",sgSendgoodsReDomain.getTenantCode());
        String memberBUmUserinfoJson = "";
        try {
            memberBUmUserinfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", userInfoMap);
            if(StringUtils.isBlank(memberBUmUserinfoJson)){
                logger.error(SYS_CODE + ".salesOrderServices.MemberBUmUserinfoJson", userInfoMap.toString());
                outMessage.setReObj("false");
                return outMessage;
            }

        }catch (Exception e){
            logger.error(SYS_CODE + ".salesOrderServices.MemberBUmUserinfoJson.e", userInfoMap.toString(), e);
            outMessage.setReObj("false");
            return outMessage;
        }
        UmUserinfo memberBUmUserinfo =  JsonUtil.buildNormalBinder().getJsonToObject(memberBUmUserinfoJson, UmUserinfo.class);

        Map<String,Object> userInfoMapStr = new HashMap<>();
        // The second lookup uses memberCode, and that profile fills the wtdlr, gfzs, gfwz, gfdh,
        // gfmc and gfwtdlr header fields.
        userInfoMapStr.put("userinfoCode",sgSendgoodsReDomain.getMemberCode());
        userInfoMapStr.put("tenantCode",sgSendgoodsReDomain.getTenantCode());
        String memberUmUserinfoJson = "";
        try {
            memberUmUserinfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", userInfoMapStr);
            if(StringUtils.isBlank(memberUmUserinfoJson)){
                logger.error(SYS_CODE + ".salesOrderServices.MemberCUmUserinfoJson", userInfoMapStr.toString());
                outMessage.setReObj("false");
                return outMessage;
            }

        }catch (Exception e){
            logger.error(SYS_CODE + ".salesOrderServices.MemberCUmUserinfoJson.e", userInfoMapStr.toString(), e);
            outMessage.setReObj("false");
            return outMessage;
        }
        UmUserinfo memberCUmUserinfo =  JsonUtil.buildNormalBinder().getJsonToObject(memberUmUserinfoJson, UmUserinfo.class);


        // This map is the one record sent, holding CREATERCODE when an employee is found, DETAILS
        // and HEADER; it is wrapped in a one-element list before serialization.
        Map<String,Object> jsonstrMap = new HashMap<>();

        // sqrq, sqfhrq and yjfhrq all receive the record's creation time formatted with this
        // pattern, so the time of day is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        //获取创建人Ocode
        OrgEmployee orgEmployee = getOcode(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode());


        if(orgEmployee != null){
            jsonstrMap.put("CREATERCODE",orgEmployee.getEmployeeOcode());
        }

        Map<String,Object> header = new HashMap<>();

        header.put("shrdelxdh",sgSendgoodsReDomain.getGoodsReceiptPhone());
        header.put("shrlxfs",sgSendgoodsReDomain.getGoodsReceiptPhone());
        header.put("khsfzh",memberBUmUserinfo.getUserinfoCoid());
        header.put("sqrq", sdf.format(sgSendgoodsReDomain.getGmtCreate()));
        header.put("sf", memberBUmUserinfo.getProvinceCode());
        header.put("dz", memberBUmUserinfo.getCompanyAddress());
        // fddbr starts as the company name and is replaced by userinfoCorp when that is non-blank;
        // the same value goes into both fddbr and khxm.
        String fddbr = memberBUmUserinfo.getUserinfoCompname();
        if(!StringUtils.isBlank(memberBUmUserinfo.getUserinfoCorp())){
            fddbr = memberBUmUserinfo.getUserinfoCorp();
        }
        header.put("fddbr", fddbr);
        header.put("khxm", fddbr);

        header.put("xfdh", memberBUmUserinfo.getUserinfoPhone());
        header.put("xfsj", memberBUmUserinfo.getUserinfoPhone());

        header.put("sqfhrq", sdf.format(sgSendgoodsReDomain.getGmtCreate()));
        header.put("wtdlr", memberCUmUserinfo.getUserinfoCorp());
        header.put("gfzs", memberCUmUserinfo.getCompanyAddress());
        header.put("gfwz", memberCUmUserinfo.getUserinfoEmail());
        header.put("gfdh", memberCUmUserinfo.getUserinfoPhone());
        header.put("gfmc", memberCUmUserinfo.getUserinfoCompname());
        header.put("gfwtdlr", memberCUmUserinfo.getUserinfoCorp());
        header.put("yjfhrq", sdf.format(sgSendgoodsReDomain.getGmtCreate()));

        //收货人
        header.put("shr", sgSendgoodsReDomain.getGoodsReceiptMem());
        //收货地址
        header.put("shdz",sgSendgoodsReDomain.getGoodsReceiptArrdess());
        //发货方式
        header.put("fhfs",sgSendgoodsReDomain.getContractPumode());
        //客户编号优先使用客户的ocode
        if(StringUtils.isNotBlank(memberBUmUserinfo.getUserinfoOcode())){
            header.put("crmkhbh", memberBUmUserinfo.getUserinfoOcode());
        }else{
            header.put("crmkhbh", memberBUmUserinfo.getUserinfoCode());
        }
        if(orgEmployee != null){
            header.put("sqr", orgEmployee.getEmployeeOcode());
        }
        // details maps "DT1", "DT2", ... to one-row lists, while list gathers the same rows so
        // that an empty result can be detected after the loop.
        Map<String,List<Map<String,String>>> details = new HashMap<>();
        List<Map<String,String>> list = new ArrayList<>();

        //存放设备明细
        Map<String,String> ocMap;

        List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList();
        if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error(SYS_CODE + ".sgSendgoodsGoodsDomainList","sgSendgoodsGoodsDomainList:" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomainList) + "sgSendgoodsGoodsDomainList.size()" + (sgSendgoodsGoodsDomainList == null ? 0 : sgSendgoodsGoodsDomainList.size()));
            outMessage.setReObj("false");
            return outMessage;
        }

        // Only the first goods line is used for the resource-goods lookup, and its brand becomes
        // the single "pp" value for the whole order.
        SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain = sgSendgoodsGoodsDomainList.get(0);

        Map<String,Object> rsGoodsMapStr = new HashMap<>();
        Map<String,Object> rsGoodsMap = new HashMap<>();
        rsGoodsMap.put("goodsCode",sgSendgoodsGoodsReDomain.getGoodsCode());
        rsGoodsMap.put("tenantCode",sgSendgoodsGoodsReDomain.getTenantCode());
        // This service takes its query as a JSON string under the key "map", whereas the user
        // lookups above pass their fields directly.
        rsGoodsMapStr.put("map",JsonUtil.buildNonDefaultBinder().toJson(rsGoodsMap));
        String rsResourceGoodsStr = null;
        try {
            rsResourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", rsGoodsMapStr);
        }catch (Exception e){
            logger.error(SYS_CODE + ".salesOrderServices.rsResourceGoodsStr.e", rsGoodsMapStr.toString(), e);
            outMessage.setReObj("false");
            return outMessage;
        }
        // A blank reply and an unparseable reply both give null, and either one ends the request
        // with "false".
        RsResourceGoodsReDomain rsResourceGoodsReDomain = StringUtils.isBlank(rsResourceGoodsStr) ? null : JsonUtil.buildNonDefaultBinder().getJsonToObject(rsResourceGoodsStr, RsResourceGoodsReDomain.class);
        if(null == rsResourceGoodsReDomain){
            logger.error(SYS_CODE + ".salesOrderServices.rsResourceGoodsReDomain", rsGoodsMapStr.toString());
            outMessage.setReObj("false");
            return outMessage;
        }

        String brandName = rsResourceGoodsReDomain.getBrandName();
        // pp is set to "" when the brand is blank, so the key is present in the header in both
        // cases.
        if(!StringUtils.isBlank(brandName)){
            header.put("pp", brandName);
        }else{
            header.put("pp", "");
        }
        int i = 1;

        //记录总金额
        BigDecimal sumPrice = new BigDecimal(0);
        // The class code of every line, device or not, is collected here, but only for the log
        // written when no device rows are found.
        List<String> sgclasscodeList = new ArrayList<>();
        String deviceClassTreeName = "";
        // The device class list is read again for each line, using that line's own tenantCode. If
        // the list is blank for any line, the whole request stops with "false", even when earlier
        // lines already matched.
        for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsGoodsDomainList){
            //只选取设备分类的商品，设备分类编码从数据字典按租户获取
            deviceClassTreeName = getUrl(sgSendgoodsGoodsDomain.getTenantCode(),"rsClasstrees","deviceClassTreeName");

            logger.error(SYS_CODE + ".deviceClassTreeName","==================deviceClassTreeName:" + deviceClassTreeName);
            if(StringUtils.isBlank(deviceClassTreeName)){
                logger.error(SYS_CODE + ".getUrl","数据字典中获取分类名称deviceClassTreeName:" + deviceClassTreeName + ",传入参数:" + sgSendgoodsGoodsDomain.getTenantCode() + "-rsClasstrees-deviceClassTreeName" );
                outMessage.setReObj("false");
                return outMessage;
            }

            // The setting holds hyphen-separated class codes, e.g. "C01-C02" splits to
            // ["C01","C02"], and a line whose classtreeCode is "C02" counts as a device.
            String[] deviceClassTreeNameArray = deviceClassTreeName.split("-");
            // flag starts true and is set to false on a match, so the row below is built when flag
            // is false.
            Boolean flag = true;

            sgclasscodeList.add(sgSendgoodsGoodsDomain.getClasstreeCode());
            for(String deviceClassTreeNameStr : deviceClassTreeNameArray){
                if(sgSendgoodsGoodsDomain.getClasstreeCode().equals(deviceClassTreeNameStr)){
                    flag = false;
                    break;
                }
            }

            if (!flag) {
                ocMap = new HashMap<>();
                ocMap.put("pm",sgSendgoodsGoodsDomain.getGoodsName() + sgSendgoodsGoodsDomain.getGoodsSpec());

                BigDecimal contractGoodsPrice = null;

                // This try covers every numeric getter used for the row; if any amount or price is
                // missing, an exception is thrown and caught below, the raw values are logged, and
                // the request ends with "false".
                try{
                    ocMap.put("shl",sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().toString());
                    //如果不为空，设置为对应单位
                    String dw = "台";
                    if(!StringUtils.isBlank(sgSendgoodsGoodsDomain.getPartsnameNumunit())){
                        dw = sgSendgoodsGoodsDomain.getPartsnameNumunit();
                    }
                    ocMap.put("dw",dw);

                    // Prices are cut to three decimals toward zero, e.g. 88.88895 becomes 88.888.
                    // The same truncated price is used for xsjrmb, zhehj and the derived fields
                    // that follow.
                    contractGoodsPrice = sgSendgoodsGoodsDomain.getContractGoodsPrice().setScale(3, RoundingMode.DOWN);

                    if (contractGoodsPrice == null) {
                        logger.error(SYS_CODE + ".contractGoodsPrice","价格为空！！！contractGoodsPrice:" + contractGoodsPrice);
                        outMessage.setReObj("false");
                        return outMessage;
                    }else{
                        ocMap.put("xsjrmb", contractGoodsPrice.toString());
                    }

                    // zhk is contractGoodsMoney minus the truncated price, e.g. 100 - 88.888 =
                    // 11.112, itself truncated to three decimals.
                    ocMap.put("zhk",sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(contractGoodsPrice).setScale(3, RoundingMode.DOWN).toString());
                    ocMap.put("zhehj",contractGoodsPrice.toString());
                    // zhjrmb is the truncated unit price times the send amount, e.g. 88.888 x 2 =
                    // 177.776.
                    ocMap.put("zhjrmb",contractGoodsPrice.multiply(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()).setScale(3, RoundingMode.DOWN).toString());
                    ocMap.put("cbjyg",sgSendgoodsGoodsDomain.getPricesetAsprice().setScale(3, RoundingMode.DOWN).toString());
                    // lyyg subtracts the untruncated pricesetAsprice from contractGoodsMoney and
                    // truncates only the difference, while cbjyg shows the truncated
                    // pricesetAsprice.
                    ocMap.put("lyyg",sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(sgSendgoodsGoodsDomain.getPricesetAsprice()).setScale(3, RoundingMode.DOWN).toString());
                    ocMap.put("sbtsyq",sgSendgoodsGoodsDomain.getMemo());
                    //设置总金额
                    sumPrice = sumPrice.add(contractGoodsPrice);

                    logger.debug(SYS_CODE + ".ocMap:",ocMap.toString());
                }catch (Exception e){
                    logger.error(SYS_CODE + ".BigDecimal.","参数异常!!!!contractGoodsPrice:" + contractGoodsPrice+ "," + "contractGoodsMoney:"+sgSendgoodsGoodsDomain.getContractGoodsMoney()+ ",goodsCamount" + sgSendgoodsGoodsDomain.getGoodsCamount() + ",SendgoodsGoodsCamount:" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount() + ",PricesetAsprice:" + sgSendgoodsGoodsDomain.getPricesetAsprice());
                    outMessage.setReObj("false");
                    return outMessage;
                }


                ocMap.put("hh", sgSendgoodsGoodsDomain.getSkuNo());
                list.add(ocMap);
                List<Map<String,String>> dtList = new ArrayList<>();
                dtList.add(ocMap);
                // Each device row is also stored under its own DT key as a one-element list, which
                // is the form DETAILS is sent in.
                details.put("DT"+i,dtList);
                i++;
            }
        }

        // Goods lines that contain no device class are not treated as an error, so the request
        // reports "success" without calling the remote service.
        if (ListUtil.isEmpty(list)) {
            logger.error(SYS_CODE + ".salesOrderServices","没有设备数据！！！商品分类code："+ sgclasscodeList + ",缓存设置分类code" + deviceClassTreeName);
            outMessage.setReObj("success");
            return outMessage;
        }

        //合计大写
        header.put("hjdx", sgSendgoodsReDomain.getGoodsMoney());
        //实付金额
        header.put("sfdj", sgSendgoodsReDomain.getGoodsMoney());
        //预扣
        header.put("yk", "");
        //实付金额
        header.put("yfje", sgSendgoodsReDomain.getGoodsMoney());
        //销售单号添加
        header.put("ywlczyzd", sgSendgoodsReDomain.getContractBillcode());

        jsonstrMap.put("DETAILS",details);

        jsonstrMap.put("HEADER",header);

        List<Map<String,Object>> jsonstrList = new ArrayList<>();

        jsonstrList.add(jsonstrMap);

        String jsonstr = JsonUtil.buildNonDefaultBinder().toJson(jsonstrList);

        logger.error(SYS_CODE + ".salesOrderServices.jsonstr",jsonstr);
        // The payload travels as text inside sal:jsonstr, so only the JSON string is escaped; the
        // envelope tags are written literally.
        StringBuffer template = new StringBuffer();
        template.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sal=\"http://localhost/services/SalesOrder\">");
        template.append("   <soapenv:Header/>");
        template.append("       <soapenv:Body>");
        template.append("             <sal:salesOrderServices>");
        template.append("                     <sal:jsonstr>");
        // "&" must be replaced first; doing it after "<" would turn the new "&lt;" into
        // "&amp;lt;". For example, A<B&C becomes A&lt;B&amp;C.
        template.append(jsonstr.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        template.append("                     </sal:jsonstr>");
        template.append("             </sal:salesOrderServices>");
        template.append("    </soapenv:Body>");
        template.append("</soapenv:Envelope>");

        logger.error(SYS_CODE + ".jsonstr","jsonstr:" + jsonstr );

        //传xml参数进行调用OA系统
        String xmlStr = null;

        //获取请求地址
        String salesOrderUrl = getUrl(sgSendgoodsReDomain.getTenantCode(),"OA","SalesOrder");
        if(StringUtils.isBlank(salesOrderUrl)){
            logger.error(SYS_CODE + ".getUrl","获取请求地址为空！！！salesOrderUrl:" + salesOrderUrl + ",传入参数:" + sgSendgoodsReDomain.getTenantCode() + "-OA-SalesOrder" );
            outMessage.setReObj("false");
            return outMessage;
        }

        try {
            xmlStr = WebUtils.doPostByXml(salesOrderUrl,template.toString(),1000, 1000, null);
            // An empty reply is treated the same as a failed post.
            if(StringUtils.isBlank(xmlStr)){
                logger.error(SYS_CODE + "xmlStr:", "xmlStr为空,template：" + template + ",请求地址salesOrderUrl：" + salesOrderUrl);
                outMessage.setReObj("false");
                return outMessage;
            }
        }catch (Exception e){
            logger.error(SYS_CODE + "xmlStr:", "销售订单请求异常，请求参数template：" + template + "请求地址url:" + salesOrderUrl, e);
            outMessage.setReObj("false");
            return outMessage;
        }

        Document doc = null;
        //解析返回的xml字符串
        try {
            SAXReader reader = new SAXReader();
            // This feature makes the parser reject any reply that contains a DOCTYPE declaration;
            // such replies end up in the catch below and yield "false".
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
        } catch (DocumentException | SAXException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常", e);
            outMessage.setReObj("false");
            return outMessage;
        }

        // The reply is expected to nest as Body, then salesOrderServicesResponse, then out. Body
        // is serialized to JSON and read back so that its children can be read as string maps.
        Map<String, Object> map = XmlUtils.Dom2Map(doc);

        //获取Body返回数据
        Object body = map.get("Body");
        //转换成JSon字符串
        String bodyJsonStr = JsonUtil.buildNormalBinder().toJson(body);
        //转换map
        Map<String, Map<String, String>> JsonStr = (Map) JsonUtil.buildNormalBinder().getJsonToMap(bodyJsonStr, String.class, Map.class);
        // A reply without salesOrderServicesResponse, or whose Body does not convert to a map,
        // ends the request here.
        Map<String, String> salesOrderServicesResponse = null == JsonStr ? null : JsonStr.get("salesOrderServicesResponse");
        if(null == salesOrderServicesResponse){
            logger.error(SYS_CODE + ".salesOrderServices.salesOrderServicesResponse", "返回结果格式异常xmlStr：" + xmlStr);
            outMessage.setReObj("false");
            return outMessage;
        }
        String outStr = salesOrderServicesResponse.get("out");

        //转换成list形式
        JSONArray jsonObjects = JSONArray.json2array(outStr);
        for(JSONObject jsonObject : jsonObjects){
            String return_type = (String) jsonObject.get("return_type");
            String return_message = (String) jsonObject.get("return_message");
            if(!return_type.equals("S")){
                logger.error(SYS_CODE + "salesOrderServices.xmlStr" , return_message + "请求参数：" + jsonstr);
                outMessage.setReObj("false");
                return outMessage;
            }
        }

        logger.error(SYS_CODE + ".salesOrderServices.xmlStr" , xmlStr);

        logger.error(SYS_CODE + ".salesOrderServices.success" , "请求参数:" + template.toString() + "，请求地址url:" + url + "返回结果xmlStr：" + xmlStr + "，请求sgSendgoodsReDomain：" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain));

        // This point is reached only after each returned element has reported "S".
        outMessage.setReObj("success");
        return outMessage;
    }

    /**
     * Leaves the invoke unsigned when it has no params. Otherwise it builds the sign content from
     * those params with AuthUtil.getSignCheckContentV1, and stores the result of AuthUtil.sendAuth
     * as the invoke's sign.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(params);
        // 发送密码解密，返回加签结果
        String sign = AuthUtil.sendAuth(inMessage, plainText);
        inMessage.getInvoke().setSign(sign);

    }

    /**
     * Checks a result only when reObj is a map JSON string with at least one entry; a null reObj,
     * any other string, or an empty map leaves the out message untouched. The signed content is
     * rebuilt from the whole result map with the same method securityEncoder uses. When the check
     * fails, reObj is cleared and the message carries SYS_CODE + ".sign".
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (outMessage == null || inMessage == null) {
            return;
        }
        Map<String, String> resultMap = null;
        if (outMessage.getReObj() == null) {
            return;
        } else {
            String resultJson = outMessage.getReObj().toString();
            if (!StringUtils.isMapJson(resultJson)) {
                return;
            }
            resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        }
        if (MapUtil.isEmpty(resultMap)) {
            return;
        }
        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)) {
            logger.error(SYS_CODE, "securityDecoder sign is null");
            // A missing sign is judged by returnAuthCheck with null content and sign; the result
            // is cleared only when that call returns false, so a missing sign can still be
            // accepted.
            if (!AuthUtil.returnAuthCheck(inMessage, null, null)) {
                outMessage.setReObj(null);
                outMessage.setErrorCode(SYS_CODE + ".sign");
                outMessage.setMsg("返回签名为空");
            }
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
        if (!checkFlag) {
            logger.error(SYS_CODE, "validate sign fail plainTest " + plainText);
            outMessage.setReObj(null);
            outMessage.setErrorCode(SYS_CODE + ".sign");
            outMessage.setMsg("验签失败");
        }

    }

    /**
     *  根据租户编码、字段编码、分类获取数据字典
     * @param tenantCode 租户编码
     * @param flagSettingType 字段编码
     * @param flagSettingCode 分类
     * @return 分类
     */
    private String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
        //缓存中的数据根据租户id设置和字段编码
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            // A null return lets each caller's blank check treat a missing argument the same way
            // as a missing cache entry.
            return null;
        }
        // The field joins the three parts with hyphens, e.g. "T1-rsClasstrees-deviceClassTreeName"
        // or "T1-OA-SalesOrder", inside the "DdFalgSetting-key" map, the same map the member-code
        // check reads.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    /**
     * When the result is a map JSON string that parses to an EsbReBean carrying an invokeId, that
     * invokeId's message level is copied onto the incoming invokeId before the superclass handling
     * runs; any other result goes straight to the superclass.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage){
        //获取交易信息
        Object reObject = outMessage.getReObj();
        if(reObject != null){
            String objectJson = reObject.toString();
            //校验是否为map json格式
            if(StringUtils.isMapJson(objectJson)){
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, new Class[]{String.class});
                if(null != jrb && null != jrb.getInvokeId()){
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        super.handleInvokeId(inMessage,outMessage);
    }

    /**
     * 根据用户Code和租户获取对应业务员的员工信息
     */
    public OrgEmployee getOcode(String memberBcode, String tenantCode){
        //获取创建人Ocode
        //通过客户编号获取对应加盟顾问
        Map<String,Object> inventoryMap = new HashMap<>();
        // The lookup runs in two steps: the customer relation page is queried by userinfoCode and
        // tenantCode, and then the employee named by the first relation is fetched. A blank reply,
        // a thrown call or an empty relation list at any step returns null.
        inventoryMap.put("userinfoCode",memberBcode);
        inventoryMap.put("tenantCode",tenantCode);
        Map<String,Object> RinventoryMap = new HashMap<>();
        // As with the resource-goods lookup, the page query takes its filter as a JSON string
        // under the key "map".
        RinventoryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(inventoryMap));

        String QueryResultJson = "";
        try {
            QueryResultJson = (String) getInternalRouter().inInvoke("ct.custrel.queryCustrelPage", RinventoryMap);
            if(StringUtils.isBlank(QueryResultJson)){
                logger.error(SYS_CODE + ".getOcode.queryCustrelPage", "分页查询业务员和加盟顾问关系为空！！！传参inventoryMap：" + inventoryMap);
                return null;
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".getOcode.queryCustrelPage.e", "调用异常queryCustrelPage，传入参数inventoryMap：" + inventoryMap , e);
            return null;
        }
        // Parsing with the raw QueryResult class carries no element type, so the list is
        // serialized again and read back as CtCustrel objects.
        QueryResult<CtCustrel> queryResult = JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
        List<CtCustrel> custrelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), CtCustrel.class);
        if(ListUtil.isEmpty(custrelList)){
            logger.error(SYS_CODE + ".getOcode.custrelList", custrelList == null ? 0 : custrelList.size());
            return null;
        }
        // When several relations exist, only the first in the returned page is used.
        CtCustrel ctCustrel = custrelList.get(0);
        //获取业务员对应的员工信息
        Map<String,Object> queryEmpMap = new HashMap<>();
        queryEmpMap.put("employeeCode",ctCustrel.getEmployeeCode());
        queryEmpMap.put("tenantCode",tenantCode);

        String orgEmployeeJson = "";
        try {
            orgEmployeeJson = (String) getInternalRouter().inInvoke("org.employee.getEmployeeByCode", queryEmpMap);
            if(StringUtils.isBlank(orgEmployeeJson)){
                logger.error(SYS_CODE + ".getOcode.orgEmployeeJson", "根据员工code和租户查询员工为空！！！orgEmployeeJson:" + orgEmployeeJson + "传入参数employeeCode：" + ctCustrel.getEmployeeCode() + ",tenantCode:" + tenantCode);
                return null;
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".getOcode.OrgEmployeeauJson.e","调用getEmployeeByCode异常！！！,传入参数employeeCode：" + ctCustrel.getEmployeeCode() + ",tenantCode:"+ tenantCode,e);
            return null;
        }
        OrgEmployee orgEmployee = JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeJson, OrgEmployee.class);
        return orgEmployee;
    }

    public static void main(String[] args){
        UmUser umUser = null;
        String userPhone = umUser.getUserPhone();
        System.out.println(userPhone);
        System.out.println("=================");
    }

}
