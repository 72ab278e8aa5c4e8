<#-- 409_pg/344_ifb: the letter IfbRequestServiceImpl.exportWordByIfbRequest renders for an intermediate service provider (auth object name 中间服务商) -->
授权情况说明函

致：${projectName}（招标项目编号：${projectCode}）

兹授权中间服务商 ${companyName} 以 ${brandName} 品牌产品参加上述项目的投标。
授权期限：${startDate} 至 ${endDate}。

${createDate}
