-- tables of the salesplan mappers (one per model; columns its properties)

-- model salesplan.model.SpChannelsend
CREATE TABLE IF NOT EXISTS sp_channelsend (
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpChannelsendApi
CREATE TABLE IF NOT EXISTS sp_channelsend_api (
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpChannelsendApiconf
CREATE TABLE IF NOT EXISTS sp_channelsend_apiconf (
  channelsend_apiconf_term TEXT NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpChannelsendBak
CREATE TABLE IF NOT EXISTS sp_channelsend_bak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_opcode VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpChannelsendlist
CREATE TABLE IF NOT EXISTS sp_channelsendlist (
  tenant_code VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpChannelsendlistbak
CREATE TABLE IF NOT EXISTS sp_channelsendlistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontract
CREATE TABLE IF NOT EXISTS sp_scontract (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scontract_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  contract_effectivedate DATETIME NULL,
  contract_pmode VARCHAR(255) NULL,
  scontract_id INT NOT NULL AUTO_INCREMENT,
  member_name VARCHAR(255) NULL,
  scontract_orernum DECIMAL(20,4) NULL,
  scontract_refnum DECIMAL(20,4) NULL,
  PRIMARY KEY (scontract_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractFile
CREATE TABLE IF NOT EXISTS sp_scontract_file (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scontract_file_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  scontract_file_id INT NOT NULL AUTO_INCREMENT,
  scontract_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (scontract_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractGoods
CREATE TABLE IF NOT EXISTS sp_scontract_goods (
  scontract_goods_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  scontract_goods_id INT NOT NULL AUTO_INCREMENT,
  goods_supplynum DECIMAL(20,4) NULL,
  scontract_code VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  scontract_goods_orernum DECIMAL(20,4) NULL,
  PRIMARY KEY (scontract_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS contract_goods_appraise INT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS ginfo_code TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS goods_name TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS goods_no TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS goods_spec TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS goods_spec5 TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS member_bcode TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS mschannel_code TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS mschannel_name TEXT NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS priceset_nprice DECIMAL(20,4) NULL;
ALTER TABLE sp_scontract_goods ADD COLUMN IF NOT EXISTS scontract_goods_remark TEXT NULL;

-- model salesplan.model.SpScontractInnerDt
CREATE TABLE IF NOT EXISTS sp_scontract_inner_dt (
  scontract_innerdt_id INT NOT NULL AUTO_INCREMENT,
  scontract_innerdt_code VARCHAR(255) NULL,
  scontract_innerdt_remark TEXT NULL,
  company_ocode VARCHAR(255) NULL,
  faccount_year INT NULL,
  kaccount_period INT NULL,
  paccount_date DATETIME NULL,
  faccount_subject VARCHAR(255) NULL,
  faccount_subjecttxt VARCHAR(255) NULL,
  faccount_money DECIMAL(20,4) NULL,
  faccount_inout VARCHAR(255) NULL,
  scontract_ncode VARCHAR(255) NULL,
  scontract_scode VARCHAR(255) NULL,
  faccount_currency VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  factory_ocode VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_unit VARCHAR(255) NULL,
  project_ocode VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  scontract_code VARCHAR(255) NULL,
  scontract_code1 VARCHAR(255) NULL,
  scontract_code2 VARCHAR(255) NULL,
  scontract_code3 VARCHAR(255) NULL,
  PRIMARY KEY (scontract_innerdt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractSettl
CREATE TABLE IF NOT EXISTS sp_scontract_settl (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scontract_settl_billcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  scontract_settl_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (scontract_settl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractSub
CREATE TABLE IF NOT EXISTS sp_scontract_sub (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scontract_sub_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  scontract_sub_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (scontract_sub_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractSublist
CREATE TABLE IF NOT EXISTS sp_scontract_sublist (
  scontract_sublist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  scontract_sublist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (scontract_sublist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpScontractpro
CREATE TABLE IF NOT EXISTS sp_scontractpro (
  scontractpro_id INT NOT NULL AUTO_INCREMENT,
  scontractpro_billcode VARCHAR(255) NULL,
  scontract_billcode VARCHAR(255) NULL,
  scontract_bbillcode VARCHAR(255) NULL,
  scontract_nbillcode VARCHAR(255) NULL,
  scontract_nbbillcode VARCHAR(255) NULL,
  scontractpro_type VARCHAR(255) NULL,
  scontractpro_key VARCHAR(255) NULL,
  scontractpro_name VARCHAR(255) NULL,
  scontractpro_value TEXT NULL,
  scontractpro_value1 VARCHAR(255) NULL,
  scontractpro_num DECIMAL(20,4) NULL,
  scontractpro_num1 DECIMAL(20,4) NULL,
  scontractpro_refrice DECIMAL(20,4) NULL,
  scontractpro_refrice1 DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (scontractpro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model salesplan.model.SpSendgoodsGoods
CREATE TABLE IF NOT EXISTS sp_sendgoods_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  sendgoods_goods_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  sendgoods_goods_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_code VARCHAR(255) NULL,
  contract_nbbillcode VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_contract VARCHAR(255) NULL,
  goods_material VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_spec4 VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  package_code VARCHAR(255) NULL,
  sendgoods_code VARCHAR(255) NULL,
  sendgoods_goods_camount DECIMAL(20,6) NULL,
  PRIMARY KEY (sendgoods_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE sp_sendgoods_goods ADD COLUMN IF NOT EXISTS contract_billcode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS contract_goods_code VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS contract_nbbillcode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_code VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_contract VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_material VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_no VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS goods_spec4 VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS member_bcode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS member_ccode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS package_code VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS sendgoods_code VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS sendgoods_goods_camount DECIMAL(20,6) NULL;
