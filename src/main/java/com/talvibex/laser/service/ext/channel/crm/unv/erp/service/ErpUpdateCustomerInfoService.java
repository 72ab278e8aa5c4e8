/*
 * Declares the service contract for three bus-exposed operations: inserting a CRM customer into
 * ERP, looking a customer up by name, and forwarding an offline activity to CRM. Each annotation's
 * code string is the name callers invoke the method by.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.crm.unv.erp.model.CrmCustomerInfo;
import com.talvibex.laser.service.tool.json.JSONObject;

import java.util.Map;

@ApiService(id="erpUpdateCustomerInfoService", name="erp新增客户", description="erp新增客户")
public interface ErpUpdateCustomerInfoService {


        /*
         * ERP新增客户
         */
    @ApiMethod(code = "crmunverp.crmErpCustomer.UpdateErpCustomerInfo", name = "客户信息",
	paramStr = "crmCustomerInfo", description = "客户信息")
    public JSONObject updateErpCustomerInfo(CrmCustomerInfo crmCustomerInfo);
    
  @ApiMethod(code = "crmunverp.crmErpCustomer.GetCrmProcessBack", name = "客户名称",
 paramStr = "customerName", description = "客户名称")
    public JSONObject getCrmProcessBack(String customerName);
  
  /**
   * Unlike the other two, this returns a plain String rather than a status/message JSONObject.
   */
  @ApiMethod(code = "crmunverp.crmErpCustomer.addOffActivity", name = "推CRM新增线下活动",
	 paramStr = "map", description = "推CRM新增线下活动")
  public String addOffActivity(Map<String,Object> map);
}
