package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelskuNumskuMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPriceMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPricelistMapper;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistReDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannelskuPricelist;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model helpers for channel SKU number, price list and price records. Reads log their errors and
 * return null or 0, while writes throw ApiException.
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {
	

	
	private RsChannelskuNumskuMapper rsChannelskuNumskuMapper;
	private RsChannelskuPricelistMapper rsChannelskuPricelistMapper;
	private RsChannelskuPriceMapper rsChannelskuPriceMapper;
	
	/**
	 * If an existing model is passed, the domain's properties are copied onto it rather than onto
	 * a new object. A copy failure is logged and yields null, not an exception.
	 */
	private RsChannelskuNumsku makeChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain, RsChannelskuNumsku rsChannelskuNumsku) {
		if (null == rsChannelskuNumskuDomain) {
			return null;
		}
		if (null == rsChannelskuNumsku) {
			rsChannelskuNumsku = new RsChannelskuNumsku();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuNumsku, rsChannelskuNumskuDomain);
			return rsChannelskuNumsku;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuNumsku", e);
		}
		return null;
	}

	private RsChannelskuNumskuReDomain makeRsChannelskuNumskuReDomain(RsChannelskuNumsku rsChannelskuNumsku) {
		if (null == rsChannelskuNumsku) {
			return null;
		}
		RsChannelskuNumskuReDomain rsChannelskuNumskuReDomain = new RsChannelskuNumskuReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuNumskuReDomain, rsChannelskuNumsku);
			return rsChannelskuNumskuReDomain;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuNumskuReDomain", e);
		}
		return null;
	}
	/**
	 * A mapper error is logged and returns null, so callers must tell null apart from an empty
	 * list.
	 */
	private List<RsChannelskuNumsku> queryChannelskuNumskuModelPage(Map<String, Object> parammap) {
		try {
			List<RsChannelskuNumsku> list = rsChannelskuNumskuMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuNumskuModel", e);
		}
		return null;
	}
	
	/**
	 * Errors are logged and give 0, which looks the same as no matching rows.
	 */
	private int countChannelskuNumsku(Map<String, Object> map) {
		int count = 0;
		try {
			count = rsChannelskuNumskuMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuNumsku", e);
		}
		return count;
	}
	
	/**
	 * Throws on any validation message. Otherwise the result can still be null if the property
	 * copy fails.
	 */
	private RsChannelskuNumsku createRsChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) {
		String checkChannelskuNumsku = this.checkChannelskuNumsku(rsChannelskuNumskuDomain);
        if (StringUtils.isNotBlank(checkChannelskuNumsku)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumsku.checkChannelskuNumsku", checkChannelskuNumsku);
        }
        RsChannelskuNumsku rsChannelskuNumsku = this.makeChannelskuNumsku(rsChannelskuNumskuDomain, null);
        this.setChannelskuNumskuDefault(rsChannelskuNumsku);
        return rsChannelskuNumsku;
	}
	
	/**
	 * Returns an empty string when valid. Otherwise it returns one or more messages ending in ';',
	 * and a null domain gives its own message.
	 */
	private String checkChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) {
		if (null == rsChannelskuPricelistDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPricelistDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}
	
	private void setChannelskuPricelistDefault(RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelist) {
			return;
		}
		// dataState falls back to 0 only when it is unset. An explicit value, including a non-zero
		// one, is kept.
		if (null == rsChannelskuPricelist.getDataState()) {
			rsChannelskuPricelist.setDataState(0);
		}
		// One timestamp is taken so that a new record gets equal gmtCreate and gmtModified.
		Date sysDate = this.getSysDate();
		if (null == rsChannelskuPricelist.getGmtCreate()) {
			rsChannelskuPricelist.setGmtCreate(sysDate);
		}
		rsChannelskuPricelist.setGmtModified(sysDate);
		// A code is generated only when none was supplied. A caller-given code is kept, and the
		// generator is keyed by the tenant code.
		if (StringUtils.isBlank(rsChannelskuPricelist.getChannelskuPricelistCode())) {
			rsChannelskuPricelist.setChannelskuPricelistCode(getNo(null,"RsChannelskuPricelist", "rsChannelskuPricelist", rsChannelskuPricelist.getTenantCode()));
		}
	}
	
	/**
	 * A failure is logged and reported as 0.
	 */
	private int getChannelskuPricelistMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPricelistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistMaxCode", e);
		}
		return maxCode;
	}

	// 设置渠道报价表的修改默认值
	private void setChannelskuPricelistUpdataDefault(RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelist) {
			return;
		}
		rsChannelskuPricelist.setGmtModified(this.getSysDate());
	}
	
	// 保存渠道报价表
	private void saveChannelskuPricelistModel(RsChannelskuPricelist rsChannelskuPricelist) throws ApiException {
		if (null == rsChannelskuPricelist) {
			return ;
		}
		
		try {
			rsChannelskuPricelistMapper.insert(rsChannelskuPricelist);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelistModel.ex", e);
		}
	}
	
	// 批量保存渠道报价表
	private void saveChannelskuPricelistBatchModel(List<RsChannelskuPricelist> rsChannelskuPricelistList) throws ApiException {
		// A null or empty list returns without calling the mapper.
		if (null == rsChannelskuPricelistList ||rsChannelskuPricelistList.isEmpty()) {
			return ;
		}
		
		try {
			rsChannelskuPricelistMapper.insertBatch(rsChannelskuPricelistList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelistBatchModel.ex", e);
		}
	}
	
	// 根据ID获取渠道报价表
	private RsChannelskuPricelist getChannelskuPricelistModelById(Integer channelskuPricelistId) {
		if (null == channelskuPricelistId) {
			return null;
		}
		
		try {
			return rsChannelskuPricelistMapper.selectByPrimaryKey(channelskuPricelistId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistModelById", e);
		}
		return null;
	}
	
	// 根据编码获取渠道报价表
	private RsChannelskuPricelist getChannelskuPricelistModelByCode(Map<String, Object> map) {
		// A null or empty key map returns null without querying.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPricelistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistModelByCode", e);
		}
		return null;
	}
	
	//根据编码删除渠道报价表
	private void delChannelskuPricelistModelByCode(Map<String, Object> map) {
		// A null or empty map skips the delete entirely, so no row-count check runs.
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPricelistModelByCode.ex", e);
		}
		// Exactly one row must be removed. Zero or several rows both throw after the call,
		// separately from the wrapped mapper exception.
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPricelistModelByCode.num");
		}
	}
	
	// 根据ID删除渠道报价表
	private void deleteChannelskuPricelistModel(Integer channelskuPricelistId) throws ApiException {
		if (null == channelskuPricelistId) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.deleteByPrimaryKey(channelskuPricelistId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPricelistModel.ex", e);
		}
		// The delete must hit exactly one row, or it throws.
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPricelistModel.num");
		}
	}
	
	// 更新渠道报价表
	private void updateChannelskuPricelistModel(RsChannelskuPricelist rsChannelskuPricelist) throws ApiException {
		if (null == rsChannelskuPricelist) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.updateByPrimaryKey(rsChannelskuPricelist);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelistModel.ex", e);
		}
		// The update must change exactly one row, or it throws.
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelistModel.num");
		}
	}
	
	
	// 渠道报价表数据状态更新
	private void updateStateChannelskuPricelistModel(Integer channelskuPricelistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id or null target state makes this a silent no-op, not an error.
		if (null == channelskuPricelistId || null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelskuPricelistId", channelskuPricelistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// paramMap is merged after the fixed keys, so a caller's entry with the same name replaces
		// the id, dataState or oldDataState set above.
		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPricelistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModel.ex", e);
		}
		// Only zero affected rows fails here. A count above one is accepted, unlike the update and
		// delete methods, which demand exactly one.
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModel.null");
		}
	}
	
	// 根据编码更新渠道报价表的状态
	private void updateStateChannelskuPricelistModelByCode(String tenantCode,String channelskuPricelistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Only the code and dataState are required. tenantCode is put into the map even when it is
		// null or blank.
		if (StringUtils.isBlank(channelskuPricelistCode)
				|| null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPricelistCode", channelskuPricelistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// paramMap is merged last, so its keys replace tenantCode, code, dataState or oldDataState
		// set above.
		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPricelistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModelByCode.ex", e);
		}
		// Zero rows fails. Several matching rows are accepted.
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModelByCode.null");
		}
	}

	/**
	 * When a model is given it is filled in place. A null domain or a copy error returns null, and
	 * callers must handle that.
	 */
	private RsChannelskuPricelist makeChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain, RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelistDomain) {
			return null;
		}
		if (null == rsChannelskuPricelist) {
			rsChannelskuPricelist = new RsChannelskuPricelist();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricelist, rsChannelskuPricelistDomain);
			return rsChannelskuPricelist;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPricelist", e);
		}
		return null;
	}

	private RsChannelskuPricelistReDomain makeRsChannelskuPricelistReDomain(RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelist) {
			return null;
		}
		RsChannelskuPricelistReDomain rsChannelskuPricelistReDomain = new RsChannelskuPricelistReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricelistReDomain, rsChannelskuPricelist);
			return rsChannelskuPricelistReDomain;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPricelistReDomain", e);
		}
		return null;
	}
	/**
	 * Returns null on error and a list otherwise.
	 */
	private List<RsChannelskuPricelist> queryChannelskuPricelistModelPage(Map<String, Object> parammap) {
		try {
			List<RsChannelskuPricelist> list = rsChannelskuPricelistMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPricelistModel", e);
		}
		return null;
	}
	
	/**
	 * A failed count returns 0, the same as an empty result.
	 */
	private int countChannelskuPricelist(Map<String, Object> map) {
		int count = 0;
		try {
			count = rsChannelskuPricelistMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPricelist", e);
		}
		return count;
	}
	
	/**
	 * Validation failure throws with the collected messages. A copy failure returns null, because
	 * setChannelskuPricelistDefault ignores null.
	 */
	private RsChannelskuPricelist createRsChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) {
		String checkChannelskuPricelist = this.checkChannelskuPricelist(rsChannelskuPricelistDomain);
        if (StringUtils.isNotBlank(checkChannelskuPricelist)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelist.checkChannelskuPricelist", checkChannelskuPricelist);
        }
        RsChannelskuPricelist rsChannelskuPricelist = this.makeChannelskuPricelist(rsChannelskuPricelistDomain, null);
        this.setChannelskuPricelistDefault(rsChannelskuPricelist);
        return rsChannelskuPricelist;
	}
	
	/**
	 * An empty result means valid. Currently only a blank tenantCode is rejected.
	 */
	private String checkChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) {
		if (null == rsChannelskuPriceDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPriceDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}
	
	private void setChannelskuPriceDefault(RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPrice) {
			return;
		}
		if (null == rsChannelskuPrice.getDataState()) {
			rsChannelskuPrice.setDataState(0);
		}
		// A single sysDate keeps gmtCreate and gmtModified equal on a new price row.
		Date sysDate = this.getSysDate();
		if (null == rsChannelskuPrice.getGmtCreate()) {
			rsChannelskuPrice.setGmtCreate(sysDate);
		}
		rsChannelskuPrice.setGmtModified(sysDate);
		// A price code is generated only if blank, using the row's tenant code.
		if (StringUtils.isBlank(rsChannelskuPrice.getChannelskuPriceCode())) {
			rsChannelskuPrice.setChannelskuPriceCode(getNo(null,"RsChannelskuPrice", "rsChannelskuPrice", rsChannelskuPrice.getTenantCode()));
		}
	}
	
	/**
	 * A failure is logged and reported as 0.
	 */
	private int getChannelskuPriceMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPriceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceMaxCode", e);
		}
		return maxCode;
	}

	// 设置价格的修改默认值
	private void setChannelskuPriceUpdataDefault(RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPrice) {
			return;
		}
		rsChannelskuPrice.setGmtModified(this.getSysDate());
	}
	
	// 保存价格
	private void saveChannelskuPriceModel(RsChannelskuPrice rsChannelskuPrice) throws ApiException {
		if (null == rsChannelskuPrice) {
			return ;
		}
		
		try {
			rsChannelskuPriceMapper.insert(rsChannelskuPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceModel.ex", e);
		}
	}
	
	// 批量保存价格
	private void saveChannelskuPriceBatchModel(List<RsChannelskuPrice> rsChannelskuPriceList) throws ApiException {
		// Nothing is inserted for a null or empty list.
		if (null == rsChannelskuPriceList ||rsChannelskuPriceList.isEmpty()) {
			return ;
		}
		
		try {
			rsChannelskuPriceMapper.insertBatch(rsChannelskuPriceList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceBatchModel.ex", e);
		}
	}
	
	// 根据ID获取价格
	private RsChannelskuPrice getChannelskuPriceModelById(Integer channelskuPriceId) {
		if (null == channelskuPriceId) {
			return null;
		}
		
		try {
			return rsChannelskuPriceMapper.selectByPrimaryKey(channelskuPriceId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceModelById", e);
		}
		return null;
	}
	
	// 根据编码获取价格
	private RsChannelskuPrice getChannelskuPriceModelByCode(Map<String, Object> map) {
		// A null or empty map returns null before any query.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPriceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceModelByCode", e);
		}
		return null;
	}
	
	//根据编码删除价格
	private void delChannelskuPriceModelByCode(Map<String, Object> map) {
		// A null or empty map is ignored, with no delete and no count check.
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceModelByCode.num");
		}
	}
	
	// 根据ID删除价格
	private void deleteChannelskuPriceModel(Integer channelskuPriceId) throws ApiException {
		if (null == channelskuPriceId) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.deleteByPrimaryKey(channelskuPriceId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceModel.num");
		}
	}
	
	// 更新价格
	private void updateChannelskuPriceModel(RsChannelskuPrice rsChannelskuPrice) throws ApiException {
		if (null == rsChannelskuPrice) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.updateByPrimaryKey(rsChannelskuPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceModel.num");
		}
	}
	
	
	// 价格数据状态更新
	private void updateStateChannelskuPriceModel(Integer channelskuPriceId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelskuPriceId || null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelskuPriceId", channelskuPriceId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// paramMap is merged after the fixed keys, so a matching key in it replaces the id,
		// dataState or oldDataState set above.
		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPriceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModel.ex", e);
		}
		// Zero rows fails. More than one row passes.
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModel.null");
		}
	}
	
	// 根据编码更新价格的状态
	private void updateStateChannelskuPriceModelByCode(String tenantCode,String channelskuPriceCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// tenantCode is not checked and goes into the map as given, including null.
		if (StringUtils.isBlank(channelskuPriceCode)
				|| null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPriceCode", channelskuPriceCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// paramMap is merged last, so its keys replace tenantCode, code, dataState or oldDataState
		// set above.
		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPriceMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModelByCode.ex", e);
		}
		// Zero rows fails. Several rows pass.
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModelByCode.null");
		}
	}
}
