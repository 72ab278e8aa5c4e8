package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsRtagReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品 服务实现
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuService rsSkuService;
    private RsGoodsClassconfService rsGoodsClassconfService;

    /**
     * 商品排序修改
     */
    @Override
    public void updateGoodsSortNo(Integer goodsId, Integer sortNo) {
        if (goodsId == null) {
            return;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (rsResourceGoods == null) {
            return;
        }
        rsResourceGoods.setGoodsSort(sortNo);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // Writes the goods with nulls included, then sets the same sort number on every sku of the
        // goods.
        updateResourceGoodsModelWithNull(rsResourceGoods);
        // 同步修改该商品下sku的排序
        rsSkuService.updateSkuSortNo(rsResourceGoods.getTenantCode(), rsResourceGoods.getGoodsCode(), null, sortNo);
    }

    @Override
    public void deleteGoodsIndexByTenantCode(String tenantCode) {
        if (StringUtils.isNotBlank(tenantCode)) {
            // Collects goods in dataState 2 for the tenant. Their goods codes are sent to the
            // search store as sku-type delete keys.
            List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(getQueryMapParam("dataState,tenantCode",new Object[]{2,tenantCode}));
            if (ListUtil.isNotEmpty(goodsList)) {
                List<String> skuCodeList = new ArrayList<String>();
                for (RsResourceGoods rsResourceGoods : goodsList) {
                    skuCodeList.add(rsResourceGoods.getGoodsCode());
                }
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setRequestType("delete");
                storeDomain.setBizType("sku");
                storeDomain.setStoreObj(skuCodeList);
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
                getInternalRouter().inInvoke("es.searchengine.store", paramMap);
            }
        }
    }

    /**
     * 商品渠道化
     * 
     * @param rsResourceGoods 待修改商品
     */
    public void updateChannelGoods(RsResourceGoods rsResourceGoods) {
        Map<String, Object> map = new HashMap<String, Object>();
        // 通过旧商品code查询出被渠道化的商品一个或者多个
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        map.put("goodsCodeOld", rsResourceGoods.getGoodsCode());
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(map);
        if (goodsList == null) {
            return;
        }
        // 遍历后更新这些商品
        for (RsResourceGoods goods : goodsList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            try {
                // Starts from a copy of the source goods's non-null fields. The fields set after
                // this keep each channel copy's own identity, channel, member and price settings.
                // If the copy fails, the error is only logged and the update still proceeds with
                // whatever was copied.
                BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
            } catch (Exception e) {
                logger.error("updateChannelGoods", e);
            }
            rsResourceGoodsDomain.setGoodsId(goods.getGoodsId());
            rsResourceGoodsDomain.setGoodsCode(goods.getGoodsCode());
            rsResourceGoodsDomain.setChannelCode(goods.getChannelCode());
            rsResourceGoodsDomain.setMemberCode(goods.getMemberCode());
            rsResourceGoodsDomain.setMemberName(goods.getMemberName());
            // 渠道调价这部分属性保留
            rsResourceGoodsDomain.setPricesetAsprice(goods.getPricesetAsprice());
            rsResourceGoodsDomain.setPricesetBaseprice(goods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetNprice(goods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(goods.getPricesetMakeprice());
            // 不更新sku
            rsResourceGoodsDomain.setRsSkuDomainList(null);
            rsResourceGoodsDomain.setGoodsOldcode(goods.getGoodsOldcode()); // 商品老编码
            rsResourceGoodsDomain.setGoodsCodeOld(goods.getGoodsCodeOld()); // 旧商品Code
            rsResourceGoodsDomain.setGoodsOrigin(goods.getGoodsOrigin()); // 商品产地
            rsResourceGoodsDomain.setChannelName(goods.getChannelName()); // 渠道名称
            rsResourceGoodsDomain.setGoodsShowno(goods.getGoodsShowno()); // 商品展示编号
            rsResourceGoodsDomain.setGoodsSale1(goods.getGoodsSale1());
            updateResourceGoods(rsResourceGoodsDomain);
        }
    }

    /**
     * 判断是否还有有效商品使用该物流模板，有则返回false
     */
    @Override
    public boolean checkLogistics(String freightExpCode, String tenantCode, String memberCode) {
        // Only valid goods of the given tenant and member are scanned. The freight code is
        // compared by equals, so a null freightExpCode never matches and the result is true.
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(
                        getQueryMapParam("tenantCode,memberCode,validFlag", new Object[]{ tenantCode, memberCode,true}));
        if (null != goodsList && goodsList.size()>0 ) {
            for (RsResourceGoods rsResourceGoods : goodsList) {
                if (null != rsResourceGoods.getFreightTemCode()
                        && rsResourceGoods.getFreightTemCode().equals(freightExpCode)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 取消渠道化之后，只要有一条sku数据不是待审核，就不做任何处理
     */
    @Override
    public void updateCannelSku(List<Integer> skuIds) throws ApiException {
        // Null is rejected, but an empty list passes this check and then fails at get(0).
        if (null == skuIds) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.null");
        }
        // 1.被取消渠道化的数据恢复成未审核的状态
        rsSkuService.updateGoodsCannelSkuList(skuIds);
        // 2.取第一条记录，获得goodsCode及tenantCode
        RsSku rsSku = rsSkuService.getSku(skuIds.get(0));
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.null", "数据为空");
        }
        // 3.通过goodsCode tenantCode 查该商品下的sku
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.qlist");
        }
        // 4.通过goodsCode 查goods
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(
                        getQueryParamMap("tenantCode,goodsCode", new Object[]{rsSku.getTenantCode(),rsSku.getGoodsCode()}));
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.goods");
        }
        // 5.sku都待审核且商品不是待审核时，取消商品渠道化；否则不做任何处理
        for (RsSku sku : qlist) {
            if (ResourcesConstants.DATA_OPBILLSTATE_0 != sku.getDataOpbillstate()) {
                return;
            }
        }
        // Goods already in state 0 are left as is. Otherwise the goods channelization is
        // cancelled.
        if (ResourcesConstants.DATA_OPBILLSTATE_0 != rsResourceGoods.getDataOpbillstate()) {
            updateGoodsCannel(rsResourceGoods, false, false);
        }
    }

    /**
     * SKU审核通过，不做处理
     */
    @Override
    public void updateAuditSkuPass(List<Integer> skuIds) {
    }

    @Override
    public void updateSku(RsSkuDomain rsSkuDomain) throws ApiException {
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSku.null");
        }
        // Looks the sku up by id first, then by tenantCode and skuCode. The stored id and audit
        // state always override what the caller sent.
        RsSku oldRsSku = rsSkuService.getSku(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = rsSkuService.getSkuByCode(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSkuDomain.getTenantCode(),rsSkuDomain.getSkuCode()}));
            if (oldRsSku == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSku.null", "数据为空");
            }
        }
        rsSkuDomain.setSkuId(oldRsSku.getSkuId());
        // Keeps the stored audit state so this update cannot change it.
        rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        rsSkuService.updateSku(rsSkuDomain);
    }

    @Override
    public Map<String, Object> goodsService(String goodsStr) throws ApiException {
        Map<String, Object> result = new HashMap<String, Object>();
        return result;
    }

    /**
     * Takes a map from skuCode to new supply number. It locks every affected sku and goods row,
     * writes each sku's supply number, then recomputes every touched goods total as the sum of all
     * its skus. Empty map or blank tenant throws before anything is written.
     */
    @Override
    public String updateStockJst(Map<String, Object> map, String tenantCode) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "map = null");
        }
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "tenantCode = null");
        }
        // The map keys become one comma-joined skuCode filter. For example, keys A1 and B2 give
        // "A1,B2". The trailing comma is removed below.
        Set<String> skuCodeSet = map.keySet();
        StringBuffer skuCodeStr = new StringBuffer();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        for (String skuCode : skuCodeSet) {
            skuCodeStr.append(skuCode).append(",");
        }
        // Guards deleteCharAt against an empty buffer. The buffer cannot be empty here because the
        // map was checked non-empty, but the guard keeps the call from going out of range.
        if (StringUtils.isNotBlank(skuCodeStr.toString())) {
            skuCodeStr.deleteCharAt(skuCodeStr.length() - 1);
        }
        param.put("skuCode", skuCodeStr.toString()); // skuCode and tenantCode
        QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsSkuService.querySkuPage(param);
        if (ListUtil.isEmpty(rsSkuDomainQueryResult.getList())) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "skuDomains = null");
        }
        // Keyed by "memberCode-skuNo" and "memberCode-goodsNo", so several skus of one goods
        // collapse to one goods lock and each row is locked once.
        Map<String, RsSkuDomain> skuLock = new HashMap<String, RsSkuDomain>();
        Map<String, RsSkuDomain> goodsLock = new HashMap<String, RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
            skuLock.put(rsSkuDomain.getMemberCode() + "-" + rsSkuDomain.getSkuNo(), rsSkuDomain);
            goodsLock.put(rsSkuDomain.getMemberCode() + "-" + rsSkuDomain.getGoodsNo(), rsSkuDomain);
        }
        HashMap<String, Object> skuLockParam = new HashMap<String, Object>();
        Set<String> skuLockStr = skuLock.keySet();
        for (String sku : skuLockStr) {
            // The key is split back on "-". This only yields memberCode and number when neither
            // part contains a dash itself, because anything after a second dash is dropped.
            String[] memberSkuNo = sku.split("-");
            // The same param map is reused for every lock call; each iteration overwrites
            // memberCode and skuNo. The sku lock carries no tenantCode, while the goods lock below
            // does.
            skuLockParam.put("memberCode", memberSkuNo[0]);
            skuLockParam.put("skuNo", memberSkuNo[1]);
            // A failed lock aborts the whole update with an exception before any supply number is
            // written.
            if (!rsSkuService.lockGoodsDataByNo(skuLockParam)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "lockGoodsDataByNo is error", JsonUtil.buildNormalBinder().toJson(memberSkuNo));
            }
        }
        HashMap<String, Object> goodsLockParam = new HashMap<String, Object>();
        goodsLockParam.put("tenantCode", tenantCode);
        Set<String> goodsLockStr = goodsLock.keySet();
        for (String goods : goodsLockStr) {
            String[] memberGoodsNo = goods.split("-");
            goodsLockParam.put("memberCode", memberGoodsNo[0]);
            goodsLockParam.put("goodsNo", memberGoodsNo[1]);
            if (!lockGoodsDataByNo(goodsLockParam)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "lockGoodsDataByNo is error", JsonUtil.buildNormalBinder().toJson(memberGoodsNo));
            }
        }
        // 开始批量修改sku
        Set<String> goodsCodeSet = new HashSet<String>();
        // The skus are queried again after locking, so the rows written are the ones read under
        // the lock, not the unlocked first read.
        rsSkuDomainQueryResult = rsSkuService.querySkuPage(param);
        HashMap<String, Object> skuStokMap = new HashMap<String, Object>();
        skuStokMap.put("tenantCode", tenantCode);
        if (ListUtil.isNotEmpty(rsSkuDomainQueryResult.getList())) {
            for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
                skuStokMap.put("skuCode", rsSkuDomain.getSkuCode());
                // A sku returned by the query whose code is not a map key gets a null supply
                // number here.
                skuStokMap.put("goodsSupplynum", map.get(rsSkuDomain.getSkuCode()));
                rsSkuService.updateGoodsSupplynum(skuStokMap);
                goodsCodeSet.add(rsSkuDomain.getGoodsCode());
            }
        }
        // If no goods code was collected, the call fails rather than returning "success" with no
        // totals updated.
        if (ListUtil.isEmpty(goodsCodeSet)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "goodsCodeSet is null", JsonUtil.buildNormalBinder().toJson(goodsCodeSet));
        }
        HashMap<String, Object> paramGoodsCode = new HashMap<String, Object>();
        HashMap<String, Object> goodsNumParam = new HashMap<String, Object>();

        BigDecimal goodsSupplynum = BigDecimal.ZERO;
        paramGoodsCode.put("tenantCode", tenantCode);
        goodsNumParam.put("tenantCode", tenantCode);
        if (ListUtil.isNotEmpty(goodsCodeSet)) {
            for (String goodsCode : goodsCodeSet) {
                // Reset per goods, so each total is that goods' own sum. For example, skus with 3
                // and 5 give a goods supply of 8.
                goodsSupplynum = BigDecimal.ZERO;
                paramGoodsCode.put("goodsCode", goodsCode);
                QueryResult<RsSkuDomain> skuByCodeList = rsSkuService.querySkuPage(paramGoodsCode);
                if (ListUtil.isEmpty(skuByCodeList.getList())) {
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "skuByCodeList is null", JsonUtil.buildNormalBinder().toJson(goodsCodeSet));
                }
                for (RsSkuDomain rsSkuDomain : skuByCodeList.getList()) {
                    // BigDecimal.add throws a NullPointerException if any sku has a null supply
                    // number.
                    goodsSupplynum = goodsSupplynum.add(rsSkuDomain.getGoodsSupplynum());
                }
                goodsNumParam.put("goodsSupplynum", goodsSupplynum);
                goodsNumParam.put("goodsCode", goodsCode);
                updateGoods(goodsNumParam);
            }
        }
        return "success";
    }

    @Override
    public List<RsResourceGoods> checkGoodsNo(String goodsNo, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.checkGoodsNo.param.null");
        }
        // Returns every goods with this number in the tenant; an empty list means the number is
        // unused.
        return rsResourceGoodsMapper.query(getQueryMapParam("goodsNo,tenantCode",new Object[]{goodsNo,tenantCode}));
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> map) {
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.queryResourcesGoodsRtagPage(map);
        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query over the same map, so it can differ
        // from the list size when paging keys are present.
        pageTools.setRecordCount(countResourcesGoodsRtag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map) {
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.querySkuGoodsRtagPage(map);
        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSkuGoodsRtag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(String goodsClassCode, String tenantCode) {
        if (StringUtils.isBlank(goodsClassCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        QueryResult<RsGoodsClassconf> rsGoodsClassconfQueryResult = rsGoodsClassconfService.queryGoodsClassconfPage(getQueryMapParam("goodsClassCode,tenantCode",new Object[]{goodsClassCode,tenantCode}));
        if (null == rsGoodsClassconfQueryResult || ListUtil.isEmpty(rsGoodsClassconfQueryResult.getList())) {
            return null;
        }
        // Groups config values by config type. For example, type brand with values b1 and b2
        // becomes the entry brand=[b1, b2], which is passed as query parameters.
        Map<String, Object> mapList = makeConflist(rsGoodsClassconfQueryResult.getList());
        mapList.put("tenantCode", tenantCode);
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.queryResourcesGoodsRtagByGoodsClass(mapList);

        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourcesGoodsRtagByGoodsClass(mapList));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    /**
     * Returns null on empty input; the only caller checks for emptiness before calling.
     */
    private Map<String, Object> makeConflist(List<RsGoodsClassconf> rsGoodsClassconfs) {
        if (ListUtil.isEmpty(rsGoodsClassconfs)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> list = null;
        for (RsGoodsClassconf rsGoodsClassconf : rsGoodsClassconfs) {
            list = (List<String>) map.get(rsGoodsClassconf.getGoodsClassconfType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(rsGoodsClassconf.getGoodsClassconfType(), list);
            }
            list.add(rsGoodsClassconf.getGoodsClassconfValue());
        }
        return map;
    }

    /**
     * 调用京东最新的库存
     * @param tenantCode  租户
     * @param skuNums  sku
     * @param area  地区
     */
    @Override
    public String stockGetNewStockById(String tenantCode, String skuNums, String area) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuNums", skuNums);
        map.put("area", area);
        map.put("tenantCode", tenantCode);
        try {
            // Any failure is logged and the empty string is returned, so callers cannot tell an
            // error from an empty reply.
            str = (String) getInternalRouter().inInvoke("omns.jd.getNewStockById", map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.stockGetNewStockById", map.toString());
        }
        return str;
    }

    @Override
    public List<RsSenddata> updateSkuChannel(String goodsCode, String skuCode, String skuOldcode, String tenantCode)
                    throws ApiException {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(skuOldcode)
                        || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", skuOldcode);
        map.put("tenantCode", tenantCode);
        // skuOldcode names the source sku. Its goods is the one that gets locked and read, and the
        // channel copy's goodsCode is set afterwards.
        RsSku parentRsSku = rsSkuService.getSkuByCode(map);
        if (null == parentRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.parentRsSku", map.toString());
        }
        String parentGoodsCode = parentRsSku.getGoodsCode();
        // 只对商品加锁
        map.put("goodsCode", parentGoodsCode);
        // 加锁后再查询商品
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuChannel.rsResourceGoods", map.toString());
        }
        // The source sku is read again by its own code, now with goodsCode also in the filter.
        map.put("skuCode", parentRsSku.getSkuCode());
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku2", map.toString());
        }
        // 渠道的更新数据是根据主体的数据推过去的
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        try {
            // The sku copy runs after the goods copy, so sku values win on shared property names.
            // Copy errors are ignored, and the explicit setters below fix the key fields.
            BeanUtils.copyAllPropertys(editSkuDomain, rsResourceGoods);
            BeanUtils.copyAllPropertys(editSkuDomain, oldRsSku);
        } catch (Exception e) {
        }
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
        editSkuDomain.setSkuBarcode(oldRsSku.getSkuBarcode());
        editSkuDomain.setSkuId(oldRsSku.getSkuId());
        editSkuDomain.setGoodsCode(goodsCode);

        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
    }

    @Override
    public List<RsSenddata> updateSkuBatchEdit(List<EditSkuDomain> editSkuDomainList) throws ApiException {
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return null;
        }
        // SKU的排序
        editSkuDomainList = editSkuDomainSort(editSkuDomainList);
        List<RsSenddata> relist = new ArrayList<RsSenddata>();
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            // 修改
            List<RsSenddata> rlist = updateSkuEdit(editSkuDomain);
            // 汇总待发送数据
            if (ListUtil.isNotEmpty(rlist)) {
                relist.addAll(rlist);
            }
        }
        return relist;
    }

}
