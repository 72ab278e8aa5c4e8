/*
 * Spring MVC controller for a mobile withdrawal flow and for managing the bank cards used for it.
 * The withdraw page shows one of the user's cards, a balance fetched through BeijiaApi, and a
 * per-tenant withdrawal limit read from SupDisUtil. sendWithdraw checks that balance and limit
 * again before it forwards a filled-in request to the remote API. The card pages list, add, delete
 * and edit cards, and a card is used only after a query scoped by the session's user code and
 * tenant code. Adding a card and changing its phone both need an SMS code, which is sent and
 * checked with type "0".
 */
package com.talvibex.laser.html.trade.account.controller;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.domain.RequestObject;
import com.talvibex.laser.api.domain.VdFaccountInfo;
import com.talvibex.laser.api.request.QueryOuterFaccountformRequest;
import com.talvibex.laser.api.request.SendWithdrawFormRequest;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;
import com.talvibex.laser.api.response.SendWithdrawFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cp.domain.CpBankCardReDomain;
import com.talvibex.laser.html.facade.cp.domain.CpUserbankReDomain;
import com.talvibex.laser.html.facade.cp.repository.CpBankCardRepository;
import com.talvibex.laser.html.facade.cp.repository.CpUserbankRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/trade/withdrawcard")
@Layout(frameName = "h5application")
public class WithDrawCardCon extends SpringmvcController {

	@Autowired
	private MmUserRepository mmUserRepository;
	@Autowired
	private MmMberextendRepository mmMberextendRepository;
	@Autowired
	private CpBankCardRepository cpBankCardRepository;
	@Autowired
	private CpUserbankRepository cpUserbankRepository;

	@Autowired
	protected String getContext() {
		return "withdrawcard";
	}

	// 提现页面
	@RequestMapping("index")
	public String index(javax.servlet.http.HttpServletRequest request, ModelMap mmap, String userbankCode) {
		UserSession user = getUserSession(request);

		// 查询银行卡列表
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", user.getUserCode());
		map.put("tenantCode", user.getTenantCode());
		// With a userbankCode the query narrows to that card; without one the user's first listed
		// card is shown.
		if (StringUtils.isNotBlank(userbankCode)) {
			map.put("userbankCode", userbankCode);
		}
		SupQueryResult<CpUserbankReDomain> rs = cpUserbankRepository.queryUserbankPage(map);
		if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
			// 只装一条
			CpUserbankReDomain userbank = rs.getList().get(0);
			// Masks the card number to its last four digits, so "6222021234567890" becomes "7890".
			// Only the in-memory object is changed, and nothing here saves it back.
			if (userbank != null && StringUtils.isNotBlank(userbank.getUserbankNo())) {
				userbank.setUserbankNo(
						userbank.getUserbankNo().substring(userbank.getUserbankNo().length() - 4));
			}
			mmap.put("bank", userbank);
		}
		//获取余额
		VdFaccountInfo vdFaccountInfo = getAccountInfo(user);
		mmap.put("vdFaccountInfo", vdFaccountInfo);

		// 获取提现的限制
		String withdrawlimit = SupDisUtil.getMap("DdFalgSetting-key",
				user.getTenantCode() + "-" + "limit-withdraw");
		mmap.put("limit", withdrawlimit);

		return getFtlTempPath(request) + "index";
	}

	// 发送提现请求
	@RequestMapping("sendWithdraw.json")
	@ResponseBody
	public HtmlJsonReBean sendWithdraw(HttpServletRequest request, RequestObject requestObject, String userbankCode) {
		UserSession user = getUserSession(request);
		// All four inputs are required. Money is a string that is parsed as a BigDecimal below, so
		// a non-numeric value throws NumberFormatException.
		if (StringUtils.isBlank(userbankCode) || requestObject == null || StringUtils.isBlank(requestObject.getFaccountId())
				|| StringUtils.isBlank(requestObject.getMoney())) {
			return new HtmlJsonReBean("error","参数为空");
		}
		// 验证用户余额
		VdFaccountInfo vdFaccountInfo = getAccountInfo(user);
		// BigDecimal compareTo ignores scale, so "100.50" equals "100.5". A request of 150 against
		// a balance of 120 gives a positive result and is rejected.
		if (vdFaccountInfo == null || vdFaccountInfo.getFaccountAmount() == null
				|| new BigDecimal(requestObject.getMoney()).compareTo(new BigDecimal(vdFaccountInfo.getFaccountAmount())) > 0) {
			return new HtmlJsonReBean("error","余额不足");
		}
		String withdrawlimit = SupDisUtil.getMap("DdFalgSetting-key",
				user.getTenantCode() + "-" + "limit-withdraw");
		// The limit is compared with the balance, not with the requested amount. With a limit of
		// 100 and a balance of 80, even a request of 10 is rejected.
		if (StringUtils.isNotBlank(withdrawlimit)
				&& new BigDecimal(withdrawlimit).compareTo(new BigDecimal(vdFaccountInfo.getFaccountAmount())) > 0) {
			return new HtmlJsonReBean("error","提现额度不足" + withdrawlimit + "元，不能提现");
		}
		// The card must match this user and tenant exactly once, or it is refused.
		CpUserbankReDomain cpUserbank = getUserOwnbank(user, userbankCode, user.getTenantCode());
		if (cpUserbank == null) {
			return new HtmlJsonReBean("error","银行卡信息有误");
		}
		BeijiaApi remote = new BeijiaApi();
		SendWithdrawFormRequest rr = new SendWithdrawFormRequest();
		rr.setRequestObject(requestObject);
		//填充用户数据
		requestObject.setTenantCode(user.getTenantCode());
		// The payment-mode code is derived from the User-Agent header. Servlet header lookup
		// ignores case.
		requestObject.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("user-Agent")));
		requestObject.setFchannelClassifyCode("unionpay");
		requestObject.setPartnerCode(user.getUserPcode());
		// The user code is set from userPcode, the same value used as the partner code.
		requestObject.setUserCode(user.getUserPcode());
		requestObject.setUserName(user.getUserName());
		requestObject.setAccountName(cpUserbank.getUserbankMemname());
		requestObject.setUserbankNo(cpUserbank.getUserbankNo());
		requestObject.setUserbankName(cpUserbank.getUserbankName());
		rr.setRequestObject(requestObject);
		// Passes null as the response object, whereas getAccountInfo passes a fresh instance.
		SendWithdrawFormResponse rs = remote.execRequest(rr, null);
		if (rs.getSuccess()) {
			return new HtmlJsonReBean();
		}
		// The remote message is sent to the client unchanged.
		return new HtmlJsonReBean("error",rs.getMsg());
	}

	// 查询当前用户名下的银行卡
	private CpUserbankReDomain getUserOwnbank(UserSession user, String userbankCode, String tenantCode) {
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", user.getUserCode());
		map.put("userbankCode", userbankCode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<CpUserbankReDomain> rs = cpUserbankRepository.queryUserbankPage(map);
		// Exactly one match is required. Zero matches or several matches both return null, so
		// callers treat an ambiguous code like a missing card.
		if (rs != null && rs.getList() != null && rs.getList().size() == 1) {
			return rs.getList().get(0);
		}
		return null;
	}

	// 获取用户账户
	private VdFaccountInfo getAccountInfo(UserSession user) {
		BeijiaApi remote = new BeijiaApi();
		// The member is looked up by userPcode, not userCode, within the session tenant.
		MmMerber merber = mmUserRepository.getMerberByCode(user.getUserPcode(), user.getTenantCode());
		if (merber == null) {
			logger.error("AccountIndexCon.getAccountInfo", "会员信息未找到memberCode=" + user.getUserPcode()+"-"+user.getTenantCode());
			return null;
		}
		QueryOuterFaccountformRequest rr = new QueryOuterFaccountformRequest();
		// The account type is the member type with "01" appended, so member type "2" gives "201".
		rr.setFaccountType(merber.getMerberType() + "01");
		rr.setMerchantCode(user.getUserPcode());
		rr.setTenantCode(user.getTenantCode());
		QueryOuterFaccountformResponse res = new QueryOuterFaccountformResponse();
		// The result of execRequest replaces the prepared instance, so res may be null here.
		res = remote.execRequest(rr, res);
		VdFaccountInfo vdfaccountInfo = null;
		// Only the first account in the list is used. An empty list returns null.
		if (res != null && ListUtil.isNotEmpty(res.getList())) {
			vdfaccountInfo = res.getList().get(0);
		}
		return vdfaccountInfo;
	}

	// 银行卡列表
	@RequestMapping("banklist")
	public String bankList(HttpServletRequest request, ModelMap mmap) {
		UserSession user = getUserSession(request);

		// 查询银行卡列表
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", user.getUserCode());
		map.put("tenantCode", user.getTenantCode());
		SupQueryResult<CpUserbankReDomain> rs = cpUserbankRepository.queryUserbankPage(map);
		if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
			// Every card in the list is masked to its last four digits before it is rendered.
			for (CpUserbankReDomain userbank : rs.getList()) {
				if (userbank != null && StringUtils.isNotBlank(userbank.getUserbankNo())) {
					userbank.setUserbankNo(
							userbank.getUserbankNo().substring(userbank.getUserbankNo().length() - 4));
				}
			}
			mmap.put("banklist", rs.getList());
		}

		return getFtlTempPath(request) + "banklist";
	}
	@RequestMapping("bankeditlist")
	public String bankeditList(HttpServletRequest request, ModelMap mmap) {
		UserSession user = getUserSession(request);

		// 查询银行卡列表
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", user.getUserCode());
		map.put("tenantCode", user.getTenantCode());
		SupQueryResult<CpUserbankReDomain> rs = cpUserbankRepository.queryUserbankPage(map);
		// This works the same way as bankList, including masking, but renders the edit-list view.
		if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
			for (CpUserbankReDomain userbank : rs.getList()) {
				if (userbank != null && StringUtils.isNotBlank(userbank.getUserbankNo())) {
					userbank.setUserbankNo(
							userbank.getUserbankNo().substring(userbank.getUserbankNo().length() - 4));
				}
			}
			mmap.put("banklist", rs.getList());
		}

		return getFtlTempPath(request) + "bankeditlist";
	}
	// 添加银行卡
	@RequestMapping("addBank")
	public String addbank(HttpServletRequest request, ModelMap mmap, String backurl) {
		// backurl is passed to the template unchanged, for its return link.
		mmap.addAttribute("backurl", backurl);
		return getFtlTempPath(request) + "addBank";
	}

	// 校验银行卡并进入添加卡页面
	@RequestMapping("checkbank")
	public String checkbank(HttpServletRequest request, ModelMap mmap, String userbankNo,
			String userbankName, String backurl) {
		// At least ten characters are required, which also keeps every prefix taken below in
		// range.
		if (StringUtils.isBlank(userbankNo) || userbankNo.length() < 10) {
			throw new SupperApiException("请输入正确银行卡号");
		}
		if (StringUtils.isBlank(userbankName)) {
			throw new SupperApiException("请输入开户名");
		}
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		List<CpBankCardReDomain> list = null;
		// Tries card-number prefixes of length 9, 8, 7, 6 and 5, and stops at the first length
		// that matches exactly one bank. For "6222021234567890" it tries "622202123", then
		// "62220212", and so on.
		for (int i = 9; i > 4; i--) {
			map.put("bankcodeMark", userbankNo.substring(0, i));
			list = cpBankCardRepository.queryUserbankPage(map);
			if (list.size() == 1) {
				break;
			}
		}
		// If no length gave a unique match, list holds the result for the five-character prefix.
		// When that is empty the request fails; otherwise the first of several matches is used.
		if (list.size() == 0) {
			throw new SupperApiException("未匹配到银行信息");
		}
		mmap.put("bankCard", list.get(0));
		mmap.put("userbankName", userbankName);
		mmap.put("userbankNo", userbankNo);
		mmap.addAttribute("backurl", backurl);
		return getFtlTempPath(request) + "saveBank";
	}

	// 获取验证码
	@ResponseBody
	@RequestMapping(value = "getVerCode", produces = "application/json")
	public HtmlJsonReBean getVerCode(HttpServletRequest request, String userPhone) {
		// Type "0" is the same code type that checkVerCode uses, so codes sent here are the ones
		// that code checks.
		return sendValidateCodeByLoginUser(request, userPhone, "0");
	}

	// 校验验证码
	private boolean checkVerCode(HttpServletRequest request, HttpServletResponse response, String verCode,
			String userPhone) {
		// The tenant comes from the request URL, not from the session.
		return checkValidateCode("0", userPhone, verCode,
				getTenantCodeByURL(request, response));
	}

	// 储存银行卡
	@ResponseBody
	@RequestMapping(value = "saveBankcard.json", produces = "application/json")
	public HtmlJsonReBean saveBankcard(HttpServletRequest request, HttpServletResponse response,
			CpUserbankReDomain cpUserbank, String verCode) {
		if (cpUserbank == null || StringUtils.isBlank(verCode)) {
			return new HtmlJsonReBean("error","参数为空！");
		}
		// The code is checked against the phone number on the submitted card, before anything is
		// saved.
		if (!checkVerCode(request, response, verCode, cpUserbank.getUserbankPhone())) {
			return new HtmlJsonReBean("error","验证码错误");
		}
		UserSession userSession = getUserSession(request);
		// Owner, application and tenant fields are taken from the session and the servlet,
		// replacing whatever the client sent.
		cpUserbank.setUserCode(userSession.getUserCode());
		cpUserbank.setAppmanageIcode(ServletMain.getAppName());
		cpUserbank.setTenantCode(userSession.getTenantCode());
		return new HtmlJsonReBean(cpUserbankRepository.saveUserbank(cpUserbank));
	}

	@ResponseBody
	@RequestMapping(value = "deleteBankcard.json", produces = "application/json")
	public HtmlJsonReBean deleteBankcard(HttpServletRequest request, String userbankCode) {
		if (StringUtils.isBlank(userbankCode)) {
			return new HtmlJsonReBean("error","参数为空！");
		}
		// Ownership is checked with the tenant from getTenantCode(request), not the session
		// tenant.
		CpUserbankReDomain userbank = getUserOwnbank(getUserSession(request), userbankCode,
				getTenantCode(request));
		if (userbank == null) {
			return new HtmlJsonReBean("error","银行卡不存在");
		}
		// Deletes by the ID of the matched card, so a code belonging to another user never reaches
		// the delete.
		return cpUserbankRepository.deleteUserbank(userbank.getUserbankId());
	}

	@RequestMapping("editbank")
	public String editbank(HttpServletRequest request, ModelMap mmap, String userbankCode) {
		if (StringUtils.isBlank(userbankCode)) {
			throw new SupperApiException("参数为空");
		}
		CpUserbankReDomain userbank = getUserOwnbank(getUserSession(request), userbankCode,
				getTenantCode(request));
		// If no single card matches, a null userbank is put in the model and the view is still
		// rendered.
		if (userbank != null && StringUtils.isNotBlank(userbank.getUserbankNo())) {
			userbank.setUserbankNo(
					userbank.getUserbankNo().substring(userbank.getUserbankNo().length() - 4));
		}
		mmap.addAttribute("userbank", userbank);
		return getFtlTempPath(request) + "editbank";
	}

	@ResponseBody
	@RequestMapping("saveeditbank.json")
	public HtmlJsonReBean saveeditbank(HttpServletRequest request, HttpServletResponse response,
			String userbankCode, String userPhone, String verCode) {
		if (StringUtils.isBlank(userbankCode)) {
			throw new SupperApiException("参数为空");
		}
		UserSession user = getUserSession(request);
		java.util.Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", user.getUserCode());
		map.put("userbankCode", userbankCode);
		map.put("tenantCode", user.getTenantCode());
		SupQueryResult<CpUserbankReDomain> rs = cpUserbankRepository.queryUserbankPage(map);
		// This is the same exactly-one ownership check as getUserOwnbank, written inline.
		if (rs != null && rs.getList() != null && rs.getList().size() == 1) {
			CpUserbankReDomain userbank = rs.getList().get(0);
			// The code is verified only after the card is found, so an unknown card throws before
			// any code error is returned.
			if (!checkVerCode(request, response, verCode, userPhone)) {
				return new HtmlJsonReBean("error","验证码错误");
			}
			// Only the phone number is changed before the update.
			userbank.setUserbankPhone(userPhone);
			return cpUserbankRepository.updateUserbank(userbank);
		}
		// Zero or several matches end here with an exception rather than a JSON error.
		throw new SupperApiException("卡信息查询失败");
	}

}
