/*
 * Exchanges shop-customer and sales-staff data between this platform and an external MDM service
 * over HTTP form posts whose replies come back as XML and are read as JSON. One call pushes a
 * single shop's details to MDM, AES-encrypted with a per-tenant key. Polling calls pull rejected
 * or approved customers, active sales reps and the manager chain above each rep, and apply them
 * locally through internal router services. Each feed reads its URL, token and key from the
 * SupDisUtil settings map under "tenantCode-MDM-suffix" keys. Three of the feeds keep their last
 * completed run date in DisUtil so the next run requests only a date window from then to today.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.impl;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.organize.model.OrgPosition;
import com.talvibex.laser.service.organize.domain.OrgPositionDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.adapter.webshop.service.mdm.MdmUserInfoService;
import com.talvibex.laser.service.adapter.webshop.utils.AESUtils;
import com.talvibex.laser.service.adapter.webshop.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;

public class MdmUserInfoServiceImpl  extends BaseServiceImpl implements MdmUserInfoService {

    /**
     * Prefix for every log key written by this class, so log lines can be filtered per method,
     * e.g. "sys.log.UserInfoServiceImpl.getRejectRTMCustomer.null".
     */
    private static final String SYS_CODE = "sys.log.UserInfoServiceImpl";

    /**
     * One day-precision formatter shared by all threads. SimpleDateFormat keeps internal state and
     * is not thread-safe, so every use goes through the two synchronized helpers below, which lock
     * on this instance.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Renders a Date as a "yyyy-MM-dd" day string. This is used both for request window bounds and
     * for the run-date values stored in DisUtil.
     */
    private static String formatDate(Date date) {
        synchronized (sdf) {
            return sdf.format(date);
        }
    }

    /**
     * Reverses formatDate, giving midnight of the named day in the default time zone. Text that
     * does not start with a yyyy-MM-dd date throws ParseException, and each caller catches that.
     */
    private static Date parseDate(String text) throws ParseException {
        synchronized (sdf) {
            return sdf.parse(text);
        }
    }

    /**
     * Returns "false" for null arguments, "success" only when MDM reports success, and null for
     * every other failure (missing settings, empty payload, transport error, unparseable or
     * unsuccessful reply). Callers therefore see three distinct outcomes.
     */
    @Override
    public String sendShopInfoToMdm(UmUser umUser, UmUserinfo umUserinfo) {
        if (null == umUser || null == umUserinfo){
            logger.error(SYS_CODE + "sendShopInfoToMdm.param", umUser+"-"+umUserinfo);
            return "false";
        }
        // Settings keys join the tenant code, "MDM" and a suffix with dashes. For tenant "T1" the
        // URL key is "T1-MDM-CUSTOMER_URL". A null tenant code makes concat throw
        // NullPointerException before any check runs.
        String url = SupDisUtil.getMap("DdFalgSetting-key", umUser.getTenantCode().concat("-").concat("MDM").concat("-").concat("CUSTOMER_URL"));
        String token = SupDisUtil.getMap("DdFalgSetting-key", umUser.getTenantCode().concat("-").concat("MDM").concat("-").concat("CUSTOMER_TOKEN"));
        String secretKey = SupDisUtil.getMap("DdFalgSetting-key", umUser.getTenantCode().concat("-").concat("MDM").concat("-").concat("CUSTOMER_SECRETKEY"));
        // All three settings are required. The log records only whether the token and key are
        // blank, never their values.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(token) || StringUtils.isBlank(secretKey)){
            logger.error(SYS_CODE + "sendShopInfoToMdm.SupDisUtil", url + "=:=" + StringUtils.isBlank(token) +"=:=" + StringUtils.isBlank(secretKey));
            return null;
        }

        // creatParam returns null when the user-info has no invoice type, so such a shop is never
        // sent.
        String json = creatParam(umUser, umUserinfo);
        if (StringUtils.isBlank(json)){
            logger.error(SYS_CODE+"sendShopInfoToMdm.creatParam.null", json);
            return null;
        }
        logger.error(SYS_CODE + ".sendShopInfoToMdm.json====",json);
        // Only the JSON payload is encrypted, using the tenant's CUSTOMER_SECRETKEY. The token
        // travels in clear as the MDMToken form field beside the encrypted JsonData field.
        String encrypt = AESUtils.encrypt(json, secretKey);
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("JsonData", encrypt);
        requestMap.put("MDMToken", token);

        String response = null;
        try {
            // Endpoint paths are appended to the configured base URL. Every doPost in this class
            // passes the same 10000, 10000, null trailing arguments.
            response = WebUtils.doPost(url + "/RegisterWebCustomer",requestMap,10000,10000,null);
            if (StringUtils.isBlank(response)){
                logger.error(SYS_CODE + "sendShopInfoToMdm.WebUtils.response", response +"=:="+ requestMap +"=:="+url);
                return null;
            }

        } catch (IOException e) {
            logger.error(SYS_CODE + "sendShopInfoToMdm.WebUtils.response.e", response +"=:="+ requestMap +"=:="+url);
            return null;
        }

        JSONObject jsonObject = null;
        try {
            // The reply body is XML. XmlUtils turns it into a JSONObject keyed by element name,
            // and a DocumentException ends the call with null.
            jsonObject = XmlUtils.xml2Json(response);
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
        // Success is recognised only when IsSuccess equals the exact String "success". A different
        // case, or a non-String value, is treated as failure.
        Object isSuccess = jsonObject.get("IsSuccess");
        if (!"success".equals(isSuccess)){
            logger.error(SYS_CODE + "sendShopInfoToMdm.WebUtils.isSuccess", JsonUtil.buildNormalBinder().toJson(jsonObject)+"=:="+requestMap);
            return null;
        }
        logger.error(SYS_CODE + "sendShopInfoToMdm.success.end");
        return "success";
    }

    /**
     * Builds the RegisterWebCustomer payload: a JSON array holding one object, with field names
     * exactly as MDM expects them (including "MobliePhone"). The invoice code picks which invoice
     * fields are added. "3" adds title, VAT number and bank fields. "1" and "2" add only title and
     * VAT number. Any other non-blank code sends no invoice fields at all.
     */
    private String creatParam(UmUser umUser, UmUserinfo umUserinfo) {
        if (null == umUser || null == umUserinfo){
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerName", umUserinfo.getUserinfoCompname());
        map.put("PreCity", umUserinfo.getProvinceName());
        map.put("City", umUserinfo.getCityName());
        map.put("CustomerAddress", umUserinfo.getCompanyAddress());
        map.put("ContactName", umUserinfo.getUserinfoCon());
        map.put("MobliePhone", umUser.getUserPhone());
        map.put("CustomerType",umUserinfo.getUserinfoDischannelcode());
        // A blank invoice code aborts the whole payload, not just the invoice fields.
        if (StringUtils.isBlank(umUserinfo.getUserinfoInv())){
            logger.error(SYS_CODE + ".creatParam.UserinfoInv",umUserinfo.getUserinfoInv());
            return null;
        }else if ("3".equals(umUserinfo.getUserinfoInv())){
            map.put("InvoiceType", "增值税专用发票");
            map.put("InvoiceTitle", umUserinfo.getUserinfoCorp());
            map.put("VATNo", umUserinfo.getUserinfoTaun());
            map.put("BankName", umUserinfo.getUserinfoCertNo());
            map.put("BankAccountNo", umUserinfo.getUserinfoCert1No());
        }else if ("1".equals(umUserinfo.getUserinfoInv())){
            //普通发票
            map.put("InvoiceType", "增值税普通发票");
            map.put("InvoiceTitle", umUserinfo.getUserinfoCorp());
            map.put("VATNo", umUserinfo.getUserinfoTaun());
        }else if ("2".equals(umUserinfo.getUserinfoInv())){
            //普通发票(明细)
            map.put("InvoiceType", "增值税普通发票(明细)");
            map.put("InvoiceTitle", umUserinfo.getUserinfoCorp());
            map.put("VATNo", umUserinfo.getUserinfoTaun());
        }
        // Email and the empty Att_BusinessLicense entry are added whichever invoice branch ran.
        // Whether the null value appears in the JSON depends on the normal binder's null handling.
        map.put("Email",umUserinfo.getUserinfoEmail());
        map.put("Att_BusinessLicense", null);
        mapList.add(map);
        // Wrapping the single map in a list makes the encrypted payload a JSON array rather than
        // an object.
        return JsonUtil.buildNormalBinder().toJson(mapList);
    }


    /**
     * DisUtil key holding the day of the last reject poll that reached the end of its loop. It
     * sets the start of the next request window.
     */
    private String rejectKey = "rejectKey";


    /**
     * Pulls customers MDM has rejected in a date window and marks each matching local application
     * as refused, storing MDM's Comment as its memo. Records are matched to local users by store
     * phone number. The window runs from the stored run date to today.
     */
    @Override
    public void getRejectRTMCustomer(String tenantCode) {
        // A blank tenant falls back to a fixed tenant code. It also deletes the stored run date,
        // so this run starts from the fixed default start date.
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRejectRTMCustomer.null",tenantCode);
            tenantCode = "2020021700000001";
            DisUtil.del(rejectKey);
        }

        //结束时间
        String endTime = formatDate(new Date());
        //开始时间
        String startTime = DisUtil.getRemot(rejectKey);
        // A stored day D parses to midnight of D. Any positive offset subtracted from that lands
        // on the day before, so the window starts one day before the last completed run and
        // overlaps it. On a parse failure, startTime keeps the raw stored text.
        if (StringUtils.isNotBlank(startTime)){
            Date parse = null;
            try {
                parse = parseDate(startTime);
                startTime = formatDate(new Date(parse.getTime() - 3600 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // First run, or after the key was deleted: the window starts at a fixed day.
            startTime = "2020-07-13";
        }
        // The reject and pass feeds share the CHECK_* URL, token and key settings, which are
        // separate from the CUSTOMER_* settings used for registration.
        String mdmurl = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_URL"));
        String token = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_TOKEN"));
        String secretKey = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_SECRETKEY"));
        if (StringUtils.isBlank(mdmurl) || StringUtils.isBlank(token) || StringUtils.isBlank(secretKey)){
            logger.error(SYS_CODE + "getRejectRTMCustomer.SupDisUtil", mdmurl +"=:=" + StringUtils.isBlank(token) +"=:=" + StringUtils.isBlank(secretKey));
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("MDMToken", token);
        map.put("BeginDate", startTime);
        map.put("EndDate", endTime);
        String result = "";
        try {
            // The request itself is not encrypted. Only the token and the two day strings are
            // posted.
            result = WebUtils.doPost(mdmurl + "/GetRejectRTMCustomerList", map,10000,10000,null);
            if (StringUtils.isBlank(result)){
                logger.error(SYS_CODE + "getRejectRTMCustomer.doPost",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+mdmurl);
                return;
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + "getRejectRTMCustomer.doPost.e",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+mdmurl,e);
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = XmlUtils.xml2Json(result);
        } catch (DocumentException e) {
            e.printStackTrace();
            return;
        }

        // The XML reply wraps a JSON text in a "string" element. That text must carry code "1" (as
        // a String) and an AES-encrypted "data" field holding the record list.
        Object string = jsonObject.get("string");
        Map<String,Object> mapString = JsonUtil.buildNormalBinder().getJsonToMap(string.toString(), String.class, Object.class);
        if (!"1".equals(mapString.get("code"))){
            logger.error(SYS_CODE + ".getRejectRTMCustomer.doPost.result",result);
            return;
        }

        Object data = mapString.get("data");
        if (null == data){
            logger.error(SYS_CODE + ".getRejectRTMCustomer.doPost.data",result);
            return;
        }
        // data is decrypted with the same CHECK_SECRETKEY, giving a JSON array of customer
        // records. A blank result stops the run before any record is touched.
        String json = AESUtils.desEncrypt(data.toString(), secretKey);
        if (StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".getRejectRTMCustomer.doPost.json", "解密前的数据:" + data);
            return;
        }
        List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(json, Map.class);
        if (ListUtil.isEmpty(mapList)) {
            logger.error(SYS_CODE + ".getRejectRTMCustomer.mapList", "转换前的数据:" + JsonUtil.buildNormalBinder().toJson(data));
            return;
        }
        // Each record is logged before filtering. Only records whose ApprovalStatus is the String
        // "3" are treated as rejections, and the rest are skipped.
        for (Map<String,Object> stringObjectMap : mapList){
            logger.error(SYS_CODE + ".getRejectRTMCustomer.stringObjectMap====","解析后未处理数据："+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
            Object approvalStatus = stringObjectMap.get("ApprovalStatus");
            if (!"3".equals(approvalStatus)){
                logger.error(SYS_CODE + ".getRejectRTMCustomer", approvalStatus+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                continue;
            }
            //退回原因
            Object comment = stringObjectMap.get("Comment");
            //门店电话
            Object storePhoneNo = stringObjectMap.get("StorePhoneNo");
            // StorePhoneNo is the only link to a local user for rejections. Records without it are
            // skipped.
            if (null == storePhoneNo){
                logger.error(SYS_CODE + ".getRejectRTMCustomer.StorePhoneNo", storePhoneNo);
                continue;
            }

            Map<String, Object> queryUmMap = new HashMap<>();
            queryUmMap.put("userPhone", storePhoneNo.toString());
            queryUmMap.put("tenantCode", tenantCode);
            // The phone lookup runs inside the tenant of this run. An unknown phone skips the
            // record without stopping the loop.
            String umJson = (String) this.getInternalRouter().inInvoke("um.user.getUserByUserPhone", queryUmMap);
            UmUser umUser = JsonUtil.buildNormalBinder().getJsonToObject(umJson, UmUser.class);
            if (null == umUser){
                logger.error(SYS_CODE+".getRejectRTMCustomer.getUserByUserPhone", queryUmMap);
                continue;
            }

            //修改请求信息的退回原因
            Map<String, Object> queryMap = new HashMap<>();
            Map<String, Object> queryMapStr = new HashMap<>();
            // Applications are stored against a userinfoCode, which equals the user's userPcode.
            // The first row of the page result is taken as the application to update.
            queryMapStr.put("userinfoCode", umUser.getUserPcode());
            queryMapStr.put("tenantCode", umUser.getTenantCode());
            queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMapStr));
            String resultJson = (String) this.getInternalRouter().inInvoke("um.umUserinfoapply.queryUserinfoapplyPage", queryMap);
            SupQueryResult<UmUserinfoapply> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(resultJson, SupQueryResult.class);
            List<UmUserinfoapply> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoapply.class);
            if (ListUtil.isEmpty(pList)){
                logger.error(SYS_CODE + ".getRejectRTMCustomer.queryUserinfoapplyPage", queryMapStr);
                return;
            }
            UmUserinfoapply umUserinfoapply = pList.get(0);
            //修改请求单
            Map<String, Object> updateMap = new HashMap<>();
            // State "-1" is the refusal state. The current state is sent as oldDataState alongside
            // it, and MDM's Comment goes into the nested "map" as memo.
            updateMap.put("userinfoapplyId", umUserinfoapply.getUserinfoapplyId());
            updateMap.put("dataState", "-1"); //拒绝
            updateMap.put("oldDataState", umUserinfoapply.getDataState());
            Map<String, Object> update = new HashMap<>();
            update.put("memo", comment);
            updateMap.put("map", update);
            this.getInternalRouter().inInvoke("um.user.sendUpdateUserinfoapplyState", updateMap);
        }
        // The run date is written only after the loop finishes. Every earlier return leaves it
        // unchanged, so the next run requests the same window again.
        DisUtil.set(rejectKey, formatDate(new Date()));
        logger.error(SYS_CODE + ".getRejectRTMCustomer.succes");

    }


    /**
     * DisUtil key holding the day of the last pass poll that reached the end of its loop. It is
     * kept separate from rejectKey so each feed keeps its own window.
     */
    private String passKey = "passKey";

    /**
     * Pulls customers MDM has approved in a date window, using the same window, settings,
     * decryption and run-date rules as the reject feed. It differs in three ways: there is no
     * ApprovalStatus filter, users are matched by CustomerNo rather than phone, and unknown
     * customers are created locally. Known customers instead get their application marked as
     * passed and their user-info refreshed from the record.
     */
    @Override
    public void getPassRTMCustome(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + "getPassRTMCustome.null",tenantCode);
            tenantCode = "2020021700000001";
            DisUtil.del(passKey);
        }

        //结束时间
        String endTime = formatDate(new Date());
        //开始时间
        String startTime = DisUtil.getRemot(passKey);
        if (StringUtils.isNotBlank(startTime)){
            Date parse = null;
            try {
                parse = parseDate(startTime);
                startTime = formatDate(new Date(parse.getTime() - 3600 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
       }else {
            startTime = "2020-07-13";
        }

        String mdmurl = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_URL"));
        String token = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_TOKEN"));
        String secretKey = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("CHECK_SECRETKEY"));
        if (StringUtils.isBlank(mdmurl) || StringUtils.isBlank(token) || StringUtils.isBlank(secretKey)){
            logger.error(SYS_CODE + "getPassRTMCustome.SupDisUtil", mdmurl +"=:=" + StringUtils.isBlank(token) +"=:=" + StringUtils.isBlank(secretKey));
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("MDMToken", token);
        map.put("BeginDate", startTime);
        map.put("EndDate", endTime);
        String result = "";
        try {
            result = WebUtils.doPost(mdmurl + "/GetPassRTMCustomerList", map,10000,10000,null);
            if (StringUtils.isBlank(result)){
                // This branch and the catch below log under the acceptAuditShopInfo key rather
                // than this method's name.
                logger.error(SYS_CODE + "acceptAuditShopInfo.doPost",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+mdmurl);
                return;
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + "acceptAuditShopInfo.doPost",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+"url",e);
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = XmlUtils.xml2Json(result);
        } catch (DocumentException e) {
            e.printStackTrace();
            return;
        }
        Object string = jsonObject.get("string");

        Map<String,Object> mapString = JsonUtil.buildNormalBinder().getJsonToMap(string.toString(), String.class, Object.class);
        if (!"1".equals(mapString.get("code"))){
            logger.error(SYS_CODE + ".getPassRTMCustome.doPost.result",result);
            return;
        }

        Object data = mapString.get("data");
        if (null == data){
            logger.error(SYS_CODE + ".getPassRTMCustome.doPost.data",result);
            return;
        }

        String json = AESUtils.desEncrypt(data.toString(), secretKey);
        if (StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".getPassRTMCustome.doPost.json", "解密前的数据:" + data);
            return;
        }

        List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(json, Map.class);
        if (ListUtil.isEmpty(mapList)){
            logger.error(SYS_CODE + ".getPassRTMCustome.mapList", "转换前的数据:" + JsonUtil.buildNormalBinder().toJson(data));
            return;
        }
        for (Map<String,Object> stringObjectMap : mapList) {
            logger.error(SYS_CODE + ".getPassRTMCustome.stringObjectMap====", "解析后未处理数据：" + JsonUtil.buildNormalBinder().toJson(stringObjectMap));
            //门店电话
            Object storePhoneNo = stringObjectMap.get("StorePhoneNo");
            // Records without StorePhoneNo are skipped, even though matching below uses
            // CustomerNo.
            if (null == storePhoneNo) {
                continue;
            }
            //客户编码
            String customerNo = null == stringObjectMap.get("CustomerNo") ? "" : stringObjectMap.get("CustomerNo").toString();

            //根据客户编码查询用户
            Map<String, Object> queryUmMap = new HashMap<>();
            queryUmMap.put("userOcode", customerNo);
            queryUmMap.put("tenantCode", tenantCode);
            // The query map is serialized to JSON and handed to getQueryParamMap under the "map"
            // parameter name. This reaches the same service that queryUmUser calls with a
            // hand-built map.
            String umJson = (String) this.getInternalRouter().inInvoke("um.user.getUserByUserOcode", getQueryParamMap("map", new Object[]{JsonUtil.buildNormalBinder().toJson(queryUmMap)}));
            UmUser umUser = JsonUtil.buildNormalBinder().getJsonToObject(umJson, UmUser.class);
            // No local user with this customer code means a new shop account. saveShopUmUser
            // builds it entirely from this MDM record.
            if (null == umUser) {
                //用户不存在时新建用户
                saveShopUmUser(stringObjectMap, tenantCode);
                continue;
            }
            //修改请求表的状态
            updateUmUserinfoApply(umUser);
            //修改用户扩展表
            updateUmUserInfoStr(umUser, stringObjectMap);

        }
        // Written only when the loop completes. As with the reject feed, early returns leave the
        // window unchanged for the next run.
        DisUtil.set(passKey, formatDate(new Date()));
        logger.error(SYS_CODE + ".getPassRTMCustome.succes");

    }

    /**
     * 修改用户扩展信息
     * @param umUser
     * @param stringObjectMap
     */
    private void updateUmUserInfoStr(UmUser umUser, Map<String, Object> stringObjectMap) {
        // Loads the user-info row for this user (keyed by the user's userPcode), overwrites it
        // with MDM fields, and saves it. It then links the user-info to the sales employee named
        // in SalesResp.
        Map<String, Object> queryUserinfoMap = new HashMap<>();
        queryUserinfoMap.put("userinfoCode", umUser.getUserPcode());
        queryUserinfoMap.put("tenantCode", umUser.getTenantCode());
        String umUserInfoJson = (String) this.getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", queryUserinfoMap);
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
        // Without an existing user-info row nothing is updated and no relation is saved.
        if (null == umUserinfo){
            return;
        }
        //客代码
        umUserinfo.setUserinfoOcode(null == stringObjectMap.get("CustomerNo")? "" : stringObjectMap.get("CustomerNo").toString());
        //nav客代码
        umUserinfo.setPartnerCode(null == stringObjectMap.get("NavCode")? "" : stringObjectMap.get("NavCode").toString());
        //公司简称Company
        umUserinfo.setCompanyShortname(null == stringObjectMap.get("Company")? "" : stringObjectMap.get("Company").toString());
        //客户类型
        String CustomerType = null == stringObjectMap.get("CustomerType")? "" : stringObjectMap.get("CustomerType").toString();
        // CustomerType literals map to group codes "1", "0" and "2". Any other value, including a
        // missing one, leaves the stored group unchanged.
        if ("经销商".equals(CustomerType)){
            umUserinfo.setUserinfoGroup("1");
        }else if ("直营客户".equals(CustomerType)){
            umUserinfo.setUserinfoGroup("0");
        }else if ("RTM".equals(CustomerType)){
            umUserinfo.setUserinfoGroup("2");
        }
        //上级客户CODE1
        String partnerCode = null == stringObjectMap.get("PartnerCode") ? "" : stringObjectMap.get("PartnerCode").toString();
        umUserinfo.setUserinfoOpcode1(partnerCode);
        //分销网点标识1
        String pillar = null == stringObjectMap.get("Pillar") ? "" : stringObjectMap.get("Pillar").toString();
        umUserinfo.setUserinfoOpcode(pillar);
        //付款条件
        String paymentTermCode = null == stringObjectMap.get("PaymentTermCode") ? "" : stringObjectMap.get("PaymentTermCode").toString();
        umUserinfo.setUserinfoPaybalance(paymentTermCode);


        //业务代表号
        String salesResp = null == stringObjectMap.get("SalesResp") ? "" :  stringObjectMap.get("SalesResp").toString();
        // SalesResp is matched against employeeOcode in the same tenant. If no employee matches,
        // the method returns before updateUmUserInfo, so none of the changes made to umUserinfo
        // above are saved either.
        OrgEmployee orgEmployee = queryOrgEmployee(salesResp, umUser.getTenantCode());
        if (orgEmployee == null){
            logger.error(SYS_CODE + ".queryOrgEmployee.null", salesResp);
            return;
        }
        umUserinfo.setEmployeeCode(orgEmployee.getEmployeeCode());

        //业务代表名称
        String salesName = null == stringObjectMap.get("SalesName") ? "" : stringObjectMap.get("SalesName").toString();
        umUserinfo.setEmployeeName(salesName);

        //销售状态
        String block = null == stringObjectMap.get("Block") ? "" : stringObjectMap.get("Block").toString();
        // Block "0" sets dataState 0 and Block "1" sets dataState 1. Any other value keeps the
        // current state.
        if ("0".equals(block)){
            //激活
            umUserinfo.setDataState(0);
        }else if ("1".equals(block)){
            //失活
            umUserinfo.setDataState(1);
        }

        //成交国家Code
        String locationCode = null == stringObjectMap.get("LocationCode") ? "" : stringObjectMap.get("LocationCode").toString();
        umUserinfo.setUserinfoOpcode2(locationCode);
        //客户等级
        String aBCCode = null == stringObjectMap.get("ABCCode") ? "" : stringObjectMap.get("ABCCode").toString();
        // ABCCode A, B and C map to companyType 1, 2 and 3. Anything else, including a missing
        // code, maps to 4.
        if ("A".equals(aBCCode)){
            umUserinfo.setCompanyType(1);
        }else if ("B".equals(aBCCode)){
            umUserinfo.setCompanyType(2);
        }else if ("C".equals(aBCCode)){
            umUserinfo.setCompanyType(3);
        }else {
            umUserinfo.setCompanyType(4);
        }
        //保存对应的关系
        Object shipToData = stringObjectMap.get("ShipToData");
        // ShipToData is re-serialized and parsed as a list of maps. Each non-null ShiptoCode
        // overwrites userinfoMap, so only the last one is kept. For example, codes S1 then S2
        // leave S2.
        List<Map<String, Object>> maplist = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(shipToData), Map.class);
        if (ListUtil.isNotEmpty(maplist)) {
            for (Map<String, Object> objectMap : maplist) {
                //收货客户code
                Object shiptoCode = objectMap.get("ShiptoCode");
                if (null == shiptoCode){
                    continue;
                }
                umUserinfo.setUserinfoMap(shiptoCode.toString());
            }
        }

        //修改用户扩展表
        updateUmUserInfo(umUserinfo);
        //修改用户和加盟顾问的关系表
        saveCtCustrel(umUserinfo, orgEmployee);
    }

    /**
     * Marks the first application found for this user as passed (state "4"), recording its
     * previous state as oldDataState and sending no memo map. The lookup is the same one the
     * reject feed uses.
     */
    public void updateUmUserinfoApply(UmUser umUser) {
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> queryMapStr = new HashMap<>();
        queryMapStr.put("userinfoCode", umUser.getUserPcode());
        queryMapStr.put("tenantCode", umUser.getTenantCode());
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMapStr));
        String resultJson = (String) this.getInternalRouter().inInvoke("um.umUserinfoapply.queryUserinfoapplyPage", queryMap);
        SupQueryResult<UmUserinfoapply> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(resultJson, SupQueryResult.class);
        List<UmUserinfoapply> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoapply.class);
        // No application for the user is logged and ignored. The caller goes on to update the
        // user-info regardless.
        if (ListUtil.isEmpty(pList)){
            logger.error(SYS_CODE + ".getPassRTMCustome.queryUserinfoapplyPage", queryMapStr);
            return;
        }
        UmUserinfoapply umUserinfoapply = pList.get(0);
        //修改请求单
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("userinfoapplyId", umUserinfoapply.getUserinfoapplyId());
        updateMap.put("dataState", "4"); //通过
        updateMap.put("oldDataState", umUserinfoapply.getDataState());
        updateMap.put("map", null);
        this.getInternalRouter().inInvoke("um.user.sendUpdateUserinfoapplyState", updateMap);
    }

    /**
     * Creates a local shop user and its user-info from one approved MDM record, then links the new
     * user-info to the employee named in SalesResp. MobliePhone (spelled as MDM sends it),
     * CustomerName and a matching employee are all required. If any is missing, the method returns
     * before anything is saved.
     */
    public void saveShopUmUser(Map<String, Object> map, String tenantCode) {
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        //客户信息
        if (null == map.get("MobliePhone")){
            logger.error(SYS_CODE + ".saveShopUmUser.MobliePhone", map.get("MobliePhone"));
            return;
        }else {
            // The phone number serves both as the login name and as the phone.
            umUserDomainBean.setUserName(map.get("MobliePhone").toString());
            umUserDomainBean.setUserPhone(map.get("MobliePhone").toString());
        }
        // The payment password comes from the "user-paywd" entry of the "webshop.mdm" resource
        // settings rather than from the MDM record.
        umUserDomainBean.setUserPaywd(SupResourceUtil.getIn("webshop.mdm", "user-paywd"));
        umUserDomainBean.setUserinfoQuality("dealer");
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setTenantCode(tenantCode);
        // The user bean and the user-info bean receive the same fixed comma-separated role list.
        umUserDomainBean.setRoleCode("1200176,1200190,1200189,1200277,1200199,1200346");

        if (null != map.get("CustomerNo")){
            umUserDomainBean.setUserOcode(map.get("CustomerNo").toString());
        }

        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        //客户名称(公司名称)
        if (null == map.get("CustomerName")){
            logger.error(SYS_CODE + ".saveShopUmUser.CustomerName", map.get("CustomerName"));
            return;
        }else {
            umUserinfoDomainBean.setUserinfoCompname(map.get("CustomerName").toString());
        }
        //代理商
        umUserinfoDomainBean.setUserinfoType(2);
        umUserinfoDomainBean.setUserinfoQuality("dealer");

        //客户电话
        umUserinfoDomainBean.setUserinfoPhone(map.get("MobliePhone").toString());
        //邮件
        if (null == map.get("Email")){
            logger.error(SYS_CODE + ".saveShopUmUser.Email", map.get("Email"));
        }else {
            umUserinfoDomainBean.setUserinfoEmail(map.get("Email").toString());
        }
        // SalesResp is stored in userinfoTaun and ContactName in userinfoCorp. creatParam later
        // sends those two fields as VATNo and InvoiceTitle.
        if (null != map.get("SalesResp")){
            umUserinfoDomainBean.setUserinfoTaun(map.get("SalesResp").toString());
        }
        if (null != map.get("ContactName")){
            umUserinfoDomainBean.setUserinfoCorp(map.get("ContactName").toString());
        }
        // This maps the invoice literals back to the codes creatParam reads: "1", "2" and "3". An
        // unrecognised literal leaves the invoice code unset.
        if (null != map.get("InvoiceType")){
            //发票类型
            if ("增值税普通发票".equals(map.get("InvoiceType").toString())){
                umUserinfoDomainBean.setUserinfoInv("1");
            }else if ("增值税普通发票(明细)".equals(map.get("InvoiceType").toString())){
                umUserinfoDomainBean.setUserinfoInv("2");
            }else if ("增值税专用发票".equals(map.get("InvoiceType").toString())){
                umUserinfoDomainBean.setUserinfoInv("3");
            }
        }
        //统一信号代码====公司名称
        if (null != map.get("CustomerName")){
            umUserinfoDomainBean.setUserinfoCertNo(map.get("CustomerName").toString());
        }

        umUserinfoDomainBean.setTenantCode(tenantCode);
        //省级
        if (null != map.get("Province")){
            umUserinfoDomainBean.setProvinceName(map.get("Province").toString());
        }
        //城市
        if (null != map.get("City")){
            umUserinfoDomainBean.setAreaName(map.get("City").toString());
        }
        //地级市
        if (null != map.get("PreCity")){
            umUserinfoDomainBean.setCityName(map.get("PreCity").toString());
        }
        //公司地址
        if (null != map.get("CustomerAddress")){
            umUserinfoDomainBean.setCompanyAddress(map.get("CustomerAddress").toString());
        }
        umUserinfoDomainBean.setRoleCode("1200176,1200190,1200189,1200277,1200199,1200346");
        //客户code
        if (null != map.get("CustomerNo")){
            umUserinfoDomainBean.setUserinfoOcode(map.get("CustomerNo").toString());
        }
        //nav客代码
        if (null != map.get("NavCode")){
            umUserinfoDomainBean.setPartnerCode(map.get("NavCode").toString());
        }
        //公司简称Company
        umUserinfoDomainBean.setCompanyShortname(null == map.get("Company")? "" : map.get("Company").toString());
        //客户类型
        String CustomerType = null == map.get("CustomerType")? "" : map.get("CustomerType").toString();
        if ("经销商".equals(CustomerType)){
            umUserinfoDomainBean.setUserinfoGroup("1");
        }else if ("直营客户".equals(CustomerType)){
            umUserinfoDomainBean.setUserinfoGroup("0");
        }else if ("RTM".equals(CustomerType)){
            umUserinfoDomainBean.setUserinfoGroup("2");
        }

        String partnerCode = null == map.get("PartnerCode") ? "" : map.get("PartnerCode").toString();
        umUserinfoDomainBean.setUserinfoOpcode1(partnerCode);
        //分销网点标识1
        String pillar = null == map.get("Pillar") ? "" : map.get("Pillar").toString();
        umUserinfoDomainBean.setUserinfoOpcode(pillar);

        //付款条件
        String paymentTermCode = null == map.get("PaymentTermCode") ? "" : map.get("PaymentTermCode").toString();
        umUserinfoDomainBean.setUserinfoPaybalance(paymentTermCode);
        //业务代表号
        String salesResp = null == map.get("SalesResp") ? "" :  map.get("SalesResp").toString();
        // The employee check comes before the save, so an unknown SalesResp means no user is
        // created at all for this record.
        OrgEmployee orgEmployee = queryOrgEmployee(salesResp, tenantCode);
        if (orgEmployee == null){
            logger.error(SYS_CODE + ".queryOrgEmployee.null", salesResp);
            return;
        }
        umUserinfoDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());

        //业务代表名称
        String salesName = null == map.get("SalesName") ? "" : map.get("SalesName").toString();
        umUserinfoDomainBean.setEmployeeName(salesName);

        //销售状态
        String block = null == map.get("Block") ? "" : map.get("Block").toString();
        if ("0".equals(block)){
            //激活
            umUserinfoDomainBean.setDataState(0);
        }else if ("1".equals(block)){
            //失活
            umUserinfoDomainBean.setDataState(1);
        }

        //成交国家Code
        String locationCode = null == map.get("LocationCode") ? "" : map.get("LocationCode").toString();
        umUserinfoDomainBean.setUserinfoOpcode2(locationCode);
        //客户等级
        String aBCCode = null == map.get("ABCCode") ? "" : map.get("ABCCode").toString();
        if ("A".equals(aBCCode)){
            umUserinfoDomainBean.setCompanyType(1);
        }else if ("B".equals(aBCCode)){
            umUserinfoDomainBean.setCompanyType(2);
        }else if ("C".equals(aBCCode)){
            umUserinfoDomainBean.setCompanyType(3);
        }else {
            umUserinfoDomainBean.setCompanyType(4);
        }

        //保存对应的关系
        Object shipToData = map.get("ShipToData");
        // As in the update path, only the last non-null ShiptoCode survives in userinfoMap.
        List<Map<String, Object>> maplist = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(shipToData), Map.class);
        if (ListUtil.isNotEmpty(maplist)) {
            for (Map<String, Object> objectMap : maplist) {
                //收货客户code
                Object shiptoCode = objectMap.get("ShiptoCode");
                if (null == shiptoCode){
                    continue;
                }
                umUserinfoDomainBean.setUserinfoMap(shiptoCode.toString());
            }
        }

        //调用保存方法
        Map<String, Object> saveMap = new HashMap<>();
        // Both beans are serialized with the non-default binder and saved together in one
        // saveUmuserAndInfo call.
        saveMap.put("umUserDomainBean", JsonUtil.buildNonDefaultBinder().toJson(umUserDomainBean));
        saveMap.put("umUserinfoDomainBean", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
        String umJson = (String) this.getInternalRouter().inInvoke("um.user.saveUmuserAndInfo", saveMap);
        if (StringUtils.isBlank(umJson)){
            logger.error(SYS_CODE + ".saveUmuserAndInfo.null", saveMap);
            return;
        }
        // The reply is the saved user. Its userPcode is the key used to read back the user-info
        // that was just created, so the relation can use its userinfoCode.
        UmUser umUser = JsonUtil.buildNormalBinder().getJsonToObject(umJson, UmUser.class);
        if (null == umUser){
            logger.error(SYS_CODE + ".saveUmuserAndInfo.umUser", umUser);
            return;
        }
        Map<String, Object> queryUserinfoMap = new HashMap<>();
        queryUserinfoMap.put("userinfoCode", umUser.getUserPcode());
        queryUserinfoMap.put("tenantCode", tenantCode);
        String umUserInfoJson = (String) this.getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", queryUserinfoMap);
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
        //修改用户和加盟顾问的关系表
        saveCtCustrel(umUserinfo, orgEmployee);
    }

    /**
     * 保存用户和加盟顾问的关系表
     * @param umUserinfo
     * @param orgEmployee
     */
    private void saveCtCustrel(UmUserinfo umUserinfo, OrgEmployee orgEmployee) {
        // Links a user-info to an employee. The company and tenant codes are taken from the
        // employee, not from the user-info.
        Map<String, Object> orgCtMapStr = new HashMap<>();
        orgCtMapStr.put("userinfoCode", umUserinfo.getUserinfoCode());
        orgCtMapStr.put("companyCode", orgEmployee.getCompanyCode());
        orgCtMapStr.put("employeeCode", orgEmployee.getEmployeeCode());
        orgCtMapStr.put("tenantCode", orgEmployee.getTenantCode());
        String orgCtStr = (String) this.getInternalRouter().inInvoke("ct.custrel.saveCustrelByUserinfoCode", orgCtMapStr);
        // The reply is parsed with the non-null binder. A null result is only logged, because
        // callers get no return value.
        CtCustrel ctCustrel = JsonUtil.buildNonNullBinder().getJsonToObject(orgCtStr, CtCustrel.class);
        if (ctCustrel == null){
            logger.error(SYS_CODE + ".saveCtCustrel.saveCustrelByUserinfoCode", "添加用户和加盟顾问失败|ctCustrel：" + ctCustrel);
            return;
        }
    }

    /**
     * Finds an employee by external code (employeeOcode) within a tenant through a paged query and
     * returns the first row. An empty code is still sent as a filter value. No rows returns null.
     */
    private OrgEmployee queryOrgEmployee(String employeeOcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("employeeOcode", employeeOcode);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String resultByPage = (String) this.getInternalRouter().inInvoke("org.employee.queryEmployeePage", map);
        SupQueryResult<OrgEmployee> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(resultByPage, SupQueryResult.class);
        List<OrgEmployee> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OrgEmployee.class);
        if (ListUtil.isEmpty(pList)){
            logger.error(SYS_CODE + ".queryOrgEmployee.queryEmployeePage", mapStr);
            return null;
        }
        return pList.get(0);
    }

    //修改用户扩展表
    public void updateUmUserInfo(UmUserinfo umUserinfo) {
        // The whole user-info is serialized with the normal binder and sent as one update. The
        // router's reply is not checked.
        Map<String, Object> map = new HashMap<>();
        map.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        this.getInternalRouter().inInvoke("um.userbase.updateUmUserinfo", map);
    }

    /**
     * DisUtil key holding the day of the last sales-rep sync that reached saveSalesMan. It sets
     * the BeginDate of the next GetEmployee request.
     */
    private String salesManKey = "salesManKey";
    //接收顾问的信息
    @Override
    public void acceptSalesMan(String tenantCode) {
        // Pulls sales-staff records and creates a platform account for each active sales rep not
        // yet known locally. A blank tenant falls back to a fixed tenant code and clears the
        // stored date.
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + "acceptSalesMan",tenantCode);
            tenantCode = "2020021700000001";
            DisUtil.del(salesManKey);
        }

        //结束时间
        String endTime = formatDate(new Date());
        //开始时间
        String startTime = DisUtil.getRemot(salesManKey);
        // With no stored date, EndDate is cleared and BeginDate stays as read, so the request
        // carries blank bounds instead of a window ending today.
        if (StringUtils.isBlank(startTime)){
            endTime = "";
        }else {
            Date parse = null;
            try {
                parse = parseDate(startTime);
                startTime = formatDate(new Date(parse.getTime() - 3600 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This feed uses its own SALESMAN_* settings and has no secret key: neither the request
        // nor the reply is encrypted here.
        String mDMToken = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("SALESMAN_TOKEN"));
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("SALESMAN_URL"));
        if (StringUtils.isBlank(mDMToken) || StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + "acceptSalesMan.SupDisUtil", StringUtils.isBlank(mDMToken) + "=:=" + url);
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("BeginDate", startTime);
        map.put("EndDate", endTime);
        map.put("MDMToken", mDMToken);
        String result = "";
        try {
            result = WebUtils.doPost(url + "/GetEmployee", map,10000,10000,null);
            if (StringUtils.isBlank(result)){
                logger.error(SYS_CODE+"acceptSalesMan.doPost",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+url);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+"acceptSalesMan.doPost.e",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+url,e);
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = XmlUtils.xml2Json(result);
        } catch (DocumentException e) {
            e.printStackTrace();
            return;
        }
        Object isSuccess = jsonObject.get("IsSuccess");
        // This endpoint signals success with the String "true", whereas RegisterWebCustomer uses
        // "success".
        if (!"true".equals(isSuccess)){
            logger.error(SYS_CODE + "acceptSalesMan.doPost.isSuccess", isSuccess);
            return;
        }

        Object objList = jsonObject.get("ObjList");
        if (null == objList){
            logger.error(SYS_CODE + "acceptSalesMan.objList", objList);
            return;
        }
        // The reply nests the records as ObjList, then SFAEmployee, then a list. Each level is
        // re-serialized and parsed again so the generic JSONObject value becomes plain maps and
        // lists.
        Map<String,Object> listMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(objList), String.class, Object.class);
        if (MapUtil.isEmpty(listMap)){
            logger.error(SYS_CODE + "acceptSalesMan.listMap", listMap);
            return;
        }
        Object sfaEmployee = listMap.get("SFAEmployee");
        if (null == sfaEmployee){
            logger.error(SYS_CODE + "acceptSalesMan.sfaEmployee", sfaEmployee);
            return;
        }
        List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(sfaEmployee), Map.class);
        if (ListUtil.isEmpty(mapList)){
            logger.error(SYS_CODE + "acceptSalesMan.mapList", mapList);
            return;
        }
        List<Map<String,Object>> mapListStr = new ArrayList<>();
        for (Map<String,Object>stringObjectMap: mapList){
            Object personalType = stringObjectMap.get("PersonalType");
            Object isActive = stringObjectMap.get("IsActive");
            //PersonalType   SR : Sales Rep   IsActive 1.激活  0.异常
            if ("SR".equals(personalType) && !"0".equals(isActive)){
                mapListStr.add(stringObjectMap);
            }
        }
        if (ListUtil.isEmpty(mapListStr)){
            return;
        }
        // The date is stored once saveSalesMan returns, even if some individual accounts failed to
        // save, so failed records fall outside the next window.
        saveSalesMan(mapListStr, tenantCode);
        DisUtil.set(salesManKey, formatDate(new Date()));
    }


    private void saveSalesMan(List<Map<String, Object>> mapList, String tenantCode) {
        // NavCode is the key for each rep. A rep whose NavCode already resolves to a user-info is
        // skipped, so re-running over an overlapping window does not duplicate accounts.
        for (Map<String,Object> stringObjectMap : mapList){
            //判断是否存在
            if (null == stringObjectMap.get("NavCode")){
               logger.error(SYS_CODE+"acceptSalesMan.NavCode", stringObjectMap);
               continue;
            }
            String umJson = null;
            try {
                umJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByOcode", getQueryParamMap("userInfoOcode,tenantCode",new Object[]{ stringObjectMap.get("NavCode").toString(),tenantCode}));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Any non-blank reply counts as "already exists". A failing lookup skips the record
            // through the catch above.
            if (StringUtils.isNotBlank(umJson)){
                continue;
            }

            // Missing Mobile, Email or Name fall back to the NavCode. For example, a record with
            // NavCode "N1" and no Email gets "N1" as email and therefore as login name.
            Object mobile = stringObjectMap.get("Mobile");
            if (null == stringObjectMap.get("Mobile")){
                mobile = stringObjectMap.get("NavCode");
            }
            Object email = stringObjectMap.get("Email");
            if (null == stringObjectMap.get("Email")){
                email = stringObjectMap.get("NavCode");
            }
            Object name = stringObjectMap.get("Name");
            if (null == stringObjectMap.get("Name")){
                name = stringObjectMap.get("NavCode");
            }

            // Every rep account gets the single fixed role code passed here. A null result is
            // logged and the loop moves on to the next rep.
            UmUser umUser = saveUmuser(name.toString(), mobile.toString(), email.toString(), stringObjectMap.get("NavCode").toString(), "1200401", tenantCode);
            if (null == umUser){
               logger.error(SYS_CODE + ".saveSalesMan.saveUmuser.error", JsonUtil.buildNormalBinder().toJson(stringObjectMap));
            }
        }
    }

    /**
     * Creates a user plus user-info through saveUmuserAndInfo. The email becomes the login name,
     * and the display name fills nickname, real name and company name. Returns the saved user
     * parsed from the reply, or null when the router call throws.
     */
    public UmUser saveUmuser(String userName, String userPhone, String email, String navCode, String roleCode, String tenantCode) {
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserPcode(null);
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserOcode(navCode);
        //账号
        umUserDomainBean.setUserEmial(email);
        umUserDomainBean.setUserName(email);
        //昵称
        umUserDomainBean.setUserNickname(userName);
        umUserDomainBean.setUserRelname(userName);
        // 用户类型 0管理员  1用户
        if(null == umUserDomainBean.getUserinfoType()){
            umUserDomainBean.setUserinfoType(1);
        }
        //用户类型(0平台，1商家)
        umUserDomainBean.setUserType(0);
        // A blank phone is left off the user bean, but the user-info bean below receives it as
        // given.
        if (StringUtils.isNotBlank(userPhone)){
            umUserDomainBean.setUserPhone(userPhone);
        }

        // No password is set here; the password field is explicitly null.
        umUserDomainBean.setUserPwsswd(null);
        umUserDomainBean.setUserinfoCompname(userName);
        umUserDomainBean.setUserinfoQuality("company");
        umUserDomainBean.setRoleCode(roleCode);

        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserName(email);
        umUserinfoDomainBean.setUserinfoPhone(userPhone);
        umUserinfoDomainBean.setUserinfoEmail(email);
        umUserinfoDomainBean.setUserinfoOcode(navCode);
        umUserinfoDomainBean.setTenantCode(tenantCode);

        Map<String, Object> umUserParamMap = new HashMap<String, Object>();
        umUserParamMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        umUserParamMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        String umUser = null;
        try {
            umUser = (String) this.getInternalRouter().inInvoke("um.user.saveUmuserAndInfo", umUserParamMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".saveUser", "添加用户失败！");
            return null;
        }
        // A blank or unparseable reply yields whatever the non-null binder returns for it, which
        // callers treat as failure when null.
        return (UmUser) JsonUtil.buildNonNullBinder().getJsonToObject(umUser, UmUser.class);
    }

    //接收顾问的层级信息
    @Override
    public void acceptSalesManTier(String tenantCode) {
        // Pulls the full manager chain for every sales rep and mirrors it as nested departments.
        // Unlike the other feeds there is no stored date, so each call requests the whole
        // hierarchy. A blank tenant falls back to the same fixed tenant code.
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + "acceptSalesManTier",tenantCode);
            tenantCode = "2020021700000001";
        }
        String mDMToken = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("SALESMAN_TOKEN"));
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("MDM").concat("-").concat("SALESMAN_URL"));
        if (StringUtils.isBlank(mDMToken) || StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + "acceptSalesManTier.SupDisUtil", StringUtils.isBlank(mDMToken) + "=:=" + url);
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("MDMToken", mDMToken);
        String result = "";
        try {
            // Only the token is posted; the hierarchy request has no date bounds.
            result = WebUtils.doPost(url + "/GetEmployeeHierarchy", map,10000,10000,null);
            if (StringUtils.isBlank(result)){
                logger.error(SYS_CODE + "acceptSalesManTier.doPost",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+url);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "acceptSalesManTier.doPost.e",result+"=:="+ JsonUtil.buildNormalBinder().toJson(map)+"=:="+url,e);
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = XmlUtils.xml2Json(result);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Success must again be the String "true". The reply nesting is ObjList, then
        // SFAEmployeeHierarchy, then a list.
        Object isSuccess = jsonObject.get("IsSuccess");
        if (!"true".equals(isSuccess)){
            logger.error(SYS_CODE + "acceptSalesManTier.doPost.isSuccess", isSuccess);
            return;
        }

        Object objList = jsonObject.get("ObjList");
        if (null == objList){
            logger.error(SYS_CODE + "acceptSalesManTier.objList", objList);
            return;
        }
        Map<String,Object> listMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(objList), String.class, Object.class);
        if (MapUtil.isEmpty(listMap)){
            logger.error(SYS_CODE + "acceptSalesManTier.listMap", listMap);
            return;
        }
        Object sFAEmployeeHierarchy = listMap.get("SFAEmployeeHierarchy");
        if (null == sFAEmployeeHierarchy){
            logger.error(SYS_CODE + "acceptSalesManTier.sFAEmployeeHierarchy", sFAEmployeeHierarchy);
            return;
        }
        List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(sFAEmployeeHierarchy), Map.class);
        if (ListUtil.isEmpty(mapList)){
            logger.error(SYS_CODE + "acceptSalesManTier.mapList", mapList);
            return;
        }
        // saveFlag only decides whether a record's failure is logged. One failed record does not
        // stop the rest, and the method reports nothing back.
        boolean saveFlag = false;
        for (Map<String,Object> stringObjectMap : mapList) {
            //recordId RelCode SalesNavCode LineManagerNo1 LineManagerNo2 LineManagerNo3 LineManagerNo4
            String salesNavCode = null == stringObjectMap.get("SalesNavCode") ? "" : stringObjectMap.get("SalesNavCode").toString();
            String lineManagerNo1 = null == stringObjectMap.get("LineManagerNo1") ? "" : stringObjectMap.get("LineManagerNo1").toString();
            // A record needs its rep code and at least a first-level manager, otherwise it cannot
            // be placed under any department.
            if (StringUtils.isBlank(salesNavCode) || StringUtils.isBlank(lineManagerNo1)){
                logger.error(SYS_CODE + ".acceptSalesManTier.salesNavCode", salesNavCode);
                continue;
            }
            saveFlag = saveEmployeeHierarchy(salesNavCode, stringObjectMap, tenantCode);
            if (!saveFlag){
                logger.error(SYS_CODE + ".acceptSalesManTier.saveEmployeeHierarchy.error", JsonUtil.buildNormalBinder().toJson(stringObjectMap));
            }
        }
    }

    /**
     * 保存具体人员
     * @param salesNavCode
     * @param stringObjectMap
     * @param tenantCode
     * @return
     */
    private boolean saveEmployeeHierarchy(String salesNavCode, Map<String, Object> stringObjectMap, String tenantCode) {
        // Builds or reuses one department per manager, top level first, and links each lower
        // department to its parent. It then files the rep under the lowest department. Returns
        // false at the first missing company, user, position or department, and true once the rep
        // step is reached.
        String lineManagerNo1 = null == stringObjectMap.get("LineManagerNo1") ? "" : stringObjectMap.get("LineManagerNo1").toString();
        if (StringUtils.isBlank(salesNavCode) || StringUtils.isBlank(lineManagerNo1) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".saveEmployeeHierarchy.count", salesNavCode+"=:="+lineManagerNo1+"=:="+tenantCode);
            return false;
        }
        //1：先查找公司
        Map<String, Object> companyParamMap = new HashMap<>();
        // Departments and positions all belong to the one company looked up by a fixed name within
        // the tenant.
        companyParamMap.put("tenantCode", tenantCode);
        companyParamMap.put("companyName", "皇家");
        String orgCompanyStr = (String) this.getInternalRouter().inInvoke("org.company.getCompanyByName", companyParamMap);
        OrgCompany orgCompany = JsonUtil.buildNormalBinder().getJsonToObject(orgCompanyStr, OrgCompany.class);
        if (null == orgCompany){
            logger.error(SYS_CODE + ".saveEmployeeHierarchy.inInvoke.getCompanyByName", orgCompany);
            return false;
        }
        //大区
        int count = getCount(stringObjectMap);

        //大区位置
        if (++count > 4){
            logger.error(SYS_CODE + ".saveEmployeeHierarchy.count", count);
            return false;
        }
        // The top manager is the user whose userOcode equals LineManagerNo{count}. For example,
        // with only LineManagerNo1 and LineManagerNo2 set, getCount gives 1, count becomes 2, and
        // the walk starts from LineManagerNo2.
        UmUser umUser4 = queryUmUser(stringObjectMap.get("LineManagerNo" + count).toString(), tenantCode);
        if (null == umUser4){
            logger.error(SYS_CODE + "saveEmployeeHierarchy.getUserByNameAndPhone4", "查询该操作员不存在不存在" +  stringObjectMap.get("lineManagerNo" + (count)) +"=:="+"lineManagerNo"+count+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
            return false;
        }
        /**
         * 保存管理职位
         */
        OrgPosition position = queryPosition("主管", orgCompany);
        if (null == position){
            savePositionList(tenantCode, umUser4, orgCompany);
            position = queryPosition("主管", orgCompany);
            if (null == position){
                logger.error(SYS_CODE + "saveEmployeeHierarchy.queryPosition", "该主管职位不存在");
                return false;
            }
        }

        // A manager's department is found through the manager's userPcode stored as the
        // department's userinfoCode, so each manager owns at most the first department that query
        // returns.
        OrgDepart orgDepart4 = queryOrgDepart(umUser4.getUserPcode(), umUser4.getTenantCode());
        if (null == orgDepart4){
            //执行保存
            saveDepart(count, umUser4, orgCompany, position);
            //开始查询当前部门是否存在
            orgDepart4 = queryOrgDepart(umUser4.getUserPcode(), umUser4.getTenantCode());
            if (null == orgDepart4){
                logger.error(SYS_CODE+"saveDepartEmployee.queryOrgDepart4.", "查询该操作员不存在不存在" +  stringObjectMap.get("lineManagerNo" + (count)) +"=:="+"lineManagerNo"+count+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                return false;
            }
        }

        //业务员
        if (0 == --count){
            //保存业务员和部门，为一个人
            //业务员
            saveSRMan(salesNavCode, orgCompany, umUser4);
            return true;
        }
        UmUser umUser3 = umUser4;
        OrgDepart orgDepart3 = orgDepart4;
        // A lower level with the same code as the one above reuses that user and department. For
        // example, LineManagerNo1 equal to LineManagerNo2 creates no extra department, and the rep
        // lands in the upper manager's department.
        if (!stringObjectMap.get("LineManagerNo" + count).toString().equals(stringObjectMap.get("LineManagerNo" + (count+1)).toString())){
            //判断上下级是否是同一个人，如果是，则不生成部门
            umUser3 = queryUmUser(stringObjectMap.get("LineManagerNo" + count).toString(), tenantCode);
            if (null == umUser3){
                logger.error(SYS_CODE+"saveEmployeeHierarchy.getUserByNameAndPhone3", "查询该操作员不存在不存在" +  stringObjectMap.get("lineManagerNo" + (count)) +"=:="+"lineManagerNo"+count+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                return false;
            }
            //查询该部门是否存在
            orgDepart3 = queryOrgDepart(umUser3.getUserPcode(), umUser3.getTenantCode());
            if (null == orgDepart3){
                //存在本身为上一级的包含关系，需要重新添加部门并修改部门上级
                saveDepart(count, umUser3, orgCompany, position);
                orgDepart3 = queryOrgDepart(umUser3.getUserPcode(), umUser3.getTenantCode());
                if (null == orgDepart3){
                    logger.error(SYS_CODE+"saveEmployeeHierarchy.queryOrgDepart3", "查询当前部门不存在！"+ umUser3.getUserPcode() +"=:="+ umUser3.getTenantCode());
                    return false;
                }
            }
            // The parent link is sent on every run, even when the department already existed. This
            // keeps it in step with the current MDM chain.
            Map<String, Object> updateMap3 = new HashMap<>();
            Map<String, Object> updateMapStr3 = new HashMap<>();
            updateMapStr3.put("departCode", orgDepart3.getDepartCode());
            updateMapStr3.put("departPcode", orgDepart4.getDepartCode());
            updateMapStr3.put("tenantCode", orgDepart3.getTenantCode());
            updateMap3.put("map", JsonUtil.buildNonDefaultBinder().toJson(updateMapStr3));
            this.getInternalRouter().inInvoke("org.depart.updatedepartPcode", updateMap3);
        }

        // The same step repeats one level lower. Each block takes the previous level's user and
        // department as its defaults.
        if (0 == --count){
            //保存业务员和部门，为一个人
            //业务员
            saveSRMan(salesNavCode, orgCompany, umUser3);
            return true;
        }
        UmUser umUser2 = umUser3;
        OrgDepart orgDepart2 = orgDepart3;
        // As above, a manager identical to the one directly above collapses into that level
        // instead of getting a department of its own.
        if (!stringObjectMap.get("LineManagerNo" + count).toString().equals(stringObjectMap.get("LineManagerNo" + (count+1)).toString())){
            //判断上下级是否是同一个人，如果是，则不生成部门
            umUser2 = queryUmUser(stringObjectMap.get("LineManagerNo" + count).toString(), tenantCode);
            if (null == umUser2){
                logger.error(SYS_CODE + "saveEmployeeHierarchy.getUserByNameAndPhone2", "查询该操作员不存在不存在" +  stringObjectMap.get("lineManagerNo" + (count)) +"=:="+"lineManagerNo"+count+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                return false;
            }
            //查询该部门是否存在
            orgDepart2 = queryOrgDepart(umUser2.getUserPcode(), umUser2.getTenantCode());
            if (null == orgDepart2){
                //存在本身为上一级的包含关系，需要重新添加部门并修改部门上级
                saveDepart(count, umUser2, orgCompany, position);
                orgDepart2 = queryOrgDepart(umUser2.getUserPcode(), umUser2.getTenantCode());
                if (null == orgDepart2){
                    logger.error(SYS_CODE + "saveEmployeeHierarchy.queryOrgDepart2", "查询当前部门不存在！"+ umUser2.getUserPcode() +"=:="+ umUser2.getTenantCode());
                    return false;
                }
            }
            // This links the level-2 department to the level-3 department chosen above, whether
            // that one was created now or reused.
            Map<String, Object> updateMap2 = new HashMap<>();
            Map<String, Object> updateMapStr2 = new HashMap<>();
            updateMapStr2.put("departCode", orgDepart2.getDepartCode());
            updateMapStr2.put("departPcode", orgDepart3.getDepartCode());
            updateMapStr2.put("tenantCode", orgDepart2.getTenantCode());
            updateMap2.put("map", JsonUtil.buildNonDefaultBinder().toJson(updateMapStr2));
            this.getInternalRouter().inInvoke("org.depart.updatedepartPcode", updateMap2);
        }

        // The rep is reached here when the chain had three levels or fewer above the rep.
        if (0 == --count){
            //保存业务员和部门，为一个人
            //业务员
            saveSRMan(salesNavCode, orgCompany, umUser2);
            return true;
        }
        UmUser umUser1 = umUser2;
        OrgDepart orgDepart1 = orgDepart2;
        // This is the lowest manager level, LineManagerNo1, which the caller has already checked
        // is non-blank.
        if (!stringObjectMap.get("LineManagerNo" + count).toString().equals(stringObjectMap.get("LineManagerNo" + (count+1)).toString())){
            //判断上下级是否是同一个人，如果是，则不生成部门
            umUser1 = queryUmUser(stringObjectMap.get("LineManagerNo" + count).toString(), tenantCode);
            if (null == umUser1){
                logger.error(SYS_CODE + "saveEmployeeHierarchy.getUserByNameAndPhone1", "查询该操作员不存在不存在" +  stringObjectMap.get("lineManagerNo" + (count)) +"=:="+"lineManagerNo"+count+"=:="+JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                return false;
            }
            //查询该部门是否存在
            orgDepart1 = queryOrgDepart(umUser1.getUserPcode(), umUser1.getTenantCode());
            if (null == orgDepart1){
                //存在本身为上一级的包含关系，需要重新添加部门并修改部门上级
                saveDepart(count, umUser1, orgCompany, position);
                orgDepart1 = queryOrgDepart(umUser1.getUserPcode(), umUser1.getTenantCode());
                if (null == orgDepart1){
                    logger.error(SYS_CODE + "saveEmployeeHierarchy.queryOrgDepart1", "查询当前部门不存在！" + umUser1.getUserPcode() +"=:="+ umUser1.getTenantCode());
                    return false;
                }
            }
            // This links the level-1 department to the level-2 department.
            Map<String, Object> updateMap1 = new HashMap<>();
            Map<String, Object> updateMapStr1 = new HashMap<>();
            updateMapStr1.put("departCode", orgDepart1.getDepartCode());
            updateMapStr1.put("departPcode", orgDepart2.getDepartCode());
            updateMapStr1.put("tenantCode", orgDepart1.getTenantCode());
            updateMap1.put("map", JsonUtil.buildNonDefaultBinder().toJson(updateMapStr1));
            this.getInternalRouter().inInvoke("org.depart.updatedepartPcode", updateMap1);
        }

        // Reached only for a full four-level chain. After this step count is zero, and the method
        // reports success.
        if (0 == --count){
            //保存业务员和部门，为一个人
            //业务员
            saveSRMan(salesNavCode, orgCompany, umUser1);
        }
        // Returning true here means only that every lookup succeeded. The rep save inside
        // saveSRMan reports no result back.
        return true;
    }

    /**
     * 保存业务员，并加入部门中
     * @param salesNavCode
     * @param orgCompany
     * @param umUser
     */
    private void saveSRMan(String salesNavCode, OrgCompany orgCompany, UmUser umUser) {
        //查询业务员职位
        OrgPosition orgPosition1 = queryPosition("员工", orgCompany);
        if (null == orgPosition1){
            logger.error(SYS_CODE+ "saveSRMan.queryPosition==", "该员工职位不存在");
            return;
        }
        //执行保存人员并加入部门中
        saveDepartEmployee(orgCompany, salesNavCode, orgPosition1, umUser);
    }

    private UmUser queryUmUser(String userOcode, String tenantCode) {
        // Looks up a user by external code (userOcode) within a tenant. The query map is sent as
        // JSON under "map", and an unknown code yields null.
        Map<String, Object> ummapStr = new HashMap<>();
        Map<String, Object> umUserMap = new HashMap<>();
        umUserMap.put("userOcode", userOcode);
        umUserMap.put("tenantCode", tenantCode);
        ummapStr.put("map", JsonUtil.buildNormalBinder().toJson(umUserMap));
        String umJosnStr = (String) this.getInternalRouter().inInvoke("um.user.getUserByUserOcode", ummapStr);
        UmUser user =  JsonUtil.buildNormalBinder().getJsonToObject(umJosnStr, UmUser.class);
        return user;
    }


    /**
     * 查询该职位是否存在
     * @param positionName
     * @param orgCompany
     * @return
     */
    private OrgPosition queryPosition(String positionName, OrgCompany orgCompany) {
        // Looks up a position by exact name within one company and tenant, and returns the first
        // row. Router exceptions, blank replies and empty pages all yield null.
        Map<String, Object> positionMapStr = new HashMap<>();
        Map<String, Object> positionmap = new HashMap<>();
        positionmap.put("positionName", positionName);
        positionmap.put("companyCode", orgCompany.getCompanyCode());
        positionmap.put("tenantCode", orgCompany.getTenantCode());
        positionMapStr.put("map", JsonUtil.buildNormalBinder().toJson(positionmap));
        String resultByPage = null;
        try {
            resultByPage = (String) this.getInternalRouter().inInvoke("org.position.queryPositionPage", positionMapStr);
            if (StringUtils.isBlank(resultByPage)){
                logger.error(SYS_CODE + "queryPosition.resultByPage",resultByPage +"传入参数positionMapStr："+ positionMapStr);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "queryPosition.resultByPage.exception","请求异常，传入参数positionMapStr："+ positionMapStr,e);
            return null;
        }

        SupQueryResult<OrgPosition> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(resultByPage, SupQueryResult.class);
        List<OrgPosition> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OrgPosition.class);
        if (null != pList && pList.size() > 0){
            OrgPosition orgPosition = pList.get(0);
            return orgPosition;
        }else {
            logger.error(SYS_CODE + "queryPosition.pList", "根据positionName、companyCode和tenantCode查询的职位为空");
            return null;
        }
    }

    /**
     * 保存员工
     * @param orgCompany
     * @param umUser
     * @param orgPosition
     */
    private void saveEmployee(OrgCompany orgCompany, UmUser umUser, OrgPosition orgPosition) {
        //保存员工
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeReDomain();
        //租户
        orgEmployeeDomain.setTenantCode(orgCompany.getTenantCode());
        //名称
        orgEmployeeDomain.setEmployeeName(umUser.getUserRelname());
        //公司code
        orgEmployeeDomain.setCompanyCode(orgCompany.getCompanyCode());
        //公司简称
        orgEmployeeDomain.setCompanyShortname(orgCompany.getCompanyShortname());
        //电话
        orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());
        //职位
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        //职位code
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        //用户code
        orgEmployeeDomain.setUserCode(umUser.getUserCode());
        //用户扩展code
        orgEmployeeDomain.setUserinfoCode(umUser.getUserPcode());
        //编号
        orgEmployeeDomain.setEmployeeOcode(umUser.getUserOcode());
        // Creates an employee from a platform user and a position. The user's userPcode becomes
        // the employee's userinfoCode and userOcode becomes employeeOcode. A blank employee code
        // in the reply is only logged.
        Map<String, Object> orgEmpMapStr = new HashMap<>();
        orgEmpMapStr.put("orgEmployeeDomain", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
        String employeeCodeStr = (String) this.getInternalRouter().inInvoke("org.employee.saveEmployee", orgEmpMapStr);
        if (StringUtils.isBlank(employeeCodeStr)){
            logger.error(SYS_CODE + ".saveEmployee", "保存员工获取employeeCode为空,传入参数orgEmpMapStr："+orgEmpMapStr);
            return;
        }
    }

    /**
     * 查询该部门信息
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    private OrgDepart queryOrgDepart(String userinfoCode, String tenantCode) {
        // Finds the department owned by a user-info code within a tenant, taking the first row of
        // a paged query. A blank reply or no rows returns null.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("userinfoCode", userinfoCode);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String departJson = (String) this.getInternalRouter().inInvoke("org.depart.queryDepartPage", map);
        if (StringUtils.isBlank(departJson)){
            return null;
        }
        SupQueryResult<OrgDepart> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(departJson, SupQueryResult.class);
        List<OrgDepart> orgDepartList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OrgDepart.class);
        if (ListUtil.isEmpty(orgDepartList)){
            return null;
        }
        return orgDepartList.get(0);
    }

    /**
     * 保存该部门的人员
     * @param orgCompany
     * @param salesNavCode
     * @param orgPosition
     * @param user
     */
    private void saveDepartEmployee(OrgCompany orgCompany, String salesNavCode, OrgPosition orgPosition, UmUser user) {
        //查询员工
        UmUser umUser = queryUmUser(salesNavCode, orgCompany.getTenantCode());
        // The rep is found by NavCode as userOcode, while the department comes from the manager
        // user passed in. The rep is then matched to an employee by phone, and is created and
        // re-read if that lookup finds none.
        if (null == umUser){
            logger.error(SYS_CODE + "saveDepartEmployee.queryUmUser", "查询该操作员不存在不存在"+salesNavCode +"=:="+ orgCompany.getTenantCode());
            return;
        }
        OrgDepart orgDepart = queryOrgDepart(user.getUserPcode(), user.getTenantCode());
        if (null == orgDepart){
            logger.error(SYS_CODE+"saveDepartEmployee.queryOrgDepart", "查询部门不存在"+user.getUserPcode() +"=:="+ user.getTenantCode());
            return;
        }

        Map<String, Object> queryEmp = new HashMap<>();
        queryEmp.put("employeePhone", umUser.getUserPhone());
        queryEmp.put("tenantCode", umUser.getTenantCode());
        String orgEmployeeJson = (String) this.getInternalRouter().inInvoke("org.employee.queryEmployeeByNum", queryEmp);
        OrgEmployee orgEmployee = JsonUtil.buildNonNullBinder().getJsonToObject(orgEmployeeJson, OrgEmployee.class);
        // Employees are matched by phone, so a rep without a phone, or sharing one with another
        // employee, resolves to whatever queryEmployeeByNum returns for that number.
        if (null == orgEmployee){
            //存入该员工
            saveEmployee(orgCompany, umUser, orgPosition);
            Map<String, Object> queryEmpbyphone = new HashMap<>();
            queryEmpbyphone.put("employeePhone", umUser.getUserPhone());
            queryEmpbyphone.put("tenantCode", umUser.getTenantCode());
            String orgEmployeeStr = (String) this.getInternalRouter().inInvoke("org.employee.queryEmployeeByNum", queryEmpbyphone);
            orgEmployee = JsonUtil.buildNonNullBinder().getJsonToObject(orgEmployeeStr, OrgEmployee.class);
            if (null == orgEmployee){
                logger.error(SYS_CODE + ".saveDepart.queryEmployeeByNum", queryEmpbyphone);
                return;
            }
        }
        Map<String, Object> saveMap = new HashMap<>();
        OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
        // The department code is set first. The employee's properties are then copied onto the
        // same bean, and a failed copy is only printed before the save still runs.
        orgDepartempDomain.setDepartCode(orgDepart.getDepartCode());
        try {
            BeanUtils.copyAllPropertys(orgDepartempDomain, orgEmployee);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveMap.put("orgDepartempDomain", JsonUtil.buildNonDefaultBinder().toJson(orgDepartempDomain));
        this.getInternalRouter().inInvoke("org.depart.saveDepartemp", saveMap);
    }

    /**
     * 保存部门及当前人员
     * @param count
     * @param umUser
     * @param orgCompany
     * @param orgPosition
     */
    private void saveDepart(int count, UmUser umUser, OrgCompany orgCompany, OrgPosition orgPosition) {
        // Saves a department named for its level, owned by the given manager's userPcode, together
        // with that manager as its one employee under the given position. The reply is kept in a
        // local but not checked; callers re-query to confirm the save.
        OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
        orgDepartDomain.setTenantCode(umUser.getTenantCode());
        orgDepartDomain.setCompanyCode(orgCompany.getCompanyCode());
        //部门名称由count决定：4为pillarhead，3为大区经理，2为省级经理，1为城市经理
        orgDepartDomain.setDepartName(getDepartName(count));
        orgDepartDomain.setUserinfoCode(umUser.getUserPcode());
        List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<>();
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
        //租户
        orgEmployeeDomain.setTenantCode(orgCompany.getTenantCode());
        //名称
        orgEmployeeDomain.setEmployeeName(umUser.getUserRelname());
        //公司code
        orgEmployeeDomain.setCompanyCode(orgCompany.getCompanyCode());
        //公司简称
        orgEmployeeDomain.setCompanyShortname(orgCompany.getCompanyShortname());
        //电话
        orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());
        //职位
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        //职位code
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        //用户code
        orgEmployeeDomain.setUserCode(umUser.getUserCode());
        //用户扩展code
        orgEmployeeDomain.setUserinfoCode(umUser.getUserPcode());
        //编号
        orgEmployeeDomain.setEmployeeOcode(umUser.getUserOcode());
        // The company name overwrites the short name set a few lines above, so the stored employee
        // carries the full name in that field.
        orgEmployeeDomain.setCompanyShortname(orgCompany.getCompanyName());

        orgEmployeeDomainList.add(orgEmployeeDomain);

        orgDepartDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
        Map<String, Object> map = new HashMap<>();
        map.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));

        String saveJson = (String) this.getInternalRouter().inInvoke("org.depart.saveDepart", map);
    }

    /**
     * 批量保存职位
     * @param tenantCode
     * @param user
     * @param orgCompany
     */
    private  void savePositionList(String tenantCode, UmUser user, OrgCompany orgCompany) {
        // Creates the supervisor and staff positions in one batch with type "0". Both take the
        // role code of the user passed in, which is the top manager of the record that triggered
        // the creation.
        List<OrgPositionDomain> orgPositionDomainList = new ArrayList<>();
        OrgPositionDomain orgPositionDomain = new OrgPositionDomain();
        orgPositionDomain.setTenantCode(tenantCode);
        orgPositionDomain.setCompanyCode(orgCompany.getCompanyCode());
        orgPositionDomain.setPositionType("0");
        //主管
        orgPositionDomain.setPositionName("主管");
        orgPositionDomain.setRoleCode(user.getRoleCode());
        orgPositionDomainList.add(orgPositionDomain);

        OrgPositionDomain orgPositionDomain2 = new OrgPositionDomain();
        orgPositionDomain2.setTenantCode(tenantCode);
        orgPositionDomain2.setCompanyCode(orgCompany.getCompanyCode());
        orgPositionDomain2.setPositionType("0");
        //员工
        orgPositionDomain2.setPositionName("员工");
        orgPositionDomain2.setRoleCode(user.getRoleCode());
        orgPositionDomainList.add(orgPositionDomain2);

        Map<String, Object> saveOpMap = new HashMap<>();
        saveOpMap.put("orgPositionDomainList", JsonUtil.buildNormalBinder().toJson(orgPositionDomainList));
        this.getInternalRouter().inInvoke("org.position.savePositionBatch", saveOpMap);
        return;
    }

    /**
     * count 等于4的为pillarhead，等于3的为大区经理，等于2的为省级经理，等于1的为城市经理
     */
    private String getDepartName(int count){
        // Maps a level to a department name. Level 4 is the top of the chain and level 1 the
        // lowest manager. Any other value gives an empty name.
        if (count == 4){
           return "pillarhead";
        }else if (count == 3){
            return "大区经理";
        }else if (count == 2){
            return "省级经理";
        }else if (count == 1){
            return "城市经理";
        }else {
            return "";
        }
    }

    /**
     * 统计存在的上级数量
     * @param stringObjectMap
     * @return
     */
    private int getCount(Map<String, Object> stringObjectMap) {
        //LineManagerNo1 LineManagerNo2 LineManagerNo3 LineManagerNo4
        String lineManagerNo2 = null == stringObjectMap.get("LineManagerNo2") ? "" : stringObjectMap.get("LineManagerNo2").toString();
        String lineManagerNo3 = null == stringObjectMap.get("LineManagerNo3") ? "" : stringObjectMap.get("LineManagerNo3").toString();
        String lineManagerNo4 = null == stringObjectMap.get("LineManagerNo4") ? "" : stringObjectMap.get("LineManagerNo4").toString();
        // Counts upper levels only when LineManagerNo2 is present; otherwise the result is 0
        // whatever LineManagerNo3 and LineManagerNo4 hold. When it is present, each of No3 and No4
        // adds one independently. For example, No2, No3 and No4 all set give 3, which is the
        // largest possible result.
        int count = 0;
        //统计存在大区集合
        if (StringUtils.isNotBlank(lineManagerNo2)) {
            count += 1;
            if (StringUtils.isNotBlank(lineManagerNo3)) {
                count += 1;
            }
            if (StringUtils.isNotBlank(lineManagerNo4)) {
                count += 1;
            }
        }
        return count;
    }


    /**
     * Posts a fixed date range to the GetEmployee path and reads the reply with the same ObjList
     * and SFAEmployee nesting as acceptSalesMan. It returns false only when IsSuccess is not the
     * String "true", and true otherwise.
     */
    private boolean getSalesManByTime(String startTime, String endTime) {
        Map<String,String> map = new HashMap<>();
        map.put("BeginDate", "2020-08-03");
        map.put("EndDate", "2020-08-03");
        map.put("MDMToken", "MDM_TOKEN_PLACEHOLDER");

        JSONObject jsonObject = null;
        try {
            String result = WebUtils.doPost("/GetEmployee", map, 10000, 10000, null);
            jsonObject = XmlUtils.xml2Json(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object isSuccess = jsonObject.get("IsSuccess");
        if (!"true".equals(isSuccess)){
            logger.error(SYS_CODE + "acceptSalesMan.doPost.isSuccess", isSuccess);
            return false;
        }

        Object objList = jsonObject.get("ObjList");
        Map<String,Object> listMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(objList), String.class, Object.class);
        Object sfaEmployee = listMap.get("SFAEmployee");
        List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(sfaEmployee), Map.class);
        if (ListUtil.isEmpty(mapList)){
            logger.error(SYS_CODE + "acceptSalesMan.doPost.mapList",JsonUtil.buildNormalBinder().toJson(mapList));
            return true;
        }

        for (Map<String,Object>stringObjectMap: mapList){
        }
        return true;
    }

}
