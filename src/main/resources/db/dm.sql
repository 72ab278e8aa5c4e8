-- tables of the statistics (169_service) mappers (table = model name in snake_case, columns = its properties)

-- model DmGeneralStat
CREATE TABLE IF NOT EXISTS dm_general_stat (
  data_state INT NULL,
  generalstatcode VARCHAR(255) NULL,
  generalstatid INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenantcode VARCHAR(255) NULL,
  PRIMARY KEY (generalstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DmGoodsSaleBrandStat
CREATE TABLE IF NOT EXISTS dm_goods_sale_brand_stat (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodssalebrandstatcode VARCHAR(255) NULL,
  goodssalebrandstatid INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssalebrandstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DmGoodsSaleClasstreeStat
CREATE TABLE IF NOT EXISTS dm_goods_sale_classtree_stat (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodssaleclasstreestatcode VARCHAR(255) NULL,
  goodssaleclasstreestatid INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssaleclasstreestatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DmGoodsSaleStat
CREATE TABLE IF NOT EXISTS dm_goods_sale_stat (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodssalestatcode VARCHAR(255) NULL,
  goodssalestatid INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  PRIMARY KEY (goodssalestatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DmGoodsVisitStat
CREATE TABLE IF NOT EXISTS dm_goods_visit_stat (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodsvisitstatcode VARCHAR(255) NULL,
  goodsvisitstatid INT NOT NULL AUTO_INCREMENT,
  tenantcode VARCHAR(255) NULL,
  PRIMARY KEY (goodsvisitstatid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
