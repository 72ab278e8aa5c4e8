/*
 * Assembles the nested parameter map that getTextParams returns for an in-warehouse confirmation
 * call. getTextParams writes a header with LIFNR from goodsClass, today's WADAT and ACTION "GR",
 * then hands the map and the goods list to handleData to add the line items. handleData regroups
 * the SKU rows of all goods entries by SKU number, storage location and goodsProperty2, and turns
 * each group into one item with a nested batch list. Quantities are counts or weights depending on
 * goodsSpec5. An unknown type, an empty goods list or any grouping failure reaches the caller as
 * an ApiException from getTextParams.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapInExWhConfirmResponse;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Typed by JbsSapInExWhConfirmResponse, which getResponseClass returns; of this class's own
 * properties only goodsClass and the goods list feed the map built in getTextParams.
 */
public class JbsSapInWhConfirmRequest  extends SupperRequest<JbsSapInExWhConfirmResponse> {
    /**外部订单编号*/
    private String opstoreCode;
    /**发货类型*/
    private String sendType;
    /**收货人（企业）Code*/
    private String memberBcode;
    /**收货人（企业）Name*/
    private String memberBname;
    /**收货人Code*/
    private String memberCode;
    /**收货人名称*/
    private String memberName;
    /**发货人（企业）Code*/
    private String memberCcode;
    /**发货人（企业）Name*/
    private String memberCname;
    /**备注*/
    private String opstoreRemark;
    /**厂商编号*/
    private String storeGoodsType;
    /**商家编号*/
    private String storeGoodsBtype;
    /**区域编号*/
    private String areaCode;
    /**区域名称*/
    private String areaName;
    /**仓库类型编号*/
    private String warehouseCode;
    /**仓库类型名称*/
    private String warehouseName;
    /**租户*/
    private String tenantCode;
    /**开票类型*/
    private String storeType;
    /**值供应商编号*/
    private String goodsClass;
    /**外部订单编号**/
    private String opstoreOcode;
    /**请求数量(件)*/
    private BigDecimal goodsNum;
    /**实际数量(千克)*/
    private BigDecimal goodsWeight;
    /**日期*/
    private Date opstoreDate;


    /**
     * Supplies the LIFNR header value in getTextParams; a null value is put into the HashMap as
     * is.
     */
    public String getGoodsClass() {
        return goodsClass;
    }
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }


    public String getStoreType() {
        return storeType;
    }
    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    /**
     * 外向交货单商品相关服务
     */
    private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

    /**
     * Input for handleData; an empty list makes handleData return false, so getTextParams throws.
     */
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
    public Date getOpstoreDate() {
        return opstoreDate;
    }

    public void setOpstoreDate(Date opstoreDate) {
        this.opstoreDate = opstoreDate;
    }

    /**
     * 返回给SAP的数据
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> getTextParams() {
        Map<String,Object> bodyParam = new HashMap<>();
        bodyParam.put("LIFNR",getGoodsClass());
        // WADAT is the date at the moment the map is built, formatted yyyyMMdd, and does not come
        // from opstoreDate.
        bodyParam.put("WADAT", DateUtil.getDateString(new Date(),"yyyyMMdd"));
        bodyParam.put("ACTION", "GR");
        //处理商品和商品SKU之前的数据
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsDomainList();
        Boolean hadleResult;
        // Any exception from handleData, including the ApiException it throws for an unknown
        // weighing type, is rewrapped here with the generic message and the original as cause.
        try {
            hadleResult = handleData(bodyParam,whOpstoreGoodsDomainList);
        } catch (Exception e) {
            throw new ApiException("处理外向交货单数据失败", e);
        }
        // handleData returns either true or false, and false only for an empty input, which falls
        // through to the throw below.
        if(hadleResult != null && hadleResult){
            return bodyParam;
        }
        throw new ApiException("处理外向交货单数据失败");
    }

    //采购订单号 采购订单行项目，订单数量，批次   收获单号，商品行item_numb
    private Boolean handleData(Map<String, Object> bodyParam,List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) throws Exception {
        // When called from getTextParams, bodyParam already holds three header entries, so in
        // practice only an empty goods list returns false.
        if(!MapUtil.isNotEmpty(bodyParam) || !ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            return false;
        }

        /**
         * 处理属性
         * 1.通过采购订单号 批次等信息
         * 2.通过批量来部分配商品的数量信息
         */
        Map<String,List<WhOpstoreGoodsDomain>> goodsListMap = new HashMap<>();
        // Grouping pass: each key is skuNo-storeWhlocal-goodsProperty2 built by string
        // concatenation, so a null part becomes the text "null"; each key ends up holding a
        // one-element list with a single merged goods entry.
        for (WhOpstoreGoodsDomain goodsObj : whOpstoreGoodsDomainList) {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = goodsObj.getWhOpstoreSkuDomainList();
            if(ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
                /**
                 * 将数据按照SKU编号、库位、采购订单行项目分组
                 */
                for (WhOpstoreSkuDomain skuObj : whOpstoreSkuDomainList) {
                    List<WhOpstoreGoodsDomain> whOpstoregoodsDomains = goodsListMap.get(
                            skuObj.getSkuNo() +"-"+
                            skuObj.getStoreWhlocal() +"-"+
                            goodsObj.getGoodsProperty2());
                    // First SKU for this key: clone the goods entry with
                    // BeanUtils.copyAllPropertys and give the clone a fresh SKU list holding only
                    // this SKU, so later additions go to that new list rather than to goodsObj's
                    // own list.
                    if(ListUtil.isEmpty(whOpstoregoodsDomains)){
                        whOpstoregoodsDomains = new ArrayList<>();
                        try {
                            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain,goodsObj);
                            List<WhOpstoreSkuDomain> skuDoaminList = new ArrayList<>();
                            skuDoaminList.add(skuObj);
                            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(skuDoaminList);
                            whOpstoregoodsDomains.add(whOpstoreGoodsDomain);
                        } catch (Exception e) {
                            throw new ApiException("处理商品数据失败", e);
                        }
                    }else{
                        // Later SKU with the same key: append it to the existing clone, which
                        // keeps the fields of the first goods entry seen for the key; two goods
                        // entries sharing skuNo A, location L1 and goodsProperty2 P therefore give
                        // one item carrying both SKUs and the first entry's channelName.
                        WhOpstoreGoodsDomain whOpstoreGoodsDomain = whOpstoregoodsDomains.get(0);
                        List<WhOpstoreSkuDomain> skuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                        skuDomainList.add(skuObj);
                        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(skuDomainList);
                        // Rewrapping keeps the map value a one-element list holding that same
                        // clone.
                        List<WhOpstoreGoodsDomain> whOpstoreGoodsReplaceDomains = new ArrayList<>();
                        whOpstoreGoodsReplaceDomains.add(whOpstoreGoodsDomain);
                        whOpstoregoodsDomains = whOpstoreGoodsReplaceDomains;
                    }

                    goodsListMap.put(
                            skuObj.getSkuNo() +"-"+
                                    skuObj.getStoreWhlocal() +"-"+
                                    goodsObj.getGoodsProperty2(),
                            whOpstoregoodsDomains);
                }
            }
        }

        Set<Map.Entry<String,List<WhOpstoreGoodsDomain>>> entries = goodsListMap.entrySet();

        // entrySet is never null, so item is always added; if no goods entry had SKUs the map is
        // empty, item is an empty list, and true is still returned.
        if(null != entries){
            List<Map<String,Object>> goodslist = new ArrayList<>();
            //采购单
            for (Map.Entry<String, List<WhOpstoreGoodsDomain>> goodsMapData : entries) {

                // The key parts are read back by position: SKU number, storage location, then
                // goodsProperty2.
                String[] skuInfo = goodsMapData.getKey().split("-");

                String skuNo = skuInfo[0];
                String whLocal = skuInfo[1];
                String purchaseNo = skuInfo[2];

                List<WhOpstoreGoodsDomain> goodsListInfo = goodsMapData.getValue();

                if(ListUtil.isNotEmpty(goodsListInfo)){
                    //采购单
                    for (WhOpstoreGoodsDomain goodsObj : goodsListInfo) {
                        Map<String,Object> goodsMap = new HashMap<>();
                        // The header VBELN is overwritten for every group, so it ends up with the
                        // channelName of whichever group the HashMap iteration visits last.
                        bodyParam.put("VBELN",goodsObj.getChannelName());
                        goodsMap.put("VBELN",goodsObj.getChannelName());
                        // POSNR uses the third key part unless goodsProperty2 was null, in which
                        // case the concatenated text is "null" and the goods entry's own
                        // goodsProperty2 is used instead.
                        goodsMap.put("POSNR",null != purchaseNo && !"null".equals(purchaseNo)?purchaseNo:goodsObj.getGoodsProperty2());
                        goodsMap.put("LGORT",whLocal);
                        goodsMap.put("MATNR",skuNo);
                        // LGMNG, MEINS, REF_1 and REF_2 are sent as empty strings rather than left
                        // out.
                        goodsMap.put("LGMNG","");
                        goodsMap.put("MEINS","");
                        //收货单
                        goodsMap.put("REF_1","");
                        goodsMap.put("REF_2","");
                        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = goodsObj.getWhOpstoreSkuDomainList();
                        // Running totals for the item level: sumNum collects SKU counts when
                        // goodsSpec5 is 10 and sumWeight collects SKU weights when it is 20, so
                        // only one of them grows for a given item.
                        BigDecimal sumNum = BigDecimal.ZERO;
                        BigDecimal sumWeight = BigDecimal.ZERO;
                        List<Map<String,Object>> skulist = new ArrayList<>();
                        if(ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
                            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                                // WERKS is rewritten for every SKU; with a non-blank dataPic it
                                // stays the same, otherwise it keeps the pntreeCode of the last
                                // SKU in the list.
                                goodsMap.put("WERKS",StringUtils.isNotBlank(goodsObj.getDataPic())?goodsObj.getDataPic():whOpstoreSkuDomain.getPntreeCode());
                                HashMap<String, Object> skuMap = new HashMap<>();
                                skuMap.put("UECHA",goodsObj.getGoodsProperty2());
                                skuMap.put("posnr_batch",goodsObj.getGoodsProperty2());
                                skuMap.put("MATNR",whOpstoreSkuDomain.getSkuNo());
                                skuMap.put("CHARG",whOpstoreSkuDomain.getSkuBarcode());
                                // These count-based values are overwritten by the branch below for
                                // both accepted types.
                                skuMap.put("LFIMG",whOpstoreSkuDomain.getGoodsNum());
                                skuMap.put("VRKME",whOpstoreSkuDomain.getPartsnameNumunit());

                                // goodsSpec5 picks the quantity basis: 10 sends the count with its
                                // count unit, 20 sends the weight with its weight unit; for
                                // example weights 1.5 and 2.0 under type 20 give batch LFIMG 1.5
                                // and 2.0 and item LFIMG 3.5. Any other value, blank included,
                                // aborts the whole build.
                                if(StringUtils.isNotBlank(goodsObj.getGoodsSpec5()) && "10".equals(goodsObj.getGoodsSpec5())){
                                    skuMap.put("LFIMG",whOpstoreSkuDomain.getGoodsNum());
                                    skuMap.put("VRKME",whOpstoreSkuDomain.getPartsnameNumunit());
                                    sumNum = sumNum.add(whOpstoreSkuDomain.getGoodsNum());
                                }else if(StringUtils.isNotBlank(goodsObj.getGoodsSpec5()) && "20".equals(goodsObj.getGoodsSpec5())){
                                    skuMap.put("LFIMG",whOpstoreSkuDomain.getGoodsWeight());
                                    skuMap.put("VRKME",whOpstoreSkuDomain.getPartsnameWeightunit());
                                    sumWeight = sumWeight.add(whOpstoreSkuDomain.getGoodsWeight());
                                }else{
                                    throw new ApiException("商品称重定重类型为空或类型未知");
                                }
                                skuMap.put("LGMNG","");
                                skuMap.put("MEINS","");
                                skuMap.put("INSMK","");

                                skuMap.put("LICHA",whOpstoreSkuDomain.getPartsnameName());
                                // HSDAT and VFDAT are parsed by DateUtil.isDate from the SKU's
                                // targetChannelName and channelName strings and reformatted as
                                // yyyyMMdd.
                                skuMap.put("HSDAT",DateUtil.getDateString(DateUtil.isDate(whOpstoreSkuDomain.getTargetChannelName()),"yyyyMMdd"));
                                skuMap.put("VFDAT",DateUtil.getDateString(DateUtil.isDate(whOpstoreSkuDomain.getChannelName()),"yyyyMMdd"));

                                skulist.add(skuMap);
                            }
                            // batch is set only for a non-empty SKU list, which every grouped
                            // entry has because each group starts with one SKU.
                            goodsMap.put("batch",skulist);
                        }

                        // The item-level LFIMG is the total of the batch lines, with the unit
                        // taken from the goods entry rather than from the SKUs; no else branch is
                        // needed because an unknown type has already thrown inside the SKU loop.
                        if(StringUtils.isNotBlank(goodsObj.getGoodsSpec5()) && "10".equals(goodsObj.getGoodsSpec5())){
                            goodsMap.put("LFIMG",sumNum);
                            goodsMap.put("VRKME",goodsObj.getPartsnameNumunit());
                        }else if(StringUtils.isNotBlank(goodsObj.getGoodsSpec5()) && "20".equals(goodsObj.getGoodsSpec5())){
                            goodsMap.put("LFIMG",sumWeight);
                            goodsMap.put("VRKME",goodsObj.getPartsnameWeightunit());
                        }

                        goodslist.add(goodsMap);
                    }
                }
            }
            bodyParam.put("item",goodslist);
        }
        return true;
    }

    @Override
    public Class<JbsSapInExWhConfirmResponse> getResponseClass() {
        return JbsSapInExWhConfirmResponse.class;
    }

    @Override
    public void check() throws ApiException {
    }
}
