-- 350-353 invoice: invoice tables (models in service/invoice/model); loaded at every start, re-runnable

-- model InvChannelsendApi
CREATE TABLE IF NOT EXISTS inv_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvChannelsendApiconf
CREATE TABLE IF NOT EXISTS inv_channelsend_apiconf (
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvChannelsendBak
CREATE TABLE IF NOT EXISTS inv_channelsend_bak (
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvChannelsend
CREATE TABLE IF NOT EXISTS inv_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvChannelsendlist
CREATE TABLE IF NOT EXISTS inv_channelsendlist (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvChannelsendlistbak
CREATE TABLE IF NOT EXISTS inv_channelsendlistbak (
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvlistGoods
CREATE TABLE IF NOT EXISTS inv_invlist_goods (
  contract_goods_gtype INT NULL,
  contract_goods_inmoney DECIMAL(20,4) NULL,
  contract_goods_money DECIMAL(20,4) NULL,
  contract_goods_price DECIMAL(20,4) NULL,
  contract_goods_refnum DECIMAL(20,4) NULL,
  contract_goods_remoney DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_oldcode VARCHAR(255) NULL,
  goods_pro VARCHAR(255) NULL,
  goods_property1 VARCHAR(255) NULL,
  goods_property2 VARCHAR(255) NULL,
  goods_spec5 VARCHAR(255) NULL,
  invlist_batchcode VARCHAR(255) NULL,
  invlist_code VARCHAR(255) NULL,
  invlist_goods_code VARCHAR(255) NULL,
  invlist_goods_id INT NOT NULL AUTO_INCREMENT,
  invlist_opcode VARCHAR(255) NULL,
  memo TEXT NULL,
  sku_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invlist_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvlist
CREATE TABLE IF NOT EXISTS inv_invlist (
  invlist_id INT NOT NULL AUTO_INCREMENT,
  invlist_code VARCHAR(255) NULL,
  invlist_batchcode VARCHAR(255) NULL,
  userinv_code VARCHAR(255) NULL,
  invlist_name VARCHAR(255) NULL,
  invlist_opcode VARCHAR(255) NULL,
  invlist_opamt DECIMAL(20,4) NULL,
  invlist_meno VARCHAR(255) NULL,
  invlist_type VARCHAR(255) NULL,
  invlist_ocode VARCHAR(255) NULL,
  invlist_ocode1 VARCHAR(255) NULL,
  invlist_ocode2 VARCHAR(255) NULL,
  invlist_ourl TEXT NULL,
  invlist_datastr TEXT NULL,
  invlist_optype VARCHAR(255) NULL,
  member_scode VARCHAR(255) NULL,
  member_sname VARCHAR(255) NULL,
  invlist_ratecode VARCHAR(255) NULL,
  invlist_bankno VARCHAR(255) NULL,
  invlist_addr VARCHAR(255) NULL,
  userinv_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  userinv_type VARCHAR(255) NULL,
  userinv_sort VARCHAR(255) NULL,
  userinv_member VARCHAR(255) NULL,
  userinv_ueamil VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invlist_text VARCHAR(255) NULL,
  PRIMARY KEY (invlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvrate
CREATE TABLE IF NOT EXISTS inv_invrate (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invrate_code VARCHAR(255) NULL,
  invrate_id INT NOT NULL AUTO_INCREMENT,
  invrate_meno VARCHAR(255) NULL,
  invrate_rate DECIMAL(20,4) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invrate_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE inv_invrate ADD COLUMN IF NOT EXISTS invrate_opname TEXT NULL;
ALTER TABLE inv_invrate ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
-- the rate of an area or other object (invrateOpcode/invrateOptype), as 479_sap, 158_data and 102_ucc query it
ALTER TABLE inv_invrate ADD COLUMN IF NOT EXISTS invrate_opcode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS invrate_optype VARCHAR(255) NULL;

-- model InvInvsendApi
CREATE TABLE IF NOT EXISTS inv_invsend_api (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invsend_api_apicode VARCHAR(255) NULL,
  invsend_api_code VARCHAR(255) NULL,
  invsend_api_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvsendApiconf
CREATE TABLE IF NOT EXISTS inv_invsend_apiconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invsend_apicode VARCHAR(255) NULL,
  invsend_apiconf_code VARCHAR(255) NULL,
  invsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  invsend_apiconf_op VARCHAR(255) NULL,
  invsend_apiconf_type VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvsendBak
CREATE TABLE IF NOT EXISTS inv_invsend_bak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invsend_bak_code VARCHAR(255) NULL,
  invsend_bak_id INT NOT NULL AUTO_INCREMENT,
  invsend_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvsendList
CREATE TABLE IF NOT EXISTS inv_invsend_list (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invsend_list_code VARCHAR(255) NULL,
  invsend_list_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvsend
CREATE TABLE IF NOT EXISTS inv_invsend (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invlist_code VARCHAR(255) NULL,
  invsend_code VARCHAR(255) NULL,
  invsend_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvsendlistbak
CREATE TABLE IF NOT EXISTS inv_invsendlistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invsend_listbak_code VARCHAR(255) NULL,
  invsend_listbak_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invsend_listbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvInvset
CREATE TABLE IF NOT EXISTS inv_invset (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  invset_code VARCHAR(255) NULL,
  invset_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (invset_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InvUserinv
CREATE TABLE IF NOT EXISTS inv_userinv (
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  city_code VARCHAR(255) NULL,
  city_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  province_code VARCHAR(255) NULL,
  province_name VARCHAR(255) NULL,
  road_code VARCHAR(255) NULL,
  road_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  userinv_add VARCHAR(255) NULL,
  userinv_bankname VARCHAR(255) NULL,
  userinv_bankno VARCHAR(255) NULL,
  userinv_code VARCHAR(255) NULL,
  userinv_id INT NOT NULL AUTO_INCREMENT,
  userinv_imgurl2 VARCHAR(255) NULL,
  userinv_member VARCHAR(255) NULL,
  userinv_no VARCHAR(255) NULL,
  userinv_phone VARCHAR(255) NULL,
  userinv_sort VARCHAR(255) NULL,
  userinv_type VARCHAR(255) NULL,
  userinv_uadd VARCHAR(255) NULL,
  userinv_ueamil VARCHAR(255) NULL,
  userinv_uname VARCHAR(255) NULL,
  userinv_uphone VARCHAR(255) NULL,
  PRIMARY KEY (userinv_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- goods name and counted amount of an invoice line (the model's goodsName/goodsCamount; 006_wangdian's invoice reads them)
ALTER TABLE inv_invlist_goods ADD COLUMN IF NOT EXISTS goods_name VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_camount DECIMAL(20,4) NULL;
