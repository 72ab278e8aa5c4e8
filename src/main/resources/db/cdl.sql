-- 123_cdl: price-tracking lists and results

CREATE TABLE IF NOT EXISTS qst_price_tracking_list (
	id INT NOT NULL AUTO_INCREMENT,
	platform VARCHAR(128) NULL,
	rpc_code VARCHAR(128) NULL,
	rpc_name VARCHAR(128) NULL,
	barcode VARCHAR(128) NULL,
	fpc_code VARCHAR(128) NULL,
	category VARCHAR(128) NULL,
	brand VARCHAR(128) NULL,
	update_time DATETIME NULL,
	PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qst_price_tracking_result (
	id INT NOT NULL AUTO_INCREMENT,
	platform VARCHAR(128) NULL,
	fpc_code VARCHAR(128) NULL,
	rpc_code VARCHAR(128) NULL,
	url VARCHAR(128) NULL,
	rsp DECIMAL(18,4) NULL,
	discount_price DECIMAL(18,4) NULL,
	number_of_reviews INT NULL,
	update_time DATETIME NULL,
	PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
