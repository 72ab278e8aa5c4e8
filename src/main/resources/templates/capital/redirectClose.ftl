<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital: redirectClose</title></head>
<body>
<h1>capital: redirectClose</h1>
<p>${successDesc!}</p>
</body>
</html>
