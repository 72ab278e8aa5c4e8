<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: payBack</title></head>
<body>
<h1>payment: payBack</h1>
<p id="htmlStr">${(channelRestForm.bankHtmlForm.htmlStr)!}</p>
</body>
</html>
