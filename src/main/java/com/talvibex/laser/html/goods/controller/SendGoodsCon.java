/*
 * Serves a merchant's web pages and JSON endpoints for fulfilling one contract type: listing
 * orders, showing an order, shipping it online or offline, cancelling it, splitting its quantities
 * into stock transfers between channels, and listing and approving transfers as supplier. Most
 * order handlers first confirm through isMemberContract that the bill code belongs to the session
 * user and tenant, then load the full order through queryContract, which demands exactly one
 * match. The transfer save is the involved path: it checks each order SKU against the submitted
 * lines, validates stock per line via check, and builds paired outbound and inbound records sent
 * to the allocation repository in one call. No state is kept between requests; the fields are only
 * injected repositories.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.RsAllocationDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.RsStoreGoods;
import com.talvibex.laser.html.facade.exchange.domian.store.RsStoreSku;
import com.talvibex.laser.html.facade.exchange.repository.AllocationRepository;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/rs/sendgoods")
public class SendGoodsCon extends SpringmvcController{
	
	@Autowired
	private ContractRepository contractRepository;
	
	@Autowired
	private ShoppingRepository shoppingRepository;


	@Autowired
	private ResourceRepository resourceRepository;
	@Autowired
	private SkuRepository skuRepository;
	@Autowired
	private MmUserRepository mmUserRepository;

	@Autowired
	private MmMerberRepository mmMerberRepository;
	@Autowired
	private DispenseChannelRepository dispenseChannelRepository;
	@Autowired
	private AllocationRepository allocationRepository;


	@Autowired
	protected String getContext(){
		return "sendgoods";
	}
	
	
	
    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap mmap,String contractBillcode,String contractRemark,Integer dataState) {
        UserSession user = getUserSession(request);
        Map<String, Object> map = HtmlUtil.buildPageMap(request);
        map.put("contractTypepro",ContractTypeProEnum.type2.getCode());
        map.put("memberCode",user.getUserPcode());
        map.put("dataList",Arrays.asList(3,6,8,9,10));
        map.put("tenantCode", getUserSession(request).getTenantCode());
        map.put("fuzzy", true);
        map.put("order", true);
        SupQueryResult<OcContract> rs=contractRepository.queryContractPage(map);
        // The list and paging tools are added only when rows exist, so an empty result leaves both
        // attributes unset.
        if(rs != null && rs.getList() != null && rs.getList().size() > 0){
            mmap.addAttribute("list", rs.getList());
            mmap.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
        }
        // The same map is reused, so it is cleared first to keep paging and order filters out of
        // the member extension query.
        map.clear();
        map.put("tenantCode", user.getTenantCode());
        map.put("merberCode", user.getUserPcode());
        List<MmMberextend> list=mmMerberRepository.queryMerberExtend(map);
        // Exactly one extension record is required; zero or several leave the attribute unset.
        if(list != null && list.size() == 1){
        	mmap.addAttribute("mmMberextend", list.get(0));
        }
        mmap.addAttribute("contractBillcode", contractBillcode);
        mmap.addAttribute("dataState",dataState);
        mmap.addAttribute("contractRemark",contractRemark);
        return getFtlTempPath(request) + "index";
    }

	/**
	 * 商家调拨
	 * @param request
	 * @param map
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping("getallocation")
	public String getallocation(HttpServletRequest request, ModelMap map,String contractBillcode){
		final String LOG_METHOD_NAME = "getallocation";
		UserSession user = getUserSession(request);
		// Ownership is checked before the full load; as a page handler it throws rather than
		// returning an error bean.
		if(!isMemberContract(request,contractBillcode)){
			throw new SupperApiException(LOG_METHOD_NAME, "订单信息错误！");
		}
		OcContract oc=queryContract(contractBillcode,user.getTenantCode());
		map.addAttribute("oc",oc);

		SupQueryResult<DisChannelDomain> rs=queryChannel(user);
		// The form needs at least one of the merchant's channels to pick from, so an empty channel
		// list is treated as an error.
		if(rs==null||rs.getList()==null||rs.getList().size()==0){
			throw new SupperApiException(LOG_METHOD_NAME, "渠道信息不存在");
		}
		map.addAttribute("channelList",rs.getList());
		return getFtlTempPath(request) + "allocation";
	}
	
	/**
	 * 保存调拨
	 * @param request
	 * @param map
	 * @param contractBillcode
	 * @param rsStoreSkuList
	 * @return
	 */
	@RequestMapping("saveAllocation.json")
	@ResponseBody
	public HtmlJsonReBean save(HttpServletRequest request, ModelMap map,String contractBillcode,String rsStoreSkuList){
		HtmlJsonReBean rebean;
		// Both parameters are required; blank strings count as missing.
		if(StringUtils.isBlank(rsStoreSkuList)||StringUtils.isBlank(contractBillcode)){
			return  new HtmlJsonReBean("error","参数为空");
		}
		// The JSON array holds one RsStoreSku per transfer line, each naming a SKU, a source
		// channel with its member and a quantity.
		List<RsStoreSku> list = JsonUtil.buildNormalBinder().getJsonToList(rsStoreSkuList, RsStoreSku.class);
		if(list==null||list.size()==0){
			return  new HtmlJsonReBean("error","调拨渠道为空");
		}

		UserSession user = getUserSession(request);
		if(!isMemberContract(request,contractBillcode)){
			return new HtmlJsonReBean("error","订单信息错误！");
		}

		// Throws SupperApiException unless exactly one matching order is found.
		OcContract oc=queryContract(contractBillcode,user.getTenantCode());

		// Both maps are keyed "goodsCode-channelCode", so lines for different SKUs of the same
		// goods drawn from the same channel share one header; for example SKUs S1 and S2 of goods
		// G1 both from channel C1 fall under "G1-C1".
		Map<String,RsStoreGoods> mapStoreOut=new HashMap<String,RsStoreGoods>();//出库
		Map<String,RsStoreGoods> mapStoreIn=new HashMap<String,RsStoreGoods>();//入库

		//校验库存
		for(OcContractGoodsDomain sku:oc.getPackageList().get(0).getContractGoodsList()){
			Map<String,Object> queryMap=new HashMap<String,Object>();
			queryMap.put("skuCode",sku.getGoodsCode());
			queryMap.put("tenantCode", user.getTenantCode());
			SupQueryResult<RsSkuDomain> rsSku=resourceRepository.queryDisAndSkuPage(queryMap);
			// The SKU lookup must return exactly one row, otherwise the whole save is rejected.
			if(rsSku==null||rsSku.getList()==null||rsSku.getList().size()!=1){
				return  new HtmlJsonReBean("error","sku信息未查询到");
			}
			BigDecimal skuNum=BigDecimal.ZERO;
			RsSkuDomain skudomain=rsSku.getList().get(0);
			RsResourceGoodsReDomain goods=resourceRepository.getResourceGoodsByCode(user.getTenantCode(),skudomain.getGoodsCode());
			// Every submitted line is scanned for each order SKU; lines whose skuCode matches no
			// order SKU are never read and add nothing.
			for(RsStoreSku storeSku:list){
				if(storeSku.getSkuCode().equals(skudomain.getSkuCode())){
					// The tenant is set before check runs because check queries stock by tenant.
					storeSku.setTenantCode(goods.getTenantCode());
					String str=check(storeSku);
			    	if(StringUtils.isNotBlank(str)){
			    		return  new HtmlJsonReBean("error",str);
			    	}
			    	// Sums quantities across all channels feeding this SKU, for the total check
			    	// after the loop.
			    	skuNum=skuNum.add(storeSku.getGoodsNum());

					RsStoreGoods storeGoodsOut=mapStoreOut.get(goods.getGoodsCode()+"-"+storeSku.getChannelCode());
					if(storeGoodsOut==null){
						storeGoodsOut=new RsStoreGoods();
						storeGoodsOut.setGoodsCode(goods.getGoodsCode());
						storeGoodsOut.setGoodsName(goods.getGoodsName());
						storeGoodsOut.setPntreeCode(goods.getPntreeCode());
						storeGoodsOut.setSpuCode(goods.getSpuCode());
						storeGoodsOut.setTenantCode(goods.getTenantCode());
						storeGoodsOut.setChannelCode(storeSku.getChannelCode());
						storeGoodsOut.setChannelName(storeSku.getChannelName());
						// Member roles are mirrored between the records: the outbound header has
						// the order's B-member as member and the line's member as B-member, and
						// the inbound header swaps them.
						storeGoodsOut.setMemberCode(oc.getMemberBcode());
						storeGoodsOut.setMemberName(oc.getMemberBname());
						storeGoodsOut.setMemberBcode(storeSku.getMemberBcode());
						storeGoodsOut.setMemberBname(storeSku.getMemberBname());
						storeGoodsOut.setStockSkulist(new ArrayList<RsStoreSku>());
						// Outbound headers and their lines carry type "1" with "103", inbound ones
						// "2" with "203"; auditList filters on type "1".
						storeGoodsOut.setStoreGoodsType("1");
						storeGoodsOut.setStoreGoodsBtype("103");
						mapStoreOut.put(goods.getGoodsCode()+"-"+storeSku.getChannelCode(),storeGoodsOut);
					}
					RsStoreGoods storeGoodsIn=mapStoreIn.get(goods.getGoodsCode()+"-"+storeSku.getChannelCode());
					if(storeGoodsIn==null){
						storeGoodsIn=new RsStoreGoods();
						storeGoodsIn.setGoodsCode(goods.getGoodsCode());
						storeGoodsIn.setGoodsName(goods.getGoodsName());
						storeGoodsIn.setPntreeCode(goods.getPntreeCode());
						storeGoodsIn.setSpuCode(goods.getSpuCode());
						storeGoodsIn.setTenantCode(goods.getTenantCode());
						storeGoodsIn.setChannelCode(storeSku.getChannelCode());
						storeGoodsIn.setChannelName(storeSku.getChannelName());
						storeGoodsIn.setMemberBcode(oc.getMemberBcode());
						storeGoodsIn.setMemberBname(oc.getMemberBname());
						storeGoodsIn.setMemberCode(storeSku.getMemberBcode());
						storeGoodsIn.setMemberName(storeSku.getMemberBname());
						storeGoodsIn.setDataState(1);
						storeGoodsIn.setStockSkulist(new ArrayList<RsStoreSku>());
						storeGoodsIn.setStoreGoodsType("2");
						storeGoodsIn.setStoreGoodsBtype("203");
						mapStoreIn.put(goods.getGoodsCode()+"-"+storeSku.getChannelCode(),storeGoodsIn);
					}

					// The submitted line object itself becomes the outbound SKU line and is filled
					// in below.
					storeGoodsOut.getStockSkulist().add(storeSku);

					storeSku.setDataState(1);
					storeSku.setGoodsCode(goods.getGoodsCode());
					storeSku.setMemberBcode(storeSku.getMemberBcode());
					storeSku.setMemberBname(storeSku.getMemberBname());
					storeSku.setMemberCode(oc.getMemberBcode());
					storeSku.setMemberName(oc.getMemberBname());
					// The outbound line targets the order's channel, while the inbound line built
					// below sits in the order's channel with the source channel as target, so the
					// pair moves stock from the chosen channel to the order's.
					storeSku.setTargetChannelCode(oc.getChannelCode());
					storeSku.setTargetChannelName(oc.getChannelName());
					storeSku.setPntreeCode(goods.getPntreeCode());
					storeSku.setSkuName(skudomain.getSkuName());
					storeSku.setGoodsNo(skudomain.getGoodsNo());
					storeSku.setSpuCode(goods.getSpuCode());
					storeSku.setStoreGoodsType("1");
					storeSku.setStoreGoodsBtype("103");
					storeSku.setTenantCode(goods.getTenantCode());

					RsStoreSku storeSkuIn=new RsStoreSku();
					storeSkuIn.setChannelCode(oc.getChannelCode());
					storeSkuIn.setChannelName(oc.getChannelName());
					storeSkuIn.setMemberBcode(oc.getMemberBcode());
					storeSkuIn.setMemberBname(oc.getMemberBname());
					storeSkuIn.setDataState(1);
					storeSkuIn.setGoodsNo(skudomain.getGoodsNo());
					// The inbound line carries the same quantity as its outbound line.
					storeSkuIn.setGoodsNum(storeSku.getGoodsNum());
					storeSkuIn.setGoodsCode(goods.getGoodsCode());
					storeSkuIn.setTargetChannelCode(storeSku.getChannelCode());
					storeSkuIn.setTargetChannelName(storeSku.getChannelName());
					storeSkuIn.setMemberCode(storeSku.getMemberBcode());
					storeSkuIn.setMemberName(storeSku.getMemberBname());
					storeSkuIn.setPntreeCode(goods.getPntreeCode());
					storeSkuIn.setSkuName(skudomain.getSkuName());
					storeSkuIn.setSpuCode(goods.getSpuCode());
					storeSkuIn.setStoreGoodsType("2");
					storeSkuIn.setStoreGoodsBtype("203");
					storeSkuIn.setSkuCode(storeSku.getSkuCode());
					storeSkuIn.setTenantCode(goods.getTenantCode());
					storeGoodsIn.getStockSkulist().add(storeSkuIn);
				}
			}
			// compareTo ignores scale, so 10 and 10.00 match; with an order amount of 10, lines of
			// 6 and 4 pass while 6 and 3 fail, and a SKU with no lines sums to zero and fails
			// unless its amount is zero.
			if(skuNum.compareTo(sku.getGoodsCamount())!=0){
				return  new HtmlJsonReBean("error","调拨数量与订单数量不一致");
			}
		}

		// Outbound headers are listed before inbound ones; order within each group follows HashMap
		// iteration and is not fixed.
		List<RsStoreGoods> rsStoreGoodsList=new ArrayList<>();
		for(String key:mapStoreOut.keySet()){
			rsStoreGoodsList.add(mapStoreOut.get(key));
		}
		for(String key:mapStoreIn.keySet()){
			rsStoreGoodsList.add(mapStoreIn.get(key));
		}

		RsAllocationDomain allocation=new RsAllocationDomain();

		allocation.setContractBillcode(contractBillcode);
		allocation.setMemberBcode(oc.getMemberBcode());
		allocation.setMemberBname(oc.getMemberBname());
		allocation.setTenantCode(user.getTenantCode());
        allocation.setRsStoreGoodsList(rsStoreGoodsList);
		// The repository result is returned unchanged, success or failure.
		rebean=allocationRepository.saveAllocation(allocation);
		return rebean;
	}

	/**
	 * 订单发货
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping("sendGoods.json")
	@ResponseBody
	public HtmlJsonReBean sendGoods(HttpServletRequest request,String contractBillcode,String packageMode,String packageName,String packageBillno) {
		HtmlJsonReBean rebean;
		// isEmpty lets a whitespace-only code through to the ownership query, which then decides.
		if(StringUtils.isEmpty(contractBillcode)){
			return new HtmlJsonReBean("error","参数为空");
		}
		if(!isMemberContract(request,contractBillcode)){
			return new HtmlJsonReBean("error","订单信息错误！");
		}
		// Shipping details are passed through unchecked; the repository performs the send under
		// the request's tenant.
		rebean=contractRepository.saveContractSendGoods(getTenantCode(request),contractBillcode,packageMode,packageName,packageBillno);
        return rebean;
    }
	
	/**
	 * 线下发货
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping("offlineSend.json")
	@ResponseBody
	public HtmlJsonReBean offlineSendGoods(HttpServletRequest request,String contractBillcode,String packageMode,String packageName,String packageBillno) {
		HtmlJsonReBean rebean;
		if(StringUtils.isEmpty(contractBillcode)){
			return new HtmlJsonReBean("error","参数为空");
		}
		// 修改订单状态
		Map<String, Object> map = new HashMap<String, Object>();
		// childFlag is set so the result includes packages, which the logistics update below
		// needs.
		map.put("contractBillcode",contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		map.put("memberCode", getUserSession(request).getUserPcode());
		map.put("childFlag", true);
		SupQueryResult<OcContract> rs=contractRepository.queryContractPage(map);
		if(rs==null||rs.getList()==null||rs.getList().size()==0){
			return new HtmlJsonReBean("error","订单信息错误！");
		}
		// Only an order in state 3 may be shipped offline; any other state gets the same error as
		// a missing order.
		if(!Integer.valueOf(3).equals(rs.getList().get(0).getDataState())){
			return new HtmlJsonReBean("error","订单信息错误！");
		}
		//修改物流信息
		OcPackageDomain pack = rs.getList().get(0).getPackageList().get(0);
		pack.setPackageMode(packageMode);
		pack.setPackageName(packageName);
		pack.setPackageBillno(packageBillno);
		rebean=contractRepository.updatePackage(pack);
		
		// The state change with 6 and 3 runs only after the package update succeeds; a failed
		// update is returned and the order state is left as is.
		if(rebean.isSuccess()){
			return contractRepository.updateContractDataState(rs.getList().get(0).getContractId(), 6, 3);
		}
        return rebean;
    }
	
	/**
	 * 取消订单
	 * @param request
	 * @param contractBillcode 订单编号
	 * @return
	 */
	@RequestMapping("canseContract.json")
	@ResponseBody
	public HtmlJsonReBean  canseContract(HttpServletRequest request,String contractBillcode) {
		
		// The empty check short-circuits, so an empty code never reaches the ownership query.
		if(StringUtils.isEmpty(contractBillcode)||!isMemberContract(request,contractBillcode)){
			return new HtmlJsonReBean("error","订单信息错误！");
		}
		// 修改订单状态
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode",contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		map.put("memberCode", getUserSession(request).getUserPcode());
		OcContract oc =contractRepository.getContract(map);
		if(oc==null){
			return new HtmlJsonReBean("error","订单信息错误！");
		}
		// Calls the same state update as offline shipping, here with 9 and 3.
		return contractRepository.updateContractDataState(oc.getContractId(), 9, 3);
	}

	/**
	 * 查看订单详情
	 * @param request
	 * @param map
	 * @param contractBillcode 订单编号
	 * @return
	 */
	@RequestMapping("getIndentInfo")
	public String getIndentInfo(HttpServletRequest request, ModelMap map,String contractBillcode){
		UserSession user = getUserSession(request);
		// Same ownership check as the allocation page; the detail page throws instead of returning
		// an error bean.
		if(!isMemberContract(request,contractBillcode)){
			throw new SupperApiException("订单信息错误！");
		}
		OcContract oc=queryContract(contractBillcode,user.getTenantCode());
		map.addAttribute("oc",oc);	
		return getFtlTempPath(request) + "getIndentInfo";
	}

	/**
	 * True when at least one order matches the bill code, the tenant and the user's Pcode as
	 * member; unlike queryContract it neither filters by contract type nor needs a single match.
	 */
	private boolean isMemberContract(HttpServletRequest request,String contractBillcode){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode",contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		map.put("memberCode", getUserSession(request).getUserPcode());
		SupQueryResult<OcContract> rs=contractRepository.queryContractPage(map);
		return rs!=null&&rs.getList()!=null&&rs.getList().size()>0;
	}

	/**
	 * Looks up dispensing channels with the session user's Pcode as merchant code within the
	 * tenant.
	 */
	private SupQueryResult<DisChannelDomain> queryChannel(UserSession user){

		Map<String,Object> map=new HashMap<String,Object>();
		map.put("merchantCode",user.getUserPcode());
		map.put("tenantCode", user.getTenantCode());
		return  dispenseChannelRepository.getDispenseChannelByMerberCode(map);
	}
	/**
	 * Has no member filter, so callers run isMemberContract first; it filters by contract type
	 * type2, asks for child data and throws on zero or several matches.
	 */
	private OcContract queryContract(String contractBillcode,String tenantCode){
		Map<String, Object> postmap = new HashMap<String, Object>();
		postmap.put("tenantCode", tenantCode);
		postmap.put("contractBillcode", contractBillcode);
		postmap.put("contractTypepro", ContractTypeProEnum.type2.getCode());
		postmap.put("childFlag", true);
		SupQueryResult<OcContract> rs=contractRepository.queryContractPage(postmap);
		if(rs==null||rs.getList()==null||rs.getList().size()!=1){
			throw new SupperApiException("查询订单不存在！");
		}
		return rs.getList().get(0);
	}

	/**
	 * Returns null when the line can be covered, otherwise a message naming the channel and SKU;
	 * the caller sends that message back as the error.
	 */
	private String check(RsStoreSku storeSku){

		Map<String,Object> map=new HashMap<String,Object>();
		map.put("channelCode",storeSku.getChannelCode());
		map.put("skuCodeOld",storeSku.getSkuCode());
		map.put("memberCode",storeSku.getMemberBcode());
		map.put("tenantCode",storeSku.getTenantCode());
		SupQueryResult<RsResourceGoodsReDomain> rs=resourceRepository.queryRsGoodsSku(map);
		// The SKU must exist in the source channel for the line's member; only the first returned
		// row is examined.
		if(rs==null||rs.getList()==null||rs.getList().size()==0){
			return "渠道【"+storeSku.getChannelName()+"】不存在商品"+storeSku.getSkuCode();
		}
		// When dataOpbillstate is 1 the request is compared with goodsSupplynum, otherwise with
		// goodsNum; for example a supply of 8 against a request of 10 fails, while equal amounts
		// pass.
		if(rs.getList().get(0).getDataOpbillstate().intValue()==1){
			if(rs.getList().get(0).getGoodsSupplynum().compareTo(storeSku.getGoodsNum())<0){
				return "渠道【"+storeSku.getChannelName()+"】商品"+storeSku.getSkuCode()+"数量不足";
			}
		}else{
			if(rs.getList().get(0).getGoodsNum().compareTo(storeSku.getGoodsNum())<0){
				return "渠道【"+storeSku.getChannelName()+"】商品"+storeSku.getSkuCode()+"数量不足";
			}
		}
		return null;
	}

	/**
	 * 供应商审核页面
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("auditList")
	public String auditList(HttpServletRequest request,ModelMap map,String startDate,String endDate,String contractBillcode){
		UserSession user = getUserSession(request);
		// Request parameters form the base query; the fixed keys put afterwards replace any
		// same-named parameters, so the member, tenant, states 0 and 1 and type "1" always come
		// from here.
		Map<String,Object> pmap=HtmlUtil.tranMap(request.getParameterMap());
		pmap.put("memberBcode",user.getUserPcode());
		pmap.put("tenantCode", user.getTenantCode());
		pmap.put("dataStatelist",Arrays.asList(0,1));
		pmap.put("storeGoodsType","1");
		SupQueryResult<RsAllocationDomain> rs=allocationRepository.queryRsAllocationAndStoreSkuPage(pmap);
		if(rs != null && rs.getList() != null && rs.getList().size() > 0){
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		}
		map.addAttribute("startDate",startDate);
		map.addAttribute("endDate",endDate);
		map.addAttribute("contractBillcode",contractBillcode);
		return getFtlTempPath(request) + "auditList";
	}


	/**
	 * 供应商审核
	 * @param request
	 * @param map
	 * @param rsAllocationCode
	 * @param dataState
	 * @return
	 */
	@RequestMapping("audit.json")
	@ResponseBody
	public HtmlJsonReBean audit(HttpServletRequest request,ModelMap map,String rsAllocationCode,Integer dataState){
		UserSession user = getUserSession(request);
		// The session tenant and user code are passed with the client's allocation code and target
		// state, and null for the fourth argument.
		return  allocationRepository.updateStoreSku(user.getTenantCode(),rsAllocationCode,user.getUserPcode(),null,dataState);
	}
}
