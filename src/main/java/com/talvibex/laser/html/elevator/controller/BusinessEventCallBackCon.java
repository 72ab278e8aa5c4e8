/*
 * Turns a device fault event into a local error report. The hex event number becomes an error code
 * such as "E05", and the code is looked up in the fault table. The elevator is then found by its
 * collection device code. When all three values are found, the fault is posted to an endpoint on
 * this same server. Each lookup feeds the next step, so their order matters, and the method
 * returns null on every path.
 */
package com.talvibex.laser.html.elevator.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.elevator.support.CallDataObj;
import com.talvibex.laser.html.elevator.support.DynamicBusiness;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

public class BusinessEventCallBackCon implements DynamicBusiness{
	@Override
	public String businessProcess(HttpServletRequest request,HtmlIBaseService htmlIBaseService, CallDataObj data) {
		String eventData = "";			// 故障代码/编号
		String badCode = "";			// 故障代码
		String mnsContent = "";			// 故障描述
		String controllerType = "";		// 控制器型号
		String monitoringPlatform = "";	// 监控平台
		
		// 转换故障码
		String convertEventData = String.valueOf(data.getEventData());
		// The event data is read as hexadecimal, so "1a" gives 26 and "5" gives 5. Text that is
		// not hex throws NumberFormatException, which goes up to the controller.
		int parseInt = Integer.parseInt(convertEventData, 16);
		// Values below 10 get a zero pad: 5 becomes "E05", while 26 becomes "E26".
		if(parseInt < 10){
			eventData = "E0"+parseInt;
		}else{
			eventData = "E"+String.valueOf(parseInt);
		}
		// 查询故障信息
		PostParamMap<String, Object> pmap = new PostParamMap<>("pt.project.queryElevatorBadDtList");
		Map<String, Object> map = new HashMap<>();
		map.put("badCode", eventData);
		pmap.putParamToJson("map", map);
		List<Map<String, Object>> badDts = (List) htmlIBaseService.senReList(pmap, Map.class);
		if(ListUtil.isNotEmpty(badDts)){
			// Only the first matching fault row is used, even if several come back.
			Map<String, Object> badDt = badDts.get(0);
			badCode = Objects.toString(badDt.get("badCode"), "");
			mnsContent = Objects.toString(badDt.get("badReason"), "");
			// These two stay empty but are still sent as parameters in the POST below.
			controllerType = "";
			monitoringPlatform = "";
		}
		String collectionDeviceCode = "";
		String elevatorCode = "";	
		PtElevatorReBean elevator = null;	// 电梯
		// 根据采集设备码查询电梯
		collectionDeviceCode = String.valueOf(data.getRegCode());
		pmap = new PostParamMap<>("pt.project.getElevatorByCode");
		// The map is reused, so it is cleared first to keep badCode out of the elevator query.
		map.clear();
		map.put("collectionDeviceCode", collectionDeviceCode);
		pmap.putParamToJson("map", map);
		elevator = (PtElevatorReBean) htmlIBaseService.senReObject(pmap, PtElevatorReBean.class);
		if(elevator != null){
			elevatorCode = elevator.getElevatorCode();
		}
		// 处理故障信息
		if(StringUtils.isNotBlank(elevatorCode) && 
				StringUtils.isNotBlank(badCode) && StringUtils.isNotBlank(mnsContent)){
			// 调用本地故障接口
			Map<String, String> params = new HashMap<>();
			params.put("elevatorCode", elevatorCode);
			params.put("errorCode", badCode);
			params.put("mnsContent", mnsContent);
			params.put("controllerType", controllerType);
			params.put("monitoringPlatform", monitoringPlatform);
			try {
				String action = "/web/pt/elevator/handleElevatorError.json";
				// 请求路径项目名称
				String localAddr = request.getLocalAddr();
				// An IPv6 literal must be wrapped in brackets inside a URL, so "::1" becomes
				// "[::1]".
				if(localAddr.contains(":")){
					localAddr = "["+localAddr+"]";
				}
				String requestUrl = "http://"+localAddr+":"+request.getLocalPort()+"/";
				String contextPath = "appelevator";
				if(ServletMain.getAppIp().equals("127.0.0.1")){
					contextPath = "talvibex-app-wallet-html-"+contextPath;
				}
				// The reply is only printed. An IOException is printed and swallowed, so the
				// controller still answers OK.
				String doPost = WebUtils.doPost(requestUrl+contextPath+action, params, 3000, 3000);
				System.out.println(doPost);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
