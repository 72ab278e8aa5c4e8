/*
 * Provides create, read, update, state-change and delete operations for brand records on top of an
 * injected mapper. Each write validates the domain object, copies it onto a new or loaded model,
 * stamps defaults or the modified time, and then runs one mapper statement. New brands without a
 * code get one from the base class getNo helper, and saveBrand returns that code to the caller. A
 * failed lookup by id raises ApiException, while a failed page query yields a null list; log and
 * exception codes are SYS_CODE plus the method name and a suffix.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsBrandMapper;
import com.talvibex.laser.service.basicsetting.domain.BsBrandDomain;
import com.talvibex.laser.service.basicsetting.model.BsBrand;
import com.talvibex.laser.service.basicsetting.service.BsBrandService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  * 品牌
 * 品牌（那个公司的品牌）
 *
 * Title: 品牌.
 */
public class BsBrandServiceImpl extends BaseServiceImpl implements BsBrandService {

    /**
     * Prefix of every log entry and ApiException code in this class.
     */
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsBrandServiceImpl";

    private BsBrandMapper bsBrandMapper;

    public void setBsBrandMapper(BsBrandMapper bsBrandMapper) {
        this.bsBrandMapper = bsBrandMapper;
    }

    //获取系统时间
    private Date getSysDate(){
        // Database time comes from the mapper. A failure is logged and returns null, which leaves
        // the time fields null.
        try{
            return this.bsBrandMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    //验证
    private String checkBrand(BsBrandDomain bsBrandDomain) {
        // Only a null domain is rejected. Callers treat the returned empty string as passing.
        if (null == bsBrandDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    //设置初始信息
    private void setBrandDefault(BsBrand bsBrand){
        if(null == bsBrand){
            return;
        }
        if (null == bsBrand.getDataState()){
            bsBrand.setDataState(0);
        }
        if (null == bsBrand.getGmtCreate()){
            bsBrand.setGmtCreate(this.getSysDate());
        }
        bsBrand.setGmtModified(this.getSysDate());
        // A blank brandCode is filled by the base class getNo, which receives the simple class
        // name "BsBrand", the field name "brandCode" and the model's tenant code. Supplied
        // dataState and gmtCreate are kept, but gmtModified is always overwritten.
        if(StringUtils.isBlank(bsBrand.getBrandCode())){
            bsBrand.setBrandCode(super.getNo(null,BsBrand.class.getSimpleName(), "brandCode", bsBrand.getTenantCode()));
        }
    }

    /**
     *  * 品牌.
     * 品牌（那个公司的品牌） 自定义
     * */
    private int getBrandMaxCode() {
        int code = 0;
        try {
            return this.bsBrandMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandMaxCode", e);
        }
        return code;
    }

    //设置默认更新信息
    private void setBrandUpdataDefault(BsBrand bsBrand){
        if(null == bsBrand){
            return;
        }
        bsBrand.setGmtModified(this.getSysDate());
    }

    //新增对象
    private void saveBrandModel(BsBrand ubean) throws ApiException {
        if(null == ubean){
            return;
        }
        try{
            this.bsBrandMapper.insert(ubean);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveBrandModel.ex", e);
        }
    }

    private BsBrand getBrandModelById(Integer id) {
        if(null == id){
            return null;
        }
        // Failures are raised as ApiException, so a null result here comes only from a null id or
        // from the mapper itself returning null.
        try{
            return this.bsBrandMapper.selectByPrimaryKey(id);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".getBrandModelById.ex", e);
        }
    }

    /**
     *  * 品牌.
     * 品牌（那个公司的品牌） 自定义
     * */
    public BsBrand getBrandModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying. Query errors are logged and also give
        // null.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.bsBrandMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getBrandModelByCode", e);
            return null;
        }
    }

    /**
     *
     * 品牌.
     * 品牌（那个公司的品牌） 自定义
     * */
    public void delBrandModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = this.bsBrandMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delBrandModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows or several rows raise ".num", and the check
        // runs after the delete has already executed.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delBrandModelByCode.num");
        }
    }

    //根据主键删除数据
    private void deleteBrandModel(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        int num = 0;
        try{
            num = this.bsBrandMapper.deleteByPrimaryKey(id);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteBrandModel.ex", e);
        }
        // Applies the same one-row rule by primary key. A null id is a silent no-op.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteBrandModel.num");
        }
    }

    //根据主键更新信息
    private void updateBrandModel(BsBrand bsBrand) throws ApiException {
        if(null == bsBrand){
            return;
        }
        try{
            // The returned row count is ignored, so an update that touches no row raises nothing.
            this.bsBrandMapper.updateByPrimaryKeySelective(bsBrand);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateBrandModel.ex", e);
        }
    }

    private void updateStateBrandModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or dataState returns with no update. Otherwise the map is sent with
        // oldDataState even when it is null, and 0 affected rows raises
        // ".updateStateBrandModel.null". For example, updateBrandState(7, 2, 1) sends {brandId=7,
        // dataState=2, oldDataState=1}.
        if(null == id || null == dataState){
            return;
        }
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("brandId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.bsBrandMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateBrandModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateBrandModel.null");
        }
    }

    //将Domain转换为model
    private BsBrand makeBrand(BsBrandDomain bsBrandDomain, BsBrand bsBrand) {
        if(null == bsBrandDomain){
            return null;
        }
        // A null target means an insert and gets a fresh model. Updates pass the row loaded by id.
        if(null == bsBrand){
            bsBrand = new BsBrand();
        }
        try {
            // If the copy fails, an ApiException is raised before any insert or update.
            BeanUtils.copyAllPropertys(bsBrand,bsBrandDomain);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".makeBrand.ex", e);
        }
        return bsBrand;
    }

    // 分页查询方法
    private List<BsBrand> queryBrandModelPage(Map<String, Object> parammap) {
        try {
            // On failure it logs and returns null. queryBrandPage then puts that null in the
            // result list while still running the count.
            return this.bsBrandMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBrandModel", e);
            return null;
        }
    }

    // 根据条件查询数据条数
    private int countBrand(Map<String, Object> map) {
        int count = 0;
        try {
            // A count failure is logged and reported as 0.
            count = this.bsBrandMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBrand", e);
        }
        return count;
    }

    //-------------------------------------------------------------------------------------------------

    @Override
    public String saveBrand(BsBrandDomain bsBrandDomain) throws ApiException {
        String checkStr = this.checkBrand(bsBrandDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveBrand.checkBrand", checkStr);
        }
        BsBrand bsBrand = makeBrand(bsBrandDomain, null);
        this.setBrandDefault(bsBrand);
        this.saveBrandModel(bsBrand);
        // Returns the code after the insert, whether it was supplied in the domain or generated in
        // setBrandDefault.
        return bsBrand.getBrandCode();
    }

    @Override
    public void updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateBrandModel(brandId, dataState, oldDataState);
    }

    @Override
    public void updateBrand(BsBrandDomain bsBrandDomain) throws ApiException {
        String checkStr = checkBrand(bsBrandDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateBrand.checkBrand", checkStr);
        }
        // checkBrand ran first, so getBrandId is never called on a null domain. A lookup error
        // raises ".getBrandModelById.ex", and only a null result reaches ".updateBrand.null".
        BsBrand oldBsBrand = this.getBrandModelById(bsBrandDomain.getBrandId());
        if(null == oldBsBrand){
            throw new ApiException(SYS_CODE + ".updateBrand.null", "数据为空");
        }
        BsBrand bsBrand = makeBrand(bsBrandDomain, oldBsBrand);
        this.setBrandUpdataDefault(bsBrand);
        this.updateBrandModel(bsBrand);
    }

    @Override
    public BsBrand getBrand(Integer id) {
        // A null id returns null. A query failure raises ApiException.
        return this.getBrandModelById(id);
    }

    @Override
    public void deleteBrand(Integer id) throws ApiException {
        this.deleteBrandModel(id);
    }

    @Override
    public QueryResult<BsBrand> queryBrandPage(Map<String, Object> map) {
        // The same map drives both the list and the count in two separate mapper calls, and only
        // the record count is set on PageTools.
        List<BsBrand> list = this.queryBrandModelPage(map);
        QueryResult<BsBrand> result = new QueryResult<BsBrand>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countBrand(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public BsBrand getBrandByCode(Map<String, Object> map) {
        return this.getBrandModelByCode(map);
    }

    @Override
    public void delBrandByCode(Map<String, Object> map) throws ApiException {
        this.delBrandModelByCode(map);
    }

    @Override
    public List<BsBrand> queryBrandByPntree(Map<String, Object> map) {
        // Calls the mapper directly with no try or logging, so any mapper exception reaches the
        // caller unwrapped.
        return bsBrandMapper.selectByPntree(map);
    }

    @Override
    public BsBrand getBrandByName(String brandName,String tenantCode) {
        // An empty name or tenant code raises ApiException. A mapper failure is logged and returns
        // null, so null means either no match or a failed query.
        if (StringUtils.isEmpty(brandName) || StringUtils.isEmpty(tenantCode)) {
            throw new ApiException(SYS_CODE + ".getBrandByName.null", "參數为空");
        }
        try {
            return bsBrandMapper.selectByName(brandName, tenantCode);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getBrandByName", e);
            return null;
        }
    }

}
