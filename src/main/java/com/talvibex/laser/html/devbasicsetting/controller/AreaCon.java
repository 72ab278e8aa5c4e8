/*
 * Serves the area admin pages: a paged, filterable list view, an index view and an edit form
 * rendered as templates, plus JSON endpoints that add, update and delete areas and return the
 * areas of one province. All storage goes through the injected BaseRepository, except the province
 * lookup, which reads a shared distributed cache. View names are the base controller's
 * getFtlTempPath for the request followed by the template name. A SupperSysException from the
 * repository becomes an "error" HtmlJsonReBean carrying its message, and success returns
 * "success".
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/devbs/area")
public class AreaCon extends SpringmvcController {
	
	/**
	 * Backs every area and province query and write in this controller.
	 */
	@Autowired
	private BaseRepository baseRepository;
	@Override
	protected String getContext() {
		return "area";
	}
	@RequestMapping("areaList")
	public String list(HttpServletRequest request, ModelMap map) {
		try {
			
			// Loads every province with an empty filter map, so the list page receives the full
			// province list alongside the paged areas.
			List<BsProvince> provinceList=baseRepository.getProvincePage(new HashMap<>()).getList();
			map.put("provinceList", provinceList);
			 
			// Paging and filter values come from the request. The order and fuzzy flags are passed
			// to the repository query, and the same map is read back below to echo the filters.
			Map<String, Object> pmap = HtmlUtil.buildPage(request);
			pmap.put("order", true);
			pmap.put("fuzzy", true);
			SupQueryResult<BsArea> supQueryResult = baseRepository.getAreaPage(pmap);;
			map.put("areaList", supQueryResult.getList());
			map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
			// A filter that is absent is echoed as an empty string, so the template always gets a
			// value for areaName and areaParentCode.
			String areaName=pmap.get("areaName")==null?"":pmap.get("areaName").toString();
			map.put("areaName", areaName);//需要返回给页面模糊匹配查询的条件
			
			String  areaParentCode=pmap.get("areaParentCode")==null?"":pmap.get("areaParentCode").toString();
			map.put("areaParentCode", areaParentCode);
		} catch (Exception e) {

		}
		// The list view is returned even when loading throws, holding only the model entries set
		// before the failure.
		return getFtlTempPath(request) + "areaList";
	}
	
	@RequestMapping("areaIndex")
	public String index(HttpServletRequest request) {
		return getFtlTempPath(request) + "areaIndex";
	}
	
	@RequestMapping(value="addArea.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean addArea( HttpServletRequest request,BsArea area) {
		try {
			 // area is bound by Spring from the request parameters.
			 baseRepository.addArea(area);
			 return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping("areaUpdate")
	public String update(HttpServletRequest request, ModelMap map,String areaId) {
		try {
			// parseInt throws on a missing or non-numeric areaId, and that is rethrown here as an
			// unchecked exception.
			BsArea area = baseRepository.getArea(Integer.parseInt(areaId));
			map.put("area", area);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return getFtlTempPath(request) + "areaUpdate";
	}
	
	@RequestMapping(value="updateArea.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean updateArea(HttpServletRequest request, BsArea area) {
		try {
			baseRepository.updateArea(area);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping(value="deleteArea.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean  deleteArea( HttpServletRequest request,String areaId) {
		try {
			// A missing or non-numeric areaId makes parseInt throw NumberFormatException, which
			// the SupperSysException catch does not handle.
			baseRepository.deleteArea(Integer.parseInt(areaId));
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping("getarea.json")
	@ResponseBody
	public HtmlJsonReBean getareaBycode(HttpServletRequest request,String provinceCode) {
		// The cache entry maps a province code to a JSON array of areas, and that array is
		// deserialized into BsArea objects.
		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
		String rs = area.get(provinceCode);
		List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
		return  new HtmlJsonReBean(list);
	}

}
