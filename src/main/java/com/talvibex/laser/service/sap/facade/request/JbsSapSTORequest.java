/*
 * Builds the parameter map for a stock transfer purchase order sent through SupperRequest, whose
 * response is read as JbsSapSTOResponse. The fields hold the order header and its nested goods and
 * SKU lists. getTextParams turns a few of those fields into a header map plus an "item" list of
 * rows. The static helpers getSapPurType and getStoreLoc, and the private getPurOrg and
 * getPurGroup, map storeGoodsBtype codes such as D0, D2, D10 and D12 to the values the header and
 * item fields need. check validates nothing, so fields are read exactly as they were set.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuReDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapSTOResponse;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsSapSTORequest extends SupperRequest<JbsSapSTOResponse> {
	
	/**
	 * Of these fields, getTextParams reads only opstoreCode, storeGoodsBtype and warehouseCode,
	 * plus employeeCode and whOpstoreGoodsReDomainList declared below; the rest are carried but
	 * never put into the map.
	 */
	private String opstoreCode;
	private String sendType;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String opstoreRemark;
	private String storeGoodsType;
	private String storeGoodsBtype;
	private String operatorCode;
	private String channelCode;
	private String channelName;
	private String areaCode;
	private String areaName;
	private String warehouseCode;
	private String warehouseName;
	private String goodsContract;
	private String dataPic;
	private String dataPicpath;
	private String tenantCode;
	private String storeType;
	
	private String opstoreOcode;
	
	private String opstoreNcode;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal goodsAmt;
	private BigDecimal opstoreFee;
	private Date opstoreDate;

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	/**
	 * Package-private, so code in this package can reach the list directly. getTextParams flattens
	 * every SKU of every goods entry into one item row and skips goods entries whose SKU list is
	 * null or empty.
	 */
	List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList;
	/**
	 * employeeCode is sent as the plant value of every item row.
	 */
	@ColumnName("员工代码")
	private String employeeCode;
	@ColumnName("员工名称")
	private String employeeName;
	
	   
	
	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
	}

	public String getOpstoreNcode() {
		return opstoreNcode;
	}

	public void setOpstoreNcode(String opstoreNcode) {
		this.opstoreNcode = opstoreNcode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsAmt() {
		return goodsAmt;
	}

	public void setGoodsAmt(BigDecimal goodsAmt) {
		this.goodsAmt = goodsAmt;
	}

	public BigDecimal getOpstoreFee() {
		return opstoreFee;
	}

	public void setOpstoreFee(BigDecimal opstoreFee) {
		this.opstoreFee = opstoreFee;
	}

	public Date getOpstoreDate() {
		return opstoreDate;
	}

	public void setOpstoreDate(Date opstoreDate) {
		this.opstoreDate = opstoreDate;
	}

	public List<WhOpstoreGoodsReDomain> getWhOpstoreGoodsReDomainList() {
		return whOpstoreGoodsReDomainList;
	}

	public void setWhOpstoreGoodsReDomainList(List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList) {
		this.whOpstoreGoodsReDomainList = whOpstoreGoodsReDomainList;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParam = new HashMap();
		// DOC_DATE and each deliv_date take the current date at call time, so building the map
		// again on a later day changes them.
		bodyParam.put("DOC_DATE", DateUtil.getDateString(new Date(), "yyyyMMdd"));//凭证日期
		// DOC_TYPE, PURCH_ORG and PUR_GROUP all derive from storeGoodsBtype: for D2 they become
		// ZST2, 3000 and C01, and for D10 they become ZNBA, 1000 and S01.
		bodyParam.put("DOC_TYPE", getSapPurType(this.getStoreGoodsBtype()));//订单类型
		bodyParam.put("CO_CODE", "T001");//公司代码
		bodyParam.put("PURCH_ORG", getPurOrg(this.getStoreGoodsBtype()));//采购组织 
		bodyParam.put("PUR_GROUP", getPurGroup(this.getStoreGoodsBtype()));//采购组
		// For D10, both VENDOR and SUPPL_PLNT are empty strings; any other type, blank included,
		// sends warehouseCode in both.
		bodyParam.put("VENDOR", ("D10".equals(this.getStoreGoodsBtype()))?"":this.getWarehouseCode()); //供货厂商(实际无供货方)
		bodyParam.put("SUPPL_PLNT", ("D10".equals(this.getStoreGoodsBtype()))?"":this.getWarehouseCode());//供应工厂(实际无供应方)
		bodyParam.put("CREATED_BY", "MP");//创建人
		bodyParam.put("DOCUMENT",this.getOpstoreCode());//document外部参考
		
		List<WhOpstoreGoodsReDomain> whOpstoreGoodsDomainList=this.getWhOpstoreGoodsReDomainList();
		List<Map<String, Object>> itemList=new ArrayList<Map<String,Object>>();
		// index is shared across all goods entries, so item numbers keep rising over the whole
		// order: three SKUs spread over two goods entries get po_item 10, 20 and 30.
		int index=1;
		if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
			for(WhOpstoreGoodsReDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList) {
				if(ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuReDomainList())) {
					for(WhOpstoreSkuReDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuReDomainList()) {
						// store_loc uses getStoreLoc's result when that result is non-blank,
						// otherwise the SKU's own storeWhlocal. D2 with 2002 gives J002; D2 with
						// 3001 gives null and so falls back to 3001; D0 gives 1001 whatever the
						// location. quantity keeps only the integer part of goodsNum through
						// intValue, so 2.7 is sent as 2. price is fixed at "0".
						Map<String, Object> dataMap=new HashMap<String, Object>();
						//po_item
						dataMap.put("po_item", index*10);
						// Incrementing right after use keeps every po_item a multiple of ten, with
						// no gaps between consecutive rows.
						index++;
						//ACCT_ASSIGNMENT
						dataMap.put("acct_assignment", "");
						//ITEM_CAT
						dataMap.put("item_cat", "");
						//PLANT
						dataMap.put("plant",this.getEmployeeCode() );
						//STORE_LOC
						dataMap.put("store_loc", StringUtils.isNotBlank(getStoreLoc(this.getStoreGoodsBtype(),whOpstoreSkuDomain.getStoreWhlocal()))?getStoreLoc(this.getStoreGoodsBtype(),whOpstoreSkuDomain.getStoreWhlocal()):whOpstoreSkuDomain.getStoreWhlocal());
						//MATERIAL
						dataMap.put("material", whOpstoreSkuDomain.getSkuNo());
						//DELIV_DATE
						dataMap.put("deliv_date", DateUtil.getDateString(new Date(), "yyyyMMdd"));
						//QUANTITY 
						dataMap.put("quantity ", whOpstoreSkuDomain.getGoodsNum().intValue());
						//UNIT
						dataMap.put("unit", whOpstoreSkuDomain.getPartsnameNumunit());
						//PRICE
						dataMap.put("price", "0");
						//CURRENCY
						dataMap.put("currency", "");
						//PRICE_UNIT
						dataMap.put("price_unit", "");
						//OPU
						dataMap.put("opu", "");
						//MATL_GROUP
						dataMap.put("matl_group", "");
						//RET_ITEM
						dataMap.put("ret_item", "");
						//FREE_ITEM
						dataMap.put("free_item", "");
						//NO_ROUNDING
						dataMap.put("no_rounding ", "");
						// Rows are appended in goods order and then in SKU order within each goods
						// entry, which fixes the po_item sequence.
						itemList.add(dataMap);
					}
				}
			}
		}
		bodyParam.put("item", itemList);
		
		return bodyParam;
	}
	
	/**
	 * Returns 1000 for D10, 3000 for any other non-blank type, and an empty string for null or
	 * blank input, so unrecognised types fall under 3000.
	 */
	private String getPurOrg(String btype) {
		String orgStr="";
		if(StringUtils.isNotBlank(btype)) {
			if(btype.equals("D10")) {
				orgStr="1000";
			}else {
				orgStr="3000";
			}
		}
		return orgStr;
		
	}
	
	/**
	 * Uses the same branching as getPurOrg: S01 for D10, C01 for any other non-blank type, and an
	 * empty string for null or blank input.
	 */
	private String getPurGroup(String btype) {
		String groupStr="";
		if(StringUtils.isNotBlank(btype)) {
			if(btype.equals("D10")) {
				groupStr="S01";
			}else {
				groupStr="C01";
			}
		}
		return groupStr;
		
		
	}
	
	@Override
	public Class<JbsSapSTOResponse> getResponseClass() {
		return JbsSapSTOResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
	
	/**
	 * Public and static, so a type and location can be mapped without a request instance. A blank
	 * type returns a message string rather than null, and only D0, D10, D12 and the listed D2
	 * locations produce a code.
	 */
	public static String  getStoreLoc(String type,String whLocal) {
		if (StringUtils.isBlank(type)) {
			return "goodsBtype不能为空";
		}
		// Types D0, D10 and D12, matched exactly, return 1001.
		if ("D0".equals(type) || "D10".equals(type) || "D12".equals(type)) {
			return "1001";
		}
		// For D2, whLocal 2001 or 1001 maps to J001 by a substring test, and 2002 maps to
		// J002; other D2 locations give null.
		if ("D2".equals(type) && whLocal != null && "2001,1001".contains(whLocal)) {
			return "J001"; 
		}
		if ("D2".equals(type) && "2002".equals(whLocal)) {
			return "J002"; 
		}
		return null;
	}
	/**
	 * Maps D0 to ZST1, D2 to ZST2, D12 to ZST3 and D10 to ZNBA by exact match; blank input and any
	 * other code each return a fixed message string, so the result is never null.
	 */
	public static String  getSapPurType(String type) {
		if(StringUtils.isBlank(type)) {
			return "goodsBtype不能为空";
		}
		if("D0".equals(type)) {
			return "ZST1";
		}
		if("D2".equals(type)) {
			return "ZST2";
		}
		if("D12".equals(type)) {
			return "ZST3";
		}
		if("D10".equals(type)) {
			return "ZNBA";
		}
		
		
		return "未知类型";
	}

}
