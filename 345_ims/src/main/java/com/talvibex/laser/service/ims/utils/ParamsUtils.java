/*
 * Converts warehouse documents between two shapes: the operation-side WhOpstoreOpDomain tree
 * (document, goods lines, batch lines) and the store-side WhOpstoreDomain tree, plus two small
 * value converters. makeWmsInDomain walks op document, then goods, then batches, building the
 * store tree, checking line counts for some business types and numbering the batches.
 * makeWmsOutDomain walks a store tree back, first rebuilding goods from the Re lists through
 * assGoodsList when the plain goods list is empty, and turns each batch into one op goods line.
 * Many store fields carry op data under unrelated names (dataPic, dataPicpath, goodsContract,
 * channelName, pntreeName), and the out mapping largely reads them back from the same slots, so
 * the two methods must change together.
 */
package com.talvibex.laser.service.ims.utils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ims.domain.WhOpstoreDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreSkuOpDomain;
import com.talvibex.laser.service.ims.domain.WhOpstoreSkuReDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share no state.
 */
public class ParamsUtils {

    /**
     * Returns null for null and otherwise the value's own toString, so callers get null rather
     * than the text "null".
     */
    public static String getString(Object value) {
        if(value == null){
            return null;
        }
        return value.toString();
    }

    /**
     * Gives null for null input, returns a BigDecimal unchanged and widens a BigInteger without
     * going through text.
     */
    public static BigDecimal getBigDecimal(Object value) {
        if(value == null){
            return null;
        }
        if(value instanceof BigDecimal){
            return (BigDecimal) value;
        }
        if(value instanceof BigInteger){
            return new BigDecimal((BigInteger)value);
        }
        // Any other type goes through its text form, so an Integer 5 becomes 5 and a Double 0.1
        // becomes 0.1 as printed; an empty string yields null, while text that is not a number,
        // such as "abc" or " 1", makes the BigDecimal constructor throw NumberFormatException.
        String strVal = value.toString();
        if(strVal.length() == 0){
            return null;
        }
        return new BigDecimal(strVal);
    }
    /**
     * Returns null when the document is null or lacks a warehouse number, tenant code or goods
     * lines, so callers must treat null as nothing to store; the business-type checks further down
     * throw ApiException instead.
     */
    public static WhOpstoreDomain makeWmsInDomain(WhOpstoreOpDomain whOpstoreOpDomain) throws Exception {
        if (null == whOpstoreOpDomain || StringUtils.isBlank(whOpstoreOpDomain.getWhNo()) || StringUtils.isBlank(whOpstoreOpDomain.getTenantCode()) || ListUtil.isEmpty(whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList())) {
            return null;
        }
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        // The batch number fills both the old and the new code slots.
        whOpstoreDomain.setOpstoreOcode(whOpstoreOpDomain.getBatchNum());
        whOpstoreDomain.setOpstoreNcode(whOpstoreOpDomain.getBatchNum());
        whOpstoreDomain.setStoreGoodsBtype(whOpstoreOpDomain.getStoreGoodsBtype());
        whOpstoreDomain.setStoreGoodsType(whOpstoreOpDomain.getStoreGoodsType());
        whOpstoreDomain.setWarehouseCode(whOpstoreOpDomain.getWhNo());
        whOpstoreDomain.setWarehouseName(whOpstoreOpDomain.getWhName());
        whOpstoreDomain.setGoodsClass(whOpstoreOpDomain.getMaterialSupplierCode());
        whOpstoreDomain.setGoodsNum(whOpstoreOpDomain.getSkuChangeNum());
        whOpstoreDomain.setGoodsWeight(whOpstoreOpDomain.getSkuChangeWeight());
        whOpstoreDomain.setOpstoreRemark(whOpstoreOpDomain.getOpstoreRemark());
        // The store-side date takes the op creation time, while the op's own document date travels
        // as yyyy-MM-dd text in goodsContract, where makeWmsOutDomain parses it back.
        whOpstoreDomain.setOpstoreDate(whOpstoreOpDomain.getGmtCreate());
        whOpstoreDomain.setGoodsContract(DateUtil.getDateString(whOpstoreOpDomain.getOpstoreDate(), "yyyy-MM-dd"));
        //收货地址
        whOpstoreDomain.setDataPic(whOpstoreOpDomain.getSenderCode());       //存货主   发货人代码
        // This receiver code is provisional: the goods loop below overwrites dataPicpath with each
        // line's plant, so after the loop it holds the last goods line's whPlant.
        whOpstoreDomain.setDataPicpath(whOpstoreOpDomain.getReceiverCode()); //货主代码 收货主代码
        whOpstoreDomain.setOpstoreAuremark(whOpstoreOpDomain.getExpressNo());//物流单号

        whOpstoreDomain.setDepartShortname(whOpstoreOpDomain.getGoodsReceiptMem());  //收货人
        whOpstoreDomain.setDepartCode(whOpstoreOpDomain.getGoodsReceiptPhone());     //收货人手机号
        whOpstoreDomain.setProvinceName(whOpstoreOpDomain.getProvinceName());
        whOpstoreDomain.setCityName(whOpstoreOpDomain.getCityName());
        whOpstoreDomain.setAreaName(whOpstoreOpDomain.getRoadName());
        whOpstoreDomain.setGoodsReceiptArrdess(whOpstoreOpDomain.getGoodsReceiptArrdess());
        whOpstoreDomain.setOpstoreRemark(whOpstoreOpDomain.getOpstoreRemark());  //单据说明
        whOpstoreDomain.setCompanyCode(whOpstoreOpDomain.getCompanyCode());
        whOpstoreDomain.setEmployeeCode(whOpstoreOpDomain.getOpstoreDepartment());  //经办人代码
        // The member, manager and brand codes and names here and on every goods and batch line are
        // fixed literals, not taken from the input.
        whOpstoreDomain.setMemberCode("20021000276227");    //会员代码  --写死
        whOpstoreDomain.setMemberName("Northwind");             //会员名称
        whOpstoreDomain.setMemberCcode("20021000276227");     //管理用户  --写死
        whOpstoreDomain.setMemberCname("Northwind");        //管理用户  --写死
        whOpstoreDomain.setTenantCode(whOpstoreOpDomain.getTenantCode());
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
        List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();

        if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
            // Business type T8 needs at least two goods lines, so a single-line T8 document fails
            // with ApiException before any goods line is built.
            if ("T8".equals(whOpstoreOpDomain.getStoreGoodsBtype())&& whOpstoreGoodsOpDomainList.size()<2){
                throw new ApiException("当前业务的opGoods商品级数据数量不正确");
            }
            // itemLine and itemNo feed the batch old codes; itemNo is shared across all goods
            // lines and only advances for goods lines that have two or more batches.
            Integer itemLine = 10;
            Integer itemNo = 900001;
            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                whOpstoreDomain.setDataPicpath(whOpstoreGoodsOpDomain.getWhPlant());   //行项目存储地点
                WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
                whOpstoreGoodsDomain.setGoodsProperty1(whOpstoreGoodsOpDomain.getDetailUniqueCode());
                //单据行项目类型
                whOpstoreGoodsDomain.setGoodsProperty2(whOpstoreGoodsOpDomain.getGoodsDeltype());
                //采购订单号
                whOpstoreGoodsDomain.setGoodsProperty3(whOpstoreGoodsOpDomain.getSapPurchaseNo());
                //采购订单项目编号
                whOpstoreGoodsDomain.setGoodsProperty4(whOpstoreGoodsOpDomain.getSapPurchaseItemNo());
                //SAP批次号
                whOpstoreGoodsDomain.setGoodsProperty5(whOpstoreGoodsOpDomain.getSapBatchNumber());
                //来源渠道代码
                whOpstoreGoodsDomain.setChannelName(whOpstoreGoodsOpDomain.getSapBatchNumber());

                whOpstoreGoodsDomain.setOpstoreDir(whOpstoreGoodsOpDomain.getOpstoreDir());  //业务方向
                whOpstoreGoodsDomain.setGoodsNo(whOpstoreGoodsOpDomain.getGoodsNo());
                whOpstoreGoodsDomain.setGoodsEocode(whOpstoreGoodsOpDomain.getGoodsNo()); //SKU和采购渠道都传商品编号，不区分别名了
                whOpstoreGoodsDomain.setGoodsName(whOpstoreGoodsOpDomain.getGoodsName());
                whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsOpDomain.getSkuChangeNum());
                //用来记录订单许可出入库量的单位
                whOpstoreGoodsDomain.setPartsnameNumunit(whOpstoreGoodsOpDomain.getSkuChangeNumUnit());
                whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsOpDomain.getSkuChangeWeight());
                whOpstoreGoodsDomain.setPartsnameWeightunit(whOpstoreGoodsOpDomain.getSkuChangeWeightUnit());
                // Goods dataPic and dataPicpath hold plant and place, which makeWmsOutDomain reads
                // back as whPlant and whPlace.
                whOpstoreGoodsDomain.setDataPic(whOpstoreGoodsOpDomain.getWhPlant());
                whOpstoreGoodsDomain.setDataPicpath(whOpstoreGoodsOpDomain.getWhPlace());
                //存货类型
                whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
                whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
                //会员代码
                whOpstoreGoodsDomain.setMemberCode("20021000276227");  //--写死
                whOpstoreGoodsDomain.setMemberName("Northwind");  //--写死
                whOpstoreGoodsDomain.setMemberCcode("20021000276227");  //--写死
                whOpstoreGoodsDomain.setMemberCname("Northwind");  //--写死
                //品牌代码
                whOpstoreGoodsDomain.setBrandCode("2021082900000001");  //--写死
                whOpstoreGoodsDomain.setBrandName("Northwind");  //--写死
                whOpstoreGoodsDomain.setTenantCode(whOpstoreOpDomain.getTenantCode());
                // The goods line is added before its batches are looked at, so a goods line with
                // no batches still appears in the result, just without a batch list.
                whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);
                List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<>();
                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                    // T6 and T10 need at least two batches on each goods line that has any; a
                    // goods line with none leaves through continue and is not checked.
                    if (("T6".equals(whOpstoreOpDomain.getStoreGoodsBtype())||"T10".equals(whOpstoreOpDomain.getStoreGoodsBtype()))&&whOpstoreSkuOpDomainList.size()<2){
                        throw new ApiException("当前业务的opSku批次级数据数量不正确");
                    }
                }else{
                    continue;
                }
                // Builds one store batch per op batch, taking the warehouse from the goods line
                // just built rather than from the op batch.
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
                    whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                    whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                    whOpstoreSkuDomain.setSkuBarcode(whOpstoreSkuOpDomain.getBatchNum());
                    whOpstoreSkuDomain.setSkuNo(whOpstoreSkuOpDomain.getGoodsEocode());
                    whOpstoreSkuDomain.setGoodsName(whOpstoreSkuOpDomain.getGoodsName());
                    // A batch's own direction wins; a blank one falls back to its goods line's
                    // direction.
                    if (StringUtils.isNotBlank(whOpstoreSkuOpDomain.getOpstoreDir())){
                        whOpstoreSkuDomain.setOpstoreDir(whOpstoreSkuOpDomain.getOpstoreDir());
                    }else{
                        whOpstoreSkuDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());

                    }

                    whOpstoreSkuDomain.setPntreeCode(whOpstoreSkuOpDomain.getWhPlant());
                    whOpstoreSkuDomain.setStoreWhlocal(whOpstoreSkuOpDomain.getWhPlace());
                    whOpstoreSkuDomain.setPntreeName(whOpstoreSkuOpDomain.getOpstoreRemark());  //这里复用批次备注字段用来仅接收拒收原因
                    // 接收 有效期，生产日期
                    whOpstoreSkuDomain.setChannelName(DateUtil.getDateString(whOpstoreSkuOpDomain.getExpireDate(), "yyyy-MM-dd"));
                    whOpstoreSkuDomain.setTargetChannelName(DateUtil.getDateString(whOpstoreSkuOpDomain.getProduceDate(), "yyyy-MM-dd"));

                    whOpstoreSkuDomain.setGoodsNum(whOpstoreSkuOpDomain.getSkuChangeNum());
                    //用来记录订单许可出入库量的单位
                    whOpstoreSkuDomain.setPartsnameNumunit(whOpstoreSkuOpDomain.getSkuChangeNumUnit());
                    whOpstoreSkuDomain.setGoodsWeight(whOpstoreSkuOpDomain.getSkuChangeWeight());
                    whOpstoreSkuDomain.setPartsnameWeightunit(whOpstoreSkuOpDomain.getSkuChangeWeightUnit());
                    whOpstoreSkuDomain.setPartsnameName(whOpstoreSkuOpDomain.getSupplierBatchNumber());
                    whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
                    whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());
                    whOpstoreSkuDomain.setMemberCode("20021000276227");  //--写死
                    whOpstoreSkuDomain.setMemberName("Northwind");  //--写死
                    whOpstoreSkuDomain.setMemberCcode("20021000276227");  //--写死
                    whOpstoreSkuDomain.setMemberCname("Northwind");  //--写死
                    //品牌代码
                    whOpstoreSkuDomain.setBrandCode("2021082900000001");  //--写死
                    whOpstoreSkuDomain.setBrandName("Northwind");  //--写死
                    whOpstoreSkuDomain.setTenantCode(whOpstoreOpDomain.getTenantCode());
                    // Worked example: a goods line with exactly one batch gets old code "10",
                    // since itemLine does not change inside the goods loop; goods A with two
                    // batches followed by goods B with three get 900001 and 900002, then 900003 to
                    // 900005.
                    if (whOpstoreSkuOpDomainList.size()==1){
                        whOpstoreSkuDomain.setOpstoreSkuOldcode(String.valueOf(itemLine));
                    }else{
                        whOpstoreSkuDomain.setOpstoreSkuOldcode(String.valueOf(itemNo++));
                    }
                    whOpstoreSkuDomains.add(whOpstoreSkuDomain);
                }
                whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);
            }
            // itemLine is raised once, after every goods line has been handled.
            itemLine+=10;
            whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
        }
        return whOpstoreDomain;
    }


    /**
     * Returns null only for a null document; a document with neither goods nor Re goods throws
     * ApiException carrying its opstoreCode.
     */
    public static WhOpstoreOpDomain makeWmsOutDomain(WhOpstoreDomain whOpstoreDomain){
        if (null == whOpstoreDomain) {
            return null;
        }
        WhOpstoreOpDomain whOpstoreOpDomain = new WhOpstoreOpDomain();
        whOpstoreOpDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
        // The batch number comes back from opstoreOcode, which makeWmsInDomain fills with it.
        whOpstoreOpDomain.setBatchNum(whOpstoreDomain.getOpstoreOcode());
        whOpstoreOpDomain.setWhNo(whOpstoreDomain.getWarehouseCode());
        whOpstoreOpDomain.setWhName(whOpstoreDomain.getWarehouseName());
        whOpstoreOpDomain.setMaterialSupplierCode(whOpstoreDomain.getGoodsClass());
        //传收货地址、 需要传递何种类型的存货
        whOpstoreOpDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
        whOpstoreOpDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
        whOpstoreOpDomain.setSkuChangeNum(whOpstoreDomain.getGoodsNum());
        whOpstoreOpDomain.setSkuChangeWeight(whOpstoreDomain.getGoodsWeight());
        whOpstoreOpDomain.setSenderCode(whOpstoreDomain.getDataPic());
        whOpstoreOpDomain.setReceiverCode(whOpstoreDomain.getDataPicpath());
        whOpstoreOpDomain.setGoodsReceiptMem(whOpstoreDomain.getDepartShortname());
        whOpstoreOpDomain.setGoodsReceiptPhone(whOpstoreDomain.getDepartCode());

        whOpstoreOpDomain.setProvinceName(whOpstoreDomain.getProvinceName());
        whOpstoreOpDomain.setCityName(whOpstoreDomain.getCityName());
        whOpstoreOpDomain.setRoadName(whOpstoreDomain.getAreaName());
        whOpstoreOpDomain.setGoodsReceiptArrdess(whOpstoreDomain.getGoodsReceiptArrdess());

        // The employee name travels in the op remark field.
        whOpstoreOpDomain.setOpstoreOpremark(whOpstoreDomain.getEmployeeName());
        whOpstoreOpDomain.setCompanyCode(whOpstoreDomain.getCompanyCode());
        // goodsContract is parsed with the same yyyy-MM-dd pattern makeWmsInDomain writes it with.
        whOpstoreOpDomain.setOpstoreDate(DateUtil.isDate(whOpstoreDomain.getGoodsContract(),"yyyy-MM-dd"));     //单据日期
        whOpstoreOpDomain.setOpstoreRemark(whOpstoreDomain.getOpstoreRemark());  //单据说明
        whOpstoreOpDomain.setOpstoreDepartment(whOpstoreDomain.getEmployeeCode());  //经办人代码
        whOpstoreOpDomain.setGmtCreate(whOpstoreDomain.getGmtCreate());


        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        // Plain goods lines take precedence; the Re goods list is only used, through assGoodsList,
        // when there are none.
        if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
            List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList = whOpstoreDomain.getWhOpstoreGoodsReDomainList();
            if(ListUtil.isEmpty(whOpstoreGoodsReDomainList)){
                throw new ApiException(whOpstoreDomain.getOpstoreCode() + ":单据商品信息为空");
            }
            whOpstoreGoodsDomainList = new ArrayList<WhOpstoreGoodsDomain>();
            assGoodsList(whOpstoreGoodsDomainList,whOpstoreGoodsReDomainList);
        }
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = new ArrayList<>();
            for(WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
                // This override runs once per goods line, so with several lines the last line's
                // dataPic becomes both whNo and whName; the type test is a substring match on
                // "O0,W0", and a null business type makes String.contains throw
                // NullPointerException.
                if(StringUtils.isBlank(whOpstoreOpDomain.getWhNo()) || "O0,W0".contains(whOpstoreDomain.getStoreGoodsBtype())){
                    whOpstoreOpDomain.setWhNo(whOpstoreGoodsDomain.getDataPic());
                    whOpstoreOpDomain.setWhName(whOpstoreGoodsDomain.getDataPic());
                }
                // Each batch becomes its own op goods line, so a goods line with three batches
                // yields three op lines sharing one DetailUniqueCode; a goods line without batches
                // yields a single op line from goods fields in the else branch.
                if(ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
                    for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                        WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain = new WhOpstoreGoodsOpDomain();
                        whOpstoreGoodsOpDomain.setDetailUniqueCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
                        // The type test is a substring match on the comma list, so D7, D30 and T1
                        // match; for them the plant is the document warehouse, the place and batch
                        // code come from the batch, and the header whNo and whName are reset from
                        // the document's dataPic and dataPicpath, replacing any override above.
                        if("D7,D30,T1".contains(whOpstoreDomain.getStoreGoodsBtype())){
                            whOpstoreGoodsOpDomain.setWhPlant(whOpstoreDomain.getWarehouseCode());    //存货主体
                            if("T1".equals(whOpstoreDomain.getStoreGoodsBtype())){
                             // For T1 the place is derived from the rejection reason kept in the
                             // batch's pntreeName; a reason missing from the handleRefundWhLocal
                             // table leaves the place null.
                             whOpstoreGoodsOpDomain.setWhPlace(handleRefundWhLocal(whOpstoreSkuDomain.getPntreeName()));   //存储地点
                            }else{
                                whOpstoreGoodsOpDomain.setWhPlace(whOpstoreSkuDomain.getStoreWhlocal());   //存储地点
                            }
                            whOpstoreGoodsOpDomain.setBatchNum(whOpstoreSkuDomain.getSkuBarcode());   //批次码
                            whOpstoreGoodsOpDomain.setDiffRemark(whOpstoreSkuDomain.getPntreeName());
                            whOpstoreOpDomain.setWhNo(whOpstoreDomain.getDataPic());
                            whOpstoreOpDomain.setWhName(whOpstoreDomain.getDataPicpath());
                        } else {
                            whOpstoreGoodsOpDomain.setWhPlant(whOpstoreGoodsDomain.getDataPic());    //存货主体
                            whOpstoreGoodsOpDomain.setWhPlace(whOpstoreGoodsDomain.getDataPicpath());   //存储地点
                        }
                        // Quantity, weight and their units are taken from the batch, not the goods
                        // line.
                        whOpstoreGoodsOpDomain.setSkuChangeNum(whOpstoreSkuDomain.getGoodsNum());   //实发数量
                        whOpstoreGoodsOpDomain.setSkuChangeNumUnit(whOpstoreSkuDomain.getPartsnameNumunit());
                        whOpstoreGoodsOpDomain.setSkuChangeWeight(whOpstoreSkuDomain.getGoodsWeight());  //实发重量
                        whOpstoreGoodsOpDomain.setSkuChangeWeightUnit(whOpstoreSkuDomain.getPartsnameWeightunit());

                        whOpstoreGoodsOpDomain.setGoodsNo(whOpstoreSkuDomain.getSkuNo());
                        whOpstoreGoodsOpDomain.setGoodsName(whOpstoreSkuDomain.getGoodsName());
                        whOpstoreGoodsOpDomain.setGoodsDeltype(whOpstoreGoodsDomain.getGoodsProperty2());
                        whOpstoreGoodsOpDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());
                        whOpstoreGoodsOpDomain.setSapPurchaseNo(whOpstoreGoodsDomain.getGoodsProperty3());
                        whOpstoreGoodsOpDomain.setSapPurchaseItemNo(whOpstoreGoodsDomain.getGoodsProperty4());
                        //D7账户返回渠道接收的批次码
                        whOpstoreGoodsOpDomain.setSapBatchNumber((!"D7".equals(whOpstoreDomain.getStoreGoodsBtype()) && !StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsProperty5()) && !"null".equals(whOpstoreGoodsDomain.getGoodsProperty5()))? whOpstoreGoodsDomain.getGoodsProperty5() : whOpstoreGoodsDomain.getChannelName());//渠道接收的批次码，即sap批次码
                        whOpstoreGoodsOpDomain.setUnlimitedExcess(whOpstoreGoodsDomain.getGoodsSpec1());
                        // The spec strings become numbers through getBigDecimal: null or empty
                        // gives null, and non-numeric text throws NumberFormatException, which
                        // aborts the whole conversion.
                        whOpstoreGoodsOpDomain.setExcessTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec2()));
                        whOpstoreGoodsOpDomain.setInsufficientTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec4()));
                        whOpstoreGoodsOpDomainList.add(whOpstoreGoodsOpDomain);
                    }
                }else{
                    WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain = new WhOpstoreGoodsOpDomain();
                    whOpstoreGoodsOpDomain.setDetailUniqueCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
                    whOpstoreGoodsOpDomain.setWhPlant(whOpstoreGoodsDomain.getDataPic());    //存货主体
                    whOpstoreGoodsOpDomain.setWhPlace(whOpstoreGoodsDomain.getDataPicpath());   //存储地点
                    whOpstoreGoodsOpDomain.setSkuChangeNum(whOpstoreGoodsDomain.getGoodsNum());   //实发数量
                    whOpstoreGoodsOpDomain.setSkuChangeNumUnit(whOpstoreGoodsDomain.getPartsnameNumunit());
                    whOpstoreGoodsOpDomain.setSkuChangeWeight(whOpstoreGoodsDomain.getGoodsWeight());  //实发重量
                    whOpstoreGoodsOpDomain.setSkuChangeWeightUnit(whOpstoreGoodsDomain.getPartsnameWeightunit());

                    // Goods number falls back to goodsEocode when blank.
                    whOpstoreGoodsOpDomain.setGoodsNo(StringUtils.isNotBlank(whOpstoreGoodsDomain.getGoodsNo())?whOpstoreGoodsDomain.getGoodsNo():whOpstoreGoodsDomain.getGoodsEocode());
                    whOpstoreGoodsOpDomain.setGoodsName(whOpstoreGoodsDomain.getGoodsName());
                    whOpstoreGoodsOpDomain.setGoodsDeltype(whOpstoreGoodsDomain.getGoodsProperty2());
                    whOpstoreGoodsOpDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());
                    whOpstoreGoodsOpDomain.setSapPurchaseNo(whOpstoreGoodsDomain.getGoodsProperty3());
                    whOpstoreGoodsOpDomain.setSapPurchaseItemNo(whOpstoreGoodsDomain.getGoodsProperty4());
                    // Unlike the batch branch, D7 gets no special case here.
                    whOpstoreGoodsOpDomain.setSapBatchNumber((!StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsProperty5()) && !"null".equals(whOpstoreGoodsDomain.getGoodsProperty5()))? whOpstoreGoodsDomain.getGoodsProperty5() : whOpstoreGoodsDomain.getChannelName());//渠道接收的批次码，即sap批次码
                    whOpstoreGoodsOpDomain.setUnlimitedExcess(whOpstoreGoodsDomain.getGoodsSpec1());
                    whOpstoreGoodsOpDomain.setExcessTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec2()));
                    // The goods-level branch also reads the insufficient tolerance from goodsSpec4.
                    whOpstoreGoodsOpDomain.setInsufficientTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec4()));
                    whOpstoreGoodsOpDomainList.add(whOpstoreGoodsOpDomain);
                }
            }
            whOpstoreOpDomain.setWhOpstoreGoodsOpDomainList(whOpstoreGoodsOpDomainList);
        }
        return whOpstoreOpDomain;
    }

    /**
     * Fills the given list in place from the Re goods records, one goods domain per record, each
     * carrying that record's batch list; a null target or empty source throws ApiException.
     */
    private static void assGoodsList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList,
                                     List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList) {
        if(null == whOpstoreGoodsDomainList || ListUtil.isEmpty(whOpstoreGoodsReDomainList)){
            throw new ApiException("assGoodsList.null");
        }
        if(ListUtil.isNotEmpty(whOpstoreGoodsReDomainList)){
            for(WhOpstoreGoodsReDomain whOpstoreGoodsReDomain : whOpstoreGoodsReDomainList){
                try {

                    WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                    List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<WhOpstoreSkuDomain>();
                    // BeanUtils.copyAllPropertys copies the fields between the new goods domain
                    // and the Re record.
                    BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, whOpstoreGoodsReDomain);

                    List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList = whOpstoreGoodsReDomain.getWhOpstoreSkuReDomainList();
                    if(ListUtil.isEmpty(whOpstoreSkuReDomainList)) {
                        throw new ApiException("assGoodsList.whOpstoreSkuReDomainList.null");
                    }
                    // The Re batch objects are added as they are, so the result shares them with
                    // the source; this compiles because WhOpstoreSkuReDomain is assignable to
                    // WhOpstoreSkuDomain.
                    whOpstoreSkuDomains.addAll(whOpstoreSkuReDomainList);
                    whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);
                    whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);

                } catch (Exception e) {
                    // The catch wraps every exception raised in the loop, including the
                    // empty-batch ApiException above, so callers only ever see this message;
                    // records added before the failure stay in the list.
                    throw new ApiException("assGoodsList.copyAllPropertys.e");
                }
            }
        }
    }

    /**
     * 拒收单退货区处理
     * 根据备注字段得到对应的退货区
     */
    private  static String  handleRefundWhLocal(String remark){
        // Blank input, null included, is returned unchanged.
        if(StringUtils.isBlank(remark)){
            return  remark;
        }
        // The table is rebuilt on every call; "1001" gives "J001", "J003" maps to itself, and any
        // remark not in the table gives null.
        Map<String,String> remarkMap=new HashMap<>();
        remarkMap.put("1001","J001");
        remarkMap.put("1002","J002");
        remarkMap.put("J003","J003");
        remarkMap.put("J004","J004");
        return  remarkMap.get(remark);
    }


}
