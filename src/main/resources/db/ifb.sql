-- 344_ifb, 409_pg: tables of the ifb services; loaded at every start, re-runnable

-- IfbApproval
CREATE TABLE IF NOT EXISTS ifb_approval (
  approval_id INT NOT NULL AUTO_INCREMENT,
  approval_code VARCHAR(255) NULL,
  bidding_result VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  re_rd_code VARCHAR(255) NULL,
  re_user_name VARCHAR(255) NULL,
  request_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (approval_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IfbApprovalHistory
CREATE TABLE IF NOT EXISTS ifb_approval_history (
  history_id INT NOT NULL AUTO_INCREMENT,
  history_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (history_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IfbRequest
CREATE TABLE IF NOT EXISTS ifb_request (
  request_id INT NOT NULL AUTO_INCREMENT,
  request_code VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  auth_end_time DATETIME NULL,
  auth_object_name VARCHAR(255) NULL,
  auth_start_time DATETIME NULL,
  bid_open_time DATETIME NULL,
  bid_win_time DATETIME NULL,
  brand_names VARCHAR(255) NULL,
  buyer_time VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  last_time DATETIME NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  purchase_amount DECIMAL(18,4) NULL,
  re_rd_code VARCHAR(255) NULL,
  re_user_code VARCHAR(255) NULL,
  re_user_name VARCHAR(255) NULL,
  reject INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (request_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IfbTemplateFile
CREATE TABLE IF NOT EXISTS ifb_template_file (
  tefi_id INT NOT NULL AUTO_INCREMENT,
  tefi_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (tefi_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS auth_letter TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS business_state INT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS company_introduce TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS distribution_doc TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS invoice TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS month_sales_plan TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS order_doc TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS other_doc TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS promise_letter TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS success_case TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS support_doc TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE ifb_template_file ADD COLUMN IF NOT EXISTS user_name TEXT NULL;

-- IfbUserRegion
CREATE TABLE IF NOT EXISTS ifb_user_region (
  usre_id INT NOT NULL AUTO_INCREMENT,
  usre_code VARCHAR(255) NULL,
  region_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (usre_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IfbRequestFile
CREATE TABLE IF NOT EXISTS ifb_request_file (
  refi_id INT NOT NULL AUTO_INCREMENT,
  refi_code VARCHAR(255) NULL,
  auth_letter VARCHAR(255) NULL,
  auth_letter_name VARCHAR(255) NULL,
  auth_letter_scan VARCHAR(255) NULL,
  auth_letter_scan_name VARCHAR(255) NULL,
  business_remarks VARCHAR(255) NULL,
  company_introduce VARCHAR(255) NULL,
  company_introduce_name VARCHAR(255) NULL,
  distribution_doc VARCHAR(255) NULL,
  distribution_doc_name VARCHAR(255) NULL,
  invoice VARCHAR(255) NULL,
  invoice_name VARCHAR(255) NULL,
  month_sales_plan VARCHAR(255) NULL,
  month_sales_plan_name VARCHAR(255) NULL,
  not_prov_reason VARCHAR(255) NULL,
  order_doc VARCHAR(255) NULL,
  order_doc_name VARCHAR(255) NULL,
  other_doc VARCHAR(255) NULL,
  other_doc_name VARCHAR(255) NULL,
  promise_letter VARCHAR(255) NULL,
  promise_letter_name VARCHAR(255) NULL,
  re_user_code VARCHAR(255) NULL,
  re_user_name VARCHAR(255) NULL,
  request_code VARCHAR(255) NULL,
  success_case VARCHAR(255) NULL,
  success_case_name VARCHAR(255) NULL,
  support_doc VARCHAR(255) NULL,
  support_doc_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (refi_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
