/*
 * Converts a borrow-order request map into ERP header and line records and reports the outcome as
 * a "status;message" string. Each goods line first gets an X BOM code from getPdmXbomAndUpdate,
 * which may ask the PDM service for one and then writes the code back to CRMS. Only when every
 * line has a code are the header and lines inserted through the mapper; the BPM and TR5 calls then
 * go through the internal router. A scheduled method reads open CRMS borrow orders, looks up each
 * line's shipped quantity in ERP and writes positive counts back to CRMS. Mappers and the order
 * service come in through setters, while the TR5 mapper can also be fetched lazily from the Spring
 * context.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpBorrowOrderInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpOverseasStorageMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpProductUnTrFiveInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.CrmsSOrder;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.CrmsSOrderGoods;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.model.BpmCheckInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderLineInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTrFiveInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpBorrowOrderInfoService;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpOrderService;
import com.talvibex.laser.service.ext.channel.unv.erp.utils.OrderKeyUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpBorrowOrderInfoServiceImpl extends BaseServiceImpl implements ErpBorrowOrderInfoService {
	/**
	 * Prefix used in the log messages of this class so that entries can be traced to it.
	 */
	private static final String SYS_CODE = "service.ext.channel.unv.erp.ErpBorrowOrderInfoServiceImpl";
	/**
	 * Tenant value set on every CRMS goods update built here, in both the BOM write-back and the
	 * shipped-quantity write-back.
	 */
	private static final String TENANT_CODE = "2020050600004084";
	
	private ErpBorrowOrderInfoMapper erpBorrowOrderInfoMapper;
	private ErpOrderService erpOrderService;
	private ErpOverseasStorageMapper erpOverseasStorageMapper;
	private ErpProductUnTrFiveInfoMapper erpProductUnTrFiveInfoMapper;
 	
	public void setErpOrderService(ErpOrderService erpOrderService) {
		this.erpOrderService = erpOrderService;
	}
	public void setErpBorrowOrderInfoMapper(ErpBorrowOrderInfoMapper erpBorrowOrderInfoMapper) {
		this.erpBorrowOrderInfoMapper = erpBorrowOrderInfoMapper;
	}
	public void setErpOverseasStorageMapper(ErpOverseasStorageMapper erpOverseasStorageMapper) {
		this.erpOverseasStorageMapper = erpOverseasStorageMapper;
	}
	/**
	 * If no setter has filled the field, the first call fetches the bean named
	 * "erpProductUnTrFiveInfoMapper" from the Spring context and caches it. Callers in this class
	 * go through this getter, not the field, so the lookup always happens when needed.
	 */
	public ErpProductUnTrFiveInfoMapper getErpProductUnTrFiveInfoMapper() {
		if (this.erpProductUnTrFiveInfoMapper == null){
			erpProductUnTrFiveInfoMapper = (ErpProductUnTrFiveInfoMapper) SpringApplicationContextUtil.getBean("erpProductUnTrFiveInfoMapper");
		}
		return erpProductUnTrFiveInfoMapper;
	}
 
	/**
	 * Fills the same field the getter reads, so an injected mapper skips the context lookup.
	 */
	public void setErpProductUnTr5InfoMapper(ErpProductUnTrFiveInfoMapper erpProductUnTr5InfoMapper) {
		this.erpProductUnTrFiveInfoMapper = erpProductUnTr5InfoMapper;
	}
    //-------------------------------------------------------------   方法   -------------------------------------------------------------
	
	@Override
	public String addErpBorrowOrderInfo(Map<String, Object> map) {

 		//返回封装Bpm参数
  		BpmCheckInfo bpmCheckInfo = new BpmCheckInfo();
  		// Gathers the X BOM code of every line that got one; it is sent to the BPM check only
  		// after the inserts succeed.
  		List<String> bpmItems = new ArrayList<String>();
 		
		//初始化局部变量
		Date currentTime = new Date();
	    // The date-only format is used for the balance and creation dates, and the date-time
	    // format for the update time, the S-inventory date and the batch ID.
	    SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
	    SimpleDateFormat formatterDateMs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    String currentTimeStr  = formatterDateMs.format(currentTime) ;
	    // The result is returned as statusFlag + ";" + errorInfo. Errors are added to errorInfo
	    // while processing goes on, so one call can report several problems.
	    String statusFlag = "success";
		String errorInfo = "";
		
		ErpBorrowOrderHeaderInfo erpBorrowOrderHeaderInfo =new  ErpBorrowOrderHeaderInfo();
		List<ErpBorrowOrderLineInfo> erpLineInfoList = new ArrayList<ErpBorrowOrderLineInfo>();
		
		// tr5Flag turns true once any line's code is found in the TR5 table. tr5items and
		// tr5quantities are comma lists built in step and cut of their last comma before sending,
		// e.g. codes X1 and X2 give "X1,X2".
		Boolean tr5Flag = false;
		// Cleared by any line whose X BOM generation fails. Then nothing is inserted into ERP and
		// neither BPM nor TR5 is called.
		Boolean insertErpFalg = true;
		String tr5items = "";
		String tr5quantities = "";
 		// The whole input map is logged as JSON at error level on each call.
 		logger.error("111111111111111:"+SYS_CODE+".addErpOrder.addErpBorrowOrderInfo:入参-------"+JsonUtil.buildNormalBinder().toJson(map));
 		try {
			//订单头表
			Integer headerInt = 0;
			
			//转换借货单与借货单行表
 			if(!StringUtils.isBlank(map.get("crmsSOrder")+"")){
				logger.error("222222222:"+SYS_CODE+".addErpOrder.addErpBorrowOrderInfo包含关键字crmsSOrder");
 				
				// The map value is serialized to JSON and read back as a CrmsSOrder, which turns
				// loosely typed map content into the domain object.
				CrmsSOrder crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNonDefaultBinder().toJson(map.get("crmsSOrder")), CrmsSOrder.class);
				//获取header_id
				String headerId = "UPP_B_" + crmsSOrder.getSorderCode();
				// The serial ID takes the bare order code, while headerId above carries the
				// "UPP_B_" prefix and is only used to build the PDM product ID of each line.
				erpBorrowOrderHeaderInfo.setCniSerialID(crmsSOrder.getSorderCode());
				//根据供货主体名称转成org_id
				String goodsSupplierName = crmsSOrder.getGoodsSupplierName();
				// An empty orgId marks a supplier with no known contract entity. It is recorded as
				// an error, but the header is still built, and the empty orgId is passed on to the
				// office lookup below. A non-numeric orgId makes Integer.valueOf throw, which ends
				// in the outer catch.
				String orgId = OrderKeyUtils.getOrgIdByContractMain(goodsSupplierName);
				if(!"".equals(orgId)){
					erpBorrowOrderHeaderInfo.setOrg_id(Integer.valueOf(orgId));
				}else{
					statusFlag = "error";
					errorInfo = errorInfo + goodsSupplierName + "没有找到对应的合同主体。" ;
				}
				
				//关联合同
		    	String cnvcContractID = crmsSOrder.getCorderCode();
				erpBorrowOrderHeaderInfo.setCnvcContractID(cnvcContractID);
				//客户名称
				erpBorrowOrderHeaderInfo.setCnvcCustomerName(crmsSOrder.getMemberBname());
				//名称
				erpBorrowOrderHeaderInfo.setCnvcItemName(crmsSOrder.getMemberBname());
				//设备总金额
				erpBorrowOrderHeaderInfo.setCndEquipmentAmount(crmsSOrder.getContractAmoney());
				//合同金额
				erpBorrowOrderHeaderInfo.setCndTotalAmount(crmsSOrder.getContractMoney()); 
				//销售员编号
				String departCode = crmsSOrder.getDepartCode();
				// Codes of six or more characters lose their first character, e.g. "A12345"
				// becomes "12345"; shorter codes are kept as they are.
				if(departCode.length()>=6)
					departCode = departCode.substring(1);
				erpBorrowOrderHeaderInfo.setCncSalesID(departCode);
				//销售员名称
				erpBorrowOrderHeaderInfo.setCncSalesName(crmsSOrder.getEmployeeName());
				//结转类型
				Integer contractInvstate = crmsSOrder.getContractInvstate();
				String balanceType = "";
				// Invoice state 0 means transfer to sale; any other value means transfer to
				// return. A null state fails on unboxing and reaches the outer catch.
				if(contractInvstate==0){
					balanceType = "转销售";
				}else{
					balanceType = "转退货";
				}
				erpBorrowOrderHeaderInfo.setCncBalanceType(balanceType);
				//商品类型
				erpBorrowOrderHeaderInfo.setCnvcBorrowReason(crmsSOrder.getFchannelCode());
				//采购人
				erpBorrowOrderHeaderInfo.setCnvcUserID(crmsSOrder.getUserCode());
				//结转日期
				String cndBalanceDate = formatterDate.format(crmsSOrder.getContractValidate());
				erpBorrowOrderHeaderInfo.setCndBalanceDate(cndBalanceDate);
				//S降库存日期
				String cndtSCInDate = formatterDateMs.format(crmsSOrder.getGmtModified());
				erpBorrowOrderHeaderInfo.setCndtSCInDate(cndtSCInDate);
				//创建日期
				String cndtCreatiomDate = formatterDate.format(crmsSOrder.getContractPaydate());
				erpBorrowOrderHeaderInfo.setCndtCreatiomDate(cndtCreatiomDate);
				//更新日期
				erpBorrowOrderHeaderInfo.setCndtUpdateDate(currentTimeStr);
				//部门名称
				erpBorrowOrderHeaderInfo.setSource_of_goods(crmsSOrder.getFaccountName());
				//办事处
				String salesrepNumber = crmsSOrder.getMemberMname();
				// A blank office ID is only logged, not counted as an error; the header's area
				// then stays null.
				String salesrepIdStr = erpOrderService.getErpDepartID(salesrepNumber,orgId);
				String salesrepId = null;
				if(!StringUtils.isBlank(salesrepIdStr)&&!"".equals(salesrepIdStr)){
					salesrepId = salesrepIdStr;
				}else{
					logger.error(SYS_CODE+".addErpBorrowOrderInfo获得办事处id为空，入参：salesrepNumber："+salesrepNumber +";orgId:"+orgId);
				}
				//网点
				erpBorrowOrderHeaderInfo.setCnvcArea(salesrepId);
				//大区
				erpBorrowOrderHeaderInfo.setCnvcSalesSofficeID(crmsSOrder.getMschannelName());
				//币种编码
	    		String transactionalCurrCode = crmsSOrder.getDdTypeCurrency();
	    		// The source currency code "RMB" is mapped to the ISO code "CNY"; all other codes
	    		// pass through unchanged.
	    		if("RMB".equals(transactionalCurrCode)){
	    			transactionalCurrCode = "CNY";
	    		}
				erpBorrowOrderHeaderInfo.setCurrency_code(transactionalCurrCode);	
				//行业
				erpBorrowOrderHeaderInfo.setCnvcIndustry("海外");		
				//接口版本ID
				erpBorrowOrderHeaderInfo.setCniVersionID("0");		
				//是否接口错误标记
				erpBorrowOrderHeaderInfo.setCnvcError("1");	
				//ESB上传的批号
				erpBorrowOrderHeaderInfo.setCnvcBatchID("UPP_"+ cndtSCInDate);
				//合同类型
				erpBorrowOrderHeaderInfo.setCnvcContractType("借货单");
				//========================================== 转换行表======================================================             				                   
				if(!StringUtils.isBlank(map.get("crmsSOrderGoodsList")+"")){ 
					logger.error("3333333:"+SYS_CODE+".addErpOrder.addErpBorrowOrderInfo包含关键字crmsSOrderGoodsList");
					
	    			// An empty list makes get(0) below throw, and the outer catch then returns the
	    			// generic error.
	    			List<CrmsSOrderGoods> crmsSOrderGoodsList = (List<CrmsSOrderGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrderGoodsList")),CrmsSOrderGoods.class);
	    			//获得行表的第一行
	    			CrmsSOrderGoods crmsSOrderGoodsTmp = crmsSOrderGoodsList.get(0);
	    			//WMS_ERP仓库记录id对照
	    			//=====================================获取发运目标====================================
	    			String warehouseName = crmsSOrderGoodsTmp.getWarehouseName();
	    	    	// The ship-from organization comes only from the first line's warehouse and
	    	    	// applies to the whole header.
	    	    	Integer shipFromOrgId = OrderKeyUtils.getErpShipFromOrgId(warehouseName);
	    			erpBorrowOrderHeaderInfo.setShipFromOrgId(shipFromOrgId);
 	    							
	    			for(int i=0;i<crmsSOrderGoodsList.size();i++){ 	    				
		    			ErpBorrowOrderLineInfo erpBorrowOrderLineInfo = new  ErpBorrowOrderLineInfo();
		    			CrmsSOrderGoods crmsSOrderGoods = crmsSOrderGoodsList.get(i);
		    			//合同货物表的合同货物id
		    			erpBorrowOrderLineInfo.setCniSerialID(crmsSOrderGoods.getSorderGoodsId());
		    			//关联合同
		    			erpBorrowOrderLineInfo.setCnvcContractID(cnvcContractID);
		    			//货物名称
		    			erpBorrowOrderLineInfo.setCnvcProductDef(crmsSOrderGoods.getGoodsName());
		    			//货物描述
		    			erpBorrowOrderLineInfo.setCnvcProductDesc(crmsSOrderGoods.getGoodsRemark());
		    			//货物数量
		    			erpBorrowOrderLineInfo.setCndAmount(crmsSOrderGoods.getGoodsNum());
		    			//货物列表价格
		    			erpBorrowOrderLineInfo.setCndProductListPrice(crmsSOrderGoods.getPricesetNprice());
		    			//货物折扣
		    			erpBorrowOrderLineInfo.setCnnProductDiscount("1");
		    			//货物实际价格
		    			erpBorrowOrderLineInfo.setCndFactProductPrice(crmsSOrderGoods.getPricesetNprice());
		    			//接口版本ID，默认值 
		    			erpBorrowOrderLineInfo.setCniVersionID("0");
 		    			
		    			//采购负责人
		        		erpBorrowOrderLineInfo.setCnvcUserID(crmsSOrder.getUserCode());
		    			//采购负责人邮件地址
		        		erpBorrowOrderLineInfo.setCNVCCPPLANNER(crmsSOrder.getMemberMcode());
		    			//收货地址
		        		erpBorrowOrderLineInfo.setAttribute17(crmsSOrder.getAreaName()+"~~~"+crmsSOrder.getGoodsReceiptArrdess());
		    			//收货人姓名,合同负责人电话
		        		erpBorrowOrderLineInfo.setAttribute18(crmsSOrder.getGoodsReceiptMem()+","+crmsSOrder.getGoodsReceiptPhone());
		    			//物流EAM路由路径
		        		String shippingMethodCode = OrderKeyUtils.getDispatchingType(crmsSOrder.getContractPumode());
		        		// The ship set name comes from the "SHIP_METHOD" configuration for the
		        		// order's dispatch type. For orders whose account name is 从研发发货 (ship from
		        		// R&D) its leading character is replaced with "N", e.g. "A01" becomes
		        		// "N01".
		        		String shipSetName = erpOrderService.getUppCollocate("SHIP_METHOD",shippingMethodCode);
		        		if("从研发发货".equals(crmsSOrder.getFaccountName())){
		        			shipSetName = shipSetName.replaceFirst(shipSetName.substring(0, 1), "N");
		        		}
		        		erpBorrowOrderLineInfo.setCNSHIPSET(shipSetName);
		        					        		
		    			//======================调用连接器生成BOM编码===============================
		    			String skuNo = crmsSOrderGoods.getSkuNo();
		    			Map<String,Object> resultMap = getPdmXbomAndUpdate(crmsSOrderGoods,headerId);
		                // A line counts as converted only when both the PDM result and the CRMS
		                // write-back report "success".
		                if(!StringUtils.isBlank(resultMap.get("flag").toString())&&!StringUtils.isBlank(resultMap.get("crmsFlag").toString())&&"success".equals(resultMap.get("flag").toString())&&"success".equals(resultMap.get("crmsFlag").toString())){
		        			//BOM
		            		String xBom = resultMap.get("xBom").toString();
		            		erpBorrowOrderLineInfo.setCnvcBOMID(xBom);		            		
		            		//获得生成BOM的提示              		
		            		String attribute15 = resultMap.get("bomRemark").toString();
	        				erpBorrowOrderLineInfo.setAttribute15(attribute15);	
	        				
	        				//BPM受控编码
	        				bpmItems.add(xBom);
	        				                             					
            				//查询Tr5控制编码，先按X编码，再按SKU编码
	        				List<ErpProductUnTrFiveInfo> erpProductUnTr5InfoLst = new ArrayList<ErpProductUnTrFiveInfo>();
	        				// The TR5 table is searched first by X code and then by SKU. In both
	        				// cases the X code, not the SKU, is added to the TR5 item list
	        				// together with the line quantity.
	        				erpProductUnTr5InfoLst = getErpProductUnTrFiveInfoMapper().getErpProductUnTrFiveInfo(xBom);
	        				if(erpProductUnTr5InfoLst != null && erpProductUnTr5InfoLst.size() > 0){
	        					tr5Flag = true;
	        					tr5items += xBom + ",";       
								tr5quantities += erpBorrowOrderLineInfo.getCndAmount() + ",";
	        				}else{
	        					erpProductUnTr5InfoLst = getErpProductUnTrFiveInfoMapper().getErpProductUnTrFiveInfo(skuNo);
	        					if(erpProductUnTr5InfoLst != null && erpProductUnTr5InfoLst.size() > 0){
	        						tr5Flag = true;
	        						tr5items += xBom + ",";       
									tr5quantities += erpBorrowOrderLineInfo.getCndAmount() + ",";
	        					}
	        				}
		        			
		        		}else{
		        			// The failing line is still added to the list below, but the cleared
		        			// flag stops all inserts for this order.
		        			insertErpFalg = false;
            				statusFlag = "error";
            				errorInfo = errorInfo  + "借货单行表id:" + crmsSOrderGoods.getSorderGoodsId()+ skuNo + "生成X编码失败。" ;
            			} 	    				
	                        
		    			// Each line is kept whether or not its BOM step succeeded, so the list
		    			// matches the input order of the goods.
		    			erpLineInfoList.add(erpBorrowOrderLineInfo);
            			
	    			}
	    			// The header is inserted before its lines. Both insert methods return 0
	    			// instead of throwing on failure, so a failed insert does not stop the loop or
	    			// change the returned status.
	    			if(insertErpFalg){
	    				//插入头表
	            		headerInt = addErpBorrowOrderHeaderInfo(erpBorrowOrderHeaderInfo);
		    			//插入行表
		    			for(ErpBorrowOrderLineInfo eline : erpLineInfoList){
		    				addErpBorrowOrderLineInfo(eline);
		    			}
		    			
		    			//BPM受控编码检测
		    			logger.error(cnvcContractID+"开始检测BPM受控编码！");
		    			// The BPM check runs only after the inserts, and any failure is only
		    			// logged, so it never changes the returned status.
		    			bpmCheckInfo.setCustomerPoNumber(cnvcContractID);
		    			bpmCheckInfo.setItems(bpmItems);
		    			Map checkMap = new HashMap();
		    			checkMap.put("bpmCheckInfo", JsonUtil.buildNormalBinder().toJson(bpmCheckInfo));
		    			try 
		    			{
		    				getInternalRouter().inInvoke("unvportal.portalcheckBpm.checkOrderBpmLimit", checkMap);
		    			} catch (Exception e)
		    			{
		    				logger.error("借货出错"+SYS_CODE + "BPM受控编码检测.unvportal.portalcheckBpm.checkOrderBpmLimit:trycatch-------",e);
		    			}
		    			logger.error(cnvcContractID+"开始未过TR5检查！"+tr5Flag);
		    			
		    			//TR5检测
          				if(tr5Flag)
          				{
          					//封装items,quantities
          					tr5items = tr5items.substring(0, tr5items.length() - 1);           				         				
          					tr5quantities = tr5quantities.substring(0, tr5quantities.length() - 1);
          					Map map5 = new HashMap();
          					map5.put("projectId",erpBorrowOrderHeaderInfo.getCnvcContractID());
          					// Project name format: "UPP借货单_" + customer name + "_" + contract ID.
          					map5.put("projectName","UPP借货单_" + erpBorrowOrderHeaderInfo.getCnvcCustomerName() + "_" + erpBorrowOrderHeaderInfo.getCnvcContractID());
          					map5.put("dept","");
          					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
          					// The request date is the contract pay date, which is also the
          					// creation date set on the header.
          					String requestDateStr = formatter.format(crmsSOrder.getContractPaydate());
    		    			map5.put("requestDate",requestDateStr);
          					map5.put("fuzerenId",erpBorrowOrderHeaderInfo.getCncSalesID());
          					map5.put("itemId",tr5items);
          					map5.put("itemNum",tr5quantities);
          					map5.put("saleInfo",erpBorrowOrderHeaderInfo.getCncSalesName() + erpBorrowOrderHeaderInfo.getCncSalesID());
          					map5.put("productType","");
          					map5.put("bsc",erpBorrowOrderHeaderInfo.getCnvcSalesSofficeID());
          					map5.put("goodssource","");
          					map5.put("datasource","SF");
          					map5.put("status","N");
          					
          					Map insMap = new HashMap();
          					insMap.put("map", JsonUtil.buildNormalBinder().toJson(map5));
          					try{
          						//向 TR5_Portal插入
              					String json = (String) getInternalRouter().inInvoke("unvportal.unTrFive.insertTrFiveToPortal", insMap);
              					logger.error(SYS_CODE + ".借货单触发调用unvportal.unTrFive.insertTrFiveToPortal入参" + JsonUtil.buildNormalBinder().toJson(map5) + ";;;出参:" + json);
          					}catch (Exception e){
          						logger.error("借货出错"+SYS_CODE + "未过Tr5检测出错trycatch-------",e);
          					}
          				}    		 			
	    			}		
				}	
			}else{
 				// Without order data nothing is converted and the call returns an error with this
 				// message.
 				statusFlag = "error";
				errorInfo = errorInfo  + "入参没有crmsSOrder数据。" ;
				}
		}catch (Exception e) {
            logger.error("99999999:"+"借货出错"+SYS_CODE + ".addErpOrder.addErpBorrowOrderInfo:trycatch-------" ,e);
          // Any unexpected exception returns this fixed text, and messages gathered in errorInfo
          // are dropped.
          return "error;catch到错误";
		}
		
    	logger.error("4444444:"+SYS_CODE + ".addErpOrder.addErpBorrowOrderInfo最后返回" + statusFlag + errorInfo);
		// E.g. "success;" when all went well, or "error;" followed by each gathered message.
		return statusFlag + ";" + errorInfo;
	}
	
	@Override
	public Integer addErpBorrowOrderHeaderInfo(ErpBorrowOrderHeaderInfo erpBorrowOrderHeaderInfo){
		try {
			if(erpBorrowOrderHeaderInfo != null){
				Integer isture = erpBorrowOrderInfoMapper.insertErpBorrowOrderHeaderInfo(erpBorrowOrderHeaderInfo);
				System.out.println("true or false:"+ isture);
				return isture;
			}
		} catch (Exception e) {			
			System.out.println(e.toString());
		    System.out.println("-------------------------------------------------");
		    System.out.println(e.getMessage());
		    System.out.println("-------------------------------------------------");
		    e.printStackTrace();
		}
		
		return 0;
	}
	
	@Override
	public Integer addErpBorrowOrderLineInfo(ErpBorrowOrderLineInfo erpBorrowOrderLineInfo){
		try {
			if(erpBorrowOrderLineInfo != null){
				Integer isture = erpBorrowOrderInfoMapper.insertErpBorrowOrderLineInfo(erpBorrowOrderLineInfo);
				System.out.println("true or false:"+ isture);
				return isture;
			}
		} catch (Exception e) {			
			System.out.println(e.toString());
		    System.out.println("-------------------------------------------------");
		    System.out.println(e.getMessage());
		    System.out.println("-------------------------------------------------");
		    e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 功能描述：调用PDM生成Xbom并回写至CRMS
	 */
	public Map getPdmXbomAndUpdate(CrmsSOrderGoods crmsSOrderGoods,String headerId) {
		// Keys read by the caller: flag, crmsFlag, xBom and bomRemark, plus errorInfo on failure.
		Map<String,Object> resultMap = new HashMap<String, Object>();
		try {    			
			Map map = new HashMap();
			Map selectMap = new HashMap();
			// The product ID is headerId + goods ID + "_" + a yyMMddHHmmss timestamp, so repeated
			// calls for one line in different seconds send different IDs.
			SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
			String curryTime = df.format(new Date());
			//产品编码
			map.put("pv_id", headerId+crmsSOrderGoods.getSorderGoodsId()+"_"+curryTime);	
			//SKU编码
			map.put("pv_orignal_item_i",crmsSOrderGoods.getSkuNo());
			//语言
			map.put("pv_language_i", crmsSOrderGoods.getGoodsProperty5());		
			//生命周期
			map.put("pv_gmt_i", crmsSOrderGoods.getGoodsProperty4());
			//能耗等级
			map.put("pv_energy_consumption_rank_i", crmsSOrderGoods.getGoodsProperty3());				
			//认证
			map.put("pv_standard_i", crmsSOrderGoods.getGoodsProperty2());
			//来源
			map.put("pv_item_source_i", "UPP");
			//重点SKU判断
			boolean isCheckXBomFlag = false;
			// Key SKUs are those starting with 0235, 0231, 0250, 0150 or 98; e.g. "0235ABC" is
			// checked and "0999ABC" is not. An empty SKU is never a key SKU. A null SKU or one
			// shorter than four characters makes substring throw, and the outer catch then returns
			// the still empty map.
			String skuNo = crmsSOrderGoods.getSkuNo();
			if(!"".equals(skuNo)){
				String skuNoFour = skuNo.substring(0, 4);
				String skuNoTwo = skuNo.substring(0, 2);
				if(skuNoFour.equals("0235")||skuNoFour.equals("0231")||skuNoFour.equals("0250")||skuNoFour.equals("0150")||skuNoTwo.equals("98")){
					isCheckXBomFlag = true;
				}
			}
			// PDM is called only for key SKUs where neither property 2 nor property 3 is 不配电源 (no
			// power supply). All other lines use the SKU itself as the X code with an empty
			// remark.
			if(!"不配电源".equals(crmsSOrderGoods.getGoodsProperty2()) && !"不配电源".equals(crmsSOrderGoods.getGoodsProperty3()) && isCheckXBomFlag){
				//调用pdm生成Xbom编码
				selectMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
				String resultJson = (String) getInternalRouter().inInvoke("unvpdm.pdmGoods.getPdmXBom",selectMap);
				logger.error(SYS_CODE+".getPdmXbomByMap调用PDM返回结果："+resultJson);
				resultMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,Object.class);
			}else{
				resultMap.put("flag", "success");
				resultMap.put("xBom", crmsSOrderGoods.getSkuNo());
				resultMap.put("bomRemark", "");
			}
			
			// The X code and remark are written back to the CRMS goods line only for a "success"
			// result, whether it came from PDM or from the local shortcut.
			if(resultMap != null){
    			if(!StringUtils.isBlank(resultMap.get("flag").toString()) && resultMap.get("flag").equals("success")){
    				//回写至CRMS
    				CrmsSOrderGoods crmsSOrderGoodsDomain = new CrmsSOrderGoods();
    				crmsSOrderGoodsDomain.setSorderGoodsId(crmsSOrderGoods.getSorderGoodsId());
    				crmsSOrderGoodsDomain.setContractGoodsOldcode(resultMap.get("xBom").toString());
    				crmsSOrderGoodsDomain.setContractGoodsRemark(resultMap.get("bomRemark").toString());
    				crmsSOrderGoodsDomain.setTenantCode(TENANT_CODE);
    				Map updateMap = new HashMap();
    				// A failed CRMS update sets crmsFlag to "error" and returns at once, so the
    				// caller rejects the line even though PDM succeeded.
    				try {
    					updateMap.put("crmsSOrderGoodsDomain", JsonUtil.buildNormalBinder().toJson(crmsSOrderGoodsDomain));
						String json = (String) getInternalRouter().inInvoke("crms.sorderGoods.updateSOrderGoods",updateMap);
						logger.error(SYS_CODE + "调用更新借货单行表X编码接口crms.sorderGoods.updateSOrderGoods返回结果：;" + json );
					} catch (Exception e) {
						logger.error(SYS_CODE + "调用更新借货单行表X编码接口crms.sorderGoods.updateSOrderGoods报错，入参：" + JsonUtil.buildNonDefaultBinder().toJson(crmsSOrderGoodsDomain),e);
						resultMap.put("crmsFlag", "error");
						return resultMap;
					}
    				resultMap.put("crmsFlag", "success");
    			}else{
    				// Marks both flags as errors, so the caller treats the line as failed.
    				resultMap.put("crmsFlag", "error");
    				resultMap.put("flag", "error");
    				resultMap.put("errorInfo", "调用pdm生成X编码错误");
    			}
    		}else{
    			resultMap.put("crmsFlag", "error");
    			resultMap.put("flag", "error");
    			resultMap.put("errorInfo", "调用pdm生成X编码返回null");
    		}
			
		} catch (Exception e) {
			// Exceptions are only logged, and the map is returned with whatever entries it had so
			// far.
			logger.error(SYS_CODE + ".getPdmXbomByMap调用PDM生成Xbom出错,入参：" + JsonUtil.buildNonDefaultBinder().toJson(crmsSOrderGoods), e);
		}
		return resultMap;
	}
	
	@Override
	public String timeUpdateErpBorrowOrderShippedNum() {
		logger.error("定时任务unverp.erpBorrow.timeUpdateErpBorrowOrderShippedNum开始");
		List<CrmsSOrder> crmsSOrderList = new ArrayList<CrmsSOrder>();
		try {
			Map map = new HashMap();
			Map selectMap = new HashMap();
			map.put("tenantCode","2020050600004084");
			map.put("contractState","0,1");
			map.put("childrenFlag","1");
			selectMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			String json = (String) getInternalRouter().inInvoke("crms.sorder.querySOrderPage",selectMap);
			logger.error("000定时任务unverp.erpBorrow.timeUpdateErpBorrowOrderShippedNum拿到List");
			SupQueryResult supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
			// The page result's list is re-serialized and read as CrmsSOrder objects, each
			// carrying its goods lines.
			crmsSOrderList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), CrmsSOrder.class);
			if(crmsSOrderList != null && crmsSOrderList.size() > 0){
				logger.error("111定时任务unverp.erpBorrow.timeUpdateErpBorrowOrderShippedNum获得List的大小"+crmsSOrderList.size());
				//遍历借货单
				for(CrmsSOrder crmsSOrder : crmsSOrderList){
					String customerPoNumber = crmsSOrder.getCorderCode();
					//遍历借货单行
					List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList = crmsSOrder.getCrmsSOrderGoodsDomainList();
					for(CrmsSOrderGoodsDomain crmsSOrderGoods : crmsSOrderGoodsDomainList){
						String skuBom = crmsSOrderGoods.getContractGoodsOldcode();
						Integer goodsCamount = Integer.valueOf(Double.valueOf(crmsSOrderGoods.getGoodsCamount().toString()).intValue());
						logger.error("2222定时任务unverp.erpBorrow.timeUpdateErpBorrowOrderShippedNum合同号"+customerPoNumber+";BOM:"+skuBom);
						// Lines without a contract number or a BOM code are logged and skipped,
						// because the ERP lookup needs both.
						if("".equals(customerPoNumber) || "".equals(skuBom)){	
							logger.error(SYS_CODE+".timeUpdateErpBorrowOrderShippedNum.e","中合同号、借货生产BOM有为空的情况" + customerPoNumber + ";" + skuBom);
							continue;
						}
						
						Map map1 = new HashMap();
						map1.put("customerPoNumber", customerPoNumber);
						map1.put("skuBom", skuBom);
						//connection立即生效
						erpOverseasStorageMapper.alterSesion();
						erpBorrowOrderInfoMapper.getErpBorrowOrderShippedNum(map1);
						// Zero or null counts leave CRMS untouched; e.g. a result of "4" is
						// written back as BigDecimal 4.
						if(map1.get("result") != null && Integer.valueOf(map1.get("result") + "") > 0 ){
							//借货单已发数量回写
							CrmsSOrderGoodsDomain crmsSOrderGoodsUpdate = new CrmsSOrderGoodsDomain();
							crmsSOrderGoodsUpdate.setSorderGoodsId(crmsSOrderGoods.getSorderGoodsId());
							crmsSOrderGoodsUpdate.setTenantCode(TENANT_CODE);
							crmsSOrderGoodsUpdate.setContractGoodsSendnum(new BigDecimal(map1.get("result") + ""));
							Map updateMap = new HashMap();
							updateMap.put("crmsSOrderGoodsDomain",JsonUtil.buildNormalBinder().toJson(crmsSOrderGoodsUpdate));
							try {
								logger.error(SYS_CODE + ".timeUpdateErpBorrowOrderShippedNum","333333开始更新接口入参"+ JsonUtil.buildNonDefaultBinder().toJson(updateMap));
								String jsonUpdate = (String) getInternalRouter().inInvoke("crms.sorderGoods.updateSOrderGoods",updateMap);
								logger.error(SYS_CODE + ".timeUpdateErpBorrowOrderShippedNum",";crms.sorderGoods.updateSOrderGoods更新接口返回结果" + jsonUpdate );
							} catch (Exception e) {
								logger.error(SYS_CODE + ".timeUpdateErpBorrowOrderShippedNum.e","调用crms.sorderGoods.updateSOrderGoods更新接口入参出错:"+ JsonUtil.buildNormalBinder().toJson(crmsSOrderGoodsUpdate),e);
								// Returning here stops the remaining orders and lines of this run.
								return "error";
							}	
						}						
					}
				}				
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".timeUpdateErpBorrowOrderShippedNum.e","更新借货单发货数量出现try catch;;;;;;入参：",e);
			return "error";
		}
		return "success";
	}
	
	@Override
	public Integer getErpBorrowOrderShippedNumByBom(String customerPoNumber,String skuBom) {
// Returns the count from the mapper's "result" entry, or 0 when it is absent. Any exception,
// including a non-numeric result, returns null, so callers can tell a failed lookup from zero
// shipped.
Integer num = 0;
		
		try {
			Map map = new HashMap();
			map.put("customerPoNumber", customerPoNumber);
			map.put("skuBom", skuBom);
			//connection立即生效
			erpOverseasStorageMapper.alterSesion();
			erpBorrowOrderInfoMapper.getErpBorrowOrderShippedNum(map);
			if(map.get("result") != null){
				num = Integer.valueOf(map.get("result") + "");
			}
			return num;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getErpBorrowOrderShippedNumByBom.e","借货单发货数量出现try catch;;;;;;入参："+ customerPoNumber + ";" + skuBom,e);
			return null;
		}
	}
}
