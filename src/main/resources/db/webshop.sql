-- 104_webshop: the delayed discounts (rebates) read from the ERP's files (wb.webshop.acceptDelayedDiscount*)
CREATE TABLE IF NOT EXISTS delayed_discount_remaining (
  delayed_discount_remaining_id INT NOT NULL AUTO_INCREMENT,
  discount_type VARCHAR(255),
  customer_no VARCHAR(255),
  customer_name VARCHAR(255),
  discount_amount DECIMAL(18,2),
  realised_amount DECIMAL(18,2),
  amounton_orders DECIMAL(18,2),
  remaining_amount DECIMAL(18,2),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  PRIMARY KEY (delayed_discount_remaining_id)
);
CREATE TABLE IF NOT EXISTS delayed_discount_realised (
  delayed_discount_realised_id INT NOT NULL AUTO_INCREMENT,
  document_no VARCHAR(255),
  description VARCHAR(255),
  delayed_discount_no VARCHAR(255),
  posting_date DATETIME,
  discount_type VARCHAR(255),
  order_no VARCHAR(255),
  customer_no VARCHAR(255),
  discount_amount DECIMAL(18,2),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  PRIMARY KEY (delayed_discount_realised_id)
);
