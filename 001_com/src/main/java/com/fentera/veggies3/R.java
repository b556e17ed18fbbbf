package com.fentera.veggies3;

public final class R {

	public static final class attr {
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837504;
	}

	public static final class id {
		public static final int fullscreen_custom_content = 2131099648;
		public static final int image = 2131099651;
		public static final int main_content = 2131099649;
		public static final int notify_title = 2131099652;
		public static final int webview_player = 2131099650;
	}

	public static final class layout {
		public static final int act_flashplay = 2130903040;
		public static final int eq4096_notify = 2130903041;
		public static final int main = 2130903042;
	}

	public static final class string {
		public static final int app_name = 2130968576;
	}

	public static final class style {
		public static final int TransparentDialog = 2131034112;
	}
}
