<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dynamic: activeindex</title></head>
<body>
<h1>dynamic: activeindex</h1>
<p id="tenantCode">${tenantCode!}</p>
<p id="merchantCode">${merchantCode!}</p>
<p id="paymentMemo">${paymentMemo!}</p>
</body>
</html>
