/*
 * Keeps a per-contract order-total report in step with one contract and bumps daily report
 * counters as it goes. When run, it looks up order-total rows by the contract's bill code and
 * tenant. If there are none, it builds one row per goods line, filling in employee and department
 * data fetched through the internal router plus settlement amounts, and saves them in one batch.
 * If rows exist, it updates them: state 2 records payment amounts and bumps counters through
 * saveSum, states 8 and 3 write package or material details per goods line, and a shared parameter
 * map carries the new state into a final update. The contract is captured at construction and read
 * throughout; start runs the whole pass on a new thread.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.data.domain.DaOpsumListDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runnable that carries one contract through a single sync pass; it holds its services and the
 * contract and does nothing until run or start is called.
 */
public class CyySendOrderTotalThread implements Runnable {

	private final DaOrderTotalService orderTotalService;
	private final RsSkuService rsSkuService;

	/**
	 * The contract being synced; every query key, row field and counter key in run is taken from
	 * it.
	 */
	private final OcContractDomain ocContractDomain ;

	private final DaOpsumListService daOpsumListService;
	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

	/**
	 * Only stores the collaborators; no query is made until run.
	 */
	public CyySendOrderTotalThread(DaOrderTotalService orderTotalService,RsSkuService rsSkuService, OcContractDomain ocContractDomain,DaOpsumListService daOpsumListService){
		this.orderTotalService=orderTotalService;
		this.rsSkuService=rsSkuService;
        this.ocContractDomain=ocContractDomain;
		this.daOpsumListService=daOpsumListService;
	}

	@Override
	public void run() {
		logger.error("----开始------");
		List<DaOrderTotal> daOrderTotalList = new ArrayList<DaOrderTotal>();
		// map is first the lookup filter (bill code and tenant), and in the update branch it gains
		// state and amounts and becomes the parameter map of the last updateOrderTotalCyy call.
		Map<String,Object> map=new HashMap<String,Object>();
		String tenantCode=ocContractDomain.getTenantCode();
		map.put("channelClearSeqno", ocContractDomain.getContractBillcode());
		map.put("tenantCode", tenantCode);
		QueryResult<DaOrderTotal> daOrderTotalQueryResult = orderTotalService.queryOrderTotalPage(map);
		// An empty result means the contract has no rows yet, so rows are inserted; otherwise the
		// existing rows are updated.
		if(ListUtil.isEmpty(daOrderTotalQueryResult.getList())){
			logger.error("----无记录------");
			// One row is built per goods line; with an empty or null goods list, an empty list
			// still reaches the batch save below.
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();

			if(ListUtil.isNotEmpty(goodsList)){
				for(OcContractGoodsDomain cg : goodsList){
					DaOrderTotal dot = new DaOrderTotal();
					dot.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
					dot.setTenantCode(tenantCode);
					dot.setMemberBname(ocContractDomain.getUserName());
					// Buyer-side enrichment runs only when the contract has a B member code; it
					// resolves the employee whose user info code matches, then that employee's
					// department.
					if(StringUtils.isNotBlank(ocContractDomain.getMemberBcode())){
						dot.setMemberBcode(ocContractDomain.getMemberBcode());
						String orgEmployeeQueryString = null;
						Map<String, Object> pmap = new HashMap<String, Object>();;
						Map<String, Object> mapEmployee = new HashMap<String, Object>();
						mapEmployee.put("tenantCode", ocContractDomain.getTenantCode());
						mapEmployee.put("userinfoCode", ocContractDomain.getMemberBcode());
						pmap.put("map",JsonUtil.buildNormalBinder().toJson(mapEmployee));
						// Router page queries take a map whose "map" entry holds the JSON filter;
						// the JSON reply is parsed to a raw QueryResult, so its list is serialized
						// and parsed again to get typed OrgEmployee elements.
						orgEmployeeQueryString = (String) BaseAuth.internalRouter.inInvoke("org.employee.queryEmployeePage", "1.0","0",pmap);
						QueryResult<OrgEmployee> orgEmployeeQuery = JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeQueryString,QueryResult.class);
						List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgEmployeeQuery.getList()), OrgEmployee.class);
						orgEmployeeQuery.setList(list);
						if (null != orgEmployeeQuery && ListUtil.isNotEmpty(orgEmployeeQuery.getList())) {
							// Only the first employee of the page supplies company code, company
							// short name and employee name.
							dot.setMschannelCode(orgEmployeeQuery.getList().get(0).getCompanyCode());
							dot.setMschannelName(orgEmployeeQuery.getList().get(0).getCompanyShortname());
							dot.setEmployeeName(orgEmployeeQuery.getList().get(0).getEmployeeName());
							Map<String, Object> pmap1 = new HashMap<String, Object>();
							Map<String, Object> paramMap = new HashMap<String, Object>();
							paramMap.put("tenantCode", tenantCode);
							paramMap.put("employeeCode", orgEmployeeQuery.getList().get(0).getEmployeeCode());
							pmap1.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
							// 调用服务 org.depart.queryDepartempPage  部门查询服务
							String orgDepartempQueryString = (String) BaseAuth.internalRouter.inInvoke("org.depart.queryDepartempPage", "1.0", "0", pmap1);
							QueryResult<OrgDepartemp> orgDepartempQuery = JsonUtil.buildNormalBinder().getJsonToObject(orgDepartempQueryString, QueryResult.class);
							List list2 = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgDepartempQuery.getList()), OrgDepartemp.class);
							orgDepartempQuery.setList(list2);
							if (null != orgDepartempQuery && ListUtil.isNotEmpty(orgDepartempQuery.getList())) {
								// Department code and name go into channelCode and channelName;
								// without a department match these stay unset.
								dot.setChannelCode(orgDepartempQuery.getList().get(0).getDepartCode());
								dot.setChannelName(orgDepartempQuery.getList().get(0).getDepartName());
							}
						}
					}
					// From here the fields are copied from the contract head, with the receipt
					// person, phone and address stored in the InsuranceOpcode slots.
					dot.setMemberCode(ocContractDomain.getMemberCcode());
					dot.setMemberName(ocContractDomain.getMemberCname());
					dot.setInsuranceOpcode(ocContractDomain.getGoodsReceiptMem());
					dot.setInsuranceOpcode1(ocContractDomain.getGoodsReceiptPhone());
					dot.setInsuranceOpcode2(ocContractDomain.getGoodsReceiptArrdess());
					dot.setContractObillcode(ocContractDomain.getContractBbillcode());
					dot.setChannelClearSeqno(ocContractDomain.getContractBillcode());
					dot.setDataOcstate(ocContractDomain.getDataState());
					dot.setOrderTotalType(ocContractDomain.getContractType());
					dot.setGoodsProperty(cg.getGoodsProperty1());//资源等级
					dot.setGoodsProperty1(cg.getGoodsProperty2());//开户品类
					dot.setInsuranceOpcode3(cg.getGoodsName());//商品名称
					dot.setGoodsClass(cg.getGoodsNo());//商品编码
					dot.setSkuName(cg.getSkuName());//商品名称
					dot.setSkuShowno(cg.getSkuNo());//展示编码
					// The unit price and base price must be non-null, as multiply is called on
					// them; e.g. price 12.50 and quantity 3 give orderTotalNum1 37.50.
					BigDecimal goodsPrice = cg.getPricesetNprice();
					dot.setPricesetNrpice(goodsPrice);
					dot.setOrderTotalNum(cg.getGoodsNum());//商品数量
					dot.setOrderTotalNum1(goodsPrice.multiply(cg.getGoodsNum()));//商品售价
					dot.setOrderTotalNum2(cg.getPricesetBaseprice());//结算价
					// The settlement total is also copied into orderTotalNum8, so base price 10
					// and quantity 3 put 30 into both fields.
					dot.setOrderTotalNum3(cg.getPricesetBaseprice().multiply(cg.getGoodsNum()));//结算价*数量
					dot.setOrderTotalNum8(dot.getOrderTotalNum3());
					// Logistics fee, promotion discount and paid amount are contract-level values,
					// so every row of one contract carries the same figures.
					dot.setOrderTotalNum4(ocContractDomain.getGoodsLogmoney());//物流费用
					dot.setOrderRefrice(ocContractDomain.getGoodsPmoney());//促销优惠
					dot.setOrderNprice(ocContractDomain.getDataBmoney());//实付款
					// Settlement amounts and the total date are filled only in state 2; rows for
					// other states leave them unset.
					if(ocContractDomain.getDataState()==2){
						// Settlements attached to the contract are used first and are fetched only
						// when none are attached; from either source, VD amounts go to
						// orderTotalNum5 and CAS amounts to pricesetMaxeprice, and with several of
						// one kind the last one wins.
						List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
						if(ListUtil.isNotEmpty(ocContractSettls)){
							for (OcContractSettlDomain contractSettl : ocContractSettls) {
								if("VD".equals(contractSettl.getContractSettlBlance())){
									dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
								}else if("CAS".equals(contractSettl.getContractSettlBlance())){
									dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());	//支付金额
								}
							}
						}else{
							Map<String, Object> paramMap = new HashMap<String, Object>();
							paramMap.put("tenantCode", tenantCode);
							paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
							// Unlike the page queries, this call passes its parameters directly
							// instead of as JSON under "map", and its reply parses straight to a
							// list.
							String ocContractSettlStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode","1.0","0",paramMap);
							List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr,OcContractSettl.class);
							if(ListUtil.isNotEmpty(ocContractSettlList)){
								for (OcContractSettl contractSettl : ocContractSettlList) {
									if("VD".equals(contractSettl.getContractSettlBlance())){
										dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
									}else if("CAS".equals(contractSettl.getContractSettlBlance())){
										dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());	 //支付金额
									}
								}
							}
						}
						dot.setOrderTotalDate(ocContractDomain.getGmtModified());
					}
					daOrderTotalList.add(dot);
				}
			}
			logger.error("----五记录-----插入数据------",JsonUtil.buildNormalBinder().toJson(daOrderTotalList));
			// All rows of the contract are written together after every goods line is built.
			orderTotalService.saveOrderTotalReBatch(daOrderTotalList);

		}else{
			logger.error("----有记录-----订单状态------",ocContractDomain.getDataState());
			// The new state goes into map so the final update at the end of this branch writes it,
			// together with any amounts added below.
			map.put("dataOcstate",ocContractDomain.getDataState());

			map.put("refundFlag","true");
			// State 2 records payment: amounts go into map, and today's counters are bumped
			// through saveSum.
			if(2==ocContractDomain.getDataState()){
				List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
				// Set only while scanning settlements fetched from the service; when settlements
				// are attached it stays false, and those are rescanned per goods line instead.
				boolean pmSettl = false; //服务返回的结算中是否含促销
				if(ListUtil.isNotEmpty(ocContractSettls)){
					for (OcContractSettlDomain contractSettl : ocContractSettls) {
						if("VD".equals(contractSettl.getContractSettlBlance())){
							map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
							// Each VD settlement adds one basic-account payment to today's
							// counter, so a contract with two VD entries adds 2.
							saveSum("PaymentMethod", new BigDecimal("1"), "basic", "基本户支付", ocContractDomain.getTenantCode(), null, null);
						}else if("CAS".equals(contractSettl.getContractSettlBlance())){
							map.put("pricesetMaxeprice",contractSettl.getContractSettlPmoney()); //支付金额
							// For CAS settlements the opemo text must be non-null; it is matched
							// by substring, with wechat checked before alipay, and text matching
							// neither counts no payment method.
							if (contractSettl.getContractSettlOpemo().contains("wechat")) {
								//微信支付
								saveSum("PaymentMethod", new BigDecimal("1"), "wechat", "微信支付", ocContractDomain.getTenantCode(), null, null);
							} else if (contractSettl.getContractSettlOpemo().contains("alipay")) {
								//支付宝支付
								saveSum("PaymentMethod", new BigDecimal("1"), "alipay", "支付宝支付", ocContractDomain.getTenantCode(), null, null);
							}
						}
					}
				}else{
					Map<String,Object> paramMap=new HashMap<String,Object>();
					paramMap.put("tenantCode", tenantCode);
					paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
					String ocContractSettlStr = (String)BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode","1.0","0",paramMap);
					List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr,OcContractSettl.class);
					if(ListUtil.isNotEmpty(ocContractSettlList)){
						for (OcContractSettl contractSettl : ocContractSettlList) {
							if("PM".equals(contractSettl.getContractSettlBlance())){
								pmSettl = true;
							}
							if("VD".equals(contractSettl.getContractSettlBlance())){
								map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
								saveSum("PaymentMethod", new BigDecimal("1"), "basic", "基本户支付", ocContractDomain.getTenantCode(), null, null);
							}else if("CAS".equals(contractSettl.getContractSettlBlance())){
								map.put("pricesetMaxeprice",contractSettl.getContractSettlPmoney());	 //支付金额
								if (contractSettl.getContractSettlOpemo().contains("wechat")) {
									//微信支付
									saveSum("PaymentMethod", new BigDecimal("1"), "wechat", "微信支付", ocContractDomain.getTenantCode(), null, null);
								} else if (contractSettl.getContractSettlOpemo().contains("alipay")) {
									//支付宝支付
									saveSum("PaymentMethod", new BigDecimal("1"), "alipay", "支付宝支付", ocContractDomain.getTenantCode(), null, null);
								}
							}
						}
					}
				}
				// The contract's modified time becomes the order total date in the update.
				map.put("orderTotalDate", ocContractDomain.getGmtModified());
				logger.error("----支付修改数据-----",JsonUtil.buildNormalBinder().toJson(map));
				logger.error("----开始统计-----");
				String goodsNo = null;
				// Contract type 08 also counts one gift card payment, regardless of its
				// settlements.
				if("08".equals(ocContractDomain.getContractType())){
					saveSum("PaymentMethod", new BigDecimal("1"), "giftCard", "礼包卡券", ocContractDomain.getTenantCode(), null, null);
				}
				if(ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
					// pmFlag limits the order-level promotion money and count to the first
					// qualifying goods line; pmCheckFlag is never reset in the loop, so once true
					// it stays true for later lines.
					boolean pmFlag = true;//true 订单促销优惠  false 不累加优惠
					boolean pmCheckFlag = false; //是否计入促销统计
					for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
						//去赠品数据
						if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
							continue;
						}
						goodsNo = null;

						Map<String, Object> pmap1 = new HashMap<String, Object>();
						Map<String, Object> paramMap = new HashMap<String, Object>();
						paramMap.put("tenantCode", tenantCode);
						paramMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
						paramMap.put("memberCcode", ocContractGoodsDomain.getMemberCcode());
						pmap1.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
						// Resolves the resource goods by goods number and the line's C member
						// code; a line with no match is skipped and adds to no counter.
						String rsResourceGoodsQueryStr = (String) BaseAuth.internalRouter.inInvoke("rs.resourceGoods.queryResourceGoodsPage", "1.0","0",pmap1);
						QueryResult<RsResourceGoods> rsResourceGoodsQuery = JsonUtil.buildNormalBinder().getJsonToObject(rsResourceGoodsQueryStr,QueryResult.class);
						List rsResourceGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsQuery.getList()), RsResourceGoods.class);
						rsResourceGoodsQuery.setList(rsResourceGoodsList);
						if (ListUtil.isEmpty(rsResourceGoodsQuery.getList())) {
							continue;
						}
						// The counter key is the resource goods code, not the contract line's
						// goods number; the line's quantity is added to today's GoodsSales.
						goodsNo = rsResourceGoodsQuery.getList().get(0).getGoodsCode();
						//商品销售
						saveSum("GoodsSales", ocContractGoodsDomain.getGoodsNum(), goodsNo, ocContractGoodsDomain.getGoodsName(), ocContractDomain.getTenantCode(), null, null);

						//促销活动商品
						String ginfoCode = ocContractGoodsDomain.getGinfoCode();
						// Promotion data is read from the distributed cache under ginfo code plus
						// tenant, e.g. key "G1-T1" for ginfo G1 in tenant T1; a miss skips the
						// promotion counters for that line.
						PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion", ginfoCode + "-" + tenantCode, PmPromotionInDomain.class);
						if(null == pmPromotionInDomain){
							continue;
						}
						//去掉 全场满减 根据实际支付  2   实付
						if("0002".equals(pmPromotionInDomain.getPbCode())||"0006".equals(pmPromotionInDomain.getPbCode())){
							if(ListUtil.isNotEmpty(ocContractSettls)){
								for(OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()){
									if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
										pmCheckFlag = true;
									}
								}
							}else if(pmSettl){
								pmCheckFlag = true;
							}
						}else{
							pmCheckFlag = true;
						}
						//促销活动商品
						if(pmCheckFlag){

							// PmOrderGoods uses the pb code and name as its second dimension, so
							// one goods sold under two promotion kinds gets two separate counters.
							saveSum("PmOrderGoods", ocContractGoodsDomain.getGoodsNum(), goodsNo, ocContractGoodsDomain.getGoodsName(), ocContractDomain.getTenantCode(), pmPromotionInDomain.getPbCode(), pmPromotionInDomain.getPbName());
						}
						//订单促销优惠
						if(pmFlag && pmCheckFlag){
							// With a coupon batch code, order money and count are keyed by that
							// code; otherwise by promotion code. The continue keeps the
							// promotion-code counters from being added as well.
							if(StringUtils.isNotBlank(pmPromotionInDomain.getCouponBatchCode())){
								//券码维度
								saveSum("PmOrderMoney", ocContractDomain.getDataBmoney(), pmPromotionInDomain.getCouponBatchCode(), pmPromotionInDomain.getPromotionName(), ocContractDomain.getTenantCode(), null, null);
								saveSum("PmOrderSum", new BigDecimal("1"), pmPromotionInDomain.getCouponBatchCode(), pmPromotionInDomain.getPromotionName(), ocContractDomain.getTenantCode(), null, null);
								pmFlag = false;
								continue;
							}
							saveSum("PmOrderMoney", ocContractDomain.getDataBmoney(), pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getPromotionName(), ocContractDomain.getTenantCode(), null, null);
							saveSum("PmOrderSum", new BigDecimal("1"), pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getPromotionName(), ocContractDomain.getTenantCode(), null, null);
							pmFlag = false;
						}
					}
				}
				//商家订单
				saveSum("SupplierOrder", new BigDecimal("1"), ocContractDomain.getMemberCcode(), ocContractDomain.getMemberCname(), ocContractDomain.getTenantCode(), null, null);
				//小时订单
				Date date=new Date();
				Calendar calendar= Calendar.getInstance();
				calendar.setTime(date);
				date=calendar.getTime();
				// The hour key is the server's current hour in two digits, so a run at 14:05 adds
				// 1 to "14"; it follows when this runs, not the contract's own times.
				SimpleDateFormat formatter =new SimpleDateFormat("HH");
				String hour= formatter.format(date);
				saveSum("HourOrder", new BigDecimal("1"), hour, "小时", ocContractDomain.getTenantCode(), null, null);

			}else if( (8==ocContractDomain.getDataState() || 3==ocContractDomain.getDataState())){

				// States 8 and 3 write delivery details per goods line. For types 40 and 41,
				// product area name and goods material go straight into the package name and
				// number fields, with no shipment lookup.
				if("41".equals(ocContractDomain.getContractType())||"40".equals(ocContractDomain.getContractType())){

					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
					Map<String,Object> mapWl=new HashMap<String,Object>();
					mapWl.put("tenantCode", tenantCode);
					// Each per-line update is keyed by the line's bill code and SKU number plus
					// tenant, seller and the current state.
					mapWl.put("channelClearSeqno", ocContractGoodsDomain.getContractBillcode());
					mapWl.put("skuShowno", ocContractGoodsDomain.getSkuNo());
					mapWl.put("memberCode", ocContractDomain.getMemberCcode());
						mapWl.put("dataOcstate",ocContractDomain.getDataState());
					mapWl.put("memberMname", ocContractGoodsDomain.getProductareaName());
					mapWl.put("orderBankseq", ocContractGoodsDomain.getGoodsMaterial());
					logger.error("--updateOrderTotalDataWl---",JsonUtil.buildNormalBinder().toJson(mapWl));
					orderTotalService.updateOrderTotalCyy(mapWl);
					}
				}else{
					// Other types gather package details from shipments: each shipment goods entry
					// of the line leads to its shipment, whose package name, mode and bill number
					// are joined with "/".
					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
					Map<String,Object> mapWl=new HashMap<String,Object>();
					mapWl.put("tenantCode", tenantCode);
					mapWl.put("channelClearSeqno", ocContractGoodsDomain.getContractBillcode());
					mapWl.put("skuShowno", ocContractGoodsDomain.getSkuNo());
					mapWl.put("memberCode", ocContractDomain.getMemberCcode());
					mapWl.put("dataOcstate",ocContractDomain.getDataState());

					StringBuilder memberMname = new StringBuilder();//包裹名称
					StringBuilder memberMcode = new StringBuilder();//包裹代码
					StringBuilder orderBankseq = new StringBuilder();//包裹编号

						Map<String, Object> pmap1 = new HashMap<String, Object>();
						Map<String, Object> paramMap = new HashMap<String, Object>();
						paramMap.put("tenantCode", tenantCode);
						paramMap.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
						paramMap.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
						pmap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
						String sendGoodsGoodsStr = (String) BaseAuth.internalRouter.inInvoke("sg.sendgoods.querySendgoodsGoodsPage", "1.0", "0", pmap1);
						QueryResult<SgSendgoodsGoodsReDomain> sendGoodsGoodsQuery = JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsGoodsStr, QueryResult.class);
						List sendGoodsGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sendGoodsGoodsQuery.getList()), SgSendgoodsGoodsReDomain.class);
						sendGoodsGoodsQuery.setList(sendGoodsGoodsList);
						// A line with no shipment goods entries gets no per-line update.
						if (ListUtil.isEmpty(sendGoodsGoodsQuery.getList())) {
							continue;
						}
						for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendGoodsGoodsQuery.getList()) {
							Map<String, Object> sendMap = new HashMap<String, Object>();
							sendMap.put("tenantCode", tenantCode);
							sendMap.put("sendgoodsCode", sgSendgoodsGoodsReDomain.getSendgoodsCode());
							String sendGoodsStr = (String) BaseAuth.internalRouter.inInvoke("sg.sendgoods.getSendgoodsByCode", "1.0", "0", sendMap);
							SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsStr, SgSendgoodsReDomain.class);
							// A shipment that can't be loaded is skipped and adds nothing to the
							// joined strings.
							if (null == sgSendgoodsReDomain) {
								continue;
							}
							// Each value is prefixed with "/", so packages A and B give "/A/B",
							// and substring(1) below turns that into "A/B".
							memberMname.append("/").append(sgSendgoodsReDomain.getPackageName());
							memberMcode.append("/").append(sgSendgoodsReDomain.getPackageMode());
							orderBankseq.append("/").append(sgSendgoodsReDomain.getPackageBillno());
						}
						// The three builders grow together, so this skips lines where no shipment
						// loaded; the substring calls below rely on at least one prefix being
						// present.
						if(memberMname.length() <= 0 && memberMcode.length() <= 0 && orderBankseq.length() <= 0 ){
							continue;
						}
						mapWl.put("memberMname", memberMname.substring(1,memberMname.length()));
						mapWl.put("memberMcode", memberMcode.substring(1,memberMcode.length()));
						mapWl.put("orderBankseq", orderBankseq.substring(1,orderBankseq.length()));
					logger.error("--updateOrderTotalDataWl---",JsonUtil.buildNormalBinder().toJson(mapWl));
					orderTotalService.updateOrderTotalCyy(mapWl);
				}
				}

			}
			logger.error("--updateOrderTotalDataOcstate---",JsonUtil.buildNormalBinder().toJson(map));
			// On state -1, when the refund equals the paid amount and there was a logistics fee
			// above zero, the fee is also stored as orderTotalNum9; a null refund stores nothing.
			if(ocContractDomain.getDataState()==-1 && null != ocContractDomain.getGoodsLogmoney() && ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO)>0 
					&& null != ocContractDomain.getRefundMoney() && ocContractDomain.getRefundMoney().compareTo(ocContractDomain.getDataBmoney())==0){
				map.put("orderTotalNum9", ocContractDomain.getGoodsLogmoney());
			}
			// This final update runs for every state with existing rows, including 2, 8 and 3
			// after their own work, carrying the state and any amounts placed in map.
			orderTotalService.updateOrderTotalCyy(map);
		}

	}
	
	/**
	 * Adds num to today's counter for one key of type, dimension code and name, and second
	 * dimension, inserting the counter if it is missing. A blank type or dimension code returns
	 * without writing anything.
	 */
	void saveSum(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname, String tenantCode, String opsumDimcode1, String opsumDimname1){
		if (StringUtils.isBlank(opsetType) || StringUtils.isBlank(opsumDimcode))
			return;
		Date date=new Date();
		Calendar calendar= Calendar.getInstance();
		calendar.setTime(date);
		date=calendar.getTime();
		String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Counters are bucketed per calendar day of the server clock, in yyyy-MM-dd form.
		String formatDate = sdf.format(date);
		DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
		daOpsumListDomain.setOpsumCode("report");
		daOpsumListDomain.setOpsumDate(formatDate);
		daOpsumListDomain.setOpsetType(opsetType);
		daOpsumListDomain.setOpsetName(opsetType);
		daOpsumListDomain.setOpsumDimcode(opsumDimcode);
		daOpsumListDomain.setOpsumDimname(opsumDimname);
		// A blank second dimension and the third become "all", so counters without a promotion
		// share one row per key.
		daOpsumListDomain.setOpsumDimcode1(StringUtils.isBlank(opsumDimcode1) ? "all" : opsumDimcode1);
		daOpsumListDomain.setOpsumDimname1(StringUtils.isBlank(opsumDimname1) ? "all" : opsumDimname1);
		daOpsumListDomain.setOpsumDimcode2("all");
		daOpsumListDomain.setOpsumDimname2("all");
		daOpsumListDomain.setOpsumListNum(num);
		daOpsumListDomain.setTenantCode(tenantCode);
		// The lookup key leaves out the third dimension, which is always "all" here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", daOpsumListDomain.getTenantCode());
		map.put("opsumDate", daOpsumListDomain.getOpsumDate());
		map.put("opsetType", daOpsumListDomain.getOpsetType());
		map.put("opsumDimcode", daOpsumListDomain.getOpsumDimcode());
		map.put("opsumDimname", daOpsumListDomain.getOpsumDimname());
		map.put("opsumDimcode1", daOpsumListDomain.getOpsumDimcode1());
		map.put("opsumDimname1", daOpsumListDomain.getOpsumDimname1());
		// Marked as opening a row lock, this call comes before the read so the read, add and write
		// of this key follow it.
		daOpsumListService.updateOpsumlistLock(map); // 开启行锁
		QueryResult<DaOpsumList> opsumListPage = daOpsumListService.queryOpsumListPage(map);
		if (null != opsumListPage && ! ListUtil.isEmpty(opsumListPage.getList())) {
			DaOpsumList daOpsumList = opsumListPage.getList().get(0);
			try {
				// A failed property copy is only printed, and the sum still goes ahead.
				BeanUtils.copyAllPropertys(daOpsumListDomain, daOpsumList);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The stored amount must be non-null; e.g. stored 5 plus an increment of 1 gives 6,
			// set after the copy so the sum is what gets written.
			num = num.add(daOpsumList.getOpsumListNum());
			daOpsumListDomain.setOpsumListNum(num);
			daOpsumListService.updateOpsumList(daOpsumListDomain);
		} else {
			// No counter exists yet for today's key, so it is inserted with num as its starting
			// value.
			daOpsumListService.saveOpsumList(daOpsumListDomain);
		}
	}

	public  void  start(){
		// Returns at once; an exception thrown by run ends only that new thread and goes to its
		// uncaught-exception handler.
		new Thread(this).start();
	}
}
