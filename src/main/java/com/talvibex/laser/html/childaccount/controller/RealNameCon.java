/*
 * Lets the logged-in user view and submit their real-name verification record, looked up in both
 * handlers by the session's userPcode, so save changes only the caller's own record. index puts
 * the first matching record into the page model. save validates the form, stores the uploaded
 * certificate when it has content, copies the submitted fields onto the existing record, and after
 * a successful update moves that record to a new state.
 */
package com.talvibex.laser.html.childaccount.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.um.bean.UmUserinfo;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/** 实名认证控制器
 * */
@Controller
@RequestMapping("/web/mm/realname")
public class RealNameCon extends SpringmvcController{

	
	@Autowired
	FileRepository fileRepository;
	@Autowired
	UserRepository userRepository;

	@Override
	@Autowired
	protected String getContext() {
		return "realname";
	}
	
	/*****实名认证信息查看******/
	
	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap map) {
		UserSession user = this.getUserSession(request);
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("userinfoCode", user.getUserPcode());
		SupQueryResult<UmUserinfoReDomainBean> rs = userRepository.queryUserinfoPage(pmap);
		// Only the first matching row is shown; with no match, no userinfo attribute is set.
		if (rs!=null && ListUtil.isNotEmpty(rs.getList())) {
			map.addAttribute("userinfo", rs.getList().get(0));
		}
		return this.getFtlTempPath(request) + "index";
	}
	
	/***提交用户信息
	 * @param request
	 * @param map
	 * @param userinfo
	 * @return
	 */
	@RequestMapping("save")
	@ResponseBody
	public HtmlJsonReBean save(HttpServletRequest request, ModelMap map,@RequestParam("file") MultipartFile file,UmUserinfo userinfo) {
		UserSession user= this.getUserSession(request);
		// Validation runs before the file is read, and the first missing field's message is
		// thrown.
		String rs = checkparam(userinfo);
		 if (StringUtils.isNotBlank(rs)) {
			 throw new SupperApiException(rs); 
		}
		 try (InputStream is = file.getInputStream()) {
				// Reads the whole upload into a buffer sized from file.getSize(), looping because
				// a single read may return fewer bytes.
				byte [] b = new byte[(int) file.getSize()];
				int off = 0;
				int n;
				while (off < b.length && (n = is.read(b, off, b.length - off)) > 0) {
					off += n;
				}
				// The bytes are decoded with the platform default charset only to test for
				// blankness. An empty or blank upload is not saved and leaves the certificate URL
				// unset.
				String content = new String(b);//内容解析
				FileDomain fileDomain = null;
				if (StringUtils.isNotBlank(content)) {
					fileDomain = fileRepository.saveFile(file, this.getTenantCode(), "file_03");
				}
				if (fileDomain!=null) {
					// For example, fileUrl "/img", fileCode "f1" and fileCtype "jpg" give
					// "/img/f1.jpg".
					userinfo.setUserinfoCertUrl(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
				}
		} catch (IOException e) {
			throw new SupperApiException(e.getMessage()); 
		}
		
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("userinfoCode", user.getUserPcode());
		SupQueryResult<UmUserinfoReDomainBean> rsinfo = userRepository.queryUserinfoPage(pmap);
		//查询
		if (rsinfo!=null && rsinfo.getList()!=null&&rsinfo.getList().size()==1) {
			UmUserinfoReDomainBean olduserinfo = rsinfo.getList().get(0);
			olduserinfo.setDataState(Integer.valueOf("1"));//不能直接修改状态 还得调用状态流
			olduserinfo.setUserinfoCompname(userinfo.getUserinfoCompname());//法人名称/个人名称
			olduserinfo.setUserinfoEmail(userinfo.getUserinfoEmail());//邮箱
			olduserinfo.setUserinfoCon(userinfo.getUserinfoCon());//联系人
			olduserinfo.setUserinfoConPhone(userinfo.getUserinfoConPhone());//联系人手机
			// The existing certificate URL is kept when no new file was stored.
			if (StringUtils.isNotBlank(userinfo.getUserinfoCertUrl())) {
				olduserinfo.setUserinfoCertUrl(userinfo.getUserinfoCertUrl());
			}
			HtmlJsonReBean result = userRepository.updateUserinfoByUserinfoCode(olduserinfo);
			// The state change runs only after the field update succeeds; a failed update's result
			// is returned unchanged.
			if (result.isSuccess()) {
				return userRepository.updateUserinfoState(olduserinfo.getUserinfoId(), Integer.valueOf("1"), 0);//提审状态
			}
			return result;
		}
		throw new SupperApiException("信息查询失败"); 
		
	}
	
	/**
	 * Checks the fields in order and returns the first failure message, or an empty string when
	 * all four are present; save treats any non-blank result as an error.
	 */
	private String checkparam(UmUserinfo userinfo){
		if (userinfo==null) {
			return "参数为空";
		}
		 if (StringUtils.isBlank(userinfo.getUserinfoCompname())) {
			return "公司名称为空";
		}
		 if (StringUtils.isBlank(userinfo.getUserinfoEmail())) {
			return "邮箱为空";
		}
		 if (StringUtils.isBlank(userinfo.getUserinfoCon())) {
			return "联系人为空";
		}
		if (StringUtils.isBlank(userinfo.getUserinfoConPhone())) {
			return "联系人手机号为空";
		}
		return "";
	}
}
