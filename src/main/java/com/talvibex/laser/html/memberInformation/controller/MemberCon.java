/*
 * Serves the member management pages for the request's tenant: a filtered member list, an edit
 * view, and a combined update of the member, its user and its extension record. It also handles
 * state changes, operation log entries and an Excel export. Each update reloads the stored record,
 * checks its tenant against the request's, and copies only the non-null submitted fields over it.
 * The export chains getMerberList, creatMerberListWorkbook and getMerberInfoAsStream.
 */
package com.talvibex.laser.html.memberInformation.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.domian.log.LogLogDomainBean;
import com.talvibex.laser.html.facade.bm.domian.log.LogLogReDomainBean;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.bm.repository.log.LogRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WorkbookBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/web/mm/member")
public class MemberCon extends SpringmvcController {

	@Autowired
	MmMerberRepository merberRepository;
	
	@Autowired
	MmMberextendRepository mberextendRepository;
	
	@Autowired
	DdRepository ddRepository;
	
	@Autowired
	FileRepository fileRepository;
	
	@Autowired
	LogRepository logRepository;
	

	@Override
	protected String getContext() {
		return "member";
	}
	
	@RequestMapping(value = "memberList")
	public String list(HttpServletRequest request, ModelMap map){
		// Blank merberType and merberPhone are removed from the paging map so they do not filter;
		// non-blank ones are echoed to the view.
		Map<String, Object> param = HtmlUtil.buildPage(request);
	
		param.put("tenantCode", getTenantCode(request));
		
		Object merberType = param.get("merberType");
		if (merberType != null && !merberType.equals("")) {
			map.put("merberType", merberType);
		}else {
			param.remove("merberType");
		}
		
		param.put("order", true);
		

		Object merberPhone = param.get("merberPhone");
		if (merberPhone != null && !merberPhone.equals("")) {
			map.put("merberPhone", merberPhone);
		}else {
			param.remove("merberPhone");
		}
		
		SupQueryResult<MmMerberReDomain> supQueryResult = merberRepository.queryMerberRePage(param);
		
		// When the first query is empty and a phone was sent, the phone is tried as a user phone.
		// The first matching user's member code replaces the phone filter, and the page is queried
		// again. The second query runs whenever the first is empty, even with no phone.
		if (ListUtil.isEmpty(supQueryResult.getList())) {
			if (merberPhone != null && !merberPhone.equals("")) {
				Map<String, Object> pmap = new HashMap<String, Object>();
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
		map.addAttribute("pageTools",buildPage(supQueryResult.getPageTools(), request));
		

		// Dictionary entries of MmMerber.merberType feed the type filter.
		List<SfDd> dd = queryDdList("MmMerber", "merberType");

		map.put("ddlist", dd);
		
		return getFtlTempPath(request)+"memberList";
	}
	
	@RequestMapping(value = "toUpdate")
	public String toUpdate(HttpServletRequest request, ModelMap map, Integer merberId, Integer merberType, String merberCode, String tenantCode){
		
		// Loaded by id first; when merberCode is given, this result is replaced by a lookup by
		// code within the request's tenant.
		MmMerberReDomain merberReDomain = merberRepository.getMerberReById(merberId);
		Map<String, Object> pmap = new HashMap<String, Object>();

		if (StringUtils.isNotBlank(merberCode)) {
			pmap.put("merberCode", merberCode);
			pmap.put("tenantCode", getTenantCode(request));
			merberReDomain = merberRepository.getReMerberByCode(pmap);
			if (merberReDomain == null) {
				return getFtlTempPath(request)+"merberUpdate";
			}
			
			// outsiders marks the code-based entry for the view.
			map.put("outsiders", true);
	
			
			
		}else {
			// A member from another tenant is shown as the empty edit page, the same as a missing
			// one.
			if (merberReDomain == null || !getTenantCode(request).equals(merberReDomain.getTenantCode())) {
				return getFtlTempPath(request)+"merberUpdate";
			}
			pmap.put("merberCode", merberReDomain.getMerberCode());
			pmap.put("tenantCode", merberReDomain.getTenantCode());
		}
		
		// Member levels come from a tenant-specific dictionary key, e.g. tenant T1 reads
		// MmMerber-T1_merberLevel.
		List<SfDd> ddList = ddRepository.getDisList("MmMerber-" + getTenantCode(request) + "_merberLevel");
		map.put("ddList", ddList);

		
	
		MmMberextendReDomain mberextendReDomain = mberextendRepository.getMberextendByCode(pmap);

	
		// Without a member user record, the empty edit page is returned; the user's phone fills in
		// a blank member phone.
		MmMbuserReDomain mbuser = merberRepository.getMbuserByMerber(merberReDomain.getMerberCode(), merberReDomain.getTenantCode());
		if (mbuser == null) {
			return getFtlTempPath(request)+"merberUpdate";
		}
		if (StringUtils.isEmpty(merberReDomain.getMerberPhone())) {
			merberReDomain.setMerberPhone(mbuser.getMbuserPhone());
		}
		
		map.put("merber", merberReDomain);
		map.put("mberextend", mberextendReDomain);
		map.put("mbuser", mbuser);
		
		// Addresses are looked up by the user's mbuser code, and the first one whose
		// addressDefault is 1 is shown.
		List<MmAddress> addressList = merberRepository.getAddressBymerberCode(mbuser.getMbuserCode());
		
		List<LogLogReDomainBean> logList = logRepository.queryLogByBillno(merberReDomain.getMerberCode(), merberReDomain.getTenantCode());
		map.put("logList", logList);

		
		if (ListUtil.isNotEmpty(addressList)) {
			for (MmAddress mmAddress : addressList) {
				if (mmAddress.getAddressDefault().equals("1")) {
					map.put("address", mmAddress);
					break;
				}
			}
		}

		// Type 1 uses the person template; any other type uses the company template.
		if(merberReDomain.getMerberType() ==1){
			return getFtlTempPath(request)+"merberUpdate";
		}
		
		return getFtlTempPath(request)+"companyUpdate";
		
	}
	
	@RequestMapping(value = "updateMerber.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean update(@RequestParam("file") MultipartFile []file, HttpServletRequest request, MmMerberDomain merberDomain){
		HtmlJsonReBean htmlJsonReBean = null;

		
		try {
			//更新个人
			MmMbuserDomain mbuserDomain = merberRepository.getMbuser(merberDomain.getMbuser().getMbuserId());
			
			if (mbuserDomain != null && !getTenantCode(request).equals(mbuserDomain.getTenantCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
			}
			
			// Each non-empty upload is saved as file type file_03, and its URL, code and type form
			// the image path, e.g. url u, code c, type png gives u/c.png. With several files, the
			// last one saved sets the image.
			for (MultipartFile multipartFile : file) {
				if(!multipartFile.isEmpty()){
					FileDomain fileDomain = fileRepository.saveFile(multipartFile, getUserSession(request).getTenantCode(),"file_03");
					
					if (fileDomain != null) {
						mbuserDomain.setMbuserImgurl(fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
					}
				}
			}
			
			if (mbuserDomain != null) {
				// the records' codes and tenant stay the stored ones, whatever the request bound into them
				merberDomain.getMbuser().setMbuserCode(mbuserDomain.getMbuserCode());
				merberDomain.getMbuser().setMerberCode(mbuserDomain.getMerberCode());
				merberDomain.getMbuser().setTenantCode(mbuserDomain.getTenantCode());
				BeanUtils.copyAllPropertysNotNull(mbuserDomain, merberDomain.getMbuser());
			}
			//修改邮箱
			if (StringUtils.isBlank(merberDomain.getMbuser().getMbuseremial())) {
				mbuserDomain.setMbuseremial(null);
			}
	
			htmlJsonReBean = merberRepository.updateMbuser(mbuserDomain);
			
			if (!htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
			
			//更新个人拓展
			MmMberextendDomain mberextendDomain = mberextendRepository.getMberextendById(merberDomain.getMberextend().getMbextendId());
			
			// A missing extension record is skipped rather than treated as an error.
			if (mberextendDomain != null) {
				if (!getTenantCode(request).equals(mberextendDomain.getTenantCode())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
				}
				merberDomain.getMberextend().setMbextendCode(mberextendDomain.getMbextendCode());
				merberDomain.getMberextend().setMerberCode(mberextendDomain.getMerberCode());
				merberDomain.getMberextend().setTenantCode(mberextendDomain.getTenantCode());
				BeanUtils.copyAllPropertysNotNull(mberextendDomain, merberDomain.getMberextend());
				htmlJsonReBean = mberextendRepository.updateMberextendRe(mberextendDomain);
				if (!htmlJsonReBean.isSuccess()) {
					return htmlJsonReBean;
				}
			}
			//更新会员
	
			MmMerberDomain merber = merberRepository.getMerberById(merberDomain.getMerberId());
			if (merber != null && !getTenantCode(request).equals(merber.getTenantCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
			}
			merberDomain.setMerberCode(merber.getMerberCode());
			merberDomain.setTenantCode(merber.getTenantCode());
			BeanUtils.copyAllPropertysNotNull(merber, merberDomain);
			// merberLevel is set after the copy so it takes the submitted value even when that
			// value is null.
			merber.setMerberLevel(merberDomain.getMerberLevel());
			htmlJsonReBean = merberRepository.updateMerber(merber);
			
		} catch (Exception e) {
			// Any exception, including one from a repository, becomes the generic failure bean.
			htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
			
			
		}
		
		return htmlJsonReBean;
	}
	
	@RequestMapping(value = "deleteMerber.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean deleteMerber(HttpServletRequest request, Integer merberId, Integer dataState) {
		// A null id skips the lookup; missing members and other tenants' members get the same
		// failure.
		MmMerberDomain merber = merberId == null ? null : merberRepository.getMerberById(merberId);
		if (merber == null || !getTenantCode(request).equals(merber.getTenantCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
		}
		Integer olddata = null;
		// Passed as the prior state: new state 0 pairs with -1, new state -1 with 0, and any other
		// value with null.
		if (dataState == 0) {
			olddata = -1;
		}
		if (dataState == -1) {
			olddata =0;
		}
		return merberRepository.updateMerberState(merberId, dataState, olddata);
	}
	
	
	@RequestMapping(value = "operationLog.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean operation(HttpServletRequest request, String merberCode, String content){
		// The entry's bill number is the member code, the same key toUpdate passes to
		// queryLogByBillno when it lists the member's log.
		UserSession user = getUserSession(request);
		LogLogDomainBean log = new LogLogDomainBean();
		log.setLogBillno(merberCode);
		log.setLogMessage(content);
		log.setUserCode(user.getUserCode());
		log.setUserName(user.getUserName());
		log.setTenantCode(user.getTenantCode());

		return logRepository.saveLog(log);
	}
	
	
	@RequestMapping("/download")
	public ResponseEntity<byte[]> downloadMerber(HttpServletRequest request) {

		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		// The file name's UTF-8 bytes are re-read as ISO-8859-1 so each byte passes through the
		// header unchanged.
		headers.setContentDispositionFormData("attachment",
				new String(("会员信息" + ".xls").getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));

		try (ByteArrayOutputStream out = getMerberInfoAsStream(request)) {

			// A successful export answers with status 201 and the workbook bytes.
			return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);

		} catch (IOException e) {	

			logger.error(e);
		}

		// Reached only after an IOException; the failure text goes out with the same attachment
		// headers and status 500.
		return new ResponseEntity<byte[]>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * 将会员列表导出为Excel字节流
	 */
	private ByteArrayOutputStream getMerberInfoAsStream(HttpServletRequest request) throws IOException {
		Workbook workbook = creatMerberListWorkbook(getMerberList(request));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out;
	}

	private List<MmMerberReDomain> getMerberList(HttpServletRequest request){

		// Takes the request parameters as they are, rather than the paging map the list page
		// builds, and adds tenant, order and fuzzy matching.
		Map<String, Object> pmap = HtmlUtil.getParameterMap(request);

		pmap.put("tenantCode", getTenantCode(request));

		pmap.put("order", true);

		pmap.put("fuzzy", true);
		
		List<MmMerberReDomain> merberList = merberRepository.queryMerberRePage(pmap).getList();
		
		return merberList;
	}

	/**
	 * The column order here must match the cell indexes 0 to 5 written for each row.
	 */
	private static final String[] TITLES = new String[] {"会员名称", "会员类型", "手机号", "注册方式","注册时间", "状态"};
	
	private Workbook creatMerberListWorkbook(List<MmMerberReDomain> list) {
		final String name = "会员信息";
		WorkbookBuilder builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
		if (CollectionUtils.isEmpty(list)) {
			// An empty result gives a sheet with the titles and a placeholder message instead of
			// rows.
			return builder.setUndefined("未查询到相关记录").build();
		}
		final HSSFWorkbook workbook = builder.build();
		final HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());
		for (MmMerberReDomain mmMerberDomain : list) {
			// Each row is appended after the existing physical rows, so it lands below the title
			// rows.
			final Row row = sheetAt.createRow(sheetAt.getPhysicalNumberOfRows());
			row.createCell(0).setCellValue(mmMerberDomain.getMerberCompname());
			
			// Comparing with Integer.valueOf(1) avoids unboxing, so a null type is exported as a
			// company.
			if(Integer.valueOf(1).equals(mmMerberDomain.getMerberType())){
				row.createCell(1).setCellValue("个人");
			}else{
				row.createCell(1).setCellValue("企业");
			}
			
			row.createCell(2).setCellValue(mmMerberDomain.getMerberPhone());
			
			// A blank merberOrg is exported as WEB, epay as its own label, and every other value
			// as the WeChat label.
			if(StringUtils.isNotBlank(mmMerberDomain.getMerberOrg())){
				if("epay".equals(mmMerberDomain.getMerberOrg())){
					//一码多付
					row.createCell(3).setCellValue("一码多付");
				}else{
					//微信
					row.createCell(3).setCellValue("微信");
				}
			}else{
				//WEB注册
				row.createCell(3).setCellValue("WEB");
			}
			row.createCell(4).setCellValue(DateUtil.getDateString(mmMerberDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
			

			
			// Data state 0 is exported as enabled; every other state as disabled.
			if (mmMerberDomain.getDataState() == 0) {
				row.createCell(5).setCellValue("启用");
			}else{
				row.createCell(5).setCellValue("停用");
			}

			
		}
		
		return workbook;
	}


	private List<SfDd> queryDdList(final String ddTable, final String ddColumn) {
		return ddRepository.queryDdList(ddTable, ddColumn);
	}
}
