/*
 * Serves the favourites pages: a paged list, add and edit forms, and JSON endpoints that add,
 * update and delete a BsColl record through the base repository. The form pages also load the full
 * user list from the user repository so the templates can offer a user choice. The page actions
 * swallow any exception and still return their template. The JSON actions turn a
 * SupperSysException into an error bean carrying its message.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsColl;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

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
 * 收藏夹
 * 
 */
@Controller
@RequestMapping("/web/devbs/coll")
public class CollCon extends SpringmvcController {

	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private UserRepository userRepository;

	@Override
	protected String getContext() {
		return "coll";
	}

	/**
	 * 收藏夹列表
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("collList")
	public String list(HttpServletRequest request, ModelMap map) {
		try {
			// The query map built from the request is switched to ordered, fuzzy matching before
			// the page is fetched.
			Map<String, Object> pmap = HtmlUtil.buildPage(request);
			pmap.put("order", true);
			pmap.put("fuzzy", true);
			UserSession user = getUserSession(request);
			// Without a user session no tenantCode is added, so the page query then runs with no
			// tenant filter from this method.
			if (user != null) {
				// 选择商户
				pmap.put("tenantCode", user.getTenantCode());
			}
			SupQueryResult<BsColl> supQueryResult = baseRepository.getCollPage(pmap);
			map.put("collList", supQueryResult.getList());
			// The paging widget is built from the result's page data, so the template receives
			// both the rows and the matching page controls.
			map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));

			// The memberName search value is read back from the query map and defaults to an empty
			// string, so the template always receives a non-null value to redisplay.
			String memberName = pmap.get("memberName") == null ? "" : pmap.get("memberName").toString();
			map.put("memberName", memberName);

		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "collList";
	}

	/**
	 * 收藏夹添加
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("collIndex")
	public String index(HttpServletRequest request, ModelMap map) {
		try {
			// An empty filter map is passed, so the form offers every user the repository returns
			// for that query.
			List<UserBean> userList = (List<UserBean>) userRepository.queryUserList(new HashMap<String, Object>());
			map.put("userList", userList);
		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "collIndex";
	}

	@ResponseBody
	@RequestMapping(value = "addColl.json", produces = "application/json")
	public HtmlJsonReBean addColl(HttpServletRequest request, BsColl coll) {
		try {

			// 添加
			baseRepository.addColl(coll);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 收藏夹修改
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("collUpdate")
	public String update(HttpServletRequest request, ModelMap map, String collId) {
		try {
			// The collId request string is parsed to an int. A parse or lookup failure is caught
			// below, and the form then renders without coll or userList.
			BsColl coll = baseRepository.getColl(Integer.parseInt(collId));
			map.put("coll", coll);

			List<UserBean> userList = (List<UserBean>) userRepository.queryUserList(new HashMap<String, Object>());
			map.put("userList", userList);

		} catch (Exception e) {

		}
		return getFtlTempPath(request) + "collUpdate";
	}

	@ResponseBody
	@RequestMapping(value = "updateColl.json", produces = "application/json")
	public HtmlJsonReBean updateColl(HttpServletRequest request, BsColl coll) {
		try {
			baseRepository.updateColl(coll);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 收藏删除
	 * 
	 * @param request
	 * @param collId
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "deleteColl.json", produces = "application/json")
	public HtmlJsonReBean deleteColl(HttpServletRequest request, String collId) {
		try {
			// Deletion is by the parsed numeric id alone, and the success bean is returned once
			// the repository call completes without a SupperSysException.
			baseRepository.deleteColl(Integer.parseInt(collId));
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

}
