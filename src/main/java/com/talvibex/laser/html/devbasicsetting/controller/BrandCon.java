/*
 * Manages the current tenant's brands and, for each brand, its links to product categories
 * (pntree) and one SPU per linked category. List, index and edit views render templates. The JSON
 * endpoints add, update and delete brands and return the category tree with a brand's links
 * pre-checked. Adding or updating a brand first calls checkBrandOnly to reject a duplicate name,
 * then writes the brand through BaseRepository. It then rewrites relations and SPUs from the
 * comma-separated pntreeCodes and pntreeNames fields, which are read as parallel lists. Tenant
 * scoping comes from the base controller's getTenantCode for the request.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbasicsetting.bean.TreeNode;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsBrandRelation;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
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
@RequestMapping("/web/devbs/brand")
public class BrandCon extends SpringmvcController {
	
	@Autowired
	private BaseRepository baseRepository;
	
	/**
	 * Creates, renames and changes the state of the SPUs tied to each brand and category pair.
	 */
	@Autowired
	SpuRepository spuRepository;
	
	@Override
	protected String getContext() {
		return "brand";
	}
	@RequestMapping("brandList")
	public String list(HttpServletRequest request, ModelMap map) {
		try {
			Map<String, Object> pmap = HtmlUtil.buildPage(request);
			pmap.put("order", true);
			pmap.put("fuzzy", true);
			// Restricts the page to the caller's tenant.
			pmap.put("tenantCode", getTenantCode(request));
			SupQueryResult<BsBrand> supQueryResult = baseRepository.getBrandPage(pmap);;
			map.put("brandList", supQueryResult.getList());
			map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
			String brandName=pmap.get("brandName")==null?"":pmap.get("brandName").toString();
			// The name is echoed back only when it is non-blank.
			if(StringUtils.isNotBlank(brandName)){map.put("brandName", brandName);}//需要返回给页面模糊匹配查询的条件
		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "brandList";
	}
	
	@RequestMapping("brandIndex")
	public String index(HttpServletRequest request,ModelMap map) {
		return getFtlTempPath(request) + "brandIndex";
	}
	
	@RequestMapping(value="addBrand.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean addBrand( HttpServletRequest request,BsBrand brand) {
		try {
			// The session supplies the appmanage icode stored on each new relation.
			UserSession user = getUserSession(request);
			brand.setTenantCode(getTenantCode(request));
			//检查是否存该品牌
			if(checkBrandOnly(brand.getBrandName(), getTenantCode(request))!=null){
				return  new HtmlJsonReBean("error","该品牌已存在");
			}
			// addBrandReCode returns the new brand's code, and every relation and SPU below is
			// keyed on it.
			String brandCode = baseRepository.addBrandReCode(brand);
			
			//--------------------------添加品牌关联-----------------------------------------------
			String[] pntreeCode = StringUtils.isNotBlank(brand.getPntreeCodes()) ? brand.getPntreeCodes().trim().split(",") : new String[0];
			String[] pnteeeName = StringUtils.isNotBlank(brand.getPntreeNames()) ? brand.getPntreeNames().trim().split(",") : new String[0];
			if(StringUtils.isNotBlank(brand.getPntreeCodes())){
				int i = 0;
				for (String pCode : pntreeCode) {
					// An empty code still advances i so that names stay aligned. For example,
					// codes "A,,B" with names "x,y,z" give SPUs for A named with x and for B named
					// with z.
					if(pCode==null||pCode.equals("")){i++;continue;}
					BsBrandRelation brandRelation = new BsBrandRelation();
					brandRelation.setBrandCode(brandCode);
					brandRelation.setPntreeCode(pCode);
					brandRelation.setTenantCode(getTenantCode(request));
					brandRelation.setAppmanageIcode(user.getAppmanageIcode());
					baseRepository.addBrandRelation(brandRelation);
					
					//同时新增spu
					RsSpuDomain spu = new RsSpuDomain();
					spu.setBrandCode(brandCode);
					spu.setPntreeCode(pCode);
					// The SPU name is the brand name followed directly by the category name, so
					// "Acme" and "Shoes" give "AcmeShoes".
					spu.setSpuName(brand.getBrandName()+pnteeeName[i]);
					spu.setTenantCode(getTenantCode(request));
					spuRepository.addSpu(spu);
					i++;
				}
			}
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping("brandUpdate")
	public String update(HttpServletRequest request, ModelMap map,String brandId) {
		try {
			BsBrand brand = baseRepository.getBrand(Integer.parseInt(brandId));
			map.put("brand", brand);
		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "brandUpdate";
	}
	
	@RequestMapping(value="updateBrand.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean updateBrand(HttpServletRequest request, BsBrand brand) {
		try {
			//检查品牌是否已存在，并排除自身
			if(checkBrandOnly(brand.getBrandName(), brand.getTenantCode())!=null&&!checkBrandOnly(brand.getBrandName(), brand.getTenantCode()).getBrandCode().equals(brand.getBrandCode())){
				return  new HtmlJsonReBean("error","该品牌名称已存在");
			}
			baseRepository.updateBrand(brand);
			String[] pntreeCode = StringUtils.isNotBlank(brand.getPntreeCodes()) ? brand.getPntreeCodes().trim().split(",") : new String[0];
			String[] pntreeName = StringUtils.isNotBlank(brand.getPntreeNames()) ? brand.getPntreeNames().trim().split(",") : new String[0];
			
			//更新spu
			UserSession user = getUserSession(request);
			//存在的品牌关联
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("brandCode", brand.getBrandCode());
			map.put("tenantCode", getTenantCode(request));
			// Relations and SPUs are both read with the same brandCode and tenantCode filter
			// before anything changes, so spuList holds the state from before this update.
			List<BsBrandRelation>  brandRelationList = baseRepository.getBrandRelationPage(map).getList();
			List<RsSpuReDomain> spuList = spuRepository.querySpuPage(map).getList();//存在的spu
			//删除原来的品牌关联
			if (brandRelationList!=null&&brandRelationList.size()>0) {
				// Relations are replaced as a whole: every one is removed here, and one is
				// re-added below for each submitted code.
				for (BsBrandRelation bsBrandRelation : brandRelationList) {
					baseRepository.deleteBrandRelation(bsBrandRelation.getBrandRelationId());
				}
			}
			if(StringUtils.isNotBlank(brand.getPntreeCodes())){
				for (int i=0;i<pntreeCode.length;i++) {
					BsBrandRelation brandRelation = new BsBrandRelation();
					brandRelation.setBrandCode(brand.getBrandCode());
					brandRelation.setPntreeCode(pntreeCode[i]);
					brandRelation.setTenantCode(getTenantCode(request));
					brandRelation.setAppmanageIcode(user.getAppmanageIcode());
					baseRepository.addBrandRelation(brandRelation);
					
					//同时更新spu,判断存不存在
					if (ListUtil.isNotEmpty(spuList)) {
						boolean flag = false;
						for (RsSpuReDomain rsSpuReDomain : spuList) {
							// An existing SPU is matched by category code and renamed in place
							// rather than recreated, so its spuId is kept.
							if (rsSpuReDomain.getPntreeCode().equals(pntreeCode[i])) {
								flag=true;
								rsSpuReDomain.setSpuName(brand.getBrandName()+pntreeName[i]);
								spuRepository.updateSpu(rsSpuReDomain);
								// An SPU for a category that is still selected but has state -1
								// gets updateSpuState with 0 and -1, the reverse of the call made
								// below for categories no longer selected.
								if (rsSpuReDomain.getDataState().intValue()==-1) {
									spuRepository.updateSpuState(rsSpuReDomain.getSpuId(), 0, -1);
								}
								break;
							}
						}
						if (!flag) {
							// No SPU exists yet for this category, so one is created the same way
							// addBrand does.
							RsSpuDomain spuDomain = new RsSpuDomain();
							spuDomain.setSpuName(brand.getBrandName()+pntreeName[i]);
							spuDomain.setBrandCode(brand.getBrandCode());
							spuDomain.setPntreeCode(pntreeCode[i]);
							spuDomain.setTenantCode(getTenantCode(request));
							spuRepository.addSpu(spuDomain);
						}
					}else {
						RsSpuDomain spuDomain = new RsSpuDomain();
						spuDomain.setSpuName(brand.getBrandName()+pntreeName[i]);
						spuDomain.setBrandCode(brand.getBrandCode());
						spuDomain.setPntreeCode(pntreeCode[i]);
						spuDomain.setTenantCode(getTenantCode(request));
						spuRepository.addSpu(spuDomain);
					}
					
				}
			}
			//如果品牌分类中原先多余的选择了，则改成删除状态
			if (ListUtil.isNotEmpty(spuList)) {
				// Any SPU whose category is not among the submitted codes gets updateSpuState with
				// -1 and 0. With blank pntreeCodes the array is empty, so every existing SPU is
				// marked. Example: SPUs for A and B with new codes "B,C" leave B renamed, add C
				// and mark A.
				for (RsSpuReDomain rsSpuReDomain : spuList) {
					boolean flag = false;
					for (String pCode : pntreeCode) {
						if (pCode.equals(rsSpuReDomain.getPntreeCode())) {
							flag=true;
							break;
						}
					}
					if (!flag) {
						spuRepository.updateSpuState(rsSpuReDomain.getSpuId(), -1, 0);
					}
				}
			}
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping(value="deleteBrand.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean deleteBrand( HttpServletRequest request,String brandId) {
		try {
			BsBrand brand = baseRepository.getBrand(Integer.parseInt(brandId));
			// The brand must exist and belong to the caller's tenant. Otherwise a generic error is
			// returned and nothing is deleted.
			if (brand == null || !getTenantCode(request).equals(brand.getTenantCode())) {
				return new HtmlJsonReBean("error", "操作异常");
			}
			baseRepository.deleteBrand(Integer.parseInt(brandId));
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	/**
	 * Builds a two-level category tree for the caller's tenant. When brandCode is given, nodes
	 * already linked to that brand are marked checked. Only top-level categories and their direct
	 * children are read.
	 */
	@RequestMapping(value="getPntreeNode.json")
	@ResponseBody
	public  List<TreeNode> getPntreeNode(HttpServletRequest request,String brandCode) {
		// getClassify is called with the tenant and an empty string, and its result is walked as
		// top-level categories carrying their children.
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request), "");
		Map<String,Object> map = new HashMap<String,Object>();
		// This stays null when there is no brandCode, so no node is checked.
		List<BsBrandRelation>  brandRelationList = null;//存在的品牌分类
		if (StringUtils.isNotBlank(brandCode)) {
			map.put("brandCode", brandCode);
			map.put("tenantCode", getTenantCode(request));
			brandRelationList = baseRepository.getBrandRelationPage(map).getList();
		}
		List<TreeNode> tree = new ArrayList<TreeNode>();
		if(pntreeList!=null&&pntreeList.size()>0){
			for (BsPntree bsPntree : pntreeList) {
				TreeNode treeNode = new TreeNode();
				treeNode.setId(bsPntree.getPntreeCode());
				treeNode.setText(bsPntree.getPntreeName());
				treeNode.setParentId(bsPntree.getPntreeParentcode());
				if (brandRelationList!=null&&brandRelationList.size()>0) {
					for (BsBrandRelation bsBrandRelation : brandRelationList) {
						if (bsPntree.getPntreeCode().equals(bsBrandRelation.getPntreeCode())) {
							treeNode.setChecked(true);
						}
					}
				}
				
				if (bsPntree.getChildren()!=null&&bsPntree.getChildren().size()>0) {
					List<TreeNode> children = new ArrayList<TreeNode>();
					for (BsPntree childPntree : bsPntree.getChildren()) {
						TreeNode child = new TreeNode();
						child.setId(childPntree.getPntreeCode());
						child.setText(childPntree.getPntreeName());
						child.setParentId(childPntree.getPntreeParentcode());
						if (brandRelationList!=null&&brandRelationList.size()>0) {
							for (BsBrandRelation bsBrandRelation : brandRelationList) {
								if (childPntree.getPntreeCode().equals(bsBrandRelation.getPntreeCode())) {
									child.setChecked(true);
								}
							}
						}
						
						children.add(child);
					}
					treeNode.setChildren(children);
				}
				// children is set only when the category has children, so a top-level category
				// without any is left out of the tree.
				if (treeNode.getChildren()!=null) {
					tree.add(treeNode);
				}
				
			}
			return tree;
		}
		return tree;
	}
	
	/**
	 * Looks up brands by name within a tenant and returns the first match, or null when there is
	 * none. It passes no order or fuzzy flags, unlike the list view.
	 */
	private BsBrand checkBrandOnly(String brandName,String tenantCode){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("brandName", brandName);
		map.put("tenantCode", tenantCode);
		List<BsBrand> list = baseRepository.getBrandPage(map).getList();
		if(ListUtil.isEmpty(list)){return null;}
		return list.get(0);
	}

}
