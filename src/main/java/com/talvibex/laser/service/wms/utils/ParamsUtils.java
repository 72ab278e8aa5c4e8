/*
 * Converts warehouse in/out documents between two object trees: the operation-side
 * WhOpstoreOpDomain (header, goods ops, nested sku ops) and the stored WhOpstoreDomain (header,
 * goods, nested skus). makeWmsInDomain maps an op header into a new stored header. It copies each
 * goods op into a goods record and each sku op into a sku record, stamping the tenant and fixed
 * member codes on every level, and it rejects T8, T6 and T10 documents that have too few lines.
 * makeWmsOutDomain goes the other way but flattens the tree: every sku under a goods becomes its
 * own goods op, and a goods without skus becomes one goods op. getBigDecimal normalises the loose
 * tolerance values read in that direction, and no method keeps state between calls.
 */
package com.talvibex.laser.service.wms.utils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.domain.WhOpstoreDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuOpDomain;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers with no shared state, so callers may invoke them in any order.
 */
public class ParamsUtils {
    /**
     * Null-preserving toString: null gives null, and any other object gives its own toString text.
     */
    public static String getString(Object obj) {
        if (null == obj) {
            return null;
        } else {
            return obj.toString();
        }
    }

    //将其它类型转换成BigDecimal,如果obj不为null的话,要转换的话最好使用
    public static BigDecimal getBigDecimal(Object obj) {
        // Null input and empty text both yield null, so an absent value maps to null rather than
        // failing.
        if (null == obj) {
            return null;
        }
        // A BigDecimal is returned as is and a BigInteger is wrapped exactly; every other type
        // goes through its text.
        if (obj instanceof BigDecimal) {
            return (BigDecimal) obj;
        }
        if (obj instanceof BigInteger) {
            return new BigDecimal((BigInteger) obj);
        }
        String str = obj.toString();
        if (str.length() == 0) {
            return null;
        }
        // Parsing the text keeps the decimal form: Integer 5 gives "5" and then 5, and Double 0.1
        // gives "0.1" and then exactly 0.1. Text such as " 5" or "abc" is not trimmed or filtered,
        // so NumberFormatException propagates to the caller.
        return new BigDecimal(str);
    }

    /**
     * Returns null rather than throwing when the input is null, or when whNo, tenantCode or the
     * goods op list is blank or empty, so callers must handle a null result; the line-count rules
     * below throw ApiException instead.
     */
    public static WhOpstoreDomain makeWmsInDomain(WhOpstoreOpDomain domain) throws Exception {
        if (null == domain) {
            return null;
        }
        if (StringUtils.isBlank(domain.getWhNo())) {
            return null;
        }
        if (StringUtils.isBlank(domain.getTenantCode())) {
            return null;
        }
        if (ListUtil.isEmpty(domain.getWhOpstoreGoodsOpDomainList())) {
            return null;
        }
        // batchNum fills both opstoreOcode and opstoreNcode; makeWmsOutDomain reads batchNum back
        // from opstoreOcode.
        WhOpstoreDomain result = new WhOpstoreDomain();
        result.setOpstoreOcode(domain.getBatchNum());
        result.setOpstoreNcode(domain.getBatchNum());
        result.setStoreGoodsBtype(domain.getStoreGoodsBtype());
        result.setStoreGoodsType(domain.getStoreGoodsType());
        result.setWarehouseCode(domain.getWhNo());
        result.setWarehouseName(domain.getWhName());
        result.setGoodsClass(domain.getMaterialSupplierCode());
        result.setGoodsNum(domain.getSkuChangeNum());
        result.setGoodsWeight(domain.getSkuChangeWeight());
        result.setOpstoreRemark(domain.getOpstoreRemark());
        // The stored opstoreDate takes the op's creation time, while the op's own opstoreDate is
        // kept as "yyyy-MM-dd" text in goodsContract, which makeWmsOutDomain hands to
        // DateUtil.isDate with the same pattern.
        result.setOpstoreDate(domain.getGmtCreate());
        result.setGoodsContract(DateUtil.getDateString(domain.getOpstoreDate(), "yyyy-MM-dd"));

        result.setDataPic(domain.getSenderCode());//dataPic是出库单的发货地、dataPicpath是出库单的收货地
        result.setDataPicpath(domain.getReceiverCode());
        //出入库单auremark字段存储运单号
        result.setOpstoreAuremark(domain.getExpressNo());

        // Receiver member goes to departShortname, phone to departCode and roadName to areaName;
        // makeWmsOutDomain reverses each of these pairings.
        result.setDepartShortname(domain.getGoodsReceiptMem());
        result.setDepartCode(domain.getGoodsReceiptPhone());
        result.setProvinceName(domain.getProvinceName());
        result.setCityName(domain.getCityName());
        result.setAreaName(domain.getRoadName());
        result.setGoodsReceiptArrdess(domain.getGoodsReceiptArrdess());

        result.setOpstoreRemark(domain.getOpstoreRemark());
        result.setCompanyCode(domain.getCompanyCode());
        // opstoreDepartment is stored in employeeCode and read back into opstoreDepartment on the
        // way out.
        result.setEmployeeCode(domain.getOpstoreDepartment());

        // Header, goods and sku levels all carry these same hardcoded member code and name,
        // whatever the input holds.
        result.setMemberCode("20021000276227");
        result.setMemberName("Acme");

        result.setMemberCcode("20021000276227");
        result.setMemberCname("Acme");
        result.setTenantCode(domain.getTenantCode());

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
        List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = domain.getWhOpstoreGoodsOpDomainList();
        if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
            //T8单据的商品级数据至少要有两条
            if ("T8".equals(domain.getStoreGoodsType()) && whOpstoreGoodsOpDomainList.size() < 2) {
                // The T8 rule counts goods lines: a T8 document with one goods op throws here,
                // while two or more pass.
                throw new ApiException("当前业务的opGoods商品级数据数量不正确");
            }
            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                // Runs once per goods op, so the header dataPicpath set from receiverCode above is
                // replaced, and after the loop it holds the whPlant of the last goods op.
                result.setDataPicpath(whOpstoreGoodsOpDomain.getWhPlant());
                WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                // Each goods record inherits its warehouse code and name from the header built
                // above.
                whOpstoreGoodsDomain.setWarehouseCode(result.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(result.getWarehouseName());
                // Detail code, deltype, SAP purchase number, item number and batch number go into
                // goodsProperty1 to goodsProperty5; on the way out goodsProperty2 to
                // goodsProperty5 are read back, while detailUniqueCode is taken from
                // opstoreGoodsCode.
                whOpstoreGoodsDomain.setGoodsProperty1(whOpstoreGoodsOpDomain.getDetailUniqueCode());
                whOpstoreGoodsDomain.setGoodsProperty2(whOpstoreGoodsOpDomain.getGoodsDeltype());
                whOpstoreGoodsDomain.setGoodsProperty3(whOpstoreGoodsOpDomain.getSapPurchaseNo());
                whOpstoreGoodsDomain.setGoodsProperty4(whOpstoreGoodsOpDomain.getSapPurchaseItemNo());
                whOpstoreGoodsDomain.setGoodsProperty5(whOpstoreGoodsOpDomain.getSapBatchNumber());
                // The SAP batch number is also stored in channelName, which makeWmsOutDomain uses
                // when goodsProperty5 is blank or the text "null".
                whOpstoreGoodsDomain.setChannelName(whOpstoreGoodsOpDomain.getSapBatchNumber());
                whOpstoreGoodsDomain.setOpstoreDir(whOpstoreGoodsOpDomain.getOpstoreDir());

                whOpstoreGoodsDomain.setGoodsNo(whOpstoreGoodsOpDomain.getGoodsNo());
                // goodsNo fills both goodsNo and goodsEocode; the reverse mapping prefers goodsNo
                // and falls back to goodsEocode.
                whOpstoreGoodsDomain.setGoodsEocode(whOpstoreGoodsOpDomain.getGoodsNo());
                whOpstoreGoodsDomain.setGoodsName(whOpstoreGoodsOpDomain.getGoodsName());
                whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsOpDomain.getSkuChangeNum());
                whOpstoreGoodsDomain.setPartsnameNumunit(whOpstoreGoodsOpDomain.getSkuChangeNumUnit());
                whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsOpDomain.getSkuChangeWeight());
                whOpstoreGoodsDomain.setPartsnameWeightunit(whOpstoreGoodsOpDomain.getSkuChangeWeightUnit());

                // Plant and place are stored in dataPic and dataPicpath, which makeWmsOutDomain
                // sends back as whPlant and whPlace for types other than D7, D30 and T1.
                whOpstoreGoodsDomain.setDataPic(whOpstoreGoodsOpDomain.getWhPlant());
                whOpstoreGoodsDomain.setDataPicpath(whOpstoreGoodsOpDomain.getWhPlace());

                // storeGoodsType comes from the input; storeType is read from the header, which
                // this method does not assign.
                whOpstoreGoodsDomain.setStoreGoodsType(result.getStoreGoodsType());
                whOpstoreGoodsDomain.setStoreType(result.getStoreType());

                whOpstoreGoodsDomain.setMemberCode("20021000276227");
                whOpstoreGoodsDomain.setMemberName("Acme");

                whOpstoreGoodsDomain.setMemberCcode("20021000276227");
                whOpstoreGoodsDomain.setMemberCname("Acme");

                // Brand code and name are fixed values set only on goods and sku records, not on
                // the header.
                whOpstoreGoodsDomain.setBrandCode("2021082900000001");
                whOpstoreGoodsDomain.setBrandName("Acme");

                whOpstoreGoodsDomain.setTenantCode(domain.getTenantCode());

                // The goods record is added before its skus are built; the sku list is attached by
                // reference afterwards.
                whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);
                List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<>();
                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                // A goods op with no sku ops yields a goods record with no sku list, and the
                // T6/T10 count rule applies only to goods that have at least one sku op.
                if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                    //T6、T10单据的批次级数据至少要有两条
                    if (("T6".equals(domain.getStoreGoodsType())
                            || "T10".equals(domain.getStoreGoodsType()))
                            && whOpstoreSkuOpDomainList.size() < 2) {
                        // For example, a T10 goods with a single sku op throws, while one with two
                        // sku ops passes; the rule is checked separately for each goods line.
                        throw new ApiException("当前业务的opSku批次级数据数量不正确");
                    }
                    for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
                        // Sku warehouse fields come from the parent goods record, which took them
                        // from the header.
                        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                        // batchNum becomes skuBarcode and goodsEocode becomes skuNo; on the way
                        // out skuBarcode returns as batchNum for D7/D30/T1 and skuNo as goodsNo.
                        whOpstoreSkuDomain.setSkuBarcode(whOpstoreSkuOpDomain.getBatchNum());
                        whOpstoreSkuDomain.setSkuNo(whOpstoreSkuOpDomain.getGoodsEocode());
                        whOpstoreSkuDomain.setGoodsName(whOpstoreSkuOpDomain.getGoodsName());
                        // A blank sku direction falls back to the parent goods direction, so the
                        // sku record gets a direction whenever either level has one.
                        if (StringUtils.isNotBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                            whOpstoreSkuDomain.setOpstoreDir(whOpstoreSkuOpDomain.getOpstoreDir());
                        } else {
                            whOpstoreSkuDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());
                        }
                        // Plant goes to pntreeCode, place to storeWhlocal and the sku remark to
                        // pntreeName; for T1 makeWmsOutDomain maps pntreeName through
                        // handleRefundWhLocal.
                        whOpstoreSkuDomain.setPntreeCode(whOpstoreSkuOpDomain.getWhPlant());
                        whOpstoreSkuDomain.setStoreWhlocal(whOpstoreSkuOpDomain.getWhPlace());
                        whOpstoreSkuDomain.setPntreeName(whOpstoreSkuOpDomain.getOpstoreRemark());
                        // Expiry and production dates are stored as "yyyy-MM-dd" text in
                        // channelName and targetChannelName.
                        whOpstoreSkuDomain.setChannelName(DateUtil.getDateString(whOpstoreSkuOpDomain.getExpireDate(), "yyyy-MM-dd"));

                        whOpstoreSkuDomain.setTargetChannelName(DateUtil.getDateString(whOpstoreSkuOpDomain.getProduceDate(), "yyyy-MM-dd"));

                        whOpstoreSkuDomain.setGoodsNum(whOpstoreSkuOpDomain.getSkuChangeNum());
                        whOpstoreSkuDomain.setPartsnameNumunit(whOpstoreSkuOpDomain.getSkuChangeNumUnit());
                        whOpstoreSkuDomain.setGoodsWeight(whOpstoreSkuOpDomain.getSkuChangeWeight());
                        whOpstoreSkuDomain.setPartsnameWeightunit(whOpstoreSkuOpDomain.getSkuChangeWeightUnit());

                        // The supplier batch number is kept in partsnameName.
                        whOpstoreSkuDomain.setPartsnameName(whOpstoreSkuOpDomain.getSupplierBatchNumber());
                        whOpstoreSkuDomain.setStoreGoodsType(result.getStoreGoodsType());
                        whOpstoreSkuDomain.setStoreType(result.getStoreType());

                        whOpstoreSkuDomain.setMemberCode("20021000276227");
                        whOpstoreSkuDomain.setMemberName("Acme");

                        whOpstoreSkuDomain.setMemberCcode("20021000276227");
                        whOpstoreSkuDomain.setMemberCname("Acme");

                        whOpstoreSkuDomain.setBrandCode("2021082900000001");
                        whOpstoreSkuDomain.setBrandName("Acme");


                        whOpstoreSkuDomain.setTenantCode(domain.getTenantCode());

                        whOpstoreSkuDomains.add(whOpstoreSkuDomain);
                    }
                    // Set only when the goods op had sku ops, after all its skus are built.
                    whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);
                }
            }
            result.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
        }
        return result;
    }

    /**
     * Unlike makeWmsInDomain, this method does no blank checks beyond null input; it throws
     * ApiException only when both goods lists are empty or the fallback copy fails.
     */
    public static WhOpstoreOpDomain makeWmsOutDomain(WhOpstoreDomain domain) {
        if (null == domain) {
            return null;
        }
        WhOpstoreOpDomain result = new WhOpstoreOpDomain();
        result.setOpstoreCode(domain.getOpstoreCode());
        // batchNum is read from opstoreOcode, the field makeWmsInDomain filled from batchNum.
        result.setBatchNum(domain.getOpstoreOcode());
        result.setWhNo(domain.getWarehouseCode());
        result.setWhName(domain.getWarehouseName());
        result.setMaterialSupplierCode(domain.getGoodsClass());
        result.setStoreGoodsBtype(domain.getStoreGoodsBtype());
        result.setStoreGoodsType(domain.getStoreGoodsType());
        result.setSkuChangeNum(domain.getGoodsNum());
        result.setSkuChangeWeight(domain.getGoodsWeight());
        result.setSenderCode(domain.getDataPic());
        result.setReceiverCode(domain.getDataPicpath());
        result.setGoodsReceiptMem(domain.getDepartShortname());
        result.setGoodsReceiptPhone(domain.getDepartCode());
        result.setProvinceName(domain.getProvinceName());
        result.setCityName(domain.getCityName());
        result.setRoadName(domain.getAreaName());
        result.setGoodsReceiptArrdess(domain.getGoodsReceiptArrdess());
        // employeeName goes into opstoreOpremark and employeeCode back into opstoreDepartment.
        result.setOpstoreOpremark(domain.getEmployeeName());
        result.setCompanyCode(domain.getCompanyCode());
        result.setOpstoreDate(DateUtil.isDate(domain.getGoodsContract(), "yyyy-MM-dd"));
        result.setOpstoreRemark(domain.getOpstoreRemark());
        result.setOpstoreDepartment(domain.getEmployeeCode());
        result.setGmtCreate(domain.getGmtCreate());

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = domain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            //opstoreGoods商品级数据为空时，改用opstoreRe商品级数据
            List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList = domain.getWhOpstoreGoodsReDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsReDomainList)) {
                // The message is prefixed with opstoreCode so the failing document can be
                // identified.
                throw new ApiException(domain.getOpstoreCode() + ":单据商品信息为空");
            } else {
                try {
                    whOpstoreGoodsDomainList = new ArrayList<>();
                    // Copies the re records into a new empty goods list; any exception is rethrown
                    // as ApiException prefixed with opstoreCode.
                    BeanUtils.copyAllPropertys(whOpstoreGoodsDomainList, whOpstoreGoodsReDomainList);
                } catch (Exception e) {
                    throw new ApiException(domain.getOpstoreCode() + "：copy异常");
                }

            }
        }
        // If the copy added no elements, the header is returned without a goods op list.
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = new ArrayList<>();
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
                // Substring test: a btype such as "O0" or "W0" matches, as does a blank header
                // whNo, and then whNo and whName both take the goods dataPic. It runs once per
                // goods, so a later goods line overrides an earlier one.
                if (StringUtils.isBlank(result.getWhNo()) || "O0,W0".contains(domain.getStoreGoodsBtype())) {
                    result.setWhNo(whOpstoreGoodsDomain.getDataPic());
                    result.setWhName(whOpstoreGoodsDomain.getDataPic());
                }
                // A goods with skus yields one op per sku; a goods without skus yields a single op
                // in the else branch.
                if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
                    for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()) {
                        WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain = new WhOpstoreGoodsOpDomain();
                        // Every op from the same goods shares that goods' opstoreGoodsCode, so a
                        // goods with three skus gives three ops with one detailUniqueCode.
                        whOpstoreGoodsOpDomain.setDetailUniqueCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
                        //D7、D30、T1业务的仓储位信息取sku级
                        if ("D7,D30,T1".contains(domain.getStoreGoodsBtype())) {
                            // Plant comes from the header warehouseCode, not from the goods
                            // dataPic.
                            whOpstoreGoodsOpDomain.setWhPlant(domain.getWarehouseCode());
                            if ("T1".equals(domain.getStoreGoodsBtype())) {//退货单需要处理localCode
                                whOpstoreGoodsOpDomain.setWhPlace(handleRefundWhLocal(whOpstoreSkuDomain.getPntreeName()));
                            } else {
                                whOpstoreGoodsOpDomain.setWhPlace(whOpstoreSkuDomain.getStoreWhlocal());
                            }
                            // batchNum and diffRemark are filled only for these types, from
                            // skuBarcode and pntreeName.
                            whOpstoreGoodsOpDomain.setBatchNum(whOpstoreSkuDomain.getSkuBarcode());
                            whOpstoreGoodsOpDomain.setDiffRemark(whOpstoreSkuDomain.getPntreeName());
                            // Runs on each sku and resets the header warehouse to the header's
                            // dataPic and dataPicpath, replacing what the check above set.
                            result.setWhNo(domain.getDataPic());
                            result.setWhName(domain.getDataPicpath());
                        } else {
                            whOpstoreGoodsOpDomain.setWhPlant(whOpstoreGoodsDomain.getDataPic());//需要推送给wms的仓信息，应为opGoods.dataPic
                            whOpstoreGoodsOpDomain.setWhPlace(whOpstoreGoodsDomain.getDataPicpath());//需要推送给wms的仓储位信息，应为opGoods.dataPicpath
                        }
                        // Quantities and units come from the sku, so each op carries only its own
                        // sku's share.
                        whOpstoreGoodsOpDomain.setSkuChangeNum(whOpstoreSkuDomain.getGoodsNum());
                        whOpstoreGoodsOpDomain.setSkuChangeNumUnit(whOpstoreSkuDomain.getPartsnameNumunit());
                        whOpstoreGoodsOpDomain.setSkuChangeWeight(whOpstoreSkuDomain.getGoodsWeight());
                        whOpstoreGoodsOpDomain.setSkuChangeWeightUnit(whOpstoreSkuDomain.getPartsnameWeightunit());
                        // Prefers skuNo and falls back to the sku's goodsEocode when skuNo is
                        // blank.
                        whOpstoreGoodsOpDomain.setGoodsNo(StringUtils.isNotBlank(whOpstoreSkuDomain.getSkuNo()) ? whOpstoreSkuDomain.getSkuNo() : whOpstoreSkuDomain.getGoodsEocode());
                        whOpstoreGoodsOpDomain.setGoodsName(whOpstoreSkuDomain.getGoodsName());

                        whOpstoreGoodsOpDomain.setGoodsDeltype(whOpstoreGoodsDomain.getGoodsProperty2());
                        whOpstoreGoodsOpDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());
                        whOpstoreGoodsOpDomain.setSapPurchaseNo(whOpstoreGoodsDomain.getGoodsProperty3());
                        whOpstoreGoodsOpDomain.setSapPurchaseItemNo(whOpstoreGoodsDomain.getGoodsProperty4());
                        // A blank goodsProperty5 or the literal text "null" falls back to
                        // channelName, which makeWmsInDomain also filled with the SAP batch
                        // number.
                        whOpstoreGoodsOpDomain.setSapBatchNumber(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsProperty5()) || "null".equals(whOpstoreGoodsDomain.getGoodsProperty5()) ? whOpstoreGoodsDomain.getChannelName() : whOpstoreGoodsDomain.getGoodsProperty5());
                        // goodsSpec1 is passed through as is, while goodsSpec2 and goodsSpec4 go
                        // through getBigDecimal, so non-numeric text there throws
                        // NumberFormatException out of this method.
                        whOpstoreGoodsOpDomain.setUnlimitedExcess(whOpstoreGoodsDomain.getGoodsSpec1());
                        whOpstoreGoodsOpDomain.setExcessTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec2()));
                        whOpstoreGoodsOpDomain.setInsufficientTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec4()));
                        whOpstoreGoodsOpDomainList.add(whOpstoreGoodsOpDomain);
                    }
                } else {
                    //如果没有子级，则表明是商品级数据
                    WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain = new WhOpstoreGoodsOpDomain();
                    // Goods-level op: the same mapping as the general sku branch, but quantities,
                    // units and goodsNo come from the goods itself, and no batchNum or diffRemark
                    // is set.
                    whOpstoreGoodsOpDomain.setDetailUniqueCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
                    whOpstoreGoodsOpDomain.setWhPlant(whOpstoreGoodsDomain.getDataPic());//需要推送给wms的仓信息，应为opGoods.dataPic
                    whOpstoreGoodsOpDomain.setWhPlace(whOpstoreGoodsDomain.getDataPicpath());//需要推送给wms的仓储位信息，应为opGoods.dataPicpath
                    whOpstoreGoodsOpDomain.setSkuChangeNum(whOpstoreGoodsDomain.getGoodsNum());
                    whOpstoreGoodsOpDomain.setSkuChangeNumUnit(whOpstoreGoodsDomain.getPartsnameNumunit());
                    whOpstoreGoodsOpDomain.setSkuChangeWeight(whOpstoreGoodsDomain.getGoodsWeight());
                    whOpstoreGoodsOpDomain.setSkuChangeWeightUnit(whOpstoreGoodsDomain.getPartsnameWeightunit());
                    // Prefers goodsNo and falls back to goodsEocode, mirroring how makeWmsInDomain
                    // filled both from one value.
                    whOpstoreGoodsOpDomain.setGoodsNo(StringUtils.isNotBlank(whOpstoreGoodsDomain.getGoodsNo()) ? whOpstoreGoodsDomain.getGoodsNo() : whOpstoreGoodsDomain.getGoodsEocode());
                    whOpstoreGoodsOpDomain.setGoodsName(whOpstoreGoodsDomain.getGoodsName());
                    whOpstoreGoodsOpDomain.setGoodsDeltype(whOpstoreGoodsDomain.getGoodsProperty2());
                    whOpstoreGoodsOpDomain.setOpstoreDir(whOpstoreGoodsDomain.getOpstoreDir());
                    whOpstoreGoodsOpDomain.setSapPurchaseNo(whOpstoreGoodsDomain.getGoodsProperty3());
                    whOpstoreGoodsOpDomain.setSapPurchaseItemNo(whOpstoreGoodsDomain.getGoodsProperty4());
                    whOpstoreGoodsOpDomain.setSapBatchNumber(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsProperty5()) || "null".equals(whOpstoreGoodsDomain.getGoodsProperty5()) ? whOpstoreGoodsDomain.getChannelName() : whOpstoreGoodsDomain.getGoodsProperty5());
                    whOpstoreGoodsOpDomain.setUnlimitedExcess(whOpstoreGoodsDomain.getGoodsSpec1());
                    whOpstoreGoodsOpDomain.setExcessTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec2()));
                    whOpstoreGoodsOpDomain.setInsufficientTolerance(getBigDecimal(whOpstoreGoodsDomain.getGoodsSpec4()));
                    whOpstoreGoodsOpDomainList.add(whOpstoreGoodsOpDomain);
                }
            }
            // Set only when the goods list is non-empty, so an empty copy leaves the op header
            // without a list.
            result.setWhOpstoreGoodsOpDomainList(whOpstoreGoodsOpDomainList);
        }
        return result;
    }

    /**
     * Maps a T1 sku's pntreeName to a location code: "1001" gives "J001", "J003" stays "J003", and
     * any code not in the map gives null, which leaves whPlace null.
     */
    private static String handleRefundWhLocal(String pntreeCode) {
        // Blank input is returned unchanged, so null stays null and empty text stays empty.
        if (StringUtils.isBlank(pntreeCode)) {
            return pntreeCode;
        }
        // The lookup table is rebuilt on every call and holds exactly four entries.
        Map<String, String> relaMap = new HashMap<>();
        relaMap.put("1001", "J001");
        relaMap.put("1002", "J002");
        relaMap.put("J003", "J003");
        relaMap.put("J004", "J004");
        return relaMap.get(pntreeCode);
    }
}
