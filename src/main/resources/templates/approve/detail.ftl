<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>approve: detail</title></head>
<body>
<h1>approve: detail</h1>
</body>
</html>
