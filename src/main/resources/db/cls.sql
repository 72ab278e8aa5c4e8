-- 133_cls: claim tables (models in service/cls/model); loaded at every start, re-runnable

-- model cls.model.ClsClaimsSettl
CREATE TABLE IF NOT EXISTS cls_claims_settl (
  claims_settl_id INT NOT NULL AUTO_INCREMENT,
  claims_settl_billcode VARCHAR(255) NULL,
  contract_settl_billcode VARCHAR(255) NULL,
  claims_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  contract_settl_type VARCHAR(255) NULL,
  contract_settl_blance VARCHAR(255) NULL,
  contract_pmode VARCHAR(255) NULL,
  contract_settl_gmoney DECIMAL(20,4) NULL,
  contract_settl_pmoney DECIMAL(20,4) NULL,
  contract_settl_opno VARCHAR(255) NULL,
  contract_settl_opemo VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (claims_settl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsClaims
CREATE TABLE IF NOT EXISTS cls_claims (
  claims_id INT NOT NULL AUTO_INCREMENT,
  claims_code VARCHAR(255) NULL,
  claims_ncode VARCHAR(255) NULL,
  claims_ocode VARCHAR(255) NULL,
  claims_type VARCHAR(255) NULL,
  claims_usertype TEXT NULL,
  claims_money DECIMAL(20,4) NULL,
  claims_class TEXT NULL,
  claims_pumode TEXT NULL,
  claims_pmmoney DECIMAL(20,4) NULL,
  claims_optype TEXT NULL,
  claims_opcode VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_bbillcode VARCHAR(255) NULL,
  contract_nbillcode VARCHAR(255) NULL,
  contract_nbbillcode VARCHAR(255) NULL,
  contract_obillcode VARCHAR(255) NULL,
  custrel_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname TEXT NULL,
  depart_code VARCHAR(255) NULL,
  depart_shortname TEXT NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  claims_amoney DECIMAL(20,4) NULL,
  claimsumoney DECIMAL(20,4) NULL,
  claims_pmoney DECIMAL(20,4) NULL,
  claims_paypmoney DECIMAL(20,4) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname TEXT NULL,
  ptrade_seqno TEXT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname TEXT NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname TEXT NULL,
  member_gcode VARCHAR(255) NULL,
  member_gname TEXT NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  contract_type VARCHAR(255) NULL,
  contract_typepro TEXT NULL,
  contract_pmode TEXT NULL,
  refund_invstate INT NULL,
  refund_date DATETIME NULL,
  contract_state INT NULL,
  goods_num DECIMAL(20,4) NULL,
  contract_pumode TEXT NULL,
  goods_weight DECIMAL(20,4) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  contract_money DECIMAL(20,4) NULL,
  priceset_currency TEXT NULL,
  priceset_currency1 TEXT NULL,
  dd_type_currency TEXT NULL,
  contract_remark TEXT NULL,
  goods_logmoney DECIMAL(20,4) NULL,
  contract_paymoney DECIMAL(20,4) NULL,
  refund_create DATETIME NULL,
  data_opnextbillstate INT NULL,
  data_statestr TEXT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  address_code VARCHAR(255) NULL,
  claims_meo TEXT NULL,
  claims_ex TEXT NULL,
  claims_audate DATETIME NULL,
  claims_uex TEXT NULL,
  claims_ucode VARCHAR(255) NULL,
  claims_uname TEXT NULL,
  package_code VARCHAR(255) NULL,
  package_name VARCHAR(255) NULL,
  package_billno TEXT NULL,
  package_mode TEXT NULL,
  claims_mem TEXT NULL,
  claims_arrdesscode VARCHAR(255) NULL,
  claims_arrdess TEXT NULL,
  claims_zip TEXT NULL,
  claims_phone VARCHAR(255) NULL,
  claims_tel TEXT NULL,
  claims_email TEXT NULL,
  claims_pake TEXT NULL,
  claims_pakedes TEXT NULL,
  claims_receipt_mem TEXT NULL,
  claims_receipt_arrdess TEXT NULL,
  claims_receipt_phone VARCHAR(255) NULL,
  goods_receipt_mem TEXT NULL,
  goods_receipt_arrdess TEXT NULL,
  goods_receipt_phone VARCHAR(255) NULL,
  cashback DECIMAL(20,4) NULL,
  fchannel_code VARCHAR(255) NULL,
  faccount_name VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  goods_class TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (claims_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsClaimspro
CREATE TABLE IF NOT EXISTS cls_claimspro (
  claimspro_id INT NOT NULL AUTO_INCREMENT,
  claimspro_billcode VARCHAR(255) NULL,
  claims_code VARCHAR(255) NULL,
  claims_ncode VARCHAR(255) NULL,
  claims_ocode VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_bbillcode VARCHAR(255) NULL,
  contract_nbillcode VARCHAR(255) NULL,
  contract_nbbillcode VARCHAR(255) NULL,
  contractpro_type VARCHAR(255) NULL,
  contractpro_key VARCHAR(255) NULL,
  contractpro_name VARCHAR(255) NULL,
  contractpro_value TEXT NULL,
  contractpro_value1 TEXT NULL,
  contractpro_num DECIMAL(20,4) NULL,
  contractpro_num1 DECIMAL(20,4) NULL,
  contractpro_refrice DECIMAL(20,4) NULL,
  contractpro_refrice1 DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (claimspro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsClaimsGoods
CREATE TABLE IF NOT EXISTS cls_claims_goods (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  claims_goods_code VARCHAR(255) NULL,
  claims_goods_id INT NOT NULL AUTO_INCREMENT,
  claims_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  PRIMARY KEY (claims_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsend
CREATE TABLE IF NOT EXISTS cls_channelsend (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsendBak
CREATE TABLE IF NOT EXISTS cls_channelsend_bak (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsendlist
CREATE TABLE IF NOT EXISTS cls_channelsendlist (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsendApiconf
CREATE TABLE IF NOT EXISTS cls_channelsend_apiconf (
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsendApi
CREATE TABLE IF NOT EXISTS cls_channelsend_api (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsChannelsendlistbak
CREATE TABLE IF NOT EXISTS cls_channelsendlistbak (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model cls.model.ClsClaimsFile
CREATE TABLE IF NOT EXISTS cls_claims_file (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  claims_file_code VARCHAR(255) NULL,
  claims_file_id INT NOT NULL AUTO_INCREMENT,
  claims_code VARCHAR(255) NULL,
  claims_file_name VARCHAR(255) NULL,
  claims_file_url TEXT NULL,
  PRIMARY KEY (claims_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
