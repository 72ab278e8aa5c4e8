package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSkuNewService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
	private RsSpuService rsSpuService;

	private RsSpecValueService rsSpecValueService;

	private RsPropertiesValueService rsPropertiesValueService;

	private RsGoodsOtherService rsGoodsOtherService;

	private RsGoodsShopService rsGoodsShopService;

	private RsGoodsBuyService rsGoodsBuyService;

	private RsGoodsPriceService rsGoodsPriceService;

	private RsGoodsWhService rsGoodsWhService;

	private RsSkuNewService rsSkuNewService;

	/**
	 * Returns null when the goods may be saved, otherwise the message to show; the goods-level
	 * stock check runs before goodsNum is overwritten with the SKU total below.
	 */
	private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain) {
			return "参数为空";
		}

		// A price or stock of zero passes; only null or negative values are rejected.
		if (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0) {
			return "价格信息有误";
		}
		
		if (null == rsResourceGoodsDomain.getGoodsNum() || rsResourceGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0) {
			return "库存信息有误";
		}
		
		// goodsPro "5" needs related goods both on the goods and on every SKU, checked again
		// inside the loop.
		if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsPro()) && "5".equals(rsResourceGoodsDomain.getGoodsPro()) && ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			return "组合商品内商品不能为空";
		}
		
		if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			return "货品信息不能为空";
		}
		// Goods stock becomes the sum of SKU stock, e.g. SKUs with 3 and 5 give goodsNum and
		// goodsSupplynum of 8, whatever the caller sent.
		BigDecimal num=BigDecimal.ZERO;
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
			if (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0) {
				return "价格信息有误";
			}
			if (null == rsSkuDomain.getGoodsNum() || rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0) {
				return "库存信息有误";
			}
			if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsPro()) && "5".equals(rsResourceGoodsDomain.getGoodsPro()) && ListUtil.isEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				return "组合商品内商品不能为空";
			}
			num = num.add(rsSkuDomain.getGoodsNum());
		}
		rsResourceGoodsDomain.setGoodsNum(num);
		rsResourceGoodsDomain.setGoodsSupplynum(num);
		return null;
	}

	/**
	 * An empty file list leaves the stored attachments and dataPic untouched, so callers can
	 * update other data without resending files.
	 */
	private void updateFile(RsResourceGoods rsResourceGoods, RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			return;
		}
		// 删除原附件信息
		rsGoodsOtherService.delGoodsFileByGoodsCode(
				getQueryParamMap("goodsCode,tenantCode", new Object[] { rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode() }));
		makeFile(rsResourceGoods, rsResourceGoodsDomain);
	}

	/**
	 * Returns null without saving when no goods are given; otherwise returns what
	 * rsSpuService.saveSpu returns.
	 */
	private String saveSpu(RsResourceGoods rsResourceGoods) {

		if (null == rsResourceGoods) {
			return null;
		}

		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		// The SPU name is the category name and brand name joined by one space.
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName() + " " + rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
	}

	/**
	 * Picks the main picture while stamping each file with the goods and owner fields; with no
	 * files, or a null first file, dataPic and dataPicpath are set to "".
	 */
	private void makeFile(RsResourceGoods rsResourceGoods, RsResourceGoodsDomain rsResourceGoodsDomain) {
		List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();

		String dataPic = "";
		String dataPicpath = "";
		if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null != rsGoodsFileDomainList.get(0)) {
			List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
			dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
			// when the first file is no picture, the first picture file becomes the main picture
			boolean picflag = false;
			// The first picture found later in the list replaces a first file that is not a
			// picture.
			if(!FileType.fileTypepic(dataPic)) {
				picflag=true;
			}
			
			
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				// Entries with a blank URL are not stamped and not collected.
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
					continue;
				}
				// Clearing the id makes every file be stored as a new row.
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());

				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
				if(picflag) {
					if(FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
						dataPic = rsGoodsFileDomain.getGoodsFileUrl();
						dataPicpath = rsGoodsFileDomain.getGoodsFileName();
						picflag=false;
					}
				}
				
				// A file with defaultState 1 always becomes the main picture and ends the loop,
				// overriding any picture chosen before it.
				if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState().intValue() == 1) {
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					break;
				}
			}

			Map<String, Object> rmap = new HashMap<String, Object>();
			rmap.put("goodsCode", rsResourceGoods.getGoodsCode());
			rmap.put("tenantCode", rsResourceGoods.getTenantCode());
			rsGoodsOtherService.delGoodsRelByGoodsCode(rmap);

			// Nothing is saved when every entry had a blank URL.
			if (ListUtil.isNotEmpty(rsskuGoodsFileDomainList)) {
				rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
			}
		}

		// The main picture is only written to the goods object here; storing it is up to the
		// caller.
		rsResourceGoods.setDataPic(dataPic);
		rsResourceGoods.setDataPicpath(dataPicpath);
	}

	/**
	 * Spec values are replaced as a whole only when a new list is sent; an empty list keeps the
	 * stored values.
	 */
	private void makeRsSpecValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Spec values are keyed by the goods code, used as the bill number.
			map.put("specValueBillno", rsResourceGoodsDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
			rsSpecValueService.deleteSpecValueBySpu(map);
			List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsDomain.getRsSpecValueDomainList();
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				rsSpecValueDomain.setSpuCode(rsResourceGoodsDomain.getSpuCode());
				rsSpecValueDomain.setSpecValueBillno(rsResourceGoodsDomain.getGoodsCode());
				rsSpecValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			}
			rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
		}
	}

	/**
	 * Stored property values are deleted only when new ones are sent, so an empty list keeps the
	 * old values.
	 */
	private void updatemakeRsPropertiesValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			rsPropertiesValueService.deletePropertiesValueByGoods(rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
			makeRsPropertiesValue(rsResourceGoodsDomain);
		}
	}

	private void makeRsPropertiesValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoodsDomain.getGoodsCode(),
					rsResourceGoodsDomain.getTenantCode());

		}
	}

	/**
	 * Related goods are replaced as a whole when a new list is sent; an empty or null list keeps
	 * the stored relations.
	 */
	private void makeRsGoodsRel(RsResourceGoodsDomain rsResourceGoodsDomain) {

		if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsResourceGoodsDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
			rsGoodsOtherService.delGoodsRelByGoodsCode(map);

			for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				// Clearing code and id makes every relation be stored as new after the delete
				// above.
				rsGoodsRelDomain.setGoodsRelCode(null);
				rsGoodsRelDomain.setGoodsRelId(null);

				rsGoodsRelDomain.setSkuCode(rsResourceGoodsDomain.getSpuCode());
				rsGoodsRelDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsRelDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsRelDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsRelDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsRelDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
				rsGoodsRelDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
				rsGoodsRelDomain.setMemberMcode(rsResourceGoodsDomain.getMemberMcode());
				rsGoodsRelDomain.setMemberMname(rsResourceGoodsDomain.getMemberMname());
				rsGoodsRelDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsRelDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
				rsGoodsRelDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			}
			rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
		}
	}

	/**
	 * Prices are appended after stamping the goods and owner fields; nothing stored is deleted
	 * first, unlike spec values and relations.
	 */
	private void makeRsGoodsPrice(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
			for (RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()) {
				rsGoodsPriceDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsPriceDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsPriceDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsPriceDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsPriceDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsPriceDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsPriceDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsPriceService.saveRsGoodsPriceBatch(rsResourceGoodsDomain.getRsGoodsPriceDomainList());
		}
	}

	/**
	 * Purchase rules are appended after stamping the goods, owner and class fields, with no prior
	 * delete.
	 */
	private void makeRsGoodsBuy(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
			for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()) {
				rsGoodsBuyDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsBuyDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsBuyDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsBuyDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsBuyDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsBuyDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsBuyDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
				rsGoodsBuyDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			}
			rsGoodsBuyService.saveGoodsBuyBatch(rsResourceGoodsDomain.getRsGoodsBuyDomainList());
		}
	}

	/**
	 * Every SKU is saved as a new record: id and code are cleared before makeSKu fills it from the
	 * goods.
	 */
	private void makeRsSku(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			for(RsSkuDomain sku:rsResourceGoodsDomain.getRsSkuDomainList()){
				sku.setSkuId(null);
				sku.setSkuCode(null);
				makeSKu(rsResourceGoods,sku);
				// Goods whose goodsOldcode is "-1" pass their dataOpbillstate on to each SKU;
				// others keep whatever makeSKu set.
				if("-1".equals(rsResourceGoods.getGoodsOldcode())) {
					sku.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
				}
			}
			rsSkuNewService.saveSkuBatch(rsResourceGoodsDomain.getRsSkuDomainList());
		}
	}
	/**
	 * Shop entries are appended after stamping the goods and owner fields, with no prior delete.
	 */
	private void makeRsGoodsShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
				rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsShopDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsShopDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsShopDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsShopDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsShopDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsShopDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
		}
	}
	/**
	 * Warehouse entries are appended after stamping the goods and owner fields, with no prior
	 * delete.
	 */
	private void makeRsGoodsWh(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsWhDomainList())) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
				rsGoodsWhDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsWhDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsWhDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsWhDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsWhDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsWhDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsWhDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
		}
	}
}
