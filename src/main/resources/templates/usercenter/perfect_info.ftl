<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: perfect_info</title></head>
<body>
<h1>usercenter: perfect_info</h1>
<p>next ${(nextRedirect)!}</p>
</body>
</html>
