/*
 * Exposes resource-goods queries and change logs to other services. A goods page is built by
 * querying RsResourceGoodsMapper, copying each row into an RsResourceGoodsReDomain, optionally
 * attaching SKUs from RsSkuMapper, and pairing the list with a separately queried count. Mapper
 * failures in the private helpers are logged and become null lists or a zero count instead of
 * exceptions. Change logs are read in pages and written one row at a time through
 * ReSourceGoodsMapper, which also serves export and selThree lookups.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.ReSourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.da.domain.ReSourceGoodsDomian;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.da.service.ReSourceGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 给外部提供服务
 */
public class ReSourceGoodsServiceImpl extends BaseServiceImpl implements ReSourceGoodsService {

    @Autowired
    private ReSourceGoodsMapper reSourceGoodsMapper;

    @Autowired
    private RsResourceGoodsMapper rsResourceGoodsMapper;

    @Autowired
    private RsSkuMapper rsSkuMapper;

    @Override
    public List<ReSourceGoodsDomian> exportGoods(Map<String, Object> map) {
        return reSourceGoodsMapper.exportGoods(map);
    }

    @Override
    public QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String,Object> map)
    {
        // A failed query yields null here, which querySkuByGoodsCode turns into an empty list.
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
        List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = querySkuByGoodsCode(rsResourceGoodsList,map);
        QueryResult<RsResourceGoodsReDomain> queryResult = new QueryResult<RsResourceGoodsReDomain>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate query with the same map and falls back to 0 on
        // failure.
        pageTools.setRecordCount(countResourceGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

	@Override
	public Map<String,Object> selThree(Map<String, Object> map) {
		logger.info("进入 selThree");

	    String goodsCode = (String) map.get("goodsCode");
		String memberCode = (String) map.get("memberCode");
	    // Only goodsCode and memberCode are taken from the map, and the mapper's row map is
	    // returned unchanged.
	    Map map1 = reSourceGoodsMapper.selThree(goodsCode,memberCode);
		logger.info("出 selThree");
		
		return map1;
	}

    @Override
    public Map<String,Object> updateLogs(Map<String, Object> map) {

        // page and rows must be present as Integer values. A null throws on unboxing, and a Long
        // throws on the cast, instead of falling back to a default.
        int page = (int) map.get("page");
        int rows = (int) map.get("rows");
        String memberCode = (String) map.get("memberCode");
        // Offset of the first row of the page: page 3 with rows 10 gives startRow 20, and page 1
        // starts at 0.
        int startRow = (page-1) * rows;
        // goodsId is converted with toString, so it must not be null.
        int i = reSourceGoodsMapper.updateLogsCount(map.get("goodsId").toString(),startRow,(int)map.get("rows"),memberCode);
        Map<String, Object> res = new HashMap<>();
        res.put("total",i);

        // With no matching logs, the second query is skipped and data is null rather than an empty
        // list.
        if (i == 0){
            res.put("data",null);
            return res;
        }
        List<Map<String, Object>> maps = reSourceGoodsMapper.updateLogs(map.get("goodsId").toString(), startRow, (int) map.get("rows"),memberCode);
        res.put("data",maps);

        return res;
    }

    @Override
    public void newupdates(Map<String, Object> map) {

        // type must be a present Integer, while value1 and value2 are passed on as raw objects.
        int type = (int) map.get("type");
        String name = (String) map.get("name");
        String account = (String) map.get("account");
        String goodsId = (String) map.get("goodsId");
        String memberCode = (String) map.get("memberCode");
        Object value1 = map.get("value1");
        Object value2 = map.get("value2");
        // Each log row gets a new 32-character hex id and the current time as yyyy-MM-dd HH:mm:ss
        // text.
        String id = UUID.randomUUID().toString().replace("-", "");
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);
        String time = formatData;
        reSourceGoodsMapper.newupdates(id,type,value1,value2,time,account,name,goodsId,memberCode);
    }

    private int countResourceGoods(Map<String,Object> map)
    {
        int i = 0;

        try
        {
            i = rsResourceGoodsMapper.count(map);
        }
        catch (Exception e)
        {
            // A failed count is logged and reported as 0 rather than thrown.
            this.logger.error(".countResourceGoods", map.toString(), e);
        }
        return i;
    }


    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String,Object> parammap)
    {
        try
        {
            return rsResourceGoodsMapper.query(parammap);
        }
        catch (Exception e)
        {
            this.logger.error(".queryResourceGoodsModel", e);
        }
        return null;
    }

    private List<RsResourceGoodsReDomain> querySkuByGoodsCode(List<RsResourceGoods> rsResourceGoodsList,Map<String,Object> map){

        List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = new ArrayList<RsResourceGoodsReDomain>();

        // A null or empty goods list, including one from a failed query, gives an empty list, so
        // this method never returns null.
        if (rsResourceGoodsList == null || rsResourceGoodsList.isEmpty()){
            return rsResourceGoodsReDomainList;
        }
        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){

            RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
            rsResourceGoodsReDomainList.add(rsResourceGoodsReDomain);
            // SKUs are attached only when the map has a non-null children entry. Otherwise each
            // domain keeps no SKU list.
            if (map.get("children") == null){
                continue;
            }

            List<RsSku> skuList = querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
            rsResourceGoodsReDomain.setSkuList(skuList);

        }
        return rsResourceGoodsReDomainList;
    }

    public List<RsSku> querySkuByGoodsCode(String goodsCode, String tenantCode)
    {
        // A blank goods or tenant code returns null, so that goods entry gets a null SKU list.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode))
        {
            return null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);

        return querySkuModelPage(map);
    }

    private List<RsSku> querySkuModelPage(Map<String,Object> parammap)
    {
        try
        {
            return rsSkuMapper.query(parammap);
        }
        catch (Exception e)
        {
            this.logger.error(".querySkuModel", e);
        }

        return null;
    }

    private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods){

        if (null == rsResourceGoods){
            return null;
        }

        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();

        try {
            // Any exception from the property copy is ignored, so a non-null input always yields
            // the new domain object.
            BeanUtils.copyImplPropertys(rsResourceGoodsReDomain,rsResourceGoods);
        } catch (Exception e) {
            ;
        }

        return rsResourceGoodsReDomain;
    }
}
