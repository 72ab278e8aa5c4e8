-- 218_data: the U9 ERP's stock view that SqlServerUtils reads (its SQL Server stands in as this database, see
-- stubs' com.microsoft.sqlserver.jdbc.SQLServerDriver): one row per item, warehouse and organization
CREATE TABLE IF NOT EXISTS CJ_V_WhQoh (
  iteminfo_itemcode VARCHAR(64) NOT NULL,
  iteminfo_itemname VARCHAR(255),
  WhCode VARCHAR(64) NOT NULL,
  WhName VARCHAR(255),
  OrgCode VARCHAR(64),
  StoreQty DECIMAL(20,4)
);

-- 218_data: the U9 views ExOrderServiceImpl's pulls read through SqlServerUtils (columns as the code names them):
-- sales order heads (sendLoadU9Order, by 下单日期 and 订单状态 or by ERP单号) and their lines (by ERP单号)
CREATE TABLE IF NOT EXISTS L_LSXSDD_OMS2 (
  ERP单号 VARCHAR(64) NOT NULL,
  下单日期 DATETIME,
  订单状态 VARCHAR(32),
  是否直发 VARCHAR(8),
  客户编码 VARCHAR(64),
  客户组织 VARCHAR(64),
  下单人 VARCHAR(255),
  收货人 VARCHAR(255),
  收货地址 VARCHAR(255),
  是否锁单 VARCHAR(8),
  价税合计 DECIMAL(20,4),
  实付金额 DECIMAL(20,4),
  待支付金额 DECIMAL(20,4),
  营销优惠 DECIMAL(20,4),
  积分抵扣 DECIMAL(20,4),
  数量 DECIMAL(20,4)
);
CREATE TABLE IF NOT EXISTS L_LSXSDD_OMS (
  ERP单号 VARCHAR(64) NOT NULL,
  销售订单行id VARCHAR(64),
  销售单行号 VARCHAR(64),
  料号 VARCHAR(64),
  商品名称 VARCHAR(255),
  型号 VARCHAR(255),
  颜色 VARCHAR(255),
  面价 DECIMAL(20,4),
  折扣率 DECIMAL(20,4),
  折扣价 DECIMAL(20,4),
  价二 DECIMAL(20,4),
  装箱数 DECIMAL(20,4),
  成交单价 DECIMAL(20,4),
  订货数量 DECIMAL(20,4),
  已退货数量 DECIMAL(20,4),
  已发货数量 DECIMAL(20,4),
  供应组织编码 VARCHAR(64),
  存储地点编码 VARCHAR(64),
  存储地点名称 VARCHAR(255),
  价税合计 DECIMAL(20,4),
  营销优惠 DECIMAL(20,4),
  积分抵扣 DECIMAL(20,4)
);
-- receivables of deliveries (sendLoadU9Sendgoods, by 应收单创建日期 or by OMS单号)
CREATE TABLE IF NOT EXISTS CH_OMS (
  OMS单号 VARCHAR(64) NOT NULL,
  应收单号 VARCHAR(64),
  应收单创建日期 DATETIME,
  开票金额 DECIMAL(20,4),
  税控发票号 VARCHAR(64)
);
-- return heads (sendLoadU9RefundCode, by 审核时间 or by 退货单号) and their lines (by 退货单号)
CREATE TABLE IF NOT EXISTS TH_HEAD_OMS (
  退货单号 VARCHAR(64) NOT NULL,
  应收单号 VARCHAR(64),
  退货单创建日期 DATETIME,
  审核时间 DATETIME,
  oms单号 VARCHAR(64),
  退货金额 DECIMAL(20,4),
  客户编码 VARCHAR(64),
  客户名称 VARCHAR(255),
  组织编码 VARCHAR(64),
  组织名称 VARCHAR(255),
  退货说明 VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS th_oms (
  退货单号 VARCHAR(64) NOT NULL,
  料号 VARCHAR(64),
  商品名称 VARCHAR(255),
  型号 VARCHAR(255),
  退货数量 DECIMAL(20,4),
  退货金额 DECIMAL(20,4)
);
-- the U9 item master (BusRsGoodsServiceImpl's pullSkuBySkuNo, sendInitialAndBusGoods, sendInitailBusGoodsCompensate: one
-- item by itemCode or several, or those created or modified since a time, of organization 001)
CREATE TABLE IF NOT EXISTS CJ_V_Itemmaster (
  itemCode VARCHAR(64) NOT NULL,
  itemName VARCHAR(255),
  OrgCode VARCHAR(64),
  IsSalesEnable INT,
  Prv18Code VARCHAR(64),
  Prv18Name VARCHAR(255),
  priceCategoryCode VARCHAR(64),
  priceCategoryName VARCHAR(255),
  Prv10Code VARCHAR(64),
  Prv10Name VARCHAR(255),
  priceUOMCode VARCHAR(64),
  priceUOMName VARCHAR(255),
  weight DECIMAL(20,4),
  weightUOMCode VARCHAR(64),
  weightUOMName VARCHAR(255),
  bulkUOMCode VARCHAR(64),
  bulkUOMName VARCHAR(255),
  itemBulk DECIMAL(20,4),
  prv14Name VARCHAR(255),
  prv26Name VARCHAR(255),
  prv24Name VARCHAR(255),
  prv27Name VARCHAR(255),
  prv25Name VARCHAR(255),
  prv28Name VARCHAR(255),
  prv8Code VARCHAR(64),
  prv8Name VARCHAR(255),
  specs VARCHAR(255),
  prv12Name VARCHAR(255),
  prv9Name VARCHAR(255),
  prv16Name VARCHAR(255),
  effective_IsEffective INT,
  prv1Name VARCHAR(255),
  CreatedOn DATETIME,
  ModifiedOn DATETIME,
  firstCategoryCode VARCHAR(64),
  firstCategoryName VARCHAR(255),
  secondCategoryCode VARCHAR(64),
  secondCategoryName VARCHAR(255),
  threeCategoryCode VARCHAR(64),
  threeCategoryName VARCHAR(255),
  prv11Code VARCHAR(64),
  prv11Name VARCHAR(255)
);
-- the U9 goods categories (pullSkuClass: every row, Level 0 the top, 2 the last) and the price categories (of organization
-- 001, type 004)
CREATE TABLE IF NOT EXISTS CJ_V_Category_New (
  CategoryCode VARCHAR(64) NOT NULL,
  CategoryName VARCHAR(255),
  LastCategoryCode VARCHAR(64),
  Level INT
);
CREATE TABLE IF NOT EXISTS CJ_V_Category (
  CategoryCode VARCHAR(64) NOT NULL,
  CategoryName VARCHAR(255),
  OrgCode VARCHAR(64),
  CategoryTypeCode VARCHAR(64)
);
