/*
 * Provides create, read, update, delete and paging for three record kinds: contracts, contract
 * goods and contract Pmgoods, each handled through its own injected mapper. Public methods first
 * validate their input. They then copy domain objects into models with BeanUtils and stamp
 * defaults: data state, timestamps from the database clock, and a code from getNo. Private
 * per-record helpers wrap each mapper call and either log and return null or 0, or throw
 * ApiException. saveContract links the kinds: it inserts the contract, stamps its billcode and
 * tenant onto each goods domain, batch-inserts the goods, then batch-inserts the Pmgoods. All
 * three mapper setters must be called before use.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidContractGoodsMapper;
import com.talvibex.laser.service.mid.dao.MidContractMapper;
import com.talvibex.laser.service.mid.dao.MidContractPmgoodsMapper;
import com.talvibex.laser.service.mid.domain.MidContractDomain;
import com.talvibex.laser.service.mid.domain.MidContractGoodsDomain;
import com.talvibex.laser.service.mid.domain.MidContractGoodsReDomain;
import com.talvibex.laser.service.mid.domain.MidContractPmgoodsDomain;
import com.talvibex.laser.service.mid.domain.MidContractPmgoodsReDomain;
import com.talvibex.laser.service.mid.domain.MidContractReDomain;
import com.talvibex.laser.service.mid.model.MidContract;
import com.talvibex.laser.service.mid.model.MidContractGoods;
import com.talvibex.laser.service.mid.model.MidContractPmgoods;
import com.talvibex.laser.service.mid.service.MidContractService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseServiceImpl for the logger used in every catch block and for getNo, which
 * generates codes. Its only state is the three mapper references.
 */
public class MidContractServiceImpl extends BaseServiceImpl implements MidContractService {
    
	/**
	 * Prefix for every log key and ApiException code in this class, joined with the method name
	 * and a suffix. The suffix .ex wraps a mapper exception. The suffix .num means the affected
	 * row count was not exactly one. The suffix .null means a state change touched no row. A check
	 * suffix means validation failed.
	 */
	private static final String SYS_CODE = "mid.MidContractServiceImpl";
    /**
     * Contract mapper; it also supplies the database date used for the timestamps of all three
     * record kinds.
     */
    private MidContractMapper midContractMapper;
    /**
     * Goods mapper, used only by the goods helpers.
     */
    private MidContractGoodsMapper midContractGoodsMapper;
    /**
     * Pmgoods mapper, used only by the Pmgoods helpers.
     */
    private MidContractPmgoodsMapper midContractPmgoodsMapper;

   
	/**
	 * Injection setter. It must run before any call that needs a timestamp, because getSysDate
	 * goes through this mapper even for goods and Pmgoods.
	 */
	public void setMidContractMapper(MidContractMapper midContractMapper) {
        this.midContractMapper = midContractMapper;
    }
   
	/**
	 * Injection setter for the goods mapper; goods helpers catch the failure an unset mapper
	 * causes and log or rethrow it.
	 */
	public void setMidContractGoodsMapper(MidContractGoodsMapper midContractGoodsMapper) {
        this.midContractGoodsMapper = midContractGoodsMapper;
    }
   
	/**
	 * Injection setter for the Pmgoods mapper.
	 */
	public void setMidContractPmgoodsMapper(MidContractPmgoodsMapper midContractPmgoodsMapper) {
        this.midContractPmgoodsMapper = midContractPmgoodsMapper;
    }

    /**
     * Reads the current date from the database through the contract mapper, so all three kinds
     * share one clock. On any failure, including an unset mapper, it logs and returns null, and
     * the callers then store null timestamps without complaint.
     */
    private Date getSysDate() {
    	try{
    		return midContractMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    

	/**
	 * Returns an empty string when the domain is valid, otherwise a message; callers treat any
	 * non-blank result as failure. A null domain gives "参数为空" (parameter empty). A domain with a
	 * blank tenant code gives "TenantCode为空;". No other field is checked.
	 */
	private String checkContract(MidContractDomain midContractDomain) {
		if (null == midContractDomain) {
			return "参数为空";
		}
		String info = "";
        if (StringUtils.isBlank(midContractDomain.getTenantCode())) {
			info += ("TenantCode为空;");
		}
		return info;
	}

	/**
	 * Fills insert defaults in place. dataState becomes 0 only when unset, gmtCreate is set only
	 * when unset, and gmtModified is always overwritten. A blank billcode is replaced by one from
	 * getNo, which is passed the tenant code. Both dates come from one getSysDate call, so a new
	 * record gets equal create and modify times.
	 */
	private void setContractDefault(MidContract midContract) {
		if (null == midContract) {
			return;
		}
		if (null == midContract.getDataState()) {
			midContract.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == midContract.getGmtCreate()) {
			midContract.setGmtCreate(sysDate);
		}
		midContract.setGmtModified(sysDate);
    	if(StringUtils.isBlank(midContract.getContractBillcode())){
    		midContract.setContractBillcode(getNo(null, "MidContract", "midContract", midContract.getTenantCode()));
    	}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the call fails; the failure is logged, not
	 * thrown.
	 */
	private int getContractMaxCode() {
		int r = 0;
		try {
			r = midContractMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getContractMaxCode", e);
		}
		return r;
	}

	/**
	 * Update counterpart of setContractDefault. Only gmtModified is refreshed, so state, create
	 * date and billcode keep whatever the copy left on the model.
	 */
	private void setContractUpdataDefault(MidContract midContract) {
		if (null == midContract) {
			return;
		}
		midContract.setGmtModified(this.getSysDate());
	}

    /**
     * Inserts one contract. A null argument is skipped silently, while any mapper failure becomes
     * an ApiException carrying the cause.
     */
    private void saveContractModel(MidContract midContract)  throws ApiException {
        if (null == midContract) {
            return;
        }
        try{
        	midContractMapper.insert(midContract);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveContractModel.ex", e);
        }
    }

	/**
	 * Inserts the whole list in one mapper call; a null or empty list is a no-op.
	 */
	private void saveContractBatchModel(List<MidContract> midContractList) throws ApiException {
		if (null == midContractList || midContractList.isEmpty()) {
			return;
		}
		try {
			midContractMapper.insertBatch(midContractList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractBatchModel.ex", e);
		}
	}

    /**
     * Primary-key lookup that never throws. A null id, a missing row and a mapper failure all give
     * null, and only the last is logged.
     */
    private MidContract getContractModelById(Integer contractId) {
        if(null == contractId){
            return null;
        }
        try{
            return midContractMapper.selectByPrimaryKey(contractId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractModelById", e);
            return null;
        }
    }

    /**
     * Fetches one contract by the key map that getContractByCode builds from tenantCode and
     * contractBillcode. A null or empty map returns null without a query.
     */
    private MidContract getContractModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return midContractMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractModelByCode", e);
            return null;
        }
    }
    /**
     * Deletes by code and demands exactly one affected row. Zero rows (no match) and two or more
     * rows both throw the .num ApiException, and a mapper failure throws .ex. A null or empty map
     * returns without deleting.
     */
    private void delContractModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
            return ;
        }
    	int num=0;
    	try{
    		num=midContractMapper.delByCode(map);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE + ".delContractModelByCode.ex", e);
        }
    	if(1!=num){
			throw new ApiException(SYS_CODE + ".delContractModelByCode.num");
		}
    }
    
    /**
     * Primary-key delete with the same exactly-one-row rule; deleting an id that no longer exists
     * throws .num.
     */
    private void deleteContractModel(Integer contractId)  throws ApiException{
		if (null == contractId) {
			return;
		}
		int num = 0;
		try {
			num = midContractMapper.deleteByPrimaryKey(contractId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteContractModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key. A count other than one, for example 0 when the row
	 * has vanished, throws .num.
	 */
	private void updateContractModel(MidContract midContract)  throws ApiException {
        if (null == midContract) {
            return;
        }
        int num = 0;
        try {
        	num = midContractMapper.updateByPrimaryKey(midContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateContractModel.num");
		}
    }

    /**
     * Builds the state-change parameters: contractId, the new dataState and the expected
     * oldDataState, followed by the caller's extra map. putAll runs last, so extra entries with
     * the same keys win. For example, dataState 1 with map {dataState: 2} sends 2. A null id or
     * null dataState returns without touching the database.
     */
    private void updateStateContractModel(Integer contractId, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if (null == contractId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractId", contractId);
		paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
			paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractModel.ex", e);
        }
        // Unlike the full update, any positive count is accepted here, and only zero changed rows
        // is an error.
        if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateContractModel.null");
		}
    }

    /**
     * Code-based variant keyed by tenantCode and contractBillcode. Only a blank billcode or a null
     * dataState skips the call; a null tenantCode is still put into the map. On zero rows the
     * exception text includes the parameter map, showing which keys and states were tried.
     */
    private void updateStateContractModelByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractModelByCode.null" + paramMap);
        }
    }

    /**
     * Fills the given model, or a new one when it is null, from the domain through
     * BeanUtils.copyAllPropertys, and returns it. updateContract passes the stored row, so that
     * row object is overwritten in place. A null domain gives null, and so does a copy failure,
     * after logging.
     */
    private MidContract makeContract(MidContractDomain midContractDomain, MidContract midContract) {
        if (null == midContractDomain) {
            return null;
        }
        if(null == midContract){
            midContract = new MidContract();
        }
        try{
            BeanUtils.copyAllPropertys(midContract, midContractDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeContract", e);
            return null;
        }
        return midContract;
    }

    /**
     * Copies a model into a new return domain; a null model or a failed copy gives null.
     */
    private MidContractReDomain makeMidContractReDomain(MidContract midContract) {
        if (null == midContract) {
            return null;
        }
        MidContractReDomain reDomain = new MidContractReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, midContract);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeMidContractReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Runs the paged query with the caller's filter map unchanged. It returns null, not an empty
     * list, when the mapper fails.
     */
    private List<MidContract> queryContractModelPage(Map<String, Object> map) {
         try{
             return midContractMapper.query(map);
         }catch (Exception e) {
             logger.error(SYS_CODE+".queryContractModel", e);
             return null;
         }
    }
 
    /**
     * Counts rows for the same filter map. It returns 0 on failure, so a failed count looks the
     * same as no matches.
     */
    private int countContract(Map<String, Object> map) {
    	int count=0;
        try{
        	count=midContractMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE + ".countContract", e);
        }
        return count;
    }
	/**
	 * Shared by saveContract and saveContractBatch. It validates, builds a fresh model and applies
	 * insert defaults, but does not insert. An invalid domain throws with the check message before
	 * any code is generated for it.
	 */
	private  MidContract createMidContract(MidContractDomain midContractDomain){
		String checkMsg = this.checkContract(midContractDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveContract.checkContract", checkMsg);
		}
		//保存
		MidContract midContract =  makeContract(midContractDomain,null);
		this.setContractDefault(midContract);
		return midContract;
	}
    /**
     * Same rule as checkContract, applied to contract goods. In saveContractGoodsList the tenant
     * code has just been copied from the contract, so the check passes whenever the contract has
     * one.
     */
    private String checkContractGoods(MidContractGoodsDomain midContractGoodsDomain) {
		if (null == midContractGoodsDomain) {
			return "参数为空";
		}
		String info = "";
        if (StringUtils.isBlank(midContractGoodsDomain.getTenantCode())) {
			info += ("TenantCode为空;");
		}
		return info;
	}

	/**
	 * Goods insert defaults, following the contract rules: dataState 0 and gmtCreate only when
	 * unset, gmtModified always. Here a blank contractGoodsCode is filled from getNo with the
	 * goods names and tenant code.
	 */
	private void setContractGoodsDefault(MidContractGoods midContractGoods) {
		if (null == midContractGoods) {
			return;
		}
		if (null == midContractGoods.getDataState()) {
			midContractGoods.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == midContractGoods.getGmtCreate()) {
			midContractGoods.setGmtCreate(sysDate);
		}
		midContractGoods.setGmtModified(sysDate);
    	if(StringUtils.isBlank(midContractGoods.getContractGoodsCode())){
    		midContractGoods.setContractGoodsCode(getNo(null, "MidContractGoods", "midContractGoods", midContractGoods.getTenantCode()));
    	}
	}

	/**
	 * Goods maximum code, or 0 after a logged failure.
	 */
	private int getContractGoodsMaxCode() {
		int r = 0;
		try {
			r = midContractGoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getContractGoodsMaxCode", e);
		}
		return r;
	}

	/**
	 * Only gmtModified is refreshed before a goods update.
	 */
	private void setContractGoodsUpdataDefault(MidContractGoods midContractGoods) {
		if (null == midContractGoods) {
			return;
		}
		midContractGoods.setGmtModified(this.getSysDate());
	}

    /**
     * Single goods insert. A null argument is skipped, and mapper errors become the .ex
     * ApiException.
     */
    private void saveContractGoodsModel(MidContractGoods midContractGoods)  throws ApiException {
        if (null == midContractGoods) {
            return;
        }
        try{
        	midContractGoodsMapper.insert(midContractGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveContractGoodsModel.ex", e);
        }
    }

	/**
	 * One-call goods batch insert, used by saveContractGoodsBatch and by saveContractGoodsList
	 * during saveContract. Empty input inserts nothing.
	 */
	private void saveContractGoodsBatchModel(List<MidContractGoods> midContractGoodsList) throws ApiException {
		if (null == midContractGoodsList || midContractGoodsList.isEmpty()) {
			return;
		}
		try {
			midContractGoodsMapper.insertBatch(midContractGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractGoodsBatchModel.ex", e);
		}
	}

    /**
     * Goods lookup by id. It returns null for a null id, a missing row or a logged mapper failure.
     */
    private MidContractGoods getContractGoodsModelById(Integer contractGoodsId) {
        if(null == contractGoodsId){
            return null;
        }
        try{
            return midContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractGoodsModelById", e);
            return null;
        }
    }

    /**
     * Goods lookup by the tenantCode and contractGoodsCode map; an empty map gives null without a
     * query.
     */
    private MidContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return midContractGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractGoodsModelByCode", e);
            return null;
        }
    }
    /**
     * Goods delete by code. It throws .num unless exactly one row is removed and .ex on a mapper
     * error.
     */
    private void delContractGoodsModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
            return ;
        }
    	int num=0;
    	try{
    		num=midContractGoodsMapper.delByCode(map);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE + ".delContractGoodsModelByCode.ex", e);
        }
    	if(1!=num){
			throw new ApiException(SYS_CODE + ".delContractGoodsModelByCode.num");
		}
    }
    
    /**
     * Goods delete by id, with the same exactly-one-row rule.
     */
    private void deleteContractGoodsModel(Integer contractGoodsId)  throws ApiException{
		if (null == contractGoodsId) {
			return;
		}
		int num = 0;
		try {
			num = midContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteContractGoodsModel.num");
		}
	}

	/**
	 * Full goods update by id; any count other than one throws .num.
	 */
	private void updateContractGoodsModel(MidContractGoods midContractGoods)  throws ApiException {
        if (null == midContractGoods) {
            return;
        }
        int num = 0;
        try {
        	num = midContractGoodsMapper.updateByPrimaryKey(midContractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractGoodsModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateContractGoodsModel.num");
		}
    }

    /**
     * Goods state change keyed by contractGoodsId. The caller's map is merged last and can
     * override the three fixed keys. Zero changed rows throws .null, and unlike the contract code
     * variant the message carries no parameters.
     */
    private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if (null == contractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractGoodsId", contractGoodsId);
		paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
			paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractGoodsModel.ex", e);
        }
        if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateContractGoodsModel.null");
		}
    }

    /**
     * Goods state change keyed by tenantCode and contractGoodsCode. A blank code or a null
     * dataState skips it silently, while a null tenantCode is still sent.
     */
    private void updateStateContractGoodsModelByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractGoodsCode", contractGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractGoodsModelByCode.null");
        }
    }

    /**
     * Copies a goods domain onto the given goods model, or onto a new one. It returns null for a
     * null domain or when the copy fails.
     */
    private MidContractGoods makeContractGoods(MidContractGoodsDomain midContractGoodsDomain, MidContractGoods midContractGoods) {
        if (null == midContractGoodsDomain) {
            return null;
        }
        if(null == midContractGoods){
            midContractGoods = new MidContractGoods();
        }
        try{
            BeanUtils.copyAllPropertys(midContractGoods, midContractGoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeContractGoods", e);
            return null;
        }
        return midContractGoods;
    }

    /**
     * Converts a goods model into a new return domain, or null on null input or a failed copy.
     */
    private MidContractGoodsReDomain makeMidContractGoodsReDomain(MidContractGoods midContractGoods) {
        if (null == midContractGoods) {
            return null;
        }
        MidContractGoodsReDomain reDomain = new MidContractGoodsReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, midContractGoods);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeMidContractGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Goods page query. It returns null, not an empty list, when the mapper fails.
     */
    private List<MidContractGoods> queryContractGoodsModelPage(Map<String, Object> map) {
         try{
             return midContractGoodsMapper.query(map);
         }catch (Exception e) {
             logger.error(SYS_CODE+".queryContractGoodsModel", e);
             return null;
         }
    }
 
    /**
     * Goods count for the same filter, or 0 after a logged failure.
     */
    private int countContractGoods(Map<String, Object> map) {
    	int count=0;
        try{
        	count=midContractGoodsMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE + ".countContractGoods", e);
        }
        return count;
    }
	/**
	 * Validates, builds and defaults one goods model without inserting it. saveContractGoods,
	 * saveContractGoodsBatch and saveContractGoodsList all use it.
	 */
	private  MidContractGoods createMidContractGoods(MidContractGoodsDomain midContractGoodsDomain){
		String checkMsg = this.checkContractGoods(midContractGoodsDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveContractGoods.checkContractGoods", checkMsg);
		}
		//保存
		MidContractGoods midContractGoods =  makeContractGoods(midContractGoodsDomain,null);
		this.setContractGoodsDefault(midContractGoods);
		return midContractGoods;
	}
    /**
     * Pmgoods validation, following the same null and tenant-code rule as the other two checks.
     */
    private String checkContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain) {
		if (null == midContractPmgoodsDomain) {
			return "参数为空";
		}
		String info = "";
        if (StringUtils.isBlank(midContractPmgoodsDomain.getTenantCode())) {
			info += ("TenantCode为空;");
		}
		return info;
	}

	/**
	 * Pmgoods insert defaults. A blank contractPmgoodsBillcode is filled from getNo with the
	 * Pmgoods names, and dataState and dates follow the contract rules.
	 */
	private void setContractPmgoodsDefault(MidContractPmgoods midContractPmgoods) {
		if (null == midContractPmgoods) {
			return;
		}
		if (null == midContractPmgoods.getDataState()) {
			midContractPmgoods.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == midContractPmgoods.getGmtCreate()) {
			midContractPmgoods.setGmtCreate(sysDate);
		}
		midContractPmgoods.setGmtModified(sysDate);
    	if(StringUtils.isBlank(midContractPmgoods.getContractPmgoodsBillcode())){
    		midContractPmgoods.setContractPmgoodsBillcode(getNo(null, "MidContractPmgoods", "midContractPmgoods", midContractPmgoods.getTenantCode()));
    	}
	}

	/**
	 * Pmgoods maximum code, or 0 after a logged failure.
	 */
	private int getContractPmgoodsMaxCode() {
		int r = 0;
		try {
			r = midContractPmgoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getContractPmgoodsMaxCode", e);
		}
		return r;
	}

	/**
	 * Only gmtModified is refreshed before a Pmgoods update.
	 */
	private void setContractPmgoodsUpdataDefault(MidContractPmgoods midContractPmgoods) {
		if (null == midContractPmgoods) {
			return;
		}
		midContractPmgoods.setGmtModified(this.getSysDate());
	}

    /**
     * Single Pmgoods insert; null is skipped and mapper errors become .ex.
     */
    private void saveContractPmgoodsModel(MidContractPmgoods midContractPmgoods)  throws ApiException {
        if (null == midContractPmgoods) {
            return;
        }
        try{
        	midContractPmgoodsMapper.insert(midContractPmgoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveContractPmgoodsModel.ex", e);
        }
    }

	/**
	 * One-call Pmgoods batch insert; null or empty input is a no-op.
	 */
	private void saveContractPmgoodsBatchModel(List<MidContractPmgoods> midContractPmgoodsList) throws ApiException {
		if (null == midContractPmgoodsList || midContractPmgoodsList.isEmpty()) {
			return;
		}
		try {
			midContractPmgoodsMapper.insertBatch(midContractPmgoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractPmgoodsBatchModel.ex", e);
		}
	}

    /**
     * Pmgoods lookup by id; null for a null id, no row or a logged failure.
     */
    private MidContractPmgoods getContractPmgoodsModelById(Integer contractPmgoodsId) {
        if(null == contractPmgoodsId){
            return null;
        }
        try{
            return midContractPmgoodsMapper.selectByPrimaryKey(contractPmgoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractPmgoodsModelById", e);
            return null;
        }
    }

    /**
     * Pmgoods lookup by the tenantCode and contractPmgoodsBillcode map; an empty map gives null.
     */
    private MidContractPmgoods getContractPmgoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return midContractPmgoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContractPmgoodsModelByCode", e);
            return null;
        }
    }
    /**
     * Pmgoods delete by code; it throws unless exactly one row is deleted.
     */
    private void delContractPmgoodsModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
            return ;
        }
    	int num=0;
    	try{
    		num=midContractPmgoodsMapper.delByCode(map);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE + ".delContractPmgoodsModelByCode.ex", e);
        }
    	if(1!=num){
			throw new ApiException(SYS_CODE + ".delContractPmgoodsModelByCode.num");
		}
    }
    
    /**
     * Pmgoods delete by id, with the same exactly-one-row rule.
     */
    private void deleteContractPmgoodsModel(Integer contractPmgoodsId)  throws ApiException{
		if (null == contractPmgoodsId) {
			return;
		}
		int num = 0;
		try {
			num = midContractPmgoodsMapper.deleteByPrimaryKey(contractPmgoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractPmgoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteContractPmgoodsModel.num");
		}
	}

	/**
	 * Full Pmgoods update by id; a count other than one throws .num.
	 */
	private void updateContractPmgoodsModel(MidContractPmgoods midContractPmgoods)  throws ApiException {
        if (null == midContractPmgoods) {
            return;
        }
        int num = 0;
        try {
        	num = midContractPmgoodsMapper.updateByPrimaryKey(midContractPmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoodsModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateContractPmgoodsModel.num");
		}
    }

    /**
     * Pmgoods state change keyed by contractPmgoodsId. The extra map is merged last, and zero
     * changed rows throws .null.
     */
    private void updateStateContractPmgoodsModel(Integer contractPmgoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if (null == contractPmgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractPmgoodsId", contractPmgoodsId);
		paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
			paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractPmgoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModel.ex", e);
        }
        if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModel.null");
		}
    }

    /**
     * Pmgoods state change keyed by tenantCode and contractPmgoodsBillcode. A blank billcode or a
     * null dataState skips it without error.
     */
    private void updateStateContractPmgoodsModelByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = midContractPmgoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModelByCode.null");
        }
    }

    /**
     * Copies a Pmgoods domain onto the given or a new model. It returns null for a null domain or
     * a failed copy.
     */
    private MidContractPmgoods makeContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain, MidContractPmgoods midContractPmgoods) {
        if (null == midContractPmgoodsDomain) {
            return null;
        }
        if(null == midContractPmgoods){
            midContractPmgoods = new MidContractPmgoods();
        }
        try{
            BeanUtils.copyAllPropertys(midContractPmgoods, midContractPmgoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeContractPmgoods", e);
            return null;
        }
        return midContractPmgoods;
    }

    /**
     * Converts a Pmgoods model to a new return domain, or null on null input or a failed copy.
     */
    private MidContractPmgoodsReDomain makeMidContractPmgoodsReDomain(MidContractPmgoods midContractPmgoods) {
        if (null == midContractPmgoods) {
            return null;
        }
        MidContractPmgoodsReDomain reDomain = new MidContractPmgoodsReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, midContractPmgoods);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeMidContractPmgoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Pmgoods page query; null when the mapper fails.
     */
    private List<MidContractPmgoods> queryContractPmgoodsModelPage(Map<String, Object> map) {
         try{
             return midContractPmgoodsMapper.query(map);
         }catch (Exception e) {
             logger.error(SYS_CODE+".queryContractPmgoodsModel", e);
             return null;
         }
    }
 
    /**
     * Pmgoods count for the same filter, or 0 on failure.
     */
    private int countContractPmgoods(Map<String, Object> map) {
    	int count=0;
        try{
        	count=midContractPmgoodsMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE + ".countContractPmgoods", e);
        }
        return count;
    }
	/**
	 * Validates, builds and defaults one Pmgoods model without inserting it. The single save and
	 * the batch save both use it.
	 */
	private  MidContractPmgoods createMidContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain){
		String checkMsg = this.checkContractPmgoods(midContractPmgoodsDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveContractPmgoods.checkContractPmgoods", checkMsg);
		}
		//保存
		MidContractPmgoods midContractPmgoods =  makeContractPmgoods(midContractPmgoodsDomain,null);
		this.setContractPmgoodsDefault(midContractPmgoods);
		return midContractPmgoods;
	}
    
    /**
     * 保存
     * 
     * @param midContractDomain
     * @return
     */
	@Override
	public String saveContract(MidContractDomain midContractDomain) throws ApiException {
		
		// Throws on a failed check before anything is written. The returned model has dataState 0
		// unless the domain set one.
		MidContract contract= createMidContract(midContractDomain);
		// Overrides any state from the domain or the default, so a contract saved through this
		// method is stored with dataState 1. saveContractBatch keeps the default instead.
		contract.setDataState(1);
		// Inserted before its goods, so a failure here leaves no goods or Pmgoods written by this
		// call.
		this.saveContractModel(contract);
		
		// Runs only after the contract insert succeeded. The goods therefore get the contract's
		// final billcode, which setContractDefault may have just generated.
		saveContractGoodsList(midContractDomain.getGoodsList(), contract, midContractDomain.getMidContractPmgoodsDomainList());
		

		// Returns the billcode the caller supplied, or the generated one.
		return contract.getContractBillcode();
	}
	
	/**
	 * Writes the contract's billcode and tenant code into each goods domain, changing the caller's
	 * objects. It builds all goods models, inserts them in one batch, then passes the Pmgoods
	 * domains to saveContractPmgoodsBatch unchanged. A null or empty goods list, or a null
	 * contract, returns before the Pmgoods step, so no Pmgoods are saved either.
	 */
	private void saveContractGoodsList(List<MidContractGoodsDomain> midContractGoodsDomainList, MidContract contract, List<MidContractPmgoodsDomain> midContractPmgoodsDomainList){
		if(midContractGoodsDomainList == null || midContractGoodsDomainList.isEmpty() || null ==contract){
			return;
		}
		List<MidContractGoods> ocContractGoodsList =new ArrayList<MidContractGoods>();
		List<MidContractPmgoodsDomain> ocContractPmGoodsDomainList =new ArrayList<MidContractPmgoodsDomain>();
		for(MidContractGoodsDomain ocContractGoodsDomain :  midContractGoodsDomainList){
			//合同商品
			ocContractGoodsDomain.setContractBillcode(contract.getContractBillcode());
			ocContractGoodsDomain.setTenantCode(contract.getTenantCode());
			// A goods domain that fails validation throws here, before any goods from this list
			// are inserted.
			MidContractGoods ocContractGoods= this.createMidContractGoods(ocContractGoodsDomain);
			ocContractGoodsList.add(ocContractGoods);
		}
		// One batch call for all goods; the Pmgoods are saved only after it returns.
		this.saveContractGoodsBatchModel(ocContractGoodsList);
		
		//促销商品
		this.saveContractPmgoodsBatch(midContractPmgoodsDomainList);
	}

    /**
     * 批量保存
     * 
     * @param midContractDomainList
     * @return
     */
	@Override
	public String saveContractBatch(List<MidContractDomain> midContractDomainList) throws ApiException {
        // Builds every model before inserting. A validation failure on any element throws before
        // the single batch insert, and none of the list is written by this call. Null or empty
        // input returns null.
        if (null != midContractDomainList && !midContractDomainList.isEmpty()) {

            List<MidContract> midContractList =new ArrayList<MidContract>();
            String code = "";
            for (MidContractDomain midContractDomain : midContractDomainList) {
            	MidContract contract= createMidContract(midContractDomain);
                // After the loop this holds the last element's billcode; for three contracts, the
                // third one's. The initial empty string is never returned, because the list is
                // non-empty here.
                code = contract.getContractBillcode();// 最后一个
                midContractList.add(contract);
            }
            // Contracts saved this way keep the domain's dataState or the default 0, and their
            // goods lists are not saved by this method.
            this.saveContractBatchModel(midContractList);
            return code;
        }
        return null;
    }

    /**
     * 更新状态
     * 
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
	@Override
	public void updateContractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only a null id is filtered here. A null dataState is dropped silently inside
        // updateStateContractModel.
        if (null == contractId) {
            return;
        }
        this.updateStateContractModel(contractId, dataState, oldDataState, paramMap);

        return;
    }

	@Override
	public void updateContractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Requires both tenant code and billcode to be non-blank, which is stricter than the
        // private helper, which accepts a null tenant.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractModelByCode(tenantCode, contractBillcode, dataState, oldDataState, paramMap);

        return;
    }

    /**
     * 更新
     * 
     * @param midContractDomain
     * @throws ApiException 
     */
	@Override
	public void updateContract(MidContractDomain midContractDomain) throws ApiException {
    	// Validation runs before the lookup, so an invalid domain never reaches the database.
    	String checkMsg = this.checkContract(midContractDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateContract.checkContract", checkMsg);
		}
		// The id comes from the domain. A null id, a missing row and a failed lookup all end in
		// the .null ApiException.
		MidContract oldContract = this.getContractModelById(midContractDomain.getContractId());
        if(null == oldContract){
			throw new ApiException(SYS_CODE + ".updateContract.null", "数据为空");
        }	
        // Copies the domain onto the stored row, so the update goes by that row's primary key with
        // the merged values.
        MidContract newContract=makeContract(midContractDomain,oldContract);
		this.setContractUpdataDefault(newContract);
        // Throws unless exactly one row changes.
        this.updateContractModel(newContract);
    
        return;
    }



    /**
     * 根据Id获取
     * 
     * @param contractId
     * @return
     */
	@Override
	public MidContract getContract(Integer contractId) {
        // A null id returns null without a query; the helper also turns lookup failures into null.
        if (contractId == null) {
            return null;
        }
        return this.getContractModelById(contractId);
    }

    @Override
	public void deleteContract(Integer contractId) throws ApiException {
        if (null==contractId) {
            return;
        }
        // Throws if the id matches no row, or matches more than one.
        this.deleteContractModel(contractId);
         
        return;
    }

    /**
     * 查询
     * 
     * @param map
     * @return
     */
	@Override
	public QueryResult<MidContract> queryContractPage(Map<String, Object> map) {
        // The list and the count use the same map. The count therefore covers the whole filtered
        // set, while the list is whatever page the map selects. The list is null if the query
        // failed.
        List<MidContract> list = this.queryContractModelPage(map);
         QueryResult<MidContract> qr = new QueryResult<>();
         // Only the record count is set on PageTools here; page number and size are left as
         // PageTools creates them.
         PageTools pt= new PageTools();
         pt.setRecordCount(this.countContract(map));
         qr.setPageTools(pt);
         qr.setList(list);
         return qr;
    }

	@Override
	public MidContract getContractByCode(String tenantCode, String contractBillcode) throws ApiException {
        // Both key parts are required; blank input returns null rather than throwing.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        return this.getContractModelByCode(map);
    }

	@Override
	public void deleteContractByCode(String tenantCode,String contractBillcode) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        // Throws unless exactly one row with this tenant and billcode is deleted.
        this.delContractModelByCode(map);
        return;
	}
    
    /**
     * 保存
     * 
     * @param midContractGoodsDomain
     * @return
     */
	@Override
	public String saveContractGoods(MidContractGoodsDomain midContractGoodsDomain) throws ApiException {
		
		// Standalone goods save. Tenant and contract billcode are taken from the domain as given,
		// and dataState stays at the default 0 unless the domain sets one.
		MidContractGoods contractGoods= createMidContractGoods(midContractGoodsDomain);
		this.saveContractGoodsModel(contractGoods);
		// Returns the supplied or generated goods code.
		return contractGoods.getContractGoodsCode();
	}
	
    /**
     * 批量保存
     * 
     * @param midContractGoodsDomainList
     * @return
     */
	@Override
	public String saveContractGoodsBatch(List<MidContractGoodsDomain> midContractGoodsDomainList) throws ApiException {
        // Every goods model is built before the single batch insert, so one invalid element stops
        // the whole list; null or empty input returns null.
        if (null != midContractGoodsDomainList && !midContractGoodsDomainList.isEmpty()) {

            List<MidContractGoods> midContractGoodsList =new ArrayList<MidContractGoods>();
            String code = "";
            for (MidContractGoodsDomain midContractGoodsDomain : midContractGoodsDomainList) {
            	MidContractGoods contractGoods= createMidContractGoods(midContractGoodsDomain);
                // Ends holding the last element's goods code, which is the value returned.
                code = contractGoods.getContractGoodsCode();// 最后一个
                midContractGoodsList.add(contractGoods);
            }
            this.saveContractGoodsBatchModel(midContractGoodsList);
            return code;
        }
        return null;
    }

    /**
     * 更新状态
     * 
     * @param contractGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
	@Override
	public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only a null id is filtered here; a null dataState is skipped inside the helper.
        if (null == contractGoodsId) {
            return;
        }
        this.updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState, paramMap);

        return;
    }

	@Override
	public void updateContractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Requires both tenant code and goods code to be non-blank before delegating.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractGoodsModelByCode(tenantCode, contractGoodsCode, dataState, oldDataState, paramMap);

        return;
    }

    /**
     * 更新
     * 
     * @param midContractGoodsDomain
     * @throws ApiException 
     */
	@Override
	public void updateContractGoods(MidContractGoodsDomain midContractGoodsDomain) throws ApiException {
    	// Validation precedes the lookup, so an invalid domain never queries the database.
    	String checkMsg = this.checkContractGoods(midContractGoodsDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateContractGoods.checkContractGoods", checkMsg);
		}
		// A null goods id, a missing row or a failed lookup all lead to the .null ApiException
		// below.
		MidContractGoods oldContractGoods = this.getContractGoodsModelById(midContractGoodsDomain.getContractGoodsId());
        if(null == oldContractGoods){
			throw new ApiException(SYS_CODE + ".updateContractGoods.null", "数据为空");
        }	
        // Merges the domain into the stored goods row, which keeps that row's primary key for the
        // update.
        MidContractGoods newContractGoods=makeContractGoods(midContractGoodsDomain,oldContractGoods);
		this.setContractGoodsUpdataDefault(newContractGoods);
        this.updateContractGoodsModel(newContractGoods);
    
        return;
    }



    /**
     * 根据Id获取
     * 
     * @param contractGoodsId
     * @return
     */
	@Override
	public MidContractGoods getContractGoods(Integer contractGoodsId) {
        // A null id returns null without a query.
        if (contractGoodsId == null) {
            return null;
        }
        return this.getContractGoodsModelById(contractGoodsId);
    }

    @Override
	public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
        if (null==contractGoodsId) {
            return;
        }
        // Throws unless exactly one goods row is deleted.
        this.deleteContractGoodsModel(contractGoodsId);
         
        return;
    }

    /**
     * 查询
     * 
     * @param map
     * @return
     */
	@Override
	public QueryResult<MidContractGoods> queryContractGoodsPage(Map<String, Object> map) {
        // List and count share the filter map. The list is null after a failed query, and the
        // count is 0 after a failed count.
        List<MidContractGoods> list = this.queryContractGoodsModelPage(map);
         QueryResult<MidContractGoods> qr = new QueryResult<>();
         PageTools pt= new PageTools();
         pt.setRecordCount(this.countContractGoods(map));
         qr.setPageTools(pt);
         qr.setList(list);
         return qr;
    }

	@Override
	public MidContractGoods getContractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        // Blank tenant or goods code returns null instead of throwing.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        return this.getContractGoodsModelByCode(map);
    }

	@Override
	public void deleteContractGoodsByCode(String tenantCode,String contractGoodsCode) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        // Throws unless exactly one goods row with this tenant and code is removed.
        this.delContractGoodsModelByCode(map);
        return;
	}
    
    /**
     * 保存
     * 
     * @param midContractPmgoodsDomain
     * @return
     */
	@Override
	public String saveContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain) throws ApiException {
		
		// Standalone Pmgoods save. The domain must carry its own tenant code, and dataState
		// defaults to 0.
		MidContractPmgoods contractPmgoods= createMidContractPmgoods(midContractPmgoodsDomain);
		this.saveContractPmgoodsModel(contractPmgoods);
		// Returns the supplied or generated Pmgoods billcode.
		return contractPmgoods.getContractPmgoodsBillcode();
	}
	
    /**
     * 批量保存
     * 
     * @param midContractPmgoodsDomainList
     * @return
     */
	@Override
	public String saveContractPmgoodsBatch(List<MidContractPmgoodsDomain> midContractPmgoodsDomainList) throws ApiException {
        // Builds all Pmgoods models first, so one invalid element throws before the batch insert.
        // saveContractGoodsList also calls this, and null or empty input returns null there too.
        if (null != midContractPmgoodsDomainList && !midContractPmgoodsDomainList.isEmpty()) {

            List<MidContractPmgoods> midContractPmgoodsList =new ArrayList<MidContractPmgoods>();
            String code = "";
            for (MidContractPmgoodsDomain midContractPmgoodsDomain : midContractPmgoodsDomainList) {
            	MidContractPmgoods contractPmgoods= createMidContractPmgoods(midContractPmgoodsDomain);
                // Ends holding the last element's billcode, which is the value returned.
                code = contractPmgoods.getContractPmgoodsBillcode();// 最后一个
                midContractPmgoodsList.add(contractPmgoods);
            }
            this.saveContractPmgoodsBatchModel(midContractPmgoodsList);
            return code;
        }
        return null;
    }

    /**
     * 更新状态
     * 
     * @param contractPmgoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
	@Override
	public void updateContractPmgoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only a null id is filtered; a null dataState is skipped in the helper.
        if (null == contractPmgoodsId) {
            return;
        }
        this.updateStateContractPmgoodsModel(contractPmgoodsId, dataState, oldDataState, paramMap);

        return;
    }

	@Override
	public void updateContractPmgoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Requires both tenant code and Pmgoods billcode to be non-blank before delegating.
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractPmgoodsModelByCode(tenantCode, contractPmgoodsBillcode, dataState, oldDataState, paramMap);

        return;
    }

    /**
     * 更新
     * 
     * @param midContractPmgoodsDomain
     * @throws ApiException 
     */
	@Override
	public void updateContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain) throws ApiException {
    	// Validation precedes the lookup by id.
    	String checkMsg = this.checkContractPmgoods(midContractPmgoodsDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateContractPmgoods.checkContractPmgoods", checkMsg);
		}
		// A null id, a missing row or a failed lookup all lead to the .null ApiException below.
		MidContractPmgoods oldContractPmgoods = this.getContractPmgoodsModelById(midContractPmgoodsDomain.getContractPmgoodsId());
        if(null == oldContractPmgoods){
			throw new ApiException(SYS_CODE + ".updateContractPmgoods.null", "数据为空");
        }	
        // Merges the domain into the stored Pmgoods row before the full update, which must change
        // exactly one row.
        MidContractPmgoods newContractPmgoods=makeContractPmgoods(midContractPmgoodsDomain,oldContractPmgoods);
		this.setContractPmgoodsUpdataDefault(newContractPmgoods);
        this.updateContractPmgoodsModel(newContractPmgoods);
    
        return;
    }



    /**
     * 根据Id获取
     * 
     * @param contractPmgoodsId
     * @return
     */
	@Override
	public MidContractPmgoods getContractPmgoods(Integer contractPmgoodsId) {
        // A null id returns null without a query.
        if (contractPmgoodsId == null) {
            return null;
        }
        return this.getContractPmgoodsModelById(contractPmgoodsId);
    }

    @Override
	public void deleteContractPmgoods(Integer contractPmgoodsId) throws ApiException {
        if (null==contractPmgoodsId) {
            return;
        }
        // Throws unless exactly one Pmgoods row is deleted.
        this.deleteContractPmgoodsModel(contractPmgoodsId);
         
        return;
    }

    /**
     * 查询
     * 
     * @param map
     * @return
     */
	@Override
	public QueryResult<MidContractPmgoods> queryContractPmgoodsPage(Map<String, Object> map) {
        // List and count share the filter map. The list is null after a failed query, and the
        // count is 0 after a failed count.
        List<MidContractPmgoods> list = this.queryContractPmgoodsModelPage(map);
         QueryResult<MidContractPmgoods> qr = new QueryResult<>();
         PageTools pt= new PageTools();
         pt.setRecordCount(this.countContractPmgoods(map));
         qr.setPageTools(pt);
         qr.setList(list);
         return qr;
    }

	@Override
	public MidContractPmgoods getContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode) throws ApiException {
        // Blank tenant or billcode returns null instead of throwing.
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        return this.getContractPmgoodsModelByCode(map);
    }

	@Override
	public void deleteContractPmgoodsByCode(String tenantCode,String contractPmgoodsBillcode) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        // Throws unless exactly one Pmgoods row with this tenant and billcode is deleted.
        this.delContractPmgoodsModelByCode(map);
        return;
	}
    
    
    /**
     * Prints one empty line and touches none of the mappers or other service state.
     */
    public static void main(String[] args){
    	System.out.println();
    }
}
