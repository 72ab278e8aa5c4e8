<h1>h5regist</h1>
<form action="saveRegist.json" method="post">
<p><label>userPhone <input name="userPhone"/></label></p>
<p><label>verCode <input name="verCode"/></label></p>
<p><label>userPassword <input name="userPassword" type="password"/></label></p>
<p><button type="submit">send</button></p>
</form>
