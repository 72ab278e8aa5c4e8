<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: personal_revise_phone02</title></head>
<body>
<h1>usercenter: personal_revise_phone02</h1>
<p>${(userPhone)!}</p>
</body>
</html>
