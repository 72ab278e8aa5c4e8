/*
 * Declares the ESB operations that pull CDL goods, stock, price, picture and JD RPC data, and that
 * update goods prices and pictures. Each one is registered by @ApiMethod under a pg.cdl code.
 * Every operation takes no arguments, since each paramStr is empty, and returns a String. So a
 * caller starts a run by its code alone, and each run works only from the source feeds.
 */
package com.talvibex.laser.service.cdl.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 *
 * @Description：cdl拉取商品
 */

@ApiService(id = "pgCdlGoodsService", name = "cdl拉取商品", description = "cdl拉取商品")
public interface PgCdlGoodsService extends BaseService {

    /**
     * A no-argument operation reached by its code through the ESB, the same way as the data
     * operations below.
     */
    @ApiMethod(code = "pg.cdl.getTest", name = "test", paramStr = "", description = "test")
    String getTest() throws Exception;

    /**
     * 上传商品京东rpc
     *
     * @throws Exception
     */
    @ApiMethod(code = "pg.cdl.upLoadPgGoodsJDRpc", name = "上传商品京东rpc", paramStr = "", description = "上传商品京东rpc")
    String upLoadPgGoodsJDRpc() throws Exception;

    /**
     * 拉取京东RPC数据
     *
     * @throws Exception
     */
    @ApiMethod(code = "pg.cdl.getPgGoodsJDRpc", name = "拉取CDL商品京东RPC数据", paramStr = "", description = "拉取CDL商品京东RPC数据")
    String getPgGoodsJDRpc() throws Exception;


    @ApiMethod(code = "pg.cdl.updatePgCdlGoodsPrice", name = "更新商品价格数据", paramStr = "", description = "更新商品价格数据")
    String updatePgCdlGoodsPrice() throws Exception;


    @ApiMethod(code = "pg.cdl.updatePgCdlGoodsPic", name = "更新基础商品头图", paramStr = "", description = "更新基础商品头图")
    String updatePgCdlGoodsPic() throws Exception;

    /**
     * Its registered name covers two steps, fetching FileIds and uploading head pictures to OSS,
     * but callers still pass no parameters.
     */
    @ApiMethod(code = "pg.cdl.getPgCdlGoodsPic", name = "拉取FileId并上传OSS基础商品头图", paramStr = "", description = "拉取FileId并上传OSS基础商品头图")
    String getPgCdlGoodsPic() throws Exception;


    @ApiMethod(code = "pg.cdl.getPgCdlGoodsPrice", name = "拉取商品价格数据", paramStr = "", description = "拉取商品价格数据")
    String getPgCdlGoodsPrice() throws Exception;

    /**
     * The base goods pull, registered as pg.cdl.getPgCdlGoods; the stock and price pulls beside it
     * run as separate operations, so each feed can be triggered on its own.
     */
    @ApiMethod(code = "pg.cdl.getPgCdlGoods", name = "拉取基础商品数据", paramStr = "", description = "拉取基础商品数据")
    String getPgCdlGoods() throws Exception;

    @ApiMethod(code = "pg.cdl.getPgCdlGoodsStock", name = "拉取基础商品库存数据", paramStr = "", description = "拉取基础商品库存数据")
    String getPgCdlGoodsStock() throws Exception;

}
