/*
 * Controller for merchant members of serverType4 only. It runs its own list query filtered to that
 * type and hands update form setup, update, open and delete to the injected MerchantCon, whose
 * tenant checks and validation therefore apply. Views resolve through this controller's template
 * path.
 */
package com.talvibex.laser.html.memberInformation.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.mm.bean.MerberBean;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.constant.MmMerberServerTypeEnum;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/web/mm/merchantonly")
public class MerchantonlyCon extends SpringmvcController {

	@Override
	protected String getContext() {
		return "merchantonly";
	}

	@Autowired
	MmMerberRepository merberRepository;
	
	@Autowired
	private MerchantCon merchantCon;
	
	@RequestMapping("memberList")
	public String list(HttpServletRequest request, ModelMap map) {
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("tenantCode", getTenantCode(request));
		// A fixed server type filter replaces MerchantCon's whereStr condition, so only
		// serverType4 members are listed.
		param.put("merberServerType", MmMerberServerTypeEnum.serverType4.getCode());
		param.put("order", true);

		Object merberPhone = param.get("merberPhone");
		if (null != merberPhone && !"".equals(merberPhone)) {
			map.put("merberPhone", merberPhone);
		} else {
			param.remove("merberPhone");
		}

		SupQueryResult<MmMerberReDomain> supQueryResult = merberRepository.queryMerberRePage(param);

		// The same phone fallback as MerchantCon.list, except that the user lookup is also limited
		// to serverType4. With no user found, the unchanged query is run again.
		if (ListUtil.isEmpty(supQueryResult.getList())) {

			if (null != merberPhone && !"".equals(merberPhone)) {// 查询手机号

				Map<String, Object> pmap = new HashMap<>();
				pmap.put("tenantCode", getTenantCode(request));
				pmap.put("merberServerType", MmMerberServerTypeEnum.serverType4.getCode());
				pmap.put("mbuserPhone", merberPhone);
				List<MmMbuserReDomain> mbuserList = merberRepository.queryMbuserPage(pmap).getList();
				if (ListUtil.isNotEmpty(mbuserList)) {

					param.put("merberCode", mbuserList.get(0).getMerberCode());
					param.remove("merberPhone");

				}

			}
			supQueryResult = merberRepository.queryMerberRePage(param);
		}

		map.addAttribute("merberList", supQueryResult.getList());

		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));

		return getFtlTempPath(request) + "memberList";

	}

	@RequestMapping("toUpdate")
	public String toUpdate(HttpServletRequest request, ModelMap map, Integer merberId) {

		// Called only to fill the model; its returned view is ignored, and the view name comes
		// from this controller's getFtlTempPath.
		merchantCon.toUpdate(request, map, merberId);

		return getFtlTempPath(request) + "merberUpdate";
	}

	@RequestMapping("toAdd")
	public String toAdd(HttpServletRequest request, ModelMap map) {

		return getFtlTempPath(request) + "merberAdd";
	}

	@ResponseBody
	@RequestMapping(value = "updateMerber.json", produces = "application/json")
	public HtmlJsonReBean update(@RequestParam(value = "file") MultipartFile[] file, HttpServletRequest request, MmMerberDomain merberDomain) {

		// The stored-member load, tenant check and non-null copy all happen in MerchantCon.update.
		return merchantCon.update(file,request, merberDomain);
	}

	@RequestMapping("addMerber.json")
	@ResponseBody
	public HtmlJsonReBean sendOpenMerber(HttpServletRequest request, MerberBean merberBean) {
		// Checked here because the server type is set on the bean before delegating, which would
		// fail on null.
		if (merberBean == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Forcing serverType4 makes MerchantCon apply the configured role code and create the
		// total-store channel.
		merberBean.setMerberServerType(MmMerberServerTypeEnum.serverType4.getCode());
		return merchantCon.sendOpenMerber(request, merberBean);
	}

	
	/**
	 * 删除会员
	 * 
	 * @param merberId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "deleteMerber.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteMerber(HttpServletRequest request, Integer merberId, Integer dataState) {

		// Same state toggle and tenant check as MerchantCon.deleteMerber; the server type is not
		// checked here.
		return merchantCon.deleteMerber(request, merberId, dataState);

	}

}
