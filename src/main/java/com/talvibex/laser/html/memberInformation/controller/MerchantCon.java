/*
 * Spring MVC controller for merchant members, scoped to the tenant of the request. It serves a
 * paged list with a phone-number fallback search, fills the add and update forms, and has JSON
 * endpoints to update, open and change the state of a member. Reads and updates go through
 * MmMerberRepository. Opening a member posts to a remote service through htmlIBaseService, and for
 * serverType4 it then saves a total-store dispense channel under the returned member code. Each
 * endpoint that loads a member by id rejects it when its tenant code differs from the request's.
 */
package com.talvibex.laser.html.memberInformation.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MerberBean;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.constant.MmMerberServerTypeEnum;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/web/mm/merchant")
public class MerchantCon extends SpringmvcController {

	@Override
	protected String getContext() {
		return "merchant";
	}

	@Autowired
	MmMerberRepository merberRepository;

	@Autowired
	DdRepository ddRepository;

	@Autowired
	FileRepository fileRepository;

	@Autowired
	DispenseChannelRepository dispenseChannelRepository;

	@RequestMapping("memberList")
	public String list(HttpServletRequest request, ModelMap map) {
		// The page parameters built from the request become the query filter; the
		// whereFlag/whereStr pair limits the list to members whose server type is set.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("tenantCode", getTenantCode(request));
		param.put("whereFlag", true);
		param.put("whereStr", " MERBER_SERVER_TYPE is not null");
		param.put("order", true);

		// An empty phone is removed from the filter so that it does not match nothing; a non-empty
		// one is echoed back to the form.
		Object merberPhone = param.get("merberPhone");
		if (null != merberPhone && !"".equals(merberPhone)) {
			map.put("merberPhone", merberPhone);
		} else {
			param.remove("merberPhone");
		}

		SupQueryResult<MmMerberReDomain> supQueryResult = merberRepository.queryMerberRePage(param);

		// Fallback for when no member has that phone. The member user with the phone is looked up,
		// and the first match's merberCode replaces the phone filter. If phone 138… finds no
		// member but a user with merberCode M1, the query is rerun with merberCode=M1. If no user
		// is found, the same query is simply run again.
		if (ListUtil.isEmpty(supQueryResult.getList())) {

			if (null != merberPhone && !"".equals(merberPhone)) {// 查询手机号

				Map<String, Object> pmap = new HashMap<>();
				pmap.put("tenantCode", getTenantCode(request));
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

		// Dictionary entries for the server type field, which the template uses to show and pick
		// the type.
		List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");

		map.put("ddList", dd);

		return getFtlTempPath(request) + "memberList";

	}

	@RequestMapping("toUpdate")
	public String toUpdate(HttpServletRequest request, ModelMap map, Integer merberId) {
		MmMerberReDomain merberReDomain = merberRepository.getMerberReById(merberId);
		if (merberReDomain == null || !getTenantCode(request).equals(merberReDomain.getTenantCode())) {
			return getFtlTempPath(request) + "merberUpdate";
		}

		MmMbuserReDomain mbuser = merberRepository.getMbuserByMerber(merberReDomain.getMerberCode(), merberReDomain.getTenantCode());

		if (mbuser == null) {
			return getFtlTempPath(request) + "merberUpdate";
		}
		// A member without its own phone shows its user's phone instead.
		if (StringUtils.isEmpty(merberReDomain.getMerberPhone())) {

			merberReDomain.setMerberPhone(mbuser.getMbuserPhone());

		}

		map.put("mbuser", mbuser);

		map.put("merber", merberReDomain);

		List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");

		map.put("ddList", dd);

		return getFtlTempPath(request) + "merberUpdate";
	}

	@RequestMapping("toAdd")
	public String toAdd(HttpServletRequest request, ModelMap map) {

		List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");

		map.put("ddList", dd);

		return getFtlTempPath(request) + "merberAdd";
	}

	@ResponseBody
	@RequestMapping(value = "updateMerber.json", produces = "application/json")
	public HtmlJsonReBean update(@RequestParam(value = "file") MultipartFile[] file, HttpServletRequest request, MmMerberDomain merberDomain) {

		HtmlJsonReBean htmlJsonReBean = null;

		try {

			String tenantCode = getTenantCode(request);
			MmMerberDomain merber = merberRepository.getMerberById(merberDomain.getMerberId());
			if (merber == null || !tenantCode.equals(merber.getTenantCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
			}
			// Set before the copy so the tenant written back is the request's, not one sent in the
			// form.
			merberDomain.setTenantCode(tenantCode);
			BeanUtils.copyAllPropertysNotNull(merber, merberDomain);
			htmlJsonReBean = merberRepository.updateMerber(merber);

		} catch (Exception e) {

			e.printStackTrace();
			htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");

		}

		return htmlJsonReBean;
	}

	@RequestMapping("addMerber.json")
	@ResponseBody
	public HtmlJsonReBean sendOpenMerber(HttpServletRequest request, MerberBean merberBean) {
		String tenantCode = getTenantCode(request);
		String msg = checkMmMerber(tenantCode, merberBean);
		if (!StringUtil.isBlank(msg)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
		}
		merberBean.setTenantCode(tenantCode);
		// For serverType4, the role code is read from the SupDisUtil cache map under the given
		// keys, replacing any submitted role code.
		if (MmMerberServerTypeEnum.serverType4.getCode().equals(merberBean.getMerberServerType())) {
			// 服务类型4的商户使用配置的角色编码
			merberBean.setRoleCode(SupDisUtil.getMap("DdFalgSetting-key", "00000000-vshop-vshop_ts"));
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.sendOpenMerber");
		pmap.putParamToJson("mmMerberDomain", merberBean);
		// The member code returned by the remote service links the new channel to the member.
		String merberCode = (String) htmlIBaseService.senReObject(pmap, String.class);
		if (MmMerberServerTypeEnum.serverType4.getCode().equals(merberBean.getMerberServerType())) {
			DisChannelDomain disChannelDomain = new DisChannelDomain();
			disChannelDomain.setChannelCode(DisChannelEnum.TOTAL_STORE.getCode());
			disChannelDomain.setChannelName(merberBean.getMerberCompname() + DisChannelEnum.TOTAL_STORE.getDesc());
			disChannelDomain.setMemberCode(merberCode);
			disChannelDomain.setMemberName(merberBean.getMerberCompname());
			disChannelDomain.setChannelType(DisChannelType.Type_ZC.getCode());
			disChannelDomain.setTenantCode(getTenantCode(request));
			dispenseChannelRepository.saveDisChannel(disChannelDomain);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * Returns an empty string when valid; otherwise it joins every failed check. Phone, login name
	 * and email are each looked up with the same queryMbuser against the tenant's users. For
	 * example, a blank phone, a free login name and a taken email give "手机号为空!邮箱已存在!".
	 */
	private String checkMmMerber(String tenantCode, MerberBean merberBean) {
		String msg = "";
		if (merberBean == null) {
			return "参数为空";
		}
		String phone = merberBean.getMerberPhone();
		if (StringUtil.isBlank(phone)) {
			msg += "手机号为空!";
		} else {
			MmMbuser mbuser = merberRepository.queryMbuser(phone, tenantCode);
			if (mbuser != null) {
				msg += "手机号已存在!";
			}
		}
		String userName = merberBean.getUserName();
		if (StringUtil.isBlank(userName)) {
			msg += "登录名为空!";
		} else {
			MmMbuser mbuser = merberRepository.queryMbuser(userName, tenantCode);
			if (mbuser != null) {
				msg += "登录名已存在!";
			}
		}
		String email = merberBean.getMerberEmail();
		if (StringUtil.isBlank(email)) {
			msg += "邮箱为空!";
		} else {
			MmMbuser mbuser = merberRepository.queryMbuser(email, tenantCode);
			if (mbuser != null) {
				msg += "邮箱已存在!";
			}
		}
		return msg;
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

		MmMerberDomain merber = merberRepository.getMerberById(merberId);
		if (merber == null || !getTenantCode(request).equals(merber.getTenantCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
		}

		// olddata is the state expected before the change: 0 expects -1 and -1 expects 0, which
		// toggles between the two. Any other dataState leaves it null.
		Integer olddata = null;

		if (dataState == 0) {
			olddata = -1;
		}

		if (dataState == -1) {
			olddata = 0;
		}

		return merberRepository.updateMerberState(merberId, dataState, olddata);

	}

}
