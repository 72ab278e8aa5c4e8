/*
 * Service implementation for distribution goods and their distribution SKUs, built on two mappers
 * that must both be injected through the setters before any call. Each public method checks its
 * input, copies a domain object onto a model, fills defaults and hands the model to a private
 * helper. Read helpers log mapper failures and return null or 0, while write helpers wrap failures
 * in an ApiException whose code starts with SYS_CODE. Goods and SKUs each have their own set of
 * these helpers. saveDisSkuList joins the two sides: a new SKU gets a goods row first when none
 * matches, and an existing SKU is merged and updated.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDisGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsDisSkuMapper;
import com.talvibex.laser.service.resources.domain.RsDisGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsDisSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisGoods;
import com.talvibex.laser.service.resources.model.RsDisSku;
import com.talvibex.laser.service.resources.service.RsDisGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源分销商品表 接口实现
 */
public class RsDisGoodsServiceImpl extends BaseServiceImpl implements RsDisGoodsService {

    /**
     * Prefix of every log key and ApiException code raised here, for example
     * "rs.RsDisGoodsServiceImpl.saveDisGoodsModel.ex".
     */
    private static final String SYS_CODE = "rs.RsDisGoodsServiceImpl";

    private RsDisGoodsMapper rsDisGoodsMapper;

    private RsDisSkuMapper rsDisSkuMapper;

    /**
     * Injected by setter; besides the goods helpers, getSysDate uses it, so SKU defaults also
     * depend on it.
     */
    public void setRsDisGoodsMapper(RsDisGoodsMapper rsDisGoodsMapper) {
        this.rsDisGoodsMapper = rsDisGoodsMapper;
    }

    /**
     * Used by every SKU helper; SKU timestamps still come from the goods mapper through
     * getSysDate.
     */
    public void setRsDisSkuMapper(RsDisSkuMapper rsDisSkuMapper) {
        this.rsDisSkuMapper = rsDisSkuMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any failure it logs
     * and returns null, and that null is stored as the timestamp.
     */
    private Date getSysDate() {
    	try {
    		return rsDisGoodsMapper.selectSysDate();
		} catch (Exception e) {
			 this.logger.error(SYS_CODE+".getSysDate", e);
			 return null;
		}	
    }
 
    /**
     * 检验RsDisGoods方法是否正确
     * @param rsDisGoodsDomain
     * @return 错误原因
     */
    private String checkDisGoods(RsDisGoodsDomain rsDisGoodsDomain) {
    	// Only a null domain is rejected; any other input yields the empty string, which callers
    	// treat as valid because they test it with isNotBlank.
    	if (null == rsDisGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * 设置RsDisGoodsDefault方法
     * @param rsDisGoods
     */
    private void setDisGoodsDefault(RsDisGoods rsDisGoods) {
        if (null == rsDisGoods) {
            return;
        }
        // Defaults fill only missing values: a caller-supplied state, create time or code is kept,
        // while the modified time is overwritten on every save.
        if (null == rsDisGoods.getDataState()) {
            rsDisGoods.setDataState(0);
        }
        if (null == rsDisGoods.getGmtCreate()) {
            rsDisGoods.setGmtCreate(this.getSysDate());
        }
        // getSysDate is called once for the create time and again here, so the two times come from
        // separate queries and may differ slightly.
        rsDisGoods.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(rsDisGoods.getDisGoodsCode())) {
            // A null, empty or whitespace code is replaced by a fresh UUID string from the base
            // class; saveDisGoods returns this code to its caller.
            rsDisGoods.setDisGoodsCode(createUUIDString());
        }
    }
   
    /**
     * 获得最大Code
     */
    private int getDisGoodsMaxCode() {
        int code = 0;
        try {
            return rsDisGoodsMapper.getMaxCode();
        } catch (Exception e) {
            // A mapper failure is logged and the method falls through to return 0.
            this.logger.error(SYS_CODE+".getDisGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * 设置修改时间
     * @param rsDisGoods
     */
    private void setDisGoodsUpdataDefault(RsDisGoods rsDisGoods) {
        if (null == rsDisGoods) {
            return;
        }
        // The update path touches only the modified time; create time, state and code stay as
        // loaded.
        rsDisGoods.setGmtModified(this.getSysDate());
    }

    /**
     * 保存 RsDisGoods 信息
     *
     * @param rsDisGoods
     */
    private void saveDisGoodsModel(RsDisGoods rsDisGoods) throws ApiException {
        // A null model is skipped without error, so the caller receives no exception.
        if (null == rsDisGoods) {
            return;
        }
        try {
        	rsDisGoodsMapper.insert(rsDisGoods);
        } catch (Exception e) {
            // Insert failures surface as an ApiException with suffix .ex, keeping the mapper's
            // exception as the cause.
            throw new ApiException(SYS_CODE+".saveDisGoodsModel.ex", e);
        }
    }
    
    /**
     * 根据ID 查询 RsDisGoods 信息
     */
    private RsDisGoods getDisGoodsModelById(Integer disGoodsId) {
        if (null == disGoodsId) {
            return null;
        }
        RsDisGoods rsDisGoods = null;
        try {
        	rsDisGoods = rsDisGoodsMapper.selectByPrimaryKey(disGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDisGoodsModelById", e);
            // A failed lookup is reported as null, the same result as a missing row;
            // updateDisGoods turns both into its "数据为空" error.
            return null;
        }
        return rsDisGoods;
    }

    /**
     * 根据Code 查询 RsDisGoods 信息
     */
    public RsDisGoods getDisGoodsModelByCode(Map<String,Object> map){
        // A null or empty key map returns null without querying, so an empty map can never select
        // an arbitrary row.
        if (null == map || map.isEmpty()) {
            return null;
        }
        RsDisGoods rsDisGoods = null;
        try {
        	rsDisGoods = rsDisGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDisGoodsModelByCode", e);
            return null;
        }
        return rsDisGoods;
    }
    
    /**
     * 根据Code删除分销商品数据 
     */
    public void delDisGoodsModelByCode(Map<String,Object> map){
    	// A null or empty map deletes nothing and raises nothing.
    	if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
        	rows = rsDisGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDisGoodsModelByCode.ex", e);
        } 
        // Exactly one row must be affected: 0 rows (no match) and 2 rows (a code shared by two
        // rows) both raise the .num error, and the check runs only after the delete statement.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delDisGoodsModelByCode.num");
        }
    }

    /**
     * 根据ID 删除 RsDisGoods 信息
     */
    private void deleteDisGoodsModel(Integer disGoodsId) throws ApiException {
        if (null == disGoodsId) {
            return;
        }
        int rows = 0;
        try {
        	rows = rsDisGoodsMapper.deleteByPrimaryKey(disGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDisGoodsModel.ex", e);
        } 
        // Same one-row rule as the delete by code, applied to the primary key.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteDisGoodsModel.num");
        }
    }

    /**
     * 根据ID 更新 RsDisGoods 信息
     */
    private void updateDisGoodsModel(RsDisGoods rsDisGoods) throws ApiException {
        if (null == rsDisGoods) {
            return;
        }
        try {
        	rsDisGoodsMapper.updateByPrimaryKeySelective(rsDisGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDisGoodsModel.ex", e);
        }
    }
    
    /**
     * 根据ID 更新 RsDisGoods 状态
     */
    private void updateStateDisGoodsModel(Integer disGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        // The id and the new state are required; oldDataState may be null and is passed on
        // unchanged.
        if (null == disGoodsId || null == dataState) {
            return;
        }
        // The mapper receives the three values as a map under these keys.
        Map<String,Object> ps = new HashMap<String, Object>();
        ps.put("disGoodsId", disGoodsId);
        ps.put("dataState", dataState);
        ps.put("oldDataState", oldDataState);
        int rows = 0;
        try {
        	rows = rsDisGoodsMapper.updateStateByPrimaryKey(ps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDisGoodsModel.ex", e);
        }
        // Zero affected rows, for example an unknown id, raises the .null error; more than one row
        // is accepted.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDisGoodsModel.null");
        }
    }

    /**
     * 组织 RsDisGoods 数据
     */
    private RsDisGoods makeDisGoods(RsDisGoodsDomain rsDisGoodsDomain, RsDisGoods rsDisGoods) {
        if (null == rsDisGoodsDomain) {
            return null;
        }
        // Without a model a new one is created (the save path); with a loaded model (the update
        // path) the domain's properties are copied onto the loaded row.
        if (null == rsDisGoods) {
            rsDisGoods = new RsDisGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rsDisGoods, rsDisGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisGoods", e);
            // A copy failure is logged and yields null in place of a partly filled model.
            return null;
        }
        return rsDisGoods;
    }

    private List<RsDisGoods> queryDisGoodsModelPage(Map<String, Object> parammap){
        try {
            // A mapper failure is logged and yields null, not an empty list.
            return rsDisGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryDisGoodsModel", e);
            return null;
        }
    }

    private int countDisGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsDisGoodsMapper.count(map);
        } catch (Exception e) {
            // A failure counts as 0 records.
            this.logger.error(SYS_CODE+".countDisGoods", e);
        }
        return count;
    }
    
    /**
     * 检验RsDisSku方法是否正确
     * @param rsDisSkuDomain
     * @return 错误原因
     */
    private String checkDisSku(RsDisSkuDomain rsDisSkuDomain) {
    	// Same rule as checkDisGoods: only a null domain produces a message.
    	if (null == rsDisSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * 设置RsDisSkuDefault方法
     * @param rsDisSku
     */
    private void setDisSkuDefault(RsDisSku rsDisSku) {
        if (null == rsDisSku) {
            return;
        }
        // Same defaulting as for goods: state 0, create time and UUID code only when missing.
        if (null == rsDisSku.getDataState()) {
        	rsDisSku.setDataState(0);
        }
        if (null == rsDisSku.getGmtCreate()) {
        	rsDisSku.setGmtCreate(this.getSysDate());
        }
        // The modified time is set on every save, through a second getSysDate query.
        rsDisSku.setGmtModified(this.getSysDate());
        // The generated code is what saveDisSku returns.
        if (StringUtils.isBlank(rsDisSku.getDisSkuCode())) {
            rsDisSku.setDisSkuCode(createUUIDString());
        }
    }
   
    /**
     * 获得最大Code
     */
    private int getDisSkuMaxCode() {
        int code = 0;
        try {
            return rsDisSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDisSkuMaxCode", e);
        }
        return code;
    }

    /**
     * 设置修改时间
     * @param rsDisSku
     */
    private void setDisSkuUpdataDefault(RsDisSku rsDisSku) {
        if (null == rsDisSku) {
            return;
        }
        rsDisSku.setGmtModified(this.getSysDate());
    }

    /**
     * 保存 RsDisSku 信息
     *
     * @param rsDisSku
     */
    private void saveDisSkuModel(RsDisSku rsDisSku) throws ApiException {
        // A null model is skipped without error.
        if (null == rsDisSku) {
            return;
        }
        try {
        	rsDisSkuMapper.insert(rsDisSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDisSkuModel.ex", e);
        }
    }
    
    /**
     * 根据ID 查询 RsDisSku 信息
     */
    private RsDisSku getDisSkuModelById(Integer storeSkuId) {
        // The parameter named storeSkuId is passed to the mapper as the primary key.
        if (null == storeSkuId) {
            return null;
        }
        RsDisSku rsDisSku = null;
        try {
        	rsDisSku = rsDisSkuMapper.selectByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDisSkuModelById", e);
            // Failures are logged and look the same as a missing row.
            return null;
        }
        return rsDisSku;
    }

    /**
     * 根据Code 查询 RsDisSku 信息
     */
    public RsDisSku getDisSkuModelByCode(Map<String,Object> map){
        // A null or empty key map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        RsDisSku rsDisSku = null;
        try {
        	rsDisSku = rsDisSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDisSkuModelByCode", e);
            return null;
        }
        return rsDisSku;
    }
    
    /**
     * 根据Code删除分销库存信息 
     */
    public void delDisSkuModelByCode(Map<String,Object> map){
    	if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
        	rows = rsDisSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDisSkuModelByCode.ex", e);
        } 
        // Exactly one row must be deleted; any other count raises .num after the delete statement.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delDisSkuModelByCode.num");
        }
    }

    /**
     * 根据ID 删除 RsDisSku 信息
     */
    private void deleteDisSkuModel(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
            return;
        }
        int rows = 0;
        try {
        	rows = rsDisSkuMapper.deleteByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDisSkuModel.ex", e);
        } 
        // One-row rule by primary key, as for goods.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteDisSkuModel.num");
        }
    }

    /**
     * 根据ID 更新 RsDisSku 信息
     */
    private void updateDisSkuModel(RsDisSku rsDisSku) throws ApiException {
        if (null == rsDisSku) {
            return;
        }
        try {
        	rsDisSkuMapper.updateByPrimaryKeySelective(rsDisSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDisSkuModel.ex", e);
        }
    }
    
    /**
     * 根据ID 更新 RsDisSku 状态
     */
    private void updateStateDisSkuModel(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
        // Id and new state are required; a null oldDataState is passed through.
        if (null == storeSkuId || null == dataState) {
            return;
        }
        Map<String,Object> ps = new HashMap<String, Object>();
        // The SKU state map uses the key storeSkuId, not disSkuId.
        ps.put("storeSkuId", storeSkuId);
        ps.put("dataState", dataState);
        ps.put("oldDataState", oldDataState);
        int rows = 0;
        try {
        	rows = rsDisSkuMapper.updateStateByPrimaryKey(ps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDisSkuModel.ex", e);
        }
        // No affected rows raises the .null error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateDisSkuModel.null");
        }
    }

    /**
     * 组织 RsDisSku 数据
     */
    private RsDisSku makeDisSku(RsDisSkuDomain rsDisSkuDomain, RsDisSku rsDisSku) {
        if (null == rsDisSkuDomain) {
            return null;
        }
        // A new model on save, the loaded one on update; the domain's properties are copied onto
        // it.
        if (null == rsDisSku) {
        	rsDisSku = new RsDisSku();
        }
        try {
            BeanUtils.copyAllPropertys(rsDisSku, rsDisSkuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisSku", e);
            return null;
        }
        return rsDisSku;
    }

    private List<RsDisSku> queryDisSkuModelPage(Map<String, Object> parammap){
        try {
            return rsDisSkuMapper.query(parammap);
        } catch (Exception e) {
            // A failure returns null, and saveDisSkuList calls size() on this result.
            this.logger.error(SYS_CODE+".queryDisSkuModel", e);
            return null;
        }
    }

    private int countDisSku(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsDisSkuMapper.count(map);
        } catch (Exception e) {
            // A failure counts as 0 records.
            this.logger.error(SYS_CODE+".countDisSku", e);
        }
        return count;
    }

	@Override
	public String saveDisGoods(RsDisGoodsDomain rsDisGoodsDomain) throws ApiException {
		// Validation happens before the model is built, so a null domain never reaches the mapper.
		String msg = checkDisGoods(rsDisGoodsDomain);
		if(StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveDisGoods.checkDisGoods", msg);
        }
		// Passing null makes makeDisGoods create a fresh model.
		RsDisGoods rsDisGoods = makeDisGoods(rsDisGoodsDomain,null);
		setDisGoodsDefault(rsDisGoods);
		saveDisGoodsModel(rsDisGoods);
		// Returns the stored code, which setDisGoodsDefault generated when the caller left it
		// blank.
		return rsDisGoods.getDisGoodsCode();
	}

	@Override
	public void updateDisGoodsState(Integer disGoodsId, Integer dataState, Integer oldDataState)throws ApiException {
		this.updateStateDisGoodsModel(disGoodsId, dataState, oldDataState);		
	}

	@Override
	public void updateDisGoods(RsDisGoodsDomain rsDisGoodsDomain)throws ApiException {
		String msg = checkDisGoods(rsDisGoodsDomain);
		if(StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateDisGoods.checkDisGoods", msg);
        }
		// The row is loaded by disGoodsId; a missing id gives null here and the "数据为空" error
		// below.
		RsDisGoods oldRsDisGoods = getDisGoodsModelById(rsDisGoodsDomain.getDisGoodsId());
        if(null == oldRsDisGoods){
        	throw new ApiException(SYS_CODE+".updateDisGoods.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the result combines stored values with the
        // caller's changes.
        RsDisGoods rsDisGoods = makeDisGoods(rsDisGoodsDomain, oldRsDisGoods);
        setDisGoodsUpdataDefault(rsDisGoods);
        // Written with the mapper's selective update by primary key.
        updateDisGoodsModel(rsDisGoods);
	}

	@Override
	public RsDisGoods getDisGoods(Integer disGoodsId) {
		return getDisGoodsModelById(disGoodsId);
	}

	@Override
	public void deleteDisGoods(Integer disGoodsId) throws ApiException {
		deleteDisGoodsModel(disGoodsId);		
	}

	@Override
	public QueryResult<RsDisGoods> queryDisGoodsPage(Map<String, Object> map) {
		// The same map serves both the list query and the count.
		List<RsDisGoods> rsDisGoodsList = queryDisGoodsModelPage(map);
        QueryResult<RsDisGoods> queryResult = new QueryResult<RsDisGoods>();
        PageTools pageTools = new PageTools();
        // PageTools gets only the record count here; the list may be null after a failed query
        // while the count is 0.
        pageTools.setRecordCount(countDisGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsDisGoodsList);
        return queryResult;
	}

	@Override
	public RsDisGoods getDisGoodsByCode(Map<String, Object> map) {
		return getDisGoodsModelByCode(map);
	}

	@Override
	public void delDisGoodsByCode(Map<String, Object> map)throws ApiException {
		delDisGoodsModelByCode(map);		
	}
	
	@Override
	public String saveDisSku(RsDisSkuDomain rsDisSkuDomain) throws ApiException {
		// Same flow as saveDisGoods: check, build, default, insert, return code.
		String msg = checkDisSku(rsDisSkuDomain);
		if(StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveDisSku.checkDisSku", msg);
        }
		RsDisSku rsDisSku = makeDisSku(rsDisSkuDomain,null);
		setDisSkuDefault(rsDisSku);
		saveDisSkuModel(rsDisSku);
		return rsDisSku.getDisSkuCode();
	}

	@Override
	public void updateDisSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState)throws ApiException {
		this.updateStateDisSkuModel(storeSkuId, dataState, oldDataState);
	}

	@Override
	public void updateDisSku(RsDisSkuDomain rsDisSkuDomain)throws ApiException {
		String msg = checkDisSku(rsDisSkuDomain);
		if(StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateDisSku.checkDisSku", msg);
        }
		// The update loads by disSkuId, while the state, get and delete methods use a parameter
		// named storeSkuId.
		RsDisSku oldRsDisSku = getDisSkuModelById(rsDisSkuDomain.getDisSkuId());
        if(null == oldRsDisSku){
        	throw new ApiException(SYS_CODE+".updateDisSku.null", "数据为空");
        }
        // The incoming domain is applied onto the loaded SKU before the modified time is set.
        RsDisSku rsDisSku = makeDisSku(rsDisSkuDomain, oldRsDisSku);
        setDisSkuUpdataDefault(rsDisSku);
        updateDisSkuModel(rsDisSku);		
	}

	@Override
	public RsDisSku getDisSku(Integer storeSkuId) {
		return getDisSkuModelById(storeSkuId);
	}

	@Override
	public void deleteDisSku(Integer storeSkuId) throws ApiException {
		deleteDisSkuModel(storeSkuId);		
	}

	@Override
	public QueryResult<RsDisSku> queryDisSkuPage(Map<String, Object> map) {
		// Count and list use the same filter map.
		List<RsDisSku> rsDisSkuList = queryDisSkuModelPage(map);
        QueryResult<RsDisSku> queryResult = new QueryResult<RsDisSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDisSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsDisSkuList);
        return queryResult;
	}

	@Override
	public RsDisSku getDisSkuByCode(Map<String, Object> map) {
		return getDisSkuModelByCode(map);
	}
	
	@Override
	public void delDisSkuByCode(Map<String, Object> map) throws ApiException {
		delDisSkuModelByCode(map);		
	}
	
	/**
	 * 按渠道、SKU、会员、租户查找分销SKU：不存在则新增（必要时先建分销商品），存在则合并后更新
	 */
	@Override
	public void saveDisSkuList(List<RsDisSkuDomain> disSkuList)throws ApiException {
		// Each entry is handled in turn; an ApiException stops the loop, and entries before it are
		// already written.
		for (RsDisSkuDomain disSkuDomain : disSkuList) {
			// The four keys that identify a distribution SKU: channel, SKU, member and tenant.
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("channelCode",disSkuDomain.getChannelCode());
			map.put("skuCode",disSkuDomain.getSkuCode());
			map.put("memberCode",disSkuDomain.getMemberCode());
			map.put("tenantCode",disSkuDomain.getTenantCode());
			// Only the first match is used if several rows share these keys.
			List<RsDisSku> list = queryDisSkuModelPage(map);
			if(list.size() == 0 ){
				// The same map is reused, so the goods query filters on all five keys, goodsCode
				// included.
				map.put("goodsCode",disSkuDomain.getGoodsCode());
				List<RsDisGoods> disgoodslist = queryDisGoodsModelPage(map);			
				if(disgoodslist.size() == 0 ){
					RsDisGoodsDomain rsDisGoodsDomain = new RsDisGoodsDomain();
					try {
						// The goods domain is filled from the SKU domain; copy errors are only
						// printed, and saving goes ahead with whatever was copied.
						BeanUtils.copyAllPropertysNotNull(rsDisGoodsDomain, disSkuDomain);
					} catch (Exception e) {
						e.printStackTrace();
					}						
					// The new goods code is written onto the SKU domain so that the SKU row refers
					// to the goods row saved just before it.
					String disGoodsCode = saveDisGoods(rsDisGoodsDomain);
					disSkuDomain.setDisGoodsCode(disGoodsCode);
				}else{
					
					// An existing goods row supplies its code instead, so no duplicate goods row
					// is created.
					disSkuDomain.setDisGoodsCode(disgoodslist.get(0).getDisGoodsCode());
				}	
				// saveDisSku applies its defaults, including a generated SKU code when none was
				// given.
				saveDisSku(disSkuDomain);
			}else{
				// Existing SKU: the stored row is merged with the incoming domain.
				RsDisSku dissku = list.get(0);
				RsDisSkuDomain newdisSkuDomain = new RsDisSkuDomain();
				try {
					// The stored row is copied first and the incoming domain second, so incoming
					// values are applied last; the stored disSkuId is carried over for the update
					// lookup.
					BeanUtils.copyAllPropertysNotNull(newdisSkuDomain, dissku);
					BeanUtils.copyAllPropertysNotNull(newdisSkuDomain, disSkuDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The update reloads the row by disSkuId and writes the merged values with a new
				// modified time.
				updateDisSku(newdisSkuDomain);
			}
			
		}
		
	}
	
}
