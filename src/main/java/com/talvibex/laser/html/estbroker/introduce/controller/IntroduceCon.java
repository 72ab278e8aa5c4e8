/*
 * Renders the company introduction page. It resolves the tenant from the request URL, fetches the
 * CMS documents for the given menu code, tenant and application name, and puts the first one in
 * the model as doc.
 */
package com.talvibex.laser.html.estbroker.introduce.controller;

import com.talvibex.laser.html.facade.bm.bean.DoclistBean;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/***
 * 公司介绍
 */

@Controller
@RequestMapping(value = "/web/estbroker/introduce")
public class IntroduceCon extends SpringmvcController{
	/**
	 * Prefix for log keys; with the method name appended directly it yields
	 * estbroker.introduce.conquery.
	 */
	private static String CODE = "estbroker.introduce.con";

	@Resource
	private CmsRepository cmsRepository;
	@Override

	protected String getContext() {
		return "index";
	}
	
	/**
	 * 公司介绍
	 * @param request
	 * @param response
	 * @param paramMap
	 * @param menuCode
	 */
	@RequestMapping(value = "query")
	public String query(HttpServletRequest request,HttpServletResponse response, ModelMap paramMap,String menuCode) {
		String tenantCode = getTenantCodeByURL(request, response);

		if (StringUtils.isNotBlank(menuCode)) {
			List<DoclistBean> queryDoclists = cmsRepository.getDoclistbyMenuCode(menuCode,tenantCode, ServletMain.getAppName());
			if(ListUtil.isNotEmpty(queryDoclists)){
				// Only the first document is shown; which one comes first is decided by the
				// repository's ordering.
				DoclistBean doc = queryDoclists.get(0);
				paramMap.put("doc",doc);
			}else {
				this.logger.error(CODE+"query", "未找到数据");
			}
		}else {
			this.logger.error(CODE+"query", "菜单CODE为空");
		}
		// The same template is returned whether or not a menu code was given or a document found,
		// so the template must cope with doc being absent.
		return getFtlTempPath(request) + "activities_rules";
	}

}
