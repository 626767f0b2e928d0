<div class="desktop-column" data-alias="welcome">欢迎使用</div>
