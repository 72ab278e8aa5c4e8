/*
 * Spring MVC endpoint for device callbacks posted as JSON. It picks a DynamicBusiness handler from
 * the callback type, runs it on the event data, then writes {"errorCode":0,"errorMsg":"OK"} to the
 * response. Only the event callback type "4" has a handler. Any other type, including a missing
 * one, gets the same OK reply without any processing. An exception is logged and turns into status
 * 500, with no JSON body.
 */
package com.talvibex.laser.html.elevator.controller;

import com.talvibex.laser.html.elevator.support.CallBackBean;
import com.talvibex.laser.html.elevator.support.CallDataObj;
import com.talvibex.laser.html.elevator.support.DynamicBusiness;
import com.talvibex.laser.html.elevator.support.Enums;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/laserDirect")
public class DeviceCallBackController extends SpringmvcController {
    /**
     * Prefix on this class's log messages.
     */
    public static final String SYS_CODE = "DeviceCallBackController.";
    private static Logger logger = Logger.getLogger(DeviceCallBackController.class);
	@Override
	protected String getContext() {
		return null;
	}
	
	/**
	 * 电梯设备回调推送接口
	 * 
	 */
    @RequestMapping(value = "/elevator/device/callback", method = RequestMethod.POST)
    @ResponseBody
    public void deviceCallback(PrintWriter out, HttpServletRequest request, HttpServletResponse response, 
    		@RequestBody CallBackBean callBackBean){
    	// 回调业务类型
    	String callbacktype = callBackBean.getCallbacktype();
    	// 事件数据
    	CallDataObj data = callBackBean.getData();
    	logger.info(SYS_CODE+"deviceCallback->回调业务类型："+callbacktype);
    	try {
    		DynamicBusiness businessObj = null;
    		// 根据不同类型进行相应业务调用
        	if (Enums.CallBackTypeEnum.EVENT_CALLBACK.getCode().equals(callbacktype)) {// 电梯故障事件推送
        		// A new handler object is made for each request; the Spring bean is not used.
        		businessObj = new BusinessEventCallBackCon();
        	}
        	if(null != businessObj) {
            	// htmlIBaseService comes from the base controller. The handler's return value is
            	// ignored.
            	businessObj.businessProcess(request, htmlIBaseService, data);
        	}
			Map<String, Object> map = new HashMap<>();
			map.put("errorCode", 0);
			map.put("errorMsg", "OK");
			// The reply is written only after the handler returns without throwing.
			out.print(JsonUtil.buildNormalBinder().toJson(map));
            out.flush();
		} catch (Exception e) {
			logger.error(SYS_CODE+"deviceCallback->回调处理异常："+callbacktype, e);
			// Only the status is set; nothing has been printed to out at this point.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
    }
}
