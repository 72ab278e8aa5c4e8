/*
 * Spring MVC controller for the news section: it serves a JSON page of news documents, an index
 * page preloaded with the first page, and a detail page for one document. The list queries go to
 * the CMS repository with the fixed news menu code and the current tenant code, while the detail
 * lookup uses only the document id.
 */
package com.talvibex.laser.html.uindex.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.DoclistBean;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/news")
@Layout(frameName = "h5application")
public class NewsCon extends SpringmvcController {

	@Autowired
	private CmsRepository cmsRepository;
	/**
	 * Menu code that picks out news documents in both list queries.
	 */
	public static final String newsMenuCode = "00000006";

	@Override
	@Autowired
	protected String getContext() {
		return "news";
	}

	@RequestMapping(value = "queryDoclist.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean queryDoclist(HttpServletRequest request, Integer startRow, Integer rows) {
		try {

			// Only startRow is forwarded as the page offset, so the caller decides where the page
			// begins.
			return new HtmlJsonReBean(this.cmsRepository.queryDoclistPage(newsMenuCode, startRow, getTenantCode()));
		} catch (Exception e) {
			// Any exception during the query becomes an error bean with a generic failure message,
			// not an HTTP error.
			return new HtmlJsonReBean("error", "操作异常");
		}
	}

	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap mmap) {

		// Starting at row 0 gives the index page the same first page that queryDoclist returns for
		// startRow 0.
		mmap.put("doclistList", cmsRepository.queryDoclistPage(newsMenuCode, 0, getTenantCode()));
		return getFtlTempPath(request) + "newsindex";
	}

	@RequestMapping("getDoclistById")
	public String getDoclistById(HttpServletRequest request, ModelMap mmap, Integer doclistId) {
		DoclistBean doclistBean = this.cmsRepository.getDoclistById(doclistId);
		mmap.addAttribute("doclistBean", doclistBean);
		// The view name is the request's template path prefix followed by "doclist".
		return getFtlTempPath(request) + "doclist";
	}

}
