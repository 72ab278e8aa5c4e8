/*
 * Manages members' delivery addresses per tenant. Public service calls validate an address domain
 * object, copy it into an UmAddress model, fill in defaults and pass it to UmAddressMapper for
 * insert, update, delete, state change or query. When an address is saved or updated with default
 * flag "1", every address of that user and tenant is first reset to "0" through
 * updateDetailByMerberCode, and then this one is marked "1". Read helpers log database errors and
 * return null or zero, while write helpers wrap them in ApiException. The mapper must be injected
 * through setUmAddressMapper before any call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmAddressMapper;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.user.model.UmAddress;
import com.talvibex.laser.service.user.service.UmAddressService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * <p>
 * 功能：地址信息
 * </p>
 */
public class UmAddressServiceImpl extends BaseServiceImpl implements UmAddressService{
	/**
	 * Prefix for every logger key and ApiException code raised here, such as
	 * "um.USER.UmAddressServiceImpl.saveAddress.checkAddress".
	 */
	public static final String SYS_CODE = "um.USER.UmAddressServiceImpl";

    private UmAddressMapper umAddressMapper;

    public void setUmAddressMapper(UmAddressMapper umAddressMapper) {
        this.umAddressMapper = umAddressMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; any failure is logged
     * and yields null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try{
            return umAddressMapper.selectSysDate();
        }
        catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns a concatenation of one message per missing field, an empty string when all required
     * fields are present, or a single message for a null argument; callers treat any non-blank
     * result as a rejection.
     */
    private String checkAddress(UmAddressDomain umAddressDomain){
        if(null == umAddressDomain){
            return "参数为空";
        }
        String  msg ="";
        if(StringUtils.isBlank(umAddressDomain.getTenantCode())){
            msg +="租户代码为空;";
        }
        if(StringUtils.isBlank(umAddressDomain.getUserCode())){
            msg +="会员代码为空;";
        }
        // The receiver and contact checks below apply only while the tenant's checkSKS setting is
        // blank or absent; any non-blank value skips them.
        String falg=checkSKS(umAddressDomain.getTenantCode(),"checkSKS","checkSKS");
        if(StringUtils.isBlank(falg)){
            if(StringUtils.isBlank(umAddressDomain.getAddressMember())){
                msg +="收货人为空;";
            }
            // Either the mobile phone or the telephone is enough; the message is added only when
            // both are blank.
            if(StringUtils.isBlank(umAddressDomain.getAddressPhone())&&StringUtils.isBlank(umAddressDomain.getAddressTel())){
                msg +="联系方式为空;";
            }
        }
        // Addresses with attribute "2" return here, so they need no province, area, city or
        // detail.
        if("2".equals(umAddressDomain.getAddressAttribute())){
            return msg;
        }
        if(StringUtils.isBlank(umAddressDomain.getProvinceCode())){
            msg +="省份代码为空;";
        }
        if(StringUtils.isBlank(umAddressDomain.getAreaCode())){
            msg +="城市代码为空;";
        }
        if(StringUtils.isBlank(umAddressDomain.getCityCode())){
            msg +="地区代码为空;";
        }
        if(StringUtils.isBlank(umAddressDomain.getAddressDetail())){
            msg +="信息地址为空;";
        }
        return msg;
    }


    /**
     *
     * 功能：信息验证
     *
     * @param tenantCode
     *            租户代码
     * @param flagSettingType
     *            信息验证类别
     * @param flagSettingCode
     *            信息验证
     * @return 信息验证返回
     */
    protected String checkSKS(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank argument short-circuits to null, which checkAddress treats the same as an
        // unset flag.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Builds the field key inside the shared "DdFalgSetting-key" map; for tenant "T1" and both
        // arguments "checkSKS" it is "T1-checkSKS-checkSKS".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }
    
    /**
     * Fills only the gaps left by the caller before an insert: data state 0, creation time,
     * default flag "0" and a generated code. The modification time is always overwritten.
     */
    private void setAddressDefault(UmAddress umAddress){
        if(null == umAddress){
            return;
        }
        if(null == umAddress.getDataState()){
            umAddress.setDataState(0);
        }
        if(null == umAddress.getGmtCreate()){
            umAddress.setGmtCreate(getSysDate());
        }
        umAddress.setGmtModified(getSysDate());
        if(StringUtil.isBlank(umAddress.getAddressDefault())){
            umAddress.setAddressDefault("0");
        }
        if(StringUtils.isBlank(umAddress.getAddressCode())){
            // The code comes from getNo, keyed on the simple class name "UmAddress", the field
            // "addressCode" and the address's tenant.
            umAddress.setAddressCode(getNo(null, UmAddress.class.getSimpleName(),"addressCode", umAddress.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; code only holds that
     * fallback.
     */
    private int  getAddressMaxCode(){
        int code=0;
    	try{
    		return umAddressMapper.getMaxCode();
    	} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAddressMaxCode", e);
        }
    	return code;
    }
    
    /**
     * Updates only touch the modification time; creation time, state and code stay as copied from
     * the stored row and domain.
     */
    private void setAddressUpdataDefault(UmAddress umAddress){
        if(null == umAddress){
            return;
        }
        umAddress.setGmtModified(getSysDate());
    }

    private void saveAddressModel(UmAddress umAddress) throws ApiException{
        if(null == umAddress){
            return ;
        }
        try{
            umAddressMapper.insert(umAddress);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveAddressModel.ex",e);
        }
        return ;
    }

    private UmAddress getAddressModelById(Integer addressId) {
        if(null == addressId){
            return null;
        }
        try{
            return umAddressMapper.selectByPrimaryKey(addressId);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getAddressModelById", e);
            return null;
        }
    }

    public UmAddress getAddressModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying, so an unrestricted lookup never
        // reaches the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umAddressMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAddressModelByCode", e);
            return null;
        }
    }

    public void delAddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = umAddressMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delAddressModelByCode.ex",e);
        }
       // Exactly one deleted row is accepted; zero or several matches raise the ".num" error after
       // the delete statement has run.
       if(1!=count){
            throw new ApiException(SYS_CODE + ".delAddressModelByCode.num");
        }
        return;
    }

    private void deleteAddressModel(Integer addressId) throws ApiException {
        if(null == addressId){
            return ;
        }
        int count = 0;
        try{
            count = umAddressMapper.deleteByPrimaryKey(addressId);
        }catch  (Exception e){
            throw new ApiException(SYS_CODE + ".deleteAddressModel.ex",e);
        }
        // Same one-row rule as the code-based delete, here keyed on the primary key.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deleteAddressModel.num");
        }
        return;
    }

    private void updateAddressModel(UmAddress umAddress) throws ApiException {
        if (null == umAddress) {
            return;
        }
        try{
            umAddressMapper.updateByPrimaryKeySelective(umAddress);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateAddressModel.ex",e);
        }
        return;
    }

    /**
     * oldDataState is passed through as given, including null, alongside the new state; a null id
     * or new state silently does nothing.
     */
    private void updateStateAddressModel(Integer addressId, Integer dataState,Integer oldDataState) throws ApiException{
        if(null == addressId || null == dataState){
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("addressId", addressId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = umAddressMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateAddressModel.ex",e);
        }
        // Zero affected rows counts as failure, for example when no row has that id.
        if(count <=0){
            throw new ApiException(SYS_CODE + ".updateStateAddressModel.null");
        }
        return;
    }

    /**
     * Sets addressDefault to the given value on every address of the user in the tenant. A
     * negative count is the only rejected result, so a user with no addresses passes.
     */
    private void updateDetailByMerberCode(String userCode,String addressDefault,String tenantCode) throws ApiException{
        if(null == userCode || null == addressDefault){
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userCode",userCode);
        paramMap.put("addressDefault",addressDefault);
        paramMap.put("tenantCode",tenantCode);
        int count = 0;
        try{
            count = umAddressMapper.updateDetailByUserCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateAddressModel.ex",e);
        }
        if(count < 0){
            throw new ApiException(SYS_CODE + ".updateStateAddressModel.null");
        }
        return;
    }    
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * returns null when the domain is null or the copy throws.
     */
    private UmAddress makeAddress(UmAddress umAddress, UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            return null;
        }
        if (null == umAddress) {
            umAddress = new UmAddress();
        }
        try {
            BeanUtils.copyAllPropertys(umAddress, umAddressDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAddress", e);
            return null;
        }
        return umAddress;
    }


    /**
     * Unlike the single-row reads, query and count failures are rethrown as ApiException instead
     * of returning empty results.
     */
    private List<UmAddress> queryAddressModelPage(Map<String, Object> parammap) {
        try{
            return umAddressMapper.query(parammap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".queryAddressModel.ex", e);
        }
    }
    private int countAddress(Map<String,Object> map) {
        int count = 0;
        try {
            count = umAddressMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countAddress.ex", e);
        }
        return count;
    }



    @Override
    public String saveAddress(UmAddressDomain umAddressDomain) throws ApiException {
    	// Entries whose addressMap is "sendGoodsHis" skip validation entirely and are inserted as
    	// given, apart from the defaults.
    	String addressMap=umAddressDomain.getAddressMap();
    	if(!"sendGoodsHis".equals(addressMap)){
    		String msg=checkAddress(umAddressDomain);
    		if(StringUtils.isNotBlank(msg)){
    			throw new ApiException(SYS_CODE + ".saveAddress.checkAddress",msg);
    		}
    	}
        UmAddress umAddress=makeAddress(null,umAddressDomain);
        setAddressDefault(umAddress);
        // Resetting the user's other addresses before the insert leaves the new row as the only
        // one flagged "1".
        if("1".equals(umAddress.getAddressDefault())) {
            updateDetailByMerberCode(umAddress.getUserCode(), "0", umAddress.getTenantCode());
        }
        saveAddressModel(umAddress);
        // The returned code is either the caller's or the one generated in setAddressDefault.
        return umAddress.getAddressCode();
    }
    
  
    /**
     * Wraps the address as JSON in a channel-send payload whose opcode is the address code, then
     * hands it to "evm.emEngineService.send" through internalInvoke.
     */
    private void sendMsg(String dir,UmAddress wlExpress) {
        Map<String, Object> paramsMap=new HashMap<>();
        Map<String, Object> p=new HashMap<>();
        p.put("channelsendType", "umAddressDomain");
        p.put("channelsendDir", dir);
        p.put("channelsendTxt",JsonUtil.buildNormalBinder().toJson(wlExpress));
        p.put("channelsendOpcode", wlExpress.getAddressCode());
        p.put("tenantCode", wlExpress.getTenantCode());
        paramsMap.put("emChannelSendDomain",  JsonUtil.buildNormalBinder().toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
    }
    
    
    @Override
    public void updateAddressState(Integer addressId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateAddressModel(addressId,dataState, oldDataState);
    }

    @Override
    public void updateAddress(UmAddressDomain umAddressDomain) throws ApiException {
        // Updates are always validated; unlike saveAddress, there is no "sendGoodsHis" bypass.
        String msg=checkAddress(umAddressDomain);
        if(StringUtils.isNotBlank(msg)){
        	throw new ApiException(SYS_CODE + ".updateAddress.checkAddress",msg);
        }
        UmAddress oldUmAddress =getAddressModelById(umAddressDomain.getAddressId());
        if(null == oldUmAddress){
            throw new ApiException(SYS_CODE + ".updateAddress.null","数据为空");
        }
        // The stored code is captured before the copy, so the default lookup below uses the code
        // of the row being updated even if the domain carried another value.
        String code=oldUmAddress.getAddressCode();
        UmAddress umAddress=makeAddress(oldUmAddress,umAddressDomain);
        setAddressUpdataDefault(umAddress);
        // The row is written first; updateAddressDefault then resets all of the user's flags and
        // sets "1" on this row again by its code.
        updateAddressModel(umAddress);
        if("1".equals(umAddress.getAddressDefault())) {

            umAddress.setAddressCode(code);

            updateAddressDefault( umAddress.getUserCode(), umAddress.getAddressCode(), umAddress.getTenantCode());
        }
    }

    @Override
    public UmAddress getAddress(Integer addressId) {
        return getAddressModelById(addressId);
    }

    @Override
    public void deleteAddress(Integer addressId) throws ApiException {
        deleteAddressModel(addressId);
    }

    @Override
    public QueryResult<UmAddress> queryAddressPage(Map<String, Object> map) {
        // The same filter map drives both the page query and the total count, so recordCount
        // reflects all matches rather than the page size.
        List<UmAddress> umAddressList = queryAddressModelPage(map);
        QueryResult<UmAddress> queryResult=new QueryResult<UmAddress>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countAddress(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umAddressList);
        return queryResult;
    }

    @Override
    public UmAddress getAddressByCode(Map<String, Object> map) {
        return getAddressModelByCode(map);
    }

    @Override
    public void delAddressByCode(Map<String, Object> map) throws ApiException {
        delAddressModelByCode(map);
    }

    /**
     * Filters only by user code, so matches from every tenant are returned.
     */
    @Override
    public List<UmAddress> getAddressBymerberCode(String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode",userCode);
        List<UmAddress> umAddressList =queryAddressModelPage(map);
        return umAddressList;
    }

    @Override
    public List<UmAddress> queryAddressBymerberCode(String userCode, String tenantCode, String addressAttribute) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("userCode", userCode);
        map.put("tenantCode", tenantCode);
        map.put("addressAttribute", addressAttribute);
        map.put("addressAttribute", addressAttribute);
        map.put("order",true);
        // Defaults sort first because the flag "1" is greater than "0" in descending order.
        map.put("orderStr","ADDRESS_DEFAULT DESC");
        List<UmAddress> umAddressList = queryAddressModelPage(map);
        return umAddressList;
    }

    @Override
    public UmAddress getDefAddressBymerberCode(String userCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode",userCode);
        map.put("tenantCode",tenantCode);
        // Only addresses flagged "1" are read; the first row is returned, or null when there are
        // none.
        map.put("addressDefault","1");
        List<UmAddress> umAddressList =queryAddressModelPage(map);
        if(null != umAddressList && !umAddressList.isEmpty()){
            return umAddressList.get(0);
        }
        return null;
    }

    @Override
    public void updateAddressDefault(String userCode, String addressCode, String tenantCode) {
        // Clears every default flag of the user in the tenant before looking up the chosen
        // address, so exactly that one is set to "1" afterwards.
        updateDetailByMerberCode(userCode, "0", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("addressCode", addressCode);
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        // The lookup needs code, tenant and user to match; a miss is logged with the map and
        // raised as an ApiException.
        UmAddress umAddress = getAddressByCode(map);
        if (umAddress == null) {
            logger.error(SYS_CODE+".updateAddressDefault.map", map.toString());
            throw new ApiException(SYS_CODE + ".updateAddress.updateAddressDefault", "设置默认地址未查询到数据");
        }
        umAddress.setAddressDefault("1");
        updateAddressModel(umAddress);
    }

    @Override
    public void saveOrUpdateBatchAddress(List<UmAddressDomain> umAddressDomainList) throws ApiException {
        // A null or empty list is logged and ignored rather than rejected.
        if(ListUtil.isEmpty(umAddressDomainList)){
            logger.error(SYS_CODE+"saveOrUpdateBatchAddress", "umAddressDomainList is null");
            return;
        }
        for (UmAddressDomain umAddress : umAddressDomainList) {
            // A missing id means a new address to insert; any id routes to updateAddress, which
            // fails when no row has that id. An exception from any item ends the loop, leaving the
            // later items unprocessed.
            if (umAddress.getAddressId() == null) {
                saveAddress(umAddress);
            } else {
                updateAddress(umAddress);
            }
        }
    }
}
