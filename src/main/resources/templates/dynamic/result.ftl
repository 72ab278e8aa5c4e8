<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dynamic: result</title></head>
<body>
<h1>dynamic: result</h1>
<p id="merberCompname">${merberCompname!}</p>
<p id="orderAmount">${orderAmount!}</p>
<p id="accountBalance">${accountBalance!}</p>
<p id="transferAmount">${transferAmount!}</p>
<p id="tenantCode">${tenantCode!}</p>
<p id="ptradeSeqno">${ptradeSeqno!}</p>
<p id="saleAmount">${saleAmount!}</p>
</body>
</html>
