/*
 * An actor with one image whose setName loads the picture, sizes the image and the item to it, and
 * parses a name and an id from the text.
 */
package com.telrilin.projectx.lockpick;

import app.common.TextUtils2;
import app.collections.CodeWriter;
import app.events.ActorBuilder;
import app.events.NameReceiver;

import com.badlogic.gdx.scenes.scene2d.o;

public final class SearchAreaBuildingItem extends o implements NameReceiver {
	com.badlogic.gdx.scenes.scene2d.ui.i label = ActorBuilder.addBlankImage(this).build();
	int buildingId;
	public String name = "";

	/**
	 * The text left by truncateAfter(">") is split on "-", so "a-door-7" gives name door and id 7.
	 * A non-numeric id gives -1, and fewer than three parts throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final void setName(String name1) {
		label.b(name1);
		// the building is as large as its picture
		label.c(label.u().E, label.u().F);
		c(label.u_2, label.v_2);
		String[] nameSplitted = CodeWriter.getInstance().setText(name1).truncateAfter(">").toString().split("-");
		name = nameSplitted[1];
		buildingId = TextUtils2.parseIntOr(nameSplitted[2], -1);
	}

	@Override
	public final String toString() {
		return "SearchAreaBuildingItem [id=" + buildingId + ", name=" + name + "]";
	}
}
