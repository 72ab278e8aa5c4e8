<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnitMember: view</title></head>
<body>
<h1>reserveUnitMember: view</h1>
<pre id="reserveUnitMember">${reserveUnitMemberReBean!}</pre>
</body>
</html>
