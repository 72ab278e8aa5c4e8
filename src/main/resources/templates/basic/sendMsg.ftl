<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>basic: sendMsg</title></head>
<body>
<h1>basic: sendMsg</h1>
<form action="sendmessage_post" method="post">
<p><label>imsgType <input name="imsgType" value="1"/></label></p>
<p><label>imsgSuserCode <input name="imsgSuserCode"/></label></p>
<p><label>imsgSuserName <input name="imsgSuserName"/></label></p>
<p><label>imsgAuserCode <input name="imsgAuserCode"/></label></p>
<p><label>imsgAuserName <input name="imsgAuserName"/></label></p>
<p><label>imsgSubject <input name="imsgSubject"/></label></p>
<p><label>imsgContent <textarea name="imsgContent"></textarea></label></p>
<p><button>send</button></p>
</form>
</body>
</html>
