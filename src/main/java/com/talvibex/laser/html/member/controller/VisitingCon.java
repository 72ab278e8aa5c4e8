/*
 * Builds the visiting-record list page for the session user's tenant. It picks a project (the one
 * sent, or else the first one the user's role can see), pages the visiting records for it, and
 * turns each record into a map. It then enriches those maps with intention level, information
 * channel and the names of two related users. The enrichment helpers share the param map, which
 * gains memberCodes, projectCode, dataState and fuzzy before it goes to the view as paramMap. Each
 * lookup is batched per page through a set of codes and joined back by key.
 */
package com.talvibex.laser.html.member.controller;

import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.IntentionRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.VisitingReBean;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.VisitingRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 访谈记录
 */
@Controller
@RequestMapping("/web/devest/mm/visiting")
public class VisitingCon extends SpringmvcController {

	@Autowired
	private TeamRepository teamRepository;

	@Resource
	private PtProjectRepository ptProjectRepository;

	@Autowired
	private VisitingRepository visitingRepository;

	@Autowired
	private ReportRepository reportRepository;

	@Autowired
	private IntentionRepository intentionRepository;

	@Autowired
	private MmMberextendRepository mmMberextendRepository;

	@Autowired
	private UserRepository userRepository;

	public VisitingCon() {
	}

	/**
	 * Lets the base service be supplied directly instead of through injection; the no-arg
	 * constructor leaves it to the container.
	 */
	public VisitingCon(HtmlIBaseService htmlIBaseService) {
		this.htmlIBaseService = htmlIBaseService;
	}

	@Override
	protected String getContext() {
		return "visiting";
	}

	/**
	 * 获取访谈记录列表
	 * 
	 * @param request
	 * @param startDate
	 * @param endDate
	 * @param memberPhone
	 * @param projectCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("list")
	public String listQuery(HttpServletRequest request, String startDate, String endDate,
										String memberPhone,
			String projectCode, ModelMap modelMap) {
		UserSession userSession = getUserSession(request);
		// Starts from the request's paging parameters; the tenant and project filters are added to
		// the same map.
		Map<String, Object> param = HtmlUtil.buildPage(request);

		param.put("tenantCode", userSession.getTenantCode());
		// If the user's role sees no projects, projectCode stays as sent, and a blank code means
		// no project filter at all.
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(userSession, 0, false);
		if (ListUtil.isNotEmpty(projects)) {
			modelMap.addAttribute("projects", projects);
			if (StringUtils.isEmpty(projectCode) && ListUtil.isNotEmpty(projects)) {
				projectCode = projects.get(0).get("projectCode");
			}
		}
		if (StringUtils.isNotBlank(projectCode)) {
			// The chosen project reaches the visiting query under the key opCode.
			param.put("opCode", projectCode);
		}
		SupQueryResult<VisitingReBean> supQueryResult = visitingRepository.getVisitingReBeanSupQueryResult(param, null, null, false);

		List<VisitingReBean> results = supQueryResult.getList();
		if (ListUtil.isNotEmpty(results)) {
			// 获取客户编号
			Set<String> memberCodes = new HashSet<String>();
			// 获取用户编号
			Set<String> userCodes = new HashSet<String>();
			List<Map<String, Object>> visitings = new ArrayList<Map<String, Object>>();
			for (VisitingReBean visitingReBean : results) {
				Map<String, Object> visiting = new HashMap<String, Object>();
				try {
					// Copies the bean's non-null properties into the map; if copying throws, that
					// record is left out of the list, but its codes are still collected below.
					BeanUtils.copyAllPropertysNotNull(visiting, visitingReBean);
					visitings.add(visiting);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The sets drop duplicates, so each member or user is looked up once, however many
				// records share it.
				memberCodes.add(visitingReBean.getMemberCode());
				if (!StringUtils.isEmpty(visitingReBean.getOpRelative())) {
					userCodes.add(visitingReBean.getOpRelative());
				}
				if (!StringUtils.isEmpty(visitingReBean.getOpBillno())) {
					userCodes.add(visitingReBean.getOpBillno());
				}
			}
			// 获取顾客的信息
			if (ListUtil.isNotEmpty(memberCodes)) {
				param.put("memberCodes", memberCodes);
				param.put("projectCode", projectCode);
				// 意向等级
				wrapperMbextendIntLevelInfo(param, visitings, memberCodes, projectCode);

				// 信息来源
				param.put("dataState", 1);
				// dataState 1 is put into param just before this call, and
				// queryReportByMemberCodes copies it into the report query; the intention lookup
				// before it runs without it.
				wrapperReportInfo(param, visitings, memberCodes, projectCode);
			}
			// 获取用户信息
			if (ListUtil.isNotEmpty(userCodes)) {
				// Names are looked up only for codes that were non-empty on some record.
				wrapperUsersInfo(param, visitings, userCodes);
			}
			modelMap.addAttribute("visitings", visitings);
		}

		// The view gets the param map including any keys the helpers added to it.
		modelMap.addAttribute("paramMap", param);
		modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		return getFtlTempPath(request) + "visitinglist";
	}


	// 获取用户信息
	public void wrapperUsersInfo(Map<String, Object> param, List<Map<String, Object>> visitings, Set<String> userCodes) {
		// A null result is treated as no users, so every record then gets null names.
		List<UserBean> list = queryUserList(param, userCodes);
		if (list == null) {
			list = new ArrayList<UserBean>();
		}
		Map<String, String> tkMap = new HashMap<String, String>();
		Map<String, String> zyMap = new HashMap<String, String>();
		for (UserBean userBean : list) {
			// Role 0001001 names feed tkUserName by opRelative and role 0001003 names feed
			// zyUserName by opBillno; users with any other role are ignored.
			if ("0001001".equals(userBean.getRoleCode())) {
				tkMap.put(userBean.getUserCode(), userBean.getUserRelname());
			} else if ("0001003".equals(userBean.getRoleCode())) {
				zyMap.put(userBean.getUserCode(), userBean.getUserRelname());
			}
		}

		for (Map<String, Object> map : visitings) {
			// Example: a record whose opRelative is U1 gets a tkUserName only if U1 came back with
			// role 0001001; otherwise the key is set to null.
			map.put("tkUserName", tkMap.get(map.get("opRelative")));
			map.put("zyUserName", zyMap.get(map.get("opBillno")));
		}
	}

	// 获取信息来源
	public void wrapperReportInfo(Map<String, Object> param, List<Map<String, Object>> visitings, Set<String> memberCodes, String projectCode) {
		List<EstReport> reports = queryReportByMemberCodes(param, memberCodes, projectCode);
		if (reports == null) {
			reports = new ArrayList<EstReport>();
		}
		// 客户编号对应的信息来源
		Map<String, String> channelMap = new HashMap<String, String>();
		for (EstReport report : reports) {
			// The channel text comes from the EcoreDd-list dictionary under a key built from the
			// report's channel, e.g. channel 2 reads EstReport-cognitiveChannel-2. When a member
			// has several reports, the last one read wins.
			channelMap.put(report.getMemberCode(), SupDisUtil.getMap("EcoreDd-list", "EstReport-cognitiveChannel-" + report.getCognitiveChannel()));
		}

		for (Map<String, Object> map : visitings) {
			map.put("channel", channelMap.get(map.get("memberCode")));
		}
	}

	// 意向等级
	public void wrapperMbextendIntLevelInfo(Map<String, Object> param, List<Map<String, Object>> visitings, Set<String> memberCodes, String projectCode) {
		// 用户所拥有的意向等级
		Map<String, String> intentionLevelMap = new HashMap<String, String>();
		// 查询用户的意向等级

		List<MmMberextend> intentions = queryIntentionByMemberCodes(param, memberCodes, projectCode);
		// With more than one row for a member, the later row's level overwrites the earlier one.
		for (MmMberextend mberextend : intentions) {
			intentionLevelMap.put(mberextend.getMerberCode(), mberextend.getMbextendIntLevel());
		}

		for (Map<String, Object> map : visitings) {
			map.put("mbextendIntLevel", intentionLevelMap.get(map.get("memberCode")));
		}
	}

	// 根据用户编号查询信息来源
	public List<EstReport> queryReportByMemberCodes(Map<String, Object> param, Set<String> memberCodes, String projectCode) {

		Map<String, Object> query = new HashMap<String, Object>();
		// Only tenantCode and dataState are taken from the shared param; member codes and project
		// come from the arguments.
		query.put("tenantCode", param.get("tenantCode"));
		query.put("memberCodes", memberCodes);
		query.put("projectCode", projectCode);
		query.put("dataState", param.get("dataState"));
		SupQueryResult<EstReport> supQueryResult = this.reportRepository.queryReportPage(query);
		// A null page result gives null, which the caller turns into an empty list.
		if (supQueryResult != null) {
			List<EstReport> list = supQueryResult.getList();
			return list;
		}
		return null;
	}

	// 获取用户名称
	public List<UserBean> queryUserList(Map<String, Object> param, Set<String> userCodes) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCodes", userCodes);
		// The repository result is untyped and is cast to a list of UserBean.
		Object obj = this.userRepository.queryUserList(map);
		if (obj != null) {
			List<UserBean> list = (List<UserBean>) obj;
			return list;
		}
		return null;
	}

	// 根据用户编号查询意向等级
	public List<MmMberextend> queryIntentionByMemberCodes(Map<String, Object> param, Set<String> memberCodes, String projectCode) {
		// fuzzy=false is written into the caller's param as well as the query, so the map later
		// shown as paramMap carries it.
		param.put("fuzzy", false);
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("tenantCode", param.get("tenantCode"));
		query.put("memberCodes", memberCodes);
		query.put("projectCode", projectCode);
		query.put("fuzzy", false);
		SupQueryResult<MmMberextend> supQueryResult = this.mmMberextendRepository.queryMberextendPage(query);
		if (supQueryResult != null) {
			List<MmMberextend> list = supQueryResult.getList();
			return list;
		}
		return null;
	}

}
