package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsSkuService rsSkuService;

	//修改渠道库存。送达方
	@Override
	public List<RsSenddata> saveTypeNum(RsSkuDomain rsSkuDomain){
		if (null==rsSkuDomain) {
			return null;
		}
		QueryResult<RsSku> qRsSku = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,saleChannel,memberCode,memberCcode,channelCode,memberMcode,tenantCode", new Object[] {  
				rsSkuDomain.getSkuNo(),"9" ,rsSkuDomain.getMemberCode() ,rsSkuDomain.getMemberCcode() ,rsSkuDomain.getChannelCode() ,rsSkuDomain.getMemberMcode() ,rsSkuDomain.getTenantCode()}));
		if (null == qRsSku || ListUtil.isEmpty(qRsSku.getList())) {
			return null;
		}
		// A blank channel is set to "" on both sides so that a null channel matches a blank one in
		// the equality check below.
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
			rsSkuDomain.setChannelCode("");
		}
		List<RsSenddata> relist= new ArrayList<RsSenddata>();
		for (RsSku rsSku : qRsSku.getList()) {
			if (StringUtils.isBlank(rsSku.getChannelCode())) {
				rsSku.setChannelCode("");
			}
			// getSkuCode on the queried SKU must be non-null, or equals throws.
			if(!rsSku.getChannelCode().equals(rsSkuDomain.getChannelCode())){
				continue;
			}
			if(rsSku.getSkuCode().equals(rsSkuDomain.getSkuCode())){
				continue;
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuId(rsSku.getSkuId());
			editSkuDomain.setGoodsNum(rsSkuDomain.getGoodsNum());
			editSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsWeight());
			editSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
			editSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
			List<RsSenddata> temprelist = updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(temprelist)){
				relist.addAll(temprelist);
			}
		}
		return relist;
	}

	//修改基础库存。送达方
	@Override
	public List<RsSenddata> saveMcNum(RsSkuDomain rsSku) {

		// Unlike saveTypeNum, a blank channel aborts here, so the blank-to-"" step that follows
		// has no effect.
		if (null == rsSku || StringUtils.isBlank(rsSku.getChannelCode())) {
			return null;
		}
		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			rsSku.setChannelCode("");
		}
		if (null==rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}

		// Cache key layout is channelCode + "--" + skuNo + "-" + tenantCode; writers of this cache
		// entry must use the same format.
		List<DisDgmcnumDomain> disDgmcnumDomainList=	DisUtil.getMapListJson("DisDgmcnumList-channelCode", rsSku.getChannelCode()+"--"+rsSku.getSkuNo()+"-"+rsSku.getTenantCode(),DisDgmcnumDomain.class);
		if(ListUtil.isEmpty(disDgmcnumDomainList)){
			logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.disDgmcnumDomainList",rsSku.getChannelCode()+"--"+rsSku.getSkuNo()+"-"+rsSku.getTenantCode());
			return null;
		}
		List<RsSenddata> rsSenddataList = new ArrayList<>();
		for(DisDgmcnumDomain disDgmcnumDomain:disDgmcnumDomainList){
			String stype="";//转换类型
			// Each conversion rule carries its own stype, which setNum uses to decide whether only
			// increases are applied.
			stype=disDgmcnumDomain.getDgmcnumSytype();
			List<RsSenddata> reRsSenddataList=saveMcNum(disDgmcnumDomain, rsSku,stype);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}
	/**
	 * Resolves every target SKU of one conversion rule in the caller's member and channel, then
	 * builds and applies an edit for each one that setNum accepts.
	 */
	private List<RsSenddata> saveMcNum(DisDgmcnumDomain disDgmcnumDomain, RsSkuDomain rsSku,String stype) {
		if (null == disDgmcnumDomain || null==rsSku) {
			return null;
		}
		List<RsSenddata> rsSenddataList = new ArrayList<>();
		String sync="";//同步类型
		sync=disDgmcnumDomain.getDgmcnumSync();
		List<RsSku> rsSkuList=new ArrayList<>();

		Map<String,DisDgmcnumlistDomain> numMap = new HashMap<>();

		// getDisDgmcnumlistList must not be null; the loop has no guard for it.
		for(DisDgmcnumlistDomain disDgmcnumlistDomain:disDgmcnumDomain.getDisDgmcnumlistList()){
			if(StringUtils.isBlank(disDgmcnumlistDomain.getDgmcnumSkuNo())){
				continue;
			}
			RsSku childrsSku1 = rsSkuService.getSkuBySkuNo(disDgmcnumlistDomain.getDgmcnumSkuNo(), rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(), rsSku.getTenantCode());
			if(null == childrsSku1){
				logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.childrsSku",disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
				continue;
			}
			rsSkuList.add(childrsSku1);
			// Keyed by skuCode, so when two rows resolve to the same SKU, the later row's settings
			// win while that SKU is still edited once for each row.
			numMap.put(childrsSku1.getSkuCode(), disDgmcnumlistDomain);

		}
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		// Edits are applied in the order reSkuSort returns.
		rsSkuList=reSkuSort(rsSkuList);
		for(RsSku childrsSku:rsSkuList){
			DisDgmcnumlistDomain disDgmcnumlistDomain = numMap.get(childrsSku.getSkuCode());
			// A missing row is only logged. setNum then returns false, and the error log below
			// dereferences that null row.
			if(null==disDgmcnumlistDomain){
				logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.disDgmcnumlistDomain",rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(childrsSku.getGoodsCode());
			editSkuDomain.setSkuCode(childrsSku.getSkuCode());
			editSkuDomain.setTenantCode(childrsSku.getTenantCode());
			editSkuDomain.setSkuId(childrsSku.getSkuId());
			editSkuDomain.setPricesetNprice(childrsSku.getPricesetNprice());
			editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
			editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
			editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
			editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
			if(setNum(rsSku,disDgmcnumlistDomain,childrsSku,editSkuDomain,sync,stype)){

				List<RsSenddata> reRsSenddataList = updateSkuEdit(editSkuDomain);
				if(ListUtil.isNotEmpty(reRsSenddataList)){
					rsSenddataList.addAll(reRsSenddataList);
				}
			}else {
				logger.error("rs.RsResourceGoodsServiceImpl.saveMcNum.setNum",disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getTenantCode());
			}
		}
		return rsSenddataList;
	}


	/**
	 * Derives the target SKU's stock and price from the incoming base stock and one conversion
	 * row. pro is the operation (0 add, 1 multiply/divide, 2 overwrite, 3 price only) and org
	 * picks weight (0) or quantity. Returns false when inputs are null or an increase-only sync
	 * would not raise stock; the caller then skips the update.
	 */
	private boolean setNum(RsSkuDomain mcRsSku, DisDgmcnumlistDomain disDgmcnumlistDomain, RsSku rsSku, EditSkuDomain editSkuDomain,String sync,String stype) {
		if (null == mcRsSku || null == disDgmcnumlistDomain || null==rsSku||null == editSkuDomain) {
			return false;
		}
		String pro = disDgmcnumlistDomain.getDgmcnumPro();
		if(StringUtils.isBlank(pro)){
			pro="1";
		}
		// Results start at zero, so a pro value other than 0–3 writes zero stock.
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		if(null ==disDgmcnumlistDomain.getDgmcnumPrice()){
			disDgmcnumlistDomain.setDgmcnumPrice(BigDecimal.ZERO);;
		}
		if (null==rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}
		String org = disDgmcnumlistDomain.getDgmcnumOrg();
		if(StringUtils.isBlank(org)){
			org="1";
		}
		if(StringUtils.isBlank(stype)){
			stype="0";
		}
		BigDecimal oldGoodsNum=rsSku.getGoodsNum();
		BigDecimal oldGoodsWeight=rsSku.getGoodsWeight();
		BigDecimal goodsNum = editSkuDomain.getGoodsNum();
		BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
		BigDecimal goodsOneweight = editSkuDomain.getGoodsOneweight();
		// Any unit weight on the edit domain is replaced by 1, so in every branch rnum equals
		// rweight; for example, weight 12.5 gives quantity 12.50.
		goodsOneweight=new BigDecimal("1");
		if(StringUtils.isBlank(sync)){
			sync="1";
		}
		int price=null==disDgmcnumlistDomain.getDgmcnumPric() ? 0 :disDgmcnumlistDomain.getDgmcnumPric().intValue();
		BigDecimal priceNum=disDgmcnumlistDomain.getDgmcnumPricnum();//价格系数
		// A missing or zero coefficient falls back to dgmcnumPrice, the same value that adjusts
		// stock in the branches below.
		if(null==priceNum||priceNum.compareTo(BigDecimal.ZERO)==0)
			priceNum=disDgmcnumlistDomain.getDgmcnumPrice();
		// The getter named min feeds priceMax and the one named max feeds priceMin; the clamps
		// below use them under these local names.
		BigDecimal priceMax=disDgmcnumlistDomain.getDgmcnumPricmin();//最高价

		if(null==priceMax )
			priceMax=BigDecimal.ZERO;
		BigDecimal priceMin=disDgmcnumlistDomain.getDgmcnumPricmax();//最低价
		if(null==priceMin)
			priceMin=BigDecimal.ZERO;

		BigDecimal pricesetNprice=mcRsSku.getPricesetNprice();//售价
		if(null==pricesetNprice )
			pricesetNprice=BigDecimal.ZERO;
		BigDecimal pricesetMakeprice=mcRsSku.getPricesetMakeprice();//成本
		if(null==pricesetMakeprice)
			pricesetMakeprice=BigDecimal.ZERO;
		//库存
		if("0".equals(pro)){//相加
			if("0".equals(org)){//相加重量才有，数量是重量除以标准重量

				rweight=goodsWeight.add(disDgmcnumlistDomain.getDgmcnumPrice());
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_DOWN);//除以默认重量
				if("1".equals(sync)){//向下取整
					// Floors through a double, so a fractional result such as 7.99 becomes 7.0 and
					// very long decimals may lose precision. Negative values move toward negative
					// infinity.
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
			}else{//数量始终有效
				rnum=goodsNum.add(disDgmcnumlistDomain.getDgmcnumPrice());
				if("1".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = pricesetNprice.add(priceNum);
				// Cost is adjusted only when it is already positive; otherwise it is sent as null
				// so the stored cost is left untouched.
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = pricesetMakeprice.add(priceNum);
				}else{
					pricesetMakeprice=null;
				}
				// Rounding modes: 1 sets the sale price to 1 decimal, 2 to 2 decimals, 3 rounds
				// half up to an integer, 4 truncates. Other values leave the scale unchanged. Cost
				// keeps 2 decimals in modes 1 and 2.
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				// Clamping happens after rounding, and a bound of zero or less disables it. The
				// bound itself is then stored without rounding.
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("1".equals(pro)){//相乘
			if("0".equals(org)){//相乘重量有效
				// Multiply mode divides the stock by dgmcnumPrice. A price left at zero by the
				// default above makes divide throw ArithmeticException, and it is not caught here.
				rweight=goodsWeight.divide(disDgmcnumlistDomain.getDgmcnumPrice(),2,BigDecimal.ROUND_HALF_DOWN);
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_DOWN);//除以默认重量
				// Here sync "0" floors, while the add branch floors on "1"; the same sync value
				// means opposite things in the two modes.
				if("0".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
			}else{//数量始终有效
				rnum=goodsNum.divide(disDgmcnumlistDomain.getDgmcnumPrice(),2,BigDecimal.ROUND_HALF_DOWN);
				if("0".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = pricesetNprice.multiply(priceNum);;
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = pricesetMakeprice.multiply(priceNum);
				}else{
					pricesetMakeprice=null;
				}
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
					pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
					pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("2".equals(pro)){//修改
			if("0".equals(org)){//修改重量有效
				rweight=disDgmcnumlistDomain.getDgmcnumPrice();
				// Overwrite mode sets stock directly to dgmcnumPrice; sync only picks the rounding
				// (0 truncate, 1 one decimal, 2 two decimals, 3 integer, 4 unchanged).
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_UP);//除以默认重量
				if("0".equals(sync)){//向下取整
					rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
				}else if("1".equals(sync)){//保留一位小数
					rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
				}else if("2".equals(sync)){//四舍五入
					rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if("3".equals(sync)){//不保留小数
					rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if("4".equals(sync)){//不做处理

				}
			}else{//修改数量有效
				rnum=disDgmcnumlistDomain.getDgmcnumPrice();
				if("0".equals(sync)){//向下取整
					rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
				}else if("1".equals(sync)){//保留一位小数
					rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
				}else if("2".equals(sync)){//四舍五入
					rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if("3".equals(sync)){//不保留小数
					rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if("4".equals(sync)){//不做处理

				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = priceNum;
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = priceNum;
				}else{
					pricesetMakeprice=null;
				}
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("3".equals(pro)){//不改库存，修改只有价格
           if(0!=price){
			   pricesetNprice = priceNum;
			   if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
				   pricesetMakeprice = priceNum;
			   }else{
				   pricesetMakeprice=null;
			   }
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}
		// For stype "1", the update is accepted only when the new value is strictly above the
		// target SKU's current stock. Weight is compared when org is "0", quantity otherwise.
		if(!"3".equals(pro)){
			if("1".equals(stype)){//增加才计算
				if("0".equals(org)){//相乘重量有效
					if(rweight.subtract(oldGoodsWeight).compareTo(BigDecimal.ZERO)<=0){
						return false;
					}
				}else{//数量始终有效
					if(rnum.subtract(oldGoodsNum).compareTo(BigDecimal.ZERO)<=0){
						return false;
					}
				}
			}
			editSkuDomain.setGoodsNum(rnum);
			editSkuDomain.setGoodsWeight(rweight);
			editSkuDomain.setGoodsSupplynum(rnum);
			editSkuDomain.setGoodsSupplyweight(rweight);
		}else{
			editSkuDomain.setGoodsNum(null);
			editSkuDomain.setGoodsWeight(null);
			editSkuDomain.setGoodsSupplynum(null);
			editSkuDomain.setGoodsSupplyweight(null);
		}
		return true;
	}

}
