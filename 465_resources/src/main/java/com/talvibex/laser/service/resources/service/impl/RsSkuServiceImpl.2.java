package com.talvibex.laser.service.resources.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 *
 * RsSkuServiceImpl
 * sku
 *
 */
public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {
   
    private RsSkuMapper rsSkuMapper;
    private RsSpecValueService rsSpecValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsSkuOneService rsSkuOneService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsGoodsBuyService rsGoodsBuyService;
    
    /**
     * The check message must be blank, or the save is refused. The old data state overrides the
     * state built by makeSku, and it is set before defaults are applied.
     */
    private RsSku saveSkuMode(RsSkuDomain rsSkuDomain){
        String msg = this.checkSku(rsSkuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsSkuServiceImpl.saveSku.checkSku", msg);
        }
        RsSku rsSku = this.makeSku(rsSkuDomain, null);
        if(null != rsSkuDomain.getOldDataState()){
            rsSku.setDataState(rsSkuDomain.getOldDataState());
        }
        this.setSkuDefault(rsSku);
        // A SKU already stored under the same code and tenant reuses its id, so the save becomes
        // an update instead of a duplicate insert.
        if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){
            RsSku oldRsSku = this.getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{rsSkuDomain.getSkuCode(),rsSkuDomain.getTenantCode()}));
            if(null !=oldRsSku){
                rsSku.setSkuId(oldRsSku.getSkuId());
            }
        }
        if (null != rsSku.getSkuId()) {
            this.updateSkuModel(rsSku);
        } else {
            this.saveSkuModel(rsSku);
        }
        // Spec values are tied to the goods code, not the SKU code.
        this.saveSpecList(rsSkuDomain.getSpecList(), rsSkuDomain.getGoodsCode());
        return rsSku;
    }

    @Override
    public List<RsSenddataDomain> saveSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, false, false);
    }

    @Override
    public List<RsSenddataDomain> updateSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, false, true);
    }

    /**
     * Shared worker for the three public entry points. flag is true only from saveSkuList, where
     * send data comes from the pass-state call. upflag is true only from updateSkuListOne, where
     * just new SKUs are queued for sending. An empty or null list or null goods is rejected before
     * anything is written.
     */
    public List<RsSenddataDomain> saveSkuListRe(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods,boolean flag,boolean upflag) throws ApiException {
        if (rsSkuList == null || rsSkuList.isEmpty() || null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.saveSkuListRe.null", "参数为空");
        }
        List<RsSenddataDomain> rsSenddataList =  new ArrayList<RsSenddataDomain>();
        List<RsSku> rsSkuListsend = new ArrayList<RsSku>();
        boolean skuadd = false;
        String senddataParentcode = null;
        for (RsSkuDomain rsSkuDomain : rsSkuList) {
            // Reset for every SKU so one SKU's result does not carry into the next.
            skuadd = false;
            senddataParentcode = null;
            // A blank SKU code marks a new SKU. This must be checked before saveSkuDomain runs,
            // because that call writes the generated code back into the domain.
            if(StringUtils.isBlank(rsSkuDomain.getSkuCode())){
                skuadd = true;
            }
            Integer dataOpbillstate = rsSkuDomain.getDataOpbillstate();

            // Adjust the SKU's old data state before saving. Opbillstate 1 forces state 2. Any
            // other opbillstate with an old state of 2 takes the goods' state, unless the goods is
            // also in state 2, in which case it falls back to state 0.
            if(null != rsSkuDomain.getOldDataState() && null != rsSkuDomain.getDataOpbillstate()){
                if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomain.getDataOpbillstate().intValue()){
                    rsSkuDomain.setOldDataState(ResourcesConstants.GOODS_DATA_STATE_2);
                }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() != rsSkuDomain.getDataOpbillstate().intValue() && ResourcesConstants.GOODS_DATA_STATE_2.intValue() == rsSkuDomain.getOldDataState().intValue()){
                    if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != rsResourceGoods.getDataState().intValue()) {
                        rsSkuDomain.setOldDataState(rsResourceGoods.getDataState());
                    }else{
                        rsSkuDomain.setOldDataState(ResourcesConstants.GOODS_DATA_STATE_0);
                    }
                }
            }
            logger.debug("rs.RsSkuServiceImpl.saveSkuListRe.saveSkuDomain.start", JSONObject.toJSONString(rsSkuDomain));
            RsSku rsSku = saveSkuDomain(rsSkuDomain);
            logger.debug("rs.RsSkuServiceImpl.saveSkuListRe.saveSkuDomain.end", JSONObject.toJSONString(rsSku));
            // on update, only newly added SKUs are sent
            if(!upflag || skuadd){
                rsSkuListsend.add(rsSku);
                // With flag set, send records come from the pass-state update below instead of
                // here.
                if(!flag){
                    List<RsSenddataDomain> downList = this.saveSenddata(rsSkuListsend, "skuadd", rsResourceGoods.getGoodsEocode(), null);
                    if (ListUtil.isNotEmpty(downList)) {
                        rsSenddataList.addAll(downList);
                    }
                }
            }

            if(flag) {
                if(ResourcesConstants.DATA_OPBILLSTATE_1 == dataOpbillstate) {
                    List<RsSenddataDomain> skuRsSenddataList = this.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, rsSku.getSkuCode(), rsSku.getTenantCode(), rsResourceGoods);
                    if (ListUtil.isNotEmpty(skuRsSenddataList)) {
                        // Keeps the code of the first record returned by the pass-state update.
                        senddataParentcode = skuRsSenddataList.get(0).getSenddataCode();
                        rsSenddataList.addAll(skuRsSenddataList);
                    }
                }
            }else{
                // On the update path dataOpbillstate is unboxed, so it must be non-null there.
                // Minimum quantities are saved when opbillstate is 1 or the saved SKU is in state
                // 4.
                if(upflag && ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == dataOpbillstate.intValue()){
                    saveMinNum(rsResourceGoods,rsSku,rsSenddataList,senddataParentcode);
                }else if(upflag && ResourcesConstants.GOODS_DATA_STATE_4.intValue() == rsSku.getDataState().intValue() ){
                        saveMinNum(rsResourceGoods,rsSku,rsSenddataList,senddataParentcode);
                }
            }

        }
        return rsSenddataList;
    }

    @Override
    public List<RsSenddataDomain> saveSkuList(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, true, false);
    }

    /**
     * Order matters. makeInfo and makePic fill the domain before saveSkuMode persists it. The
     * generated SKU code is then copied back so files, buy, price, shop and sku-one rows all
     * reference it. A null domain returns null, and each child save then skips on a null SKU.
     */
    private RsSku saveSkuDomain(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return null;
        }
        this.makeInfo(rsSkuDomain);
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsSkuDomain.getRsGoodsFileDomainList();
        String dataPic = "";
        this.makePic(rsSkuDomain, rsGoodsFileDomainList, dataPic);
        RsSku rsSku = this.saveSkuMode(rsSkuDomain);
        rsSkuDomain.setSkuCode(rsSku.getSkuCode());
        this.saveSkufile(rsSkuDomain.getRsGoodsFileDomainList(), rsSku);
        // Buy rows are replaced only when the domain asks for it. Otherwise existing buy rows stay
        // untouched.
        if(rsSkuDomain.isRsGoodsBuyDomainFlag()){
            this.saveSkuBuy(rsSkuDomain.getRsGoodsBuyDomainList(), rsSku);
        }
        this.saveSkuPrice(rsSkuDomain.getRsGoodsPriceDomainList(), rsSku);
        this.saveSkuShop(rsSkuDomain.getSkuRsGoodsShopDomainList(), rsSku);

        this.saveSkuRel(rsSkuDomain);
        // The sku-one record inherits tenant, goods, channel and SKU numbers from the SKU. Its
        // value number is the SKU code.
        if(null != rsSkuDomain.getRsSkuOneDomain()){
            logger.debug("rs.RsSkuServiceImpl.saveSkuDomain.rsSkuOneDomain",JsonUtil.buildNormalBinder().toJson(rsSkuDomain.getRsSkuOneDomain()));
            rsSkuDomain.getRsSkuOneDomain().setTenantCode(rsSkuDomain.getTenantCode());
            rsSkuDomain.getRsSkuOneDomain().setGoodsName(rsSkuDomain.getGoodsName());
            rsSkuDomain.getRsSkuOneDomain().setGoodsNo(rsSkuDomain.getGoodsNo());
            rsSkuDomain.getRsSkuOneDomain().setChannelCode(rsSkuDomain.getChannelCode());
            rsSkuDomain.getRsSkuOneDomain().setChannelName(rsSkuDomain.getChannelName());
            rsSkuDomain.getRsSkuOneDomain().setSkuOneValueno(rsSkuDomain.getSkuCode());
            rsSkuDomain.getRsSkuOneDomain().setSkuNo(rsSkuDomain.getSkuNo());
            rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsSkuDomain.getRsSkuOneDomain());
        }
        return rsSku;
    }
    
    /**
     * An empty file list returns before the delete, so existing files are kept. Shop, price and
     * buy rows behave differently: they are cleared even when the new list is empty.
     */
    private void saveSkufile(List<RsGoodsFileDomain> rsGoodsFileDomainList, RsSku rsSku){
        if (null == rsSku || ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        //删除之前的图片
        Map<String, Object> paramMap = getQueryParamMap("skuCode,tenantCode", new Object[]{ rsSku.getSkuCode(), rsSku.getTenantCode()});
        rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
            List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
                // Entries without a URL are dropped.
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
                // Goods code, file code and id are cleared so each file is inserted as a new row
                // owned by the SKU alone.
                rsGoodsFileDomain.setGoodsCode(null);
                rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);
                rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
                rsGoodsFileDomain.setGoodsFileId(null);
            }
            rsGoodsOtherService.saveGoodsFileList(rsskuGoodsFileDomainList);
        }
    }
    private void saveSkuShop(List<RsGoodsShopDomain> rsGoodsShopDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        // Replaces every shop row of the SKU. An empty or null list leaves the SKU with none.
        rsGoodsShopService.deleteGoodsShopBySkuCode(rsSku.getTenantCode(), rsSku.getSkuCode());
        if(ListUtil.isNotEmpty(rsGoodsShopDomainList)){
            List<RsGoodsShopDomain> rsskuGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
            for(RsGoodsShopDomain rsGoodsShopDomain:rsGoodsShopDomainList){
                rsGoodsShopDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsShopDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsShopDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsShopDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsSku.getMemberName());
                // Code and id are cleared so the batch inserts fresh rows.
                rsGoodsShopDomain.setGoodsShopCode(null);
                rsskuGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsShopId(null);
                rsGoodsShopDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsSku.getMemberName());
                rsGoodsShopDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsShopDomain.setChannelName(rsSku.getChannelName());
            }
            rsGoodsShopService.saveGoodsShopBatch(rsskuGoodsShopDomainList);
        }
    }
    private void saveSkuPrice(List<RsGoodsPriceDomain> rsGoodsPriceDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        // Only price rows of type "1" are deleted and replaced. Rows of other types for this SKU
        // remain.
        Map<String, Object> paramMap = getQueryParamMap("goodsPriceType,skuCode,tenantCode",
                new Object[]{"1",rsSku.getSkuCode(),rsSku.getTenantCode()});
        rsGoodsPriceService.deleteRsGoodsPriceByMap(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsPriceDomainList)){
            List<RsGoodsPriceDomain> rsskuGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
            for(RsGoodsPriceDomain rsGoodsPriceDomain:rsGoodsPriceDomainList){
                rsGoodsPriceDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsPriceDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsPriceDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsPriceDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsSku.getMemberName());
                rsGoodsPriceDomain.setGoodsPriceCode(null);
                rsskuGoodsPriceDomainList.add(rsGoodsPriceDomain);
                rsGoodsPriceDomain.setGoodsPriceId(null);
                rsGoodsPriceDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsSku.getMemberName());
                rsGoodsPriceDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsPriceDomain.setChannelName(rsSku.getChannelName());
            }
            rsGoodsPriceService.saveRsGoodsPriceBatch(rsskuGoodsPriceDomainList);
        }
    }

    private void saveSkuBuy(List<RsGoodsBuyDomain> rsGoodsBuyDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        // Only buy rows of type "1" are deleted and replaced.
        Map<String, Object> paramMap = getQueryParamMap("goodsBuyType,skuCode,tenantCode",
                new Object[]{"1",rsSku.getSkuCode(),rsSku.getTenantCode()});
        rsGoodsBuyService.deleteGoodsBuyBySkuCode(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsBuyDomainList)){
            List<RsGoodsBuyDomain> rsskuGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
            for(RsGoodsBuyDomain rsGoodsBuyDomain:rsGoodsBuyDomainList){
                rsGoodsBuyDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsBuyDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsBuyDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsBuyDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsSku.getMemberName());
                rsGoodsBuyDomain.setGoodsBuyCode(null);
                rsskuGoodsBuyDomainList.add(rsGoodsBuyDomain);
                rsGoodsBuyDomain.setGoodsBuyId(null);
                rsGoodsBuyDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsSku.getMemberName());
                rsGoodsBuyDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsBuyDomain.setChannelName(rsSku.getChannelName());
                rsGoodsBuyDomain.setGoodsClass(rsSku.getGoodsClass());//分类
            }
            rsGoodsBuyService.saveGoodsBuyBatch(rsskuGoodsBuyDomainList);
        }
    }

    /**
     * Picks the SKU's main picture. A file with defaultState 1 wins at once. Otherwise the first
     * URL that passes the picture-type check is used. If none passes, the first entry's URL is
     * kept. Example: [a.mp4, b.jpg, c.png with default 1] gives c.png. Without that default flag
     * it gives b.jpg.
     */
    private void makePic(RsSkuDomain rsSkuDomain,
            List<RsGoodsFileDomain> rsGoodsFileDomainList, String dataPic) {
        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        dataPic =  rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag = false; //获取图片标识
        if(!FileType.fileTypepic(dataPic)){
            picflag = true;
        }
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (null == rsGoodsFileDomain || StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }
            if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                picflag = false;
            }
            // Stops at the first default file, so later default files are ignored.
            if (null != rsGoodsFileDomain.getDefaultState() && 1 == rsGoodsFileDomain.getDefaultState()) {
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                break;
            }
        }
        rsSkuDomain.setDataPic(dataPic);
    }

    /**
     * Normalises a slash-separated SKU name into sorted order, so the same specs in any order give
     * one name. Example: "red/L/cotton" becomes "L/cotton/red". The sort is lexical and
     * case-sensitive. A blank name gives null.
     */
    protected String sortSkuName(String skuName){
        if (StringUtils.isBlank(skuName)) {
            return null;
        }
        List<String> spcList = Arrays.asList(skuName.split("\\/"));
        return sortSpcList(spcList);
    }
    private String sortSpcList(List<String> spcList){
        if (null == spcList || spcList.isEmpty()) {
            return null;
        }
        // Sorting in place works on the fixed-size list from Arrays.asList, because sort does not
        // change its length.
        Collections.sort(spcList);
        String result = "";
        for (String spc : spcList) {
            result += "/" + spc;
        }
        // Drops the leading slash added before the first element.
        return result.substring(1);
    }
    
    private void saveSpecList(List<RsSpecValueDomain> valueList, String goodsCode) {
        if (null == valueList || valueList.isEmpty()) {
            return ;
        }
        for (RsSpecValueDomain rsSpecValueDomain : valueList) {
            rsSpecValueDomain.setSpecValueBillno(goodsCode);
        }
        rsSpecValueService.saveSpecValueList(valueList);
    }
    

    
    /**
     * The new state is persisted before the domain is rebuilt. oldDataState is passed on as given
     * and may be null.
     */
    @Override
    public void updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == rsSku || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuState", "数据为空");
        }
        this.updateStateSkuModel(rsSku.getSkuId(), dataState, oldDataState);
        RsSkuDomain rsSkuDomain = makeSkuDomain(rsSku, null);
        if(null == rsSkuDomain ){
            logger.error("rs.RsSkuServiceImpl.updateSkuState", "rsSkuDomain is null");
            return;
        }
        if(ResourcesConstants.GOODS_DATA_STATE_NO.equals(dataState)){
        }
        if(ResourcesConstants.GOODS_DATA_STATE_0.equals(dataState)){

        }
    }
    
    @Override
    public void updateSku(RsSkuDomain rsSkuDomain) throws ApiException {
        // Looks the SKU up by id first, then by tenant and code. In the fallback, the stored id
        // and opbillstate are copied into the domain so the update targets that row. If neither
        // lookup finds a row, the update is refused.
        RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = this.getSkuModelByCode(getQueryParamMap("tenantCode,skuCode", new Object[]{rsSkuDomain.getTenantCode(), rsSkuDomain.getSkuCode()}));
            if(oldRsSku == null) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSku.null", "数据为空");
            }
            rsSkuDomain.setSkuId(oldRsSku.getSkuId());
            rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        }
        updateComSku(rsSkuDomain, oldRsSku);
    }
    
    @Override
    public void updateSkuSelective(RsSku rsSku) throws ApiException {
        // A null id is only logged, and the call returns without error. Only non-null fields are
        // written. Mapper failures are rethrown as ApiException.
        try {
            if(rsSku.getSkuId() == null){
                logger.error("rs.RsSkuServiceImpl.updateSkuSelective.params.ex", JsonUtil.buildNormalBinder().toJson(rsSku));
                return;
            }
            rsSkuMapper.updateByPrimaryKeySelective(rsSku);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.updateByPrimaryKeySelective.ex", e);
            throw new ApiException("rs.RsSkuServiceImpl.updateByPrimaryKeySelective.ex", e);
        }
    }
}
