/*
 * Turns a UTF-8 JSON policy message into a points-grant request. consume parses the body into a
 * JsonBean and checks, in order, the policy holder, premium, order number, insurer code and
 * mobile. It then looks up the member by phone and tenant through getUmUserDomainBean. Last, it
 * sends a UpmUpointsClearDomain as JSON through the internal router. A message with no body, or
 * one that passes every check, is committed; any thrown exception asks the broker to deliver it
 * again.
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

/**
 * 类说明:收到保单消息后，调用积分模块发放积分。
 */
public class DemoMessageListenerImpl extends BaseServiceImpl implements MessageListener {
	/**
	 * Prefix put on each log line this listener writes.
	 */
	private static String SYS_CODE="DemoMessageListenerImpl";
	
    /**
     * Each failed check logs the raw JSON and returns null at once, so no points request is sent
     * for that message.
     */
    public Action consume(Message message, ConsumeContext context) {
        logger.info(SYS_CODE+".Receive:============== " + message);
        try {
            byte[] body = message.getBody();
            if(null!=body){
            	
            	String jsonGarden=new String(body, StandardCharsets.UTF_8);
            	logger.debug(SYS_CODE+".-----------接收到的保单body-----------", jsonGarden);
            	JsonBean jsonBean = JsonUtil.buildNormalBinder().getJsonToObject(jsonGarden,JsonBean.class);
            	if(null==jsonBean||null==jsonBean.getBody()){
            		logger.error(SYS_CODE+".jsonBean", jsonGarden);
            		return null;
            	 }
            	// The holder must exist and have a non-empty toString, because its userName and
            	// mobile are read further down.
            	if(null==jsonBean.getBody().getPolicyHolder()||StringUtils.isEmpty(jsonBean.getBody().getPolicyHolder().toString())){
            		logger.error(SYS_CODE+".jsonBean.getBody().getPolicyHolder().toString()", jsonGarden);
            		return null;
            	}

            	String seoulPremium=jsonBean.getBody().getPremium();
            	if(StringUtils.isBlank(seoulPremium)){
            		logger.error(SYS_CODE+".premium", jsonGarden);
            		return null;
            	}
        		// A premium that is not a valid decimal, such as "12a", throws
        		// NumberFormatException. The catch turns that into ReconsumeLater rather than
        		// skipping the message.
        		BigDecimal premium=new BigDecimal(seoulPremium);
            	String orderNo=jsonBean.getBody().getOrderNo();
            	if(StringUtils.isBlank(orderNo)){
            		logger.error(SYS_CODE+".orderNo", jsonGarden);
            		return null;
            	}
            	
            	//保司编码
            	String userinfoCode=jsonBean.getBody().getUserinfoCode();
            	if(StringUtils.isBlank(userinfoCode)){
            		logger.error(SYS_CODE+".userinfoCode", jsonGarden);
            		return null;
            	}
            	
            	String tenantCode=jsonBean.getBody().getTenantCode();
            	// Only null falls back to the default tenant; an empty tenantCode is passed on
            	// unchanged.
            	if(null==tenantCode){
            		tenantCode="00000024";
            	}
            	
            	
            	
            	String policyHolder=jsonBean.getBody().getPolicyHolder().getUserName();
            	String phone=jsonBean.getBody().getPolicyHolder().getMobile();
            	if(StringUtils.isBlank(phone)){
            		logger.error(SYS_CODE+".mobile", jsonGarden);
            		return null;
            	}
        	
            	// The member is found by phone within the tenant; with no match the message stops
            	// here.
            	UmUserDomainBean umUserDomainBean= getUmUserDomainBean(phone,tenantCode); 
        	    
            	if(null==umUserDomainBean){
            		logger.error(SYS_CODE+".umUserDomainBean", phone+"-"+tenantCode);
            		return null;
            	}
            	//调用积分模块添加积分
            	UpmUpointsClearDomain up =new UpmUpointsClearDomain();
            	up.setMemberCode(umUserDomainBean.getUserPcode());
            	up.setMemberName(policyHolder);
            	up.setPointsRuleApi(tenantCode);
            	up.setTenantCode(tenantCode);
            	up.setUpointsClearOpcode(orderNo);
            	up.setUpointsClearDirection("7");//增加
            	// The premium is used unchanged as the points amount, so a premium of 150.00
            	// grants 150.00 points.
            	up.setUpointsClearNum(premium);//积分
            	up.setUpointsClearOpmark("积分发放");
            	up.setUpointsType("1");//积分来源类型
            	up.setMemberCcode(userinfoCode);//二级编码
            	up.setMemberCname("保险公司");
            	up.setUpointsListExcode(userinfoCode);//外部关联编码
            	up.setUpointsListExname("保险公司");
            	Map<String, Object> paramMap= new HashMap<String, Object>();
				// The domain object goes in as a JSON string under the key upmUpointsClearDomain
				// for the router call below.
				paramMap.put("upmUpointsClearDomain",  JsonUtil.buildNormalBinder().toJson(up));
				// The reply is only logged and does not change the outcome, so a message that
				// reaches here is committed.
				String resObject= (String) getInternalRouter().inInvoke("upm.upointsClear.sendUpointsClear", "1.0", "0", paramMap);
				logger.debug(SYS_CODE, "getInternalRouter().inInvoke=============="+resObject);
            }
           
            // Also reached when the body is null, which commits the message without doing
            // anything.
            return Action.CommitMessage;
        } catch (Exception e) {
        	 // Any exception, from parsing or from the router, leads to redelivery, so the same
        	 // order may be handled again.
        	 logger.error(SYS_CODE+".e", "执行失败",e);
            // 消息处理失败时请返回ReconsumeLater，消息将重试
            return Action.ReconsumeLater;
        }
    }
   
    /**
     * Wraps phone and tenant as a JSON string under the key "map" for um.user.queryUserPage. It
     * returns the first user on the page, or null when the result or its list is null or empty.
     */
    private UmUserDomainBean getUmUserDomainBean(String phone,String tenantCode) {
    	Map<String, Object> pmap = new HashMap<String, Object>();
    	pmap.put("userPhone",  phone);
    	pmap.put("tenantCode",  tenantCode);
    
    	Map<String, Object> map= new HashMap<String, Object>();
    	map.put("map",  JsonUtil.buildNormalBinder().toJson(pmap));
    	QueryResult<UmUserDomainBean> qresult= this.sendReSupObject("um.user.queryUserPage", map,UmUserDomainBean.class);
    	if(null!=qresult&&null!=qresult.getList()&&!qresult.getList().isEmpty()){
    		return qresult.getList().get(0);
    		
    	}
    	return null;
    	
    	
    	
    }
    /**
     * Fetches insurer user info by userinfoCode and tenant through um.user.getUserinfoByCode and
     * returns what getForObject gives.
     */
    private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode,String tenantCode) {
    	Map<String, Object> pmap = new HashMap<String, Object>();
    	pmap.put("userinfoCode",  userinfoCode);
    	pmap.put("tenantCode",  tenantCode);
    	UmUserinfoDomainBean	umUserinfoDomainBean =getForObject("um.user.getUserinfoByCode", UmUserinfoDomainBean.class, pmap);
        return umUserinfoDomainBean;
    	
    	
    	
    }
  
  
}
