-- 146-148_service: contract orders (co.corder, co.corderGoods, co.corderSettl, co.corderSub, co.cordersend, co.cordersendApi); loaded at every start, re-runnable

-- model CoCorder
CREATE TABLE IF NOT EXISTS co_corder (
  corder_id INT NOT NULL AUTO_INCREMENT,
  corder_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_bbillcode VARCHAR(255) NULL,
  contract_typepro VARCHAR(255) NULL,
  contract_invstate INT NULL,
  contract_money DECIMAL(18,4) NULL,
  data_bmoney DECIMAL(18,4) NULL,
  goods_pmoney DECIMAL(18,4) NULL,
  goods_logmoney DECIMAL(18,4) NULL,
  priceset_refrice DECIMAL(18,4) NULL,
  cashback DECIMAL(18,4) NULL,
  appmanage_icode VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  custrel_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  depart_shortname VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  dd_type_currency VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  take_code VARCHAR(255) NULL,
  goods_receipt_arrdess VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (corder_id),
  KEY idx_co_corder_code (corder_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCorderGoods
CREATE TABLE IF NOT EXISTS co_corder_goods (
  corder_goods_id INT NOT NULL AUTO_INCREMENT,
  corder_goods_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_code VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_name VARCHAR(255) NULL,
  goods_num DECIMAL(18,4) NULL,
  priceset_baseprice DECIMAL(18,4) NULL,
  contract_goods_price DECIMAL(18,4) NULL,
  contract_goods_money DECIMAL(18,4) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (corder_goods_id),
  KEY idx_co_corder_goods_code (corder_goods_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCorderSettl
CREATE TABLE IF NOT EXISTS co_corder_settl (
  corder_settl_id INT NOT NULL AUTO_INCREMENT,
  corder_settl_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (corder_settl_id),
  KEY idx_co_corder_settl_code (corder_settl_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCorderSub
CREATE TABLE IF NOT EXISTS co_corder_sub (
  corder_sub_id INT NOT NULL AUTO_INCREMENT,
  corder_sub_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (corder_sub_id),
  KEY idx_co_corder_sub_code (corder_sub_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCorderSublist
CREATE TABLE IF NOT EXISTS co_corder_sublist (
  corder_sublist_id INT NOT NULL AUTO_INCREMENT,
  corder_sublist_code VARCHAR(255) NULL,
  corder_sub_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (corder_sublist_id),
  KEY idx_co_corder_sublist_code (corder_sublist_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCordersend
CREATE TABLE IF NOT EXISTS co_cordersend (
  cordersend_id INT NOT NULL AUTO_INCREMENT,
  cordersend_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (cordersend_id),
  KEY idx_co_cordersend_code (cordersend_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCordersendApi
CREATE TABLE IF NOT EXISTS co_cordersend_api (
  cordersend_api_id INT NOT NULL AUTO_INCREMENT,
  cordersend_api_code VARCHAR(255) NULL,
  cordersend_api_apicode VARCHAR(255) NULL,
  cordersend_api_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (cordersend_api_id),
  KEY idx_co_cordersend_api_code (cordersend_api_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCordersendApiconf
CREATE TABLE IF NOT EXISTS co_cordersend_apiconf (
  cordersend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  cordersend_apiconf_code VARCHAR(255) NULL,
  cordersend_api_code VARCHAR(255) NULL,
  cordersend_apiconf_type VARCHAR(255) NULL,
  cordersend_apiconf_op VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (cordersend_apiconf_id),
  KEY idx_co_cordersend_apiconf_code (cordersend_apiconf_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model CoCordersendBak
CREATE TABLE IF NOT EXISTS co_cordersend_bak (
  cordersend_bak_id INT NOT NULL AUTO_INCREMENT,
  cordersend_bak_code VARCHAR(255) NULL,
  cordersend_code VARCHAR(255) NULL,
  corder_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (cordersend_bak_id),
  KEY idx_co_cordersend_bak_code (cordersend_bak_code, tenant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
