/*
 * Contract for a callback handler that takes the request, the base service and the event payload;
 * the controller picks one implementation per callback type.
 */
package com.talvibex.laser.html.elevator.support;

import com.talvibex.laser.html.common.service.HtmlIBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service
public interface DynamicBusiness {
	/**
	 * 根据不同业务动态处理
	 */
	public String businessProcess(HttpServletRequest request, HtmlIBaseService htmlIBaseService, CallDataObj data);
}
