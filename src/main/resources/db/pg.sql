-- 409_pg: tables of the pg services; loaded at every start, re-runnable

-- PgCclassgoods
CREATE TABLE IF NOT EXISTS pg_cclassgoods (
  cclassgoods_id INT NOT NULL AUTO_INCREMENT,
  cclassgoods_code VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  condition_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (cclassgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgCclasstree
CREATE TABLE IF NOT EXISTS pg_cclasstree (
  cclasstree_id INT NOT NULL AUTO_INCREMENT,
  cclasstree_code VARCHAR(255) NULL,
  cclasstree_brand VARCHAR(255) NULL,
  cclasstree_name VARCHAR(255) NULL,
  cclasstree_num INT NULL,
  condition_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (cclasstree_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgCondition
CREATE TABLE IF NOT EXISTS pg_condition (
  condition_id INT NOT NULL AUTO_INCREMENT,
  condition_code VARCHAR(255) NULL,
  cache VARCHAR(255) NULL,
  condition_budget_amount DECIMAL(18,4) NULL,
  condition_com_low_price_rate DECIMAL(18,4) NULL,
  condition_compare_price VARCHAR(255) NULL,
  condition_compare_price_target INT NULL,
  condition_goods_min_num INT NULL,
  condition_goods_num INT NULL,
  condition_seasonlabel VARCHAR(255) NULL,
  condition_userlabel VARCHAR(255) NULL,
  customer_name VARCHAR(255) NULL,
  number_of_reviews INT NULL,
  project_name VARCHAR(255) NULL,
  retailer_name VARCHAR(255) NULL,
  setting_code VARCHAR(255) NULL,
  stock_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_info_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (condition_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgDict
CREATE TABLE IF NOT EXISTS pg_dict (
  dict_id INT NOT NULL AUTO_INCREMENT,
  dict_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (dict_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGcfmgoods
CREATE TABLE IF NOT EXISTS pg_gcfmgoods (
  gcfmgoods_id INT NOT NULL AUTO_INCREMENT,
  gcfmgoods_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  dis_count_price DECIMAL(18,4) NULL,
  gconfirm_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  group_spec VARCHAR(255) NULL,
  label_code VARCHAR(255) NULL,
  label_high DECIMAL(18,4) NULL,
  label_jdlink VARCHAR(255) NULL,
  label_jdprice DECIMAL(18,4) NULL,
  label_length DECIMAL(18,4) NULL,
  label_prefprice DECIMAL(18,4) NULL,
  label_wide DECIMAL(18,4) NULL,
  package_image VARCHAR(255) NULL,
  priceset_nprice DECIMAL(18,4) NULL,
  sku_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gcfmgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGcfmpackimgs
CREATE TABLE IF NOT EXISTS pg_gcfmpackimgs (
  gcfmpackimgs_id INT NOT NULL AUTO_INCREMENT,
  gcfmpackimgs_code VARCHAR(255) NULL,
  condition_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gcfmpackimgs_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGcfmpacksize
CREATE TABLE IF NOT EXISTS pg_gcfmpacksize (
  gcfmpacksize_id INT NOT NULL AUTO_INCREMENT,
  gcfmpacksize_code VARCHAR(255) NULL,
  gcfmpacksize_high DECIMAL(18,4) NULL,
  gcfmpacksize_length DECIMAL(18,4) NULL,
  gcfmpacksize_wide DECIMAL(18,4) NULL,
  gconfirm_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gcfmpacksize_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGconfirm
CREATE TABLE IF NOT EXISTS pg_gconfirm (
  gconfirm_id INT NOT NULL AUTO_INCREMENT,
  gconfirm_code VARCHAR(255) NULL,
  condition_code VARCHAR(255) NULL,
  gconfirm_title VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gconfirm_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGgoods
CREATE TABLE IF NOT EXISTS pg_ggoods (
  ggoods_id INT NOT NULL AUTO_INCREMENT,
  ggoods_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  group_code VARCHAR(255) NULL,
  label_code VARCHAR(255) NULL,
  label_insideprice DECIMAL(18,4) NULL,
  label_jdprice DECIMAL(18,4) NULL,
  label_nature VARCHAR(255) NULL,
  label_prefprice DECIMAL(18,4) NULL,
  label_size DECIMAL(18,4) NULL,
  label_size_unit VARCHAR(255) NULL,
  priceset_nprice DECIMAL(18,4) NULL,
  sku_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (ggoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGpackimgs
CREATE TABLE IF NOT EXISTS pg_gpackimgs (
  gpackimgs_id INT NOT NULL AUTO_INCREMENT,
  gpackimgs_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gpackimgs_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGpacksize
CREATE TABLE IF NOT EXISTS pg_gpacksize (
  gpacksize_id INT NOT NULL AUTO_INCREMENT,
  gpacksize_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (gpacksize_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGroup
CREATE TABLE IF NOT EXISTS pg_group (
  group_id INT NOT NULL AUTO_INCREMENT,
  group_code VARCHAR(255) NULL,
  condition_amount DECIMAL(18,4) NULL,
  condition_code VARCHAR(255) NULL,
  customer_name VARCHAR(255) NULL,
  group_level VARCHAR(255) NULL,
  group_title VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  retailer_name VARCHAR(255) NULL,
  sum_class VARCHAR(255) NULL,
  sum_rate DECIMAL(18,4) NULL,
  sum_size DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgGrule
CREATE TABLE IF NOT EXISTS pg_grule (
  grule_id INT NOT NULL AUTO_INCREMENT,
  grule_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (grule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgLabel
CREATE TABLE IF NOT EXISTS pg_label (
  label_id INT NOT NULL AUTO_INCREMENT,
  label_code VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  cclasstree_name VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  del INT NULL,
  dis_count_price DECIMAL(18,4) NULL,
  dis_pc_ps VARCHAR(255) NULL,
  first_class_tree_name VARCHAR(255) NULL,
  fix INT NULL,
  goods_name VARCHAR(255) NULL,
  goods_remark VARCHAR(255) NULL,
  goods_spec VARCHAR(255) NULL,
  label_akbdlabel DECIMAL(18,4) NULL,
  label_eb VARCHAR(255) NULL,
  label_gflabel DECIMAL(18,4) NULL,
  label_high DECIMAL(18,4) NULL,
  label_insideprice DECIMAL(18,4) NULL,
  label_jdprice DECIMAL(18,4) NULL,
  label_length DECIMAL(18,4) NULL,
  label_nature VARCHAR(255) NULL,
  label_prefprice DECIMAL(18,4) NULL,
  label_pspnf VARCHAR(255) NULL,
  label_seasonlabel VARCHAR(255) NULL,
  label_size DECIMAL(18,4) NULL,
  label_size_ml DECIMAL(18,4) NULL,
  label_size_unit VARCHAR(255) NULL,
  label_spaced VARCHAR(255) NULL,
  label_ttlabel DECIMAL(18,4) NULL,
  label_userlabel VARCHAR(255) NULL,
  label_wide DECIMAL(18,4) NULL,
  number_of_reviews INT NULL,
  priceset_nprice DECIMAL(18,4) NULL,
  product_variant VARCHAR(255) NULL,
  second_class_tree_name VARCHAR(255) NULL,
  sel INT NULL,
  sell_barcode VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sort INT NULL,
  stock_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (label_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgPackimgs
CREATE TABLE IF NOT EXISTS pg_packimgs (
  packimgs_id INT NOT NULL AUTO_INCREMENT,
  packimgs_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (packimgs_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgRule
CREATE TABLE IF NOT EXISTS pg_rule (
  rule_id INT NOT NULL AUTO_INCREMENT,
  rule_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgProductCdl
CREATE TABLE IF NOT EXISTS pg_product_cdl (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255) NULL,
  brand_cn VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  category_cn VARCHAR(255) NULL,
  cn_size_total VARCHAR(255) NULL,
  cn_size_unit VARCHAR(255) NULL,
  dim_unit VARCHAR(255) NULL,
  flag VARCHAR(255) NULL,
  fpc_code VARCHAR(255) NULL,
  full_variant_cn VARCHAR(255) NULL,
  height VARCHAR(255) NULL,
  item_barcode VARCHAR(255) NULL,
  length VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  product_form_cn VARCHAR(255) NULL,
  product_form_code VARCHAR(255) NULL,
  product_name_cn VARCHAR(255) NULL,
  sell_barcode VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  width VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgProductFileId
CREATE TABLE IF NOT EXISTS pg_product_file_id (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgProductMasterCdl
CREATE TABLE IF NOT EXISTS pg_product_master_cdl (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255) NULL,
  brand_cn VARCHAR(255) NULL,
  category_cn VARCHAR(255) NULL,
  fpc_code VARCHAR(255) NULL,
  fpc_item_barcode VARCHAR(255) NULL,
  gtin_code VARCHAR(255) NULL,
  rpc_code VARCHAR(255) NULL,
  rpc_product_name VARCHAR(255) NULL,
  sell_barcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgProductPriceCdl
CREATE TABLE IF NOT EXISTS pg_product_price_cdl (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255) NULL,
  fpc_code VARCHAR(255) NULL,
  item_barcode VARCHAR(255) NULL,
  list_price_for_sales_unit_vat200 VARCHAR(255) NULL,
  product_nature1 VARCHAR(255) NULL,
  srp VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  top_dm_spp_tax VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgSetting
CREATE TABLE IF NOT EXISTS pg_setting (
  setting_id INT NOT NULL AUTO_INCREMENT,
  setting_code VARCHAR(255) NULL,
  setting_akdb VARCHAR(255) NULL,
  setting_order_rule VARCHAR(255) NULL,
  setting_profit_rate DECIMAL(18,4) NULL,
  setting_pspnf VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (setting_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PgProductStockCdl
CREATE TABLE IF NOT EXISTS pg_product_stock_cdl (
  id INT NOT NULL AUTO_INCREMENT,
  fpc_code VARCHAR(255) NULL,
  inventory_flag INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- DaPickStatistics (pick statistics: exports of a condition)
CREATE TABLE IF NOT EXISTS da_pick_statistics (
  pist_id INT NOT NULL AUTO_INCREMENT,
  pist_code VARCHAR(255) NULL,
  pist_date VARCHAR(255) NULL,
  pist_field1 VARCHAR(255) NULL,
  output_list INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (pist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
