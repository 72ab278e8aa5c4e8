<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dynamic: callerAppPay</title></head>
<body>
<h1>dynamic: callerAppPay</h1>
<p id="tenantCode">${tenantCode!}</p>
<p id="pteSeqno">${pteSeqno!}</p>
<p id="fchannelCode">${fchannelCode!}</p>
<p id="channelName">${channelName!}</p>
<p id="openId">${openId!}</p>
</body>
</html>
