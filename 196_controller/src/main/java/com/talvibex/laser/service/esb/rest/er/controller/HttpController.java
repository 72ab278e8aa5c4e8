/*
 * Spring MVC controller under /laserEr with four handlers, plain POST and GET plus POST and GET
 * variants whose URLs carry five path segments. Every handler ends in the inherited invoke call
 * with the same routing value, and the path variants first copy their segments into request
 * attributes.
 */
package com.talvibex.laser.service.esb.rest.er.controller;

import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 直接处理
 */
@Controller
@RequestMapping("/laserEr")
public class HttpController extends HttpSupper {

    private static final long serialVersionUID = -8359300142930585768L;

    /**
     * Static and not final, so one value is shared by every handler and instance; changing it
     * changes the routing argument for all four endpoints.
     */
    private static String routerDire = "1";

    /**
     * 能力接口
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/http/post", method = RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response ) {
        // Reads nothing itself and hands the raw request and response to invoke.
        invoke(request, response, routerDire);
    }

    /**
     * GET counterpart of execute with identical delegation.
     */
    @RequestMapping(value = "/http/get", method = RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response) {
        invoke(request, response, routerDire);
    }

    /**
     * 能力接口
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/http/post/{method}/{version}/{tenantCode}/{charset}/{app_id}", method = RequestMethod.POST)
    public void executeCon(HttpServletRequest request, HttpServletResponse response, @PathVariable("method") String method,
                           @PathVariable("version") String version, @PathVariable("tenantCode") String tenantCode,
                           @PathVariable("charset") String charset,@PathVariable("app_id") String app_id) {
        // The guard only skips attribute copying; invoke is still called with a null request.
        if (null != request) {
            request.setAttribute("method", method);
            request.setAttribute("version", version);
            // Tenant code is stored under the HttpUtil.BANK_TENANTCODE key, not a literal name, so
            // code reading it must use that constant.
            request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
            request.setAttribute("charset", charset);
            request.setAttribute("app_id", app_id);
        }
        // Attributes are set before this call so they are already present when invoke runs.
        invoke(request, response, routerDire);
    }

    /**
     * Mirrors executeCon for GET, copying the same five segments under the same keys.
     */
    @RequestMapping(value = "/http/get/{method}/{version}/{tenantCode}/{charset}/{app_id}", method = RequestMethod.GET)
    public void getCon(HttpServletRequest request, HttpServletResponse response, @PathVariable("method") String method,
                       @PathVariable("version") String version, @PathVariable("tenantCode") String tenantCode,
                       @PathVariable("charset") String charset,@PathVariable("app_id") String app_id) {
        if (null != request) {
            request.setAttribute("method", method);
            request.setAttribute("version", version);
            request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
            request.setAttribute("charset", charset);
            request.setAttribute("app_id", app_id);
        }
        invoke(request, response, routerDire);
    }

}
