<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: paymentCommit</title></head>
<body>
<h1>payment: paymentCommit</h1>
<p id="htmlStr">${(channelRestForm.bankHtmlForm.htmlStr)!}</p>
</body>
</html>
