<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: inviter_search</title></head>
<body>
<h1>usercenter: inviter_search</h1>
</body>
</html>
