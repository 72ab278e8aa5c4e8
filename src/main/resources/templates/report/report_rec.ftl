<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: report_rec</title></head>
<body>
<h1>report: report_rec</h1>
</body>
</html>
