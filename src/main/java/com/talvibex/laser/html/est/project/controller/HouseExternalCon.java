/*
 * Serves the house pages and JSON endpoints under /web/ex/pt/house. Page methods return the base
 * controller's template prefix plus a page name. Add, edit, delete and state endpoints pack
 * request data into a PostParamMap named by a pt.project service code and forward it through
 * htmlIBaseService. gethouselist turns a flat list of house rows into a unit, floor and house tree
 * with counts per sale state. getHouseInfo reads one house through HouseRepository, and
 * getHouseInfoSell adds sale details only for the reservation's owner or one of that owner's
 * managers, using the session's tenant code throughout.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReturnBean;
import com.talvibex.laser.html.facade.est.repository.HouseRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Description:View控制层<／p>
 */
@Controller
@RequestMapping("/web/ex/pt/house")
public class HouseExternalCon extends SpringmvcController{

	/**
	 * Prefix for log tags, joined with the method name, e.g. "pt.house.con.addSave".
	 */
	private static String CODE = "pt.house.con";
    /**
     * Keys read from each flat row returned for getUnitFloorHouseInfo and also written into the
     * nested maps sent back by gethouselist, so renaming one changes both what is read and what
     * the client receives.
     */
    private static String unitCodeKey = "unitCode";
    private static String unitNameKey = "unitName" ;
    private static String floorCodeKey = "floorCode" ;
    private static String floorNameKey = "floorName" ;

    private static String houseCodeKey = "houseCode" ;
    private static String houseNameKey = "houseName" ;

    private static String housesKey = "houses" ;

    private static String floorsKey = "floors" ;
    private static String dataStateKey = "dataState" ;
    /**
     * These repositories are called directly by getHouseInfo, getHouseInfoSell and
     * getSellPercentByHouseType, whereas the other endpoints go through htmlIBaseService.
     */
    @Autowired
	private HouseRepository houseRepository;
    @Autowired
	private ReserveUnitRepository reserveUnitRepository;

    @Autowired
	private ReserveUnitMemberRepository reserveUnitMemberRepository;

	@Autowired
	private PaymentDetailsRepository paymentDetailsRepository;

    @Autowired
    private UserRepository userRepository;
    
    /**
     * 获取模板上下文
     */
    @Override
    protected String getContext() {
        // Context name handed to the base controller for this controller's pages.
        return "house";
    }

	/**
	 * add:房屋新增页面
	 */
    @RequestMapping("add")
    public String add(HttpServletRequest httpRequest) {
        // The page name is appended with no separator, so the prefix from getFtlTempPath decides
        // the full template path.
        return getFtlTempPath(httpRequest) + "add" ;
    }

    /**
     * addSave.json:房屋新增
     */
    @RequestMapping("addSave.json")
    @ResponseBody
	public HtmlJsonReBean addSave(HouseBean houseBean) {
        // A missing bean is answered with ERRORCODE and the message "null" instead of being
        // forwarded.
        if(null == houseBean){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The bean is serialized to JSON under "ptHouseDomain", and the service's reply bean is
        // returned unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveHouse");
		pmap.putParamToJson("ptHouseDomain", houseBean);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * edit:房屋修改页面
     */
    @RequestMapping("edit")
    public String edit(HttpServletRequest httpRequest,String houseId, ModelMap modelMap) {
    	// The model gets a JSON string, which is "{}" when houseId is blank, so the template
    	// always receives an object.
    	modelMap.put("houseReBean", getHouse(houseId));
        return getFtlTempPath(httpRequest) + "edit";
    }

    /**
     * Same flow as addSave, sent to the update service instead of the save service.
     */
    @RequestMapping("editSave.json")
    @ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest httpRequest, HouseBean houseBean) {
    	if(null == houseBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateHouse");
		pmap.putParamToJson("ptHouseDomain", houseBean);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * delSave.json:删除房屋
     */
    @RequestMapping("delSave.json")
    @ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest httpRequest, String houseId) {
        // Blank or whitespace-only ids are rejected before anything is sent.
        if(StringUtils.isBlank(houseId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteHouse");
		pmap.putParam("houseId", houseId);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * stateSave.json:修改状态
     */
    @RequestMapping("stateSave.json")
    @ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest httpRequest, String houseId,String dataState,String oldDataState) {
        // All three values are required; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException before the request is sent.
        if(StringUtils.isBlank(houseId)|| StringUtils.isBlank(dataState)|| StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateHouseState");
		pmap.putParam("houseId", Integer.valueOf(houseId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * view:房屋详情页面
     */
    @RequestMapping("view")
    public String view(HttpServletRequest httpRequest,String houseId, ModelMap modelMap) {
    	modelMap.put("houseReBean", getHouse(houseId));
        return getFtlTempPath(httpRequest) + "view";
    }
    /**
     * 获取房间信息
     * @param houseId
     * @return
     */
    private String getHouse(String houseId) {
    	// Default returned when houseId is blank; otherwise it is replaced by the raw JSON string
    	// from sendMesReJson.
    	String rs="{}";
    	if(StringUtils.isBlank(houseId)) {
            logger.error(CODE + ".getHouse", "houseId is null");
        }else {
        	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouse");
	        pmap.putParam("houseId", houseId);
	        rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }
    
    /**
     * list:房屋列表页面
     */
    @RequestMapping("list")
    public String list(HttpServletRequest httpRequest) {
        return getFtlTempPath(httpRequest) + "list" ;
    }

    /**
     * listQuery.json:房屋列表
     */
    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest httpRequest) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryHousePage");
        // Request parameters become the query map; "fuzzy" is set to true here, while the other
        // query endpoints in this controller set it to false.
        Map<String, Object> param = HtmlUtil.tranMap(httpRequest.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }

    // 待销售房屋选择
    @RequestMapping(value = "gethouselist/byunit.json",produces = "application/json",method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean gethouselist(HttpServletRequest request, HouseBean houseBean) {
        // The session supplies the tenant code that scopes the house query.
        UserSession user = this.getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnitFloorHouseInfo");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        // Putting tenantCode after the request parameters replaces any tenantCode the client sent.
        param.put("tenantCode", user.getTenantCode());
        pmap.putParamToJson("map", param);
        // Each returned row is one house and carries its unit, floor, house code and name, and
        // dataState.
        List<Map<String,Object>> houses =  (List<Map<String,Object>>)htmlIBaseService.senBySupRq(pmap, new HashMap());
        Map<String,Object> retMap = new HashMap<>();

        // Counters cover every house in the result, across all units and floors.
        int ksNum = 0;
        int rcNum = 0;
        int rgNum = 0;
        int ysNum = 0;
        int blNum = 0;
        List<Map<String,Object>> unitMaps = new ArrayList<>();
        if(houses != null && houses.size() > 0){
            for(Map<String,Object> unit : houses){
                Map<String,Object> unitMap = new HashMap<>();
                unitMap.put(unitCodeKey,unit.get(unitCodeKey));
                unitMap.put(unitNameKey,unit.get(unitNameKey));

                // Only the first row of each unit code builds that unit; later rows with the same
                // code find it in unitMaps and are skipped.
                boolean existsUnit = false;
                for(Map<String,Object> existsUnitMap : unitMaps){
                    if(existsUnitMap.get(unitCodeKey).equals(unit.get(unitCodeKey))){
                        existsUnit = true;
                        break;
                    }
                }

                if(!existsUnit) {
                    List<Map<String,Object>> floorMaps = new ArrayList<>();
                    // The rows are scanned again and filtered to this unit. Floors are
                    // deduplicated by floor code within the unit, so each unit and floor pair is
                    // built once and each house is counted once.
                    for(Map<String,Object> floor : houses){
                        if(!Objects.equals(unit.get(unitCodeKey), floor.get(unitCodeKey))){
                            continue;
                        }
                        Map<String,Object> floorMap = new HashMap<>();
                        floorMap.put(floorCodeKey,floor.get(floorCodeKey));
                        floorMap.put(floorNameKey,floor.get(floorNameKey));

                        boolean existsFloor = false;
                        for(Map<String,Object> existsFloorMap : floorMaps){
                            if(existsFloorMap.get(floorCodeKey).equals(floor.get(floorCodeKey))){
                                existsFloor = true;
                                break;
                            }
                        }
                        if(!existsFloor) {
                            List<Map<String, Object>> houseMaps = new ArrayList<>();
                            for (Map<String, Object> house : houses) {
                                // Example: rows (U1,F1,101), (U1,F1,102), (U1,F2,201), (U2,F1,101)
                                // give U1 with F1[101,102] and F2[201], and U2 with F1[101]. The
                                // U2 house is kept out of U1 because the unit is matched as well.
                                if (floor.get(floorCodeKey).equals(house.get(floorCodeKey)) && Objects.equals(unit.get(unitCodeKey), house.get(unitCodeKey))) {
                                    Map<String, Object> houseMap = new HashMap<>();
                                    houseMap.put(houseCodeKey, house.get(houseCodeKey));
                                    houseMap.put(houseNameKey,house.get(houseNameKey));

                                    Integer dataState = (Integer) house.get(dataStateKey);

                                    if(EstateConstants.DataStateEnum.KS.getDataState() == dataState){
                                        ksNum = ksNum + 1;
                                    }else if(EstateConstants.DataStateEnum.RC.getDataState() == dataState){
                                        rcNum = rcNum + 1;
                                    }else if(EstateConstants.DataStateEnum.RG.getDataState() == dataState){
                                        rgNum = rgNum + 1;
                                    }else if(EstateConstants.DataStateEnum.YS.getDataState() == dataState){
                                        ysNum = ysNum + 1;
                                    }else if(EstateConstants.DataStateEnum.BL.getDataState() == dataState){
                                        ysNum = ysNum + 1;
                                        dataState = EstateConstants.DataStateEnum.YS.getDataState();
                                    }

                                    houseMap.put(dataStateKey, dataState);
                                    houseMaps.add(houseMap);
                                }
                            }

                            if (ListUtil.isNotEmpty(houseMaps)) {
                                // Houses are ordered by name as text, so "1001" sorts before
                                // "201".
                                Collections.sort(houseMaps, new Comparator<Map<String, Object>>() {
                                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                                        try {
                                            return String.valueOf(o1.get(houseNameKey)).compareTo(String.valueOf(o2.get(houseNameKey)));
                                        } catch (Exception e) {
                                        }
                                        return 1;
                                    }
                                });
                            }

                            // The floor map holds its sorted houses and is then added to the
                            // unit's floor list.
                            floorMap.put(housesKey, houseMaps);
                            floorMaps.add(floorMap);
                        }
                    }
                    unitMap.put(floorsKey,floorMaps);
                    unitMaps.add(unitMap);
                }
            }
        }
        // The response holds the tree under "unitMap" and the counters under "stateNum"; with no
        // rows both are still present, with an empty list and zero counts.
        retMap.put("unitMap",unitMaps);

        Map<String,Integer> stateNum = new HashMap<>();
        stateNum.put("ksNum",ksNum);
        stateNum.put("rcNum",rcNum);
        stateNum.put("rgNum",rgNum);
        stateNum.put("ysNum",ysNum);
        stateNum.put("blNum",blNum);
        retMap.put("stateNum",stateNum);
        return new HtmlJsonReBean(retMap);
    }

    // 获取楼盘 楼栋 单元的销售率
    @RequestMapping(value = "getHouseSellPercentByBuildingUnit.json",produces = "application/json",method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getHouseSellPercentByBuildingUnit(HttpServletRequest request) {
        // The tenant-scoped percentage list is passed back to the client exactly as the service
        // returns it.
        UserSession user = this.getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouseSellPercent");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", false);
            param.put("fuzzy", false);
        }
        param.put("tenantCode", user.getTenantCode());
        pmap.putParamToJson("map", param);
        List<Map<String,Object>> percents =  (List<Map<String,Object>>)htmlIBaseService.senBySupRq(pmap, new HashMap());
        return new HtmlJsonReBean(percents);
    }

    // 房号 房号销售信息
    @RequestMapping(value = "getHouseInfo.json",produces = "application/json",method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getHouseInfo(HttpServletRequest request,String bizType) {
    	UserSession user = this.getUserSession(request);
        String userCode=user.getUserCode();
        String tenantCode=user.getTenantCode();
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null!= param) {
        	 param.put("order", false);
             param.put("fuzzy", false);
             // A missing or empty houseCode ends the request with an error before any lookup.
             if(param.get("houseCode") == null || "".equals(param.get("houseCode"))) {
            	 logger.error(CODE + ".getHouseInfo", "房户代码为空");
            	 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"房户代码为空");
             	
             }
        }
       
        // The tenant code from the session is added after the check, replacing any value the
        // client sent.
        param.put("tenantCode", tenantCode);

        // 获取房间信息
        HouseReturnBean houseInfo = (HouseReturnBean) houseRepository.getHouseByCode(param);

        // "sellInfo" is always present in the reply, as an empty map when no sale details apply or
        // access is refused.
        Map<String,Object> retMap = new HashMap<>();
        retMap.put("houseInfo",houseInfo);
        // 获取房间的销售信息
        retMap.put("sellInfo",getHouseInfoSell(houseInfo,tenantCode,userCode));

        return new HtmlJsonReBean(retMap);
    }


    /**
     * @Description  获取房去的销售信息
     * @param houseInfo
     * @param tenantCode
     * @Return java.util.Map<java.lang.String,java.lang.Object>
     */
    private Map<String,Object> getHouseInfoSell(HouseReturnBean houseInfo,String tenantCode,String currentUserCode){
        Map<String,Object> sellInfo = new HashMap<>();
        // Returns an empty map when there is no house or its dataState is 0 or 4, without querying
        // reservations.
        if(houseInfo == null || houseInfo.getDataState().intValue() == 0 || houseInfo.getDataState().intValue() == 4 ){
            return sellInfo;
        }
        // 获取签约默认主客户的名称
        String houseCode = houseInfo.getHouseCode();
        String projectCode="";
        EstReserveUnitReBean reserveUnit = reserveUnitRepository.getReserveUnitByHouseCode(houseCode,projectCode,tenantCode);

        // With no reservation for the house code, the map stays empty.
        if(reserveUnit != null){

            // 完善权限校验
            boolean accessAble = false;
            String userCode = reserveUnit.getUserCode();
            //是否是当前访问人
            if(currentUserCode.equals(userCode)){
                accessAble = true;
            }
            // 查询所有上级
            if(!accessAble){
                // Otherwise access is granted when the current user appears in the owner's manager
                // list for this tenant.
                List<String> manageUsers = userRepository.getAllManagerByCode(userCode,tenantCode);
                if(ListUtil.isNotEmpty(manageUsers)){
                    for(String manageCode : manageUsers){
                        if(manageCode.equals(currentUserCode)){
                            accessAble = true;
                        }
                    }
                }
            }
            // Neither the owner nor one of the owner's managers, so no sale details are returned.
            if(!accessAble){
                return sellInfo;
            }

            Integer reserveUnitType = reserveUnit.getReserveUnitType();
            // A reservation with no type yields an empty map even after access is granted.
            if(reserveUnitType != null){

                String merberName = "";
                // The main member is requested with the flag 0; without one, merberName stays
                // empty.
                EstReserveUnitMemberBean reserveUnitMainMember = reserveUnitMemberRepository.getReserveUnitMainMemberName(reserveUnit.getReserveUnitCode(),0);
                if(reserveUnitMainMember != null){
                    merberName = reserveUnitMainMember.getMemberName();
                }

                String userRelname = "";

                // Type, member name, owner code and the owner's real name are set for every typed
                // reservation; the fields that follow depend on the type.
                sellInfo.put("reserveUnitType",reserveUnitType);
                sellInfo.put("merberName",merberName);
                sellInfo.put("userCode",userCode);
                UmUserReDomainBean umUser = userRepository.getUserByCode(userCode);
                if(umUser != null){
                    userRelname = umUser.getUserRelname();
                }
                sellInfo.put("userRelname",userRelname);

                // Type 1 adds the booking date and earnest money, rounded half up to a whole
                // number, e.g. 2500.50 becomes 2501.
                if(reserveUnitType.intValue() == 1){
                    String bookingDate = reserveUnit.getBookingDate();
                    BigDecimal earnestMoney = reserveUnit.getEarnestMoney();
                    sellInfo.put("bookingDate",bookingDate);
                    sellInfo.put("earnestMoney",earnestMoney.setScale(0, BigDecimal.ROUND_HALF_UP));
                }else if(reserveUnitType.intValue() == 2){
                    String subscribeToDate = DateUtil.parseDate(reserveUnit.getSubscribeToDate());
                    sellInfo.put("subscribeToDate",subscribeToDate);
                    BigDecimal deposit = reserveUnit.getDeposit();
                    sellInfo.put("clinchDealUnitPrice",deposit.setScale(0, BigDecimal.ROUND_HALF_UP));
                }else if(reserveUnitType.intValue() == 3){
                    String signingDate = reserveUnit.getSigningDate();
                    BigDecimal totalTransactionPrice = reserveUnit.getTotalTransactionPrice();
                    BigDecimal deposit = reserveUnit.getDeposit();

                    Map<String,Object> param = new HashMap<>();
                    param.put("reserveUnitCode",reserveUnit.getReserveUnitCode());
                    param.put("tenantCode",tenantCode);

                    PaymentDetailsReBean paymentDetails = paymentDetailsRepository.getPaymentDetailsByReserveUnitCode(param);
                    BigDecimal downPaymentAmount = BigDecimal.ZERO;
                    // Without a payment record, the down payment stays zero and the type defaults
                    // to 3.
                    Integer paymentDetailsType = 3;
                    if(paymentDetails != null){
                        downPaymentAmount = BigDecimal.valueOf(paymentDetails.getDownPaymentAmount());
                        paymentDetailsType = paymentDetails.getPaymentDetailsType();
                    }
                    // The description comes from the dictionary cache, e.g. type 3 gives the key
                    // "PaymentDetails-paymentDetailsType-3".
                    String paymentDetailsTypeDesc = SupDisUtil.getMap("EcoreDd-list","PaymentDetails-paymentDetailsType-"+paymentDetailsType);

                    sellInfo.put("signingDate",signingDate);
                    sellInfo.put("totalTransactionPrice",totalTransactionPrice.setScale(0, BigDecimal.ROUND_HALF_UP));
                    sellInfo.put("deposit",deposit.setScale(0, BigDecimal.ROUND_HALF_UP));
                    sellInfo.put("downPaymentAmount",downPaymentAmount.setScale(0, BigDecimal.ROUND_HALF_UP));
                    sellInfo.put("paymentDetailsTypeDesc",paymentDetailsTypeDesc);
                }
            }
        }
        return sellInfo;
    }


    //根据房屋类型获取对应销售率
    @RequestMapping(value = "sell/getSellPercentByHouseType.json",produces = "application/json",method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getSellPercentByHouseType(HttpServletRequest request) {
        UserSession user = this.getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // A request with no parameters or no houseCode gets an error.
        if (null == param || param.get("houseCode") == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请传入房户编号");
        }
        // The rate stays 0 when the house has no type or the cache has no entry for it.
        Double sellPercent = Double.valueOf(0);
        param.put("tenantCode", user.getTenantCode());
        Object obj = houseRepository.getHouseByCode(param);
        if(obj != null) {
            HouseReturnBean house = (HouseReturnBean) obj;
            Integer houseType = house.getHouseType();
            if (houseType != null) {
                // The cache key is built from the type, e.g. houseType 2 gives
                // "PtHouse-houseSellPercent-2". A non-numeric cache value makes Double.valueOf
                // throw NumberFormatException.
                String cacheStr = SupDisUtil.getMap("EcoreDd-list", "PtHouse-houseSellPercent-" + houseType);
                if(StringUtils.isNotBlank(cacheStr )){
                    sellPercent = Double.valueOf(cacheStr );
                }
            }
            return new HtmlJsonReBean(sellPercent);
        }else {
            // A houseCode that matches no house in the tenant gets an error, unlike the zero rate
            // returned for a house with no type.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到该房屋信息");
        }
    }

}
