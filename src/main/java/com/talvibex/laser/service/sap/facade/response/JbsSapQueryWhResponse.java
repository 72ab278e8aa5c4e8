/*
 * Turns an SAP material stock query reply into a list of DaStoreErpDomain rows. makeDomain parses
 * the body, walks the data.stock array and hands each row to handleErpData. handleErpData first
 * runs checkResult and drops rows with missing fields, then converts quantities through
 * handleBigDecimal and picks weight or count fields by unit. The inherited success flag and
 * message tell callers whether the list was filled; the list is set only on the last, fully
 * successful path.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.sap.domian.DaStoreErpDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SAP提供的物料库存查询接口响应类
 * 转化SAP返回的数据成为系统可用的数据
 */
public class JbsSapQueryWhResponse extends SupperResponse {
	
    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapQueryWhResponse.class);
    
    /**
     * Stays null unless makeDomain kept at least one row, so an empty stock reply leaves it unset
     * rather than empty.
     */
    private List<DaStoreErpDomain> storeErpDomainList;

    public List<DaStoreErpDomain> getStoreErpDomainList() {
		return storeErpDomainList;
	}

	public void setStoreErpDomainList(List<DaStoreErpDomain> storeErpDomainList) {
		this.storeErpDomainList = storeErpDomainList;
	}

    /**
     * 接口返回数据转换
     */
	@Override
	public void makeDomain(String body) {
        try {
            logger.error("==http==",body);
            // Starts as failure, so every early return below reports failure unless it sets
            // success itself.
            this.setSuccess(false);
            if (StringUtils.isEmpty(body)){
                setMsg("返回信息为空");
                return;
            }
            Map<String, Object> map= JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
            if (MapUtil.isEmpty(map) || EmptyUtil.isEmpty(map.get("data"))){
                setMsg("转换数据为空");
                return;
            }
            JSONObject obj = JSONObject.json2object(JsonUtil.buildNormalBinder().toJson(map.get("data")));
            // The stock value is re-serialised and parsed as an array; a null result ends the call
            // as a failure.
            JSONArray objArr = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(obj.get("stock")));
            if (null == objArr){
                setMsg("转换数据为空");
                return;
            }
            List<DaStoreErpDomain> daStoreErpDomains = new ArrayList<>();
            for (JSONObject jsonObject : objArr){
                Object skuNo = jsonObject.get("material");
                // A row whose material is empty or "0" is read as SAP reporting no stock. The call
                // ends with success and the empty-stock message, and rows gathered before it are
                // discarded.
                if (EmptyUtil.isEmpty(skuNo) || "0".equals(String.valueOf(skuNo))){
                    this.setSuccess(true);
                    this.setMsg("SAP库存数据为空");
                    return;
                }
                DaStoreErpDomain daStoreErpDomain = handleErpData(jsonObject);
                // Rows rejected by checkResult come back null and are skipped, so one incomplete
                // row does not fail the whole reply.
                if (null != daStoreErpDomain){
                    daStoreErpDomains.add(daStoreErpDomain);
                }
            }
            // If every row was skipped the result is still success, with the empty-stock message
            // and no list.
            if (ListUtil.isEmpty(daStoreErpDomains)){
                this.setSuccess(true);
                this.setMsg("SAP库存数据为空");
                return;
            }
            this.setSuccess(true);
            this.setMsg("操作成功");
            this.setStoreErpDomainList(daStoreErpDomains);
        }catch (Exception e){
            // Any exception, such as an unparsable quantity in handleBigDecimal, becomes a failed
            // response with the adapter error message.
            logger.error("==http==e",e);
            this.setSuccess(false);
            this.setMsg("适配器处理Response异常");
        }
		
	}

    /**
     * ERP 数据转换
     * @param jsonObject
     * @return
     */
    private DaStoreErpDomain handleErpData(JSONObject jsonObject) {
        if (null == jsonObject){
            throw new ApiException("handleErpData.null");
        }
        DaStoreErpDomain daStoreErpDomain = new DaStoreErpDomain();
        // A non-blank reason string from checkResult means a required field is missing, and such
        // rows yield null instead of a domain object.
        String str = checkResult(jsonObject);
        if (StringUtils.isNotBlank(str)){
            return null;
        }
        String skuNo = (String)jsonObject.get("material");
        String warehouseCode = (String)jsonObject.get("Plant");
        Object whLocals = jsonObject.get("SLoc");
        String whLocal = null==whLocals?"":String.valueOf(whLocals);
        Object batchNumbers = jsonObject.get("Batch");
        String batchNumber = null==batchNumbers?"":String.valueOf(batchNumbers);
        BigDecimal num = this.handleBigDecimal(jsonObject.get("Quantity"));
        BigDecimal blockNum = this.handleBigDecimal(jsonObject.get("Quantity_BLOCK"));
        String unit = (String)jsonObject.get("Unit");
        daStoreErpDomain.setSkuNo(skuNo);//物料编码
        daStoreErpDomain.setWarehouseCode(warehouseCode);//工厂代码
        daStoreErpDomain.setStoreWhlocal(whLocal);//仓库地点
        daStoreErpDomain.setSkuBarcode(batchNumber);//物料批次
        daStoreErpDomain.setStoreType("0"); // 默认为在库
        // The upper-cased unit is tested as a substring of "KG,G". So "kg" or "G" fill the weight
        // fields and zero the counts, while "PC" fills the counts and zeroes the weights.
        // checkResult has already required Unit to be non-empty.
        if ("KG,G".contains(unit.toUpperCase())){
            // 按重量的
            daStoreErpDomain.setGoodsNum(BigDecimal.ZERO);
            daStoreErpDomain.setGoodsSnum(BigDecimal.ZERO);
            daStoreErpDomain.setGoodsWeight(num);
            daStoreErpDomain.setGoodsSweight(blockNum);
            daStoreErpDomain.setPartsnameWeightunit(unit);
        }else {
            //按数量的
            daStoreErpDomain.setGoodsNum(num);
            daStoreErpDomain.setGoodsSnum(blockNum);
            daStoreErpDomain.setGoodsWeight(BigDecimal.ZERO);
            daStoreErpDomain.setGoodsSweight(BigDecimal.ZERO);
            daStoreErpDomain.setPartsnameNumunit(unit);
        }
        // The literal text "null" counts as a missing flag. T sets type 4, O sets 5, and any other
        // value keeps the default 0.
        if (null != jsonObject.get("SOBKZ") && !"null".equals(jsonObject.get("SOBKZ"))){
            String specicalFlag = (String)jsonObject.get("SOBKZ");
            // T：在途库存
            // O：代管供应商库存
            if ("T".equals(specicalFlag)){
                //0在库 4在途 5线边代管库
                daStoreErpDomain.setStoreType("4");
            }else if ("O".equals(specicalFlag)){
                daStoreErpDomain.setStoreType("5");
            }
        }
        daStoreErpDomain.setTenantCode("2019071800001392");
        return daStoreErpDomain;
    }

    /**
     * 验证数据
     * @param jsonObject
     * @return
     */
    private String checkResult(JSONObject jsonObject) {
        // Reasons are appended with trailing commas: a row missing Plant and Batch returns
        // "Plant.null,Batch.null,". An empty string means the row passes.
        String str= "";
        if(null == jsonObject){
            return "jsonObject.null";
        }
        if (EmptyUtil.isEmpty(jsonObject.get("material"))){
            str+="material.null,";
        }
        if (EmptyUtil.isEmpty(jsonObject.get("Plant"))){
            str+="Plant.null,";
        }
        // SLoc may be empty only when the SOBKZ flag is present.
        if (EmptyUtil.isEmpty(jsonObject.get("SOBKZ")) && EmptyUtil.isEmpty(jsonObject.get("SLoc"))){
            str+="SLoc.null,";
        }
        if (EmptyUtil.isEmpty(jsonObject.get("Unit"))){
            str+="Unit.null,";
        }
        if (EmptyUtil.isEmpty(jsonObject.get("Batch"))){
            str+="Batch.null,";
        }
        return str;
    }

    // SAP 负数以尾部减号表示，如 "3.000-"
    private BigDecimal handleBigDecimal(Object obj) {
        if (EmptyUtil.isEmpty(obj)){
            return BigDecimal.ZERO;
        }
        // A non-String value throws ClassCastException here, which makeDomain's catch reports as a
        // failed response.
        String num = (String)obj;
        if ( StringUtils.isBlank(num)){
            return BigDecimal.ZERO;
        }
        num = num.trim();
        // Only a minus after the first character is moved to the front: "3.000-" becomes "-3.000",
        // while "-3.000" (index 0) is left unchanged.
        if (num.indexOf("-")>0){
            num = "-"+num.substring(0,num.indexOf("-"));
        }
        return new BigDecimal(num);
    }


    /**
     * Standalone run of the trailing-minus conversion; it prints "-3.000".
     */
    public static void main(String[] args) {
	    String num = "            3.000-";
        num = num.trim();
        if (num.indexOf("-")>0){
            num = "-"+num.substring(0,num.indexOf("-"));
        }
        System.out.println(num);
    }
}
