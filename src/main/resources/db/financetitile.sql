-- 325_impl, 326_impl: finance titles (ft.*); loaded at every start, re-runnable

-- model com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily
CREATE TABLE IF NOT EXISTS ft_finance_titile_daily (
	currency_code VARCHAR(128) NULL,
	currency_direction VARCHAR(128) NULL,
	data_state INT NULL,
	faccount_crabalance DECIMAL(20,4) NULL,
	faccount_cramount DECIMAL(20,4) NULL,
	faccount_crcount BIGINT NULL,
	faccount_date DATE NULL,
	faccount_deabalance DECIMAL(20,4) NULL,
	faccount_deamount DECIMAL(20,4) NULL,
	faccount_decount BIGINT NULL,
	finance_titile_code VARCHAR(128) NULL,
	finance_titile_daily_id INT NOT NULL AUTO_INCREMENT,
	finance_titile_daily_sqeno VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (finance_titile_daily_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.financetitile.model.FtFinanceTitile
CREATE TABLE IF NOT EXISTS ft_finance_titile (
	data_state INT NULL,
	faccount_titile_range VARCHAR(128) NULL,
	finance_titile_code VARCHAR(128) NULL,
	finance_titile_id INT NOT NULL AUTO_INCREMENT,
	finance_titile_level INT NULL,
	finance_titile_name VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (finance_titile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
