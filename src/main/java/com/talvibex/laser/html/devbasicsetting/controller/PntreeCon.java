/*
 * Manages the goods classification tree: list and JSON queries of classifications, a child lookup
 * by parent code, add and edit forms, and JSON endpoints that add, update, delete and move goods
 * between classifications. Every query carries the tenant code from the request. Saves can attach
 * an uploaded image whose stored location is written into the classification's URL field. Hiding,
 * deleting and moving each consult the resource repository first, so a classification that still
 * holds goods cannot be hidden or deleted, and an empty one cannot be a move source.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.domian.BsPntreeDomain;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 分类管理
 * 
 */
@Controller
@RequestMapping("/web/devbs/pntree")
public class PntreeCon extends SpringmvcController {

	private static final Logger LOGGER = Logger.getLogger(PntreeCon.class.getName());

	@Autowired
	private BaseRepository baseRepository;

	@Autowired
	ResourceRepository resourceRepository;


	@Autowired
	FileRepository fileRepository;

	@Override
	protected String getContext() {
		return "pntree";
	}

	/**
	 * 分类列表
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("pntreeList")
	public String list(HttpServletRequest request, ModelMap map) {

		List<BsPntree> pntreeList = (List<BsPntree>)baseRepository.getClassify(getTenantCode(request),"");
        map.put("pntreeList", pntreeList);

		// The pntreeList key is set a second time here, so the template sees this list under
		// pntreeList and also as JSON text under pntreeListjson.
		List<BsPntree> list = (List<BsPntree>)baseRepository.getClassify(getTenantCode(request),null );
        map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));

		return getFtlTempPath(request) + "pntreeList";
	}

	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
        List<BsPntree> pntreeList = (List<BsPntree>)baseRepository.getClassify(getTenantCode(request),"");
		return pntreeList;
	}

	@ResponseBody
	@RequestMapping("getChild.json")
	public Object getChild(HttpServletRequest request) {
		// The parent code comes from the strParentID request parameter. The children are the list
		// of a page query filtered by that parent code and the tenant.
		String pntreeParentcode=request.getParameter("strParentID").toString();
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("pntreeParentcode",pntreeParentcode);
		pmap.put("tenantCode", getTenantCode(request));

		List<BsPntree> pntreeList=baseRepository.getPntreePage(pmap).getList();

		return pntreeList;
	}

	/**
	 * 添加分类
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("pntreeIndex")
	public String index(HttpServletRequest request, ModelMap map,String pntreeCode,String pntreeStep) {
		// A blank code or step simply leaves that key out of the model, so the form opens without
		// a preset parent or step.
		if(StringUtils.isNotBlank(pntreeCode)){
			map.put("pntreeParentcode", pntreeCode);
			
		}
		if(StringUtils.isNotBlank(pntreeStep)){
			map.put("pntreeStep", pntreeStep);
		}
		
		return getFtlTempPath(request) + "pntreeIndex";
	}

	@ResponseBody
	@RequestMapping(value = "addPntree.json", produces = "application/json")
	public HtmlJsonReBean addPntree(@RequestParam("file") MultipartFile[] file,HttpServletRequest request, BsPntreeDomain pntreeDomain) {
		try {
			FileDomain fileDomain;
			 // Each non-empty upload is saved under file type file_03. The URL is built as
			 // fileUrl/fileCode.fileCtype: for example, url /img, code abc and type png give
			 // /img/abc.png. With several non-empty files, the last one saved sets the URL.
			 for (MultipartFile multipartFile : file) {
             	if (!multipartFile.isEmpty()) {

             		// The file is saved under the session user's tenant code, while the
             		// classification below takes its tenant from getTenantCode.
             		fileDomain=fileRepository.saveFile(multipartFile, getUserSession(request).getTenantCode(), "file_03");
             		if(fileDomain!=null){
             			pntreeDomain.setPntreeUrl(fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
             		}
		        }
	        }

			pntreeDomain.setTenantCode(getTenantCode(request));
			return baseRepository.addPntree(pntreeDomain);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 分类修改
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("pntreeUpdate")
	public String update(HttpServletRequest request, ModelMap map, String pntreeCode) {
		try {
			BsPntreeDomain pntree = baseRepository.getPntreeDomain(pntreeCode, getTenantCode(request));
			map.put("pntree", pntree);
			

		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "pntreeUpdate: failed to load category " + pntreeCode, e);
			map.put("errorMsg", "分类加载失败");
		}
		return getFtlTempPath(request) + "pntreeUpdate";
	}

	@ResponseBody
	@RequestMapping(value = "updatePntree.json", produces = "application/json")
	public HtmlJsonReBean updatePntree(@RequestParam("file") MultipartFile[] file,HttpServletRequest request, BsPntreeDomain pntreeDomain) {
		try {
			// The stored record is loaded by code within the caller's tenant, and the edit is
			// applied to it rather than to the submitted object.
			BsPntreeDomain pntree1 = baseRepository.getPntreeDomain(pntreeDomain.getPntreeCode(), getTenantCode(request));
			// A show value of 1 is refused when the goods query for this classification and tenant
			// returns any rows. Other values skip the check.
			if (pntreeDomain.getPntreeShow().equals("1")) {
				// 在隐藏分类之前先校验该分类下有没有商品
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("pntreeCode", pntree1.getPntreeCode());
				map.put("tenantCode", pntree1.getTenantCode());
				if (ListUtil.isNotEmpty(resourceRepository.loadDomain(map).getList())) {
					return new HtmlJsonReBean("error", "该分类下有商品，无法隐藏");
				}
			}
			// Only show flag, name, parent code and remark are copied from the form, plus the URL
			// if an image is uploaded. Every other field keeps its stored value.
			pntree1.setPntreeShow(pntreeDomain.getPntreeShow());
			pntree1.setPntreeName(pntreeDomain.getPntreeName());
			pntree1.setPntreeParentcode(pntreeDomain.getPntreeParentcode());
			pntree1.setPntreeRemark(pntreeDomain.getPntreeRemark());

			FileDomain fileDomain;
			 for (MultipartFile multipartFile : file) {
             	if (!multipartFile.isEmpty()) {

             		fileDomain=fileRepository.saveFile(multipartFile, getUserSession(request).getTenantCode(), "file_03");
             		if(fileDomain!=null){
             			pntree1.setPntreeUrl(fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
             		}
             	}
		     }
			 
			baseRepository.updatePntree(pntree1);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	@ResponseBody
	@RequestMapping(value = "deletePntree.json", produces = "application/json")
	public HtmlJsonReBean deletePntree(HttpServletRequest request, String pntreeId) {
		try {
			// A null id skips all checks and the delete, yet the reply is still success.
			if (pntreeId != null) {

				BsPntree pntree = baseRepository.getPntree(pntreeId);
				// The id must resolve to a classification whose tenant code equals the caller's.
				// Otherwise the generic error is returned before anything else is checked.
				if (pntree == null || pntree.getTenantCode() == null || !pntree.getTenantCode().equals(getTenantCode(request))) {
					return new HtmlJsonReBean("error", "操作异常");
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("pntreeParentCode", pntree.getPntreeCode());
				map.put("tenantCode", pntree.getTenantCode());
				// Any child found under this code blocks the delete.
				List<BsPntree> pntreeList = baseRepository.getChildByPntree(map);
				if (ListUtil.isNotEmpty(pntreeList)) {// 父类不能删除
					return new HtmlJsonReBean("error", "父类不能删除");
				}
				// The same map, which still holds the parent-code key, now also carries pntreeCode
				// for the goods lookup.
				map.put("pntreeCode", pntree.getPntreeCode());
				List<RsResourceGoodsReDomain> goodsList = resourceRepository.loadDomain(map).getList();
				if (ListUtil.isNotEmpty(goodsList)) {
					return new HtmlJsonReBean("error", "该分类下有商品,无法删除");
				}
				// Deletion happens only after the tenant, child and goods checks all pass, and it
				// uses the numeric form of the submitted id.
				baseRepository.deletePntree(Integer.parseInt(pntreeId));
			}
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 转换分类
	 * 
	 * @param request
	 * @param pntreeCodeFor
	 * @param pntreeCodeTo
	 * @param pntreeNameTo
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "removePntree.json", produces = "application/json")
	public HtmlJsonReBean removePntree(HttpServletRequest request, String pntreeCodeFor, String pntreeCodeTo, String pntreeNameTo) {
		// All three values must be non-blank, or the reply is the empty-parameter error. Source
		// and target must also differ.
		if (StringUtils.isNotBlank(pntreeCodeFor) && StringUtils.isNotBlank(pntreeCodeTo) && StringUtils.isNotBlank(pntreeNameTo)) {
			if (pntreeCodeFor.equals(pntreeCodeTo)) {
				return new HtmlJsonReBean("error", "操作异常");
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("pntreeCode", pntreeCodeFor);
			map.put("tenantCode", getTenantCode(request));
			List<RsResourceGoodsReDomain> list = resourceRepository.loadDomain(map).getList();
			// Moving is refused when the source classification holds no goods for this tenant.
			if (ListUtil.isEmpty(list)) {
				return new HtmlJsonReBean("error", "该分类下商品为空！");
			}
			// The actual transfer of goods to the target code and name is delegated, and its reply
			// bean is returned as is.
			return resourceRepository.removeGoodsByPntree(pntreeCodeFor, pntreeCodeTo, pntreeNameTo, getTenantCode(request));
		}
		return new HtmlJsonReBean("error", "参数为空");
	}

}
