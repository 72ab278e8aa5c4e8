/*
 * Forwards one shipment record to an external sales-order endpoint and reports the outcome as
 * "success" or "false". channelSendMsg parses the shipment JSON from the invoke params, loads the
 * member's user info and syncs the member through uccToSapService. It then has getSendSapJson
 * build the order payload, gets a token from loginGetToken, and posts the payload to the URL named
 * by the invoke. getSendSapJson gathers the rest of the header data through internal-router
 * queries and helpers (getUmUserInfo, getOcode, getAddressStr), then wraps header, expense and
 * item lines into two message objects. securityEncoder signs outgoing params, securityDecoder
 * checks the signature on map-shaped replies, and handleInvokeId copies the reply's message level
 * back onto the request. Both collaborators must be injected through their setters before
 * channelSendMsg runs, because it calls them without a null check.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.adapter.ucc.entity.MessageOne;
import com.talvibex.laser.service.adapter.ucc.entity.MessageProduct;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.adapter.ucc.model.Ordr;
import com.talvibex.laser.service.adapter.ucc.model.Rdr;
import com.talvibex.laser.service.adapter.ucc.model.Rdr3;
import com.talvibex.laser.service.adapter.ucc.model.SeMerchandisepush;
import com.talvibex.laser.service.user.model.UmAddress;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.ucc.service.LoginGetToken;
import com.talvibex.laser.service.adapter.ucc.service.UccToSapService;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UccToSapsalesOrderServiceImpl extends ProxyInvokeSupport {
    /**
     * Prefix used for every log key and for error codes such as sys_code+".empty" and
     * sys_code+".sign".
     */
    private static final String sys_code ="http.omns.ucc.UccToSapsalesOrderServiceImpl";
    /**
     * Supplies the bearer token for the outbound post; channelSendMsg needs it set before the
     * first call.
     */
    private LoginGetToken loginGetToken;
    /**
     * Performs the member sync that must return state "success" before any order is built.
     */
    private UccToSapService uccToSapService;

    public void setLoginGetToken(LoginGetToken loginGetToken) {
        this.loginGetToken = loginGetToken;
    }

    public void setUccToSapService(UccToSapService uccToSapService) {
        this.uccToSapService = uccToSapService;
    }

    /**
     * Runs every step in a fixed order and stops at the first failure. Failures do not all report
     * the same way: some set reObj to "false", while others set only msg and leave reObj unset. A
     * caller must therefore check both fields. Only a reply with a blank ErrMSG sets reObj to
     * "success".
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        // A null message gets a fresh OutMessage carrying the code sys_code+".empty" instead of an
        // exception.
        if(null == inMessage) {
            return new OutMessage(sys_code+".empty","信息为空");
        }
        OutMessage outMessage = new OutMessage();
        Invoke invoke = inMessage.getInvoke();
        Map<String, String> params = invoke.getParams();
        // Null or empty params skip all processing and fall to the else branch, which returns
        // reObj "false".
        if (null != params && !params.isEmpty()) {
            // 公用入方解析
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

            // The whole shipment, including its goods lines, arrives as one JSON string under the
            // param key "SgSendgoodsReDomain".
            String jsonStr = params.get("SgSendgoodsReDomain");
            if (StringUtils.isBlank(jsonStr)) {
                logger.error(sys_code + ".jsonStr", jsonStr);
                outMessage.setReObj("false");
                return outMessage;
            }
            SgSendgoodsReDomain sgSendgoodsReDomain = (SgSendgoodsReDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(jsonStr, SgSendgoodsReDomain.class);
            logger.debug(sys_code+"jsonStr covert domain",sgSendgoodsReDomain );
            if (null == sgSendgoodsReDomain) {
                logger.error(sys_code + ".SgSendgoodsReDomain", "传过来的参数为空，sgSendgoodsReDomain：" + JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
                outMessage.setReObj("false");
                return outMessage;
            }
            // Loads user info by the member's memberBcode within the tenant; the result feeds the
            // member sync and is passed on to getSendSapJson.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("userinfoCode", sgSendgoodsReDomain.getMemberBcode());
            paramMap.put("tenantCode", sgSendgoodsReDomain.getTenantCode());
            String userinfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", paramMap);
            UmUserinfo userinfo = JsonUtil.buildNonNullBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
            if (userinfo == null) {
                logger.error(sys_code + ".getUserinfoByUserCode", "查询用户信息为空！！！userInfo:" + userinfo + "," + "传入参数paramMap：" + paramMap);
                outMessage.setMsg("false");
                return outMessage;
            }
            // The sync receives only a minimal UmUser carrying the phone and user code copied from
            // userinfo, together with the full userinfo.
            UmUser umUser = new UmUser();
            umUser.setUserPhone(userinfo.getUserinfoPhone());
            umUser.setUserPcode(userinfo.getUserinfoCode());
            String memberCreatResult = uccToSapService.memberCreat(umUser, userinfo);
            if (StringUtils.isBlank(memberCreatResult)) {
                logger.error(sys_code + ".memberCreat", "调用会员同步返回为空！！！memberCreatResult:" + memberCreatResult + "," + "传入参数userinfo：" + JsonUtil.buildNonNullBinder().toJson(userinfo)+",umUser:"+JsonUtil.buildNonNullBinder().toJson(umUser));
                outMessage.setMsg("false");
                return outMessage;
            }
            // The sync reply is read as a flat string map, and only a "state" value of exactly
            // "success" lets the order continue.
            Map<String, Object> jsonMap = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(memberCreatResult, String.class, String.class);
            String state = (String) jsonMap.get("state");
            if (!"success".equals(state)) {
                logger.error(sys_code + ".memberCreat.json", "会员同步失败！返回结果jsonMap:" + jsonMap);
                outMessage.setMsg("false");
                return outMessage;

            }


            // The endpoint is not fixed here; it is whatever router service name the incoming
            // invoke carries.
            String url = invoke.getRouterServiceName();
            // A null or empty map covers every abort inside getSendSapJson: missing user info, no
            // branch id, or a goods line that failed in its numeric block.
            Map<String, Object> covertMap = getSendSapJson(sgSendgoodsReDomain, userinfo, null);
            if (covertMap == null || covertMap.size() == 0) {
                logger.error(sys_code + ".getSendSapJson", "封装的参数covertMap：" + covertMap);
                outMessage.setMsg("false");
                return outMessage;
            }
            // The token is fetched only after the payload is built, so a payload failure never
            // triggers a login.
            String token = loginGetToken.login();
            if (StringUtils.isBlank(token)) {
                logger.error(sys_code + ".loginGetToken", "获取的结果token：" + token);
                outMessage.setMsg("false");
                return outMessage;
            }
            String result = "";
            logger.error(sys_code + ".covertMap.json", "covertMap" + covertMap);
            try {
                // Passes 10000 for both timeout arguments of doPostByJson; a blank reply counts as
                // a failure, just like an exception.
                result = WebUtils.doPostByJson(url, covertMap, 10000, 10000, token);
                if (StringUtils.isBlank(result)) {
                    logger.error(sys_code + ".doPostByJson", "获取的结果result：" + result + "，请求参数:" + JsonUtil.buildNonDefaultBinder().toJson(covertMap) + "，请求地址url:" + url + "，请求token：" + token + "，请求sgSendgoodsReDomain：" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain));
                    outMessage.setMsg("false");
                    return outMessage;
                }
            } catch (Exception e) {
                // Any exception from the post is logged with the full request context and ends
                // with a message text that differs from the "false" used on the other failure
                // paths.
                logger.error(sys_code + "调用异常！！！", "请求异常！！！请求参数:" + JsonUtil.buildNonDefaultBinder().toJson(covertMap) + "，请求地址url:" + url + ","
                         + "请求token：" + token + "，请求sgSendgoodsReDomain：" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain),e);
                outMessage.setMsg("异常");
                return outMessage;
            }
            // The reply must parse into a string map; a null map is reported through reObj
            // "false".
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, String.class);
            if(null == jsonToMap){
                logger.error(sys_code + ".jsonToMap", "返回结果解析为空result：" + result);
                outMessage.setReObj("false");
                return outMessage;
            }

            // Success is the absence of an error, not an explicit flag. For example {"ErrMSG":""}
            // or a reply with no ErrMSG key yields "success", while {"ErrMSG":"x"} yields "false".
            if(StringUtils.isBlank(jsonToMap.get("ErrMSG"))){
                logger.error(sys_code + ".success", "请求参数:" + JsonUtil.buildNonDefaultBinder().toJson(covertMap) + "，请求地址url:" + url + "返回结果result：" + result + "，请求sgSendgoodsReDomain：" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain));
                outMessage.setReObj("success");
                return  outMessage;
            }
            logger.error(sys_code +"ErrMSG" ,"请求参数:"+JsonUtil.buildNonDefaultBinder().toJson(covertMap)+"返回结果result"+jsonToMap.get("ErrMSG"));
            outMessage.setReObj("false");
            return outMessage;


        } else {
            logger.error(sys_code + ".params", params);
            outMessage.setReObj("false");
            return outMessage;
        }
    }


    /**
     * Splits the receipt address on commas and maps the first three segments to province, city and
     * district keys. For "A,B,C,D" this gives U_Province=A, U_City=B, U_District=C, and D is
     * ignored. Fewer than three segments, or a blank input, yield an empty map.
     */
    private Map<String, String> getAddressStr(String goodsReceiptArrdess) {
        Map<String, String> mapStr = new HashMap<>();

        if(StringUtils.isNotBlank(goodsReceiptArrdess)){
            String[] idStr = goodsReceiptArrdess.split(",");
            // 需要省、市、区三段
            if(null != idStr && idStr.length > 2){
                mapStr.put("U_Province", idStr[0]);
                mapStr.put("U_City", idStr[1]);
                mapStr.put("U_District", idStr[2]);
            }
        }

        return mapStr;
    }

    /**
     * 从地址库中根据收货人电话查询收货人收货地址集合，循环此集合，判断循环的数据中是否含有老的省市区字段，如果有封装新的省市区。
     * @param  sgSendgoodsReDomain
     * @return  newaddress 新的省市县地址拼接。
     */
    private String getAddress(SgSendgoodsReDomain sgSendgoodsReDomain) {
        // The page query takes its filter as a JSON string under the key "map", so the inner
        // filter map is serialized first.
        Map<String, Object> queryAddressPageMap = new HashMap<>();
        Map<String, Object> queryAddressPageMapStr = new HashMap<>();
        queryAddressPageMapStr.put("addressPhone", sgSendgoodsReDomain.getGoodsReceiptPhone());
        queryAddressPageMapStr.put("tenantCode", sgSendgoodsReDomain.getTenantCode());
        queryAddressPageMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryAddressPageMapStr));
        //从用户中心查询收货人地址
        String queryAddressPageResult = "";
        try {
            // A blank result or a failed call falls back to the receipt address unchanged.
            queryAddressPageResult = (String) getInternalRouter().inInvoke("um.address.queryAddressPage",queryAddressPageMap);
            if(StringUtils.isBlank(queryAddressPageResult)){
                logger.error(sys_code+".getAddress.queryAddressPage","查询为空！！！queryAddressPageResult:"+queryAddressPageResult);
                return sgSendgoodsReDomain.getGoodsReceiptArrdess();
            }
        }catch (Exception e){
            logger.error(sys_code+".getAddress.queryAddressPage.e","查询为空！！！queryAddressPageResult:"+queryAddressPageResult,e);
            return sgSendgoodsReDomain.getGoodsReceiptArrdess();
        }
        SupQueryResult<UmAddress> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryAddressPageResult, SupQueryResult.class);
        // Re-serializing the list and reading it back turns the generically bound entries into
        // UmAddress objects.
        List<UmAddress> umAddressesList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),UmAddress.class);
        // 判断如果存在老的省市县字段，就封装新的省市县地址，如果不存在省市县字段，就返回老的省市县地址
        for (UmAddress umAddress: umAddressesList) {
         // The first stored address whose area name occurs anywhere in the receipt address wins.
         // Its result joins province, city and area with no separator, for example "P"+"C"+"A"
         // gives "PCA".
         if(sgSendgoodsReDomain.getGoodsReceiptArrdess().contains(umAddress.getAreaName())){
           return umAddress.getProvinceName() + umAddress.getCityName() + umAddress.getAreaName();
            }
        }
        logger.error(sys_code+".getAddress.queryAddressPage","没有匹配的地址umAddressesList:"+umAddressesList);
        return sgSendgoodsReDomain.getGoodsReceiptArrdess();
    }

    /**
     * Builds the order as one ORDR header, zero or one RDR3 expense line, and one RDR1 line per
     * goods item. It returns null whenever a required piece is missing, so the caller cannot tell
     * which step failed.
     */
    private Map<String, Object> getSendSapJson(SgSendgoodsReDomain sgSendgoodsReDomain, UmUserinfo userinfo, String address) {
        SeMerchandisepush seMerchandisepush = new SeMerchandisepush();
        Ordr ordr = new Ordr();
        ordr.setNumAtCard(sgSendgoodsReDomain.getSendgoodsCode());
        ordr.setU_DocNum(sgSendgoodsReDomain.getContractBillcode());
        // gmtCreate must be non-null, since SimpleDateFormat.format throws on null. The same
        // instant is written twice: DocDate as yyyy-MM-dd and DocDueDate as yyyyMMdd.
        Date gmtCreate = sgSendgoodsReDomain.getGmtCreate();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        ordr.setDocDate(df.format(gmtCreate));
        SimpleDateFormat dff = new SimpleDateFormat("yyyyMMdd");
        ordr.setDocDueDate(dff.format(gmtCreate));

        // The category defaults to "14" and becomes "16" only when the contract type equals "55".
        ordr.setU_Contract_categor("14");
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractType()) && "55".equals(sgSendgoodsReDomain.getContractType())){
            ordr.setU_Contract_categor("16");
        }
        // Reloads the member through the model lookup rather than reusing the userinfo argument;
        // the card code and card name come from this copy.
        UmUserinfo umUserInfo = getUmUserInfo(sgSendgoodsReDomain);
        if(umUserInfo == null){
            logger.error(sys_code+ ".getSendSapJson.getUmUserInfo:","umUserInfo:"+umUserInfo);
            return null;
        }
        // CardCode prefers the user's Ocode and falls back to the user code.
        if(StringUtils.isNotBlank(umUserInfo.getUserinfoOcode())){
            ordr.setCardCode(umUserInfo.getUserinfoOcode());
        }else{
            ordr.setCardCode(umUserInfo.getUserinfoCode());
        }
        // CardName prefers the corporate name and falls back to the phone number.
        if(StringUtils.isBlank(umUserInfo.getUserinfoCorp())){
            ordr.setCardName(umUserInfo.getUserinfoPhone());
        }else{
            ordr.setCardName(umUserInfo.getUserinfoCorp());
        }
        // The salesperson lookup is optional. With no employee, U_EmpName stays unset; otherwise
        // it takes the employee name, or the employee Ocode when the name is blank.
        OrgEmployee orgEmployee = getOcode(sgSendgoodsReDomain.getMemberBcode(),sgSendgoodsReDomain.getTenantCode());
        if(orgEmployee != null){
            if(StringUtils.isNotBlank(orgEmployee.getEmployeeName())){
                ordr.setU_EmpName(orgEmployee.getEmployeeName());
            }else{
                ordr.setU_EmpName(orgEmployee.getEmployeeOcode());
            }
        }
        Map<String, Object> mapSt = new HashMap<>();
        Map<String, Object> mapStrs = new HashMap<>();
        mapStrs.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
        mapStrs.put("tenantCode",sgSendgoodsReDomain.getTenantCode());
        mapSt.put("map",JsonUtil.buildNonDefaultBinder().toJson(mapStrs));
        String coCorderStr = "";
        // A failed contract-order query is only logged, and coCorderStr stays empty. When that
        // binds to null, the list is null and U_SecoOper is simply not set.
        try{
            coCorderStr= (String) getInternalRouter().inInvoke("co.corder.queryCorderPage", mapSt);
        }catch (Exception e){
            logger.error(sys_code+".co.corder.queryCorderPage","查询操作员异常！！！map:"+mapSt.toString(),e);
        }
        SupQueryResult<CoCorder> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(coCorderStr, SupQueryResult.class);
        List<CoCorder> coCorderList = null == supQueryResult ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),CoCorder.class);
        if(ListUtil.isNotEmpty(coCorderList)){
            // Only the first matching contract order supplies the operator nickname.
            ordr.setU_SecoOper(coCorderList.get(0).getUserNickname());
        }
        ordr.setU_CntName(sgSendgoodsReDomain.getGoodsReceiptMem());
        ordr.setU_Phone(sgSendgoodsReDomain.getGoodsReceiptPhone());
        // Address2 joins receiver, phone and full address with commas, for example "R,P,A".
        ordr.setAddress2(sgSendgoodsReDomain.getGoodsReceiptMem()+","+sgSendgoodsReDomain.getGoodsReceiptPhone()+","+sgSendgoodsReDomain.getGoodsReceiptArrdess());

        if (StringUtils.isNotBlank(userinfo.getUserinfoCorp())) {
            ordr.setComments(sgSendgoodsReDomain.getMemo());

        } else {
            ordr.setComments(sgSendgoodsReDomain.getMemo());
        }

        // goodsMoney must be non-null. Rounding is half-down at two places: 12.345 becomes 12.34
        // because a tie goes down, and 12.346 becomes 12.35.
        ordr.setDocTotal(sgSendgoodsReDomain.getGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN));
        ordr.setU_TransWey(sgSendgoodsReDomain.getContractPumode());
        // Contract type "55" overrides the transport mode taken from the contract with "1".
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractType()) && "55".equals(sgSendgoodsReDomain.getContractType())){
            ordr.setU_TransWey("1");
        }


        String bplid="";
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getTenantCode())){
             // The branch id is read from the cached map "DdFalgSetting-key" under
             // tenant-UccToSap-memberCode; tenant "T1" and member "M9" give the key
             // "T1-UccToSap-M9". memberCode must be non-null here, since String.concat throws on
             // null.
             String cacheKey = sgSendgoodsReDomain.getTenantCode().concat("-").concat("UccToSap").concat("-").concat(sgSendgoodsReDomain.getMemberCode());
             bplid = SupDisUtil.getMap("DdFalgSetting-key", cacheKey );
            ordr.setBPL_IDAssignedToInvoice(bplid);
        }
        // This runs after the cache lookup, so contract type "55" always ends with branch id "3",
        // whatever the cache held.
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractType()) && "55".equals(sgSendgoodsReDomain.getContractType())){
            ordr.setBPL_IDAssignedToInvoice("3");
        }

        // No branch id means no payload at all; the null return makes channelSendMsg stop before
        // logging in.
        if(StringUtils.isBlank(ordr.getBPL_IDAssignedToInvoice())){
            logger.error(sys_code+".bPL_IDAssignedToInvoice","没有匹配的供应商！！！MemberCname:"+sgSendgoodsReDomain.getMemberCname()+",bPL_IDAssignedToInvoice:"+ordr.getBPL_IDAssignedToInvoice());
            return null;
        }


        // 封装省市区
        Map<String, String> addressStr = getAddressStr(sgSendgoodsReDomain.getGoodsReceiptArrdess());
        // Each of the three address parts is copied only when it is non-blank, so a short address
        // leaves all three unset.
        if (MapUtil.isNotEmpty(addressStr)) {
            if(StringUtils.isNotBlank(addressStr.get("U_Province"))){
                ordr.setU_Province(addressStr.get("U_Province"));
            }
            if(StringUtils.isNotBlank(addressStr.get("U_City"))){
                ordr.setU_City(addressStr.get("U_City"));
            }
            if(StringUtils.isNotBlank(addressStr.get("U_District"))){
                ordr.setU_District(addressStr.get("U_District"));
            }
        }
        ordr.setU_TWeight(sgSendgoodsReDomain.getGoodsWeight());
        List<Ordr> ordrList = new ArrayList<>();
        ordrList.add(ordr);
        seMerchandisepush.setORDR(ordrList);

        List<Rdr3> Rdr3List = new ArrayList<>();
        // The packing-fee expense line appears only when packageFare is non-blank, and packageFare
        // must then parse as a decimal. Rounding mode 1 is ROUND_DOWN, which truncates: "5.678"
        // becomes 5.67.
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getPackageFare())){
            Rdr3 Rdr31 = new Rdr3();
            Rdr31.setLineNum("0");
            Rdr31.setExpenseCode("1");
            BigDecimal packageFare = new BigDecimal(sgSendgoodsReDomain.getPackageFare()).setScale(2,1);
            Rdr31.setLineTotal(packageFare.toString());
            Rdr31.setVatGroup("X0");
            Rdr3List.add(Rdr31);
        }

        // RDR3 is always set, as an empty list when there is no fee.
        seMerchandisepush.setRdr3(Rdr3List);

        // The goods list must be non-null because it is iterated directly.
        List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList();
        List<Rdr> rdrList = new ArrayList<>();
        // Line ids count from 1 in input order, so three goods give U_BaseLineId 1, 2 and 3.
        int i = 1;
        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainList) {
            Rdr rdr = new Rdr();
            rdr.setU_BaseLineId(i);
            rdr.setItemCode(sgSendgoodsGoodsReDomain.getSkuNo());
            rdr.setU_MachineReq(sgSendgoodsGoodsReDomain.getMemo());
            // Description has the form name(sku), for example "Bolt(M6)".
            rdr.setItemDescription(sgSendgoodsGoodsReDomain.getGoodsName() + "(" + sgSendgoodsGoodsReDomain.getSkuName() + ")");
            BigDecimal discPrcntStr = null;
            // Any exception in this block, such as a null price or amount, drops the whole order
            // rather than just this line: the method returns null.
            try {
                rdr.setQuantity(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                // Prices are truncated, not rounded. A price of 9.9999 gives U_PriceAftVAT 9.99
                // and PriceAfterVAT 9.999, and GTotal is the inmoney value truncated to three
                // places.
                rdr.setU_PriceAftVAT(sgSendgoodsGoodsReDomain.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_DOWN));
                rdr.setGTotal(sgSendgoodsGoodsReDomain.getContractGoodsInmoney().setScale(3, BigDecimal.ROUND_DOWN));

               //  优惠折扣=含税折扣（ContractGoodsInmoney）- 含税单价（ContractGoodsPrice）
                 discPrcntStr= sgSendgoodsGoodsReDomain.getContractGoodsInmoney().subtract(sgSendgoodsGoodsReDomain.getContractGoodsPrice());
                 // Traced through: inmoney 100.00 minus price 95.505 gives 4.495, which truncates
                 // to 4.49.
                 rdr.setU_DiscPrcnt(discPrcntStr.setScale(2,1));
                 rdr.setPriceAfterVAT(sgSendgoodsGoodsReDomain.getContractGoodsPrice().setScale(3, BigDecimal.ROUND_DOWN));  // 含税单价

                rdr.setU_LWeight(sgSendgoodsGoodsReDomain.getGoodsWeight());
                rdr.setWarehouseCode(sgSendgoodsGoodsReDomain.getWarehouseCode());
            } catch (Exception e) {
                logger.error(sys_code+".BigDecimal","SendgoodsGoodsCamount:"+sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()+",ContractGoodsPrice:"+
                        sgSendgoodsGoodsReDomain.getContractGoodsPrice()+",ContractGoodsInmoney:"+sgSendgoodsGoodsReDomain.getContractGoodsInmoney()+",ContractGoodsMoney："+sgSendgoodsGoodsReDomain.getContractGoodsMoney()
                        +",计算优惠后含税的价格(ContractGoodsInmoney-ContractGoodsMoney)"+"discPrcntStr:"+discPrcntStr);
                return null;
            }
            i++;
            rdrList.add(rdr);
        }
        seMerchandisepush.setRDR1(rdrList);
        // The header and lines travel as one JSON string inside MessageOne. iLength is that
        // string's char count, not its byte length.
        String SgSendgoodsGoodsJson = JsonUtil.buildNonDefaultBinder().toJson(seMerchandisepush);
        Map<String, Object> covertMap = new HashMap<>();
        // The envelope carries constant routing values plus the shipment code as its single key
        // field, with FieldsInKey set to 1. Both timestamps are set from the current time while
        // the payload is built.
        MessageProduct messageProduct = new MessageProduct();
        messageProduct.setTimestamp(new Date());
        messageProduct.setFromSystem("WebMall");
        messageProduct.setFromCompany("UCC");
        messageProduct.setFlag("1");
        messageProduct.setObjectType("17");
        messageProduct.setTransType("U");
        messageProduct.setFieldNames("SendgoodsCode");
        messageProduct.setFieldValues(sgSendgoodsReDomain.getSendgoodsCode());
        messageProduct.setFieldsInKey(1);
        messageProduct.setStatus(0);
        messageProduct.setComments(null);
        messageProduct.setUpDateTime(new Date());

        MessageOne messageOne = new MessageOne();
        messageOne.setContent(SgSendgoodsGoodsJson);
        messageOne.setiLength(SgSendgoodsGoodsJson.length());

        // These two keys become the top-level fields of the posted JSON.
        covertMap.put("msg1", messageOne);
        covertMap.put("omsg", messageProduct);
        JsonUtil.buildNormalBinder().toJson(covertMap);
        return covertMap;
    }

    /**
     * Looks up the member by memberBcode and tenant through the model endpoint. A blank result or
     * an exception returns null, and getSendSapJson treats that null as a reason to abort.
     */
    private UmUserinfo getUmUserInfo(SgSendgoodsReDomain sgSendgoodsReDomain) {
        Map<String, Object> orgEmployeeMap = new HashMap<>();

        String userInfoJson = "";
        orgEmployeeMap.put("userinfoCode", sgSendgoodsReDomain.getMemberBcode());
        orgEmployeeMap.put("tenantCode", sgSendgoodsReDomain.getTenantCode());
        try {
            userInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode",orgEmployeeMap);
            if(StringUtils.isBlank(userInfoJson)){
                logger.error(sys_code + ".getUmUserInfo.getUserinfoModelByUserCode", "根据userinfoCode查询员工获取为空！！！获取返回结果orgEmployeeMap：" + orgEmployeeMap + "," +
                        "传入参数userinfoCode：" + sgSendgoodsReDomain.getMemberBcode() + "," +
                        "tenantCode:" + sgSendgoodsReDomain.getTenantCode());
                return null;
            }
        } catch (Exception e) {
            logger.error(sys_code + ".getUmUserInfo.getUserinfoModelByUserCode.e", "调用getUserinfoModelByUserCode异常！！！" +
                    "传入参数userinfoCode：" + sgSendgoodsReDomain.getMemberBcode() + "," +
                    "tenantCode:" + sgSendgoodsReDomain.getTenantCode(),e);
            return null;

        }
        return JsonUtil.buildNormalBinder().getJsonToObject(userInfoJson, UmUserinfo.class);
    }

    /**
     * Builds the V1 sign text from the outgoing params and stores the resulting signature on the
     * invoke. Empty params leave the invoke unsigned.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage,plainText);
        inMessage.getInvoke().setSign(sign);
    }

    /**
     * Checks only replies whose reObj is map-shaped JSON; other reObj values, such as plain status
     * strings, pass through unchecked. When the check fails, reObj is cleared and an error code
     * and message are set, which replaces the original result.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (outMessage == null || inMessage == null) {
            return;
        }
        Map<String, String> resultMap=null;
        if (outMessage.getReObj() == null) {
            return;
        }
        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)) {
            return;
        }
        resultMap= JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,String.class);
        if (MapUtil.isEmpty(resultMap)) {
            return;
        }
        String sign = resultMap.get("sign");
        // Without a sign, returnAuthCheck called with nulls decides whether an unsigned reply is
        // acceptable; the reply is rejected only when that call returns false.
        if (StringUtils.isEmpty(sign)) {
            logger.error("http.omns.ucc.UccToSapsalesOrderServiceImpl","securityDecoder sign is null");
            if (!AuthUtil.returnAuthCheck(inMessage,null,null)) {
                outMessage.setReObj(null);
                outMessage.setErrorCode(sys_code+".sign");
                outMessage.setMsg("返回签名为空");
            }
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        // The signature is checked against V1 sign text rebuilt from the whole reply map.
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage,plainText,sign);
        if (!checkFlag) {
            logger.error("http.omns.ucc.UccToSapsalesOrderServiceImpl","validate sign fail plainTest "+plainText);
            outMessage.setReObj(null);
            outMessage.setErrorCode(sys_code+".sign");
            outMessage.setMsg("验签失败");
        }

    }
    /**
     * super.handleInvokeId is reached in every case. The message level is copied onto the request
     * first, and only when reObj parses into an EsbReBean that has an invokeId.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        // 将返回结果中的消息级别回写到入参
        Object reObject = outMessage.getReObj();
        if(reObject != null){
            String objectJson = reObject.toString();
            if(StringUtils.isMapJson(objectJson)){
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson,EsbReBean.class,new Class[]{String.class});
                if(null != jrb && null != jrb.getInvokeId()){
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        super.handleInvokeId(inMessage, outMessage);
    }


    /**
     * Resolves the member's salesperson in two steps. It first queries the customer relations by
     * memberBcode, then loads the employee by the relation's employeeCode in the same tenant. A
     * blank result, an exception or an empty relation list at either step returns null.
     */
    private OrgEmployee getOcode(String memberBcode,String tenantCode){
        Map<String, Object> inventoryMap = new HashMap<>();
        inventoryMap.put("userinfoCode",memberBcode);
        inventoryMap.put("tenantCode", tenantCode);
        Map<String, Object> RinventoryMap = new HashMap<>();
        RinventoryMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(inventoryMap));
        String QueryResultJson = "";
        try {
            QueryResultJson = (String) getInternalRouter().inInvoke("ct.custrel.queryCustrelPage",RinventoryMap);
            if(StringUtils.isBlank(QueryResultJson)){
                logger.error(sys_code+".getOcode.queryCustrelPage","分页查询业务员和加盟顾问关系为空！！！传参inventoryMap："+inventoryMap);
                return null;
            }
        }catch (Exception e){
            logger.error(sys_code+".getOcode.queryCustrelPage.e","调用异常queryCustrelPage，传入参数inventoryMap："+inventoryMap,e);
            return null;
        }
        // The page result is bound generically, so its list is re-serialized and read back to get
        // CtCustrel objects.
        QueryResult<CtCustrel> queryResult = JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
        List<CtCustrel> custrelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), CtCustrel.class);
        if(ListUtil.isEmpty(custrelList)){
            logger.error(sys_code+".getOcode.custrelList",custrelList);
            return null;
        }
        // With several relations, only the first one returned is used.
        CtCustrel ctCustrel = custrelList.get(0);

        //再用员工的code和tenantCode查询员工
        Map<String, Object> queryEmpMap = new HashMap<>();
        queryEmpMap.put("employeeCode",ctCustrel.getEmployeeCode());
        queryEmpMap.put("tenantCode", tenantCode);
        String orgEmployeeJson = "";
        try {
            orgEmployeeJson= (String)getInternalRouter().inInvoke("org.employee.getEmployeeByCode",queryEmpMap);
            if(StringUtils.isBlank(orgEmployeeJson)){
                logger.error(sys_code+".getOcode.orgEmployeeJson","根据员工code和租户查询员工为空！！！orgEmployeeJson:"+orgEmployeeJson+"传入参数employeeCode："+ctCustrel.getEmployeeCode()+",tenantCode:"+tenantCode);
                return  null;
            }
        } catch (Exception e) {
            logger.error(sys_code+".getOcode.OrgEmployeeauJson.e","调用getEmployeeByCode异常！！！,传入参数employeeCode："+ctCustrel.getEmployeeCode()+",tenantCode:"+tenantCode,e);
            return  null;
        }
        // The employee is bound straight from the service's JSON, with no further check.
        OrgEmployee orgEmployee = JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeJson, OrgEmployee.class);
        return  orgEmployee;

    }


    /**
     * A standalone run that needs no injected services. It applies the contract-type override and
     * a three-part address split to an Ordr built from literal values, then prints the Ordr.
     */
    public static void main(String[] args) {
        Ordr ordr = new Ordr();
        SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
        sgSendgoodsReDomain.setContractType("55");
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractType()) && "55".equals(sgSendgoodsReDomain.getContractType())){
            ordr.setU_Contract_categor("16");
        }
        // 封装省市区

        sgSendgoodsReDomain.setGoodsReceiptArrdess("北京市,市辖区,东城区,11111");
        Map<String, String> mapStr = new HashMap<>();

        new UmAddress();

        String goodsReceiptArrdess = "河北省,唐山市,曹妃甸区,撒法施工v";

        if(StringUtils.isNotBlank(goodsReceiptArrdess)){
            String[] idStr = goodsReceiptArrdess.split(",");
            if(null != idStr && idStr.length > 0){
                mapStr.put("U_Province", idStr[0]);
                mapStr.put("U_City", idStr[1]);
                mapStr.put("U_District", idStr[2]);
            }

            if(StringUtils.isNotBlank(mapStr.get("U_Province"))){
                ordr.setU_Province(mapStr.get("U_Province"));
            }
            if(StringUtils.isNotBlank(mapStr.get("U_City"))){
                ordr.setU_City(mapStr.get("U_City"));
            }
            if(StringUtils.isNotBlank(mapStr.get("U_District"))){
                ordr.setU_District(mapStr.get("U_District"));
            }

            System.out.println(ordr);
        }
    }
}
