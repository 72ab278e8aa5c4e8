/*
 * Serves the admin pages and JSON endpoints that manage a four-level hierarchy: classification
 * tree nodes, spec groups under a node, specs under a group, and options under a spec. Each level
 * is listed by the parent's code, so the client walks pntreeCode to specGroupCode to specCode to
 * reach options. Writes go through SpecRepository and are reported back as a fresh HtmlJsonReBean
 * whose code is "success" or "error" with the repository's message. Most update and delete
 * endpoints first load the stored record and reject it unless its tenantCode equals the request's
 * tenant. Deleting a group or spec is refused while it still has children.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbasicsetting.bean.TreeNode;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsSpec;
import com.talvibex.laser.html.facade.exchange.bean.RsSpecGroup;
import com.talvibex.laser.html.facade.exchange.bean.RsSpecOption;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecGroupDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecOptionDomain;
import com.talvibex.laser.html.facade.exchange.repository.SpecRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.tool.util.ListUtil;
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
 * 规格管理
 */
@Controller
@RequestMapping("/web/devbs/spec")
public class SpecCon extends SpringmvcController {

	/**
	 * Supplies the classification tree that getPntreeNode turns into TreeNode objects.
	 */
	@Autowired
	private BaseRepository baseRepository;
	
	/**
	 * Handles every read and write of spec groups, specs and options in this controller.
	 */
	@Autowired
	private SpecRepository specRepository;

	protected String getContext() {
		return "spec";
	}

	@RequestMapping("specList")
	public String list(HttpServletRequest request, ModelMap map) {

		// The view name is the template path derived from the request with the page name appended;
		// specIndex, optionIndex and the other page handlers build theirs the same way.
		return getFtlTempPath(request) + "specList";

	}

	@RequestMapping(value = "getPntreeNode.json", produces = "application/json")
	@ResponseBody
	public List<TreeNode> getPntreeNode(HttpServletRequest request,String id) {
		// Converts classification records into TreeNode objects for a tree widget, copying code,
		// name and parent code, and marking as checked any node whose code equals id. Only the top
		// level and its direct children are converted, so the result has at most two levels. For
		// example, with id "A01" matching a child, only that child gets checked=true. A null or
		// empty result from getClassify yields an empty list.
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request),null);
		List<TreeNode> tree = new ArrayList<TreeNode>();
		if (pntreeList != null && pntreeList.size() > 0) {
			for (BsPntree bsPntree : pntreeList) {
				TreeNode treeNode = new TreeNode();
				treeNode.setId(bsPntree.getPntreeCode());
				treeNode.setText(bsPntree.getPntreeName());
				treeNode.setParentId(bsPntree.getPntreeParentcode());
				// A blank id checks nothing, and the equals test is made on id, so a null
				// pntreeCode is only compared, never dereferenced.
				if (StringUtils.isNotBlank(id) && id.equals(bsPntree.getPntreeCode())) {
					treeNode.setChecked(true);
				}

				if (bsPntree.getChildren() != null && bsPntree.getChildren().size() > 0) {
					List<TreeNode> children = new ArrayList<TreeNode>();
					for (BsPntree childPntree : bsPntree.getChildren()) {
						TreeNode child = new TreeNode();
						child.setId(childPntree.getPntreeCode());
						child.setText(childPntree.getPntreeName());
						child.setParentId(childPntree.getPntreeParentcode());
						if (StringUtils.isNotBlank(id) && id.equals(childPntree.getPntreeCode())) {
							child.setChecked(true);
						}
						children.add(child);
					}
					treeNode.setChildren(children);
				}
				tree.add(treeNode);
			}
			return tree;
		}
		return tree;
	}

	@RequestMapping(value = "getGroup.json", produces = "application/json")
	@ResponseBody
	public Object getGroup(HttpServletRequest request,String pntreeCode) {
		if (StringUtils.isNotBlank(pntreeCode)) {

			// Paging parameters come from HtmlUtil.buildPage on the request, and the node code and
			// tenant narrow the query. Only the page's list is returned, not its totals. A blank
			// pntreeCode returns the literal string "{}" instead of a list.
			Map<String,Object> pmap=HtmlUtil.buildPage(request);
			pmap.put("pntreeCode", pntreeCode);
			pmap.put("tenantCode", getTenantCode(request));
			// Passed to the repository as-is; its meaning is decided by the query it reaches.
			pmap.put("order", true);

			List<RsSpecGroupDomain> groupList=specRepository.querySpecGroupPage(pmap).getList();

			return groupList;
		}
		return "{}";
	}

	@RequestMapping("groupIndex")
	public String groupIndex(HttpServletRequest request,ModelMap map, String pntreeCode) {
		try {
			if (StringUtils.isNotBlank(pntreeCode)) {
				map.put("pntreeCode", pntreeCode);
			}
		} catch (Exception e) {
		}
		return getFtlTempPath(request) + "groupIndex";

	}

	@RequestMapping(value = "addGroup.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addGroup(HttpServletRequest request,RsSpecGroupDomain specGroup) {
		// Doubles as create and update: a specGroupId in the bound form selects update, which
		// changes only the name on the stored record. Without an id the group is created under the
		// request's tenant. For example, id 5 with name "Size" renames group 5, while no id adds a
		// new group.
		try {
			if (specGroup.getSpecGroupId() != null) {
				RsSpecGroupDomain upGroupDomain=specRepository.getSpecGroup(specGroup.getSpecGroupId());
				upGroupDomain.setSpecGroupName(specGroup.getSpecGroupName());
				HtmlJsonReBean reBean = specRepository.updateSpecGroup(upGroupDomain);
				if(reBean.getSysRecode().equals("success")){
					return new HtmlJsonReBean("success");
				}						
				return new HtmlJsonReBean("error", reBean.getMsg());
			}else {
				specGroup.setTenantCode(getTenantCode(request));
				HtmlJsonReBean reBean = specRepository.addSpecGroup(specGroup);
				if (reBean.getSysRecode().equals("success")) {
					return new HtmlJsonReBean("success");
				}
				return new HtmlJsonReBean("error", reBean.getMsg());
			}
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	@RequestMapping(value = "deleteGroup.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteGroup(HttpServletRequest request,String specGroupId) {
		// specGroupId is parsed with Integer.parseInt, so a missing or non-numeric value throws
		// NumberFormatException before any lookup.
		RsSpecGroupDomain group=specRepository.getSpecGroup(Integer.parseInt(specGroupId));
		if (group == null || !getTenantCode(request).equals(group.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		
		// Specs are keyed by the group's code, not its id, so the code is read from the stored
		// group. Only whether the returned list is non-empty matters here.
		Map<String,Object> map=new HashMap<>();
		map.put("specGroupCode", group.getSpecGroupCode());
		map.put("tenantCode", getTenantCode(request));
		
		List<RsSpecDomain> specList=specRepository.querySpecPage(map).getList();
		
		// Deletion is refused while any spec still belongs to the group, which keeps specs from
		// pointing at a removed group.
		if (specList!=null&&specList.size()>0) {
			HtmlJsonReBean reBean=new HtmlJsonReBean("error", "该分组下有规格,不能删除");
			return reBean;
		}
		
		HtmlJsonReBean reBean = specRepository.deleteSpecGroup(Integer.parseInt(specGroupId));
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());

	}

	@RequestMapping(value = "groupUpdate")
	public String updateGroup(HttpServletRequest request,ModelMap map, String specGroupId) {
		// Loads the group for the edit page; when none is found the page still renders but without
		// a "group" entry.
		RsSpecGroupDomain group = specRepository.getSpecGroup(Integer.parseInt(specGroupId));
		if (group != null) {
			map.put("group", group);
		}
		return getFtlTempPath(request) + "groupUpdate";
	}
	
	@RequestMapping(value = "updateGroupDo.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateGroupDo(HttpServletRequest request,RsSpecGroup specGroup) {
		// Unlike addGroup's update branch, this path also copies the memo and checks that the
		// group belongs to the caller's tenant.
		RsSpecGroupDomain group = specRepository.getSpecGroup(specGroup.getSpecGroupId());
		if (group == null || !getTenantCode(request).equals(group.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		group.setSpecGroupName(specGroup.getSpecGroupName());
		group.setMemo(specGroup.getMemo());
		HtmlJsonReBean reBean = specRepository.updateSpecGroup(group);
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	@RequestMapping(value = "getSpecByGroup.json", produces = "application/json")
	@ResponseBody
	public Object getSpecByGroup(HttpServletRequest request,String specGroupCode) {
		// Returns the specs of a group for the current tenant. A blank code or an empty result
		// returns an empty string rather than an empty list, so callers must handle both shapes.
		if (StringUtils.isNotBlank(specGroupCode)) {
			Map<String,Object> map=new HashMap<>();
			map.put("specGroupCode", specGroupCode);
			map.put("tenantCode", getTenantCode(request));
			List<RsSpecDomain> specList=specRepository.querySpecPage(map).getList();
			if (specList!=null&&specList.size()>0) {
				return specList;
			}
		}
		return "";
	}

	@RequestMapping("specIndex")
	public String specIndex(HttpServletRequest request,ModelMap map, String specGroupCode) {
		if (StringUtils.isNotBlank(specGroupCode)) {
			map.put("specGroupCode", specGroupCode);
		}
		return getFtlTempPath(request) + "specIndex";
	}

	@RequestMapping(value = "addSpec.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addSpec(HttpServletRequest request,RsSpecDomain spec) {
		// Same create-or-update split as addGroup: with a specId only the name is changed on the
		// stored spec, otherwise the spec is added under the request's tenant. SupperSysException
		// is not caught here.
		if (spec.getSpecId() != null) {
			RsSpecDomain upRsSpecDomain=specRepository.getSpec(spec.getSpecId());
			upRsSpecDomain.setSpecName(spec.getSpecName());
			HtmlJsonReBean reBean = specRepository.updateSpec(upRsSpecDomain);
			if(reBean.getSysRecode().equals("success")){
				return new HtmlJsonReBean("success");
			}						
			return new HtmlJsonReBean("error", reBean.getMsg());
		}else {
			spec.setTenantCode(getTenantCode(request));
			HtmlJsonReBean reBean=specRepository.addSpec(spec);
			if (reBean.getSysRecode().equals("success")) {
				return new HtmlJsonReBean("success");
			}
			return new HtmlJsonReBean("error", reBean.getMsg());
		}
	}

	@RequestMapping(value = "specUpdate")
	public String specUpdate(HttpServletRequest request, ModelMap map,String sepcId) {
		// The request parameter is named sepcId; the spec is put in the model only when that value
		// is non-blank.
		if (StringUtils.isNotBlank(sepcId)) {
			RsSpecDomain spec=specRepository.getSpec(Integer.parseInt(sepcId));
			map.put("spec", spec);
		}
		return getFtlTempPath(request) + "specUpdate";
	}
	
	@RequestMapping(value = "updateSpec.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateSpec(HttpServletRequest request,RsSpec spec) {
		// Copies both name and specDefault onto the stored spec after the tenant check, whereas
		// addSpec's update branch copies only the name.
		RsSpecDomain rsSpec=specRepository.getSpec(spec.getSpecId());
		if (rsSpec == null || !getTenantCode(request).equals(rsSpec.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		rsSpec.setSpecName(spec.getSpecName());
		rsSpec.setSpecDefault(spec.getSpecDefault());
		HtmlJsonReBean reBean=specRepository.updateSpec(rsSpec);
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	@RequestMapping(value = "deleteSpec.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteSpec(HttpServletRequest request,String specId) {
		RsSpecDomain rsSpecDomain=specRepository.getSpec(Integer.parseInt(specId));
		if (rsSpecDomain == null || !getTenantCode(request).equals(rsSpecDomain.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		// Options are found by the spec's code and the stored spec's tenant, which equals the
		// request tenant once the check above has passed.
		Map<String,Object> map=new HashMap<>();
		map.put("specCode", rsSpecDomain.getSpecCode());
		map.put("tenantCode", rsSpecDomain.getTenantCode());
		List<RsSpecOptionDomain> list=specRepository.querySpecOptionPage(map).getList();
		// Deletion is blocked while the spec has any option, mirroring the group-to-spec rule.
		if (ListUtil.isNotEmpty(list)) {
			return new HtmlJsonReBean("error", "该规格下有选项，无法删除");
		}
		HtmlJsonReBean reBean = specRepository.deleteSpec(Integer.parseInt(specId));
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	@RequestMapping(value = "getOption.json", produces = "application/json")
	@ResponseBody
	public Object getOption(HttpServletRequest request,String specCode) {
		// Returns the spec's options for the current tenant, or the literal string "{}" when
		// specCode is blank; an empty query result is returned as an empty list.
		if (StringUtils.isNotBlank(specCode)) {
			
			Map<String,Object> map=new HashMap<>();
			map.put("specCode", specCode);
			map.put("tenantCode", getTenantCode(request));
			List<RsSpecOptionDomain> optionList=specRepository.querySpecOptionPage(map).getList();
			return optionList;
		}
		return "{}";
	}

	@RequestMapping("optionIndex")
	public String optionIndex(HttpServletRequest request,ModelMap map, String specCode, String specGroupCode) {
		// specGroupCode is stored only together with a non-blank specCode, so the page can link
		// back to the group's spec list.
		if (StringUtils.isNotBlank(specCode)) {
			map.put("specCode", specCode);
			map.put("specGroupCode", specGroupCode);
		}
		return getFtlTempPath(request) + "optionIndex";
	}

	@RequestMapping(value = "addOption.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addOption(HttpServletRequest request,RsSpecOptionDomain option) {
		// Create-or-update split as in addGroup: an id renames the stored option, otherwise the
		// option is added under the request's tenant.
		if (option.getSpecOptionId() != null) {
			RsSpecOptionDomain upOptionDomain=specRepository.getSpecOption(option.getSpecOptionId());
			upOptionDomain.setSpecOptionName(option.getSpecOptionName());
			HtmlJsonReBean reBean = specRepository.updateSpecOption(upOptionDomain);
			if(reBean.getSysRecode().equals("success")){
				return new HtmlJsonReBean("success");
			}						
			return new HtmlJsonReBean("error", reBean.getMsg());
		}else {
			option.setTenantCode(getTenantCode(request));
			HtmlJsonReBean reBean=specRepository.addSpecOption(option);
			if (reBean.getSysRecode().equals("success")) {
				return new HtmlJsonReBean("success");
			}
			return new HtmlJsonReBean("error", reBean.getMsg());
		}
	}

	@RequestMapping(value = "optionUpdate")
	public String optionUpdate(HttpServletRequest request,ModelMap map, String specOptionId) {
		
		if (StringUtils.isNotBlank(specOptionId)) {
			RsSpecOptionDomain option=specRepository.getSpecOption(Integer.parseInt(specOptionId));
			map.put("option", option);
		}
		return getFtlTempPath(request) + "optionUpdate";
	}
	
	@RequestMapping(value = "updateOption.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateOption(HttpServletRequest request,RsSpecOption option) {
		// Only the option name is copied onto the stored record, after confirming it exists and
		// belongs to the caller's tenant.
		RsSpecOptionDomain specOption=specRepository.getSpecOption(option.getSpecOptionId());
		if (specOption == null || !getTenantCode(request).equals(specOption.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		specOption.setSpecOptionName(option.getSpecOptionName());
		HtmlJsonReBean reBean = specRepository.updateSpecOption(specOption);
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

	@RequestMapping(value = "deleteOption.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteOption(HttpServletRequest request,String specOptionId) {
		// Options are the bottom level, so after the existence and tenant check they are deleted
		// with no child check.
		RsSpecOptionDomain specOption=specRepository.getSpecOption(Integer.parseInt(specOptionId));
		if (specOption == null || !getTenantCode(request).equals(specOption.getTenantCode())) {
			return new HtmlJsonReBean("error", "该规格不存在");
		}
		HtmlJsonReBean reBean = specRepository.deleteSpecOption(Integer.parseInt(specOptionId));
		if (reBean.getSysRecode().equals("success")) {
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error", reBean.getMsg());
	}

}
