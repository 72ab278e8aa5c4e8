/*
 * Serves the brand-scope pages: a list view that always shows the tenant's classification tree
 * and, once a classification code is given, the brands under it, plus a JSON delete endpoint. Both
 * actions scope their repository queries by the tenant code read from the request, and the delete
 * resolves the relation within that tenant before removing it by id.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsBrandRelation;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 品牌适用范围
 * 
 */
@Controller
@RequestMapping("/web/devbs/brandRelation")
public class BrandRelationCon extends SpringmvcController {

	@Autowired
	private BaseRepository baseRepository;

	@Override
	protected String getContext() {
		return "brandRelation";
	}

	/**
	 * 品牌适用范围列表
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("list")
	public String brandRelationList(HttpServletRequest request, ModelMap map, String pntreeCode) {

		// Any exception from either repository call is only printed. The template name is still
		// returned, so the page renders with whichever model entries were set before the failure.
		try {
			// 品牌分类
			List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), "");
			map.put("pntreeList", pntreeList);
			// 品牌适用范围列表
			if (pntreeCode == null || pntreeCode.equals("")) {
			} else {
				// 品牌列表
				Map<String, Object> mmap = new HashMap<String, Object>();
				mmap.put("pntreeCode", pntreeCode);
				mmap.put("tenantCode", this.getTenantCode(request));
				// 根据分类获取分类的品牌
				List<BsBrand> brandList = baseRepository.getBrandByPntree(mmap);
				map.put("brandList", brandList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getFtlTempPath(request) + "list";
	}

	/**
	 * 品牌适用范围删除
	 * 
	 * @param request
	 * @param brandRelationCode
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "delete.json", produces = "application/json")
	public HtmlJsonReBean deleteBrandRelation(HttpServletRequest request, String brandRelationCode) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("brandRelationCode", brandRelationCode);
			map.put("tenantCode", getTenantCode(request));
			// The lookup uses the code together with the caller's tenant, so a code that is not
			// found for that tenant yields the not-found reply instead of a delete.
			BsBrandRelation brandRelation = baseRepository.getBrandRelation(map);
			if (brandRelation == null) {
				return new HtmlJsonReBean("error", "brandRelation not found");
			}
			// The repository's own reply bean is returned unchanged, so any success or error text
			// comes from the delete call itself.
			return baseRepository.deleteBrandRelation(brandRelation.getBrandRelationId());
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
}
