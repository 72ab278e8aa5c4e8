<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dynamic: index</title></head>
<body>
<h1>dynamic: index</h1>
<p id="tenantCode">${tenantCode!}</p>
<p id="merchantCode">${merchantCode!}</p>
<p id="fchannelCode">${fchannelCode!}</p>
<p id="paymentMemo">${paymentMemo!}</p>
<p id="channelName">${channelName!}</p>
<p id="openId">${openId!}</p>
<p id="accountBalance">${accountBalance!}</p>
<p id="merberCompname">${(merber.merberCompname)!}</p>
</body>
</html>
