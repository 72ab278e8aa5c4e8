package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuMapper rsSkuMapper;
    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * 根据原sku组装sku编辑数据
     */
    private EditSkuDomain makeSkuEdit(DisRsSkuDomain disRsSkuDomain){
        if(null == disRsSkuDomain){
            return null;
        }
        Map<String, Object> parammap = new HashMap<String,Object>();
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
        RsSku oldsku = rsSkuService.getRsSkuModelByOldCode(parammap);
        if(null == oldsku){
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.oldsku", parammap.toString());
            return null;
        }

        EditSkuDomain editSkuDomain = new EditSkuDomain();
        RsSkuDomain rsSkuDomain1 = new RsSkuDomain();

        DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();

        try {

            // Fields from the goods-level domain are copied only when the SKU asks for an edit;
            // the later copies from the old SKU and then the incoming SKU overwrite any same-named
            // field, so the incoming SKU wins, then the stored SKU, then the goods domain.
            if(null != disRsResourceGoodsDomain && disRsSkuDomain.getSkuEdit()){
                BeanUtils.copyAllPropertys(editSkuDomain, disRsResourceGoodsDomain);
            }
            // The three copies share one try block, so a failure in the first copy skips the
            // copies from the old SKU and leaves both targets partly filled; the method still goes
            // on and returns a result.
            BeanUtils.copyAllPropertys(editSkuDomain, oldsku);
            BeanUtils.copyAllPropertys(rsSkuDomain1, oldsku);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.e", e);
        }

        // This copy runs in its own try so that the incoming SKU's values are still applied even
        // when copying the stored SKU failed.
        try {
            BeanUtils.copyAllPropertys(editSkuDomain, disRsSkuDomain);
        } catch (Exception e1) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.e1", e1);
        }
        // The goods code always comes from the stored SKU, overriding whatever the incoming SKU
        // copy put there.
        editSkuDomain.setGoodsCode(oldsku.getGoodsCode());
        /**
         * 价格操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            //废弃
            editSkuDomain.setPricesetNprice(null);
            editSkuDomain.setPricesetMakeprice(null);
            editSkuDomain.setPricesetAsprice(null);
            editSkuDomain.setPricesetInsideprice(null);
            editSkuDomain.setPricesetBaseprice(null);
        }else{
            // With sync flag "0", the new and make prices are recomputed into the stored-SKU copy
            // by setPrice, and the other three price fields are cleared; any other value instead
            // carries the old prices from the incoming SKU into the as, inside and base price
            // fields.
            if("0".equals(disRsSkuDomain.getDpriceSync())){
                this.setPrice(rsSkuDomain1,disRsSkuDomain,null);
                editSkuDomain.setPricesetNprice(rsSkuDomain1.getPricesetNprice());
                editSkuDomain.setPricesetMakeprice(rsSkuDomain1.getPricesetMakeprice());

                editSkuDomain.setPricesetAsprice(null);
                editSkuDomain.setPricesetInsideprice(null);
                editSkuDomain.setPricesetBaseprice(null);
            }else{
                editSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                editSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                editSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }

        /**
         * 库存操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            //废弃
            editSkuDomain.setGoodsNum(null);
            editSkuDomain.setGoodsWeight(null);
            editSkuDomain.setGoodsSupplynum(null);
            editSkuDomain.setGoodsSupplyweight(null);
            editSkuDomain.setGoodsHangnum(null);
            editSkuDomain.setGoodsHangweight(null);
        }else{
            if("0".equals(disRsSkuDomain.getDgnumSync())){
                this.setNum(rsSkuDomain1, disRsSkuDomain, null);

                editSkuDomain.setGoodsNum(rsSkuDomain1.getGoodsNum());
                editSkuDomain.setGoodsWeight(rsSkuDomain1.getGoodsWeight());
                editSkuDomain.setGoodsSupplynum(rsSkuDomain1.getGoodsSupplynum());
                editSkuDomain.setGoodsSupplyweight(rsSkuDomain1.getGoodsSupplyweight());

                editSkuDomain.setGoodsHangnum(null);
                editSkuDomain.setGoodsHangweight(null);
            }else{
                editSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                editSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }

        /**
         * 图片操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            List<RsGoodsFileDomain> goodsFileDomains = oldsku.getRsGoodsFileDomainList();
            if(ListUtil.isEmpty(goodsFileDomains)){
                //sku未设置图片
                QueryResult<RsGoodsFile> queryResult = this.rsGoodsOtherService.queryGoodsFilePage(this.getQueryParamMap("tenantCode,skuCode",
                        new Object[] { oldsku.getTenantCode(), oldsku.getSkuCode() }));
                if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                    this.buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());

                } else {

                    List<RsGoodsFile> rsGoodsFiles = queryResult.getList();

                    RsGoodsFileDomain rsGoodsFileDomain = null;
                    List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
                    for (RsGoodsFile rsGoodsFile : rsGoodsFiles) {
                        rsGoodsFileDomain = new RsGoodsFileDomain();
                        this.makeGoodsFileDomain(rsGoodsFile, rsGoodsFileDomain);
                        rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                    }
                       this.buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);
                }
            }
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
            editSkuDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            this.buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        }

        /**
         * 描述操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            //取商品表原描述
            if(null != disRsResourceGoodsDomain){
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
            // oldsku cannot be null here because the method returned early in that case, so this
            // branch always runs.
            if(null != oldsku){
                RsResourceGoods rsResourceGoods = rsResourceGoodsMapper.getByCode(this.getQueryParamMap("tenantCode,GoodsCode",
                        new Object[]{oldsku.getTenantCode(), oldsku.getGoodsCode()}));
                if(null != rsResourceGoods && StringUtils.isNotBlank(rsResourceGoods.getGoodsRemark())){
                    editSkuDomain.setGoodsRemark(rsResourceGoods.getGoodsRemark());
                }
            }
        }else{
            if(null != disRsResourceGoodsDomain){
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
        }

        return editSkuDomain;
    }

    @Override
    public List<RsSenddata> updateDisCannelGoodsState(Map<String, Object> parammap) {
        if (null == parammap || parammap.isEmpty()) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelGoodsState", "parammap is null");
        }
        // A non-Integer dataState value fails here with a ClassCastException rather than an
        // ApiException.
        Integer dataState = (Integer)parammap.remove("dataState");
        if (null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelGoodsState", "dataState is null");
        }
        parammap.put("goodsOldcode", parammap.remove("goodsCode"));
        List<RsResourceGoods> goodsList = this.queryResourceGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        Map<String, Object> map = new HashMap<String, Object>();
        for (RsResourceGoods rsResourceGoods : goodsList) {
            map.put("goodsId", rsResourceGoods.getGoodsId());
            if (!this.lockGoodsData(map)) {
                continue;
            }
            // Each goods record moves from its current stored state to the requested one; the
            // collected send data is saved as one batch at the end.
            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null,
                                                                            Boolean.valueOf(false));
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateDisCannelSkuState(Map<String, Object> map) {
        if (null == map || map.isEmpty() || StringUtils.isBlank((String)map.get("skuCode"))) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelDisSkuState", "map is null");
        }
        Integer dataState = (Integer)map.remove("dataState");
        if (null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelDisSkuState", "dataState is null");
        }
        map.put("skuOldcode", map.remove("skuCode"));
        List<RsSku> rsSkus = this.queryRsSkuModels(map);
        if (ListUtil.isEmpty(rsSkus)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        for (RsSku sku : rsSkus) {
            // These puts change the shared query map after it has been used; the map is not read
            // again in this loop.
            map.put("goodsCode", sku.getGoodsCode());
            map.put("tenantCode", sku.getTenantCode());
            List<RsSenddataDomain> goodsSenddataList = this.updateSkuState(sku, dataState, sku.getDataState());
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Returns null on an empty map or on a mapper failure, which the caller treats the same as no
     * rows found.
     */
    private List<RsSku> queryRsSkuModels(Map<String, Object> parammap) {
        if (null == parammap || parammap.isEmpty()) {
            return null;
        }
        try {
            List<RsSku> list = this.rsSkuMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryRsSkuModels", e);
        }
        return null;
    }

    @Override
    public List<RsSenddata> updateShelveGoods(List<Integer> goodsIds) {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceState(goodsIds,
                                                                         ResourcesConstants.GOODS_DATA_STATE_2,
                                                                         ResourcesConstants.GOODS_DATA_STATE_0);

        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateAuditResourceNoPass(List<Integer> goodsIds) {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceState(goodsIds,
                                                                         ResourcesConstants.GOODS_DATA_STATE_0,
                                                                         ResourcesConstants.GOODS_DATA_STATE_1);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * The sort methods below order items by their codes so that records are handled in a fixed
     * order; any null code in the compared fields throws a NullPointerException, and an empty list
     * gives null.
     */
    private List<RsSku> reSkuSort(List<RsSku> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<RsSku>() {
            @Override
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();

                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }

                return arg0.getSkuCode().compareTo(arg1.getSkuCode());
            }
        });
        return dlist;
    }

    private List<RsResourceGoods> resourceGoodsSort(List<RsResourceGoods> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<RsResourceGoods>() {
            @Override
            public int compare(RsResourceGoods arg0, RsResourceGoods arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    private List<DisRsResourceGoodsDomain> disRsResourceGoodsSort(List<DisRsResourceGoodsDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<DisRsResourceGoodsDomain>() {
            @Override
            public int compare(DisRsResourceGoodsDomain arg0, DisRsResourceGoodsDomain arg1) {
                String x1 = arg0.getGoodsOldcode();
                String x2 = arg1.getGoodsOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    private List<EditSkuDomain> editSkuDomainSort(List<EditSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<EditSkuDomain>() {
            @Override
            public int compare(EditSkuDomain arg0, EditSkuDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();
                // Here a null channel code sorts as "", placing it before any non-empty channel
                // code.
                if (null == x11) {
                    x11 = "";
                }
                if (null == x12) {
                    x12 = "";
                }
                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }

                return arg0.getSkuCode().compareTo(arg1.getSkuCode());
            }
        });
        return dlist;
    }

    private List<DisRsSkuDomain> disRsSkuDomainSort(List<DisRsSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<DisRsSkuDomain>() {
            @Override
            public int compare(DisRsSkuDomain arg0, DisRsSkuDomain arg1) {
                String x1 = arg0.getGoodsOldcode();
                String x2 = arg1.getGoodsOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();
                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }
                return arg0.getSkuCodeOld().compareTo(arg1.getSkuCodeOld());
            }
        });
        return dlist;
    }

    /**
     * Ids are sorted ascending; equal values fall through to compareTo of the same object, which
     * yields 0.
     */
    private List<Integer> disIdSort(List<Integer> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<Integer>() {
            @Override
            public int compare(Integer arg0, Integer arg1) {
                if (arg0.intValue() > arg1.intValue()) {
                    return 1;
                }
                if (arg0.intValue() < arg1.intValue()) {
                    return -1;
                }
                return arg0.compareTo(arg0);
            }
        });

        return dlist;
    }

    /**
     * 批量修改商品状态
     */
    private List<RsSenddataDomain> updateResourceListState(List<RsResourceGoods> goodsList, Integer dataState,
                                                           Integer oldDataState) {
        if (ListUtil.isEmpty(goodsList) || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState.null", "数据为空");
        }
        goodsList = resourceGoodsSort(goodsList);
        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        RsResourceGoods rsResourceGoods = null;
        for (RsResourceGoods oldRsResourceGoods : goodsList) {
            map.put("goodsCode", oldRsResourceGoods.getGoodsCode());
            map.put("tenantCode", oldRsResourceGoods.getTenantCode());

            if (!this.lockGoodsData(map)) {
                continue;
            }
            // The record is read again after locking so that the state check uses current data
            // rather than the caller's copy.
            rsResourceGoods = this.getResourceGoodsModelByCode(map);
            if (null == rsResourceGoods) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState",
                                       "rsResourceGoods is null");
            }
            if (dataState.intValue() == rsResourceGoods.getDataState().intValue()) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState.", "该商品状态已处理");
            }
            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null,
                                                                            Boolean.valueOf(false));
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
            // The gift relation update runs only when the tenant's remote flag equals "true"; a
            // missing flag disables it.
            String updateGiftRelFlag = DisUtil.getRemotMap("DdFalgSetting-key", rsResourceGoods.getTenantCode() + "-" +"updateGiftRelFlag" + "-" +"updateGiftRelFlag");
            this.logger.error("rs.RsResourceGoodsServiceImpl"+"updateResourceGoodsByOld"+".updateGiftRelFlag = ", updateGiftRelFlag);
            if (StringUtils.isNotBlank(updateGiftRelFlag) && "true".equals(updateGiftRelFlag)) {
            	List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            	rsResourceGoodsList.add(rsResourceGoods);
			   List<RsSenddataDomain> goodsGiftSenddataList = this.saveSendGiftReldata(rsResourceGoodsList, "update");
			   if(ListUtil.isNotEmpty(goodsGiftSenddataList)){
				   rsSenddataList.addAll(goodsGiftSenddataList);
			   }
            }

        }
        // oldDataState is not used here; the transition always starts from the state read from the
        // stored record.
        return rsSenddataList;
    }

    @Override
    public List<RsSenddata> updateShelveGoodList(List<RsResourceGoods> goodsList) throws ApiException {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceListState(goodsList,
                                                                             ResourcesConstants.GOODS_DATA_STATE_2,
                                                                             ResourcesConstants.GOODS_DATA_STATE_3);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateSoldOutGoodsList(List<RsResourceGoods> goodsList) throws ApiException {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceListState(goodsList,
                                                                             ResourcesConstants.GOODS_DATA_STATE_3,
                                                                             ResourcesConstants.GOODS_DATA_STATE_2);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * 修改状态
     *
     * @param goodsIds
     *            主键ID
     * @param dataState
     *            修改的目标状态
     */
    private List<RsSenddataDomain> updateResourceState(List<Integer> goodsIds, Integer dataState, Integer oldDataState) {
        if (ListUtil.isEmpty(goodsIds) || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
        }
        goodsIds = disIdSort(goodsIds);

        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();

        RsResourceGoods rsResourceGoods = null;
        for (Integer goodsId : goodsIds) {
            map.put("goodsId", goodsId);
            if (!this.lockGoodsData(map)) {
                continue;
            }
            rsResourceGoods = this.getResourceGoodsModelById(goodsId);
            if (null == rsResourceGoods) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
            }

            if (dataState.intValue() == rsResourceGoods.getDataState().intValue()) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.", "该商品状态已处理");
            }

            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return rsSenddataList;
    }
}
