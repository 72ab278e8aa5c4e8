/*
 * Builds the request body for a goods-movement posting as a map of header keys plus, when goods
 * lines exist, an "item" list holding one map per line. The setters only store values, and
 * getTextParams reads them fresh on every call, so all setters should run before it does. Of the
 * header fields, getTextParams reads only opstoreOcode and sendType; the other header fields are
 * carried by the object but are not read when the map is built. getResponseClass ties the request
 * to JbsSapMaterialMovePostingResponse, and check accepts any state.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapMaterialMovePostingResponse;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsSapMaterialMovePostingRequest extends SupperRequest<JbsSapMaterialMovePostingResponse>{
	private String opstoreCode;/** 出/入库单号 **/
    private String sendType;/** 出/入库类型：0-入库；1-出库**/
    private String memberBcode;/** 上游机构代码**/
    private String memberBname;/** 上游机构名称**/
    private String memberCode;/** 下游机构代码**/
    private String memberName;/** 下游机构名称**/
    private String memberCcode;/** 下游二级机构代码**/
    private String memberCname;/** 下游二级机构名称**/
    private String opstoreRemark;/** 出入库备注**/
    private String storeGoodsType;/** 库存类型**/
    private String storeGoodsBtype;/** 业务类型**/
    private String operatorCode;/** 操作人 **/
    private String channelCode;/** 来源渠道**/
    private String channelName;/** 来源渠道名称**/
    private String  areaCode;/**  区域code**/
    private String  areaName;/**  区域名称**/
    private String warehouseCode; /** 仓库标识**/
    private String warehouseName;/** 仓库名称**/
    private String goodsContract;/** 合同号**/
    private String stoType;/** 配货方式：0-统仓  1-分仓**/
    private String opstoreOcode;/** 原单号**/
    private String opstoreNcode;/** 凭证**/
    private BigDecimal goodsNum;/** 总商品数**/
    private BigDecimal goodsWeight;/** 总权重**/
    private BigDecimal goodsAmt;/** 总发货额（含税）**/
    private Date opstoreDate;/** 出入库时间**/
    /**
     * Not read by getTextParams; it travels only through its getter and setter.
     */
    private String whType;
    
    /**
     * Each element becomes one map in the "item" list, in the list's own order, so line order on
     * the wire matches insertion order here.
     */
    private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

    public String getWhType() {
		return whType;
	}

	public void setWhType(String whType) {
		this.whType = whType;
	}

	public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
		return whOpstoreGoodsDomainList;
	}

	public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
		this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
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

	public String getStoType() {
		return stoType;
	}

	public void setStoType(String stoType) {
		this.stoType = stoType;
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

	public Date getOpstoreDate() {
		return opstoreDate;
	}

	public void setOpstoreDate(Date opstoreDate) {
		this.opstoreDate = opstoreDate;
	}
	
	/**
	 * Header keys are put unconditionally, most of them as empty strings, so the receiver always
	 * sees the full key set. Only the goods list decides whether "item" exists. A null value from
	 * a getter is stored as a null entry, which HashMap allows.
	 */
	@Override
	public Map<String, Object> getTextParams() {
		// 构造请求实体
        Map<String, Object> bodyParam = new HashMap<>();
        // Both dates are the current moment rendered by Date.toString at the time this method
        // runs, not opstoreDate, so calling the method twice can yield different values.
        bodyParam.put("PSTNG_DATE", new Date()+"");//过账日期
        bodyParam.put("DOC_DATE", new Date()+"");//凭证日期
        // Empty strings keep these keys present with a blank value instead of dropping them.
        bodyParam.put("REF_DOC_NO", "");//参考凭证号
        bodyParam.put("BILL_OF_LADING", "");//提货单号
        // Filled from opstoreOcode, the original order number, not from opstoreCode.
        bodyParam.put("GR_GI_SLIP_NO", getOpstoreOcode());//货物移动之送货单号
        bodyParam.put("PR_UNAME", "");//使用者名称
        bodyParam.put("HEADER_TXT", "");//抬头注释
        bodyParam.put("TESTRUN", "");//测试运行
        // Fixed value, identical for every request regardless of sendType or goods.
        bodyParam.put("GOODSMVT_CODE", "06");//货物移动代码
        // The header carries the request-level sendType, while each line below carries its own
        // sendType under MOVE_TYPE, so the two may differ.
        bodyParam.put("Action", getSendType());//出/入库类型
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList=getWhOpstoreGoodsDomainList();
        // With a null or empty list (as judged by ListUtil.isNotEmpty) the "item" key is left out
        // entirely rather than sent as an empty list.
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
        	List<Map<String, Object>> goodslist = new ArrayList<>();
        	// For example, a list of three goods yields three maps with identical key sets that
        	// differ only in the values taken from each element.
        	for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
        		Map<String, Object> goodsMap = new HashMap<>();
        		// MATERIAL takes goodsMaterial, whereas MOVE_MAT further down takes goodsEocode,
        		// so the two material keys come from different domain properties.
        		goodsMap.put("MATERIAL", whOpstoreGoodsDomain.getGoodsMaterial());//物料
        		// PLANT and MOVE_PLANT are both filled from the same line's warehouseCode, so
        		// source and receiving plant are always equal here.
        		goodsMap.put("PLANT", whOpstoreGoodsDomain.getWarehouseCode());//工厂编码
        		// The storage location is the line's memberBname, not a location code field.
        		goodsMap.put("STGE_LOC", whOpstoreGoodsDomain.getMemberBname());//存储地点
        		goodsMap.put("BATCH", "");//批次
        		goodsMap.put("MOVE_TYPE", whOpstoreGoodsDomain.getSendType());//移动类型
        		goodsMap.put("SOBKZ", "");//特别库存标识
        		goodsMap.put("STCK_TYPE", "");//库存类型
        		// Quantity and unit come together from the same line: goodsNum and
        		// partsnameNumunit.
        		goodsMap.put("ENTRY_QNT", whOpstoreGoodsDomain.getGoodsNum());//输入数量
        		goodsMap.put("ENTRY_UOM", whOpstoreGoodsDomain.getPartsnameNumunit());//输入单位
        		goodsMap.put("PO_NUMBER", "");//采购凭证编号
        		goodsMap.put("PO_ITEM", "");//采购凭证项目
        		goodsMap.put("DELIV_NUMB", "");//送货单号
        		goodsMap.put("DELIV_ITEM", "");//货物运动中的送货项编号
        		goodsMap.put("COSTCENTER", "");//成本中心
        		goodsMap.put("ORDERID", "");//订单编号
        		goodsMap.put("ORDER_ITNO", "");//订单项编号
        		goodsMap.put("MOVE_MAT", whOpstoreGoodsDomain.getGoodsEocode());//物料编号
        		goodsMap.put("MOVE_PLANT", whOpstoreGoodsDomain.getWarehouseCode());//收货工厂
        		goodsMap.put("MOVE_STLOC", "");//收货存储地点
        		goodsMap.put("MOVE_BATCH", "");//收货批次
        		goodsMap.put("MVT_IND", "");//移动标识
        		goodsMap.put("MOVE_REAS", "");//移动原因
        		goodsMap.put("ITEM_TEXT", "");//项目文本
        		goodsMap.put("COST_OBJ", "");//成本对象的编号
        		goodsMap.put("PROFIT_SEGM_NO", "");//利润段编号
        		goodsMap.put("PROFIT_CTR", "");//利润中心
        		goodsMap.put("REF_DOC_YR", "");//货物移动之参考凭证年
        		goodsMap.put("REF_DOC", "");//货物移动之参考凭证编号
        		goodsMap.put("REF_DOC_IT", "");//货物移动之参考凭证项目
        		goodsMap.put("EXPIRYDATE", "");//保质期
        		goodsMap.put("PROD_DATE", "");//批次制造日期
        		goodslist.add(goodsMap);
			}
        	// Added only after the loop finishes, so a partially built list is never placed in the
        	// body.
        	bodyParam.put("item", goodslist);
        }
        return bodyParam;
	}

	@Override
	public Class<JbsSapMaterialMovePostingResponse> getResponseClass() {
		return JbsSapMaterialMovePostingResponse.class;
	}

	/**
	 * Empty body: no exception is thrown, so getTextParams may run with any field still null.
	 */
	@Override
	public void check() throws ApiException {
		
	}
    
}
