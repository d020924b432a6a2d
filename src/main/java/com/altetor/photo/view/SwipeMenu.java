package com.altetor.photo.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表行滑开后显示的菜单，由SwipeMenuCreator填入菜单项
 */
public class SwipeMenu {

	List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}
}
