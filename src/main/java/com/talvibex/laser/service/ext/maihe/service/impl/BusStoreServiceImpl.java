/*
 * Sends store master data and approval requests from this system to three outside services.
 * Warehouse and operating-store records are copied into typed requests and sent through the
 * injected RestTempfacade. Rebate grants, balance adjustments and promotion activities are built
 * as nested maps, serialised to JSON and posted to an OA workflow endpoint. Payment amounts are
 * posted the same way to a SAP endpoint. Each endpoint address and OA user or unit code is read
 * per tenant from a cached settings map by getUrl. Every HTTP exchange is recorded through
 * sendLog, including an empty reply, before the method returns "success" or a failure string.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActiveDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActivePromotionDirectDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActivePromotionDiscountDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActivePromotionDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActivePromotionGiveDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActiveRebateDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.AmoutDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.GrantDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.PmPromotionDiscountDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.maihe.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.oa.OaResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.sap.SapAdressResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.maihe.service.BusStoreService;
import com.talvibex.laser.service.ext.maihe.supbase.StoreBaseService;
import com.talvibex.laser.service.ext.maihe.util.ActiveAdutiEnums;
import com.talvibex.laser.service.ext.maihe.util.ActiveEnums;
import com.talvibex.laser.service.ext.maihe.util.ComplianceRebEnums;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.ext.maihe.util.RebActivePromotionEnums;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Inherits getDdMap and inAsyncInvoke from StoreBaseService; the first supplies the tenant
 * settings used by the typed requests, and the second carries the router log records built here.
 */
public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {

    /**
     * Prefix for every log key in this class, so each entry reads like
     * "maihe.BusStoreServiceImpl.sendSaveBusWarehouse.e".
     */
    private String SYS_CODE = "maihe.BusStoreServiceImpl";

    private  static final SupperLogUtil logger = new SupperLogUtil(BusStoreServiceImpl.class);

    /**
     * Passed as the second argument to getDdMap in both warehouse methods, together with the
     * tenant code and "maihe".
     */
    private String ddcode="store";

    /**
     * Performs the typed warehouse and operating-store calls; the OA and SAP methods post raw JSON
     * through OKHttpClientUtil and do not use it.
     */
    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Returns "error" on null input, a copy failure or no response, the service's own message when
     * it reports failure, and "success" otherwise.
     */
    @Override
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain) {
        // The guard comes before getTenantCode, so a null domain returns "error" instead of
        // throwing.
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseDomain");
            return "error";
        }
        String tenantCode = whWarehouseDomain.getTenantCode();
        WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
        // The request is initialised from the tenant's "store" settings before the domain's
        // properties are copied in, so copied values are applied after that initialisation.
        whWarehouseRequest.init(getDdMap(tenantCode, ddcode, "maihe"));
        try {
            // Fills the request from the domain's properties; any exception during the copy ends
            // the call with "error", and nothing is sent.
            BeanUtils.copyAllPropertys(whWarehouseRequest, whWarehouseDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.e",e);
            return "error";
        }
        // A null result is handled as a failure of its own, kept apart from a response whose
        // success flag is false.
        WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
        if (null==whWarehouseResponse) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse");
            return "error";
        }
        // On failure the caller gets the remote message itself, not the fixed "error", so it can
        // tell a rejection apart from a local problem.
        if (!whWarehouseResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse",whWarehouseResponse.getMsg());
            return whWarehouseResponse.getMsg();
        }
        return "success";
    }

    /**
     * Follows the same steps and return values as sendSaveBusWarehouse, but for an operating-store
     * record, and it logs its failure paths at info level.
     */
    @Override
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {
        if (null == whOpstoreReDomain) {
            logger.error(SYS_CODE + ".sendSaveBusOpstore.WhWarehouseDomain");
            return "error";
        }
        String tenantCode = whOpstoreReDomain.getTenantCode();
        WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
        // Uses the same "store" settings lookup as the warehouse call, so both requests share one
        // tenant configuration.
        whOpstoreRequest.init(getDdMap(tenantCode, ddcode, "maihe"));
        try {
            BeanUtils.copyAllPropertys(whOpstoreRequest, whOpstoreReDomain);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.e",e);
            return "error";
        }
        WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
        if (null==whOpstoreResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse");
            return "error";
        }
        // A false success flag returns the remote message to the caller, as in the warehouse
        // method.
        if (!whOpstoreResponse.getSuccess()) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse",whOpstoreResponse.getMsg());
            return whOpstoreResponse.getMsg();
        }
        return "success";
    }

    /**
     * Sends one rebate payout request for a single customer to the OA workflow
     * "balance_adjustment_application", logs the exchange, and returns "success" only when the
     * reply's error code is "0".
     */
    @Override
    public String sendGrantToOa(GrantDomain grantDomain) {

        // Both the OA user code and unit code come from the tenant's cached settings; getUrl gives
        // null when the tenant code is blank.
        String oaUserCode = getUrl(grantDomain.getTenantCode(), "oaUserCode", "oaUserCode");

        String oaunitCode = getUrl(grantDomain.getTenantCode(), "oaunitCode", "oaunitCode");

        // The outer envelope names the customer code, the workflow and the submitting user and
        // unit; the business data goes in "workParam" below.
        Map<String,Object> oaMap = new HashMap<>();
        oaMap.put("customerCode","MH");
        oaMap.put("workCode","balance_adjustment_application");
        oaMap.put("userCode",oaUserCode);
        oaMap.put("unitCode",oaunitCode);
        Date date = new Date();
        // The same Date instance feeds both fields, so "calendar" is the date part of "planStart",
        // for example "2020-05-01" and "2020-05-01 09:30:00".
        oaMap.put("calendar",DateUtils.getDateString(date,"yyyy-MM-dd"));
        oaMap.put("planStart",DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss"));
        oaMap.put("pk_robot","YOUR_PK_ROBOT");


        // The business payload with applicant, brand, a fixed grant-type label, attachment and the
        // grant number under "dmsCode".
        Map<String,Object> map = new HashMap<>();
        map.put("applyPerson",grantDomain.getApplyPerson());
        map.put("applyDepart",grantDomain.getApplyDepart());
        map.put("brandName",grantDomain.getBrandName());
        map.put("grantType","返利发放");
        map.put("attachUrl", grantDomain.getAttachUrl());
        map.put("dmsCode",grantDomain.getGrantNo());
        // Holds exactly one entry here, built from the grant's own customer, SAP code, amount and
        // sub-number, with a fixed project label.
        List<Map<String, Object>> customerList = new ArrayList<>();

            Map<String, Object> smap1 = new HashMap<>();
            smap1.put("customer", grantDomain.getCustomerName());
            smap1.put("sapCode", grantDomain.getSapCode());
            smap1.put("projectName", "返利");
            smap1.put("amout", grantDomain.getAmout());
            smap1.put("attachNo", grantDomain.getGrantSubNo());
            smap1.put("themeName", grantDomain.getSignName());
            smap1.put("remarkName", grantDomain.getRemark());
            customerList.add(smap1);

        map.put("customerList",customerList);



        // The payload is turned into a JSON string and stored as a string value inside the
        // envelope, so the posted body is JSON with embedded JSON in "workParam".
        oaMap.put("workParam", JsonUtil.buildNormalBinder().toJson(map));
        String req = JsonUtil.buildNormalBinder().toJson(oaMap);
        // The router log record is filled with the request before the call, so it can still be
        // sent when the reply is empty.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode("amoutAudit");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(grantDomain.getTenantCode());

        // The OA address is also per tenant, read under the field "<tenant>-oaUrl-oaUrl".
        String url = getUrl(grantDomain.getTenantCode(), "oaUrl", "oaUrl");

        logger.info(SYS_CODE + ".sendGrantToOa.oa.req", "url=" + url + ";req" + req);


        // Posts the JSON body; an empty or null reply is treated as a failure just below.
        String adressRes = OKHttpClientUtil.sendPost(url, req);

        logger.info(SYS_CODE + ".sendGrantToOa.oa.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        // The log record goes out with the request and empty reply, and only then does the method
        // return "fail".
        if(StringUtils.isEmpty(adressRes)){
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendGrantToOa.同步oa返利余额申请返回为空");
            return "fail";
        }

        // The reply's error code becomes the log's return state and its data becomes both the
        // return states and the message id; the grant number links the log record to this request.
        OaResponse oaResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, OaResponse.class);
        logRouterlogDomain.setRouterlogReturnstate(oaResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(oaResponse.getData());
        logRouterlogDomain.setRouterlogMesid(oaResponse.getData());
        logRouterlogDomain.setRouterlogMespid(grantDomain.getGrantNo());
        logRouterlogDomain.setRouterlogType("10");
        // Logging happens before the error code is checked, so failed and successful OA replies
        // are both recorded.
        sendLog(logRouterlogDomain);

            // Only the exact string "0" counts as success; any other code, including a missing
            // one, returns "fail".
            if (!"0".equals(oaResponse.getErrorCode())){
                logger.error(SYS_CODE + ".sendGrantToOa.同步a返利余额申请出现异常" ,oaResponse.getErrorMessage());
                return "fail";
            }
        return "success";
    }

    /**
     * Handles the balance-adjustment case of sendActiveToOa, reached from there when the grant
     * type is "3", and posts to the same OA workflow as the GrantDomain version. For each rebate
     * user it adds three customer entries, one per amount field, and logs the exchange with type
     * "3".
     */
    public String sendGrantToOa(ActiveDomain activeDomain) {


        String oaUserCode = getUrl(activeDomain.getTenantCode(), "oaUserCode", "oaUserCode");

        String oaunitCode = getUrl(activeDomain.getTenantCode(), "oaunitCode", "oaunitCode");

        Map<String,Object> oaMap = new HashMap<>();
        oaMap.put("customerCode","MH");
        oaMap.put("workCode","balance_adjustment_application");
        oaMap.put("userCode",oaUserCode);
        oaMap.put("unitCode",oaunitCode);
        Date date = new Date();
        oaMap.put("calendar",DateUtils.getDateString(date,"yyyy-MM-dd"));
        oaMap.put("planStart",DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss"));
        oaMap.put("pk_robot","YOUR_PK_ROBOT");


        Map<String,Object> map = new HashMap<>();
        // All customer rows come from this rebate part, so it and its user list must be present.
        ActiveRebateDomain activeRebate = activeDomain.getActiveRebate();
        map.put("applyPerson",activeDomain.getApplyPerson());
        map.put("applyDepart",activeDomain.getApplyDepart());
        map.put("brandName",activeDomain.getBrandName());
        // The grant type label is looked up from the rebate type through ActiveAdutiEnums, not
        // given as a fixed label as in the GrantDomain version.
        map.put("grantType",ActiveAdutiEnums.getNameByCode(activeRebate.getRebType()));
        map.put("attachUrl", activeDomain.getAttachUrl());
        map.put("dmsCode",activeDomain.getGrantNo());
        List<Map<String, Object>> customerList = new ArrayList<>();
        // Each user adds three entries, so 2 users produce 6 customer rows in the order of users,
        // and within each user the prepayment, credit and rebate rows.
        List<RebPointsUsersDomain> rebPointsUsersDomainList = activeRebate.getRebPointsUsersDomainList();
        for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {

            // The three maps differ only in the fixed project label and the amount, taken in turn
            // from getPointsuserUserRatio1, 2 and 3; customer, SAP code, attachment number, theme
            // and remark are repeated.
            Map<String, Object> smap1 = new HashMap<>();
            smap1.put("customer", rebPointsUsersDomain.getPointsUserName());
            smap1.put("sapCode", rebPointsUsersDomain.getPointsUserOp1());
            smap1.put("projectName", "预付货款");
            smap1.put("amout", rebPointsUsersDomain.getPointsuserUserRatio1());
            smap1.put("attachNo", activeDomain.getApplayNo());
            smap1.put("themeName", rebPointsUsersDomain.getPointsUserType());
            smap1.put("remarkName", activeRebate.getActiveFeeRemark());
            customerList.add(smap1);

            Map<String, Object> smap2 = new HashMap<>();
            smap2.put("customer", rebPointsUsersDomain.getPointsUserName());
            smap2.put("sapCode", rebPointsUsersDomain.getPointsUserOp1());
            smap2.put("projectName", "授信");
            smap2.put("amout", rebPointsUsersDomain.getPointsuserUserRatio2());
            smap2.put("attachNo", activeDomain.getApplayNo());
            smap2.put("themeName", rebPointsUsersDomain.getPointsUserType());
            smap2.put("remarkName", activeRebate.getActiveFeeRemark());
            customerList.add(smap2);

            Map<String, Object> smap3 = new HashMap<>();
            smap3.put("customer", rebPointsUsersDomain.getPointsUserName());
            smap3.put("sapCode", rebPointsUsersDomain.getPointsUserOp1());
            smap3.put("projectName", "返利");
            smap3.put("amout", rebPointsUsersDomain.getPointsuserUserRatio3());
            smap3.put("attachNo", activeDomain.getApplayNo());
            smap3.put("themeName", rebPointsUsersDomain.getPointsUserType());
            smap3.put("remarkName", activeRebate.getActiveFeeRemark());
            customerList.add(smap3);

        }
        // The list is attached after the loop; an empty user list sends an empty customerList.
        map.put("customerList",customerList);



        // From here on it matches the GrantDomain version: a JSON payload inside the envelope, a
        // router log, a post to the tenant OA address and the same "0" check.
        oaMap.put("workParam", JsonUtil.buildNormalBinder().toJson(map));
        String req = JsonUtil.buildNormalBinder().toJson(oaMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode("amoutAudit");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(activeDomain.getTenantCode());

        String url = getUrl(activeDomain.getTenantCode(), "oaUrl", "oaUrl");

        logger.info(SYS_CODE + ".sendGrantToOa.oa.req", "url=" + url + ";req" + req);


        String adressRes = OKHttpClientUtil.sendPost(url, req);

        logger.info(SYS_CODE + ".sendGrantToOa.oa.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        if(StringUtils.isEmpty(adressRes)){
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendGrantToOa.同步oa余额申请返回为空");
            return "fail";
        }

        OaResponse oaResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, OaResponse.class);
        logRouterlogDomain.setRouterlogReturnstate(oaResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(oaResponse.getData());
        logRouterlogDomain.setRouterlogMesid(oaResponse.getData());
        logRouterlogDomain.setRouterlogMespid(activeDomain.getGrantNo());
        // Log type "3" matches the grant type that leads here from sendActiveToOa.
        logRouterlogDomain.setRouterlogType("3");
        sendLog(logRouterlogDomain);

        // Returns "fail" for any error code other than "0", after the log has been sent.
        if (!"0".equals(oaResponse.getErrorCode())) {
            logger.error(SYS_CODE + ".sendGrantToOa.同步a余额申请出现异常" ,oaResponse.getErrorMessage());
            return "fail";
        }
            return "success";
    }

    /**
     * Builds an OA "promotion_rebate_activity_expense" request whose body depends on the grant
     * type: "1" for rebate activities by rebate type, "2" for an activity with its customer list,
     * "4" for promotions by promotion type. Grant type "3" is handed to sendGrantToOa instead. Any
     * other grant type sends only the common header fields.
     */
    @Override
    public String sendActiveToOa(ActiveDomain activeDomain) {

        // Logs the whole input as JSON before anything else, so the incoming data is on record
        // even if a later step throws.
        logger.info(SYS_CODE + ".sendActiveToOa.req", JsonUtil.buildNormalBinder().toJson(activeDomain));

        String oaUserCode = getUrl(activeDomain.getTenantCode(), "oaUserCode", "oaUserCode");

        String oaunitCode = getUrl(activeDomain.getTenantCode(), "oaunitCode", "oaunitCode");

        // Balance adjustments leave here for the balance workflow, and the OA codes read above are
        // read again inside that method.
        if ("3".equals(activeDomain.getGrantType())){
            return sendGrantToOa(activeDomain);
        }

        // Same envelope layout as the balance requests, but with the activity workflow code.
        Map<String,Object> oaMap = new HashMap<>();
        oaMap.put("customerCode","MH");
        oaMap.put("workCode","promotion_rebate_activity_expense");
        oaMap.put("userCode",oaUserCode);
        oaMap.put("unitCode",oaunitCode);
        Date date = new Date();
        oaMap.put("calendar",DateUtils.getDateString(date,"yyyy-MM-dd"));
        oaMap.put("planStart",DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss"));
        oaMap.put("pk_robot","YOUR_PK_ROBOT");

        Map<String,Object> map = new HashMap<>();
        map.put("applyDate",activeDomain.getApplyDate());
        map.put("applyPerson",activeDomain.getApplyPerson());
        map.put("applyDepart",activeDomain.getApplyDepart());
        map.put("brandName",activeDomain.getBrandName());
        // The grant type becomes a readable label through RebActivePromotionEnums, and the start
        // and end times go through DateUtils.parseDate before being placed in the payload.
        map.put("grantType",RebActivePromotionEnums.getNameByCode(activeDomain.getGrantType()));
        map.put("startTime", DateUtils.parseDate(activeDomain.getStartTime()));
        map.put("endTime",DateUtils.parseDate(activeDomain.getEndTime()));
        map.put("dmsCode",activeDomain.getGrantNo());


        // Rebate activities build a "rebList" whose shape depends on the rebate type: "1", "2" or
        // "3". Any other rebate type adds neither "type" nor "rebList".
        if ("1" .equals(activeDomain.getGrantType())){
            ActiveRebateDomain activeRebate = activeDomain.getActiveRebate();

            // Single-product rebates give one row per user and goods pair; for example, 2 users
            // and 3 goods give 6 rows, each with the goods' ratio.
            if ("1" .equals(activeRebate.getRebType())){
                map.put("type","单品返利");
                List<RebPointsUsersDomain> rebPointsUsersDomainList = activeRebate.getRebPointsUsersDomainList();
                List<Map<String, Object>> customerList = new ArrayList<>();
                // The goods list is read again on each pass of the user loop, so the rows are
                // ordered user by user, with all goods listed under each user.
                for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                    for (RebPointsGoodsDomain rebPointsGoodsDomain : activeRebate.getRebPointsGoodsDomainList()){
                        Map<String, Object> customerMap = new HashMap<>();
                        customerMap.put("sapCode",rebPointsUsersDomain .getPointsUserOp1());
                        customerMap.put("customerName",rebPointsUsersDomain .getPointsUserName());
                        customerMap.put("ratio",rebPointsGoodsDomain .getPointsuserGoodsRatio());
                        List<Map<String, Object>> skuList = new ArrayList<>();

                        // Each row's skuList holds one SKU with name, SKU number, product name and
                        // barcode, taken from the goods' op3, op1 and op2 fields.
                        Map<String, Object> skuMap = new HashMap<>();
                        skuMap.put("skuName",rebPointsGoodsDomain.getPointsGoodsName());
                        skuMap.put("skuNo",rebPointsGoodsDomain.getPointsGoodsOp3());
                        skuMap.put("spuName",rebPointsGoodsDomain.getPointsGoodsOp1());
                        skuMap.put("barCode",rebPointsGoodsDomain.getPointsGoodsOp2());
                        skuList.add(skuMap);
                        customerMap.put("skuList",skuList);
                        customerList.add(customerMap);
                    }
                }
                map.put("rebList",customerList);
            }else if ("2" .equals(activeRebate.getRebType())){
                map.put("type","月返");
                List<RebPointsUsersDomain> rebPointsUsersDomainList = activeRebate.getRebPointsUsersDomainList();
                List<Map<String, Object>> customerList = new ArrayList<>();
                for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                    for (RebPointsGoodsDomain rebPointsGoodsDomain : activeRebate.getRebPointsGoodsDomainList()){
                        Map<String, Object> customerMap = new HashMap<>();
                        customerMap.put("sapCode",rebPointsUsersDomain .getPointsUserOp1());
                        customerMap.put("customerName",rebPointsUsersDomain .getPointsUserName());
                        customerMap.put("ratio",rebPointsGoodsDomain .getPointsuserGoodsRatio());
                        List<Map<String, Object>> skuList = new ArrayList<>();

                        Map<String, Object> skuListMap = new HashMap<>();
                        skuListMap.put("skuName",rebPointsGoodsDomain.getPointsGoodsName());
                        skuList.add(skuListMap);
                        customerMap.put("skuList",skuList);
                        customerList.add(customerMap);
                    }
                }
                map.put("rebList",customerList);
            }else if ("3" .equals(activeRebate.getRebType())){
                map.put("type","达标返利");
                map.put("subType", ComplianceRebEnums.getNameByCode(activeRebate.getComplianceRebType()));

                List<RebPointsUsersDomain> rebPointsUsersDomainList = activeRebate.getRebPointsUsersDomainList();
                List<Map<String, Object>> customerList = new ArrayList<>();
                for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                    for (RebPointsGoodsDomain rebPointsGoodsDomain : activeRebate.getRebPointsGoodsDomainList()){
                        Map<String, Object> customerMap = new HashMap<>();
                        customerMap.put("sapCode",rebPointsUsersDomain .getPointsUserOp1());
                        customerMap.put("customerName",rebPointsUsersDomain .getPointsUserName());
                        customerMap.put("ratio",rebPointsGoodsDomain .getPointsuserGoodsRatio());
                        // Compliance type "1" sends four values, Q1 to Q4, from op1, op2, op3 and
                        // term; any other compliance type sends only "Y" from op1.
                        if("1".equals(activeRebate.getComplianceRebType())){
                            customerMap.put("Q1",rebPointsGoodsDomain .getPointsGoodsOp1());
                            customerMap.put("Q2",rebPointsGoodsDomain .getPointsGoodsOp2());
                            customerMap.put("Q3",rebPointsGoodsDomain .getPointsGoodsOp3());
                            customerMap.put("Q4",rebPointsGoodsDomain .getPointsGoodsTerm());
                        }else {
                            customerMap.put("Y",rebPointsGoodsDomain .getPointsGoodsOp1());
                        }
                        List<Map<String, Object>> skuList = new ArrayList<>();
                        Map<String, Object> skuListMap = new HashMap<>();
                        skuListMap.put("skuName",rebPointsGoodsDomain.getPointsGoodsName());
                        skuList.add(skuListMap);
                        customerMap.put("skuList",skuList);
                        customerList.add(customerMap);
                    }
                }
                map.put("rebList",customerList);
            }
        }else if ("2" .equals(activeDomain.getGrantType())){
            ActiveRebateDomain activeRebate = activeDomain.getActiveRebate();
            List<Map<String, Object>> customerList = new ArrayList<>();
            Map<String, Object> subMap = new HashMap<>();
            subMap.put("type",ActiveEnums.getNameByCode(activeRebate.getRebType()));
            subMap.put("activeName",activeRebate.getUpointsName());
            subMap.put("remark",activeRebate.getActiveFeeRemark());

            List<RebPointsUsersDomain> rebPointsUsersDomainList = activeRebate.getRebPointsUsersDomainList();
            List<Map<String, Object>> subCustomerList = new ArrayList<>();
            // Each user becomes a customer with SAP code and name; 3 users give a customerList of
            // 3 under the single activity entry.
            for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                Map<String, Object> customerMap = new HashMap<>();
                customerMap.put("sapCode",rebPointsUsersDomain .getPointsUserOp1());
                customerMap.put("customer",rebPointsUsersDomain .getPointsUserName());
                subCustomerList.add(customerMap);
            }
            subMap.put("customerList",subCustomerList);
            customerList.add(subMap);
            map.put("activeList",customerList);
        }else if ("4" .equals(activeDomain.getGrantType())){
            List<Map<String, Object>> promotionList = new ArrayList<>();

            ActivePromotionDomain activePromotion = activeDomain.getActivePromotion();

            String activePromotionType = activePromotion.getActivePromotionType();

            // Direct reductions give one entry per range item, with its own reduction amount and
            // the full target customer list.
            if("1" .equals(activePromotionType)){
                map.put("type","直降");
                ActivePromotionDirectDomain activePromotionDirect = activePromotion.getActivePromotionDirect();
                List<PmPromotionRangelistDomain> rangeList = activePromotionDirect.getRangeList();
                for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangeList) {
                    Map<String, Object> subMap = new HashMap<>();

                    subMap.put("spuName",pmPromotionRangelistDomain.getClasstreeShopname());
                    subMap.put("skuNo",pmPromotionRangelistDomain.getRangeCode());
                    subMap.put("skuName",pmPromotionRangelistDomain.getPprlOpname());
                    subMap.put("barCode",pmPromotionRangelistDomain.getPprlOpcode3());
                    subMap.put("directAmout",pmPromotionRangelistDomain.getDiscountAmount1());

                    List<Map<String, Object>> subCustomerList = new ArrayList<>();
                    // The target list is read again for each range item, so each entry holds its
                    // own copy of the same customers.
                    List<PmPromotionTargetlistDomain> targetList = activePromotionDirect.getTargetList();


                    for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : targetList) {
                        Map<String, Object> customerMap = new HashMap<>();
                        customerMap.put("sapCode",pmPromotionTargetlistDomain .getTargetCode());
                        customerMap.put("customer",pmPromotionTargetlistDomain .getPptlName());
                        subCustomerList.add(customerMap);
                    }


                    subMap.put("customerList",subCustomerList);
                    promotionList.add(subMap);
                }

            }else if ("2" .equals(activePromotionType)){
                map.put("type","折扣");
                map.put("pmRule",activePromotion.getRuleName());

                ActivePromotionDiscountDomain activePromotionDiscount = activePromotion.getActivePromotionDiscount();
                map.put("subType",activePromotion.getSubActivePromotionType());

                List<PmPromotionDiscountDomain> discountList = activePromotionDiscount.getDiscountList();
                // The range loop sits inside the discount loop, so the entry count is discounts
                // times range items, for example 2 tiers and 3 items give 6 entries.
                for (PmPromotionDiscountDomain pmPromotionDiscountDomain : discountList) {

                List<PmPromotionRangelistDomain> rangeList = activePromotionDiscount.getRangeList();
                for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangeList) {
                    Map<String, Object> subMap = new HashMap<>();

                    subMap.put("spuName",pmPromotionRangelistDomain.getClasstreeShopname());
                    subMap.put("skuNo",pmPromotionRangelistDomain.getRangeCode());
                    subMap.put("skuName",pmPromotionRangelistDomain.getPprlOpname());
                    subMap.put("barCode",pmPromotionRangelistDomain.getPprlOpcode3());
                    subMap.put("discStart",pmPromotionDiscountDomain.getDiscStart());
                    // The discount amount is divided by 100 and multiplied by 10: 85 gives 0.85
                    // and then 8.50. Division by 100 always ends in finitely many digits, so the
                    // unbounded BigDecimal divide here cannot throw for lack of a rounding mode.
                    subMap.put("discAmount",pmPromotionDiscountDomain.getDiscAmount().divide(BigDecimal.valueOf(100)).multiply(BigDecimal.TEN));
                    List<Map<String, Object>> subCustomerList = new ArrayList<>();
                    List<PmPromotionTargetlistDomain> targetList = activePromotionDiscount.getTargetList();
                    for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : targetList) {
                        Map<String, Object> customerMap = new HashMap<>();
                        customerMap.put("sapCode",pmPromotionTargetlistDomain .getTargetCode());
                        customerMap.put("customer",pmPromotionTargetlistDomain .getPptlName());
                        subCustomerList.add(customerMap);
                    }


                    subMap.put("customerList",subCustomerList);
                    promotionList.add(subMap);
                    }
                }

            }else if ("3" .equals(activePromotionType)){
                map.put("type","买赠");
                map.put("pmRule",activePromotion.getRuleName());
                ActivePromotionGiveDomain activePromotionGive = activePromotion.getActivePromotionGive();

                List<PmPromotionDiscountDomain> discountList = activePromotionGive.getDiscountList();
                for (PmPromotionDiscountDomain pmPromotionDiscountDomain : discountList) {

                    List<PmPromotionRangelistDomain> rangeList = activePromotionGive.getRangeList();
                    for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangeList) {
                        Map<String, Object> subMap = new HashMap<>();

                        subMap.put("spuName",pmPromotionRangelistDomain.getClasstreeShopname());
                        subMap.put("skuNo",pmPromotionRangelistDomain.getRangeCode());
                        subMap.put("skuName",pmPromotionRangelistDomain.getPprlOpname());
                        subMap.put("barCode",pmPromotionRangelistDomain.getPprlOpcode3());
                        subMap.put("discStart",pmPromotionDiscountDomain.getDiscStart());
                        List<Map<String, Object>> subCustomerList = new ArrayList<>();
                        List<PmPromotionTargetlistDomain> targetList = activePromotionGive.getTargetList();
                        for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : targetList) {
                            Map<String, Object> customerMap = new HashMap<>();
                            customerMap.put("sapCode",pmPromotionTargetlistDomain .getTargetCode());
                            customerMap.put("customer",pmPromotionTargetlistDomain .getPptlName());
                            subCustomerList.add(customerMap);
                        }
                        List<Map<String, Object>> subSkuList = new ArrayList<>();
                        // When getSaveGoods() is 11, the skuList holds one entry copied from the
                        // range item itself, with the discount's start and amount; otherwise it
                        // lists the discount's own detail lines, if there are any.
                        if(activePromotionGive.getSaveGoods()==11){
                            Map<String, Object> skuMap = new HashMap<>();
                            skuMap.put("spuName",pmPromotionRangelistDomain.getClasstreeShopname());
                            skuMap.put("skuNo",pmPromotionRangelistDomain.getRangeCode());
                            skuMap.put("skuName",pmPromotionRangelistDomain.getPprlOpname());
                            skuMap.put("barCode",pmPromotionRangelistDomain.getPprlOpcode3());
                            skuMap.put("discStart",pmPromotionDiscountDomain.getDiscStart());
                            skuMap.put("discAmount",pmPromotionDiscountDomain.getDiscAmount());
                            subSkuList.add(skuMap);
                        }else if (CollectionUtils.isNotEmpty(pmPromotionDiscountDomain.getPmPromotionDiscountlistList())){
                            List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();

                            for (PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
                                Map<String, Object> skuMap = new HashMap<>();
                                skuMap.put("spuName",pmPromotionDiscountlistDomain.getClasstreeShopname());
                                skuMap.put("skuNo",pmPromotionDiscountlistDomain.getSkuNo());
                                skuMap.put("skuName",pmPromotionDiscountlistDomain.getPpdlOpname());
                                skuMap.put("barCode",pmPromotionDiscountlistDomain.getPpdlOpurl3());
                                skuMap.put("discAmount",pmPromotionDiscountlistDomain.getDiscountAmount());
                                subSkuList.add(skuMap);
                            }
                        }

                        subMap.put("customerList",subCustomerList);
                        subMap.put("skuList",subSkuList);
                        promotionList.add(subMap);
                    }
                }

            }else if ("4" .equals(activePromotionType)){
                map.put("type","任选");
                map.put("pmRule",activePromotion.getRuleName());

                ActivePromotionGiveDomain activePromotionGive = activePromotion.getActivePromotionGive();

                // the selectable goods are taken from the first discount entry only
                List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = new ArrayList<>();
                // The guard only keeps this lookup from failing on an empty discount list; the
                // loop below still goes over getDiscountList() itself.
                if(CollectionUtils.isNotEmpty(activePromotionGive.getDiscountList())){
                    pmPromotionDiscountlistList = activePromotionGive.getDiscountList().get(0).getPmPromotionDiscountlistList();
                }

                // Each entry carries the discount's start and amount without the division used by
                // the discount type.
                List<PmPromotionDiscountDomain> discountList = activePromotionGive.getDiscountList();
                for (PmPromotionDiscountDomain pmPromotionDiscountDomain : discountList) {

                    List<PmPromotionRangelistDomain> rangeList = activePromotionGive.getRangeList();
                    for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangeList) {
                        Map<String, Object> subMap = new HashMap<>();
                        subMap.put("spuName",pmPromotionRangelistDomain.getClasstreeShopname());
                        subMap.put("skuNo",pmPromotionRangelistDomain.getRangeCode());
                        subMap.put("skuName",pmPromotionRangelistDomain.getPprlOpname());
                        subMap.put("barCode",pmPromotionRangelistDomain.getPprlOpcode3());

                        subMap.put("discStart",pmPromotionDiscountDomain.getDiscStart());
                        subMap.put("discAmount",pmPromotionDiscountDomain.getDiscAmount());

                        List<Map<String, Object>> subCustomerList = new ArrayList<>();
                        List<PmPromotionTargetlistDomain> targetList = activePromotionGive.getTargetList();
                        for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : targetList) {
                            Map<String, Object> customerMap = new HashMap<>();
                            customerMap.put("sapCode",pmPromotionTargetlistDomain .getTargetCode());
                            customerMap.put("customer",pmPromotionTargetlistDomain .getPptlName());
                            subCustomerList.add(customerMap);
                        }

                        List<Map<String, Object>> subSkuList = new ArrayList<>();
                        // Every entry gets the same skuList, built from the first discount's
                        // detail lines, and these SKU maps carry no discount amount.
                        if(CollectionUtils.isNotEmpty(pmPromotionDiscountlistList)){
                            for (PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
                                Map<String, Object> skuMap = new HashMap<>();
                                skuMap.put("spuName",pmPromotionDiscountlistDomain.getClasstreeShopname());
                                skuMap.put("skuNo",pmPromotionDiscountlistDomain.getSkuNo());
                                skuMap.put("skuName",pmPromotionDiscountlistDomain.getPpdlOpname());
                                skuMap.put("barCode",pmPromotionDiscountlistDomain.getPpdlOpurl3());
                                subSkuList.add(skuMap);
                            }
                        }

                        subMap.put("customerList",subCustomerList);
                        subMap.put("skuList",subSkuList);
                        promotionList.add(subMap);
                    }
                }


            }

            // Attached for any promotion type, so an unknown type still sends an empty
            // "promotionList".
            map.put("promotionList",promotionList);
        }


        // The reply handling below matches the balance methods, except that the log type is the
        // grant type itself.
        oaMap.put("workParam", JsonUtil.buildNormalBinder().toJson(map));
        String req = JsonUtil.buildNormalBinder().toJson(oaMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        // The API code "activeApply" tells these log records apart from the "amoutAudit" ones
        // written by both sendGrantToOa methods.
        logRouterlogDomain.setAppapiCode("activeApply");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(activeDomain.getTenantCode());

        String url = getUrl(activeDomain.getTenantCode(), "oaUrl", "oaUrl");

        logger.info(SYS_CODE + ".sendActiveToOa.oa.req", "url=" + url + ";req" + req);


        String adressRes = OKHttpClientUtil.sendPost(url, req);

        logger.info(SYS_CODE + ".sendActiveToOa.oa.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        if(StringUtils.isEmpty(adressRes)){
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendActiveToOa.同步oa活动申请返回为空");
            return "fail";
        }

        OaResponse oaResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, OaResponse.class);
        logRouterlogDomain.setRouterlogReturnstate(oaResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(oaResponse.getData());
        logRouterlogDomain.setRouterlogMesid(oaResponse.getData());
        logRouterlogDomain.setRouterlogMespid(activeDomain.getGrantNo());
        // The grant type, for example "1", "2" or "4", is stored as the log type, so activity logs
        // can be filtered by kind.
        logRouterlogDomain.setRouterlogType(activeDomain.getGrantType());
        sendLog(logRouterlogDomain);

        // As in the balance methods, only an error code of "0" returns "success".
        if (!"0".equals(oaResponse.getErrorCode())){
            logger.error(SYS_CODE + ".sendGrantToOa.同步oa活动申请现异常" ,oaResponse.getErrorMessage());
            return "fail";
        }
        return "success";
    }



    /**
     * Posts one payment record to the tenant's SAP amount endpoint and returns "error" on an empty
     * reply or a status of "E", otherwise "success".
     */
    @Override
    public String sendAmountToSap(AmoutDomain amoutDomain) {
                //sap-zdms_query-dms_adpay
        Map<String,Object> SapMap = new HashMap<>();
        // The envelope names the SAP method, app key, version and a timestamp from
        // DateUtils.parseDateTime at the time of the call.
        SapMap.put("method","MAIHE.DMS.ADPAY");
        SapMap.put("app_key","YOUR_APP_KEY");
        SapMap.put("version","1.0");
        SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));

        // The list holds exactly one record, whose upper-case keys are the field names the SAP
        // side reads: grant number, theme, SAP code and name, type, brand, amount, pay date,
        // remark and the two creation fields.
        List<Map<String, Object>> addressSapList = new ArrayList<>();
            Map<String, Object> map1 = new HashMap<>();
            map1.put("ZNO",amoutDomain.getGrantNo());
            map1.put("BUKRS",amoutDomain .getThemeName());
            map1.put("KUNNR",amoutDomain .getSapCode() );
            map1.put("NAME1",amoutDomain .getSapName() );
            map1.put("ZTYPE",amoutDomain .getType());
            map1.put("EWBEZ",amoutDomain .getBrandName());
            map1.put("WRBTR",amoutDomain .getAmount());
            map1.put("ZPAYDATE",amoutDomain .getDate());
            map1.put("REMARK",amoutDomain .getRemark());
            map1.put("ERNAM",amoutDomain .getGmtCreate());
            map1.put("ERDAT",amoutDomain .getDateCreate());
            addressSapList.add(map1);

        SapMap.put("goodlist",addressSapList);
        // Unlike the OA calls, the body is the envelope itself, with the record list as nested
        // JSON, not a string.
        String req = JsonUtil.buildNormalBinder().toJson(SapMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_adpay");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(amoutDomain.getTenantCode());
        // The endpoint comes from the tenant setting "<tenant>-sapamountUrl-sapamountUrl".
        String url = getUrl(amoutDomain.getTenantCode(), "sapamountUrl", "sapamountUrl");

        logger.info(SYS_CODE + ".sendAmountToSap.sap.", "url=" + url + ";req" + req);


        String adressRes = OKHttpClientUtil.sendPost(url, req);

        logger.info(SYS_CODE + ".sendAmountToSap.sap.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        // An empty reply is logged with no return state and gives "error".
        if(StringUtils.isEmpty(adressRes)){
            sendLog(logRouterlogDomain);
            return "error";
        }



        // The reply status becomes the log's return state and its message becomes the return
        // states, before the status is checked.
        SapAdressResponse sapAdressResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
        logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse .getStatus());
        logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse .getMessage());
        sendLog(logRouterlogDomain);
        // Only "E" counts as failure; any other status, including a missing one, returns
        // "success".
        if ("E".equals(sapAdressResponse.getStatus())){
            logger.error(SYS_CODE + ".sendAmountToSap.zdms_query.同步sap地址信息出现异常" );
            return "error";
        }
        return "success";

    }


    /**
     * Reads a per-tenant setting, such as the OA address or user code, from the cached map
     * "DdFalgSetting-key"; despite the name it serves both addresses and plain codes.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        // A blank argument gives null without a cache lookup, and callers pass that null on
        // unchecked.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            logger.error(SYS_CODE + ".getUrl.param");
            return null;
        }
        // The field key joins the three parts with hyphens: tenant "T1" with "oaUrl" and "oaUrl"
        // gives "T1-oaUrl-oaUrl".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        logger.info(SYS_CODE + ".getUrl.field",field);
        // Returns whatever SupDisUtil holds for that field, which may be null if nothing is
        // stored.
        String url = SupDisUtil.getMap("DdFalgSetting-key", field);
        return url;
    }

    /**
     * Passes one router log record to the logging API "log.logRouterlog.saveRouterlog"; every OA
     * and SAP method here calls it on both its empty-reply and normal paths.
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain) {
        String api_code = "log.logRouterlog.saveRouterlog";
        // A null record is ignored, so callers need not check before logging.
        if (null == logRouterlogDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The record is sent as a JSON string under the key "logRouterlogDomain", so its field
        // names must match what the logging API reads.
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        // Hands the API code and parameters to the inherited inAsyncInvoke; nothing from that call
        // is returned to the caller.
        inAsyncInvoke(api_code, paramMap);
        return;
    }
}
