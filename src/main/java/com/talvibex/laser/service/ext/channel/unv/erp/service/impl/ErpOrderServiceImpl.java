/*
 * Turns a sent-goods sub-order into ERP interface rows and follow-up records, and also writes ERP
 * cancel and return rows. addErpOrder first rejects a contract number that already exists. It then
 * calls toChangeErpOrderHeaderInfo to validate and map the sub-order, and inserts the header
 * followed by its lines. Only after that insert does it run the PO-number reuse, the
 * unPassTrFiveCheckPortal call, the BPM check, the PMP header, a local insertUppOrderInfo and the
 * PODS record. The helpers getUppCollocate, getErpDepartID, getErpInventoryItemId and
 * getErpPayMoneyId resolve ERP ids from config, mapper queries or built payment descriptions.
 * Every internal-router call after the insert is wrapped so that a failure is logged and the flow
 * continues.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpOrderInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpProductInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.model.BpmCheckInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpDepartInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOrderLineInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.PmpOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.PortalEmailInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpOrderService;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpTrFiveService;
import com.talvibex.laser.service.ext.channel.unv.erp.utils.DateUtils;
import com.talvibex.laser.service.ext.channel.unv.erp.utils.OrderKeyUtils;
import com.talvibex.laser.service.ext.channel.unv.erp.utils.PageData;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Progress messages and failures alike are logged at error level, prefixed by SYS_CODE plus the
 * method name.
 */
public class ErpOrderServiceImpl extends BaseServiceImpl implements ErpOrderService {

	
	private static final String SYS_CODE = "service.ext.channel.unv.erp.service.ErpOrderServiceImpl";
	/**
	 * Looks up ERP product ids by BOM code for getErpInventoryItemId.
	 */
	private ErpProductInfoMapper erpProductInfoMapper;
	/**
	 * Serves every ERP table read and write here: the duplicate check, header and line inserts,
	 * cancel, return, and the department and payment-term lookups.
	 */
	private ErpOrderInfoMapper erpOrderInfoMapper;
	/**
	 * Used only by addErpOrder, for the unPassTrFiveCheckPortal call after a successful insert.
	 */
	private ErpTrFiveService erpTrFiveService;
	
	//商品信息service
	public void setErpProductInfoMapper(ErpProductInfoMapper erpProductInfoMapper) {
		this.erpProductInfoMapper = erpProductInfoMapper;
	}

	public void setErpOrderInfoMapper(ErpOrderInfoMapper erpOrderInfoMapper) {
		this.erpOrderInfoMapper = erpOrderInfoMapper;
	}
	
	public void setErpTrFiveService(ErpTrFiveService erpTrFiveService) {
		this.erpTrFiveService = erpTrFiveService;
	}

	/**
	 * Null input returns the bare "error" with no separator. Every step after the ERP insert runs
	 * only while statusFlag is still "success", so a rejected conversion or a repeated contract
	 * number skips all downstream calls.
	 */
	@Override
	public String addErpOrder(SgSendgoodsDomain sgSendgoodsDomain) {
		//---商务Bpm接口所需数据---begin---//
		BpmCheckInfo bpmCheckInfo         = new BpmCheckInfo();  //bpm信息创建
		// Collects one material code per goods line for the BPM check; duplicate codes are kept.
		List<String> items                = new ArrayList<String>();
		//---商务Bpm接口所需数据---end---//
		
		//---Excel 5大金刚接口所需数据---begin---//
		String statusFlag                 = "success";
		// Stays "" on success. Otherwise it holds the conversion's validation message or the
		// duplicate-contract message, which becomes the text after ";" in the result.
		String errorInfo                  = "";
		//---Excel 5大金刚接口所需数据---end---//
		//---翻新件单号关联---begin---//
		String newPoNumber                = "";
		// newPoNumber and oldPoNumber both stay "" unless the insert succeeds, and both must be
		// non-blank for the PO-reuse call.
		String oldPoNumber                = "";
		//---翻新件单号关联---end---//
		if (sgSendgoodsDomain == null) {
            logger.error(SYS_CODE + ".addErpOrder.sgSendgoodsDomain", "parame is null!");
            return "error";
        }
		// The whole input is logged as JSON on every call, before any other check.
		logger.error(SYS_CODE + ".addErpOrder.sgSendgoodsDomain:入参-------" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		
		//创建ERP头表参数对象
		ErpOrderHeaderInfo erpOrderHeaderInfo = new ErpOrderHeaderInfo();
		//创建ERP行表参数对象集合
		List<ErpOrderLineInfo> erpOrderLineInfoList = new ArrayList<ErpOrderLineInfo>();
		try {
			//首先，判断合同号是否已经存在，如果存在，则不进行接口调用；
			String customerPoNumber = sgSendgoodsDomain.getContractNbillcode();
			// Duplicate guard: the insert runs only when no ERP order exists yet for this contract
			// number. Otherwise the call returns "error" with a message and nothing is written.
			Integer hisNum          = erpOrderInfoMapper.getErpOrderNumByPoNumber(customerPoNumber);
			if (hisNum == 0) {
				//第一步、数据转换
				logger.error(SYS_CODE + ".addErpOrder.第一步开始数据转换！");
				// The returned map always has an "errorInfo" key; "erpOrderHeaderInfo" is present
				// only when that value is "".
				Map<Object, Object> resultMap = toChangeErpOrderHeaderInfo(sgSendgoodsDomain);
				
				//格式转换校验过程中是否报错
				errorInfo = (String) resultMap.get("errorInfo");
				logger.error(SYS_CODE + ".addErpOrder.第二步返回数据转换结果：" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
				// An empty errorInfo is the only success signal from the conversion; the header
				// then comes back by serializing to JSON and mapping onto ErpOrderHeaderInfo.
				if ("".equals(errorInfo)) {
					erpOrderHeaderInfo = (ErpOrderHeaderInfo) JsonUtil.buildNormalBinder()
							.getJsonToObject(JsonUtil.buildNormalBinder().toJson(resultMap.get("erpOrderHeaderInfo")), ErpOrderHeaderInfo.class);
					//获取行表数据
					erpOrderLineInfoList = erpOrderHeaderInfo.getErpOrderLineInfoList();
					
					//---获取单号相关关联信息---begin---//
					newPoNumber = erpOrderHeaderInfo.getCustomerPoNumber();
					//---获取单号相关关联信息---end---//
					logger.error(SYS_CODE + ".addErpOrder.第三步开始头表插入！");
					logger.error("--------++++++入参:" + JsonUtil.buildNonDefaultBinder().toJson(erpOrderHeaderInfo));
					// The header is inserted before its lines. The header and line inserts happen
					// only on the success branch, so a failed conversion writes nothing to ERP.
					erpOrderInfoMapper.insertErpOrderHeaderInfo(erpOrderHeaderInfo);
					
					logger.error(SYS_CODE + ".addErpOrder.第四步开始行表插入！");
					// Lines are inserted one at a time in list order. If one insert throws, the
					// later lines are not written, while the header and the earlier lines already
					// are.
					for (ErpOrderLineInfo erpOrderLineInfo : erpOrderLineInfoList) {
						erpOrderInfoMapper.insertErpOrderLineInfo(erpOrderLineInfo);
						//---获取单号相关关联信息---begin---//
						if (!StringUtils.isBlank(erpOrderLineInfo.getOldPoNumber())) {
							oldPoNumber = erpOrderLineInfo.getOldPoNumber();
						}
						//---获取单号相关关联信息---end---//
					}
					
				} else {
					logger.error(SYS_CODE + ".addErpOrder.e","由UPP子订单转换为ERP插入数据出现异常数据:" + errorInfo + ";;;;;;入参："
							+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
					statusFlag = "error";
				}
				
			} else {
				//---返回信息与操作标识---begin---//
				errorInfo  = "合同号:" + customerPoNumber + "已经插入过ERP,请务重复插入!";
				logger.error(SYS_CODE + ".addErpOrder.e","由UPP子订单转换为ERP插入数据该合同号已经进入过ERP:" + errorInfo + ";;;;;;入参："
						+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
				//---返回信息与操作标识---end---//
				statusFlag = "error";
			}
			
			//---合同号保留操作---begin---//
			if (!StringUtils.isBlank(oldPoNumber) && !StringUtils.isBlank(newPoNumber)) {
				// The new and old numbers are serialized to JSON and sent as the value of the
				// single key "map".
				Map map = new HashMap();
				Map selectMap = new HashMap();
				map.put("newOrderNumber", newPoNumber);
				map.put("oldOrderNumber", oldPoNumber);
				selectMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				try {
					// A failure here is only logged and the rest of the flow still runs.
					getInternalRouter().inInvoke("unvpods.podsOrder.reusePoNumberPriority",selectMap);
					logger.error(SYS_CODE + ".addErpOrder","UPP子订单出现合同号保留：" + JsonUtil.buildNormalBinder().toJson(map));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".addErpOrder-保留合同号至PODS调用unvpods.podsOrder.reusePoNumberPriority出错",e);
				}
				
			}
			//---合同号保留操作---end---//
			
			if ("success".equals(statusFlag)){
				//---Excel 5大金刚新增调用---begin---//
				logger.error(SYS_CODE + ".addErpOrder开始触发未过Tr5检查,合同号：" + customerPoNumber);
				// Called only after a successful ERP insert. It has no try of its own, so an
				// exception from it skips the BPM, PMP and PODS steps and lands in the outer
				// catch.
				erpTrFiveService.unPassTrFiveCheckPortal(sgSendgoodsDomain);
				
				//---Excel 5大金刚新增调用---end---//
				
				//---商务Bpm校验接口调用---begin---//
				bpmCheckInfo.setCustomerPoNumber(erpOrderHeaderInfo.getCustomerPoNumber());            //合同号(子单号)
				List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList(); //获取子单明细goods集合
				for (SgSendgoodsGoodsDomain good : goodsList) {
					items.add(good.getMschannelCode());
				}
				bpmCheckInfo.setItems(items);                                      //物料code集合
				
				// The check receives the contract number and the material codes as one JSON string
				// under "bpmCheckInfo"; its result is not read.
				Map checkMap = new HashMap();
				checkMap.put("bpmCheckInfo", JsonUtil.buildNormalBinder().toJson(bpmCheckInfo));
				try {
					getInternalRouter().inInvoke("unvportal.portalcheckBpm.checkOrderBpmLimit",checkMap);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".addErpOrder-BPM受控编码检查调用unvportal.portalcheckBpm.checkOrderBpmLimit出错",e);
				}
				//---商务Bpm校验接口调用---end---//
				
				logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入,合同号：" + customerPoNumber);
				PmpOrderHeaderInfo pmpOrderHeaderInfo = new PmpOrderHeaderInfo();
				String baswb = ""; // 部门名
				// Department label: mschannelName "East" and areaName "North" give "East-North",
				// and a null part shows as "null" in the text.
				baswb = sgSendgoodsDomain.getMschannelName() + "-" + sgSendgoodsDomain.getAreaName();
				pmpOrderHeaderInfo.setOrderNumber(customerPoNumber); // 合同号
				pmpOrderHeaderInfo.setSalesName(sgSendgoodsDomain.getEmployeeName()); // 计入绩效经理人
				String fuzerenId = sgSendgoodsDomain.getDepartCode();
				// A departCode of 6 or more characters loses its first character before use as the
				// sales number; shorter codes pass through unchanged.
				if(fuzerenId.length() >= 6) {
					fuzerenId = fuzerenId.substring(1);
				}
				pmpOrderHeaderInfo.setSalesNo(fuzerenId);    //计入绩效经理人id
				// attribute6 is the total formatted by toChangeErpOrderHeaderInfo, for example
				// "1020.50".
				pmpOrderHeaderInfo.setPayAmount(erpOrderHeaderInfo.getAttribute6()); // 付款金额
				pmpOrderHeaderInfo.setProformaInvoice(sgSendgoodsDomain.getFchannelCode()); // 形式发票
				pmpOrderHeaderInfo.setPurchaseOrder(sgSendgoodsDomain.getFaccountName()); // 采购单号
				pmpOrderHeaderInfo.setProjectName("UPP海外项目_" + sgSendgoodsDomain.getContractBillcode()); // 项目名称
				String swgh = "";

				Map pmpMap1 = new HashMap();
				Map pmpMap2 = new HashMap();
				// The approval history is looked up by the parent contract code, not by the
				// sub-order's contract number.
				pmpMap1.put("businessKey", sgSendgoodsDomain.getContractBillcode());// 父节点
				pmpMap1.put("tenantCode", "2020050600004084");
				pmpMap2.put("map", JsonUtil.buildNormalBinder().toJson(pmpMap1));
				logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入,开始拿到审批流信息，入参："+JsonUtil.buildNormalBinder().toJson(pmpMap1));
				String swjson = "";
				try {
					// The answer is JSON text for an array of maps, and each map may hold a
					// "taskList".
					swjson = (String) getInternalRouter().inInvoke("act.actCommonService.getHiTaskDataByBK",pmpMap2);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入调用act.actCommonService.getHiTaskDataByBK出错",e);
				}
				// If the task lookup failed, swjson stays "" and the mapping result is used as is.
				// The size is logged before the null check below.
				List<Map<String, Object>> mapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(swjson, Map.class);
				logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入,拿到审批流信息,Map大小：" + mapList.size());
				if (mapList != null && mapList.size() > 0) {
					// Only the first history record is read.
					Map<String, Object> swMap = mapList.get(0);
					Object task = swMap.get("taskList");

					// taskList is written back to JSON and parsed again so that each task becomes
					// a PageData that can be queried by key.
					List<PageData> taskList = (List<PageData>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(task), PageData.class);
					logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入,拿到具体审批流信息,具体taskList-Map大小："+taskList.size());
					// PageData: name：会签阶段,assignee:会签人
					for (PageData taskMap : taskList) {
						// When several tasks carry this name, the last one with a non-null
						// assignee wins; a task with a null assignee keeps the earlier value.
						if ("国际商务专员".equals(taskMap.get("name"))) {
							if (taskMap.get("assignee") != null)
								swgh = taskMap.get("assignee").toString();
							logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入,国际商务专员："+swgh);
						}
					}
				}
				pmpOrderHeaderInfo.setCustomerSalesrep(baswb);
				pmpOrderHeaderInfo.setAuditName(swgh); // 会签阶段审批人
				pmpOrderHeaderInfo.setAddress(sgSendgoodsDomain.getGoodsReceiptArrdess()); // 收货人地址
				pmpOrderHeaderInfo.setCustomerName(sgSendgoodsDomain.getMemberBname()); // 联系人公司
				pmpOrderHeaderInfo.setContactName(sgSendgoodsDomain.getGoodsReceiptMem()); // 收货人姓名
				pmpOrderHeaderInfo.setRawPhoneNumber(sgSendgoodsDomain.getGoodsReceiptPhone()); // 收货人联系电话
				
				pmpOrderHeaderInfo.setTradeTerms(erpOrderHeaderInfo.getFobPointCode());//贸易术语
				String contractObillcode = sgSendgoodsDomain.getContractObillcode();
				// contractObillcode holds a JSON object; the bill-to fields are read from the keys
				// billTo, billAddress, billContact, billTel and vatNo.
				if (!StringUtils.isBlank(contractObillcode)) {
					// A parse failure is not caught here. It ends in the outer catch, after the
					// ERP rows were written, and skips the PMP and PODS inserts.
					Map<String, String> contractObillcodeMap = (Map<String, String>) JsonUtil.buildNormalBinder()
							.getJsonToLinkedMap(contractObillcode, String.class, String.class);
					pmpOrderHeaderInfo.setBillto(contractObillcodeMap.get("billTo"));
					pmpOrderHeaderInfo.setBilltoAddress(contractObillcodeMap.get("billAddress"));
					pmpOrderHeaderInfo.setBilltoContact(contractObillcodeMap.get("billContact"));
					pmpOrderHeaderInfo.setBilltoTel(contractObillcodeMap.get("billTel"));
					pmpOrderHeaderInfo.setVatNumber(contractObillcodeMap.get("vatNo"));
				}
				try {
					Map insertMap=new HashMap();
					insertMap.put("pmpOrderHeaderInfo", JsonUtil.buildNormalBinder().toJson(pmpOrderHeaderInfo));
					// Sent as JSON under "pmpOrderHeaderInfo". A failure is only logged, and the
					// local insert below still runs with the same object.
					getInternalRouter().inInvoke("unvpmp.PmpDeliver.insertPmpOrderHeaderInfo", insertMap);
					logger.error(SYS_CODE + ".addErpOrder开始PMP子单头信息插入PMP,具体信息"+JsonUtil.buildNormalBinder().toJson(pmpOrderHeaderInfo));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".addErpOrder中PMP子单头信息插入调用unvpmp.PmpDeliver.insertPmpOrderHeaderInfo出错",e);
				}
				
				//补充信息增加
				erpOrderInfoMapper.insertUppOrderInfo(pmpOrderHeaderInfo);
				
				// PODS receives the contract number, the department label as region2Name, and the
				// salesperson name.
				Map podsMap= new HashMap();
				podsMap.put("orderNumber", pmpOrderHeaderInfo.getOrderNumber());
				podsMap.put("region2Name", pmpOrderHeaderInfo.getCustomerSalesrep());
				podsMap.put("salesName", pmpOrderHeaderInfo.getSalesName());
				try {
					Map insertPodsMap=new HashMap();
					insertPodsMap.put("map", JsonUtil.buildNormalBinder().toJson(podsMap));
					// A PODS failure is only logged, and the method still returns "success;".
					getInternalRouter().inInvoke("unvpods.podsOrder.insertPodsOrderInfo", insertPodsMap);
					logger.error(SYS_CODE + ".addErpOrder开始pods子单头补充信息插入PODS,具体信息:"+JsonUtil.buildNormalBinder().toJson(insertPodsMap));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".addErpOrder中pods子单头补充信息插入unvpods.podsOrder.insertPodsOrderInfo出错",e);
				}
			}
			
		} catch (Exception e) {
			// Returns the status and message current when the exception was thrown, so the result
			// reflects the last stage that had set them.
			logger.error(SYS_CODE + ".addErpOrder.e","由UPP子订单转换为ERP插入数据出现try catch;;;;;;入参："
					+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain),e);
			return statusFlag + ";" + errorInfo;
		}
		
		// Result format: "<status>;<message>", for example "success;" or "error;合同号…".
		return statusFlag + ";" + errorInfo;
	}
	
	/**
	 * Sends no lines. One header row marked UPDATE with cancelledFlag "Y" goes to
	 * cancelErpOrderHeaderInfo, carrying origSysDocumentRef, orgId and the contract number. The
	 * method returns "success" or "error" with no message.
	 */
	@Override
	public String cancelErpOrder(SgSendgoodsDomain sgSendgoodsDomain) {
		if (sgSendgoodsDomain == null) {
            logger.error(SYS_CODE + ".cancelErpOrder.sgSendgoodsDomain", "parame is null!");
            return "error";
        }
		logger.error(SYS_CODE + ".cancelErpOrder.sgSendgoodsDomain:入参-------" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		
		//创建ERP头表参数对象
		try {
			ErpOrderHeaderInfo cancelErpHeader = new ErpOrderHeaderInfo();
			
			String contractMain=sgSendgoodsDomain.getGoodsSupplierName();
			// The "UPP_A" prefix must match the prefix addErpOrder used for origSysDocumentRef, or
			// the cancel will not find the order.
			String origSysDocumentRef="UPP_A"+sgSendgoodsDomain.getSendgoodsCode();
			// Maps the contract main, read from goodsSupplierName, to an ERP org id string.
			String orgId = OrderKeyUtils.getOrgIdByContractMain(contractMain);
			String customerPoNumber = sgSendgoodsDomain.getContractNbillcode();
			
			
			//---来自UPP的公共字段---begin---//
			cancelErpHeader.setOperationCode("UPDATE");                              //操作标记
			cancelErpHeader.setCancelledFlag("Y");
			cancelErpHeader.setOrigSysDocumentRef(origSysDocumentRef);
			// Integer.valueOf throws when the contract main maps to no org id, and that yields
			// "error".
			cancelErpHeader.setOrgId(Integer.valueOf(orgId));
			cancelErpHeader.setCustomerPoNumber(customerPoNumber);
			//---来自UPP的公共字段---end---//
			erpOrderInfoMapper.cancelErpOrderHeaderInfo(cancelErpHeader);
			return "success";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".cancelErpOrder.e","由UPP子订单取消操作出现try catch;;;;;;入参："
					+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain),e);
			return "error";
		}
	}

	/**
	 * Builds a return using the same lookups as toChangeErpOrderHeaderInfo, but without its
	 * field-by-field validation or the duplicate check in addErpOrder. Lines and header go through
	 * the renter mapper methods, and the result is "success" or "error".
	 */
	@Override
	public String returnErpOrder(SgSendgoodsDomain sgSendgoodsDomain) {
		if (sgSendgoodsDomain == null) {
            logger.error(SYS_CODE + ".returnErpOrder.returnErpOrder", "parame is null!");
        }
		logger.error(SYS_CODE + ".returnErpOrder.sgSendgoodsDomain:入参-------" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		try {
			//---声明字段---begin---//
			String errorInfo                            = "";                           //错误消息
			ErpOrderHeaderInfo returnOrderHeaderInfo    = new ErpOrderHeaderInfo();
			//---声明字段---begin---//
			
			
			//提取父表相关信息
			String contractMain            = sgSendgoodsDomain.getGoodsSupplierName();     //合同主体
			String bussinessDep            = sgSendgoodsDomain.getMschannelName();			//大区业务部-合同BU
			String sendgoodsCode           = sgSendgoodsDomain.getSendgoodsCode();         //子订单ID
			// Returns use the "UPP_R" prefix, so their document and line refs stay apart from the
			// "UPP_A" refs used by orders.
			String origSysDocumentRef      = "UPP_R" + sendgoodsCode;
			String orgId                   = OrderKeyUtils.getOrgIdByContractMain(contractMain);        //ERP账套ID
			String customerPoNumber        = sgSendgoodsDomain.getContractNbillcode();     //合同号
			// The old PO number is read from the same field as customerPoNumber, so both hold the
			// same value.
			String oldCustomerPoNumber     = sgSendgoodsDomain.getContractNbillcode(); //需要退货单号
			
			String shipFromOrgName         = sgSendgoodsDomain.getPricesetCurrency1();     //发货仓库(**项目部)
			Integer shipFromOrgId          = OrderKeyUtils.getErpShipFromOrgId(shipFromOrgName);       //发货仓库ID
			String goodsSupplierCode       = sgSendgoodsDomain.getGoodsSupplierCode();     //合同客户编号
			
			String iShipmentCustomer       = OrderKeyUtils.getBorderInOrOut(goodsSupplierCode);
			
			Integer orderTypeId            = null;                            //订单类型           
			String ucValue                 = "";                              //转换订单类型入参
			// Same 14-character order-type key as in toChangeErpOrderHeaderInfo. Here errorInfo is
			// built but never checked, so the return is written even when validation failed.
			if (customerPoNumber.length() == 14) {
				//根据合同号首位和第12位进行校验和订单类型转换
				ucValue = customerPoNumber.substring(0,1) + "_" + customerPoNumber.substring(11,12) + "_" + orgId;
				logger.error(SYS_CODE + ".退货单转换订单类型入参:" + ucValue);
				String orderTypeIdStr = getUppCollocate("ERP_ORDER_TYPE", ucValue);
				if(!(StringUtils.isBlank(orderTypeIdStr) || "".equals(orderTypeIdStr))){
					orderTypeId = Integer.valueOf(orderTypeIdStr);
				}
				
				if("null".equals(customerPoNumber.substring(1,5))){
					errorInfo += "合同号" + customerPoNumber + "中ERP客户为null。";
				}
			} else {
				errorInfo   +=   "合同号" + customerPoNumber + "位数不对。" ;
			}
			
			String shippingMethodCode      = OrderKeyUtils.getDispatchingType(sgSendgoodsDomain.getContractPumode());  //发货方式
			String fobPointCode            = OrderKeyUtils.getTradeTerm(sgSendgoodsDomain.getContractPmode());  //贸易术语
			String soldTorgId              = sgSendgoodsDomain.getPackageName();           //ERP客户ID
			// Unlike the order path, the total is goodsMoney as plain text: no package fare is
			// added and no "0.00" formatting is applied.
			String attribute6              = sgSendgoodsDomain.getGoodsMoney() + "";                     //合同总金额  

			
			String transactionalCurrCode   = sgSendgoodsDomain.getProvinceCode();          //币种
			// Only "RMB" is renamed; any other currency code passes through unchanged.
			if("RMB".equals(transactionalCurrCode)){
				transactionalCurrCode = "CNY";
			}
			
			String ccpPerson               = sgSendgoodsDomain.getMemberMcode();           //档期客户负责人
			String salesrepNumber          = sgSendgoodsDomain.getMemberMname();      //档期销售负责人(国际商务专员)
			String salesrepIdStr               = getErpDepartID(salesrepNumber,orgId);               //销售办事处id
			Integer salesrepId             = null;                      //销售办事处id
			if (!StringUtils.isBlank(salesrepIdStr)&&!"".equals(salesrepIdStr)) {
				salesrepId           = Integer.valueOf(salesrepIdStr);    //获取销售办事处
			} else {
				logger.error(SYS_CODE + ".toChangeErpOrderHeaderInfo获得办事处id为空，入参：salesrepNumber："+salesrepNumber+";orgId:"+orgId);
			}
			
			// As on the order path, a payment description with no match sends a reminder mail and
			// leaves the term id null.
			Integer paymentTermId  = getErpPayMoneyId(sgSendgoodsDomain.getContractBlance()    //付款方式
					                                 ,sgSendgoodsDomain.getSendgoodsRuleCode() //账期
					                                 ,sgSendgoodsDomain.getCityCode()          //比例
					                                 ,customerPoNumber);                       //合同号，根据未找到对应付款方式，触发邮件

			
			returnOrderHeaderInfo.setOrigSysDocumentRef(origSysDocumentRef);
			returnOrderHeaderInfo.setOrgId(Integer.valueOf(orgId));                //账套ID
			returnOrderHeaderInfo.setOrderTypeId(orderTypeId);                               //订单类型
			
			returnOrderHeaderInfo.setTransactionalCurrCode(transactionalCurrCode); //币种
			returnOrderHeaderInfo.setSalesrepId(salesrepId);                       //销售办事处
			returnOrderHeaderInfo.setPaymentTermId(paymentTermId);                 //付款方式
			returnOrderHeaderInfo.setShippingMethodCode(shippingMethodCode);       //发货方式
			returnOrderHeaderInfo.setFobPointCode(fobPointCode);                   //贸易术语
			returnOrderHeaderInfo.setCustomerPoNumber(customerPoNumber);           //合同号
			// soldTorgId must be numeric text. Otherwise Integer.valueOf throws here and the
			// method returns "error" before anything is written.
			returnOrderHeaderInfo.setSoldTorgId(Integer.valueOf(soldTorgId));                        //ERP客户id
			
			// Returns are inserted already booked ("Y"), while new orders go in with "N".
			returnOrderHeaderInfo.setBookedFlag("Y");
			returnOrderHeaderInfo.setCancelledFlag("N");       
			returnOrderHeaderInfo.setAttribute5(oldCustomerPoNumber);     //代替原单号的存储
			returnOrderHeaderInfo.setAttribute6(attribute6);
			returnOrderHeaderInfo.setAttribute13("2000");                              //退货管理（是否调用AR）
			returnOrderHeaderInfo.setAttribute15("");//申请购买人
			returnOrderHeaderInfo.setOperationCode("CREATE");
			returnOrderHeaderInfo.setOrderCategory("R");                           //订单类别
			returnOrderHeaderInfo.setReturnReasonCode("RETURN");
			// This overwrites the shipping method code set a few lines above with the ship-from
			// org id as text; a null id becomes "null".
			returnOrderHeaderInfo.setShippingMethodCode(shipFromOrgId+"");                                 //发货组织
			
			List<ErpOrderLineInfo> erpOrderLineInfoList                = new ArrayList<ErpOrderLineInfo>();//创建ERP行表参数对象集合
			//转换子表信息
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList    = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList(); //获取子单明细goods集合
			
			// Each goods line becomes one return line with operation CREATE and reason RETURN, and
			// is written as soon as it is built.
			for (SgSendgoodsGoodsDomain sgSendgoodsGoods : sgSendgoodsGoodsDomainList) {
				ErpOrderLineInfo erpOrderLineInfo = new ErpOrderLineInfo();
				erpOrderLineInfo.setOrigSysDocumentRef(origSysDocumentRef);
				String origSysLineRef = "UPP_R" + sgSendgoodsGoods
				        .getSendgoodsGoodsCode();        //订单行ID(限长50)
				if (StringUtils.isBlank(origSysLineRef)) {
	        		errorInfo += "订单行ID为空:" + origSysLineRef;
	        	} else {
	        		erpOrderLineInfo.setOrigSysLineRef(origSysLineRef);                 //订单行ID(限长50)
	        	}
				String goodsNum = sgSendgoodsGoods.getSendgoodsGoodsCamount().toString().trim();              //订单行物料数量
				if (StringUtils.isBlank(goodsNum)) {
	        		errorInfo += "订单行数量为空,";
	        	} else {
	        		// Same truncation as the order path: "3.0" becomes 3 and "2.9" becomes 2.
	        		erpOrderLineInfo.setOrderedQuantity(Double.valueOf(goodsNum).intValue());        //订单行物料数量
	        	}
				if (StringUtils.isBlank(sgSendgoodsGoods.getContractGoodsPrice().toString())) {
	        		errorInfo += "订单行减免后价格为空,";
	        	} else {
	        		erpOrderLineInfo.setUnitSellingPrice(sgSendgoodsGoods.getContractGoodsPrice());           //含税单价
	        	}
				
				String contractBillcode = sgSendgoodsGoods.getMschannelCode();         //生产BOM
				if (StringUtils.isBlank(contractBillcode)) {
	        		errorInfo += "订单行生产BOM为空,";
	        	} else {
	        		erpOrderLineInfo.setInventoryItem(contractBillcode);               //存货
	        		Integer inventoryItemId = getErpInventoryItemId(contractBillcode);
	        		if (StringUtils.isBlank(inventoryItemId)) {
		        		errorInfo += "订单行生产BOM对应ERP的ID为空,";
		        	} else {
		        		erpOrderLineInfo.setInventoryItemId(inventoryItemId+"");                   //存货id
		        	}
	        	}
				erpOrderLineInfo.setOperationCode("CREATE");
				erpOrderLineInfo.setReturnReasonCode("RETURN");	
				// Lines are written before the header, the reverse of the order insert in
				// addErpOrder.
				erpOrderInfoMapper.renterErpOrderLineInfo(erpOrderLineInfo);
				
			}
			erpOrderInfoMapper.renterErpOrderHeaderInfo(returnOrderHeaderInfo);
			return "success";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".returnErpOrder.e","由UPP子订单退货操作出现try catch;;;;;;入参："
					+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain),e);
			return "error";
		}
	}
	
	/**
	 * 获取所有ERP部门
	 * @return ERP部门列表
	 */
	@Override
	public List<ErpDepartInfo> getErpDepartList() {
		// Returns the mapper's list as it comes back.
		List<ErpDepartInfo> erpDepartInfoList = erpOrderInfoMapper.getAllErpDepartList();
		return erpDepartInfoList;
	}
	
	/**
	 * contractId and auditStatus are read before the try, so a missing key throws to the caller
	 * instead of being logged.
	 */
	@Override
	public String callBackCompliancePass(Map<String, Object> map) {
		//---定义通用字段---begin---//
		String contractId = map.get("contractId").toString();              //合同号
		String auditStatus = map.get("auditStatus").toString();            //审批状态
		//---定义通用字段---end---//
		
		try {
			if(StringUtils.isBlank(contractId)){
				return "error";
			}
			logger.error(SYS_CODE + ".callBackCompliancePass开始进入---------------");
			// The callback receives the contract code as contractBillcode together with the audit
			// status, as one JSON string under "map"; its answer is only logged.
			Map map1= new HashMap();
			Map updateMap = new HashMap();
			map1.put("tenantCode", "2020050600004084");
			map1.put("contractBillcode", contractId);
			map1.put("auditStatus", auditStatus);
			updateMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
			String json = (String) getInternalRouter().inInvoke("sg.sendgoods.yuShiSendDataCallback", updateMap);
			logger.error(SYS_CODE + ".callBackCompliancePass调用sg.sendgoods.yuShiSendDataCallback返回结果:"+json);
		} catch (Exception e) {
			logger.error(SYS_CODE +  ".callBackCompliancePass.e","合规电子流审批通过回调出错,合同号："+contractId,e);
		}		
		
		// The method returns "success" even when the remote callback throws.
		return "success";
	}
	
	// 转当前单据的数据到行表,用于ERP自动开料接口调用
	public Map<Object, Object> toChangeErpOrderHeaderInfo(SgSendgoodsDomain sgSendgoodsDomain) throws Exception {
		
		// Validates the sub-order and maps it to an ERP header with its lines. The result map
		// always carries "errorInfo": header problems return first, and only then are line
		// problems gathered. The lookups for payment term, sales office and product ids run inside
		// this call, so the payment-term mail may go out even when validation later fails.
		Boolean isTorder = false;
		//---声明字段---begin---//
		String errorInfo                            = "";                           //错误消息
		ErpOrderHeaderInfo erpOrderHeaderInfo       = new ErpOrderHeaderInfo();
		Map<Object, Object> resultMap               = new HashMap<Object, Object>();
		//---声明字段---begin---//
		
		
		//提取父表相关信息
		String contractMain            = sgSendgoodsDomain.getGoodsSupplierName();     //合同主体
		String bussinessDep            = sgSendgoodsDomain.getMschannelName();			//大区业务部-合同BU
		String sendgoodsCode           = sgSendgoodsDomain.getSendgoodsCode();         //子订单ID
		// For sendgoodsCode "123" this is "UPP_A123". The header and every line carry it, and
		// cancelErpOrder rebuilds it the same way.
		String origSysDocumentRef      = "UPP_A" + sendgoodsCode;
		String orgId                   = OrderKeyUtils.getOrgIdByContractMain(contractMain);        //ERP账套ID
		String customerPoNumber        = sgSendgoodsDomain.getContractNbillcode();     //合同号
		String fartherPoNumber		   = sgSendgoodsDomain.getContractBillcode();	   //父合同号
		
		String shipFromOrgName         = sgSendgoodsDomain.getPricesetCurrency1();     //发货仓库(**项目部)
		// The id is looked up before the rename below, so "杭州" is the key used; the renamed text
		// only reaches attribute16 and the error messages.
		Integer shipFromOrgId          = OrderKeyUtils.getErpShipFromOrgId(shipFromOrgName);       //发货仓库ID
		
		if("杭州".equals(shipFromOrgName)){
			shipFromOrgName = "杭州总部";
		}
		String goodsSupplierCode       = sgSendgoodsDomain.getGoodsSupplierCode();     //合同客户编号
		
		String iShipmentCustomer       = OrderKeyUtils.getBorderInOrOut(goodsSupplierCode);
		
		Integer orderTypeId            = null;                            //订单类型           
		String ucValue                 = "";                              //转换订单类型入参
		// The order type key is built only for 14-character contract numbers: first character,
		// "_", the 12th character, "_", orgId. For "A1234567890T12" with orgId 81 the key is
		// "A_T_81".
		if (customerPoNumber.length() == 14) {
			//根据合同号首位和第12位进行校验和订单类型转换
			ucValue = customerPoNumber.substring(0,1) + "_" + customerPoNumber.substring(11,12) + "_" + orgId;
			logger.error(SYS_CODE + ".toChangeErpOrderHeaderInfo转换订单类型入参:" + ucValue);
			String orderTypeIdStr = getUppCollocate("ERP_ORDER_TYPE", ucValue);
			if(!(StringUtils.isBlank(orderTypeIdStr) || "".equals(orderTypeIdStr))){
				orderTypeId = Integer.valueOf(orderTypeIdStr);
			}
			// Characters two to five are checked for the literal text "null", as in "Anull…".
			if("null".equals(customerPoNumber.substring(1,5))){
				errorInfo += "合同号" + customerPoNumber + "中ERP客户为null。";
			}
			// A 12th character of T or S marks the order whose ship-from org id is cleared further
			// down, after validation.
			if("T".equals(customerPoNumber.substring(11,12)) || "S".equals(customerPoNumber.substring(11,12))){
				isTorder = true;
			}
		} else {
			// A 13-character number, for example, gets this message. Because ucValue stays "" and
			// orderTypeId null, it also gains "ERP订单类型ID为空。()" when the earlier fields in the
			// chain below pass.
			errorInfo   +=   "合同号" + customerPoNumber + "位数不对。" ;
		}
		
		String shippingMethodCode      = OrderKeyUtils.getDispatchingType(sgSendgoodsDomain.getContractPumode());  //发货方式
		String fobPointCode            = OrderKeyUtils.getTradeTerm(sgSendgoodsDomain.getContractPmode());  //贸易术语
		String soldTorgId              = sgSendgoodsDomain.getPackageName();           //ERP客户ID
		//合同总金额=子订单contractMoney+packageFare
		
		BigDecimal allPrice            =  sgSendgoodsDomain.getContractMoney().add(BigDecimal.valueOf(Double.valueOf(sgSendgoodsDomain.getPackageFare())));
		DecimalFormat df1 = new DecimalFormat("0.00");
		String attribute6 = df1.format(allPrice);
		// The package fare alone becomes the header's payment amount.
		Double paymentAmount           = Double.valueOf(sgSendgoodsDomain.getPackageFare());       //货到付款金额
		
		String transactionalCurrCode   = sgSendgoodsDomain.getProvinceCode();          //币种
		if("RMB".equals(transactionalCurrCode)){
			transactionalCurrCode = "CNY";
		}
		
		String ccpPerson               = sgSendgoodsDomain.getMemberMcode();           //档期客户负责人
		String salesrepNumber          = sgSendgoodsDomain.getMemberMname();      //档期销售负责人(国际商务专员)
		// Looks up the office id by salesperson and org; the result is "" when nothing is found.
		String salesrepIdStr               = getErpDepartID(salesrepNumber,orgId);               //销售办事处id
		Integer salesrepId             = null;                      //销售办事处id
		if (!StringUtils.isBlank(salesrepIdStr)&&!"".equals(salesrepIdStr)) {
			salesrepId           = Integer.valueOf(salesrepIdStr);    //获取销售办事处
		} else {
			logger.error(SYS_CODE + ".toChangeErpOrderHeaderInfo获得办事处id为空，入参：salesrepNumber："+salesrepNumber+";orgId:"+orgId);
		}
		
		Integer paymentTermId  = getErpPayMoneyId(sgSendgoodsDomain.getContractBlance()    //付款方式
				                               ,sgSendgoodsDomain.getSendgoodsRuleCode() //账期
				                               ,sgSendgoodsDomain.getCityCode()          //比例
				                               ,customerPoNumber);                       //合同号，根据未找到对应付款方式，触发邮件
		
		//收货人地址 联系人 电话
		String goodsReceiptArrdess     = sgSendgoodsDomain.getGoodsReceiptArrdess(); //收货人地址
		String goodsReceiptMem         = sgSendgoodsDomain.getGoodsReceiptMem();          //收货人姓名
		String goodsReceiptPhone       = sgSendgoodsDomain.getGoodsReceiptPhone();        //收货人电话
		
		//要货时间取roadCode中的时间戳
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");	            //销售订单头实体类要货时间Date类型
		// roadCode is a timestamp; it is formatted to yyyy-MM-dd and parsed back, so the request
		// date carries no time of day. An unparsable result throws ParseException to the caller.
		String requestDateHadleStr                      = DateUtils.timeStamp2Date(sgSendgoodsDomain.getRoadCode(), "yyyy-MM-dd"); //销售订单头实体类要货时间String类型
		Date requestDateHadle = sdf.parse(requestDateHadleStr);
		
		//---对父表相关信息进行校验---begin---//
		if (StringUtils.isBlank(contractMain)) {
    		errorInfo += "合同主体为空。";
    	} else if (StringUtils.isBlank(sendgoodsCode)) {
    		errorInfo += "子订单ID为空。";
    	} else if (StringUtils.isBlank(orgId)) {
    		errorInfo += "ERP账套为空。(合同主体:" + contractMain + "。大区业务部:" + bussinessDep + ")。";
    	} else if (StringUtils.isBlank(customerPoNumber)) {
    		errorInfo += "合同号为空。";
    	} else if (StringUtils.isBlank(shipFromOrgName)) {
    		errorInfo += "发货仓库中文为空。";
    	} else if (StringUtils.isBlank(shipFromOrgId)) {
    		errorInfo += "发货仓库ID为空。(" + shipFromOrgName + ")";
    	} else if (StringUtils.isBlank(orderTypeId)) {
    		errorInfo += "ERP订单类型ID为空。(" + ucValue + ")";
    	} else if (StringUtils.isBlank(shippingMethodCode)) {
    		errorInfo += "发货方式为空。";
    	} else if (StringUtils.isBlank(fobPointCode)) {
    		errorInfo += "贸易术语为空。";
    	} else if (StringUtils.isBlank(soldTorgId)) {
    		errorInfo += "ERP客户ID为空。";
    	} else if (StringUtils.isBlank(attribute6)) {
    		errorInfo += "订单总金额为空。";
    	} else if (StringUtils.isBlank(goodsReceiptArrdess)) {
    		errorInfo += "收货地址为空。";
    	} else if (StringUtils.isBlank(goodsReceiptMem) || StringUtils.isBlank(goodsReceiptPhone)) {
    		errorInfo += "收货人信息为空。";
    	} else if (StringUtils.isBlank(transactionalCurrCode)) {
    		errorInfo += "币种为空。";
    	} else if (StringUtils.isBlank(requestDateHadleStr)) {
    		errorInfo += "要货时间为空。";
    	} else if (StringUtils.isBlank(salesrepNumber) || StringUtils.isBlank(salesrepIdStr)) {
    		errorInfo += "ERP办事ID为空。(" + salesrepNumber + "。账套:" + orgId + ")";
    	} else if (StringUtils.isBlank(paymentTermId)) {
    		errorInfo += "付款方式ID为空。(方式:" + sgSendgoodsDomain.getContractBlance() + "账期:" + sgSendgoodsDomain.getSendgoodsRuleCode()
    		                                                                             + "比例:" + sgSendgoodsDomain.getCityCode() + ")";
    	}
		//---对父表相关信息进行校验---end---//
		if (!StringUtils.isBlank(errorInfo)) {
			resultMap.put("errorInfo", "订单头表校验异常:" + errorInfo);
			return resultMap;
		}
		
		//判断是否为T单或S单，若是，则将组织id赋为空也就是香港组织
		if(isTorder){
			shipFromOrgId = null;
		}
		
		//获取发货类型
		String shipSetName = getUppCollocate("SHIP_METHOD", shippingMethodCode);
		
		
		//转换子表信息
		List<ErpOrderLineInfo> erpOrderLineInfoList                = new ArrayList<ErpOrderLineInfo>();
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList    = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList(); //获取子单明细goods集合
		logger.error(SYS_CODE + ".toChangeErpOrderHeaderInfo开始行表的数据转换！！！！");
		// Each goods line gives one ERP line, in the same order; an empty goods list yields a
		// header with no lines.
		for (SgSendgoodsGoodsDomain sgSendgoodsGoods : sgSendgoodsGoodsDomainList) {
			ErpOrderLineInfo erpOrderLineInfo = new ErpOrderLineInfo();
			//---提取子表信息，对其进行必要性校验---begin---//
        	String origSysLineRef = "UPP_A" + sgSendgoodsGoods
		        .getSendgoodsGoodsCode();        //订单行ID(限长50)
        	if (StringUtils.isBlank(origSysLineRef)) {
        		errorInfo += "订单行ID为空:" + origSysLineRef;
        	} else {
        		erpOrderLineInfo.setOrigSysLineRef(origSysLineRef);                 //订单行ID(限长50)
        		erpOrderLineInfo.setAttribute3(origSysLineRef);                    //上品类型
        	}
        	String goodsNum = sgSendgoodsGoods.getSendgoodsGoodsCamount().toString().trim();              //订单行物料数量
        	if (StringUtils.isBlank(goodsNum)) {
        		errorInfo += "订单行数量为空,";
        	} else {
        		// The quantity is parsed as a double and truncated toward zero, so "2.9" becomes
        		// 2.
        		erpOrderLineInfo.setOrderedQuantity(Double.valueOf(goodsNum).intValue());        //订单行物料数量
        	}
			if (StringUtils.isBlank(sgSendgoodsGoods.getContractGoodsPrice().toString())) {
        		errorInfo += "订单行减免后价格为空,";
        	} else {
        		erpOrderLineInfo.setUnitSellingPrice(sgSendgoodsGoods.getContractGoodsPrice());           //含税单价
        	}
        	
        	String contractBillcode = sgSendgoodsGoods.getMschannelCode();         //生产BOM
        	if (StringUtils.isBlank(contractBillcode)) {
        		errorInfo += "订单行生产BOM为空,";
        	} else {
        		erpOrderLineInfo.setInventoryItem(contractBillcode);               //存货
        		Integer inventoryItemId = getErpInventoryItemId(contractBillcode);
        		if (StringUtils.isBlank(inventoryItemId)) {
	        		errorInfo += "订单行生产BOM对应ERP的ID为空,";
	        	} else {
	        		erpOrderLineInfo.setInventoryItemId(inventoryItemId+"");                   //存货id
	        	}
        	}
        	
        	//开料日期=要货日期-2天 ;例如要货日期为4月30日，开料日期为4月28
        	erpOrderLineInfo.setRequestDate(requestDateHadle);			//要货时间(插入ERP时为C8开料时间,电子计划单时为实际发货时间)
        	//开料时间抽取
        	Calendar calendar = Calendar.getInstance(); 
        	calendar.setTime(requestDateHadle);
        	// The schedule ship date is two calendar days before the request date; a request date
        	// of 2024-04-30 gives 04-28. Calendar rolls across month and year boundaries, so 03-01
        	// gives the last days of February.
        	calendar.add(Calendar.DATE, -2); 
        	erpOrderLineInfo.setScheduleShipDate(calendar.getTime());    //开料日期

        	erpOrderLineInfo.setAttribute15(sgSendgoodsGoods.getMemberContactQq()); //申请购买人
        	erpOrderLineInfo.setShipSetName(shipSetName); //发货类型
        	erpOrderLineInfo.setOperationCode("CREATE");
        	// The parent contract code, not the sub-order's, goes into the packing instructions.
        	erpOrderLineInfo.setPackingInstructions("UPP海外项目_" + fartherPoNumber);
        	erpOrderLineInfo.setInterfaceStatus("1");
			erpOrderLineInfo.setOrderSourceId(1083);
			erpOrderLineInfo.setOrigSysDocumentRef(origSysDocumentRef);
			// Null for T or S orders after the step above; otherwise the warehouse id.
			erpOrderLineInfo.setShipFromOrgId(shipFromOrgId);                      //组织id(C8发货仓库)
			erpOrderLineInfo.setAttribute17(goodsReceiptArrdess);
			erpOrderLineInfo.setAttribute18(goodsReceiptMem + "," + goodsReceiptPhone);               //收货人地址+联系人+电话
			erpOrderLineInfo.setOrigSysShipmentRef("");
			erpOrderLineInfo.setAttribute4(ccpPerson);  
			
			// A line keeps an old PO number only when goodsSpec4 is exactly "是"; addErpOrder then
			// passes the last such number it sees to PODS.
			String isKeepPoNumber = sgSendgoodsGoods.getGoodsSpec4();
			// Only the exact value "是" counts; any other non-blank value leaves oldPoNumber null.
			if(!StringUtils.isBlank(isKeepPoNumber) && "是".equals(isKeepPoNumber)){
				erpOrderLineInfo.setOldPoNumber(sgSendgoodsGoods.getGoodsSpec5());
			}
        	erpOrderLineInfoList.add(erpOrderLineInfo);
		}
		
		// Line errors from every line are collected together, and the method returns before the
		// header is filled in. Any non-empty errorInfo means the result holds no order.
		if (!StringUtils.isBlank(errorInfo)) {
			resultMap.put("errorInfo", "订单行表校验异常:" + errorInfo);
			return resultMap;
		}
		//---对子表信息进行校验---end---//
		
		erpOrderHeaderInfo.setOrigSysDocumentRef(origSysDocumentRef);
		// orgId was checked non-blank but must also be numeric, or Integer.valueOf throws to the
		// caller.
		erpOrderHeaderInfo.setOrgId(Integer.valueOf(orgId));
        erpOrderHeaderInfo.setCustomerPoNumber(customerPoNumber);                          //销售订单号
        
        erpOrderHeaderInfo.setAttribute16(shipFromOrgName);
        erpOrderHeaderInfo.setShipFromOrgId(shipFromOrgId);                                  //组织id(C8发货仓库)
        erpOrderHeaderInfo.setOrderTypeId(orderTypeId);                                      //订单类型
        erpOrderHeaderInfo.setShippingMethodCode(shippingMethodCode);                        //发货方式
        erpOrderHeaderInfo.setFobPointCode(fobPointCode);                                    //贸易术语
        // soldTorgId has the same rule: non-numeric text throws here.
        erpOrderHeaderInfo.setSoldTorgId(Integer.valueOf(soldTorgId));                                  //ERP客户id
        erpOrderHeaderInfo.setAttribute6(attribute6);
        erpOrderHeaderInfo.setPaymentAmount(paymentAmount);
        
        erpOrderHeaderInfo.setTransactionalCurrCode(transactionalCurrCode);        //币种
        erpOrderHeaderInfo.setSalesrepId(salesrepId);                              //销售办事处
        erpOrderHeaderInfo.setPaymentTermId(paymentTermId);                        //付款方式
        // The lines travel inside the header. addErpOrder takes them back out after its JSON round
        // trip and inserts them separately.
        erpOrderHeaderInfo.setErpOrderLineInfoList(erpOrderLineInfoList);
        // New orders enter unbooked ("N"), whereas returns are inserted with "Y".
        erpOrderHeaderInfo.setBookedFlag("N");
        erpOrderHeaderInfo.setCancelledFlag("N");
        erpOrderHeaderInfo.setAttribute13("2000");                              //退货管理（是否调用AR）
        erpOrderHeaderInfo.setAttribute17("");//申请购买人
        erpOrderHeaderInfo.setOperationCode("CREATE");
        erpOrderHeaderInfo.setOrderCategory("R"); 
        erpOrderHeaderInfo.setAttribute11("");//Phone
        // The header takes the Integer 1 where each line carries the text "1".
        erpOrderHeaderInfo.setInterfaceStatus(1);
        erpOrderHeaderInfo.setOrderSourceId(1083);
        
		// errorInfo is "" at this point, which addErpOrder reads as success.
		resultMap.put("errorInfo", errorInfo);
		resultMap.put("erpOrderHeaderInfo", erpOrderHeaderInfo);
		return resultMap;
	}
	
	/**
	 *  获取ERP  订单类型 供应商类型组成的key
	 * @param ucType
	 * @param ucValue
	 * @return
	 */
	@Override
	public String getUppCollocate(String ucType,String ucValue){
		// Asks the portal config service for the value stored under a type and a key, for example
		// type "SHIP_METHOD" with a shipping method code. It returns the response text unchanged,
		// and callers parse it themselves, as the order-type path does with Integer.valueOf.
		logger.error(SYS_CODE + "getUppCollocate"+"调用入参ucType："+ucType+";ucValue"+ucValue+";");
		// Blank type or value returns null without a remote call, and so does a failed call.
		// Callers treat null and blank the same way.
		if(StringUtils.isBlank(ucType)||StringUtils.isBlank(ucValue)){
			return null;
		}
		//调用公共配置方法获取
		Map<String, Object> ucInfoMap = new HashMap<String, Object>();
		Map<String, Object> ucInfoMapStr = new HashMap<String, Object>();
		ucInfoMapStr.put("ucType",ucType);
		ucInfoMapStr.put("ucValue",ucValue);
		String resultJson = "";
		try {
			// The plain map goes to the router as it is, not wrapped as a JSON string under "map"
			// like the other calls here.
			resultJson = (String) getInternalRouter().inInvoke("unvportal.uppCollocate.getUppCollocate", ucInfoMapStr);
			logger.error(SYS_CODE + ".getUppCollocate调用unvportal.uppCollocate.getUppCollocate的返回结果"+resultJson);
			return resultJson;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUppCollocate.e","获取portal中UPP配置表订单类型异常ucInfoMap:" + ucInfoMap,e);
			return null;
		}
	}
	
	/**
	 *  根据物料bom 获取ERP 物料id
	 * @param bom
	 * @return
	 */
	@Override
	public Integer getErpInventoryItemId(String bom){
		//判断传过来的物料编码是否为空
		if(StringUtils.isBlank(bom)){
			return null;
		}
		
		Integer inventoryItemId                   = null;
		ErpProductInfo erpProductInfo             = new ErpProductInfo();
		// No product for the BOM gives a null id, which the callers report as a line error.
		erpProductInfo                            = erpProductInfoMapper.getErpProductByCodeNoModel(bom);
		if(erpProductInfo != null){
			inventoryItemId                           = erpProductInfo.getProductId();
		}
		return inventoryItemId;
	}
	
	/**
	 *  根据销售人员获取ERP 办事处id
	 * @param salesrepNumber
	 * @param orgId
	 * @return
	 */
	@Override
	public String getErpDepartID(String salesrepNumber,String orgId){
		String salesrepId = "";
		//查询ERP办事处
		Map map = new HashMap();
		// The department query takes a map with the keys salesrepNumber and orgId.
		map.put("salesrepNumber", salesrepNumber);
		map.put("orgId", orgId);
		ErpDepartInfo erpDepartInfo             = erpOrderInfoMapper.getErpDepartIdByName(map);
		// Returns "" rather than null when no office or salesrepId is found; callers check for
		// blank.
		if(erpDepartInfo != null && !StringUtils.isBlank(erpDepartInfo.getSalesrepId())){
			salesrepId  = erpDepartInfo.getSalesrepId();
			return salesrepId;
		}else{
			return "";
		}
		
	}
	
	/**
	 *  根据UPP的备注 获取ERP 付款方式id
	 * @param payString
	 * @param payPercent
	 * @param payDays
	 * @param customerPoNumber
	 * @return
	 */
	@Override
	public Integer getErpPayMoneyId(String payString,String payPercent,String payDays, String customerPoNumber){
		// A blank payString returns null at once, with no lookup and no mail.
		if (StringUtils.isBlank(payString)) {
			return null;
		}
		Integer paymentTermId                 = null;
		String payDesc                  = "";
		// payString picks the description pattern. "0" gives the fixed "100% Net", while "1" and
		// "2" build a code from payPercent and payDays. Any other value leaves payDesc "", which
		// skips the lookup and returns null without a mail.
		if("0".equals(payString)){
			payDesc = "100% Net";
		} else if ("1".equals(payString)) {
			// A blank payPercent also leaves payDesc as "".
			if(!StringUtils.isBlank(payPercent) ){
				// Integer.valueOf throws NumberFormatException for a non-numeric percent, and that
				// propagates to the caller.
				Integer payPercentInt       = Integer.valueOf(payPercent);
				Integer payPercentIntNext   = 100 - payPercentInt;
				if (payPercentInt == 0) {
					payDesc             = "A100" + payDays; 
				} else {
					// For payPercent "30" and payDays "60", payPercentIntNext is 70 and payDesc is
					// "B30A6070". With "0" and "60" the branch above gives "A10060". A percent
					// over 100 gives a negative remainder, such as "B120A60-20".
					payDesc             = "B" + payPercentInt + "A" + payDays + payPercentIntNext;
				} 
				
			}
		} else if ("2".equals(payString)) {
			if(!StringUtils.isBlank(payPercent) ){
				Integer payPercentInt       = Integer.valueOf(payPercent);
				Integer payPercentIntNext   = 100 - payPercentInt;
				// With payDays "60": percent 0 gives "LC60100", percent 100 gives "A100LC", and
				// percent 30 gives "B30ALC6070".
				if (payPercentInt == 0) {
					payDesc             = "LC" + payDays + "100"; 
				} else if (payPercentInt == 100) {
				    payDesc             = "A100LC";
				} else {
					payDesc         = "B" + payPercentInt + "ALC" + payDays + payPercentIntNext;
				}
				
			}
		}
		
		//通过备注字显进行ID获取
		if (!"".equals(payDesc)) {
			// The description must match an ERP term exactly; the mapper returns null when none
			// does.
			paymentTermId                = erpOrderInfoMapper.getErpPayMoneyIdByDesc(payDesc);
			// When no term matches the description, a mail goes to the recipients configured under
			// ERP_ORDER_PAY_TYPE_NULL_EMAIL and null is returned. A failure to send is only
			// logged.
			if (StringUtils.isBlank(paymentTermId)) {
				//未找到对应付款方式，发送邮件提醒
				PortalEmailInfo portalEmailInfo = new PortalEmailInfo();
				// Both the title and the body name the contract number and the description that
				// found no match.
				portalEmailInfo.setEmailTitle("！[UPP系统]订单号：" + customerPoNumber + ",在erp无法找到(" + payDesc + ")对应付款方式,请及时处理。");
				String content = "";
				content = content.concat("<html><body>");   
				content = content.concat("<span style='font-size:15px;font-weight:bold; font-family: '宋体';'> ！"
						+ "[UPP系统]订单号：" + customerPoNumber + ",在erp无法找到(" + payDesc + ")对应付款方式,请及时处理。</span></br>");  
				content = content.concat("</body></html>");   
				portalEmailInfo.setEmailBody(content);  
				//收件人配置键
				portalEmailInfo.setEmailTo("ERP_ORDER_PAY_TYPE_NULL_EMAIL");
				try {
					Map selectMap           = new HashMap();
					selectMap.put("portalEmailInfo", JsonUtil.buildNormalBinder().toJson(portalEmailInfo));
					// The mail result is not checked, and the method still returns null.
					String emailResult      = (String)getInternalRouter().inInvoke("unvportal.portalEmail.portalUtilEmailTo",selectMap);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".orderPayTypeNullEmail.e","无法找到erp对应付款方式邮催："+payDesc+";"+customerPoNumber,e);
				}
			}
		}
		
		return paymentTermId;
	}

}
