/*
 * Text-input component with no behaviour beyond what Component gives it.
 */
package com.fentera.util.ui;

/**
 * 文字输入框。平台层（Platform.getEditText）提供；默认平台没有输入法，这里只是一个普通控件，
 * 能在布局里占位、显示、隐藏。
 */
public class CCEditeText extends Component {

	public CCEditeText() {

	}
}
