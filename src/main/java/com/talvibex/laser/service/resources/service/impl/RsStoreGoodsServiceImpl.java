/*
 * Stores goods records and their SKU records through two injected mappers, one per table. Each
 * public method checks its input, copies the domain object onto a model, stamps defaults or the
 * modified time, then calls the mapper. Read failures are logged and give null or 0, while write
 * failures become an ApiException keyed by SYS_CODE. Saving goods also saves each SKU in the
 * domain's SKU list, and each SKU is given the goods code and allocation code just stored. Both
 * mapper setters must run before any call, since every method reads those fields.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsStoreGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsStoreSkuMapper;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsStoreSkuDomain;
import com.talvibex.laser.service.resources.model.RsStoreGoods;
import com.talvibex.laser.service.resources.model.RsStoreSku;
import com.talvibex.laser.service.resources.service.RsStoreGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsStoreGoodsServiceImpl extends BaseServiceImpl implements RsStoreGoodsService {

	/**
	 * Prefix for every log message and ApiException code here. The suffix names the method and the
	 * cause: ".ex" for a mapper exception, ".num" when a delete does not affect exactly one row,
	 * ".null" when no row was found or updated.
	 */
	private static final String SYS_CODE = "rs.RESOURCE_GOODS.RsStoreGoodsServiceImpl";

	/**
	 * Setter injection with no default; until this runs, every goods mapper call here fails on a
	 * null field.
	 */
	public void setRsStoreGoodsMapper(RsStoreGoodsMapper rsStoreGoodsMapper) {
		this.rsStoreGoodsMapper = rsStoreGoodsMapper;
	}

	private RsStoreGoodsMapper rsStoreGoodsMapper;
	
	/**
	 * Same setter injection for the SKU mapper, which every SKU method and updateStateByCode use.
	 */
	public void setRsStoreSkuMapper(RsStoreSkuMapper rsStoreSkuMapper) {
		this.rsStoreSkuMapper = rsStoreSkuMapper;
	}

	private RsStoreSkuMapper rsStoreSkuMapper;

	/**
	 * Timestamps come from the database clock rather than the JVM. On failure this logs and
	 * returns null, so gmtCreate or gmtModified can end up null. Each default setter calls this
	 * once per field, so creation and modified times come from separate queries.
	 */
	private Date getSysDate() {
		try {
			return rsStoreGoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	// 传入参数检查，内部私有
	// 注意：目前只对需要检查的字段做了简单的检查规则，更详细的请在传参的时候检查
	private String checkStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) {
		// Only a null domain gives a message; any non-null domain returns the empty string, which
		// the callers' isNotBlank check lets through.
		if (null == rsStoreGoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	// 存储商品信息数据默认值设置，内部私有
	// 注意：只对表单提交传入的数据做统一处理的数据在此处理，比如创建时间，状态等
	private void setStoreGoodsDefault(RsStoreGoods rsStoreGoods) {
		if (null == rsStoreGoods) {
			return;
		}
		// A caller-supplied dataState or gmtCreate is kept, and only nulls are filled (state 0).
		// gmtModified is always overwritten.
		if (null == rsStoreGoods.getDataState()) {
			rsStoreGoods.setDataState(0);
		}
		if (null == rsStoreGoods.getGmtCreate()) {
			rsStoreGoods.setGmtCreate(getSysDate());
		}
		rsStoreGoods.setGmtModified(getSysDate());

		// A blank code gets a fresh UUID string. saveStoreGoods returns this code and copies it
		// onto every child SKU, so it must be set before the insert.
		if (StringUtils.isBlank(rsStoreGoods.getStoreGoodsCode())) {
			rsStoreGoods.setStoreGoodsCode(createUUIDString());
		}
	}

	// 创建对象时获取主键值，内部私有
	// 注意：根据每个对像主键的类型及定义方法确定
	private int getStoreGoodsMaxCode() {
		int code = 0;
		try {
			// If the mapper throws, the error is logged and 0 is returned.
			code = rsStoreGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreGoodsMaxCode", e);
		}
		return code;
	}

	// 修改对象默认值，内部私有
	// 注意：只对表单提交传入的数据做统一处理的数据在此处理，比如修改时间
	private void setStoreGoodsUpdataDefault(RsStoreGoods rsStoreGoods) {
		if (null == rsStoreGoods) {
			return;
		}
		// Only the modified time is set on update; the creation time and state loaded from the
		// stored row stay as they were.
		rsStoreGoods.setGmtModified(getSysDate());
	}

	// 保存存储商品信息模型，内部私有
	private void saveStoreGoodsModel(RsStoreGoods rsStoreGoods) throws ApiException {
		if (null == rsStoreGoods) {
			return;
		}
		try {
			// The insert's row count is not checked, unlike the delete methods. Only a mapper
			// exception is turned into an ApiException.
			rsStoreGoodsMapper.insert(rsStoreGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveStoreGoodsModel.ex", e);
		}
	}

	// 通过主键获取存储商品信息，内部私有
	private RsStoreGoods getStoreGoodsModelById(Integer storeGoodsId) {
		// A null id returns null without a query. updateStoreGoods turns that null into a ".null"
		// ApiException.
		if (null == storeGoodsId) {
			return null;
		}
		try {
			return rsStoreGoodsMapper.selectByPrimaryKey(storeGoodsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreGoodsModelById", e);
			return null;
		}
	}

	public RsStoreGoods getStoreGoodsModelByCode(Map<String, Object> map) {
		// A null or empty map returns null at once, so the mapper is never called without
		// criteria.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsStoreGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreGoodsModelByCode", e);
			return null;
		}
	}

	// 删除存储商品信息数据模型
	public void delStoreGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsStoreGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.ex", e);
		}
		// Exactly one row must go. Zero rows (no match) or two or more both throw with ".num", and
		// this happens after the mapper call has already run.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.num");
		}
	}

	// 通过主键删除存储商品信息数据，内部私有
	private void deleteStoreGoodsModel(Integer storeGoodsId) throws ApiException {
		if (null == storeGoodsId) {
			return;
		}
		int i = 0;
		try {
			i = rsStoreGoodsMapper.deleteByPrimaryKey(storeGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.num");
		}
	}

	// 更新存储商品信息模型，内部私有
	private void updateStoreGoodsModel(RsStoreGoods rsStoreGoods) throws ApiException {
		if (null == rsStoreGoods) {
			return;
		}
		try {
			rsStoreGoodsMapper.updateByPrimaryKeySelective(rsStoreGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStoreGoodsModel.ex", e);
		}
	}

	// 更新存储商品信息状态，内部私有
	private void updateStateStoreGoodsModel(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or new state makes this a silent no-op. oldDataState goes into the map even
		// when null, and the mapper decides how it is used.
		if (null == storeGoodsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("storeGoodsId", storeGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rsStoreGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.ex", e);
		}
		// Zero rows updated, for example when the mapper's conditions match no row, throws
		// ".null". More than one row is accepted.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.null");
		}
	}

	// 更新存储商品信息模型中的新值与旧值，内部私有
	// 注意：新值给旧值赋值,名称前新后旧
	private RsStoreGoods makeStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain, RsStoreGoods rsStoreGoods) {

		// A null domain gives null. With no target, a fresh model is built, as for inserts. With a
		// loaded row as target, the domain is copied over it, as for updates.
		if (null == rsStoreGoodsDomain) {
			return null;
		}
		if (null == rsStoreGoods) {
			rsStoreGoods = new RsStoreGoods();
		}

		try {
			// The model is passed first and the domain second. Any copy failure is logged and null
			// is returned instead of throwing.
			BeanUtils.copyAllPropertys(rsStoreGoods, rsStoreGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeStoreGoods", e);
			return null;
		}
		return rsStoreGoods;
	}

	private List<RsStoreGoods> queryStoreGoodsModelPage(Map<String, Object> parammap) {
		try {
			// Returns null on a mapper failure, so a page result can carry a null list.
			List<RsStoreGoods> list = rsStoreGoodsMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryStoreGoodsModel", e);
			return null;
		}
	}

	private int countStoreGoods(Map<String, Object> map) {
		int count = 0;
		try {
			// Returns 0 on a mapper failure, so the page's record count reads 0.
			count = rsStoreGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countStoreGoods", e);
		}
		return count;
	}
	
	// 传入参数检查，内部私有
	// 注意：目前只对需要检查的字段做了简单的检查规则，更详细的请在传参的时候检查
	private String checkStoreSku(RsStoreSkuDomain rsStoreSkuDomain) {
		if (null == rsStoreSkuDomain) {
			// As with goods, only a null SKU domain fails this check.
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	// 商品SKU信息数据默认值设置，内部私有
	// 注意：只对表单提交传入的数据做统一处理的数据在此处理，比如创建时间，状态等
	private void setStoreSkuDefault(RsStoreSku rsStoreSku) {
		if (null == rsStoreSku) {
			return;
		}
		// Same defaults as goods: state 0 if null, gmtCreate kept if given, gmtModified always
		// refreshed.
		if (null == rsStoreSku.getDataState()) {
			rsStoreSku.setDataState(0);
		}
		if (null == rsStoreSku.getGmtCreate()) {
			rsStoreSku.setGmtCreate(getSysDate());
		}
		rsStoreSku.setGmtModified(getSysDate());
		
		// A blank SKU code gets its own UUID, separate from the goods code.
		if (StringUtils.isBlank(rsStoreSku.getStoreSkuCode())) {
			rsStoreSku.setStoreSkuCode(createUUIDString());
		}
	}

	// 创建对象时获取主键值，内部私有
	// 注意：根据每个对像主键的类型及定义方法确定
	private int getStoreSkuMaxCode() {
		int code = 0;
		try {
			code = rsStoreSkuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreSkuMaxCode", e);
		}
		return code;
	}

	// 修改对象默认值，内部私有
	// 注意：只对表单提交传入的数据做统一处理的数据在此处理，比如修改时间
	private void setStoreSkuUpdataDefault(RsStoreSku rsStoreSku) {
		if (null == rsStoreSku) {
			return;
		}
		// On SKU update only the modified time is set.
		rsStoreSku.setGmtModified(getSysDate());
	}

	// 保存商品SKU信息模型，内部私有
	private void saveStoreSkuModel(RsStoreSku rsStoreSku) throws ApiException {
		if (null == rsStoreSku) {
			return;
		}
		try {
			// The SKU insert count is not checked; only a mapper exception is wrapped.
			rsStoreSkuMapper.insert(rsStoreSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveStoreSkuModel.ex", e);
		}
	}

	// 通过主键获取商品SKU信息，内部私有
	private RsStoreSku getStoreSkuModelById(Integer storeSkuId) {
		if (null == storeSkuId) {
			return null;
		}
		try {
			return rsStoreSkuMapper.selectByPrimaryKey(storeSkuId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreSkuModelById", e);
			return null;
		}
	}

	public RsStoreSku getStoreSkuModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without calling the mapper. updateStoreSku relies on
		// this for its fallback lookup.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsStoreSkuMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStoreSkuModelByCode", e);
			return null;
		}
	}

	// 删除商品SKU信息数据模型
	public void delStoreSkuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsStoreSkuMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.ex", e);
		}
		// A SKU delete by code must remove exactly one row, or it throws ".num".
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.num");
		}
	}

	// 通过主键删除商品SKU信息数据，内部私有
	private void deleteStoreSkuModel(Integer storeSkuId) throws ApiException {
		if (null == storeSkuId) {
			return;
		}
		int i = 0;
		try {
			i = rsStoreSkuMapper.deleteByPrimaryKey(storeSkuId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.num");
		}
	}

	// 更新商品SKU信息模型，内部私有
	private void updateStoreSkuModel(RsStoreSku rsStoreSku) throws ApiException {
		if (null == rsStoreSku) {
			return;
		}
		try {
			rsStoreSkuMapper.updateByPrimaryKeySelective(rsStoreSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStoreSkuModel.ex", e);
		}
	}
	
	// 更新商品SKU信息状态，内部私有
	private void updateStateStoreSkuModel(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == storeSkuId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("storeSkuId", storeSkuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rsStoreSkuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.ex", e);
		}
		// A SKU state update that changes no rows throws ".null".
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.null");
		}
	}

	// 更新商品SKU信息模型中的新值与旧值，内部私有
	// 注意：新值给旧值赋值,名称前新后旧
	private RsStoreSku makeStoreSku(RsStoreSkuDomain rsStoreSkuDomain, RsStoreSku rsStoreSku) {

		if (null == rsStoreSkuDomain) {
			return null;
		}
		if (null == rsStoreSku) {
			rsStoreSku = new RsStoreSku();
		}

		try {
			// The SKU model is copied from the domain the same way as goods. A failure logs and
			// returns null.
			BeanUtils.copyAllPropertys(rsStoreSku, rsStoreSkuDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeStoreSku", e);
			return null;
		}
		return rsStoreSku;
	}

	private List<RsStoreSku> queryStoreSkuModelPage(Map<String, Object> parammap) {
		try {
			List<RsStoreSku> list = rsStoreSkuMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryStoreSkuModel", e);
			return null;
		}
	}

	private int countStoreSku(Map<String, Object> map) {
		int count = 0;
		try {
			count = rsStoreSkuMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countStoreSku", e);
		}
		return count;
	}
	@Override
	public String saveStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException {
		// Order: check, build a new model, stamp defaults, insert the goods row, then the SKUs.
		// The goods code must exist before the loop, which copies it onto each SKU.
		String checkStoreGoods = checkStoreGoods(rsStoreGoodsDomain);
		if (StringUtils.isNotBlank(checkStoreGoods)) {
			throw new ApiException(SYS_CODE + ".saveStoreGoods.checkStoreGoods", checkStoreGoods);
		}
		RsStoreGoods rsStoreGoods = makeStoreGoods(rsStoreGoodsDomain, null);
		setStoreGoodsDefault(rsStoreGoods);
		saveStoreGoodsModel(rsStoreGoods);
		
		// A null or empty SKU list ends here with the goods code alone.
		if(rsStoreGoodsDomain.getStockSkulist()==null || rsStoreGoodsDomain.getStockSkulist().size()==0){
			return  rsStoreGoods.getStoreGoodsCode();
		}
		// Each SKU domain is changed in place, then saved. Example: goods with a blank code and
		// two SKUs gives one UUID goods code on both SKUs, each SKU getting its own UUID SKU code.
		// If a SKU save throws, the goods row and any earlier SKUs have already been inserted by
		// this method.
		for (RsStoreSkuDomain rsStoreSkuDomain:rsStoreGoodsDomain.getStockSkulist()){
			rsStoreSkuDomain.setStoreGoodsCode(rsStoreGoods.getStoreGoodsCode());
			rsStoreSkuDomain.setRsAllocationCode(rsStoreGoods.getRsAllocationCode());
			saveStoreSku(rsStoreSkuDomain);
		}
		return rsStoreGoods.getStoreGoodsCode();
	}

    @Override
    public void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
    	// Passes straight through; null id or state does nothing, and zero rows updated throws.
    	updateStateStoreGoodsModel(storeGoodsId, dataState, oldDataState);
    }

    @Override
    public void updateStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException {
		String checkStoreGoods = checkStoreGoods(rsStoreGoodsDomain);
		if (StringUtils.isNotBlank(checkStoreGoods)) {
			throw new ApiException(SYS_CODE + ".updateStoreGoods.checkStoreGoods", checkStoreGoods);
		}
		// The stored row is found only by id; a missing row throws ".null" before anything is
		// copied or written.
		RsStoreGoods oldRsStoreGoods = this.getStoreGoodsModelById(rsStoreGoodsDomain.getStoreGoodsId());
		if (null == oldRsStoreGoods) {
			throw new ApiException(SYS_CODE + ".updateStoreGoods.null", "数据为空");
		}
		// The domain is copied over the loaded row, so the update writes the merged model by
		// primary key.
		RsStoreGoods rsStoreGoods = makeStoreGoods(rsStoreGoodsDomain, oldRsStoreGoods);
		setStoreGoodsUpdataDefault(rsStoreGoods);
		updateStoreGoodsModel(rsStoreGoods);
    }

    @Override
    public RsStoreGoods getStoreGoods(Integer storeGoodsId) {
        return getStoreGoodsModelById(storeGoodsId);
    }

    @Override
    public void deleteStoreGoods(Integer storeGoodsId) throws ApiException {
        deleteStoreGoodsModel(storeGoodsId);
    }

    @Override
    public QueryResult<RsStoreGoods> queryStoreGoodsPage(Map<String, Object> map) {
        // The list and the count use the same map. Only the record count is set on the PageTools,
        // and its other fields keep their defaults.
        List<RsStoreGoods> list = queryStoreGoodsModelPage(map);
        QueryResult<RsStoreGoods> qr = new QueryResult<RsStoreGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreGoods(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public RsStoreGoods getStoreGoodsByCode(Map<String, Object> map) {
        return getStoreGoodsModelByCode(map);
    }

    @Override
    public void delStoreGoodsByCode(Map<String, Object> map) throws ApiException {
        delStoreGoodsModelByCode(map);
    }

    @Override
    public String saveStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException {
        String checkStoreSku = checkStoreSku(rsStoreSkuDomain);
		if (StringUtils.isNotBlank(checkStoreSku)) {
			throw new ApiException(SYS_CODE + ".saveStoreSku.checkStoreSku", checkStoreSku);
		}
		RsStoreSku rsStoreSku = makeStoreSku(rsStoreSkuDomain, null);
		setStoreSkuDefault(rsStoreSku);
		saveStoreSkuModel(rsStoreSku);
		return rsStoreSku.getStoreSkuCode();
    }

    @Override
    public void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateStoreSkuModel(storeSkuId, dataState, oldDataState);
    }

    @Override
    public void updateStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException {
        String checkStoreSku = checkStoreSku(rsStoreSkuDomain);
		if (StringUtils.isNotBlank(checkStoreSku)) {
			throw new ApiException(SYS_CODE + ".updateStoreSku.checkStoreSku", checkStoreSku);
		}
		// A null or unknown id gives null here, which leads to the code lookup below.
		RsStoreSku oldRsStoreSku = this.getStoreSkuModelById(rsStoreSkuDomain.getStoreSkuId());
		if (null == oldRsStoreSku) {
			// Fallback lookup by storeSkuCode plus tenantCode, with keys in a comma list and
			// values in the same order. This lets callers update a SKU they know only by code. If
			// both lookups miss, ".null" is thrown.
			oldRsStoreSku = getStoreSkuModelByCode(getQueryMapParam("storeSkuCode,tenantCode", new Object[]{rsStoreSkuDomain.getStoreSkuCode(),rsStoreSkuDomain.getTenantCode()}));
			if (null == oldRsStoreSku) {
				throw new ApiException(SYS_CODE + ".updateStoreSku.null", "数据为空");
			}
		}
		// The domain is copied over the row found by either lookup before the modified time is set
		// and the row is updated.
		RsStoreSku rsStoreSku = makeStoreSku(rsStoreSkuDomain, oldRsStoreSku);
		setStoreSkuUpdataDefault(rsStoreSku);
		updateStoreSkuModel(rsStoreSku);
    }

    @Override
    public RsStoreSku getStoreSku(Integer storeSkuId) {
        return getStoreSkuModelById(storeSkuId);
    }

    @Override
    public void deleteStoreSku(Integer storeSkuId) throws ApiException {
        deleteStoreSkuModel(storeSkuId);
    }

    @Override
    public QueryResult<RsStoreSku> queryStoreSkuPage(Map<String, Object> map) {
        // Same paging shape as goods: the mapper list (null on failure) plus a count from the same
        // map.
        List<RsStoreSku> list = queryStoreSkuModelPage(map);
        QueryResult<RsStoreSku> qr = new QueryResult<RsStoreSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreSku(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public RsStoreSku getStoreSkuByCode(Map<String, Object> map) {
        return getStoreSkuModelByCode(map);
    }

    @Override
    public void delStoreSkuByCode(Map<String, Object> map) throws ApiException {
        delStoreSkuModelByCode(map);
    }

    @Override
    public void updateStoreSkuStateByCode(Map<String, Object> map) {
    	// Passes the map through to the SKU state update by code.
    	updateStateByCode(map);
    }
    
    // 更新商品SKU信息状态，内部私有
    private void updateStateByCode(Map<String, Object> map) throws ApiException {
		// Only a null map is skipped. An empty map, unlike in the by-code read and delete methods,
		// still reaches the mapper.
		if (null == map) {
			return;
		}
		int i = 0;
		try {
			i = rsStoreSkuMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.ex", e);
		}
		// No SKU row updated throws. The codes here use the goods method's name under SYS_CODE.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.null");
		}
	}

}
