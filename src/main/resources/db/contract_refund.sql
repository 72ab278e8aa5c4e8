-- 139_contract, 140_contract, 141_contract (refund core): refunds, refund goods, refgoods, refund processes, refund controls (engine steps), files, promotion goods, settlements
-- tables of the mappers (table = model name in snake_case, columns = its properties)

CREATE TABLE IF NOT EXISTS oc_refund (
  refund_id INT NOT NULL AUTO_INCREMENT,
  refund_code VARCHAR(64) NULL,
  refund_ncode VARCHAR(64) NULL,
  refund_ocode VARCHAR(64) NULL,
  refund_type VARCHAR(64) NULL,
  refund_money DECIMAL(20,4) NULL,
  refund_usertype VARCHAR(64) NULL,
  channel_code VARCHAR(64) NULL,
  channel_name VARCHAR(255) NULL,
  contract_billcode VARCHAR(64) NULL,
  contract_nbillcode VARCHAR(64) NULL,
  contract_nbbillcode VARCHAR(64) NULL,
  member_code VARCHAR(64) NULL,
  member_mcode VARCHAR(64) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(64) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(64) NULL,
  member_cname VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(64) NULL,
  contract_bbillcode VARCHAR(64) NULL,
  contract_type VARCHAR(64) NULL,
  contract_typepro VARCHAR(255) NULL,
  contract_pmode VARCHAR(64) NULL,
  contract_pumode VARCHAR(64) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  contract_money DECIMAL(20,4) NULL,
  contract_paymoney DECIMAL(20,4) NULL,
  dd_type_currency VARCHAR(64) NULL,
  contract_remark TEXT NULL,
  goods_logmoney DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_statestr VARCHAR(255) NULL,
  data_state INT NULL,
  data_opnextbillstate INT NULL,
  appmanage_icode VARCHAR(64) NULL,
  tenant_code VARCHAR(64) NULL,
  package_mode VARCHAR(64) NULL,
  package_billno VARCHAR(64) NULL,
  package_name VARCHAR(255) NULL,
  refund_receipt_phone VARCHAR(255) NULL,
  refund_receipt_arrdess VARCHAR(255) NULL,
  refund_receipt_mem VARCHAR(255) NULL,
  refund_zip VARCHAR(255) NULL,
  refund_pakedes VARCHAR(255) NULL,
  refund_pake VARCHAR(255) NULL,
  refund_email VARCHAR(255) NULL,
  refund_tel VARCHAR(255) NULL,
  refund_phone VARCHAR(255) NULL,
  refund_arrdess VARCHAR(255) NULL,
  refund_arrdesscode VARCHAR(64) NULL,
  refund_mem VARCHAR(255) NULL,
  goods_receipt_mem VARCHAR(255) NULL,
  goods_receipt_arrdess VARCHAR(255) NULL,
  goods_receipt_phone VARCHAR(255) NULL,
  cashback DECIMAL(20,4) NULL,
  refund_create DATETIME NULL,
  fchannel_code VARCHAR(64) NULL,
  faccount_name VARCHAR(255) NULL,
  refund_ex VARCHAR(255) NULL,
  package_code VARCHAR(64) NULL,
  refund_meo VARCHAR(255) NULL,
  address_code VARCHAR(64) NULL,
  contract_state INT NULL,
  refund_invstate INT NULL,
  refund_date DATETIME NULL,
  priceset_currency VARCHAR(64) NULL,
  priceset_currency1 VARCHAR(64) NULL,
  refund_audate DATETIME NULL,
  refund_uex VARCHAR(255) NULL,
  refund_ucode VARCHAR(64) NULL,
  refund_uname VARCHAR(255) NULL,
  refund_class VARCHAR(255) NULL,
  refund_pumode VARCHAR(64) NULL,
  member_gcode VARCHAR(64) NULL,
  member_gname VARCHAR(255) NULL,
  contract_obillcode VARCHAR(64) NULL,
  refund_amoney DECIMAL(20,4) NULL,
  merchant_note VARCHAR(255) NULL,
  refund_umoney DECIMAL(20,4) NULL,
  refund_pmoney DECIMAL(20,4) NULL,
  refund_paypmoney DECIMAL(20,4) NULL,
  goods_class VARCHAR(255) NULL,
  custrel_code VARCHAR(64) NULL,
  company_code VARCHAR(64) NULL,
  company_shortname VARCHAR(255) NULL,
  region_code VARCHAR(64) NULL,
  region_name VARCHAR(255) NULL,
  provincial_region_code VARCHAR(64) NULL,
  provincial_region_name VARCHAR(255) NULL,
  refund_pmmoney DECIMAL(20,4) NULL,
  depart_code VARCHAR(64) NULL,
  depart_shortname VARCHAR(255) NULL,
  employee_code VARCHAR(64) NULL,
  employee_name VARCHAR(255) NULL,
  PRIMARY KEY (refund_id),
  KEY idx_refund_code (refund_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS oc_refund_goods (
  contract_billcode VARCHAR(64) NULL,
  contract_goods_code VARCHAR(64) NULL,
  contract_goods_refnum1 DECIMAL(20,4) NULL,
  contract_goods_sendnum1 DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_camount DECIMAL(20,4) NULL,
  goods_cweight DECIMAL(20,4) NULL,
  goods_name VARCHAR(255) NULL,
  member_bcode VARCHAR(64) NULL,
  refund_code VARCHAR(64) NULL,
  refund_goods_amt DECIMAL(20,4) NULL,
  refund_goods_code VARCHAR(64) NULL,
  refund_goods_id INT NOT NULL AUTO_INCREMENT,
  refund_goods_num DECIMAL(20,4) NULL,
  refund_goods_type INT NULL,
  refund_goods_weight DECIMAL(20,4) NULL,
  tenant_code VARCHAR(64) NULL,
  warehouse_code VARCHAR(64) NULL,
  contract_goods_boxprice DECIMAL(20,4) NULL,
  contract_goods_gtype VARCHAR(64) NULL,
  contract_goods_pefmoney DECIMAL(20,4) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_ccode VARCHAR(64) NULL,
  member_code VARCHAR(64) NULL,
  package_code VARCHAR(64) NULL,
  package_name VARCHAR(255) NULL,
  refund_goods_aremark TEXT NULL,
  refund_goods_arrdess VARCHAR(255) NULL,
  refund_goods_email VARCHAR(255) NULL,
  refund_goods_mem VARCHAR(255) NULL,
  refund_goods_ocode VARCHAR(64) NULL,
  refund_goods_oldcode VARCHAR(64) NULL,
  refund_goods_phone VARCHAR(255) NULL,
  refund_goods_price DECIMAL(20,4) NULL,
  sku_no VARCHAR(64) NULL,
  PRIMARY KEY (refund_goods_id),
  KEY idx_refund_goods_code (refund_goods_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS apply_rebmoney DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS contract_goods_money DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_ahnum DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_day DATETIME NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_oldcode TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_ordnum DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_property1 TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_property4 TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_property5 TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_showno TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_spec1 TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS goods_spec5 TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS member_contact TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS member_contact_phone TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS member_contact_qq TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS mschannel_code TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS mschannel_name TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS priceset_nprice DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS priceset_refrice DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS priceset_type TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS refund_ex TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_arrdesscode TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_num1 DECIMAL(20,4) NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_opcode TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS sku_name TEXT NULL;
ALTER TABLE oc_refund_goods ADD COLUMN IF NOT EXISTS sku_showno TEXT NULL;

CREATE TABLE IF NOT EXISTS oc_refgoods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refgoods_code VARCHAR(64) NULL,
  tenant_code VARCHAR(64) NULL,
  refgoods_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (refgoods_id),
  KEY idx_refgoods_code (refgoods_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS oc_refundpro (
  contractpro_billcode VARCHAR(64) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(64) NULL,
  contractpro_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (contractpro_id),
  KEY idx_contractpro_billcode (contractpro_billcode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE oc_refundpro ADD COLUMN IF NOT EXISTS contractpro_key TEXT NULL;
ALTER TABLE oc_refundpro ADD COLUMN IF NOT EXISTS contractpro_value TEXT NULL;

CREATE TABLE IF NOT EXISTS oc_refund_ctrl (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recflow_code VARCHAR(64) NULL,
  recflow_node_code VARCHAR(64) NULL,
  recflow_pprocess_code VARCHAR(64) NULL,
  refund_code VARCHAR(64) NULL,
  refund_ctrl_seqno VARCHAR(64) NULL,
  refund_ctrl_ustate INT NULL,
  tenant_code VARCHAR(64) NULL,
  contract_bbillcode VARCHAR(64) NULL,
  contract_billcode VARCHAR(64) NULL,
  refund_ctrl_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (refund_ctrl_id),
  KEY idx_refund_ctrl_seqno (refund_ctrl_seqno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS oc_refund_file (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refund_file_code VARCHAR(64) NULL,
  contract_billcode VARCHAR(64) NULL,
  refund_code VARCHAR(64) NULL,
  refund_file_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(64) NULL,
  PRIMARY KEY (refund_file_id),
  KEY idx_refund_file_code (refund_file_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS oc_refund_pm_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refund_pmgoods_billcode VARCHAR(64) NULL,
  tenant_code VARCHAR(64) NULL,
  contract_billcode VARCHAR(64) NULL,
  contract_goods_code VARCHAR(64) NULL,
  refund_billcode VARCHAR(64) NULL,
  refund_goods_code VARCHAR(64) NULL,
  refund_pmgoods_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (refund_pmgoods_id),
  KEY idx_refund_pmgoods_billcode (refund_pmgoods_billcode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE oc_refund_pm_goods ADD COLUMN IF NOT EXISTS refund_pmgoods_repmoney DECIMAL(20,4) NULL;

CREATE TABLE IF NOT EXISTS oc_refund_settl (
  refund_settl_id INT NOT NULL AUTO_INCREMENT,
  refund_settl_billcode VARCHAR(64) NULL,
  contract_settl_billcode VARCHAR(64) NULL,
  refund_code VARCHAR(64) NULL,
  contract_billcode VARCHAR(64) NULL,
  member_code VARCHAR(64) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(64) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(64) NULL,
  member_cname VARCHAR(255) NULL,
  contract_settl_type VARCHAR(64) NULL,
  contract_settl_blance VARCHAR(255) NULL,
  contract_pmode VARCHAR(64) NULL,
  contract_settl_gmoney DECIMAL(20,4) NULL,
  contract_settl_pmoney DECIMAL(20,4) NULL,
  contract_settl_opno VARCHAR(64) NULL,
  contract_settl_opemo VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(64) NULL,
  tenant_code VARCHAR(64) NULL,
  PRIMARY KEY (refund_settl_id),
  KEY idx_refund_settl_billcode (refund_settl_billcode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

