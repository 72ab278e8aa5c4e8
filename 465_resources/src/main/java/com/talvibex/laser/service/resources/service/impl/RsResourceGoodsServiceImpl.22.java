package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源处理
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

    private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSkuService rsSkuService;

    //删除sku
    private List<RsSenddataDomain> deletesku(RsSku rsSku) {
        if (null == rsSku) throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.sku");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // A failed lock returns null, not an empty list, so callers must handle null.
        if (!lockGoodsData(map)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deletesku.lock", map);
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.rsResourceGoods", map.toString());
        }
        map.put("skuCode", rsSku.getSkuCode());

        RsSkuDomain rsSkuDomain = rsSkuService.getSkuDomainByCode(map);
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.rsSkuDomain", map.toString());
        }

        // A null result is replaced with an empty list so the goods-delete data can be appended
        // below.
        List<RsSenddataDomain> rsSenddataList = rsSkuService.deleteSkuBySkuCodeNew(rsSkuDomain, rsResourceGoods);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // The remaining SKUs are read after the delete. If none are left, the goods itself is
        // removed as well, and its send data is appended to the SKU's.
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deletesku.==GOOD_ES_SKUDELE==", rsSku.getSkuCode() + "=" + rsSku.getTenantCode());
            List<RsSenddataDomain> delrsSenddataList = deleteGoods(rsResourceGoods, "skudelete", false, rsSkuDomain);
            if (ListUtil.isNotEmpty(delrsSenddataList)) {
                rsSenddataList.addAll(delrsSenddataList);
            }
        }
        return rsSenddataList;
    }

    @Override
    public List<RsSenddata> deleteGoodsById(Integer goodsId) throws ApiException {
        if (null == goodsId) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteGoodsById.null", "goodsId is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        // When the lock cannot be taken, null is returned and nothing is deleted.
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteGoodsById.null");

        }
        List<RsSenddataDomain> list = deleteGoods(rsResourceGoods, "delete", true);
        // The delete only builds send data; saveDatasendBatch persists it and returns the saved
        // rows.
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }

    @Override
    public List<RsSenddata> updateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        // Only goods whose dataOpbillstate equals DATA_OPBILLSTATE_0 may change state. The stored
        // dataState, not the oldDataState argument, is passed on as the previous state.
        if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById.rsResourceGoods is null/状态错误");
        }
        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(),paramMap);
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }
    
    @Override
    public List<RsSenddata> updateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById.rsResourceGoods is null/状态错误");
        }
        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(),null);
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }    
    
	@Override
	public List<RsSenddata> updateGoodsStateAndMemoById(Integer goodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
			if (null == goodsId || null == dataState) {
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
			}
			// Logged at error level so the incoming memo map is always recorded.
			logger.error("rs.RsResourceGoodsServiceImplupdateGoodsStateAndMemoById.map", map);
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("goodsId", goodsId);
			// Unlike the other state updates, this path takes no goods lock before reading and
			// changing the goods.
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
		            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateAndMemoById.rsResourceGoods is null/状态错误");
		        }
		        // For state 4, every SKU of the goods gets a new eocode of "HD" plus couponCode()
		        // before the goods state is changed. Only skuId and skuEocode are set on the
		        // update object, so a selective update leaves the other SKU columns unchanged.
		        if(dataState.intValue() == 4){
		        	List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		        	if(ListUtil.isNotEmpty(skuList)){
		        		for(RsSku rsSku :skuList){
		        			RsSku sku = new RsSku();
		        			sku.setSkuId(rsSku.getSkuId());
		        			String skuEocode = "HD" + couponCode();
		        			sku.setSkuEocode(skuEocode);
		        			 rsSkuService.updateSkuSelective(sku);
		        		}
		        	}
		        }
		        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), map);
		        return getRsSenddataBaseService().saveDatasendBatch(list);
	}

    /**
     * Deletes by goodsCode and tenantCode without taking the goods lock. A mapper failure is
     * logged and swallowed, so callers cannot tell whether the delete worked.
     */
    public void deletegoodsByGoodsCode(String goodsCode, String tenantCode) {
       if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
           throw new ApiException("rs.RsResourceGoodsServiceImpl" + "deletegoodsByGoodsCode"+"param  is null");
       }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("goodsCode", goodsCode);
       map.put("tenantCode", tenantCode);
       try {
           rsResourceGoodsMapper.delByCode(map);
       }catch (Exception e){
           logger.error("rs.RsResourceGoodsServiceImpl"+"deletegoodsByGoodsCode",e);
       }


    }

    @Override
    public void updateGoodsEocode(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsEocode.param");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("goodsEocode", goodsEocode);
        map.put("tenantCode", tenantCode);
        // The goods eocode is written first, then the SKU eocodes, and only then is the goods
        // reread to find its member's center channels.
        updateGoodsEocodeModelByCode(map);
        rsSkuService.updateGoodsEocodeByNo(goodsCode, goodsEocode, tenantCode);
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if(null == rsResourceGoods){
            return;
        }
        // 查询中心
        List<DisChannel> centchannelList = queryCenterChannel(rsResourceGoods.getMemberCode(),rsResourceGoods.getTenantCode());
        if(ListUtil.isNotEmpty(centchannelList)){
            for (DisChannel disChannel : centchannelList) {
                // Goods with the same goodsNo in each center channel get the same eocode. Each is
                // handled by a recursive call, which also walks that goods' own center channels.
                List<RsResourceGoods> glist = queryResourceGoodsModelPage(getQueryMapParam("goodsNo,channelCode,tenantCode", new Object[]{rsResourceGoods.getGoodsNo(),disChannel.getChannelCode(),tenantCode}));
                if(ListUtil.isEmpty(glist)){
                    continue;
                }
                for (RsResourceGoods rsResourceGoods2 : glist) {
                    updateGoodsEocode(rsResourceGoods2.getGoodsCode(),goodsEocode,tenantCode);
                }
            }
        }
    }

    /**
     * 查询中心里的渠道
     */
    private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode) {
        // The cache key is memberCode, DISCHANNEL_SALE and tenantCode joined by "-", for example
        // "M1-<sale>-T1".
        List<DisChannel> addkey = DisUtil.getMapListJson("DisChannel-channelMemcode",  memberCode+"-"+RsFlowDataServiceImpl.DISCHANNEL_SALE+"-"+tenantCode,DisChannel.class);
        return addkey;
    }

    @Override
    public void updateGoodsEocodeByno(String goodsNo, String memberCcode, String goodsEocode, String channelCode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsEocodeByno.param");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsNo", goodsNo);
        map.put("memberCcode", memberCcode);
        map.put("goodsEocode", goodsEocode);
        map.put("channelCode", channelCode);
        map.put("tenantCode", tenantCode);
        // The update passes goodsNo, memberCcode and channelCode rather than goodsCode, so which
        // rows change depends on the mapper's handling of these keys.
        updateGoodsEocodeModelByCode(map);
        return;
    }

    @Override
    @ApiMethod(code = "rs.resourceGoods.updateGoodsDataOpbilistState", name = "通过外系统id修改外系统状态（Goods）", paramStr = "map,dataOpnextbillstate", description = "获取外系统的SKU ID")
    public String updateGoodsDataOpnextbillstate(Map<String, Object> map, String dataOpnextbillstate) {
        // Bad input is reported through the "error" return value, not an exception, unlike the
        // other methods of this class.
        if (StringUtils.isBlank(dataOpnextbillstate) || MapUtil.isEmpty(map) || null == map.get("channelCode") || null == map.get("tenantCode")) {
            return "error";
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        // Integer.valueOf throws NumberFormatException on a non-numeric state instead of returning
        // "error".
        Integer state = Integer.valueOf(dataOpnextbillstate);
        List<RsResourceGoods> rsResourceGoods = queryResourceGoodsModelPage(map);
        if (ListUtil.isEmpty(rsResourceGoods)) {
            return "error";
        }
        for (RsResourceGoods resourceGoods : rsResourceGoods) {
            // Only the segment before the first "|" of the stored goodsEocode is compared, with a
            // "|" appended; e.g. "A1|B2" becomes "A1|", so the map's goodsEocode must end with "|"
            // to match. A null goodsEocode on a row, or a missing goodsEocode key in the map,
            // throws NullPointerException here.
            String s = resourceGoods.getGoodsEocode().split("\\|")[0] + "|";
            // Rows are written only when tenant, channel and code prefix all match and the state
            // actually differs, so repeating the call with the same state updates nothing.
            if (tenantCode.equals(resourceGoods.getTenantCode()) && channelCode.equals(resourceGoods.getChannelCode()) && s.equals(map.get("goodsEocode").toString()) && !state.equals(resourceGoods.getDataOpnextbillstate())) {
                resourceGoods.setDataOpnextbillstate(state);
                updateResourceGoodsModel(resourceGoods);
            }
        }

        return "success";
    }

    @Override
    public void updateSkuEocodeByno(String skuNo, String memberCcode, String skuEocode, String channelCode, String tenantCode) throws ApiException {
        // A missing SKU skips only the goods update; the SKU eocode update below still runs.
        RsSku rsSku =  rsSkuService.getSkuBySkuNo(skuNo,null,memberCcode,channelCode,tenantCode);
        if(null != rsSku){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsSku.getGoodsCode());
            // The goods row takes the SKU eocode, so a goods with several SKUs holds whichever was
            // written last.
            map.put("goodsEocode", skuEocode);
            map.put("tenantCode", tenantCode);
            updateGoodsEocodeModelByCode(map);
        }
        rsSkuService.updateSkuEocodeByNo(skuNo,memberCcode,skuEocode,channelCode,tenantCode);
        return;
    }

    @Override
    public void updateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEocode.param");
        }
        // Throws if the SKU is not found, so the goods and SKU eocodes are changed together or not
        // at all.
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEocode.rsSku");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsSku.getGoodsCode());
        map.put("goodsEocode", skuEocode);
        map.put("tenantCode", tenantCode);
        updateGoodsEocodeModelByCode(map);
        rsSkuService.updateSkuEocode(skuCode, skuEocode, tenantCode);
    }

    @Override
    public String getGoodsEocode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{goodsCode, tenantCode}));
        if (null == rsResourceGoods) {
            return null;
        }
        return rsResourceGoods.getGoodsEocode();
    }

    @Override
    public String getSkuEocode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            return null;
        }
        return rsSku.getSkuEocode();
    }

    @Override
    public RsGoodsBean getGoodsBySkuEocode(String skuEocode, String memberCcode, String memberCode, String tenantCode) {
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // At least one of memberCcode or memberCode is required to look up the SKU.
        if (StringUtils.isBlank(memberCcode) && StringUtils.isBlank(memberCode)) {
            return null;
        }
        RsSkuDomain rsSkuDomain = rsSkuService.getSkuBySkuEocode(skuEocode, memberCcode, memberCode, tenantCode);
        if (null == rsSkuDomain) {
            return null;
        }
        RsGoodsBean rsGoodsBean = new RsGoodsBean();
        rsGoodsBean.setRsSkuDomain(rsSkuDomain);

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("goodsCode", rsSkuDomain.getGoodsCode());
        RsResourceGoods rsResourceGoods = this.getResourceGoodsModelByCode(parammap);
        // A SKU whose goods row is missing yields null, not a bean with only the SKU filled in.
        if (null == rsResourceGoods) {
            return null;
        }
        rsGoodsBean.setRsResourceGoodsReDomain(makeReDomian(rsResourceGoods));
        return rsGoodsBean;
    }

    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The channel is read from the remote cache by channelCode and tenantCode joined by "-".
        // An empty entry means the channel is unknown.
        String str = DisUtil.getRemotMap("DisChannel-channelCode", channelCode + "-" + tenantCode);
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(str, DisChannel.class);
    }

    private void delChannelGoods(DisChannel disChannel) {

        if (null == disChannel) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // Returns the goods numbers removed from the channel, which are then used to update the
        // SKUs.
        Map<String, String> goodsnoMap = delChannelGoods(disChannel, map);
        logger.debug("rs.RsResourceGoodsServiceImpl.delChannelGoods.goodsnoMap", JsonUtil.buildNormalBinder().toJson(goodsnoMap));
        updateSku(disChannel.getTenantCode(), disChannel, null, goodsnoMap);
    }

    private Map<String, String> delChannelGoods(DisChannel disChannel, Map<String, Object> map) {
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.delChannelGoods.disChannel");
            return null;
        }
        // The caller's map may be null. The tenant and channel keys always override any values
        // already in it.
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // The third argument is true for every call from this class.
        return loadDelDb(map, disChannel, true);
    }

    @Override
    public void updateChannelGoods(String channelCode, String tenantCode) {
        // Blank input returns quietly with no log, unlike deleteChannelGoods.
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) return;
        DisChannel disChannel = getChannel(channelCode, tenantCode);
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateChannelGoods.disChannel", channelCode + ":" + tenantCode);
            return;
        }
        // Unlike deleteChannelGoods, this path also runs the SKU update on the removed goods
        // numbers.
        delChannelGoods(disChannel);
    }

    @Override
    public void deleteChannelGoods(String channelCode, String tenantCode, Map<String, Object> map) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.param", channelCode + ":" + tenantCode);
            return;
        }
        DisChannel disChannel = getChannel(channelCode, tenantCode);
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.disChannel", channelCode + ":" + tenantCode);
            return;
        }
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // The returned goods-number map is discarded here, so no SKU update follows.
        delChannelGoods(disChannel, map);
    }


}
