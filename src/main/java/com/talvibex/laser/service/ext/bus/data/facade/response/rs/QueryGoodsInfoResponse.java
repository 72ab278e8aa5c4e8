/*
 * Parses the reply of a single-goods query and, on success, converts its data map into an
 * RsResourceGoodsDomain with properties, files, spec values and SKUs. makeDomain binds the JSON to
 * a fresh instance of this class, copies its fields onto this object, then checks code.errcode.
 * Only when errcode is "0" does makeRsResourceGoodsDomain run, and it reads the copied data map.
 * Callers read the outcome through the success flag, message and error code set on the base class,
 * and the built domain through getRsResourceGoodsDomain.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryGoodsInfoResponse extends SupperResponse {

    private static String SYS_CODE = "QueryGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsInfoResponse.class);

    /**
     * Status block of the reply; makeDomain reads its errcode and errmsg entries by casting them
     * to String.
     */
    public Map<String,Object> code;
    /**
     * Goods payload, filled by the property copy in makeDomain and converted by
     * makeRsResourceGoodsDomain.
     */
    public Map<String,Object> data;
    /**
     * Stays null unless errcode is "0" and data is non-empty.
     */
    RsResourceGoodsDomain rsResourceGoodsDomain;

    public Map<String, Object> getCode () {
        return code;
    }

    public void setCode ( Map<String, Object> code ) {
        this.code = code;
    }

    public Map<String, Object> getData () {
        return data;
    }

    public void setData ( Map<String, Object> data ) {
        this.data = data;
    }

    public RsResourceGoodsDomain getRsResourceGoodsDomain () {
        return rsResourceGoodsDomain;
    }

    public void setRsResourceGoodsDomain ( RsResourceGoodsDomain rsResourceGoodsDomain ) {
        this.rsResourceGoodsDomain = rsResourceGoodsDomain;
    }

    @Override
    public void makeDomain (String body) {
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // Binds into a separate instance, so its fields must be copied onto this object below.
        QueryGoodsInfoResponse queryGoodsResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, QueryGoodsInfoResponse.class);
        if(null != queryGoodsResponse && null != queryGoodsResponse.getCode()){
            try {
                // A copy failure is only logged. The status check still runs on the parsed
                // instance, but the domain step then sees whatever data this object already held.
                BeanUtils.copyAllPropertys(this, queryGoodsResponse);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeDomain.e", body,e);
            }
            // errcode must equal the string "0". Any other value, or a missing one, becomes a
            // failure, with errmsg and errcode passed through by a cast to String.
            if("0".equals(queryGoodsResponse.getCode().get("errcode"))){
                makeRsResourceGoodsDomain(this.getData());
                setSuccess(true);
            }else{
                setSuccess(false);
                setMsg((String)queryGoodsResponse.getCode().get("errmsg"));
                setErrorCode((String)queryGoodsResponse.getCode().get("errcode"));
            }
        }else{
            // A body that cannot be parsed, or a reply without a code block, is only logged;
            // success, message and error code are left as they were.
            logger.error(SYS_CODE + ".makeDomain.queryGoodsResponse", body);
        }
    }
    /**
     * Maps the goods payload field by field, and the casts set its preconditions. isCanSell must
     * be a non-null Boolean, categoryList must hold at least one entry, brandInfo must be present,
     * ids must arrive as Integer and prices as Double. Otherwise a runtime exception escapes
     * makeDomain before success is set.
     */
    private void makeRsResourceGoodsDomain(Map<String,Object> data){
        // An empty or null data map returns without creating a domain, yet makeDomain still
        // reports success.
        if(MapUtil.isEmpty(data))
            return;
        rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setChannelCode(null);
        rsResourceGoodsDomain.setChannelName(null);
        // Member code and names get one fixed literal for every goods record, and the channel
        // fields are cleared.
        rsResourceGoodsDomain.setMemberCode("20000210397343");
        rsResourceGoodsDomain.setMemberName("20000210397343");
        rsResourceGoodsDomain.setMemberMcode("20000210397343");
        rsResourceGoodsDomain.setMemberMname("20000210397343");
        rsResourceGoodsDomain.setGoodsName((String)data.get("title"));
        // A sellable item gets data state 2 and bill state 1; any other item gets 1 and 0.
        if((Boolean)data.get("isCanSell")){
            rsResourceGoodsDomain.setDataState(2);//上架
            rsResourceGoodsDomain.setDataOpbillstate(1);//审批状态
        }else{
            rsResourceGoodsDomain.setDataState(1);//下架
            rsResourceGoodsDomain.setDataOpbillstate(0);//审批状态
        }
        rsResourceGoodsDomain.setGoodsProperty((String)data.get("subGoodsType"));
        rsResourceGoodsDomain.setGoodsProperty1((String)data.get("subTitle"));
        rsResourceGoodsDomain.setPartsnameNumunit((String)data.get("sellUnitTitle"));
        rsResourceGoodsDomain.setGoodsProperty2((String)data.get("goodsDesc"));
        List<Map<String, Object>> classtypeMap = (List<Map<String, Object>>) data.get("categoryList");
        // Only the first category is used. Its Integer id becomes text, so 105 becomes "105", and
        // its name fills both the name and full-name fields.
        rsResourceGoodsDomain.setClasstreeCode(String.valueOf((Integer)classtypeMap.get(0).get("categoryId")));
        rsResourceGoodsDomain.setClasstreeName((String)classtypeMap.get(0).get("categoryName"));
        rsResourceGoodsDomain.setClasstreeFullName((String)classtypeMap.get(0).get("categoryName"));

        Map<String, Object> brandInfo = (Map<String, Object>)data.get("brandInfo");
        rsResourceGoodsDomain.setBrandCode(String.valueOf((Integer)brandInfo.get("brandId")));
        rsResourceGoodsDomain.setBrandName((String)brandInfo.get("name"));
        // The list is attached to the domain before it is filled, so the adds below reach the
        // domain through the shared reference. Entries from the three source lists are appended in
        // order with value types "1", "0" and "2", and that type is all that tells them apart.
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        List<Map<String, Object>>  propertyMapList = (List<Map<String, Object>>) data.get("goodsPropertyList");
        if(ListUtil.isNotEmpty(propertyMapList)){
            for(Map<String, Object> map : propertyMapList){
                RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
                rsPropertiesValueDomain.setPropertiesValueType("1");
                rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
                rsPropertiesValueDomain.setPropertiesCode(String.valueOf((Integer)map.get("propValueId")));
            }
        }
        List<Map<String, Object>>  goodsRightsListMapList = (List<Map<String, Object>>) data.get("goodsRightsList");
        if(ListUtil.isNotEmpty(goodsRightsListMapList)){
            for(Map<String, Object> map : goodsRightsListMapList){
                RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
                rsPropertiesValueDomain.setPropertiesCode(String.valueOf((Integer)map.get("propValueId")));
            }
        }
        List<Map<String, Object>>  categoryPropertyListMapList = (List<Map<String, Object>>) data.get("categoryPropertyList");
        if(ListUtil.isNotEmpty(categoryPropertyListMapList)){
            for(Map<String, Object> map : categoryPropertyListMapList){
                RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
                rsPropertiesValueDomain.setPropertiesValueType("2");
                rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
                rsPropertiesValueDomain.setPropertiesCode(String.valueOf((Integer)map.get("propValueId")));
            }

        }
        // Sort, goods number and main picture come straight from the payload; the same default
        // image URL is reused for the first file entry below.
        rsResourceGoodsDomain.setGoodsSort((Integer)data.get("sort"));
        rsResourceGoodsDomain.setGoodsNo((String)data.get("outerGoodsCode"));
        rsResourceGoodsDomain.setDataPic((String)data.get("defaultImageUrl"));

        // Three fixed entries with sort 0, 1 and 2 are always added, even when their URLs are
        // null. Then one sort-3 entry is added per gallery image, so two images give five entries.
        // Type "0" marks images and "1" marks videos.
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
        rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        rsGoodsFileDomainList.add(rsGoodsFileDomain);
        rsGoodsFileDomain.setGoodsFileSort(0);
        rsGoodsFileDomain.setGoodsFilesortName("主图");
        rsGoodsFileDomain.setGoodsFileName("主图");
        rsGoodsFileDomain.setGoodsFileUrl((String)data.get("defaultImageUrl"));
        rsGoodsFileDomain.setGoodsFileType("0");
        rsGoodsFileDomain = new RsGoodsFileDomain();
        rsGoodsFileDomainList.add(rsGoodsFileDomain);
        rsGoodsFileDomain.setGoodsFileSort(1);
        rsGoodsFileDomain.setGoodsFilesortName("主视频");
        rsGoodsFileDomain.setGoodsFileName("主视频");
        rsGoodsFileDomain.setGoodsFileUrl((String)data.get("goodsVideoImageUrl"));
        rsGoodsFileDomain.setGoodsFileType("1");
        rsGoodsFileDomain = new RsGoodsFileDomain();
        rsGoodsFileDomainList.add(rsGoodsFileDomain);
        rsGoodsFileDomain.setGoodsFileSort(2);
        rsGoodsFileDomain.setGoodsFilesortName("视频");
        rsGoodsFileDomain.setGoodsFileName("视频");
        rsGoodsFileDomain.setGoodsFileUrl((String)data.get("goodsVideoUrl"));
        rsGoodsFileDomain.setGoodsFileType("1");
        List<String> imagerList = (List<String>)data.get("goodsImageUrl");
        if(ListUtil.isNotEmpty(imagerList)){
            for(String url : imagerList){
                rsGoodsFileDomain = new RsGoodsFileDomain();
                rsGoodsFileDomainList.add(rsGoodsFileDomain);
                rsGoodsFileDomain.setGoodsFileSort(3);
                rsGoodsFileDomain.setGoodsFilesortName("图片");
                rsGoodsFileDomain.setGoodsFileName("图片");
                rsGoodsFileDomain.setGoodsFileUrl(url);
                rsGoodsFileDomain.setGoodsFileType("0");
            }
        }

        String goodsType = (String)data.get("goodsType");
        // Any goodsType other than "1", including null, maps to "01".
        if("1".equals(goodsType)){
            rsResourceGoodsDomain.setGoodsType("00");
        }else{
            rsResourceGoodsDomain.setGoodsType("01");
        }

        // Spec values are flattened into one entry per value, each repeating its parent spec's id
        // and name. A spec with two values plus another with one give three entries. Each spec
        // must carry a skuSpecValueList, because the inner loop has no empty check.
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
        List<Map<String, Object>>  specInfoListMapList = (List<Map<String, Object>>) data.get("specInfoList");
        if(ListUtil.isNotEmpty(specInfoListMapList)){
            for(Map<String, Object> map : specInfoListMapList){
                List<Map<String, Object>> skuSpecValueListMapList = (List<Map<String, Object>>)map.get("skuSpecValueList");
                for(Map<String, Object>  valueMap : skuSpecValueListMapList){
                    RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                    rsSpecValueDomainList.add(rsSpecValueDomain);
                    rsSpecValueDomain.setSpecCode(String.valueOf((Integer)map.get("specId")));
                    rsSpecValueDomain.setSpecValueType("1");
                    rsSpecValueDomain.setSpecValueValue((String)valueMap.get("specValueName"));
                    rsSpecValueDomain.setSpecName((String)map.get("specName"));
                }
            }

        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        List<Map<String, Object>>  skuListMapList = (List<Map<String, Object>>) data.get("skuList");
        if(ListUtil.isNotEmpty(skuListMapList)){
            for(Map<String, Object> map : skuListMapList){
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                rsSkuDomainList.add(rsSkuDomain);

                // sku name is the spec values joined with "/"
                List<Map<String, Object>> skuSpecValueListMapList = (List<Map<String, Object>>)map.get("skuSpecValueList");
                // The separator is added only once skuName is non-blank, so values "Red" and "M"
                // give "Red/M", and an empty list leaves an empty name.
                String skuName = "";
                if(ListUtil.isNotEmpty(skuSpecValueListMapList)){
                    for(Map<String, Object>  skumap: skuSpecValueListMapList){
                        if(StringUtils.isNotBlank(skuName))
                            skuName  += "/";
                        skuName  += (String)skumap.get("string");
                    }
                }

                rsSkuDomain.setSkuName(skuName);
                // The Integer skuId becomes the SKU's external code as text.
                rsSkuDomain.setSkuEocode(String.valueOf((Integer)map.get("skuId")));
                rsSkuDomain.setSkuBarcode((String)map.get("skuBarCode"));
                rsSkuDomain.setSkuNo((String)map.get("outerSkuCode"));
                // salePrice feeds the Nprice, Allprice and Nprice1 fields, costPrice the base
                // price and marketPrice the make price. BigDecimal.valueOf uses the double's
                // shortest decimal text, so 19.9 stays 19.9 instead of its binary expansion.
                rsSkuDomain.setPricesetNprice(BigDecimal.valueOf((Double)map.get("salePrice")));
                rsSkuDomain.setPricesetAllprice(BigDecimal.valueOf((Double)map.get("salePrice")));
                rsSkuDomain.setPricesetBaseprice(BigDecimal.valueOf((Double)map.get("costPrice")));
                rsSkuDomain.setPricesetMakeprice(BigDecimal.valueOf((Double)map.get("marketPrice")));
                rsSkuDomain.setPricesetNprice1(BigDecimal.valueOf((Double)map.get("salePrice")));
            }
        }
    }
}
