package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.telrilin.projectx.chapter.GameScreenManager;

import java.util.List;

public class ItemBox extends y {
	/**
	 * Creates items for the given list from the named widget template
	 */
	public final <T extends b_2 & Consumer<V>, V> T[] createItems(Class<T> targetType, String pack, String itemName, List<V> items) {
		T[] created = ContainerUtils.newFilledArray(targetType, GameApp.getService(GameScreenManager.class).<T>loadWidget(pack, itemName), items);
		b(created);
		H();
		return created;
	}
}
