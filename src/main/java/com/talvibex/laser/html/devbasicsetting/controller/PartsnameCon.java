/*
 * Manages part names for goods: a tenant-scoped paged list shown alongside the classification
 * tree, add and edit forms that offer a classification list, and JSON add, update and delete
 * endpoints. Form pages catch every exception and still render their template. JSON actions report
 * a SupperSysException's message in an error bean. The list action has no try block, so its
 * repository failures are not caught here.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPartsname;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/devbs/partsname")
public class PartsnameCon extends SpringmvcController {

	@Autowired
	private BaseRepository baseRepository;

	@Override
	protected String getContext() {
		return "partsname";
	}

	/**
	 * 商品部件名称分页
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("partsnameList")
	public String list(HttpServletRequest request, ModelMap map, String pntreeCode) {
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		// Only a null code is skipped. An empty string is still put into the map and passed on to
		// the page query.
		if (pntreeCode != null) {
			pmap.put("pntreeCode", pntreeCode);

		}
		// The tenant code is always added, so the page query is limited to the caller's tenant
		// whether or not a classification is chosen.
		pmap.put("tenantCode", getTenantCode(request));
		SupQueryResult<BsPartsname> supQueryResult = baseRepository.getPartsnamePage(pmap);
		map.put("partsnameList", supQueryResult.getList());

		// 品牌分类
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), "");
		map.put("pntreeList", pntreeList);

		return getFtlTempPath(request) + "partsnameList";
	}

	/**
	 * 添加商品部件名称
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("partsnameIndex")
	public String index(HttpServletRequest request, ModelMap map) {
		try {

			// The classification list for the form comes from the page query run with an empty
			// filter map, taking only the result's list.
			List<BsPntree> pntreeList = (List<BsPntree>) baseRepository.getPntreePage(new HashMap<String, Object>()).getList();
			map.put("pntreeList", pntreeList);
		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "partsnameIndex";
	}

	@ResponseBody
	@RequestMapping(value = "addPartsname.json", produces = "application/json")
	public HtmlJsonReBean addPartsname(HttpServletRequest request, BsPartsname partsname) {
		try {
			// The tenant code is stamped from the request before saving, overriding any value
			// bound from the submitted form.
			partsname.setTenantCode(getTenantCode(request));
			baseRepository.addPartsname(partsname);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 商品部件名称修改
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("partsnameUpdate")
	public String update(HttpServletRequest request, ModelMap map, String partsnameId) {
		try {

			// The classification list is loaded before the part name, so a bad partsnameId still
			// leaves pntreeList in the model for the form.
			List<BsPntree> pntreeList = (List<BsPntree>) baseRepository.getPntreePage(new HashMap<String, Object>()).getList();
			map.put("pntreeList", pntreeList);
			BsPartsname partsname = baseRepository.getPartsname(Integer.parseInt(partsnameId));
			// A missing part name leaves the partsname model entry unset instead of putting null,
			// and the form renders empty.
			if (partsname != null) {
				map.put("partsname", partsname);
			}
		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "partsnameUpdate";
	}

	@ResponseBody
	@RequestMapping(value = "updatePartsname.json", produces = "application/json")
	public HtmlJsonReBean updatePartsname(HttpServletRequest request, BsPartsname partsname) {
		try {
			baseRepository.updatePartsname(partsname);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	@ResponseBody
	@RequestMapping(value = "deletePartsname.json", produces = "application/json")
	public HtmlJsonReBean deletePartsname(HttpServletRequest request, String partsnameId) {
		try {
			// The partsnameId string is parsed to an int and passed as the record id.
			baseRepository.deletePartsname(Integer.parseInt(partsnameId));
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

}
