/*
 * Imports customer records from uploaded Excel sheets in two row layouts and pushes them to remote
 * services in a fixed sequence. Each upload endpoint parses the first sheet into import beans, and
 * an assemble method drops rows whose phones repeat and maps the rest to member beans. handler
 * then looks up staff users by real name, batch-inserts the members, and uses the returned member
 * codes to build extension, report and intention records, sending each batch in that order. Rows
 * the service reports as already present are written to a timestamped xlsx file under the working
 * directory. Two static lists cache dictionary lookups for intention levels and report day counts
 * across all requests, while reportting offers a separate per-member path that checks existing and
 * public reports before saving.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.est.controller.ReportCon;
import com.talvibex.laser.html.est.controller.StateCon;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.estate.bean.ImpMmMberextendBean;
import com.talvibex.laser.html.estate.bean.ImpMmMerberBean;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.est.bean.IntentionReBean;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.estate.bean.MmMerberBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.visiting.bean.VisitingReBean;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ExcelReaderUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 初始化客户信息<br />
 * 1.读取文件中的客户源信息，并存数据库 <br />
 * 2.老拓客，只需要导入用户信息和拓客日期 <br />
 * 3.老自行，电话是规定需要的，以分号隔开<br />
 */
@Controller
@RequestMapping("/web/xs/init/merber/imp")
public class InitializeMerberCon extends SpringmvcController {
	/**
	 * Dictionary rows for intention content, loaded once by initSfDd_Intention and shared by every
	 * instance and request for the life of the class, since nothing here sets it back to null.
	 */
	private static List<Map<String, Object>> sfdd_estIntention = null;
	/**
	 * Dictionary rows mapping role codes to report day counts, loaded once by initSfDd_Edate and
	 * shared the same way as the intention cache.
	 */
	private static List<Map<String, Object>> sfdd_estEdate = null;
	/**
	 * Keys read from each user map that the lookup in assembleToker returns.
	 */
	private static String userCodeKey = "userCode";
	private static String userRelnameKey = "userRelname";
	private static String userPhoneKey = "userPhone";
	private static String roleCodeKey = "roleCode";

	@Override
	protected String getContext() {
		return "merber";
	}

	@RequestMapping("initializeMerberPage")
	public String initializeMerberInfo(HttpServletRequest request) {
		return getFtlTempPath(request) + "initMerberBatchAdd";
	}

	/**
	 * 扩充信息导入页面
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("initializeMberextendPage")
	public String initializeMberextendInfo(HttpServletRequest request) {
		return getFtlTempPath(request) + "initMberextendBatchAdd";
	}

	/**
	 * 执行导入
	 * @param request
	 * @param file
	 * @param tenantCode
	 * @param companyCode
	 * @param titleFormat
	 * @param projectCode
	 * @return
	 */
	@RequestMapping("initializeMerberInfo")
	@ResponseBody
	public HtmlJsonReBean initializeMerberInfo(HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file, String tenantCode, String companyCode,
			String titleFormat, String projectCode) {
		// With no file the map stays empty, so the response carries an empty map rather than an
		// error entry.
		Map<String, Object> results = new HashMap<>();
		if (file != null) {
			long start = System.currentTimeMillis();
			List<List<ImpMmMerberBean>> list = null;
			try {
				// Only list.get(0), the first sheet, is imported and counted; the empty map
				// argument is passed straight to the parser.
				list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(), new ImpMmMerberBean(),
						new HashMap<String, String>());
				logger.info("解析excel输出总人数：" + list.get(0).size());

				// end is taken right after parsing, so useDate reports parse time only, not the
				// time spent on the remote inserts below.
				long end = System.currentTimeMillis();
				logger.info("解析Excel完毕！共用时" + (end - start) + "毫秒！");

				// readyMerberInfo returns a fresh empty map, so the response ends up holding only
				// total and useDate.
				results = readyMerberInfo(list.get(0), tenantCode, companyCode, projectCode);
				results.put("total", list.get(0).size());
				results.put("useDate", (end - start) + "毫秒！");
				logger.info("客户批量导入成功");
			} catch (IOException e) {
				e.printStackTrace();
				results.put("error", "文件读取失败");
			}

		}
		return new HtmlJsonReBean(results);
	}

	/**
	 * 预处理数据
	 * @param impMerbers
	 * @param tenantCode
	 * @param companyCode
	 * @param projectCode 
	 * @return
	 */
	public Map<String, Object> readyMerberInfo(List<ImpMmMerberBean> impMerbers, String tenantCode, String companyCode,
			String projectCode) {
		// Rows are converted with the prospecting layout, which reads only phones, prospect date
		// and prospect name.
		List<MmMerberBean> mmMerbers = assembleMerberTk(impMerbers, tenantCode, projectCode);
		handler(mmMerbers, tenantCode);
		return new HashMap<String, Object>();
	}

	
	/**
	 * 预处理数据   (基于客户信息 批量导客)
	 * @param impMerbers
	 * @param tenantCode
	 * @param companyCode
	 * @param projectCode
	 * @return
	 */
	public Map<String, Object> readyMberextendInfo(List<ImpMmMberextendBean> impMerbers, String tenantCode, String companyCode,
			String projectCode) {
		// Rows are converted with the extension layout, which also carries name, sex, intention
		// level and registration dates.
		List<MmMerberBean> mmMerbers = assembleMerberZy(impMerbers, tenantCode, projectCode);
		handler(mmMerbers, tenantCode);
		return new HashMap<String, Object>();
	}
	/**
	 * Runs the shared import pipeline. The order matters, because the member codes assigned by
	 * insertBatchMerber are copied into every later extension, report and intention record.
	 */
	public void handler(List<MmMerberBean> mmMerbers, String tenantCode) {
		// Must run before the insert so that user code, phone and role sit on each bean;
		// initReport and the intention defaults in merbers read them.
		mmMerbers = assembleToker(mmMerbers, tenantCode);
		// 先插入客户主表信息
		mmMerbers = insertBatchMerber(mmMerbers);
		// A null return means the service sent no reply map, so nothing further is sent. An empty
		// list still continues and sends empty batches.
		if(mmMerbers == null){
			return ;
		}
		// 组装扩展、报备、意向信息
		Map<String, Object> map = merbers(mmMerbers);
		Object mberextendBeans = map.get("mberextendBeans");
		Object reportting = map.get("reportBeans");
		Object intention = map.get("intentionReBeans");
		// 插入客户扩展表信息
		List<MmMerberBean> merbers= insertBatchMberextend(mmMerbers, mberextendBeans);
		// 插入报备信息
		reporttingBatch(merbers, reportting);
		// 插入意向信息
		intentionBatch(merbers, intention);
	}

	/**
	 * Sends all members in one call and matches the returned codes back by primary phone. Each
	 * reply map is expected to hold one entry of phone to member code, and only its first key is
	 * compared. Members whose phone is absent from the reply are left out of the result, so no
	 * later record is built for them. Example: sending phones A, B and C with the reply
	 * [{A:m1},{C:m3}] returns the beans for A and C with codes m1 and m3.
	 */
	public List<MmMerberBean> insertBatchMerber(List<MmMerberBean> mmMerbers) {
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.insertBatchMerber");
		pmap.putParamToJson("list", mmMerbers);
		Map<String, Object> retMap = (Map) htmlIBaseService.senBySupRq(pmap, new ArrayList());
		List<Map<String, String>> retVals = null;
		List<Map<String, String>> printVals = null;
		if (retMap != null) {
			retVals = (List<Map<String, String>>) retMap.get("mainMerberInfo");
			// Phones the service reports as already stored; they are exported to a file below.
			printVals = (List<Map<String, String>>) retMap.get("needPrintExistsInfo");
			List<MmMerberBean> beans = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(retVals)){
				for (MmMerberBean mmMerber : mmMerbers) {
					for (Map<String, String> retVal : retVals) {
						// If two reply maps carry the same phone, the bean is added to the result
						// twice.
						if (mmMerber.getMerberPhone().equals(retVal.entrySet().iterator().next().getKey())) {
							mmMerber.setMerberCode(retVal.get(mmMerber.getMerberPhone()));
							beans.add(mmMerber);
						}
					}
				}
			}else{
				logger.error(".insertBatchMerber", "retVals 插入客户信息后返回的客户数据为空");
			}
			// The export runs even when no member codes came back.
			expExistsData(printVals, "impMerberExistsMerberData");
			return beans;
		}else{
			logger.error(".insertBatchMerber", "retMap 插入客户信息后返回数据为空");
			return null;
		}
	}
	
	/**
	 * Only the extension beans are sent; the member list is returned as given. The reply is
	 * treated as the list of extension rows that already exist and is exported under its own file
	 * name.
	 */
	public List<MmMerberBean> insertBatchMberextend(List<MmMerberBean> mmMerbers, Object mberextendBeans){
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.saveBatchMberextend");
		pmap.putParamToJson("list", mberextendBeans);
		List<Map<String, String>> printVals = (List<Map<String, String>>) htmlIBaseService.senBySupRq(pmap, new ArrayList());
		expExistsData(printVals, "impMerberExistsMberextendData");
		return mmMerbers;
	}
	
	/**
	 * The whole report list goes out in one request, and the reply is not inspected.
	 */
	public void reporttingBatch(List<MmMerberBean> merbers, Object reportBeans){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReportBatchReDomain");
		pmap.putParamToJson("list", reportBeans);
		htmlIBaseService.senBySupRq(pmap, new ArrayList());
	}
	
	/**
	 * The whole intention list goes out in one request, and the reply is not inspected.
	 */
	public void intentionBatch(List<MmMerberBean> merbers, Object intentionBeans){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveBatchIntention");
		pmap.putParamToJson("list", intentionBeans);
		htmlIBaseService.senBySupRq(pmap, new ArrayList());
	}
	/**
	 * Builds three lists with one entry per member, in member order, and changes each member's
	 * extension bean in place so it carries the member code, creation time and source label.
	 */
	public Map<String, Object> merbers(List<MmMerberBean> merbers) {
		List<MmMberextendBean> mberextendBeans = new ArrayList<>();
		List<ReportReBean> reportBeans = new ArrayList<>();
		List<IntentionReBean> intentionReBeans = new ArrayList<>();
		for (MmMerberBean mmMerberBean : merbers) {
			// Both assemble methods always attach an extension bean, which these calls rely on.
			mmMerberBean.getMberextend().setMerberCode(mmMerberBean.getMerberCode());
			// handlerDate parses the creation text; an empty or null value becomes the current
			// time.
			mmMerberBean.getMberextend().setGmtCreate(handlerDate(mmMerberBean.getGmtCreate()));
			// The source label depends on whether an intention level was set: rows with a
			// non-empty level get the visit report label, and all others get the marketing
			// prospecting label.
			if (mmMerberBean.getMberextend().getMbextendIntLevel() != null
					&& !"".equals(mmMerberBean.getMberextend().getMbextendIntLevel())) {
				mmMerberBean.getMberextend().setMbextendSource("来访报备");
			} else {
				mmMerberBean.getMberextend().setMbextendSource("行销拓客");
			}
			mberextendBeans.add(mmMerberBean.getMberextend());

			ReportReBean reportBean = new ReportReBean();
			// initReport fills the expiry, data state and user fields; see that method for how the
			// data state is chosen.
			initReport(mmMerberBean, reportBean);
			reportBeans.add(reportBean);

			// A missing extension state counts as 0, which triggers the role-based default below.
			int intentionContent = 0;
			if (mmMerberBean.getMberextend().getMbextendState() != null) {
				intentionContent = mmMerberBean.getMberextend().getMbextendState();
			}

			String userRole = mmMerberBean.getRoleCode();
			IntentionReBean intentionBean = new IntentionReBean();
			intentionBean.setUserCode(mmMerberBean.getUserCode());
			intentionBean.setProjectCode(mmMerberBean.getProjectCode());
			intentionBean.setMemberCode(mmMerberBean.getMerberCode());

			// Default intention: role codes 0001003 or 0001004 give 2, and any other or missing
			// role gives 1. Example: state null with role 0001004 yields "2", while state 3 stays
			// "3" whatever the role.
			if (intentionContent == 0) {
				if (userRole != null) {
					if (userRole.equals("0001003") || userRole.equals("0001004")) {
						intentionContent = 2;
					} else {
						intentionContent = 1;
					}
				} else {
					intentionContent = 1;
				}
			}
			intentionBean.setIntentionContent(String.valueOf(intentionContent));
			intentionBean.setTenantCode(mmMerberBean.getTenantCode());
			intentionReBeans.add(intentionBean);
		}
		Map<String, Object> result = new HashMap<>();
		result.put("mberextendBeans", mberextendBeans);
		result.put("reportBeans", reportBeans);
		result.put("intentionReBeans", intentionReBeans);
		return result;
	}

	/**
	 * Sends all visit records in one batch and returns the input list as given, whatever the
	 * reply.
	 */
	public List<VisitingReBean> insertBatchVisiting(List<VisitingReBean> visits) {
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.saveBatchVisiting");
		pmap.putParamToJson("list", visits);
		List<Map<String, String>> retVals = (List<Map<String, String>>) htmlIBaseService.senBySupRq(pmap,
				new ArrayList());
		CollectionUtils.isNotEmpty(retVals);
		return visits;
	}

	/**
	 * A visit record is built only for members whose extension state equals 2. The extension
	 * layout always sets a state, but the prospecting layout sets none.
	 */
	public List<VisitingReBean> assembleVisiting(List<MmMerberBean> merbers) {
		List<VisitingReBean> visits = new ArrayList<>();
		for (MmMerberBean mmMerberBean : merbers) {
			if (mmMerberBean.getMberextend() != null && mmMerberBean.getMberextend().getMbextendState() == 2) {
				VisitingReBean bean = new VisitingReBean();
				bean.setMemberName(mmMerberBean.getMemberName());
				bean.setMemberPhone(mmMerberBean.getMerberPhone());
				bean.setMemberCode(mmMerberBean.getMerberCode());
				bean.setMemberSex(mmMerberBean.getMbextendSex());
				// The visiting type is fixed at 0, and the op fields carry the user code and the
				// project code.
				bean.setVisitingType(0);
				bean.setOpBillno(mmMerberBean.getUserCode());
				bean.setOpCode(mmMerberBean.getProjectCode());
				bean.setGmtCreate(mmMerberBean.getMberextend().getGmtCreate());
				bean.setMemo("批量导入用户");
				bean.setTenantCode(mmMerberBean.getTenantCode());
				visits.add(bean);
			}
		}
		return visits;
	}

	/**
	 * 增加报备拓客信息
	 * 
	 * @param merbers
	 */
	public void reportting(List<MmMerberBean> merbers) {
		// For each member, decides whether to create a new report, take over an existing one or do
		// nothing, based on the existing reports for these members and on the project's public
		// reports. It reads project and tenant from the first member, so the list must be
		// non-empty and share one project.
		ReportCon reportCon = new ReportCon(htmlIBaseService);
		List<ReportReBean> reports = getReportByCondForeach(merbers, reportCon);
		// 行销 public_report (reportType)
		List<ReportReBean> reportSxs = reportCon.queryReportReBeenList("", merbers.get(0).getProjectCode(), "", "2", merbers.get(0).getTenantCode());
		for (MmMerberBean mmMerberBean : merbers) {
			boolean publicFlag = false;
			String roleCode = mmMerberBean.getRoleCode();
			String projectCode = mmMerberBean.getProjectCode();
			String merberCode = mmMerberBean.getMerberCode();
			Integer intentContent = mmMerberBean.getMberextend().getMbextendState();
			ReportReBean reportTk = null;
			ReportReBean reportZy = null;

			// Only the first report that matches the member code is examined, because of the break
			// at the end. A report with role 0001001 counts as the member's own when the member's
			// role is also 0001001 and as a takeover candidate otherwise; role 0001003 counts as
			// own; any other or null role sets both to empty beans, which leads to no action
			// below.
			for (ReportReBean report : reports) {
				if (!merberCode.equals(report.getMemberCode())) {
					continue;
				}
				if (report.getRoleCode() != null) {
					if ("0001001".equals(report.getRoleCode())) {
						if ("0001001".equals(roleCode)) {
							reportZy = report;
						} else {
							reportTk = report;
						}
					} else if ("0001003".equals(report.getRoleCode())) {
						reportZy = report;
					} else {
						reportTk = new ReportReBean();
						reportZy = new ReportReBean();
					}
				} else {
					reportTk = new ReportReBean();
					reportZy = new ReportReBean();
				}
				break;
			}
			// 判断当前客户是否为公共客户
			for (ReportReBean report : reportSxs) {
				if (report.getMemberCode().equals(merberCode)) {
					// 当前客户为公有客户
					publicFlag = true;
					break;
				}
			}
			// Neither report found creates a report, an intention and a state entry. Only a
			// takeover candidate reassigns that report to this member's user, resets its expiry,
			// saves it and updates the intention. Only an own report adds a new report with a
			// different state text. Having both does nothing.
			if (!publicFlag) {
				if (reportZy == null) {
					if (reportTk == null) {
						ReportReBean reportBean = new ReportReBean();
						initReport(mmMerberBean, reportBean);
						saveReport(reportCon, mmMerberBean, reportBean);
						initIntention(mmMerberBean.getUserCode(), mmMerberBean.getRoleCode(), projectCode, merberCode,
								mmMerberBean.getTenantCode(), intentContent);
						saveState(reportBean, "批量导入报备客户");
					} else {
						reportTk.setRoleCode(mmMerberBean.getRoleCode());
						reportTk.setUserCode(mmMerberBean.getUserCode());
						// The modified time is stamped with now; the original creation time of the
						// taken-over report is left as it was.
						reportTk.setGmtModified(DateUtils.parseDateTime(new Date()));
						reportTk.setReportUname(mmMerberBean.getUserRelname());
						reportTk.setReportUphone(mmMerberBean.getUserPhone());
						// The expiry is recomputed from the member's creation time using the day
						// count for the new user's role.
						setReportEdate(mmMerberBean, reportTk);
						saveReport(reportCon, mmMerberBean, reportTk);
						// A null state is sent as 0; unlike in merbers and initIntention, no
						// role-based default applies on this path.
						if (intentContent == null) {
							intentContent = 0;
						}
						updateIntention(reportCon, merberCode, projectCode, intentContent, mmMerberBean.getTenantCode());
						saveState(reportTk, "批量导入报备客户");
					}
				} else {
					if (reportTk == null) {
						ReportReBean reportBean = new ReportReBean();
						initReport(mmMerberBean, reportBean);
						saveReport(reportCon, mmMerberBean, reportBean);
						saveState(reportBean, "拓客报备客户");
					}
				}
			}
		}
	}

	/**
	 * 批量获取报备数据
	 * 
	 * @param merbers
	 * @param reportCon
	 * @return
	 */
	public List<ReportReBean> getReportByCondForeach(List<MmMerberBean> merbers, ReportCon reportCon) {
		// Builds one query from every member code and the distinct role codes, restricted to
		// report states "1" and "2". The project comes from the first member, so the caller must
		// pass members of a single project.
		Map<String, Object> map = new HashMap<>();
		List<String> merberCodes = new ArrayList<>();
		Set<String> roleCodes = new HashSet<>();
		for (MmMerberBean mmMerberBean : merbers) {
			merberCodes.add(mmMerberBean.getMerberCode());
			roleCodes.add(mmMerberBean.getRoleCode());
		}
		List<String> states = new ArrayList<>();
		states.add("1");
		states.add("2");
		String projectCode = merbers.get(0).getProjectCode();
		map.put("list1", merberCodes);
		map.put("projectCode", projectCode);
		map.put("list2", roleCodes);
		map.put("list3", states);
		List<ReportReBean> list = reportCon.getReportByCondForeach(map);
		return list;
	}

	public void setReportEdate(MmMerberBean mmMerberBean, ReportReBean reportBean) {
		// The expiry is the extension creation time offset by the number from convertEdate for the
		// member's role (60 when no dictionary row matches), formatted with the given pattern.
		reportBean.setReportEdate(DateUtils.getAfterDate(mmMerberBean.getMberextend().getGmtCreate(),
				Integer.valueOf(convertEdate(mmMerberBean.getRoleCode())), "yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * 初始化报备数据
	 * 
	 * @param mmMerberBean
	 * @param reportBean
	 */
	public void initReport(MmMerberBean mmMerberBean, ReportReBean reportBean) {
		// The expiry has to be set first, because the data state below is computed from it.
		setReportEdate(mmMerberBean, reportBean);
		// The data state starts at 2, and members without a user code keep it. With a user code it
		// becomes 1 when the check of now against the expiry fails, or when the extension state is
		// above 2. Example: a user code set, the check passing and state 3 give 1, while state 2
		// keeps 2.
		int tempVar = 2;
		if(mmMerberBean.getUserCode() != null){
			// The expiry text is parsed back to a Date so that it can be compared with now in the
			// compact pattern.
			boolean result = DateUtils.checkMaxPrecise(new Date(),
					DateUtils.getDateToString(reportBean.getReportEdate(), "yyyy-MM-dd HH:mm:ss"), "yyyyMMddHHmmss");
			if (!result) {
				tempVar = 1;
			} else {
				if (mmMerberBean.getMberextend().getMbextendState() != null
						&& mmMerberBean.getMberextend().getMbextendState() > 2) {
					tempVar = 1;
				}
			}
		} 

		reportBean.setReportRemark("系统导入");
		reportBean.setDataState(tempVar);
		reportBean.setTenantCode(mmMerberBean.getTenantCode());
		reportBean.setUserCode(mmMerberBean.getUserCode());
		reportBean.setRoleCode(mmMerberBean.getRoleCode());
		reportBean.setReportUname(mmMerberBean.getUserRelname());
		reportBean.setReportUphone(mmMerberBean.getUserPhone());
		reportBean.setMemberName(mmMerberBean.getMemberName());
		reportBean.setMemberCode(mmMerberBean.getMerberCode());
		reportBean.setProjectCode(mmMerberBean.getProjectCode());
		// The creation time comes from the extension's parsed Date, not from the member's raw
		// text.
		reportBean.setGmtCreate(DateUtils.parseDateTime(mmMerberBean.getMberextend().getGmtCreate()));
	}

	/**
	 * Saves a single report through the service and always returns an empty string; the reply is
	 * not read.
	 */
	public String saveReport(ReportCon reportCon, MmMerberBean mmMerberBean, ReportReBean reportBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReportReDomain");
		pmap.putParamToJson("estReportReDomain", reportBean);
		htmlIBaseService.sendMesReBean(pmap);
		return "";
	}

	public boolean getReport(ReportCon reportCon, MmMerberBean mmMerberBean, ReportReBean reportBean) {
		String roleCode = reportBean.getRoleCode();
		if (StringUtils.isBlank(roleCode)) {
			roleCode = "0001003";
		}
		boolean flag = true;
		if (flag) {
			return true;
		}
		return false;
	}

	/**
	 * Loads the stored intention for this member, project and tenant, overwrites only its content,
	 * and sends it back as an update.
	 */
	public void updateIntention(ReportCon reportCon, String memberCode, String projectCode, Integer intentContent,
			String tenantCode) {
		IntentionReBean intentionBean = (IntentionReBean) reportCon.getIntention(memberCode, projectCode, tenantCode);
		intentionBean.setIntentionContent(String.valueOf(intentContent));
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateIntention");
		pmap.putParamToJson("estIntentionDomain", intentionBean);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Records a state entry under the report's code, project, user name and tenant.
	 */
	private void saveState(ReportReBean reportBean, String content) {
		StateCon.sysSaveState(reportBean.getReportCode(), reportBean.getProjectCode(), content,
				reportBean.getUserCode(), reportBean.getReportUname(), reportBean.getTenantCode(), htmlIBaseService);
	}

	/**
	 * Builds and saves one intention. When the content is null, role 0001003 gives 2 and any other
	 * or missing role gives 1; unlike merbers, role 0001004 gets 1 here.
	 */
	public void initIntention(String userCode, String userRole, String projectCode, String memberCode, String tenantCode,
			Integer intentionContent) {
		IntentionBean intentionBean = new IntentionBean();
		intentionBean.setUserCode(userCode);
		intentionBean.setProjectCode(projectCode);
		intentionBean.setMemberCode(memberCode);
		if (intentionContent == null || "".equals(intentionContent)) {
			if (userRole != null) {
				if (userRole.equals("0001003")) {
					intentionContent = 2;
				} else {
					intentionContent = 1;
				}
			} else {
				intentionContent = 1;
			}
		}
		intentionBean.setIntentionContent(String.valueOf(intentionContent));
		intentionBean.setTenantCode(tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveIntention");
		pmap.putParamToJson("estIntentionDomain", intentionBean);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Converts prospect rows and drops repeated phones. A row whose phones include the primary
	 * phone of an earlier member runs a check of its prospect date against that member's creation
	 * time: a true result drops the earlier member and keeps this row, while a false result skips
	 * this row. Example: row one "a;b" and row two "b;a" compare dates because "a" is row one's
	 * primary phone, but a row two of just "b" is kept, since "b" is only row one's extension
	 * phone.
	 */
	public List<MmMerberBean> assembleMerberTk(List<ImpMmMerberBean> impMerbers, String tenantCode, String projectCode) {
		List<MmMerberBean> merbers = new ArrayList<>();
		// existsMerber accumulates across the whole loop, and removeAll runs on every kept row, so
		// a member once marked stays removed.
		List<MmMerberBean> existsMerber = new ArrayList<>();
		// 多个电话以分号分隔
		String splitStr = "\\;";
		for (ImpMmMerberBean imb : impMerbers) {
			MmMerberBean mmMerber = new MmMerberBean();
			MmMberextendBean mberextend = new MmMberextendBean();
			// Phones are split on semicolons; the first is the primary phone, the next three fill
			// the extension phone fields, and any beyond four are ignored.
			String[] phones = imb.getMerberPhone().split(splitStr);
			if (phones != null && phones.length > 0) {
				boolean current_valid = false;
				// The labelled break stops at the first earlier member that matches.
				top: for (MmMerberBean merber : merbers) {
					for (String phone : phones) {
						if (phone.equals(merber.getMerberPhone())) {
							boolean flag = DateUtils.checkMaxPrecise(
									this.handlerDate(imb.getTokerDate().replace("/", "-")),
									this.handlerDate(merber.getGmtCreate().replace("/", "-")), "yyyyMMddHHmmss");
							if (flag) {
								existsMerber.add(merber);
							} else {
								current_valid = true;
							}
							break top;
						}
					}
				}
				if (current_valid) {
					continue;
				}
				merbers.removeAll(existsMerber);
				// The primary phone is also used as the member name, because no name is read from
				// a row in this layout.
				mmMerber.setMerberPhone(phones[0]);
				// 第一联系方式
				if (phones.length > 1) {
					mberextend.setMbextendPhone(phones[1]);
				}
				// 第二联系方式
				if (phones.length > 2) {
					mberextend.setMbextendPhone1(phones[2]);
				}
				// 第三联系方式
				if (phones.length > 3) {
					mberextend.setMbextendPhone2(phones[3]);
				}
				// 项目编号
				mmMerber.setProjectCode(projectCode);
				// 设置客户名
				mmMerber.setMemberName(mmMerber.getMerberPhone());
				// 设置客户创建时间
				mmMerber.setGmtCreate(imb.getTokerDate().replace("/", "-"));
				// 客户类型1-线下客户，2-线上客户
				mmMerber.setMerberType(1);
				// 年龄
				mberextend.setMbextendAge(0);
				// 性别1-男，2-女
				mberextend.setMbextendSex("1");
				// 设置客户的状态默认为意向客户
				mmMerber.setMerberState(2);
				// 设置拓客人姓名
				mmMerber.setUserRelname(imb.getTokerName());
				// 租户编号
				mmMerber.setTenantCode(tenantCode);
				mberextend.setTenantCode(tenantCode);
				mmMerber.setMberextend(mberextend);
				merbers.add(mmMerber);
			}
		}
		return merbers;
	}

	/**
	 * 行销拓客的客户接收  基于客户自己的数据源   并且可以识别电话号码
	 * 
	 * @param impMberextends
	 * @param tenantCode
	 * @param projectCode
	 * @return
	 */
	public List<MmMerberBean> assembleMerberZy(List<ImpMmMberextendBean> impMberextends, String tenantCode,
			String projectCode) {
		// Converts extension rows. Unlike assembleMerberTk, any phone of the new row is matched
		// against all four phones of earlier members, and the intention levels are compared before
		// the dates.
		List<MmMerberBean> merbers = new ArrayList<>();
		for (ImpMmMberextendBean imbe : impMberextends) {
			String[] phones = imbe.getMerberPhone().split("\\;");
			MmMerberBean mmMerber = new MmMerberBean();
			MmMberextendBean mberextend = new MmMberextendBean();
			// existsMerber is fresh for each row, so a removal only affects the member that this
			// row matched.
			List<MmMerberBean> existsMerber = new ArrayList<>();
			// 意向等级
			int mbextendState = convertIntention(imbe.getIntentionContent());
			if (phones != null && phones.length > 0) {
				if (merbers != null && merbers.size() > 0) {
					boolean current_valid = false;
					top: for (MmMerberBean merber : merbers) {
						for (String phone : phones) {
							if (phone.equals(merber.getMerberPhone())
									|| phone.equals(merber.getMberextend().getMbextendPhone())
									|| phone.equals(merber.getMberextend().getMbextendPhone1())
									|| phone.equals(merber.getMberextend().getMbextendPhone2())) {
								boolean d = false;
								// The new row competes when the levels are equal, when both are
								// below 2, or when the new level is greater or equal; a lower new
								// level skips the row. Example: new 3 against existing 2 goes on
								// to the date check, while new 1 against existing 3 is skipped.
								if (mbextendState == merber.getMberextend().getMbextendState()) {
									d = true;
								} else if (mbextendState < 2 && merber.getMberextend().getMbextendState() < 2) {
									d = true;
								} else if (mbextendState >= merber.getMberextend().getMbextendState()) {
									d = true;
								}
								if (d) {
									// The registration date is checked against the earlier
									// member's creation time; a true result replaces the earlier
									// member, and a false result skips this row.
									boolean flag = DateUtils.checkMaxPrecise(
											this.handlerDate(imbe.getDjGmtCreate().replace("/", "-")),
											this.handlerDate(merber.getGmtCreate().replace("/", "-")), "yyyyMMddHHmmss");
									if (flag) {
										// 时间大  需要执行数据插入
										existsMerber.add(merber);
										break top;
									} else {
										current_valid = true;
									}
								} else {
									current_valid = true;
								}
								break top;
							}
						}
					}
					if (current_valid) {
						continue;
					}
				}
				merbers.removeAll(existsMerber);
				mmMerber.setMerberPhone(phones[0]);
				// 第一联系方式
				if (phones.length > 1) {
					mberextend.setMbextendPhone(phones[1]);
				}
				// 第二联系方式
				if (phones.length > 2) {
					mberextend.setMbextendPhone1(phones[2]);
				}
				// 第三联系方式
				if (phones.length > 3) {
					mberextend.setMbextendPhone2(phones[3]);
				}
				// 项目编号
				mmMerber.setProjectCode(projectCode);
				// 设置客户名
				mmMerber.setMemberName(imbe.getMemberName());
				// 设置客户性别 1-男，2-女
				mmMerber.setMbextendSex(convertUserSex(imbe.getMbextendSex()));
				// Sex is kept on both the member bean and its extension bean.
				mberextend.setMbextendSex(mmMerber.getMbextendSex());
				// 意向等级
				mberextend.setMbextendState(mbextendState);
				mberextend.setMbextendIntLevel(imbe.getMbextendIntLevel());
				// 租户编号
				mberextend.setTenantCode(tenantCode);
				mmMerber.setLfGmtCreate(imbe.getLfGmtCreate().replace("/", "-"));
				// 跟进多少天
				mmMerber.setDistanceDays(imbe.getBetweenDay());
				// 设置客户创建时间
				mmMerber.setGmtCreate(imbe.getDjGmtCreate().replace("/", "-"));
				// 客户类型1-线下客户，2-线上客户
				mmMerber.setMerberType(1);
				// 设置拓客人姓名
				mmMerber.setUserRelname(imbe.getReportUname());
				// 年龄
				mberextend.setMbextendAge(0);
				// 设置客户的状态默认为意向客户
				mmMerber.setMerberState(2);
				// 租户编号
				mmMerber.setTenantCode(tenantCode);
				mmMerber.setMberextend(mberextend);
				merbers.add(mmMerber);
			}
		}
		return merbers;
	}

	/**
	 * Only the exact value "女" maps to "2"; blank, null and any other value map to "1".
	 */
	public String convertUserSex(String userSex) {
		String sex = "1";
		if ("女".equals(userSex)) {
			sex = "2";
		}
		return sex;
	}

	/**
	 * Dictionary values longer than two characters are cut to the characters at index 1 and 2
	 * before comparing, while shorter ones are compared whole. Example: a value "xABy" compares as
	 * "AB", and on a match its ddCode is parsed as the result. No match, or a null or empty
	 * dictionary, gives 1.
	 */
	public Integer convertIntention(String intention) {
		List<Map<String, Object>> sfdds = initSfDd_Intention("EstIntention", "intentionContent");
		int defaultIntention = 1;
		if (sfdds != null && sfdds.size() > 0) {
			for (Map<String, Object> map : sfdds) {
				String ddValue = (String) map.get("ddValue");
				if (ddValue.length() > 2) {
					ddValue = ddValue.substring(1, 3);
				}
				if (ddValue.equals(intention)) {
					defaultIntention = Integer.valueOf((String) map.get("ddCode"));
					return defaultIntention;
				}
			}
			return defaultIntention;
		}
		return defaultIntention;
	}

	/**
	 * Returns the ddValue of the row whose ddCode equals the role, or "60" when nothing matches,
	 * including when the role is null.
	 */
	public String convertEdate(String roleCode) {
		List<Map<String, Object>> sfdds = initSfDd_Edate("EstReport", "roleCode");
		String defaultEdate = "60";
		if (sfdds != null && sfdds.size() > 0) {
			for (Map<String, Object> map : sfdds) {
				String ddCode = (String) map.get("ddCode");
				if (ddCode.equals(roleCode)) {
					defaultEdate = (String) map.get("ddValue");
					return defaultEdate;
				}
			}
			return defaultEdate;
		}
		return defaultEdate;
	}

	/**
	 * Runs one remote dictionary query by table and column. The local list shadows the static
	 * field of the same name, so caching happens only in the init methods.
	 */
	public List<Map<String, Object>> getSfDd(String ddTable, String ddColumn) {
		PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", ddTable);
		pmap.putParam("ddColumn", ddColumn);
		List<Map<String, Object>> sfdd_estIntention = (List<Map<String, Object>>) htmlIBaseService.sendMes(pmap,
				List.class);
		return sfdd_estIntention;
	}

	/**
	 * Loads on the first call only. If the service returns null, the field stays null and the
	 * query is repeated on the next call.
	 */
	public List<Map<String, Object>> initSfDd_Intention(String ddTable, String ddColumn) {
		if (sfdd_estIntention == null) {
			sfdd_estIntention = getSfDd(ddTable, ddColumn);
		}
		return sfdd_estIntention;
	}

	/**
	 * The table and column passed on the first successful call fix the cached content; arguments
	 * on later calls are ignored.
	 */
	public List<Map<String, Object>> initSfDd_Edate(String ddTable, String ddColumn) {
		if (sfdd_estEdate == null) {
			sfdd_estEdate = getSfDd(ddTable, ddColumn);
		}
		return sfdd_estEdate;
	}

	/**
	 * Null or empty text gives the current time. Text shorter than 15 characters is parsed as a
	 * date alone, and longer text as date and time; for example, a 10-character yyyy-MM-dd value
	 * takes the first pattern and a 19-character value takes the second. Callers turn slashes into
	 * dashes first so that the text fits these patterns.
	 */
	public static Date handlerDate(String dateStr) {
		if (dateStr == null || "".equals(dateStr)) {
			return new Date();
		}
		if (dateStr.length() < 15) {
			return DateUtils.getDateToString(dateStr.trim(), "yyyy-MM-dd");
		} else {
			return DateUtils.getDateToString(dateStr.trim(), "yyyy-MM-dd HH:mm:ss");
		}
	}

	/**
	 * Looks up users by the distinct real names in one call, then copies code, phone and role onto
	 * every member whose name matches. The first matching user wins, and maps without a user code
	 * are skipped. Unmatched members keep null user fields, so initReport leaves their data state
	 * at 2 and merbers gives them intention 1.
	 */
	public List<MmMerberBean> assembleToker(List<MmMerberBean> merbers, String tenantCode) {
		Set<String> set = new HashSet<>();
		for (MmMerberBean merber : merbers) {
			set.add(merber.getUserRelname());
		}
		List<UserBean> queryInfos = new ArrayList<>();
		for (String next : set) {
			UserBean userBean = new UserBean();
			userBean.setUserRelname(next);
			userBean.setTenantCode(tenantCode);
			queryInfos.add(userBean);
		}
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUsersByRelnames");
		pmap.putParamToJson("list", queryInfos);
		List<Map<String, Object>> retVals = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap,
				new ArrayList());
		if (CollectionUtils.isNotEmpty(retVals)) {
			for (MmMerberBean merber : merbers) {
				for (Map<String, Object> user : retVals) {
					if (user.get(userCodeKey) != null) {
						if (user.get(userRelnameKey).equals(merber.getUserRelname())) {
							merber.setUserCode((String) user.get(userCodeKey));
							merber.setUserPhone((String) user.get(userPhoneKey));
							merber.setRoleCode((String) user.get(roleCodeKey));
							break;
						}
					}
				}
			}
		}
		return merbers;
	}

	/**
	 * Same flow as the prospect upload, but parses rows in the extension layout and routes them
	 * through readyMberextendInfo.
	 */
	@RequestMapping("initializeMberextendInfo")
	@ResponseBody
	public HtmlJsonReBean initializeMberextendInfo(HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file, String tenantCode, String companyCode,
			String titleFormat, String projectCode) {
		Map<String, Object> results = new HashMap<>();
		if (file != null) {
			long start = System.currentTimeMillis();
			List<List<ImpMmMberextendBean>> list = null;
			try {
				list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(), new ImpMmMberextendBean(),
						new HashMap<String, String>());
				// As in the other upload, only the first sheet is imported and counted.
				logger.info("解析excel输出总人数：" + list.get(0).size());

				long end = System.currentTimeMillis();
				logger.info("解析Excel完毕！共用时" + (end - start) + "毫秒！");

				results = readyMberextendInfo(list.get(0), tenantCode, companyCode, projectCode);
				results.put("total", list.get(0).size());
				results.put("useDate", (end - start) + "毫秒！");
				logger.info("客户扩展信息批量导入成功");
			} catch (IOException e) {
				e.printStackTrace();
				results.put("error", "文件读取失败");
			}
		}
		return new HtmlJsonReBean(results);
	}
	/**
	 * Writes one row per returned map, using its first key as the member code and that key's value
	 * as the phone. The file goes under the working directory's Excel folder and is named with a
	 * yyyyMMddHHmmss timestamp, the given name and the row count. Example: three rows with
	 * impMerberExistsMerberData produce a name ending in impMerberExistsMerberData3条.xlsx.
	 */
	public void expExistsData(List<Map<String, String>> printVals, String fileName){
		if(CollectionUtils.isNotEmpty(printVals)){
			List<ExpDataEntity> list = new ArrayList<>();
			for (Map<String, String> printVal : printVals) {
				ExpDataEntity entity = new ExpDataEntity();
				Iterator iterator = printVal.keySet().iterator();
				while(iterator.hasNext()){
					String str = (String) iterator.next(); 
					entity.setMerberCode(str);
					entity.setMerberPhone(printVal.get(str));
					break;
				}
				list.add(entity);
			}
			// Three header names are given, while each entity fills only member code and phone.
			String[] title = {"merberCode","userPhone","cc"};
			String[] sheetNames = {"数据库中已存在的客户"};
			String exp_path = System.getProperties().getProperty("user.dir")+File.separator+"Excel"+File.separator;
			logger.info("Excel文件路径：", exp_path);
			ExcelReaderUtils.buildXSLXExcel(exp_path+""+DateUtils.getDateString(new Date(), "yyyyMMddHHmmss")+""+fileName+""+list.size()+"条.xlsx", title, sheetNames, list);
		}else{
			// A null or empty list only logs and writes no file.
			logger.error(".insertBatchMerber", "printVals 插入客户信息后返回的重复客户数据为空");
		}
	}
}
