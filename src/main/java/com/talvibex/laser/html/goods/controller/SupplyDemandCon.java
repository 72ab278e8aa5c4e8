/*
 * Runs the review queue for trade listings of both purchase (qg) and supply (gy) types: a paged
 * list of those waiting for review, a detail page built on the classification tree, and a call
 * that sets a listing's state. The list is scoped to the session tenant through queryResourcePage.
 * The state change refuses records from another tenant. Unlike the supply controller's state call,
 * it replies with a plain success bean, whatever the repository returns.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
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

@Controller
@RequestMapping(value = "/web/rs/supplydemand")
public class SupplyDemandCon extends SpringmvcController {


	@Autowired
	 ResourceRepository resourcerepository;
	@Autowired
	private BaseRepository baseRepository;
	
	
	@Override
	protected String getContext() {
		return "supplydemand";
	}
	
	@RequestMapping(value="reviewList")
	public String reviewList(HttpServletRequest request, ModelMap map) {
		// The queue holds both listing types, only those in state 1, with the order flag set.
		Map<String, Object> pmap=new HashMap<String, Object>();
		List<String> list=new ArrayList<String>();
		list.add(GoodsProEnum.qg.getCode());//采购需求
		list.add(GoodsProEnum.gy.getCode());//供应需求
		pmap.put("goodsPros", list);
		pmap.put("dataOpbillstate", 1);//待审核
		pmap.put("order", true);
		
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult =queryResourcePage(request, pmap);
		map.addAttribute("resourcelist", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		return getFtlTempPath(request) + "reviewlist";
	}
	
	@RequestMapping(value="reviewInfo")
	public String reviewInfo(HttpServletRequest request, ModelMap map,String goodsId) {
		 // Builds the two-level classification tree and flattens the children of every top node
		 // into childPntree, in the same way as the supply edit form.
		 List<BsPntree> pntreelist=baseRepository.getClassify(this.getTenantCode(request), "");
		 List<BsPntree>childPntree=new ArrayList<BsPntree>();
		 for (BsPntree bsPntree : pntreelist){
			 if(bsPntree.getChildren()!=null && bsPntree.getChildren().size()>0){
				 for(BsPntree Pntree : bsPntree.getChildren()){
					 childPntree.add(Pntree);
				 }
			 }
		 }
		 map.put("pntreeList", pntreelist); 
		 map.put("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreelist)); 
		 map.addAttribute("childPntree", childPntree); 
		 if(StringUtils.isNotBlank(goodsId)){
			 RsResourceGoodsDomain goods= resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			 for (BsPntree bsPntree : pntreelist) {
				// Only null children are skipped, because an empty child list just runs no
				// iterations.
				if(bsPntree.getChildren()==null){
					continue;
				}
				for (BsPntree child : bsPntree.getChildren()) {
					 // A matching child stores its parent and its own code, replacing the
					 // flattened list under childPntree; break leaves only the inner loop.
					 if(goods.getPntreeCode().equals(child.getPntreeCode())){
						 map.addAttribute("parentPntree",bsPntree.getPntreeCode()); 
						 map.addAttribute("childPntree",child.getPntreeCode()); 
						 break;
					 }
				}
			}
			 // Without a goodsId the page gets the tree only, and childPntree keeps the flattened
			 // list.
			 map.addAttribute("goods", goods);
			 map.addAttribute("state", "1");//修改状态
		 }
		return getFtlTempPath(request) + "reviewIndex";
	}
	

	
	
	@RequestMapping(value="updateResourceState.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateResourceState(HttpServletRequest request, String goodsId,String state) {
		try {
			// goodsId and state must parse as integers; a NumberFormatException is not caught,
			// because only SupperSysException is.
			RsResourceGoodsDomain rsResourceGoods= resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			if(rsResourceGoods == null || !getTenantCode(request).equals(rsResourceGoods.getTenantCode())){
				return new HtmlJsonReBean("error", "无权修改该数据");
			}
			rsResourceGoods.setDataOpbillstate(Integer.parseInt(state));
			resourcerepository.updateResourceGoods(rsResourceGoods);
			// The repository's own reply is discarded; reaching this line always returns success.
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	
	private SupQueryResult<RsResourceGoodsReDomain> queryResourcePage(HttpServletRequest request, Map<String, Object> map) {
    	Map<String, Object> param = HtmlUtil.buildPage(request);// 获取查询条件、分页信息
    	param.putAll(map);
    	// tenantCode goes in last, so it overrides any tenantCode from the request's query values
    	// or from the caller's filters.
    	param.put("tenantCode", this.getTenantCode(request));//获取当前用户信息 补充查询条件
        return resourcerepository.loadDomain(param);
    }

}
