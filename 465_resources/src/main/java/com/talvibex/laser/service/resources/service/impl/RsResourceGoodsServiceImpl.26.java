package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.WhStoreSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	
    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;

	
    
    public List<RsSenddata>  updateSkuNum(String skuNo, BigDecimal goodsNum, BigDecimal goodsWeight, String memberCode,	String memberCcode, String channelCode,	String tenantCode) {
    	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
        }
    	if(null == goodsNum && null == goodsWeight){
    		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+memberCode+"="+memberCcode+"="+channelCode+"="+tenantCode);

    	}
        // Only SKUs of type "00" are found here. Other types give the rsSku not-found error.
        RsSku oldRsSku = rsSkuService.getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, "00", tenantCode);
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+memberCode+"="+memberCcode+"="+channelCode+"="+tenantCode);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", oldRsSku.getGoodsCode());
        map.put("tenantCode", oldRsSku.getTenantCode());
        // When the goods lock cannot be taken, the method returns null and does nothing. Callers
        // must treat null as "not applied", not as an empty result.
        if(!lockGoodsData(map)){
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
        }
        RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        // Either goodsNum or goodsWeight can be null here, because the check above only needs one
        // of them. The null value is still copied into num, weight and the supply fields, while
        // the hang fields are set only for non-null values.
        editSkuDomain.setGoodsNum(goodsNum);
        editSkuDomain.setGoodsWeight(goodsWeight);
        editSkuDomain.setGoodsSupplynum(goodsNum);
        editSkuDomain.setGoodsSupplyweight(goodsWeight);
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
        if (null != goodsNum) {
            editSkuDomain.setGoodsHangnum(goodsNum);
        }
        if (null != goodsWeight) {
            editSkuDomain.setGoodsHangweight(goodsWeight);
        }

        // A true result from makeLockNum ends the update with null, and nothing is saved or sent.
        if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
            return null;
        }
        
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
		
		
	}
    
    /**：货品接口变更库存
     * type 1 加 2减 3加
     * **/
    public List<RsSenddata>  updateSkuNumTwo(String skuNo, BigDecimal goodsNum,	String tenantCode,String type) {
    	logger.error("rs.RsResourceGoodsServiceImpl.updateSkuNumTwo","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
    	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
        }
    	if(null == goodsNum){
    		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+tenantCode);

    	}
        RsSku oldRsSku = rsSkuService.getSkuBySkuNo(skuNo, tenantCode, "00");
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+tenantCode);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", oldRsSku.getGoodsCode());
        map.put("tenantCode", oldRsSku.getTenantCode());
        if(!lockGoodsData(map)){
        	logger.error("rs.RsResourceGoodsServiceImpl.lockGoodsData","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
        }
        
        Map<String, Object> skumap = new HashMap<String, Object>();
        skumap.put("skuId", oldRsSku.getSkuId());
        // Unlike the other two quantity methods, this one also locks the SKU row before it
        // re-reads it. This keeps the add or subtract below based on a count that cannot change
        // between the read and the write.
        if(!rsSkuService.lockSkuData(skumap)){
        	logger.error("rs.RsResourceGoodsServiceImpl.lockSkuData","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
            return null;
        }
        // The SKU is read again after the locks are taken. The relative types then add to or
        // subtract from the locked current value rather than the value read earlier.
        RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
        }
        logger.error("rs.RsResourceGoodsServiceImplupdateSkuNumTwo.goodsNum","skuNo"+skuNo+"goodsNum:"+rsSku.getGoodsNum());
        // Types 1 and 3 both add. Type 2 subtracts and can give a negative result. Any other type
        // uses goodsNum as given, as an absolute value.
        if("1".equals(type)){
        	goodsNum = rsSku.getGoodsNum().add(goodsNum);
        }else if("2".equals(type)){
        	goodsNum = rsSku.getGoodsNum().subtract(goodsNum);
        }else if("3".equals(type)){
        	goodsNum = rsSku.getGoodsNum().add(goodsNum);
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setGoodsNum(goodsNum);
        editSkuDomain.setGoodsSupplynum(goodsNum);
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
        if (null != goodsNum) {
            editSkuDomain.setGoodsHangnum(goodsNum);
        }
        if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
            return null;
        }
        
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
	
	}
    
    /**：货品接口变更库存，可供数量取仓库中商品数量
     * type 1 加 2减 3直接使用传入数量
     * **/
    public List<RsSenddata>  updateSkuNumThree(String skuNo, BigDecimal goodsNum, String tenantCode,String type,Map<String, Object> param) {
     	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
         }
     	if(null == goodsNum){
     		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+tenantCode);

     	}
         RsSku oldRsSku = rsSkuService.getSkuBySkuNo(skuNo, tenantCode, "00");
         if (null == oldRsSku) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+tenantCode);
         }
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("goodsCode", oldRsSku.getGoodsCode());
         map.put("tenantCode", oldRsSku.getTenantCode());
         if(!lockGoodsData(map)){
             return null;
         }
         RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
         if (null == rsResourceGoods) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
         }
         RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
         if (null == rsSku) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
         }
         // Type 3 and any unknown type keep goodsNum as an absolute value. goodsNum is applied
         // directly to goodsNum and goodsHangnum, while supplynum comes from the warehouse total.
         if("1".equals(type)){
         	goodsNum = rsSku.getGoodsNum().add(goodsNum);
         }else if("2".equals(type)){
         	goodsNum = rsSku.getGoodsNum().subtract(goodsNum);
         }else if("3".equals(type)){
         	
         }
         EditSkuDomain editSkuDomain = new EditSkuDomain();
         editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
         editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
         editSkuDomain.setGoodsNum(goodsNum);
         BigDecimal goodsSupplynum = getSumGoodsNum(skuNo, tenantCode);
         if(null == goodsSupplynum){
        	 throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.getGoodsSupplynum", (map.toString()));
         }
         // A negative warehouse total is clamped to zero. For example, -4 is stored as 0 and 12
         // stays 12.
         editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO.compareTo(goodsSupplynum) == 1?BigDecimal.ZERO:goodsSupplynum);
         editSkuDomain.setSkuCode(rsSku.getSkuCode());
         editSkuDomain.setTenantCode(rsSku.getTenantCode());
         editSkuDomain.setSkuId(rsSku.getSkuId());
         editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
         
         // Warehouse code and name are taken from param only when present. param itself must not
         // be null.
         if(param.containsKey("warehouseCode"))
        	 editSkuDomain.setWarehouseCode((String)param.get("warehouseCode"));
         if(param.containsKey("warehouseName"))
        	 editSkuDomain.setWarehouseName((String)param.get("warehouseName"));
         if (null != goodsNum) {
             editSkuDomain.setGoodsHangnum(goodsNum);
         }
         if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
             return null;
         }
         
         return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
 	
 	}
    
    
    
    
    
    /** 汇总仓库中该SKU的可供数量，查询无结果时返回null */
    private BigDecimal getSumGoodsNum(String skuNo, String tenantCode) {
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("skuNo", skuNo);
    	map.put("tenantCode", tenantCode);
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
    	QueryResult<WhStoreSku> storeSkuResult = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", paramMap, WhStoreSku.class);
		if (storeSkuResult != null && !ListUtil.isEmpty(storeSkuResult.getList())) {
			// Sums goodsSupplynum over every warehouse row for this SKU, then rounds to whole
			// units with rounding mode 0 (ROUND_UP), so 2.1 becomes 3. A null goodsSupplynum in
			// any row fails the reduce.
			return storeSkuResult.getList().stream().map(p -> p.getGoodsSupplynum()).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0,0);
		}else {
			logger.error("getSumGoodsNum===查询库存为null===" + map);
			return null;
		}
    }

    /**
     * Sorts in place by goodsRelGcode, then channelCode, then goodsSkuCode. A blank value counts
     * as "", so blanks sort first.
     */
    private void sortSkuRel(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return;
        }
        Collections.sort(rsGoodsRelList, new Comparator<RsGoodsRel>() {
            public int compare(RsGoodsRel arg0, RsGoodsRel arg1) {
                String x1 = arg0.getGoodsRelGcode();
                String x2 = arg1.getGoodsRelGcode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                int sComp = x1.compareTo(x2);
                if (sComp != 0){
                    return sComp;
                }
                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0){
                    return sComp;
                }

                x1 = arg0.getGoodsSkuCode();
                x2 = arg1.getGoodsSkuCode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    /**
     * #组合商品关联SKU,保存组合商品虚拟库存
     * 这里规则如下：<br>
     * 1 获取与SKU关联的组合商品SKU<br>
     * 2 根据关联关系，获取小SKU库存，取最小值（小SKU/关联数量=大SKU库存）<br>
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddata> saveTcNum(RsSkuDomain rsSkuDomain) {
        if (null==rsSkuDomain) {
            return null;
        }
        // A blank channel is changed to "" on the caller's domain object, so that relations can be
        // matched with equals. Relations with a blank channel only match a blank domain channel.
        if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
            rsSkuDomain.setChannelCode("");
        }

        // Relation type "3" links a small SKU to the combined SKUs that contain it.
        QueryResult<RsGoodsRel>qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsRelType,skuNo,memberCode,memberCcode,goodsClass,channelCode,tenantCode",
                new Object []{"3",rsSkuDomain.getSkuNo(),rsSkuDomain.getMemberCode(),rsSkuDomain.getMemberCcode(),rsSkuDomain.getGoodsClass(),rsSkuDomain.getChannelCode(),rsSkuDomain.getTenantCode()}));
        if(null==qrel||ListUtil.isEmpty(qrel.getList())){
            return null;
        }
        List<RsSenddata> rsSenddataList =new ArrayList<RsSenddata>();
        //排序
        sortSkuRel(qrel.getList());
        List<RsSku> rsSkuList =new ArrayList<RsSku>();
        for (RsGoodsRel rsGoodsRel:qrel.getList()){
            if (StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())) {
                continue;
            }
            if (StringUtils.isBlank(rsGoodsRel.getChannelCode())){
                rsGoodsRel.setChannelCode("");
            }
            if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
                rsSkuDomain.setChannelCode("");
            }
            if (!rsSkuDomain.getChannelCode().equals(rsGoodsRel.getChannelCode())){
                continue;
            }

            RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",
                    new Object []{rsGoodsRel.getGoodsSkuCode(),rsGoodsRel.getTenantCode()}));
            // Only related SKUs whose goodsPro is "5" get their combined stock recalculated.
            // Others are skipped.
            if(null!=rsSku&&"5".equals(rsSku.getGoodsPro())){
                rsSkuList.add(rsSku);
            }
        }
        if (ListUtil.isEmpty(rsSkuList)){
            return null;
        }
        //排序
        sortRsSku(rsSkuList);
        //组合商品
        for (RsSku rsSku:rsSkuList){
            // Each combined SKU is recalculated independently, and the send data from every one is
            // gathered into one list. A null or empty result from one SKU is skipped.
            List<RsSenddata> reRsSenddataList=updateTcNum(rsSku);
            if(ListUtil.isNotEmpty(reRsSenddataList)){
                rsSenddataList.addAll(reRsSenddataList);
            }
        }
        return rsSenddataList;
    }

    /**
     * @param rsSku
     *            查询关联sku，相同规则处理
     * @return
     */
    private List<RsSenddata> updateTcNum(RsSku rsSku) {
        if (null==rsSku||!"5".equals(rsSku.getGoodsPro())) {
            return null;
        }

        // Here the relation is looked up in the opposite direction: every small SKU that makes up
        // this combined SKU.
        QueryResult<RsGoodsRel>qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsRelType,goodsSkuCode,tenantCode",
                new Object []{"3",rsSku.getSkuCode(),rsSku.getTenantCode()}));
        if(null==qrel||ListUtil.isEmpty(qrel.getList())){
            return null;
        }

        if (null==rsSku.getGoodsNum()){
            rsSku.setGoodsNum(BigDecimal.ZERO);
        }

        String pricesetPro=rsSku.getPricesetPro();
        if (StringUtils.isBlank(pricesetPro)){
            pricesetPro="2";
        }

        EditSkuDomain editSkuDomain =new EditSkuDomain();
        BigDecimal caint=BigDecimal.ZERO;
        editSkuDomain.setSkuEdit(true);
        BigDecimal sumprice=BigDecimal.ZERO;

        for(RsGoodsRel rsGoodsRel: qrel.getList()){
            Map<String,Object> map=getQueryMapParam("skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode",
                    new Object[]{rsGoodsRel.getSkuNo(),rsSku.getGoodsClass(),rsSku.getMemberCode(),rsSku.getMemberCcode(),rsSku.getChannelCode(),rsSku.getTenantCode()});
            QueryResult<RsSku>qlist= rsSkuService.querySkuOnePage(map);
            if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
                // Only the first matching SKU on the page is used for each relation.
                RsSku relrsSku =qlist.getList().get(0);
                if (null==relrsSku){
                    continue;
                }
                // A missing or non-positive relation number becomes zero. It then adds nothing to
                // sumprice.
                if (null==rsGoodsRel.getGoodsRelNum()||rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO)<=0){
                    rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
                }

                if (null==relrsSku.getGoodsSupplynum()){
                    relrsSku.setGoodsSupplynum(BigDecimal.ZERO);
                }
                if (null==relrsSku.getPricesetNprice()){
                    relrsSku.setPricesetNprice(BigDecimal.ZERO);
                }
                // sumprice adds up each related SKU's price times its quantity per set, but it is
                // not used after the loop.
                sumprice=sumprice.add(relrsSku.getPricesetNprice().multiply(rsGoodsRel.getGoodsRelNum()));

                // Once any related SKU has no supply, both fields are set to zero. A later SKU
                // with supply can still raise supplynum here, because a stored zero is not null
                // and its count is only compared against that zero.
                if(relrsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0){
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                }else{
                    // The stock of the combined SKU is the number of whole sets that the related
                    // SKU can fill. For example, 10 on hand at 3 per set gives 3. A relation
                    // number forced to zero above makes this divide throw.
                    caint=relrsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(),0, BigDecimal.ROUND_DOWN);
                    if(null== editSkuDomain.getGoodsSupplynum()){
                        editSkuDomain.setGoodsSupplynum(caint);
                    }else {
                        // Only a smaller set count replaces the current minimum, so the final
                        // supply comes from the scarcest related SKU. For example, counts of 3, 5
                        // and 2 leave 2.
                        if(-1==caint.compareTo(editSkuDomain.getGoodsSupplynum())){
                            editSkuDomain.setGoodsNum(caint);
                            editSkuDomain.setGoodsSupplynum(caint);
                        }
                    }
                }
            }

        }
        // Price rule "2", which is the default when blank, leaves the price unchanged. Rule "0"
        // adds allprice, so 10 + 2 gives 12.00. Rule "1" treats allprice as a rate, so 10 + 10 ×
        // 0.1 gives 11.00. setScale(2) without a rounding mode throws when more than two decimals
        // would be lost. The price is only changed on rsSku and is not copied into editSkuDomain.
        if(!"2".equals(pricesetPro)){
            BigDecimal allprice=rsSku.getPricesetAllprice();
            if (null==allprice){
                allprice=BigDecimal.ZERO;
            }
            if("0".equals(pricesetPro)){
                rsSku.setPricesetNprice(rsSku.getPricesetNprice().add(allprice));
            }else if("1".equals(pricesetPro)){
                rsSku.setPricesetNprice(rsSku.getPricesetNprice().add(rsSku.getPricesetNprice().multiply(allprice)));
            }
            rsSku.setPricesetNprice(rsSku.getPricesetNprice().setScale(2));
        }

        editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
        editSkuDomain.setChannelCode(rsSku.getChannelCode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        // When no related SKU is found, goodsNum and goodsSupplynum stay null in the edit that is
        // sent.
        return updateSkuEdit(editSkuDomain);
    }


    /**
     *# 初始化SKU库存，以SKU当前数量保存SKU数量
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddata> saveTypeInitNum(RsSkuDomain rsSkuDomain) {
        // 参数验证
        if (null==rsSkuDomain) {
            logger.error( "rs.RsResourceGoodsServiceImpl.saveTypeInitNum.param rsSkuDomain is null");
            return null;
        }

        RsSku rsSku =rsSkuService.getSkuBySkuNoType(rsSkuDomain.getSkuNo(),rsSkuDomain.getMemberCode(),rsSkuDomain.getMemberCcode(),
                rsSkuDomain.getChannelCode(),"00",rsSkuDomain.getTenantCode());
        if (null==rsSku) {
            logger.debug( "rs.RsResourceGoodsServiceImpl.saveTypeInitNum.error", "rsSku is null ==== "+JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomain));
            return null;
        }
        EditSkuDomain editSkuDomain =new EditSkuDomain();
        // The edit takes its codes and skuId from the incoming domain, but takes its quantities
        // from the stored SKU. Both must refer to the same SKU.
        editSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
        editSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
        editSkuDomain.setTenantCode(rsSkuDomain.getTenantCode());
        editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
        editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
        editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
        // Supply is reset to match the current count: num to supplynum and weight to supplyweight.
        editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
        editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
        List<RsSenddata> relist= updateSkuEdit(editSkuDomain);

        return relist;
    }

}
