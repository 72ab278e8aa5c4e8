<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>flowLink: view</title></head>
<body>
<h1>flowLink: view</h1>
<pre id="flowLink">${flowLinkReBean!}</pre>
</body>
</html>
