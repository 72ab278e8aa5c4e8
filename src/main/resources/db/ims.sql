-- 345_ims, 346_ims: the CDP open api addresses (cdp_order: the POS order list, cdp_user: the member push)
CREATE TABLE IF NOT EXISTS cdp_open_api_url (
  open_api_url_id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(64) NULL,
  url VARCHAR(500) NULL,
  PRIMARY KEY (open_api_url_id)
) DEFAULT CHARSET=utf8mb4;

-- 346_ims: the payments of POS order lines (the order payments go to oc_contract_pay_detail, db/cdp.sql)
CREATE TABLE IF NOT EXISTS oc_contract_pay_goods_detail (
  pay_goods_detail_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode VARCHAR(255) NULL,
  refund_code VARCHAR(255) NULL,
  pay_money DECIMAL(24,6) NULL,
  payway_id INT NULL,
  card_id VARCHAR(255) NULL,
  card_type INT NULL,
  discount_rate DECIMAL(24,6) NULL,
  goods_sku VARCHAR(255) NULL,
  data_status INT NULL,
  gmt_create VARCHAR(32) NULL,
  gmt_modified VARCHAR(32) NULL,
  PRIMARY KEY (pay_goods_detail_id)
) DEFAULT CHARSET=utf8mb4;

-- 345_ims: the cdp roles and the platform roles they stand for (the staff sync)
CREATE TABLE IF NOT EXISTS cdp_role (
  cdp_role_id INT NOT NULL AUTO_INCREMENT,
  cdp_role_code VARCHAR(64) NULL,
  role_code VARCHAR(64) NULL,
  role_name VARCHAR(255) NULL,
  PRIMARY KEY (cdp_role_id)
) DEFAULT CHARSET=utf8mb4;

-- 345/346_ims: the columns the ims code reads beside the cdp goods (colour, SAP classes), the cdp staff
-- (the HR view's fields); the brand members' columns are in user_ims.sql (after user.sql)
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS color VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS color_name VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field3 VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field3_name VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field4 VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field4_name VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field5 VARCHAR(255) NULL;
ALTER TABLE cdp_goods ADD COLUMN IF NOT EXISTS field5_name VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS staff_code VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS phone VARCHAR(64) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS sex INT NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS staff_gw VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS saff_date VARCHAR(64) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS dept_id VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS dept_name VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS is_type INT NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS is_zz INT NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS pwd VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS user_o_code VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS role_name VARCHAR(255) NULL;
ALTER TABLE cdp_staff ADD COLUMN IF NOT EXISTS org_list TEXT NULL;
