package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.v;
import com.esotericsoftware.spine.Skin;

/** Stand-in for the Spine runtime's atlas attachment loader: finds each attachment's region in the atlas;
 * b(skin, name, path) makes a mesh attachment. */
public class AtlasAttachmentLoader {
	final u atlas;

	public AtlasAttachmentLoader(u atlas) {
		this.atlas = atlas;
	}

	v region(String path) {
		v region = atlas.a(path);
		if (region == null) throw new RuntimeException("Region not found in atlas: " + path);
		return region;
	}

	public RegionAttachment newRegionAttachment(Skin skin, String name, String path) {
		RegionAttachment attachment = new RegionAttachment(name);
		attachment.path = path;
		attachment.a(region(path));
		return attachment;
	}

	public com.c.a.a.h b(Skin skin, String name, String path) {
		com.c.a.a.h attachment = new com.c.a.a.h(name, path);
		attachment.region = region(path);
		return attachment;
	}
}
