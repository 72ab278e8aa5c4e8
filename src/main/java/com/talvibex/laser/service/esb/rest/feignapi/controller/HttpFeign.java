/*
 * Declares Spring MVC request mappings for three JSON endpoints, each taking an InMessage request
 * body and returning an OutMessage as the response body; two of them share the fixed path prefix
 * "/feign/post", and the third puts an API code and tenant code into the URL.
 */
package com.talvibex.laser.service.esb.rest.feignapi.controller;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public interface HttpFeign {
	@RequestMapping(value = "/feign/post", method = RequestMethod.POST, consumes = "application/json")
	@ResponseBody
	public OutMessage post(@RequestBody InMessage rq);
	/**
	 * Mapped to GET, yet still declares a JSON request body and consumes "application/json", like
	 * the POST mapping above.
	 */
	@RequestMapping(value = "/feign/get", method = RequestMethod.GET, consumes = "application/json")
	@ResponseBody
	public OutMessage get(@RequestBody InMessage rq);
	/**
	 * The two path segments bind in order, so "/feign/post/A1/T9" yields apiCode "A1" and
	 * tenantCode "T9".
	 */
	@RequestMapping(value = "/feign/post/{apiCode}/{tenantCode}", method = RequestMethod.POST, consumes = "application/json")
	@ResponseBody
	public OutMessage postUrl(@PathVariable("apiCode") String apiCode,
			@PathVariable("tenantCode") String tenantCode,
			@RequestBody InMessage rq);
}
