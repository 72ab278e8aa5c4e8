/*
 * Handles purchase-request records, meaning goods whose property is GoodsProEnum.qg. It serves a
 * paged list with an optional state filter and the state dictionary, and a form page that loads
 * the category tree and member list, plus the record itself in edit mode. JSON endpoints save,
 * delete and change the state of records. Each write first loads the target record and compares
 * its tenant code with the session tenant, returning an error bean before any write on a mismatch.
 * A SupperSysException from the repository becomes an error bean with its message, and an image
 * upload endpoint returns a JSON map with an error flag and a url or message.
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

/*
 * 求购
 */
@Controller
@RequestMapping("/web/rs/demand")
public class DemandCon extends SpringmvcController {
	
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
		return "demand";
	}
	
	/*
	 * 供求信息列表
	 */
	@RequestMapping("demandList")
	public String demandList(HttpServletRequest request, ModelMap map, String type, String selectState) {
		// pmap holds only the filters; queryResourcePage merges them over the request's paging
		// parameters and adds the tenant.
		Map<String, Object> pmap = new HashMap<>();

		List<String> list = new ArrayList<>();
		list.add(GoodsProEnum.qg.getCode());
		// A blank selectState adds no state filter, but the model still gets "" so the template's
		// state selector always has a value.
		if(StringUtils.isNotBlank(selectState)){
			pmap.put("dataOpbillstate", selectState);
			map.put("selectState", selectState);
		}
		else{
			map.put("selectState", "");
		}
		// A one-element goodsPros list restricts the listing to purchase requests.
		pmap.put("goodsPros", list);

		pmap.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult = queryResourcePage(request, pmap);

		map.addAttribute("resourcelist", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));

		// Dictionary entries for RsResourceGoods.dataOpbillstate, which the view can use to label
		// states and fill the filter.
		List<SfDd> dd=queryDdList("RsResourceGoods","dataOpbillstate");
		map.put("ddlist", dd);
		return getFtlTempPath(request) + "demandList";
	}
	
	/*
	 * 发布求购界面
	 */
	@RequestMapping("demandIndex")
	public String demandIndex(HttpServletRequest request, ModelMap map, String type, String goodsId) {
		List<BsPntree> pntreelist = baseRepository.getClassify(getTenantCode(request),"");
		// Flattens the tree one level: every child of every top-level node goes into childPntree,
		// and deeper levels are not visited.
		List<BsPntree> childPntree = new ArrayList<>();
		for (BsPntree bsPntree : pntreelist) {
			if(bsPntree.getChildren()!=null && bsPntree.getChildren().size() >0){
				for(BsPntree Pntree:bsPntree.getChildren()){
					childPntree.add(Pntree);
				}
			}
		}
		map.addAttribute("pntreeList",pntreelist);
		map.addAttribute("childPntree",childPntree);
		map.addAttribute("merberList", queryMerberList(request));
		// The same tree is serialized to JSON for the page's scripts.
		map.put("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreelist));
		// A non-blank goodsId means edit mode, and a non-numeric id throws NumberFormatException.
		if(StringUtils.isNotBlank(goodsId)){
			RsResourceGoodsDomain goods=resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			if(goods.getPntreeCode()!=null && !goods.getPntreeCode().equals("")){
				for(BsPntree bsPntree : pntreelist){
					if(bsPntree.getChildren()!=null && !bsPntree.getChildren().isEmpty()){
						for(BsPntree child : bsPntree.getChildren()){
							// On a match, parentPntree gets the parent's code and childPntree is
							// replaced by the single child code. For example, a record with
							// category C2 under P1 yields parentPntree=P1 and childPntree="C2".
							// The break leaves only the inner loop.
							if(goods.getPntreeCode().equals(child.getPntreeCode())){
								map.addAttribute("parentPntree",bsPntree.getPntreeCode());
								map.put("childPntree",child.getPntreeCode());
								break;
							}
						}
					}
				}
			}
			
			map.addAttribute("goods",goods);
			// state "1" flags edit mode to the template; saveDemand likewise treats any non-blank
			// state as an update.
			map.addAttribute("state", "1");
			if(type!=null && type.equals("1")){
				map.addAttribute("info", "1");
			}
		}else{
			// Without goodsId, childPntree is overwritten with an empty string, so the template
			// gets a string rather than the flattened list.
			map.put("childPntree","");
		}
		return getFtlTempPath(request) + "demandIndex";
	}
	
	/*
	 * 添加和修改
	 */
	@RequestMapping(value = "saveDemand.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean saveDemand(HttpServletRequest request,RsResourceGoodsDomain resourceGoodsDomain) {
		try {
			// Update path. The record must exist and belong to the session tenant; a null goodsId
			// leaves goods null and returns the error without writing.
			if(StringUtils.isNotBlank(resourceGoodsDomain.getState())){
				RsResourceGoodsDomain goods = resourceGoodsDomain.getGoodsId() == null ? null : resourcerepository.getResourceGoodsById(resourceGoodsDomain.getGoodsId());
				if(goods == null || !getTenantCode(request).equals(goods.getTenantCode())){
					return new HtmlJsonReBean("error", "无权修改该数据");
				}
				resourcerepository.updateResourceGoods(resourceGoodsDomain);
			}else{
				// Create path: property, state 0, current date, zero one-weight, session tenant
				// and member code "system" are forced, replacing whatever the form submitted.
				UserSession userSession = getUserSession(request);
				resourceGoodsDomain.setGoodsPro(GoodsProEnum.qg.getCode());
				resourceGoodsDomain.setDataOpbillstate(0);
				resourceGoodsDomain.setGoodsHdate(new Date());
				resourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
				resourceGoodsDomain.setTenantCode(userSession.getTenantCode());
				// goodsType "1" makes the new record start in state 2 instead of 0.
				if("1".equals(resourceGoodsDomain.getGoodsType())){
					resourceGoodsDomain.setDataOpbillstate(2);
				}
				resourceGoodsDomain.setMemberCode("system");
				resourcerepository.saveResourceGoods(resourceGoodsDomain);
			}
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
	
	/*
	 * 删除
	 */
	@RequestMapping(value = "deleteDemand.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteDemand(HttpServletRequest request,String goodsId) {
		try {
			List<Integer> idList = new ArrayList<>();
			// goodsId is a comma-separated list trimmed as a whole, and empty segments are
			// skipped, so "3,,5" gives [3, 5].
			String[] ids = goodsId.trim().split(",");
			for(String id:ids){
				if(id!=null && !id.equals("")){
					idList.add(Integer.parseInt(id));
				}
			}
			String tenantCode = getTenantCode(request);
			// Every id is checked before any delete, so one missing or foreign id rejects the
			// whole batch and nothing is deleted.
			for(Integer id:idList){
				RsResourceGoodsDomain goods = resourcerepository.getResourceGoodsById(id);
				if(goods == null || !tenantCode.equals(goods.getTenantCode())){
					return new HtmlJsonReBean("error", "无权删除该数据");
				}
			}
			// All checked ids are removed in one repository call.
			resourcerepository.deleteResourceGoods(idList);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
	
	/*
	 * 更改状态
	 */
	@RequestMapping(value = "updateDemandState.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateDemandState(HttpServletRequest request,String goodsId,String state) {
		try {
			// NumberFormatException from a non-numeric goodsId or state is not a
			// SupperSysException, so the catch below does not handle it.
			RsResourceGoodsDomain rsResourceGoods=resourcerepository.getResourceGoodsById(Integer.parseInt(goodsId));
			if(rsResourceGoods == null || !getTenantCode(request).equals(rsResourceGoods.getTenantCode())){
				return new HtmlJsonReBean("error", "无权修改该数据");
			}
			// Only the state changes; the whole loaded record is written back.
			rsResourceGoods.setDataOpbillstate(Integer.parseInt(state));
			resourcerepository.updateResourceGoods(rsResourceGoods);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 查询供求分页列表
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	private SupQueryResult<RsResourceGoodsReDomain> queryResourcePage(
			HttpServletRequest request, Map<String, Object> map) {
		// putAll lets the caller's filters replace page keys of the same name. tenantCode is set
		// last, so it always comes from the session.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.putAll(map);
		param.put("tenantCode", getTenantCode(request));
		return resourcerepository.loadDomain(param);
	}
	
	/**
	 * @title 数据字典查询
	 * @param ddTable 字典表名称
	 * @param ddColumn 字典列名称
	 */
	private List<SfDd> queryDdList(String ddTable,String ddColumn) {
		 return ddRepository.queryDdList(ddTable, ddColumn);
	}
	
	/**
	 * 查询用户列表
	 * 
	 * @param request
	 * @return
	 */
	private List<MmMerber> queryMerberList(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Fixed member type filter scoped to the session tenant; only the rows are returned, and
		// the paging data is dropped.
		paramMap.put("merberType", "2");
		paramMap.put("tenantCode", getTenantCode(request));
		SupQueryResult<MmMerber> queryResult = userRepository
				.getMerberPage(paramMap);
		return queryResult.getList();
	}
	
	/**
	 * 多媒体上传
	 */
	@RequestMapping("/fileUpLoad")
	@ResponseBody
	public String fileUpLoad(HttpServletRequest request){
		// The request must be multipart; the file is read from the "imgFile" part.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
		MultipartFile file = multipartRequest.getFile("imgFile");
		Map<String,Object> map = new HashMap<>();
		// Any exception inside the try, including a null file when the part is missing, yields
		// error 1 with a failure message.
		try {
			byte[] bytes = file.getBytes();
			// The bytes are decoded with the platform charset only for the blank check, so a file
			// with only whitespace content counts as empty.
			String stringBuffer = new String(bytes);
			if(StringUtils.isBlank(stringBuffer)){
				map.put("error", 1);
				map.put("message", "上传文件为空");
				return JsonUtil.buildNormalBinder().toJson(map);
			}
			FileDomain fileDomain = fileRepository.saveFile(file, getUserSession(request).getTenantCode(),"");
			map.put("error", 0);
			// The url joins fileUrl, "/", fileCode, "." and fileCtype, for example base +
			// "/abc.png" when the code is abc and the type is png.
			map.put("url",fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			return JsonUtil.buildNormalBinder().toJson(map);
		} catch (Exception e) {
			map.put("error", 1);
			map.put("message", "上传文件失败");
			return JsonUtil.buildNormalBinder().toJson(map);
		}
	}
}
