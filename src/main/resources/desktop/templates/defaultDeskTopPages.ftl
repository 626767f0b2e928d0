<div class="desktop"><div class="desktop-col" data-alias="welcome"></div><div class="desktop-col" data-alias="desktopColumns"></div></div>
