/*
 * Declares two argument-free import jobs, one for goods and one for goods prices; both return
 * nothing and may throw any Exception, so results show only through their side effects.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "jdResourceGoodsService", name = "JD商品服务", description = "JD商品服务")
public interface JdResourceGoodsService {

    @ApiMethod(code = "omns.rs.importJdGoods", name = "商品导入",paramStr = "",description = "商品导入")
    public void importJdGoods() throws Exception ;

    @ApiMethod(code = "omns.rs.jdGoodsNprice", name = "商品价格",paramStr = "",description = "商品价格")
    public void jdGoodsNprice() throws Exception ;

}
