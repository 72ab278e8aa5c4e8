<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawcard: index</title></head>
<body>
<h1>withdrawcard: index</h1>
<p id="userCode">${userCode!}</p>
<p id="tenantCode">${tenantCode!}</p>
<p id="userbankCode">${userbankCode!}</p>
<p id="limit">${limit!}</p>
<p id="userbankNo">${(bank.userbankNo)!}</p>
<p id="faccountAmount">${(vdFaccountInfo.faccountAmount)!}</p>
</body>
</html>
