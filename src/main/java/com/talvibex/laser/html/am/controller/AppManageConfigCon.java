/*
 * Serves the app management pages and JSON endpoints under /web/am/appmanageConfig. They list a
 * user's apps, create or rename an app, store secret records for the test and production
 * environments, generate RSA key pairs, upload files and move an app between lifecycle states.
 * Endpoints that act on an existing app look it up by appkey (or id, for delete) and refuse unless
 * the session user's pcode equals the app's userCode. Secret records are tied to an app by
 * seclistOcode equal to the appkey with seclistOtype 0, one per utype, and querySmSeclist reads
 * them back with the same keys.
 */
package com.talvibex.laser.html.am.controller;

import com.talvibex.laser.html.am.AppManageConstants;
import com.talvibex.laser.html.am.bean.AmAppmanage;
import com.talvibex.laser.html.am.bean.SmSeclist;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageDomain;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageReDomain;
import com.talvibex.laser.html.facade.ar.domain.SmSeclistDomain;
import com.talvibex.laser.html.facade.ar.domain.SmSeclistReDomain;
import com.talvibex.laser.html.facade.ar.repository.AppmanageRepository;
import com.talvibex.laser.html.facade.ar.repository.SeclistRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.router.AppState;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.RSAUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.security.KeyPair;
import java.util.ArrayList;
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

/**
 * Spring MVC controller; views are FreeMarker templates found under the path from getFtlTempPath,
 * and the .json mappings return HtmlJsonReBean bodies.
 */
@Controller
@RequestMapping("/web/am/appmanageConfig")
public class AppManageConfigCon extends SpringmvcController{
	

	/**
	 * Context name "am" handed to the base controller.
	 */
	@Override
	protected String getContext() {
		return "am";
	}

	
	/**
	 * Repositories injected by Spring; every endpoint below reaches the back end through them,
	 * except queryAppList, which uses htmlIBaseService.
	 */
	@Autowired
	FileRepository fileRepository;
	@Autowired
	AppmanageRepository appmanageRepository;
	@Autowired
	SeclistRepository seclistRepository;
	@Autowired
	TenantRepository tenantRepository;
	@Autowired
	UserRepository userRepository;
	
	
	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap map) {
		
		// View name is the template path plus "index".
		return getFtlTempPath(request) + "index";
	}

	//跳转app列表
	@RequestMapping("list")
	public String listApp(HttpServletRequest request, ModelMap map) {
		// queryAppList returns null, not an empty list, when the user has no apps, so the template
		// receives null in that case.
		UserSession userSession = this.getUserSession(request);
		List<AmAppmanage> applist = queryAppList(userSession);
		map.addAttribute("applist", applist);
		return getFtlTempPath(request) + "applist";
	}

	//跳转app新增页
	@RequestMapping("add")
	public String addView(HttpServletRequest request, ModelMap map) {
		// With no appkey parameter, queryApp returns null for the blank key, so the page renders
		// as an empty add form with both seclists null.
		String appmanageAppkey = request.getParameter("appmanageAppkey");
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		SmSeclistReDomain seclist_test = null;
		SmSeclistReDomain seclist_pro = null;

		if (amAppmanage != null) {
			// Looks the secrets up by the app's icode; addApp sets icode equal to the appkey,
			// which is the ocode its secret records are saved with.
			seclist_test = querySmSeclist(amAppmanage.getAppmanageIcode(), AppManageConstants.SEC_LIST_UTYPE_TEST);
			seclist_pro = querySmSeclist(amAppmanage.getAppmanageIcode(), AppManageConstants.SEC_LIST_UTYPE_PRO);
		}
		map.addAttribute("amAppmanage", amAppmanage);
		map.addAttribute("seclist_test", seclist_test);
		map.addAttribute("seclist_pro", seclist_pro);

		return getFtlTempPath(request) + "appadd";
	}
	
	//新增,修改app方法
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addApp(HttpServletRequest request, AmAppmanageDomain appmanage) {

		UserSession userSession = this.getUserSession(request);
		// Loads the user record so that only users whose dataState is exactly 2 may create or edit
		// apps.
		UmUserinfoReDomainBean user = this.getUserInfo(userSession.getUserPcode());
		
		// The null check must come first, because comparing the Integer with 2 unboxes it.
		if (user == null || user.getDataState() == null  || user.getDataState() != 2 ) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先实名公司信息！");
		}
		

		// Name and picture url are both required on create and on update.
		if (appmanage == null || StringUtils.isBlank(appmanage.getAppmanageName())
				|| StringUtils.isBlank(appmanage.getAppmanagePicurl())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}

		// Update path only when an appkey is sent and an app with that key exists; a key that
		// matches nothing falls through to creation, where the sent key is replaced by a newly
		// generated one.
		if (StringUtils.isNotBlank(appmanage.getAppmanageAppkey())) {
			AmAppmanageReDomain amAppmanageold = queryApp(appmanage.getAppmanageAppkey());
			if (amAppmanageold != null) {
				// Only the owner may edit; a foreign app is reported as not found.
				if (!userSession.getUserPcode().equals(amAppmanageold.getUserCode())) {
					logger.error("addApp", "app not find");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
				}
				// Only picture and name come from the request; every other field keeps its stored
				// value.
				amAppmanageold.setAppmanagePicurl(appmanage.getAppmanagePicurl());
				amAppmanageold.setAppmanageName(appmanage.getAppmanageName());
				AmAppmanageDomain appmanageDomain = new AmAppmanageDomain();
				try {
					// The repository takes AmAppmanageDomain, so the loaded record is copied into
					// one; a copy failure is only logged and the update still runs.
					BeanUtils.copyAllPropertysNotNull(appmanageDomain, amAppmanageold);
				} catch (Exception e) {
					logger.error("addApp", e.getMessage());
				}
				appmanageRepository.updateAppmanage(appmanageDomain);

				// On update the caller gets back the appkey it sent.
				return new HtmlJsonReBean(appmanage.getAppmanageAppkey());
			}
		}
		// Creation path: the repository issues the key, and a blank result aborts before anything
		// is saved.
		String appKey = appmanageRepository.generateAppKey();
		if (StringUtils.isBlank(appKey)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"获取appKey失败!");
		}
	
		appmanage.setAppmanageAppkey(appKey);
		// Icode is set to the same value as the appkey, which lets addView find the secret records
		// by icode.
		appmanage.setAppmanageIcode(appKey);
		appmanage.setAppmanageInproxy("http");
		// Tenant comes from the "laser" resource settings here, whereas addSeclist takes it from
		// the session.
		appmanage.setTenantCode(ResourceUtil.getAll("laser", "", "tenantCode"));
		appmanage.setUserCode(userSession.getUserPcode());
		
		// The app is saved before its secret records are built.
		appmanageRepository.saveAppmanage(appmanage);
		/*
		 *  生成测试环境令牌/加密配置
		 */
		List<SmSeclistDomain> list = new ArrayList<SmSeclistDomain>();
		// Test secret record: ocode is the new appkey, otype 0, proxy "ALL"; its values are filled
		// in later by addSeclist and getPublicKey.
		SmSeclistDomain seclist = new SmSeclistDomain();
		seclist.setSeclistUtype(AppManageConstants.SEC_LIST_UTYPE_TEST);
		seclist.setSeclistOtype(0);
		seclist.setSeclistOcode(appKey);
		seclist.setSeclistProxy("ALL");
		seclist.setTenantCode(ResourceUtil.getAll("laser", "", "tenantCode"));
		
		
		
		/*
		 * 生成生产环境令牌/加密配置
		 */
		SmSeclistDomain seclist_pro = new SmSeclistDomain();
		// Production record, identical to the test one except for its utype.
		seclist_pro.setSeclistUtype(AppManageConstants.SEC_LIST_UTYPE_PRO);
		seclist_pro.setSeclistOtype(0);
		seclist_pro.setSeclistOcode(appKey);
		seclist_pro.setTenantCode(ResourceUtil.getAll("laser", "", "tenantCode"));
		seclist_pro.setSeclistProxy("ALL");
		
		list.add(seclist);
		list.add(seclist_pro);
		// Both records are saved in one batch call, so each new app starts with exactly one record
		// per environment.
		seclistRepository.saveSeclistLot(list, "0");

		// Returns the new appkey.
		return new HtmlJsonReBean(appKey);
	}

	//删除app
	@RequestMapping(value = "delete.json")
	@ResponseBody
	public HtmlJsonReBean deleteApp(HttpServletRequest request, String appmanageId) {
		// Delete works by app id, not appkey.
		if (StringUtils.isBlank(appmanageId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Loaded first so ownership can be checked before deleting.
		AmAppmanageReDomain amAppmanage = appmanageRepository.getAppmanage(appmanageId);
		if (amAppmanage == null || !this.getUserSession(request).getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("deleteApp", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
		// The repository's result is returned to the caller unchanged.
		return appmanageRepository.deleteAppmanage(appmanageId);
	}

	//上线测试
	@RequestMapping(value = "updateTest.json")
	@ResponseBody
	public HtmlJsonReBean updateTest(HttpServletRequest request, String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageAppkey)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// The test secret must exist and have value1 filled in before the app can go to test.
		SmSeclistReDomain seclist_test = querySmSeclist(appmanageAppkey,
				AppManageConstants.SEC_LIST_UTYPE_TEST);
		if (seclist_test == null || StringUtils.isBlank(seclist_test.getSeclistValue1())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先完善测试秘钥信息！");
		}
	
		// 上线检测测试地址
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		// Ownership is checked only after the secret check, so a missing secret is reported first.
		if (amAppmanage == null || !this.getUserSession(request).getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("updateTest", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
		// A test url is also required, set through addSeclist.
		if (StringUtils.isBlank(amAppmanage.getAppmanageTesturl())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先完善测试地址！");
		}
		List<AmAppmanage> listapp = queryAppList(this.getUserSession(request));
		if (null !=listapp && listapp.size() == 1) {
		}
		// Passes the repository the state pair PRE_ONLINE and NEW.
		return appmanageRepository.updateAppmanageStateBykey(appmanageAppkey, AppState.PRE_ONLINE.getCode(),
				AppState.NEW.getCode());
	}




	//上线处理
	@RequestMapping(value = "updatePro.json")
	@ResponseBody
	public HtmlJsonReBean updatePro(HttpServletRequest request, String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageAppkey)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		}
		SmSeclistReDomain seclist_pro = querySmSeclist(appmanageAppkey, 
				AppManageConstants.SEC_LIST_UTYPE_PRO);
		// Production launch needs a production secret with value1 set.
		if (seclist_pro == null || StringUtils.isBlank(seclist_pro.getSeclistValue1())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先完善生产秘钥信息！");
		}

		// 上线检测生产地址
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		if (amAppmanage == null || !this.getUserSession(request).getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("updatePro", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
		// The production route-out url must be filled in, also through addSeclist.
		if (StringUtils.isBlank(amAppmanage.getAppmanageRouterouturl())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先完善生产地址！");
		}
		// Passes the state pair APPLY_ONLINE and PRE_ONLINE.
		return appmanageRepository.updateAppmanageStateBykey(appmanageAppkey, AppState.APPLY_ONLINE.getCode(),
				AppState.PRE_ONLINE.getCode());
	}

	//完善秘钥
	@RequestMapping("addSeclist.json")
	@ResponseBody
	public HtmlJsonReBean addSeclist(HttpServletRequest request, SmSeclist seclist,
			String appmanageAppkey, String appmanageRouterouturl, String appmanageTesturl) {

		UserSession userSession = this.getUserSession(request);

		// Value1, ovalue1 and the appkey are all required, even though the update branch below
		// uses only value1.
		if (seclist == null || StringUtils.isBlank(seclist.getSeclistValue1())
				|| StringUtils.isBlank(seclist.getSeclistOvalue1()) || StringUtils.isBlank(appmanageAppkey)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		if (amAppmanage == null || !userSession.getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("addSeclist", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}

		// The utype sent in the request selects which environment's record is written.
		SmSeclistReDomain sec = querySmSeclist(appmanageAppkey, seclist.getSeclistUtype());

		if (sec == null) {
			// New record gets the same fixed otype, proxy and ocode that addApp uses, so
			// querySmSeclist will find it.
			seclist.setSeclistOtype(0);
			seclist.setSeclistProxy("ALL");
			seclist.setSeclistOcode(appmanageAppkey);
			seclist.setTenantCode(userSession.getTenantCode());
			SmSeclistDomain seclistDomain = new SmSeclistDomain();

			try {
				BeanUtils.copyAllPropertysNotNull(seclistDomain, seclist);
			} catch (Exception e) {
				logger.error("addSeclist", e.getMessage());
			}
			seclistRepository.saveSeclist(seclistDomain);

		} else {
			// Existing record: only value1 is replaced; ovalue1 and the other stored fields stay
			// as they were.
			sec.setSeclistValue1(seclist.getSeclistValue1());
			SmSeclistDomain seclistDomain = new SmSeclistDomain();

			try {
				BeanUtils.copyAllPropertysNotNull(seclistDomain, sec);
			} catch (Exception e) {
				logger.error("addSeclist", e.getMessage());
			}
			seclistRepository.updateSeclist(seclistDomain);

		}
		// The app is read again and both urls are overwritten from the request, so an url left out
		// of the request is stored as null.
		AmAppmanageReDomain domain = queryApp(appmanageAppkey);
		if (domain == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
		((AmAppmanageDomain) (Object) domain).setAppmanageRouterouturl(appmanageRouterouturl);
		((AmAppmanageDomain) (Object) domain).setAppmanageTesturl(appmanageTesturl);

		// The app update's result is the response; the secret save results are not checked.
		return appmanageRepository.updateAppmanage((AmAppmanageDomain) (Object) domain);
	}

	//文件上传
	@RequestMapping(value = "/fileUpLoad")
    @ResponseBody
    public String fileUpLoad(@RequestParam(value = "file",required = false) MultipartFile file,HttpServletRequest request, ModelMap modelMap){
        // Reply is a JSON object with "data" set to success or error and "msg" holding the file
        // location or a message.
        Map<String, Object> map = new HashMap<>();
        try{
        	// A missing file (the parameter is optional) throws here and is answered by the catch
        	// block as a failed upload.
        	byte[] b = new byte[(int)file.getSize()];
        	try (InputStream is= file.getInputStream()) {
        		// The content is read only so the blank check below can run; the file is stored
        		// from the MultipartFile itself.
        		is.read(b);
        	}
        	// Bytes are decoded with the platform default charset.
        	String stringBuffer =new String(b);
        	// Empty or whitespace-only content is refused before anything is stored.
        	if (StringUtils.isBlank(stringBuffer)){
        		map.put("data", "error");
                map.put("msg", "上传文件为空");
                return JsonUtil.buildNormalBinder().toJson(map);
        	}
        		
            // Uses the no-argument getTenantCode, not the one-argument lookup further down, and
            // the fixed type "file_03".
            FileDomain fileDomain = fileRepository.saveFile(file, this.getTenantCode(), "file_03");
            map.put("data", "success");
            // Location is url, slash, code, dot, type: url "files", code "abc" and type "png" give
            // "files/abc.png".
            map.put("msg", fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
        } catch (Exception e){
            logger.error("fileUpLoad", e);
            map.put("data", "error");
            map.put("msg", "上传文件失败");
        }
        return JsonUtil.buildNormalBinder().toJson(map);
    }

	// 应用查询
	private List<AmAppmanage> queryAppList(UserSession userSession) {
		// No session yields null, as does an empty result below, so callers must handle null.
		if (userSession == null) {
			return null;
		}
    	PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("am.appmanage.queryAppmanageListNopage");
		Map<String, String> map = new HashMap<>();
		// Filters by owner, so only the session user's apps are listed.
		map.put("userCode", userSession.getUserPcode());
		pmap.putParamToJson("map", map);
		List<AmAppmanage> appList = (List<AmAppmanage>) htmlIBaseService.senReList(pmap, AmAppmanage.class);
		if (appList == null || appList.size() == 0) {
			return null;
		}
		return appList;

	}

	private AmAppmanageReDomain queryApp(String appmanageAppkey) {
		// Blank keys return null without querying.
		if (StringUtils.isBlank(appmanageAppkey)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("appmanageAppkey", appmanageAppkey);
		List<AmAppmanageReDomain> list = appmanageRepository.queryAppmanageListNopage(map);
		// Any number of matches may come back; only the first is used.
		if (list.size() == 0) {
			return null;
		}
		return (AmAppmanageReDomain) list.get(0);

	}

	private SmSeclistReDomain querySmSeclist(String seclistOcode, Integer seclistUtype) {
		Map<String, Object> map = new HashMap<>();
		map.put("seclistOcode", seclistOcode);
		// Otype is sent as the string "0", matching the 0 that addApp and addSeclist store.
		map.put("seclistOtype", "0");
		map.put("seclistUtype", seclistUtype);
		SupQueryResult<SmSeclistReDomain> rs = seclistRepository.querySeclistPage(map);
		// Null result or empty page gives null; otherwise the first row is returned.
		if (null == rs || rs.getList().size() == 0) {
			return null;
		}
		return (SmSeclistReDomain) rs.getList().get(0);

	}
	
	//生成公钥接口
	@RequestMapping("getPublicKey.json")
	@ResponseBody
	public HtmlJsonReBean getPublicKey(HttpServletRequest request, String appmanageAppkey, Integer seclistUtype) {
		// Both appkey and utype are required; utype picks the test or production record.
		if (StringUtils.isBlank(appmanageAppkey) || null == seclistUtype) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取公钥失败，请先建立app信息！");
		}
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		// Only the owner may generate keys.
		if (amAppmanage == null || !this.getUserSession(request).getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("getPublicKey", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
	
		     
		String privateKey;
		String publicKey;
		try {
			// A fresh key pair is made on every call, so each call replaces the keys stored
			// before.
			KeyPair keyPair = RSAUtils.genKeyPair();
			privateKey = RSAUtils.getPrivateKey(keyPair);
			publicKey = RSAUtils.getPublicKey(keyPair);
		} catch (Exception e) {
			logger.error("getPublicKey", e.getMessage());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取公钥失败，刷新再次获取！");
		}
	
		// The secret record must already exist (addApp creates both); keys are never stored into a
		// new one.
		SmSeclistReDomain sec = querySmSeclist(appmanageAppkey, seclistUtype);
		if (sec == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取公钥失败，刷新再次获取！");
		}

		// Public key goes into ovalue1 and private key into ovalue2 of the same record.
		sec.setSeclistOvalue1(publicKey);
		sec.setSeclistOvalue2(privateKey);
		SmSeclistDomain seclistDomain = new SmSeclistDomain();

		try {
			// Copy failures are only logged, and the update still runs.
			BeanUtils.copyAllPropertysNotNull(seclistDomain, sec);
		} catch (Exception e) {
			logger.error("addSeclist", e.getMessage());
		}
		seclistRepository.updateSeclist(seclistDomain);
		
		// Only the public key is returned to the caller.
		return new HtmlJsonReBean(publicKey);

	}

	//下线处理
	@RequestMapping(value = "offline.json")
	@ResponseBody
	public HtmlJsonReBean offline(HttpServletRequest request, String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageAppkey)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Only the owner may take an app offline.
		AmAppmanageReDomain amAppmanage = queryApp(appmanageAppkey);
		if (amAppmanage == null || !this.getUserSession(request).getUserPcode().equals(amAppmanage.getUserCode())) {
			logger.error("offline", "app not find");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "app查询失败！");
		}
		// Passes the state pair OFFLINE and ONLINE.
		return appmanageRepository.updateAppmanageStateBykey(appmanageAppkey, AppState.OFFLINE.getCode(),
				AppState.ONLINE.getCode());
	}
	
	/**
	 * Finds the tenant whose operator user is the given pcode and returns the first match's code,
	 * or null when none.
	 */
	private String getTenantCode(String userPCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantOpuser", userPCode);
		SupQueryResult<TmTenantReDomain>  rs= tenantRepository.queryTenantPage(map);
		if (rs == null || rs.getList() == null || rs.getList().size()<=0) {
			return null;
		}else {
			return rs.getList().get(0).getTenantCode();
		}
	}
	
	/**
	 * Finds the user info record by code and returns the first row, or null; addApp reads its
	 * dataState.
	 */
	private UmUserinfoReDomainBean getUserInfo(String userPCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", userPCode);
		SupQueryResult<UmUserinfoReDomainBean>  rs= userRepository.queryUserinfoPage(map);
		if (rs == null || rs.getList() == null || rs.getList().size()<=0) {
			return null;
		}else {
			return rs.getList().get(0);
		}
	}
}
