package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.OrgCompanyDomain;
import com.talvibex.laser.service.resources.domain.OrgDepartDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfoDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

    private RsResourceGoodsMapper rsResourceGoodsMapper;

    public static Map<String,OrgCompanyDomain> channelDomainMap=new HashMap<>();

    /**
     * Returns a fresh instance holding the non-null properties of the argument; a copy failure is
     * only printed, leaving a partly filled or empty object.
     */
    private OrgCompanyDomain makeCom(OrgCompanyDomain companyDomain){
        OrgCompanyDomain companyDomainNew=new OrgCompanyDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(companyDomainNew,companyDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return companyDomainNew;
    }

    public OrgCompanyDomain getChannelDomain(String orgCode, String channelCode, String tenantCode, String classCode){

        // The map is lazily reloaded from the cache key "yg-channel-code" only when the field is
        // null; the initial empty HashMap is not null, so a reload happens only after something
        // sets the field to null.
        if (channelDomainMap==null){
            channelDomainMap=DisUtil.getMapJson("yg-channel-code", String.class, OrgCompanyDomain.class);
            // initChannelCode runs only when the map was just reloaded and no channel code was
            // supplied.
            if (channelCode==null){
                initChannelCode(tenantCode);
            }
        }
        OrgCompanyDomain companyDomain=null;
        // B2B-COM lookups always use the fixed channel suffix "00", ignoring channelCode; other
        // classes key on "orgCode:channelCode".
        if ("B2B-COM".equals(classCode)){
            companyDomain=channelDomainMap.get(orgCode+":"+"00");
        }else{
            companyDomain=channelDomainMap.get(orgCode+":"+channelCode);
        }

        // Each level of the returned domain is checked, so callers can read
        // getOrgDepartDomain().getDisChannel() without null checks.
        if (null==companyDomain){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.companyDomain is null");
        }

        if(null==companyDomain.getOrgDepartDomain()){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.orgDepartDomain is null");
        }

        if(null==companyDomain.getOrgDepartDomain().getDisChannel()){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.disChannel is null");
        }
        return companyDomain;
    }


    /**
     * Looks up channels for the given members through the "dis.channel.queryChannelPage" API.
     * Member codes are sent as one comma-joined string, e.g. ["u1","u2"] becomes "u1,u2".
     */
    public List<DisChannel> queryChannel(String tenantCode, List<String> userinfoCodeList) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "tenantCode is null");
        }

        if (ListUtil.isEmpty(userinfoCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "userinfoCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("memberCode", String.join(",", userinfoCodeList));
            }
        };

        // The remote page APIs expect the query criteria serialized as JSON under the single key
        // "map".
        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryChannel.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<DisChannel> queryResutl = this.getQueryResutl("dis.channel.queryChannelPage", sendMap, DisChannel.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryChannel.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        // An empty result is treated as an error, so callers never receive an empty list.
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryChannel.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "disChannelList is null");
        }
    }

    /**
     * For classCode "B2B" the codes are matched as company codes with quality "company"; any other
     * value, including null, matches them as depart codes with quality "depart".
     */
    public List<UmUserinfoDomain> queryUserinfo(String tenantCode, List<String> departCodeList, String classCode) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "tenantCode is null");
        }

        if (ListUtil.isEmpty(departCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "departCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                if("B2B".equals(classCode)){
                    put("companyCode", String.join(",", departCodeList));
                    put("userinfoQuality", "company");
                }else {
                    put("departCode", String.join(",", departCodeList));
                    put("userinfoQuality", "depart");
                }
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryUserinfo.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<UmUserinfoDomain> queryResutl = this.getQueryResutl("um.user.queryUserinfoPage", sendMap, UmUserinfoDomain.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryUserinfo.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryUserinfo.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "userinfoDomainList is null");
        }
    }

    /**
     * Only departs with dataState 0 and userinfoSort "1" in the listed companies are returned; an
     * empty result throws.
     */
    public List<OrgDepartDomain> queryDepart(String tenantCode, List<String> companyCodeList) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "tenantCode is null");
        }

        if (ListUtil.isEmpty(companyCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "companyCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("companyCode", String.join(",", companyCodeList));
                put("userinfoSort", "1");
                put("dataState", 0);
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.debug("rs.RsResourceGoodsServiceImpl.queryDepart.params:", JsonUtil.buildNormalBinder().toJson(sendMap));

        QueryResult<OrgDepartDomain> queryResutl = this.getQueryResutl("org.depart.queryDepartPage", sendMap, OrgDepartDomain.class);
        logger.debug("rs.RsResourceGoodsServiceImpl.queryDepart.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryDepart.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "orgDepartDomainList is null");
        }
    }

    /**
     * Returns all companies of the tenant with dataState 0; an empty result throws rather than
     * returning an empty list.
     */
    public List<OrgCompanyDomain> queryCompany(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryCompany", "tenantCode is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("dataState", 0);
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryCompany.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OrgCompanyDomain> queryResutl = this.getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyDomain.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryCompany.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryCompany.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryCompany", "orgCompanyList is null");
        }
    }

    /**
     * Builds the domain as an RsResourceGoodsReDomain; a copy failure is swallowed and the partly
     * copied object is returned. A null input yields null.
     */
    private RsResourceGoodsDomain makeDomian(RsResourceGoods rsResourceGoods){
        if(null == rsResourceGoods){
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsReDomain();
        try{
            BeanUtils.copyImplPropertys(rsResourceGoodsDomain, rsResourceGoods);
        }catch(Exception e){}
        return rsResourceGoodsDomain;
    }

    /**
     * Builds a 12-character code: one leading digit from 0 to 8, then the absolute hash of a
     * random UUID zero-padded to eleven digits. Example: first 4, hash 123456 gives
     * "400000123456".
     */
    public static String couponCode(){
        int first=new Random().nextInt(9);
        int rnd=UUID.randomUUID().toString().hashCode();
        // Negation keeps the padded part free of a minus sign for every hash except
        // Integer.MIN_VALUE, whose negation stays negative.
        if(rnd<0){
            rnd=-rnd;
        }
        // An int has at most ten digits, so "%011d" always pads with at least one leading zero and
        // the suffix length stays eleven.
        String rnStr=String.format("%011d", rnd);
        return first+rnStr;
    }

    @Override
    public List<RsResourceGoods> getBusinessTypeByGoodsCode(String goodsCodeCollectStr) {
        // A null argument returns null without querying; an empty string is still passed to the
        // mapper.
        if(Objects.isNull(goodsCodeCollectStr)){
            return null;
        }
        // Mapper failures are logged and turned into a null result, so callers must handle null
        // for both a null argument and a failed query.
        try{
            return rsResourceGoodsMapper.selectBusinessTypeByGoodsCode(goodsCodeCollectStr);
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsServiceImpl.getBusinessTypeByGoodsCode", e);
            return null;
        }
    }
}
