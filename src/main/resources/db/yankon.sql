-- erp.* of 543_yankon (the Yankon ERP link): orders, order goods, organisations, account entries, refunds and their goods; columns are the models' properties in snake_case

CREATE TABLE IF NOT EXISTS erp_order (
  order_id INT AUTO_INCREMENT PRIMARY KEY,
  order_code VARCHAR(255),
  order_ocode VARCHAR(255),
  order_type VARCHAR(255),
  cust_code VARCHAR(255),
  org_code VARCHAR(255),
  channel_code VARCHAR(255),
  pay_type VARCHAR(255),
  order_date DATETIME,
  price_samount DECIMAL(18,4),
  org_property1 VARCHAR(255),
  org_property2 VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS erp_order_goods (
  order_goods_id INT AUTO_INCREMENT PRIMARY KEY,
  order_goods_code VARCHAR(255),
  order_ocode VARCHAR(255),
  order_ohcode VARCHAR(255),
  goods_code VARCHAR(255),
  goods_name VARCHAR(255),
  goods_num DECIMAL(18,4),
  goods_unit VARCHAR(255),
  factory_code VARCHAR(255),
  warehouse_code VARCHAR(255),
  price_nprice DECIMAL(18,4),
  price_tprice DECIMAL(18,4),
  if_rebate INT,
  operation_data1 VARCHAR(255),
  org_property1 VARCHAR(255),
  org_property2 VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS erp_org_base (
  org_base_id INT AUTO_INCREMENT PRIMARY KEY,
  org_base_code VARCHAR(255),
  cust_code VARCHAR(255),
  channel_code VARCHAR(255),
  cust_name VARCHAR(255),
  org_code VARCHAR(255),
  profit_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS erp_refund (
  refund_id INT AUTO_INCREMENT PRIMARY KEY,
  refund_code VARCHAR(255),
  order_ocode VARCHAR(255),
  cust_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS erp_refund_goods (
  refund_goods_id INT AUTO_INCREMENT PRIMARY KEY,
  refund_goods_code VARCHAR(255),
  refund_code VARCHAR(255),
  order_ocode VARCHAR(255),
  order_type VARCHAR(255),
  company_code VARCHAR(255),
  cust_code VARCHAR(255),
  goods_code VARCHAR(255),
  goods_name VARCHAR(255),
  goods_num DECIMAL(18,4),
  goods_unit VARCHAR(255),
  warehouse_code VARCHAR(255),
  warehouse_name VARCHAR(255),
  operation_data1 VARCHAR(255),
  operation_date DATETIME,
  org_property VARCHAR(255),
  org_property1 VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS erp_faccount_dt (
  faccount_dt_id INT AUTO_INCREMENT PRIMARY KEY,
  faccount_dt_code VARCHAR(255),
  order_ncode VARCHAR(255),
  order_ocode VARCHAR(255),
  order_scode VARCHAR(255),
  cust_code VARCHAR(255),
  channel_oname VARCHAR(255),
  company_code VARCHAR(255),
  profit_code VARCHAR(255),
  faccount_mode VARCHAR(255),
  faccount_type VARCHAR(255),
  faccount_currency VARCHAR(255),
  faccount_subjecttxt VARCHAR(255),
  faccount_money DECIMAL(18,4),
  faccount_nmoney DECIMAL(18,4),
  kaccount_period INT,
  operation_date DATETIME,
  create_date DATETIME,
  paccount_date DATETIME,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255)
);
ALTER TABLE erp_faccount_dt ADD COLUMN IF NOT EXISTS channel_ocode TEXT NULL;

-- 544_yankon's asynchronous recharge queue (yankonCrpService: erp.dao.CpRechargeAsynchronizeMapper, and crp.dao's copy whose
-- own SQL names the table in capitals, which MariaDB here tells apart)
CREATE TABLE IF NOT EXISTS CP_RECHARGE_ASYNCHRONIZE (
  asynchronize_id INT AUTO_INCREMENT PRIMARY KEY,
  recharge_code VARCHAR(255),
  recharge_opcode VARCHAR(255),
  bankcode_name VARCHAR(255),
  recharge_money DECIMAL(18,4),
  userbank_no VARCHAR(255),
  data_state INT,
  memo VARCHAR(1000),
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255),
  check_num INT
);
