-- 227_channel: the ERP and CRM interface tables the unv ERP/CRM channel reads and writes (mapper/unverp/)
CREATE TABLE IF NOT EXISTS erp_customer_info (
  erp_customer_info_id INT NOT NULL AUTO_INCREMENT,
  address VARCHAR(500) NULL,
  contactor VARCHAR(500) NULL,
  contactor_first_name VARCHAR(500) NULL,
  country VARCHAR(500) NULL,
  currency_code VARCHAR(500) NULL,
  customer_id VARCHAR(500) NULL,
  customer_name VARCHAR(500) NULL,
  customer_number VARCHAR(500) NULL,
  org_code VARCHAR(500) NULL,
  org_id VARCHAR(500) NULL,
  province VARCHAR(500) NULL,
  site_use_code VARCHAR(500) NULL,
  tax VARCHAR(500) NULL,
  PRIMARY KEY (erp_customer_info_id)
);
CREATE TABLE IF NOT EXISTS erp_overseas_storage_info (
  erp_overseas_storage_info_id INT NOT NULL AUTO_INCREMENT,
  qty INT NULL,
  item_code VARCHAR(191) NULL,
  warehouse VARCHAR(191) NULL,
  PRIMARY KEY (erp_overseas_storage_info_id)
);
CREATE TABLE IF NOT EXISTS erp_borrow_order_header_info (
  erp_borrow_order_header_info_id INT NOT NULL AUTO_INCREMENT,
  cnc_balance_type VARCHAR(500) NULL,
  cnc_sales_id VARCHAR(500) NULL,
  cnc_sales_name VARCHAR(500) NULL,
  cnd_balance_date VARCHAR(500) NULL,
  cnd_equipment_amount VARCHAR(500) NULL,
  cnd_total_amount VARCHAR(500) NULL,
  cndt_creatiom_date VARCHAR(500) NULL,
  cndt_scin_date VARCHAR(500) NULL,
  cndt_update_date VARCHAR(500) NULL,
  cni_serial_id VARCHAR(500) NULL,
  cni_version_id VARCHAR(500) NULL,
  cnvc_area VARCHAR(500) NULL,
  cnvc_batch_id VARCHAR(500) NULL,
  cnvc_borrow_reason VARCHAR(500) NULL,
  cnvc_contract_id VARCHAR(500) NULL,
  cnvc_contract_type VARCHAR(500) NULL,
  cnvc_customer_name VARCHAR(500) NULL,
  cnvc_error VARCHAR(500) NULL,
  cnvc_industry VARCHAR(500) NULL,
  cnvc_item_name VARCHAR(500) NULL,
  cnvc_sales_soffice_id VARCHAR(500) NULL,
  cnvc_user_id VARCHAR(500) NULL,
  currency_code VARCHAR(500) NULL,
  org_id INT NULL,
  ship_from_org_id INT NULL,
  source_of_goods VARCHAR(500) NULL,
  PRIMARY KEY (erp_borrow_order_header_info_id)
);
CREATE TABLE IF NOT EXISTS erp_borrow_order_line_info (
  erp_borrow_order_line_info_id INT NOT NULL AUTO_INCREMENT,
  attribute15 VARCHAR(500) NULL,
  attribute17 VARCHAR(500) NULL,
  attribute18 VARCHAR(500) NULL,
  cnshipset VARCHAR(500) NULL,
  cnvccpplanner VARCHAR(500) NULL,
  cnd_amount VARCHAR(500) NULL,
  cnd_fact_product_price VARCHAR(500) NULL,
  cnd_product_list_price VARCHAR(500) NULL,
  cni_serial_id VARCHAR(500) NULL,
  cni_version_id VARCHAR(500) NULL,
  cnn_product_discount VARCHAR(500) NULL,
  cnvc_bomid VARCHAR(500) NULL,
  cnvc_contract_id VARCHAR(500) NULL,
  cnvc_product_def VARCHAR(500) NULL,
  cnvc_product_desc VARCHAR(500) NULL,
  cnvc_user_id VARCHAR(500) NULL,
  shipped_quantity INT NULL,
  PRIMARY KEY (erp_borrow_order_line_info_id)
);
CREATE TABLE IF NOT EXISTS crms_eur_replenish (
  crms_eur_replenish_id INT NOT NULL AUTO_INCREMENT,
  item_code VARCHAR(191) NULL,
  PRIMARY KEY (crms_eur_replenish_id)
);
CREATE TABLE IF NOT EXISTS crms_eur_warehouse_on_hand (
  crms_eur_warehouse_on_hand_id INT NOT NULL AUTO_INCREMENT,
  item_code VARCHAR(191) NULL,
  PRIMARY KEY (crms_eur_warehouse_on_hand_id)
);
CREATE TABLE IF NOT EXISTS erp_order_header_info (
  erp_order_header_info_id INT NOT NULL AUTO_INCREMENT,
  attribute11 VARCHAR(500) NULL,
  attribute13 VARCHAR(500) NULL,
  attribute15 VARCHAR(500) NULL,
  attribute16 VARCHAR(500) NULL,
  attribute17 VARCHAR(500) NULL,
  attribute5 VARCHAR(500) NULL,
  attribute6 VARCHAR(500) NULL,
  booked_flag VARCHAR(500) NULL,
  cancelled_flag VARCHAR(500) NULL,
  customer_po_number VARCHAR(500) NULL,
  fob_point_code VARCHAR(500) NULL,
  interface_status INT NULL,
  operation_code VARCHAR(500) NULL,
  order_category VARCHAR(500) NULL,
  order_source_id INT NULL,
  order_type_id INT NULL,
  org_id INT NULL,
  orig_sys_document_ref VARCHAR(500) NULL,
  payment_amount DOUBLE NULL,
  payment_term_id INT NULL,
  return_reason_code VARCHAR(500) NULL,
  salesrep_id INT NULL,
  ship_from_org_id INT NULL,
  shipping_method_code VARCHAR(500) NULL,
  sold_torg_id INT NULL,
  transactional_curr_code VARCHAR(500) NULL,
  PRIMARY KEY (erp_order_header_info_id)
);
CREATE TABLE IF NOT EXISTS erp_order_line_info (
  erp_order_line_info_id INT NOT NULL AUTO_INCREMENT,
  attribute15 VARCHAR(500) NULL,
  attribute17 VARCHAR(500) NULL,
  attribute18 VARCHAR(500) NULL,
  attribute3 VARCHAR(500) NULL,
  attribute4 VARCHAR(500) NULL,
  interface_status VARCHAR(500) NULL,
  inventory_item VARCHAR(500) NULL,
  inventory_item_id VARCHAR(500) NULL,
  old_po_number VARCHAR(500) NULL,
  operation_code VARCHAR(500) NULL,
  order_source_id INT NULL,
  ordered_quantity INT NULL,
  orig_sys_document_ref VARCHAR(500) NULL,
  orig_sys_line_ref VARCHAR(500) NULL,
  orig_sys_shipment_ref VARCHAR(500) NULL,
  packing_instructions VARCHAR(500) NULL,
  request_date DATETIME NULL,
  return_reason_code VARCHAR(500) NULL,
  schedule_ship_date DATETIME NULL,
  ship_from_org_id INT NULL,
  ship_set_name VARCHAR(500) NULL,
  unit_selling_price DECIMAL(20,4) NULL,
  PRIMARY KEY (erp_order_line_info_id)
);
CREATE TABLE IF NOT EXISTS pmp_order_header_info (
  pmp_order_header_info_id INT NOT NULL AUTO_INCREMENT,
  address VARCHAR(500) NULL,
  audit_name VARCHAR(500) NULL,
  billto VARCHAR(500) NULL,
  billto_address VARCHAR(500) NULL,
  billto_contact VARCHAR(500) NULL,
  billto_tel VARCHAR(500) NULL,
  contact_name VARCHAR(500) NULL,
  customer_name VARCHAR(500) NULL,
  customer_salesrep VARCHAR(500) NULL,
  order_number VARCHAR(500) NULL,
  pay_amount VARCHAR(500) NULL,
  proforma_invoice VARCHAR(500) NULL,
  project_name VARCHAR(500) NULL,
  purchase_order VARCHAR(500) NULL,
  raw_phone_number VARCHAR(500) NULL,
  sales_name VARCHAR(500) NULL,
  sales_no VARCHAR(500) NULL,
  trade_terms VARCHAR(500) NULL,
  vat_number VARCHAR(500) NULL,
  PRIMARY KEY (pmp_order_header_info_id)
);
CREATE TABLE IF NOT EXISTS erp_depart_info (
  erp_depart_info_id INT NOT NULL AUTO_INCREMENT,
  salesrep_id VARCHAR(500) NULL,
  salesrep_number VARCHAR(191) NULL,
  org_id VARCHAR(191) NULL,
  depart_name VARCHAR(191) NULL,
  PRIMARY KEY (erp_depart_info_id)
);
CREATE TABLE IF NOT EXISTS erp_payment_term (
  erp_payment_term_id INT NOT NULL AUTO_INCREMENT,
  payment_term_id INT NULL,
  description VARCHAR(500) NULL,
  PRIMARY KEY (erp_payment_term_id)
);
CREATE TABLE IF NOT EXISTS erp_product_info (
  erp_product_info_id INT NOT NULL AUTO_INCREMENT,
  product_id INT NULL,
  product_code VARCHAR(191) NULL,
  product_status VARCHAR(191) NULL,
  PRIMARY KEY (erp_product_info_id)
);
ALTER TABLE erp_product_info ADD COLUMN IF NOT EXISTS product_status VARCHAR(191) NULL;
CREATE TABLE IF NOT EXISTS crm_customer_info (
  crm_customer_info_id INT NOT NULL AUTO_INCREMENT,
  border VARCHAR(500) NULL,
  country VARCHAR(500) NULL,
  currency_code VARCHAR(500) NULL,
  customer_class VARCHAR(500) NULL,
  customer_class_code VARCHAR(500) NULL,
  customer_name VARCHAR(500) NULL,
  customer_type VARCHAR(500) NULL,
  error_message VARCHAR(500) NULL,
  flag VARCHAR(500) NULL,
  major VARCHAR(500) NULL,
  org_code VARCHAR(500) NULL,
  org_id INT NULL,
  product_line VARCHAR(500) NULL,
  province VARCHAR(500) NULL,
  site_use_code VARCHAR(500) NULL,
  tax VARCHAR(500) NULL,
  PRIMARY KEY (crm_customer_info_id)
);
CREATE TABLE IF NOT EXISTS crm_country_bridge (
  crm_country_bridge_id INT NOT NULL AUTO_INCREMENT,
  country_cn VARCHAR(500) NULL,
  country_code VARCHAR(500) NULL,
  country_en VARCHAR(191) NULL,
  PRIMARY KEY (crm_country_bridge_id)
);
CREATE TABLE IF NOT EXISTS erp_product_un_tr5_info (
  erp_product_un_tr5_info_id INT NOT NULL AUTO_INCREMENT,
  product_code VARCHAR(191) NULL,
  PRIMARY KEY (erp_product_un_tr5_info_id)
);
CREATE PROCEDURE IF NOT EXISTS erp_borrow_order_shipped_num(IN po VARCHAR(191), IN bom VARCHAR(191), OUT result INT) SELECT COALESCE(SUM(shipped_quantity), 0) INTO result FROM erp_borrow_order_line_info WHERE cnvc_contract_id = po AND cnvc_bomid = bom;
