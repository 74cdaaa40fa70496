package com.badlogic.gdx.graphics;

/** Stand-in for the engine's mesh: keeps its attributes and the vertices put into it. */
public class Mesh {
    public enum VertexDataType { a, b, c }

    public final VertexAttribute[] attributes;
    public final a b = new a();

    /**
     * Ignores type, isStatic, maxVertices and maxIndices, while libGDX sizes its vertex and index
     * buffers from them.
     */
    public Mesh(VertexDataType type, boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        this.attributes = attributes;
    }

    /** vertex data */
    public static class a {
        public float[] vertices = new float[0];

        public void a(float[] source, int count) {
            vertices = java.util.Arrays.copyOf(source, count);
        }
    }
}
