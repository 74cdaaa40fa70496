package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the engine's skin: named resources (styles, regions, fonts) by type. */
public class Skin {
    private final Map<Class<?>, Map<String, Object>> resources = new HashMap<>();

    public Skin() {
    }

    /** a skin over an atlas: its regions are the skin's regions by name */
    public Skin(com.badlogic.gdx.c.a_2 skinFile, com.badlogic.gdx.graphics.g2d.u atlas) {
        // The skin file is ignored in this stub; libGDX's Skin also loads the resources described
        // in that file.
        if (atlas != null) {
            for (com.badlogic.gdx.graphics.g2d.u.a_2 region : atlas.regions) a(region.h, region);
        }
    }

    /** add a resource */
    public void a(String name, Object resource) {
        resources.computeIfAbsent(resource.getClass(), type -> new HashMap<>()).put(name, resource);
        if (resource instanceof com.badlogic.gdx.graphics.g2d.v) {
            resources.computeIfAbsent(com.badlogic.gdx.graphics.g2d.v.class, type -> new HashMap<>()).put(name, resource);
        }
    }

    /** a resource of a name and type, or null */
    public <T> T a(String name, Class<T> type) {
        Map<String, Object> named = resources.get(type);
        // A missing name or type gives null in this stub, unlike libGDX, whose Skin throws.
        return named == null ? null : type.cast(named.get(name));
    }

    public void dispose() {
        resources.clear();
    }
}
