-- 503_suyang: the statistics, goods monitors and ranks the suyang services keep; loaded at every start, re-runnable

-- 流量总览设置 (model General)
CREATE TABLE IF NOT EXISTS `general` (
  id INT NOT NULL AUTO_INCREMENT,
  general_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  uv VARCHAR(255) NULL,
  pv VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 首页通用数据统计 (model GeneralStat)
CREATE TABLE IF NOT EXISTS `general_stat` (
  generalstatid INT NOT NULL AUTO_INCREMENT,
  dimcode VARCHAR(255) NULL,
  dimvalue VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  uv VARCHAR(255) NULL,
  pv VARCHAR(255) NULL,
  salegoodscount VARCHAR(255) NULL,
  uv2salerate VARCHAR(255) NULL,
  saleamt VARCHAR(255) NULL,
  percusomerprice VARCHAR(255) NULL,
  salepersoncount VARCHAR(255) NULL,
  gmtcreate DATETIME NULL,
  gmtmodified DATETIME NULL,
  datastate INT NULL,
  generalstatcode VARCHAR(255) NULL,
  PRIMARY KEY (generalstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 流量总览 (model GoodsGeneral)
CREATE TABLE IF NOT EXISTS `goods_general` (
  id INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  skuspu VARCHAR(255) NULL,
  on_goods_count VARCHAR(255) NULL,
  view_goods_count VARCHAR(255) NULL,
  goods_exposure VARCHAR(255) NULL,
  goods_uv VARCHAR(255) NULL,
  goods_pv VARCHAR(255) NULL,
  favorite_count VARCHAR(255) NULL,
  addcart_goods_count VARCHAR(255) NULL,
  addcart_rate VARCHAR(255) NULL,
  addcart_goods_qty VARCHAR(255) NULL,
  addcart_user_count VARCHAR(255) NULL,
  trade_goods_count VARCHAR(255) NULL,
  trade_goods_type_percent VARCHAR(255) NULL,
  trade_goods_qty VARCHAR(255) NULL,
  trade_goods_amt VARCHAR(255) NULL,
  trade_goods_cr VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品异常监控-转化率 (model GoodsMonitorCr)
CREATE TABLE IF NOT EXISTS `goods_monitor_cr` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_monitor_cr_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_uv VARCHAR(255) NULL,
  trade_goods_cr VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品异常监控-评价 (model GoodsMonitorEvalute)
CREATE TABLE IF NOT EXISTS `goods_monitor_evalute` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_monitor_evalute_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  evalute_count VARCHAR(255) NULL,
  bad_evalute_count VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品异常监控-浏览量 (model GoodsMonitorPv)
CREATE TABLE IF NOT EXISTS `goods_monitor_pv` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_monitor_pv_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_pv VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品异常监控-成交 (model GoodsMonitorTrade)
CREATE TABLE IF NOT EXISTS `goods_monitor_trade` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_monitor_trade_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  trade_goods_qty VARCHAR(255) NULL,
  trade_goods_amt VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品加购件数排行 (model GoodsRankAddcart)
CREATE TABLE IF NOT EXISTS `goods_rank_addcart` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_addcart_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  addcart_goods_qty VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品浏览量排行 (model GoodsRankPv)
CREATE TABLE IF NOT EXISTS `goods_rank_pv` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_pv_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_pv VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品成交金额排行 (model GoodsRankTradeAmt)
CREATE TABLE IF NOT EXISTS `goods_rank_trade_amt` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_trade_amt_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  trade_goods_amt VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品成交转化率排行 (model GoodsRankTradeCr)
CREATE TABLE IF NOT EXISTS `goods_rank_trade_cr` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_trade_cr_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  trade_goods_cr VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品成交件数排行 (model GoodsRankTradeQty)
CREATE TABLE IF NOT EXISTS `goods_rank_trade_qty` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_trade_qty_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  trade_goods_qty VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品访客数排行 (model GoodsRankUv)
CREATE TABLE IF NOT EXISTS `goods_rank_uv` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_rank_uv_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_uv VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 品牌销售统计 (model GoodsSaleBrandStat)
CREATE TABLE IF NOT EXISTS `goods_sale_brand_stat` (
  goodssalebrandstatid INT NOT NULL AUTO_INCREMENT,
  dt VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  brandcode VARCHAR(255) NULL,
  brandname VARCHAR(255) NULL,
  saleamt VARCHAR(255) NULL,
  salepercent VARCHAR(255) NULL,
  saletrend VARCHAR(255) NULL,
  gmtcreate DATETIME NULL,
  gmtmodified DATETIME NULL,
  datastate INT NULL,
  goodssalebrandstatcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssalebrandstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 类目销售统计 (model GoodsSaleClasstreeStat)
CREATE TABLE IF NOT EXISTS `goods_sale_classtree_stat` (
  goodssaleclasstreestatid INT NOT NULL AUTO_INCREMENT,
  dt VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  classtreecode VARCHAR(255) NULL,
  classtreename VARCHAR(255) NULL,
  saleamt VARCHAR(255) NULL,
  salepercent VARCHAR(255) NULL,
  saletrend VARCHAR(255) NULL,
  gmtcreate DATETIME NULL,
  gmtmodified DATETIME NULL,
  datastate INT NULL,
  goodssaleclasstreestatcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssaleclasstreestatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品销售统计 (model GoodsSaleStat)
CREATE TABLE IF NOT EXISTS `goods_sale_stat` (
  goodssalestatid INT NOT NULL AUTO_INCREMENT,
  dt VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  skucode VARCHAR(255) NULL,
  goodsname VARCHAR(255) NULL,
  saleamt VARCHAR(255) NULL,
  salecount VARCHAR(255) NULL,
  gmtcreate DATETIME NULL,
  gmtmodified DATETIME NULL,
  datastate INT NULL,
  goodssalestatcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssalestatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 单品分析 (model GoodsSingle)
CREATE TABLE IF NOT EXISTS `goods_single` (
  id INT NOT NULL AUTO_INCREMENT,
  goods_single_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_uv VARCHAR(255) NULL,
  goods_pv VARCHAR(255) NULL,
  trade_goods_qty VARCHAR(255) NULL,
  trade_goods_amt VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品类目分析 (model GoodsType)
CREATE TABLE IF NOT EXISTS `goods_type` (
  id INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  goods_type_code VARCHAR(255) NULL,
  goods_type_name VARCHAR(255) NULL,
  trade_goods_amt VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品访问统计 (model GoodsVisitStat)
CREATE TABLE IF NOT EXISTS `goods_visit_stat` (
  goodsvisitstatid INT NOT NULL AUTO_INCREMENT,
  dt VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  skucode VARCHAR(255) NULL,
  goodsname VARCHAR(255) NULL,
  uv VARCHAR(255) NULL,
  uv2salerate VARCHAR(255) NULL,
  gmtcreate DATETIME NULL,
  gmtmodified DATETIME NULL,
  datastate INT NULL,
  goodsvisitstatcode VARCHAR(255) NULL,
  PRIMARY KEY (goodsvisitstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 流量-关键词-字符云 (model KeywordsCloud)
CREATE TABLE IF NOT EXISTS `keywords_cloud` (
  id INT NOT NULL AUTO_INCREMENT,
  keywords_cloud_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  keywords VARCHAR(255) NULL,
  search_count VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 流量商品关键词 (model KeywordsGoodsRank)
CREATE TABLE IF NOT EXISTS `keywords_goods_rank` (
  id INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  keywords VARCHAR(255) NULL,
  search_count VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 流量-关键词-搜索排行 (model KeywordsRank)
CREATE TABLE IF NOT EXISTS `keywords_rank` (
  id INT NOT NULL AUTO_INCREMENT,
  keywords_rank_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  keywords VARCHAR(255) NULL,
  search_count VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 流量路径 (model PathRank)
CREATE TABLE IF NOT EXISTS `path_rank` (
  id INT NOT NULL AUTO_INCREMENT,
  path_rank_code VARCHAR(255) NULL,
  tenantcode VARCHAR(255) NULL,
  dim_code VARCHAR(255) NULL,
  dim_value VARCHAR(255) NULL,
  store_code VARCHAR(255) NULL,
  platform VARCHAR(255) NULL,
  start_date VARCHAR(255) NULL,
  end_date VARCHAR(255) NULL,
  page_path VARCHAR(255) NULL,
  pv VARCHAR(255) NULL,
  uv VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
