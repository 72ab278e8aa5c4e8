/*
 * Handles a tenant's supply listings (the gy goods type): a paged list with an optional state
 * filter, an edit form built on the classification tree, create or update, batch delete, state
 * change and image upload for the editor. Every write to an existing record first loads it by id
 * and compares its tenantCode with the session tenant. A mismatch or a missing record returns an
 * error bean and nothing is changed. The list and the member list are always scoped to the session
 * tenant by the private query helpers.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(value = "/web/rs/supply")
public class SupplyCon extends SpringmvcController{


	@Autowired
	FileRepository fileRepository;
	@Autowired
	 ResourceRepository resourcerepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private DdRepository ddRepository;
	@Autowired
	private MmUserRepository userRepository;
	 

	@Override
	protected String getContext() {
		return "supply";
	}
	
	@RequestMapping(value="supplyList")
	public String supplyList(HttpServletRequest request, ModelMap map,String selectState) {
		
		// Only gy goods are listed; a blank selectState leaves the state filter off and shows all
		// states. The selected value is echoed to the view as an empty string so the filter
		// control starts with no selection.
		Map<String, Object> pmap=new HashMap<String, Object>();
		List<String> list=new ArrayList<String>();
		list.add(GoodsProEnum.gy.getCode());//供应需求
		if(StringUtils.isNotBlank(selectState)){
			pmap.put("dataOpbillstate", selectState);
			map.put("selectState", selectState);
		}else{
			map.put("selectState", "");
		}
		
		pmap.put("goodsPros", list);
		pmap.put("order", true);
		
		// Returns one page of rows plus paging data; buildPage turns that paging data into the
		// page tool the template shows.
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult =queryResourcePage(request, pmap);
		map.addAttribute("resourcelist", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));

		// Dictionary rows for the dataOpbillstate column feed the state filter's options.
		List<SfDd> dd = queryDdList("RsResourceGoods","dataOpbillstate");
		map.put("ddlist", dd);
		return getFtlTempPath(request) + "supplylist";
	}
	
	@RequestMapping(value="supplyIndex")
	public String supplyIndex(HttpServletRequest request, ModelMap map,String goodsId,String type) {
		
		// The classification tree is two levels deep here: top nodes and their direct children,
		// and deeper levels are not read.
		List<BsPntree> pntreelist=baseRepository.getClassify(this.getTenantCode(request), "");
		 //子类
		 List<BsPntree>childPntree=new ArrayList<BsPntree>();
		 // Flattens the children of every top node into one list, keeping tree order; top nodes
		 // without children add nothing.
		 for (BsPntree bsPntree : pntreelist){
			 if(bsPntree.getChildren()!=null && bsPntree.getChildren().size()>0){
				 for(BsPntree Pntree : bsPntree.getChildren()){
					 childPntree.add(Pntree);
				 }
			 }
		 }
		 
		map.addAttribute("merberList", queryMerberList(request));
		 map.put("pntreeList", pntreelist); 
		 map.put("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreelist)); 
		 map.addAttribute("childPntree", childPntree); 
		 
		
		 // A non-blank goodsId opens the form for editing; the id must parse as an integer or
		 // parseInt throws.
		 if(StringUtils.isNotBlank(goodsId)){
			 RsResourceGoodsDomain goods= resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			 for (BsPntree bsPntree : pntreelist) {
				 if(bsPntree.getChildren()!=null && !bsPntree.getChildren().isEmpty()){
					 for (BsPntree child : bsPntree.getChildren()) {
						 // The matching child's code replaces the flattened list under the
						 // childPntree key, and its parent's code is stored as parentPntree. The
						 // break ends only the inner loop, so the outer loop keeps scanning. If no
						 // child matches, the key keeps the flattened list.
						 if(goods.getPntreeCode().equals(child.getPntreeCode())){
							 map.addAttribute("parentPntree",bsPntree.getPntreeCode()); 
							 map.addAttribute("childPntree",child.getPntreeCode()); 
							 break;
						 }
					}
				 }
			}
			 map.addAttribute("goods", goods);
			 map.addAttribute("state", "1");//修改状态
			 // type 1 adds the info flag to the view alongside the edit state.
			 if(type!=null && type.equals("1")){
				 map.addAttribute("info", "1");
			 }
			 
			 
		 }else{
			 // A new listing gets an empty string under childPntree in place of the flattened
			 // list.
			 map.addAttribute("childPntree", ""); 
		 }
		 
		return getFtlTempPath(request) + "supplyIndex";
		
	}
	
	
	@RequestMapping(value="savesupply.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean savesupply(HttpServletRequest request, RsResourceGoodsDomain resourceGoodsDomain) {
		try {
			// A non-blank state marks the request as an update; otherwise a new listing is
			// created.
			if(StringUtils.isNotBlank(resourceGoodsDomain.getState())){
				// The goods is loaded only for the tenant check; the update writes the submitted
				// object, not the loaded one.
				RsResourceGoodsDomain goods = resourceGoodsDomain.getGoodsId() == null ? null : resourcerepository.getResourceGoodsById(resourceGoodsDomain.getGoodsId());
				if(goods == null || !getTenantCode(request).equals(goods.getTenantCode())){
					return new HtmlJsonReBean("error", "无权修改该数据");
				}
				return resourcerepository.updateResourceGoods(resourceGoodsDomain);
			}else{
			UserSession userSession = getUserSession(request);
			resourceGoodsDomain.setGoodsPro(GoodsProEnum.gy.getCode());//供应需求
			// A new listing starts in state 0, is dated now, has zero unit weight and belongs to
			// the session tenant. goodsType must not be null here, because equals is called on it
			// and that exception is not the one caught.
			resourceGoodsDomain.setDataOpbillstate(0);//新建
			resourceGoodsDomain.setGoodsHdate(new Date());
			resourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
			resourceGoodsDomain.setTenantCode(userSession.getTenantCode());
			
			// goodsType 1 moves the new listing straight to state 2, so it skips review.
			if(resourceGoodsDomain.getGoodsType().equals("1")){
				resourceGoodsDomain.setDataOpbillstate(2);//平台审核通过
			}
			resourceGoodsDomain.setMemberCode("system");//现在是平台管理平台发布
			
			return resourcerepository.saveResourceGoods(resourceGoodsDomain);
			}
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	@RequestMapping(value="deletesupply.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deletesupply(HttpServletRequest request, String goodsId) {
		try {
			List<Integer> idList=new ArrayList<Integer>();
			// Splits the comma list and skips empty pieces, so "3,,7" yields [3, 7]. A null
			// goodsId or a non-numeric piece throws an exception that is not caught here.
			String ids[]=goodsId.trim().split(",");
			for (String id : ids) {
				if(id!=null && !id.equals("")){
					idList.add(Integer.parseInt(id));
				}
			}
			// Every id is checked before anything is deleted, so one foreign or missing id stops
			// the whole batch.
			for (Integer id : idList) {
				RsResourceGoodsDomain goods = resourcerepository.getResourceGoodsById(id);
				if(goods == null || !getTenantCode(request).equals(goods.getTenantCode())){
					return new HtmlJsonReBean("error", "无权删除该数据");
				}
			}
			resourcerepository.deleteResourceGoods(idList);
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping(value="updateSupplyState.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateSupplyState(HttpServletRequest request, String goodsId,String state) {
		try {
			// Loads the record, applies the tenant check, then sets the new state as given with no
			// check on its value; both goodsId and state must parse as integers.
			RsResourceGoodsDomain rsResourceGoods= resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			if(rsResourceGoods == null || !getTenantCode(request).equals(rsResourceGoods.getTenantCode())){
				return new HtmlJsonReBean("error", "无权修改该数据");
			}
			rsResourceGoods.setDataOpbillstate(Integer.parseInt(state));
			return  resourcerepository.updateResourceGoods(rsResourceGoods);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	
	
	/**
	 * Paging and filter values from the request come first, then the caller's filters; tenantCode
	 * is put last, so it always overrides any tenantCode from the request or the caller.
	 */
	private SupQueryResult<RsResourceGoodsReDomain> queryResourcePage(HttpServletRequest request, Map<String, Object> map) {
    	Map<String, Object> param = HtmlUtil.buildPage(request);// 获取查询条件、分页信息
    	param.putAll(map);
    	param.put("tenantCode", this.getTenantCode(request));//获取当前用户信息 补充查询条件
        return resourcerepository.loadDomain(param);
    }
	private List<SfDd> queryDdList(String ddTable, String ddColumn) {
		return ddRepository.queryDdList(ddTable, ddColumn);
	}
	private List<MmMerber> queryMerberList(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merberType", "2");//会员类型(0 请选择1 自然人 2 企业)
		paramMap.put("tenantCode", this.getTenantCode(request));
		// Only the list from the first result is used; any paging values come from the map above.
		SupQueryResult<MmMerber> queryResult = userRepository.getMerberPage(paramMap);
		return queryResult.getList();
	}
	
	@RequestMapping(value = "/fileUpLoad")
    @ResponseBody
	public String fileUpLoad(HttpServletRequest request) {
		// The request must be multipart; any other request fails this cast outside the try block.
		MultipartHttpServletRequest multipartRequest	= (MultipartHttpServletRequest) request;
		MultipartFile file	= multipartRequest.getFile("imgFile");	
	    Map<String, Object> map = new HashMap<String, Object>();
		 try{
			 // 读取文件内容
			byte[] b = file.getBytes();
		    // The bytes are decoded with the platform default charset only to test for blank
		    // content, so an empty file or one holding only whitespace is rejected.
		    String stringBuffer = new String(b);
			if(StringUtils.isBlank(stringBuffer))
	            {
				map.put("error", 1);
	            map.put("message", "上传文件为空");
	            return JsonUtil.buildNormalBinder().toJson(map);
	            }
			 FileDomain fileDomain	= fileRepository.saveFile(file, this.getUserSession(request).getTenantCode(), "");
             map.put("error", 0);
	            // Success reply is {error: 0, url}, where url joins fileUrl, "/", fileCode, "."
	            // and fileCtype; any failure, including a missing imgFile part, gives {error: 1,
	            // message}.
	            map.put("url", fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
	            return JsonUtil.buildNormalBinder().toJson(map);
		 }catch(Exception e){
	           map.put("error", 1);
	            map.put("message", "上传文件失败");
	            return JsonUtil.buildNormalBinder().toJson(map);
		 }
	}

}
