package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class  PushNotifyMessage {
		
		@Resource
		private PushImsgHandler pushImsgHandler;
		
		public void setPushImsgHandler(PushImsgHandler pushImsgHandler) {
			this.pushImsgHandler = pushImsgHandler;
		}
		
		PushNotifyMessage() {
		}
		
		
		/**
		 * 客户、提醒、日历 单条推送
		 * @param userSession
		 * @param userCode
		 * @param tenantCode
		 * @param businessObject  推送业务分类
		 * @param contentMap
		 * @param pushSendDate
		 */
		public void pushPersonal(UserSession userSession,String userCode,String tenantCode, String businessObject,  Map<String, String> contentMap,String pushSendDate){
			pushImsgHandler.pushPersonal("sys", "sys", "0", "提醒消息", "0", "", userCode, tenantCode, businessObject, contentMap, pushSendDate);
		}

		
		/**
		 * 模板一 客户、提醒、日历
		 * @param userSession  
		 * @param userCode
		 * @param code
		 * @param tenantCode
		 * @param businessObject  推送业务分类
		 * @param pushSendDate
		 */
		public void pushMessageJumpCustomerPage(UserSession userSession,String userCode,String code, String tenantCode, String businessObject,String pushSendDate) {
			Map<String,String> parmMap = new HashMap<String, String>();
			parmMap.put("type", "1");
			parmMap.put("redirectMark", "customer");
			parmMap.put("code", code);
			pushPersonal(userSession, userCode, tenantCode, businessObject, parmMap, pushSendDate);
		}
		
		/**
		 * 模板一 客户、提醒、日历
		 * @param map
		 * @param userSession  
		 * @param userCode
		 * @param tenantCode
		 * @param businessObject  推送业务分类
		 * @param pushSendDate
		 */
		public void pushMessageJumpReminder(Map<String, String> map,UserSession userSession,String userCode,String tenantCode, String businessObject,String pushSendDate) {
			Map<String,String> parmMap = new HashMap<String, String>();
			parmMap.put("type", "1");
			parmMap.put("redirectMark", "overdue");
			if (MapUtil.isNotEmpty(map)) {
				parmMap.putAll(map);
			}
			pushPersonal(userSession, userCode, tenantCode, businessObject, parmMap, pushSendDate);
		}
		
		/**
		 * 模板三 客户、提醒、日历  跟进
		 * @param userSession  
		 * @param code
		 * @param tenantCode
		 * @param contentMap
		 * @param businessObject
		 */
		public void pushMessageText(UserSession userSession,String userCode,String code, String tenantCode,Map<String, String> contentMap, String businessObject,String pushSendDate) {
			Map<String,String> parmMap = new HashMap<String, String>();
			parmMap.putAll(contentMap);
			parmMap.put("type", "3");
			parmMap.put("redirectMark", "customer");
			parmMap.put("code", code);
			pushPersonal(userSession, userCode, tenantCode, businessObject, parmMap, pushSendDate);
		}
	}
