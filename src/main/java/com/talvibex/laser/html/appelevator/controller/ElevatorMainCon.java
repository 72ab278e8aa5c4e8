/*
 * Serves the elevator terminal and app JSON endpoints under /web/pt/elevator: binding an elevator
 * code to a terminal, looking up elevators, choosing advertisements, setting up and validating
 * call channels, restarting a monitoring device and recording elevator faults. Most handlers build
 * a parameter map, query one or more injected repositories, and wrap either the data or an error
 * message in an HtmlJsonReBean. Call-channel state lives in the distributed cache through
 * SupDisUtil: connectManagerValidate writes a channel's timestamp plus a channel-and-timestamp
 * marker, and connectStopRecode deletes both, so the two share those keys. Fault reports flow from
 * handleElevatorError through resolveMnsContent into sendError, which saves fault, warning and
 * warner records and then pushes a team message.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.base.config.BaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.CmsReleaseDetailsReDomain;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsReleaseDetailsRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectTmReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorWarnDomain;
import com.talvibex.laser.html.facade.pt.bean.PtWarnerDomain;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadDtRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorWarnRepository;
import com.talvibex.laser.html.facade.pt.repository.PtUnitRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserattrReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/pt/elevator")              //定义类的请求路径
public class ElevatorMainCon extends SpringmvcController {
	/**
	 * Prefix for the log entries written by sendError, which appends ".sendError" to it.
	 */
	private static String CODE = "elevator.homepage.con";    //定义代码头

	@Resource
	private ElevatorRepository elevatorRepository;      //定义电梯资源库

	@Resource
	private UserRepository userRepository;              //定义用户资源库

	@Resource
	private PtProjectRepository ptProjectRepository;    //定义项目资源库

	@Resource
	private BaseRepository baseRepository;              //定义基础资源库

	@Resource
	private CmsRepository cmsRepository;                //定义广告资源库
	
	@Resource
	private CmsReleaseDetailsRepository cmsReleaseDetailsRepository;  //定义广告详情资源库

	@Resource
	private PushImsgHandler pushImsgHandler;            //定义推送消息处理类
	
	@Resource
	private DdFalgSettingRepository ddFalgSettingRepository;  //定义标志设置资源库
	
	@Resource
	private DdRepository ddRepository;                     //定义数据字典资源库
	
	@Resource
	private BaseSupport baseSupport;                        //定义基础支持处理类
	
	@Resource
	private PtUnitRepository ptUnitRepository;              //定义单元资源库
	
	@Resource
	private ElevatorWarnRepository elevatorWarnRepository;  //定义电梯告警资源库
	
	@Resource
	private TeamRepository teamRepository;                   //定义团队资源库
	
	@Resource
	private ElevatorBadDtRepository elevatorBadDtRepository;  //定义电梯错误信息资源库
	
	/**
	 * Supplies the context name the base controller asks for; this controller reports "homepage".
	 */
	@Override
	protected String getContext() {
		return "homepage";
	}
	/**
	 * 
	 *@Description: 获取首页信息
	 *@param request
	 *@return
	 */
	@RequestMapping("index.json")
	@ResponseBody
	public HtmlJsonReBean index(HttpServletRequest request) {
		// The session supplies the tenant code; the map built below gets ordering and tenant
		// entries, while the response is a new empty bean.
		UserSession user = getUserSession(request);     //获取用户信息
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());  //拼装参数
		param.put("order", true);                        //赋值排序
		param.put("tenantCode", user.getTenantCode());   //赋值租户
		return new HtmlJsonReBean();
	}
	
	/**
	 * 
	 *@Description: 首页列表查询
	 *@param request
	 *@return
	 */
	@RequestMapping("indexList.json")
	@ResponseBody
	public HtmlJsonReBean indexList(HttpServletRequest request) {
		// Lists the current user's attribute URLs. The request parameters are copied first, so the
		// fixed keys put after them replace any client values with the same names.
		UserSession user = this.getUserSession(request);    //获取用户信息
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());   //拼装参数
		param.put("userCode", user.getUserPcode());         //赋值用户编码
		param.put("order", true);
		// Sort clause passed to the attribute query, so results come back by userattr_Order
		// ascending.
		param.put("orderStr", " userattr_Order asc ");
		param.put("tenantCode", user.getTenantCode());      //赋值租户编码

		List<String> urls = new ArrayList<String>();
		List<Map<String, Object>> retMaps = new ArrayList<Map<String, Object>>();
		List<UmUserattrReDomainBean> userAttrResult = userRepository.queryUserattrList(param); //查询用户属性
		// Each attribute adds its URL to urls in query order; retMaps gathers url/type pairs
		// alongside.
		for (UmUserattrReDomainBean temp : userAttrResult) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("url", temp.getUserattrUrl());
			map.put("type", temp.getUserattrType());
			retMaps.add(map);
			urls.add(temp.getUserattrUrl());
		}
		// Only the URL list goes back; a user with no attributes gets an empty list rather than an
		// error.
		return new HtmlJsonReBean(urls);
	}

	/**
	 * 
	 *@Description: 获取用户中心信息
	 *@param request
	 *@return
	 */
	@RequestMapping("user/mecenter.json")
	@ResponseBody
	public HtmlJsonReBean mecenter(HttpServletRequest request) {
		// Needs the session extensions to be a map with a "role" map holding roleName; a missing
		// entry throws here instead of returning an error bean.
		UserSession userSession = this.getUserSession(request);   //获取用户信息

		Map<String, Object> obj = (Map<String, Object>) userSession.getExtensions();
		Map<String, Object> role = (Map<String, Object>) obj.get("role");
		String roleName = (String) role.get("roleName");
		String tenantCode = userSession.getTenantCode();         //获取租户编号
		Map<String, Object> param = new HashMap<String, Object>();
		
		//根据用户编号获取用户信息
		UmUserReDomainBean user = userRepository.getUserByCode(userSession.getUserCode());
		
		// The password is blanked on the loaded bean; the response map below copies chosen fields
		// only and does not include it.
		user.setUserPwsswd("");      //隐藏密码
		
		param = new HashMap<>();
		param.put("userCode", userSession.getUserCode());   //赋值用户编号到参数map中
		param.put("dataState", "0");                         //赋值数据状态为0
		// Extra filters for the project page query; they only take effect when the user has
		// project codes.
		param.put("notQueryTeam", "1");
		param.put("tenantCode", tenantCode);                 //赋值租户代码
		String userCode = userSession.getUserCode();         //获取用户编号
		String teamCode = teamRepository.getTeamCode(userCode);  //根据用户编号获取团队编号
		//根据用户编号，团队编号获取项目编号
		Set<String> codes = baseSupport.getProjectCodeByUserCode(userCode, "", teamCode, tenantCode);
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		if (ListUtil.isNotEmpty(codes)) {
			param.put("projectCodes", codes);                      //赋值项目编号到参数中
			//根据项目编号查询项目信息
			SupQueryResult<ProjectReBean> queryProjectResult = ptProjectRepository.queryProjectPage(param);
			if (queryProjectResult != null && ListUtil.isNotEmpty(queryProjectResult.getList())) {
				List<ProjectReBean> list = queryProjectResult.getList();
				// The set is emptied after the page query has run; it is the same object that
				// param holds under projectCodes.
				codes.clear();
				for (ProjectReBean project : list) {
					// Each name and each code is followed by one space, so projects A and B give
					// "A B " with a trailing space.
					sb.append(project.getProjectName() + " ");
					sb2.append(project.getProjectCode() + " ");
				}
			}
		}
		
		//将用户信息赋值给map
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("roleName", roleName);                           //角色名称
		map.put("userRelname", user.getUserRelname());           //真实姓名
		map.put("userName", user.getUserName());                 //用户名称
		map.put("userPhone", user.getUserPhone());               //手机号码
		map.put("userCode", user.getUserCode());                 //用户编码
		map.put("userImgurl", user.getUserImgurl());             //头像
		map.put("roleCode", user.getRoleCode());                 //角色编码
		map.put("userNickname", user.getUserNickname());         //用户昵称
		map.put("userSex", user.getUserSex());                   //用户性别
		// areaName and areaCode below receive the same two strings as projectName and projectCode.
		map.put("projectName", sb.toString());                   //项目名称
		map.put("projectCode", sb2.toString());                  //项目编码
		map.put("areaName", sb.toString());                      //地区名称
		map.put("areaCode", sb2.toString());                     //地区编码
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * 
	 *@Description: 根据城市编号获取相关天气
	 *@param request
	 *@param areaCode
	 *@return
	 */
	@RequestMapping("getWeather.json")
	@ResponseBody
	public HtmlJsonReBean getWeather(HttpServletRequest request,String areaCode) {
		//验证城市编号是否存在
		if (StringUtils.isEmpty(areaCode)) {
			// A missing or empty areaCode returns the error bean before the repository is called.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到城市");
		}
		// Whatever getWeatherBody returns for the code is wrapped as the response data.
		return new HtmlJsonReBean(baseRepository.getWeatherBody(areaCode));
	}
	
	/**
	 * 
	 *@Description: 将电梯编号与终端设备关联(绑定)
	 *@param request
	 *@param elevatorCode
	 *@param teminalCode
	 *@param signLong
	 *@param signLat
	 *@return
	 */
	@RequestMapping("buildTeminal.json")
	@ResponseBody
	public HtmlJsonReBean buildTeminal(HttpServletRequest request,String elevatorCode,String teminalCode,String signLong,String signLat) {
		//判断电梯是否存在并且终端设备编号存在
		if(StringUtils.isEmpty(elevatorCode) || StringUtils.isEmpty(teminalCode)) {
			// Both the elevator code and the terminal code are required; latitude and longitude
			// are optional.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到设备号");
		}
		Map<String , Object> param = new HashMap<String , Object>();
		param.put("elevatorCode", elevatorCode);        //赋值电梯编号
		//根据电梯编号查询电梯信息
		SupQueryResult<PtElevatorReBean> result = elevatorRepository.queryElevatorPage(param);
		if(result == null || ListUtil.isEmpty(result.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "输入设备号有误,请仔细核对后重新输入");
		}
		
		List<PtElevatorReBean> list = result.getList();
		// Refuses when any matching row already has a different non-empty terminal; binding the
		// same terminal again, or an elevator with no terminal, passes.
		for(PtElevatorReBean ptElevatorReBean : list) {
			if(!StringUtils.isEmpty(ptElevatorReBean.getTeminalCode()) && !teminalCode.equals(ptElevatorReBean.getTeminalCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "绑定失败绑定,请联系管理员变更");
			}
		}
		
		//将电梯信息赋值给电梯领域bean
		PtElevatorReBean ptElevatorDomain = new PtElevatorReBean();
		ptElevatorDomain.setElevatorCode(elevatorCode);         //赋值电梯编号
		ptElevatorDomain.setTeminalCode(teminalCode);           //赋值终端设备编号
		if(!StringUtils.isEmpty(signLong)) {
			ptElevatorDomain.setSignLong(signLong);             //赋值电梯经度
		}
		if(!StringUtils.isEmpty(signLat)) {
			ptElevatorDomain.setSignLat(signLat);               //赋值电梯纬度
		}
		// The row id comes from the first match of the earlier query.
		ptElevatorDomain.setElevatorId(result.getList().get(0).getElevatorId());   //赋值电梯id
		//更新电梯信息
		Boolean flag = elevatorRepository.updateElevatorDomainReturn(ptElevatorDomain);
		// A null or false update result falls through to the failure message at the end.
		if(flag != null && flag) {
			//根据电梯编号查询电梯信息
			result = elevatorRepository.queryElevatorPage(param);
			List<PtElevatorReBean> elevators = result.getList();
			if(!ListUtil.isEmpty(elevators)) {
				Map<String , Object> map = new HashMap<>();
				// The project's area code is copied onto the returned elevator; when no project is
				// found, the elevator's own areaCode stays as queried.
				map.put("projectCode", elevators.get(0).getProjectCode());
				SupQueryResult<ProjectReBean> results = ptProjectRepository.queryProjectPage(map);
				if(results != null && ListUtil.isNotEmpty(results.getList())) {
					elevators.get(0).setAreaCode(results.getList().get(0).getAreaCode());
				}
				return new HtmlJsonReBean(elevators.get(0));
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "绑定失败绑定,请联系管理员变更");
	}
	
	
	/**
	 * 
	 *@Description: 根据电梯编号或终端设备编号获取终端设备信息
	 *@param request
	 *@return
	 */
	@RequestMapping("getByElevatorOrTeminal.json")
	@ResponseBody
	public HtmlJsonReBean getByElevatorOrTeminal(HttpServletRequest request,String elevatorCode,String teminalCode) {
		// Either code, both codes or neither may be given; each non-empty one becomes a filter
		// key, and with neither the query runs on an empty map.
		Map<String , Object> param = new HashMap<>();
		
		//设置电梯编号
		if(!StringUtils.isEmpty(elevatorCode)) {
			param.put("elevatorCode", elevatorCode);
		}
		//设置终端设备编号
		if(!StringUtils.isEmpty(teminalCode)) {
			param.put("teminalCode", teminalCode);
		}
		//根据电梯编号查询电梯信息
		SupQueryResult<PtElevatorReBean> result = elevatorRepository.queryElevatorPage(param);
		if(result != null) {
			List<PtElevatorReBean> elevators = result.getList();
			if(!ListUtil.isEmpty(elevators)) {
				// Only the first matching elevator is returned, even when several rows match.
				return new HtmlJsonReBean(elevators.get(0));
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该终端设备未绑定电梯设备,请先进行绑定");
	}
	
	/**
	 * 
	 *@Description: 根据电梯编号查询广告  json
	 *@param request
	 *@param otherBillon
	 *@return
	 */
	@RequestMapping("queryElevatorCms.json")
	@ResponseBody
	public HtmlJsonReBean queryElevatorCms(HttpServletRequest request,String otherBillon) {
		// All request parameters are copied and passed on, so extra client filters reach the
		// release-detail query too.
		Map<String , Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(!StringUtils.isEmpty(otherBillon) && param != null) {
			// String.valueOf turns a missing dataState into the text "null", which is why that
			// literal is tested below.
			String dataStateStr = String.valueOf(param.get("dataState"));
			// Defaults to 1; a non-numeric value such as "x" makes parseInt throw
			// NumberFormatException.
			Integer dataState = 1;
			//判断数据状态是否是空
			if(!StringUtils.isEmpty(dataStateStr) && !"null".equals(dataStateStr)){
				//装换数据状态
				dataState = Integer.parseInt(dataStateStr);
			}
			param.put("dataState", dataState);
			param.put("relationBillon", otherBillon);
			param.put("relationType", "1");
			// The filter time is read from the flag-setting cache map under a key that ends with
			// the running application's name, and is added only when non-blank.
			String filterTime =  SupDisUtil.getMap("DdFalgSetting-key", "10000002-cms-filterTime-"+ServletMain.getAppName());   //获取过滤时间
			if (StringUtils.isNotBlank(filterTime)) {
				param.put("filterTime", filterTime);  //将过滤时间设置到参数map中
			}
			//根据参数查询发布详情列表
			List<CmsReleaseDetailsReDomain> queryReleaseDetailsList = cmsReleaseDetailsRepository.queryReleaseDetailsList(param);
			List<Map<String , Object>> rets = null;
			if(ListUtil.isNotEmpty(queryReleaseDetailsList)) {
				// The set removes duplicate advertise codes, so three release details that point
				// to two advertisements give two codes.
				Set<String> set = new HashSet<>();
				for(CmsReleaseDetailsReDomain details : queryReleaseDetailsList) {
					set.add(details.getAdvertiseCode());
				}
				// Cleared so that the advertisement query is filtered only by the collected codes.
				param.clear();
				param.put("cmsAdvertiseCodes", set);
				//根据广告编号查询广告
				SupQueryResult<CmsAdvertise> advertiseResult = cmsRepository.queryAdvertisePage(param);
				if(advertiseResult != null && ListUtil.isNotEmpty(advertiseResult.getList())) {
					rets = new ArrayList<>();
					for(CmsAdvertise temp : advertiseResult.getList()) {
						Map<String , Object> map = new HashMap<>();
						map.put("advertiseCode", temp.getAdvertiseCode());          //广告编号
						map.put("advertiseTitle", temp.getAdvertiseNameNow());      //广告标题
						map.put("advertiseType", temp.getAdvertiseTypeNow());       //广告类型
						map.put("advertiseRemark", temp.getAdvertiseRemarkNow());   //广告备注
						map.put("advertiseUrl", temp.getAdvertiseUrlNow());         //广告url地址
						map.put("advelinkReleasetime", temp.getAdvelinkReleasetime());  //广告发布时间
						map.put("releaseday", temp.getReleaseday());                //天数
						rets.add(map);
					}
				}
			}
			// The earlier filters are dropped before the default lookup reuses the same map.
			param.clear();
			//未查询到广告时使用默认广告
			if(ListUtil.isEmpty(rets)) {
				rets = new ArrayList<>();
				param.put("flagSettingCode", "defaultCms");
				param.put("tenantCode", getTenantCode());  //获取租户编号
				//根据标志设置获取标志
				Map<String, Object> ddFalg = ddFalgSettingRepository.getFalgSetting(param);
				// When the default flag setting is also missing, rets stays an empty list and the
				// response carries that empty list.
				if(MapUtil.isNotEmpty(ddFalg)) {
					Map<String , Object> map = new HashMap<>();      //创建map
					param.clear();
					map.put("advertiseCode", ddFalg.get("FLAG_SETTING_PRO"));
					map.put("advertiseTitle", ddFalg.get("FLAG_SETTING_PRO1"));
					map.put("advertiseType", ddFalg.get("FLAG_SETTING_PRO2"));
					map.put("advertiseRemark", ddFalg.get("MEMO"));
					// The stored FLAG_SETTING_INFO value is prefixed with what getRequestservice
					// returns for this request.
					map.put("advertiseUrl", getRequestservice(request)+ddFalg.get("FLAG_SETTING_INFO"));
					// The default advertisement is stamped with the current time and a fixed 365
					// days.
					map.put("advelinkReleasetime", new Date());
					map.put("releaseday", 365);
					rets.add(map);
				}
			}
			// The response map holds only cmsAdvertises; all query keys were removed first.
			param.clear();
			param.put("cmsAdvertises", rets);
			return new HtmlJsonReBean(param);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到电梯编号");
	}
	
	/**
	 * 
	 *@Description: 连接管理
	 *@param request
	 *@param elevatorCode
	 *@param terminalCode
	 *@return
	 */
	@RequestMapping("connectManager.json")
	@ResponseBody
	public HtmlJsonReBean connectManager(HttpServletRequest request,String elevatorCode,String terminalCode) {
		// Starts an incoming call: finds the elevator's project, checks it has managers, pushes a
		// call message, and returns how many seconds to wait for an answer.
		Map<String , Object> map = new HashMap<>();
		// At least one of the two codes is required; either one alone is enough for the lookup.
		if(StringUtils.isEmpty(elevatorCode) && StringUtils.isEmpty(terminalCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请传入设备号");
		}
		if(!StringUtils.isEmpty(elevatorCode)) {
			map.put("elevatorCode", elevatorCode);  //电梯编号
		}
		if(!StringUtils.isEmpty(terminalCode)) {
			map.put("terminalCode", terminalCode);   //终端编号
		}
		//根据参数查询电梯设备信息
		SupQueryResult<Map<String ,Object>> results = elevatorRepository.queryProjectElevator(map);
		//验证电梯设备信息是否为空
		if(results == null || ListUtil.isEmpty(results.getList()) || results.getList().size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该设备不在管控范围，请尝试其他方式");
		}
		//获取电梯设备信息
		List<Map<String, Object>> list = results.getList();
		// Only the first matching row is used for project, tenant and id.
		String projectCode = (String) list.get(0).get("projectCode");   //项目编号
		String projectName = (String) list.get(0).get("projectName");   //项目名称
		String tenantCode = (String) list.get(0).get("tenantCode");     //租户编号
		// A missing elevatorId becomes the text "null", because String.valueOf receives a null
		// Integer as an Object.
		String elevatorId = String.valueOf((Integer) list.get(0).get("elevatorId"));  //电梯id
		// The same map is reused as the filter for both project queries: project code plus tenant
		// code.
		map.clear();
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		Map<String, String> contentMap = new HashMap<>();     //定义contenMap
		contentMap.put("projectName", projectName);           //赋值项目名称
		contentMap.put("elevatorCode", elevatorCode);         //赋值电梯编号
		contentMap.put("channel", elevatorCode);              //赋值渠道
		contentMap.put("elevatorId", elevatorId);             //赋值电梯id
		// Seconds since the epoch, so 1700000000123 ms becomes 1700000000.
		contentMap.put("connectTs",String.valueOf(System.currentTimeMillis()/1000));  //当前时间戳
		String rateFrequency = getRandomCode();  //获取随机数
		// A fresh 32-character random code is sent with each call message.
		contentMap.put("channelRandomCode", rateFrequency);  //赋值随机数
		//根据项目编号查询项目设备信息
		SupQueryResult<PtProjectStReDomain> projectstResult = ptProjectRepository.queryProjectStPage(map);
		// A null result from the first project query returns an error; an empty list falls through
		// to the second query below.
		if(projectstResult != null) {
			List<PtProjectStReDomain> projectsts = projectstResult.getList();
			// Managers may come from either query; only when both lists are empty does the call
			// fail.
			if(ListUtil.isEmpty(projectsts)){
				//根据设备信息查询电梯信息
				SupQueryResult<ProjectTmReBean> projectTmResult = ptProjectRepository.queryProjectTmPage(map);
				if(projectTmResult == null || ListUtil.isEmpty(projectTmResult.getList())){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该设备没有管理人员，请尝试其他方式");
				}
			}
			//电梯设备呼入建立连接
			pushMessage(elevatorCode, elevatorCode, "1" + projectCode, projectName, tenantCode,"1", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), "电梯设备呼入建立连接", contentMap, "0");
			// Wait time defaults to 60 seconds unless the cache holds a value; a non-numeric value
			// makes parseInt throw.
			String callNoAnswerTime =  SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-agora-callNoAnswerTime");
			Integer time = 60;
			if(!StringUtils.isEmpty(callNoAnswerTime)) {
				time =  Integer.parseInt(callNoAnswerTime);
			}
			return new HtmlJsonReBean(time);
		}else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询该电梯异常");
		}
	}
	
	/**
	 * 
	 *@Description: 连接管理得到随记代码
	 *@return
	 */
	private String getRandomCode() {
		// A random UUID with its four hyphens removed, giving 32 hexadecimal characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
	
	
	/**
	 * 
	 *@Description: 连接管理验证
	 *@param request
	 *@param connectType
	 *@param channel
	 *@param connectTs
	 *@param channelRandomCode
	 *@return
	 */
	@RequestMapping("connectManagerValidate.json")
	@ResponseBody
	public HtmlJsonReBean connectManagerValidate(HttpServletRequest request,Integer connectType,String channel,Long connectTs,String channelRandomCode) {
		// Decides whether a channel may be taken. The cache keeps channel mapped to its connect
		// timestamp, plus channel+timestamp mapped to "Y", and both expire after channelActiveTime
		// seconds. The result entry is the text "true" or "false".
		Map<String , Object> map = new HashMap<>();
		String resultkey = "result";               //定义常量result
		String cacheVal = "Y";                     //定义常量Y
		String tryeKey = "true";                   //定义常量true
		map.put(resultkey, "false");               //设置结果为false
		// Age in seconds that a request timestamp may have, and after which a cached channel may
		// be taken over; defaults to 60 when the cache has no value.
		Integer time = 60;                         //定义时间为60秒
		String denyAccessTime =  SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-agora-denyAccessTime");
		if(!StringUtils.isEmpty(denyAccessTime)){
			time =  Integer.parseInt(denyAccessTime);
		}
		// Expiry of both channel keys, in seconds; the default 86400 is one day.
		Integer channelActiveTime = 86400;         //定义渠道活动时间为86400秒
		String channelActiveTimeStr =  SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-agora-channelActiveTime");
		//判断活动时间字符串是否不为空
		if(!StringUtils.isEmpty(channelActiveTimeStr)){
			channelActiveTime =  Integer.parseInt(channelActiveTimeStr);
		}
		String cacheChannel = SupDisUtil.get(channel);  //获取渠道编号
		// A cached literal "null" counts as no channel.
		if("null".equals(cacheChannel)){
			cacheChannel = null;
		}
		// A timestamp of 9999 only probes: true when the channel is free, false when it is held,
		// and nothing is written.
		if(connectTs != null && connectTs == 9999){
			if(StringUtils.isEmpty(cacheChannel) || StringUtils.isBlank(cacheChannel)){
				map.put(resultkey, "true");
			}else{
				map.put(resultkey, "false");
			}
			return new HtmlJsonReBean(map);
		}
		// Current time in seconds; it is compared with timestamps and also used as one when none
		// is supplied.
		Long currentRandomCode = System.currentTimeMillis()/1000;      //定义随机数为当前后台时间
		//验证连接
		if(StringUtils.isEmpty(cacheChannel)){
			if(connectTs == null){
				connectTs = currentRandomCode;
			}
			SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
			SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
			map.put(resultkey, tryeKey);
		}else{
			// Type 1 with an occupied channel: a request carrying a timestamp and a random code
			// succeeds only if that timestamp is recent.
			if(Integer.valueOf(1).equals(connectType)){
				//首次
				if(connectTs != null && !StringUtils.isEmpty(channelRandomCode)){
					// Recent means no more than time seconds old: with now 1000 and time 60,
					// timestamp 950 passes (940 <= 950) and 930 fails.
					if((currentRandomCode-time) <= connectTs){
						// 请求在有效期内 检查rateFrequency缓存
						String cache = SupDisUtil.get(channel+connectTs);
						if(StringUtils.isEmpty(cache)){
							//返回true 并覆盖
							SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
							SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
							map.put(resultkey, tryeKey);
						}else{
							// The marker already exists; takeover is allowed only when the cached
							// timestamp is at least time seconds old, e.g. cached 900 with now
							// 1000 gives 940 >= 900.
							if((currentRandomCode-time) >= Long.parseLong(cacheChannel)){
								//返回true 并覆盖
								SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
								SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
								map.put(resultkey, tryeKey);
							}
						}
					}
				}else{
					//无connectTs或随机码
					if(StringUtils.isEmpty(cacheChannel)){
						connectTs = currentRandomCode;
						//返回true 并覆盖
						SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
						SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
						map.put(resultkey, tryeKey);
					}else{
						// Without a timestamp or random code, the same staleness rule decides, and
						// a missing timestamp is replaced by the current second.
						if(((currentRandomCode-time)) >= Long.parseLong(cacheChannel)){
							if(connectTs == null){
								connectTs = currentRandomCode;
							}
							//返回true 并覆盖
							SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
							SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
							map.put(resultkey, tryeKey);
						}
					}
				}
			}else if(Integer.valueOf(2).equals(connectType)){
				//1分钟后APP再次发起连接
				if(StringUtils.isEmpty(cacheChannel)){
					//返回true 并覆盖
					SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
					SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
					map.put(resultkey, tryeKey);
				}else{
					// Type 2 with an occupied channel uses the same staleness rule: the cached
					// timestamp must be at least time seconds old.
					if(((currentRandomCode-time)) >= Long.parseLong(cacheChannel)){
						if(connectTs == null){
							connectTs = currentRandomCode;
						}
						//返回true 并覆盖
						SupDisUtil.setJson(channel, connectTs, channelActiveTime);  //写入缓存
						SupDisUtil.setJson(channel+connectTs, cacheVal, channelActiveTime);
						map.put(resultkey, tryeKey);
					}
				}
			}else if(Integer.valueOf(8).equals(connectType)){
				//终端主动连接请求
			}
		}
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * Frees a channel by deleting its cached timestamp and the channel+timestamp marker, so
	 * connectManagerValidate will see it as free; missing parameters return false, and an already
	 * free channel still returns true.
	 */
	@RequestMapping("connectStopRecode.json")
	@ResponseBody
	public HtmlJsonReBean connectStopRecode(HttpServletRequest request,Integer connectType,String channel) {
		if(connectType == null || StringUtils.isEmpty(channel)) {
			logger.error("connectStopRecode.json"+ " 未或取到app传入参数");
			return new HtmlJsonReBean(false);
		}
		//判断连接记录是否存在
		String cacheChannel = SupDisUtil.get(channel);
		if(!StringUtils.isEmpty(cacheChannel)) {
			SupDisUtil.del(channel);    //删除渠道
			// The marker key is rebuilt from the channel and its cached value, matching how
			// connectManagerValidate wrote it.
			String channelRandomCode = SupDisUtil.get(channel+cacheChannel);
			if(!StringUtils.isEmpty(channelRandomCode)) {
				SupDisUtil.del(channel+cacheChannel);
			}
		}
		return new HtmlJsonReBean(true);
	}
	
	/**
	 * Accepts the notification and returns an empty bean; the parameters are not read.
	 */
	@RequestMapping("connectManagerSuccessNotify.json")
	@ResponseBody
	public HtmlJsonReBean connectManagerSuccessNotify(HttpServletRequest request,Integer connectType,String channel) {
		return new HtmlJsonReBean();
	}
	
	
	/**
	 * Runs the repository's change task, then returns the cached system parameter that
	 * getAgoraAppID finds for the fixed code and type.
	 */
	@RequestMapping("taskChangeAgoraAPPID.json")
	@ResponseBody
	public HtmlJsonReBean taskChangeAgoraAPPID(HttpServletRequest request) {
		elevatorRepository.taskChangeAgoraAPPID();
		return getAgoraAppID(request,"appID","agora");
	}
	
	/**
	 * Thin wrapper that forwards every argument to pushTeam and adds a final "1".
	 */
	private void pushMessage(String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName, String tenantCode,String businessObject, String pushSendDate, String subject, Map<String, String> contentMap,String pushmsgJpushType) {
		pushImsgHandler.pushTeam(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode,businessObject, pushSendDate, subject, contentMap, pushmsgJpushType,"1");
	}
	
	/**
	 * Reads a value from the flag-setting cache map under "00000000-" + type + "-" + code; type
	 * "x" and code "y" give the key "00000000-x-y".
	 */
	@RequestMapping("getSysParam.json")
	@ResponseBody
	public HtmlJsonReBean getAgoraAppID(HttpServletRequest request,String code,String type) {
		if(StringUtils.isEmpty(code) || StringUtils.isEmpty(type)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请传入数据");
		}
		String cashierUrl =  SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-"+type+"-"+code);
		if(!StringUtils.isEmpty(cashierUrl)) {
			return new HtmlJsonReBean(cashierUrl);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到相关数据");
	}
	
	/**
	 * Maps sendError's status to the response: 1 is success, 0 means neither code nor content was
	 * given, -1 means elevator, project or unit not found, and -2 means the elevator type is
	 * missing or unknown.
	 */
	@RequestMapping("handleElevatorError.json")
	@ResponseBody
	public HtmlJsonReBean handleElevatorError(HttpServletRequest request,String elevatorCode,String errorCode,String mnsContent,String controllerType,String monitoringPlatform) {
		Integer sendStatus = 1;
		//判断电梯编号和报警内容是否为空
		if(StringUtils.isEmpty(elevatorCode) && StringUtils.isEmpty(mnsContent)) {
			sendStatus = 0;
		}else {
			String floorCode = "";
			//判断电梯编号否为空
			if(!StringUtils.isEmpty(elevatorCode)) {
				//通知设备种故障信息
				sendStatus = sendError(elevatorCode, errorCode, floorCode,controllerType,monitoringPlatform);
			}else {
				//解析报警信息
				String[] temp = resolveMnsContent(mnsContent);
				if(!StringUtils.isEmpty(temp[0])) {
					elevatorCode = temp[0];
				}
				if(!StringUtils.isEmpty(temp[1])) {
					errorCode = temp[1];
				}
				if(!StringUtils.isEmpty(temp[2])) {
					floorCode = temp[2];
				}
				//通知设备中故障
				sendStatus = sendError(elevatorCode, errorCode, floorCode,controllerType,monitoringPlatform);
			}
		}
		if(sendStatus == 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "电梯异常报警失败,未知电梯");
		}else if(sendStatus == -1) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到该电梯");
		}else if(sendStatus == -2) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到该电梯的型号，请及时管理该电梯的型号");
		}
		return new HtmlJsonReBean();
	}
	
	/**
	 * Loads elevator, project and unit, translates the error code, saves a fault record and a
	 * warning, saves one warner per configured alarm contact, then pushes a fault message to the
	 * project team.
	 */
	private Integer sendError(String elevatorCode, String errorCode, String floorCode ,String controllerType,String monitoringPlatform) {
		//根据电梯编号电梯信息
		PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, null);
		//如果电梯信息为空
		if(elevator == null) {
			return -1;
		}
		String tenantCode = elevator.getTenantCode();        //获取电梯的租户编号
		Integer elevatorType =  elevator.getElevatorType();  //获取电梯的类型
		String projectCode = elevator.getProjectCode();      //获取电梯相关项目编号
		Map<String , Object> map = new HashMap<>();          //拼装到map中
		map.put("projectCode", projectCode);                 //赋值项目编号
		map.put("tenantCode", tenantCode);                   //赋值租户编号
		//根据项目编号获取项目信息
		ProjectReBean project = ptProjectRepository.getProjectByCode(map);
		if(project == null) {
			// The project is checked before the elevator type, so an elevator with neither gets
			// -1, not -2.
			return -1;
		}
		String projectName  = project.getProjectName();      //获取项目名称
		if(elevatorType == null) {
			return -2;
		}
		String unitCode = elevator.getUnitCode();
		map.clear();
		map.put("unitCode", unitCode);      //赋值单元编号
		UnitReBean unit = ptUnitRepository.getUnitByCode(map);     //根据单元编号查询单元信息
		if(unit == null) {
			return -1;
		}
		//根据电梯的类型获取 电梯的编码
		String elevatorTypeCode =  SupDisUtil.getMap("EcoreDd-list", "PtElevator-elevatorType-"+elevatorType);
		if(StringUtils.isEmpty(elevatorTypeCode)) {
			return -2;
		}
		String convertErrorCode = "";
		String remarke = "";
		if(!StringUtils.isEmpty(errorCode)) {
			map.clear();
			map.put("badCode", errorCode);
			map.put("tenantCode", tenantCode);
			if(StringUtils.isNotBlank(controllerType)) {
				map.put("controllerType", controllerType);
			}
			if(StringUtils.isNotBlank(monitoringPlatform)) {
				map.put("monitoringPlatform", monitoringPlatform);
			}
			List<PtElevatorBadDtReDomain> elevatorBadDtList = elevatorBadDtRepository.queryElevatorBadDtList(map);
			// The first row whose badCode equals errorCode exactly supplies the mapped code and
			// its description.
			for(PtElevatorBadDtReDomain elevatorBadDt : elevatorBadDtList) {
				if(errorCode.equals(elevatorBadDt.getBadCode())) {
					convertErrorCode = elevatorBadDt.getWeBadCode();
					remarke = elevatorBadDt.getBadDesc();
					break;
				}
			}
		}
		// If either the mapped code or the description is missing, both fall back to "Unknown" and
		// a generic description.
		if (StringUtils.isEmpty(convertErrorCode) || StringUtils.isEmpty(remarke)) {
			convertErrorCode = "Unknown";
			remarke = "电梯异常";
		}
		String areaAddress = "";
		// The region prefix is added only when both area and province codes exist; building and
		// unit names are always appended.
		if(!StringUtils.isEmpty(project.getAreaCode()) && !StringUtils.isEmpty(project.getProvinceCode())) {
			areaAddress =  baseSupport.getProvinceCityArea(project.getAreaCode(), project.getProvinceCode());
		}
		areaAddress = areaAddress + unit.getBuildingName() + unit.getUnitName();
		PtElevatorBadDomain elevatorBad = new PtElevatorBadDomain();
		elevatorBad.setElevatorCode(elevatorCode);             //设置电梯编号
		elevatorBad.setBadCode(convertErrorCode);              //设置故障码
		elevatorBad.setBadDesc(remarke);                  //设置电梯故障信息
		elevatorBad.setFloorCode(floorCode);                   //设置电梯楼层编号
		elevatorBad.setProjectCode(projectCode);               //设置项目编号
		elevatorBad.setTenantCode(tenantCode);                 //设置租户编号
		elevatorBad.setElevatorAddress(areaAddress);           //设置电梯地址
		elevatorBad.setBadType(1);
		elevatorRepository.saveElevatorBad(elevatorBad);       //保存电梯故障信息
		//创建电梯告警领域
		PtElevatorWarnDomain ptElevatorWarnDomain = new PtElevatorWarnDomain();
		ptElevatorWarnDomain.setElevatorCode(elevatorCode);   //设置电梯编号
		ptElevatorWarnDomain.setPropertyName(elevator.getPropertyName());
		ptElevatorWarnDomain.setRepairCompanyName(elevator.getRepairCompanyName());
		ptElevatorWarnDomain.setRepairCompanyName(elevator.getRepairCompanyName());
		ptElevatorWarnDomain.setTenantCode(tenantCode);
		ptElevatorWarnDomain.setWarnAddress(areaAddress);
		ptElevatorWarnDomain.setWarnContent(remarke);
		String elevatorWarnCode = elevatorWarnRepository.saveElevatorWarnRet(ptElevatorWarnDomain);  //保存电梯报警信息
		// A failed warning save is only logged; processing goes on, and warners get the empty
		// warning code.
		if(StringUtils.isEmpty(elevatorWarnCode)) {         //判断电梯报警是否保存成功
			logger.error(CODE+".sendError","报警失败保存");
		}
		//保存报警人
		String warnCode = elevator.getWarnCodes();
		String warnName = elevator.getWarnNames();
		String warnPhone = elevator.getWarnPhones();
		// When the check on the three contact lists fails, only an error is logged and no warner
		// is saved.
		if(!StringUtils.isNotBlankLoop(warnCode,warnName,warnPhone)) {
			logger.error(CODE+".sendError","该电梯未配置报警配置");
		}else {
			// The three lists are comma-separated and matched by position, and codes decide the
			// count: codes "u1,u2" with names "A" make two warners, and the second has no name.
			String [] warnCodes = warnCode.split(",");
			String [] warnNames = warnName.split(",");
			String [] warnPhones = warnPhone.split(",");
			List<PtWarnerDomain> warns = new ArrayList<>();
			for(int i = 0; i < warnCodes.length; i++) {
				PtWarnerDomain ptWarnerDomain = new PtWarnerDomain();
				ptWarnerDomain.setElevatorWarnCode(elevatorWarnCode);
				ptWarnerDomain.setTenantCode(tenantCode);
				ptWarnerDomain.setWarnerType("1");
				if(i < warnNames.length && warnNames[i] != null) {
					ptWarnerDomain.setWarnerUserName(warnNames[i]);
				}
				if(i < warnPhones.length && warnPhones[i] != null) {
					ptWarnerDomain.setWarnerUserPhone((warnPhones[i]));
				}
				if(warnCodes[i] != null) {
					ptWarnerDomain.setWarnerUserCode(warnCodes[i]);
				}
				warns.add(ptWarnerDomain);
			}
			Integer index = elevatorWarnRepository.saveWarnerBatch(warns);
			// The batch count is compared with the list size and only logged; the method goes on
			// either way.
			if(index == warns.size()) {
				logger.info(CODE+".sendError", "报警人批零新增成功");
			}else {
				logger.error(CODE+".sendError", "报警人批零新增数量异常");
			}
		}
		Map<String, String> contentMap = new HashMap<>();
		contentMap.put("elevatorCode", elevatorCode);
		// getElevatorId is called without a null check, so the elevator must have an id here.
		contentMap.put("elevatorId", elevator.getElevatorId().toString());
		contentMap.put("projectName", projectName);
		contentMap.put("errorCode", convertErrorCode);
		contentMap.put("floorCode", floorCode);
		contentMap.put("errorDesc", remarke);
		contentMap.put("areaAddress", areaAddress);
		contentMap.put("signLong", unit.getSignLong());
		contentMap.put("signLat", unit.getSignLat());
		contentMap.put("happenTime", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        // The fault message goes to "1" + projectCode with business object "4"; the method returns
        // 1 whatever the save and log results were.
        pushMessage(elevatorCode, elevatorCode, "1" + elevator.getProjectCode(), projectName, tenantCode,"4", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), "电梯异常通知", contentMap, "0");
		return 1;
	}
	
	
	/**
	 * Returns up to three digit runs in order of appearance; "E12 at 305 floor 7 and 9" gives
	 * ["12", "305", "7"], and slots not found stay null.
	 */
	private String[] resolveMnsContent(String mnsContent) {
		String [] temp = new String[3];
		// \d* also matches empty strings between non-digits, which the loop below skips without
		// using a slot.
		String regex = "\\d*";
		Pattern p = Pattern.compile(regex);
	    Matcher m = p.matcher(mnsContent);
	    int i = 0;
	    while (i < temp.length && m.find()) {
	        if (!"".equals(m.group())){
	            temp[i] = m.group();
	            i++;
	        }
	    }
		return temp;
	}
	
	/**
	 * Both parameters are required, yet the tenant code used afterwards is replaced with the
	 * session's tenant.
	 */
	@RequestMapping(value="restartPad.json",produces="application/json")
	@ResponseBody
	public HtmlJsonReBean startPad(HttpServletRequest request,String elevatorCode,String tenantCode) {
		if(StringUtils.isEmpty(elevatorCode) || StringUtils.isEmpty(tenantCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到需要重启的电梯");
		}
		UserSession user = getUserSession(request);
		tenantCode = user.getTenantCode();
		// Limits restarts to one per elevator and tenant per minute, using a cache key that
		// expires after 60 seconds.
		String cache = SupDisUtil.get(elevatorCode+"restart"+tenantCode);
		if (!StringUtils.isEmpty(cache)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"勿频繁重启设备，请在1分钟后重试");
		}
		SupDisUtil.setJson(elevatorCode+"restart"+tenantCode, elevatorCode, 60);
		Map<String, String> contentMap = new HashMap<>();
		// Sends the restart request to the elevator code with business object "6", push type "1"
		// and an empty content map; the sender is the session user.
		pushMessage(user.getUserCode(), user.getUserRelname(),elevatorCode, elevatorCode, tenantCode,"6", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), user.getUserRelname()+"APP控制重启电梯监控设备", contentMap, "1");
		return new HtmlJsonReBean();
	}
}
