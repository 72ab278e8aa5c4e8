package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.ReSourceGoodsDomian;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 商品 服务类
 *
 */
@ApiService(id = "reSourceGoodsService", name = "商品", description = "商品")
public interface ReSourceGoodsService {

    /**
     * 导出商品
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.goods.exportGoods", name = "导出商品", paramStr = "map", description = "导出商品")
    public List<ReSourceGoodsDomian> exportGoods(Map<String,Object> map);


    /**
     * 商品分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.resourceGoods.queryResourceGoodsPage", name = "商品分页查询", paramStr = "map", description = "导出商品")
    public QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map);


    /**
     * 查询三个属性并进行比较
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.resourceGoods.selThree", name = "查询三个属性并进行比较", paramStr = "map", description = "查询三个属性并进行比较")
    public Map<String,Object> selThree(Map<String, Object> map);

    /**
     * 操作日志查询
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.resourceGoods.updateLogs", name = "操作日志查询", paramStr = "map", description = "操作日志查询")
    public Map<String,Object> updateLogs(Map<String, Object> map);

    /**
     * 保存操作日志
     * @param map
     */
    @ApiMethod(code = "lancy.resourceGoods.newupdates", name = "保存操作日志", paramStr = "map", description = "保存操作日志")
    public void newupdates(Map<String, Object> map);

}
