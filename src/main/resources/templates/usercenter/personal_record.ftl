<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: personal_record</title></head>
<body>
<h1>usercenter: personal_record</h1>
</body>
</html>
