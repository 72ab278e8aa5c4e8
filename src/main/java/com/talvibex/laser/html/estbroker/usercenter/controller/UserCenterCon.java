/*
 * Serves a broker's personal centre: HTML pages rendered from templates under getFtlTempPath plus
 * JSON endpoints that answer with HtmlJsonReBean, all acting on the logged-in user read from
 * getUserSession. Reads and writes go through repositories for the member user (mbuser), the
 * member (merber), the member extension and invite relations. After a write that changes identity
 * or display fields, the matching keys of the login session are rewritten through
 * osLoginRepository by ticket token, so later requests see the new values without a fresh login.
 * Changing the phone number takes three calls in order: a cached one-time token, a token check,
 * then a verification-code check with the update. Profile editing stores uploaded images into the
 * bean first, then writes the extension, user and member records, each only for fields that are
 * filled. Region trees and dictionary lists come from the distributed cache through SupDisUtil.
 */
package com.talvibex.laser.html.estbroker.usercenter.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estbroker.EstBrokerConstants;
import com.talvibex.laser.html.estbroker.usercenter.bean.UserCenterBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.domain.MmInviteRelationDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmInviteRelationRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/web/estbroker/usercenter")
@Layout(frameName = "h5application")
public class UserCenterCon extends SpringmvcController {

	/**
	 * Prefix for logger tags; callers append the endpoint name, e.g. ".page.json" gives
	 * "estbroker.usercenter.con.page.json".
	 */
	private static String CODE = "estbroker.usercenter.con";

	@Resource
	private FileRepository fileRepository;

	@Resource
	private MmMerberRepository mmMerberRepository;

	@Resource
	private MmMberextendRepository mmMberextendRepository;

	/**
	 * Member-user store used by almost every endpoint; looked up by user code, by phone or by
	 * member code, always within a tenant.
	 */
	@Resource
	private MmUserRepository mbUserRepository;

	@Resource
	private DdRepository ddRepository;

	@Resource
	private PtProjectRepository ptProjectRepository;

	/**
	 * Verification-code checker; check returns a map whose Boolean "flag" entry says whether the
	 * code matched.
	 */
	@Resource
	private RdrandomRepository rdrandomRepository;

	/**
	 * Rewrites single keys of the stored login session, addressed by the session's ticket token.
	 */
	@Resource
	private OsLoginRepository osLoginRepository;

	/**
	 * Stores and pages invite relations, where the inviter is recorded by member code.
	 */
	@Resource
	private MmInviteRelationRepository mmInviteRelationRepository;

	@Override
	protected String getContext() {
		return "usercenter";
	}

	@RequestMapping(value = "page.json")
	@ResponseBody
	public HtmlJsonReBean page(HttpServletRequest request, String userCode) {
		// The userCode parameter is honoured only when it equals the session's own code; empty or
		// foreign values are replaced, e.g. userCode "B" with session user "A" reads A's record.
		String sessionUserCode = getUserSession(request).getUserCode();
		if (StringUtils.isEmpty(userCode) || !userCode.equals(sessionUserCode)) {
			userCode = sessionUserCode;
		}
		String tenantCode = getTenantCode(request);

		MmMbuser mmMbuser = mbUserRepository.getMmMbuser(userCode, tenantCode);
		if (mmMbuser != null) {
			// Success returns only the four display fields built by logicPage, never the whole
			// record.
			Map<String, Object> map = logicPage(mmMbuser);
			return new HtmlJsonReBean(map);
		} else {
			logger.error(CODE + ".page.json", "获取个人信息失败" + userCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取个人信息失败");
		}
	}

	@RequestMapping(value = "page_h5")
	public String indexH5(HttpServletRequest request, ModelMap modelMap, Integer type) {
		// Type 1 selects the edit template; null or any other value shows the read-only personal
		// page.
		String ftl = "personal";
		if (type != null && type.intValue() == 1) {
			ftl = "personal_revise";
		}
		String userCode = getUserSession(request).getUserCode();
		String tenantCode = getTenantCode();

		MmMbuser mmMbuser = mbUserRepository.getMmMbuser(userCode, tenantCode);
		Map<String,Object> map = new HashMap<>();
		// When the record is missing, userInfo is still put as an empty map so the template always
		// finds the attribute, and errorCode marks the failure.
		if (mmMbuser == null) {
			logger.error(CODE + ".page_h5", "获取个人信息失败" + userCode);
			modelMap.put("errorCode", HtmlJsonReBean.ERRORCODE);
		} else{
			map = logicPage(mmMbuser);
		}
		modelMap.put("userInfo",map);
		return getFtlTempPath(request) + ftl;
	}

	@RequestMapping("redirect_perfectinfo_h5")
	public String perfectinfo(HttpServletRequest request, String nextRedirect, ModelMap modelMap) {
		// Defaulted to "" so the template never receives null.
		if (StringUtils.isEmpty(nextRedirect))
			nextRedirect = "";
		modelMap.put("nextRedirect", nextRedirect);
		return getFtlTempPath(request) + "perfect_info";
	}

	/**
	 * Builds the small display map for page.json and page_h5; ownMoney is the constant 0.0 rather
	 * than a stored balance.
	 */
	private Map<String, Object> logicPage(MmMbuser mmMbuser) {
		String userImgUrl = mmMbuser.getMbuserImgurl();
		String userRelname = mmMbuser.getMbuserRelname();
		String userPhone = mmMbuser.getMbuserPhone();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userImgUrl", userImgUrl);
		map.put("userRelname", userRelname);
		map.put("userPhone", userPhone);
		map.put("ownMoney", 0.0);

		return map;
	}

	@RequestMapping(value = "updateUserRelname.json")
	@ResponseBody
	public HtmlJsonReBean updateUserRelname(HttpServletRequest request, String userRelname) {
		// Rejects an empty name and a name equal to the one already in the session, so only a real
		// change reaches the database.
		if (StringUtils.isEmpty(userRelname))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入用户名");
		UserSession user = getUserSession(request);
		if (user.getUserRelname().equals(userRelname)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入新的姓名");
		}
		MmMbuser mmMbuser = mbUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
		// The database record is updated first and the session second, so the header name changes
		// on the next request.
		mmMbuser.setMbuserRelname(userRelname);
		mbUserRepository.updateMbuser(mmMbuser);
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname", userRelname);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "redirect_personal_revise_phone")
	public String redirect_personal_revise_phone(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = getUserSession(request);
		String userPhone = user.getUserPhone();
		modelMap.put("userPhone", userPhone);
		// Step one of the phone change: a random token of length argument 6 is cached under phone
		// plus token with the phone as value and expiry argument 60; e.g. phone "13800000000" and
		// token "123456" give key "13800000000123456".
		String generateRandom = RandomUtils.generateRandom(6, 0);
		SupDisUtil.set(userPhone + generateRandom, userPhone, 60);
		modelMap.put("generateRandom", generateRandom);
		return getFtlTempPath(request) + "personal_revise_phone";
	}

	@RequestMapping(value = "redirect_personal_revise_phone2")
	public String redirect_personal_revise_phone2(HttpServletRequest request, HttpServletResponse response,
			ModelMap modelMap, String generateRandom) {
		UserSession user = getUserSession(request);
		String userPhone = user.getUserPhone();
		// Step two opens only when a token is sent and the cache still maps phone plus token to
		// the session's phone; a missing, wrong or expired token falls through to the redirect.
		if (StringUtils.isNotBlank(generateRandom)) {
			String cacheUserPhone = (String) SupDisUtil.get(userPhone + generateRandom);
			if (userPhone.equals(cacheUserPhone)) {
				modelMap.put("userPhone", userPhone);
				return getFtlTempPath(request) + "personal_revise_phone02";
			}
		}
		// 重新跳回redirect_personal_revise_phone
		try {
			// Builds an absolute URL from the request's service address and context path back to
			// step one, which issues a fresh token.
			response.sendRedirect(getRequestservice(request) + request.getContextPath()
					+ "/web/estbroker/usercenter/redirect_personal_revise_phone");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null tells Spring MVC no view is needed because the redirect was already sent.
		return null;
	}

	@RequestMapping(value = "updateUserPhone.json")
	@ResponseBody
	public HtmlJsonReBean updateUserPhone(HttpServletRequest request, String userPhone, String businessType,
			String verCode) {
		if (StringUtils.isEmpty(userPhone))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入新手机号");
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();

		// A phone owned by any user in the tenant is refused before the verification code is
		// checked.
		MmMbuser mbuserByPhone = mbUserRepository.getMbuserByPhone(userPhone, tenantCode);
		if (mbuserByPhone != null)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号已被用户注册，请重新输入");

		if (user.getUserPhone().equals(userPhone)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入新手机号");
		}

		// The code is checked against the new phone number, so the SMS must have been sent to the
		// new number.
		Map<String, Object> check = rdrandomRepository.check(businessType, userPhone, user.getTenantCode(),
				verCode);
		if (!((Boolean) check.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确!");
		}

		// Parameter map for the user update; it carries both old and new phone plus the needSFFlow
		// flag passed through as "1".
		Map<String, Object> map = new HashMap<>();
		map.put("newUserPhone", userPhone);
		map.put("oldUserPhone", user.getUserPhone());
		map.put("userCode", user.getUserCode());
		map.put("tenantCode", tenantCode);
		map.put("needSFFlow", "1");
		// Member code taken from the session before the update so the member record can be found
		// afterwards.
		String merberCode = user.getUserPcode();

		Map<String, Object> updateReturnMap = mbUserRepository.updateMbuserPhoneByUserCode(map);
		// successFlag is turned into text and parsed, so both Boolean true and the string "true"
		// count; a null map or missing key leads to the failure reply.
		if (updateReturnMap != null && updateReturnMap.containsKey("successFlag")
				&& Boolean.valueOf(String.valueOf(updateReturnMap.get("successFlag")))) {
			// The same map is cleared and reused as the member lookup key.
			map.clear();
			map.put("merberCode", merberCode);
			map.put("tenantCode", tenantCode);
			MmMerberDomain merber = mmMerberRepository.getMerberByCode(map);
			// The member keeps phone and external code in step with the new login phone.
			merber.setMerberPhone(userPhone);
			merber.setMerberExcode(userPhone);
			mmMerberRepository.updateMerber(merber);
			// The session's phone and login name both become the new number; the result of the
			// last session update is the reply.
			osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", userPhone);
			return osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userName", userPhone);
		} else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败，请退出后重试");
		}

	}

	@RequestMapping(value = "getInviteCode")
	public String getInviteCode(HttpServletRequest request, ModelMap modelMap) {

		UserSession user = getUserSession(request);
		String userPcode = user.getUserPcode();
		String tenantCode = user.getTenantCode();
		// Looks the member up by the session's member code; without a member the page shows an
		// empty invite code.
		MmMerber merber = mbUserRepository.getMerberByCode(userPcode, tenantCode);
		String inviteCode = "";
		if (merber != null)
			inviteCode = merber.getInviteCode();

		modelMap.addAttribute("inviteCode", inviteCode);
		return getFtlTempPath(request) + "personal_invite";
	}

	@RequestMapping(value = "input_myInviteList")
	public String input_myInviteList(HttpServletRequest request, ModelMap modelMap) {

		SupQueryResult<Map<String, Object>> wrapperInviteds = wrapperInviteds(request);

		// Attributes are added only when the list is non-empty, so the template sees them absent
		// otherwise; personCount counts the rows in the returned list.
		if (wrapperInviteds != null && ListUtil.isNotEmpty(wrapperInviteds.getList())) {
			modelMap.addAttribute("personCount", wrapperInviteds.getList().size());
			modelMap.addAttribute("invitedResult", wrapperInviteds);
		}

		return getFtlTempPath(request) + "personal_record";
	}

	@RequestMapping(value = "myInviteList.json")
	@ResponseBody
	public HtmlJsonReBean myInviteList(HttpServletRequest request, ModelMap modelMap) {

		// Returns the query result as is, including null when the repository gives none.
		SupQueryResult<Map<String, Object>> wrapperInviteds = wrapperInviteds(request);
		return new HtmlJsonReBean(wrapperInviteds);
	}

	@RequestMapping(value = "inviter_search")
	public String inviter_search(HttpServletRequest request, ModelMap modelMap) {
		Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
		// A search runs only when the request carries queryLable; otherwise only the blank form is
		// shown.
		if (map.containsKey("queryLable")) {

			SupQueryResult<Map<String, Object>> wrapperInviteds = wrapperInviteds(request);
			List<Map<String, Object>> list = null;
			if (wrapperInviteds != null && ListUtil.isNotEmpty(wrapperInviteds.getList())) {
				list = wrapperInviteds.getList();
			}
			// inviteds is null when the search finds nothing.
			modelMap.addAttribute("inviteds", list);
		}

		// All request parameters are echoed back so the form can be refilled.
		modelMap.addAttribute("paramMap", map);
		return getFtlTempPath(request) + "inviter_search";
	}

	private SupQueryResult<Map<String, Object>> wrapperInviteds(HttpServletRequest request) {
		// Lists people invited by the session user: paging comes from the request and inviteCode
		// is the user's member code, the same code saved as inviter in perfectinfo.json.
		UserSession user = getUserSession(request);
		String userPcode = user.getUserPcode();

		Map<String, Object> map = HtmlUtil.buildPageMap(request);
		map.put("order", true);
		map.put("tenantCode", user.getTenantCode());
		map.put("inviteCode", userPcode);

		SupQueryResult<Map<String, Object>> queryInvinteds = mmInviteRelationRepository.queryInvinteds(map);

		return queryInvinteds;
	}

	@RequestMapping(value = "checkInviteCode.json")
	@ResponseBody
	public HtmlJsonReBean checkInviteCode(HttpServletRequest request, String inviteCode) {
		// Blank codes are refused before any lookup.
		if (StringUtils.isBlank(inviteCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邀请码为空");
		}
		UserSession user = getUserSession(request);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("inviteCode", inviteCode);
		map.put("tenatnCode", user.getTenantCode());
		// Same lookup keys as the invite step of perfectinfo.json, so a code accepted here is also
		// found there.
		MmMerberDomain merber = mmMerberRepository.getByInviteCode(map);
		if (merber != null) {
			// Existence check only; the body carries true and no member data.
			return new HtmlJsonReBean(true);
		} else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该邀请码不存在，请重新输入");
		}
	}

	@RequestMapping(value = "perfectinfo.json")
	@ResponseBody
	public HtmlJsonReBean perfectinfo(HttpServletRequest request, String userPhone, String userRelname,
			String businessType, String verCode, String inviteCode) {
		UserSession user = getUserSession(request);
		// Phone, real name and verification code are required; businessType and inviteCode may be
		// empty.
		if (StringUtils.isEmpty(userPhone) || StringUtils.isEmpty(userRelname) || StringUtils.isEmpty(verCode))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交信息为空");

		// Checks the code with the tenant from getTenantCode(), while the lookups below use the
		// session's tenant.
		Map<String, Object> result_code = rdrandomRepository.check(businessType, userPhone, getTenantCode(),
				verCode);
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
		}

		// Role for newly completed users comes from the cached setting field tenant plus
		// "-roleCode-mmRoleCode-0", e.g. tenant "T1" gives "T1-roleCode-mmRoleCode-0"; "BK00001"
		// is used when the setting is blank.
		String roleCode = (String) SupDisUtil.getDisCache().getMap("DdFalgSetting-key",
				getTenantCode() + "-roleCode-mmRoleCode-0");
		if (StringUtils.isBlank(roleCode)) {
			roleCode = "BK00001";
		}
		// The branch depends on whether the phone already belongs to a user in the tenant.
		MmMbuser phoneUser = mbUserRepository.getMbuserByPhone(userPhone, user.getTenantCode());
		HtmlJsonReBean result = null;
		boolean saveInviteFlag = false;

		// No owner: the current session user's own record, keyed by its user code, takes the phone
		// as login name and the real name as nickname as well.
		if (phoneUser == null) {
			MmMbuserDomain mmMbuser = new MmMbuserDomain();
			mmMbuser.setMbuserCode(user.getUserCode());
			mmMbuser.setTenantCode(user.getTenantCode());
			mmMbuser.setMbuserName(userPhone);
			mmMbuser.setMbuserPhone(userPhone);
			mmMbuser.setMbuserRelname(userRelname);
			mmMbuser.setMbuserNickname(userRelname);
			// Initial password is the salted MD5 of the phone's last six characters, e.g.
			// "13812345678" gives "345678"; Math.max keeps a phone shorter than six, e.g. "12345",
			// whole.
			mmMbuser.setMbuserPwsswd(MD5Util.saltMD5(userPhone.substring(Math.max(userPhone.length() - 6, 0), userPhone.length())));
			mmMbuser.setRoleCode(roleCode);

			Boolean success = mbUserRepository.updateMbuser(mmMbuser);
			// Marks that the invite relation should name the session user's member code.
			saveInviteFlag = true;
			if (success) {
				// Session role, phone and name follow the database so the completed profile takes
				// effect at once.
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "roleCode", roleCode);
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", userPhone);
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname", userRelname);
			} else {
				logger.error("UserCenterCon.perfectinfo.json", "userPhone=" + userPhone);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错了，请联系管理员");
			}

		} else {
			// Phone owned by an account with no openid: the current login is merged into that
			// account.
			if (StringUtils.isBlank(phoneUser.getMbuserOpenid())) {
				// Without an openid on the session there is nothing to bind, so the request fails
				// with code "error" and dataObj false.
				if (StringUtils.isBlank(user.getOpenId())) {
					result = new HtmlJsonReBean("error", "账户异常");
					result.setDataObj(false);
					return result;
				}
				// The phone account takes over the session's openid and the newly entered names;
				// an empty external code falls back to the account's own user code.
				phoneUser.setMbuserOpenid(user.getOpenId());
				phoneUser.setMbuserRelname(userRelname);
				phoneUser.setMbuserNickname(userRelname);
				if (StringUtils.isBlank(phoneUser.getMbuserExcode())) {
					phoneUser.setMbuserExcode(phoneUser.getMbuserCode());
				}
				// 合并用户，更新
				result = mbUserRepository.updateMbuser(phoneUser);
				if (!result.isSuccess()) {
					logger.error("UserCenterCon.perfectinfo.json", "userPhone=" + userPhone);
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错了，请联系管理员");
				}
				// The current login's record is removed only after the phone account was saved, so
				// a failed save leaves both accounts untouched.
				result = mbUserRepository.delMmuser(user.getUserId());
				if (!result.isSuccess()) {
					logger.error("UserCenterCon.perfectinfo.json", "userPhone=" + userPhone);
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错了，请联系管理员");
				}
				// Points the session at the phone account so the user stays logged in as the
				// merged identity.
				mergeUserReloadSession(user, phoneUser);
			} else if (StringUtils.isNotBlank(phoneUser.getMbuserOpenid())
					&& !phoneUser.getMbuserOpenid().equals(user.getOpenId())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号已注册，请更换手机号");
			}
		}

		/**
		 * 保存邀请好友
		 */
		if (StringUtils.isNotBlank(inviteCode)) {
			Map<String, Object> map = new HashMap<>();
			map.put("inviteCode", inviteCode);
			map.put("tenatnCode", user.getTenantCode());
			MmMerberDomain merber = mmMerberRepository.getByInviteCode(map);
			if (merber != null) {

				String merberCode = merber.getMerberCode();
				String userPcode = user.getUserPcode();
				MmInviteRelationDomain mmInviteRelationDomain = new MmInviteRelationDomain();
				mmInviteRelationDomain.setInviterCode(merberCode);
				// The invited side is the session user's member code after the new-user branch,
				// otherwise the member code of the phone account.
				if (saveInviteFlag)
					mmInviteRelationDomain.setInvitedCode(userPcode);
				else
					mmInviteRelationDomain.setInvitedCode(phoneUser.getMerberCode());

				mmInviteRelationDomain.setTenantCode(user.getTenantCode());
				// The invited openid is recorded only when the session has one.
				if (user.getOpenId() != null)
					mmInviteRelationDomain.setInvitedOpenId(user.getOpenId());
				HtmlJsonReBean saveInviteRelation = mmInviteRelationRepository
						.saveInviteRelation(mmInviteRelationDomain);
				// A failed relation save is only logged; the profile completion already took
				// effect and the reply stays success.
				if (!saveInviteRelation.isSuccess()) {
					logger.error(CODE + "UserCenterCon.perfectinfo.json",
							"邀请好友异常，邀请人：" + merberCode + ",被邀请人：" + userPcode);
				}

			}

		}

		return new HtmlJsonReBean();

	}

	/**
	 * 合并手机号注册的账号
	 * 
	 * @param user
	 * @param phoneUser
	 */
	private void mergeUserReloadSession(UserSession user, MmMbuser phoneUser) {
		// Rewrites six session keys always and userRelname only when the account has a non-blank
		// one, all under the old ticket token; getMbuserId must be non-null for the toString call.
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "roleCode", phoneUser.getRoleCode());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", phoneUser.getMbuserPhone());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPcode", phoneUser.getMerberCode());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userId",
				phoneUser.getMbuserId().toString());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userCode", phoneUser.getMbuserCode());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userName", phoneUser.getMbuserName());
		if (StringUtils.isNotBlank(phoneUser.getMbuserRelname()))
			osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname",
					phoneUser.getMbuserRelname());
	}

	@RequestMapping(value = "detail.json")
	@ResponseBody
	public HtmlJsonReBean detail(HttpServletRequest request, String userCode) {
		UserSession sessionUser = getUserSession(request);
		// Only the session user's own code is served; a null session or any other code gets the
		// error reply.
		if (sessionUser == null || !sessionUser.getUserCode().equals(userCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取个人信息失败");
		}
		String tenantCode = getTenantCode(request);

		UserCenterBean userCenterBean = new UserCenterBean();

		// The bean is filled only when user, member and at least one extension row all exist,
		// using the first extension row.
		MmMbuser mmMbuser = mbUserRepository.getMmMbuser(userCode, tenantCode);
		if (mmMbuser != null) {
			String merberCode = mmMbuser.getMerberCode();
			Map<String, Object> param = new HashMap<>();
			param.put("merberCode", merberCode);
			param.put("tenantCode", tenantCode);
			MmMerberDomain merber = mmMerberRepository.getMerberByCode(param);
			if (merber != null) {
				List<MmMberextendReDomain> mberextends = mmMberextendRepository.queryMberextendList(param);
				if (ListUtil.isNotEmpty(mberextends) && mberextends.size() > 0) {
					MmMberextendReDomain mberextend = mberextends.get(0);
					if (mberextend != null) {
						userCenterBean.setAreaCode(mberextend.getAreaCode());
						userCenterBean.setAreaName(mberextend.getAreaName());
						Integer education = mberextend.getEducation();
						userCenterBean.setEducation(education);
						// Education text comes from the cached dictionary field
						// "MmMberextend-education-" plus the value, e.g. 3 gives
						// "MmMberextend-education-3".
						userCenterBean.setEducationDesc(
								SupDisUtil.getMap("EcoreDd-list", "MmMberextend-education-" + education));
						userCenterBean.setEmploymentTime(mberextend.getEmploymentTime());
						userCenterBean.setExtendAddr(mberextend.getMbextendAddr());
						userCenterBean.setExtendArea(mberextend.getMbextendArea());
						userCenterBean.setExtendBirthDate(mberextend.getMbextendBirthDate());
						userCenterBean.setExtendCity(mberextend.getMbextendCity());
						userCenterBean.setExtendProvince(mberextend.getMbextendProvince());
						userCenterBean.setExtendSex(mberextend.getMbextendSex());
						// Stored timestamps are formatted through DateUtil.parseDateTime before
						// being sent.
						userCenterBean.setGmtCreate(DateUtil.parseDateTime(mmMbuser.getGmtCreate()));
						userCenterBean.setGmtModified(DateUtil.parseDateTime(mmMbuser.getGmtModified()));
						userCenterBean.setGmtValid(DateUtil.parseDateTime(mmMbuser.getGmtValid()));
						userCenterBean.setInductionTime(mberextend.getInductionTime());

						userCenterBean.setMerberCertNo(merber.getMerberCertNo());
						userCenterBean.setMerberCertUrl(merber.getMerberCertUrl());
						userCenterBean.setMerberCert1Url(merber.getMerberCert1Url());
						userCenterBean.setMerberCode(merberCode);
						userCenterBean.setPartnerCode(merber.getPartnerCode());
						userCenterBean.setUserCode(userCode);
						userCenterBean.setRoleCode(mmMbuser.getRoleCode());
						userCenterBean.setUserEmial(mmMbuser.getMbuseremial());
						userCenterBean.setUserImgurl(mmMbuser.getMbuserImgurl());
						userCenterBean.setUserName(mmMbuser.getMbuserName());
						userCenterBean.setUserNickname(mmMbuser.getMbuserNickname());
						userCenterBean.setUserPhone(mmMbuser.getMbuserPhone());
						userCenterBean.setUserQq(mmMbuser.getMbuserQq());
						userCenterBean.setUserRelname(mmMbuser.getMbuserRelname());
						userCenterBean.setUserTel(mmMbuser.getMbuserTel());
						userCenterBean.setUserType(mmMbuser.getMbuserType());
					}

				}
			}
		}
		// An empty member code means the nested chain above did not complete, so it doubles as the
		// "nothing found" test.
		if (StringUtils.isEmpty(userCenterBean.getMerberCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取个人信息失败");
		}

		return new HtmlJsonReBean(userCenterBean);
	}

	/**
	 * Returns 0 when files were handled or none were posted in a multipart request, 1 when the
	 * request is not multipart, and 2 when any file exceeds flexSize megabytes; saved URLs are
	 * written into the bean.
	 */
	private Integer fileHandle(HttpServletRequest request, UserCenterBean userCenterBean, Integer flexSize) {
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);// 判断
																			// 是否有文件
		Integer returnInfo = 0;
		if (isMultipart) {
			List<String> urls = new ArrayList<>();
			Integer imgBiType = userCenterBean.getImgBiType();
			// The cast relies on a multipart resolver having wrapped the request, which the
			// isMultipart test above precedes.
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
			Map<String, MultipartFile> multipartFileMap = multipartRequest.getFileMap();
			for (MultipartFile file : multipartFileMap.values()) {
				// 单位是字节; 有文件超限时一个都不保存
				if (file != null && file.getSize() > flexSize * 1024L * 1024) {
					return 2;
				}
			}
			for (Map.Entry<String, MultipartFile> entryFile : multipartFileMap.entrySet()) {
				MultipartFile file = entryFile.getValue();
				String advertiseUrl = "";
				if (file != null) {
					// A failed save adds "" to urls, so it still counts toward imgNum and keeps
					// its position.
					advertiseUrl = saveFile(file, getTenantCode());
					urls.add(advertiseUrl);
				}
			}
			int imgNum = urls.size();
			if (imgBiType != null && imgNum > 0) {
				// For certificates the first URL is the front image and the second the back; with
				// more than two files neither field is set.
				if (imgBiType == EstBrokerConstants.ImgBiType.CERT.getType()) {// 证件
					if (imgNum == 1) {
						userCenterBean.setMerberCertUrl(urls.get(0));// 身份证正面
					} else if (imgNum == 2) {
						userCenterBean.setMerberCertUrl(urls.get(0));// 身份证正面
						userCenterBean.setMerberCert1Url(urls.get(1));// 身份证反面
					} ;
				} else if (imgBiType == EstBrokerConstants.ImgBiType.ICON.getType()) {// 用户头像
					// For an avatar only the first saved URL is used.
					userCenterBean.setUserImgurl(urls.get(0));
				}
				;
			}
			;
		} else {
			// A plain form post is not an error; update.json goes on with the text fields.
			returnInfo = 1;
		}
		return returnInfo;
	}

	@RequestMapping(value = "update.json")
	@ResponseBody
	public HtmlJsonReBean update(HttpServletRequest request, UserCenterBean userCenterBean) {

		if (getUserSession(request) == null)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户信息");

		// Upload limit in megabytes, passed to fileHandle and shown in the error text.
		Integer flexSize = 2;// 2M
		Integer flag = fileHandle(request, userCenterBean, flexSize);
		// Only result 2 stops the update; results 0 and 1 continue.
		if (flag == 2)
			return new HtmlJsonReBean("error", "上传文件不能大于" + flexSize + "M");

		/**
		 * 1、参数判断
		 */
		if (StringUtils.isEmpty(userCenterBean.getUserCode()) && StringUtils.isEmpty(userCenterBean.getMerberCode()))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户编号");
		UserSession user = getUserSession(request);
		// The tenant comes from the session, or from the "laser" configuration entry tenantCode
		// when there is no session.
		String tenantCode = "";
		if (user == null) {
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		} else {
			tenantCode = user.getTenantCode();
		}
		/**
		 * 2、查询用户信息
		 */
		MmMbuser mmMbuser = getMbuserByUserCodeOrMerberCode(userCenterBean.getUserCode(), tenantCode,
				userCenterBean.getMerberCode());
		// A record found for another user is refused, so the bean's codes cannot redirect the edit
		// to someone else.
		if (mmMbuser != null && !user.getUserCode().equals(mmMbuser.getMbuserCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户信息");
		}
		if (mmMbuser != null) {
			String merberCode = mmMbuser.getMerberCode();
			String userCode = mmMbuser.getMbuserCode();
			merberCode = mmMbuser.getMerberCode();

			MmMerberDomain mmMerber = getMerberByCode(merberCode, tenantCode);
			String mberextendCode = "";
			Map<String, Object> map = new HashMap<>();
			map.put("merberCode", merberCode);
			map.put("tenantCode", tenantCode);
			// The first extension row supplies the code to update; without rows the code stays "".
			List<MmMberextendReDomain> mberextends = mmMberextendRepository.queryMberextendList(map);

			if (ListUtil.isNotEmpty(mberextends) && mberextends.size() > 0) {
				MmMberextendReDomain mberextend = mberextends.get(0);
				mberextendCode = mberextend.getMbextendCode();
			}

			if (mmMerber != null) {
				// The stored member type is copied into the bean so updateMerber writes the same
				// type back.
				userCenterBean.setMerberType(mmMerber.getMerberType());
				/**
				 * 3、更改扩展信息
				 */
				updateMberextends(userCenterBean, mberextendCode, tenantCode);

				/**
				 * 4、更改用户信息
				 */
				updateMbUser(userCenterBean, userCode, tenantCode);

				/**
				 * 5、更改用户资料
				 */
				updateMerber(userCenterBean, merberCode, tenantCode);

				return new HtmlJsonReBean();
			} else{
				logger.error(CODE + "update.json", "未获取到用户会员信息:merberCode" + merberCode);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户会员信息");
			}
		} else{
			logger.error(CODE + "update.json", "未获取到用户会员信息");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户信息");
		}
	}

	/**
	 * userCode takes precedence; only when it is empty is the first row of a member-code page
	 * query used.
	 */
	private MmMbuser getMbuserByUserCodeOrMerberCode(String userCode, String tenantCode, String merberCode) {
		MmMbuser mmMbuser = null;
		if (!StringUtils.isEmpty(userCode)) {
			mmMbuser = mbUserRepository.getMmMbuser(userCode, tenantCode);
		} else if (!StringUtils.isEmpty(merberCode)) {
			Map<String, Object> map = new HashMap<>();
			map.put("merberCode", merberCode);
			map.put("tenantCode", tenantCode);
			SupQueryResult<MmMbuser> result = mbUserRepository.queryMbuserPage(map);
			if (result != null && ListUtil.isNotEmpty(result.getList())) {
				mmMbuser = result.getList().get(0);
			}
		}
		return mmMbuser;
	}

	private MmMerberDomain getMerberByCode(String merberCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		return mmMerberRepository.getMerberByCode(map);
	}

	/**
	 * Partial update: a fresh domain object gets only the non-blank email, real name and image
	 * URL; with none of them nothing is written and false is returned, otherwise the repository's
	 * result.
	 */
	private Boolean updateMbUser(UserCenterBean userCenterBean, String userCode, String tenantCode) {
		String userEmail = userCenterBean.getUserEmial();
		String userRelname = userCenterBean.getUserRelname();
		String userImgUrl = userCenterBean.getUserImgurl();
		MmMbuserReDomain mbuser = new MmMbuserReDomain();

		Boolean updateFalg = false;

		if (StringUtils.isNotBlank(userEmail)) {
			mbuser.setMbuseremial(userEmail);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(userRelname)) {
			mbuser.setMbuserRelname(userRelname);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(userImgUrl)) {
			mbuser.setMbuserImgurl(userImgUrl);
			updateFalg = true;
		}
		if (updateFalg) {
			mbuser.setMbuserCode(userCode);
			mbuser.setTenantCode(tenantCode);
			updateFalg = mbUserRepository.updateMbuser(mbuser);
		}
		return updateFalg;
	}

	/**
	 * Same partial-update pattern over ten extension fields; text fields need a non-blank value,
	 * while education, employmentTime and inductionTime only need to be non-null, so an empty time
	 * string is still written.
	 */
	private boolean updateMberextends(UserCenterBean userCenterBean, String mbextendCode, String tenantCode) {
		MmMberextendDomain mberextend = new MmMberextendDomain();
		String areaCode = userCenterBean.getAreaCode();
		String areaName = userCenterBean.getAreaName();
		String sex = userCenterBean.getExtendSex();
		String birthDate = userCenterBean.getExtendBirthDate();
		String province = userCenterBean.getExtendProvince();
		String city = userCenterBean.getExtendCity();
		String area = userCenterBean.getExtendArea();
		Integer education = userCenterBean.getEducation();
		String employmentTime = userCenterBean.getEmploymentTime();
		String inductionTime = userCenterBean.getInductionTime();
		Boolean updateFalg = false;

		if (StringUtils.isNotBlank(areaCode)) {
			mberextend.setAreaCode(areaCode);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(areaName)) {
			mberextend.setAreaName(areaName);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(sex)) {
			mberextend.setMbextendSex(sex);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(birthDate)) {
			mberextend.setMbextendBirthDate(birthDate);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(province)) {
			mberextend.setMbextendProvince(province);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(city)) {
			mberextend.setMbextendCity(city);
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(area)) {
			mberextend.setMbextendArea(area);
			updateFalg = true;
		}
		if (education != null) {
			mberextend.setEducation(education);
			updateFalg = true;
		}
		if (employmentTime != null) {
			mberextend.setEmploymentTime(employmentTime);
			updateFalg = true;
		}
		if (inductionTime != null) {
			mberextend.setInductionTime(inductionTime);
			updateFalg = true;
		}

		if (updateFalg) {
			mberextend.setMbextendCode(mbextendCode);
			mberextend.setTenantCode(tenantCode);
			updateFalg = mmMberextendRepository.updateMberextend(mberextend);
		}

		return updateFalg;
	}

	/**
	 * Writes certificate number and the two certificate image URLs when any is non-blank; member
	 * type is attached only when a write happens.
	 */
	private Boolean updateMerber(UserCenterBean userCenterBean, String merberCode, String tenantCode) {
		MmMerberReDomain merberDomain = new MmMerberReDomain();
		String merberCertNo = userCenterBean.getMerberCertNo();
		String merberCertUrl = userCenterBean.getMerberCertUrl();
		String merberCert1Url = userCenterBean.getMerberCert1Url();
		Integer merberType = userCenterBean.getMerberType();

		Boolean updateFalg = false;

		if (StringUtils.isNotBlank(merberCertNo)) {
			merberDomain.setMerberCertNo(merberCertNo);;
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(merberCertUrl)) {
			merberDomain.setMerberCertUrl(merberCertUrl);;
			updateFalg = true;
		}
		if (StringUtils.isNotBlank(merberCert1Url)) {
			merberDomain.setMerberCert1Url(merberCert1Url);;
			updateFalg = true;
		}

		if (updateFalg) {
			merberDomain.setMerberCode(merberCode);
			merberDomain.setTenantCode(tenantCode);
			merberDomain.setMerberType(merberType);
			updateFalg = mmMerberRepository.updateMerber(merberDomain);
		}
		return updateFalg;
	}

	private String saveFile(MultipartFile file, String tenantCode) {
		if (file != null) {
			FileDomain fileDomain = null;
			fileDomain = fileRepository.saveFile(file, tenantCode, "FILE_01");
			if (fileDomain != null) {
				// The URL is base URL, slash, file code, dot, file type, e.g. "files", "abc",
				// "jpg" give "files/abc.jpg"; "" when the repository returns null.
				return fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype();
			}
		}
		return "";
	}

	@RequestMapping(value = "queryNativePlace.json")
	@ResponseBody
	public HtmlJsonReBean queryNativePlace(HttpServletRequest request, Integer type) {
		// Missing type defaults to 1; values other than 1 and 2 pass through and yield an empty
		// list.
		if (type == null) {
			return new HtmlJsonReBean(getSsq(1));
		} else{
			return new HtmlJsonReBean(getSsq(type));
		}
	}

	// 省市区
	private List<Map<String, Object>> getSsq(int type) {

		/**
		 * type=1 省市，type=2 省市区
		 */
		List<Map<String, Object>> retMaps = new ArrayList<>();

		String provinceCache_key = "provinceCache_key";
		String areaCache_key = "areaCache_key";
		String provinceCode = "provinceCode";
		String provinceName = "provinceName";

		String cityCode = "cityCode";
		String cityName = "cityName";

		String areaCode = "areaCode";
		String areaName = "areaName";

		// Provinces come from a cached JSON list; cities per province from a cached hash keyed by
		// province code, each value a JSON list of cities carrying their districts as children.
		List<BsProvince> bsProvince = SupDisUtil.getListJson(provinceCache_key, BsProvince.class);
		Map<String, String> area = SupDisUtil.getMapAll(areaCache_key);

		for (BsProvince temp : bsProvince) {
			Map<String, String> province = new HashMap<>();
			province.put(provinceCode, temp.getProvinceCode());
			province.put(provinceName, temp.getProvincName());

			Map<String, Object> retMap = new HashMap<>();
			List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(area.get(temp.getProvinceCode()),
					BsArea.class);
			List<Map<String, Object>> citys = new ArrayList<>();
			// Provinces without cities are left out of the result altogether.
			if (ListUtil.isNotEmpty(list)) {
				retMap.put("province", province);
				// Type 1 gives each province with a flat "area" list of cityCode and cityName.
				if (type == 1) {
					for (BsArea bsArea : list) {
						Map<String, Object> temp2 = new HashMap<>();
						temp2.put(cityCode, bsArea.getAreaCode());
						temp2.put(cityName, bsArea.getAreaName());

						citys.add(temp2);
					}
					retMap.put("area", citys);
					retMaps.add(retMap);
				} else if (type == 2) {

					// Type 2 gives each province with "citys", each city holding an "areas" list
					// of its districts.
					for (BsArea bsArea : list) {
						List<BsArea> children = bsArea.getChildren();
						List<Map<String, Object>> tempMap = new ArrayList<>();
						for (BsArea tempChildren : children) {
							// Only children whose parent code equals the city's code are kept.
							if (tempChildren.getAreaParentCode().equals(bsArea.getAreaCode())) {
								Map<String, Object> temp1 = new HashMap<>();
								temp1.put(areaCode, tempChildren.getAreaCode());
								temp1.put(areaName, tempChildren.getAreaName());
								tempMap.add(temp1);
								temp1 = null;
							}
						}
						Map<String, Object> temp2 = new HashMap<>();
						temp2.put(cityCode, bsArea.getAreaCode());
						temp2.put(cityName, bsArea.getAreaName());
						temp2.put("areas", tempMap);

						citys.add(temp2);
						temp2 = null;
					}
					retMap.put("citys", citys);
					retMaps.add(retMap);
				}

			}

		}

		return retMaps;
	}

	@RequestMapping(value = "querySfDds.json")
	@ResponseBody
	public HtmlJsonReBean querySfDds(HttpServletRequest request, String tableName, String column) {
		if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(column)) {
			logger.error(CODE + "querySfDds.json", "未获取到参数");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请传入参数");
		}
		// The dictionary key is table and column joined by "-", e.g. "MmMberextend" and
		// "education" give "MmMberextend-education".
		List<SfDd> sfDds = ddRepository.getDisList(tableName + "-" + column);
		List<Map<String, String>> sfdds = new ArrayList<>();
		// Each entry becomes a code and desc pair; the list is returned under "datas".
		for (SfDd dd : sfDds) {
			Map<String, String> sfdd = new HashMap<>();
			sfdd.put("code", dd.getDdCode());
			sfdd.put("desc", dd.getDdValue());
			sfdds.add(sfdd);
		}
		Map<String, Object> retMap = new HashMap<>();
		retMap.put("datas", sfdds);
		return new HtmlJsonReBean(retMap);
	}

}
