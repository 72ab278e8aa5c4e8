-- tables of gq (parts 336-340): columns are the model properties in snake_case

CREATE TABLE IF NOT EXISTS gq_gquto_goods (
  gquto_goods_id INT NOT NULL AUTO_INCREMENT,
  gquto_goods_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  tenant_code VARCHAR(255),
  sku_code VARCHAR(255),
  sku_no VARCHAR(255),
  goods_no VARCHAR(255),
  warehouse_code VARCHAR(255),
  sku_barcode VARCHAR(255),
  goods_code VARCHAR(255),
  goods_weight DECIMAL(18,4),
  employee_code VARCHAR(255),
  goods_num DECIMAL(18,4),
  gquto_goods_anum VARCHAR(255),
  gquto_code VARCHAR(255),
  gquto_goods_lnum VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gquto_goods_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS gq_gquto_goodslist (
  gquto_goodslist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gquto_goodslist_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gquto_goodslist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS gq_gquto (
  gquto_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gquto_code VARCHAR(255),
  tenant_code VARCHAR(255),
  gquto_lnum DECIMAL(18,4),
  memo VARCHAR(1000),
  PRIMARY KEY (gquto_id)
) DEFAULT CHARSET=utf8mb4;
