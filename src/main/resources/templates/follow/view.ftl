<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>follow: view</title></head>
<body>
<h1>follow: view</h1>
<pre id="follow">${followReBean!}</pre>
</body>
</html>
