-- 533-536 warehouses (wh.*): tables of the warehouse service models; loaded at every start, re-runnable

-- model WhChannelsendApi
CREATE TABLE IF NOT EXISTS wh_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_type INT NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhChannelsendApiconf
CREATE TABLE IF NOT EXISTS wh_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type INT NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhChannelsendBak
CREATE TABLE IF NOT EXISTS wh_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhChannelsend
CREATE TABLE IF NOT EXISTS wh_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhChannelsendlist
CREATE TABLE IF NOT EXISTS wh_channelsendlist (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhChannelsendlistbak
CREATE TABLE IF NOT EXISTS wh_channelsendlistbak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhDgnumList
CREATE TABLE IF NOT EXISTS wh_dgnum_list (
  dgnum_list_id INT NOT NULL AUTO_INCREMENT,
  dgnum_list_type INT NULL,
  dgnum_list_term VARCHAR(255) NULL,
  dgnum_list_value VARCHAR(255) NULL,
  empty TINYINT(1) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  dgnum_list_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  dgnum_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (dgnum_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhDgnum
CREATE TABLE IF NOT EXISTS wh_dgnum (
  dgnum_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  dgnum_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  dgnum_type VARCHAR(255) NULL,
  dgnum_sync VARCHAR(255) NULL,
  dgnum_pro VARCHAR(255) NULL,
  dgnum_price DECIMAL(20,6) NULL,
  list VARCHAR(255) NULL,
  dgnum_weight INT NULL,
  memo TEXT NULL,
  PRIMARY KEY (dgnum_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhGoodsnoConf
CREATE TABLE IF NOT EXISTS wh_goodsno_conf (
  goodsno_conf_id INT NOT NULL AUTO_INCREMENT,
  goodsno_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodsno_conf_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (goodsno_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhGoodsno
CREATE TABLE IF NOT EXISTS wh_goodsno (
  goodsno_id INT NOT NULL AUTO_INCREMENT,
  goodsno_name VARCHAR(255) NULL,
  goodsno_no VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goodsno_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (goodsno_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhUserwh
CREATE TABLE IF NOT EXISTS wh_userwh (
  userwh_id INT NOT NULL AUTO_INCREMENT,
  userwh_rpro VARCHAR(255) NULL,
  userwh_uprovalue VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  userwh_upro VARCHAR(255) NULL,
  userwh_uproname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  userwh_code VARCHAR(255) NULL,
  userwh_scope VARCHAR(255) NULL,
  userwh_rproname VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  userwh_weight INT NULL,
  memo TEXT NULL,
  PRIMARY KEY (userwh_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhShipping
CREATE TABLE IF NOT EXISTS wh_shipping (
  shipping_id INT NOT NULL AUTO_INCREMENT,
  shipping_code VARCHAR(255) NULL,
  driver_name VARCHAR(255) NULL,
  driver_phone VARCHAR(255) NULL,
  departure_time DATETIME NULL,
  delivery_terminal_code VARCHAR(255) NULL,
  delivery_terminal VARCHAR(255) NULL,
  license_plate_number VARCHAR(255) NULL,
  vehicle_model_code VARCHAR(255) NULL,
  vehicle_model VARCHAR(255) NULL,
  gross_weight DECIMAL(20,6) NULL,
  volume DECIMAL(20,6) NULL,
  split DECIMAL(20,6) NULL,
  net_weight DECIMAL(20,6) NULL,
  shipping_total DECIMAL(20,6) NULL,
  freight_amount DECIMAL(20,6) NULL,
  container_number VARCHAR(255) NULL,
  seal_number VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_ename VARCHAR(255) NULL,
  user_ecode VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (shipping_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhShippingSendgoods
CREATE TABLE IF NOT EXISTS wh_shipping_sendgoods (
  shipping_sendgoods_id INT NOT NULL AUTO_INCREMENT,
  shipping_sendgoods_code VARCHAR(255) NULL,
  shipping_id INT NULL,
  shipping_code VARCHAR(255) NULL,
  unshipped_amount VARCHAR(255) NULL,
  shipped_amount VARCHAR(255) NULL,
  freight_amount_apportion VARCHAR(255) NULL,
  freight_amount VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_ename VARCHAR(255) NULL,
  user_ecode VARCHAR(255) NULL,
  sendgoods VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (shipping_sendgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhOpstoreGoods
CREATE TABLE IF NOT EXISTS wh_opstore_goods (
  opstore_goods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  opstore_goods_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  opstore_code VARCHAR(255) NULL,
  goods_spec VARCHAR(255) NULL,
  store_type VARCHAR(255) NULL,
  operator_code VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  spu_code VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  partsname_numunit VARCHAR(255) NULL,
  partsname_weightunit VARCHAR(255) NULL,
  goods_minnum VARCHAR(255) NULL,
  goods_oneweight VARCHAR(255) NULL,
  goods_eocode VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  goods_num DECIMAL(20,6) NULL,
  opstore_dir VARCHAR(255) NULL,
  store_goods_type VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  store_goods_btype VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  goods_spec5 VARCHAR(255) NULL,
  goods_property VARCHAR(255) NULL,
  goods_weight DECIMAL(20,6) NULL,
  memo TEXT NULL,
  PRIMARY KEY (opstore_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_num1 DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_property1 TEXT NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_property2 TEXT NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_property3 TEXT NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_supplynum DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS goods_supplyweight DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS partsname_numunit1 TEXT NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS priceset_purrice DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_goods ADD COLUMN IF NOT EXISTS warehouse_ocode TEXT NULL;

-- model WhOpstore
CREATE TABLE IF NOT EXISTS wh_opstore (
  opstore_id INT NOT NULL AUTO_INCREMENT,
  opstore_code VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  opstore_remark TEXT NULL,
  store_goods_type VARCHAR(255) NULL,
  store_goods_btype VARCHAR(255) NULL,
  operator_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  goods_contract VARCHAR(255) NULL,
  data_pic VARCHAR(255) NULL,
  data_picpath VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  opstore_ocode VARCHAR(255) NULL,
  opstore_ncode VARCHAR(255) NULL,
  goods_num DECIMAL(20,6) NULL,
  goods_weight DECIMAL(20,6) NULL,
  goods_amt DECIMAL(20,6) NULL,
  opstore_fee DECIMAL(20,6) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  store_type VARCHAR(255) NULL,
  opstore_oldcode VARCHAR(255) NULL,
  check_gift_goods TINYINT(1) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (opstore_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS city_name TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS depart_code TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS depart_shortname TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS goods_receipt_arrdess TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS opstore_whcode TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS province_name TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS road_name TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS store_whlocal TEXT NULL;
ALTER TABLE wh_opstore ADD COLUMN IF NOT EXISTS warehouse_ocode TEXT NULL;

-- model WhOpstoreSku
CREATE TABLE IF NOT EXISTS wh_opstore_sku (
  opstore_sku_id INT NOT NULL AUTO_INCREMENT,
  opstore_sku_code VARCHAR(255) NULL,
  opstore_goods_code VARCHAR(255) NULL,
  opstore_code VARCHAR(255) NULL,
  opstore_ocode VARCHAR(255) NULL,
  priceset_currency VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  spu_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_name VARCHAR(255) NULL,
  sku_barcode VARCHAR(255) NULL,
  sku_sort INT NULL,
  operator_code VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  store_goods_type VARCHAR(255) NULL,
  store_goods_btype VARCHAR(255) NULL,
  priceset_purrice DECIMAL(20,6) NULL,
  sku_no VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  target_channel_code VARCHAR(255) NULL,
  target_channel_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  goods_num DECIMAL(20,6) NULL,
  goods_weight DECIMAL(20,6) NULL,
  goods_snum DECIMAL(20,6) NULL,
  goods_sweight DECIMAL(20,6) NULL,
  goods_balance DECIMAL(20,6) NULL,
  goods_supplynum DECIMAL(20,6) NULL,
  goods_supplyweight DECIMAL(20,6) NULL,
  goods_minnum DECIMAL(20,6) NULL,
  goods_oneweight DECIMAL(20,6) NULL,
  partsname_numunit VARCHAR(255) NULL,
  partsname_weightunit VARCHAR(255) NULL,
  priceset_nprice DECIMAL(20,6) NULL,
  priceset_makeprice DECIMAL(20,6) NULL,
  priceset_baseprice DECIMAL(20,6) NULL,
  priceset_asprice DECIMAL(20,6) NULL,
  priceset_refrice DECIMAL(20,6) NULL,
  priceset_prefprice DECIMAL(20,6) NULL,
  priceset_insideprice DECIMAL(20,6) NULL,
  sku_eocode VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_eocode VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  partsname_name VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  store_type VARCHAR(255) NULL,
  opstore_goods_eocode VARCHAR(255) NULL,
  store_whlocal VARCHAR(255) NULL,
  opstore_dir VARCHAR(255) NULL,
  goods_num1 DECIMAL(20,6) NULL,
  partsname_numunit1 VARCHAR(255) NULL,
  opstore_goods_ocode VARCHAR(255) NULL,
  opstore_oldcode VARCHAR(255) NULL,
  opstore_sku_oldcode VARCHAR(255) NULL,
  data_state INT NULL,
  goods_pro VARCHAR(255) NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (opstore_sku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE wh_opstore_sku ADD COLUMN IF NOT EXISTS goods_weightstr TEXT NULL;
ALTER TABLE wh_opstore_sku ADD COLUMN IF NOT EXISTS rs_goods_num DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_sku ADD COLUMN IF NOT EXISTS rs_goods_supplynum DECIMAL(20,4) NULL;
ALTER TABLE wh_opstore_sku ADD COLUMN IF NOT EXISTS warehouse_ocode TEXT NULL;

-- model WhStoreGoods
CREATE TABLE IF NOT EXISTS wh_store_goods (
  store_goods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  store_goods_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_eocode VARCHAR(255) NULL,
  goods_num DECIMAL(20,6) NULL,
  goods_weight DECIMAL(20,6) NULL,
  tenant_code VARCHAR(255) NULL,
  goods_snum DECIMAL(20,6) NULL,
  goods_supplynum DECIMAL(20,6) NULL,
  store_type VARCHAR(255) NULL,
  goods_supplyweight DECIMAL(20,6) NULL,
  goods_property2 VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  goods_spec VARCHAR(255) NULL,
  store_goods_btype VARCHAR(255) NULL,
  store_goods_type INT NULL,
  memo TEXT NULL,
  goods_num1 DECIMAL(20,6) NULL,
  spu_code VARCHAR(255) NULL,
  PRIMARY KEY (store_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE wh_store_goods ADD COLUMN IF NOT EXISTS goods_minnum DECIMAL(20,4) NULL;
ALTER TABLE wh_store_goods ADD COLUMN IF NOT EXISTS goods_oneweight DECIMAL(20,4) NULL;
ALTER TABLE wh_store_goods ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE wh_store_goods ADD COLUMN IF NOT EXISTS partsname_weightunit TEXT NULL;
ALTER TABLE wh_store_goods ADD COLUMN IF NOT EXISTS priceset_purrice DECIMAL(20,4) NULL;

-- model WhStoreSku
CREATE TABLE IF NOT EXISTS wh_store_sku (
  store_sku_id INT NOT NULL AUTO_INCREMENT,
  goods_supplynum DECIMAL(20,6) NULL,
  tenant_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  goods_num DECIMAL(20,6) NULL,
  goods_weight DECIMAL(20,6) NULL,
  sku_barcode VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  store_sku_code VARCHAR(255) NULL,
  sku_eocode VARCHAR(255) NULL,
  goods_eocode VARCHAR(255) NULL,
  store_goods_type VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_snum DECIMAL(20,6) NULL,
  store_type VARCHAR(255) NULL,
  contract_type VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  goods_supplyweight DECIMAL(20,6) NULL,
  opstore_dir VARCHAR(255) NULL,
  goods_weightstr TEXT NULL,
  goods_no VARCHAR(255) NULL,
  store_goods_code VARCHAR(255) NULL,
  goods_num1 DECIMAL(20,6) NULL,
  goods_balance DECIMAL(20,6) NULL,
  store_whlocal VARCHAR(255) NULL,
  goods_pro VARCHAR(255) NULL,
  memo TEXT NULL,
  spu_code VARCHAR(255) NULL,
  PRIMARY KEY (store_sku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS brand_code TEXT NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS goods_minnum DECIMAL(20,4) NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS goods_oneweight DECIMAL(20,4) NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS partsname_weightunit TEXT NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS priceset_purrice DECIMAL(20,4) NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS sku_name TEXT NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS target_channel_code TEXT NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS target_channel_name TEXT NULL;
ALTER TABLE wh_store_sku ADD COLUMN IF NOT EXISTS warehouse_code2 TEXT NULL;

-- model WhStoreSkusafe
CREATE TABLE IF NOT EXISTS wh_store_skusafe (
  store_skusafe_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  store_skusafe_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (store_skusafe_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhUserwhConf
CREATE TABLE IF NOT EXISTS wh_userwh_conf (
  userwh_conf_id INT NOT NULL AUTO_INCREMENT,
  userwh_code VARCHAR(255) NULL,
  userwh_conf_code VARCHAR(255) NULL,
  userwh_conf_ver INT NULL,
  userwh_conf_sync VARCHAR(255) NULL,
  userwh_conf_type VARCHAR(255) NULL,
  userwh_conf_term VARCHAR(255) NULL,
  userwh_conf_value VARCHAR(255) NULL,
  userwh_conf_value1 VARCHAR(255) NULL,
  userwh_conf_valuen VARCHAR(255) NULL,
  userwh_conf_des VARCHAR(255) NULL,
  userwh_conf_valuename VARCHAR(255) NULL,
  userwh_conf_valueno VARCHAR(255) NULL,
  userwh_conf_picurl TEXT NULL,
  userwh_conf_pro VARCHAR(255) NULL,
  userwh_conf_price DECIMAL(20,6) NULL,
  userwh_conf_userwh DECIMAL(20,6) NULL,
  userwh_conf_pricedef DECIMAL(20,6) NULL,
  userwh_conf_userwhdef DECIMAL(20,6) NULL,
  userwh_conf_min DECIMAL(20,6) NULL,
  userwh_conf_max DECIMAL(20,6) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (userwh_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhUserwhMem
CREATE TABLE IF NOT EXISTS wh_userwh_mem (
  userwh_mem_id INT NOT NULL AUTO_INCREMENT,
  userwh_code VARCHAR(255) NULL,
  userwh_mem_code VARCHAR(255) NULL,
  userwh_mem_type VARCHAR(255) NULL,
  userwh_mem_term VARCHAR(255) NULL,
  userwh_mem_value VARCHAR(255) NULL,
  userwh_mem_value1 VARCHAR(255) NULL,
  userwh_mem_valuen VARCHAR(255) NULL,
  userwh_mem_des VARCHAR(255) NULL,
  userwh_mem_valuename VARCHAR(255) NULL,
  userwh_mem_valueno VARCHAR(255) NULL,
  userwh_mem_picurl TEXT NULL,
  userwh_mem_pro VARCHAR(255) NULL,
  userwh_mem_price DECIMAL(20,6) NULL,
  userwh_mem_userwh DECIMAL(20,6) NULL,
  userwh_mem_pricedef DECIMAL(20,6) NULL,
  userwh_mem_userwhdef DECIMAL(20,6) NULL,
  userwh_mem_min DECIMAL(20,6) NULL,
  userwh_mem_max DECIMAL(20,6) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (userwh_mem_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhWarehouse
CREATE TABLE IF NOT EXISTS wh_warehouse (
  warehouse_id INT NOT NULL AUTO_INCREMENT,
  warehouse_code VARCHAR(255) NULL,
  warehouse_ocode VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  warehouse_interface VARCHAR(255) NULL,
  warehouse_ctype VARCHAR(255) NULL,
  warehouse_btype VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  warehouse_phone VARCHAR(255) NULL,
  warehouse_addr VARCHAR(255) NULL,
  warehouse_mobile VARCHAR(255) NULL,
  warehouse_url TEXT NULL,
  warehouse_remark TEXT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_url TEXT NULL,
  tginfo_companyurl TEXT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  take_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  iz_default VARCHAR(255) NULL,
  ad1 VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (warehouse_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model WhUserWh
CREATE TABLE IF NOT EXISTS wh_user_wh (
  userwh_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  userwh_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (userwh_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
