package app.ui.style;

import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.l;

/** Texture data of an image file that keeps the image's size, handed to the texture loader as its parameter. */
final class RegionHolder extends com.badlogic.gdx.graphics.glutils.p {
	final float width, height;

	RegionHolder(com.badlogic.gdx.c.a_2 file) {
		this(new l(file));
	}

	private RegionHolder(l image) {
		super(new j(image.b(), image.c(), j.c.RGBA8888), j.c.RGBA8888, true);
		width = image.b();
		height = image.c();
		image.dispose();
	}
}
