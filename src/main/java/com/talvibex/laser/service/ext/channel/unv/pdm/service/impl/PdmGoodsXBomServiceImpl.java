/*
 * Derives an X item code for contract goods by calling a stored procedure through
 * PdmGoodsXBomMapper, then writes the chosen code back to each goods record. updateFatherOrderXBom
 * walks a contract's goods and decides per item whether an X code is needed. It validates that
 * item's attributes, fills a parameter map and passes it to callPdmXBomProcess, reads the
 * procedure's outputs back from that same map, looks up the product status and updates the goods
 * through the internal router. getPdmXBom runs the same validation and procedure call for a single
 * caller-built map and reports the outcome in a result map. getHideRemark builds the remark used
 * when the procedure returns status 2, and every method needs the mapper injected through the
 * setter first.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.pdm.dao.PdmGoodsXBomMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.pdm.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.channel.unv.pdm.model.PdmUnvXpartSpecInfo;
import com.talvibex.laser.service.ext.channel.unv.pdm.service.PdmGoodsXBomService;
import com.talvibex.laser.service.ext.channel.unv.pdm.utils.PdmKeyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdmGoodsXBomServiceImpl extends BaseServiceImpl implements PdmGoodsXBomService {
    /**
     * Prefix for every log message written by this class.
     */
    private static final String SYS_CODE = "service.ext.channel.unv.pdm.service.PdmGoodsXBomServiceImpl";
    /**
     * Stays null until setPdmGoodsXBomMapper is called, so every procedure call and spec lookup
     * depends on that injection.
     */
    private PdmGoodsXBomMapper pdmGoodsXBomMapper;

    public void setPdmGoodsXBomMapper(PdmGoodsXBomMapper pdmGoodsXBomMapper) {
        this.pdmGoodsXBomMapper = pdmGoodsXBomMapper;
    }


    /**
     * 为父合同商品生成X编码并更新合同商品。
     */
    @Override
    public String updateFatherOrderXBom(OcContractReDomain ocContractReDomain) {
        // Validation and procedure errors from all goods collect here, but they are only logged at
        // the end; the method still returns "success" when this is non-empty.
        String errorInfo = "";
        logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom入参:" + JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
        if (ocContractReDomain == null) {
            logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom", "parame is null!");
            return "error;入参ocContractReDomain为null";
        }
        try {
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            // All goods in one call share this prefix and the timestamp below, so pvId differs
            // between goods only by contractGoodsId, e.g. "UPP_12_34_" followed by the
            // twelve-digit stamp.
            String contractId = "UPP_" + ocContractReDomain.getContractId();
            // A new formatter is created for each call, so no SimpleDateFormat instance is shared
            // between concurrent calls.
            SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
            String curryTime = df.format(new Date());
            for (OcContractGoodsDomain ocGoods : goodsList) {
                Map map = new HashMap<>();
                String pvId = contractId + "_" + ocGoods.getContractGoodsId() + "_" + curryTime;
                // A null property becomes "", so the checks below compare against "" and never
                // against null.
                String energyConsumption = ocGoods.getGoodsProperty3() == null ? "" : ocGoods.getGoodsProperty3() + "";
                String standard = ocGoods.getGoodsProperty2() == null ? "" : ocGoods.getGoodsProperty2() + "";
                String skuNo = ocGoods.getSkuNo();
                String contractGoodsOldcode = "";
                String contractGoodsRemark = "";
                boolean isCheckXBomFlag = false;
                boolean isNoErrorFlag = true;
                // Only "" is skipped here; a null skuNo, or one shorter than four characters,
                // makes substring throw, and the outer catch then returns "error;tryCatch出错" for
                // the whole contract.
                if (!"".equals(skuNo)) {
                    String skuNoFour = skuNo.substring(0, 4);
                    String skuNoTwo = skuNo.substring(0, 2);
                    if ((skuNoFour.equals("0235")) || (skuNoFour.equals("0231")) ||
                            (skuNoFour.equals("0250")) || (skuNoFour.equals("0150")) ||
                            skuNoTwo.equals("98")) {
                        isCheckXBomFlag = true;
                    }
                }
                //不配电源的商品不进行X编码逻辑
                if ("不配电源".equals(energyConsumption) || "不配电源".equals(standard)) {
                    isCheckXBomFlag = false;
                }
                //如果商品中QQ字段和旧编码都不为空，不进行X编码逻辑，直接使用旧编码
                if (null != ocGoods.getMemberContactQq() && null != ocGoods.getContractGoodsOldcode()
                        && !"".equals(ocGoods.getMemberContactQq()) && !"".equals(ocGoods.getContractGoodsOldcode())) {
                    isCheckXBomFlag = false;
                    skuNo = ocGoods.getContractGoodsOldcode();
                    contractGoodsRemark = ocGoods.getContractGoodsRemark();
                }
                //需要X编码的商品校验能耗、制式、语言包、时区和硬盘编码
                if (isCheckXBomFlag) {
                    if ("".equals(energyConsumption)) {
                        isNoErrorFlag = false;
                        errorInfo = errorInfo + "能耗为空";
                    }
                    if ("".equals(standard)) {
                        isNoErrorFlag = false;
                        errorInfo = errorInfo + "制式为空";
                    }
                    if (null != ocGoods.getGoodsProperty5() && !"".equals(ocGoods.getGoodsProperty5())) {
                        boolean lan = PdmKeyUtil.checkLanguage(ocGoods.getGoodsProperty5() + "");
                        if (!lan) {
                            isNoErrorFlag = false;
                            errorInfo = errorInfo + ocGoods.getGoodsProperty5() + "语言包内容异常;";
                        }
                    }
                    if (null != ocGoods.getGoodsProperty4() && !"".equals(ocGoods.getGoodsProperty4())) {
                        boolean gmt = PdmKeyUtil.checkGmtInfo(ocGoods.getGoodsProperty4() + "");
                        if (!gmt) {
                            isNoErrorFlag = false;
                            errorInfo = errorInfo + ocGoods.getGoodsProperty4() + "时区内容异常;";
                        }
                    }
                    if (null != ocGoods.getMemberContactPhone() && !"".equals(ocGoods.getMemberContactPhone())
                            && ocGoods.getMemberContactPhone().length() != 8) {
                        isNoErrorFlag = false;
                        errorInfo = errorInfo + ocGoods.getMemberContactPhone() + "硬盘编码异常;";
                    }
                }

                // The procedure writes its outputs into this same map, so pv_process_state_o,
                // pv_xitem_o and pv_exception_declaration_o are read back from map after the call.
                if (isCheckXBomFlag && isNoErrorFlag) {
                    map.put("pv_id", pvId);
                    map.put("pv_orignal_item_i", skuNo);
                    map.put("pv_hardDisk_item_i", ocGoods.getMemberContactPhone());
                    map.put("pv_hardDisk_num_i", ocGoods.getContractGoodsRefweight());
                    map.put("pv_language_i", ocGoods.getGoodsProperty5());
                    map.put("pv_gmt_i", ocGoods.getGoodsProperty4());
                    map.put("pv_energy_consumption_rank_i", energyConsumption);
                    map.put("pv_standard_i", standard);
                    map.put("pv_item_source_i", "UPP");
                    logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom调用PDM存储过程入参:" + JsonUtil.buildNonDefaultBinder().toJson(map));
                    pdmGoodsXBomMapper.callPdmXBomProcess(map);
                    String statusRes = map.get("pv_process_state_o") + "";
                    logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom调用PDM存储过程返回结果:" + JsonUtil.buildNonDefaultBinder().toJson(map));
                    // Status 1 uses the generated X item, status 2 keeps the SKU and adds a remark
                    // built from the component list, and status 3 keeps the SKU as it is. Status 0
                    // or any other value leaves contractGoodsOldcode empty, so the item is skipped
                    // below and only errorInfo grows.
                    if ("1".equals(statusRes)) {
                        contractGoodsOldcode = map.get("pv_xitem_o") + "";
                    } else if ("2".equals(statusRes)) {
                        contractGoodsOldcode = skuNo;
                        Map mapSel = new HashMap();
                        mapSel.put("id", pvId);
                        mapSel.put("originItem", skuNo);
                        contractGoodsRemark = getHideRemark(mapSel);
                    } else if ("3".equals(statusRes)) {
                        contractGoodsOldcode = skuNo;
                    } else if ("0".equals(statusRes)) {
                        errorInfo = errorInfo + "updateFatherOrderXBom调动存过返回错误结果:" + map.get("pv_orignal_item_i") + (map.get("pv_exception_declaration_o"));
                        logger.error(SYS_CODE + ".updateFatherOrderXBom调动存过返回错误结果:" + map.get("pv_orignal_item_i") + (map.get("pv_exception_declaration_o")));
                    } else {
                        errorInfo = errorInfo + "error;" + "updateFatherOrderXBom调动存过返回未知状态:" + map.get("pv_orignal_item_i") + (map.get("pv_exception_declaration_o"));
                        logger.error(SYS_CODE + ".updateFatherOrderXBom调动存过返回错误结果:" + map.get("pv_orignal_item_i") + (map.get("pv_exception_declaration_o")));
                    }

                } else if (("不配电源".equals(energyConsumption) || "不配电源".equals(standard) || (!isCheckXBomFlag)) && isNoErrorFlag) {
                    contractGoodsOldcode = skuNo;
                }

                // Only goods that received a code are updated; the others are left untouched.
                if (!"".equals(contractGoodsOldcode)) {
                    //查询SKU编码生产性质
                    Map<String, Object> selectProductMap = new HashMap<String, Object>();
                    selectProductMap.put("productCode", skuNo);
                    String productType = "";
                    // A failed status lookup is logged and leaves productType as "", and the
                    // update still goes ahead with an empty goodsDayinfo.
                    try {
                        productType = (String) getInternalRouter().inInvoke("unverp.erpProduct.getErpProductStatus", selectProductMap);
                        logger.error(SYS_CODE + ".updateFatherOrderXBom中调用unverp.erpProduct.getErpProductStatus返回结果skuNo:" + skuNo + ";productType:" + productType);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ". updateFatherOrderXBom中调用unverp.erpProduct.getErpProductStatus方法出错" + JsonUtil.buildNormalBinder().toJson(selectProductMap), e);
                    }
                    OcContractGoodsDomain ocUpdate = new OcContractGoodsDomain();
                    // The tenant code is fixed for every update and is not taken from the incoming
                    // domain.
                    ocUpdate.setTenantCode("2020050600004084");
                    ocUpdate.setContractGoodsId(ocGoods.getContractGoodsId());
                    ocUpdate.setGoodsCode(ocGoods.getGoodsCode());
                    ocUpdate.setContractGoodsOldcode(contractGoodsOldcode);
                    ocUpdate.setContractGoodsRemark(contractGoodsRemark);
                    ocUpdate.setGoodsDayinfo(productType);

                    Map<String, Object> updateMap = new HashMap<String, Object>();
                    // The update service takes the goods domain as a JSON string under the
                    // ocContractGoodsDomain key.
                    updateMap.put("ocContractGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocUpdate));
                    logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom调用更新接口:" + JsonUtil.buildNonDefaultBinder().toJson(updateMap));
                    // A failed update stops the loop at once: goods already updated keep their new
                    // codes, and later goods are not processed.
                    try {
                        getInternalRouter().inInvoke("oc.contract.updateContractGoods", updateMap);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".updateFatherOrderXBom中调用oc.contract.updateContractGoods方法出错" + JsonUtil.buildNormalBinder().toJson(ocUpdate), e);
                        return "error;调用oc.contract.updateContractGoods更新出错。";
                    }
                }
            }
            if (!"".equals(errorInfo)) {
                logger.error(SYS_CODE + ". updateFatherOrderXBom出现异常：" + errorInfo);
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + "updateFatherOrderXBom出错:", e);
            return "error;tryCatch出错";
        }
    }

    /**
     * 调用PDM存储过程获取X编码
     */
    @Override
    public Map<String, Object> getPdmXBom(Map<String, Object> map) {
        logger.error(SYS_CODE + ".pdmGoods.getPdmXBom:" + JsonUtil.buildNonDefaultBinder().toJson(map));
        // The result always carries flag and errorInfo; xBom and bomRemark are added on the
        // validation and procedure paths, but not when an exception is caught.
        Map resultMap = new HashMap();
        try {
            String flag = "success";
            String errorInfo = "";
            String xBom = "";
            String bomRemark = "";
            boolean isNoErrorFlag = true;

            // Unlike updateFatherOrderXBom, the original item must be non-empty here, and the hard
            // disk code is not checked.
            if (null == map.get("pv_standard_i") || "".equals(map.get("pv_standard_i"))) {
                isNoErrorFlag = false;
                errorInfo = errorInfo + "制式为空";
            }
            if (null == map.get("pv_energy_consumption_rank_i") || "".equals(map.get("pv_energy_consumption_rank_i"))) {
                isNoErrorFlag = false;
                errorInfo = errorInfo + "能耗为空";
            }
            if (null == map.get("pv_orignal_item_i") || "".equals(map.get("pv_orignal_item_i"))) {
                isNoErrorFlag = false;
                errorInfo = errorInfo + "BOM为空";
            }
            if (null != map.get("pv_language_i") && !"".equals(map.get("pv_language_i"))) {
                boolean lan = PdmKeyUtil.checkLanguage(map.get("pv_language_i") + "");
                if (!lan) {
                    isNoErrorFlag = false;
                    errorInfo = errorInfo + map.get("pv_language_i") + "语言包内容异常;";
                }
            }
            if (null != map.get("pv_gmt_i") && !"".equals(map.get("pv_gmt_i"))) {
                boolean gmt = PdmKeyUtil.checkGmtInfo(map.get("pv_gmt_i") + "");
                if (!gmt) {
                    isNoErrorFlag = false;
                    errorInfo = errorInfo + map.get("pv_gmt_i") + "时区内容异常;";
                }
            }
            // On failed validation the procedure is not called, and the result holds flag "error",
            // empty xBom and bomRemark, and the concatenated messages.
            if (!isNoErrorFlag) {
                flag = "error";
                resultMap.put("flag", flag);
                resultMap.put("xBom", xBom);
                resultMap.put("bomRemark", bomRemark);
                resultMap.put("errorInfo", errorInfo);
                logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom入参校验不通过:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap;
            }

            // Both values are taken before the call because the same map is passed to the
            // procedure, which adds its outputs to it.
            String skuBom = map.get("pv_orignal_item_i") + "";//BOM
            String pvId = map.get("pv_id") + "";
            pdmGoodsXBomMapper.callPdmXBomProcess(map);
            String statusRes = map.get("pv_process_state_o") + "";
            logger.error(SYS_CODE + ".pdmGoods.updateFatherOrderXBom调用PDM存储过程返回结果:" + JsonUtil.buildNonDefaultBinder().toJson(map));
            // Statuses 1, 2 and 3 map to xBom exactly as in updateFatherOrderXBom; status 0 and
            // unknown statuses are treated alike, with the procedure's exception text as
            // errorInfo.
            if ("1".equals(statusRes)) {
                xBom = map.get("pv_xitem_o") + "";
            } else if ("2".equals(statusRes)) {
                xBom = skuBom;
                Map mapSel = new HashMap();
                mapSel.put("id", pvId);
                mapSel.put("originItem", skuBom);
                bomRemark = getHideRemark(mapSel);
            } else if ("3".equals(statusRes)) {
                xBom = skuBom;
            } else {
                flag = "error";
                errorInfo = map.get("pv_exception_declaration_o") + "";
                logger.error(SYS_CODE + ".getPdmXBom生成X编码报错:" + map.get("pv_exception_declaration_o"));
            }
            resultMap.put("flag", flag);
            resultMap.put("xBom", xBom);
            resultMap.put("bomRemark", bomRemark);
            resultMap.put("errorInfo", errorInfo);
        } catch (Exception e) {
            // On an exception, flag is set to error along with a generic errorInfo.
            logger.error(SYS_CODE + ".getPdmXBom生成X编码报错:" + map.get("pv_exception_declaration_o"), e);
            resultMap.put("flag", "error");
            resultMap.put("errorInfo", "tryCatch出错");
        }
        return resultMap;
    }

    /**
     * Builds a fixed sample input with a timestamped pv_id, runs it through getPdmXBom and logs
     * the procedure outputs from the input map itself, since the returned result map is discarded.
     * It returns "success" whatever happens.
     */
    @Override
    public String getPdmXBomTest() {
        try {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String str = sdf.format(date);
            Map map = new HashMap();
            map.put("pv_id", "UPP_" + str);
            map.put("pv_orignal_item_i", "9802T09J");
            map.put("pv_hardDisk_item_i", null);
            map.put("pv_hardDisk_num_i", null);
            map.put("pv_language_i", null);
            map.put("pv_gmt_i", null);
            map.put("pv_energy_consumption_rank_i", "5");
            map.put("pv_standard_i", "欧标");
            map.put("pv_item_source_i", "UPP");
            // The energy, standard and original item values are filled so the input passes
            // validation, while the null optional fields skip the language and time zone checks.
            getPdmXBom(map);
            logger.error("Test----------状态标识:" + map.get("pv_process_state_o"));
            logger.error("Test----------异常说明:" + map.get("pv_exception_declaration_o"));
            logger.error("Test----------X编码:" + map.get("pv_xitem_o"));
            logger.error("Test----------flag:" + map.get("pv_xitem_o"));
        } catch (Exception e) {
            // An exception is only printed, and the method still returns "success".
            System.out.println(e.getMessage());
        }
        return "success";
    }

    //按组件数量组装隐藏物料备注信息
    public String getHideRemark(Map map) {
        // Returns "" when id or originItem is missing or empty, or when no spec rows are found.
        String hideRemark = "";
        if (map.get("id") != null && map.get("originItem") != null && !map.get("id").equals("") && !map.get("originItem").equals("")) {
            List<PdmUnvXpartSpecInfo> pdmUnvXpartSpecInfoList = pdmGoodsXBomMapper.getPdmUnvXpartSpecListByIdItem(map);
            for (PdmUnvXpartSpecInfo pdmXSpec : pdmUnvXpartSpecInfoList) {
                String componentItem = pdmXSpec.getComponentItem();
                Integer componentQuantity = pdmXSpec.getQuantity();
                // Each component is repeated once per unit of its quantity. For example, A with
                // quantity 2 and B with quantity 1 give "A,A,B," with a trailing comma, and a
                // quantity of 0 adds nothing.
                for (int i = 0; i < componentQuantity; i++) {
                    hideRemark = hideRemark + componentItem + ",";
                }
            }
        }
        if (!"".equals(hideRemark)) {
            // The prefix is added only when at least one component was listed, so the result is
            // either "" or "include " followed by the list.
            hideRemark = "include " + hideRemark;
        }
        return hideRemark;
    }
}
