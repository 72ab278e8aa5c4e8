package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsDiscgoodsDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsDiscgoodsService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	// sku
	private RsSkuService rsSkuService;

	private RsGoodsOtherService rsGoodsOtherService;

	//关联代发商品信息服务
	RsDiscgoodsService rsDiscgoodsService;

	// 先保存商品或者SKU，根据规则来发起请求
	private List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList, boolean editflag,boolean isSendSku) {
		// Returns null instead of an empty list for empty input; callers check with
		// ListUtil.isNotEmpty.
		if (ListUtil.isEmpty(disRsResourceGoodsList)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		// The input is sorted before processing so goods are handled in a fixed order.
		disRsResourceGoodsList = disRsResourceGoodsSort(disRsResourceGoodsList);
		Map<String, Object> parammap = new HashMap<>();
		RsResourceGoods oldRsResourceGoods = null;
		for (DisRsResourceGoodsDomain disRsResourceGoodsDomain : disRsResourceGoodsList) {
			//判断商品是否存在
			parammap.put("goodsOldcode",disRsResourceGoodsDomain.getGoodsOldcode());
			parammap.put("tenantCode",disRsResourceGoodsDomain.getTenantCode());
			parammap.put("channelCode",disRsResourceGoodsDomain.getChannelCode());
            parammap.put("memberCcode", disRsResourceGoodsDomain.getMemberCcode());
            parammap.put("memberCode", disRsResourceGoodsDomain.getMemberCode());
			parammap.put("goodsPro",disRsResourceGoodsDomain.getGoodsPro());
			// Goods are matched on their source code together with tenant, channel, both member
			// codes and goodsPro, so the same source code under another channel or member counts
			// as a separate goods.
			oldRsResourceGoods = getResourceGoodsModelByOldCode(parammap);
			// 商品存在，先锁定商品数据
			if(null != oldRsResourceGoods){
				Map<String, Object> lockmap = new HashMap<>();
				lockmap.put("goodsCode", oldRsResourceGoods.getGoodsCode());
				lockmap.put("tenantCode", oldRsResourceGoods.getTenantCode());
				// An existing goods is locked before it is changed; if the lock fails the whole
				// batch is aborted with an exception.
				if(!lockGoodsData(lockmap)){
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveDisRGoods.lockGoodsData", lockmap.toString());
				}
			}

			RsResourceGoodsDomain rsResourceGoodsDomain = makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);
			// makeGoods returns a goods with an id only when it matched an existing one, so a null
			// id means a new goods.
			if(null != rsResourceGoodsDomain.getGoodsId()){
				// 修改商品
				String goodsCode = rsResourceGoodsDomain.getGoodsCode();
				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,true,true,isSendSku);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}
			   // Status changes only happen when editflag is false; in edit mode only the field
			   // update above is applied.
			   if(!editflag){
				   // When the goods is not in op-bill state 1 and dgoodsPut is "1", it is passed
				   // through updateGoodsPass, moving it from state 3 to 2.
				   if(!(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoodsDomain.getDataOpbillstate().intValue())
						   && "1".equals(disRsResourceGoodsDomain.getDgoodsPut()) ){
					   map.put("goodsCode", goodsCode);
					   map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
					   RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);

					   List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods,true,ResourcesConstants.GOODS_DATA_STATE_2,
							   ResourcesConstants.GOODS_DATA_STATE_3,null,isSendSku);
					   if(ListUtil.isNotEmpty(disrsSenddataList)){
						   rsSenddataList.addAll(disrsSenddataList);
					   }
				   }else{
					   //判断是否有SKU，如果有SKU不更新商品，没有则更新商品状态
					   if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoodsDomain.getDataOpbillstate()){
						   Map<String,Object> skumap = new HashMap<>();
						   skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
						   skumap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						   skumap.put("goodsCode", goodsCode);
						   QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
						   if(!(null != qlist && !ListUtil.isEmpty(qlist.getList()))){
							   map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
							   map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
							   map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
							   map.put("goodsCode", goodsCode);
							   map.put("goodsId", rsResourceGoodsDomain.getGoodsId());
							   updateGoods(map);
						   }
					   }
				   }
			   }
			}else{
			    //新增商品
                if(!editflag){
                    // A new goods is created only outside edit mode; in edit mode an unknown goods
                    // is ignored.
                    List<RsSenddataDomain> gdrsSenddataList = saveRgoods(rsResourceGoodsDomain);
                    if(ListUtil.isNotEmpty(gdrsSenddataList)){
                        rsSenddataList.addAll(gdrsSenddataList);
                    }
                    String goodsCode = rsResourceGoodsDomain.getGoodsCode();
                    /*新增代发商品关联记录*/
                    RsDiscgoodsDomain rsDiscgoodsDomain = new RsDiscgoodsDomain();
                    rsDiscgoodsDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                    rsDiscgoodsDomain.setGoodsNextcode(goodsCode);
                    rsDiscgoodsDomain.setGoodsOldcode(rsResourceGoodsDomain.getGoodsOldcode());
                    rsDiscgoodsDomain.setGoodsPro(rsResourceGoodsDomain.getGoodsPro());
                    rsDiscgoodsDomain.setGoodsType(rsResourceGoodsDomain.getGoodsType());
                    rsDiscgoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                    rsDiscgoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                    rsDiscgoodsDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    // Every new goods gets a record linking its source code to the generated goods
                    // code.
                    rsDiscgoodsService.saveDiscgoods(rsDiscgoodsDomain);
                    if("1".equals(disRsResourceGoodsDomain.getDgoodsPut())){
                        map.put("goodsCode", goodsCode);
                        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
                        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);

                        List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods,true,ResourcesConstants.GOODS_DATA_STATE_2,
                                ResourcesConstants.GOODS_DATA_STATE_0,null,isSendSku);
                        if(ListUtil.isNotEmpty(disrsSenddataList)){
                            rsSenddataList.addAll(disrsSenddataList);
                        }

                    }
                }
            }
		}
		return rsSenddataList;
	}
    // 更新默认图片路径，类别路径等商品自有信息
    protected void updateShowGoodsInfo(RsResourceGoods rsResourceGoods){

    	if(null == rsResourceGoods){
    	    return;
        }
    	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
    	    return ;
        }
        // 从缓存读取展示信息
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoods.getChannelCode()+"-0-"+rsResourceGoods.getGoodsNo()+"-"+rsResourceGoods.getTenantCode());
        Map<String,Object> map = new HashMap<>();
        if(StringUtils.isNotBlank(showInfo)){
            String[] skuShownoS = showInfo.split("\\|");
            // A field is applied only when present, not blank and different from the current
            // value, so map gets only real changes.
            if(null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])
                    && !skuShownoS[1].equals(rsResourceGoods.getGoodsShowno())){
                map.put("goodsShowno",skuShownoS[1]);
                rsResourceGoods.setGoodsShowno(skuShownoS[1]);
            }
            if(null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])
                    && !skuShownoS[2].equals(rsResourceGoods.getGoodsShowname())){
                map.put("goodsShowname",skuShownoS[2]);
                rsResourceGoods.setGoodsShowname(skuShownoS[2]);
            }
            if(null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])
                    && !skuShownoS[3].equals(rsResourceGoods.getClasstreeShopcode())){
                map.put("classtreeShopcode",skuShownoS[3]);
                rsResourceGoods.setClasstreeShopcode(skuShownoS[3]);
            }
            if(null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])
                    && !skuShownoS[4].equals(rsResourceGoods.getClasstreeShopname())){
                map.put("classtreeShopname",skuShownoS[4]);
                rsResourceGoods.setClasstreeShopname(skuShownoS[4]);
            }
        }


        // 更新Goods文件
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoods.getChannelCode()+"-0-"+rsResourceGoods.getGoodsNo()+"-"+rsResourceGoods.getTenantCode(),RsGoodsFileDomain.class);

        if(ListUtil.isNotEmpty(disFile) && null != disFile.get(0)){
            // 先删除原有文件，再保存最新的文件
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile){
                RsGoodsFileDomain rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2,rsGoodsFileDomain1);
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                }catch (Exception e){

                }
            }

            Map<String,Object> qmap = new HashMap<>();
            qmap.put("spuCode",rsResourceGoods.getSpuCode());
            qmap.put("goodsCode",rsResourceGoods.getGoodsCode());
            qmap.put("specValueBillno",rsResourceGoods.getGoodsCode());
            qmap.put("tenantCode",rsResourceGoods.getTenantCode());
            // Existing files are deleted before the new list is saved, so the cached list replaces
            // the goods files completely.
            rsGoodsOtherService.delGoodsFileByGoodsCode(qmap);

            // If every copy failed the list is empty and get(0) throws.
            String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false; // 为true时说明第一个文件不是图片，需取后面第一张图片作为主图
            // When the first file is not an image, the first later image becomes the main picture
            // instead.
            if(!FileType.fileTypepic(dataPic)){
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
                rsGoodsFileDomain.setGoodsFileId(null);
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    // 没有文件地址则不再处理该文件
                    continue;
                }
                if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                // 赋值商品数据
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);

                // 有默认图片并且是图片类型，跳出循环，直接用这一张图片
                if(rsGoodsFileDomain.getDefaultState() != null
                        && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                        && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    break;
                }
            }

            map.put("dataPic",dataPic);
            rsResourceGoods.setDataPic(dataPic);
            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }

        // 更新商品信息
        if(MapUtil.isNotEmpty(map)){
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            updateResourceInfoGoodsModel(map);
        }
    }

	@Override
	public List<RsSenddata> saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
		if (null != disRsSkuList && !disRsSkuList.isEmpty()) {
			disRsSkuList = disRsSkuDomainSort(disRsSkuList);
			Map<String, Object> map = new HashMap<>();
			Map<String, Object> parammap = new HashMap<>();
			List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
			Integer dataState = ResourcesConstants.GOODS_DATA_STATE_2;
			Integer oldDataState = ResourcesConstants.GOODS_DATA_STATE_3;
			for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
				parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
				parammap.put("memberCode", disRsSkuDomain.getMemberCode());
				parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
				parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
				parammap.put("channelCode", disRsSkuDomain.getChannelCode());
                parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
                parammap.put("goodsType",disRsSkuDomain.getGoodsType());
				parammap.remove("goodsOldcode");
				//判断sku是否存在
				RsSku oldSku = rsSkuService.getRsSkuModelByOldCode(parammap);
				// The same parameter map is reused for both lookups: skuOldcode is removed and
				// goodsOldcode added so the goods lookup matches on the goods code, and the order
				// is reversed before the SKU is queried again.
				parammap.remove("skuOldcode");
				parammap.put("goodsOldcode", disRsSkuDomain.getGoodsOldcode());
				//判断商品是否存在
				RsResourceGoods oldRsResourceGoods = getResourceGoodsModelByOldCode(parammap);
				//判断sku和商品是否存在
				DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();
				// When neither the SKU nor its goods exist, the whole goods is created through
				// saveDisRGoods with this single SKU attached, and the loop moves on without the
				// SKU update below.
				if (null == oldSku && null == oldRsResourceGoods) {
					List<DisRsSkuDomain> disRsSkuDomainList = new ArrayList<>();
					disRsSkuDomainList.add(disRsSkuDomain);
					disRsResourceGoodsDomain.setDisRsSkuDomainList(disRsSkuDomainList);
					List<DisRsResourceGoodsDomain> disRsResourceGoodsList = new ArrayList<>();
					disRsResourceGoodsList.add(disRsResourceGoodsDomain);
					List<RsSenddataDomain> skursSenddataList = saveDisRGoods(disRsResourceGoodsList,disRsSkuDomain.isEditflag());
					if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
					}
					continue;
				}
				// 先锁定商品数据，再修改商品，然后更新其SKU
				map.put("goodsCode", oldRsResourceGoods.getGoodsCode());
				map.put("tenantCode", oldRsResourceGoods.getTenantCode());
				// A goods that cannot be locked is skipped quietly here, whereas saveDisRGoods
				// throws in the same case.
				if(!lockGoodsData(map)){
					continue;
				}

				RsResourceGoodsDomain rsResourceGoodsDomain = makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);

				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,false,false);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}

				// 更新SKU
				parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
				parammap.put("memberCode", disRsSkuDomain.getMemberCode());
				parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
				parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
				parammap.put("channelCode", disRsSkuDomain.getChannelCode());
                parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
                parammap.put("goodsType",disRsSkuDomain.getGoodsType());
				parammap.remove("goodsOldcode");
				//判断sku是否存在
				oldSku = rsSkuService.getRsSkuModelByOldCode(parammap);
				RsSkuDomain rsSkuDomain = makeDisSku(oldSku, disRsSkuDomain,oldRsResourceGoods);
				if (null == rsSkuDomain) {
					logger.error("rs.RsResourceGoodsServiceImpl.saveDisSku.rsSkuDomain", parammap.toString());
					// Returning null here drops every send record gathered for earlier entries,
					// and saveDatasendBatch is never reached for them.
					return null;
				}
				// The goods is reloaded by code so SKU saving and the totals use the state written
				// by updateResourceGoodsByOld.
				RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
				if(null == rsResourceGoods){
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveDisSku.null", "rsResourceGoods is null");
		        }

				BigDecimal supplyNum = BigDecimal.ZERO;
				BigDecimal goodsSupplyweight = BigDecimal.ZERO;
				if (null == oldSku){
					// 新增SKU
					List<RsSkuDomain> skuList = new ArrayList<>();
					skuList.add(rsSkuDomain);
					skursSenddataList = rsSkuService.saveSkuList(skuList,rsResourceGoods);
					if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
						// The goods totals change only when saving the SKU produced send data;
						// when the list comes back empty both stay at zero and zero is written to
						// the goods.
						supplyNum = rsResourceGoods.getGoodsSupplynum().add(rsSkuDomain.getGoodsSupplynum());
						goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().add(rsSkuDomain.getGoodsSupplyweight());
					}
	        	}else{
	        		skursSenddataList = rsSkuService.updateDisAuditSku(rsSkuDomain, rsResourceGoods,disRsSkuDomain.getDgoodsPut());
	        		if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
						// For an existing SKU the goods total moves by the difference between the
						// new and old SKU values: goods 100, old SKU 30, new SKU 45 gives 100 +
						// (45 - 30) = 115.
						supplyNum = rsResourceGoods.getGoodsSupplynum().add(rsSkuDomain.getGoodsSupplynum().subtract(oldSku.getGoodsSupplynum()));
						goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().add(rsSkuDomain.getGoodsSupplyweight().subtract(oldSku.getGoodsSupplyweight()));
					}
	        	}
				map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
				map.put("pricesetMakeprice", rsSkuDomain.getPricesetMakeprice());
				map.put("pricesetAsprice", rsSkuDomain.getPricesetAsprice());
				map.put("goodsSupplynum", supplyNum.intValue() < 0 ? BigDecimal.ZERO : supplyNum);
				// goodsSupplynum, goodsSupplyweight and the two totals below are floored at zero,
				// judged by intValue(), so a fractional negative such as -0.5 truncates to 0 and
				// is stored as it stands rather than replaced by zero.
				map.put("goodsSupplyweight", goodsSupplyweight.intValue() < 0 ? BigDecimal.ZERO : goodsSupplyweight);
				// goodsWeight takes the supply-number total and goodsNum takes the supply-weight
				// total; with supplyNum 12 and goodsSupplyweight 3.5, goodsWeight becomes 12 and
				// goodsNum 3.5.
				map.put("goodsWeight", supplyNum.intValue() < 0 ? BigDecimal.ZERO : supplyNum);
				map.put("goodsNum", goodsSupplyweight.intValue() < 0 ? BigDecimal.ZERO : goodsSupplyweight);

				// When the goods status update yields no send data, an "esupdate" record for the
				// goods is still queued so downstream copies pick up the new prices and totals.
				List<RsSenddataDomain> skursSenddataList1= updateGoodsBySku(dataState,oldDataState,rsResourceGoods,map);
				if(ListUtil.isNotEmpty(skursSenddataList1)){
					rsSenddataList.addAll(skursSenddataList1);
				}else{
					// 商品未产生发送数据时，补发商品更新数据
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
					rsResourceGoodsList.add(rsResourceGoods);
					skursSenddataList1 = saveSenddata(rsResourceGoodsList,"esupdate",false);
					if(ListUtil.isNotEmpty(skursSenddataList1)){
						rsSenddataList.addAll(skursSenddataList1);
					}
				}
			}

			// All send records from the batch are persisted together once every entry has been
			// processed.
			return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
		}

		return null;
	}
}
