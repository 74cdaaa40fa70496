package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.scenes.scene2d.b_2;

import java.util.function.Function;

/**
 * Stand-in for the engine's image: keeps its drawable ({@code i_3}), the name it was set by
 * ({@code d_5}), a shader ({@code b_4}) with its uniforms ({@code c_6}); it takes the region's
 * size when it has none. Drawing does nothing.
 */
public class i extends b_2 {
    /** Turns an image name into a drawable (the game's style provider); set by the game at start. */
    public static Function<String, com.badlogic.gdx.scenes.scene2d.b.i> drawables;

    public com.badlogic.gdx.scenes.scene2d.b.i i_3;
    public String d_5;
    public com.badlogic.gdx.graphics.glutils.q b_4;
    public com.badlogic.gdx.graphics.g2d.p[] c_6;
    /** width and height of the drawn image */
    public float h_3, imageHeight;

    public i() {
    }

    public i(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        a(drawable);
    }

    public i(v region) {
        a(new com.badlogic.gdx.scenes.scene2d.b.r(region));
    }

    /** set the drawable */
    public void a(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        b(drawable);
    }

    /** set the drawable (listeners hear DrawableSet); subclasses hook in here */
    @SuppressWarnings("unchecked")
    public void b(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        i_3 = drawable;
        v region = u();
        if (region != null && u_2 == 0 && v_2 == 0) c(region.E, region.F);
        h_3 = u_2;
        imageHeight = v_2;
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.g, drawable, F);
    }

    /** set the drawable by image name */
    public void b(String name) {
        d_5 = name;
        // no name, no picture: the image is left without a drawable
        if (drawables != null) a(name == null ? null : drawables.apply(name));
    }

    /** the region of a region drawable, else null */
    public v u() {
        return i_3 instanceof com.badlogic.gdx.scenes.scene2d.b.r ? ((com.badlogic.gdx.scenes.scene2d.b.r) i_3).h : null;
    }

    /** the shader uniform of a name, or null */
    public com.badlogic.gdx.graphics.g2d.p c(String name) {
        if (c_6 != null) {
            for (com.badlogic.gdx.graphics.g2d.p uniform : c_6) {
                if (uniform != null && uniform.a.equals(name)) return uniform;
            }
        }
        return null;
    }

    /** how the drawable fills the image */
    public com.badlogic.gdx.utils.ak scaling = com.badlogic.gdx.utils.ak.stretch;

    public void a(com.badlogic.gdx.utils.ak scaling) {
        this.scaling = scaling;
    }

    /** preferred width and height: the region's size, else the actor's */
    public float a() {
        v region = u();
        // When the drawable is not a region drawable, this returns the actor's own width, whereas
        // libGDX's image returns its drawable's minimum width, or 0 when it has none.
        return region != null ? region.E : u_2;
    }

    public float b() {
        v region = u();
        return region != null ? region.F : v_2;
    }

    /** width and height */
    public float e() {
        return u_2;
    }

    public float f() {
        return v_2;
    }

    /** scale y */
    public void g(float scaleY) {
        z_2 = scaleY;
    }

    @Override
    protected void r() {
        super.r();
        h_3 = u_2;
        imageHeight = v_2;
    }
}
