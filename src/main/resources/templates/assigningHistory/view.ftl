<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>assigningHistory: view</title></head>
<body>
<h1>assigningHistory: view</h1>
<pre id="assigningHistory">${assigningHistoryReBean!}</pre>
</body>
</html>
