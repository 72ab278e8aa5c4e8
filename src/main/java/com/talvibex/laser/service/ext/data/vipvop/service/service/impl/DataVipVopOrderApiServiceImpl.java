package com.talvibex.laser.service.ext.data.vipvop.service.service.impl;

import com.vip.cup.supply.vop.AddressMsg;
import com.vip.cup.supply.vop.AreaVisibleVo;
import com.vip.cup.supply.vop.CupChannelPriceModel;
import com.vip.cup.supply.vop.CupChannelPriceResp;
import com.vip.cup.supply.vop.CupGetAddressMsgRequest;
import com.vip.cup.supply.vop.CupGetAddressMsgResponse;
import com.vip.cup.supply.vop.CupGetMerItemArea;
import com.vip.cup.supply.vop.CupGetMerItemAreaRequest;
import com.vip.cup.supply.vop.CupGetMerItemAreaResponse;
import com.vip.cup.supply.vop.CupGetMultiPackageSkuInfoData;
import com.vip.cup.supply.vop.CupGetMultiPackageSkuInfoRequest;
import com.vip.cup.supply.vop.CupGetMultiPackageSkuInfoResponse;
import com.vip.cup.supply.vop.CupGetProdSkuDetailListData;
import com.vip.cup.supply.vop.CupGetProdSkuDetailModel;
import com.vip.cup.supply.vop.CupGetProdSpuDetailProductModel;
import com.vip.cup.supply.vop.CupGetProductSkuPriceData;
import com.vip.cup.supply.vop.CupSupplyShopCancelForOrderRequest;
import com.vip.cup.supply.vop.CupSupplyShopCancelForOrderResponse;
import com.vip.cup.supply.vop.CupSupplyShopCancelOrder;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockData;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockRequest;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockResponse;
import com.vip.cup.supply.vop.CupSupplyShopPreHoldForOrderBySkuRequest;
import com.vip.cup.supply.vop.CupSupplyShopPreHoldForOrderBySkuResponse;
import com.vip.cup.supply.vop.CupSupplyShopPreHoldInvResult;
import com.vip.cup.supply.vop.CupSupplyShopPreHoldOrder;
import com.vip.cup.supply.vop.CupSupplyShopSkuStock;
import com.vip.cup.supply.vop.MultiPackageModel;
import com.vip.cup.supply.vop.MultiPackageSkuInfoModel;
import com.vip.cup.supply.vop.OptResult;
import com.vip.cup.supply.vop.structs.order.CupSupplyCreateOrderRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyCreateOrderResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderDetailResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderInfoData;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderInfoRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderTransportInfoRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderTransportInfoResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyNotifyTpOrderUpdateRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyNotifyTpOrderUpdateResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyOrderConsigneeInfo;
import com.vip.cup.supply.vop.structs.order.CupSupplyOrderGoods;
import com.vip.cup.supply.vop.structs.order.CupSupplyOrderInfo;
import com.vip.cup.supply.vop.structs.order.CupSupplyPullTpOrderUpdateMessageRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyPullTpOrderUpdateMessageResponse;
import com.vip.cup.supply.vop.structs.order.OrderGoodInfo;
import com.vip.cup.supply.vop.structs.order.OrderTransportInfoData;
import com.vip.cup.supply.vop.structs.order.TpOrderUpdateMsgVO;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.ClientUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.DateUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.BsArea;
import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.BsRoad;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.CheckGoodsBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailListData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailModel;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.service.EsGoodsServiceImpl;
import com.talvibex.laser.service.ext.data.vipvop.service.service.DataVipVopOrderApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 订单接口实现
 *
 */
public class DataVipVopOrderApiServiceImpl extends BaseServiceImpl implements DataVipVopOrderApiService {

    /**
     * Prefix for every log message in this class; each call site appends the method name and a
     * short tag after it, so one search finds all entries from a given flow.
     */
    private static final String SYS_CODE = "DataVipVopOrderApiServiceImpl";

    /**
     * The split SKU ids are sent with an empty order id. The method returns false only when the
     * response data or result map is empty and true otherwise, because the per-SKU results are not examined.
     */
    @Override
    public Boolean cancelForOrder(String skuIdListStr, String vipLastAareaId, String tenantCode) {
        // Blank input returns null rather than false, so the Boolean result has three outcomes:
        // null for bad input, false for an empty reply, and true otherwise. A caller that unboxes
        // it to boolean gets a NullPointerException on the null case.
        if (StringUtils.isBlank(skuIdListStr) || StringUtils.isBlank(vipLastAareaId) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".cancelForOrder.param is null", skuIdListStr + "|" + vipLastAareaId + "|" + tenantCode);
            return null;
        }
        // The list is split on bare commas with no trimming. For example, "a,b" sends ["a","b"],
        // while "a, b" sends "a" and " b" with its leading space kept.
        String[] split = skuIdListStr.split(",");
        CupSupplyShopCancelForOrderRequest request = new CupSupplyShopCancelForOrderRequest();
        List<CupSupplyShopCancelOrder> cancelOrderList = new ArrayList<>();
        CupSupplyShopCancelOrder cupSupplyShopCancelOrder = new CupSupplyShopCancelOrder();
        cupSupplyShopCancelOrder.setSkuIdList(Arrays.asList(split));
        cupSupplyShopCancelOrder.setOrderId("");

        cancelOrderList.add(cupSupplyShopCancelOrder);
        request.setCancelOrderList(cancelOrderList);
        request.setVipLastAareaId(vipLastAareaId);
        // ClientUtil gets the target service and method names, the JSON body and the tenant;
        // doRequest then parses the reply into the class it is given.
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "cancelForOrder", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopCancelForOrderResponse response = client.doRequest(CupSupplyShopCancelForOrderResponse.class);

        // A response without data is treated like an empty result map.
        if (response == null || response.getData() == null || MapUtil.isEmpty(response.getData().getOptResultMap())) {
            this.logger.error(SYS_CODE + ".cancelForOrder.归坏商品库存为空", JsonUtil.object2Json(response));
            return false;
        }

        Map<String, OptResult> optResultMap = response.getData().getOptResultMap();

        for (String s : split) {

        }
        return true;
    }

    /**
     * Passes areaParentCode to the remote address service as the area id and returns the reply's
     * data as JSON, so the caller gets the node for that id in the same shape checkAddress walks.
     * A null reply from doRequest makes response.getData() throw a NullPointerException.
     */
    @Override
    public String getAddressMsg(String areaParentCode, String tenantCode) {
        if (StringUtils.isBlank(areaParentCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".getAddressMsg.param is null", areaParentCode + "|" + tenantCode);
            return null;
        }
        CupGetAddressMsgRequest request = new CupGetAddressMsgRequest();
        request.setAreaId(areaParentCode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupAddressService", "getAddressMsg", JsonUtil.object2Json(request), tenantCode);
        CupGetAddressMsgResponse response = client.doRequest(CupGetAddressMsgResponse.class);
        return JsonUtil.object2Json(response.getData());
    }

    /**
     * Walks the remote address tree from the fixed root id "101" down four levels, matching each
     * remote node by name against local province, area and road rows. Exactly one local match gets
     * the remote code and name written onto it when its fields are blank, and its local code
     * becomes the parent filter for the next level. Zero or several matches skip that node's whole
     * subtree. The method returns nothing, and each local update's result is ignored.
     */
    @Override
    public void checkAddress(String tenantCode) {
        CupGetAddressMsgResponse response = getCupGetAddressMsg("101", tenantCode);
        if (response.getData() == null || ListUtil.isEmpty(response.getData().getNextLevelAddrs())) {
            this.logger.error(SYS_CODE + ".getAddressMsgMethod.找不到一级地址", "101" + " | " + tenantCode);
            return;
        }

        // These hold the local code of the last single-matched parent and feed the next level's
        // query. Both the no-match and the multi-match branches continue before a child lookup, so
        // a child query only runs right after its parent set the value in the same pass.
        String provinceCode = null;
        String areaParentCode = null;
        String areaCode = null;

        // param1 and map1 are reused on every pass; only provincName is overwritten, and map1's
        // "map" entry is the JSON of param1, the form the local query APIs take.
        Map<String, Object> param1 = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();

        param1.put("tenantCode", tenantCode);

        for (AddressMsg nextLevelAddr1 : response.getData().getNextLevelAddrs()) {
            param1.put("provincName", nextLevelAddr1.getName());
            map1.put("map", JsonUtil.object2Json(param1));


            // Local provinces are looked up by tenant and remote name. inInvokeToQuery returns
            // null, not an empty list, when nothing is found, which the isNotEmpty test below
            // treats as no match.
            List<BsProvince> bsProvinceList = inInvokeToQuery("bs.province.queryProvincePage", map1, BsProvince.class);

            // More than one local match by name is ambiguous, so each matching record with a blank
            // remark is tagged "s" and the subtree is skipped. No match also skips the subtree,
            // since no parent code is known for it.
            if (ListUtil.isNotEmpty(bsProvinceList)) {
                if (bsProvinceList.size() > 1) {
                    for (BsProvince bsProvince : bsProvinceList) {
                        if (StringUtils.isBlank(bsProvince.getProvincRemark())) {
                            bsProvince.setProvincRemark("s");
                            updateProvince(bsProvince);
                        }
                    }
                    continue;
                } else {
                    BsProvince bsProvince = bsProvinceList.get(0);
                    // On a single match the remote code and name are copied only when either local
                    // field is blank, so a province filled by an earlier run is not updated again.
                    // provinceCode is still set in both cases, so its children are always walked.
                    if (StringUtils.isBlank(bsProvince.getPerganaCode()) || StringUtils.isBlank(bsProvince.getPerganaName())) {
                        bsProvince.setPerganaCode(nextLevelAddr1.getCodeStr());
                        bsProvince.setPerganaName(nextLevelAddr1.getName());
                        updateProvince(bsProvince);
                    }

                    provinceCode = bsProvince.getProvinceCode();

                }

            } else {
                continue;
            }

            // response is reassigned at each level, but the outer for-each loops have already
            // taken their iterators, so the reassignment does not disturb them.
            response = getCupGetAddressMsg(nextLevelAddr1.getCodeStr(), tenantCode);
            if (response.getData() == null || ListUtil.isEmpty(response.getData().getNextLevelAddrs())) {
                this.logger.error(SYS_CODE + ".getAddressMsgMethod.找不到二级地址", nextLevelAddr1.getCodeStr() + " | " + tenantCode);
                continue;
            }


            // Second-level names are looked up in the area table, narrowed to the province just
            // matched through its local provinceCode.
            Map<String, Object> param2 = new HashMap<>();
            Map<String, Object> map2 = new HashMap<>();

            param2.put("tenantCode", tenantCode);
            param2.put("provinceCode", provinceCode);
            for (AddressMsg nextLevelAddr2 : response.getData().getNextLevelAddrs()) {
                param2.put("areaName", nextLevelAddr2.getName());
                map2.put("map", JsonUtil.object2Json(param2));


                // The area query runs once per remote child name, so each remote node at this
                // level costs one local query plus, on a single match, one remote call for its own
                // children.
                List<BsArea> areaList = inInvokeToQuery("bs.area.queryAreaPage", map2, BsArea.class);

                if (ListUtil.isNotEmpty(areaList)) {
                    if (areaList.size() > 1) {
                        for (BsArea bsArea : areaList) {
                            if (StringUtils.isBlank(bsArea.getAreaRemark())) {
                                bsArea.setAreaRemark("s");
                                updateArea(bsArea);
                            }
                        }
                        continue;
                    } else {
                        BsArea bsArea = areaList.get(0);
                        // The area remark field is used to hold the remote name, and an existing
                        // non-blank remark of "s" from a previous run prevents an overwrite.
                        if (StringUtils.isBlank(bsArea.getWeaterCode()) || StringUtils.isBlank(bsArea.getAreaRemark())) {
                            bsArea.setWeaterCode(nextLevelAddr2.getCodeStr());
                            bsArea.setAreaRemark(nextLevelAddr2.getName());
                            updateArea(bsArea);
                        }

                        // The matched area's local code becomes the parent filter for the third
                        // level, so the same area table holds both levels and they are told apart
                        // by parent.
                        areaParentCode = bsArea.getAreaCode();

                    }

                } else {
                    continue;
                }

                // Each second-level node's children are fetched separately; an empty reply logs
                // and moves on to the next sibling, not back to the province loop.
                response = getCupGetAddressMsg(nextLevelAddr2.getCodeStr(), tenantCode);
                if (response.getData() == null || ListUtil.isEmpty(response.getData().getNextLevelAddrs())) {
                    this.logger.error(SYS_CODE + ".getAddressMsgMethod.找不到三级地址", nextLevelAddr2.getCodeStr() + " | " + tenantCode);
                    continue;
                }

                Map<String, Object> param3 = new HashMap<>();
                Map<String, Object> map3 = new HashMap<>();

                param3.put("tenantCode", tenantCode);
                // Third-level names are searched among areas whose parent is the second-level area
                // just matched, so the same name under another parent is not confused with it.
                param3.put("areaParentCode", areaParentCode);
                for (AddressMsg nextLevelAddr3 : response.getData().getNextLevelAddrs()) {

                    param3.put("areaName", nextLevelAddr3.getName());
                    map3.put("map", JsonUtil.object2Json(param3));


                    List<BsArea> areaList3 = inInvokeToQuery("bs.area.queryAreaPage", map3, BsArea.class);


                    if (ListUtil.isNotEmpty(areaList3)) {
                        if (areaList3.size() > 1) {
                            for (BsArea bsArea3 : areaList3) {
                                if (StringUtils.isBlank(bsArea3.getAreaRemark())) {
                                    bsArea3.setAreaRemark("s");
                                    updateArea(bsArea3);
                                }
                            }
                            continue;
                        } else {
                            BsArea bsArea3 = areaList3.get(0);
                            // The same rule as the second level applies: the remote code and name
                            // go into WeaterCode and AreaRemark only when either is blank.
                            if (StringUtils.isBlank(bsArea3.getWeaterCode()) || StringUtils.isBlank(bsArea3.getAreaRemark())) {
                                bsArea3.setWeaterCode(nextLevelAddr3.getCodeStr());
                                bsArea3.setAreaRemark(nextLevelAddr3.getName());
                                updateArea(bsArea3);
                            }

                            // This local area code narrows the fourth-level road query below.
                            areaCode = bsArea3.getAreaCode();

                        }

                    } else {
                        continue;
                    }

                    // A fourth remote call per third-level node fetches the road-level children;
                    // an empty reply skips only this node.
                    response = getCupGetAddressMsg(nextLevelAddr3.getCodeStr(), tenantCode);
                    if (response.getData() == null || ListUtil.isEmpty(response.getData().getNextLevelAddrs())) {
                        this.logger.error(SYS_CODE + ".getAddressMsgMethod.找不到四级地址", nextLevelAddr3.getCodeStr() + " | " + tenantCode);
                        continue;
                    }

                    Map<String, Object> param4 = new HashMap<>();
                    Map<String, Object> map4 = new HashMap<>();

                    param4.put("tenantCode", tenantCode);
                    // Roads are filtered by tenant, the parent area's local code, and, on each
                    // pass, the remote road name.
                    param4.put("areaCode", areaCode);
                    for (AddressMsg nextLevelAddr4 : response.getData().getNextLevelAddrs()) {

                        param4.put("roadName", nextLevelAddr4.getName());
                        map4.put("map", JsonUtil.object2Json(param4));

                        List<BsRoad> bsRoadList = inInvokeToQuery("bs.road.queryRoadPage", map4, BsRoad.class);

                        if (ListUtil.isNotEmpty(bsRoadList)) {
                            if (bsRoadList.size() > 1) {
                                for (BsRoad bsRoad : bsRoadList) {

                                    // For roads, the marker "s" for an ambiguous name goes into
                                    // roadMap, the field that a single match fills with the remote
                                    // name.
                                    if (StringUtils.isBlank(bsRoad.getRoadMap())) {
                                        bsRoad.setRoadMap("s");
                                        updateRoad(bsRoad);
                                    }
                                }
                                continue;
                            } else {
                                // The fourth level is the deepest, so a single road match only
                                // writes RoadPcode and roadMap, and no further remote call or code
                                // is carried down.
                                BsRoad bsRoad = bsRoadList.get(0);
                                if (StringUtils.isBlank(bsRoad.getRoadPcode()) || StringUtils.isBlank(bsRoad.getRoadMap())) {
                                    bsRoad.setRoadPcode(nextLevelAddr4.getCodeStr());
                                    bsRoad.setRoadMap(nextLevelAddr4.getName());
                                    updateRoad(bsRoad);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits spuIdStr on commas into the request's SPU list and returns the reply's data as JSON.
     * isAreaRestrict parses that JSON back into CupGetMerItemArea, whose midAreaMap is keyed by
     * SPU id.
     */
    @Override
    public String getMerItemArea(String spuIdStr, String tenantCode) {
        if (StringUtils.isBlank(spuIdStr) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".getAddressMsg.param is null", spuIdStr + "|" + tenantCode);
            return null;
        }
        CupGetMerItemAreaRequest request = new CupGetMerItemAreaRequest();
        request.setSpuIds(Arrays.asList(spuIdStr.split(",")));
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupAddressService", "getMerItemArea", JsonUtil.object2Json(request), tenantCode);
        CupGetMerItemAreaResponse response = client.doRequest(CupGetMerItemAreaResponse.class);
        return JsonUtil.object2Json(response.getData());
    }

    /**
     * Builds one CheckGoodsBean for each requested SKU found under the requested SPUs, filling
     * sale price, a 1/0 state flag, a visibility flag for cityName and stock in areaCode. All five
     * inputs are required; a blank one, or no SPU detail, returns null instead of an empty JSON
     * array.
     */
    @Override
    public String getSkuDetails(String spuIdListStr, String skuIdListStr, String tenantCode, String cityName, String areaCode) {

        if (StringUtils.isBlank(spuIdListStr)
                || StringUtils.isBlank(skuIdListStr)
                || StringUtils.isBlank(tenantCode)
                || StringUtils.isBlank(cityName)
                || StringUtils.isBlank(areaCode)
        ) {
            this.logger.error(SYS_CODE + ".getSkuDetails.param is null",
                    spuIdListStr + "|" + skuIdListStr + "|" + tenantCode + "|" + cityName + "|" + areaCode);

            return null;
        }
        // The helper object is created here for its instance methods getProductSkuPrice and
        // checkSkuState, while the SPU and SKU detail lookups and the margin are called as static
        // methods.
        EsGoodsServiceImpl service = new EsGoodsServiceImpl();
        List<CheckGoodsBean> checkGoodsBeanList = new ArrayList<>();
        CupGetProdSpuDetailListData prodSpuDetail = EsGoodsServiceImpl.getProdSpuDetail(spuIdListStr, tenantCode);
        if (prodSpuDetail == null) {
            return null;
        }
        // Each kept SKU costs three more remote calls, for price, area visibility and stock. The
        // visibility call is repeated for every SKU of the same SPU, because it is keyed by SPU
        // and not cached.
        for (CupGetProdSpuDetailModel cupGetProdSpuDetailModel : prodSpuDetail.getSpuDetailList()) {
            CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();
            //商品信息
            String prodSpuId = productModel.getProdSpuId();
            // A null SKU list for one SPU skips only that SPU; the others are still processed.
            CupGetProdSkuDetailListData prodSkuDetailList = EsGoodsServiceImpl.getProdSkuDetailList(productModel.getProdSpuId(), tenantCode);
            if (prodSkuDetailList == null) {
                continue;
            }
            for (CupGetProdSkuDetailModel cupGetProdSkuDetailModel : prodSkuDetailList.getSkuDetailList()) {
                //单品信息
                String prodSkuId = cupGetProdSkuDetailModel.getProdSkuId();
                // Only SKU ids that appear as whole entries of the comma-separated list are kept.
                if (!Arrays.asList(skuIdListStr.split(",")).contains(prodSkuId)) {
                    continue;
                }

                CheckGoodsBean checkGoodsBean = new CheckGoodsBean();

                checkGoodsBean.setSkuEocode(prodSkuId);

                // The price reply is dereferenced directly, so a null price data object throws a
                // NullPointerException here.
                CupGetProductSkuPriceData productSkuPrice = service.getProductSkuPrice(prodSkuId, tenantCode);
                List<CupChannelPriceResp> priceRespList = productSkuPrice.getPriceRespList();
                // Only the first price response is used; an empty price list throws here.
                CupChannelPriceModel priceModel = priceRespList.get(0).getPriceModel();
                // A missing market or distribution price becomes zero. A zero distribution price
                // gives a sale price of 0.00 whatever the margin is, and checkSkuState then sees
                // these zero values.
                BigDecimal marketPrice = priceModel.getMarketPrice() != null ? new BigDecimal(priceModel.getMarketPrice()) : BigDecimal.ZERO;
                BigDecimal distributionPrice = priceModel.getDistributionPrice() != null ? new BigDecimal(priceModel.getDistributionPrice()) : BigDecimal.ZERO;
                // Sale price is the margin factor times the distribution price, rounded half-up to
                // 2 places. For example, 1.2 × 99.99 = 119.988, which becomes 119.99.
                BigDecimal salesPrice = new BigDecimal(EsGoodsServiceImpl.getGrossProfitMargin(tenantCode)).multiply(distributionPrice)
                        .setScale(2, RoundingMode.HALF_UP);
                // checkSkuState returns a Boolean that is unboxed at setSkuState below, so a null
                // result there throws a NullPointerException.
                Boolean skuStateFlag = service.checkSkuState(productModel, cupGetProdSkuDetailModel, distributionPrice, marketPrice, salesPrice, tenantCode);
                // Despite its name, true here means the SPU is visible in cityName, either for all
                // areas or because the city is in its visible list.
                boolean areaRestrict = isAreaRestrict(tenantCode, cityName, productModel, prodSpuId);

                // Stock is queried per SKU for areaCode. A null data object leaves the empty
                // default map, so that SKU reports stock 0.
                CupSupplyShopGetSkuStockData data = getCupSupplyShopGetSkuStock(tenantCode, areaCode, prodSkuId);
                Map<String, String> skuStockMap = new HashMap<>();
                if (data != null) {
                    skuStockMap = data.getSkuStockMap();
                }
                // A missing stock entry counts as 0, but a non-numeric value throws
                // NumberFormatException.
                Integer skuStock = skuStockMap.get(prodSkuId) == null ? 0 : Integer.parseInt(skuStockMap.get(prodSkuId));
                // The flag is stored as 1 when checkSkuState passes and 0 otherwise.
                checkGoodsBean.setSkuState(skuStateFlag ? 1 : 0);
                checkGoodsBean.setSalePrice(salesPrice);
                checkGoodsBean.setAreaRestrict(areaRestrict);
                checkGoodsBean.setGoodsStockNum(skuStock);
                checkGoodsBeanList.add(checkGoodsBean);
            }
        }

        // Serializes the beans in SPU order, then SKU order within each SPU. If no SKU matched,
        // the result is the JSON of an empty list, not null.
        return JsonUtil.object2Json(checkGoodsBeanList);
    }

    /**
     * Sends one stock query for the given SKU id in the given area and returns the reply's data,
     * which can be null. The id is split on commas, so a comma-separated list would also be sent,
     * but getSkuDetails passes a single id. A null response object throws a NullPointerException.
     */
    private CupSupplyShopGetSkuStockData getCupSupplyShopGetSkuStock(String tenantCode, String areaCode, String prodSkuId) {
        CupSupplyShopGetSkuStockRequest request = new CupSupplyShopGetSkuStockRequest();
        request.setSkuIdList(Arrays.asList(prodSkuId.split(",")));
        request.setVipLastAareaId(areaCode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "getSkuStock", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopGetSkuStockResponse response = client.doRequest(CupSupplyShopGetSkuStockResponse.class);
        CupSupplyShopGetSkuStockData data = response.getData();
        return data;
    }


    /**
     * Returns true when the SPU is visible for cityName, either because isAllFlag is "1" or
     * because the city is in the visible list. Any lookup failure returns false, which means the
     * goods count as not visible.
     */
    private boolean isAreaRestrict(String tenantCode, String cityName, CupGetProdSpuDetailProductModel productModel, String prodSpuId) {
        // The SPU id is taken from productModel, and the map is looked up with the prodSpuId
        // parameter; getSkuDetails passes the same value for both.
        String resultStr = getMerItemArea(productModel.getProdSpuId(), tenantCode);
        // The data goes through JSON twice, once in getMerItemArea and once here, so a null data
        // object becomes whatever json2Object returns for that text; a null result reports not
        // visible.
        CupGetMerItemArea cupGetMerItemArea = JsonUtil.json2Object(resultStr, CupGetMerItemArea.class);
        if (cupGetMerItemArea == null) {
            return false;
        }
        Map<String, AreaVisibleVo> midAreaMap = cupGetMerItemArea.getMidAreaMap();
        if (MapUtil.isEmpty(midAreaMap)) {
            this.logger.error(SYS_CODE + ".getMerItemArea.查询数据失败", prodSpuId + "-" + resultStr);
            return false;
        }
        // midAreaMap is keyed by SPU id, and a reply that lacks this SPU is logged and treated as
        // not visible.
        AreaVisibleVo areaVisibleVo = midAreaMap.get(prodSpuId);
        if (areaVisibleVo == null) {
            this.logger.error(SYS_CODE + ".getMerItemArea.匹配数据失败", prodSpuId + "-" + resultStr);
            return false;
        }
        // An isAllFlag of "1" means all areas are visible, so the city list is not consulted.
        if (!"1".equals(areaVisibleVo.getIsAllFlag())) {
            if (!checkSpuAddress(cityName, areaVisibleVo)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 限制区域列表中查到该区域
     *
     * @param cityName
     * @param areaVisibleVo
     * @return boolean
     */
    private boolean checkSpuAddress(String cityName, AreaVisibleVo areaVisibleVo) {

        // The flag stays false unless the loop finds the city, so an empty visible list means not
        // visible.
        boolean flag = false;
        // An exact string match on the city name is required; a null visible list throws.
        for (String areaVisible : areaVisibleVo.getAreaVisibles()) {
            // cityName is not null here, because getSkuDetails rejects a blank city before this is
            // reached.
            if (cityName.equals(areaVisible)) {
                flag = true;
                break;
            }

        }

        return flag;
    }


    /**
     * Makes the same remote call as getAddressMsg but without input checks and returns the typed
     * response, which checkAddress dereferences directly at each level. A null response from
     * doRequest therefore throws a NullPointerException in the caller.
     */
    private CupGetAddressMsgResponse getCupGetAddressMsg(String areaId, String tenantCode) {

        CupGetAddressMsgRequest request = new CupGetAddressMsgRequest();
        request.setAreaId(areaId);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupAddressService", "getAddressMsg", JsonUtil.object2Json(request), tenantCode);
        return client.doRequest(CupGetAddressMsgResponse.class);
    }

    /**
     * 更新
     *
     * @return 更新结果
     */
    private String updateProvince(BsProvince bsProvince) {

        // The whole province row is sent under "bsProvinceDomain", so every field in the object is
        // written back, including the remark set above. The callers ignore the returned string.
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("bsProvinceDomain", JsonUtil.object2Json(bsProvince));

        String result = inInvokeApi("bs.province.updateProvince", updateMap);

        return result;
    }

    /**
     * 更新
     *
     * @return 更新结果
     */
    private String updateArea(BsArea bsArea) {


        // The whole area row is sent under "bsAreaDomain"; the result string is returned, but
        // checkAddress ignores it.
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("bsAreaDomain", JsonUtil.object2Json(bsArea));

        String result = inInvokeApi("bs.area.updateArea", updateMap);

        return result;
    }

    /**
     * 更新
     *
     * @return 更新结果
     */
    private String updateRoad(BsRoad bsRoad) {


        // The whole road row is sent under "bsRoadDomain", the key the local road update expects,
        // and the callers ignore the result.
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("bsRoadDomain", JsonUtil.object2Json(bsRoad));

        String result = inInvokeApi("bs.road.updateRoad", updateMap);

        return result;
    }

    /**
     * Places the remote order for a type-"41" contract, then stores the returned remote order
     * number on the contract. The local update result is ignored, so "success" means the remote
     * order was created, not that the contract row was saved.
     */
    @Override
    public String createOrder(OcContractReDomain ocContractDomain) {
        // Only contract type "41" is sent to the remote order service; other types, a null
        // contract or a missing tenant code return "error" before any remote call.
        if (ocContractDomain == null || ocContractDomain.getTenantCode() == null || !"41".equals(ocContractDomain.getContractType())) {
            this.logger.error(SYS_CODE + ".createOrder.参数为空", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        // An empty goods list or a blank area code is rejected before any remote call, because
        // both are needed to build the goods and consignee parts of the request.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList()) || StringUtils.isBlank(ocContractDomain.getAreaCode())) {
            this.logger.error(SYS_CODE + ".createOrder.参数错误", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        String tenantCode = ocContractDomain.getTenantCode();

        // The contract bill code becomes the remote external order serial. Pre-hold and stock
        // return also key their results by this code, and pulled update messages are mapped back
        // to contracts by looking it up with each message's orderSn.
        String orderId = ocContractDomain.getContractBillcode();
        BigDecimal amount = BigDecimal.ZERO;

        //唯品会下单
        CupSupplyCreateOrderRequest request = new CupSupplyCreateOrderRequest();
        //商品列表
        List<CupSupplyOrderGoods> orderGoods = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            CupSupplyOrderGoods goods = new CupSupplyOrderGoods();
            // Quantity is truncated to int for the remote order, while amount below uses the full
            // BigDecimal quantity. For example, 1.5 units at 10.00 send amount 1 but add 15.00 to
            // the total.
            goods.setAmount(ocContractGoodsDomain.getGoodsCamount().intValue());
            // Each line carries three ids, taken from skuNo, goodsEocode and skuCode; skuNo is
            // also the SKU id used for stock checks and for matching remote order lines in
            // saveSendgoodsGoods.
            goods.setVipSkuId(ocContractGoodsDomain.getSkuNo());
            goods.setVipSpuId(ocContractGoodsDomain.getGoodsEocode());
            goods.setExtSkuId(ocContractGoodsDomain.getSkuCode());
            // Order money is the sum of price times quantity. For example, 2 units at 10.00 plus 1
            // unit at 5.50 gives 25.50.
            amount = amount.add(ocContractGoodsDomain.getPricesetAsprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
            // toPlainString avoids exponent notation. For example, a price held as 1E+1 is sent as
            // "10".
            goods.setDistributionPrice(ocContractGoodsDomain.getPricesetAsprice().toPlainString());
            orderGoods.add(goods);
        }
        request.setOrderGoods(orderGoods);

        //收货人地址信息
        CupSupplyOrderConsigneeInfo orderConsigneeInfo = new CupSupplyOrderConsigneeInfo();
        orderConsigneeInfo.setConsignee(ocContractDomain.getGoodsReceiptMem());
        orderConsigneeInfo.setMobile(ocContractDomain.getGoodsReceiptPhone());
        orderConsigneeInfo.setAddress(ocContractDomain.getGoodsReceiptArrdess());
        orderConsigneeInfo.setAreaId(ocContractDomain.getAreaCode());
        request.setOrderConsignee(orderConsigneeInfo);
        //订单信息
        CupSupplyOrderInfo orderInfo = new CupSupplyOrderInfo();
        // addTime is gmtCreate in epoch milliseconds, so a contract without gmtCreate throws a
        // NullPointerException here, after the goods list has already been built.
        orderInfo.setAddTime(ocContractDomain.getGmtCreate().getTime());
        orderInfo.setExtOrderSn(orderId);
        orderInfo.setAdminRemark(ocContractDomain.getContractRemark());
        // The money sent is the full BigDecimal total in plain notation, which can have more
        // decimals than the unit prices when quantities are fractional.
        orderInfo.setMoney(amount.toPlainString());
        request.setOrderInfo(orderInfo);

        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "createOrder", JsonUtil.object2Json(request), tenantCode);
        CupSupplyCreateOrderResponse response = client.doRequest(CupSupplyCreateOrderResponse.class);

        if (response == null || response.getData() == null) {
            this.logger.error(SYS_CODE + ".createOrder.下单失败", JsonUtil.object2Json(response));
            return "error";
        }
        // The same remote order number goes into both Nbillcode fields. Message 801 later uses
        // ContractNbillcode as the sub-order code when it stores a single sub-order.
        String vipOrderSn = response.getData().getVipOrderSn();
        ocContractDomain.setContractNbillcode(vipOrderSn);
        ocContractDomain.setContractNbbillcode(vipOrderSn);
        // The goods list is cleared before the contract update so that the updateContractReById
        // payload carries only header fields.
        ocContractDomain.setGoodsList(null);
        Map<String, Object> param = new HashMap<>(1);
        param.put("ocContractReDomain", JsonUtil.object2Json(ocContractDomain));
        // The contract is updated after the remote order exists, and the update result is not
        // checked, so a failed local save still returns "success".
        inInvokeApi("oc.contract.updateContractReById", param);
        return "success";
    }


    /**
     * Runs in two remote steps: one stock query for every line's SKU, then a pre-hold only if
     * every line is covered. A failed check, a failed reply or a non-200 result code for this
     * order all return "error".
     */
    @Override
    public String preHoldForOrderBySku(OcContractReDomain ocContractDomain) {
        if (ocContractDomain == null ||
                ocContractDomain.getTenantCode() == null ||
                !"41".equals(ocContractDomain.getContractType())) {
            this.logger.error(SYS_CODE + ".preHoldForOrderBySku.参数为空", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        if (ListUtil.isEmpty(ocContractDomain.getGoodsList()) || StringUtils.isBlank(ocContractDomain.getAreaCode())) {
            this.logger.error(SYS_CODE + ".preHoldForOrderBySku.参数错误", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        String areaCode = ocContractDomain.getAreaCode();
        String tenantCode = ocContractDomain.getTenantCode();
        String orderId = ocContractDomain.getContractBillcode();


        CupSupplyShopGetSkuStockRequest request = new CupSupplyShopGetSkuStockRequest();
        // A SKU that appears on two lines is listed twice, and each line is compared on its own
        // against the same stock value. For example, two lines of 3 against stock "5" both pass.
        List<String> skuIdList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            skuIdList.add(ocContractGoodsDomain.getSkuNo());
        }
        request.setSkuIdList(skuIdList);
        request.setVipLastAareaId(areaCode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "getSkuStock", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopGetSkuStockResponse response = client.doRequest(CupSupplyShopGetSkuStockResponse.class);
        if (response == null || response.getData() == null || MapUtil.isEmpty(response.getData().getSkuStockMap())) {
            this.logger.error(SYS_CODE + ".preHoldForOrderBySku.查询库存失败", JsonUtil.object2Json(response));
            return "error";
        }

        Map<String, String> skuStockMap = response.getData().getSkuStockMap();

        // Every line must have a non-blank stock value at least equal to its ordered quantity
        // before anything is pre-held; one short line aborts the whole order with "error".
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            String stock = skuStockMap.get(ocContractGoodsDomain.getSkuNo());
            if (StringUtils.isBlank(stock)) {
                this.logger.error(SYS_CODE + ".preHoldForOrderBySku.库存不足", JsonUtil.object2Json(skuStockMap));
                return "error";
            } else if (new BigDecimal(stock).compareTo(ocContractGoodsDomain.getGoodsCamount()) < 0) {
                this.logger.error(SYS_CODE + ".preHoldForOrderBySku.库存不足", JsonUtil.object2Json(skuStockMap));
                return "error";
            }
        }

        CupSupplyShopPreHoldForOrderBySkuRequest request1 = new CupSupplyShopPreHoldForOrderBySkuRequest();
        List<CupSupplyShopPreHoldOrder> cupSupplyShopPreHoldOrderList = new ArrayList<>();
        CupSupplyShopPreHoldOrder cupSupplyShopPreHoldOrder = new CupSupplyShopPreHoldOrder();

        List<CupSupplyShopSkuStock> cupSupplyShopSkuStockList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            CupSupplyShopSkuStock cupSupplyShopSkuStock = new CupSupplyShopSkuStock();
            cupSupplyShopSkuStock.setSkuId(ocContractGoodsDomain.getSkuNo());
            // The held quantity is truncated to int, while the check above compared the full
            // quantity. For example, 2.7 ordered needs stock of at least 2.7 but holds 2.
            cupSupplyShopSkuStock.setNum(ocContractGoodsDomain.getGoodsCamount().intValue());
            cupSupplyShopSkuStockList.add(cupSupplyShopSkuStock);
        }
        cupSupplyShopPreHoldOrder.setSkuStock(cupSupplyShopSkuStockList);
        // One pre-hold entry is sent for the whole contract under its bill code; the reply map is
        // read back with the same key below.
        cupSupplyShopPreHoldOrder.setOrderId(orderId);
        cupSupplyShopPreHoldOrderList.add(cupSupplyShopPreHoldOrder);

        request1.setPreHoldSkuStockList(cupSupplyShopPreHoldOrderList);
        request1.setVipLastAareaId(areaCode);
        ClientUtil client1 = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "preHoldForOrderBySku", JsonUtil.object2Json(request1), tenantCode);
        CupSupplyShopPreHoldForOrderBySkuResponse response1 = client1.doRequest(CupSupplyShopPreHoldForOrderBySkuResponse.class);
        if (response1 == null || response1.getData() == null || MapUtil.isEmpty(response1.getData().getPreHoldOrderMap())) {
            this.logger.error(SYS_CODE + ".preHoldForOrderBySku.预占库存失败", JsonUtil.object2Json(response1));
            return "error";
        }
        Map<String, CupSupplyShopPreHoldInvResult> preHoldOrderMap = response1.getData().getPreHoldOrderMap();

        CupSupplyShopPreHoldInvResult cupSupplyShopPreHoldInvResult = preHoldOrderMap.get(orderId);
        // preHoldOrderMap.get(orderId) can be null when the map lacks this order id, and then
        // getOptResult() throws.
        if (cupSupplyShopPreHoldInvResult.getOptResult().getCode() != 200) {
            this.logger.error(SYS_CODE + ".preHoldForOrderBySku.预占库存失败", JsonUtil.object2Json(response1));
            return "error";
        }
        return "success";
    }

    /**
     * Returns stock for every SKU on the contract through returnStock. It checks the same inputs
     * as the pre-hold flow, and once these pass it returns "success" whatever the retries report.
     */
    @Override
    public String cancelForOrder(OcContractReDomain ocContractDomain) {
        if (ocContractDomain == null ||
                ocContractDomain.getTenantCode() == null ||
                !"41".equals(ocContractDomain.getContractType())) {
            this.logger.error(SYS_CODE + ".cancelForOrder.参数为空", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        if (ListUtil.isEmpty(ocContractDomain.getGoodsList()) || StringUtils.isBlank(ocContractDomain.getAreaCode())) {
            this.logger.error(SYS_CODE + ".cancelForOrder.参数错误", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        String areaCode = ocContractDomain.getAreaCode();
        String tenantCode = ocContractDomain.getTenantCode();
        String orderId = ocContractDomain.getContractBillcode();
        // The ids come from skuNo on each goods line, the same field used by the pre-hold, so
        // duplicate lines repeat an id in the list.
        List<String> skuIdList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            skuIdList.add(ocContractGoodsDomain.getSkuNo());
        }

        // The stock return is attempted at most three times and stops at the first "success"; the
        // method reports "success" even if all three attempts fail.
        int i = 0;
        String result;
        do {
            result = returnStock(tenantCode, areaCode, skuIdList, orderId);
            i++;
        } while (i != 3 && "error".equals(result));

        return "success";
    }

    /**
     * Sends one cancel entry that carries the SKU ids and the order id. It is public and returns
     * "error" on an empty reply or when this order's result is missing or not code 200.
     */
    public String returnStock(String tenantCode, String areaCode, List<String> skuIdList, String orderId) {
        CupSupplyShopCancelForOrderRequest request = new CupSupplyShopCancelForOrderRequest();
        List<CupSupplyShopCancelOrder> cancelOrderList = new ArrayList<>();
        CupSupplyShopCancelOrder cupSupplyShopCancelOrder = new CupSupplyShopCancelOrder();
        cupSupplyShopCancelOrder.setSkuIdList(skuIdList);
        cupSupplyShopCancelOrder.setOrderId(orderId);
        cancelOrderList.add(cupSupplyShopCancelOrder);
        request.setCancelOrderList(cancelOrderList);
        request.setVipLastAareaId(areaCode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "cancelForOrder", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopCancelForOrderResponse response = client.doRequest(CupSupplyShopCancelForOrderResponse.class);
        if (response == null || response.getData() == null || MapUtil.isEmpty(response.getData().getOptResultMap())) {
            this.logger.error(SYS_CODE + ".returnStock.归还库存失败", JsonUtil.object2Json(response));
            return "error";
        }

        Map<String, OptResult> optResultMap = response.getData().getOptResultMap();
        OptResult optResult = optResultMap.get(orderId);
        // The remote call succeeds only when the result keyed by this orderId is present with code
        // 200; an entry keyed by anything else counts as a failure.
        if (optResult == null || optResult.getCode() != 200) {
            this.logger.error(SYS_CODE + ".returnStock.归还库存失败", JsonUtil.object2Json(response));
            return "error";
        }
        return "success";
    }

    @Override
    public String orderPayNotice(OcContractReDomain ocContractDomain) {
        // Only data state 2 is accepted here. getDataState() is unboxed, so a null state throws.
        if (ocContractDomain == null || ocContractDomain.getDataState() != 2 || !"41".equals(ocContractDomain.getContractType())) {
            this.logger.error(SYS_CODE + ".orderPayNotice.参数为空", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }
        //信息拼接
        Map<String, Object> map = makeExtraData(ocContractDomain);
        return notifyTpOrderUpdate(ocContractDomain, map);
    }

    /**
     * Builds the pay notice extra data: the money total as a plain string, the member name as
     * payer, and the pay time in seconds.
     */
    private Map<String, Object> makeExtraData(OcContractReDomain ocContractDomain) {
        BigDecimal amount = BigDecimal.ZERO;
        // This sums unit price times quantity, matching the order total in createOrder. For
        // example, 2 units at 10.00 add 20.00.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            amount = amount.add(ocContractGoodsDomain.getPricesetAsprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
        }
        Map<String, Object> map = new HashMap<>();
        // 支付金额
        map.put("money", amount.toPlainString());

        // The payer is the contract's member name; a null name is still put into the map as a key
        // with no value.
        map.put("payer", ocContractDomain.getMemberBname());

        // payTime is sent in seconds, derived from gmtModified in milliseconds, while
        // notifyTpOrderUpdate sends updateTime in milliseconds. For example, 1700000000123 ms
        // becomes 1700000000.
        map.put("payTime", ocContractDomain.getGmtModified().getTime() / 1000);
        return map;
    }


    @Override
    public String orderCancelNotice(OcContractReDomain ocContractDomain) {
        // Only data state -1, the cancelled state, is notified, with no extra data.
        if (ocContractDomain == null ||
                ocContractDomain.getDataState() != -1 ||
                !"41".equals(ocContractDomain.getContractType())) {
            this.logger.error(SYS_CODE + ".orderCancelNotice.参数为空", JsonUtil.object2Json(ocContractDomain));
            return "error";
        }

        return notifyTpOrderUpdate(ocContractDomain, null);
    }

    /**
     * Sends a status update for the contract under its bill code, with scenario and status codes
     * chosen from its data state and optional extra data as JSON. It returns "success" on the
     * first reply with code 0, and "error" after the last attempt fails.
     */
    private String notifyTpOrderUpdate(OcContractReDomain ocContractDomain, Map<String, Object> map) {

        String tenantCode = ocContractDomain.getTenantCode();
        Integer dataState = ocContractDomain.getDataState();
        Integer scenarioCode = null;
        Integer extOrderStatus = null;
        // Only data states -1 and 2 are mapped; any other state sends null scenario and status
        // codes. -1 maps to scenario 100300 and status 305, and 2 maps to scenario 100100 and
        // status 120.
        if (dataState == -1) {
            scenarioCode = 100300;
            extOrderStatus = 305;
        } else if (dataState == 2) {
            scenarioCode = 100100;
            extOrderStatus = 120;
        }

        CupSupplyNotifyTpOrderUpdateRequest request = new CupSupplyNotifyTpOrderUpdateRequest();
        request.setExtOrderSn(ocContractDomain.getContractBillcode());
        request.setScenarioCode(scenarioCode);
        request.setExtOrderStatus(extOrderStatus);
        // isNotEmpty is false for null, so the cancel notice, which passes null, sends no extra
        // data at all rather than an empty JSON object.
        request.setExtraData(MapUtil.isNotEmpty(map) ? JsonUtil.object2Json(map) : null);

        // updateTime is gmtModified in milliseconds, so a contract without gmtModified throws a
        // NullPointerException before any remote call.
        request.setUpdateTime(ocContractDomain.getGmtModified().getTime());

        // The client and its JSON body are built once and reused unchanged by every attempt in the
        // loop.
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "notifyTpOrderUpdate", JsonUtil.object2Json(request), tenantCode);
        // i is incremented before the call and the loop runs while i <= 3, so the request is tried
        // up to four times. A null response throws instead of being retried.
        int i = 0;
        do {
            i++;
            CupSupplyNotifyTpOrderUpdateResponse response = client.doRequest(CupSupplyNotifyTpOrderUpdateResponse.class);
            if (response.getCode() == 0) {
                return "success";
            }
        } while (i <= 3);
        return "error";
    }

    /**
     * Pulls the remote order-update messages for the configured window and handles each by status
     * code: 801 and 802 create sub-orders, 510 completes one, and 410 records a package. Other
     * codes fall through with no action. It returns "error" only for blank input, and "success"
     * otherwise, whatever happens to each message.
     */
    @Override
    public String pullOrderStatusChangeMessage(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.参数为空", channelCode + "————" + tenantCode);
            return "error";
        }
        // The request carries only the start and end times from the window helper.
        CupSupplyPullTpOrderUpdateMessageRequest request = getCupSupplyPullTpOrderUpdateMessageRequest(tenantCode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "pullTpOrderUpdateMsg", JsonUtil.object2Json(request), tenantCode);
        CupSupplyPullTpOrderUpdateMessageResponse response = client.doRequest(CupSupplyPullTpOrderUpdateMessageResponse.class);
        // No reply or no messages counts as success, so a quiet window is not reported as a
        // failure.
        if (response == null || ListUtil.isEmpty(response.getTpOrderUpdateMsgVOList())) {
            return "success";
        }
        for (TpOrderUpdateMsgVO tpOrderUpdateMsgVO : response.getTpOrderUpdateMsgVOList()) {

            // The message's orderSn is looked up as a contract bill code, matching the extOrderSn
            // that createOrder sent.
            OcContractReDomain contractByCode = getContractByCode(tpOrderUpdateMsgVO.getOrderSn(), tenantCode);

            // Contracts without goods lines are skipped for every status, because the 801 and 802
            // branches need them to build the sub-order goods.
            if (contractByCode == null || ListUtil.isEmpty(contractByCode.getGoodsList())) {
                continue;
            }

            // 801 and 802 both create sub-order records and require data state 2. 801 stores a
            // single sub-order keyed by the contract's own remote order number; 802 stores one per
            // entry in data.orderSnList.
            if ("801".equals(tpOrderUpdateMsgVO.getExtOrderStatus()) || "802".equals(tpOrderUpdateMsgVO.getExtOrderStatus())) {
                if (2 != contractByCode.getDataState()) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.订单状态错误",
                            JsonUtil.object2Json(tpOrderUpdateMsgVO) + "——" + contractByCode.getDataState());
                    continue;
                }
                // startRow 0 and rows 1 make this a one-row existence check for sub-orders under
                // the contract's bill code.
                Map<String, Object> sgMap = new HashMap<>(4);
                Map<String, Object> map = new HashMap<>(1);
                sgMap.put("contractBillcode", contractByCode.getContractBillcode());
                sgMap.put("tenantCode", tenantCode);
                sgMap.put("startRow", 0);
                sgMap.put("rows", 1);
                map.put("map", JsonUtil.object2Json(sgMap));

                // Any existing sub-order for this contract means the split was already saved, so a
                // repeated message is skipped instead of saved twice.
                List<SgSendgoodsReDomain> sgSendgoodsReDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsPage", map, SgSendgoodsReDomain.class);
                if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.拆弹信息已保存", JsonUtil.object2Json(sgMap));
                    continue;
                }

                String extraData = tpOrderUpdateMsgVO.getExtraData();
                // For 801 the extra data only has to parse to a non-empty map; its content is not
                // read afterwards.
                Map extraDataMap = JsonUtil.json2Map(extraData);
                if (MapUtil.isEmpty(extraDataMap)) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.拆弹信息为空", extraData);
                    continue;
                }

                List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();

                if ("801".equals(tpOrderUpdateMsgVO.getExtOrderStatus())) {
                    SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
                    try {
                        // Non-null contract properties are copied onto the new sub-order. A copy
                        // failure is only printed, and the record is still saved with whatever
                        // fields were set.
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, contractByCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // New sub-orders start at dataOpnextbillstate 0; message 410 later sets 1 and
                    // message 510 sets 2, the values checkSendgoods waits for.
                    sgSendgoodsDomain.setDataOpnextbillstate(0);
                    sgSendgoodsDomain.setContractNbillcode(contractByCode.getContractNbillcode());
                    sgSendgoodsDomain.setSendgoodsCode(contractByCode.getContractNbillcode());
                    sgSendgoodsDomainList.add(sgSendgoodsDomain);
                    // Goods for each sub-order are saved before the sub-order batch itself; a
                    // failure in the batch save leaves those goods rows in place.
                    saveSendgoodsGoods(tenantCode, contractByCode, contractByCode.getContractNbillcode());
                } else {
                    // The data entry is turned back into JSON and parsed as a map, so a nested
                    // object arrives here whatever type the first parse produced.
                    Map dataMap = JsonUtil.json2Map(JsonUtil.object2Json(extraDataMap.get("data")));
                    if (MapUtil.isEmpty(dataMap)) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.dataMap.拆弹信息为空", extraDataMap);
                        continue;
                    }
                    // orderSnList is parsed as strings, and each entry becomes both the contract
                    // Nbillcode and the sendgoods code of its own sub-order.
                    List<String> orderSnList = JsonUtil.json2ObjectList(JsonUtil.object2Json(dataMap.get("orderSnList")), String.class);
                    if (ListUtil.isEmpty(orderSnList)) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.orderSnList.拆弹信息为空", dataMap);
                        continue;
                    }
                    for (String orderSn : orderSnList) {
                        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
                        try {
                            BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, contractByCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sgSendgoodsDomain.setDataOpnextbillstate(0);
                        sgSendgoodsDomain.setContractNbillcode(orderSn);
                        sgSendgoodsDomain.setSendgoodsCode(orderSn);
                        sgSendgoodsDomainList.add(sgSendgoodsDomain);
                        // Goods rows for this sub-order are fetched from the remote order detail
                        // under its own order number, so each sub-order gets only its own lines.
                        saveSendgoodsGoods(tenantCode, contractByCode, orderSn);
                    }
                }

                Map<String, Object> sgParam = new HashMap<>();
                sgParam.put("sgSendgoodsDomainList", JsonUtil.object2Json(sgSendgoodsDomainList));
                // All sub-orders built above are saved in one batch call, and its result is not
                // checked before the loop moves on.
                inInvokeApi("sg.sendgoods.saveSendgoodsBatch", sgParam);
                continue;
            }

            // 510 is accepted only while the contract is in data state 8 or 3. It marks the
            // matching sub-order as state 2, and once every sub-order is in state 2, sets the
            // contract effective date to 7 days from now and advances it.
            if ("510".equals(tpOrderUpdateMsgVO.getExtOrderStatus())) {
                if (8 != contractByCode.getDataState() && 3 != contractByCode.getDataState()) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.订单状态错误",
                            JsonUtil.object2Json(tpOrderUpdateMsgVO) + "——" + contractByCode.getDataState());
                    continue;
                }

                String extraData = tpOrderUpdateMsgVO.getExtraData();
                Map extraDataMap = JsonUtil.json2Map(extraData);
                if (MapUtil.isEmpty(extraDataMap)) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.拆弹信息为空", extraData);
                    continue;
                }

                // The data entry goes through JSON again to become a map, the same way as in the
                // 802 branch.
                Map dataMap = JsonUtil.json2Map(JsonUtil.object2Json(extraDataMap.get("data")));
                if (MapUtil.isEmpty(dataMap)) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.dataMap.拆弹信息为空", extraData);
                    continue;
                }

                Map<String, Object> sgMap = new HashMap<>(4);
                Map<String, Object> map = new HashMap<>(1);
                // vipOrderSn is read without a null check; a data map without it throws a
                // NullPointerException and ends processing of the remaining messages.
                sgMap.put("contractNbillcode", dataMap.get("vipOrderSn").toString());
                sgMap.put("tenantCode", tenantCode);
                sgMap.put("startRow", 0);
                sgMap.put("rows", 1);
                map.put("map", JsonUtil.object2Json(sgMap));
                List<SgSendgoodsReDomain> sgSendgoodsReDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsPage", map, SgSendgoodsReDomain.class);
                if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.子单信息为空", JsonUtil.object2Json(sgMap));
                    continue;
                }
                // Only the first sub-order that matches the remote order number is updated to
                // state 2.
                SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsReDomainList.get(0);
                sgSendgoodsReDomain.setDataOpnextbillstate(2);
                updateSendgoodsState(sgSendgoodsReDomain);
                // The contract advances only when every sub-order not in state -1 has reached
                // state 2.
                Boolean checkSendgoodsFlag = checkSendgoods(tenantCode, contractByCode, 2);
                if (checkSendgoodsFlag) {
                    // The effective date is set 7 days after the current moment. For example, a
                    // message handled on the 1st gives the 8th at the same time of day.
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.add(Calendar.DATE, 7);
                    contractByCode.setContractEffectivedate(calendar2.getTime());
                    // updateOrder nulls the goods list on contractByCode; nextOrder below reads
                    // only the bill code, so it is not affected.
                    updateOrder(contractByCode);
                    nextOrder(tenantCode, contractByCode);
                }
                continue;
            }


            // 410 is accepted in data states 2 and 8. It records the carrier and tracking number
            // as a package, marks the sub-order state 1, and appends tracking details to each
            // contract goods line.
            if ("410".equals(tpOrderUpdateMsgVO.getExtOrderStatus())) {
                // State 2 is allowed so that the first package can arrive before any other change;
                // checkOrderPackage then moves the contract to state 8.
                if (2 == contractByCode.getDataState() || 8 == contractByCode.getDataState()) {
                    String extraData = tpOrderUpdateMsgVO.getExtraData();
                    Map extraDataMap = JsonUtil.json2Map(extraData);
                    if (MapUtil.isEmpty(extraDataMap)) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.拆弹信息为空", extraData);
                        continue;
                    }

                    Map dataMap = JsonUtil.json2Map(JsonUtil.object2Json(extraDataMap.get("data")));
                    if (MapUtil.isEmpty(dataMap)) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.dataMap.拆弹信息为空", extraData);
                        continue;
                    }
                    // This runs before the duplicate-package check, so a repeated 410 still passes
                    // through the state-8 transition, which is a no-op once any package exists.
                    checkOrderPackage(tenantCode, contractByCode);

                    // vipOrderSn is matched against sendgoodsCode, which the 801 and 802 branches
                    // set to the remote order number.
                    String vipOrderSn = dataMap.get("vipOrderSn").toString();
                    // carrierName and transportNo are dereferenced without a null check, so a
                    // missing key throws.
                    String carrierName = dataMap.get("carrierName").toString();
                    String transportNo = dataMap.get("transportNo").toString();
                    Map<String, Object> sgMap2 = new HashMap<>(4);
                    Map<String, Object> map2 = new HashMap<>(1);
                    sgMap2.put("sendgoodsCode", vipOrderSn);
                    sgMap2.put("expressName", carrierName);
                    sgMap2.put("packageBillno", transportNo);
                    sgMap2.put("tenantCode", tenantCode);
                    map2.put("map", JsonUtil.object2Json(sgMap2));
                    List<SgSendgoodsPackageDomain> sendgoodsPackageDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsPackagePage", map2, SgSendgoodsPackageDomain.class);
                    // A package with the same sub-order code, carrier and tracking number means
                    // this message was already handled.
                    if (ListUtil.isNotEmpty(sendgoodsPackageDomainList)) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.子单发货信息已保存", JsonUtil.object2Json(sgMap2));
                        continue;
                    }
                    Map<String, Object> sgMap = new HashMap<>(2);
                    sgMap.put("sendgoodsCode", vipOrderSn);
                    sgMap.put("tenantCode", tenantCode);
                    // The sub-order fetched by code also carries its goods list, which drives the
                    // tracking updates further down.
                    SgSendgoodsReDomain sgSendgoodsReDomain = inInvokeApi("sg.sendgoods.getSendgoodsByCode", sgMap, SgSendgoodsReDomain.class);
                    if (sgSendgoodsReDomain == null) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.子单信息为空", JsonUtil.object2Json(sgMap));
                        continue;
                    }
                    SgSendgoodsPackageDomain sgSendgoodsPackageDomain = new SgSendgoodsPackageDomain();
                    try {
                        // Non-null sub-order fields are copied onto the package, and then the
                        // carrier and tracking number are set. A copy failure is only printed.
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsPackageDomain, sgSendgoodsReDomain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sgSendgoodsPackageDomain.setExpressName(carrierName);
                    sgSendgoodsPackageDomain.setPackageBillno(transportNo);
                    Map<String, Object> sgParam = new HashMap<>();
                    sgParam.put("sgSendgoodsPackageDomain",JsonUtil.object2Json(sgSendgoodsPackageDomain));
                    // The package is saved before the sub-order state changes, so the duplicate
                    // check above finds it if this message is pulled again.
                    inInvokeApi("sg.sendgoods.saveSendgoodsPackage", sgParam);

                    sgSendgoodsReDomain.setDataOpnextbillstate(1);
                    updateSendgoodsState(sgSendgoodsReDomain);
                    // When every sub-order not in state -1 is in state 1, the contract advances,
                    // and the package and tracking steps below still run.
                    Boolean checkSendgoodsFlag = checkSendgoods(tenantCode, contractByCode, 1);
                    if (checkSendgoodsFlag) {
                        nextOrder(tenantCode, contractByCode);
                    }

                    // The package and state are already saved at this point, so an empty goods
                    // list only skips the tracking details on the contract lines.
                    if (ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.getList.子单商品信息为空", JsonUtil.object2Json(sgMap));
                        continue;
                    }
                    CupSupplyGetOrderTransportInfoRequest transportRequest = new CupSupplyGetOrderTransportInfoRequest();
                    transportRequest.setOrderSn(vipOrderSn);

                    ClientUtil transportClient = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "getOrderTransportInfo", JsonUtil.object2Json(transportRequest), tenantCode);
                    CupSupplyGetOrderTransportInfoResponse transportResponse = transportClient.doRequest(CupSupplyGetOrderTransportInfoResponse.class);
                    // The tracking call must return code 0 and a non-empty list; otherwise the
                    // contract goods lines keep their old tracking values.
                    if (transportResponse == null || transportResponse.getCode() != 0 || ListUtil.isEmpty(transportResponse.getDataList())) {
                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.获取物流轨迹失败", vipOrderSn);
                        continue;
                    }
                    List<OrderTransportInfoData> dataList = transportResponse.getDataList();
                    //判断子单是否一个物流
                    if (dataList.size() == 1) {
                        // With one shipment, every goods line of the sub-order gets that tracking
                        // number and carrier appended, whichever package it is in.
                        OrderTransportInfoData orderTransportInfoData = dataList.get(0);
                        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
                            Map<String, Object> ocGoodsMap = new HashMap<>(2);
                            ocGoodsMap.put("contractGoodsCode", sendgoodsGoodsDomain.getContractGoodsCode());
                            ocGoodsMap.put("tenantCode", tenantCode);
                            Map<String, Object> ocGoodsParam = new HashMap<>();
                            ocGoodsParam.put("map", JsonUtil.object2Json(ocGoodsMap));
                            // The contract goods line is fetched by the code stored on the
                            // sub-order goods row, and it is written back whole after the append.
                            OcContractGoodsDomain contractGoodsDomain = inInvokeApi("oc.contract.getContractGoodsByCode", ocGoodsParam, OcContractGoodsDomain.class);
                            if (contractGoodsDomain == null) {
                                logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.getContractGoodsByCode.1.子单商品信息为空", JsonUtil.object2Json(ocGoodsMap));
                                continue;
                            }
                            // Values are appended rather than replaced, so a repeated event yields
                            // duplicates such as "A/A".
                            contractGoodsDomain.setGoodsMaterial(contractGoodsDomain.getGoodsMaterial() == null ? orderTransportInfoData.getTransportNumber() : contractGoodsDomain.getGoodsMaterial() + "/" + orderTransportInfoData.getTransportNumber());
                            contractGoodsDomain.setProductareaName(contractGoodsDomain.getProductareaName() == null ? orderTransportInfoData.getTransportName() : contractGoodsDomain.getProductareaName() + "/" + orderTransportInfoData.getTransportName());
                            Map<String, Object> updateGoodsMap = new HashMap<>();
                            updateGoodsMap.put("ocContractGoodsDomain", JsonUtil.object2Json(contractGoodsDomain));
                            inInvokeApi("oc.contract.updateContractGoods", updateGoodsMap);
                        }
                    } else {
                        // wlMap maps tracking number to carrier name; if two shipments share a
                        // tracking number, the later one's name is kept.
                        Map<String, String> wlMap = new HashMap<>();
                        for (OrderTransportInfoData orderTransportInfoData : dataList) {
                            wlMap.put(orderTransportInfoData.getTransportNumber(), orderTransportInfoData.getTransportName());
                        }
                        // Lines whose goodsProperty3 values are equal share one map key, so only
                        // the last such line is updated.
                        Map<String, OcContractGoodsDomain> goodsMap = new HashMap<>();
                        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
                            Map<String, Object> ocGoodsMap = new HashMap<>(2);
                            ocGoodsMap.put("contractGoodsCode", sendgoodsGoodsDomain.getContractGoodsCode());
                            ocGoodsMap.put("tenantCode", tenantCode);
                            Map<String, Object> ocGoodsParam = new HashMap<>();
                            ocGoodsParam.put("map", JsonUtil.object2Json(ocGoodsMap));
                            OcContractGoodsDomain contractGoodsDomain = inInvokeApi("oc.contract.getContractGoodsByCode", ocGoodsParam, OcContractGoodsDomain.class);
                            if (contractGoodsDomain == null) {
                                logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.getContractGoodsByCode.2.子单商品信息为空", JsonUtil.object2Json(ocGoodsMap));
                                continue;
                            }
                            // Goods are keyed by goodsProperty3, matched below against the package
                            // barcode. A barcode missing from this map is logged and skipped, and
                            // goods that match no package are still written back unchanged.
                            goodsMap.put(sendgoodsGoodsDomain.getGoodsProperty3(), contractGoodsDomain);
                        }
                        // The multi-package call lists each package's tracking number together
                        // with the barcodes of the SKUs it holds, and these are used to route
                        // tracking to goods lines.
                        CupGetMultiPackageSkuInfoRequest packageSkuInfoRequest = new CupGetMultiPackageSkuInfoRequest();
                        packageSkuInfoRequest.setOrderSn(vipOrderSn);
                        ClientUtil packageClient = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getMultiPackageSkuInfo", JsonUtil.object2Json(packageSkuInfoRequest), tenantCode);
                        CupGetMultiPackageSkuInfoResponse packageResponse = packageClient.doRequest(CupGetMultiPackageSkuInfoResponse.class);

                        if (packageResponse == null || packageResponse.getData() == null) {
                            logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.获取多包裹信息失败", JsonUtil.object2Json(packageSkuInfoRequest));
                            continue;
                        }

                        CupGetMultiPackageSkuInfoData data = packageResponse.getData();
                        if (ListUtil.isEmpty(data.getMultiPackageList())) {
                            logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.获取多包裹信息为空", JsonUtil.object2Json(packageResponse));
                            continue;
                        }

                        for (MultiPackageModel multiPackageModel : data.getMultiPackageList()) {
                            List<MultiPackageSkuInfoModel> skuInfoList = multiPackageModel.getMultiPackageSkuInfoList();
                            if (ListUtil.isNotEmpty(skuInfoList)) {
                                for (MultiPackageSkuInfoModel multiPackageSkuInfo : skuInfoList) {
                                    OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(multiPackageSkuInfo.getBarCode());
                                    if (ocContractGoodsDomain == null) {
                                        logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.子单商品条码找不到", multiPackageSkuInfo.getBarCode());
                                        continue;
                                    }
                                    // The tracking number of each package holding the barcode is
                                    // appended. For example, a blank value with package T2 gives
                                    // "T2", and "T1" with package T2 gives "T1/T2".
                                    String oldTransportNo = StringUtils.isBlank(ocContractGoodsDomain.getGoodsMaterial()) ? multiPackageModel.getTransportNo() : ocContractGoodsDomain.getGoodsMaterial() + "/" + multiPackageModel.getTransportNo();
                                    // The carrier name is looked up by the package tracking number
                                    // in the shipment list; when it is absent, the string "null"
                                    // is appended.
                                    String oldTransportName = StringUtils.isBlank(ocContractGoodsDomain.getProductareaName()) ? wlMap.get(multiPackageModel.getTransportNo()) : ocContractGoodsDomain.getProductareaName() + "/" + wlMap.get(multiPackageModel.getTransportNo());
                                    ocContractGoodsDomain.setGoodsMaterial(oldTransportNo);
                                    ocContractGoodsDomain.setProductareaName(oldTransportName);
                                    // The same object is put back under the same key, so a line
                                    // found in several packages collects each package's number in
                                    // turn.
                                    goodsMap.put(multiPackageSkuInfo.getBarCode(), ocContractGoodsDomain);
                                }
                            }
                        }
                        // Every line in the map is written back once, including lines that no
                        // package matched.
                        for (Map.Entry<String, OcContractGoodsDomain> ocContractGoodsDomainEntry : goodsMap.entrySet()) {
                            Map<String, Object> updateGoodsMap = new HashMap<>();
                            updateGoodsMap.put("ocContractGoodsDomain", JsonUtil.object2Json(ocContractGoodsDomainEntry.getValue()));
                            inInvokeApi("oc.contract.updateContractGoods", updateGoodsMap);
                        }
                    }
                } else {
                    // Any other data state is logged, and the message is dropped without a retry.
                    logger.error(SYS_CODE + ".pullOrderStatusChangeMessage.订单状态错误",
                            JsonUtil.object2Json(tpOrderUpdateMsgVO) + "——" + contractByCode.getDataState());
                }
            }
        }
        return "success";
    }

    /**
     * Builds the pull request with endTime and startTime in epoch milliseconds, two minutes apart.
     */
    private CupSupplyPullTpOrderUpdateMessageRequest getCupSupplyPullTpOrderUpdateMessageRequest(String tenantCode) {
        CupSupplyPullTpOrderUpdateMessageRequest request = new CupSupplyPullTpOrderUpdateMessageRequest();

        Calendar calendar = Calendar.getInstance();
        // The pull window is the 2 minutes ending at the configured pullOrderEnd time, or ending
        // now when that setting is blank. For example, an end of 10:00:00 gives a start of
        // 09:58:00.
        String endTime = DataVipVopApiServiceImpl.getDdFalgSetting(tenantCode, "vipvop", "pullOrderEnd", "");
        if (StringUtils.isNotBlank(endTime)) {
            // The setting must match the pattern yyyy-MM-dd HH:mm:ss, the one getDateByString is
            // given here.
            calendar.setTime(DateUtil.getDateByString(endTime, "yyyy-MM-dd HH:mm:ss"));
        }
        request.setEndTime(calendar.getTime().getTime());
        calendar.add(Calendar.MINUTE, -2);
        request.setStartTime(calendar.getTime().getTime());
        return request;
    }

    /**
     * Fetches the remote detail for one sub-order number and saves, in one batch, a
     * sendgoods-goods row for each contract line whose SKU matches a remote order line. An empty
     * reply saves nothing and the sub-order itself is still saved by the caller.
     */
    private void saveSendgoodsGoods(String tenantCode, OcContractReDomain contractByCode, String orderSn) {
        CupSupplyGetOrderInfoRequest orderInfoRequest = new CupSupplyGetOrderInfoRequest();

        orderInfoRequest.setOrderSn(orderSn);

        ClientUtil clientUtil = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "getOrderDetail", JsonUtil.object2Json(orderInfoRequest), tenantCode);
        CupSupplyGetOrderDetailResponse orderDetailResponse = clientUtil.doRequest(CupSupplyGetOrderDetailResponse.class);
        if (orderDetailResponse == null || ListUtil.isEmpty(orderDetailResponse.getDataList())) {
            return;
        }
        // Only the first detail entry is used when the remote detail list returns several.
        CupSupplyGetOrderInfoData orderInfoData = orderDetailResponse.getDataList().get(0);

        if (ListUtil.isEmpty(orderInfoData.getOrderGoodInfos())) {
            return;
        }

        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
        for (OrderGoodInfo orderGoodInfo : orderInfoData.getOrderGoodInfos()) {
            for (OcContractGoodsDomain ocContractGoodsDomain : contractByCode.getGoodsList()) {
                // Lines are matched on SKU id; goods that occur twice in the contract with the
                // same SKU yield two sendgoods-goods rows, each with the remote quantity.
                if (orderGoodInfo.getProdSkuId().equals(ocContractGoodsDomain.getSkuNo())) {
                    SgSendgoodsGoodsDomain sendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
                    try {
                        // Non-null fields of the contract line are copied first, and then the
                        // sub-order code and quantity are set; a copy failure is only printed.
                        BeanUtils.copyAllPropertysNotNull(sendgoodsGoodsDomain, ocContractGoodsDomain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendgoodsGoodsDomain.setSendgoodsCode(orderSn);
                    // The quantity is taken from the remote order line, not the contract line, and
                    // truncated to an integer.
                    sendgoodsGoodsDomain.setSendgoodsGoodsCamount(new BigDecimal(orderGoodInfo.getAmount().intValue()));
                    sgSendgoodsGoodsDomainList.add(sendgoodsGoodsDomain);
                }
            }
        }

        Map<String, Object> sgParam = new HashMap<>();
        sgParam.put("sgSendgoodsGoodsDomainList", JsonUtil.object2Json(sgSendgoodsGoodsDomainList));
        // The batch is sent even when no line matched, in which case it holds an empty list.
        inInvokeApi("sg.sendgoods.saveSendgoodsGoodsBatch", sgParam);

    }


    /**
     * Returns "error" for blank input, and otherwise the remote detail list as JSON. A null
     * response from doRequest throws a NullPointerException.
     */
    @Override
    public String getOrderDetail(String contractNbillcode, String tenantCode) {
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".getOrderDetail.参数为空", contractNbillcode + "————" + tenantCode);
            return "error";
        }
        CupSupplyGetOrderInfoRequest request = new CupSupplyGetOrderInfoRequest();
        request.setOrderSn(contractNbillcode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "getOrderDetail", JsonUtil.object2Json(request), tenantCode);
        CupSupplyGetOrderDetailResponse response = client.doRequest(CupSupplyGetOrderDetailResponse.class);
        // response is not null-checked, unlike the order flows above.
        return JsonUtil.object2Json(response.getDataList());
    }

    /**
     * Returns null for blank input, unlike getOrderDetail, which returns "error". Otherwise it
     * returns the tracking list as JSON, and a null response from doRequest throws a
     * NullPointerException.
     */
    @Override
    public String queryLogistics(String contractNbillcode, String tenantCode) {
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".queryLogistics.参数为空", contractNbillcode + "————" + tenantCode);
            return null;
        }
        CupSupplyGetOrderTransportInfoRequest request = new CupSupplyGetOrderTransportInfoRequest();
        request.setOrderSn(contractNbillcode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "getOrderTransportInfo", JsonUtil.object2Json(request), tenantCode);
        CupSupplyGetOrderTransportInfoResponse response = client.doRequest(CupSupplyGetOrderTransportInfoResponse.class);
        return JsonUtil.object2Json(response.getDataList());
    }

    /**
     * Returns null, not an empty list, when the call returns blank or no rows; callers test the
     * result with ListUtil.
     */
    public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {
        // The raw result is expected to be a QueryResult page; its list is re-serialized and
        // parsed as clazz, so the fields of each row have to map onto that type.
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        QueryResult queryResult = JsonUtil.json2Object(result, QueryResult.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return JsonUtil.json2ObjectList(JsonUtil.object2Json(queryResult.getList()), clazz);
    }

    /**
     * Returns the raw result of the local call, with a blank result turned into null; most callers
     * in this class ignore it.
     */
    public String inInvokeApi(String apiCode, Map<String, Object> map) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return result;
    }

    /**
     * Parses a non-blank result straight into clazz, so the local API has to return the object
     * itself and not a page wrapper.
     */
    public <T> T inInvokeApi(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }

        return JsonUtil.json2Object(result, clazz);
    }

    /**
     * Looks up one contract by bill code and tenant, sending both as JSON under the "map" key.
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.object2Json(param));
        // This logs at error level for every lookup, even on success.
        this.logger.error(SYS_CODE + ".getContractByCode.param", JsonUtil.object2Json(param));
        String contractStr = internalInvoke(apiCode, params);

        // A blank or unparsable response yields whatever json2Object returns; callers treat null
        // as contract not found.
        return JsonUtil.json2Object(contractStr, OcContractReDomain.class);
    }

    private void updateOrder(OcContractReDomain contractByCode) {
        // Clears the caller's goods list in place; callers must not read getGoodsList() on this
        // object afterwards.
        contractByCode.setGoodsList(null);
        Map<String, Object> param1 = new HashMap<>();
        param1.put("ocContractReDomain", JsonUtil.object2Json(contractByCode));
        inInvokeApi("oc.contract.updateContractReById", param1);
    }

    /**
     * Advances the contract to its next workflow step through oc.contractEngine.sendContractNext;
     * callers invoke this only after checkSendgoods confirms every saved sub-order has reached the
     * awaited state.
     */
    private void nextOrder(String tenantCode, OcContractReDomain contractByCode) {
        // Only the bill code and tenant are sent, so the state of the in-memory contract object
        // does not affect this call.
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractByCode.getContractBillcode());
        param.put("tenantCode", tenantCode);
        this.inInvokeApi("oc.contractEngine.sendContractNext", param);
    }

    /**
     * Returns true only when the contract has at least one saved sub-order and each one is in
     * state -1 or in the given state. No startRow or rows keys are passed, unlike the one-row
     * existence checks.
     */
    private Boolean checkSendgoods(String tenantCode, OcContractReDomain contractByCode, Integer state) {
        Map<String, Object> sgParam3 = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(1);
        sgParam3.put("contractBillcode", contractByCode.getContractBillcode());
        sgParam3.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.object2Json(sgParam3));

        List<SgSendgoodsReDomain> sgSendgoodsReDomainList2 = inInvokeToQuery("sg.sendgoods.querySendgoodsPage", map, SgSendgoodsReDomain.class);

        // No saved sub-orders counts as not finished, so a contract is never advanced before the
        // 801/802 message has stored its sub-orders.
        if (ListUtil.isEmpty(sgSendgoodsReDomainList2)) {
            logger.error(SYS_CODE + ".checkSendgoods.找不到子弹信息", contractByCode.getContractBillcode());
            return false;
        }

        //排除未保存子单全部签收下一步
        for (SgSendgoodsReDomain sendgoodsReDomain : sgSendgoodsReDomainList2) {
            // A sub-order with state -1 is skipped, so it neither blocks nor counts toward
            // completion; any other state that differs from the requested one makes the whole
            // check false.
            if (sendgoodsReDomain.getDataOpnextbillstate() == -1 || Objects.equals(sendgoodsReDomain.getDataOpnextbillstate(), state)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * The whole sub-order is sent under "sgSendgoodsDomain", so its other fields are written back
     * together with the new dataOpnextbillstate.
     */
    private void updateSendgoodsState(SgSendgoodsReDomain sgSendgoodsReDomain) {
        Map<String, Object> sgParam2 = new HashMap<>();
        sgParam2.put("sgSendgoodsDomain", JsonUtil.object2Json(sgSendgoodsReDomain));
        inInvokeApi("sg.sendgoods.updateSendgoods", sgParam2);
    }

    /**
     * synchronized only serializes calls on this one instance; the check-then-set of data state 8
     * is not atomic across service instances or processes.
     */
    synchronized private void checkOrderPackage(String tenantCode, OcContractReDomain contractByCode) {
        // Any package row under the contract's bill code counts, so one row is enough for the
        // check.
        Map<String, Object> sgMap = new HashMap<>(4);
        Map<String, Object> map = new HashMap<>(1);
        sgMap.put("contractBillcode", contractByCode.getContractBillcode());
        sgMap.put("tenantCode", tenantCode);
        sgMap.put("startRow", 0);
        sgMap.put("rows", 1);
        map.put("map", JsonUtil.object2Json(sgMap));
        List<SgSendgoodsPackageDomain> sendgoodsPackageDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsPackagePage", map, SgSendgoodsPackageDomain.class);
        // The first package event for a contract, when no package row exists yet, moves the
        // contract to data state 8; later events leave the state alone because a package row is
        // then found.
        if (ListUtil.isEmpty(sendgoodsPackageDomainList)) {
            // The new state 8 is also set on the caller's object, and updateOrder clears that
            // object's goods list before saving it.
            contractByCode.setDataState(8);
            updateOrder(contractByCode);
        }
    }
}
