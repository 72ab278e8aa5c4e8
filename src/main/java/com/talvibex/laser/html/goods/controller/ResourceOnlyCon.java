/*
 * Exposes resource pages under its own context by delegating to ResourceCon to fill the model.
 * Each handler then returns the same-named template from this controller's own template path. The
 * resource list is narrowed to the session's member code and the total-store channel.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/rs/resourceonly")
public class ResourceOnlyCon extends SpringmvcController {
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private ResourceCon resourceCon;
	@Override
	@Autowired
	protected String getContext() {
		return "resourceonly";
	}
	@RequestMapping(value="getResource")
	public String getResource(HttpServletRequest request,ModelMap map,Integer goodsId){
		// ResourceCon fills the model. Its own return value is ignored, and this controller's
		// "updateResource" template is used instead.
		resourceCon.getResource(request,map,goodsId);
		return getFtlTempPath(request)+"updateResource";
	}
	
	@RequestMapping(value="resourcelist")
	public String resourcelist(HttpServletRequest request,ModelMap map){
		Map<String,Object> pmap = new HashMap<String,Object>();
		// The filter holds the session's member code and the TOTAL_STORE channel code.
		// queryResource runs the query with it and puts the results into the model.
		pmap.put("memberCode",getUserSession(request).getUserPcode());
		pmap.put("channelCode", DisChannelEnum.TOTAL_STORE.getCode());
		resourceCon.queryResource(request,map,pmap);
		return getFtlTempPath(request)+"resourcelist";
	}

	@RequestMapping(value="addResource")
	public String addResource(HttpServletRequest request,ModelMap map){
		resourceCon.addResource(request, map);
		return getFtlTempPath(request)+"addResource";
	}
	
}
