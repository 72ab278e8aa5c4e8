/*
 * Stores, changes, deletes and queries balance-operation goods rows through an injected mapper,
 * converting between domain objects and model rows. Public methods check their input, copy domain
 * fields onto a model with BeanUtils and fill defaults from the database clock, then hand off to
 * private helpers that wrap single mapper calls. Write helpers turn mapper exceptions into
 * ApiException; deletes and full updates demand exactly one affected row, while state updates
 * accept any positive count. Read helpers log failures and return null or zero instead of
 * throwing. The batch save also forwards each domain's nested pmgoods list to a second injected
 * service before inserting its own rows.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceopGoodsMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceopGoodsServiceImpl extends BaseServiceImpl implements PteBalanceopGoodsService {
	/**
	 * Prefix for the error codes and log keys built below, so a failure names this class and the
	 * helper that raised it.
	 */
	private static final String SYS_CODE = "pte.PteBalanceopGoodsServiceImpl";
	private PteBalanceopGoodsMapper pteBalanceopGoodsMapper;

    /**
     * Setter injection; every private helper below dereferences this mapper, so it must be set
     * before any public method runs.
     */
    public void setPteBalanceopGoodsMapper(PteBalanceopGoodsMapper pteBalanceopGoodsMapper) {
        this.pteBalanceopGoodsMapper = pteBalanceopGoodsMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, so timestamps set from it may end up null.
     */
    private Date getSysDate() {
    	try{
    		return pteBalanceopGoodsMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null ;
    	}
    }

	/**
	 * An empty result means the domain passed; any non-blank result is treated by callers as a
	 * failure message. A null domain returns its own message at once. A domain with a blank tenant
	 * code yields "TenantCode为空;", and further checks would append after the ';'.
	 */
	private String checkBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
		String str = "";
		if (null == pteBalanceopGoodsDomain) {
			return "参数为空";
		}
		if(StringUtils.isBlank(pteBalanceopGoodsDomain.getTenantCode())){
			str +="TenantCode为空;";
        }
		return str;
    }
    
    /**
     * Insert defaults: dataState becomes 0 only when unset and gmtCreate is kept if already
     * present, while gmtModified is always overwritten. A null model, which makeBalanceopGoods
     * returns when copying fails, is skipped.
     */
    private void setBalanceopGoodsDefault(PteBalanceopGoods pteBalanceopGoods) {
    	if (null == pteBalanceopGoods) {
    		return;
    	}
      	if (null == pteBalanceopGoods.getDataState()) {
      		pteBalanceopGoods.setDataState(0);
      	}
    	// One database time read feeds both stamps, so a new row gets equal create and modified
    	// times.
    	Date sysDate = this.getSysDate();
    	if(null == pteBalanceopGoods.getGmtCreate()){
      		pteBalanceopGoods.setGmtCreate(sysDate);
      	}
    	pteBalanceopGoods.setGmtModified(sysDate);
    	if(StringUtils.isBlank(pteBalanceopGoods.getBalanceopGoodsCode())){
  			// The generated code is keyed by the model's tenant code, so the domain copy must
  			// already have placed the tenant on the model.
  			pteBalanceopGoods.setBalanceopGoodsCode(getNo(null, "PteBalanceopGoods", "pteBalanceopGoods", pteBalanceopGoods.getTenantCode()));
  		}
	}

	/**
	 * Falls back to 0 when the max-code query throws, so an error looks like an empty table.
	 */
	private int getBalanceopGoodsMaxCode() {
		int maxCode = 0;
		try {
			return pteBalanceopGoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getBalanceopGoodsMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Update path only refreshes gmtModified; gmtCreate keeps the value loaded with the row.
	 */
	private void setBalanceopGoodsUpdataDefault(PteBalanceopGoods pteBalanceopGoods) {
		if (null == pteBalanceopGoods) {
			return;
		}
		pteBalanceopGoods.setGmtModified(this.getSysDate());
	}

	/**
	 * getSysDate runs once per element inside the lambda, so rows of one batch can carry slightly
	 * different modified times, each costing a database round trip.
	 */
	private void setBalanceopGoodsListDefault(List<PteBalanceopGoods> PteBalanceopGoods) {
		if (null == PteBalanceopGoods|| ListUtil.isEmpty(PteBalanceopGoods)) {
			return;
		}
		PteBalanceopGoods.forEach(s -> s.setGmtModified(this.getSysDate()));
	}
			
	/**
	 * A null model is a silent no-op; any mapper failure is rethrown as ApiException carrying the
	 * cause.
	 */
	private void saveBalanceopGoodsModel(PteBalanceopGoods pteBalanceopGoods)  throws ApiException {
        if (null == pteBalanceopGoods) {
			return;
		}
		try{
            pteBalanceopGoodsMapper.insertSelective(pteBalanceopGoods);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveBalanceopGoodsModel.ex",e);
		}
	}
	
		
	/**
	 * A null or empty list returns early, so the mapper never receives an empty batch insert.
	 */
	private void saveBalanceopGoodsBatchModel(List<PteBalanceopGoods> pteBalanceopGoodsList)  throws ApiException {
		if (null == pteBalanceopGoodsList || pteBalanceopGoodsList.isEmpty()) {
			return;
		}
		try{
            pteBalanceopGoodsMapper.insertBatch(pteBalanceopGoodsList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveBalanceopGoodsBatchModel.ex",e);
		}
	}

	/**
	 * A null id and a failing query both give null, so callers cannot tell a missing row from a
	 * database error.
	 */
	private PteBalanceopGoods getBalanceopGoodsModelById(Integer balanceopGoodsId) {
		if(null == balanceopGoodsId){
			return null;
		}
		try {
			return pteBalanceopGoodsMapper.selectByPrimaryKey(balanceopGoodsId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getBalanceopGoodsModelById", e);
			return null;
		}
	}

	/**
	 * Expects the tenantCode and balanceopGoodsCode keys built by getBalanceopGoodsByCode; a null
	 * or empty map returns null without querying.
	 */
	private PteBalanceopGoods getBalanceopGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return pteBalanceopGoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getBalanceopGoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one deleted row is required: zero matches, or more than one, throws the ".num"
	 * ApiException after the delete has run.
	 */
	private void delBalanceopGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = pteBalanceopGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delBalanceopGoodsModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delBalanceopGoodsModelByCode.num");
		}
		return;
	}



	/**
	 * Same rule by primary key: anything other than one deleted row throws, including a missing id
	 * in the table.
	 */
	private void deleteBalanceopGoodsModel(Integer balanceopGoodsId)
			throws ApiException {
		if (null == balanceopGoodsId) {
			return;
		}
		int num = 0;
		try {
			num = pteBalanceopGoodsMapper.deleteByPrimaryKey(balanceopGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteBalanceopGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteBalanceopGoodsModel.num");
		}
	}
		
	/**
	 * The model passed here is the loaded row merged with the domain; the update must report
	 * exactly one row or it throws.
	 */
	private void updateBalanceopGoodsModel(PteBalanceopGoods pteBalanceopGoods)  throws ApiException {
        if (null == pteBalanceopGoods) {
			return;
		}
		int num=0;
		try{
			num=pteBalanceopGoodsMapper.updateByPrimaryKey(pteBalanceopGoods);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateBalanceopGoodsModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateBalanceopGoodsModel.num");
		}
		return;
	}

	/**
	 * Although it takes a list, it still demands exactly one affected row, which is why
	 * updateDivBalanceopGoodsBatch calls it with one-element lists. Its error codes carry the
	 * updateBalanceopGoodsModel key.
	 */
	private void updateBalanceOpGoodsDivListModel(List<PteBalanceopGoods> pteBalanceopGoods)  throws ApiException {
		if (null == pteBalanceopGoods) {
			return;
		}
		int num=0;
		try{
			num=pteBalanceopGoodsMapper.updateDivListByPrimaryKey(pteBalanceopGoods);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateBalanceopGoodsModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateBalanceopGoodsModel.num");
		}
		return;
	}

	/**
	 * Builds the mapper parameter map; oldDataState may be null. Unlike deletes, any positive row
	 * count is accepted and only zero throws ".null".
	 */
	private void updateStateBalanceopGoodsModel(Integer balanceopGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
		if (null == balanceopGoodsId || null==dataState) {
			return;
		}		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("balanceopGoodsId",balanceopGoodsId);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		if(null !=expmap && !expmap.isEmpty()){
		    // Extra entries are merged after the fixed keys, so an expmap key such as "dataState"
		    // replaces the value put above.
		    map.putAll(expmap);
		}
		int num=0;
		try{
			num=pteBalanceopGoodsMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateBalanceopGoodsModel.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateBalanceopGoodsModel.null");
		}
		return;
	}

	/**
	 * Same as the id variant but matches by tenant and code; tenantCode is not checked here, only
	 * by the public caller.
	 */
	private void updateStateBalanceopGoodsModelByCode(String tenantCode,String balanceopGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
		if (StringUtils.isBlank(balanceopGoodsCode) || null==dataState) {
			return;
		}		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("balanceopGoodsCode",balanceopGoodsCode);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		if(null !=expmap && !expmap.isEmpty()){
		    map.putAll(expmap);
		}
		int num=0;
		try{
			num=pteBalanceopGoodsMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateBalanceopGoodsModelByCode.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateBalanceopGoodsModelByCode.null");
		}
		return;
	}
		
		
	/**
	 * Copies every domain property onto the given model, or onto a fresh one when null. The update
	 * path passes the loaded row so the copy lands on the existing record. A copy failure logs and
	 * returns null.
	 */
	private PteBalanceopGoods makeBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain, PteBalanceopGoods pteBalanceopGoods) {
        if (null == pteBalanceopGoodsDomain) {
			return null;
		}
        if(null == pteBalanceopGoods){
            pteBalanceopGoods = new PteBalanceopGoods();
        }
        try {
			BeanUtils.copyAllPropertys(pteBalanceopGoods,pteBalanceopGoodsDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeBalanceopGoods", e);
            return null;
		}
        return pteBalanceopGoods;
    }

	/**
	 * Copies only the id and the two split fields, so the split update touches nothing else on the
	 * row except the modified stamp added later.
	 */
	private PteBalanceopGoods makeBalanceOpGoodsDiv(PteBalanceopGoodsDomain pteBalanceopGoodsDomain, PteBalanceopGoods pteBalanceopGoods) {
		if (null == pteBalanceopGoodsDomain) {
			return null;
		}
		if(null == pteBalanceopGoods){
			pteBalanceopGoods = new PteBalanceopGoods();
		}
		pteBalanceopGoods.setBalanceopGoodsId(pteBalanceopGoodsDomain.getBalanceopGoodsId());

		pteBalanceopGoods.setPlatDviReAmt(pteBalanceopGoodsDomain.getPlatDviReAmt());
		pteBalanceopGoods.setContractGoodsRefnum(pteBalanceopGoodsDomain.getContractGoodsRefnum());

		return pteBalanceopGoods;
	}

    
	/**
	 * Reverse copy from model to return domain; a copy failure logs and returns null.
	 */
	private PteBalanceopGoodsReDomain makePteBalanceopGoodsReDomain(PteBalanceopGoods pteBalanceopGoods) {
        if (null == pteBalanceopGoods) {
			return null;
		}
        PteBalanceopGoodsReDomain pteBalanceopGoodsReDomain = new PteBalanceopGoodsReDomain();
        try {
			BeanUtils.copyAllPropertys(pteBalanceopGoodsReDomain,pteBalanceopGoods);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePteBalanceopGoodsReDomain", e);
			return null;
		}
        return pteBalanceopGoodsReDomain;
    }

	/**
	 * A query failure yields null rather than an empty list, so the page result's list may be
	 * null.
	 */
	private List<PteBalanceopGoods> queryBalanceopGoodsModelPage(Map<String, Object> parammap){
		try {
			List<PteBalanceopGoods> limit = pteBalanceopGoodsMapper.query(parammap);
			return limit;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryBalanceopGoodsModel", e);
			return null;
		}
	}

	/**
	 * Same null-on-error rule for the split-detail query.
	 */
	private List<PteBalanceopGoods> queryBalanceopGoodsDivPage(Map<String, Object> parammap){
		try {
			List<PteBalanceopGoods> limit = pteBalanceopGoodsMapper.queryPlatDiv(parammap);
			return limit;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryBalanceopGoodsDiv", e);
			return null;
		}
	}

	/**
	 * Same null-on-error rule; the code list goes to the mapper unchecked, even when null.
	 */
	private List<PteBalanceopGoods> queryBalanceopGoodsList(List<String> contractBillCodeList){
		try {
			List<PteBalanceopGoods> limit = pteBalanceopGoodsMapper.queryList(contractBillCodeList);
			return limit;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryBalanceopGoodsList", e);
			return null;
		}
	}

	/**
	 * Returns 0 when counting throws, so a failed count reads as no records.
	 */
	private int countBalanceopGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = pteBalanceopGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countBalanceopGoods", e);
        }
        return count;
    }

	/**
	 * Shared by the single and batch saves: validate, build the model, then fill insert defaults.
	 * Validation messages travel as the exception's second argument.
	 */
	private PteBalanceopGoods createPteBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
		String checkBalanceopGoods = this.checkBalanceopGoods(pteBalanceopGoodsDomain);
		if (StringUtils.isNotBlank(checkBalanceopGoods)) {
			throw new ApiException(SYS_CODE + ".saveBalanceopGoods.checkBalanceopGoods", checkBalanceopGoods);
		}
		PteBalanceopGoods pteBalanceopGoods = this.makeBalanceopGoods(pteBalanceopGoodsDomain, null);
		this.setBalanceopGoodsDefault(pteBalanceopGoods);
		return pteBalanceopGoods;
	}

    /**
     * 保存 交易信息
     *
     * @return String
     * @throws ApiException
     */
    @Override
    public String saveBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) throws ApiException {


		// Returns the supplied code or, if blank, the one generated during defaulting.
		PteBalanceopGoods pteBalanceopGoods = this.createPteBalanceopGoods(pteBalanceopGoodsDomain);
		this.saveBalanceopGoodsModel(pteBalanceopGoods);
		return pteBalanceopGoods.getBalanceopGoodsCode();

    }

	/**
	 * Setter-injected; only saveBalanceopGoodsBatch uses it, for the nested pmgoods lists.
	 */
	PteBalanceopPmgoodsService pteBalanceopPmgoodsService;
	public void setPteBalanceopPmgoodsService(PteBalanceopPmgoodsService pteBalanceopPmgoodsService) {
		this.pteBalanceopPmgoodsService = pteBalanceopPmgoodsService;
	}

	/**
     * 批量保存 交易信息
     *
     * @return String
     * @throws ApiException
     */
    @Override
    public String saveBalanceopGoodsBatch(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) throws ApiException {

        // Null or empty input returns null instead of a code.
        if (null == pteBalanceopGoodsDomainList || pteBalanceopGoodsDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceopGoods> pteBalanceopGoodsList = new ArrayList<PteBalanceopGoods>();
		String  pteBalanceopGoodsCode = "";
        for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopGoodsDomainList) {
			PteBalanceopGoods pteBalanceopGoods = this.createPteBalanceopGoods(pteBalanceopGoodsDomain);
			// Overwritten on every pass, so only the last element's code is returned; three
			// domains return the third's code.
			pteBalanceopGoodsCode = pteBalanceopGoods.getBalanceopGoodsCode();
            pteBalanceopGoodsList.add(pteBalanceopGoods);
			// Nested pmgoods are saved per element inside the loop, before any goods row is
			// inserted, so a later validation or insert failure leaves earlier nested saves
			// already made.
			if (ListUtil.isNotEmpty(pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList())) {
				pteBalanceopPmgoodsService.saveBalanceopPmgoodsBatch(pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList());
			}

        }
        // All goods rows go in one batch insert after every element has been built and validated.
        this.saveBalanceopGoodsBatchModel(pteBalanceopGoodsList);
        return pteBalanceopGoodsCode;
    }


    /**
     *
     * 批量保存 交易信息
     */
    @Override
    public String saveBalanceOpGoodsList(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) throws ApiException {

        // Same flow as saveBalanceopGoodsBatch without the nested pmgoods saves; the last
        // element's code is returned.
        if (null == pteBalanceopGoodsDomainList || pteBalanceopGoodsDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceopGoods> pteBalanceopGoodsList = new ArrayList<PteBalanceopGoods>();
        String  pteBalanceopGoodsCode = "";
        for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopGoodsDomainList) {
            PteBalanceopGoods pteBalanceopGoods = this.createPteBalanceopGoods(pteBalanceopGoodsDomain);
            pteBalanceopGoodsCode = pteBalanceopGoods.getBalanceopGoodsCode();
            pteBalanceopGoodsList.add(pteBalanceopGoods);

        }
        this.saveBalanceopGoodsBatchModel(pteBalanceopGoodsList);
        return pteBalanceopGoodsCode;
    }

	
	/**
     * 根据ID,更新状态交易信息
     * @param:（必写）交易信息ID
     * @param:（必写）要改的状态
     * @param:（不必写）存在的状态
     * @param:（不必写）更新数据的其它字段,例如:"memo"
     * @return void
     * @throws ApiException
     */
	@Override
	public void updateBalanceopGoodsState(Integer balanceopGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException  {
		// A null dataState also makes the helper return without updating.
		if (null ==balanceopGoodsId){
            return;
		}
		this.updateStateBalanceopGoodsModel(balanceopGoodsId, dataState, oldDataState, map);
	}

	/**
     * 根据balanceopGoodsCode,更新状态交易信息
     * @param:（必写）租户代码
     * @param:（必写）交易信息代码
     * @param:（必写）要改的状态
     * @param:（不必写）存在的状态
     * @param:（不必写）更新数据的其它字段
     * @return void
     * @throws ApiException
     */
	@Override
	public void updateBalanceopGoodsStateByCode(String tenantCode,String balanceopGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException {
		// Both code and tenant must be non-blank, otherwise the call silently does nothing.
		if (StringUtils.isBlank(balanceopGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
		}
		this.updateStateBalanceopGoodsModelByCode(tenantCode, balanceopGoodsCode, dataState, oldDataState, map);
	}

	 /**
     * 更新交易信息
     * @return void
     * @throws ApiException
     */
	@Override
	public void updateBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain)  throws ApiException {
		//验证数据
		String checkBalanceopGoods = this.checkBalanceopGoods(pteBalanceopGoodsDomain);
		// A non-blank check result aborts before any read, carrying the joined messages.
		if (StringUtils.isNotBlank(checkBalanceopGoods)) {
			throw new ApiException(SYS_CODE+".updateBalanceopGoods.checkBalanceopGoods",checkBalanceopGoods);
		}
		// A null id gives a null row as well, so it fails here with "数据为空".
		PteBalanceopGoods oldPteBalanceopGoods = this.getBalanceopGoodsModelById(pteBalanceopGoodsDomain.getBalanceopGoodsId());
		if(null == oldPteBalanceopGoods){
		    throw new ApiException(SYS_CODE+".updateBalanceopGoods.null","数据为空");
		}

		// Domain values are merged onto the stored row, then only the modified time is refreshed
		// before the one-row update.
		PteBalanceopGoods pteBalanceopGoods = this.makeBalanceopGoods(pteBalanceopGoodsDomain, oldPteBalanceopGoods);
		this.setBalanceopGoodsUpdataDefault(pteBalanceopGoods);
		this.updateBalanceopGoodsModel(pteBalanceopGoods);

		return;
	}

	/**
     * 根据ID,查询交易信息
     * @return PteBalanceopGoods
     */
	@Override
	public PteBalanceopGoods getBalanceopGoods(Integer balanceopGoodsId)  {
		// Read failures surface as null, as with a missing id.
		if(null ==balanceopGoodsId){
		    return null;
		}
		return this.getBalanceopGoodsModelById(balanceopGoodsId);
	}

	/**
     * 根据ID,删除交易信息
     * @return void
     * @throws ApiException
     */
	@Override
	public void deleteBalanceopGoods(Integer balanceopGoodsId)throws ApiException {
		if(null ==balanceopGoodsId){
		    return;
		}
		// Throws when the id matches no row, since exactly one deletion is required.
		this.deleteBalanceopGoodsModel(balanceopGoodsId);
	}

	/**
     *
     计费商品返回信息分页查询
     *
     *@param map 参数
     *@return QueryResult<PteBalanceopGoods>
     *
     */
	@Override
	public QueryResult<PteBalanceopGoods> queryBalanceopGoodsPage(Map<String, Object> map) {
		// The list and the count are two separate queries over the same map. Only the record count
		// is set on PageTools; no page size or index is filled in here.
		List<PteBalanceopGoods> list = this.queryBalanceopGoodsModelPage(map);
		QueryResult<PteBalanceopGoods> result = new QueryResult<PteBalanceopGoods>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countBalanceopGoods(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
     *
     根据合同明晰单编号 物品编号分账详情
     *
     *@param map 参数
     *@return QueryResult<PteBalanceopGoods>
     *
     */
	@Override
	public QueryResult<PteBalanceopGoods> queryBalanceopGoodsDiv(Map<String, Object> map) {
		// No count or PageTools is set, so the result holds only the list, which is null on query
		// failure.
		List<PteBalanceopGoods> list = this.queryBalanceopGoodsDivPage(map);
		QueryResult<PteBalanceopGoods> result = new QueryResult<PteBalanceopGoods>();
		result.setList(list);
		return result;
	}

	@Override
	public void updateDivBalanceopGoodsBatch(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) {
		// A null or empty list is a no-op.
		if (null == pteBalanceopGoodsDomainList || ListUtil.isEmpty(pteBalanceopGoodsDomainList)) {
			return;
		}
		List<PteBalanceopGoods> pteBalanceopGoods = new ArrayList<>();
		// Each domain is reduced to id plus the two split fields.
		pteBalanceopGoodsDomainList.forEach(s -> pteBalanceopGoods.add(this.makeBalanceOpGoodsDiv(s, null)));
		// Adds a modified stamp to every reduced row.
		setBalanceopGoodsListDefault(pteBalanceopGoods);
		// Logs the whole reduced list as JSON at info level before updating.
		logger.info(JsonUtil.buildNormalBinder().toJson(pteBalanceopGoods));
		// each row is updated on its own so that exactly one affected row is expected per call
		for (PteBalanceopGoods pteBalanceopGood : pteBalanceopGoods) {
			List<PteBalanceopGoods> pteBalanceopGoodss = new ArrayList<>();
			pteBalanceopGoodss.add(pteBalanceopGood);
			updateBalanceOpGoodsDivListModel(pteBalanceopGoodss);
		}
	}


	
	/**
     * 根据balanceopGoodsCode,查询交易信息
     * @return PteBalanceopGoods
     * @throws ApiException
     */
	@Override
    public PteBalanceopGoods getBalanceopGoodsByCode(String tenantCode,String balanceopGoodsCode) throws ApiException {
		// Tenant and code are both required; a blank one returns null instead of querying.
		if (StringUtils.isBlank(balanceopGoodsCode)|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("balanceopGoodsCode", balanceopGoodsCode);
		return this.getBalanceopGoodsModelByCode(map);
	}


	/**
     * 根据balanceopGoodsCode,删除交易信息
     * @return void
     * @throws ApiException
     */
	@Override
	public void deleteBalanceopGoodsByCode(String tenantCode,String balanceopGoodsCode)  throws ApiException {
		if (StringUtils.isBlank(balanceopGoodsCode)|| StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("balanceopGoodsCode", balanceopGoodsCode);
		// Throws unless exactly one row for this tenant and code was deleted.
		this.delBalanceopGoodsModelByCode(map);
	}

	@Override
	public QueryResult<PteBalanceopGoods> queryBalanceOpGoodsList(List<String> contractBillCodeList) throws ApiException {
		// The list comes from contract bill codes; PageTools is attached empty, with no record
		// count.
		List<PteBalanceopGoods> list = this.queryBalanceopGoodsList(contractBillCodeList);
		QueryResult<PteBalanceopGoods> result = new QueryResult<PteBalanceopGoods>();
		PageTools pt = new PageTools();
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
}
