package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for resource goods and their SKUs: stock locking, warehouse occupancy state, SKU lookups
 * by several key sets, batch shelve/sold-out/delete, and SKU price selection.
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuService rsSkuService;

    /**
     * Returns an empty string when all three codes are present; callers treat any non-blank result
     * as a failure. A null domain yields a single fixed message, and the blank checks accumulate,
     * so a domain missing both goodsCode and skuCode reports both.
     */
    private String check(StockDomain stockDomain) {
		if (null == stockDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(stockDomain.getGoodsCode())) {
			msg += "goodsCode为空;";
		}
		if (StringUtils.isBlank(stockDomain.getSkuCode())) {
			msg += "skuCode为空;";
		}
		if (StringUtils.isBlank(stockDomain.getTenantCode())) {
			msg += "tenantCode为空;";
		}
		return msg;
	}

	@Override
	public String updateSkuLockNum(StockDomain stockDomain) {
		String msg = check(stockDomain);
		if (StringUtils.isNotBlank(msg)) {
			// The error code names updateSkuSNum although the check runs inside updateSkuLockNum;
			// search for that code string when tracing logs.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuSNum.check", msg);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("type", stockDomain.getType());
		map.put("skuCode", stockDomain.getSkuCode());
		map.put("memberCode", stockDomain.getMemberCode());
		map.put("memberCcode", stockDomain.getMemberCcode());
		map.put("goodsCode", stockDomain.getGoodsCode());
		map.put("goodsNum", stockDomain.getGoodsNum());
		map.put("goodsWeight", stockDomain.getGoodsWeight());
		map.put("tenantCode", stockDomain.getTenantCode());
		// The lock is taken before either update; if it fails, null is returned and neither the
		// goods state nor the SKU stock changes.
		boolean lockFlag = lockGoodsData(map);
		if (!lockFlag) {
			return null;
		}
		// The goods state is updated before the SKU stock, and both calls receive the same map
		// built above.
		updateStateResourceGoodsModel(map);
		rsSkuService.updateSkuStock(map);
		return "success";
	}
	/**
	 * 修改占用状态
	 */
	private void updateGinfoCodeOccupyModel(String goodsCode,String tenantCode,String type) throws ApiException{
		// A null goodsCode or tenantCode is skipped silently rather than rejected, so the split
		// loops in the callers simply pass over such entries.
		if(null==goodsCode||null==tenantCode){
			return;
		}
		
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		map.put("type", type);
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGinfoCodeOccupy(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
		// Zero affected rows counts as a failure: the goods code matched no row, or the update
		// condition did not hold. The message carries the map so the failing goodsCode and type
		// can be traced.
		if(i<=0){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex",map.toString());
		}
	}
	/**仓库恢复原有状态**/
	private void updateGinfoCodeEnableModel(String goodsCode,String tenantCode) throws ApiException{
		if(null==goodsCode||null==tenantCode){
			return;
		}
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		try {
			// Unlike the occupy update, the affected row count is ignored here, so releasing a
			// goods code that matches nothing succeeds quietly.
			rsResourceGoodsMapper.updateGinfoCodeEnable(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
	}
	/**
	 * 修改仓库占用状态为占用
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeOccupy(String goodsCode,String tenantCode){
		// goodsCode is a comma-separated list such as "G1,G2", and each code is updated
		// separately; a null goodsCode throws before any update. A failure part-way leaves the
		// earlier codes already changed.
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Occupy");
		}
	}
	
	/**
	 * 解除仓库占用状态
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeEnable(String goodsCode,String tenantCode){
		// Same comma-separated handling as the occupy path, but since a zero-row release never
		// throws, the loop always reaches every code.
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeEnableModel(str,tenantCode);
		}
		
	}
	/**
	 * 批量解除仓库占用代码
	* @param rsResourceGoodsList
	* @return
	 */
	@Override
	public String updateGinfoCodeEnableList(List<RsResourceGoods> rsResourceGoodsList) {
		// A null element in the list throws a NullPointerException; a goods or tenant code that is
		// null inside an element is skipped.
		for(RsResourceGoods rsResourceGoods:rsResourceGoodsList){
			updateGinfoCodeEnableModel(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		}
		return "success";
	}
	@Override
	public void updateGinfoCodeFlow(String goodsCode, String tenantCode) {

		// Uses the same occupy update as updateGinfoCodeOccupy, with type "Flow" in place of
		// "Occupy".
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Flow");
		}
	}
	/**
	 * 修改仓库占用状态为实占用
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeDeal(String goodsCode, String tenantCode) {

		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Deal");
		}
	}
	/**
	 * 获取货品编号
	 * @return
	 */
	@Override
	public String getGoodsNo() {
		// The goods number comes from the base numbering helper with the given key and the default
		// value "00000001".
		String no=getNo("0","RsResourcesGoods","goodsNo", "00000001");

		return no;
	}

	/**
	 * 通过三级编号获取eo编号
	 * @param goodsNo
	 * @param memberCode
	 * @param memberCcode
	 * @param channelCode
	 * @param tenantCode
	 * @return
	 */
	@Override
	public String getGoodsMemEocode(String goodsNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {

		// memberCcode and channelCode may be blank; memberCcode is still passed as a query
		// condition.
		if(StringUtils.isBlank(goodsNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		//去资源表里根据三级编号获取eo编码
		List<RsResourceGoods> list =queryResourceGoodsModelPage(getQueryMapParam("goodsNo,memberCcode,memberCode,tenantCode",new Object[]{goodsNo,memberCcode,memberCode,tenantCode}));
		if(ListUtil.isEmpty(list)){
			logger.error("rs.RsResourceGoodsServiceImpl.getGoodsMemEocode.list.null",goodsNo+"-"+memberCode+"-"+memberCcode+"-"+tenantCode);
			return null;
		}
		// A null channel is treated as "" so that rows with a null channelCode match a request
		// with no channel. The first matching row wins.
		if(null==channelCode){
			channelCode="";
		}
		String goodsEocode=null;
		for(RsResourceGoods rsResourceGoods:list){
			if(null==rsResourceGoods.getChannelCode()){
				// This sets the channel on the queried model object itself, not on a copy.
				rsResourceGoods.setChannelCode("");
			}
			if(channelCode.equals(rsResourceGoods.getChannelCode())){
				goodsEocode=rsResourceGoods.getGoodsEocode();
				break;
			}
		}

		return goodsEocode;
	}

	@Override
	public String getSkuMemEocode(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		RsSku rsSku=rsSkuService.getSkuBySkuNo(skuNo, memberCode, memberCcode, channelCode, tenantCode);
		if(null==rsSku){
			return null;
		}
		return rsSku.getSkuEocode();
	}

	@Override
	public GoodsBean getResourceBySkuCode(String skuCode, String tenantCode) {

		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}

		RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{skuCode,tenantCode}));
		if(null==rsSku){
			return null;
		}

		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		// A SKU whose goods row is missing yields null, not a half-filled bean; the same rule
		// applies in the lookups below.
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNo(String skuNo, String memberCode,String memberCcode,String channelCode, String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			return null;
		}

		// Passing goodsType as null matches the lookup without a type filter.
		return getResourceBySkuNoType(skuNo, memberCode, memberCcode, channelCode, null, tenantCode);
	}
	@Override
	public GoodsBean getResourceBySkuNoType(String skuNo, String memberCode,String memberCcode,String channelCode,String goodsType, String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			return null;
		}


		RsSku rsSku =rsSkuService.getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, goodsType,tenantCode);
		if(null==rsSku){
			return null;
		}

		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNoAndMemberCode(String skuNo,String memberCode,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		RsSku rsSku =rsSkuService.getSkuBySkuNoAndMemberCode(skuNo,memberCode,tenantCode);
		if(null==rsSku){
			return null;
		}
		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNoAndOrigin(String skuNo,String goodsOrigin,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(goodsOrigin)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("skuNo", skuNo);
		map.put("goodsOrigin", goodsOrigin);
		map.put("tenantCode", tenantCode);
		// The lookup runs as a fuzzy query, and when several SKUs match only the first row of the
		// page is used.
		map.put("fuzzy", true);
		QueryResult<RsSku> rsSkuQueryResult =rsSkuService.querySkuOnePage(map);
		List<RsSku> rsSkuList=rsSkuQueryResult.getList();
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		RsSku rsSku=rsSkuList.get(0);
		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}



	/**
	 * 批量上架货品及货品关联的sku
	 * @param skuIdList
	 * @return
	 */
	@Override
	public List<RsSenddata> updateShelveBatchSku(List<Integer> skuIdList) {
		// An empty or null list returns null rather than an empty list. Each id is processed on
		// its own, and the resulting send data is concatenated in input order.
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList = updateShelveSku(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 批量下架货品及关联的sku信息
	 * @param skuIdList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public List<RsSenddata> updateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException{
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList = updateSoldOutSku(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 批量删除sku
	 * @param skuIdList
	 * @return
	 */
	@Override
	public List<RsSenddata> deleteBatchSkuBySkuId(List<Integer> skuIdList) {
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList=deleteSkuBySkuId(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 根据货品编码修改状态
	 * @param goodsCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateGoodsNextState(String goodsCode, String tenantCode, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		// If the goods update reports false, the SKU update is skipped. oldDataState is accepted
		// but not used.
		if(!updateGoodsNextByCode(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{goodsCode,tenantCode,dataState}))){
			return;
		}
		//下面修改货品下sku
		rsSkuService.updateSkuNextState(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{goodsCode,tenantCode,dataState}));
	}

	/**
	 * 根据sku编码修改状态
	 * @param skuCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateSkuNextState(String skuCode, String tenantCode, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			return;
		}

		RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{skuCode,tenantCode}));
		if(null==rsSku){
			return;
		}

		// The goods row of the SKU is updated, but only the one SKU named by skuCode is updated
		// below, not every SKU under that goods.
		if(!updateGoodsNextByCode(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{rsSku.getGoodsCode(),tenantCode,dataState}))){
			return;
		}
		//下面修改货品下sku
		rsSkuService.updateSkuNextState(getQueryMapParam("skuCode,tenantCode,dataOpnextbillstate",new Object[]{skuCode,tenantCode,dataState}));
	}

	/**
	 * 根据skuNo修改异常状态信息
	 * @param goodsSp
	 * @param skuNo
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	@Override
	public void updateGoodsSpByNo(String goodsSp, String skuNo, String memberCcode, String tenantCode,String channelCode) throws ApiException {
		// The SKU is looked up without a memberCode, so skuNo, memberCcode and channelCode alone
		// pick the row.
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		RsSku rsSku =rsSkuService.getSkuBySkuNo(skuNo,null,memberCcode,channelCode,tenantCode);
		if(null==rsSku){
			return;
		}
		//根据sku的货品编码修改货品异常状态
		updateGoodsSpByCode(getQueryMapParam("goodsCode,tenantCode,goodsSp",new Object[]{rsSku.getGoodsCode(),tenantCode,goodsSp}));
		//下面修改货品下sku
		rsSkuService.updateGoodsSpByNo(goodsSp,skuNo,memberCcode,tenantCode,channelCode);
	}
    @Override
    public void saveReGoods(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // Null or empty input does nothing. Each item is checked and saved on its own, so an
        // invalid item throws after the earlier items have already been saved.
        if (null != goodsList && goodsList.size() > 0) {
            for (RsResourceGoodsDomain imsgImsg : goodsList) {
                saveGoods(imsgImsg);
            }
        }
    }
    public void saveGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveImsg.checkImsg", msg);
        }
        // Defaults are applied after the domain is converted and before the save, so any field the
        // defaults set must not be expected from the input.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsDefault(rsResourceGoods);
        saveResourceGoodsModel(rsResourceGoods);
    }
    @Override
    public String getResourceGoodsResult(String url, Map<String, String> map) {
        String result = null;
        try {
            // The two 1000 values are timeouts passed to WebUtils.doPost. Any failure is logged
            // and returns null, so callers cannot tell a failed call from an empty result.
            result = WebUtils.doPost(url, map, 1000, 1000, null);
            return result;
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.getResult:", "result:" + result + ",请求地址url：" + url + ",请求参数map：" + map + "e" + e);
            return null;
        }
    }
    // 根据价格同步和零售价是否为0 来对应设置价格
    public void getRightPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsSku rsSku, RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The retail price is compared as the exact string "0", so "0.00" or null counts as
        // non-zero. With a zero retail price, the existing SKU's prices are kept, or the incoming
        // ones are used when no SKU exists.
        if ("0".equals(disRsSkuDomain.getDgoodsUprice())){
            // 零售价为0
            if (null != rsSku) {
                // sku存在 用sku的价格信息
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                rsSkuDomain.setGoodsTopweight(rsSku.getGoodsTopweight());
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
            } else {
                // sku不存在 用传入的价格信息
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
            }

        } else {
            // 零售价不为0
            if(null==disRsSkuDomain.getDpriceSync()){
                // 如果为空则赋为1
                disRsSkuDomain.setDpriceSync("1");
            }
            if (null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                // 存在并且是同步
                setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
                // setPrice runs first, and then asprice, insideprice and baseprice are overwritten
                // with the stored SKU values, so an existing SKU keeps those three prices.
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
            } else if (null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                // 不存在并且是同步
                // 现在用的是原进价
                if( null!=disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0 ){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else{
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null!=disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO) > 0){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else{
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
                // Here setPrice runs after the fields are set, so anything it writes to those
                // fields takes precedence.
                setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
            } else {
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
            }

        }
    }

    @Override
    public List<RsSenddata> updateResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {


        // Stock changes are saved with the third flag false, and the resulting records are queued
        // for sending in one batch.
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStockStr(resourceGoodsList,type,false));
    }


}
