/*
 * Serves the SPU management pages and their JSON endpoints, always scoped to the caller's tenant.
 * The page handlers load the classification tree and return view names built from getFtlTempPath.
 * The .json handlers call SpuRepository, BaseRepository and SpecRepository and turn each outcome
 * into an HtmlJsonReBean. Adding and updating both go through checkSpuOnly, which treats a
 * classification code plus brand code as unique within a tenant. An update replaces every spec
 * relation bound to the SPU before it saves the new name, and getSpcByPntree builds the checkbox
 * tree that those spec codes are picked from.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbasicsetting.bean.TreeNode;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecGroupDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecRelationDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.SpecRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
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
 * spu管理
 */
@Controller
@RequestMapping("/web/devbs/spu")
public class SpuCon extends SpringmvcController {

	@Autowired
	private SpuRepository spuRepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private SpecRepository specRepository;

	@Override
	protected String getContext() {
		return "spu";
	}

	@RequestMapping(value = "spuList")
	public String list(HttpServletRequest request, ModelMap map) {
		// The classification tree is passed twice, as a list and as a JSON string, so both the
		// template and the page script can read it; the null second argument is passed as is.
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("pntreeList", pntreeList);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
		// buildPage reads the paging parameters from the request, and tenantCode is added so the
		// page lists only this tenant's SPUs.
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		pmap.put("tenantCode", getTenantCode(request));
		pmap.put("order", true);
		SupQueryResult<RsSpuReDomain> supQueryResult = spuRepository.querySpuPage(pmap);
		map.put("spuList", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		return getFtlTempPath(request) + "spuList";
	}

	/**
	 * 新增
	 */
	@RequestMapping(value = "spuIndex")
	public String index(HttpServletRequest request,ModelMap map) {
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("pntreeList", pntreeList);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
		return getFtlTempPath(request) + "spuIndex";
	}

	/**
	 * 新增ajax
	 */
	@RequestMapping(value = "addSpu.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addSpu(HttpServletRequest request, RsSpuDomain spu) {
		spu.setTenantCode(getTenantCode(request));
		// Uniqueness is checked before anything is written: any SPU already stored with the same
		// classification and brand in this tenant rejects the add.
		RsSpuDomain reSpu = checkSpuOnly(spu.getPntreeCode(), spu.getBrandCode(), getTenantCode(request));
		if (reSpu != null) {
			return new HtmlJsonReBean("error", "该spu已存在");
		}
		HtmlJsonReBean reBean = spuRepository.addSpu(spu);
		// Only the repository's status and message reach the client: a success code yields a bare
		// success bean, and any other code returns the repository's message as an error.
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}
	/**
	 * 校验spu唯一性
	 */
	private RsSpuDomain checkSpuOnly(String pntreeCode, String brandCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pntreeCode", pntreeCode);
		map.put("brandCode", brandCode);
		map.put("tenantCode", tenantCode);
		return spuRepository.getSpuContainChild(map);
	}

	/**
	 * 修改
	 */
	@RequestMapping(value = "spuUpdate")
	public String spuUpdate(HttpServletRequest request, String spuId, ModelMap map) {
		// Integer.parseInt throws on a null or non-numeric spuId, so the request fails before the
		// page is built.
		RsSpuDomain spu = spuRepository.getSpu(Integer.parseInt(spuId));
		map.put("spu", spu);
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("pntreeList", pntreeList);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
		return getFtlTempPath(request) + "spuUpdate";
	}

	/**
	 * 更改ajax
	 */
	@RequestMapping(value = "updateSpu.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateSpu(HttpServletRequest request, RsSpuDomain spu) {
		// 校验唯一性
		RsSpuDomain reSpu = checkSpuOnly(spu.getPntreeCode(), spu.getBrandCode(), getTenantCode(request));
		// The stored record is loaded by the id from the request, and from here on the handler
		// works on that record rather than on the bound one.
		RsSpuDomain oldSpu = spuRepository.getSpu(spu.getSpuId());
		// A missing record and one owned by another tenant get the same "does not exist" answer.
		if (oldSpu == null || !getTenantCode(request).equals(oldSpu.getTenantCode())) {
			return new HtmlJsonReBean("error", "该spu不存在");
		}
		// A match is accepted only when it is the record being edited. For example, saving SPU 7
		// with its own classification and brand finds SPU 7 and passes, while a match on SPU 9
		// rejects the update.
		if (reSpu != null && !reSpu.getSpuId().equals(oldSpu.getSpuId())) {
			return new HtmlJsonReBean("error", "该spu已存在");
		}
		// 查出spu下已绑定的规格
		Map<String, Object> map = new HashMap<String, Object>();
		// Relations are looked up by the stored spuCode, not by anything in the request.
		map.put("spuCode", oldSpu.getSpuCode());
		map.put("tenantCode", getTenantCode(request));
		List<RsSpecRelationDomain> relationList = specRepository.querySpecRelationPage(map).getList();
		// 删除原有规格
		if (relationList != null && relationList.size() > 0) {
			for (RsSpecRelationDomain rsSpecRelationDomain : relationList) {
				specRepository.deleteSpecRelation(rsSpecRelationDomain.getSpecRelationId());
			}
		}
		// 重新为spu绑定新的规格
		if(spu.getSpecCodes() != null){
			// The codes are comma-separated, trimmed as a whole and then split, with blank pieces
			// skipped. For example, " a,,b " becomes "a", "" and "b", and only a and b are bound;
			// inner spaces survive, so "a, b" binds " b".
			for (String specCode : spu.getSpecCodes().trim().split(",")) {
				if (StringUtils.isNotBlank(specCode)) {
					RsSpecRelationDomain specRelationDomain = new RsSpecRelationDomain();
					specRelationDomain.setSpecCode(specCode);
					specRelationDomain.setSpuCode(oldSpu.getSpuCode());
					specRelationDomain.setTenantCode(getTenantCode(request));
					specRepository.addSpecRelation(specRelationDomain);
				}
			}
		}
		// Only the name is copied from the request; every other field of the stored record is
		// kept.
		oldSpu.setSpuName(spu.getSpuName());
		HtmlJsonReBean reBean = spuRepository.updateSpu(oldSpu);
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	/**
	 * 删除ajax
	 */
	@RequestMapping(value = "deleteSpu.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteSpu(HttpServletRequest request, String spuId) {
		// The id is parsed here and again for the delete call, and both yield the same value.
		RsSpuDomain oldSpu = spuRepository.getSpu(Integer.parseInt(spuId));
		if (oldSpu == null || !getTenantCode(request).equals(oldSpu.getTenantCode())) {
			return new HtmlJsonReBean("error", "该spu不存在");
		}
		HtmlJsonReBean reBean = spuRepository.deleteSpu(Integer.parseInt(spuId));
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	/**
	 * 通过商品分类获取品牌列表
	 */
	@RequestMapping(value = "getBrandByPntree.json", produces = "application/json")
	@ResponseBody
	public Object getBrandByPntree(HttpServletRequest request, String pntreeCode) {
		// The brand list is returned directly and serialized as the JSON body.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", getTenantCode(request));
		List<BsBrand> brandList = baseRepository.getBrandByPntree(map);
		return brandList;
	}

	/**
	 * 通过商品分类获取该类所属规格树，并勾选spu已绑定的规格
	 */
	@RequestMapping(value = "getSpcByPntree.json", produces = "application/json")
	@ResponseBody
	public Object getSpcByPntree(HttpServletRequest request, String pntreeCode, String spuCode) {
		// One map serves all three queries; spuCode is added only after the group and spec queries
		// have run, so only the relation query sees it.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", getTenantCode(request));
		// 查询该商品分类包含的规格组
		List<RsSpecGroupDomain> groupList = specRepository.getSpecGroupByPntree(map);
		// 查询规格及规格项
		List<RsSpecDomain> specList = specRepository.querySpecPage(map).getList();
		// 查出spu下已绑定所有规格
		map.put("spuCode", spuCode);
		List<RsSpecRelationDomain> relationList = specRepository.querySpecRelationPage(map).getList();
		List<TreeNode> tree = new ArrayList<TreeNode>();
		// Builds a two-level tree of spec groups, each holding its specs. When no groups are
		// found, the handler returns the string "{}" instead of a list.
		if (groupList != null && groupList.size() > 0) {
			for (RsSpecGroupDomain rsSpecGroupDomain : groupList) {
				// Groups with no matching spec are skipped, so the tree never shows an empty
				// parent.
				boolean hasSpec = false;
				// 排除规格组下无规格
				if (specList != null && !specList.isEmpty()) {
					for (RsSpecDomain rsSpecDomain : specList) {
						if (rsSpecGroupDomain.getSpecGroupCode().equals(rsSpecDomain.getSpecGroupCode())) {
							hasSpec = true;
							break;
						}
					}
				}
				if(!hasSpec){
					continue;
				}
				TreeNode node = new TreeNode();
				node.setId(rsSpecGroupDomain.getSpecGroupCode());
				node.setText(rsSpecGroupDomain.getSpecGroupName());
				List<TreeNode> childTree = new ArrayList<TreeNode>();
				if (specList != null && specList.size() > 0) {
					for (RsSpecDomain rsSpecDomain : specList) {
						if (rsSpecGroupDomain.getSpecGroupCode().equals(rsSpecDomain.getSpecGroupCode())) {
							TreeNode child = new TreeNode();
							child.setId(rsSpecDomain.getSpecCode());
							child.setText(rsSpecDomain.getSpecName());
							// A spec is checked when any relation of this SPU has the same spec
							// code. For example, if the relations hold S2, then only the S2 node
							// under its group is checked.
							if (relationList != null && relationList.size() > 0) {
								for (RsSpecRelationDomain rsSpecRelationDomain : relationList) {
									if (rsSpecDomain.getSpecCode().equals(rsSpecRelationDomain.getSpecCode())) {
										child.setChecked(true);
									}
								}
							}
							childTree.add(child);
						}
					}
				}
				if (childTree != null) {
					node.setChildren(childTree);
				}
				tree.add(node);
			}
			// This can be an empty list, serialized as [], when groups exist but none of them has
			// a spec, which differs from the "{}" returned for no groups.
			return tree;
		}
		return "{}";
	}

}
