package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.l;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;

/** Stand-in for the engine's texture atlas: page textures and named regions, read from the atlas text format. */
public class u implements com.badlogic.gdx.utils.l {
    /** Region of an atlas page: name, index, split and pad values, whitespace offsets. */
    public static class a_2 extends v {
        public String h;
        public int i = -1;
        public int[] j, k;
        public float l, m;
        public int n, o;
        public boolean p;

        public a_2(l texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            n = width;
            o = height;
        }

        public a_2(a_2 region) {
            a(region);
            h = region.h;
            i = region.i;
            j = region.j;
            k = region.k;
            l = region.l;
            m = region.m;
            n = region.n;
            o = region.o;
            p = region.p;
        }

        @Override
        public String toString() {
            return h;
        }
    }

    /** The set of page textures. */
    public static class b extends LinkedHashSet<l> {
        public boolean c(Object texture) {
            return contains(texture);
        }
    }

    public final b b_3 = new b();
    public final List<a_2> regions = new ArrayList<>();

    public u() {
    }

    /**
     * Reads an atlas in the text format (page file name, page settings, then regions with their
     * "key: values" lines); pages are turned into textures by the given function.
     */
    public u(Reader atlas, Function<String, l> pages) throws IOException {
        BufferedReader in = new BufferedReader(atlas);
        l page = null;
        a_2 region = null;
        String name = null;
        for (String line; (line = in.readLine()) != null; ) {
            String trimmed = line.trim();
            if (trimmed.isEmpty()) {
                page = null;
                continue;
            }
            int colon = trimmed.indexOf(':');
            if (page == null) {
                page = pages.apply(trimmed);
                b_3.add(page);
            } else if (colon < 0) {
                name = trimmed;
                region = null;
            } else {
                String key = trimmed.substring(0, colon).trim();
                String[] values = trimmed.substring(colon + 1).trim().split("\\s*,\\s*");
                // These are skipped here, while libGDX uses them when loading the page texture.
                if (name == null) continue; // page settings: size, format, filter, repeat
                if (region == null) {
                    region = new a_2(page, 0, 0, 0, 0);
                    region.h = name;
                    regions.add(region);
                }
                int[] ints = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    try {
                        ints[i] = Integer.parseInt(values[i]);
                    } catch (NumberFormatException e) {
                        ints[i] = 0;
                    }
                }
                switch (key) {
                    case "rotate":
                        // Rotation is only recorded and the rectangle keeps the packed width and
                        // height, while libGDX swaps them for a region rotated 90 degrees.
                        region.p = "true".equals(values[0]) || "90".equals(values[0]);
                        break;
                    case "xy":
                        region.a(ints[0], ints[1], region.E, region.F);
                        break;
                    case "size":
                        region.a(region.b(), region.c(), ints[0], ints[1]);
                        if (region.n == 0) {
                            region.n = ints[0];
                            region.o = ints[1];
                        }
                        break;
                    case "bounds":
                        region.a(ints[0], ints[1], ints[2], ints[3]);
                        region.n = ints[2];
                        region.o = ints[3];
                        break;
                    case "split":
                        region.j = ints;
                        break;
                    case "pad":
                        region.k = ints;
                        break;
                    case "orig":
                        region.n = ints[0];
                        region.o = ints[1];
                        break;
                    case "offset":
                        region.l = ints[0];
                        region.m = ints[1];
                        break;
                    case "offsets":
                        region.l = ints[0];
                        region.m = ints[1];
                        region.n = ints[2];
                        region.o = ints[3];
                        break;
                    case "index":
                        region.i = ints[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /** find a region by name */
    public a_2 a(String name) {
        for (a_2 region : regions) {
            if (region.h.equals(name)) return region;
        }
        return null;
    }

    /** add a region */
    public a_2 a(String name, l texture, int x, int y, int width, int height) {
        b_3.add(texture);
        a_2 region = new a_2(texture, x, y, width, height);
        region.h = name;
        regions.add(region);
        return region;
    }

    public void dispose() {
        for (l texture : b_3) texture.dispose();
        b_3.clear();
    }
}
