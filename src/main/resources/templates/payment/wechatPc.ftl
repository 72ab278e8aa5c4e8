<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: wechatPc</title></head>
<body>
<h1>payment: wechatPc</h1>
<p id="errorMsg">${errorMsg!}</p>
<p id="urlCode">${urlCode!}</p>
<p id="out_trade_no">${out_trade_no!}</p>
<p id="fchannelCode">${fchannelCode!}</p>
<p id="tenantCode">${tenantCode!}</p>
<p id="fchannelPmode">${fchannelPmode!}</p>
<p id="total_fee">${total_fee!}</p>
</body>
</html>
