-- payengine: tables of the mappers of 399-401_payengine (columns: the models' properties in snake_case)

CREATE TABLE IF NOT EXISTS pe_cflow (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  dic_paypd_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  cflow_id INT NOT NULL AUTO_INCREMENT,
  cflow_code VARCHAR(255) NULL,
  PRIMARY KEY (cflow_id)
);

CREATE TABLE IF NOT EXISTS pe_cflow_node (
  cflow_code VARCHAR(255) NULL,
  cflow_node_nextcode VARCHAR(255) NULL,
  cflow_node_callcon VARCHAR(255) NULL,
  cflow_node_callparam VARCHAR(255) NULL,
  cflow_node_scallcon VARCHAR(255) NULL,
  cflow_node_scallparam VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  cflow_node_code VARCHAR(255) NULL,
  cflow_node_parentcode VARCHAR(255) NULL,
  cflow_node_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (cflow_node_id)
);

CREATE TABLE IF NOT EXISTS pe_cflow_pprocess (
  payment_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  cflow_node_code VARCHAR(255) NULL,
  data_state INT NULL,
  cflow_pprocess_code VARCHAR(255) NULL,
  payment_order_seqno VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  cflow_pprocess_time DATETIME NULL,
  end_flag TINYINT(1) NULL,
  cflow_pprocess_id INT NOT NULL AUTO_INCREMENT,
  cflow_code VARCHAR(255) NULL,
  PRIMARY KEY (cflow_pprocess_id)
);

CREATE TABLE IF NOT EXISTS pe_cflow_pservice (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  cflow_pservice_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  cflow_pservice_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (cflow_pservice_id)
);

CREATE TABLE IF NOT EXISTS pe_clear_ctrl (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  clear_order_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  prot_etc_type VARCHAR(255) NULL,
  clear_ctrl_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (clear_ctrl_id)
);

CREATE TABLE IF NOT EXISTS pe_clear_order (
  clear_order_id INT NOT NULL AUTO_INCREMENT,
  partner_code VARCHAR(255) NULL,
  cflow_pprocess_code VARCHAR(255) NULL,
  clear_order_seqno VARCHAR(255) NULL,
  clear_order_time DATETIME NULL,
  prot_etc_code VARCHAR(255) NULL,
  prot_etc_seqno VARCHAR(255) NULL,
  prot_clearinfo_seqno VARCHAR(255) NULL,
  order_oldbankseq VARCHAR(255) NULL,
  order_bankseq VARCHAR(255) NULL,
  payment_tecode VARCHAR(255) NULL,
  payment_location VARCHAR(255) NULL,
  payment_order_seqno VARCHAR(255) NULL,
  dic_pay_type VARCHAR(255) NULL,
  dic_paypd_code VARCHAR(255) NULL,
  ptradpde_code VARCHAR(255) NULL,
  payment_order_memo VARCHAR(255) NULL,
  clear_order_ctype VARCHAR(255) NULL,
  prot_etc_info_seqno VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  clear_order_suitno VARCHAR(255) NULL,
  dic_actor_code VARCHAR(255) NULL,
  exopuser_code VARCHAR(255) NULL,
  opuser_code VARCHAR(255) NULL,
  fchannel_pmode_code VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  fchannel_name VARCHAR(255) NULL,
  fchannel_location VARCHAR(255) NULL,
  fchannel_classify_code VARCHAR(255) NULL,
  fchannel_classify_name VARCHAR(255) NULL,
  faccount_id_type VARCHAR(255) NULL,
  faccount_id VARCHAR(255) NULL,
  faccount_name VARCHAR(255) NULL,
  faccount_aname VARCHAR(255) NULL,
  faccount_branch VARCHAR(255) NULL,
  faccount_province VARCHAR(255) NULL,
  faccount_city VARCHAR(255) NULL,
  faccount_location VARCHAR(255) NULL,
  exfaccount_id_type VARCHAR(255) NULL,
  exfaccount_id VARCHAR(255) NULL,
  exfaccount_name VARCHAR(255) NULL,
  exfaccount_aname VARCHAR(255) NULL,
  exfaccount_branch VARCHAR(255) NULL,
  exfaccount_province VARCHAR(255) NULL,
  exfaccount_city VARCHAR(255) NULL,
  exfaccount_location VARCHAR(255) NULL,
  order_dc VARCHAR(255) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_oamount DECIMAL(20,4) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  order_currency VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  dic_clear_code VARCHAR(255) NULL,
  dic_clearreq_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  order_showurl VARCHAR(255) NULL,
  clear_order_state INT NULL,
  data_state INT NULL,
  payment_seqno VARCHAR(255) NULL,
  payment_oldseqno VARCHAR(255) NULL,
  extension VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  PRIMARY KEY (clear_order_id)
);

CREATE TABLE IF NOT EXISTS pe_clear_resp (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  clear_resp_seqno VARCHAR(255) NULL,
  clear_order_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  clear_resp_repinfo VARCHAR(255) NULL,
  clear_resp_id INT NOT NULL AUTO_INCREMENT,
  clear_resp_state INT NULL,
  PRIMARY KEY (clear_resp_id)
);

CREATE TABLE IF NOT EXISTS pe_payment (
  payment_id INT NOT NULL AUTO_INCREMENT,
  partner_code VARCHAR(255) NULL,
  payment_seqno VARCHAR(255) NULL,
  acquire_seqno VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  order_bankseq VARCHAR(255) NULL,
  order_oldbankseq VARCHAR(255) NULL,
  payment_type VARCHAR(255) NULL,
  payment_oldseqno VARCHAR(255) NULL,
  business_dscpt VARCHAR(255) NULL,
  ptrade_batchno VARCHAR(255) NULL,
  fchannel_pmode_code VARCHAR(255) NULL,
  payment_tecode VARCHAR(255) NULL,
  payment_location VARCHAR(255) NULL,
  payment_operator VARCHAR(255) NULL,
  payment_returnurl VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  order_showurl VARCHAR(255) NULL,
  data_state INT NULL,
  extension VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  payment_memo VARCHAR(255) NULL,
  PRIMARY KEY (payment_id)
);

CREATE TABLE IF NOT EXISTS pe_payment_order (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  payment_order_seqno VARCHAR(255) NULL,
  payment_order_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  dic_paypd_code VARCHAR(255) NULL,
  merchant_code VARCHAR(255) NULL,
  cflow_node_code VARCHAR(255) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_currency VARCHAR(255) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  payment_seqno VARCHAR(255) NULL,
  PRIMARY KEY (payment_order_id)
);

CREATE TABLE IF NOT EXISTS pe_payment_participant (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  payment_participant_code VARCHAR(255) NULL,
  payment_order_seqno VARCHAR(255) NULL,
  payment_participant_id INT NOT NULL AUTO_INCREMENT,
  dic_actor_code VARCHAR(255) NULL,
  opuser_code VARCHAR(255) NULL,
  faccount_id VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  faccount_name VARCHAR(255) NULL,
  faccount_aname VARCHAR(255) NULL,
  faccount_branch VARCHAR(255) NULL,
  faccount_city VARCHAR(255) NULL,
  faccount_location VARCHAR(255) NULL,
  faccount_province VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  order_currency VARCHAR(255) NULL,
  fchannel_classify_code VARCHAR(255) NULL,
  payment_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (payment_participant_id)
);

CREATE TABLE IF NOT EXISTS pe_payment_reorder (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  payment_reorder_state INT NULL,
  gmt_modified DATETIME NULL,
  payment_reorder_code VARCHAR(255) NULL,
  payment_reorder_memo VARCHAR(255) NULL,
  payment_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  payment_reorder_url VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  payment_order_seqno VARCHAR(255) NULL,
  payment_reorder_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (payment_reorder_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_clearag (
  prot_clearag_id INT NOT NULL AUTO_INCREMENT,
  prot_clearag_code VARCHAR(255) NULL,
  prot_clearag_name VARCHAR(255) NULL,
  prot_clearag_type VARCHAR(255) NULL,
  prot_clearag_tid VARCHAR(255) NULL,
  prot_clearag_condition VARCHAR(255) NULL,
  prot_clearag_level VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (prot_clearag_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_clearag_cycle (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  prot_clearag_cycle_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (prot_clearag_cycle_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_clearag_fa (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  prot_clearag_fa_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (prot_clearag_fa_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_clearinfo (
  tenant_code VARCHAR(255) NULL,
  dic_pay_type VARCHAR(255) NULL,
  dic_clear_code VARCHAR(255) NULL,
  dic_clearreq_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  prot_clearinfo_seqno VARCHAR(255) NULL,
  clear_async TINYINT(1) NULL,
  prot_clearinfo_id INT NOT NULL AUTO_INCREMENT,
  dic_actor_code VARCHAR(255) NULL,
  cflow_pprocess_code VARCHAR(255) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_currency VARCHAR(255) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  partner_code VARCHAR(255) NULL,
  payment_order_seqno VARCHAR(255) NULL,
  payment_seqno VARCHAR(255) NULL,
  prot_etc_code VARCHAR(255) NULL,
  prot_etc_seqno VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  PRIMARY KEY (prot_clearinfo_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_crule (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  prot_etc_type VARCHAR(255) NULL,
  dic_paypd_code VARCHAR(255) NULL,
  dic_pay_type VARCHAR(255) NULL,
  dic_clear_code VARCHAR(255) NULL,
  dic_clearreq_code VARCHAR(255) NULL,
  prot_crule_code VARCHAR(255) NULL,
  prot_crule_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (prot_crule_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_crule_info (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  prot_crule_code VARCHAR(255) NULL,
  prot_crule_type VARCHAR(255) NULL,
  prot_crule_id_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  prot_crule_info_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (prot_crule_info_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_etc (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  prot_etc_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  prot_etc_seqno VARCHAR(255) NULL,
  prot_etc_retype VARCHAR(255) NULL,
  prot_etc_type VARCHAR(255) NULL,
  prot_etc_time VARCHAR(255) NULL,
  prot_etc_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (prot_etc_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_etc_back (
  prot_etc_back_id INT NOT NULL AUTO_INCREMENT,
  prot_etc_info_id INT NULL,
  prot_etc_info_seqno VARCHAR(255) NULL,
  prot_etc_seqno VARCHAR(255) NULL,
  prot_etc_type VARCHAR(255) NULL,
  prot_etc_code VARCHAR(255) NULL,
  prot_etc_time VARCHAR(255) NULL,
  prot_etc_pre_time DATETIME NULL,
  prot_etc_rel_time DATETIME NULL,
  prot_etc_again VARCHAR(255) NULL,
  prot_etc_again_num INT NULL,
  prot_etc_retype VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (prot_etc_back_id)
);

CREATE TABLE IF NOT EXISTS pe_prot_etc_info (
  prot_etc_info_id INT NOT NULL AUTO_INCREMENT,
  prot_etc_info_seqno VARCHAR(255) NULL,
  prot_etc_seqno VARCHAR(255) NULL,
  prot_etc_type VARCHAR(255) NULL,
  prot_etc_code VARCHAR(255) NULL,
  prot_etc_time VARCHAR(255) NULL,
  prot_etc_pre_time DATETIME NULL,
  prot_etc_rel_time DATETIME NULL,
  prot_etc_again VARCHAR(255) NULL,
  prot_etc_again_num INT NULL,
  prot_etc_retype VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (prot_etc_info_id)
);

-- flow node, flow service and rule-term columns the engine reads from the caches (PeCflowNodeReDomain, PeCflowPserviceReDomain, PeProtCruleInfoReDomain)
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS cflow_pservice_code VARCHAR(255) NULL;
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS cflow_node_start VARCHAR(255) NULL;
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS cflow_node_index VARCHAR(255) NULL;
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS dic_actor_code VARCHAR(255) NULL;
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS cflow_node_asyn VARCHAR(255) NULL;
ALTER TABLE pe_cflow_node ADD COLUMN IF NOT EXISTS cflow_node_condition TEXT NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS cflow_pservice_item_cn TEXT NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS prot_etc_code VARCHAR(255) NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS dic_actor_code VARCHAR(255) NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS dic_pay_type VARCHAR(255) NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS dic_clear_code VARCHAR(255) NULL;
ALTER TABLE pe_cflow_pservice ADD COLUMN IF NOT EXISTS dic_clearreq_code VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS dic_actor_code VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS fund_type VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS orderl_dc VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS prot_crule_info_suitno VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS prot_crule_exp TEXT NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS prot_crule_info_exp TEXT NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS fchannel_code VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS exprot_crule_type VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS exdic_actor_code VARCHAR(255) NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS exprot_crule_exp TEXT NULL;
ALTER TABLE pe_prot_crule_info ADD COLUMN IF NOT EXISTS exprot_crule_id_type VARCHAR(255) NULL;

