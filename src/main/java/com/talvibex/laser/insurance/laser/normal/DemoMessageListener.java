/*
 * Turns a queued insurance-policy message into a points-issuance request. consume decodes the
 * UTF-8 body as JSON and requires a body, policy holder, premium, order number, userinfo code and
 * holder mobile. It then resolves the member through getUmUserDomainBean by mobile and tenant,
 * fills a UpmUpointsClearDomain whose amount equals the premium, and sends it as JSON over the
 * internal router. A completed send commits the message, and any exception asks for redelivery;
 * failed checks and unknown members are logged and return null.
 */
package com.talvibex.laser.insurance.laser.normal;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.ConsumeContext;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.MessageListener;
import com.talvibex.laser.insurance.entity.JsonBean;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DemoMessageListener extends BaseServiceImpl  implements MessageListener {

	/**
	 * Prefix for every log line written by this listener.
	 */
	private static String SYS_CODE = "DemoMessageListener";

    public Action consume(Message message, ConsumeContext context) {
        logger.debug(SYS_CODE+".Receive:============== "+message);
        try {
        	byte[] body = message.getBody();
            String bodyStr = new String(body, StandardCharsets.UTF_8);
            logger.debug(SYS_CODE+".-----------接收到的保单body-----------", bodyStr); 
            
            JsonBean jsonBean = JsonUtil.buildNormalBinder().getJsonToObject(bodyStr, JsonBean.class);
            if(null==jsonBean||null==jsonBean.getBody()){
            	logger.error(SYS_CODE+".jsonBean", bodyStr);
            	return null;
            }
            if(null==jsonBean.getBody().getPolicyHolder()||StringUtils.isEmpty(jsonBean.getBody().getPolicyHolder().toString())){
            	logger.error(SYS_CODE+".jsonBean.getBody().getPolicyHolder().toString()", bodyStr);
            	return null;
            }
            String premium=jsonBean.getBody().getPremium();
            if(StringUtils.isBlank(premium)){
            	logger.error(SYS_CODE+".premium", bodyStr);
            	return null; 
            }
            // The premium text becomes the points amount unchanged, so "150.00" issues 150.00
            // points; non-numeric text throws here and is handled by the catch, which requests
            // redelivery.
            BigDecimal upointsClearNum=new BigDecimal(premium);
            
            String orderNo=jsonBean.getBody().getOrderNo();
            if(StringUtils.isBlank(orderNo)){
            	logger.error(SYS_CODE+".orderNo", bodyStr);
            	return null; 
            }
            
            String userinfoCode=jsonBean.getBody().getUserinfoCode();
            if(StringUtils.isBlank(userinfoCode)){
            	logger.error(SYS_CODE+".userinfoCode", bodyStr);
            	return null; 
            }
            
            String tenantCode=jsonBean.getBody().getTenantCode();
            // Only a missing tenant gets the default; an empty string is kept as sent.
            if(null==tenantCode){
            	tenantCode="00000024";
            } 
            // The holder name may be blank, because only the mobile is checked.
            String userName=jsonBean.getBody().getPolicyHolder().getUserName();
            String mobile=jsonBean.getBody().getPolicyHolder().getMobile();
            if(StringUtils.isBlank(mobile)){
            	logger.error(SYS_CODE+".mobile", bodyStr);
            	return null; 
            }
            
       	//根据手机获取umUserPcode
    		UmUserDomainBean umUserDomainBean=getUmUserDomainBean(mobile, tenantCode);
    		// With no member for this mobile and tenant, nothing is issued and the message is not
    		// redelivered.
    		if(null==umUserDomainBean){
            	logger.error(SYS_CODE+".umUserDomainBean", mobile+"-"+tenantCode);
            	return null;
            }
    		UpmUpointsClearDomain upointsClear=new UpmUpointsClearDomain(); 
    		upointsClear.setMemberCode(umUserDomainBean.getUserPcode());
    		upointsClear.setMemberName(userName);
    		upointsClear.setPointsRuleApi(tenantCode);
    		upointsClear.setTenantCode(tenantCode);
    		// The order number is stored as the operation code, linking the issuance to the policy
    		// order.
    		upointsClear.setUpointsClearOpcode(orderNo);
    		upointsClear.setUpointsClearDirection("7");
    		upointsClear.setUpointsClearNum(upointsClearNum);
    		upointsClear.setUpointsClearOpmark("积分发放"); 
    		upointsClear.setUpointsType("1"); 
    		upointsClear.setMemberCcode(userinfoCode);
    		upointsClear.setMemberCname("保险公司");
    		upointsClear.setUpointsListExcode(userinfoCode);
    		upointsClear.setUpointsListExname("保险公司");
    		
    		// The domain is sent as a JSON string under the key the route reads, not as an object.
    		Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upointsClear));
    		
            // The response is only logged, so the message is committed whatever it contains; only
            // an exception leads to redelivery.
            String resObject =(String) getInternalRouter().inInvoke("upm.upointsClear.sendUpointsClear", "1.0", "0", paramMap);
           	logger.debug(SYS_CODE, "getInternalRouter().inInvoke=============="+resObject);
           	
            return Action.CommitMessage;
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".e", "执行失败", e);
            // Any runtime failure, including a bad premium or a router error, brings the message
            // back for another attempt.
            return Action.ReconsumeLater;
        }
    }
    
    
    //根据手机号获取用户信息
    private UmUserDomainBean getUmUserDomainBean(String mobile,String tenantCode){
    	// The filters are JSON-encoded and passed under the key "map" to the paged user query.
    	Map<String, Object> pmap = new HashMap<String, Object>();
 		pmap.put("userPhone", mobile);
 		pmap.put("tenantCode", tenantCode);
 		Map<String, Object> map = new HashMap<String, Object>();
 		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
 		QueryResult<UmUserDomainBean> qresult = (QueryResult<UmUserDomainBean>) sendReSupObject(
 				"um.user.queryUserPage", map, UmUserDomainBean.class);
 		// Returns the first match when several users share the phone in a tenant, and null when
 		// the result or its list is null or empty.
 		if(null!=qresult&&null!=qresult.getList()&&!qresult.getList().isEmpty()){
 			return qresult.getList().get(0);
 		}
 		return null;
    }
    
    //根据保险公司编码获取保险公司信息
    private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode,String tenantCode){
    	 // Looks up one record by userinfo code and tenant and returns the cast result of
    	 // getForObject as is.
    	 Map<String, Object> pmap = new HashMap<String, Object>();
       	pmap.put("userinfoCode", userinfoCode);
       	pmap.put("tenantCode", tenantCode);
       	
        UmUserinfoDomainBean umUserinfoDomainBean=(UmUserinfoDomainBean) getForObject("um.user.getUserinfoByCode", UmUserinfoDomainBean.class, pmap);
        return umUserinfoDomainBean;
    	 
    }
}
