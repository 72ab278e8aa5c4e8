/*
 * Serves the payment-channel configuration pages under /web/cm/channelConfig. index shows bank
 * channels with their configuration entries, add.json saves the entries a merchant submits, and
 * two download handlers look up and stream an SDK file. Both the display path and the save path
 * find the caller's merchant tenant code by matching the session user's pcode against
 * tenantOpuser, and configurations are read and written under that code. Where a merchant has no
 * entries for a channel, the page falls back to the entries of the tenant code set in
 * ResourceUtil.
 */
package com.talvibex.laser.html.cm.controller;

import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelConfigDomain;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelConfigReDomain;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelReDomain;
import com.talvibex.laser.html.facade.cm.repository.FchannelRepository;
import com.talvibex.laser.html.facade.fm.domian.DownloadFileDomainBean;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**支付渠道配置
 */
@Controller
@RequestMapping(value = "/web/cm/channelConfig")
public class ChannelCon extends SpringmvcController{
	
	@Autowired
	FileRepository fileRepository;
	@Autowired
	FchannelRepository fchannelRepository;
	@Autowired
	TenantRepository tenantRepository;
	
	@Autowired
	MmUserRepository mmUserRepository;
	
	@Override
	protected String getContext() {
		return "cm";
	}
	
	/**
	 * Puts the result of queryFchannel into the model as cmflist; it is null when there is no
	 * session. It then renders the index template under the controller's template path.
	 */
	@RequestMapping(value = "index")
	public String index(HttpServletRequest request, ModelMap map) {
		UserSession userSession = this.getUserSession(request);
		map.addAttribute("cmflist", this.queryFchannel(userSession));
		return getFtlTempPath(request) + "index";
	}
	/**
	 * The form posts parallel arrays with one element per configuration row, and the same index i
	 * is read from each array. The page must therefore send all of them at equal length and in row
	 * order, and only the name and value arrays are checked for null. Uploaded files are matched
	 * to rows by their position among the rows of type "1", not by row index.
	 */
	@RequestMapping(value = "add.json")
	@ResponseBody
	public HtmlJsonReBean add(HttpServletRequest request,@RequestParam("file") MultipartFile file[]){
		//----页面动态取参数
		String[] fchannelConfigName = request.getParameterValues("fchannelConfigName");//渠道参数名称
		String[] fchannelConfigValue = request.getParameterValues("fchannelConfigValue");//渠道参数值
		String[] fchannelName = request.getParameterValues("fchannelName");//渠道名称
		String[] fchannelCode = request.getParameterValues("fchannelCode");//渠道编码
		String[] fchannelConfigScope = request.getParameterValues("fchannelConfigScope");//参数范围
		String[] fchannelConfigShow = request.getParameterValues("fchannelConfigShow");//是否显示
		String[] fchannelConfigKey = request.getParameterValues("fchannelConfigKey");//参数键
		String[] fchannelConfigType = request.getParameterValues("fchannelConfigType");//参数类型
		String[] fchannelConfigId = request.getParameterValues("fchannelConfigId");//渠道配置ID
		String[] fchannelConfigCode = request.getParameterValues("fchannelConfigCode");//渠道配置编码
		String[] tenantCode = request.getParameterValues("tenantCode");//租户编码
		if(null == fchannelConfigName || null == fchannelConfigValue){
			return new HtmlJsonReBean("参数为空");
		}
		UserSession userSession = this.getUserSession(request);
		// Every saved row gets this code, whatever tenantCode the form sent. If no tenant matches
		// the user, the code is null.
		String tenantCodeSelf = this.getConfigCodeByUserpcode(userSession.getUserPcode());// 根据用户code获取商家编码
		List<CmFchannelConfigDomain> list = new ArrayList<CmFchannelConfigDomain>();
		// j counts the type-"1" rows seen so far and is the index into file. For example, types
		// ["0","1","0","1"] use file[0] for row 1 and file[1] for row 3.
		int j = 0;
		for (int i = 0; i < fchannelCode.length; i++) {
			CmFchannelConfigDomain cmFchannelConfig = new CmFchannelConfigDomain();
			cmFchannelConfig.setFchannelConfigName(fchannelConfigName[i]);
			cmFchannelConfig.setFchannelName(fchannelName[i]);
			cmFchannelConfig.setFchannelCode(fchannelCode[i]);
			cmFchannelConfig.setFchannelConfigValue(fchannelConfigValue[i]);
			cmFchannelConfig.setFchannelConfigScope(fchannelConfigScope[i]);
			cmFchannelConfig.setFchannelConfigShow(fchannelConfigShow[i]);
			cmFchannelConfig.setFchannelConfigKey(fchannelConfigKey[i]);
			cmFchannelConfig.setFchannelConfigType(fchannelConfigType[i]);
			cmFchannelConfig.setTenantCode(tenantCodeSelf);
			cmFchannelConfig.setFchannelConfigValue(fchannelConfigValue[i]);
			// Rows with any other tenantCode keep their id and config code. The id is parsed with
			// Integer.valueOf, so fchannelConfigId must be numeric for those rows.
			if(!"00000000".equals(tenantCode[i])){//系统渠道配置不更新，只新增商家自己的配置
				cmFchannelConfig.setFchannelConfigId(Integer.valueOf(fchannelConfigId[i]));
				cmFchannelConfig.setFchannelConfigCode(fchannelConfigCode[i]);
			}
			if(fchannelConfigType[i].equals("1")){
				// An empty upload slot keeps the typed-in value but still advances j, so the file
				// array needs one slot for each type-"1" row, whether filled or not.
				if(!file[j].isEmpty()){
					FileDomain f = fileRepository.saveFile(file[j], tenantCodeSelf,"FILE_08");
					// The value becomes a path built from the stored file's fields: rootPath
					// "T01", name "abc" and type "pem" give "/opt/laser/cert/T01/abc.pem". The
					// file is saved under the caller's tenant code with the "FILE_08" argument.
					cmFchannelConfig.setFchannelConfigValue("/opt/laser/cert/"+f.getRootPath()+"/"+f.getFileName()+"."+f.getFileCtype());
				}
				j++;
			}
			list.add(cmFchannelConfig);
		}
		// The whole list goes to the repository in one call, and the HtmlJsonReBean it returns is
		// sent back as the JSON response.
		return fchannelRepository.saveFchannelConfigBatch(list);
	}
	
	/**
	 * 根据用户code获取商家编码
	 * @param userPcode
	 * @return 商家编码
	 */
	private String getConfigCodeByUserpcode(String userPcode){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantOpuser", userPcode);
		SupQueryResult<TmTenantReDomain> result = this.tenantRepository.queryTenantPage(map);
		// Takes the first tenant when several share the same tenantOpuser. It returns null when
		// the query gives no result or an empty list.
		if(null != result && null != result.getList() && !result.getList().isEmpty()){
			return result.getList().get(0).getTenantCode();
		}
		return null;
	}
	
	/**查询渠道对应的参数
	 * @param userSession 
	 * @return
	 */
	private List<CmFchannelReDomain> queryFchannel(UserSession userSession){
		// With no session there is no tenant to resolve, so the page gets a null list.
		if(null == userSession){
			return null;
		}
		Map<String,Object> map = new HashedMap();
		map.put("fchannelTypeCode", "BANK");
		map.put("fchannelPro", "02");
		map.put("fchannelDr", "PAY,IN");
		map.put("dataState", "1");
		// The channel list is read under the tenant code set in ResourceUtil, not the merchant's
		// code. It is filtered by the fixed type, pro, direction and state values above.
		map.put("tenantCode", ResourceUtil.getOut("laser","","tenantCode"));
		map.put("order", true);
		SupQueryResult<CmFchannelReDomain> cm = this.fchannelRepository.queryFchannelPage(map);
		if(null == cm){
			return null;
		}
		List<CmFchannelReDomain> cmFchannellist = cm.getList();
		String tenantCodeSelf = this.getConfigCodeByUserpcode(userSession.getUserPcode());//根据用户code获取商家编码
		//已经配置的
		map = new HashedMap();
		map.put("tenantCode", tenantCodeSelf);
		map.put("order", true);
		// cmc holds the merchant's own entries and cmf holds the entries of the configured tenant
		// code. Both are loaded once and then scanned for every channel.
		SupQueryResult<CmFchannelConfigReDomain> cmc = this.fchannelRepository.queryFchannelConfigPage(map);
		//没有配置默认为系统配置
		map = new HashedMap();
		map.put("tenantCode", ResourceUtil.getOut("laser","","tenantCode"));
		map.put("order", true);
		SupQueryResult<CmFchannelConfigReDomain> cmf = this.fchannelRepository.queryFchannelConfigPage(map);
		
		// Each channel gets either all of the merchant's entries for its code or, only when there
		// are none, the configured tenant's entries. The two sets are never mixed for one channel.
		for(CmFchannelReDomain c : cmFchannellist){
			List<CmFchannelConfigReDomain> cmFchannelList = new ArrayList<CmFchannelConfigReDomain>();
			for(CmFchannelConfigReDomain cf : cmc.getList()){
				if(cf.getFchannelCode().equals(c.getFchannelCode())){
					cmFchannelList.add(cf);
				}
			}
			if(null == cmFchannelList || cmFchannelList.isEmpty()){
				for(CmFchannelConfigReDomain cf : cmf.getList()){
					if(cf.getFchannelCode().equals(c.getFchannelCode())){
						// Fallback entries are changed in place before display. A show flag of "0"
						// blanks the value, so it is not rendered to the merchant.
						if(cf.getFchannelConfigShow().equals("0")){//值不显示
							cf.setFchannelConfigValue(null);
						}else{
							// Otherwise every "/00000000/" segment is replaced with the merchant's
							// code. For example, "/opt/laser/cert/00000000/a.pem" with merchant
							// "T01" becomes "/opt/laser/cert/T01/a.pem".
							if(StringUtils.isNotBlank(cf.getFchannelConfigValue()) && cf.getFchannelConfigValue().indexOf("/00000000/")>-1){
								cf.setFchannelConfigValue(cf.getFchannelConfigValue().replace("/00000000/","/"+tenantCodeSelf+"/"));
							}
						}
						cmFchannelList.add(cf);
					}
				}
			}
			// The list is set even when it is empty, so a channel with no entries at either level
			// still appears with an empty configuration list.
			c.setCmFchannelConfig(cmFchannelList);
		}
		return cmFchannellist;
	}
	
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "download")
	public String download(HttpServletRequest request, ModelMap map) {
		Map<String, Object> mapp = new HashMap<String, Object>();
		mapp.put("fileSort", "javasdk");
		mapp.put("order", true);
		try {
			SupQueryResult<FileDomain> rs = fileRepository.queryFilePage(mapp);
			// The first file of sort "javasdk" supplies the code. When there is none, an empty
			// string is put in the model, so the template always receives the attribute.
			if (rs != null && rs.getList() != null && !rs.getList().isEmpty()) {
				map.addAttribute("javaSDK_fileCode", rs.getList().get(0).getFileCode());
			}else{
				map.addAttribute("javaSDK_fileCode", "");
			}
		} catch (Exception e) {
			// The message is stored on the request under "ex" before it is rethrown as
			// SupperSysException.
			request.setAttribute("ex", e.getMessage());
			throw new SupperSysException("download", e.getMessage());
		}
		return getFtlTempPath(request) + "download";
	}

	@RequestMapping(value = "download.dx")
	public String download(String fileCode,HttpServletResponse response,HttpServletRequest request) {
		// A blank code fails before any repository call, with the same "ex" attribute and
		// exception as a missing file.
		if (StringUtils.isBlank(fileCode)) {
			request.setAttribute("ex", "下载文件不存在！");
			throw new SupperSysException("download", "下载文件不存在！");
		}
		ServletOutputStream out = null;
		DownloadFileDomainBean downloadFile = fileRepository.downloadFile(fileCode);
		// A null result and zero-length content are both treated as a missing file.
		byte[] fileContent = downloadFile == null ? null : downloadFile.getFilecontent();
		if (fileContent != null && fileContent.length > 0) {
			// When there is no stored name, the file code is used, so the download is named code +
			// "." + file type, for example "F123.zip".
			String fileName = downloadFile.getFileName() == null ? downloadFile.getFileCode() : downloadFile.getFileName();
			response.setHeader("content-disposition", "attachment;filename=" + fileName + "." + downloadFile.getFileCtype());
			try {
				out = response.getOutputStream();
				out.write(fileContent);
				out.flush();
			} catch (IOException e) {
				request.setAttribute("ex", e.getMessage());
				throw new SupperSysException("download", e.getMessage());
			}
			// Returning null tells Spring MVC that no view is rendered, because the body has
			// already been written to the response.
			return null;
		} else {
			request.setAttribute("ex", "下载文件不存在！");
			throw new SupperSysException("download", "下载文件不存在！");
		}
	}
	
	@RequestMapping(value = "createMmUser")
	@ResponseBody
	public HtmlJsonReBean createMmUser(HttpServletRequest request, ModelMap map,MmMerberDomain mmMerberDomain) {
		// These setters overwrite whatever the request bound into mmMerberDomain. Each call
		// therefore registers a member with the same tenant code, type, external code, user name
		// and pay password, whatever the input.
		mmMerberDomain.setTenantCode("00000000");
		mmMerberDomain.setMerberType(1);
		mmMerberDomain.setMerberExcode("11111111111");
		mmMerberDomain.setUserName("xt1");
		mmMerberDomain.setPaypw("1234567");
		return mmUserRepository.regist(mmMerberDomain);
	}
	
}
