/*
 * Serves the poster admin pages under /web/est/poster. Page handlers return a template path built
 * from getFtlTempPath plus the page name. The .json handlers check their input, pack it into a
 * PostParamMap named after a remote est.estate API, and return htmlIBaseService's reply. The edit
 * and view pages share getPoster, which puts the poster into the model as a JSON string. listQuery
 * forwards the raw request parameters as a paged query.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estate.bean.PosterBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/est/poster")
public class PosterCon extends SpringmvcController{	
	
	/**
	 * Prefix for log entries, so that each error names its handler, e.g. est.poster.con.addSave.
	 */
	private static String CODE="est.poster.con";

	/**
	 * Context name supplied to the base controller through this override.
	 */
	@Override
	protected String getContext() {
		return "poster";
	}
	/**
	 * 进入添加Poster页面
	 * @return
	 */
	@RequestMapping(value="add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	/**
	 * 保存添加Poster
	 * @param posterBean
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PosterBean posterBean) {
		// Only a null bean is rejected here; field values are not checked before the bean is
		// serialized.
		if (posterBean == null) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The request name selects the remote API, and the bean travels as JSON under
		// estPosterDomain. The service's reply bean is returned to the browser as the method
		// result.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.savePoster");
		pmap.putParamToJson("estPosterDomain",posterBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String posterId, ModelMap modelMap) {
		// The model value is the poster as a JSON string, not an object; view stores it the same
		// way.
		modelMap.put("posterReBean", getPoster(posterId));
		return getFtlTempPath(request) + "edit";
	}
	/**
	 * 保存修改Poster
	 * @param posterBean
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,PosterBean posterBean) {
		if (posterBean == null) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Uses the same estPosterDomain key as addSave; only the API name differs.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.updatePoster");
		pmap.putParamToJson("estPosterDomain",posterBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String posterId) {
		if (StringUtils.isBlank(posterId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.deletePoster");
		// The id is sent as the raw string, unlike stateSave, which converts it to Integer.
		pmap.putParam("posterId", posterId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String posterId,String dataState,String oldDataState) {
		// All three values must be non-blank before anything is sent.
		if (StringUtils.isBlank(posterId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.updatePosterState");
		// Integer.valueOf throws NumberFormatException for text that is not a decimal integer,
		// such as "abc", so each of the three values must parse.
		pmap.putParam("posterId", Integer.valueOf(posterId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String posterId, ModelMap modelMap) {
		modelMap.put("posterReBean", getPoster(posterId));
		return getFtlTempPath(request) + "view";
	}
	
	/**
	 * 根据posterId查询Poster，返回JSON
	 * @param posterId
	 * @return
	 */
	private String getPoster(String posterId){
		// A blank id yields the string "{}" with no remote call, so the template receives an empty
		// JSON object string.
		String rs="{}";
		if (StringUtils.isBlank(posterId)) {
			this.logger.error(CODE + ".getPoster", "posterId is null");
		} else {
			PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.getPoster");
			pmap.putParam("posterId", posterId);
			rs=htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	/**
	 * 列表展示
	 */
	@RequestMapping(value="list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	@SuppressWarnings("unchecked")
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.queryPosterPage");
		// Every request parameter becomes a query condition, and order and fuzzy are added as
		// flags. If tranMap returns null, the map is serialized as null without the flags.
		Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

}
