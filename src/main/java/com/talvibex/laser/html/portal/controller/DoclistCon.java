/*
 * Serves the document list pages under /web/cms/doclist. Page methods return a template path from
 * the base controller plus a page name. The .json methods wrap form data in a PostParamMap named
 * after a cms.doclist service call and return htmlIBaseService's answer to the browser. edit and
 * view load one record through cmsRepository and give it to the template as a JSON string.
 * fileUpLoad stores an uploaded image through fileRepository under the signed-in user's tenant and
 * answers with the image's address or an error code. The methods share no state besides the
 * injected repositories.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.portal.bean.DoclistBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.util.HashMap;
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
@RequestMapping("/web/cms/doclist")
public class DoclistCon extends SpringmvcController{
	/**
	 * Prefix of every log key here, so a failure in addSave is logged under
	 * cms.doclist.con.addSave.
	 */
	private static String CODE = "cms.doclist.con";
	@Autowired
	private FileRepository fileRepository;

	
	@Autowired
	private CmsRepository cmsRepository;

	

	
	/**
	 * Gives doclist as this controller's context name to the base controller.
	 */
	@Override
	protected String getContext() {
		return "doclist";
	}
	
   	@RequestMapping(value = "add")
   	public String add(HttpServletRequest request) {
        return getFtlTempPath(request)+"add";
    }
	
   	@RequestMapping(value="addSave.json")
   	@ResponseBody
   	public HtmlJsonReBean addSave(DoclistBean doclistBean) {
        if (null == doclistBean) {
            logger.error(CODE+".addSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

    	// The whole bean is serialized to JSON under the name cmsDoclistDomainBean, which is the
    	// name the save call is sent with; editSave uses the same name for its update.
    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.doclist.saveDoclist");
   		pmap.putParamToJson("cmsDoclistDomainBean", doclistBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	
   	@RequestMapping(value="edit")
   	public String edit(HttpServletRequest request,String doclistId,ModelMap modelMap) {
   		// getDoclist yields JSON text, not an object, so for a blank doclistId the template
   		// receives the string {}.
   		modelMap.put("doclistReBean", getDoclist(doclistId));
        return getFtlTempPath(request)+"edit";
    }
   	
   	@RequestMapping(value="editSave.json")
   	@ResponseBody
   	public HtmlJsonReBean editSave(HttpServletRequest request,DoclistBean doclistBean) {
        if (null == doclistBean) {
            logger.error(CODE+".editSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        
    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.doclist.updateDoclist");
   		pmap.putParamToJson("cmsDoclistDomainBean", doclistBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="delSave.json")
   	@ResponseBody
   	public HtmlJsonReBean delSave(HttpServletRequest request,String doclistId) {
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE+".delSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.doclist.deleteDoclist");
		// The id goes as the raw string here, while stateSave converts each of its values to
		// Integer.
		pmap.putParam("doclistId", doclistId);

		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="stateSave.json")
   	@ResponseBody
   	public HtmlJsonReBean startSave(HttpServletRequest request,String doclistId,String dataState,String oldDataState) {
        // All three values are required: the new state is sent together with the state the page
        // last showed.
        if (StringUtils.isBlank(doclistId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
            logger.error(CODE+".startSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.doclist.updateDoclistState");
		// Integer.valueOf throws NumberFormatException on a non-numeric value such as 1a, and
		// nothing here catches it. A valid call sends, for example, doclistId 5, dataState 2 and
		// oldDataState 1 as Integers.
		pmap.putParam("doclistId", Integer.valueOf(doclistId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
	
	@RequestMapping(value="view")
   	public String view(HttpServletRequest request,String doclistId,ModelMap modelMap) {
   		modelMap.put("doclistReBean", getDoclist(doclistId));
        return getFtlTempPath(request)+"view";
    }

	
	/**
	 * Returns the record as JSON text for the templates. A blank id is logged and gives {}.
	 * Otherwise the id goes through Integer.parseInt, which throws on a non-numeric id, and the
	 * repository's result is serialized by the normal binder.
	 */
	private String getDoclist(String doclistId) {
       String rs= "{}";
       if (StringUtils.isBlank(doclistId)) {
           logger.error(CODE+".getDoclist","doclistId is null");
       }else {
           rs=JsonUtil.buildNormalBinder().toJson(cmsRepository.getDoclistById(Integer.parseInt(doclistId)));
       }
       return rs;
	}
	
	@RequestMapping(value="list")
   	public String list(HttpServletRequest request) {
        return getFtlTempPath(request)+"list";
    }
	
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.doclist.queryDoclistPage");
		// Every request parameter is copied into a map, and the flags order and fuzzy are set to
		// true before the map is sent as JSON under map. The answer is read into a SupQueryResult
		// for the list page.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null!=param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult());
	}
	 @RequestMapping(value = "/fileUpLoad")
    @ResponseBody
   public String fileUpLoad(HttpServletRequest request) {
		// The cast needs a multipart request; any other request throws ClassCastException here,
		// before the try block.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;

		// When no imgFile part was sent this is null, and getBytes then throws inside the try, so
		// the answer is error 1 with the upload-failed message.
		MultipartFile file = multipartRequest.getFile("imgFile");
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			// The bytes are decoded to text only to test for emptiness. An empty or
			// whitespace-only file answers error 1 with the message that the uploaded file is
			// empty, and it is not stored.
			if (StringUtils.isBlank(stringBuffer)) {
				map.put("error", 1);
				map.put("message", "上传文件为空");
				return JsonUtil.buildNormalBinder().toJson(map);
			}else {
				// The file is stored under the tenant of the signed-in user's session. Any
				// exception from this step lands in the catch below.
				FileDomain fileDomain = fileRepository.saveFile(file, this.getUserSession(request).getTenantCode(), "");
				 map.put("error", 0);  
				// The address joins url, code and type: for example, fileUrl /files, code ab12 and
				// type png give /files/ab12.png.
				map.put("url", fileDomain.getFileUrl() +"/"+ fileDomain.getFileCode() + "."+fileDomain.getFileCtype());
				return JsonUtil.buildNormalBinder().toJson(map);
			}
		} catch (Exception e) {
			// Any failure while reading or storing answers error 1 with the message that the
			// upload failed.
			map.put("error", 1);
			map.put("message", "上传文件失败");
			return JsonUtil.buildNormalBinder().toJson(map);
		}
	}

}
