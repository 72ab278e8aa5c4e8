/*
 * Validates, defaults and persists a member's delivery addresses through MmAddressMapper, keeping
 * at most one default address per member and tenant. Public save and update calls run
 * checkAddress, then makeAddress, then the default-filling helpers, and then a mapper write.
 * Whenever an address ends up with addressDefault "1", the code resets every address of that
 * member to "0" and marks only that one. Reads log mapper failures and return null or 0, while
 * writes turn them into ApiException. The mapper must be injected through the setter before any
 * call.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmAddressMapper;
import com.talvibex.laser.service.merbermanage.domain.MmAddressDomain;
import com.talvibex.laser.service.merbermanage.model.MmAddress;
import com.talvibex.laser.service.merbermanage.service.MmAddressService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class MmAddressServiceImpl extends BaseServiceImpl implements  MmAddressService {
	public static final String SYS_CODE = "mm.MmAddressServiceImpl";
	private MmAddressMapper mmAddressMapper;
	public void setMmAddressMapper(MmAddressMapper mmAddressMapper) {
		this.mmAddressMapper = mmAddressMapper;
	}

    /**
     * Returns null if the database-time query throws, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
    	try{
    		return mmAddressMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /****
     * 检查地址参数
     * @param mmAddressDomain
     * @return
     */
    private String checkAddress(MmAddressDomain mmAddressDomain){
		if(null == mmAddressDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(mmAddressDomain.getTenantCode())){
			msg += "租户代码为空;";
		}
		if(StringUtils.isBlank(mmAddressDomain.getMerberCode())){
			msg += "会员代码为空;";
		}
		if(StringUtils.isBlank(mmAddressDomain.getAddressMember())){
			msg += "收货人为空;";
		}
		// Either the phone or the tel field is enough; the message is added only when both are
		// blank.
		if(StringUtils.isBlank(mmAddressDomain.getAddressPhone()) && StringUtils.isBlank(mmAddressDomain.getAddressTel())){
			msg += "联系方式为空;";
		}

		//地址属性为2时不再校验地址信息
		if("2".equals(mmAddressDomain.getAddressAttribute())){
			return msg;
		}

		if(StringUtils.isBlank(mmAddressDomain.getProvinceCode())){
			msg += "省份代码为空;";
		}
		if(StringUtils.isBlank(mmAddressDomain.getAreaCode())){
			msg += "城市代码为空;";
		}
		if(StringUtils.isBlank(mmAddressDomain.getCityCode())){
			msg += "地区代码为空;";
		}
		if(StringUtils.isBlank(mmAddressDomain.getAddressDetail())){
			msg += "信息地址为空;";
		}
		return msg;
    }
    
    /**
     * Fills insert-time defaults only where the field is empty, so values from the caller win. The
     * exception is gmtModified, which is always overwritten. getSysDate is queried separately for
     * the two timestamps.
     */
    private void setAddressDefault(MmAddress mmAddress){
		if(null ==mmAddress){
			return;
		}
		if(null == mmAddress.getDataState()){
			mmAddress.setDataState(0);
		}
		if(null == mmAddress.getGmtCreate()){
			mmAddress.setGmtCreate(this.getSysDate());
		}
		mmAddress.setGmtModified(this.getSysDate());
		
		if(StringUtil.isBlank(mmAddress.getAddressDefault())){
			mmAddress.setAddressDefault("0");
		}
		
		// Only a blank address code is replaced with createUUIDString(), so a caller-supplied code
		// is kept.
		if(StringUtils.isBlank(mmAddress.getAddressCode())){
			mmAddress.setAddressCode(createUUIDString());
		}
		
	}
    
    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getAddressMaxCode(){
    	int code = 0;
		try{
			return mmAddressMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getAddressMaxCode", e);
		}
		return code;
    }
    
    private void setAddressUpdataDefault(MmAddress mmAddress){
    	if(null ==mmAddress){
			return;
		}
		mmAddress.setGmtModified(this.getSysDate());
    }
    
    private void saveAddressModel(MmAddress mmAddress)  throws ApiException {
    	if (null == mmAddress){
            return;
        }
        try{
        	mmAddressMapper.insert(mmAddress);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveAddressModel.ex", e);
        }
    }
    private MmAddress getAddressModelById(Integer addressId) {
    	if(null == addressId){
            return null;
        }
        try{
            return mmAddressMapper.selectByPrimaryKey(addressId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getAddressModelById", e);
            return null;
        }
    }

    public MmAddress getAddressModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return mmAddressMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getAddressModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one deleted row. Zero matches or several matches both raise the ".num"
     * ApiException after the delete has already run.
     */
    public void delAddressModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        int result=0;
        try{
        	result= mmAddressMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delAddressModelByCode.ex", e);
        }
        
        // Runs after the catch, so a successful delete that hits no rows is still reported as an
        // error.
        if(1!=result){
        	throw new ApiException(SYS_CODE+".delAddressModelByCode.num");
        }
    }
    
    /**
     * Deletes by primary key under the same exactly-one-row rule as delAddressModelByCode. A null
     * id does nothing.
     */
    private void deleteAddressModel(Integer addressId) throws ApiException {
        if (null == addressId){
            return ;
        }
        int result=0;
        try{
        	result= mmAddressMapper.deleteByPrimaryKey(addressId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAddressModel.ex", e);
        }
        
        if(1!=result){
        	throw new ApiException(SYS_CODE+".deleteAddressModel.num");
        }
    }

    private void updateAddressModel(MmAddress mmAddress) throws ApiException {
        if (null == mmAddress){
            return ;
        }
        try{
            mmAddressMapper.updateByPrimaryKeySelective(mmAddress);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAddressModel.ex", e);
        }
    }
    
    /**
     * Sends oldDataState with the new state so the mapper can match it. The map still carries
     * oldDataState when it is null. If no row is updated, for example when the stored state
     * differs, the ".null" exception is thrown.
     */
    private void updateStateAddressModel(Integer addressId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == addressId || null == dataState){
    		return;
        }
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("addressId", addressId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	
    	int result=0;
    	try {
    		 result=mmAddressMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAddressModel.ex",e);
		}
    	if(result<=0){
    		throw new ApiException(SYS_CODE + ".updateStateAddressModel.null");
    	}
    }
    
    /****
     * 把会员的所有地址的默认标识设置为指定值
     * @param merberCode
     * @param addressDefault
     * @param tenantCode
     * @throws ApiException
     */
    private void updateDetailByMerberCode(String merberCode, String addressDefault, String tenantCode) throws ApiException{
    	// A null tenantCode does not stop the call; it is still put into the map.
    	if (null == merberCode || null == addressDefault){
    		return;
        }
    	
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("merberCode", merberCode);
    	map.put("addressDefault", addressDefault);
    	map.put("tenantCode", tenantCode);
    	
    	int result=0;
    	try {
    		result = mmAddressMapper.updateDetailByMerberCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAddressModel.ex",e);
		}
    	// Only a negative count fails here, so a member with no addresses (0 rows updated) is
    	// accepted.
    	if(result<0){
    		throw new ApiException(SYS_CODE + ".updateStateAddressModel.null");
    	}
    }
    
    /**
     * With a null model a fresh MmAddress is built for insert. With the loaded row, domain values
     * are copied via BeanUtils.copyAllPropertys onto the stored record. A copy failure is logged
     * and returns null, which callers turn into an ApiException.
     */
    private MmAddress makeAddress(MmAddressDomain mmAddressDomain, MmAddress mmAddress) {
    	if (null == mmAddressDomain){
            return null;
        }
        if(null == mmAddress){
            mmAddress =  new MmAddress();
        }
        try{
            BeanUtils.copyAllPropertys(mmAddress,mmAddressDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAddress", e);
            return null;
        }
        return mmAddress;
    }

    private List<MmAddress> queryAddressModelPage(Map<String, Object> parammap) {
        try{
            return mmAddressMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryAddressModel", e);
            return null;
        }
    }

    /**
     * Returns 0 if the count query throws, so paging then shows no records even if the list query
     * worked.
     */
    private int countAddress(Map<String,Object> map) {
    	int count=0;
        try {
            count=mmAddressMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countAddress",e);
		}
        return count;
    }

	/**
	 * Checks run in this order: validation, model building, defaults, default-flag handling, then
	 * insert. Insert comes last so the reset of existing defaults cannot touch the new row.
	 */
	public void saveAddress(MmAddressDomain mmAddressDomain)  throws ApiException {
		String msg = this.checkAddress(mmAddressDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveAddress.checkAddress",msg);
		}
		MmAddress mmAddress = this.makeAddress(mmAddressDomain,null);
		if(null == mmAddress){
			throw new ApiException(SYS_CODE+".saveAddress.makeAddress");
		}
		
		this.setAddressDefault(mmAddress);
		
		//地址默认，则要把其它设置为非默认
		if("1".equals(mmAddress.getAddressDefault())){
			this.updateDetailByMerberCode(mmAddress.getMerberCode(),"0",mmAddress.getTenantCode());
		} else {
			// A null result from a failed query leaves the new address non-default, so no second
			// default can appear.
			List<MmAddress> addressList = this.queryAddressBymerberCode(mmAddressDomain.getMerberCode(), mmAddressDomain.getTenantCode());
			if(addressList!=null && addressList.isEmpty()){
				mmAddress.setAddressDefault("1"); // 会员尚无地址则设为默认
			}
		}
		
		this.saveAddressModel(mmAddress);
	}
	

    public void updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateAddressModel(addressId, dataState, oldDataState);
    }

	public void updateAddress(MmAddressDomain mmAddressDomain)  throws ApiException {
		String msg = this.checkAddress(mmAddressDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateAddress.checkAddress",msg);
		}
		// A null addressId makes getAddressModelById return null, which ends here with the "数据为空"
		// exception.
		MmAddress oldMmAddress = this.getAddressModelById(mmAddressDomain.getAddressId());
		if(null == oldMmAddress){
			throw new ApiException(SYS_CODE+".updateAddress.null","数据为空");
		}
		MmAddress mmAddress = this.makeAddress(mmAddressDomain, oldMmAddress);
		if(null == mmAddress){
			throw new ApiException(SYS_CODE+".updateAddress.makeAddress");
		}
		this.setAddressUpdataDefault(mmAddress);//设置更新的默认值。
		// The row is written before the default handling because updateAddressDefault resets all
		// of the member's rows, this one included, and then re-marks it by addressCode.
		this.updateAddressModel(mmAddress);
		
		//如果地址默认，则要把其它设置为非默认
		if("1".equals(mmAddress.getAddressDefault())){
			this.updateAddressDefault(mmAddress.getMerberCode(), mmAddress.getAddressCode(), mmAddress.getTenantCode());
		}
	}


	public MmAddress getAddress(Integer addressId) {
        return this.getAddressModelById(addressId);
	}

	public void deleteAddress(Integer addressId)  throws ApiException {
		this.deleteAddressModel(addressId);
	}

	/**
	 * The list and the count come from two separate mapper calls with the same map. A failed list
	 * query gives a null list next to a count that may be non-zero.
	 */
	public QueryResult<MmAddress> queryAddressPage(Map<String, Object> map) {
		List<MmAddress> mmAddressList = this.queryAddressModelPage(map);
        QueryResult<MmAddress> queryResult = new QueryResult<MmAddress>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAddress(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mmAddressList);
		return queryResult;
	}

	public MmAddress getAddressByCode(Map<String, Object> map) {
		return this.getAddressModelByCode(map);
	}

	public void delAddressByCode(Map<String, Object> map) throws ApiException {
		this.delAddressModelByCode(map);
	}

	@Override
	public List<MmAddress> getAddressBymerberCode(String merberCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("merberCode", merberCode);
		List<MmAddress> mmAddressList = this.queryAddressModelPage(map);
		return mmAddressList;
	}

	@Override
	public List<MmAddress> queryAddressBymerberCode(String merberCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		List<MmAddress> mmAddressList = this.queryAddressModelPage(map);
		return mmAddressList;
	}

	@Override
	public void updateAddressDefault(String merberCode, String addressCode, String tenantCode) {
		//先把会员的所有地址设置为非默认，再把指定地址设为默认
		this.updateDetailByMerberCode(merberCode,"0",tenantCode);
		Map<String, Object> map = new HashMap<>();
		map.put("addressCode", addressCode);
		map.put("tenantCode", tenantCode);
		MmAddress address = this.getAddressByCode(map);
		// If the code is not found, the exception is thrown after the member's rows have already
		// been reset to "0".
		if(address==null){
			throw new ApiException(SYS_CODE+".updateAddress.updateAddressDefault","设置默认地址未查询到数据");
		}
		address.setAddressDefault("1");
		this.updateAddressModel(address);
	}

}
