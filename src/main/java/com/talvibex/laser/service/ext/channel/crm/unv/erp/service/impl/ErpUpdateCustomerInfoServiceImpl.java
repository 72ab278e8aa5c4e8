/*
 * Turns CRM customer records into ERP customer rows, checks customers by name across the ERP
 * customer table and a write-back table, and pushes offline activities to a CRM HTTP endpoint.
 * updateErpCustomerInfo derives class, organisation, tax, currency and country from border and
 * customer type. It then rejects duplicates and null fields and inserts the record twice, once per
 * site use. getCrmProcessBack runs the same two name lookups in the opposite order. addOffActivity
 * renames coupon-batch fields to CRM field names and posts them to a base URL that getUppCollocate
 * fetches through the internal router. The two JSONObject methods answer with "status" "0" or "-1"
 * plus a "message".
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.dao.ErpUpdateCustomerInfoMapper;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.domian.CrmCountryBridge;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.domian.PmCouponBatchDomain;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.domian.PmOfflineActivityTripDomain;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.model.CrmCustomerInfo;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.service.ErpUpdateCustomerInfoService;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.utils.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.utils.OrderKeyUtils;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpCustomerInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpOverseasStorageMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpCustomerInfo;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpUpdateCustomerInfoServiceImpl extends BaseServiceImpl
                implements ErpUpdateCustomerInfoService {

        /**
         * Prefix for every log key written by this class, so log lines can be traced back to the
         * method that wrote them.
         */
        private static final String SYS_CODE = "service.ext.channel.crm.unv.erp.ErpUpdateCustomerInfoServiceImpl";

    /**
     * 租户
     */
    private static final String TENANT_CODE = "2020050600004084";

    /**
     * 成功状态码
     */
    private static final String SUCCESS_CODE = "0";

    /**
     * 失败状态码
     */
    private static final String ERROR_CODE = "-1";

    
    //插入客户接口映射
        private ErpUpdateCustomerInfoMapper erpUpdateCustomerInfoMapper;
        //查询客户接口映射
        private ErpCustomerInfoMapper erpCustomerInfoMapper;
        private ErpOverseasStorageMapper erpOverseasStorageMapper;
        
        /**
         * The mappers are filled by setter injection; updateErpCustomerInfo and getCrmProcessBack
         * call erpUpdateCustomerInfoMapper and erpCustomerInfoMapper without null checks, so both
         * must be set before either method runs.
         */
        public void setErpUpdateCustomerInfoMapper(ErpUpdateCustomerInfoMapper erpUpdateCustomerInfoMapper) {
                this.erpUpdateCustomerInfoMapper = erpUpdateCustomerInfoMapper;
        }
        
        public void setErpCustomerInfoMapper(ErpCustomerInfoMapper erpCustomerInfoMapper) {
                this.erpCustomerInfoMapper = erpCustomerInfoMapper;
        }
        
        public void setErpOverseasStorageMapper(ErpOverseasStorageMapper erpOverseasStorageMapper) {
                this.erpOverseasStorageMapper = erpOverseasStorageMapper;
        }

        /**
         * 新增客户信息接口
         */
        @Override
        public JSONObject updateErpCustomerInfo(CrmCustomerInfo crmCustomerInfo) {
                logger.error(SYS_CODE + ".updateErpCustomerInfo.crmCustomerInfo", "新增客戶入參："
                        + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo));
                // Response built up step by step; every exit path puts "status" ("0" or "-1") and
                // "message" into it.
                JSONObject ucInfoMap = new JSONObject();

                if (crmCustomerInfo == null) {
                        logger.error(SYS_CODE + ".updateErpCustomerInfo.crmCustomerInfo", "parame is null!");
                        ucInfoMap.put("status",ERROR_CODE );
                        ucInfoMap.put("message","用户信息为空" );
                        return ucInfoMap;
                }

                String customerType = crmCustomerInfo.getCustomerType();
                String border = crmCustomerInfo.getBorder();

                // These defaults reach the insert unchanged when border is neither "in" nor "out",
                // or is "out" with a type other than "3". They are empty strings and 0, not null,
                // so the null-field check below lets them through.
                String customerClass = "";
                String customerClassCode = "";
                String orgCode = "";
                Integer orgId = 0;
                String tax = "";
                String currencyCode = "";
                String productLine = "";
                String country = "";

                // Domestic customers: type "1" forces the product line used for the class lookup.
                // Only the local variable changes, so the record keeps the product line the caller
                // sent. Class name and code come from OrderKeyUtils, keyed by that product line,
                // and org, tax, currency and country are fixed values.
                if ("in".equals(border)) {
                        if ("1".equals(customerType)) {
                                productLine = "终端客户";
                        }else {
                                productLine = crmCustomerInfo.getProductLine();
                        }

                        customerClass = OrderKeyUtils.getCustomerClass(productLine);
                        customerClassCode = OrderKeyUtils.getCustomerClassCode(productLine);
                        crmCustomerInfo.setMajor("示例单位");
                        tax = "VAT 13";
                        currencyCode = "CNY";
                        orgCode = "OU_YS";
                        orgId = 82;
                        country = "CN";
                } else if ("out".equals(border)) {
                        // Only type "3" gets overseas settings. Org id and code are looked up from
                        // the contract entity in major. Integer.valueOf runs outside the try
                        // block, so a non-numeric lookup result escapes as an exception instead of
                        // becoming an error map.
                        if("3".equals(customerType)){
                                String major = crmCustomerInfo.getMajor();

                                orgId = Integer.valueOf(OrderKeyUtils.getOrgIdByContractMain(major));
                                orgCode = OrderKeyUtils.getOrgCodeByContractMain(major);
                                crmCustomerInfo.setProductLine("海外客户");
                                customerClass = "018海外客户";
                                customerClassCode = "018";
                                currencyCode = "USD";
                                tax = "VAT 0";

                                // A single contract-entity name overrides the default tax of VAT 0
                                // with VAT 20; every other entity keeps VAT 0.
                                if("Общество с ограниченной ответственностью".equals(major)){
                                        tax = "VAT 20";
                                }

                                //设置国家代码,省份中文
                                String countryEn = crmCustomerInfo.getCountry();
                                // Maps the English country name to a code and a Chinese name,
                                // which is stored in province. If the name has no bridge row,
                                // an error status map is returned.
                                CrmCountryBridge crmCountryBridge = this.erpUpdateCustomerInfoMapper.getCrmCountryBridge(countryEn);
                                if (crmCountryBridge == null) {
                                        ucInfoMap.put("status",ERROR_CODE );
                                        ucInfoMap.put("message","国家不存在：" + countryEn );
                                        return ucInfoMap;
                                }
                                country = crmCountryBridge.getCountryCode();
                                crmCustomerInfo.setProvince(crmCountryBridge.getCountryCn());
                        }

                }

                // Overwrites whatever the caller sent for these seven fields. The country field
                // goes from the English name to the bridge code, or to empty when no branch set
                // one.
                crmCustomerInfo.setCustomerClass(customerClass);
                crmCustomerInfo.setCustomerClassCode(customerClassCode);
                crmCustomerInfo.setOrgId(orgId);
                crmCustomerInfo.setOrgCode(orgCode);
                crmCustomerInfo.setCountry(country);
                crmCustomerInfo.setCurrencyCode(currencyCode);
                crmCustomerInfo.setTax(tax);

                try {
                        String customerName = crmCustomerInfo.getCustomerName();
                        // The name is checked before the duplicate checks because both lookups
                        // below are keyed by it.
                        if(StringUtils.isBlank(customerName)) {
                                String errorInfo = "";
                                logger.error(SYS_CODE + ".updateErpCustomerInfo.e", "由CRM客户信息插入ERP数据出现异常数据:" + errorInfo + ";;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo));
                                ucInfoMap.put("status", ERROR_CODE);
                                ucInfoMap.put("message", "客户名称为空");
                                return ucInfoMap;
                        }
                    /**
                     * 若为新增客户,则先在回写表和客户表中按名称查询该客户
                     */
                    String flag=crmCustomerInfo.getFlag();
                    // Only flag "I" runs the duplicate checks; any other flag goes straight to
                    // validation and insert. A write-back row for the name returns an error,
                    // carrying that row's stored message or a default "already exists" text.
                    // Otherwise, an existing ERP customer returns success with its id and number,
                    // and nothing is inserted.
                    if ("I".equals(flag)){
                        CrmCustomerInfo crmCustomerInfo1 = this.erpUpdateCustomerInfoMapper.getCrmProcessBack(crmCustomerInfo.getCustomerName());
                        if (crmCustomerInfo1!=null){
                            logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询返回："
                                    + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo1));
                            ucInfoMap.put("status",ERROR_CODE );
                            ucInfoMap.put("message",crmCustomerInfo1.getErrorMessage()==null?"客户名称已存在，请勿重复插入":crmCustomerInfo1.getErrorMessage());
                            return ucInfoMap;
                        }else {
                            ErpCustomerInfo erpCustomerInfo =this.erpCustomerInfoMapper.getErpCustomerInfo(customerName);
                            if (erpCustomerInfo!=null){
                                logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询入："
                                        + JsonUtil.buildNormalBinder().toJson(erpCustomerInfo));
                                ucInfoMap.put("status",SUCCESS_CODE );
                                JSONObject customerObj = new JSONObject();
                                customerObj.put("customerId", erpCustomerInfo.getCustomerId());
                                customerObj.put("customerNumber", erpCustomerInfo.getCustomerNumber());
                                ucInfoMap.put("message",customerObj);
                                return ucInfoMap;
                            }
                        }
                    }

                    // getDeclaredFields sees only the record's own class, not superclasses, and
                    // returns no guaranteed order, so with several null fields it is unspecified
                    // which name is reported. Null is allowed only for siteUseCode (set just
                    // below), errorMessage and city. For example, a null field named X yields
                    // message "参数X为空".
                    Field[] fields = crmCustomerInfo.getClass().getDeclaredFields();
                         for (Field field:fields) {
                                 // Needed to read private fields; an IllegalAccessException from
                                 // field.get would land in the catch below.
                                 field.setAccessible(true);
                                 logger.error("=================判空参数为"+field.getName());
                                 if(null == field.get(crmCustomerInfo)
                                         && !field.getName().equals("siteUseCode")&& !field.getName().equals("errorMessage")) {
                                         if(field.getName().equals("city")) {
                                                 continue;
                                         }
                                    ucInfoMap.put("status" , ERROR_CODE);
                                    ucInfoMap.put("message" , "参数"+field.getName()+"为空");
                                    return ucInfoMap;
                                 }
                         }
                    // The same record is written twice, differing only in siteUseCode, so one
                    // customer yields a BILL_TO row and a SHIP_TO row. If the second insert
                    // throws, this method does not remove the first row.
                    crmCustomerInfo.setSiteUseCode("BILL_TO");
                    this.erpUpdateCustomerInfoMapper.insertErpCustomerInfo(crmCustomerInfo);
                    crmCustomerInfo.setSiteUseCode("SHIP_TO");
                    this.erpUpdateCustomerInfoMapper.insertErpCustomerInfo(crmCustomerInfo);
                } catch (Exception e) {
                        logger.error(SYS_CODE + ".updateErpCustomerInfo.e", "由CRM客户信息插入ERP数据出现try catch"
                                + ";;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo), e);
                        ucInfoMap.put("status",ERROR_CODE);
                        // The message holds the exception object itself, not its text, so its
                        // rendering depends on how JSONObject serialises it.
                        ucInfoMap.put("message",e);
                        return ucInfoMap;
                }
                ucInfoMap.put("status",SUCCESS_CODE );
                ucInfoMap.put("message","success" );
                return ucInfoMap;
        }

        /**
         * 查询客户信息接口
         */
        @Override
        public JSONObject getCrmProcessBack(String customerName) {
                // Lookup order is the reverse of updateErpCustomerInfo: the ERP customer table
                // first, then the write-back table.
                logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询入參："
                        + customerName);
                JSONObject ucInfoMap = new JSONObject();
                try {
                        // Only null is rejected here; a blank name goes on to both queries.
                        if (customerName == null) {
                                logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "parame is null!");
                                ucInfoMap.put("status",ERROR_CODE);
                                ucInfoMap.put("message","客户名称为空");
                                return ucInfoMap;
                        }
                        ErpCustomerInfo erpCustomerInfo =this.erpCustomerInfoMapper.getErpCustomerInfo(customerName);
                        if (erpCustomerInfo!=null){
                                logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询入參："
                                        + JsonUtil.buildNormalBinder().toJson(erpCustomerInfo));
                                ucInfoMap.put("status",SUCCESS_CODE );
                                JSONObject customerObj = new JSONObject();
                                        customerObj.put("customerId", erpCustomerInfo.getCustomerId());
                                        customerObj.put("customerNumber", erpCustomerInfo.getCustomerNumber());
                                ucInfoMap.put("message",customerObj);
                                return ucInfoMap;
                        }else {
                                logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询入參erpCustomerInfo不为null："
                                        + customerName);
                        }
                        // Reached only when ERP has no customer of that name. A write-back row
                        // never yields success: status is "-1" and the message is the row's
                        // errorMessage, which may be null. No row at all gives "客户不存在".
                        CrmCustomerInfo crmCustomerInfo=this.erpUpdateCustomerInfoMapper.getCrmProcessBack(customerName);
                        logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询返回："
                                + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo));
                        if (crmCustomerInfo==null){
                                ucInfoMap.put("status",ERROR_CODE );
                                ucInfoMap.put("message","客户不存在" );
                                return ucInfoMap;
                        }
                        logger.error(SYS_CODE + ".getCrmProcessBack.customerName", "客戶信息查询返回："
                                + JsonUtil.buildNormalBinder().toJson(crmCustomerInfo));
                        ucInfoMap.put("status",ERROR_CODE );
                        ucInfoMap.put("message",crmCustomerInfo.getErrorMessage() );
                        return ucInfoMap;
                }catch (Exception e) {
                        ucInfoMap.put("status",ERROR_CODE);
                        ucInfoMap.put("message",e);
                        return ucInfoMap;
                }
        }
        
        @Override
        public String addOffActivity(Map<String, Object> map) {
        	logger.error(SYS_CODE + ".addOffActivity", "新增线下活动入參："
                    + JsonUtil.buildNormalBinder().toJson(map));
        	try {
        		// The "pmCouponBatchDomain" entry is serialised back to JSON and bound to
        		// PmCouponBatchDomain. Any exception from here to the HTTP call, including a
        		// missing or unbindable entry, is caught below and only printed.
        		PmCouponBatchDomain pm=(PmCouponBatchDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("pmCouponBatchDomain")),PmCouponBatchDomain.class);
            	Map<String,Object> paramMap = new HashMap<String,Object>();
            	paramMap.put("applicantName__c", pm.getUserName());
            	paramMap.put("workNumber__c", pm.getCouponBatchOp3());
            	paramMap.put("contactNumber__c", pm.getCouponBatchPhone());
            	paramMap.put("campaignName", pm.getCouponBatchName());
            	// Shifted by one before sending, e.g. promotionOkconf 0 is sent as 1.
            	paramMap.put("eventType__name", (pm.getPromotionOkconf().intValue()+1));
            	paramMap.put("beneficiaryDepartment__name", pm.getCouponBatchOp());
            	// Dates go to CRM as epoch milliseconds from Date.getTime(), here and for each
            	// trip below.
            	paramMap.put("estimatedStartDate__c", pm.getPromotionBegintime().getTime());
            	paramMap.put("estimatedNumberOfParticipants__c", pm.getCouponOnceNumso());
            	paramMap.put("selectDistributor__c", pm.getCouponBatchOp1());
            	paramMap.put("partnerName__c", pm.getCouponBatchOp2());
            	paramMap.put("country__name", pm.getMemberCname());
            	paramMap.put("address", pm.getCouponBatchOp4());
            	paramMap.put("description", pm.getPromotionTerstr());
            	paramMap.put("totalCost__c", pm.getCouponBatchPayfee());
            	paramMap.put("proportionCoveredByUniview__c", pm.getCouponBatchMfeer());
            	// Derived from two raw values that are also sent, as payfee / 100 × mfeer, e.g.
            	// payfee 5000 and mfeer 30 give 50.0 × 30 = 1500.0.
            	paramMap.put("couponBatchPayfee__c", (pm.getCouponBatchPayfee().doubleValue()/100)*(pm.getCouponBatchMfeer().doubleValue()));
            	paramMap.put("unitPrice__c", pm.getCouponBatchFeer());
            	paramMap.put("quantity__c", pm.getCouponBatchBfeer().intValue());
            	paramMap.put("descriptionOfExpenses__c", pm.getCouponBatchFeeremaik());
            	// The pay type string is parsed; "0" maps to 1 and any other number to 2. A
            	// non-numeric value throws, and the catch then skips the CRM call.
            	if(Integer.valueOf(pm.getCouponBatchPaytype())==0) {
            		paramMap.put("customItem166__c", 1);
            	}else {
            		paramMap.put("customItem166__c", 2);
            	}
            	paramMap.put("cc__c", pm.getCouponBatchOp5());
            	List<Map<String,Object>> _mapList= new ArrayList<Map<String,Object>>();
            	List<PmOfflineActivityTripDomain> pmTripList=pm.getPmOfflineActivityTripDomainList();
            	// One map per trip, with the trip's country used as both the itinerary name and
            	// its country field; a null trip list throws before the call is made.
            	for(PmOfflineActivityTripDomain pmTrip:pmTripList) {
            		Map<String,Object> m1=new HashMap<String,Object>();
            		m1.put("name", pmTrip.getCountry());
            		m1.put("date__c", pmTrip.getTripDate().getTime());
            		m1.put("startTime__c", pmTrip.getStartDate().getTime());
            		m1.put("endTime__c", pmTrip.getEndDate().getTime());
            		m1.put("country__c", pmTrip.getCountry());
            		m1.put("detailedAddress__c", pmTrip.getAddress());
            		m1.put("content__c", pmTrip.getTripContent());
            		m1.put("note__c", pmTrip.getMemo());
                	_mapList.add(m1);
            	}
            	paramMap.put("ItineraryInformation__c", _mapList);
            	logger.error(SYS_CODE + ".addOffActivity", "开始调用CRM接口，参数："
                        + JsonUtil.buildNormalBinder().toJson(paramMap));
            	// Both the config type and the value are "CRM_URL"; the result is the base URL
            	// that the activity path is appended to.
            	String crmUrl= getUppCollocate("CRM_URL","CRM_URL");
                String result = HttpRequestUtil.sendPostJson(crmUrl+"/yushiasync/crm/utcAddMarketActivities",paramMap);
                logger.error(SYS_CODE + ".addOffActivity", "调用CRM接口结束，结果："
                        + result);
        	}catch (Exception e) {
        		e.printStackTrace();
			}
            // Returned on every path inside the try, including caught failures, so callers cannot
            // tell from it whether CRM received the activity.
            return "success";
        }
        /**
         * 获取uppConfig的配置
         *
         */
        public String getUppCollocate(String ucType,String ucValue){
                logger.error(SYS_CODE+"getUppCollocate调用入参ucType："+ucType+";ucValue"+ucValue+";");
            // A blank type or value returns null without calling the router.
            if(StringUtils.isBlank(ucType)||StringUtils.isBlank(ucValue)){
                    return null;
            }
            Map<String, Object> ucInfoMap = new HashMap<String, Object>();
            Map<String, Object> ucInfoMapStr = new HashMap<String, Object>();
            ucInfoMapStr.put("ucType", ucType);
            ucInfoMapStr.put("ucValue", ucValue);
            String resultJson = "";
            try
            {
            	 // The config lookup goes through the internal router rather than a mapper. A
            	 // non-String result fails the cast, and that exception, like any router failure,
            	 // is turned into a null return.
            	 resultJson=(String)this.getInternalRouter().inInvoke("unvportal.uppCollocate.getUppCollocate",ucInfoMapStr);
            	 logger.error(SYS_CODE+".getUppCollocate调用unvportal.uppCollocate.getUppCollocate的返回结果"+resultJson);
                    return resultJson;
            }catch (Exception e) {
                    logger.error(SYS_CODE + ".getUppCollocate.e", "获取portal中UPP配置表订单类型异常ucInfoMap:" + ucInfoMap, e);
                    return null;
            }
        }

}
