/*
 * Serves the house pages and JSON endpoints under /web/pt/house. The add, edit, view and list
 * templates, and the save, delete, state-change and paged-query calls, hand their work straight to
 * the house repository. The detail endpoints look up a house and mark whether a reserve unit
 * already exists for its house code. The V2 JSON variant also gathers the first active order, with
 * its payment details, flow links, capital records and receivables, into one parameter map.
 * hasExistsOrder is shared by those endpoints and by updateHouse, which refuses to change a house
 * that already has a reserve unit.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkReBean;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstReceivablesRecordRepository;
import com.talvibex.laser.html.facade.est.repository.FlowLinkRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pt/house")
public class HouseCon extends SpringmvcController {
    /**
     * Prefix for log keys, giving for example pt.house.con.addSave.
     */
    private static String CODE = "pt.house.con";
    @Autowired
    private PtHouseRepository ptHouseRepository;
	@Autowired
	private ReserveUnitRepository reserveUnitRepository;
	@Resource
	private DdRepository ddRepository;
    @Resource
    private CustomerCapitalRepository customerCapitalRepository;
    @Resource
	private UserRepository userRepository;
	@Resource
	private PaymentDetailsRepository paymentDetailsRepository;
    @Resource
    private EstReceivablesRecordRepository estReceivablesRecordRepository;
    @Resource
    private FlowLinkRepository flowLinkRepository;

    @Override
    protected String getContext() {
        // Context name "house" handed to the SpringmvcController base class.
        return "house";
    }

    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        // Template path from the base class plus "add". No model data is set, so the form starts
        // empty.
        return getFtlTempPath(request)+"add";
    }
    
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(PtHouseDomain houseBean){
    	// A missing bean is answered with ERRORCODE and the text "null" and never reaches the
    	// repository.
    	if (null ==  houseBean){
            logger.error(CODE+".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	// Validation, persistence and the result bean all come from the repository's saveHouse.
    	return ptHouseRepository.saveHouse(houseBean);
    }
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String houseId, ModelMap modelMap){
        // The house reaches the template as a JSON string rather than an object, and that string
        // is "{}" when houseId is blank.
        modelMap.put("houseReBean", getHouse(houseId));
        return getFtlTempPath(request)+"edit";
    }
    
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,PtHouseDomain houseBean){
    	if (null ==  houseBean){
            logger.error(CODE+".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return ptHouseRepository.updateHouse(houseBean);
    }
    
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String houseId){
    	// Only a blank id is rejected here; a non-numeric id makes Integer.parseInt throw
    	// NumberFormatException.
    	if (StringUtils.isBlank(houseId)){
            logger.error(CODE+".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return ptHouseRepository.deleteHouse(Integer.parseInt(houseId));
    }
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String houseId, String dataState,String oldDataState){
    	// All three values must be non-blank. They go to updateHouseState unchanged as strings,
    	// houseId included.
    	if (StringUtils.isBlank(houseId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)  ){
            logger.error(CODE+".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return ptHouseRepository.updateHouseState(houseId, dataState, oldDataState);
    }
    
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String houseId, ModelMap modelMap){
        // Same JSON string as in edit, rendered by the "view" template.
        modelMap.put("houseReBean", getHouse(houseId));
        return getFtlTempPath(request)+"view";
    }

    /**
     * Builds the JSON text of one house for the edit and view templates. A blank houseId is logged
     * and gives "{}". Otherwise the id is parsed as an int and the repository result is serialised
     * with the normal JSON binder.
     */
    private String getHouse(String houseId) {
        String rs = "{}";
        if (StringUtils.isBlank(houseId)) {
            logger.error(CODE + ".getHouse", "houseId is null");
        } else {
            rs = JsonUtil.buildNormalBinder().toJson(ptHouseRepository.getHouse(Integer.parseInt(houseId)));
        }
        return rs;
    }

    @RequestMapping(value = "list")
    public String list(HttpServletRequest request){
        return getFtlTempPath(request)+"list";
    }
    
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request){
        // Every request parameter becomes a query criterion. The order and fuzzy flags are added
        // only when the map is non-null, and the two true arguments go to queryHousePage as given.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(param!=null) {
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        return ptHouseRepository.queryHousePage(param, true, true);
    }
    /**
     * Renders the house detail template named by the redirectPage parameter, using only the first
     * house of the paged query. Memo is "1" when a reserve unit exists for that house code and "0"
     * otherwise. The model also gets the POS_X/POS_Y pair, the permission flag and the commission
     * type dictionary. When nothing is found, no house is put in the model and only the template
     * path is returned.
     */
    @RequestMapping(value = "dev/getHouseDetail/byHouseName")
	public String getHouseDetail(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The tenant code from getTenantCode replaces any tenantCode request parameter, because
		// put overwrites the key.
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<HouseReBean> sups = ptHouseRepository.queryHousePageSup(param, true, false);
		if (sups != null) {
			List<HouseReBean> houses = sups.getList();
			if (ListUtil.isNotEmpty(houses)) {
				HouseReBean house = houses.get(0);
				// The project code is passed as an empty string.
				boolean hasExistsOrder = this.hasExistsOrder(house.getHouseCode(), "", house.getTenantCode());
				if (hasExistsOrder) {
					house.setMemo("1");
				} else {
					house.setMemo("0");
				}
				modelMap.put("house", house);
				boolean permiss = false;
				// permiss becomes true only when the session role code equals the fixed code
				// 0001099; negating the false start value gives true.
				if (user.getRoleCode().equals("0001099")) {
					permiss = !permiss;
				}
				// POS_X and POS_Y are echoed back from the request unchanged, and each is null
				// when absent.
				Object[] pos = new Object[2];
				pos[0] = param.get("POS_X");
				pos[1] = param.get("POS_Y");
				modelMap.put("pos", pos);
				modelMap.put("permiss", permiss);
				List<SfDd> commissionTypes = ddRepository.getDisList("PtProjectRelation-commissionType");
				modelMap.put("commissionTypes", commissionTypes);
			}
		}
		// The template suffix comes from the redirectPage parameter; when it is missing,
		// concatenation appends the text "null".
		return getFtlTempPath(request) + param.get("redirectPage");
	}
    /**
     * Returns the full house detail as JSON, using the request parameter map as the response
     * payload. houseInfo and permiss are always added. When a reserve unit exists,
     * effectiveOrderInfo, flowLinkList, orderHandleList and receivablesRecords are added one by
     * one, each only when its lookup returns data. The tenantCode argument is overwritten by
     * getTenantCode before any use.
     */
    @RequestMapping(value = "dev/getHouseDetail/byHouseName_V2.json")
	@ResponseBody
	public HtmlJsonReBean getHouseDetailV2(HttpServletRequest request, String houseCode, String tenantCode) {
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		tenantCode = getTenantCode(request);
		param.put("tenantCode", tenantCode);
		// The house is looked up by its code within the current tenant.
		PtHouseReDomain house = ptHouseRepository.getHouseByCode(houseCode, tenantCode);
		boolean hasExistsOrder = this.hasExistsOrder(house.getHouseCode(), "", house.getTenantCode());
		house.setHasExistsOrder(hasExistsOrder);
		if (hasExistsOrder) {

			// Reserve units are queried with the whole request map plus tenantCode. Only the first
			// one with dataState 1 counts as the effective order, and later matches are ignored.
			List<EstReserveUnitReBean> orderByHouses = reserveUnitRepository.queryOrderByHouseCode(param);
			if(ListUtil.isNotEmpty(orderByHouses)){
				EstReserveUnitReBean effectiveOrder = null;
				for (EstReserveUnitReBean estReserveUnit : orderByHouses) {
					if(estReserveUnit.getDataState() == 1){
						effectiveOrder = estReserveUnit;
						break;
					}
				}
				if(effectiveOrder!=null) {
					// The reserve unit type text comes from flowLinkTypeMap; a missing or blank
					// entry leaves the description unset.
					String reserveUnitTypeDesc = EstateConstants.flowLinkTypeMap.get(effectiveOrder.getReserveUnitType());
					if(StringUtils.isNotBlank(reserveUnitTypeDesc)) effectiveOrder.setReserveUnitTypeDesc(reserveUnitTypeDesc);
					String zyCode = effectiveOrder.getUserCode();
					// Fills in the real name of the user whose code is on the reserve unit, looked
					// up in the same tenant.
					effectiveOrder.setUserName(userRepository.getUserByCode(zyCode, tenantCode).getUserRelname());
					// The order object goes into param before its payment details are attached.
					// The later setter still shows in the response because the same object is
					// referenced.
					param.put("effectiveOrderInfo", effectiveOrder);
					String reserveUnitCode = effectiveOrder.getReserveUnitCode();
					// This map is reused as the criteria for the payment, flow link, capital and
					// receivables lookups.
					Map<String, Object> map = new HashMap<>();
					map.put("reserveUnitCode", reserveUnitCode);
					map.put("tenantCode", tenantCode);
					//收款数据
					PaymentDetailsReBean paymentDetails = paymentDetailsRepository.getPaymentDetailsByReserveUnitCode(map);
					if(paymentDetails!=null) {
						// The dictionary key is PaymentDetails-paymentDetailsType-<type> in the
						// EcoreDd-list cache; for example, type 2 looks up
						// PaymentDetails-paymentDetailsType-2. A null result leaves the
						// description unset.
						String paymentDetailsType =
								SupDisUtil.getMap("EcoreDd-list",
										"PaymentDetails-paymentDetailsType-" + paymentDetails.getPaymentDetailsType());
						if(paymentDetailsType!=null){
							paymentDetails.setPaymentDetailsTypeDesc(paymentDetailsType);
						}
						effectiveOrder.setPaymentDetails(paymentDetails);
					}

                    //详情列表查询流转数据编码
                    map.clear();
                    // The map was cleared just above and refilled with the same two keys. The
                    // capital query below reuses it without clearing.
                    map.put("reserveUnitCode", reserveUnitCode);
                    map.put("tenantCode", tenantCode);
                    // Each flow link gets type, approval status and operation type texts from the
                    // constant maps, and a text is null where its map has no entry.
                    SupQueryResult<EstFlowLinkReBean> queryFlowLinkResult = flowLinkRepository.queryFlowLinkPage(map, true);
                    if (queryFlowLinkResult != null && ListUtil.isNotEmpty(queryFlowLinkResult.getList())) {
                        List<EstFlowLinkReBean> flowLinkList = queryFlowLinkResult.getList();
                        for (EstFlowLinkReBean estFlowLink : flowLinkList) {
                            estFlowLink.setFlowLinkTypeDesc(
                                    EstateConstants.flowLinkTypeMap.get(estFlowLink.getFlowLinkType()));
                            estFlowLink.setApprovalStatusDesc(
                                    EstateConstants.approvalStatusMap.get(estFlowLink.getApprovalStatus()));
                            estFlowLink.setOperationTypeDesc(
                                    EstateConstants.OPERATION_TYPE_MAP.get(estFlowLink.getOperationType()));
                        }
                        param.put("flowLinkList", flowLinkList);
                    }
                    // 查询订单处理数据
                    SupQueryResult<Map<String, Object>> customerCapitalOrResult = customerCapitalRepository.queryCustomerCapitalOrRes(map);
                    if (customerCapitalOrResult != null && ListUtil.isNotEmpty(customerCapitalOrResult.getList())) {
                        List<Map<String, Object>> customerCapitalList = customerCapitalOrResult.getList();
                        // A set holds the capital codes, so duplicate rows yield one lookup key.
                        // capitalTypeMap keeps the description of the last row seen for each code.
                        Set<String> customerCapitalCodes = new HashSet<>();
                        Map<String, Object> capitalTypeMap = new HashMap<>();
                        for (Map<String, Object> temp : customerCapitalList) {
                            // String.valueOf turns capitalType into the dictionary key; for
                            // example, 3 becomes EstCustomerCapital-capitalType-3.
                            Object capitalType = temp.get("capitalType");
                            if (capitalType != null) {
                                String capitalTypeStr = String.valueOf(capitalType);
                                String capitalTypeDesc = SupDisUtil.getMap("EcoreDd-list",
                                        "EstCustomerCapital" + "-capitalType-" + capitalTypeStr);
                                if (capitalTypeDesc != null) {
                                    temp.put("capitalTypeDesc", capitalTypeDesc);
                                }
                            }
                            // A row is indexed only when it has the customerCapitalCode key; a
                            // present but null value becomes the string "null".
                            if (temp.containsKey("customerCapitalCode")) {
                                String customerCapitalCode = String.valueOf(temp.get("customerCapitalCode"));
                                customerCapitalCodes.add(customerCapitalCode);
                                // The stored value is the row's capitalTypeDesc, which is null
                                // when no dictionary text was found.
                                capitalTypeMap.put(customerCapitalCode, temp.get("capitalTypeDesc"));
                            }
                        }
                        param.put("orderHandleList", customerCapitalList);

                        if (ListUtil.isNotEmpty(customerCapitalCodes)) {
                            // The map is reused again and now holds only the code set, so the
                            // receivables query gets neither tenantCode nor reserveUnitCode.
                            map.clear();
                            map.put("customerCapitalCodes", customerCapitalCodes);

                            //查询回款信息
                            List<EstReceivablesRecordReBean> receivablesRecordList = estReceivablesRecordRepository.queryEstReceivablesRecordList(map);

                            //添加收款类型描述
                            if (ListUtil.isNotEmpty(receivablesRecordList)) {
                                for (EstReceivablesRecordReBean temp : receivablesRecordList) {
                                    // Each record takes the capital type text of its capital code;
                                    // with no match the text stays unset.
                                    Object object = capitalTypeMap.get(temp.getCustomerCapitalCode());
                                    if (object != null) {
                                        temp.setCapitalTypeDesc(String.valueOf(object));
                                    }
                                    String receivablesType = temp.getReceivablesType();
                                    if(StringUtils.isNotBlank(receivablesType)){
                                        // The dictionary key is
                                        // ReceivablesRecord-receivablesType-<type>; blank results
                                        // are skipped.
                                        String receivablesTypeDesc = SupDisUtil.getMap("EcoreDd-list", "ReceivablesRecord-receivablesType-" + receivablesType);
                                        if (StringUtils.isNotBlank(receivablesTypeDesc)) {
                                            temp.setReceivablesTypeDesc(receivablesTypeDesc);
                                        }
                                    }
                                }

                                param.put("receivablesRecords", receivablesRecordList);
                            }
                        }
                    }
				}
			}
		}
		// Building area is derived for every house, with or without an order, before the house is
		// added to the response.
		assemblyBuildingArea(house);
		param.put("houseInfo", house);
		boolean permiss = false;
		if (user.getRoleCode().equals("0001099")) {
			permiss = !permiss;
		}
		param.put("permiss", permiss);
		return new HtmlJsonReBean(param);
	}
    /**
     * Sets buildingArea to totalArea minus publicArea, balconyArea and privateArea, skipping null
     * parts, but only when totalArea is positive; otherwise it stays zero. Any result below 1,
     * negatives included, becomes zero. For example, total 120, public 20, balcony 8 and private
     * null give 92, while total 30 with public 29.5 gives 0.5, which becomes 0.
     */
    private void assemblyBuildingArea(PtHouseReDomain houseReDomain){
        BigDecimal buildingArea = BigDecimal.ZERO;
        BigDecimal totalArea = houseReDomain.getTotalArea();
        BigDecimal publicArea = houseReDomain.getPublicArea();
        BigDecimal balconyArea = houseReDomain.getBalconyArea();
        BigDecimal privateArea = houseReDomain.getPrivateArea();
        if(totalArea!=null&&totalArea.compareTo(BigDecimal.ZERO)>0){
            buildingArea=totalArea;
            if(publicArea!=null){
                buildingArea=buildingArea.subtract(publicArea);
            }
            if(balconyArea!=null){
                buildingArea=buildingArea.subtract(balconyArea);
            }
            if(privateArea!=null){
                buildingArea=buildingArea.subtract(privateArea);
            }
        }
        if(buildingArea.compareTo(BigDecimal.valueOf(1))<0){
            buildingArea=BigDecimal.ZERO;
        }
        houseReDomain.setBuildingArea(buildingArea);
    }
    /**
     * Changes a house's price, area, commission and state by posting a
     * pt.project.updateHouseByCode message through htmlIBaseService. It returns an error instead
     * when a reserve unit already exists for the house code. The JSON body is bound to
     * HouseReBean, and only the listed fields are sent, with tenantCode, manageUpdateNum "1" and
     * oldDataState added.
     */
    @RequestMapping(value = "dev/updateHouse.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean updateHouse(HttpServletRequest request, @RequestBody HouseReBean houseReBean) {
        if(houseReBean == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到参数,请刷新后重试！");
        }
        String houseCode = houseReBean.getHouseCode();
        String tenantCode= getTenantCode(request);
        boolean hasExistsOrder = this.hasExistsOrder(houseCode, "", tenantCode);
        if (hasExistsOrder) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该房户已经处于交易中不能变更！");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("dataState", houseReBean.getDataState());
        map.put("houseCode", houseReBean.getHouseCode());
        map.put("averagePrice", houseReBean.getAveragePrice());
        map.put("minPrice", houseReBean.getMinPrice());
        map.put("totalArea", houseReBean.getTotalArea());
        map.put("commission", houseReBean.getCommission());
        map.put("commissionType", houseReBean.getCommissionType());
        map.put("manageUpdateNum", "1");
        map.put("oldDataState", houseReBean.getOldDataState());
        PostParamMap<String, Object> pmap = new PostParamMap<>("pt.project.updateHouseByCode");
        // The whole criteria map travels as one JSON parameter named map inside the post message.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * True when getReserveUnitByHouseCode returns a reserve unit for the house code and tenant,
     * and false when it returns null.
     */
    public boolean hasExistsOrder(String houseCode,String projectCode,String tenantCode){
		EstReserveUnitReBean eru = reserveUnitRepository.getReserveUnitByHouseCode(houseCode,"", tenantCode);
		if (null != eru) {
			return true;
		}
		return false;
    }
}
