package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuOneDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.GoodsInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResGoodsStateDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResMoqSettingDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgResultDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResPartPriceDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    /**
     * Sends the whole list as one JSON string under "goodsInfoList" and hands back the raw remote
     * reply without checking it.
     */
    private String sendChannelGoods(List<GoodsInfoDomain> goodsInfoList) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsInfoList", JsonUtil.buildNormalBinder().toJson(goodsInfoList));
        String sendResult = (String) this.internalInvoke("rs.resource.sendChannelGoods", paramMap);
        this.logger.info(SYS_CODE + ".sendChannelGoods：", sendResult);
        return sendResult;
    }

    /**
     * 改价
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resPartPrice(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resPartPrice.param", null);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resPartPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResPartPriceDomain resPartPriceDomain = (ResPartPriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResPartPriceDomain.class);
        if (null == resPartPriceDomain) {
            this.logger.error(SYS_CODE + ".resPartPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        // Each goods item is handled on its own; a failure only adds its code to errorList and the
        // loop goes on, so earlier writes are not undone when a later item fails.
        for (GoodsInfoDomain goodsInfo : resPartPriceDomain.getGoodsInfo()) {
            //单品更新
            //0、机构渠道查询渠道信息
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
            if (null == disChannelReDomain) {
                this.logger.error(SYS_CODE + ".resPartPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            //1、渠道商品查询
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(channelgoodsList)) {
                this.logger.error(SYS_CODE + "resPartPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            //按客户类型逐一设置价格
            Integer[] custTypes = {11, 12, 13};
            for (Integer custType : Arrays.asList(custTypes)) {
                goodsInfo.setCustType(custType);
                goodsInfo.setPriceType("3");
                String returnStr = saveOrUpdateMpPrice(goodsInfo);
                // A blank reply from saveOrUpdateMpPrice counts as success and skips to the next
                // customer type; any non-blank reply, including "error", is logged and recorded as
                // a failure.
                if (!StringUtils.isNotBlank(returnStr) && !StringUtils.equals(returnStr, "error")) {
                    continue;
                }
                this.logger.error(SYS_CODE + ".resPartPrice.saveOrUpdateMpPrice.error:", goodsInfo.getGoodsCode() + ":修改mpMprice失败_" + returnStr);
                // The goods code is added once per failing customer type, so one goods item can
                // appear up to three times in errorList.
                errorList.add(goodsInfo.getGoodsCode());
            }
        }
        // One or more failed goods codes turn the whole call into an error response that lists
        // them; successful items stay changed.
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resPartPrice.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 商品上下架
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resGoodsState(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resGoodsState.param", data);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resGoodsState.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResGoodsStateDomain resGoodsStateDomain = (ResGoodsStateDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResGoodsStateDomain.class);
        if (null == resGoodsStateDomain) {
            this.logger.error(SYS_CODE + ".resGoodsState.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        for (ResGoodsStateDomain.GoodsInfo goodsInfo : resGoodsStateDomain.getGoodsInfo()) {
            RsResourceGoodsDomain rsResourceGoodsDomain = null;
            List<RsResourceGoodsDomain> goodsList = getGoodsList(goodsInfo.getGoodsCode(), null, null);
            if (ListUtil.isEmpty(goodsList)) {
                this.logger.error(SYS_CODE + ".resGoodsState.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            } else {
                // Only the first goods record that matches the code is used; its SKUs decide which
                // ids are sent.
                rsResourceGoodsDomain = goodsList.get(0);
            }
            List<Integer> ids = assSkuId(rsResourceGoodsDomain);
            this.logger.info(SYS_CODE + ".resGoodsState.skuIds:", goodsInfo.getGoodsCode() + ":skuIDs==" + JsonUtil.buildNormalBinder().toJson(ids));
            if (ListUtil.isEmpty(ids)) {
                this.logger.error(SYS_CODE + ".resGoodsState.skuIds.null:", goodsInfo.getGoodsCode() + ":skuIds is null");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            // The SKU ids are sent as one JSON array string under "skuIdList", so all SKUs of the
            // goods item change state in a single call.
            Map<String, Object> sendMap = new HashMap<String, Object>() {{
                put("skuIdList", JsonUtil.buildNormalBinder().toJson(ids));
            }};
            //判断修改上下架状态
            try {
                String result = "";
                // State 0 puts the SKUs on the shelf, -1 takes them off; null or any other value
                // is reported as an unknown state.
                if (null != goodsInfo.getGoodsState() && 0 == goodsInfo.getGoodsState()) {//上架
                    result = (String) this.internalInvoke("rs.resource.sendUpdateShelveBatchSku", sendMap);
                } else if (null != goodsInfo.getGoodsState() && -1 == goodsInfo.getGoodsState()) {//下架
                    result = (String) this.internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", sendMap);
                } else {
                    this.logger.error(SYS_CODE + ".resGoodsState.errorState:", goodsInfo.getGoodsCode() + ":未知状态" + goodsInfo.getGoodsState());
                    errorList.add(goodsInfo.getGoodsCode());
                    continue;
                }
                this.logger.info(SYS_CODE + ".resGoodsState.result:", goodsInfo.getGoodsCode() + ":" + result);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".resGoodsState.invoke.e", goodsInfo.getGoodsCode() + ":" + e.getMessage(), e);
                errorList.add(goodsInfo.getGoodsCode());
            }
        }
        //对错误进行统一处理
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resGoodsState.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 获取skuid
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private List<Integer> assSkuId(RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.logger.info(SYS_CODE + ".assSkuId.param:", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        List<Integer> ids = new ArrayList<>();
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getSkuList())) {
            this.logger.error(SYS_CODE + ".assSkuId.param.null", "param is null");
            // Returns null rather than an empty list when there is no goods record or it has no
            // SKUs; the caller treats both as failure.
            return null;
        }
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getSkuList()) {
            ids.add(rsSkuDomain.getSkuId());
        }
        return ids;
    }

    /**
     * 获取组织
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resOrg(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resOrg.param", data);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resOrg.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResOrgDomain resOrgDomain = (ResOrgDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResOrgDomain.class);
        if (null == resOrgDomain) {
            this.logger.error(SYS_CODE + ".resOrg.param.null:", "数据为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        List<ResOrgResultDomain> orgList = queryOrgInfo(resOrgDomain);
        if (ListUtil.isEmpty(orgList)) {
            // An empty query result is returned with the code "error", not
            // HtmlJsonReBean.ERRORCODE.
            return ChargeUtils.makeErrorHtmlJson("error", "查询数据为空", null);
        }
        return ChargeUtils.makeSuccessHtmlJson(JsonUtil.buildNormalBinder().toJson(orgList));
    }

    /**
     * 商品起订量设置
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resMoqSetting(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resMoqSetting.info", null);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        List<ResMoqSettingDomain> moqSettingDomainList = (List<ResMoqSettingDomain>) JsonUtil.buildNormalBinder().getJsonToList(data, ResMoqSettingDomain.class);
        // The payload must be a JSON array; an empty or unparseable list is rejected as a whole
        // before any item is processed.
        if (ListUtil.isEmpty(moqSettingDomainList)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        //查询处理
        for (ResMoqSettingDomain moqSettingDomain : moqSettingDomainList) {
            // Org code, channel code and goods code are all required; an item missing any of them
            // is recorded as failed and skipped.
            if (StringUtils.isBlank(moqSettingDomain.getOrgCode()) ||
                    StringUtils.isBlank(moqSettingDomain.getChannelCode()) ||
                    StringUtils.isBlank(moqSettingDomain.getGoodsCode())) {
                this.logger.error(SYS_CODE + ".resMoqSetting", "参数为空:" + moqSettingDomain.getOrgCode() + "-" + moqSettingDomain.getChannelCode() + "-" + moqSettingDomain.getGoodsCode());
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
            //0、机构渠道查询渠道信息
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(moqSettingDomain.getOrgCode(), moqSettingDomain.getChannelCode());
            if (null == disChannelReDomain) {
                this.logger.error(SYS_CODE + ".resMoqSetting.queryChannelInfoByOrgDepart", "查询渠道信息为空," + moqSettingDomain.getGoodsCode() + "-" + moqSettingDomain.getChannelCode() + "-" + moqSettingDomain.getOrgCode());
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
            List<RsResourceGoodsDomain> goodsList = getGoodsList(moqSettingDomain.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(goodsList)) {
                this.logger.error(SYS_CODE + ".resMoqSetting.getGoodsList.null:", moqSettingDomain.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            } else {
                this.logger.error(SYS_CODE + ".resMoqSetting.getGoodsList.null:", JsonUtil.buildNormalBinder().toJson(goodsList));
            }
            RsResourceGoodsDomain rsResourceGoodsDomain = goodsList.get(0);
            // Only goods whose dataOpbillstate is set and is not 1 may have their minimum order
            // quantity changed; a null state or a state of 1 is rejected as already on the shelf.
            if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() != 1) {
                RsResourceGoodsDomain rsResourceGoodsById = getRsResourceGoodsById(rsResourceGoodsDomain.getGoodsId());
                // This recheck reads the state from the list entry, not from the freshly loaded
                // goods, so in practice it only fails when the load by id returned null.
                if (null != rsResourceGoodsById && (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() != 1)) {
                    if (null != rsResourceGoodsById && (!ListUtil.isEmpty(rsResourceGoodsById.getRsSkuDomainList()))) {
                        for (RsSkuDomain rsSkuDomain : rsResourceGoodsById.getRsSkuDomainList()) {
                            // Supply number and weight are copied from the current number and
                            // weight before saving, so the update sends them in step with the
                            // stored stock values.
                            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                        }
                        //工具类设置skuone
                        makeGoodsSkuOne(rsResourceGoodsById, moqSettingDomain);
                        //修改
                        String s = updatersResourceGoods(rsResourceGoodsById);
                        if (!StringUtils.equals("success", s)) {
                            this.logger.error(SYS_CODE + ".resMoqSetting.updatersResourceGoods", moqSettingDomain.getGoodsCode() + "-部分数据处理失败");
                            errorList.add(moqSettingDomain.getGoodsCode());
                        }
                        // The result is recorded, so skip the remaining branches for this goods
                        // item.
                        continue;
                    } else {
                        this.logger.error(SYS_CODE + ".resMoqSetting.checkSku", moqSettingDomain.getGoodsCode() + "-getRsSkuDomainList is null");
                        errorList.add(moqSettingDomain.getGoodsCode());
                    }
                } else {
                    this.logger.error(SYS_CODE + ".resMoqSetting.getDataOpbillstate2:", moqSettingDomain.getGoodsCode() + ":已上架商品无法修改起订量");
                    errorList.add(moqSettingDomain.getGoodsCode());
                    continue;
                }
            } else {
                this.logger.error(SYS_CODE + ".resMoqSetting.getDataOpbillstate:", moqSettingDomain.getGoodsCode() + ":已上架商品无法修改起订量");
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    public String updatersResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.logger.info(SYS_CODE + ".updatersResourceGoods.param", "info");
        if (null == rsResourceGoodsDomain) {
            this.logger.error(SYS_CODE + ".updatersResourceGoods.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        }};
        try {
            String result = (String) this.internalInvoke("rs.resource.sendUpdateResourceGoods", sendMap);
            this.logger.info(SYS_CODE + ".updatersResourceGoods.result", rsResourceGoodsDomain.getGoodsNo() + "==" + result);
            // "success" is returned whenever the call does not throw; the content of the remote
            // result is only logged, not inspected.
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsResourceGoodsDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
    }


    /**
     * 工具方法构造skuone
     *
     * @param rsResourceGoodsDomain
     * @param moqSettingDomain
     */
    private void makeGoodsSkuOne(RsResourceGoodsDomain rsResourceGoodsDomain, ResMoqSettingDomain moqSettingDomain) {
        RsSkuOneDomain rsSkuOneDomain = null;
        // Whether a shared SKU-one record already exists is judged only from the first SKU. A new
        // record is filled from the goods-level fields; an existing one keeps its fields and only
        // gets the new minimum.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain()) {
            rsSkuOneDomain = new RsSkuOneDomain();
            rsSkuOneDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSkuOneDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
            rsSkuOneDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuOneDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            // When no minimum quantity is given, it defaults to 1.
            rsSkuOneDomain.setSkuOneMinx(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
            rsSkuOneDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsSkuOneDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsSkuOneDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        } else {
            rsSkuOneDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain();
            rsSkuOneDomain.setSkuOneMinx(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
        }
        // Every SKU gets the same minimum quantity and points to the same single SKU-one instance.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsMinnum(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
            rsSkuDomain.setRsSkuOneDomain(rsSkuOneDomain);
        }
    }

    /**
     * @return com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain 返回类型
     * @Title: getRsResourceGoodsById
     */
    private RsResourceGoodsDomain getRsResourceGoodsById(Integer goodsId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        // Returns null when the lookup gives a blank reply or JSON that cannot be parsed into a
        // goods record.
        String json = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoods", paramsMap);
        if (StringUtils.isBlank(json)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.rs.resourceGoods.getResourceGoods:", goodsId + ":商品为空");
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            this.logger.error(SYS_CODE + ".resMoqSetting.rs.resourceGoods.getResourceGoods:", goodsId + ":商品为空2");
            return rsResourceGoodsDomain;
        }
        return rsResourceGoodsDomain;
    }


}
