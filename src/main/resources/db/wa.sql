CREATE TABLE IF NOT EXISTS wa_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(191) NULL,
  channelsend_api_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_api_id)
);

CREATE TABLE IF NOT EXISTS wa_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(191) NULL,
  channelsend_apiconf_op VARCHAR(191) NULL,
  channelsend_apiconf_term VARCHAR(191) NULL,
  channelsend_apiconf_type INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
);

CREATE TABLE IF NOT EXISTS wa_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(191) NULL,
  channelsend_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_bak_id)
);

CREATE TABLE IF NOT EXISTS wa_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(191) NULL,
  channelsend_code VARCHAR(191) NULL,
  channelsend_dir VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_id)
);

CREATE TABLE IF NOT EXISTS wa_channelsendlist (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(191) NULL,
  channelsend_api_apicode VARCHAR(191) NULL,
  channelsend_dir VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(191) NULL,
  channelsendlist_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsendlist_id)
);

CREATE TABLE IF NOT EXISTS wa_channelsendlistbak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsendlistbak_id)
);

CREATE TABLE IF NOT EXISTS wa_waiter_goods (
  waiter_goods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  waiter_goods_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (waiter_goods_id)
);
ALTER TABLE wa_waiter_goods ADD COLUMN IF NOT EXISTS waiter_code TEXT NULL;

CREATE TABLE IF NOT EXISTS wa_waiter_log (
  waiter_log_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  waiter_log_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (waiter_log_id)
);

CREATE TABLE IF NOT EXISTS wa_waiter (
  waiter_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  waiter_code VARCHAR(191) NULL,
  waiter_vaildate DATETIME NULL,
  waiter_gddate DATETIME NULL,
  area_code VARCHAR(191) NULL,
  goods_supplier_code VARCHAR(191) NULL,
  goods_supplier_name VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (waiter_id)
);

CREATE TABLE IF NOT EXISTS wa_waiteruser_it (
  waiteruser_id INT NOT NULL AUTO_INCREMENT,
  waiteruser_it_code VARCHAR(191) NULL,
  waiteruser_code VARCHAR(191) NULL,
  waiteruser_it_sort VARCHAR(191) NULL,
  waiteruser_it_type VARCHAR(191) NULL,
  waiteruser_it_value TEXT NULL,
  waiteruser_it_start VARCHAR(191) NULL,
  waiteruser_it_end VARCHAR(191) NULL,
  waiteruser_it_startt VARCHAR(191) NULL,
  waiteruser_it_endt VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  gmt_use DATETIME NULL,
  gmt_vaild DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  PRIMARY KEY (waiteruser_id)
);

CREATE TABLE IF NOT EXISTS wa_waiteruser (
  waiteruser_id INT NOT NULL AUTO_INCREMENT,
  member_bcode VARCHAR(191) NULL,
  member_bname VARCHAR(191) NULL,
  waiteruser_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (waiteruser_id)
);
ALTER TABLE wa_waiteruser ADD COLUMN IF NOT EXISTS area_code TEXT NULL;
ALTER TABLE wa_waiteruser ADD COLUMN IF NOT EXISTS area_name TEXT NULL;
ALTER TABLE wa_waiteruser ADD COLUMN IF NOT EXISTS userinfo_phone TEXT NULL;

CREATE TABLE IF NOT EXISTS wa_waiteruser_sc (
  waiteruser_id INT NOT NULL AUTO_INCREMENT,
  waiteruser_sc_code VARCHAR(191) NULL,
  waiteruser_code VARCHAR(191) NULL,
  waiteruser_sc_type VARCHAR(191) NULL,
  waiteruser_sc_tname VARCHAR(191) NULL,
  waiteruser_sc_tvalue VARCHAR(191) NULL,
  waiteruser_sc_tvalue1 VARCHAR(191) NULL,
  waiteruser_sc_tvalue2 VARCHAR(191) NULL,
  waiteruser_sc_turl VARCHAR(191) NULL,
  waiteruser_sc_turl1 VARCHAR(191) NULL,
  waiteruser_sc_turl2 VARCHAR(191) NULL,
  waiteruser_sc_tremark VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  gmt_use DATETIME NULL,
  gmt_vaild DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  PRIMARY KEY (waiteruser_id)
);

-- a send record's JSON passes the old width; databases made before keep it
ALTER TABLE wa_channelsend MODIFY COLUMN channelsend_txt TEXT NULL;
ALTER TABLE wa_channelsendlist MODIFY COLUMN channelsend_txt TEXT NULL;
