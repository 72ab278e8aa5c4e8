/*
 * Turns the JSON reply of a warehouse in/out call into this response object. makeDomain first
 * checks the raw body and then its map form, and if either is empty it records failure, a message
 * and the body on the inherited response state. Otherwise it marks success and copies the LFART,
 * VSTEL, KUNNR and VBELN keys into header fields. It also sets member and tenant codes from fixed
 * literals. It then binds the item value to JbsSapInExWhItemResponse objects and converts each one
 * into a WhOpstoreGoodsDomain, storing the quantity as a weight or a count depending on its unit.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.utils.ParamsUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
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
 * Combines the success flag, message and return data kept by SupperResponse with the header and
 * goods-line fields that makeDomain derives from the body.
 */
public class JbsSapInExWhResponse extends SupperResponse {
    /**
     * Shared by all instances; makeDomain uses it to log each incoming body before any check runs.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapInExWhResponse.class);

    /**
     * makeDomain never writes this field and it has no ColumnName label, so it stays null unless
     * setOpstoreId is called.
     */
    private Integer opstoreId;

    /***********************************/
    /*****************主表 **************/
    /*********************************/

    @ColumnName("代码")
    private String opstoreCode;

    /**入库供货商编码(b端需求方，供货方才有源仓库id和code)*/
    @ColumnName("商家代码")
    private String memberBcode;

    /**入库供货商名称*/
    @ColumnName("商家名称")
    private String memberBname;

    /**供货商编码*/
    @ColumnName("卖家代码")
    private String memberCode;

    /**供货商名称*/
    @ColumnName("卖家名称")
    private String memberName;

    /**供货商标识码*/
    @ColumnName("供应商代码")
    private String memberCcode;

    /**供货商名称*/
    @ColumnName("供应商名称")
    private String memberCname;

    /**入库备注*/
    @ColumnName("备注")
    private String opstoreRemark;

    /**0商品库存1仓库库存*/
    @ColumnName("0商品库存1仓库库存")
    private String storeGoodsType;


    @ColumnName("出入库类型")
    private String storeGoodsBtype;

    @ColumnName("操作员代码")
    private String operatorCode;

    /**销售渠道编码*/
    @ColumnName("销售渠道代码")
    private String channelCode;

    /**销售渠道名称*/
    @ColumnName("销售渠道名称")
    private String channelName;

    /**地区编码*/
    @ColumnName("地区代码")
    private String areaCode;


    /**地区名称*/
    @ColumnName("地区名称")
    private String areaName;

    /**仓库编号*/
    @ColumnName("仓库代码")
    private String warehouseCode;

    /**仓库名称*/
    @ColumnName("仓库名称")
    private String warehouseName;

    /**租户级采购合同号*/
    @ColumnName("采购合同号")
    private String goodsContract;

    /**图片地址url*/
    @ColumnName("图片地址URL")
    private String dataPic;

    /**图片物理地址url*/
    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;


    /**
     * makeDomain does not fill this field; it holds a value only when set through setStoType.
     */
    private String stoType;


    ////////////////////////盘点差异特殊字段////////////////////////////
    /**出入库类型*/
    private String inExWhType;
    ///盘点差异特殊字段--销售渠道改变商品数量与实际商品数量产生的差异
    private BigDecimal skuChangeNum;
    ///盘点差异特殊字段--销售渠道改变商品重量与实际商品重量产生的差异
    private BigDecimal skuChangeWeigth;

    /**
     * makeDomain fills neither diffNumber nor diffWeight, nor the other count-check fields above
     * them, so they hold values only when set through their setters.
     */
    private BigDecimal diffNumber;
    private BigDecimal diffWeight;
    ///////////////////////////////////////////////////////////

    //发送类型（1手工2自动）
    private String sendType;


    /**交货单*/
    private String VBELN;
    /**销售渠道*/
    private String VSTEL;
    /**售达方*/
    private String KUNNR;
    /**实际装载日期*/
    private String PODAT;
    /**实际货物移动日期*/
    private String WADAD;
    /**入库接收供应商代码*/
    private String LIFNR;
    /**安全门编号*/
    private String REF_1;
    /**车牌号*/
    private String REF_2;
    /**
     * makeDomain does not assign this list. It binds the body's item value to
     * JbsSapInExWhItemResponse objects only as a local step and stores the converted lines in
     * whOpstoreGoodsDomainList instead.
     */
    private List<JbsSapInExWhItemResponse> item;

    /**库存调整编号*/
    private String opstoreOcode;

    //商品总件数
    private BigDecimal goodsNum;

    //商品总重量
    private BigDecimal goodsWeight;


    ////////////////////////出入库详细商品明细////////////////////////////



    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;


    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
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

    /**
     * Stays null until makeDomain binds at least one item. Its order follows the order in which
     * the items were bound.
     */
    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    public Integer getOpstoreId() {
        return opstoreId;
    }

    public void setOpstoreId(Integer opstoreId) {
        this.opstoreId = opstoreId;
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

    public String getStoType() {
        return stoType;
    }

    public void setStoType(String stoType) {
        this.stoType = stoType;
    }

    public String getInExWhType() {
        return inExWhType;
    }

    public void setInExWhType(String inExWhType) {
        this.inExWhType = inExWhType;
    }

    public BigDecimal getSkuChangeNum() {
        return skuChangeNum;
    }

    public void setSkuChangeNum(BigDecimal skuChangeNum) {
        this.skuChangeNum = skuChangeNum;
    }

    public BigDecimal getSkuChangeWeigth() {
        return skuChangeWeigth;
    }

    public void setSkuChangeWeigth(BigDecimal skuChangeWeigth) {
        this.skuChangeWeigth = skuChangeWeigth;
    }

    public BigDecimal getDiffNumber() {
        return diffNumber;
    }

    public void setDiffNumber(BigDecimal diffNumber) {
        this.diffNumber = diffNumber;
    }

    public BigDecimal getDiffWeight() {
        return diffWeight;
    }

    public void setDiffWeight(BigDecimal diffWeight) {
        this.diffWeight = diffWeight;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getVSTEL() {
        return VSTEL;
    }

    public void setVSTEL(String VSTEL) {
        this.VSTEL = VSTEL;
    }

    public String getKUNNR() {
        return KUNNR;
    }

    public void setKUNNR(String KUNNR) {
        this.KUNNR = KUNNR;
    }

    public String getPODAT() {
        return PODAT;
    }

    public void setPODAT(String PODAT) {
        this.PODAT = PODAT;
    }

    public String getWADAD() {
        return WADAD;
    }

    public void setWADAD(String WADAD) {
        this.WADAD = WADAD;
    }

    public String getLIFNR() {
        return LIFNR;
    }

    public void setLIFNR(String LIFNR) {
        this.LIFNR = LIFNR;
    }

    public String getREF_1() {
        return REF_1;
    }

    public void setREF_1(String REF_1) {
        this.REF_1 = REF_1;
    }

    public String getREF_2() {
        return REF_2;
    }

    public void setREF_2(String REF_2) {
        this.REF_2 = REF_2;
    }

    /**
     * Returns only what setItem stored, because makeDomain leaves this field alone.
     */
    public List<JbsSapInExWhItemResponse> getItem() {
        return item;
    }

    public void setItem(List<JbsSapInExWhItemResponse> item) {
        this.item = item;
    }

    /**
     * Fills this object from the raw HTTP body, with three possible outcomes: an empty body, an
     * empty map after parsing, or success with mapped fields. The first two return early with
     * success false and the body kept as return data, so callers should check the success flag
     * before reading any derived field.
     */
    @Override
    public void makeDomain(String body) {
        // Logging happens before validation, so empty and malformed replies are recorded as well.
        logger.error("==http==",body);
        // Null and empty bodies stop here. Nothing is parsed, and every derived field keeps
        // whatever value it already had.
        if(StringUtils.isEmpty(body)){
            this.setSuccess(false);
            this.setMsg("返回数据为空");
            this.setReturnData(body);
            return;
        }
        // Reads the whole body as a string-keyed map so that single keys can be picked out by
        // their JSON names.
        Map<String, Object> responseMap =
                JsonUtil.buildNonDefaultBinder().getJsonToMap(body,String.class,Object.class);
        // A body that parses to no entries counts as a failed call. Only the message tells it
        // apart from the empty-body case.
        if(MapUtil.isEmpty(responseMap)){
            this.setSuccess(false);
            this.setMsg("转换Map为空");
            this.setReturnData(body);
            return;
        }
        // From here on the call counts as successful even if none of the expected keys are
        // present.
        this.setSuccess(true);
        this.setMsg("调用成功");
        this.setReturnData(body);
        // Each value becomes text by concatenation with an empty string, so a missing key yields
        // the four-letter text null rather than a Java null. For example, a reply without LFART
        // sets inExWhType to the string "null".
        this.setInExWhType(responseMap.get("LFART")+"");
        this.setMemberBcode(responseMap.get("VSTEL") + "");
        // Member code and name are fixed literals, not values from the body. The same pair is
        // repeated on every goods line below.
        this.setMemberCode("20000210392004");
        this.setMemberName("平台");
        this.setOpstoreRemark(responseMap.get("") + "");
        this.setStoreGoodsType(responseMap.get("") + "");
        this.setStoreGoodsBtype(responseMap.get("") + "");
        // The KUNNR value becomes the warehouse code, and VBELN below becomes the stock adjustment
        // number.
        this.setWarehouseCode(responseMap.get("KUNNR") + "");
        // A fixed tenant code, also copied onto every goods line.
        this.setTenantCode("2019071800001392");
        this.setOpstoreOcode(responseMap.get("VBELN") + "");

        this.setGoodsNum(ParamsUtils.getBigDecimal((responseMap.get(""))));
        this.setGoodsWeight(ParamsUtils.getBigDecimal((responseMap.get(""))));


        // The item value is turned into text with the same concatenation and is then bound as a
        // typed list of JbsSapInExWhItemResponse.
        String item = responseMap.get("item") + "";

        // When EmptyUtil reports the text as empty, no goods lines are built and
        // whOpstoreGoodsDomainList keeps its earlier value.
        if(!EmptyUtil.isEmpty(item)){
            List<JbsSapInExWhItemResponse> JbsSapInExWhItemResponseList =
                    JsonUtil.buildNormalBinder().getJsonToList(item, JbsSapInExWhItemResponse.class);
            // An empty bound list likewise leaves the goods list unchanged; an empty list is never
            // stored.
            if(ListUtil.isNotEmpty(JbsSapInExWhItemResponseList)){
                List<WhOpstoreGoodsDomain> opstoreGoodsDomains = new ArrayList<>();

                BigDecimal goodsNum = new BigDecimal("0");
                BigDecimal goodsWeight  = new BigDecimal("0");

                // Builds exactly one goods line per bound item, in the order the items were bound.
                for(JbsSapInExWhItemResponse jbsSapInExWhItemResponse : JbsSapInExWhItemResponseList){
                    WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                    // MATNR becomes the goods external code, ARKTX the goods name, and LGORT the
                    // line's member B code.
                    whOpstoreGoodsDomain.setGoodsEocode(ParamsUtils.getString( jbsSapInExWhItemResponse.getMATNR()));
                    whOpstoreGoodsDomain.setGoodsName(ParamsUtils.getString(jbsSapInExWhItemResponse.getARKTX()));
                    whOpstoreGoodsDomain.setMemberBcode(ParamsUtils.getString(jbsSapInExWhItemResponse.getLGORT()));
                    // Material is blank on every line built here.
                    whOpstoreGoodsDomain.setGoodsMaterial("");

                    // unit KGM means the quantity is a weight
                    if(!EmptyUtil.isEmpty(jbsSapInExWhItemResponse.getLGMNG()) && "KGM".equals(jbsSapInExWhItemResponse.getMEINS())){
                        // A quantity in KGM is stored only as the line's weight, with KGM as the
                        // weight unit; the goods count stays unset.
                        whOpstoreGoodsDomain.setGoodsWeight(ParamsUtils.getBigDecimal((jbsSapInExWhItemResponse.getLGMNG())));
                        whOpstoreGoodsDomain.setPartsnameWeightunit(jbsSapInExWhItemResponse.getMEINS());
                    }else {
                        // Any other unit, or an empty LGMNG, goes to the count instead. For
                        // example, LGMNG 12 with MEINS EA gives goodsNum 12 and count unit EA,
                        // while LGMNG 12.5 with MEINS KGM would have set goodsWeight 12.5.
                        whOpstoreGoodsDomain.setGoodsNum( ParamsUtils.getBigDecimal(jbsSapInExWhItemResponse.getLGMNG()));
                        whOpstoreGoodsDomain.setPartsnameNumunit(  jbsSapInExWhItemResponse.getMEINS());
                    }

                    // The tenant and member values repeat the header literals, so each line
                    // carries them on its own.
                    whOpstoreGoodsDomain.setTenantCode("2019071800001392");
                    whOpstoreGoodsDomain.setMemberCode("20000210392004");
                    whOpstoreGoodsDomain.setMemberName("平台");
                    opstoreGoodsDomains.add(whOpstoreGoodsDomain);
                }
                // Replaces any earlier list, but only after at least one item was bound.
                this.setWhOpstoreGoodsDomainList(opstoreGoodsDomains);
            }
        }

    }
}
