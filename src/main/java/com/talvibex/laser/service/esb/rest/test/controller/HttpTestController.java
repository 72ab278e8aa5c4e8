/*
 * Spring MVC controller under /laserTest that takes POST requests at /http/post and GET requests
 * at /http/get, and hands each one, with its request and response, to the inherited invoke method
 * along with the same routing value held in routerDire.
 */
package com.talvibex.laser.service.esb.rest.test.controller;

import com.talvibex.laser.service.esb.rest.controller.HttpSupper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/** *
 * <p>标题: WEB接口调用 </p>
 * @servicecomment
 */
@Controller
@RequestMapping("/laserTest")

public class HttpTestController extends HttpSupper {

	private static final long serialVersionUID = -8359300142930585768L;
	/**
	 * Both handlers pass this as the third argument of invoke, so the two endpoints route the same
	 * way.
	 */
	private static String routerDire = "3";
	
    
    @RequestMapping(value = "/http/post", method = RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response) {
    	
    	// The handler writes nothing itself; whatever the response carries comes from invoke.
    	this.invoke(request, response, routerDire);
    }

    @RequestMapping(value = "/http/get", method = RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response) {
    	
    	
    	// This is the same call as the POST handler; only the accepted HTTP method differs.
    	this.invoke(request, response, routerDire);
    }
}
