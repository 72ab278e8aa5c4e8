/*
 * Spring MVC controller for the finance house views. It serves a house list page, a house details
 * page and a JSON endpoint that compares a house's two reservations. Handlers take the tenant from
 * the session user and pass it into the repository queries. Coded values are turned into display
 * text with SupDisUtil dictionary lookups and placed in the ModelMap for templates.
 * customercapitallist builds a floor-by-unit grid of houses and pads it with placeholder houses
 * made by assemblingHouse. getReserveChangeInfo uses the static contrastObj to collect the names
 * of differing properties, then maps them to labels from a dictionary list.
 */
package com.talvibex.laser.html.capital.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkBean;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstReceivablesRecordRepository;
import com.talvibex.laser.html.facade.est.repository.FlowLinkRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.pt.bean.UnitBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.handler.config.BuildingHouseListHandler;
import com.talvibex.laser.html.handler.config.CapitalArrivalHandler;
import com.talvibex.laser.html.est.project.bean.FloorBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 房户相关处理类
 * 
 *
 */
@Controller
@RequestMapping("/web/devest/capitalhouse/")
public class CapitalHouseCon extends SpringmvcController {
	
	@Resource
	private PtBuildingRepository			ptBuildingRepository;
	@Resource
	private PaymentDetailsRepository		paymentDetailsRepository;
	@Resource
	private CustomerCapitalRepository		customerCapitalRepository;
	@Resource
	private DdRepository					ddRepository;
	@Resource
	private FlowLinkRepository				flowLinkRepository;
	@Resource
	private EstReceivablesRecordRepository	estReceivablesRecordRepository;
	@Resource
	private CapitalArrivalHandler			capitalArrivalHandler;
	@Resource
	private DdFalgSettingRepository			ddFalgSettingRepository;
	@Resource
	private ReserveUnitMemberRepository		reserveUnitMemberRepository;
	@Resource
	private PtProjectRepository				ptProjectRepository;
	@Resource
	private PtHouseRepository				ptHouseRepository;
	@Resource
	private ReserveUnitRepository			reserveUnitRepository;
	@Resource
	private UserRepository					userRepository;
	@Resource
	private BuildingHouseListHandler		buildingHouseListHandler;
	
	
	/**
	 * Overrides the base controller's context hook with a fixed value.
	 */
	@Override
	protected String getContext() {
		return "capitalHouse";
	}
	
	/**
	 * The building and house list logic is delegated to buildingHouseListHandler. This method only
	 * adds titles, template flags, the query URL and the receivables method list. Unlike the other
	 * pages, it returns a bare view name rather than one prefixed by getFtlTempPath.
	 */
	@RequestMapping("house_list")
	public String customercapitallistV2(HttpServletRequest request,String projectCode,ModelMap modelMap,String projectSelect){
		
		UserSession user = getUserSession(request);
		this.buildingHouseListHandler.sellControllerListLogic(request, modelMap, projectSelect, user);
		modelMap.addAttribute("bigTitle","财务管理");
		modelMap.addAttribute("smallTitle","房户列表");
		// Both flags are set to true. ConcurrentHashMap rejects null keys and values, so only
		// non-null Booleans can go in.
		Map<String, Boolean> findMap = new ConcurrentHashMap<String, Boolean>();
		findMap.put("titleHouse",true);
		findMap.put("titleHouseMoney",true);
		modelMap.addAttribute("findMap",findMap);
		modelMap.addAttribute("queryUrl","/web/devest/capitalhouse/house_list");
		
		// Dictionary entries for the receivables method selector on the page.
		List<SfDd> receivablesMethods = ddRepository.getDisList("EstCustomerCapital-receivablesMethod");
		modelMap.addAttribute("receivablesMethods",receivablesMethods);
		
		return "house_list";
	}
	
	
	/**
	 * 资金管理 房户列表
	 * @param request
	 * @param projectCode
	 * @param modelMap
	 * @return
	 */
	public String customercapitallist(HttpServletRequest request,String projectCode,ModelMap modelMap,String projectSelect){
		// Builds the grid model: building defaults first, then houses of one building, then units,
		// floors and padded rows.
		UserSession user = getUserSession(request);
		//封装申请条件
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// This is put after the request parameters are copied, so a tenantCode sent by the client
		// is always replaced by the session's tenant.
		param.put("tenantCode", user.getTenantCode());
		
		if(param!=null){
			// The page's select names are copied onto the projectCode and buildingCode keys that
			// the repositories filter on. A selection therefore overrides a projectCode given
			// directly in the request.
			if(param.get("projectSelect")!=null){
				param.put("projectCode", param.get("projectSelect"));
			}
			if(param.get("buildingSelect")!=null){
				param.put("buildingCode", param.get("buildingSelect"));
			}
		}
		//楼栋列表
		Map<String, Object> supsBuilding = queryBuildingProcess(param);
		// These defaults stay empty when the building query returns nothing.
		Object defaultBuildingCode = ""; //默认首次 选中:第一个楼栋编码
		String defaultBuildingName = ""; //默认首次 选中:第一个楼栋名称
		// Defaults to 1, so without buildings the fixed four-column layout is used.
		Integer buildingType = 1; //首次 楼栋类型
		String defaultProjectCode = ""; //默认首次 选中:第一个楼栋所属项目编码
		if(supsBuilding!=null){
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> buildings = (List<Map<String, Object>>)supsBuilding.get("list");
			// The first building of the page supplies the defaults. The casts expect buildingName
			// and projectCode to be Strings and buildingType to be an Integer.
			if(ListUtil.isNotEmpty(buildings)){
				defaultBuildingCode = buildings.get(0).get("buildingCode");
				defaultBuildingName = (String) buildings.get(0).get("buildingName");
				buildingType = (Integer) buildings.get(0).get("buildingType");
				defaultProjectCode = (String) buildings.get(0).get("projectCode");
			}
		}
		// When a named first building was found, its code replaces buildingCode, so houses are
		// queried for that single building.
		if(StringUtils.isNotBlank(defaultBuildingName)) {
			param.put("buildingCode", defaultBuildingCode);
		}
		// Multiplying by 1 makes the database compare the names as numbers, so unit 10 sorts after
		// unit 9. The grid loops below rely on this order: all houses of one unit are consecutive,
		// and floors follow inside each unit.
		param.put("orderStr", " unit_name*1 ,floor_name*1,house_name*1");
		SupQueryResult<HouseReBean> sups = ptHouseRepository.queryHousePage2(param, true, false);
		Map<String, Object> retMap = new HashMap<>();
		if(sups!=null){
			List<HouseReBean> houses = sups.getList();
			if(ListUtil.isNotEmpty(houses)){
				// Collects distinct units by unitCode in first-seen order with a linear scan.
				boolean exists;
				List<UnitBean> units = new ArrayList<UnitBean>();
				for (HouseReBean houseMap : houses) {
					exists = false;
					UnitBean unit = new UnitBean();
					for (UnitBean unitMap : units) {
						if (unitMap.getUnitCode().equals(houseMap.getUnitCode())) {
							exists = true;
							break;
						}
					}
					if (!exists) {
						unit.setUnitCode(houseMap.getUnitCode());
						unit.setUnitName(houseMap.getUnitName());
						units.add(unit);
					}
				}
				retMap.put("units", units);
				
				// Floors are made distinct by floorName, not by code. Floors with the same name in
				// different units share one row, and that row keeps the floorCode of the first
				// house seen.
				boolean floorExists = false;
				List<FloorBean> floors = new ArrayList<FloorBean>();
				for (HouseReBean houseMap : houses) {
					FloorBean floor = new FloorBean();
					floorExists = false;
					for (FloorBean floorMap : floors) {
						if (houseMap.getFloorName().equals(floorMap.getFloorName())) {
							floorExists = true;
							break;
						}
					}
					if (!floorExists) {
						floor.setFloorCode(houseMap.getFloorCode());
						floor.setFloorName(houseMap.getFloorName());
						floors.add(floor);
					}
				}
				// unitCodeMark is not reset between floors. On a new floor its first house
				// switches unit while unitColspan is 0, so no padding is added at that point.
				String unitCodeMark = "";
				// Minimum number of columns per unit block. It can only grow, and only for
				// building type 2.
				int unitColspanCount = 4;
				for (FloorBean floor : floors) {
					int unitColspan = 0;
					List<HouseReBean> housess = new ArrayList<HouseReBean>();
					// Every house is scanned for each floor. When the unit changes, the previous
					// unit's block on this floor is padded with placeholders if it holds between 1
					// and unitColspanCount-1 entries. Example: unit A has 2 houses on floor 3 with
					// a width of 4, so 2 placeholders are added before unit B's houses. The last
					// unit of a floor is not padded here.
					for (HouseReBean houseMap_housess : houses) {
						if(!unitCodeMark.equals(houseMap_housess.getUnitCode())){
							if(StringUtils.isNotBlank(unitCodeMark) && unitColspanCount>unitColspan && unitColspan >0){
								int i = 0;
								for(; i<unitColspanCount-unitColspan; i++){
									assemblingHouse(housess,"","",-1,0);
									unitColspan++;
								}
							}
							unitColspan = 0;
							unitCodeMark = houseMap_housess.getUnitCode();
						}
						if (floor.getFloorName().equals(houseMap_housess.getFloorName())) {
							boolean houseExists = false;
							for (HouseReBean h : housess) {
								if (h.getHouseCode().equals(houseMap_housess.getHouseCode())) {
									houseExists = true;
									break;
								}
							}
							// A repeated house code ends the scan for this floor, so houses after
							// it are left out of this row.
							if (houseExists) break;
							assemblingHouse(housess, houseMap_housess.getHouseCode(), houseMap_housess.getHouseName(), houseMap_housess.getDataState(), houseMap_housess.getManageUpdateNum());
							unitColspan++;
						}
					}
					// Only buildingType 2 lets the column count grow to a floor's last unit width, and the
					// new width applies to floors handled after it. Other types keep the fixed 4
					// columns.
					if(buildingType == 2 ){
						// Example: if a floor's last unit block reaches 6, the width becomes 6 for
						// every later floor and for the final padding pass.
						if(unitColspan>unitColspanCount) unitColspanCount = unitColspan;
					}
					floor.setHousess(housess);
				}
				// Pads each floor row to a multiple of the final width. Example: 10 entries with a
				// width of 4 give 10 % 4 = 2, so 2 placeholders are added for 12 entries. An empty
				// row stays empty.
				for (FloorBean floor : floors) {
					List<HouseReBean> housess = floor.getHousess();
					int h = 0;
					int j = housess.size();
					if((j%unitColspanCount)>0){
						h =unitColspanCount -j%unitColspanCount;
					}
					for(int i = 0; i<h ;i++ ){
						assemblingHouse(housess,"","",-1,0);
					}
				}
				// The template reads unitColspan as the final column count, which may differ from
				// the width used while padding earlier floors.
				retMap.put("floors", floors);
				retMap.put("unitColspan", unitColspanCount);
				// With no projectSelect in the request, the first building's project is used.
				if (StringUtils.isEmpty(projectSelect)) {
					projectSelect = defaultProjectCode;
				}
				// The value put here is overwritten two lines down by the request's projectCode,
				// when the request gave one.
				retMap.put("projectSelect", projectSelect);
				
				if (param.get("projectCode") != null && StringUtils.isNotBlank(String.valueOf(param.get("projectCode")))) {
					retMap.put("projectSelect", param.get("projectCode"));
				}
				// This echoes the raw request value, not the default building picked above.
				retMap.put("buildingSelect", param.get("buildingSelect"));
				retMap.put("sellDataState", param.get("sellDataState"));
				// retMap reaches the model only when the house query returned houses.
				modelMap.put("retMap", retMap);
			}
		}
		return getFtlTempPath(request) + "list";
	}
	
	/**
	 * 房户详情页面
	 * @param request
	 * @param dataState 
	 * @param houseCode 
	 * @param projectCode 
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("capitalHouseDetails")
	public String houseDetails(HttpServletRequest request,String houseCode,String projectCode, Integer dataState,ModelMap modelMap){
		// Loads the house, its reservation, and for data states 2 and 3 the contract, capitals and
		// arrival records.
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();
		// This paging map is echoed back to the template as paramMap.
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		param.put("order",true);
		param.put("tenantCode", user.getTenantCode());
		
		// When no house matches the code and tenant, the model gets no house attribute.
		PtHouseReDomain house = this.ptHouseRepository.getHouseByCode(houseCode, tenantCode);
		if(house !=null){
			//房户状态
			house.setDataStateDesc(SupDisUtil.getMap("EcoreDd-list", "PtHouse-dataState-"+house.getDataState()));
			//性质
			house.setHouseTypeDesc(SupDisUtil.getMap("EcoreDd-list", "EstIntention-intentionOpType-"+house.getHouseType()));
			modelMap.put("house", house);
		}
		// Starts as an empty bean so the template has an object even without a reservation. If the
		// contract query below returns null, null is what gets stored.
		PaymentDetailsReBean paymentDetails = new PaymentDetailsReBean();
		String reserveUnitCode = "";
		EstReserveUnitReBean reserveUnit = this.reserveUnitRepository.getReserveUnitByHouseCode(houseCode,projectCode, tenantCode);
		if (reserveUnit != null) {
			//认购书信息
			this.reserveUnitMemberRepository.getReserveUnitMember(reserveUnit);
			//购房类型
			reserveUnit.setReserveUnitTypeDesc(SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-flowLinkType-"+house.getDataState()));
			// userCode is overwritten with the user's real name, so from here on it holds a
			// display name, not a code.
			reserveUnit.setUserCode(this.userRepository.getUserByCode(reserveUnit.getUserCode()).getUserRelname());
			modelMap.put("transaction", reserveUnit);
			reserveUnitCode = reserveUnit.getReserveUnitCode();
			// Without a dataState nothing more is loaded. Contract and capital data load only for states 2 and 3.
			if(dataState != null && (dataState == 2 || dataState == 3)) {
				//查询合同信息
				Map<String, Object> map = new HashMap<String, Object>();
				// The same map is reused for the capital query below, so that query also carries
				// tenantCode and dataState 0.
				map.put("reserveUnitCode", reserveUnitCode);
				map.put("tenantCode", tenantCode);
				map.put("dataState", 0);
				// Contract lookup by reservation code, tenant and data state 0.
				paymentDetails = paymentDetailsRepository.getPaymentDetailsByReserveUnitCode(map);
				if (paymentDetails != null) {
					paymentDetails.setPaymentDetailsTypeDesc(SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-paymentDetailsType-"+paymentDetails.getPaymentDetailsType()));
					//上家银行
					String shangDynastyBank = SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-shangDynastyBank-" + paymentDetails.getShangDynastyBankCode());
					// The bank code is replaced by its dictionary name only when the lookup found
					// one. Otherwise the raw code stays.
					if(StringUtils.isNotBlank(shangDynastyBank)) {
						paymentDetails.setShangDynastyBankCode(shangDynastyBank);
					}
				}
				
				if(StringUtils.isNotBlank(reserveUnitCode)) {
					//申请资金集合
					map.put("reserveUnitCode", reserveUnitCode);
					// Adds the membership 0 filter on top of the keys already in the map.
					map.put("membership", 0);
					SupQueryResult<Map<String, Object>> capitalResult = customerCapitalRepository.queryCustomerCapitalOrRes(map);
					if (capitalResult != null && ListUtil.isNotEmpty(capitalResult.getList())) {
						String capitalTypeDesc;
						String reserveUnitTypeDesc;
						List<Map<String, Object>> list = capitalResult.getList();
						Set<String> customerCapitalCodes = new HashSet<>();
						Map<String, String> capitalMap = new HashMap<>();
						for (Map<String, Object> temp : list) {
							//认购类型
							reserveUnitTypeDesc = SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-flowLinkType-" + temp.get("reserveUnitType"));
							if(StringUtils.isNotBlank(reserveUnitTypeDesc)) {
								temp.put("reserveUnitTypeDesc", reserveUnitTypeDesc);
							}
							//得到费用类型
							capitalTypeDesc = SupDisUtil.getMap("EcoreDd-list", "EstCustomerCapital-capitalType-" + temp.get("capitalType"));
							if(StringUtils.isNotBlank(capitalTypeDesc)) {
								temp.put("capitalTypeDesc", capitalTypeDesc);
							}
							//未到金额 =应收-已到
							Object shouldReceivables = temp.get("shouldReceivables");
							Object alreadyReceivables = temp.get("alreadyReceivables");
							// The outstanding amount is computed only when an arrived amount
							// exists. Example: should 10000 and already 2500 give unReceivables
							// 7500. The String route keeps the exact decimal digits.
							if(alreadyReceivables != null ) {
								BigDecimal shouldReceivablesb = new BigDecimal(String.valueOf(shouldReceivables));
								BigDecimal alreadyReceivablesb= new BigDecimal(String.valueOf(alreadyReceivables));
								BigDecimal unReceivables = shouldReceivablesb.subtract(alreadyReceivablesb);
								temp.put("unReceivables", unReceivables);
							}
							// 到账记录
							String customerCapitalCode = String.valueOf(temp.get("customerCapitalCode"));
							customerCapitalCodes.add(customerCapitalCode);
							// Maps each capital code to this row's capital type description, which
							// may be blank when the lookup found nothing.
							capitalMap.put(customerCapitalCode, capitalTypeDesc);
						}
						modelMap.put("capitals", list);
						//资金到账记录
						if (ListUtil.isNotEmpty(customerCapitalCodes)) {
							// Clearing the map means the record query is filtered by the code set
							// alone.
							map.clear();
							map.put("customerCapitalCodes", customerCapitalCodes);
							SupQueryResult<EstReceivablesRecordReBean> queryEstReceivablesRecord = this.estReceivablesRecordRepository.queryEstReceivablesRecord(map);
							if (queryEstReceivablesRecord != null && ListUtil.isNotEmpty(queryEstReceivablesRecord.getList())) {
								List<EstReceivablesRecordReBean> receivablesRecordList = queryEstReceivablesRecord.getList();
								for (EstReceivablesRecordReBean record :receivablesRecordList) {
									// A record's memo is replaced by its capital's type
									// description. Records whose capital has a null description
									// keep their memo.
									if (capitalMap.get(record.getCustomerCapitalCode()) != null) {
										record.setMemo(capitalMap.get(record.getCustomerCapitalCode()));
									}
								}
								modelMap.put("receivablesRecords", receivablesRecordList);
								// Paging controls come from the arrival record query's own page
								// data.
								modelMap.addAttribute("pageTools", this.buildPage(queryEstReceivablesRecord.getPageTools(), request));
							}
						}
					}
				}
			}
		}
		// Both attributes are set on every path, including when no house or reservation was found.
		modelMap.put("paymentDetails",paymentDetails);
		modelMap.put("paramMap", param);
		return getFtlTempPath(request) + "transaction_content";
	}
	
	/**
	 * 楼栋列表
	 * @param param
	 * @return
	 */
	private Map<String, Object> queryBuildingProcess(Map<String, Object> param) {
		// Unchecked cast of the building page result. The caller reads its "list" entry.
		Map<String, Object> sups = (Map<String, Object>) ptBuildingRepository.queryBuildingPage(param, false,false);
		return sups;
	}
	
	/**
	 * 获取变更信息
	 * @param request
	 * @param houseCode
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping(value="getReserveChangeInfo.json",method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean getReserveChangeInfo(HttpServletRequest request, HttpServletResponse response,String houseCode,String tenantCode) {
		UserSession userSession = getUserSession(request);
		// The tenantCode request parameter is always replaced by the session's tenant.
		tenantCode = userSession.getTenantCode();
		// When isBlankLoop reports the house code or tenant as blank, an error bean is returned
		// before any query runs.
		if (StringUtils.isBlankLoop(houseCode,tenantCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到查询条件");
		}
		Map<String, Object> retMap = new HashMap<>();
		//认购书 包含流程（最新变更日志）
		String projectCode = null;
		// The two calls differ only in the last argument, 1 and -1. Index 0 of each list is taken
		// as the reservation compared. If either list is empty, no change record is reported.
		List<EstReserveUnitReBean> newReserveUnits = this.reserveUnitRepository.queryReserveUnitByHouseCode(houseCode,projectCode,tenantCode, 1);
		List<EstReserveUnitReBean> oldReserveUnits = this.reserveUnitRepository.queryReserveUnitByHouseCode(houseCode,projectCode,tenantCode, -1);
		if (ListUtil.isEmpty(oldReserveUnits) || ListUtil.isEmpty(newReserveUnits)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无变更记录");
		}
		EstReserveUnitReBean newEstReserveUnit = newReserveUnits.get(0);
		// Both reservations are copied into the same EstReserveUnitBean type so contrastObj can
		// use one set of getters for both. A copy failure is only printed, and the comparison goes
		// on with whatever was copied.
		EstReserveUnitBean newEstReserveUnit1 = new EstReserveUnitBean();
		EstReserveUnitReBean oldEstReserveUnit = oldReserveUnits.get(0);
		EstReserveUnitBean oldEstReserveUnit1 = new EstReserveUnitBean();
		try {
			BeanUtils.copyAllPropertysNotNull(newEstReserveUnit1, newEstReserveUnit);
			BeanUtils.copyAllPropertysNotNull(oldEstReserveUnit1, oldEstReserveUnit);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Keys of the result are the names of fields whose values differ.
		Map<String, String> contrastObj = CapitalHouseCon.contrastObj(newEstReserveUnit1, oldEstReserveUnit1);
		//置业顾问
		String zygw = newEstReserveUnit.getUserCode();
		// Looks up the sales advisor of the newer reservation. Only the real name is kept for the
		// response.
		UmUserReDomainBean user = this.userRepository.getUserByCode(zygw);
		zygw = user.getUserRelname();
		
		String newReserveUnitCode = newEstReserveUnit.getReserveUnitCode();
		String oldReserveUnitCode = oldEstReserveUnit.getReserveUnitCode();
		Map<String, Object> map = new HashMap<>();
		map.put("reserveUnitCode", newReserveUnitCode);
		map.put("tenantCode", tenantCode);
		// Flow links are loaded for the newer reservation only, filtered by operation type 9.
		map.put("operationType", 9);
		List<EstFlowLinkBean> flowLinkList = flowLinkRepository.getFlowLinkList(map, true);
		for (EstFlowLinkBean estFlowLink : flowLinkList) {
			// A blank approval status lookup becomes an empty description rather than null.
			String flowLinkTypeDesc = SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-approvalStatus-" + estFlowLink.getApprovalStatus());
			if (StringUtils.isBlank(flowLinkTypeDesc)) {
				flowLinkTypeDesc = "";
			}
			estFlowLink.setFlowLinkTypeDesc(flowLinkTypeDesc);
		}
		retMap.put("flowLinksObje", flowLinkList);
		// 购房人集合
		List<EstReserveUnitMemberBean> newReserveUnitMemberList = reserveUnitMemberRepository.getReserveUnitMemberList(newReserveUnitCode);
		List<EstReserveUnitMemberBean> oldReserveUnitMemberList = reserveUnitMemberRepository.getReserveUnitMemberList(oldReserveUnitCode);

		String content = "";
		// Members are compared only when both reservations have the same number of members. Each
		// loop keeps the last member with membership 0. When the counts differ, only a fixed
		// change label is recorded and no member fields are compared.
		if (newReserveUnitMemberList.size() == oldReserveUnitMemberList.size()) {
			EstReserveUnitMemberBean oldEstReserveUnitMember = null;
			for (EstReserveUnitMemberBean estReserveUnitMemberBean : oldReserveUnitMemberList) {
				if (estReserveUnitMemberBean.getMembership().equals(0)) {
					oldEstReserveUnitMember = estReserveUnitMemberBean;
				}
			}
			EstReserveUnitMemberBean newEstReserveUnitMember = null;
			for (EstReserveUnitMemberBean estReserveUnitMemberBean : newReserveUnitMemberList) {
				if (estReserveUnitMemberBean.getMembership().equals(0)) {
					newEstReserveUnitMember = estReserveUnitMemberBean;
				}
			}
			
			if (oldEstReserveUnitMember!= null && newEstReserveUnitMember != null) {
				Map<String, String> contrastObj2 = CapitalHouseCon.contrastObj(newEstReserveUnitMember, oldEstReserveUnitMember);
				// putAll merges member differences into the reservation differences. Key and value
				// are both the field name, so overlapping names just collapse into one entry.
				contrastObj.putAll(contrastObj2);
			}
		} else {
			content = "客户信息变更";
		}
		
		// 合同
		Map<String, Object> payMap = new HashMap<String, Object>();
		payMap.put("reserveUnitCode", newReserveUnitCode);
		payMap.put("tenantCode", tenantCode);
		// Unlike the details page, this contract query has no data state filter.
		PaymentDetailsReBean newPaymentDetails = paymentDetailsRepository.getPaymentDetailsByReserveUnitCode(payMap);
		payMap.put("reserveUnitCode", oldReserveUnitCode);
		PaymentDetailsReBean oldPaymentDetails = paymentDetailsRepository.getPaymentDetailsByReserveUnitCode(payMap);
		if (newPaymentDetails != null && oldPaymentDetails != null) {
			Map<String, String> contrastObj3 = CapitalHouseCon.contrastObj(newPaymentDetails, oldPaymentDetails);
			contrastObj.putAll(contrastObj3);
		}
		// Each dictionary entry's column names a property. When that property differs, its label
		// plus a space is appended to content. Example: with a differing bookingDate and an entry
		// whose column is bookingDate, content gains that entry's label.
		List<SfDd> dds = this.ddRepository.queryDdList("CapitalUpdateProperty", null);
		Map<String, Object> temp = new HashMap<>();
		if(ListUtil.isNotEmpty(dds)) {
			for (SfDd sfDd : dds) {
				String property = contrastObj.get(sfDd.getDdColumn());
				if (StringUtils.isNotBlank(property)) {
					content += sfDd.getDdValue() + " ";
				}
			}
			// With an empty dictionary list, changeObj stays an empty map without content or
			// userName.
			temp.put("content", content);
			temp.put("userName", zygw);
		}
		retMap.put("changeObj", temp);
		return new HtmlJsonReBean(retMap);
	}
	
	/**
	 * 测试接口
	 * @param args
	 */
	public static void main(String[] args) {
		// Demo run: bookingDate differs as text, and every other field is null and skipped, so it
		// prints a single bookingDate entry.
		EstReserveUnitBean newEstReserveUnit = new EstReserveUnitBean();
		newEstReserveUnit.setBookingDate("2221");
		EstReserveUnitBean oldEstReserveUnit = new EstReserveUnitBean();
		oldEstReserveUnit.setBookingDate("222");
		Map<String, String> contrastObj = CapitalHouseCon.contrastObj(newEstReserveUnit, oldEstReserveUnit);
		System.out.println(contrastObj.toString());
	}
	/**
	 * Compares two beans field by field and returns a map from each differing field name to
	 * itself. Fields come from oldObject's class and are declared there only, not inherited;
	 * getters are resolved on newObject's class. The same getter is invoked on both objects, so
	 * they must share that getter. A pair counts only when both values are non-null and their
	 * toString results differ, so a change from null to a value is not reported. Any exception,
	 * such as a field without bean accessors, stops the loop, is printed, and the differences
	 * found so far are returned.
	 */
	public static Map<String, String> contrastObj(Object newObject, Object oldObject) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			// 获取对象的类型
			Class<?> clazz = newObject.getClass();
			// 获取对象的属性列表
			Field[] fields = oldObject.getClass().getDeclaredFields();
			for (Field field : fields) {
				if ("serialVersionUID".equals(field.getName())) {
					continue;
				}
				// Prints every compared field name to standard output on each call.
				System.out.println(field.getName());
				// PropertyDescriptor requires a getter and setter named after the field on
				// newObject's class, or it throws and ends the comparison.
				PropertyDescriptor pd = new PropertyDescriptor(field.getName(), clazz);
				// 获取对象属性的get方法
				Method getMethod = pd.getReadMethod();

				Object o1 = getMethod.invoke(newObject);
				Object o2 = getMethod.invoke(oldObject);
				// 比较判断
				if (o1 != null && o2 != null) {
					if (!o1.toString().equals(o2.toString())) {
						map.put(field.getName(), field.getName());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	
	/**
	 * Appends a new house entry to the row. The grid code calls it with empty code and name, data
	 * state -1 and update count 0 to make placeholder cells.
	 */
	private void assemblingHouse(List<HouseReBean> housess, String houseCode, String houseName, Integer dataState, Integer manageUpdateNum) {
		HouseReBean  house = new HouseReBean();
		house.setHouseCode(houseCode);
		house.setHouseName(houseName);
		house.setDataState(dataState);
		house.setManageUpdateNum(manageUpdateNum);
		housess.add(house);
	}
	
}
