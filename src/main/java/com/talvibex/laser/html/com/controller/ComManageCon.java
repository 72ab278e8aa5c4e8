/*
 * Spring MVC controller under /web/com/manage/ that lists, creates, shows, changes the state of
 * and assigns projects to company records (userinfo beans) in the logged-in user's tenant. The
 * list and detail pages expand region codes into names through ElevatorBaseSupport and fill in
 * company type names from the cached dictionary. add.json writes in a fixed order: userinfo,
 * company, contact user, team, then user-team relation. Each later record uses codes returned by
 * the earlier saves. distribution.json first deletes a company's existing project and team-project
 * rows and then inserts fresh ones through addProject.
 */
package com.talvibex.laser.html.com.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.com.ElevatorConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectCpReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectTmDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.html.facade.um.domain.UmRelationDomain;
import com.talvibex.laser.html.facade.um.domain.UmTeamDomain;
import com.talvibex.laser.html.facade.um.domain.UmUserDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.CompanyRepository;
import com.talvibex.laser.html.facade.um.repository.UmTeamRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 单位管理
 */
@Controller
@RequestMapping("/web/com/manage/")
public class ComManageCon extends SpringmvcController {

	/**
	 * 日志code
	 */
	private static String CODE = "elevator.com.con";

	/**
	 * 单位公共方法
	 */
	@Resource
	private CompanyRepository companyRepository;

	/**
	 * Gives the region-name prefix for addresses. Its static filterRoleEnumCodeByCompanyType picks
	 * a role code from a company type.
	 */
	@Resource
	private ElevatorBaseSupport elevatorBaseSupport;

	/**
	 * Supplies the company type dictionary list used for the list page's selector.
	 */
	@Resource
	private DdRepository ddRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private UserRepository userRepository;
	@Resource
	private UmTeamRepository umTeamRepository;

	@Override
	protected String getContext() {
		return "com";
	}

	/**
	 * 单位列表接口
	 * 
	 * @param request
	 * @param modelMap
	 * @param projectCode
	 * @param inputState
	 * @param userinfoCompname
	 * @return String
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap, String projectCode, String inputState, String userinfoCompname) {

		UserSession user = getUserSession(request);
		// This raw copy of the request parameters is only echoed back to the view as paramMap. The
		// actual query conditions go into pageMap.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());// 存放查询条件
		Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);
		String tenantCode = user.getTenantCode();
		// Limits the page query to rows with dataState 0 in the session's tenant.
		pageMap.put("dataState", 0);// 设置分页用的条件参数
		pageMap.put("tenantCode", tenantCode);// 设置分页用的条件参数

		pageMap.put("fuzzy", true);
		pageMap.put("order", true);

		// Blank input adds no name condition, so the list is not filtered by name.
		if (StringUtils.isNotBlank(userinfoCompname)) {
			pageMap.put("userinfoCompname", userinfoCompname.trim());
		}

		// 根据登陆人角色和code查询下级人员可见项目
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
		// projects is added to the model only when non-empty, so the template must cope with the
		// attribute being absent.
		if (ListUtil.isNotEmpty(projects)) {
			modelMap.addAttribute("projects", projects);// 页面内展示的项目列表
		}
		// 查询物业列表信息
		SupQueryResult<UmUserinfoReDomainBean> userinfoResult = userRepository.queryUserinfoPage(pageMap);
		// On an empty page, neither results nor pageTools is put into the model.
		if (userinfoResult != null && ListUtil.isNotEmpty(userinfoResult.getList())) {
			Set<String> companyNames = new HashSet<String>();
			List<UmUserinfoReDomainBean> userinfos = userinfoResult.getList();
			for (UmUserinfoReDomainBean userinfo : userinfos) {
				// The Set removes duplicate names, so each company is looked up only once in the
				// batch query below.
				companyNames.add(userinfo.getUserinfoCompname());// 取出所有公司名称
				// The description is read from the cached dictionary under
				// "UmUserinfo-companyType-" plus the type. For example, type 3 gives key
				// "UmUserinfo-companyType-3".
				userinfo.setCompanyTypeDesc(SupDisUtil.getMap("EcoreDd-list", "UmUserinfo-companyType-" + userinfo.getCompanyType()));
				String areaCode = userinfo.getAreaCode();
				String provinceCode = userinfo.getProvinceCode();
				String companyAddress = userinfo.getCompanyAddress();
				// The region names are prefixed only when both area and province codes are
				// present. Otherwise the stored address is shown unchanged. This changes the bean
				// in place, and that bean is what goes to the view.
				if (StringUtils.isNotBlank(areaCode) && StringUtils.isNotBlank(provinceCode)) {
					userinfo.setCompanyAddress(elevatorBaseSupport.getProvinceCityArea(userinfo.getAreaCode(), userinfo.getProvinceCode()) + companyAddress);
				}
			}

			if (ListUtil.isNotEmpty(companyNames)) {

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("companyNames", companyNames);
				Map<String, String> companyMap = new HashMap<String, String>();
				// One query for all names builds a map from company name to company code. If two
				// companies share a name, the later row overwrites the earlier one.
				SupQueryResult<UmCompanyReDomain> companys = userRepository.queryCompanyPage(map);
				if (companys != null && ListUtil.isNotEmpty(companys.getList())) {
					List<UmCompanyReDomain> company = companys.getList();
					for (UmCompanyReDomain umCompanyReDomain : company) {
						companyMap.put(umCompanyReDomain.getCompanyName(), umCompanyReDomain.getCompanyCode());
					}
				}

				// A row whose name matched no company gets null, because HashMap.get returns null
				// for a missing key.
				for (UmUserinfoReDomainBean temp : userinfos) {
					temp.setCompanyRelationCode(companyMap.get(temp.getUserinfoCompname()));
				}
			}

			modelMap.addAttribute("results", userinfos);
			modelMap.addAttribute("pageTools", buildPage(userinfoResult.getPageTools(), request));
		}

		// 物业、单位等缓存 key:"UmUserinfo-companyType"

		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		modelMap.addAttribute("provinces", bsProvince);

		List<SfDd> disList = ddRepository.getDisList("UmUserinfo-companyType");
		// Loads the company record of the logged-in user through its userPcode, to learn which
		// company type the user belongs to.
		UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(user.getUserPcode(), tenantCode);

		Integer companyType = userinfo == null ? null : userinfo.getCompanyType();
		if (companyType != null) {
			Iterator<SfDd> comps = disList.iterator();
			while (comps.hasNext()) {
				SfDd comp = comps.next();

				// A user whose company type is 1 (GOV_ADMIN_ROLE) cannot pick types "1" or "3"
				// (USE_ADMIN_ROLE). For example, the entry with ddCode "3" is removed from the
				// selector. Iterator.remove is used because removing inside a for-each loop would
				// throw ConcurrentModificationException.
				if (companyType == ElevatorConstants.RoleEnum.GOV_ADMIN_ROLE.getCompanyType()) {
					if (comp.getDdCode().equals(String.valueOf(ElevatorConstants.RoleEnum.GOV_ADMIN_ROLE.getCompanyType())) || comp.getDdCode().equals(String.valueOf(ElevatorConstants.RoleEnum.USE_ADMIN_ROLE.getCompanyType()))) {
						comps.remove();
					}
				}

			}
		}

		modelMap.addAttribute("companyTypes", disList);

		modelMap.addAttribute("paramMap", param);
		return getFtlTempPath(request) + "list";
	}

	/**
	 * Passes every request parameter unchanged as the query. Returns the matched rows, or an empty
	 * bean when there are none.
	 */
	@RequestMapping("queryProjectCp.json")
	@ResponseBody
	public HtmlJsonReBean add(HttpServletRequest request, HttpServletResponse response) {

		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());// 存放查询条件

		SupQueryResult<ProjectCpReBean> projectCpResult = ptProjectRepository.queryProjectCpPage(param);
		if (projectCpResult != null && ListUtil.isNotEmpty(projectCpResult.getList())) {

			List<ProjectCpReBean> projectCp = projectCpResult.getList();
			return new HtmlJsonReBean(projectCp);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 新增物业 接口
	 * 
	 * @param request
	 * @param response
	 * @param umUserinfoDomainBean
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "add.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean add(HttpServletRequest request, HttpServletResponse response, UmUserinfoDomainBean umUserinfoDomainBean) {

		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();
		Map<String, Object> map = new HashMap<String, Object>();

		// A null bean skips all writes and falls through to the "no data received" error at the
		// end.
		if (umUserinfoDomainBean != null) {
			String companyName = umUserinfoDomainBean.getUserinfoCompname();// 页面物业单位名称

			// The same map is reused for three queries, so its keys build up. The company query
			// also carries userinfoCompname, and the user query carries both name keys plus
			// userName and tenantCode. At this first query the map has no tenantCode yet.
			map.put("userinfoCompname", companyName);
			// ******************判断物业是否存在*****************
			String userinfoCode = "";
			SupQueryResult<UmUserinfoReDomainBean> userInfoResult = userRepository.queryUserinfoPage(map);

			if (userInfoResult != null && ListUtil.isNotEmpty(userInfoResult.getList())) {

				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公司已经存在，请重新添加");
			}

			// ****************创建物业**************************
			umUserinfoDomainBean.setUserinfoType(0);
			// Copies the addProvince, addCity and addArea form fields into the stored region
			// codes.
			umUserinfoDomainBean.setProvinceCode(umUserinfoDomainBean.getAddProvince());
			umUserinfoDomainBean.setCityCode(umUserinfoDomainBean.getAddCity());
			umUserinfoDomainBean.setAreaCode(umUserinfoDomainBean.getAddArea());
			umUserinfoDomainBean.setCompanyAddress(umUserinfoDomainBean.getCompanyAddress());

			umUserinfoDomainBean.setTenantCode(tenantCode);

			String userinfoCon = umUserinfoDomainBean.getUserinfoCon();
			String userinfoConPhone = umUserinfoDomainBean.getUserinfoConPhone();
			String companyCode = "";
			// ******************* 判断公司是否存在 *************************
			map.put("companyName", companyName);
			SupQueryResult<UmCompanyReDomain> companyResult = companyRepository.queryCompanyPage(map);
			// *****************判断用户是否存在********************
			map.put("userName", userinfoConPhone);
			map.put("tenantCode", tenantCode);
			List<UserBean> users = (List) userRepository.queryUserList(map);
			// Both queries run first, and then the duplicate company name is reported before the
			// duplicate contact phone. Nothing has been saved when either error returns.
			if (companyResult != null && ListUtil.isNotEmpty(companyResult.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公司已经存在，请重新添加");
			} else if (ListUtil.isNotEmpty(users)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公司联系人手机号已被注册，请重新输入");
			} else {
				// The userinfo is saved first because its returned code becomes the contact user's
				// userPcode below.
				userinfoCode = userRepository.saveUserinfoRe(umUserinfoDomainBean);
				// 公司不存在，添加公司
				UmCompanyReDomain umCompanyReDomain = new UmCompanyReDomain();
				umCompanyReDomain.setTenantCode(tenantCode);
				umCompanyReDomain.setAppmanageIcode(ServletMain.getAppName());
				umCompanyReDomain.setCompanyAddress(umUserinfoDomainBean.getCompanyAddress());
				umCompanyReDomain.setCompanyContacts(userinfoCon);
				umCompanyReDomain.setCompanyContactsPhone(userinfoConPhone);
				umCompanyReDomain.setCompanyEmail(umUserinfoDomainBean.getUserinfoEmail());
				umCompanyReDomain.setCompanyName(companyName);
				umCompanyReDomain.setCompanyTel(umUserinfoDomainBean.getUserinfoTel());

				// The returned company code is used later as the team's companyCode.
				companyCode = companyRepository.saveCompanyRe(umCompanyReDomain);
			}

			String userCode = "";
			String userName = "";
			String roleCode = "";
			// 若不存在，创建用户
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
			umUserDomainBean.setUserName(userinfoConPhone);
			umUserDomainBean.setUserNickname(userinfoCon);
			umUserDomainBean.setUserRelname(userinfoCon);
			umUserDomainBean.setUserPhone(userinfoConPhone);
			// The role is derived from the new company's type, so the contact user's role follows
			// the company type chosen on the form.
			umUserDomainBean.setRoleCode(ElevatorBaseSupport.filterRoleEnumCodeByCompanyType(umUserinfoDomainBean.getCompanyType(), true));
			umUserDomainBean.setTenantCode(tenantCode);
			umUserDomainBean.setUserPcode(userinfoCode);
			umUserDomainBean.setUserPwsswd("123456");

			// The saved user's code, real name and role code feed both the team and the relation
			// records that follow.
			UmUserReDomainBean umUser = userRepository.saveUserRe(umUserDomainBean);
			userCode = umUser.getUserCode();
			userName = umUser.getUserRelname();
			roleCode = umUser.getRoleCode();

			// ****************创建并关联团队 ********************
			String returnTeamCode = umTeamRepository.getTeamCode(userCode);

			if (StringUtils.isEmpty(returnTeamCode)) {
				// The team name is the company name plus "团队". For example, company "A" gives
				// "A团队".
				String teamName = companyName + "团队";
				UmTeamDomain teamDomain = new UmTeamDomain();
				String teamCode = "";
				teamDomain.setTeamName(teamName);
				teamDomain.setCompanyCode(companyCode);
				teamDomain.setUserCode(userCode);
				teamDomain.setUserName(userName);
				teamDomain.setRoleCode(roleCode);
				teamDomain.setAppmanageIcode(ServletMain.getAppName());
				teamDomain.setTenantCode(tenantCode);
				teamCode = umTeamRepository.saveTeam(teamDomain);
				// 保存团队联系人关系
				UmRelationDomain umRelationDomain = new UmRelationDomain();
				umRelationDomain.setUserCode(userCode);
				umRelationDomain.setUserName(userName);
				umRelationDomain.setRoleCode(roleCode);
				// The relation's bill number is the new team code, which links the contact user to
				// that team.
				umRelationDomain.setRelationBillno(teamCode);
				// 0团队联系人1团队成员
				umRelationDomain.setRelationType("1");
				umRelationDomain.setTenantCode(tenantCode);
				userRepository.saveUserRelation(umRelationDomain);

				return new HtmlJsonReBean(true);
			}
			// This path returns an error although the userinfo, company and user records above
			// have already been saved.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公司或该联系人电话已经存在，请重新输入");
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加单位失败，未接收到数据");
	}

	/**
	 * 删除单位接口
	 * 
	 * @param request
	 * @param companyId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 */
	@RequestMapping("delete.json")
	@ResponseBody
	public HtmlJsonReBean delete(HttpServletRequest request, Integer companyId, Integer dataState, Integer oldDataState) {

		// All three parameters are required. A missing one gets the same "not found" message as a
		// missing record.
		if (companyId != null && dataState != null && oldDataState != null) {
			UmUserinfoReDomainBean userinfo = userRepository.getUserinfoById(companyId);
			// A record from another tenant gets the same reply as a missing one, so only the
			// session's tenant can change its rows.
			if (userinfo == null || !getUserSession(request).getTenantCode().equals(userinfo.getTenantCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败，未找到该条记录，请刷新后重试");
			}
			// Both the new and old states are passed to the repository, and its reply is returned
			// to the client as is.
			return userRepository.updateUserinfoState(companyId, dataState, oldDataState);
		}

		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败，未找到该条记录，请刷新后重试");
	}

	/**
	 * 单位详细内容接口
	 * 
	 * @param request
	 * @param modelMap
	 * @param userinfoId
	 * @return String
	 */
	@RequestMapping("detail")
	public String detail(HttpServletRequest request, ModelMap modelMap, Integer userinfoId) {

		// A null id or a missing record renders the detail template with no userinfo in the model.
		UmUserinfoReDomainBean userinfo = userRepository.getUserinfoById(userinfoId);
		if (userinfo == null) {
			return getFtlTempPath(request) + "detail";
		}
		userinfo.setCompanyTypeDesc(SupDisUtil.getMap("EcoreDd-list", "UmUserinfo-companyType-" + userinfo.getCompanyType()));

		String areaCode = userinfo.getAreaCode();
		String provinceCode = userinfo.getProvinceCode();
		String companyAddress = userinfo.getCompanyAddress();
		// The address gets the same region-name prefix as on the list page, guarded by
		// StringUtils.isNotBlankLoop on both codes.
		if (StringUtils.isNotBlankLoop(areaCode, provinceCode)) {
			userinfo.setCompanyAddress(elevatorBaseSupport.getProvinceCityArea(areaCode, provinceCode) + companyAddress);
		}

		modelMap.put("userinfo", userinfo);

		return getFtlTempPath(request) + "detail";
	}
	
	
	/**
	 * 将选中的项目分配给单位及其团队
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("distribution.json")
	@ResponseBody
	public HtmlJsonReBean distributionUser(HttpServletRequest request, String projectCode, String companyCode, String companyName, String companyRelationCode) {
		UserSession userSession = getUserSession(request);
		String tenantCode = userSession.getTenantCode();

		if (StringUtils.isEmpty(projectCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分配失败，未选中项目");
		}
		// Comma-separated codes: "p1,p2" gives ["p1","p2"]. Arrays.asList wraps the array in a
		// fixed-size list.
		String[] projectCodes = projectCode.split(",");
		List<String> projectCodess = Arrays.asList(projectCodes);

		// This map is shared by the project-company query and delete, by the team query and, once
		// a team matches, by the team-project delete that uses the added teamCode.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("dataState", 0);
		param.put("companyCode", companyCode);

		String teamCode = "";
		String teamName = "";
		// 1.删除单位项目、项目团队
		// 先查询是否有分配，有的话就删除
		SupQueryResult<ProjectCpReBean> projectCpResult = ptProjectRepository.queryProjectCpPage(param);
		if (projectCpResult != null && ListUtil.isNotEmpty(projectCpResult.getList())) {
			List<ProjectCpReBean> projectCps = projectCpResult.getList();
			Integer delIndex = ptProjectRepository.delProjectCpByCode(param);
			// A mismatched delete count is only logged, and the method carries on.
			if (delIndex == null || delIndex != projectCps.size()) {
				logger.error(CODE + "distribution.json", "删除行数和实际行数不匹配");
			}
		}

		SupQueryResult<UmTeamDomain> teamResult = umTeamRepository.queryTeamPage(param);
		if (teamResult != null && ListUtil.isNotEmpty(teamResult.getList())) {
			List<UmTeamDomain> teams = teamResult.getList();
			// 根据单位类型对应的roleCode匹配单位联系人所在的团队
			UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(companyRelationCode, tenantCode);
			for (UmTeamDomain team : teams) {
				// The matching team is the one whose role code equals the role derived from the
				// company type. If several teams match, the last one wins. A null userinfo matches
				// none, so teamCode stays "".
				if (userinfo != null && ElevatorBaseSupport.filterRoleEnumCodeByCompanyType(userinfo.getCompanyType(), true).equals(team.getRoleCode())) {
					teamCode = team.getTeamCode();
					teamName = team.getTeamName();
					param.put("teamCode", teamCode);
				}
			}
			// 没有匹配的团队时 teamCode = ""

			if (!StringUtils.isEmpty(teamCode)) {
				Integer projectTmIndex = ptProjectRepository.delProjectTmByCode(param);
				if (projectTmIndex == null || projectTmIndex == 0) {
					logger.error(CODE + "distribution.json", "删除团队项目数为0");
				}
			}

		}
		// 2.重新批量分配单位项目、项目团队，会出现teamCode为空的情况
		// 也就是单位没有联系人
		Integer index = addProject(projectCodess, companyCode, companyName, teamCode, teamName);
		logger.info(CODE + "distribution.json", "成功增加数据：" + index);
		// The reply is the same whatever the insert count.
		return new HtmlJsonReBean();
	}

	/**
	 * 增加项目
	 * 
	 * @param projectCodess
	 * @param companyCode
	 * @param companyName
	 * @param teamCode
	 * @param teamName
	 */
	private Integer addProject(List<String> projectCodess, String companyCode, String companyName, String teamCode, String teamName) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("projectCodes", projectCodess);

		// Codes with no matching project are skipped, because rows are built only from the
		// projects the query finds.
		SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(param);
		List<PtProjectCpDomain> insertBatchCpDomains = new ArrayList<PtProjectCpDomain>();
		List<PtProjectTmDomain> insertBatchTmDomains = new ArrayList<PtProjectTmDomain>();
		if (projectResult != null && ListUtil.isNotEmpty(projectResult.getList())) {
			for (ProjectReBean projectReBean : projectResult.getList()) {

				// 单位项目
				PtProjectCpDomain ptProjectCpDomain = new PtProjectCpDomain();
				ptProjectCpDomain.setProjectCode(projectReBean.getProjectCode());
				ptProjectCpDomain.setProjectName(projectReBean.getProjectName());
				// The tenant code comes from each project record, not from the session.
				ptProjectCpDomain.setTenantCode(projectReBean.getTenantCode());
				ptProjectCpDomain.setCompanyCode(companyCode);
				ptProjectCpDomain.setCompanyName(companyName);
				insertBatchCpDomains.add(ptProjectCpDomain);

				// 团队项目
				PtProjectTmDomain ptProjectTmDomain = new PtProjectTmDomain();
				ptProjectTmDomain.setProjectCode(projectReBean.getProjectCode());
				ptProjectTmDomain.setProjectName(projectReBean.getProjectName());
				ptProjectTmDomain.setTenantCode(projectReBean.getTenantCode());
				ptProjectTmDomain.setTeamCode(teamCode);
				ptProjectTmDomain.setTeamName(teamName);
				insertBatchTmDomains.add(ptProjectTmDomain);
			}
		}
		// 增加项目
		Integer i = ptProjectRepository.saveProjectCpBatch(insertBatchCpDomains);
		if (i > 0 && !StringUtils.isEmpty(teamCode)) {
			// 如果成功插入项目了，teamCode如果为空，虽然能插入，但插进去没有用
			ptProjectRepository.saveProjectTmBatch(insertBatchTmDomains);
		}
		// Returns only the company-project insert count. Team-project inserts are not counted.
		return i;
	}

}
