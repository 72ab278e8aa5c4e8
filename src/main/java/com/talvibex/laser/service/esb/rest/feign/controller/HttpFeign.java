/*
 * Declares a Feign client named httpFeign with one POST and one GET call under /laserFeign, each
 * taking the servlet request and response.
 */
package com.talvibex.laser.service.esb.rest.feign.controller;

import feign.RequestLine;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "httpFeign")
public interface HttpFeign {
    /**
     * Both methods return void, so callers receive no response body from either call.
     */
    @RequestLine("POST /laserFeign/post")
    void execute( HttpServletRequest req,
             HttpServletResponse resp) ;
        @RequestLine("GET /laserFeign/get")
    void get(HttpServletRequest req,
             HttpServletResponse resp);
}
