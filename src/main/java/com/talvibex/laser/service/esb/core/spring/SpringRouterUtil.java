/*
 * Wraps BusUtil.invoke for one InMessage and turns the outcome into an OutMessage. The service
 * name, method name, arguments and router type all come from the message's Invoke. Business errors
 * fill subCode and subMsg, system errors fill errorCode and msg, and any other exception is logged
 * and marked with the fixed code "send".
 */
package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class SpringRouterUtil {
	private static SupperLogUtil logger = new SupperLogUtil(BusUtil.class);
	private static final String sys_code = "ecore.ESB.CORE.SpringRouterUtil";

	public static OutMessage send(InMessage inMessage) {
		// A null message produces an error OutMessage instead of an exception.
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		Invoke invoke = inMessage.getInvoke(); // InMessage中获取输入对象
		Object obj = null;
		try {
			obj = BusUtil.invoke(invoke.getRouterServiceName(), invoke.getRouterMethodName(), invoke.getRetParam(), // 执行方法封装输入对象
					invoke.getApiRouterProperty().getRouterType(), inMessage
					);
		} catch (SupperApiException e) {
			outMessage.setSubCode(e.getErrCode());
			outMessage.setSubMsg(e.getErrMsg());
		} catch (SupperSysException e) {
			outMessage.setErrorCode(e.getErrCode());
			outMessage.setMsg(e.getErrMsg());
		} catch (Exception e) {
			logger.error(sys_code + ".send", e);
			outMessage.setErrorCode("send");
			outMessage.setMsg("send");
		}
		// 封装输出对象
		outMessage.setReObj(obj);

		// reObj is set even after a failure, and in that case it is null.
		return outMessage;
	}


}
