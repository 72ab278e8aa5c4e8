/*
 * Creates ERP customer records from UPP user info, and on a schedule writes ERP customer numbers
 * back to UPP users. addErpCustomerInfo uses a lookup by company name as a duplicate check. Only
 * when no ERP record exists does it build one, with tax and currency derived from the
 * qualification code, and insert it twice. timeUpdateUppCustomerInfo fetches dealer users through
 * the internal router and matches each one by company name with the same lookup. It then sends the
 * ERP number and id back through another router call. Both entry points report their outcome as a
 * "success" or "error" string instead of throwing.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpCustomerInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpCustomerInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpCustomerInfoService;
import com.talvibex.laser.service.ext.channel.unv.erp.utils.OrderKeyUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpCustomerInfoServiceImpl extends BaseServiceImpl implements ErpCustomerInfoService{
         private static final String SYS_CODE = "service.ext.channel.unv.erp.ErpCustomerInfoServiceImpl";
    	/**
    	 * Every lookup and insert in this class goes through this mapper, so the setter must run
    	 * before any method is called.
    	 */
    	private ErpCustomerInfoMapper erpCustomerInfoMapper;
    	public void setErpCustomerInfoMapper(ErpCustomerInfoMapper erpCustomerInfoMapper) {
    		this.erpCustomerInfoMapper = erpCustomerInfoMapper;
    	}
    	
    	/**
    	 * 由UPP客户信息新增ERP客户（不存在时插入BILL_TO与SHIP_TO两条）
    	 */
    	@Override
    	public String addErpCustomerInfo(UmUserinfo umUserinfo) {
    		logger.error(SYS_CODE + ".AddErpCustomerInfo.umUserinfo", "新增客戶入參："+JsonUtil.buildNormalBinder().toJson(umUserinfo));
    		if(umUserinfo==null) {
    			logger.error(SYS_CODE + ".AddErpCustomerInfo.umUserinfo", "parame is null!");
    		}
    		
    		try {
    			    // 查重
			    String customerName = umUserinfo.getUserinfoCompname();    			    			
			    // A blank company name makes the duplicate check impossible, so the method returns
			    // "error" without touching ERP; errorInfo is empty, so the log carries only the
			    // serialized input.
			    if(StringUtils.isBlank(customerName)) {
					String errorInfo = "";					
					logger.error(SYS_CODE + ".AddErpCustomerInfo.e", "由UPP客户信息插入ERP数据出现异常数据:" + errorInfo +";;;;;;入参："+JsonUtil.buildNormalBinder().toJson(umUserinfo));
					return "error";
				}
    			// When a record with this company name already exists, nothing is inserted and the
    			// method still returns "success".
    			ErpCustomerInfo erpCustomerInfo = erpCustomerInfoMapper.getErpCustomerInfo(customerName);
    			//插入
    			if(erpCustomerInfo == null) {
    				    ErpCustomerInfo erpCustomerInfo1 = new ErpCustomerInfo();
    				    String contractMain = umUserinfo.getQualityQtypeName();
    					// Org id and org code both come from the contract-main name, the user's
    					// qualityQtypeName.
    					String orgId = OrderKeyUtils.getOrgIdByContractMain(contractMain);
    					String orgCode = OrderKeyUtils.getOrgCodeByContractMain(contractMain);

				    //TAX
				    String Tax = "";
				    String currency_code = ""; 
				    String qualitQtypeCode = umUserinfo.getQualityQtypeCode();
					// Code "2" gives USD and "VAT 0", raised to "VAT 20" only when the contract
					// main is exactly the Russian limited-liability company name. Code "1" gives
					// CNY and "VAT 13". Any other code leaves both fields as empty strings; for
					// example, code "2" with any other contract main yields USD / VAT 0.
					if("2".equals(qualitQtypeCode)) {
						   currency_code = "USD";
						   Tax = "VAT 0";
					    //ОБЩЕСТВО С ОГРАНИЧЕННОЙ ОТВЕТСТВЕННОСТЬЮ
						if("Общество с ограниченной ответственностью".equals(contractMain)) {
							Tax = "VAT 20";
						}
					}else if("1".equals(qualitQtypeCode)) {
						Tax = "VAT 13";
						currency_code = "CNY";
					}
					
					//收货地址表city(公司地址)，province & country()
					String country = umUserinfo.getDepartName();
					// getUppCollocate returns null for a blank department name or on a router
					// failure, so country can be null while province holds the raw department
					// name.
					String countrySx = getUppCollocate("ERP_COUNTRY_SX", country);
					erpCustomerInfo1.setProvince(country);
					erpCustomerInfo1.setCountry(countrySx);
				    erpCustomerInfo1.setCustomerName(customerName);
				    erpCustomerInfo1.setAddress(umUserinfo.getCompanyAddress());				  
				    erpCustomerInfo1.setContactor(umUserinfo.getUserinfoConPhone());
				    erpCustomerInfo1.setContactorFirstName(umUserinfo.getUserinfoConPhone());
				    erpCustomerInfo1.setOrgId(orgId);
				    erpCustomerInfo1.setOrgCode(orgCode);
				    erpCustomerInfo1.setTax(Tax);
				    erpCustomerInfo1.setCurrencyCode(currency_code);
				    
				    //插入主表
				    erpCustomerInfo1.setSiteUseCode("BILL_TO");
				    erpCustomerInfoMapper.insertErpCustomerInfo(erpCustomerInfo1);
				    erpCustomerInfo1.setSiteUseCode("SHIP_TO");
				    erpCustomerInfoMapper.insertErpCustomerInfo(erpCustomerInfo1);
    			}
    			return "success";
    		}catch (Exception e) {
    			logger.error(SYS_CODE + ".AddErpCustomerInfo.e", "由UPP客户信息插入ERP数据出现try catch;;;;;;入参："+JsonUtil.buildNormalBinder().toJson(umUserinfo),e);
    			return "error";
    		}
    	}
    	
    	/**
    	 * 定时根据ORACLE中的客户信息回写UPP客户的ERP编码
    	 */
    	@Override
    	public String timeUpdateUppCustomerInfo() {
    		logger.error("定时任务unverp.erpCustomer.timeUpdateUppCustomerInfo开始启动。。。。");
    		// Initialised empty so the catch block can log its size even when the router call
    		// fails before the list is filled.
    		List<UmUserinfoDomainBean> umUserinfoDomainList = new ArrayList<UmUserinfoDomainBean>();
    		try {
    			Map map = new HashMap();    			
    			Map selectMap = new HashMap();
    			// 先查询客户返回list
    			// 客户查询条件： 租户id 客户userCode为null客户userinfoOcode为null客户userinfoQuality = "dealer"
    			map.put("tenantCode", "2020050600004084");
    			map.put("userCodeIsNull", "1");
    			map.put("userinfoOcodeIsNull", "1");
    			map.put("userinfoQuality", "dealer");
    			selectMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
    			// 通过router调用
    			
    			String json = (String) getInternalRouter().inInvoke("um.user.queryUserinfoList", selectMap);
    			logger.error("000定时任务unverp.erpCustomer.timeUpdateUppCustomerInfo拿到list数据。。。。");
    			umUserinfoDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(json, UmUserinfoDomainBean.class);
    			logger.error("111定时任务unverp.erpCustomer.timeUpdateUppCustomerInfo获得List的大小" + umUserinfoDomainList.size());	              
	              
	            // 循环List中的客户，去ORACLE中查，若存在则获取ERP中客户编号
	              
	            if (umUserinfoDomainList.size() > 0) {
	            	     // 循环List更新UPP客户userCode字段
		            	 logger.error("222定时任务unverp.erpCustomer.timeUpdateUppCustomerInfo开始更新------");
		            	for (UmUserinfoDomainBean umUserinfoDomain : umUserinfoDomainList) {
			        	// Users with no ERP match are skipped; their codes stay null, so the next
			        	// run selects them again.
			        	ErpCustomerInfo erpCustomerInfo = erpCustomerInfoMapper.getErpCustomerInfo(umUserinfoDomain.getUserinfoCompname());
                            if (erpCustomerInfo != null) {
                            	Map umMap = new HashMap();
                            	// The update bean carries only the tenant, the userinfoCode used
                            	// as the update key, and the two ERP values.
                            	UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                    			umUserinfoDomainBean.setTenantCode("2020050600004084");
                    			umUserinfoDomainBean.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                    			// ERP客户编码
                    			umUserinfoDomainBean.setUserCode(erpCustomerInfo.getCustomerNumber());
                    			// ERP客户id
                    			umUserinfoDomainBean.setUserinfoOcode(erpCustomerInfo.getCustomerId());
                    			umMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                    			// 通过router调用更新
                    			// 更新条件：userinfoCode 
                    			// 跟新字段：userCode,userinfoOcode
                    			String retrunJson = (String) getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", umMap);
                    			
                    			logger.error("444." + "循环um.user.updateUserinfoByUserinfoCode调用结果"
                				  + retrunJson );
                             }
		            	 
		            	}
	             }
               return "success";
    		}catch(Exception e) {
    			logger.error(SYS_CODE + ".timeUpdateUppCustomerInfo.e", "更新UPP客户信息出现try catch;;;;;;入参："+umUserinfoDomainList.size(),e);
    			return "error";
    		}
		
    	}
    	

/**
 * 依据类型和值由portal获取UPP配置信息
 */
    public String getUppCollocate(String ucType, String ucValue) {
        logger.error(SYS_CODE + "getUppCollocate调用入参ucType：" + ucType + ";ucValue" + ucValue + ";");
        // A blank type or value returns null without making a router call.
        if (StringUtils.isBlank(ucType) || StringUtils.isBlank(ucValue)) {
            return null;
        }

        Map<String, Object> ucInfoMap = new HashMap<>();
        Map<String, Object> ucInfoMapStr = new HashMap<>();
        ucInfoMapStr.put("ucType", ucType);
        ucInfoMapStr.put("ucValue", ucValue);

        String resultJson = "";
        try {
            // 调用 Router 通过 key 获取相关的信息
            resultJson = (String) getInternalRouter().inInvoke("unvportal.uppCollocate.getUppCollocate", ucInfoMapStr);
            logger.error(SYS_CODE + ".getUppCollocate调用unvportal.uppCollocate.getUppCollocate的返回结果" + resultJson);
            // The router's raw JSON string is returned unparsed and stored directly as the
            // customer's country.
            return resultJson;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUppCollocate.e", "获取portal中UPP配置表订单类型异常ucInfoMap:" + ucInfoMap, e);
        }

        return null;
    }
    	
}
