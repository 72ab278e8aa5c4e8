-- 281-288: the unv systems' interface tables the unv channel services read and write (mapper/unv/):
-- the product data (dims), DMS logistics, PODS order numbers, PMP deliveries, PDM X parts, PMS projects and
-- customers, the portal's UPP settings, SFC weights and versions
CREATE TABLE IF NOT EXISTS product_info (
  product_info_id INT NOT NULL AUTO_INCREMENT,
  system_code INT NULL,
  product_code VARCHAR(191) NULL,
  product_name VARCHAR(500) NULL,
  en_product_name VARCHAR(500) NULL,
  content TEXT NULL,
  en_content TEXT NULL,
  size_content VARCHAR(500) NULL,
  update_time VARCHAR(64) NULL,
  bu VARCHAR(191) NULL,
  PRIMARY KEY (product_info_id)
);
CREATE TABLE IF NOT EXISTS product_params_info (
  product_params_info_id INT NOT NULL AUTO_INCREMENT,
  prod_code VARCHAR(191) NULL,
  param_name VARCHAR(500) NULL,
  param_value VARCHAR(500) NULL,
  en_param_name VARCHAR(500) NULL,
  en_param_value VARCHAR(500) NULL,
  PRIMARY KEY (product_params_info_id)
);
CREATE TABLE IF NOT EXISTS dms_wuliu_info (
  dms_wuliu_info_id INT NOT NULL AUTO_INCREMENT,
  dms_no VARCHAR(191) NULL,
  invoice_ciq VARCHAR(191) NULL,
  contract_no VARCHAR(191) NULL,
  qsdbar_code VARCHAR(191) NULL,
  order_no VARCHAR(191) NULL,
  packin_struction VARCHAR(191) NULL,
  rf_code VARCHAR(191) NULL,
  item_code VARCHAR(191) NULL,
  c_desc VARCHAR(500) NULL,
  e_desc VARCHAR(500) NULL,
  external_module VARCHAR(191) NULL,
  fhate VARCHAR(191) NULL,
  item_memo VARCHAR(500) NULL,
  version_h VARCHAR(191) NULL,
  version_s VARCHAR(191) NULL,
  mac_addr VARCHAR(191) NULL,
  case_no VARCHAR(191) NULL,
  PRIMARY KEY (dms_wuliu_info_id)
);
CREATE TABLE IF NOT EXISTS dms_batch_invoice (
  dms_batch_invoice_id INT NOT NULL AUTO_INCREMENT,
  contract_no VARCHAR(191) NULL,
  invoice_ciq VARCHAR(191) NULL,
  batch_no VARCHAR(191) NULL,
  PRIMARY KEY (dms_batch_invoice_id)
);
CREATE TABLE IF NOT EXISTS pods_po_number (
  pods_po_number_id INT NOT NULL AUTO_INCREMENT,
  new_order_number VARCHAR(191) NULL,
  old_order_number VARCHAR(191) NULL,
  PRIMARY KEY (pods_po_number_id)
);
CREATE TABLE IF NOT EXISTS pods_order_info (
  pods_order_info_id INT NOT NULL AUTO_INCREMENT,
  order_number VARCHAR(191) NULL,
  region2_name VARCHAR(191) NULL,
  sales_name VARCHAR(191) NULL,
  PRIMARY KEY (pods_order_info_id)
);
CREATE TABLE IF NOT EXISTS pmp_deliver_info (
  pmp_deliver_info_id INT NOT NULL AUTO_INCREMENT,
  contact_no VARCHAR(191) NULL,
  pmp_instock_id VARCHAR(191) NULL,
  pmp_estimate_delivery DATETIME NULL,
  pmp_actual_delivery DATETIME NULL,
  pmp_verificatecountry DATETIME NULL,
  pmp_complete_delivery DATETIME NULL,
  PRIMARY KEY (pmp_deliver_info_id)
);
CREATE TABLE IF NOT EXISTS pmp_order_header_info (
  pmp_order_header_info_id INT NOT NULL AUTO_INCREMENT,
  order_number VARCHAR(191) NULL,
  customer_salesrep VARCHAR(191) NULL,
  sales_no VARCHAR(191) NULL,
  sales_name VARCHAR(191) NULL,
  pay_amount VARCHAR(191) NULL,
  proforma_invoice VARCHAR(191) NULL,
  purchase_order VARCHAR(191) NULL,
  audit_name VARCHAR(191) NULL,
  address VARCHAR(500) NULL,
  customer_name VARCHAR(500) NULL,
  contact_name VARCHAR(191) NULL,
  raw_phone_number VARCHAR(191) NULL,
  trade_terms VARCHAR(191) NULL,
  project_name VARCHAR(500) NULL,
  billto VARCHAR(500) NULL,
  billto_address VARCHAR(500) NULL,
  billto_contact VARCHAR(191) NULL,
  billto_tel VARCHAR(191) NULL,
  vat_number VARCHAR(191) NULL,
  PRIMARY KEY (pmp_order_header_info_id)
);
CREATE TABLE IF NOT EXISTS pdm_unv_xpart_spec_info (
  pdm_unv_xpart_spec_info_id INT NOT NULL AUTO_INCREMENT,
  id VARCHAR(191) NULL,
  origin_item VARCHAR(191) NULL,
  component_item VARCHAR(191) NULL,
  quantity INT NULL,
  PRIMARY KEY (pdm_unv_xpart_spec_info_id)
);
CREATE TABLE IF NOT EXISTS pms_project (
  pms_project_id INT NOT NULL AUTO_INCREMENT,
  project_id VARCHAR(191) NULL,
  project_name VARCHAR(500) NULL,
  customer_name VARCHAR(500) NULL,
  create_by VARCHAR(191) NULL,
  update_by VARCHAR(191) NULL,
  status VARCHAR(32) NULL,
  close_type VARCHAR(32) NULL,
  experience VARCHAR(2000) NULL,
  PRIMARY KEY (pms_project_id)
);
CREATE TABLE IF NOT EXISTS pms_standard_prod (
  pms_standard_prod_id INT NOT NULL AUTO_INCREMENT,
  project_id VARCHAR(191) NULL,
  product_code VARCHAR(191) NULL,
  product_name VARCHAR(500) NULL,
  quantity INT NULL,
  PRIMARY KEY (pms_standard_prod_id)
);
CREATE TABLE IF NOT EXISTS pms_key_prod (
  pms_key_prod_id INT NOT NULL AUTO_INCREMENT,
  project_id VARCHAR(191) NULL,
  product_code VARCHAR(191) NULL,
  product_name VARCHAR(500) NULL,
  quantity INT NULL,
  PRIMARY KEY (pms_key_prod_id)
);
CREATE TABLE IF NOT EXISTS pms_person (
  pms_person_id INT NOT NULL AUTO_INCREMENT,
  work_no VARCHAR(191) NULL,
  subject_id VARCHAR(191) NULL,
  name VARCHAR(191) NULL,
  PRIMARY KEY (pms_person_id)
);
CREATE TABLE IF NOT EXISTS pms_project_summarize (
  pms_project_summarize_id INT NOT NULL AUTO_INCREMENT,
  project_id VARCHAR(191) NULL,
  close_type VARCHAR(32) NULL,
  lost_reason VARCHAR(500) NULL,
  cancel_reason VARCHAR(500) NULL,
  experience VARCHAR(2000) NULL,
  create_by VARCHAR(191) NULL,
  is_attend VARCHAR(32) NULL,
  lost_type VARCHAR(32) NULL,
  PRIMARY KEY (pms_project_summarize_id)
);
CREATE TABLE IF NOT EXISTS pms_summarize_data (
  pms_summarize_data_id INT NOT NULL AUTO_INCREMENT,
  project_id VARCHAR(191) NULL,
  seq INT NULL,
  product_code VARCHAR(191) NULL,
  summarize VARCHAR(2000) NULL,
  PRIMARY KEY (pms_summarize_data_id)
);
CREATE TABLE IF NOT EXISTS upp_collocate (
  upp_collocate_id INT NOT NULL AUTO_INCREMENT,
  uc_type VARCHAR(191) NULL,
  uc_value VARCHAR(191) NULL,
  uc_id VARCHAR(191) NULL,
  PRIMARY KEY (upp_collocate_id)
);
CREATE TABLE IF NOT EXISTS sfc_product_weight (
  sfc_product_weight_id INT NOT NULL AUTO_INCREMENT,
  p_batch_number VARCHAR(191) NULL,
  product_code VARCHAR(191) NULL,
  first_pkg_weight DOUBLE NULL,
  first_pkg_volume DOUBLE NULL,
  package_qty INT NULL,
  PRIMARY KEY (sfc_product_weight_id)
);
CREATE TABLE IF NOT EXISTS sn_version_mac (
  sn_version_mac_id INT NOT NULL AUTO_INCREMENT,
  sn VARCHAR(191) NULL,
  version_h VARCHAR(191) NULL,
  version_s VARCHAR(191) NULL,
  mac_addr VARCHAR(191) NULL,
  PRIMARY KEY (sn_version_mac_id)
);
