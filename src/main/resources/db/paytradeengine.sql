-- paytradeengine: tables of the mappers of 402-405_paytradeengine (columns: the models' properties in snake_case)

CREATE TABLE IF NOT EXISTS pte_balance (
  balance_feestate INT NOT NULL AUTO_INCREMENT,
  balance_feetype VARCHAR(255) NULL,
  balance_fee DECIMAL(20,4) NULL,
  balance_amounttype VARCHAR(255) NULL,
  balance_amount DECIMAL(20,4) NULL,
  balance_bank VARCHAR(255) NULL,
  balance_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balance_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  balance_start DATETIME NULL,
  balance_end DATETIME NULL,
  PRIMARY KEY (balance_feestate)
);
ALTER TABLE pte_balance ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE pte_balance ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE pte_balance ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE pte_balance ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE pte_balance ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;

CREATE TABLE IF NOT EXISTS pte_balanceamt (
  balanceamt_id INT NOT NULL AUTO_INCREMENT,
  balanceamt_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  order_currency VARCHAR(255) NULL,
  balance_fee5 DECIMAL(20,4) NULL,
  balance_fee4 DECIMAL(20,4) NULL,
  balance_fee3 DECIMAL(20,4) NULL,
  balance_fee1 DECIMAL(20,4) NULL,
  balance_fee2 DECIMAL(20,4) NULL,
  balance_fee DECIMAL(20,4) NULL,
  balance_amount5 DECIMAL(20,4) NULL,
  balance_amount4 DECIMAL(20,4) NULL,
  balance_amount3 DECIMAL(20,4) NULL,
  balance_amount2 DECIMAL(20,4) NULL,
  balance_amount1 DECIMAL(20,4) NULL,
  balance_amount DECIMAL(20,4) NULL,
  balance_allfee5 DECIMAL(20,4) NULL,
  balance_allfee4 DECIMAL(20,4) NULL,
  balance_allfee3 DECIMAL(20,4) NULL,
  balance_allfee2 DECIMAL(20,4) NULL,
  balance_allfee1 DECIMAL(20,4) NULL,
  balance_allfee DECIMAL(20,4) NULL,
  balance_allamount5 DECIMAL(20,4) NULL,
  balance_allamount4 DECIMAL(20,4) NULL,
  balance_allamount3 DECIMAL(20,4) NULL,
  balance_allamount2 DECIMAL(20,4) NULL,
  balance_allamount1 DECIMAL(20,4) NULL,
  balance_allamount DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  app_id VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  PRIMARY KEY (balanceamt_id)
);

CREATE TABLE IF NOT EXISTS pte_balancelist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balancelist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  balance_time VARCHAR(255) NULL,
  gmt_pay_submit DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  balanceop_amount DECIMAL(20,4) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  balancelist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (balancelist_id)
);
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS app_id TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount1 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount2 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount3 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount4 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_amount5 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_bank TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_date TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee1 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee2 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee3 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee4 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_fee5 DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balance_type TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balanceamt_code TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balanceop_code TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balanceop_extension TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS balanceop_fee DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_des TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_des1 TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_des2 TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_des3 TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_order TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS business_type TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS fund_intype TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS fund_type TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS gmt_paid DATETIME NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS gmt_payout DATETIME NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS opuser_code TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS opuser_name TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS order_currency TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS order_oamount DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS order_portion DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS order_price DECIMAL(20,4) NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS partner_code TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS ptrade_type TEXT NULL;
ALTER TABLE pte_balancelist ADD COLUMN IF NOT EXISTS router_dir TEXT NULL;

CREATE TABLE IF NOT EXISTS pte_balancelist_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balancelist_goods_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  balancelist_goods_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (balancelist_goods_id)
);

CREATE TABLE IF NOT EXISTS pte_balancelist_op (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balancelist_op_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  balancelist_op_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (balancelist_op_id)
);

CREATE TABLE IF NOT EXISTS pte_balanceop (
  refund_order_code VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  balanceop_id INT NOT NULL AUTO_INCREMENT,
  balanceop_code VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_paid DATETIME NULL,
  gmt_pay_submit DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  data_state INT NULL,
  business_orderno VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  business_des3 VARCHAR(255) NULL,
  ms_channel_name VARCHAR(255) NULL,
  order_oamount DECIMAL(20,4) NULL,
  goods_pmoney DECIMAL(20,4) NULL,
  balanceop_amount DECIMAL(20,4) NULL,
  order_dvi_amt DECIMAL(20,4) NULL,
  order_portion DECIMAL(20,4) NULL,
  business_des VARCHAR(255) NULL,
  business_des2 VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  balance_type VARCHAR(255) NULL,
  balanceop_extension VARCHAR(255) NULL,
  balanceop_fee DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  PRIMARY KEY (balanceop_id)
);
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS app_id TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS balance_bank TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS balanceamt_code TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS balancelist_code TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS business_des1 TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS gmt_payout DATETIME NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS opuser_code TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS opuser_name TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS order_currency TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS partner_code TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS ptrade_type TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS router_dir TEXT NULL;
ALTER TABLE pte_balanceop ADD COLUMN IF NOT EXISTS user_code TEXT NULL;

CREATE TABLE IF NOT EXISTS pte_balanceop_goods (
  plat_dvi_re_amt DECIMAL(20,4) NULL,
  plat_promotion_dvi_amt DECIMAL(20,4) NULL,
  contract_goods_refnum DECIMAL(20,4) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  order_dvi_total_amt DECIMAL(20,4) NULL,
  order_dvi_amt DECIMAL(20,4) NULL,
  goods_camount DECIMAL(20,4) NULL,
  sku_no VARCHAR(255) NULL,
  sku_name VARCHAR(255) NULL,
  priceset_insideprice DECIMAL(20,4) NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  contract_goods_money DECIMAL(20,4) NULL,
  balanceop_goods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balanceop_goods_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  order_dviamt DECIMAL(20,4) NULL,
  priceset_nprice1 DECIMAL(20,4) NULL,
  refund_flag INT NULL,
  package_code VARCHAR(255) NULL,
  contract_goods_type INT NULL,
  priceset_refrice DECIMAL(20,4) NULL,
  goods_remark VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  priceset_allprice DECIMAL(20,4) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  PRIMARY KEY (balanceop_goods_id)
);

CREATE TABLE IF NOT EXISTS pte_balanceop_pmgoods (
  contract_goods_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  order_mer_amt DECIMAL(20,4) NULL,
  order_plat_amt DECIMAL(20,4) NULL,
  contract_settl_opemo VARCHAR(255) NULL,
  contract_settl_opno VARCHAR(255) NULL,
  contract_pmode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balanceop_pmgoods_billcode VARCHAR(255) NULL,
  contract_settl_pmoney DECIMAL(20,4) NULL,
  contract_pmgoods_repmoney DECIMAL(20,4) NULL,
  contract_settl_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  package_code VARCHAR(255) NULL,
  contract_pmgoods_billcode VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  contract_settl_blance VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  ginfo_code VARCHAR(255) NULL,
  contract_pmgoods_pmoney DECIMAL(20,4) NULL,
  balanceop_pmgoods_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (balanceop_pmgoods_id)
);

CREATE TABLE IF NOT EXISTS pte_balanceop_pmgoodslist (
  promotion_savg_otype VARCHAR(255) NULL,
  promotion_savg_ra DECIMAL(20,4) NULL,
  contract_pmode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  balanceop_pmgoodslist_billcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  balanceop_pmgoodslist_id INT NOT NULL AUTO_INCREMENT,
  balanceop_pmgoods_billcode VARCHAR(255) NULL,
  contract_pmgoods_billcode VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_code VARCHAR(255) NULL,
  contract_settl_type VARCHAR(255) NULL,
  contract_settl_blance VARCHAR(255) NULL,
  contract_settl_opno VARCHAR(255) NULL,
  contract_settl_opemo VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  package_code VARCHAR(255) NULL,
  ginfo_code VARCHAR(255) NULL,
  promotion_savg_type VARCHAR(255) NULL,
  PRIMARY KEY (balanceop_pmgoodslist_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsend (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  ptrade_seqno VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsend_api (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_api_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsend_apiconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_apiconf_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsend_bak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_bak_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsendlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlist_id)
);

CREATE TABLE IF NOT EXISTS pte_channelsendlistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlistbak_id)
);

CREATE TABLE IF NOT EXISTS pte_currency (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  currency_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  currency_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (currency_id)
);

CREATE TABLE IF NOT EXISTS pte_dprice (
  data_state INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  dprice_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  dprice_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  PRIMARY KEY (data_state)
);
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS channel_ver INT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS company_code TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS company_shortname TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS depart_code TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS depart_shortname TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_aucode TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_auname TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_auremark TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_dflag TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_eydate DATETIME NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_id INT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_max DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_min DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_mprice DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_mpricedef DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_name TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_ocode TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_ocode1 TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_price DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_pricedef DECIMAL(20,4) NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_pro TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_sydate DATETIME NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_sync TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_ver INT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS dprice_weight INT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS employee_code TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS employee_name TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE pte_dprice ADD COLUMN IF NOT EXISTS user_name TEXT NULL;

CREATE TABLE IF NOT EXISTS pte_dprice_conf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  dprice_conf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  dprice_conf_value VARCHAR(255) NULL,
  dprice_conf_pro VARCHAR(255) NULL,
  dprice_conf_price DECIMAL(20,4) NULL,
  dprice_conf_mprice DECIMAL(20,4) NULL,
  dprice_conf_pricedef DECIMAL(20,4) NULL,
  dprice_conf_mpricedef DECIMAL(20,4) NULL,
  dprice_conf_term VARCHAR(255) NULL,
  dprice_code VARCHAR(255) NULL,
  dprice_conf_type VARCHAR(255) NULL,
  dprice_conf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (dprice_conf_id)
);

CREATE TABLE IF NOT EXISTS pte_exratelist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  exratelist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  exratelist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (exratelist_id)
);

CREATE TABLE IF NOT EXISTS pte_fee (
  fee_type INT NOT NULL AUTO_INCREMENT,
  fee_value DECIMAL(20,4) NULL,
  max_value DECIMAL(20,4) NULL,
  PRIMARY KEY (fee_type)
);

CREATE TABLE IF NOT EXISTS pte_mptradpde (
  tenant_code INT NOT NULL AUTO_INCREMENT,
  ptradpde_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  PRIMARY KEY (tenant_code)
);

CREATE TABLE IF NOT EXISTS pte_mptradpde_info (
  tenant_code INT NOT NULL AUTO_INCREMENT,
  ptradpde_code VARCHAR(255) NULL,
  merchant_code VARCHAR(255) NULL,
  PRIMARY KEY (tenant_code)
);

CREATE TABLE IF NOT EXISTS pte_ptfchannel (
  fchannel_type VARCHAR(255) NULL,
  fchannel_pay DECIMAL(20,4) NULL,
  fund_type VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptfchannel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  ptfchannel_type VARCHAR(255) NULL,
  fchannel_pmode_code VARCHAR(255) NULL,
  fchannel_dr VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  ptfchannel_id INT NOT NULL AUTO_INCREMENT,
  channel_name VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  fchannel_fee DECIMAL(20,4) NULL,
  PRIMARY KEY (ptfchannel_id)
);

CREATE TABLE IF NOT EXISTS pte_ptfchannel_info (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptfchannel_info_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  merchant_code VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  ptfchannel_info_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptfchannel_info_id)
);

CREATE TABLE IF NOT EXISTS pte_ptfmemchannel (
  ptfmemchannel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  fchannel_dr VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  ptfmemchannel_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptfmemchannel_id)
);

CREATE TABLE IF NOT EXISTS pte_ptfmemchannellist (
  ptfmemchannellist_value VARCHAR(255) NULL,
  fchannel_pay DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptfmemchannellist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  ptfmemchannellist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptfmemchannellist_id)
);

CREATE TABLE IF NOT EXISTS pte_ptfpmode (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptfpmode_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  ptfpmode_id INT NOT NULL AUTO_INCREMENT,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (ptfpmode_id)
);

CREATE TABLE IF NOT EXISTS pte_ptfpmode_conf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptfpmode_conf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  ptfpmode_conf_term VARCHAR(255) NULL,
  ptfpmode_conf_type VARCHAR(255) NULL,
  ptfpmode_conf_value VARCHAR(255) NULL,
  ptfpmode_conf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptfpmode_conf_id)
);

CREATE TABLE IF NOT EXISTS pte_ptrade (
  tenant_code VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_paid DATETIME NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  opuser_code VARCHAR(255) NULL,
  payment_seqno VARCHAR(255) NULL,
  payment_operator VARCHAR(255) NULL,
  merchant_code VARCHAR(255) NULL,
  ptrade_type VARCHAR(255) NULL,
  ptradpde_code VARCHAR(255) NULL,
  merchant_faccount_type VARCHAR(255) NULL,
  ptrade_batchno VARCHAR(255) NULL,
  order_oamount DECIMAL(20,4) NULL,
  gmt_payout DATETIME NULL,
  partner_code VARCHAR(255) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  fchannel_pmode_code VARCHAR(255) NULL,
  extension VARCHAR(255) NULL,
  payment_returnparam VARCHAR(255) NULL,
  ptrade_notstatus VARCHAR(255) NULL,
  payment_memo VARCHAR(255) NULL,
  ptrade_extension VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  ptrade_oldseqno VARCHAR(255) NULL,
  ptrade_id INT NOT NULL AUTO_INCREMENT,
  acquire_seqno VARCHAR(255) NULL,
  payment_notifyurl VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  app_id VARCHAR(255) NULL,
  router_dir VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  min_payout INT NULL,
  gmt_pay_submit DATETIME NULL,
  PRIMARY KEY (ptrade_id),
  KEY idx_pte_ptrade_seqno (ptrade_seqno, tenant_code)
);
ALTER TABLE pte_ptrade ADD INDEX IF NOT EXISTS idx_pte_ptrade_seqno (ptrade_seqno, tenant_code);

CREATE TABLE IF NOT EXISTS pte_ptrade_daily (
  ptrade_daily_code VARCHAR(255) NULL,
  ptrade_amount DECIMAL(20,4) NULL,
  ptrade_pay_amount DECIMAL(20,4) NULL,
  fchannel_charges DECIMAL(20,4) NULL,
  ptrade_pay_count INT NULL,
  ptrade_count INT NULL,
  data_scope VARCHAR(255) NULL,
  ptrade_date VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  merchant_code VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  ptrade_daily_id INT NOT NULL AUTO_INCREMENT,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (ptrade_daily_id)
);

CREATE TABLE IF NOT EXISTS pte_ptrade_info (
  merchant_code VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  fchannel_classify_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  ptrade_info_code VARCHAR(255) NULL,
  business_order VARCHAR(255) NULL,
  business_orderno VARCHAR(255) NULL,
  order_oamount DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  opuser_code VARCHAR(255) NULL,
  ptrade_info_extension VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  ptrade_info_id INT NOT NULL AUTO_INCREMENT,
  payment_operator VARCHAR(255) NULL,
  ptradpde_code VARCHAR(255) NULL,
  merchant_faccount_type VARCHAR(255) NULL,
  ptrade_batchno VARCHAR(255) NULL,
  PRIMARY KEY (ptrade_info_id)
);

CREATE TABLE IF NOT EXISTS pte_ptrade_participant (
  ptrade_info_code VARCHAR(255) NULL,
  pte_ptrade_id INT NOT NULL AUTO_INCREMENT,
  order_amount DECIMAL(20,4) NULL,
  dic_actor_code VARCHAR(255) NULL,
  opuser_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  faccount_id VARCHAR(255) NULL,
  fchannel_code VARCHAR(255) NULL,
  fchannel_classify_code VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pte_ptrade_code VARCHAR(255) NULL,
  pte_ptrade_type VARCHAR(255) NULL,
  faccount_name VARCHAR(255) NULL,
  pte_split_flag INT NULL,
  ptrade_seqno VARCHAR(255) NULL,
  faccount_id_type VARCHAR(255) NULL,
  order_currency VARCHAR(255) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  faccount_branch VARCHAR(255) NULL,
  faccount_province VARCHAR(255) NULL,
  faccount_city VARCHAR(255) NULL,
  faccount_location VARCHAR(255) NULL,
  partner_code VARCHAR(255) NULL,
  fchannel_fee DECIMAL(20,4) NULL,
  PRIMARY KEY (pte_ptrade_id)
);

CREATE TABLE IF NOT EXISTS pte_ptrade_reorder (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptrade_reorder_code VARCHAR(255) NULL,
  ptrade_reorder_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptrade_reorder_id)
);

CREATE TABLE IF NOT EXISTS pte_ptradpde (
  ptradpde_code VARCHAR(255) NULL,
  ptradpde_name VARCHAR(255) NULL,
  ptradpde_type VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  ptradpde_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptradpde_id)
);

CREATE TABLE IF NOT EXISTS pte_ptradpde_mpg (
  tenant_code VARCHAR(255) NULL,
  ptradpde_code VARCHAR(255) NULL,
  dic_paypd_code VARCHAR(255) NULL,
  ptradpde_mpg_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptradpde_mpg_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ptradpde_mpg_id)
);

CREATE TABLE IF NOT EXISTS pte_ptradpde_mpgpa (
  tenant_code VARCHAR(255) NULL,
  ptradpde_mpg_code VARCHAR(255) NULL,
  ptradpde_mpgpa_code VARCHAR(255) NULL,
  ptradpde_mpgpa_actor VARCHAR(255) NULL,
  ptradpde_mpgpa_amount VARCHAR(255) NULL,
  ptradpde_mpgpa_fatype VARCHAR(255) NULL,
  ptradpde_mpgpa_faid VARCHAR(255) NULL,
  ptradpde_mpgpa_faname VARCHAR(255) NULL,
  ptradpde_mpgpa_fabranch VARCHAR(255) NULL,
  ptradpde_mpgpa_faprovince VARCHAR(255) NULL,
  ptradpde_mpgpa_facity VARCHAR(255) NULL,
  ptradpde_mpgpa_falocation VARCHAR(255) NULL,
  ptradpde_mpgpa_ucode VARCHAR(255) NULL,
  ptradpde_mpgpa_fchannel VARCHAR(255) NULL,
  ptradpde_mpgpa_fcclassify VARCHAR(255) NULL,
  ptradpde_mpgpa_fund VARCHAR(255) NULL,
  ptradpde_mpgpa_price VARCHAR(255) NULL,
  ptradpde_mpgpa_portion VARCHAR(255) NULL,
  ptradpde_mpgpa_currency VARCHAR(255) NULL,
  ptradpde_mpgpa_type VARCHAR(255) NULL,
  ptradpde_ext VARCHAR(255) NULL,
  ptradpde_mpgpa_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (ptradpde_mpgpa_id)
);

-- a send record's JSON passes the old width; databases made before keep it
ALTER TABLE pte_channelsend MODIFY COLUMN channelsend_txt TEXT NULL;
ALTER TABLE pte_channelsendlist MODIFY COLUMN channelsend_txt TEXT NULL;
