/*
 * Serves the basic-data screens of the elevator module: a user list, adding users and changing
 * their state, assigning projects to a user, home-page picture and video entries, and a user
 * detail page. Page handlers fetch rows from the injected repositories, join them in memory by
 * user code, company code or team code, and put the results on the ModelMap before returning a
 * template path from getFtlTempPath. The .json handlers return an HtmlJsonReBean instead.
 * queryRoleList and getUserInfoCompan are shared helpers that both fill the model and return data
 * the caller keeps filtering with. Apart from the injected repositories and the CODE log prefix,
 * the controller holds no state between requests.
 */
package com.talvibex.laser.html.basic.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.com.ElevatorConstants;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectTmReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmExtendDomain;
import com.talvibex.laser.html.facade.um.domain.UmExtendReDomain;
import com.talvibex.laser.html.facade.um.domain.UmRelationReDomain;
import com.talvibex.laser.html.facade.um.domain.UmUserDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserattrDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserattrReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
import com.talvibex.laser.html.facade.um.repository.RoleRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 *
 * 基础资料-用户信息
 *
 */
@Controller
@RequestMapping("/web/elevator/basic")
public class UserManageCon extends SpringmvcController {
    /**
     * Log-tag prefix that is joined to a route with no separator, so the add handler logs under
     * "elevator.basic.conuser/add.json".
     */
    private static String CODE = "elevator.basic.con";

    @Resource
    private ElevatorBaseSupport elevatorBaseSupport;
    @Resource
    private ElevatorRepository elevatorRepository;
    @Resource
    private PtProjectRepository ptProjectRepository;
    @Resource
    private UserRepository userRepository;
    @Resource
    private RoleRepository roleRepository;
    /**
     * Used only by distributionUser, to force the reassigned user to log in again.
     */
    @Autowired
    private OsLoginRepository osLoginRepository;
    @Resource
    private FileRepository fileRepository;
    @Resource
    private TeamRepository teamRepository;

    @Override
    protected String getContext() {
        return "basic";
    }

    /**
     * 用户列表查询对应角色：指定了保留角色时只保留该角色，否则只保留WY、WB角色
     *
     * @param modelMap
     * @param tenantCode
     * @param findTypeAll
     * @param retainRoleCode
     * @return 角色编码到角色名称的映射，无角色时为null
     */
    private Map<String, String> queryRoleList(ModelMap modelMap, String tenantCode, boolean findTypeAll, String retainRoleCode) {
        // Only tenantCode reaches the role query; which roles survive is decided afterwards, in
        // memory.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        SupQueryResult<UpRoleReDomainBean> roleResult = roleRepository.queryUpRoleList(map);
        Map<String, String> roleMap = new HashMap<>();
        // When the query gives null or no rows, nothing is added to the model and null is
        // returned. Callers must null-check; userList treats null as no role filter at all.
        if (roleResult != null && ListUtil.isNotEmpty(roleResult.getList())) {
            List<UpRoleReDomainBean> roles = roleResult.getList();
            //指定了保留角色时只保留该角色
            Iterator<UpRoleReDomainBean> iterator = roles.iterator();
            // A blank retainRoleCode (null, "" or whitespace) selects the WY/WB branch. userList
            // passes "" unless exactly one company was found, and buildingSetList always passes
            // null.
            if (StringUtils.isNotBlank(retainRoleCode)) {
                while (iterator.hasNext()) {
                    UpRoleReDomainBean next = iterator.next();
                    // Each role must carry a non-null role code, because the code is dereferenced
                    // before it is compared.
                    if (!next.getRoleCode().equals(retainRoleCode)) {
                        iterator.remove();
                    }
                }
            } else {
                //否则只保留WY、WB角色
                while (iterator.hasNext()) {
                    UpRoleReDomainBean next = iterator.next();
                    if (!next.getRoleCode().equals(ElevatorConstants.RoleEnum.WY_ROLE.getRoleCode()) && !next.getRoleCode().equals(ElevatorConstants.RoleEnum.WB_ROLE.getRoleCode())) {
                        iterator.remove();
                    }
                }
            }
            // If two roles share a code, the map keeps the name of the later one, while the roles
            // list keeps both.
            for (UpRoleReDomainBean roleTemp : roles) {
                roleMap.put(roleTemp.getRoleCode(), roleTemp.getRoleName());
            }
            // Filtering may leave no roles. In that case an empty map is returned, not null, so
            // userList applies no roleCodes filter and skips the per-user enrichment loop.
            modelMap.addAttribute("roles", roles);
            return roleMap;
        }
        return null;
    }


    @RequestMapping("user/list")
    public String userList(HttpServletRequest request, ModelMap modelMap, String userRelname, String otherCertNo1, String findType) {
        // Only a comma after the first character triggers the split: "2,3" becomes "2", but ",3"
        // is kept whole because indexOf returns 0.
        if (StringUtils.isNotBlank(findType) && findType.indexOf(",") > 0) {//多个类型时只取第一个
            findType = findType.split(",")[0];
        }
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();

        //公司
        Map<String, Object> map = new HashMap<>();
        // With a blank findType every company is shown. Only a non-blank findType that
        // ElevatorBaseSupport.findTypeAll rejects limits the page to the session user's own
        // company.
        boolean findTypeAll = true;
        if (StringUtils.isNotBlank(findType)) {
            modelMap.addAttribute("findType", findType);
            findTypeAll = ElevatorBaseSupport.findTypeAll(findType);
        }
        //只展示本公司的数据
        if (!findTypeAll) {
            // The company query is restricted to the session user's userPcode. This usually yields
            // a single company, which then drives retainRoleCode below.
            map.put("userinfoCode", user.getUserPcode());
        }
        // getUserInfoCompan writes tenantCode, dataState and userinfoType into this same map. That
        // is why the map is cleared before it is reused for the batch lookups further down.
        List<UmUserinfoReDomainBean> userInfoCompans = getUserInfoCompan(map, tenantCode, modelMap);
        String retainRoleCode = "";
        // A retained role is derived only when exactly one company comes back. With several
        // companies, or none, retainRoleCode stays "" and the WY and WB roles are kept.
        if (ListUtil.isNotEmpty(userInfoCompans) && userInfoCompans.size() == 1) {
            Integer companyType = userInfoCompans.get(0).getCompanyType();
            if (companyType != null) {
                retainRoleCode = ElevatorBaseSupport.filterRoleEnumCodeByCompanyType2(companyType);
            }
        }


        Map<String, String> roleMap = queryRoleList(modelMap, tenantCode, findTypeAll, retainRoleCode);

        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
        }

        // A certificate-number search is turned into a user code. If no extend record matches,
        // userCode stays null and no user filter is added, so the list is not narrowed by that
        // search.
        String userCode = null;
        if (StringUtils.isNotBlank(otherCertNo1)) {
            UmExtendReDomain extend = userRepository.getByUserOrCertCode(null, tenantCode, otherCertNo1);
            if (extend != null) {
                userCode = extend.getUserCode();
            }
        }


        // The raw request parameters go back to the template as paramMap, so the search form can
        // show what was entered.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);
        pageMap.put("tenantCode", tenantCode);
        pageMap.put("dataState", 0);
        pageMap.put("order", true);
        // Mirrors the company restriction on the user query, so that only users whose parent
        // company is the session user's own are paged.
        if (!findTypeAll) {
            String userPcode = user.getUserPcode();
            pageMap.put("userPcode", userPcode);
        }


        //只查询保留角色的用户
        Set<String> roleCodes = roleMap == null ? null : roleMap.keySet();
        if (ListUtil.isNotEmpty(roleCodes)) {
            pageMap.put("roleCodes", roleCodes);
        }


        if (!StringUtils.isEmpty(userCode)) {
            pageMap.put("userCode", userCode);
        }
        SupQueryResult<UmUserReDomainBean> result = userRepository.queryUserPage(pageMap);
        if (result != null && ListUtil.isNotEmpty(result.getList())) {

            List<UmUserReDomainBean> users = result.getList();
            // HashSets remove duplicates, so each company and each user is looked up once, however
            // many page rows share it.
            Set<String> userCodes = new HashSet<>();
            Set<String> userPcodes = new HashSet<>();
            for (UmUserReDomainBean userTemp : users) {
                userCodes.add(userTemp.getUserCode());
                userPcodes.add(userTemp.getUserPcode());
            }

            // The map is cleared to drop the company-query keys (userinfoType, userinfoCode,
            // dataState) before the company-name lookup for the page's users.
            map.clear();
            map.put("userinfoCodes", userPcodes);
            map.put("tenantCode", tenantCode);
            // compnameMap maps a company code to its company name. Later it supplies the display
            // name stored in each user's companyCode.
            SupQueryResult<UmUserinfoReDomainBean> userinfoResult = userRepository.queryUserinfoPage(map);
            Map<String, String> compnameMap = new HashMap<>();
            if (userinfoResult != null && ListUtil.isNotEmpty(userinfoResult.getList())) {
                List<UmUserinfoReDomainBean> userinfos = userinfoResult.getList();
                for (UmUserinfoReDomainBean temp : userinfos) {
                    compnameMap.put(temp.getUserinfoCode(), temp.getUserinfoCompname());
                }
            }

            // This call reuses the same map, so the extend query receives userinfoCodes and
            // tenantCode. The results are keyed by user code, and a later row for the same user
            // replaces an earlier one.
            SupQueryResult<UmExtendReDomain> extendResult = userRepository.queryExtendPage(map);
            Map<String, String> extendsMap = new HashMap<>();
            if (extendResult != null && ListUtil.isNotEmpty(extendResult.getList())) {
                List<UmExtendReDomain> extendss = extendResult.getList();
                for (UmExtendReDomain temp : extendss) {
                    extendsMap.put(temp.getUserCode(), temp.getOtherCertNo1());
                }
            }

            // teamMap keeps one relation per user: the last one returned. teamCodes, however,
            // collects the billno of every relation row.
            Map<String, UmRelationReDomain> teamMap = new HashMap<>();
            if (ListUtil.isNotEmpty(userCodes)) {
                map.clear();
                map.put("userCodes", userCodes);
                map.put("tenantCode", tenantCode);
                SupQueryResult<UmRelationReDomain> relationResult = userRepository.queryRelationPage(map);
                Set<String> teamCodes = new HashSet<>();
                if (relationResult != null && ListUtil.isNotEmpty(relationResult.getList())) {
                    List<UmRelationReDomain> relations = relationResult.getList();
                    for (UmRelationReDomain temp : relations) {
                        teamMap.put(temp.getUserCode(), temp);
                        teamCodes.add(temp.getRelationBillno());
                    }
                }

                if (ListUtil.isNotEmpty(teamCodes)) {
                    map.clear();
                    map.put("teamCodes", teamCodes);
                    map.put("tenantCode", tenantCode);
                    List<Map<String, String>> projectTmMaps = new ArrayList<>();
                    SupQueryResult<ProjectTmReBean> projectTmResult = ptProjectRepository.queryProjectTmPage(map);
                    if (projectTmResult != null && ListUtil.isNotEmpty(projectTmResult.getList())) {
                        List<ProjectTmReBean> projectTms = projectTmResult.getList();
                        for (ProjectTmReBean temp : projectTms) {
                            // Each project-team row becomes its own one-entry map. A team that is
                            // on two projects therefore produces two maps, and both project names
                            // are appended.
                            Map<String, String> projectTmMap = new HashMap<>();
                            projectTmMap.put(temp.getTeamCode(), temp.getProjectName());
                            projectTmMaps.add(projectTmMap);
                        }
                    }

                    if (ListUtil.isNotEmpty(projectTmMaps)) {
                        for (Map<String, String> temp : projectTmMaps) {
                            // For each project map, every relation whose billno matches gets the
                            // project name appended to its memo. Example: team T1 is on projects A
                            // and B, and the memo starts empty, so the memo becomes "A" and then
                            // "A,B". A memo already loaded on the relation stays as the prefix.
                            for (Map.Entry<String, UmRelationReDomain> temp2 : teamMap.entrySet()) {
                                UmRelationReDomain relation = temp2.getValue();
                                String memo = temp.get(relation.getRelationBillno());
                                if (!StringUtils.isEmpty(memo)) {
                                    String oldMemo = temp2.getValue().getMemo();
                                    if (!StringUtils.isEmpty(oldMemo)) {
                                        memo = oldMemo + "," + memo;
                                    }
                                    temp2.getValue().setMemo(memo);
                                }
                            }
                        }
                    }
                }
            }
            // Filtering and enrichment run only when roleMap has entries. Otherwise the users go
            // to the model exactly as queried.
            if (MapUtil.isNotEmpty(roleMap)) {
                Iterator<UmUserReDomainBean> it = users.iterator();
                //过滤掉不在保留角色中的用户
                while (it.hasNext()) {
                    UmUserReDomainBean userTemp = it.next();
                    String roleName = roleMap.get(userTemp.getRoleCode());
                    // Users whose role is not in roleMap are removed from the page list. pageTools
                    // is still built from the repository result, so a page can show fewer rows
                    // than its count suggests.
                    if (StringUtils.isEmpty(roleName)) {
                        it.remove();
                    }
                    if (MapUtil.isNotEmpty(compnameMap)) {
                        userTemp.setCompanyCode(compnameMap.get(user.getUserPcode()));
                    }
                    userTemp.setRoleName(roleMap.get(userTemp.getRoleCode()));
                    UmRelationReDomain relation = teamMap.get(userTemp.getUserCode());
                    if (relation != null) {
                        String memo = relation.getMemo();
                        // The user's own memo is replaced only when the relation carries project
                        // names. Otherwise the user's memo is left as it was.
                        if (memo != null) {
                            userTemp.setMemo(memo);
                        }
                    }

                    // Replaces the value set above with the name of this row's own company. It is
                    // null when that company was not among the results.
                    userTemp.setCompanyCode(compnameMap.get(userTemp.getUserPcode()));

                    if (MapUtil.isNotEmpty(extendsMap)) {
                        String tempOtherCertNo1 = extendsMap.get(userTemp.getUserCode());
                        // A blank certificate number from extendsMap does not overwrite the value
                        // the user row already has.
                        if (StringUtils.isNotBlank(tempOtherCertNo1)) {
                            userTemp.setOtherCertNo1(tempOtherCertNo1);
                        }
                    }
                }
            }
            modelMap.put("users", users);
            modelMap.addAttribute("pageTools", buildPage(result.getPageTools(), request));
        }
        modelMap.addAttribute("paramMap", param);
        return getFtlTempPath(request) + "userList";
    }


    /**
     * 用户列表查询公司列表
     *
     * @param map
     * @param tenantCode
     * @param modelMap
     */
    private List<UmUserinfoReDomainBean> getUserInfoCompan(Map<String, Object> map, String tenantCode, ModelMap modelMap) {
        // Writes the filters into the caller's map, so the caller sees these keys afterwards.
        map.put("tenantCode", tenantCode);
        map.put("dataState", 0);
        map.put("userinfoType", 0);//0 公司
        SupQueryResult<UmUserinfoReDomainBean> userInfoResult = userRepository.queryUserinfoPage(map);
        // Returns null rather than an empty list when nothing matches, and then no "userInfos"
        // attribute is set.
        if (userInfoResult != null && ListUtil.isNotEmpty(userInfoResult.getList())) {
            List<UmUserinfoReDomainBean> list = userInfoResult.getList();
            modelMap.addAttribute("userInfos", list);
            return list;
        }
        return null;
    }

    /**
     * 根据单位获取对应角色首个用户的团队编码
     *
     * @param request
     * @param userPcdoe
     * @return
     */
    @RequestMapping("user/getDefaultUserCode.json")
    @ResponseBody
    public HtmlJsonReBean getDefaultUserCode(HttpServletRequest request, String userPcdoe) {
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        String roleCode = "";
        // An empty userPcdoe leaves roleCode as "", and the method falls through to an empty
        // response.
        if (!StringUtils.isEmpty(userPcdoe)) {
            //根据单位 获取 单位类型 ,根据单位类型找到对应角色
            UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(userPcdoe, tenantCode);

            if (userinfo != null) {
                // The role is chosen from the company type with the two-argument helper, which is
                // not the one userList uses.
                roleCode = ElevatorBaseSupport.filterRoleEnumCodeByCompanyType(userinfo.getCompanyType(), false);
            }
        }

        if (!StringUtils.isEmpty(roleCode)) {
            // Every request parameter, userPcdoe included, is passed to the user query along with
            // the derived roleCode.
            Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
            param.put("roleCode", roleCode);
            List<UserBean> users = userRepository.queryUserList(param);
            if (ListUtil.isNotEmpty(users)) {
                // Only the first user returned is used, in whatever order the repository gives.
                // That user's team code is the result.
                String userCode = users.get(0).getUserCode();
                String teamCode = teamRepository.getTeamCode(userCode);
                return new HtmlJsonReBean(teamCode);
            }
        }
        // The same empty bean is returned whether the company, the role or the user was missing.
        return new HtmlJsonReBean();
    }

    /**
     * 新增用户
     *
     * @param request
     * @param userDomainBean
     * @return
     */
    @RequestMapping("user/add.json")
    @ResponseBody
    public HtmlJsonReBean userAdd(HttpServletRequest request, UmUserDomainBean userDomainBean) {
        // The real name and the phone are both required. The phone also serves as the login name,
        // both for the duplicate check and for userName below.
        if (userDomainBean != null && !StringUtils.isEmpty(userDomainBean.getUserRelname()) && !StringUtils.isEmpty(userDomainBean.getUserPhone())) {
            String tenantCode = getTenantCode(request);
            String userRelname = userDomainBean.getUserRelname();
            String userPhone = userDomainBean.getUserPhone();
            UmUserReDomainBean userExists = userRepository.getUserByName(userPhone, tenantCode);
            if (userExists != null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败，用户已存在，请重新填写手机号");
            }

            String userPcode = userDomainBean.getUserPcode();

            Map<String, Object> param = new HashMap<String, Object>();
            // The default team is taken from the first existing user of the chosen company, found
            // by userPcode alone.
            param.put("userPcode", userPcode);
            List<UserBean> queryUserList = userRepository.queryUserList(param);
            String relationBillno = "";
            if (ListUtil.isNotEmpty(queryUserList)) {
                String userCode = queryUserList.get(0).getUserCode();
                param.clear();
                param.put("userCode", userCode);
                param.put("tenantCode", tenantCode);
                List<UmRelationReDomain> relationList = userRepository.queryRelationList(param);
                if (ListUtil.isNotEmpty(relationList)) {
                    // Keeps the last non-blank billno, so if that user has several relations, the
                    // last one decides the new user's team.
                    for (UmRelationReDomain relationTemp : relationList) {
                        String relationBillnoTemp = relationTemp.getRelationBillno();
                        //团队
                        if (StringUtils.isNotBlank(relationBillnoTemp)) {
                            relationBillno = relationBillnoTemp;
                        }
                    }
                }
            }

            // A company with no user, or whose first user has no team relation, cannot receive new
            // users through this handler.
            if (StringUtils.isBlank(relationBillno)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到该公司的默认团队");
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("teamCode", relationBillno);
            map.put("userName", userPhone);
            map.put("userNickname", userRelname);
            map.put("userPhone", userPhone);
            // The initial password comes from the resource configuration, never from the request.
            map.put("userPwsswd", SupResourceUtil.getIn("elevator.basic", "user-pwsswd"));
            map.put("userSex", userDomainBean.getUserSex());
            map.put("tenantCode", tenantCode);
            map.put("roleCode", userDomainBean.getRoleCode());
            map.put("userType", 1);
            map.put("userPcode", userDomainBean.getUserPcode());
            map.put("hasDel", 0);
            map.put("userRelname", userRelname);
            // The whole map is serialised as JSON under the key "map" and sent to the remote user
            // service, which answers with a plain Map.
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUserOrTeam");
            pmap.putParamToJson("map", map);
            @SuppressWarnings("unchecked")
            Map<String, Object> user = htmlIBaseService.sendMes(pmap, Map.class);
            // Extra certificate data is saved only when the service returns a userCode. The
            // service's map, or null, is returned to the caller either way.
            if (user != null && user.get("userCode") != null) {
                UmExtendDomain umExtendDomain = new UmExtendDomain();
                umExtendDomain.setUserCode((String) user.get("userCode"));

                umExtendDomain.setCertificateNo(userDomainBean.getCertificateNo());
                umExtendDomain.setIssueDept2(userDomainBean.getIssueDept2());
                umExtendDomain.setOtherCertNo1(userDomainBean.getOtherCertNo1());
                umExtendDomain.setOtherCertNo2(userDomainBean.getOtherCertNo2());
                umExtendDomain.setIssueDept1(userDomainBean.getIssueDept1());
                umExtendDomain.setUserRelname(userRelname);
                umExtendDomain.setWorkType(userDomainBean.getWorkType());
                umExtendDomain.setTenantCode(tenantCode);
                userRepository.saveExtend(umExtendDomain);
            }



            return new HtmlJsonReBean(user);
        }
        logger.error(CODE + "user/add.json", "参数为空，添加失败");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空，添加失败");
    }


    @RequestMapping("user/delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, Integer userId, Integer dataState, Integer oldDataState) {
        // All three values are required and are passed unchanged to updateUserState, which builds
        // the response itself.
        if (userId != null && dataState != null && oldDataState != null) {
            return userRepository.updateUserState(userId, dataState, oldDataState);
        }
        logger.error(CODE + "user/delSave.json", "删除失败，参数为空");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败，参数为空");
    }


    /***********************************************************START:楼盘设置*****************************************/
    @RequestMapping("buildingSet/list")
    public String buildingSetList(HttpServletRequest request, ModelMap modelMap, String projectCode, String userPhone, String findType) {
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

        Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);

        pageMap.put("order", true);
        //未删除
        pageMap.put("dataState", 0);
        pageMap.put("tenantCode", tenantCode);
        // The page is queried before the user filter is applied, so rows can disappear below while
        // pageTools still counts them.
        SupQueryResult<PtProjectStReDomain> result = ptProjectRepository.queryProjectStPage(pageMap);
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
        }
        if (result != null && ListUtil.isNotEmpty(result.getList())) {

            // findType is read only when there are rows, so an empty page never gets a findType
            // attribute.
            boolean findTypeAll = true;
            if (StringUtils.isNotBlank(findType)) {
                modelMap.addAttribute("findType", findType);
                findTypeAll = ElevatorBaseSupport.findTypeAll(findType);
            }


            // Passing null as the retain code keeps only the WY and WB roles.
            Map<String, String> roleMap = queryRoleList(modelMap, tenantCode, findTypeAll, null);

            List<PtProjectStReDomain> sts = result.getList();
            Set<String> userCodes = new HashSet<>();
            for (PtProjectStReDomain temp : sts) {
                userCodes.add(temp.getUserCode());
            }

            if (ListUtil.isNotEmpty(userCodes)) {
                Map<String, Object> map = new HashMap<>();
                if (!StringUtils.isEmpty(userPhone)) {
                    map.put("userPhone", userPhone);
                }
                map.put("userCodes", userCodes);
                List<UserBean> userBeans = userRepository.queryUserList(map);
                if (ListUtil.isNotEmpty(userBeans)) {
                    map.clear();
                    for (UserBean userBean : userBeans) {
                        if (MapUtil.isNotEmpty(roleMap)) {
                            // Overwrites the bean's roleCode with the role name for display. A
                            // role that is not in roleMap turns into null.
                            userBean.setRoleCode(roleMap.get(userBean.getRoleCode()));
                        }
                        // The map is cleared of the query keys and then holds user code to
                        // UserBean. If no users came back, the old keys remain, and every row is
                        // dropped below.
                        map.put(userBean.getUserCode(), userBean);
                    }
                }
                Iterator<PtProjectStReDomain> it = sts.iterator();
                while (it.hasNext()) {
                    PtProjectStReDomain temp = it.next();
                    // Rows whose user was not returned are removed. For example, a userPhone
                    // filter matching one user leaves only that user's rows.
                    if (map.get(temp.getUserCode()) == null) {
                        it.remove();
                        continue;
                    }
                    temp.setUserBean(map.get(temp.getUserCode()));
                }
                modelMap.put("projectSts", sts);
                modelMap.addAttribute("pageTools", buildPage(result.getPageTools(), request));
            }

        }
        modelMap.addAttribute("paramMap", param);
        return getFtlTempPath(request) + "buildingSetList";
    }

    /**
     * 分配用户
     *
     * @param request
     * @param projectCode
     * @param userCode
     * @param distributionType
     * @return
     */
    @RequestMapping("user/distribution.json")
    @ResponseBody
    public HtmlJsonReBean distributionUser(HttpServletRequest request, String projectCode, String userCode, Integer distributionType) {
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        // Only projectCode is checked here; userCode is passed on as given.
        if (StringUtils.isEmpty(projectCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分配失败，未选中项目");
        }

        //先清空userCode之前分配的项目
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("dataState", 0);
        param.put("userCode", userCode);
        SupQueryResult<PtProjectStReDomain> result = ptProjectRepository.queryProjectStPage(param);
        // Codes are comma-separated. Arrays.asList gives a fixed-size view, which is only read
        // afterwards.
        String[] projectCodes = projectCode.split(",");
        List<String> projectCodess = Arrays.asList(projectCodes);
        // The old assignments are deleted only when some exist. The delete uses the same
        // tenantCode, dataState 0 and userCode filter as the query.
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            List<PtProjectStReDomain> projectSts = result.getList();
            //按租户和userCode删除该用户已分配的项目

            Integer delIndex = ptProjectRepository.delProjectStByCode(param);

            // A count mismatch is only logged, and the new assignments are still inserted.
            if (delIndex == null || delIndex != projectSts.size()) {
                logger.error(CODE + "distribution.json", "删除行数和实际行数不匹配");
            }
        }

        //重新添加项目
        addProjectSt(projectCodess, userCode, tenantCode);

        //根据用户编码查询用户名,然后使用户退出登录
        UmUserReDomainBean umUser = userRepository.getUserByCode(userCode);
        // After the projects change, the user's login is ended with the fixed values "2" and
        // "appelevator", so the user has to sign in again.
        if (umUser != null) {
            osLoginRepository.handLoginOut(umUser.getUserName(), "2", tenantCode, "appelevator");
        }

        // Success is reported whatever the insert or logout returned.
        return new HtmlJsonReBean();
    }


    private void addProjectSt(List<String> projectCodess, String userCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        // Projects are looked up by code only. Codes that do not match a project produce no
        // assignment row, and no error is raised.
        param.put("projectCodes", projectCodess);
        SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(param);
        List<PtProjectStDomain> insertBatchDomains = new ArrayList<PtProjectStDomain>();
        if (projectResult != null && ListUtil.isNotEmpty(projectResult.getList())) {
            for (ProjectReBean projectReBean : projectResult.getList()) {
                PtProjectStDomain ptProjectStDomain = new PtProjectStDomain();
                ptProjectStDomain.setProjectCode(projectReBean.getProjectCode());
                ptProjectStDomain.setProjectName(projectReBean.getProjectName());
                ptProjectStDomain.setTenantCode(tenantCode);
                ptProjectStDomain.setUserCode(userCode);
                insertBatchDomains.add(ptProjectStDomain);
            }
        }
        // Called even when the list is empty, for example when no code matched.
        ptProjectRepository.saveProjectStBatch(insertBatchDomains);
    }

    /***********************************************************END:楼盘设置*****************************************/


    /***********************************************************START:首页管理*****************************************/
    @RequestMapping("index/list")
    public String indexList(HttpServletRequest request, ModelMap modelMap,String findType) {
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

        Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);

        // This map only feeds the company list placed in the model; the list returned by
        // getUserInfoCompan is not used.
        Map<String, Object> map = new HashMap<String, Object>();
        boolean findTypeAll = true;
        if (StringUtils.isNotBlank(findType)) {
            modelMap.addAttribute("findType", findType);
            findTypeAll = ElevatorBaseSupport.findTypeAll(findType);
        }
        //只展示本公司的数据
        if (!findTypeAll) {
            map.put("userinfoCode", user.getUserPcode());
        }
        getUserInfoCompan(map, tenantCode, modelMap);

        pageMap.put("tenantCode", tenantCode);
        pageMap.put("dataState", 0);
        pageMap.put("order", true);
        // A raw ordering fragment that sorts the entries by userattr_Order, ascending.
        pageMap.put("orderStr"," userattr_Order asc ");
        SupQueryResult<UmUserattrReDomainBean> userAttrResult = userRepository.queryUserattrPage(pageMap);
        if (userAttrResult != null && ListUtil.isNotEmpty(userAttrResult.getList())) {
            List<UmUserattrReDomainBean> list = userAttrResult.getList();
            for (UmUserattrReDomainBean umUserattrReDomainBean : list) {
                // Type 0 is labelled "图片" (picture). Any other type, null included, gets "视频"
                // (video), stored in memo for display.
                if (umUserattrReDomainBean.getUserattrType() != null && umUserattrReDomainBean.getUserattrType() == 0) {
                    umUserattrReDomainBean.setMemo("图片");
                    continue;
                }
                umUserattrReDomainBean.setMemo("视频");
            }
            modelMap.put("userattrs", list);
        }
        // pageTools is added whenever a result object exists, even when it has no rows.
        if (userAttrResult != null) {
            modelMap.addAttribute("pageTools", buildPage(userAttrResult.getPageTools(), request));
        }

        modelMap.addAttribute("paramMap", param);
        return getFtlTempPath(request) + "indexList";
    }

    @RequestMapping("index/addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file,
                                  UmUserattrDomainBean umUserattrDomainBean) {
        // Only the entry name is required. The file is optional, and without it the entry is saved
        // with no URL or path.
        if (umUserattrDomainBean != null && !StringUtils.isEmpty(umUserattrDomainBean.getUserattrName())) {
            UserSession user = getUserSession(request);
            String tenantCode = user.getTenantCode();
            if (file != null) {
                //判断文件大小
                long fileSize = file.getSize();
                // The limit is 35 × 1024 × 1024 = 36,700,160 bytes; one byte more is rejected.
                // This error carries the literal code "error" rather than
                // HtmlJsonReBean.ERRORCODE.
                if (fileSize > 35L * 1024 * 1024) {
                    return new HtmlJsonReBean("error", "上传文件不能大于35M");
                }
                //文件操作
                FileDomain fileDomain = saveFile(file, user.getTenantCode());
                if (fileDomain == null) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件保存失败");
                }
                umUserattrDomainBean.setUserattrUrl(fileDomain.getFileUrl());
                umUserattrDomainBean.setUserattrPath(fileDomain.getFilePath());
            }
            // The session's tenant replaces any posted tenantCode before the save.
            umUserattrDomainBean.setTenantCode(tenantCode);
            return userRepository.saveUserattr(umUserattrDomainBean);
        }
        logger.error(CODE + "user/addSave.json", "参数为空，添加失败");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
    }


    /**
     * 保存文件
     *
     * @param file
     * @param tenantCode
     */
    private FileDomain saveFile(MultipartFile file, String tenantCode) {
        if (file != null) { /* 如果上传文件不为空保存文件 */
            FileDomain fileDomain = null;
            // Stores the upload under the file type "FILE_01". A null result here makes the caller
            // report a save failure.
            fileDomain = fileRepository.saveFile(file, tenantCode, "FILE_01");
            /* 实体记录 文件数据库操作 */
            if (fileDomain != null) {
                // Builds the public URL as base + "/" + fileCode + "." + fileCtype. For example,
                // "/f", "abc" and "png" give "/f/abc.png".
                fileDomain.setFileUrl(fileDomain.getFileUrl() + "/" + fileDomain.getFileCode()
                        + "." + fileDomain.getFileCtype());
                return fileDomain;
            }
        }
        return null;
    }

    @RequestMapping("index/updateSave.json")
    @ResponseBody
    public HtmlJsonReBean updateSave(HttpServletRequest request, @RequestBody UmUserattrDomainBean umUserattrDomainBean) {
        if (umUserattrDomainBean == null) {
            logger.error(CODE + "index/updateSave.json", "删除失败，参数为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败，参数为空");
        }
        // The tenant from the request overrides whatever tenantCode the JSON body carried.
        umUserattrDomainBean.setTenantCode(getTenantCode(request));
        return userRepository.updateUserattr(umUserattrDomainBean);
    }


    @RequestMapping("index/delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSaveAttr(HttpServletRequest request, Integer userattrId, Integer dataState, Integer oldDataState) {
        // All three values are required and are passed through unchanged to updateUserattrState.
        if (userattrId != null && dataState != null && oldDataState != null) {
            return userRepository.updateUserattrState(userattrId, dataState, oldDataState);
        }
        logger.error(CODE + "user/delSave.json", "删除失败，参数为空");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败，参数为空");
    }


    /***********************************************************END:首页管理*****************************************/


    /***********************************************************START:人员详情*****************************************/

    @RequestMapping("user/detail")
    public String detail(HttpServletRequest request, ModelMap modelMap,String userCode,String tenantCode) {

        // The tenantCode request parameter is replaced by the request's own tenant, so a caller
        // cannot pick another tenant.
        tenantCode = getTenantCode(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", tenantCode);
        // A missing user code, or an unknown user, renders the same detail template with errorCode
        // -1 and no user.
        if (StringUtils.isEmpty(userCode)) {
            modelMap.addAttribute("errorCode",-1);
            return getFtlTempPath(request) + "detail";
        }

        UmUserReDomainBean user = userRepository.getUserByCode(userCode,tenantCode);
        if (user == null) {
            modelMap.addAttribute("errorCode",-1);
            return getFtlTempPath(request) + "detail";
        }
        //显示单位名称
        UmUserinfoReDomainBean userinfo =userRepository.getUserinfoByCode(user.getUserPcode(),tenantCode);
        // The company name and the project list are added only when the user's company is found.
        // Otherwise companyName is whatever companyCode the user row already held.
        if (userinfo != null) {
            String teamCode = teamRepository.getTeamCode(userCode);//获取用户团队
            user.setCompanyCode(userinfo.getUserinfoCompname());
            param.put("teamCode", teamCode);
            param.put("dataState", 0);
            // The project query receives every request parameter plus tenantCode, the user's
            // teamCode and dataState 0.
            List<Map<String,Object>> projects =ptProjectRepository.queryProjectByUserCode(param);
            modelMap.addAttribute("projects",projects);
        }

        UmExtendReDomain extend = userRepository.getByUserOrCertCode(userCode, tenantCode,null);//获取更多信息

        modelMap.addAttribute("newUser",user);
        modelMap.addAttribute("companyName",user.getCompanyCode());


        // A missing extend record is replaced by an empty one, so the template always receives an
        // "extend" object.
        if (extend == null) {
            extend = new UmExtendReDomain();
        }
        modelMap.addAttribute("extend",extend);

        return getFtlTempPath(request) + "detail";
    }

    /***********************************************************END:人员详情*****************************************/

}
